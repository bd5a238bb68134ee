/*
 * Edits a document row in gest_docum together with its position rows: insertDocum creates the
 * header, the position popup adds or changes one row, and deletePozitie removes one. A search in
 * SearchProduseLoader copies the chosen product into shared *_pozitie fields through
 * setVarsAndTextBoxes. actualizarePozitieBazaDate then validates them with verificarePozitie,
 * writes the row and calls try_get_date, which reloads pozitiiDocument and rebuilds the list
 * through CustomAdapterProduse. Popup views are rebound to fields on every opening, so the
 * listeners, the loader and the save path act on the popup shown last. With
 * docReceptieSimplificata set, most controls are hidden, entry is quantity-only, and accepting may
 * ask whether to finalize.
 */
package com.welsabex.gestselmobile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocuactiDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GestiuneDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UmMultiDA;
import com.welsabex.gestselmobile.ClaseGenerice.DocumentInserter;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocuactiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.UmMulti;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupUpdatePretNomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.GenericDataAccessor;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.CustomVisualControls.CantSelector;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import static com.welsabex.gestselmobile.Biblio.*;

/**
 * Saves each position with setRECEPTIE_(true) and with both a purchase price (pu_doc) and a
 * reference price (pu_ref). Most per-position state lives in inherited *_pozitie fields. resetVars
 * clears them, and setVarsAndTextBoxes or the edit popup refill them.
 */
public class InsertIntrari extends DocumentInserter implements GenericDataAccessor {

    /**
     * Used only for conectareSQL in checkConnection.
     */
    Biblio myBiblio = new Biblio();
    /**
     * Captured once when the activity object is built. checkConnection replaces it after a
     * reconnect, and the statements in actualizareNumar and insertDocum go through this field.
     */
    Connection pConSQL = Biblio.getpSQLConn();

    ConstraintLayout containerSelectieGestiune, layoutButoaneReceSimp;
    LinearLayout containerPU, containerPUvanzare, containerAdaos, containerUmMulti;
    ConstraintLayout umMultiControl;

    Context ctx;

    TextView
            txtDenProdusNou,
            txtPretVanNomencla,
            txtUm2,
            txtUm1;
    Button cmdUpdatePretNomencla, btnPlusCant, btnPlusCant2, btnMinusCant, btnMinusCant2, cmdCaut, cmdScan, cmdSelectGestiune, cmdSelectCentruCost, cmdProdNecun, cmdExpandUmMulti, cmdProdusFaraCod;
    EditText txtCautProdus, txtPU, txtPUvanzare, txtAdaos;
    EditText numberDisplayerCant, numberDisplayerCant2;

    String aliasSeriaprod = "";
    String aliasStandard = "";

    boolean cuStandard = false;

    /**
     * Shared by actualizareNumar, insertDocum and checkConnection. Each of them creates it, runs
     * one statement and then closes it.
     */
    Statement myStmt;
    ResultSet results;

    boolean cuLocatieDB = false;
    boolean documentFaraTVA = false;
    Switch swDin_nome;

    /**
     * Loaded positions, keyed by column name such as "dc.cod" or "n.denumire", with one list per
     * column; index i in each list is the same position. try_get_date replaces the whole map. The
     * edit popup, the list adapter and the save path read a row's data by that index, which they
     * receive as the poz string.
     */
    Map<String, ArrayList<String>> pozitiiDocument = new HashMap<>();

    /**
     * Document types for which verificarePozitie does not require a non-zero unit price. It is
     * filled from a comma list in configuration and stays empty when the setting is empty.
     */
    List<String> documente_fara_pret = new ArrayList<>();

    /**
     * One selector per alternate unit of the current product. It is rebuilt whenever a product is
     * chosen or an existing position is opened. The quantity buttons, the quantity watcher and
     * CustomCantSelector walk this list to keep every selector in step with the main quantity.
     */
    List<CustomCantSelector> unitatiMasuraMultipleControls = new ArrayList<>();

    /**
     * HTML text of the product summary shown in lblDetaliiProdus. Lines are appended with
     * adaugaLinieHTML, so it is cleared (resetVars, setVarsAndTextBoxes) before a new product is
     * described; otherwise the old lines would remain.
     */
    String detaliiPozitie = "";
    /**
     * Holds the inverse of the ftva flag read from gene_genunit. Together with documentFaraTVA, it
     * decides whether prices pass through calculPret in the price watchers and the save path.
     */
    boolean unitatePlatitoareTVA = false;
    /**
     * When true, the price, sale-price and markup areas are hidden, and verificarePozitie skips
     * the unit-price checks. It is set from configuration and forced on for simplified reception.
     */
    boolean receptieDoarCantitativ = false;
    /**
     * Decimal places for purchase prices, kept by onCreate in the range 1..4 with 2 as the
     * fallback. The sale-price count below follows the same rule.
     */
    int zecimalePuReceptie = 2;
    int zecimalePuVanzare = 2;
    /**
     * True while the current product has alternate units. In that case quantity changes update the
     * selectors instead of the second-unit field, and the save path takes cantitate2 from the
     * selected selector.
     */
    boolean um_multi = false;

    WelsabexLoader sl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag is already set while the base class's
        // onCreate runs. ctx is set early for the same reason, because later helpers receive it.
        iesire = false;
        ctx = this;
        super.onCreate(savedInstanceState);
        GenericDA gda = new GenericDA(this);
        cuStandard = gda.getFlagStandardDB();
        cuLocatieDB = gda.getFlagLocatieDB();

        enableTotalHeader();

        // The flag read from gene_genunit is negated here, so a true ftva makes
        // unitatePlatitoareTVA false.
        unitatePlatitoareTVA = !Biblio.dacSQLBool("gene_genunit", "top 1 ftva", "1=1", this);
        // The checkbox reflects the stored fara_tva of the current document. The popup re-reads
        // the same column into documentFaraTVA each time it opens.
        chkDocumFaraTVA.setChecked(Biblio.dacSQLBool("gest_docum", "fara_tva","nr_intern = "+ Biblio.sqlval(nr_intern), this));

        receptieDoarCantitativ =  Biblio.daconfig("INTRODUCERE RECEPTII DOAR CANTITATIV").contentEquals("ON");

        if(docReceptieSimplificata) {
            // Receptia simplificata lucreaza doar cantitativ, cu scanare automata
            receptieDoarCantitativ = true;
            docScanAutomat = true;
        }

        // A configured value outside 1..4 falls back to 2: "3" gives 3, while "0" or "6" give 2.
        // An empty setting keeps the default of 2. Any non-empty value has to parse as an integer,
        // since parseInt is called on it directly.
        if(!daconfig("ZECIMALE PU RECEPTIE").isEmpty()){
            zecimalePuReceptie = Integer.parseInt(daconfig("ZECIMALE PU RECEPTIE"));
            if(zecimalePuReceptie > 4 || zecimalePuReceptie < 1) {
                zecimalePuReceptie = 2;
            }
        }

        if(!daconfig("ZECIMALE PU VANZARE").isEmpty()){
            zecimalePuVanzare = Integer.parseInt(daconfig("ZECIMALE PU VANZARE"));
            if(zecimalePuVanzare > 4 || zecimalePuVanzare < 1) {
                zecimalePuVanzare = 2;
            }
        }

        // The add-position button is hidden unless the mobile-modification setting is ON. In
        // simplified reception it stays visible regardless of that setting.
        boolean modiPoz = daconfig("MODIFICARE POZITII DOCUMENTE MOBIL").equalsIgnoreCase("ON");
        if(!modiPoz && !docReceptieSimplificata) {
            cmdAdaugPoz.setVisibility(View.GONE);
        }

        // Split on commas into the list checked by verificarePozitie. If the setting is empty the
        // list stays empty, and every type needs a unit price unless entry is quantity-only.
        String doc_fara_pret = Biblio.daconfig("TIPURI DOCUMENTE FARA PRET OBLIGATORIU POZITII");
        if(!doc_fara_pret.isEmpty()) {
            documente_fara_pret = Biblio.listaVirgulaToList(doc_fara_pret);
        }

        // Label used for the lot/series field in summaries and list rows. A blank setting falls
        // back to the lot_serie string resource.
        aliasSeriaprod = Biblio.daconfig("ETICHETA SERIAPROD").trim();
        if(aliasSeriaprod.trim().isEmpty()) {
            aliasSeriaprod = getString(R.string.lot_serie);
        }

        // The standard label is only filled when the database has the standard flag and the
        // document is not a simplified reception. Otherwise it stays empty, and the popup summary
        // gets no standard line.
        if(cuStandard && !docReceptieSimplificata) {
            if (!Biblio.daconfig("NOMENCLA.STANDARD").isEmpty()) {
                aliasStandard = Biblio.daconfig("NOMENCLA.STANDARD");
            } else {
                aliasStandard = getResources().getString(R.string.standard);
            }
        }

        // The generate button acts only for manual production documents; see actiuniButonGenerare.
        cmdGenerare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actiuniButonGenerare();
            }
        });


        // Created before any search can start, because SearchProduseLoader calls its startLoader
        // and endLoader.
        sl = new WelsabexLoader(this);

        // When an existing document is opened, its positions are loaded right away so the list and
        // totals appear.
        if (eModificare) {
            try_get_date();
        }


    }

    /**
     * Finishes editing when accept is pressed. The two configured lists decide whether this
     * document type is marked printed and/or emitted. Only after verificariDocument passes are the
     * following steps run: a number is assigned if still missing, calcDocum runs, and the marks
     * are applied. A simplified reception that is still open (nefinaliz = 1) is asked whether to
     * finalize; every other successful path closes the activity.
     */
    @Override
    protected void cmdAcceptAction() {
        boolean marchezTiparit = false;
        boolean marchezEmis = false;
        String lista = Biblio.daconfig("DOCUMENTE BLOCATE LA FINALIZAREA INSERARII MOBIL");
        String lista_emise = Biblio.daconfig("DOCUMENTE EMISE LA FINALIZAREA INSERARII MOBIL");

        // Each setting is a comma-separated set of document types. An empty setting leaves the
        // corresponding mark off.
        if(!lista.isEmpty()){
             List<String> tipuriDoc = Biblio.listaVirgulaToList(lista);
             if(tipuriDoc.contains(this.tipDocument)){
                 marchezTiparit = true;
             }
        }
        if(!lista_emise.isEmpty()){
            List<String> tipuriDoc = Biblio.listaVirgulaToList(lista_emise);
            if(tipuriDoc.contains(this.tipDocument)){
                marchezEmis = true;
            }
        }

        if(verificariDocument()) {

            // GEN NUMAR CAND SE APASA ACCEPT
            if(daconfig("INSEREAZA NUMAR DOCUMENT LA FINALIZARE").equals("ON")){
                // With numbering deferred to acceptance, an empty numar is filled by
                // actualizareNumar and then read again from the database. If it is still empty,
                // the update did not take effect: a toast is shown and the method returns before
                // calcDocum or finish.
                String myNrDoc = dacSQL("gest_docum", "numar", "nr_intern = " + sqlval(nr_intern) , this);
                if(myNrDoc.trim().isEmpty()){
                    actualizareNumar();
                    if(dacSQL("gest_docum", "numar", "nr_intern = " + sqlval(nr_intern) , this).trim().isEmpty()){
                        Toast.makeText(this, "Numărul documentului nu a putut fi actualizat!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }

            GenericDA gda = new GenericDA(this);
            // Runs before the printed and emitted marks, so the document totals are recalculated
            // whichever marks follow.
            gda.calcDocum(nr_intern);

            if(marchezTiparit){
                gda.setDocumentTiparit(nr_intern);
            }
            if(marchezEmis){
                gda.setDocumentEmis(nr_intern);
            }

            if(docReceptieSimplificata){
                // A non-empty result means the row still has nefinaliz = 1. In that case the
                // finalize question is shown and its handlers call finish; otherwise the activity
                // closes at once.
                String nriFinaliz = dacSQL("gest_docum", "nr_intern", "nr_intern = " + Biblio.sqlval(nr_intern) + " AND nefinaliz = 1", this);
                if(!nriFinaliz.trim().isEmpty()) {
                    IntrebareFinalizareReceptieSimplificata intrebare = new IntrebareFinalizareReceptieSimplificata();
                    intrebare.showIntrebare(this,
                            "Finalizare recepție",
                            "Finalizați recepția curentă?\nAtenție! În urma finalizării, documentul nu va mai putea fi modificat.",
                            "Da",
                            "Nu");
                }else{
                    finish();
                }
            }else{
                finish();
            }
        }
    }

    /**
     * Takes the next number for the document type and user from urmnrdoc_VFP and writes it into
     * gest_docum for nr_intern. If the update throws, the stack trace is printed and the header
     * keeps its old number; cmdAcceptAction notices this by re-reading numar.
     */
    public void actualizareNumar(){
        String myNumar="", query="";
        myNumar=urmnrdoc_VFP(tipDocument,getOapplic_iduser().toBigInteger().toString(),"", this);

        serverdate();

        query = " UPDATE gest_docum "
                + " SET numar = " + sqlval(myNumar)
                + " WHERE nr_intern = " + sqlval(nr_intern);

        // Reopens the connection if needed, because the statement below goes straight through
        // pConSQL.
        checkConnection();

        try {
            myStmt = pConSQL.createStatement();
            myStmt.executeUpdate(query);
            myStmt.close();
        }catch (Exception e) {
            e.printStackTrace();
            return ;
        }
        setNumarDocumHeader(myNumar.trim());
    }

    /**
     * Opens an empty position popup after verificariDocument passes. layoutButoaneReceSimp is only
     * assigned inside showPopupModificarePozitie, so it can be shown only after the popup has been
     * built.
     */
    @Override
    public void cmdAdaugPozAction(){
        vib.vibrate(150);
        if(verificariDocument()) {
            showPopupModificarePozitie("");
            if(docReceptieSimplificata){
                layoutButoaneReceSimp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds and shows the position popup. An empty poz means a new position; otherwise poz is the
     * row index into pozitiiDocument, and that row's values prefill the popup. Views are bound to
     * fields, and listeners link quantity, price, markup and search. The dialog buttons get their
     * real handlers in onShow, so a rejected save keeps the popup open.
     */
    @Override
    protected void showPopupModificarePozitie(String poz) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();

        if(poz.isEmpty()) {
            builder.setTitle(getResources().getString(R.string.inserare_pozitie_document));
        }else{
            builder.setTitle(getResources().getString(R.string.actualizare_pozitie_document));
        }

        // Simplified reception shows no title, even for edits, overriding the title chosen above.
        if(docReceptieSimplificata){
            builder.setTitle(null);
        }

        // A fresh view is inflated on every call and the fields below are rebound to it. Code that
        // runs later therefore reads the controls of the latest popup.
        View v = inflater.inflate(R.layout.pozi_inserter, null);
        builder.setView(v);

        cmdSelectGestiune=(Button)v.findViewById(R.id.cmdSelectGestiune);
        cmdSelectCentruCost=(Button)v.findViewById(R.id.cmdSelectCentruCost);
        cmdCaut=(Button)v.findViewById(R.id.cmdCaut);
        cmdScan=(Button)v.findViewById(R.id.cmdScan);
        cmdProdNecun = v.findViewById(R.id.cmdProdNecunModulTransport);
        cmdProdNecun.setVisibility(View.GONE);
        cmdUpdatePretNomencla = v.findViewById(R.id.cmdUpdatePretNomencla);
        containerPU = v.findViewById(R.id.containerPU);
        containerPUvanzare = v.findViewById(R.id.containerPUvanzare);
        containerAdaos = v.findViewById(R.id.containerAdaos);
        containerUmMulti = v.findViewById(R.id.containerUmMulti);
        umMultiControl = v.findViewById(R.id.umMultiControl);
        containerEditSeriaprod = v.findViewById(R.id.containerEditSeriaprod);
        layoutCentruCost = v.findViewById(R.id.layoutCentruCost);
        containerPretVanReadonly = v.findViewById(R.id.containerPretVanReadonly);
        lblDetaliiProdus = (TextView)v.findViewById(R.id.lblDetaliiProdus);
        containerSelectieGestiune = v.findViewById(R.id.containerSelectieGestiune);
        layoutButoaneReceSimp = v.findViewById(R.id.layoutButoaneReceSimp);
        containerCantitate = v.findViewById(R.id.containerCantitate);
        separatorCantitate = v.findViewById(R.id.separatorCantitate);
        separatorGestiune = v.findViewById(R.id.separatorGestiune);
        cmdExpandUmMulti = v.findViewById(R.id.cmdExpandUmMulti);
        cmdProdusFaraCod = v.findViewById(R.id.cmdProdusFaraCod);

        // Receptia simplificata ascunde selectia de gestiune, scanarea si cantitatea
        if(docReceptieSimplificata){
            containerSelectieGestiune.setVisibility(View.GONE);
            cmdScan.setVisibility(View.GONE);
            containerAdaos.setVisibility(View.GONE);
            containerPretVanReadonly.setVisibility(View.GONE);
            separatorCantitate.setVisibility(View.GONE);
            separatorGestiune.setVisibility(View.GONE);
            containerCantitate.setVisibility(View.GONE);
        }

        // Searches with empty text and the forced code PFCOD. As with the other search triggers, a
        // stock location must be chosen first, because the search passes its code.
        cmdProdusFaraCod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gestiunePozitie == null) {
                    Toast.makeText(InsertIntrari.this,getResources().getString(R.string.nu_ati_selectat_o_gestiune), Toast.LENGTH_SHORT).show();
                    return;
                }
                SearchProduseLoader searchProduseLoader = new SearchProduseLoader("",false);
                searchProduseLoader.setCodFortat("PFCOD");
                searchProduseLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        // Toggles the alternate-unit selector list between shown and hidden.
        cmdExpandUmMulti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(containerUmMulti.getVisibility() == View.VISIBLE){
                    containerUmMulti.setVisibility(View.GONE);
                }else{
                    containerUmMulti.setVisibility(View.VISIBLE);
                }
            }
        });

        // Empty price text is set to 0.00 first, because the popup's constructor parses txtPU as a
        // BigDecimal.
        cmdUpdatePretNomencla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(txtPU.getText().toString().isEmpty()){
                    txtPU.setText("0.00");
                }
                PopupUpdatePretNomenclaIntrari popupUpdatePret = new PopupUpdatePretNomenclaIntrari();
                popupUpdatePret.showPopup();
            }
        });

        // Read again on each opening, so a change made through the header checkbox reaches the
        // price watchers and the save path.
        documentFaraTVA = dacSQLBool("gest_docum", "fara_tva","nr_intern = "+ sqlval(nr_intern), this);

        cmdScan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                caut_barcode();
            }
        });

        txtPretVanNomencla = (TextView)v.findViewById(R.id.txtPretVanNomencla);
        txtUm1 = (TextView)v.findViewById(R.id.txtUm1);
        txtUm2 = (TextView)v.findViewById(R.id.txtUm2);

        swDin_nome = v.findViewById(R.id.swDin_nome);
        // Mirrors the switch into cautareFaraStoc. The switch is set from the type's cu_stoc flag
        // just below and then hidden, so only that initial setting feeds the listener.
        swDin_nome.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cautareFaraStoc = isChecked;
            }
        });

        if(tipDocu.isCu_stoc()){
            swDin_nome.setChecked(false);
        }else{
            swDin_nome.setChecked(true);
        }
        swDin_nome.setVisibility(View.GONE);

        cant2Selector = v.findViewById(R.id.cant2Selector);
        numberDisplayerCant = v.findViewById(R.id.numberDisplayerCant);
        numberDisplayerCant2 = v.findViewById(R.id.numberDisplayerCant2);
        btnMinusCant = v.findViewById(R.id.btnMinusCant);
        btnPlusCant = v.findViewById(R.id.btnPlusCant);
        btnMinusCant2 = v.findViewById(R.id.btnMinusCant2);
        btnPlusCant2 = v.findViewById(R.id.btnPlusCant2);
        txtDenProdusNou = v.findViewById(R.id.txtDenProdusNou);
        txtPU = v.findViewById(R.id.txtPU);
        txtPUvanzare = v.findViewById(R.id.txtPUvanzare);
        txtAdaos = v.findViewById(R.id.txtAdaos);
        txtEditSeriaprod = v.findViewById(R.id.txtEditSeriaprod);
        lblEditSeriaprod = v.findViewById(R.id.lblEditSeriaprod);
        cmdGenSeriaprod = v.findViewById(R.id.cmdGenSeriaprod);

        // Fills the lot field with a generated code. The COD SERIAPROD EAN13 setting selects
        // urm_seriaprod_13; otherwise urm_seriaprod_6 is used. The value is kept in
        // seriaprod_pozitie as well.
        cmdGenSeriaprod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(daconfig("COD SERIAPROD EAN13").contentEquals("ON")){
                    seriaprod_pozitie = dgda.urm_seriaprod_13();
                }else {
                    seriaprod_pozitie = dgda.urm_seriaprod_6();
                }
                txtEditSeriaprod.setText(seriaprod_pozitie);
            }
        });

        containerDatap = v.findViewById(R.id.containerDatap);
        cmdSelectDatap = v.findViewById(R.id.cmdSelectDatap);
        lblDatap = v.findViewById(R.id.lblDatap);

        // For a new position, the lot field and its generator button are shown according to the
        // document's settings. For an edit they are left as inflated.
        if(poz.isEmpty()){
            afisEditSeriaprod();
            afisCmdGenSeriaprod();
        }

        // When the type takes the unit price from stock, the price cannot be typed.
        if(tipDocu.isIe_pu_stoc()) {
            txtPU.setEnabled(false);
        }

        // Clears the previous product before anything is prefilled; for an edit, the fields are
        // refilled below from pozitiiDocument. resetVars also sets datap_pozitie to the document
        // due date, and that value remains if the stored date cannot be parsed.
        resetVars();

        // && binds tighter than ||. The cost-centre row shows when cost centres are enabled and
        // one of two cases holds: the type uses cost centres and p_ccost_seriap is off, or
        // p_ccost_seriap is on and the location's TIP_STOC equals 5.
        if(Biblio.oappunit.getCENTRECOST()) {
            if( tipDocu.isCu_cen_cos() && !p_ccost_seriap ||
                    p_ccost_seriap  && gestiunePozitie.getTIP_STOC().compareTo(new BigDecimal(5)) == 0 ) {
                cmdSelectCentruCost.setText(denCentru);
                layoutCentruCost.setVisibility(View.VISIBLE);
            }
        }

        // Editing path: poz is parsed once into the row index used by every column lookup below.
        if (!poz.isEmpty()) {
            int indicePozitie = Integer.parseInt(poz);
            if(tipDocu.isCu_stoc()) {
                // For stock documents, calculStoc is called with true when the popup opens. The
                // cancel button and the save path call it again with false for the same nr_intpoz,
                // so the two calls bracket the edit.
                String nr_intpoz = pozitiiDocument.get("dc.nr_intpoz").get(Integer.parseInt(poz));
                Biblio.calculStoc("", nr_intpoz, true, this);
            }

            detaliiPozitie = Biblio.adaugaLinieHTML(detaliiPozitie,
                    Biblio.colorareTextHTML("•"+Biblio.boldHtml(getResources().getString(R.string.denumire)+": "), Biblio.getHexColor(this,R.color.colorPrimaryDark))+
                            pozitiiDocument.get("n.denumire").get(indicePozitie)
            );

            if(!docReceptieSimplificata) {
                detaliiPozitie = Biblio.adaugaLinieHTML(detaliiPozitie,
                        Biblio.colorareTextHTML("•" + Biblio.boldHtml(getResources().getString(R.string.cod) + ": "), Biblio.getHexColor(this,R.color.colorPrimaryDark)) +
                                pozitiiDocument.get("dc.cod").get(indicePozitie)
                );
            }

            // The nomenclature sale price is rounded half-up to the sale-price decimals; for
            // example, "12.345" with 2 decimals shows 12.35.
            txtPretVanNomencla.setText(
                    new BigDecimal(pozitiiDocument.get("n.pret_van").get(indicePozitie)).setScale(zecimalePuVanzare, RoundingMode.HALF_UP).toString()
            );

            if(cuStandard && !docReceptieSimplificata) {
                detaliiPozitie = Biblio.adaugaLinieHTML(detaliiPozitie,
                        Biblio.colorareTextHTML("•" + Biblio.boldHtml(aliasStandard + ": "), Biblio.getHexColor(this,R.color.colorPrimaryDark)) +
                                pozitiiDocument.get("n.standard").get(indicePozitie)
                );
            }

            txtUm1.setText(
                    pozitiiDocument.get("n.um").get(indicePozitie)
            );

            txtUm2.setText(
                    pozitiiDocument.get("n.um2").get(indicePozitie)
            );

            numberDisplayerCant.setText(pozitiiDocument.get("dc.cantitate").get(indicePozitie));
            numberDisplayerCant2.setText(pozitiiDocument.get("dc.cantitate2").get(indicePozitie));

            txtPU.setText(
                    new BigDecimal(pozitiiDocument.get("dc.pu_doc").get(indicePozitie)).setScale(zecimalePuReceptie, RoundingMode.HALF_UP).toString()
            );

            cod_pozitie = pozitiiDocument.get("dc.cod").get(indicePozitie);

            // The stored unit choice is read from the UM_MULTI entry in the position's obspoz
            // memo, which actualizarePozitieBazaDate writes. The selector whose unit matches that
            // entry is marked selected, and each selector is computed from the stored main
            // quantity.
            if(p_um_multi){
                UmMultiDA umda = new UmMultiDA(this);
                List<UmMulti> unitatiMasuraMultiple = umda.getAllUmMultiByCod(cod_pozitie);
                if(unitatiMasuraMultiple != null && !unitatiMasuraMultiple.isEmpty()){
                    um_multi = true;
                    umMultiControl.setVisibility(View.VISIBLE);
                    unitatiMasuraMultipleControls.clear();

                    String umMulti = Biblio.prelMemo(pozitiiDocument.get("dc.obspoz").get(indicePozitie),"UM_MULTI:").trim();
                    for (UmMulti unitate :
                            unitatiMasuraMultiple) {
                        CustomCantSelector cs = new CustomCantSelector(this);
                        containerUmMulti.addView(cs);
                        unitatiMasuraMultipleControls.add(cs);
                        cs.setCoef(unitate.getCOEF_UM());
                        cs.setUm(unitate.getUM());
                        cs.calcul(Biblio.tryCastBigDecimal(pozitiiDocument.get("dc.cantitate").get(indicePozitie)));

                        if(umMulti.contentEquals(unitate.getUM().trim())){
                            cs.setSelectat(true);
                        }
                    }
                }else{
                    unitatiMasuraMultipleControls.clear();
                }
            }
            // These copies let the save path rebuild the row from the loaded position rather than
            // from a search result. They cover the VAT rate, sale price, stock location, cost
            // centre, picked quantity and lot.
            k_tva_pozitie = pozitiiDocument.get("n.k_tva").get(indicePozitie);
            pret_van_pozitie =  pozitiiDocument.get("n.pret_van").get(indicePozitie);
            gestiunePozitie = gestiuneDA.getGestiuneByCodGest(pozitiiDocument.get("dc.cod_gest").get(indicePozitie));
            codCentru = pozitiiDocument.get("dc.cod_cc").get(indicePozitie);
            denCentru = pozitiiDocument.get("cc.den_cc").get(indicePozitie);
            cant_pick_pozitie = pozitiiDocument.get("dc.cant_pick").get(indicePozitie);
            seriaprod_pozitie =  pozitiiDocument.get("dc.seriaprod").get(indicePozitie);
            try {
                // A date containing 1900-01-01 is treated as no date and replaced by the current
                // time; other values are parsed with the pattern below. On a parse error only the
                // stack trace is printed, and datap_pozitie keeps the due date set by resetVars.
                String datap_string = pozitiiDocument.get("dc.datap").get(indicePozitie);
                java.util.Date data = new java.util.Date();
                if(!datap_string.contains("1900-01-01")){
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd HH:mm:ss.S");
                    data = dateFormat.parse(datap_string);
                }
                datap_pozitie = new java.sql.Date(data.getTime());
            }catch (Exception ex){
                ex.printStackTrace();
            }


            // The price-update button appears only when editing; receptieDoarCantitativ hides it
            // again further down.
            cmdUpdatePretNomencla.setVisibility(View.VISIBLE);

            if (!seriaprod_pozitie.trim().isEmpty()) {
                detaliiPozitie = Biblio.adaugaLinieHTML(detaliiPozitie,
                        Biblio.colorareTextHTML("•"+Biblio.boldHtml(aliasSeriaprod + ": "), Biblio.getHexColor(this,R.color.colorPrimaryDark)) + seriaprod_pozitie.trim()
                );
            }

            Spanned detaliiHTML = Html.fromHtml(detaliiPozitie, Html.FROM_HTML_MODE_COMPACT);
            lblDetaliiProdus.setText(detaliiHTML);

            txtEditSeriaprod.setText(seriaprod_pozitie.trim());

            GestiuneDA gestiuneDA = new GestiuneDA(this);
            gestiunePozitie = gestiuneDA.getGestiuneByCodGest(pozitiiDocument.get("dc.cod_gest").get(indicePozitie));

            // Applies the position's stock location to the popup's location and cost-centre
            // buttons.
            setGestiuneGlobalDoc(this.gestiunePozitie, cmdSelectGestiune, cmdSelectCentruCost, true);

            // Retail locations also carry a markup and a sale price. Those fields are filled from
            // pr_plus and pu_ref and made visible, with the markup shown using the purchase-price
            // decimals.
            if(gestiunePozitie.eAmanunt()){
                pr_plus_pozitie = pozitiiDocument.get("dc.pr_plus").get(indicePozitie);
                pu_vanzare_pozitie = pozitiiDocument.get("dc.pu_ref").get(indicePozitie);
                txtAdaos.setText(new BigDecimal(pr_plus_pozitie).setScale(zecimalePuReceptie, RoundingMode.HALF_UP).toString());
                txtPUvanzare.setText(pu_vanzare_pozitie);
                containerAdaos.setVisibility(View.VISIBLE);
                containerPUvanzare.setVisibility(View.VISIBLE);
            }

            coefUm2_pozitie = pozitiiDocument.get("n.coef_um2").get(indicePozitie);

            // The second-unit row shows only when coef_um2 is non-empty and non-zero: "" or "0"
            // hides it, and "12" shows it.
            if(!coefUm2_pozitie.isEmpty() && Float.parseFloat(coefUm2_pozitie) != 0){
                cant2Selector.setVisibility(View.VISIBLE);
            }else{
                cant2Selector.setVisibility(View.GONE);
            }

            String codNome = pozitiiDocument.get("dc.cod").get(Integer.parseInt(poz));
            String cuExpirare = dacSQL("gest_nomencla", "cuexpirare","cod = "+sqlval(codNome), ctx);

            // For dated document types the date row is shown. Type CA labels the date as a
            // delivery term. For other types, the label and button appear only for products whose
            // cuexpirare is "1".
            if(tipDocu.isCu_scadent()){
                containerDatap.setVisibility(View.VISIBLE);
                if(tipDocu.getTip_docum().trim().contentEquals("CA")){
                    cmdSelectDatap.setHint(getResources().getString(R.string.aleg_termen_liv));
                    lblDatap.setText(getResources().getString(R.string.termen_livrare));
                    cmdSelectDatap.setVisibility(View.VISIBLE);
                    lblDatap.setVisibility(View.VISIBLE);
                }else if(cuExpirare.contentEquals("1")){
                    cmdSelectDatap.setHint(getResources().getString(R.string.aleg_data_exp));
                    lblDatap.setText(getResources().getString(R.string.data_expirare));
                    cmdSelectDatap.setVisibility(View.VISIBLE);
                    lblDatap.setVisibility(View.VISIBLE);
                }

            }

            // Quantity-only mode hides all price inputs for edits too, and keeps the read-only
            // nomenclature price and the quantity area visible.
            if (receptieDoarCantitativ) {
                containerPU.setVisibility(View.GONE);
                containerPUvanzare.setVisibility(View.GONE);
                containerAdaos.setVisibility(View.GONE);
                cmdUpdatePretNomencla.setVisibility(View.GONE);
                containerPretVanReadonly.setVisibility(View.VISIBLE);
                separatorCantitate.setVisibility(View.VISIBLE);
                containerCantitate.setVisibility(View.VISIBLE);
            }

        }

        cmdSelectDatap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                datapPicker();
            }
        });

        // With an implicit location on an output-type document, the location button is disabled in
        // the popup.
        if (gestImplicita && tipDocu.isGestiesiuni()) {
            cmdSelectGestiune.setEnabled(false);
        }

        if (gestiunePozitie!=null){
            cmdSelectGestiune.setText(gestiunePozitie.getDEN_GEST());
        }

        if(!codCentru.isEmpty()){
            cmdSelectCentruCost.setText(denCentru);
        }

        // Adds one to the main quantity, treating empty text as 0, then propagates the change.
        // With alternate units, every selector recalculates. Otherwise the second unit becomes
        // main / coefficient with 3 decimals; for example, 24 with coefficient 12 gives 2.000.
        btnPlusCant.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                vib.vibrate(150);
                if(numberDisplayerCant.getText().toString().isEmpty()){
                    numberDisplayerCant.setText("0");
                }
                BigDecimal cantitate = Biblio.tryCastBigDecimal(numberDisplayerCant.getText().toString()).add(BigDecimal.ONE);
                numberDisplayerCant.setText(cantitate.toString());
                if(um_multi) {
                    for (CustomCantSelector cs :
                            unitatiMasuraMultipleControls) {
                        try {
                            cs.calcul(cantitate);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }else {
                    if (!coefUm2_pozitie.isEmpty() && Float.parseFloat(coefUm2_pozitie) != 0) {
                        numberDisplayerCant2.setText(
                                String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(numberDisplayerCant.getText().toString()) / Float.parseFloat(coefUm2_pozitie))
                        );
                    }
                }
            }
        });

        // Adds one to the second-unit quantity and sets the main quantity to second × coefficient.
        // For example, 1.000 with coefficient 12 becomes 2.000 and 24.000.
        btnPlusCant2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                vib.vibrate(150);
                if(numberDisplayerCant2.getText().toString().isEmpty()){
                    numberDisplayerCant2.setText("0");
                }
                numberDisplayerCant2.setText(
                        String.format(Locale.ENGLISH,"%.3f", Float.parseFloat(numberDisplayerCant2.getText().toString())+1)
                        );
                numberDisplayerCant.setText(
                        String.format(Locale.ENGLISH,"%.3f", Float.parseFloat(numberDisplayerCant2.getText().toString())*Float.parseFloat(coefUm2_pozitie))
                );
            }
        });

        // Subtracts one from the main quantity without going below zero. A value in [0, 1) becomes
        // 0.000; for example, 0.4 gives 0.000 and 3.2 gives 2.200. A negative value is left as it
        // is. The zero branch only resets the selectors, while the decrement branch recalculates
        // the selectors or the second unit as the plus button does.
        btnMinusCant.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                vib.vibrate(150);
                if(numberDisplayerCant.getText().toString().isEmpty()){
                    numberDisplayerCant.setText("0");
                }

                Float f = Float.parseFloat(numberDisplayerCant.getText().toString());

                if(f >= 0 && f < 1)
                {
                    numberDisplayerCant.setText(
                            String.format(Locale.ENGLISH,"%.3f",0F)
                    );
                    if(um_multi) {
                        for (CustomCantSelector cs :
                                unitatiMasuraMultipleControls) {
                            cs.setCantitate(BigDecimal.ZERO);
                        }
                    }
                }
                else if(f >= 1){
                    numberDisplayerCant.setText(
                            String.format(Locale.ENGLISH,"%.3f",f-1)
                    );
                    if(um_multi) {
                        BigDecimal cantitate = Biblio.tryCastBigDecimal(numberDisplayerCant.getText().toString());
                        for (CustomCantSelector cs :
                                unitatiMasuraMultipleControls) {
                            cs.calcul(cantitate);
                        }
                    }else {
                        if (!coefUm2_pozitie.isEmpty() && Float.parseFloat(coefUm2_pozitie) != 0) {
                            numberDisplayerCant2.setText(
                                    String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(numberDisplayerCant.getText().toString()) / Float.parseFloat(coefUm2_pozitie))
                            );
                        }
                    }
                }

            }
        });

        // Applies the same floor-at-zero rule to the second unit. Only a decrement from 1 or more
        // also recomputes the main quantity as second × coefficient.
        btnMinusCant2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                vib.vibrate(150);
                if(numberDisplayerCant2.getText().toString().isEmpty()){
                    numberDisplayerCant2.setText("0");
                }

                Float f = Float.parseFloat(numberDisplayerCant2.getText().toString());

                if(f >= 0 && f < 1)
                {
                    numberDisplayerCant2.setText(
                            String.format(Locale.ENGLISH,"%.3f",0F)
                    );
                }
                else if(f >= 1){
                    numberDisplayerCant2.setText(
                            String.format(Locale.ENGLISH,"%.3f",f-1)
                    );
                    numberDisplayerCant.setText(
                            String.format(Locale.ENGLISH,"%.3f", Float.parseFloat(numberDisplayerCant2.getText().toString())*Float.parseFloat(coefUm2_pozitie))
                    );

                }

            }
        });

        // Recomputes the markup when the purchase price changes, for retail locations with a
        // non-zero numeric sale price. The sale price first goes through calculPret with true,
        // unless the unit is not a VAT payer and the document has no VAT. Then markup = (sale -
        // purchase) × 100 / purchase: sale 12.50 and purchase 10 give 25.00, and a zero purchase
        // gives 0.00.
        txtPU.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(Biblio.myIsNumeric(txtPU.getText().toString()) &&
                        !txtPUvanzare.getText().toString().isEmpty() &&
                        Biblio.myIsNumeric(txtPUvanzare.getText().toString()) &&
                        Float.parseFloat(txtPUvanzare.getText().toString()) != 0 &&
                        gestiunePozitie.eAmanunt()
                ){
                    try {
                        Float valPUVanzare = Float.parseFloat(txtPUvanzare.getText().toString());
                        if(unitatePlatitoareTVA || (!unitatePlatitoareTVA && !documentFaraTVA)) {
                            valPUVanzare = Biblio.calculPret(new BigDecimal(valPUVanzare.toString()),
                                    Double.parseDouble(k_tva_pozitie),
                                    true,
                                    zecimalePuReceptie).floatValue();
                        }

                        String valPu = txtPU.getText().toString();
                        if(Biblio.tryCastBigDecimal(valPu).compareTo(BigDecimal.ZERO) == 0){
                            // The markup is written only while txtPU has focus, or in simplified
                            // reception, where txtPU is filled by code. This keeps programmatic
                            // changes from overwriting a typed markup and stops the watchers from
                            // feeding each other.
                            if(txtPU.isFocused() || docReceptieSimplificata) {
                                txtAdaos.setText(String.format(Locale.ENGLISH, "%.2f", 0f));
                            }
                        }else{
                            Float value =  ((valPUVanzare - Float.parseFloat(valPu))*100)/Float.parseFloat(valPu);
                            if(txtPU.isFocused() || docReceptieSimplificata) {
                                txtAdaos.setText(String.format(Locale.ENGLISH, "%.2f", value));
                            }
                        }

                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // On leaving the purchase price, two steps run. If the location has PREL_PU_V, the sale
        // price is first copied from the nomenclature price. Then, if the sale price is still
        // empty or zero, it is derived from the purchase price with calculPret(false, 2).
        txtPU.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(containerPUvanzare.getVisibility() == View.VISIBLE && gestiunePozitie.isPREL_PU_V()){
                        txtPUvanzare.setText(txtPretVanNomencla.getText().toString());
                    }
                    if(containerPUvanzare.getVisibility() == View.VISIBLE &&
                            !txtPU.getText().toString().isEmpty() &&
                            Biblio.myIsNumeric(txtPU.getText().toString()) && (
                            txtPUvanzare.getText().toString().isEmpty() ||
                                    (Biblio.myIsNumeric(txtPUvanzare.getText().toString()) && Float.parseFloat(txtPUvanzare.getText().toString()) == 0)
                    )
                    )
                    {
                        BigDecimal pu_ref = new BigDecimal(txtPU.getText().toString());
                        BigDecimal kTVA = new BigDecimal(k_tva_pozitie).setScale(2, RoundingMode.HALF_UP);

                        // This condition reduces to unitatePlatitoareTVA || !documentFaraTVA, the
                        // same test the watchers use.
                        if((unitatePlatitoareTVA || (!unitatePlatitoareTVA && !documentFaraTVA)) 				 ||
                                (unitatePlatitoareTVA ) 				 )
                        {

                            BigDecimal pu_ref_cu_tva =Biblio.calculPret(pu_ref,kTVA.doubleValue(), false,2);
                            txtPUvanzare.setText(pu_ref_cu_tva.toString());


                            String valPU = txtPU.getText().toString();
                            if(Biblio.tryCastBigDecimal(valPU).compareTo(BigDecimal.ZERO) == 0){
                                txtAdaos.setText(String.format(Locale.ENGLISH,"%.2f",0f));
                            }else{
                                txtAdaos.setText(
                                        String.format(Locale.ENGLISH,"%.2f", ((pu_ref.floatValue()- Float.parseFloat(valPU))*100)/Float.parseFloat(valPU))
                                );
                            }
                        }

                    }
                }
            }
        });

        // Recomputes the markup from a typed sale price, using the same calculPret step and
        // formula as the purchase-price watcher. It writes the markup only while txtPUvanzare has
        // focus.
        txtPUvanzare.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Biblio.myIsNumeric(txtPUvanzare.getText().toString()) &&
                        !txtPU.getText().toString().isEmpty() &&
                        Biblio.myIsNumeric(txtPU.getText().toString())
                ){
                    try {
                        Float valPUVanzare = Float.parseFloat(txtPUvanzare.getText().toString());

                        if(unitatePlatitoareTVA || (!unitatePlatitoareTVA && !documentFaraTVA)) {
                            valPUVanzare = Biblio.calculPret(new BigDecimal(valPUVanzare.toString()),
                                    Double.parseDouble(k_tva_pozitie),
                                    true,
                                    zecimalePuReceptie).floatValue();
                        }

                        String valPU = txtPU.getText().toString();
                        if(Biblio.tryCastBigDecimal(valPU).compareTo(BigDecimal.ZERO) == 0){
                            if(txtPUvanzare.isFocused()) {
                                txtAdaos.setText(String.format(Locale.ENGLISH, "%.2f", 0f));
                            }
                        }else{
                            Float value =  ((valPUVanzare - Float.parseFloat(valPU))*100)/Float.parseFloat(valPU);
                            if(txtPUvanzare.isFocused()) {
                                txtAdaos.setText(String.format(Locale.ENGLISH, "%.2f", value));
                            }
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Turns a typed markup into a sale price: purchase × (1 + markup / 100), so 10 with 25
        // gives 12.5. The result then goes through calculPret with false under the same VAT test
        // and is shown with 2 decimals. Only a focused markup field writes, so the sale-price
        // watcher's reaction does not write the markup back.
        txtAdaos.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Biblio.myIsNumeric(txtAdaos.getText().toString()) &&
                        !txtPU.getText().toString().isEmpty() &&
                        Biblio.myIsNumeric(txtPU.getText().toString())
                ){
                    try {
                        Float value = ((Float.parseFloat(txtAdaos.getText().toString())/100)+1) * Float.parseFloat(txtPU.getText().toString());

                        if (txtAdaos.isFocused()) {

                            if (unitatePlatitoareTVA || (!unitatePlatitoareTVA && !documentFaraTVA)) {
                                value = Biblio.calculPret(new BigDecimal(value.toString()),
                                        Double.parseDouble(k_tva_pozitie),
                                        false,
                                        zecimalePuReceptie).floatValue();
                            }
                            txtPUvanzare.setText(String.format(Locale.ENGLISH, "%.2f", value));
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        txtCautProdus = v.findViewById(R.id.txtCautProdus);

        // Simplified reception searches by product code, so the field gets a code hint and a
        // numeric keyboard.
        if(docReceptieSimplificata) {
            txtCautProdus.setHint("Cod produs");
        }

        if(docReceptieSimplificata){
            txtCautProdus.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        txtCautProdus.requestFocus();
        // Enter or Tab on key-down starts a search and consumes the key. Without a chosen stock
        // location, a toast is shown instead, because the search needs the location's code.
        txtCautProdus.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_TAB))) {
                    if (gestiunePozitie == null) {
                        Toast.makeText(InsertIntrari.this,getResources().getString(R.string.nu_ati_selectat_o_gestiune), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    SearchProduseLoader searchProduseLoader = new SearchProduseLoader(txtCautProdus.getText().toString(),false);
                    searchProduseLoader.setCautareVizuala();
                    searchProduseLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    return true;
                }
                return false;

            }
        }
        );



        // Changing the location drops the chosen product and its summary before the selection
        // dialog opens, because that product was found for the previous location.
        cmdSelectGestiune.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                vib.vibrate(150);

                resetVars();
                lblDetaliiProdus.setText("");
                txtPretVanNomencla.setText(pret_van_pozitie);
                txtUm1.setText(um1_pozitie);
                selectGestiune(false, cmdSelectGestiune, cmdSelectCentruCost);
            }
        });

        cmdSelectCentruCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                selectCentruCost(false, cmdSelectCentruCost);

            }
        });

        cmdCaut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                vib.vibrate(150);

                if (gestiunePozitie == null) {
                    Toast.makeText(InsertIntrari.this,getResources().getString(R.string.nu_ati_selectat_o_gestiune), Toast.LENGTH_SHORT).show();
                }else {
                    SearchProduseLoader searchProduseLoader = new SearchProduseLoader(txtCautProdus.getText().toString(),false);
                    searchProduseLoader.setCautareVizuala();
                    searchProduseLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        });

        // The negative button carries the accept label and the positive one the cancel label.
        // Their real handlers are installed in onShow, so these empty listeners only create the
        // buttons.
        builder.setNegativeButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

            }
        });
        final AlertDialog dialog = builder.create();

        dialogPozitie = dialog;

        // Replacing the button listeners after show stops AlertDialog from dismissing on every
        // press. The popup therefore stays open when actualizarePozitieBazaDate rejects the input,
        // and closes only on cancel or on a successful save.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150);
                        // Cancelling an edited stock position repeats calculStoc with false,
                        // closing the bracket opened when the popup loaded.
                        if (!poz.isEmpty()) {
                            if(tipDocu.isCu_stoc()) {
                                String nr_intpoz = pozitiiDocument.get("dc.nr_intpoz").get(Integer.parseInt(poz));
                                Biblio.calculStoc("", nr_intpoz, false, InsertIntrari.this);
                            }
                        }
                        resetVars();
                        dialog.cancel();
                    }
                });

                // Accept saves the position: an empty poz inserts a new row, otherwise the row at
                // that index is updated.
                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150);

                        if (poz.isEmpty()) {
                            actualizarePozitieBazaDate("");
                        } else {
                            actualizarePozitieBazaDate(poz);
                        }
                    }
                });
            }
        });
        // afis_datap runs after the date views are bound and just before the dialog is shown. The
        // dialog cannot be dismissed by touching outside it or by back.
        afis_datap();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Clears every per-position field so that a new search or popup starts without the previous
     * product. The date defaults to the document due date (dataScadenta), and um_multi is switched
     * off.
     */
    private void resetVars(){
        cod_pozitie = "";
        denumire_pozitie = "";
        seriaprod_pozitie = "";
        stoc_pozitie = "";
        codProdus_pozitie = "";
        um1_pozitie = "";
        standard_pozitie = "";
        coefUm2_pozitie = "";
        um2_pozitie = "";
        nefract_pozitie = "";
        pret_van_pozitie = "";
        pu_pozitie = "";
        k_tva_pozitie = "";
        pr_plus_pozitie = "";
        pu_vanzare_pozitie = "";
        cant_pick_pozitie = "";
        // A fresh java.sql.Date is built from the due date's time, so later changes to
        // datap_pozitie do not alter dataScadenta.
        datap_pozitie = new java.sql.Date(dataScadenta.getTime());
        detaliiPozitie = "";
        um_multi = false;
    }

    /**
     * Returns all document types when toateTipurileDeDocumente is set. Otherwise a non-empty comma
     * list in tipuriDocument limits the choice to those types, named through
     * da_denumiri_documente. Both fallbacks call the base version with false.
     */
    public Map<String,ArrayList<String>> getTipuriDocum(boolean iesire){
        if(toateTipurileDeDocumente ) {
            return super.getTipuriDocum(false);
        }else if(!tipuriDocument.isEmpty()){
            ArrayList<String> tipuriDocum = new ArrayList<>(Biblio.listaVirgulaToList(tipuriDocument));
            return dgda.da_denumiri_documente(tipuriDocum);
        }
        else {
            return super.getTipuriDocum(false);
        }

    }

    /**
     * Entry point for scanner results and other callers; the loader is started without the
     * visual-search mark. faraPopupPozitie reaches setVarsAndTextBoxes as prinScanare.
     */
    @Override
    protected  void cautProdus(String sirCautat, final boolean faraPopupPozitie){
        SearchProduseLoader searchProduseLoader = new SearchProduseLoader(sirCautat,faraPopupPozitie);
        searchProduseLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs a product search off the UI thread. onPreExecute shows the loader, doInBackground
     * queries products for the chosen stock location, and onPostExecute acts on the number of
     * hits. No hits, one hit (applied directly) and several hits (a choice list) are handled
     * separately. In simplified reception, every search needs a code and skips product names.
     */
    private class SearchProduseLoader extends AsyncTask<Void,Void,Void>{

        Map<String, ArrayList<String>> produse;
        String cantitateDefault ="";
        String sirCautat;
        boolean faraPopupPozitie;
        boolean cautareVizuala;
        String codFortat = "";
        boolean faraDenumire = false;
        boolean codObligatoriu = false;

        /**
         * Simplified reception switches on both flags at construction, so callers do not need to
         * set them.
         */
        public SearchProduseLoader(String sirCautat, boolean faraPopupPozitie) {
            this.sirCautat = sirCautat;
            this.faraPopupPozitie = faraPopupPozitie;
            if(docReceptieSimplificata) {
                setFaraDenumire();
                setCodObligatoriu();
            }
        }

        public void setCautareVizuala(){
            cautareVizuala = true;
        }

        public void setCodObligatoriu() {
            this.codObligatoriu = true;
        }

        public void setFaraDenumire(){
            faraDenumire = true;
        }

        public void setCodFortat(String codFortat){
            this.codFortat = codFortat;
        }

        /**
         * With a required code, empty search text and no forced code, all three steps return
         * early. No loader is shown, no query runs, and produse stays null. The matching guard in
         * onPostExecute returns before produse would be read.
         */
        @Override
        protected void onPreExecute() {

            if(codObligatoriu && sirCautat.trim().isEmpty() && codFortat.isEmpty()){
                return;
            }

            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.cautare_produs) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {

            if(codObligatoriu && sirCautat.trim().isEmpty() && codFortat.isEmpty()){
                return null;
            }

            GenericDA gda = new GenericDA(InsertIntrari.this);
            // Set to true on every search, overriding whatever the popup switch stored.
            cautareFaraStoc = true;
            // The result is a column map like pozitiiDocument, read below through keys such as
            // cod, denumire, stoc_fina and mesajInexistent.
            produse = gda.searchProduseDocumentByNumeCodStandard(sirCautat, gestiunePozitie.getCOD_GEST(), nr_intern, cautareFaraStoc, tipDocu.isCu_stoc(), (Boolean) dateDocument.get("lv_bpo_doar_cu_stoc"), nr_catalog_pret,cautareSeriaprod, campuriCautareDateLot, listaEtichete,codFortat, faraDenumire);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            if(codObligatoriu && sirCautat.trim().isEmpty() && codFortat.isEmpty()){
                return;
            }

            sl.endLoader();

            // The hit count is taken from the cod column before the barcode parsing below.
            int numarRezultate = produse.get("cod").size();

            // With scale-prefix codes enabled, a barcode from a scale is split into a product code
            // and a quantity. The code replaces sirCautat and the quantity becomes the default
            // quantity passed on, while the hits already found stay unchanged.
            if (daconfig("CU PREFIXE CODURI PRODUSE PRECANTARITE").contentEquals("ON")) {
                boolean din_cantar = verificareCodBareDinCantar(sirCautat);
                if (din_cantar) {
                    HashMap<String, String> dateProdus = parsareCodBareDinCantar(sirCautat);
                    sirCautat = dateProdus.get("cod_produs");
                    cantitateDefault = tryCastBigDecimal(dateProdus.get("cantitate")).toString();
                }
            }

            switch (numarRezultate){
                case 0:
                    // With no hits in simplified reception, a second search starts with the same
                    // text and the forced code PRNEC, and setVarsAndTextBoxes keeps the typed code
                    // for that result. Elsewhere, the first entry of the mesajInexistent column is
                    // shown as a toast.
                    if(docReceptieSimplificata){
                        SearchProduseLoader searchProduseLoader =new SearchProduseLoader(sirCautat,faraPopupPozitie);
                        searchProduseLoader.setCodFortat("PRNEC");
                        searchProduseLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }else{
                        Toast.makeText(getApplicationContext(),produse.get("mesajInexistent").get(0),Toast.LENGTH_LONG).show();
                    }
                    return;

                // A single hit is applied without asking.
                case 1:
                    setVarsAndTextBoxes(produse,0,faraPopupPozitie, sirCautat, cantitateDefault);
                    break;

                // Several hits are listed through pregatireListaProduseAfisare. Tapping an entry
                // applies that index and closes the list.
                default:
                    AlertDialog.Builder builder = new AlertDialog.Builder(InsertIntrari.this);

                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(InsertIntrari.this, android.R.layout.simple_list_item_1, pregatireListaProduseAfisare(produse));
                    builder.setTitle(getResources().getString(R.string.alegeti_produsul))
                            .setSingleChoiceItems(arrayAdapter, 1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    setVarsAndTextBoxes(produse,which,faraPopupPozitie, sirCautat, cantitateDefault);
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    break;

            }

        }
    }

    /**
     * Builds one display text per hit, in the same order as the result lists, so a tapped index
     * maps back to the right hit. Products with stock above 0 show lot, stock in their unit, stock
     * price, list price and group; the others show only group and list price. Configured lot
     * fields are appended, and entries without stock get an extra blank line.
     */
    private ArrayList<String> pregatireListaProduseAfisare(Map<String, ArrayList<String>> produse) {
        ArrayList<String> produseAfisare = new ArrayList<>();

        for (int i = 0; i < produse.get("denumire").size(); i++) {
            boolean nefractionabil;

            // stoc_fina must parse as a float for every hit; it decides which layout the entry
            // gets.
            float stocFina = Float.parseFloat(produse.get("stoc_fina").get(i));
            String buffTxtProd = produse.get("denumire").get(i) + "\n";

            if(stocFina>0) {

                nefractionabil = produse.get("nefract").get(i).contentEquals("1");

                if (!produse.get("seriaprod").get(i).isEmpty()) {
                    buffTxtProd += getResources().getString(R.string.lot_serie) + ": " + produse.get("seriaprod").get(i) + "\n";
                }

                // Stock is formatted according to nefract, where the value "1" marks a
                // non-fractional product.
                buffTxtProd += getResources().getString(R.string.stoc) + ": " +
                        Biblio.formatNumarByNefractionabil(stocFina, nefractionabil) + " (" + produse.get("um").get(i) + ")\n";

                buffTxtProd += getResources().getString(R.string.pu_stoc) + ": " +
                        new BigDecimal(produse.get("pu").get(i)).setScale(Biblio.zecpu_stoc, BigDecimal.ROUND_HALF_UP) + " Lei\n";

                buffTxtProd += getResources().getString(R.string.pu_nome) + ": " + new BigDecimal(produse.get("pret_van").get(i)).setScale(zecimalePuVanzare, BigDecimal.ROUND_HALF_UP) + " Lei\n";

                buffTxtProd += getResources().getString(R.string.grupa) + ": " + produse.get("grupa").get(i) + "\n";

            }else {
                buffTxtProd += getResources().getString(R.string.grupa) + ": " + produse.get("grupa").get(i) + "\n";

                buffTxtProd += getResources().getString(R.string.pu_nome) + ": " + new BigDecimal(produse.get("pret_van").get(i)).setScale(zecimalePuVanzare, BigDecimal.ROUND_HALF_UP) + " Lei\n";

            }

            // Each configured field name must also be a key in produse, because its value is read
            // from that column.
            if (!campuriCautareDateLot.trim().isEmpty()) {
                List<String> listaCampuri = Biblio.listaVirgulaToList(campuriCautareDateLot);
                for (String camp: listaCampuri){
                    buffTxtProd+= capitalizareString(camp) + ": " + produse.get(camp).get(i) + "\n";
                }
            }

            produseAfisare.add(stocFina > 0 ? buffTxtProd : buffTxtProd + "\n");

        }

        return produseAfisare;
    }

    /**
     * Copies hit position from produse into the *_pozitie fields and prepares the popup. A
     * non-empty cantitateProdus becomes the main quantity. With automatic insertion and
     * prinScanare, the position is handed over at once. Otherwise the method sets up second-unit
     * watchers, price areas, summary text and lot, then moves focus to the quantity.
     */
    private void setVarsAndTextBoxes(Map<String, ArrayList<String>> produse, int position, boolean prinScanare, String sirCautat, String cantitateProdus) {

        detaliiPozitie = "";
        cod_pozitie = produse.get("cod").get(position);

        // When alternate units exist, the selectors are rebuilt from scratch. The unit whose
        // cod_pr_um equals the search text is preselected, so scanning a unit-specific code picks
        // that unit. Without alternate units, the selector area is emptied and hidden.
        if(p_um_multi){
            UmMultiDA umda = new UmMultiDA(this);
            List<UmMulti> unitatiMasuraMultiple = umda.getAllUmMultiByCod(cod_pozitie);
            if(unitatiMasuraMultiple != null && !unitatiMasuraMultiple.isEmpty()){
                um_multi = true;
                umMultiControl.setVisibility(View.VISIBLE);
                unitatiMasuraMultipleControls.clear();
                containerUmMulti.removeAllViews();
                String umCod = dacSQL("gest_um_multi","UM", "cod = " + sqlval(cod_pozitie) +
                " AND cod_pr_um != '' AND cod_pr_um = " + sqlval(sirCautat),this);
                for (UmMulti unitate:
                        unitatiMasuraMultiple) {
                    CustomCantSelector cs = new CustomCantSelector(this);
                    containerUmMulti.addView(cs);
                    unitatiMasuraMultipleControls.add(cs);
                    cs.setCoef(unitate.getCOEF_UM());
                    cs.setUm(unitate.getUM());
                    if(!umCod.isEmpty()) {
                        if (umCod.trim().contentEquals(unitate.getUM().trim())) {
                            cs.setSelectat(true);
                        }
                    }
                }
            }else{
                um_multi = false;
                unitatiMasuraMultipleControls.clear();
                containerUmMulti.removeAllViews();
                umMultiControl.setVisibility(View.GONE);
            }
        }

        stoc_pozitie = produse.get("stoc_fina").get(position);
        seriaprod_pozitie = produse.get("seriaprod").get(position);
        denumire_pozitie = produse.get("denumire").get(position);
        codProdus_pozitie = produse.get("cod_produs").get(position);
        um1_pozitie = produse.get("um").get(position);
        // A freshly chosen product has no picked quantity, so the picking check in
        // verificarePozitie treats it as 0.
        cant_pick_pozitie ="";
        standard_pozitie = produse.get("standard").get(position);
        coefUm2_pozitie = produse.get("coef_um2").get(position);
        um2_pozitie = produse.get("um2").get(position);
        nefract_pozitie = produse.get("nefract").get(position);
        k_tva_pozitie = produse.get("k_tva").get(position);
        pret_van_pozitie = produse.get("pret_van").get(position);

        // Produsul necunoscut pastreaza codul cautat
        if(docReceptieSimplificata && cod_pozitie.contentEquals("PRNEC") ){
            codProdus_pozitie = sirCautat.trim();
        }

        if(!cantitateProdus.isEmpty()){
            numberDisplayerCant.setText(cantitateProdus);
        }

        // Automatic insertion hands the position to insertDocuactiAutomat and then reloads the
        // list; none of the popup setup below runs.
        if(insertAutoScanare && prinScanare){
            insertDocuactiAutomat();
            try_get_date();
        }else{

            // The second-unit row is hidden when there is no usable coefficient and no alternate
            // units. Otherwise it is shown (unless alternate units exist), and two watchers keep
            // the quantities linked.
            if((coefUm2_pozitie.isEmpty() || Float.parseFloat(coefUm2_pozitie)== 0) && !um_multi) {
                if(!um_multi) {
                    cant2Selector.setVisibility(View.GONE);
                    txtUm2.setText(um2_pozitie);
                }
            }else {
                if(!um_multi) {
                    cant2Selector.setVisibility(View.VISIBLE);
                }
                // Links the main quantity to the second. With alternate units, every selector
                // recalculates; otherwise second = main / coefficient with 3 decimals, so 30 / 12
                // gives 2.500. Each watcher writes only while its own field has focus, so the
                // write it causes in the other field does not echo back.
                numberDisplayerCant.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (Biblio.myIsNumeric(numberDisplayerCant.getText().toString())) {
                            BigDecimal cantitate = Biblio.tryCastBigDecimal(numberDisplayerCant.getText().toString());
                            if (um_multi) {
                                if (numberDisplayerCant.isFocused()) {
                                    for (CustomCantSelector cs :
                                            unitatiMasuraMultipleControls) {
                                        try {
                                            cs.calcul(cantitate);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                try {
                                    Float value = Float.parseFloat(numberDisplayerCant.getText().toString()) / Float.parseFloat(coefUm2_pozitie);
                                    if (numberDisplayerCant.isFocused()) {
                                        numberDisplayerCant2.setText(
                                                String.format(Locale.ENGLISH, "%.3f", value)
                                        );
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                // Links the second quantity back to the main: main = second × coefficient, so 2.5
                // × 12 gives 30.000. It writes only while the second field has focus.
                numberDisplayerCant2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (Biblio.myIsNumeric(numberDisplayerCant2.getText().toString())) {

                            try {
                                Float value = Float.parseFloat(numberDisplayerCant2.getText().toString()) * Float.parseFloat(coefUm2_pozitie);
                                if (numberDisplayerCant2.isFocused()) {
                                    numberDisplayerCant.setText(
                                            String.format(Locale.ENGLISH, "%.3f",value)
                                    );
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                txtUm2.setText(um2_pozitie);
            }

            // Retail locations show the sale price and markup, and other locations hide them.
            // Quantity-only mode then hides every price input, including the price-update button.
            if (gestiunePozitie.eAmanunt()) {
                containerPUvanzare.setVisibility(View.VISIBLE);
                containerAdaos.setVisibility(View.VISIBLE);
            } else {
                containerAdaos.setVisibility(View.GONE);
                containerPUvanzare.setVisibility(View.GONE);
            }
            containerPU.setVisibility(View.VISIBLE);
            if (receptieDoarCantitativ) {
                containerPU.setVisibility(View.GONE);
                containerPUvanzare.setVisibility(View.GONE);
                containerAdaos.setVisibility(View.GONE);
                cmdUpdatePretNomencla.setVisibility(View.GONE);
            }

            detaliiPozitie = Biblio.adaugaLinieHTML(detaliiPozitie,
                    Biblio.colorareTextHTML("•" + Biblio.boldHtml(getString(R.string.denumire) + ": "), Biblio.getHexColor(this,R.color.colorPrimaryDark)) + denumire_pozitie
            );

            if(!docReceptieSimplificata) {
                detaliiPozitie = Biblio.adaugaLinieHTML(detaliiPozitie,
                        Biblio.colorareTextHTML("•" + Biblio.boldHtml(getString(R.string.cod) + ": "),Biblio.getHexColor(this,R.color.colorPrimaryDark)) + codProdus_pozitie
                );
            }

            Spanned detaliiHTML = Html.fromHtml(detaliiPozitie,Html.FROM_HTML_MODE_COMPACT);

            lblDetaliiProdus.setText(detaliiHTML);
            txtPretVanNomencla.setText(new BigDecimal(pret_van_pozitie).setScale(zecimalePuVanzare, RoundingMode.HALF_UP).toString());
            txtUm1.setText(um1_pozitie);

            // Receptia simplificata preia pretul de vanzare si ultimul pret de la furnizor
            if(docReceptieSimplificata) {
                containerPretVanReadonly.setVisibility(View.VISIBLE);
                separatorCantitate.setVisibility(View.VISIBLE);
                containerCantitate.setVisibility(View.VISIBLE);

                txtPUvanzare.setText(new BigDecimal(pret_van_pozitie).setScale(zecimalePuVanzare, RoundingMode.HALF_UP).toString());

                // In simplified reception, the purchase price is prefilled from daUltimPuFurniz
                // for this product and location, rounded to the purchase decimals. The sale price
                // is prefilled from the nomenclature price. txtPU's watcher then computes the
                // markup, since in this mode it does not need focus.
                txtPU.setText(gda.daUltimPuFurniz(cod_pozitie, gestiunePozitie.getCOD_GEST().trim(), null, false)
                        .setScale(zecimalePuReceptie, RoundingMode.HALF_UP)
                        .toString());
            }

            // When lots are used and SERIAPROD EGAL ULTIMUL SERIAPROD is ON, the lot becomes the
            // product's last lot in this location for the document. Otherwise, when listaEtichete
            // is set, the hit's own lot is shown.
            if (cuSeriaprod && !cod_pozitie.isEmpty() && daconfig("SERIAPROD EGAL ULTIMUL SERIAPROD").contentEquals("ON")) {
                seriaprod_pozitie = dgda.daUltimSeriaprodProdus(cod_pozitie, gestiunePozitie.getCOD_GEST(), nr_intern);
                txtEditSeriaprod.setText(seriaprod_pozitie);
            }else if (cuSeriaprod && !cod_pozitie.isEmpty() && listaEtichete) {
                txtEditSeriaprod.setText(seriaprod_pozitie);
            }


            numberDisplayerCant.requestFocus();

        }
    }

    /**
     * Validates and saves the popup's position. Prices are derived into pu_doc and pu_ref, and
     * quantities are rounded. Alternate-unit and unknown-product data go into obspoz, and values
     * and VAT are computed. A Docuacti row is then inserted (empty index) or updated (row index).
     * Afterwards, stock and packaging routines run, a sale-price update may be offered, the list
     * is reloaded and the popup is closed. If verificarePozitie fails, nothing is written.
     */
    @Override
    protected void actualizarePozitieBazaDate(String indicePozitie) {

        if(verificarePozitie()){
            DocuactiBuilder builder = new DocuactiBuilder();

            // The lot is taken from the text field, so a manual edit takes precedence over the
            // value found by search.
            seriaprod_pozitie = txtEditSeriaprod.getText().toString().trim();

            // Only a non-empty numeric purchase price replaces pret_afisare_pozitie; otherwise the
            // earlier value is used below.
            if (!txtPU.getText().toString().isEmpty() && Biblio.myIsNumeric(txtPU.getText().toString())) {
                pret_afisare_pozitie = txtPU.getText().toString();
            }

            pr_plus_pozitie = txtAdaos.getText().toString();

            // pu_doc is rounded to the purchase-price decimals, so 10.12345 with 2 decimals gives
            // 10.12. The VAT rate is scaled to 2 decimals.
            BigDecimal pu_doc = new BigDecimal(pret_afisare_pozitie).setScale(zecimalePuReceptie, RoundingMode.HALF_UP);
            BigDecimal kTVA = new BigDecimal(k_tva_pozitie).setScale(2, RoundingMode.HALF_UP);
            BigDecimal pu_ref = pu_doc;

            // For retail, pu_ref is the typed sale price. If that is empty or zero, pu_ref is
            // derived from pu_doc with calculPret(false, 2), unless the unit is not a VAT payer
            // and the document has no VAT. Other locations keep pu_ref = pu_doc, recomputed the
            // same way only when three conditions hold: the unit is not a VAT payer, the location
            // has REC_PUTVA, and the document carries VAT.
            if(gestiunePozitie.eAmanunt()){
                pu_ref = txtPUvanzare.getText().toString().trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(txtPUvanzare.getText().toString());
                if(pu_ref.compareTo(BigDecimal.ZERO) == 0) {
                    pu_ref = pu_doc;
                    if ((unitatePlatitoareTVA || (!unitatePlatitoareTVA && !documentFaraTVA)) ||
                            (unitatePlatitoareTVA)) {
                        pu_ref = Biblio.calculPret(pu_ref, kTVA.doubleValue(), false, 2);
                    }
                }
            }else{
                if (!unitatePlatitoareTVA && gestiunePozitie.isREC_PUTVA() && !documentFaraTVA){
                    pu_ref = Biblio.calculPret(pu_ref, kTVA.doubleValue(), false, 2);
                }
            }

            // Both quantities are rounded half-up to 3 decimals, so 2.0005 becomes 2.001.
            BigDecimal cantitate1 = BigDecimal.valueOf(Double.parseDouble(numberDisplayerCant.getText().toString())).setScale(3, RoundingMode.HALF_UP);
            BigDecimal cantitate2 = BigDecimal.valueOf(Double.parseDouble(numberDisplayerCant2.getText().toString())).setScale(3, RoundingMode.HALF_UP);

            String obspoz = "";

            // With alternate units, the selected selector supplies cantitate2, and its coefficient
            // and unit are stored in obspoz as COEF_UM2 and UM_MULTI. The edit popup reads
            // UM_MULTI back to reselect that unit.
            if(um_multi){
                for (CustomCantSelector cs :
                        unitatiMasuraMultipleControls) {
                    if(cs.getSelectat()){
                        cantitate2 = cs.getCantitate();
                        obspoz = Biblio.actMemo(obspoz,"COEF_UM2",cs.getCoef().toString());
                        obspoz = Biblio.actMemo(obspoz,"UM_MULTI",cs.getUm());
                    }
                }
            }

            // For the PRNEC code in simplified reception, the typed code is stored in obspoz as
            // both DENUMIRE and COD_NECUN, because the row's cod is PRNEC itself.
            if(docReceptieSimplificata && cod_pozitie.contentEquals("PRNEC")){
                obspoz = actMemo(obspoz, "DENUMIRE",codProdus_pozitie.trim());
                obspoz = actMemo(obspoz, "COD_NECUN",codProdus_pozitie.trim());
            }

            // Line value = pu_doc × main quantity, rounded to 2 decimals: 3.3333 × 3.000 = 9.9999,
            // which is stored as 10.00.
            BigDecimal suma_activ = pu_doc.multiply(cantitate1);
            suma_activ=suma_activ.setScale(2, RoundingMode.HALF_UP);

            BigDecimal tva_activ = BigDecimal.ZERO;
            BigDecimal tva_rece = BigDecimal.ZERO;
            // Document VAT is computed only for VAT-bearing types when the document is not marked
            // as without VAT. Receipt VAT is computed only for VAT-paying units at retail
            // locations, from pu_ref × quantity. Both stay zero otherwise.
            if(tipDocu.isDoc_cu_tva()) {
                if (!documentFaraTVA) {
                    tva_activ = Biblio.getValTVA(suma_activ, kTVA.doubleValue(), false);
                }
            }
            if (unitatePlatitoareTVA && gestiunePozitie.eAmanunt()) {
                tva_rece = Biblio.getValTVA(pu_ref.multiply(cantitate1), kTVA.doubleValue(), true);
            }

            // suma_rece is pu_ref × quantity without rounding. intValueExact needs a whole VAT
            // rate: 19.00 gives 19, while a rate with a non-zero fraction would throw
            // ArithmeticException.
            DocuactiBuilder dcBuilder = builder
                    .setCANTITATE_(cantitate1)
                    .setCOD_(cod_pozitie)
                    .setSERIAPROD_(seriaprod_pozitie)
                    .setPU_REF_(pu_ref)
                    .setSUMA_RECE_(pu_ref.multiply(cantitate1))
                    .setCANTITATE2_(cantitate2)
                    .setNR_INTERN_(nr_intern)
                    .setCOD_GEST_(gestiunePozitie.getCOD_GEST())
                    .setPU_DOC_(pu_doc)
                    .setSUMA_ACTIV_(suma_activ)
                    .setTVA_ACTIV_(tva_activ)
                    .setTVA_RECE_(tva_rece)
                    .setCOD_CC_(codCentru)
                    .setPR_PLUS_(new BigDecimal(pr_plus_pozitie))
                    .setOBSPOZ_(obspoz)
                    .setK_TVA_POZ_(kTVA.intValueExact())
                    .setRECEPTIE_(true)
                    .setDATAP_(datap_pozitie);

            // When cost centres follow the lot and the location's TIP_STOC is 5, the cost-centre
            // name is stored as the lot in place of the typed value.
            if (Biblio.oappunit.getCENTRECOST() && Biblio.p_ccost_seriap
                    && gestiunePozitie.getTIP_STOC().compareTo(new BigDecimal(5)) == 0) {
                dcBuilder.setSERIAPROD_(denCentru);
            }

            // An insert returns the new nr_intpoz. It is used for the stock routine (flag false)
            // and for ins_ambalaj_sgr when the type moves material and the document allows
            // packaging.
            if (indicePozitie.isEmpty()) {


                DocuactiDA dda = new DocuactiDA(this);
                String nr_intpoz_ins = dda.insertDocuacti(dcBuilder.createDocuacti());
                if(tipDocu.isCu_stoc()) {
                    calculStoc("", nr_intpoz_ins, false, this);
                }
                if ((tipDocu.isIesir_mate() || tipDocu.isIntra_mate()) && !docFaraAmbalaje){
                    gda.ins_ambalaj_sgr(nr_intern, nr_intpoz_ins, null, true);
                }

            } else {
                // An update keeps the row's identity and order from the loaded position (nr_intpoz
                // and poz), so the same row is replaced.
                dcBuilder.setNR_INTPOZ_(pozitiiDocument.get("dc.nr_intpoz").get(Integer.parseInt(indicePozitie)));
                dcBuilder.setPOZ_(Integer.parseInt(pozitiiDocument.get("dc.poz").get(Integer.parseInt(indicePozitie))));
                DocuactiDA dda = new DocuactiDA(this);
                Docuacti dc = dcBuilder.createDocuacti();

                dda.updateDocuacti(dc);
                if(tipDocu.isCu_stoc()) {
                    calculStoc("", dc.getNR_INTPOZ(), false, this);
                }

                if ((tipDocu.isIesir_mate() || tipDocu.isIntra_mate()) && !docFaraAmbalaje){
                   gda.ins_ambalaj_sgr(nr_intern, dc.getNR_INTPOZ(), null,true);
                }
            }

            // The sale-price field is visible only for retail locations outside quantity-only
            // mode, so only then is an update of the nomenclature price offered.
            if(containerPUvanzare.getVisibility() == View.VISIBLE){
                showDialogUpdatePretVanNomencla(cod_pozitie,new BigDecimal(pret_van_pozitie),pu_ref);
            }

            // The list is reloaded first; then the popup is closed, but only if it is still
            // showing.
            try_get_date();

            if (dialogPozitieVisibile()) {
                dialogPozitie.cancel();
            }

        }
    }

    /**
     * Checks the popup in a fixed order and stops at the first failure with a toast or message.
     * The checks are: product, location, non-empty and non-zero quantity, and a whole quantity for
     * non-fractional products. Next come the lot when required, and the unit price unless the type
     * is exempt or entry is quantity-only. Last come the cost centre when required, a location
     * different from the beneficiary, and a quantity not below what was already picked.
     */
    private boolean verificarePozitie() {
        if (cod_pozitie.isEmpty() ) {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_un_produs), Toast.LENGTH_SHORT).show();
            return false;
        }
        if(gestiunePozitie==null) {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_o_gestiune), Toast.LENGTH_SHORT).show();
            return false;
        }

        if(numberDisplayerCant.getText().toString().trim().isEmpty()){
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_cantitatea), Toast.LENGTH_SHORT).show();
            return false;
        }

        if(Double.parseDouble(numberDisplayerCant.getText().toString())==0){
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_cantitatea), Toast.LENGTH_SHORT).show();
            return false;
        }


        // When nefract is "1", fractional quantities are rejected: 2.5 % 1 = 0.5 fails, while 3.0
        // passes.
        if(nefract_pozitie.contentEquals("1") && Double.parseDouble(numberDisplayerCant.getText().toString())%1 != 0) {
            Toast.makeText(this, getResources().getString(R.string.nu_cantitat_fractionate), Toast.LENGTH_SHORT).show();
            return false;
        }


        if(docCuSeriaprodObligatoriu && txtEditSeriaprod.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_setat_serie_produs_selectat), Toast.LENGTH_SHORT).show();
            return false;
        }

        if(!documente_fara_pret.contains(tipDocument) && !receptieDoarCantitativ ) {
            if (txtPU.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.nu_ati_introdus_pret_unitar), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (Double.parseDouble(txtPU.getText().toString()) == 0) {
                Toast.makeText(this, getResources().getString(R.string.nu_ati_introdus_pret_unitar), Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        if(Biblio.oappunit.getCENTRECOST() &&
                ( tipDocu.isCu_cen_cos() && !p_ccost_seriap
                        || p_ccost_seriap  && gestiunePozitie.getTIP_STOC().compareTo(new BigDecimal(5)) == 0)  &&
                (codCentru.isEmpty()) ) {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_centru_cost), Toast.LENGTH_SHORT).show();
            return false;
        }

        // The setting is searched as plain text with contains. On a match, the position's location
        // must differ from codGestBeneficiara.
        if(Biblio.daconfig("DOCUMENTE CU GESTIUNE BENEFICIARA").contains(tipDocument)){
            if(gestiunePozitie.getCOD_GEST().contentEquals(codGestBeneficiara)){
                Toast.makeText(this, getResources().getString(R.string.gest_prod_dif_gest_beneficiara), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // An empty picked quantity counts as 0, and 0 skips the check. Otherwise the new quantity
        // must be at least the picked one: with 5 picked, 3 is rejected and 5 is accepted.
        if (cant_pick_pozitie.isEmpty()){
            cant_pick_pozitie = "0";

        }

        BigDecimal cantPick = tryCastBigDecimal(cant_pick_pozitie);
        BigDecimal cant1 = tryCastBigDecimal(numberDisplayerCant.getText().toString());
        if(cantPick.compareTo(BigDecimal.ZERO) != 0 && cantPick.compareTo(cant1) > 0){
            MessageDisplayer.displayMessage(this,"Atentie!","Cantitatea nu poate fi mai mică decât cantitatea preluată deja in modulul de picking!","Ok");
            return  false;
        }

        return true;
    }

    /**
     * Reloads the positions and totals, then rebinds the list. The query runs on the calling
     * thread while the progress dialog is up. The new thread only posts the adapter swap and
     * header refresh back to the UI thread.
     */
    @Override
    protected void try_get_date() {

        PDiag = ProgressDialog.show(this, getResources().getString(R.string.asteptati),
                getResources().getString(R.string.afisare_pozitii) + "...", true);

        GenericDA gda = new GenericDA(this);

        pozitiiDocument = gda.getPozitiiDocument(nr_intern, tipDocu.isTrans_mate(), cdExtraSelectPozitii);

        // Totals are summed over every row's suma_activ and tva_activ and then rounded to 2
        // decimals; for example, 10.005 + 2.00 = 12.005 becomes 12.01.
        sumaDoc = BigDecimal.ZERO;
        tvaDoc = BigDecimal.ZERO;
        for(int i = 0; i< pozitiiDocument.get("dc.nr_intpoz").size(); i++){
            sumaDoc = sumaDoc.add(new BigDecimal(pozitiiDocument.get("dc.suma_activ").get(i)));
            tvaDoc = tvaDoc.add(new BigDecimal(pozitiiDocument.get("dc.tva_activ").get(i)));
        }

        sumaDoc = sumaDoc.setScale(2, RoundingMode.HALF_UP);
        tvaDoc = tvaDoc.setScale(2, RoundingMode.HALF_UP);

        new Thread(new Runnable() {
            public void run() {
                InsertIntrari.this.runOnUiThread(new Runnable() {

                    public void run() {
                        PDiag.dismiss();

                        CustomAdapterProduse customAdapter = new CustomAdapterProduse();

                        customAdapter.notifyDataSetChanged();

                        lstDate.setAdapter(customAdapter);

                        refreshTotalHeader();
                    }
                });
            }
        }).start();

    }

    /**
     * Turns each pozitiiDocument index into a list row. Optional lines appear only when their data
     * is present; these are lot, second unit, cost centre, stock location, storage location, sale
     * price, markup, component count and standard. Simplified reception hides the price, standard,
     * markup and stock-location lines at the end.
     */
    class CustomAdapterProduse extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count comes from the size of the dc.nr_intern column.
            return pozitiiDocument.get("dc.nr_intern").size(); //here size return total number of rows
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call without reusing convertView, so each row's
            // listeners capture that row's own position.
            View rowView = getLayoutInflater().inflate(R.layout.row_afisare_produse, null);
            TextView denProdusTxt = rowView.findViewById(R.id.denProdusTxt);
            TextView codProdusTxt = rowView.findViewById(R.id.codProdusTxt);

            TextView cantitate2Txt = rowView.findViewById(R.id.cantitate2Txt);
            TextView cantitate1Txt = rowView.findViewById(R.id.cantitate1Txt);
            TextView standardProdusTxt = rowView.findViewById(R.id.standardProdusTxt);
            TextView tvaTxt = rowView.findViewById(R.id.tvaTxt);
            TextView valoareTxt = rowView.findViewById(R.id.valoareTxt);
            TextView puDocTxt = rowView.findViewById(R.id.puTxt);
            TextView centruCostProdusTxt = rowView.findViewById(R.id.centruCostProdusTxt);
            TextView pretVanzareTxt = rowView.findViewById(R.id.puRefTxt);
            TextView adaosTxt = rowView.findViewById(R.id.adaosTxt);
            TextView gestiuneTxt = rowView.findViewById(R.id.gestiuneTxt);
            TextView locatieTxt = rowView.findViewById(R.id.locatieProdusTxt);
            TextView nrComponenteTxt = rowView.findViewById(R.id.nrComponenteTxt);
            TextView seriaprodTxt = rowView.findViewById(R.id.seriaprodTxt);

            if (!pozitiiDocument.get("dc.seriaprod").get(position).isEmpty()) {
                seriaprodTxt.setText(String.format("%s: %s", aliasSeriaprod, pozitiiDocument.get("dc.seriaprod").get(position)));
                seriaprodTxt.setVisibility(View.VISIBLE);
            }

            denProdusTxt.setText(pozitiiDocument.get("n.denumire").get(position));
            // Rows whose cod is NECUN show their name in the color #C5362B.
            if (pozitiiDocument.get("dc.cod").get(position).contentEquals("NECUN")) {
                denProdusTxt.setTextColor(Color.parseColor("#C5362B"));
            }

            cantitate1Txt.setText(String.format("%s %s", pozitiiDocument.get("dc.cantitate").get(position), pozitiiDocument.get("n.um").get(position)));

            // The second unit is shown only with a non-empty um2 and a non-zero coef_um2.
            if (!pozitiiDocument.get("n.um2").get(position).contentEquals("") &&
                    Float.parseFloat(pozitiiDocument.get("n.coef_um2").get(position)) != 0) {
                cantitate2Txt.setVisibility(View.VISIBLE);
                cantitate2Txt.setText(String.format("%s %s", pozitiiDocument.get("dc.cantitate2").get(position), pozitiiDocument.get("n.um2").get(position)));
            }

            if(!pozitiiDocument.get("dc.cod_cc").get(position).isEmpty()) {
                centruCostProdusTxt.setVisibility(View.VISIBLE);
                centruCostProdusTxt.setText(getResources().getString(R.string.centru_cost)+": "+pozitiiDocument.get("cc.den_cc").get(position));
            }

            if(!pozitiiDocument.get("gs.den_gest").get(position).isEmpty()) {
                gestiuneTxt.setVisibility(View.VISIBLE);
                gestiuneTxt.setText(getResources().getString(R.string.gestiune)+": "+pozitiiDocument.get("gs.den_gest").get(position));
            }

            // Sale price and markup are shown only for locations whose tip_gest is "1" or "4".
            if(!pozitiiDocument.get("dc.pu_ref").get(position).isEmpty() &&
                    (pozitiiDocument.get("gs.tip_gest").get(position).contentEquals("1")
                            || pozitiiDocument.get("gs.tip_gest").get(position).contentEquals("4"))  ) {
                pretVanzareTxt.setVisibility(View.VISIBLE);
                BigDecimal pu_ref = new BigDecimal(pozitiiDocument.get("dc.pu_ref").get(position));
                pu_ref = pu_ref.setScale(Biblio.zecpu_stoc, RoundingMode.HALF_UP);
                pretVanzareTxt.setText(getResources().getString(R.string.pret_vanzare)+": "+pu_ref+" Lei");
            }

            if (!pozitiiDocument.get("dc.pr_plus").get(position).isEmpty() &&
                    (pozitiiDocument.get("gs.tip_gest").get(position).contentEquals("1")
                            || pozitiiDocument.get("gs.tip_gest").get(position).contentEquals("4"))
                    ) {
                adaosTxt.setVisibility(View.VISIBLE);
                BigDecimal pr_plus = new BigDecimal(pozitiiDocument.get("dc.pr_plus").get(position));
                pr_plus = pr_plus.setScale(2, RoundingMode.HALF_UP);
                adaosTxt.setText(getResources().getString(R.string.adaos)+": "+pr_plus+"%");
            }

            // For manual production documents, the number of attached components is shown unless
            // it is "0".
            if (documentProductieManuala){
                String poz_atasate = pozitiiDocument.get("poz_atas").get(position);
                if(!poz_atasate.contentEquals("0")){
                    nrComponenteTxt.setText(poz_atasate+ " "+"comp.");
                    nrComponenteTxt.setVisibility(View.VISIBLE);
                }
            }

            // Both branches print the standard with aliasStandard as the label.
            if (cuStandard) {
                standardProdusTxt.setVisibility(View.VISIBLE);
                if (!Biblio.daconfig("NOMENCLA.STANDARD").isEmpty()) {
                    standardProdusTxt.setText(String.format("%s: %s", aliasStandard, Objects.requireNonNull(pozitiiDocument.get("n.standard")).get(position)));
                } else {
                    standardProdusTxt.setText(String.format(aliasStandard + ": %s", Objects.requireNonNull(Objects.requireNonNull(pozitiiDocument.get("n.standard")).get(position))));
                }
            }

            if(cuLocatieDB && !pozitiiDocument.get("n.locatie").get(position).isEmpty()){
                locatieTxt.setVisibility(View.VISIBLE);
                locatieTxt.setText(getResources().getString(R.string.locatie)+": "+pozitiiDocument.get("n.locatie").get(position));
            }

            if(!daconfig("NOMENCLA.COD_PRODUS").isEmpty()){
                codProdusTxt.setText(String.format("%s: %s", daconfig("NOMENCLA.COD_PRODUS"),Objects.requireNonNull(pozitiiDocument.get("n.cod_produs")).get(position)));
            }
            else{
                codProdusTxt.setText(String.format(getResources().getString(R.string.cod_produs)+": %s", Objects.requireNonNull(pozitiiDocument.get("n.cod_produs")).get(position)));
            }

            puDocTxt.setVisibility(View.VISIBLE);
            tvaTxt.setVisibility(View.VISIBLE);
            valoareTxt.setVisibility(View.VISIBLE);

            puDocTxt.setText(String.format(getResources().getString(R.string.pu) + ": %s %s",
                    new BigDecimal(Objects.requireNonNull(pozitiiDocument.get("dc.pu_doc")).get(position)).setScale(zecimalePuReceptie, BigDecimal.ROUND_HALF_UP).toString(),
                    "Lei"

            ));

            tvaTxt.setText(String.format(getResources().getString(R.string.TVA) + ": %s %s",
                    new BigDecimal(Objects.requireNonNull(pozitiiDocument.get("dc.tva_activ")).get(position)).setScale(2, BigDecimal.ROUND_HALF_UP),
                    "Lei"));

            valoareTxt.setText(String.format("%s %s", Objects.requireNonNull(pozitiiDocument.get("dc.suma_activ")).get(position), "Lei"));

            // A tap does nothing on read-only documents. For manual production it gets the
            // consumption document through manageDocumentConsumProductieManuala and opens
            // InsertIesiri for this row's components with request code 99. onActivityResult
            // answers that code by recalculating and reloading. Otherwise, with modifications ON
            // and access granted, the tap opens the edit popup for this index.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (readonly){
                        return;
                    }

                    if (documentProductieManuala) {
                        String nr_intern_consum = gda.manageDocumentConsumProductieManuala(nr_intern);

                        Intent intent = new Intent(InsertIntrari.this, InsertIesiri.class);
                        Bundle b = new Bundle();

                        b.putString("nrIntern", nr_intern_consum);
                        b.putString("nriComandPozitii",pozitiiDocument.get("dc.nr_intpoz").get(position));
                        b.putBoolean("productieManuala",true);
                        b.putString("cdExtraSelectPozitii"," AND dc.nri_comand = "+sqlval(pozitiiDocument.get("dc.nr_intpoz").get(position)));
                        intent.putExtras(b);
                        InsertIntrari.this.startActivityForResult(intent, 99);

                    } else if (daconfig("MODIFICARE POZITII DOCUMENTE MOBIL").equalsIgnoreCase("ON")&& accesModificareDocument()) {
                        InsertIntrari.this.showPopupModificarePozitie("" + position);
                    }
                }
            });

            // Long press offers delete (when modifications are ON and the type is not AVS), label
            // printing (when enabled) and cancel. In the confirmation, the negative button is
            // labeled yes and triggers the delete, which also requires accesModificareDocument.
            rowView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(InsertIntrari.this);

                    ArrayList<String> optiuniLongPress = new ArrayList<>();
                    String optSterge = getResources().getString(R.string.sterge_pozitie);
                    String optRenunt = getResources().getString(R.string.renunt);
                    String optTiparireEtichete = getResources().getString(R.string.tiparire_etichete);

                    if (daconfig("MODIFICARE POZITII DOCUMENTE MOBIL").equalsIgnoreCase("ON") && !tipDocument.contentEquals("AVS")) {
                        optiuniLongPress.add(optSterge);
                    }

                    if (docCuTiparireEtichete) {
                        optiuniLongPress.add(optTiparireEtichete);
                    }

                    optiuniLongPress.add(optRenunt);

                    String[] myLstConfig2 = optiuniLongPress.toArray(new String[0]);

                    builder.setTitle(getResources().getString(R.string.selectati_optiunea_dorita));

                    builder.setItems(myLstConfig2, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            if (myLstConfig2[which].contentEquals(optSterge)) {
                                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {

                                            case DialogInterface.BUTTON_NEGATIVE:
                                                if(accesModificareDocument()) {
                                                    deletePozitie(pozitiiDocument.get("dc.nr_intpoz").get(position));
                                                }
                                                break;

                                            case DialogInterface.BUTTON_POSITIVE:
                                                break;
                                        }
                                    }
                                };

                                AlertDialog.Builder builder = new AlertDialog.Builder(InsertIntrari.this);
                                builder.setMessage(getResources().getString(R.string.stergeti_aceasta_pozitie))
                                        .setPositiveButton(getResources().getString(R.string.nu), dialogClickListener)
                                        .setNegativeButton(getResources().getString(R.string.da), dialogClickListener)
                                        .show();


                            } else if (myLstConfig2[which].contentEquals(optRenunt)) {

                            } else if (myLstConfig2[which].contentEquals(optTiparireEtichete)){
                                printezCoduri(pozitiiDocument.get("dc.nr_intpoz").get(position));
                            }
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                    return true;
                }
            });

            // Simplified reception hides the price, standard, markup and stock-location lines
            // after they were filled above.
            if(docReceptieSimplificata){
                puDocTxt.setVisibility(View.GONE);
                standardProdusTxt.setVisibility(View.GONE);
                adaosTxt.setVisibility(View.GONE);
                gestiuneTxt.setVisibility(View.GONE);
            }

            return rowView;
        }

    }

    /**
     * Deletes a position. For stock documents, calculStoc runs with true before the row and its
     * associated rows are removed; then the list is reloaded.
     */
    public void deletePozitie(String nr_intpoz) {
        if(tipDocu.isCu_stoc()) {
            calculStoc("", nr_intpoz, true, this);
        }
        GenericDA gda = new GenericDA(this);
        gda.stergPozitieDocument(nr_intpoz);
        gda.stergPozitiiAsociateDocument(nr_intpoz, tipDocu.isCu_stoc());
        try_get_date();
    }

    /**
     * Creates the document header row and returns its new nr_intern, or null if the insert throws.
     * The number is taken now unless numbering is deferred to acceptance; in that case numar is
     * empty and cmdAcceptAction fills it. The registration number and nr_intern are taken on every
     * call. Data, data_emit and slstamp get the server date, and nevalidat is 1 for types with
     * cu_valid.
     */
    @Override
    public String insertDocum(String tipDoc) {
        DateFormat dateFormatInsert = new SimpleDateFormat("dd.MM.yyyy");
        String myNumar = "", myNr_intern = "", query = "", myNrInreg = "";

        HashMap<String, String> filtrareDepozit = new HashMap<>();

        boolean cu_valid = tryCastBoolean(dacSQL("gest_tipdocu", "cu_valid", "tip_docum = " + sqlval(tipDocument), this));
        boolean insereazaNumarLaFinalizare = daconfig("INSEREAZA NUMAR DOCUMENT LA FINALIZARE").equals("ON");

        if(!insereazaNumarLaFinalizare) {
            myNumar = urmnrdoc_VFP(tipDocument, getOapplic_iduser().toBigInteger().toString(), "", this);
        }
        myNrInreg = urmnrinreg(tipDocument, getOapplic_iduser().toBigInteger().toString(), "", this);
        myNr_intern = da_urmat(this);

        java.sql.Date myData = serverdate();

        // The nefinaliz column and its value 1 are appended under the same condition, keeping the
        // column and value lists aligned. Simplified receptions therefore start unfinalized, which
        // cmdAcceptAction checks later.
        query = "INSERT INTO gest_docum  ("
                + "  tip_docum"
                + "  ,nr_intern"
                + "  ,Numar"
                + "  ,Nr_inreg"
                + "  ,Data"
                + "  ,Data_emit"
                + "  ,user_valid"
                + "  ,user_final"
                + "  ,part_crean"
                + "  ,id_organiz"
                + "  ,id_aplicat"
                + "  ,slstamp"
                + "  ,obiect"
                + "  ,nevalidat "
                + (docReceptieSimplificata ? " , nefinaliz " : "")
                + " ) VALUES (  "
                + sqlval(tipDocument)
                + " , '" + myNr_intern + "', "
                + sqlval(myNumar)
                + ", " + sqlval(myNrInreg)
                + ", " + sqlvalD(myData)
                + ", " + sqlvalD(myData)
                + ", " + getOapplic_iduser().toString()
                + ", " + getOapplic_iduser().toString()
                + ", " + sqlval(partDator)
                + ", " + sqlval(getOapplic_idOrganiz())
                + ", 'GS', "
                + sqlvalD(myData)
                + ", " + sqlval("Generat cu Nordvale App")
                + ", " + (cu_valid ? "1" : "0")
                + (docReceptieSimplificata ? " , 1 " : "")
                + ") ";

        checkConnection();

        try {
            myStmt = pConSQL.createStatement();
            myStmt.executeUpdate(query);
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The header shows the number (empty when numbering is deferred) and the date in
        // day.month.year form.
        setNumarDocumHeader(myNumar.trim());
        setDataDocumHeader(dateFormatInsert.format(myData));
        return myNr_intern;
    }

    /**
     * Makes sure pConSQL is usable. A closed connection is reopened through conectareSQL, and then
     * a probe query on gene_genunit runs. If anything throws, the connection is opened again. If
     * the first reopen still leaves no open connection, the method returns without probing.
     */
    private void checkConnection() {
        boolean facReconect = false;
        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(ctx);
                pConSQL = getpSQLConn();
                if(pConSQL == null || pConSQL.isClosed()) {
                    return;
                }
            }
            // The probe goes through getpSQLConn() directly. Any exception here counts as a broken
            // connection and triggers the reconnect below.
            myStmt = getpSQLConn().createStatement();
            results = myStmt.executeQuery("SELECT slid FROM gene_genunit");
            results.close();
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
            facReconect = true;
        }
        if (facReconect) {
            try {
                myBiblio.conectareSQL(ctx);
                pConSQL = getpSQLConn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles three request codes. Code 0 is a camera scan that fills the search box and searches
     * with the popup flow. Code 999 searches with faraPopupPozitie true, so automatic insertion
     * can save the scan. Code 99 is the return from the production components screen; the document
     * is then recalculated and reloaded whatever the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    Barcode barcode = data.getParcelableExtra("barcode");
                    String myCod_produs="";

                    myCod_produs=barcode.displayValue;
                    Toast.makeText(getBaseContext(), "Cod: "+myCod_produs, Toast.LENGTH_SHORT).show();
                    if (myCod_produs!="") {
                        txtCautProdus.setText(myCod_produs);
                        cautProdus(myCod_produs,false);
                    }
                }
            }
        }
        if (requestCode == 999) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    Barcode barcode = data.getParcelableExtra("barcode");
                    String myCod_produs="";

                    myCod_produs=barcode.displayValue;
                    Toast.makeText(getBaseContext(), "Cod: "+myCod_produs, Toast.LENGTH_SHORT).show();
                    if (myCod_produs!="") {
                        // With automatic insertion, the search box is left untouched, because the
                        // scan is saved without the popup.
                        if(!insertAutoScanare)
                            txtCautProdus.setText(myCod_produs);
                        cautProdus(myCod_produs,true);
                    }
                }
            }
        }

        if(requestCode == 99 ) {
            gda.calcDocum(nr_intern);
            try_get_date();
        }
    }

    /**
     * Price-update popup for the current product, built from txtPU, the VAT rate and the
     * location's TIP_GEST as an int. The new nomenclature price it reports is shown in the
     * read-only price field, and the popup closes.
     */
    private class PopupUpdatePretNomenclaIntrari extends PopupUpdatePretNomencla {

        public PopupUpdatePretNomenclaIntrari() {
            super(
                    InsertIntrari.this,
                    InsertIntrari.this.cod_pozitie,
                    new BigDecimal(InsertIntrari.this.txtPU.getText().toString()),
                    new BigDecimal(InsertIntrari.this.k_tva_pozitie),
                    InsertIntrari.this.gestiunePozitie.getTIP_GEST().toBigInteger().intValue()
            );
        }

        @Override
        public void afterUpdateAction(BigDecimal pret_van_nou, BigDecimal adaos) {
            vib.vibrate(150);
            txtPretVanNomencla.setText(pret_van_nou.toString());
            this.closeDialog();
        }
    }

    /**
     * Offers to write pu_ref as the new nomenclature sale price. It returns silently unless the
     * location has ACT_PRETV and is retail, the type's counter is not CA, the price actually
     * changes, and pu_ref is non-zero; for example, 12.00 against 12.00 asks nothing. The negative
     * button (accept label) saves, and the positive one (cancel label) just closes.
     */
    private void showDialogUpdatePretVanNomencla(final String cod, final BigDecimal pret_van, final BigDecimal pu_ref) {

        if(!gestiunePozitie.isACT_PRETV() || !gestiunePozitie.eAmanunt() || tipDocu.getNrContor().contentEquals("CA") || pret_van.compareTo(pu_ref) == 0 || pu_ref.compareTo(BigDecimal.ZERO) == 0)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.atentie));
        builder.setMessage("Doriți actualizarea prețului de vânzare in nomenclator din "+pret_van+" în "+pu_ref+"?");

        builder.setNegativeButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

            }
        });

        final AlertDialog dialog = builder.create();

        // Listeners are set after show, as in the position popup, so each button decides for
        // itself when the dialog closes.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GenericDA gda = new GenericDA(ctx);

                        gda.updatePretVanNomencla(cod,pu_ref);

                        dialog.dismiss();
                    }
                });
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    /**
     * Alternate-unit selector that keeps the main quantity and its sibling selectors consistent.
     */
    private class CustomCantSelector extends CantSelector{
        public CustomCantSelector(Context context) {
            super(context);
        }

        public CustomCantSelector(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CustomCantSelector(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * When a selector's own quantity changes, main quantity = coef × quantity rounded to 3
         * decimals, so 2 with coef 6 gives 12.000. Every other selector then recalculates from
         * 12.000; this selector is skipped so its own input is not recomputed.
         */
        @Override
        public void cantitateModificata(BigDecimal cantitate, BigDecimal coef) {
            BigDecimal cantNoua = coef.multiply(cantitate).setScale(3,RoundingMode.HALF_UP);
            numberDisplayerCant.setText(cantNoua.toString());

            for (CustomCantSelector cs:
                 unitatiMasuraMultipleControls) {
                if(this != cs){
                    try {
                        cs.calcul(cantNoua);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }
        }

        /**
         * Choosing a selector clears the selection on all the others, so only the newly chosen one
         * stays selected among them.
         */
        @Override
        public void afterSelect() {
            for (CustomCantSelector cs:
                    unitatiMasuraMultipleControls) {
                if(this != cs) {
                    if (cs.getSelectat()) {
                        cs.setSelectat(false);
                    }
                }
            }
        }


    }


    /**
     * Only manual production documents react. In the question, yes finalizes and closes, and no
     * just closes.
     */
    public void actiuniButonGenerare() {
        if (documentProductieManuala) {
            IntrebareFinalizareProductieManuala intrebare
                    = new IntrebareFinalizareProductieManuala();

            intrebare.showIntrebare(this,
                    "Finalizare producție",
                    "Finalizați producția curentă?\nAtenție! În urma finalizării, documentul nu va mai putea fi modificat.",
                    "Da",
                    "Nu");
        }
    }

    private class IntrebareFinalizareProductieManuala extends MessageDisplayer {
        @Override
        public void actiunePozitivIntrebare() {
            vib.vibrate(150);
            finalizareDocumentProductieManuala();
            finish();
        }

        @Override
        public void actiuneNegativIntrebare() {
            vib.vibrate(150);
            finish();
        }
    }

    /**
     * Adds the extra-actions button unless the document is read-only. Simplified reception hides
     * the document-type choice, the extras, the no-VAT checkbox and the due-date button. It also
     * sets flags that make the supplier required at creation and leave the document without a due
     * date.
     */
    @Override
    protected void afisButoaneDocum(boolean selectie, boolean update) {
        super.afisButoaneDocum(selectie, update);
        if (!readonly) {
            enableCmdOthers();
        }

        if(docReceptieSimplificata) {
            cmdSelectTipDocum.setVisibility(View.GONE);
            cmdOthers.setVisibility(View.GONE);
            furnizorObligatoriuLaIntrareCreareDocuemnt = true;
            chkDocumFaraTVA.setVisibility(View.GONE);
            docFaraDataScadenta = true;
            cmdSelectDataScadenta.setVisibility(View.GONE);
        }
    }

    /**
     * Question shown when accepting an open simplified reception. Yes marks the document finalized
     * through setDocumentFinalizat, and both answers close the activity.
     */
    private class IntrebareFinalizareReceptieSimplificata extends MessageDisplayer {
        @Override
        public void actiunePozitivIntrebare() {
            vib.vibrate(150);
            DocumDA dda = new DocumDA(InsertIntrari.this);
            dda.setDocumentFinalizat(nr_intern);
            finish();
        }

        @Override
        public void actiuneNegativIntrebare() {
            vib.vibrate(150);
            finish();
        }
    }

    /**
     * Finalizes a manual production document, but only for types listed in
     * p_doc_productie_manuala. When GESTIUNE FINALA PRODUCTIE MANUALA is set, all positions move
     * to that location inside a calculStoc bracket (true before, false after), with calcDocum in
     * between. The PROD_M_FINALIZAT memo flag is then set whether or not a final location is
     * configured.
     */
    private void finalizareDocumentProductieManuala() {
        if (!listaVirgulaToList(p_doc_productie_manuala).contains(tipDocu.getTip_docum().trim())) {
            return;
        }

        String gest_fina = daconfig("GESTIUNE FINALA PRODUCTIE MANUALA");
        if (!gest_fina.isEmpty()) {
            calculStoc(nr_intern, "", true, ctx);
            gda.updateGestiunePozitiiDocument(nr_intern, gest_fina);
            gda.calcDocum(nr_intern);
            calculStoc(nr_intern, "", false, ctx);
        }
        DocumDA dda = new DocumDA(this);

        dda.actualizareMemoDocum(nr_intern, "PROD_M_FINALIZAT", "1");
    }

}
