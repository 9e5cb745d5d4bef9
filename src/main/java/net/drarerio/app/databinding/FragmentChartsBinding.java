/*
 * Inflates the fragment_charts layout, or wraps an existing view from it, and exposes its
 * LinearLayout root, an MPAndroidChart LineChart lcChart and the four TextViews tvChartTitle,
 * tvIndexValue, tvXAxisTitle and tvYAxisTitle. Both inflate overloads end in bind. bind searches
 * the root for the five ids in that order and stops at the first one absent with a
 * NullPointerException naming its field. When all five are present it casts the root and returns a
 * holder whose final fields never change.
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

/**
 * 图表
 */
public final class FragmentChartsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LineChart lcChart;

    @NonNull
    public final TextView tvChartTitle;

    @NonNull
    public final TextView tvIndexValue;

    @NonNull
    public final TextView tvXAxisTitle;

    @NonNull
    public final TextView tvYAxisTitle;

    private FragmentChartsBinding(@NonNull LinearLayout rootView, @NonNull LineChart lcChart,
            @NonNull TextView tvChartTitle, @NonNull TextView tvIndexValue,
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
    public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the root is never attached twice; the parent, if given,
        // only supplies LayoutParams until addView below attaches it.
        View root = inflater.inflate(R.layout.fragment_charts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChartsBinding bind(@NonNull View rootView) {
        // Each step records the binding field name reported when its view is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.lc_chart;
            missingId = "lcChart";
            // The chart is checked first, so a layout missing it reports lcChart even when text
            // views are missing too.
            LineChart lcChart = rootView.findViewById(id);
            if (lcChart == null) {
                break missingId;
            }

            id = R.id.tv_chart_title;
            missingId = "tvChartTitle";
            TextView tvChartTitle = rootView.findViewById(id);
            if (tvChartTitle == null) {
                break missingId;
            }

            id = R.id.tv_index_value;
            missingId = "tvIndexValue";
            TextView tvIndexValue = rootView.findViewById(id);
            if (tvIndexValue == null) {
                break missingId;
            }

            // The resource id keeps its mixed case, tv_XAxis_title, while the field and the error
            // text use tvXAxisTitle.
            id = R.id.tv_XAxis_title;
            missingId = "tvXAxisTitle";
            TextView tvXAxisTitle = rootView.findViewById(id);
            if (tvXAxisTitle == null) {
                break missingId;
            }

            id = R.id.tv_YAxis_title;
            missingId = "tvYAxisTitle";
            TextView tvYAxisTitle = rootView.findViewById(id);
            if (tvYAxisTitle == null) {
                break missingId;
            }

            // All five children were found; the root cast still throws ClassCastException if the
            // root is not a LinearLayout.
            return new FragmentChartsBinding((LinearLayout) rootView, lcChart, tvChartTitle,
                    tvIndexValue, tvXAxisTitle, tvYAxisTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
