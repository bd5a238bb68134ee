/*
 * Builds one dashboard card that sets one month's expenses against a monthly target, shown as a
 * progress bar, a percentage and two totals. getGraphic inflates the card and keeps its root view
 * and loading spinner, so it has to run before any hook that touches those views. preLoadGraphic
 * derives the month start from myDateB, and loadGraphicData needs that start to have been set
 * before it fetches the target and the expense sum. afterGraphicLoaded writes those fields into
 * the card. The settings button opens a month-and-year dialog that rewrites the range and
 * refreshes, while the refresh button only refreshes.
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

public class OBLCH extends ParentGraphic{

    /**
     * Chooses which result column is read: the VAT-inclusive expenses when true, the column
     * without VAT when false.
     */
    private Boolean cuTVA=false;

    /**
     * First day of the month containing myDateB, recomputed by preLoadGraphic on every load; it is
     * both the query start and the source of the month label.
     */
    private Date dataInceputLuna;

    private Boolean perioadaCustom = false;
    /**
     * Dates go to the stored procedure as year/month/day text, so the time of day never reaches
     * the query.
     */
    private SimpleDateFormat formatDB = new SimpleDateFormat("yyyy/MM/dd");
    private Activity ctx;
    /**
     * Set by loadGraphicData and read by the render step, so the query and the view update share
     * these two values.
     */
    double valCheltuieli=0.0;
    int valTarget=0;
    private String id_organiz;
    /**
     * Root of the inflated card; the render step finds its text views and bar through it, so it
     * must be set by getGraphic first.
     */
    private View graficCheltuieliObiectivLunar;
    ProgressBar progressBar;
    private java.util.Date myDateB;

    /**
     * The dialog builder uses the fragment's context, while inflation and data access use the
     * activity.
     */
    public OBLCH(Activity c, boolean tva, java.util.Date myDateA, Date myDateB, String id_organiz, Fragment fragment, Map<String, ArrayList<String>> obsDashboardDB){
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

        // The card is inflated without a parent, so the caller decides where it is attached.
        View convertView = ctx.getLayoutInflater().inflate(R.layout.dashboard_row_progressbar, null);

        TextView graphTitle = (TextView) convertView.findViewById(R.id.graphTitle);
        graphTitle.setText("Cheltuieli - obiectiv lunar");
        ImageButton cmdRefresh = (ImageButton) convertView.findViewById(R.id.cmdRefresh);
        ImageButton cmdSetari = (ImageButton) convertView.findViewById(R.id.cmdSetari);
        ProgressBar progres = (ProgressBar) convertView.findViewById(R.id.progresObiectiv);

        //PROGRESS BAR CUSTOM
        progressBar=(ProgressBar)convertView.findViewById(R.id.progress_circular);

        // SRC_IN keeps the drawable's shape and replaces its pixels with the color DashboardBiblio
        // builds from these three components.
        progres.getProgressDrawable().setColorFilter(DashboardBiblio.getIntFromColor(149,187,70), PorterDuff.Mode.SRC_IN);

        TextView text1_1 = (TextView) convertView.findViewById(R.id.text1_1);
        TextView text1_2 = (TextView) convertView.findViewById(R.id.text1_2);
        // Zeros stay visible until the first load finishes.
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

        // Kept so later updates write into this same card rather than a new one.
        graficCheltuieliObiectivLunar=convertView;

        return convertView;
    }

    //cheltuieli per obiectiv lunar
    private void updateGraficCheltuieliPeObiectivLunar()
    {
        TextView text1_1 = (TextView) graficCheltuieliObiectivLunar.findViewById(R.id.text1_1);
        TextView text1_2 = (TextView) graficCheltuieliObiectivLunar.findViewById(R.id.text1_2);
        ProgressBar progres = (ProgressBar) graficCheltuieliObiectivLunar.findViewById(R.id.progresObiectiv);
        TextView progresObiectiv_procent = (TextView) graficCheltuieliObiectivLunar.findViewById(R.id.progresObiectiv_procent);

        TextView intervalDate = (TextView) graficCheltuieliObiectivLunar.findViewById(R.id.lblIntervalDate);

        String target = "" + valTarget;

        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(dataInceputLuna);

        // Calendar.MONTH is zero-based, so one is added before the month name is looked up.
        intervalDate.setText(("" + DashboardBiblio.getLuna((cal.get(java.util.Calendar.MONTH) + 1)) + " " + cal.get(java.util.Calendar.YEAR)));

        // valCheltuieli is already rounded, so this cast only drops the ".0".
        String cheltuieliLuna = "" + (int)valCheltuieli;
        double progres_valoare = 0;
        // A zero target leaves the bar at 0% instead of dividing by zero. Example: expenses 1500
        // against a target of 2000 give 75.0, shown as "75%".
        if (valTarget != 0) progres_valoare = (valCheltuieli / (double) valTarget) * 100.0;

        progresObiectiv_procent.setText(((int) progres_valoare) + "%");
        // Above the target, the text can read e.g. "125%", but ProgressBar clamps the bar to its
        // own maximum.
        progres.setProgress((int) progres_valoare);

        text1_2.setText(target);
        text1_1.setText(cheltuieliLuna);
    }

    /**
     * Runs the expense procedure for the range and returns the chosen column as text, or "" when
     * no row comes back.
     */
    private String getCheltuieliPerioada(Date dataA, Date dataB){

        String result = "";
        // The second entry stored under "OBLCH" is sent as the first procedure argument.
        String lst_gest = obsDashboardDB.get("OBLCH").get(1);
        // An empty entry is swapped for the fixed text so the procedure never gets an empty first
        // argument.
        if(lst_gest.isEmpty())
            lst_gest="XXXX";


        String query = " EXEC GetCheltuieliDashboard_perioada  " + Biblio.sqlval(lst_gest)
                + " , " + Biblio.sqlval(formatDB.format(dataA)) + " , "  + Biblio.sqlval(formatDB.format(dataB));

        // With no organization, SQL null is passed, so the procedure still receives four
        // arguments.
        if(!id_organiz.isEmpty())
            query += " , " + Biblio.sqlval(id_organiz);
        else
            query += " , null";

        DataAccess dataAccess = new DataAccess(this.ctx);
        DbDataSet results = dataAccess.executeQuery(query);

        // Each row overwrites result, so only the last row's value survives.
        while (results.next())
        {
            if(this.cuTVA) {
                result = Biblio.tryCastString(Biblio.nvl(results.getString("cheltuieli"), 0));
            }
            else {
                result = Biblio.tryCastString(Biblio.nvl(results.getString("chelt_ftva"), 0));
            }
        }

        results.close();

        return result;
    }

    public void aplicaFiltre(){

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = this.ctx.getLayoutInflater();

        builder.setTitle("Selectie perioada grafic");
        View v =  inflater.inflate(R.layout.popup_selectie_luna_an, null);
        builder.setView(v);

        // A one-element array lets the listener below change the month, because an anonymous class
        // can only capture effectively final locals.
        final int[] luna = new int[1];
        NumberPicker yearPicker = (NumberPicker) v.findViewById(R.id.yearPicker);
        RadioGroup radioGroupPopup = (RadioGroup) v.findViewById(R.id.radioGroup);

        // The year wheel runs from 2000 to 2099, wraps at the ends and starts on the current year.
        yearPicker.setMaxValue(2099);
        yearPicker.setMinValue(2000);
        yearPicker.setWrapSelectorWheel(true);

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        yearPicker.setValue(year);

        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton in the radiogroup that is checked
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);

                if (null != checkedRadioButton && checkedId > -1)
                {
                    // The month number comes from the radio button's label, so the labels must
                    // match what getLunaNumar recognizes.
                    luna[0] = DashboardBiblio.getLunaNumar(checkedRadioButton.getText().toString());
                }
            }
        });

        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Calendar cal = Calendar.getInstance();

                //seteaza valorile tinand cont ca in calendar lunile sunt cu offset
                //modifica data de inceput si sfarsit in functie de luna aleasa
                cal.set(yearPicker.getValue(), luna[0]-1, 1);

                //data sfarsit este ultima zi din luna
                cal.set(yearPicker.getValue(), luna[0]-1, cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
                // For a 30-day month this lands on day 30, keeping the current time of day.
                myDateB = cal.getTime();

                //data inceput este prima zi din luna
                cal.set(yearPicker.getValue(), luna[0]-1, 1);
                // Only myDateB feeds the next load, because preLoadGraphic rebuilds the month
                // start from it.
                myDateA = cal.getTime();
                //aici updatam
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
        // Snaps to day 1 of myDateB's month. Example: any day in a 31-day month gives a range from
        // day 1 through myDateB.
        Calendar cal = Calendar.getInstance();
        cal.setTime(myDateB);
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
        dataInceputLuna = cal.getTime();
    }

    @Override
    protected void loadGraphicData()
    {
        // The target is read under the same "OBLCH" key that selects this card's settings, then
        // truncated to a whole number.
        valTarget = (int) DashboardBiblio.getTargetGrafic("OBLCH", ctx);
        // The text result is parsed and rounded to the nearest whole amount before it is stored.
        valCheltuieli = Math.round(Double.parseDouble(getCheltuieliPerioada(dataInceputLuna, myDateB)));
    }

    @Override
    protected void afterGraphicLoaded()
    {
        updateGraficCheltuieliPeObiectivLunar();
    }

    @Override
    protected void startGraphicLoadingAnimation()
    {
        // The spinner is the one found in getGraphic, so these calls need the card to exist.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation()
    {
        progressBar.setVisibility(View.GONE);
    }

}
