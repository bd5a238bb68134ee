/*
 * Lists the 'BTC' documents that are not yet invoiced (facturat=0) and belong to one order, whose
 * nr_intern arrives in the intent extras. It also shows that order's header and lets the user
 * create a new BTC document for it. onCreate reads the configuration and the extras, loads the
 * header synchronously, and then calls try_get_date. try_get_date starts LoadDate, which runs
 * get_date off the UI thread and then, on the UI thread, replaces the seven parallel lists that
 * CustomAdapter reads by position. Tapping a row or adding a document opens act_pozi with request
 * code 1, and returning from it triggers a reload.
 */
package com.welsabex.gestselmobile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class act_piese_servauto extends AppCompatActivity{

    private ImageButton cmdAdaug;

    private Biblio myBiblio;

    private Connection pConSQL= null;

    private ProgressDialog PDiag;

    private ListView lstDate;

    private TextView txtInfo1, txtInfo2;

    /**
     * Default document type, replaced in onCreate by the "TIP DOCUM BT" configuration value
     * whenever that value is non-empty.
     */
    private String tip_bt = "BT"; // TIP DOCUM BT, reconfigurat

    /**
     * Period bounds taken from the period-picker result in onActivityResult; an empty string means
     * no bound was chosen.
     */
    private String din_data = "";
    private String la_data = "";

    private Boolean myAm_Date = false;

    /**
     * Free-text filter, trimmed in get_date; when empty, get_date adds no partner or number
     * condition.
     */
    private String myFilter ="";

    /**
     * nr_intern of the order, read from the extras in onCreate; when it is empty, no nri_comand
     * restriction is added to the list query.
     */
    private String numarComanda = "";

    /**
     * Seven parallel lists in which index i of each describes the same row. LoadDate.onPostExecute
     * replaces them as a set, and myNr_internList gives the row count.
     */
    private ArrayList<String> myDen_gestList = new ArrayList<String>();
    private ArrayList<String> myTip_documList = new ArrayList<String>();
    private ArrayList<String> myNumarList = new ArrayList<String>();
    private ArrayList<Date> myDataList = new ArrayList<Date>();
    private ArrayList<BigDecimal> mySuma_docList = new ArrayList<BigDecimal>();
    private ArrayList<String> myNr_internList = new ArrayList<String>();
    private ArrayList<String> myObiectList = new ArrayList<String>();

    /**
     * Created once, bound in initListaDate, and only notified after each reload.
     */
    private CustomAdapter customAdapter = new CustomAdapter();

    /**
     * Column name to trimmed value of the order row, or null when the order is not found.
     */
    private Map<String, String> header;

    /**
     * Loader shown by LoadDate; it must exist before try_get_date runs because onPreExecute uses
     * it.
     */
    WelsabexLoader sl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_piese_servauto);

        // permitAll allows the database work that runs directly on the main thread, such as
        // getDateHeaderComanda and adaug_docum_btc.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();

        lstDate = (ListView) findViewById(R.id.lstDate);

        // reconfigurare tip documente bt
        String myTipbt = Biblio.daconfig("TIP DOCUM BT");
        // The override applies only for a non-empty configuration value, so a missing key keeps
        // "BT".
        if ( myTipbt.length() > 0 ) tip_bt = myTipbt;

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Must be read before getDateHeaderComanda and try_get_date, because both build their
            // queries from numarComanda.
            numarComanda = b.getString("nr_intern");
        }

        cmdAdaug = (ImageButton) findViewById(R.id.cmdAdaug);
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The new document is created with an empty part_crean value.
               adaug_docum_btc("");
            }
        });

        txtInfo1 =(TextView) findViewById(R.id.txtInfo1);
        txtInfo2 =(TextView) findViewById(R.id.txtInfo2);

        // Runs on the UI thread before the list loads; a null result leaves both info lines unset.
        header = getDateHeaderComanda();

        if ( header != null ) {
            // Shows type, two spaces, number, a slash and the formatted order date, e.g. type T,
            // number 12 give "T  12/" followed by the date.
            txtInfo1.setText(header.get("tip_docum") + "  " + header.get("numar") + "/" + Biblio.format_dateTime( header.get("data") ));
            txtInfo2.setText(header.get("client") + "/" + header.get("nr_inmatri"));
        }

        initListaDate();

        // Created before try_get_date is called below, since LoadDate.onPreExecute starts this
        // loader.
        sl = new WelsabexLoader(this);
        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns null, so the position indexes myNr_internList directly; this
                // holds only while the lists match what the adapter last drew.
                viz_pozitii_docum(myNr_internList.get(position));
            }
        });

        try_get_date();
    }


    /**
     * Hides row dividers and binds the single adapter; later reloads reuse it through
     * notifyDataSetChanged.
     */
    private void initListaDate() {
        lstDate.setDividerHeight(0);
        lstDate.setClickable(true);
        lstDate.setAdapter(customAdapter);
    }

    /**
     * Builds and runs the list query and returns fresh lists under the keys that onPostExecute
     * reads. The local lists shadow the fields, so this worker-thread code never changes the lists
     * the adapter is drawing from.
     */
    private HashMap<String, Object> get_date() {

        ArrayList<String> myDen_gestList = new ArrayList<String>();
        ArrayList<String> myTip_documList = new ArrayList<String>();
        ArrayList<String> myNumarList = new ArrayList<String>();
        ArrayList<Date> myDataList = new ArrayList<Date>();
        ArrayList<BigDecimal> mySuma_docList = new ArrayList<BigDecimal>();
        ArrayList<String> myNr_internList = new ArrayList<String>();
        ArrayList<String> myObiectList = new ArrayList<String>();

        String myWhere;
        myFilter = myFilter.trim();

        // The no-op " AND 1=1 " keeps every later fragment starting with AND.
        if ( myFilter.length() == 0 ) {
            myWhere  = " AND 1=1 " ;
        } else {
            // Matches a partner name containing the filter anywhere, or a document number equal to
            // it; filter ab gives den_parten LIKE %ab% OR numar = ab, both passed through
            // Biblio.sqlval.
            myWhere  = " AND ( p.den_parten LIKE " + Biblio.sqlval("%" + myFilter + "%") + " OR d.numar = " + Biblio.sqlval(myFilter) + " )" ;
        }

        // Always appended, so only BTC documents with facturat=0 are listed, whatever the filter.
        myWhere += " AND  d.tip_docum = 'BTC' AND d.facturat=0 ";

        String myCDData;
        // daca nu s-a completat "DIN" data (de - de la )
        if ( din_data.length() == 0 ) {
            myCDData   =  " AND d.data >='20170101' ";

        } else {
            myCDData   =  " AND d.data >= " + Biblio.sqlval(din_data);
        }
        if ( la_data.length() > 0 ) {  myCDData = myCDData + " AND d.data <= " + Biblio.sqlval(la_data) ; }

        String myWhere_comandaAuto = "";

        // Restricts to documents whose nri_comand is this order; adaug_docum_btc writes the same
        // value, so new documents appear here.
        if ( !numarComanda.isEmpty()) {
            myWhere_comandaAuto += "AND d.nri_comand = " + Biblio.sqlval(numarComanda) + " ";
        }

        myTip_documList.clear();
        myNumarList.clear();
        myDataList.clear();
        myDen_gestList.clear();
        mySuma_docList.clear();
        myObiectList.clear();
        myNr_internList.clear();

        // One row per document, limited to types with iesir_mate=1. suma_doc sums the
        // gest_docuacti lines with receptie=0, adding tva_activ when tvainclus=0 and taking
        // suma_activ alone otherwise, with 0.00 when there are no lines. Rows are sorted newest
        // date first, then by nr_intern descending.
        String myQuery  =
                "SELECT d.tip_docum    " +
                        ",d.numar    " +
                        ",d.data    " +
                        ",coalesce(left(g.den_gest,50), space(50)) as den_gest    " +
                        ",COALESCE( (SELECT  case when t.tvainclus=0 then sum(dc.suma_activ+dc.tva_activ) else sum(dc.suma_activ) end as suma_activ " +
                        "               FROM gest_docuacti dc  " +
                        "               WHERE dc.nr_intern=d.nr_intern  " +
                        "                 AND dc.receptie=0   " +
                        "               ), 0.00) as suma_doc  " +
                        "   ,coalesce(LEFT(d.obiect,80), '') as obiect " +
                        "   ,d.nr_intern " +
                        " FROM gest_tipdocu t   " +
                        "    , gest_docum d   " +
                        "   LEFT JOIN gest_gestiuni g ON g.cod_gest = d.cod_gestb " +
                        " WHERE d.tip_docum = t.tip_docum " +
                        "    AND t.iesir_mate = 1 " + myWhere + myWhere_comandaAuto +
                        " ORDER BY d.data desc, d.nr_intern desc ";

        DataAccess dataAccess = new DataAccess(act_piese_servauto.this);
        DbDataSet results = dataAccess.executeQuery(myQuery);

        // Each text column is trimmed, so the 50-space padding of a missing den_gest becomes "".
        while (results.next()){
            myTip_documList.add(results.getString("tip_docum").trim());
            myNumarList.add(results.getString("numar").trim());
            myDataList.add(results.getDate("data"));
            myDen_gestList.add(results.getString("den_gest").trim());
            // Rounded to two decimals half-up: 12.345 gives 12.35 and 12.344 gives 12.34.
            mySuma_docList.add(results.getBigDecimal("suma_doc").setScale(2, BigDecimal.ROUND_HALF_UP));
            myObiectList.add(results.getString("obiect").trim());
            myNr_internList.add(results.getString("nr_intern").trim());
        }
        results.close();

        // Keys must match the casts in LoadDate.onPostExecute; a renamed key there yields a null
        // list.
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put("tipDocum",myTip_documList);
        result.put("numar",myNumarList);
        result.put("data",myDataList);
        result.put("sumaDoc",mySuma_docList);
        result.put("obiect",myObiectList);
        result.put("nrIntern",myNr_internList);
        result.put("den_gest",myDen_gestList);

        return result;
    }

    /**
     * A new LoadDate is created on each call because an AsyncTask instance can be executed only
     * once.
     */
    public void try_get_date() {
        LoadDate loader = new LoadDate();
        loader.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow closes the activity.
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    // alegere perioada de afisare documente
    private void showAleg_peri() {
        Intent intent = new Intent(this, aleg_peri.class);
        // Request code 0 routes the result to the period branch of onActivityResult.
        startActivityForResult(intent, 0);
    }

    /**
     * Inserts a new BTC document header linked to this order, then opens its positions.
     */
    private void adaug_docum_btc(String _part_crean) {
        // New nr_intern and server date, both obtained through Biblio.
        String myNr_intern = Biblio.da_urmat(act_piese_servauto.this);
        Date myData = Biblio.serverdate();
        String myQuery, myNumar, myNr_inreg;

        myNumar  = Biblio.urmnrdoc("BTC", act_piese_servauto.this);
        // The order's own numar is stored as the new document's Nr_inreg.
        myNr_inreg = Biblio.dacSQL("gest_comanda",  "numar"," nr_intern=" + Biblio.sqlval(numarComanda), act_piese_servauto.this);
        // Data, Data_emit and slstamp all get the same server date, and user_valid and user_final
        // both get the current user id. nri_comand ties the document to this order, and COD_GESTB
        // is a fixed literal.
        myQuery  =   " INSERT INTO gest_docum  (  tip_docum  ,nr_intern  ,Numar  ,Nr_inreg  ,Data  ,Data_emit  ,id_aplicat  ,user_valid  ,user_final  ,part_crean  ,id_organiz  ,slstamp  ,nri_comand  ,COD_GESTB  " +
                " ) "   +
                " VALUES (  'BTC'  , '" +  myNr_intern + "', " + Biblio.sqlval(myNumar) + ", " + Biblio.sqlval(myNr_inreg) + ", " + Biblio.sqlvalD(myData) + ", " + Biblio.sqlvalD(myData) + ", 'PO' , " + Biblio.getOapplic_iduser().toString() + ", " + Biblio.getOapplic_iduser().toString() + ", " +
                " " + Biblio.sqlval(_part_crean) + ", '', " + Biblio.sqlvalD(myData) + ", " + Biblio.sqlval(numarComanda) + ", 'COME' ) " ;

        DataAccess dataAccess = new DataAccess(this);
        DbDataSet result = dataAccess.executeUpdate(myQuery);

        result.close();

        // Opens act_pozi only when a nr_intern was produced; the list reloads when act_pozi
        // returns with request code 1.
        if ( myNr_intern.length() > 0 ) {
            viz_pozitii_docum(myNr_intern);
        }
    }

    // vizualizare pozitii document, lanseaza activitatea act_pozi
    private void viz_pozitii_docum(String _nr_intern) {

        Intent intent = new Intent(this, act_pozi.class);

        Bundle b = new Bundle();
        b.putString("nr_intern", _nr_intern); // nr_intern document
        // Flags read by act_pozi, passed as "da"/"nu" strings.
        b.putString("e_receptie", "nu");
        b.putString("e_bt", "da");
        b.putString("adaugare_piese", "da");
        // Falls back to "" when the order header could not be loaded.
        b.putString("numar_inmatriculare", header != null ? header.get("nr_inmatri") : "");
        intent.putExtras(b);

        // Request code 1 makes onActivityResult reload the list on any result.
        startActivityForResult(intent, 1);

    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data) {

        // A new period is taken only when the picker returns RESULT_CANCELED with data; other
        // result codes leave din_data and la_data unchanged.
        if (requestCode == 0) {
            if (resultCode == RESULT_CANCELED) {
                if (data != null) {
                    din_data = data.getStringExtra("din_data");
                    la_data = data.getStringExtra("la_data");
                    try_get_date();             // re afisare date
                }
            }
        }

        // Reloads on every return from act_pozi, whatever the result code.
        if (requestCode == 1) {
            try_get_date();             // re afisare date
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reconnects when the connection is closed, then probes it with a test query. Any exception,
     * including from a null connection, triggers one more reconnect through Biblio; errors are
     * only printed.
     */
    private void checkConnection(){
        boolean fac_reconect = false;
        try {
            if (pConSQL.isClosed())  {
                myBiblio.conectareSQL(act_piese_servauto.this);
                pConSQL = Biblio.getpSQLConn();
                if ( pConSQL == null ) return;
                if ( pConSQL.isClosed() ) return;
            }
            // The result is discarded; only whether the query throws matters.
            pConSQL.createStatement().executeQuery("SELECT slid FROM gene_genunit ");  // -- se testeaza conexiunea
        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect = true;
        }

        if ( fac_reconect ) {
            try {
                myBiblio.conectareSQL(act_piese_servauto.this);
                pConSQL =  Biblio.getpSQLConn();
                if ( pConSQL == null ) return;
                if ( pConSQL.isClosed() ) return;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the first matching order row into a map keyed by column name, or returns null when no
     * row matches.
     */
    private Map<String, String> getDateHeaderComanda() {

        Map<String, String> header = null;

        // Missing values are filled in: client with 25 spaces, nr_inmatri with 13 spaces (both
        // trim to "") and nr_fisa with 0.
        String myQuery =
        " SELECT c.tip_docum " +
        " ,c.numar  " +
        " ,c.data  " +
        " ,COALESCE(LEFT(cl.den_parten,25), SPACE(25)) as client  " +
        " ,COALESCE(f.nr_fisa, 00000) as nr_fisa  " +
        " ,COALESCE(f.nr_inmatri, SPACE(13)) as nr_inmatri  " +
        " FROM  gest_comanda c " +
        " LEFT JOIN gene_partener cl ON cl.cod_parten = c.part_crean " +
        " left join gest_fiseaut f on f.cod_fisa = c.cod_fisa " +
        " WHERE C.NR_INTERN = " + Biblio.sqlval(numarComanda) + " ";

        DataAccess dataAccess = new DataAccess(act_piese_servauto.this);
        DbDataSet results = dataAccess.executeQuery(myQuery);

        List<String> columns = results.getColumnList();

        if (results.next()){
            header = new HashMap<String,String>();

            for (int i=0; i<results.getColumnCount(); i++){
                // Column names come from getColumnList in index order, and every value is trimmed.
                header.put(columns.get(i), results.getString(columns.get(i)).trim() );
            }
        }
        results.close();

        return header;
    }

    /**
     * Count comes from myNr_internList. getItem and getItemId return null and 0, so callers index
     * the field lists directly.
     */
    class CustomAdapter extends BaseAdapter { // adapter pentru lista documente
        public CustomAdapter() {

        }

        @Override
        public int getCount() {
            return myNr_internList.size();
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

            // A new row is inflated on every call; convertView is not reused.
            View view = getLayoutInflater().inflate(R.layout.row_doc, null);

            TextView mainText = (TextView) view.findViewById(R.id.mainText);
            TextView subText1 = (TextView) view.findViewById(R.id.subText1);
            TextView subText2 = (TextView) view.findViewById(R.id.subText2);
            TextView rightText1 = (TextView) view.findViewById(R.id.rightText1);

            mainText.setText(myDen_gestList.get(position));
            // Shows type, three spaces, number, " / " and the formatted date.
            subText1.setText(myTip_documList.get(position) + "   " + myNumarList.get(position) + " / " + Biblio.format_date(myDataList.get(position).toString()));
            subText2.setText(myObiectList.get(position));
            // Amount already rounded to two decimals in get_date, followed by " Lei".
            rightText1.setText(mySuma_docList.get(position).toString() + " Lei");

            return view;
        }
    }

    private class LoadDate extends AsyncTask<Void, Void, Void> {

        HashMap<String, Object> asyncResult = new HashMap<String, Object>();

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground.
            sl.startLoader("Așteptați", "Afișare piese...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the UI thread and reads myFilter, din_data, la_data and numarComanda as
            // they are at this moment.
            asyncResult = get_date();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // All seven lists are swapped on the UI thread before notifyDataSetChanged, so the
            // adapter never sees lists of different sizes.
            myDen_gestList = (ArrayList<String>)asyncResult.get("den_gest");
            myTip_documList = (ArrayList<String>)asyncResult.get("tipDocum");
            myNumarList = (ArrayList<String>)asyncResult.get("numar");
            myDataList = (ArrayList<Date>)asyncResult.get("data");
            mySuma_docList  = (ArrayList<BigDecimal>) asyncResult.get("sumaDoc");
            myNr_internList = (ArrayList<String>)asyncResult.get("nrIntern");
            myObiectList = (ArrayList<String>)asyncResult.get("obiect");
            sl.endLoader();
            customAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);
        finish();
    }
}
