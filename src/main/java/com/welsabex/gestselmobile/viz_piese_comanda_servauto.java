/*
 * Shows the part lines of one service order. onCreate reads the order key from the "nr_intern"
 * extra and fills the two header text views. It then calls try_get_date, which runs get_date on a
 * worker thread and, back on the UI thread, binds CustomAdapter to the list. get_date fills eight
 * parallel lists with one entry per result row, and the adapter reads them all at the same index.
 * Both query methods call checkConnection first, which may replace the shared connection, and both
 * reset the myAm_Date flag that the UI callback checks.
 */
package com.welsabex.gestselmobile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class viz_piese_comanda_servauto extends AppCompatActivity {

    private ProgressDialog PDiag;
    private ListView lstDate;
    private Biblio myBiblio;

    private Connection pConSQL = null;
    /**
     * Set to false at the start of each query method and to true only after its result set has
     * been read without an exception.
     */
    private Boolean myAm_Date = false;

    /**
     * These lists are parallel: index i in every list belongs to the same order line, and get_date
     * appends to all of them in one loop pass so their sizes stay equal.
     */
    private ArrayList<String> myDenumireList = new ArrayList<String>();
    private ArrayList<String> myCod_produsList = new ArrayList<String>();
    private ArrayList<BigDecimal> myPu_DocList = new ArrayList<BigDecimal>();
    private ArrayList<BigDecimal> myCantitateList = new ArrayList<BigDecimal>();
    private ArrayList<BigDecimal> mySuma_activList = new ArrayList<BigDecimal>();
    private ArrayList<BigDecimal> myTva_activList = new ArrayList<BigDecimal>();
    private ArrayList<String> myDen_gestList = new ArrayList<String>();
    private ArrayList<String> myUmList = new ArrayList<String>();
    private String numarComanda = "";
    private TextView txtInfo1, txtInfo2;

    /**
     * Decimal places for the VAT column; it stays 2 unless the "ZECIMALE TVA" setting holds a
     * value from 1 to 4.
     */
    private int numarZecimaleTVA = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.viz_piese_servauto);

        // The header query in onCreate runs on the main thread, and permitting everything keeps
        // StrictMode from flagging that network access.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // get intent if any
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Without extras the key stays an empty string.
            this.numarComanda = b.getString("nr_intern");
        }

        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();
        String myZecimaleTVA = Biblio.daconfig("ZECIMALE TVA");
        // For example, a setting of "3" gives three VAT decimals, while "6" or an empty setting
        // falls back to 2.
        if (!myZecimaleTVA.isEmpty()) {
            this.numarZecimaleTVA = Integer.parseInt(Biblio.daconfig("ZECIMALE TVA"));
            if (this.numarZecimaleTVA > 4 || this.numarZecimaleTVA < 1) {
                this.numarZecimaleTVA = 2;
            }
        } else {
            this.numarZecimaleTVA = 2;
        }

        lstDate = (ListView) findViewById(R.id.lstDate);
        txtInfo1 = (TextView) findViewById(R.id.txtInfo1);
        txtInfo2 = (TextView) findViewById(R.id.txtInfo2);

        Map<String, String> header;
        header = getDateHeaderComanda();
        // The header is null when no order row matches or the query failed, and the text views
        // then keep their layout text.
        if (header != null) {
            txtInfo1.setText(header.get("tip_docum") + "  " + header.get("numar") + "/" + Biblio.format_dateTime(header.get("data")));
            txtInfo2.setText(header.get("client") + "/" + header.get("nr_inmatri"));
        }

        try_get_date();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        // The home button finishes the activity, and the item is still passed to the superclass.
        return (super.onOptionsItemSelected(item));
    }

    /**
     * The dialog is shown before the thread starts and dismissed in the UI callback; the adapter
     * is set only when get_date finished, and otherwise a toast is shown.
     */
    protected void try_get_date() {
        PDiag = ProgressDialog.show(this, "Asteptati", "Afisare date...", true);

        new Thread(new Runnable() {
            public void run() {
                get_date();
                runOnUiThread(new Runnable() {
                    public void run() {
                        PDiag.dismiss();
                        if (myAm_Date == true) {

                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);

                        } else {
                            Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    protected void get_date() {
        Statement stmt = null;
        ResultSet reSet;
        String myQuery;
        int k = 0;

        myAm_Date = false;

        // checkConnection can swap pConSQL for a new connection, so the statement must be created
        // after this call.
        checkConnection();

        try {
            stmt = pConSQL.createStatement();

            // The query selects lines of 'btc' documents linked to this order through nri_comand,
            // skipping rows whose RECEPTIE is not 0. The left join keeps lines with no matching
            // warehouse, giving them 20 spaces that trim to an empty name. Ordering by poz makes
            // list index follow line position.
            myQuery = "SELECT dc.poz   " +
                    ",dc.cod   " +
                    ",left(n.denumire, 50) as denumire   " +
                    ",n.cod_produs   " +
                    ",dc.cantitate   " +
                    ",dc.pu_doc   " +
                    ",dc.suma_activ   " +
                    ",dc.tva_activ   " +
                    ",dc.nr_intpoz   " +
                    ",COALESCE(g.den_gest, space(20)) as den_gest   " +
                    ",n.um   " +
                    ",COALESCE(g.tip_gest, 2) as tip_gest   " +
                    ",dc.pu_ref   " +
                    ",dc.pr_plus   " +
                    "FROM gest_nomencla n   " +
                    ", gest_docum d  " +
                    ", gest_docuacti dc   " +
                    "LEFT JOIN gest_gestiuni g ON dc.cod_gest = g.cod_gest   " +
                    "WHERE n.cod = dc.cod   " +
                    "AND d.NR_INTERN = dc.NR_INTERN  " +
                    "AND dc.RECEPTIE = 0  " +
                    "AND d.tip_docum = 'btc'  " +
                    "AND d.nri_comand = " + Biblio.sqlval(numarComanda) + "  " +
                    "ORDER BY dc.poz ";
            reSet = stmt.executeQuery(myQuery);

            // Clearing before the loop makes a reload replace the previous rows instead of
            // appending to them.
            myDenumireList.clear();
            myCod_produsList.clear();
            myDen_gestList.clear();
            myPu_DocList.clear();
            myCantitateList.clear();
            mySuma_activList.clear();
            myTva_activList.clear();
            myUmList.clear();

            while (reSet.next()) {
                k++;
                // A null string column would make trim throw; the catch then leaves the lists
                // partly filled and the flag false.
                myDenumireList.add(reSet.getString("denumire").trim());
                myCod_produsList.add(reSet.getString("cod_produs").trim());
                myDen_gestList.add(reSet.getString("den_gest").trim());

                // Quantity is rounded half-up to 3 decimals and price and value to 2; for example,
                // a price of 9.995 becomes 10.00.
                myCantitateList.add(reSet.getBigDecimal("cantitate").setScale(3, BigDecimal.ROUND_HALF_UP));
                myPu_DocList.add(reSet.getBigDecimal("pu_doc").setScale(2, BigDecimal.ROUND_HALF_UP));
                mySuma_activList.add(reSet.getBigDecimal("suma_activ").setScale(2, BigDecimal.ROUND_HALF_UP));
                // With four VAT decimals configured, 1.23456 becomes 1.2346.
                myTva_activList.add(reSet.getBigDecimal("tva_activ").setScale(this.numarZecimaleTVA, BigDecimal.ROUND_HALF_UP));

                myUmList.add(reSet.getString("um").trim());
            } //while
            reSet.close();
            stmt.close();
            // The flag is set only after every row has been read.
            myAm_Date = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // This repeats the close in case the try block threw first; JDBC defines close on
                // an already closed statement as having no effect.
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The adapter works only by position: getCount follows the name list, getItem returns null and
     * getItemId returns 0.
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the view passed in is not reused.
            view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.row, null);

            TextView mainText = (TextView) view.findViewById(R.id.mainText);
            TextView subText1 = (TextView) view.findViewById(R.id.subText1);
            TextView subText2 = (TextView) view.findViewById(R.id.subText2);
            TextView rightText1 = (TextView) view.findViewById(R.id.rightText1);
            TextView rightText2 = (TextView) view.findViewById(R.id.rightText2);

            mainText.setText(myDenumireList.get(position));
            subText1.setText(myCod_produsList.get(position));

            String um = myUmList.get(position);
            // For example, a quantity of 2.000 "BUC" at 15.50 gives "Cant. 2.000 BUC  X  15.50
            // Lei", with the warehouse name on a second line.
            String mysubText2 = "Cant. " + myCantitateList.get(position).toString() + " " + myUmList.get(position).trim() + "  X  " + myPu_DocList.get(position).toString() + " Lei";
            mysubText2 = mysubText2 + "\nGestiunea: " + myDen_gestList.get(position).trim();

            subText2.setText(mysubText2);
            rightText1.setText("Val: " + mySuma_activList.get(position).toString());
            rightText2.setText("tva: " + myTva_activList.get(position).toString());

            return view;
        }
    }

    /**
     * Loads the first order row into a map keyed by the column names from the result metadata:
     * tip_docum, numar, data, client, nr_fisa and nr_inmatri. Values are trimmed before they are
     * stored. It returns null when no row matches or the query throws before the map is created.
     */
    private Map<String, String> getDateHeaderComanda() {
        Statement stmt = null;
        ResultSet reSet;
        String myQuery;
        ResultSetMetaData rsmd;

        Map<String, String> header = null;
        myAm_Date = false;

        checkConnection();

        try {
            stmt = pConSQL.createStatement();

            myQuery = " SELECT c.tip_docum "
                    + ",c.numar  "
                    + ",c.data  "
                    + ",COALESCE(LEFT(cl.den_parten,25), SPACE(25)) as client  "
                    + ",COALESCE(f.nr_fisa, 00000) as nr_fisa  "
                    + ",COALESCE(f.nr_inmatri, SPACE(13)) as nr_inmatri "
                    + " FROM  gest_comanda c "
                    + " LEFT JOIN gene_partener cl ON cl.cod_parten = c.part_crean "
                    + " left join gest_fiseaut f on f.cod_fisa = c.cod_fisa "
                    + " WHERE C.NR_INTERN = " + Biblio.sqlval(numarComanda) + " ";

            reSet = stmt.executeQuery(myQuery);
            rsmd = reSet.getMetaData();

            if (reSet.next()) {

                header = new HashMap<String, String>();

                for (int i = 1; i <= rsmd.getColumnCount(); i++) {

                    // If a column is null, trim throws; the exception is caught and the partly
                    // filled map is still returned.
                    header.put(rsmd.getColumnName(i), reSet.getString(rsmd.getColumnName(i)).trim());

                } // for
            }
            reSet.close();
            stmt.close();
            myAm_Date = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return header;
    }

    /**
     * If the connection is closed it reconnects, then runs a small probe query. Any exception,
     * including one from a null connection, triggers one more reconnect attempt. Failure is silent
     * here, so the caller's createStatement then throws and its flag stays false.
     */
    private void checkConnection() {
        boolean fac_reconect = false;

        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();
                // When reconnecting fails, the method returns without running the probe.
                if (pConSQL == null || pConSQL.isClosed()) {
                    return;
                }
            }

            // probe query to verify the connection is still alive
            Statement pStat = pConSQL.createStatement();
            ResultSet reSet;
            String myQuery = "SELECT slid FROM gene_genunit";
            reSet = pStat.executeQuery(myQuery);
            reSet.close();
            pStat.close();

        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect = true;
        }
        // A second attempt is made only after the probe or the first reconnect threw; its own
        // errors are only printed.
        if (fac_reconect) {
            try {
                myBiblio.conectareSQL(this);

                pConSQL = Biblio.getpSQLConn();

                if (pConSQL == null || pConSQL.isClosed()) {

                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
