// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written from this project's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Charts with an x axis and left/right y axes. The plot area leaves room for the left axis labels
 * and the x labels; x labels are drawn at the x of each entry of the first data set.
 */
public abstract class BarLineChartBase extends Chart {
    protected final YAxis mAxisLeft = new YAxis();
    /**
     * Never drawn or used for scaling in this stub, unlike MPAndroidChart, whose right axis is on
     * by default.
     */
    protected final YAxis mAxisRight = new YAxis();
    protected int mMaxVisibleCount = 100;
    protected boolean mPinchZoom = false;
    protected boolean mDrawGridBackground = false;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /**
     * Only stored: this stub handles no pinch or drag gestures, unlike MPAndroidChart, which zooms
     * on a pinch when this is on.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /**
     * Only stored: no grid background is ever painted here, whereas MPAndroidChart fills the plot
     * area when this is on.
     */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Half the room taken around each x value (bars need half a bar width on each side). */
    protected float margineX() {
        return 0.5f;
    }

    protected float xMin() {
        return mData.getXMin() - margineX();
    }

    protected float xMax() {
        return mData.getXMax() + margineX();
    }

    protected float yMin() {
        float min = mAxisLeft.isAxisMinimumSet() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        return Math.min(min, mData.getYMin());
    }

    protected float yMax() {
        float max = mData.getYMax();
        return max <= yMin() ? yMin() + 1f : max;
    }

    protected float stanga() {
        return mAxisLeft.isEnabled() ? dp(40) : dp(4);
    }

    protected float jos() {
        return getHeight() - (mXAxis.isEnabled() ? dp(16) : dp(4));
    }

    protected float ecranX(float x) {
        float dreapta = getWidth() - dp(4);
        return stanga() + (x - xMin()) / (xMax() - xMin()) * (dreapta - stanga());
    }

    protected float ecranY(float y) {
        float sus = dp(8);
        return jos() - (y - yMin()) / (yMax() - yMin()) * (jos() - sus);
    }

    protected String text(ValueFormatter f, float v) {
        return f != null ? f.getFormattedValue(v) : new ValueFormatter().getFormattedValue(v);
    }

    @Override
    protected void deseneazaDate(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        // Only the minimum and maximum labels are drawn, with no grid lines, whereas
        // MPAndroidChart draws several labels and grid lines for each enabled axis.
        if (mAxisLeft.isEnabled()) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text(mAxisLeft.getValueFormatter(), yMin()), stanga() - dp(2), ecranY(yMin()), mPaint);
            canvas.drawText(text(mAxisLeft.getValueFormatter(), yMax()), stanga() - dp(2), ecranY(yMax()) + dp(8), mPaint);
        }
        canvas.drawLine(stanga(), jos(), getWidth() - dp(4), jos(), mPaint);
        if (mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM && mData.getDataSetCount() > 0) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            IDataSet ds = mData.getDataSetByIndex(0);
            // o eticheta la cel mult la fiecare al n-lea punct, ca sa incapa
            int pas = Math.max(1, (int) Math.ceil(ds.getEntryCount() / (double) Math.max(1, mXAxis.getLabelCount())));
            for (int i = 0; i < ds.getEntryCount(); i += pas) {
                float x = ds.getEntryForIndex(i).getX();
                canvas.drawText(text(mXAxis.getValueFormatter(), x), ecranX(x), getHeight() - dp(3), mPaint);
            }
        }
        deseneazaSeturi(canvas);
    }

    protected abstract void deseneazaSeturi(Canvas canvas);

    /** Values drawn above the points when the set asks for them and there are few enough. */
    protected void deseneazaValori(Canvas canvas, IDataSet ds) {
        if (!ds.isDrawValuesEnabled() || mData.getEntryCount() > mMaxVisibleCount) {
            return;
        }
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(9));
        for (int i = 0; i < ds.getEntryCount(); i++) {
            Entry e = ds.getEntryForIndex(i);
            canvas.drawText(text(ds.getValueFormatter(), e.getY()), ecranX(e.getX()), ecranY(e.getY()) - dp(3), mPaint);
        }
    }

    @Override
    protected Highlight cautaPunct(float px, float py) {
        Highlight rez = null;
        float dist = Float.MAX_VALUE;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IDataSet ds = mData.getDataSetByIndex(d);
            for (int i = 0; i < ds.getEntryCount(); i++) {
                Entry e = ds.getEntryForIndex(i);
                float dx = Math.abs(ecranX(e.getX()) - px) + Math.abs(ecranY(e.getY()) - py) / 4f;
                if (dx < dist) {
                    dist = dx;
                    rez = new Highlight(e.getX(), e.getY(), d);
                }
            }
        }
        return rez;
    }

    @Override
    protected float[] pozitiePunct(Highlight h) {
        return new float[]{ecranX(h.getX()), ecranY(h.getY())};
    }
}
