/*
 * Shows a room's sensor indexes as a tabbed pager of line charts, one tab per index, opened at the
 * tab passed under "index". The tab position, TITLES, UNITS and the cases of chartInfo all share
 * one numbering. PM25 marks the one index laid out differently: its tab holds PmFragment, a nested
 * two-page pager with the PM2.5 curve and a dial of its current value. Each chart fragment keeps
 * only its index in its arguments and asks chartInfo for fresh data when its view is created.
 */
package net.drarerio.app.controller.house;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBaseWithBinding;
import net.drarerio.app.controller.adapters.TabLayoutPageAdapter;
import net.drarerio.app.databinding.ActivityIndexChartsBinding;
import net.drarerio.app.databinding.FragmentChartsBinding;
import net.drarerio.app.databinding.FragmentPmChartBinding;
import net.drarerio.app.databinding.FragmentPmIndexViewChartBinding;
import net.drarerio.app.databinding.FragmentPmPcviewChartBinding;
import net.drarerio.app.models.LineChartModel;
import net.drarerio.app.viewModels.HouseViewModel;

/**
 * A room sensor's indexes over the day, one tab each in the order of the room header's values
 * (temperature, humidity, CO2, PM2.5, TVOC), opened on the tab given under "index". The curves are
 * the ones HouseViewModel builds; PM2.5 shows its curve and, on a second page, a dial.
 */
public class IndexChartsActivity extends PEActivityBaseWithBinding<ActivityIndexChartsBinding> {
    /**
     * Tab titles, with the units at the same positions in UNITS; both arrays use the tab position
     * as their index.
     */
    static final int[] TITLES = {R.string.lbl_temperature, R.string.lbl_humidity, R.string.lbl_co2, R.string.lbl_pm25,
            R.string.lbl_tvoc};
    static final String[] UNITS = {"℃", "%", "ppm", "μg/m³", "mg/m³"};
    /**
     * The position of PM2.5 in TITLES and UNITS, in the tab order and in chartInfo's switch.
     */
    static final int PM25 = 3;

    @Override
    public ActivityIndexChartsBinding getBinding() {
        return ActivityIndexChartsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void doInitArgs() {
    }

    @Override
    protected void doInitView() {
        rootBinding.inHeader.tvTitle.setText(R.string.lbl_environment);
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            // For example, i = 3 gives the PM2.5 tab a PmFragment, whose own pager shows that
            // curve and the dial; every other i gets a plain chart page.
            pages.add(i == PM25 ? new PmFragment() : ChartFragment.of(i));
            titles.add(getString(TITLES[i]));
        }
        rootBinding.vpPage.setAdapter(new TabLayoutPageAdapter(getSupportFragmentManager(), pages, titles));
        // The tabs take their labels from the adapter's page titles.
        rootBinding.drarerioTab.setupWithViewPager(rootBinding.vpPage);
        // This is set after the adapter so the page exists to select. A missing extra opens the
        // first tab, and ViewPager clamps a position past the last tab to the last one.
        rootBinding.vpPage.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    @Override
    protected void doLoadData() {
    }

    /** One index's curve (hour by hour) and its current value; PM2.5's on its own layout. */
    public static class ChartFragment extends Fragment {
        /**
         * The index goes in the arguments rather than a field, so a fragment re-created by the
         * system still knows its tab.
         */
        static ChartFragment of(int index) {
            ChartFragment fragment = new ChartFragment();
            Bundle args = new Bundle();
            args.putInt("index", index);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            int index = requireArguments().getInt("index");
            // The PM2.5 curve, shown as page 0 of PmFragment, has its own layout. Both bindings
            // name their views alike, so show() serves either one.
            if (index == PM25) {
                FragmentPmIndexViewChartBinding b = FragmentPmIndexViewChartBinding.inflate(inflater, container, false);
                show(index, b.lcChart, b.tvChartTitle, b.tvIndexValue, b.tvXAxisTitle, b.tvYAxisTitle);
                return b.getRoot();
            }
            FragmentChartsBinding b = FragmentChartsBinding.inflate(inflater, container, false);
            show(index, b.lcChart, b.tvChartTitle, b.tvIndexValue, b.tvXAxisTitle, b.tvYAxisTitle);
            return b.getRoot();
        }

        private void show(int index, LineChart chart, TextView title, TextView value, TextView xTitle, TextView yTitle) {
            // Each call builds the curve anew through chartInfo.
            LineChartModel model = chartInfo(this, index);
            title.setText(TITLES[index]);
            // The reading and the unit are joined as text; for example, a current value of "26" on
            // the temperature tab shows "26℃".
            value.setText(model.getCurrentValue() + UNITS[index]);
            xTitle.setText(R.string.lbl_hour);
            yTitle.setText(UNITS[index]);
            List<Entry> entries = new ArrayList<>();
            for (LineChartModel.PointInfo p : model.getList()) {
                entries.add(new Entry(p.getX(), p.getY()));
            }
            // One data set, labelled with the model's type. The point values are not drawn on the
            // line, and the right Y axis and the description text are hidden.
            LineDataSet set = new LineDataSet(entries, model.getType());
            set.setDrawValues(false);
            chart.getDescription().setEnabled(false);
            chart.getAxisRight().setEnabled(false);
            chart.setData(new LineData(Collections.<ILineDataSet>singletonList(set)));
        }
    }

    /** The curve of index i, as the house model builds it. */
    static LineChartModel chartInfo(Fragment fragment, int i) {
        // A new view model tied to the calling fragment's lifecycle is made on every call.
        HouseViewModel vm = new HouseViewModel(fragment.getLifecycle());
        switch (i) {
            case 0:
                return vm.getTemperatureChartInfo();
            case 1:
                return vm.getHumidityChartInfo();
            case 2:
                return vm.getCO2ChartInfo();
            case PM25:
                return vm.getPM25ChartInfo();
            // Any index past PM25 gets the formaldehyde curve; in the tab order that is the TVOC
            // tab at 4.
            default:
                return vm.getFormaldehydeChartInfo();
        }
    }

    /** PM2.5: its curve and its dial, as two pages. */
    public static class PmFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentPmChartBinding b = FragmentPmChartBinding.inflate(inflater, container, false);
            // Uses the child fragment manager because these pages live inside a fragment that is
            // itself a page.
            b.vpCharContainer.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    // Page 0 is the PM2.5 curve and page 1 is the dial.
                    return position == 0 ? ChartFragment.of(PM25) : new PmDialFragment();
                }

                @Override
                public int getCount() {
                    return 2;
                }
            });
            return b.getRoot();
        }
    }

    public static class PmDialFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentPmPcviewChartBinding b = FragmentPmPcviewChartBinding.inflate(inflater, container, false);
            // The same current value that ChartFragment prints is also handed to the dial as a
            // string; for example, "35" shows "35μg/m³".
            String value = chartInfo(this, PM25).getCurrentValue();
            b.tvCurrentTitle.setText(R.string.lbl_pm25_now);
            b.tvCurrentValue.setText(value + UNITS[PM25]);
            b.cvChart.setProgressValue(value);
            return b.getRoot();
        }
    }
}
