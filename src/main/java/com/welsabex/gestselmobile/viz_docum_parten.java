/*
 * Shows the documents linked to one partner, whose code arrives in the "cod_parten" extra. On
 * create it opens aleg_peri with a default start date one year back. When that screen returns
 * dates, a background thread reloads the shared connection if needed and runs the query. The rows
 * are stored in six parallel lists, which CustomAdapter renders on the UI thread. Tapping a row
 * opens act_pozi for that document's nr_intern.
 */
package com.welsabex.gestselmobile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class viz_docum_parten extends AppCompatActivity {
    /**
     * Taken from Biblio's static connection and replaced in get_date when it is closed or fails
     * the probe query.
     */
    private Connection pConSQL = null;
    private Biblio myBiblio;

   private String myCod_parten;

    private ProgressDialog PDiag;
    private ListView lstDate;
    private ArrayAdapter<String> listAdapter;

    /**
     * Parallel lists: index i in each list describes the same result row. get_date fills them
     * together, and CustomAdapter and the click listener read them by position, so they must stay
     * the same length.
     */
    private ArrayList<String> myTip_documList = new ArrayList<String>();
    private ArrayList<String> myNumarList = new ArrayList<String>();
    private ArrayList<Date> myDataList = new ArrayList<Date>();
    private ArrayList<BigDecimal> mySuma_docList = new ArrayList<BigDecimal>();
    private ArrayList<String> myNr_internList = new ArrayList<String>();
    private ArrayList<String> myObiectList = new ArrayList<String>();

    /**
     * Date bounds returned by aleg_peri. An empty din_data falls back to a fixed lower bound, and
     * an empty la_data adds no upper bound.
     */
    private String din_data="";
    private String la_data="";
    private String myFilter ="";

    /**
     * Cleared at the start of get_date and set only after every row is read; the UI thread uses it
     * to choose between binding the adapter and showing the error toast.
     */
    private Boolean myAm_Date = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viz_docum_parten);

        // Relaxes StrictMode for the main thread so blocking calls made there, such as the lookup
        // in the click handler, are not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Bundle b = getIntent().getExtras();
        // Without extras, myCod_parten stays null and is still passed to Biblio.sqlval when the
        // query is built.
        if (b != null) {
            myCod_parten = b.getString("cod_parten");
        }

        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();

        lstDate = (ListView) findViewById(R.id.lstDate);
        lstDate.setDividerHeight(0);
        //set item onClick listener for listview
        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getApplicationContext(), act_pozi.class);
                Bundle b = new Bundle();
                b.putString("nr_intern", myNr_internList.get(position));

                // Runs on the UI thread at tap time. The document type of the tapped row decides
                // whether "e_receptie" is "da" or "nu".
                if (Biblio.dacSQLBool("gest_tipdocu","intra_mate", "tip_docum = " + Biblio.sqlval(myTip_documList.get(position)), viz_docum_parten.this) ) {
                    b.putString("e_receptie", "da");
                } else {
                    b.putString("e_receptie", "nu");
                }

                b.putString("e_bpo","nu");
                intent.putExtras(b);
                startActivity(intent);
            }
        });

        // Nothing is loaded here; the first load happens only after aleg_peri returns in
        // onActivityResult.
        showAleg_peri();
    }

    private void try_get_date() {
        // The dialog is dismissed on the UI thread after get_date returns, whether the load
        // succeeded or not.
        PDiag = ProgressDialog.show(viz_docum_parten.this, "Asteptati", "Afisare date...",true);
        new Thread(new Runnable() {
            public void run() {

                get_date();

                runOnUiThread(new Runnable() {
                    public void run() {

                        PDiag.dismiss();

                        // On failure the toast is shown and any adapter already set stays in
                        // place.
                        if ( myAm_Date ){
                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);
                        } else {
                            Toast.makeText(getApplicationContext(),"Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT ).show();
                        }
                    }
                });
            }
        }).start();

    }

    private void get_date() {

        // Reset first so that every early return below reports failure.
        myAm_Date = false;

        Statement stmt = null;
        ResultSet reSet = null;
        Boolean fac_reconect=false;
        try {
            // A closed connection gets one reconnect here; if it is still null or closed, the load
            // stops with myAm_Date false.
            if( pConSQL.isClosed() ) {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL = Biblio.getpSQLConn();
                if( ( pConSQL == null) || (pConSQL.isClosed()) ) {
                    return;
                }
            }
            // probe query to check that the connection is still alive
            stmt = pConSQL.createStatement();
            // Any exception from this probe sets fac_reconect, which triggers one more reconnect
            // attempt below.
            reSet = stmt.executeQuery( "SELECT slid FROM gene_genunit" );
            reSet.close();
            stmt.close();
        } catch ( Exception sqlExc ) {
            sqlExc.printStackTrace();
            fac_reconect=true;
        }

        // This second attempt is the last one; if it fails, the method returns without touching
        // the lists.
        if ( fac_reconect ) {
            try {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL = Biblio.getpSQLConn();

                if( ( pConSQL == null) || (pConSQL.isClosed()) ) {
                    return;
                }
            } catch ( Exception sqlExc ) {
                sqlExc.printStackTrace();
                return;
            }
        }

        myFilter = myFilter.trim();

        ArrayList<String> myParams = new ArrayList<String>();

        String myWhere ="";
        // Placeholders are appended in the same order as myParams. For example, filter "ab" with
        // din_data set and la_data empty gives ["%ab%", "ab", din_data], bound to positions 1 to
        // 3.
        if ( myFilter.length() == 0 ) {
            myWhere = " AND 1=1 ";
        } else {
            myWhere =  " AND ( p.den_parten LIKE ? OR d.numar = ? )";
            myParams.add("%" + myFilter + "%");
            myParams.add(myFilter);
        }

        String myCDData = "";
        if ( din_data.length() == 0 ) {
            myCDData = " AND d.data >='20170101' ";
        } else {
            myCDData = " AND d.data >= ?";
            myParams.add(din_data);
        }

        if ( la_data.length() > 0 ) {
            myCDData = myCDData + " AND d.data <= ?";
            myParams.add(la_data);
        }

        String myQuery;

        try {
            // The partner code is inlined through Biblio.sqlval, while the filter and dates go
            // through placeholders. Rows match when the code is in d.part_crean or d.part_dator.
            // obiect is cut to 80 characters, with null becoming ''. Results are ordered newest
            // date first, then by nr_intern descending.
            myQuery =   "SELECT d.tip_docum " +
                    "    ,d.numar " +
                    "    ,d.data " +
                    "    ,d.suma_doc " +
                    "    ,coalesce(LEFT(d.obiect,80), '') as obiect " +
                    "    ,d.nr_intern " +
                    "  FROM gest_tipdocu t " +
                    "     , gest_docum d " +
                    "    LEFT JOIN gene_partener p ON p.cod_parten = d.part_crean" +
                    "   WHERE d.tip_docum = t.tip_docum " +
                    "         AND (d.part_crean = " + Biblio.sqlval(myCod_parten) +
                    "       OR d.part_dator = " + Biblio.sqlval(myCod_parten) + "" +
                    "       )" + myWhere + myCDData +
                    " ORDER BY d.data desc, d.nr_intern desc ";

            PreparedStatement pStmt = pConSQL.prepareStatement(myQuery);
            // JDBC parameters are 1-based, hence i + 1.
            for (int i = 0; i < myParams.size(); i++) {
                pStmt.setString(i + 1, myParams.get(i));
            }
            // Assigning the prepared statement to stmt lets the finally block close it.
            stmt = pStmt;

            reSet = pStmt.executeQuery();

            int iTot =0;
            // The lists are cleared before reading. An exception mid-loop leaves partial rows and
            // myAm_Date false.
            myTip_documList.clear();
            myNumarList.clear();
            myDataList.clear();
            mySuma_docList.clear();
            myObiectList.clear();
            myNr_internList.clear();

            while (reSet.next() ) {
                iTot = iTot + 1;

                myTip_documList.add(reSet.getString("tip_docum").trim());
                myNumarList.add(reSet.getString("numar").trim());
                myDataList.add(reSet.getDate("data"));
                // Amounts are rounded to two decimals half-up, so 12.345 becomes 12.35.
                mySuma_docList.add(reSet.getBigDecimal("suma_doc").setScale(2, BigDecimal.ROUND_HALF_UP));
                myObiectList.add(reSet.getString("obiect").trim());
                myNr_internList.add(reSet.getString("nr_intern").trim());
            }

            reSet.close();
            stmt.close();
            myAm_Date = true;

        } catch ( Exception sqlExc ) {
            sqlExc.printStackTrace();
        } finally {
            // Closing again is harmless after a normal run, because closing an already-closed JDBC
            // object has no effect. On failure, this is where the objects actually get closed.
            try {
                if (reSet != null) reSet.close();
                if (stmt != null) stmt.close();
            } catch ( Exception sqlExc ) {
                sqlExc.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // The search item is consumed without any action.
            case R.id.search_opt:
                return true;

            case android.R.id.home:
                this.finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showAleg_peri() {
        Intent intent = new Intent(getApplicationContext(), aleg_peri.class);
        Bundle b = new Bundle();

        // The default start date is today minus one year, sent as java.util.Date.toString() text
        // under "din_data".
        java.util.Date datAe = new java.util.Date();
        datAe.setYear( datAe.getYear()  - 1 );
        b.putString("din_data", datAe.toString() );
        intent.putExtras(b);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list loads only when aleg_peri finishes with RESULT_CANCELED and returns data; any
        // other outcome leaves the list unchanged.
        if(requestCode == 0) {
            if( resultCode == RESULT_CANCELED && data != null) {
                din_data = data.getStringExtra("din_data");
                la_data = data.getStringExtra("la_data");
                try_get_date();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * getItem and getItemId return fixed values, so consumers rely on the position to index the
     * parallel lists.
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
        public View getView(int position, View view, ViewGroup parent) {

            // A new row is inflated on every call, so hidden sections never carry over to another
            // row.
            view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.row_docum_modern, null);

            TextView tipDocum  = (TextView) view.findViewById(R.id.tipDocum);
            TextView dataDocum = (TextView) view.findViewById(R.id.dataDocum);
            TextView obiectTxt = (TextView) view.findViewById(R.id.obiectTxt);

            ConstraintLayout bottomDetailsWrapper = (ConstraintLayout) view.findViewById(R.id.bottomDetailsWrapper);

            TextView sumaDocTxt = (TextView) view.findViewById(R.id.sumaDocTxt);

            tipDocum.setText(myTip_documList.get(position) +" | " + myNumarList.get(position));
            // java.sql.Date.toString() yields yyyy-mm-dd text, which is what format_date receives.
            dataDocum.setText(myBiblio.format_date(myDataList.get(position).toString()));

            // An empty obiect hides the whole bottom section instead of showing a blank line.
            if( myObiectList.get(position).isEmpty()){
                bottomDetailsWrapper.setVisibility(View.GONE);
            }else {
                obiectTxt.setText(myObiectList.get(position));
            }

            // BigDecimal.toString keeps the two-decimal scale, so 5 displays as "5.00 Lei".
            sumaDocTxt.setText(mySuma_docList.get(position).toString() + " Lei");

            return view;
        }
    }

}
