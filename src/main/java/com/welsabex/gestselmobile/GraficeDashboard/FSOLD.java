/*
 * Shows a dashboard card with two rounded balances, cash ("Casa") and bank ("Banca"), which stored
 * procedures return up to a chosen end date. getGraphic inflates the card and keeps its view, and
 * both the refresh and settings buttons call the inherited updateGraphic. loadGraphicData fills
 * soldCasa and soldBanca, and afterGraphicLoaded writes them into the kept view. The settings
 * dialog built by aplicaFiltre edits the shared fields myDin_data and myLa_data. Accepting it
 * copies them into myDateA and myDateB and sets perioadaCustom, so later loads keep that date
 * instead of today.
 */
package com.welsabex.gestselmobile.GraficeDashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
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

public class FSOLD extends ParentGraphic {
    private View soldCasaBancaGraphic;
    /**
     * Set to true by accepting the period dialog; while it is false, each load resets both dates
     * to the current moment.
     */
    private Boolean perioadaCustom = false;
    /**
     * Formats the date sent to the stored procedures as year/month/day, with the month and day
     * zero-padded.
     */
    private SimpleDateFormat formatDB = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Rounded balances from the last load, read by updateGraficSoldCasaBanca; both start at 0, so
     * nothing meaningful shows before a load.
     */
    int soldCasa = 0, soldBanca = 0;
    private Activity ctx;
    ProgressBar pb;
    private Boolean cuTVA;
    private Date myDateA;
    private Date myDateB;
    private String id_organiz;

    /**
     * Only myDateB drives the queries; myDateA is written but never read in this class. myDin_data
     * and myLa_data start at the current moment, so the dialog has dates to display before any
     * period is chosen.
     */
    public FSOLD(Activity ctx, boolean cuTVA, Date myDateA, Date myDateB, String id_organiz, Fragment fragment) {
        this.ctx = ctx;
        this.cuTVA = cuTVA;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.myDin_data = new Date();
        this.myLa_data = new Date();
    }

    @Override
    public View getGraphic() {
        LayoutInflater inflater = ctx.getLayoutInflater();
        // The layout is inflated without a parent, and the view is kept in soldCasaBancaGraphic so
        // later updates can find its value fields.
        View convertView = inflater.inflate(R.layout.dashboard_row_textual, null);
        TextView titlu = convertView.findViewById(R.id.graphTitle);
        titlu.setText("Sold");

        // Kept in a field because the two loading-animation hooks toggle it.
        pb = convertView.findViewById(R.id.progress_circular);

        ImageButton cmdRefresh = convertView.findViewById(R.id.cmdRefresh);
        ImageButton cmdSetari = convertView.findViewById(R.id.cmdSetari);

        cmdSetari.setVisibility(View.VISIBLE);

        TextView text1_1 = convertView.findViewById(R.id.text1_1);
        TextView text1_2 = convertView.findViewById(R.id.text1_2);


        text1_1.setText("Casa");
        text1_2.setText("Banca");

        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                updateGraphic();
            }
        });
        cmdSetari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Option set 4 supplies one flag per dialog radio button, matched by position in
                // aplicaFiltre.
                int[] options = DashboardBiblio.getOptions(4);
                aplicaFiltre(options);
            }
        });
        soldCasaBancaGraphic = convertView;
        return convertView;
    }
    /**
     * Puts cash in text2_1 and bank in text2_2, hides the left currency label and shows the end
     * date. It reads soldCasaBancaGraphic, so getGraphic must have run first.
     */
    private void updateGraficSoldCasaBanca()
    {
        TextView text2_1 = soldCasaBancaGraphic.findViewById(R.id.text2_1);
        TextView text2_2 = soldCasaBancaGraphic.findViewById(R.id.text2_2);

        TextView valutaStanga = soldCasaBancaGraphic.findViewById(R.id.valutaStanga);
        TextView valutaDreapta = soldCasaBancaGraphic.findViewById(R.id.valutaDreapta);

        valutaStanga.setVisibility(View.GONE);

        TextView intervalDate = soldCasaBancaGraphic.findViewById(R.id.lblIntervalDate);
        intervalDate.setVisibility(View.VISIBLE);
        intervalDate.setText("Până la: " + formatAfisare.format(myDateB));

        // Seven-digit values get a smaller font so they fit. For example, a cash balance of
        // 1000000 sets all four labels to size 20, while 999999 leaves their sizes unchanged.
        if(soldCasa>999999 || soldBanca>999999)
        {
            text2_1.setTextSize(20);
            text2_2.setTextSize(20);
            valutaStanga.setTextSize(20);
            valutaDreapta.setTextSize(20);
        }
        text2_1.setText(DashboardBiblio.formatNumarCuSpatiu(soldCasa));
        text2_2.setText(DashboardBiblio.formatNumarCuSpatiu(soldBanca));
    }
    /**
     * Runs GetSoldCasaDashboard with the formatted date and either the quoted organisation id or a
     * literal null when the id is empty. The loop keeps the "casa" column of the last row. With no
     * rows, the empty string reaches Float.parseFloat, which throws NumberFormatException.
     * id_organiz must be non-null because isEmpty is called on it.
     */
    private float getSoldCasa(Date dataB)
    {
        String result = "";
        String query = " EXEC GetSoldCasaDashboard  " + Biblio.sqlval(formatDB.format(dataB));

        if (!this.id_organiz.isEmpty())
            query += " , " + Biblio.sqlval(this.id_organiz);
        else
            query += " , null";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        while (results.next()) {
            result = results.getString("casa");
        }
        results.close();
        return Float.parseFloat(result);
    }
    /**
     * Follows the same steps as getSoldCasa, but calls GetSoldBancaDashboard and reads the "banca"
     * column.
     */
    private float getSoldBanca(Date dataB)
    {
        String result = "";
        String query = " EXEC GetSoldBancaDashboard  " + Biblio.sqlval(formatDB.format(dataB));

        if (!this.id_organiz.isEmpty())
            query += " , " + Biblio.sqlval(this.id_organiz);
        else
            query += " , null";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        while (results.next()) {
            result = results.getString("banca");
        }
        results.close();
        return Float.parseFloat(result);
    }

    /**
     * Builds and shows the period-selection dialog. options needs at least twelve entries, one per
     * radio button in container order, and a 0 hides that button.
     */
    public void aplicaFiltre(int[] options){
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ctx.getLayoutInflater();
        builder.setTitle("Selectie perioada grafic");

        View v = inflater.inflate(R.layout.popup_selectie_perioada_grafic, null);
        builder.setView(v);

        ArrayList<RadioButton> container = new ArrayList<>();



        RadioGroup radioGroupPopup = v.findViewById(R.id.radioGroup);

        RadioButton lunaCurentaPopup = v.findViewById(R.id.radio_lc);
        RadioButton lunaTrecutaPopup = v.findViewById(R.id.radio_lt);
        RadioButton anulCurentPopup = v.findViewById(R.id.radio_ac);
        RadioButton anulTrecutPopup = v.findViewById(R.id.radio_at);
        RadioButton ultimele30zilePopup = v.findViewById(R.id.radio_u30z);
        RadioButton ultimele12luniPopup = v.findViewById(R.id.radio_u12l);
        RadioButton altaPerioadaPopup = v.findViewById(R.id.radio_ap);

        RadioButton aziPopup = v.findViewById(R.id.radio_a);
        RadioButton ieriPopup = v.findViewById(R.id.radio_i);
        RadioButton saptamanaCurentaPopup = v.findViewById(R.id.radio_sc);
        RadioButton saptamanaTrecutaPopup = v.findViewById(R.id.radio_st);
        RadioButton ultimele7zilePopup = v.findViewById(R.id.radio_u7z);

        // This order fixes which options index controls which button, so reordering shifts every
        // flag.
        container.add(lunaCurentaPopup);container.add(lunaTrecutaPopup);container.add(anulCurentPopup);container.add(anulTrecutPopup);container.add(ultimele30zilePopup);container.add(ultimele12luniPopup); container.add(altaPerioadaPopup);
        container.add(aziPopup);container.add(ieriPopup);container.add(saptamanaCurentaPopup);container.add(saptamanaTrecutaPopup);container.add(ultimele7zilePopup);

        cmdDin_data = v.findViewById(R.id.cmdDin_data);
        cmdLa_data = v.findViewById(R.id.cmdLa_data);


        for (int i =0;i < container.size();i++)
            if(options[i] == 0)
            {
                // Setting the height to 1 collapses the row as well as hiding it.
                container.get(i).setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, 1)); //sets width to match_parent
                container.get(i).setVisibility(View.GONE);
            }


        // Shows the current working interval on the two date buttons before any choice is made.
        DashboardBiblio.afis_data(cmdDin_data,cmdLa_data,myDin_data,myLa_data);


        // Both date buttons start disabled, and only the custom-period choice unlocks one of them.
        cmdLa_data.setEnabled(false);
        cmdDin_data.setEnabled(false);

        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // A null button or a checkedId of -1 comes from a cleared selection and is
                // ignored.
                if (null != rb && checkedId > -1) {
                    // The option is matched by its label text, so renaming the button in the
                    // layout skips this branch. Choosing it enables only the end-date button; the
                    // start-date button stays disabled.
                    if(rb.getText().toString().contentEquals("Alta perioada")){
                        cmdLa_data.setEnabled(true);
                    }else{
                        cmdLa_data.setEnabled(false);
                        cmdDin_data.setEnabled(false);
                        // Any other label is turned into an interval by DashboardBiblio. The
                        // result updates both buttons and the working dates that Accept will
                        // apply.
                        IntervalDate iDate = DashboardBiblio.getIntervalDateByOption(rb.getText().toString());
                        DashboardBiblio.afis_data(cmdDin_data, cmdLa_data, iDate.getMyDin_data(), iDate.getMyLa_data());
                        myDin_data = iDate.getMyDin_data();
                        myLa_data = iDate.getMyLa_data();
                    }
                }
            }
        });

        cmdDin_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                showDin_data();
            }
        });
        cmdLa_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                showLa_data();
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
            public void onClick(final DialogInterface dialog, int which) {
                // The working dates are copied even when no radio button was picked, which applies
                // the constructor's dates or the previous choice. Setting perioadaCustom stops
                // loadGraphicData from replacing them with today.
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

    }

    @Override
    protected void loadGraphicData() {
        // Without a custom period, the card shows balances up to the present moment, recomputed on
        // every load.
        if(!perioadaCustom) {
            Calendar cal = Calendar.getInstance();
            myDateB = cal.getTime();
            myDateA = cal.getTime();
        }
        // Math.round on a float yields an int, so 1234.5 becomes 1235 and 1234.4 becomes 1234.
        soldCasa = Math.round(getSoldCasa(myDateB) );
        soldBanca = Math.round(getSoldBanca(myDateB) );
    }

    @Override
    protected void afterGraphicLoaded() {
        updateGraficSoldCasaBanca();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        // pb is assigned in getGraphic, so these animation hooks need that call to have happened
        // first.
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
        pb.setVisibility(View.GONE);
    }
}
