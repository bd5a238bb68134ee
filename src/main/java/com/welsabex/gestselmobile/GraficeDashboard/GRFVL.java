/*
 * Builds a dashboard card with a bar chart of monthly sales, read from the
 * GetVanzariDashboard_luni stored procedure and padded with zero bars up to twelve months.
 * getGraphic inflates the card, styles the chart, wires the refresh and settings buttons, and
 * stores the view in a GraphicWrapper that also holds the date interval. The ParentGraphic hooks
 * do the loading: preLoadGraphic adjusts the interval, loadGraphicData fills dateVanzari_luni, and
 * afterGraphicLoaded draws it. getGraphic must run before any hook, because the hooks use
 * graficVanzariLuni and pb. The settings dialog picks a period and sets perioadaCustom, which
 * changes how preLoadGraphic treats the interval.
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

public class GRFVL extends ParentGraphic {

    /**
     * Stays false until the dialog's Accept button is pressed; while false, preLoadGraphic
     * replaces the interval with the whole year of the end date.
     */
    private Boolean perioadaCustom = false;
    private String id_organiz;

    /**
     * Three parallel lists keyed "vanzari", "an" and "luna", where one index is one bar. The field
     * is null until loadGraphicData runs, and the x-axis formatter reads it.
     */
    private Map<String, ArrayList<String>> dateVanzari_luni;
    private GraphicWrapper graficVanzariLuni;
    /**
     * Chooses which result column fills "vanzari": "vanzari" when true, "vanz_ftva" when false.
     */
    private Boolean cuTVA;

    /**
     * Assigned only in getGraphic, and the loading-animation hooks use it directly.
     */
    ProgressBar pb;

    public GRFVL(Activity ctx, boolean cuTVA, Date myDateA, Date myDateB, String id_organiz, Map<String, ArrayList<String>> obsDashboardDB,Fragment fragment) {
        this.ctx = ctx;
        this.cuTVA = cuTVA;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;
        this.obsDashboardDB = obsDashboardDB;

        // The fragment's context builds the AlertDialog in aplicaFiltre, while ctx inflates the
        // layouts.
        context = fragment.getContext();

        // These hold the dialog's current interval: the date buttons show it, and Accept copies it
        // into the wrapper.
        myDin_data = new Date();
        myLa_data = new Date();

        this.fragment = fragment;
    }

    @Override
    public View getGraphic() {
        final View convertView = ctx.getLayoutInflater().inflate(R.layout.dashboard_row_barchart, null);

        // The wrapper starts with the constructor dates, and preLoadGraphic rewrites them before
        // each load.
        graficVanzariLuni = new GraphicWrapper(convertView, myDateA, myDateB);

        final BarChart barChart = (BarChart) convertView.findViewById(R.id.barchart);
        TextView titlu = (TextView) convertView.findViewById(R.id.graphTitle);
        ImageButton cmdRefresh = (ImageButton) convertView.findViewById(R.id.cmdRefresh);
        ImageButton cmdSetari = (ImageButton) convertView.findViewById(R.id.cmdSetari);
        pb = (ProgressBar) convertView.findViewById(R.id.progress_circular);

        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
              // Reloads with the interval already in the wrapper.
              updateGraphic();
            }
        });

        cmdSetari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One flag per radio button, in the order of the container list in aplicaFiltre; a
                // 0 hides that option.
                int[] options = DashboardBiblio.getOptions(1);
                aplicaFiltre(options);
            }
        });

        titlu.setText("Grafic vanzari pe luni");
        barChart.setNoDataText("");
        barChart.setDrawBarShadow(false);
        barChart.setMaxVisibleValueCount(50);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps the labels on whole x values, which are the bar indexes.
        barChart.getXAxis().setGranularity(1f);
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getXAxis().setDrawGridLines(false);

        barChart.getXAxis().setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // value is a bar index. It is rounded, the matching "luna" string is parsed to a
                // month number, that number is mapped through getLuna, and the first three
                // characters are kept. For example, 2.0 reads index 2.
                return DashboardBiblio.getLuna(Integer.parseInt(dateVanzari_luni.get("luna").get(Math.round(value)))).substring(0, 3);
            }
        });

        barChart.getAxisLeft().setGranularity(1);
        barChart.getAxisLeft().setGranularityEnabled(true);

        barChart.getLegend().setEnabled(false);
        barChart.getAxisLeft().setTextSize(7);
        // A fixed minimum of 0 makes every bar start from the baseline.
        barChart.getAxisLeft().setAxisMinimum(0);
        barChart.getAxisLeft().setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return DashboardBiblio.getFloatFormatedValue(value, true);
            }
        });

        // Kept in the wrapper so updateGraficVanzariLuni can find the chart and labels again.
        graficVanzariLuni.setGraphic(convertView);

        return convertView;
    }


    private Map<String, ArrayList<String>> getDateVanzari_Luni(Date dataA, Date dataB) {
        Map<String, ArrayList<String>> result = new HashMap<String, ArrayList<String>>();
        result.put("vanzari", new ArrayList<String>());
        result.put("an", new ArrayList<String>());
        result.put("luna", new ArrayList<String>());

        // The parameters are, in order: the third element of the "GRFVL" entry in obsDashboardDB,
        // the start date, the end date, and then the organization id. Each is passed through
        // Biblio.sqlval, and an empty id sends SQL null instead.
        String query = " EXEC GetVanzariDashboard_luni  " + Biblio.sqlval(obsDashboardDB.get("GRFVL").get(2)) +
                " , " + Biblio.sqlval(formatDB.format(dataA)) + " , " + Biblio.sqlval(formatDB.format(dataB));
        if (!id_organiz.isEmpty()) {
            query += " , " + Biblio.sqlval(id_organiz);
        } else {
            query += " , null";
        }

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);

        // Holds the month number of the last row read, so the padding can continue from it.
        int ultimaLuna = 0;

        while (results.next()) {
            if (this.cuTVA)
                result.get("vanzari").add(results.getString("vanzari"));
            else
                result.get("vanzari").add(results.getString("vanz_ftva"));

            result.get("an").add(results.getString("an"));
            ultimaLuna = Integer.parseInt(results.getString("luna")) ;
            result.get("luna").add(results.getString("luna"));
        }

        results.close();

        // fill the remaining months with zero sales, up to 12
        int size = result.get("luna").size();
        // Rows are padded up to twelve. With 5 rows, diferentaLuni is 7, so 7 zero bars are added,
        // each month being getLunaUrmatoare of the one before. With 0 rows the value is 12 and
        // padding is skipped, so the lists stay empty and the no-data message shows. With 12 or
        // more rows, no padding is added.
        int diferentaLuni = 12 - size;
        if (diferentaLuni != 0 && diferentaLuni != 12) {
            for (int i = 0 ; i < diferentaLuni ; i++) {
                ultimaLuna = DashboardBiblio.getLunaUrmatoare(ultimaLuna);
                result.get("vanzari").add("0");
                // Padded rows get a blank year and a sales value of "0", which parses to a
                // zero-height bar.
                result.get("an").add("    ");
                result.get("luna").add(ultimaLuna + "");
            }
        }

        return result;
    }

    private void updateGraficVanzariLuni() {
        Chart chart = (Chart) graficVanzariLuni.getGraphic().findViewById(R.id.barchart);
        TextView intervalDate = (TextView) graficVanzariLuni.getGraphic().findViewById(R.id.lblIntervalDate);
        TextView msgNoData = (TextView) graficVanzariLuni.getGraphic().findViewById(R.id.noDataMSG);

        // An empty month list means the query returned no rows, since padding is skipped in that
        // case.
        if (dateVanzari_luni.get("luna").size() == 0) {
            msgNoData.setVisibility(View.VISIBLE);
            chart.setTouchEnabled(false);
        } else {
            msgNoData.setVisibility(View.GONE);
            chart.setTouchEnabled(true);
        }

        // Shows the interval as adjusted by preLoadGraphic, formatted with formatAfisare.
        intervalDate.setText(formatAfisare.format(graficVanzariLuni.getDataA()) + " - " + formatAfisare.format(graficVanzariLuni.getDataB()));

        ArrayList<BarEntry> barEntries = new ArrayList<>();

        // Counting "an" works because all three lists always grow together.
        int size = dateVanzari_luni.get("an").size();

        for (int i = 0; i < size; i++) {
            // x is the list index, which the x-axis formatter maps back to a month; y parses the
            // sales string.
            barEntries.add(new BarEntry((float) i, Float.parseFloat(dateVanzari_luni.get("vanzari").get(i))));
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setColors(new int[]{Color.rgb(128, 91, 174)});
        barDataSet.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return DashboardBiblio.getFloatFormatedValue(value, true);
            }
        });

        BarData data = new BarData(barDataSet);
        data.setBarWidth(0.9f); // set custom bar width
        // One label per bar, so each index gets its month name.
        chart.getXAxis().setLabelCount(barEntries.size());
        // The data is set, the chart is told it changed, and it is then invalidated so it redraws
        // with the new bars.
        chart.setData(data);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * Shows a period picker. Choosing a period updates myDin_data and myLa_data, and only Accept
     * applies them to the chart and reloads it.
     */
    public void aplicaFiltre(int[] options) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ctx.getLayoutInflater();
        builder.setTitle("Selectie perioada grafic");

        View v = inflater.inflate(R.layout.popup_selectie_perioada_grafic, null);
        builder.setView(v);

        ArrayList<RadioButton> container = new ArrayList<>();
        RadioGroup radioGroupPopup;
        RadioButton lunaCurentaPopup;
        RadioButton lunaTrecutaPopup;
        RadioButton anulCurentPopup;
        RadioButton anulTrecutPopup;
        RadioButton ultimele30zilePopup;
        RadioButton ultimele12luniPopup;
        RadioButton altaPerioadaPopup;
        RadioButton aziPopup;
        RadioButton ieriPopup;
        RadioButton saptamanaCurentaPopup;
        RadioButton saptamanaTrecutaPopup;
        RadioButton ultimele7zilePopup;

        radioGroupPopup = v.findViewById(R.id.radioGroup);
        lunaCurentaPopup = v.findViewById(R.id.radio_lc);
        lunaTrecutaPopup = v.findViewById(R.id.radio_lt);
        anulCurentPopup = v.findViewById(R.id.radio_ac);
        anulTrecutPopup = v.findViewById(R.id.radio_at);
        ultimele30zilePopup = v.findViewById(R.id.radio_u30z);
        ultimele12luniPopup = v.findViewById(R.id.radio_u12l);
        altaPerioadaPopup = v.findViewById(R.id.radio_ap);
        aziPopup = v.findViewById(R.id.radio_a);
        ieriPopup = v.findViewById(R.id.radio_i);
        saptamanaCurentaPopup = v.findViewById(R.id.radio_sc);
        saptamanaTrecutaPopup = v.findViewById(R.id.radio_st);
        ultimele7zilePopup = v.findViewById(R.id.radio_u7z);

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

        cmdDin_data = (Button) v.findViewById(R.id.cmdDin_data);
        cmdLa_data = (Button) v.findViewById(R.id.cmdLa_data);

        // options is read by the same index as container, so it needs at least 12 entries. A
        // hidden option is collapsed to a height of 1 and set to GONE.
        for (int i = 0; i < container.size() ; i++) {
            if (options[i] == 0) {
                container.get(i).setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
                container.get(i).setVisibility(RadioGroup.GONE);
            }
        }

        // The date buttons first show the last chosen interval and stay disabled until "Alta
        // perioada" is selected.
        DashboardBiblio.afis_data(cmdDin_data, cmdLa_data, myDin_data, myLa_data);
        cmdLa_data.setEnabled(false);
        cmdDin_data.setEnabled(false);

        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                if (null != rb && checkedId > -1) {
                    // The match is on the visible button text. Only "Alta perioada" lets the user
                    // pick dates by hand; every other option gets its interval from
                    // getIntervalDateByOption using that same text.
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

        // Cancelling leaves the wrapper interval and perioadaCustom unchanged, though myDin_data
        // and myLa_data keep any period that was selected.
        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen dates go into the wrapper, and perioadaCustom stops preLoadGraphic
                // from widening them to a full year.
                graficVanzariLuni.setDataA(myDin_data);
                graficVanzariLuni.setDataB(myLa_data);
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
        Date dataA =  graficVanzariLuni.getDataA();
        Date dataB =  graficVanzariLuni.getDataB();

        if (perioadaCustom) {
            DashboardBiblio.differenceInMonths(dataA,dataB);

            // Intervals shorter than 30 days have their start moved to the first of the end date's
            // month, so 10 to 20 March becomes 1 to 20 March.
            if (DashboardBiblio.differenceInDays(dataA,dataB) <30) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(dataB);
                cal.set(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),
                        1);
                dataA = cal.getTime();
            }
        } else {
            // default: the whole calendar year of the end date
            Calendar cal = Calendar.getInstance();
            // cal.set changes only the year, month and day, so the time of day of dataB carries
            // into both new dates.
            cal.setTime(dataB);
            cal.set(cal.get(Calendar.YEAR),Calendar.JANUARY,1);
            dataA = cal.getTime();
            cal.set(cal.get(Calendar.YEAR),Calendar.DECEMBER,31);
            dataB = cal.getTime();
        }

        // Written back so the query and the interval label both use the adjusted dates.
        graficVanzariLuni.setDataA(dataA);
        graficVanzariLuni.setDataB(dataB);
    }

    @Override
    protected void loadGraphicData() {
        // Replaces the whole data map with a fresh query result for the wrapper's current
        // interval.
        dateVanzari_luni = getDateVanzari_Luni(graficVanzariLuni.getDataA(), graficVanzariLuni.getDataB());
    }

    @Override
    protected void afterGraphicLoaded() {
        // Redraws the chart from dateVanzari_luni, which is set by loadGraphicData.
        updateGraficVanzariLuni();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        // Shows the progress spinner found in getGraphic while the data loads.
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
        // Hides the same spinner once loading ends.
        pb.setVisibility(View.GONE);
    }
}
