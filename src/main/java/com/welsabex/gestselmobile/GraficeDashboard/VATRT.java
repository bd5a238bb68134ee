/*
 * Shows a dashboard card that compares one quarter's sales with a stored target, using the same
 * progress-bar layout and percentage rule as the monthly card. getGraphic inflates the card and
 * must run first, since it is the only place that sets pb and graficVanzariPeObiectivTrimestrial.
 * preLoadGraphic resolves the quarter and its date range, loadGraphicData fetches the target and
 * the sales sum for myDateA to myDateB, and afterGraphicLoaded writes them out. The perioadaCustom
 * flag, set by the quarter dialog, decides whether preLoadGraphic rebuilds the range from myDateB
 * or keeps the one the user picked.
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
import android.widget.Toast;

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

public class VATRT extends ParentGraphic {

    private Activity ctx;
    private Date myDateA;

    private Date myDateB;
    private View graficVanzariPeObiectivTrimestrial;

    private Boolean cuTVA = false;
    /**
     * False until the user accepts a quarter in the dialog. Nothing resets it, so every later
     * refresh keeps that chosen range.
     */
    private Boolean perioadaCustom = false;

    private String id_organiz;
    ProgressBar pb; //progress circular loading grafic

    /**
     * Dates reach the stored procedure as year/month/day separated by slashes, so the time of day
     * is dropped.
     */
    private SimpleDateFormat formatDB = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * Filled by loadGraphicData: the target truncated to an int, and the sales sum rounded to a
     * whole number.
     */
    int valTarget = 0;
    double valVanzari = 0;

    /**
     * Quarter number shown in the interval label; preLoadGraphic sets it on each load.
     */
    int trimestru = 1;


    /**
     * fragment must be non-null because its context is read here, and that context builds the
     * quarter dialog.
     */
    public VATRT(Activity ctx, boolean cuTVA,Date myDateA, Date myDateB, String id_organiz, Map<String, ArrayList<String>> obsDashboardDB , Fragment fragment)
    {

        //In the constructor we will set up default values
        this.ctx = ctx;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;
        this.fragment = fragment;
        this.cuTVA = cuTVA;
        this.context = fragment.getContext();
        this.obsDashboardDB = obsDashboardDB;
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
        graphTitle.setText("Vanzari - obiectiv trimestrial");

        //init components
        ImageButton cmdRefresh = ((ImageButton) convertView.findViewById(R.id.cmdRefresh));
        ImageButton cmdSetari = ((ImageButton) convertView.findViewById(R.id.cmdSetari));
        ProgressBar progresObiectiv = convertView.findViewById(R.id.progresObiectiv);

        // Kept in a field so the start and end loading hooks can show and hide it later.
        pb = convertView.findViewById(R.id.progress_circular);

        progresObiectiv.getProgressDrawable()
                .setColorFilter(DashboardBiblio.getIntFromColor(128, 91,  174), PorterDuff.Mode.SRC_IN);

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

        // Stored so later updates find the labels and bars in this same view.
        this.graficVanzariPeObiectivTrimestrial = convertView;

        return convertView;
    }

    /**
     * Writes target, sales and percentage into the card. For example, a target of 12000 with sales
     * of 9000 gives 75%. A zero target leaves 0%, and results above target are not capped. The
     * interval label shows only the quarter number, not the year.
     */
    private void updateGraficVanzariPeObiectivTrimestrial() {

        TextView text1_1 = graficVanzariPeObiectivTrimestrial.findViewById(R.id.text1_1);
        TextView text1_2 = graficVanzariPeObiectivTrimestrial.findViewById(R.id.text1_2);
        ProgressBar progresObiectiv = graficVanzariPeObiectivTrimestrial.findViewById(R.id.progresObiectiv);
        TextView progresObiectiv_procent = graficVanzariPeObiectivTrimestrial.findViewById(R.id.progresObiectiv_procent);
        TextView intervalDate = graficVanzariPeObiectivTrimestrial.findViewById(R.id.lblIntervalDate);

        //update label target
        String target =  valTarget+"";

        intervalDate.setText("Trimestrul " + trimestru);

        String vanzariTrimestru =  (int)valVanzari + "";

        //calcul bara de progres
        double progres = 0;
        if(valTarget != 0)
            progres = ((valVanzari / valTarget) * 100);

        progresObiectiv_procent.setText((int)progres + "%");
        progresObiectiv.setProgress((int)progres);

        //update value vanzari
        text1_2.setText(target);
        text1_1.setText(vanzariTrimestru);
    }

    /**
     * Runs the sales-sum procedure for the given range, passing the organisation id, or a SQL null
     * when id_organiz is empty. The column read depends on cuTVA, and only the last row's value
     * survives the loop. With no rows, it returns an empty string.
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

        results.close();

        return result;

    }

    /**
     * Opens a quarter and year picker. Accepting a quarter replaces the period with that quarter's
     * range, marks it as custom and reloads the card.
     */
    public void aplicaFiltre()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = ctx.getLayoutInflater();

        //setez titlulul popup-ului
        builder.setTitle("Selectie trimestru grafic");

        View v = inflater.inflate(R.layout.popup_selectie_trimestru, null);
        builder.setView(v);

        //0 = niciun trimestru selectat
        final int[] trm = {0};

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
                // quarter.
                if (null != rb && checkedId > -1) {

                    // Keeps only the digits of the button text, so a label such as "Trimestrul 3"
                    // yields 3; the text must contain digits for parseInt to succeed.
                    trm[0] = Integer.parseInt(rb.getText().toString().replaceAll("\\D+",""));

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

                        // Accept without a quarter only shows a short notice, leaving the range
                        // and perioadaCustom as they were.
                        if(trm[0] == 0) {
                            Toast.makeText(ctx, "Selectati trimestrul!", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // DashboardBiblio turns the chosen quarter and the picker's year into the
                        // start/end pair. perioadaCustom is then set so that preLoadGraphic keeps
                        // this pair instead of rebuilding it.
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

        // Default path: the range is replaced by the interval of the quarter that DashboardBiblio
        // assigns to myDateB's zero-based month and year.
        if(!perioadaCustom)
        {

            //intervalul trimestrului din care face parte myDateB

            cal.setTime(myDateB);

            IntervalDate iDate = DashboardBiblio.getIntervalDateByTrimestru(DashboardBiblio.getTrimestruByNrLuna(cal.get(Calendar.MONTH)), cal.get(Calendar.YEAR));

            trimestru = DashboardBiblio.getTrimestruByNrLuna(cal.get(Calendar.MONTH));

            myDateA = iDate.getMyDin_data();
            myDateB = iDate.getMyLa_data();

        }
        else
        {
            // Custom path: the user's range is kept, and only the label's quarter number is
            // recomputed from its end date.
            cal.setTime(myDateB);
            trimestru = DashboardBiblio.getTrimestruByNrLuna(cal.get(Calendar.MONTH));
        }

    }

    @Override
    protected void loadGraphicData() {

        // The target is looked up under this card's key. The sales string must be numeric for
        // parseDouble; it is then rounded to a whole number.
        valTarget = (int) DashboardBiblio.getTargetGrafic("VATRT", ctx);
        valVanzari  = Math.round(Double.parseDouble(getVanzariPerioada(myDateA, myDateB)));

    }

    @Override
    protected void afterGraphicLoaded() {

        updateGraficVanzariPeObiectivTrimestrial();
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
