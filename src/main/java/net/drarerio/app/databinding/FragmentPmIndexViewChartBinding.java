/*
 * Wraps the fragment_pm_index_view_chart layout, giving typed access to an MPAndroidChart
 * LineChart and four TextViews. Both inflate methods end in bind. bind checks each view in order
 * and returns the binding through the private constructor, or throws naming the first missing
 * view.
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

public final class FragmentPmIndexViewChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the charting library's LineChart, so the element with id R.id.lc_chart must be that
   * class or a subclass. Otherwise the cast made by findViewById fails.
   */
  @NonNull
  public final LineChart lcChart;

  @NonNull
  public final TextView tvChartTitle;

  @NonNull
  public final TextView tvIndexValue;

  /**
   * The two axis-title ids keep capital letters (R.id.tv_XAxis_title, R.id.tv_YAxis_title), unlike
   * the other snake-case ids, so the layout must spell them exactly that way.
   */
  @NonNull
  public final TextView tvXAxisTitle;

  @NonNull
  public final TextView tvYAxisTitle;

  private FragmentPmIndexViewChartBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart lcChart, @NonNull TextView tvChartTitle, @NonNull TextView tvIndexValue,
      @NonNull TextView tvXAxisTitle, @NonNull TextView tvYAxisTitle) {
    this.rootView = rootView;
    this.lcChart = lcChart;
    this.tvChartTitle = tvChartTitle;
    this.tvIndexValue = tvIndexValue;
    this.tvXAxisTitle = tvXAxisTitle;
    this.tvYAxisTitle = tvYAxisTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmIndexViewChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPmIndexViewChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not the parent. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_pm_index_view_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPmIndexViewChartBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // The lookups run in a fixed order, chart first. If tv_index_value is absent, the chart and
    // title are found, idName becomes tvIndexValue, and the block breaks to the throw without
    // looking up the axis titles.
    missingId: {
      id = R.id.lc_chart;
      idName = "lcChart";
      LineChart lcChart = rootView.findViewById(id);
      if (lcChart == null) {
        break missingId;
      }

      id = R.id.tv_chart_title;
      idName = "tvChartTitle";
      TextView tvChartTitle = rootView.findViewById(id);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_index_value;
      idName = "tvIndexValue";
      TextView tvIndexValue = rootView.findViewById(id);
      if (tvIndexValue == null) {
        break missingId;
      }

      id = R.id.tv_XAxis_title;
      idName = "tvXAxisTitle";
      TextView tvXAxisTitle = rootView.findViewById(id);
      if (tvXAxisTitle == null) {
        break missingId;
      }

      id = R.id.tv_YAxis_title;
      idName = "tvYAxisTitle";
      TextView tvYAxisTitle = rootView.findViewById(id);
      if (tvYAxisTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one.
      return new FragmentPmIndexViewChartBinding((LinearLayout) rootView, lcChart, tvChartTitle,
          tvIndexValue, tvXAxisTitle, tvYAxisTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
