/*
 * Shows a date-bounded list of one document type and lets the user create a new document of that
 * type. onCreateView opens the aleg_peri screen first. Its result is handled in onActivityResult,
 * which stores din_data/la_data and calls try_get_date. try_get_date runs get_date on a worker
 * thread to refill the parallel row lists, then attaches a CustomAdapter on the UI thread. Tapping
 * a row or the add button opens act_pozi for one nr_intern with request code 1, and returning from
 * it reloads the list.
 */
package com.welsabex.gestselmobile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Keeps one database connection, reused across loads and inserts, and replaces it through myBiblio
 * whenever a probe query on it fails.
 */
public class act_bt extends Fragment {
    private Connection pConSQL = null;
    private ProgressDialog PDiag;
    private Biblio myBiblio;
    /**
     * Starts as "BT" and is replaced in onCreateView only when the configured value is non-empty;
     * the same value filters the list and is written into new documents.
     */
    private String tip_bt = "BT";
    private ImageButton cmdAdaug;

    /**
     * An empty din_data makes get_date use the fixed lower bound '20170101'; an empty la_data adds
     * no upper bound.
     */
    private String din_data = "", la_data = "";
    /**
     * Written by the worker thread in get_date and read afterwards by the UI-thread runnable,
     * which chooses between showing rows and the connection toast.
     */
    private Boolean myAm_Date = false;
    private String myFilter = "";
    private ListView lstDate;

    /**
     * These lists are parallel: index i in each describes the same row. get_date clears and fills
     * them together, and both CustomAdapter and the row click index them by list position.
     */
    private ArrayList<String> myDen_gestList = new ArrayList<String>();
    private ArrayList<String> myTip_documList = new ArrayList<String>();
    private ArrayList<String> myNumarList = new ArrayList<String>();
    private ArrayList<Date> myDataList = new ArrayList<Date>();
    private ArrayList<BigDecimal> mySuma_docList = new ArrayList<BigDecimal>();
    private ArrayList<String> myNr_internList = new ArrayList<String>();
    private ArrayList<String> myObiectList = new ArrayList<String>();

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        final String myTipbt;
        setHasOptionsMenu(true);
        View layout = inflater.inflate(R.layout.act_bt, container, false);

        // Lifting every StrictMode check on this thread lets the JDBC calls made directly on the
        // main thread, such as the insert in adaug_docum_bt triggered by a click, run without
        // being rejected.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();
        pConSQL = myBiblio.getpSQLConn();

        lstDate = (ListView) layout.findViewById(R.id.lstDate);

        myTipbt = myBiblio.daconfig("TIP DOCUM BT");
        if (myTipbt.length() > 0) {
            tip_bt = myTipbt;
        }

        cmdAdaug = (ImageButton) layout.findViewById(R.id.cmdAdaug);
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adaug_docum_bt("");
            }
        });
        // The list stays empty until the period screen returns, because loading starts only from
        // onActivityResult.
        showAleg_peri();
        lstDate.setClickable(true);
        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is mapped to its nr_intern through the parallel list, so
                // this relies on the adapter showing rows in list order.
                viz_pozitii_docum(myNr_internList.get(position));
            }
        });
        return layout;
    }

    /**
     * Runs on the worker thread. It returns early, with myAm_Date still false, when no usable
     * connection can be obtained.
     */
    private void get_date() {
        boolean fac_reconect = false;

        myAm_Date = false;

        try {
            // A null pConSQL throws here and is caught below, so it takes the same reconnect path
            // as a failed probe query.
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(getActivity());
                pConSQL = myBiblio.getpSQLConn();
                if ((pConSQL == null) || (pConSQL.isClosed())) {
                    return;
                }
            }
            Statement stmtTest = pConSQL.createStatement();
            try {
                stmtTest.executeQuery("SELECT slid FROM gene_genunit").close();
            } finally {
                stmtTest.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect = true;
        }

        // Only one reconnect is attempted; if it still yields a null or closed connection, the
        // load is abandoned.
        if (fac_reconect == true) {
            try {
                myBiblio.conectareSQL(getActivity());
                pConSQL = myBiblio.getpSQLConn();
                if ((pConSQL == null) || (pConSQL.isClosed())) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        myFilter = myFilter.trim();
        ArrayList<String> myParams = new ArrayList<String>();
        String myWhere;
        // The constant " AND 1=1 " keeps the clause chain uniform when there is no filter. A
        // filter "12" adds the parameters "%12%" (partner name contains) and "12" (exact document
        // number).
        if (myFilter.length() == 0) {
            myWhere = " AND 1=1 ";
        } else {
            myWhere = " AND ( p.den_parten LIKE ? OR d.numar = ? )";
            myParams.add("%" + myFilter + "%");
            myParams.add(myFilter);
        }
        // Only unbilled documents (facturat=0) of the configured type are listed.
        myWhere = myWhere + " AND d.tip_docum=" + myBiblio.sqlval(tip_bt) + " AND d.facturat=0 ";

        String myCDData;
        // Parameters are appended in the same order as their placeholders: with a filter and both
        // dates there are four, namely pattern, filter, din_data and la_data.
        if (din_data.length() == 0) {
            myCDData = " AND d.data >='20170101' ";
        } else {
            myCDData = " AND d.data >= ?";
            myParams.add(din_data);
        }
        if (la_data.length() > 0) {
            myCDData = myCDData + " AND d.data <= ?";
            myParams.add(la_data);
        }

        PreparedStatement stmt = null;
        try {
            String cdDocumProprii = "";
            // When this setting is exactly "ON", only documents whose user_valid is the current
            // user are listed.
            String myVizDocProprii = myBiblio.daconfig("VIZUALIZARE DOCUMENTE PROPRII");
            if (myVizDocProprii.contentEquals("ON")) {
                cdDocumProprii = " AND d.user_valid = '" + myBiblio.getOapplic_iduser() + "' ";
            }

            // The amount sums the document's gest_docuacti lines that have receptie=0, adding
            // tva_activ only when the type's tvainclus is 0. A document with no such lines gets
            // 0.00. The left join keeps documents that have no matching gestiune, giving them a
            // blank name that is trimmed to "".
            String myQuery = "SELECT d.tip_docum" +
                    "    ,d.numar" +
                    "    ,d.data" +
                    "    ,coalesce(left(g.den_gest,50), space(50)) as den_gest" +
                    "    ,COALESCE( (SELECT " +
                    " case when t.tvainclus=0 then sum(dc.suma_activ+dc.tva_activ) else sum(dc.suma_activ) end as suma_activ" +
                    "                FROM gest_docuacti dc" +
                    "                WHERE dc.nr_intern=d.nr_intern" +
                    "                  AND dc.receptie=0" +
                    "                ), 0.00) as suma_doc" +
                    "    ,coalesce(LEFT(d.obiect,80), '') as obiect" +
                    "    ,d.nr_intern" +
                    "  FROM gest_tipdocu t" +
                    "     , gest_docum d" +
                    "    LEFT JOIN gest_gestiuni g ON g.cod_gest = d.cod_gestb" +
                    "   WHERE d.tip_docum = t.tip_docum" +
                    "     AND t.iesir_mate = 1 " +
                    cdDocumProprii +
                    myWhere + myCDData + " ORDER BY d.data desc, d.nr_intern desc ";
            stmt = pConSQL.prepareStatement(myQuery);
            // JDBC parameter indexes are 1-based, so myParams.get(0) binds to the first
            // placeholder.
            for (int p = 0; p < myParams.size(); p++) {
                stmt.setString(p + 1, myParams.get(p));
            }
            ResultSet reSet = stmt.executeQuery();
            int i = 0;
            // The lists are cleared only after the query has succeeded, so an earlier failure
            // keeps the previous rows.
            myTip_documList.clear();
            myNumarList.clear();
            myDataList.clear();
            myDen_gestList.clear();
            mySuma_docList.clear();
            myObiectList.clear();
            myNr_internList.clear();

            while (reSet.next()) {
                i++;
                myTip_documList.add(reSet.getString(1).trim());
                myNumarList.add(reSet.getString(2).trim());
                myDataList.add(reSet.getDate(3));
                myDen_gestList.add(reSet.getString(4).trim());
                // Rounds half up to two decimals, for example 12.345 becomes 12.35.
                mySuma_docList.add(reSet.getBigDecimal(5).setScale(2, BigDecimal.ROUND_HALF_UP));
                myObiectList.add(reSet.getString(6).trim());
                myNr_internList.add(reSet.getString(7).trim());
            }

            reSet.close();
            stmt.close();

            // Reached only after every row has been read; any exception skips it.
            myAm_Date = true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The progress dialog and the adapter swap happen on the UI thread around a background
     * get_date call.
     */
    private void try_get_date() {
        // The list stays detached from the parallel lists while the worker thread refills them.
        lstDate.setAdapter(null);
        PDiag = ProgressDialog.show(getActivity(), "Asteptati", "Afisare date...", true);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                get_date();

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PDiag.dismiss();
                        if (myAm_Date) {
                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);
                        } else {
                            // On failure an adapter is still attached over whatever the lists
                            // currently hold, alongside the toast.
                            lstDate.setAdapter(new CustomAdapter());
                            Toast.makeText(getActivity(), "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        t.start();
    }

    private void showAleg_peri() {
        Intent intent = new Intent(getActivity(), aleg_peri.class);
        // Request code 0 routes the period screen's result to the first branch of
        // onActivityResult.
        startActivityForResult(intent, 0);
    }

    /**
     * Uses the same probe-and-reconnect sequence as get_date. It then takes the next nr_intern,
     * the server date and the next number for tip_bt, and inserts a header row. Numar and Nr_inreg
     * get the same number; Data, Data_emit and slstamp get the same date; user_valid and
     * user_final both get the current user. _part_crean becomes part_crean.
     */
    private void adaug_docum_bt(String _part_crean){
        boolean fac_reconect = false;
        String myNr_intern="";

        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(getActivity());
                pConSQL = myBiblio.getpSQLConn();
                if ( (pConSQL == null) || (pConSQL.isClosed()) ) {
                    return;
                }
            }
            Statement stmtTest = pConSQL.createStatement();
            try {
                stmtTest.executeQuery("SELECT slid FROM gene_genunit").close();
            } finally {
                stmtTest.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect = true;
        }

        if (fac_reconect == true) {
            try {
                myBiblio.conectareSQL(getActivity());
                pConSQL = myBiblio.getpSQLConn();
                if ( (pConSQL == null) || (pConSQL.isClosed()) ) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        try {
            Statement stmt = pConSQL.createStatement();

            // myNr_intern is set before the INSERT runs; if the INSERT then throws, the toast
            // appears and myNr_intern is cleared, so the lines screen does not open.
            myNr_intern = myBiblio.da_urmat(getContext());
            Date myData = myBiblio.serverdate();
            String myNumar = myBiblio.urmnrdoc(tip_bt);

            String myQuery = "INSERT INTO gest_docum  (" +
                    "  tip_docum" +
                    "  ,nr_intern" +
                    "  ,Numar" +
                    "  ,Nr_inreg" +
                    "  ,Data" +
                    "  ,Data_emit" +
                    "  ,id_aplicat" +
                    "  ,user_valid" +
                    "  ,user_final" +
                    "  ,part_crean" +
                    "  ,id_organiz" +
                    "  ,slstamp" +
                    "  ) VALUES (" +
                    "  " + myBiblio.sqlval(tip_bt) + " , '" + myNr_intern + "', " + myBiblio.sqlval(myNumar) + ", " +
                    myBiblio.sqlval(myNumar) + ", " + myBiblio.sqlvalD(myData) + ", " + myBiblio.sqlvalD(myData) + ", 'PO' ," +
                    " " + myBiblio.getOapplic_iduser().toString() + ", " + myBiblio.getOapplic_iduser().toString() + "," +
                    " " + myBiblio.sqlval(_part_crean)  + ", '', " + myBiblio.sqlvalD(myData) +"" +
                    ") ";
            stmt.executeUpdate(myQuery);
            stmt.close();

        } catch (Exception e) {
            myNr_intern = "";
            Toast.makeText(getActivity(), "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // Only a successful insert leaves myNr_intern non-empty, so the lines screen opens only
        // for a document that was created.
        if (myNr_intern.length() > 0)
            viz_pozitii_docum(myNr_intern);
    }

    /**
     * Request code 1 makes onActivityResult reload the list when the lines screen returns. The two
     * extras are passed as the fixed strings "nu" and "da".
     */
    private void viz_pozitii_docum(String _nr_intern){
        Intent intent = new Intent(getActivity(), act_pozi.class);
        Bundle b = new Bundle();
        b.putString("nr_intern", _nr_intern);
        b.putString("e_receptie", "nu");
        b.putString("e_bt", "da");
        intent.putExtras(b);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Period results are used only when the screen returns RESULT_CANCELED with data attached;
        // any other outcome leaves the list unloaded.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data!=null) {
                    din_data = data.getStringExtra("din_data");
                    la_data = data.getStringExtra("la_data");
                    try_get_date();
                }
            }
        }
        if (requestCode == 1) {
            try_get_date();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the fragment's parallel lists directly and takes its row count from myNr_internList.
     * getItem and getItemId return placeholders, because clicks resolve rows by position.
     */
    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return myNr_internList.size();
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
            // A new row view is inflated on every call, and the recycled view passed in is
            // ignored.
            view = getActivity().getLayoutInflater().inflate(R.layout.row_doc, null);
            TextView mainText = (TextView) view.findViewById(R.id.mainText);
            TextView subText1 = (TextView) view.findViewById(R.id.subText1);
            TextView subText2 = (TextView) view.findViewById(R.id.subText2);
            TextView rightText1 = (TextView) view.findViewById(R.id.rightText1);

            mainText.setText(myDen_gestList.get(i));
            // java.sql.Date.toString yields yyyy-mm-dd, which myBiblio.format_date receives as
            // text.
            subText1.setText(myTip_documList.get(i) + "   " + myNumarList.get(i) + " / " + myBiblio.format_date(myDataList.get(i).toString()));
            subText2.setText(myObiectList.get(i));
            rightText1.setText(mySuma_docList.get(i).toString() + " Lei");

            return view;
        }
    }
}
