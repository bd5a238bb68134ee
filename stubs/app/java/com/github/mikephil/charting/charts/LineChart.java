// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written from this project's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Each data set as a polyline through its entries, optionally with a circle at each point.
 */
public class LineChart extends BarLineChartBase {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float margineX() {
        return 0f;
    }

    @Override
    protected float xMax() {
        // un singur punct: intervalul nu poate fi gol
        return mData.getXMax() > mData.getXMin() ? mData.getXMax() : mData.getXMin() + 1f;
    }

    @Override
    protected void deseneazaSeturi(Canvas canvas) {
        for (IDataSet ds : mData.getDataSets()) {
            ILineDataSet lds = (ILineDataSet) ds;
            mPaint.setColor(ds.getColor());
            mPaint.setStrokeWidth(dp(lds.getLineWidth()));
            for (int i = 0; i < ds.getEntryCount(); i++) {
                Entry e = ds.getEntryForIndex(i);
                if (i > 0) {
                    Entry p = ds.getEntryForIndex(i - 1);
                    mPaint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(ecranX(p.getX()), ecranY(p.getY()), ecranX(e.getX()), ecranY(e.getY()), mPaint);
                }
                if (lds.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    // Circles here always have a fixed 3 dp radius, unlike MPAndroidChart, whose
                    // radius comes from the data set's own circle radius setting.
                    canvas.drawCircle(ecranX(e.getX()), ecranY(e.getY()), dp(3), mPaint);
                }
            }
            mPaint.setStrokeWidth(0f);
            deseneazaValori(canvas, ds);
        }
    }
}
