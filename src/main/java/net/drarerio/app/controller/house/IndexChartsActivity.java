package net.drarerio.app.controller.house;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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
 * A room sensor's indexes over the day, one tab each (temperature, humidity, CO2, PM2.5, TVOC),
 * opened on the tab given under "index". PM2.5 shows its curve and a dial.
 */
public class IndexChartsActivity extends PEActivityBaseWithBinding<ActivityIndexChartsBinding> {
    static final List<String> TITLES = Arrays.asList("Temperature", "Humidity", "CO2", "PM2.5", "TVOC");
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
        ActivityIndexChartsBinding b = getRootBinding();
        b.inHeader.tvTitle.setText("Environment");
        b.llArea.setVisibility(View.GONE);
        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < TITLES.size(); i++) {
            pages.add(i == PM25 ? new PmFragment() : ChartFragment.of(i));
        }
        b.vpPage.setAdapter(new TabLayoutPageAdapter(getSupportFragmentManager(), pages, TITLES));
        b.drarerioTab.setupWithViewPager(b.vpPage);
        b.vpPage.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    @Override
    protected void doLoadData() {
    }

    /** The curve of index i, from the house model. */
    static LineChartModel chartInfo(Fragment fragment, int i) {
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
            default:
                return vm.getFormaldehydeChartInfo();
        }
    }

    static void show(LineChart chart, LineChartModel model) {
        List<Entry> entries = new ArrayList<>();
        for (LineChartModel.PointInfo p : model.getList()) {
            entries.add(new Entry(p.getX(), p.getY()));
        }
        LineDataSet set = new LineDataSet(entries, model.getType());
        chart.getDescription().setEnabled(false);
        chart.setData(new LineData(Collections.<ILineDataSet>singletonList(set)));
        chart.invalidate();
    }

    /** One index's curve and its current value. */
    public static class ChartFragment extends Fragment {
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
            FragmentChartsBinding b = FragmentChartsBinding.inflate(inflater, container, false);
            LineChartModel model = chartInfo(this, index);
            b.tvChartTitle.setText(TITLES.get(index));
            b.tvIndexValue.setText(model.getCurrentValue());
            b.tvXAxisTitle.setText("Hour");
            b.tvYAxisTitle.setText(TITLES.get(index));
            show(b.lcChart, model);
            return b.getRoot();
        }
    }

    /** PM2.5: its curve and its dial, as two pages. */
    public static class PmFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentPmChartBinding b = FragmentPmChartBinding.inflate(inflater, container, false);
            LineChartModel model = chartInfo(this, PM25);
            b.vpCharContainer.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return position == 0 ? new PmCurveFragment() : new PmDialFragment();
                }

                @Override
                public int getCount() {
                    return 2;
                }
            });
            return b.getRoot();
        }
    }

    public static class PmCurveFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentPmIndexViewChartBinding b = FragmentPmIndexViewChartBinding.inflate(inflater, container, false);
            LineChartModel model = chartInfo(this, PM25);
            b.tvChartTitle.setText(TITLES.get(PM25));
            b.tvIndexValue.setText(model.getCurrentValue());
            b.tvXAxisTitle.setText("Hour");
            b.tvYAxisTitle.setText("μg/m³");
            show(b.lcChart, model);
            return b.getRoot();
        }
    }

    public static class PmDialFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentPmPcviewChartBinding b = FragmentPmPcviewChartBinding.inflate(inflater, container, false);
            LineChartModel model = chartInfo(this, PM25);
            b.tvCurrentTitle.setText("PM2.5 now");
            b.tvCurrentValue.setText(model.getCurrentValue());
            b.cvChart.setProgressValue(model.getCurrentValue());
            return b.getRoot();
        }
    }
}
