// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written from this project's calls.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class BarData extends ChartData {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    /** Bar width in x units; bars sit 1 unit apart. */
    public void setBarWidth(float width) {
        this.barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
