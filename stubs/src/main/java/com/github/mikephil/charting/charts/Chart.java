// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls:
// the base of the chart views (the marker keeps itself inside its chart's bounds).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class Chart extends View {

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
