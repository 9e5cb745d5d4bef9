/*
 * Binds the views of the layout_electric_detail layout: a LinearLayout root whose tree must hold a
 * LineChart from the com.github.mikephil.charting library and six other required children. The
 * inflate overloads build the tree and hand its root to bind. bind looks up all seven children by
 * id and passes them with the root to the private constructor. The outermost view is kept in a
 * private field named root, because the public rootView field holds the child looked up by that
 * id.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import net.drarerio.app.R;

public final class LayoutElectricDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is filled from bind's parameter cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LineChart lcElectricChart;

  @NonNull
  public final LinearLayout llTypeSelectBtn;

  /**
   * Filled from the lookup of id rootView, not from bind's parameter of the same name. Code that
   * needs the outermost view should call getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDl;

  @NonNull
  public final TextView tvDy;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvWd;

  private LayoutElectricDetailBinding(@NonNull LinearLayout root,
      @NonNull LineChart lcElectricChart, @NonNull LinearLayout llTypeSelectBtn,
      @NonNull LinearLayout rootView, @NonNull TextView tvDl, @NonNull TextView tvDy,
      @NonNull TextView tvTypeName, @NonNull TextView tvWd) {
    this.root = root;
    this.lcElectricChart = lcElectricChart;
    this.llTypeSelectBtn = llTypeSelectBtn;
    this.rootView = rootView;
    this.tvDl = tvDl;
    this.tvDy = tvDy;
    this.tvTypeName = tvTypeName;
    this.tvWd = tvWd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutElectricDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElectricDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only shapes layout params and the new root, not the parent, reaches
    // bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_electric_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElectricDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view, so a missing one can be reported.
    int id;
    String viewName;
    missingId: {
      id = R.id.lc_electric_chart;
      viewName = "lcElectricChart";
      // The assignment casts the found view to LineChart, so the element with id lc_electric_chart
      // must be a LineChart or a subclass.
      LineChart lcElectricChart = rootView.findViewById(id);
      if (lcElectricChart == null) {
        break missingId;
      }

      id = R.id.ll_type_select_btn;
      viewName = "llTypeSelectBtn";
      LinearLayout llTypeSelectBtn = rootView.findViewById(id);
      if (llTypeSelectBtn == null) {
        break missingId;
      }

      // Child layout whose id is "rootView", distinct from the binding's root.
      id = R.id.rootView;
      viewName = "rootView";
      LinearLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.tv_dl;
      viewName = "tvDl";
      TextView tvDl = rootView.findViewById(id);
      if (tvDl == null) {
        break missingId;
      }

      id = R.id.tv_dy;
      viewName = "tvDy";
      TextView tvDy = rootView.findViewById(id);
      if (tvDy == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      viewName = "tvTypeName";
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_wd;
      viewName = "tvWd";
      TextView tvWd = rootView.findViewById(id);
      if (tvWd == null) {
        break missingId;
      }

      // rootViewLayout goes in the fourth position, which the constructor stores in the public
      // rootView field. The root itself must be a LinearLayout for the cast to pass.
      return new LayoutElectricDetailBinding((LinearLayout) rootView, lcElectricChart,
          llTypeSelectBtn, rootViewLayout, tvDl, tvDy, tvTypeName, tvWd);
    }
    // Example: if tv_dy is absent, viewName is "tvDy" when the break runs and the message ends
    // with tvDy.
    throw new NullPointerException("Missing required view with ID: ".concat(viewName));
  }
}
