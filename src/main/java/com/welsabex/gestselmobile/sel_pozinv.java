/*
 * Lists the positions of one inventory document and lets the user open one of them. The document's
 * internal number, an extra query condition and some stock settings arrive as Intent extras.
 * get_date runs on a background thread: it checks the shared connection from Biblio with a test
 * query, reconnects if needed, then fills parallel lists that share one index per row. The adapter
 * reads every list at the same position to build each row. Tapping a row opens sinventar with that
 * row's nr_intpoz and the forwarded settings, then closes this screen.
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

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class sel_pozinv extends AppCompatActivity {

    /**
     * Starts as the connection held by Biblio; get_date replaces it after a reconnect.
     */
    private Connection pConSQL = null;
    private String myCod_gest = "";
    private int myTipGest = 0;
    private int myTipStoc = 0;
    
    private ListView lstDate;
    
    
    //liste date
    private ArrayList<String> myDenumireList = new ArrayList<>();
    /**
     * This list and the ones around it are parallel: entry i of each comes from the same query
     * row, so they must always be cleared and filled together, or the adapter will mix values from
     * different rows.
     */
    private ArrayList<String> myCod_produsList = new ArrayList<>();
    private ArrayList<String> myModel_produsList = new ArrayList<>();
    private ArrayList<String> mySeriaprodList = new ArrayList<>();
    private ArrayList<String> myUMList = new ArrayList<>();
    private ArrayList<BigDecimal> myPu_docList = new ArrayList<>();
    private ArrayList<BigDecimal> myCantitateList = new ArrayList<>();
    private ArrayList<BigDecimal> myCantitate2List = new ArrayList<>();
    private ArrayList<String> myNr_intpozList = new ArrayList<>();

    private Biblio myBiblio;
    private ArrayAdapter<String> listAdapter ;
    //nr_intern inventar
    private String myNr_intern = "";
    /**
     * Appended as-is to the query text, after the fixed filters and before ORDER BY.
     */
    private String myCond = "";
    private String myCu_adaugare;
    private ProgressDialog PDiag;
    /**
     * Set to true only after every row has been read; the UI-thread callback uses it to choose
     * between showing the list and showing the connection error toast.
     */
    private Boolean myAm_Date = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sel_pozinv);

        StrictMode.ThreadPolicy policy;
        // permitAll lifts StrictMode's checks for the current thread, including network access
        // from the main thread.
        policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Bundle b = getIntent().getExtras();
        if (b != null){

            myNr_intern = b.getString("nr_intern");
            myCond = b.getString("cond");
            myCu_adaugare = b.getString("cu_adaugare");
            // When these keys are absent, the fields keep their defaults of "" and 0.
            if (b.containsKey("cod_gest")){myCod_gest = b.getString("cod_gest");}
            if (b.containsKey("tip_gest")){myTipGest = b.getInt("tip_gest");}
            if (b.containsKey("tip_stoc")){myTipStoc = b.getInt("tip_stoc");}
        }

        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();

        lstDate = (ListView) findViewById(R.id.lstDate);
        lstDate.setClickable(true);

        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View viewClicked, int position, long id) {
                Intent intent = new Intent(getBaseContext(), sinventar.class);
                Bundle b = new Bundle();
                // position indexes the parallel lists directly, so a row's nr_intpoz matches the
                // text shown in that row.
                b.putString("nr_intpoz",myNr_intpozList.get(position));
                b.putString("cu_adaugare",myCu_adaugare);
                b.putString("cod_gest",myCod_gest);
                b.putInt("tip_gest",myTipGest);
                b.putInt("tip_stoc",myTipStoc);
                intent.putExtras(b);
                startActivity(intent);

                // Finishing here means pressing back in sinventar does not return to this list.
                finish();
            }
        });

        try_get_date();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return (super.onOptionsItemSelected(item));
    }

    /**
     * Shows a modal progress dialog and runs get_date on a new thread. It then switches back with
     * runOnUiThread, because the dialog and the ListView may only be touched from the UI thread.
     */
    private void try_get_date(){


        PDiag = ProgressDialog.show(sel_pozinv.this, "Asteptati", "Afisare date...", true);

        Thread thread = new Thread(new Runnable() {
            public void run() {

                get_date();

                runOnUiThread(new Runnable() {
                    public void run() {
                        PDiag.dismiss();
                        if (myAm_Date) {
                   
                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);

                        }else{
                            Toast.makeText(getApplicationContext(),"Nu se poate efectua conexiunea la server!",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        thread.start();
    }


    /**
     * Returns early, with myAm_Date still false, when no usable connection can be made. Otherwise
     * it rebuilds all lists from the query, and it sets myAm_Date only if reading finishes without
     * an exception.
     */
    private void get_date() {

        myAm_Date = false;

        Boolean fac_reconect = false;
        //verificam conexiunea
        try {
            // A closed connection gets one reconnect attempt here; if it is still null or closed,
            // loading stops.
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(sel_pozinv.this);
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    return;
                }
            }
            // The test query catches connections that report open but no longer work; any
            // exception triggers the second reconnect below.
            Statement stmt0 = pConSQL.createStatement();
            ResultSet reSet0 = stmt0.executeQuery("SELECT slid FROM gene_genunit");
            reSet0.close();
            stmt0.close();
        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect = true;
        }

        if (fac_reconect) {
            try {
                myBiblio.conectareSQL(sel_pozinv.this);
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        try {

            // Joins document positions to the product catalogue by cod, skips products whose tip
            // is G or g, and sorts by name and then product code.
            String myQuery = "SELECT n.denumire " +
                    "   ,n.cod_produs " +
                    "   ,dc.pu_doc " +
                    "   ,dc.cantitate " +
                    "   ,dc.cantitate2 " +
                    "   ,dc.nr_intpoz " +
                    "   ,dc.seriaprod " +
                    "   ,n.um " +
                    "   ,n.standard " +
                    " FROM gest_docuacti dc " +
                    "    , gest_nomencla n " +
                    "  WHERE n.cod = dc.cod" +
                    "      AND dc.nr_intern = ?" +
                    "   AND n.tip != 'G' AND n.tip != 'g' "+
            myCond +
                    " ORDER BY n.denumire, n.cod_produs ";
            PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
            stmt.setString(1, myNr_intern);
            ResultSet reSet = stmt.executeQuery();
            // The finally block closes the result set and statement even when a row fails to
            // convert. The exception then reaches the outer catch, leaving myAm_Date false while
            // the lists may already hold the earlier rows.
            try {
            int i = 0;

            //se initializeaza listele
            myDenumireList.clear();
            myCod_produsList.clear();
            myModel_produsList.clear();
            mySeriaprodList.clear();
            myPu_docList.clear();
            myCantitateList.clear();
            myCantitate2List.clear();
            myNr_intpozList.clear();
            myUMList.clear();

            // Strings are trimmed, and the numbers are rounded half-up: a price of 12.345 becomes
            // 12.35, and a quantity of 1.2345 becomes 1.235. A NULL in any column throws here and
            // ends the load.
            while (reSet.next()) {

                i++;

                myDenumireList.add(reSet.getString(1).trim());
                myCod_produsList.add(reSet.getString(2).trim());
                myPu_docList.add(reSet.getBigDecimal(3).setScale(2, BigDecimal.ROUND_HALF_UP));
                myCantitateList.add(reSet.getBigDecimal(4).setScale(3, BigDecimal.ROUND_HALF_UP));
                myCantitate2List.add(reSet.getBigDecimal(5).setScale(3, BigDecimal.ROUND_HALF_UP));
                myNr_intpozList.add(reSet.getString(6).trim());
                mySeriaprodList.add(reSet.getString(7).trim());
                myUMList.add(reSet.getString(8).trim());
                // standard is read by column name; it is the ninth selected column.
                myModel_produsList.add(reSet.getString("standard").trim());

            }

            } finally {
                reSet.close();
                stmt.close();
            }

            myAm_Date = true;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Feeds the ListView from the parallel lists filled by get_date.
     */
    class CustomAdapter extends BaseAdapter { // repeated by the number of items in the list

        @Override
        public int getCount() {
            // The row count comes from the nr_intpoz list, which is the same length as the others.
            return myNr_intpozList.size();
        }

        @Override
        public Object getItem(int i) {
            // Neither getItem nor getItemId is used by the click listener, which works from
            // position alone.
            return null;
        }

        @Override
        public long getItemId(int i) { return 0; }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) { // position = the index of the current row

            // Inflates a new row on every call instead of reusing the passed view.
            view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.row, null); // calling the custom row in listview

            TextView mainText = (TextView)view.findViewById(R.id.mainText);
            TextView subText1 = (TextView)view.findViewById(R.id.subText1);
            TextView subText2 = (TextView)view.findViewById(R.id.subText2);
            TextView subText3 = (TextView)view.findViewById(R.id.subText3);
            TextView rightText1 = (TextView)view.findViewById(R.id.rightText1);
            TextView rightText2 = (TextView)view.findViewById(R.id.rightText2);

            mainText.setText(myDenumireList.get(position));
            String mySeriaprod = mySeriaprodList.get(position);

            // The serial number appears in parentheses only when non-empty, e.g. code P1 with
            // serial S9 shows "P1  (S9)".
            if (!mySeriaprod.isEmpty()) {
                subText1.setText(myCod_produsList.get(position) + "  (" + mySeriaprod + ")");
            }else {
                subText1.setText(myCod_produsList.get(position));
            }
            // The config is checked for every row; when it is "ON", rightText1 is left unset, so
            // the book quantity is hidden.
            boolean fara_stoc_scriptic = Biblio.daconfig("FARA AFISARE STOC SCRIPTIC MOBILE").contentEquals("ON");
            // pu_doc is shown as the stock price, cantitate2 as Scriptic and cantitate as Faptic,
            // each with its unit.
            subText2.setText("Pret stoc: "+myPu_docList.get(position).toString());
            subText3.setText("Model: "+myModel_produsList.get(position).toString());
            if(fara_stoc_scriptic==false)
                rightText1.setText("Scriptic: "+myCantitate2List.get(position).toString() + " "+ myUMList.get(position));
            rightText2.setText("Faptic: "+myCantitateList.get(position).toString() + " "+ myUMList.get(position));

            return view;
        }
    }
}
