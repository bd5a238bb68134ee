/*
 * Adds one part position to an existing document, identified by the "nri_comand" intent extra. The
 * user finds a product by a name fragment in gest_nomencla, picks or inherits a warehouse, and
 * sets a quantity. Accept then inserts a new lot row in gest_loturi and a position row in
 * gest_docuacti that points to it, and recalculates stock. Search results, the chosen warehouse
 * and the new lot number are kept in fields that the later steps read. Each query runs
 * synchronously on the UI thread over the connection that Biblio shares.
 */
package com.welsabex.gestselmobile;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class add_piesa_rdz extends AppCompatActivity {
    /**
     * Shared JDBC connection taken from Biblio; checkConnection swaps in a fresh one when this one
     * is closed or fails a probe query.
     */
    private Connection pConSQL =null ;
    /**
     * Code of the selected product, set by caut_produs and afis_nomencla; it keeps its last value
     * when a new search finds nothing.
     */
    private String myCod = "";
    /**
     * Name of the selected product; insertPiesaRDZ refuses to insert while it is empty, so a
     * completed lookup must happen first.
     */
    private String denumireProdus = "";
    private TextView txtCodProdus, txtDenumire;
    private EditText txtCautare, txtCantitate;
    private Button cmdCautare, cmdRenunt,cmdAccept,cmdAdaugareImagini, cmdCantPlus, cmdCantMinus, cmdDen_gest;
    /**
     * nri_comand is the document all inserted positions and the lot-observation lookup refer to;
     * an empty myCod_gest means no warehouse is chosen yet.
     */
    private String nri_comand="", myDen_gest = "", myCod_gest = "";
    private ProgressDialog PDiag;
    /**
     * denumiriList/codList and myDen_gestList/myCod_gestList are parallel: each pair is filled in
     * one loop, so a dialog index picks the matching code.
     */
    private ArrayList<String> denumiriList = new ArrayList<String>();
    private ArrayList<String> codList = new ArrayList<String>();
    private ArrayList<String> myCod_gestList = new ArrayList<String>();
    private ArrayList<String> myDen_gestList = new ArrayList<>();

    private BigDecimal myCantitate;
    private Biblio myBiblio;
    private Boolean myAm_Date = Boolean.FALSE;
    /**
     * Reset to false at the start of every insertPiesaRDZ call and set true only after the
     * position row and stock recalculation; the button handlers read it right after the call.
     */
    private Boolean insertSuccesful =  false;
    /**
     * Lot number returned by insertLoturi; 0 marks a failed lot insert.
     */
    private int seriaProd = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_piesa_rdz);
        // permitAll lifts the main-thread network and disk checks, which the synchronous JDBC
        // calls below would otherwise trip.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Bundle b = getIntent().getExtras();
        if (b != null) {

            // Bundle.getString returns null when the key is absent, so nri_comand can end up null
            // rather than empty.
            this.nri_comand = b.getString("nri_comand");
        }

        myBiblio = new Biblio();
        // The connection comes from Biblio's shared state; myBiblio is kept only so
        // checkConnection can call conectareSQL.
        pConSQL = Biblio.getpSQLConn();

        txtCodProdus = findViewById(R.id.txtCod_prod);
        txtCantitate = findViewById(R.id.txtCod_produs_nou);
        txtCantitate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setSelectAllOnFocus affects later focus gains, so the text is selected the next
                // time the field receives focus, not on this click.
                txtCantitate.setSelectAllOnFocus(true);
            }
        });
        txtDenumire = findViewById(R.id.txtDenumire);
        txtCautare = findViewById(R.id.txtCautare);
        txtCautare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtCautare.setSelectAllOnFocus(true);
            }
        });
        txtCautare.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a key-down Enter starts a search and is consumed; key-up and other keys
                // fall through to default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        caut_produs(txtCautare.getText().toString());
                        return true;
                    }
                return false;
            }
        });
        cmdCautare = findViewById(R.id.cmdCautare);
        cmdCautare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                caut_produs(txtCautare.getText().toString());
                // myCod is read after caut_produs returns; with several matches the dialog is
                // still open and myCod holds the last row fetched, and after a failed search it
                // holds the previous product, so focus moves in both cases.
                if (myCod.length() > 0) {
                    txtCantitate.requestFocus();
                    txtCautare.setSelectAllOnFocus(true);

                }
            }
        });

        cmdRenunt = findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Cancel reports result code 16; Accept and the home button finish without setting
                // a result.
                setResult(16);
                finish();
            }
        });

        cmdAccept = findViewById(R.id.cmdAccept);
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // insertPiesaRDZ runs to completion before the flag is read; on failure the screen
                // stays open showing the error toast.
                insertPiesaRDZ();
                if(insertSuccesful){
                    finish();
                }
            }
        });

        cmdAdaugareImagini = findViewById(R.id.cmdAddPoze);
        cmdAdaugareImagini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adaugareImagini();
                if(insertSuccesful){
                    // Finishing here closes this screen immediately after adaugareImagini has
                    // launched the image screen.
                    finish();
                }
            }
        });
        cmdCantPlus = findViewById(R.id.cmdCantPlus);
        cmdCantPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_cant("+");
            }
        });

        cmdCantMinus = findViewById(R.id.cmdCantMinus);
        cmdCantMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_cant("-");
            }
        });

        cmdDen_gest = findViewById(R.id.cmdDen_gest);
        cmdDen_gest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aleg_gest();
            }
        });

        // A configured default warehouse hides the picker; its code is used as is and myDen_gest
        // stays empty.
        myCod_gest = Biblio.daconfig("COD IMPLICIT GESTIUNE RDZ").trim();
        if(!myCod_gest.isEmpty()){
            cmdDen_gest.setVisibility(View.GONE);
        }
        txtCautare.requestFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void add_cant(String _tip) {

        try {
            // An empty field counts as zero; text that BigDecimal cannot parse throws, shows a
            // toast and leaves the field unchanged. Example: "2.5" with + becomes "3.5", "0" with
            // - becomes "-1", since there is no lower bound.
            if (txtCantitate.getText().length() == 0)
                myCantitate = BigDecimal.ZERO;
            else
                myCantitate = new BigDecimal(txtCantitate.getText().toString().trim());

            // Any argument other than "+" decrements.
            if (_tip.equalsIgnoreCase("+"))
                myCantitate = myCantitate.add(BigDecimal.ONE);
            else
                myCantitate = myCantitate.add(BigDecimal.valueOf(-1L));

            txtCantitate.setText(myCantitate.toString());
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public void aleg_gest() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        try {
            // If creating the statement fails, the catch skips the clears, so the lists keep the
            // previous results and the size checks below act on them.
            Statement stmt = pConSQL.createStatement();
            String myQuery = "SELECT g.den_gest " +
                             "   ,g.cod_gest " +
                             " FROM gest_gestiuni g " +
                             " WHERE g.inactiv = 0 " +
                             " ORDER BY g.den_gest ";

            ResultSet reSet = stmt.executeQuery(myQuery);
            myDen_gestList.clear();
            myCod_gestList.clear();
            while (reSet.next()) {
                myDen_gestList.add(reSet.getString("den_gest").trim());
                myCod_gestList.add(reSet.getString("cod_gest").trim());

            }

            reSet.close();
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The picker appears only with two or more active warehouses. A single one is taken
        // directly; with none, myCod_gest keeps its previous value.
        if (myCod_gestList.size() == 1) {
            myCod_gest = myCod_gestList.get(0);
            myDen_gest = myDen_gestList.get(0);
            cmdDen_gest.setText(myDen_gest);
        }
        if (myCod_gestList.size() > 1) {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, myDen_gestList);
            // Item 1 (the second one) starts checked, but only a tap sets the warehouse; closing
            // the dialog without a tap keeps the previous choice.
            builder.setTitle("Alegeti gestiunea").setSingleChoiceItems(arrayAdapter, 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    myCod_gest = myCod_gestList.get(which);
                    myDen_gest = myDen_gestList.get(which);
                    cmdDen_gest.setText(myDen_gest);

                    dialog.dismiss();

                }
            }).show();
        }
    }


    private void caut_produs(String prodCautat) {
        // Runs first so a dropped connection is reopened before the search query.
        checkConnection();
        // The " AND 1=1 " base lets the LIKE clause be appended with its own leading AND; past the
        // empty check the inner test always holds, so exactly one parameter is bound.
        String myWhere = " AND 1=1 ";
        if (prodCautat.trim().length() == 0) {
            Toast.makeText(getApplicationContext(), "Introduceti denumirea cautata!", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (prodCautat.trim().length() > 0) {
                myWhere = myWhere + " AND n.denumire LIKE ?  ";
            }
        }
        try {
            String myQuery = "SELECT n.cod, n.denumire, n.cod_produs " +
                             "FROM gest_nomencla n " +
                             " WHERE  " +
                             "   n.tip != 'G' " +
                             "   AND n.tip != 'g' " +
                             "   AND n.inactiv = 0 " + myWhere;
            PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
            // The trimmed text is wrapped for a substring match: "bolt" becomes "%bolt%"; any % or
            // _ the user types stay active as wildcards.
            stmt.setString(1, "%" + prodCautat.trim() + "%");
            ResultSet reSet = stmt.executeQuery();
            denumiriList.clear();
            codList.clear();
            // Every row overwrites myCod and denumireProdus, so after the loop they describe the
            // last row, which is the match itself when there is only one.
            while (reSet.next()) {
                myCod = reSet.getString("cod").trim();
                denumireProdus = reSet.getString("denumire").trim();
                denumiriList.add(reSet.getString("denumire").trim());
                codList.add(reSet.getString("cod").trim());

            }

            reSet.close();
            stmt.close();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        // Returning here leaves myCod and denumireProdus from the earlier selection, so a later
        // Accept still uses that product.
        if (denumiriList.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Produsul / codul cautat nu exista in nomenclator de produse !", Toast.LENGTH_LONG).show();
            return;
        }

        if (denumiriList.size() > 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, denumiriList);
            builder.setTitle("Alegeti produsul").setSingleChoiceItems(arrayAdapter, 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The chosen code is re-read by afis_nomencla so that denumireProdus matches
                    // it rather than the last row of the search loop.
                    myCod = codList.get(which);
                    afis_nomencla();
                    txtDenumire.setText(denumireProdus);
                    txtCodProdus.setText(myCod);

                    dialog.dismiss();

                }
            }).show();
        }

        if (denumiriList.size() == 1) {
            // With a single match afis_nomencla re-reads the same row by its code.
            afis_nomencla();
            txtDenumire.setText(denumireProdus);
            txtCodProdus.setText(myCod);

        }

    }

    private void afis_nomencla() {
        // An empty code clears the name, which makes insertPiesaRDZ refuse; when no row matches
        // the code, the previous name is kept.
        if (myCod.length() == 0) {
            denumireProdus = "";
        } else {
            try {

                String myQuery = "SELECT n.denumire, " +
                                 "       n.cod " +
                                 "FROM gest_nomencla n " +
                                 " WHERE n.cod = ? ";
                PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
                stmt.setString(1, myCod);

                ResultSet reSet = stmt.executeQuery();
                if (reSet.next()) {
                    denumireProdus = reSet.getString("denumire").trim();
                    myCod = reSet.getString("cod").trim();

                }

                reSet.close();
                stmt.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the next lot number from Biblio.urmnr_lot, inserts it as an integer literal together
     * with the observation text from getObsLot, and returns it; any failure returns 0, which makes
     * insertPiesaRDZ stop.
     */
    private int insertLoturi(){
        int urmNrLot = Biblio.urmnr_lot();
        try {
            String myQuery = "INSERT INTO gest_loturi  " +
                             " (  " +
                             "     seriaprod " +
                             "    ,obslot " +
                             " ) " +
                             " VALUES ( " +
                             "  " + urmNrLot + ", " +
                             " ?) ";
            PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
            stmt.setString(1, getObsLot());
            stmt.executeUpdate();
            stmt.close();
        } catch (Exception e) {
            Toast.makeText(this, "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            urmNrLot = 0;
        }
        return urmNrLot;
    }

    /**
     * Steps run in order: check inputs, insert lot, get the document number, compute the next
     * position, read the VAT rate, insert the position, recalculate stock. An exception after the
     * lot insert deletes that lot row again.
     */
    private void insertPiesaRDZ(){
        insertSuccesful = false;
        // The quantity text is not checked here; it is bound to the insert exactly as typed.
        if(denumireProdus.isEmpty() || myCod_gest.isEmpty()){
            Toast.makeText(getApplicationContext(), "Nu ati completat toate datele necesare!", Toast.LENGTH_SHORT).show();
        }
        else {
            seriaProd = insertLoturi();
            // insertLoturi has already shown its error; insertSuccesful stays false, so the caller
            // keeps the screen open.
            if (seriaProd == 0) return;
            String nr_intpoz ="";
            try {
                // nr_intpoz stays the bare number for calculStoc below; sqlval quotes it only where
                // it is placed into the SQL text.
                nr_intpoz = Biblio.da_urmat(this);
                // getLastPoz returns 0 for a document with no positions, so the first position
                // gets 1.
                int nextPoz = getLastPoz() + 1;
                String k_tva = Biblio.dacSQL("gest_nomencla", "k_tva", "cod = "+Biblio.sqlval(myCod), this);
                // Example: "19" becomes 19.00 and "9.005" becomes 9.01; a value that is not a
                // number throws into the catch, which also removes the lot.
                BigDecimal k_tva_dec = new BigDecimal(k_tva).setScale(2, RoundingMode.HALF_UP);
                // receptie, seriaprod, poz and k_tva_poz go into the text as numbers, so the four
                // placeholders are, in order, cod, cod_gest, nr_intern and cantitate.
                String myQuery = "INSERT INTO gest_docuacti  " +
                        " (  " +
                        "     cod " +
                        "    ,cod_gest " +
                        "    ,nr_intern " +
                        "    ,nr_intpoz " +
                        "    ,cantitate " +
                        "    ,receptie " +
                        "    ,seriaprod " +
                        "    ,poz " +
                        "    ,k_tva_poz " +
                        " ) " +
                        " VALUES ( " +
                        " ?, " +
                        "?, " +
                        "?, " +
                        Biblio.sqlval(nr_intpoz) + ", " +
                        "?, " +
                        1 + ", " +
                        seriaProd + ", "+
                        nextPoz + ", " +
                        k_tva_dec.toString()  + ") ";
                PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
                stmt.setString(1, myCod);
                stmt.setString(2, myCod_gest);
                stmt.setString(3, nri_comand);
                stmt.setString(4, txtCantitate.getText().toString());
                stmt.executeUpdate();
                stmt.close();

                // Stock is recalculated for the new document number only after the position row
                // exists.
                Biblio.calculStoc("", nr_intpoz, false);

                insertSuccesful = true;
            } catch (Exception e) {
                Toast.makeText(this, "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                try {
                    // The lot number is bound as a string; the delete runs only when a step after
                    // insertLoturi has thrown.
                    PreparedStatement del = pConSQL.prepareStatement("DELETE FROM gest_loturi WHERE seriaprod = ?");
                    del.setString(1, "" + seriaProd);
                    del.executeUpdate();
                    del.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private String getObsLot() {
        // Reads a lot observation already attached to some position of the same document; both
        // gest_docum aliases are tied to one nr_intern, and with no ORDER BY, TOP(1) may return
        // any of several lots.
        String query = " SELECT TOP(1) l.OBSLOT " +
                       " FROM  " +
                       "	gest_docum rdz " +
                       "	, gest_docum dez " +
                       "    , gest_docuacti dc " +
                       "    left join gest_loturi l ON dc.seriaprod = l.seriaprod " +
                       " WHERE rdz.nr_intern = ?" +
                       " 	and rdz.nr_intern = dez.nr_intern" +
                       " 	and dez.nr_intern = dc.nr_intern";

        String obslot ="";

        try {
            PreparedStatement stmt = pConSQL.prepareStatement(query);
            stmt.setString(1, nri_comand);
            ResultSet reSet = stmt.executeQuery();
            // With no positions, or a position without a lot, the left join yields a null OBSLOT,
            // trim throws, obslot stays "" and the method returns "".
            if (reSet.next()) {
                obslot = reSet.getString("obslot").trim();
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) { e.printStackTrace(); }

        // Splits into lines the way Biblio.prelMemo reads them and joins them with "\r\n" like
        // Biblio.actMemo. "LOCATIE: A3\r\nCOD-OEM: 123\r\nX" becomes "LOCATIE:\r\nCOD-OEM:\r\nX".
        String [] parts = obslot.split("\\r\\n|\\n|\\r");
        String obslotClean = "";
        for(int i=0;i<parts.length;i++){
            // Lines with these labels keep only the label, so their values are not copied into the
            // new lot; all other lines pass through unchanged.
            if(parts[i].contains("LOCATIE")) parts[i] = "LOCATIE:" ;
            if(parts[i].contains("COD-OEM")) parts[i] = "COD-OEM:" ;
            obslotClean= obslotClean+(i>0?"\r\n":"")+parts[i];
        }
        return obslotClean;
    }

    private int getLastPoz(){
        // On a document with no positions MAX gives NULL, trim throws, the catch leaves poz as "0"
        // and the result is 0.
        String query = " select MAX(poz) as last_poz" +
                " FROM " +
                "	gest_docuacti " +
                " WHERE nr_intern = ? ";
        String poz ="0";
        try {
            PreparedStatement stmt = pConSQL.prepareStatement(query);
            stmt.setString(1, nri_comand);
            ResultSet reSet = stmt.executeQuery();

            if (reSet.next()) {
                poz = reSet.getString("last_poz").trim();
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) { e.printStackTrace(); }

        return Integer.parseInt(poz);
    }


    /**
     * Inserts through the same path as Accept, then opens viz_poze_lot with the new lot number as
     * the string extra "mySeriaprod" and request code 3.
     */
    private void adaugareImagini(){
        insertPiesaRDZ();
        if(insertSuccesful){
            if(seriaProd != 0){
                Intent intent = new Intent(this, viz_poze_lot.class);
                Bundle b = new Bundle();
                b.putString("mySeriaprod", ""+seriaProd + "");
                intent.putExtras(b);
                startActivityForResult(intent, 3);
            }else{
                Toast.makeText(this,"Pozitia selectata nu are lot!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reconnects when the connection is closed, then runs a probe query; any exception in either
     * step, including a null connection, triggers one more reconnect. Callers carry on either way,
     * and their own queries report errors.
     */
    private void checkConnection() {
        boolean fac_reconect = false;
        /*Verific daca nu cumva conexiunea s-a terminat
            in acest caz fac reconect
         */

        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();
                // If reconnecting did not give an open connection, the probe is skipped.
                if((pConSQL == null)||(pConSQL.isClosed())) return;
            }

            Statement st = pConSQL.createStatement();
            String query = "SELECT slid FROM gene_genunit";
            ResultSet rs = st.executeQuery(query);
            rs.close();
            st.close();

        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect = true;
        }

        if (fac_reconect) {
            try {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
