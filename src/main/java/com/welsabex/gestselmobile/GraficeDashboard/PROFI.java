/*
 * Shows a dashboard tile with a gross and a net profit total for a date range, read through a
 * stored procedure. getGraphic builds the tile and wires its refresh and settings buttons, and
 * both paths end in the base updateGraphic. That call runs preLoadGraphic to set the range,
 * loadGraphicData on a worker thread to fill profitNet and profitBrut, and afterGraphicLoaded to
 * write them into the tile. aplicaFiltre opens a period dialog whose Accept fixes the range and
 * reloads. getGraphic must run before any update, because it stores the progress bar and root view
 * that the later steps use.
 */
package com.welsabex.gestselmobile.GraficeDashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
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

public class PROFI extends ParentGraphic {
    private Activity ctx;
    private Boolean cuTVA;
    private Date myDateA;
    private Date myDateB;
    private String id_organiz;
    private View graficMarjaDeProfit;
    private Boolean perioadaCustom = false;
    private SimpleDateFormat formatDB = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Both totals survive between loads, so a query that returns no rows leaves the previous
     * figures on screen.
     */
    private float profitNet = 0;
    private float profitBrut = 0;
    ProgressBar pb;

    /**
     * The context comes from the fragment, so fragment must be non-null. The picker dates start at
     * the construction instant, so accepting the dialog without choosing anything gives a range
     * from that instant to itself.
     */
    public PROFI(Activity ctx, boolean cuTVA, final Date myDateA, final Date myDateB, final String id_organiz, Fragment fragment, final Map<String, ArrayList<String>> obsDashboardDB) {
        this.ctx = ctx;
        this.cuTVA = cuTVA;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;
        this.fragment = fragment;
        this.context = this.fragment.getContext();
        this.obsDashboardDB = obsDashboardDB;
        this.myDin_data = new Date();
        this.myLa_data = new Date();
    }

    /**
     * Inflated without a parent, so the caller must add the returned view to its layout.
     */
    public View getGraphic() {
        View graf = ctx.getLayoutInflater().inflate(R.layout.dashboard_row_textual, null);
        TextView title = graf.findViewById(R.id.graphTitle);
        title.setText("Marja de profit");
        ImageButton cmdRefresh = graf.findViewById(R.id.cmdRefresh);
        ImageButton cmdSetari = graf.findViewById(R.id.cmdSetari);
        // Kept in a field so the loading animation hooks can reach it. They throw if they run
        // before this method has been called.
        pb = graf.findViewById(R.id.progress_circular);
        cmdSetari.setVisibility(View.VISIBLE);
        TextView text1_1 = graf.findViewById(R.id.text1_1);
        TextView text1_2 = graf.findViewById(R.id.text1_2);
        text1_1.setText("Valoare profit brut");
        text1_2.setText("Valoare profit net");
        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                updateGraphic();
            }
        });
        cmdSetari.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The returned array is indexed in the same order as the radio buttons that
                // aplicaFiltre collects, and a 0 hides that choice.
                int[] options = DashboardBiblio.getOptions(3);
                aplicaFiltre(options);
            }
        });
        graficMarjaDeProfit = graf;
        return graf;
    }

    private void updateGraficMarjaDeProfit() {
        TextView text2_1 = graficMarjaDeProfit.findViewById(R.id.text2_1);
        TextView text2_2 = graficMarjaDeProfit.findViewById(R.id.text2_2);
        TextView intervalDate = graficMarjaDeProfit.findViewById(R.id.lblIntervalDate);
        intervalDate.setVisibility(View.VISIBLE);
        intervalDate.setText(formatAfisare.format(this.myDateA) + " - " + formatAfisare.format(this.myDateB));
        // Math.round on a float rounds half up, so 1234.5 becomes 1235 and -2.5 becomes -2 before
        // the digits are grouped.
        int profitBrutInt = Math.round(profitBrut);
        int profitNetInt = Math.round(profitNet);
        text2_1.setText(DashboardBiblio.formatNumarCuSpatiu(profitBrutInt));
        text2_2.setText(DashboardBiblio.formatNumarCuSpatiu(profitNetInt));
    }

    private void getProfitPerioada(Date dataA, Date dataB) {
        // Arguments go in this order: the first two entries of the PROFI list from obsDashboardDB,
        // then the start and end dates as yyyy/MM/dd, then the organisation id.
        String query = " EXEC GetProfitDashboard_perioada  " + Biblio.sqlval(obsDashboardDB.get("PROFI").get(0)) + " , " + Biblio.sqlval(obsDashboardDB.get("PROFI").get(1));
        query += " , " + Biblio.sqlval(formatDB.format(dataA)) + " , " + Biblio.sqlval(formatDB.format(dataB));
        // An empty id is sent as SQL null rather than as an empty string.
        if (!id_organiz.isEmpty()) {
            query += " , " + Biblio.sqlval(id_organiz);
        } else {
            query += " , null";
        }
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        // Each row overwrites both totals, so with several rows only the last one counts.
        while (results.next()) {
            profitNet = results.getFloat("profit");
            profitBrut = results.getFloat("val_bruta");
        }
        results.close();
    }

    public void aplicaFiltre(int[] options) {
        // Custom alert dialog layout
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ctx.getLayoutInflater();
        builder.setTitle("Selectie perioada grafic");
        final View v = inflater.inflate(R.layout.popup_selectie_perioada_grafic, null);
        builder.setView(v);

        final ArrayList<RadioButton> container = new ArrayList<RadioButton>();
        RadioGroup radioGroupPopup = v.findViewById(R.id.radioGroup);
        RadioButton lunaCurentaPopup = v.findViewById(R.id.radio_lc);
        RadioButton lunaTrecutaPopup = v.findViewById(R.id.radio_lt);
        RadioButton anulCurentPopup = v.findViewById(R.id.radio_ac);
        RadioButton anulTrecutPopup = v.findViewById(R.id.radio_at);
        RadioButton ultimele30zilePopup = v.findViewById(R.id.radio_u30z);
        RadioButton ultimele12luniPopup = v.findViewById(R.id.radio_u12l);
        RadioButton altaPerioadaPopup = v.findViewById(R.id.radio_ap);
        //for "Filtre de baza" option
        RadioButton aziPopup = v.findViewById(R.id.radio_a);
        RadioButton ieriPopup = v.findViewById(R.id.radio_i);
        RadioButton saptamanaCurentaPopup = v.findViewById(R.id.radio_sc);
        RadioButton saptamanaTrecutaPopup = v.findViewById(R.id.radio_st);
        RadioButton ultimele7zilePopup = v.findViewById(R.id.radio_u7z);

        container.add(lunaCurentaPopup);
        container.add(lunaTrecutaPopup);
        container.add(anulCurentPopup);
        container.add(anulTrecutPopup);
        container.add(ultimele30zilePopup);
        container.add(ultimele12luniPopup);
        container.add(altaPerioadaPopup);
        container.add(aziPopup);
        container.add(ieriPopup);
        container.add(saptamanaCurentaPopup);
        container.add(saptamanaTrecutaPopup);
        container.add(ultimele7zilePopup);
        cmdDin_data = v.findViewById(R.id.cmdDin_data);
        cmdLa_data = v.findViewById(R.id.cmdLa_data);

        //Fill the view with user options for Filtre de baza
        for (int i = 0; i < container.size(); i++) {
            if (options[i] == 0) {
                // The one-pixel height and GONE together keep a hidden choice from taking space in
                // the group.
                container.get(i).setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                container.get(i).setVisibility(View.GONE);
            }
        }

        // Shows the current picker dates, with both date buttons locked until the custom period
        // choice is made.
        DashboardBiblio.afis_data(cmdDin_data, cmdLa_data, myDin_data, myLa_data);
        cmdLa_data.setEnabled(false);
        cmdDin_data.setEnabled(false);
        //On select one option
        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // checkedId is -1 when the group's selection is cleared, so nothing changes then.
                if (null != rb && checkedId > -1) {
                    //Cand se selecteaza alta perioada se activeaza set data
                    if (rb.getText().toString().contentEquals("Alta perioada")) {
                        cmdDin_data.setEnabled(true);
                        cmdLa_data.setEnabled(true);
                    } else {
                        cmdLa_data.setEnabled(false);
                        cmdDin_data.setEnabled(false);
                        IntervalDate iDate = DashboardBiblio.getIntervalDateByOption(rb.getText().toString());
                        DashboardBiblio.afis_data(cmdDin_data, cmdLa_data, iDate.getMyDin_data(), iDate.getMyLa_data());
                        myDin_data = iDate.getMyDin_data();
                        myLa_data = iDate.getMyLa_data();
                    }
                }
            }
        });
        cmdDin_data.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                showDin_data();
            }
        });
        cmdLa_data.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                showLa_data();
            }
        });
        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Accept copies the picker dates into the query range and sets perioadaCustom.
                // From then on, preLoadGraphic no longer moves the start date.
                myDateA = myDin_data;
                myDateB = myLa_data;
                perioadaCustom = true;
                updateGraphic();
                dialog.cancel();
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void preLoadGraphic() {
        // This runs on the UI thread before each load. Without a custom period, the start becomes
        // day 1 of the end date's month, keeping the end's time of day. For example, an end of
        // 17.05.2024 14:30 gives a start of 01.05.2024 14:30.
        if (!perioadaCustom) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(myDateB);
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
            myDateA = cal.getTime();
        }
    }

    @Override
    protected void loadGraphicData() {
        // This runs on a worker thread under the base class lock, so it only fills fields and
        // touches no views.
        getProfitPerioada(myDateA, myDateB);
    }

    @Override
    protected void afterGraphicLoaded() {
        // This runs on the UI thread after the load and is skipped if a newer load cancelled this
        // one.
        updateGraficMarjaDeProfit();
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
