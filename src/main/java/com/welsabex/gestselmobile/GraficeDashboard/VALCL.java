/*
 * Shows a dashboard card with the number of clients and the average sales value per client for a
 * date period. getGraphic inflates the card and wires two buttons: refresh calls the inherited
 * updateGraphic, and settings opens a period dialog whose Accept stores the chosen range in
 * myDateA/myDateB and then also calls updateGraphic. The overridden hooks split the load into
 * steps. preLoadGraphic picks the default period, loadGraphicData runs two stored-procedure
 * queries and computes the average, afterGraphicLoaded writes the results into the card, and the
 * animation hooks toggle the spinner. The card view, the period dates and the computed figures are
 * fields shared across these steps.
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

public class VALCL extends ParentGraphic {

    /**
     * Card returned by getGraphic; the update method looks its text views up here, so getGraphic
     * must run before any load writes results.
     */
    private View graficValMedieVanzariPeClient;
    private Activity ctx;
    private String id_organiz;
    private Boolean cuTVA;
    private Date myDateA;
    private Date myDateB;
    /**
     * Set to true by the first accepted dialog and never cleared, so from then on preLoadGraphic
     * keeps the chosen range instead of resetting it to today.
     */
    private Boolean perioadaCustom = false;
    /**
     * Database date format; only the calendar day reaches the queries, so the time part of
     * myDateA/myDateB has no effect on them.
     */
    private SimpleDateFormat formatDB = new SimpleDateFormat ("yyyy/MM/dd");
    ProgressBar pb;

    /**
     * Average per client, recomputed by loadGraphicData and rounded to a whole number only for
     * display.
     */
    float valoareMedie = 0;
    int nrClienti = 0;

    public VALCL(Activity ctx, boolean cuTVA, Date myDateA, Date myDateB , String id_organiz,Fragment fragment,Map<String, ArrayList<String>> obsDashDB) {
        this.ctx = ctx;
        this.cuTVA = cuTVA;
        this.myDateA = myDateA;
        this.myDateB = myDateB;
        this.id_organiz = id_organiz;
        this.fragment = fragment;
        context = fragment.getContext();
        myDin_data = new Date();
        myLa_data = new Date();
        this.obsDashboardDB = obsDashDB;

    }

    @Override
    public View getGraphic(){


        View convertView =  ctx.getLayoutInflater().inflate(R.layout.dashboard_row_textual, null);

        TextView title = (TextView) convertView.findViewById(R.id.graphTitle);
        title.setText("Valoarea medie a cosului");
        final ImageButton cmdRefresh = (ImageButton) convertView.findViewById(R.id.cmdRefresh);
        final ImageButton cmdSetari = (ImageButton) convertView.findViewById(R.id.cmdSetari);
        pb = (ProgressBar)convertView.findViewById(R.id.progress_circular);
        cmdSetari.setVisibility(View.VISIBLE);

        TextView text1_1 = (TextView) convertView.findViewById(R.id.text1_1);
        TextView text1_2 = (TextView) convertView.findViewById(R.id.text1_2);

        text1_1.setText("Numar de clienti");
        text1_2.setText("Valoarea medie pe client");

        cmdRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                updateGraphic();
            }
        });

        cmdSetari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Options set 3 supplies the flags that decide which period choices the dialog
                // shows.
                int[] options = DashboardBiblio.getOptions(3);
                aplicaFiltre(options);
            }
        });
        graficValMedieVanzariPeClient = convertView;

        return convertView;
    }

    private void updateGraficValMedieVanzariPeClient(){

        TextView text2_1 = (TextView) graficValMedieVanzariPeClient.findViewById(R.id.text2_1);
        TextView text2_2 = (TextView) graficValMedieVanzariPeClient.findViewById(R.id.text2_2);
        TextView valuta1 =  (TextView) graficValMedieVanzariPeClient.findViewById(R.id.valutaStanga);
        TextView valuta2 =  (TextView) graficValMedieVanzariPeClient.findViewById(R.id.valutaDreapta);

        // Only the right-hand currency label stays, next to the average value; the client count
        // has no currency.
        valuta1.setVisibility(View.GONE);

        TextView intervalDate =  (TextView) graficValMedieVanzariPeClient.findViewById(R.id.lblIntervalDate);
        intervalDate.setVisibility(View.VISIBLE);

        // Shows the range used by the last load, formatted with the inherited formatAfisare.
        intervalDate.setText(formatAfisare.format(myDateA)+ " - "+formatAfisare.format(myDateB));

        // Values above 999999 shrink all four labels to text size 20, e.g. 1250000 clients.
        // Nothing resets the size, so it stays at 20 for later loads into the same card.
        if(nrClienti > 999999 || valoareMedie > 999999){
            text2_1.setTextSize(20);
            text2_2.setTextSize(20);
            valuta1.setTextSize(20);
            valuta2.setTextSize(20);
        }
        text2_1.setText(DashboardBiblio.formatNumarCuSpatiu(nrClienti));
        // Math.round on the float gives the nearest int, so an average of 249.6 displays as 250.
        text2_2.setText(DashboardBiblio.formatNumarCuSpatiu(Math.round(valoareMedie)));

    }

    private int getNumarClienti(Date dataA , Date dataB){

        String query = "";
        String result = "";

        // Dates go in as yyyy/MM/dd strings through Biblio.sqlval; the third argument is an empty
        // string literal.
        query = " EXEC GetClientiDashboard_perioada  " + Biblio.sqlval(formatDB.format(dataA))+" , "+ Biblio.sqlval(formatDB.format(dataB))+" , '' ";

        // id_organiz must be non-null. An empty value sends SQL null for the organization
        // argument; otherwise the value goes through Biblio.sqlval.
        if(!id_organiz.isEmpty())
            query = query + " , "+Biblio.sqlval(id_organiz);
        else
            query = query + " , null";

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        // If several rows come back, the last row's nr_clienti is the one parsed.
        while(results.next()){
            result = results.getString("nr_clienti");
        }
        results.close();

        return Integer.parseInt(result);
    }

    /**
     * Returns the period's sales sum as text, with or without VAT according to cuTVA;
     * loadGraphicData parses it as a float.
     */
    private String getVanzariPerioada(Date dataA , Date dataB){

        String query = "";
        String result = "";

        // The third argument is entry 4 of the "VALCL" list in obsDashboardDB, so that map must
        // hold a "VALCL" list of at least five entries.
        query = " EXEC GetSumaVanzariDashboard_perioada  " + Biblio.sqlval(formatDB.format(dataA))+" , "+ Biblio.sqlval(formatDB.format(dataB))+" , "+Biblio.sqlval(obsDashboardDB.get("VALCL").get(4));

        if(!id_organiz.isEmpty())
            query = query + " , "+Biblio.sqlval(id_organiz);
        else
            query = query + " , null";

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);

        while (results.next()) {
            // cuTVA picks the column: vanzari when true, vanz_ftva when false. The last row read
            // wins.
            if(cuTVA)
                result = results.getString("vanzari");
            else
                result = results.getString("vanz_ftva");
        }
        results.close();

        return result;
    }
    /**
     * Builds and shows the period dialog. The dates picked in it live in the inherited
     * myDin_data/myLa_data and only reach myDateA/myDateB when Accept is pressed.
     */
    public void aplicaFiltre(int[] options){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = ctx.getLayoutInflater();

        builder.setTitle("Selectie perioada grafic");
        View v = inflater.inflate(R.layout.popup_selectie_perioada_grafic , null);

        builder.setView(v);
        ArrayList<RadioButton> container= new ArrayList<>();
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

        // The order of these adds fixes the index each button has in options.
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

        // hide the period options that are disabled for this graphic
        for (int i=0;i < container.size(); i++){
            // options must have at least container.size() entries, 12 here. A zero at index i
            // hides the i-th added button; for example, options[6] == 0 hides the custom-period
            // button.
            if(options[i] == 0){
                container.get(i).setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1));
                container.get(i).setVisibility(View.GONE);
            }
        }

        DashboardBiblio.afis_data(cmdDin_data , cmdLa_data , myDin_data , myLa_data);

        // Both date buttons start disabled, and only the "Alta perioada" choice enables them.
        cmdLa_data.setEnabled(false);
        cmdDin_data.setEnabled(false);

        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb =  group.findViewById(checkedId);
                // RadioGroup reports -1 when the selection is cleared; that case is ignored.
                if (null != rb && checkedId > -1) {
                    // The choice is identified by its visible text, so changing a radio button's
                    // label changes which branch runs.
                    if(rb.getText().toString().contentEquals("Alta perioada")){
                        cmdDin_data.setEnabled(true);
                        cmdLa_data.setEnabled(true);
                    }
                    else{
                        cmdLa_data.setEnabled(false);
                        cmdDin_data.setEnabled(false);
                        // Preset choices get their range from getIntervalDateByOption. The range
                        // is shown on the buttons and stored in myDin_data/myLa_data for Accept.
                        IntervalDate iDate = DashboardBiblio.getIntervalDateByOption(rb.getText().toString());
                        DashboardBiblio.afis_data(cmdDin_data , cmdLa_data , iDate.getMyDin_data() , iDate.getMyLa_data());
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
            public void onClick(DialogInterface dialog, int which) {
                // If nothing was chosen, Accept applies whatever myDin_data/myLa_data hold: the
                // construction time set by the constructor, or an earlier selection.
                myDateA = myDin_data;
                myDateB = myLa_data;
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
        // Without a custom period, both ends are set to the current moment, so the default period
        // covers today only.
        if(!perioadaCustom){
            Calendar cal = Calendar.getInstance();
            myDateB = cal.getTime();
            myDateA = cal.getTime();

        }

    }

    @Override
    protected void loadGraphicData() {
        nrClienti = getNumarClienti(myDateA , myDateB);
        // With zero clients the division is skipped and valoareMedie is set to 0.
        // Example: sales of 12500 over 50 clients gives 250.
        if(nrClienti != 0)
            valoareMedie = (Float.parseFloat(getVanzariPerioada(myDateA,myDateB)))/(float) nrClienti;
        else
            valoareMedie = 0;

    }

    @Override
    protected void afterGraphicLoaded() {
        updateGraficValMedieVanzariPeClient();
    }

    @Override
    protected void startGraphicLoadingAnimation() {
        // pb is assigned in getGraphic, so both animation hooks need getGraphic to have run first.
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected void endGraphicLoadAnimation() {
        pb.setVisibility(View.GONE);
    }
}
