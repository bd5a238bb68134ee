/*
 * Builds a dashboard line-chart card that compares the running total of one month's daily sales
 * with a flat expense line, so the day where the sales line crosses the expense line is the
 * break-even point. getGraphic inflates the card and wires its refresh, period and type buttons.
 * preLoadGraphic snaps the dates to a whole month, loadGraphicData fills dateVanzari_zile and
 * valTarget from the database, and afterGraphicLoaded turns them into the two data sets. The
 * fields tipBep, valTarget, dayLimit, graficBEP and pb are shared between the dialogs, the loading
 * hooks and the chart formatters.
 */
package com.welsabex.gestselmobile.GraficeDashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.NumberPicker;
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
import com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.CustomMarkerView;
import com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.DashboardBiblio;
import com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.GraphicWrapper;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class INBEP extends ParentGraphic {

    /**
     * Two parallel lists under the keys "vanzari" (amount) and "zi" (0-based day index); position
     * k in both lists describes the same database row.
     */
    private Map<String, ArrayList<String>> dateVanzari_zile;
    private GraphicWrapper graficBEP;
    /**
     * Number of x points on the chart, taken from the day of month of myDateB; the x-axis
     * formatter also reads it to blank labels past the last day.
     */
    private int dayLimit = 0;
    /**
     * 1 draws the expense line from the preset target given by DashboardBiblio.getTargetGrafic;
     * any other value draws it from the expenses queried for the period.
     */
    private int tipBep=1;
    /**
     * Height of the flat expense line, truncated to a whole number when it is loaded.
     */
    int valTarget=0;



    private String id_organiz;

    private  boolean cuTVA;
    /**
     * Set in getGraphic, so getGraphic must run before either loading-animation hook is called.
     */
    ProgressBar pb;


    public INBEP(Activity ctx, boolean cuTVA, Date myDateA, Date myDateB, String id_organiz, Fragment parent, Map<String, ArrayList<String>> obsDashBoardDB) {
        this.ctx = ctx;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;
        fragment = parent;
        context = parent.getContext();
        this.obsDashboardDB = obsDashBoardDB;
        myDin_data = new Date();
        myLa_data = new Date();
        this.cuTVA = cuTVA;
    }

    @Override
    public View getGraphic() {
        LayoutInflater inflater = ctx.getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dashboard_row_linechart, null);
        // graficBEP keeps the inflated card; updateGraficBEP looks up its chart and labels through
        // it, so getGraphic must run before afterGraphicLoaded.
        graficBEP = new GraphicWrapper(convertView, myDateA, myDateB);

        TextView title = convertView.findViewById(R.id.graphTitle);
        title.setText("BEP - punctul 0");

        //elemente
        ImageButton cmdRefresh = convertView.findViewById(R.id.cmdRefresh);
        pb = convertView.findViewById(R.id.progress_circular);
        LineChart lineChart = convertView.findViewById(R.id.linechart);
        ImageButton cmdSetari = convertView.findViewById(R.id.cmdSetari);
        ImageButton cmdTip = convertView.findViewById(R.id.cmdTip);
        cmdTip.setVisibility(View.VISIBLE);

        //listeners
        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                updateGraphic();
            }
        });

        cmdSetari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aplicaFiltre();
            }
        });

        cmdTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectieTip();
            }
        });

        // Labels only whole x values below dayLimit, shifted by one to show 1-based days; with
        // dayLimit 30, x 0 shows "1", x 29 shows "30", and 2.5 or 30 show nothing.
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int integer = (int) value;
                if (integer == value && integer < dayLimit)
                    return (integer + 1) + "";
                return "";
            }
        });
        // The chart's own empty text is blanked because the separate noDataMSG view is shown
        // instead.
        lineChart.setNoDataText("");
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.setTouchEnabled(true);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getAxisLeft().setTextSize(7);
        lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return DashboardBiblio.getFloatFormatedValue(value,false);
            }
        });

        lineChart.invalidate();

        graficBEP.setGraphic(convertView);

        return convertView;
    }

    private void updateGraficBEP() {
        LineChart chart = graficBEP.getGraphic().findViewById(R.id.linechart);
        TextView lblIntervalDate = graficBEP.getGraphic().findViewById(R.id.lblIntervalDate);
        TextView msgNoData = graficBEP.getGraphic().findViewById(R.id.noDataMSG);


        // With no sales rows the message is shown and touch is turned off, but the chart is still
        // drawn below with a sales line flat at zero.
        if (dateVanzari_zile.get("vanzari").size() == 0) {
            msgNoData.setVisibility(View.VISIBLE);
            chart.setTouchEnabled(false);
        } else {
            msgNoData.setVisibility(View.GONE);
            chart.setTouchEnabled(true);
        }

        lblIntervalDate.setText(formatAfisare.format(myDateA) + " - " + formatAfisare.format(myDateB));

        ArrayList<Entry> dataVals = new ArrayList<>();
        ArrayList<Entry> dataVals_target = new ArrayList<>();
        int count = 0;
        float sumaVanzari = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTime(myDateB);
        // After preLoadGraphic or aplicaFiltre, myDateB is the last day of its month, so for
        // January dayLimit is 31 and the points run from x 0 to 30.
        dayLimit = cal.get(Calendar.DAY_OF_MONTH);

        // A cursor walks the rows while i walks the days; a row is added only when its "zi" equals
        // the current i, so rows must come sorted ascending with at most one per day. A day
        // without a row repeats the previous total: rows (zi 0, 100) and (zi 2, 50) with dayLimit
        // 4 give 100, 100, 150, 150.
        for (int i = 0; i < dayLimit; i++) {
            if (count < dateVanzari_zile.get("zi").size()&& Integer.parseInt(dateVanzari_zile.get("zi").get(count)) == i) {
                sumaVanzari += Float.parseFloat(dateVanzari_zile.get("vanzari").get(count));
                count++;
            }

            dataVals.add(new Entry(i, sumaVanzari));
        }

        // One point per day at the same height, so the expense line spans exactly the same x range
        // as the sales line.
        for (int i = 0; i < dayLimit; i++) {
            dataVals_target.add(new Entry(i, valTarget));
        }


        // The sales line is red, with point values and circles switched off.
        LineDataSet lineDataSet = new LineDataSet(dataVals, "Vanzari");
        lineDataSet.setLineWidth(3f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(Color.rgb(201, 63, 60));
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";

            }
        });

        // The expense line is blue and uses the same settings as the sales line.
        LineDataSet lineDataSetTarget = new LineDataSet(dataVals_target, "Cheltuieli");
        lineDataSetTarget.setLineWidth(3f);
        lineDataSetTarget.setDrawValues(false);
        lineDataSetTarget.setDrawCircles(false);
        lineDataSetTarget.setColors(new int[]{Color.rgb(60, 186, 221)});

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        dataSets.add(lineDataSetTarget);


        LineData data = new LineData(dataSets);

        // Clearing first discards the previous month's data before the new set is attached.
        chart.clear();
        chart.setData(data);
        // Shows a marker with the touched point's value when the chart is tapped.
        CustomMarkerView mv = new CustomMarkerView(ctx, R.layout.custom_marker);
        chart.setMarkerView(mv);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * Runs the daily-sales stored procedure for the two dates, formatted with formatDB and quoted
     * by Biblio.sqlval. It reads the with-VAT or without-VAT column according to cuTVA. Both keys
     * are always present in the result, and both lists are empty when no rows come back.
     */
    private Map<String, ArrayList<String>> getDateVanzari_zile(Date dataA, Date dataB) {

        Map<String, ArrayList<String>> result = new HashMap<>();
        result.put("vanzari", new ArrayList<String>());
        result.put("zi", new ArrayList<String>());


        String query = " EXEC " + "GetVanzariDashboard" + "_" + "zile " + " "
                + Biblio.sqlval(formatDB.format(dataA)) + " , "
                + Biblio.sqlval(formatDB.format(dataB));

        // An empty id_organiz sends SQL null as the last argument; isEmpty is called on it
        // directly, so the field must not be null.
        if (!id_organiz.isEmpty()) {
            query += " , " + Biblio.sqlval(id_organiz);
        } else {
            query += " , " + "null";
        }


        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        while (results.next()) {

            if (cuTVA) {
                result.get("vanzari").add(results.getString("vanzari"));
            } else {
                result.get("vanzari").add(results.getString("vanz_ftva"));
            }

            result.get("zi").add(results.getString("zi"));
        }
        results.close();

        return result;
    }

    /**
     * The expense procedure takes as its first argument the first element of the "INBEP" entry in
     * obsDashboardDB, then the two dates and the organisation. It adds up every returned row's
     * with-VAT or without-VAT column according to cuTVA, and returns 0 when there are no rows.
     */
    private double getValoareCheltuieli(Date dataA,Date dataB) {

        double cheltuieli = 0;

        String query = " EXEC " + "GetCheltuieliDashboard" + "_" + "luni " + " "
                + Biblio.sqlval(obsDashboardDB.get("INBEP").get(0)) + " , "
                + Biblio.sqlval(formatDB.format(dataA)) + " , "
                + Biblio.sqlval(formatDB.format(dataB));

        if (!id_organiz.isEmpty()) {
            query += " , " + Biblio.sqlval(id_organiz);
        } else {
            query += " , " + "null";
        }


        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        while (results.next()) {
            if (cuTVA) {
                cheltuieli += results.getDouble("cheltuieli");
            } else {
                cheltuieli += results.getDouble("chelt_ftva");
            }
        }
        results.close();

        return cheltuieli;
    }

    /**
     * The dialog preselects the radio button that matches tipBep. tipBep changes as soon as
     * another button is checked; Accept then reloads the chart, while Renunt only closes the
     * dialog.
     */
    public void selectieTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ctx.getLayoutInflater();


        builder.setTitle("Selectie tip cheltuieli BEP");
        final View v = inflater.inflate(R.layout.popup_selectie_tip_bep, null);
        builder.setView(v);


        RadioGroup radioGroupPopup = v.findViewById(R.id.radioGroup);
        RadioButton checkTarget = v.findViewById(R.id.radio_target);
        RadioButton checkReal = v.findViewById(R.id.radio_real);

        if(tipBep==1)
            checkTarget.setChecked(true);
        else
            checkReal.setChecked(true);
        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                if (rb != null && checkedId > -1) {
                    // The choice is made by comparing the button's label text: only the exact
                    // label "Valoare prestabilita cheltuieli" gives 1, and any other label gives
                    // 2.
                    if (rb.getText().toString().equals("Valoare prestabilita cheltuieli")) {
                        tipBep = 1;
                    } else {
                        tipBep = 2;
                    }

                }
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
                updateGraphic();
                dialog.cancel();
            }
        });


        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Lets the user pick a year from 2000 to 2099, starting at the current year, and a month radio
     * button. The month comes from DashboardBiblio.getLunaNumar and is kept in a one-element array
     * so the anonymous listener can write it.
     */
    public void aplicaFiltre(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ctx.getLayoutInflater();


        builder.setTitle("Selectie perioada grafic");
        final View v = inflater.inflate(R.layout.popup_selectie_luna_an, null);
        builder.setView(v);


        final int[] luna = new int[1];

        NumberPicker yearPicker = v.findViewById(R.id.yearPicker);
        RadioGroup radioGroupPopup = v.findViewById(R.id.radioGroup);

        yearPicker.setMaxValue(2099);
        yearPicker.setMinValue(2000);
        yearPicker.setWrapSelectorWheel(true);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        yearPicker.setValue(year);

        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                if (rb != null && checkedId > -1) {
                    luna[0] = DashboardBiblio.getLunaNumar(rb.getText().toString());
                }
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

                //period
                Calendar cal = Calendar.getInstance();
                // Moving to day 1 first makes getActualMaximum measure the chosen month rather
                // than a day left over from today. For example, year 2024 and month 2 give myDateB
                // as 29 February and myDateA as 1 February.
                cal.set(yearPicker.getValue(), luna[0] - 1, 1);
                cal.set(yearPicker.getValue(), luna[0] - 1, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                myDateB = cal.getTime();
                cal.set(yearPicker.getValue(), luna[0] - 1, 1);
                myDateA = cal.getTime();
                updateGraphic();
                dialog.cancel();
            }
        });


        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    protected void preLoadGraphic() {
        // Widens the period to the whole month that contains myDateB; for example, 15 March
        // becomes 1 March to 31 March.
        Calendar cal = Calendar.getInstance();
        cal.setTime(myDateB);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
        myDateA = cal.getTime();
        // The calendar is already on day 1 of the target month, so getActualMaximum returns that
        // month's length.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        myDateB = cal.getTime();
    }

    @Override
    protected void loadGraphicData() {
        // The sales rows are always loaded, and tipBep then selects the source of the expense
        // line; the int cast drops fractions, so 1234.9 becomes 1234.
        dateVanzari_zile = getDateVanzari_zile(myDateA, myDateB);

        if (tipBep==1)
            valTarget=(int) DashboardBiblio.getTargetGrafic("INBEP",ctx);
        else
            valTarget =(int) getValoareCheltuieli(myDateA, myDateB);

    }

    @Override
    protected void afterGraphicLoaded() {
        // Runs only after loadGraphicData has filled dateVanzari_zile, because updateGraficBEP
        // calls get("vanzari") on it directly.
        updateGraficBEP();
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
