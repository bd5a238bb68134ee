/*
 * Loads two values derived from the obslot memo of one gest_loturi row, chosen by the mySeriaprod
 * extra, lets the user edit them, and writes them back into that memo. onCreate wires the buttons
 * and calls try_get_date, which shows a progress dialog and runs get_date on a worker thread.
 * get_date tests the SQL connection, reconnects if needed, reads the row into myCod_oem, myLocatie
 * and myObslot, and sets myAm_Date, which the UI callback checks to fill the two boxes or show an
 * error. On Accept, salvare_poz updates the memo, logs the old and new memo, and updates the row
 * through LoturiDA.
 */
package com.welsabex.gestselmobile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.LoturiDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.LoturiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Loturi;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class slot_dezmembrari extends AppCompatActivity {

    private EditText txtCod_oem, txtLocatie;
    private Button cmdAccept, cmdRenunt;
    /**
     * Set only by get_date, and true once the row query has finished without an exception; the UI
     * callback in try_get_date reads it to choose between filling the fields and showing the error
     * toast.
     */
    private boolean myAm_Date;

    private Biblio myBiblio;
    private Connection pConSQL = null;
    private ProgressDialog PDiag;

    /**
     * Key of the lot to edit; it stays empty when the activity starts without extras, and is still
     * used as the WHERE value in that case.
     */
    private String mySeriaprod = "";

    /**
     * get_date fills these from the database, and salvare_poz then overwrites myCod_oem and
     * myLocatie from the text boxes; myObslot keeps the full memo so salvare_poz can update it in
     * place.
     */
    String myCod_oem,myLocatie,myObslot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slot_dezmembrari);
        // Lifts StrictMode's checks for the UI thread, so blocking disk or network work started
        // from it is not reported.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Bundle extras = getIntent().getExtras();
        if(extras !=null) {
            mySeriaprod = extras.getString("mySeriaprod");
        }
        cmdAccept 					= (Button)findViewById(R.id.cmdAccept);
        cmdRenunt 					= (Button)findViewById(R.id.cmdRenunt);
        myBiblio               		= new Biblio();
        pConSQL                		= myBiblio.getpSQLConn();

        txtCod_oem = (EditText)findViewById(R.id.txtCod_oem);
        txtLocatie = (EditText)findViewById(R.id.txtLocatie);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                if (verificari() == false)
                    return;
                // The save runs synchronously on the UI thread before finish, so the activity
                // closes only after salvare_poz returns.
                salvare_poz();
                finish();
            }
        });

        try_get_date();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    private void try_get_date() {

        // The dialog is dismissed only in the UI callback below, which runs after get_date returns
        // on every path, including its early returns.
        PDiag = ProgressDialog.show(this,"Asteptati","Afisare date...",true);
        Thread trd = new Thread(new Runnable() {
            public void run() {
                get_date();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PDiag.dismiss();
                        // A false flag covers both a failed connection and a failed query, and
                        // get_date has already posted its own toast on each of those paths, so the
                        // user sees two messages.
                        if (myAm_Date == true) {

                            txtCod_oem.setText(myCod_oem);
                            txtLocatie.setText(myLocatie);
                        } else {
                            Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        trd.start();
    }

    private void get_date() {

        // Reset first, so a failure on any path below leaves the flag false.
        myAm_Date = Boolean.FALSE;
        boolean fac_reconect = false;

        try {

            // If the connection from Biblio is null, isClosed throws a NullPointerException, which
            // lands in the catch below and takes the reconnect path.
            if (pConSQL.isClosed() == true) {
                myBiblio.conectareSQL(slot_dezmembrari.this);
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed() == true) {
                    toastUi("Nu se poate efectua conexiune la server!");
                    return;
                }
            }
            // test query to check that the connection is alive
            String mySql = "SELECT * FROM gene_apel_tel;";
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet = stmt.executeQuery(mySql);
        } catch (Exception e2) {
            toastUi("Eroare de conectare SQL: " + e2.getMessage());
            e2.printStackTrace();
            fac_reconect = true;
        }

        // Second attempt, made after the test query or the first check failed; if it also fails,
        // the method returns with myAm_Date still false.
        if (fac_reconect == true) {
            try {
                myBiblio.conectareSQL(slot_dezmembrari.this);
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed() == true) {
                    toastUi("Nu se poate efectua conexiune la server!");
                    return;
                }
            } catch (Exception e3) {
                toastUi("Eroare conectare SQL: " + e3.getMessage());
                e3.printStackTrace();
                return;
            }
        }

        try {

            String mySql1;

            Statement stmt = pConSQL.createStatement();

            // mySeriaprod goes into the WHERE clause as a literal through Biblio.sqlval, and
            // cod_oem and locatie are each computed by dbo.PrelMemo from obslot with its own tag
            // and number.
            mySql1 = "SELECT dbo.PrelMemo(l.obslot, 'COD-OEM:', 25) as cod_oem " +
                    "        ,dbo.PrelMemo(l.obslot, 'LOCATIE:', 30) as locatie " +
                    "        ,l.obslot " +
                    " FROM gest_loturi l " +
                    " WHERE l.seriaprod = " + Biblio.sqlval(mySeriaprod);

            ResultSet reSet = stmt.executeQuery(mySql1);

            // Cleared before reading, so when no row matches, the fields stay empty and myAm_Date
            // still becomes true, and the UI shows empty boxes.
            myCod_oem = "";
            myLocatie = "";
            myObslot = "";

            // Only the first matching row is read. A null column makes trim throw, and the catch
            // turns that into an error toast with myAm_Date left false.
            if(reSet.next()){
                myCod_oem = reSet.getString("cod_oem").trim();
                myLocatie = reSet.getString("locatie").trim();
                myObslot = reSet.getString("obslot").trim();
            }

            reSet.close();
            stmt.close();


            myAm_Date = Boolean.TRUE;


        } catch (Exception e) {
            toastUi("Eroare: " + e.getMessage());
            e.printStackTrace();
        }
    }

    // get_date runs on the worker thread, where a Toast cannot be made, so its messages go to the UI thread.
    private void toastUi(final String mesaj) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(slot_dezmembrari.this, mesaj, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean verificari(){

        return true;
    }

    private void salvare_poz() {
        myCod_oem = txtCod_oem.getText().toString().trim();
        myLocatie = txtLocatie.getText().toString().trim();

        // The memo as loaded is kept, so the log call below receives both the old and the new
        // text.
        String obslotOld = myObslot;

        // Each edited value is written into the memo under its key by Biblio.actMemo, and the
        // second call works on the result of the first.
        myObslot = Biblio.actMemo(myObslot, "COD-OEM", myCod_oem);
        myObslot = Biblio.actMemo(myObslot, "LOCATIE", myLocatie);


        // Only the series and the memo are set on the model passed to LoturiDA.updateLoturi.
        Loturi loturi = new LoturiBuilder()
                .set_SERIAPROD(mySeriaprod)
                .set_OBSLOT(myObslot)
                .createLoturi();

        Biblio.salvare_log_memo_loturi(mySeriaprod, obslotOld, loturi.getOBSLOT(), this);

        LoturiDA lda = new LoturiDA(this);
        lda.updateLoturi(loturi);
    }


}
