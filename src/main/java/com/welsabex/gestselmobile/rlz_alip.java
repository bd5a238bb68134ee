/*
 * Shows a list of collected amounts per waiter and payment type, plus a total and a cash share,
 * for a date range picked in a separate activity. onCreateView takes the shared connection from
 * Biblio and starts the range picker. The picker's result stores the dates and calls try_get_date.
 * That method runs get_date on a worker thread, which fills three parallel lists and two totals.
 * It then hands back to the UI thread to bind CustomAdapter and write the summary text.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class rlz_alip extends Fragment {
    private ListView lstDate;
    private TextView txtTotal;
    private Biblio myBiblio;
    private Connection pConSQL = null;
    private ArrayAdapter<String> listAdapter;
    /**
     * Index-aligned with mydenplataList and myincasatList: each result row adds one entry to all
     * three lists, so any position means the same row in each.
     */
    private ArrayList<String> myospatarList=new ArrayList<String>();
    private ArrayList<String> mydenplataList=new ArrayList<String>();
    private ArrayList<BigDecimal> myincasatList=new ArrayList<BigDecimal>();
    /**
     * din_data and la_data are the raw picker strings bound as SQL parameters; the _af pair holds
     * the same dates formatted by Biblio for the summary text.
     */
    private String din_data="", la_data="", din_data_af="", la_data_af="";
    /**
     * Written by get_date on the worker thread and read afterwards on the UI thread; true only
     * when the query ran to the end.
     */
    private Boolean myAm_Date=false;
    private ProgressDialog PDiag;
    private String myFilter="";
    /**
     * myTotal sums every row; myNumerar sums only rows whose idplata is 0.
     */
    private double myTotal, myNumerar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.rlz_alip	, container, false); ;

        // permitAll lifts the StrictMode checks for this thread, so database calls made on the
        // main thread are not flagged.
        StrictMode.ThreadPolicy policy;
        policy=new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio=new Biblio();
        pConSQL=Biblio.getpSQLConn();


        lstDate=(ListView)v.findViewById(R.id.lstDate);
        txtTotal=(TextView)v.findViewById(R.id.txtTotal);

        // Nothing is loaded here; the first query runs only once the period picker returns its
        // dates to onActivityResult.
        showAleg_peri();
        return v;
    }
    private void try_get_date(){
        PDiag = ProgressDialog.show(getActivity(), "Asteptati", "Afisare date...",	true);
        Thread thread = new Thread(new Runnable() {
            public void run() {
                get_date();
                final Activity myAct = getActivity();
                // If the fragment is detached before the query ends, nothing is shown, because no
                // activity exists to post the UI work to.
                if (myAct == null) { return; }
                myAct.runOnUiThread(new Runnable() {
                    public void run() {
                        PDiag.dismiss();
                        // myAm_Date is false if the connection could not be made or the query
                        // threw, so both cases lead to the same connection-error toast.
                        if(myAm_Date){
                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);
                            refresh_info();
                        }
                        else{
                            Toast.makeText(myAct,
                                            "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT)
                                    .show();
                            return;
                        }
                    }
                });
            };
        });
        thread.start();
    }
    private void get_date(){
        String myQuery, myCDData;
        Statement stmt;
        PreparedStatement pstmt = null;
        ArrayList<String> myCDParams=new ArrayList<String>();
        ResultSet reSet;
        Boolean fac_reconect=false;
        int i=0;


        myAm_Date=false;
        try {
            // A closed connection is reopened through Biblio before the probe; if it is still null
            // or closed, the method returns with myAm_Date false.
            if(pConSQL.isClosed()){
                myBiblio.conectareSQL(getActivity());
                pConSQL=Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) { return; }
            }
            // probe query; a failure means the connection must be re-established
            stmt = pConSQL.createStatement();
            reSet = stmt.executeQuery("SELECT slid FROM gene_genunit");
            reSet.close();
            stmt.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            fac_reconect=true;
        }
        // Reached when the probe or the earlier check threw; a second failure here also leaves
        // myAm_Date false.
        if(fac_reconect){
            try {
                myBiblio.conectareSQL(getActivity());
                pConSQL=Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {return; }
            }
            catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        myFilter=myFilter.trim();

        // With no start date, the "AND 1=0" condition makes both halves of the query return no
        // rows, and no parameters are added.
        if(din_data.length()==0){
            myCDData=" AND 1=0 ";
        }
        else{
            myCDData=" AND c.data >= ?";
            myCDParams.add(din_data);
        }
        if(la_data.length()>0){
            myCDData += " AND c.data <= ?";
            myCDParams.add(la_data);
        }
        try {
            // With the multiple-payment setting ON, both halves sum payment-line amounts, one over
            // gest_acomanda and one over gest_comanda. Each order is left-joined to its payment
            // table.
            if (Biblio.daconfig("PLATA RESTAURANT MULTIPLA").equalsIgnoreCase("ON")){
                myQuery=" SELECT u.iduser,  accuser.username as ospatar,  " +
                        "cp.idplata,  COALESCE(pl.denplata, SPACE(50)) as denplata,  SUM(cp.suma_plata) AS incasat   FROM "+
                        Biblio.adminslDB + "..gene_user u, "+
                        Biblio.adminslDB + "..gene_accuser accuser,    gest_acomanda c        " +
                        "left join gest_acomplat cp ON cp.nr_intern = c.nr_intern        " +
                        "left join gest_modplata pl ON pl.idplata = cp.idplata  WHERE  " +
                        "u.idacc = accuser.idacc  AND c.cod_ospata = u.iduser "+myCDData +
                        " AND c.inchis=1  AND u.idapplic = 2  " +
                        "AND c.tip_docum = 'COM'  GROUP BY accuser.username, u.iduser, cp.idplata, pl.denplata  " +
                        "UNION ALL  " +
                        "SELECT u.iduser,  accuser.username as ospatar,  cp.idplata,  COALESCE(pl.denplata, SPACE(50)) as denplata,  " +
                        "SUM(cp.suma_plata) AS incasat   FROM "+
                        Biblio.adminslDB + "..gene_user u, "+
                        Biblio.adminslDB + "..gene_accuser accuser,    gest_comanda c        " +
                        "left join gest_complata cp ON cp.nr_intern = c.nr_intern        " +
                        "left join gest_modplata pl ON pl.idplata = cp.idplata  WHERE  " +
                        "u.idacc = accuser.idacc  AND c.cod_ospata = u.iduser "+myCDData +
                        " AND c.inchis=1  AND u.idapplic = 2  " +
                        "AND c.tip_docum = 'COM'  GROUP BY accuser.username, u.iduser, cp.idplata, pl.denplata  " +
                        "ORDER BY iduser, username, idplata, denplata";
            }
            else{
                // Otherwise, orders with idplata 0 are summed from their gest_esalon lines, and
                // orders with any other idplata from suma_doc. The two results are merged with
                // UNION ALL.
                myQuery = "SELECT u.iduser, accuser.username as ospatar,c.idplata," +
                        "COALESCE(pl.denplata, SPACE(50)) as denplata,sum(e.suma) AS incasat FROM " +
                        Biblio.adminslDB + "..gene_user u," +
                        Biblio.adminslDB + "..gene_accuser accuser,gest_esalon e," +
                        "gest_comanda c,gest_modplata pl  WHERE c.idplata = 0 AND " +
                        "u.idacc = accuser.idacc AND c.cod_ospata = u.iduser" +
                        myCDData + " AND c.inchis=1 AND c.nr_intern = e.nr_intern " +
                        "AND c.idplata = pl.idplata  AND u.idapplic = 2  " +
                        "GROUP BY u.iduser, accuser.username, c.idplata, pl.denplata  UNION ALL  " +
                        "SELECT u.iduser,  accuser.username as ospatar,  " +
                        "c.idplata,  COALESCE(pl.denplata, SPACE(50)) as denplata,  " +
                        "sum(c.suma_doc) AS incasat  FROM " +
                        Biblio.adminslDB + "..gene_user u, " +
                        Biblio.adminslDB + "..gene_accuser accuser,  gest_comanda c  " +
                        "left join gest_modplata pl ON c.idplata = pl.idplata  " +
                        "WHERE c.idplata != 0 AND u.idacc = accuser.idacc  " +
                        "AND c.cod_ospata = u.iduser " + myCDData +
                        " AND c.inchis=1  AND u.idapplic = 2  GROUP BY accuser.username, u.iduser, c.idplata, pl.denplata " +
                        "ORDER BY iduser, username, idplata, denplata";
            }

            pstmt = pConSQL.prepareStatement(myQuery);
            int k=1;
            // myCDData appears once in each half of the UNION, so the date values are bound twice
            // in order. With both dates set, placeholders 1 to 4 get din, la, din, la.
            for(int r=0; r<2; r++){
                for(String p : myCDParams){
                    pstmt.setString(k++, p);
                }
            }
            reSet = pstmt.executeQuery();

            i=0;
            myospatarList.clear();
            mydenplataList.clear();
            myincasatList.clear();
            myTotal=0; myNumerar=0;
            while (reSet.next()) {
                myospatarList.add(reSet.getString("ospatar").trim());
                mydenplataList.add(reSet.getString("denplata").trim());
                BigDecimal myIncasat = reSet.getBigDecimal("incasat");
                // A left join with no matching payment line can give a NULL sum; it is counted as
                // zero so the lists and totals stay aligned.
                if (myIncasat == null) { myIncasat = BigDecimal.ZERO; }
                // Rounding half-up to two decimals turns 12.345 into 12.35. The rounded value, not
                // the raw one, is what feeds myTotal and myNumerar.
                myincasatList.add(myIncasat.setScale(2, BigDecimal.ROUND_HALF_UP));
                myTotal += myincasatList.get(i).doubleValue();
                // JDBC getInt returns 0 for SQL NULL, so a row whose payment id is NULL also adds
                // to myNumerar.
                if(reSet.getInt("idplata") == 0){
                    myNumerar += myincasatList.get(i).doubleValue();
                }
                // i tracks the index of the entry just added, so myincasatList.get(i) reads this
                // row's rounded amount.
                i=i+1;
            }
            reSet.close();
            pstmt.close();
            // Set only after every row is read; an exception partway leaves it false, even though
            // the lists may already hold partial data.
            myAm_Date=true;

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Closes the statement whether the query succeeded or threw; a second close after the
            // normal path is a no-op for JDBC statements.
            if (pstmt != null) {
                try { pstmt.close(); } catch (Exception e) { e.printStackTrace(); }
            }
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu,MenuInflater inflater){
        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)	{

        switch (item.getItemId()){
            case R.id.search_opt:
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Asks for search text, stores it trimmed in myFilter, then runs the whole load again on a
     * worker thread.
     */
    public void cautare(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Cautare");


        final EditText input = new EditText(getActivity());

        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                myFilter=input.getText().toString().trim();
                try_get_date();
            }
        });
        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }
    private void showAleg_peri() {
        Intent myIntent = new Intent(getActivity(), aleg_peri.class);
        startActivityForResult(myIntent, 0);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the one used by showAleg_peri. The dates are read only when the
        // result code is RESULT_CANCELED and extras are present; any other result leaves the
        // screen unloaded.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null) {
                    din_data = data.getStringExtra("din_data");
                    la_data = data.getStringExtra("la_data");
                    // Biblio.da_afis_data converts each raw date into the form refresh_info
                    // compares and displays.
                    din_data_af = Biblio.da_afis_data(din_data);
                    la_data_af = Biblio.da_afis_data(la_data);
                    try_get_date();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Reads the three parallel lists by position; the row count comes from myospatarList.
     */
    class CustomAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return myospatarList.size();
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
            // Inflates a new row view on every call and fills it from the lists at the same index.
            View myView= getActivity().getLayoutInflater().inflate(R.layout.row_doc,null);

            TextView mainText= (TextView)myView.findViewById(R.id.mainText);
            TextView subText1= (TextView)myView.findViewById(R.id.subText1);
            TextView rightText1= (TextView)myView.findViewById(R.id.rightText1);

            mainText.setText(myospatarList.get(position));
            subText1.setText(mydenplataList.get(position));
            // The amount already has two decimals from setScale, so a value of 5 shows as 5.00
            // Lei.
            rightText1.setText(myincasatList.get(position).toString()+" Lei");

            return  myView;
        }
    }
    private void refresh_info(){
        String myTextPeri;

        // Matching display dates mean a single day, giving "in data de" plus that date; otherwise
        // the range is shown as start - end.
        if(la_data_af.equalsIgnoreCase(din_data_af)){
            myTextPeri="in data de "+din_data_af;
        }
        else{
            myTextPeri="in perioada "+din_data_af+" - "+la_data_af;
        }
        // %,.2f adds digit grouping and two decimals in the default locale, so 12345.5 shows as
        // 12,345.50 with comma grouping.
        txtTotal.setText("Realizari "+myTextPeri+"\n  Total: "+String.format("%,.2f", myTotal)+" lei"+
        "\n   din care numerar: " + String.format("%,.2f", myNumerar) + " lei");
    }
}
