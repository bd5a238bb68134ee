/*
 * Lets the user search business partners in the gene_partener table over a shared SQL connection,
 * list them, and hand the chosen partner's fields back to the calling screen. The Afisare button
 * copies the filter text into myFilter and calls try_get_date, which runs get_date on a worker
 * thread and then, on the UI thread, installs CustomAdapter over the results. get_date rebuilds
 * ten parallel lists, one entry per result row at the same index, and the adapter and click
 * handlers read those lists by row position. A tap returns the row's fields; a long tap, or the
 * add button, opens the sparten screen.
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class aleg_parten extends AppCompatActivity {

    /**
     * Taken from Biblio at start and replaced whenever get_date reconnects, so later queries use
     * the newest connection.
     */
    private Connection pConSQL = null;
    private Biblio myBiblio;
    private ProgressDialog PDiag;
    private ImageButton cmdAdaug;
    private Button cmdAfisare;
    private ListView lstDate;
    private EditText txtPartener;

    /**
     * The lists below are parallel: index i of each holds column values of the same row, and
     * getCount uses only myCod_partenList's size, so all lists must be filled in step.
     */
    private ArrayList<String> myDen_partenList= new ArrayList<String>();
    private ArrayList<String> myCod_partenList= new ArrayList<String>();
    private ArrayList<String> myDen_referList= new ArrayList<String>();
    private ArrayList<String> myEmailList= new ArrayList<String>();
    private ArrayList<String> myTelefcontaList= new ArrayList<String>();
    private ArrayList<String> myTelefonList= new ArrayList<String>();
    private ArrayList<String> myCod_fiscalList= new ArrayList<String>();
    private ArrayList<String> myContactList= new ArrayList<String>();
    private ArrayList<String> myCod_cardList= new ArrayList<String>();
    private ArrayList<String> myAdresaList= new ArrayList<String>();

    /**
     * Written by get_date on the worker thread and read on the UI thread only after get_date
     * returns.
     */
    private Boolean myAm_Date=false;
    /**
     * Set from the text box only when Afisare is pressed, so typing alone does not change the
     * search.
     */
    private String myFilter="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aleg_parten);

        // If you want to allow network in main thread:
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio=new Biblio();
        pConSQL = Biblio.getpSQLConn();

        lstDate = (ListView) findViewById(R.id.lstDate);
        lstDate.setOnItemClickListener(new ListView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> a, View v, int i,
                                    long id) {
                Intent output = new Intent();
                // The extras come from the lists at the tapped position; "myTelefon" carries the
                // telefconta column, not the telefon column. The result code is RESULT_CANCELED
                // even though data is attached, so the caller must read the extras whatever the
                // code.
                output.putExtra("myCod_parten", myCod_partenList.get(i));
                output.putExtra("myDen_parten", myDen_partenList.get(i).trim());
                output.putExtra("myAlias", myDen_referList.get(i).trim());
                output.putExtra("myTelefon", myTelefcontaList.get(i).trim());
                output.putExtra("myAdresa", myAdresaList.get(i).trim());
                output.putExtra("myContact", myContactList.get(i).trim());
                setResult(RESULT_CANCELED, output);
                finish();
            }

        });
        lstDate.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long id) {
                int myPoz=i;
                // Long tap passes true and the partner code to open_sparten, while the add button
                // passes false and an empty code.
                open_sparten(true,myCod_partenList.get(myPoz));
                return true;
            }
        });

        txtPartener =(EditText) findViewById(R.id.txtPartener);
        cmdAfisare = (Button) findViewById(R.id.cmdAfisare);
        cmdAfisare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFilter=txtPartener.getText().toString().trim();
                try_get_date();
            }
        });
        cmdAdaug = (ImageButton) findViewById(R.id.cmdAdaug);
        cmdAdaug.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                open_sparten(false,"");
            }
        });

}
    private void try_get_date(){
        // Removing the adapter before the worker starts keeps the ListView from reading the lists
        // while get_date clears and refills them.
        PDiag = ProgressDialog.show(aleg_parten.this, "Asteptati", "Afisare date...", true);
        lstDate.setAdapter(null);
        new Thread(new Runnable() {
            public void run() {
                get_date();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PDiag.dismiss();
                        // myAm_Date stays false when reconnecting fails or the query throws, and
                        // then the list stays without an adapter.
                        if (myAm_Date) {
                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);
                        } else {
                            Toast myToast = Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT);
                            myToast.show();
                        }
                    }
                });
            }
        }).start();
    }

    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The list's row count is the number of partner codes loaded by the last successful
            // get_date.
            return myCod_partenList.size();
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
            // Each row inflates a fresh R.layout.row and ignores the recycled view passed in.
            View myView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.row, null);

            TextView mainText = (TextView) myView.findViewById(R.id.mainText);
            TextView subText1 = (TextView) myView.findViewById(R.id.subText1);
            TextView subText2 = (TextView) myView.findViewById(R.id.subText2);
            TextView rightText1 = (TextView) myView.findViewById(R.id.rightText1);
            TextView rightText2 = (TextView) myView.findViewById(R.id.rightText2);

            mainText.setText(myDen_partenList.get(position));
            subText1.setText(myDen_referList.get(position));
            subText2.setText(myEmailList.get(position));
            // subText1 starts with the alias, then the fiscal code and card code are appended,
            // each on a new line only if text already precedes it. For example, alias "Shop",
            // fiscal "RO1" and an empty card give "Shop\nCF: RO1"; an empty alias gives just "CF:
            // RO1".
            String  myCod_fiscal=myCod_fiscalList.get(position);
            if (!myCod_fiscal.isEmpty()) {
                if (subText1.getText().length() > 0) {
                    subText1.setText(subText1.getText() + "\nCF: "  + myCod_fiscal);
                } else {
                    subText1.setText(subText1.getText() +  "CF: "  + myCod_fiscal);
                }
            }
            // The same local is reused here to hold the card code.
            myCod_fiscal=myCod_cardList .get(position);
            if (!myCod_fiscal.isEmpty()) {
                if (subText1.getText().length() > 0) {
                    subText1.setText(subText1.getText() + "\nCard: "  + myCod_fiscal);
                } else {
                    subText1.setText(subText1.getText() +  "Card: "  + myCod_fiscal);
                }
            }
            rightText1.setText(myContactList.get(position));
            rightText2.setText(myTelefcontaList.get(position));
            return myView;
        }
    }
    @Override
    public  boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every menu item, though only the home button acts.
        return true;
    }
    private void get_date() {
        boolean fac_reconect = false;
        // Cleared first so that every early return below leaves the flag false.
        myAm_Date = false; // implicit nu am date
        try {
            // Reconnects right away if the connection is already closed, then runs a small probe
            // query; any exception from the probe sets fac_reconect for one more reconnect attempt
            // below.
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null) return;
                if (pConSQL.isClosed()) return;
            }
            String myData = "SELECT slid FROM gene_genunit";
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet = stmt.executeQuery(myData);
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect = true;
        }
        if (fac_reconect) {
            try {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null) return;
                if (pConSQL.isClosed()) return;
            } catch (Exception e1) {
                e1.printStackTrace();
                return;
            }
        }
        // An empty filter adds a no-op condition and no parameters. Otherwise four placeholders
        // are added: name and alias match anywhere via LIKE, card and fiscal code must match
        // exactly. For filter "ab" the bindings are "%ab%", "%ab%", "ab", "ab".
        String myWhere = "";
        myFilter=myFilter.trim();
        if (myFilter.length()==0) {
            myWhere = " AND 1=1 ";
        } else {
            myWhere = " AND ( p.den_parten LIKE ? OR p.den_refer LIKE ? OR p.cod_card = ? OR p.cod_fiscal = ? )";
        }

        PreparedStatement stmt = null;
        ResultSet reSet = null;
        try {
            // The name is cut to 50 characters by left(). Columns 3 to 8 are later read by
            // position, so their order in this SELECT must stay den_refer, email, telefconta,
            // contact, cod_fiscal, cod_card.
            String myQuery = "SELECT p.cod_parten" +
                    "    ,left(p.den_parten,50) as den_parten" +
                    "    ,p.den_refer" +
                    "    ,p.email" +
                    "    ,p.telefconta" +
                    "    ,p.contact" +
                    "    ,p.cod_fiscal" +
                    "    ,p.cod_card" +
                    "    ,p.adresa" +
                    "    ,p.telefon" +
                    "  FROM gene_partener p" +
                    "  WHERE 1=1  " + myWhere +
                    " ORDER BY p.den_parten ";
            stmt = pConSQL.prepareStatement(myQuery);
            // Binding happens only when the WHERE text above added the four placeholders; the two
            // conditions must stay in step.
            if (myFilter.length() > 0) {
                stmt.setString(1, "%" + myFilter + "%");
                stmt.setString(2, "%" + myFilter + "%");
                stmt.setString(3, myFilter);
                stmt.setString(4, myFilter);
            }
            reSet = stmt.executeQuery();
            int myNrAng = 0;
            // The lists are cleared only after the query has run, so a failed query leaves the
            // previous rows in memory.
            myCod_partenList.clear();
            myDen_partenList.clear();
            myDen_referList.clear();
            myEmailList.clear();
            myTelefcontaList.clear();
            myContactList.clear();
            myCod_fiscalList.clear();
            myCod_cardList.clear();
            myTelefonList.clear();
            myAdresaList.clear();
            while (reSet.next()) {
                myNrAng = myNrAng + 1;
                myCod_partenList.add(reSet.getString("cod_parten").trim());
                myDen_partenList.add(reSet.getString("den_parten").trim());
                myDen_referList.add(Biblio.nvl(reSet.getString(3), "").trim());
                myEmailList.add(Biblio.nvl(reSet.getString(4), "").trim());
                myTelefcontaList.add(Biblio.nvl(reSet.getString(5), "").trim());
                myContactList.add(Biblio.nvl(reSet.getString(6), "").trim());
                myCod_fiscalList.add(Biblio.nvl(reSet.getString(7), "").trim());
                myCod_cardList.add(Biblio.nvl(reSet.getString(8), "").trim());
                myTelefonList.add(Biblio.nvl(reSet.getString("telefon"), "").trim());
                myAdresaList.add(Biblio.nvl(reSet.getString("adresa"), "").trim());

            }
            reSet.close();
            stmt.close();
            // Set only after every row has been read, so a failure during the loop keeps the flag
            // false.
            myAm_Date = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes again in case an exception skipped the closes above; errors from closing are
            // ignored.
            try { if (reSet != null) reSet.close(); } catch (Exception e) { }
            try { if (stmt != null) stmt.close(); } catch (Exception e) { }
        }
    }

    private void open_sparten(Boolean myE_nou,String myNr_intern){
        // Starts sparten with the partner code as "nr_intern" and the flag as "estenou"; the
        // result from request code 0 is not handled here.
        Intent i = new Intent(getApplicationContext(), sparten.class);
        Bundle b = new Bundle();
        b.putString("nr_intern", myNr_intern);
        b.putBoolean("estenou", myE_nou);
        i.putExtras(b);
        startActivityForResult(i,0);
    }



}
