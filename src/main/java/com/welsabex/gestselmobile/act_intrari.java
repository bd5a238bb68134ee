/*
 * Lists incoming-material documents from an SQL database for a chosen period, with an optional
 * text filter and an optional limit to the current user's documents. The view opens the period
 * chooser first, and its result fills din_data and la_data and starts LoadDate. LoadDate runs
 * get_date off the main thread, and get_date returns eight lists in a map. onPostExecute swaps
 * those lists into the fields and refreshes CustomAdapter, which reads the same index from each
 * list to build one row. The search menu sets myFilter and reloads, a tap opens the document's
 * positions, and a long press opens the document journal, where adding an entry also reloads the
 * list.
 */
package com.welsabex.gestselmobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

public class act_intrari extends Fragment {

    private Biblio myBiblio;
    private ListView lstDate;
    /**
     * Taken from Biblio at creation; checkConnection may replace it with a new connection before
     * each query.
     */
    private Connection pConSQL = null;
    private ArrayAdapter<String> listAdapter;
    /**
     * The adapter reads these eight lists by the same position, and onPostExecute replaces all of
     * them at once with the lists built in get_date.
     */
    private ArrayList<String> myDen_partenList = new ArrayList<String>();
    private ArrayList<String> myTip_documList = new ArrayList<String>();
    private ArrayList<String> myNumarList = new ArrayList<String>();
    private ArrayList<Date> myDataList = new ArrayList<Date>();
    private ArrayList<BigDecimal> mySuma_docList = new ArrayList<BigDecimal>();
    private ArrayList<String> myNr_internList = new ArrayList<String>();
    private ArrayList<String> myObiectList = new ArrayList<String>();
    private ArrayList<String> areJurnalList = new ArrayList<String>();

    /**
     * Year followed by a two-digit month and day, built in the date listeners or returned by the
     * period chooser; empty din_data means a fixed lower bound and empty la_data means no upper
     * bound.
     */
    private String din_data = "";
    private String la_data = "";
    /**
     * An empty value means no partner or number filter.
     */
    private String myFilter = "";
    private Boolean myAm_Date = false;
    private Boolean e_la_data = false;

    /**
     * Created with the fragment and reads the list fields on each call, so lists reassigned in
     * onPostExecute show up after notifyDataSetChanged.
     */
    private CustomAdapter customAdapter = new CustomAdapter();
    WelsabexLoader sl;

    private ProgressDialog PDiag;

    /**
     * Kept in a field so the negative button's listener can dismiss it.
     */
    AlertDialog dialogJurnal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true);

        View layout = inflater.inflate(R.layout.act_intrari, container, false);

        // With permitAll, calls made on the main thread, such as the journal append in
        // afisareJurnal, are not stopped by the thread policy.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();
        pConSQL = myBiblio.getpSQLConn();

        lstDate = (ListView) layout.findViewById(R.id.lstDate);

        // Nothing is loaded here; the first load waits for the period chooser's result in
        // onActivityResult.
        showAleg_peri();

        sl = new WelsabexLoader(getActivity());

        initListaDate();

        return layout;
    }

    private void initListaDate() {

        lstDate.setDividerHeight(0);
        lstDate.setClickable(true);
        // The list starts empty because the field lists are empty until the first load completes.
        lstDate.setAdapter(customAdapter);

    }

    // Afisez pozitiile pe documentul curent
    private void viz_pozitii_docum(String nr_intern){

        // The screen receives the document's internal number plus two fixed string flags.
        Intent intent = new Intent(getActivity(), act_pozi.class);
        Bundle b = new Bundle();
        b.putString("nr_intern",nr_intern);
        b.putString("e_receptie", "da");
        b.putString("e_bpo", "nu");
        intent.putExtras(b);
        startActivity(intent);

    }

    // Filtrez datele din baza de date
    private void try_get_date() {

        // A new task is made on each call because an AsyncTask instance can be executed only once.
        LoadDate loader = new LoadDate();

        loader.execute();

    }

    private class LoadDate extends AsyncTask<Void, Void, Void> {

        /**
         * Filled on the background thread and read on the UI thread in onPostExecute; its keys are
         * the ones get_date puts.
         */
        HashMap<String, Object> asyncResult = new HashMap<>();

        @Override
        protected void onPreExecute() {
            sl.startLoader("Așteptați","Afișare documente...");

        }

        @Override
        protected Void doInBackground(Void... params) {

            // The query runs here, off the main thread; get_date also writes the trimmed filter
            // back into myFilter.
            asyncResult = get_date();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Unchecked casts; each key must match a result.put in get_date, because a missing key
            // gives a null list and the adapter's reads would throw.
            myDen_partenList = (ArrayList<String>) asyncResult.get("denParten");
            myTip_documList = (ArrayList<String>) asyncResult.get("tipDocum");
            myNumarList = (ArrayList<String>) asyncResult.get("numar");
            myDataList = (ArrayList<Date>) asyncResult.get("data");
            mySuma_docList = (ArrayList<BigDecimal>) asyncResult.get("sumaDoc");
            myNr_internList = (ArrayList<String>) asyncResult.get("nrIntern");
            myObiectList = (ArrayList<String>) asyncResult.get("obiect");
            areJurnalList = (ArrayList<String>) asyncResult.get("areJurnal");

            sl.endLoader();
            // The loader is closed before the refresh, and the adapter picks up the new lists on
            // the next layout pass.
            customAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Builds the WHERE clauses from the filter, the period and the own-documents setting, binds
     * the parameters in the order their placeholders appear, and fills new local lists that hide
     * the fields of the same name. The displayed data is not touched until onPostExecute. If the
     * query fails, the lists filled so far are still returned, possibly empty.
     */
    private HashMap<String, Object> get_date(){

        // This may replace pConSQL before the statement is prepared.
        checkConnection();

        ArrayList<String> myDen_partenList = new ArrayList<String>();
        ArrayList<String> myTip_documList = new ArrayList<String>();
        ArrayList<String> myNumarList = new ArrayList<String>();
        ArrayList<Date> myDataList = new ArrayList<Date>();
        ArrayList<BigDecimal> mySuma_docList = new ArrayList<BigDecimal>();
        ArrayList<String> myNr_internList = new ArrayList<String>();
        ArrayList<String> myObiectList = new ArrayList<String>();
        ArrayList<String> areJurnalList = new ArrayList<String>();

        String myWhere = "";

        // incerc sa filtrez in cazul in care e cazul
        String filtru = myFilter.trim();
        myFilter = filtru;
        if  (filtru.length() == 0){
            // A clause that is always true keeps the query text the same shape when there is no
            // filter.
            myWhere = " AND 1=1 ";
        }else {
            // The filter matches a partner name containing the text or a document number equal to
            // it, so it needs two placeholders.
            myWhere = " AND ( p.den_parten LIKE ? OR d.numar = ? )";
        }

        // filtrez si dupa data
        String myCDData = "";
        if  (din_data.length()==0) {
            // Without a start date, only documents on or after a fixed constant date are listed.
            myCDData = " AND d.data >='20170101' ";
        }else {
            myCDData = " AND d.data >= ? ";
        }

        if (la_data.length()>0){
            myCDData = myCDData + " AND d.data <= ? ";
        }

        String cdDocumProprii = "";
        boolean documProprii = false;
        if(Biblio.daconfig("VIZUALIZARE DOCUMENTE PROPRII").contentEquals("ON")){
            // When the setting reads "ON", only documents whose user_valid equals the current user
            // id are listed.
            cdDocumProprii = " AND d.user_valid = ? ";
            documProprii = true;
        }
        PreparedStatement stmt = null;
        try{

            // Placeholders appear in this order: user_valid, then the filter pair, then the start
            // date, then the end date. For example, the filter "abc" with both dates and no
            // own-documents limit binds 1 "%abc%", 2 "abc", 3 din_data and 4 la_data. A missing
            // partner comes back as 50 spaces, and areJurn is '1' only when the journal has
            // non-zero data length.
            String myQuery = "SELECT d.tip_docum" +
                    "    ,d.numar" +
                    "    ,d.data" +
                    "    ,coalesce(left(p.den_parten,50), space(50)) as den_parten" +
                    "    ,d.suma_doc" +
                    "    ,coalesce(LEFT(d.obiect,80), '') as obiect" +
                    "    ,d.nr_intern" +
                    "    ,(CASE WHEN coalesce(datalength(d.jurnal), 0) = 0 THEN '0' ELSE '1' END) as areJurn " +
                    "  FROM gest_tipdocu t" +
                    "    , gest_docum d" +
                    "   LEFT JOIN gene_partener p ON p.cod_parten = d.part_dator" +
                    "  WHERE d.tip_docum = t.tip_docum" +
                    "    AND t.iesir_mate = 0 " + cdDocumProprii +
                    "    AND t.intra_mate = 1 " + myWhere + myCDData +
                    " ORDER BY d.data desc, d.nr_intern desc ";

            stmt = pConSQL.prepareStatement(myQuery);
            // Advanced only for the clauses included above, so the indexes always follow the order
            // of the placeholders.
            int paramIdx = 1;
            if (documProprii) {
                stmt.setString(paramIdx++, String.valueOf(Biblio.getOapplic_iduser()));
            }
            if (filtru.length() > 0) {
                stmt.setString(paramIdx++, "%" + filtru + "%");
                stmt.setString(paramIdx++, filtru);
            }
            if (din_data.length() > 0) {
                stmt.setString(paramIdx++, din_data);
            }
            if (la_data.length() > 0) {
                stmt.setString(paramIdx++, la_data);
            }

            ResultSet reSet = stmt.executeQuery();
            int i = 0;

            while (reSet.next()) {

                i++;
                // Column numbers follow the select list: type, number, date, partner, sum, object,
                // internal number.
                myTip_documList.add(reSet.getString(1).trim());
                myNumarList.add(reSet.getString(2).trim());
                myDataList.add(reSet.getDate(3));
                myDen_partenList.add(reSet.getString(4).trim());
                // Rounded half up, so 12.345 becomes 12.35 and 12.344 becomes 12.34.
                mySuma_docList.add(reSet.getBigDecimal(5).setScale(2,BigDecimal.ROUND_HALF_UP));
                myObiectList.add(reSet.getString(6).trim());
                myNr_internList.add(reSet.getString(7).trim());
                areJurnalList.add(reSet.getString("areJurn").trim());

            }

            reSet.close();
            stmt.close();

            // Set only when the whole result set was read without an exception.
            myAm_Date=true;

        }catch (Exception e) {
            // On failure the rows read before the error are still returned and shown.
            e.printStackTrace();
        } finally {
            // Closes the statement on every path; closing one that is already closed has no effect
            // under JDBC.
            try { if (stmt != null) stmt.close(); } catch (Exception e) { e.printStackTrace(); }
        }

        HashMap<String, Object> result = new HashMap<>();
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

    // Generez meniul de activitate
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    // Ce se intampla pe fiecare buton
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the search item is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {

            // Legat de meniu
            case R.id.search_opt:
                cautare();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    // Caut in baza de date
    public void cautare(){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Cautare");

        final EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Empty input clears the filter, which lists every document in the period.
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

    // Aleg perioada
    private void showAleg_peri() {

        Intent intent = new Intent(getActivity(), aleg_peri.class);
        // Request code 0 is the one checked in onActivityResult.
        startActivityForResult(intent,0);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if(requestCode == 0){

            // Dates are taken only when the result is RESULT_CANCELED with an intent; any other
            // result leaves the period and the list unchanged.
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

    // Aleg data de la care
    private void showDin_data() {

        // Both pickers open on today's date, with the zero-based month that Calendar returns.
        DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(ondin_data);
        date.show(getFragmentManager(), "Date Picker");

    }

    // Aleg data pana la
    private void showLa_data() {

        DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(onla_data);
        date.show(getFragmentManager(), "Date Picker");


    }

    // Listener la aleg data de la care
    DatePickerDialog.OnDateSetListener ondin_data = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // The picker gives a zero-based month, so 1 is added: monthOfYear 0 and day 5 become
            // "01" and "05" after the year. Picking the start date then opens the end picker, so
            // no reload happens until both dates are set.
            din_data  =  String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear + 1),2,"0") + Biblio.padLeft(String.valueOf(dayOfMonth),2,"0");
            showLa_data();

        }
    };

    // Listener la aleg data pana la
    DatePickerDialog.OnDateSetListener onla_data = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // Built the same way as din_data, and choosing it ends the pair by reloading the list.
            la_data  =  String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear + 1),2,"0") + Biblio.padLeft(String.valueOf(dayOfMonth),2,"0");
            try_get_date();

        }
    };

    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The row count comes from the internal-number list, and the other lists are read at
            // the same positions.
            return myNr_internList.size();
        }

        @Override
        public Object getItem(int position) {
            // Clicks use the position captured in getView, so getItem and getItemId are not used
            // for row actions.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row, so visibility set for one position never carries
            // over to another.
            View rowView =  getActivity().getLayoutInflater().inflate(R.layout.row_docum_modern, null);

            TextView tipDocum = (TextView) rowView.findViewById(R.id.tipDocum);
            TextView dataDocum = (TextView) rowView.findViewById(R.id.dataDocum);
            TextView obiectTxt = (TextView) rowView.findViewById(R.id.obiectTxt);
            ConstraintLayout bottomDetailsWrapper = (ConstraintLayout) rowView.findViewById(R.id.bottomDetailsWrapper);
            TextView sumaDocTxt = (TextView) rowView.findViewById(R.id.sumaDocTxt);
            TextView partenerTxt = (TextView) rowView.findViewById(R.id.partenerTxt);
            TextView areJurnalTxt = (TextView) rowView.findViewById(R.id.areJurnal);

            // "1" comes from the query's areJurn column, meaning the journal has content.
            if(areJurnalList.get(position).contentEquals("1")){
                areJurnalTxt.setVisibility(View.VISIBLE);
            }

            String denParten = myDen_partenList.get(position);
            // A missing partner comes back as 50 spaces, which trim to empty, so the partner line
            // is left as the layout sets it.
            if(!denParten.isEmpty()){
                partenerTxt.setText(denParten);
                partenerTxt.setVisibility(View.VISIBLE);
            }

            tipDocum.setText(myTip_documList.get(position)+" | "+myNumarList.get(position));
            // java.sql.Date.toString gives a year-month-day text with dashes, and that text is
            // what format_date receives.
            dataDocum.setText(myBiblio.format_date(myDataList.get(position).toString()));

            // An empty object hides the whole bottom block, not just the text.
            if(myObiectList.get(position).isEmpty()){
                bottomDetailsWrapper.setVisibility(View.GONE);
            }else{
                obiectTxt.setText(myObiectList.get(position));
            }

            sumaDocTxt.setText(mySuma_docList.get(position).toString()+ " Lei");

            // Only option 0 opens the journal; choosing "Renunț" just closes the item dialog.
            rowView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    String[] myLstConfig2 = new String[]{"Jurnal document", "Renunț"};
                    builder.setTitle("Alegeți opțiunea dorită");
                    builder.setItems(myLstConfig2, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {

                                case 0:
                                    showJurnalDocum(position);
                                    break;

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
                    viz_pozitii_docum(myNr_internList.get(position));
                }
            });

            return rowView;
        }
    }

    /**
     * The worker thread loads the journal and then posts back to the UI thread, where the dialog
     * is built, and the progress dialog closes only after afisareJurnal returns.
     */
    private void showJurnalDocum(final int position) {
        // Shown on the UI thread before the worker starts, and dismissed by the posted runnable.
        PDiag = ProgressDialog.show(getActivity(), "Asteptati", "Afisare jurnal...", true);

        // The internal number is read here on the UI thread, so the worker never reads the list
        // field.
        final String nrIntern = myNr_internList.get(position);

        new Thread(new Runnable() {
            @Override
            public void run()
            {
                // The database read runs on this worker thread.
                final String jurnal = new GenericDA(getContext()).getJurnalDocum(nrIntern);
                // requireNonNull throws if the fragment is no longer attached to an activity when
                // the load finishes.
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
     * Shows the existing journal read-only and a field for a new entry. Accept appends a non-empty
     * entry and reloads the list so the journal marker updates. Because the dialog cannot be
     * cancelled by back or by an outside touch, only its buttons close it.
     */
    public void afisareJurnal(int position, String jurnal) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        View v = getLayoutInflater().inflate(R.layout.popup_jurnal_doc, null);

        builder.setView(v);

        GenericDA gda = new GenericDA(getContext());

        final EditText jurnalTxt = (EditText) v.findViewById(R.id.jurnalTxt);
        final EditText insertJurnalTxt = (EditText) v.findViewById(R.id.insertJurnalTxt);

        // Tilde separators become line breaks, and every "/n" sequence and "JURNAL:" label is
        // removed before trimming.
        jurnalTxt.setText(jurnal.replace('~','\n').replaceAll("/n", "").replaceAll("JURNAL:","").trim());

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if(!insertJurnalTxt.getText().toString().isEmpty()) {
                    // The internal number is read again from the current list at the captured
                    // position when Accept is pressed.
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

        // Together with the next line, this leaves only the two buttons able to close the dialog.
        dialogJurnal.setCancelable(false);
        dialogJurnal.setCanceledOnTouchOutside(false);
        dialogJurnal.setTitle("Jurnal document");
        Objects.requireNonNull(dialogJurnal.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialogJurnal.show();

    }

    /**
     * If the connection is closed, it reconnects and returns when the new one is still unusable.
     * Otherwise it runs a probe query, and any exception, including a null pConSQL, leads to one
     * more reconnect. Failures are only printed, so get_date may still proceed with an unusable
     * connection.
     */
    private void checkConnection(){

        boolean facReconect = false;
        try {
            if(pConSQL.isClosed()){

                // -- Reconectare
                myBiblio.conectareSQL(getContext());

                pConSQL = myBiblio.getpSQLConn();
                if(pConSQL == null || pConSQL.isClosed()) return;
            }

            // The probe uses the connection held by Biblio, not pConSQL, and only whether it
            // throws matters; its rows are never read.
            try (java.sql.Statement st = Biblio.getpSQLConn().createStatement()) {
                st.executeQuery("SELECT slid FROM gene_genunit");
            }
        } catch (Exception e) {
            e.printStackTrace();
            facReconect = true;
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

}
