// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written from this project's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Slices of a circle proportional to the entries' values, starting at 3 o'clock and going
 * clockwise. A touch highlights the slice under it (its index is the highlight's x).
 */
public class PieChart extends Chart {
    private boolean mUsePercentValues = false;
    private float[] mExtraOffsets = new float[4];
    private float mDragDecelerationFrictionCoef = 0.9f;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mTransparentCircleRadius = 55f;
    private boolean mDrawSliceText = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    /** Extra room (dp) left, top, right, bottom around the pie. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets = new float[]{left, top, right, bottom};
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /**
     * This stub only stores the percentage and never draws the translucent ring, unlike
     * MPAndroidChart, which draws one of that radius around the hole.
     */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /**
     * The flag is stored but no slice labels are ever drawn here, unlike MPAndroidChart, which
     * draws each entry's label on its slice when enabled.
     */
    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    private RectF cerc() {
        float l = dp(mExtraOffsets[0]), t = dp(mExtraOffsets[1]);
        float r = getWidth() - dp(mExtraOffsets[2]), b = getHeight() - dp(mExtraOffsets[3]);
        float raza = Math.max(0f, Math.min(r - l, b - t) / 2f);
        float cx = (l + r) / 2f, cy = (t + b) / 2f;
        return new RectF(cx - raza, cy - raza, cx + raza, cy + raza);
    }

    private float total(IDataSet ds) {
        float s = 0f;
        for (int i = 0; i < ds.getEntryCount(); i++) {
            s += Math.abs(ds.getEntryForIndex(i).getY());
        }
        return s;
    }

    @Override
    protected void deseneazaDate(Canvas canvas) {
        IDataSet ds = mData.getDataSetByIndex(0);
        float total = total(ds);
        if (total == 0f) {
            return;
        }
        RectF r = cerc();
        float spatiu = ds instanceof PieDataSet ? ((PieDataSet) ds).getSliceSpace() : 0f;
        // Slices start at 0 degrees (3 o'clock) here, unlike MPAndroidChart, whose default
        // rotation angle of 270 starts the first slice at 12 o'clock.
        float unghi = 0f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < ds.getEntryCount(); i++) {
            float sweep = Math.abs(ds.getEntryForIndex(i).getY()) / total * 360f;
            mPaint.setColor(ds.getColor(i));
            // The slice space is subtracted from the sweep as degrees, whereas MPAndroidChart
            // treats slice space as a gap in dp between slices.
            canvas.drawArc(r, unghi, Math.max(0f, sweep - spatiu), true, mPaint);
            unghi += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2f * 0.5f, mPaint);
        }
    }

    @Override
    protected Highlight cautaPunct(float px, float py) {
        IDataSet ds = mData.getDataSetByIndex(0);
        RectF r = cerc();
        float dx = px - r.centerX(), dy = py - r.centerY();
        float total = total(ds);
        if (total == 0f || Math.hypot(dx, dy) > r.width() / 2f) {
            return null;
        }
        float unghi = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (unghi < 0) {
            unghi += 360f;
        }
        float start = 0f;
        for (int i = 0; i < ds.getEntryCount(); i++) {
            start += Math.abs(ds.getEntryForIndex(i).getY()) / total * 360f;
            if (unghi <= start) {
                return new Highlight(i, ds.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry entryEvidentiata(Highlight h) {
        IDataSet ds = mData.getDataSetByIndex(0);
        int i = (int) h.getX();
        return i >= 0 && i < ds.getEntryCount() ? ds.getEntryForIndex(i) : null;
    }

    @Override
    protected float[] pozitiePunct(Highlight h) {
        RectF r = cerc();
        IDataSet ds = mData.getDataSetByIndex(0);
        float total = total(ds), start = 0f;
        int idx = (int) h.getX();
        for (int i = 0; i < idx && i < ds.getEntryCount(); i++) {
            start += Math.abs(ds.getEntryForIndex(i).getY()) / total * 360f;
        }
        double mijloc = Math.toRadians(start + Math.abs(h.getY()) / total * 180f);
        float raza = r.width() / 3f;
        return new float[]{r.centerX() + (float) (Math.cos(mijloc) * raza), r.centerY() + (float) (Math.sin(mijloc) * raza)};
    }
}
