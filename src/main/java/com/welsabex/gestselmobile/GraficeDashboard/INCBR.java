/*
 * Shows the restaurant/bar takings for a date range as a bar chart on a dashboard card, with one
 * bar per row returned by a stored procedure. getGraphic inflates and configures the chart and
 * keeps the view in a GraphicWrapper that also holds the current date range. The overridden hooks
 * split a refresh into three steps: fixing the range (preLoadGraphic), querying into
 * dateIncasariRestaurant (loadGraphicData) and drawing from it (afterGraphicLoaded). The range is
 * today's date until the period dialog is accepted; from then on perioadaCustom keeps the chosen
 * dates across refreshes.
 */
package com.welsabex.gestselmobile.GraficeDashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class INCBR extends ParentGraphic {
    /**
     * Created in getGraphic, so getGraphic must run before any load hook or filter dialog touches
     * it.
     */
    private GraphicWrapper graficIncasariRestaurant;

    /**
     * Two parallel lists: "incas" holds the amounts as strings and "denplata" holds the labels,
     * and the same index in both describes one bar. Null until loadGraphicData has run.
     */
    private Map<String, ArrayList<String>> dateIncasariRestaurant;
    /**
     * Stays false until Accept is pressed in the period dialog; while false, preLoadGraphic resets
     * the range to today on every refresh.
     */
    private Boolean perioadaCustom = false;
    private Boolean cuTVA;
    private String id_organiz;
    ProgressBar pb;
    /**
     * The dialog builder uses the context taken from the fragment. myDin_data and myLa_data start
     * at the current moment, which is what the dialog's date buttons show before an option is
     * picked.
     */
    public INCBR(Activity ctx, boolean cuTVA, Date myDateA, Date myDateB, String id_organiz, Map<String, ArrayList<String>> obsDashboardDB, Fragment fragment) {
        this.ctx = ctx;
        this.cuTVA = cuTVA;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;
        this.obsDashboardDB = obsDashboardDB;
        this.fragment = fragment;
        this.context = fragment.getContext();

        myDin_data = new Date();
        myLa_data = new Date();
    }
    @Override
    public View getGraphic() {
        final View convertView = ctx.getLayoutInflater().inflate(R.layout.dashboard_row_barchart, null);
        // The wrapper starts with the constructor's dates, but preLoadGraphic replaces them unless
        // a custom period was accepted.
        graficIncasariRestaurant = new GraphicWrapper(convertView, myDateA, myDateB);
        BarChart barChart = convertView.findViewById(R.id.barchart);

        TextView titlu = convertView.findViewById(R.id.graphTitle);

        ImageButton cmdRefresh = convertView.findViewById(R.id.cmdRefresh);
        ImageButton cmdSetari = convertView.findViewById(R.id.cmdSetari);
        pb = convertView.findViewById(R.id.progress_circular);
        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                updateGraphic();
            }
        });
        cmdSetari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The returned array switches the dialog's radio buttons on or off by index, in
                // the order they are added to the container in aplicaFiltre.
                int[] options = DashboardBiblio.getOptions(3);
                aplicaFiltre(options);
            }
        });

        titlu.setText("Încasări Bar/Restaurant");



        barChart.setNoDataText("");
        barChart.setDrawBarShadow(false);
        barChart.setMaxVisibleValueCount(50);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        barChart.getAxisRight().setEnabled(false);

        barChart.getDescription().setEnabled(false);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps X labels on whole values, and those values are the bar indexes.
        barChart.getXAxis().setGranularity(1f);

        //Disable grid lines
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getXAxis().setDrawGridLines(false);

        // Maps an axis value back to a bar label by rounding it to an index. For example, with
        // three labels, 2.0 gives the third label and 3.0 gives "", so the axis shows nothing past
        // the last bar.
        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (Math.round(value) < dateIncasariRestaurant.get("denplata").size())
                    return dateIncasariRestaurant.get("denplata").get(Math.round(value));
                else
                    return "";
            }
        });


        barChart.getAxisLeft().setGranularity(1f);
        barChart.getAxisLeft().setGranularityEnabled(true);


        barChart.getLegend().setEnabled(false);

        barChart.getAxisLeft().setTextSize(7f);
        // The value axis always starts at zero, so bar heights stay comparable.
        barChart.getAxisLeft().setAxisMinimum(0);


        barChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return DashboardBiblio.getFloatFormatedValue(value, true);
            }
        });

        // Stores the view so updateGraficIncasariRestaurant can find the chart and labels again
        // through getGraphic().
        graficIncasariRestaurant.setGraphic(convertView);
        return convertView;
    }
    /**
     * Runs the takings procedure for dataA..dataB and returns the two lists described on the
     * field. An empty result set gives two empty lists, not null.
     */
    private Map<String, ArrayList<String>> getDateIncasariRestaurant(Date dataA, Date dataB) {
        Map<String, ArrayList<String>> result = new HashMap<String, ArrayList<String>>();
        result.put("incas", new ArrayList<String>());
        result.put("denplata", new ArrayList<String>());


        String query;

        // With the multiple-payment setting ON, a third argument is passed: the organisation id,
        // or SQL null when the id is empty. Otherwise only the two dates are sent.
        if (Biblio.daconfig("PLATA RESTAURANT MULTIPLA").equals("ON")) {
            query = " EXEC GetIncasariRestaurantDashboard_old  " +
                    Biblio.sqlval(formatDB.format(dataA)) + " , " +
                    Biblio.sqlval(formatDB.format(dataB));
            if (!id_organiz.isEmpty())
                query += " , " + Biblio.sqlval(id_organiz);
            else
                query += " , null";
        }
        else {
            query = " EXEC GetIncasariRestaurantDashboard_old  " +
                    Biblio.sqlval(formatDB.format(dataA)) + " , " +
                    Biblio.sqlval(formatDB.format(dataB));

        }

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet cDS = dataAccess.executeQuery(query);

        // Each row adds to both lists together, so the indexes stay aligned and the row order
        // becomes the bar order.
        while (cDS.next()) {
            result.get("incas").add(cDS.getString("incas"));
            result.get("denplata").add(cDS.getString("denplata"));
        }

        cDS.close();
        return result;

    }

    /**
     * Redraws the card from dateIncasariRestaurant, so it needs loadGraphicData to have run first.
     */
    private void updateGraficIncasariRestaurant() {


        BarChart chart = graficIncasariRestaurant.getGraphic().findViewById(R.id.barchart);
        TextView intervalDate = graficIncasariRestaurant.getGraphic().findViewById(R.id.lblIntervalDate);
        TextView msgNoData = graficIncasariRestaurant.getGraphic().findViewById(R.id.noDataMSG);
        // With no rows, the no-data message is shown and touch is turned off, so an empty chart
        // can't be zoomed or tapped.
        if (dateIncasariRestaurant.get("incas").size() == 0){
            msgNoData.setVisibility(View.VISIBLE);
            chart.setTouchEnabled(false);
        }
        else {
            msgNoData.setVisibility(View.GONE);
            chart.setTouchEnabled(true);
        }

        // The label shows the wrapper's range, which is the range that was queried.
        intervalDate.setText(formatAfisare.format(graficIncasariRestaurant.getDataA()) + " - " + formatAfisare.format(graficIncasariRestaurant.getDataB()));

        ArrayList<BarEntry> barEntries = new ArrayList<>();

        for (int i = 0; i < dateIncasariRestaurant.get("denplata").size(); i++) {
            // Bar i gets x = i so that the axis formatter can map it back to label i. Each amount
            // must parse as a float.
            barEntries.add(new BarEntry(i, Float.parseFloat(dateIncasariRestaurant.get("incas").get(i))));
        }



        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        // One colour is given, so every bar uses it.
        barDataSet.setColors(new int[]{Color.rgb(149, 187, 70)});
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return DashboardBiblio.getFloatFormatedValue(value, true);
            }
        });

        BarData data = new BarData(barDataSet);


        // Bars sit one unit apart, so a width of 0.9 leaves a 0.1 gap between neighbours.
        data.setBarWidth(0.9f); // set custom bar width

        // One label per bar, so no label is skipped or repeated when there are few bars.
        chart.getXAxis().setLabelCount(barEntries.size());

        // notifyDataSetChanged and invalidate after setData make the chart recompute and redraw
        // with the new entries.
        chart.setData(data);
        chart.notifyDataSetChanged();
        chart.invalidate();


    }

    /**
     * Opens the period dialog. A preset option fills myDin_data/myLa_data at once, and Accept
     * copies them into the wrapper and reloads. options needs at least one entry per radio button
     * in the container, or the loop below goes out of bounds.
     */
    public void aplicaFiltre(int[] options) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ctx.getLayoutInflater();
        builder.setTitle("Selectie perioada grafic");


        final View v = inflater.inflate(R.layout.popup_selectie_perioada_grafic, null);
        builder.setView(v);
        // The order of additions here is the index order that options is read in.
        ArrayList<RadioButton> container = new ArrayList<RadioButton>();
        RadioGroup radioGroupPopup = v.findViewById(R.id.radioGroup);
        RadioButton lunaCurentaPopup = v.findViewById(R.id.radio_lc);
        RadioButton lunaTrecutaPopup = v.findViewById(R.id.radio_lt);
        RadioButton anulCurentPopup = v.findViewById(R.id.radio_ac);
        RadioButton anulTrecutPopup = v.findViewById(R.id.radio_at);
        RadioButton ultimele30zilePopup = v.findViewById(R.id.radio_u30z);
        RadioButton ultimele12luniPopup = v.findViewById(R.id.radio_u12l);
        RadioButton altaPerioadaPopup = v.findViewById(R.id.radio_ap);

        RadioButton aziPopup = v.findViewById(R.id.radio_a);
        RadioButton ieriPopup = v.findViewById(R.id.radio_i);
        RadioButton saptamanaCurentaPopup = v.findViewById(R.id.radio_sc);
        RadioButton saptamanaTrecutaPopup = v.findViewById(R.id.radio_st);
        RadioButton ultimele7zilePopup = v.findViewById(R.id.radio_u7z);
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
            // A zero hides that option; its height is also cut to 1 px.
            if (options[i] == 0) {
                container.get(i).setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
                container.get(i).setVisibility(View.GONE);
            }
        }
        DashboardBiblio.afis_data(cmdDin_data, cmdLa_data, myDin_data, myLa_data);

        // The date buttons stay disabled until "Alta perioada" is chosen, so preset ranges can't
        // be edited by hand.
        cmdLa_data.setEnabled(false);
        cmdDin_data.setEnabled(false);

        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // checkedId is -1 when the group is cleared, which is ignored here.
                if (null != rb && checkedId > -1) {
                    // Options are told apart by their visible text, and the preset range is looked
                    // up by that same text.
                    if (rb.getText().toString().contentEquals("Alta perioada"))
                    {
                        cmdDin_data.setEnabled(true);
                        cmdLa_data.setEnabled(true);
                    }
                    else {
                        cmdLa_data.setEnabled(false);
                        cmdDin_data.setEnabled(false);
                        IntervalDate iDate = DashboardBiblio.getIntervalDateByOption(rb.getText().toString());
                        DashboardBiblio. afis_data(cmdDin_data, cmdLa_data, iDate.getMyDin_data(), iDate.getMyLa_data());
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
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Whatever range is in myDin_data/myLa_data at this point is applied, whether from
                // a preset or from the date buttons. perioadaCustom then stops preLoadGraphic from
                // resetting it to today.
                graficIncasariRestaurant.setDataA(myDin_data);
                graficIncasariRestaurant.setDataB(myLa_data);
                perioadaCustom = true;
                updateGraphic();
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create(); //create AlertDialog by calling create() method

        dialog.show();
    }
    @Override
    protected void preLoadGraphic() {
        // Without a custom period, both ends become the same current Date object, so the query
        // covers only today.
        Date dataA = graficIncasariRestaurant.getDataA();
        Date dataB = graficIncasariRestaurant.getDataB();
        if (!perioadaCustom) {
            dataA = new Date();
            dataB = dataA;
        }

        graficIncasariRestaurant.setDataA(dataA);
        graficIncasariRestaurant.setDataB(dataB);
    }

    @Override
    protected void loadGraphicData() {
        // Replaces the whole map each time, so bars from the previous range never remain.
        dateIncasariRestaurant  = getDateIncasariRestaurant(graficIncasariRestaurant.getDataA(), graficIncasariRestaurant.getDataB());
    }

    @Override
    protected void afterGraphicLoaded() {
        updateGraficIncasariRestaurant();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        // pb is assigned in getGraphic.
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
        pb.setVisibility(View.GONE);
    }
}
