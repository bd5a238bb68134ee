/*
 * Shows a dashboard card that compares a period's profit with a quarterly target, as a progress
 * bar and a percentage. getGraphic inflates the card and wires its refresh and settings buttons.
 * The settings dialog lets the user pick a quarter and a year, which replaces the date range and
 * marks it as custom. On refresh, preLoadGraphic works out the quarter and its bounds,
 * loadGraphicData fetches the target and the profit, and afterGraphicLoaded writes both into the
 * card. Those values are shared through valTarget and profitString, so loading must run before the
 * card is updated.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.DashboardBiblio;
import com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils.IntervalDate;
import com.welsabex.gestselmobile.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class OBTTP extends ParentGraphic {

    private Date myDateA;
    private Date myDateB;
    private String id_organiz;
    private View graficProfitPeObiectivTrimestrial;
    /**
     * Set once the user accepts a quarter in the filter dialog; it stops preLoadGraphic from
     * widening the dates to the quarter that contains myDateB.
     */
    private Boolean perioadaCustom = false;
    private Boolean cuTVA = false;
    private Activity ctx;
    private SimpleDateFormat formatDB = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Quarter number shown in the card label; preLoadGraphic recomputes it from the month of
     * myDateB on every load.
     */
    int trimestru = 1;
    int valTarget = 0;
    ProgressBar progressBar;
    /**
     * Raw profit text from the last query; null or an empty string is shown as 0.
     */
    String profitString = null;

    public OBTTP(Activity ctx, boolean cuTVA, Date dateA, Date dateB, String id_organiz, Map<String, ArrayList<String>> obsDashboardDB, Fragment fragment) {

        this.ctx = ctx;
        this.myDateA = dateA;
        this.myDateB = dateB;
        this.id_organiz = id_organiz;
        this.fragment = fragment;
        this.cuTVA = cuTVA;
        context = fragment.getContext();

        this.obsDashboardDB = obsDashboardDB;
        myDin_data = new Date();
        myLa_data = new Date();

    }

    @Override
    public View getGraphic() {

        // The inflated view is kept in graficProfitPeObiectivTrimestrial and its spinner in
        // progressBar, so the update and the loading animation hooks only work after this method
        // has run.
        View convertView = ctx.getLayoutInflater().inflate(R.layout.dashboard_row_progressbar, null);

        ((TextView) convertView.findViewById(R.id.graphTitle)).setText("Profit - obiectiv trimestrial");
        ImageButton cmdRefresh = ((ImageButton) convertView.findViewById(R.id.cmdRefresh));
        ImageButton cmdSetari = ((ImageButton) convertView.findViewById(R.id.cmdSetari));

        ProgressBar progresObiectiv = ((ProgressBar) convertView.findViewById(R.id.progresObiectiv));
        progressBar = ((ProgressBar) convertView.findViewById(R.id.progress_circular));

        // Tints the goal bar with an RGB colour built by DashboardBiblio.getIntFromColor.
        progresObiectiv.getProgressDrawable().setColorFilter(DashboardBiblio.getIntFromColor(128, 91, 174), PorterDuff.Mode.SRC_IN);

        TextView text1_1 = ((TextView) convertView.findViewById(R.id.text1_1));
        TextView text1_2 = ((TextView) convertView.findViewById(R.id.text1_2));

        text1_1.setText("0");
        text1_2.setText("0");


        // filtreaza datele graficului
        cmdSetari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aplicaFiltre();
            }
        });

        // reincarca graficul
        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateGraphic();
            }
        });

        this.graficProfitPeObiectivTrimestrial = convertView;

        return convertView;
    }

    /**
     * Turns the loaded target and profit into the card's texts and bar. Example: profitString
     * "1234.6" rounds to 1235; with a target of 5000 the progress is 1235 / 5000 * 100 = 24.7,
     * cast to 24, so the label reads 24% and the bar is set to 24.
     */
    private void updateGraficProfitPeObiectivTrimestrial() {


        TextView text1_1 = (TextView) graficProfitPeObiectivTrimestrial.findViewById(R.id.text1_1);
        TextView text1_2 = (TextView) graficProfitPeObiectivTrimestrial.findViewById(R.id.text1_2);
        ProgressBar progresObiectiv = (ProgressBar) graficProfitPeObiectivTrimestrial.findViewById(R.id.progresObiectiv);
        TextView progresObiectiv_procent = (TextView) graficProfitPeObiectivTrimestrial.findViewById(R.id.progresObiectiv_procent);
        TextView intervalDate = (TextView) graficProfitPeObiectivTrimestrial.findViewById(R.id.lblIntervalDate);

        String target = this.valTarget + "";

        intervalDate.setText("Trimestrul " + this.trimestru);

        double valProfit = 0;

        if(this.profitString != null && !this.profitString.isEmpty()) {
            valProfit = Math.round(Double.parseDouble(this.profitString));
        }

        String profit = (int) valProfit + "";

        double progres = 0;
        // With a zero target the division is skipped and the progress stays 0%.
        if (this.valTarget != 0) {
            progres = (valProfit / this.valTarget) * 100;
        }

        // The label shows the uncapped value, so a profit of 6000 on a target of 5000 gives 120%,
        // while the ProgressBar keeps its own progress within its range.
        progresObiectiv_procent.setText( (int)progres + "%");

        progresObiectiv.setProgress((int) progres);
        text1_2.setText(target);
        text1_1.setText(profit);

    }


    /**
     * Runs GetProfitDashboard_perioada with the two stored settings for the OBTTP key, both dates
     * formatted as yyyy/MM/dd, and the organisation. If several rows come back, only the last
     * profit is kept; with no rows the result stays an empty string, which the update shows as 0.
     */
    private String getProfitPerioada(Date myDateA, Date myDateB) {

        String result = "";

        String query = " EXEC GetProfitDashboard_perioada  ";
        query += Biblio.sqlval(obsDashboardDB.get("OBTTP").get(0)) + " , " + Biblio.sqlval(obsDashboardDB.get("OBTTP").get(1));

        query += " , " + Biblio.sqlval(formatDB.format(myDateA)) + " , " + Biblio.sqlval(formatDB.format(myDateB));

        // An empty organisation id is sent as SQL null rather than as an empty string.
        if (!id_organiz.isEmpty()) {
            query += " , " + Biblio.sqlval(id_organiz);
        } else {
            query += " , null";
        }

        DataAccess dataAccess = new DataAccess(ctx);

        DbDataSet results = dataAccess.executeQuery(query);

        while (results.next()) {
            result = results.getString("profit");
        }

        results.close();

        return result;
    }


    public void aplicaFiltre() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ctx.getLayoutInflater();

        builder.setTitle("Selectie trimestru grafic");
        View v = inflater.inflate(R.layout.popup_selectie_trimestru, null);

        builder.setView(v);

        // One-element array so the radio listener can hand the chosen quarter to the Accept
        // handler; it stays 0 until a button is checked.
        final int[] trm = new int[1];

        final NumberPicker yearPicker = (NumberPicker) v.findViewById(R.id.yearPicker);
        RadioGroup radioGroupPopup = (RadioGroup) v.findViewById(R.id.radioGroup);

        yearPicker.setMaxValue(2099);
        yearPicker.setMinValue(2000);
        yearPicker.setWrapSelectorWheel(true);

        int year = Calendar.getInstance().get(Calendar.YEAR);

        yearPicker.setValue(year);

        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton rb = (RadioButton) group.findViewById(checkedId);

                if (rb != null && checkedId > -1) {
                    // Keeps only the digits of the button label, so a label such as "Trimestrul 3"
                    // yields 3.
                    trm[0] = Integer.parseInt(rb.getText().toString().replaceAll("\\D+", ""));
                }
            }
        });


        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Replaces both dates with the bounds of the chosen quarter and marks the period
                // custom before reloading, so preLoadGraphic keeps these dates.
                IntervalDate iDate = DashboardBiblio.getIntervalDateByTrimestru(trm[0], yearPicker.getValue());

                myDateA = iDate.getMyDin_data();
                myDateB = iDate.getMyLa_data();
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

        // In default mode the quarter is found from Calendar.MONTH, which is zero-based (January
        // is 0), and both dates are widened to that quarter's bounds.
        if(!perioadaCustom) {

            cal.setTime(myDateB);

            this.trimestru = DashboardBiblio.getTrimestruByNrLuna(cal.get(Calendar.MONTH));

            IntervalDate iDate = DashboardBiblio.getIntervalDateByTrimestru(this.trimestru, cal.get(Calendar.YEAR));

            myDateA = iDate.getMyDin_data();
            myDateB = iDate.getMyLa_data();

        }else{
            // Custom mode keeps the dates from the dialog and only refreshes the quarter number
            // used in the label.
            cal.setTime(myDateB);
            this.trimestru = DashboardBiblio.getTrimestruByNrLuna(cal.get(Calendar.MONTH));
        }

    }

    @Override
    protected void loadGraphicData() {
        // The target is truncated to int; both values are read by
        // updateGraficProfitPeObiectivTrimestrial, so this must finish before afterGraphicLoaded.
        this.valTarget = (int) DashboardBiblio.getTargetGrafic("OBTTP", ctx);
        this.profitString = getProfitPerioada(myDateA, myDateB);
    }

    @Override
    protected void afterGraphicLoaded() {
        updateGraficProfitPeObiectivTrimestrial();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
        progressBar.setVisibility(View.GONE);
    }
}
