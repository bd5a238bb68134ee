/*
 * Lets the user add or edit one line of a stock document in gest_docuacti, keyed by the nr_intern
 * and nr_intpoz extras. On start, onCreate reads the extras and config switches, wires the
 * buttons, then try_get_date loads the line on a worker thread. The user then picks a product
 * (typed search or barcode scan through onActivityResult), a gestiune (aleg_gest) and a quantity.
 * accept_click validates with verificari, writes with salvare_poz and returns the line id to the
 * caller. All steps share the my* fields and the pConSQL connection, which each database method
 * re-checks and re-opens before use.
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
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Branching on estenou runs through the whole class: "da" inserts a new line at the next position,
 * and any other value edits the existing line named by nr_intpoz.
 */
public class pozirece extends AppCompatActivity {

    private TextView txtDenumire;
    private TextView txtCod_produs;
    private TextView txtStandard;
    private TextView lblPoz;
    private TextView txtUm;
    private TextView txtK_tva;
    /**
     * Hidden by default, like lblLocatieProdus. try_get_date makes both visible only once a
     * non-empty location has been loaded.
     */
    private  TextView locatieProdus;
    private TextView   lblLocatieProdus;

    private EditText txtCantitate;
    private EditText txtPretUnitar;
    private EditText txtCautare;
    private Button cmdCantPlus;
    private Button cmdCantMinus;
    private Button cmdCautare;
    private ImageButton cmdListare;
    private Button cmdAccept;
    private Button cmdContinuare;
    private Button cmdDen_gest;
    private Button cmdRenunt;
    private Button cmdScan;
    private Button cmdModiProd;
    /**
     * Holds the unit price input. It is made visible only when the price config switch is ON.
     */
    private ConstraintLayout puContainer;

    private Biblio myBiblio;
    /**
     * Shared by every query in the activity. get_date, salvare_poz and caut_produs replace it with
     * a new connection from Biblio when the current one is closed or fails the probe query.
     */
    private Connection pConSQL = null;

    /**
     * myDen_gestList and myCod_gestList are parallel lists. Entry i of one matches entry i of the
     * other, so the dialog's clicked position picks the code for the shown name. aleg_gest refills
     * both.
     */
    private ArrayList<String>  myDen_gestList    = new ArrayList<String>();
    private ArrayList<String>  myCod_gestList    = new ArrayList<String>();
    /**
     * Parallel lists filled by caut_produs when several products match. The chooser dialog shows
     * names and maps the clicked position back to the product cod.
     */
    private ArrayList<String>  myDenumireList        = new ArrayList<String>();
    private ArrayList<String>  myCodList        = new ArrayList<String>();
    /**
     * Written by get_date, afis_nomencla and caut_produs; the last writer wins. try_get_date shows
     * it only when it is non-empty.
     */
    private  String   locatieProdusString = "";

    /**
     * An empty value means no gestiune is chosen, and verificari then blocks saving.
     */
    private String myCod_gest = "";
    private String myDen_gest = "";
    /**
     * Key of the selected product in gest_nomencla. An empty value means no product; afis_nomencla
     * clears the description fields and verificari refuses to save.
     */
    private String myCod = "";
    private String myDenumire = "";
    private String myCod_produs = "";
    private String myUm = "";
    private String myStandard = "";
    /**
     * Comes from the extras when editing. When inserting, salvare_poz replaces it with a new value
     * from Biblio.da_urmat, and accept_click returns it to the caller.
     */
    private String myNr_intpoz = "";
    private String myNr_intern = "";
    /**
     * Compared case-insensitively with "da" throughout. Without extras it stays empty, which
     * selects the edit path.
     */
    private String myEstenou = "";
    /**
     * Both decimal counts default to 2. onCreate overrides them from config only for values from 1
     * to 4.
     */
    private int numarZecimalePuReceptie = 2;
    private int numarZecimaleTVA = 2;

    private boolean puReceptii = false;
    /**
     * myPoz stays null until get_date has run successfully. myPu_doc is set only on the edit path.
     */
    private BigDecimal myCantitate;
    private BigDecimal myPoz;
    private BigDecimal myK_tva;
    private BigDecimal myPu_doc;

    /**
     * Set by get_date on the worker thread and read afterwards on the UI thread, to choose between
     * filling the form and showing a connection error.
     */
    private Boolean myAm_Date = false;
    private ProgressDialog PDiag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pozirece);

        // Lifts the thread policy so the JDBC calls made straight from click handlers on the main
        // thread can run. This covers caut_produs, salvare_poz and aleg_gest.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Bundle b = getIntent().getExtras();

        // Without extras the three ids stay empty strings.
        if(b != null) {
            myNr_intpoz         = b.getString("nr_intpoz");
            myNr_intern         = b.getString("nr_intern");
            myEstenou           = b.getString("estenou");
        }

        myBiblio = new Biblio();
        // The shared connection may already be closed or stale. Each loading or saving method
        // checks it again before querying.
        pConSQL = Biblio.getpSQLConn();

        txtCantitate = findViewById(R.id.txtCantitate_rece);
        // The select-all flag is set on click, so it takes effect the next time the field gains
        // focus.
        txtCantitate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                txtCantitate.setSelectAllOnFocus(true);
            }
        });
        lblPoz   = (TextView) findViewById(R.id.lblPoz);
        txtDenumire = (TextView) findViewById(R.id.txtDenumire);
        txtCod_produs = (TextView) findViewById(R.id.txtCod_produs);
        txtStandard = (TextView) findViewById(R.id.txtStandard);
        txtUm = (TextView) findViewById(R.id.txtUm);
        txtK_tva = (TextView) findViewById(R.id.txtK_tva);
        locatieProdus = (TextView) findViewById(R.id.txtLocatie_produs);
        lblLocatieProdus = (TextView) findViewById(R.id.lblLocatie_produs);
        puContainer = (ConstraintLayout) findViewById(R.id.puContainer);
        txtPretUnitar= (EditText) findViewById(R.id.txtPretUnitar);

        // The match is exact and case-sensitive: only the text "ON" enables price entry.
        if(Biblio.daconfig("PRET UNITAR RECEPTII MOBIL").contentEquals("ON")) {
            puContainer.setVisibility(View.VISIBLE);
            puReceptii = true;
        }
        // An empty config value keeps the default. A value outside 1 to 4 also falls back to 2:
        // "6" gives 2, "3" gives 3.
        if (!Biblio.daconfig("ZECIMALE PU RECEPTIE").isEmpty()){
            numarZecimalePuReceptie = Integer.parseInt(Biblio.daconfig("ZECIMALE PU RECEPTIE"));
            if (numarZecimalePuReceptie > 4 || numarZecimalePuReceptie < 1)
                numarZecimalePuReceptie = 2;
        }

        if (!Biblio.daconfig("ZECIMALE TVA").isEmpty()){
            numarZecimaleTVA = Integer.parseInt(Biblio.daconfig("ZECIMALE TVA"));
            if (numarZecimaleTVA > 4 || numarZecimaleTVA < 1)
                numarZecimaleTVA = 2;
        }

        txtCautare = (EditText) findViewById(R.id.txtCautare);
        txtCautare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                txtCautare.setSelectAllOnFocus(true);
            }
        });
        txtCautare.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event of Enter or Tab starts a search. Returning true consumes
                // the key so it does not reach the field; other keys return false and are handled
                // normally.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)
                        || (keyCode == KeyEvent.KEYCODE_TAB) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    caut_produs(txtCautare.getText().toString().trim());
                    // A failed search leaves myCod at its previous value, so focus also moves to
                    // quantity when a product was already loaded.
                    if (myCod.length() > 0) {
                        txtCantitate.requestFocus();
                        txtCautare.setSelectAllOnFocus(true);
                    }
                    return true;
                }
                return false;
            }
        });
        cmdListare = findViewById(R.id.cmdListare);
        cmdListare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the product currently loaded, which may be empty strings if none is
                // selected yet.
                printezCoduri(myDenumire, myCod_produs, myCod);
            }
        });
        cmdCautare = (Button) findViewById(R.id.cmdCautare);
        cmdCautare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                caut_produs(txtCautare.getText().toString().trim());
                if (myCod.length() > 0) {
                    txtCantitate.requestFocus();
                    txtCautare.setSelectAllOnFocus(true);
                }
            }
        });
        cmdScan = (Button) findViewById(R.id.cmdScan);
        cmdScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                caut_barcode();
            }
        });
        cmdRenunt = (Button) findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                // For an existing line, get_date called calculStoc with true when loading. Every
                // exit path for such a line makes this call with false: cancel, back, and the save
                // in salvare_poz.
                if(!myEstenou.equalsIgnoreCase("da"))
                    Biblio.calculStoc("" ,myNr_intpoz ,false);
                // Same result code as onBackPressed. accept_click instead returns RESULT_CANCELED
                // together with extras.
                setResult(16);
                finish();
            }
        });
        cmdAccept = (Button) findViewById(R.id.cmdAccept);
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                // Saves and closes. Continuare passes true, so the caller receives e_continuu
                // "da".
                accept_click(false);
            }
        });
        cmdContinuare = (Button) findViewById(R.id.cmdContinuare);
        cmdContinuare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                accept_click(true);
            }
        });
        cmdDen_gest = (Button) findViewById(R.id.cmdDen_gest);
        cmdDen_gest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aleg_gest();
            }
        });
        cmdModiProd =  findViewById(R.id.cmdModiProd);
        // The change-product button is hidden by default. Only the exact value "ON" shows it.
        if(Biblio.daconfig("MODIFICARE DATE PRODUS DIN RECEPTIE MOBIL").equals("ON"))
            cmdModiProd.setVisibility(View.VISIBLE);
        cmdModiProd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 makes onActivityResult reload the line with try_get_date when
                // snomen returns.
                openSnomen(true,myCod);
            }
        });

        cmdCantPlus = (Button) findViewById(R.id.cmdCantPlus);
        cmdCantPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_cant("+");
            }
        });
        cmdCantMinus = (Button) findViewById(R.id.cmdCantMinus);
        cmdCantMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_cant("-");
            }
        });

        // Continuation exists only for new lines. INVISIBLE still keeps the button's space in the
        // layout.
        if(myEstenou.equalsIgnoreCase("da")) {
            cmdContinuare.setVisibility(View.VISIBLE);
        } else {
            cmdContinuare.setVisibility(View.INVISIBLE);
        }

        // Loading is asynchronous. The form fields are filled only after get_date finishes on its
        // worker thread.
        try_get_date();
        txtCautare.requestFocus();
    }

    /**
     * Back follows the same steps as the cancel button.
     */
    public void onBackPressed() {
        if(!myEstenou.equalsIgnoreCase("da"))
            Biblio.calculStoc("" ,myNr_intpoz ,false);
        setResult(16);
        finish();
    }

    /**
     * Up navigation finishes directly. It skips the calculStoc call and the result code used by
     * back and cancel.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void try_get_date() {
        // Indeterminate dialog that stays up until the worker's UI callback dismisses it.
        PDiag = ProgressDialog.show(pozirece.this, "Asteptati", "Afisare date...", true);
        new Thread(new Runnable() {
            public void run() {
                // get_date runs off the UI thread and only sets fields. All view updates happen
                // inside runOnUiThread below.
                get_date();
                runOnUiThread(new Runnable() {
                    public void run() {
                        PDiag.dismiss();
                        if(myAm_Date) {
                            cmdDen_gest.setText(myDen_gest);
                            // The string compare matches only an unscaled zero, as on the new-line
                            // path. The edit path scales quantity to 3 places, so a stored 0 shows
                            // as "0.000".
                            if(myCantitate.toString().equals("0"))
                                txtCantitate.setText("");
                            else
                                txtCantitate.setText(myCantitate.toString());
                            lblPoz.setText("Poz.: " + myPoz.toString());
                            txtDenumire.setText(myDenumire);
                            txtCod_produs.setText(myCod_produs);
                            txtUm.setText(myUm);
                            txtStandard.setText(myStandard);
                            // myK_tva is BigDecimal.ZERO when no product is loaded, since
                            // afis_nomencla resets it.
                            txtK_tva.setText(myK_tva.toString());
                            // myPu_doc is only assigned on the edit path. For a new line it is
                            // usually null and the price box stays empty.
                            if (puReceptii && myPu_doc != null)
                                txtPretUnitar.setText(myPu_doc.toString());
                            // The location views are only ever made visible here, never hidden
                            // again.
                            if(!locatieProdusString.isEmpty() ) {
                                locatieProdus.setVisibility(View.VISIBLE);
                                locatieProdus.setText(locatieProdusString) ;
                                lblLocatieProdus.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // myAm_Date stays false when reconnection failed or a loading query
                            // threw before the flag was set.
                            Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Checks the connection first. If it is closed, it reconnects; then a probe query tests it,
     * and if the probe throws, it reconnects once more. After that it loads either defaults for a
     * new line or the stored line. Any early return leaves myAm_Date false.
     */
    private void get_date() {
        myAm_Date = false;
        Boolean fac_reconect = false;
        try {
            // If reconnecting yields null or a still-closed connection, the method returns with no
            // data.
            if (pConSQL.isClosed()){
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null) return;
                else if (pConSQL.isClosed()) return;
            }
            Statement stmt = pConSQL.createStatement();
            // A connection can report open and still be dead. This cheap query surfaces that as an
            // exception, which triggers the second reconnect below.
            stmt.executeQuery("SELECT slid FROM gene_genunit");
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect = true;
        }
        if (fac_reconect){
            try {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null) return;
                else if (pConSQL.isClosed()) return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        try {
            String myQuery = "";
            if(myEstenou.equalsIgnoreCase("da")) {
                myCantitate = BigDecimal.ZERO;
                myCod = "";
                myQuery = " SELECT COALESCE(max(dc.poz), 0) as poz "
                        + " FROM gest_docuacti dc "
                        + " WHERE dc.nr_intern = ?";
                PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
                stmt.setString(1, myNr_intern);
                ResultSet reSet = stmt.executeQuery();
                // Fallback position used if the aggregate returns no row.
                myPoz = BigDecimal.ONE;
                if(reSet.next()) {
                    myPoz = reSet.getBigDecimal("poz").setScale(0, BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE);
                }
                stmt.close();
                // A position above 1 means the document already has lines. The gestiune is then
                // copied from the previous line (myPoz 5 reads poz 4), so new lines default to the
                // same one.
                if(myPoz.compareTo(BigDecimal.ONE) > 0) {
                    myQuery = " SELECT dc.cod_gest, g.den_gest "
                            + " FROM gest_docuacti dc, gest_gestiuni g "
                            + " WHERE dc.nr_intern = ? "
                            + " AND dc.cod_gest = g.cod_gest "
                            + "  AND dc.poz = ?";
                    stmt = pConSQL.prepareStatement(myQuery);
                    stmt.setString(1, myNr_intern);
                    stmt.setBigDecimal(2, myPoz.subtract(BigDecimal.ONE));
                    ResultSet reSet2 = stmt.executeQuery();
                    myCod_gest = "";
                    myDen_gest = "";
                    if(reSet2.next()) {
                        myCod_gest = reSet2.getString("cod_gest");
                        myDen_gest = reSet2.getString("den_gest");
                    }
                } else {
                    // First line of the document: the default is the first active gestiune in name
                    // order.
                    myQuery = " SELECT g.cod_gest, g.den_gest "
                            + " FROM gest_gestiuni g "
                            + " WHERE g.inactiv = 0 "
                            + " ORDER BY g.den_gest ";
                    stmt = pConSQL.prepareStatement(myQuery);
                    ResultSet reSet2 = stmt.executeQuery();
                    myCod_gest = "";
                    myDen_gest = "";
                    if(reSet2.next()) {
                        myCod_gest = reSet2.getString("cod_gest");
                        myDen_gest = reSet2.getString("den_gest");
                    }
                }
                stmt.close();
                myQuery = " SELECT d.tip_docum "
                        + " FROM gest_docum d "
                        + " WHERE d.nr_intern = ?";
                stmt = pConSQL.prepareStatement(myQuery);
                stmt.setString(1, myNr_intern);
                ResultSet reSet2 = stmt.executeQuery();
                String mytip_docum = "";
                if(reSet2.next()) {
                    mytip_docum = reSet2.getString("tip_docum");
                }
                // A document whose tip_docum is "ETI" (any case) starts the quantity at 1 instead
                // of 0.
                if(mytip_docum.equalsIgnoreCase("ETI")) {
                    myCantitate = BigDecimal.ONE;
                }
                reSet2.close();
                stmt.close();
                myAm_Date = true;
            } else {
                // Edit path: loads the line by nr_intpoz and nr_intern. The WHERE test on n.cod
                // drops lines whose cod has no nomenclature row, so those return nothing and the
                // reset values below remain.
                myQuery = " SELECT " +
                        "   dc.pu_doc " +
                        "   ,dc.pu_ref " +
                        "   ,dc.suma_rece " +
                        "   ,dc.suma_activ " +
                        "   ,dc.tva_rece " +
                        "   ,dc.tva_activ " +
                        "   ,dc.cantitate " +
                        "   ,dc.seriaprod " +
                        "   ,COALESCE(g.den_gest, SPACE(30)) as den_gest " +
                        "   ,dc.cod_gest " +
                        "   ,dc.cod " +
                        "   ,dc.poz " +
                        "   ,n.locatie as locatie " +
                        "FROM gest_docuacti dc " +
                        "    LEFT JOIN gest_gestiuni g ON dc.cod_gest = g.cod_gest " +
                        "   LEFT JOIN gest_nomencla n ON dc.cod = n.cod " +
                        " WHERE n.cod = dc.cod " +
                        "   AND dc.nr_intpoz = ?  " +
                        "  AND dc.nr_intern = ?";
                PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
                stmt.setString(1, myNr_intpoz);
                stmt.setString(2, myNr_intern);
                ResultSet reSet = stmt.executeQuery();
                // Reset before reading so a missing row leaves empty name and zero price and
                // quantity. myCod and myCod_gest keep their previous values in that case.
                myDen_gest = "";
                myPu_doc = BigDecimal.ZERO;
                myCantitate = BigDecimal.ZERO;
                if (reSet.next()) {
                    myDen_gest = reSet.getString("den_gest").trim();
                    myCod_gest = reSet.getString("cod_gest").trim();
                    myCod = reSet.getString("cod");
                    // Price rounds half up to the configured decimals: 12.3456 with 2 gives 12.35.
                    myPu_doc = reSet.getBigDecimal("pu_doc").setScale(numarZecimalePuReceptie, BigDecimal.ROUND_HALF_UP);
                    // Quantity is scaled to 3 places, so a stored 5 shows as "5.000" in the form.
                    myCantitate = reSet.getBigDecimal("cantitate").setScale(3, BigDecimal.ROUND_HALF_UP);
                    myPoz = reSet.getBigDecimal("poz").setScale(0, BigDecimal.ROUND_HALF_UP);
                    locatieProdusString=reSet.getString("locatie").trim();
                }
                reSet.close();
                stmt.close();
                myAm_Date = true;
            }
            // Only for existing lines. The matching calls with false run when the activity exits
            // or saves.
            if (!myEstenou.equalsIgnoreCase("da"))
                Biblio.calculStoc("", myNr_intpoz, true);
            // Fills the product description from myCod. On the new-line path myCod was just
            // cleared, so this blanks it.
            afis_nomencla();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. A quantity that
     * converts to zero, such as "0" or "0.000", is rejected like an empty one.
     */
    private boolean verificari() {
        if (myCod_gest.length() == 0) {
            Toast.makeText(getApplicationContext(), "Introduceti gestiunea!", Toast.LENGTH_LONG).show();
            return false;
        } else if (myCod.length() == 0) {
            Toast.makeText(getApplicationContext(), "Introduceti produsul!", Toast.LENGTH_LONG).show();
            return false;
        } else if (txtCantitate.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "Introduceti cantitatea!", Toast.LENGTH_LONG).show();
            return false;
        } else if (Biblio.StrToDouble(txtCantitate.getText().toString()) == 0) {
            Toast.makeText(getApplicationContext(), "Introduceti cantitatea!", Toast.LENGTH_LONG).show();
            return false;
        }
        else if(puReceptii && txtPretUnitar.getText().toString().isEmpty()){
            Toast.makeText(getApplicationContext(), "Introduceti pretul unitar!", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * With no product, everything resets and k_tva becomes zero. Otherwise the product row is
     * read; if no row matches, the previous values stay unchanged, and query errors are only
     * printed.
     */
    private void afis_nomencla() {
        if (myCod.length() == 0) {
            myDenumire = "";
            myCod_produs = "";
            myUm = "";
            myStandard = "";
            myK_tva = BigDecimal.ZERO;
        } else {
            try {
                PreparedStatement stmt = pConSQL.prepareStatement("SELECT n.denumire "
                        + "    , n.cod_produs "
                        + "    , n.um "
                        + "    , n.standard "
                        + "    , n.pret_van "
                        + "    , n.pu_furniz "
                        + "    , n.k_tva "
                        + "    ,n.locatie as locatie " +
                        "FROM gest_nomencla n "
                        + " WHERE n.cod = ? ");
                stmt.setString(1, myCod);
                ResultSet reSet = stmt.executeQuery();
                if (reSet.next()) {
                    myDenumire = reSet.getString("denumire").trim();
                    myCod_produs = reSet.getString("cod_produs").trim();
                    myUm = reSet.getString("um").trim();
                    myStandard = reSet.getString("standard").trim();
                    // VAT rate rounds half up to a whole number: 19.00 gives 19, 9.5 gives 10.
                    // salvare_poz later divides it by 100.
                    myK_tva = reSet.getBigDecimal("k_tva").setScale(0, BigDecimal.ROUND_HALF_UP);
                    locatieProdusString= reSet.getString("locatie").trim();
                }
                reSet.close();
                stmt.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the UI thread and reports problems with toasts. It uses the same check, probe and
     * reconnect sequence as get_date, then inserts a new line or updates the existing one. It
     * returns true only when the write and the following calculStoc call complete without an
     * exception.
     */
    private boolean salvare_poz() {
        Boolean fac_reconect = false;
        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(this);
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null) {
                    Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (pConSQL.isClosed()) {
                    Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            Statement stmt = pConSQL.createStatement();
            stmt.executeQuery("SELECT slid FROM gene_genunit");
            stmt.close();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Eroare de conectare SQL: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            fac_reconect = true;
        }
        if (fac_reconect) {
            try {
                myBiblio.conectareSQL(this);
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null) {
                    Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (pConSQL.isClosed()) {
                    Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Eroare conectare SQL: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return false;
            }
        }

        try {
            String myQuery = "";
            PreparedStatement stmt;

            if(myEstenou.equalsIgnoreCase("da")) {
                String puDocInsert, puDocVals;
                // The price columns are added only when price entry is on. Their values are
                // appended as literal BigDecimal text in the same order: pu_doc twice, then
                // tva_activ, then suma_rece.
                if(puReceptii)
                    puDocInsert = " ,pu_doc, pu_ref, tva_activ, suma_rece ";
                else
                    puDocInsert = "";
                BigDecimal pu_doc =  BigDecimal.ZERO.setScale(2);
                BigDecimal tva_activ = BigDecimal.ZERO.setScale(2);
                BigDecimal suma_rece = BigDecimal.ZERO.setScale(2);
                // A typed price is rounded to the configured decimals. An empty box leaves all
                // three amounts at 0.00.
                if(!txtPretUnitar.getText().toString().isEmpty()) {
                    pu_doc = new BigDecimal(txtPretUnitar.getText().toString()).setScale(numarZecimalePuReceptie, BigDecimal.ROUND_HALF_UP);
                    // VAT = price × quantity × rate / 100, rounded to the VAT decimals. Price
                    // 10.00, quantity 3 and rate 19 give 30.00 × 0.19 = 5.70. It is computed only
                    // when docCuCalculTVA is true; otherwise it stays 0.00.
                    if(docCuCalculTVA(myNr_intern))
                        tva_activ = pu_doc.multiply(new BigDecimal(txtCantitate.getText().toString())).multiply(myK_tva.divide(BigDecimal.valueOf(100))).setScale(numarZecimaleTVA, BigDecimal.ROUND_HALF_UP);
                    // Line value rounded to 2 places: 10.00 × 3 = 30.00.
                    suma_rece = pu_doc.multiply(new BigDecimal(txtCantitate.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP);
                }
                if(puReceptii)
                    puDocVals = ", " + pu_doc + ", " + pu_doc + ", " + tva_activ + ", " + suma_rece;
                else
                    puDocVals = "";

                // Gets a fresh line id before inserting. An empty id aborts the save with a toast
                // and nothing is written.
                myNr_intpoz = Biblio.da_urmat(this);
                if(myNr_intpoz.isEmpty()) {
                    Toast.makeText(this,"Inserarea poziției a eșuat. Reîncercați...",Toast.LENGTH_LONG).show();
                    return false;
                }

                // Preluare cota TVA pentru insert inserare pozitie in doc
                String k_tva = Biblio.dacSQL("gest_nomencla", "k_tva", "cod = " +  Biblio.sqlval(myCod), this);
                // An empty or non-numeric rate throws here, and the outer catch then reports the
                // error and returns false.
                BigDecimal k_tva_dec = new BigDecimal(k_tva).setScale(2, RoundingMode.HALF_UP);
                // inserare pozitie in doc
                myQuery = " INSERT INTO gest_docuacti " +
                        " (  nr_intern  " +
                        " ,nr_intpoz  " +
                        " ,cod_gest  " +
                        " ,cod  " +
                        " ,cantitate  " +
                        " ,suma_activ  " +
                        " ,poz  " +
                        " ,receptie  " +
                        " ,k_tva_poz "+
                        puDocInsert +
                        " ) " +
                        " VALUES " +
                        " (  ?, " +
                        " ?, " +
                        " ?, " +
                        " ?, " +
                        " ?, " +
                        " ?, " +
                        " ?, " +
                        " 1 " + ", "+
                        " ? " +
                        puDocVals+ ") ";
                stmt = pConSQL.prepareStatement(myQuery);
                stmt.setString(1, myNr_intern);
                stmt.setString(2, myNr_intpoz);
                stmt.setString(3, myCod_gest);
                stmt.setString(4, myCod);
                // Quantity text that BigDecimal cannot parse throws here and is reported by the
                // catch below.
                stmt.setBigDecimal(5, new BigDecimal(txtCantitate.getText().toString().trim()));
                // suma_activ receives the line value when price entry is on, and 0.00 otherwise.
                stmt.setBigDecimal(6, puReceptii ? suma_rece : BigDecimal.ZERO.setScale(2));
                // Position computed by get_date as the document's highest poz plus one.
                stmt.setBigDecimal(7, myPoz);
                stmt.setBigDecimal(8, k_tva_dec);
                stmt.executeUpdate();
            }
            else {
                // Edit path: price, reference price, VAT and value are rewritten only when price
                // entry is on. Otherwise only quantity, gestiune, product and a 0.00 suma_activ
                // change.
                String puDocUpdate = "";
                BigDecimal suma_rece = BigDecimal.ZERO.setScale(2);
                if(puReceptii) {
                    BigDecimal pu_doc = BigDecimal.ZERO.setScale(2);
                    BigDecimal tva_activ = BigDecimal.ZERO.setScale(2);
                    if(!txtPretUnitar.getText().toString().isEmpty()) {
                        pu_doc = new BigDecimal(txtPretUnitar.getText().toString()).setScale(numarZecimalePuReceptie, BigDecimal.ROUND_HALF_UP);
                        suma_rece = pu_doc.multiply(new BigDecimal(txtCantitate.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        if(docCuCalculTVA(myNr_intern))
                            tva_activ = pu_doc.multiply(new BigDecimal(txtCantitate.getText().toString())).multiply(myK_tva.divide(BigDecimal.valueOf(100))).setScale(numarZecimaleTVA, BigDecimal.ROUND_HALF_UP);
                    }
                    puDocUpdate = " ,pu_doc = " + pu_doc + " , pu_ref = " + pu_doc + ", tva_activ = " + tva_activ + " , suma_rece = " + suma_rece + " ";
                }
                // actualizare cantitate si cod produs in pozitia data
                myQuery = " UPDATE gest_docuacti " +
                        " SET cantitate = ? " +
                        "     , cod_gest = ? " +
                        "     , cod = ? " +
                        "    , suma_activ = ? " + puDocUpdate +
                        " WHERE nr_intern = ? and nr_intpoz = ?";
                stmt = pConSQL.prepareStatement(myQuery);
                stmt.setBigDecimal(1, new BigDecimal(txtCantitate.getText().toString().trim()));
                stmt.setString(2, myCod_gest);
                stmt.setString(3, myCod);
                stmt.setBigDecimal(4, puReceptii ? suma_rece : BigDecimal.ZERO.setScale(2));
                stmt.setString(5, myNr_intern);
                stmt.setString(6, myNr_intpoz);
                stmt.executeUpdate();
            }
            // Runs after either write. If it throws, the catch shows the error and the method
            // returns false even though the row is already written.
            Biblio.calculStoc("" ,myNr_intpoz ,false);
            stmt.close();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Lists active gestiuni, limited to the comma list in the config entry "ACCES LA GESTIUNI". An
     * empty list allows all of them; otherwise cod_gest must appear in the list. With a list
     * "A,B", the test is ',A,B,' LIKE '%,A,%'.
     */
    public void aleg_gest() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final String gestPermise = Biblio.listToListaVirgula(Biblio.listaVirgulaToList(Biblio.daconfig("ACCES LA GESTIUNI")));
        try {
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet = stmt.executeQuery("SELECT g.den_gest "
                    + "    ,g.cod_gest "
                    + "  FROM gest_gestiuni g "
                    + "  WHERE g.inactiv = 0 "
                    + "  AND (" + Biblio.sqlval(gestPermise) + " = '' OR (cod_gest != '' AND ','+" + Biblio.sqlval(gestPermise) + "+',' LIKE '%,'+LTRIM(RTRIM(cod_gest))+',%')) "
                    + "  ORDER BY g.den_gest " );
            // Both lists are cleared together so their positions stay aligned.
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
        // The dialog opens only for more than one choice. With exactly one, or none, the current
        // gestiune is kept.
        if(myCod_gestList.size() > 1) {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, myDen_gestList);
            // The checked index 1 preselects the second entry. Choosing an item sets the code and
            // name and updates the button text.
            builder.setTitle("Alegeti gestiunea").setSingleChoiceItems(arrayAdapter, 1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    myCod_gest = myCod_gestList.get(which);
                    myDen_gest = myDen_gestList.get(which);
                    cmdDen_gest.setText(myDen_gest);
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Stops, and keeps the screen open, if validation or saving fails. On success it returns the
     * line id and an e_continuu flag of "da" or "nu" under RESULT_CANCELED.
     */
    private void accept_click(Boolean e_continuu) {
        if (!verificari()) return;
        if (!salvare_poz()) return;
        Intent intent = new Intent();
        intent.putExtra("mynr_intpoz", myNr_intpoz);
        if (e_continuu) intent.putExtra("e_continuu", "da");
        else intent.putExtra("e_continuu", "nu");
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Runs the same connection check as get_date, then searches active, non-group products by
     * text. On one match it loads that product; on several it asks the user to choose; on none it
     * shows a toast and keeps the previous product.
     */
    private void caut_produs(String _sir) {
        boolean fac_reconect = false;
        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null) {
                    Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (pConSQL.isClosed()) {
                    Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Statement stmt = pConSQL.createStatement();
            stmt.executeQuery("SELECT slid FROM gene_genunit");
            stmt.close();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Eroare de conectare SQL: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            fac_reconect = true;
        }
        if (fac_reconect) {
            try {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null) {
                    Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (pConSQL.isClosed()) {
                    Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Eroare conectare SQL: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return;
            }
        }
        String myWhere = " AND 1=1 ";
        // The empty-text check runs only after the connection has been verified.
        if (_sir.trim().length() == 0) {
            Toast.makeText(getApplicationContext(), "Introduceti codul sau denumirea cautata!", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // apostrofurile din textul cautat se dubleaza pentru SQL
            String sirSql = _sir.trim().replace("'", "''");
            // With "CAUTARE DUPA COD INCLUS" ON, the product code and standard match as
            // substrings; otherwise they must equal the text exactly. The name always matches as a
            // substring.
            String cautareCodProdus = Biblio.daconfig("CAUTARE DUPA COD INCLUS").equals("ON") ? " AND ( ( n.cod_produs LIKE '%" + sirSql + "%' " : " AND ( ( n.cod_produs = '" + sirSql + "' ";
            if (_sir.trim().length() > 0) {
                myWhere += cautareCodProdus;
                // Unless the config skips equivalents, a product also matches when its cod_produs
                // is listed in gest_codechi as cod_echi for the searched code. Both branches close
                // the inner code group, so the result is AND ((code or equivalent) OR name OR
                // standard).
                if(!(Biblio.daconfig("CAUTARE PRODUS RECEPTIE FARA ECHIVALENTA").equals("ON"))) {
                    myWhere += " OR n.cod_produs IN  (SELECT ce.cod_echi FROM gest_codechi ce WHERE ce.cod_produs='" + sirSql + "')  ) ";
                }
                else
                    myWhere += ") ";

                myWhere += " OR n.denumire LIKE '%" + sirSql + "%'  ";
                if(Biblio.daconfig("CAUTARE DUPA COD INCLUS").equals("ON"))
                    myWhere += " OR n.standard LIKE '%" + sirSql + "%' ) ";
                else
                    myWhere += " OR n.standard = '" + sirSql + "' ) ";
            }
        }
        // The loop below overwrites myCod with each row. A single match therefore leaves that
        // product, while several matches restore this previous value until the user picks one.
        final String codAnterior = myCod;
        Integer i = 0;
        try {
            Statement stmt = pConSQL.createStatement();
            String myQuery = " SELECT n.cod, n.denumire, n.cod_produs "
                    + "   ,n.locatie as locatie "
                    + " FROM gest_nomencla n "
                    + " WHERE     n.tip != 'G' "
                    + "   AND n.tip != 'g' "
                    + "   AND n.inactiv = 0 "
                    + myWhere;
            ResultSet reSet = stmt.executeQuery(myQuery);
            myDenumireList.clear();
            myCodList.clear();
            while (reSet.next()) {
                i += 1;
                myDenumireList.add(reSet.getString("denumire").trim());
                myCodList.add(reSet.getString("cod").trim());
                myCod = reSet.getString("cod").trim();
                locatieProdusString=reSet.getString("locatie").trim();
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // Zero matches: the loop never ran, so myCod is unchanged.
        if (i == 0) {
            Toast.makeText(getApplicationContext(), "Produsul / codul cautat nu exista in nomenclator de produse !", Toast.LENGTH_LONG).show();
            return;
        }
        if (i > 1) {
            myCod = codAnterior;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, myDenumireList);
            // Preselects the second entry. The choice loads that product's details straight into
            // the views.
            builder.setTitle("Alegeti produsul").setSingleChoiceItems(arrayAdapter, 1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    myCod = myCodList.get(which);
                    afis_nomencla();
                    txtDenumire.setText(myDenumire);
                    txtCod_produs.setText(myCod_produs);
                    txtUm.setText(myUm);
                    txtStandard.setText(myStandard);
                    txtK_tva.setText(myK_tva.toString());
                    dialog.dismiss();
                }
            }).show();
        }
        if (i == 1) {
            afis_nomencla();
            txtDenumire.setText(myDenumire);
            txtCod_produs.setText(myCod_produs);
            txtUm.setText(myUm);
            txtStandard.setText(myStandard);
            txtK_tva.setText(myK_tva.toString());
        }
    }

    /**
     * Adds or subtracts 1 from the current text, treating empty as 0. "2.5" with + gives "3.5".
     * There is no lower bound, so 0 with - gives -1. Text that is not a number throws, and the
     * catch shows a toast.
     */
    private void add_cant(String _tip) {
        try {
            if(txtCantitate.getText().length() == 0) myCantitate = BigDecimal.ZERO;
            else myCantitate = new BigDecimal(txtCantitate.getText().toString().trim());
            if(_tip.equalsIgnoreCase("+")) {
                myCantitate = myCantitate.add(BigDecimal.ONE);
            } else {
                myCantitate = myCantitate.add(BigDecimal.valueOf(-1));
            }
            txtCantitate.setText(myCantitate.toString());
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public void caut_barcode() {
        Intent intent = new Intent(getBaseContext(), barcode.class);
        // Request code 0 is handled in onActivityResult as a scanned barcode.
        startActivityForResult(intent, 0);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0: a successful scan becomes the search text. Request 1: the line is reloaded
        // whatever result snomen returned.
        if (requestCode == 0) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    Barcode barcode = data.getParcelableExtra("barcode");
                    // This local name hides the field of the same name, so the field is not
                    // changed here.
                    String myCod_produs = barcode.displayValue;
                    Toast.makeText(getBaseContext(), "Cod: " + myCod_produs, Toast.LENGTH_SHORT).show();
                    if (!"".equals(myCod_produs)) {
                        txtCautare.setText(myCod_produs);
                        caut_produs(myCod_produs);
                        // As with a typed search, focus moves only when some product code is set
                        // afterwards.
                        if (myCod.length() > 0) {
                            txtCantitate.requestFocus();
                            txtCautare.setSelectAllOnFocus(true);
                        }
                    }
                }
            }
        }
        else if (requestCode == 1){
            try_get_date();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void printezCoduri(String numeProdus, String codProdus, String cod){
        // Opens the label listing with the product name, product code and cod, which may be empty
        // when nothing is selected.
        Intent intent = new Intent(this, listare_etichete.class);
        Bundle b = new Bundle();
        b.putString("nume", numeProdus);
        b.putString("cod_produs", codProdus);
        b.putString("cod", cod);
        intent.putExtras(b);
        startActivity(intent);
    }

    public void openSnomen(boolean modificare, String cod) {
        // isUpdate carries the modificare flag. Request code 1 triggers a reload of this line when
        // snomen returns.
        Intent intent = new Intent(getApplicationContext(), snomen.class);
        Bundle b = new Bundle();
        b.putBoolean("isUpdate", modificare);
        b.putString("cod", cod);
        intent.putExtras(b);
        startActivityForResult(intent,1);
    }

    /**
     * Reads the document's own flag and the flag of its document type. VAT is computed only when
     * both allow it.
     */
    private boolean docCuCalculTVA(String nr_intern){

        String myQuery = "select fara_tva from gest_docum where nr_intern = " + Biblio.sqlval(nr_intern);
        String myQuery2 = "select td.doc_cu_tva " +
                "  from gest_docum d " +
                " left join gest_tipdocu td on td.TIP_DOCUM = d.TIP_DOCUM " +
                " where d.NR_INTERN = " + Biblio.sqlval(nr_intern);
        // These defaults give false when either query finds no row or throws. When a query returns
        // several rows, the last row wins.
        Boolean docum_faraTVA = true;
        Boolean tip_docu_cuTVA = false;

        try {
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet = stmt.executeQuery(myQuery);
            while(reSet.next()) {
                docum_faraTVA = reSet.getBoolean("fara_tva");
            }
            // Running a second query on the same Statement closes the first ResultSet, as JDBC
            // requires.
            reSet = stmt.executeQuery(myQuery2);
            while(reSet.next()) {
                tip_docu_cuTVA = reSet.getBoolean("doc_cu_tva");
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // TVA se calculeaza doar daca documentul nu e marcat fara TVA si tipul lui de document este cu TVA
        return !docum_faraTVA && tip_docu_cuTVA;
    }
}
