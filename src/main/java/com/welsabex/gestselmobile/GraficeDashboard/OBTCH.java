/*
 * Shows a dashboard card that compares one quarter's expenses with a stored target, as two
 * numbers, a percentage and a progress bar. getGraphic builds the card and wires its refresh and
 * settings buttons. The refresh button and the quarter dialog both reload through the inherited
 * updateGraphic. preLoadGraphic fixes the date range and quarter number, loadGraphicData reads the
 * target and runs the expenses query on that range, and afterGraphicLoaded writes the stored
 * values into the views, so each step needs the fields the step before it set. The dialog changes
 * the dates and perioadaCustom between loads.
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

public class OBTCH extends ParentGraphic {
    /**
     * Root of the inflated card, kept so that later updates can find its child views. It is null
     * until getGraphic runs.
     */
    private View graficCheltuieliPeObiectivTrimestrial;

    ProgressBar progressBar;
    private Activity ctx;
    /**
     * The dialog's Accept sets this to true, and nothing here resets it. From then on
     * preLoadGraphic keeps the chosen dates instead of replacing them with the quarter that
     * contains myDateB.
     */
    private Boolean perioadaCustom = false;
    /**
     * Picks the result column that is read: cheltuieli when true, chelt_ftva when false.
     */
    private Boolean cuTVA = false;
    /**
     * Dates go to the stored procedure as year/month/day strings, for example 2024/04/01.
     */
    private SimpleDateFormat formatDB = new SimpleDateFormat("yyyy/MM/dd");
    private Date myDateA,myDateB;
    private String id_organiz;
    /**
     * Quarter number shown in the label, recomputed from myDateB on every preLoadGraphic.
     */
    int trimestru = 1;
    int valTarget = 0;
    /**
     * Raw query result, kept from loadGraphicData until the view update. A null or empty value
     * counts as zero expenses.
     */
    String cheltuieliString = null;

    public OBTCH(Activity ctx, boolean cuTVA, Date myDateA, Date myDateB, String id_organiz,
                 Map<String, ArrayList<String>>obsDashboardDB, Fragment fragment){
        this.ctx = ctx;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;
        this.fragment = fragment;
        this.cuTVA = cuTVA;
        // The filter dialog is built with context, taken from the fragment, while ctx supplies the
        // layout inflater.
        context = fragment.getContext();
        this.obsDashboardDB = obsDashboardDB;
        // The inherited date fields are set to now, but the queries in this class use myDateA and
        // myDateB.
        myDin_data = new Date();
        myLa_data = new Date();

    }

    @Override
    public View getGraphic() {
        // Inflated without a parent, so the returned view is not attached to any container here.
        View convertView = ctx.getLayoutInflater().inflate(R.layout.dashboard_row_progressbar, null);

        TextView txTitlu = convertView.findViewById(R.id.graphTitle);
        txTitlu.setText("Cheltuieli - obiectiv trimestrial");

        ImageButton cmdRefresh = convertView.findViewById(R.id.cmdRefresh);
        ImageButton cmdSetari = convertView.findViewById(R.id.cmdSetari);

        ProgressBar progresObiectiv = (ProgressBar) convertView.findViewById(R.id.progresObiectiv);

        progressBar = (ProgressBar) convertView.findViewById(R.id.progress_circular);

        // Tints the objective bar with the colour built from these three components. SRC_IN keeps
        // the drawable's shape and replaces its colour.
        progresObiectiv.getProgressDrawable().setColorFilter(DashboardBiblio.getIntFromColor(128, 91, 174), android.graphics.PorterDuff.Mode.SRC_IN);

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


        // Stored for the update method. This field and progressBar must be set before any load
        // runs, because the update and animation methods read them.
        graficCheltuieliPeObiectivTrimestrial = convertView;
        return convertView;
    }

    /**
     * Writes target, expenses and percentage into the stored card. Example: cheltuieliString
     * "1234.56" rounds to 1235, and with a target of 5000 that gives 24.7, shown as 24% because
     * the int cast truncates.
     */
    private void updateGraficCheltuieliPeObiectivTrimestrial(){
        //Cheltuielile pe trimestru
        TextView text1_1 = (TextView) graficCheltuieliPeObiectivTrimestrial.findViewById(R.id.text1_1);
        TextView text1_2 = (TextView) graficCheltuieliPeObiectivTrimestrial.findViewById(R.id.text1_2);
        ProgressBar progresObiectiv = (ProgressBar) graficCheltuieliPeObiectivTrimestrial.findViewById(R.id.progresObiectiv);
        TextView progresObiectiv_procent = (TextView) graficCheltuieliPeObiectivTrimestrial.findViewById(R.id.progresObiectiv_procent);
        TextView intervalDate = graficCheltuieliPeObiectivTrimestrial.findViewById(R.id.lblIntervalDate);

        String target = valTarget+"";

        intervalDate.setText("Trimestrul "+trimestru);

        double valCheltuieli = 0;

        // A missing or empty result keeps expenses at 0 instead of reaching the parse.
        if(cheltuieliString != null && !cheltuieliString.isEmpty()){
            valCheltuieli = Math.round(Double.parseDouble(cheltuieliString));
        }

        String cheltuieli = ""+ (int)valCheltuieli;

        double progres = 0;

        // A target of 0 leaves progress at 0 instead of dividing by zero.
        if(valTarget != 0){
            progres = (valCheltuieli / valTarget) * 100;
        }

        // Spending above target shows in the text, for example 150%, while ProgressBar clamps the
        // bar to its maximum.
        progresObiectiv_procent.setText((int) progres + "%");
        progresObiectiv.setProgress((int) progres);

        text1_2.setText(target);
        text1_1.setText(cheltuieli);
    }

    /**
     * Runs the expenses stored procedure for one range and returns the chosen column as a string.
     * It returns an empty string when no row comes back, and the last row wins when several do.
     */
    private String getCheltuieliPerioada(Date dataA, Date dataB) {

        String result ="";
        // The second entry of the OBTCH list becomes the procedure's first argument. An empty
        // value is replaced by a fixed placeholder so the argument is never blank.
        String lst_gest = obsDashboardDB.get("OBTCH").get(1);

        if(lst_gest.isEmpty()){
            lst_gest = "XXXX";
        }
        String query = " EXEC GetCheltuieliDashboard_perioada  " +

                Biblio.sqlval(lst_gest) + " , " +
                Biblio.sqlval(formatDB.format(dataA)) + " , " +
                Biblio.sqlval(formatDB.format(dataB));

        // The organisation filter is optional: an empty id sends SQL null as the last argument.
        if(!id_organiz.isEmpty()) {
            query+=" , "+Biblio.sqlval(id_organiz);
        }else{
            query+=" , null";
        }

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);

        while (results.next()) {

            if(cuTVA) {
                result = Biblio.tryCastString(Biblio.nvl(results.getString("cheltuieli"), 0));
            }else{
                result = Biblio.tryCastString(Biblio.nvl(results.getString("chelt_ftva"), 0));
            }
        }
        // Closed once reading is done, so the data set is not left open.
        results.close();

        return result;
    }

    /**
     * Opens a dialog to pick a year and a quarter. Only Accept changes the range; Renunt leaves
     * everything as it was.
     */
    public void aplicaFiltre() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ctx.getLayoutInflater();
        builder.setTitle("Selectie trimestru grafic");
        final View v = inflater.inflate(R.layout.popup_selectie_trimestru, null);
        builder.setView(v);

        // One-element array so the anonymous listener can store the chosen quarter. It stays 0 if
        // no radio button is checked before Accept.
        final int[] trm = new int[1];

        NumberPicker yearPicker = (NumberPicker)v.findViewById(R.id.yearPicker);
        RadioGroup radioGroupPopup= v.findViewById(R.id.radioGroup);

        // The year wheel runs from 2000 to 2099, wraps around and starts on the current year.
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
                    // Keeps only the digits of the button label, so a label such as "Trimestrul 3"
                    // gives 3.
                    trm[0] = Integer.parseInt(rb.getText().toString().replaceAll("\\D+",""));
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

                // Turns the quarter and the picked year into the range the next load queries.
                IntervalDate iDate = DashboardBiblio.getIntervalDateByTrimestru(trm[0],yearPicker.getValue());

                myDateA = iDate.getMyDin_data();
                myDateB=iDate.getMyLa_data();
                // Marks the range as chosen, so the preLoadGraphic that updateGraphic triggers
                // keeps it.
                perioadaCustom = true;
                updateGraphic();

                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Sets the range before loading. With no custom choice, the range becomes the quarter that
     * DashboardBiblio derives from myDateB. With a custom choice, only the quarter number is
     * derived, from the chosen end date.
     */
    @Override
    protected void preLoadGraphic() {


        Calendar cal = Calendar.getInstance();

        if(!perioadaCustom) {
            cal.setTime(myDateB);
            // Calendar.MONTH is zero-based, so January is passed as 0.
            trimestru = DashboardBiblio.getTrimestruByNrLuna(cal.get(Calendar.MONTH));
            IntervalDate iDate = DashboardBiblio.getIntervalDateByTrimestru(trimestru,cal.get(Calendar.YEAR));

            myDateA = iDate.getMyDin_data();
            myDateB=iDate.getMyLa_data();

        }else {
            cal.setTime(myDateB);
            trimestru = DashboardBiblio.getTrimestruByNrLuna(cal.get(Calendar.MONTH));
        }
    }

    @Override
    protected void loadGraphicData() {
        // The target is cast to int, which drops any fraction.
        valTarget = (int) DashboardBiblio.getTargetGrafic("OBTCH",ctx);
        cheltuieliString = getCheltuieliPerioada(myDateA, myDateB);

    }

    @Override
    protected void afterGraphicLoaded() {
        updateGraficCheltuieliPeObiectivTrimestrial();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        // Spinner shown while loading. progressBar is assigned in getGraphic, which must run
        // first.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
        progressBar.setVisibility(View.GONE);
    }
}
