/*
 * Lists each partner's outstanding balance, computed from invoiced minus paid document amounts
 * read over JDBC, with a search by name or alias and an optional due-date cutoff. The e_furnizor
 * argument chooses which partner column and flag pair the SQL uses. A search or a chosen date
 * calls try_get_date, which runs get_date on a worker thread and hands six parallel lists back to
 * the UI thread. CustomAdapter renders those lists by index, and the same index drives the detail
 * screen opened on tap and the contact actions offered on long press. The fields myFilter,
 * e_scadenta and dataScadenta persist between loads and shape every query.
 */
package com.welsabex.gestselmobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Each successful load replaces all six lists together, so index i in every list refers to the
 * same partner row, and myAm_Date tells the UI callback whether the last get_date finished its
 * read loop.
 */
public class lrestante extends Fragment {


    /**
     * Starts null, is set from Biblio.getpSQLConn() in onCreateView, and is replaced again
     * whenever get_date reconnects.
     */
    private Connection pConSQL=null;
    private ListView lstDate;
    private TextView txtTotal;
    private Biblio myBiblio;
    private ArrayAdapter<String> listAdapter ;
    /**
     * The six lists below are parallel: index i holds one partner's name, code, balance,
     * den_refer, email and phone, in the query's order, largest balance first and then by name.
     */
    private ArrayList<String> myDen_partenList = new ArrayList<String>();
    private ArrayList<String> myCod_partenList = new ArrayList<String>();
    private ArrayList<BigDecimal> myRestantList = new ArrayList<BigDecimal>();
    private ArrayList<String> myDen_referList = new ArrayList<String>();
    private ArrayList<String> myEmailList = new ArrayList<String>();
    private ArrayList<String> myTelefcontaList = new ArrayList<String>();
    /**
     * Search text from the dialog; when empty, the query gets the no-op condition AND 1=1 instead
     * of a name match.
     */
    private String myFilter = "";
    /**
     * Sum of every listed balance, rebuilt from zero on each read and shown in txtTotal.
     */
    private double myTotal;
    private ProgressDialog PDiag;
    /**
     * Copied from the fragment arguments; "da" in any letter case selects the part_dator query,
     * and any other value selects the part_crean query.
     */
    private String mye_furniz = "";
    /**
     * Turned on by the date picker and never set back to false in this class, so once a due date
     * is chosen every later search also applies it.
     */
    private Boolean e_scadenta = false;

    /**
     * False from the start of get_date until its result loop completes; the UI callback reads it
     * to choose between showing the data and the no-connection toast.
     */
    private Boolean myAm_Date=false;

    // se apeleaza la crearea interfetei grafice
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so that this fragment's onCreateOptionsMenu and onOptionsItemSelected are called.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.lrestante, container, false);

        // permitAll lifts the StrictMode thread checks on the calling thread, which here is the
        // main thread, so blocking work done on it is not flagged.
        StrictMode.ThreadPolicy policy =new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Requires an arguments Bundle; without one this line throws, and a missing key leaves
        // null, which makes get_date fail and show the no-connection toast.
        mye_furniz =  this.getArguments().getString("e_furnizor");

        myBiblio=new Biblio();
        pConSQL=Biblio.getpSQLConn();

        lstDate = (ListView) rootView.findViewById(R.id.lstDate);
        txtTotal = (TextView) rootView.findViewById(R.id.txtTotal);

        // Nothing is loaded until the user accepts this search dialog; cancelling it leaves the
        // list empty.
        cautare();

        lstDate.setClickable(true);
        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes myCod_partenList, so the detail screen receives the
                // code of the row shown there plus the same e_furnizor value.
                Intent intent=new Intent(lrestante.this.getActivity(), lrestante_det.class);
                Bundle b = new Bundle();
                b.putString("cod_parten",myCod_partenList.get(position));
                b.putString("e_furnizor",mye_furniz);
                intent.putExtras(b);
                startActivity(intent);
            }
        });

        lstDate.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long id) {
                // Returning true marks the long press as handled.
                copy_clip(position);
                return true;
            }
        });

        return rootView;
    }


    /**
     * Due-date cutoff as yyyyMMdd text, set by ondate and inserted into the query only while
     * e_scadenta is true.
     */
    private String dataScadenta;

    // se apeleaza get_date printr-un thread
    private void try_get_date() {
        // The progress dialog is shown before the worker starts and is dismissed on the UI thread
        // once get_date returns, whether or not it succeeded; if the screen was left meanwhile,
        // nothing is posted (the dialog went with the activity).
        PDiag = ProgressDialog.show(getActivity(),getResources().getString(R.string.asteptati),
                getResources().getString(R.string.afisare_date) + "...", true);
        // get_date blocks on JDBC, so it runs here off the UI thread, and its result is read only
        // inside the Runnable posted back to the UI thread.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                final HashMap<String, Object> asyncResult = get_date();
                // post code on UI Thread
                final Activity act = getActivity();
                if (act == null) {
                    return;
                }
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        // hide progress
                        PDiag.dismiss();
                        // When myAm_Date is true, get_date returned a filled map; every failure
                        // path returns null with the flag still false, so the casts below never
                        // receive a null map.
                        if (myAm_Date) {
                            // The lists are swapped here, on the UI thread, right before the new
                            // adapter is set, because the adapter on screen reads these fields directly.
                            myCod_partenList = (ArrayList<String>) asyncResult.get("codParten");
                            myDen_partenList = (ArrayList<String>) asyncResult.get("denParten");
                            myRestantList = (ArrayList<BigDecimal>) asyncResult.get("restant");
                            myDen_referList = (ArrayList<String>) asyncResult.get("denRefer");
                            myEmailList = (ArrayList<String>) asyncResult.get("email");
                            myTelefcontaList = (ArrayList<String>) asyncResult.get("telefconta");
                            // A new adapter is set rather than notifying the old one, and it reads
                            // the fields that were just reassigned.
                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);
                            // Formats with grouping and two decimals in the default locale; for
                            // example, 1234.5 shows as 1,234.50 in an English locale.
                            txtTotal.setText(getResources().getString(R.string.total_restante)+":   "+
                                    String.format("%,.2f", myTotal)

                            );
                        }
                        else {
                            // Any failure, whether while connecting, probing or querying, ends
                            // here, and the list keeps its previous adapter and contents.
                            Toast toast = Toast.makeText(lrestante.this.getActivity(), getResources().getString(R.string.nu_conexiune_server), Toast.LENGTH_SHORT);
                            toast.show();
                            txtTotal.setText("");
                        }
                    }
                });
            }
        });
        thread.start();
    }



    // obtine lista partenerilor cu restante si totalul restantelor
    private HashMap<String, Object> get_date() {
        // Set when the connection probe throws, which forces the reconnect attempt below.
        boolean fac_reconect=false;
        // Cleared first so that a failure anywhere below is reported as no data.
        myAm_Date = false;
        try {
            // If pConSQL is null, this call throws, which lands in the catch and takes the
            // reconnect path.
            if (pConSQL.isClosed()) {
                // After conectareSQL the connection is fetched again from Biblio.getpSQLConn; a
                // null or still closed result aborts the load with null.
                myBiblio.conectareSQL(getActivity());
                pConSQL=Biblio.getpSQLConn();
                if (pConSQL==null) {
                    return null;
                }
                if (pConSQL.isClosed()) {
                    return null;
                }
            }
            // Probe query whose rows are ignored: it only tests the connection, and any exception
            // from it or from the lines above triggers the reconnect.
            Statement stmtTst=pConSQL.createStatement();
            ResultSet reSetTst=stmtTst.executeQuery("SELECT slid FROM gene_genunit");
        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect=true;

        }
        // Reconnects after a failed probe; a null, closed or throwing result ends the load with
        // null.
        if (fac_reconect) {
            try {
                myBiblio.conectareSQL(getActivity());
                pConSQL=Biblio.getpSQLConn();
                if (pConSQL==null) {
                    return null;
                }
                if (pConSQL.isClosed()) {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        String myWhere;
        // Trimmed again even though cautare already trims, so a blank filter always yields the
        // no-op condition.
        myFilter = myFilter.trim();
        if (myFilter.length()==0) {
            myWhere = " AND 1=1 ";
        } else {
            // dublarea apostrofurilor pentru a nu altera interogarea
            String myFilterSql = myFilter.replace("'", "''");
            // For example, O'Neil becomes O''Neil, which gives LIKE '%O''Neil%' on either the
            // partner name or den_refer.
            myWhere =  " AND ( partener.den_parten LIKE '%"+myFilterSql+"%' OR partener.den_refer LIKE '%"+myFilterSql+"%' ) "   ;
        }
        try {
            // Lower bound of the document date range is the datairest value read through
            // Biblio.dacSQLd; the cast requires a java.sql.Date, and any exception here, a failed
            // cast included, returns null through the outer catch.
            Date myInitRest = Biblio.dacSQLd("gest_unitati", "datairest", "1=1");
            String cdDataI=" AND docum.data >=  "+Biblio.sqlvalD((java.sql.Date) myInitRest);
            // Upper bound is Biblio.addDayU applied to the current date with 365, converted to
            // java.sql.Date so that sqlvalD can format it.
            Date myRestLaData=Biblio.addDayU(new Date(), 365);
            java.sql.Date mySRestLaData = new java.sql.Date(myRestLaData.getTime());
            cdDataI=cdDataI+" AND docum.data <=  "+Biblio.sqlvalD(mySRestLaData);

            // Both stay empty unless a due date is set, which leaves the WHERE and HAVING clauses
            // without a due-date condition.
            String cdScadent = "";
            String cdScadentF = "";
            Statement stmt = pConSQL.createStatement();
            String myQuery;
            // The two branches build the same query shape and differ only in the partner column
            // (part_dator or part_crean) and the flag pair (Inreg_dat/Achit_dat or
            // Inreg_cre/Achit_cre).
            if (mye_furniz.equalsIgnoreCase("da")) {
                if (e_scadenta)  {
                    // With a due date, invoice-flagged documents count only if their scadent
                    // differs from the fixed literal and is on or before dataScadenta, while
                    // payment-flagged documents count regardless; HAVING then also requires a
                    // positive invoiced sum.
                    cdScadent = " AND ( (tipdocu.Inreg_dat = 1 AND docum.scadent != '19000101'   AND docum.scadent <= '"+dataScadenta+"')  OR ( tipdocu.Achit_dat = 1 ) )";
                    cdScadentF = " AND sum(facturat)>0 ";
                }
                // Each inner select sums one table, gest_docum or gest_adocum, per partner, and
                // UNION ALL keeps both rows so that the outer query can add them. Only partners
                // whose invoiced minus paid is not zero are kept, sorted by the eighth column
                // (rest) descending, then by name. The third sliif argument is Suma_doc minus
                // itself, which is zero for any non-null amount.
                myQuery =
                        "SELECT rs.cod_parten \n"+
                                " , rs.den_parten \n"+
                                " , SUM(rs.facturat) facturat \n"+
                                " , SUM(rs.achitat) achitat \n " +
                                " ,COALESCE(rs.den_refer, space(20)) as  den_refer \n " +
                                " ,COALESCE(rs.email, space(50)) as  email \n " +
                                " ,COALESCE(rs.telefconta, space(30)) as  telefconta \n"+
                                " , SUM(rs.facturat-rs.achitat) rest \n "+
                                " FROM (SELECT \n " +
                                " docum.part_dator as cod_parten \n " +
                                " ,COALESCE(partener.den_parten, SPACE(50) ) AS den_parten \n"+
                                " ,SUM("+Biblio.sliif("tipdocu.Inreg_dat =1 ", "docum.Suma_doc", "docum.Suma_doc-docum.Suma_doc") +") AS facturat \n"+
                                " ,SUM("+Biblio.sliif("tipdocu.Achit_dat =1", "docum.Suma_doc", "docum.Suma_doc-docum.Suma_doc") +") AS achitat \n " +
                                " ,partener.den_refer \n " +
                                " ,partener.email \n " +
                                " ,partener.telefconta \n " +
                                " FROM gest_tipdocu tipdocu, \n "+
                                " \tgest_docum docum \n " +
                                " LEFT JOIN gene_partener partener ON docum.part_dator = partener.cod_parten \n "+
                                " WHERE \n "+
                                "   UPPER(docum.tip_docum) = tipdocu.tip_docum \n "+
                                "   AND (tipdocu.Inreg_dat = 1 OR tipdocu.Achit_dat = 1) \n "+
                                "  "+cdDataI+myWhere+cdScadent+"\n "+
                                " GROUP BY partener.den_parten, docum.part_dator, partener.den_refer, partener.email, partener.telefconta  \n"+
                                " UNION ALL \n"+
                                " SELECT \n " +
                                " docum.part_dator as cod_parten \n " +
                                " ,COALESCE(partener.den_parten, SPACE(50) ) AS den_parten \n"+
                                " ,SUM("+Biblio.sliif("tipdocu.Inreg_dat =1 ", "docum.Suma_doc", "docum.Suma_doc-docum.Suma_doc") +") AS facturat \n"+
                                " ,SUM("+Biblio.sliif("tipdocu.Achit_dat =1", "docum.Suma_doc", "docum.Suma_doc-docum.Suma_doc") +") AS achitat \n " +
                                " ,partener.den_refer \n " +
                                " ,partener.email \n " +
                                " ,partener.telefconta \n " +
                                " FROM gest_tipdocu tipdocu, \n "+
                                " \tgest_adocum docum \n " +
                                " LEFT JOIN gene_partener partener ON docum.part_dator = partener.cod_parten \n "+
                                " WHERE \n "+
                                "   UPPER(docum.tip_docum) = tipdocu.tip_docum \n "+
                                "   AND (tipdocu.Inreg_dat = 1 OR tipdocu.Achit_dat = 1) \n "+
                                "  "+cdDataI+myWhere+cdScadent+"\n "+
                                " GROUP BY partener.den_parten, docum.part_dator, partener.den_refer, partener.email, partener.telefconta  \n "+
                                " ) as rs \n "+
                                " GROUP BY rs.den_parten, rs.cod_parten, rs.den_refer, rs.email, rs.telefconta \n "+
                                " HAVING sum(facturat) - sum(achitat) != 0 "+cdScadentF + "\n "+
                                " ORDER BY 8 desc, 2 ";
            } else {
                // Same due-date rule as the other branch, applied to the Inreg_cre and Achit_cre
                // flags.
                if (e_scadenta)  {
                    cdScadent = " AND ( (tipdocu.Inreg_cre = 1 AND docum.scadent != '19000101'   AND docum.scadent <= '"+dataScadenta+"')  OR ( tipdocu.Achit_cre = 1 ) )";
                    cdScadentF = " AND sum(facturat)>0 ";
                }
                // Mirror of the query above, joining partners on part_crean instead of part_dator.
                myQuery =
                        "SELECT rs.cod_parten \n"+
                                " , rs.den_parten \n"+
                                " , SUM(rs.facturat) facturat \n"+
                                " , SUM(rs.achitat) achitat \n " +
                                " ,COALESCE(rs.den_refer, space(20)) as  den_refer \n " +
                                " ,COALESCE(rs.email, space(50)) as  email \n " +
                                " ,COALESCE(rs.telefconta, space(30)) as  telefconta \n"+
                                " , SUM(rs.facturat-rs.achitat) rest \n "+
                                " FROM (SELECT \n " +
                                " docum.part_crean as cod_parten \n " +
                                " ,COALESCE(partener.den_parten, SPACE(50) ) AS den_parten \n"+
                                " ,SUM("+Biblio.sliif("tipdocu.Inreg_cre =1 ", "docum.Suma_doc", "docum.Suma_doc-docum.Suma_doc") +") AS facturat \n"+
                                " ,SUM("+Biblio.sliif("tipdocu.Achit_cre =1", "docum.Suma_doc", "docum.Suma_doc-docum.Suma_doc") +") AS achitat \n " +
                                " ,partener.den_refer \n " +
                                " ,partener.email \n " +
                                " ,partener.telefconta \n " +
                                " FROM gest_tipdocu tipdocu, \n "+
                                " \tgest_docum docum \n " +
                                " LEFT JOIN gene_partener partener ON docum.part_crean = partener.cod_parten \n "+
                                " WHERE \n "+
                                "   UPPER(docum.tip_docum) = tipdocu.tip_docum \n "+
                                "   AND (tipdocu.Inreg_cre = 1 OR tipdocu.Achit_cre = 1) \n "+
                                "  "+cdDataI+myWhere+cdScadent+"\n "+
                                " GROUP BY partener.den_parten, docum.part_crean, partener.den_refer, partener.email, partener.telefconta  \n"+
                                " UNION ALL \n"+
                                " SELECT \n " +
                                " docum.part_crean as cod_parten \n " +
                                " ,COALESCE(partener.den_parten, SPACE(50) ) AS den_parten \n"+
                                " ,SUM("+Biblio.sliif("tipdocu.Inreg_cre =1 ", "docum.Suma_doc", "docum.Suma_doc-docum.Suma_doc") +") AS facturat \n"+
                                " ,SUM("+Biblio.sliif("tipdocu.Achit_cre =1", "docum.Suma_doc", "docum.Suma_doc-docum.Suma_doc") +") AS achitat \n " +
                                " ,partener.den_refer \n " +
                                " ,partener.email \n " +
                                " ,partener.telefconta \n " +
                                " FROM gest_tipdocu tipdocu, \n "+
                                " \tgest_adocum docum \n " +
                                " LEFT JOIN gene_partener partener ON docum.part_crean = partener.cod_parten \n "+
                                " WHERE \n "+
                                "   UPPER(docum.tip_docum) = tipdocu.tip_docum \n "+
                                "   AND (tipdocu.Inreg_cre = 1 OR tipdocu.Achit_cre = 1) \n "+
                                "  "+cdDataI+myWhere + cdScadent+"\n "+
                                " GROUP BY partener.den_parten, docum.part_crean, partener.den_refer, partener.email, partener.telefconta  \n "+
                                " ) as rs \n "+
                                " GROUP BY rs.den_parten, rs.cod_parten, rs.den_refer, rs.email, rs.telefconta \n "+
                                " HAVING sum(facturat) - sum(achitat) != 0 "+cdScadentF + "\n "+
                                " ORDER BY 8 desc, 2 ";
            }

            // The filter, date bounds and cutoff are all inlined into the SQL text, and no
            // parameters are bound.
            ResultSet reSet = stmt.executeQuery(myQuery);

            int i = 0;
            // liste noi, umplute pe acest fir de lucru; listele afisate nu se ating aici
            ArrayList<String> myCod_partenList = new ArrayList<String>();
            ArrayList<String> myDen_partenList = new ArrayList<String>();
            ArrayList<BigDecimal> myRestantList = new ArrayList<BigDecimal>();
            ArrayList<String> myDen_referList = new ArrayList<String>();
            ArrayList<String> myEmailList = new ArrayList<String>();
            ArrayList<String> myTelefcontaList = new ArrayList<String>();
            // myTotal is a field, reset here on the worker thread before accumulating; the UI
            // thread reads it after get_date returns.
            myTotal = 0;

            while (reSet.next()) {
                i++;

                // Invoiced and paid sums are each rounded half-up to two decimals before
                // subtracting, and the balance is recomputed from them rather than read from the
                // rest column; for example, 100.005 and 40 give 100.01, 40.00 and a balance of
                // 60.01.
                BigDecimal myFact=reSet.getBigDecimal(3).setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal myAchit =reSet.getBigDecimal(4).setScale(2, BigDecimal.ROUND_HALF_UP);
                // Text columns are trimmed, so the space padding that COALESCE adds for missing
                // partner fields becomes an empty string, which the adapter and copy_clip test
                // with isEmpty.
                myCod_partenList.add(reSet.getString(1).trim());
                myDen_partenList.add(reSet.getString(2).trim());
                myRestantList.add(myFact.subtract(myAchit));
                myDen_referList.add(reSet.getString(5).trim());
                myEmailList.add(reSet.getString(6).trim());
                myTelefcontaList.add(reSet.getString(7).trim());

                // Per-row balances stay BigDecimal, but the total is kept as a double that
                // String.format later rounds to two decimals.
                myTotal+=   (myFact.subtract(myAchit)).doubleValue();

            }
            reSet.close();     stmt.close();
            // Set only after every row has been read; a failure mid-loop leaves it false, and the
            // partial local lists are dropped.
            myAm_Date=true;
            // These keys must match the ones read in try_get_date, and each maps to one of the
            // local lists.
            HashMap<String, Object> result = new HashMap<>();
            result.put("codParten", myCod_partenList);
            result.put("denParten", myDen_partenList);
            result.put("restant", myRestantList);
            result.put("denRefer", myDen_referList);
            result.put("email", myEmailList);
            result.put("telefconta", myTelefcontaList);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    ////////////////// MENIU /////////////////////////////


    // incarcare meniu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu items for use in the action bar
        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    // verificare optiune la apasare
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item reopens the name search dialog; the new text replaces the old filter,
        // while any due-date setting stays.
        if (item.getItemId() == R.id.search_opt) {
            cautare();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    //////////////////// Date picker /////////////////////////


    /*
    cautare scadenta
           */
    public void cautare_scadenta() {
        // Opens the date picker, and the selected date triggers a reload through ondate.
        showDatePicker();
    }




    private void showDatePicker() {
        DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar calender = Calendar.getInstance();
        // Today's year, month and day are passed as arguments, with ondate as the callback for the
        // chosen date.
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, the same base DatePicker reports in onDateSet.
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(ondate);
        date.show(getFragmentManager(), "Date Picker");
    }

    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            e_scadenta=true;
            // monthOfYear is zero-based, so one is added, and month and day are left-padded to two
            // digits; month index 2 and day 5 give 03 and 05 after the four-digit year, which
            // matches the text comparison against scadent.
            dataScadenta = String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear+1),2,"0")+Biblio.padLeft(String.valueOf(dayOfMonth),2,"0");
            try_get_date();
        }
    };


    /*cautare
   Description: Cautare dupa parte din denumire
          */
    public void cautare() {
        // Creating alert Dialog with an input field
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(getResources().getString(R.string.cautare_denumire_alias));
        // Set up the input
        final EditText input = new EditText(this.getActivity());
        // Specify the type of input expected: plain text
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);
        // Set up the buttons
        builder.setPositiveButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                myFilter = input.getText().toString().trim();
                try_get_date();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    ///////////////////// Copy to clipboard ////////////////////
    public void copy_clip(final Integer myPos) {
        // The long-pressed position indexes the contact lists as they are when an option is
        // picked.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());

        final String optCopiazaemail = getResources().getString(R.string.copiaza_email);
        final String optCopiazaTelefon = getResources().getString(R.string.copiaza_nr_telefon);
        final String optTrimiteMail = getResources().getString(R.string.trimite_mail);
        final String optApel = getResources().getString(R.string.apelare_telefonica);
        final String optRenunt = getResources().getString(R.string.renunt);

        // Five options in this order; the click handler matches the chosen label by its text, not
        // by its index.
        final List<String> myLstConfigArr = new ArrayList<String>();
        myLstConfigArr.add(optCopiazaemail);
        myLstConfigArr.add(optCopiazaTelefon);
        myLstConfigArr.add(optTrimiteMail);
        myLstConfigArr.add(optApel);
        myLstConfigArr.add(optRenunt);
        final String[] myLstConfig = myLstConfigArr.toArray(new String[0]);

        // set title
        builder.setTitle(getResources().getString (R.string.selectati_optiunea_dorita));
        builder.setItems(myLstConfig, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (myLstConfig[which].contentEquals(optCopiazaemail)) {
                    Biblio.setClipboard(lrestante.this.getActivity(), myEmailList.get(myPos));
                } else if (myLstConfig[which].contentEquals(optCopiazaTelefon)) {
                    Biblio.setClipboard(lrestante.this.getActivity(), myTelefcontaList.get(myPos));
                } else if (myLstConfig[which].contentEquals(optTrimiteMail)) {
                    // Missing emails were trimmed to empty, so the send action does nothing for
                    // those partners.
                    if (!myEmailList.get(myPos).isEmpty()) {
                        try {
                            // ACTION_SEND with text/plain and the address in EXTRA_EMAIL, shown
                            // through a chooser; any failure to start it is printed and ignored.
                            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                            emailIntent.setType("text/plain");
                            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                                    new String[] { myEmailList.get(myPos) });
                            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                            startActivity(Intent.createChooser(emailIntent, "Trimitere email"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else if (myLstConfig[which].contentEquals(optApel)) {
                    if (!myTelefcontaList.get(myPos).isEmpty()) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent i = new Intent(Intent.ACTION_DIAL);
                        String p = "tel:" + myTelefcontaList.get(myPos);
                        i.setData(Uri.parse(p));
                        startActivity(i);
                    }
                } else if (myLstConfig[which].contentEquals(optRenunt)) {
                    //nimic
                }
            }
        });

        // create alert dialog and show it
        builder.create().show();

    }


    ///////////////////// ADAPTER /////////////////////
    class CustomAdapter extends BaseAdapter {
        /**
         * Row count comes from the code list; the other five lists have the same length because
         * each load fills all of them together.
         */
        @Override
        public int getCount() {
            return myCod_partenList.size();
        }
        @Override
        public Object getItem(int position) {
            // Rows are looked up by position in the parallel lists, so no item object or id is
            // provided.
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, and convertView is not reused.
            View view = getActivity().getLayoutInflater().inflate(R.layout.row, null);
            TextView mainText=(TextView) view.findViewById(R.id.mainText);
            TextView subText1=(TextView) view.findViewById(R.id.subText1);
            TextView subText2=(TextView) view.findViewById(R.id.subText2);
            TextView rightText1=(TextView) view.findViewById(R.id.rightText1);
            mainText.setText(myDen_partenList.get(position));
            subText1.setText(myDen_referList.get(position));
            String myInfo2 = myEmailList.get(position);
            // The phone number appears on a second line only when present, while the email line is
            // set even when empty.
            if (!myTelefcontaList.get(position).isEmpty()) {
                myInfo2=myInfo2+"\n"+myTelefcontaList.get(position);
            }
            subText2.setText(myInfo2);
            // BigDecimal.toString of the two-decimal balance, such as 60.01 or -5.00; unlike the
            // total, it has no locale grouping.
            rightText1.setText(myRestantList.get(position).toString());
            return view;
        }
    }



}
