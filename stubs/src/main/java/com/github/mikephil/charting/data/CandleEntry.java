// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls:
// an entry that also carries a high value (plotted at that value).
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private final float high;

    public CandleEntry(float x, float high) {
        super(x, high);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
