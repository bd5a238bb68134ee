/*
 * Shows the parts attached to one document, loaded from a SQL database, and lets the user view a
 * part's lot photos or add a part. onCreate reads the document keys from the intent extras, takes
 * the shared connection from Biblio and calls try_get_date. That method runs get_date on a worker
 * thread. get_date first repairs the connection through checkConnection, then refills nine
 * parallel lists. Back on the UI thread, a CustomAdapter is installed that reads those lists by
 * row index. A cancelled return from the add screen triggers the same reload.
 */
package com.welsabex.gestselmobile;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class act_piese_rdz extends AppCompatActivity {
    private Biblio myBiblio;
    private Connection   pConSQL = null;
    private android.app.ProgressDialog PDiag;


    /**
     * Set false at the start of each load and true only after every row has been read. The UI
     * runnable reads it after the worker finishes to choose between showing the adapter and a
     * toast.
     */
    private Boolean myAm_Date=false;
    String numeDocum="",data="";
    String nri_comand = "";
    /**
     * Nine parallel lists with one entry per result row at the same index in each. The adapter and
     * afis_poze_prod index all of them by list position, so they must stay equal in length.
     */
    ArrayList<String> denumireList = new ArrayList<>();
    ArrayList<String> serie_lotList = new ArrayList<>();
    ArrayList<String> anList = new ArrayList<>();
    ArrayList<String> cantitateList = new ArrayList<>();
    ArrayList<String> serie_motorList = new ArrayList<>();
    ArrayList<String> modelList = new ArrayList<>();
    ArrayList<String> marcaList = new ArrayList<>();
    ArrayList<String> serie_sasiuList = new ArrayList<>();
    ArrayList<String> umList = new ArrayList<>();

    private ListView lstDate ;
    private ImageButton cmdAdaug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_piese_rdz);

        // permitAll lifts every StrictMode thread check for this thread, network access included.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Bundle b = getIntent().getExtras();

        // Keys missing from a present bundle give null, and the text view then shows "null".
        // Without any extras the fields keep their initial values.
        if (b != null) {
            nri_comand= b.getString("nri_comand");
            numeDocum = b.getString("nr_inreg");
            data = b.getString("data_docum");
        }

        TextView txtInfo1 = (TextView) findViewById(R.id.txtInfo1);
        txtInfo1.setText(numeDocum + " / " + data );

        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();

        lstDate = (ListView) findViewById(R.id.lstDate);
        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

                AlertDialog.Builder builder = new AlertDialog.Builder(act_piese_rdz.this);

                // Index 0 opens the photos for the tapped row; any other choice only closes the
                // dialog.
                final String[] myLstConfig = {"Poze produs","Renunt"};
                builder.setTitle("Alegeti optiunea dorita");
                builder.setItems(myLstConfig, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                afis_poze_prod(position);
                                break;
                            default:
                                break;
                        }

                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        cmdAdaug = (ImageButton)findViewById(R.id.cmdAdaug);
        cmdAdaug
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adaugarePiesa();
                    }
                });

        // Initial load; the same method is reused for reloads after returning from the add screen.
        try_get_date();
    }
    private void try_get_date(){
        // The list is detached while the worker thread refills the lists it reads.
        lstDate.setAdapter(null);
        // The progress dialog is modal and indeterminate, and it is dismissed on the UI thread
        // whatever the outcome of get_date.
        PDiag = android.app.ProgressDialog.show(this, "Asteptati", "Afisare date...", true);
        new Thread(new Runnable() {
            public void run() {
                get_date();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PDiag.dismiss();
                        // The adapter is built only after a successful load. On failure, the list
                        // stays empty.
                        if(myAm_Date){
                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);
                        }else {

                            Toast.makeText(act_piese_rdz.this, "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rows are identified only by position: getItem returns null and getItemId returns 0, so
     * callers must index the lists directly.
     */
    class CustomAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return denumireList.size();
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

            // A new row is inflated on every call and the recycled view passed in is ignored.
            view = getLayoutInflater().inflate(R.layout.row , null);
            TextView mainText = (TextView)view.findViewById(R.id.mainText);
            TextView subText1 = (TextView)view.findViewById(R.id.subText1);
            TextView rightText1 = (TextView)view.findViewById(R.id.rightText1);
            TextView rightText2 = (TextView)view.findViewById(R.id.rightText2);

            mainText.setText(denumireList.get(i));

            // The six vehicle and lot fields are stacked as labelled lines under the part name.
            // Empty values still print their label.
            subText1.setText("Sasiu: "+serie_sasiuList.get(i)+
                    "\nMarca: "+marcaList.get(i)+
                    "\nModel: "+modelList.get(i)+
                    "\nAn: "+anList.get(i)+
                    "\nSerie motor: "+serie_motorList.get(i)+
                    "\nLotul-Seria: "+serie_lotList.get(i) );
            // Quantity and unit share one label, e.g. "2" and "BUC" give "2 BUC".
            rightText1.setText(cantitateList.get(i)+" "+umList.get(i));
            return view;
        }
    }

    /**
     * Runs on the worker thread started by try_get_date and must not touch views. Results reach
     * the UI only through the lists and myAm_Date.
     */
    private void get_date() {
        myAm_Date = false;
        // checkConnection may replace pConSQL. If it is still null afterwards, createStatement
        // throws, the catch logs it, and myAm_Date stays false.
        checkConnection();
        Statement stmt = null;
        try {
            stmt = pConSQL.createStatement();
            // Five columns come from the lot's obslot field through dbo.prelmemo, each given a
            // label and a length. The left joins keep document lines with no matching nomenclature
            // or lot, and their columns then read as null. The document number is spliced into the
            // text through Biblio.sqlval.
            String myQuery =  " SELECT n.denumire" +
                    "        ,dbo.prelmemo(l.obslot,'SERIE SASIU:', 20) as serie_sasiu" +
                    "        ,dbo.prelmemo(l.obslot,'MARCA:', 15) as marca" +
                    "        ,dbo.prelmemo(l.obslot,'MODEL:', 15) as model" +
                    "        ,dbo.prelmemo(l.obslot,'SERIE MOTOR:', 15) as serie_motor" +
                    "        ,dbo.prelmemo(l.obslot,'AN:', 15) as an" +
                    "        ,dc.CANTITATE" +
                    "        ,l.SERIAPROD as serie_lot" +
                    "        ,n.UM " +
                    " FROM " +
                    "     gest_docuacti dc " +
                    "     left join gest_nomencla n ON dc.COD = n.COD " +
                    "     left join gest_loturi l ON dc.seriaprod = l.seriaprod " +
                    " WHERE NR_INTERN = "+  Biblio.sqlval(nri_comand)  + " " ;

            ResultSet reSet = stmt.executeQuery(myQuery);
            // The lists are cleared only after executeQuery succeeds. A failing query leaves the
            // previous rows in place, but the list stays detached because no adapter is set.
            denumireList.clear();
            serie_lotList.clear();
            anList.clear();
            cantitateList.clear();
            serie_motorList.clear();
            modelList.clear();
            marcaList.clear();
            serie_sasiuList.clear();
            umList.clear();

            // Each column is trimmed, and a null value is read as an empty string.
            while (reSet.next()) {
                denumireList.add(Biblio.nvl(reSet.getString("denumire"), "").trim());
                serie_lotList.add(Biblio.nvl(reSet.getString("serie_lot"), "").trim());
                anList.add(Biblio.nvl(reSet.getString("an"), "").trim());
                cantitateList.add(Biblio.nvl(reSet.getString("cantitate"), "").trim());
                serie_motorList.add(Biblio.nvl(reSet.getString("serie_motor"), "").trim());
                modelList.add(Biblio.nvl(reSet.getString("model"), "").trim());
                marcaList.add(Biblio.nvl(reSet.getString("marca"), "").trim());
                serie_sasiuList.add(Biblio.nvl(reSet.getString("serie_sasiu"), "").trim());
                umList.add(Biblio.nvl(reSet.getString("um"), "").trim());
            }
            reSet.close() ;
            stmt.close() ;
            // Reached only when the query, every row read and both closes succeeded.
            myAm_Date = true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                // On the success path the statement is already closed; closing a closed JDBC
                // Statement has no effect.
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    private void afis_poze_prod(int mypos){

        // Rows without a lot serial cannot show photos. The serial is passed under "mySeriaprod",
        // and request code 3 gets no handling in onActivityResult.
        if(!serie_lotList.get(mypos).isEmpty()) {
            Intent intent = new Intent(this, viz_poze_lot.class);
            Bundle b = new Bundle();
            b.putString("mySeriaprod", serie_lotList.get(mypos));
            intent.putExtras(b);
            startActivityForResult(intent, 3);
        }else {
            Toast.makeText(this, "Pozitia selectata nu are lot!", Toast.LENGTH_LONG).show();
        }
    }

    private void adaugarePiesa() {
            Intent intent = new Intent(this, add_piesa_rdz.class);
            Bundle b = new Bundle();
            b.putString("nri_comand", nri_comand); //nr_intern select
            intent.putExtras(b);
            startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_CANCELED reloads; any other result from the add screen
        // leaves the list as it is.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) try_get_date();

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Makes pConSQL usable before a query. A closed connection is reopened through Biblio, then a
     * probe query is run. Any exception on the way, including a null pConSQL, causes one more
     * reconnect attempt. Failures are only logged, so the caller finds out when its own statement
     * fails.
     */
    private void checkConnection(){
        boolean fac_reconect=false;
        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null) {
                    return;
                } else if (pConSQL.isClosed()) {
                    return;
                }

            }
            // The probe's rows are discarded; it only proves the connection answers. The statement
            // is closed even if the query throws.
            Statement probe = pConSQL.createStatement();
            try {
                probe.executeQuery("SELECT slid FROM gene_genunit");
            } finally {
                probe.close();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            fac_reconect=true;
        };
        // Second and last attempt; a reconnect that still yields a null or closed connection is
        // left for get_date to fail on.
        if(fac_reconect){

            try {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null) {
                    return;
                } else if (pConSQL.isClosed()) {
                    return;
                }

            }catch (Exception e) {
                e.printStackTrace();}
        }
    }

}
