/*
 * Shows a filterable list of vehicle records read from a SQL database over JDBC. On creation, and
 * whenever the search menu item is picked, a filter dialog opens. Accept or Reset stores the six
 * filter texts and their on/off flags, then starts a worker thread. That thread checks or
 * re-creates the connection, runs a parameterised query with one LIKE clause per active filter,
 * and fills sixteen parallel string lists, one per displayed column. Back on the UI thread the
 * progress dialog closes; on success a new adapter renders one row per index from those lists,
 * otherwise a toast reports the connection failure.
 */
package com.welsabex.gestselmobile.ModulFiseAuto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.R;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class act_fiseaut extends Fragment {
    /**
     * Connection taken from Biblio's shared static holder; checkConnection replaces it when it is
     * closed or fails the probe query.
     */
    private Connection pConSQL = null;
    private Biblio myBiblio;
    private ProgressDialog PDiag;
    private ListView lstDate;
    /**
     * Success flag shared by the worker and the UI callback. checkConnection resets it to false at
     * the start of each load, and it becomes true only after the whole result set has been read;
     * the callback picks adapter or toast from it.
     */
    private Boolean myAm_Date = false;
    /**
     * Edit fields of the dialog currently shown; each aplicaFiltre call inflates a new dialog and
     * reassigns them.
     */
    private EditText marcaAutoFiltru, modelAutoFiltru, sasiuAutoFiltru, nrInmatriculareAutoFiltru, nrFisaAutoFiltru, clientAutoFiltru;

    /**
     * Parallel lists: index i of every list holds the same query row, so all are cleared and
     * appended together. The adapter takes its row count from the size of this first list.
     */
    private ArrayList<String> my_nrFisaList = new ArrayList<String>();
    private ArrayList<String> my_dataFiseiList = new ArrayList<String>();
    private ArrayList<String> my_nrInmatriculareList = new ArrayList<String>();
    private ArrayList<String> my_clientList = new ArrayList<String>();

    private ArrayList<String> my_marcaList = new ArrayList<String>();
    private ArrayList<String> my_modelAutoList = new ArrayList<String>();
    private ArrayList<String> my_serieSasiuList = new ArrayList<String>();
    private ArrayList<String> my_anFabricatieList = new ArrayList<String>();
    private ArrayList<String> my_lunaList = new ArrayList<String>();
    private ArrayList<String> my_serieMotorList = new ArrayList<String>();
    private ArrayList<String> my_serieMotor2List = new ArrayList<String>();
    private ArrayList<String> my_combustibilList = new ArrayList<String>();
    private ArrayList<String> my_capacitateCilidricaList = new ArrayList<String>();
    private ArrayList<String> my_putereKWList = new ArrayList<String>();
    private ArrayList<String> my_putereCPList = new ArrayList<String>();
    private ArrayList<String> my_culoareList = new ArrayList<String>();

    //Variabile filtrare rezultate
    private String marcaAutoPopup = "";
    private String modelAutoPopup = "";
    private String sasiuAutoPopup = "";
    private String clientAutoPopup = "";
    private String nrInmatriculareAutoPopup = "";
    private String nrFisaAutoPopup = "";
    //bolean filtrare rezultate
    boolean filtruMarcaAuto = false;
    boolean filtruModelAuto = false;
    boolean filtruSasiuAuto = false;
    boolean filtruClientAuto = false;
    boolean filtruNrInmatriculareAuto = false;
    boolean filtruNrFisaAuto = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        setHasOptionsMenu(true);

        final View myView = inflater.inflate(R.layout.act_fiseaut, container, false);

        // Installs a thread policy that permits everything, so StrictMode reports no disk or
        // network calls made on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();

        // Whatever connection Biblio holds right now; it may be closed or null, and
        // checkConnection deals with both before each query.
        pConSQL = Biblio.getpSQLConn();

        lstDate = myView.findViewById(R.id.lstDate);

        setHasOptionsMenu(true);

        // Opens the filter dialog at once; no query runs until Accept or Reset is pressed, so the
        // list stays empty if the dialog is dismissed.
        aplicaFiltre();

        return myView;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater){
        menuInflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Reopens the filter dialog, prefilled with the last accepted values.
            case R.id.search_opt:
                aplicaFiltre();
                return true; // true for consuming click
        }
        return super.onOptionsItemSelected(item);
    }
    private void try_get_date(){
        // Indeterminate dialog shown before the worker starts; only the UI callback below
        // dismisses it.
        PDiag = ProgressDialog.show(getActivity(), "Asteptati", "Afisare date...", true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Connection check and query run on this worker thread, so the UI thread never
                // blocks on the database.
                get_date();
                final Activity activitate = getActivity();
                // If the fragment has been detached meanwhile, there is no activity to post to, so
                // the worker returns without touching the views.
                if (activitate == null) {
                    return;
                }
                activitate.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PDiag.dismiss();
                        if (myAm_Date) {
                            // A new adapter on each load makes the ListView rebind from the
                            // freshly refilled lists.
                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);
                        } else {
                            Toast.makeText(activitate, "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
    private void get_date(){
        this.checkConnection();
        int nri = 0;
        StringBuilder filtruCustomAuto = new StringBuilder();
        // values bound as query parameters, in the order of the placeholders
        ArrayList<String> filtruParametri = new ArrayList<String>();
        filtruCustomAuto.append("1=1 "); // dummy filter, to obtain a complete filter and avoid possible syntax errors;
        // Each active filter appends one placeholder and adds its value in the same order, so
        // placeholder n binds list index n-1. For example, brand "Da" and plate "B1" give "1=1 AND
        // ma.den_marca LIKE ? AND f.nr_inmatri LIKE ?" bound to "%Da%" and "%B1%". Any % or _
        // typed by the user also acts as a LIKE wildcard.
        if (filtruMarcaAuto){
            filtruCustomAuto.append("AND ma.den_marca LIKE ? ");
            filtruParametri.add("%" + marcaAutoPopup + "%");
        }
        if (filtruModelAuto){
            filtruCustomAuto.append("AND mo.den_model LIKE ? ");
            filtruParametri.add("%" + modelAutoPopup + "%");
        }
        if (filtruSasiuAuto){
            filtruCustomAuto.append("AND f.serie_sasi LIKE ? ");
            filtruParametri.add("%" + sasiuAutoPopup + "%");
        }
        if (filtruClientAuto){
            filtruCustomAuto.append("AND p.den_parten LIKE ? ");
            filtruParametri.add("%" + clientAutoPopup + "%");
        }
        if (filtruNrFisaAuto){
            filtruCustomAuto.append("AND f.nr_fisa LIKE ? ");
            filtruParametri.add("%" + nrFisaAutoPopup + "%");
        }
        if (filtruNrInmatriculareAuto){
            filtruCustomAuto.append("AND f.nr_inmatri LIKE ? ");
            filtruParametri.add("%" + nrInmatriculareAutoPopup + "%");
        }
        PreparedStatement stmt = null;
        ResultSet reSet = null;
        try {
            // LEFT joins keep vehicle records that have no partner, model or brand. COALESCE turns
            // the missing names into runs of spaces, which trim() later reduces to empty strings.
            // putere_cp converts kW to horsepower rounded to one decimal, e.g. 110 kW gives 147.5.
            String myQuery =
                    "SELECT " +
                            "f.nr_fisa, " +
                            "f.data_fisa, " +
                            "f.nr_inmatri, " +
                            "COALESCE(p.den_parten, SPACE(50)) as den_parten, " +
                            "COALESCE(ma.den_marca, SPACE(40)) as den_marca, " +
                            "COALESCE(mo.den_model, SPACE(40)) as den_model, " +
                            "f.serie_sasi, " +
                            "f.an_fabr, " +
                            "f.luna_fabr, " +
                            "f.serie_moto, " +
                            "f.serie_mot2, " +
                            "f.combustibi, " +
                            "f.capacit_ci, " +
                            "f.putere_kw, " +
                            "ROUND((f.putere_kw*1.34102209), 1) as putere_cp, " +
                            "f.culoare, " +
                            "f.datacumpar, " +
                            "f.datagarant, " +
                            "f.cod_fisa, " +
                            "f.cod_parten, " +
                            "f.cod_model, " +
                            "f.slid " +
                            "FROM gest_fiseaut f " +
                            "LEFT join gene_partener p " +
                            "ON f.cod_parten = p.cod_parten " +
                            "LEFT join gest_modelaut mo " +
                            "ON f.cod_model = mo.cod_model " +
                            "left join gest_marcaaut ma " +
                            "on mo.cod_marca = ma.cod_marca " +
                            "WHERE " + filtruCustomAuto.toString();
            // The SQL text holds only fixed fragments; every user-entered value reaches the
            // database as a bound parameter.
            stmt = pConSQL.prepareStatement(myQuery);
            for (int p = 0; p < filtruParametri.size(); p++) {
                stmt.setString(p + 1, filtruParametri.get(p));
            }

            reSet = stmt.executeQuery();
            // The lists are cleared only after the query has executed, so a query that fails
            // leaves the previous rows in place.
            my_nrFisaList.clear();
            my_dataFiseiList.clear();
            my_nrInmatriculareList.clear();
            my_clientList.clear();
            my_marcaList.clear();
            my_modelAutoList.clear();
            my_serieSasiuList.clear();
            my_anFabricatieList.clear();
            my_lunaList.clear();
            my_serieMotorList.clear();
            my_serieMotor2List.clear();
            my_combustibilList.clear();
            my_capacitateCilidricaList.clear();
            my_putereKWList.clear();
            my_putereCPList.clear();
            my_culoareList.clear();

            while (reSet.next()) {
                nri += 1;

                // Every column is read as a string and trimmed. A SQL NULL in a column without
                // COALESCE makes trim() throw; the catch then ends the read with the rows gathered
                // so far, and myAm_Date stays false.
                my_nrFisaList.add(reSet.getString("nr_fisa").trim());
                my_dataFiseiList.add(reSet.getString("data_fisa").trim());
                my_nrInmatriculareList.add(reSet.getString("nr_inmatri").trim());
                my_clientList.add(reSet.getString("den_parten").trim());

                my_marcaList.add(reSet.getString("den_marca").trim());
                my_modelAutoList.add(reSet.getString("den_model").trim());
                my_serieSasiuList.add(reSet.getString("serie_sasi").trim());
                my_anFabricatieList.add(reSet.getString("an_fabr").trim());
                my_lunaList.add(reSet.getString("luna_fabr").trim());
                my_serieMotorList.add(reSet.getString("serie_moto").trim());
                my_serieMotor2List.add(reSet.getString("serie_mot2").trim());
                my_combustibilList.add(reSet.getString("combustibi").trim());
                my_capacitateCilidricaList.add(reSet.getString("capacit_ci").trim());
                my_putereKWList.add(reSet.getString("putere_kw").trim());
                my_putereCPList.add(reSet.getString("putere_cp").trim());
                my_culoareList.add(reSet.getString("culoare").trim());
            }
            // Reached only after every row has been added to all sixteen lists.
            myAm_Date = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The result set is closed before its statement; an exception while closing either one
            // is only logged.
            try {
                if (reSet != null) {
                    reSet.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Makes pConSQL usable before get_date queries it. It reconnects through Biblio when the
     * connection is closed, then probes it with a small query on gene_genunit. Any exception in
     * these steps, including the one raised by calling isClosed on a null connection, triggers one
     * further reconnect attempt. It also clears myAm_Date, so a success from an earlier load never
     * carries over.
     */
    private void checkConnection(){
        boolean fac_reconect = false;
        myAm_Date = false;
        try {
            if (pConSQL.isClosed()){
                myBiblio.conectareSQL(getActivity());
                pConSQL = Biblio.getpSQLConn();
                // If the reconnect yields no open connection, it returns without probing. get_date
                // then fails on the null or closed connection and the toast is shown.
                if (pConSQL == null || pConSQL.isClosed()){
                    return;
                }
            }
            Statement stmt = pConSQL.createStatement();
            try {
                // The probe's result set is closed at once; only whether the query succeeds
                // matters.
                stmt.executeQuery("SELECT slid FROM gene_genunit").close();
            } finally {
                stmt.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect = true ;// now, we have an exception;
        }
        if (fac_reconect) {
            try {
                myBiblio.conectareSQL(getActivity());
                pConSQL = Biblio.getpSQLConn();
                // The outcome of this last reconnect is not checked further; get_date's own query
                // shows whether it worked.
                if (pConSQL != null){
                    if (pConSQL.isClosed()) {
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds rows purely by position from the fragment's parallel lists; getItem and getItemId
     * return fixed placeholders, so nothing relies on item objects or ids.
     */
    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return my_nrFisaList.size();
        }
        @Override
        public Object getItem(int i) {
            return null;
        }
        @Override
        public long getItemId(int i) {
            return 0;
        }
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View myView = getActivity().getLayoutInflater().inflate(R.layout.row_fisa_auto, null);

            TextView mainTextLeft = myView.findViewById(R.id.mainTextLeft);
            TextView mainTextRight = myView.findViewById(R.id.mainTextRight);
            TextView subText1Tag = myView.findViewById(R.id.subText1Tag);
            TextView subText1 = myView.findViewById(R.id.subText1);
            TextView subText2 = myView.findViewById(R.id.subText2);
            TextView subText3Tag = myView.findViewById(R.id.subText3Tag);
            TextView subText3 = myView.findViewById(R.id.subText3);
            TextView subText4 = myView.findViewById(R.id.subText4);
            TextView subText5 = myView.findViewById(R.id.subText5);
            mainTextLeft.setText(my_nrInmatriculareList.get(i));
            // The right side of the title shows fiche number and date, joined by "/", with the
            // date formatted by Biblio.format_dateTime.
            mainTextRight.setText(my_nrFisaList.get(i) + "/" + Biblio.format_dateTime(my_dataFiseiList.get(i)));
            subText1.setText(my_clientList.get(i));
            subText1Tag.setText("");
            String luna = "";
            // A month of "0" is treated as unknown and left out: month 3 of 2015 shows "3/2015",
            // month 0 shows just "2015".
            if (!my_lunaList.get(i).contentEquals("0")) {
                luna = my_lunaList.get(i) + "/";
            }
            subText2.setText(my_marcaList.get(i) + "  " + my_modelAutoList.get(i) + "  " + luna + my_anFabricatieList.get(i));
            subText3Tag.setText("Serie sasiu: ");
            subText3.setText(my_serieSasiuList.get(i));

            String serieMotor;
            // The second engine series is appended after " /  " only when it is non-empty.
            if(my_serieMotor2List.get(i).isEmpty()){
                serieMotor = "Serie motor: " + my_serieMotorList.get(i);
            } else{
                serieMotor = "Serie motor: " + my_serieMotorList.get(i) + " /  " + my_serieMotor2List.get(i);
            }

            subText4.setText(serieMotor);

            // The rounded horsepower string is parsed back to a float; DecimalFormat prints it
            // with at most two fraction digits, in the default locale's number format.
            float caiPutere = Float.parseFloat(my_putereCPList.get(i));
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(2);

            String subtext5 = my_combustibilList.get(i) + ", " + my_capacitateCilidricaList.get(i)
                    + "cmc, " + my_putereKWList.get(i) + "KW, " + df.format(caiPutere) + "CP, " + my_culoareList.get(i);

            // With an empty colour the text ends in ", ", and dropping the last two characters
            // removes it: "Diesel, 1968cmc, 110KW, 147.5CP, " becomes "Diesel, 1968cmc, 110KW,
            // 147.5CP".
            if(my_culoareList.get(i).isEmpty())
            {
                subtext5 = subtext5.substring(0, subtext5.length()-2);
            }

            subText5.setText(subtext5);

            return myView;
        }
    }

    /*Sectiunea filtre rezultate*/
    public void aplicaFiltre(){
        // Builds a new dialog on each call, prefilled from the stored filter texts; "Renunt" only
        // closes it, leaving filters and list unchanged.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        mBuilder.setTitle("Filtrare rezultate");
        View dialogView = inflater.inflate(R.layout.popup_filtre_fise_auto, null);
        mBuilder.setView(dialogView);
        marcaAutoFiltru = (EditText) dialogView.findViewById(R.id.marcaAutoText);
        modelAutoFiltru = (EditText) dialogView.findViewById(R.id.modelAutoText);
        sasiuAutoFiltru = (EditText) dialogView.findViewById(R.id.sasiuAutoText);
        nrFisaAutoFiltru = (EditText) dialogView.findViewById(R.id.nrFisaAutoText);
        nrInmatriculareAutoFiltru = (EditText) dialogView.findViewById(R.id.nrInmatricAutoText);
        clientAutoFiltru = (EditText) dialogView.findViewById(R.id.clientAutoText);
        marcaAutoFiltru.setText(marcaAutoPopup);
        modelAutoFiltru.setText(modelAutoPopup);
        sasiuAutoFiltru.setText(sasiuAutoPopup);
        nrFisaAutoFiltru.setText(nrFisaAutoPopup);
        nrInmatriculareAutoFiltru.setText(nrInmatriculareAutoPopup);
        clientAutoFiltru.setText(clientAutoPopup);
        mBuilder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        mBuilder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // All six fields are read at click time. The argument order (client before plate
                // and fiche number) must match sendDialogDataToActivity's parameter order.
                sendDialogDataToActivity(marcaAutoFiltru.getText().toString(),
                        modelAutoFiltru.getText().toString(),
                        sasiuAutoFiltru.getText().toString(),
                        clientAutoFiltru.getText().toString(),
                        nrInmatriculareAutoFiltru.getText().toString(),
                        nrFisaAutoFiltru.getText().toString());
                dialog.cancel();
            }
        });
        mBuilder.setNeutralButton("Resetare filtre", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reset empties all six filters, which turns every flag off and reloads the
                // unfiltered list.
                sendDialogDataToActivity("", "", "", "", "", "");
                dialog.cancel();
            }

        });
        AlertDialog dialog = mBuilder.create();
        dialog.show();
    }
    /**
     * Stores the texts so the next dialog shows them, then starts a reload in every case. A filter
     * is active only when its text is non-empty; text of only spaces still counts as active and
     * matches values containing spaces.
     */
    private void sendDialogDataToActivity(String marcaAuto, String modelAuto, String sasiuAuto,
                                          String clientAuto, String nrInmatriculareAuto, String nrFisaAuto){
        this.marcaAutoPopup = marcaAuto;
        this.modelAutoPopup = modelAuto;
        this.sasiuAutoPopup = sasiuAuto;
        this.clientAutoPopup = clientAuto;
        this.nrInmatriculareAutoPopup = nrInmatriculareAuto;
        this.nrFisaAutoPopup = nrFisaAuto;

        this.filtruMarcaAuto = !marcaAuto.contentEquals("");
        this.filtruModelAuto = !modelAuto.contentEquals("");
        this.filtruSasiuAuto = !sasiuAuto.contentEquals("");
        this.filtruClientAuto = !clientAuto.contentEquals("");
        this.filtruNrInmatriculareAuto = !nrInmatriculareAuto.contentEquals("");
        this.filtruNrFisaAuto = !nrFisaAuto.contentEquals("");

        this.try_get_date();
    }
}
