/*
 * Loads and lists the unsettled documents of one business partner from an SQL server, then shows
 * them with the amount still owed. onCreate reads the partner code and the "e_furnizor" flag from
 * the intent, and try_get_date runs get_date on a worker thread behind a progress dialog. get_date
 * checks or reopens the shared connection and fills a set of parallel lists, one entry per result
 * row, along with a running total and a header text. After get_date returns, the UI thread binds
 * CustomAdapter, which reads those lists by position. The adapter is set only after the worker has
 * finished writing the lists, so the two threads never touch them at the same time.
 */
package com.welsabex.gestselmobile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Screen for one partner: a header with the outstanding total and the partner's identifiers, above
 * a list of the documents whose invoiced and paid sums do not cancel out.
 */
public class lrestante_det extends AppCompatActivity {
    /**
     * Starts as the shared connection kept by Biblio and is replaced by the fresh one whenever
     * get_date has to reconnect.
     */
    private Connection pConSQL = null;
    private ListView lstDate;
    private ArrayAdapter<String> listAdapter;
    private Biblio myBiblio;
    private ProgressDialog PDiag;
    private TextView txtInfo1;
    /**
     * These lists are parallel: get_date adds one item to each per result row, so index i in every
     * list describes the same document, and the adapter relies on that.
     */
    private ArrayList<String> myTip_documList = new ArrayList<String>();
    private ArrayList<String> myNumarList = new ArrayList<String>();
    private ArrayList<Date> myDataList = new ArrayList<Date>();
    private ArrayList<Date> myScadentList = new ArrayList<Date>();
    private ArrayList<BigDecimal> myFacturatList = new ArrayList<BigDecimal>();
    private ArrayList<BigDecimal> myAchitatList = new ArrayList<BigDecimal>();
    private ArrayList<String> myNr_internList = new ArrayList<String>();
    private ArrayList<String> myObiectList = new ArrayList<String>();
    private ArrayList<String> myCod_adresaList = new ArrayList<String>();
    /**
     * Bound to every placeholder of both queries in get_date; it is empty if the intent carried no
     * extras.
     */
    private String mycod_parten="";
    private String myInfo1="";
    private String myErrmsg="";
    /**
     * Compared case-insensitively with "da" to choose which side of the documents is read: the
     * debtor columns for "da", the creditor columns for anything else.
     */
    private String mye_furniz="";
    /**
     * Written by the worker thread in get_date and read on the UI thread afterwards; it becomes
     * true only after both queries have completed.
     */
    private Boolean myAm_Date=false;
    /**
     * Sum over all rows of invoiced minus paid, with each amount already rounded to two decimals,
     * and kept as a double.
     */
    private double myTotal;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lrestante_det);
        // Allows every operation on the calling thread, so the thread policy does not reject
        // network or disk access made from it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Both keys are read only when extras exist; getString gives null for a missing key.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            this.mycod_parten = b.getString("cod_parten");
            this.mye_furniz = b.getString("e_furnizor");
        }
        myBiblio = new Biblio();
        // Takes whatever connection Biblio currently holds; it may be closed or null, and get_date
        // copes with both cases.
        this.pConSQL = Biblio.getpSQLConn();
        lstDate = (ListView) findViewById(R.id.lstDate);
        txtInfo1 = (TextView) findViewById(R.id.txtInfo);
        // Loading begins right away, after the views it fills have been looked up.
        try_get_date();
    }
    /**
     * The toolbar's home button closes the screen.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Reports every item as handled, including ids that have no case in the switch.
        return true;
    }
    /**
     * The dialog is modal and indeterminate. It is dismissed only inside the runOnUiThread
     * callback, so it stays up for as long as get_date is running.
     */
    private void try_get_date() {
        this.PDiag = ProgressDialog.show(this, this.getResources().getString(R.string.asteptati), this.getResources()
                .getString(R.string.afisare_date) + "...", true);
        Thread thread = new Thread(new Runnable() {
            public void run() {
                // This runs synchronously on the worker thread, and the UI callback below is
                // posted only after it returns, so the lists are complete when the adapter reads
                // them.
                lrestante_det.this.get_date();
                lrestante_det.this.runOnUiThread(new Runnable() {
                    public void run() {

                        lrestante_det.this.PDiag.dismiss();
                        // The flag is false both after an early return from a failed reconnect and
                        // after an exception. The second toast tells the two apart, because only
                        // the exception sets myErrmsg.
                        if (lrestante_det.this.myAm_Date) {
                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);
                            lrestante_det.this.txtInfo1.setText(lrestante_det.this.myInfo1);
                        } else {
                            Toast.makeText(
                                    lrestante_det.this.getApplicationContext(),
                                    lrestante_det.this.getResources()
                                            .getString(R.string.nu_conexiune_server), Toast.LENGTH_SHORT)
                                    .show();
                            // get_date clears myErrmsg at its start, so this shows only the error
                            // from the current load.
                            if (lrestante_det.this.myErrmsg != null && lrestante_det.this.myErrmsg.length() > 0) {
                                Toast.makeText(
                                        lrestante_det.this.getApplicationContext(),
                                        lrestante_det.this.getResources()
                                                .getString(R.string.eroare) + ": "
                                                +  lrestante_det.this.myErrmsg, Toast.LENGTH_LONG)
                                        .show();
                            }
                        }
                    }
                });
            }
        });
        thread.start();
    }
    /**
     * Runs on the worker thread in three stages: make sure the connection works, run the document
     * query and fill the lists, then read the partner's details into myInfo1. Its outcome reaches
     * the UI only through myAm_Date, myErrmsg and the fields it fills.
     */
    private void get_date() {
        String myQuery="";
        boolean fac_reconect = false;
        String den_parten="";
        String cod_fiscal="";
        String nr_reg="";
        String info2="";
        String cdDataI="";
        PreparedStatement stmt = null;
        PreparedStatement stmtd = null;
        // Resetting these here keeps a result or error from an earlier call from leaking into this
        // one.
        myErrmsg="";
        myAm_Date=false;

        // probe the connection; any failure triggers a reconnect below
        try {
            // If pConSQL is null this call throws, and the catch below treats that as a reason to
            // reconnect.
            if (this.pConSQL.isClosed()) {
                myBiblio.conectareSQL(this);
                this.pConSQL = Biblio.getpSQLConn();
                if (this.pConSQL == null || this.pConSQL.isClosed()) {
                    // Returning here leaves myAm_Date false and myErrmsg empty, so the user sees
                    // only the connection toast.
                    return;
                }
            }
            // A closed connection is not the only failure: a cheap query is run so that a dead but
            // still open connection also throws and sends control to the reconnect.
            Statement st = this.pConSQL.createStatement();
            myQuery = "SELECT slid FROM gene_genunit";
            try {
                st.executeQuery(myQuery).close();
            } finally {
                st.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            fac_reconect = true;
        }
        // A second attempt made after the probe failed; if it fails as well, the method returns
        // with nothing loaded.
        if (fac_reconect == true) {
            try {
                myBiblio.conectareSQL(this);
                this.pConSQL = Biblio.getpSQLConn();
                if (this.pConSQL == null || this.pConSQL.isClosed()) {
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }

        try {
            // The date window runs from the start date stored in gest_unitati up to the server's
            // current date. Both bounds are written into the SQL as literals through sqlvalD
            // rather than bound as parameters, and the same clause is repeated in every part of
            // the query.
            java.util.Date myInitRest =  myBiblio.dacSQLd("gest_unitati", "datairest", "1=1");
            cdDataI=" AND docum.data>= " + " " + Biblio.sqlvalD((Date)myInitRest);
            java.util.Date myCurDate =  myBiblio.serverdate();
            cdDataI+=" AND docum.data <= " + " " + Biblio.sqlvalD((Date)myCurDate);
            // A null mye_furniz throws here, and the catch below reports it as an error message.
            if (this.mye_furniz.equalsIgnoreCase("da"))
            {
                // The query has two halves joined by UNION ALL, one reading gest_docum and one
                // reading gest_adocum. Each half keeps only rows whose number is in the inner set:
                // numbers whose invoiced sum minus paid sum, added up across both tables, is not
                // zero. The CASE gives Suma_doc when the document type flag is 1 and Suma_doc
                // minus itself, which is zero, otherwise. For example, an invoice of 100 paid with
                // 100 drops out, while a payment of 40 against it leaves both rows listed.
                myQuery = "SELECT \n" +
                        "         (CASE WHEN tipdocu.Inreg_dat =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) AS facturat \n" +
                        "         ,(CASE WHEN tipdocu.Achit_dat =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) AS achitat \n" +
                        "         ,docum.tip_docum \n" +
                        "         ,docum.numar \n" +
                        "         ,docum.data \n" +
                        "         ,docum.scadent \n" +
                        "         ,LEFT(docum.obiect,80) as obiect \n" +
                        "         ,docum.nr_intern \n" +
                        "         ,docum.cod_adresa \n" +
                        " FROM gest_tipdocu tipdocu, \n" +
                        " gest_docum docum \n" +
                        " LEFT JOIN gene_partener partener ON docum.part_dator = partener.cod_parten \n" +
                        " WHERE \n" +
                        " UPPER(docum.tip_docum) = tipdocu.tip_docum \n" +
                        " AND (tipdocu.Inreg_dat = 1 OR tipdocu.Achit_dat = 1) \n" +
                        " AND partener.cod_parten = ?" + cdDataI +
                        "\n AND docum.numar IN \n (\n SELECT rs.numar \n FROM \n (\n SELECT \n docum.numar \n" +
                        "        ,sum(CASE WHEN tipdocu.Inreg_dat =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) as facturat\n" +
                        "        ,sum(CASE WHEN tipdocu.Achit_dat =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) as achitat \n" +
                        " FROM gest_tipdocu tipdocu, \n gest_docum docum \n LEFT JOIN gene_partener partener ON docum.part_dator = partener.cod_parten \n WHERE \n" +
                        " UPPER(docum.tip_docum) = tipdocu.tip_docum \n AND (tipdocu.Inreg_dat = 1 OR tipdocu.Achit_dat = 1) \n AND partener.cod_parten = ?" + cdDataI +
                        "\n GROUP BY docum.numar\n" +
                        " UNION ALL \t\t\n" +
                        " SELECT \n docum.numar \n" +
                        "         ,sum(CASE WHEN tipdocu.Inreg_dat =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) as facturat\n" +
                        "         ,sum(CASE WHEN tipdocu.Achit_dat =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) as achitat \n" +
                        " FROM gest_tipdocu tipdocu, \n gest_adocum docum \n LEFT JOIN gene_partener partener ON docum.part_dator = partener.cod_parten \n WHERE \n" +
                        " UPPER(docum.tip_docum) = tipdocu.tip_docum \n AND (tipdocu.Inreg_dat = 1 OR tipdocu.Achit_dat = 1) \n AND partener.cod_parten = ?" + cdDataI +
                        "\n GROUP BY docum.numar\n" +
                        " ) rs\n" +
                        "    GROUP BY rs.numar \n" +
                        "    HAVING sum(rs.facturat)-sum(rs.achitat) != 0\n" +
                        " ) \n" +
                        "   UNION ALL \n" +
                        "  SELECT \n" +
                        "          (CASE WHEN tipdocu.Inreg_dat =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) AS facturat \n" +
                        "          ,(CASE WHEN tipdocu.Achit_dat =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) AS achitat \n" +
                        "          ,docum.tip_docum \n" +
                        "          ,docum.numar \n" +
                        "          ,docum.data \n" +
                        "          ,docum.scadent \n" +
                        "         ,LEFT(docum.obiect,80) as obiect \n" +
                        "         ,docum.nr_intern \n" +
                        "         ,docum.cod_adresa \n" +
                        "  FROM gest_tipdocu tipdocu, \n gest_adocum docum \n" +
                        " LEFT JOIN gene_partener partener ON docum.part_dator = partener.cod_parten \n WHERE \n" +
                        " UPPER(docum.tip_docum) = tipdocu.tip_docum \n AND (tipdocu.Inreg_dat = 1 OR tipdocu.Achit_dat = 1) \n AND partener.cod_parten = ? " + cdDataI +
                        "\n AND docum.numar IN \n (\n SELECT rs.numar \n FROM \n (\n SELECT \n docum.numar \n" +
                        "         ,sum(CASE WHEN tipdocu.Inreg_dat =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) as facturat\n" +
                        "         ,sum(CASE WHEN tipdocu.Achit_dat =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) as achitat \n" +
                        " FROM gest_tipdocu tipdocu, \n gest_docum docum \n LEFT JOIN gene_partener partener ON docum.part_dator = partener.cod_parten \n WHERE \n" +
                        " UPPER(docum.tip_docum) = tipdocu.tip_docum \n AND (tipdocu.Inreg_dat = 1 OR tipdocu.Achit_dat = 1) \n AND partener.cod_parten = ?" + cdDataI +
                        "\n GROUP BY docum.numar\n" +
                        " UNION ALL \t\n" +
                        " SELECT \n docum.numar \n" +
                        "        ,sum(CASE WHEN tipdocu.Inreg_dat =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) as facturat\n" +
                        "         ,sum(CASE WHEN tipdocu.Achit_dat =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) as achitat \n" +
                        " FROM gest_tipdocu tipdocu, \n gest_adocum docum \n LEFT JOIN gene_partener partener ON docum.part_dator = partener.cod_parten \n WHERE \n" +
                        " UPPER(docum.tip_docum) = tipdocu.tip_docum \n AND (tipdocu.Inreg_dat = 1 OR tipdocu.Achit_dat = 1) \n AND partener.cod_parten = ?" + cdDataI +
                        "\n GROUP BY docum.numar\n" +
                        " ) rs\n" +
                        " GROUP BY rs.numar \n" +
                        " HAVING sum(rs.facturat)-sum(rs.achitat) != 0\n" +
                        " )\n" +
                        "  ORDER BY data DESC";
            }
            else
            {
                // The same query as above, but driven by the Inreg_cre and Achit_cre flags and
                // joined on part_crean instead of part_dator.
                myQuery = "SELECT \n" +
                        "         (CASE WHEN tipdocu.Inreg_cre =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) AS facturat \n" +
                        "         ,(CASE WHEN tipdocu.Achit_cre =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) AS achitat \n" +
                        "         ,docum.tip_docum \n" +
                        "         ,docum.numar \n" +
                        "         ,docum.data \n" +
                        "         ,docum.scadent \n" +
                        "         ,LEFT(docum.obiect,80) as obiect \n" +
                        "         ,docum.nr_intern \n" +
                        "         ,docum.cod_adresa \n" +
                        " FROM gest_tipdocu tipdocu, \n" +
                        " gest_docum docum \n" +
                        " LEFT JOIN gene_partener partener ON docum.part_crean = partener.cod_parten \n" +
                        " WHERE \n" +
                        " UPPER(docum.tip_docum) = tipdocu.tip_docum \n" +
                        " AND (tipdocu.Inreg_cre = 1 OR tipdocu.Achit_cre = 1) \n" +
                        " AND partener.cod_parten = ?" + cdDataI +
                        "\n AND docum.numar IN \n (\n SELECT rs.numar \n FROM \n (\n SELECT \n docum.numar \n" +
                        "        ,sum(CASE WHEN tipdocu.Inreg_cre =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) as facturat\n" +
                        "        ,sum(CASE WHEN tipdocu.Achit_cre =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) as achitat \n" +
                        " FROM gest_tipdocu tipdocu, \n gest_docum docum \n LEFT JOIN gene_partener partener ON docum.part_crean = partener.cod_parten \n WHERE \n" +
                        " UPPER(docum.tip_docum) = tipdocu.tip_docum \n AND (tipdocu.Inreg_cre = 1 OR tipdocu.Achit_cre = 1) \n AND partener.cod_parten = ?" + cdDataI +
                        "\n GROUP BY docum.numar\n" +
                        " UNION ALL \t\t\n" +
                        " SELECT \n docum.numar \n" +
                        "         ,sum(CASE WHEN tipdocu.Inreg_cre =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) as facturat\n" +
                        "         ,sum(CASE WHEN tipdocu.Achit_cre =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) as achitat \n" +
                        " FROM gest_tipdocu tipdocu, \n gest_adocum docum \n" +
                        " LEFT JOIN gene_partener partener ON docum.part_crean = partener.cod_parten \n WHERE \n" +
                        " UPPER(docum.tip_docum) = tipdocu.tip_docum \n AND (tipdocu.Inreg_cre = 1 OR tipdocu.Achit_cre = 1) \n AND partener.cod_parten = ?" + cdDataI +
                        "\n GROUP BY docum.numar\n" +
                        " ) rs\n" +
                        "    GROUP BY rs.numar \n" +
                        "    HAVING sum(rs.facturat)-sum(rs.achitat) != 0\n" +
                        " ) \n" +
                        "   UNION ALL \n" +
                        "  SELECT \n" +
                        "          (CASE WHEN tipdocu.Inreg_cre =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) AS facturat \n" +
                        "          ,(CASE WHEN tipdocu.Achit_cre =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) AS achitat \n" +
                        "          ,docum.tip_docum \n" +
                        "          ,docum.numar \n" +
                        "          ,docum.data \n" +
                        "          ,docum.scadent \n" +
                        "         ,LEFT(docum.obiect,80) as obiect \n" +
                        "         ,docum.nr_intern \n" +
                        "         ,docum.cod_adresa \n" +
                        "  FROM gest_tipdocu tipdocu, \n gest_adocum docum \n" +
                        " LEFT JOIN gene_partener partener ON docum.part_crean = partener.cod_parten \n WHERE \n" +
                        " UPPER(docum.tip_docum) = tipdocu.tip_docum \n AND (tipdocu.Inreg_cre = 1 OR tipdocu.Achit_cre = 1) \n AND partener.cod_parten = ? " + cdDataI +
                        "\n AND docum.numar IN \n (\n SELECT rs.numar \n FROM \n (\n SELECT \n docum.numar \n" +
                        "         ,sum(CASE WHEN tipdocu.Inreg_cre =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) as facturat\n" +
                        "         ,sum(CASE WHEN tipdocu.Achit_cre =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) as achitat \n" +
                        " FROM gest_tipdocu tipdocu, \n gest_docum docum \n LEFT JOIN gene_partener partener ON docum.part_crean = partener.cod_parten \n WHERE \n" +
                        " UPPER(docum.tip_docum) = tipdocu.tip_docum \n AND (tipdocu.Inreg_cre = 1 OR tipdocu.Achit_cre = 1) \n AND partener.cod_parten = ?" + cdDataI +
                        "\n GROUP BY docum.numar\n" +
                        " UNION ALL \t\n" +
                        " SELECT \n docum.numar \n" +
                        "        ,sum(CASE WHEN tipdocu.Inreg_cre =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) as facturat\n" +
                        "         ,sum(CASE WHEN tipdocu.Achit_cre =1 THEN docum.Suma_doc ELSE docum.Suma_doc-docum.Suma_doc END) as achitat \n" +
                        " FROM gest_tipdocu tipdocu, \n gest_adocum docum \n LEFT JOIN gene_partener partener ON docum.part_crean = partener.cod_parten \n WHERE \n" +
                        " UPPER(docum.tip_docum) = tipdocu.tip_docum \n AND (tipdocu.Inreg_cre = 1 OR tipdocu.Achit_cre = 1) \n AND partener.cod_parten = ?" + cdDataI +
                        "\n GROUP BY docum.numar\n" +
                        " ) rs\n" +
                        " GROUP BY rs.numar \n" +
                        " HAVING sum(rs.facturat)-sum(rs.achitat) != 0\n" +
                        " )\n" +
                        "  ORDER BY data DESC";
            }
            // The counter and the two rounded amounts are used only for the running total; the
            // lists are refilled from the cleared state below.
            int i=0;
            BigDecimal myFact;
            BigDecimal myAchit;
            this.myFacturatList.clear();
            this.myAchitatList.clear();
            this.myTip_documList.clear();
            this.myNumarList.clear();
            this.myDataList.clear();
            this.myScadentList.clear();
            this.myObiectList.clear();
            this.myNr_internList.clear();
            this.myTotal=0;
            // The SQL text changes with the date window and the branch chosen, so the statement is
            // prepared fresh on every call.
            stmt = pConSQL.prepareStatement(myQuery);
            // the partner code fills each of the six placeholders of the query
            for (int k = 1; k <= 6; k++) {
                stmt.setString(k, this.mycod_parten);
            }
            // Rows come back newest first, because both halves are sorted together by data DESC.
            ResultSet reSet = stmt.executeQuery();
            while (reSet.next())
            {
                i++;
                // Amounts are rounded half up to two decimals, so 10.005 becomes 10.01. A null
                // amount would throw here and abort the whole load.
                myFact=reSet.getBigDecimal(1).setScale(2, RoundingMode.HALF_UP);
                myAchit=reSet.getBigDecimal(2).setScale(2, RoundingMode.HALF_UP);

                this.myFacturatList.add(reSet.getBigDecimal(1).setScale(2, RoundingMode.HALF_UP));
                this.myAchitatList.add(reSet.getBigDecimal(2).setScale(2, RoundingMode.HALF_UP));
                // Each text column is trimmed before storing; a null in any of them throws and
                // ends up in myErrmsg.
                this.myTip_documList.add(reSet.getString(3).trim());
                this.myNumarList.add(reSet.getString(4).trim());
                this.myDataList.add(reSet.getDate(5));
                this.myScadentList.add(reSet.getDate(6));
                this.myObiectList.add(reSet.getString(7).trim());
                this.myNr_internList.add(reSet.getString(8).trim());
                this.myCod_adresaList.add(reSet.getString(9).trim());

                // For example, an invoice row of 100.00/0.00 adds 100 and a payment row of
                // 0.00/40.00 subtracts 40, which leaves a total of 60.
                this.myTotal+= myFact.subtract(myAchit).doubleValue();
            }
            reSet.close();

            // A second query reads the partner's name and its two identifiers for the header line.
            String myQuery1= " SELECT   " +
            "  p.den_parten   " +
            " ,p.cod_fiscal   " +
            " ,p.nr_reg      " +
            " FROM gene_partener p ";
            myQuery1+= " WHERE p.cod_parten = ? ";
            stmtd = pConSQL.prepareStatement(myQuery1);
            stmtd.setString(1, mycod_parten);
            ResultSet reSetd = stmtd.executeQuery();
            // With no matching partner, myInfo1 keeps its previous value, which is empty on a
            // first load.
            if (reSetd.next()) {
                den_parten=reSetd.getString(1).trim();
                cod_fiscal=reSetd.getString(2).trim();
                nr_reg=reSetd.getString(3).trim();
                // The total is formatted with grouping in the default locale, so 1234.5 becomes
                // "1,234.50" under an English locale, followed by the partner name. The non-empty
                // identifiers go on a second line.
                myInfo1 = this.getResources().getString(R.string.restant) + ": " + String.format("%,.2f", this.myTotal) + " lei - " + den_parten;
                if (!cod_fiscal.isEmpty())
                    info2="CUI: "+cod_fiscal+"   ";
                if (!nr_reg.isEmpty())
                    info2+="Reg.Com: "+nr_reg+"   ";
                if (!info2.isEmpty())
                    myInfo1+="\n"+info2;
            }
            reSetd.close();
            stmtd.close();
            stmt.close();
            // Set last, so it becomes true only when both queries and all the list filling have
            // succeeded.
            myAm_Date=true;
        }
        catch( Exception ex ) {
            // Every failure after the connection check ends up here, and its message is shown by
            // the second toast in try_get_date.
            myErrmsg=ex.getMessage();
        }
        finally {
            // Both statements may already be closed on the success path; these closes run again on
            // the error path, and any exception they throw is ignored.
            try { if (stmtd != null) stmtd.close(); } catch (Exception e) { }
            try { if (stmt != null) stmt.close(); } catch (Exception e) { }
        }
    }

    /**
     * Reads the parallel lists by position; it keeps no data of its own.
     */
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count comes from one of the parallel lists; since all of them grow together,
            // every other list has at least this many entries.
            return myNr_internList.size();
        }

        @Override
        public Object getItem(int position) {
            // The list needs neither items nor ids from here, because getView reads the lists
            // directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A new row view is inflated on every call, and the recycled view that is passed in is
            // ignored.
            view = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.row, null);
            TextView mainText = view.findViewById(R.id.mainText);
            TextView subText1 = view.findViewById(R.id.subText1);
            TextView rightText1 = view.findViewById(R.id.rightText1);
            TextView rightText2 = view.findViewById(R.id.rightText2);
            String myTip_docum=lrestante_det.this.myTip_documList.get(position);
            String myNumar=lrestante_det.this.myNumarList.get(position);

            String myMainTxt =  "";
            // The main line reads type, number and formatted document date, for example "FACT
            // 123 / " followed by the date.
            myMainTxt = myTip_docum + "   " + myNumar + " / " + Biblio.format_date(myDataList.get(position).toString());
            String myScdata=Biblio.format_date(lrestante_det.this.myScadentList.get(position).toString());
            // A due date that formats as 01.01.1900 is taken to mean no due date, so the due-date
            // text is left off.
            if (myScdata.equalsIgnoreCase("01.01.1900")==false)
                myMainTxt += " " + lrestante_det.this.getResources().getString(R.string.scadent) + " " + myScdata;
            mainText.setText(myMainTxt);
            subText1.setText(myObiectList.get(position));
            // The amounts print through BigDecimal.toString at the two-decimal scale set in
            // get_date, for example "100.00 Lei".
            rightText1.setText(lrestante_det.this.getResources().getString(R.string.facturat) + ": " + myFacturatList.get(position).toString() + " Lei");
            rightText2.setText(lrestante_det.this.getResources().getString(R.string.achitat) + ": " + myAchitatList.get(position).toString() + " Lei");

            return view;
        }
    }
}
