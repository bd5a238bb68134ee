// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written from this project's calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The legend's entries are worked out from the data each time the chart gets data: one per slice
 * for a pie (its label and colour), one per data set otherwise. They are computed even when the
 * legend is not drawn, so callers can draw their own (CLTGR does).
 */
public class Legend extends ComponentBase {
    private LegendEntry[] entries = new LegendEntry[0];

    public LegendEntry[] getEntries() {
        return entries;
    }

    public void computeLegend(ChartData data) {
        List<LegendEntry> rez = new ArrayList<>();
        if (data != null) {
            for (IDataSet ds : data.getDataSets()) {
                if (ds instanceof PieDataSet) {
                    for (int i = 0; i < ds.getEntryCount(); i++) {
                        rez.add(new LegendEntry(((PieEntry) ds.getEntryForIndex(i)).getLabel(), ds.getColor(i)));
                    }
                } else {
                    rez.add(new LegendEntry(ds.getLabel(), ds.getColor()));
                }
            }
        }
        entries = rez.toArray(new LegendEntry[0]);
    }
}
