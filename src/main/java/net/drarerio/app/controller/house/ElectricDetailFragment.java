/*
 * Shows one electric device's live readings (voltage, current and temperature), taken from its
 * attribute JSON, above a line chart of its energy use over one of four periods (types 1–4,
 * labelled day, week, month and year). A fetch through ElectricViewModel stores the result in
 * infoModel. formatEntry then turns it into label/value pairs in the entry field, and
 * setLineChartAxis configures the chart from entry and type before setChartData loads the points.
 * The type field is shared state: the period popup and updateUI change it and start a new fetch.
 * minYValue carries over from one load to the next.
 */
package net.drarerio.app.controller.house;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.controller.PEFragmentBase;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.ElectricChartModel;
import net.drarerio.app.models.ElectricInfoModel;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.TimeType;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.EquipmentConstant;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.viewModels.ElectricViewModel;
import net.drarerio.app.widget.MyMarkerView;

public class ElectricDetailFragment extends PEFragmentBase {
    /**
     * Device id sent to getEnergyDetail; updateUI can replace it.
     */
    private String vid;
    private TextView tvTypeName, tvDY, tvDL, tvWD;
    private LineChart chart;
    private EquipmentModel item;
    /**
     * Latest fetch result; formatEntry treats null as no data and still configures the chart.
     */
    private List<ElectricInfoModel> infoModel;
    private ElectricViewModel vm = new ElectricViewModel();
    private Map<String, Object> attrs;
    /**
     * Text builders for voltage, current and temperature, created only for breaker types.
     */
    private StringBuilder dy, dl, wd;
    private List<TimeType> typeList;
    /**
     * Period code 1–4, read by formatEntry's switch, by the X-axis label-count branches and by the
     * popup highlight.
     */
    private int type = 1;
    private LinearLayout llSelectTypeBtn;
    //改变Y轴显示的最小值
    private float minYValue = 0f;

    @Override
    protected void doInitArgs() {
        // Requires arguments with a "vid" string and a non-null serializable "item", because
        // getAttr is called on item directly.
        Bundle bundle = getArguments();
        vid = bundle.getString("vid");
        item = (EquipmentModel) bundle.getSerializable("item");
        if (item.getAttr() != null) {
            // With no attribute JSON the map is empty, so every reading below resolves to null and
            // shows as an empty string.
            attrs = GsonUtil.GsonToMaps(item.getAttr());
        } else {
            attrs = new HashMap<>();
        }
        LogUtils.json("ElectricInfoModel", attrs);
        setType();
        getChartData();
    }

    private void getChartData() {
        // Every call fetches again for the current vid and type, and the callback rebuilds the
        // whole chart from the new list.
        vm.getEnergyDetail(vid, type, result -> {
            infoModel = result;
            formatEntry();
        });
    }

    private void setType() {
        typeList = new ArrayList<>();
        // The codes match the case labels in formatEntry and the type checks in setLineChartAxis.
        typeList.add(new TimeType(1, "一日"));
        typeList.add(new TimeType(2, "一周"));
        typeList.add(new TimeType(3, "一月"));
        typeList.add(new TimeType(4, "一年"));
    }

    @Override
    protected void doInitView(View view) {
        tvTypeName = (TextView) JQ.$(view, R.id.tv_type_name);
        chart = (LineChart) JQ.$(view, R.id.lc_electric_chart);
        tvDY = (TextView) JQ.$(view, R.id.tv_dy);
        tvDL = (TextView) JQ.$(view, R.id.tv_dl);
        tvWD = (TextView) JQ.$(view, R.id.tv_wd);
        llSelectTypeBtn = (LinearLayout) JQ.$(view, R.id.ll_type_select_btn);
        llSelectTypeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAreaPopWindow();
            }
        });
        // Readings are filled only for types in the breaker set; for any other type the three text
        // views keep their layout text.
        if (EquipmentConstant.smart_circuit_breaker.contains(item.getType())) {
            dy = new StringBuilder();
            dl = new StringBuilder();
            wd = new StringBuilder();
            LogUtils.json("smart_circuit_breaker", item);
            // A reading that the attribute JSON lacks shows empty, with its unit alone.
            if ("smart_circuit_breaker_ty630_1".equalsIgnoreCase(item.getType())) {
                dy.append(Objects.toString(attrs.get("voltage"), ""));
                dy.append("V");
                dl.append(Objects.toString(attrs.get("current"), ""));
                dl.append("A");
                wd.append(Objects.toString(attrs.get("temp"), ""));
                wd.append("℃");
            } else if ("smart_circuit_breaker_ty630_3".equalsIgnoreCase(item.getType())) {
                dy.append(Objects.toString(attrs.get("voltage_a"), ""));
                dy.append("V\n");
                dy.append(Objects.toString(attrs.get("voltage_b"), ""));
                dy.append("V\n");
                dy.append(Objects.toString(attrs.get("voltage_c"), ""));
                dy.append("V");
                dl.append(Objects.toString(attrs.get("current_a"), ""));
                dl.append("A\n");
                dl.append(Objects.toString(attrs.get("current_b"), ""));
                dl.append("A\n");
                dl.append(Objects.toString(attrs.get("current_c"), ""));
                dl.append("A");
                wd.append(Objects.toString(attrs.get("temp"), ""));
                wd.append("℃");
            }
            // A type in the breaker set that matches neither model leaves the builders empty, so
            // all three views are set to "".
            tvDY.setText(dy.toString());
            tvDL.setText(dl.toString());
            tvWD.setText(wd.toString());
        }

        chart.setNoDataText("没有相关内容");
        getChartData();

    }

    /**
     * Converts entry into chart points whose x is the list index (0..n-1), so the X-axis formatter
     * can map an index back to its label.
     */
    private void setChartData() {
        ArrayList<Entry> values = new ArrayList<>();
        Entry entry;
        for (int i = 0; i < this.entry.size(); i++) {
            entry = new Entry(i, this.entry.get(i).getY());
            values.add(entry);
        }
        LineDataSet set1;
        // When the chart already holds a data set, only its values are swapped and the chart is
        // notified, so the styling from the first build is kept.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#3876FE"));
            set1.setCircleColor(Color.parseColor("#3876FE"));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setCircleHoleRadius(2f);
            set1.setCircleHoleColor(Color.WHITE);
            set1.setDrawCircleHole(true);
            set1.setDrawValues(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(false);
            // The fill drawable is used only on API 18 and above; older versions get a plain black
            // fill colour.
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.co2_fill);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            chart.setData(data);
        }
        chart.invalidate();
    }

    /**
     * Rebuilds entry from infoModel, with the label field chosen by type: time node, weekday, date
     * or month; a type outside 1–4 adds no points.
     */
    private void formatEntry() {
        entry = new ArrayList<>();
        if (infoModel != null) {
            for (ElectricInfoModel item : infoModel) {
                // Example: energies 1.2 and -0.456 leave minYValue at -0.46, which then decides
                // whether the Y axis is pinned at zero.
                if (item.getEnergy() <= minYValue) {
                    // Rounds to two decimals with Locale.ROOT, so parseFloat never meets a comma
                    // decimal separator; minYValue only moves down and nothing here raises it
                    // again.
                    minYValue = Float.parseFloat(new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format((float) item.getEnergy()));
                }
                switch (type) {
                    case 1:
                        entry.add(new ElectricChartModel.ElectricInfo("" + item.getTimeNode(), (float) item.getEnergy()));
                        break;
                    case 2:
                        entry.add(new ElectricChartModel.ElectricInfo("" + item.getWeekDay(), (float) item.getEnergy()));
                        break;
                    case 3:
                        entry.add(new ElectricChartModel.ElectricInfo("" + item.getDate(), (float) item.getEnergy()));
                        break;
                    case 4:
                        // Year labels add the month suffix, e.g. month 3 becomes "3月".
                        entry.add(new ElectricChartModel.ElectricInfo("" + item.getMonth() + "月", (float) item.getEnergy()));
                        break;
                }
            }
        }
        setLineChartAxis();
    }

    /**
     * Shared point list, replaced on every formatEntry; the X-axis formatter reads the field
     * through the fragment, so it always sees the latest list.
     */
    List<ElectricChartModel.ElectricInfo> entry = new ArrayList<>();

    /**
     * Lets a caller switch device or period; tvTypeName is not changed here.
     */
    public void updateUI(final String vid, final int type) {
        this.vid = vid;
        this.type = type;
        getChartData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void refreshList() {
        updateLocal();
    }

    public void updateLocal() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 展示时间类型选择弹窗
     */
    private void showAreaPopWindow() {
        // No popup before setType has built the period list.
        if (typeList == null) {
            return;
        }
        View contentView = View.inflate(getActivity(), R.layout.layout_electric_pop_area, null);
        PopupWindow popWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout llFloor = (LinearLayout) JQ.$(contentView, R.id.llFloor);

        for (TimeType item : typeList) {
            TextView tvItem = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tvItem.setPadding(0, AppUtil.dip2px(13), 0, AppUtil.dip2px(13));
            tvItem.setLayoutParams(params);
            tvItem.setGravity(Gravity.CENTER_HORIZONTAL);
            tvItem.setText(item.getName());
            llFloor.addView(tvItem);
            // The current period is shown in the main style and in bold; the others use the
            // level-3 style.
            if (item.getType() == type) {
                tvItem.setTextAppearance(getContext(), R.style.TextAppear_Theme_Font_Main_Size_F3);
                tvItem.getPaint().setFakeBoldText(true);
            } else {
                tvItem.setTextAppearance(getContext(), R.style.TextAppear_Theme_Font_Level3_Size_F3);
            }
            // Picking a period stores its code, updates the header label, fetches again and closes
            // the popup.
            tvItem.setOnClickListener(view -> {
                type = item.getType();
                tvTypeName.setText(item.getName());
                getChartData();
                popWindow.dismiss();
            });
        }

        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A transparent background is set along with setOutsideTouchable so that a tap outside the
        // popup closes it.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The activity window is dimmed to half alpha while the popup is open, and the dismiss
        // listener sets it back to 1.
        backgroundAlpha(getActivity(), 0.5f);
        popWindow.setOutsideTouchable(true);
        popWindow.setOnDismissListener(() -> {
            backgroundAlpha(getActivity(), 1f);
        });
        popWindow.showAsDropDown(tvTypeName, 0, AppUtil.dip2px(15));
    }

    /**
     * 设置折线图的xy坐标轴
     */
    private void setLineChartAxis() {
        chart.setBackgroundColor(Color.WHITE);
        //不显示图表的说明
        Description description = chart.getDescription();
        description.setEnabled(false);
        //是否可以触摸
        chart.setTouchEnabled(true);
        //不绘制网格背景
        chart.setDrawGridBackground(false);
        //是否可以拖拽
        chart.setDragEnabled(true);
        //是否可以缩放
        chart.setScaleEnabled(true);
        //设置Y轴动画
        chart.animateY(1000, Easing.EaseInCubic);
        //没有数据时显示此处显示的文字
        chart.setNoDataText("没有相关数据");
        // Overrides the earlier setScaleEnabled(true), so the chart ends up with scaling off.
        chart.setScaleEnabled(false);//禁止整体缩放

        //设置是否嵌套滚动，如果在scrollView中，就需要允许嵌套滚动
        chart.setNestedScrollingEnabled(true);
        // The marker gets the current entry list so it can show each point's label; a new marker
        // is made on each load.
        MyMarkerView mv = new MyMarkerView(requireActivity(), entry, R.layout.custom_marker_view);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        //不显示图例
        Legend l = chart.getLegend();
        l.setEnabled(false);

        //x轴
        XAxis xAxis = chart.getXAxis();
        //这是x轴在图底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // The maximum equals the last point index; for example 24 points give 23, and an empty
        // list gives -1.
        xAxis.setAxisMaximum(entry.size() - 1);
        xAxis.setLabelCount(entry.size(), false);
        xAxis.setCenterAxisLabels(false);
        // Day shows 12 labels, month 4 and year one per point, while week keeps the entry.size()
        // count set just above.
        if (type == 1) {
            xAxis.setLabelCount(12);
        } else if (type == 3) {
            xAxis.setLabelCount(4);
        } else if (type == 4) {
            xAxis.setLabelCount(entry.size());
        }
        //不绘制网格线
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);//避免x轴首尾标签被裁剪
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int index = (int) value;
                // Only whole indexes inside the list get a stored label; any other value falls
                // back to the default formatting.
                if (index >= 0 && index <= entry.size() - 1) {
                    return entry.get(index).getX();
                } else {
                    return super.getAxisLabel(value, axis);
                }
            }
        });

        //左侧Y轴显示并设置属性
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        //将右侧的Y轴隐藏
        rightAxis.setEnabled(false);

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The axis is pinned at zero only while no zero or negative reading has lowered minYValue.
        // Otherwise the library picks the minimum, so negative values stay visible.
        if (minYValue == 0f)
            leftAxis.setAxisMinimum(minYValue);
        else
            leftAxis.resetAxisMinimum();

        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                DecimalFormat df = new DecimalFormat("##0.00");
                String result = df.format(value);
                // Ticks that round to zero get no label, e.g. 0.004 formats as "0.00" and shows
                // blank.
                if ("0.00".equalsIgnoreCase(result)) {
                    result = "";
                }
                return result + "";
            }
        });

        // Points are loaded only after the axes and formatters are set.
        setChartData();

    }

    /**
     * Sets the alpha on the activity window's attributes and adds FLAG_DIM_BEHIND before applying
     * them; the popup passes 0.5 and then 1.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onEventBase(EventBase event) {
        // Only events with code 1793 lead to refreshList.
        if (event.code == 1793) {
            LogUtil.d("cyvetec___", "CODE_NOTIFY_EQU");
            refreshList();
        }
    }

    @Override
    protected void doLoadData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_electric_detail;
    }
}
