/*
 * Lists the active, non-group rows of the gest_nomencla table in a ListView and filters them by
 * name, product code, supplier, standard and two group choices. onCreateView wires up the list
 * clicks, reads display flags from gest_unitati and loads the group names, then opens either the
 * scan prompt or the filter dialog, depending on a config key. Every filter path ends in
 * try_get_date: the filter dialog, a typed scan, a camera barcode, and the return from any
 * activity started with request code 1. try_get_date runs get_date on a worker thread and swaps
 * the result lists in on the UI thread. The dialogs and get_date share the filter fields, so those
 * fields must be set before try_get_date is called.
 */
package com.welsabex.gestselmobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

public class act_nomencla extends Fragment {

    /**
     * Shown by try_get_date while the worker thread queries, and dismissed on the UI thread once
     * the worker has a result.
     */
    private ProgressDialog PDiag;
    /**
     * Shared JDBC connection, first taken from Biblio.getpSQLConn(). get_date and checkConnection
     * replace it with a fresh one from Biblio when the ping query fails.
     */
    private Connection pConSQL = null;
    /**
     * The nine my*List fields are parallel lists: index i in each describes the same row of the
     * last query. get_date fills fresh lists on the worker thread and try_get_date swaps them in
     * together on the UI thread, and both the adapter and the click handlers index them by list
     * position.
     */
    private ArrayList<String> myDenumireList = new ArrayList<>();
    private ArrayList<String> myCodList = new ArrayList<>();
    private ArrayList<String> myCod_produsList = new ArrayList<>();
    private ArrayList<String> myStandardList= new ArrayList<>();
    private ArrayList<String> myGrupaList= new ArrayList<>();
    private ArrayList<String> myGrupa2List= new ArrayList<>();
    private ArrayList<BigDecimal> myPret_vanList = new ArrayList<>();
    private ArrayList<BigDecimal> myPu_furnizList= new ArrayList<>();
    private ArrayList<String> my_DenFurnizorList = new ArrayList<>();
    private Biblio myBiblio;
    private ListView lstDate;
    private ImageButton cmdAdaug;
    /**
     * Set from config key "CODURI MODEL ECHIVALENTE". It chooses whether the equivalent-code
     * subquery in get_date matches n.standard or n.cod_produs.
     */
    private boolean p_model_echival = false;
    private String myFilter = "";
    /**
     * Becomes true only after get_date or getFlagStandardDB finishes its query without an
     * exception. try_get_date reads it on the UI thread to choose between showing the new rows and
     * a no-connection toast.
     */
    private Boolean myAm_Date = false;
    /**
     * When true, the adapter blanks the supplier price line. The selling price is still shown.
     */
    private boolean fara_pret = false;
    /**
     * Both flags come from gest_unitati in preluareVariabileGlobale. They decide whether supplier
     * names and the second group show in list rows and in the filter dialog, and they stay false
     * if that query finds no row.
     */
    private Boolean afisareFurnizori = false;
    private Boolean afisareGrupe2 = false;
    /**
     * Read from gest_unitati.cu_stand by getFlagStandardDB. When true, aplicaFiltre makes the
     * standard filter field visible.
     */
    private boolean filtruStandardVizibil = false;
    /**
     * Kept so the key listener in scanare_cod_shortcut can dismiss the dialog, since OnKeyListener
     * receives no dialog parameter.
     */
    private AlertDialog dialogScanare;
    private String denumireProdusPopoup = "";
    private String codProdusPopoup = "";
    private String furnizorProdusPopup = "";
    private String standardProdusPopup = "";
    /**
     * These views belong to the filter dialog currently open. They are reassigned every time
     * aplicaFiltre inflates a new dialog.
     */
    private EditText denumireProdusFiltru;
    private EditText codProdusFiltru;
    private EditText furnizorProdusFiltru;
    private EditText standardProdusFiltru;
    private LinearLayout standardProdusLayout;
    private Spinner grupa1Filtru;
    private Spinner grupa2Filtru;
    /**
     * Label of the "all groups" option, appended as the last spinner entry. onCreateView replaces
     * it with the localized string before getDateFiltre runs.
     */
    private String denumireOptiuneToateGrupele1 ="Toate";
    private String denumireOptiuneToateGrupele2 ="Toate";
    /**
     * grupe1 and grupe2 are spinner labels. coduriGrupe holds the group codes at the same indices
     * as grupe1 but has no trailing "all" entry, so only indices below grupe1.size()-1 map to a
     * code.
     */
    private ArrayList<String> grupe1 =new ArrayList<>();
    private ArrayList<String> grupe2=new ArrayList<>();
    private ArrayList<String> coduriGrupe=new ArrayList<>();
    /**
     * Spinner position of the confirmed group choice. The last position, size()-1, means no group
     * filter.
     */
    private int indiceSelectieGrupa1;
    private int indiceSelectieGrupa2;

    /**
     * Each true flag makes get_date append one WHERE condition. sendDialogDataToActivity sets all
     * of them, while the scan paths set only filtruCodProdus and leave the others as they were, so
     * a scanned code combines with earlier filters.
     */
    private boolean filtruFurnizorProdus = false;
    private boolean filtruCodProdus = false;
    private boolean filtruDenumireProdus = false;
    private boolean filtruToateGrupele1 = true;
    private boolean filtruToateGrupele2 = true;
    private boolean filtruStandardProdus = false;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, Android never calls onCreateOptionsMenu for this fragment and the search
        // and barcode items would not appear.
        setHasOptionsMenu(true);

        Biblio.setLanguage(getContext());
        denumireOptiuneToateGrupele1 = getResources().getString(R.string.toate);
        denumireOptiuneToateGrupele2 = getResources().getString(R.string.toate);

        View layoutView;
        layoutView = inflater.inflate(R.layout.act_nomencla, container, false);

        // Case-insensitive match on "ON": "on" and "On" also hide the supplier price.
        fara_pret = Biblio.daconfig("VIZUALIZARE STOC FARA PRETURI").equalsIgnoreCase("ON") ;

        // permitAll lets network calls run on the main thread. getFlagStandardDB,
        // preluareVariabileGlobale and getDateFiltre below query the database directly on the UI
        // thread during onCreateView.
        StrictMode.ThreadPolicy policy = new
                StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        cmdAdaug = (ImageButton) layoutView.findViewById(R.id.cmdAdaug);
        // The add button opens snomen in create mode with an empty code. Request code 1 makes
        // onActivityResult reload the list on return.
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openSnomen(false,"");
            }});

        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();

        lstDate = (ListView) layoutView.findViewById(R.id.lstDate);

        p_model_echival = Biblio.daconfig("CODURI MODEL ECHIVALENTE").equalsIgnoreCase("ON");

        lstDate.setClickable(true);

        // A short tap builds an options menu whose entries depend on config keys. position indexes
        // the parallel list fields of the rows currently shown.
        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                final ArrayList<String> optiuniPress=new ArrayList<>();
                final String optModificareCoduriBare=getResources().getString(R.string.modificare_coduri_bare_produse);
                final String optFisaProdusului=getResources().getString(R.string.fisa_produsului);
                final String optModificareProdus=getResources().getString(R.string.modificare_produs);
                final String optTiparireCoduri=getResources().getString(R.string.tiparire_coduri);
                final String optRenunt=getResources().getString(R.string.renunt);

                // The barcode entry needs the config value "ON" in any case. The modify entry is
                // hidden only when the value is exactly "OFF", because contentEquals is
                // case-sensitive, so "off" or an empty value still shows it.
                if (Biblio.daconfig("ACTUALIZARE CODURI DE BARE PRODUSE MOBIL").equalsIgnoreCase("ON")) {
                    optiuniPress.add(optModificareCoduriBare);
                }
                optiuniPress.add(optFisaProdusului);
                if(!Biblio.daconfig("MODIFICARE PRODUSE NOMENCLATOR MOBIL").contentEquals("OFF")) {
                    optiuniPress.add(optModificareProdus);
                }
                optiuniPress.add(optTiparireCoduri);
                optiuniPress.add(optRenunt);

                // Items are matched by their text, not by which, because the optional entries
                // shift positions. For example, with the barcode entry off, which 0 is the product
                // sheet entry rather than barcode editing.
                final String[] myLstConfig = optiuniPress.toArray(new String[0]);

                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getResources().getString(R.string.selectati_optiunea_dorita));
                builder.setItems(myLstConfig, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if(myLstConfig[which].contentEquals(optModificareCoduriBare)) {


                            // Request code 1 makes onActivityResult reload the list when
                            // snomen_cod_produs returns.
                            Intent intent = new Intent(getActivity(), snomen_cod_produs.class);
                            Bundle b = new Bundle();
                            b.putString("cod", myCodList.get(position));
                            intent.putExtras(b);
                            startActivityForResult(intent, 1);

                        } else if (myLstConfig[which].contentEquals(optFisaProdusului)) {

                            // Started without a result, so the list is not reloaded afterwards.
                            // cod_gest and pu are passed as empty strings.
                            Intent intent = new Intent(getActivity(), viz_fisa.class);
                            Bundle b = new Bundle();
                            b.putString("cod", myCodList.get(position));
                            b.putString("cod_gest", "");
                            b.putString("pu", "");
                            intent.putExtras(b);
                            startActivity(intent);

                        } else if (myLstConfig[which].contentEquals(optModificareProdus)) {

                            openSnomen(true,myCodList.get(position));

                        } else if (myLstConfig[which].contentEquals(optTiparireCoduri)) {

                            printezCoduri(myDenumireList.get(position),myCod_produsList.get(position),myCodList.get(position));

                        } else if (myLstConfig[which].contentEquals(optRenunt)) {

                        }

                    }
                });
                builder.show();
            }
        });

        // Returning true consumes the long press, so the short-tap options menu does not also open
        // after the name is copied to the clipboard.
        lstDate.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> arg0, View view,int position, long arg3)
            {Biblio.setClipboard(getContext(),myDenumireList.get(position));
                return true;
            }
        });

        // Order matters here. getFlagStandardDB runs checkConnection first, which may replace
        // pConSQL before the next two queries use it. All three must fill their fields before
        // aplicaFiltre reads them.
        filtruStandardVizibil = getFlagStandardDB();
        preluareVariabileGlobale();
        getDateFiltre();

        // daca este setat in CONFIG ca se filtreaza produsele dupa scannare, se va lansa scannare, altfel se afiseaza direct aplicaFiltre
        if(Biblio.daconfig("FILTRARE PRODUSE DUPA COD MOBIL").equals("ON")) {
            scanare_cod_shortcut();
        }else{
            aplicaFiltre();
        }

        return layoutView;
    }

    /**
     * modificare true edits the row with the given cod, false with "" creates a new one. Request
     * code 1 reloads the list on return, whatever the result code.
     */
    public void openSnomen(boolean modificare, String cod) {
        Intent intent = new Intent(getContext(), snomen.class);
        Bundle b = new Bundle();
        b.putBoolean("isUpdate", modificare);
        b.putString("cod", cod);
        intent.putExtras(b);
        startActivityForResult(intent, 1);
    }

    /**
     * Shows an indeterminate progress dialog, then runs get_date off the UI thread so the query
     * does not block the screen.
     */
    private void try_get_date() {
        PDiag = ProgressDialog.show(getActivity(), getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_date) + "...", true);
        new Thread(new Runnable() {
            public void run() {
                // get_date returns null only on paths where myAm_Date stays false, so the casts
                // below never see a null map.
                final HashMap<String, Object> asyncResult = get_date();
                final Activity act = getActivity();
                // If the fragment is no longer attached there is no Activity to post to, and the
                // result is dropped.
                if (act == null) {
                    return;
                }
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        PDiag.dismiss();

                        if (myAm_Date) {
                            // The lists are swapped here, on the UI thread, right before the new
                            // adapter is set, because the adapter on screen reads these fields directly.
                            myCodList = (ArrayList<String>) asyncResult.get("cod");
                            myDenumireList = (ArrayList<String>) asyncResult.get("denumire");
                            myCod_produsList = (ArrayList<String>) asyncResult.get("codProdus");
                            myGrupaList = (ArrayList<String>) asyncResult.get("grupa");
                            myGrupa2List = (ArrayList<String>) asyncResult.get("grupa2");
                            myPret_vanList = (ArrayList<BigDecimal>) asyncResult.get("pretVan");
                            myPu_furnizList = (ArrayList<BigDecimal>) asyncResult.get("puFurniz");
                            myStandardList = (ArrayList<String>) asyncResult.get("standard");
                            my_DenFurnizorList = (ArrayList<String>) asyncResult.get("denFurnizor");
                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.nu_conexiune_server), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }


    /**
     * Ensures a working connection, builds the filtered query, and reads every row into nine fresh
     * lists. It returns them in a map under the keys try_get_date reads, or null on any connection
     * or query failure.
     */
    private HashMap<String, Object> get_date()  {

        boolean fac_reconect=false;
        // Reset first, so any early return or exception reports failure to try_get_date.
        myAm_Date=false;

        try {
            // A closed connection is reopened here. The ping query then checks that the connection
            // actually works, and any exception, including a null pConSQL, sets fac_reconect for
            // one more attempt below.
            if(pConSQL.isClosed()) {
                myBiblio.conectareSQL(getActivity());
                pConSQL= Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    return null;
                }
            }
            Statement st = pConSQL.createStatement();
            st.executeQuery("SELECT slid FROM gene_genunit");
        }catch (Exception e) {
            e.printStackTrace();
            fac_reconect=true;
        }

        // Second attempt after a failed ping. If Biblio still gives no open connection, get_date
        // gives up with null.
        if(fac_reconect) {
            try {
                myBiblio.conectareSQL(getActivity());
                pConSQL= Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        // The builder starts with a space and each condition starts with AND, so it appends
        // directly after the fixed WHERE clause. parametri holds values in the same order as the ?
        // placeholders.
        StringBuilder filtruCustom = new StringBuilder();
        ArrayList<String> parametri = new ArrayList<>();
        filtruCustom.append(" ");
        // Substring match: a name filter "surub" is bound as "%surub%".
        if(filtruDenumireProdus){
            filtruCustom.append("AND n.denumire LIKE ? ");
            parametri.add("%" + denumireProdusPopoup + "%");
        }
        if(filtruFurnizorProdus){
            filtruCustom.append("AND p.den_parten LIKE ? ");
            parametri.add("%" + furnizorProdusPopup + "%");
        }
        // Here "ON" is matched case-sensitively with equals, unlike the other config checks. The
        // standard value is trimmed in both modes.
        if(filtruStandardProdus){
            if(Biblio.daconfig("CAUTARE DUPA COD INCLUS").equals("ON")) {
                filtruCustom.append("AND n.standard LIKE ? ");
                parametri.add("%" + standardProdusPopup.trim() + "%");
            }else{
                filtruCustom.append("AND n.standard = ? ");
                parametri.add(standardProdusPopup.trim());
            }
        }
        // The code condition reads AND ((cod_produs OR standard OR cod_prod2 match) OR column IN
        // (equivalents)), and the subquery string closes both parentheses. It binds four values:
        // the code three times, then once unwrapped for the exact ce.cod_produs match.
        if(filtruCodProdus){
            if(Biblio.daconfig("CAUTARE DUPA COD INCLUS").equals("ON")) {
                filtruCustom.append("AND ( "
                        + "(n.cod_produs LIKE ? "
                        + "OR n.standard LIKE ? "
                        + "OR n.cod_prod2 LIKE ?) ");
                parametri.add("%" + codProdusPopoup + "%");
                parametri.add("%" + codProdusPopoup + "%");
                parametri.add("%" + codProdusPopoup + "%");
            }else{
                filtruCustom.append("AND ( "
                        + "(n.cod_produs = ? "
                        + "OR n.standard = ? "
                        + "OR n.cod_prod2 = ?) ");
                parametri.add(codProdusPopoup);
                parametri.add(codProdusPopoup);
                parametri.add(codProdusPopoup);
            }
            // p_model_echival chooses which column the equivalent codes from gest_codechi are
            // compared with.
            if (p_model_echival)
                filtruCustom.append(" OR n.standard IN "
                        + "(SELECT ce.cod_echi "
                        + "FROM gest_codechi ce " + "WHERE ce.cod_produs=?))  ");
            else
                filtruCustom.append(" OR n.cod_produs IN "
                        + "(SELECT ce.cod_echi "
                        + "FROM gest_codechi ce " + "WHERE ce.cod_produs=?))  ");
            parametri.add(codProdusPopoup);
        }
        // Group codes are inlined as literals through Biblio.sqlval rather than bound, so they do
        // not shift the parametri numbering. The "all" index is skipped, so coduriGrupe.get only
        // sees indices that have a code.
        if(filtruToateGrupele1){
            filtruCustom.append("");
        }else{
            filtruCustom.append("AND n.cod_grupa = " + Biblio.sqlval(coduriGrupe.get(indiceSelectieGrupa1)) + " ");
        }
        if(filtruToateGrupele2){
            filtruCustom.append("");
        }else{
            filtruCustom.append("AND n.cod_grupa2 = " + Biblio.sqlval(coduriGrupe.get(indiceSelectieGrupa2)) + " ");
        }

        try
        {
            // gr and gr2 are inner joins written in WHERE, so a row whose cod_grupa or cod_grupa2
            // matches no gest_nomencla code is left out. The n.tip test excludes group rows in
            // both cases, the name is cut to 50 characters, and a row with no supplier gets 40
            // spaces from COALESCE.
            String myQuery = "SELECT n.cod "
                    + "   ,left(n.denumire, 50) as denumire "
                    + "   ,n.cod_produs "
                    + "   ,n.um "
                    + "   ,n.pret_van "
                    + "   ,gr.denumire as grupa "
                    + "   ,gr2.denumire as grupa2 "
                    + "  ,n.pu_furniz "
                    + "  ,n.standard "
                    + "  ,COALESCE( p.den_parten, SPACE(40)) as den_parten "
                    + "FROM  "
                    + "    gest_nomencla gr "
                    + "   ,gest_nomencla gr2 "
                    + "   ,gest_nomencla n "
                    + "   LEFT JOIN gene_partener p ON p.cod_parten = n.cod_furniz "
                    + "WHERE n.cod_grupa = gr.cod "
                    + "   AND n.tip != 'G' AND n.tip != 'g' "
                    + "   AND n.cod_grupa2 = gr2.cod  "
                    + "  AND n.inactiv = 0 "
                    + filtruCustom.toString()
                    + " ORDER BY n.denumire ";

            PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
            // JDBC parameter indexes start at 1, hence p + 1.
            for (int p = 0; p < parametri.size(); p++) {
                stmt.setString(p + 1, parametri.get(p));
            }
            ResultSet reSet = stmt.executeQuery();

            int i=0;
            // Fresh lists, filled on this worker thread; the lists on screen are not touched here.
            ArrayList<String> myCodList = new ArrayList<>();
            ArrayList<String> myDenumireList = new ArrayList<>();
            ArrayList<String> myCod_produsList = new ArrayList<>();
            ArrayList<String> myGrupaList = new ArrayList<>();
            ArrayList<String> myGrupa2List = new ArrayList<>();
            ArrayList<BigDecimal> myPret_vanList = new ArrayList<>();
            ArrayList<BigDecimal> myPu_furnizList = new ArrayList<>();
            ArrayList<String> myStandardList = new ArrayList<>();
            ArrayList<String> my_DenFurnizorList = new ArrayList<>();
            while (reSet.next())
            {
                i=i+1;
                myCodList.add(reSet.getString("cod").trim());
                myDenumireList.add(reSet.getString("denumire").trim());
                myCod_produsList.add(reSet.getString("cod_produs").trim());
                myGrupaList.add(reSet.getString("grupa").trim());
                myGrupa2List.add(reSet.getString("grupa2").trim());
                // Two decimals, half up: 12.345 becomes 12.35 and 12.344 becomes 12.34. A NULL
                // price or NULL text column throws here. The catch then drops these partly filled
                // lists, leaves the lists on screen as they were and myAm_Date false.
                myPret_vanList.add(reSet.getBigDecimal("pret_van").setScale(2, BigDecimal.ROUND_HALF_UP));
                myPu_furnizList.add(reSet.getBigDecimal("pu_furniz").setScale(2, BigDecimal.ROUND_HALF_UP));
                myStandardList.add(reSet.getString("standard").trim());
                // den_parten is not trimmed, so a row without a supplier keeps the 40 spaces from
                // COALESCE.
                my_DenFurnizorList.add(reSet.getString("den_parten"));
            }
            reSet.close();
            stmt.close();
            // Set only once every row has been read, so a partial read never counts as success.
            myAm_Date=true;
            // These keys must match the ones try_get_date reads. A misspelled key there would give
            // a null list and fail when the adapter reads it.
            HashMap<String, Object> result = new HashMap<>();
            result.put("cod", myCodList);
            result.put("denumire", myDenumireList);
            result.put("codProdus", myCod_produsList);
            result.put("grupa", myGrupaList);
            result.put("grupa2", myGrupa2List);
            result.put("pretVan", myPret_vanList);
            result.put("puFurniz", myPu_furnizList);
            result.put("standard", myStandardList);
            result.put("denFurnizor", my_DenFurnizorList);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu,inflater);
        // The shared menu resource is inflated here, and both barcode items are made visible for
        // this screen.
        menu.findItem( R.id.barcode_opt).setVisible(true);
        menu.findItem( R.id.scanBarcode_opt).setVisible(true);
    }
    //optiunea de meniu selectata
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Search opens the filter dialog. barcode_opt starts the camera activity with request code
        // 0, and scanBarcode_opt opens the text prompt for a scanner that types.
        if (id == R.id.search_opt) {
            aplicaFiltre();
            return true;
        }else if (id == R.id.barcode_opt) {
            caut_barcode();
            return true;
        }else if (id == R.id.scanBarcode_opt) {
            scanare_cod_shortcut();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dialog with a text field for a scanner that types the code and ends it with Enter or Tab.
     * Both that key and OK set the code filter and reload, keeping the other filters.
     */
    public void scanare_cod_shortcut()
    {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(getActivity());
        alert.setTitle(getResources().getString(R.string.scanati_eticheta));
        final EditText input = new EditText(getActivity());

        input.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent)
            {
                // Only ACTION_DOWN is handled, so one key press reloads once rather than again on
                // key up. Returning true stops the Enter or Tab from reaching the field.
                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_TAB))
                {
                    Toast.makeText(getActivity(), input.getText().toString(), Toast.LENGTH_SHORT).show();
                    filtruCodProdus = true;
                    codProdusPopoup = input.getText().toString();
                    try_get_date();
                    // dialogScanare is assigned when the dialog is shown, and key events only
                    // arrive after that, so it is set here.
                    dialogScanare.dismiss();
                    return true;
                }
                return false;
            }
        });

        input.setInputType(InputType.TYPE_CLASS_TEXT);
        alert.setView(input);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        filtruCodProdus = true;
                        codProdusPopoup = input.getText().toString();
                        try_get_date();
                        dialog.cancel();
                    }
                });
        alert.setNegativeButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.cancel();
                    }
                });
        dialogScanare = alert.show();
        // Focus goes to the field so a scanner's typed input lands there without a tap.
        input.requestFocus();
    }

    /**
     * Request code 0 is handled by onActivityResult, which filters by the scanned displayValue.
     */
    public void caut_barcode()
    {Intent intent = new Intent(getActivity(), barcode.class);
        startActivityForResult(intent, 0);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a SUCCESS result with data is used. The Parcelable extra "barcode" supplies
        // displayValue, which becomes the code filter.
        if (requestCode == 0) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    Barcode barcode = data.getParcelableExtra("barcode");
                    codProdusPopoup=barcode.displayValue;
                    filtruCodProdus = true;
                    Toast.makeText(getActivity(), getResources().getString(R.string.cod) + ": " + barcode.displayValue, Toast.LENGTH_SHORT).show();
                    try_get_date();
                }
            }
        }

        // Request code 1 reloads with the current filters for any result code, including a
        // cancelled form.
        if (requestCode == 1)
        {
            try_get_date();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads the active group rows (tip 'G') ordered by name, filling grupe1 and coduriGrupe in
     * step. grupe2 is cloned before the "all" labels are appended, so each list gets its own
     * single "all" entry at the end. Example: three groups give grupe1 size 4, with index 3
     * meaning all groups and selected by default.
     */
    private void getDateFiltre()
    {
        String queryGrupa= "select denumire, cod from gest_nomencla where tip='G' and inactiv='0' order by denumire";
        try
        {
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet = stmt.executeQuery(queryGrupa);

            grupe1.clear();

            while (reSet.next())
            {
                grupe1.add(reSet.getString("denumire").trim());
                coduriGrupe.add(reSet.getString("cod").trim());
            }

            grupe2 = (ArrayList<String>) grupe1.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appended even if the query failed, so with no groups the only entry is "all" at index 0.
        grupe1.add(denumireOptiuneToateGrupele1);
        grupe2.add(denumireOptiuneToateGrupele2);
        indiceSelectieGrupa1 = grupe1.size()-1;
        indiceSelectieGrupa2 = grupe1.size()-1;
    }

    public void aplicaFiltre()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        builder.setTitle(getResources().getString(R.string.filtrare_rezultate));
        View v = inflater.inflate(R.layout.popup_filtre_produse_si_servicii, null);
        builder.setView(v);

        denumireProdusFiltru = v.findViewById(R.id.denumireProdusText);
        codProdusFiltru = v.findViewById(R.id.codProdusText);
        furnizorProdusFiltru = v.findViewById(R.id.furnizorText);
        TextView standardProdusLbl = v.findViewById(R.id.standardLbl);
        standardProdusFiltru = v.findViewById(R.id.standardText);
        standardProdusLayout = v.findViewById(R.id.standardProdusLayout);
        grupa1Filtru = v.findViewById(R.id.spinnerGrupa1);
        grupa2Filtru = v.findViewById(R.id.spinnerGrupa2);


        // The standard field appears only when the cu_stand flag is set. A non-empty
        // NOMENCLA.STANDARD config value replaces both its hint and its label.
        if(filtruStandardVizibil){
            standardProdusLayout.setVisibility(View.VISIBLE);
            if(!Biblio.daconfig("NOMENCLA.STANDARD").isEmpty()){
                String aliasStandard = Biblio.daconfig("NOMENCLA.STANDARD");
                standardProdusFiltru.setHint(aliasStandard);
                standardProdusLbl.setText(aliasStandard);
            }
        }
        // Hides the second group and supplier sections when gest_unitati disables them. A hidden
        // spinner keeps its stored index, so its filter still applies.
        if(!afisareGrupe2){
            LinearLayout ll = v.findViewById(R.id.grupa2Layout);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,1);
            ll.setLayoutParams(params);
            ll.setVisibility(View.GONE);
        }
        if(!afisareFurnizori){
            LinearLayout ll = v.findViewById(R.id.furnizorProdusLayout);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,1);
            ll.setLayoutParams(params);
            ll.setVisibility(View.GONE);
        }

        // Each adapter is backed directly by grupe1 or grupe2, so spinner positions equal list
        // indices, and the last position is "all".
        ArrayAdapter<String> optiuniGrupa1=new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,grupe1);
        optiuniGrupa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        grupa1Filtru.setAdapter(optiuniGrupa1);

        ArrayAdapter<String> optiuniGrupa2=new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,grupe2);
        optiuniGrupa2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        grupa2Filtru.setAdapter(optiuniGrupa2);

        grupa1Filtru.setSelection(indiceSelectieGrupa1);
        grupa2Filtru.setSelection(indiceSelectieGrupa2);

        // Pre-fills the fields with the last confirmed values, so reopening the dialog shows the
        // active filters.
        denumireProdusFiltru.setText(denumireProdusPopoup);
        codProdusFiltru.setText(codProdusPopoup);
        furnizorProdusFiltru.setText(furnizorProdusPopup);
        standardProdusFiltru.setText(standardProdusPopup);

        // Spinner listeners keep the choice in selectieGrupe. Only Accept passes it on to the
        // stored indexes, so Cancel leaves the confirmed groups in place.
        final int[] selectieGrupe = {indiceSelectieGrupa1, indiceSelectieGrupa2};
        grupa1Filtru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                selectieGrupe[0]=position;
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
        grupa2Filtru.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                selectieGrupe[1]=position;
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Cancel changes no field and starts no reload.
        builder.setNegativeButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton){
                dialog.cancel();
            }
        });
        // Passes the spinner choices and the four raw texts. Only the standard text is trimmed
        // later, in get_date.
        builder.setPositiveButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int whichButton){
                sendDialogDataToActivity(selectieGrupe[0],selectieGrupe[1],codProdusFiltru.getText().toString(),furnizorProdusFiltru.getText().toString(),denumireProdusFiltru.getText().toString(),standardProdusFiltru.getText().toString());
                dialog.cancel();
            }
        });
        // Reset points both groups at the "all" entry and clears every text, so the reload runs
        // with no conditions. grupe1 and grupe2 have the same size, so grupe1.size()-1 is the last
        // index of both.
        builder.setNeutralButton(getResources().getString(R.string.resetare_filtre), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton){
                indiceSelectieGrupa1 = grupe1.size()-1 ;
                indiceSelectieGrupa2 = grupe1.size()-1 ;
                sendDialogDataToActivity(indiceSelectieGrupa1,indiceSelectieGrupa2,"","","","");
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Stores the six values and derives the flags from them. An index equal to its list's last
     * index means all groups, and an empty text turns that filter off. For example, an empty
     * codProdus clears filtruCodProdus even if a scan had set it. Ends with a reload.
     */
    private void sendDialogDataToActivity(int indiceGrupa1,int indiceGrupa2,String codProdus,String furnizorProdus, String denumireProdus, String standard) {
        indiceSelectieGrupa1 = indiceGrupa1;
        indiceSelectieGrupa2 = indiceGrupa2;
        codProdusPopoup = codProdus;
        furnizorProdusPopup = furnizorProdus;
        denumireProdusPopoup = denumireProdus;
        standardProdusPopup = standard;
        filtruToateGrupele1 = indiceGrupa1 == grupe1.size()-1;
        filtruToateGrupele2 = indiceSelectieGrupa2 == grupe2.size()-1;
        filtruStandardProdus = !standard.contentEquals("");
        filtruCodProdus = !codProdus.contentEquals("");
        filtruFurnizorProdus = !furnizorProdus.contentEquals("");
        filtruDenumireProdus = !denumireProdus.contentEquals("");
        try_get_date();
    }
    /**
     * Reads the supplier and second-group display flags from the first gest_unitati row. If there
     * is no row or the query fails, both stay false.
     */
    private void preluareVariabileGlobale()
    {
        String myQuery = "SELECT "
                + "    nom_furniz "
                + "  ,nom_grup2 "
                + "FROM gest_unitati "
                + " ";
        try
        {
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet = stmt.executeQuery(myQuery);

            if (reSet.next())
            {
                afisareFurnizori=reSet.getBoolean("nom_furniz");
                afisareGrupe2=reSet.getBoolean("nom_grup2");
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the fragment's list fields at call time, which is why try_get_date swaps all nine
     * before setting a new adapter. getItem and getItemId carry no data; the click handlers use
     * the position instead.
     */
    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return myDenumireList.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the view passed in is never reused.
            View myView = getActivity().getLayoutInflater().inflate(R.layout.row,null);

            TextView mainText = (TextView) myView.findViewById(R.id.mainText) ;
            TextView subText1 = (TextView) myView.findViewById(R.id.subText1) ;
            TextView subText2 = (TextView) myView.findViewById(R.id.subText2) ;
            TextView rightText1 = (TextView) myView.findViewById(R.id.rightText1) ;
            TextView rightText2 = (TextView) myView.findViewById(R.id.rightText2) ;

            mainText.setText(myDenumireList.get(i));
            subText1.setText(myCod_produsList.get(i));
            // The row text is built in steps. With standard "X1", group "A", second group "B" and
            // supplier "S", it reads "X1\nA / B\nS". The second group and supplier parts are added
            // only when their flags are set.
            if(!myStandardList.get(i).isEmpty()) {
                subText2.setText(myStandardList.get(i) + "\n" + myGrupaList.get(i));
            }else{
                subText2.setText(myGrupaList.get(i));
            }
            if (afisareGrupe2){
                subText2.setText(subText2.getText().toString() + " / " + myGrupa2List.get(i));
            }

            if (afisareFurnizori){
                subText2.setText(subText2.getText().toString() + "\n" +  my_DenFurnizorList.get(i));
            }

            // Both prices already have scale 2, so toString prints values such as "12.50".
            rightText1.setText(getResources().getString(R.string.pret_vanzare) + ": " + myPret_vanList.get(i).toString());
            if(!fara_pret) {
                rightText2.setText(getResources().getString(R.string.ultim_pu_furniz) + ": " + myPu_furnizList.get(i).toString());
            }else{
                rightText2.setText("");
            }

            return myView;
        }
    }

    /**
     * Opens label printing with the name, product code and internal code. No result is expected,
     * so the list is not reloaded.
     */
    private void printezCoduri(String numeProdus,String codProdus, String cod) {
        Intent intent = new Intent(getActivity(), listare_etichete.class);
        Bundle b = new Bundle();
        b.putString("nume", numeProdus);
        b.putString("cod_produs", codProdus);
        b.putString("cod", cod);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Ensures a connection, then reads cu_stand from the first gest_unitati row. Any failure or
     * missing row gives false, which keeps the standard filter hidden.
     */
    private boolean getFlagStandardDB(){
        boolean result = false;
        myAm_Date=false;

        checkConnection();

        try {
            Statement stmt = pConSQL.createStatement();
            String  myQuery = " SELECT TOP(1) u.cu_stand "
                    + " FROM  gest_unitati u "
            ;

            ResultSet reSet = stmt.executeQuery(myQuery);

            if (reSet.next())
            {
                result = reSet.getBoolean("cu_stand");
            }

            reSet.close();
            stmt.close();
            myAm_Date=true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Performs the same ping and reconnect as the start of get_date but reports no outcome. The
     * caller goes on with whatever pConSQL now holds.
     */
    private void checkConnection(){
        boolean fac_reconect=false;

        try {
            if(pConSQL.isClosed()) {
                myBiblio.conectareSQL(getActivity());
                pConSQL= Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    return;
                }
            }
            Statement st = pConSQL.createStatement();
            st.executeQuery("SELECT slid FROM gene_genunit");
        }catch (Exception e) {
            e.printStackTrace();
            fac_reconect=true;
        }

        if(fac_reconect) {
            try {
                myBiblio.conectareSQL(getActivity());
                pConSQL= Biblio.getpSQLConn();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
