/*
 * Shows a dashboard card comparing one calendar year's sales with a yearly target, as a pair of
 * numbers, a percentage and a progress bar. getGraphic inflates the card and wires two buttons:
 * refresh calls the inherited updateGraphic, and settings opens a year picker whose Accept sets
 * the range to that whole year and refreshes. preLoadGraphic stretches the current range to a full
 * year and records the year label. loadGraphicData reads the target and the year's sales, and
 * afterGraphicLoaded writes them into the card. The card view, dates and figures are fields shared
 * by these steps.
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
import java.util.Calendar;
import java.util.Date;

public class VATRA extends ParentGraphic {

    private Activity ctx;
    private Boolean cuTVA =false;

    private View graficVanzariPeObiectivAnual;
    private Date myDateA;
    private Date myDateB;
    private String id_organiz;

    private SimpleDateFormat formatDB = new SimpleDateFormat ("yyyy/MM/dd");
    /**
     * Target from DashboardBiblio.getTargetGrafic, truncated to int; a zero target makes the
     * progress show 0%.
     */
    int valTarget = 0;
    /**
     * Sales sum, already rounded to a whole number in loadGraphicData.
     */
    double valVanzari = 0;
    /**
     * Year shown as the card's period label, set by preLoadGraphic before each load.
     */
    int anGrafic = 1900;

    private Boolean perioadaCustom = false;

    ProgressBar pb;

    public VATRA(Activity ctx, boolean cuTVA, Date myDateA, Date myDateB , String id_organiz,Fragment fragment) {
        this.ctx = ctx;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.cuTVA = cuTVA;
        myDin_data = new Date();
        myLa_data = new Date();
    }

    @Override
    public View getGraphic() {

        View convertView =  ctx.getLayoutInflater().inflate(R.layout.dashboard_row_progressbar, null);

        TextView title = (TextView) convertView.findViewById(R.id.graphTitle);
        title.setText("Vanzari - obiectiv anual");
        final ImageButton cmdRefresh = (ImageButton) convertView.findViewById(R.id.cmdRefresh);
        final ImageButton cmdSetari = (ImageButton) convertView.findViewById(R.id.cmdSetari);
        ProgressBar progresObiectiv = (ProgressBar) convertView.findViewById(R.id.progresObiectiv);
        pb = (ProgressBar)convertView.findViewById(R.id.progress_circular);

        // Tints the objective progress drawable with the colour built by
        // DashboardBiblio.getIntFromColor.
        progresObiectiv.getProgressDrawable().setColorFilter(DashboardBiblio.getIntFromColor(60, 119, 190), PorterDuff.Mode.SRC_IN);

        TextView text1_1 = (TextView) convertView.findViewById(R.id.text1_1);
        TextView text1_2 = (TextView) convertView.findViewById(R.id.text1_2);

        text1_1.setText("0");
        text1_2.setText("0");

        cmdSetari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aplicaFiltre();
            }
        });

        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                updateGraphic();
            }
        });

        graficVanzariPeObiectivAnual = convertView;

        return convertView;
    }

    private void updateGraficVanzariPeObiectivAnual(){

        TextView text1_1 = (TextView) graficVanzariPeObiectivAnual.findViewById(R.id.text1_1);
        TextView text1_2 = (TextView) graficVanzariPeObiectivAnual.findViewById(R.id.text1_2);
        ProgressBar progresObiectiv =  (ProgressBar) graficVanzariPeObiectivAnual.findViewById(R.id.progresObiectiv);
        TextView progresObiectiv_procent = (TextView) graficVanzariPeObiectivAnual.findViewById(R.id.progresObiectiv_procent);

        TextView intervalDate =  (TextView) graficVanzariPeObiectivAnual.findViewById(R.id.lblIntervalDate);
        String target = "" + valTarget;
        intervalDate.setText(""+anGrafic);
        String vanzariAnulCurent = ""+ (int)valVanzari;

        double progres = 0;

        // Percent of target reached, e.g. 75000 sales against a 100000 target gives 75 and the
        // label "75%". The value is truncated to int and can exceed 100 once sales pass the
        // target.
        if(valTarget != 0)
            progres = (valVanzari/(double)valTarget)*100;

        progresObiectiv_procent.setText((int)progres +  "%");
        progresObiectiv.setProgress((int)progres);

        text1_1.setText(vanzariAnulCurent);
        text1_2.setText(target);

    }
    private String getVanzariPerioada(Date dataA , Date dataB){

        String query = "";
        String result = "";

        // Dates are formatted yyyy/MM/dd; the third argument is an empty string literal, not a
        // value read from a map.
        query = " EXEC GetSumaVanzariDashboard_perioada  " + Biblio.sqlval(formatDB.format(dataA))+" , "+ Biblio.sqlval(formatDB.format(dataB))+" , '' ";

        // id_organiz must be non-null; an empty value sends SQL null for the organization
        // argument.
        if(!id_organiz.isEmpty())
            query = query + " , "+Biblio.sqlval(id_organiz);
        else
            query = query + " , null";

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);

        // If several rows come back, the last one wins. No rows or a null sum returns "0".
        while (results.next()) {
            if(cuTVA)
                result = results.getString("vanzari");
            else
                result = results.getString("vanz_ftva");
        }
        results.close();

        if(result == null || result.isEmpty())
            result = "0";
        return result;
    }
    public void aplicaFiltre() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = ctx.getLayoutInflater();

        builder.setTitle("Selectie an grafic");
        View v = inflater.inflate(R.layout.popup_selectie_an , null);


        builder.setView(v);
        final NumberPicker yearPicker = (NumberPicker)v.findViewById(R.id.yearPicker);

        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);

        // Years 2000 to 2099 can be picked, wrapping around at both ends, and the picker starts at
        // the current year.
        yearPicker.setMaxValue(2099);
        yearPicker.setMinValue(2000);
        yearPicker.setWrapSelectorWheel(true);
        yearPicker.setValue(year);

        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A fresh Calendar keeps the current time of day, but only the date part reaches
                // the query through formatDB.
                Calendar cal = Calendar.getInstance();
                cal.set(yearPicker.getValue(), Calendar.JANUARY, 1);
                myDateA = cal.getTime();
                cal.set(yearPicker.getValue(), Calendar.DECEMBER, 31);
                myDateB = cal.getTime();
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
        Calendar cal = Calendar.getInstance();

        // Without a custom choice, the range becomes January 1 to December 31 of myDateB's year.
        // Because myDateB is then December 31 of that same year, later refreshes keep the same
        // year.
        if(!perioadaCustom){
            cal.setTime(myDateB);
            cal.set(cal.get(Calendar.YEAR), Calendar.JANUARY, 1);
            myDateA = cal.getTime();
            cal.set(cal.get(Calendar.YEAR), Calendar.DECEMBER, 31);
            myDateB = cal.getTime();
        }
        else
            cal.setTime(myDateB);
        // In both branches cal ends in the range's year, so a year chosen in the picker becomes
        // anGrafic.
        anGrafic = cal.get(Calendar.YEAR);
    }

    @Override
    protected void loadGraphicData() {
        valTarget =(int) DashboardBiblio.getTargetGrafic("VATRA",ctx);
        // An absent or empty sum arrives as "0", so parseDouble always gets text; Math.round drops
        // the fraction before the value is stored.
        valVanzari = Math.round(Double.parseDouble(getVanzariPerioada(myDateA,myDateB)));
    }

    @Override
    protected void afterGraphicLoaded() {
        updateGraficVanzariPeObiectivAnual();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        // pb comes from getGraphic, which must run before either animation hook.
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
        pb.setVisibility(View.GONE);
    }
}
