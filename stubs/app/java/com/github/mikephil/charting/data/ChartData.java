// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written from this project's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets a chart shows, with the extremes it needs to scale them.
 */
public abstract class ChartData {
    protected final List<IDataSet> mDataSets = new ArrayList<>();

    protected ChartData(List<? extends IDataSet> dataSets) {
        if (dataSets != null) {
            mDataSets.addAll(dataSets);
        }
    }

    public List<IDataSet> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public IDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public int getEntryCount() {
        int n = 0;
        for (IDataSet ds : mDataSets) {
            n += ds.getEntryCount();
        }
        return n;
    }

    public void setDrawValues(boolean enabled) {
        for (IDataSet ds : mDataSets) {
            ds.setDrawValues(enabled);
        }
    }

    public float getXMin() {
        return extrem(true, false);
    }

    public float getXMax() {
        return extrem(true, true);
    }

    public float getYMin() {
        return extrem(false, false);
    }

    public float getYMax() {
        return extrem(false, true);
    }

    // extremul pe x sau pe y al tuturor intrarilor; 0 fara intrari
    private float extrem(boolean peX, boolean maxim) {
        boolean gasit = false;
        float rez = 0f;
        for (IDataSet ds : mDataSets) {
            for (int i = 0; i < ds.getEntryCount(); i++) {
                float v = peX ? ds.getEntryForIndex(i).getX() : ds.getEntryForIndex(i).getY();
                if (!gasit || (maxim ? v > rez : v < rez)) {
                    rez = v;
                    gasit = true;
                }
            }
        }
        return rez;
    }
}
