/*
 * Chart marker that shows the energy value and time of the highlighted point. Values are formatted
 * to two decimals, and candle entries report their high. The time label comes from the
 * ElectricInfo list, indexed by the entry's x value. The offset places the marker centred above
 * the point.
 */
package net.drarerio.app.widget;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

import net.drarerio.app.R;
import net.drarerio.app.models.ElectricChartModel;

public class MyMarkerView extends MarkerView {

    private final TextView tvTime;
    private final TextView tvValue;
    List<ElectricChartModel.ElectricInfo> entry;

    public MyMarkerView(Context context, List<ElectricChartModel.ElectricInfo> entry, int layoutResource) {
        super(context, layoutResource);
        this.entry = entry;
        // 初始化 MarkerView 的 UI 布局
        tvTime = findViewById(R.id.tv_time);
        tvValue = findViewById(R.id.tv_value);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // 在这里更新 MarkerView 的内容，以显示当前选中的数据点的信息
        DecimalFormat df = new DecimalFormat("##0.00");
        // For a candle with high 3.456, the text reads "电量：3.46kw/h".
        if (e instanceof CandleEntry) {
            String value = "电量：" + df.format(((CandleEntry) e).getHigh()) + "kw/h";
            tvValue.setText(value);
        } else {
            String value = "电量：" + df.format(e.getY()) + "kw/h";
            tvValue.setText(value);

        }

        LogUtils.json("refreshContent", e);
        // The entry's x is truncated to an index into the model list; for example, x = 2.0 reads
        // the third item's own x as the time label.
        String time = "时间：" + entry.get((int) e.getX()).getX();
        tvTime.setText(time);

        // The base call re-measures and lays out the marker so that the new text fits.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // 控制 MarkerView 的位置
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
