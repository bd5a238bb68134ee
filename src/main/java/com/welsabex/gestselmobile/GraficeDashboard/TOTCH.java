/*
 * Builds a dashboard card that shows one rounded total of expenses over a date interval. The total
 * is read through a stored procedure and summed with or without VAT depending on cuTVA. getGraphic
 * inflates the card and keeps its view and progress bar in fields, so it has to run before the
 * load hooks that show the spinner and fill in the text. preLoadGraphic fixes the start date,
 * loadGraphicData queries the sum and rounds it into cheltuieliTotale, and afterGraphicLoaded
 * writes it to the card. The dialog in aplicaFiltre lets the user pick another interval, which
 * switches the card to that custom period and reloads it through updateGraphic.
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
import java.util.List;
import java.util.Map;

public class TOTCH extends ParentGraphic {
    /**
     * Date pattern sent to the stored procedure; the interval label on the card uses the inherited
     * formatAfisare instead.
     */
    private SimpleDateFormat formatDB = new SimpleDateFormat("yyyy/MM/dd");
    //componente Grafic cheltuieli Totale
    int cheltuieliTotale = 0;
    /**
     * Set by getGraphic; both loading animation hooks dereference it.
     */
    ProgressBar pb;
    private Activity ctx;
    /**
     * Becomes true once the user accepts the period dialog and is never reset in this class. While
     * it is false, preLoadGraphic pulls the start date back to the first day of the end date's
     * month.
     */
    private Boolean perioadaCustom = false;
    private View graficCheltuieliTotale;

    private Date myDateA;
    private Date myDateB;
    /**
     * Chooses which result column is summed: cheltuieli when true, chelt_ftva otherwise.
     */
    private Boolean cuTVA;
    /**
     * An empty value sends SQL null to the procedure instead of an organization argument.
     */
    private String id_organiz;

    public TOTCH(Activity ctx, boolean cuTVA, Date myDateA, Date myDateB, String id_organiz,Fragment fragment, Map<String, ArrayList<String>> obsDashboardDB) {

        this.ctx = ctx;
        this.cuTVA = cuTVA;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;


        // fragment, context and obsDashboardDB are inherited fields. The dialog builder uses
        // context, and the query reads its first argument from obsDashboardDB.
        this.fragment=fragment;
        this.context=fragment.getContext();
        this.obsDashboardDB=obsDashboardDB;

        // Both dialog dates start at construction time, so accepting the dialog without choosing
        // an option sets an interval that starts and ends at that moment.
        this.myDin_data=new Date();
        this.myLa_data=new Date();
    }


    @Override
    public View getGraphic() {
        LayoutInflater inflater = ctx.getLayoutInflater();
        View convertView = inflater
                .inflate(R.layout.dashboard_row_textual, null);

        TextView titlu_grafico = (TextView) convertView.findViewById(R.id.graphTitle);
        titlu_grafico.setText("Valoare totala cheltuieli");

        ImageButton cmdRefresh = (ImageButton)
                convertView
                        .findViewById(R.id.cmdRefresh);

        ImageButton cmdSetari = (ImageButton) convertView
                .findViewById(R.id.cmdSetari);

        pb = (ProgressBar) convertView.findViewById(R.id.progress_circular);

        // The settings button is made visible so the period dialog can be opened from the card.
        cmdSetari.setVisibility(View.VISIBLE);

        TextView text1_1 = (TextView) convertView.findViewById(R.id.text1_1);
        TextView text1_2 = (TextView) convertView.findViewById(R.id.text1_2);


        // The first row keeps only an empty first label; the second label is removed from the
        // layout.
        text1_1.setText("");
        text1_2.setVisibility(View.GONE);

        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                updateGraphic();
            }
        });

        cmdSetari.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getOptions(3) supplies the flags that aplicaFiltre matches, by position, against
                // its twelve period buttons.
                int[] options = DashboardBiblio.getOptions(3);
                aplicaFiltre(options);
            }
        });

        // Kept so that updateGraficCheltuieliTotale can find the value views after loading.
        this.graficCheltuieliTotale = convertView;
        return convertView;

    }

    /**
     * Fills the value row. It clears the right-hand currency and the second value, shows the
     * interval, and writes the total as formatted by DashboardBiblio.formatNumarCuSpatiu.
     */
    private void updateGraficCheltuieliTotale() {
        TextView text2_1 = (TextView) graficCheltuieliTotale.findViewById(R.id.text2_1);
        TextView text2_2 = (TextView) graficCheltuieliTotale.findViewById(R.id.text2_2);
        TextView valutaDreapta = (TextView) graficCheltuieliTotale.findViewById(R.id.valutaDreapta);

        valutaDreapta.setText("");
        text2_2.setText("");

        TextView lblIntervalDate = graficCheltuieliTotale.findViewById(R.id.lblIntervalDate);
        lblIntervalDate.setVisibility(View.VISIBLE);
        // The label reads myDateA and myDateB, the same fields the query used.
        lblIntervalDate.setText(formatAfisare.format(myDateA) + " - " + formatAfisare.format(myDateB));
        text2_1.setText(DashboardBiblio.formatNumarCuSpatiu(cheltuieliTotale));
    }

    /**
     * Sums the expenses between the two dates over every row the procedure returns; an empty
     * result gives 0.
     */
    private float getCheltuieliPerioada(Date dataA, Date dataB) {

        float result = 0;
        // Arguments go in this order: the first value stored under TOTCH in obsDashboardDB, the
        // start date, the end date, then the organization. Each value is quoted with
        // Biblio.sqlval.
        String query=" EXEC GetCheltuieliDashboard_luni  " + Biblio.sqlval(obsDashboardDB.get("TOTCH").get(0)) + " , " + Biblio.sqlval(formatDB.format(dataA)) + " , " + Biblio.sqlval(formatDB.format(dataB));
        if (!id_organiz.isEmpty()) {

            query += " , " + Biblio.sqlval(id_organiz);
        } else {
            query += " , null";
        }
        DataAccess dataAccess= new DataAccess(ctx);
        DbDataSet results= dataAccess.executeQuery(query);
        // Each row adds one amount. For example, rows of 100.5 and 200.25 give 300.75, which
        // loadGraphicData rounds to 301.
        while(results.next())
        {
            if (cuTVA) result += results.getFloat("cheltuieli");
            else result += results.getFloat("chelt_ftva");
        }
        results.close();

        return result;
    }

    /**
     * Shows the period dialog. Nothing changes until Accept, which copies the selected interval
     * into the card's dates and reloads the card.
     */
    public void aplicaFiltre(final int[] options) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = ctx.getLayoutInflater();
        builder.setTitle("Selectie perioada grafic");
        View v = inflater.inflate(R.layout.popup_selectie_perioada_grafic, null);
        builder.setView(v);


        // The order of this list must match options, because entry i of options controls button i;
        // options therefore needs at least twelve entries.
        List<RadioButton> container = new ArrayList<RadioButton>();
        RadioGroup radioGroupPopup = (RadioGroup) v.findViewById(R.id.radioGroup);
        RadioButton lunaCurentaPopup = (RadioButton) v.findViewById(R.id.radio_lc);
        RadioButton lunaTrecutaPopup = (RadioButton) v.findViewById(R.id.radio_lt);
        RadioButton anulCurentPopup = (RadioButton) v.findViewById(R.id.radio_ac);
        RadioButton anulTrecutPopup = (RadioButton) v.findViewById(R.id.radio_at);
        RadioButton ultimele30zilePopup = (RadioButton) v.findViewById(R.id.radio_u30z);
        RadioButton ultimele12luniPopup = (RadioButton) v.findViewById(R.id.radio_u12l);
        RadioButton altaPerioadaPopup = (RadioButton) v.findViewById(R.id.radio_ap);
        RadioButton aziPopup = (RadioButton) v.findViewById(R.id.radio_a);
        RadioButton ieriPopup = (RadioButton) v.findViewById(R.id.radio_i);
        RadioButton saptamanaCurentaPopup = (RadioButton) v.findViewById(R.id.radio_sc);
        RadioButton saptamanaTrecutaPopup = (RadioButton) v.findViewById(R.id.radio_st);
        RadioButton ultimele7zilePopup = (RadioButton) v.findViewById(R.id.radio_u7z);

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

        cmdDin_data = (Button) v.findViewById(R.id.cmdDin_data);
        cmdLa_data = (Button) v.findViewById(R.id.cmdLa_data);

        //ascund optiunile care nu sunt active in options
        for (int i = 0; i < container.size(); i++) {
            if (options[i] == 0) {
                // A zero flag hides that option; a layout height of 1 is set together with GONE.
                container.get(i).setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                container.get(i).setVisibility(View.GONE);
            }
        }

        // The date buttons start by showing the last chosen dialog interval and stay disabled
        // until Alta perioada is picked.
        DashboardBiblio.afis_data(cmdDin_data, cmdLa_data, myDin_data, myLa_data);
        cmdLa_data.setEnabled(false);
        cmdDin_data.setEnabled(false);


        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                if (null != rb && checkedId > -1) {

                    // The custom option is recognised by its visible text, so this branch depends
                    // on the layout keeping that exact label.
                    if (rb.getText().toString().contentEquals("Alta perioada")) {
                        cmdDin_data.setEnabled(true);
                        cmdLa_data.setEnabled(true);
                    } else {
                        cmdLa_data.setEnabled(false);
                        cmdDin_data.setEnabled(false);

                        // A preset is resolved from its label text into a start and an end date.
                        // These are shown on the buttons and stored for Accept.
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
                // Delegates to the inherited showDin_data; showLa_data below does the same for the
                // end date.
                showDin_data();
            }
        });

        cmdLa_data.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                showLa_data();
            }
        });


        // Cancel Button
        builder.setNegativeButton("Renunt",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling leaves myDateA, myDateB and perioadaCustom unchanged.
                        dialog.cancel();
                    }
                });
        builder.setPositiveButton("Accept",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        // Copies whatever the dialog dates hold at this moment, preset or custom.
                        // Setting perioadaCustom makes preLoadGraphic keep this start date on
                        // every later reload.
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
        // Example of the default mode: an end date on the 17th gives a start date on the 1st of
        // the same month and year. The time of day is kept because only the date fields are set.
        if (!perioadaCustom) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(myDateB);
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
            myDateA = cal.getTime();
        }
    }

    @Override
    protected void loadGraphicData() {
        // Math.round of a float yields an int, so 1234.5 becomes 1235.
        cheltuieliTotale = Math.round(getCheltuieliPerioada(myDateA, myDateB));
    }

    @Override
    protected void afterGraphicLoaded() {
        updateGraficCheltuieliTotale();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        // pb exists only after getGraphic has run.
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
        pb.setVisibility(View.GONE);
    }


}
