/*
 * Drives a picking screen for one service order. It reads the order header and the positions of
 * the order's 'btc' documents from the database, shows each position's progress, and records
 * picked quantities for codes that are typed or scanned. onCreate reads the order key, loads the
 * header and the standard-code flag on the UI thread, then LoadDate runs get_date in the
 * background and swaps its lists into the parallel list fields the adapter reads. A search goes
 * through cautareProdus to the first matching row with quantity left, which addToQuantity records
 * at once or after startNumberPicker. A successful pick then sets the status via
 * schimbaStatusPozitie and reloads. Each database step first calls checkConnection, which may
 * replace the shared connection.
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
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class piese_comanda_servauto_picking extends AppCompatActivity {


    private TextView txtInfo1;
    private TextView txtInfo2;
    private ListView lstDate;
    /**
     * Shared connection taken from Biblio; checkConnection may swap it for a new one before each
     * query.
     */
    private Connection pConSQL = null;
    /**
     * Order key from the "nr_intern" extra; it selects the header row and, through nri_comand, the
     * documents whose positions are listed.
     */
    private String numarComanda = "";
    private Boolean myAm_Date = false;
    private Biblio myBiblio;

    /**
     * The lists below are parallel: index i in each describes the same position, in dc.poz order,
     * so all must keep one length; getCount uses this list's size for every list.
     */
    private ArrayList<String> myDenumireList = new ArrayList<>();
    private ArrayList<String> myCod_produsList = new ArrayList<>();
    private ArrayList<BigDecimal> myPu_DocList = new ArrayList<>();
    private ArrayList<BigDecimal> myCantitateList = new ArrayList<>();
    private ArrayList<BigDecimal> mySuma_activList = new ArrayList<>();
    private ArrayList<BigDecimal> myTva_activList = new ArrayList<>();
    private ArrayList<String> myDen_gestList = new ArrayList<>();
    private ArrayList<String> myUmList = new ArrayList<>();
    /**
     * Quantity already picked per position (cant_pick), compared with myCantitateList for the
     * progress text, the row colour and the search.
     */
    private ArrayList<BigDecimal> myContorCantitatiList = new ArrayList<>();
    private ArrayList<String> statusPozitii = new ArrayList<>();
    private ArrayList<String> locatieList = new ArrayList<>();
    /**
     * Position key (nr_intpoz) that both UPDATE statements use to target one row.
     */
    private ArrayList<String> myNrIntPozList = new ArrayList<>();
    /**
     * Second code per position, matched by searches only when cu_standard_cautare is set.
     */
    private ArrayList<String> myStandardList = new ArrayList<>();

    /**
     * Decimals used for the VAT amounts, kept within 1..4.
     */
    private int numarZecimaleTVA;
    /**
     * Code being searched, set by the search button or by a barcode result before cautareProdus
     * runs.
     */
    private String myCod_produs_scanat;

    private CustomAdapter customAdapter = new CustomAdapter();
    private LinearLayout mainLayout;
    private EditText txtCantitateDorita;
    /**
     * Whole units still allowed in the open quantity dialog; set by startNumberPicker.
     */
    private int countLimit;
    /**
     * Running value of the dialog's +/- buttons, reset to 0 each time the dialog opens.
     */
    private float cantitateSelectie = 0;

    private ProgressDialog PDiag;

    private EditText txtCautare;
    private Button cmdSearch;
    private Button cmdCamera;

    /**
     * Loaded once in onCreate; when true, searches also match the standard column.
     */
    private boolean cu_standard_cautare = false;

    /**
     * Loader shown by LoadDate while a load runs.
     */
    WelsabexLoader sl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viz_pozi_picker);

        // Permits all thread operations so the header and flag queries here, and the pick updates
        // later, can run on the UI thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            numarComanda = bundle.getString("nr_intern");
        }

        myBiblio = new Biblio();

        // conexiune
        pConSQL = Biblio.getpSQLConn();

        // Config values outside 1..4 fall back to 2, e.g. "6" gives 2 and "3" gives 3; a non-empty
        // value must parse as an integer.
        if (!Biblio.daconfig("ZECIMALE TVA").isEmpty()) {
            numarZecimaleTVA = Integer.parseInt(Biblio.daconfig("ZECIMALE TVA"));
            if ((numarZecimaleTVA > 4) || (numarZecimaleTVA < 1))
                numarZecimaleTVA = 2;
        } else {
            numarZecimaleTVA = 2;
        }

        lstDate = (ListView) findViewById(R.id.lstDate);
        txtInfo1 = (TextView) findViewById(R.id.txtInfo1);
        txtInfo2 = (TextView) findViewById(R.id.txtInfo2);

        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);

        txtCautare = (EditText) findViewById(R.id.txtCautare);

        Map<String, String> headerDate;
        // Read synchronously; with no row or a failed query the two info lines are left unchanged.
        headerDate = getDateHeaderComanda();
        if (headerDate != null) {
            // First line is document type, number and formatted date; second is client and the
            // nr_inmatri value.
            txtInfo1.setText(headerDate.get("tip_docum") + "  " + headerDate.get("numar") + "/" + Biblio.format_dateTime(headerDate.get("data")));
            txtInfo2.setText(headerDate.get("client") + "/" + headerDate.get("nr_inmatri"));
        }

        cmdCamera = findViewById(R.id.cmdCamera);
        cmdCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                caut_barcode();
            }
        });

        cmdSearch = findViewById(R.id.cmdSearch);
        cmdSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String textCautare = txtCautare.getText().toString();
                if (!textCautare.contentEquals("")) {
                    // Emptiness is checked before trimming, so text of only spaces searches for an
                    // empty code.
                    myCod_produs_scanat = textCautare.trim();
                    // muta focusul de pe campul de cautare
                    mainLayout.requestFocus();

                    cautareProdus();
                } else {
                    Toast.makeText(piese_comanda_servauto_picking.this, "Introduceti un cod pentru cautare!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cu_standard_cautare = getFlagStandardDB();

        // The adapter is attached to the still-empty lists, so the list shows nothing until
        // LoadDate finishes.
        initListaDate();

        // Must be created before try_get_date, since LoadDate.onPreExecute starts this loader.
        sl = new WelsabexLoader(this);

        try_get_date();
    }

    private void initListaDate() {

        lstDate.setDividerHeight(0);
        lstDate.setClickable(true);
        lstDate.setAdapter(customAdapter);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item closes the screen; every item still goes on to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Starts a new LoadDate on each call, as an AsyncTask instance runs only once; it is called
     * again after each pick and after a failed update.
     */
    public void try_get_date() {

        LoadDate loadDate = new LoadDate();
        loadDate.execute();

    }

    /**
     * Runs on the LoadDate worker thread, so it builds its own lists and returns them under fixed
     * keys instead of touching the fields the adapter reads.
     */
    protected HashMap<String, Object> get_date() {
        final String KEY_STATUS_DOC = "status_doc";
        final String KEY_UM = "um";
        final String KEY_TVA_ACTIV = "tva_activ";
        final String KEY_SUMA_ACTIV = "suma_activ";
        final String KEY_PU_DOC = "pu_doc";
        final String KEY_CANTITATE = "cantitate";

        // The lists are filled locally because this runs on the background thread. onPostExecute
        // swaps them into the fields the adapter reads, on the UI thread. If the query fails,
        // the rows read in full so far are still returned.
        ArrayList<String> myDenumireList = new ArrayList<>();
        ArrayList<String> myCod_produsList = new ArrayList<>();
        ArrayList<BigDecimal> myPu_DocList = new ArrayList<>();
        ArrayList<BigDecimal> myCantitateList = new ArrayList<>();
        ArrayList<BigDecimal> mySuma_activList = new ArrayList<>();
        ArrayList<BigDecimal> myTva_activList = new ArrayList<>();
        ArrayList<String> myDen_gestList = new ArrayList<>();
        ArrayList<String> myUmList = new ArrayList<>();
        ArrayList<BigDecimal> myContorCantitatiList = new ArrayList<>();
        ArrayList<String> statusPozitii = new ArrayList<>();
        ArrayList<String> locatieList = new ArrayList<>();
        ArrayList<String> myNrIntPozList = new ArrayList<>();
        ArrayList<String> myStandardList = new ArrayList<>();

        checkConnection();
        try (Statement stmt = pConSQL.createStatement()) {

            String myQuery = " SELECT dc.poz " +
                    "  ,dc.cod " +
                    "  ,left(n.denumire, 50) as denumire " +
                    "  ,n.cod_produs " +
                    "  ,n.locatie  ,n.standard " +
                    "  ,dc.cantitate " +
                    "  ,dc.cant_pick " +
                    "  ,dc.nr_intpoz" +
                    "  ,dc.pu_doc " +
                    "  ,dc.suma_activ " +
                    "  ,dc.tva_activ " +
                    "  ,dc.nr_intpoz " +
                    "  ,dc.status_doc " +
                    "  ,COALESCE(g.den_gest, space(20)) as den_gest " +
                    "  ,n.um " +
                    "  ,COALESCE(g.tip_gest, 2) as tip_gest " +
                    "  ,dc.pu_ref " +
                    "  ,dc.pr_plus " +
                    "  FROM gest_nomencla n " +
                    "  , gest_docum d " +
                    " , gest_docuacti dc " +
                    "  LEFT JOIN gest_gestiuni g ON dc.cod_gest = g.cod_gest " +
                    "  WHERE n.cod = dc.cod " +
                    "  AND d.NR_INTERN = dc.NR_INTERN " +
                    " AND dc.RECEPTIE = 0 " +
                    " AND d.tip_docum = 'btc' " +
                    " AND (dc.status_doc = 'T' OR dc.status_doc = 'I' OR dc.status_doc = 'P' OR " +
                    "(dc.cantitate = dc.cant_pick AND dc.cantitate != 0 AND dc.cant_pick != 0)) " +
                    " AND d.nri_comand = " + Biblio.sqlval(numarComanda) +
                    "  ORDER BY dc.poz ";

            ResultSet reSet = stmt.executeQuery(myQuery);

            myDenumireList.clear();
            myCod_produsList.clear();
            myDen_gestList.clear();
            myPu_DocList.clear();
            myCantitateList.clear();
            mySuma_activList.clear();
            myTva_activList.clear();
            myUmList.clear();
            myContorCantitatiList.clear();
            statusPozitii.clear();
            locatieList.clear();
            myNrIntPozList.clear();
            myStandardList.clear();

            // Columns are added one list at a time; a null string value makes trim throw, leaving
            // a partial row for the catch block to drop.
            while (reSet.next()) {
                myDenumireList.add(reSet.getString("denumire").trim());
                myCod_produsList.add(reSet.getString("cod_produs").trim());
                myDen_gestList.add(reSet.getString("den_gest").trim());
                // Quantities are rounded half-up to 3 decimals and money to 2, e.g. 2.0005 becomes
                // 2.001.
                myCantitateList.add(reSet.getBigDecimal(KEY_CANTITATE).setScale(3, BigDecimal.ROUND_HALF_UP));
                myPu_DocList.add(reSet.getBigDecimal(KEY_PU_DOC).setScale(2, BigDecimal.ROUND_HALF_UP));
                mySuma_activList.add(reSet.getBigDecimal(KEY_SUMA_ACTIV).setScale(2, BigDecimal.ROUND_HALF_UP));
                myTva_activList.add(reSet.getBigDecimal(KEY_TVA_ACTIV).setScale(numarZecimaleTVA, BigDecimal.ROUND_HALF_UP));
                myUmList.add(reSet.getString(KEY_UM).trim());
                myContorCantitatiList.add(reSet.getBigDecimal("cant_pick").setScale(3, BigDecimal.ROUND_HALF_UP));
                // locatie is stored untrimmed and may be null.
                locatieList.add(reSet.getString("locatie"));
                statusPozitii.add(reSet.getString(KEY_STATUS_DOC).trim());
                myNrIntPozList.add(reSet.getString("nr_intpoz").trim());
                myStandardList.add(reSet.getString("standard").trim());

            }

            reSet.close();

            stmt.close();
            myAm_Date = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Values already added for an unfinished row are removed so all lists keep the same length.
            int randuriComplete = myStandardList.size();
            myDenumireList.subList(randuriComplete, myDenumireList.size()).clear();
            myCod_produsList.subList(randuriComplete, myCod_produsList.size()).clear();
            myDen_gestList.subList(randuriComplete, myDen_gestList.size()).clear();
            myCantitateList.subList(randuriComplete, myCantitateList.size()).clear();
            myPu_DocList.subList(randuriComplete, myPu_DocList.size()).clear();
            mySuma_activList.subList(randuriComplete, mySuma_activList.size()).clear();
            myTva_activList.subList(randuriComplete, myTva_activList.size()).clear();
            myUmList.subList(randuriComplete, myUmList.size()).clear();
            myContorCantitatiList.subList(randuriComplete, myContorCantitatiList.size()).clear();
            locatieList.subList(randuriComplete, locatieList.size()).clear();
            statusPozitii.subList(randuriComplete, statusPozitii.size()).clear();
            myNrIntPozList.subList(randuriComplete, myNrIntPozList.size()).clear();
        }

        // Keys read back by LoadDate.onPostExecute; the picked quantities go under "lstCantitati",
        // not their column name, so both places must change together.
        HashMap<String, Object> map = new HashMap<>();
        map.put("denumire", myDenumireList);
        map.put("cod_produs", myCod_produsList);
        map.put("den_gest", myDen_gestList);
        map.put("cantitate", myCantitateList);
        map.put("pu_doc", myPu_DocList);
        map.put("suma_activ", mySuma_activList);
        map.put("tva_activ", myTva_activList);
        map.put("um", myUmList);
        map.put("lstCantitati", myContorCantitatiList);
        map.put("locatie", locatieList);
        map.put("status_doc", statusPozitii);
        map.put("nr_intpoz", myNrIntPozList);
        map.put("standard", myStandardList);

        return map;

    }

    /**
     * Reads the order row, with client and plate data, into a map keyed by column name. It returns
     * null when there is no row or the query fails before a row is read, and a partly filled map
     * if a null column makes trim throw midway.
     */
    private Map<String, String> getDateHeaderComanda() {
        Map<String, String> getData = null;
        myAm_Date = false;

        checkConnection();
        try (Statement stmt = pConSQL.createStatement()) {

            String myQuery = " SELECT c.tip_docum " +
                    " ,c.numar  " +
                    " ,c.data  " +
                    " ,COALESCE(LEFT(cl.den_parten,25), SPACE(25)) as client  " +
                    " ,COALESCE(f.nr_fisa, 00000) as nr_fisa  " +
                    " ,COALESCE(f.nr_inmatri, SPACE(13)) as nr_inmatri  " +
                    " FROM  gest_comanda c  " +
                    " LEFT JOIN gene_partener cl ON cl.cod_parten = c.part_crean  " +
                    " left join gest_fiseaut f on f.cod_fisa = c.cod_fisa  " +
                    " WHERE C.NR_INTERN = " + Biblio.sqlval(numarComanda) + " ";

            ResultSet reSet = stmt.executeQuery(myQuery);
            ResultSetMetaData rsmd = reSet.getMetaData();

            if (reSet.next()) {
                getData = new HashMap<>();
                for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                    getData.put(rsmd.getColumnName(i), reSet.getString(rsmd.getColumnName(i)).trim());
                }
            }

            reSet.close();

            stmt.close();
            myAm_Date = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getData;

    }

    /**
     * Reads the activity's list fields directly, so replacing those lists and calling
     * notifyDataSetChanged is enough to refresh it; getItem and getItemId carry no data.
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
            // A new row view is inflated on each call, so a colour set by setCuloarePozitie never
            // carries over from another row.
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.row, null);

            TextView txtMainText = (TextView) view.findViewById(R.id.mainText);
            TextView txtSubText1 = (TextView) view.findViewById(R.id.subText1);
            TextView txtSubText2 = (TextView) view.findViewById(R.id.subText2);
            TextView txtRightText1 = (TextView) view.findViewById(R.id.rightText1);
            TextView txtRightText2 = (TextView) view.findViewById(R.id.rightText2);

            txtMainText.setText(myDenumireList.get(position));

            String sText1;

            // The standard code goes on a second line only when present.
            if (myStandardList.get(position).isEmpty())
                sText1 = "Cod: " + myCod_produsList.get(position);
            else
                sText1 = "Cod: " + myCod_produsList.get(position) + "\n" + myStandardList.get(position);

            txtSubText1.setText(sText1);

            String myUm = myUmList.get(position);

            String sText2 = "Locatie: " + locatieList.get(position);

            txtSubText2.setText(sText2);
            txtRightText1.setText("Progres");

            String cant_prel = myContorCantitatiList.get(position).toString();
            String cant_necesar = myCantitateList.get(position).toString();

            // Decimals are dropped only when both quantities are whole, e.g. 2.000 and 5.000 show
            // "2/5", while 2.500 and 5.000 show "2.500/5.000".
            if (myCantitateList.get(position).doubleValue() % 1 == 0 && myContorCantitatiList.get(position).doubleValue() % 1 == 0) {
                cant_prel = myContorCantitatiList.get(position).toBigInteger().toString();
                cant_necesar = myCantitateList.get(position).toBigInteger().toString();
            }

            txtRightText2.setText(cant_prel + "/" + cant_necesar + " " + myUm);

            setCuloarePozitie(view, position);

            return view;
        }
    }

    /**
     * Makes pConSQL usable: a closed connection is reopened through Biblio, then a probe query
     * tests it, and any exception there, including one from a null connection, leads to one more
     * reconnect. If the first reopen still yields a null or closed connection it returns without
     * probing; failures are only printed, so callers go on with whatever pConSQL holds.
     */
    private void checkConnection() {
        boolean fac_reconect = false;
        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();

                if (pConSQL != null) {
                    if (pConSQL.isClosed()) {
                        return;
                    }
                } else {
                    return;
                }
            }

            try (Statement stmtProba = pConSQL.createStatement()) {
                stmtProba.executeQuery("SELECT slid FROM gene_genunit");
            }
        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect = true;
        }
        if (fac_reconect) {
            try {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();

                if (pConSQL != null) {
                    if (pConSQL.isClosed()) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Colours a row from remaining = cantitate - cant_pick; the checks run in order, so a later
     * match overrides an earlier one.
     */
    private void setCuloarePozitie(View rowView, int pozitieView) {

        // Remaining is zero, e.g. 5 - 5.
        if (myCantitateList.get(pozitieView).subtract(myContorCantitatiList.get(pozitieView)).compareTo(BigDecimal.ZERO) == 0) {
            //linie completa pick
            rowView.setBackgroundColor(Color.parseColor("#e8ffdb"));
        }

        // Something is left, e.g. 5 - 2 = 3.
        if (myCantitateList.get(pozitieView).subtract(myContorCantitatiList.get(pozitieView)).compareTo(BigDecimal.ZERO) > 0) {
            //linie incompleta
            rowView.setBackgroundColor(Color.parseColor("#fff1d9"));
        }

        // Nothing picked yet, e.g. 5 - 0 = 5 equals 5, overriding the previous colour; a zero
        // quantity with zero picked matches both the first check and this one and ends with this
        // colour, while a negative remainder matches none.
        if (myCantitateList.get(pozitieView).subtract(myContorCantitatiList.get(pozitieView)).compareTo(myCantitateList.get(pozitieView)) == 0) {
            // linie nemodificata
            rowView.setBackgroundColor(Color.parseColor("#ffd9d9"));
        }

    }

    /**
     * Request code 0 is the one onActivityResult handles; the scanner returns a Barcode under the
     * "barcode" extra.
     */
    private void caut_barcode(){
        Intent intent = new Intent(this, barcode.class);
        startActivityForResult(intent, 0);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 0 is handled, and the superclass is called only for that request.
        if (requestCode == 0) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    Barcode barcode = data.getParcelableExtra("barcode");
                    // The trimmed scanned value becomes the search code, as with typed input.
                    myCod_produs_scanat = barcode.displayValue.trim();
                    Toast.makeText(this, "cod: " + myCod_produs_scanat, Toast.LENGTH_SHORT).show();
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // pentru feedback haptic
                    v.vibrate(300);
                    // cautam produsul pe lista
                    cautareProdus();
                }
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Finds the position for myCod_produs_scanat and records a pick; the contains checks tell "not
     * on the list" apart from "on the list but nothing left to pick".
     */
    private void cautareProdus() {
        int idCod;
        if (myCod_produsList.contains(myCod_produs_scanat) || (cu_standard_cautare && myStandardList.contains(myCod_produs_scanat))) {
            Context context = getApplicationContext();
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // pentru feedback haptic
            // il pune pe next unde mai are cant ramase sa 'completeze'
            for (idCod = 0; idCod < myCod_produsList.size() && idCod < myStandardList.size(); idCod++) {
                // Stops at the first row whose code, or standard when enabled, matches and still
                // has quantity left; e.g. a code on rows 1 and 3 with row 1 at 5/5 and row 3 at
                // 2/4 selects row 3.
                if ((myCod_produsList.get(idCod).contentEquals(myCod_produs_scanat) && myCantitateList.get(idCod).subtract(myContorCantitatiList.get(idCod)).compareTo(BigDecimal.ZERO) > 0) ||
                        (cu_standard_cautare && myStandardList.get(idCod).contentEquals(myCod_produs_scanat) && myCantitateList.get(idCod).subtract(myContorCantitatiList.get(idCod)).compareTo(BigDecimal.ZERO) > 0)) {
                    break;
                }
            }
            // The loop ran to the end without a break, so every matching row is already fully
            // picked.
            if (!(idCod < myCod_produsList.size() && idCod < myStandardList.size())) {
                Toast.makeText(this.getBaseContext(), "Acest produs nu se mai afla in lista sau cantitatea necesara a fost deja preluata!", Toast.LENGTH_SHORT).show();
                return;
            }

            v.vibrate(300);
            // A remainder of 1 or less is taken whole with no dialog. Larger remainders open
            // the quantity picker.
            if (myCantitateList.get(idCod).subtract(myContorCantitatiList.get(idCod)).compareTo(BigDecimal.ONE) <= 0) {
                // Picks the exact remainder, e.g. 4.000 needed with 3.500 picked records 0.5.
                addToQuantity(myCantitateList.get(idCod).subtract(myContorCantitatiList.get(idCod)).floatValue(), idCod);
            } else {
                startNumberPicker(idCod);
            }
        } else {
            Toast.makeText(this.getBaseContext(), "Acest produs nu se afla pe lista!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds cantitate to the position's cant_pick in the database and, on success, to the local
     * counter before the status update; on zero rows or an error it shows a message and reloads so
     * the screen matches the database.
     */
    private void addToQuantity(float cantitate, int idPoz) {

        checkConnection();

        String updateQuery;

        // The WHERE guard makes the database refuse a pick that would exceed CANTITATE, e.g. when
        // cant_pick changed after the list was loaded; the float is written in Java's float text
        // form, e.g. 3.0.
        updateQuery = " UPDATE gest_docuacti " +
                "SET cant_pick = cant_pick + " + cantitate + " " +
                "WHERE nr_intpoz = " + Biblio.sqlval(myNrIntPozList.get(idPoz)) + " " +
                "AND (cant_pick + " + cantitate + ") <= CANTITATE";

        try (Statement stmt = pConSQL.createStatement()) {

            // Zero rows means the position was not found or the guard failed.
            if (stmt.executeUpdate(updateQuery) == 0) {
                Toast.makeText(this, "Cantitatea nu a fost preluata!", Toast.LENGTH_SHORT).show();
                try_get_date();
                return;
            }
            // actualizeaza local cantitatea preluata
            BigDecimal nouaCantitate = myContorCantitatiList.get(idPoz).add(new BigDecimal(Float.toString(cantitate)));
            myContorCantitatiList.set(idPoz, nouaCantitate);

            schimbaStatusPozitie(idPoz);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Eroare la preluarea cantitatii!", Toast.LENGTH_SHORT).show();
            try_get_date();
        }

    }


    // actualizeaza statusul pozitiei in baza de date si reincarca lista
    private void schimbaStatusPozitie(int idPoz) {

        checkConnection();
        String statusDoc;

        // Fully picked positions get 'P', others 'T'; the list reloads only when this update
        // succeeds.
        if (myCantitateList.get(idPoz).subtract(myContorCantitatiList.get(idPoz)).compareTo(BigDecimal.ZERO) == 0)
            statusDoc = "P";
        else
            statusDoc = "T";

        String updateOnDB = " UPDATE gest_docuacti " +
                "SET status_doc = " + Biblio.sqlval(statusDoc) +
                "WHERE nr_intpoz = " + Biblio.sqlval(myNrIntPozList.get(idPoz));

        try (Statement stmt = pConSQL.createStatement()) {
            stmt.executeUpdate(updateOnDB);
            try_get_date();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Opens a quantity dialog for one position; its Accept button passes the chosen quantity to
     * addToQuantity.
     */
    public void startNumberPicker(int position) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();

        dialogBuilder.setTitle("Selectie cantitate");
        int pos = position;
        // Uses whole parts only, e.g. 5.500 needed and 1.200 picked gives 5 - 1 = 4.
        countLimit = myCantitateList.get(position).toBigInteger().intValue() - myContorCantitatiList.get(position).toBigInteger().intValue();
        cantitateSelectie = 0;
        View dialogView = inflater.inflate(R.layout.welsabex_number_picker, null);
        dialogBuilder.setView(dialogView);

        Button cmdCantMinus = (Button) dialogView.findViewById(R.id.cmdCantMinus);
        Button cmdCantPlus = (Button) dialogView.findViewById(R.id.cmdCantPlus);
        Button cmdAccept = (Button) dialogView.findViewById(R.id.cmdAccept);
        final TextView lblDenGest = (TextView) dialogView.findViewById(R.id.lblDen_gest);
        txtCantitateDorita = (EditText) dialogView.findViewById((R.id.txtCantitateDorita));
        txtCantitateDorita.setText("0");

        // ascunde controalele care nu mai sunt necesare;
        lblDenGest.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
        // The layout's own label and accept button are hidden; the dialog's positive button takes
        // the accept role.
        lblDenGest.setVisibility(View.GONE);
        cmdAccept.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
        cmdAccept.setVisibility(View.GONE);

        cmdCantMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter stops at 0.
                if (cantitateSelectie > 0) {
                    cantitateSelectie = cantitateSelectie - 1;
                    refreshQuantity(cantitateSelectie, countLimit);
                }
            }
        });

        cmdCantPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter itself has no upper bound; refreshQuantity caps only the shown text
                // at countLimit, and Accept reads that text.
                cantitateSelectie = cantitateSelectie + 1;
                refreshQuantity(cantitateSelectie, countLimit);
            }
        });

        dialogBuilder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Typed text wins over the +/- counter. Text that is not a number and negative values
                // become 0, and values above countLimit are clamped to it before the pick.
                try {
                    // The field holds the +/- value written as e.g. "3.0", or whatever the user
                    // typed.
                    cantitateSelectie = Float.parseFloat(txtCantitateDorita.getText().toString());
                } catch (NumberFormatException e) {
                    cantitateSelectie = 0;
                }
                if (cantitateSelectie < 0) cantitateSelectie = 0;

                // e.g. a limit of 4 and a typed 7 picks 4.
                if (cantitateSelectie > countLimit) {
                    Toast.makeText(piese_comanda_servauto_picking.this, "Numarul introdus este prea mare!", Toast.LENGTH_SHORT).show();
                    cantitateSelectie = countLimit;
                    refreshQuantity(cantitateSelectie, countLimit);
                }
                // A quantity of 0 closes the dialog with no pick.
                if (!(cantitateSelectie == 0))
                    addToQuantity(cantitateSelectie, pos);
                dialogInterface.cancel();
            }
        });

        AlertDialog alertDialogObject = dialogBuilder.create();
        alertDialogObject.show();

    }

    /**
     * Writes the quantity to the dialog field; a limit of -1 means no cap, e.g. 6 with limit 4
     * shows "4", and 2 shows "2.0".
     */
    private void refreshQuantity(float cantitate, int oldCountLimit) {
        if (oldCountLimit != -1 && cantitate > oldCountLimit) {
            cantitate = oldCountLimit;
            txtCantitateDorita.setText(Integer.toString(oldCountLimit));
        } else {
            txtCantitateDorita.setText(Float.toString(cantitate));
        }
    }


    // aceasta functie verifica din baza de date setarile despre modalitatea de cautare folosita
    // in cazul in care utilizeaza si 'standard'-ul precum si de cod
    // returneaza o valoare ce va fi memorata pentru utilizari viitoare
    private boolean getFlagStandardDB() {
        // Stays false when gest_unitati has no row or the query fails.
        boolean cu_stand = false;
        myAm_Date = false;

        checkConnection();
        try {
            Statement stmt = pConSQL.createStatement();

            String myQuery = " SELECT TOP(1) u.cu_stand " +
                    " FROM  gest_unitati u ";

            ResultSet reSet = stmt.executeQuery(myQuery);

            if (reSet.next()) {
                // Taken from the first row returned.
                cu_stand = reSet.getBoolean("cu_stand");
            }

            reSet.close();

            stmt.close();
            myAm_Date = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cu_stand;

    }

    /**
     * Loads the positions off the UI thread: the loader shows first, get_date runs in the
     * background, and the result lists replace the fields on the UI thread.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void> {

        /**
         * Empty until doInBackground assigns get_date's map.
         */
        HashMap<String, Object> asyncResult = new HashMap<>();


        @Override
        protected void onPreExecute() {
            sl.startLoader("Așteptați", "Afișare documente...");
        }

        @Override
        protected Void doInBackground(Void... voids) {

            asyncResult = get_date();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // Unchecked casts that rely on the keys and list types put in the map by get_date.
            myDenumireList = (ArrayList<String>) asyncResult.get("denumire");
            myCod_produsList = (ArrayList<String>) asyncResult.get("cod_produs");
            myDen_gestList = (ArrayList<String>) asyncResult.get("den_gest");
            myCantitateList = (ArrayList<BigDecimal>) asyncResult.get("cantitate");
            myPu_DocList = (ArrayList<BigDecimal>) asyncResult.get("pu_doc");
            mySuma_activList = (ArrayList<BigDecimal>) asyncResult.get("suma_activ");
            myTva_activList = (ArrayList<BigDecimal>) asyncResult.get("tva_activ");
            myUmList = (ArrayList<String>) asyncResult.get("um");
            myContorCantitatiList = (ArrayList<BigDecimal>) asyncResult.get("lstCantitati");
            locatieList = (ArrayList<String>) asyncResult.get("locatie");
            statusPozitii = (ArrayList<String>) asyncResult.get("status_doc");
            myNrIntPozList = (ArrayList<String>) asyncResult.get("nr_intpoz");
            myStandardList = (ArrayList<String>) asyncResult.get("standard");

            sl.endLoader();
            customAdapter.notifyDataSetChanged();
        }


    }

}
