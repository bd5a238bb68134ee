/*
 * Asks the user for a search text, finds 'DEZ' documents whose lot memo serie_sasiu value contains
 * it, and lists them; tapping a row opens act_piese_rdz for that document. The search dialog opens
 * both on creation and from the search menu item, and its OK button stores the text and calls
 * try_get_date. try_get_date runs get_date on a worker thread and then updates the list on the UI
 * thread. get_date first calls checkConnection, which may replace pConSQL, then fills six parallel
 * lists in which one index addresses one record.
 */
package com.welsabex.gestselmobile;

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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class viz_rdz extends Fragment {

    /**
     * Shown before the worker thread starts and dismissed only in the UI-thread callback.
     */
    private ProgressDialog PDiag;
    private Biblio myBiblio;
    private ListView lstDate;
    private Connection pConSQL=null;
    /**
     * Written by get_date on the worker thread and read on the UI thread to choose between showing
     * the list and showing the error toast.
     */
    private Boolean myAm_Date=false;
    /**
     * The last text confirmed in the dialog; it prefills the next dialog and is wrapped in % for
     * LIKE, so an empty value matches every non-null serie_sasiu.
     */
    private String serieSasiu = "";
    /**
     * These six lists are filled together, one entry per result row, so they always have equal
     * sizes after a full read, and the adapter and click handler index them by the same position.
     */
    private ArrayList<String> nr_inregList = new ArrayList<String>();
    private ArrayList<String> nri_comandList = new ArrayList<String>();
    private ArrayList<String> serie_sasiuList = new ArrayList<String>();
    private ArrayList<String> marcaList = new ArrayList<String>();
    private ArrayList<String> modelList = new ArrayList<String>();
    private ArrayList<String> dataDocumList = new ArrayList<String>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        View _view = inflater.inflate(R.layout.viz_rdz, container, false);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio=new Biblio();

        // Initial connection; checkConnection may later swap it for a new one from Biblio.
        pConSQL= Biblio.getpSQLConn();

        lstDate=(ListView) _view.findViewById(R.id.lstDate);

        // The list stays empty until the user confirms this first dialog.
        cautare_serie_sasiu();


        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position is the row index from CustomAdapter, so it selects the matching entry
                // from each parallel list.
                Intent intent = new Intent(getActivity(), act_piese_rdz.class);
                Bundle b = new Bundle();
                b.putString("nri_comand",nri_comandList.get(position));
                b.putString("data_docum",dataDocumList.get(position));
                b.putString("nr_inreg",nr_inregList.get(position));

                intent.putExtras(b);

                startActivity(intent);
            }

        }) ;

        return _view;


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {



        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);

        menu.findItem(R.id.search_opt).setVisible(true);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Reopens the dialog prefilled with the previous search, so a new search replaces the
        // current list.
        if (item.getItemId() == R.id.search_opt) {

            cautare_serie_sasiu();

            return true;



        }


        return super.onOptionsItemSelected(item);
    }


    private void try_get_date(){
        // get_date clears and refills the lists off the UI thread, so the adapter is detached
        // first to keep the ListView from reading them mid-update.
        lstDate.setAdapter(null);
        PDiag = ProgressDialog.show(getActivity(), "Asteptati", "Afisare date...", true);


        Thread myThread = new Thread(new Runnable() {
            public void run() {
                get_date();

                final android.app.Activity act = getActivity();
                // If the fragment was detached while the query ran, getActivity returns null and
                // no UI update happens.
                if (act == null)
                    return;
                act.runOnUiThread(new Runnable() {
                    public void run() {

                        PDiag.dismiss();
                        // On failure the adapter stays null, so the list remains empty instead of
                        // showing the previous results.
                        if (myAm_Date) {

                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);

                        } else {
                            Toast.makeText(act,"Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
        myThread.start();

    }


    private void get_date() {

        // Reset first so that a failing run reports failure even after an earlier success.
        myAm_Date=false;

        checkConnection();

        PreparedStatement stmt = null;
        ResultSet reSet = null;
        try {

            // Joins documents to activity rows by nr_intern and to lots by seriaprod, skips empty
            // seriaprod and rows with non-zero receptie, and orders the newest nr_intern first.
            String myQuery=" SELECT d.nr_inreg " +
                    "     , d.nri_comand " +
                    "     , d.data " +
                    "     , dbo.prelmemo(l.obslot,'SERIE SASIU:', 20) as serie_sasiu " +
                    "     , dbo.prelmemo(l.obslot,'MARCA:', 15) as marca " +
                    "     , dbo.prelmemo(l.obslot,'MODEL:', 15) as model  FROM     " +
                    " gest_docum d , " +
                    "     gest_docuacti dc, " +
                    "      gest_loturi l  WHERE dc.nr_intern = d.nr_intern     " +
                    " AND l.seriaprod = dc.seriaprod     " +
                    " AND dc.seriaprod != ''" +
                    "     and dc.receptie=0" +
                    "     AND d.tip_docum='DEZ'" +
                    "     AND dbo.prelmemo(l.obslot,'SERIE SASIU:', 20) LIKE ?" +
                    "  ORDER BY d.nr_intern DESC " ;
            stmt = pConSQL.prepareStatement(myQuery);
            stmt.setString(1, "%" + serieSasiu + "%");
            reSet = stmt.executeQuery();

            // Cleared only after executeQuery succeeds, so a query error leaves the previous
            // entries in place.
            modelList.clear();
            marcaList.clear();
            serie_sasiuList.clear();
            nri_comandList.clear();
            nr_inregList.clear();
            dataDocumList.clear();

            while (reSet.next()) {

                // A null column makes trim throw; the catch then leaves myAm_Date false, with the
                // lists possibly partly filled.
                modelList.add(reSet.getString("model").trim());
                marcaList.add(reSet.getString("marca").trim());
                serie_sasiuList.add(reSet.getString("serie_sasiu").trim());
                nri_comandList.add(reSet.getString("nri_comand").trim());
                nr_inregList.add(reSet.getString("nr_inreg").trim());
                String dataFull=reSet.getString("data").trim();
                // keep only the date part when a time follows it
                if (dataFull.isEmpty() || !dataFull.contains(" "))
                    dataDocumList.add(dataFull);
                else
                    dataDocumList.add(dataFull.split(" ")[0]);


            }

            reSet.close();
            stmt.close();

            // Reached only after every row was read without error.
            myAm_Date=true;

        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            // Repeated here for the error path; in JDBC, closing an already closed object does
            // nothing.
            try {
                if (reSet != null) reSet.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }

    }



    public void cautare_serie_sasiu(){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Introduceti seria sasiu:");

        // Set up the input
        final EditText input = new EditText(getActivity());
        // Specify the type of input expected
        input.setInputType(InputType.TYPE_CLASS_TEXT );
        input.setText(serieSasiu);
        builder.setView(input);

        // Set up the buttons
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Trimmed, so surrounding spaces never end up inside the LIKE pattern.
                serieSasiu=input.getText().toString().trim();

                try_get_date();

                dialog.cancel();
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


    /**
     * Reconnects through Biblio when the connection is closed, then probes it with a small query;
     * any exception, including a null connection, triggers one more reconnect. Nothing is
     * returned, so get_date finds out whether the connection works only when its own query runs or
     * fails.
     */
    private void checkConnection() {

        boolean fac_reconect=false;
        try {

            if(pConSQL.isClosed()) {
                myBiblio.conectareSQL(getActivity());
                pConSQL= Biblio.getpSQLConn();
                // A failed reconnect skips the probe; get_date then fails on its own statement.
                if (pConSQL == null || pConSQL.isClosed())
                    return;
            }

            Statement stmt = pConSQL.createStatement();
            ResultSet reSet = stmt.executeQuery("SELECT slid FROM gene_genunit");
            reSet.close();
            stmt.close();

        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect=true;

        }

        if (fac_reconect) {

            try {
                myBiblio.conectareSQL(getActivity());
                pConSQL= Biblio.getpSQLConn();
                if( pConSQL== null) {
                    return;
                } else if (pConSQL.isClosed()) {
                    return;
                }

            } catch (Exception e1) {
                e1.printStackTrace();

            }

        }

    }


    /**
     * Reads the fragment's parallel lists directly, with nr_inregList giving the count. getItem
     * and getItemId return placeholders because the click handler works from the position alone.
     */
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return nr_inregList.size();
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
            // Inflates a fresh row on every call instead of reusing the convertView passed in.
            view = getActivity().getLayoutInflater().inflate(R.layout.row, null);
            TextView mainText = (TextView) view.findViewById(R.id.mainText);
            TextView subText1 = (TextView) view.findViewById(R.id.subText1);
            TextView subText2 = (TextView) view.findViewById(R.id.subText2);

            // For example, nr_inreg 15 and date text 01.02 display as "15 / 01.02".
            mainText.setText(nr_inregList.get(i) + " / " + dataDocumList.get(i));
            subText1.setText(marcaList.get(i) + "\n" + modelList.get(i));
            subText2.setText(serie_sasiuList.get(i));

            return view;
        }
    }



}
