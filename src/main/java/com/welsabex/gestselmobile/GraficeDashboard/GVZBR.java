/*
 * Builds a dashboard card with a line chart of restaurant/bar sales per day and reloads it on
 * demand. getGraphic inflates the card, wires its refresh and settings buttons, and configures the
 * axes; the GraphicWrapper holds the card's view and the current date interval. The protected
 * overrides of ParentGraphic supply the steps behind updateGraphic: capping the interval, fetching
 * rows, redrawing the chart and toggling the progress bar. The settings dialog lets the user pick
 * a preset or custom period; on Accept it writes that period into the wrapper and calls
 * updateGraphic again.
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

public class GVZBR extends ParentGraphic {

    /**
     * Two parallel lists filled row by row by getDateVanzari_zile: "zi" holds the day labels and
     * "vanzari" the sales amounts as strings, so index i in one matches index i in the other.
     */
    private Map<String,ArrayList<String>> dateVanzariRestaurant_zile;
    private GraphicWrapper graficVanzariRestaurantZile;
    ProgressBar pb;
    /**
     * Chooses the sales column read from each row: "vanzari" when true, "vanz_ftva" when false.
     */
    private boolean cuTVA;
    private String id_organiz;

    public GVZBR(Activity ctx, boolean cuTVA, Date myDateA, Date myDateB, String id_organiz, Fragment fragment) {
        this.ctx=ctx;
        this.cuTVA=cuTVA;
        this.myDateA=myDateA;
        this.myDateB=myDateB;
        this.id_organiz=id_organiz;
        this.fragment=fragment;
        this.context=fragment.getContext();
        // The dialog's working period starts as the current moment for both ends until a preset is
        // chosen in aplicaFiltre.
        this.myDin_data=new Date();
        this.myLa_data=new Date();
    }

    @Override
    public View getGraphic() {

        View convertView = ctx.getLayoutInflater().inflate(R.layout.dashboard_row_linechart, null);
        // The wrapper keeps the interval that later loads use, starting from the constructor's
        // myDateA and myDateB.
        graficVanzariRestaurantZile = new GraphicWrapper(convertView,myDateA,myDateB);
        ((TextView) convertView.findViewById(R.id.graphTitle)).setText("Vanzari pe zile Bar/Restaurant");
        ImageButton cmdRefresh = (ImageButton) convertView.findViewById(R.id.cmdRefresh);
        pb=(ProgressBar)convertView.findViewById(R.id.progress_circular);
        LineChart lineChart=(LineChart)convertView.findViewById(R.id.linechart);
        ImageButton cmdSetari = (ImageButton) convertView.findViewById(R.id.cmdSetari);
        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                // Refresh reloads with the interval already stored in the wrapper.
                updateGraphic();
            }
        });

        cmdSetari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The returned array hides or shows the period presets in aplicaFiltre, one entry
                // per radio button.
                int[] options = DashboardBiblio.getOptions(2);
                try {
                    aplicaFiltre(options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels appear only at whole-number x values that index an existing day, because
                // each entry's x is its row index. With five days, 2.0 shows zi[2], while 2.5 or
                // 5.0 show an empty string.
                if(Math.round(value) >=0 && Math.round(value) <= (dateVanzariRestaurant_zile.get("zi").size()-1) && value == (int)value)
                    return dateVanzariRestaurant_zile.get("zi").get(Math.round(value));
                else
                    return "";
            }
        });

        // An empty no-data text keeps the library's own message off the chart; the layout's
        // noDataMSG view reports empty results instead.
        lineChart.setNoDataText("");
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getAxisLeft().setTextSize(7);
        lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return DashboardBiblio.getFloatFormatedValue(value,false);
            }
        });

        lineChart.invalidate();
        // Stores the root view so updateGraficVanzariRestaurantZile can find the chart and labels
        // through the wrapper.
        graficVanzariRestaurantZile.setGraphic(convertView);
        return convertView;
    }

    /**
     * Runs the stored procedure for the interval and returns the two-list map described at the
     * field. When the query returns no rows, both lists come back empty rather than null.
     */
    private Map<String,ArrayList<String>> getDateVanzari_zile(Date dataA, Date dataB)
    {
        Map<String,ArrayList<String>> result = new HashMap<>();
        result.put("vanzari",new ArrayList<String>());
        result.put("zi",new ArrayList<String>());

        String query=" EXEC GetVanzariRestaurantDashboard_zile  "+ Biblio.sqlval(formatDB.format(dataA))+
                " , "+Biblio.sqlval(formatDB.format(dataB));

        // An empty organisation id passes the literal SQL null as the third argument, so the
        // procedure receives no organisation filter value.
        if(!id_organiz.isEmpty())
            query+=" , "+Biblio.sqlval(id_organiz);
        else
            query+=" , null";

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);

        while(results.next())
        {
            // Each row contributes exactly one amount and one day, which keeps the two lists the
            // same length.
            if(cuTVA)
                result.get("vanzari").add(results.getString("vanzari"));
            else
                result.get("vanzari").add(results.getString("vanz_ftva"));

            result.get("zi").add(results.getString("zi"));
        }

        // The result set is closed only after every row has been copied into the lists.
        results.close();

        return result;

    }

    private void updateGraficVanzariRestaurantZile()
    {
        LineChart chart = (LineChart) graficVanzariRestaurantZile.getGraphic().findViewById(R.id.linechart);
        TextView intervalDate = (TextView) graficVanzariRestaurantZile.getGraphic().findViewById(R.id.lblIntervalDate);
        TextView msgNoData = (TextView) graficVanzariRestaurantZile.getGraphic().findViewById(R.id.noDataMSG);

        //editare No matches Found
        if(dateVanzariRestaurant_zile.get("vanzari").size() == 0){
            msgNoData.setVisibility(View.VISIBLE);
            chart.setTouchEnabled(false);
        }
        else{
            msgNoData.setVisibility(View.GONE);
            chart.setTouchEnabled(true);
        }

        // The label shows the wrapper's interval, which preLoadGraphic may already have shortened.
        intervalDate.setText(formatAfisare.format(graficVanzariRestaurantZile.getDataA())+" - "+formatAfisare.format(graficVanzariRestaurantZile.getDataB()));

        ArrayList<Entry> dataVals = new ArrayList<Entry>();

        int size = dateVanzariRestaurant_zile.get("zi").size();
        // Each day becomes one point with x equal to its row index and y equal to the parsed
        // amount, so the x-axis formatter can map x back to the day label. For example, row 3 with
        // amount "1250.5" becomes Entry(3, 1250.5f).
        for (int i = 0; i < size ; i++) {
            dataVals.add(new Entry(i, Float.parseFloat(dateVanzariRestaurant_zile.get("vanzari").get(i))));
        }

        LineDataSet lineDataSet = new LineDataSet(dataVals,"Vanzari");
        lineDataSet.setLineWidth(3f);
        lineDataSet.setColor(Color.rgb(201, 63, 60));

        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return DashboardBiblio.getFloatFormatedValue(value,true);
            }
        });

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        dataSets.add(lineDataSet);

        LineData data = new LineData(dataSets);

        // Clearing before setData drops the previous data set, and notifyDataSetChanged plus
        // invalidate make the chart recompute and redraw with the new values.
        chart.clear();
        chart.setData(data);
        chart.notifyDataSetChanged();
        chart.invalidate();

    }

    /**
     * Shows the period dialog. options must have at least twelve entries, read in the order the
     * radio buttons are added to container; a zero entry hides that button. The chosen period is
     * kept in myDin_data and myLa_data and reaches the chart only when Accept is pressed.
     */
    public void aplicaFiltre(int[] options)
    {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ctx.getLayoutInflater();

        builder.setTitle("Selectie perioada grafic");
        View v = inflater.inflate(R.layout.popup_selectie_perioada_grafic, null);
        builder.setView(v);

        final ArrayList<RadioButton> container = new ArrayList<>();

        RadioGroup radioGroupPopup = (RadioGroup)v.findViewById(R.id.radioGroup);
        RadioButton lunaCurentaPopup = (RadioButton)v.findViewById(R.id.radio_lc);
        RadioButton lunaTrecutaPopup = (RadioButton)v.findViewById(R.id.radio_lt);
        RadioButton anulCurentPopup = (RadioButton)v.findViewById(R.id.radio_ac);
        RadioButton anulTrecutPopup = (RadioButton)v.findViewById(R.id.radio_at);
        RadioButton ultimele30zilePopup = (RadioButton)v.findViewById(R.id.radio_u30z);
        RadioButton ultimele12luniPopup = (RadioButton)v.findViewById(R.id.radio_u12l);
        RadioButton altaPerioadaPopup = (RadioButton)v.findViewById(R.id.radio_ap);
        RadioButton aziPopup = (RadioButton)v.findViewById(R.id.radio_a);
        RadioButton ieriPopup = (RadioButton)v.findViewById(R.id.radio_i);
        RadioButton saptamanaCurentaPopup = (RadioButton)v.findViewById(R.id.radio_sc);
        RadioButton saptamanaTrecutaPopup = (RadioButton)v.findViewById(R.id.radio_st);
        RadioButton ultimele7zilePopup = (RadioButton)v.findViewById(R.id.radio_u7z);

        // The trailing numbers are the option indexes that these buttons match in the options
        // array.
        container.add(lunaCurentaPopup);//0
        container.add(lunaTrecutaPopup);//1
        container.add(anulCurentPopup);//2
        container.add(anulTrecutPopup);//3
        container.add(ultimele30zilePopup);//4
        container.add(ultimele12luniPopup);//5
        container.add(altaPerioadaPopup);//6
        container.add(aziPopup);//7
        container.add(ieriPopup);//8
        container.add(saptamanaCurentaPopup);//9
        container.add(saptamanaTrecutaPopup);//10
        container.add(ultimele7zilePopup);//11

        cmdDin_data = (Button) v.findViewById(R.id.cmdDin_data);
        cmdLa_data = (Button) v.findViewById(R.id.cmdLa_data);

        for(int i=0;i<container.size();i++)
        {
            if(options[i]==0)
            {
                // The button gets a one-pixel height as well as GONE, so a hidden preset takes up
                // no space in the group.
                container.get(i).setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
                container.get(i).setVisibility(View.GONE);
            }
        }

        DashboardBiblio.afis_data(cmdDin_data,cmdLa_data,myDin_data,myLa_data);

        // The date buttons start disabled because they may only be edited when the custom period
        // is selected.
        cmdLa_data.setEnabled(false);
        cmdDin_data.setEnabled(false);

        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton rb=(RadioButton)group.findViewById(checkedId);
                if(rb!=null && checkedId>-1)
                {

                    // The custom choice is matched by its visible text "Alta perioada". Selecting
                    // it enables the date buttons and leaves the current dates unchanged.
                    if(rb.getText().toString().contentEquals("Alta perioada"))
                    {
                        cmdDin_data.setEnabled(true);
                        cmdLa_data.setEnabled(true);
                    }
                    else
                    {
                        cmdLa_data.setEnabled(false);
                        cmdDin_data.setEnabled(false);
                        // Any other preset is turned into a concrete interval from its label text.
                        // That interval is shown on the buttons and saved at once into myDin_data
                        // and myLa_data.
                        IntervalDate iDate = DashboardBiblio.getIntervalDateByOption(rb.getText().toString());
                        DashboardBiblio.afis_data(cmdDin_data,cmdLa_data,iDate.getMyDin_data(),iDate.getMyLa_data());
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
                // Cancelling leaves the wrapper's interval unchanged, although myDin_data and
                // myLa_data keep any preset picked before cancelling.
                dialog.cancel();
            }
        });
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen period is copied into the wrapper before updateGraphic runs, so the
                // reload uses it.
                graficVanzariRestaurantZile.setDataA(myDin_data);
                graficVanzariRestaurantZile.setDataB(myLa_data);
                updateGraphic();
                dialog.cancel();

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void preLoadGraphic() {

        Date dataA = graficVanzariRestaurantZile.getDataA();
        Date dataB = graficVanzariRestaurantZile.getDataB();

        // Intervals longer than two months are shortened by moving the start to two months before
        // the end date. For example, 1 Jan to 15 Jun becomes 15 Apr to 15 Jun; the end date is
        // never changed.
        if (DashboardBiblio.differenceInMonths(dataA,dataB) > 2)
        {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dataB);
            cal.add(Calendar.MONTH, -2);
            graficVanzariRestaurantZile.setDataA(cal.getTime());
        }
    }

    @Override
    protected void loadGraphicData() {
        // Replaces the whole map that both the chart entries and the x-axis labels read from.
        dateVanzariRestaurant_zile=getDateVanzari_zile(graficVanzariRestaurantZile.getDataA(),graficVanzariRestaurantZile.getDataB());
    }

    @Override
    protected void afterGraphicLoaded() {
        // Redraws the chart from the map that loadGraphicData just replaced.
        updateGraficVanzariRestaurantZile();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        // pb is only set in getGraphic, so the card must be built before a load starts.
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
        pb.setVisibility(View.GONE);
    }
}
