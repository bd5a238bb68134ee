/*
 * Shows a year's expenses against a yearly target as a progress bar with a percentage, an amount
 * and a target value. getGraphic inflates the card and wires its refresh and year buttons.
 * preLoadGraphic fixes the year's 1 January to 31 December range. loadGraphicData reads the target
 * and runs the expense procedure for that range, and afterGraphicLoaded writes the numbers into
 * the card. Choosing a year in the dialog sets perioadaCustom, so later refreshes keep that year
 * instead of recomputing it.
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

public class OBACH extends ParentGraphic {

    /**
     * Set in getGraphic, so getGraphic must run before updateGraficCheltuieliPeObiectivAnual.
     */
    private View graficCheltuieliObiectivAnual;

    private Boolean perioadaCustom = false;
    private Boolean cuTVA = false;
    ProgressBar pb;
    /**
     * Date format for the procedure's parameters.
     */
    private SimpleDateFormat formatDB = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * valTarget, valCheltuieli and an are written by the load hooks and only read when drawing.
     */
    int valTarget = 0;
    double valCheltuieli = 0;
    int an = 1900;
    private Activity ctx;
    private Date myDateA;
    private Date myDateB;
    private String id_organiz;

    /**
     * myDin_data and myLa_data start at the current moment.
     */
    public OBACH(Activity ctx, boolean cuTVA, Date myDateA, Date myDateB, String id_organiz, Fragment fragment, Map<String, ArrayList<String>> obsDashboardDB) {
        this.ctx = ctx;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;
        this.fragment = fragment;
        context = fragment.getContext();
        this.cuTVA = cuTVA;
        this.obsDashboardDB = obsDashboardDB;

        myDin_data = new Date();
        myLa_data = new Date();
    }

    @Override
    public View getGraphic() {
        final View convertView = ctx.getLayoutInflater().inflate(R.layout.dashboard_row_progressbar, null);

        TextView titluGrafic = convertView.findViewById(R.id.graphTitle);
        titluGrafic.setText("Cheltuieli - obiectiv anual");
        ImageButton cmdRefresh = convertView.findViewById(R.id.cmdRefresh);
        ImageButton cmdSetari = convertView.findViewById(R.id.cmdSetari);

        ProgressBar progresObiectiv = convertView.findViewById(R.id.progresObiectiv);
        pb = convertView.findViewById(R.id.progress_circular);

        // SRC_IN tints the progress drawable with the given RGB colour.
        progresObiectiv.getProgressDrawable().setColorFilter(DashboardBiblio.getIntFromColor(60, 119, 190), PorterDuff.Mode.SRC_IN);

        TextView text1_1 = convertView.findViewById(R.id.text1_1);
        TextView text1_2 = convertView.findViewById(R.id.text1_2);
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

        graficCheltuieliObiectivAnual = convertView;
        return convertView;
    }

    private void updateGraficCheltuieliPeObiectivAnual() {
        TextView text1_1 = graficCheltuieliObiectivAnual.findViewById(R.id.text1_1);
        TextView text1_2 = graficCheltuieliObiectivAnual.findViewById(R.id.text1_2);
        ProgressBar progresObiectiv = graficCheltuieliObiectivAnual.findViewById(R.id.progresObiectiv);
        TextView progresObiectiv_procent = graficCheltuieliObiectivAnual.findViewById(R.id.progresObiectiv_procent);
        TextView intervalDate = graficCheltuieliObiectivAnual.findViewById(R.id.lblIntervalDate);



        String target =  "" + valTarget;
        intervalDate.setText("" + an);

        String cheltuieliAnulCurent = "" + (int) valCheltuieli;

        // A zero target leaves the progress at 0 and avoids dividing by zero. For example, 7500
        // spent against a 10000 target gives 75. 12500 spent against 10000 gives 125, which is
        // shown as "125%" even though ProgressBar clamps the bar to its max.
        double progres = 0;
        if (valTarget != 0)
            progres = (valCheltuieli / (double) valTarget) * 100;

        progresObiectiv_procent.setText((int) progres + "%");
        progresObiectiv.setProgress((int) progres);
        text1_2.setText(target);
        text1_1.setText(cheltuieliAnulCurent);
    }



    /**
     * Returns the expense total for the range as a string. With TVA it reads "cheltuieli", without
     * it "chelt_ftva", and a null value becomes 0. If there are several rows the last one wins,
     * and no rows gives "".
     */
    private String getCheltuieliPerioada(Date dataA, Date dataB) {

        String result = "";

        // The first argument is the second entry of the "OBACH" list in obsDashboardDB, so that
        // key must hold at least two entries.
        String query = " EXEC GetCheltuieliDashboard_perioada  " +
                Biblio.sqlval(obsDashboardDB.get("OBACH").get(1)) + " , " +
                Biblio.sqlval(formatDB.format(dataA)) + " , " +
                Biblio.sqlval(formatDB.format(dataB));
        // An empty organisation id is sent as SQL null.
        if (!id_organiz.isEmpty())
            query += " , " + Biblio.sqlval(id_organiz);
        else
            query += " , null";


        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet cDS =  dataAccess.executeQuery(query);

        while (cDS.next()) {
            if (cuTVA)
                result = Biblio.tryCastString(Biblio.nvl(cDS.getString("cheltuieli"), 0));
            else
                result = Biblio.tryCastString(Biblio.nvl(cDS.getString("chelt_ftva"), 0));
        }

        cDS.close();
        return result;

    }

    public void aplicaFiltre() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ctx.getLayoutInflater();
        builder.setTitle("Selectie an grafic");
        final View v = inflater.inflate(R.layout.popup_selectie_an, null);
        builder.setView(v);
        NumberPicker yearPicker = v.findViewById(R.id.yearPicker);

        // The picker covers 2000 to 2099, wraps around, and always opens at the current year,
        // whatever year was picked before.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        yearPicker.setMaxValue(2099);
        yearPicker.setMinValue(2000);
        yearPicker.setWrapSelectorWheel(true);
        yearPicker.setValue(year);

        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This gives January 1 and December 31 of the picked year. The time of day stays the
                // current time.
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

        AlertDialog dialog = builder.create(); //create AlertDialog by calling create() method

        dialog.show();
    }

    @Override
    protected void preLoadGraphic() {
        // Without a custom year, the range becomes 1 January to 31 December of myDateB's year,
        // keeping the time of day. Because myDateB is then 31 December of that year, later
        // refreshes stay on the same year.
        Date dataA = null;
        Date dataB = null;
        Calendar cal = Calendar.getInstance();
        if (!perioadaCustom) {
            cal.setTime(myDateB);
            cal.set(cal.get(Calendar.YEAR), Calendar.JANUARY, 1);
            dataA = cal.getTime();
            cal.set(cal.get(Calendar.YEAR), Calendar.DECEMBER, 31);
            dataB = cal.getTime();
            myDateA = dataA;
            myDateB = dataB;
        }
        else
            cal.setTime(myDateB);

        // The year for the label comes from myDateB in both branches.
        an = cal.get(Calendar.YEAR);
    }

    @Override
    protected void loadGraphicData() {
        // The target is cast to int, so any fraction is dropped.
        valTarget = (int) DashboardBiblio.getTargetGrafic("OBACH", ctx);
        String cheltuieli = getCheltuieliPerioada(myDateA, myDateB);
        // An empty result, meaning no rows, counts as 0. The total is rounded to whole units, for
        // example 1234.6 becomes 1235.
        valCheltuieli = cheltuieli.isEmpty() ? 0 : Math.round(Double.parseDouble(cheltuieli));
    }

    @Override
    protected void afterGraphicLoaded() {
        updateGraficCheltuieliPeObiectivAnual();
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
