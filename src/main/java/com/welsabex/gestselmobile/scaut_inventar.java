/*
 * Looks up the positions of one inventory document by product code, name or model, and opens the
 * count screen for the match. The document number, warehouse code and two type values arrive as
 * extras and are passed on unchanged. A dialog shown at start sets whether the counted quantity
 * replaces ("nu") or adds to ("da") the earlier one. Typed text, Enter in any field, or a scan
 * returned from the barcode activity all lead to caut_produs. It checks or reopens the Biblio SQL
 * connection, builds the filter, counts matching rows and branches: none warns and beeps, one
 * opens sinventar, several open sel_pozinv.
 */
package com.welsabex.gestselmobile;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Locale;

public class scaut_inventar extends AppCompatActivity {
    private ProgressDialog PDiag;
    private Biblio myBiblio;
    private Button cmdCautare, cmdScan, cmdReset;
    /**
     * Taken from Biblio once in onCreate, and replaced in caut_produs whenever a reconnect is
     * made.
     */
    private Connection pConSQL =null;
    private EditText txtCod_produs, txtDenumire, txtModel;
    /**
     * myNr_intern is bound as the query parameter; myCod_gest and the two ints are only forwarded
     * to the next screens, keeping "" and 0 when the extras lack them.
     */
    private String myNr_intern="", myCod_gest="";
    private int myTipGest=0, myTipStoc=0;
    /**
     * Starts as "nu" in onCreate and is changed by the start dialog; the same value goes to both
     * follow-up screens.
     */
    private String myCu_adaugare;            //Metoda  de inventariere
    /**
     * Lower-cased config value, expected to be "standard", "denumire" or "cod_produs". Any other
     * value matches no switch case, so a scan starts no search and reset focuses no field.
     */
    private String campCautareAutomata="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scaut_inventar);
        // Allowing everything on the main thread lets the JDBC calls in caut_produs run from click
        // handlers; Android otherwise throws NetworkOnMainThreadException for network I/O there.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            myNr_intern = extras.getString("nr_intern");

            //cod gest
            if (extras.containsKey("cod_gest")) {

                  myCod_gest = extras.getString("cod_gest");

            }

            //tip_gest
            if (extras.containsKey("tip_gest")) {

                myTipGest =extras.getInt("tip_gest");

            }
            //tip_STOC
            if (extras.containsKey("tip_stoc")) {

                myTipStoc =extras.getInt("tip_stoc");
            }


        }
        // The connection may already be closed or null here; caut_produs detects both and
        // reconnects.
        myBiblio = new Biblio();
        pConSQL = myBiblio.getpSQLConn();

        myCu_adaugare = "nu";
        //get control
        txtDenumire = (EditText) findViewById(R.id.txtDenumire);
        txtCod_produs = (EditText) findViewById(R.id.txtCod_produs);
        txtModel = (EditText) findViewById(R.id.txtModel_produs);
        cmdCautare=(Button)findViewById(R.id.cmdCautare);
        // All three fields are sent together, so every non-empty one narrows the search with AND.
        cmdCautare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caut_produs(txtCod_produs.getText().toString(), txtDenumire.getText().toString(), txtModel.getText().toString());
            }
        });

        cmdScan =(Button)findViewById(R.id.cmdScan);
        cmdScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caut_barcode();
            }
        });
        //reset
        cmdReset =(Button)findViewById(R.id.cmdReset);
        // Clears all filters and puts the cursor in the field named by the configured automatic
        // search field, ready for the next entry.
        cmdReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtDenumire.setText("");
                txtCod_produs.setText("");
                txtModel.setText("");
                switch (campCautareAutomata) {

                    case "standard":
                        txtModel.requestFocus();
                        break;
                    case "denumire":
                        txtDenumire.requestFocus();
                        break;
                    case "cod_produs":
                        txtCod_produs.requestFocus();
                        break;
                }


            }
        });

        // The three key listeners are identical: Enter on key-down runs the search. Returning true
        // consumes that event so the EditText does not act on Enter itself.
        txtDenumire.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    //caut produs
                    caut_produs(txtCod_produs.getText().toString(), txtDenumire.getText().toString(), txtModel.getText().toString());
                    return  true;
                }
                return false;
            }
        });

        txtCod_produs.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    //caut produs
                    caut_produs(txtCod_produs.getText().toString(), txtDenumire.getText().toString(), txtModel.getText().toString());
                    return  true;
                }
                return false;
            }
        });
        txtModel.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    //caut produs
                    caut_produs(txtCod_produs.getText().toString(), txtDenumire.getText().toString(), txtModel.getText().toString());
                    return  true;
                }
                return false;
            }
        });

        // The dialog cannot be dismissed without a choice, but show() does not block, so searches
        // run before a choice keep the default "nu".
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        String mymessage="";
        mymessage="Modificare - cantitatea faptica va fi modificata\n"+
                "\nAdaugare - cantitatea se va adauga la cantitatea faptica precedenta introdusa "+
                  "(utila daca un produs poate fi pe mai multe rafturi)";
        alertDialog.setTitle("Metoda de inventariere:");
        alertDialog.setMessage(mymessage);
        alertDialog.setCancelable(false);

        // Read before the dialog is shown; an empty or blank setting falls back to "cod_produs".
        campCautareAutomata = myBiblio.daconfig("CAMP CAUTARE AUTOMATA INVENTAR MOBIL").toLowerCase(Locale.ROOT);;
        if (campCautareAutomata.trim().isEmpty())
             campCautareAutomata="cod_produs";

        //are optiunea NU, DA=
        //Modificare =NU
        //Adaugare=DA
        alertDialog.setPositiveButton("Modificare", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                myCu_adaugare ="nu";

            }
        });
        alertDialog.setNegativeButton("Adaugare", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                myCu_adaugare ="da";
            }
        });
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The Up arrow simply closes this screen, returning to the one that opened it.
                finish();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    //Se citeste codul de la Scan
    public void caut_barcode() {


        Intent intent = new Intent(getBaseContext(), barcode.class);
        // Request code 0 is the value onActivityResult checks, so only this scan is handled there.
        startActivityForResult(intent, 0); // finaliz in onActivityResult

    }


    // Scan EAN
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
// Daca s-a renuntat la scanare barcode, rezultatul nu trebuie tratat
        if (requestCode == 0 && resultCode == CommonStatusCodes.SUCCESS && data != null ) {
            // Reached only for request 0 with a success status and non-null data; a cancelled scan
            // skips all search logic.
            Barcode barcode=data.getParcelableExtra("barcode");
            String myCod_produs=barcode.displayValue;
            Toast.makeText(getBaseContext(), "Cod: " + myCod_produs,Toast.LENGTH_SHORT).show();

            //caut produs care are codul de mai sus
            if (!"".equals(myCod_produs)) {

                //se adauga in functie de parametrul setat
                switch (campCautareAutomata) {

                    // The scanned value fills only the parameter of the configured field:
                    // "standard" searches model, "denumire" searches name, "cod_produs" searches
                    // code. The other two stay empty, so they add no filter.
                    case "standard":
                        caut_produs("", "", myCod_produs);
                        break;
                    case "denumire":
                        caut_produs("", myCod_produs, "");
                        break;
                    case "cod_produs":
                        caut_produs(myCod_produs, "", "");
                        break;
                }

            }


        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    ///cauta produs pentru inventariere
    public void caut_produs(String _cod_produs, String _denumire, String _model) {
        // Set when the connection check fails, to force one full reconnect before searching.
        boolean fac_reconect=false;
        String myQuery, myWhere="";
        String myNr_intpoz="";
        int nrPozitii=0;

        //verific conectarea la server

        try {
            // A null connection makes isClosed throw, which lands in the catch below and triggers
            // the reconnect path too.
            if (pConSQL.isClosed() == true) {
                myBiblio.conectareSQL(getBaseContext());
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed() == true) {
                    Toast.makeText(getBaseContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            //testare conexiune
            Statement testStmt = pConSQL.createStatement();
            try {
                // A trivial query proves the link actually works, since isClosed can report false
                // on a dropped connection; any failure here leads to a reconnect.
                testStmt.executeQuery("SELECT slid FROM gene_genunit").close();
            } finally {
                testStmt.close();
            }
        } catch (Exception opex) {

            Toast.makeText(getBaseContext(), "Eroare de conectare SQL: " + opex.getMessage(),Toast.LENGTH_SHORT).show();
            opex.printStackTrace();
            fac_reconect = true;
        }
        if (fac_reconect) {
            try {
                // Second and last attempt; if it also fails the search is abandoned with a toast.
                myBiblio.conectareSQL(getBaseContext());
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed() == true) {
                    Toast.makeText(getBaseContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception ex) {
                //Connection failure
                Toast.makeText(getBaseContext(), "Eroare conectare SQL: " + ex.getMessage(),Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
                return;
            }
        }

        // The always-true start lets every filter be appended with a leading AND. The finished
        // string is also passed to sel_pozinv as "cond".
        myWhere= " AND 1=1 ";

        if (_cod_produs.trim().length()>0) {
            // Matches the exact code or any code that gest_codechi lists as equivalent to it.
            // Single quotes are doubled, so O'1 becomes 'O''1'. The bracket opened here is closed
            // further down, so optional OR clauses stay inside it.
            myWhere =  myWhere + " AND ( n.cod_produs ='" + _cod_produs.trim().replace("'", "''") + "'  OR n.cod_produs IN  (SELECT ce.cod_echi FROM gest_codechi ce WHERE ce.cod_produs='"+_cod_produs.trim().replace("'", "''")+"')  ";
            // When enabled, the same text may also match the lot/serial column of the position.
            // Both this flag and the next add an identical clause, so enabling both gives the same
            // result as one.
            if ( myBiblio.daconfig("INVENTARIERE PRODUSE DUPA LOT").equals("ON") ){
                myWhere=myWhere+" OR dc.seriaprod = '"+_cod_produs.trim().replace("'", "''")+"' ";
            }
            //Cautare dupa lot exact
            if ( myBiblio.daconfig("CAUTARE POZITIE IESIRE SI DUPA LOT EXACT").contentEquals("ON") ){
                myWhere=myWhere+" OR dc.seriaprod = '"+_cod_produs.trim().replace("'", "''")+"' ";
            }

            myWhere= myWhere + " ) ";
        }

        if (_denumire.trim().length()>0) {
            // Name and model use substring LIKE matches, so "sur" finds "surub"; the model text is
            // compared with n.standard.
            myWhere =  myWhere + " AND n.denumire LIKE '%" + _denumire.trim().replace("'", "''") + "%'";
        }
        if (_model.trim().length()>0) {
            myWhere =  myWhere + " AND n.standard LIKE '%" + _model.trim().replace("'", "''") + "%'";
        }

        try {
            // Joins nomenclature to document positions by cod and excludes nomenclature type G in
            // either case. Only the document number is a bound parameter; the filters come from
            // the string built above.
            myQuery = "SELECT dc.nr_intpoz  FROM gest_nomencla n " +
                    "      ,gest_docuacti dc " +
                    " WHERE dc.cod = n.cod" +
                    "    AND n.tip != 'G' AND n.tip != 'g'"+
                    "    AND dc.nr_intern = ? "+
                    myWhere;
            PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
            try {
            stmt.setString(1, myNr_intern);

            ResultSet reSet = stmt.executeQuery();
            nrPozitii=0;
            // Counts every match but keeps only the last nr_intpoz, which is used only when
            // exactly one row matched.
            while (reSet.next()) {
                nrPozitii++;
                myNr_intpoz= reSet.getString(1).trim();
           }

            reSet.close();
            } finally {
                stmt.close();
            }
        } catch (Exception opex) {
            Toast.makeText(getBaseContext(), "Eroare: " + opex.getMessage(),Toast.LENGTH_SHORT).show();
            opex.printStackTrace();
            return;
        }

        // No match shows a warning and plays a beep; the player releases itself on completion so
        // repeated misses do not hold players.
        if (nrPozitii==0) {

            MessageDisplayer.displayWarning(this,
                    "Atenție",
                    "Produsul / codul căutat nu există în inventar!",
                    "",
                    "OK",
                    false,
                    true,
                    false);
            //beep
            final MediaPlayer mp = MediaPlayer.create(this, R.raw.beep_beep);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mp.start();

        }


        // Several matches: the selection screen receives the same WHERE text so it can repeat the
        // query and let the user pick.
        if (nrPozitii>1) {
            //Pot sa aleg pozitia buna
            //deschid intent sel_pozinv
            Intent intent = new Intent(getBaseContext(), sel_pozinv.class);
            Bundle extras = new Bundle();
            extras.putString("cond", myWhere);
            extras.putString("nr_intern",  myNr_intern);

            extras.putString("cu_adaugare", myCu_adaugare);
            //cod_gest
            extras.putString("cod_gest", myCod_gest);
            //tip gest
            extras.putInt("tip_gest",  myTipGest);
            //tip stoc
            extras.putInt("tip_stoc",  myTipStoc);


            intent.putExtras(extras);
            startActivity(intent);

        }
        // Exactly one match: the count form opens directly for that position.
        if (nrPozitii==1) {
            //Deschid direct formularul
            Intent intent = new Intent(scaut_inventar.this, sinventar.class);
            Bundle extras = new Bundle();
            extras.putString("nr_intpoz", myNr_intpoz);
            extras.putString("cu_adaugare", myCu_adaugare);
            //cod_gest
            extras.putString("cod_gest", myCod_gest);
            //tip gest
            extras.putInt("tip_gest",  myTipGest);
            //tip stoc
            extras.putInt("tip_stoc",  myTipStoc);

            intent.putExtras(extras);
            startActivity(intent);
        }

        //se face focus pe campul de cautare corespunzator, selectAll
        switch (campCautareAutomata) {

            // After each search the text in the configured field is selected, so the next scan or
            // typed entry replaces it; empty fields are left alone.
            case "standard":
                if (txtModel.getText().length() >0 )
                    txtModel.selectAll();

                break;
            case "denumire":
                if (txtDenumire.getText().length() >0 )
                    txtDenumire.selectAll();

                break;
            case "cod_produs":
                if (txtCod_produs.getText().length() >0 )
                    txtCod_produs.selectAll();

                break;
        }
    }



}
