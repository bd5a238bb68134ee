/*
 * Draws a monthly bar chart of bar/restaurant sales for a dashboard row, as a ParentGraphic
 * subclass. getGraphic inflates and configures the chart, then creates the GraphicWrapper that
 * holds both the view and the current date range. The overridden loader hooks read and update that
 * wrapper: preLoadGraphic adjusts the range, loadGraphicData runs a stored procedure into
 * dateVanzariRestaurant_luni, and afterGraphicLoaded turns those lists into bars. getGraphic must
 * run before any hook, because the hooks dereference the wrapper and pb. The settings dialog
 * stores a chosen range in the wrapper, sets perioadaCustom and calls updateGraphic.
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

public class GVLBR extends ParentGraphic {

    /**
     * While false, preLoadGraphic replaces the range with the whole calendar year of dataB.
     * Accepting the dialog sets it to true, and no shown code sets it back.
     */
    private Boolean perioadaCustom = false;
    ProgressBar pb;
    /**
     * Three parallel lists keyed "vanzari", "an" and "luna", where one index is one month. Bar i
     * and its x-axis label both read index i.
     */
    private Map<String, ArrayList<String>> dateVanzariRestaurant_luni;
    /**
     * Chooses the sales column: "vanzari" when true, "vanz_ftva" otherwise.
     */
    private Boolean cuTVA;
    /**
     * An empty string sends a SQL null to the procedure instead of an organization. isEmpty is
     * called on it, so it is expected to be non-null.
     */
    private String id_organiz;
    private GraphicWrapper graficVanzariRestaurantLuni;


    /**
     * Only stores state; the chart view does not exist until getGraphic runs.
     */
    public GVLBR(Activity ctx, boolean cuTVA, Date myDateA, Date myDateB, String id_organiz,
                                       Map<String, ArrayList<String>> obsDashboardDB,Fragment fragment) {
        this.ctx = ctx;
        this.cuTVA = cuTVA;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;
        this.obsDashboardDB = obsDashboardDB;
        this.fragment = fragment;
        context = fragment.getContext();
        // Both dialog dates start as the current moment and are shown as the defaults the first
        // time the dialog opens.
        myDin_data = new Date();
        myLa_data = new Date();
    }



    @Override
    public View getGraphic() {
        // Inflated without a parent, so the caller is responsible for attaching the returned view.
        View convertView = ctx.getLayoutInflater().inflate(R.layout.dashboard_row_barchart, null);
        // The wrapper starts with the constructor's dates; preLoadGraphic later rewrites them
        // before each load.
        graficVanzariRestaurantLuni = new GraphicWrapper(convertView, myDateA, myDateB);
        final com.github.mikephil.charting.charts.BarChart barChart = (BarChart) convertView.findViewById(R.id.barchart);
        TextView titlu = (TextView) convertView.findViewById(R.id.graphTitle);
        ImageButton cmdRefresh = (ImageButton) convertView.findViewById(R.id.cmdRefresh);
        ImageButton cmdSetari = (ImageButton) convertView.findViewById(R.id.cmdSetari);
         pb = (ProgressBar) convertView.findViewById(R.id.progress_circular);
        //----------------------------
        // BUTTONS ON CLICKS
        //----------------------------
        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                updateGraphic();
            }
        });

        cmdSetari.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // The returned array is a visibility mask for the dialog's radio buttons, indexed
                // in the order aplicaFiltre adds them to its container.
                int[] options= DashboardBiblio.getOptions(1);
                aplicaFiltre(options);
            }
        });
        // END BUTTONS ON CLICKS -----------------------

        //graph basic settings
        titlu.setText("Vanzari pe luni Bar/Restaurant");
        barChart.setNoDataText("");
        barChart.setDrawBarShadow(false);
        barChart.setMaxVisibleValueCount(50);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole bar indexes, so the formatter below always rounds to
        // an existing list position.
        barChart.getXAxis().setGranularity(1f);
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getXAxis().setDrawGridLines(false);
        // The axis value is a bar index. It is rounded, used to look up the month number in
        // "luna", and turned into the first three letters of that month's name. For example, index
        // 0 with luna "3" shows the first three characters of getLuna(3). This formatter only runs
        // once dateVanzariRestaurant_luni has been loaded.
        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return DashboardBiblio.getLuna(Integer.parseInt(dateVanzariRestaurant_luni.get("luna").get(Math.round(value)))).substring(0,3);
            }
        });
        barChart.getAxisLeft().setGranularity(1F);
        barChart.getAxisLeft().setGranularityEnabled(true);


        barChart.getLegend().setEnabled(false);
        barChart.getAxisLeft().setTextSize(7F);
        // Sales bars start from zero instead of from the smallest value.
        barChart.getAxisLeft().setAxisMinimum(0);
        barChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return DashboardBiblio.getFloatFormatedValue(value, true);
            }
        });

        // end graph basic settings
        graficVanzariRestaurantLuni.setGraphic(convertView); // set graphic to wrapper
        return convertView;
    }




    /*
        FUNCTIONALITATI
     */
    private Map<String, ArrayList<String>> getDateVanzariRestaurant_Luni(Date dataA, Date dataB) {
        // All three keys are created up front, so callers can call get without null checks even
        // when the query returns no rows.
        Map<String, ArrayList<String>> result = new HashMap<String, ArrayList<String>>();
        result.put("vanzari", new ArrayList<String>());
        result.put("an", new ArrayList<String>());
        result.put("luna", new ArrayList<String>());
        // The dates are formatted with formatDB and quoted through Biblio.sqlval before being
        // concatenated into the EXEC text.
        String query = " EXEC GetVanzariRestaurantDashboard_luni  " + Biblio.sqlval(formatDB.format(dataA)) + " , " + Biblio.sqlval(formatDB.format(dataB));
        if (!id_organiz.isEmpty())
            query += " , " + Biblio.sqlval(id_organiz);
        else
            query += " , null";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);

        // After the loop this holds the month of the last row, which is where the padding below
        // continues from.
        int ultimaLuna = 0;
        while (results.next()) {
            if (cuTVA)
                result.get("vanzari").add(results.getString("vanzari"));
            else
                result.get("vanzari").add(results.getString("vanz_ftva"));
            result.get("an").add(results.getString("an"));
            ultimaLuna = Integer.parseInt(results.getString("luna"));

            result.get("luna").add(results.getString("luna"));
        }
        results.close();

        int size = result.get("luna").size();
        // Pads the result to 12 bars so a partial period still shows a full year of labels. For
        // example, 5 rows ending in month 5 give 7 padding entries. Each starts from
        // getLunaUrmatoare(5), with sales "0" and a blank year.
        int diferentaLuni = 12 - size; // diferenta luna 12 - luna curenta e perioada chiar daca nu se intinde pe exact 12 luni

        // When the count is 12 nothing needs adding. When it is 0 the lists stay empty so the
        // no-data message can appear. With more than 12 rows the difference is negative and the
        // loop does not run.
        if (diferentaLuni != 0 && diferentaLuni != 12) {
            for(int i=0 ; i<diferentaLuni ; i++){
                ultimaLuna = DashboardBiblio.getLunaUrmatoare(ultimaLuna);
                result.get("vanzari").add("0");
                result.get("an").add("    ");
                result.get("luna").add("" + ultimaLuna);
            }
        }
        return result;
    }


    private void updateGraficVanzariResaturantLuni() {
        // All views are looked up inside the wrapped row view, so this requires getGraphic to have
        // run first.
        Chart chart =  ( Chart ) graficVanzariRestaurantLuni.getGraphic().findViewById(R.id.barchart);
        TextView intervalDate  = (TextView) graficVanzariRestaurantLuni.getGraphic().findViewById(R.id.lblIntervalDate);
        TextView msgNoData =(TextView)graficVanzariRestaurantLuni.getGraphic().findViewById(R.id.noDataMSG);

        // An empty result shows the no-data text and disables touch. The chart is still given an
        // empty data set below.
        if(dateVanzariRestaurant_luni.get("luna").size() == 0){
            msgNoData.setVisibility(View.VISIBLE);
            chart.setTouchEnabled(false);
        }else{
            msgNoData.setVisibility(View.GONE);
            chart.setTouchEnabled(true);
        }

        // Shows the wrapper's range as preLoadGraphic left it, which can be wider than the period
        // chosen in the dialog.
        intervalDate.setText(formatAfisare.format(graficVanzariRestaurantLuni
                .getDataA()) + " - " + formatAfisare.format(graficVanzariRestaurantLuni
                .getDataB()));


        // Bars sit one unit apart, so a width of 0.9 leaves a small gap between neighbouring
        // months.
        float barWidth = 0.9f;
        ArrayList<BarEntry> barEntries = new ArrayList<>();

        // Iterates by the "an" list size, which equals the "vanzari" size because rows and padding
        // always add to all three lists together.
        int size = dateVanzariRestaurant_luni.get("an").size();
        for (int i = 0; i < size; i++){
            barEntries.add(new BarEntry(i, Float.parseFloat(dateVanzariRestaurant_luni.get("vanzari").get(i))));
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, ""); // add entries to dataset
        barDataSet.setColors(new int[]{Color.rgb(201, 63, 60)});
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return DashboardBiblio.getFloatFormatedValue(value, true);
            }
        });
        BarData data = new BarData(barDataSet);
        data.setBarWidth(barWidth); // set custom bar width
        // One label per bar, so every month, padding included, gets its abbreviation.
        chart.getXAxis().setLabelCount(barEntries.size());
        chart.setData(data);
        // Makes the chart recompute its axis ranges from the new data before invalidate redraws
        // it.
        chart.notifyDataSetChanged();

        chart.invalidate();
    }




    public void aplicaFiltre(int[] options){
        // The builder uses the fragment's context, while the layout is inflated with the
        // activity's inflater.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ctx.getLayoutInflater();
        builder.setTitle("Selectie perioada grafic");
        View v = inflater.inflate(R.layout.popup_selectie_perioada_grafic, null);
        builder.setView(v);
        ArrayList<RadioButton> container = new ArrayList<>();
        final RadioGroup radioGroupPopup = (RadioGroup) v.findViewById(R.id.radioGroup);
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



        // The add order must match the index order of the options mask used in the loop below.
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

        for (int i=0 ; i<container.size() ; i++) {
            if (options[i] == 0) {
                // A hidden button also gets a 1-pixel height, in addition to being set to GONE.
                container.get(i).setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                container.get(i).setVisibility(View.GONE);
            }
        }
        DashboardBiblio.afis_data(cmdDin_data, cmdLa_data,myDin_data ,myLa_data); //romana set text pentru buttoane
        // The custom date buttons stay disabled until "Alta perioada" is selected.
        cmdLa_data.setEnabled(false);
        cmdDin_data.setEnabled(false);

        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId){
                RadioButton rb = (RadioButton) group.findViewById(checkedId);

                if (rb != null && checkedId > -1) {
                    // Options are identified by their visible text. Both this comparison and
                    // getIntervalDateByOption depend on the layout's labels.
                    if(rb.getText().toString().contentEquals("Alta perioada")){
                        cmdDin_data.setEnabled(true);
                        cmdLa_data.setEnabled(true);
                    }else{
                        cmdLa_data.setEnabled(false);
                        cmdDin_data.setEnabled(false);
                        IntervalDate iDate = DashboardBiblio.getIntervalDateByOption(rb.getText().toString());
                        DashboardBiblio.afis_data(cmdDin_data, cmdLa_data, iDate.getMyDin_data(), iDate.getMyLa_data());
                        // The chosen interval is written to myDin_data and myLa_data as soon as
                        // the option is checked, before Accept. A cancelled dialog leaves these
                        // values for the next time it opens.
                        myDin_data = iDate.getMyDin_data();
                        myLa_data = iDate.getMyLa_data();
                    }
                }

            }
        });

        cmdDin_data.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) { showDin_data();
            }
        });

        cmdLa_data.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) { showLa_data();
            }
        });

        builder.setNegativeButton("Renunt",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel leaves the wrapper's range and perioadaCustom untouched.
                        dialog.cancel();
                    }
                });
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Only Accept copies the selected dates into the wrapper. Setting perioadaCustom
                // makes preLoadGraphic keep this range instead of replacing it with a calendar
                // year.
                graficVanzariRestaurantLuni.setDataA(myDin_data);
                graficVanzariRestaurantLuni.setDataB(myLa_data);

                perioadaCustom = true;
                updateGraphic();
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }







    /*
        GRAPHIC LOADER FUNCTIONS
     */

    @Override
    protected void preLoadGraphic() {
        // Runs before each data load. It decides the final range that both the query and the
        // interval label use.
        Date dataA = graficVanzariRestaurantLuni.getDataA();
        Date dataB = graficVanzariRestaurantLuni.getDataB();
        if(perioadaCustom){
            DashboardBiblio.differenceInMonths(dataA, dataB);
            long diffInDays = DashboardBiblio.differenceInDays(dataA, dataB);
            // Periods under 30 days are widened to start on the 1st of dataA's month. For example,
            // the 10th–20th becomes the 1st–20th, so at least one whole month bar has data.
            if ( diffInDays < 30){ // select data from first day of current month
                Calendar cal = Calendar.getInstance();
                cal.setTime(dataA);
                // Calendar.set keeps the time of day that came from dataA.
                cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1); // get first day of current month
                dataA = cal.getTime();
            }
        }else{
            // Without a custom period the chart covers the whole calendar year containing dataB.
            // Any dataB in a year gives January 1 to December 31 of that year, keeping dataB's
            // time of day.
            Calendar cal = Calendar.getInstance();
            cal.setTime(dataB);
            cal.set(cal.get(Calendar.YEAR), Calendar.JANUARY, 1); // get first day of the year
            dataA = cal.getTime();
            cal.set(cal.get(Calendar.YEAR), Calendar.DECEMBER, 31); // get last day of the year
            dataB = cal.getTime();
        }

        // Writing the range back is what makes loadGraphicData and the interval label see the
        // adjusted dates.
        graficVanzariRestaurantLuni.setDataA(dataA);
        graficVanzariRestaurantLuni.setDataB(dataB);
    }

    @Override
    protected void loadGraphicData() {
        // Replaces the whole map on each load. The x-axis formatter and
        // updateGraficVanzariResaturantLuni then read this new map.
        dateVanzariRestaurant_luni = getDateVanzariRestaurant_Luni(graficVanzariRestaurantLuni.getDataA(), graficVanzariRestaurantLuni.getDataB());
    }

    @Override
    protected void afterGraphicLoaded() {
        updateGraficVanzariResaturantLuni();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        // pb is assigned in getGraphic, so this animation hook requires the view to be built
        // first.
        pb.setVisibility(View.VISIBLE);
    }
    @Override
    protected void endGraphicLoadAnimation() {
        pb.setVisibility(View.GONE);
    }
}
