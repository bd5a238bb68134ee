/*
 * Builds and edits an outgoing stock document: it creates the gest_docum header row, lets the user
 * add, change and delete gest_docuacti line rows through a modal dialog, and closes the document
 * at the end. onCreate reads settings and, when editing, loads the lines through try_get_date. A
 * new or existing line opens showPopupModificarePozitie. Inside it, a product search (cautProdus,
 * then setVarsAndTextBoxes) fills the shared *_pozitie fields and the price boxes. Accept runs
 * actualizarePozitieBazaDate, which validates with verificarePozitie, writes the row (plus a
 * paired reception row for transfers), recalculates stock and reloads the list. The dialog, the
 * search and the save share pozitiiDocument, produse, pu_db and tip_gest_global, so resetVars must
 * run before a dialog is filled.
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
import android.view.inputmethod.InputMethodManager;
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
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.PartenerDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.UmMultiDA;
import com.welsabex.gestselmobile.ClaseGenerice.DocumentInserter;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocuactiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.UmMulti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectieGestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupUltimeProduseSalesForce;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.CalculatorPreturi;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.GenericDataAccessor;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.CustomVisualControls.CantSelector;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Many members used here (tipDocu, tipDocument, nr_intern, partCrean, cod_pozitie,
 * gestiunePozitie, gda, dgda, vib and the *_pozitie strings) are not declared in this class and
 * come from DocumentInserter. The *_pozitie strings hold the working copy of the one line
 * currently open in the dialog.
 */
public class InsertIesiri extends DocumentInserter implements GenericDataAccessor {
    //definire controale customizate
    private class CustomCantSelector extends CantSelector
    {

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
         * Converts a change typed in one unit into the base quantity and then pushes it to every
         * other unit. The new base quantity is coef times the typed quantity, rounded HALF_UP to 3
         * decimals. For example, 2 in a unit with coef 12 gives 24.000 in numberDisplayerCant.
         */
        @Override
        public void cantitateModificata(BigDecimal cantitate, BigDecimal coef) {
            BigDecimal cantNoua = coef.multiply(cantitate).setScale(3, RoundingMode.HALF_UP);
            numberDisplayerCant.setText(cantNoua.toString());
            for(CustomCantSelector cs: unitatiMasuraMultipleControls)
            {
                // The selector that raised the change is skipped, so only the other units are
                // recalculated from the new base quantity.
                if(this != cs) {
                    try {
                        cs.calcul(cantNoua);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        /**
         * Makes selection exclusive: choosing one unit clears the flag on every other selector.
         * actualizarePozitieBazaDate takes cantitate2, COEF_UM2 and UM_MULTI from the selected
         * selector, so this keeps the saved unit unambiguous.
         */
        @Override
        public void afterSelect() {
            for(CustomCantSelector cs: unitatiMasuraMultipleControls)
            {
                if(this != cs)
                {
                    if(cs.getSelectat())
                        cs.setSelectat(false);
                }
            }
        }
    }

    //modal view header components
    Switch swDin_nome;
    /**
     * These view fields are bound from the pozi_inserter layout each time
     * showPopupModificarePozitie inflates a dialog, so they refer to the most recent dialog. Like
     * any Java object field, they stay null until the first dialog is built.
     */
    Button cmdCaut, cmdAplicPromo, cmdProdNecun;

    //views
    TextView lblPUTVA,txtPretVanNomencla, lblInfoPuTva, txtUm1, txtUm2, txtDenProdusNou;
    LinearLayout containerPU, containerPU_furniz, containerAdaos;
    EditText numberDisplayerCant, numberDisplayerCant2, txtCautProdus, txtAdaos, txtPUTVA;


    EditText txtPU, txtPuRefi;

    ConstraintLayout umMultiControl, containerSelectieGestiune;
    Button btnMinusCant, btnPlusCant, btnMinusCant2, btnPlusCant2;
    Button cmdScan, cmdSelectGestiune, cmdSelectCentruCost, cmdExpandUmMulti;
    LinearLayout containerUmMulti;

    //pentru unitati de masura multiple
    List<CustomCantSelector> unitatiMasuraMultipleControls = new ArrayList<>();
    /**
     * Set to true when UmMultiDA returns units for the chosen product. While true, the plus/minus
     * buttons and the quantity watcher drive the unit selectors instead of the second-unit field.
     * setVarsAndTextBoxes sets it back to false only when Biblio.p_um_multi is on and the product
     * has no extra units.
     */
    boolean um_multi = false;

    /**
     * tip_gest_global holds the location type of the document's lines as a decimal string. Empty
     * means no type is fixed yet. It is not cleared by resetVars, so the first saved line fixes
     * the type that verificarePozitie checks later lines against. Types "1" and "4" are grouped
     * together in every VAT, markup and transfer decision below.
     */
    String aliasSeriaprod = "", aliasStandard = "", detaliiPozitie = "", tip_gest_global="";
    Context ctx;
    /**
     * Search results from searchProduseDocumentByNumeCodStandard, keyed by column name. Each list
     * is indexed by result row. setVarsAndTextBoxes, pregatireListaProduseAfisare and
     * aplicPragPretProdus all address the same row by the same index.
     */
    Map<String, ArrayList<String>> produse;
    /**
     * produs_cu_prag_pret marks a product with price thresholds. cuStandard comes from
     * getFlagStandardDB and decides whether the standard field is labelled and shown.
     * iesiri_cu_pret_vanzare_fara_tva swaps which price the second price box holds and the
     * direction of every conversion between txtPU and txtPUTVA.
     */
    boolean produs_cu_prag_pret = false, cuStandard = false, iesiri_cu_pret_vanzare_fara_tva = false;

    /**
     * Lines of the current document as returned by getPozitiiDocument, keyed by "alias.column"
     * (dc., n., cc., gs.). The map is replaced on every try_get_date. The list adapter and the
     * edit dialog both address a line by its index in these lists.
     */
    Map<String, ArrayList<String>> pozitiiDocument = new HashMap<>();
    /**
     * True when setVarsAndTextBoxes applied a contract, range or discount price. It then blocks
     * partner markup, hides the threshold button and skips the threshold check in
     * verificarePozitie.
     */
    boolean amPretContract = false;
    /**
     * Decimal places for selling prices. It is read in onCreate and limited to 1..4, with a
     * default of 2.
     */
    int zecimalePuVanzare = 2;

    /**
     * pu_db holds the raw "pu" of the chosen search row, or dc.pu_ref when editing. It is the base
     * for the markup percentage and for suma_rece. pret_van_db and pu_furniz_db hold the raw
     * "pret_van" and "pu_furniz"/"dc.pu_refi". All three are parsed with new BigDecimal, so they
     * must hold numbers whenever a price is computed.
     */
    String pu_db = "", pret_van_db = "", pu_furniz_db="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The standard-field flag is read once per activity and used later by the dialog label and
        // by the list rows.
        GenericDA gda = new GenericDA(this);
        cuStandard = gda.getFlagStandardDB();

        // Shows the document total area of the header; try_get_date later fills it through
        // refreshTotalHeader.
        enableTotalHeader();

        // An empty setting gives 2 decimals. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException during onCreate.
        zecimalePuVanzare = Biblio.daconfig("ZECIMALE PU VANZARE").isEmpty() ? 2 : Integer.parseInt(Biblio.daconfig("ZECIMALE PU VANZARE"));

        // Out-of-range settings fall back to 2. For example, "6" becomes 2 while "3" is kept.
        if (zecimalePuVanzare > 4  || zecimalePuVanzare < 1)
            zecimalePuVanzare = 2;
        // The add-line button stays visible only when line editing is switched ON (compared
        // case-insensitively) and the type is not "AVS". The same two conditions guard edit and
        // delete in the list adapter.
        if (!Biblio.daconfig("MODIFICARE POZITII DOCUMENTE MOBIL").equalsIgnoreCase("ON") || tipDocument.contentEquals("AVS")) {
            cmdAdaugPoz.setVisibility(View.GONE);
        }

        // This switch is compared case-sensitively with contentEquals, unlike the equalsIgnoreCase
        // check above, so only the exact text "ON" enables it.
        iesiri_cu_pret_vanzare_fara_tva = Biblio.daconfig("IESIRI CU PRET VANZARE FARA TVA").contentEquals("ON");

        // Lot-based search is forced on when either lot search setting is ON. Otherwise the
        // inherited cautareSeriaprod value is kept.
        cautareSeriaprod = Biblio.daconfig("CAUTARE POZITIE IESIRE SI DUPA LOT").contentEquals("ON") || Biblio.daconfig("CAUTARE POZITIE IESIRE SI DUPA LOT EXACT").contentEquals("ON") ? true : cautareSeriaprod;

        // When an existing document is reopened, its lines and totals are loaded at once so the
        // list is not empty.
        if (eModificare) {
            try_get_date();
        }

    }

    /**
     * Picks the list of document types from three sources in order of priority. First, the base
     * class list when toateTipurileDeDocumentele is set. Next, the comma-separated tipuriDocument
     * value, resolved to names through da_denumiri_documente. Last, the DOCUMENTE FACTURARE MOBIL
     * setting.
     */
    @Override
    public Map<String,ArrayList<String>> getTipuriDocum(boolean iesire) {
        if(toateTipurileDeDocumente)
            return super.getTipuriDocum(true);
        else if(!tipuriDocument.isEmpty())
        {
            ArrayList<String> tipuriDocum = new ArrayList<>(Biblio.listaVirgulaToList(this.tipuriDocument));

            return dgda.da_denumiri_documente(tipuriDocum);
        }
        else
        {
            // In this branch den_docum is left as an empty list while tip_docum holds the codes,
            // so a caller reading both lists by the same index gets codes without names. For
            // example, "A,B" yields two codes and zero names.
            String tipuriDocumenteInsertConfig = Biblio.daconfig("DOCUMENTE FACTURARE MOBIL");
            ArrayList<String> tipuriDocum = new ArrayList<>(Biblio.listaVirgulaToList(tipuriDocumenteInsertConfig));

            HashMap<String, ArrayList<String>> result = new HashMap<String, ArrayList<String>>();
            result.put("den_docum", new ArrayList<String>());
            result.put("tip_docum", tipuriDocum);

            return result;
        }
    }

    //INSERTER
    @Override
    public void cmdAdaugPozAction() {
        // Short haptic feedback. The empty-line dialog opens only if the header checks in
        // verificariDocument pass.
        vib.vibrate(150);

        if(verificariDocument())
            showPopupModificarePozitie("");
    }


    /**
     * Creates the document header row and returns its nr_intern, or null when the INSERT fails.
     * The number, registration number and dates are derived before the statement is built.
     */
    @Override
    public String insertDocum(String tipDoc) {

        // This pattern is used only for the header date display after a successful insert.
        DateFormat dateFormatInsert = new SimpleDateFormat("dd.MM.yyyy");

        String idUser = Biblio.getOapplic_iduser().toBigInteger().toString();
        String myNumar="";
        HashMap<String, Object> dateGenerareAutofactura = new HashMap<>();
        // Both flags come from gest_tipdocu for the current tipDocument. f_incr_nr decides whether
        // a number is generated here, and cu_valid becomes the nevalidat column.
        boolean faraIncrementareProprie = Biblio.tryCastBoolean(Biblio.dacSQL("gest_tipdocu", "f_incr_nr",  "tip_docum = " + (Biblio.sqlval(tipDocument)), this));
        boolean cu_valid =  Biblio.tryCastBoolean(Biblio.dacSQL("gest_tipdocu", "cu_valid",  "tip_docum = " + (Biblio.sqlval(tipDocument)), this));

        // A number is produced now only when the type does its own incrementing and numbering is
        // not deferred to finalization. When deferred, myNumar stays empty and actualizareNumar
        // fills it in cmdAcceptAction. The PREFIX DEVICE setting chooses between the two Biblio
        // numbering helpers.
        if(!faraIncrementareProprie && !Biblio.daconfig("INSEREAZA NUMAR DOCUMENT LA FINALIZARE").equals("ON")){
            if(Biblio.daconfig("PREFIX DEVICE").isEmpty())
                myNumar = Biblio.urmnrdoc_VFP(tipDocument, idUser, "", this);
            else
                myNumar = Biblio.urmnrdocCuPrefix(tipDocument, Biblio.daconfig("PREFIX DEVICE"));
        }


        // nr_intern is the key that every line row and later call (calcDocum, getPozitiiDocument)
        // uses to find this document.
        String myNr_intern = Biblio.da_urmat(this);
        String nr_inreg = Biblio.urmnrinreg(tipDocument, idUser, "", this);
        // When no separate registration number exists, the document number is reused. An empty
        // number stays empty in both columns.
        nr_inreg = nr_inreg.isEmpty() ? myNumar : nr_inreg;

        // The date comes from the database server (GETDATE) rather than the device clock, so every
        // device stamps documents with the same time source.
        java.sql.Date myData =  Biblio.dataDBtoJavaSqlDate(Biblio.dacSQL("gest_nomencla", "TOP 1 GETDATE()" , "1=1", ctx));

        String query;

        // The same server date fills Data, Data_emit and slstamp. The current user id fills
        // user_valid and user_final. id_aplicat is the fixed text 'GS'. nevalidat is written as 1
        // or 0 from the cu_valid flag.
        query= "INSERT INTO gest_docum  " +
                " (  tip_docum  " +
                " ,nr_intern  " +
                " ,Numar  " +
                " ,Nr_inreg  " +
                " ,Data  " +
                " ,Data_emit  " +
                " ,user_valid  " +
                " ,user_final  " +
                " ,part_crean  " +
                " ,id_organiz  " +
                " ,id_aplicat  " +
                " ,slstamp  " +
                " ,nevalidat  " +
                " ) VALUES (  "+
                Biblio.sqlval(tipDocument) +
                " , '" + myNr_intern + "', "+
                Biblio.sqlval(myNumar) + ", " +
                Biblio.sqlval(nr_inreg) + ", " +
                Biblio.sqlvalD(myData) + ", " +
                Biblio.sqlvalD(myData) + ", " +
                Biblio.getOapplic_iduser().toString() + ", " +
                Biblio.getOapplic_iduser().toString() + ", " +
                Biblio.sqlval(partCrean) + ", " +
                Biblio.sqlval(Biblio.getOapplic_idOrganiz()) + ", " +
                "'GS', " +
                Biblio.sqlvalD(myData) +
                ", " + (cu_valid  ? "1" : "0") + ") ";



        DataAccess dataAccess = new DataAccess(this.ctx);
        DbDataSet result = dataAccess.executeUpdate(query);

        // The success flag is read before close because the data set is released afterwards.
        boolean success = result.callSuccessful();
        result.close();

        // On success the header shows the trimmed number and the date as dd.MM.yyyy. The caller
        // keeps the returned nr_intern as the document key.
        if(success){
            setNumarDocumHeader(myNumar.trim());
            setDataDocumHeader(dateFormatInsert.format(myData));

            return myNr_intern;
        }
        else
            return null;
    }

    /**
     * Clears the working copy of a line before a dialog is filled and after Cancel. pu_db is set
     * to "0" rather than empty because the sale-document block in showPopupModificarePozitie
     * parses it with new BigDecimal even for a new line. An empty string would throw
     * NumberFormatException there.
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
        pret_van_pozitie = ""; //pret nemodificat
        pu_pozitie = ""; //pret modificabil
        pret_van_db = "";
        pu_db = "0";
        pu_furniz_db = "";
        k_tva_pozitie = "";
        pr_minus_pozitie = "";
        pu_docini_pozitie = "";
        cant_pick_pozitie = "";
        produs_cu_prag_pret = false;
        // A new line takes its expiry date from a copy of dataScadenta. An unparseable stored date
        // in edit mode leaves this default in place.
        datap_pozitie = new Date(dataScadenta.getTime());

        detaliiPozitie = "";
    }

    /**
     * Builds and shows the line dialog. An empty poz opens a new line. Otherwise poz is the
     * decimal index of the line in pozitiiDocument and the dialog is filled from that row.
     * Listeners wire quantity, unit and price fields to each other, and the Accept and Cancel
     * handlers are attached after show.
     */
    @Override
    protected void showPopupModificarePozitie(String poz) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();


        if (poz.isEmpty()) {
            builder.setTitle(getResources().getString(R.string.inserare_pozitie_document));
        } else {
            builder.setTitle(getResources().getString(R.string.actualizare_pozitie_document));
        }

        View v = inflater.inflate(R.layout.pozi_inserter, null);
        builder.setView(v);

        cmdSelectGestiune = (Button) v.findViewById(R.id.cmdSelectGestiune);
        cmdSelectCentruCost = (Button) v.findViewById(R.id.cmdSelectCentruCost);
        cmdCaut = (Button) v.findViewById(R.id.cmdCaut);
        cmdScan = (Button) v.findViewById(R.id.cmdScan);
        cmdAplicPromo = (Button) v.findViewById(R.id.cmdAplicPromo);
        cmdProdNecun = (Button) v.findViewById(R.id.cmdProdNecunModulTransport);
        // The unknown-product button is hidden in this screen.
        cmdProdNecun.setVisibility(View.GONE);

        containerPU = (LinearLayout) v.findViewById(R.id.containerPU);
        containerPU_furniz = (LinearLayout) v.findViewById(R.id.containerPU_furniz);
        containerAdaos = (LinearLayout) v.findViewById(R.id.containerAdaos);
        containerPU.setVisibility(View.VISIBLE);


        layoutCentruCost = (ConstraintLayout) v.findViewById(R.id.layoutCentruCost);
        //unitate de masura multipla
        containerUmMulti = (LinearLayout) v.findViewById(R.id.containerUmMulti);

        cmdExpandUmMulti = (Button) v.findViewById(R.id.cmdExpandUmMulti);
        umMultiControl = (ConstraintLayout) v.findViewById(R.id.umMultiControl);

        containerSelectieGestiune = (ConstraintLayout) v.findViewById(R.id.containerSelectieGestiune);
        lblDetaliiProdus = (TextView) v.findViewById(R.id.lblDetaliiProdus);
        containerDatap = (LinearLayout) v.findViewById(R.id.containerDatap);
        cmdSelectDatap = (Button) v.findViewById(R.id.cmdSelectDatap);
        lblDatap  = (TextView) v.findViewById(R.id.lblDatap);


        // The extra-units panel is collapsed and expanded by this button; the panel's contents are
        // built when a product is loaded.
        cmdExpandUmMulti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(containerUmMulti.getVisibility() == View.VISIBLE)
                    containerUmMulti.setVisibility(View.GONE);
                else
                    containerUmMulti.setVisibility(View.VISIBLE);
            }
        });


        // The cost-centre row appears only when the application unit uses cost centres and the
        // document type requires one. verificarePozitie then refuses lines without a centre.
        if (Biblio.oappunit.getCENTRECOST() && tipDocu.isCu_cen_cos()) {
            cmdSelectCentruCost.setText(denCentru);
            layoutCentruCost.setVisibility(View.VISIBLE);
        }

        // Scanned codes come back through onActivityResult, which puts the code into the search
        // box and calls cautProdus.
        cmdScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                caut_barcode();

            }
        });
        // Applies the threshold price for the quantity currently typed, through
        // aplicPragPretProdus, which reloads the product row with the new price.
        cmdAplicPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(100);
                aplicPragPretProdus(cod_pozitie, Biblio.tryCastBigDecimal(numberDisplayerCant.getText().toString()));
            }
        });

        txtPretVanNomencla = (TextView) v.findViewById(R.id.txtPretVanNomencla);
        txtUm1 = (TextView) v.findViewById(R.id.txtUm1);
        txtUm2 = (TextView) v.findViewById(R.id.txtUm2);

        swDin_nome = (Switch) v.findViewById(R.id.swDin_nome);
        // The switch writes the shared cautareFaraStoc flag that cautProdus passes to the search.
        // Because the next dialog restores the switch from the flag, the choice carries over
        // between dialogs.
        swDin_nome.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                cautareFaraStoc  = b;
            }
        });

        if(cautareFaraStoc)
        {
            swDin_nome.setChecked(true);
        }
        else
        {
            swDin_nome.setChecked(false);
        }

        // The stock switch is hidden unless the setting is ON, but the flag it mirrors still
        // applies.
        if(!Biblio.daconfig("AFISARE BIFA STOC IESIRI MOBIL").contentEquals("ON"))
            swDin_nome.setVisibility(View.GONE);

        cant2Selector = (ConstraintLayout) v.findViewById(R.id.cant2Selector);

        numberDisplayerCant = (EditText) v.findViewById(R.id.numberDisplayerCant);
        numberDisplayerCant2 = (EditText) v.findViewById(R.id.numberDisplayerCant2);

        btnMinusCant = (Button) v.findViewById(R.id.btnMinusCant);
        btnPlusCant = (Button) v.findViewById(R.id.btnPlusCant);
        btnMinusCant2 = (Button) v.findViewById(R.id.btnMinusCant2);
        btnPlusCant2 = (Button) v.findViewById(R.id.btnPlusCant2);

        txtDenProdusNou = (TextView) v.findViewById(R.id.txtDenProdusNou);
        txtPU = (EditText) v.findViewById(R.id.txtPU);
        txtAdaos = (EditText) v.findViewById(R.id.txtAdaos);
        lblInfoPuTva = (TextView) v.findViewById(R.id.lblInfoPuTva);
        lblPUTVA = (TextView) v.findViewById(R.id.lblPU_TVA);
        txtPUTVA= (EditText) v.findViewById(R.id.txtPUTVA);
        txtPuRefi = (EditText) v.findViewById(R.id.txtPU_furniz);

        // The lot label comes from ETICHETA SERIAPROD, falling back to the lot_serie string when
        // the setting is blank.
        if(Biblio.daconfig("ETICHETA SERIAPROD").trim().isEmpty()) {
            aliasSeriaprod = getString(R.string.lot_serie);
        }
        else{
            aliasSeriaprod = Biblio.daconfig("ETICHETA SERIAPROD").trim();
        }

        // Without the signed flag the numeric keyboard cannot enter a minus sign, so quantities
        // cannot be typed negative unless the document allows it.
        if (!docCuCantNegativa) {
            numberDisplayerCant.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            numberDisplayerCant2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        // The supplier price box is shown for transfer types listed in tipuriDocuTransAD or when
        // docPuFurnIesire is set. The save path writes PU_REFI under matching conditions.
        if(Biblio.tipuriDocuTransAD.contains(tipDocument)){
            containerPU_furniz.setVisibility(View.VISIBLE);
        }
        if(docPuFurnIesire)
            containerPU_furniz.setVisibility(View.VISIBLE);

        // Stock-priced types and documents flagged docFaraModiPretVan lock the price box; the
        // latter also locks the markup box.
        if (tipDocu.isIe_pu_stoc())
            txtPU.setEnabled(false);

        if(docFaraModiPretVan)
        {
            txtPU.setEnabled(false);
            txtAdaos.setEnabled(false);
        }

        // Clears any state from a previous dialog before this one is filled.
        resetVars();

        if (!poz.isEmpty()) {

            int indicePozitie = Integer.parseInt(poz);

            // When a stocked line is opened for editing, calculStoc runs with true. Cancel and
            // save run it again with false. For transfers, the reception line linked through
            // nri_recep gets the same call.
            if (tipDocu.isCu_stoc()) {
                String nr_intpoz = pozitiiDocument.get("dc.nr_intpoz").get(Integer.parseInt(poz));
                Biblio.calculStoc("",  nr_intpoz, true, this);

                if (tipDocu.isTrans_mate())             {
                    String nr_int_poz_intr = Biblio.dacSQL("gest_docuacti",  "nr_intpoz",  "nri_recep = " + (Biblio.sqlval(nr_intpoz)), this);
                    Biblio.calculStoc("", nr_int_poz_intr, true, this);
                }
            }

            // Threshold pricing is not offered while editing an existing line.
            produs_cu_prag_pret = false;

            detaliiPozitie = Biblio.adaugaLinieHTML(detaliiPozitie, Biblio.colorareTextHTML("•" + Biblio.boldHtml( getString(R.string.denumire) + ": "), Biblio.getHexColor(this, R.color.colorPrimaryDark)) + pozitiiDocument.get("n.denumire").get(indicePozitie));
            detaliiPozitie = Biblio.adaugaLinieHTML(detaliiPozitie, Biblio.colorareTextHTML("•" + Biblio.boldHtml( getString(R.string.cod) + ": "), Biblio.getHexColor(this, R.color.colorPrimaryDark)) + pozitiiDocument.get("n.cod_produs").get(indicePozitie));
            detaliiPozitie = Biblio.adaugaLinieHTML(detaliiPozitie, Biblio.colorareTextHTML("•" + Biblio.boldHtml( getString(R.string.lot_serie) + ": "), Biblio.getHexColor(this, R.color.colorPrimaryDark)) + pozitiiDocument.get("n.standard").get(indicePozitie));

            // The list price column is shown rounded HALF_UP to zecimalePuVanzare decimals.
            txtPretVanNomencla.setText(new BigDecimal(pozitiiDocument.get("n.pret_van").get(indicePozitie)).setScale(zecimalePuVanzare, RoundingMode.HALF_UP).toString());
            txtUm1.setText(pozitiiDocument.get("n.um").get(indicePozitie));
            txtUm2.setText(pozitiiDocument.get("n.um2").get(indicePozitie));

            numberDisplayerCant.setText(pozitiiDocument.get("dc.cantitate").get(indicePozitie));
            numberDisplayerCant2.setText(pozitiiDocument.get("dc.cantitate2").get(indicePozitie));

            cod_pozitie = pozitiiDocument.get("dc.cod").get(indicePozitie);

            // The unit selectors are rebuilt for the edited product. The container belongs to the
            // layout inflated just above, so it starts empty. The unit saved earlier with actMemo
            // under UM_MULTI is read back from obspoz and preselected.
            if (Biblio.p_um_multi) {
                UmMultiDA umda = new UmMultiDA(this);
                List<UmMulti> unitatiMasuraMultiple = umda.getAllUmMultiByCod(cod_pozitie);
                if (unitatiMasuraMultiple != null && !unitatiMasuraMultiple.isEmpty()) {
                    um_multi = true;
                    umMultiControl.setVisibility(View.VISIBLE);

                    unitatiMasuraMultipleControls.clear();

                    String umMulti = Biblio.prelMemo(pozitiiDocument.get("dc.obspoz").get(indicePozitie), "UM_MULTI:").trim();

                    for(UmMulti unitate : unitatiMasuraMultiple){
                        CustomCantSelector cs = new CustomCantSelector(this);
                        containerUmMulti.addView(cs);
                        unitatiMasuraMultipleControls.add(cs);

                        cs.setCoef(unitate.getCOEF_UM());
                        cs.setUm(unitate.getUM());
                        // Each selector's quantity is computed from the saved base quantity, so
                        // the units match what was stored.
                        cs.calcul(Biblio.tryCastBigDecimal(pozitiiDocument.get("dc.cantitate").get(indicePozitie)));


                        if(umMulti.contentEquals(unitate.getUM().trim()))
                            cs.setSelectat(true);
                    }
                } else {
                    unitatiMasuraMultipleControls.clear();
                }
            }

            // Restores the price bases from the stored line so markup and suma_rece are computed
            // against the same reference as when the line was first saved.
            pu_db = pozitiiDocument.get("dc.pu_ref").get(indicePozitie);
            pret_van_db = pozitiiDocument.get("n.pret_van").get(indicePozitie);
            pu_furniz_db = pozitiiDocument.get("n.pu_furniz").get(indicePozitie);

            k_tva_pozitie = pozitiiDocument.get("n.k_tva").get(indicePozitie);

            // The line's location and cost centre come from the stored row. The location object is
            // needed later for the retail check and the location-type check.
            gestiunePozitie = gestiuneDA.getGestiuneByCodGest(pozitiiDocument.get("dc.cod_gest").get(indicePozitie));
            codCentru = pozitiiDocument.get("dc.cod_cc").get(indicePozitie);
            denCentru = pozitiiDocument.get("cc.den_cc").get(indicePozitie);

            pr_minus_pozitie = pozitiiDocument.get("dc.pr_minus").get(indicePozitie);
            pu_docini_pozitie = pozitiiDocument.get("dc.pu_doc").get(indicePozitie);
            cant_pick_pozitie = pozitiiDocument.get("dc.cant_pick").get(indicePozitie);
            seriaprod_pozitie = pozitiiDocument.get("dc.seriaprod").get(indicePozitie);
            if(!seriaprod_pozitie.trim().isEmpty()) {
                detaliiPozitie = Biblio.adaugaLinieHTML(detaliiPozitie, Biblio.colorareTextHTML("•" + Biblio.boldHtml( aliasSeriaprod + ": "), Biblio.getHexColor(this, R.color.colorPrimaryDark)) + seriaprod_pozitie.trim());
            }

            // The price shown for editing is the stored document price, rounded to the configured
            // decimals.
            BigDecimal pret_afisare = new BigDecimal(pozitiiDocument.get("dc.pu_doc").get(indicePozitie)).setScale(zecimalePuVanzare, RoundingMode.HALF_UP);

            // The stored supplier price replaces pu_furniz_db for transfer types, for
            // docPuFurnIesire documents and for retail locations, and it is shown in its box.
            if(Biblio.tipuriDocuTransAD.contains(tipDocument)
                    || docPuFurnIesire
                    || gestiunePozitie.eAmanunt()){
                pu_furniz_db = pozitiiDocument.get("dc.pu_refi").get(indicePozitie);

                BigDecimal pu_refi = new BigDecimal(pu_furniz_db);
                txtPuRefi.setText(pu_refi.toString());
            }


            txtPU.setText(pret_afisare.toString());



            GenericDA gda = new GenericDA(this);

            // An empty type is taken from this line's location, so the type check in
            // verificarePozitie has a value to compare against.
            if (tip_gest_global.isEmpty()) {
                tip_gest_global = gestiunePozitie.getTIP_GEST().toBigInteger().toString();
            }

            show_lblInfoPuTva(pret_afisare, new BigDecimal(k_tva_pozitie).setScale(2, RoundingMode.HALF_UP));

            // Stock is read for the exact product, unit price, location and lot of the line, after
            // the calculStoc call above, so the quantity check in verificarePozitie compares
            // against the figure read at this point.
            if (tipDocu.isCu_stoc()) {
                stoc_pozitie = gda.getStocProdusByGestAndPU(cod_pozitie, new BigDecimal(pu_db), gestiunePozitie.getCOD_GEST(), seriaprod_pozitie, false) + "";

                String txtStoc = Biblio.formatNumarByNefractionabil(Float.parseFloat(stoc_pozitie), pozitiiDocument.get("n.nefract").get(indicePozitie).contentEquals("1")) + " (" + pozitiiDocument.get("n.um").get(indicePozitie) + ")";
                detaliiPozitie = Biblio.adaugaLinieHTML(detaliiPozitie, Biblio.colorareTextHTML("•" + Biblio.boldHtml( getString(R.string.stoc) + ": "), Biblio.getHexColor(this, R.color.colorPrimaryDark)) + txtStoc);
            }

            // The details block is built as HTML with bullet labels and rendered in compact mode.
            Spanned detaliiHTML = Html.fromHtml(detaliiPozitie, Html.FROM_HTML_MODE_COMPACT);
            lblDetaliiProdus.setText(detaliiHTML);

            // The second-unit row is hidden when the product has no conversion factor or a zero
            // one.
            coefUm2_pozitie = pozitiiDocument.get("n.coef_um2").get(indicePozitie);
            if (coefUm2_pozitie.isEmpty() || Float.parseFloat(coefUm2_pozitie) == 0)
                cant2Selector.setVisibility(View.GONE);
            else
                cant2Selector.setVisibility(View.VISIBLE);


            // A stored value containing "1900-01-01" means no date, and the current date is used
            // instead. Any parse failure is printed and leaves datap_pozitie at the default set by
            // resetVars.
            try{

                String datap_string = pozitiiDocument.get("dc.datap").get(indicePozitie);
                java.util.Date data = new java.util.Date();
                if(!datap_string.contains("1900-01-01")) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd HH:mm:ss.S");
                    data = dateFormat.parse(datap_string);
                }

                datap_pozitie = new java.sql.Date(data.getTime());

            }catch (Exception ex){
                ex.printStackTrace();
            }

            String codNome = pozitiiDocument.get("dc.cod").get(Integer.parseInt(poz));
            // The product's cuexpirare flag is read from gest_nomencla by product code.
            String cuExpirare =  Biblio.dacSQL("gest_nomencla", "cuexpirare", "cod = " + (Biblio.sqlval(codNome) ), ctx);

            // The expiry picker appears only when the type tracks due dates and the product's flag
            // is "1".
            if(tipDocu.isCu_scadent() && cuExpirare.contentEquals("1")) {
                containerDatap.setVisibility(View.VISIBLE);
                cmdSelectDatap.setHint("@string/aleg_data_exp");
                lblDatap.setText(getResources().getString(R.string.data_expirare));

                cmdSelectDatap.setVisibility(View.VISIBLE);
                lblDatap.setVisibility(View.VISIBLE);

            }

            cmdSelectDatap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    datapPicker();

                }
            });

        }
        // On sale documents the markup row is hidden for location types "1" and "4". Otherwise the
        // markup is filled as (price - pu_db) * 100 / pu_db. For example, pu_db 10.00 and price
        // 12.50 give 25.00. A zero pu_db skips the fill.
        if (tipDocu.isDe_vanzare()) {
            BigDecimal pu_buffer = new BigDecimal(pu_db);
            pu_buffer = pu_buffer.setScale(zecimalePuVanzare, RoundingMode.HALF_UP);

            if(tipDocu.isDe_vanzare()&& (tip_gest_global.contentEquals("1") || tip_gest_global.contentEquals("4")))
                containerAdaos.setVisibility(View.GONE);
            else
                containerAdaos.setVisibility(View.VISIBLE);
            if (containerAdaos.getVisibility() == View.VISIBLE && Biblio.myIsNumeric(txtPU.getText().toString()) && pu_buffer.floatValue() != 0)
                txtAdaos.setText(String.format(Locale.ENGLISH, "%.2f", (Float.parseFloat(txtPU.getText().toString()) - pu_buffer.floatValue()) * 100 / pu_buffer.floatValue()));
        }


        // Keeps markup and the second price box in line with txtPU. It reacts only while txtPU has
        // focus, so text set by the other two watchers does not cascade back into them.
        txtPU.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (Biblio.myIsNumeric(txtPU.getText().toString())) {
                    BigDecimal pu_buffer = new BigDecimal(pu_db);
                    pu_buffer = pu_buffer.setScale(zecimalePuVanzare, RoundingMode.HALF_UP);

                    try {
                        Float value = (Float.parseFloat(txtPU.getText().toString()) - pu_buffer.floatValue()) * 100 / pu_buffer.floatValue();
                        if(txtPU.isFocused()) {
                            if(containerAdaos.getVisibility() == View.VISIBLE)
                                txtAdaos.setText(String.format(Locale.ENGLISH, "%.2f", value));

                            // The second box holds the price converted with calculPret using the
                            // iesiri_cu_pret_vanzare_fara_tva direction. The label under it shows
                            // the VAT amount from getValTVA with the same direction.
                            if(afisTxtPuDocTva())
                            {
                                BigDecimal pret_cu_tva_afisare;
                                BigDecimal val_tva_afisare;
                                BigDecimal pret_afisare = new BigDecimal(txtPU.getText().toString());

                                if(iesiri_cu_pret_vanzare_fara_tva)
                                {
                                    pret_cu_tva_afisare = Biblio.calculPret(pret_afisare, Double.parseDouble(k_tva_pozitie), true, zecimalePuVanzare);
                                    val_tva_afisare = Biblio.getValTVA(pret_afisare, Double.parseDouble(k_tva_pozitie), true);
                                }
                                else
                                {
                                    pret_cu_tva_afisare = Biblio.calculPret(pret_afisare, Double.parseDouble(k_tva_pozitie), false, zecimalePuVanzare);
                                    val_tva_afisare = Biblio.getValTVA(pret_afisare, Double.parseDouble(k_tva_pozitie), false);
                                }
                                txtPUTVA.setText(String.format(Locale.ENGLISH, "%." + zecimalePuVanzare + "f", pret_cu_tva_afisare));
                                lblInfoPuTva.setText(String.format(getResources().getString(R.string.tva_pret), val_tva_afisare.toString()));
                            }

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

        // Turns a typed markup into a price: pu_db * (1 + markup / 100). For example, 25 on pu_db
        // 10.00 gives 12.50 at 2 decimals. It only acts while the markup box has focus, so the
        // txtPU watcher does not trigger it in return.
        txtAdaos.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (Biblio.myIsNumeric(txtAdaos.getText().toString())) {
                    BigDecimal pu_buffer = new BigDecimal(pu_db);
                    pu_buffer = pu_buffer.setScale(zecimalePuVanzare, RoundingMode.HALF_UP);

                    try {
                        Float value = ((Float.parseFloat(txtAdaos.getText().toString()) / 100) + 1) * pu_buffer.floatValue();

                        if(txtAdaos.isFocused() ) {
                            txtPU.setText(String.format(Locale.ENGLISH, "%." + zecimalePuVanzare + "f", (value)));

                            if(afisTxtPuDocTva())
                            {
                                BigDecimal val_tva_afisare, pret_cu_tva_afisare;


                                BigDecimal pret_afisare = new BigDecimal(txtPU.getText().toString());

                                if(iesiri_cu_pret_vanzare_fara_tva)
                                {
                                    pret_cu_tva_afisare = Biblio.calculPret(pret_afisare, Double.parseDouble(k_tva_pozitie), true, zecimalePuVanzare);
                                    val_tva_afisare = Biblio.getValTVA(pret_afisare, Double.parseDouble(k_tva_pozitie), true);
                                }
                                else
                                {
                                    pret_cu_tva_afisare = Biblio.calculPret(pret_afisare, Double.parseDouble(k_tva_pozitie), false, zecimalePuVanzare);
                                    val_tva_afisare = Biblio.getValTVA(pret_afisare, Double.parseDouble(k_tva_pozitie), false);
                                }
                                txtPUTVA.setText(String.format(Locale.ENGLISH, "%." + zecimalePuVanzare + "f", pret_cu_tva_afisare));
                                lblInfoPuTva.setText(String.format(getResources().getString(R.string.tva_pret), val_tva_afisare.toString()));
                            }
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

        // Reverse path for the second price box. The typed value is converted with the opposite
        // calculPret direction into txtPU, and then the markup and VAT label are refreshed from
        // the new txtPU.
        txtPUTVA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(afisTxtPuDocTva())
                {
                    if (Biblio.myIsNumeric(txtPUTVA.getText().toString()))
                    {
                        try
                        {
                            if(txtPUTVA.isFocused() )
                            {
                                BigDecimal val_tva_afisare, pret_fara_tva_afisare;
                                BigDecimal pret_afisare = new BigDecimal(txtPUTVA.getText().toString());

                                if(iesiri_cu_pret_vanzare_fara_tva)
                                {
                                    pret_fara_tva_afisare = Biblio.calculPret(pret_afisare, Double.parseDouble(k_tva_pozitie), false, zecimalePuVanzare);
                                    val_tva_afisare = Biblio.getValTVA(pret_afisare, Double.parseDouble(k_tva_pozitie), false);
                                }
                                else
                                {
                                    pret_fara_tva_afisare = Biblio.calculPret(pret_afisare, Double.parseDouble(k_tva_pozitie), true, zecimalePuVanzare);
                                    val_tva_afisare = Biblio.getValTVA(pret_afisare, Double.parseDouble(k_tva_pozitie), true);
                                }

                                txtPU.setText(String.format(Locale.ENGLISH, "%." + zecimalePuVanzare + "f", pret_fara_tva_afisare));

                                if(containerAdaos.getVisibility() == View.VISIBLE) {
                                    BigDecimal pu_buffer = new BigDecimal(pu_db);
                                    pu_buffer = pu_buffer.setScale(zecimalePuVanzare, RoundingMode.HALF_UP);

                                    txtAdaos.setText(String.format(Locale.ENGLISH, "%.2f", (Float.parseFloat(txtPU.getText().toString()) - pu_buffer.floatValue()) * 100 / pu_buffer.floatValue()));
                                }

                                lblInfoPuTva.setText(String.format(getResources().getString(R.string.tva_pret), val_tva_afisare.toString()));
                            }
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // With a default location and a type that uses output locations, the location button is
        // locked so lines stay in that location.
        if (gestImplicita && tipDocu.isGestiesiuni()) {
            cmdSelectGestiune.setEnabled(false);
        }
        if (gestiunePozitie != null) {
            cmdSelectGestiune.setText(gestiunePozitie.getDEN_GEST());
        }


        if (!codCentru.isEmpty()) {
            cmdSelectCentruCost.setText(denCentru);
        }

        // Adds one unit to the base quantity, treating an empty field as 0. The change then goes
        // to the unit selectors or, without them, to the second unit as quantity / coef. For
        // example, 4 becomes 5, and with coef 2 the second unit shows 2.500.
        btnPlusCant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if(numberDisplayerCant.getText().toString().isEmpty())
                    numberDisplayerCant.setText("0");
                BigDecimal cantitate = Biblio.tryCastBigDecimal(numberDisplayerCant.getText().toString()).add(BigDecimal.ONE);
                numberDisplayerCant.setText(cantitate.toString());

                if(um_multi)
                {
                    for(CustomCantSelector cs:unitatiMasuraMultipleControls)
                    {
                        try {
                            cs.calcul(cantitate);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                else
                {
                    if(!coefUm2_pozitie.isEmpty()&& (Float.parseFloat(coefUm2_pozitie) != 0))
                    {
                        numberDisplayerCant2.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(numberDisplayerCant.getText().toString()) / Float.parseFloat(coefUm2_pozitie)));
                    }
                }
            }
        });

        // Adds one to the second unit and recomputes the base as second unit * coef. For example,
        // 2.000 with coef 2 gives 3.000 and 6.000. The row is only visible when coef is non-zero.
        btnPlusCant2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if(numberDisplayerCant2.getText().toString().isEmpty())
                    numberDisplayerCant2.setText("0");
                numberDisplayerCant2.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(numberDisplayerCant2.getText().toString()) + 1));
                numberDisplayerCant.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(numberDisplayerCant2.getText().toString()) * Float.parseFloat(coefUm2_pozitie)));
            }
        });

        // Subtracts one from the base quantity. When negatives are not allowed, values in [0, 1)
        // become 0.000 and larger ones drop by one, for example 3 gives 2.000. A negative value
        // already in the field is left unchanged in that case.
        btnMinusCant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if(numberDisplayerCant.getText().toString().isEmpty())
                    numberDisplayerCant.setText("0");
                Float f = Float.parseFloat(numberDisplayerCant.getText().toString());


                if (!docCuCantNegativa) {
                    if (f >= 0 && f < 1) {
                        numberDisplayerCant.setText(String.format(Locale.ENGLISH, "%.3f", 0f));
                        if(um_multi)
                        {
                            for(CustomCantSelector cs:unitatiMasuraMultipleControls)
                            {
                                cs.setCantitate(BigDecimal.ZERO);
                            }
                        }
                    } else if (f >= 1) {
                        numberDisplayerCant.setText(String.format(Locale.ENGLISH, "%.3f", f - 1));
                        if(um_multi)
                        {
                            BigDecimal cantitate = Biblio.tryCastBigDecimal(numberDisplayerCant.getText().toString());
                            for(CustomCantSelector cs:unitatiMasuraMultipleControls)
                            {

                                    cs.calcul(cantitate);

                            }
                        }
                        else
                        {
                            if(!coefUm2_pozitie.isEmpty()&& (Float.parseFloat(coefUm2_pozitie) != 0))
                            {
                                numberDisplayerCant2.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(numberDisplayerCant.getText().toString()) / Float.parseFloat(coefUm2_pozitie)));
                            }
                        }

                    }
                } else {
                    numberDisplayerCant.setText(String.format(Locale.ENGLISH, "%.3f", f - 1));
                    if(um_multi)
                    {
                        BigDecimal cantitate = Biblio.tryCastBigDecimal(numberDisplayerCant.getText().toString());
                        for(CustomCantSelector cs:unitatiMasuraMultipleControls)
                        {
                            cs.calcul(cantitate);
                        }
                    }
                    else
                    {
                        if(!coefUm2_pozitie.isEmpty()&& (Float.parseFloat(coefUm2_pozitie) != 0))
                        {
                            numberDisplayerCant2.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(numberDisplayerCant.getText().toString()) / Float.parseFloat(coefUm2_pozitie)));
                        }
                    }
                }
            }
        });

        // Same rules for the second unit: values in [0, 1) become 0.000, otherwise it decreases by
        // one and the base quantity is recomputed from the factor.
        btnMinusCant2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if(numberDisplayerCant2.getText().toString().isEmpty())
                    numberDisplayerCant2.setText("0");
                Float f = Float.parseFloat(numberDisplayerCant2.getText().toString());

                if (!docCuCantNegativa) {
                    if (f >= 0 && f < 1) {
                        numberDisplayerCant2.setText(String.format(Locale.ENGLISH, "%.3f", 0f));
                    } else if (f >= 1) {
                        numberDisplayerCant2.setText(String.format(Locale.ENGLISH, "%.3f", f - 1));
                        numberDisplayerCant.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(numberDisplayerCant2.getText().toString()) * Float.parseFloat(coefUm2_pozitie)));
                    }
                } else {
                    numberDisplayerCant2.setText(String.format(Locale.ENGLISH, "%.3f", f - 1));
                    numberDisplayerCant.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(numberDisplayerCant2.getText().toString()) * Float.parseFloat(coefUm2_pozitie)));
                }
            }
        });

        // The standard label comes from NOMENCLA.STANDARD, falling back to pozi_inserter_standard.
        // It is used in the product details built by setVarsAndTextBoxes.
        if(cuStandard){
            if(!Biblio.daconfig("NOMENCLA.STANDARD").isEmpty()){
                aliasStandard = Biblio.daconfig("NOMENCLA.STANDARD");
            }
            else{
                aliasStandard = getResources().getString(R.string.pozi_inserter_standard);
            }
        }


        txtCautProdus = (EditText) v.findViewById(R.id.txtCautProdus);
        txtCautProdus.requestFocus();
        // Enter or Tab on key-down runs the search and consumes the key. Every other event returns
        // false so normal typing still reaches the field.
        txtCautProdus.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" or "tab" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_TAB))) {
                    // Perform action on key press
                    cautProdus(txtCautProdus.getText().toString(), false);
                    return true;
                }
                return false;
            }
        });

        cmdSelectGestiune.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                vib.vibrate(150);
                selectGestiune(false, cmdSelectGestiune, cmdSelectCentruCost);
            }
        });

        cmdSelectCentruCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                selectCentruCost(false, cmdSelectCentruCost);
            }
        });


        // Hides the keyboard before searching. The search requires a location first because
        // cautProdus filters results by the line's location code.
        cmdCaut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txtCautProdus.getWindowToken(), 0);
                vib.vibrate(150);
                if (gestiunePozitie == null) {
                    Toast.makeText(InsertIesiri.this, getResources().getString(R.string.selectati_mai_intai_gestiunea), Toast.LENGTH_SHORT).show();
                } else {
                    cautProdus(txtCautProdus.getText().toString(), false);
                }
            }
        });


        // The button roles are reversed: the negative button carries the accept label and the
        // positive one the cancel label. Both listeners are empty here. The real handlers are set
        // in onShow below so a failed validation does not close the dialog, which builder-set
        // handlers would do automatically.
        builder.setNegativeButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        builder.setPositiveButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        final AlertDialog dialog = builder.create();
        // Kept so that actualizarePozitieBazaDate can close this dialog once a line is saved.
        dialogPozitie = dialog;

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Cancel undoes the edit-time stock call with false for the line and its reception
                // pair, clears the working state and closes the dialog.
                Button buttonRenunt = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                buttonRenunt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150);
                        if (!poz.isEmpty()) {
                            if (tipDocu.isCu_stoc()) {
                                String nr_intpoz = pozitiiDocument.get("dc.nr_intpoz").get(Integer.parseInt(poz));
                                Biblio.calculStoc("",  nr_intpoz, false, InsertIesiri.this);
                                if (tipDocu.isTrans_mate())             {
                                    String nr_int_poz_intr = Biblio.dacSQL("gest_docuacti",  "nr_intpoz",  "nri_recep = " + (Biblio.sqlval(nr_intpoz)), InsertIesiri.this);
                                    Biblio.calculStoc("", nr_int_poz_intr, false, InsertIesiri.this);
                                }

                            }
                        }
                        resetVars();
                        dialog.cancel();
                    }
                });

                Button buttonAccept = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                // Accept saves the line. When verificarePozitie fails, a message appears and the
                // dialog stays open for correction.
                buttonAccept.setOnClickListener(new View.OnClickListener() {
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

        // Refreshes the expiry date display from datap_pozitie before the dialog shows.
        afis_datap();

        // The dialog cannot be dismissed by Back or by tapping outside, so the cleanup in the two
        // handlers is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Validates the line in the dialog. The first failing rule shows a message and the method
     * returns false. Earlier rules cover missing product, location or quantity and a zero
     * quantity. e_nou is true for a new line and only affects the threshold price rule at the end.
     */
    private boolean verificarePozitie(boolean e_nou) {

        if (cod_pozitie.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_un_produs), Toast.LENGTH_SHORT).show();
        } else if (gestiunePozitie == null) {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_o_gestiune), Toast.LENGTH_SHORT).show();
        } else if (numberDisplayerCant.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_cantitatea), Toast.LENGTH_SHORT).show();
        } else if (Double.parseDouble(numberDisplayerCant.getText().toString()) == 0) {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_cantitatea), Toast.LENGTH_SHORT).show();
        }
        else {
            // An empty stock string counts as 0. For example, stock 5 and quantity 6 give
            // compareTo 1, so the line is refused unless the document allows negative stock.
            BigDecimal cant1 = new BigDecimal(numberDisplayerCant.getText().toString().trim());
            BigDecimal stocCurent = BigDecimal.ZERO;
            if(!stoc_pozitie.isEmpty())
                stocCurent = new BigDecimal(stoc_pozitie);


            if(!docCuStocNegativ && tipDocu.isCu_stoc() &&  cant1.compareTo(stocCurent) == 1) {
                Toast.makeText(this, getResources().getString(R.string.cantitate_mai_mare_ca_stoc), Toast.LENGTH_SHORT).show();
            } else if (nefract_pozitie.contentEquals("1") && Double.parseDouble(numberDisplayerCant.getText().toString()) % 1 != 0) {
                Toast.makeText(this, getResources().getString(R.string.nu_cantitat_fractionate), Toast.LENGTH_SHORT).show();
            } else if(txtPU.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.nu_ati_introdus_pret_unitar), Toast.LENGTH_SHORT).show();
            }
            else
            {
                // A quantity already taken in picking is a floor. For example, with 4 picked, a
                // new quantity of 3 is refused, while 4 or more passes. A zero or empty picked
                // amount skips the rule.
                if(cant_pick_pozitie.isEmpty())
                    cant_pick_pozitie = "0";

                BigDecimal cantPick = Biblio.tryCastBigDecimal(cant_pick_pozitie);
                //cantitatea nu poate scadea sub cea deja preluata in picking
                if(cantPick.compareTo(BigDecimal.ZERO)!=0)
                {
                    if (cantPick.compareTo(cant1) > 0) {
                        MessageDisplayer.displayMessage(this, "Atentie!", "Cantitatea nu poate fi mai mică decât cantitatea preluată deja in modulul de picking!", "Ok");
                        return false;
                    }
                }

                // The check tests whether "014" contains the current type string. Types "0", "1"
                // and "4" take the first branch, so a wholesale-type location is refused. Other
                // types take the second branch, where a retail-type location is refused. An empty
                // type also takes the first branch, since every string contains "". The setting
                // below lifts both refusals.
                String gestAmanunt = "014";

                //daca nu este activa setarea ce permite vanzarea din orice tip de gestiune
                boolean verificTipulGestiunii = !Biblio.daconfig("FARA RESTRICTIE VANZARE DIN GESTIUNI DE TIP DIFERIT").contentEquals("ON");

                if (gestAmanunt.contains(tip_gest_global)) {

                    if (gestiunePozitie.eRidicata() && verificTipulGestiunii) {
                        Toast.makeText(this, getResources().getString(R.string.fara_gest_tip_diferit), Toast.LENGTH_LONG).show();

                        return false;
                    } else if (!gestiunePozitie.eNedefinit()) {
                        // A location of undefined type leaves the stored type as it is.
                        tip_gest_global = gestiunePozitie.getTIP_GEST().toBigInteger().toString();
                    }


                } else {
                    if (gestiunePozitie.eAmanunt() && verificTipulGestiunii) {
                        Toast.makeText(this, getResources().getString(R.string.fara_gest_tip_diferit), Toast.LENGTH_LONG).show();

                        return false;
                    } else if (!gestiunePozitie.eNedefinit()) {
                        tip_gest_global = gestiunePozitie.getTIP_GEST().toBigInteger().toString();
                    }
                }

                if (Biblio.oappunit.getCENTRECOST() && tipDocu.isCu_cen_cos() && codCentru.isEmpty()) {
                    Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_centru_cost), Toast.LENGTH_SHORT).show();
                    return false;
                }

                // For types with a beneficiary location, and for transfers, the line's location
                // must differ from the beneficiary's. The exception applies when p_ccost_seriap is
                // on and the beneficiary's TIP_STOC equals 5.
                if ((Biblio.daconfig("DOCUMENTE CU GESTIUNE BENEFICIARA").contains(tipDocument) || tipDocu.isTrans_mate())
                        && gestiunePozitie.getCOD_GEST().contentEquals(codGestBeneficiara)
                        && !(Biblio.p_ccost_seriap && gestiuneBeneficiara.getTIP_STOC().compareTo(new BigDecimal(5)) == 0)) {
                    Toast.makeText(this, getResources().getString(R.string.gest_prod_dif_gest_beneficiara), Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    // For a new line on a threshold-priced document without a contract price,
                    // pret_van_db must equal the threshold price for the typed quantity. Otherwise
                    // the user is asked to press the promo button, which rewrites pret_van through
                    // aplicPragPretProdus. The check compares pret_van_db, not the text in txtPU.
                    if (documentCuPraguriPret && e_nou && !amPretContract && Biblio.tryCastBigDecimal(pret_van_db).compareTo(dgda.daPretPragCantitate(cod_pozitie, Biblio.tryCastBigDecimal(numberDisplayerCant.getText().toString()), nr_catalog_pret)) != 0) {
                        Toast.makeText(this, getResources().getString(R.string.aplicati_pret_promo), Toast.LENGTH_SHORT).show();
                    } else {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    //daca indicePozitie este "" atunci se adauga o pozitie noua
    @Override
    protected void actualizarePozitieBazaDate(String indicePozitie){
        if(verificarePozitie(indicePozitie.isEmpty()))
        {
            if(indicePozitie.isEmpty()) {

                DocuactiBuilder builder = new DocuactiBuilder();


                // The typed price replaces the one chosen by setVarsAndTextBoxes only when it is
                // numeric. Otherwise the chosen price is saved.
                if ((!txtPU.getText().toString().isEmpty()) && (Biblio.myIsNumeric(txtPU.getText().toString()))) {
                    pret_afisare_pozitie = txtPU.getText().toString();
                }
                // A non-zero supplier price typed in the box replaces the stored one. A zero or
                // non-numeric entry leaves pu_furniz_db as loaded.
                if((Biblio.tipuriDocuTransAD.contains(tipDocument) || gestiunePozitie.eAmanunt()) &&
                        !txtPuRefi.getText().toString().isEmpty() &&Biblio.myIsNumeric(txtPuRefi.getText().toString()))
                {
                    BigDecimal pret_furniz_fisare = new BigDecimal(txtPuRefi.getText().toString());
                    if(pret_furniz_fisare.compareTo(BigDecimal.ZERO) != 0)
                    {
                        pu_furniz_db =  txtPuRefi.getText().toString();
                    }
                }

                // Prices and quantities are rounded HALF_UP. For example, 12.345 at 2 decimals
                // gives 12.35, and a quantity of 2.5 is stored as 2.500.
                BigDecimal pu_doc = new BigDecimal(pret_afisare_pozitie).setScale(zecimalePuVanzare, RoundingMode.HALF_UP);
                BigDecimal pu_ref = new BigDecimal(pu_db);

                BigDecimal pu_furniz = new BigDecimal(pu_furniz_db);
                BigDecimal cantitate1 = BigDecimal.valueOf(Double.parseDouble(numberDisplayerCant.getText().toString())).setScale(3, RoundingMode.HALF_UP);

                BigDecimal cantitate2 = BigDecimal.valueOf(Double.parseDouble(numberDisplayerCant2.getText().toString())).setScale(3, RoundingMode.HALF_UP);

                BigDecimal kTVA = new BigDecimal(k_tva_pozitie).setScale(2, RoundingMode.HALF_UP);

                String obspoz = "";

                // With extra units, the selected unit's quantity replaces cantitate2, and its
                // factor and unit name are written into obspoz. editing reads them back from
                // there.
                if(um_multi)
                {
                    for(CustomCantSelector cs:unitatiMasuraMultipleControls)
                    {
                        if(cs.getSelectat())
                        {
                            cantitate2 = cs.getCantitate();
                            obspoz = Biblio.actMemo(obspoz, "COEF_UM2", cs.getCoef().toString());
                            obspoz = Biblio.actMemo(obspoz, "UM_MULTI", cs.getUm());
                        }
                    }
                }

                BigDecimal suma_activ;
                BigDecimal suma_rece;
                BigDecimal tva_activ;
                BigDecimal tva_rece;
                // Line values are price times quantity rounded to 2 decimals. For example, 12.35 *
                // 2.500 = 30.875 gives 30.88. suma_rece uses pu_db in the same way.
                suma_activ = pu_doc.multiply(cantitate1).setScale(2, RoundingMode.HALF_UP);
                suma_rece = new BigDecimal(pu_db).multiply(cantitate1).setScale(2, RoundingMode.HALF_UP);

                tva_activ = BigDecimal.ZERO;
                tva_rece = BigDecimal.ZERO;
                // VAT is computed only for types that carry it. For location types "1"/"4" or
                // VAT-included types, both amounts use getValTVA with true. Otherwise only the
                // active VAT is computed, with false, except for tipuriDocuTransDA transfers,
                // which use true.
                if (tipDocu.isTvainclus() || tipDocu.isDoc_cu_tva()) {
                    if (tip_gest_global.contentEquals("1") || tip_gest_global.contentEquals("4") ||
                            tipDocu.isTvainclus()) {
                        tva_activ = Biblio.getValTVA(suma_activ, kTVA.doubleValue(), true);
                        tva_rece = Biblio.getValTVA(suma_rece, kTVA.doubleValue(), true);

                    } else {
                        tva_activ = Biblio.getValTVA(suma_activ, kTVA.doubleValue(), false);

                        if(Biblio.tipuriDocuTransDA.contains(tipDocument))
                            tva_activ = Biblio.getValTVA(suma_activ, kTVA.doubleValue(), true);
                    }
                }

                // intValueExact requires a whole VAT rate: 19.00 gives 19, while a rate such as
                // 9.50 throws ArithmeticException.
                Docuacti docuacti = builder.setRECEPTIE_(false)
                        .setCANTITATE_(cantitate1)
                        .setCOD_(cod_pozitie)
                        .setSERIAPROD_(seriaprod_pozitie)
                        .setPU_REF_(pu_ref)
                        .setSUMA_RECE_(suma_rece)
                        .setTVA_RECE_(tva_rece)
                        .setCANTITATE2_(cantitate2)
                        .setNR_INTERN_(nr_intern)
                        .setCOD_GEST_(gestiunePozitie.getCOD_GEST())
                        .setPU_DOC_(pu_doc)
                        .setSUMA_ACTIV_(suma_activ)
                        .setTVA_ACTIV_(tva_activ)
                        .setCOD_CC_(codCentru)
                        .setOBSPOZ_(obspoz)

                        .setK_TVA_POZ_(kTVA.intValueExact())
                        .setDATAP_(datap_pozitie)
                        .createDocuacti();
                if(!nriComandPozitii.isEmpty())
                    docuacti.setNRI_COMAND(nriComandPozitii);

                // The supplier price is stored only for AD transfer types and retail locations.
                if(Biblio.tipuriDocuTransAD.contains(tipDocument) || gestiunePozitie.eAmanunt())
                {
                    docuacti.setPU_REFI(pu_furniz);
                }
                if(!pr_minus_pozitie.trim().isEmpty())
                {
                    docuacti.setPR_MINUS(Biblio.tryCastBigDecimal(pr_minus_pozitie));
                }
                if(!pu_docini_pozitie.trim().isEmpty())
                {
                    docuacti.setPU_DOCINI(Biblio.tryCastBigDecimal(pu_docini_pozitie));
                }

                DocuactiDA dda = new DocuactiDA(this);
                // The new row key is checked by insertPozitieEsuat below, before any dependent
                // rows (packaging, reception) are written.
                String nr_intpoz_ins = dda.insertDocuacti(docuacti);

                String  nr_intpoz_ins_tr = "";

                Bundle b = getIntent().getExtras();

                // For manual production documents, the order sums linked through nriComandPozitii
                // are refreshed after the line is written.
                if(b.containsKey("productieManuala"))
                {
                    if (b.getBoolean("productieManuala"))
                    {
                        if(!nriComandPozitii.isEmpty())
                        {
                            gda.actualizareSumaPozitiiNriComand(nriComandPozitii);
                        }
                    }
                }

                if(insertPozitieEsuat(nr_intpoz_ins)) return;


                // Packaging rows are added for material in and out types unless the document
                // excludes packaging.
                if((tipDocu.isIesir_mate() || tipDocu.isIntra_mate()) && !docFaraAmbalaje) {
                    gda.ins_ambalaj_sgr(nr_intern, nr_intpoz_ins, null, false);
                }

                // Each side of the transfer is classed as "a" for location types "1"/"4" and "r"
                // otherwise. When both sides match, the reception row reuses the line's prices.
                // From r to a, pu_ref takes the entered price and pu_doc takes the stock price.
                // From a to r, both take the supplier price and both VAT amounts are zero.
                if (tipDocu.isTrans_mate()) {
                    String tipGestSursa = tip_gest_global.contentEquals("1") || tip_gest_global.contentEquals("4") ? "a" : "r";
                    String tipGestSursaBeneficiara = tipGestBeneficiara.contentEquals("1") || tipGestBeneficiara.contentEquals("4") ? "a" : "r";

                    if (tipGestSursa.contentEquals("r") && tipGestSursaBeneficiara.contentEquals("r")) {
                        // nothing
                    } else if (tipGestSursa.contentEquals("a") && tipGestSursaBeneficiara.contentEquals("a")) {
                        //nothing
                    } else if (tipGestSursa.contentEquals("r") && tipGestSursaBeneficiara.contentEquals("a")) {
                        pu_ref = pu_doc;
                        pu_doc = new BigDecimal(pu_db);

                        suma_rece = pu_ref.multiply(cantitate1).setScale(2, RoundingMode.HALF_UP);
                        suma_activ = pu_doc.multiply(cantitate1).setScale(2, RoundingMode.HALF_UP);

                        tva_activ = Biblio.getValTVA(suma_activ, kTVA.doubleValue(), false);
                        tva_rece = Biblio.getValTVA(suma_rece, kTVA.doubleValue(), true);
                    } else if (tipGestSursa.contentEquals("a") && tipGestSursaBeneficiara.contentEquals("r")) {
                        pu_ref = pu_furniz;
                        pu_doc = pu_ref;

                        suma_rece = pu_ref.multiply(cantitate1).setScale(2, RoundingMode.HALF_UP);
                        suma_activ = pu_doc.multiply(cantitate1).setScale(2, RoundingMode.HALF_UP);

                        tva_activ = BigDecimal.ZERO;
                        tva_rece = BigDecimal.ZERO;
                    }

                    // The reception lot starts as the line's lot, and the BONURI TRANSFER setting
                    // maps one fixed lot code to another. Indexed settings 0..9 then replace it
                    // when the line's location is listed or the list is "TOATE"; a later matching
                    // index wins. A non-blank beneficiary cost-centre name has the final say.
                    String seriaprod1 = seriaprod_pozitie;

                    //daca se trimit bonuri de transfer catre contabsql
                    if(Biblio.daconfig("BONURI TRANSFER CONTABSQL").contentEquals("ON"))
                    {
                        if(seriaprod1.trim().contentEquals("3031"))
                            seriaprod1 = "8039";
                    }


                    //verifica parametrii GESTIUNI CU MODFICARE SERIA PROD TRANSFER si SERII PROD TRANSFER
                    for (int i = 0; i < 10; i++) {
                        String option = Biblio.daconfig("GESTIUNI CU MODIFICARE SERIAPROD TRANSFER" + i);
                        String seriaprodDestinatie = Biblio.daconfig("SERIAPROD TRANSFER" + i );

                        if ((!option.contentEquals("") && !seriaprodDestinatie.contentEquals(""))&& (Biblio.listaVirgulaToList(option).contains(gestiunePozitie.getCOD_GEST())||option.contentEquals("TOATE")) ) {

                          seriaprod1 = seriaprodDestinatie;
                        }

                    }

                    if (centruCostBeneficiar != null) {
                        if(!centruCostBeneficiar.getDen_cc().trim().isEmpty())
                            seriaprod1 = centruCostBeneficiar.getDen_cc().trim();
                    }
                    DocuactiBuilder builderR = new DocuactiBuilder();
                    // The reception row goes to the beneficiary location with RECEPTIE true.
                    // NRI_RECEP holds the outgoing row key, which the stock calls, the edit path
                    // and deletePozitie use to find it.
                    Docuacti docuactiPrimitor = builderR.setRECEPTIE_(true)
                            .setCANTITATE_(cantitate1)
                            .setCOD_(cod_pozitie)
                            .setSERIAPROD_(seriaprod1)
                            .setPU_REF_(pu_ref)
                            .setSUMA_RECE_(suma_rece)
                            .setTVA_RECE_(tva_rece)
                            .setCANTITATE2_(cantitate2)
                            .setNR_INTERN_(nr_intern)
                            .setCOD_GEST_(codGestBeneficiara)
                            .setPU_DOC_(pu_doc)
                            .setSUMA_ACTIV_(suma_activ)
                            .setTVA_ACTIV_(tva_activ)
                            .setNRI_RECEP_(nr_intpoz_ins)
                            .setCOD_CC_(codCentru)
                            .setK_TVA_POZ_(kTVA.intValueExact())
                            .setDATAP_(datap_pozitie)
                            .createDocuacti();

                    if(!nriComandPozitii.isEmpty())
                        docuactiPrimitor.setNRI_COMAND(nriComandPozitii);

                    nr_intpoz_ins_tr = dda.insertDocuacti(docuactiPrimitor);

                    if(insertPozitieEsuat(nr_intpoz_ins_tr)) return;
                }

                // Stock is recalculated for the new row and, for transfers, for its reception row,
                // using the false form of calculStoc.
                if(tipDocu.isCu_stoc()) {
                    Biblio.calculStoc("",  nr_intpoz_ins, false, this);

                    if(tipDocu.isTrans_mate())
                    {
                        Biblio.calculStoc("",  nr_intpoz_ins_tr, false, this);
                    }

                }

                // The list and totals are reloaded, and the dialog is closed only if it is still
                // showing.
                try_get_date();

                if (dialogPozitieVisibile())
                    dialogPozitie.cancel();

            }
            else
            {
                //daca se acualizeaza o pozitie existenta in document
                DocuactiBuilder builder = new DocuactiBuilder();

                // The edit path reads the price straight from txtPU, which verificarePozitie has
                // already checked is not blank.
                BigDecimal pu_doc = new BigDecimal(txtPU.getText().toString().trim()).setScale(zecimalePuVanzare, RoundingMode.HALF_UP);
                BigDecimal pu_ref = new BigDecimal(pu_db);
                BigDecimal cantitate1 = BigDecimal.valueOf(Double.parseDouble(numberDisplayerCant.getText().toString())).setScale(3,RoundingMode.HALF_UP);
                BigDecimal cantitate2 = BigDecimal.valueOf(Double.parseDouble(numberDisplayerCant2.getText().toString())).setScale(3,RoundingMode.HALF_UP);

                String obspoz = "";

                if(um_multi)
                {
                    for(CustomCantSelector cs:unitatiMasuraMultipleControls)
                    {
                        if(cs.getSelectat())
                        {
                            cantitate2 = cs.getCantitate();

                            obspoz  = Biblio.actMemo(obspoz, "COEF_UM2", cs.getCoef().toString());
                            obspoz  = Biblio.actMemo(obspoz, "UM_MULTI", cs.getUm());
                        }
                    }
                }

                BigDecimal kTVA = new BigDecimal(k_tva_pozitie).setScale(2, RoundingMode.HALF_UP);

                BigDecimal suma_activ= pu_doc.multiply(cantitate1).setScale(2, RoundingMode.HALF_UP);
                BigDecimal tva_activ = BigDecimal.ZERO;
                BigDecimal tva_rece = BigDecimal.ZERO;
                BigDecimal suma_rece = new BigDecimal(pu_db).multiply(cantitate1).setScale(2, RoundingMode.HALF_UP);

                // Here docPuFurnIesire also allows the typed supplier price, in addition to AD
                // transfer types and retail locations.
                if((Biblio.tipuriDocuTransAD.contains(tipDocument) || docPuFurnIesire || gestiunePozitie.eAmanunt()) &&
                        !txtPuRefi.getText().toString().isEmpty() &&Biblio.myIsNumeric(txtPuRefi.getText().toString()))
                {


                    BigDecimal pret_furniz_fisare = new BigDecimal(txtPuRefi.getText().toString());
                    if(pret_furniz_fisare.compareTo(BigDecimal.ZERO) != 0)
                    {
                        pu_furniz_db =  txtPuRefi.getText().toString();
                    }
                }
                BigDecimal pu_furniz = new BigDecimal(pu_furniz_db);

                if (tipDocu.isTvainclus() || tipDocu.isDoc_cu_tva()) {
                    if (tip_gest_global.contentEquals("1") || tip_gest_global.contentEquals("4") || tipDocu.isTvainclus()) {
                        tva_activ = Biblio.getValTVA(suma_activ, kTVA.doubleValue(), true);
                        tva_rece = Biblio.getValTVA(suma_rece, kTVA.doubleValue(), true);
                    } else {
                        tva_activ = Biblio.getValTVA(suma_activ, kTVA.doubleValue(), false);

                        if(Biblio.tipuriDocuTransDA.contains(tipDocument))
                            tva_activ = Biblio.getValTVA(suma_activ, kTVA.doubleValue(), true);
                    }
                }

                // NR_INTPOZ from the stored row identifies which database row updateDocuacti
                // rewrites.
                Docuacti docuacti = builder.setRECEPTIE_(false)
                        .setCANTITATE_(cantitate1)
                        .setCOD_(cod_pozitie)
                        .setSERIAPROD_(seriaprod_pozitie)
                        .setPU_REF_(new BigDecimal(pu_db))
                        .setSUMA_RECE_(suma_rece)
                        .setCANTITATE2_(cantitate2)
                        .setNR_INTERN_(nr_intern)
                        .setTVA_RECE_(tva_rece)
                        .setCOD_GEST_(gestiunePozitie.getCOD_GEST())
                        .setPU_DOC_(pu_doc)
                        .setSUMA_ACTIV_(suma_activ)
                        .setTVA_ACTIV_(tva_activ)
                        .setNR_INTPOZ_(pozitiiDocument.get("dc.nr_intpoz").get(Integer.parseInt(indicePozitie)))
                        .setCOD_CC_(codCentru)
                        .setOBSPOZ_(obspoz)
                        .setK_TVA_POZ_(kTVA.intValueExact())
                        .setDATAP_(datap_pozitie)
                        .createDocuacti();


                if(Biblio.tipuriDocuTransAD.contains(tipDocument) || docPuFurnIesire || gestiunePozitie.eAmanunt())
                {
                    docuacti.setPU_REFI(pu_furniz);
                }
                if(!pr_minus_pozitie.trim().isEmpty())
                {
                    docuacti.setPR_MINUS(Biblio.tryCastBigDecimal(pr_minus_pozitie));
                }
                if(!pu_docini_pozitie.trim().isEmpty())
                {
                    docuacti.setPU_DOCINI(Biblio.tryCastBigDecimal(pu_docini_pozitie));
                }

                DocuactiDA dda = new DocuactiDA(this);
                dda.updateDocuacti(docuacti);

                if((tipDocu.isIesir_mate() || tipDocu.isIntra_mate()) && !docFaraAmbalaje) {
                    gda.ins_ambalaj_sgr(nr_intern, docuacti.getNR_INTPOZ(), null, false);
                }

                Bundle b = getIntent().getExtras();

                if(b.containsKey("productieManuala"))
                {
                    if(b.getBoolean("productieManuala"))
                    {
                        if(!nriComandPozitii.isEmpty())
                        {
                            gda.actualizareSumaPozitiiNriComand(nriComandPozitii);
                        }
                    }
                }

                String nr_int_poz_iesire  = docuacti.getNR_INTPOZ();
                String nr_intpoz_ins_tr = "";

                // For transfers, the old reception row is deleted through its NRI_RECEP link and a
                // fresh one is inserted with the recalculated prices, instead of updating it in
                // place.
                if (tipDocu.isTrans_mate()) {
                    GenericDA gda = new GenericDA(this);
                    gda.stergPozitieDocumentByNriRecep(nr_int_poz_iesire);

                    String tipGestSursa = tip_gest_global.contentEquals("1") || tip_gest_global.contentEquals("4") ? "a" : "r";
                    String tipGestSursaBeneficiara = tipGestBeneficiara.contentEquals("1") || tipGestBeneficiara.contentEquals("4") ? "a" : "r";

                    if (tipGestSursa.contentEquals("r") && tipGestSursaBeneficiara.contentEquals("r")) {
                        // nothing
                    } else if (tipGestSursa.contentEquals("a") && tipGestSursaBeneficiara.contentEquals("a")) {
                        //nothing
                    } else if (tipGestSursa.contentEquals("r") && tipGestSursaBeneficiara.contentEquals("a")) {
                        pu_ref = pu_doc;
                        pu_doc = new BigDecimal(pu_db);
                        suma_rece = pu_ref.multiply(cantitate1).setScale(2, RoundingMode.HALF_UP);
                        suma_activ = pu_doc.multiply(cantitate1).setScale(2, RoundingMode.HALF_UP);
                        tva_activ = Biblio.getValTVA(suma_activ, kTVA.doubleValue(), false);
                        tva_rece = Biblio.getValTVA(suma_rece, kTVA.doubleValue(), true);
                    } else if (tipGestSursa.contentEquals("a") && tipGestSursaBeneficiara.contentEquals("r")) {
                        pu_ref = pu_furniz;
                        pu_doc = pu_ref;

                        suma_rece = pu_ref.multiply(cantitate1).setScale(2, RoundingMode.HALF_UP);
                        suma_activ = pu_doc.multiply(cantitate1).setScale(2, RoundingMode.HALF_UP);

                        tva_activ = BigDecimal.ZERO;
                        tva_rece = BigDecimal.ZERO;
                    }
                    String seriaprod = seriaprod_pozitie;

                    //daca se trimit bonuri de transfer catre contabsql
                    if(Biblio.daconfig("BONURI TRANSFER CONTABSQL").contentEquals("ON"))
                    {
                        if(seriaprod.trim().contentEquals("3031"))
                            seriaprod = "8039";
                    }


                    //verifica parametrii GESTIUNI CU MODFICARE SERIA PROD TRANSFER si SERII PROD TRANSFER
                    for (int i = 0; i < 10; i++) {
                        String seriaprod1 = seriaprod;
                        String option = Biblio.daconfig("GESTIUNI CU MODIFICARE SERIAPROD TRANSFER" + i);
                        seriaprod = Biblio.daconfig("SERIAPROD TRANSFER" + i );

                        if (!option.contentEquals("") && !seriaprod.contentEquals("") && (Biblio.listaVirgulaToList(option).contains(gestiunePozitie.getCOD_GEST()) || option.contentEquals("TOATE"))) {

                            seriaprod = seriaprod;
                        }
                        else
                        {
                            seriaprod = seriaprod1;
                        }

                    }
                    if (centruCostBeneficiar != null) {
                        if(!centruCostBeneficiar.getDen_cc().trim().isEmpty())
                            seriaprod = centruCostBeneficiar.getDen_cc().trim();
                    }
                    DocuactiBuilder builderR = new DocuactiBuilder();
                    Docuacti docuactiPrimitor = builderR.setRECEPTIE_(true)
                            .setCANTITATE_(cantitate1)
                            .setCOD_(cod_pozitie)
                            .setSERIAPROD_(seriaprod)
                            .setPU_REF_(pu_ref)
                            .setSUMA_RECE_(suma_rece)
                            .setTVA_RECE_(tva_rece)
                            .setCANTITATE2_(cantitate2)
                            .setNR_INTERN_(nr_intern)
                            .setCOD_GEST_(codGestBeneficiara)
                            .setPU_DOC_(pu_doc)
                            .setSUMA_ACTIV_(suma_activ)
                            .setTVA_ACTIV_(tva_activ)
                            .setNRI_RECEP_(nr_int_poz_iesire)
                            .setCOD_CC_(codCentru)
                            .setK_TVA_POZ_(kTVA.intValueExact())
                            .setDATAP_(datap_pozitie)
                            .createDocuacti();

                    if(!nriComandPozitii.isEmpty())
                        docuactiPrimitor.setNRI_COMAND(nriComandPozitii);
                    nr_intpoz_ins_tr = dda.insertDocuacti(docuactiPrimitor);

                    if(insertPozitieEsuat(nr_intpoz_ins_tr)) return;
                }

                // The stock for the updated line and, for transfers, its new reception row is
                // recalculated with false, matching the true call made when the dialog opened.
                if(tipDocu.isCu_stoc()) {
                    Biblio.calculStoc("",  nr_int_poz_iesire, false, this);

                    if(tipDocu.isTrans_mate())
                    {
                        Biblio.calculStoc("",  nr_intpoz_ins_tr, false, this);
                    }

                }

                try_get_date();

                if (dialogPozitieVisibile())
                    dialogPozitie.cancel();

            }

        }


    }

    /**
     * Reloads the document lines and totals. Loading and summing run on the calling thread while a
     * progress dialog is shown. The started thread only posts the UI work back to the main thread:
     * it dismisses the progress dialog, sets a new adapter and refreshes the header.
     */
    @Override
    protected void try_get_date() {


        PDiag = ProgressDialog.show(this, getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_pozitii) + "...", true);

        GenericDA gda = new GenericDA(this);

        pozitiiDocument = gda.getPozitiiDocument(nr_intern,tipDocu.isTrans_mate(),cdExtraSelectPozitii);

        sumaDoc = BigDecimal.ZERO;
        tvaDoc = BigDecimal.ZERO;

        // This local copy shadows the field, so the field used for line validation is not changed
        // here. The loop leaves it at the last non-"0" gs.tip_gest.
        String tip_gest_global = "0";

        for (int i = 0; i < pozitiiDocument.get("dc.nr_intpoz").size(); i++) {
            sumaDoc = sumaDoc.add(new BigDecimal(pozitiiDocument.get("dc.suma_activ").get(i)));
            tvaDoc = tvaDoc.add(new BigDecimal(pozitiiDocument.get("dc.tva_activ").get(i)));
            if (!pozitiiDocument.get("gs.tip_gest").get(i).contentEquals("0"))
                tip_gest_global = pozitiiDocument.get("gs.tip_gest").get(i);
        }

        // For location types "2"/"3" on types without VAT included, the total adds the VAT. For
        // example, lines of 100.00 and VAT 19.00 give a total of 119.00.
        if ((tip_gest_global.contentEquals("2") || tip_gest_global.contentEquals("3")) && !tipDocu.isTvainclus()) {
            sumaDoc = sumaDoc.add(tvaDoc);
        }

        sumaDoc = sumaDoc.setScale(2, RoundingMode.HALF_UP);
        tvaDoc = tvaDoc.setScale(2, RoundingMode.HALF_UP);

        new Thread(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PDiag.dismiss();
                        CustomAdapterProduse customAdapter = new CustomAdapterProduse();
                        customAdapter.notifyDataSetChanged();
                        lstDate.setAdapter(customAdapter);

                        refreshTotalHeader();
                        refreshAlteDateHeader();
                    }
                });
            }
        }).start();

    }


    /**
     * Deletes a line and its associated rows, then reloads. When it is the document's only row,
     * tip_gest_global is cleared so the next line may use any location type. For stocked types,
     * calculStoc runs with true on the line and its reception pair before deletion.
     */
    public void deletePozitie(final String nr_intpoz) {

        if(pozitiiDocument.get("dc.nr_intpoz").size() == 1)
            tip_gest_global = "";

        if (tipDocu.isCu_stoc()) {
            Biblio.calculStoc("",  nr_intpoz, true, this);
            if(tipDocu.isTrans_mate())             {
                String nr_int_poz_intr = Biblio.dacSQL("gest_docuacti",  "nr_intpoz",  "nri_recep = " + (Biblio.sqlval(nr_intpoz)), this);
                Biblio.calculStoc("", nr_int_poz_intr, true, this);
            }
        }

        GenericDA gda = new GenericDA(this);
        gda.stergPozitieDocument(nr_intpoz);
        gda.stergPozitiiAsociateDocument(nr_intpoz, tipDocu.isCu_stoc());
        try_get_date();
    }


    /**
     * Builds the display text for the product choice dialog, one entry per row in produse and in
     * the same order. That way the chosen index maps straight back to the row. Rows with stock of
     * zero or less show only the name.
     */
    private ArrayList<String> pregatireListaProduseAfisare()
    {
        ArrayList<String> produseAfisare = new ArrayList<>();

        boolean afisPretTVAascundePretNome = Biblio.daconfig("INLOCUIRE PRET NOMEN CU PRET STOC CU TVA CAUTARE IESIRI MOBIL").contentEquals("ON");
        boolean faraAfisPretStoc = Biblio.daconfig("AFISARE PRET STOC CAUTARE PRODUSE MOBIL").contentEquals("OFF");

        // This local label shadows the field and already ends with ": ".
        String aliasSeriaprod = Biblio.daconfig("ETICHETA SERIAPROD").trim();
        if(aliasSeriaprod.isEmpty())
        {
            aliasSeriaprod =  getResources().getString(R.string.lot_serie) + ": ";
        }
        else
        {
            aliasSeriaprod +=  ": ";
        }

        for (int i = 0; i < produse.get("denumire").size(); i++) {

            float stocFina = Float.parseFloat(produse.get("stoc_fina").get(i));

            if(stocFina > 0)
            {

                boolean nefractionabil = produse.get("nefract").get(i).contentEquals("1");

                String buffTxtProd = produse.get("denumire").get(i) + "\n";

                buffTxtProd += "Cod: " + produse.get("cod_produs").get(i) + "\n";

                if(!(produse.get("seriaprod").get(i).isEmpty()))
                    buffTxtProd += aliasSeriaprod + produse.get("seriaprod").get(i) + "\n";


                buffTxtProd = buffTxtProd + getResources().getString(R.string.stoc) + ": " + Biblio.formatNumarByNefractionabil(stocFina, nefractionabil) + " (" + produse.get("um").get(i) + ")\n";

                if(!faraAfisPretStoc)
                    buffTxtProd = buffTxtProd + getResources().getString(R.string.pu_stoc) + ": " + new BigDecimal(produse.get("pu").get(i)).setScale( zecimalePuVanzare, RoundingMode.HALF_UP) + " Lei\n";

                if(afisPretTVAascundePretNome)
                {
                    Double k_tva = Biblio.tryCastDouble(produse.get("k_tva").get(i));
                    BigDecimal pretCuTVA = new BigDecimal(produse.get("pu").get(i)).setScale( zecimalePuVanzare, RoundingMode.HALF_UP);

                    // With the price-with-VAT setting, the stock price is multiplied by 1 + rate /
                    // 100 and rounded. For example, 10.00 at rate 19 gives 11.90, which replaces
                    // the list price line.
                    pretCuTVA = pretCuTVA.multiply(new BigDecimal(1 + (k_tva/ 100))).setScale( zecimalePuVanzare, RoundingMode.HALF_UP);

                    buffTxtProd = buffTxtProd + getResources().getString(R.string.pret_cu_tva) + ": " + pretCuTVA + " Lei\n";
                }
                else
                {
                    buffTxtProd = buffTxtProd + getResources().getString(R.string.pu_nome) + ": " + new BigDecimal(produse.get("pret_van").get(i)).setScale( zecimalePuVanzare, RoundingMode.HALF_UP) + " Lei\n";
                    }

                buffTxtProd = buffTxtProd + getResources().getString(R.string.grupa) + ": " + produse.get("grupa").get(i)  + "\n";
                produseAfisare.add(buffTxtProd);
            }
            else{
                produseAfisare.add(produse.get("denumire").get(i) + "\n");
            }

        }
        return produseAfisare;
    }

    /**
     * Searches products for the line's location and fills the dialog. With no results, it shows
     * the message the search placed in mesajInexistent. With one result, it fills directly. With
     * several, it shows a choice dialog whose index goes to setVarsAndTextBoxes.
     */
    @Override
    protected void cautProdus(String sirCautat, boolean faraPopupPozitie){

        String cantitate = "";

        // When the scale-prefix setting is ON and the code is recognised as a weighed barcode, the
        // search uses the product code parsed from it. The parsed quantity is carried on to fill
        // the quantity field.
        if (Biblio.daconfig("CU PREFIXE CODURI PRODUSE PRECANTARITE").contentEquals("ON")) {
            boolean din_cantar = Biblio.verificareCodBareDinCantar(sirCautat);

            if (din_cantar) {

                HashMap<String, String> dateProdus = Biblio.parsareCodBareDinCantar(sirCautat);
                sirCautat = dateProdus.get("cod_produs");

                BigDecimal cantDeci = Biblio.tryCastBigDecimal(dateProdus.get("cantitate"));
                cantitate = cantDeci.toString();
            }
        }

        GenericDA gda = new GenericDA(this);
        this.produse = gda.searchProduseDocumentByNumeCodStandard(sirCautat, gestiunePozitie.getCOD_GEST(), nr_intern, cautareFaraStoc, tipDocu.isCu_stoc(), (Boolean) dateDocument.get("lv_bpo_doar_cu_stoc"), nr_catalog_pret, cautareSeriaprod,"",cautareSeriaprod,"",false);

        // Final copies are needed because the choice dialog's anonymous listener reads them later.
        final String sirCautatFinal  = sirCautat;
        final String cantitateFinal = cantitate;

        final int numarRezultate = produse.get("cod").size();
        switch (numarRezultate) {
            case 0:
                Toast.makeText(getApplicationContext(), produse.get("mesajInexistent").get(0), Toast.LENGTH_LONG).show();
                break;
            case 1:
                setVarsAndTextBoxes(0, sirCautatFinal, cantitateFinal);
                break;
            default:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                ArrayAdapter<String> arrayAdapter =
                        new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, pregatireListaProduseAfisare());
                builder.setTitle(getResources().getString(R.string.alegeti_produsul))
                        .setSingleChoiceItems(arrayAdapter, 1, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                setVarsAndTextBoxes(which, sirCautatFinal, cantitateFinal);
                                dialog.dismiss();
                            }
                        })
                        .show();

        }
    }

    /**
     * Copies row "position" of produse into the working line and fills the dialog. It also decides
     * the starting price through stock, list, tip_puv, last-sale, contract and partner-markup
     * rules in that order, each able to replace the previous one. cantitateProdus, when not empty,
     * pre-fills the quantity.
     */
    private void setVarsAndTextBoxes(int position, String sirCautat, String cantitateProdus){

        GenericDA gda = new GenericDA(this);
        detaliiPozitie = "";
        this.cod_pozitie = produse.get("cod").get(position);

        // With docPrelCantTotStoc, the whole available stock becomes the quantity, overriding any
        // scale quantity.
        if(docPrelCantTotStoc)
            cantitateProdus = produse.get("stoc_fina").get(position);

        //cantitatea a fost deja completata (cod de cantar sau stoc total)
        boolean cantitateAutomat = (cantitateProdus != null && !cantitateProdus.isEmpty());

        // The unit selectors are rebuilt on every product choice, since a search can run several
        // times in one dialog. When the searched text equals a unit's own barcode (cod_pr_um),
        // that unit is preselected. So scanning a pack's barcode selects the pack unit.
        if(Biblio.p_um_multi) {

            //pt verificarea codului de produs
            UmMultiDA umda = new UmMultiDA(this);
            List<UmMulti> unitatiMasuraMultiple = umda.getAllUmMultiByCod(cod_pozitie);

            if (unitatiMasuraMultiple != null && !unitatiMasuraMultiple.isEmpty()) {
                um_multi = true;
                umMultiControl.setVisibility(View.VISIBLE);
                unitatiMasuraMultipleControls.clear();
                containerUmMulti.removeAllViews();

                String umCod = Biblio.dacSQL("gest_um_multi", "UM", "cod = " + Biblio.sqlval(cod_pozitie) + " AND cod_pr_um != '' AND cod_pr_um = " + Biblio.sqlval(sirCautat), this);


                for (UmMulti unitate : unitatiMasuraMultiple) {
                    CustomCantSelector cs = new CustomCantSelector(this);
                    containerUmMulti.addView(cs);
                    unitatiMasuraMultipleControls.add(cs);

                    cs.setCoef(unitate.getCOEF_UM());
                    cs.setUm(unitate.getUM());

                    if(!umCod.isEmpty()&& umCod.trim().contentEquals(unitate.getUM().trim()))
                        cs.setSelectat(true);
                }
            } else {
                um_multi = false;
                umMultiControl.setVisibility(View.GONE);
                containerUmMulti.removeAllViews();
                unitatiMasuraMultipleControls.clear();
            }
        }

        // Line fields are copied from the chosen row. The discount, original price and picked
        // quantity are cleared, since only contract pricing below may set them for a new line.
        stoc_pozitie = produse.get("stoc_fina").get(position);
        seriaprod_pozitie = produse.get("seriaprod").get(position);
        denumire_pozitie = produse.get("denumire").get(position);
        codProdus_pozitie = produse.get("cod_produs").get(position);
        um1_pozitie = produse.get("um").get(position);
        pr_minus_pozitie = "";
        pu_docini_pozitie = "";
        cant_pick_pozitie = "";

        standard_pozitie = produse.get("standard").get(position);
        coefUm2_pozitie = produse.get("coef_um2").get(position);
        um2_pozitie = produse.get("um2").get(position);
        nefract_pozitie = produse.get("nefract").get(position);
        k_tva_pozitie = produse.get("k_tva").get(position);


        BigDecimal pu_buffer = new BigDecimal(produse.get("pu").get(position) ).setScale( zecimalePuVanzare, RoundingMode.HALF_UP);
        BigDecimal pret_van_buffer = new BigDecimal(produse.get("pret_van").get(position) ).setScale( zecimalePuVanzare, RoundingMode.HALF_UP);

        pu_db = produse.get("pu").get(position);
        pret_van_db = produse.get("pret_van").get(position);
        pu_furniz_db = produse.get("pu_furniz").get(position);

        String cod_grupa = produse.get("cod_grupa").get(position);


        // The first product chosen fixes the location type when none is set yet.
        if(tip_gest_global.isEmpty() || tip_gest_global.contentEquals("0"))
        {
            tip_gest_global =  gestiunePozitie.getTIP_GEST().toBigInteger().toString();
        }

        if (!seriaprod_pozitie.trim().isEmpty()) {
            detaliiPozitie = Biblio.adaugaLinieHTML(detaliiPozitie, Biblio.colorareTextHTML("•" + Biblio.boldHtml( getString(R.string.cod) + ": "), Biblio.getHexColor(this, R.color.colorPrimaryDark)) + seriaprod_pozitie.trim());
        }
        // Unless the type is stock-priced or the location takes its price from stock or has no
        // rule, tip_puv picks the price. "1" uses the prices as they are. "2" and "3" convert with
        // calculPret in a given direction depending on location type, DA transfer lists and
        // VAT-included types. Any other value leaves both prices as they were.
        if(!tipDocu.isIe_pu_stoc() && !(gestiunePozitie.pretVanzareFacturareDinStoc() || gestiunePozitie.pretVanzareFacturareNedefinit()))
        {
            if(tip_puv.contentEquals("2"))
            {
                if(tip_gest_global.contentEquals("1") || tip_gest_global.contentEquals("4") ||
                        Biblio.tipuriDocuTransDA.contains(tipDocument)
                        || tipDocu.isTvainclus()){
                    pu_pozitie = pu_buffer.toString();
                    pret_van_pozitie = pret_van_buffer.toString();
                }else{

                    BigDecimal kTVA = new BigDecimal(k_tva_pozitie).setScale(2, RoundingMode.HALF_UP);
                    pu_pozitie = Biblio.calculPret(pu_buffer, kTVA.doubleValue(), true, zecimalePuVanzare).toString();
                    pret_van_pozitie = Biblio.calculPret(pret_van_buffer, kTVA.doubleValue(), true, zecimalePuVanzare).toString();
                }
            }else if(tip_puv.contentEquals("3"))
            {
                if(tip_gest_global.contentEquals("1") || tip_gest_global.contentEquals("4") ){
                    BigDecimal kTVA = new BigDecimal(k_tva_pozitie) .setScale(2, RoundingMode.HALF_UP);


                    pu_pozitie = Biblio.calculPret(pu_buffer, kTVA.doubleValue(), false, zecimalePuVanzare).toString();
                    pret_van_pozitie = Biblio.calculPret(pret_van_buffer, kTVA.doubleValue(), false, zecimalePuVanzare).toString();
                }else if(!Biblio.tipuriDocuTransDA.contains(tipDocument)){
                    pu_pozitie = pu_buffer.toString();
                    pret_van_pozitie = pret_van_buffer.toString();
                }else{

                    BigDecimal kTVA = new BigDecimal(k_tva_pozitie) .setScale(2, RoundingMode.HALF_UP);
                    pu_pozitie = Biblio.calculPret(pu_buffer, kTVA.doubleValue(), false, zecimalePuVanzare).toString();
                    pret_van_pozitie = Biblio.calculPret(pret_van_buffer, kTVA.doubleValue(), false, zecimalePuVanzare).toString();
                }
            }
            else  if(tip_puv.contentEquals("1"))
            {
                pu_pozitie = pu_buffer.toString();
                pret_van_pozitie = pret_van_buffer.toString();
            }

        }else{
            pu_pozitie = pu_buffer.toString();
            pret_van_pozitie = pret_van_buffer.toString();
        }


        txtPuRefi.setText(pu_furniz_db);

        Float stocFina = Float.parseFloat(stoc_pozitie);
        boolean nefractionabil = nefract_pozitie.contentEquals("1");

        // The quantity watchers are added when the product has a second unit or extra units. The
        // base watcher also reacts when the quantity was filled automatically, so the setText
        // below fills the second unit too. For example, a scale quantity of 1.250 with coef 0.5
        // gives 2.500.
        if (!(coefUm2_pozitie.isEmpty() || Float.parseFloat(coefUm2_pozitie) == 0) || um_multi) {
            if(!um_multi)
                cant2Selector.setVisibility(View.VISIBLE);

            numberDisplayerCant.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (Biblio.myIsNumeric(numberDisplayerCant.getText().toString())) {

                        BigDecimal cantitate = Biblio.tryCastBigDecimal(numberDisplayerCant.getText().toString());

                        if (um_multi){
                            if(numberDisplayerCant.isFocused()) {
                                for (CustomCantSelector cs : unitatiMasuraMultipleControls) {
                                    try {
                                        cs.calcul(cantitate);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }
                        else
                        {
                            try {
                                Float value = Float.parseFloat(numberDisplayerCant.getText().toString()) / Float.parseFloat(coefUm2_pozitie);
                                if (numberDisplayerCant.isFocused() || cantitateAutomat) {
                                    numberDisplayerCant2.setText(String.format(Locale.ENGLISH, "%.3f", value));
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

            numberDisplayerCant2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (Biblio.myIsNumeric(numberDisplayerCant2.getText().toString())) {
                        try {
                            // The second unit drives the base quantity as second unit * coef, only
                            // while the second field has focus.
                            Float value = Float.parseFloat(numberDisplayerCant2.getText().toString()) * Float.parseFloat(coefUm2_pozitie);
                            if (numberDisplayerCant2.isFocused() ) {
                                numberDisplayerCant.setText(String.format(Locale.ENGLISH, "%.3f", value));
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

            txtUm2.setText(um2_pozitie);
        }

        else{
            cant2Selector.setVisibility(View.GONE);
            txtUm2.setText(um2_pozitie);
        }



        // Writing the automatic quantity here goes through the base watcher above, so the second
        // unit or the unit selectors follow it.
        if(!cantitateProdus.isEmpty()) {
            numberDisplayerCant.setText(cantitateProdus);
        }

        detaliiPozitie = Biblio.adaugaLinieHTML(detaliiPozitie, Biblio.colorareTextHTML("•" + Biblio.boldHtml( getString(R.string.denumire) + ": "), Biblio.getHexColor(this, R.color.colorPrimaryDark)) + denumire_pozitie);
        detaliiPozitie = Biblio.adaugaLinieHTML(detaliiPozitie, Biblio.colorareTextHTML("•" + Biblio.boldHtml( getString(R.string.cod) + ": "), Biblio.getHexColor(this, R.color.colorPrimaryDark)) + codProdus_pozitie);
        detaliiPozitie = Biblio.adaugaLinieHTML(detaliiPozitie, Biblio.colorareTextHTML("•" + Biblio.boldHtml( aliasStandard + ": "), Biblio.getHexColor(this, R.color.colorPrimaryDark)) + standard_pozitie);
        String textStoc = Biblio.formatNumarByNefractionabil(stocFina, nefractionabil) + " (" + um1_pozitie + ")";
        detaliiPozitie = Biblio.adaugaLinieHTML(detaliiPozitie, Biblio.colorareTextHTML("•" + Biblio.boldHtml( getString(R.string.stoc) + ": "), Biblio.getHexColor(this, R.color.colorPrimaryDark))  + textStoc);

        Spanned detaliiHTML = Html.fromHtml(detaliiPozitie, Html.FROM_HTML_MODE_COMPACT);

        lblDetaliiProdus.setText(detaliiHTML);


        txtPretVanNomencla.setText(new BigDecimal(pret_van_db).setScale(zecimalePuVanzare, RoundingMode.HALF_UP).toString());
        txtUm1.setText(um1_pozitie);


        // Rows from location types other than "1"/"4" start at the list price, unless the type or
        // location takes its price from stock. Types "1"/"4" start at the stock-based price.
        if(!produse.get("tip_gest").get(position).contentEquals("1") && !produse.get("tip_gest").get(position).contentEquals("4" ))
        {
            if(tipDocu.isIe_pu_stoc() || gestiunePozitie.pretVanzareFacturareDinStoc() || gestiunePozitie.pretVanzareFacturareNedefinit())
                pret_afisare_pozitie = pu_pozitie;
            else
                pret_afisare_pozitie = pret_van_pozitie;
        }
        else
            pret_afisare_pozitie = pu_pozitie;

        // With the last-sale setting, a non-zero last price sold to this partner for this product
        // replaces the starting price.
        if(!tipDocu.isIe_pu_stoc() && Biblio.daconfig("PRELUARE PRET DIN ULTIMA VANZARE").contentEquals("ON"))
        {
            String ultim_pu_vnz = gda.daUltimPuVandut(partCrean, cod_pozitie, null).setScale(zecimalePuVanzare, RoundingMode.HALF_UP).toString();

            if(Float.parseFloat(ultim_pu_vnz) != 0)
            {
                pret_afisare_pozitie = ultim_pu_vnz;
            }
        }


        //------------>Pret de contract<------------------
        amPretContract = false;

        // Contract pricing needs the document flag, p_contract, a non-stock-priced type, a partner
        // and a product. Then one of three sources applies: range prices, a discount percentage,
        // or a fixed contract price.
        if (docCuPretContract) {
            if (Biblio.p_contract) {
                if (!tipDocu.isIe_pu_stoc()) {
                    if (!partCrean.trim().isEmpty()) {
                        if (!cod_pozitie.trim().isEmpty()) {

                            //pret de contract pe plaje
                            if (Biblio.p_cu_plaje_pu) {
                                String gest_plaje = Biblio.daconfig("GESTIUNI CU PLAJE DE PRETURI");

                                boolean apliPretPlaja = true;

                                // Range prices apply when the location setting is empty or the
                                // location code contains its text. For example, setting "G1" with
                                // location "G10" applies, while location "H2" does not.
                                if(!gest_plaje.isEmpty() && (gest_plaje.isEmpty() || !gestiunePozitie.getCOD_GEST().contains(gest_plaje))){
                                    apliPretPlaja = false;
                                }

                                if(apliPretPlaja){
                                    BigDecimal mypu = gda.da_pu_plaja(partCrean,  cod_pozitie);

                                    // A null or zero range price is ignored and the previous price
                                    // stays.
                                    if (mypu != null && mypu.compareTo(BigDecimal.ZERO) != 0) {

                                        pret_afisare_pozitie= mypu.setScale(zecimalePuVanzare, RoundingMode.HALF_UP).toString();
                                        amPretContract = true;

                                        if(tipDocu.isCu_disco_p())
                                        {
                                            pu_docini_pozitie = pret_afisare_pozitie;
                                        }
                                    }

                                }
                            } else if (Biblio.p_contract_proc) {
                                //pret cu discount
                                BigDecimal myPrDisc = gda.da_prdisc_contract(partCrean, cod_pozitie);

                                // The discount is saved in pr_minus. The price itself is reduced
                                // only on types without per-line discount. The percentage divided
                                // by 100 is rounded to 2 places first: 12.5 gives 0.13, so 100.00
                                // becomes 87.00.
                                if (myPrDisc != null && myPrDisc.compareTo(BigDecimal.ZERO) != 0) {
                                    pr_minus_pozitie = myPrDisc.toString();
                                    if(!tipDocu.isCu_disco_p())
                                    {
                                        amPretContract = true;
                                        pret_afisare_pozitie = Biblio.tryCastBigDecimal(pret_afisare_pozitie).multiply(BigDecimal.ONE.subtract(myPrDisc.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP))).setScale(zecimalePuVanzare, RoundingMode.HALF_UP).toString();
                                    }

                                }
                            } else {
                                BigDecimal mypu = gda.da_pu_contract(partCrean,  cod_pozitie, false, BigDecimal.ZERO, null);


                                if (mypu != null && mypu.compareTo(BigDecimal.ZERO) != 0) {

                                    pret_afisare_pozitie = mypu.setScale(zecimalePuVanzare, RoundingMode.HALF_UP).toString();
                                    amPretContract = true;
                                    // On types with per-line discount, the contract price is also
                                    // kept as the starting price in pu_docini.
                                    if (tipDocu.isCu_disco_p()) {
                                        pu_docini_pozitie = pret_afisare_pozitie;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        //---------------->Pret de la partener<---------------
        if(!amPretContract)
        {
            if (!tipDocu.isIe_pu_stoc() && !partCrean.trim().isEmpty())
            {
                //preia procent negociere daca nu s-a valorificat unul valid din pretul de contract
                String mypr_string = Biblio.dacSQL("gene_partener", "procent_a", "cod_parten = " + Biblio.sqlval(partCrean), this.ctx);
                BigDecimal mypr = Biblio.tryCastBigDecimal(mypr_string);

                if (mypr == null || mypr.compareTo(BigDecimal.ZERO) == 0)
                {
                    if (Biblio.p_pv_adaos && pu_buffer != null && pu_buffer.compareTo(BigDecimal.ZERO) != 0) {

                        BigDecimal pu_doc = pu_buffer.setScale(Biblio.zecim_puv, RoundingMode.HALF_UP);
                        BigDecimal adaos_pret = BigDecimal.ZERO;

                        if (!partCrean.trim().isEmpty()) {
                            adaos_pret = gda.da_procent_adaos_parten(partCrean.trim(), cod_grupa, null);
                        }

                        if (adaos_pret == null || adaos_pret.compareTo(BigDecimal.ZERO) == 0) {
                            adaos_pret = gda.da_procent_adaos_iesiri(cod_pozitie, cod_grupa);
                        }

                        if (adaos_pret != null && adaos_pret.compareTo(BigDecimal.ZERO) != 0) {
                            pu_doc = pu_doc.multiply(BigDecimal.ONE.add(adaos_pret.divide(new BigDecimal(100)))).setScale(Biblio.zecim_puv, RoundingMode.HALF_UP);
                            pret_afisare_pozitie = pu_doc.toString();
                        }

                        if (gestiunePozitie.eAmanunt()) {

                            BigDecimal pu_doc_tva = pu_doc.multiply(BigDecimal.ONE.add((Biblio.tryCastBigDecimal(k_tva_pozitie).divide(new BigDecimal(100)))));
                            pu_doc = pu_doc_tva.setScale(Biblio.zecim_puv, RoundingMode.HALF_UP);
                        }

                    }
                }
            }
        }



        // The chosen price goes into txtPU. The txtPU watcher ignores it because the field is not
        // focused, so markup is filled separately below.
        txtPU.setText(pret_afisare_pozitie);
        if(Biblio.tipuriDocuTransAD.contains(tipDocument) )
        {
            txtPuRefi.setText(pu_furniz_db);
        }

        // Requires a numeric starting price and VAT rate, since both are parsed with new
        // BigDecimal.
        show_lblInfoPuTva(new BigDecimal(pret_afisare_pozitie), new BigDecimal(k_tva_pozitie).setScale(2, RoundingMode.HALF_UP));

        if(tipDocu.isDe_vanzare()) {
            if(produse.get("tip_gest").get(position).contentEquals("1") || produse.get("tip_gest").get(position).contentEquals("4" ))
                containerAdaos.setVisibility(View.GONE);
            else
                containerAdaos.setVisibility(View.VISIBLE);
            if (Biblio.myIsNumeric(txtPU.getText().toString()))
                txtAdaos.setText(String.format(Locale.ENGLISH, "%.2f", (Float.parseFloat(txtPU.getText().toString()) - pu_buffer.floatValue()) * 100 / pu_buffer.floatValue()));
        }

        //daca documentul este de tip praguri de pret
        if (documentCuPraguriPret) {


            //verificarea daca produsul are pragul activ
            if (dgda.produsul_are_praguri_pret(cod_pozitie) && !amPretContract) {
                produs_cu_prag_pret = true;
                cmdAplicPromo.setVisibility(View.VISIBLE);
            } else {
                produs_cu_prag_pret = false;
                cmdAplicPromo.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Closes the document. Document types listed in the two settings are also marked printed or
     * issued. An edited document with no lines is recalculated and closed. Otherwise header
     * checks, any deferred numbering, recalculation and mailing run.
     */
    @Override
    protected void cmdAcceptAction() {

        boolean marchezTiparit = false;
        boolean marchezEmis = false;

        String lista = Biblio.daconfig("DOCUMENTE BLOCATE LA FINALIZAREA INSERARII MOBIL");
        String lista_emise = Biblio.daconfig("DOCUMENTE EMISE LA FINALIZAREA INSERARII MOBIL");

        if(!lista.isEmpty())
        {
            List<String > tipuriDoc = Biblio.listaVirgulaToList(lista);
            if(tipuriDoc.contains(tipDocument)){
                marchezTiparit = true;
            }
        }

        if(!lista_emise.isEmpty())
        {
            List<String > tipuriDoc = Biblio.listaVirgulaToList(lista_emise);
            if(tipuriDoc.contains(tipDocument)){
                marchezEmis = true;
            }
        }

        if ((!pozitiiDocument.containsKey("dc.nr_intern") || pozitiiDocument.get("dc.nr_intern").size() == 0) && eModificare) {
            GenericDA gda = new GenericDA(this);
            gda.calcDocum(nr_intern, codGestBeneficiara);

            if(marchezTiparit){
                gda.setDocumentTiparit(nr_intern);
            }

            if(marchezEmis){
                gda.setDocumentEmis(nr_intern);
            }

            finish();
        }
        // This part runs only when lines exist; with none, a message says the document has no
        // lines.
        if (pozitiiDocument.containsKey("dc.nr_intern") && pozitiiDocument.get("dc.nr_intern").size() != 0) {

            if (verificariDocument()) {

                // A number deferred at creation is assigned now, and only if gest_docum still
                // holds a blank one.
                if(Biblio.daconfig("INSEREAZA NUMAR DOCUMENT LA FINALIZARE").equals("ON")){
                    String numar = Biblio.dacSQL("gest_docum", "numar",  "nr_intern = " + (Biblio.sqlval(nr_intern)), this).trim();
                    if(numar.isEmpty())
                        actualizareNumar();

                }

                GenericDA gda = new GenericDA(this);
                gda.calcDocum(nr_intern, codGestBeneficiara);

                if(marchezTiparit){
                    gda.setDocumentTiparit(nr_intern);
                }

                if(marchezEmis){
                    gda.setDocumentEmis(nr_intern);
                }

                //preia adresa de mail de facturare automat de la partener
                if(Biblio.daconfig("MAIL AUTOMAT FACTURARE MOBIL").contentEquals("ON"))
                {
                    HashMap<String, ArrayList<String>> contacte;
                    contacte=gda.getContacte(partCrean);

                    if(contacte.get("email").size()>0 &&emailsContacte.isEmpty())
                    {
                        emailsContacte.add(contacte.get("email").get(0));

                        telefoaneContacte.add("");
                        titluriContacte.add("");
                        numeContacte.add("");
                    }

                    trimiteEmails(true);
                }
                else
                {
                    trimiteEmails(false);
                }
            }
        } else {

            Toast.makeText(this, getResources().getString(R.string.doc_nu_are_pozitii), Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * Assigns the document number with the same rules as insertDocum. When the type does not
     * self-increment, myNumar stays empty and the UPDATE writes that empty value. The header is
     * refreshed only after a successful update.
     */
    public void actualizareNumar(){
        String myNumar="";

        boolean faraIncrementareProprie = Biblio.tryCastBoolean(Biblio.dacSQL("gest_tipdocu", "f_incr_nr",  "tip_docum = " + (Biblio.sqlval(tipDocument)), this));

        if(!faraIncrementareProprie){
            if(Biblio.daconfig("PREFIX DEVICE").isEmpty())
                myNumar = Biblio.urmnrdoc_VFP(tipDocument, Biblio.getOapplic_iduser().toBigInteger().toString(), "", this);
            else
                myNumar = Biblio.urmnrdocCuPrefix(tipDocument, Biblio.daconfig("PREFIX DEVICE"));
        }

        String query = " UPDATE gest_docum  " +
                "SET numar = " + Biblio.sqlval(myNumar) +
                " WHERE nr_intern = " + Biblio.sqlval(nr_intern);


        DataAccess dataAccess = new DataAccess(this.ctx);
        DbDataSet result = dataAccess.executeUpdate(query);

        boolean success = result.callSuccessful();
        result.close();

        if(success){
            setNumarDocumHeader(myNumar.trim());
        }
    }

    /**
     * Shows or hides the second price box, its label and the VAT note. With the flag set, the box
     * is labelled pret_fara_tva and filled with calculPret(..., true). Otherwise it is labelled
     * pret_cu_tva and filled with false. The VAT note uses getValTVA in the same direction.
     */
    private void show_lblInfoPuTva(BigDecimal pret_afisare, BigDecimal kTVA) {


        if(afisTxtPuDocTva())
        {
            String stringPretCuTva;
            BigDecimal pret_cu_tva_afisare;
            BigDecimal pret_fara_tva_afisare;
            BigDecimal val_tva_afisare;

            if(iesiri_cu_pret_vanzare_fara_tva)
            {
                lblInfoPuTva.setVisibility(View.VISIBLE);
                txtPUTVA.setVisibility(View.VISIBLE);
                lblPUTVA.setVisibility(View.VISIBLE);
                lblPUTVA.setText(getResources().getString(R.string.pret_fara_tva));

                //calcul pret fara tva
                pret_fara_tva_afisare = Biblio.calculPret(pret_afisare, kTVA.doubleValue(), true, zecimalePuVanzare);


                val_tva_afisare =  Biblio.getValTVA(pret_afisare, kTVA.doubleValue(), true);
                stringPretCuTva = String.format(getResources().getString(R.string.tva_pret), val_tva_afisare.toString());
                txtPUTVA.setText(pret_fara_tva_afisare.toString());
                lblInfoPuTva.setText(stringPretCuTva);
            }
            else
            {
                lblInfoPuTva.setVisibility(View.VISIBLE);
                txtPUTVA.setVisibility(View.VISIBLE);
                lblPUTVA.setVisibility(View.VISIBLE);
                lblPUTVA.setText(getResources().getString(R.string.pret_cu_tva));

                //calcul pret cu tva
                pret_cu_tva_afisare = Biblio.calculPret(pret_afisare, kTVA.doubleValue(), false, zecimalePuVanzare);

                val_tva_afisare =  Biblio.getValTVA(pret_afisare, kTVA.doubleValue(), false);
                stringPretCuTva = String.format(getResources().getString(R.string.tva_pret), val_tva_afisare.toString());
                txtPUTVA.setText(pret_cu_tva_afisare.toString());
                lblInfoPuTva.setText(stringPretCuTva);
            }
        }
        else
        {
            lblInfoPuTva.setVisibility(View.GONE);
            txtPUTVA.setVisibility(View.GONE);
            lblPUTVA.setVisibility(View.GONE);
        }
    }

    /**
     * Handles scanner results for request code 0 with a success status. The scanned value is
     * shown, placed into the search box and searched as if typed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {

                    Barcode barcode = data.getParcelableExtra("barcode");
                    String myCod_produs = barcode.displayValue;



                    Toast.makeText(getBaseContext(), getResources().getString(R.string.cod) + ": " + barcode.displayValue, Toast.LENGTH_SHORT).show();
                    if (myCod_produs != null && !myCod_produs.isEmpty()) {
                        txtCautProdus.setText(myCod_produs);
                        cautProdus(myCod_produs, false);

                    }
                }
            }
        }
    }


    /**
     * Fetches the threshold price for the given quantity and writes it as pret_van into the first
     * produse row with the same code. It then reloads the line from that row with no search text
     * and no quantity, so the quantity typed by the user stays. produse must already hold a search
     * result; with no matching code nothing changes.
     */
    public void aplicPragPretProdus(String cod, BigDecimal cantitate) {

        BigDecimal pret_promo = dgda.daPretPragCantitate(cod, cantitate, nr_catalog_pret);

        int pozitie = 0;

        for (String codLista : produse.get("cod")) {
            if (codLista.contentEquals(cod)) {
                produse.get("pret_van").set(pozitie, pret_promo.toString());
                setVarsAndTextBoxes(pozitie, "", "");

                break;
            }
            pozitie++;
        }
    }



    @Override
    protected void afterUpdateSeriaprodDoc() {
        try_get_date();
    }

    /**
     * The per-type setting names a default location for history import. When it is set, the
     * history popup opens for that location. Otherwise the user picks a location first.
     */
    @Override
    protected void preluareDinIstoric() {

        //verifica existenta configurarii de preluare din istoric
        String cfgGestImplicita = Biblio.daconfig("COD GESTIUNE IMPLICITA PRELUARE DIN ISTORIC " + tipDocument.trim());

        if (!cfgGestImplicita.trim().isEmpty()) {
            PopupUltimeProduseSalesForce popupUltimeProduseSalesForce = new PopupPreluareIstoric(InsertIesiri.this, partCrean, tipDocument, cfgGestImplicita);
            popupUltimeProduseSalesForce.showPopup();
        } else {
            SelectGestiuneInsertIstoric selectGestiuneInsertIstoric = new SelectGestiuneInsertIstoric();
            selectGestiuneInsertIstoric.showPopup();
        }
    }

    //class definitions
    protected class InserareProduseDinIstoric extends AsyncTask<Void, Void, Void> {
        WelsabexLoader sl;
        HashMap<String, ArrayList<String>> produseIstoric;
        String codGest;

        /**
         * Imports the history rows marked as selected, off the UI thread, with a loader shown
         * meanwhile. codGest is the location the stock is taken from.
         */
        public InserareProduseDinIstoric(HashMap<String, ArrayList<String>> produseIstoric, String codGest) {
            this.codGest = codGest;
            this.produseIstoric = produseIstoric;
            sl = new WelsabexLoader(InsertIesiri.this);
        }

        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.inserare_pozitii_document) + "...");

        }

        /**
         * For each selected product, descarcaStocProdusDocuacti returns the lines to insert for
         * the requested quantity. The header and partner are read again for each product. Prices
         * and sums for every line come from CalculatorPreturi.
         */
        @Override
        protected Void doInBackground(Void... voids) {

            int size = produseIstoric.get("selectat").size();

            for (int i = 0; i < size; i++) {
                boolean selectat = Biblio.tryCastBoolean(produseIstoric.get("selectat").get(i));
                if (selectat) {
                    String cod = produseIstoric.get("cod").get(i);
                    BigDecimal cantitate = Biblio.tryCastBigDecimal(produseIstoric.get("cantitate").get(i));

                    List<Docuacti> pozitiiDescarcate = Biblio.descarcaStocProdusDocuacti(cantitate, codGest, cod, InsertIesiri.this);

                    DocumDA dda = new DocumDA(InsertIesiri.this);
                    Docum docum = dda.getDocumByNrIntern(nr_intern, false);

                    DocuactiDA dcda = new DocuactiDA(InsertIesiri.this);
                    PartenerDA pda = new PartenerDA(InsertIesiri.this);
                    Partener partener = pda.getPartenerByCodParten(partCrean);

                    //recalculare TVA si sume

                    for (Docuacti docuacti : pozitiiDescarcate) {
                        docuacti.setNR_INTERN(nr_intern);
                        docuacti.setRECEPTIE(false);


                        //Pozitia activa
                        CalculatorPreturi calculatorPreturi = new CalculatorPreturi(tipDocu, docum, partener, InsertIesiri.this);
                        BigDecimal pu_doc;
                        BigDecimal tva_rece;
                        BigDecimal tva_activ;
                        BigDecimal suma_activ;

                        // The calculations run in a fixed order: receipt VAT, document price, line
                        // sum, active VAT. Each result is stored on the line before the next step
                        // runs, so later steps see earlier values. Any failure propagates out of
                        // doInBackground as an unchecked exception.
                        try {
                            tva_rece = calculatorPreturi.da_tva_rece(docuacti);
                            docuacti.setTVA_RECE(tva_rece);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                        try {
                            pu_doc = calculatorPreturi.da_pu_doc(docuacti);
                            docuacti.setPU_DOC(pu_doc);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                        try {
                            suma_activ = calculatorPreturi.da_suma_activ(docuacti);
                            docuacti.setSUMA_ACTIV(suma_activ);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                        try {
                            tva_activ = calculatorPreturi.da_tva_activ(docuacti);
                            docuacti.setTVA_ACTIV(tva_activ);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                        // The VAT rate comes from the product record and must be whole for
                        // intValueExact.
                        String k_tva = Biblio.dacSQL("gest_nomencla", "k_tva", "cod = " + Biblio.sqlval(cod), ctx);
                        BigDecimal k_tva_dec = new BigDecimal(k_tva).setScale(2, RoundingMode.HALF_UP);
                        docuacti.setK_TVA_POZ(k_tva_dec.intValueExact());

                        //inserarea pozitiei in baza de date
                        String nr_intpoz = dcda.insertDocuacti(docuacti);

                        // The first failed insert stops the import. Lines already inserted stay,
                        // and onPostExecute still reloads the list.
                        if (insertPozitieEsuat(nr_intpoz)) return null;

                        if (tipDocu.isCu_stoc())
                            Biblio.calculStoc("", nr_intpoz, false, InsertIesiri.this);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            sl.endLoader();
            try_get_date();
        }
    }

    /**
     * Lists the document lines from pozitiiDocument. The count uses dc.nr_intern. Rows are
     * addressed by position, which is also what the edit dialog and the delete action use.
     */
    class CustomAdapterProduse extends BaseAdapter {
        @Override
        public int getCount() {
            return pozitiiDocument.get("dc.nr_intern").size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            view = getLayoutInflater().inflate(R.layout.row_afisare_produse, null);

            TextView denProdusTxt = (TextView) view.findViewById(R.id.denProdusTxt);
            TextView codProdusTxt = (TextView) view.findViewById(R.id.codProdusTxt);
            TextView cantitate2Txt = (TextView) view.findViewById(R.id.cantitate2Txt);
            TextView cantitate1Txt = (TextView) view.findViewById(R.id.cantitate1Txt);
            TextView standardProdusTxt = (TextView) view.findViewById(R.id.standardProdusTxt);
            TextView tvaTxt = (TextView) view.findViewById(R.id.tvaTxt);
            TextView valoareTxt = (TextView) view.findViewById(R.id.valoareTxt);
            TextView puDocTxt = (TextView) view.findViewById(R.id.puTxt);
            TextView centruCostProdusTxt = (TextView) view.findViewById(R.id.centruCostProdusTxt);
            TextView seriaprodTxt = (TextView) view.findViewById(R.id.seriaprodTxt);


            // Reception rows are hidden, so a transfer shows only its outgoing side, although the
            // row still counts in getCount.
            if (pozitiiDocument.get("dc.receptie").get(position).contentEquals("1"))
                view.setVisibility(View.GONE);

            denProdusTxt.setText(Objects.requireNonNull(pozitiiDocument.get("n.denumire")).get(position));
            // Lines with product code "NECUN" have their name drawn in red.
            if (Objects.requireNonNull(pozitiiDocument.get("dc.cod")).get(position).contentEquals("NECUN"))
                denProdusTxt.setTextColor(Color.parseColor("#C5362B"));

            cantitate1Txt.setText(String.format("%s %s", Objects.requireNonNull(pozitiiDocument.get("dc.cantitate")).get(position), Objects.requireNonNull(pozitiiDocument.get("n.um")).get(position)));
            // The second-unit quantity appears only when the product has a second unit and a
            // non-zero factor.
            if (!Objects.requireNonNull(pozitiiDocument.get("n.um2")).get(position).contentEquals("") && Float.parseFloat(Objects.requireNonNull(pozitiiDocument.get("n.coef_um2")).get(position)) != 0) {
                cantitate2Txt.setVisibility(View.VISIBLE);
                cantitate2Txt.setText(String.format("%s %s", Objects.requireNonNull(pozitiiDocument.get("dc.cantitate2")).get(position), Objects.requireNonNull(pozitiiDocument.get("n.um2")).get(position)));
            }


            if (!pozitiiDocument.get("dc.cod_cc").get(position).isEmpty()) {
                centruCostProdusTxt.setVisibility(View.VISIBLE);
                centruCostProdusTxt.setText(getResources().getString(R.string.centru_cost) + ": " + pozitiiDocument.get("cc.den_cc").get(position));
            }
            if (cuStandard) {
                if (!(pozitiiDocument.get("n.standard").get(position).isEmpty())) {
                    standardProdusTxt.setVisibility(View.VISIBLE);
                    if (!Biblio.daconfig("NOMENCLA.STANDARD").isEmpty()) {
                        standardProdusTxt.setText(String.format("%s: %s", Biblio.daconfig("NOMENCLA.STANDARD"), Objects.requireNonNull(pozitiiDocument.get("n.standard")).get(position)));
                    } else {
                        standardProdusTxt.setText(String.format(getResources().getString(R.string.model) + ": %s", Objects.requireNonNull(pozitiiDocument.get("n.standard")).get(position)));
                    }
                }
            }

            if (!Biblio.daconfig("NOMENCLA.COD_PRODUS").isEmpty()) {
                codProdusTxt.setText(String.format("%s: %s", Biblio.daconfig("NOMENCLA.COD_PRODUS"), Objects.requireNonNull(pozitiiDocument.get("n.cod_produs")).get(position)));

            } else {
                codProdusTxt.setText(String.format(getResources().getString(R.string.cod_produs) + ": %s", Objects.requireNonNull(pozitiiDocument.get("n.cod_produs")).get(position)));

            }

            String aliasSeriaprod = Biblio.daconfig("ETICHETA SERIAPROD").trim();
            if(aliasSeriaprod.isEmpty())
            {
                // Without a configured label, the fixed text "Lot/Serie" is used.
                aliasSeriaprod =  "Lot/Serie";
            }else {
                aliasSeriaprod = Biblio.daconfig("ETICHETA SERIAPROD").trim();
            }

            if (!pozitiiDocument.get("dc.seriaprod").get(position).isEmpty()) {
                seriaprodTxt.setText(String.format("%s: %s", aliasSeriaprod, Objects.requireNonNull(pozitiiDocument.get("dc.seriaprod")).get(position)));
                seriaprodTxt.setVisibility(View.VISIBLE);
            }


            puDocTxt.setVisibility(View.VISIBLE);
            tvaTxt.setVisibility(View.VISIBLE);
            valoareTxt.setVisibility(View.VISIBLE);


            puDocTxt.setText(String.format(getResources().getString(R.string.pu) + ": %s %s", new BigDecimal(Objects.requireNonNull(pozitiiDocument.get("dc.pu_doc")).get(position)).setScale(zecimalePuVanzare, RoundingMode.HALF_UP).toString(), "Lei"));

            tvaTxt.setText(String.format(getResources().getString(R.string.tva) + ": %s %s", new BigDecimal(Objects.requireNonNull(pozitiiDocument.get("dc.tva_activ")).get(position)).setScale(2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP), "Lei"));

            valoareTxt.setText(String.format("%s %s", Objects.requireNonNull(pozitiiDocument.get("dc.suma_activ")).get(position), "Lei"));


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Editing by tap needs line editing switched ON, a type other than "AVS", edit
                    // access and a type not listed among threshold-priced documents.
                    if (Biblio.daconfig("MODIFICARE POZITII DOCUMENTE MOBIL").equalsIgnoreCase("ON") && !tipDocument.contentEquals("AVS") && accesModificareDocument() && !Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE CU PRAGURI DE PRET")).contains(tipDocument)) {
                        showPopupModificarePozitie(position + "");
                    } else {
                        Toast.makeText(InsertIesiri.this, "Nu este permisă modificarea poziției", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            });

            // A long press offers delete, the optional lot list and label printing, and cancel.
            // The choice is matched by its text.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(InsertIesiri.this);

                    ArrayList<String> optiuniLongPress = new ArrayList<>();

                    String optSterge = getResources().getString(R.string.sterge_pozitie);
                    String optRenunt = getResources().getString(R.string.renunt);
                    String optListaSeriiProdus = getResources().getString(R.string.lista_serii_produs);
                    String optTiparireEtichete = getResources().getString(R.string.tiparire_etichete);


                    optiuniLongPress.add(optSterge);

                    if (Biblio.daconfig("LISTA SERIAPROD POZITII IESIRI MOBIL").contentEquals("ON"))
                        optiuniLongPress.add(optListaSeriiProdus);

                    if(docCuTiparireEtichete)
                        optiuniLongPress.add(optTiparireEtichete);

                    optiuniLongPress.add(optRenunt);

                    final String[] myLstConfig2 = optiuniLongPress.toArray(new String[0]);

                    builder.setTitle(getResources().getString(R.string.selectati_optiunea_dorita));
                    builder.setItems(myLstConfig2, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (myLstConfig2[which].contentEquals(optSterge)) {

                                // In the confirmation, "nu" sits on the positive button and does
                                // nothing, while "da" sits on the negative button and deletes. The
                                // permission is checked again at that moment before deletion.
                                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                //No button clicked
                                                break;

                                            case DialogInterface.BUTTON_NEGATIVE:


                                                if (Biblio.daconfig("MODIFICARE POZITII DOCUMENTE MOBIL").equalsIgnoreCase("ON") && !tipDocument.contentEquals("AVS") && accesModificareDocument()) {

                                                    deletePozitie(pozitiiDocument.get("dc.nr_intpoz").get(position));
                                                    Bundle b = getIntent().getExtras();
                                                    if(b.containsKey("productieManuala"))
                                                    {
                                                        if (b.getBoolean("productieManuala"))
                                                        {
                                                            if(!nriComandPozitii.isEmpty())
                                                            {
                                                                gda.actualizareSumaPozitiiNriComand(nriComandPozitii);
                                                            }
                                                        }
                                                    }
                                                }

                                                break;
                                        }
                                    }
                                };

                                if (Biblio.daconfig("MODIFICARE POZITII DOCUMENTE MOBIL").equalsIgnoreCase("ON") && !tipDocument.contentEquals("AVS")) {
                                    AlertDialog.Builder builderStergere = new AlertDialog.Builder(InsertIesiri.this);
                                    builderStergere.setMessage(getResources().getString(R.string.stergeti_aceasta_pozitie)).setPositiveButton(getResources().getString(R.string.nu), dialogClickListener)
                                            .setNegativeButton(getResources().getString(R.string.da), dialogClickListener).show();
                                }
                            } else if (myLstConfig2[which].contentEquals(optRenunt)) {

                            } else if (myLstConfig2[which].contentEquals(optListaSeriiProdus)) {

                                showPopupListaCoduri(pozitiiDocument.get("dc.nr_intpoz").get(position));

                            } else if (myLstConfig2[which].contentEquals(optTiparireEtichete)) {

                                printezCoduri(pozitiiDocument.get("dc.nr_intpoz").get(position));
                            }

                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                    return true;
                }
            });
            return view;
        }

    }

    /**
     * Location picker used before a history import. The chosen location code opens the history
     * popup, and this picker closes.
     */
    private class SelectGestiuneInsertIstoric extends PopupSelectieGestiune {
        public SelectGestiuneInsertIstoric() {
            super(InsertIesiri.this);
        }

        @Override
        public void selectGest(Gestiune gestiune) {
            vib.vibrate(150);

            PopupPreluareIstoric popupUltimeProduseSalesForce = new PopupPreluareIstoric(InsertIesiri.this, partCrean, tipDocument, gestiune.getCOD_GEST());
            popupUltimeProduseSalesForce.showPopup();
            closeDialog();
        }

        @Override
        public ArrayList<Gestiune> getAllGestiuniActive(String... sqlDinColoana) {
            String gestSearch = "";
            String codGestB = "";
            // The extra SQL restricts the list to locations whose tip_gest already appears on this
            // document's lines. When the document has no lines yet, every active location is
            // offered.
            String sqlInParanteze = " AND (  (SELECT COUNT(*) FROM gest_docuacti dc1 WHERE nr_intern = " + Biblio.sqlval(nr_intern) + ") = 0  OR tip_gest IN (  " +
                    "SELECT g1.tip_gest  " +
                    "FROM gest_docuacti dc1    " +
                    "LEFT JOIN gest_gestiuni g1 ON g1.cod_gest = dc1.cod_gest  " +
                    "WHERE nr_intern = " + Biblio.sqlval(nr_intern) + ") ) ";

            return gestiuneDA.getAllGestiuniActive("d.tip_docum", false, gestSearch, codGestB, sqlInParanteze);
        }
    }

    /**
     * History popup whose OK starts InserareProduseDinIstoric on the thread-pool executor. Several
     * imports can therefore run side by side instead of queueing one after another.
     */
    private class PopupPreluareIstoric extends PopupUltimeProduseSalesForce {

        public PopupPreluareIstoric(Context ctx, String codParten, String tipDocum, String codGest) {
            super(ctx, codParten, tipDocum, codGest);
        }

        @Override
        public void okAction(HashMap<String, ArrayList<String>> produseIstoric) {
            InserareProduseDinIstoric loader = new InserareProduseDinIstoric(produseIstoric, codGest);
            loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    /**
     * Confirms that a line insert really produced a row. It fails when the returned key is null or
     * the key is not found again in gest_docuacti. On failure it shows a warning asking the user
     * to redo the line and returns true, so the caller stops.
     */
    private boolean insertPozitieEsuat(String nr_intpoz) {
        boolean errInsPoz = false;

        if (nr_intpoz == null)
            errInsPoz = true;
        else {
            String nr_intpoz_veri = Biblio.dacSQL("gest_docuacti", "nr_intpoz",  "nr_intpoz = " + (Biblio.sqlval(nr_intpoz)), this.ctx);
            if( nr_intpoz_veri == null ||  nr_intpoz_veri.trim().isEmpty() )
                errInsPoz = true;
        }

        if(errInsPoz)
        {
            MessageDisplayer.displayWarning(this, "Atenție", "Inserarea poziției a esuat. Refaceți poziția!", "", "OK", false, false, false);
            return true;
        }

        return false;
    }


    /**
     * Keeps the base button layout and then enables the extra commands of this screen.
     */
    @Override
    protected void afisButoaneDocum(boolean selectie, boolean update)
    {
        super.afisButoaneDocum(selectie, update);
        enableCmdOthers();
    }
}
