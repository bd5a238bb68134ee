/*
 * Shows a dashboard card with a bar chart of profit per month. getGraphic inflates the card,
 * styles the chart and wraps the view in a GraphicWrapper, which also carries the date range used
 * for each query. On refresh, preLoadGraphic normalises that range, and loadGraphicData fetches
 * monthly rows into three parallel lists keyed "profit", "an" and "luna". afterGraphicLoaded then
 * turns those lists into bars. The settings dialog lets the user pick a predefined or hand-picked
 * period, stores it in the wrapper and marks the period custom, which changes how preLoadGraphic
 * treats the range.
 */
package com.welsabex.gestselmobile.GraficeDashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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

public class PROFG extends ParentGraphic {

    private GraphicWrapper graficProfitLuni;
    /**
     * Three parallel lists indexed by bar position, holding profit, year and month number as
     * strings. They stay equal in length because each row or padding month adds to all three.
     */
    private Map<String, ArrayList<String>> dateProfit_luni;
    /**
     * Becomes true after the filter dialog is accepted and selects which branch of preLoadGraphic
     * applies.
     */
    private boolean perioadaCustom = false;
    private boolean cuTVA;
    private String id_organiz;


    ProgressBar progressBar;

    public PROFG(Activity ctx, boolean cuTVA, Date myDateA, Date myDateB, String id_organiz, Map<String, ArrayList<String>> obsDashboardDB, Fragment fragment) {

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

        // The wrapper starts with the constructor dates and later holds the normalised range that
        // the query and the interval label use.
        graficProfitLuni = new GraphicWrapper(convertView, myDateA, myDateB);

        ((TextView) convertView.findViewById(R.id.graphTitle)).setText("Grafic profit pe luni");

        ImageButton cmdRefresh = ((ImageButton) convertView.findViewById(R.id.cmdRefresh));
        progressBar = ((ProgressBar) convertView.findViewById(R.id.progress_circular));

        ImageButton cmdSetari = ((ImageButton) convertView.findViewById(R.id.cmdSetari));

        BarChart barChart = (BarChart) convertView.findViewById(R.id.barchart);


        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateGraphic();
            }
        });

        cmdSetari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The option array returned for 1 decides which period choices the dialog hides.
                int[] options = DashboardBiblio.getOptions(1);
                aplicaFiltre(options);
            }
        });


        /* *** STILIZARI BAR CHART START **** */

        barChart.setNoDataText("");

        barChart.setDrawBarShadow(false);
        barChart.setMaxVisibleValueCount(50);
        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        // ascunde axa y din dreapta
        barChart.getAxisRight().setEnabled(false);
        // ascunde descrierea
        barChart.getDescription().setEnabled(false);
        // pozitioneaza axa x jos
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // cate o eticheta pentru fiecare valoare intreaga
        barChart.getXAxis().setGranularity(1f);
        // ascunde liniile de grid
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getXAxis().setDrawGridLines(false);
        // afiseaza primele 3 litere din numele lunii
        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Each x value is a bar index; it is rounded, looked up in the "luna" list, and
                // the name of that month is cut to its first three letters. Because this reads
                // dateProfit_luni, labels can only be drawn once data has been loaded.
                return DashboardBiblio.getLuna(Integer.parseInt(dateProfit_luni.get("luna").get(Math.round(value)))).substring(0, 3);
            }
        });

        // ascunde legenda
        barChart.getLegend().setEnabled(false);

        barChart.getAxisLeft().setTextSize(7);

        // seteaza range-ul axei y sa inceapa de la 0
        barChart.getAxisLeft().setAxisMinimum(0f);

        // transforma valorile in formatul dorit
        barChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Y-axis labels use the same formatting as the bar value labels.
                return DashboardBiblio.getFloatFormatedValue(value, true);
            }
        });


        /* *** STILIZARI BAR CHART END **** */

        graficProfitLuni.setGraphic(convertView);

        return convertView;
    }


    /**
     * Rebuilds the chart from dateProfit_luni. An empty month list shows the no-data message and
     * turns off touch; otherwise each index i becomes a bar at x = i, with the parsed profit as
     * its height.
     */
    private void updateGraficProfitLuni() {


        Chart chart = graficProfitLuni.getGraphic().findViewById(R.id.barchart);
        TextView intervalDate = (TextView) graficProfitLuni.getGraphic().findViewById(R.id.lblIntervalDate);
        TextView msgNoData = (TextView) graficProfitLuni.getGraphic().findViewById(R.id.noDataMSG);

        if(dateProfit_luni.get("luna").size() == 0) {
            msgNoData.setVisibility(View.VISIBLE);
            chart.setTouchEnabled(false);
        }else{
            msgNoData.setVisibility(View.GONE);
            chart.setTouchEnabled(true);
        }

        // The label shows the normalised range held by the wrapper, not the raw dates picked in
        // the dialog.
        intervalDate.setText(formatAfisare.format(graficProfitLuni.getDataA()) + " - " + formatAfisare.format(graficProfitLuni.getDataB()));

        ArrayList<BarEntry> barEntries = new ArrayList<>();
            // Loops over the "an" list, which has the same length as "profit" because both are
            // filled together, padding months included.
            for (int i = 0, n = dateProfit_luni.get("an").size(); i < n; i++) {
                barEntries.add(new BarEntry(i, Float.parseFloat(dateProfit_luni.get("profit").get(i))));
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


        // One label per bar; together with granularity 1 this gives each month its own x label.
        chart.getXAxis().setLabelCount(barEntries.size());
        chart.setData(data);
        // notifyDataSetChanged recomputes the chart's ranges for the new data, and invalidate
        // redraws it.
        chart.notifyDataSetChanged();
        chart.invalidate();

    }


    /**
     * Runs GetProfitDashboard_luni with the two stored settings for the PROFG key, both dates as
     * yyyy/MM/dd, and the organisation (SQL null when empty). Each row's profit, year and month go
     * into the matching list, and ultimaLuna ends as the month of the last row, which seeds the
     * padding below.
     */
    private Map<String, ArrayList<String>> getDateProfit_luni(Date dataA, Date dataB) {

        Map<String, ArrayList<String>> result = new HashMap<>();
        result.put("profit", new ArrayList<String>());
        result.put("an", new ArrayList<String>());
        result.put("luna", new ArrayList<String>());


        String query = " EXEC GetProfitDashboard_luni  ";

        query += Biblio.sqlval(obsDashboardDB.get("PROFG").get(0)) + " , " + Biblio.sqlval(obsDashboardDB.get("PROFG").get(1));

        query += " , " + Biblio.sqlval(formatDB.format(dataA)) + " , " + Biblio.sqlval(formatDB.format(dataB));

        if (!id_organiz.isEmpty()) {
            query += " , " + Biblio.sqlval(id_organiz);
        } else {
            query += " , null";
        }

        DataAccess dataAccess = new DataAccess(ctx);

        DbDataSet results = dataAccess.executeQuery(query);

        int ultimaLuna = 0;

        while (results.next()) {
            result.get("profit").add(results.getString("profit"));
            result.get("an").add(results.getString("an"));
            ultimaLuna = Integer.parseInt(results.getString("luna"));
            result.get("luna").add(results.getString("luna"));
        }

        results.close();


        int size = result.get("luna").size();
        // Padding runs only when 1 to 11 months came back. With no rows the lists stay empty, so
        // the chart shows its no-data message; 12 or more rows give a difference of zero or below,
        // so nothing is added.
        int diferentaLuni = 12 - size;

        // completeaza cu luni fara profit pana la 12 luni
        if(diferentaLuni != 0 && diferentaLuni != 12) {

            // Example: 8 rows ending with month 8 give 4 padding entries. Each month comes from
            // DashboardBiblio.getLunaUrmatoare applied to the previous one, with profit 0 and a
            // blank year.
            for (int i = 0; i < diferentaLuni; i++) {

                ultimaLuna = DashboardBiblio.getLunaUrmatoare(ultimaLuna);
                result.get("profit").add("0");
                result.get("an").add("    ");
                result.get("luna").add(ultimaLuna + "");

            }
        }

        return result;
    }

    /**
     * options needs at least 12 entries, one per radio button in the order they are added to
     * container. A 0 hides the matching button by collapsing its height to 1 pixel and marking it
     * GONE.
     */
    public void aplicaFiltre(int[] options) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ctx.getLayoutInflater();

        builder.setTitle("Selectie perioada grafic");
        View v = inflater.inflate(R.layout.popup_selectie_perioada_grafic, null);

        builder.setView(v);

        ArrayList<RadioButton> container = new ArrayList<>();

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

        cmdDin_data = v.findViewById(R.id.cmdDin_data);
        cmdLa_data = v.findViewById(R.id.cmdLa_data);

        for (int i = 0; i < container.size(); i++) {
            if (options[i] == 0) {
                container.get(i).setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                container.get(i).setVisibility(View.GONE);
            }
        }

        // The date buttons first show the current myDin_data and myLa_data, which the constructor
        // sets to the current date.
        DashboardBiblio.afis_data(cmdDin_data, cmdLa_data, myDin_data, myLa_data);

        cmdLa_data.setEnabled(false);
        cmdDin_data.setEnabled(false);

        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton rb = (RadioButton) group.findViewById(checkedId);

                if (rb != null && checkedId > -1) {
                    // Only "Alta perioada" unlocks the two date buttons for a manual choice. Each
                    // other option computes its interval at once through
                    // DashboardBiblio.getIntervalDateByOption and stores it in myDin_data and
                    // myLa_data.
                    if (rb.getText().toString().contentEquals("Alta perioada")) {
                        cmdDin_data.setEnabled(true);
                        cmdLa_data.setEnabled(true);
                    } else {
                        cmdLa_data.setEnabled(false);
                        cmdDin_data.setEnabled(false);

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
            public void onClick(View v) {
                showDin_data();
            }
        });

        cmdLa_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLa_data();
            }
        });


        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Copies the dialog's dates into the wrapper and marks the period custom, so the
                // next preLoadGraphic keeps them instead of resetting to a full year.
                graficProfitLuni.setDataA(myDin_data);
                graficProfitLuni.setDataB(myLa_data);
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

        Date dataA = graficProfitLuni.getDataA();
        Date dataB = graficProfitLuni.getDataB();

        if (perioadaCustom) {

            DashboardBiblio.differenceInMonths(dataA, dataB);

            // For a custom range shorter than 30 days, the start moves to the first day of dataB's
            // month; for example, 10 to 20 March becomes 1 to 20 March. Longer spans are kept as
            // chosen.
            if (DashboardBiblio.differenceInDays(dataA, dataB) < 30) {
                // se ia prima zi din luna pentru data A
                Calendar cal = Calendar.getInstance();
                cal.setTime(dataB);
                cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
                dataA = cal.getTime();
            }
        } else {

            // se iau in considerare toate lunile anului datei B
            Calendar cal = Calendar.getInstance();

            // Default range is the whole calendar year of dataB; for example, a dataB in May gives
            // 1 January to 31 December of the same year.
            cal.setTime(dataB);

            // cal.set(year, month, day) leaves the time-of-day fields from dataB in place. The
            // query formats only the date, so that time never reaches the procedure.
            cal.set(cal.get(Calendar.YEAR), Calendar.JANUARY, 1);
            dataA = cal.getTime();
            cal.set(cal.get(Calendar.YEAR), Calendar.DECEMBER, 31);
            dataB = cal.getTime();

        }

        // Writing the range back to the wrapper makes it the range that loadGraphicData queries
        // and the interval label shows.
        graficProfitLuni.setDataA(dataA);
        graficProfitLuni.setDataB(dataB);
    }

    @Override
    protected void loadGraphicData() {
        // Fills dateProfit_luni, which updateGraficProfitLuni and the x-axis formatter read, so it
        // must run before afterGraphicLoaded.
        this.dateProfit_luni = getDateProfit_luni(graficProfitLuni.getDataA(), graficProfitLuni.getDataB());
    }

    @Override
    protected void afterGraphicLoaded() {
        updateGraficProfitLuni();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        // progressBar is assigned in getGraphic, so both animation hooks rely on the card having
        // been built.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
        progressBar.setVisibility(View.GONE);
    }
}
