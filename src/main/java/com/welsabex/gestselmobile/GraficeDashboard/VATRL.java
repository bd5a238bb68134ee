/*
 * Shows a dashboard card that compares one month's sales with a stored target, as a progress bar
 * plus absolute and percentage labels. getGraphic inflates the card and must run before the other
 * members, because it is the only place that sets pb and graficVanzariPeObiectivLunar, which the
 * loading-animation hooks and updateGraficVanzariPeObiectivLunar read. preLoadGraphic widens
 * myDateB to its whole calendar month. loadGraphicData fetches the target and that month's sales
 * sum through a stored-procedure call, and afterGraphicLoaded writes them to the card. The
 * settings button opens a month/year dialog that moves the period, and both it and the refresh
 * button reload through updateGraphic.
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
import java.util.Calendar;
import java.util.Date;

public class VATRL extends ParentGraphic {


    private Activity ctx;
    /**
     * First day of the month being shown; only preLoadGraphic sets it, and loadGraphicData uses it
     * as the start of the sales query.
     */
    private Date dataStart;

    /**
     * End of the period; preLoadGraphic turns it into the last day of its month, and the month
     * dialog replaces it.
     */
    private Date myDateB;

    private View graficVanzariPeObiectivLunar;
    /**
     * Chooses the sales column read from the query result: vanzari when true, vanz_ftva otherwise.
     */
    private Boolean cuTVA = false;
    private String id_organiz;

    ProgressBar pb; //progress circular loading grafic

    /**
     * Dates reach the stored procedure as year, month and day digits with no separators, so the
     * time of day is dropped.
     */
    private SimpleDateFormat formatDB = new SimpleDateFormat("yyyyMMdd");

    /**
     * Filled by loadGraphicData: the target truncated to an int, and the sales sum rounded to a
     * whole number.
     */
    int valTarget = 0;
    double valVanzari = 0;

    /**
     * Month (1-12) and year for the interval label; preLoadGraphic recomputes them from myDateB on
     * each load.
     */
    int lunaGrafic = 1;
    int anGrafic = 1900;


    /**
     * fragment must be non-null because its context is read here, and that context, not ctx,
     * builds the filter dialog.
     */
    public VATRL(Activity ctx,boolean cuTVA, Date myDateA, Date myDateB, String id_organiz, Fragment fragment) {
        //In the constructor we will set up default values
        this.ctx = ctx;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;
        this.fragment = fragment;
        this.cuTVA = cuTVA;
        this.context = fragment.getContext();
        this.myDin_data = new Date();
        this.myLa_data = new Date();
    }

    @Override
    public View getGraphic()
    {
        LayoutInflater inflater = ctx.getLayoutInflater();
        View convertView =
                inflater.inflate(R.layout.dashboard_row_progressbar, null);

        //set the title of the graphic
        TextView graphTitle = convertView.findViewById(R.id.graphTitle);
        graphTitle.setText("Vanzari - obiectiv lunar");

        //init components
        ImageButton cmdRefresh = ((ImageButton) convertView.findViewById(R.id.cmdRefresh));
        ImageButton cmdSetari = ((ImageButton) convertView.findViewById(R.id.cmdSetari));
        ProgressBar progresObiectiv = convertView.findViewById(R.id.progresObiectiv);

        // Kept in a field so the start and end loading hooks can show and hide it later.
        pb = convertView.findViewById(R.id.progress_circular);

        progresObiectiv.getProgressDrawable()
                .setColorFilter(DashboardBiblio.getIntFromColor(149,  187,  70), PorterDuff.Mode.SRC_IN);

        TextView text1_1 = convertView.findViewById(R.id.text1_1);
        TextView text1_2 = convertView.findViewById(R.id.text1_2);


        text1_1.setText("0");
        text1_2.setText("0");

        //click pe butonul de set
        cmdSetari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aplicaFiltre();
            }
        });

        //click pe butonul de refresh
        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //daca se apasa butonul de refresh sa se faca refresh la grafic
                updateGraphic();
            }
        });

        // Stored so later updates find the labels and bars in this same inflated view instead of
        // inflating the layout again.
        this.graficVanzariPeObiectivLunar = convertView;

        return convertView;
    }

    /**
     * Writes target, sales and percentage into the card. The percentage is sales divided by target
     * times 100, truncated toward zero: a target of 5000 with sales of 3750 gives 75%. A zero
     * target leaves it at 0% instead of dividing by zero. Nothing caps it here, so sales above the
     * target give a label above 100%.
     */
    private void updateGraficVanzariPeObiectivLunar() {


        TextView text1_1 = graficVanzariPeObiectivLunar.findViewById(R.id.text1_1);
        TextView text1_2 = graficVanzariPeObiectivLunar.findViewById(R.id.text1_2);
        ProgressBar progresObiectiv = graficVanzariPeObiectivLunar.findViewById(R.id.progresObiectiv);
        TextView progresObiectiv_procent = graficVanzariPeObiectivLunar.findViewById(R.id.progresObiectiv_procent);
        TextView intervalDate = graficVanzariPeObiectivLunar.findViewById(R.id.lblIntervalDate);

        //update label target
        String target =  valTarget+"";

        intervalDate.setText(DashboardBiblio.getLuna(lunaGrafic) + " "+anGrafic);

        String vanzariLunaCurenta =  (int)valVanzari + "";

        //calcul bara de progres
        double progres = 0;
        if(valTarget != 0)
            progres = ((valVanzari / valTarget) * 100);

        progresObiectiv_procent.setText((int)progres + "%");
        progresObiectiv.setProgress((int)progres);

        //update value vanzari
        text1_2.setText(target);
        text1_1.setText(vanzariLunaCurenta);
    }

    /**
     * Runs the sales-sum procedure for dataA to dataB, passing the organisation id, or a SQL null
     * when id_organiz is empty. If several rows come back, the loop keeps the value from the last
     * one. With no rows, it returns an empty string.
     */
    private String getVanzariPerioada(Date dataA, Date dataB) {

        String result = "";

        String query = " EXEC GetSumaVanzariDashboard_perioada  "
                +  Biblio.sqlval(formatDB.format(dataA)) + " , "
                +  Biblio.sqlval(formatDB.format(dataB)) + " , '' ";


        if(!id_organiz.isEmpty())
            query += " , " + Biblio.sqlval(id_organiz) ;
        else
            query += " , null";


        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results  = dataAccess.executeQuery(query);

        while (results.next()) {
            if(cuTVA){
                result = results.getString("vanzari");
            }
            else{
                result = results.getString("vanz_ftva");
            }



        }

        // Closed once every row has been read, before the value is returned.
        results.close();

        return result;

    }

    /**
     * Opens a month and year picker; Accept turns the choice into a first-day/last-day pair and
     * reloads the card.
     */
    public void aplicaFiltre()
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = ctx.getLayoutInflater();

        //setez titlulul popup-ului
        builder.setTitle("Selectie perioada grafic");

        View v = inflater.inflate(R.layout.popup_selectie_luna_an, null);
        builder.setView(v);

        // Single-element array so the anonymous listener can write to it; it starts at 0, meaning
        // no month has been chosen yet.
        final int[] luna = new int[1];

        final NumberPicker yearPicker = v.findViewById(R.id.yearPicker);
        final RadioGroup radioGroupPopup = v.findViewById(R.id.radioGroup);

        yearPicker.setMaxValue(2099);
        yearPicker.setMinValue(2000);
        // With wrapping, scrolling past 2099 continues at 2000 and the other way round.
        yearPicker.setWrapSelectorWheel(true);
        int year = Calendar.getInstance().get(Calendar.YEAR);

        yearPicker.setValue(year);


        //setare onchange radiogroup
        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton rb = group.findViewById(checkedId);

                // checkedId is -1 when the group is cleared, so only a real selection updates the
                // month.
                if (null != rb && checkedId > -1) {

                    luna[0] = DashboardBiblio.getLunaNumar(rb.getText().toString());
                }
            }

        });

        //rejecteaza modificarile
        builder.setNegativeButton(
                "Renunt",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });

        builder.setPositiveButton(
                "Accept",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Accept without a chosen month just closes the dialog and leaves the
                        // period unchanged.
                        if (luna[0] == 0) {
                            dialog.cancel();
                            return;
                        }

                        Calendar cal = Calendar.getInstance();

                        // Day 1 is set first so getActualMaximum measures the chosen month rather
                        // than the calendar's current one; Calendar months are zero-based, hence
                        // the -1. Month 2 in a leap year gives 29 as the last day.
                        cal.set(yearPicker.getValue(), luna[0] -1, 1);
                        cal.set(yearPicker.getValue(), luna[0] -1, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

                        myDateB = cal.getTime();

                        // Rewinds the same calendar to day 1 to get the period start.
                        cal.set(yearPicker.getValue(), luna[0] -1, 1);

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

        // Normalises myDateB to its whole month. For example, a myDateB on February 15 gives
        // dataStart on February 1 and lunaGrafic 2. Moving forward to March 1 and stepping back
        // one day then puts myDateB on February 28 or 29.
        Calendar cal = Calendar.getInstance();

        cal.setTime(myDateB);

        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);

        dataStart = cal.getTime();

        // Calendar months are zero-based, hence +1 for the label.
        lunaGrafic = cal.get(Calendar.MONTH) +1;
        anGrafic = cal.get(Calendar.YEAR);

        //ultima zi a lunii
        cal.add(Calendar.MONTH, 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);

        cal.add(Calendar.DATE, -1);

        myDateB = cal.getTime();
    }

    @Override
    protected void loadGraphicData() {

        // The target is looked up under this card's key. The sales string must be numeric for
        // parseDouble; it is then rounded to a whole number.
        valTarget = (int) DashboardBiblio.getTargetGrafic("VATRL", ctx);
        valVanzari  = Math.round(Double.parseDouble(getVanzariPerioada(dataStart, myDateB)));


    }

    @Override
    protected void afterGraphicLoaded() {

        updateGraficVanzariPeObiectivLunar();
    }

    @Override
    protected void startGraphicLoadingAnimation() {

        // pb exists only after getGraphic has run.
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {

        //ascunde animatia de loading
        pb.setVisibility(View.GONE);
    }


}
