/*
 * Runs an abstract Android screen that creates or reopens one stock document row in gest_docum and
 * keeps its header in step with what the user picks. onCreate reads the intent extras and then
 * takes one of three paths: it loads an existing document by "nrIntern", inserts a new one through
 * insertDocum when the type is already known, or opens the type picker. In every path
 * afisButoaneDocum then loads the Tipdocu and turns the per-type configuration lists into the
 * boolean flags that the handlers and the concrete subclasses read. The fields nr_intern and
 * tipDocu are shared by nearly every method, so they must be set before any header, position,
 * email, receipt or signing action runs.
 */
package com.welsabex.gestselmobile.ClaseGenerice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.print.PrintAttributes;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.TextMarginFinder;
import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.CentruCostDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocuactiDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GestiuneDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.NomenclaDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocuactiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.CentruCost;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DateProjImobiliar;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectieCentruCost;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectieGestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DetProjImoPopup;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.ModuriPlataSelectorPopup;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupGetText;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupMesajEroare;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.CasaMarcat;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Emails.Email;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Emails.MailService;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Emails.SendMailResponse;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Imprimanta;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.PdfDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.PdfExporter;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexActivity;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.DatePickerFragment;
import com.welsabex.gestselmobile.ModulGestButelii.Events.EvenimentSemnareDocument;
import com.welsabex.gestselmobile.R;
import com.welsabex.gestselmobile.Rapoarte.HTML.FacturaHTML;
import com.welsabex.gestselmobile.Rapoarte.HTML.FisaDeInstalareHTML;
import com.welsabex.gestselmobile.Rapoarte.Raport;
import com.welsabex.gestselmobile.barcode;
import com.welsabex.gestselmobile.listare_etichete;
import com.welsabex.gestselmobile.snomen;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class DocumentInserter extends WelsabexActivity implements Scannable {


    /* VARIABILE DATA ACCESS */
    protected GenericDA dgda = new GenericDA(this);
    /**
     * Cost-centre data access; afisButoaneDocum uses it to read the beneficiary cost centre
     * already stored on the document, so that reopening a document shows it again.
     */
    protected CentruCostDA centruCostDA = new CentruCostDA(this);
    /**
     * Warehouse data access; used to list the active warehouses allowed for tipDocument and to
     * load the type's default outgoing warehouse by its code.
     */
    protected GestiuneDA gestiuneDA = new GestiuneDA(this);


    /**
     * Tint that verificariDocument applies to the selector button of the first check that fails,
     * so the user can see which header field blocked acceptance.
     */
    String codCuloareInvalid = "#ff4242";

    /**
     * Progress dialog that the search buttons open before starting a background load; the loader
     * threads dismiss it on the UI thread. showFurnizori and showTipuriDocum null-check it because
     * their first load can run before any search has been pressed.
     */
    protected ProgressDialog PDiag;

    protected LinearLayout containerDatap;
    protected TextView lblDatap;
    /**
     * This class never assigns this button, but afis_datap writes to it, so it must be set before
     * a position date is picked or shown.
     */
    protected Button cmdSelectDatap;


    /**
     * Work point of the chosen supplier. Pressing search or clicking a plain supplier row clears
     * it; only a click on a work point row fills it and saves it as the document's cod_adresa.
     */
    protected String codPctLucruFurniz = "";
    protected String denPctLucruFurniz = "";
    private EditText txtCautareFurnizori;
    protected Button cmdCautareFurnizori;

    /**
     * Loader built in onCreate; ModificSeriaprodPozDoc and MyCustomPdfExporter start and end it
     * around their long-running work.
     */
    WelsabexLoader sl;

    /**
     * Set from the "DOCUMENTE CU POZITII DE TIPARIT MOBIL" list; when true, insertDocuactiAutomat
     * marks each position it creates with DE_TIPARIT.
     */
    protected boolean pozDeTiparit = false;


    /**
     * Document type code, empty until the intent supplies it, an existing document is loaded or
     * the picker sets it. Every per-type configuration lookup in afisButoaneDocum and
     * verificariDocument is keyed on it.
     */
    protected String tipDocument = "";
    /**
     * Filled from the "tipuriDocument" extra and then overwritten by "tipuriDocumente" when that
     * key is present too, because the second read runs later in onCreate.
     */
    protected String tipuriDocument = "";
    protected boolean toateTipurileDeDocumente = false;
    /**
     * Loaded from getDateTipDocument in afisButoaneDocum. Most handlers dereference it without a
     * null check, including the Renunt confirmation and cmdOthersAction, so afisButoaneDocum must
     * run before them.
     */
    protected Tipdocu tipDocu = null;
    /**
     * Code of the supplier (part_dator). Every supplier selection saves it at once with
     * setPartDatorDocum, and pressing search clears it only in memory.
     */
    protected String partDator = "";
    /**
     * True only when the supplier's atribfisc value is exactly "1". The supplier rows use it to
     * tick chkDocumFaraTVA when false and untick it when true, whenever the checkbox is visible.
     */
    protected boolean furnizorPlatitorTVA = false;
    protected String denPartDator = "";
    protected ListView lstDate;
    /**
     * Becomes true once the type has a default outgoing warehouse. While it is false,
     * afisButoaneDocum asks selectGestiune to pick the first active warehouse or open the picker.
     */
    protected boolean gestImplicita = false;
    protected boolean documentCuPraguriPret = false;
    /* lista pozitii */
    protected boolean docFaraModiPretVan = false;
    protected boolean docCuStocNegativ = false;
    protected boolean docCuTiparireEtichete = false;
    protected boolean docCuSeriaprodObligatoriu = false;
    protected boolean docPuFurnIesire = false;
    protected boolean docCuPretContract = false;
    protected boolean docCuCantNegativa = false;
    protected boolean docFaraDataScadenta = false;
    /**
     * Read at the end of onCreate. When true, the supplier button is disabled and, for a new
     * document, the supplier picker opens straight away. Cancelling that picker deletes the
     * document and closes the screen.
     */
    protected boolean furnizorObligatoriuLaIntrareCreareDocuemnt = false;
    protected boolean docReceptieSimplificata = false;
    /**
     * Price catalog number for positions: 0 by default and 2 when the type is in the "DOCUMENTE CU
     * PRET CATALOG 2" list.
     */
    protected int nr_catalog_pret = 0;
    protected boolean documentProductieManuala = false;
    /**
     * Set from the "readonly" extra; afisButoaneDocum hides the add-position button when it is
     * true, just as it does for types listed as taking no new positions.
     */
    protected boolean readonly = false;
    /*fin*/
    protected String partCrean = "";
    /**
     * Display name of the partner held in partCrean. The partner popup uses it to show the current
     * selection, and pressing search clears it.
     */
    protected String denPartCrean = "";
    protected String codPctLucru = "";
    protected String denPctLucru = "";
    private EditText txtCautareParteneri;
    protected Button cmdCautareParteneri;

    /**
     * Price mode for positions. It is read from gest_unitati in onCreate, read again in
     * afisButoaneDocum and forced to "2" for types in the "DOCUMENTE CU PRETURI NOMENCLATOR CU
     * TVA" list.
     */
    protected String tip_puv = "0";

    /**
     * Manual serial entry dialog built by popupInsertText; its buttons close it through this
     * field, so it must hold the dialog currently shown.
     */
    protected Dialog dialogInsertCod;
    /**
     * Internal key of the document row; almost every database call here is keyed on it. It stays
     * empty until insertDocum or the "nrIntern" extra fills it, and it is null when insertDocum
     * fails, in which case a warning is shown.
     */
    protected String nr_intern = "";
    private TextView totalDocumentHeader;
    private TextView alteDateHeader;
    /**
     * Filled from the intent extra of the same name; this class only stores it.
     */
    protected String cdExtraSelectPozitii = "";
    /**
     * Due date. It starts as today in onCreate and is replaced by the stored scadent when editing,
     * by the date picker, or by the partner's payment days when a partner is chosen.
     */
    protected java.util.Date dataScadenta;

    /**
     * Map returned by getDateTipDocument; this class reads only its "tipdocu" entry.
     */
    protected Map<String, Object> dateDocument;
    /**
     * Beneficiary warehouse code, read from the document's cod_gestb in afisButoaneDocum and
     * replaced by the picker. verificariDocument requires it for the types named in "DOCUMENTE CU
     * GESTIUNE BENEFICIARA".
     */
    protected String codGestBeneficiara = "";
    protected String denGestBeneficiara = "";
    protected String codCentru = "";
    protected String denCentru = "";
    protected String tipGestBeneficiara = "";
    /**
     * When true, codeDetection searches a scanned code directly without opening the position popup
     * first. It is set by the "insertAutomat" extra or by the configuration list, and only ever
     * switched on here.
     */
    protected boolean insertAutoScanare = false;
    /**
     * Set only by the beneficiary warehouse picker from the chosen warehouse's PRETFACT value.
     */
    protected String pretfactGestBeneficiara = "";

    protected Vibrator vib;
    /**
     * Set from the "docEtichete" extra; only a true value changes it.
     */
    protected boolean listaEtichete = false;
    protected Gestiune gestiuneBeneficiara;
    /**
     * Adds the validation option to cmdOthersAction; choosing that option marks the document as
     * printed.
     */
    protected boolean docValidatPrinTiparire = false;
    protected boolean docScanAutomat = false;
    protected boolean docFaraAmbalaje = false;
    /**
     * Beneficiary cost centre, null when none is stored. SelectCentruCostBeneficiar compares its
     * code with a new choice to decide whether reception positions must be updated.
     */
    protected CentruCost centruCostBeneficiar;
    protected ConstraintLayout containerPretVanReadonly;
    protected ConstraintLayout containerCantitate;
    protected ConstraintLayout layoutCentruCost;
    protected boolean cautareSeriaprod = false;
    protected Button cmdSelectCentruCostBeneficiar;
    protected boolean docPrelCantTotStoc = false;
    protected String nriComandPozitii = "";

    /**
     * Document totals formatted into the header by refreshTotalHeader. Both start at zero, and
     * this class only reads them.
     */
    protected BigDecimal sumaDoc = BigDecimal.ZERO;
    protected BigDecimal tvaDoc = BigDecimal.ZERO;

    /**
     * Shown only for entry documents (iesire false). Each change of its state, including
     * setChecked calls made by supplier selection, is written straight to the document with
     * setDocumentFaraTVA.
     */
    protected CheckBox chkDocumFaraTVA;

    /**
     * Column maps filled on a worker thread; each key (den_parten, cod_parten, atribfisc, are_pct,
     * cod_fiscal, adresa, localitate, idtara and, for partners, scadenta) maps to a list, and the
     * same index across all lists describes one row.
     */
    Map<String, ArrayList<String>> furnizori, parteneri;
    /**
     * Column map of document types with the keys tip_docum and den_docum, aligned by index; the
     * type adapter and the item click read it by list position.
     */
    Map<String, ArrayList<String>> tipuriDocum;

    /**
     * Contact lists returned by the DestMail screen (request 99), kept parallel by index. Only the
     * email list decides whether trimiteEmails offers to send the document.
     */
    protected ArrayList<String> emailsContacte = new ArrayList<>();
    protected ArrayList<String> telefoaneContacte = new ArrayList<>();
    protected ArrayList<String> titluriContacte = new ArrayList<>();
    protected ArrayList<String> numeContacte = new ArrayList<>();
    protected Button cmdOthers;
    /**
     * Serial codes of the position in nrIntPozListaCoduri, keyed "seriaprod" for the text and
     * "slid" for the row id. Every insert or delete reloads the whole map from the database and
     * then notifies customAdapterText.
     */
    protected HashMap<String, ArrayList<String>> listaCoduri = new HashMap<>();
    /**
     * Position whose code list is open; a camera scan returned with request 100 inserts its code
     * into this position.
     */
    String nrIntPozListaCoduri = "";


    protected Button cmdAdaugPoz;
    /**
     * Computed by veriCuSeriaprod from the current position warehouse; it controls whether the
     * serial editor and the generation button can be shown.
     */
    protected boolean cuSeriaprod = false;
    /**
     * True by default; afisButoaneDocum sets it to false for stock types and for types listed for
     * selection from stock.
     */
    protected boolean cautareFaraStoc = true;

    protected Button cmdGenerare;
    protected Button cmdAccept;
    protected Button cmdRenunt;
    /**
     * One adapter shared by every code list dialog. Its rows come from listaCoduri, so that field
     * must be replaced before notifyDataSetChanged is called.
     */
    protected CustomAdapterText customAdapterText;
    protected Dialog dialogListaCoduri;
    protected Button cmdAddCameraAuto;

    /**
     * This class never assigns it; dialogPozitieVisibile treats a null value as a hidden dialog.
     */
    protected Dialog dialogPozitie = null;


    protected Button cmdGenSeriaprod;

    /**
     * Fields of the position being edited; insertDocuactiAutomat reads cod_pozitie and
     * seriaprod_pozitie, so both must be set before it runs.
     */
    protected String cod_pozitie = "";
    protected String denumire_pozitie = "";
    protected String seriaprod_pozitie = "";
    protected String stoc_pozitie = "";
    protected String codProdus_pozitie = "";
    protected String um1_pozitie = "";
    protected String standard_pozitie = "";
    protected String coefUm2_pozitie = "";
    protected String um2_pozitie = "";
    protected String nefract_pozitie = "";
    protected String k_tva_pozitie = "";
    protected String pret_van_pozitie = "";
    protected String pret_afisare_pozitie = "0";
    protected String pu_pozitie = "";
    protected String pr_minus_pozitie = "";
    protected String pu_docini_pozitie = "";
    protected String cant_pick_pozitie = "";
    protected String pr_plus_pozitie = "";
    protected String pu_vanzare_pozitie = "";

    protected LinearLayout containerEditSeriaprod;
    protected TextView lblEditSeriaprod;
    protected EditText txtEditSeriaprod;

    protected ConstraintLayout cant2Selector;

    /**
     * Position date, set by ondatap. datapPicker reads it to seed the calendar, so it must be
     * non-null before the picker opens.
     */
    protected Date datap_pozitie;

    protected TextView lblDetaliiProdus;
    protected View separatorGestiune;
    protected View separatorCantitate;


    /**
     * Filled from the intent extra of the same name; this class only stores it.
     */
    protected String campuriCautareDateLot = "";


    /** CAMPURI PROIECTE IMOBILIARE **/

    protected DateProiectImobiliar dateProiectImobiliarPopup = new DateProiectImobiliar();
    /**
     * Project details shown in the header; loaded from the document when still empty, replaced on
     * save from the popup and validated by verificariDocument.
     */
    protected DateProjImobiliar dateProjImobiliar = new DateProjImobiliar();
    /**
     * True only when the project details configuration is non-empty and lists the current type; it
     * adds the details option and the header text.
     */
    protected boolean docCuDetaliiProiecte = false;
    protected Button cmdSelectParten;
    /**
     * Follows the visibility of the partner button set by showPartCreanSelector;
     * verificariDocument demands a partner only while it is true.
     */
    private boolean cuPartCrean = false;
    protected Button cmdSelectFurnizor;
    /**
     * True when the screen opened with "nrIntern": no new document is inserted, Renunt is hidden
     * and Accept is relabelled as close.
     */
    protected boolean eModificare = false;
    /**
     * Warehouse used for new positions. It is set from the type's default warehouse, the first
     * active warehouse or the picker, and veriCuSeriaprod and insertDocuactiAutomat dereference
     * it.
     */
    protected Gestiune gestiunePozitie;
    /**
     * Starts true and is never changed in this class; it hides the VAT checkbox and decides which
     * extra options cmdOthersAction offers.
     */
    protected boolean iesire = true;

    protected Button cmdSelectTipDocum;
    protected EditText txtCautareTipDocum;
    private ListView lstTipDocum;
    protected Button cmdCautareTipDocum;
    /**
     * Set to false when the type is fixed by the intent or by editing, so verificariDocument skips
     * the document type check.
     */
    private boolean cuSelectieTipDocum = true;

    /**
     * Passed to getTipDocumByNume so the type list can be filtered on it; set from the
     * "documentDeIesire" extra.
     */
    private boolean documentDeIesire = true;
    /**
     * The picker's month is zero-based, hence the +1 before padding; month index 0 and day 7 give
     * the digits 01 and 07 after the year. The date is saved to the document before the button is
     * redrawn. If parsing or saving throws, the trace is printed and afis_data still redraws,
     * showing whatever dataScadenta holds.
     */
    DatePickerDialog.OnDateSetListener ondata_scadenta = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            String dateStr = String.valueOf(year) +
                    Biblio.padLeft(String.valueOf((monthOfYear+1)),2,"0") +
                    Biblio.padLeft(String.valueOf(dayOfMonth),2,"0");
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                DocumentInserter.this.dataScadenta = curFormater.parse(dateStr);

                dgda.updateDataScadentaDocum(dataScadenta, nr_intern);
            } catch (Exception e) {
                e.printStackTrace();
            }

            afis_data();
        }

    };
    /**
     * Builds the same yyyyMMdd string but only stores it as a java.sql.Date in datap_pozitie, with
     * no database write. On a parse error the previous value is kept and shown.
     */
    DatePickerDialog.OnDateSetListener ondatap = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            String dateStr = String.valueOf(year) +
                    Biblio.padLeft(String.valueOf((monthOfYear+1)),2,"0") +
                    Biblio.padLeft(String.valueOf(dayOfMonth),2,"0");
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                DocumentInserter.this.datap_pozitie = new Date(curFormater.parse(dateStr).getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }


            afis_datap();
        }

    };
    private EditText txtNumarDocumPopup;

    private TextView txtNumarDocum,txtDataDocum;
    private TextView txtTipDocument;

    /**
     * Recreated each time a selection popup opens; the loader threads set their adapter on
     * whichever list is current when they finish.
     */
    private ListView lstFurnizori,lstParteneri;

    /**
     * The steps must run in this order: views are bound, the extras set tipDocument and the edit
     * state, the listeners are attached, and only then is the document inserted or its type
     * applied, because afisButoaneDocum reads those fields and views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.document_inserter);
        Biblio.setLanguage(this);


        cmdAccept = findViewById(R.id.cmdAccept);
        cmdRenunt = findViewById(R.id.cmdRenunt);
        cmdGenerare = findViewById(R.id.cmdGenerare);
        cmdAddCameraAuto = findViewById(R.id.cmdAddCameraAuto);
        txtDataDocum = findViewById(R.id.txtDataDocum);
        txtNumarDocum = findViewById(R.id.txtNumarDocum);
        lstDate = findViewById(R.id.lstDate);
        lstDate.setClickable(true);
        lstDate.setDividerHeight(0);

        cmdSelectParten = findViewById(R.id.cmdSelectParten);
        cmdSelectFurnizor = findViewById(R.id.cmdSelectFurnizor);
        cmdSelectTipDocum = findViewById(R.id.cmdSelectTipDocum);
        cmdAdaugPoz = findViewById(R.id.cmdAdaugPoz);
        cmdOthers = findViewById(R.id.cmdOthers);
        cmdSelectDataScadenta = findViewById(R.id.cmdSelectDataScadenta);
        cmdSelectGestBeneficiara = findViewById(R.id.cmdSelectGestBeneficiara);
        cmdSelectCentruCostBeneficiar = findViewById(R.id.cmdSelectCentruCostBeneficiar);
        totalDocumentHeader = findViewById(R.id.totalDocumentHeader);
        alteDateHeader = findViewById(R.id.alteDateHeader);
        chkDocumFaraTVA = findViewById(R.id.chkDocumFaraTVA);

        dataScadenta = new java.util.Date();
        customAdapterText = new CustomAdapterText();

        Activity ctxAct = null;
        if (this instanceof Activity) {
            ctxAct = this;
        }

        sl = new WelsabexLoader(ctxAct);


        vib = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);


        // Initial price mode from the unit settings; afisButoaneDocum reads it again and may
        // override it for the current type.
        tip_puv = Biblio.dacSQL("gest_unitati", "tip_puv", "1=1", this);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // A "tipDocument" extra fixes the type: the picker button is disabled and drawn in the
            // selected style, with its label cut to 50 characters.
            if (b.containsKey("tipDocument")) {
                this.tipDocument = b.getString("tipDocument");
                this.tipuriDocument = b.getString("tipuriDocument");
                cmdSelectTipDocum.setEnabled(false);
                cuSelectieTipDocum = false;
                cmdSelectTipDocum.setText(this.tipDocument.substring(0, Math.min(this.tipDocument.length(), 50)));

                cmdSelectTipDocum.setTextColor(Color.parseColor("#517BB6"));
                cmdSelectTipDocum.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                cmdSelectTipDocum.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));


            }
            // Applied after the block above, so this key wins over "tipuriDocument" when both are
            // present.
            if (b.containsKey("tipuriDocumente")) {
                this.tipuriDocument = b.getString("tipuriDocumente");
            }
            if (b.containsKey("toateTipurileDeDocumente")) {
                toateTipurileDeDocumente = b.getBoolean("toateTipurileDeDocumente");
            }
            if (b.containsKey("documentDeIesire")) {
                documentDeIesire = b.getBoolean("documentDeIesire");
            }
            if (b.containsKey("nriComandPozitii")) {
                nriComandPozitii = b.getString("nriComandPozitii");
            }
            if (b.containsKey("cdExtraSelectPozitii")) {
                cdExtraSelectPozitii = b.getString("cdExtraSelectPozitii");
            }
            if (b.containsKey("readonly")) {
                readonly = b.getBoolean("readonly");
            }
            // Editing an existing document. The header map from getDateDocumUpdate fills the type,
            // partner, supplier, number, date and due date, and the type picker is locked. Renunt
            // is hidden, so Accept, now labelled as close, is the only way out.
            if (b.containsKey("nrIntern")) {
                eModificare = true;
                nr_intern = b.getString("nrIntern");
                Map<String,String> m = dgda.getDateDocumUpdate(nr_intern);
                this.tipDocument = m.get("tip_docum");
                cmdSelectTipDocum.setEnabled(false);
                cuSelectieTipDocum = false;
                cmdSelectTipDocum.setText(this.tipDocument.substring(0, Math.min(this.tipDocument.length(), 50)));
                cmdSelectTipDocum.setTextColor(Color.parseColor("#517BB6"));
                cmdSelectTipDocum.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                cmdSelectTipDocum.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));
                cmdRenunt.setVisibility(View.GONE);
                cmdAccept.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#315990")));
                cmdAccept.setText(getResources().getString(R.string.inchidere));

                partCrean = m.get("part_crean");
                String den_parten = m.get("den_client");
                // Partner and supplier labels are cut to 30 characters here, while selection from
                // the lists later cuts them to 50.
                cmdSelectParten.setText(den_parten.substring(0, Math.min(den_parten.length(), 30)));
                cmdSelectParten.setTextColor(Color.parseColor("#517BB6"));
                cmdSelectParten.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                cmdSelectParten.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));

                partDator = m.get("part_dator");
                furnizorPlatitorTVA = m.get("atribfisc_furniz").contentEquals("1");
                String den_furniz = m.get("den_furniz");

                cmdSelectFurnizor.setText(den_furniz.substring(0, Math.min(den_furniz.length(), 30)));
                cmdSelectFurnizor.setTextColor(Color.parseColor("#517BB6"));
                cmdSelectFurnizor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                cmdSelectFurnizor.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));
                setNumarDocumHeader(m.get("numar"));
                setDataDocumHeader(Biblio.format_dateTime(m.get("data")));
                // Stored due dates may separate date and time by a T or by a space. A value
                // containing a T keeps the part before the T; otherwise it keeps the part before
                // the first space, and only that date part is parsed.
                String chrSplit = " ";
                if (m.get("scadent").contains("T")) {
                    chrSplit = "T";
                }
                dataScadenta = Biblio.getDateFromString(m.get("scadent").split(chrSplit)[0]);
                afis_data();
            }
            // These two extras can only switch scanning on; false or missing leaves the defaults,
            // and afisButoaneDocum can still switch them on from configuration.
            if (b.containsKey("scanareAutomata")) {
                if (b.getBoolean("scanareAutomata") == true) {
                    docScanAutomat = true;
                }
            }
            if (b.containsKey("insertAutomat")) {
                if (b.getBoolean("insertAutomat") == true) {
                    insertAutoScanare = true;
                }
            }
            if (b.containsKey("campuriCautareDateLot")) {
                campuriCautareDateLot = b.getString("campuriCautareDateLot");
            }
            if (b.containsKey("docEtichete")) {
                if (b.getBoolean("docEtichete")) {
                    listaEtichete = true;
                }
            }
            if (b.containsKey("docReceptieSimplificata")) {
                if (b.getBoolean("docReceptieSimplificata")) {
                    docReceptieSimplificata = true;
                }
            }
        }
        // The positive button, labelled no, only dismisses the dialog. The negative button,
        // labelled yes, abandons the document.
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();

                                // For stock types, runs the stock calculation for the whole
                                // document with the flag set to true, the same call
                                // ModificSeriaprodPozDoc makes before it changes positions.
                                if (tipDocu.isCu_stoc()) {
                                    Biblio.calculStoc(nr_intern, "", true,DocumentInserter.this);
                                }


                                // A FAV document is kept even without positions unless FAV is in
                                // "TIPURI DOCUMENTE STERGERE FARA POZITII". Any other type, or a
                                // listed FAV, is deleted only when it has no positions. For
                                // example, an empty list and type FAV keep the document, while a
                                // listed FAV with no positions is deleted.
                                List<String> tip_docum_stergere = Biblio.listaVirgulaToList(Biblio.daconfig("TIPURI DOCUMENTE STERGERE FARA POZITII"));
                                if((tip_docum_stergere.isEmpty() || !tip_docum_stergere.contains(tipDocument)) && tipDocument.contentEquals("FAV")){
                                    //LASAM DOCUMENTUL
                                }
                                else{
                                    // With no key there is nothing to check or delete, so the
                                    // warning is shown and the handler returns before finish,
                                    // leaving the screen open.
                                    if(nr_intern==null){
                                        MessageDisplayer.displayWarning(DocumentInserter.this,"Atenție","Nr_intern null. Verificați corectitudinea documentului!","Contactați Contoso pentru a detalia situația întâmplată!","OK",false,false,false);
                                        return;
                                    }
                                    if (!dgda.docArePozitii(nr_intern)) {
                                        dgda.stergDocument(nr_intern, false);
                                    }
                                }
                                finish();
                                break;
                        }
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(DocumentInserter.this);
                String builderTitle = getResources().getString(R.string.renuntati_la_inchiderea_documentului);
                builder.setMessage(builderTitle).setPositiveButton(getResources().getString(R.string.nu), dialogClickListener)
                        .setNegativeButton(getResources().getString(R.string.da), dialogClickListener).show();
            }
        });
        // Starts the scanner with request 999; the onActivityResult in this class reacts only to
        // 99 and 100.
        cmdAddCameraAuto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), barcode.class);
                startActivityForResult(intent, 999);
            }
        });

        cmdAccept.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cmdAcceptAction();
            }
        });
        // A new position can be added only when accesModificareDocument finds no lock message for
        // the document.
        cmdAdaugPoz.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (accesModificareDocument()) {
                    cmdAdaugPozAction();
                }
            }
        });
        cmdSelectParten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectezPartener();
            }
        });
        cmdSelectFurnizor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectezFurnizor();
            }
        });
        cmdSelectDataScadenta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataScadentaPicker();
            }
        });

        cmdSelectGestBeneficiara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectezGestBeneficiara();
            }
        });
        cmdSelectCentruCostBeneficiar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press builds a new picker for the current beneficiary warehouse; the chosen
                // centre is saved by SelectCentruCostBeneficiar.
                SelectCentruCostBeneficiar scc = new SelectCentruCostBeneficiar(codGestBeneficiara, cmdSelectCentruCostBeneficiar);
                scc.showPopup();
            }
        });

        cmdSelectTipDocum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectezTipDocum(true);
            }
        });
        cmdOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cmdOthersAction();
            }
        });
        // Registered before afisButoaneDocum runs. Any state change, including the setChecked
        // calls made when a supplier is chosen, writes the flag to the document at once.
        chkDocumFaraTVA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    dgda.setDocumentFaraTVA(nr_intern, isChecked);
            }
        });
        // With a known type, a new document is inserted unless editing, and
        // afisButoaneDocum(false, false) then applies the type without inserting a second time.
        // Without a type, the picker opens with update false, and cancelling it closes the screen.
        if (!tipDocument.isEmpty()) {
            if (!eModificare) {
                nr_intern = insertDocum(tipDocument);
                if(nr_intern==null){
                    MessageDisplayer.displayWarning(this,"Atenție","Nr_intern null. Refaceți documentul!","","OK",false,false,false);
                }
            }
            afisButoaneDocum(false, false);
        } else {
            selectezTipDocum(false);
        }
        // Runs after the type is applied, so the supplier picker sees the type's supplier group
        // filter.
        if (furnizorObligatoriuLaIntrareCreareDocuemnt) {
            cmdSelectFurnizor.setEnabled(false);
            if (!eModificare) {
                selectezFurnizor();
            }
        }
    }

    protected void enableCmdOthers() {
        cmdOthers.setVisibility(View.VISIBLE);
    }

    public void setDataDocumHeader(String dataDocum) {
        txtDataDocum.setText(dataDocum);
    }


    /**
     * Makes the totals line visible and fills it at once from sumaDoc and tvaDoc.
     */
    public void enableTotalHeader() {
        totalDocumentHeader.setVisibility(View.VISIBLE);
        refreshTotalHeader();
    }

    public void enableAlteDateHeader() {
        refreshAlteDateHeader();
    }

    /**
     * Formats the resource template with sumaDoc and tvaDoc; call it after changing either total,
     * because the header is never updated automatically.
     */
    public void refreshTotalHeader() {
        setTotalDocument(String.format(getResources().getString(R.string.document_inserter_header_total), sumaDoc, tvaDoc));
    }

    /**
     * Builds the secondary header, which currently holds only the project details, and hides the
     * view when the text comes out empty.
     */
    public void refreshAlteDateHeader() {
        String textHeader = "";
        if (docCuDetaliiProiecte) {
            // textHeader is still empty here, so the prefix is empty and the result is just the
            // project details text.
            textHeader = (textHeader.isEmpty() ? "" : "\n") + textHeader + dateProjImobiliar.toString();
        }
        /*daca aveti si lista de date aici, va puteti amplifica textul */
        setHeader(textHeader);
        if (textHeader.isEmpty()) {
            alteDateHeader.setVisibility(View.GONE);
        } else {
            alteDateHeader.setVisibility(View.VISIBLE);
        }
    }

    public void setTotalDocument(String dateTotal) {
        totalDocumentHeader.setText(dateTotal);
    }

    public void setHeader(String header) {
        alteDateHeader.setText(header);
    }

    public void setNumarDocumHeader(String numarDocum) {
        txtNumarDocum.setText(numarDocum);
    }

    /**
     * Keeps cuPartCrean in step with the button's visibility, so verificariDocument asks for a
     * partner exactly when the selector is shown.
     */
    public void showPartCreanSelector(boolean show) {
        if (show) {
            cmdSelectParten.setVisibility(View.VISIBLE);
            cuPartCrean = true;
        } else {
            cmdSelectParten.setVisibility(View.GONE);
            cuPartCrean = false;
        }
    }

    /**
     * Builds the options menu from the current type and configuration. The click handler matches
     * the chosen label against the resource strings, so two options with the same label text would
     * both reach the first matching branch.
     */
    protected void cmdOthersAction() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final ArrayList<String> optiuniLongPress = new ArrayList<>();
        String optTrimiteMail = getResources().getString(R.string.trimite_prin_mail);
        String optRenunt = getResources().getString(R.string.renunt);
        String optModificareNumar = getResources().getString(R.string.modificare_numar_document);
        String optProdNouNomencla = getResources().getString(R.string.produs_nou_nomenclator);
        String optEmiteBonFiscal = getResources().getString(R.string.emitere_bon_fiscal);
        String optTiparire = getResources().getString(R.string.tiparire);
        String optValidare = getResources().getString(R.string.validare);
        String optDetaliiProiect = getResources().getString(R.string.detalii_proiect);
        String optSemnareFisaInstalare = getResources().getString(R.string.semnare_fisa_instalare);
        String optPreluareIstoric = getResources().getString(R.string.preluare_din_istoric);

        optiuniLongPress.add(optTrimiteMail);
        // Entry documents get number editing and new product creation. Exit documents get printing
        // only when "TIPARIRE DOCUMENTE MOBIL" is ON and the counter is FAV or FVI or the type is
        // listed for mobile printing.
        if (!iesire) {
            optiuniLongPress.add(optModificareNumar);
            optiuniLongPress.add(optProdNouNomencla);
        } else if (Biblio.daconfig("TIPARIRE DOCUMENTE MOBIL").contentEquals("ON") && (tipDocu.getNrContor().contentEquals("FAV")  || tipDocu.getNrContor().contentEquals("FVI") || Biblio.listaVirgulaToList(Biblio.daconfig("TIPURI DOCUMENTE CU TIPARIRE MOBIL")).contains(tipDocu.getTip_docum()))) {
            optiuniLongPress.add(optTiparire);
        }
        if (tipDocu.isBon_fiscal() && Biblio.daconfig("EMITERE BONURI FISCALE MOBIL").contentEquals("ON")) {
            optiuniLongPress.add(optEmiteBonFiscal);
        }
        if (docValidatPrinTiparire) {
            optiuniLongPress.add(optValidare);
        }
        if (docCuDetaliiProiecte) {
            optiuniLongPress.add(optDetaliiProiect);
        }
        // Matches by substring of the raw configuration value, not by list item, unlike the list
        // lookups around it.
        if (Biblio.daconfig("DOCUMENTE CU SEMNARE FISA INSTALARE").contains(tipDocument)) {
            optiuniLongPress.add(optSemnareFisaInstalare);
        }
        if (Biblio.listaVirgulaToList(Biblio.daconfig("TIPURI DOCUMENTE CU PRELUARE DIN ISTORIC")).contains(tipDocu.getTip_docum())) {
            optiuniLongPress.add(optPreluareIstoric);
        }
        optiuniLongPress.add(optRenunt);
        final String[] myLstConfig2 = optiuniLongPress.toArray(new String[0]);
        builder.setTitle(getResources().getString(R.string.selectati_optiunea_dorita));
        builder.setItems(myLstConfig2, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (myLstConfig2[which].contentEquals(optTrimiteMail)) {
                    // Emailing needs a partner, because the contact screen is opened for
                    // partCrean; with none chosen only a toast is shown.
                    if (partCrean.isEmpty()) {
                        Toast.makeText(DocumentInserter.this, getResources().getString(R.string.nu_ati_selectat_partener), Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(DocumentInserter.this, DestMail.class);
                        Bundle b = new Bundle();
                        b.putString("codParten", partCrean);
                        b.putBoolean("doarSelectie", true);
                        b.putStringArrayList("emails", emailsContacte);
                        b.putStringArrayList("nume", numeContacte);
                        b.putStringArrayList("telefoane", telefoaneContacte);
                        b.putStringArrayList("titluri", titluriContacte);
                        // The contact screen's title shows the type and the stored document number
                        // separated by a bar.
                        b.putString("titluHeader", getResources().getString(R.string.contacte_pentru) + ": " + tipDocument + "|" + Biblio.dacSQL("gest_docum", "numar", "nr_intern = " + Biblio.sqlval(nr_intern), DocumentInserter.this).trim());

                        intent.putExtras(b);
                        startActivityForResult(intent, 99);
                    }
                } else if (myLstConfig2[which].contentEquals(optRenunt)) {
                } else if (myLstConfig2[which].contentEquals(optModificareNumar)) {
                    showModiNumarDocument(Biblio.dacSQL("gest_docum", "numar", "nr_intern = " + Biblio.sqlval(nr_intern), DocumentInserter.this).trim());
                } else if (myLstConfig2[which].contentEquals(optEmiteBonFiscal)) {
                    // An already issued receipt is reported and nothing else happens. Otherwise
                    // the document is recalculated first, so the receipt uses current totals.
                    boolean bon_fiscal = Biblio.tryCastBoolean(Biblio.dacSQL("gest_docum", "bon_fiscal", "nr_intern = " + Biblio.sqlval(nr_intern), DocumentInserter.this));
                    if (bon_fiscal) {
                        String titluScroll = getResources().getString(R.string.atentie);
                        String message = getResources().getString(R.string.bonul_fiscal_a_fost_deja_emis);
                        PopupMesajEroare eroarePopup = new PopupMesajEroare(DocumentInserter.this, titluScroll, message);
                        eroarePopup.showPopup();

                    } else {
                        dgda.calcDocum(nr_intern);

                        // For tipbf M, a document with no documents linked through nri_comand gets
                        // the payment mode selector first; with one or more linked documents, the
                        // receipt is printed directly.
                        if (tipDocu.getTipbf().contentEquals("M")) { // daca e bon fiscal pentru mai multe facturi
                            int nr_doc_atasate = Biblio.tryCastInt(Biblio.dacSQL("gest_docum", "COUNT(nr_intern)", "nri_comand = " + Biblio.sqlval(nr_intern), DocumentInserter.this));
                            if (nr_doc_atasate == 0) {
                                ModuriPlataSelectorPopup mps = new ModuriPlataSelectorPopup(DocumentInserter.this, nr_intern);
                                mps.showPopup();
                            } else {
                                CasaMarcat.listareBonFiscal(nr_intern, DocumentInserter.this);
                            }
                        } else {
                            CasaMarcat.listareBonFiscal(nr_intern, DocumentInserter.this);
                        }
                    }
                } else if (myLstConfig2[which].contentEquals(optProdNouNomencla)) {
                    Intent intent = new Intent(DocumentInserter.this, snomen.class);
                    Bundle b = new Bundle();
                    b.putBoolean("isUpdate", false);
                    b.putString("cod", "");
                    intent.putExtras(b);
                    startActivity(intent);
                } else if (myLstConfig2[which].contentEquals(optTiparire)) {
                    Raport raport = new FacturaHTML(DocumentInserter.this, nr_intern);
                    Imprimanta.tiparire(DocumentInserter.this, raport);
                    dgda.setDocumentTiparit(nr_intern);
                } else if (myLstConfig2[which].contentEquals(optValidare)) {
                    if (docValidatPrinTiparire) {
                        dgda.setDocumentTiparit(nr_intern);
                    }
                    Toast.makeText(DocumentInserter.this, "Validat", Toast.LENGTH_LONG).show();
                } else if (myLstConfig2[which].contentEquals(optDetaliiProiect)) {
                    // A fresh popup object is built here because the one from the field
                    // initializer captured the empty nr_intern that existed at construction.
                    dateProiectImobiliarPopup = new DateProiectImobiliar();
                    dateProiectImobiliarPopup.loadPopup();
                } else if (myLstConfig2[which].contentEquals(optSemnareFisaInstalare)) {
                    semnareFisaInstalare();
                }
                if (myLstConfig2[which].contentEquals(optPreluareIstoric)) {
                    preluareDinIstoric();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Runs on the worker thread started by showTipuriDocum and reads the search box text there; an
     * empty box lists every type for the given direction.
     */
    protected Map<String, ArrayList<String>> getTipuriDocum(boolean iesire) {
        return dgda.getTipDocumByNume(txtCautareTipDocum.getText().toString(), iesire);
    }

    /**
     * The negative button carries the accept label: a non-empty number is saved to the document
     * and shown in the header, an empty one only shows a toast, and the dialog closes in both
     * cases.
     */
    public void showModiNumarDocument(String numar) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View popupView = getLayoutInflater().inflate(R.layout.popup_numar_docum, null);
        builder.setView(popupView);

        txtNumarDocumPopup = popupView.findViewById(R.id.txtNumarDocum);
        txtNumarDocumPopup.setText(numar);

        builder.setNegativeButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!txtNumarDocumPopup.getText().toString().isEmpty()) {
                    dgda.updateNumarDocum(nr_intern, txtNumarDocumPopup.getText().toString());
                    txtNumarDocum.setText(txtNumarDocumPopup.getText().toString());
                } else {
                    Toast.makeText(DocumentInserter.this, getResources().getString(R.string.camp_numar_nu_gol), Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog dialogNumar = builder.create();
        dialogNumar.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogNumar.show();
    }

    /**
     * With selectFirst and at least one active warehouse, the first one is taken without asking;
     * otherwise the picker opens. The buttons may be null, as afisButoaneDocum passes null, and
     * the picker and selectCentruCost accept that.
     */
    public void selectGestiune(boolean selectFirst, Button cmdSelectGestiune, Button cmdSelectCentruCost) {
        ArrayList<Gestiune> gestiuni = gestiuneDA.getAllGestiuniActive(tipDocument, false);
        if (!selectFirst || gestiuni == null || gestiuni.isEmpty()) {
            SelectGestiune gsp = new SelectGestiune(cmdSelectGestiune, cmdSelectCentruCost);
            gsp.showPopup();
        } else {
            gestiunePozitie = gestiuni.get(0);
            if (Biblio.oappunit.getCENTRECOST() && tipDocu.isCu_cen_cos()) {
                selectCentruCost(true, cmdSelectCentruCost);
            }
            veriCuSeriaprod();
        }
    }

    /**
     * gestiunePozitie must already be set. With selectFirst, a single centre is taken, several
     * centres clear the selection without asking, and none opens the picker; without selectFirst
     * the picker always opens.
     */
    public void selectCentruCost(boolean selectFirst, Button cmdSelectCentruCost) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        CentruCostDA cda = new CentruCostDA(this);
        ArrayList<CentruCost> centre = cda.getAllCentreCostByCodGest(gestiunePozitie.getCOD_GEST());
        if (!selectFirst || centre.size() < 1) {
            SelectCentruCost scc = new SelectCentruCost(gestiunePozitie.getCOD_GEST(), cmdSelectCentruCost);
            scc.showPopup();
        } else {
            if (centre.size() == 1) {
                codCentru = centre.get(0).getCod_cc();
                denCentru = centre.get(0).getDen_cc().trim();
                if (cmdSelectCentruCost != null) {
                    cmdSelectCentruCost.setText(denCentru);
                }
            } else {
                denCentru = "";
                codCentru = "";
                if (cmdSelectCentruCost != null) {
                    cmdSelectCentruCost.setText("");
                }
            }
        }
    }

    /**
     * With selectie true the call comes from the type picker: update changes the type of the
     * existing document, otherwise a new document is inserted. Either way the type settings are
     * then loaded and every type-driven button and flag is set again.
     */
    protected void afisButoaneDocum(boolean selectie, boolean update) {
        if (selectie) {
            if (update) {
                dgda.updateTipDocum(nr_intern, tipDocument);
            } else {
                nr_intern = insertDocum(tipDocument);
                if(nr_intern==null){
                    MessageDisplayer.displayWarning(this,"Atenție","Nr_intern null. Refaceți documentul!","","OK",false,false,false);
                }
            }
        }

        dateDocument = dgda.getDateTipDocument(nr_intern, "");

        tipDocu = (Tipdocu) dateDocument.get("tipdocu");

        // Stock types search only items in stock; the configuration list below can force stock
        // search for other types, but never the other way round.
        if (tipDocu.isCu_stoc()) {
            cautareFaraStoc = false;
        } else {
            cautareFaraStoc = true;
        }
            List<String> documenteCuCautareDinStoc = Biblio.listaVirgulaToList(Biblio.daconfig("SELECTIE PRODUSE DIN STOC PENTRU DOCUMENTELE"));
            if (documenteCuCautareDinStoc.contains(tipDocu.getTip_docum())) {
                cautareFaraStoc = false;
            }

        if (tipDocu.isCu_scadent()) {
            cmdSelectDataScadenta.setVisibility(View.VISIBLE);
        } else {
            cmdSelectDataScadenta.setVisibility(View.GONE);
        }
        if (tipDocu.isCu_part_dator()) {
            cmdSelectFurnizor.setVisibility(View.VISIBLE);
            if (!tipDocu.getDen_part_d().isEmpty()) {
                cmdSelectFurnizor.setHint(tipDocu.getDen_part_d());
            }
        } else {
            cmdSelectFurnizor.setVisibility(View.GONE);
        }
        if (tipDocu.isCu_part_crean()) {
            showPartCreanSelector(true);
            if (!tipDocu.getDen_part_c().isEmpty()) {
                cmdSelectParten.setHint(tipDocu.getDen_part_c());
            }
        } else {
            showPartCreanSelector(false);
        }
        // The beneficiary warehouse selector appears for types named in the configuration
        // (substring match) or for material transfer types, and its value is read from the stored
        // document so that reopening keeps it.
        if (Biblio.daconfig("DOCUMENTE CU GESTIUNE BENEFICIARA").contains(tipDocument) || tipDocu.isTrans_mate()) {
            cmdSelectGestBeneficiara.setVisibility(View.VISIBLE);
            codGestBeneficiara = Biblio.dacSQL("gest_docum", "TOP 1 COALESCE(cod_gestb, '') as cod_gestb", "nr_intern = " + Biblio.sqlval(nr_intern), this).trim();
            GestiuneDA gestda = new GestiuneDA(this);
            gestiuneBeneficiara = gestda.getGestiuneByCodGest(codGestBeneficiara);
            if (gestiuneBeneficiara != null) {
                denGestBeneficiara = (String) Biblio.nvl(gestiuneBeneficiara.getDEN_GEST(), "");
                tipGestBeneficiara = (String) Biblio.nvl(gestiuneBeneficiara.getTIP_GEST().toString(), "");
            } else {
                denGestBeneficiara = "";
                tipGestBeneficiara = "";

            }
            // An empty name leaves the button in its unselected style; a stored warehouse gets the
            // selected style.
            if (denGestBeneficiara.isEmpty()) {
                cmdSelectGestBeneficiara.setText(denGestBeneficiara);
                cmdSelectGestBeneficiara.setTextColor(Color.parseColor("#FFFFFF"));
                cmdSelectGestBeneficiara.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));
                cmdSelectGestBeneficiara.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
            } else {
                cmdSelectGestBeneficiara.setText(denGestBeneficiara);
                cmdSelectGestBeneficiara.setTextColor(Color.parseColor("#517BB6"));
                cmdSelectGestBeneficiara.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                cmdSelectGestBeneficiara.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));
            }

            // The beneficiary cost centre button is made visible here only when the document
            // already stores a centre.
            centruCostBeneficiar = centruCostDA.getCentruCostBeneficiarByNrIntern(nr_intern);
            if (centruCostBeneficiar != null) {
                cmdSelectCentruCostBeneficiar.setVisibility(View.VISIBLE);
                cmdSelectCentruCostBeneficiar.setText(centruCostBeneficiar.getDen_cc().trim());
            }
        } else {
            cmdSelectGestBeneficiara.setVisibility(View.GONE);
        }


        if (iesire) {
            chkDocumFaraTVA.setVisibility(View.GONE);
        } else {
            chkDocumFaraTVA.setVisibility(View.VISIBLE);
        }
        this.documentCuPraguriPret = false;
        this.docFaraModiPretVan = false;
        this.docCuStocNegativ = false;
        this.docCuTiparireEtichete = false;
        this.docCuSeriaprodObligatoriu = false;
        this.docPuFurnIesire = false;
        tip_puv = Biblio.dacSQL("gest_unitati", "tip_puv", "1=1", this);
        nr_catalog_pret = 0;
        this.docCuPretContract = false;
        this.docCuCantNegativa = false;
        this.docValidatPrinTiparire = false;
        this.docFaraAmbalaje = false;
        this.documentProductieManuala = false;
        docCuDetaliiProiecte = false;
        this.cautareSeriaprod = false;
        this.pozDeTiparit = false;
        this.docPrelCantTotStoc = false;
        List<String> documenteCuPraguriPret = Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE CU PRAGURI DE PRET"));
        if (documenteCuPraguriPret.contains(tipDocu.getTip_docum().trim())) {
            this.documentCuPraguriPret = true;
        }
        List<String> documenteFaraModPretVanzare = Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE FARA MODIFICARE PRET VANZARE MOBIL"));
        if (documenteFaraModPretVanzare.contains(tipDocu.getTip_docum().trim())) {
            this.docFaraModiPretVan = true;
        }
        List<String> documenteCuStocNegativ = Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE CU STOC NEGATIV MOBIL"));
        if (documenteCuStocNegativ.contains(tipDocu.getTip_docum().trim())) {
            this.docCuStocNegativ = true;
        }
        List<String> documenteCuTiparireEtichete = Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE CU TIPARIRE ETICHETE MOBIL"));
        if (documenteCuTiparireEtichete.contains(tipDocu.getTip_docum().trim())) {
            this.docCuTiparireEtichete = true;
        }
        List<String> documenteCuSeriaprodObligatoriu = Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE CU SERIAPROD OBLIGATORIU MOBIL"));
        if (documenteCuSeriaprodObligatoriu.contains(tipDocu.getTip_docum().trim())) {
            this.docCuSeriaprodObligatoriu = true;
        }
        List<String> documenteCuPretFurnIesire = Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE CU PRET FURNIZOR LA IESIRE"));
        if (documenteCuPretFurnIesire.contains(tipDocu.getTip_docum().trim())) {
            this.docPuFurnIesire = true;
        }
        List<String> documenteCuPuvNomencla = Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE CU PRETURI NOMENCLATOR CU TVA"));
        if (documenteCuPuvNomencla.contains(tipDocu.getTip_docum().trim())) {
            tip_puv = "2";
        }
        List<String> documenteCuPretCat2 = Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE CU PRET CATALOG 2"));
        if (documenteCuPretCat2.contains(tipDocu.getTip_docum().trim())) {
            nr_catalog_pret = 2;
        }
        // o configurare goala inseamna preturi contract pe toate documentele
        String cfgListDocPrContr = Biblio.daconfig("DOCUMENTE CU PRETURI CONTRACT");
        List<String> documenteCuPretContract = Biblio.listaVirgulaToList(cfgListDocPrContr);
        // For example, "A,B" with type C leaves contract prices off, while an empty setting turns
        // them on for C as well.
        if (cfgListDocPrContr.isEmpty() || documenteCuPretContract.contains(tipDocu.getTip_docum().trim())) {
            this.docCuPretContract = true;
        }
        List<String> documenteCuCantitatiNegative = Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE CU CANTITATE NEGATIVA"));
        if (documenteCuCantitatiNegative.contains(tipDocu.getTip_docum().trim())) {
            this.docCuCantNegativa = true;
        }
        List<String> documenteValidatePrinTiparire = Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE VALIDATE PRIN TIPARIRE MOBIL"));
        if (documenteValidatePrinTiparire.contains(tipDocu.getTip_docum().trim())) {
            this.docValidatPrinTiparire = true;
        }
        List<String> documenteFaraAmbalaje = Biblio.listaVirgulaToList(Biblio.daconfig("TIPURI DOCUMENTE FARA AMBALAJ"));
        if (documenteFaraAmbalaje.contains(tipDocu.getTip_docum().trim())) {
            this.docFaraAmbalaje = true;
        }
        // Types listed for manual production show the generate button relabelled "Finalizare".
        List<String> documenteProductieManuala = Biblio.listaVirgulaToList(Biblio.p_doc_productie_manuala);
        if (documenteProductieManuala.contains(tipDocu.getTip_docum().trim())) {
            this.documentProductieManuala = true;
            this.cmdGenerare.setText("Finalizare");
            this.cmdGenerare.setVisibility(View.VISIBLE);
        }
        // With the add button hidden, the button now at the edge gets the rounded background,
        // which is the generate button when visible and Accept otherwise.
        List<String> documenteFaraAdaugPozitii = Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE FARA ADAUGARE POZITII"));
        if (documenteFaraAdaugPozitii.contains(tipDocu.getTip_docum().trim()) || readonly) {
            this.cmdAdaugPoz.setVisibility(View.GONE);
            if (cmdGenerare.getVisibility() == View.VISIBLE) {
                cmdGenerare.setBackgroundResource(R.drawable.buton_dreapta);
            } else {
                this.cmdAccept.setBackgroundResource(R.drawable.rounded_button);
            }
        }
        String cfgListDocDetProiecte = Biblio.daconfig("DETALII PROIECTE IMOBILIARE LA DOCUMENTE");
        List<String> listaDocDetProiecte = Biblio.listaVirgulaToList(cfgListDocDetProiecte);
        if (!cfgListDocDetProiecte.isEmpty() && listaDocDetProiecte.contains(tipDocu.getTip_docum().trim())) {
            docCuDetaliiProiecte = true;
            if (dateProjImobiliar.isEmpty()) {
                dateProjImobiliar = dgda.getDateProjImobiliarDocum(nr_intern);
            }
        }
        // The insert-on-scan list is consulted only for types that already have automatic
        // scanning, so listing a type only there has no effect.
        List<String> documenteCuScanareAutomata = Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE CU SCANARE AUTOMATA MOBIL"));
        if (documenteCuScanareAutomata.contains(tipDocu.getTip_docum().trim())) { // documente cu scanare automata
            this.docScanAutomat = true;
            this.cmdAddCameraAuto.setVisibility(View.VISIBLE);

            List<String> documenteCuInsertAutomat = Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE CU INSERT AUTOMAT LA SCANARE"));
            if (documenteCuInsertAutomat.contains(tipDocu.getTip_docum().trim())) {
                this.insertAutoScanare = true;
            }
        } else {
            this.cmdAddCameraAuto.setVisibility(View.GONE);
        }
        List<String> documenteCuCautareSeriaprod = Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE CU CAUTARE SERIAPROD MOBIL"));
        if (documenteCuCautareSeriaprod.contains(tipDocu.getTip_docum().trim())) {
            this.cautareSeriaprod = true;
        }
        List<String> documenteCuPozitiiDeTiparit = Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE CU POZITII DE TIPARIT MOBIL"));
        if (documenteCuPozitiiDeTiparit.contains(tipDocu.getTip_docum().trim())) {
            this.pozDeTiparit = true;
        }
        List<String> documenteCuPreluareCantitativetotala = Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE CU PRELUARE CANTITATE TOTALA STOC"));
        if (documenteCuPreluareCantitativetotala.contains(tipDocu.getTip_docum().trim())) {
            this.docPrelCantTotStoc = true;
        }
        // A default outgoing warehouse for the type becomes the position warehouse; otherwise one
        // is chosen through selectGestiune. The cost centre is then chosen automatically only when
        // the unit uses cost centres and the type requires one.
        String codGest = dgda.getCodGestIesByTipDocum(tipDocument);
        if (!codGest.isEmpty()) {
            gestiunePozitie = gestiuneDA.getGestiuneByCodGest(codGest);
            veriCuSeriaprod();
            gestImplicita = true;
        }
        if (!gestImplicita) {
            selectGestiune(true, null, null);
        } else {
            if (Biblio.oappunit.getCENTRECOST() && tipDocu.isCu_cen_cos()) {
                selectCentruCost(true, null);
            }
        }
        enableAlteDateHeader();
    }

    /**
     * Hides the view for empty text; it never makes a view visible again, which is enough because
     * the rows are inflated fresh each time.
     */
    private void showDataTextView(TextView t, String text) {
        if (text.isEmpty()) {
            t.setVisibility(View.GONE);
        } else {
            t.setText(text);
        }
    }

    AlertDialog dialogFurnizor;

    /**
     * The popup shows the current supplier and work point. Pressing search clears both in memory
     * and on the button before loading, so closing afterwards without a choice leaves no supplier
     * in memory, while the value already saved on the document is not cleared here.
     */
    public void selectezFurnizor() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        builder.setTitle(getResources().getString(R.string.selectare_furnizor));
        View v = inflater.inflate(R.layout.popup_selectie_lista_generic, null);
        builder.setView(v);

        LinearLayout layout = v.findViewById(R.id.parentLayoutPopup);

        txtCautareFurnizori = v.findViewById(R.id.txtSearch);

        cmdCautareFurnizori = v.findViewById(R.id.cmdCautCriteriu);


        lstFurnizori = v.findViewById(R.id.lstRezCautare);
        lstFurnizori.setDividerHeight(0);

        TextView freeTxtSelectieFurniz = v.findViewById(R.id.freeTxt);
        StringBuilder sb = new StringBuilder();
        if (!denPartDator.isEmpty()) {
            sb.append(getResources().getString(R.string.furnizor) + ": " + denPartDator + "\n");
        }
        if (!denPctLucruFurniz.isEmpty()) {
            sb.append(getResources().getString(R.string.punct_de_lucru) + ": " + denPctLucruFurniz + "\n");
        }
        if (sb.toString().isEmpty()) {
            freeTxtSelectieFurniz.setVisibility(View.GONE);
        } else {
            freeTxtSelectieFurniz.setVisibility(View.VISIBLE);
            freeTxtSelectieFurniz.setText(getResources().getString(R.string.selectia_curenta).toUpperCase() + " \n" + sb.toString());
        }
        txtCautareFurnizori.setHint(getResources().getString(R.string.nume_furnizor));
        cmdCautareFurnizori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                partDator = "";
                furnizorPlatitorTVA = false;
                cmdSelectFurnizor.setText("");

                denPartDator = "";

                cmdSelectFurnizor.setTextColor(Color.parseColor("#FFFFFF"));
                cmdSelectFurnizor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));
                cmdSelectFurnizor.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));

                denPctLucruFurniz = "";
                codPctLucruFurniz = "";
                PDiag = ProgressDialog.show(DocumentInserter.this,
                        getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_furnizori), true);
                showFurnizori();
            }
        });
        // When a supplier is mandatory, cancelling deletes the document and closes the screen, so
        // a document is never left without its supplier.
        builder.setNegativeButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                if (furnizorObligatoriuLaIntrareCreareDocuemnt) {
                    dgda.stergDocument(nr_intern, false);
                    finish();
                }
            }
        });

        dialogFurnizor = builder.create();
        dialogFurnizor.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogFurnizor.show();
        // For a mandatory supplier the list loads at once with the empty search text and no
        // progress dialog, which is why showFurnizori null-checks PDiag.
        if (furnizorObligatoriuLaIntrareCreareDocuemnt) {
            showFurnizori();
        }
    }

    AlertDialog dialogPartener,dialogTipDocum;

    /**
     * Works like selectezFurnizor but for the partner (part_crean); cancelling only closes the
     * popup, whatever the configuration.
     */
    public void selectezPartener() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        builder.setTitle(getResources().getString(R.string.selectare_partener));
        View v = inflater.inflate(R.layout.popup_selectie_lista_generic, null);
        builder.setView(v);
        LinearLayout layout = v.findViewById(R.id.parentLayoutPopup);

        txtCautareParteneri = v.findViewById(R.id.txtSearch);

        cmdCautareParteneri = v.findViewById(R.id.cmdCautCriteriu);


        lstParteneri = v.findViewById(R.id.lstRezCautare);
        lstParteneri.setDividerHeight(0);

        TextView freeTxtSelectieParten = v.findViewById(R.id.freeTxt);
        StringBuilder sb = new StringBuilder();
        if (!denPartCrean.isEmpty()) {
            sb.append(getResources().getString(R.string.partener) + ": " + denPartCrean + "\n");
        }
        if (!denPctLucru.isEmpty()) {
            sb.append(getResources().getString(R.string.punct_de_lucru) + ": " + denPctLucru + "\n");
        }
        if (sb.toString().isEmpty()) {
            freeTxtSelectieParten.setVisibility(View.GONE);
        } else {
            freeTxtSelectieParten.setVisibility(View.VISIBLE);
            freeTxtSelectieParten.setText(getResources().getString(R.string.selectia_curenta).toUpperCase() + " \n" + sb.toString());
        }


        txtCautareParteneri.setHint(getResources().getString(R.string.nume_partener));
        cmdCautareParteneri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                partCrean = "";

                cmdSelectParten.setText("");

                denPartCrean = "";

                cmdSelectParten.setTextColor(Color.parseColor("#FFFFFF"));
                cmdSelectParten.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));
                cmdSelectParten.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));

                denPctLucru = "";
                codPctLucru = "";
                PDiag = ProgressDialog.show(DocumentInserter.this,
                        getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_parteneri), true);
                showParteneri();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        dialogPartener = builder.create();
        dialogPartener.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogPartener.show();
    }

    /**
     * The popup cannot be dismissed by touching outside or pressing back. The search field and
     * button are hidden and the full list loads at once, so a type can only be picked by tapping a
     * row or left with the cancel button.
     */
    public void selectezTipDocum(boolean update) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();

        builder.setTitle(getResources().getString(R.string.selectare_tip_document));
        View v = inflater.inflate(R.layout.popup_selectie_lista_generic, null);
        builder.setView(v);
        txtCautareTipDocum = v.findViewById(R.id.txtSearch);
        cmdCautareTipDocum = v.findViewById(R.id.cmdCautCriteriu);
        lstTipDocum = v.findViewById(R.id.lstRezCautare);
        lstTipDocum.setDividerHeight(0); // dezactiveaza liniuta care desparte elementele din lista
        txtCautareTipDocum.setHint(getResources().getString(R.string.tip_document));
        cmdCautareTipDocum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PDiag = ProgressDialog.show(DocumentInserter.this,
                        getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_tipuri_documente), true);
                showTipuriDocum(documentDeIesire);
            }
        });
        lstTipDocum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes tipuriDocum as it was when the adapter was set, which is
                // the list being shown.
                tipDocument = tipuriDocum.get("tip_docum").get(position);
                cmdSelectTipDocum.setText(tipDocument.substring(0, Math.min(tipDocument.length(), 50)));
                cmdSelectTipDocum.setTextColor(Color.parseColor("#43a858"));
                afisButoaneDocum(true, update);
                dialogTipDocum.dismiss();
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On the first pick (update false), cancelling with no type closes the screen,
                // because there is no document to work on.
                if (!update) {
                    if (tipDocument.isEmpty()) {
                        Toast.makeText(DocumentInserter.this, getResources().getString(R.string.nu_ati_selectat_tip_document), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                dialog.cancel();
            }
        });
        dialogTipDocum = builder.create();
        dialogTipDocum.setCanceledOnTouchOutside(false);
        dialogTipDocum.setCancelable(false);
        dialogTipDocum.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogTipDocum.show();

        txtCautareTipDocum.setVisibility(View.GONE);
        cmdCautareTipDocum.setVisibility(View.GONE);
        showTipuriDocum(documentDeIesire);
    }

    /**
     * The email step runs only when every header check passes, and it is asked for with
     * confirmation.
     */
    protected void cmdAcceptAction() {
        if (verificariDocument()) {
            trimiteEmails(true);
        }
    }

    public abstract void cmdAdaugPozAction();

    /**
     * The partner group filter and the list are fetched off the UI thread. PDiag is dismissed
     * without a null check, so this may only run after the search button has created the dialog.
     */
    private void showParteneri() {
        new Thread(new Runnable() {
            public void run() {
                Integer optGruBinar = dgda.getGru_Part_cByTipDocum(tipDocument);
                parteneri = dgda.getParteneriByNume(txtCautareParteneri.getText().toString(), optGruBinar);
                runOnUiThread(new Runnable() { // ruleaza in thread-ul principal UI pentru a se putea interactiona cu partile grafice
                    public void run() {
                        CustomAdapterSelectParten customAdapter = new CustomAdapterSelectParten();
                        lstParteneri.setAdapter(customAdapter);
                        PDiag.dismiss();
                    }
                });
            }
        }).start();

    }

    /**
     * Same as showParteneri but with the supplier group filter; the null check lets the mandatory
     * supplier path call it without a progress dialog.
     */
    private void showFurnizori() {
        new Thread(new Runnable() {
            public void run() {
                Integer optGruBinar = dgda.getGru_Part_dByTipDocum(tipDocument);
                furnizori = dgda.getParteneriByNume(txtCautareFurnizori.getText().toString(), optGruBinar);
                runOnUiThread(new Runnable() { // ruleaza in thread-ul principal UI pentru a se putea interactiona cu partile grafice
                    public void run() {
                        CustomAdapterSelectFurniz customAdapter = new CustomAdapterSelectFurniz();
                        lstFurnizori.setAdapter(customAdapter);
                        if (PDiag != null) {
                            PDiag.dismiss();
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * Fetches the types on a worker thread through getTipuriDocum and then fills the list on the
     * UI thread.
     */
    private void showTipuriDocum(boolean iesire) {
        new Thread(new Runnable() {
            public void run() {
                tipuriDocum = getTipuriDocum(iesire);
                runOnUiThread(new Runnable() { // ruleaza in thread-ul principal UI pentru a se putea interactiona cu partile grafice
                    public void run() {
                        CustomAdapterTipDocum customAdapter = new CustomAdapterTipDocum();
                        lstTipDocum.setAdapter(customAdapter);
                        if (PDiag != null) {
                            PDiag.dismiss();
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * Back is ignored, so the screen can only be left through Renunt, Accept or the handlers that
     * call finish, each of which applies its own keep-or-delete rule.
     */
    @Override
    public void onBackPressed() {
    }

    protected abstract void try_get_date();


    /**
     * Must create the document row and return its nr_intern, or null on failure; the callers here
     * then show a warning and keep the null.
     */
    public abstract String insertDocum(String tipDocument);

    /**
     * codeDetection calls it with an empty nr_intpoz before searching a scanned code.
     */
    protected abstract void showPopupModificarePozitie(String nr_intpoz);

    /**
     * codeDetection passes the trimmed code with scanat true.
     */
    protected abstract void cautProdus(String code, boolean scanat);

    protected abstract void actualizarePozitieBazaDate(String cantitate);

    /**
     * The checks run in a fixed order and stop at the first failure, which shows a toast and tints
     * that button. For example, a new document whose due date button was never picked has empty
     * button text and fails the due date check even though dataScadenta already holds today.
     */
    protected boolean verificariDocument() {
        if (cuPartCrean && partCrean.contentEquals("")) {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_partener_document), Toast.LENGTH_SHORT).show();
            cmdSelectParten.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(codCuloareInvalid)));
            return false;
        } else if (cuSelectieTipDocum && tipDocument.contentEquals("")) {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_tip_document), Toast.LENGTH_SHORT).show();
            cmdSelectTipDocum.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(codCuloareInvalid)));
            return false;
        } else if (!docFaraDataScadenta && cmdSelectDataScadenta.getVisibility() == View.VISIBLE && cmdSelectDataScadenta.getText().toString().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_scadenta_document), Toast.LENGTH_SHORT).show();
            cmdSelectDataScadenta.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(codCuloareInvalid)));
            return false;
        } else if (cmdSelectFurnizor.getVisibility() == View.VISIBLE && cmdSelectFurnizor.getText().toString().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_furnizor_document), Toast.LENGTH_SHORT).show();
            cmdSelectFurnizor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(codCuloareInvalid)));
            return false;
        } else if (Biblio.daconfig("DOCUMENTE CU GESTIUNE BENEFICIARA").contains(tipDocument) && codGestBeneficiara.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_gest_beneficiara), Toast.LENGTH_SHORT).show();
            cmdSelectGestBeneficiara.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(codCuloareInvalid)));
            return false;
        } else if (!docReceptieSimplificata && tipDocu.isF_incr_nr() && Biblio.dacSQL("gest_docum", "numar", "nr_intern = " + Biblio.sqlval(nr_intern), this).trim().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.introduceti_numar_document), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Project details are loaded once if still empty and then must pass their own validation,
        // which reports its own message.
        if (docCuDetaliiProiecte) {
            if (dateProjImobiliar.isEmpty()) {
                dateProjImobiliar = dgda.getDateProjImobiliarDocum(nr_intern);
            }
            boolean valid = dateProjImobiliar.validare(this);
            if (!valid) {
                return false;
            }
        }
        /*se adauga validari suplimentare daca este cazul*/


        return true;
    }

    protected String getPartCrean() {
        return partCrean;
    }

    protected Button cmdSelectDataScadenta;
    protected Button cmdSelectGestBeneficiara;

    /**
     * Writes the due date as dd.MM.yyyy on the button and switches it to the selected style;
     * verificariDocument relies on that text being non-empty.
     */
    private void afis_data() {
        SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");
        String thisDate = currentDate.format(dataScadenta);
        cmdSelectDataScadenta.setText(thisDate);

        cmdSelectDataScadenta.setTextColor(Color.parseColor("#517BB6"));
        cmdSelectDataScadenta.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
        cmdSelectDataScadenta.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));
    }

    /**
     * Seeds the fragment with the current due date's year, zero-based month and day, and
     * ondata_scadenta handles the chosen date.
     */
    private void dataScadentaPicker() {
        // FUNCTIA PT SELECTIA DATEI
        DatePickerFragment date = new DatePickerFragment();

        Calendar c = Calendar.getInstance();
        c.setTime(dataScadenta);
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        date.setCallBack(ondata_scadenta);
        date.show(getSupportFragmentManager(), "Date Picker");
    }

    protected void afis_datap() {
        SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");
        String thisDate = currentDate.format(datap_pozitie);
        cmdSelectDatap.setText(thisDate);

        cmdSelectDatap.setTextColor(Color.parseColor("#517BB6"));
        cmdSelectDatap.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
        cmdSelectDatap.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));
    }

    /**
     * Same as dataScadentaPicker for the position date; datap_pozitie must be non-null or
     * Calendar.setTime fails.
     */
    protected void datapPicker() {
        // FUNCTIA PT SELECTIA DATEI
        DatePickerFragment date = new DatePickerFragment();

        Calendar c = Calendar.getInstance();
        c.setTime(datap_pozitie);
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        date.setCallBack(ondatap);
        date.show(getSupportFragmentManager(), "Date Picker");
    }



    public void selectezGestBeneficiara() {
        SelectGestiuneBeneficiara gsp = new SelectGestiuneBeneficiara();
        gsp.showPopup();
    }


    /**
     * Request 99 replaces the contact lists with the DestMail result. Request 100 appends a
     * scanned code to the open code list and reloads it. Other request codes are left to the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && data != null) {
            emailsContacte = data.getStringArrayListExtra("emails");
            telefoaneContacte = data.getStringArrayListExtra("telefoane");
            titluriContacte = data.getStringArrayListExtra("titluri");
            numeContacte = data.getStringArrayListExtra("nume");
        }
        if (requestCode == 100) {
            if (resultCode == CommonStatusCodes.SUCCESS) {

                if (data != null) {
                    Barcode barcode = data.getParcelableExtra("barcode");
                    String codScanat = barcode.displayValue;
                    dgda.insertCodSeriaprodPozitie(nrIntPozListaCoduri, codScanat);
                    listaCoduri = dgda.getCoduriSeriaprodPozitie(nrIntPozListaCoduri);
                    customAdapterText.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * With addresses: without confirmation the document is queued and closed, with confirmation
     * the user is asked first. Without addresses: with confirmation the user is asked whether to
     * close anyway, without confirmation the screen simply closes.
     */
    protected void trimiteEmails(boolean cuConfirmare) {
        if (emailsContacte.size() > 0) {
            if (!cuConfirmare) {
                sendEmails();
                finish();
            } else {
                // The list's text form is stripped of brackets and spaces; ["a@x", "b@y"] becomes
                // a@x,b@y.
                String listaMails = emailsContacte.toString().replace("[", "").replace("]", "").replace(" ", "");
                String mesaj_intrebare = getResources().getString(R.string.trimiteti_document_mail_urm_adrese) + ": ( " + listaMails + " )?";
                showDialogConfirmareEmail(mesaj_intrebare);
            }
        } else {
            if (cuConfirmare) {
                String mesaj_intrebare = getResources().getString(R.string.nu_prel_mail_auto_continuati_manual);
                showDialogConfirmareTrimitereFaraEmail(mesaj_intrebare);
            } else {
                finish();
            }
        }
    }

    /**
     * The document is not mailed from here; the addresses are stored with insertMailDoc against
     * the document, and the screen closes.
     */
    private void sendEmails() {
        String listaMails = emailsContacte.toString().replace("[", "").replace("]", "").replace(" ", "");
        dgda.insertMailDoc(nr_intern, listaMails);
        Toast.makeText(this, getResources().getString(R.string.doc_va_fi_trimis_catre_adresele) + ": " + listaMails, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * The buttons get their handlers in onShow so the dialog does not close on its own. The
     * positive button, labelled renunt, closes the screen without mailing, and the negative one,
     * labelled accept, queues the emails; both paths finish the screen.
     */
    private void showDialogConfirmareEmail(String text) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.atentie));
        builder.setMessage(text);
        builder.setNegativeButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b1 = dialog.getButton(dialog.BUTTON_POSITIVE);
                b1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        finish();
                        dialog.dismiss();
                    }
                });
                Button b2 = dialog.getButton(dialog.BUTTON_NEGATIVE);
                b2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        sendEmails();
                        finish();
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
     * An empty message from veri_modi_doc means the document may be changed. Any other message is
     * shown inside the warning text and the caller is told to stop.
     */
    protected boolean accesModificareDocument() {
        String msg = Biblio.veri_modi_doc(nr_intern, this);
        if (!msg.isEmpty()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            final String mesajFinal = "• " + getResources().getString(R.string.document_inserter_nu_poti_sterge_poz) + " " + msg + "\n• " + getResources().getString(R.string.pozitii_doar_vizualizare);
            alertDialog.setTitle(getResources().getString(R.string.atentie));
            alertDialog.setMessage(mesajFinal);
            alertDialog.setCancelable(true);
            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Here the positive button, labelled renunt, only closes the dialog and keeps the document
     * open, while the negative one, labelled accept, closes the screen without any email.
     */
    private void showDialogConfirmareTrimitereFaraEmail(String text) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.atentie));
        builder.setMessage(text);
        builder.setNegativeButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b1 = dialog.getButton(dialog.BUTTON_POSITIVE);
                b1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                Button b2 = dialog.getButton(dialog.BUTTON_NEGATIVE);
                b2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        finish();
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
     * Pressing Enter saves the trimmed text and clears the box so the next code can be typed at
     * once. Accept saves the untrimmed text only when it is non-empty. onKey returns false, so the
     * key event is not consumed.
     */
    public void popupInsertText(String title, String nr_intpoz) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.requestFocus();
        builder.setView(input);
        input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // la apasarea tastei Enter codul se salveaza si campul se goleste pentru urmatorul cod
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    dgda.insertCodSeriaprodPozitie(nr_intpoz, input.getText().toString().trim());
                    listaCoduri = dgda.getCoduriSeriaprodPozitie(nr_intpoz);
                    customAdapterText.notifyDataSetChanged();
                    input.setText("");
                }
                return false;
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogInsertCod.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!input.getText().toString().isEmpty()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                    String cod = input.getText().toString();
                    dgda.insertCodSeriaprodPozitie(nr_intpoz, cod);
                    listaCoduri = dgda.getCoduriSeriaprodPozitie(nr_intpoz);
                    customAdapterText.notifyDataSetChanged();
                }
                dialogInsertCod.dismiss();
            }
        });
        dialogInsertCod = builder.create();
        dialogInsertCod.setCanceledOnTouchOutside(false);
        dialogInsertCod.setCancelable(false);
        dialogInsertCod.show();
    }

    /**
     * Remembers the position for camera scans (request 100), loads its codes into the shared
     * adapter and wires long-press deletion, camera scanning and manual entry.
     */
    public void showPopupListaCoduri(String nr_intpoz) {
        nrIntPozListaCoduri = nr_intpoz;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View popupView = getLayoutInflater().inflate(R.layout.scan_lista_coduri, null);
        builder.setView(popupView);
        dialogListaCoduri = builder.create();

        Button cmdAcceptDialog = popupView.findViewById(R.id.cmdAccept);
        Button cmdAdaugPoz = popupView.findViewById(R.id.cmdAdaugPoz);
        Button cmdScanCodCamera = popupView.findViewById(R.id.cmdScanCamera);
        ListView lstCoduri = popupView.findViewById(R.id.lstDate);
        lstCoduri.setAdapter(customAdapterText);
        lstCoduri.setDividerHeight(0);

        listaCoduri = dgda.getCoduriSeriaprodPozitie(nr_intpoz);
        customAdapterText.notifyDataSetChanged();

        lstCoduri.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                // Deletes by the slid at the pressed position in the current
                                // listaCoduri, then reloads the list so indexes match the rows
                                // again.
                                dgda.stergCodSeriaprodPozitie(Integer.parseInt(listaCoduri.get("slid").get(position)));
                                listaCoduri = dgda.getCoduriSeriaprodPozitie(nr_intpoz);
                                customAdapterText.notifyDataSetChanged();
                                break;
                            default:
                                break;
                        }
                    }
                };
                AlertDialog.Builder builderStergere = new AlertDialog.Builder(DocumentInserter.this);
                builderStergere.setMessage(Biblio.intrebare(getResources().getString(R.string.stergeti_acest_cod)))
                        .setPositiveButton(getResources().getString(R.string.nu), dialogClickListener)
                        .setNegativeButton(getResources().getString(R.string.da), dialogClickListener).show();
                return false;
            }
        });
        cmdScanCodCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_cod_camera();
            }
        });
        cmdAdaugPoz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupInsertText(getResources().getString(R.string.introduceti_seria), nr_intpoz);
            }
        });
        cmdAcceptDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListaCoduri.cancel();
            }
        });
        dialogListaCoduri.setCanceledOnTouchOutside(false);
        dialogListaCoduri.setCancelable(false);
        dialogListaCoduri.show();
    }

    /**
     * Request 100 makes onActivityResult add the scanned value to nrIntPozListaCoduri.
     */
    private void add_cod_camera() {
        Intent intent = new Intent(getBaseContext(), barcode.class);
        startActivityForResult(intent, 100);
    }

    /**
     * One row per tip_docum; the name list is read only when non-empty and is assumed to be
     * aligned by index with the codes.
     */
    class CustomAdapterTipDocum extends BaseAdapter {
        @Override
        public int getCount() {
            if (tipuriDocum != null) {
                return tipuriDocum.get("tip_docum").size();
            }
            return 0;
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
            View view = getLayoutInflater().inflate(R.layout.row_rounded, null);
            TextView mainText = view.findViewById(R.id.mainText);
            TextView subText1 = view.findViewById(R.id.subText1);
            TextView subText2 = view.findViewById(R.id.subText2);
            LinearLayout rightLayout = view.findViewById(R.id.rightLayout);

            rightLayout.setVisibility(View.GONE);
            mainText.setText("");
            if (!tipuriDocum.get("den_docum").isEmpty()) {
                mainText.setText(tipuriDocum.get("den_docum").get(position));
                mainText.setTextColor(Color.parseColor("#092b47"));
                mainText.setTypeface(null, Typeface.BOLD);
            }
            subText1.setText(tipuriDocum.get("tip_docum").get(position));
            subText1.setTextColor(Color.BLACK);
            subText2.setTextColor(Color.RED);

            return view;
        }
    }

    /**
     * Returns true in two cases: an eRidicata warehouse on a sales type, or a type not taking
     * stock prices, without VAT included, when "PRET VANZARE CU TVA INCLUS" is ON; or an eAmanunt
     * warehouse on such a type when "IESIRI CU PRET VANZARE FARA TVA" is ON. A null position
     * warehouse gives false.
     */
    protected boolean afisTxtPuDocTva() {
        boolean result = false;
        if (gestiunePozitie != null && gestiunePozitie.eRidicata() && (tipDocu.isDe_vanzare() || !tipDocu.isIe_pu_stoc())
                && !tipDocu.isTvainclus() && Biblio.daconfig("PRET VANZARE CU TVA INCLUS").contentEquals("ON")) {
            result = true;
        } else if (gestiunePozitie != null && gestiunePozitie.eAmanunt() && (tipDocu.isDe_vanzare() || !tipDocu.isIe_pu_stoc())
                && Biblio.daconfig("IESIRI CU PRET VANZARE FARA TVA").contentEquals("ON")) {
            result = true;
        }
        return result;
    }

    /**
     * The button stays only when every condition holds, including a stock type equal to 5.
     * Otherwise the stored beneficiary cost centre is cleared on the document as well as in
     * memory.
     */
    private void afis_centru_cost_beneficiar(int tip_stoc) {

        if (tipDocu.isTrans_mate() && Biblio.p_ccost_seriap && Biblio.oappunit.getCENTRECOST() && !codGestBeneficiara.trim().isEmpty() && tip_stoc == 5) {
            cmdSelectCentruCostBeneficiar.setVisibility(View.VISIBLE);
        } else {
            cmdSelectCentruCostBeneficiar.setVisibility(View.GONE);
            dgda.setCodCcBenDocum(nr_intern, "");
            centruCostBeneficiar = null;
            cmdSelectCentruCostBeneficiar.setText("");
        }
    }

    /**
     * Called on the UI thread after ModificSeriaprodPozDoc finishes; empty here.
     */
    protected void afterUpdateSeriaprodDoc() {

    }

    /**
     * Runs the stock calculation with true, rewrites the seriaprod of the positions matching the
     * cdUpdate condition, then runs it again with false, all off the UI thread and with the loader
     * shown. SelectCentruCostBeneficiar passes "receptie = 1" and the new centre's name.
     */
    protected class ModificSeriaprodPozDoc extends AsyncTask<Void, Void, Void> {
        String cdUpdate = "";
        String seriaprodNou = "";

        public ModificSeriaprodPozDoc(String cdUpdate, String seriaprodNou) {
            this.cdUpdate = cdUpdate;
            this.seriaprodNou = seriaprodNou;
        }

        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.actualizare_pozitii_document) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            Biblio.calculStoc(nr_intern, "", true);
            dgda.updateSeriaprodPozDocum(nr_intern, seriaprodNou, cdUpdate);
            Biblio.calculStoc(nr_intern, "", false);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            afterUpdateSeriaprodDoc();
        }
    }

    protected void veriCuSeriaprod() {


        // With p_ccost_seriap on, the result is always false. Otherwise it is true when the
        // warehouse stock type is 5 and p_evidpantofi is off, or whenever p_evidcart is on.
        // gestiunePozitie must be set.
        if (!Biblio.p_ccost_seriap && ((gestiunePozitie.getTIP_STOC().toBigInteger().intValue() == 5 && !Biblio.p_evidpantofi) || Biblio.p_evidcart)) {
            cuSeriaprod = true;
        } else {
            cuSeriaprod = false;
        }
    }

    /**
     * True only when the position uses serials and "GENERARE LOT-SERIE CU COD DE BARE" is ON.
     */
    protected boolean veriAfisCmdGenSeriaprod() {
        if (cuSeriaprod == false) {
            return false;
        } else if (Biblio.daconfig("GENERARE LOT-SERIE CU COD DE BARE").contentEquals("ON")) {
            return true;
        }
        return false;
    }

    /**
     * containerEditSeriaprod and lblEditSeriaprod must be bound before this is called; simplified
     * reception always hides the editor.
     */
    protected void afisEditSeriaprod() {
        if (cuSeriaprod == true && docReceptieSimplificata == false) {
            containerEditSeriaprod.setVisibility(View.VISIBLE);
        } else {
            containerEditSeriaprod.setVisibility(View.GONE);
        }
        lblEditSeriaprod.setText(Biblio.p_den_seriaprod);
    }

    protected void afisCmdGenSeriaprod() {
        if (veriAfisCmdGenSeriaprod()) {
            cmdGenSeriaprod.setVisibility(View.VISIBLE);
        } else {
            cmdGenSeriaprod.setVisibility(View.GONE);
        }
    }

    /**
     * fSelCentruCost false lets the cost centre be chosen automatically. For entry types
     * (isIntra_mate) the cost centre layout, serial editor and generation button are also updated,
     * so layoutCentruCost and those views must be bound for such types.
     */
    protected void setGestiuneGlobalDoc(Gestiune gestiune, Button cmdSelectGestiune, Button cmdSelectCentruCost, boolean fSelCentruCost) {
        gestiunePozitie = gestiune;
        if (cmdSelectGestiune != null) {
            cmdSelectGestiune.setText(gestiune.getDEN_GEST().trim());
        }
        if (fSelCentruCost == false && Biblio.oappunit.getCENTRECOST() && tipDocu.isCu_cen_cos() && !Biblio.p_ccost_seriap) {
            selectCentruCost(true, cmdSelectCentruCost);
        }
        if (tipDocu.isIntra_mate()) {
            if (Biblio.oappunit.getCENTRECOST() && (tipDocu.isCu_cen_cos() && !Biblio.p_ccost_seriap || Biblio.p_ccost_seriap && gestiune.getTIP_STOC().compareTo(new BigDecimal(5)) == 0)) {
                layoutCentruCost.setVisibility(View.VISIBLE);
            }
        }
        veriCuSeriaprod();
        if (tipDocu.isIntra_mate()) {
            afisEditSeriaprod();
            afisCmdGenSeriaprod();
        }
    }

    /**
     * Scans are ignored unless automatic scanning is on, and blank codes are dropped after
     * trimming. Without automatic insertion the position popup opens before the search, so the
     * search result can fill it.
     */
    @Override
    public void codeDetection(String code) {
        if (!docScanAutomat) return;
        code = code.trim();
        if (code.isEmpty()) return;
        if (insertAutoScanare == false) {
            showPopupModificarePozitie("");
        }
        cautProdus(code, true);
    }

    protected boolean dialogPozitieVisibile() {
        if (dialogPozitie == null) {
            return false;
        } else {
            return dialogPozitie.isShowing();
        }
    }

    /**
     * Inserts one unit of cod_pozitie into the position warehouse. The VAT value read from the
     * nomenclature is rounded to two decimals and must be whole: "19" gives 19, while a value with
     * a fraction such as "9.5" makes intValueExact throw ArithmeticException. For stock types, the
     * stock is then recalculated for just the new position.
     */
    protected void insertDocuactiAutomat() {
        DocuactiBuilder builder = new DocuactiBuilder();
        String k_tva = Biblio.dacSQL("gest_nomencla", "k_tva", "cod = " + Biblio.sqlval(cod_pozitie), this);
        BigDecimal k_tva_dec = new BigDecimal(k_tva).setScale(2, RoundingMode.HALF_UP);
        builder = builder.setRECEPTIE_(tipDocu.isIntra_mate()).setCANTITATE_(BigDecimal.ONE).setCOD_(cod_pozitie).setSERIAPROD_(seriaprod_pozitie).setNR_INTERN_(nr_intern).setCOD_GEST_(gestiunePozitie.getCOD_GEST()).setK_TVA_POZ_(k_tva_dec.intValueExact());
        DocuactiDA dda = new DocuactiDA(this);
        Docuacti docuacti = builder.createDocuacti();
        if (pozDeTiparit) {
            docuacti.setDE_TIPARIT(true);
        }
        String nr_intpoz_ins = dda.insertDocuacti(docuacti);
        if (tipDocu.isCu_stoc()) {
            Biblio.calculStoc("", nr_intpoz_ins, false,this);
        }
    }

    /**
     * Beneficiary warehouse picker. Choosing a warehouse updates the fields and the button; only
     * for transfer types is the cost centre visibility refreshed (with p_ccost_seriap) and the
     * warehouse saved on the document here.
     */
    private class SelectGestiuneBeneficiara extends PopupSelectieGestiune {

        public SelectGestiuneBeneficiara() {
            super(DocumentInserter.this, tipDocument, true);
        }

        @Override
        public void selectGest(Gestiune gestiune) {
            vib.vibrate(150);
            codGestBeneficiara = gestiune.getCOD_GEST();
            denGestBeneficiara = gestiune.getDEN_GEST();
            tipGestBeneficiara = gestiune.getTIP_GEST().toString();
            pretfactGestBeneficiara = gestiune.getPRETFACT().toString();

            gestiuneBeneficiara = gestiune;
            cmdSelectGestBeneficiara.setText(denGestBeneficiara);
            cmdSelectGestBeneficiara.setTextColor(Color.parseColor("#517BB6"));
            cmdSelectGestBeneficiara.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
            cmdSelectGestBeneficiara.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));
            if (tipDocu.isTrans_mate()) {
                if (Biblio.p_ccost_seriap) {
                    afis_centru_cost_beneficiar(gestiune.getTIP_STOC().toBigInteger().intValue());
                }
                gda.setGestBeneficiaraDocument(nr_intern, codGestBeneficiara);
            }
            closeDialog();
        }
    }



    /**
     * Stores the chosen position cost centre in codCentru and denCentru; the button may be null.
     */
    private class SelectCentruCost extends PopupSelectieCentruCost {


        Button cmdSelectCentruCost;

        public SelectCentruCost(String codGest, Button cmdSelectCentruCost) {
            super(DocumentInserter.this, codGest);
            this.cmdSelectCentruCost = cmdSelectCentruCost;
        }

        @Override
        public void selectCentruCost(CentruCost centruCost) {
            vib.vibrate(150);
            codCentru = centruCost.getCod_cc();
            denCentru = centruCost.getDen_cc().trim();
            if (cmdSelectCentruCost != null) {
                cmdSelectCentruCost.setText(denCentru);
            }
            closeDialog();
        }
    }

    private class SelectCentruCostBeneficiar extends PopupSelectieCentruCost {

        Button cmdSelectCentruCost;

        public SelectCentruCostBeneficiar(String codGest, Button cmdSelectCentruCost) {
            super(DocumentInserter.this, codGest);
            this.cmdSelectCentruCost = cmdSelectCentruCost;
        }

        /**
         * Position updates are needed only when a centre was already set, a button was given and
         * the code actually changes. The new centre is then saved on the document and, in that
         * case, its name is written as seriaprod on the reception positions in the background.
         */
        @Override
        public void selectCentruCost(CentruCost centruCost) {
            vib.vibrate(150);
            // la schimbarea centrului de cost beneficiar se actualizeaza pozitiile de receptie
            boolean recalculStoc = false;
            if (centruCostBeneficiar != null && cmdSelectCentruCost != null && !centruCost.getCod_cc().contentEquals(centruCostBeneficiar.getCod_cc())) {
                recalculStoc = true;
            }
            centruCostBeneficiar = centruCost;
            if (centruCostBeneficiar != null) {
                if (cmdSelectCentruCost != null) {
                    cmdSelectCentruCost.setText(centruCostBeneficiar.getDen_cc().trim());
                    dgda.setCodCcBenDocum(nr_intern, centruCostBeneficiar.getCod_cc());
                    if (recalculStoc) {
                        ModificSeriaprodPozDoc mspd = new ModificSeriaprodPozDoc("receptie = 1", centruCostBeneficiar.getDen_cc().trim());
                        mspd.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            }
            closeDialog();
        }
    }

    /**
     * Position warehouse picker; the choice goes through setGestiuneGlobalDoc with automatic cost
     * centre selection enabled.
     */
    private class SelectGestiune extends PopupSelectieGestiune {

        Button cmdSelectGestiune;
        Button cmdSelectCentruCost;

        public SelectGestiune(Button cmdSelectGestiune, Button cmdSelectCentruCost) {
            super(DocumentInserter.this, tipDocument, false);
            this.cmdSelectGestiune = cmdSelectGestiune;
            this.cmdSelectCentruCost = cmdSelectCentruCost;
        }

        @Override
        public void selectGest(Gestiune gestiune) {
            vib.vibrate(150);
            setGestiuneGlobalDoc(gestiune, cmdSelectGestiune, cmdSelectCentruCost, false);
            closeDialog();
        }
    }






    /**
     * Starts the scanner with request 0, which the onActivityResult in this class does not handle.
     */
    protected void caut_barcode() {
        Intent intent = new Intent(getBaseContext(), barcode.class);
        startActivityForResult(intent, 0);
    }

    /**
     * EventBus registration is tied to onStart and onStop, so the sticky signing result is
     * delivered once the screen becomes visible again after the PDF screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The sticky event is removed first so it is not delivered again on the next onStart. On
     * success, the email address comes from the partner of gestiuneBeneficiara, which must be set;
     * an empty address opens a popup asking for one. On failure with a document key, the user is
     * offered a retry.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void actiunePostSemnare(EvenimentSemnareDocument semnareDocument) {
        EventBus.getDefault().removeStickyEvent(semnareDocument);
        if (semnareDocument.isSuccess()) {
            String adresaMailFisaInstalare = Biblio.dacSQL("gene_partener", "email", "cod_parten = " + Biblio.sqlval(gestiuneBeneficiara.getCOD_PARTEN()), this);
            File fisierSemnat = semnareDocument.getFisier();
            if (adresaMailFisaInstalare.trim().isEmpty()) {
                PopupSetareEmailFisaInstalare psefi = new PopupSetareEmailFisaInstalare(fisierSemnat);
                psefi.showPopup();
            } else {
                trimiteEmailFisaInstalare(adresaMailFisaInstalare, fisierSemnat);
            }
        } else if (semnareDocument.getNr_intern() != null && !semnareDocument.getNr_intern().isEmpty()) {
            IntrebareSemnareDocument intrebareSemnare = new IntrebareSemnareDocument();
            intrebareSemnare.showIntrebare(this, "Semnare document esuata", "Reîncercați semnarea documentului curent?", "Da", "Nu");
        }
    }

    /**
     * Email prompt with no cancel button and no dismissal by outside touch, so the only way out is
     * to send; the keyboard opens with it.
     */
    private class PopupSetareEmailFisaInstalare extends PopupGetText {
        File fisierSemnat;
        public PopupSetareEmailFisaInstalare(File fisierSemnat) {
            super(DocumentInserter.this, "Introduceți adresa de email", "Email", "", "Trimitere email");
            this.fisierSemnat = fisierSemnat;
            setFaraButonRenunt();
            setFaraClickInExterior();
        }

        @Override
        public void afterAccept(String text) {
            vib.vibrate(150);
                trimiteEmailFisaInstalare(text, fisierSemnat);
        }

        @Override
        public void showPopup() {
            super.showPopup();
            showKeyboard();
        }
    }

    /**
     * Yes restarts the whole export and signing flow; no only vibrates.
     */
    private class IntrebareSemnareDocument extends MessageDisplayer {

        @Override
        public void actiunePozitivIntrebare() {
            semnareFisaInstalare();
        }

        @Override
        public void actiuneNegativIntrebare() {
            vib.vibrate(150);
        }
    }

    /**
     * Yes resends the same email and, on another failure, chains a new question with the new
     * error. On success the attachment file is deleted; answering no keeps it.
     */
    private class IntrebareMailEsuat extends MessageDisplayer {
        Email email;
        File file;
        public IntrebareMailEsuat(Email email, File file){
            this.email = email;
            this.file = file;
        }

        @Override
        public void actiunePozitivIntrebare() {
            vib.vibrate(150);
            MailService mailService = new MailService(DocumentInserter.this);
            SendMailResponse smr = mailService.sendEmail(email);
            if (smr.isSuccess()) {
                Biblio.deleteInternalStorageFile(file);
                Toast.makeText(DocumentInserter.this, "Email trimis cu succes!", Toast.LENGTH_SHORT).show();
            } else {
                IntrebareMailEsuat intrebare = new IntrebareMailEsuat(email, file);
                intrebare.showIntrebare(DocumentInserter.this, "Trimiterea email-ului a eșuat", "Mesaj eroare:\n" + smr.getMessage() + "\nReincercați trimiterea email-ului?", "Da", "Nu");
            }
        }

        @Override
        public void actiuneNegativIntrebare() {
            vib.vibrate(150);
        }
    }

    /**
     * The signed file is renamed to fisa_instalare_ followed by the trimmed ANTET1 and the current
     * date as dd_MM_yyyy in the app's files directory, and that path is attached. sendEmail
     * returns its response directly: success deletes the file, failure keeps it for the retry
     * question.
     */
    private void trimiteEmailFisaInstalare(String adresaEmail, File fisierSemnat) {
        SimpleDateFormat spf = new SimpleDateFormat("dd_MM_yyyy");
        SimpleDateFormat spf2 = new SimpleDateFormat("dd.MM.yyyy");
        java.util.Date dataCurenta = new java.util.Date();

        Email email = new Email();
        String mesajEmail = "Bună ziua,\n";
        mesajEmail += "În urma finalizării procesului de instalare din data de " + spf2.format(dataCurenta) + ", a fost ";
        mesajEmail += "generat automat documentul aferent în format PDF.\n";
        mesajEmail += "Documentul este disponibil ca atașament la email-ul curent.\n";
        mesajEmail += "Mulțumim!";
        email.setMessage(mesajEmail);
        email.setSubject("Fișă de instalare ~ " + Biblio.genunit.getANTET1().trim());
        email.setTo(adresaEmail);

        String nume_nou_pdf = "fisa_instalare_" + Biblio.genunit.getANTET1().trim() + "_" + spf.format(dataCurenta) + ".pdf";
        File newFile = getFileStreamPath(nume_nou_pdf);
        fisierSemnat.renameTo(newFile);
        email.setAttachmentPath(newFile.getPath());
        MailService mailService = new MailService(this);
        SendMailResponse smr = mailService.sendEmail(email);
        if (smr.isSuccess()) {
            Biblio.deleteInternalStorageFile(newFile);
            Toast.makeText(this, "Email trimis cu succes!", Toast.LENGTH_SHORT).show();
        } else {
            IntrebareMailEsuat intrebare = new IntrebareMailEsuat(email, newFile);
            intrebare.showIntrebare(this, "Trimiterea email-ului a eșuat", "Mesaj eroare:\n" + smr.getMessage() + "\nReincercați trimiterea email-ului?", "Da", "Nu");
        }
    }


    /**
     * Exports the installation sheet report as an A4 PDF at 600 dpi with no margins. The static
     * prefixCustom is set before export, so it applies to this export and any later one that does
     * not change it.
     */
    private void semnareFisaInstalare() {
        Raport raport = new FisaDeInstalareHTML(this, nr_intern);
        PrintAttributes setariPrintareDocument = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        MyCustomPdfExporter pdfExporterCustom = new MyCustomPdfExporter(setariPrintareDocument, nr_intern);
        PdfExporter.prefixCustom = "fisa_instalare";
        PdfExporter.export(this, raport, pdfExporterCustom);
    }

    /**
     * After export, the PDF viewer opens for signing the last page. The signature is placed at 90
     * percent from the left and at the lowest text line: A4 height in mils times 0.072 gives
     * points (11690 × 0.072 ≈ 841.7), so a text bottom at y = 200 gives about 23.8 percent. If
     * text parsing fails, maxY stays 0 and the signature goes to the very bottom.
     */
    private class MyCustomPdfExporter extends android.print.PdfExporter {
        String nrIntern = "";
        public MyCustomPdfExporter(PrintAttributes printAttributes, String nr_intern) {
            super(printAttributes);
            nrIntern = nr_intern;
        }

        @Override
        protected void beforePrint() {
            sl.startLoader("Așteptați", "Generare document PDF");
        }

        @Override
        protected void afterPrint(File fisierExportat, PdfReader pdfReader) {
            sl.endLoader();
            Intent intent = new Intent(getApplicationContext(), PdfDisplayer.class);
            ArrayList<Integer> nr_pagina = new ArrayList<>();
            int nr_pagini = pdfReader.getNumberOfPages();
            nr_pagina.add(nr_pagini);
            PdfReaderContentParser parser = new PdfReaderContentParser(pdfReader);
            float maxY = 0;
            try {
                TextMarginFinder finder = parser.processContent(nr_pagini, new TextMarginFinder());
                maxY = finder.getLly();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            ArrayList<Float> proc_dreapta = new ArrayList<>(); //cat de spre dreapta paginii va incepe pozitionarea semnaturii
            ArrayList<Float> proc_jos = new ArrayList<>(); // cat de sus va incepe pozitionarea semnaturii

            proc_dreapta.add(90f);
            float inaltimeA4 = Biblio.tryCastFloat(PrintAttributes.MediaSize.ISO_A4.getHeightMils() * 0.072);
            float procentInaltimeSemnatura = ((maxY / inaltimeA4) * 100f);
            proc_jos.add(procentInaltimeSemnatura);

            ArrayList<Integer> width = new ArrayList<>();
            ArrayList<Integer> height = new ArrayList<>();
            width.add(50); // cat de mare va fi semnatura pe aceasta pagina
            height.add(50); // cat de mare va fi semnatura pe aceasta pagina

            intent.putExtra("pathPDF", fisierExportat.getPath());
            intent.putExtra("nrPaginaSign", nr_pagina);
            intent.putExtra("signPercentRight", ArrayUtils.toPrimitive(proc_dreapta.toArray(new Float[0]), 0.0F));
            intent.putExtra("signPercentBottom", ArrayUtils.toPrimitive(proc_jos.toArray(new Float[0]), 0.0F));
            intent.putExtra("actiuneCustomSemnare", true);
            intent.putExtra("nr_intern", nrIntern);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
    /**
     * Hook run by the history option in cmdOthersAction; it does nothing here.
     */
    protected void preluareDinIstoric() {

    }

    /**
     * Loads the position, its product and its document, then opens the label screen with their
     * codes. The "stare" extra is passed only when its configuration is non-empty.
     */
    protected void printezCoduri(String nr_intpoz) {
        DocuactiDA dcda = new DocuactiDA(this);
        NomenclaDA nda = new NomenclaDA(this);
        DocumDA dda = new DocumDA(this);
        Docuacti dc = dcda.getDocuactiByNrIntPoz(nr_intpoz, false);
        Nomencla nome = nda.getNomencla(dc.getCOD());
        Docum docum = dda.getDocumByNrIntern(dc.getNR_INTERN(), false);

        Intent intent = new Intent(this, listare_etichete.class);
        Bundle b = new Bundle();
        b.putString("nume", nome.getDENUMIRE().trim());
        b.putString("cod_produs", nome.getCOD_PRODUS().trim());
        b.putString("seriaprod", dc.getSERIAPROD().trim());
        b.putString("cod", nome.getCOD());
        b.putString("part_crean", docum.getPART_CREAN());
        b.putString("nr_intern", docum.getNR_INTERN());
        b.putString("nr_intpoz", dc.getNR_INTPOZ());
        String stare = Biblio.daconfig("STARE TIPARIRE ETICHETE MOBILE");
        if (!stare.isEmpty()) {
            b.putString("stare", stare);
        }
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Hides the due date button and makes verificariDocument skip the due date check;
     * afisButoaneDocum may show the button again, but the check stays skipped.
     */
    protected void setDocumentFaraDataScadenta() {
        docFaraDataScadenta = true;
        cmdSelectDataScadenta.setVisibility(View.GONE);
    }


    /**
     * Each row click selects a supplier without a work point, saves it, ticks or unticks the VAT
     * checkbox and closes the popup. The work point button toggles a nested list loaded from the
     * database, and picking a point saves both supplier and address.
     */
    class CustomAdapterSelectFurniz extends BaseAdapter {
        @Override
        public int getCount() {
            if (furnizori != null) {
                return furnizori.get("den_parten").size();
            } else {
                return 0;
            }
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
            View rowView = getLayoutInflater().inflate(R.layout.row_parten, null);
            final TextView denParten = rowView.findViewById(R.id.partenerTxt);
            TextView codFiscalTxt = rowView.findViewById(R.id.codFiscalTxt);
            TextView codCardTxt = rowView.findViewById(R.id.codCardTxt);
            TextView emailTxt = rowView.findViewById(R.id.emailTxt);
            TextView aliasTxt = rowView.findViewById(R.id.aliasTxt);
            TextView freeTxt = rowView.findViewById(R.id.freeTxt);
            final ConstraintLayout contactDetailsWrapper = rowView.findViewById(R.id.contactDetailsWrapper);
            final ConstraintLayout bottomDetailsWrapper = rowView.findViewById(R.id.bottomDetailsWrapper);

            denParten.setText(furnizori.get("den_parten").get(position));
            Button btnPctLucru = rowView.findViewById(R.id.btnPctLucru);
            final LinearLayout selInfoPctLucru = rowView.findViewById(R.id.selInfoPctLucru);
            final ConstraintLayout layoutSelPctLucru = rowView.findViewById(R.id.layoutSelPctLucru);
            rowView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    partDator = furnizori.get("cod_parten").get(position);
                    furnizorPlatitorTVA = furnizori.get("atribfisc").get(position).contentEquals("1");
                    String den_parten = furnizori.get("den_parten").get(position);
                    denPartDator = furnizori.get("den_parten").get(position);
                    denPctLucruFurniz = "";
                    codPctLucruFurniz = "";
                    dgda.setPartDatorDocum(nr_intern, partDator);
                    if (chkDocumFaraTVA != null && chkDocumFaraTVA.getVisibility() == View.VISIBLE) {
                        if (furnizorPlatitorTVA == false) {
                            chkDocumFaraTVA.setChecked(true);
                        } else {
                            chkDocumFaraTVA.setChecked(false);
                        }
                    }
                    cmdSelectFurnizor.setText(den_parten.substring(0, Math.min(den_parten.length(), 50)));
                    cmdSelectFurnizor.setTextColor(Color.parseColor("#517BB6"));
                    cmdSelectFurnizor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                    cmdSelectFurnizor.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));

                    dialogFurnizor.dismiss();
                }
            });

            // are_pct "1" reveals the work point section; other values leave it as the layout
            // defines it.
            if (furnizori.get("are_pct").get(position).contentEquals("1")) {
                layoutSelPctLucru.setVisibility(View.VISIBLE);
            }
            btnPctLucru.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selInfoPctLucru.getChildCount() > 0) {
                        selInfoPctLucru.removeAllViews();
                    } else {
                        final Map<String, ArrayList<String>> puncte = dgda.getPuncteLucruByCodParten(furnizori.get("cod_parten").get(position));
                        int nrPct = puncte.get("cod_adresa").size();
                        for (int i = 0; i < nrPct; i++) {
                            View child = getLayoutInflater().inflate(R.layout.row_rounded_gray, null);
                            TextView mainTxt = child.findViewById(R.id.mainText);
                            TextView subTxt = child.findViewById(R.id.subText1);

                            mainTxt.setText(puncte.get("den_punct").get(i));
                            StringBuilder sb = new StringBuilder();


                            if (!puncte.get("adresa").get(i).contentEquals("")) {
                                sb.append(getResources().getString(R.string.adresa) + ": " + puncte.get("adresa").get(i) + "\n");
                            }
                            if (!puncte.get("localitate").get(i).contentEquals("")) {
                                sb.append(getResources().getString(R.string.localitate) + ": " + puncte.get("localitate").get(i) + "\n");
                            }
                            if (!puncte.get("cod_judet").get(i).contentEquals("")) {
                                sb.append(getResources().getString(R.string.judet) + ": " + puncte.get("cod_judet").get(i) + "\n");
                            }

                            if (sb.toString().isEmpty()) {
                                subTxt.setVisibility(View.GONE);
                            } else {
                                subTxt.setText(sb.toString());
                            }


                            // The loop index changes on every pass and cannot be captured by an
                            // anonymous class, so it is handed over as paramObj.
                            child.setOnClickListener(new CustomOnClickListener(i) /* trimiterea lui i la paramObj */ {

                                @Override
                                public void onClick(View v) {
                                    int index = (int) paramObj;
                                    denPctLucruFurniz = puncte.get("den_punct").get(index);
                                    codPctLucruFurniz = puncte.get("cod_adresa").get(index);
                                    denPartDator = furnizori.get("den_parten").get(position);
                                    partDator = furnizori.get("cod_parten").get(position);
                                    furnizorPlatitorTVA = furnizori.get("atribfisc").get(position).contentEquals("1");

                                    if (chkDocumFaraTVA != null && chkDocumFaraTVA.getVisibility() == View.VISIBLE) {
                                        if (furnizorPlatitorTVA == false) {
                                            chkDocumFaraTVA.setChecked(true);
                                        } else {
                                            chkDocumFaraTVA.setChecked(false);
                                        }
                                    }
                                    dgda.setPartDatorDocum(nr_intern, partDator);
                                    dgda.setCodAdresaDocum(nr_intern, codPctLucruFurniz);
                                    cmdSelectFurnizor.setText(denPartDator.substring(0, Math.min(denPartDator.length(), 50)));
                                    cmdSelectFurnizor.setTextColor(Color.parseColor("#517BB6"));
                                    cmdSelectFurnizor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                                    cmdSelectFurnizor.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));

                                    dialogFurnizor.dismiss();
                                }
                            });
                            selInfoPctLucru.addView(child);
                        }
                    }
                }
            });


            // The fiscal code line is built only when one exists, so showDataTextView hides it for
            // an empty code.
            String codFiscal = furnizori.get("cod_fiscal").get(position).contentEquals("") ? "" : (getResources().getString(R.string.cf_cnp) + ": " + furnizori.get("cod_fiscal").get(position));
            showDataTextView(codFiscalTxt, codFiscal);
            codCardTxt.setVisibility(View.GONE);
            emailTxt.setVisibility(View.GONE);
            aliasTxt.setVisibility(View.GONE);
            contactDetailsWrapper.setVisibility(View.GONE);
            bottomDetailsWrapper.setVisibility(View.GONE);

            freeTxt.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            // Address, locality and country are added only when present, and only the first two
            // end with a line break.
            if (!furnizori.get("adresa").get(position).contentEquals("")) {
                sb.append(getResources().getString(R.string.adresa) + ": " + furnizori.get("adresa").get(position) + "\n");
            }
            if (!furnizori.get("localitate").get(position).contentEquals("")) {
                sb.append(getResources().getString(R.string.localitate) + ": " + furnizori.get("localitate").get(position) + "\n");
            }
            if (!furnizori.get("idtara").get(position).contentEquals("")) {
                sb.append(getResources().getString(R.string.tara) + ": " + furnizori.get("idtara").get(position));
            }
            freeTxt.setText(sb.toString());

            return rowView;
        }
    }

    /**
     * Works like the supplier adapter for the partner (part_crean), with one addition: choosing a
     * partner whole may move the due date.
     */
    class CustomAdapterSelectParten extends BaseAdapter {
        @Override
        public int getCount() {
            if (parteneri != null) {
                return parteneri.get("den_parten").size();
            } else {
                return 0;
            }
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
            View rowView = getLayoutInflater().inflate(R.layout.row_parten, null);
            final TextView denParten = rowView.findViewById(R.id.partenerTxt);
            TextView codFiscalTxt = rowView.findViewById(R.id.codFiscalTxt);
            TextView codCardTxt = rowView.findViewById(R.id.codCardTxt);
            TextView emailTxt = rowView.findViewById(R.id.emailTxt);
            TextView aliasTxt = rowView.findViewById(R.id.aliasTxt);
            TextView freeTxt = rowView.findViewById(R.id.freeTxt);
            final ConstraintLayout contactDetailsWrapper = rowView.findViewById(R.id.contactDetailsWrapper);
            final ConstraintLayout bottomDetailsWrapper = rowView.findViewById(R.id.bottomDetailsWrapper);

            denParten.setText(parteneri.get("den_parten").get(position));
            Button btnPctLucru = rowView.findViewById(R.id.btnPctLucru);
            final LinearLayout selInfoPctLucru = rowView.findViewById(R.id.selInfoPctLucru);
            final ConstraintLayout layoutSelPctLucru = rowView.findViewById(R.id.layoutSelPctLucru);
            rowView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    partCrean = parteneri.get("cod_parten").get(position);
                    String den_parten = parteneri.get("den_parten").get(position);
                    denPartCrean = parteneri.get("den_parten").get(position);
                    String scadenta = parteneri.get("scadenta").get(position);
                    denPctLucru = "";
                    codPctLucru = "";
                    dgda.setPartCreanDocum(nr_intern, partCrean);
                    cmdSelectParten.setText(den_parten.substring(0, Math.min(den_parten.length(), 50)));
                    cmdSelectParten.setTextColor(Color.parseColor("#517BB6"));
                    cmdSelectParten.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                    cmdSelectParten.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));

                    // For types with a due date, a numeric, non-zero payment term sets the due
                    // date to the server date plus that many days; 30 gives the server date plus
                    // 30 days. Zero, empty or non-numeric values leave the due date unchanged, and
                    // choosing a work point never changes it.
                    if (tipDocu.isCu_scadent()) {
                        if (scadenta != null && !scadenta.isEmpty() && Biblio.myIsNumeric(scadenta)) {
                            int nrzile = Biblio.tryCastInt(scadenta);
                            if (nrzile != 0) {
                                java.util.Date data = Biblio.serverdate();
                                Calendar c = Calendar.getInstance();

                                c.setTime(data);
                                c.add(Calendar.DATE, nrzile);
                                data = c.getTime();
                                dataScadenta = data;
                                afis_data();
                            }
                        }
                    }
                    dialogPartener.dismiss();
                }
            });
            if (parteneri.get("are_pct").get(position).contentEquals("1")) {
                layoutSelPctLucru.setVisibility(View.VISIBLE);
            }
            btnPctLucru.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selInfoPctLucru.getChildCount() > 0) {
                        selInfoPctLucru.removeAllViews();
                    } else {
                        final Map<String, ArrayList<String>> puncte = dgda.getPuncteLucruByCodParten(parteneri.get("cod_parten").get(position));
                        int nrPct = puncte.get("cod_adresa").size();
                        for (int i = 0; i < nrPct; i++) {
                            View child = getLayoutInflater().inflate(R.layout.row_rounded_gray, null);
                            TextView mainTxt = child.findViewById(R.id.mainText);
                            TextView subTxt = child.findViewById(R.id.subText1);

                            mainTxt.setText(puncte.get("den_punct").get(i));
                            StringBuilder sb = new StringBuilder();


                            if (!puncte.get("adresa").get(i).contentEquals("")) {
                                sb.append(getResources().getString(R.string.adresa) + ": " + puncte.get("adresa").get(i) + "\n");
                            }
                            if (!puncte.get("localitate").get(i).contentEquals("")) {
                                sb.append(getResources().getString(R.string.localitate) + ": " + puncte.get("localitate").get(i) + "\n");
                            }
                            if (!puncte.get("cod_judet").get(i).contentEquals("")) {
                                sb.append(getResources().getString(R.string.judet) + ": " + puncte.get("cod_judet").get(i) + "\n");
                            }

                            if (sb.toString().isEmpty()) {
                                subTxt.setVisibility(View.GONE);
                            } else {
                                subTxt.setText(sb.toString());
                            }


                            child.setOnClickListener(new CustomOnClickListener(i) /* trimiterea lui i la paramObj */ {

                                @Override
                                public void onClick(View v) {
                                    int index = (int) paramObj;
                                    denPctLucru = puncte.get("den_punct").get(index);
                                    codPctLucru = puncte.get("cod_adresa").get(index);
                                    denPartCrean = parteneri.get("den_parten").get(position);
                                    partCrean = parteneri.get("cod_parten").get(position);

                                    dgda.setPartCreanDocum(nr_intern, partCrean);
                                    dgda.setCodAdresaDocum(nr_intern, codPctLucru);
                                    cmdSelectParten.setText(denPartCrean.substring(0, Math.min(denPartCrean.length(), 50)));
                                    cmdSelectParten.setTextColor(Color.parseColor("#517BB6"));
                                    cmdSelectParten.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                                    cmdSelectParten.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));

                                    dialogPartener.dismiss();
                                }
                            });
                            selInfoPctLucru.addView(child);
                        }
                    }
                }
            });


            String codFiscal = parteneri.get("cod_fiscal").get(position).contentEquals("") ? "" : (getResources().getString(R.string.cf_cnp) + ": " + parteneri.get("cod_fiscal").get(position));
            showDataTextView(codFiscalTxt, codFiscal);
            codCardTxt.setVisibility(View.GONE);
            emailTxt.setVisibility(View.GONE);
            aliasTxt.setVisibility(View.GONE);
            contactDetailsWrapper.setVisibility(View.GONE);
            bottomDetailsWrapper.setVisibility(View.GONE);

            freeTxt.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            if (!parteneri.get("adresa").get(position).contentEquals("")) {
                sb.append(getResources().getString(R.string.adresa) + ": " + parteneri.get("adresa").get(position) + "\n");
            }
            if (!parteneri.get("localitate").get(position).contentEquals("")) {
                sb.append(getResources().getString(R.string.localitate) + ": " + parteneri.get("localitate").get(position) + "\n");
            }
            if (!parteneri.get("idtara").get(position).contentEquals("")) {
                sb.append(getResources().getString(R.string.tara) + ": " + parteneri.get("idtara").get(position));
            }
            freeTxt.setText(sb.toString());

            return rowView;
        }
    }

    /* CLASA pentru optiunea de detalii proiect imobiliar */
    private class DateProiectImobiliar extends DetProjImoPopup {


        /**
         * nr_intern is read when the object is built, which is why the field's instance carries
         * the empty initial key.
         */
        public DateProiectImobiliar() {
            super(DocumentInserter.this, nr_intern);
        }

        /**
         * Saves the details on the document and keeps them in memory for validation; the header
         * text changes only when refreshAlteDateHeader runs.
         */
        @Override
        public void cmdSaveDateProj(DateProjImobiliar dateProiectImobiliar) {
            dgda.setDateProjImobiliarDocum(nr_intern, dateProiectImobiliar);
            dateProjImobiliar = dateProiectImobiliar;
            closeDialog();
        }
    }

    class CustomAdapterText extends BaseAdapter { /* functioneaza la fel ca o lista customizabila in care poti baga orice elemente grafice/layouts / etc / etc */
        @Override
        public int getCount() {
            // Returns 0 before the first load, when listaCoduri has no "seriaprod" key.
            if (listaCoduri.get("seriaprod") != null) {
                return listaCoduri.get("seriaprod").size();
            } else {
                return 0;
            }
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
            View view = getLayoutInflater().inflate(R.layout.row_rounded, null);

            TextView txt = view.findViewById(R.id.mainText);

            txt.setText(listaCoduri.get("seriaprod").get(position));

            TextView subText1 = view.findViewById(R.id.subText1);
            TextView subText2 = view.findViewById(R.id.subText2);
            TextView rightText1 = view.findViewById(R.id.rightText1);
            TextView rightText2 = view.findViewById(R.id.rightText2);
            LinearLayout rightLayout = view.findViewById(R.id.rightLayout);

            subText1.setVisibility(View.GONE);
            subText2.setVisibility(View.GONE);
            rightText1.setVisibility(View.GONE);
            rightText2.setVisibility(View.GONE);
            rightLayout.setVisibility(View.GONE);
            return view;
        }
    }

    /**
     * Base listener that stores one value for use by an overriding onClick; its own onClick does
     * nothing.
     */
    public class CustomOnClickListener implements View.OnClickListener {

        Object paramObj;

        public CustomOnClickListener(Object o) {
            paramObj = o;
        }

        @Override
        public void onClick(View v) {
        }
    }

}
