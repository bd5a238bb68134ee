/*
 * Shows stock positions from the SQL database in a list and lets the user narrow them with filter
 * popups, typed or scanned codes and configuration switches. All filter state lives in fields.
 * get_date turns that state into one SELECT and returns a HashMap of parallel lists, and LoadDate
 * swaps those lists into the fields on the UI thread before it refreshes CustomAdapter. Tapping a
 * row opens a menu with the product sheet, photos, or splitting and merging of lot series. The
 * split and merge paths insert an INV document with exit and entry positions, recalculate stock
 * and reload the list. onCreateView must run first, because it reads the configuration, the
 * connection, the spinner lists and the stores that can be hidden.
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
import android.os.StrictMode;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocuactiDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GestiuneDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.NomenclaDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocuactiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocumBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Models.StocSimplificat;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupUnificareSeriiLoturi;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.SplitSeriaprod.PopupSplitSeriiLoturi;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class viz_stoc extends Fragment {
    // variabile
    private Biblio myBiblio;
    /**
     * Shared JDBC connection taken from Biblio. checkConnection replaces it with a fresh one
     * whenever it is closed or a probe query fails, so code that runs a query calls
     * checkConnection first.
     */
    private Connection pConSQL = null;
    private ListView lstDate;
    private ProgressDialog PDiag;

    /**
     * Product names for the rows. Its size is the row count that CustomAdapter.getCount reports,
     * and every other my*List field is parallel to it: index i in each list describes the same
     * stock row.
     */
    private ArrayList<String> myDenumireList = new ArrayList<>();

    // liste adaptoare - vor fi preluate din metoda get_date
    private ArrayList<String> myCodList = new ArrayList<>();
    /**
     * Store code for each row, kept untrimmed, unlike most other lists. It is passed unchanged to
     * the product sheet and to the series popups.
     */
    private ArrayList<String> myCod_gest = new ArrayList<>();
    private ArrayList<String> myCod_produsList = new ArrayList<>();
    private ArrayList<String> myStandardList = new ArrayList<>();
    private ArrayList<String> myGrupaList = new ArrayList<>();
    private ArrayList<String> myGrupa2List = new ArrayList<>();
    /**
     * Stock unit price for each row, rounded half-up to 2 decimals when it is read.
     */
    private ArrayList<BigDecimal> myPUList = new ArrayList<>();
    private ArrayList<BigDecimal> myStoc_finaList = new ArrayList<>();
    private ArrayList<String> myDen_gestList = new ArrayList<>();
    private ArrayList<String> myUMList = new ArrayList<>();
    private ArrayList<BigDecimal> myPret_vanList = new ArrayList<>();
    private ArrayList<BigDecimal> myPu_furnizList = new ArrayList<>();
    private ArrayList<String> mySeriaprodList = new ArrayList<>();
    private ArrayList<BigDecimal> myStoc_um2List = new ArrayList<>();
    private ArrayList<String> myUM2List = new ArrayList<>();
    private ArrayList<String> myFurnizorList = new ArrayList<>();
    /**
     * Inactive flag from the nomenclature for each row. getView uses it to pick the inactive
     * background color before it checks the stock.
     */
    private ArrayList<Boolean> myInactivList = new ArrayList<>();
    private ArrayList<String> myLocatieDefaultList = new ArrayList<>();
    /**
     * Minimum stock for each row, scaled to 3 decimals. It is displayed only while the
     * below-minimum filter is active.
     */
    private ArrayList<BigDecimal> stocMinList = new ArrayList<>();
    private ArrayList<Integer> tipGestList = new ArrayList<>();
    /**
     * Stock type of the store for each row, 0 when the row has no store. The row menu offers the
     * series split and merge options only when this value is 5 and the series configuration is on.
     */
    private ArrayList<Integer> tipStocList = new ArrayList<>();
    /**
     * Maps each store code to a one-entry map of store name to a hide flag. get_date excludes
     * codes whose flag is true, and CustomAdapterSelection reads and writes the same flags by
     * keySet position.
     */
    private HashMap<String, HashMap<String, Boolean>> coduriSiGestiuniAscundere = new HashMap<>();

    // variabile de configurare
    private Boolean afisareFurnizori = false;
    /**
     * Shows the second group in the rows and in the filter popup. preluareVariabileGlobale sets it
     * from gest_unitati.nom_grup2, and it stays false if that read fails.
     */
    private Boolean afisareGrupe2 = false;

    // variabile suplimentare pentru campurile din loturi (auto, produse...) - vor fi preluate din metoda get_date
    private ArrayList<String> myMarcaList = new ArrayList<>();
    /**
     * The auto-detail lists are filled only when p_dezmembrari is on and stay empty otherwise.
     * getView therefore tests p_dezmembrari before it indexes them.
     */
    private ArrayList<String> myModelList = new ArrayList<>();
    private ArrayList<String> mySerie_sasiList = new ArrayList<>();
    private ArrayList<String> mySerie_motorList = new ArrayList<>();
    private ArrayList<String> myAuto_anList = new ArrayList<>();
    private ArrayList<String> myAuto_kmList = new ArrayList<>();
    private ArrayList<String> myLocatieList = new ArrayList<>();
    private ArrayList<String> myCodOemList = new ArrayList<>();

    // valori filtre din popup
    private String denumireProdusPopoup = "";
    /**
     * The text values typed in the popups or taken from scans. Each is used in the query only
     * while its matching filtru* flag is true.
     */
    private String codProdusPopoup = "";
    private String serieProdusPopup = "";
    private String standardProdusPopup = "";
    private String marcaAutoPopup = "";
    private String modelAutoPopup = "";
    private String sasiuAutoPopup = "";
    private String locatieAutoPopup = "";
    private String motorAutoPopup = "";
    private String codOEMAutoPopup = "";
    private String lotAutoPopup = "";
    private String furnizorProdusPopup = "";

    // flaguri filtre
    private boolean filtruSerieProdus = false;
    private boolean filtruCodProdus = false;
    private boolean filtruDenumireProdus = false;
    private boolean filtruStandardProdus = false;
    /**
     * True means no store condition is added. It is recomputed from the spinner index in
     * sendDialogDataToActivity, where the last index is the all option.
     */
    private boolean filtruToateGestiunile = true;
    private boolean filtruToateGrupele1 = true;
    private boolean filtruToateGrupele2 = true;
    private boolean filtruMarcaAuto = false;
    private boolean filtruModelAuto = false;
    private boolean filtruSasiuAuto = false;
    private boolean filtruLocatieAuto = false;
    private boolean filtruMotorAuto = false;
    private boolean filtruCodOEMAuto = false;
    private boolean filtruLotAuto = false;
    private boolean filtruFurnizorProdus = false;
    /**
     * When true, getFromByFilter left-joins stock to the nomenclature, so active products without
     * stock appear too. The below-minimum radio option also sets it.
     */
    private boolean stocSiNomenclatorPopup = false;
    private boolean produseSubStocMinimPopup = false;
    private boolean filtruStandardVizibil = false;

    /**
     * Localized all labels, appended last to the spinner lists. The last index of each spinner
     * therefore means no filter on that field.
     */
    private String denumireOptiuneToateGestiunile = "Toate";
    private String denumireOptiuneToateGrupele1 = "Toate";
    private String denumireOptiuneToateGrupele2 = "Toate";
    private ArrayList<String> grupe1 = new ArrayList<>();
    private ArrayList<String> grupe2 = new ArrayList<>();
    private ArrayList<String> gestiuni = new ArrayList<>();

    /**
     * Store and group codes in the same order as gestiuni and grupe1, without the trailing all
     * entry. A non-all spinner index therefore selects the code at the same position.
     */
    private ArrayList<String> coduriGestiuni = new ArrayList<>();
    private ArrayList<String> coduriGrupe = new ArrayList<>();
    /**
     * Current spinner positions. They start on the all entry and are updated as soon as a spinner
     * item is picked.
     */
    private int indiceSelectieGestiune;
    private int indiceSelectieGrupa1;
    private int indiceSelectieGrupa2;

    // popup filtrare
    private RadioGroup radioGroupPopup;
    private RadioButton doarStoc;
    private RadioButton subStocMinim;
    private RadioButton stocSiNomenclator;
    private Spinner gestiuneFiltru;
    private Spinner grupa1Filtru;
    private Spinner grupa2Filtru;
    private EditText denumireProdusFiltru;
    private EditText standardProdusFiltru;
    private EditText codProdusFiltru;
    private EditText serieProdusFiltru;
    private EditText marcaAutoFiltru;
    private EditText modelAutoFiltru;
    private EditText sasiuAutoFiltru;
    private EditText locatieAutoFiltru;
    private EditText motorAutoFiltru;
    private EditText codOEMFiltru;
    private EditText lotAutoFiltru;
    private EditText furnizorProdusFiltru;
    private LinearLayout standardProdusLayout;

    private ArrayAdapter<String> listAdapter;
    /**
     * Created once. getView reads the fields on each call, so assigning new lists and then calling
     * notifyDataSetChanged is enough to redraw the list.
     */
    private CustomAdapter customAdapter = new CustomAdapter();


    // configurari - baza
    private String myFilter = "";
    private String myFilter_auto = "";
    private boolean fara_pret = false;
    /**
     * Store codes the user may see, from the configuration. An empty string allows every store.
     * Otherwise a store passes when its trimmed code occurs anywhere inside this string.
     */
    private String acces_gestiuni = "";
    private boolean cu_um2 = false;
    /**
     * Turns on the lot join and the auto columns in the query, the auto filter popup, the
     * Auto/Piesa scan choice and the photo option.
     */
    private boolean p_dezmembrari = false; // CONFIG.DEZMEMBRARI AUTO
    private boolean p_model_echival = false; // CONFIG.CODURI MODEL ECHIVALENTE
    /**
     * Chooses whether an auto row shows the location from the nomenclature or the one stored in
     * the lot. It also decides whether auto rows with no make show a location line.
     */
    private boolean locatie_nomencla_dezmembrari = false;

    // configurari - cautare automata
    private String campCautareAutomata = "";

    /**
     * Kept so the key listener in scanare_cod_shortcut can dismiss the dialog, because that
     * listener has no reference to it.
     */
    private AlertDialog dialogScanare;
    /**
     * Set false before a query and true after it succeeds, in both get_date and getFlagStandardDB.
     */
    private Boolean myAm_Date = false;

    /**
     * Progress loader shown by the AsyncTasks. It is created at the end of onCreateView. The
     * popups opened earlier in onCreateView start a load only from their button callbacks, which
     * run after this assignment.
     */
    WelsabexLoader sl;

    // onCreateView
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setam sa apara meniul de submeniu
        setHasOptionsMenu(true);
        // Applies the app language before any string resources are read.
        Biblio.setLanguage(getContext());

        View layout = inflater.inflate(R.layout.viz_stoc, container, false);

        // These labels must be set before getDateFiltre appends them as the last spinner entries.
        denumireOptiuneToateGestiunile = getResources().getString(R.string.toate);
        denumireOptiuneToateGrupele1 = getResources().getString(R.string.toate);
        denumireOptiuneToateGrupele2 = getResources().getString(R.string.toate);

        // se permit operatiile de retea pe firul principal
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // Lets network calls run on the UI thread without a StrictMode penalty. getFlagStandardDB,
        // preluareVariabileGlobale, getDateFiltre and getCoduriSiGestiuni all run SQL
        // synchronously inside onCreateView.
        StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();

        // initializare lista
        lstDate = (ListView) layout.findViewById(R.id.lstDate);

        // config.baza
        fara_pret = (Biblio.daconfig("VIZUALIZARE STOC FARA PRETURI").equalsIgnoreCase("ON"));
        acces_gestiuni = Biblio.daconfig("VIZUALIZARE GESTIUNI");
        cu_um2 = (Biblio.daconfig("CU UM2").equalsIgnoreCase("ON"));
        p_dezmembrari = (Biblio.daconfig("DEZMEMBRARI AUTO").equalsIgnoreCase("ON"));
        p_model_echival = (Biblio.daconfig("CODURI MODEL ECHIVALENTE").equalsIgnoreCase("ON"));
        locatie_nomencla_dezmembrari = (Biblio.daconfig("LOCATIE NOMENCLATOR STOC DEZMEMBRARI").equalsIgnoreCase("ON"));
        // config.auto cautare/filtrare
        campCautareAutomata = Biblio.daconfig("CAMP CAUTARE AUTOMATA STOC MOBIL").toLowerCase(Locale.ROOT);
        // Sets the field that typed or scanned codes fill when not in auto mode. A blank setting
        // falls back to cod_produs, so a scan always has a target field.
        if (campCautareAutomata.trim().isEmpty()) campCautareAutomata = "cod_produs";

        lstDate.setClickable(true);
        lstDate.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A long press copies the product name of the pressed row to the clipboard and
                // consumes the event, so no click follows.
                Biblio.setClipboard(getContext(), myDenumireList.get(i));
                return true;
            }
        });

        // getFlagStandardDB runs first because it is the only startup query that calls
        // checkConnection. preluareVariabileGlobale, which follows, uses pConSQL directly.
        filtruStandardVizibil = getFlagStandardDB();

        // preluare valori variabile globale
        preluareVariabileGlobale();

        // setare date filtre gestiuni/grupe
        getDateFiltre();

        // daca este activa configurarea, se porneste automat "cautarea dupa cod - scanare" la fiecare fragment deschis
        if (Biblio.daconfig("FILTRARE PRODUSE DUPA COD MOBIL").equals("ON")) {
            scanare_cod_shortcut();
        } else {
            // se pornesc filtrele automat
            aplicaFiltre();
        }

        // se calculeaza codurile si gestiunile care se pot ascunde
        getCoduriSiGestiuni();

        // Binds the list to customAdapter. The list has no rows until the first LoadDate finishes.
        initListaDate();

        sl = new WelsabexLoader(getActivity());

        return layout;
    }

    // initializarea listei cu date
    private void initListaDate() {
        lstDate.setDividerHeight(0);
        lstDate.setClickable(true);
        lstDate.setAdapter(customAdapter);

        // textul - pentru fiecare element al listei este gestionat in clasa "CustomAdapter", din metoda getView
    }

    /**
     * Opens the photo screen for the lot of the row, with request code 3. onActivityResult reloads
     * the stock for that code whatever the result. Rows without a lot get a toast instead.
     */
    private void afis_poze_prod(int mypos){
        Intent intent = new Intent(getActivity(), viz_poze_lot.class);
        Bundle b = new Bundle();

        if(!mySeriaprodList.get(mypos).isEmpty()) {
            b.putString("mySeriaprod", mySeriaprodList.get(mypos));
            intent.putExtras(b);
            startActivityForResult(intent, 3);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.pozitia_nu_are_lot), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the product sheet with the product id, the untrimmed store code and the stock price of
     * the row as text, for example 12.50.
     */
    private void afis_fisa_prod(int mypos){
        Intent intent = new Intent(getActivity(), viz_fisa.class);
        Bundle b = new Bundle();

        b.putString("cod", myCodList.get(mypos));
        b.putString("cod_gest", myCod_gest.get(mypos));
        // se trimite pretul din stoc al pozitiei
        b.putString("pu", myPUList.get(mypos).toString());
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Creates a new LoadDate on each call because an AsyncTask can execute only once. execute()
     * queues it on the default serial executor.
     */
    public void try_get_date(){
        LoadDate loader = new LoadDate();
        loader.execute();
    }

    /**
     * Returns true when pConSQL can run queries. A closed connection is reopened first, then a
     * small probe query runs. Any exception, including a null connection, triggers one reconnect,
     * and the method returns false only when that reconnect still gives a null or closed
     * connection.
     */
    private boolean checkConnection() {
        boolean facReconect = false;

        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(getActivity());
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) return false;
            }
            Statement stmt = Biblio.getpSQLConn().createStatement();
            String myQuery = "SELECT slid FROM gene_genunit";
            stmt.executeQuery(myQuery).close();
            stmt.close();

        } catch (Exception e) {
            e.printStackTrace();
            facReconect = true;
        }

        if(facReconect) {
            try {
                myBiblio.conectareSQL(getActivity());
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }


        return true;
    }

    // preluare date cu AsyncTask
    private HashMap<String, Object> get_date(){
        // se creeaza liste temporare cu valorile
        ArrayList<String> myDenumireList = new ArrayList<>();
        ArrayList<String> myCodList = new ArrayList<>();
        ArrayList<String> myCod_gest = new ArrayList<>();
        ArrayList<String> myCod_produsList = new ArrayList<>();
        ArrayList<String> myStandardList = new ArrayList<>();
        ArrayList<String> myGrupaList = new ArrayList<>();
        ArrayList<String> myGrupa2List = new ArrayList<>();
        ArrayList<BigDecimal> myPUList = new ArrayList<>();
        ArrayList<BigDecimal> myStoc_finaList = new ArrayList<>();
        ArrayList<String> myDen_gestList = new ArrayList<>();
        ArrayList<String> myUMList = new ArrayList<>();
        ArrayList<BigDecimal> myPret_vanList = new ArrayList<>();
        ArrayList<BigDecimal> myPu_furnizList = new ArrayList<>();
        ArrayList<String> mySeriaprodList = new ArrayList<>();
        ArrayList<BigDecimal> myStoc_um2List = new ArrayList<>();
        ArrayList<String> myUM2List = new ArrayList<>();
        ArrayList<String> myFurnizorList = new ArrayList<>();
        ArrayList<Boolean> myInactivList = new ArrayList<>();
        ArrayList<String> myLocatieDefaultList = new ArrayList<>();
        ArrayList<String> myMarcaList = new ArrayList<>();
        ArrayList<BigDecimal> stocMinList = new ArrayList<>();
        ArrayList<Integer> tipGestList = new ArrayList<>();
        ArrayList<Integer> tipStocList = new ArrayList<>();
        // liste suplimentare pentru campurile din loturi
        ArrayList<String> myModelList = new ArrayList<>();
        ArrayList<String> mySerie_sasiList = new ArrayList<>();
        ArrayList<String> mySerie_motorList = new ArrayList<>();
        ArrayList<String> myAuto_anList = new ArrayList<>();
        ArrayList<String> myAuto_kmList = new ArrayList<>();
        ArrayList<String> myLocatieList = new ArrayList<>();
        ArrayList<String> myCodOemList = new ArrayList<>();

        HashMap<String, Object> result = new HashMap<>();
        result.put("success", false);

        if (!checkConnection()) return result;

        try {
            myAm_Date = false;

            // filtru custom - auto
            StringBuilder filtruCustomAuto = new StringBuilder();
            filtruCustomAuto.append("AND 1=1 ");

            // Each auto filter matches a substring of the value dbo.prelmemo returns for a label
            // in l.obslot. The alias l exists only when join_dez is added under p_dezmembrari, and
            // the menu item for the auto popup is shown only under that same configuration.
            if (filtruMarcaAuto)
                filtruCustomAuto.append("AND dbo.prelmemo(l.obslot,'MARCA:', 20) LIKE '%" + escapeSql(marcaAutoPopup) + "%' ");
            if (filtruModelAuto)
                filtruCustomAuto.append("AND dbo.prelmemo(l.obslot,'MODEL:', 20) LIKE '%" + escapeSql(modelAutoPopup) + "%' ");
            if (filtruSasiuAuto)
                filtruCustomAuto.append("AND dbo.prelmemo(l.obslot,'SERIE SASIU:', 20) LIKE '%" + escapeSql(sasiuAutoPopup) + "%' ");
            if (filtruMotorAuto)
                filtruCustomAuto.append("AND dbo.prelmemo(l.obslot,'SERIE MOTOR:', 20) LIKE '%" + escapeSql(motorAutoPopup) + "%' ");
            if (filtruCodOEMAuto)
                filtruCustomAuto.append("AND dbo.prelmemo(l.obslot,'COD-OEM:', 20) LIKE '%" + escapeSql(codOEMAutoPopup) + "%' ");
            if (filtruLocatieAuto)
                filtruCustomAuto.append("AND dbo.prelmemo(l.obslot,'LOCATIE:', 20) LIKE '%" + escapeSql(locatieAutoPopup) + "%' ");
            // cautare dupa lot
            if (filtruLotAuto) {
                // se cauta in GL lotul cu serie sasiu
                String myFilt_serie_sas = Biblio.dacSQL("gest_loturi", "dbo.prelmemo(obslot, 'SERIE SASIU:', 20)", "seriaprod = " + Biblio.sqlval(lotAutoPopup), getContext());
                // daca exista lotul, se aplica filtrul pe serie sasiu din obslot. Altfel, nu se returneaza nicio pozitie
                if (myFilt_serie_sas.trim().length() > 0)
                    filtruCustomAuto.append("AND rtrim(dbo.prelmemo(l.obslot,'SERIE SASIU:', 20)) = '" + escapeSql(myFilt_serie_sas.trim()) + "' ");
                else
                    filtruCustomAuto.append("AND 1=0 ");
            }

            String myWhere = " AND 1=1";
            myFilter = myFilter.trim();

            String stoc_um2 = "";
            // With UM2 on, the second-unit stock is stock divided by coef_um2 and rounded to 3
            // decimals. For example, 10 units with coef_um2 4 gives 2.500, and a coefficient of 0
            // gives 0 instead of a division. The expression n.stoc_min-n.stoc_min is a zero of the
            // column type, used when there is no stock row.
            if (cu_um2) {
                stoc_um2 = ", (CASE WHEN n.coef_um2=0 THEN 0.000  ELSE ROUND(COALESCE(s.stoc_fina, n.stoc_min-n.stoc_min)/n.coef_um2,3) END)  as stoc_um2 , n.um2 ";
            } else {
                stoc_um2 = " , 0.000 as stoc_um2  , n.um2 ";
            }

            String sel_dez = "";
            String join_dez = "";
            // Extra auto columns read from the lot memo. Their aliases must match the column names
            // read in the row loop, which reads them under the same p_dezmembrari test.
            if (p_dezmembrari){
                sel_dez = " , dbo.prelmemo(l.obslot,'MARCA:', 15) as marca " +
                        " , dbo.prelmemo(l.obslot,'MODEL:', 15) as model " +
                        " , dbo.prelmemo(l.obslot,'SERIE SASIU:', 20) as serie_sasi " +
                        " , dbo.prelmemo(l.obslot,'SERIE MOTOR:', 20) as serie_moto " +
                        " , dbo.prelmemo(l.obslot,'AN:', 20) as auto_an " +
                        " , dbo.prelmemo(l.obslot,'KM:', 7) as auto_km " +
                        " , dbo.prelmemo(l.obslot,'LOCATIE:', 20) as locatie " +
                        " , dbo.prelmemo(l.obslot,'COD-OEM:', 20) as cod_oem ";

                join_dez = " LEFT JOIN gest_loturi l ON l.seriaprod = s.seriaprod ";
            }


            StringBuilder filtruCustom = new StringBuilder();

            // filtrare produs (denumire)
            if (filtruDenumireProdus)
                filtruCustom.append("AND n.denumire LIKE '%" + escapeSql(denumireProdusPopoup) + "%' ");

            // filtrare produs (cod)
            if (filtruCodProdus) {
                if (Biblio.daconfig("CAUTARE DUPA COD INCLUS").equals("ON")) {
                    filtruCustom.append("AND ( (n.cod_produs LIKE '%" + escapeSql(codProdusPopoup) + "%' OR n.standard LIKE '%" + escapeSql(codProdusPopoup) + "%' OR n.cod_prod2 LIKE '%" + escapeSql(codProdusPopoup) + "%') ");
                } else {
                    filtruCustom.append("AND ( (n.cod_produs = '" + escapeSql(codProdusPopoup) + "' OR n.standard = '" + escapeSql(codProdusPopoup) + "' OR n.cod_prod2 = '" + escapeSql(codProdusPopoup) + "') ");
                }
                // Also matches products listed as equivalents of the searched code in
                // gest_codechi. With CODURI MODEL ECHIVALENTE the equivalent is compared with the
                // standard field, otherwise with cod_produs.
                if (p_model_echival) {
                    filtruCustom.append(" OR n.standard IN (SELECT ce.cod_echi FROM gest_codechi ce WHERE ce.cod_produs='" + escapeSql(codProdusPopoup) + "'))  ");
                } else {
                    filtruCustom.append(" OR n.cod_produs IN (SELECT ce.cod_echi FROM gest_codechi ce WHERE ce.cod_produs='" + escapeSql(codProdusPopoup) + "'))  ");
                }
            }

            // filtrare produs (furnizor)
            if (filtruFurnizorProdus)
                filtruCustom.append("AND p.den_parten LIKE '%" + escapeSql(furnizorProdusPopup) + "%' ");

            // filtrare produs (serie)
            if (filtruSerieProdus) {
                boolean seriaprodExact = Biblio.daconfig("CAUTARE POZITIE IESIRE SI DUPA LOT EXACT").contentEquals("ON");
                if (seriaprodExact) {
                    filtruCustom.append("AND s.seriaprod = '" + escapeSql(serieProdusPopup) + "' ");
                } else {
                    filtruCustom.append("AND s.seriaprod LIKE '%" + escapeSql(serieProdusPopup) + "%' ");
                }
            }
            // filtrare gestiune
            if (filtruToateGestiunile)
                filtruCustom.append("");
            else
                filtruCustom.append("AND s.cod_gest = " + Biblio.sqlval(coduriGestiuni.get(indiceSelectieGestiune)) + " ");

            // filtrare grupa1
            if (filtruToateGrupele1)
                filtruCustom.append("");
            else
                filtruCustom.append("AND n.cod_grupa = " + Biblio.sqlval(coduriGrupe.get(indiceSelectieGrupa1)) + " ");

            // filtrare produs (standard)
            if (filtruStandardProdus)
                if (Biblio.daconfig("CAUTARE DUPA COD INCLUS").equals("ON"))
                    filtruCustom.append("AND n.standard LIKE '%" + escapeSql(standardProdusPopup.trim()) + "%' ");
                else
                    filtruCustom.append("AND n.standard = '" + escapeSql(standardProdusPopup.trim()) + "' ");

            // filtrare grupa 2
            if (filtruToateGrupele2)
                filtruCustom.append("");
            else
                filtruCustom.append("AND n.cod_grupa2 = " + Biblio.sqlval(coduriGrupe.get(indiceSelectieGrupa2)) + " ");

            // filtrare nomenclator (optiuni)
            if (stocSiNomenclatorPopup) {
                filtruCustom.append(" AND (n.inactiv = 0 OR s.stoc_fina <> 0 OR s.sold_fina <> 0 ) ");
            } else {
                filtruCustom.append(" AND (s.stoc_fina <> 0 OR s.sold_fina <> 0) ");
                filtruCustom.append(" AND s.cod = n.cod ");
            }

            // filtrare produse sub stocul minim
            if (produseSubStocMinimPopup)
                filtruCustom.append(" AND (COALESCE(s.stoc_fina, n.stoc_min-n.stoc_min) < n.stoc_min) AND n.stoc_min != 0 ");

            // filtru gestiuni de exclus
            String gestiuniDeExclus = "";
            for (String codGest : coduriSiGestiuniAscundere.keySet()) {
                HashMap<String, Boolean> gestVal = coduriSiGestiuniAscundere.get(codGest);
                // Each inner map holds exactly one entry, name to flag, so its first value is the
                // hide flag of that store.
                Boolean valoareBaza = gestVal.get(gestVal.keySet().toArray()[0]);

                if (valoareBaza) {
                    gestiuniDeExclus = gestiuniDeExclus + "'" + codGest + "', ";
                }
            }
            if (gestiuniDeExclus.length() >= 2) {
                gestiuniDeExclus = gestiuniDeExclus.substring(0, gestiuniDeExclus.length() - 2) + "  ";
                gestiuniDeExclus = gestiuniDeExclus.trim();
            }

            String filtruGestiuniDeExclus = "";

            if (gestiuniDeExclus.length() != 0) {
                filtruGestiuniDeExclus = " AND s.cod_gest NOT IN (" + gestiuniDeExclus + ") ";
            }

            Statement stmt = pConSQL.createStatement();
            // Product rows are matched to their group by n.cod_grupa = gr.cod on the same
            // nomenclature table, and rows of type G or g are left out. When acces_gestiuni is not
            // empty, a row with no store fails g.cod_gest != '' because comparisons with NULL are
            // not true. Products without stock therefore appear only when the access list is
            // empty. Rows are ordered by full product name.
            String myQuery = "SELECT n.cod" +
                    "    ,left(n.denumire, 50) as denumire" +
                    "    ,n.cod_produs" +
                    "    ,n.um" +
                    "    ,COALESCE(s.pu, n.pret_van-n.pret_van) AS pu " +
                    "    ,gr.denumire as grupa" +
                    "    ,COALESCE(s.stoc_fina, n.stoc_min-n.stoc_min) as stoc_fina " +
                    "   ,COALESCE(g.den_gest, SPACE(20)) as den_gest  " +
                    "   ,COALESCE(s.cod_gest, SPACE(5)) as cod_gest " +
                    "   ,COALESCE(g.tip_gest, 0) as tip_gest " +
                    "   ,COALESCE(g.tip_stoc, 0) as tip_stoc " +
                    "   ,n.pret_van  " +
                    "   ,COALESCE(s.seriaprod, SPACE(10)) as seriaprod" +
                    stoc_um2 +
                    "   ,n.standard " +
                    "   ,n.pu_furniz " +
                    "   ,ROUND(n.pu_furniz*(1+n.k_tva/100) ,2) as pu_furntva " +
                    sel_dez +
                    "   ,n.cod_furniz " +
                    "   ,COALESCE( p.den_parten, SPACE(40)) as den_parten " +
                    "   ,n.cod_grupa " +
                    "   ,n.cod_grupa2 " +
                    "   ,n.inactiv " +
                    "   ,COALESCE(gr2.denumire, space(30)) as grupa2" +
                    "   ,n.locatie as locatie_default " +
                    "   ,n.stoc_min " +
                    getFromByFilter(stocSiNomenclatorPopup, join_dez) +
                    "   WHERE n.cod_grupa = gr.cod " +
                    "   AND n.tip != 'G' AND n.tip != 'g' " +
                    " AND (" + Biblio.sqlval(acces_gestiuni)+ " = '' OR " +
                    "       ( " +
                    "         g.cod_gest != '' AND " + Biblio.sqlval(acces_gestiuni) + " LIKE '%'+LTRIM(RTRIM(g.cod_gest))+'%' " +
                    "       )" +
                    " ) " +
                    filtruCustom.toString() +
                    filtruCustomAuto.toString() +
                    myWhere +
                    filtruGestiuniDeExclus +
                    " ORDER BY n.denumire";



            // Text columns are trimmed, except cod_gest. Prices are rounded to 2 decimals and
            // quantities to 3. A NULL in a column read through getBigDecimal or getString throws,
            // which the catch turns into a failed load.
            ResultSet reSet = stmt.executeQuery(myQuery);
            // se adauga datele in listele temporare - vor fi preluate si utilizate ulterior. Tabela SQL va fi inchisa
            while (reSet.next()) {
                myCodList.add(reSet.getString("cod").trim());
                myCod_gest.add(reSet.getString("cod_gest"));
                myDenumireList.add(reSet.getString("denumire").trim());
                myCod_produsList.add(reSet.getString("cod_produs").trim());
                myGrupaList.add(reSet.getString("grupa").trim());
                myPUList.add(reSet.getBigDecimal("pu").setScale(2, BigDecimal.ROUND_HALF_UP));
                myStoc_finaList.add(reSet.getBigDecimal("stoc_fina").setScale(3, BigDecimal.ROUND_HALF_UP));
                myDen_gestList.add(reSet.getString("den_gest").trim());
                myUMList.add(reSet.getString("um").trim());
                myPret_vanList.add(reSet.getBigDecimal("pret_van").setScale(2, BigDecimal.ROUND_HALF_UP));
                mySeriaprodList.add(reSet.getString("seriaprod").trim());
                myStoc_um2List.add(reSet.getBigDecimal("stoc_um2").setScale(3, BigDecimal.ROUND_HALF_UP));
                myUM2List.add(reSet.getString("um2").trim());
                myStandardList.add(reSet.getString("standard").trim());
                myFurnizorList.add(reSet.getString("den_parten").trim());
                myInactivList.add(reSet.getBoolean("inactiv"));
                myGrupa2List.add(reSet.getString("grupa2").trim());
                myLocatieDefaultList.add(reSet.getString("locatie_default").trim());
                stocMinList.add(reSet.getBigDecimal("stoc_min").setScale(3, BigDecimal.ROUND_HALF_UP));
                tipGestList.add(reSet.getInt("tip_gest"));
                tipStocList.add(reSet.getInt("tip_stoc"));


                // Read once per row. When on, the supplier price includes VAT, for example
                // pu_furniz 10.00 with k_tva 19 gives 11.90.
                if (Biblio.daconfig("PRET FURNIZOR CU TVA").compareToIgnoreCase("ON") == 0) {
                    myPu_furnizList.add(reSet.getBigDecimal("pu_furntva").setScale(2, BigDecimal.ROUND_HALF_UP));
                } else {
                    myPu_furnizList.add(reSet.getBigDecimal("pu_furniz").setScale(2, BigDecimal.ROUND_HALF_UP));
                }

                // se preiau valorile pentru stocul din dezmembrari(AUTO). Aceste campuri exista in query
                // doar daca optiunea "DEZMEMBRARI AUTO" este activa
                if (p_dezmembrari) {
                    myMarcaList.add(reSet.getString("marca").trim());
                    myModelList.add(reSet.getString("model").trim());
                    mySerie_sasiList.add(reSet.getString("serie_sasi").trim());
                    mySerie_motorList.add(reSet.getString("serie_moto").trim());
                    myAuto_anList.add(reSet.getString("auto_an").trim());
                    myAuto_kmList.add(reSet.getString("auto_km").trim());
                    myLocatieList.add(reSet.getString("locatie").trim());
                    myCodOemList.add(reSet.getString("cod_oem").trim());
                }

            }
            reSet.close();
            stmt.close();

            // The lists above are complete only at this point, so a failure part-way still returns
            // success false and the partly filled lists are dropped.
            myAm_Date = true;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }

        // LoadDate.onPostExecute reads these exact keys and casts each value to the list type put
        // here. Renaming a key or changing a type must be done in both places.
        result.put("denumire", myDenumireList);
        result.put("cod", myCodList);
        result.put("cod_gest", myCod_gest);
        result.put("cod_produs", myCod_produsList);
        result.put("standard", myStandardList);
        result.put("grupa", myGrupaList);
        result.put("grupa2", myGrupa2List);
        result.put("pu", myPUList);
        result.put("stoc_fina", myStoc_finaList);
        result.put("den_gest", myDen_gestList);
        result.put("um", myUMList);
        result.put("pret_van", myPret_vanList);
        result.put("pu_furniz", myPu_furnizList);
        result.put("seriaprod", mySeriaprodList);
        result.put("stoc_um2", myStoc_um2List);
        result.put("um2", myUM2List);
        result.put("furnizor", myFurnizorList);
        result.put("inactiv", myInactivList);
        result.put("locatiedefault", myLocatieDefaultList);
        result.put("marca", myMarcaList);
        result.put("model", myModelList);
        result.put("serie_sasi", mySerie_sasiList);
        result.put("serie_motor", mySerie_motorList);
        result.put("an", myAuto_anList);
        result.put("km", myAuto_kmList);
        result.put("locatie", myLocatieList);
        result.put("oem", myCodOemList);
        result.put("stoc_min", stocMinList);
        result.put("tip_gest", tipGestList);
        result.put("tip_stoc", tipStocList);
        result.put("success", true);

        return result;
    }

    // dubleaza apostroful pentru a folosi textul intr-un literal SQL
    private static String escapeSql(String valoare) {
        return valoare.replace("'", "''");
    }

    /**
     * In the default mode gest_stoc is comma-joined and filtered later by s.cod = n.cod. In the
     * stock-and-nomenclature mode it is left-joined with the nonzero condition inside ON, so
     * products without such stock keep one row with NULL stock columns. join_dez follows s because
     * its ON clause refers to s.
     */
    private String getFromByFilter(boolean stocSiNomenclatorPopup, String join_dez) {
        String from = "";
        if (!stocSiNomenclatorPopup) {
            from = " FROM gest_nomencla gr " +
                    "    , gest_nomencla n " +
                    "    LEFT JOIN gene_partener p ON p.cod_parten = n.cod_furniz " +
                    "    LEFT JOIN gest_nomencla gr2 ON gr2.cod = n.cod_grupa2 " +
                    "    , gest_stoc s " + join_dez +
                    "   LEFT JOIN gest_gestiuni g ON s.cod_gest = g.cod_gest ";
        } else {
            from = " FROM gest_nomencla gr " +
                    "    , gest_nomencla n " +
                    "    LEFT JOIN gene_partener p ON p.cod_parten = n.cod_furniz " +
                    "    LEFT JOIN gest_nomencla gr2 ON gr2.cod = n.cod_grupa2 " +
                    "    LEFT JOIN gest_stoc s  ON (n.cod = s.cod AND (s.stoc_fina <> 0 OR s.sold_fina <> 0 )) " + join_dez +
                    "   LEFT JOIN gest_gestiuni g ON s.cod_gest = g.cod_gest ";
        }
        return from;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The auto filter item appears only under DEZMEMBRARI AUTO. Both barcode items are always
        // shown.
        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);

        if (Biblio.daconfig("DEZMEMBRARI AUTO").equalsIgnoreCase("ON")) {
            MenuItem item = menu.findItem(R.id.searchAuto_opt);
            item.setVisible(true);
        }

        MenuItem item = menu.findItem(R.id.barcode_opt);
        item.setVisible(true);

        item = menu.findItem(R.id.scanBarcode_opt);
        item.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Each branch only opens a dialog or a scanner. The query runs later, when that dialog or
        // scan calls try_get_date.
        if (id == R.id.search_opt) {
            // popup filtrare; filtrarea efectiva se va face prin metoda try_get_date()
            aplicaFiltre();
            return true;
        }
        if (id == R.id.barcode_opt) {
            // cautare dupa cod
            caut_barcode();
            return true;
        }
        if (id == R.id.searchAuto_opt) {
            // popup filtrare; filtrarea efectiva se va face prin metoda try_get_date()
            aplicaFiltreAuto();
            return true;
        }
        if (id == R.id.scanBarcode_opt) {
            // cautare dupa cod - codul se seteaza automat in campul corespunzator din CAMP CAUTARE AUTOMATA STOC MOBIL
            scanare_cod_shortcut();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a dialog with a text field for a code. The Enter or Tab key that a hardware scanner
     * sends submits at once, just as OK does. In auto mode the value always filters by lot series.
     * Otherwise it fills the field named by campCautareAutomata, and any other value sets no
     * filter but still reloads. Filters set earlier stay active and combine with the new one.
     */
    public void scanare_cod_shortcut(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.scanati_eticheta));
        EditText campCautareCerut = new EditText(getActivity());

        campCautareCerut.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" or "tab" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_TAB)) {
                    // Echoes the typed or scanned value before the reload starts.
                    Toast.makeText(getActivity(), campCautareCerut.getText().toString().trim(), Toast.LENGTH_SHORT).show();
                    if (p_dezmembrari){
                        filtruSerieProdus = true;
                        serieProdusPopup = campCautareCerut.getText().toString().trim();
                    } else {
                        switch (campCautareAutomata) {
                            case "denumire":
                                filtruDenumireProdus = true;
                                denumireProdusPopoup = campCautareCerut.getText().toString().trim();
                                break;
                            case "cod_produs":
                                filtruCodProdus = true;
                                codProdusPopoup = campCautareCerut.getText().toString().trim();
                                break;
                            case "seriaprod":
                                filtruSerieProdus = true;
                                serieProdusPopup = campCautareCerut.getText().toString().trim();
                                break;
                            case "standard":
                                filtruStandardProdus = true;
                                standardProdusPopup = campCautareCerut.getText().toString().trim();
                                break;
                        }
                    }
                    try_get_date();
                    // The dialog must be closed through the stored field, because the key listener
                    // has no dialog reference.
                    dialogScanare.dismiss();
                    return true;
                }
                return false;
            }
        });

        campCautareCerut.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(campCautareCerut);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (p_dezmembrari){
                    filtruSerieProdus = true;
                    serieProdusPopup = campCautareCerut.getText().toString().trim();
                } else {
                    switch (campCautareAutomata) {
                        case "denumire":
                            filtruDenumireProdus = true;
                            denumireProdusPopoup = campCautareCerut.getText().toString().trim();
                            break;
                        case "cod_produs":
                            filtruCodProdus = true;
                            codProdusPopoup = campCautareCerut.getText().toString().trim();
                            break;
                        case "seriaprod":
                            filtruSerieProdus = true;
                            serieProdusPopup = campCautareCerut.getText().toString().trim();
                            break;
                        case "standard":
                            filtruStandardProdus = true;
                            standardProdusPopup = campCautareCerut.getText().toString().trim();
                            break;
                    }
                }
                try_get_date();
                dialog.cancel();
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // builder.show() returns the created dialog, and that instance is stored for the key
        // listener.
        dialogScanare = builder.show();

        // Focuses the field so scanner input goes into it without a tap.
        campCautareCerut.requestFocus();
    }

    /**
     * In auto mode the user must pick Auto, a vehicle lot, or Piesa, a part. The dialog cannot be
     * cancelled, so one scan always starts. Outside auto mode the scan goes straight to the part
     * path.
     */
    public void caut_barcode(){
        if (p_dezmembrari){
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getResources().getString(R.string.specificati_elementul_scanat) + ":")
                    .setCancelable(false)
                    .setPositiveButton("Auto", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            caut_barcode_fin(true);
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.piesa), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            caut_barcode_fin(false);
                        }
                    });

            final AlertDialog alert = builder.create();
            alert.show();
        } else {
            caut_barcode_fin(false);
        }
    }

    // cautare_barcode_fin
    public void caut_barcode_fin(Boolean e_auto){
        // Clears the code and series filters before scanning so the new scan replaces them. If the
        // scan is cancelled no reload runs, but the next load runs without these two filters.
        filtruCodProdus = false;
        codProdusPopoup = "";
        filtruSerieProdus = false;
        serieProdusPopup = "";

        // Request code 1 marks a vehicle lot scan and 0 a part scan, and onActivityResult branches
        // on these values.
        if (e_auto) {
            // e_auto o sa faca filtru dupa lot al carui obslot contine serie_sasiu
            Intent intent = new Intent(getActivity(), barcode.class);
            startActivityForResult(intent,1);
        } else {
            // !e_auto -> filtru dupa campul de cautare automata
            Intent intent = new Intent(getActivity(), barcode.class);
            startActivityForResult(intent,0);
        }
    }

    /**
     * Codes 0 and 1 act only on a successful scan that returned data. Code 0 fills the series
     * filter in auto mode and turns off the lot filter, or fills the configured field otherwise.
     * Code 1 sets the untrimmed lot, which get_date resolves to a chassis series. Code 3, the
     * return from photos, reloads whatever the result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            case(0):
                if(resultCode == CommonStatusCodes.SUCCESS && data != null){
                    Barcode barcode = data.getParcelableExtra("barcode");
                    if (p_dezmembrari) {
                        filtruSerieProdus = true;
                        filtruLotAuto = false;
                        serieProdusPopup = barcode.displayValue.trim();
                    } else {
                        switch (campCautareAutomata) {
                            case "denumire":
                                filtruDenumireProdus = true;
                                denumireProdusPopoup = barcode.displayValue.trim();
                                break;
                            case "cod_produs":
                                filtruCodProdus = true;
                                codProdusPopoup = barcode.displayValue.trim();
                                break;
                            case "seriaprod":
                                filtruSerieProdus = true;
                                serieProdusPopup = barcode.displayValue.trim();
                                break;
                            case "standard":
                                filtruStandardProdus = true;
                                standardProdusPopup = barcode.displayValue.trim();
                                break;
                        }
                    }

                    Toast.makeText(getActivity(), getResources().getString(R.string.cod) + ": " + barcode.displayValue, Toast.LENGTH_SHORT).show();

                    try_get_date();
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;
            case(1):
                if(resultCode == CommonStatusCodes.SUCCESS && data != null){
                    Barcode barcode = data.getParcelableExtra("barcode");

                    filtruLotAuto = true;
                    lotAutoPopup = barcode.displayValue;

                    Toast.makeText(getActivity(), getResources().getString(R.string.cod) + " auto: " + barcode.displayValue, Toast.LENGTH_SHORT).show();

                    try_get_date();
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;
            case(3):
                try_get_date();
                super.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    // vizualizare lista gestiuni care se pot ascunde
    public void selectGestiuniAscunse() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        builder.setTitle(getResources().getString(R.string.gestiuni_ascunse));
        View v = inflater.inflate(R.layout.popup_ascundere_gestiuni, null);
        builder.setView(v);

        ListView listaGestiuniAscunse = (ListView) v.findViewById(R.id.lstGestiuniAscunse);

        // apasare buton "renunt"
        builder.setNegativeButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // apasare buton "accept"
        builder.setPositiveButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });



        viz_stoc.CustomAdapterSelection customAdapterSelection = new viz_stoc.CustomAdapterSelection();
        listaGestiuniAscunse.setAdapter(customAdapterSelection);


        AlertDialog dialog = builder.create();
        dialog.show();
    }


    // popup filtrare
    public void aplicaFiltre() {

        // specificarea view-ului si preluarea referintei catre flaguri/campuri din popup
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        builder.setTitle(getResources().getString(R.string.filtrare_rezultate));
        View v = inflater.inflate(R.layout.popup_filtre_stoc, null);
        builder.setView(v);

        // preluarea referintelor campurilor si a layout-urilor din popup
        denumireProdusFiltru = (EditText) v.findViewById(R.id.denumireProdusText);
        codProdusFiltru = (EditText) v.findViewById(R.id.codProdusText);
        serieProdusFiltru = (EditText) v.findViewById(R.id.serieProdusText);
        standardProdusFiltru = (EditText) v.findViewById(R.id.standardText);
        furnizorProdusFiltru = (EditText) v.findViewById(R.id.furnizorText);

        standardProdusLayout = (LinearLayout) v.findViewById(R.id.standardProdusLayout);

        TextView standardProdusLbl = (TextView) v.findViewById(R.id.standardLbl);

        // filtru (dropdown) produse (grupa1)
        grupa1Filtru = (Spinner) v.findViewById(R.id.spinnerGrupa1);

        // filtru (dropdown) produse (grupa2)
        grupa2Filtru = (Spinner) v.findViewById(R.id.spinnerGrupa2);

        // filtru (dropdown) produse (gestiuni)
        gestiuneFiltru = (Spinner) v.findViewById(R.id.spinnerGestiuni);

        // butoane radio (nomenclator/stoc/...)
        radioGroupPopup = (RadioGroup) v.findViewById(R.id.radioGroup);
        doarStoc = (RadioButton) v.findViewById(R.id.radio_doar_stoc);
        subStocMinim = (RadioButton) v.findViewById(R.id.radio_sub_stoc_minim);
        stocSiNomenclator= (RadioButton) v.findViewById(R.id.radio_stoc_si_nome);
        Button btnAscundeGestiuni = (Button) v.findViewById(R.id.btnAscundeGestiuni);
        // The button opens the store-hiding list rather than hiding stores directly.
        btnAscundeGestiuni.setText("Vizualizare");
        btnAscundeGestiuni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectGestiuniAscunse();
            }
        });

        // logica pentru flag-ul standard: vizualizare camp filtru + denumirea campului din configurari
        if (filtruStandardVizibil) {
            standardProdusLayout.setVisibility(View.VISIBLE);

            if (!Biblio.daconfig("NOMENCLA.STANDARD").isEmpty()) {
                String aliasStandard = Biblio.daconfig("NOMENCLA.STANDARD");
                standardProdusFiltru.setHint(aliasStandard);
                standardProdusLbl.setText(aliasStandard);
            }
        }

        // listener pentru butoanele radio
        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb = radioGroup.findViewById(i);
                String optDoarStoc = getResources().getString(R.string.doar_stoc);
                String optStocSiNomenclator = getResources().getString(R.string.stoc_si_nomenclator);
                String optProdSubStocMinim = getResources().getString(R.string.produse_sub_stocul_minim);

                if (rb != null && i > -1) {
                    if (rb.getText().toString().contentEquals(optDoarStoc)) {
                        produseSubStocMinimPopup = false;
                        stocSiNomenclatorPopup = false;
                    } else if (rb.getText().toString().contentEquals(optStocSiNomenclator)) {
                        produseSubStocMinimPopup = false;
                        stocSiNomenclatorPopup = true;
                    } else if (rb.getText().toString().contentEquals(optProdSubStocMinim)) {
                        stocSiNomenclatorPopup = true;
                        produseSubStocMinimPopup = true;
                    }
                }
            }
        });

        // listele pentru Spinners (grupa1, grupa2, gestiune)
        ArrayAdapter<String> optiuniGestiuni = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, gestiuni);
        optiuniGestiuni.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gestiuneFiltru.setAdapter(optiuniGestiuni);

        ArrayAdapter<String> optiuniGrupa1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, grupe1);
        optiuniGrupa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        grupa1Filtru.setAdapter(optiuniGrupa1);

        ArrayAdapter<String> optiuniGrupa2 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, grupe2);
        optiuniGrupa2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        grupa2Filtru.setAdapter(optiuniGrupa2);

        // valorile din campuri vor fi cele din flagurile existente
        gestiuneFiltru.setSelection(indiceSelectieGestiune);
        grupa1Filtru.setSelection(indiceSelectieGrupa1);
        grupa2Filtru.setSelection(indiceSelectieGrupa2);
        denumireProdusFiltru.setText(denumireProdusPopoup);
        codProdusFiltru.setText(codProdusPopoup);
        serieProdusFiltru.setText(serieProdusPopup);
        furnizorProdusFiltru.setText(furnizorProdusPopup);
        standardProdusFiltru.setText(standardProdusPopup);

        // se verifica ce optiune de cautare a fost utilizata anterior, pentru a selecta radiobutton-ul corespunzator
        if (produseSubStocMinimPopup)
            subStocMinim.setChecked(true);
        else if (stocSiNomenclatorPopup)
            stocSiNomenclator.setChecked(true);
        else
            doarStoc.setChecked(true);


        // preluare din configurari daca se va afisa campul de cautare dupa grupa2
        if (!afisareGrupe2) {
            LinearLayout ll = (LinearLayout) v.findViewById(R.id.grupa2Layout);
            ll.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
            ll.setVisibility(View.GONE);
        }
        // preluare din configurari daca se va afisa campul de cautare dupa furnizor
        if (!afisareFurnizori) {
            LinearLayout ll = (LinearLayout) v.findViewById(R.id.furnizorProdusLayout);
            ll.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
            ll.setVisibility(View.GONE);
        }

        // setare actualizare flag (spinner gestiune)
        gestiuneFiltru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                indiceSelectieGestiune = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // setare actualizare flag (spinner grupa1)
        grupa1Filtru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                indiceSelectieGrupa1 = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // setare actualizare flag (spinner grupa2)
        grupa2Filtru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                indiceSelectieGrupa2 = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // apasare buton "renunt"
        builder.setNegativeButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // apasare buton "accept"
        builder.setPositiveButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the series text is trimmed, in sendDialogDataToActivity. The other texts
                // keep any spaces and become active whenever they are not empty.
                sendDialogDataToActivity(indiceSelectieGestiune, indiceSelectieGrupa1, indiceSelectieGrupa2, codProdusFiltru.getText().toString(), serieProdusFiltru.getText().toString(), denumireProdusFiltru.getText().toString(), furnizorProdusFiltru.getText().toString(), standardProdusFiltru.getText().toString());
                dialog.cancel();
            }
        });

        // apasare buton "resetare filtre"
        builder.setNeutralButton(getResources().getString(R.string.resetare_filtre), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                indiceSelectieGestiune = gestiuni.size() - 1;
                indiceSelectieGrupa1 = grupe1.size() - 1;
                indiceSelectieGrupa2 = grupe1.size() - 1;
                sendDialogDataToActivity(indiceSelectieGestiune, indiceSelectieGrupa1, indiceSelectieGrupa2, "", "", "", "", "");
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Copies the popup values into the fields and derives each flag from them. For example, with
     * gestiuni [A, B, Toate] index 2 is the last one, so filtruToateGestiunile becomes true. Then
     * it starts a reload.
     */
    private void sendDialogDataToActivity(int indiceGestiune, int indiceGrupa1, int indiceGrupa2, String codProdus, String serieProdus, String denumireProdus, String furnizor, String standard) {


        indiceSelectieGestiune = indiceGestiune;
        indiceSelectieGrupa1 = indiceGrupa1;
        indiceSelectieGrupa2 = indiceGrupa2;
        codProdusPopoup = codProdus;
        serieProdusPopup = serieProdus.trim();
        denumireProdusPopoup = denumireProdus;
        furnizorProdusPopup = furnizor;
        standardProdusPopup = standard;
        filtruToateGestiunile = (indiceSelectieGestiune == gestiuni.size() - 1);
        filtruToateGrupele1 = (indiceSelectieGrupa1 == grupe1.size() - 1);
        filtruToateGrupele2 = (indiceSelectieGrupa2 == grupe2.size() - 1);
        filtruStandardProdus = (!standard.contentEquals(""));
        filtruFurnizorProdus = (!furnizor.contentEquals(""));
        filtruCodProdus = (!codProdus.contentEquals(""));
        filtruSerieProdus = (!serieProdus.contentEquals(""));
        filtruDenumireProdus = (!denumireProdus.contentEquals(""));

        // se face o noua interogare cu filtru (in get_date se verifica fiecare flag si in final se concateneaza)
        try_get_date();
    }

    // functii pentru date filtre/grupe/gestiuni
    private void getDateFiltre() {
        // query pentru filtrare dupa gestiuni permise user
        String gestPermise = Biblio.daconfig("VIZUALIZARE GESTIUNI");
        String queryGestiuni = "select den_gest, cod_gest  from gest_gestiuni where inactiv='0' AND (" + Biblio.sqlval(gestPermise)+ " = '' OR " +
                    "       ( " +
                    "         cod_gest != '' AND " + Biblio.sqlval(gestPermise) + " LIKE '%'+LTRIM(RTRIM(cod_gest))+'%' " +
                    "       )" +
                    " ) order by den_gest";

        String queryGrupa = "select denumire, cod from gest_nomencla where tip='G' and inactiv='0' order by denumire";

        // The return value is not used. If the connection is still unusable, the exception is
        // caught below and the spinners keep only their all entries.
        checkConnection();

        try {
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet = stmt.executeQuery(queryGestiuni);
            gestiuni.clear();
            while (reSet.next()) {
                gestiuni.add(reSet.getString("den_gest").trim());
                coduriGestiuni.add(reSet.getString("cod_gest"));
            }

            reSet = stmt.executeQuery(queryGrupa);

            grupe1.clear();
            while (reSet.next()) {
                grupe1.add(reSet.getString("denumire").trim());
                coduriGrupe.add(reSet.getString("cod").trim());
            }
            // grupe2 is cloned before the all labels are added, so each list then gets its own all
            // entry at the same final index.
            grupe2 = (ArrayList<String>) grupe1.clone();
            reSet.close();
            stmt.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        gestiuni.add(denumireOptiuneToateGestiunile);
        grupe1.add(denumireOptiuneToateGrupele1);
        grupe2.add(denumireOptiuneToateGrupele2);
        indiceSelectieGestiune = gestiuni.size() - 1;
        indiceSelectieGrupa1 = grupe1.size() - 1;
        indiceSelectieGrupa2 = grupe1.size() - 1;
    }


    //filtre auto
        public void aplicaFiltreAuto() {

            // specificarea view-ului si preluarea referintei catre flaguri/campuri din popup
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            builder.setTitle(getResources().getString(R.string.filtrare_rezultate));
            View v = inflater.inflate(R.layout.popup_filtre_stoc_dezmembrari, null);
            builder.setView(v);

         // campurile pentru filtrele auto
            marcaAutoFiltru = (EditText) v.findViewById(R.id.marcaAutoText);
            modelAutoFiltru = (EditText) v.findViewById(R.id.modelAutoText);
            sasiuAutoFiltru = (EditText) v.findViewById(R.id.sasiuAutoText);
            locatieAutoFiltru = (EditText) v.findViewById(R.id.locatieAutoText);
            motorAutoFiltru = (EditText) v.findViewById(R.id.motorAutoText);
            codOEMFiltru = (EditText) v.findViewById(R.id.codOEMAutoText);
            lotAutoFiltru = (EditText) v.findViewById(R.id.lotAutoText);

            // se seteaza valorile campurilor din popup cu valorile filtrelor
            marcaAutoFiltru.setText(marcaAutoPopup);
            modelAutoFiltru.setText(modelAutoPopup);
            sasiuAutoFiltru.setText(sasiuAutoPopup);
            locatieAutoFiltru.setText(locatieAutoPopup);
            motorAutoFiltru.setText(motorAutoPopup);
            codOEMFiltru.setText(codOEMAutoPopup);
            lotAutoFiltru.setText(lotAutoPopup);


         // apasare buton "renunt"
            builder.setNegativeButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

         // apasare buton "accept"
            builder.setPositiveButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The empty last argument clears the series filter. Accepting this popup
                    // therefore drops a series set by a scan or by the main popup.
                    sendDialogDataToActivityAuto(marcaAutoFiltru.getText().toString(), modelAutoFiltru.getText().toString(), sasiuAutoFiltru.getText().toString(), locatieAutoFiltru.getText().toString(), motorAutoFiltru.getText().toString(), codOEMFiltru.getText().toString(), lotAutoFiltru.getText().toString(), "");
                    dialog.cancel();
                }
            });

            builder.setNeutralButton(getResources().getString(R.string.resetare_filtre), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    indiceSelectieGestiune = gestiuni.size() - 1;
                    indiceSelectieGrupa1 = grupe1.size() - 1;
                    indiceSelectieGrupa2 = grupe1.size() - 1;
                    filtruToateGestiunile = true;
                    filtruToateGrupele1 = true;
                    filtruToateGrupele2 = true;
                    sendDialogDataToActivityAuto("", "", "", "", "", "", "", "");
                    dialog.cancel();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }

    // asocierea valorilor din popup-ul "filtre_stoc_dez (auto)" cu cele din variabilele globale
        private void sendDialogDataToActivityAuto(String marcaAuto, String modelAuto, String sasiuAuto, String locatieAuto, String motorAuto, String codOEMAuto, String lotAuto, String serieProdus) {

            marcaAutoPopup = marcaAuto;
            modelAutoPopup = modelAuto;
            sasiuAutoPopup = sasiuAuto;
            locatieAutoPopup = locatieAuto;
            motorAutoPopup = motorAuto;
            codOEMAutoPopup = codOEMAuto;
            lotAutoPopup = lotAuto;
            serieProdusPopup = serieProdus;

            filtruMarcaAuto = (!marcaAuto.contentEquals(""));
            filtruModelAuto = (!modelAuto.contentEquals(""));
            filtruSasiuAuto = (!sasiuAuto.contentEquals(""));
            filtruLocatieAuto = (!locatieAuto.contentEquals(""));
            filtruMotorAuto = (!motorAuto.contentEquals(""));
            filtruCodOEMAuto = (!codOEMAuto.contentEquals(""));
            filtruLotAuto = (!lotAuto.contentEquals(""));
            filtruSerieProdus = (!serieProdus.contentEquals(""));

            // se face o noua interogare cu filtru (in get_date se verifica fiecare flag si in final se concateneaza)
            try_get_date();

     }


     // preluare variabile globale din gest_unitati
        private void preluareVariabileGlobale() {

        // QUERY
            String myQuery = "SELECT     nom_furniz" +
                "   ,nom_grup2 " +
                "FROM gest_unitati ";

            try {
                Statement stmt = pConSQL.createStatement();
                ResultSet reSet = stmt.executeQuery(myQuery);

                if (reSet.next()) {
                    afisareFurnizori = reSet.getBoolean("nom_furniz");
                    afisareGrupe2 = reSet.getBoolean("nom_grup2");
                }
                reSet.close();
                stmt.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    // flag standard
        private boolean getFlagStandardDB() {
            boolean result = false;

            myAm_Date = false;
            checkConnection();

            try {
                Statement stmt = pConSQL.createStatement();

                String myQuery = " SELECT TOP(1) u.cu_stand " +
                        " FROM  gest_unitati u ";

                ResultSet reSet = stmt.executeQuery(myQuery);

                if (reSet.next()) {
                    result = reSet.getBoolean("cu_stand");
                }
                reSet.close();
                stmt.close();
                myAm_Date = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        // preluare gestiuni care se pot ascunde
        private void getCoduriSiGestiuni() {
            String gestPermise = Biblio.daconfig("VIZUALIZARE GESTIUNI");
            String myQuery = "SELECT     cod_gest" +
                "   ,den_gest " +
                "FROM gest_gestiuni " +
                " WHERE (" + Biblio.sqlval(gestPermise)+ " = '' OR " +
                "       ( " +
                "         cod_gest != '' AND " + Biblio.sqlval(gestPermise) + " LIKE '%'+LTRIM(RTRIM(cod_gest))+'%' " +
                "       )" +
                " ) order by den_gest";

            String gestiuniAscunseConfig = Biblio.daconfig("ASCUNDERE GESTIUNI VIZ_STOC");
            try {
                Statement stmt = pConSQL.createStatement();
                ResultSet reSet = stmt.executeQuery(myQuery);

                while (reSet.next()) {
                    HashMap<String, Boolean> denumireGestiuneSiSelectie = new HashMap<>();

                    String cod_gest = reSet.getString("cod_gest");
                    String den_gest = reSet.getString("den_gest");

                    if (!gestiuniAscunseConfig.equals("")) {
                        if (gestiuniAscunseConfig.contains(cod_gest)) {
                            denumireGestiuneSiSelectie.put(den_gest, true);
                        } else {
                            denumireGestiuneSiSelectie.put(den_gest, false);
                        }
                    } else {
                        denumireGestiuneSiSelectie.put(den_gest, false);
                    }

                    // cod gestiune : (denumire gestiune : ascundere (boolean))
                    coduriSiGestiuniAscundere.put(cod_gest, denumireGestiuneSiSelectie);
                }

                reSet.close();
                stmt.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // deschide popup-ul de unificare serii/loturi pentru pozitia de stoc selectata
        private void unificareSeriiLoturi(String cod, String denumire, BigDecimal cantitate, String seriaprod, String codGest, String denGest, BigDecimal pu) {
            StocSimplificat stocSimplificat = new StocSimplificat();
            stocSimplificat.setCod(cod);
            stocSimplificat.setDenumire(denumire);
            stocSimplificat.setCantitate(cantitate);
            stocSimplificat.setSeriaprod(seriaprod);
            stocSimplificat.setCodGest(codGest);
            stocSimplificat.setDenGest(denGest);
            stocSimplificat.setPu(pu);

            PopupUnificareSeriiLoturiImplementation popupUnificare = new PopupUnificareSeriiLoturiImplementation(getContext(), stocSimplificat);
            popupUnificare.showPopup();
        }

        // deschide popup-ul de impartire serii/loturi pentru pozitia de stoc selectata
        private void impartireSeriiLoturi(String cod, String denumire, BigDecimal cantitate, String seriaprod, String codGest, String denGest, BigDecimal pu) {
            StocSimplificat stocSimplificat = new StocSimplificat();
            stocSimplificat.setCod(cod);
            stocSimplificat.setDenumire(denumire);
            stocSimplificat.setCantitate(cantitate);
            stocSimplificat.setSeriaprod(seriaprod);
            stocSimplificat.setCodGest(codGest);
            stocSimplificat.setDenGest(denGest);
            stocSimplificat.setPu(pu);

            PopupSplitSeriiLoturiImplementation popupSplit = new PopupSplitSeriiLoturiImplementation(getContext(), stocSimplificat);
            popupSplit.showPopup();
        }

        // adapter pentru lista - "CustomAdapter"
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
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A new row is inflated on every call instead of reusing convertView. Because of
                // that, a row whose stock is positive and whose product is active keeps the
                // layout's default background.
                convertView = getActivity().getLayoutInflater().inflate(R.layout.row, null);

                TextView mainText = (TextView) convertView.findViewById(R.id.mainText);
                TextView subText1 = (TextView) convertView.findViewById(R.id.subText1);
                TextView subText2 = (TextView) convertView.findViewById(R.id.subText2);
                TextView rightText1 = (TextView) convertView.findViewById(R.id.rightText1);
                TextView rightText2 = (TextView) convertView.findViewById(R.id.rightText2);

                mainText.setText(myDenumireList.get(position));

                // setare subtext 1 - lot + cod_produs
                String mySeriaprod = mySeriaprodList.get(position);
                String mySubTxt1;
                if (!mySeriaprod.isEmpty()) {
                    mySubTxt1 = myCod_produsList.get(position) + "  (" + mySeriaprod + ")";
                } else {
                    mySubTxt1 = myCod_produsList.get(position);
                }
                if (!myStandardList.get(position).isEmpty())
                    mySubTxt1 = mySubTxt1 + "\n" + myStandardList.get(position);
                subText1.setText(mySubTxt1);

                String strSubText2 = myDen_gestList.get(position) + "\n" + myGrupaList.get(position);
                if (afisareGrupe2) {
                    strSubText2 += "\n" + myGrupa2List.get(position);
                }

                // afisare detalii auto
                if (p_dezmembrari && myMarcaList.get(position).length() > 0) {
                    String locatie_dez;
                    if (!locatie_nomencla_dezmembrari) {
                        locatie_dez = "\nLocatie: " + myLocatieList.get(position);
                    } else {
                        locatie_dez = "\nLocatie: " + myLocatieDefaultList.get(position);
                    }
                    strSubText2 += "\n" + myMarcaList.get(position) + " - " + myModelList.get(position) +
                            "\nSasiu: " + mySerie_sasiList.get(position) +
                            "\nMotor: " + mySerie_motorList.get(position) +
                            "\nAn: " + myAuto_anList.get(position) + ", KM: " + myAuto_kmList.get(position) +
                            locatie_dez +
                            "\nCod-OEM: " + myCodOemList.get(position);
                } else if (!p_dezmembrari || locatie_nomencla_dezmembrari) {
                    if (!myLocatieDefaultList.get(position).isEmpty()) {
                        strSubText2 += "\n" + getResources().getString(R.string.locatie) + ": " + myLocatieDefaultList.get(position);
                    }
                }

                if (afisareFurnizori) {
                    strSubText2 += "\n" + getResources().getString(R.string.furnizor) + ": " + myFurnizorList.get(position);
                }
                subText2.setText(strSubText2);

                // setare rightText1
                String strStoc = getResources().getString(R.string.stoc) + ": " + myStoc_finaList.get(position).toString() + " " + myUMList.get(position);

                // se afiseaza si stocul minim, daca filtrul "Produse sub stocul minim" este activ
                if (produseSubStocMinimPopup) {
                    strStoc += "\n" + getResources().getString(R.string.stoc_minim) + ": " + stocMinList.get(position).toString();
                }
                // se adauga UM si stocul din UM2
                if (cu_um2 && myUM2List.get(position).trim().length() > 0) {
                    strStoc += "\n" + getResources().getString(R.string.UM) + "2: " + myStoc_um2List.get(position).toString() + " " + myUM2List.get(position);
                }
                rightText1.setText(strStoc);

                // setare rightText2
                String myPuStr = "";
                if (!fara_pret) {
                    myPuStr = getResources().getString(R.string.pu_stoc) + ": " + myPUList.get(position).toString() + "\n";
                }

                String myPuStr1 = myPuStr + getResources().getString(R.string.pu_nome) + ".: " + myPret_vanList.get(position).toString();
                if (!fara_pret) {
                    myPuStr1 += "\n" + getResources().getString(R.string.pu_furnizor) + ": " + myPu_furnizList.get(position).toString();
                }

                rightText2.setText(myPuStr1);

                // se coloreaza linia in functie de nomenclatorul "Activ/Inactiv" si stocul "<=0"
                if (myInactivList.get(position)) {
                    convertView.setBackgroundColor(Color.parseColor("#FFAAAA"));
                } else if (myStoc_finaList.get(position).compareTo(BigDecimal.ZERO) != 1) {
                    convertView.setBackgroundColor(Color.parseColor("#F0E68C"));
                }




                // Builds the option list for the row each time it is tapped. Split needs stock
                // type 5, the series switch, stock above 1 and the barcode-series switch. Merge
                // needs only the first two. For example, stock 1.000 offers merge but not split.
                // The chosen option is found by comparing label text, so the labels must stay
                // distinct, and Renunt does nothing.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                        ArrayList<String> optiuni = new ArrayList<>();
                        optiuni.add(getResources().getString(R.string.fisa_produsului));

                        if (tipStocList.get(position) == 5 && Biblio.daconfig("GESTIUNE SERII STOC MOBILE").contentEquals("ON")) {
                            if (myStoc_finaList.get(position).compareTo(BigDecimal.ONE) > 0) {
                                if (Biblio.daconfig("GENERARE LOT-SERIE CU COD DE BARE").contentEquals("ON")) {
                                    optiuni.add(getResources().getString(R.string.impartire_serii_loturi));

                                }
                            }
                            optiuni.add(getResources().getString(R.string.unificare_serii_loturi));

                        }
                        if (p_dezmembrari){
                            optiuni.add(getResources().getString(R.string.poze_produs));
                        }
                        optiuni.add(getResources().getString(R.string.renunt));


                        String[] myLstConfig = optiuni.toArray(new String[0]);

                        builder.setTitle(getResources().getString(R.string.selectati_optiunea_dorita));
                        builder.setItems(myLstConfig, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (myLstConfig[which].contentEquals(getResources().getString(R.string.fisa_produsului))) {
                                    afis_fisa_prod(position);
                                } else if (myLstConfig[which].contentEquals(getResources().getString(R.string.impartire_serii_loturi))) {
                                    impartireSeriiLoturi(myCodList.get(position).trim(), myDenumireList.get(position).trim(), myStoc_finaList.get(position), mySeriaprodList.get(position), myCod_gest.get(position), myDen_gestList.get(position), myPUList.get(position));
                                } else if (myLstConfig[which].contentEquals(getResources().getString(R.string.unificare_serii_loturi))) {
                                    unificareSeriiLoturi(myCodList.get(position).trim(), myDenumireList.get(position).trim(), myStoc_finaList.get(position), mySeriaprodList.get(position), myCod_gest.get(position), myDen_gestList.get(position), myPUList.get(position));
                                } else if (myLstConfig[which].contentEquals(getResources().getString(R.string.poze_produs))){
                                    afis_poze_prod(position);
                                } else if (myLstConfig[which].contentEquals(getResources().getString(R.string.renunt))) {

                                }
                            }
                        });


                        androidx.appcompat.app.AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                });

                return convertView;
            }
        }

        // pop-up unificare serii loturi - Welsabex Loader + Inserare inventar/modificare caracteristici
        private class PopupUnificareSeriiLoturiImplementation extends PopupUnificareSeriiLoturi {

            public PopupUnificareSeriiLoturiImplementation(Context ctx, StocSimplificat stocSimplificat) {
                super(ctx, stocSimplificat);
            }

            public void afterAccept(ArrayList<StocSimplificat> arrayStocSimplificat) {
                InsertInventarModificareCaracteristiciUnificare loader = new InsertInventarModificareCaracteristiciUnificare(arrayStocSimplificat, super.getClonaPozitieOriginala());
                loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

        // pop-up split serii loturi - Welsabex Loader + Inserare inventar/modificare caracteristici
        private class PopupSplitSeriiLoturiImplementation extends PopupSplitSeriiLoturi {
            public PopupSplitSeriiLoturiImplementation(Context ctx, StocSimplificat stocSimplificat) {
                super(ctx, stocSimplificat);
            }

            public void afterAccept(ArrayList<StocSimplificat> arrayStocSimplificat) {
                InsertInventarModificareCaracteristici loader = new InsertInventarModificareCaracteristici(arrayStocSimplificat, super.getClonaPozitieOriginala());
                loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        }

        // subclasa pentru obiectul StocSimplificat, care retine si nr_intpoz/nr_intern ale pozitiei inserate
        private class ProdusINV extends StocSimplificat {
            String nr_intpoz = "";
            String nr_intern = "";

            public ProdusINV() {}

            public String getNrIntPoz() {
                return nr_intpoz;
            }

            public void setNrIntPoz(String nr_intpoz) {
                this.nr_intpoz = nr_intpoz;
            }

            public String getNrIntern() {
                return nr_intern;
            }

            public void setNrIntern(String nr_intern) {
                this.nr_intern = nr_intern;
            }

            /**
             * Copies price, quantity, series, name, code, store code and store name from the
             * popup's position into this object.
             */
            public void initFromParentInstance(StocSimplificat parinte) {
                new ProdusINV();
                setPu(parinte.getPu());
                setCantitate(parinte.getCantitate());
                setSeriaprod(parinte.getSeriaprod());
                setDenumire(parinte.getDenumire());
                setCod(parinte.getCod());
                setCodGest(parinte.getCodGest());
                setDenGest(parinte.getDenGest());
            }
        }

        /**
         * Confirmation used after a split. Yes prints one label for each new position, using that
         * position's document, position number and series, then redraws the list.
         */
        private class IntrebareTiparire extends MessageDisplayer {
            ArrayList<ProdusINV> pozitiiStoc = new ArrayList<>();

            public IntrebareTiparire(ArrayList<ProdusINV> pozitiiStoc) {
                this.pozitiiStoc = pozitiiStoc;
            }

            @Override
            public void actiunePozitivIntrebare() {
                GenericDA gda = new GenericDA(getContext());

                for (ProdusINV ss: pozitiiStoc) {
                    gda.tiparireEticheteLstEtich(ss.getCod(), "", 1, ss.getNrIntern(), ss.getNrIntPoz(), "", ss.getSeriaprod());
                }

                customAdapter.notifyDataSetChanged();
            }
        }

        // subclasa AsyncTask pentru inserarea inventarului util la "unificare lot-serie" din "stoc mobil" (stoc disponibil)
        private class InsertInventarModificareCaracteristiciUnificare extends AsyncTask<Void, Void, Void> {
            // pozitiile care se unifica in pozitia originala
            ArrayList<StocSimplificat> pozitiiNoi;
            StocSimplificat pozitieOriginala;

            public InsertInventarModificareCaracteristiciUnificare(ArrayList<StocSimplificat> pozitiiNoi, StocSimplificat pozitieOriginala) {
                this.pozitieOriginala = pozitieOriginala;
                this.pozitiiNoi = pozitiiNoi;
            }

            @Override
            protected void onPreExecute() {
                // Shows the loader on the UI thread before the inserts start. onPostExecute closes
                // it.
                sl.startLoader(getContext().getResources().getString(R.string.asteptati ), getContext().getResources().getString(R.string.inserare_inventar_caracteristici) + "..." );
            }

            @Override
            protected Void doInBackground(Void... voids) {
                GenericDA gda = new GenericDA(getContext());
                NomenclaDA nda = new NomenclaDA(getContext());
                Nomencla produsOriginal = nda.getNomencla(pozitieOriginala.getCod());
                GestiuneDA gestda = new GestiuneDA(getContext());
                Gestiune gestiuneOriginala = gestda.getGestiuneByCodGest(pozitieOriginala.getCodGest());

                // obiect nou de document propriu-zis
                // 1. TIP DOCUM
                String tipDocum = "INV";

                // 2. NUMAR DOCUMENT
                String numar = Biblio.urmnrdoc_VFP(tipDocum, Biblio.getOapplic_iduser().toBigInteger().toString(), "", getContext());

                // 3. DATA
                Calendar myCalendar = Calendar.getInstance();
                java.sql.Date dataCurenta = new Date(myCalendar.getTimeInMillis());

                // 4. OBIECT
                String obiect = "Modificare caracteristici";

                // 5. TIPARIT
                boolean tiparit = Biblio.daconfig("MARCARE TIPARIRE DOCUMENTE INTRARE AUTOMAT").contentEquals("ON");

                DocumDA dda = new DocumDA(getContext());
                DocumBuilder db = new DocumBuilder();

                Docum docum = db.setTIP_DOCUM_(tipDocum)
                        .setNUMAR_(numar)
                        .setNR_INREG_(numar)
                        .setDATA_(dataCurenta)
                        .setDATA_EMIT_(dataCurenta)
                        .setID_APLICAT_("GS")
                        .setUSER_VALID_(Biblio.getOapplic_iduser().toBigInteger().toString())
                        .setUSER_FINAL_(Biblio.getOapplic_iduser().toBigInteger().toString())
                        .setOBIECT_(obiect)
                        .setTIPARIT_(tiparit)
                        .setID_ORGANIZ_(Biblio.getOapplic_idOrganiz())
                        .createDocum();

                // The internal number of the new document ties every position below to it.
                String nr_intern = dda.insertDocum(docum);

                // pozitie [IESIRE]
                // se scoate pozitia originala, apoi pozitiile unificate, iar la final se reintroduce cantitatea totala pe seria originala
                int poz = 1;
                DocuactiBuilder dab = new DocuactiBuilder();
                DocuactiDA dcda = new DocuactiDA(getContext());

                // The exit is the whole original quantity with a negative sign, valued at the
                // original stock price.
                BigDecimal cantitate = pozitieOriginala.getCantitate().multiply(new BigDecimal(-1));
                BigDecimal suma = cantitate.multiply(pozitieOriginala.getPu());
                BigDecimal k_tva = produsOriginal.getK_TVA();
                BigDecimal kk_tva = BigDecimal.ZERO;
                String seriaprod = pozitieOriginala.getSeriaprod();

                // daca gestiunea este la pret cu amanuntul, se calculeaza si o valoare tva
                if (gestiuneOriginala.eAmanunt()) {
                    BigDecimal sum = new BigDecimal(100).add(k_tva);
                    kk_tva = k_tva.divide(sum, 2, RoundingMode.HALF_UP);
                }

                BigDecimal tva = suma.multiply(kk_tva).setScale(Biblio.zecim_tva, RoundingMode.HALF_UP);

                Docuacti docuacti = dab.setCOD_(pozitieOriginala.getCod())
                        .setCOD_GEST_(pozitieOriginala.getCodGest())
                        .setCANTITATE_(cantitate)
                        .setSUMA_ACTIV_(suma)
                        .setTVA_ACTIV_(tva)
                        .setSUMA_RECE_(suma)
                        .setTVA_RECE_(tva)
                        .setPOZ_(poz)
                        .setPU_REF_(pozitieOriginala.getPu())
                        .setPU_DOC_(pozitieOriginala.getPu())
                        .setRECEPTIE_(true)
                        .setNR_INTERN_(nr_intern)
                        .setSERIAPROD_(seriaprod)
                        .createDocuacti();

                String nr_intpoz = dcda.insertDocuacti(docuacti);

                // recalculare stoc
                Biblio.calculStoc("", nr_intpoz, false);


                BigDecimal sumaCantitateFinala = pozitieOriginala.getCantitate();

                // pozitii iesire pentru seriile unificate
                for (StocSimplificat stoc : pozitiiNoi) {
                    cantitate = stoc.getCantitate();
                    sumaCantitateFinala = sumaCantitateFinala.add(cantitate);
                    poz++;

                    cantitate = stoc.getCantitate().multiply(new BigDecimal(-1));
                    suma = cantitate.multiply(pozitieOriginala.getPu());
                    k_tva = produsOriginal.getK_TVA();
                    kk_tva = BigDecimal.ZERO;

                    // daca gestiunea este la pret cu amanuntul, se calculeaza si o valoare tva
                    if (gestiuneOriginala.eAmanunt()) {
                        BigDecimal sum = new BigDecimal(100).add(k_tva);
                        kk_tva = k_tva.divide(sum, 2, RoundingMode.HALF_UP);
                    }

                    tva = suma.multiply(kk_tva).setScale(Biblio.zecim_tva, RoundingMode.HALF_UP);

                    seriaprod = stoc.getSeriaprod();

                    // A merged position without a series is given a newly generated one, in EAN13
                    // form or the shorter form depending on the configuration, so every position
                    // has a series.
                    if (seriaprod.trim().isEmpty()) {
                        if (Biblio.daconfig("COD SERIAPROD EAN13").contentEquals("ON")) {
                            seriaprod = gda.urm_seriaprod_13();
                        } else {
                            seriaprod = gda.urm_seriaprod_6();
                        }
                    }

                    Docuacti docuacti2 = dab.setCOD_(stoc.getCod())
                            .setCOD_GEST_(stoc.getCodGest())
                            .setCANTITATE_(cantitate)
                            .setSUMA_ACTIV_(suma)
                            .setTVA_ACTIV_(tva)
                            .setSUMA_RECE_(suma)
                            .setTVA_RECE_(tva)
                            .setPOZ_(poz)
                            .setPU_REF_(stoc.getPu())
                            .setPU_DOC_(stoc.getPu())
                            .setRECEPTIE_(true)
                            .setNR_INTERN_(nr_intern)
                            .setSERIAPROD_(seriaprod)
                            .createDocuacti();

                    nr_intpoz = dcda.insertDocuacti(docuacti2);

                    Biblio.calculStoc("", nr_intpoz, false);
                }

                // pozitie [INTRARE] cu cantitatea totala pe seria originala
                poz++;

                // A fresh builder is used for the final entry so no value set on the earlier
                // positions carries over.
                dab = new DocuactiBuilder();
                dcda = new DocuactiDA(getContext());
                cantitate = sumaCantitateFinala;
                suma = cantitate.multiply(pozitieOriginala.getPu());
                k_tva = produsOriginal.getK_TVA();
                kk_tva = BigDecimal.ZERO;
                seriaprod = pozitieOriginala.getSeriaprod();

                // daca gestiunea este la pret cu amanuntul, se calculeaza si o valoare tva
                if (gestiuneOriginala.eAmanunt()) {
                    BigDecimal sum = new BigDecimal(100).add(k_tva);
                    kk_tva = k_tva.divide(sum, 2, RoundingMode.HALF_UP);
                }

                tva = suma.multiply(kk_tva).setScale(Biblio.zecim_tva, RoundingMode.HALF_UP);

                Docuacti docuacti3 = dab.setCOD_(pozitieOriginala.getCod())
                        .setCOD_GEST_(pozitieOriginala.getCodGest())
                        .setCANTITATE_(cantitate)
                        .setSUMA_ACTIV_(suma)
                        .setTVA_ACTIV_(tva)
                        .setSUMA_RECE_(suma)
                        .setTVA_RECE_(tva)
                        .setPOZ_(poz)
                        .setPU_REF_(pozitieOriginala.getPu())
                        .setPU_DOC_(pozitieOriginala.getPu())
                        .setRECEPTIE_(true)
                        .setNR_INTERN_(nr_intern)
                        .setSERIAPROD_(seriaprod)
                        .createDocuacti();
                nr_intpoz = dcda.insertDocuacti(docuacti3);

                // recalculare stoc
                Biblio.calculStoc("", nr_intpoz, false);

                // Recalculates the document totals after every position exists.
                gda.calcDocum(nr_intern);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                sl.endLoader();

                // Reloads so the list shows the merged stock.
                try_get_date();
            }
        }


        // subclasa AsyncTask pentru inserarea inventarului util la "split lot-serie" din "stoc mobil" (stoc disponibil)
        private class InsertInventarModificareCaracteristici extends AsyncTask<Void, Void, Void> {
            // array de pozitii noi din tipul "ProdusINV" pentru a retine lista de "nr_intpoz"-uri
            ArrayList<ProdusINV> pozitiiNoi = new ArrayList<>();
            StocSimplificat pozitieOriginala;

            public InsertInventarModificareCaracteristici(ArrayList<StocSimplificat> pozitiiNoi, StocSimplificat pozitieOriginala) {
                this.pozitieOriginala = pozitieOriginala;
                for (StocSimplificat s: pozitiiNoi) {
                    ProdusINV pinv = new ProdusINV();
                    pinv.initFromParentInstance(s);
                    this.pozitiiNoi.add(pinv);
                }
            }

            @Override
            protected void onPreExecute() {
                sl.startLoader(getContext().getResources().getString(R.string.asteptati ), getContext().getResources().getString(R.string.inserare_inventar_caracteristici) + "..." );
            }

            @Override
            protected Void doInBackground(Void... voids) {
                GenericDA gda = new GenericDA(getContext());
                NomenclaDA nda = new NomenclaDA(getContext());
                Nomencla produsOriginal = nda.getNomencla(pozitieOriginala.getCod());
                GestiuneDA gestda = new GestiuneDA(getContext());
                Gestiune gestiuneOriginala = gestda.getGestiuneByCodGest(pozitieOriginala.getCodGest());

                // obiect nou de document propriu-zis
                // 1. TIP DOCUM
                String tipDocum = "INV";

                // 2. NUMAR DOCUMENT
                String numar = Biblio.urmnrdoc_VFP(tipDocum, Biblio.getOapplic_iduser().toBigInteger().toString(), "", getContext());

                // 3. DATA
                Calendar myCalendar = Calendar.getInstance();
                java.sql.Date dataCurenta = new Date(myCalendar.getTimeInMillis());

                // 4. OBIECT
                String obiect = "Modificare caracteristici";

                // 5. TIPARIT
                boolean tiparit = Biblio.daconfig("MARCARE TIPARIRE DOCUMENTE INTRARE AUTOMAT").contentEquals("ON");

                DocumDA dda = new DocumDA(getContext());
                DocumBuilder db = new DocumBuilder();

                Docum docum = db.setTIP_DOCUM_(tipDocum)
                        .setNUMAR_(numar)
                        .setNR_INREG_(numar)
                        .setDATA_(dataCurenta)
                        .setDATA_EMIT_(dataCurenta)
                        .setID_APLICAT_("GS")
                        .setUSER_VALID_(Biblio.getOapplic_iduser().toBigInteger().toString())
                        .setUSER_FINAL_(Biblio.getOapplic_iduser().toBigInteger().toString())
                        .setOBIECT_(obiect)
                        .setTIPARIT_(tiparit)
                        .setID_ORGANIZ_(Biblio.getOapplic_idOrganiz())
                        .createDocum();

                String nr_intern = dda.insertDocum(docum);

                // pozitie [IESIRE]
                // se formeaza pentru iesire pozitia originala, iar apoi pozitiile de intrare rezultate din split
                int poz = 1;
                DocuactiBuilder dab = new DocuactiBuilder();
                DocuactiDA dcda = new DocuactiDA(getContext());
                // The exit is the whole original quantity with a negative sign, valued at the
                // original price. The VAT rule is the same as in the merge task.
                BigDecimal cantitate = pozitieOriginala.getCantitate().multiply(new BigDecimal(-1));
                BigDecimal suma = cantitate.multiply(pozitieOriginala.getPu());
                BigDecimal k_tva = produsOriginal.getK_TVA();

                // daca gestiunea este la pret cu amanuntul, se calculeaza si o valoare tva
                BigDecimal kk_tva = BigDecimal.ZERO;
                String seriaprod = pozitieOriginala.getSeriaprod();

                if (gestiuneOriginala.eAmanunt()) {
                    BigDecimal sum = new BigDecimal(100).add(k_tva);
                    kk_tva = k_tva.divide(sum, 2, RoundingMode.HALF_UP);
                }

                BigDecimal tva = suma.multiply(kk_tva).setScale(Biblio.zecim_tva, RoundingMode.HALF_UP);

                Docuacti docuacti = dab.setCOD_(pozitieOriginala.getCod())
                        .setCOD_GEST_(pozitieOriginala.getCodGest())
                        .setCANTITATE_(cantitate)
                        .setSUMA_ACTIV_(suma)
                        .setTVA_ACTIV_(tva)
                        .setSUMA_RECE_(suma)
                        .setTVA_RECE_(tva)
                        .setPOZ_(poz)
                        .setPU_REF_(pozitieOriginala.getPu())
                        .setPU_DOC_(pozitieOriginala.getPu())
                        .setRECEPTIE_(true)
                        .setNR_INTERN_(nr_intern)
                        .setSERIAPROD_(seriaprod)
                        .createDocuacti();

                String nr_intpoz = dcda.insertDocuacti(docuacti);

                // recalculare stoc
                Biblio.calculStoc("", nr_intpoz, false);

                // pozitii intrare

                // optiunea se preia o singura data, pentru a sti daca se regenereaza si seria pozitiei originale
                boolean regenerare_serie_pozitie_orig_split = Biblio.daconfig("REGENERARE SERIE POZITIE ORIGINALA SPLIT STOC MOBILE").contentEquals("ON");

                for (ProdusINV produsINV: pozitiiNoi) {

                    poz++;
                    cantitate = produsINV.getCantitate();
                    suma = cantitate.multiply(pozitieOriginala.getPu());
                    k_tva = produsOriginal.getK_TVA();

                    // daca gestiunea este la pret cu amanuntul, se calculeaza si o valoare tva
                    kk_tva = BigDecimal.ZERO;
                    if (gestiuneOriginala.eAmanunt()) {
                        BigDecimal sum = new BigDecimal(100).add(k_tva);
                        kk_tva = k_tva.divide(sum, 2, RoundingMode.HALF_UP);
                    }

                    tva = suma.multiply(kk_tva).setScale(Biblio.zecim_tva, RoundingMode.HALF_UP);

                    seriaprod = produsINV.getSeriaprod();

                    // && binds tighter than ||, so a new series is generated when the part has
                    // none, or when it repeats the original series and regeneration is on. The
                    // generated value is saved on the object so the labels print it.
                    if (seriaprod.trim().isEmpty() || pozitieOriginala.getSeriaprod().contentEquals(seriaprod) && regenerare_serie_pozitie_orig_split) {
                        if (Biblio.daconfig("COD SERIAPROD EAN13").contentEquals("ON")) {
                            seriaprod = gda.urm_seriaprod_13();
                        } else {
                            seriaprod = gda.urm_seriaprod_6();
                        }
                    }

                    produsINV.setSeriaprod(seriaprod);

                    Docuacti docuacti2 = dab.setCOD_(produsINV.getCod())
                            .setCOD_GEST_(produsINV.getCodGest())
                            .setCANTITATE_(cantitate)
                            .setSUMA_ACTIV_(suma)
                            .setTVA_ACTIV_(tva)
                            .setSUMA_RECE_(suma)
                            .setTVA_RECE_(tva)
                            .setPOZ_(poz)
                            .setPU_REF_(produsINV.getPu())
                            .setPU_DOC_(produsINV.getPu())
                            .setRECEPTIE_(true)
                            .setNR_INTERN_(nr_intern)
                            .setSERIAPROD_(seriaprod)
                            .createDocuacti();

                    nr_intpoz = dcda.insertDocuacti(docuacti2);
                    // Stores the numbers that IntrebareTiparire uses to print a label for this
                    // part.
                    produsINV.setNrIntPoz(nr_intpoz);
                    produsINV.setNrIntern(nr_intern);

                    Biblio.calculStoc("", nr_intpoz, false);
                }

                gda.calcDocum(nr_intern);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                sl.endLoader();

                // Asks about label printing only under the TIPARIRE ETICHETE SPLIT SERII STOC
                // configuration. The reload below starts without waiting for the answer.
                if (Biblio.daconfig("TIPARIRE ETICHETE SPLIT SERII STOC").contentEquals("ON")) {
                    IntrebareTiparire intrebare = new IntrebareTiparire(pozitiiNoi);
                    intrebare.showIntrebare(getContext(), "Atenție", "Doriti tiparirea etichetelor pentru seriile generate?", "Da", "Nu");
                }

                try_get_date();
            }
        }

        // subclasa SelectionAdapter
        class CustomAdapterSelection extends BaseAdapter {
            @Override
            public int getCount() {
                return coduriSiGestiuniAscundere.size();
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
                convertView = getActivity().getLayoutInflater().inflate(R.layout.selection_row, null);

                TextView mainText = (TextView) convertView.findViewById(R.id.mainText);
                CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);

                // A row's store is the key at the same keySet position. The listener only replaces
                // values of existing keys, so the key order stays the same while the dialog is
                // open.
                String codGest = (String) coduriSiGestiuniAscundere.keySet().toArray()[position];
                String denGest = (String) coduriSiGestiuniAscundere.get(codGest).keySet().toArray()[0];

                checkBox.setChecked(coduriSiGestiuniAscundere.get(codGest).get(denGest));

                // The listener is attached after setChecked, so setting the initial state does not
                // trigger it. It stores the new flag under the same name key.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        HashMap<String, Boolean> gestVal = coduriSiGestiuniAscundere.get(codGest);
                        gestVal.put(denGest, checkBox.isChecked());

                        coduriSiGestiuniAscundere.put(codGest, gestVal);
                    }
                });
                mainText.setText(denGest);

                return convertView;
            }
        }

        /**
         * Runs get_date in the background and applies its result on the UI thread. On failure it
         * shows a connection toast and keeps the previous lists. On success it replaces every list
         * field by reference. In both cases it redraws the list.
         */
        private class LoadDate extends AsyncTask<Void, Void, Void> {
            HashMap<String, Object> asyncResult = new HashMap<>();
            Boolean success = true;

            @Override
            protected void onPreExecute() {
                sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_date) + "...");
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // Runs off the UI thread. get_date touches only its local lists and the filter
                // fields, which are read here.
                asyncResult = get_date();

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // get_date always sets success, false until the query completes, so this value is
                // never null.
                success = (Boolean) asyncResult.get("success");

                sl.endLoader();

                if (!success) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.nu_conexiune_server), Toast.LENGTH_SHORT).show();
                } else {
                    // The casts rely on the keys and list types that get_date puts in the map.
                    myDenumireList = (ArrayList<String>) asyncResult.get("denumire");
                    myCodList = (ArrayList<String>) asyncResult.get("cod");
                    myCod_gest = (ArrayList<String>) asyncResult.get("cod_gest");
                    myCod_produsList = (ArrayList<String>) asyncResult.get("cod_produs");
                    myStandardList = (ArrayList<String>) asyncResult.get("standard");
                    myGrupaList = (ArrayList<String>) asyncResult.get("grupa");
                    myGrupa2List = (ArrayList<String>) asyncResult.get("grupa2");
                    myPUList = (ArrayList<BigDecimal>) asyncResult.get("pu");
                    myStoc_finaList = (ArrayList<BigDecimal>) asyncResult.get("stoc_fina");
                    myDen_gestList = (ArrayList<String>) asyncResult.get("den_gest");
                    myUMList = (ArrayList<String>) asyncResult.get("um");
                    myPret_vanList = (ArrayList<BigDecimal>) asyncResult.get("pret_van");
                    myPu_furnizList = (ArrayList<BigDecimal>) asyncResult.get("pu_furniz");
                    mySeriaprodList = (ArrayList<String>) asyncResult.get("seriaprod");
                    myStoc_um2List = (ArrayList<BigDecimal>) asyncResult.get("stoc_um2");
                    myUM2List = (ArrayList<String>) asyncResult.get("um2");
                    myFurnizorList = (ArrayList<String>) asyncResult.get("furnizor");
                    myInactivList = (ArrayList<Boolean>) asyncResult.get("inactiv");
                    myLocatieDefaultList = (ArrayList<String>) asyncResult.get("locatiedefault");
                    // campuri suplimentare pentru loturi (auto, produse...)
                    myMarcaList = (ArrayList<String>) asyncResult.get("marca");
                    myModelList = (ArrayList<String>) asyncResult.get("model");
                    mySerie_sasiList = (ArrayList<String>) asyncResult.get("serie_sasi");
                    mySerie_motorList = (ArrayList<String>) asyncResult.get("serie_motor");
                    myAuto_anList = (ArrayList<String>) asyncResult.get("an");
                    myAuto_kmList = (ArrayList<String>) asyncResult.get("km");
                    myLocatieList = (ArrayList<String>) asyncResult.get("locatie");
                    myCodOemList = (ArrayList<String>) asyncResult.get("oem");
                    stocMinList = (ArrayList<BigDecimal>) asyncResult.get("stoc_min");
                    tipGestList = (ArrayList<Integer>) asyncResult.get("tip_gest");
                    tipStocList = (ArrayList<Integer>) asyncResult.get("tip_stoc");
                }

                // Runs on failure too, which just redraws the unchanged rows.
                customAdapter.notifyDataSetChanged();
            }
        }
}
