/*
 * Lists gest_comanda orders for a chosen period and lets the user search them and open one order's
 * lines. onCreateView opens aleg_peri; its result in onActivityResult sets din_data/la_data and
 * calls try_get_date. try_get_date runs get_date on a worker thread to refill the parallel row
 * lists, then shows them through CustomAdapter on the UI thread. The search menu item opens
 * cautare, which stores myFilter and reloads. Tapping a row starts act_come_pozi with that row's
 * nr_intern and no result callback, so returning does not reload.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * Holds one connection, reused across loads and replaced through myBiblio when the probe query
 * fails.
 */
public class act_comanda extends Fragment {
    private Connection pConSQL = null;
    private ProgressDialog PDiag;
    private Biblio myBiblio;
    private ListView lstDate;
    private ArrayAdapter<String> listAdapter;

    /**
     * Parallel lists: index i in each describes the same order. get_date clears and fills them
     * together, while the adapter and the row click read them by position.
     */
    private ArrayList<String> myDen_partenList = new ArrayList<String>();
    private ArrayList<String> myOspatarList = new ArrayList<String>();
    private ArrayList<String> myNr_masaList = new ArrayList<String>();
    private ArrayList<String> myOraList = new ArrayList<String>();
    private ArrayList<String> myOrafList = new ArrayList<String>();
    private ArrayList<Date> myDataList = new ArrayList<Date>();
    private ArrayList<BigDecimal> mySumaList = new ArrayList<BigDecimal>();
    private ArrayList<String> myDenplataList = new ArrayList<String>();
    private ArrayList<Boolean> myInchisList = new ArrayList<Boolean>();
    private ArrayList<String> myNr_internList = new ArrayList<String>();
    private ArrayList<String> myNumarList = new ArrayList<String>();

    /**
     * Empty values mean a fixed lower bound of '20170101' and no upper bound in get_date.
     */
    private String din_data = "", la_data = "";
    private String myFilter = "";
    /**
     * Set to true only after the worker thread has read every row; the UI runnable reads it to
     * choose between showing rows and the toast.
     */
    private Boolean myAm_Date = false;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        setHasOptionsMenu(true);
        View layout = inflater.inflate(R.layout.act_comanda, container, false);

        // Lifting every StrictMode check on this thread stops JDBC work that happens on the main
        // thread from being rejected.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();
        pConSQL = myBiblio.getpSQLConn();

        lstDate = (ListView) layout.findViewById(R.id.lstDate);

        // Nothing loads until the period screen returns through onActivityResult.
        showAleg_peri();

        lstDate.setClickable(true);
        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), act_come_pozi.class);
                Bundle b = new Bundle();
                b.putString("nr_intern", myNr_internList.get(position));
                intent.putExtras(b);
                // Started without a request code, so coming back from the lines screen leaves the
                // current list as it is.
                startActivity(intent);
            }
        });
        return layout;
    }

    private void try_get_date() {
        PDiag = ProgressDialog.show(getActivity(), "Asteptati", "Afisare date...", true);
        // The adapter is detached while the worker thread rewrites the lists it reads. On failure
        // it is not reattached, so the list stays empty.
        lstDate.setAdapter(null);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                get_date();

                final Activity act = getActivity();
                // If the fragment is no longer attached when the query finishes, the UI update is
                // skipped entirely.
                if (act == null) {
                    return;
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PDiag.dismiss();
                        if (myAm_Date) {
                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);
                        } else {
                            Toast.makeText(act, "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        t.start();
    }

    /**
     * Runs on the worker thread. It returns early, with myAm_Date false, when no working
     * connection can be obtained, and a null pConSQL throws into the reconnect path.
     */
    private void get_date() {
        boolean fac_reconect = false;
        myAm_Date = false;

        try {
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

        // Only a single reconnect is attempted before the load is abandoned.
        if (fac_reconect) {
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
        // With a filter, the same pattern is bound twice. For example, "ana" becomes "%ana%",
        // matched against both the partner name and the waiter's username.
        if (myFilter.length() == 0) {
            myWhere = " AND 1=1 ";
        } else {
            myWhere = " AND ( cl.den_parten LIKE ? OR accuser.username LIKE ? )";
            myParams.add("%" + myFilter + "%");
            myParams.add("%" + myFilter + "%");
        }
        String myCDData;
        if (din_data.length() == 0) {
            myCDData = " AND c.data >='20170101' ";
        } else {
            // Date placeholders follow the filter placeholders, so with a filter and both dates
            // the binding order is pattern, pattern, din_data, la_data.
            myCDData = " AND c.data >= ?";
            myParams.add(din_data);
        }
        if (la_data.length() > 0) {
            myCDData = myCDData + " AND c.data <= ?";
            myParams.add(la_data);
        }
        PreparedStatement stmt = null;
        ResultSet reSet = null;
        try {

            // The user tables are read from the database named by myBiblio.adminslDB, using the
            // ".." prefix. Those joins are inner, so orders whose cod_ospata has no matching user
            // and account are excluded, while payment method and partner are left-joined and
            // default to blanks. Rows are sorted newest date first, then lower inchis first, then
            // by nr_intern descending.
            String myQuery = "SELECT  c.numar, c.data, c.ora, c.oraf, c.nr_masa, accuser.username as ospatar, COALESCE(cl.den_parten, SPACE(50)) as den_parten, c.idplata, COALESCE(pl.denplata, SPACE(50)) as denplata, c.inchis, " +
                    " c.id_aplicat, c.suma_docv as suma, c.suma_doc, " +
                    " c.cod_ospata, " +
                    " c.nr_intern, " +
                    " c.obiect, c.slid " +
                    " FROM " + myBiblio.adminslDB + "..gene_user u, " + myBiblio.adminslDB + "..gene_accuser accuser, " +
                    " gest_comanda c " +
                    " left join gest_modplata pl on c.idplata = pl.idplata " +
                    " left join gene_partener cl on c.part_crean = cl.cod_parten " +
                    " WHERE " +
                    " u.idacc = accuser.idacc " +
                    " AND c.cod_ospata = u.iduser " + myWhere + myCDData + " ORDER BY c.data desc, c.inchis, c.nr_intern desc ";
            stmt = pConSQL.prepareStatement(myQuery);
            for (int p = 0; p < myParams.size(); p++) {
                // JDBC indexes start at 1, matching the placeholder order above.
                stmt.setString(p + 1, myParams.get(p));
            }
            reSet = stmt.executeQuery();
            int i = 0;
            // Cleared only after the query succeeds, so an earlier failure leaves the previous
            // rows in the lists.
            myDen_partenList.clear();
            myOspatarList.clear();
            myNr_masaList.clear();
            myOraList.clear();
            myOrafList.clear();
            myDataList.clear();
            mySumaList.clear();
            myDenplataList.clear();
            myInchisList.clear();
            myNr_internList.clear();
            myNumarList.clear();

            while (reSet.next()) {
                i++;
                myDen_partenList.add(reSet.getString("den_parten").trim());
                myOspatarList.add(reSet.getString("ospatar").trim());
                myNr_masaList.add(reSet.getString("nr_masa").trim());
                myOraList.add(reSet.getString("ora"));
                myOrafList.add(reSet.getString("oraf"));
                myDataList.add(reSet.getDate("data"));
                // The displayed amount comes from suma_docv, aliased as suma, rounded half up to
                // two decimals.
                mySumaList.add(reSet.getBigDecimal("suma").setScale(2, BigDecimal.ROUND_HALF_UP));
                myDenplataList.add(reSet.getString("denplata").trim());
                myInchisList.add(reSet.getBoolean("inchis"));
                myNr_internList.add(reSet.getString("nr_intern").trim());
                // Strips leading zeros while keeping at least one digit, so "00042" becomes "42"
                // and "000" becomes "0".
                myNumarList.add(reSet.getString("numar").trim().replaceFirst("^0+(?!$)", ""));
            }

            reSet.close();
            stmt.close();

            myAm_Date = true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reSet != null) reSet.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.search_opt) {
            cautare();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Accept replaces myFilter with the trimmed text and reloads, so blank input removes the
     * filter. Renunt leaves the filter and the list unchanged.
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

    private void showAleg_peri() {
        Intent intent = new Intent(getActivity(), aleg_peri.class);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            // The period is applied only when the screen returns RESULT_CANCELED with data
            // attached.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data!=null) {
                    din_data = data.getStringExtra("din_data");
                    la_data = data.getStringExtra("la_data");
                    try_get_date();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the fragment's parallel lists directly, with its count taken from myNr_internList;
     * getItem and getItemId return placeholders.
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
            // A fresh row is inflated on every call, so colours set for one row never carry over
            // to another.
            view = getActivity().getLayoutInflater().inflate(R.layout.row, null);
            LinearLayout mainLay = (LinearLayout) view.findViewById(R.id.mainLayout);
            TextView mainText = (TextView) view.findViewById(R.id.mainText);
            TextView subText1 = (TextView) view.findViewById(R.id.subText1);
            TextView subText2 = (TextView) view.findViewById(R.id.subText2);
            TextView rightText1 = (TextView) view.findViewById(R.id.rightText1);
            TextView rightText2 = (TextView) view.findViewById(R.id.rightText2);
            // substring(0, 5) keeps the hour and minute of each time string, for example
            // "14:30:00" becomes "14:30", so both strings need at least five characters.
            mainText.setText(myBiblio.format_date(myDataList.get(i).toString()) + "   Nr.: " + myNumarList.get(i).trim() + "   Ora: " + myOraList.get(i).substring(0, 5) + " -> " + myOrafList.get(i).substring(0, 5));
            subText1.setText("Masa: " + myNr_masaList.get(i) + ", " + myOspatarList.get(i));
            subText2.setText(myDen_partenList.get(i));
            rightText1.setText(mySumaList.get(i).toString() + " Lei");
            // Closed orders show the payment method and a coloured amount, while open orders get
            // the light row background instead.
            if (myInchisList.get(i)==true){
                rightText2.setText(myDenplataList.get(i).toString());
                rightText1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                mainLay.setBackgroundColor(getResources().getColor(R.color.colorRowLight));
            }
            return view;
        }
    }

}
