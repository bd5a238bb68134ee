/*
 * Shows a dashboard card that compares profit for one calendar month with a stored target, as two
 * numbers, a percentage and a progress bar. getGraphic builds the card and connects refresh to the
 * inherited updateGraphic and settings to the month dialog. preLoadGraphic takes the first day of
 * myDateB's month, loadGraphicData reads the target and runs the profit query from that day to
 * myDateB, and afterGraphicLoaded writes the stored values and a month-and-year label into the
 * views. The month dialog replaces the dates and reloads, so the dates are state shared by the
 * dialog and each load.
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
import com.welsabex.gestselmobile.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class OBTLP extends ParentGraphic {

    /**
     * Root of the inflated card, used by the update method to find its child views.
     */
    private View graficProfitObiectivLunar;
    ProgressBar progressBar;
    private Activity ctx;

    private Boolean perioadaCustom = false;
    private Boolean cuTVA = false;
    private SimpleDateFormat formatDB = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * First day of myDateB's month, set on each preLoadGraphic. It is both the query start and the
     * source of the month label.
     */
    private Date dataInceputLuna;
    private Date myDateB;
    private String id_organiz;

    /**
     * Rounded profit from the last load. It stays 0 before the first load.
     */
    double valProfit = 0;
    int valTarget = 0;

    public OBTLP(Activity ctx, boolean cuTVA, Date myDateA, Date myDateB, String id_organiz, Fragment fragment,
                              Map<String, ArrayList<String>> obsDashboardDB){
        this.ctx = ctx;
        // myDateA is an inherited field; the loads here start from dataInceputLuna instead.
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
        View convertView = ctx.getLayoutInflater().inflate(R.layout.dashboard_row_progressbar, null);

        TextView txTitlu = convertView.findViewById(R.id.graphTitle);
        txTitlu.setText("Profit - obiectiv lunar");

        ImageButton cmdRefresh = convertView.findViewById(R.id.cmdRefresh);
        ImageButton cmdSetari = convertView.findViewById(R.id.cmdSetari);

        ProgressBar progresObiectiv = (ProgressBar) convertView.findViewById(R.id.progresObiectiv);

        progressBar = (ProgressBar) convertView.findViewById(R.id.progress_circular);

        // Tints the objective bar with the colour built from these three components, using SRC_IN.
        progresObiectiv.getProgressDrawable().setColorFilter(DashboardBiblio.getIntFromColor(149, 187, 70), android.graphics.PorterDuff.Mode.SRC_IN);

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


        // Must be set before afterGraphicLoaded runs, because the update method reads child views
        // from it.
        graficProfitObiectivLunar = convertView;
        return convertView;
    }

    /**
     * Example: a profit of 1800 against a target of 2400 gives 75.0, shown as 75%. A negative
     * profit gives negative text, and the bar is held at its minimum.
     */
    private void updateGraficProfitPeObiectivLunar(){
        //Profitul pe luna
        TextView text1_1 = (TextView) graficProfitObiectivLunar.findViewById(R.id.text1_1);
        TextView text1_2 = (TextView) graficProfitObiectivLunar.findViewById(R.id.text1_2);
        ProgressBar progresObiectiv = (ProgressBar) graficProfitObiectivLunar.findViewById(R.id.progresObiectiv);
        TextView progresObiectiv_procent = (TextView) graficProfitObiectivLunar.findViewById(R.id.progresObiectiv_procent);
        TextView intervalDate = graficProfitObiectivLunar.findViewById(R.id.lblIntervalDate);

        String target = valTarget+"";
        Calendar cal = Calendar.getInstance();
        cal.setTime(dataInceputLuna);

        // Calendar.MONTH is zero-based, hence the +1 before looking up the month name. May 2024
        // passes 5, followed by 2024.
        intervalDate.setText(DashboardBiblio.getLuna(cal.get(Calendar.MONTH)+1)+" "+cal.get(Calendar.YEAR));

        String profitLuna = (int)valProfit +"";

        double progres = 0;

        // A zero target leaves progress at 0 and avoids the division.
        if(valTarget != 0){
            progres = (valProfit / valTarget) * 100;
        }

        progresObiectiv_procent.setText((int) progres + "%");
        progresObiectiv.setProgress((int) progres);

        text1_2.setText(target);
        text1_1.setText(profitLuna);
    }

    /**
     * Runs the profit procedure with the first two OBTLP settings entries, the two dates and the
     * optional organisation. It returns the profit column of the last row, or an empty string if
     * there is none.
     */
    private String getProfitPerioada(Date dataA, Date dataB) {

        String result ="";

        String query = " EXEC GetProfitDashboard_perioada  " +
                Biblio.sqlval(obsDashboardDB.get("OBTLP").get(0)) + " , " +
                Biblio.sqlval(obsDashboardDB.get("OBTLP").get(1)) + " , " +
                Biblio.sqlval(formatDB.format(dataA)) + " , " +
                Biblio.sqlval(formatDB.format(dataB));

        // An empty organisation id sends SQL null as the last argument.
        if(!id_organiz.isEmpty()) {
            query+=" , "+Biblio.sqlval(id_organiz);
        }else{
            query+=" , null";
        }

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);

        while (results.next()) {
            result = Biblio.tryCastString(Biblio.nvl(results.getString("profit"), 0));
        }
        results.close();

        return result;
    }

    /**
     * Dialog for choosing a month and year. Accept rewrites myDateA and myDateB to that whole
     * month and reloads.
     */
    public void aplicaFiltre() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ctx.getLayoutInflater();
        builder.setTitle("Selectie perioada grafic");
        final View v = inflater.inflate(R.layout.popup_selectie_luna_an, null);
        builder.setView(v);

        // Holds the month that getLunaNumar returns for the checked label, treated as one-based
        // because Accept subtracts 1 for Calendar. It stays 0 while nothing is checked.
        final int[] luna = new int[1];

        NumberPicker yearPicker = (NumberPicker)v.findViewById(R.id.yearPicker);
        RadioGroup radioGroupPopup= v.findViewById(R.id.radioGroup);

        yearPicker.setMaxValue(2099);
        yearPicker.setMinValue(2000);
        yearPicker.setWrapSelectorWheel(true);

        int year =  Calendar.getInstance().get(Calendar.YEAR);
        yearPicker.setValue(year);

        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                if (null != rb && checkedId > -1) {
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

                // With no month chosen, the dialog just closes and the range stays as it was.
                if (luna[0] == 0) {
                    dialog.cancel();
                    return;
                }
                Calendar cal = Calendar.getInstance();
                // The day is set to 1 first so getActualMaximum measures the chosen month.
                // Starting from today's day, for example the 31st, a short month would roll over
                // into the next one. March 2024 gives 31 March as the end date.
                cal.set(yearPicker.getValue(), luna[0] -1,1);
                cal.set(yearPicker.getValue(), luna[0] -1, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                // Both dates keep the current time of day from Calendar.getInstance, because only
                // year, month and day are set.
                myDateB = cal.getTime();

                cal.set(yearPicker.getValue(), luna[0] -1,1);
                myDateA = cal.getTime();

                // After this reload, preLoadGraphic recomputes the month start from the new
                // myDateB.
                updateGraphic();
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void preLoadGraphic() {
        // Moves to the first day of myDateB's month, for example 17 May 2024 becomes 1 May 2024,
        // keeping the time of day.
        Calendar cal = Calendar.getInstance();
        cal.setTime(myDateB);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),1);
        dataInceputLuna = cal.getTime();
    }

    @Override
    protected void loadGraphicData() {
        valTarget = (int) DashboardBiblio.getTargetGrafic("OBTLP",ctx);
        // The profit string is parsed and rounded to the nearest whole value, so 1234.5 becomes
        // 1235.
        valProfit = Math.round(Double.parseDouble(getProfitPerioada(dataInceputLuna,myDateB)));
    }

    @Override
    protected void afterGraphicLoaded() {
        updateGraficProfitPeObiectivLunar();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        // Spinner shown while loading. progressBar comes from getGraphic, which must run first.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
        progressBar.setVisibility(View.GONE);
    }
}
