/*
 * Lists documents of one configured type (default "BPO") from a SQL database reached through the
 * JDBC connection that Biblio supplies, and lets the user filter them, create new ones and read or
 * extend their journals. On startup the period chooser aleg_peri opens with request code 0, and
 * its returned dates trigger LoadDate, which runs get_date off the UI thread and then swaps the
 * returned lists into the fields that CustomAdapter reads. Tapping a row or creating a document
 * opens act_pozi with request code 1, and coming back from it reloads the list. The eight list
 * fields are parallel: index i in each describes the same document, so they are always replaced
 * together.
 */
package com.welsabex.gestselmobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class act_bpo extends Fragment {

    private ListView lstDate;

    private ProgressDialog PDiag;
    private Biblio          myBiblio;
    /**
     * Shared by the insert path, the load path and the connection probes; each reconnect may
     * replace it with a new connection from Biblio.
     */
    private Connection pConSQL=null;
    /**
     * Parallel per-row columns, one list per query column, read by CustomAdapter. LoadDate
     * replaces all eight at once rather than filling them in place.
     */
    private ArrayList<String> myDen_partenList =new ArrayList<String>();
    private ArrayList<String> myTip_documList  =new ArrayList<String>();
    private ArrayList<String> myNumarList      =new ArrayList<String>();
    private ArrayList<java.sql.Date> myDataList        =new ArrayList<java.sql.Date>();
    private ArrayList<BigDecimal> mySuma_docList   =new ArrayList<BigDecimal>();
    private ArrayList<String> myNr_internList  =new ArrayList<String>();
    private ArrayList<String> myObiectList    =new ArrayList<String>();
    private ArrayList<String>areJurnalList    = new ArrayList<String>();
    /**
     * Period bounds as strings from aleg_peri; an empty string means no bound, and a non-empty one
     * is bound as a query parameter.
     */
    private String            din_data        =""        ;
    private String            la_data         =""        ;
    WelsabexLoader sl;
    /**
     * Trimmed search text matched as a substring of the partner name or exactly against the
     * document number; empty means no text filter.
     */
    private String   myFilter ="";
    /**
     * Reset to false at the start of each load and set to true only once the query has read every
     * row.
     */
    private Boolean myAm_Date = false;
    /**
     * Replaced in onCreateView by the "TIP DOCUM BPO" config value when that value is non-empty.
     */
    private String tip_bpo="BPO";
    private ImageButton cmdAdaug;

    /**
     * Created once and kept, so each reload only needs notifyDataSetChanged after the lists are
     * swapped.
     */
    private CustomAdapter customAdapter = new CustomAdapter();

    /**
     * Kept as a field so the dialog's negative button can dismiss it.
     */
    AlertDialog dialogJurnal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Without this the fragment's onCreateOptionsMenu is not called and the search item never
        // appears.
        setHasOptionsMenu(true);

        View  layout = inflater.inflate(R.layout.act_bpo, container, false);
        // Allows network and disk access on the current (main) thread, which the JDBC calls in
        // adaug_docum_bpo depend on, since they run inside a runOnUiThread block.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        myBiblio = new Biblio();

        pConSQL = myBiblio.getpSQLConn();
        lstDate = (ListView) layout.findViewById(R.id.lstDate);
        String myTipbp= Biblio.daconfig("TIP DOCUM BPO");
        if(myTipbp.length() > 0) {
            tip_bpo = myTipbp;
        }

        cmdAdaug = (ImageButton) layout.findViewById(R.id.cmdAdaug);
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertBPO("");
            }
        });

        // The list stays empty (getCount is 0) until the period chooser returns and a load
        // finishes.
        showAleg_peri();
        sl=new WelsabexLoader( getActivity());
        initListaDate();
        return layout;

    }


    private void initListaDate(){
        lstDate.setDividerHeight(0);
        lstDate.setClickable(true);

        lstDate.setAdapter(customAdapter);

    }

    /**
     * Opens the positions screen for one document; the "nu"/"da" flags go to act_pozi as plain
     * strings. Request code 1 makes onActivityResult reload the list whatever the result code.
     */
    private void viz_pozitii_docum(String _nr_intern) {
        Intent intent;
        intent = new Intent(getActivity(),act_pozi.class);
        Bundle b = new Bundle();
        b.putString("nr_intern"  , _nr_intern	    );
        b.putString("e_receptie" , "nu"      );
        b.putString("e_bpo"      , "da"      );
        intent.putExtras(b);
        startActivityForResult(intent,1);

    }

    private void insertBPO(String _part_crean) {
        // The thread below only posts back to the UI thread, so adaug_docum_bpo runs on the main
        // thread while this modal dialog is shown, and the dialog is dismissed once it returns.
        PDiag=ProgressDialog.show(getContext(),"Așteptați","Creare BPO nou...", true);
        new Thread(new Runnable() {
            public void run() {
                act_bpo.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adaug_docum_bpo(_part_crean);
                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Ensures a working connection, inserts one header row into gest_docum, optionally sets its
     * price catalog, then opens its positions. Any early return leaves the positions screen
     * closed.
     */
    private void adaug_docum_bpo(String _part_crean) {
        String myNr_intern="";
        boolean fac_reconect=false;
        try {
            // A closed connection gets one reconnect; if the result is still null or closed,
            // nothing is inserted.
            if(pConSQL.isClosed()){
                myBiblio.conectareSQL(getActivity());
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL==null)	return;
                else if (pConSQL.isClosed()) return;
            };
            Statement st1 = pConSQL.createStatement();
            // The probe query result is discarded; only whether it throws matters.
            ResultSet rs1 = st1.executeQuery("SELECT slid FROM gene_genunit");
            rs1.close();
            st1.close();
        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect=true;
        }
        // A failed probe triggers one more full reconnect, and a failure there also abandons the
        // insert.
        if(fac_reconect)
            try {
                myBiblio.conectareSQL(getActivity());
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL==null)	return;
                else if (pConSQL.isClosed()) return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

        try {
            Statement st = pConSQL.createStatement();
            String cSql="";
            String valoareCampID_APLICAT = "";
            // With the config "ON" the id_aplicat column gets an empty string, otherwise 'PO'.
            if(Biblio.daconfig("DOCUMENT BPO NEASOCIAT LA POS MOBIL").equals("ON")){
                valoareCampID_APLICAT = ", '' ";
            }
            else{
                valoareCampID_APLICAT = ", 'PO' ";
            }
            // myNr_intern is set before the INSERT runs. If the insert fails after this point, the
            // method returns without opening the positions screen.
            myNr_intern = myBiblio.da_urmat(getContext());
            // This one server date fills Data, Data_emit and slstamp.
            Date myData = myBiblio.serverdate();
            String myNumar="";
            // With a non-empty "PREFIX DEVICE" config the number comes from the prefixed
            // generator. Either way the same value is written to both Numar and Nr_inreg.
            if(myBiblio.daconfig("PREFIX DEVICE").isEmpty())
                myNumar = myBiblio.urmnrdoc  (tip_bpo);
            else
                myNumar = myBiblio.urmnrdocCuPrefix(tip_bpo,myBiblio.daconfig("PREFIX DEVICE"));

            // Twelve columns and twelve values whose order must match. nr_intern is quoted inline,
            // the user id is written unquoted, and the other text values go through Biblio.sqlval.
            cSql="INSERT INTO gest_docum  (  tip_docum  ,nr_intern  ,Numar  ,Nr_inreg  ,Data  ,Data_emit  ,id_aplicat  ,user_valid  ,user_final  ,part_crean  ,id_organiz  ,slstamp  ) VALUES (  "
                    +Biblio. sqlval(tip_bpo)
                    +" , '"+ myNr_intern +"'"
                    +", "+Biblio.sqlval(myNumar)
                    +", "+Biblio.sqlval(myNumar)
                    +", "+Biblio.sqlvalD(myData)
                    +", "+Biblio.sqlvalD(myData)
                    +valoareCampID_APLICAT
                    +", "+ myBiblio.getOapplic_iduser().toString()
                    +", "+ myBiblio.getOapplic_iduser().toString()
                    +", "+Biblio.sqlval(_part_crean)
                    +", "+Biblio.sqlval(myBiblio.getOapplic_idOrganiz())
                    +", "+Biblio. sqlvalD(myData)
                    +") ";

            st.executeUpdate(cSql);

            st.close();

        }catch (Exception exp) {

            // Shows the driver message as a short toast and stops before the catalog step and
            // before opening positions.
            Toast.makeText(getActivity(),"Eroare: "+exp.getMessage(), Toast.LENGTH_SHORT).show();
            exp.printStackTrace();
            return;

        }

        // The catalog is set only when Biblio.dacSQLBool returns true for gest_unitati.nr_catalog
        // and the config is non-empty. A non-numeric config value makes Integer.parseInt throw.
        if (Biblio.dacSQLBool("gest_unitati", "nr_catalog", "1=1", getContext())) {
            if (!Biblio.daconfig("CATALOG PRET PRESTABILIT COMENZI").isEmpty()) {
                String nrCatalog = Biblio.daconfig("CATALOG PRET PRESTABILIT COMENZI");
                GenericDA gda = new GenericDA(getContext());
                gda.setNumarCatalogDocum(myNr_intern, Integer.parseInt(nrCatalog));
            }
        }

        if(myNr_intern.length()>0) {
            viz_pozitii_docum(myNr_intern);
        }
    }

    /**
     * A fresh AsyncTask is built on every call because an AsyncTask instance can be executed only
     * once.
     */
    private void try_get_date(){
        LoadDate loader = new LoadDate();
        loader.execute();
    }

    /**
     * Builds local lists that shadow the fields, so the background thread never changes lists the
     * adapter is reading. They come back in a map keyed by name, and LoadDate swaps them in on the
     * UI thread. If the query fails, the lists returned are partly filled or empty.
     */
    private HashMap<String, Object> get_date() {
        myAm_Date = false;
        checkConnection();

        ArrayList<String> myDen_partenList =new ArrayList<String>();
        ArrayList<String> myTip_documList  =new ArrayList<String>();
        ArrayList<String> myNumarList      =new ArrayList<String>();
        ArrayList<java.sql.Date> myDataList        =new ArrayList<java.sql.Date>();
        ArrayList<BigDecimal> mySuma_docList   =new ArrayList<BigDecimal>();
        ArrayList<String> myNr_internList  =new ArrayList<String>();
        ArrayList<String> myObiectList    =new ArrayList<String>();
        ArrayList<String>areJurnalList    =new ArrayList<String>();
        String myWhere ="";
        String myCDData="";

        myFilter = myFilter.trim();

        // filter text and dates are passed to the query as bound parameters
        ArrayList<String> paramList = new ArrayList<String>();

        // Empty filter adds a no-op condition. For filter "abc" the parameters become "%abc%" for
        // the LIKE and "abc" for the exact number match.
        if(myFilter.length()==0)
            myWhere = " AND 1=1 ";
        else {
            myWhere = " AND ( p.den_parten LIKE ? OR d.numar = ? )" ;
            paramList.add("%" + myFilter + "%");
            paramList.add(myFilter);
        }

        // The document type and facturat=0 are written into the SQL text, not bound, so they add
        // no parameters.
        myWhere += " AND d.tip_docum="+ Biblio.sqlval(tip_bpo)+" AND d.facturat=0 ";

        // With no start date a fixed lower bound is used. The parameters are added in the same
        // order as the ? marks: filter first, because myWhere comes before myCDData in the query.
        if ( din_data.length()==0) {
            myCDData=" AND d.data >='20170101' ";
        } else {
            myCDData=" AND d.data >= ?";
            paramList.add(din_data);
        }

        if (la_data.length()>0) {
            myCDData=myCDData+" AND d.data <= ?" ;
            paramList.add(la_data);
        }

        String cdDocumProprii="";

        // With this config "ON", only documents validated by the current user are listed.
        if(Biblio.daconfig ("VIZUALIZARE DOCUMENTE PROPRII").contentEquals ("ON")){
            cdDocumProprii= " AND d.user_valid = '"+myBiblio.getOapplic_iduser()+"' ";
        }

        PreparedStatement stmt = null;
        try {

            // The total adds VAT (tva_activ) when tvainclus is 0 and counts non-receipt lines
            // only; no lines gives 0.00. areJurn is '1' when the jurnal column has data. Only
            // types with iesir_mate=1 are included, newest first.
            String myQuery =""
                    + "SELECT d.tip_docum "
                    + "   ,d.numar "
                    + "   ,d.data "
                    + "   ,coalesce(left(p.den_parten,50), space(50)) as den_parten "
                    + "   ,COALESCE( (SELECT " +
                    " case when t.tvainclus=0 then sum(dc.suma_activ+dc.tva_activ) else sum(dc.suma_activ) end as suma_activ "
                    + "               FROM gest_docuacti dc "
                    + "               WHERE dc.nr_intern=d.nr_intern "
                    + "                 AND dc.receptie=0 "
                    + "               ), 0.00) as suma_doc "
                    + "   ,coalesce(LEFT(d.obiect,80), '') as obiect "
                    + "   ,d.nr_intern "
                    + "   ,(CASE WHEN coalesce(datalength(d.jurnal), 0) = 0 THEN '0' ELSE '1' END) as areJurn "
                    + "  FROM gest_tipdocu t "
                    + "    , gest_docum d "
                    + "   LEFT JOIN gene_partener p ON p.cod_parten = d.part_crean "
                    + "  WHERE d.tip_docum = t.tip_docum "
                    + "    AND t.iesir_mate = 1 "
                    + cdDocumProprii
                    + myWhere
                    + myCDData
                    + " ORDER BY d.data desc, d.nr_intern desc ";
            stmt = pConSQL.prepareStatement(myQuery);
            // JDBC parameter indexes start at 1, hence i + 1.
            for (int i = 0; i < paramList.size(); i++) {
                stmt.setString(i + 1, paramList.get(i));
            }
            ResultSet reSet = stmt.executeQuery ();
            while(reSet.next()) {
                myTip_documList .add(reSet.getString (1).trim());
                myNumarList     .add(reSet.getString (2).trim());
                myDataList      .add(reSet.getDate  (3));
                myDen_partenList.add(reSet.getString (4).trim());
                // Totals are rounded half-up to two decimals, e.g. 12.345 becomes 12.35.
                mySuma_docList  .add(reSet.getBigDecimal(5).setScale( 2 , BigDecimal.ROUND_HALF_UP));
                myObiectList   .add(reSet.getString (6).trim());
                myNr_internList .add(reSet.getString (7).trim());
                areJurnalList.add(reSet.getString ("areJurn").trim());
            }
            reSet.close();
            stmt.close();
            myAm_Date=true;
        } catch (Exception e)   {
            e.printStackTrace();
        } finally {
            // Closing a statement that the try block already closed has no effect, so this is safe
            // on both the success and error paths.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        HashMap<String, Object> result = new HashMap<>();

        // These keys must match the ones onPostExecute reads back.
        result.put("tipDocum", myTip_documList);
        result.put("numar", myNumarList);
        result.put("data", myDataList);
        result.put("denParten", myDen_partenList);
        result.put("sumaDoc", mySuma_docList);
        result.put("obiect", myObiectList);
        result.put("nrIntern", myNr_internList);
        result.put("areJurnal", areJurnalList);

        return result;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // Only the search item is handled here; other items go to the superclass.
        if (item.getItemId() == R.id.search_opt) {
            cautare();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Prompts for search text; Accept stores it trimmed and reloads, so accepting an empty box
     * clears the filter.
     */
    public void cautare() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Cautare");

        final EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_TEXT );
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

    /**
     * Request code 0 routes the chosen period back through onActivityResult.
     */
    private void showAleg_peri() {
        Intent intent;
        intent = new Intent(getActivity(),aleg_peri.class);
        startActivityForResult(intent,0);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The period is taken only when the chooser finishes with RESULT_CANCELED and non-null
        // data; any other result for request 0 leaves the dates unchanged and loads nothing.
        if(requestCode == 0 && resultCode == Activity.RESULT_CANCELED) {
            if(data!=null) {
                din_data=data.getStringExtra("din_data");
                la_data=data.getStringExtra("la_data" );
                try_get_date();
            }
        }
        // Returning from the positions screen always reloads, since totals or rows may have
        // changed.
        if(requestCode == 1){
            try_get_date();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class LoadDate extends AsyncTask <Void,Void,Void>{

        HashMap<String, Object> asyncResult = new HashMap<>();

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the loader is visible for the whole
            // query.
            sl.startLoader("Așteptați","Afișare documente...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the UI thread, including the connection probe and any reconnect in
            // checkConnection.
            asyncResult = get_date();
            return null;
        }

        @Override
        protected void onPostExecute(Void avoids) {
            // All eight fields are replaced together before notifyDataSetChanged, so getCount and
            // getView always see lists of equal length.
            myDen_partenList   = (ArrayList<String>) asyncResult.get("denParten");
            myTip_documList    = (ArrayList<String>)   asyncResult.get("tipDocum");
            myNumarList        =(ArrayList<String>)    asyncResult.get("numar");
            myDataList         = (ArrayList<java.sql.Date>) asyncResult.get("data");
            mySuma_docList     = (ArrayList<BigDecimal>) asyncResult.get("sumaDoc");
            myNr_internList    = (ArrayList<String>) asyncResult.get("nrIntern");
            myObiectList        = (ArrayList<String>) asyncResult.get("obiect");
            areJurnalList       = (ArrayList<String>)  asyncResult.get("areJurnal");
            sl.endLoader();
            customAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Row count comes from myNr_internList; getItem and getItemId are placeholders. Each row is
     * inflated fresh, and convertView is not reused.
     */
    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return myNr_internList.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            View rowView =getActivity().getLayoutInflater().inflate(R.layout.row_docum_modern,null);
            TextView tipDocum = (TextView)rowView.findViewById(R.id.tipDocum);
            TextView dataDocum = (TextView) rowView.findViewById(R.id.dataDocum);
            TextView obiectTxt = (TextView)rowView.findViewById(R.id.obiectTxt);
            ConstraintLayout bottomDetailsWrapper = (ConstraintLayout)rowView.findViewById(R.id.bottomDetailsWrapper);
            TextView sumaDocTxt = (TextView)rowView.findViewById(R.id.sumaDocTxt);
            TextView partenerTxt = (TextView)rowView.findViewById(R.id.partenerTxt);
            TextView areJurnalTxt = (TextView)rowView.findViewById(R.id.areJurnal);


            // The journal badge is made visible only when the query reported a non-empty jurnal.
            if(areJurnalList.get(position).contentEquals("1")){
                areJurnalTxt.setVisibility(View.VISIBLE);
            }
            String denParten = myDen_partenList.get(position);
            // Documents with no partner give space(50) from the query, which is trimmed to empty,
            // so the partner line stays unchanged for them.
            if(!denParten.isEmpty()) {
                partenerTxt.setText(denParten);
                partenerTxt.setVisibility(View.VISIBLE);
            }


            tipDocum.setText(myTip_documList.get(position) + " | " + myNumarList.get(position));
            // Date.toString gives the yyyy-mm-dd form that is passed to format_date.
            dataDocum.setText(myBiblio.format_date(myDataList.get(position).toString()));
            // An empty obiect hides the whole bottom block rather than showing a blank line.
            if(myObiectList.get(position).isEmpty()){
                bottomDetailsWrapper.setVisibility(View.GONE);
            }else {
                obiectTxt.setText(myObiectList.get(position));
            }
            sumaDocTxt.setText(mySuma_docList.get(position).toString() + " Lei");


            // Option 0 opens the journal; option 1 does nothing beyond closing the list dialog.
            rowView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    CharSequence [] myLstConfig2 = {"Jurnal document", "Renunț"};
                    builder.setTitle("Alegeți opțiunea dorită");
                    builder.setItems(myLstConfig2, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item){
                            switch(item){
                                case 0:
                                    showJurnalDocum(position);
                                    break;
                                case 1:

                                    break;

                            }
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // Returning true consumes the long press.
                    return true;
                }
            });





            // The click opens the positions screen for this row's nr_intern with request code 1.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viz_pozitii_docum(myNr_internList.get(position));
                }
            });



            return rowView;
        }
    }


    /**
     * The worker thread loads the journal, then the dialog is built on the UI thread while the
     * progress dialog is up.
     */
    private void showJurnalDocum(int position) {
        PDiag= ProgressDialog.show(getActivity(),"Asteptati","Afisare jurnal...", true);

        // The document id is read on the UI thread before the worker starts, so a reload that
        // swaps the lists cannot change which journal is fetched.
        final String nrIntern = myNr_internList.get(position);
        new Thread(new Runnable() {
            public void run() {
                final String jurnal = new GenericDA(getContext()).getJurnalDocum(nrIntern);
                Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        afisareJurnal(position, jurnal);
                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Shows the stored journal read-only in context and lets the user append one entry. A
     * non-empty entry is saved through GenericDA, and the list reloads so the journal badge
     * updates.
     */
    public void afisareJurnal(final int position, String jurnal) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        android.view.View v = getLayoutInflater().inflate(R.layout.popup_jurnal_doc, null);
        builder.setView(v);
        final GenericDA gda = new GenericDA(getContext());

        final EditText jurnalTxt = (EditText) v.findViewById(R.id.jurnalTxt);
        final EditText insertJurnalTxt = (EditText) v.findViewById(R.id.insertJurnalTxt);

        // Turns '~' into line breaks and removes literal "/n" and "JURNAL:" markers, e.g.
        // "JURNAL:a~b" shows as "a" and "b" on two lines.
        jurnalTxt.setText(jurnal.replace('~', '\n').replaceAll("/n", "").replaceAll("JURNAL:", "").trim());
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!insertJurnalTxt.getText().toString().isEmpty()) {
                    // The document id is looked up by position in the current list when Accept is
                    // pressed, not when the dialog was opened.
                    gda.appendJurnalDocument(insertJurnalTxt.getText().toString(), myNr_internList.get(position));
                    try_get_date();
                }
                dialog.cancel();
            }
        });
        builder.setNegativeButton("Renunț", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogJurnal.dismiss();
            }
        });
        dialogJurnal=builder.create();
        // Neither back nor an outside touch closes the dialog, so it ends only through its two
        // buttons.
        dialogJurnal.setCancelable(false);
        dialogJurnal.setCanceledOnTouchOutside(false);
        dialogJurnal.setTitle("Jurnal document");
        // Resizes the dialog when the keyboard opens, so the entry box stays visible.
        Objects.requireNonNull(dialogJurnal.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogJurnal.show();
    }

    // probes the connection with a trivial query and reconnects if it fails
    private void checkConnection() {
        // Unlike the insert path, this returns nothing and only prints reconnect failures, so
        // get_date goes on with whatever pConSQL then holds.
        boolean facReconect=false;
        try {
            if(pConSQL.isClosed()){
                myBiblio.conectareSQL(getContext());
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL==null)	return;
                else if (pConSQL.isClosed()) return;
            };
            // The probe goes to the connection Biblio currently holds, which after the reconnect
            // above is the same object as pConSQL.
            Statement st1 = myBiblio.getpSQLConn().createStatement();
            ResultSet rs1 = st1.executeQuery("SELECT slid FROM gene_genunit");
            rs1.close();
            st1.close();
        } catch (Exception e) {
            e.printStackTrace();
            facReconect=true;
        }
        if(facReconect){
            try {
                myBiblio.conectareSQL(getContext());
                pConSQL = myBiblio.getpSQLConn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



}//class
