/*
 * Builds a dashboard tile with a bar chart of expenses per month and a dialog for choosing its
 * period. getGraphic must run first: it inflates the view and creates the GraphicWrapper and
 * progress bar that every other method uses. The loading hooks form a chain: preLoadGraphic
 * adjusts the date range held in the wrapper, loadGraphicData runs the stored procedure for that
 * range into dateCheltuieli_luni, and afterGraphicLoaded draws the bars and the range label from
 * that map. The refresh button and the dialog's Accept button both start this chain through the
 * inherited updateGraphic.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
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

/**
 * Bar chart of expenses per month (GraphicBuilder's "cheltuieli luni"), the expense twin of GRFVL:
 * preLoadGraphic sets the range, loadGraphicData runs GetCheltuieliDashboard_luni, and
 * afterGraphicLoaded draws one bar per month, padded up to 12.
 */
public class GRCLT extends ParentGraphic {

    /**
     * Stays false until the period dialog is accepted; from then on preLoadGraphic keeps the
     * chosen range instead of widening it to the whole calendar year.
     */
    private Boolean perioadaCustom = false;
    /**
     * Must not be null, because the query calls isEmpty on it; an empty string sends SQL null as
     * the organisation.
     */
    private String id_organiz;

    /**
     * Parallel lists keyed "cheltuieli", "an" and "luna"; index i of each belongs to the same bar.
     */
    private Map<String, ArrayList<String>> dateCheltuieli_luni;
    /**
     * Holds the inflated tile view and the current start and end dates; it exists only after
     * getGraphic has run.
     */
    private GraphicWrapper graficCheltuieliLuni;
    /**
     * Chooses which result column feeds the bars: "cheltuieli" when true, "chelt_ftva" otherwise.
     */
    private Boolean cuTVA;

    /**
     * Assigned in getGraphic and shown or hidden by the two animation hooks.
     */
    ProgressBar pb;

    /**
     * The AlertDialog in aplicaFiltre is built on the fragment's context, so the fragment must be
     * attached when this runs. Both dialog dates start at the current moment.
     */
    public GRCLT(Activity ctx, boolean cuTVA, Date myDateA, Date myDateB, String id_organiz, Map<String, ArrayList<String>> obsDashboardDB, Fragment fragment) {
        this.ctx = ctx;
        this.cuTVA = cuTVA;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;
        this.obsDashboardDB = obsDashboardDB;
        this.fragment = fragment;
        context = fragment.getContext();
        myDin_data = new Date();
        myLa_data = new Date();
    }

    @Override
    public View getGraphic() {
        View convertView = ctx.getLayoutInflater().inflate(R.layout.dashboard_row_barchart, null);
        // The wrapper starts with the range passed to the constructor; preLoadGraphic may then
        // widen or shorten it.
        graficCheltuieliLuni = new GraphicWrapper(convertView, myDateA, myDateB);

        BarChart barChart = (BarChart) convertView.findViewById(R.id.barchart);
        TextView titlu = (TextView) convertView.findViewById(R.id.graphTitle);
        ImageButton cmdRefresh = (ImageButton) convertView.findViewById(R.id.cmdRefresh);
        ImageButton cmdSetari = (ImageButton) convertView.findViewById(R.id.cmdSetari);
        pb = (ProgressBar) convertView.findViewById(R.id.progress_circular);

        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                updateGraphic();
            }
        });

        cmdSetari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getOptions(1) returns one flag per period choice; a 0 hides the matching radio
                // button in the dialog.
                int[] options = DashboardBiblio.getOptions(1);
                aplicaFiltre(options);
            }
        });

        titlu.setText("Grafic cheltuieli pe luni");
        // The chart's own no-data text is blanked because the layout's noDataMSG view shows the
        // message instead.
        barChart.setNoDataText("");
        barChart.setDrawBarShadow(false);
        barChart.setMaxVisibleValueCount(50);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps one x label per bar index, so the month formatter is never
        // asked for a fractional position between bars.
        barChart.getXAxis().setGranularity(1f);
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getXAxis().setDrawGridLines(false);

        // eticheta axei x = primele 3 litere ale lunii barei (x este indexul barei)
        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Reads the loaded month list, so it works only after loadGraphicData has run. For
                // example, x = 2 rounds to index 2; if that entry is "3", the label is the first
                // three letters of getLuna(3).
                return DashboardBiblio.getLuna(Integer.parseInt(dateCheltuieli_luni.get("luna").get(Math.round(value)))).substring(0, 3);
            }
        });

        barChart.getAxisLeft().setGranularity(1);
        barChart.getAxisLeft().setGranularityEnabled(true);
        barChart.getLegend().setEnabled(false);
        barChart.getAxisLeft().setTextSize(7);
        // Expenses are drawn from zero upwards, so bars keep a common baseline even when every
        // value is small.
        barChart.getAxisLeft().setAxisMinimum(0);
        barChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return DashboardBiblio.getFloatFormatedValue(value, true);
            }
        });

        graficCheltuieliLuni.setGraphic(convertView);

        return convertView;
    }

    /**
     * Parameters: the first value of the "GRCLT" entry in obsDashboardDB (as for the other expense
     * tiles), start date, end date, then the organisation or SQL null.
     */
    private Map<String, ArrayList<String>> getDateCheltuieli_Luni(Date dataA, Date dataB) {
        Map<String, ArrayList<String>> result = new HashMap<String, ArrayList<String>>();
        result.put("cheltuieli", new ArrayList<String>());
        result.put("an", new ArrayList<String>());
        result.put("luna", new ArrayList<String>());

        String query = " EXEC GetCheltuieliDashboard_luni  " + Biblio.sqlval(obsDashboardDB.get("GRCLT").get(0)) +
                " , " + Biblio.sqlval(formatDB.format(dataA)) + " , " + Biblio.sqlval(formatDB.format(dataB));
        // An empty organisation id sends SQL null as the fourth procedure argument.
        if (!id_organiz.isEmpty()) {
            query += " , " + Biblio.sqlval(id_organiz);
        } else {
            query += " , null";
        }

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);

        // Holds the month of the last row read, so padding can continue from there.
        int ultimaLuna = 0;

        while (results.next()) {
            // cuTVA alege coloana "cheltuieli", altfel "chelt_ftva"
            if (this.cuTVA)
                result.get("cheltuieli").add(results.getString("cheltuieli"));
            else
                result.get("cheltuieli").add(results.getString("chelt_ftva"));

            result.get("an").add(results.getString("an"));
            // A luna value that is not an integer throws NumberFormatException here and stops the
            // load.
            ultimaLuna = Integer.parseInt(results.getString("luna"));
            result.get("luna").add(results.getString("luna"));
        }

        results.close();

        // completeaza cu luni fara cheltuieli pana la 12 luni
        int size = result.get("luna").size();
        // For example, rows for months 1 to 9 give diferentaLuni = 3, and three entries are
        // appended, each with expense "0", a blank year and the month that getLunaUrmatoare
        // returns for the previous one. With no rows the difference is 12 and nothing is added, so
        // the lists stay empty and the tile shows its no-data message. With 12 or more rows the
        // loop does not run.
        int diferentaLuni = 12 - size;
        if (diferentaLuni != 0 && diferentaLuni != 12) {
            for (int i = 0; i < diferentaLuni; i++) {
                ultimaLuna = DashboardBiblio.getLunaUrmatoare(ultimaLuna);
                result.get("cheltuieli").add("0");
                // Padded bars have no real year; spaces stand in the year slot so the three lists
                // stay the same length.
                result.get("an").add("    ");
                result.get("luna").add(ultimaLuna + "");
            }
        }

        return result;
    }

    private void updateGraficCheltuieliLuni() {
        Chart chart = (Chart) graficCheltuieliLuni.getGraphic().findViewById(R.id.barchart);
        TextView intervalDate = (TextView) graficCheltuieliLuni.getGraphic().findViewById(R.id.lblIntervalDate);
        TextView msgNoData = (TextView) graficCheltuieliLuni.getGraphic().findViewById(R.id.noDataMSG);

        // An empty result shows the message and turns off touch, so no marker can be opened; the
        // chart is still given an empty data set below.
        if (dateCheltuieli_luni.get("luna").size() == 0) {
            msgNoData.setVisibility(View.VISIBLE);
            chart.setTouchEnabled(false);
        } else {
            msgNoData.setVisibility(View.GONE);
            chart.setTouchEnabled(true);
        }

        intervalDate.setText(formatAfisare.format(graficCheltuieliLuni.getDataA()) + " - " + formatAfisare.format(graficCheltuieliLuni.getDataB()));

        ArrayList<BarEntry> barEntries = new ArrayList<>();
        // All three lists have the same length, so the size of "an" is also the bar count. Each
        // bar's x is its list index, which the month label formatter uses to find its month.
        int size = dateCheltuieli_luni.get("an").size();
        for (int i = 0; i < size; i++) {
            // Every expense string must parse as a float, padded entries included, which is why
            // padding adds "0".
            barEntries.add(new BarEntry((float) i, Float.parseFloat(dateCheltuieli_luni.get("cheltuieli").get(i))));
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setColors(new int[]{Color.rgb(60, 186, 221)});
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return DashboardBiblio.getFloatFormatedValue(value, true);
            }
        });

        BarData data = new BarData(barDataSet);
        data.setBarWidth(0.9f);
        // The label count is set to the bar count, so each bar gets its own month label.
        chart.getXAxis().setLabelCount(barEntries.size());
        chart.setData(data);
        // notifyDataSetChanged recomputes the axis ranges from the new data and invalidate redraws
        // the view; skipping them leaves the old bars on screen.
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    public void aplicaFiltre(int[] options) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ctx.getLayoutInflater();
        builder.setTitle("Selectie perioada grafic");

        View v = inflater.inflate(R.layout.popup_selectie_perioada_grafic, null);
        builder.setView(v);

        ArrayList<RadioButton> container = new ArrayList<>();
        RadioGroup radioGroupPopup = (RadioGroup) v.findViewById(R.id.radioGroup);
        container.add((RadioButton) v.findViewById(R.id.radio_lc));
        container.add((RadioButton) v.findViewById(R.id.radio_lt));
        container.add((RadioButton) v.findViewById(R.id.radio_ac));
        container.add((RadioButton) v.findViewById(R.id.radio_at));
        container.add((RadioButton) v.findViewById(R.id.radio_u30z));
        container.add((RadioButton) v.findViewById(R.id.radio_u12l));
        container.add((RadioButton) v.findViewById(R.id.radio_ap));
        container.add((RadioButton) v.findViewById(R.id.radio_a));
        container.add((RadioButton) v.findViewById(R.id.radio_i));
        container.add((RadioButton) v.findViewById(R.id.radio_sc));
        container.add((RadioButton) v.findViewById(R.id.radio_st));
        container.add((RadioButton) v.findViewById(R.id.radio_u7z));

        cmdDin_data = (Button) v.findViewById(R.id.cmdDin_data);
        cmdLa_data = (Button) v.findViewById(R.id.cmdLa_data);

        // options is read by the same index as container, in the order the buttons are added
        // above, so it needs at least 12 entries. Hidden buttons are also shrunk to one pixel
        // high.
        for (int i = 0; i < container.size(); i++) {
            if (options[i] == 0) {
                container.get(i).setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
                container.get(i).setVisibility(View.GONE);
            }
        }

        // The date buttons open on the dates last chosen in this dialog, or on the constructor's
        // current moment the first time.
        DashboardBiblio.afis_data(cmdDin_data, cmdLa_data, myDin_data, myLa_data);
        // datele se aleg manual doar la "Alta perioada"
        cmdLa_data.setEnabled(false);
        cmdDin_data.setEnabled(false);

        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // A cleared group reports checkedId -1, which is ignored here.
                if (rb != null && checkedId > -1) {
                    // The option is matched by its visible text, so renaming this radio button in
                    // the layout changes what it does.
                    if (rb.getText().toString().contentEquals("Alta perioada")) {
                        cmdDin_data.setEnabled(true);
                        cmdLa_data.setEnabled(true);
                    } else {
                        cmdLa_data.setEnabled(false);
                        cmdDin_data.setEnabled(false);
                        // Preset options write their interval into myDin_data and myLa_data
                        // straight away, so the dates stay changed for the next opening even if
                        // the dialog is cancelled.
                        IntervalDate iDate = DashboardBiblio.getIntervalDateByOption(rb.getText().toString());
                        DashboardBiblio.afis_data(cmdDin_data, cmdLa_data, iDate.getMyDin_data(), iDate.getMyLa_data());
                        myDin_data = iDate.getMyDin_data();
                        myLa_data = iDate.getMyLa_data();
                    }
                }
            }
        });

        cmdDin_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                showDin_data();
            }
        });
        cmdLa_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                showLa_data();
            }
        });

        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only Accept moves the chosen dates into the wrapper, marks the period as custom
                // and reloads the chart.
                graficCheltuieliLuni.setDataA(myDin_data);
                graficCheltuieliLuni.setDataB(myLa_data);
                perioadaCustom = true;
                updateGraphic();
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void preLoadGraphic() {
        Date dataA = graficCheltuieliLuni.getDataA();
        Date dataB = graficCheltuieliLuni.getDataB();

        if (perioadaCustom) {
            // un interval mai scurt de 30 de zile incepe din prima zi a lunii datei finale
            if (DashboardBiblio.differenceInDays(dataA, dataB) < 30) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(dataB);
                cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
                dataA = cal.getTime();
            }
        } else {
            // implicit: tot anul calendaristic al datei finale
            Calendar cal = Calendar.getInstance();
            cal.setTime(dataB);
            cal.set(cal.get(Calendar.YEAR), Calendar.JANUARY, 1);
            dataA = cal.getTime();
            cal.set(cal.get(Calendar.YEAR), Calendar.DECEMBER, 31);
            dataB = cal.getTime();
        }

        // Writing the range back is what the query and the date label read in the later steps.
        graficCheltuieliLuni.setDataA(dataA);
        graficCheltuieliLuni.setDataB(dataB);
    }

    @Override
    protected void loadGraphicData() {
        // Replaces the whole map, so afterGraphicLoaded always draws the latest query's result and
        // never a mix with older rows.
        dateCheltuieli_luni = getDateCheltuieli_Luni(graficCheltuieliLuni.getDataA(), graficCheltuieliLuni.getDataB());
    }

    @Override
    protected void afterGraphicLoaded() {
        updateGraficCheltuieliLuni();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
        pb.setVisibility(View.GONE);
    }
}
