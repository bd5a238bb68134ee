/*
 * Lists outgoing stock documents (those whose type has iesir_mate = 1) from the SQL database for a
 * chosen period, with an optional search filter. On creation it opens aleg_peri to pick the
 * period. Its result starts a LoadDate task, which runs get_date in the background. get_date
 * builds fresh parallel lists, and onPostExecute swaps them into the fields that CustomAdapter
 * reads. Tapping a row opens act_pozi with the document's internal number. A long press loads the
 * document journal on a worker thread through GenericDA and shows it in a dialog; accepted new
 * text is appended and the list is reloaded.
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
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class act_iesiri extends Fragment {

    /**
     * Progress loader shown while LoadDate runs; it is created in onCreateView, so no load may
     * start before that method has run.
     */
    WelsabexLoader sl;

    /**
     * Taken from Biblio in onCreateView; checkConnection may replace it before each query.
     */
    private Connection pConSQL = null;									// connection to SQL database
    private ListView lstDate;											// list view for doc date list        
    /**
     * The eight lists below are parallel: index i in each describes the same document.
     * onPostExecute replaces them all together and never fills them in place.
     */
    private ArrayList<String> myDen_partenList = new ArrayList<String>();		    // partner de documente
    private ArrayList<String> myTip_documList = new ArrayList<String>();     	// tip documente
    private ArrayList<String> myNumarList = new ArrayList<String>();         	// numar documente
    private ArrayList<Date> myDataList = new ArrayList<Date>();        		// data documente
    private ArrayList<BigDecimal> mySuma_docList = new ArrayList<BigDecimal>();        		// suma document
    private ArrayList<String> myNr_internList = new ArrayList<String>();	    // nr.interne documente

    /**
     * Document subject, cut to 80 characters by the query and trimmed; an empty value hides the
     * row's details section.
     */
    private ArrayList<String> myObiectList = new ArrayList<String>();
    /**
     * Holds "1" when the document's jurnal column has data and "0" otherwise; it drives the
     * journal badge in each row.
     */
    private ArrayList<String> areJurnalList = new ArrayList<String>();


    private ArrayAdapter<String> listAdapter;									// adapter to install array in ListView        
    /**
     * Reads the list fields at call time, so reassigning them and calling notifyDataSetChanged
     * shows the new data.
     */
    private act_iesiri.CustomAdapter myAdapDocum = new act_iesiri.CustomAdapter();		// custom adapter pentru lst_dat

    /**
     * Period bounds as strings returned by aleg_peri and bound as query parameters; an empty
     * din_data uses a fixed lower bound, and an empty la_data means no upper bound.
     */
    private String din_data = "";								    // data de inceput    (de la)
    private String la_data = "";								    // data de sfarsit (la)

    private ProgressDialog PDiag;
    /**
     * Search text, trimmed before use; empty means no partner or number filter.
     */
    private String myFilter = "";                                   // un filtru de cautare
    /**
     * Set false at the start of get_date and true only after the query has been read to the end
     * without an exception.
     */
    private Boolean myAm_Date = false;                          // true daca am date

    private Biblio myBiblio;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Needed so onCreateOptionsMenu is called and the search option appears.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        View layout=inflater.inflate(R.layout.act_iesiri, container, false);		// get custom layout



        // Lifts StrictMode for the UI thread so blocking calls are not flagged. afisareJurnal runs
        // the journal append on the UI thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        myBiblio = new Biblio();
        // If Biblio has no connection this is null; checkConnection then throws on isClosed,
        // catches the exception and tries to reconnect.
        pConSQL = myBiblio.getpSQLConn();							// get SQL connection if it exists                      
        lstDate = (ListView) layout.findViewById(R.id.lstDate);		// get the list of data
        // Uses request code 0, which onActivityResult matches. The list stays empty until that
        // activity returns a period.
        showAleg_peri();											// show the "aleg_peri" actuvity
        initListaDate();											// initialize doclist
        sl = new WelsabexLoader(getActivity());

        return layout;
    }

    // *************************************************************************************************
    // **  INITIALIZE THE DATE LIST   SAU  REFRESH DATE LIST
    // *************************************************************************************************
    private void initListaDate() {
        // The adapter starts with empty lists, so nothing shows until the first LoadDate finishes.
        lstDate.setDividerHeight(0); 
        lstDate.setClickable(true);									// set list view clickable
        lstDate.setAdapter(myAdapDocum);									// start listener adapter

    }	

    // ***************************************************************************************************
    // **  SHOW THE POSITIONS FROM THE CHOOSED DOCUMENT     *** WORK DONE
    // ***************************************************************************************************
    // ***************************************************************************************************
    private void viz_pozitii_docum(int position) {

        // Passes the internal number plus fixed flags to act_pozi; e_bt is "da" only when the type
        // begins with BT in any case, e.g. "bt02" gives "da". The type needs at least two
        // characters.
        Intent intent = new Intent(getActivity(), act_pozi.class);   		// start new activity			    
        Bundle b = new Bundle();									// load needed values
        b.putString("nr_intern", myNr_internList.get(position));	       // nr_intern to pozitions activity
        b.putString("e_receptie", "nu");
        b.putString("e_bpo", "nu");
        if (myTip_documList.get(position).substring(0, 2).equalsIgnoreCase("BT")) {
            b.putString("e_bt", "da");
        } else {
            b.putString("e_bt", "nu");
        }
        intent.putExtras(b);										// transfer data to pozitions activity
        startActivity(intent);

    }	


    // *************************************************************************************************
    // **  START THREAD TO GET DATE IN LISTA_DATE     *** WORK DONE
    // *************************************************************************************************
    // *************************************************************************************************	
    private void try_get_date() {

        // An AsyncTask runs only once, so each reload creates a new LoadDate.
        LoadDate loader = new LoadDate();
        loader.execute();

    }	

    /**
     * Runs on LoadDate's background thread and fills local lists, so the adapter never sees
     * half-built data. It returns them in a map under the keys onPostExecute reads. On an
     * exception, the rows read so far are still returned and myAm_Date stays false.
     */
    private HashMap<String, Object> get_date() {
        ArrayList<String> myDen_partenListFetch = new ArrayList<String>();		    // partner de documente
        ArrayList<String> myTip_documListFetch = new ArrayList<String>();     	// tip documente
        ArrayList<String> myNumarListFetch = new ArrayList<String>();         	// numar documente
        ArrayList<Date> myDataListFetch = new ArrayList<Date>();        		// data documente
        ArrayList<BigDecimal> mySuma_docListFetch = new ArrayList<BigDecimal>();        		// suma document
        ArrayList<String> myNr_internListFetch = new ArrayList<String>();	    // nr.interne documente
        ArrayList<String> myObiectListFetch = new ArrayList<String>();
        ArrayList<String> areJurnalListFetch = new ArrayList<String>();

        PreparedStatement statement = null;										
        myAm_Date = false;

        // *** connect to SQL, if we are not connected yet
        checkConnection();


        try {
            String myQuery = "";													// the query string
            String myCDData = "";													// extra data condition
            String myWhere = "";													// for search filter
            String cdDocumProprii = "";
            // The order here must match the order of the ? marks in the final query: two filter
            // values, then din_data, then la_data. cdDocumProprii adds no marks.
            List<String> queryParams = new ArrayList<String>();					// values bound to the query, in order

            myFilter = myFilter.trim();
            // " AND 1=1 " keeps the string building the same whether or not a filter is set.
            if (myFilter.length() == 0)
                myWhere = " AND 1=1 ";
            else {
                // A filter of "abc" binds "%abc%" to the partner name LIKE and "abc" to an exact
                // match on the document number.
                myWhere = " AND ( p.den_parten LIKE ? OR d.numar = ? )";
                queryParams.add("%" + myFilter + "%");
                queryParams.add(myFilter);
            }

            // With no start date, a fixed literal lower bound is used and no parameter is added.
            if (din_data.length() == 0)
                myCDData = " AND d.data >='20170101' ";
            else {
                myCDData = " AND d.data >= ?";
                queryParams.add(din_data);
            }

            // The end bound is only added when given; both bounds are inclusive.
            if (la_data.length() > 0) {
                myCDData = myCDData + " AND d.data <= ?";
                queryParams.add(la_data);
            }

            // When this config option is ON, only documents validated by the current application
            // user are listed.
            if(Biblio.daconfig("VIZUALIZARE DOCUMENTE PROPRII").contentEquals("ON")){
                cdDocumProprii = " AND d.user_valid = '" + Biblio.getOapplic_iduser()+ "' ";
            }

            // The left join keeps documents without a partner. Their name comes back as 50 spaces,
            // which trims to empty and hides the partner text. Newest dates come first, and
            // internal number orders documents within the same date.
            myQuery = "SELECT d.tip_docum" +
                    "    ,d.numar" +
                    "    ,d.data" +
                    "    ,coalesce(left(p.den_parten,50), space(50)) as den_parten" +
                    "    ,d.suma_doc" +
                    "    ,coalesce(LEFT(d.obiect,80), '') as obiect" +
                    "    ,d.nr_intern" +
                    "    ,(CASE WHEN coalesce(datalength(d.jurnal), 0) = 0 THEN '0' ELSE '1' END) as areJurn" +
                    "   FROM gest_tipdocu t" +
                    "     , gest_docum d" +
                    "    LEFT JOIN gene_partener p ON p.cod_parten = d.part_crean" +
                    "   WHERE d.tip_docum = t.tip_docum" +
                    "     AND t.iesir_mate = 1 "+
                    cdDocumProprii +
                    myWhere +
                    myCDData +
                    " ORDER BY d.data desc" +
                    ", d.nr_intern desc ";

            statement = pConSQL.prepareStatement(myQuery);								// create an statement
            // JDBC parameter indexes start at 1, hence p + 1.
            for (int p = 0; p < queryParams.size(); p++) {
                statement.setString(p + 1, queryParams.get(p));
            }

            ResultSet rsDatePredId = statement.executeQuery();

            int myCnt = 0;
            // Columns 1 to 7 are read by position in SELECT order, and areJurn by name; every list
            // gets one entry per row.
            while (rsDatePredId.next()) {
                myCnt += 1;

                myTip_documListFetch.add(rsDatePredId.getString(1).trim());
                myNumarListFetch.add(rsDatePredId.getString(2).trim());
                myDataListFetch.add(rsDatePredId.getDate(3));
                myDen_partenListFetch.add(rsDatePredId.getString(4).trim());
                // Rounds the amount to two decimals, e.g. 12.345 becomes 12.35.
                mySuma_docListFetch.add(rsDatePredId.getBigDecimal(5).setScale(2, RoundingMode.HALF_UP));
                myObiectListFetch.add(rsDatePredId.getString(6).trim());
                myNr_internListFetch.add(rsDatePredId.getString(7).trim());
                areJurnalListFetch.add(rsDatePredId.getString("areJurn").trim());

            }
            rsDatePredId.close();
            statement.close();
            myAm_Date = true;
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            // Runs on both paths; closing an already closed JDBC statement has no effect.
            try { if (statement != null) statement.close(); } catch (Exception e2) { e2.printStackTrace(); }
        }

        // These keys must match the casts in LoadDate.onPostExecute.
        HashMap<String, Object> values = new HashMap<>();
        values.put("tipDocum", myTip_documListFetch);
        values.put("numar", myNumarListFetch);
        values.put("data",myDataListFetch);
        values.put("denParten",myDen_partenListFetch);
        values.put("sumaDoc", mySuma_docListFetch);
        values.put("obiect", myObiectListFetch);
        values.put("nrIntern", myNr_internListFetch);
        values.put("areJurnal",areJurnalListFetch);
        return values;
    }
    /**
     * Parses each string with the BigDecimal constructor; one malformed entry throws
     * NumberFormatException and aborts the whole conversion.
     */
    private ArrayList<BigDecimal> convertStringListToBigDecimalList(List<String> list){
        ArrayList<BigDecimal> bigDecimalList = new ArrayList<BigDecimal>();

        for (String myStr: list) {
            bigDecimalList.add(new BigDecimal(myStr));
        }

        return bigDecimalList;
    }
    /**
     * Each string goes through getDateTimeFromString, so unparseable entries become null elements
     * and the output keeps the input's size.
     */
    private ArrayList<Date> convertStringListToBigDateList(List<String> list){
        ArrayList<Date> bigDateList = new ArrayList<Date>();

        for (String myStr: list){
            bigDateList.add(getDateTimeFromString(myStr));
        }

        return bigDateList;
    }

    /**
     * Parses text in the form year-month-day hour:minute:second into a java.sql.Date with the same
     * milliseconds. On failure it prints the trace and returns null. A new formatter per call
     * avoids sharing SimpleDateFormat state between threads.
     */
    public Date getDateTimeFromString(String dateString){

        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date myDateToReturn = null;

        // Parse the string into Date object
        try{
            java.util.Date utilDate = formatter.parse(dateString);
            myDateToReturn = new Date(utilDate.getTime());
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return myDateToReturn;
    }

    // *****************************************************************
    // ** create the activity menu             *** WORK DONE
    // *****************************************************************
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    // *****************************************************************
    // **  INDICATE WHICH MENU OPTION WAS SELECTED     *** WORK DONE
    // **  doar filtru de cautare
    // *****************************************************************
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {	
        // Only the search option is handled here; other items go to the parent.
        switch (item.getItemId()) {
            case R.id.search_opt:
                cautare();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // *****************************************************************
    // **  SEARCH THROUGH THE LIST OF DOCMUENTS     *** WORK DONE
    // **  functia de cautare
    // *****************************************************************
    public void cautare() {

        // Asks for the search text; accepting it stores the filter and reloads.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Cautare");
        // Set up the input  
        final EditText input = new EditText(getActivity());
        // Specify the type of input expected; this, for example, sets the:
        // just text, no lines for input
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        // Set up the buttons
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() { 
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // get filter and start search method
                myFilter = input.getText().toString().trim();
                try_get_date();
            }
        });
        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() { 
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.show();  
    }

    // **************************************************************************************
    // **  SHOW THE "aleg_perioada" ACTIVITY     *** WORK DONE
    // **************************************************************************************
    // **************************************************************************************
    private void showAleg_peri() {

        Intent intent = new Intent(getActivity(), aleg_peri.class);		// get an intent
        startActivityForResult(intent, 0);				// start aleg_peri activity
    }

    // **************************************************************************************
    // **  GET BACK THE DATES FROM "aleg_perioada" ACTIVITY      *** WORK DONE
    // **************************************************************************************
    // **************************************************************************************
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The period is only taken when aleg_peri finishes with RESULT_CANCELED and a non-null
        // intent; any other result keeps the old period and does not load.
        if (requestCode == 0) {					            // after get back from activity aleg_perioada
            if (resultCode == Activity.RESULT_CANCELED && data != null) {	        // if we have data
                din_data = data.getStringExtra("din_data");					            // get from date
                la_data = data.getStringExtra("la_data");					            // get to date
                try_get_date();
            }
        }
        // Request code 2 reloads the list with the current period and filter.
        if (requestCode == 2) {	            // after get back from the document pozitions activity
            try_get_date();												// start thread to get date

        }
        super.onActivityResult(requestCode, resultCode, data);				// call the parent onActivityResult
    }

    /**
     * Rows are identified only by position: getItem returns null and getItemId returns 0, and the
     * count comes from myNr_internList.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call rather than reusing convertView.
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View rowView = inflater.inflate(R.layout.row_docum_modern, null);

            TextView tipDocum = rowView.findViewById(R.id.tipDocum);
            TextView dataDocum = rowView.findViewById(R.id.dataDocum);
            TextView obiectTxt = rowView.findViewById(R.id.obiectTxt);
            ConstraintLayout bottomDetailsWrapper = rowView.findViewById(R.id.bottomDetailsWrapper);
            TextView sumaDocTxt = rowView.findViewById(R.id.sumaDocTxt);
            TextView partenerTxt = rowView.findViewById(R.id.partenerTxt);
            TextView areJurnalTxt = rowView.findViewById(R.id.areJurnal);

            // The badge is only made visible for "1"; otherwise it keeps the visibility set in the
            // layout.
            if(areJurnalList.get(position).contentEquals("1")){
                areJurnalTxt.setVisibility(View.VISIBLE);
            }

            String den_parten = myDen_partenList.get(position);
            // Blank partner names, including padded missing partners, leave the partner text
            // hidden.
            if (!den_parten.isEmpty()) {
                partenerTxt.setText(den_parten);
                partenerTxt.setVisibility(View.VISIBLE);
            }

            tipDocum.setText(myTip_documList.get(position) + " | " + myNumarList.get(position));
            // java.sql.Date.toString gives the year-month-day form, which Biblio.format_date turns
            // into the displayed date.
            dataDocum.setText(myBiblio.format_date(myDataList.get(position).toString()));

            // An empty subject hides the whole bottom details block, not just the subject text.
            if (myObiectList.get(position).isEmpty()) {
                bottomDetailsWrapper.setVisibility(View.GONE);
            } else {
                obiectTxt.setText(myObiectList.get(position));

            }
            // The amount already has scale 2, so 1500 shows as "1500.00 Lei".
            sumaDocTxt.setText(mySuma_docList.get(position).toString() + " Lei");

            // Long press offers two items; index 0 opens the journal, and "Renunț" only closes the
            // menu.
            rowView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    CharSequence myLstConfig2[] = {"Jurnal document", "Renunț"};
                    builder.setTitle("Alegeți opțiunea dorită");
                    builder.setItems(myLstConfig2, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            switch (i) {
                                case 0:
                                    // The captured position indexes whatever lists are current at
                                    // click time.
                                    showJurnalDocum(position);
                                    return;
                                default:
                                    return;
                            }
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    return true;
                }
            });

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viz_pozitii_docum(position);
                }
            });

            return rowView;
        }
    }

    /**
     * Shows the loader, queries off the UI thread, then publishes the result on the UI thread.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void>{
        /**
         * Carries get_date's map from doInBackground to onPostExecute.
         */
        HashMap<String, Object> asyncResult = new HashMap<>();
        @Override
        protected void onPreExecute() {
            sl.startLoader("Așteptați", "Afișare documente...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            asyncResult = get_date();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // All eight lists are swapped together on the UI thread before the adapter is
            // notified, keeping them parallel.
            myDen_partenList = (ArrayList<String>) asyncResult.get("denParten");
            myTip_documList = (ArrayList<String>) asyncResult.get("tipDocum");
            myNumarList = (ArrayList<String>) asyncResult.get("numar");
            myDataList = (ArrayList<Date>) asyncResult.get("data");
            mySuma_docList = (ArrayList<BigDecimal>) asyncResult.get("sumaDoc");
            myNr_internList = (ArrayList<String>) asyncResult.get("nrIntern");
            myObiectList = (ArrayList<String>) asyncResult.get("obiect");
            areJurnalList = (ArrayList<String>) asyncResult.get("areJurnal");

            sl.endLoader();
            myAdapDocum.notifyDataSetChanged();
        }
    }
    /**
     * Shows an indeterminate progress dialog, then loads the journal for the chosen document on a
     * new thread.
     */
    private void showJurnalDocum(int position) {
        PDiag = PDiag.show(getActivity(), "Asteptati", "Afisare jurnal...", true);
        // The internal number is read on the UI thread before the worker starts, so the worker
        // never touches the lists.
        final String nrIntern = myNr_internList.get(position);
        new Thread(new Runnable() {
            public void run() {
                // The worker thread loads the journal, then the dialog is built on the UI thread
                // while the progress dialog is on screen.
                final String jurnal = new GenericDA(getContext()).getJurnalDocum(nrIntern);
                // Throws if the fragment is no longer attached to an activity when the journal
                // arrives.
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
     * Holds the last journal dialog built, so the negative button can dismiss it.
     */
    AlertDialog dialogJurnal;
    public void afisareJurnal(int position, String jurnal) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View v = getLayoutInflater().inflate(R.layout.popup_jurnal_doc, null);
        builder.setView(v);
        GenericDA gda = new GenericDA(getContext());

        EditText jurnalTxt = v.findViewById(R.id.jurnalTxt);
        EditText insertJurnalTxt = v.findViewById(R.id.insertJurnalTxt);

        // Turns '~' into line breaks and strips literal "/n" and "JURNAL:" text; for example
        // "JURNAL:a~b" shows as "a" and "b" on two lines.
        jurnalTxt.setText(jurnal.replace('~', '\n').replaceAll("/n", "").replaceAll("JURNAL:", "").trim());

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only non-empty input is appended to this document's journal, followed by a list
                // reload so the journal badge updates.
                if(!insertJurnalTxt.getText().toString().isEmpty()){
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

        dialogJurnal = builder.create();
        // With cancelling and outside touches disabled, only the two buttons close the dialog.
        dialogJurnal.setCancelable(false);
        dialogJurnal.setCanceledOnTouchOutside(false);

        dialogJurnal.setTitle("Jurnal document");
        // Resizes the dialog when the keyboard opens, so the input field stays visible.
        Objects.requireNonNull(dialogJurnal.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogJurnal.show();

    }
    // *****************************************************************************
    // ** Verificare conexiune
    // *****************************************************************************
    private void checkConnection() {
        // Set when the open check or the probe query fails, which triggers one reconnect attempt.
        boolean facReconect = false;

        try{
            // A closed connection is reopened through Biblio; if it is still null or closed, the
            // method returns without probing.
            if(pConSQL.isClosed()){
                // Connect here.
                myBiblio.conectareSQL(getContext());
                pConSQL = myBiblio.getpSQLConn();
                if(pConSQL == null || pConSQL.isClosed())
                    return;
            }

            // Probes the connection with a small query; any exception, including a null
            // connection, leads to a reconnect.
            Statement testCon = myBiblio.getpSQLConn().createStatement();
            testCon.executeQuery("SELECT slid FROM gene_genunit");
            testCon.close();
        } catch (Exception ex){
            ex.printStackTrace();
            facReconect = true;
        }

        if(facReconect){
            try
            {
                // A failed reconnect is only printed; pConSQL keeps whatever Biblio returns, and
                // the caller's query then fails inside get_date's catch.
                myBiblio.conectareSQL(getContext());
                pConSQL = myBiblio.getpSQLConn();
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
        }

    }
}
