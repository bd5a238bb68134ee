/*
 * Shows the lines of one stock document, chosen by the nr_intern extra, and lets the user add,
 * edit, delete and discount them, change the partner, price catalog, remarks or destination
 * gestiune, read or extend the document journal, and export a simple PDF. onCreate reads the
 * extras and settings, asks Biblio.veri_modi_doc whether edits are allowed, and starts LoadDate.
 * LoadDate runs get_date off the UI thread, then swaps in the parallel per-line lists that
 * CustomAdapter and the discount code read by list position. Changes go to gest_docuacti or
 * gest_docum through direct SQL, and most are followed by try_get_date so the list, totals and
 * header labels are reloaded. Child screens report back through onActivityResult, with request
 * code 0 for line editors and 1 for the partner picker; on back, the document may be marked
 * tiparit and GenericDA.calcDocum runs before the activity closes.
 */
package com.welsabex.gestselmobile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectieGestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.PDF.FileUtils;
import com.welsabex.gestselmobile.PDF.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class act_pozi extends AppCompatActivity {
    /**
     * Taken from Biblio.getpSQLConn in onCreate and used to create statements in
     * update_observatii, update_catalog, update_partener and update_gestiune. sterg_poz_fin asks
     * Biblio for the connection again instead of reading this field.
     */
    private Connection pConSQL = null;
    /**
     * Filled from tip_docum by get_date, so it is empty until the first load finishes. It decides
     * whether the line editors get the BTC extras, is passed to the gestiune popup, and is matched
     * against the blocked-types list in onBackPressed.
     */
    private String tipulDocumentului=     "";

    private  ListView lstDate;
    private TextView txtInfo1, txtInfo2, txtValInit, txtValFin;
    private RadioButton radio_FTVA, radio_TVA;
    private EditText txtProcentDiscount, txtValoareDiscount;
    private Button cmdAcceptDisc, cmdRenuntDisc;
    private TextView  titluHeader;


    /**
     * Header strings start empty and only some of them are assigned by get_date. Any value that is
     * never assigned appears as an empty string in the info labels and in the PDF.
     */
    private String myNr_intern="", myE_receptie="", myCod_gest="", myDen_gest="", myInfo1="", myInfo2="", myInfo_cmdCatalog="",
            myNrOrdClient="", myCodFiscalClient="", myAdresaClient="", myCodJudetClient="", myTelefonClient="", myBancaClient="",
            myDen_Furni="", myNrOrdFurnizor="", myCodFiscalFurnizor="", myAdresaFurnizor="", myCodJudetFurnizor="", myTelefonFurnizor="", myBancaFurnizor="",myNrComanda ="";

    /**
     * These lists run in parallel: index i in every list describes the same gest_docuacti row, in
     * the ORDER BY poz order of get_date. LoadDate.onPostExecute replaces all of them at once, so
     * they always have the same length. A new column must be added to get_date's locals, to its
     * result map under a key, and to the matching cast in onPostExecute.
     */
    private ArrayList<String> myDenumireList= new ArrayList<>();
    private ArrayList<String> myCodList= new ArrayList<>();
    private ArrayList<String> myCod_produsList= new ArrayList<>();
    private ArrayList<BigDecimal> myPu_DocList= new ArrayList<>();
    private ArrayList<BigDecimal> myPu_DociniList= new ArrayList<>();
    private ArrayList<BigDecimal> myCantitateList= new ArrayList<>();
    private ArrayList<BigDecimal> mySuma_activList= new ArrayList<>();
    private ArrayList<BigDecimal> myTva_activList= new ArrayList<>();
    private ArrayList<String> myNr_intpozList= new ArrayList<>();
    private ArrayList<String> myDen_gestList= new ArrayList<>();
    private ArrayList<String> myCod_gestList= new ArrayList<>();
    private ArrayList<String> myStandardList= new ArrayList<>();
    private ArrayList<String> myLocatieList= new ArrayList<>();
    private ArrayList<String> myUmList= new ArrayList<>();
    private ArrayList<Integer> myTip_gestList= new ArrayList<>();
    private ArrayList<BigDecimal> myPu_RefList= new ArrayList<>();
    private ArrayList<BigDecimal> myPr_plusList= new ArrayList<>();
    private ArrayList<BigDecimal> myPr_minusList= new ArrayList<>();
    private ArrayList<Integer> myK_TVA_List= new ArrayList<>();
    private ArrayList<Integer> myK_TVA_Poz_List= new ArrayList<>();
    private ArrayList<Integer> myPoz_List= new ArrayList<>();
    private ArrayList<String> myCod_gest_poz_List= new ArrayList<>();
    /**
     * Sets the scale of every VAT amount shown or computed here. onCreate reads it from the
     * ZECIMALE TVA setting and resets it to 2 when the value falls outside 1..4.
     */
    private int numarZecimaleTVA = 2;
    /**
     * Read once from gest_unitati in onCreate. CustomAdapter reads them to decide whether a row
     * shows the standard and locatie lines.
     */
    private boolean cuLocatieDB=false, cuStandardDB=false ;

    /**
     * Document totals from the SUM query in get_date. They feed the Total and tva parts of
     * txtInfo2 and are the base value of a document-level discount.
     */
    BigDecimal myTot_Suma_activ = BigDecimal.ZERO;
    BigDecimal myTot_Tva_activ = BigDecimal.ZERO;

    private Boolean myAm_Date=false ;

    private ProgressDialog PDiag;
    /**
     * myNr_intpoz carries the chosen line id from sterg_poz to its confirmation button, and
     * sterg_poz_fin clears it. The flags myE_BPO, myE_BT, myAdaugare_piese and
     * myNumarInmatriculare are never null after onCreate reads the extras.
     */
    private String myE_BPO="", myE_BT="", myAdaugare_piese="", myNumarInmatriculare="", myNr_intpoz = "";
    /**
     * Starts true and becomes false only when Biblio.veri_modi_doc returns a reason. Line
     * deletion, discounts, partner changes and remark changes check it before doing anything.
     */
    private Boolean permit_modificare = true;

    /**
     * Kept as a field so the journal dialog's negative button can dismiss it; that listener is set
     * before the dialog is created.
     */
    private androidx.appcompat.app.AlertDialog dialogJurnal;

    private ImageButton cmdPrint, cmdAdaug;
    private Button  cmdCatalog, cmdParten;

    /**
     * The gestiune joined through the document's cod_gestb in the header query. It goes to the
     * output line editors as cod_gest_selec, and the add button checks it for BT documents.
     */
    private String myCod_gest_selected ="";
    private RadioGroup radioGroupDisc;

    /**
     * Two flags set by the print dialog: index 0 means A6 and index 1 means A4. The dialog always
     * clears the other flag, so createPdf applies at most one page size.
     */
    private final int[] pageFormat = new int[2];
    private CustomAdapter customAdapter = new act_pozi.CustomAdapter();
    /**
     * One of ftva, cutva or tvaincl. The discount popup's radio listener and its accept handler
     * write it, and insertDiscount reads it to split the discount into a net part and a VAT part.
     * It keeps the last value set, even across popups.
     */
    private String tip_insert_disc = "ftva";

    WelsabexLoader sl ;

    /**
     * Created during field initialisation with this activity. It serves the document-type lookup
     * in onCreate, the gestiune type and VAT-group queries in the discount code, and journal
     * appends.
     */
    GenericDA gda = new GenericDA(this ) ;

    /**
     * Only the tipdocu entry of this map is used. tipdocu stays null when the activity starts
     * without extras, and verificariDocument and the discount popup read it without a check.
     */
    Map<String,Object> dateTipDocument = new HashMap<>() ;
    Tipdocu tipdocu = null ;
    /**
     * Holds the open discount popup. Its buttons close it through this field because their
     * listeners are set before builder.create() assigns it.
     */
    private AlertDialog dialogDisc ;

    /**
     * Setup order matters: the extras and the document type come first, then the views and
     * listeners, then the flags, then the asynchronous load, and last the modification check that
     * shows the edit buttons. Because try_get_date returns at once, the data it loads (for example
     * myCod_gest_selected and tipulDocumentului) is not yet filled in when the rest of onCreate
     * runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pozi);

        // Lifts StrictMode's checks on the main thread. Several handlers here run SQL
        // synchronously on that thread, for example update_observatii, update_partener and the
        // confirmation button of sterg_poz.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        if (getSupportActionBar() != null) {
            final ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // The e_* extras are compared with "da" throughout the class. nr_intern selects the
        // document for every query and update.
        final Bundle b = getIntent().getExtras();
        if (b != null) {
            myNr_intern = b.getString("nr_intern");
            dateTipDocument = gda.getDateTipDocument(myNr_intern, "") ;

            tipdocu = (Tipdocu) dateTipDocument.get("tipdocu") ;
            myE_receptie = b.getString("e_receptie");
            myE_BPO = b.getString("e_bpo");
            myE_BT = b.getString("e_bt");
            myAdaugare_piese = b.getString("adaugare_piese");
            myNumarInmatriculare = b.getString("numar_inmatriculare");

            // Missing extras are replaced with "", because later code calls equalsIgnoreCase and
            // isEmpty on these strings directly.
            if (myE_BPO==null)
                myE_BPO = "";

            if (myE_BT==null)
                myE_BT = "";

            if (myNumarInmatriculare==null)
                myNumarInmatriculare = "";

            if (myAdaugare_piese==null)
                myAdaugare_piese ="";
        }
        pConSQL = Biblio.getpSQLConn();

        sl = new WelsabexLoader(this);


        lstDate = (ListView) findViewById(R.id.lstDate);
        lstDate.setDividerHeight(0);
        lstDate.setAdapter(customAdapter);

        txtInfo1 = (TextView) findViewById(R.id.txtInfo1) ;
        txtInfo2 = (TextView) findViewById(R.id.txtInfo2) ;
        cmdPrint = (ImageButton) findViewById(R.id.cmdPrint);
        cmdAdaug = (ImageButton) findViewById(R.id.cmdAdaug);
        // Stays hidden unless the modification check in onCreate passes. This means a read-only
        // document never offers adding.
        cmdAdaug.setVisibility(View.INVISIBLE);
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                // verificariDocument runs first, and any failure there stops the add. Without BPO
                // or BT the line is added directly, and a BPO that is not a BT is added as well.
                // When e_bt is "da", the BT branch decides even if e_bpo is also "da".
                if(verificariDocument()){
                    boolean isBPO =  myE_BPO != null && myE_BPO.equalsIgnoreCase("da") ;
                    boolean isBT = myE_BT != null && myE_BT.equalsIgnoreCase("da") ;
                    if( ! isBPO && ! isBT ) adaug_pozitie();
                    else{
                        if(isBPO && !isBT) adaug_pozitie();
                        if(isBT){
                            // For a BT, the add is refused only when the document is not in the
                            // adaugare_piese flow and myCod_gest_selected is null. An empty string
                            // in myCod_gest_selected does not block it.
                            if(myAdaugare_piese.isEmpty() && myCod_gest_selected==null) Toast.makeText(getApplicationContext(), "Trebuie sa selectati o gestiune!", Toast.LENGTH_LONG).show();
                            else   adaug_pozitie();
                        }
                    }
                }
            }
        });

        // For example, a setting of "3" gives three decimals for VAT, while "6" or "0" falls back
        // to 2. An empty setting keeps the default of 2.
        if(!Biblio.daconfig("ZECIMALE TVA").isEmpty()) numarZecimaleTVA = Integer.parseInt(Biblio.daconfig("ZECIMALE TVA")) ;
        if(numarZecimaleTVA > 4 || numarZecimaleTVA < 1) numarZecimaleTVA = 2 ;

            // The print button appears only when the LISTARE DOCUMENTE MOBIL setting is ON,
            // whatever its letter case.
            if (Biblio.daconfig("LISTARE DOCUMENTE MOBIL").equalsIgnoreCase("ON")) {
                cmdPrint.setVisibility(View.VISIBLE);
            } else {
                cmdPrint.setVisibility(View.GONE);
            }
        cmdPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                // Index 0 of the choice list is A6 and index 1 is A4. Both choices write to the
                // same path, the app folder plus nr_intern plus ".pdf", so printing again replaces
                // the earlier file of this document.
                CharSequence formatePagina[] = new CharSequence[]{"A6", "A4"};

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(act_pozi.this);
                builder.setTitle("Tipul paginii");
                builder.setItems(formatePagina, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("value is", "" + which);
                        switch (which) {
                            case 0:
                                pageFormat[0] = 1;
                                pageFormat[1] = 0;
                                createPdf(FileUtils.getAppPath(getApplicationContext()) + myNr_intern + ".pdf");
                                break;
                            case 1:
                                pageFormat[1] = 1;
                                pageFormat[0] = 0;
                                createPdf(FileUtils.getAppPath(getApplicationContext()) + myNr_intern + ".pdf");
                                break;
                        }
                    }
                });
                builder.show();
            }
        });

        cmdParten = (Button) findViewById(R.id.cmdParten);
        cmdParten.setVisibility(View.INVISIBLE);
        // cmdParten opens the partner picker for BPO documents. For BT documents the listener set
        // below replaces this one, because setOnClickListener keeps only the last listener.
        if (myE_BPO != null && myE_BPO.equalsIgnoreCase("da")) {
            cmdParten.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View vw) {
                    modific_partener();
                }
            });
        }
        if (myE_BT != null && myE_BT.equalsIgnoreCase("da")) {
            cmdParten.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View vw) {
                    // The adapter count equals myDenumireList.size(). A destination gestiune can
                    // therefore be picked only while the BT document has no lines.
                    int itemsNr = lstDate.getAdapter().getCount();
                    if (itemsNr != 0) {
                        Toast.makeText(getApplicationContext(), "Creati un nou bon de transfer. Actualul document are intrari setate!", Toast.LENGTH_LONG).show();
                    } else {
                        SelectGestiune gsp = new SelectGestiune();
                        gsp.showPopup();
                    }
                }
            });
            cmdParten.setText("Aleg gestiune destinație");
        }

        // Hidden until the modification check decides. It is shown only for non-reception, non-BT
        // documents when gest_unitati has nr_catalog set.
        cmdCatalog = (Button) findViewById(R.id.cmdCatalog);
        cmdCatalog.setVisibility(View.INVISIBLE);
        cmdCatalog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                modific_catalog();
            }
        });

        // In the adaugare_piese flow the button is relabelled and made unclickable. Because
        // setClickable(false) runs after the listener was set, clicks stay disabled.
        if (!myAdaugare_piese.isEmpty()) {
            cmdParten.setText("Comenzi Service");
            cmdParten.setClickable(false);
        }

        // Read before the first load so the first rows drawn already use them.
        cuLocatieDB = getFlagLocatieDB() ;
        cuStandardDB = getFlagStandardDB() ;

        // The load starts here, but the permission check below does not wait for it. The list and
        // labels fill in when LoadDate finishes.
        try_get_date();
        // The check runs only when the MODIFICARE POZITII DOCUMENTE MOBIL setting is ON, or the
        // document is a BPO or a BT. Otherwise permit_modificare keeps its initial true, but the
        // add and partner buttons stay hidden and the rows get no click listeners.
        if (Biblio.daconfig("MODIFICARE POZITII DOCUMENTE MOBIL").equalsIgnoreCase("ON") ||
                myE_BPO.equalsIgnoreCase("da") || myE_BT.equalsIgnoreCase("da")) {

            String myMsg_Veri_doc = Biblio.veri_modi_doc(myNr_intern, this);
            if (myMsg_Veri_doc.length() > 0) {
                // Read-only mode: the add and partner buttons stay invisible and no item listeners
                // are set, so tapping a row does nothing. The dialog only informs the user.
                permit_modificare = false;
                androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
                String mymessage = "Pozitiile documentului nu pot fi modificate deoarece: " + myMsg_Veri_doc +
                        "\n\nPozitiile vor fi afisate in mod de vizualizare !";
                alertDialog.setTitle("Pozitii document");
                alertDialog.setMessage(mymessage);
                alertDialog.setCancelable(true);
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // aici nu dorim sa facem nimic
                    }
                });
                alertDialog.show();

            } else {
                permit_modificare = true;
                cmdAdaug.setVisibility(View.VISIBLE);
                cmdParten.setVisibility(View.VISIBLE);
                lstDate.setClickable(true);
                // The catalog button applies only to non-reception documents. When MODIFICARE
                // CATALOG PRETURI COMENZI is OFF it is visible but disabled, and BT documents hide
                // it again.
                if (!myE_receptie.equalsIgnoreCase("da")) {
                    if (Biblio.dacSQLBool("gest_unitati", "nr_catalog", "1=1", this ) ) {
                        cmdCatalog.setVisibility(View.VISIBLE);
                        if (Biblio.daconfig("MODIFICARE CATALOG PRETURI COMENZI").contentEquals("OFF")) {
                            cmdCatalog.setEnabled(false);
                        }
                    }
                    if (myE_BT != null && myE_BT.equalsIgnoreCase("da")) {
                        cmdCatalog.setVisibility(View.INVISIBLE);
                    }
                }

                // A tap opens the line editor for that position. A long press opens the delete and
                // discount menu.
                lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        poz_modific(position);
                    }
                });
                lstDate.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(act_pozi.this);
                        final ArrayList<String> optiuniLongPress = new ArrayList<String>();
                        final String optRenunt = "Renunț";
                        final String optDiscount = "Acordare discount";
                        final String optStergPozitie = "Șterge poziție";

                        optiuniLongPress.add(optStergPozitie);
                        // Delete and cancel are always offered. Discount is added unless DISCOUNT
                        // IESIRI is OFF, so the list has two or three entries.
                        if( ! Biblio.daconfig("DISCOUNT IESIRI").contentEquals("OFF") ) optiuniLongPress.add(optDiscount);
                        optiuniLongPress.add(optRenunt);

                        //convert array list to array for alert dialog
                        final String[] myLstConfig = optiuniLongPress.toArray(new String[optiuniLongPress.size()]);
                        //create an alert dialog
                        builder.setTitle("Selectați opțiunea dorită");
                        builder.setItems(myLstConfig, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The choice is matched by its text, not its index, because the
                                // discount entry may be missing and that shifts the indices.
                                if ( myLstConfig[which].contentEquals(optStergPozitie) )  sterg_poz(myNr_intpozList.get(position), position);
                                else if ( myLstConfig[which].contentEquals(optDiscount) )  {
                                    // With DISCOUNT IN POZITII IESIRE ON, the discount is folded
                                    // into the line itself through includeDiscount. Otherwise
                                    // accepting inserts a separate negative discount line.
                                    if(Biblio.daconfig("DISCOUNT IN POZITII IESIRE").contentEquals("ON")) createPopupAcordareDiscount(position, true);
                                    else createPopupAcordareDiscount(position, false);
                                }
                                else if ( myLstConfig[which].contentEquals(optRenunt) )  {}
                            }
                        });
                        builder.create().show();
                        return true;
                    }
                });
            }
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.act_pozi_menu, menu);

        // The first group, eReceptieSiNuBPO or its negation nuReceptieSiNuBPO, is true in every
        // case. So in effect the journal item becomes visible only when the document is not a BT.
        boolean isBPO = myE_BPO != null && myE_BPO.equalsIgnoreCase("da");
        boolean eReceptieSiNuBPO = myE_BPO != null && myE_receptie.equalsIgnoreCase("da") && !isBPO;
        boolean nuReceptieSiNuBPO = !eReceptieSiNuBPO;
        boolean eBT = myE_BT != null && myE_BT.equalsIgnoreCase("da");


        if( (isBPO || eReceptieSiNuBPO || nuReceptieSiNuBPO) && !eBT){
            MenuItem item = menu.findItem(R.id.optJurnal);
            item.setVisible(true);
        }

        // The menu discount item follows the same DISCOUNT IESIRI setting as the long-press menu.
        if(Biblio.daconfig("DISCOUNT IESIRI").contentEquals("OFF")){
            MenuItem item = menu.findItem(R.id.optDiscount);
            item.setVisible(false);
        }

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Closing through the Home button does not go through onBackPressed, so the tiparit
            // flag and calcDocum there do not run.
            this.finish();
            return true;
        } else if (id == R.id.optPartener) {
           modific_partener();
            return true;
        } else if (id == R.id.optObservatii) {
            modific_observatii();
            return true;
        } else if (id == R.id.optJurnal) {
            showJurnalDocum();
            return true;
        } else if (id == R.id.optDiscount) {
            // The menu discount works on the whole document: pos is null, so the popup uses the
            // document totals, and discountInclus is false, so it inserts one discount line per
            // VAT rate.
            if (permit_modificare) {
                createPopupAcordareDiscount(null, false);
            } else {
                Toast.makeText(getApplicationContext(), "Nu se permite acordarea de discount pentru acest document !", Toast.LENGTH_LONG).show();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    //end region
    private void try_get_date(){
        //updatam gridul tabelului cu datele necesare
        LoadDate loader = new LoadDate();
        // A new LoadDate is created on every call because an AsyncTask instance can run execute
        // only once.
        loader.execute();
    }

    /**
     * Runs three queries on the worker thread: the lines, the document totals and the header. It
     * returns the lines as a map of lists and writes the totals and header strings straight into
     * fields. The map keys must match the casts in LoadDate.onPostExecute.
     */
    private HashMap<String, Object> get_date(){
        //incarca pozitiile documentului si datele de antet
        ArrayList<String> myDenumireList= new ArrayList<>();
        // These locals shadow the fields of the same name, so the load builds new lists and never
        // changes the ones the adapter is reading. The fields are replaced only later, on the UI
        // thread.
        ArrayList<String> myCodList= new ArrayList<>();
        ArrayList<String> myCod_produsList= new ArrayList<>();
        ArrayList<BigDecimal> myPu_DocList= new ArrayList<>();
        ArrayList<BigDecimal> myPu_DociniList= new ArrayList<>();
        ArrayList<BigDecimal> myCantitateList= new ArrayList<>();
        ArrayList<BigDecimal> mySuma_activList= new ArrayList<>();
        ArrayList<BigDecimal> myTva_activList= new ArrayList<>();
        ArrayList<String> myNr_intpozList= new ArrayList<>();
        ArrayList<String> myDen_gestList= new ArrayList<>();
        ArrayList<String> myStandardList= new ArrayList<>();
        ArrayList<String> myLocatieList= new ArrayList<>();
        ArrayList<String> myUmList= new ArrayList<>();
        ArrayList<Integer> myTip_gestList= new ArrayList<>();
        ArrayList<BigDecimal> myPu_RefList= new ArrayList<>();
        ArrayList<BigDecimal> myPr_plusList= new ArrayList<>();
        ArrayList<BigDecimal> myPr_minusList= new ArrayList<>();
        ArrayList<Integer> myK_TVA_List= new ArrayList<>();
        ArrayList<Integer> myK_TVA_Poz_List= new ArrayList<>();
        ArrayList<Integer> myPoz_List= new ArrayList<>();
        ArrayList<String> myCod_gest_poz_List= new ArrayList<>();

        String myQuery ="";
        String myWhere = " ";
        // With an empty nr_intern the line query has no document filter, but the header query
        // still filters on that empty value.
        if (myNr_intern.length() == 0){
            myWhere = " AND 1=1 ";

        }else{
            myWhere = " AND ( dc.nr_intern = " + Biblio.sqlval(myNr_intern) +   ") ";
        }

        // The receptie flag splits lines by direction: a reception screen shows only receptie=1
        // lines and any other screen shows only receptie=0 lines. The totals query reuses this
        // filter.
        if (myE_receptie.equalsIgnoreCase("da")) {
            myWhere = myWhere +  " AND dc.receptie=1 ";
        } else {
            myWhere = myWhere +  " AND dc.receptie=0 ";
        }

        //punem in tabela aferenta gridului datele existente
        myQuery = "SELECT dc.poz " +
                "   ,dc.cod " +
                "   ,left(n.denumire, 50) as denumire " +
                "   ,n.cod_produs " +
                "   ,dc.cantitate " +
                "   ,dc.pu_doc " +
                "   ,dc.suma_activ " +
                "   ,dc.tva_activ " +
                "   ,dc.nr_intpoz " +
                "   ,CASE WHEN dc.k_tva_poz = 0 THEN n.k_tva ELSE dc.k_tva_poz END as k_tva_poz " +
                "   ,n.k_tva " +
                "   ,COALESCE(g.den_gest, space(20)) as den_gest " +
                "   ,n.um " +
                "   ,n.standard " +
                "   ,n.locatie " +
                "   ,COALESCE(g.tip_gest, 2) as tip_gest " +
                "   ,dc.pu_ref " +
                "   ,dc.pr_plus " +
                "   ,dc.poz " +
                "   ,dc.cod_gest " +
                "   ,dc.pr_minus " +
                "   ,dc.pu_docini  " +
                " FROM gest_nomencla n " +
                "    , gest_docuacti dc " +
                "    LEFT JOIN gest_gestiuni g ON dc.cod_gest = g.cod_gest " +
                " WHERE n.cod = dc.cod " + myWhere +
                " ORDER BY dc.poz ";

        // In the query above, a line's k_tva_poz falls back to the product's k_tva when it is 0,
        // and tip_gest becomes 2 when the line has no matching gestiune. The join with
        // gest_nomencla sits in the WHERE clause, so lines whose cod has no product row are not
        // listed.
        DataAccess dataAccess = new DataAccess(this);
        DbDataSet results = dataAccess.executeQuery(myQuery);
        while (results.next()) {
            myCodList.add( results.getString("cod").trim());
            myDenumireList.add( results.getString("denumire").trim());
            myCod_produsList.add(results.getString("cod_produs").trim());
            // Quantities are kept at 3 decimals and prices and values at 2, rounded half-up. For
            // example, a stored quantity of 2.5 shows as 2.500. VAT amounts use numarZecimaleTVA.
            myCantitateList.add(results.getBigDecimal("cantitate").setScale(3, BigDecimal.ROUND_HALF_UP)) ;
            myPu_DocList.add(results.getBigDecimal("pu_doc").setScale(2, BigDecimal.ROUND_HALF_UP));
            mySuma_activList.add(results.getBigDecimal("suma_activ").setScale(2, BigDecimal.ROUND_HALF_UP));
            myTva_activList.add(results.getBigDecimal("tva_activ").setScale(numarZecimaleTVA, BigDecimal.ROUND_HALF_UP));
            myNr_intpozList.add( results.getString("nr_intpoz"));
            myDen_gestList.add( results.getString("den_gest").trim());
            myUmList.add( results.getString("um").trim());
            myPu_RefList.add(results.getBigDecimal("pu_ref").setScale(2, BigDecimal.ROUND_HALF_UP));
            myPr_plusList.add(results.getBigDecimal("pr_plus").setScale(2, BigDecimal.ROUND_HALF_UP));
            myTip_gestList.add(results.getInt("tip_gest"));
            myLocatieList.add( results.getString("locatie").trim());

            myStandardList.add(results.getString("standard").trim());

            myK_TVA_List.add(results.getInt("k_tva"));

            myK_TVA_Poz_List.add(results.getInt("k_tva_poz"));

            myPoz_List.add(results.getInt("poz"));

            myCod_gest_poz_List.add(results.getString("cod_gest").trim());

            myPr_minusList.add(results.getBigDecimal("pr_minus").setScale(2, BigDecimal.ROUND_HALF_UP)) ;
            myPu_DociniList.add(results.getBigDecimal("pu_docini").setScale(2, BigDecimal.ROUND_HALF_UP)) ;
        }
        results.close();

        // myWhere is appended again, so this query applies both the nr_intern filter and the same
        // receptie filter as the line query. The totals therefore cover only the lines shown.
        myQuery = "SELECT sum(dc.suma_activ) as suma_activ  " +
                "   ,sum(dc.tva_activ) as tva_activ " +
                " FROM gest_docuacti dc " +
                "     , gest_docum d " +
                " WHERE dc.nr_intern = d.nr_intern " +
                "   AND d.nr_intern = " + Biblio.sqlval(myNr_intern) + " " + myWhere;


        DbDataSet results1 = dataAccess.executeQuery(myQuery);
        // The loop reads at most one row, because the aggregate has no GROUP BY. Null sums are
        // turned into zero at the right scale.
        while (results1.next()) {
            // SUM returns NULL when there are no matching rows. The totals are then reset to
            // zero.
            if(results1.getBigDecimal("suma_activ")!=null ){
                myTot_Suma_activ = results1.getBigDecimal("suma_activ").setScale(2, BigDecimal.ROUND_HALF_UP);
            } else {
                myTot_Suma_activ = BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            if(results1.getBigDecimal("tva_activ")!=null ){
                myTot_Tva_activ = results1.getBigDecimal("tva_activ").setScale(numarZecimaleTVA, BigDecimal.ROUND_HALF_UP);
            } else {
                myTot_Tva_activ = BigDecimal.ZERO.setScale(numarZecimaleTVA, BigDecimal.ROUND_HALF_UP);
            }
        }
        results1.close();

        // part_crean is joined as the client (cl) and part_dator as the supplier (fn), and
        // cod_gestb gives the gestiune. update_partener and update_gestiune write these same
        // columns.
        myQuery = "SELECT d.tip_docum " +
                "   ,d.numar " +
                "   ,d.data " +
                "   ,coalesce(left(cl.den_parten,50), space(50)) as client " +
                "   ,coalesce(left(cl.cod_fiscal,50), space(50)) as codfclient " +
                "   ,coalesce(left(fn.den_parten,50), space(50)) as furnizor " +
                "   ,coalesce(left(fn.nr_reg,50), space(50)) as nr_regf " +
                "   ,coalesce(left(g.den_gest,50), space(50)) as den_gest " +
                "   ,d.suma_doc " +
                "   ,d.nr_catalog  , g.cod_gest  , d.nri_comand " +
                " FROM gest_docum d " +
                "   LEFT JOIN gene_partener cl ON cl.cod_parten = d.part_crean " +
                "    LEFT JOIN gene_partener fn ON fn.cod_parten = d.part_dator " +
                "    LEFT JOIN gest_gestiuni g ON g.cod_gest = d.cod_gestb " +
                "  WHERE d.nr_intern = " + Biblio.sqlval(myNr_intern) + " ";


        DbDataSet results2 = dataAccess.executeQuery(myQuery);
        while (results2.next()) {
            myCod_gest_selected = results2.getString("cod_gest") ;
            myDen_gest = results2.getString("den_gest").trim();
            // For a BT, the first label shows the destination gestiune. Otherwise it shows the
            // client, or the supplier when the client is blank, or both on two lines when both are
            // set.
            if (myE_BT != null && myE_BT.equalsIgnoreCase("da")) {
                myInfo1 = myDen_gest ;
            } else {
                myInfo1 = results2.getString("client").trim();
                if( myInfo1.length()==0){
                    myInfo1 = results2.getString("furnizor").trim();
                } else
                if( results2.getString("furnizor").trim().length() > 0){
                    myInfo1 = myInfo1 + "\n" + results2.getString("furnizor").trim();
                }
            }
            myNrComanda = results2.getString("nri_comand").trim();
            myCodFiscalClient = results2.getString("codfclient").trim();
            myDen_Furni = results2.getString("furnizor").trim();
            myNrOrdFurnizor = results2.getString("nr_regf").trim();
            // Built as tip_docum, numar and the formatted data, then the Total from
            // myTot_Suma_activ and, on a new line, the tva from myTot_Tva_activ, followed by
            // myNumarInmatriculare. The totals query must run before this one for the text to be
            // current.
            myInfo2 = results2.getString("tip_docum").trim() + "   " + results2.getString("numar").trim() + " / " +
                    Biblio.format_date(results2.getDate("data").toString()) +
                    "  Total: " + myTot_Suma_activ.toString() +
                    "\ntva: " + myTot_Tva_activ.toString() + "   " + myNumarInmatriculare;
            tipulDocumentului = results2.getString("tip_docum").trim() ;

            // A catalog number of 0 is shown as 1, so the button reads "Pret 1". update_catalog
            // stores 1 when 0 is entered.
            Integer myNr_catalog = results2.getInt("nr_catalog");
            if (myNr_catalog==0) myNr_catalog = 1;
            myInfo_cmdCatalog = "Pret " + myNr_catalog.toString();
        }
        results2.close();

        myAm_Date = true;

        HashMap<String, Object> result = new HashMap<>();
        result.put("cod", myCodList);
        result.put("denumire", myDenumireList);
        result.put("cod_produs", myCod_produsList);
        result.put("cantitate", myCantitateList);
        result.put("pu_doc", myPu_DocList);
        result.put("suma_activ", mySuma_activList);
        result.put("tva_activ", myTva_activList);
        result.put("nr_intpoz", myNr_intpozList);
        result.put("den_gest", myDen_gestList);
        result.put("um", myUmList);
        result.put("pu_ref", myPu_RefList);
        result.put("pr_plus", myPr_plusList);
        result.put("tip_gest", myTip_gestList);
        result.put("locatie", myLocatieList);
        result.put("standard", myStandardList);
        result.put("k_tva", myK_TVA_List);
        result.put("k_tva_poz", myK_TVA_Poz_List);
        result.put("poz", myPoz_List);
        result.put("cod_gest", myCod_gest_poz_List);
        result.put("pr_minus", myPr_minusList);
        result.put("pu_docini", myPu_DociniList);
        return result;
    }

    //region    functionalitati tabela
    private void sterg_poz(final String _nr_intpoz, int myposition){
        // The line id must not be empty, and the document must allow modification. The id is kept
        // in myNr_intpoz so the confirmation button can pass it on, and the product name at the
        // same list index goes into the question.
        if (_nr_intpoz.length() == 0) {
            Toast.makeText(getApplicationContext(), "Alegeti mai intai o pozitie din lista!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (! permit_modificare) {
            Toast.makeText(getApplicationContext(), "Nu se permite eliminarea pozitiilor din acest document !", Toast.LENGTH_SHORT).show();
            return;
        }
        myNr_intpoz = _nr_intpoz;
        AlertDialog.Builder builder = new AlertDialog.Builder(act_pozi.this);
        builder.setMessage("Stergeti pozitia: " + myDenumireList.get(myposition) + " ?")
                .setCancelable(false)
                .setPositiveButton("Da", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        sterg_poz_fin(myNr_intpoz);
                    }
                })
                .setNegativeButton("Nu", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Deletes one line after the user confirms. The deletion and the reload that follows both run
     * on the UI thread.
     */
    private void sterg_poz_fin(String _nr_intpoz) {

        String myNrIntPoz_BT , myQuery ;
        Statement mySQLStmt = null;
        myNr_intpoz = "";

        try {

            mySQLStmt = Biblio.getpSQLConn().createStatement();

            // Biblio.calculStoc is called on each line before its row is deleted, while the row
            // still exists.
            Biblio.calculStoc("", _nr_intpoz, true);
            // For a BT, the line whose nri_recep points to the deleted line is found in
            // gest_docuacti, gets the same calculStoc call and is deleted first. When no such line
            // exists, only the chosen line is removed.
            if (myE_BT != null && myE_BT.equalsIgnoreCase("da")) {
                myNrIntPoz_BT = Biblio.dacSQL("gest_docuacti",
                        "nr_intpoz",
                        "nri_recep = " + Biblio.sqlval(_nr_intpoz), this );
                if (myNrIntPoz_BT.trim().length() == 0) {
                } else {
                    Biblio.calculStoc("", myNrIntPoz_BT, true);
                    myQuery = " DELETE FROM gest_docuacti " +
                            " WHERE nr_intpoz = " + Biblio.sqlval(myNrIntPoz_BT);
                    mySQLStmt.executeUpdate(myQuery);
                }
            }
            myQuery = " DELETE FROM gest_docuacti " +
                    " WHERE nr_intpoz = " + Biblio.sqlval(_nr_intpoz);
            mySQLStmt.executeUpdate(myQuery);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mySQLStmt != null) {
                try {
                    mySQLStmt.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The reload happens even when a statement failed, so the list shows what is actually left
        // in the database.
        try_get_date();
    }
    /**
     * Opens the matching line editor for a new line, with nr_intpoz "" and estenou "da". It uses
     * request code 0, so onActivityResult reloads the list when the editor returns.
     */
    private void adaug_pozitie() {
        Class myclass;
        Intent intent;
        final Bundle b;
        if (myE_receptie.equalsIgnoreCase("da")) {
            //adaug pozitie de receptie
            intent = new Intent(getBaseContext(), pozirece.class);
            b = new Bundle();
            b.putString("nr_intern", myNr_intern);
            b.putString("nr_intpoz", "");
            b.putString("estenou", "da");
            intent.putExtras(b);
            startActivityForResult(intent, 0);
        } else {
            //adaug pozitie de iesire
            if (Biblio.daconfig("POZITII MULTIPLE BPO").equalsIgnoreCase("ON")) {
                //se vor putea adauga mai multe pozitii deodata
                myclass = poziiesi_multi.class;
            } else {
                //se va putea adauga o singura pozitie
                myclass = poziiesi.class;
            }


            // Output lines use the multi-line editor when POZITII MULTIPLE BPO is ON and the
            // single-line editor otherwise. Reception lines use pozirece in both cases.
            intent = new Intent(getBaseContext(), myclass);
            b = new Bundle();
            b.putString("nr_intern", myNr_intern);
            b.putString("nr_intpoz", "");
            b.putString("estenou", "da");
            b.putString("e_bt", myE_BT);
            b.putString("cod_gest_selec",  myCod_gest_selected );

            // For BTC documents the editor also gets e_btc and the order number from the header
            // query's nri_comand.
            if(tipulDocumentului.contentEquals("BTC")){
                b.putString("e_btc", "da");
                b.putString("numarComanda", myNrComanda);
            }

            intent.putExtras(b);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onActivityResult(int mRequestCode, int mResultCode, Intent data) {
        // Request code 0 comes back from line editors and always reloads. Request code 1 comes
        // back from the partner picker and writes the chosen partner, whose update_partener call
        // then reloads.
        switch (mRequestCode) {
            case 0:
                try_get_date();
                //verificam daca se doreste adaugarea continua de produse
                //verificam ca data returnata e diferita de null
                if (data != null) {
                    // When the editor returns e_continuu "da", the next add screen opens at once,
                    // so lines can be entered one after another.
                    if (data.getStringExtra("e_continuu").equalsIgnoreCase("da")) {
                        adaug_pozitie();
                    }
                }
                break;
            case 1:
                if (data != null) {
                    String myCod_parten = data.getStringExtra("myCod_parten");
                    // An empty myCod_parten means nothing was chosen, and the document stays as it
                    // is.
                    if (myCod_parten.length() > 0) {
                        update_partener(myCod_parten);
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(mRequestCode, mResultCode, data);
    }

    private void poz_modific(int mypozition){

        Intent intent;
        Bundle b;
        // Editing sends the line's nr_intpoz with estenou "nu". Output lines always open the
        // single-line editor, even when adding uses the multi-line one, and the BT and BTC extras
        // are added only for those document types.
        if (myE_receptie.equalsIgnoreCase("da")) {
            //Edit pozitie de receptie
            intent = new Intent(getBaseContext(), pozirece.class);
            b = new Bundle();
            b.putString("nr_intern", myNr_intern);
            b.putString("nr_intpoz", myNr_intpozList.get(mypozition));
            b.putString("estenou", "nu");
            intent.putExtras(b);
            startActivityForResult(intent, 0);

        } else {
            //edit pozitie de iesire
            intent = new Intent(getBaseContext(), poziiesi.class);

            b = new Bundle();
            b.putString("nr_intern", myNr_intern);
            b.putString("nr_intpoz", myNr_intpozList.get(mypozition));
            b.putString("estenou", "nu");
            if (myE_BT != null && myE_BT.equalsIgnoreCase("da")) {
                b.putString("e_bt", myE_BT);
                b.putString("cod_gest_selec",  myCod_gest_selected );
            }
            if(tipulDocumentului.contentEquals("BTC")){
                b.putString("e_btc", "da");
                b.putString("numarComanda", myNrComanda);
            }

            intent.putExtras(b);
            startActivityForResult(intent, 0);
        }

    }

    /**
     * Opens a text box filled with the current obiect from gest_docum, and saves the trimmed text
     * on Accept. Without modification rights it only shows a toast.
     */
    private void modific_observatii(){

        if(permit_modificare){
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle("Introduceti observatiile documentului:");
            final EditText input = new EditText(this);
            input.setInputType(InputType.TYPE_CLASS_TEXT );
            String myObs = Biblio.dacSQL("gest_docum", "obiect", "nr_intern=" + Biblio.sqlval(myNr_intern), this ).trim();
            input.setText(myObs);
            builder.setView(input);

            // Set up the buttons
            builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    String myObservatii = input.getText().toString().trim();
                    update_observatii(myObservatii);
                }
            });
            builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();
        }else{
            Toast.makeText(getApplicationContext(), "Nu aveti drept de modificare a observatiilor!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Overwrites obiect for this document. No reload follows, because get_date does not read
     * obiect.
     */
    private void update_observatii(String myObservatii) {
        Statement stmt;
        String myQuery;
        try {
            stmt = pConSQL.createStatement();
            myQuery = "UPDATE gest_docum  " +
                    " SET obiect = " + Biblio.sqlval(myObservatii) +
                    " WHERE nr_intern = " + Biblio.sqlval(myNr_intern);
            stmt.executeUpdate(myQuery);
            stmt.close();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Opens the partner picker with request code 1. The result is handled in onActivityResult.
     */
    private void modific_partener() {

        if(permit_modificare){
            Intent intent = new Intent(getBaseContext(), aleg_parten.class);
            final Bundle b = new Bundle();
            b.putString("nr_intern", myNr_intern);
            intent.putExtras(b);
            startActivityForResult(intent, 1);
        }else{
            Toast.makeText(getApplicationContext(), "Nu aveti drept de modificare a partenerului!", Toast.LENGTH_LONG).show();
        }

    }

    private void modific_catalog(){
        //deschidem un popup si permitem modificare pretului
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // Only the exact inputs 0 to 5 reach update_catalog. Any other input, or an empty one,
        // closes the dialog without a change.
        builder.setTitle("Introduceti catalogul de pret (1,2,3,4 sau 5)");
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER );
        builder.setView(input);

        // Set up the buttons
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String mynrcat = input.getText().toString().trim();
                if( mynrcat.equalsIgnoreCase("0") ||
                        mynrcat.equalsIgnoreCase("1") ||
                        mynrcat.equalsIgnoreCase("2") ||
                        mynrcat.equalsIgnoreCase("3") ||
                        mynrcat.equalsIgnoreCase("4") ||
                        mynrcat.equalsIgnoreCase("5")){
                    update_catalog(mynrcat);
                }
            }
        });
        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }


    private void update_catalog(String nrcat) {
        Statement stmt;
        String myQuery;
        // A 0 is stored as 1, matching how get_date shows a catalog of 0.
        if(nrcat.equalsIgnoreCase("0")) nrcat = "1" ;
        try {
            stmt = pConSQL.createStatement();
            myQuery = "UPDATE gest_docum  " +
                    " SET nr_catalog = " + Biblio.sqlval(nrcat) +
                    " WHERE nr_intern = " + Biblio.sqlval(myNr_intern);
            stmt.executeUpdate(myQuery);
            stmt.close();
            // The button text changes right away, without a reload. The recalculation question
            // below is asked even when the update failed.
            cmdCatalog.setText("Pret " + nrcat);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        //dupa update intrebam daca e de acord sa refaca pretul mare pe toate pozitiile...
        AlertDialog.Builder builder = new AlertDialog.Builder(act_pozi.this);
        // Yes runs Biblio.recalc_catpretdoc and then reloads, so line prices and sums can follow
        // the new catalog. No leaves the lines as they are.
        builder.setMessage("Doriti recalcularea preturilor si a sumelor documentului pe baza noului catalog de pret ?")
                .setCancelable(false)
                .setPositiveButton("Da", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        loc_recalc_catpretdoc();
                    }
                })
                .setNegativeButton("Nu", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void loc_recalc_catpretdoc(){

        Biblio.recalc_catpretdoc(myNr_intern, this);
       try_get_date();
    }


    /**
     * The partner column depends on direction: reception documents set part_dator, which get_date
     * shows as the supplier, and other documents set part_crean, shown as the client. On success
     * the header labels are reloaded.
     */
    private void update_partener(String _cod_parten) {
        String myQuery;
        String  myCamp_part ="";
        Statement stmt;

        if (myE_receptie.equalsIgnoreCase("da")) {
            myCamp_part = "part_dator";
        } else {
            myCamp_part = "part_crean";
        }
        try {
            stmt = pConSQL.createStatement();
            myQuery = "UPDATE gest_docum  " +
                    " SET " + myCamp_part + " = " + Biblio.sqlval(_cod_parten) +
                    " WHERE nr_intern = " + Biblio.sqlval(myNr_intern);
            stmt.executeUpdate(myQuery);
            stmt.close();
            try_get_date();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    //creeaza un pdf si il deschide
    public void createPdf(String dest) {

        // Any earlier file at dest is deleted before iText writes a new one. The page size comes
        // from pageFormat, so this method must be called only after the print dialog has set one
        // of its flags.
        if (new File(dest).exists()) {
            new File(dest).delete();
        }

        /**  Creating Document  */
        Document document = new Document();

        try {
            // Location to save
            PdfWriter.getInstance(document, new FileOutputStream(dest));

            // When neither flag is 1, the document keeps iText's default page size.
            if (pageFormat[0] == 1) {
                document.setPageSize(PageSize.A6); //pagesize A6
            }
            if (pageFormat[1] == 1) {
                document.setPageSize(PageSize.A4); //pagesize A4
            }

            // Open to write
            document.open();
            // Document Settings
            document.addCreationDate();
            document.addAuthor("Autor Exemplu");
            document.addCreator("Creator Exemplu");

            // set Fonts
            BaseColor myColor = new BaseColor(0, 153, 204, 255);

            // LINE SEPARATOR
            LineSeparator lineSeparator = new LineSeparator();
            lineSeparator.setLineColor(new BaseColor(0, 0, 0, 68));

            // Title Order Details...
            document.add(new Paragraph("\n \n"));

            // following demonstrates use of different font type LOAD FROM ASSETS FOLDER
            BaseFont urName = BaseFont.createFont("assets/fonts/brandon_medium.otf", "UTF-8", true);
            // The font is loaded from the app assets with the embedding flag set. Title sizes then
            // go down from 36 to 26 to 20 points for headings and details.
            Font mOrderDetailsTitleFont = new Font(urName, 36.0f, Font.NORMAL, BaseColor.BLACK);
            Chunk mOrderDetailsTitleChunk = new Chunk("FACTURA FISCALA", mOrderDetailsTitleFont);
            Paragraph mOrderDetailsTitleParagraph = new Paragraph(mOrderDetailsTitleChunk);
            mOrderDetailsTitleParagraph.setAlignment(Element.ALIGN_CENTER);
            document.add(mOrderDetailsTitleParagraph);

            document.add(new Paragraph("\n"));
            document.add(new Paragraph("\n"));


            mOrderDetailsTitleFont = new Font(urName, 26.0f, Font.NORMAL, BaseColor.BLACK);
            mOrderDetailsTitleChunk = new Chunk("FURNIZOR", mOrderDetailsTitleFont);
            mOrderDetailsTitleParagraph = new Paragraph(mOrderDetailsTitleChunk);
            mOrderDetailsTitleParagraph.setAlignment(Element.ALIGN_LEFT);
            document.add(mOrderDetailsTitleParagraph);
            document.add(new Paragraph("\n"));

            mOrderDetailsTitleFont = new Font(urName, 20.0f, Font.NORMAL, BaseColor.BLACK);
            mOrderDetailsTitleChunk = new Chunk(myDen_Furni, mOrderDetailsTitleFont);
            mOrderDetailsTitleParagraph = new Paragraph(mOrderDetailsTitleChunk);
            mOrderDetailsTitleParagraph.setAlignment(Element.ALIGN_LEFT);
            document.add(mOrderDetailsTitleParagraph);

            mOrderDetailsTitleFont = new Font(urName, 20.0f, Font.NORMAL, BaseColor.BLACK);
            mOrderDetailsTitleChunk = new Chunk("Nr.ord.reg.com/an " + myNrOrdFurnizor, mOrderDetailsTitleFont);
            mOrderDetailsTitleParagraph = new Paragraph(mOrderDetailsTitleChunk);
            mOrderDetailsTitleParagraph.setAlignment(Element.ALIGN_LEFT);
            document.add(mOrderDetailsTitleParagraph);

            document.add(new Paragraph("\n"));
            document.add(new Paragraph("\n"));


            mOrderDetailsTitleFont = new Font(urName, 26.0f, Font.NORMAL, BaseColor.BLACK);
            mOrderDetailsTitleChunk = new Chunk("CUMPARATOR", mOrderDetailsTitleFont);
            mOrderDetailsTitleParagraph = new Paragraph(mOrderDetailsTitleChunk);
            mOrderDetailsTitleParagraph.setAlignment(Element.ALIGN_LEFT);
            document.add(mOrderDetailsTitleParagraph);
            document.add(new Paragraph("\n"));

            mOrderDetailsTitleFont = new Font(urName, 20.0f, Font.NORMAL, BaseColor.BLACK);
            mOrderDetailsTitleChunk = new Chunk(myInfo1, mOrderDetailsTitleFont);
            mOrderDetailsTitleParagraph = new Paragraph(mOrderDetailsTitleChunk);
            mOrderDetailsTitleParagraph.setAlignment(Element.ALIGN_LEFT);
            document.add(mOrderDetailsTitleParagraph);

            mOrderDetailsTitleFont = new Font(urName, 20.0f, Font.NORMAL, BaseColor.BLACK);
            mOrderDetailsTitleChunk = new Chunk("Nr.ord.reg.com/an " + myNrOrdClient, mOrderDetailsTitleFont);
            mOrderDetailsTitleParagraph = new Paragraph(mOrderDetailsTitleChunk);
            mOrderDetailsTitleParagraph.setAlignment(Element.ALIGN_LEFT);
            document.add(mOrderDetailsTitleParagraph);

            String mycod_fiscal_client = "Cod Fiscal " + myCodFiscalClient;
            mOrderDetailsTitleFont = new Font(urName, 20.0f, Font.NORMAL, BaseColor.BLACK);
            mOrderDetailsTitleChunk = new Chunk(mycod_fiscal_client, mOrderDetailsTitleFont);
            mOrderDetailsTitleParagraph = new Paragraph(mOrderDetailsTitleChunk);
            mOrderDetailsTitleParagraph.setAlignment(Element.ALIGN_LEFT);
            document.add(mOrderDetailsTitleParagraph);


            //for each in list
            for (int i = 0; i < myDenumireList.size(); i++) {
                //date text view
                document.add(new Paragraph(myDenumireList.get(i).toString()));
                // adding Line separator
                document.add(new Chunk(lineSeparator));
            }

            // Above, each line's product name is written as a paragraph followed by a separator.
            // These three empty paragraphs with separators close the list; no prices or totals are
            // written to the file.
            document.add(new Paragraph(""));
            // adding Line separator
            document.add(new Chunk(lineSeparator));

            document.add(new Paragraph(""));
            // adding Line separator
            document.add(new Chunk(lineSeparator));

            document.add(new Paragraph(""));

            document.close();
            Toast.makeText(getApplicationContext(), "Created... :)", Toast.LENGTH_SHORT).show();

            // The file is closed before it is opened. Errors while writing are logged and the
            // document is closed if still open, so no stream is left holding the file.
            openPDF(dest);
        } catch (IOException | DocumentException ie) {
            if (document.isOpen()) document.close();
            LogUtils.LOGE("createPdf: Error " + ie.getLocalizedMessage());
        } catch (ActivityNotFoundException ae) {
            Toast.makeText(getApplicationContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * Opens the file with an ACTION_VIEW intent, a file Uri and the application/pdf type. If no
     * activity starts, the error is logged and the user sees nothing.
     */
    public void openPDF(String dest) {
        File file = new File(dest.substring(1));
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(Uri.fromFile(file), "application/pdf");

        try {
            startActivity(target);
        } catch (Exception e) {
            LogUtils.LOGE("createPdf: Error " + e.getLocalizedMessage());
        }
    }


    /**
     * Sets COD_GESTB, the gestiune the header query joins as den_gest, and reloads. On failure the
     * error message is shown as a toast.
     */
    private void update_gestiune(String _cod_gestiune) {
        Statement stmt;
        String myQuery;
        try {
            stmt = pConSQL.createStatement();
            myQuery = "UPDATE gest_docum  " +
                    " SET COD_GESTB = " + Biblio.sqlval(_cod_gestiune) +
                    " WHERE nr_intern = " + Biblio.sqlval(myNr_intern);
            stmt.executeUpdate(myQuery);
            stmt.close();
            try_get_date();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    //region     functionalitati din meniu
    private boolean getFlagStandardDB(){
        // Biblio.tryCastBoolean turns the text value read from gest_unitati into the flag.
        return Biblio.tryCastBoolean(Biblio.dacSQL("gest_unitati", "cu_stand", "1=1", this));
    }

    private boolean getFlagLocatieDB(){
        return Biblio.tryCastBoolean(Biblio.dacSQL("gest_unitati", "cu_locatie", "1=1", this));
    }

    /**
     * The progress dialog is shown on the UI thread. The journal is read on a separate thread, and
     * the result is posted back so that the dialog is built on the UI thread.
     */
    private void showJurnalDocum(){
        // Showing the ProgressDialog
        PDiag = ProgressDialog.show(act_pozi.this, "Asteptati", "Afisare jurnal...", true);
        // The worker thread loads the journal and posts the rest back to the UI thread, where
        // dialogs must be built.
        new Thread(new Runnable() {
            public void run() {
                // A new GenericDA is created here instead of using the field, so the worker thread
                // gets its own instance.
                final String jurnal = new GenericDA(act_pozi.this).getJurnalDocum(myNr_intern);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        afisareJurnal(jurnal);
                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Shows the journal as text in one box and takes a new entry in a second box. Accept appends
     * the entry when it is not empty and reloads the screen.
     */
    public void afisareJurnal(String jurnal){
        androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(act_pozi.this);

        View v = getLayoutInflater().inflate(R.layout.popup_jurnal_doc, null);
        builder1.setView(v);

        // INITIALIZARE
        GenericDA gda = new GenericDA(this);
        EditText jurnalTxt = (EditText) v.findViewById(R.id.jurnalTxt);
        EditText insertJurnalTxt = (EditText) v.findViewById(R.id.insertJurnalTxt);

        // The tilde marks a line break. For example, "JURNAL: a~b" becomes "a" and "b" on two
        // lines; literal "/n" sequences and the "JURNAL:" label are removed.
        jurnalTxt.setText(jurnal.replace('~', '\n').replaceAll("/n", "").replaceAll("JURNAL:", "").trim());

        // EVENIMENTE
        builder1.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty entry appends nothing, and Accept still closes the dialog.
                if (! insertJurnalTxt.getText().toString().isEmpty()) {
                    gda.appendJurnalDocument(insertJurnalTxt.getText().toString(), myNr_intern);
                    try_get_date();
                }
                dialog.cancel();
            }
        });

        builder1.setNegativeButton("Renunț", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogJurnal.dismiss();
            }
        });

        // CREARE DIALOG BUILDER
        dialogJurnal = builder1.create();
        // Tapping outside or pressing back does not close it, so only the two buttons can end it.
        dialogJurnal.setCancelable(false);
        dialogJurnal.setCanceledOnTouchOutside(false);
        dialogJurnal.setTitle("Jurnal document");

        // The window resizes when the keyboard opens, so the input box stays in view.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialogJurnal.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // AFISARE
        dialogJurnal.show();
    }


    /**
     * Both checks read fresh data from the database on every call, so a partner chosen just before
     * takes effect. Returns false after showing a toast for the first check that fails.
     */
    protected boolean verificariDocument() {
        /** Partenerul trebuie selectat daca tipul documentului il cere
         * Daca exista restante peste zilele de scadenta configurate, operatia este interzisa
         * */

        String partCreanDocum =  Biblio.dacSQL("gest_docum", "part_crean", "nr_intern=" + Biblio.sqlval(myNr_intern), this).trim() ;
        // The partner check applies only while cmdParten is visible, meaning the document is
        // editable, and only when the document type requires part_crean.
        if(cmdParten.getVisibility() == View.VISIBLE && tipdocu.isCu_part_crean() && partCreanDocum.isEmpty() ){
            Toast.makeText(this, "Nu ați selectat un partener pentru acest document!", Toast.LENGTH_SHORT).show();
            return false ;
        }

        // The overdue check applies to non-reception documents whose type requires a partner, and
        // only when ZILE DEPASIRE SCADENTA is set.
        if( ( ! myE_receptie.equalsIgnoreCase("da") ) && (! Biblio.daconfig("ZILE DEPASIRE SCADENTA").isEmpty()) && tipdocu.isCu_part_crean() ) {
            GenericDA gda = new GenericDA(this);
            int zileDupaScadenta = 0;
            if (!Biblio.daconfig("ZILE DEPASIRE SCADENTA").isEmpty())
                zileDupaScadenta = Integer.parseInt(Biblio.daconfig("ZILE DEPASIRE SCADENTA"));

            BigDecimal restante =  gda.getRestanteScadentPerClienti(partCreanDocum, zileDupaScadenta) ;
            // Any non-zero amount, including a negative one, blocks the operation.
            if(restante.floatValue() != 0){
                Toast.makeText(this, "Exista restante pentru acest partener. Operatie interzisa!", Toast.LENGTH_SHORT).show();
                return false ;
            }
        }

        return true;
    }

    /**
     * With pos null the popup works on the whole document from the totals; otherwise it works on
     * the line at that list index. discountInclus matters only for a line: it makes Accept rewrite
     * the line through includeDiscount instead of inserting a discount line.
     */
    public void createPopupAcordareDiscount(Integer pos, boolean discountInclus){
        AlertDialog.Builder builder = new AlertDialog.Builder(act_pozi.this);

        View v = getLayoutInflater().inflate(R.layout.popup_discount, null);
        builder.setView(v);
        // logica din spatele popup-ului de discount
        boolean docCuTVA = tipdocu.isDoc_cu_tva();
        // Two flags from the document type decide the VAT basis. A type with VAT included, or a
        // retail gestiune, is treated as tvaincl; otherwise the document counts as cutva or ftva
        // depending on isDoc_cu_tva.
        boolean docCuTVA_inclus = tipdocu.isTvainclus();

        titluHeader = (TextView) v.findViewById(R.id.titluHeader) ;
        txtValInit = (TextView) v.findViewById(R.id.txtValInit) ;
        txtValFin = (TextView) v.findViewById(R.id.txtValFin) ;

        txtValoareDiscount = (EditText) v.findViewById(R.id.txtValoareDiscount);
        txtProcentDiscount = (EditText) v.findViewById(R.id.txtProcentDiscount);
        radioGroupDisc = (RadioGroup) v.findViewById(R.id.radioGroupDisc);
        radio_TVA = (RadioButton) v.findViewById(R.id.radio_TVA);
        radio_FTVA = (RadioButton) v.findViewById(R.id.radio_FTVA);
        cmdAcceptDisc = (Button)  v.findViewById(R.id.cmdAccept);
        cmdRenuntDisc = (Button)  v.findViewById(R.id.cmdRenunt);

        // The gestiune type comes from the first line only and is used for all lines. An empty
        // document gives "", which is not retail.
        String tip_gest="";
        if(myCod_gest_poz_List.size() != 0){
            tip_gest = gda.getTipGestByCodGest(myCod_gest_poz_List.get(0));
        }

        // Type codes 1 and 4 count as retail; CustomAdapter uses the same two codes for the markup
        // line.
        boolean gestAmanunt = tip_gest.contentEquals("1") || tip_gest.contentEquals("4");

        if(pos == null) titluHeader.setText("Acordare discount la nivel de document");
        else  titluHeader.setText("Acordare discount pentru pozitia: " + myDenumireList.get(pos));

        // The two watchers compute each other's field. The isFocused checks stop the loop: text
        // written into the field that is not focused does not write back.
        txtProcentDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Biblio.myIsNumeric(txtProcentDiscount.getText().toString())) {
                    try {
                        // For example, 10 percent of an initial value of 250.00 gives 25.00, and
                        // the final value becomes 225.00. The arithmetic is done in float and then
                        // rounded to 2 decimals.
                        Float value = ( Float.parseFloat(txtProcentDiscount.getText().toString()) / 100) *
                                Float.parseFloat(txtValInit.getText().toString());

                        if (txtProcentDiscount.isFocused()) {
                            BigDecimal valDisc = new BigDecimal(value);
                            valDisc = valDisc.setScale(2, RoundingMode.HALF_UP);
                            txtValoareDiscount.setText(valDisc.toString());

                            BigDecimal valInit = new BigDecimal(txtValInit.getText().toString());
                            valInit = valInit.setScale(2, RoundingMode.HALF_UP);

                            BigDecimal valFin = valInit.subtract(valDisc) ;
                            valFin = valFin.setScale(2, RoundingMode.HALF_UP);
                            txtValFin.setText(valFin.toString());

                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtValoareDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Biblio.myIsNumeric(txtValoareDiscount.getText().toString())) {
                    try {
                        // The reverse calculation: for example, a value of 30 on 200.00 gives
                        // 15.00 percent and a final value of 170.00. A non-numeric initial value
                        // makes parseFloat throw, which is caught and printed.
                        Float value = Float.parseFloat(txtValoareDiscount.getText().toString()) * 100
                                / Float.parseFloat(txtValInit.getText().toString());

                        if (txtValoareDiscount.isFocused()) {
                            BigDecimal valProc = new BigDecimal(value);
                            valProc = valProc.setScale(2, RoundingMode.HALF_UP);
                            txtProcentDiscount.setText(valProc.toString());

                            BigDecimal valInit = new BigDecimal(txtValInit.getText().toString());
                            valInit = valInit.setScale(2, RoundingMode.HALF_UP);

                            BigDecimal valDisc = new BigDecimal(txtValoareDiscount.getText().toString());

                            BigDecimal valFin = valInit.subtract(valDisc) ;
                            valFin = valFin.setScale(2, RoundingMode.HALF_UP);
                            txtValFin.setText(valFin.toString());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Switching the radio button clears all three amounts and sets a new txtValInit and
        // tip_insert_disc. The user therefore always types the discount again against the new
        // base.
        radioGroupDisc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb =  (RadioButton) group.findViewById(checkedId);

                //daca modificam cu radio buttuonul o sa resetam inclusiv valoarea din txtValFin ; (discountul este recalculat)
                txtValoareDiscount.setText("");
                txtProcentDiscount.setText("");
                txtValFin.setText("");

                if(rb != null && checkedId > -1){
                    // The branch is chosen by the button's label text, so this string must match
                    // the layout's label for the VAT option.
                    if(rb.getText().toString().contentEquals("Valoarea cu TVA")  ){

                        if(pos != null){
                            //discount pe pozitie: valoarea initiala se calculeaza din pu_docini * cantitate

                            BigDecimal mysuma_activ = myPu_DociniList.get(pos).multiply( myCantitateList.get(pos) );
                            // A line's base is pu_docini times quantity, not its current
                            // sum_activ, so the price before any earlier discount is used. For
                            // example, 12.50 times 4.000 gives 50.00.
                            mysuma_activ  = mysuma_activ .setScale( 2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal myTva_activ = BigDecimal.ZERO ;
                            BigDecimal myK_tva = new BigDecimal(myK_TVA_Poz_List.get(pos));

                            BigDecimal tva_activ = BigDecimal.ZERO ;

                            //gestiune de amanunt sau document cu tva inclus
                            if( gestAmanunt || docCuTVA_inclus){
                                // For retail or VAT-included documents, the VAT part is derived by
                                // Biblio.getValTVA with the flag set to true. Otherwise it is the
                                // base times the rate over 100: for example, 50.00 at rate 19
                                // gives 9.50. Dividing by 100 always ends in a finite decimal, so
                                // divide without a MathContext is fine here.
                                tva_activ = Biblio.getValTVA(mysuma_activ, myK_tva.doubleValue(), true);
                            }
                            else{
                                tva_activ = mysuma_activ.multiply(myK_tva.divide(BigDecimal.valueOf(100))).setScale(numarZecimaleTVA, BigDecimal.ROUND_HALF_UP);
                            }

                            // With VAT chosen, a cutva document shows the base plus VAT (50.00
                            // plus 9.50 gives 59.50), and an ftva document shows the base alone.
                            // For tvaincl the base already holds VAT and is shown as it is.
                            if (!docCuTVA_inclus && !gestAmanunt)  {

                                if(docCuTVA) {
                                    tip_insert_disc = "cutva" ;
                                    txtValInit.setText( mysuma_activ.add(tva_activ).toString());
                                }
                                else {
                                    tip_insert_disc = "ftva" ;
                                    txtValInit.setText(mysuma_activ.toString());
                                }

                            }else{
                                tip_insert_disc = "tvaincl" ;
                                txtValInit.setText( mysuma_activ.toString());
                            }
                        }else{
                            // discount la nivel de document
                            if (!docCuTVA_inclus && !gestAmanunt) {
                                // At document level, the VAT option for a cutva document uses
                                // total sum plus total VAT. ftva and tvaincl use the total sum
                                // alone.
                                if(docCuTVA) {
                                    tip_insert_disc = "cutva" ;
                                    //ne calculam procentul pe mysuma_activ  + tva_activ (din total)
                                    txtValInit.setText(
                                            myTot_Suma_activ.add(myTot_Tva_activ).toString()
                                            );
                                }
                                else {
                                    tip_insert_disc = "ftva" ;
                                    txtValInit.setText(myTot_Suma_activ.toString());
                                }
                            } else {
                                tip_insert_disc = "tvaincl" ;
                                txtValInit.setText(myTot_Suma_activ.toString());
                            }
                        }
                    }
                    else {

                        if(pos != null){
                            //discount pe pozitie fara tva: valoarea initiala se calculeaza din pu_docini * cantitate
                            BigDecimal mysuma_activ = myPu_DociniList.get(pos).multiply( myCantitateList.get(pos) );
                            // Without VAT, the line base is computed the same way as in the VAT
                            // branch.
                            mysuma_activ  = mysuma_activ.setScale( 2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal myTva_activ = BigDecimal.ZERO ;
                            BigDecimal myK_tva = new BigDecimal(myK_TVA_Poz_List.get(pos));

                            BigDecimal tva_activ = BigDecimal.ZERO ;

                            //gestiune de amanunt sau document cu tva inclus
                            if( gestAmanunt || docCuTVA_inclus){
                                tva_activ = Biblio.getValTVA(mysuma_activ, myK_tva.doubleValue(), true);
                            }
                            else{
                                tva_activ = mysuma_activ.multiply(
                                        myK_tva.divide(BigDecimal.valueOf(100))).setScale(numarZecimaleTVA,
                                        BigDecimal.ROUND_HALF_UP);
                            }

                            if (!docCuTVA_inclus && !gestAmanunt) {
                                if(docCuTVA) tip_insert_disc = "cutva" ;
                                else tip_insert_disc = "ftva" ;

                                txtValInit.setText(mysuma_activ.toString());
                            }
                            else{
                                tip_insert_disc = "tvaincl" ;
                                // For tvaincl, the VAT part is taken off the line base so the
                                // value shown is net. Other types show the base unchanged, since
                                // it holds no VAT.
                                txtValInit.setText(mysuma_activ.subtract(tva_activ).toString());
                            }
                        }else{
                            if (!docCuTVA_inclus && !gestAmanunt) {
                                if(docCuTVA){
                                    tip_insert_disc = "cutva" ;
                                    //ne calculam procentul pe mysuma_activ din total
                                    txtValInit.setText(myTot_Suma_activ.toString());
                                }else{
                                    tip_insert_disc = "ftva" ;
                                    txtValInit.setText(myTot_Suma_activ.toString());
                                }
                            }else{
                                tip_insert_disc = "tvaincl" ;
                                // At document level without VAT, tvaincl shows the total sum minus
                                // total VAT. cutva and ftva show the total sum.
                                txtValInit.setText(myTot_Suma_activ.subtract(myTot_Tva_activ).toString());
                            }
                        }
                    }
                }
            }
        });

        // This is done after the listener is set, so the change, when it happens, goes through the
        // listener and fills txtValInit and tip_insert_disc.
        radio_TVA.setChecked(true);

        cmdAcceptDisc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // daca sunt completate campurile de procent si valoare
                if(txtProcentDiscount.getText().toString().isEmpty() || txtValoareDiscount.getText().toString().isEmpty()){
                    // Both fields must be filled. An empty field closes the popup with a toast
                    // instead of leaving it open.
                    Toast.makeText( act_pozi.this,
                                    "Nu ați introdus un procent sau o valoare pentru discount!", Toast.LENGTH_LONG).show();
                    dialogDisc.cancel();
                    return;
                }

                // Reception decides both the discount product code and the receptie value of the
                // inserted row.
                boolean receptie = myE_receptie.equalsIgnoreCase("da");

                //inserez un discount pentru pozitie
                if(pos != null){

                    // The discount product is chosen by the line's VAT rate, so the discount
                    // carries the same rate as the line.
                    int k_tva_poz = myK_TVA_Poz_List.get(pos) ;
                    String cod = Biblio.getCodDiscountByK_tva(k_tva_poz, receptie ) ;

                    if(discountInclus){
                        //inseram un discount de X procente , fara sa facem o alta pozitie
                        includeDiscount(pos, new BigDecimal(txtProcentDiscount.getText().toString()));
                    }else {
                        // The typed amount and percent are passed as they are. radio_TVA tells
                        // insertDiscount whether the amount includes VAT, and the new row takes
                        // the line's own cod_gest.
                        insertDiscount(pos, cod
                                , new BigDecimal(txtValoareDiscount.getText().toString())
                                , new BigDecimal(txtProcentDiscount.getText().toString())
                                , receptie
                                , radio_TVA.isChecked()
                                , k_tva_poz, myCod_gest_poz_List.get(pos));
                    }
                    // The reload runs after either path, so the list shows the rewritten or newly
                    // inserted line.
                    try_get_date();
                    dialogDisc.cancel();
                }
                // discount la nivel de document, cate o pozitie pe fiecare cota de tva
                else{
                    // For a document-level discount, the lines are grouped by VAT rate and one
                    // discount row is inserted per group, each with that rate's product code.
                    Map<String, ArrayList<String>> result = gda.getSumaProduseGrupatePeCoteTVA(myNr_intern, receptie);

                    //inseram discount-ul doar daca sunt niste produse introduse in document
                    if (result.get("suma_activ").size() != 0) {
                        // If the document has no products, nothing is inserted and the popup just
                        // closes.
                        for (int i = 0; i < result.get("suma_activ").size(); i++) {
                            BigDecimal suma_activ = new BigDecimal(result.get("suma_activ").get(i));
                            BigDecimal tva_activ = new BigDecimal(result.get("tva_activ").get(i));
                            Integer k_tva = Integer.parseInt(result.get("k_tva").get(i));
                            Integer k_tva_poz = Integer.parseInt(result.get("k_tva_poz").get(i));

                            // A rate of 0 on the group falls back to the product rate, as the CASE
                            // in get_date's line query does.
                            if(k_tva_poz == 0 )  k_tva_poz = k_tva ;
                            String cod = Biblio.getCodDiscountByK_tva(k_tva_poz, receptie);

                            //facem calculul discount-ului de fiecare data in functie de suma_activ si tva care poate fi calculat(daca nu e cu tva inclus)
                            BigDecimal procentCalculatDiscount = new BigDecimal(txtProcentDiscount.getText().toString());
                            // The typed percent is applied to each group separately. The typed
                            // value is not used at document level.
                            BigDecimal valCalculataDiscount = BigDecimal.ZERO ;

                            // For example, for a group with sum 100.00, VAT 19.00 and 10 percent:
                            // with VAT on a cutva document the discount is 11.90; on an ftva
                            // document it is 10.00. For tvaincl without VAT the discount is 8.10,
                            // taken from 81.00.
                            if (radio_TVA.isChecked()) {
                                if (!docCuTVA_inclus && !gestAmanunt) {
                                    if (docCuTVA) {
                                        //ne calculam procentul pe mysuma_activ  + tva_activ
                                        tip_insert_disc = "cutva" ;
                                        valCalculataDiscount = suma_activ.add(tva_activ)
                                                .multiply(procentCalculatDiscount.divide(new BigDecimal(100)))
                                                .setScale(2, RoundingMode.HALF_UP);
                                    } else {
                                        //ne calculam procentul pe mysuma_activ
                                        tip_insert_disc = "ftva" ;
                                        valCalculataDiscount = suma_activ
                                                .multiply(procentCalculatDiscount.divide(new BigDecimal(100)))
                                                .setScale(2, RoundingMode.HALF_UP);
                                    }
                                }
                                //  gestiune de amanunt sau document cu tva inclus
                                else {
                                    //ne calculam procentul pe suma_activ (care o sa contina deja TVA aferent TOTAL)
                                    tip_insert_disc = "tvaincl" ;
                                    valCalculataDiscount = suma_activ
                                            .multiply(procentCalculatDiscount.divide(new BigDecimal(100)))
                                            .setScale(2, RoundingMode.HALF_UP);
                                }
                            } else {
                                if (!docCuTVA_inclus && !gestAmanunt) {
                                    if(docCuTVA) tip_insert_disc = "cutva" ;
                                    else tip_insert_disc = "ftva" ;
                                    //ne calculam procentul pe mysuma_activ
                                    valCalculataDiscount = suma_activ
                                            .multiply(procentCalculatDiscount.divide(new BigDecimal(100)))
                                            .setScale(2, RoundingMode.HALF_UP);
                                } else {
                                    //ne calculam procentul pe suma_activ fara tva
                                    tip_insert_disc = "tvaincl" ;
                                    valCalculataDiscount = suma_activ.subtract(tva_activ)
                                            .multiply(procentCalculatDiscount.divide(new BigDecimal(100)))
                                            .setScale(2, RoundingMode.HALF_UP);
                                }
                            }
                            // Every discount row takes the first line's gestiune, or "" when the
                            // document has no loaded lines.
                            String cod_gest_doc = "" ;
                            if(myCod_gest_poz_List.size() != 0) cod_gest_doc = myCod_gest_poz_List.get(0) ;

                            // insertDiscount reads MAX(poz) again on each call, so each group's
                            // row is appended after the one inserted before it.
                            insertDiscount(null, cod, valCalculataDiscount, procentCalculatDiscount,
                                    receptie, radio_TVA.isChecked(), k_tva_poz, cod_gest_doc);
                        }
                        try_get_date();
                    }
                    dialogDisc.cancel();
                }
            }
        });
        cmdRenuntDisc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDisc.cancel();
            }
        });

        // The dialog is created last, after all listeners are attached, and is assigned to
        // dialogDisc, which those listeners use to close it.
        dialogDisc = builder.create();
        Objects.requireNonNull(dialogDisc.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogDisc.show();
    }
    //end region


    private void includeDiscount(Integer pos, BigDecimal procDisco) {
        // Rewrites a line in place with a percentage discount instead of adding a separate row.
        // The base and VAT are computed as in the popup, then both are reduced by the percent.
        String tip_gest="";
        String query ;

        if(myCod_gest_poz_List.size() != 0){
            tip_gest = gda.getTipGestByCodGest(myCod_gest_poz_List.get(0));
        }

        BigDecimal myTva_activ = BigDecimal.ZERO ;
        BigDecimal myK_tva = new BigDecimal(myK_TVA_Poz_List.get(pos));
        BigDecimal mysuma_activ = myPu_DociniList.get(pos).multiply( myCantitateList.get(pos) );
        BigDecimal tva_activ = BigDecimal.ZERO ;

        //gestiune de amanunt sau document cu tva inclus
        if( tip_gest.contentEquals("1") || tip_gest.contentEquals("4") ||  tipdocu.isTvainclus()){
            // For retail or VAT-included documents, the VAT part is derived from the base by
            // Biblio.getValTVA. Otherwise it is the base times the rate over 100, rounded to
            // numarZecimaleTVA.
            tva_activ = Biblio.getValTVA(mysuma_activ, myK_tva.doubleValue(), true);
        } else {
            tva_activ = mysuma_activ.multiply(myK_tva.divide(BigDecimal.valueOf(100))).setScale(numarZecimaleTVA, BigDecimal.ROUND_HALF_UP);
        }

        // For example, a price of 10.00 times quantity 5.000 gives 50; with rate 19 the VAT is
        // 9.50. At 10 percent these become 45 and 8.55, and both are written without rescaling.
        mysuma_activ = mysuma_activ.subtract(mysuma_activ.multiply(procDisco.divide(new BigDecimal(100))));
        tva_activ = tva_activ.subtract(tva_activ.multiply(procDisco.divide(new BigDecimal(100))));

        if (pos != null && procDisco.floatValue() != 0) {
            // pr_minus keeps the percent, so CustomAdapter shows it, and pu_doc is computed in SQL
            // from pu_docini. Applying the discount again starts from the original price and does
            // not stack.
            query = " UPDATE gest_docuacti " +
                    " SET pr_minus = " + procDisco +
                    "  ,pu_doc = pu_docini - pu_docini * " + procDisco + "/100 " +
                    "  ,suma_activ = " + mysuma_activ +
                    "  ,tva_activ = " + tva_activ +
                    " WHERE nr_intpoz = " + Biblio.sqlval(myNr_intpozList.get(pos));
            DataAccess dataAccess = new DataAccess(this);
            DbDataSet result = dataAccess.executeUpdate(query);
            result.close();
        }
    }

    /**
     * Inserts one negative discount row. For a line, the row goes right after that line, shifting
     * the later poz values up by one; for the document, it goes after the current highest poz.
     */
    private void insertDiscount(Integer pos, String cod, BigDecimal valdisco, BigDecimal procDisco, boolean receptie,
                                boolean discDinValCuTVA, int k_tva_poz, String cod_gest){
        String  query ;
        int pozitie_docum ;
        BigDecimal val_disco_pozitie = BigDecimal.ZERO ;
        BigDecimal val_disco_insert = valdisco ;

        if (pos != null) {
            pozitie_docum = myPoz_List.get(pos) ;

            // mut toate pozitiile care sunt dupa pozitia selectata
            query = " UPDATE gest_docuacti " +
                    " SET poz = poz + 1 " +
                    " WHERE nr_intern = " + Biblio.sqlval(myNr_intern) + " AND poz > " + pozitie_docum;
            // The shift must happen before the insert, so pozitie_docum plus 1 is free when the
            // new row takes it.
            DataAccess dataAccess = new DataAccess(this);
            DbDataSet result = dataAccess.executeUpdate(query);
            result.close();
        }else{
            // For a document with no lines, COALESCE gives 0, and the row gets poz 1.
            pozitie_docum = Biblio.tryCastInt(
                    Biblio.dacSQL("gest_docuacti",
                            "COALESCE(MAX(poz), 0) as poz",
                            "nr_intern = " + Biblio.sqlval(myNr_intern)
                            , this)
            ) ;
        }

        // ftva inserts the amount as net with no VAT part. cutva with a VAT-inclusive amount
        // extracts the VAT part and stores the net rest; without VAT it derives VAT on top and
        // stores the amount as net. tvaincl stores a VAT-inclusive amount as it is, and adds the
        // derived VAT to an amount entered without it.
        switch (tip_insert_disc){
            case "ftva":
                val_disco_pozitie = BigDecimal.ZERO ;
                val_disco_insert = valdisco ;
                break;
            case "cutva":
                //valoarea discountului a fost introdusa cu tva
                if(discDinValCuTVA){
                    val_disco_pozitie = Biblio.getValTVA( val_disco_insert, k_tva_poz, true) ;
                    val_disco_insert = valdisco.subtract(val_disco_pozitie) ;
                }
                else {
                    //valoarea discountului a fost introdusa fara tva
                    val_disco_pozitie = Biblio.getValTVA( val_disco_insert, k_tva_poz, false) ;
                    val_disco_insert = valdisco ;
                }
                break;
            case "tvaincl":
                //valoarea discountului a fost introdusa cu tva
                if(discDinValCuTVA){
                    val_disco_pozitie = Biblio.getValTVA( val_disco_insert, k_tva_poz, true) ;
                    val_disco_insert = valdisco ;
                }
                else {
                    //valoarea discountului a fost introdusa fara tva
                    val_disco_pozitie = Biblio.getValTVA( val_disco_insert, k_tva_poz, false) ;
                    val_disco_insert = valdisco.add(val_disco_pozitie) ;
                }
                break;
        }

        // The row has quantity -1 and a positive pu_doc, while suma_activ and tva_activ are stored
        // negative, so the discount lowers the document totals. nr_intpoz comes from
        // Biblio.da_urmat, and pr_minus keeps the percent for display.
        query = " INSERT INTO gest_docuacti " +
                "     (" +
                "              cod," +
                "              cantitate," +
                "              Poz," +
                "              pu_doc," +
                "              receptie," +
                "              nr_intern," +
                "              suma_activ," +
                "              tva_activ," +
                "              pr_minus," +
                "              cod_gest," +
                "              nr_intpoz," +
                "              k_tva_poz" +
                "     )" +
                " VALUES" +
                "     (  " + Biblio.sqlval(cod) +
                ",  -1" +
                ",  " + (pozitie_docum + 1)  +
                ",  " + val_disco_insert +
                ",  " + Biblio.sqlval(receptie ? "1" : "0") +
                ",  " + Biblio.sqlval(myNr_intern) +
                ",  " + val_disco_insert.multiply(BigDecimal.valueOf(-1)) +
                ",  " + val_disco_pozitie.multiply(BigDecimal.valueOf(-1)) +
                ",  " + procDisco +
                ",  " + Biblio.sqlval( cod_gest) +
                ",  " + Biblio.sqlval(Biblio.da_urmat(this)) +
                ",  " + k_tva_poz + "    " +
                " ) " ;

        DataAccess dataAccess = new DataAccess(this);
        DbDataSet result = dataAccess.executeUpdate(query);
        result.close();
    }


    /**
     * When this document's type appears in the comma-separated DOCUMENTE BLOCATE LA FINALIZAREA
     * INSERARII MOBIL list, tiparit is set to 1 before leaving. The document totals are then
     * recalculated through calcDocum in every case.
     */
    @Override
    public void onBackPressed(){
        String lista = Biblio.daconfig("DOCUMENTE BLOCATE LA FINALIZAREA INSERARII MOBIL");
        if (!lista.isEmpty()) {
            List<String> tipuriDoc = Biblio.listaVirgulaToList(lista);
            // tipulDocumentului is still "" if the load has not finished, and then the document is
            // not marked.
            if(tipuriDoc.contains( tipulDocumentului )){
                String query = " UPDATE gest_docum " +
                               " SET tiparit = 1 " +
                               " WHERE nr_intern = " + Biblio.sqlval(myNr_intern) ;
                DataAccess dataAccess = new DataAccess(this);
                DbDataSet result = dataAccess.executeUpdate(query);
                result.close();
            }
        }
        GenericDA gda = new GenericDA(this);
        gda.calcDocum(myNr_intern);

        super.onBackPressed();
    }

    /**
     * Reads the activity's parallel lists by position. getItem and getItemId return placeholders,
     * so the list listeners use only the position index.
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
            // A new row_rounded view is inflated on every call. The main text is the product name,
            // the first subtext is cod_produs, and the right side shows value and VAT.
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.row_rounded,null);

            final TextView mainText = (TextView) view.findViewById(R.id.mainText);
            final TextView subText1 = (TextView) view.findViewById(R.id.subText1);
            final TextView subText2 = (TextView) view.findViewById(R.id.subText2);
            final TextView rightText1 = (TextView) view.findViewById(R.id.rightText1);
            final TextView rightText2 = (TextView) view.findViewById(R.id.rightText2);

            mainText.setText( myDenumireList.get(position));

            String subText1Txt;
            // The standard line is added only when the unit has standards enabled and the product
            // has a non-empty one.
            if(cuStandardDB && ! myStandardList.get(position).isEmpty() ){
                subText1Txt = myCod_produsList.get(position) + "\n" + myStandardList.get(position) ;
            }else{
                subText1Txt = myCod_produsList.get(position) ;
            }

            subText1.setText(subText1Txt);

          // For example: "Cant. 2.000 buc  X  15.00 Lei", then the gestiune name, with optional
          // lines below.
          String mysubText2 = "Cant. " + myCantitateList.get(position).toString() +
                    " " + myUmList.get(position).trim() +
                    "  X  " + myPu_DocList.get(position).toString() +
                    " Lei";

            // The markup and sale price show only on reception rows whose gestiune type is 1 or 4.
            // A line without a gestiune gets type 2 from get_date and shows neither.
            if (myE_receptie.equalsIgnoreCase("da") &&
                    (myTip_gestList.get(position) == 1 || myTip_gestList.get(position) == 4)) {
                mysubText2 = mysubText2 + "\nAdaos: " + myPr_plusList.get(position).toString() + "%" +
                        "  Vanzare: " + myPu_RefList.get(position).toString() + " Lei";
            }

            mysubText2 = mysubText2 + "\nGestiunea: " + myDen_gestList.get(position).trim();

            if (cuLocatieDB && !myLocatieList.get(position).isEmpty()) {
                mysubText2 = mysubText2 + "\nLocatie: " + myLocatieList.get(position).trim();
            }

            BigDecimal prDiscount = myPr_minusList.get(position);

            // A discount percent appears only when pr_minus is non-zero, for lines rewritten by
            // includeDiscount and for inserted discount rows.
            if (prDiscount.floatValue() != 0) {
                mysubText2 = mysubText2 + "\nProcent discount: " + prDiscount.toString() + " %";
            }

            subText2.setText(mysubText2);

            rightText1.setText("Val: " + mySuma_activList.get(position).toString() );
            rightText2.setText("tva: " + myTva_activList.get(position).toString() );

            return view;
        }
    }

    //Creeaza un asynctask de unde se ruleaza tot grid ul
    private class LoadDate extends AsyncTask<Void, Void, Void>{
        /**
         * Runs get_date on a background thread and applies the result on the UI thread. The
         * adapter therefore never sees a half-built set of lists.
         */
        HashMap<String, Object> asyncResult = new HashMap<>();

        @Override
        protected void onPreExecute() {
            sl.startLoader("Așteptați", "Afișare documente...");
        }
        @Override
        protected Void doInBackground(Void... params) {
            //get the data to fill adapter
            asyncResult = get_date();
            // The database work happens here, off the UI thread. get_date also writes the header
            // strings and totals, which onPostExecute then puts into the labels.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Every list is replaced from the map by the key get_date used. A missing key would
            // leave that field null and break the adapter.
            myDenumireList = ((ArrayList<String>) asyncResult.get("denumire"));
            myCodList = ((ArrayList<String>) asyncResult.get("cod"));
            myCod_produsList = ((ArrayList<String>) asyncResult.get("cod_produs"));
            myPu_DocList = ((ArrayList<BigDecimal>) asyncResult.get("pu_doc"));
            myCantitateList = ((ArrayList<BigDecimal>) asyncResult.get("cantitate"));
            mySuma_activList = ((ArrayList<BigDecimal>) asyncResult.get("suma_activ"));
            myTva_activList = ((ArrayList<BigDecimal>) asyncResult.get("tva_activ"));
            myNr_intpozList = ((ArrayList<String>) asyncResult.get("nr_intpoz"));
            myDen_gestList = ((ArrayList<String>) asyncResult.get("den_gest"));
            myStandardList = ((ArrayList<String>) asyncResult.get("standard"));
            myLocatieList = ((ArrayList<String>) asyncResult.get("locatie"));
            myUmList = ((ArrayList<String>) asyncResult.get("um"));
            myTip_gestList = ((ArrayList<Integer>) asyncResult.get("tip_gest"));
            myPu_RefList = ((ArrayList<BigDecimal>) asyncResult.get("pu_ref"));
            myPr_plusList = ((ArrayList<BigDecimal>) asyncResult.get("pr_plus"));
            myK_TVA_List = ((ArrayList<Integer>) asyncResult.get("k_tva"));
            myK_TVA_Poz_List = ((ArrayList<Integer>) asyncResult.get("k_tva_poz"));
            myPoz_List = ((ArrayList<Integer>) asyncResult.get("poz"));
            myCod_gest_poz_List = ((ArrayList<String>) asyncResult.get("cod_gest"));
            myPr_minusList = ((ArrayList<BigDecimal>) asyncResult.get("pr_minus"));
            myPu_DociniList = ((ArrayList<BigDecimal>) asyncResult.get("pu_docini"));

            //adaug valorile in info 1 si info 2
            txtInfo1.setText(myInfo1);
            txtInfo2.setText(myInfo2);
            cmdCatalog.setText(myInfo_cmdCatalog);

            // The adapter is refreshed after the lists are swapped, so the rows are redrawn from
            // the new data.
            sl.endLoader();

            // set the fetched contents to adapter
            customAdapter.notifyDataSetChanged();
        }
    }


    /**
     * A gestiune picker, opened only from the BT partner button while the document has no lines.
     * The document type is passed to the popup.
     */
    private class SelectGestiune extends PopupSelectieGestiune {
        public SelectGestiune(){
            super(act_pozi.this, tipulDocumentului, false);
        }

        @Override
        public void selectGest(Gestiune gestiune) {
            // The chosen gestiune is written to COD_GESTB, which also triggers a reload. txtInfo1
            // is set at once, so the new name shows before the reload finishes.
            myCod_gest = gestiune.getCOD_GEST() ;
            myDen_gest = gestiune.getDEN_GEST().trim() ;
            update_gestiune(myCod_gest);
            txtInfo1.setText(myDen_gest);
            closeDialog();
        }
    }

}
