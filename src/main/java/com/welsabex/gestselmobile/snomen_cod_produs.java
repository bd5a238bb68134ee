/*
 * Lets the user replace the cod_produs value of one gest_nomencla row, chosen by the "cod" intent
 * extra. On start, a worker thread loads that row's denumire, cod_produs, um and standard into
 * fields, and the UI thread then shows them. The new code is typed in or filled from a barcode
 * scan activity. Accept runs verificari, which rejects an empty code or one used by another row,
 * and then update_poz, which checks the connection and runs the UPDATE. The activity returns
 * RESULT_OK only when both succeed, and all database work shares pConSQL, which get_date and
 * update_poz may replace by reconnecting.
 */
package com.welsabex.gestselmobile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class snomen_cod_produs extends AppCompatActivity {

    private Button cmdRenunt;
    private Button cmdScan;
    private Button cmdAccept;
    /**
     * Key of the row being edited. It stays "" when the intent has no extras, and it is bound as
     * the cod parameter in every query below.
     */
    private String myCod ="";
    private TextView txtDenumire;
    private TextView txtCod_produs;
    private TextView txtUm;
    private TextView txtStandard;
    private TextView txtCod_produs_nou;
    /**
     * Connection shared by loading, checking and updating. get_date and update_poz may replace it
     * with a new one taken from myBiblio after a reconnect.
     */
    private Connection pConSQL = null;
    private Biblio myBiblio;
    /**
     * Written by get_date on the worker thread and read by the UI block that is queued only after
     * get_date returns.
     */
    private String myDenumire;
    private String myCod_produs;
    private String myCod_produs_nou;
    private String myUM;
    private String myStandard;
    //---------------------------
    private  ProgressDialog PDiag;

    //----------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Biblio.setLanguage(snomen_cod_produs.this);
        setContentView(R.layout.snomen_cod_produs);
        //------------------
        android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        //------------------
        Bundle b = getIntent().getExtras();
        if (b != null) {
            myCod = b.getString("cod");
        }
        myBiblio=new Biblio();
        // Takes whatever connection myBiblio holds at this moment. get_date and update_poz probe
        // it before use, but verificari uses it as it is.
        pConSQL= myBiblio.getpSQLConn();
        //---------------------------
        txtDenumire  = (TextView) findViewById(R.id.txtDenumire);
        txtCod_produs=(TextView) findViewById(R.id.txtCod_produs);
        txtUm=(TextView) findViewById(R.id.txtUm);
        txtStandard=(TextView) findViewById(R.id.txtStandard);
        txtCod_produs_nou=(TextView) findViewById(R.id.txtCod_produs_nou);

        cmdRenunt=(Button)findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                finish();
            }
        });
        //---------------------------
        cmdScan=(Button)findViewById(R.id.cmdScan);
        cmdScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                caut_barcode();
            }
        });
        //---------------------------
        cmdAccept=(Button)findViewById(R.id.cmdAccept);
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                boolean corect;
                // Validation must pass before the update runs. If either step fails it has already
                // shown a toast, and the activity stays open.
                corect=verificari();
                if (!corect){
                    return;
                }
                corect=update_poz();
                if (!corect){
                    return;
                }
                // The empty intent with RESULT_OK only tells the caller that the row changed; no
                // data is carried back.
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
        // Started after every view is bound, because the UI callback writes into those views.
        try_get_date();
    }
    //-----------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    //-----------------------------------
    private void try_get_date() {
        // The dialog stays up until the worker thread finishes get_date.
        PDiag = ProgressDialog.show(this, getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_date)+"...", true);
        new Thread(new Runnable() {
            public void run() {
                // get_date reports its errors through toast_ui and never throws, so the dismiss
                // below still runs after a failed load.
                get_date();
                runOnUiThread(new Runnable() {
                    public void run() {
                        PDiag.dismiss();
                        //-----------------------------------------------------
                        // schimbare de interfata pe thraed-ul Main/UI
                        //-----------------------------------------------------
                        try {
                            // If get_date returned before its query, these fields still hold their
                            // initial null values.
                            txtDenumire.setText(myDenumire);
                            txtCod_produs.setText(myCod_produs);
                            txtStandard.setText(myStandard);
                            txtUm.setText(myUM);
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.err_conexiune_sql) + ": " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }
    //-------------------------------------------------------------------------------------------
    private void get_date() {
        // Set when the probe below throws, which asks for one fresh connection before querying.
        boolean fac_reconect = false;
        try {
            // A null pConSQL throws here and ends in the catch, which also leads to a reconnect.
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(this);
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    toast_ui(getResources().getString(R.string.nu_conexiune_server));
                    return;
                }
            }
            // This SELECT only tests that the connection still answers; its rows are closed
            // without being read.
            Statement stmtX = pConSQL.createStatement();
            String myQueryX = "SELECT slid FROM gene_genunit";
            ResultSet reSetX = stmtX.executeQuery(myQueryX);
            reSetX.close();
            stmtX.close();

        } catch (Exception e) {
            toast_ui(getResources().getString(R.string.err_conexiune_sql) + ": " + e.getMessage());
            e.printStackTrace();
            fac_reconect = true;
        }
        // Second chance: reconnect once more. If that fails, return with the fields left as they
        // were.
        if (fac_reconect) {
            try {
                myBiblio.conectareSQL(this);
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    toast_ui(getResources().getString(R.string.nu_conexiune_server));
                    return;
                }
            } catch (Exception e) {
                toast_ui(getResources().getString(R.string.err_conexiune_sql) + ": " + e.getMessage());
                e.printStackTrace();
                return;
            }
        }
        String myQuery = "";
        try {
            myQuery =  "SELECT n.denumire    ,n.cod_produs    ,n.um    ,n.standard ";
            myQuery += " FROM gest_nomencla n ";
            myQuery += "  WHERE n.cod = ?";
            myQuery += " ORDER BY n.denumire, n.cod_produs ";
            PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
            stmt.setString(1, myCod);
            ResultSet reSet = stmt.executeQuery();
            // Fields are reset before reading, so an unknown cod shows blanks. Only the first row
            // is used, even though the query is ordered.
            myDenumire = "";
            myCod_produs = "";
            myUM = "";
            myStandard = "";
            if (reSet.next()) {
                // A SQL NULL comes back as null, and trim then throws into the catch. For example,
                // a NULL um leaves denumire and cod_produs filled and um and standard as "".
                myDenumire = reSet.getString("denumire").trim();
                myCod_produs = reSet.getString("cod_produs").trim();
                myUM = reSet.getString("um").trim();
                myStandard = reSet.getString("standard").trim();
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            toast_ui(getResources().getString(R.string.eroare) + ": " + e.getMessage());
            e.printStackTrace();
        }
    }
    //-------------------------------------------------------------------------------------------
    private void toast_ui(final String msg) {
        // get_date runs on a worker thread, so each toast is posted to the UI thread to be created
        // there.
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    //-------------------------------------------------------------------------------------------
    private boolean verificari(){
        // This checks the trimmed text, so input made only of spaces is rejected here.
        if (txtCod_produs_nou.getText().toString().trim().length()==0) {
            Toast.makeText(this, getResources().getString(R.string.introduceti_cod_produs_nou), Toast.LENGTH_SHORT).show();
            return false;
        }
        //-----------------------------------------------------------
        try {
            String myCod_produs_nou=txtCod_produs_nou.getText().toString().trim();

            // Looks for any other row, one whose cod differs, that already uses the new code. The
            // edited row is excluded, so entering its current code again passes.
            String myQuery = " SELECT denumire  FROM gest_nomencla " +
                             "  WHERE cod != ?" +
                             "   AND cod_produs = ?";
            // No reconnect is tried here. A closed connection ends in the catch and blocks the
            // update.
            PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
            stmt.setString(1, myCod);
            stmt.setString(2, myCod_produs_nou);
            ResultSet reSet = stmt.executeQuery();
            // isBeforeFirst is true only when at least one row matched. Only the first match's
            // name is shown.
            if (reSet.isBeforeFirst()) {
                reSet.next();
                String myDenExist=reSet.getString("denumire").trim();
                reSet.close();
                stmt.close();
                Toast.makeText(this, getResources().getString(R.string.codul_exista_la_produsul)+": "+myDenExist, Toast.LENGTH_LONG).show();
                return false;
            }
            reSet.close();
            stmt.close();
        } catch (Exception e){
            Toast.makeText(this, getResources().getString(R.string.err_conexiune_sql) + ": " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return false;
        }
        return true;
    }
    //-------------------------------------------------------------------------------------------
    private boolean update_poz() {
        // Same probe-and-reconnect steps as get_date, but run on the UI thread, with toasts shown
        // directly and false returned where get_date would simply return.
        boolean fac_reconect = false;
        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(this);
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    Toast.makeText(this, getResources().getString(R.string.nu_conexiune_server), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            Statement stmtX = pConSQL.createStatement();
            String myQueryX = "SELECT slid FROM gene_genunit";
            ResultSet reSetX = stmtX.executeQuery(myQueryX);
            reSetX.close();
            stmtX.close();
            } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.err_conexiune_sql) + ": " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            fac_reconect = true;
        }
        if (fac_reconect) {
            try {
                myBiblio.conectareSQL(this);
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    Toast.makeText(this, getResources().getString(R.string.nu_conexiune_server), Toast.LENGTH_SHORT).show();
                    return false;
                }
            } catch (Exception e) {
                Toast.makeText(this, getResources().getString(R.string.err_conexiune_sql) + ": " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return false;
            }
        }
        String myErr = "";
        try {
            // Re-reads the field instead of reusing the value checked in verificari. Both trim it
            // the same way.
            String myCod_produs_nou=txtCod_produs_nou.getText().toString().trim();

            String myQuery = "UPDATE gest_nomencla " +
                               " SET cod_produs = ?" +
                                " WHERE cod = ?";

            PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
            stmt.setString(1, myCod_produs_nou);
            stmt.setString(2, myCod);
            // The affected-row count is not read, so success means only that no exception was
            // thrown.
            stmt.executeUpdate();
            stmt.close();
        } catch (Exception e) {
            myErr += e.getMessage().toString();
            e.printStackTrace();
        }
        // The outcome depends on whether any exception text was collected in myErr.
        if (myErr.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.success), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, getResources().getString(R.string.eroare) + ": " + myErr, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
    //-------------------------------------------------------------------------------------------
    // butonul BARCODE -> activitatea de scanare
    //------------------------------------
    public void  caut_barcode(){
        Intent intent=new Intent(getBaseContext(),barcode.class);
        // Request code 0 is the one onActivityResult matches.
        startActivityForResult(intent, 0);
    }
    //-------------------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            // The scanner must return CommonStatusCodes.SUCCESS, which is 0; RESULT_OK, which is
            // -1, would not match.
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    Barcode barcode = data.getParcelableExtra("barcode");
                    // The toast below shows the scanned value even when it is empty, but the field
                    // is overwritten only by a non-empty value.
                    String myCod_produs_scan=barcode.displayValue;
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.cod) +": " + myCod_produs_scan, Toast.LENGTH_SHORT).show();
                    if (myCod_produs_scan != null && !myCod_produs_scan.isEmpty())  {
                        txtCod_produs_nou.setText(myCod_produs_scan);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
