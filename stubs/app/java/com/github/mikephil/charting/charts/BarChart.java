// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written from this project's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Vertical bars from the axis minimum up to each entry's y, bar width taken from BarData.
 */
public class BarChart extends BarLineChartBase {
    private boolean mDrawBarShadow = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only stores the flag: deseneazaSeturi never reads it, so no shadow is drawn behind the bars,
     * unlike MPAndroidChart.
     */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    protected void deseneazaSeturi(Canvas canvas) {
        float latime = mData instanceof BarData ? ((BarData) mData).getBarWidth() : 0.85f;
        float baza = ecranY(Math.max(0f, yMin()));
        mPaint.setStyle(Paint.Style.FILL);
        for (IDataSet ds : mData.getDataSets()) {
            for (int i = 0; i < ds.getEntryCount(); i++) {
                Entry e = ds.getEntryForIndex(i);
                mPaint.setColor(ds.getColor(i));
                float y = ecranY(e.getY());
                canvas.drawRect(ecranX(e.getX() - latime / 2f), Math.min(y, baza),
                        ecranX(e.getX() + latime / 2f), Math.max(y, baza), mPaint);
            }
            deseneazaValori(canvas, ds);
        }
    }
}
