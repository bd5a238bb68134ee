/*
 * Lists active contracts in a fragment, optionally narrowed by a search text and a date range.
 * Opening the view and each accepted search call try_get_date, which runs get_date on a worker
 * thread. get_date checks or re-opens the SQL connection, builds the query from myFilter, din_data
 * and la_data, and fills parallel lists. Back on the UI thread, CustomAdapter reads those lists by
 * position to draw each contract, or a toast reports the failure.
 */
package com.welsabex.gestselmobile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class act_contract extends Fragment {



    private ArrayAdapter<String> listAdapter;
    private Biblio myBiblio;
    private Connection pConSQL=null;

    private ListView lstDate;
    private ProgressDialog PDiag;

    /**
     * Parallel lists with one entry per contract row in query order; get_date clears and appends
     * to all of them together so the same index describes the same contract.
     */
    private ArrayList<String> myDen_partenList = new ArrayList<String>();
    private ArrayList<String> myDen_referList = new ArrayList<String>();
    private ArrayList<String> myTip_documList = new ArrayList<String>();
    private ArrayList<String> myNumarList = new ArrayList<String>();
    private ArrayList<Date> myDataList = new ArrayList<Date>();
    private ArrayList<BigDecimal> mySumaList = new ArrayList<BigDecimal>();
    private ArrayList<String> myTip_valutaList = new ArrayList<String>();
    private ArrayList<String> myNri_contrList = new ArrayList<String>();
    private ArrayList<String> myObiectList = new ArrayList<String>();
    private ArrayList<String> myObservatiiList = new ArrayList<String>();

/**
 * Holds the text of the last query built by get_date.
 */
private  String myQ="";

    private 	String din_data = "";
    private     String la_data = "";

    /**
     * Search text set by cautare; empty means no filter.
     */
    private     String myFilter = "";

    private Boolean myAm_Date = false;


/**
 * A fragment needs a public no-argument constructor so the framework can re-create it.
 */
public act_contract() {

        }


@Override
public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Needed for this fragment's onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true);


        View layout = inflater.inflate(R.layout.act_contract, container, false);

        // Lifts the thread policy so network work is not rejected; the queries still run on the
        // worker started by try_get_date.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();
        pConSQL= Biblio.getpSQLConn();

        lstDate     = (ListView) layout.findViewById(R.id.lstDate);


        try_get_date();

        return layout;
        }



    private void try_get_date() {

            PDiag = ProgressDialog.show(getActivity(), "Asteptati",          "Afisare date...", true);
            // The old adapter is detached first because the worker thread is about to clear the
            // lists that adapter reads.
            lstDate.setAdapter(null);

            new Thread(new Runnable() {
                public void run() {



                    get_date();
                    // The fragment may have been detached while the query ran; with no activity
                    // there is no UI thread to post to, so the result is dropped.
                    final android.app.Activity act = getActivity();
                    if (act == null) return;
                    act.runOnUiThread(new Runnable() {
                        public void run()
                        {
                            PDiag.dismiss();

                            if(myAm_Date)
                            {
                                CustomAdapter customAdapter = new CustomAdapter();
                                lstDate.setAdapter(customAdapter);

                            }
                            else
                            {
                                Toast.makeText(act,"Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();

                            }



                        }
                    });
                }
            }).start();
        }

    /**
     * Uses the same connection check as the order item screen: a closed connection is re-opened,
     * and the probe query on gene_genunit must succeed. Any exception, including a null pConSQL,
     * leads to a single reconnect attempt, and a failed attempt returns with myAm_Date false.
     */
    private void get_date() {
        myAm_Date = false;
        boolean fac_reconect = false;
        try
        {
            if(pConSQL.isClosed())
            {
                myBiblio.conectareSQL(getActivity());
                pConSQL= Biblio.getpSQLConn();
                if(pConSQL==null) return;
                if(pConSQL.isClosed()) return;
            }
            Statement stmt = pConSQL.createStatement();
            ResultSet oRs = stmt.executeQuery("SELECT slid FROM gene_genunit");
            oRs.close();
            stmt.close();
        }
        catch (Exception e){
            e.printStackTrace();
            fac_reconect = true;
        }


        if(fac_reconect){
            try
            {
                myBiblio.conectareSQL(getActivity());
                pConSQL= Biblio.getpSQLConn();
                if(pConSQL==null) return;
                if(pConSQL.isClosed()) return;
            }
            catch (Exception e){
                e.printStackTrace();
                return;
            }
        }


            myFilter = myFilter.trim();
            // The filter matches anywhere in the partner name or its reference, and exactly on the
            // contract number. The three placeholders are bound in that order, e.g. filter abc
            // binds %abc%, %abc% and abc.
            String myWhere = " AND ( p.den_parten LIKE ? "
                    + " OR p.den_refer LIKE ? "
                    + " OR co.numar = ? "
                    + ")";
            if (myFilter.length() == 0) myWhere = " AND 1=1 ";

            // The date bounds are written into the SQL text. An empty din_data drops the lower
            // bound and a non-empty la_data adds an upper bound, so with only la_data the clause
            // reads 1=1 followed by the upper bound.
            String myCDData = " AND co.data >= '" + din_data + "'";
            if (din_data.length() == 0) myCDData = " AND 1=1 ";
            if (la_data.length() > 0) {
                myCDData += " AND co.data <= '" + la_data + "'";
            }



        PreparedStatement stmt = null;
        ResultSet reSet = null;
        try
        {
            //nume cui, numar doc

            String myQuery = "SELECT co.tip_docum" +
                    "    ,co.numar" +
                    "    ,co.data" +
                    "    ,coalesce(left(p.den_parten,50), space(50)) as den_parten" +
                    "    ,coalesce(left(p.den_refer,50), space(50)) as den_refer" +
                    "    ,co.suma" +
                    "    ,co.tip_valuta" +
                    "    ,co.din_data" +
                    "    ,dbo.prelmemo(co.comentarii,'OBIECT:',100) as obiect" +
                    "    ,dbo.prelmemo(co.comentarii,'OBSERVATII:',100) as observatii" +
                    "    ,co.cugenerare" +
                    "    ,co.data_urm" +
                    "    ,co.nri_contr" +
                    "  FROM  gene_contract co" +
                    "    LEFT JOIN gene_partener p ON p.cod_parten = co.cod_parten" +
                    "   WHERE co.inactiv = 0" +
                    "    AND co.cntr_agent = 0 " + myWhere + myCDData +
                    " ORDER BY co.nri_contr ";


            // Only contracts with inactiv = 0 and cntr_agent = 0 are listed, sorted by nri_contr.
            // A missing partner name or reference comes back as spaces, so after trim() it is an
            // empty string, which CustomAdapter tests before adding the parentheses.
            myQ = myQuery;

            stmt = pConSQL.prepareStatement(myQuery);
            // Placeholders exist only when the filter is non-empty, so binding is skipped
            // otherwise.
            if (myFilter.length() > 0) {
                stmt.setString(1, "%" + myFilter + "%");
                stmt.setString(2, "%" + myFilter + "%");
                stmt.setString(3, myFilter);
            }
            reSet = stmt.executeQuery();

            int i = 0;
            myDen_partenList.clear();
            myDen_referList.clear();
            myTip_documList.clear();
            myNumarList.clear();
            myDataList.clear();
            mySumaList.clear();
            myTip_valutaList.clear();
            myObiectList.clear();
            myObservatiiList.clear();
            myNri_contrList.clear();

            while(reSet.next())
            {

                i++;


                myTip_documList.add(reSet.getString("tip_docum").trim());
                myNumarList.add(reSet.getString("numar").trim());
                myDataList.add(reSet.getDate("data"));
                myDen_partenList.add(reSet.getString("den_parten").trim());
                myDen_referList.add(reSet.getString("den_refer").trim());
                mySumaList.add(reSet.getBigDecimal("suma").setScale(2, BigDecimal.ROUND_HALF_UP));
                myTip_valutaList.add(reSet.getString("tip_valuta").trim());
                myObiectList.add(reSet.getString("obiect").trim());
                myObservatiiList.add(reSet.getString("observatii").trim());
                myNri_contrList.add(reSet.getString("nri_contr").trim());
            }

            reSet.close();
            stmt.close();
            // Set only after every row has been read.
            myAm_Date = true;


        }
        catch(Exception e)
        {
            e.printStackTrace();
            // On failure the result set and statement are closed here, since the normal closes
            // above were skipped.
            try {
                if (reSet != null) reSet.close();
                if (stmt != null) stmt.close();
            } catch (Exception ignored) {
            }
            return;
        }


        }




// This is the Adapter, It will be responsible for displaying each item in the array
    class CustomAdapter extends BaseAdapter
    {
        @Override
        public int getCount() {
            // The count comes from myNri_contrList, the last list get_date appends to for each
            // row.
            return myNri_contrList.size();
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
        public View getView(int i, View view, ViewGroup viewgroup) {
            View rowView = getActivity().getLayoutInflater().inflate(R.layout.row_doc, null);

            TextView mainText    = (TextView) rowView.findViewById(R.id.mainText);
            TextView subText1    = (TextView) rowView.findViewById(R.id.subText1);
            TextView subText2    = (TextView) rowView.findViewById(R.id.subText2);
            TextView rightText1  = (TextView) rowView.findViewById(R.id.rightText1);

            // When the reference is blank only the partner name is shown; otherwise the reference
            // follows in parentheses.
            if(myDen_referList.get(i).trim().length()>0){
                mainText.setText(myDen_partenList.get(i) + " (" + myDen_referList.get(i) + ")");
            }
            else{
                mainText.setText(myDen_partenList.get(i));
            }

            // java.sql.Date.toString gives yyyy-mm-dd, which is what Biblio.format_date receives;
            // the line reads as document type, number and date.
            String s = myTip_documList.get(i) + "   " + myNumarList.get(i) + " / " + Biblio.format_date(myDataList.get(i).toString());
            subText1.setText(s);


            // The observations text goes on a second line only when it is not blank.
            s = myObiectList.get(i);
            if(myObservatiiList.get(i).trim().length()>0) {
                s += "\n" + myObservatiiList.get(i);
            }
            subText2.setText(s);


            // Amount with two decimals followed by its currency code.
            rightText1.setText(mySumaList.get(i).toString() + " " + myTip_valutaList.get(i));
            return rowView;
        }
    }




    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        // Adds the menu containing the search item handled below.
        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The search item opens the filter dialog; other items go to the default handling.
        if(item.getItemId() == R.id.search_opt){
            cautare();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for a search text. Accept stores it trimmed in myFilter and reloads, so an empty entry
     * clears the filter and lists every active contract. Renunt closes the dialog and keeps the
     * current list.
     */
    public void cautare() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Cautare");
        final EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                myFilter = input.getText().toString().trim();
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

}
