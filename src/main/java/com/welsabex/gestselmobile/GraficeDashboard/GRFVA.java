/*
 * Builds a dashboard card with a line chart of daily sales over a date interval, with a refresh
 * button and a period-selection dialog. getGraphic inflates the card and creates the
 * GraphicWrapper that holds both the view and the current interval. The refresh button and the
 * dialog's Accept button both call the inherited updateGraphic. The overridden hooks cap the
 * interval, query rows into dateVanzari_zile, redraw the chart from that map and toggle the
 * progress bar. getGraphic must run before any hook, because it creates graficVanzariZile and pb.
 */
package com.welsabex.gestselmobile.GraficeDashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.DashboardBiblio;
import com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.GraphicWrapper;
import com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.IntervalDate;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GRFVA extends ParentGraphic {
    /**
     * Picks the plotted column for every load: true reads "vanzari", false reads "vanz_ftva"; it
     * is fixed at construction.
     */
    private boolean cuTVA;
    /**
     * Two index-aligned lists, "vanzari" for values and "zi" for day labels; the field stays null
     * until loadGraphicData first runs.
     */
    private Map<String, ArrayList<String>> dateVanzari_zile;
    /**
     * Holds the inflated card view and the interval that is queried and displayed; later interval
     * changes go through its setters.
     */
    private GraphicWrapper graficVanzariZile;
    private String id_organiz;
    /**
     * Assigned in getGraphic and shown or hidden by the loading animation hooks.
     */
    ProgressBar pb;

    /**
     * myDin_data and myLa_data start at the current moment and are what the period dialog first
     * displays; the dialog builder uses the fragment's context, while inflation uses the activity.
     */
    public GRFVA(Activity activity, boolean cuTVA, Date dataA, Date dataB, String id_organiz, Fragment fragment) {
        this.ctx = activity;
        this.cuTVA = cuTVA;
        this.myDateA = dataA;
        this.myDateB = dataB;
        this.id_organiz = id_organiz;
        this.fragment = fragment;
        this.context = fragment.getContext();
        myDin_data = new Date();
        myLa_data = new Date();
    }

    @Override
    public View getGraphic() {
        View view = ctx.getLayoutInflater().inflate(R.layout.dashboard_row_linechart, null);
        // The wrapper's interval starts from the constructor dates.
        graficVanzariZile = new GraphicWrapper(view, this.myDateA, this.myDateB);
        ((TextView) view.findViewById(R.id.graphTitle)).setText("Grafic vanzari pe zile");
        ImageButton cmdRefresh = (ImageButton) view.findViewById(R.id.cmdRefresh);
        this.pb = (ProgressBar) view.findViewById(R.id.progress_circular);
        final LineChart linechart = (LineChart) view.findViewById(R.id.linechart);
        ImageButton cmdSetari = (ImageButton) view.findViewById(R.id.cmdSetari);
        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                GRFVA.this.updateGraphic();
            }
        });
        cmdSetari.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The options array gives one flag per radio button, in the dialog's container
                // order; any exception from building the dialog is printed and not rethrown.
                int[] options = DashboardBiblio.getOptions(2);
                try {
                    GRFVA.this.aplicaFiltre(options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Maps an X value back to its day label, returning "" for fractional values or indices
        // outside 0..size-1; with three days, 1.0 gives the second label, while 1.5 and 3.0 both
        // give "".
        linechart.getXAxis().setValueFormatter(new ValueFormatter() {
            public String getFormattedValue(float value) {
                return (Math.round(value) < 0.0f || Math.round(value) > ((float) (GRFVA.this.dateVanzari_zile.get("zi").size() - 1)) || value != ((int) value)) ? "" : GRFVA.this.dateVanzari_zile.get("zi").get(Math.round(value));
            }
        });
        linechart.setNoDataText("");
        linechart.getAxisRight().setEnabled(false);
        linechart.getXAxis().setDrawGridLines(false);
        linechart.getDescription().setEnabled(false);
        linechart.getAxisLeft().setDrawGridLines(false);
        linechart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        linechart.getAxisLeft().setTextSize(7.0f);
        // The axis uses getFloatFormatedValue with false, whereas point labels in
        // updateGraficVanzariZile pass true.
        linechart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            public String getFormattedValue(float value) {
                return DashboardBiblio.getFloatFormatedValue(value, false);
            }
        });
        // With the no-data text set to "", the chart draws blank until data is set.
        linechart.invalidate();
        // Stores the view so updateGraficVanzariZile can look up the chart and its labels through
        // the wrapper.
        this.graficVanzariZile.setGraphic(view);
        return view;
    }

    /**
     * Calls the stored procedure with both dates formatted by formatDB and wrapped by
     * Biblio.sqlval, then returns every row's value and day in row order; with no rows, both lists
     * come back empty.
     */
    private Map<String, ArrayList<String>> getDateVanzari_zile(Date dataA, Date dataB) {
        Map<String, ArrayList<String>> listMap = new HashMap();
        listMap.put("vanzari", new ArrayList());
        listMap.put("zi", new ArrayList());
        String sql = " EXEC GetVanzariDashboard_zile  " + Biblio.sqlval(this.formatDB.format(dataA)) + " , " + Biblio.sqlval(this.formatDB.format(dataB));
        // An empty organization id sends SQL null as the third argument instead of a quoted value.
        if (this.id_organiz.isEmpty()) {
            sql = sql + " , null";
        } else {
            sql = sql + " , " + Biblio.sqlval(this.id_organiz);
        }
        DataAccess da = new DataAccess(this.ctx);
        DbDataSet data = da.executeQuery(sql);
        // Each row adds exactly one value and one day, which keeps the two lists the same length
        // and index-aligned, as the chart and the X formatter require.
        while (data.next()) {
            if (this.cuTVA) {
                listMap.get("vanzari").add(data.getString("vanzari"));
            } else {
                listMap.get("vanzari").add(data.getString("vanz_ftva"));
            }
            listMap.get("zi").add(data.getString("zi"));
        }
        data.close();
        return listMap;
    }

    /**
     * Rebuilds the chart from dateVanzari_zile, using row positions 0..n-1 as X; each value string
     * must parse as a float.
     */
    private void updateGraficVanzariZile() {
        LineChart lineChart = (LineChart) this.graficVanzariZile.getGraphic().findViewById(R.id.linechart);
        TextView tvDataInterval = (TextView) this.graficVanzariZile.getGraphic().findViewById(R.id.lblIntervalDate);
        TextView msgNoData = (TextView) this.graficVanzariZile.getGraphic().findViewById(R.id.noDataMSG);
        // With no rows, the separate no-data message is shown and touch is turned off. Otherwise
        // the message is removed.
        if (this.dateVanzari_zile.get("vanzari").size() == 0) {
            msgNoData.setVisibility(View.VISIBLE);
            lineChart.setTouchEnabled(false);
        } else {
            msgNoData.setVisibility(View.GONE);
            lineChart.setTouchEnabled(true);
        }
        // Shows the wrapper's dates, which preLoadGraphic may already have moved.
        tvDataInterval.setText(this.formatAfisare.format(this.graficVanzariZile.getDataA()) + " - " + this.formatAfisare.format(this.graficVanzariZile.getDataB()));
        ArrayList<Entry> linieVanzariZile = new ArrayList();
        int dataListSize = this.dateVanzari_zile.get("zi").size();
        for (int ii = 0; ii < dataListSize; ii++) {
            // For example, rows ("01", "150.5") and ("02", "90") become entries (0, 150.5) and (1,
            // 90), and the X formatter turns 0 and 1 back into "01" and "02".
            linieVanzariZile.add(new Entry((float) ii, Float.parseFloat(this.dateVanzari_zile.get("vanzari").get(ii))));
        }
        LineDataSet setVanzariZile = new LineDataSet(linieVanzariZile, "Vanzari");
        setVanzariZile.setLineWidth(3.0f);
        setVanzariZile.setColor(Color.rgb(201, 63, 60));
        setVanzariZile.setValueFormatter(new ValueFormatter() {
            public String getFormattedValue(float value) {
                return DashboardBiblio.getFloatFormatedValue(value, true);
            }
        });
        ArrayList<ILineDataSet> dataSets = new ArrayList();
        dataSets.add(setVanzariZile);
        LineData data = new LineData(dataSets);
        // The chart is cleared before the new LineData is set, so the previous load's dataset is
        // not kept alongside it.
        lineChart.clear();
        lineChart.setData(data);
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /**
     * Opens the period dialog; selecteazaOptiuni needs at least 12 entries, and a 0 at index ii
     * hides the radio button at that position in container.
     */
    public void aplicaFiltre(int[] selecteazaOptiuni) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this.context);
        LayoutInflater inflater = this.ctx.getLayoutInflater();
        builderSingle.setTitle("Selectie perioada grafic");
        View v = inflater.inflate(R.layout.popup_selectie_perioada_grafic, null);
        builderSingle.setView(v);
        ArrayList<RadioButton> container = new ArrayList();
        RadioGroup radioGroupPopup = (RadioGroup) v.findViewById(R.id.radioGroup);
        RadioButton lunaCurentaPopup = (RadioButton) v.findViewById(R.id.radio_lc);
        RadioButton lunaTrecutaPopup = (RadioButton) v.findViewById(R.id.radio_lt);
        RadioButton anulCurentPopup = (RadioButton) v.findViewById(R.id.radio_ac);
        RadioButton anulTrecutPopup = (RadioButton) v.findViewById(R.id.radio_at);
        RadioButton ultimele30zilePopup = (RadioButton) v.findViewById(R.id.radio_u30z);
        RadioButton ultimele12luniPopup = (RadioButton) v.findViewById(R.id.radio_u12l);
        RadioButton altaPerioadaPopup = (RadioButton) v.findViewById(R.id.radio_ap);
        RadioButton aziPopup = (RadioButton) v.findViewById(R.id.radio_a);
        RadioButton ieriPopup = (RadioButton) v.findViewById(R.id.radio_i);
        RadioButton saptamanaCurentaPopup = (RadioButton) v.findViewById(R.id.radio_sc);
        RadioButton saptamanaTrecutaPopup = (RadioButton) v.findViewById(R.id.radio_st);
        RadioButton ultimele7zilePopup = (RadioButton) v.findViewById(R.id.radio_u7z);
        container.add(lunaCurentaPopup);
        container.add(lunaTrecutaPopup);
        container.add(anulCurentPopup);
        container.add(anulTrecutPopup);
        container.add(ultimele30zilePopup);
        container.add(ultimele12luniPopup);
        container.add(altaPerioadaPopup);
        container.add(aziPopup);
        container.add(ieriPopup);
        container.add(saptamanaCurentaPopup);
        container.add(saptamanaTrecutaPopup);
        container.add(ultimele7zilePopup);
        this.cmdDin_data = (Button) v.findViewById(R.id.cmdDin_data);
        this.cmdLa_data = (Button) v.findViewById(R.id.cmdLa_data);
        // The container order is the index order used for the flags in selecteazaOptiuni.
        for (int ii = 0; ii < container.size(); ii++) {
            if (selecteazaOptiuni[ii] == 0) {
                RadioButton e = container.get(ii);
                // The hidden button is also shrunk to 1 px height, on top of being GONE.
                e.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
                e.setVisibility(View.GONE);
            }
        }
        // The date buttons first show the stored dates and stay disabled until "Alta perioada" is
        // checked.
        DashboardBiblio.afis_data(this.cmdDin_data, this.cmdLa_data, this.myDin_data, this.myLa_data);
        this.cmdLa_data.setEnabled(false);
        this.cmdDin_data.setEnabled(false);
        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int id_selectat) {
                RadioButton rb = (RadioButton) group.findViewById(id_selectat);
                // Skips the callback when no button is found for the id or the id is -1.
                if (rb != null && id_selectat > -1) {
                    // The choice is matched on the button's visible text, so the labels in the
                    // layout must match the strings that DashboardBiblio expects.
                    if (rb.getText().toString().contentEquals("Alta perioada")) {
                        GRFVA.this.cmdDin_data.setEnabled(true);
                        GRFVA.this.cmdLa_data.setEnabled(true);
                        return;
                    }
                    GRFVA.this.cmdLa_data.setEnabled(false);
                    GRFVA.this.cmdDin_data.setEnabled(false);
                    // Every other option gets its interval from DashboardBiblio and stores it at
                    // once in myDin_data and myLa_data, before Accept is pressed.
                    IntervalDate iDate = DashboardBiblio.getIntervalDateByOption(rb.getText().toString());
                    DashboardBiblio.afis_data(GRFVA.this.cmdDin_data, GRFVA.this.cmdLa_data, iDate.getMyDin_data(), iDate.getMyLa_data());
                    GRFVA.this.myDin_data = iDate.getMyDin_data();
                    GRFVA.this.myLa_data = iDate.getMyLa_data();
                }
            }
        });
        this.cmdDin_data.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GRFVA.this.showDin_data();
            }
        });
        this.cmdLa_data.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GRFVA.this.showLa_data();
            }
        });
        // Cancel leaves the wrapper's interval as it was, but any dates already stored by a radio
        // choice remain in myDin_data and myLa_data for the next time the dialog opens.
        builderSingle.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builderSingle.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Accept copies the chosen dates into the wrapper first, so the reload queries the
                // new interval.
                GRFVA.this.graficVanzariZile.setDataA(GRFVA.this.myDin_data);
                GRFVA.this.graficVanzariZile.setDataB(GRFVA.this.myLa_data);
                GRFVA.this.updateGraphic();
                dialog.cancel();
            }
        });
        builderSingle.create().show();
    }

    @Override
    protected void preLoadGraphic() {
        Date dataA = this.graficVanzariZile.getDataA();
        Date dataB = this.graficVanzariZile.getDataB();
        // The daily chart shows at most the last two months of the interval
        if (DashboardBiblio.differenceInMonths(dataA, dataB) > 2) {
            Calendar c = Calendar.getInstance();
            c.setTime(dataB);
            // For example, a dataB of 20 June moves dataA to 20 April, keeping the end date fixed.
            c.add(Calendar.MONTH, -2);
            dataA = c.getTime();
        }
        // Writing the dates back to the wrapper makes the capped start persist, so both the query
        // and the interval label use it.
        this.graficVanzariZile.setDataA(dataA);
        this.graficVanzariZile.setDataB(dataB);
    }

    @Override
    protected void loadGraphicData() {
        // Replaces the whole map with a fresh query for the wrapper's current interval.
        this.dateVanzari_zile = getDateVanzari_zile(this.graficVanzariZile.getDataA(), this.graficVanzariZile.getDataB());
    }

    @Override
    protected void afterGraphicLoaded() {
        // Draws from the map that loadGraphicData just filled.
        updateGraficVanzariZile();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        // pb comes from getGraphic.
        this.pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
        this.pb.setVisibility(View.GONE);
    }
}
