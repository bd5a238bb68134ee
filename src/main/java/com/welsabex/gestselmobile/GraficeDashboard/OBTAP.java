/*
 * Builds one dashboard card that compares a year's profit with a yearly target, using the same
 * progress-bar layout as the monthly expense card. getGraphic inflates the card and stores its
 * root and spinner, which the later hooks depend on. preLoadGraphic fixes the range and the
 * displayed year. By default it widens the range to the whole year of myDateB, but once the year
 * dialog has been accepted, perioadaCustom keeps the dialog's range instead. loadGraphicData then
 * fetches the target and the profit for myDateA to myDateB, and afterGraphicLoaded renders them.
 */
package com.welsabex.gestselmobile.GraficeDashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.DashboardBiblio;
import com.welsabex.gestselmobile.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class OBTAP extends ParentGraphic{
    private Boolean cuTVA=false;

    /**
     * Turned on only by accepting the year dialog, and nothing here sets it back to false, so
     * later loads keep using the dialog's range.
     */
    private Boolean perioadaCustom = false;
    /**
     * Only year, month and day reach the query, so the time kept by the Calendar calls is dropped.
     */
    private SimpleDateFormat formatDB = new SimpleDateFormat("yyyy/MM/dd");
    private Activity ctx;
    int valTarget=0;
    private String id_organiz;
    private View graficProfitObiectivAnual;
    private java.util.Date myDateA;
    ProgressBar progressBar;
    /**
     * Rounded profit for the range, set by loadGraphicData and read by the render step.
     */
    double valProfit=0;
    /**
     * Year shown on the card, taken from myDateB in every preLoadGraphic run.
     */
    int an = 1900;
    private java.util.Date myDateB;

    /**
     * The fragment's context backs the dialog, while the activity handles inflation and data
     * access.
     */
    public OBTAP(Activity c, boolean tva, java.util.Date myDateA, Date myDateB, String id_organiz, Fragment fragment, Map<String, ArrayList<String>> obsDashboardDB){
        super();

        this.ctx = c;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.cuTVA = tva;
        this.obsDashboardDB = obsDashboardDB;

        myDin_data=new java.util.Date();
        myLa_data=new java.util.Date();
    }

    @Override
    public View getGraphic()
    {

        View convertView = ctx.getLayoutInflater().inflate(R.layout.dashboard_row_progressbar, null);

        TextView graphTitle = (TextView) convertView.findViewById(R.id.graphTitle);
        graphTitle.setText("Profit - obiectiv anual");
        ImageButton cmdRefresh = (ImageButton) convertView.findViewById(R.id.cmdRefresh);
        ImageButton cmdSetari = (ImageButton) convertView.findViewById(R.id.cmdSetari);
        ProgressBar progres = (ProgressBar) convertView.findViewById(R.id.progresObiectiv);

        //PROGRESS BAR CUSTOM
        progressBar=(ProgressBar)convertView.findViewById(R.id.progress_circular);

        // Same tinting as the monthly card, with a different color built by DashboardBiblio.
        progres.getProgressDrawable().setColorFilter(DashboardBiblio.getIntFromColor(60,119,190), PorterDuff.Mode.SRC_IN);

        TextView text1_1 = (TextView) convertView.findViewById(R.id.text1_1);
        TextView text1_2 = (TextView) convertView.findViewById(R.id.text1_2);
        text1_1.setText("0");
        text1_2.setText("0");

        cmdSetari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aplicaFiltre();
            }
        });

        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateGraphic();
            }
        });

        // Kept so the render step updates this card's views.
        graficProfitObiectivAnual=convertView;

        return convertView;
    }

    private void updateGraficProfitPeObiectivAnual()
    {
        TextView text1_1 = (TextView) graficProfitObiectivAnual.findViewById(R.id.text1_1);
        TextView text1_2 = (TextView) graficProfitObiectivAnual.findViewById(R.id.text1_2);
        ProgressBar progres = (ProgressBar) graficProfitObiectivAnual.findViewById(R.id.progresObiectiv);
        TextView progresObiectiv_procent = (TextView) graficProfitObiectivAnual.findViewById(R.id.progresObiectiv_procent);

        TextView intervalDate = (TextView) graficProfitObiectivAnual.findViewById(R.id.lblIntervalDate);

        String target = "" + valTarget;

        intervalDate.setText("" + an);

        // The cast drops the ".0" from the already rounded profit.
        String profitAnulCurent = "" + (int)valProfit;
        double progres_valoare = 0;
        // A zero target yields 0%. A negative profit gives a negative ratio: -500 against 1000
        // shows "-50%", while the bar clamps to its minimum.
        if (valTarget != 0) progres_valoare = (valProfit / (double) valTarget) * 100.0;

        progresObiectiv_procent.setText(((int) progres_valoare) + "%");
        progres.setProgress((int) progres_valoare);

        text1_2.setText(target);
        text1_1.setText(profitAnulCurent);
    }

    /**
     * Runs the profit procedure and returns its profit column as text.
     */
    private String getProfitPerioada(Date dataA, Date dataB){

        String result = "0";

        // The first two entries stored under "OBTAP" are passed first, followed by the formatted
        // start and end dates.
        String query = " EXEC GetProfitDashboard_perioada  " + Biblio.sqlval( obsDashboardDB.get("OBTAP").get(0))
                + " , " + Biblio.sqlval( obsDashboardDB.get("OBTAP").get(1)) + " , "
                + Biblio.sqlval(formatDB.format(dataA)) + " , " + Biblio.sqlval(formatDB.format(dataB));

        // With no organization, SQL null keeps the argument count fixed at five.
        if(!id_organiz.isEmpty())
            query += " , " + Biblio.sqlval(id_organiz);
        else
            query += " , null";

        DataAccess dataAccess = new DataAccess(this.ctx);
        DbDataSet results = dataAccess.executeQuery(query);

        // The last row wins. No rows leaves "0".
        while (results.next())
        {
            result = Biblio.tryCastString(Biblio.nvl(results.getString("profit"), 0));
        }

        results.close();

        return result;
    }

    /**
     * Shows a year-only dialog, and on accept replaces the range with that whole year.
     */
    public void aplicaFiltre(){

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = this.ctx.getLayoutInflater();

        builder.setTitle("Selectie an grafic");
        View v =  inflater.inflate(R.layout.popup_selectie_an, null);
        builder.setView(v);

        NumberPicker yearPicker = (NumberPicker) v.findViewById(R.id.yearPicker);

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        // The picker covers 2000 to 2099, wraps around, and opens on the current year.
        yearPicker.setMaxValue(2099);
        yearPicker.setMinValue(2000);
        yearPicker.setWrapSelectorWheel(true);
        yearPicker.setValue(year);

        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // December 31 exists in every year. The current time of day is kept.
                Calendar cal = Calendar.getInstance();

                //te duc la prima zi a anului selectat
                cal.set(yearPicker.getValue(), Calendar.JANUARY, 1);
                myDateA = cal.getTime();

                //te duc la ultima zi a anului selectat
                cal.set(yearPicker.getValue(), Calendar.DECEMBER, 31);
                myDateB = cal.getTime();

                //aici updatam
                perioadaCustom = true;
                updateGraphic();
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    @Override
    protected void preLoadGraphic()
    {
        Calendar cal = Calendar.getInstance();
        // The default path expands myDateB's year to its first and last day. Because myDateB then
        // becomes the last day of that same year, repeated refreshes stay in one year.
        if(!perioadaCustom){
            cal.setTime(myDateB);
            //te duc la prima zi a anului selectat
            cal.set(cal.get(Calendar.YEAR), Calendar.JANUARY, 1);
            myDateA = cal.getTime();

            //te duc la ultima zi a anului
            cal.set(cal.get(Calendar.YEAR), Calendar.DECEMBER, 31);
            myDateB = cal.getTime();

        } else{
            // On the custom path, myDateB is only read, to get the year label.
            cal.setTime(myDateB);
        }

        an = cal.get(Calendar.YEAR);
    }

    @Override
    protected void loadGraphicData()
    {
        // The target is read under the "OBTAP" key and truncated to an int.
        valTarget = (int) DashboardBiblio.getTargetGrafic("OBTAP", ctx);
        // Needs the range set by preLoadGraphic. The returned text is parsed and rounded to a
        // whole amount.
        valProfit = Math.round(Double.parseDouble(getProfitPerioada(myDateA,myDateB)));

    }

    @Override
    protected void afterGraphicLoaded()
    {
        updateGraficProfitPeObiectivAnual();
    }

    @Override
    protected void startGraphicLoadingAnimation()
    {
        // Uses the spinner kept by getGraphic, which must have run first.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation()
    {
        progressBar.setVisibility(View.GONE);
    }

}
