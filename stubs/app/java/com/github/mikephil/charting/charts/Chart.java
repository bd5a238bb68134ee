// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written from this project's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Base of the chart views: holds the data it is given, its axis/legend/description settings and
 * an optional marker shown at the touched entry. Subclasses draw the data simply.
 */
public abstract class Chart extends View {
    protected ChartData mData;
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected final XAxis mXAxis = new XAxis();
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected MarkerView mMarker;
    protected Highlight mHighlight;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(ChartData data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public ChartData getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    /** Recomputes what depends on the data (the legend entries). */
    public void notifyDataSetChanged() {
        // Only the legend is recomputed here, while MPAndroidChart also recalculates the axis
        // ranges and offsets.
        mLegend.computeLegend(mData);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarkerView(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarkerView() {
        return mMarker;
    }

    /**
     * Returns a single highlight, unlike MPAndroidChart, whose getHighlighted returns an array of
     * Highlight objects.
     */
    public Highlight getHighlighted() {
        return mHighlight;
    }

    protected float dp(float valoare) {
        return valoare * getResources().getDisplayMetrics().density;
    }

    /** The entry under the touch point, as a highlight, or null. */
    protected abstract Highlight cautaPunct(float px, float py);

    /** Screen position of a highlighted entry, where the marker is drawn. */
    protected abstract float[] pozitiePunct(Highlight h);

    protected abstract void deseneazaDate(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mPaint.setColor(Color.GRAY);
                mPaint.setTextSize(dp(12));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        // Neither the legend nor the description is drawn in this stub, although MPAndroidChart
        // draws both when they are enabled.
        deseneazaDate(canvas);
        if (mMarker != null && mHighlight != null) {
            float[] p = pozitiePunct(mHighlight);
            float x = Math.max(0, Math.min(getWidth() - mMarker.getWidth(), p[0] - mMarker.getWidth() / 2f));
            float y = Math.max(0, p[1] - mMarker.getHeight());
            canvas.save();
            canvas.translate(x, y);
            mMarker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        // Only a finger lift is handled, as a tap, while MPAndroidChart also handles drag, fling
        // and double-tap zoom.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mHighlight = cautaPunct(event.getX(), event.getY());
            if (mHighlight != null && mMarker != null) {
                Entry e = entryEvidentiata(mHighlight);
                if (e != null) {
                    mMarker.refreshContent(e, mHighlight);
                }
            }
            invalidate();
        }
        return true;
    }

    // intrarea din setul evidentiat cu x-ul evidentiat
    protected Entry entryEvidentiata(Highlight h) {
        if (mData == null || h.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        com.github.mikephil.charting.interfaces.datasets.IDataSet ds = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < ds.getEntryCount(); i++) {
            Entry e = ds.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }
}
