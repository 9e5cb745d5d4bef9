/*
 * Wraps the fragment_pm_pcview_chart layout, binding the app's own ClockView widget and two
 * TextViews. bind checks all three views in order and builds the result, or throws naming the
 * first missing one.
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

import net.drarerio.app.R;
import net.drarerio.app.widget.ClockView;

public final class FragmentPmPcviewChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The element with id R.id.cv_chart must be a ClockView, because findViewById's result is cast
   * to this field's type.
   */
  @NonNull
  public final ClockView cvChart;

  @NonNull
  public final TextView tvCurrentTitle;

  @NonNull
  public final TextView tvCurrentValue;

  private FragmentPmPcviewChartBinding(@NonNull LinearLayout rootView, @NonNull ClockView cvChart,
      @NonNull TextView tvCurrentTitle, @NonNull TextView tvCurrentValue) {
    this.rootView = rootView;
    this.cvChart = cvChart;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvCurrentValue = tvCurrentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmPcviewChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPmPcviewChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is a separate addView step, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pm_pcview_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPmPcviewChartBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // idName is updated before each lookup, so a null result carries that field's name to the
    // throw. For example, a missing tv_current_value gives a message ending in tvCurrentValue,
    // after cvChart and tvCurrentTitle were found.
    missingId: {
      id = R.id.cv_chart;
      idName = "cvChart";
      ClockView cvChart = rootView.findViewById(id);
      if (cvChart == null) {
        break missingId;
      }

      id = R.id.tv_current_title;
      idName = "tvCurrentTitle";
      TextView tvCurrentTitle = rootView.findViewById(id);
      if (tvCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      idName = "tvCurrentValue";
      TextView tvCurrentValue = rootView.findViewById(id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentPmPcviewChartBinding((LinearLayout) rootView, cvChart, tvCurrentTitle,
          tvCurrentValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
