/*
 * Binds the activity_electric_chart_detail layout: under a LinearLayout root it finds an
 * ImageView, a TabLayout, a Toolbar, a TextView, a NoScrollViewPager, two plain containers, and
 * one included sub-layout that it wraps in LayoutHouseEqSceneAreaBinding. inflate creates the tree
 * and passes its root to bind. bind looks up each view by id in field order and calls the private
 * constructor only after every lookup succeeds. The first missing view ends binding with a
 * NullPointerException that carries the field's name.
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

public final class ActivityElectricChartDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final LayoutHouseEqSceneAreaBinding inArea;

  @NonNull
  public final LinearLayout llArea;

  /**
   * Typed as plain View, so the view with id llSpace can be of any widget class; bind checks only
   * that it exists.
   */
  @NonNull
  public final View llSpace;

  @NonNull
  public final TabLayout drarerioTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view with id vp_page must be a NoScrollViewPager, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager vpPage;

  private ActivityElectricChartDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnLeft, @NonNull LayoutHouseEqSceneAreaBinding inArea,
      @NonNull LinearLayout llArea, @NonNull View llSpace, @NonNull TabLayout drarerioTab,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull NoScrollViewPager vpPage) {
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
  public static ActivityElectricChartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricChartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not the parent, so bind receives the
    // right view. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_electric_chart_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricChartDetailBinding bind(@NonNull View rootView) {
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
      // The included view is wrapped in its own binding before llArea is looked up, so callers get
      // that binding object instead of the raw view.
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

      // The error names the field "drarerioTab", while the lookup uses drarerio_tab.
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

      return new ActivityElectricChartDetailBinding((LinearLayout) rootView, btnLeft,
          binding_inArea, llArea, llSpace, drarerioTab, toolbar, tvTitle, vpPage);
    }
    // Reached only through a break. If vpPage is the only absent view, all seven earlier lookups
    // succeed, missingId ends as "vpPage", and the message ends in "vpPage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
