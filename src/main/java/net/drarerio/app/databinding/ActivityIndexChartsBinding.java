/*
 * Binds activity_index_charts, whose LinearLayout root contains two included layouts plus a
 * LinearLayout, a plain View, a material TabLayout and a NoScrollViewPager. The included layouts
 * are not exposed as raw views. Instead, bind finds each include's root by id and wraps it in that
 * layout's own binding class, so inArea and inHeader give typed access to their children. The
 * binding is constructed only after all six lookups pass.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import net.drarerio.app.R;
import net.drarerio.app.widget.NoScrollViewPager;

public final class ActivityIndexChartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the binding built from the view found under R.id.inArea, not that view itself.
   */
  @NonNull
  public final LayoutHouseEqSceneAreaBinding inArea;

  @NonNull
  public final LayoutHeader2Binding inHeader;

  @NonNull
  public final LinearLayout llArea;

  /**
   * Typed as a plain View, so whatever view carries R.id.llSpace is accepted whatever its class.
   */
  @NonNull
  public final View llSpace;

  @NonNull
  public final TabLayout drarerioTab;

  @NonNull
  public final NoScrollViewPager vpPage;

  private ActivityIndexChartsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHouseEqSceneAreaBinding inArea, @NonNull LayoutHeader2Binding inHeader,
      @NonNull LinearLayout llArea, @NonNull View llSpace, @NonNull TabLayout drarerioTab,
      @NonNull NoScrollViewPager vpPage) {
    this.rootView = rootView;
    this.inArea = inArea;
    this.inHeader = inHeader;
    this.llArea = llArea;
    this.llSpace = llSpace;
    this.drarerioTab = drarerioTab;
    this.vpPage = vpPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_index_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexChartsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "inArea";
      View inArea = rootView.findViewById(R.id.inArea);
      if (inArea == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. Any failure inside it therefore surfaces
      // before inHeader and the later views are checked.
      LayoutHouseEqSceneAreaBinding binding_inArea = LayoutHouseEqSceneAreaBinding.bind(inArea);

      missingId = "inHeader";
      View inHeader = rootView.findViewById(R.id.in_header);
      if (inHeader == null) {
        break missingId;
      }
      // The resource id in_header maps to the field name inHeader, which is the name a
      // missing-view message would show.
      LayoutHeader2Binding binding_inHeader = LayoutHeader2Binding.bind(inHeader);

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

      missingId = "vpPage";
      NoScrollViewPager vpPage = rootView.findViewById(R.id.vp_page);
      if (vpPage == null) {
        break missingId;
      }

      // The nested bindings, not the found include views, are passed into the constructor.
      return new ActivityIndexChartsBinding((LinearLayout) rootView, binding_inArea, binding_inHeader,
          llArea, llSpace, drarerioTab, vpPage);
    }
    // For example, if R.id.vp_page is absent after the other five are found, the message ends in
    // "vpPage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
