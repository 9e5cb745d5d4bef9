// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls:
// a y axis; the left one labels the chart's left side, the right one its right side.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }
}
