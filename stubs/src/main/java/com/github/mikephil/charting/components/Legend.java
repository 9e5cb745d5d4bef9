// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls:
// the legend: one colour square and label per data set, drawn under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
