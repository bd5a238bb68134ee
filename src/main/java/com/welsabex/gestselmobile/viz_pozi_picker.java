/*
 * Drives picking for one stock document: its positions in gest_docuacti are listed with required
 * and picked quantities, and each scanned or typed code adds to the picked quantity of one
 * matching position. A scan goes through productExists, which checks the database and stores the
 * matched remainder in cantitateSearch, then setarePozitieCodScanat, then either a direct UPDATE
 * (addToQuantity, incrementQuantity) or the number picker, whose answer returns through
 * onActivityResult. After most writes try_get_date starts LoadDate, which runs get_date and
 * getHeader off the UI thread and swaps the parallel list fields in onPostExecute. CustomAdapter
 * and the lookups read those lists by one shared index, so every list must keep the same length
 * and order. Row menus open popups that change quantity, series or storage, or split a position
 * across storages, with Biblio.calculStoc run before and after each change.
 */
package com.welsabex.gestselmobile;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.Vibrator;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocuactiDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GestiuneDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.NomenclaDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.RapoarteDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectieGestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupGetText;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupSpargProdusGestiuni;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class viz_pozi_picker extends AppCompatActivity {
    /**
     * Progress loader shown by LoadDate; it is created in onCreate before the first load, which
     * needs it.
     */
    WelsabexLoader sl;

    private LinearLayout mainLayout;
    private Button cmdCamera;
    private Button cmdSearch;
    private EditText txtCautare;
    /**
     * Type of the document behind myNr_intern, loaded in onCreate; the row menu,
     * marcarePozitieCantitateIndisponibila, the split popup and SelectGestiune read its flags.
     */
    Tipdocu tipdocu;
    /**
     * Kept in a field because the filter dialog's button listeners are built before the dialog
     * exists and must dismiss it.
     */
    AlertDialog dialogFiltrare;

    private ListView lstDate;

    /**
     * Four switches read from configuration only in onCreate, so a config change takes effect only
     * when onCreate runs again.
     */
    private boolean p_dezmembrari = false;
    private boolean loc_din_nomencla = false;
    private boolean pickingFractionar = false;
    private boolean surplusPicking = false;

    /**
     * Becomes "da" or "nu" in getHeader from the document type's intra_mate flag; both filters
     * then require dc.receptie 1 for "da" and 0 otherwise.
     */
    private String myE_receptie = "";
    /**
     * Last code looked up, after any scale-barcode parsing; addToQuantity(BigDecimal) and
     * incrementQuantity find their target row from it, so it must not change between the lookup
     * and the update.
     */
    private String myCod_produs_scanat;
    /**
     * Document key from the "nr_intern" intent extra; stays empty when the intent carries no
     * extras.
     */
    private String myNr_intern ="";
    /**
     * Parallel per-row lists, one entry per displayed position in dc.poz order; LoadDate replaces
     * all of them at once, so index i names the same position in each list.
     */
    private ArrayList<String> myDenumireList = new ArrayList<>();
    private ArrayList<String> myCodList = new ArrayList<>();
    private ArrayList<String> myCod_produsList = new ArrayList<>();
    private ArrayList<String> myCod_prod2List = new ArrayList<>();
    private ArrayList<String> myStandardList = new ArrayList<>();
    private ArrayList<String> myObsPozList = new ArrayList<>();

    /**
     * Required quantity (cantitate) at scale 3.
     */
    private ArrayList<BigDecimal>  myCantitateList = new ArrayList<>();
    private ArrayList<String> myNr_intpozList = new ArrayList<>();
    private ArrayList<String> myUmList = new ArrayList<>();
    /**
     * Picked quantity (cant_pick) at scale 3; a row's remainder is its required quantity minus
     * this.
     */
    private ArrayList<BigDecimal>  myContorCantitatiList = new ArrayList<>();
    private ArrayList<String> mySerie_produse = new ArrayList<>();
    private ArrayList<String> myLocatiiProduse = new ArrayList<>();
    /**
     * Trimmed status_doc per row.
     */
    private ArrayList<String> statusPozitii = new ArrayList<>();

    private ArrayList<String> myDenGestList = new ArrayList<>();
    /**
     * Off/on durations in milliseconds for Vibrator.vibrate, played once (repeat -1) when a code
     * is not on the list.
     */
    long [] patternAtentionare = {0 ,40 ,40 ,40, 40, 40, 40, 40, 40};
    private String myCod_gest_selected = "";
    private String myDen_gest = "";
    /**
     * Header texts filled by getHeader on the background thread and shown by onPostExecute;
     * myInfo3 comes from calc_contor_total_picking.
     */
    private String myInfo1 = "",myInfo2 = "",myInfo3 = "",myInfo_cmdCatalog = "";

    private TextView txtInfo1;
    private TextView txtInfo2;
    private TextView txtInfo3;

    private CustomAdapter customAdapter = new CustomAdapter();
    /**
     * Document sums of suma_activ and tva_activ rounded to 2 decimals by getHeader; a null sum
     * leaves the previous value.
     */
    BigDecimal myTot_Suma_activ = BigDecimal.ZERO;
    BigDecimal myTot_Tva_activ = BigDecimal.ZERO;
    /**
     * Remainder (cantitate minus cant_pick) of the row productExists chose; null until the first
     * successful productExists, so incrementQuantity and startNumberPicker must only run after
     * one.
     */
    private BigDecimal cantitateSearch;

    /**
     * Comma-separated lot field names from config, used only with p_dezmembrari on; the map holds
     * one value list per name, aligned with the parallel lists after each load.
     */
    private String campuriLotDezmembrariConfig = "";
    private HashMap<String, List<String>> campuriLotDezmembrari;

    /**
     * When false, rows whose remainder is exactly zero are left out of the list; the filter dialog
     * can change it.
     */
    private boolean vizPreluate = false;
    /**
     * With it on, a scan adds one unit even when more remain, instead of opening the number
     * picker.
     */
    boolean incrementAutomatCantitate = false;
    /**
     * Index of the last scanned row in the parallel lists, or -1; getView highlights it and the
     * scale-barcode path caps quantities with it.
     */
    private int pozitieScanata = -1;

    Vibrator vib;
    /**
     * Reads the document key and configuration, wires the search field and buttons, loads the
     * document type and starts the first load; the order of the last steps matters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viz_pozi_picker);
        campuriLotDezmembrari = new HashMap<>();

        // permitAll lifts StrictMode's checks on this thread, so database and network work can run
        // on the UI thread, as productExists, the UPDATEs and the lookups in getView do.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Bundle b = getIntent().getExtras();
        if(b!=null)
        {
            myNr_intern = b.getString("nr_intern");
        }

        lstDate = (ListView) findViewById(R.id.lstDate);
        // The first two switches accept "on" in any letter case; the other three need exactly
        // "ON".
        p_dezmembrari = Biblio.daconfig("DEZMEMBRARI AUTO").equalsIgnoreCase("ON");
        loc_din_nomencla = Biblio.daconfig("LOCATIE NOMENCLATOR PICKING").equalsIgnoreCase("ON");
        incrementAutomatCantitate = Biblio.daconfig("INCREMENTARE CANTITATE AUTOMATA PICKING").contentEquals("ON");
        pickingFractionar = Biblio.daconfig("PICKING CU NUMERE FRACTIONARE").contentEquals("ON");
        surplusPicking = Biblio.daconfig("SURPLUS PICKING").contentEquals("ON");

        txtInfo1 = (TextView)findViewById(R.id.txtInfo1);
        txtInfo2 = (TextView)findViewById(R.id.txtInfo2);
        txtInfo3 = (TextView)findViewById(R.id.txtInfo3);

        txtCautare = (EditText) findViewById(R.id.txtCautare);
        txtCautare.setOnKeyListener(new View.OnKeyListener() {
            // Enter or Tab on key down runs the lookup and consumes the key; key-up events and
            // other keys return false so the field handles them.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //If enter is pressed
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        ((keyCode == KeyEvent.KEYCODE_ENTER) ||(keyCode == KeyEvent.KEYCODE_TAB))) {
                    String cod = txtCautare.getText().toString();
                    if(!cod.contentEquals("")) {
                        // The trimmed text becomes the scanned code; an empty field only shows a
                        // hint and nothing is looked up.
                        myCod_produs_scanat = cod.trim();
                        cautareManuala();
                    } else {
                        Toast.makeText(viz_pozi_picker.this, "Introduceti un cod pentru cautare!", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });

        // The field takes focus so typed codes land in it, while the soft keyboard starts hidden.
        txtCautare.requestFocus();
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        cmdCamera = (Button) findViewById(R.id.cmdCamera);

        cmdCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caut_barcode();
            }
        });

        cmdSearch = (Button) findViewById(R.id.cmdSearch);

        cmdSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cod = txtCautare.getText().toString();
                if(!cod.contentEquals("")) {
                    myCod_produs_scanat = cod.trim();
                    // Focus leaves the field before the lookup; the update methods later clear it
                    // and give it focus back.
                    mainLayout.requestFocus();
                    cautareManuala();
                } else {
                    Toast.makeText(viz_pozi_picker.this, "Introduceti un cod pentru cautare!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // One empty list per configured lot field, so getView finds a key for each name before the
        // first load replaces the map.
        if(p_dezmembrari){
            campuriLotDezmembrariConfig = Biblio.daconfig("CAMPURI LOT PICKING DEZMEMBRARI");
            List<String> campuriLot = Biblio.listaVirgulaToList(campuriLotDezmembrariConfig);
            for( String camp : campuriLot ){
                campuriLotDezmembrari.put( camp , new ArrayList<String>());
            }
        }
        GenericDA gda = new GenericDA( this );
        // Looks the type up by document key with an empty type code; the map's "tipdocu" entry is
        // cast directly.
        this.tipdocu = (Tipdocu) gda.getDateTipDocument( myNr_intern ,"").get("tipdocu");

        // instantiate the list:
        this.initListaDate();

        // Created before try_get_date because LoadDate.onPreExecute calls sl.startLoader.
        this.sl = new WelsabexLoader( this );
        vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Initial value only; filtrareDate may change it later.
        if (Biblio.daconfig("AFISARE POZITII PRELUATE PICKING").contentEquals("ON")){
            vizPreluate = true;
        }

        try_get_date();

    }

    /**
     * The adapter reads the field lists directly, so it can be attached before any data; getCount
     * is 0 until the first load finishes.
     */
    private void initListaDate(){
        lstDate.setDividerHeight( 0 );
        lstDate.setClickable(true);
        lstDate.setAdapter(this.customAdapter);
    }
    /**
     * Sets the row's picked quantity equal to its required one with status P, selecting by
     * nr_intpoz alone; rows with empty status_doc are left alone, as in the quantity updates. Then
     * reloads and clears the search field.
     */
    private void marcarePozitieCantitatePreluata(int identificatorPozitie) {
        String myQuery = " UPDATE gest_docuacti SET cant_pick = cantitate , status_doc = 'P' " +
                "WHERE nr_intpoz = "+  Biblio.sqlval(myNr_intpozList.get(identificatorPozitie)) +" AND status_doc != '' ";

        DataAccess dataAccess = new DataAccess(this);
        DbDataSet result = dataAccess.executeUpdate(myQuery);
        result.close();
        try_get_date();
        txtCautare.setText("");
        txtCautare.requestFocus();
    }

    /**
     * Only the filter item and the Up button are handled here; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if(id == R.id.filterData_opt ) {
            filtrareDate();
            return true;
        }
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The shared menu resource is reused with search hidden and filter shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate( R.menu.meniu, menu );
        menu.findItem(R.id.filterData_opt).setVisible(true);
        menu.findItem(R.id.search_opt).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * An AsyncTask instance can run only once, so each reload builds a new LoadDate.
     */
    private void try_get_date(){
        viz_pozi_picker.LoadDate loader = new viz_pozi_picker.LoadDate();
        loader.execute();
    }

    /**
     * Runs inside get_date on the background thread. Fills the header texts and myE_receptie from
     * gest_docum and its partners, then the document totals; each loop keeps the last row's values
     * and leaves the fields as they were when no row comes back.
     */
    private void getHeader() {
        String myQuery = "" +
                "SELECT d.tip_docum" +
                "    ,d.numar" +
                "    ,d.data" +
                "    ,coalesce(cl.den_parten, space(50)) as client" +
                "    ,coalesce(left(cl.cod_fiscal,50), space(50)) as codfclient" +
                "    ,coalesce(fn.den_parten, space(50)) as furnizor" +
                "    ,coalesce(left(fn.nr_reg,50), space(50)) as nr_regf" +
                "    ,coalesce(left(g.den_gest,50), space(50)) as den_gest" +
                "    ,d.suma_doc" +
                "    ,d.nr_catalog" +
                "    ,g.cod_gest" +
                "    ,intra_mate " +
                "  ,iesir_mate " +
                "FROM gest_docum d" +
                "    LEFT JOIN gene_partener cl ON cl.cod_parten = d.part_crean " +
                "    LEFT JOIN gene_partener fn ON fn.cod_parten = d.part_dator " +
                "    LEFT JOIN gest_gestiuni g ON g.cod_gest = d.cod_gestb "+
                " JOIN gest_tipdocu td on td.tip_docum = d.tip_docum " +
                " WHERE d.nr_intern = " + Biblio.sqlval(myNr_intern) +" ";

        DataAccess dataAccess = new DataAccess(this);

        DbDataSet results = dataAccess.executeQuery(myQuery);
        while (results.next()) {
            myCod_gest_selected = results.getString("cod_gest");
            myDen_gest = results.getString("den_gest").trim();
            myInfo1 = results.getString("client").trim();
            // The client name wins; the supplier is used when there is no client, or added on a
            // second line when both exist.
            if (myInfo1.length() == 0 ) {
                myInfo1 = results.getString("furnizor").trim();
            }else {
                if(results.getString("furnizor").trim().length() > 0 ) myInfo1 = myInfo1 + "\n"+results.getString("furnizor").trim();
            }
            // myE_receptie must be set here before the totals query and before get_date builds its
            // filter.
            if (results.getBoolean("intra_mate")) {
                myE_receptie = "da";
            }else{
                myE_receptie = "nu";
            }
            myInfo2 = results.getString("tip_docum").trim()+"   "+results.getString("numar").trim()+ " / "+Biblio.format_date(results.getDate("data").toString());
            // The outstanding balance goes on a new line only when the config switch is on and
            // either partner name is non-empty.
            if(Biblio.daconfig("CU RESTANTE LA INFORMATII CLIENT").contentEquals("ON") &&
                    (!results.getString("client").isEmpty() || !results.getString("furnizor").isEmpty())){
                myInfo2 += "\n" + getRestantePartener(results.getString("tip_docum").trim() , results.getString("client").trim(),results.getString("furnizor").trim());
            }
            // Catalog 0 is shown as "Pret 1".
            Integer myNr_catalog = results.getInt("nr_catalog");
            if ( myNr_catalog == 0 ){
                myNr_catalog = 1;
            }
            myInfo_cmdCatalog = "Pret "+ myNr_catalog.toString();
        }

        results.close();

        // Same filter as in get_date: the document key, plus dc.receptie 1 for "da" and 0
        // otherwise.
        String myWhere ;
        if (myNr_intern.length() == 0) {
            myWhere = " AND 1=1 " ;
        }else{
            myWhere = " AND ( dc.nr_intern = " + Biblio.sqlval(myNr_intern) +") " ;
        }
        if (myE_receptie .equalsIgnoreCase("da")) {
            myWhere = myWhere + " AND dc.receptie=1 " ;
        } else {
            myWhere = myWhere + " AND dc.receptie=0 " ;
        }

        myQuery = "" +
                "SELECT sum(dc.suma_activ) as suma_activ" +
                "    ,sum(dc.tva_activ) as tva_activ" +
                "  FROM gest_docuacti dc " +
                "     , gest_docum d " +
                " WHERE dc.nr_intern = d.nr_intern" +
                "   AND d.nr_intern = " + Biblio.sqlval(myNr_intern) + " "+ myWhere ;

        dataAccess = new DataAccess(this);
        DbDataSet results1 = dataAccess.executeQuery(myQuery);

        // SUM gives null when nothing matches, so the totals then keep their earlier values.
        while (results1.next()) {
            if(results1.getBigDecimal("suma_activ") != null) {
                myTot_Suma_activ = results1.getBigDecimal("suma_activ").setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            if(results1.getBigDecimal("tva_activ") != null) {
                myTot_Tva_activ = results1.getBigDecimal("tva_activ").setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }

        results1.close();

    }
    /**
     * Finds the partner code by exact name, then asks RapoarteDA for the balance: client methods
     * for issue documents (iesir_mate), supplier methods otherwise. A result of -150.50 reads
     * "Avans: 150.50 Lei", a positive one is labelled "Neachitat:", and zero shows only the amount
     * with no label.
     */
    private String getRestantePartener( String tip_docum , String client , String furnizor ){
        boolean rest_f_s = Biblio.daconfig("VERIFICARE RESTANTE FARA SCADENTA CLIENTI IESIRI").contentEquals("ON");
        String tip_sold = "";
        GenericDA gda = new GenericDA( this );
        Tipdocu otipdocu = (Tipdocu) gda.getDateTipDocument("",tip_docum).get("tipdocu");
        // A document type that can't be found aborts with AssertionError, which ends the
        // background load.
        if(otipdocu == null)
            throw new AssertionError();

        BigDecimal restante = new BigDecimal(0).setScale(2,RoundingMode.HALF_UP);
        RapoarteDA rda = new RapoarteDA( this );
        Date date = new Date();
        // With the switch off, due amounts are requested with today as both dates; with it on,
        // overdue amounts are requested up to one year ahead.
        if(rest_f_s== false) {
            if (otipdocu.isIesir_mate() == true) {
                String cod_parten = Biblio.dacSQL("gene_partener", "cod_parten", "den_parten = " + Biblio.sqlval(client), this);
                restante = rda.da_scadente_client_sql(cod_parten, date, date, false);
            } else {
                String cod_parten = Biblio.dacSQL("gene_partener", "cod_parten", "den_parten = " + Biblio.sqlval(furnizor), this);
                restante = rda.da_scadente_furnizor_sql(cod_parten, date, date, false);
            }
        }else{
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Moves the cutoff 365 days past today.
            cal.add(Calendar.DATE, 365);
            date = cal.getTime();
            if (otipdocu.isIesir_mate() == true) {
                String cod_parten = Biblio.dacSQL("gene_partener", "cod_parten", "den_parten = " + Biblio.sqlval(client), this);
                restante = rda.da_restante_client_sql(cod_parten, date,"", false);
            } else {
                String cod_parten = Biblio.dacSQL("gene_partener", "cod_parten", "den_parten = " + Biblio.sqlval(furnizor), this);
                restante = rda.da_restante_furnizor_sql(cod_parten, date, false);
            }
        }
        if ( restante.compareTo(new BigDecimal(0) ) < 0   ){
            tip_sold = "Avans:";
        }
        if ( restante.compareTo(new BigDecimal(0) ) > 0   ){
            tip_sold = "Neachitat:";
        }
        return  tip_sold+" "+restante.abs().toString() +" Lei";
    }
    /**
     * Walks the displayed rows in list order and, within each row, tests the serial, then the
     * product code, then the standard, all trimmed. A row qualifies only with a positive
     * remainder, unless surplus picking is on. Returns the first qualifying nr_intpoz, trimmed, or
     * "" when none does. Example: two rows with one code, the first at 10/10 and the second at
     * 3/5, give the second row's key. Rows hidden by the filter can't match.
     */
    private String getNrIntpozByCodScanat(String codScanat){
        //Compara dupa nr de serie ; cod de  bare ; standard
        for( int i = 0; i < myCodList.size(); i++ ) {
            if (this.mySerie_produse.get(i).trim().contentEquals(codScanat.trim()) &&
                    (myCantitateList.get(i).subtract(myContorCantitatiList.get(i)).compareTo(BigDecimal.ZERO) > 0 || surplusPicking)) {
                return this.myNr_intpozList.get(i).trim();
            } else if (this.myCod_produsList.get(i).trim().contentEquals(codScanat.trim())&&
                    (myCantitateList.get(i).subtract(myContorCantitatiList.get(i)).compareTo(BigDecimal.ZERO) > 0 || surplusPicking)) {
                return this.myNr_intpozList.get(i).trim();
            } else if (this.myStandardList.get(i).trim().contentEquals(codScanat.trim())&&
                    (myCantitateList.get(i).subtract(myContorCantitatiList.get(i)).compareTo(BigDecimal.ZERO) > 0 || surplusPicking)) {
                return this.myNr_intpozList.get(i).trim();
            }
        }
        return "";
    }

    /**
     * Request code 0 marks a camera scan in onActivityResult.
     */
    private void caut_barcode(){
        Intent intent = new Intent(getBaseContext(), barcode.class);
        this.startActivityForResult(intent, 0);
    }

    /**
     * Code 0 is a camera scan and code 1 the number picker's answer; any other code, such as 2
     * from the "Actualizare date" screen, only reaches the superclass.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    Barcode barcode = data.getParcelableExtra("barcode");
                    myCod_produs_scanat = barcode.displayValue.trim();
                    BigDecimal cantCantar = new BigDecimal(BigInteger.ZERO);
                    boolean din_cantar = false;
                    // Scale barcodes carry a product code and a quantity; an unparsable quantity
                    // falls back to zero, and other codes are used as scanned.
                    if(Biblio.daconfig("CU PREFIXE CODURI PRODUSE PRECANTARITE").contentEquals("ON")){
                        din_cantar = Biblio.verificareCodBareDinCantar(myCod_produs_scanat);
                        if ( din_cantar ) {
                            HashMap<String, String> dateProdus = Biblio.parsareCodBareDinCantar(myCod_produs_scanat);
                            myCod_produs_scanat = dateProdus.get("cod_produs");
                            cantCantar = Biblio.tryCastBigDecimal(dateProdus.get("cantitate"));
                            if(cantCantar == null ) cantCantar = BigDecimal.ZERO;
                        }
                    }


                    // An empty code after parsing ends the scan silently.
                    if(!"".equals(myCod_produs_scanat)) {
                        txtCautare.setText("");
                        txtCautare.setText(myCod_produs_scanat);
                        // productExists also sets cantitateSearch, which the branches below rely
                        // on.
                        if (productExists(myCod_produs_scanat)) {
                            this.vib.vibrate(300);
                            setarePozitieCodScanat(myCod_produs_scanat);

                            // The scale quantity is capped at the remainder unless surplus is on:
                            // required 2.000, picked 1.250 and a scale reading of 1.000 give
                            // 0.750.
                            if(din_cantar){
                                if(cantCantar.add(myContorCantitatiList.get(pozitieScanata)).compareTo(myCantitateList.get(pozitieScanata)) > 0 && surplusPicking==false){
                                    cantCantar = myCantitateList.get(pozitieScanata).subtract(myContorCantitatiList.get(pozitieScanata));
                                }
                                addToQuantity(cantCantar);
                            } else if(pickingFractionar || ((cantitateSearch.compareTo(BigDecimal.ONE) > 0 || surplusPicking ) && !incrementAutomatCantitate))
                            {
                                boolean limitaCantitate = true;
                                startNumberPicker(limitaCantitate);
                            } else {
                                incrementQuantity(myCod_produs_scanat);
                            }
                            // Scrolls to the scanned row; pozitieScanata indexes the lists as they
                            // were before the reload the update just started.
                            if (Biblio.daconfig("EVIDENTIAZA POZITIE PRELUATA PICKING").contentEquals("ON") ){
                                focusOnCodScanat(pozitieScanata);
                            }

                        } else {
                            // A code not in the document gets the pattern vibration, a message and
                            // a cleared field.
                            vib.vibrate(patternAtentionare , -1 );
                            MessageDisplayer.displayMessage(viz_pozi_picker.this, "Aten\u021bie", "Acest produs nu se afla pe list\u0103!", "OK");
                            txtCautare.setText("");
                        }
                    }
                }
            }
        }else if(requestCode == 1) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    // The picker returns "SelectedNumber"; an unreadable value becomes zero, and
                    // the UPDATE still runs with zero added.
                    BigDecimal mySelectedQuantity = Biblio.tryCastBigDecimal(data.getSerializableExtra("SelectedNumber"));
                    if(mySelectedQuantity == null) mySelectedQuantity = BigDecimal.ZERO;
                    addToQuantity(mySelectedQuantity);

                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Asks the database, not the lists, so rows hidden by the filter still count. Matches serial,
     * product code or standard within this document, skipping empty status and, unless surplus
     * picking is on, rows with nothing left to pick.
     */
    private boolean productExists (String codProdus){
        boolean foundProduct = false;
        //SURPLUS PICKING
        String cdCantitate = "AND dc.cant_pick < dc.cantitate";
        if(surplusPicking){
            cdCantitate = "";
        }
        String myQuerry = " SELECT * FROM gest_docuacti dc " +
                "   LEFT JOIN gest_nomencla n ON dc.cod = n.cod WHERE " +
                "(dc.seriaprod = "+Biblio.sqlval(codProdus)+" OR n.cod_produs = "+Biblio.sqlval(codProdus)+" OR n.standard = "+Biblio.sqlval(codProdus)+") AND " +
                "dc.nr_intern = "+Biblio.sqlval(myNr_intern)+" AND dc.status_doc != '' "+cdCantitate ;

        DataAccess dataAccess = new DataAccess(this);
        DbDataSet results = dataAccess.executeQuery(myQuerry);

        // cantitateSearch keeps the remainder of the row that getNrIntpozByCodScanat returns, or of
        // the first matching row when none is that one. For example, cantitate 10 and cant_pick 7.5
        // give 2.500.
        String nrIntpozTinta = getNrIntpozByCodScanat(codProdus);
        while(results.next()) {
            if(!foundProduct || results.getString("nr_intpoz").trim().contentEquals(nrIntpozTinta)) {
                //CANTITATE COD
                cantitateSearch = results.getBigDecimal("cantitate").setScale(3 , BigDecimal.ROUND_HALF_UP).subtract(results.getBigDecimal("cant_pick").setScale(3 , BigDecimal.ROUND_HALF_UP));
            }
            foundProduct = true;
        }
        results.close();
        return foundProduct;
    }

    /**
     * Resolves the row from myCod_produs_scanat through the lists; when no row qualifies the
     * UPDATE targets nr_intpoz "".
     */
    private void addToQuantity(BigDecimal numberToAdd){
        String nr_intpoz = getNrIntpozByCodScanat( myCod_produs_scanat );
        addToQuantity( numberToAdd,nr_intpoz );
    }

    /**
     * Adds numberToAdd in one UPDATE; the CASE sees cant_pick before the change, since SQL
     * evaluates every SET expression on the old row. With cantitate 10 and cant_pick 7, adding 3
     * gives 10 and status P, adding 2 gives 9 and T, and adding 4 fails the limit and leaves the
     * row unchanged.
     */
    private void addToQuantity(BigDecimal numberToAdd , String nr_intpoz){
        String cdCantitate = "CASE WHEN cant_pick + "+numberToAdd.toString()+" - cantitate = 0 THEN 'P' ELSE " + "'T' END ";
        String cdPick =" AND (cant_pick + "+numberToAdd.toString()+") <= CANTITATE";

        //SURPLUS PICKING
        if(surplusPicking){
            // Surplus drops the limit: adding 4 to 7 of 10 gives 11 and status S.
            cdCantitate = "CASE WHEN cant_pick + "+numberToAdd.toString()+" > cantitate THEN 'S' ELSE CASE WHEN cant_pick + "+numberToAdd.toString()+"- cantitate = 0 THEN 'P' ELSE 'T' END END ";
            cdPick = "";

        }
        String myQuery = " UPDATE gest_docuacti SET " +
                "cant_pick = cant_pick + "+numberToAdd.toString()+" " +
                ", status_doc = "+cdCantitate+
                "WHERE nr_intpoz = "+ Biblio.sqlval(nr_intpoz) +
                " AND nr_intern = " + Biblio.sqlval(myNr_intern)+
                "AND status_doc != '' "+ cdPick;

        DataAccess dataAccess = new DataAccess(this);
        DbDataSet result = dataAccess.executeUpdate(myQuery);
        result.close();
        // The row's new values appear only after LoadDate finishes.
        try_get_date();
        txtCautare.setText("");
        txtCautare.requestFocus();
    }
    /**
     * Adds exactly one unit to the row chosen by the scanned code, with the same status CASE as
     * addToQuantity for one unit. It returns without change for a remainder above one when auto
     * increment is off, the case the scan paths send to the picker instead.
     */
    private void incrementQuantity( String codProdus){
        if(cantitateSearch.compareTo(BigDecimal.ONE) > 0 && incrementAutomatCantitate==false){
            return;
        }
        //UPDATEAZA IN SQL INCREMENTAND CU 1 CANTITATEA PICKATA SI STABILIND STATUS-UL
        String cdCantitate = "CASE WHEN cant_pick + 1 - cantitate = 0 THEN 'P' ELSE " + "'T' END ";

        //SURPLUS PICKING
        if(surplusPicking){
            cdCantitate = "CASE WHEN cant_pick + 1 > cantitate THEN 'S' ELSE CASE WHEN cant_pick + 1 - cantitate = 0 THEN 'P' ELSE 'T' END END ";
        }

        String myQuery = " UPDATE gest_docuacti SET " +
                "cant_pick = cant_pick  + 1 " +
                ", status_doc = "+cdCantitate+
                "WHERE nr_intpoz = "+ Biblio.sqlval(getNrIntpozByCodScanat( myCod_produs_scanat )) +
                " AND status_doc != '' AND nr_intern = " + Biblio.sqlval(myNr_intern);

        DataAccess dataAccess = new DataAccess(this);
        DbDataSet result = dataAccess.executeUpdate(myQuery);
        result.close();
        try_get_date();
        txtCautare.setText("");
        txtCautare.requestFocus();
    }

    /**
     * Opens the number picker with request code 1. With a limit, it passes cantitateSearch, or
     * 999999 under surplus picking, as "quantityLimit" text, plus "numereFractionare" when
     * fractional picking is on; without a limit no extras are sent.
     */
    private void startNumberPicker(boolean setQuantityLimit ) {
        Intent intent = new Intent(getBaseContext(), welsabex_number_picker.class);

        Bundle b = new Bundle();

        if (setQuantityLimit) {
            BigDecimal cantSearch = cantitateSearch;
            if(surplusPicking){
                cantSearch = new BigDecimal(999999);
            }
            b.putString("quantityLimit", cantSearch.toString());
            if(pickingFractionar){
                b.putBoolean("numereFractionare", true);
            }
            intent.putExtras(b);
        }

        this.startActivityForResult(intent, 1);
    }



    /**
     * Runs on the background thread. The local lists shadow the fields on purpose: they are filled
     * here and handed back in a map keyed by column name, and onPostExecute swaps them in on the
     * UI thread, so the adapter never reads half-filled lists. getHeader runs first because the
     * filter needs myE_receptie.
     */
    private HashMap<String,Object> get_date() {
        ArrayList<String> myDenumireList = new ArrayList<>();
        ArrayList<String> myCodList = new ArrayList<>();
        ArrayList<String> myCod_produsList = new ArrayList<>();
        ArrayList<String> myStandardList = new ArrayList<>();

        ArrayList<BigDecimal>  pu_docList = new ArrayList<>();
        ArrayList<BigDecimal>  myCantitateList = new ArrayList<>();
        ArrayList<BigDecimal>  mySuma_activList = new ArrayList<>();
        ArrayList<BigDecimal>  myTva_activList = new ArrayList<>();
        ArrayList<String> myNr_intpozList = new ArrayList<>();
        ArrayList<String> myDen_gestList = new ArrayList<>();
        ArrayList<String> myUmList = new ArrayList<>();
        ArrayList<Integer> myTip_gestList = new ArrayList<>();

        ArrayList<BigDecimal>  myPu_RefList = new ArrayList<>();
        ArrayList<BigDecimal>  myPr_plusList = new ArrayList<>();
        ArrayList<BigDecimal>  myContorCantitatiList = new ArrayList<>();
        ArrayList<String> mySerie_produse = new ArrayList<>();
        ArrayList<String> myLocatiiProduse = new ArrayList<>();
        ArrayList<String> statusPozitii = new ArrayList<>();

        ArrayList<String> myObsPozList = new ArrayList<>();
        ArrayList<String> myDenGestList = new ArrayList<>();
        ArrayList<String> myCod_prod2List = new ArrayList<>();

        HashMap<String , List<String>> campuriLotMap = new HashMap<>();

        getHeader();
        String myQuery;
        String myWhere ;


        if (myNr_intern.length() == 0) {
            myWhere = " AND 1=1 " ;
        }else{
            myWhere = " AND ( dc.nr_intern = " + Biblio.sqlval(myNr_intern) +") " ;
        }
        if (myE_receptie .equalsIgnoreCase("da")) {
            myWhere = myWhere + " AND dc.receptie=1 " ;
        } else {
            myWhere = myWhere + " AND dc.receptie=0 " ;
        }

        // Each non-empty lot field name becomes a column cut from the lot's obslot by dbo.prelmemo
        // under the prefix NAME: in upper case, aliased by the name as written; an empty name gets
        // a map entry but no column.
        String campuriLotSelect = "";
        if(p_dezmembrari){
            List<String> campuriLot = Biblio.listaVirgulaToList(campuriLotDezmembrariConfig);
            for( String camp : campuriLot ){
                campuriLotMap.put( camp , new ArrayList<String>());
                if(camp.isEmpty()){
                }else {
                    campuriLotSelect += " , dbo.prelmemo(l.obslot,'" + camp.toUpperCase() + ":', 10) as '" + camp + "' ";
                }
            }
        }

        // With dezmembrari on, the lot's LOCATIE: value is selected and gest_loturi is joined by
        // serial.
        String sel_dez = "";
        if(p_dezmembrari) sel_dez =  " , dbo.prelmemo(l.obslot,'LOCATIE:', 10) as locatie "+ campuriLotSelect ;

        String join_dez = "";
        if(p_dezmembrari) join_dez = " LEFT JOIN gest_loturi l ON l.seriaprod = dc.seriaprod ";

        //SURPLUS PICKING
        String cdStatus = "";
        if(surplusPicking){
            cdStatus = "OR dc.status_doc = 'S'";
        }

        myQuery ="" +
                "SELECT dc.poz" +
                "    ,dc.cod" +
                "    ,left(n.denumire, 50) as denumire" +
                "    ,n.cod_produs" +
                "    ,n.cod_prod2" +
                "    ,n.standard" +
                "    ,dc.cantitate" +
                "    ,dc.cant_pick " +
                "   ,dc.seriaprod " +
                "   ,dc.obspoz " +
                "   ,dc.pu_doc " +
                "    ,dc.suma_activ" +
                "    ,dc.tva_activ" +
                "    ,dc.nr_intpoz" +
                "    ,COALESCE(g.den_gest, space(20)) as den_gest" +
                "    ,n.um" +
                "    ,COALESCE(g.tip_gest, 2) as tip_gest" +
                "    ,dc.pu_ref" +
                "    ,dc.pr_plus" +
                "    ,n.locatie as loc_nome" +
                "    ,g.den_gest "+
                           sel_dez +
                " ,dc.status_doc " +
                " FROM gest_nomencla n" +
                "    , gest_docuacti dc" +
                "    LEFT JOIN gest_gestiuni g ON dc.cod_gest = g.cod_gest "+ join_dez +
                " WHERE n.cod = dc.cod  AND (dc.status_doc = 'T' OR dc.status_doc = 'I' OR dc.status_doc = 'P' "+cdStatus+" OR (dc.cantitate = dc.cant_pick AND dc.cantitate != 0 AND dc.cant_pick != 0)) "+  myWhere +
                " ORDER BY dc.poz ";
        DataAccess dataAccess = new DataAccess(this);
        DbDataSet results =  dataAccess.executeQuery(myQuery);

        BigDecimal cant_pick , cantitate, rest;
        String myDenGestB;
        while(results.next()) {
            cant_pick = results.getBigDecimal("cant_pick").setScale(3 , BigDecimal.ROUND_HALF_UP);
            cantitate = results.getBigDecimal("cantitate").setScale(3 , BigDecimal.ROUND_HALF_UP);
            rest = cantitate.subtract(cant_pick);
            // Hides only an exact zero remainder: 5.000 picked of 5.000 is hidden when vizPreluate
            // is false, while 6.000 picked of 5.000 stays visible.
            if (vizPreluate == false && rest.compareTo(BigDecimal.ZERO) == 0){
                //NU SE AFISEAZA
            }else {
                myCodList.add(results.getString("cod").trim());
                myDenumireList.add(results.getString("denumire").trim());
                myCod_produsList.add(results.getString("cod_produs").trim());
                myStandardList.add(results.getString("standard").trim());
                myCantitateList.add(cantitate);

                pu_docList.add(results.getBigDecimal("pu_doc").setScale(2, BigDecimal.ROUND_HALF_UP));

                mySuma_activList.add(results.getBigDecimal("suma_activ").setScale(2 , BigDecimal.ROUND_HALF_UP));
                myTva_activList.add(results.getBigDecimal("tva_activ").setScale(2 , BigDecimal.ROUND_HALF_UP));
                myNr_intpozList.add(results.getString("nr_intpoz"));
                myDenGestB = results.getString("den_gest").trim();
                myDen_gestList.add(myDenGestB);
                myUmList.add(results.getString("um").trim());
                myPu_RefList.add(results.getBigDecimal("pu_ref").setScale(2, BigDecimal.ROUND_HALF_UP));
                myPr_plusList.add(results.getBigDecimal("pr_plus").setScale(2, BigDecimal.ROUND_HALF_UP));
                myTip_gestList.add(results.getInt("tip_gest"));
                myContorCantitatiList.add(cant_pick);
                mySerie_produse.add(results.getString("seriaprod").trim());
                statusPozitii.add(results.getString("status_doc").trim());
                myObsPozList.add(results.getString("obspoz").trim());
                myDenGestList.add(results.getString("den_gest").trim());
                myCod_prod2List.add(results.getString("cod_prod2").trim());

                // Location source: the nomenclature when dezmembrari is off or loc_din_nomencla is
                // on, otherwise the lot's LOCATIE value.
                if(p_dezmembrari ) {
                    if (this.loc_din_nomencla) {
                        myLocatiiProduse.add(results.getString("loc_nome").trim());
                    } else {
                        myLocatiiProduse.add(results.getString("locatie").trim());
                    }
                    List<String> campuriLot = Biblio.listaVirgulaToList(campuriLotDezmembrariConfig);
                    for (String camp : campuriLot) {
                        // One untrimmed lot value per shown row, which keeps each lot list aligned
                        // with the other lists.
                        campuriLotMap.get(camp).add(results.getString(camp));
                    }
                }else {
                    myLocatiiProduse.add(results.getString("loc_nome").trim());
                }
            }

        }
        results.close();

        // Keys must match the casts in onPostExecute; "den_gest" is written twice and the second
        // list is the one kept.
        HashMap<String,Object> result = new HashMap<>();
        result.put("cod", myCodList);
        result.put("denumire",myDenumireList);
        result.put("cod_produs",myCod_produsList);
        result.put("standard",myStandardList);
        result.put("cantitate",myCantitateList);
        result.put("nr_intpoz",myNr_intpozList);
        result.put("den_gest",myDen_gestList);
        result.put("um",myUmList);
        result.put("cant_pick",myContorCantitatiList);
        result.put("seriaprod",mySerie_produse);
        result.put("status_doc",statusPozitii);
        result.put("locatie",myLocatiiProduse);
        result.put("date_lot",campuriLotMap);
        result.put("obspoz",myObsPozList);
        result.put("den_gest",myDenGestList);
        result.put("cod_prod2",myCod_prod2List);

        return result;
    }

    /**
     * Sums quantities, not rows, over the displayed rows only: rows 3/5 and 1.5/2 give
     * "4.500/7.000 pozitii preluate". Hidden fully picked rows drop out of both totals.
     */
    protected void calc_contor_total_picking( ) {
        int nr_poz = myCodList.size();
        BigDecimal tot_picked = new BigDecimal(0).setScale(3, RoundingMode.HALF_UP);
        BigDecimal tot_to_pick = new BigDecimal(0).setScale(3, RoundingMode.HALF_UP);

        for (int i = 0; i < nr_poz; i++) {
            tot_to_pick = tot_to_pick.add(myCantitateList.get(i)).setScale(3, RoundingMode.HALF_UP);
            tot_picked = tot_picked.add(myContorCantitatiList.get(i)).setScale(3, RoundingMode.HALF_UP);
        }

        myInfo3 = tot_picked.toString() + "/" + tot_to_pick.toString() +" pozitii preluate";
    }

    /**
     * Reports RESULT_CANCELED to the caller before closing.
     */
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult( RESULT_CANCELED,intent );
        finish();
        super.onBackPressed();
    }

    private void popupMarcareStocIndisponibil(View v,int pozitieLista) {
        ImageView warning = (ImageView)v.findViewById(R.id.warning);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        BigDecimal bd = myCantitateList.get(pozitieLista).subtract(myContorCantitatiList.get(pozitieLista));
        if (bd.compareTo(BigDecimal.ZERO) == 0) {
            return;
        }
        builder.setMessage("Marcati cele "+bd.toBigInteger().toString() + " produse ramase ca fiind indisponibile pe stoc?")
                .setCancelable(false)
                .setPositiveButton("Da", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        marcarePozitieCantitateIndisponibila(pozitieLista,true);
                        warning.setVisibility(View.VISIBLE);
                    }
                })
                .setNegativeButton("Nu", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        marcarePozitieCantitateIndisponibila(pozitieLista,false);
                        warning.setVisibility(View.INVISIBLE);

                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Same steps as the camera branch of onActivityResult, on the code already typed. Unlike that
     * branch, surplus picking alone does not open the number picker here: only fractional picking,
     * or a remainder above one with auto increment off, does.
     */
    private void cautareManuala(){
        BigDecimal cantCantar = new BigDecimal(BigInteger.ZERO);
        boolean din_cantar = false;
        if(Biblio.daconfig("CU PREFIXE CODURI PRODUSE PRECANTARITE").contentEquals("ON")) {
            din_cantar = Biblio.verificareCodBareDinCantar(myCod_produs_scanat);

            if (din_cantar) {
                HashMap<String, String> dateProdus = Biblio.parsareCodBareDinCantar(myCod_produs_scanat);
                myCod_produs_scanat = dateProdus.get("cod_produs");
                cantCantar = Biblio.tryCastBigDecimal(dateProdus.get("cantitate"));
                if (cantCantar == null) cantCantar = BigDecimal.ZERO;
            }
        }
        if ( productExists(this.myCod_produs_scanat) ) {
            // A new Vibrator from the same system service, shadowing the field.
            Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(300);

            //Oferim focus dupa ce am cautat fizic
            setarePozitieCodScanat(myCod_produs_scanat);

            // Same cap at the remainder as on the camera path.
            if(din_cantar){
                if(cantCantar.add(myContorCantitatiList.get(pozitieScanata)).compareTo(myCantitateList.get(pozitieScanata)) > 0 && surplusPicking==false){
                    cantCantar = myCantitateList.get(pozitieScanata).subtract(myContorCantitatiList.get(pozitieScanata));
                }
                addToQuantity(cantCantar);
            } else if(pickingFractionar || (cantitateSearch.compareTo(BigDecimal.ONE) > 0 && !incrementAutomatCantitate))
            {
                boolean limitaCantitate = true; startNumberPicker(limitaCantitate);
            } else {
                incrementQuantity(myCod_produs_scanat);
            }
            if (Biblio.daconfig("EVIDENTIAZA POZITIE PRELUATA PICKING").contentEquals("ON") ){
                focusOnCodScanat(pozitieScanata);
            }
        } else {
            vib.vibrate(patternAtentionare , -1 );
            MessageDisplayer.displayMessage(viz_pozi_picker.this, "Aten\u021bie", "Acest produs nu se afla pe list\u0103!", "OK");
            txtCautare.setText("");
        }
    }

    /**
     * Builds each row view from the parallel lists at one index; getCount follows myDenumireList.
     */
    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return myDenumireList.size();
        }
        @Override
        public Object getItem(int position) {
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, so nothing carries over between rows.
            @SuppressLint("ViewHolder") View row = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.row_pickup_depozit_poz, null);

            TextView mainText = (TextView) row.findViewById(R.id.mainText);
            TextView subText1 = (TextView) row.findViewById(R.id.subText1);
            TextView subText2 = (TextView) row.findViewById(R.id.subText2);
            TextView rightText1 = (TextView) row.findViewById(R.id.rightText1);
            TextView rightText2 = (TextView) row.findViewById(R.id.rightText2);
            ImageView warning = (ImageView)row.findViewById(R.id.warning);
            ImageButton cmdOptLinie = (ImageButton)row.findViewById(R.id.cmdOptLinie);
            ConstraintLayout background_linie = (ConstraintLayout) row.findViewById(R.id.background_linie);
            ConstraintLayout background_avertizare = (ConstraintLayout) row.findViewById(R.id.background_avertizare);
            warning.setVisibility(View.INVISIBLE);

            // Two lookups per row on the UI thread: the row's storage code, then that storage's
            // tip_stoc, both kept final for the menu listener.
            final String cod_gest = Biblio.dacSQL("gest_docuacti","cod_gest",
                    "nr_intern = "+ Biblio.sqlval(myNr_intern) + " AND nr_intpoz = "+Biblio.sqlval( myNr_intpozList.get(position) ),viz_pozi_picker.this);
            final int tip_stoc =Biblio.tryCastInt(Biblio.dacSQL("gest_gestiuni" , "tip_stoc" , "cod_gest = "+Biblio.sqlval( cod_gest ),viz_pozi_picker.this ));

            // The scanned row gets a highlight tint when the config switch is on.
            if(position == pozitieScanata && Biblio.daconfig("EVIDENTIAZA POZITIE PRELUATA PICKING").contentEquals("ON")){
                background_avertizare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFB100")));
            }

            cmdOptLinie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Options are rebuilt on each tap from config and row state; the switch below
                    // matches by label text, so the labels here and in the cases must stay
                    // identical.
                    AlertDialog.Builder builder = new AlertDialog.Builder(viz_pozi_picker.this);
                    //geneaza optiunile dialogului
                    ArrayList<String> optiuniLinie = new ArrayList<>();
                    optiuniLinie.add("Actualizare date");
                    optiuniLinie.add("Modifica gestiunea");
                    // Series editing is offered only when the storage's tip_stoc is 5.
                    if(tip_stoc == 5) optiuniLinie.add("Modifica seria");
                    if(Biblio.daconfig("MARCARE POZITIE PICKUITA").equalsIgnoreCase("ON")) optiuniLinie.add("Marcare pozitie ca fiind preluata");
                    if(Biblio.daconfig("MODIFICARE CANTITATE PICKING MOBILE").equalsIgnoreCase("ON")) optiuniLinie.add("Modificare cantitate");
                    // Label printing and splitting are offered only on documents whose type has
                    // intra_mate; splitting also needs status P or a status from the configured
                    // list.
                    if(tipdocu.isIntra_mate()==true){
                        if(Biblio.daconfig("LISTARE ETICHETE PICKING").equalsIgnoreCase("ON")) optiuniLinie.add("Listare etichete");
                        if(Biblio.daconfig("SPARG POZITII PE GESTIUNI PICKING").equalsIgnoreCase("ON")){
                            String starePoz = statusPozitii.get(position);
                            String tipuriStari = Biblio.daconfig("LISTA STARI SPARGERE POZITII PE GESTIUNI PICKING");

                            List<String> listaStari = Biblio.listaVirgulaToList(tipuriStari);

                            if(starePoz.contentEquals("P") || listaStari.contains(starePoz))
                            optiuniLinie.add("Impart pozitie pe gestiuni");
                        }
                    }
                    optiuniLinie.add("Renun\u021b");
                    final String[] myLstConfig2 = optiuniLinie.toArray(new String[0]);
                    builder.setTitle("Alege\u021bi op\u021biunea dorit\u0103");
                    builder.setItems(myLstConfig2, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Do something with the selection
                            switch (myLstConfig2[which] ){
                                case "Actualizare date":
                                    // Opens the nomenclature screen in update mode for the row's
                                    // cod, with request code 2.
                                    Intent intent = new Intent(viz_pozi_picker.this, snomen.class);
                                    Bundle b = new Bundle();
                                    b.putBoolean("isUpdate", true);
                                    b.putString("cod", myCodList.get(position));
                                    intent.putExtras(b);
                                    viz_pozi_picker.this.startActivityForResult(intent, 2);
                                    break;
                                case "Modifica gestiunea":
                                    SelectGestiune selectGestiune = new SelectGestiune(position,cod_gest);
                                    selectGestiune.showPopup();
                                    break;
                                case "Modifica seria" :
                                    EditSerie editSerie = new EditSerie(viz_pozi_picker.this, position);
                                    editSerie.showPopup();
                                    break;
                                case "Marcare pozitie ca fiind preluata":
                                    marcarePozitieCantitatePreluata(position);
                                    break;
                                case "Modificare cantitate":
                                    PopupCantitatePicked pcp = new PopupCantitatePicked(position);
                                    pcp.showPopup();
                                    break;
                                case "Listare etichete":
                                    printezCoduri( position );
                                    break;
                                case "Impart pozitie pe gestiuni":
                                    SpargProdusGest spargProd = new SpargProdusGest(viz_pozi_picker.this, myNr_intpozList.get(position));
                                    spargProd.showPopup();
                                    break;
                                case "Renun\u021b" :
                                    break;
                            }
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });

            // Any failure while filling the row is logged and the partly filled row is still
            // returned.
            try {
                String denumire = myDenumireList.get(position);
                //DENUMIRE alternativa din obspoz
                String denAltern = Biblio.prelMemo(myObsPozList.get(position),"DENUMIRE:").trim();

                if (!denAltern.isEmpty()) denumire += " " + denAltern;

                Spanned denumireHTML = Html.fromHtml("<b>"+ denumire+"</b>", Html.FROM_HTML_MODE_COMPACT);
                mainText.setText( denumireHTML );

                StringBuilder mysubText1 = new StringBuilder();
                mysubText1.append("<b>Cod:</b> "+ myCod_produsList.get(position) );
                if( myDenGestList.get(position).trim().length() != 0){
                    mysubText1.append("<BR><b>Gestiune:</b> "+ myDenGestList.get(position) );
                }
                if( mySerie_produse.get(position).trim().length() != 0){
                    mysubText1.append("<BR><b>Seria:</b> "+ mySerie_produse.get(position) );
                }
                if( myCod_prod2List.get(position).trim().length() != 0){
                    // The label comes from Biblio.p_nom_cod_prod2 when it is set, else "Cod produs
                    // 2".
                    if(Biblio.p_nom_cod_prod2.isEmpty()) {
                        mysubText1.append("<BR><b>Cod produs 2:</b> " + myCod_prod2List.get(position));
                    }else {
                        mysubText1.append("<BR><b>"+Biblio.p_nom_cod_prod2+":</b> " + myCod_prod2List.get(position));
                    }
                }
                if( myStandardList.get(position).trim().length() != 0){
                    String textModel = "Model";
                    // The standard's label comes from config NOMENCLA.STANDARD when set, else
                    // "Model".
                    if(!Biblio.daconfig("NOMENCLA.STANDARD").isEmpty()) {
                        textModel = Biblio.daconfig("NOMENCLA.STANDARD").trim();
                    }
                    mysubText1.append("<BR><b>"+textModel+":</b> "+myStandardList.get(position));
                }
                var subtextHTML = Html.fromHtml( mysubText1.toString() , Html.FROM_HTML_MODE_COMPACT);
                subText1.setText( subtextHTML );

                //LOCATIE PRODUS
                String locatie = "";
                if( myLocatiiProduse.get(position).trim().length() != 0){
                    locatie = myLocatiiProduse.get(position).trim();
                }
                String mysubText2 = "<b>Locatie:</b> "+ locatie;

                //CAMPURI LOT
                if(p_dezmembrari){
                    List<String> campuriLot = Biblio.listaVirgulaToList(campuriLotDezmembrariConfig);
                    for( String camp : campuriLot ){
                        if(camp.isEmpty()){
                        }else {
                            mysubText2 += "<BR><b>" + Biblio.capitalizareString(camp) + "</b>: " + campuriLotDezmembrari.get(camp).get(position);
                        }
                    }
                }
                var progresHTML = Html.fromHtml("<b>Progres:</b> ", Html.FROM_HTML_MODE_COMPACT);
                rightText1.setText( progresHTML );

                String cant_pick = myContorCantitatiList.get(position).toString();
                String cant_necesar = myCantitateList.get(position).toString();
                // Whole quantities drop their decimals: 3.000/5.000 shows as "3/5", while
                // 2.500/5.000 stays as written.
                if( (myCantitateList.get(position)).doubleValue() % 1 == 0 &&
                        (myContorCantitatiList.get(position)).doubleValue()%1 == 0) {
                    cant_pick = myContorCantitatiList.get(position).toBigInteger().toString();
                    cant_necesar = myCantitateList.get(position).toBigInteger().toString();
                }
                rightText2.setText(cant_pick+"/"+cant_necesar+" "+myUmList.get(position));
                var mysubText2HTML = Html.fromHtml(mysubText2 , Html.FROM_HTML_MODE_COMPACT);
                subText2.setText(mysubText2HTML);

                // Later tints override earlier ones: zero remainder gives the done tint, a
                // positive remainder the partial tint, a remainder equal to the full quantity
                // (nothing picked) the untouched tint, and status S the surplus tint over all. A
                // row with quantity 0 and nothing picked meets the first and third tests and ends
                // untouched. A negative remainder gets a tint only from status S.
                BigDecimal result = myCantitateList.get(position).subtract(myContorCantitatiList.get(position));

                if (statusPozitii.get(position).contentEquals("I")) {
                    warning.setVisibility(View.VISIBLE);
                }
                 if (result.compareTo( BigDecimal.ZERO) == 0) {
                    background_linie.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e8ffdb")));

                    if( statusPozitii.get(position).contentEquals("I")){
                        marcarePozitieCantitateIndisponibila(position,false);
                        warning.setVisibility(View.INVISIBLE);
                    }
                } if (result.compareTo( BigDecimal.ZERO) > 0 ) {
                    background_linie.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#fff1d9")));

                }  if (result.compareTo( myCantitateList.get(position)) == 0){
                    background_linie.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffd9d9")));
                }
                if(statusPozitii.get(position).contentEquals("S")){
                    background_linie.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E2E1F4")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return  row;

        }
    }

    /**
     * Sets status I (incomplet) or T on every row of this document with the row's cod, not only
     * the chosen position, where status is non-empty, the required quantity non-zero and a
     * remainder left; a fully picked row is never changed. Transfer documents (trans_mate) limit
     * it to receptie 0. No reload follows.
     */
    private void  marcarePozitieCantitateIndisponibila(int identificatorPozitie , boolean incomplet ) {
        String status;
        if(incomplet){
            status = "I";
        }else{
            status = "T";
        }
        String myQuery = " UPDATE gest_docuacti SET STATUS_DOC = "+Biblio.sqlval(status)+
                "WHERE nr_intern = "+Biblio.sqlval(myNr_intern)+ "AND status_doc != ''  AND cantitate != 0 AND cantitate - cant_pick != 0 AND cod = "+
                Biblio.sqlval(myCodList.get(identificatorPozitie));
        if(tipdocu.isTrans_mate() == true)myQuery += " AND receptie = 0 ";

        DataAccess dataAccess = new DataAccess(this);
        DbDataSet results = dataAccess.executeUpdate(myQuery);
        results.close();
    }

    /**
     * Shows the filter popup. The checkbox writes vizPreluate at once; Accept reloads, Reset
     * forces false and reloads, and Renunt closes without reloading, so a changed checkbox still
     * applies at the next load.
     */
    private void filtrareDate(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View v = this.getLayoutInflater().inflate(R.layout.popup_filtre_poz_picking,null);
        builder.setView(v);

        CheckBox checkBox = (CheckBox)v.findViewById(R.id.chkAfisPozPrel);
        Button cmdAccept = (Button)v.findViewById(R.id.cmdAccept);
        Button cmdReset = (Button)v.findViewById(R.id.cmdReset);
        Button cmdRenunt = (Button)v.findViewById(R.id.cmdRenunt);

        checkBox.setChecked(vizPreluate);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                vizPreluate = b;
            }
        });

        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try_get_date();
                dialogFiltrare.dismiss();
            }
        });

        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dialogFiltrare.dismiss();
            }
        });

        cmdReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vizPreluate = false;
                try_get_date();
                dialogFiltrare.dismiss();
            }
        });

        dialogFiltrare = builder.create();
        dialogFiltrare.show();
    }

    /**
     * Ignores -1 and indexes beyond the current list, then scrolls the row into view.
     */
    private void focusOnCodScanat(int position){
        if(position >= 0 && position < customAdapter.getCount()) {
            lstDate.setSelection(position);
        }
    }

    /**
     * Matches the product code, the serial or the standard, exactly, and includes fully picked
     * rows. Leaves -1 when no displayed row has the code. The result indexes the parallel lists and
     * the highlighted row in getView.
     */
    private void setarePozitieCodScanat(String codBare){
        for (int i = 0; i < myCod_produsList.size() ; i++) {
            if(myCod_produsList.get(i).contentEquals(codBare) || mySerie_produse.get(i).contentEquals(codBare) || myStandardList.get(i).contentEquals(codBare)){
                pozitieScanata = i;
                return;
            }
        }
        pozitieScanata = -1;
    }

    /**
     * onPreExecute, on the UI thread, shows the loader; doInBackground runs get_date, including
     * getHeader's field writes; onPostExecute, on the UI thread, swaps the lists and refreshes the
     * screen.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void> {
        HashMap<String, Object> asyncResult = new HashMap<>();
        @Override
        protected void onPreExecute() {
            sl.startLoader( "A\u0219tepta\u021bi", "Afi\u0219are date...");
        }
        @Override
        protected Void doInBackground(Void... urls) {
            asyncResult =get_date();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Unchecked casts: each key must be one that get_date puts, with the same element
            // type.
            myCodList = (ArrayList<String>)asyncResult.get("cod");
            myDenumireList = (ArrayList<String>)asyncResult.get("denumire");
            myCod_produsList = (ArrayList<String>)asyncResult.get("cod_produs");
            myCod_prod2List = (ArrayList<String>)asyncResult.get("cod_prod2");
            myDenGestList = (ArrayList<String>)asyncResult.get("den_gest");
            myStandardList = (ArrayList<String>)asyncResult.get("standard");
            myCantitateList = (ArrayList<BigDecimal>)asyncResult.get("cantitate");
            myNr_intpozList = (ArrayList<String>)asyncResult.get("nr_intpoz");
            myUmList = (ArrayList<String>)asyncResult.get("um");
            myContorCantitatiList = (ArrayList<BigDecimal>)asyncResult.get("cant_pick");
            mySerie_produse = (ArrayList<String>)asyncResult.get("seriaprod");
            statusPozitii = (ArrayList<String>)asyncResult.get("status_doc");
            myLocatiiProduse = (ArrayList<String>)asyncResult.get("locatie");
            campuriLotDezmembrari = (HashMap<String, List<String>>)asyncResult.get("date_lot");
            myObsPozList = (ArrayList<String>)asyncResult.get("obspoz");

            // myInfo3 is recomputed only with this switch on; otherwise it keeps its old text and
            // txtInfo3 keeps its layout visibility.
            if(Biblio.daconfig("AFISARE TOTAL PRELUAT PICKING").contentEquals("ON") ){
                txtInfo3.setVisibility(View.VISIBLE);

                calc_contor_total_picking();

            }
            sl.endLoader();

            // The adapter is told only after every list has been swapped.
            customAdapter.notifyDataSetChanged();

            txtInfo1.setText(myInfo1);
            txtInfo2.setText(myInfo2);
            txtInfo3.setText(myInfo3);
        }

    }
    /**
     * Opens label printing with the row's name, product code and cod.
     */
    private void printezCoduri( int position ) {
        Intent intent = new Intent(this, listare_etichete.class);
        Bundle b = new Bundle();
        b.putString("nume", myDenumireList.get(position));
        b.putString("cod_produs", myCod_produsList.get(position));
        b.putString("cod", myCodList.get(position));
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Sets a new picked quantity for one row from typed text. A numeric entry is clamped: above
     * the required quantity it becomes that quantity unless surplus is on, below zero it becomes
     * zero, so 7 on a 5-unit row gives 5. GenericDA.resetarePozitiePicking runs on the position
     * before addToQuantity adds the value. Non-numeric text does nothing.
     */
    private class PopupCantitatePicked extends PopupGetText{
        int pozitie;
        public PopupCantitatePicked(int pozitie) {
            super(viz_pozi_picker.this, "Cantitate preluat\u0103" , "Cantitate","" ,"Accept");
            // Outside taps can't dismiss it.
            setFaraClickInExterior();
            setInputType( InputType.TYPE_CLASS_NUMBER );
            this.pozitie=pozitie;
        }

        @Override
        public void afterAccept(String text) {
            vib.vibrate(150);
            if(Biblio.myIsNumeric(text)){
                BigDecimal cantitate = Biblio.tryCastBigDecimal(text);
                BigDecimal limitaSuperioara = myCantitateList.get(pozitie);
                BigDecimal limitaInferioara = BigDecimal.ZERO;
                if(cantitate.compareTo(limitaSuperioara) > 0 && surplusPicking==false){
                    cantitate = limitaSuperioara;
                }
                if(cantitate.compareTo(limitaInferioara) < 0){
                    cantitate = limitaInferioara;
                }
                GenericDA gda = new GenericDA(viz_pozi_picker.this);
                gda.resetarePozitiePicking(myNr_intpozList.get(pozitie));

                // Targets the row by its own key rather than the scanned code; addToQuantity
                // already reloads, and the next line reloads again.
                addToQuantity(cantitate , myNr_intpozList.get(pozitie));

                try_get_date();
            }
        }

        @Override
        public void showPopup(){
            // Opens the keyboard once the popup is showing.
            super.showPopup();
            showKeyboard();
        }
    }

    /**
     * Splits one position into several on other storages, with quantities and storage codes taken
     * by index from the popup's parallel "cantGest" and "codGest" lists.
     */
    private class SpargProdusGest extends PopupSpargProdusGestiuni {
        private String nr_intpoz;
        public SpargProdusGest(Context ctx,String nr_intpoz ) {
            super(ctx,nr_intpoz);
            this.nr_intpoz = nr_intpoz;
        }

        @Override
        protected void acceptAction(HashMap<String,ArrayList<String>> srcListaDate){

            DocuactiDA docuactiDA = new DocuactiDA(viz_pozi_picker.this);
            GenericDA genericDA = new GenericDA(viz_pozi_picker.this);
            NomenclaDA nomenclaDA = new NomenclaDA(viz_pozi_picker.this);
            GestiuneDA gestiuneDA = new GestiuneDA(viz_pozi_picker.this);
            // Read once; odocuacti is then overwritten and inserted again for each part.
            Docuacti odocuacti = docuactiDA.getDocuactiByNrIntPoz(nr_intpoz,false);
            Nomencla onomencla = nomenclaDA.getNomencla(odocuacti.getCOD());

            Gestiune ogest = gestiuneDA.getGestiuneByCodGest(odocuacti.getCOD_GEST());

            // The original row is deleted before the parts are inserted. Every part is built from
            // odocuacti, so it must be read before this delete. If every quantity is zero, the
            // position is deleted and nothing is inserted. The delete and the inserts are one
            // transaction on the shared connection: any failure rolls it back, so the position
            // stays as it was. As in EditSerie, the row's stock is taken out before the delete and
            // each saved part's stock is added after the commit (the row's own again on failure).
            Biblio.calculStoc(myNr_intern , nr_intpoz  , true);
            ArrayList<String> parti = new ArrayList<>();
            Connection con = Biblio.getpSQLConn();
            try {
            con.setAutoCommit(false);
            genericDA.stergPozitieDocument(nr_intpoz);

            for(int i = 0;i < srcListaDate.get("cantGest").size() ; i++){

                // A quantity that doesn't parse gives null, and the compareTo below throws, which
                // rolls everything back.
                BigDecimal cantitate = Biblio.tryCastBigDecimal(srcListaDate.get("cantGest").get(i)) ;

                String codGestB = srcListaDate.get("codGest").get(i).trim();

                Gestiune ogestB = gestiuneDA.getGestiuneByCodGest(codGestB);
                Biblio.tryCastBigDecimal(ogestB.getCOD_GEST().trim());

                if(cantitate.compareTo(BigDecimal.ZERO) != 0 ){
                    // Each amount is scaled by the part's share: 4 of 10 units with suma_activ
                    // 250.00 gives 4 × 250.00 / 10 = 100.00; divide keeps the dividend's scale
                    // before setScale. A zero original quantity throws and rolls back. Because
                    // odocuacti is overwritten after each insert, the next part scales from the
                    // previous part: 6 units then give 6 × 100.00 / 4 = 150.00, the same share up
                    // to rounding.
                    BigDecimal suma_activ = (cantitate.multiply(odocuacti.getSUMA_ACTIV())).divide(odocuacti.getCANTITATE(),RoundingMode.HALF_UP).setScale(2,RoundingMode.HALF_UP);
                    BigDecimal tva_activ = (cantitate.multiply(odocuacti.getTVA_ACTIV())).divide(odocuacti.getCANTITATE(),RoundingMode.HALF_UP).setScale(4,RoundingMode.HALF_UP);
                    BigDecimal suma_recev = (cantitate.multiply(odocuacti.getPU_DOCV())).divide(odocuacti.getCANTITATE(),RoundingMode.HALF_UP).setScale(4,RoundingMode.HALF_UP);
                    BigDecimal tva_val = (cantitate.multiply(odocuacti.getTVA_VAL())).divide(odocuacti.getCANTITATE(),RoundingMode.HALF_UP).setScale(4,RoundingMode.HALF_UP);
                    //SUMA RECE valori luate din pozitia initiala in functie de cantitatea preluata
                    BigDecimal suma_rece = (cantitate.multiply(odocuacti.getSUMA_RECE())).divide(odocuacti.getCANTITATE(),RoundingMode.HALF_UP).setScale(6,RoundingMode.HALF_UP);
                    BigDecimal tva_rece = (cantitate.multiply(odocuacti.getTVA_RECE())).divide(odocuacti.getCANTITATE(),RoundingMode.HALF_UP).setScale(4,RoundingMode.HALF_UP);

                    // 1 plus K_TVA / 100, so 19 gives 1.19; documents without VAT use zero.
                    BigDecimal k_tva = onomencla.getK_TVA().divide(new BigDecimal(100)).add(BigDecimal.ONE).setScale(2,RoundingMode.HALF_UP);
                    // Cleared before each insert; insertDocuacti's return is then used as the
                    // part's key.
                    odocuacti.setNR_INTPOZ("");
                    if(tipdocu.isDoc_cu_tva() == false ){
                        k_tva = BigDecimal.ZERO.setScale(2,RoundingMode.HALF_UP);
                    }
                    //Gestiunea destinatie este de amanunt
                    if(ogestB.eAmanunt()== true  ){
                        //Gestiunea initiala nu este de amanunt
                        if(ogest.eAmanunt() == false ) {

                            //VERIFICA FTVA
                            BigDecimal k_tva_stoc = k_tva;
                            if(Biblio.genunit.getFTVA() == true){
                                k_tva_stoc = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
                            }
                            //aici determina PU_REF( pret intrare pe gestiune amanunt )
                            if( Biblio.genunit.getFTVA() == true ){
                                odocuacti.setPU_REF(odocuacti.getPU_DOC().multiply(k_tva).setScale(2, RoundingMode.HALF_UP));
                            }else{
                                odocuacti.setPU_REF(odocuacti.getPU_DOC().multiply(k_tva_stoc).setScale(2, RoundingMode.HALF_UP));
                            }

                            // With the switch on and price taking enabled on the destination, the
                            // highest level digit found in CPREL_PU_V picks the price: "3" gives
                            // PRET_VAN3, and no digit from 2 to 5 leaves PRET_VAN.
                            if(Biblio.daconfig("PRET VANZARE NOMENCLATOR SPARGERE POZITII GESTIUNI PICKING").equalsIgnoreCase("ON") == true){
                                BigDecimal pu_van = onomencla.getPRET_VAN();
                                String cprel_puv = ogestB.getCPREL_PU_V();
                                //Verifica preluare pret din nomenclator
                                if(ogestB.isPREL_PU_V() == true && cprel_puv .isEmpty() == false ){
                                    if(cprel_puv.contains("5") == true){
                                        pu_van = onomencla.getPRET_VAN5();
                                    }else if(cprel_puv.contains("4") == true){
                                        pu_van = onomencla.getPRET_VAN4();
                                    }else if(cprel_puv.contains("3") == true){
                                        pu_van = onomencla.getPRET_VAN3();
                                    }else if(cprel_puv.contains("2") == true){
                                        pu_van = onomencla.getPRET_VAN2();
                                    }
                                    odocuacti.setPU_REF(pu_van);
                                }
                            }
                            // Retail value and the VAT inside it: 4 × 11.90 = 47.60, 47.60 / 1.19
                            // = 40.00, so VAT is 7.6000; a zero k_tva gives zero VAT.
                            suma_rece = cantitate.multiply(odocuacti.getPU_REF());
                            if(k_tva.signum() == 0){
                                tva_rece = new BigDecimal(0).setScale(4, RoundingMode.HALF_UP);
                            }else{
                                tva_rece = suma_rece.subtract(suma_rece.divide(k_tva, RoundingMode.HALF_UP).setScale(4, RoundingMode.HALF_UP));
                            }
                        }
                    }else {

                        // For a non-retail destination PU_REF is PU_DOC either way, raised by
                        // k_tva when the source storage has REC_PUTVA, and the VAT share is zero.
                        if (ogest.eAmanunt() == true) {
                            odocuacti.setPU_REF(odocuacti.getPU_DOC());

                        } else {
                            odocuacti.setPU_REF(odocuacti.getPU_DOC());
                        }

                        if (ogest.isREC_PUTVA() == true) {
                            //Pret de referinta cu TVA
                            odocuacti.setPU_REF(odocuacti.getPU_REF().multiply(k_tva));
                        }
                        suma_rece = cantitate.multiply(odocuacti.getPU_REF());
                        tva_rece = new BigDecimal(0).setScale(4, RoundingMode.HALF_UP);
                    }

                    // The picked quantity is split in the same share at scale 3: 6 picked of 10,
                    // part 4, gives 2.400.
                    odocuacti.setCANT_PICK((cantitate.multiply(odocuacti.getCANT_PICK())).divide(odocuacti.getCANTITATE(),RoundingMode.HALF_UP).setScale(3,RoundingMode.HALF_UP));
                    odocuacti.setCANTITATE(cantitate);
                    odocuacti.setSUMA_ACTIV(suma_activ);
                    odocuacti.setTVA_ACTIV(tva_activ);
                    odocuacti.setSUMA_RECE(suma_rece);
                    odocuacti.setTVA_RECE(tva_rece);
                    odocuacti.setSUMA_RECEV(suma_recev);
                    odocuacti.setTVA_VAL(tva_val);
                    odocuacti.setCOD_GEST(codGestB);
                    String parte = docuactiDA.insertDocuacti(odocuacti);
                    // A null key counts as a failure and goes to the rollback.
                    if (parte == null) throw new SQLException("Pozitia " + codGestB + " nu a fost salvata");
                    parti.add(parte);
                }
            }
            con.commit();
            } catch (Exception e) {
                // After a failure only the original key is kept, so its stock is restored below.
                try { con.rollback(); } catch (Exception ignored) { }
                parti.clear();
                parti.add(nr_intpoz);
                MessageDisplayer.displayMessage(viz_pozi_picker.this, "Aten\u021bie", "Pozi\u021bia nu a putut fi \u00eemp\u0103r\u021bit\u0103!", "OK");
            } finally {
                // Autocommit is switched back in every case, so the shared connection returns to
                // normal mode.
                try { con.setAutoCommit(true); } catch (Exception ignored) { }
            }

            // Stock is added for each saved part, or back for the original position after a
            // failure, then the list reloads.
            for (String parte : parti) Biblio.calculStoc(myNr_intern , parte  , false);
            try_get_date();
        }
    }
    /**
     * Edits the serial of one row, starting from its current value.
     */
    private class EditSerie extends PopupGetText{
        private int position;
        public EditSerie(Context ctx , int pos) {
            super(ctx,"Editare serie" , "Serie",mySerie_produse.get(pos),InputType.TYPE_CLASS_TEXT);
            position=pos;
        }

        @Override
        public void afterAccept(String text) {
            // Stock for the position is removed before the change and added again after it.
            Biblio.calculStoc(myNr_intern,myNr_intpozList.get(position),true /*sterge calculi vechi*/,viz_pozi_picker.this);
            //UPDATE la docuacti sub pozitia numarului intern document
            String myQuery = " UPDATE gest_docuacti SET seriaprod = "+Biblio.sqlval(text)+
                    " WHERE nr_intern = "+Biblio.sqlval(myNr_intern)+
                    " AND cod = "+Biblio.sqlval(myCodList.get(position))+
                    " AND nr_intpoz = "+Biblio.sqlval(myNr_intpozList.get(position))+
                    " AND seriaprod = "+ Biblio.sqlval(mySerie_produse.get(position));

            // The WHERE also requires the serial shown in the list, so a row whose serial changed
            // since the last load is left unchanged; the entered text is written as given, even
            // when empty.
            DataAccess dataAccess = new DataAccess(viz_pozi_picker.this);
            DbDataSet result = dataAccess.executeUpdate(myQuery);
            result.close();

            Biblio.calculStoc(myNr_intern,myNr_intpozList.get(position),false,viz_pozi_picker.this);
            try_get_date();
        }
    }

    /**
     * Moves one row to another active storage; the choice list leaves out the current one.
     */
    private class SelectGestiune extends PopupSelectieGestiune{
        private  int position;
        private String cod_gest_curenta;
        public SelectGestiune(int pos,String cod_gest) {
            super(viz_pozi_picker.this);
            position=pos;
            cod_gest_curenta = cod_gest;
        }

        @Override
        public ArrayList<Gestiune> getAllGestiuniActive(String ...params) {
            // The third filter string excludes the current storage code; the other two are passed
            // empty.
            String[] ss = {"","", " AND ( "+ " cod_gest != "+Biblio.sqlval(cod_gest_curenta)+" ) " };

            return  this.gestiuneDA.getAllGestiuniActive( tipdocu.getTip_docum() ,false, ss);
        }

        /**
         * Stock is removed first; the row is repriced only for a non-retail to retail move with
         * the config switch on, using the same level-digit rule as the split but without k_tva;
         * then it is saved, stock is added back and the list reloads.
         */
        @Override
        public void selectGest(Gestiune gestiune) {
            vib.vibrate(150);

            Biblio.calculStoc(myNr_intern,myNr_intpozList.get(position),true /*sterge calculi vechi*/, viz_pozi_picker.this);

            String cod =  myCodList.get(position);
            DocuactiDA docuactiDA = new DocuactiDA(viz_pozi_picker.this);
            Docuacti odocuacti = docuactiDA.getDocuactiByNrIntPoz(myNr_intpozList.get(position),false);

            GestiuneDA gestDA = new GestiuneDA(viz_pozi_picker.this);
            Gestiune gestIni = gestDA.getGestiuneByCodGest(cod_gest_curenta);

            if( !(gestIni.eAmanunt()  )&& gestiune.eAmanunt() &&
                    Biblio.daconfig("PRET VANZARE NOMENCLATOR SPARGERE POZITII GESTIUNI PICKING").equalsIgnoreCase("ON") == true){
                NomenclaDA nomenclaDA = new NomenclaDA(viz_pozi_picker.this);
                Nomencla onomencla = nomenclaDA.getNomencla(cod);
                BigDecimal pu_van = onomencla.getPRET_VAN();
                String cprel_puv = gestiune.getCPREL_PU_V();
                //Verifica preluare pret din nomenclator
                if(gestiune.isPREL_PU_V() == true && cprel_puv .isEmpty() == false ){
                    if(cprel_puv.contains("5") == true){
                        pu_van = onomencla.getPRET_VAN5();
                    }else if(cprel_puv.contains("4") == true){
                        pu_van = onomencla.getPRET_VAN4();
                    }else if(cprel_puv.contains("3") == true){
                        pu_van = onomencla.getPRET_VAN3();
                    }else if(cprel_puv.contains("2") == true){
                        pu_van = onomencla.getPRET_VAN2();
                    }
                    odocuacti.setPU_REF(pu_van);
                }
            }

            //Update cod_gest in gest_docuacti
            odocuacti.setCOD_GEST(gestiune.getCOD_GEST());
            docuactiDA.updateDocuacti(odocuacti);

            closeDialog();
            Biblio.calculStoc(myNr_intern,myNr_intpozList.get(position),false, viz_pozi_picker.this);

            try_get_date();

        }
    }
}
