package com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.welsabex.gestselmobile.R;

/**
 * Marker shown over a dashboard chart at the touched point. A pie slice shows its label, which
 * already holds the group and the amount (CLTGR); a point of a line shows its value (INBEP).
 */
public class CustomMarkerView extends MarkerView {

    private TextView tvContent;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof PieEntry) {
            tvContent.setText(((PieEntry) e).getLabel());
        } else {
            tvContent.setText(DashboardBiblio.getFloatFormatedValue(e.getY(), true));
        }
        // dimensionarea markerului dupa noul text
        super.refreshContent(e, highlight);
    }
}
