/*
 * Screen that prints a chosen number of labels for one product. It reads the product identifiers
 * and the print-request fields from the launching intent, shows the product name and code, and
 * defaults the quantity field to 1. The print button checks that a product code or a serial exists
 * and that the quantity is valid. It then runs a background task that either sends a label report
 * to the printer or records a print request through GenericDA. When the task ends the screen
 * closes, whatever the outcome.
 */
package com.welsabex.gestselmobile;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Imprimanta;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.Rapoarte.CPCL.EtihetaRaftCPCL;

import java.sql.Connection;

public class listare_etichete extends AppCompatActivity {

    private Connection pConSQL = null;

    private Biblio myBiblio;

    private TextView labelCodProdus;
    private TextView labelNumeProdus;
    private EditText cantitate;
    private Button cmdListez;
    private Button cmdRenunt;

    private String codProdus = "";
    private String numeProdus = "";
    private String cod = "";
    private String extra = "";

    private String seriaprod = "";

    private String part_crean = "";
    private String nr_intern = "";
    private String nr_intpoz = "";
    /**
     * Default state used unless the intent supplies "stare"; it is passed unchanged into the print
     * request.
     */
    private String stare = "DE TIPARIT";

    WelsabexLoader sl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Biblio.setLanguage(this);
        setContentView(R.layout.print_etichete);

        // A thread policy that permits everything stops StrictMode from flagging disk or network
        // work done on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // These three keys are read without a containsKey guard, so an absent key yields null;
            // the guarded keys below keep their "" defaults instead.
            numeProdus = b.getString("nume");
            codProdus = b.getString("cod_produs");
            cod = b.getString("cod");
            if (b.containsKey("seriaprod"))
                seriaprod = b.getString("seriaprod");
            if (b.containsKey("stare"))
                stare = b.getString("stare");
            if (b.containsKey("part_crean"))
                part_crean = b.getString("part_crean");
            if (b.containsKey("nr_intern"))
                nr_intern = b.getString("nr_intern");

            if (b.containsKey("nr_intpoz"))
                nr_intpoz = b.getString("nr_intpoz");
        }

        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();

        labelCodProdus = (TextView) findViewById(R.id.codProdusLabel);
        labelNumeProdus = (TextView) findViewById(R.id.numeProdusLabel);
        cantitate = (EditText) findViewById(R.id.inputCantitateText);
        cmdListez = (Button) findViewById(R.id.cmdListez);
        cmdRenunt = (Button) findViewById(R.id.cmdRenunt);

        labelNumeProdus.setText(getResources().getString(R.string.denumire) + ": " + numeProdus);
        labelCodProdus.setText(getResources().getString(R.string.cod) + ": " + codProdus);

        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cmdListez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Una dintre variabile(codProdus sau seriaprod) trebuie sa fie diferita de 'nimic'
                if (codProdus.isEmpty() && seriaprod.isEmpty()) {
                    atentionareExit();
                } else {

                    // Validating here leaves the error on the field and starts no task; the
                    // background task reads the quantity again when it runs.
                    int cantitateInt = getCantitateValida();
                    if (cantitateInt == -1)
                        return;
                    TiparireEticheteBluetooth teb = new TiparireEticheteBluetooth();
                    teb.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        });

        cantitate.setText("1");

        sl = new WelsabexLoader(this);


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

    /**
     * Uses cod, not codProdus, as the product key, together with the state, position and serial
     * fields taken from the intent.
     */
    private void inserareRequestPrint() {
        int cantitateInt = getCantitateValida();
        if (cantitateInt == -1)
            return;

        GenericDA gda = new GenericDA(this);
        gda.tiparireEticheteLstEtich(cod, stare, cantitateInt, nr_intern, nr_intpoz, part_crean, seriaprod);

    }


    /**
     * Returns 1..999, or -1 after putting an error on the field. For example, "0" or "-5" parses
     * but is out of range and gets "Cantitate invalida". "1500" gets "Valoare maxima: 999".
     * "99999999999" is all digits but overflows int, so parseInt throws and it also gets the
     * maximum-value message. "abc" gets "Cantitate invalida".
     */
    private int getCantitateValida() {
        if (TextUtils.isEmpty(cantitate.getText())) {
            cantitate.setError("Camp obligatoriu");
            return -1;
        }
        int cantitateInt;
        try {
            cantitateInt = Integer.parseInt(cantitate.getText().toString());
        } catch (NumberFormatException e) {
            cantitate.setError(cantitate.getText().toString().matches("\\d+") ? "Valoare maxima: 999" : "Cantitate invalida");
            return -1;
        }
        if (cantitateInt <= 0 || cantitateInt > 999) {
            if (cantitateInt > 999) {
                cantitate.setError("Valoare maxima: 999");
                return -1;
            }
            cantitate.setError("Cantitate invalida");
            return -1;
        }
        return cantitateInt;
    }

    /**
     * If the connection is closed it reconnects first; otherwise it runs a cheap probe query. Any
     * exception from either step triggers one more reconnect through Biblio, and the field is
     * refreshed from Biblio.getpSQLConn().
     */
    private void checkConnection() {
        Boolean fac_reconect = false;
        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    return;
                }
            }

            pConSQL.createStatement().executeQuery("SELECT slid FROM gene_genunit");
        } catch (Exception ex) {
            ex.printStackTrace();
            fac_reconect = true;
        }

        if (fac_reconect) {
            try {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The dialog's only button dismisses it and closes the activity, because nothing can be
     * printed without a code or serial.
     */
    private void atentionareExit() {
        if (codProdus.isEmpty() && seriaprod.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Atentie");
            builder.setMessage("Acest produs nu are un cod atasat. Prin urmare, este imposibila tiparirea de coduri!");
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });

            AlertDialog alert = builder.create();
            alert.show();
        }

    }

    /**
     * The loader is shown before the work starts and hidden in onPostExecute, so the user sees
     * progress for the whole print.
     */
    private class TiparireEticheteBluetooth extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.tiparire_etichete) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Exact, case-sensitive match on the configuration value; any other value falls back
            // to storing a print request.
            if (Biblio.daconfig("IMPRIMANTA ETICHETE").contentEquals("ZEBRA")) {
                EtihetaRaftCPCL raport = new EtihetaRaftCPCL(listare_etichete.this, cod);
                // The count is read again from the field here; at click time it already passed the
                // same 1..999 check.
                raport.setNumarEtichete(getCantitateValida());
                Imprimanta.tiparire(listare_etichete.this, raport);
            } else {
                inserareRequestPrint();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            // The screen closes after every run, both after a direct print and after a stored
            // request.
            finish();
        }
    }
}
