/*
 * Edits one position of an outgoing stock document in gest_docuacti, or adds a new one, through a
 * form backed by direct JDBC queries. onCreate reads the launch extras and configuration, then
 * get_date_var loads the document-type flags that decide stock rules, and try_get_date loads the
 * existing row (or the next position number and a default gestiune) off the main thread before
 * afis_nomencla fills in product details. The user finds a product with caut_produs (typed text or
 * a scanned barcode), may change the gestiune, quantity or price, and accepts. accept_click then
 * runs verificari and salvare_poz, which updates or inserts the row and, in the e_bt or e_btc
 * modes, also writes a paired reception row through insertReceptionDocument. Nearly all state
 * lives in shared fields (myCod, myPu_ref, myCod_gest and the rest) that the search, lookup and
 * save methods read and overwrite in turn, so the order of those calls matters.
 */
package com.welsabex.gestselmobile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectieGestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Activity for one document position. It is started with extras naming the document (nr_intern),
 * the position (nr_intpoz) and mode flags. It ends with result 16 when left without saving, or
 * RESULT_CANCELED carrying the saved position id after a save.
 */
public class poziiesi extends AppCompatActivity
{
    /**
     * Connection obtained from myBiblio. get_date, get_date_var, caut_produs and salvare_poz each
     * probe it and ask myBiblio to reconnect when it is closed or the probe fails, then take the
     * new connection back from getpSQLConn.
     */
    private Connection pConSQL = null;
    private Biblio myBiblio;
    private ProgressDialog PDiag;

    private boolean succesInsert = false;
    private Button cmdAccept,
                   cmdContinuare,
                   cmdRenunt,
                   cmdScan,
                   cmdCautare,
                   cmdCantPlus,
                   cmdDen_gest,
                   cmdCantMinus,
                   cmdModiPU;
    private EditText  txtCantitate,
                      txtCautare;
    private TextView  lblPoz,
                      txtDenumire,
                      txtCod_produs,
                      txtUm,
                      txtStandard,
                      txtK_tva,
                      txtPret_van,
                      txtStoc,
                      txtInfoSup,
                      lblPret_ctva,
                      txtPret_ctva
                      ;
    private Switch swDin_nome;
    /**
     * Parallel lists indexed together. myDen_gestList and myCod_gestList are filled by aleg_gest.
     * The other six are filled by caut_produs, so the same index in each describes the same search
     * hit, and the choice dialogs read them all by the clicked index.
     */
    private ArrayList<String>   myDen_gestList = new ArrayList<String>(),
                                myCod_gestList = new ArrayList<String>(),
                                myDenumireList = new ArrayList<String>(),
                                myCodList = new ArrayList<String>();
    private ArrayList<BigDecimal> myStoc_finaList = new ArrayList<BigDecimal>(),
                                    myPu_refList = new ArrayList<BigDecimal>();
    private ArrayList<String>   mySeriaprodList = new ArrayList<String>();
    private ArrayList<BigDecimal>   myPretVanList = new ArrayList<BigDecimal>();
    /**
     * myEstenou "da" marks a new position. myE_BT "da" means every saved position also gets a
     * reception row in myCod_gest_selected. A non-empty myE_BTC turns on the pu_refi column, the
     * order-based markup and the SERVICE AUTO update for numarComanda.
     */
    private String myCod_gest = "",
                   myDen_gest = "",
                   myE_BTC = "",
                   myE_BT = "",
                   myCod_gest_selected = "",
                   numarComanda = "";

    /**
     * myPret_van is the nomenclature sale price after the catalog column and tip_puv adjustments,
     * or a price typed in modi_pret_van. myPret_van2 is the minimum checked by VERIFICARE PRET
     * MINIM. myPu_furniz is the stock-price fallback used when saving.
     */
    private BigDecimal myPret_van;
    private BigDecimal myPret_van2;
    private BigDecimal myPu_furniz;

    /**
     * myPu_ref is the stock unit price of the chosen stock line (zero for nomenclature hits),
     * myPu_doc is the price saved on an existing row, and myPU_stoc is the stock price shown for
     * BTC documents, possibly raised by the BTC markup percentage.
     */
    private BigDecimal myCantitate,
                       myK_tva,
                       myStoc,
                       myPoz,
                       myPu_ref,
                       myPu_doc,
                       mySuma_rece,
                       myPU_stoc;
    /**
     * Quantity already taken by picking. It is read from an existing row and set to zero for a new
     * one. verificari refuses a quantity below it unless it is zero.
     */
    private BigDecimal cant_pick;
    private String mySeriaprod = "",
                   myInfoSup;
    private Boolean gestNameChanged = false;
    /**
     * Set by clearContents when the gestiune changes and reset once a product is chosen again.
     * While set, verificari refuses to save, because clearContents leaves myCod in place.
     */
    private Boolean contentsCleared = false;
    String oldGestName="";
    private String myCod = "",
            myDenumire = "",
            myCod_produs = "",
            myUm = "",
            myStandard = "";
    private BigDecimal myPretCuTvaAfisare = BigDecimal.ZERO;
    private String myNr_intpoz = "",
                   myNr_intern = "",
                   myEstenou = "";
    private Boolean myAm_Date = false;
    private boolean p_picking = false;
    /**
     * Decimals used for VAT amounts and unit prices. onCreate reads them from configuration and
     * falls back to 2 for any value outside 1 to 4.
     */
    private int numarZecimaleTVA = 2;

    /**
     * Flags loaded from the document type by get_date_var. lv_td_cu_stoc makes searches list stock
     * lines and makes verificari compare the quantity with the available stock.
     */
    private Boolean lv_td_cu_stoc = false;
    private Boolean lv_td_ie_pu_stoc = false;
    private Boolean lv_td_doc_cu_tva = false;
    private Boolean lv_td_tvainclus = false;
    private Boolean lv_un_tip_puv = false;
    /**
     * tip_gest of the current gestiune. Types 1 and 4 take the branches where VAT is extracted
     * from the amount and the stock price falls back to the sale price.
     */
    private Integer lv_tip_gest = 0;
    private Boolean lv_bpo_doar_cu_stoc = false;
    private Boolean lv_bpo_simulare_cu_stoc = false;

    private boolean p_dezmembrari = false;
    private boolean p_model_echival = false;
    private int numarZecimalePU = 2;

    private boolean pretDinCatalog = false;
    /**
     * Nomenclature price column for the product queries. caut_produs sets it to pret_van followed
     * by the document's catalog number when that number is neither 0 nor 1; for example, catalog 3
     * gives pret_van3.
     */
    private String col_pret_v="pret_van";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poziiesi);

        // Allowing everything lets the JDBC calls made on the main thread (searches, gestiune
        // list, save) run without Android's network-on-main-thread exception.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            myNr_intpoz = extras.getString("nr_intpoz");
            myNr_intern = extras.getString("nr_intern");
            myEstenou = extras.getString("estenou");
            myE_BT=extras.getString("e_bt");
            // e_btc and numarComanda default to "" so the later isEmpty checks and string building
            // never see null. myE_BT is always compared with a null check.
            myE_BTC = extras.getString("e_btc") != null ? extras.getString("e_btc") : "";
            myCod_gest_selected=extras.getString("cod_gest_selec");
            numarComanda = extras.getString("numarComanda") != null ? extras.getString("numarComanda") : "";
        }

        myBiblio = new Biblio();
        pConSQL = myBiblio.getpSQLConn();
        txtCantitate = (EditText) findViewById(R.id.txtCod_produs_nou);
        txtCantitate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // setSelectAllOnFocus only affects later focus gains, so the first click arms
                // select-all for the next time the field is focused.
                txtCantitate.setSelectAllOnFocus(true);
            }
        });
        txtCantitate.setOnKeyListener(new EditText.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Enter or Tab in the quantity field only hides the keyboard and consumes the key;
                // saving needs one of the accept buttons.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_TAB)))
                {
                    // Hide the keyboard
                    View view = getCurrentFocus();
                    if (view != null)
                    {
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        lblPoz = (TextView) findViewById(R.id.lblPoz);
        txtDenumire = (TextView) findViewById(R.id.txtDenumire);
        txtCod_produs = (TextView) findViewById(R.id.txtCod_produs);
        txtStandard = (TextView) findViewById(R.id.txtStandard);
        txtUm = (TextView) findViewById(R.id.txtUm);
        txtK_tva = (TextView) findViewById(R.id.txtK_tva);
        txtPret_van = (TextView) findViewById(R.id.txtPret_van);
        txtStoc = (TextView) findViewById(R.id.txtStoc);
        swDin_nome = (Switch) findViewById(R.id.swDin_nome);
        txtInfoSup = (TextView) findViewById(R.id.txtInfoSup);

        lblPret_ctva = (TextView)findViewById(R.id.lblPret_ctva);
        txtPret_ctva = (TextView)findViewById(R.id.txtPret_ctva);

        txtCautare = (EditText) findViewById(R.id.txtCautare);
        txtCautare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                txtCautare.setSelectAllOnFocus(true);
            }
        });
        txtCautare.setOnKeyListener(new EditText.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Enter or Tab in the search field runs the same search as the search button,
                // using the typed text.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_TAB)))
                {
                    caut_produs(txtCautare.getText().toString());
                    return true;
                }
                return false;
            }
        });

        cmdCautare = (Button) findViewById(R.id.cmdCautare);
        cmdCautare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                caut_produs(txtCautare.getText().toString());
                // myCod is only replaced when the search selects a row. After a search that found
                // nothing, a product chosen earlier still counts, and focus still moves.
                if (myCod.length() > 0)
                {
                    txtCantitate.requestFocus();
                    txtCautare.setSelectAllOnFocus(true);
                }
            }
        });

        cmdScan = (Button) findViewById(R.id.cmdScan);
        cmdScan.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                caut_barcode();
            }
        });

        cmdRenunt = (Button) findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // For an existing position, calculStoc is called with false for the row and, in
                // e_bt mode, for its reception row found through nri_recep. This matches the calls
                // with true made when get_date loaded the row.
                if (!myEstenou.equalsIgnoreCase("da"))
                {
                    Biblio.calculStoc("", myNr_intpoz, false);
                    if (myE_BT != null && myE_BT.equalsIgnoreCase("da")) {
                        String myNrIntPoz_BT = Biblio.dacSQL("gest_docuacti", "nr_intpoz", "nri_recep = " + Biblio.sqlval(myNr_intpoz), poziiesi.this);
                        if(myNrIntPoz_BT.trim().length()!=0){
                            Biblio.calculStoc("", myNrIntPoz_BT, false);
                        }
                    }
                }
                // Result 16 is shared with onBackPressed. A successful save instead returns
                // RESULT_CANCELED with extras from finishInsert.
                setResult(16);
                finish();
            }
        });

        // Integer.parseInt throws on a non-numeric setting. A setting of 5 or 0 falls back to 2,
        // while 3 is kept.
        if (!Biblio.daconfig("ZECIMALE TVA").isEmpty()) {
            numarZecimaleTVA = Integer.parseInt(Biblio.daconfig("ZECIMALE TVA"));
            if (numarZecimaleTVA > 4 || numarZecimaleTVA < 1) {
                numarZecimaleTVA = 2;
            }
        }

        if (!Biblio.daconfig("ZECIMALE PU VANZARE").isEmpty()) {
            numarZecimalePU = Integer.parseInt(Biblio.daconfig("ZECIMALE PU VANZARE"));
            if (numarZecimalePU > 4 || numarZecimalePU < 1) {
                numarZecimalePU = 2;
            }
        }

        // Picking mode only changes the columns written when inserting a BTC position; see
        // salvare_poz.
        p_picking = Biblio.daconfig("PICKER COMENZI DEPOZIT").contentEquals("ON");

        cmdAccept = (Button) findViewById(R.id.cmdAccept);
        cmdAccept.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                accept_click(false);
            }
        });

        cmdContinuare = (Button) findViewById(R.id.cmdContinuare);
        cmdContinuare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                accept_click(true);
            }
        });

        cmdDen_gest = (Button) findViewById(R.id.cmdDen_gest);
        cmdDen_gest.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SelectGestiune gsp = new SelectGestiune();
                // In e_bt mode the receiving gestiune is passed to the popup through setCodGestB.
                if(myE_BT != null && myE_BT.equalsIgnoreCase("da")){
                    gsp.setCodGestB(myCod_gest_selected);
                }
                gsp.showPopup();
            }
        });

        cmdCantPlus = (Button) findViewById(R.id.cmdCantPlus);
        cmdCantPlus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                add_cant("+");
            }
        });

        cmdCantMinus = (Button) findViewById(R.id.cmdCantMinus);
        cmdCantMinus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                add_cant("-");
            }
        });

        // The "continue" button is only offered while adding, so finishInsert reports e_continuu
        // "da" only for new positions.
        if (myEstenou.equalsIgnoreCase("da"))
        {
            cmdContinuare.setVisibility(View.VISIBLE);
        }
        else
        {
            cmdContinuare.setVisibility(View.INVISIBLE);
        }

        // Manual price entry is offered when MODIFICARE PRET VANZARE BPO is ON. caut_produs may
        // show or hide it again for BTC documents.
        cmdModiPU = findViewById(R.id.cmdModiPU);
        if(Biblio.daconfig("MODIFICARE PRET VANZARE BPO").equalsIgnoreCase("ON")){
            cmdModiPU.setVisibility(View.VISIBLE);
        } else {
            cmdModiPU.setVisibility(View.INVISIBLE);
        }

        cmdModiPU.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                modi_pret_van();
            }
        });

        // The document-type flags must be loaded before the switch visibility below and before
        // try_get_date, since both read them.
        get_date_var();

        // swDin_nome checked means search the whole nomenclature instead of stock. It is hidden
        // for BPO-from-stock documents and for stock documents when negative stock is OFF.
        // Otherwise it is shown, and pre-checked only for documents that do not use stock.
        if (lv_bpo_doar_cu_stoc)
        {
            swDin_nome.setVisibility(View.INVISIBLE);
        }
        else if ((lv_td_cu_stoc) && (Biblio.daconfig("STOC NEGATIV").equalsIgnoreCase("OFF")))
        {
            swDin_nome.setVisibility(View.INVISIBLE);
        }
        else
        {
            swDin_nome.setVisibility(View.VISIBLE);
            if (!lv_td_cu_stoc)
            {
                swDin_nome.setChecked(true);
            }
        }

        p_dezmembrari = Biblio.daconfig("DEZMEMBRARI AUTO").equalsIgnoreCase("ON");
        p_model_echival = Biblio.daconfig("CODURI MODEL ECHIVALENTE").equalsIgnoreCase("ON");
        // Catalog prices need both the configuration value and a truthy nr_catalog in
        // gest_unitati.
        pretDinCatalog = !Biblio.daconfig("CATALOG PRET PRESTABILIT COMENZI").isEmpty()
                && Biblio.dacSQLBool("gest_unitati", "nr_catalog", "1=1", poziiesi.this);

        if (p_dezmembrari)
        {
            txtInfoSup.setVisibility(View.VISIBLE);
        }
        else
        {
            txtInfoSup.setVisibility(View.INVISIBLE);
        }

        // Loading runs after every flag and setting above is known, because get_date and
        // afis_nomencla use them.
        try_get_date();
        txtCautare.requestFocus();
        // In e_bt mode the switch is hidden whatever was decided above, but its checked state is
        // kept.
        if(myE_BT!=null && myE_BT.equalsIgnoreCase("da")){
            swDin_nome.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // Same stock recalculation as the Renunt button. BTC documents additionally refresh the
        // service order values when SERVICE AUTO is ON.
        if (!myEstenou.equalsIgnoreCase("da"))
        {
            Biblio.calculStoc("", myNr_intpoz, false);
            if(myE_BT != null && myE_BT.equalsIgnoreCase("da")) {
                String myNrIntPoz_BT = Biblio.dacSQL("gest_docuacti", "nr_intpoz", "nri_recep = " + Biblio.sqlval(myNr_intpoz), this);
                if (myNrIntPoz_BT.trim().length() != 0) {
                    Biblio.calculStoc("", myNrIntPoz_BT, false);
                }
            }
        }
        if (!myE_BTC.isEmpty() && Biblio.daconfig("SERVICE AUTO").equalsIgnoreCase("ON")){
            Biblio.act_valmate_serv(numarComanda);
        }
        setResult(16);
        finish();

    }

    /**
     * Shows the VAT-inclusive price only when PRET VANZARE CU TVA INCLUS is ON, a gestiune is set,
     * its type is neither 1 nor 4, and the document type does not include VAT. Outside that case
     * both views are removed from the layout with GONE.
     */
    private void afisPretCuTva(int tipGest) {
        if (Biblio.daconfig("PRET VANZARE CU TVA INCLUS").contentEquals("ON") && !myCod_gest.isEmpty() && tipGest != 1 && tipGest != 4 && !lv_td_tvainclus) {
            lblPret_ctva.setVisibility(View.VISIBLE);
            txtPret_ctva.setVisibility(View.VISIBLE);

            // For an existing position with tip_puv 2, the shown price is recomputed from the
            // saved pu_doc plus its VAT. In the other cases the value left by afis_nomencla is
            // kept.
            if ((!myEstenou.equalsIgnoreCase("da") && Biblio.dacSQL("gest_unitati", "tip_puv", "1=1", poziiesi.this).contentEquals("2"))) {
                myPretCuTvaAfisare = myPu_doc.add(Biblio.getValTVA(myPu_doc, myK_tva.doubleValue(), false));

                txtPret_ctva.setText(myPretCuTvaAfisare.toString());
            }
        } else {
            lblPret_ctva.setVisibility(View.GONE);
            txtPret_ctva.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a progress dialog, loads the data on a worker thread, then updates the views on the UI
     * thread. myAm_Date stays false only when get_date could not get a working connection.
     */
    private void try_get_date()
    {
        PDiag = ProgressDialog.show(this, "Asteptati", "Afisare date...", true);
        final Thread background_process = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                get_date();
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        PDiag.dismiss();
                        if (myAm_Date)
                        {
                            cmdDen_gest.setText(myDen_gest);
                            txtCantitate.setText(myCantitate.toString());
                            lblPoz.setText("Poz.: " + myPoz.toString());
                            txtDenumire.setText(myDenumire);
                            txtCod_produs.setText(myCod_produs);
                            txtUm.setText(myUm);
                            txtStandard.setText(myStandard);
                            txtK_tva.setText(myK_tva.toString());
                            // Rounding is HALF_UP to numarZecimalePU, so with 2 decimals 12.3456
                            // shows as 12.35.
                            txtPret_ctva.setText(myPretCuTvaAfisare.setScale(numarZecimalePU, RoundingMode.HALF_UP).toString());

                            // A new position shows the nomenclature price, while an existing one
                            // shows the price saved on its row.
                            if(myEstenou.equalsIgnoreCase("da")){
                                txtPret_van.setText(myPret_van.setScale(numarZecimalePU, RoundingMode.HALF_UP).toString());
                            } else {
                                txtPret_van.setText(myPu_doc.setScale(numarZecimalePU, RoundingMode.HALF_UP).toString());
                            }

                            // This query runs on the UI thread. It refreshes the gestiune type for
                            // the gestiune just loaded, before afisPretCuTva uses it.
                            lv_tip_gest = Biblio.dacSQLInt("gest_gestiuni", "tip_gest", "cod_gest=" + Biblio.sqlval(myCod_gest), poziiesi.this);

                            afisPretCuTva(lv_tip_gest);

                            txtStoc.setText(myStoc.toString());
                            txtInfoSup.setText(myInfoSup);
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        background_process.start();
    }

    /**
     * Fills the fields for the form. It first makes sure the connection works: if it is closed it
     * reconnects, then it runs a probe query, and if either step throws it makes one more
     * reconnect attempt. Any failure returns early with myAm_Date false.
     */
    private void get_date()
    {
        myAm_Date = false;
        boolean fac_reconect = false;
        try
        {
            if (pConSQL.isClosed())
            {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null) return;
                else if (pConSQL.isClosed()) return;
            }
            Statement testStmt = pConSQL.createStatement();
            ResultSet testReSet = testStmt.executeQuery("SELECT slid FROM gene_genunit");
            testReSet.close();
            testStmt.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            fac_reconect = true;
        }
        if (fac_reconect)
        {
            try
            {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null) return;
                else if (pConSQL.isClosed()) return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return;
            }
        }
        try
        {            if(myEstenou.equalsIgnoreCase("da"))
            {
                // A new position starts with zero quantity and prices and no product, so
                // afis_nomencla below clears the product fields.
                myCantitate = BigDecimal.ZERO;
                cant_pick = BigDecimal.ZERO;
                myCod = "";
                myPu_doc = BigDecimal.ZERO;
                myPu_ref = BigDecimal.ZERO;
                mySuma_rece = BigDecimal.ZERO;
                mySeriaprod = "";

                Statement stmt = pConSQL.createStatement();
                // The next position number is the highest poz in the document plus one. With
                // positions up to 4 it gives 5, and with none COALESCE yields 0 and poz becomes 1.
                String myQuery = "SELECT COALESCE(max(dc.poz), 0) as poz ";
                myQuery += " FROM gest_docuacti dc ";
                myQuery += " WHERE dc.nr_intern = " + Biblio.sqlval(myNr_intern);

                ResultSet reSet = stmt.executeQuery(myQuery);
                myPoz = BigDecimal.ONE;
                if (reSet.next())
                {
                    myPoz = reSet.getBigDecimal("poz").setScale(0, BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE);
                }

                if (myPoz.compareTo(BigDecimal.ONE) > 0) // vin sint pos deja si iau gestiunea de pe ultima pozitie
                {
                    // Takes the gestiune of position poz - 1, the last one saved, so consecutive
                    // positions keep the same gestiune by default.
                    myQuery = "SELECT dc.cod_gest, g.den_gest ";
                    myQuery += " FROM gest_docuacti dc, gest_gestiuni g ";
                    myQuery += " WHERE dc.nr_intern = " + Biblio.sqlval(myNr_intern) + " ";
                    myQuery += " AND dc.cod_gest = g.cod_gest  ";
                    myQuery += " AND dc.poz = " + myPoz.subtract(BigDecimal.ONE).toString();

                    reSet = stmt.executeQuery(myQuery);
                    myCod_gest = "";
                    myDen_gest = "";
                    if (reSet.next())
                    {
                        myCod_gest = reSet.getString("cod_gest");
                        myDen_gest = reSet.getString("den_gest");
                    }
                }
                else // iau prima gestiune din lista,  iau toata lista
                {
                    // The allowed-gestiune list is rebuilt through the list helpers before it is
                    // put into the SQL filter below.
                    String gestPermise = Biblio.listToListaVirgula(Biblio.listaVirgulaToList(Biblio.daconfig("ACCES LA GESTIUNI")));
                    myQuery = "SELECT g.cod_gest, g.den_gest ";
                    myQuery += " FROM gest_gestiuni g ";
                    myQuery += " WHERE g.inactiv = 0 ";
                    // An empty ACCES LA GESTIUNI allows every gestiune. Otherwise a gestiune is
                    // allowed when its trimmed code is one of the setting's comma-separated codes,
                    // and gestiuni with an empty code are left out.
                    myQuery += " AND ("+ Biblio.sqlval(gestPermise) + " = '' OR (g.cod_gest != '' AND ','+"+Biblio.sqlval(gestPermise)+"+',' LIKE '%,'+LTRIM(RTRIM(g.cod_gest))+',%')) ";
                    myQuery += " ORDER BY g.den_gest ";
                    // In e_bt mode the receiving gestiune is excluded, so the default source
                    // gestiune differs from it.
                    if(myE_BT != null && myE_BT.equalsIgnoreCase("da")){
                        myQuery = "SELECT g.cod_gest, g.den_gest ";
                        myQuery += " FROM gest_gestiuni g ";
                        myQuery += " WHERE g.inactiv = 0 ";
                        myQuery += " AND g.cod_gest != "+Biblio.sqlval(myCod_gest_selected)+" ";
                        myQuery += " AND ("+ Biblio.sqlval(gestPermise) + " = '' OR (g.cod_gest != '' AND ','+"+Biblio.sqlval(gestPermise)+"+',' LIKE '%,'+LTRIM(RTRIM(g.cod_gest))+',%')) ";
                        myQuery += " ORDER BY g.den_gest ";
                    }

                    reSet = stmt.executeQuery(myQuery);
                    myCod_gest = "";
                    myDen_gest = "";
                    // Only the first allowed gestiune in name order is taken; with none allowed,
                    // myCod_gest stays "" and verificari refuses to save.
                    if (reSet.next())
                    {
                        myCod_gest = reSet.getString("cod_gest");
                        myDen_gest = reSet.getString("den_gest");
                    }
                }
                reSet.close();
                stmt.close();
                myAm_Date = true;
            }
            else
            {
                // Loads the saved row. The WHERE on n.cod turns the nomenclature LEFT JOIN into a
                // match requirement, so a row whose product is missing from gest_nomencla is not
                // found. The defaults below then stay, and myAm_Date still becomes true.
                Statement stmt = pConSQL.createStatement();
                String myQuery = "SELECT " +
                                 "   dc.pu_doc " +
                                 "   ,dc.pu_ref " +
                                 "   ,dc.suma_rece " +
                                 "   ,dc.suma_activ " +
                                 "   ,dc.tva_rece " +
                                 "   ,dc.tva_activ " +
                                 "   ,dc.cantitate " +
                                 "   ,dc.seriaprod " +
                                 "   ,dc.cant_pick " +
                                 "   ,COALESCE(g.den_gest, SPACE(30)) as den_gest " +
                                 "   ,dc.cod_gest " +
                                 "   ,dc.cod " +
                                 "   ,dc.poz ";
                myQuery += " FROM gest_docuacti dc ";
                myQuery += "    LEFT JOIN gest_gestiuni g ON dc.cod_gest = g.cod_gest ";
                myQuery += "    LEFT JOIN gest_nomencla n ON dc.cod = n.cod ";
                myQuery += " WHERE n.cod = dc.cod ";
                myQuery += "   AND dc.nr_intpoz = " + Biblio.sqlval(myNr_intpoz) + " ";
                myQuery += "   AND dc.nr_intern = " + Biblio.sqlval(myNr_intern);

                ResultSet reSet = stmt.executeQuery(myQuery);
                myDen_gest = "";
                myPu_doc = BigDecimal.ZERO;
                myCantitate = BigDecimal.ZERO;
                myPu_ref = BigDecimal.ZERO;
                mySuma_rece = BigDecimal.ZERO;
                mySeriaprod = "";
                if (reSet.next())
                {
                    myDen_gest = reSet.getString("den_gest").trim();
                    myCod_gest = reSet.getString("cod_gest").trim();
                    myCod = reSet.getString("cod");
                    // Prices are scaled to 4 decimals, quantity to 3, poz to 0 and the stock value
                    // to 2, all HALF_UP.
                    myPu_doc = reSet.getBigDecimal("pu_doc").setScale(4, BigDecimal.ROUND_HALF_UP);
                    myCantitate = reSet.getBigDecimal("cantitate").setScale(3,BigDecimal.ROUND_HALF_UP);
                    myPoz = reSet.getBigDecimal("poz").setScale(0, BigDecimal.ROUND_HALF_UP);
                    myPu_ref = reSet.getBigDecimal("pu_ref").setScale(4,BigDecimal.ROUND_HALF_UP);
                    mySuma_rece = reSet.getBigDecimal("suma_rece").setScale(2, BigDecimal.ROUND_HALF_UP);
                    mySeriaprod = reSet.getString("seriaprod").trim();
                    cant_pick = reSet.getBigDecimal("cant_pick");
                }
                reSet.close();
                stmt.close();
                myAm_Date = true;
            }
            // For an existing position, calculStoc is called with true for the row and its
            // reception row. Renunt and onBackPressed make the matching calls with false.
            if(!myEstenou.equalsIgnoreCase("da"))
            {
                Biblio.calculStoc("", myNr_intpoz, true);
                if(myE_BT != null && myE_BT.equalsIgnoreCase("da")) {
                    String myNrIntPoz_BT = Biblio.dacSQL("gest_docuacti", "nr_intpoz", "nri_recep = " + Biblio.sqlval(myNr_intpoz), poziiesi.this);
                    if(myNrIntPoz_BT.trim().length()!=0){
                        Biblio.calculStoc("", myNrIntPoz_BT, true);
                    }
                }
              }
            // Runs for both branches and fills the product fields from the nomenclature and stock.
            afis_nomencla();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Runs before saving. The first failing check shows its message and returns false, so the
     * order below decides which message the user sees.
     */
    private boolean verificari()
    {
        if (contentsCleared)

        {
            Toast.makeText(getApplicationContext(), "Cautati un produs!", Toast.LENGTH_LONG).show();
            return false;
        }

        if (myCod_gest.length() == 0)
        {
            Toast.makeText(getApplicationContext(), "Introduceti gestiunea !", Toast.LENGTH_LONG).show();
            return false;
        }

        if (myCod.length() == 0)
        {
            Toast.makeText(getApplicationContext(), "Introduceti produsul !", Toast.LENGTH_LONG).show();
            return false;
        }

        // Quantity and price come from the text views, not from fields, so a manual price set by
        // modi_pret_van is what gets checked.
        if (Biblio.StrToDouble(txtCantitate.getText().toString()) == 0)
        {
            Toast.makeText(getApplicationContext(), "Introduceti cantitatea !", Toast.LENGTH_LONG).show();
            return false;
        }
        // A zero price blocks only BTC documents, and only when IGNORARE PRET VANZARE 0 BTC is not
        // ON. The message depends on IESIRI CU PRET STOC ZERO.
        if (Biblio.StrToDouble(txtPret_van.getText().toString()) == 0 && !Biblio.daconfig("IGNORARE PRET VANZARE 0 BTC").equals("ON")  && !myE_BTC.isEmpty())
        {
            if(Biblio.daconfig("IESIRI CU PRET STOC ZERO").equals("OFF")){
                Toast.makeText(getApplicationContext(), "Iesirile cu pret de stoc 0 sunt blocate!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Introduceti pretul de vanzare !", Toast.LENGTH_LONG).show();
            }
            return false;
        }

        if (Biblio.daconfig("VERIFICARE PRET MINIM").equalsIgnoreCase("ON"))
        {
            // The typed price is compared with the nomenclature minimum; with a minimum of 10.00,
            // a price of 9.99 is refused.
            if (BigDecimal.valueOf(Biblio.StrToDouble(txtPret_van.getText().toString())).compareTo(myPret_van2) == -1)
            {
                Toast.makeText(getApplicationContext(), "Pretul de vanzare este mai mic decat pretul minim stabilit in nomenclator !", Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // The stock check applies only to stock documents searched in stock mode. With a stock of
        // 3, a quantity of 5 is refused and 3 is accepted.
        if ((lv_td_cu_stoc) && (!swDin_nome.isChecked()))
        {
            if (BigDecimal.valueOf(Biblio.StrToDouble(txtCantitate.getText().toString())).compareTo(myStoc) == 1)
            {
                Toast.makeText(getApplicationContext(), "Stoc insuficient !", Toast.LENGTH_LONG).show();
                return false;
            }
        }

            // With 4 units already picked, a quantity of 3 is refused; a cant_pick of zero never
            // blocks.
            if (cant_pick.compareTo(BigDecimal.ZERO) != 0 && cant_pick.compareTo(Biblio.tryCastBigDecimal(txtCantitate.getText().toString())) > 0){
                MessageDisplayer.displayMessage(poziiesi.this, "Atentie!", "Cantitatea nu poate fi mai mic\u0103 dec\u00e2t cantitatea preluat\u0103 deja in modulul de picking!", "Ok");
                return false;
            }

        // With IESIRI CU PRET ZERO OFF, any document refuses a zero price, BTC or not.
        if (Biblio.daconfig("IESIRI CU PRET ZERO").equals("OFF")){
            if(Biblio.StrToDouble(txtPret_van.getText().toString()) == 0){
                Toast.makeText(getApplicationContext(), "Iesirile cu pret 0 nu sunt permise!", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Loads the product details for myCod into the fields (the callers copy them to the views),
     * then the stock price, the stock and the lot info. An empty myCod resets all of them to empty
     * or zero.
     */
    private void afis_nomencla()
    {
        if (myCod.length() == 0)
        {
            myDenumire = "";
            myCod_produs = "";
            myUm = "";
            myStandard = "";
            myK_tva = BigDecimal.ZERO;
            myPret_van = BigDecimal.ZERO;
            myPret_van2 = BigDecimal.ZERO;
            myStoc = BigDecimal.ZERO;
            myPu_furniz = BigDecimal.ZERO;
        }
        else
        {
            GenericDA gda = new GenericDA(this);
            // The gestiune type comes back as text. Integer.parseInt throws on non-numeric text,
            // and only new positions parse it here.
            String tipGest = gda.getTipGestByCodGest(myCod_gest);

            if(myEstenou.contentEquals("da")){
                afisPretCuTva(Integer.parseInt(tipGest));
            }

            try
            {
                // Reads the catalog column chosen by caut_produs under the alias pret_van. With
                // INLOCUIRE PRET CATALOG ZERO ON, a zero catalog price falls back to the base
                // pret_van.
                String colPretVan = "n." + col_pret_v + " as pret_van ";

                if (Biblio.daconfig("INLOCUIRE PRET CATALOG ZERO").contentEquals("ON")) {
                    colPretVan = "CASE WHEN n." + col_pret_v + "= 0 THEN n.pret_van ELSE n." + col_pret_v + " END as pret_van ";
                }

                Statement stmt = pConSQL.createStatement();
                String myQuery = "SELECT n.denumire " +
                                 "    , n.cod_produs " +
                                 "    , n.um " +
                                 "    , n.standard " +
                                 "    , " + colPretVan +
                                 "   , n.pret_van2 " +
                                 "    , n.pu_furniz " +
                                 "    , n.k_tva ";

                myQuery += " FROM gest_nomencla n ";
                myQuery += " WHERE n.cod = " + Biblio.sqlval(myCod) + " ";

                ResultSet reSet = stmt.executeQuery(myQuery);

                if (reSet.next())
                {
                    myDenumire = reSet.getString("denumire").trim();
                    myCod_produs = reSet.getString("cod_produs").trim();
                    myUm = reSet.getString("um").trim();
                    myStandard = reSet.getString("standard").trim();
                    myK_tva = reSet.getBigDecimal("k_tva").setScale(0, BigDecimal.ROUND_HALF_UP);
                    myPret_van = (reSet.getBigDecimal("pret_van")).setScale(4, BigDecimal.ROUND_HALF_UP);
                    myPret_van2 = reSet.getBigDecimal("pret_van2").setScale(4, BigDecimal.ROUND_HALF_UP);
                    myPu_furniz=reSet.getBigDecimal("pu_furniz").setScale(4, BigDecimal.ROUND_HALF_UP);
                }

                // Adjusts the price to the unit's tip_puv. For gestiune types 1 and 4, tip_puv 3
                // adds VAT to the price. For other types, tip_puv 2 on a document with VAT that
                // does not include it keeps the gross price for display and stores the net price.
                // tip_puv 3 adds VAT only to the displayed price, and any other value shows the
                // price unchanged.
                String tip_puv = Biblio.dacSQL("gest_unitati", "tip_puv", "1=1", poziiesi.this);

                if(tipGest.contentEquals("1") || tipGest.contentEquals("4")){
                    if(tip_puv.contentEquals("3")){
                        myPret_van = myPret_van.add(Biblio.getValTVA(myPret_van, myK_tva.doubleValue(), false));
                    }
                }else {
                    if (tip_puv.contentEquals("2")) {
                        if (lv_td_doc_cu_tva && !lv_td_tvainclus) {

                            myPretCuTvaAfisare = myPret_van;
                            myPret_van = myPret_van.subtract(Biblio.getValTVA(myPret_van, myK_tva.doubleValue(), true));
                        }
                    } else if (tip_puv.contentEquals("3")) {
                        myPretCuTvaAfisare = myPret_van.add(Biblio.getValTVA(myPret_van, myK_tva.doubleValue(), false));
                    } else {
                        myPretCuTvaAfisare = myPret_van;
                    }
                }

                reSet.close();
                stmt.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Unless PU NOMENCLATOR MAGAZIN is ON, the stock unit price from da_pu_stoc can
            // replace the nomenclature price.
            if(!Biblio.daconfig("PU NOMENCLATOR MAGAZIN").equalsIgnoreCase("ON")){
                BigDecimal myPu_stoc_ret = Biblio.da_pu_stoc(myCod, myCod_gest);

                if(myPu_stoc_ret != BigDecimal.ZERO){
                    myPret_van = myPu_stoc_ret;
                }
            }

            // Stock documents pass the chosen stock price and lot to da_stoc. Other documents pass
            // zero and an empty lot. This overwrites any stock value the caller set from the
            // search list.
            if (lv_td_cu_stoc)
            {
                myStoc = Biblio.da_stoc(myCod, myCod_gest, myPu_ref, mySeriaprod);
            }
            else
            {
                myStoc = Biblio.da_stoc(myCod, myCod_gest, BigDecimal.ZERO, "");
            }

            if (p_dezmembrari)
            {
                // Lot information is only looked up with DEZMEMBRARI AUTO ON; otherwise myInfoSup
                // keeps its last value.
                myInfoSup = Biblio.da_info_lot_dez(mySeriaprod);
            }
        }
    }

    /**
     * Writes the position and returns true on success. It runs on the UI thread (see
     * insertPozitie), so its Toasts are shown directly. The connection check matches get_date, but
     * each failure is reported to the user.
     */
    private boolean salvare_poz()
    {
        boolean fac_reconect = false;
        try
        {
            if (pConSQL.isClosed())
            {
                myBiblio.conectareSQL(poziiesi.this);
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null)
                {
                    Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return false;
                }
                else if (pConSQL.isClosed())
                {
                    Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            Statement testStmt = pConSQL.createStatement();
            ResultSet testReSet = testStmt.executeQuery("SELECT slid FROM gene_genunit");
            testReSet.close();
            testStmt.close();
        }
        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(), "Eroare de conectare SQL: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            fac_reconect = true;
        }
        if (fac_reconect)
        {
            try
            {
                myBiblio.conectareSQL(poziiesi.this);

                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null)
                {
                    Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return false;
                }
                else if (pConSQL.isClosed())
                {
                    Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            catch (Exception e)
            {
                Toast.makeText(getApplicationContext(), "Eroare conectare SQL: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return false;
            }
        }



        try
        {
            // Refreshes the gestiune type because the user may have picked another gestiune since
            // loading.
            lv_tip_gest = Biblio.dacSQLInt("gest_gestiuni", "tip_gest", "cod_gest=" + Biblio.sqlval(myCod_gest), poziiesi.this);

            Statement stmt = pConSQL.createStatement();
            String myQuery;

            BigDecimal mycantitate;
            BigDecimal mypu_doc;
            BigDecimal mysuma_activ;
            BigDecimal mysuma_rece;
            BigDecimal tva_activ;


            if (!myEstenou.equalsIgnoreCase("da")) // Exista
            {
                // For an existing row the typed price is used as parsed, without rounding. Price
                // 12.345 × quantity 3 = 37.035 gives suma_activ 37.04 with 2 decimals.
                mypu_doc = BigDecimal.valueOf(Biblio.StrToDouble(txtPret_van.getText().toString()));
                mycantitate = BigDecimal.valueOf(Biblio.StrToDouble(txtCantitate.getText().toString()));
                mysuma_activ = mypu_doc.multiply(mycantitate).setScale(numarZecimalePU, BigDecimal.ROUND_HALF_UP);

                // A stock document whose stock price is zero falls back to the supplier price, or
                // to the sale price for gestiune types 1 and 4.
                if ((lv_td_cu_stoc) && (myPu_ref.compareTo(BigDecimal.ZERO) == 0))
                {
                    if (lv_tip_gest != 1 && lv_tip_gest != 4)
                    {
                        myPu_ref = myPu_furniz;
                    }
                    else
                    {
                        myPu_ref = mypu_doc;
                    }


                }

                // Stock value is pu_ref × quantity at 2 decimals, so 4.1234 × 3 = 12.3702 becomes
                // 12.37.
                mysuma_rece = myPu_ref.multiply(mycantitate).setScale(2,BigDecimal.ROUND_HALF_UP);

                // For types 1 and 4, or documents that include VAT, the VAT is extracted from the
                // amount. Otherwise it is amount × rate / 100; for 37.04 at 19, 37.04 × 0.19 =
                // 7.0376, which becomes 7.04 with 2 VAT decimals.
                if (lv_tip_gest == 1 ||lv_tip_gest == 4 || lv_td_tvainclus)
                {
                    tva_activ = Biblio.getValTVA(mysuma_activ, myK_tva.doubleValue(), true);

                }
                else
                {
                    tva_activ = mysuma_activ.multiply(myK_tva.divide(BigDecimal.valueOf(100))).setScale(numarZecimaleTVA, BigDecimal.ROUND_HALF_UP);
                }

                // BTC documents also store the sale price in pu_refi.
                String puRefi = !myE_BTC.isEmpty() ? " ,pu_refi = "+ mypu_doc.toString(): "";

                myQuery = "UPDATE gest_docuacti";
                myQuery += "  SET cantitate = " + mycantitate.toString();
                myQuery += "    , pu_doc =  " + mypu_doc.toString();
                myQuery += "     , cod_gest = " + Biblio.sqlval(myCod_gest);
                myQuery += "     , cod = " + Biblio.sqlval(myCod);
                myQuery += "    , suma_activ =  " + mysuma_activ.toString();
                myQuery += "    , tva_activ =  " + tva_activ.toString();
                myQuery += "    , pu_ref =  " + myPu_ref.toString();
                myQuery += "    , suma_rece =  " + mysuma_rece.toString();
                myQuery += "    , seriaprod = " + Biblio.sqlval(mySeriaprod) ;
                myQuery += puRefi;
                myQuery += " WHERE nr_intern = " + Biblio.sqlval(myNr_intern) + " and nr_intpoz = " + Biblio.sqlval(myNr_intpoz);

                // Without a receiving gestiune the edit is refused before anything is written, so
                // the saved position and its receipt stay as they were.
                if(myE_BT!= null && myE_BT.equalsIgnoreCase("da") && myCod_gest_selected.trim().isEmpty()){
                    MessageDisplayer.displayWarning(poziiesi.this, "Atentie!", "Nu exist\u0103 gestiune de recep\u021bie pentru pozi\u021bia inserat\u0103.\nInserarea pozitiei a e\u0219uat.", "\u00cencerca\u021bi reinserarea pozi\u021biei sau contacta\u021bi Selectsoft pentru mai multe informa\u021bii!", "Ok", false, true, false);
                    return false;
                }
                // In e_bt mode the old reception rows of this position are deleted and a new one
                // is written with the edited values. An exception from insertReceptionDocument
                // reaches the outer catch, which reports it and returns false after the UPDATE has
                // already run.
                stmt.executeUpdate(myQuery);
                if(myE_BT!= null && myE_BT.equalsIgnoreCase("da")) {
                    deleteBtReceptionDocId(myNr_intpoz);
                    insertReceptionDocument();
                }
                if (!myE_BTC.isEmpty() && Biblio.daconfig("SERVICE AUTO").equalsIgnoreCase("ON")){
                    Biblio.act_valmate_serv(numarComanda);
                }
            }
            else // Nu exista
            {
                // A new row rounds the typed price first, so 12.345 becomes 12.35 with 2 decimals,
                // and 12.35 × 3 = 37.05 is stored as suma_activ.
                mypu_doc = BigDecimal.valueOf(Biblio.StrToDouble(txtPret_van.getText().toString())).setScale(numarZecimalePU, BigDecimal.ROUND_HALF_UP);
                mycantitate = BigDecimal.valueOf(Biblio.StrToDouble(txtCantitate.getText().toString()));
                mysuma_activ = mypu_doc.multiply(mycantitate).setScale(numarZecimalePU, BigDecimal.ROUND_HALF_UP);

                if ((lv_td_cu_stoc) && (myPu_ref.compareTo(BigDecimal.ZERO) == 0))
                {
                    if (lv_tip_gest != 1 && lv_tip_gest != 4)
                    {
                        myPu_ref = myPu_furniz;
                    }
                    else
                    {
                        myPu_ref = mypu_doc;
                    }
                }

                mysuma_rece = myPu_ref.multiply(mycantitate).setScale(2, BigDecimal.ROUND_HALF_UP);

                if (lv_tip_gest == 1 ||lv_tip_gest == 4 || lv_td_tvainclus)
                {
                    tva_activ = Biblio.getValTVA(mysuma_activ, myK_tva.doubleValue(), true);
                }
                else
                {
                    tva_activ = mysuma_activ.multiply(myK_tva.divide(BigDecimal.valueOf(100))).setScale(numarZecimaleTVA, BigDecimal.ROUND_HALF_UP);
                }

                String puRefiColumnInsert = !myE_BTC.isEmpty() ? " ,pu_refi ": "";
                String puRefi = !myE_BTC.isEmpty() ? ", "+ mypu_doc.toString(): "";
                String campuriPicking =  "";
                String valoriPicking = "";
                // With picking ON, a BTC position and POZITII BTC PRELUATE PICKING MOBIL ON, the
                // row is inserted with status 'P' and the whole quantity as already picked.
                if(p_picking) {
                    if (!myE_BTC.isEmpty() && Biblio.daconfig("POZITII BTC PRELUATE PICKING MOBIL").contentEquals("ON")) {
                        campuriPicking = " , status_doc, cant_pick ";
                        valoriPicking = " , 'P', " + mycantitate.toString() + " ";
                    }
                }

                // k_tva_poz stores the product's current VAT rate at 2 decimals. If the lookup
                // returns text that is not a number, the BigDecimal constructor throws and the
                // outer catch reports it before anything is inserted.
                String k_tva = Biblio.dacSQL("gest_nomencla", "k_tva", "cod = " + Biblio.sqlval(myCod), this);
                BigDecimal k_tva_dec = new BigDecimal(k_tva).setScale(2, RoundingMode.HALF_UP);

                // The new id replaces myNr_intpoz before the INSERT. The reception row, the stock
                // recalculation and finishInsert all use this new id.
                myNr_intpoz = Biblio.da_urmat(this);

                myQuery = "INSERT INTO gest_docuacti ";
                myQuery += " (  nr_intern  ";
                myQuery += " ,nr_intpoz  ";
                myQuery += " ,cod_gest  ";
                myQuery += " ,cod  ";
                myQuery += " ,cantitate  ";
                myQuery += " ,pu_doc  ";
                myQuery += " ,pu_docini  ";
                myQuery += " ,suma_activ  ";
                myQuery += " ,tva_activ  ";
                myQuery += " ,pu_ref  ";
                myQuery += " ,suma_rece  ";
                myQuery += " ,seriaprod  ";
                myQuery += " ,poz  ";
                myQuery += " ,receptie  ";
                myQuery += " ,k_tva_poz ";
                myQuery += puRefiColumnInsert;
                myQuery += campuriPicking;
                myQuery += " ) ";
                myQuery += " VALUES (  " + Biblio.sqlval(myNr_intern)
                        + ", " + Biblio.sqlval(myNr_intpoz)
                        + ", " + Biblio.sqlval(myCod_gest)
                        + ", " + Biblio.sqlval(myCod)
                        + ", " + mycantitate.toString()
                        + ", " + mypu_doc.toString()
                        + ", " + mypu_doc.toString()
                        + ", " + mysuma_activ.toString()
                        + ", " + tva_activ.toString()
                        + ", " + myPu_ref.toString()
                        + ", " + mysuma_rece.toString()
                        + ", " + Biblio.sqlval(mySeriaprod)
                        + ", " + myPoz.toString()
                        + ", 0 "
                        + ", " + k_tva_dec.toString()
                        + puRefi
                        + valoriPicking
                        + ") ";

                stmt.executeUpdate(myQuery);
                // Since && binds tighter than ||, this runs for e_bt mode or for any BTC document,
                // so BTC documents also get a reception row.
                if(myE_BT!= null && myE_BT.equalsIgnoreCase("da") || !myE_BTC.isEmpty()) {
                    if(myCod_gest_selected.trim().isEmpty()){
                        MessageDisplayer.displayWarning(poziiesi.this, "Atentie!", "Nu exist\u0103 gestiune de recep\u021bie pentru pozi\u021bia inserat\u0103.\nInserarea pozitiei a e\u0219uat.", "\u00cencerca\u021bi reinserarea pozi\u021biei sau contacta\u021bi Selectsoft pentru mai multe informa\u021bii!", "Ok", false, true, false);

                        // Without a receiving gestiune the row inserted just above is deleted
                        // again, so no position is left without its receipt.
                        DataAccess dataAccess = new DataAccess(this);
                        DbDataSet result = dataAccess.executeUpdate("DELETE FROM GEST_DOCUACTI WHERE nr_intpoz = " + Biblio.sqlval(myNr_intpoz));
                        result.close();
                        return false;
                    }
                    try {
                        insertReceptionDocument();
                    } catch (RuntimeException e) {
                        // Without its receipt row the new position is deleted again, as above.
                        stmt.executeUpdate("DELETE FROM GEST_DOCUACTI WHERE nr_intpoz = " + Biblio.sqlval(myNr_intpoz));
                        throw e;
                    }
                }
                if (!myE_BTC.isEmpty() && Biblio.daconfig("SERVICE AUTO").equalsIgnoreCase("ON")){
                    Biblio.act_valmate_serv(numarComanda);
                }
            }

            // Recalculates stock for the saved position. insertReceptionDocument does the same for
            // the reception row it writes.
            Biblio.calculStoc("", myNr_intpoz, false);
            stmt.close();
        }
        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(), "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Lists the allowed active gestiuni (minus the receiving one in e_bt mode) in name order. A
     * choice dialog opens only when there is more than one; with a single entry nothing is
     * selected here.
     */
    public void aleg_gest()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        String gestPermise = Biblio.listToListaVirgula(Biblio.listaVirgulaToList(Biblio.daconfig("ACCES LA GESTIUNI")));

        try
        {

            Statement stmt = pConSQL.createStatement();
            String myQuerry = "SELECT g.den_gest ";
            myQuerry += " ,g.cod_gest ";
            myQuerry += " FROM gest_gestiuni g ";
            myQuerry += " WHERE g.inactiv = 0 ";
            myQuerry += " AND ("+ Biblio.sqlval(gestPermise) + " = '' OR (cod_gest != '' AND ','+"+Biblio.sqlval(gestPermise)+"+',' LIKE '%,'+LTRIM(RTRIM(cod_gest))+',%')) ";
            myQuerry += " ORDER BY g.den_gest ";

            if(myE_BT != null && myE_BT.equalsIgnoreCase("da")){
                myQuerry = "SELECT g.den_gest ";
                myQuerry += " ,g.cod_gest ";
                myQuerry += " FROM gest_gestiuni g ";
                myQuerry += " WHERE g.inactiv = 0 ";
                myQuerry += " AND g.cod_gest != "+Biblio.sqlval(myCod_gest_selected)+" ";
                myQuerry += " AND ("+ Biblio.sqlval(gestPermise) + " = '' OR (cod_gest != '' AND ','+"+Biblio.sqlval(gestPermise)+"+',' LIKE '%,'+LTRIM(RTRIM(cod_gest))+',%')) ";
                myQuerry += " ORDER BY g.den_gest ";
            }

            ResultSet reSet = stmt.executeQuery(myQuerry);
            myDen_gestList.clear();
            myCod_gestList.clear();
            while (reSet.next())
            {
                myDen_gestList.add(reSet.getString("den_gest").trim());
                myCod_gestList.add(reSet.getString("cod_gest").trim());
            }
            reSet.close();
            stmt.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (myCod_gestList.size() > 1)
        {
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                    myDen_gestList);
            builder.setTitle("Alegeti gestiunea").setSingleChoiceItems(arrayAdapter,1, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    // The clicked index reads both parallel lists. The product fields are cleared
                    // only when the gestiune name actually changes.
                    myCod_gest = myCod_gestList.get(which);
                    myDen_gest = myDen_gestList.get(which);
                    oldGestName=cmdDen_gest.getText().toString();
                    cmdDen_gest.setText(myDen_gest);
                    if(myDen_gest.contentEquals(oldGestName)) {
                        gestNameChanged=false;
                    } else {
                        gestNameChanged=true;
                        clearContents();
                    }
                    dialog.dismiss();
                }
            });
            builder.show();
        }

        // This check runs right after the dialog is shown, so it sees the flag from an earlier
        // choice, not from the one the user is about to make.
        if(gestNameChanged){
            clearContents();
        }

    }

    /**
     * Validation must pass before any save starts; e_continuu only decides what finishInsert
     * reports back.
     */
    private void accept_click(final Boolean e_continuu)
    {
        if (verificari())
        {
            insertPozitie(e_continuu);
        }
    }

    /**
     * Shows a progress dialog, then the worker thread posts the whole save back to the UI thread.
     * salvare_poz therefore runs on the main thread, which StrictMode permitAll allows. On failure
     * only the dialog is dismissed and the form stays open.
     */
    private void insertPozitie(boolean e_continuu)
    {
        PDiag = ProgressDialog.show(this, "A\u0219tepta\u021bi", "Inserare pozi\u021bie document...", true);

        final boolean e_continuu_f = e_continuu;

        final Thread background_process = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (salvare_poz())
                        {
                            finishInsert(e_continuu_f);
                        }
                        else
                        {
                            PDiag.dismiss();
                        }
                    }
                });
            }
        });
        background_process.start();
    }

    /**
     * Returns the saved position id with e_continuu "da" or "nu". RESULT_CANCELED is used here
     * too, so the caller tells a save from a cancel by the result code 16 and these extras.
     */
    private void finishInsert(boolean e_continuu)
    {
        Intent intent = new Intent();
        intent.putExtra("mynr_intpoz", myNr_intpoz);
        if (e_continuu)
        {
            intent.putExtra("e_continuu", "da");
        }
        else
        {
            intent.putExtra("e_continuu", "nu");
        }
        setResult(RESULT_CANCELED, intent);

        PDiag.dismiss();
        finish();
    }

    /**
     * Searches products for the text and selects one. A single hit or a numeric code with several
     * hits is taken directly; other multiple hits open a choice dialog. The chosen row sets myCod,
     * myPu_ref, mySeriaprod and myPU_stoc, then afis_nomencla and the views are refreshed.
     */
    private void caut_produs(String _sir)
    {
        boolean fac_reconect = false;
        try
        {
            if (pConSQL.isClosed())
            {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null)
                {
                    Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (pConSQL.isClosed())
                {
                    Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Statement testStmt = pConSQL.createStatement();
            ResultSet testReSet = testStmt.executeQuery("SELECT slid FROM gene_genunit");
            testReSet.close();
            testStmt.close();
        }
        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(), "Eroare de conectare SQL: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            fac_reconect = true;
        }
        if (fac_reconect)
        {
            try
            {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null)
                {
                    Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (pConSQL.isClosed())
                {
                    Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            catch (Exception e)
            {
                Toast.makeText(getApplicationContext(), "Eroare conectare SQL: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return;
            }
        }

        // The catalog number of the document picks the price column. Catalog 0 or 1 uses pret_van,
        // while catalog 2 uses pret_van2.
        Integer nr_catalog = Biblio.dacSQLInt("gest_docum", "nr_catalog", "nr_intern="+Biblio.sqlval(myNr_intern), this);

        if(nr_catalog != 0 && nr_catalog != 1){
            col_pret_v = "pret_van"+ nr_catalog.toString();
        } else {
            col_pret_v = "pret_van";
        }

        // Blank input stops here, after the connection check and the catalog lookup, so an empty
        // search still updates col_pret_v.
        if (_sir.trim().length() == 0)
        {
            Toast.makeText(getApplicationContext(), "Introduceti codul sau denumirea cautata!", Toast.LENGTH_SHORT).show();
            return;
        }

        String msgInexistent;
        String myQuery = "";
        String myWhere = " AND 1=1 ";

        if (_sir.trim().length() > 0)
        {
            // With CAUTARE DUPA COD INCLUS ON, "ABC" matches any product code containing ABC;
            // otherwise the code must equal it.
            if (Biblio.daconfig("CAUTARE DUPA COD INCLUS").equals("ON"))
                myWhere += " AND ( ( n.cod_produs LIKE '%'+" + Biblio.sqlval(_sir.trim()) + "+'%' ";
            else
                myWhere += " AND ( ( n.cod_produs = " + Biblio.sqlval(_sir.trim()) + " ";

            // Equivalent codes from gest_codechi are matched against the model field (standard)
            // with CODURI MODEL ECHIVALENTE ON, and against the product code otherwise.
            if (p_model_echival)
            {
                myWhere += " OR n.standard IN  (SELECT ce.cod_echi FROM gest_codechi ce WHERE ce.cod_produs=" + Biblio.sqlval(_sir.trim()) + ")  ";
            }
            else
            {
                myWhere += " OR n.cod_produs IN  (SELECT ce.cod_echi FROM gest_codechi ce WHERE ce.cod_produs=" + Biblio.sqlval(_sir.trim()) + ")  ";
            }

            if (Biblio.daconfig("CAUTARE DUPA COD INCLUS").equals("ON"))
                myWhere += " OR n.standard LIKE '%'+" + Biblio.sqlval(_sir.trim()) + "+'%' ) ";
            else
                myWhere += " OR n.standard =" + Biblio.sqlval(_sir.trim()) + " ) ";

            // The lot clause uses the stock alias s. It is added only in cases where the query
            // below is built on gest_stoc: stock documents with the switch off, or lot search ON
            // with the switch off.
            if (p_dezmembrari)
            {
                if (lv_td_cu_stoc)
                {
                    if (!swDin_nome.isChecked())
                    {
                        myWhere += " OR s.seriaprod = " + Biblio.sqlval(_sir.trim()) + " ";
                    }
                }
            } else if(Biblio.daconfig("CAUTARE POZITIE IESIRE SI DUPA LOT EXACT").contentEquals("ON") && !swDin_nome.isChecked()){
                myWhere += " OR s.seriaprod = " + Biblio.sqlval(_sir.trim()) + " ";
            }

            // The whole search becomes one group: (code matches OR equivalents OR model) OR lot OR
            // name containing the text.
            myWhere += " OR n.denumire LIKE '%'+" + Biblio.sqlval(_sir.trim()) + "+'%' ) ";
        }

        // Picks the not-found message. When neither stock mode nor nomenclature mode applies, the
        // nomenclature search is also limited to products with positive stock in the current
        // gestiune.
        if (lv_td_cu_stoc && !swDin_nome.isChecked())
        {
            msgInexistent = "Produsul / codul cautat nu se afla in stoc!";
        }
        else if (!lv_bpo_doar_cu_stoc && ((swDin_nome.getVisibility() != View.VISIBLE) || swDin_nome.isChecked()))
        {
            msgInexistent = "Produsul / codul cautat nu exista in nomenclator de produse";
        }
        else
        {
            // only products with positive stock in the selected store
            msgInexistent = "Produsul / codul cautat nu se afla in stoc sau in nomenclator!";
            myWhere += " AND n.cod IN ( SELECT s.cod  FROM gest_stoc s  WHERE s.stoc_fina > 0    AND s.cod_gest= "+Biblio.sqlval(myCod_gest)+" ) ";
        }

        String colPretVan = "n." + col_pret_v + " as pret_van ";

        if (Biblio.daconfig("INLOCUIRE PRET CATALOG ZERO").contentEquals("ON")) {
            colPretVan = "CASE WHEN n." + col_pret_v + "= 0 THEN n.pret_van ELSE n." + col_pret_v + " END as pret_van ";
        }

        Integer count = 0;
        try
        {
            Statement stmt = pConSQL.createStatement();

            // Nomenclature mode runs when the document does not use stock and lot search is off,
            // or whenever the switch is checked. It returns zero stock, a zero stock price and a
            // blank lot computed in SQL, so both queries have the same columns.
            if(!lv_td_cu_stoc && !Biblio.daconfig("CAUTARE POZITIE IESIRE SI DUPA LOT EXACT").contentEquals("ON")
                || swDin_nome.isChecked()) {

                myQuery = "SELECT n.cod ";
                myQuery += " , n.denumire ";
                myQuery += " , n.cod_produs ";
                myQuery += " , " + colPretVan;
                myQuery += " , n.stoc_min - n.stoc_min as stoc_fina";
                myQuery += " , n.pret_van - n.pret_van as pu ";
                myQuery += " , space(20) as seriaprod ";
                myQuery += " FROM gest_nomencla n  ";
                myQuery += " WHERE     n.tip != 'G'  ";
                myQuery += "    AND n.tip != 'g'   ";
                myQuery += "    AND n.inactiv = 0 ";

            } else {
                myQuery = "SELECT n.cod ";
                // Stock mode lists one hit per stock line with positive stock in the current
                // gestiune. Its label starts with the stock and unit before the name, so lines of
                // the same product stay distinguishable.
                myQuery += " , CAST(s.stoc_fina AS varchar(14))+' ('" + " +rtrim(n.um)+') - ' + n.denumire as denumire ";
                myQuery += " , n.cod_produs ";
                myQuery += " , " + colPretVan;
                myQuery += " , s.stoc_fina ";
                myQuery += " , s.pu ";
                myQuery += " , s.seriaprod ";
                myQuery += " FROM gest_nomencla n  ";
                myQuery += "    , gest_stoc s ";
                myQuery += " WHERE     n.tip != 'G'  ";
                myQuery += "    AND n.tip != 'g'   ";
                myQuery += "    AND n.inactiv = 0 ";
                myQuery += "    AND n.cod = s.cod  ";
                myQuery += "    AND s.stoc_fina > 0  ";
                myQuery += "    AND s.cod_gest = " + Biblio.sqlval(myCod_gest);
            }

            myQuery += myWhere;
            myQuery += " ORDER BY n.denumire, n.cod_produs ";

            ResultSet reSet = stmt.executeQuery(myQuery);
            // All six lists are cleared and refilled together so their indexes keep matching.
            myDenumireList.clear();
            myCodList.clear();
            myStoc_finaList.clear();
            myPu_refList.clear();
            mySeriaprodList.clear();
            myPretVanList.clear();
            while (reSet.next())
            {
                count++;
                myCodList.add(reSet.getString("cod").trim());
                myStoc_finaList.add(reSet.getBigDecimal("stoc_fina").setScale(3,BigDecimal.ROUND_HALF_UP));
                myPu_refList.add(reSet.getBigDecimal("pu").setScale(4,BigDecimal.ROUND_HALF_UP));
                mySeriaprodList.add(reSet.getString("seriaprod").trim());
                myPretVanList.add(reSet.getBigDecimal("pret_van"));

                String cur_cod_produs = reSet.getString("cod_produs").trim();
                if (cur_cod_produs.length() > 0)
                {
                    // The product code goes on a second line of the label when it is not blank.
                    myDenumireList.add(reSet.getString("denumire").trim() + "\n" + cur_cod_produs.trim());
                }
                else
                {
                    myDenumireList.add(reSet.getString("denumire").trim());
                }
            }
            reSet.close();
            stmt.close();
        }
        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(), "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        // Zero hits keep the previous product fields and show the message chosen above.
        if (count == 0)
        {
            Toast.makeText(getApplicationContext(), msgInexistent, Toast.LENGTH_LONG).show();
            return;
        }
        else if (count > 1)
        {
            if (_sir.matches("[0-9]+"))
            {
                // numeric code: take the first entry with a non-zero stock price, else the last one
                int j = 0;
                // With stock prices [0, 0, 7.5] the loop stops at index 2. With [0, 0] it runs to
                // 2, which is then moved back to the last index, 1.
                for (BigDecimal puStoc : myPu_refList) {
                    if (puStoc.compareTo(BigDecimal.ZERO) != 0) {
                        break;
                    }
                    j++;
                }
                if (j >= myPu_refList.size()) {
                    j = myPu_refList.size() - 1;
                }
                myCod = myCodList.get(j);
                myPu_ref = myPu_refList.get(j);
                myStoc = myStoc_finaList.get(j);
                mySeriaprod = mySeriaprodList.get(j);

                myPU_stoc = myPu_refList.get(j);
                    // contains is a substring test on "REG," plus the setting, so an order type of
                    // REG, or an empty type when no order row is found, skips the markup.
                    if(!myE_BTC.isEmpty() && !Biblio.daconfig("VALOARE IMPLICITA PROCENT BTC").isEmpty()) {
                        String tipDocument = getTipDocumentComanda(numarComanda);
                        String listaDocFaraAdaos = "REG," + Biblio.daconfig("TIPURI COMENZI SERVICE FARA ADAOS");
                        if (!listaDocFaraAdaos.contains(tipDocument)) {
                            // The percentage is added to 1 to give the factor. A
                            // setting of "20" turns a stock price of 50.00 into 50.00 × 1.20 =
                            // 60.00, rounded to numarZecimalePU decimals. A setting of "5" or
                            // "05" gives 1.05.
                            myPU_stoc = myPU_stoc.multiply(BigDecimal.ONE.add(new BigDecimal(Biblio.daconfig("VALOARE IMPLICITA PROCENT BTC").trim()).movePointLeft(2))).setScale(numarZecimalePU, BigDecimal.ROUND_HALF_UP);
                        }
                    }
                // afis_nomencla recomputes myStoc, so the stock taken from the list above is
                // replaced.
                afis_nomencla();

                txtDenumire.setText(myDenumire);
                txtCod_produs.setText(myCod_produs);
                txtUm.setText(myUm);
                txtStandard.setText(myStandard);
                txtK_tva.setText(myK_tva.toString());
                // For BTC documents with PRET STOC IESIRI BTC ON, the stock price (with any
                // markup) is shown unless catalog prices are in use. The manual price button
                // appears only for a zero stock price when zero-stock-price exits are not OFF.
                if(!myE_BTC.isEmpty() && Biblio.daconfig("PRET STOC IESIRI BTC").equals("ON")){
                    if(myPU_stoc.compareTo(BigDecimal.ZERO)==0 && !Biblio.daconfig("IESIRI CU PRET STOC ZERO").equals("OFF")){
                        cmdModiPU.setVisibility(View.VISIBLE);
                    } else {
                        cmdModiPU.setVisibility(View.INVISIBLE);
                    }
                    if(pretDinCatalog){
                        txtPret_van.setText(myPret_van.toString());
                    } else {
                        txtPret_van.setText(myPU_stoc.toString());
                    }
                } else {
                    txtPret_van.setText(myPret_van.toString());
                }
                txtPret_ctva.setText(myPretCuTvaAfisare.setScale(numarZecimalePU, RoundingMode.HALF_UP).toString());
                txtStoc.setText(myStoc.toString());
                txtInfoSup.setText(myInfoSup);
                contentsCleared = false;
            }
            else
            {
                // Non-numeric text with several hits lets the user choose from the labels. The
                // clicked index reads the parallel lists, and the stock comes from afis_nomencla.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                        myDenumireList);
                builder.setTitle("Alegeti produsul").setSingleChoiceItems(arrayAdapter,1, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        myCod = myCodList.get(which);
                        myPu_ref = myPu_refList.get(which);
                        mySeriaprod = mySeriaprodList.get(which);
                        myPU_stoc = myPu_refList.get(which);
                            afis_nomencla();
                            txtDenumire.setText(myDenumire);
                            txtCod_produs.setText(myCod_produs);
                            txtUm.setText(myUm);
                            txtStandard.setText(myStandard);
                            txtK_tva.setText(myK_tva.toString());

                            if(!myE_BTC.isEmpty() && !Biblio.daconfig("VALOARE IMPLICITA PROCENT BTC").isEmpty()) {
                                String tipDocument = getTipDocumentComanda(numarComanda);
                                String listaDocFaraAdaos = "REG," + Biblio.daconfig("TIPURI COMENZI SERVICE FARA ADAOS");
                                if (!listaDocFaraAdaos.contains(tipDocument)) {
                                    myPU_stoc = myPU_stoc.multiply(BigDecimal.ONE.add(new BigDecimal(Biblio.daconfig("VALOARE IMPLICITA PROCENT BTC").trim()).movePointLeft(2))).setScale(numarZecimalePU, BigDecimal.ROUND_HALF_UP);
                                }
                            }

                        if(!myE_BTC.isEmpty() && Biblio.daconfig("PRET STOC IESIRI BTC").equals("ON")){
                            if(myPU_stoc.compareTo(BigDecimal.ZERO)==0 && !Biblio.daconfig("IESIRI CU PRET STOC ZERO").equals("OFF")){
                                cmdModiPU.setVisibility(View.VISIBLE);
                            } else {
                                cmdModiPU.setVisibility(View.INVISIBLE);
                            }
                            if(pretDinCatalog){
                                txtPret_van.setText(myPret_van.toString());
                            } else {
                                txtPret_van.setText(myPU_stoc.toString());
                            }
                        } else {
                            txtPret_van.setText(myPret_van.toString());
                        }

                        txtPret_ctva.setText(myPretCuTvaAfisare.setScale(numarZecimalePU, RoundingMode.HALF_UP).toString());
                        txtStoc.setText(myStoc.toString());
                        txtInfoSup.setText(myInfoSup);
                        contentsCleared = false;
                        dialog.dismiss();
                    }

                });
                builder.show();
            }
        }

        // One hit is taken directly, with the same steps as the numeric case above.
        if (count == 1)
        {
            myCod = myCodList.get(0);
            myPu_ref = myPu_refList.get(0);
            myStoc = myStoc_finaList.get(0);
            mySeriaprod = mySeriaprodList.get(0);

            myPU_stoc = myPu_refList.get(0);
            if(!myE_BTC.isEmpty() && !Biblio.daconfig("VALOARE IMPLICITA PROCENT BTC").isEmpty()) {
                String tipDocument = getTipDocumentComanda(numarComanda);
                String listaDocFaraAdaos = "REG," + Biblio.daconfig("TIPURI COMENZI SERVICE FARA ADAOS");
                if (!listaDocFaraAdaos.contains(tipDocument)) {
                    myPU_stoc = myPU_stoc.multiply(BigDecimal.ONE.add(new BigDecimal(Biblio.daconfig("VALOARE IMPLICITA PROCENT BTC").trim()).movePointLeft(2))).setScale(numarZecimalePU, BigDecimal.ROUND_HALF_UP);
                }
            }
            afis_nomencla();

            txtDenumire.setText(myDenumire);
            txtCod_produs.setText(myCod_produs);
            txtUm.setText(myUm);
            txtStandard.setText(myStandard);
            txtK_tva.setText(myK_tva.toString());

            if(!myE_BTC.isEmpty() && Biblio.daconfig("PRET STOC IESIRI BTC").equals("ON")){
                if(myPU_stoc.compareTo(BigDecimal.ZERO)==0 && !Biblio.daconfig("IESIRI CU PRET STOC ZERO").equals("OFF")){
                    cmdModiPU.setVisibility(View.VISIBLE);
                } else {
                    cmdModiPU.setVisibility(View.INVISIBLE);
                }
                if(pretDinCatalog){
                    txtPret_van.setText(myPret_van.toString());
                } else {
                    txtPret_van.setText(myPU_stoc.toString());
                }
            } else {
                txtPret_van.setText(myPret_van.toString());
            }

            txtPret_ctva.setText(myPretCuTvaAfisare.setScale(numarZecimalePU, RoundingMode.HALF_UP).toString());
            txtStoc.setText(myStoc.toString());
            txtInfoSup.setText(myInfoSup);
            contentsCleared = false;
        }
    }

    /**
     * Steps the typed quantity by one. An empty field counts as 0, so minus gives -1, and 2.5 plus
     * gives 3.5. Text that is not a number makes the BigDecimal constructor throw, and a Toast
     * shows the error.
     */
    private void add_cant(String _tip)
    {
        try
        {
            // Steps from the typed quantity; an empty field counts as 0. Minus can go below zero.
            if (txtCantitate.getText().length() == 0)
            {
                myCantitate = BigDecimal.ZERO;
            }
            else
            {
                myCantitate = new BigDecimal(txtCantitate.getText().toString().trim());
            }
            if (_tip.equalsIgnoreCase("+"))
            {
                myCantitate = myCantitate.add(BigDecimal.ONE);
            }
            else
            {
                myCantitate = myCantitate.add(BigDecimal.valueOf(-1));
            }
            txtCantitate.setText(myCantitate.toString());
        }
        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(), "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Request code 0 lets onActivityResult recognise the scanner's answer.
     */
    public void caut_barcode()
    {
        Intent intent = new Intent(getBaseContext(), barcode.class);
        startActivityForResult(intent, 0);
    }

    /**
     * A successful scan puts the barcode's displayValue in the search field and searches it like
     * typed text, then focuses the quantity when a product is set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 0)
        {
            if (resultCode == CommonStatusCodes.SUCCESS)
            {
                if (data != null)
                {
                    Barcode barcode = data.getParcelableExtra("barcode");
                    String myCod_produs = barcode.displayValue;
                    Toast.makeText(getBaseContext(), "Cod: " + myCod_produs, Toast.LENGTH_SHORT).show();
                    if (myCod_produs != "")
                    {
                        txtCautare.setText(myCod_produs);
                        caut_produs(myCod_produs);
                        if (myCod.length() > 0)
                        {
                            txtCantitate.requestFocus();
                            txtCautare.setSelectAllOnFocus(true);
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads the document-type flags for the document. It must run before try_get_date and the
     * switch setup in onCreate. A failed connection returns early and leaves the flags at their
     * initial values.
     */
    private void get_date_var()
    {
        myAm_Date = false;
        boolean fac_reconect = false;
        try
        {
            if (pConSQL.isClosed())
            {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null) return;
                else if (pConSQL.isClosed()) return;
            }
            Statement testStmt = pConSQL.createStatement();
            ResultSet testReSet = testStmt.executeQuery("SELECT slid FROM gene_genunit");
            testReSet.close();
            testStmt.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            fac_reconect = true;
        }
        if (fac_reconect)
        {
            try
            {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null) return;
                else if (pConSQL.isClosed()) return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return;
            }
        }


        try
        {

            Statement stmt = pConSQL.createStatement();
            String myQuery = "SELECT " +
                             "   td.cu_stoc " +
                             "   ,td.doc_cu_tva " +
                             "   ,td.tvainclus " +
                             "   ,td.ie_pu_stoc " +
                             "   ,d.tip_docum ";
            myQuery += " FROM gest_docum d ";
            myQuery += "    JOIN gest_tipdocu td ON d.tip_docum = td.tip_docum ";
            myQuery += " WHERE  d.nr_intern = " + Biblio.sqlval(myNr_intern);

            ResultSet reSet = stmt.executeQuery(myQuery);
            lv_td_cu_stoc = false;
            lv_td_ie_pu_stoc = false;
            lv_td_doc_cu_tva = false;
            lv_td_tvainclus = false;
            if (reSet.next())
            {
                lv_td_cu_stoc = reSet.getBoolean("cu_stoc");
                lv_td_ie_pu_stoc = reSet.getBoolean("ie_pu_stoc");
                lv_td_doc_cu_tva = reSet.getBoolean("doc_cu_tva");
                lv_td_tvainclus = reSet.getBoolean("tvainclus");

                // The BPO type code comes from TIP DOCUM BPO, or "BPO" when it is empty. The two
                // BPO flags are only read for a document of that type.
                String myTipbp = Biblio.daconfig("TIP DOCUM BPO");
                if (myTipbp.length() <= 0)
                {
                    myTipbp = "BPO";
                }
                if (reSet.getString("tip_docum").equalsIgnoreCase(myTipbp))
                {
                    lv_bpo_doar_cu_stoc = Biblio.daconfig("BONURI DE COMANDA DIN STOC").equalsIgnoreCase("ON");
                    lv_bpo_simulare_cu_stoc = Biblio.daconfig("BONURI DE COMANDA SIMULARE DIN STOC").equalsIgnoreCase("ON");
                }
            }
            // BPO simulation from stock turns on stock mode even when the document type does not
            // use stock.
            if (lv_bpo_simulare_cu_stoc)
            {
                lv_td_cu_stoc = lv_bpo_simulare_cu_stoc;
            }

            myQuery = "SELECT " +
                      "   tip_puv ";
            myQuery += " FROM gest_unitati ";

            // Reads tip_puv from the first gest_unitati row as a boolean.
            ResultSet reSetUnit = stmt.executeQuery(myQuery);
            lv_un_tip_puv = false;
            if (reSetUnit.next())
            {
                lv_un_tip_puv = reSetUnit.getBoolean("tip_puv");
            }

            reSetUnit.close();
            stmt.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a sale price and writes it to myPret_van and the price view. Saving reads the view,
     * so the typed value is what gets stored. Parsing goes through double, so "12.5" becomes 12.5;
     * an empty entry only shows a message.
     */
    private void modi_pret_van() {

        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(poziiesi.this);
        builder1.setTitle("Introduceti pretul de vanzare");

        final EditText input = new EditText(poziiesi.this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        builder1.setView(input);

        builder1.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (input.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Nu ati introdus pretul!", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        myPret_van = BigDecimal.valueOf(Double.parseDouble(input.getText().toString()));
                        txtPret_van.setText(myPret_van.toString());
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        builder1.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder1.show();
    }

    /**
     * Clears the product fields and their views after a gestiune change. myCod and the stock price
     * are left as they are, which is why contentsCleared must block saving until a new product is
     * chosen.
     */
    private void clearContents(){
        myCod_produs = "";
        txtCod_produs.setText("");
        myStandard = "";
        txtStandard.setText("");
        txtCantitate.setText("");
        myCantitate = BigDecimal.ZERO;
        txtPret_van.setText("");
        myPret_van = BigDecimal.ZERO;
        txtDenumire.setText("");
        myDenumire = "";
        txtUm.setText("");
        myUm = "";
        myK_tva = BigDecimal.ZERO;
        txtK_tva.setText("");
        myStoc = BigDecimal.ZERO;
        txtStoc.setText("");
        contentsCleared=true;
    }

    /**
     * Deletes the reception rows linked to the given position through nri_recep in this document.
     * It only acts in e_bt mode, and errors are only printed.
     */
    private void deleteBtReceptionDocId(String myNr_intpoz){
        if(myE_BT!=null && myE_BT.equalsIgnoreCase("da")) {
            try {
                Statement stmt = pConSQL.createStatement();

                String myQuery = "DELETE FROM gest_docuacti WHERE nri_recep = " + Biblio.sqlval(myNr_intpoz);
                myQuery += "       AND nr_intern = " + Biblio.sqlval(myNr_intern);

                stmt.executeUpdate(myQuery);
                stmt.close();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the reception row paired with position myNr_intpoz. It gets its own new id, the
     * receiving gestiune, receptie 1 and nri_recep pointing back at the position, with the same
     * quantity, prices and poz. VAT is always amount × rate / 100 here. Failures are rethrown as
     * RuntimeException so the caller can undo the position.
     */
    private void insertReceptionDocument(){
        try {
            String myNr_intpoz_bt = Biblio.da_urmat(this);
            Statement stmt = pConSQL.createStatement();
            BigDecimal mycantitate = BigDecimal.valueOf(Biblio.StrToDouble(txtCantitate.getText().toString()));
            BigDecimal mysuma_rece = myPu_ref.multiply(mycantitate).setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal mypu_doc = BigDecimal.valueOf(Biblio.StrToDouble(txtPret_van.getText().toString()));
            BigDecimal mysuma_activ = mypu_doc.multiply(mycantitate).setScale(numarZecimalePU, BigDecimal.ROUND_HALF_UP);
            BigDecimal tva_activ = mysuma_activ.multiply(myK_tva.divide(BigDecimal.valueOf(100))).setScale(numarZecimaleTVA, BigDecimal.ROUND_HALF_UP);
            String k_tva = Biblio.dacSQL("gest_nomencla", "k_tva", "cod = " + Biblio.sqlval(myCod), this);
            BigDecimal k_tva_dec = new BigDecimal(k_tva).setScale(2, RoundingMode.HALF_UP);

            String myQuery = "INSERT INTO gest_docuacti ";
            myQuery += " (  nr_intern  ";
            myQuery += " ,nr_intpoz  ";
            myQuery += " ,cod_gest  ";
            myQuery += " ,cod  ";
            myQuery += " ,cantitate  ";
            myQuery += " ,pu_doc  ";
            myQuery += " ,pu_docini  ";
            myQuery += " ,suma_activ  ";
            myQuery += " ,tva_activ  ";
            myQuery += " ,pu_ref  ";
            myQuery += " ,suma_rece  ";
            myQuery += " ,seriaprod  ";
            myQuery += " ,poz  ";
            myQuery += " ,receptie  ";
            myQuery += " ,nri_recep  ";
            myQuery += " ,k_tva_poz  ";
            myQuery += " ) ";
            myQuery += " VALUES (  " + Biblio.sqlval(myNr_intern)
                    + ", " + Biblio.sqlval(myNr_intpoz_bt)
                    + ", " + Biblio.sqlval(myCod_gest_selected)
                    + ", " + Biblio.sqlval(myCod)
                    + ", " + mycantitate.toString()
                    + ", " + mypu_doc.toString()
                    + ", " + mypu_doc.toString()
                    + ", " + mysuma_activ.toString()
                    + ", " + tva_activ.toString()
                    + ", " + myPu_ref.toString()
                    + ", " + mysuma_rece.toString()
                    + ", " + Biblio.sqlval(mySeriaprod)
                    + ", " + myPoz.toString()
                    + ", 1 "
                    + ", " + Biblio.sqlval(myNr_intpoz)
                    + ", " + k_tva_dec.toString()
                    + ") ";

            stmt.executeUpdate(myQuery);
            stmt.close();
            Biblio.calculStoc("", myNr_intpoz_bt, false);
        } catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }

    /**
     * Returns tip_docum of the order with the given number, trimmed. With several rows the last
     * one read wins, and with no row or an error it returns "".
     */
    private String getTipDocumentComanda(String nr_intern){
        String myQuery = "SELECT tip_docum FROM gest_comanda WHERE nr_intern = " + Biblio.sqlval(nr_intern);
        String tipDocumentComanda = "";

        try{
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet = stmt.executeQuery(myQuery);

            while(reSet.next()){
                tipDocumentComanda = reSet.getString("tip_docum").trim();
            }
            reSet.close();
            stmt.close();
        } catch(Exception e){
            e.printStackTrace();
        }

        return tipDocumentComanda;
    }

    /**
     * Gestiune popup whose selectGest callback sets the current gestiune and clears the product
     * fields when the name changes, then closes the popup.
     */
    private class SelectGestiune extends PopupSelectieGestiune {
        public SelectGestiune(){
            super(poziiesi.this, "", false);
        }

        @Override
        public void selectGest(Gestiune gestiune) {
            myCod_gest = gestiune.getCOD_GEST();
            myDen_gest = gestiune.getDEN_GEST().trim();

            oldGestName=cmdDen_gest.getText().toString();
            cmdDen_gest.setText(myDen_gest);
            if(myDen_gest.contentEquals(oldGestName)) {
                gestNameChanged=false;
            } else {
                gestNameChanged=true;
                clearContents();
            }
            if(gestNameChanged){
                clearContents();
            }
            closeDialog();

        }
    }
}
