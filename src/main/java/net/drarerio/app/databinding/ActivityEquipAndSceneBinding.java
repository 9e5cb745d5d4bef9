/*
 * Binds the activity_equip_and_scene layout. It has the same fields and the same lookup order as
 * ActivityElectricChartDetailBinding, and only the inflated layout differs. inflate produces the
 * root and bind resolves each view by id under it, wrapping the included inArea view in
 * LayoutHouseEqSceneAreaBinding. bind builds an instance through the private constructor only
 * after all eight lookups succeed. Otherwise it throws a NullPointerException naming the first
 * missing field.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import net.drarerio.app.R;
import net.drarerio.app.widget.NoScrollViewPager;

public final class ActivityEquipAndSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final LayoutHouseEqSceneAreaBinding inArea;

  @NonNull
  public final LinearLayout llArea;

  /**
   * Plain View type, so the view with id llSpace can be of any class; bind checks only that it is
   * present.
   */
  @NonNull
  public final View llSpace;

  /**
   * Looked up by an id spelled with an underscore, but a missing-view message uses the field name
   * exactly as written here.
   */
  @NonNull
  public final TabLayout drarerioTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager vpPage;

  private ActivityEquipAndSceneBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
      @NonNull LayoutHouseEqSceneAreaBinding inArea, @NonNull LinearLayout llArea,
      @NonNull View llSpace, @NonNull TabLayout drarerioTab, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull NoScrollViewPager vpPage) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.inArea = inArea;
    this.llArea = llArea;
    this.llSpace = llSpace;
    this.drarerioTab = drarerioTab;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vpPage = vpPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipAndSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes do not turn into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipAndSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the call returns the layout root for bind. When attachToParent is
    // true the root is added by hand, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_equip_and_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipAndSceneBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "btnLeft";
      ImageView btnLeft = rootView.findViewById(R.id.btnLeft);
      if (btnLeft == null) {
        break missingId;
      }

      missingId = "inArea";
      View inArea = rootView.findViewById(R.id.inArea);
      if (inArea == null) {
        break missingId;
      }
      // Built right after the null check and before llArea is looked up, so the nested bind only
      // ever receives an existing view.
      LayoutHouseEqSceneAreaBinding binding_inArea = LayoutHouseEqSceneAreaBinding.bind(inArea);

      missingId = "llArea";
      LinearLayout llArea = rootView.findViewById(R.id.llArea);
      if (llArea == null) {
        break missingId;
      }

      missingId = "llSpace";
      View llSpace = rootView.findViewById(R.id.llSpace);
      if (llSpace == null) {
        break missingId;
      }

      missingId = "drarerioTab";
      TabLayout drarerioTab = rootView.findViewById(R.id.drarerio_tab);
      if (drarerioTab == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "vpPage";
      NoScrollViewPager vpPage = rootView.findViewById(R.id.vp_page);
      if (vpPage == null) {
        break missingId;
      }

      return new ActivityEquipAndSceneBinding((LinearLayout) rootView, btnLeft, binding_inArea,
          llArea, llSpace, drarerioTab, toolbar, tvTitle, vpPage);
    }
    // Reached only through a break, with missingId holding a field name. If toolbar is absent, the
    // message reads "Missing required view with ID: toolbar", and tvTitle and vpPage are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
