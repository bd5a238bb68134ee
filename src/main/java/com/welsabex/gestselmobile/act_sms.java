/*
 * Shows the gene_sms rows not yet sent (e_trimis=0) and, after confirmation, hands each message to
 * a messaging app and marks its row sent. try_get_date runs get_date on a plain thread. On the UI
 * thread it then swaps in the three parallel lists and installs a new adapter, but only when
 * myAm_Date shows the load succeeded. trimit_sms and get_date share one connection, which each
 * checks and re-creates before use.
 */
package com.welsabex.gestselmobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

public class act_sms extends Fragment {

    private ImageButton cmdTrimite;

    private Biblio myBiblio;

    /**
     * Shared connection from Biblio; trimit_sms and get_date replace it after a reconnect.
     */
    private Connection pConSQL= null;

    private ProgressDialog PDiag;

    private ListView lstDate;

    private ArrayAdapter<String> listAdapter;

    /**
     * Parallel lists where index i of each describes one gene_sms row; try_get_date replaces all
     * three together.
     */
    private ArrayList<String> myNr_telList = new ArrayList<String>();
    private ArrayList<String> myMesaj_smsList = new ArrayList<String>();
    private ArrayList<String> myId_smsList = new ArrayList<String>();

    /**
     * Whatever its value, get_date selects only rows with e_trimis=0.
     */
    private String myFilter ="";
    /**
     * get_date resets this to false and sets it true only after its query has been fully read; the
     * UI callback in try_get_date checks it.
     */
    private Boolean myAm_Date = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        View layout = inflater.inflate(R.layout.act_sms, container, false);

        // permitAll allows trimit_sms, which is started from a dialog click on the main thread, to
        // run its JDBC calls there.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();

        lstDate = (ListView) layout.findViewById(R.id.lstDate);

        cmdTrimite =(ImageButton) layout.findViewById(R.id.cmdTrimite);
        cmdTrimite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valid_trimit_sms();
            }
        });

        try_get_date();
        return layout;

    }

    // deschide aplicatia de mesaje cu numarul si textul sms-ului
    private void trimitere_sms(String numar, String mesaj) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with an smsto: URI and the sms_body extra; each call starts one activity.
        String uri = "smsto:" + numar;
        intent.setData(Uri.parse(uri));
        intent.putExtra("sms_body", mesaj);
        startActivity(intent);

    }

    private void valid_trimit_sms() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The count is the size of myId_smsList, which includes rows that trimit_sms later skips
        // for an empty number or text.
        builder.setMessage("Sunteti sigur ca doriti trimiterea a " + String.valueOf(myId_smsList.size()) +  " mesaje SMS ?");
        builder.setCancelable(false).setPositiveButton("Da", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int id){
                trimit_sms();
            }
        });

        // Click pe butonul "Nu"
        builder.setNegativeButton("Nu", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int id){
                // "Nu" only closes the dialog; nothing is sent.
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        // afiseaza alerta de validare
        alert.show();
    }


    /**
     * Checks the connection, then for each row starts a messaging activity and marks the row sent.
     * Finally it shows how many messages were launched and reloads the list.
     */
    private void trimit_sms() {

        int nrMesaje = 0;
        boolean fac_reconect = false;
        myAm_Date = false ;

        try {
            // If reconnecting fails, the method returns before any message is started.
            if (pConSQL.isClosed())  {
                myBiblio.conectareSQL(getActivity());
                pConSQL = Biblio.getpSQLConn();
                if ( pConSQL == null ) return;
                if ( pConSQL.isClosed() ) return;
            }
            Statement  stmt = pConSQL.createStatement();
            stmt.executeQuery("SELECT slid FROM gene_genunit ");  // -- se testeaza conexiunea
        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect = true;
        }

        if ( fac_reconect ) {
            try {
                myBiblio.conectareSQL(getActivity());
                pConSQL =  Biblio.getpSQLConn();
                if ( pConSQL == null ) return;
                if ( pConSQL.isClosed() ) return;

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        for (int i = 0; i < myNr_telList.size(); i++) {

            String phoneNumber = myNr_telList.get(i);
            String smsMessage = myMesaj_smsList.get(i);

            // Messages over 160 characters are cut: a 200-character text keeps its first 160.
            if ( smsMessage.length()>160)
            { smsMessage = smsMessage.substring(0,160);}

            // Rows with an empty number or text are skipped, are not counted, and keep e_trimis=0.
            if (phoneNumber == null || phoneNumber.length() == 0 || smsMessage == null || smsMessage.length() == 0 ) { continue; }

            // The loop does not wait for the messaging app, so several activities can be started
            // back to back.
            trimitere_sms( phoneNumber,  smsMessage );
            nrMesaje = nrMesaje + 1;
            // dupa trimitere se actualizeaza flag-ul e_trimis = 1 in tabela gene_sms
            try{
                // The row is updated with the server date, and id_sms is bound as a parameter. If
                // the update throws, the error is printed and the loop continues, leaving that row
                // at e_trimis=0 although its message was launched.
                Date myData = Biblio.serverdate();
                String myQuery = " UPDATE gene_sms  SET e_trimis = 1     , dto_trimis = " + Biblio.sqlvalD(myData) + " WHERE id_sms = ?" ;
                PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
                stmt.setString(1, myId_smsList.get(i));
                stmt.executeUpdate();
                stmt.close();

            } catch (Exception e) {
               e.printStackTrace();
            }
        }

        // Reports the number of launched messages, not the number of rows updated.
        Toast.makeText(getActivity(), "Au fost trimise " + String.valueOf(nrMesaje) + " mesaje SMS !", Toast.LENGTH_LONG).show();


        // Reloading drops the rows just marked e_trimis=1.
        try_get_date();             // re afisare date

    }


    /**
     * True only when the permission is PERMISSION_GRANTED for the hosting activity.
     */
    public   boolean checkPermission(String permission ){
        int check = ContextCompat.checkSelfPermission(getActivity(),permission);
        return ( check== PackageManager.PERMISSION_GRANTED );
    }

    private void try_get_date() {
        // Shows a non-cancelable progress dialog, then loads on a separate thread.
        PDiag = ProgressDialog.show(getActivity(), "Asteptati", "Afisare date...", true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HashMap<String, Object> asyncResult = get_date();
                // If the fragment is no longer attached, the thread ends without touching the UI.
                final Activity act = getActivity();
                if (act == null) {
                    return;
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PDiag.dismiss();
                        if (myAm_Date == true) {
                            // The lists are swapped here, on the UI thread, right before the new
                            // adapter is set, because the adapter on screen reads these fields directly.
                            myNr_telList = (ArrayList<String>) asyncResult.get("nrTel");
                            myMesaj_smsList = (ArrayList<String>) asyncResult.get("mesajSms");
                            myId_smsList = (ArrayList<String>) asyncResult.get("idSms");
                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);
                        } else {
                            // Shown whenever get_date failed, in which case the lists on screen
                            // are kept.
                            Toast.makeText(getActivity(), "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Returns the three lists keyed "nrTel", "mesajSms" and "idSms", or null on any connection or
     * query failure.
     */
    private HashMap<String, Object> get_date(){

        boolean fac_reconect = false;
        // Reset first, so an early return leaves the flag false for the UI callback.
        myAm_Date = false ;

        try {
            if (pConSQL.isClosed())  {
                myBiblio.conectareSQL(getActivity());
                pConSQL = Biblio.getpSQLConn();
                if ( pConSQL == null ) return null;
                if ( pConSQL.isClosed() ) return null;
            }
            Statement  stmt = pConSQL.createStatement();
            stmt.executeQuery("SELECT slid FROM gene_genunit ");  // -- se testeaza conexiunea
        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect = true;
        }

        if ( fac_reconect ) {
            try {
                myBiblio.conectareSQL(getActivity());
                pConSQL =  Biblio.getpSQLConn();
                if ( pConSQL == null ) return null;
                if ( pConSQL.isClosed() ) return null;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        String myWhere;
        myFilter = myFilter.trim();

        if ( myFilter.length() == 0 ) {
            myWhere  = " AND e_trimis=0 " ;
        } else {
            myWhere  = " AND e_trimis=0 " ;
        }

        try {
            Statement  stmt = pConSQL.createStatement();
            // Unsent rows oldest first by dto_in, with ties broken by id_sms.
            String myQuery =
                    "SELECT nr_tel " +
                            "   ,mesaj_sms " +
                            "   ,dto_in " +
                            "   ,dto_trimis " +
                            "   ,e_trimis " +
                            "   ,id_sms " +
                            "   ,slid " +

                            " FROM gene_sms " +

                            "  WHERE 1=1 " +
                            myWhere +
                            " ORDER BY dto_in, id_sms " ;

            ResultSet reSet = stmt.executeQuery(myQuery);
            int i = 0;

            // Fresh lists, filled on this worker thread; the lists on screen are not touched here.
            ArrayList<String> myNr_telList = new ArrayList<String>();
            ArrayList<String> myMesaj_smsList = new ArrayList<String>();
            ArrayList<String> myId_smsList = new ArrayList<String>();


            while (reSet.next()) {
                i = i + 1;
                // Number and text pass through Biblio.nvl with "" as the fallback and are then
                // trimmed; id_sms is trimmed directly.
                myNr_telList.add(Biblio.nvl(reSet.getString("nr_tel"), "").trim());
                myMesaj_smsList.add(Biblio.nvl(reSet.getString("mesaj_sms"), "").trim());
                myId_smsList.add(reSet.getString("id_sms").trim());

            }

            reSet.close();
            stmt.close();
            // Set only after every row is read, just before the result is returned.
            myAm_Date = true;
            HashMap<String, Object> result = new HashMap<>();
            result.put("nrTel", myNr_telList);
            result.put("mesajSms", myMesaj_smsList);
            result.put("idSms", myId_smsList);
            return result;

         } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Row count comes from myId_smsList; each row shows the text on the main line and the number
     * below it.
     */
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return myId_smsList.size();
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

            View rowView = getActivity().getLayoutInflater().inflate(R.layout.row_2lines, null);

            TextView mainText = (TextView) rowView.findViewById(R.id.mainText);
            TextView subText1 = (TextView) rowView.findViewById(R.id.subText1);

            mainText.setText(myMesaj_smsList.get(i));
            subText1.setText(myNr_telList.get(i));
             return rowView;

        }
    }


}
