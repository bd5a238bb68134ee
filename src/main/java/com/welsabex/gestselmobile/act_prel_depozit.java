/*
 * Fragment that lists warehouse documents for picking, with how many of each document's positions
 * are picked, filtered by status, type, partner name and number. A filter change from the dialog,
 * a scanned code or a return from the positions screen sets the filter fields and calls
 * try_get_date. Its AsyncTask runs get_date off the UI thread to build and run one SQL query, then
 * swaps the resulting parallel lists into the fields on the UI thread. CustomAdapter reads those
 * lists by row position, so they must all hold the same number of entries. Tapping a row opens
 * viz_pozi_picker for that document's nr_intern, and a successful return reloads the list.
 */
package com.welsabex.gestselmobile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Scannable;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

/**
 * Implements Scannable so that a code delivered through codeDetection acts like a scanned document
 * number and reloads the list filtered by that number.
 */
public class act_prel_depozit extends Fragment implements Scannable {

    private ListView lstDate;
    /**
     * Parallel lists: entry i of every list describes the same document row, in query order. They
     * are replaced as a group in LoadDate.onPostExecute, never edited in place.
     */
    private ArrayList<String> myTip_documList = new ArrayList<String>();
    private ArrayList<String> myNumarList = new ArrayList<String>();
    private ArrayList<String> myDen_clientList = new ArrayList<String>();
    private ArrayList<String> myDen_furnizorList = new ArrayList<String>();
    private ArrayList<Date> myDataList = new ArrayList<Date>();
    private ArrayList<String> myNr_internList = new ArrayList<String>();
    private ArrayList<String> myDocum_statusList = new ArrayList<String>();
    private ArrayList<Boolean> myIntraMateList = new ArrayList<Boolean>();
    private ArrayList<Boolean> myIesirMateList = new ArrayList<Boolean>();
    private ArrayList<String> myNr_pozitiiList = new ArrayList<String>();
    private ArrayList<String> myNr_pozitiiPickedList = new ArrayList<String>();
    /**
     * Last values typed into or scanned for the filter dialog. They prefill the dialog and feed
     * the SQL filter only while the matching filtruClient, filtruDocumente or filtruNumar flag is
     * set.
     */
    private String numeClientPopup = "", tipDocumentPopup ="", numarDocumentPopup= "";
    EditText tipDocument,numeClient, numarDocument;
    CheckBox preluate,incomplete,nepreluate;
    AlertDialog dialog_filtru;
    WelsabexLoader sl;

    private CustomAdapter customAdapter = new CustomAdapter();
    /**
     * Status flags select status_doc T (filtruNepreluat), I (filtruIncomplet) and P
     * (filtruPreluat); by default only unpicked and partly picked documents are shown. The other
     * three flags turn on the text filters held in the popup strings.
     */
    private boolean filtruPreluat = false, filtruNepreluat = true, filtruIncomplet = true, filtruClient = false, filtruDocumente = false, filtruNumar = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View layout = inflater.inflate(R.layout.act_prel_depozit, container,false);

        // Lifts every StrictMode thread check for the calling thread, so disk or network access
        // made on it is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        
        lstDate = (ListView) layout.findViewById(R.id.lstDate);
        lstDate.setClickable(true);
        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes straight into the parallel lists, so the nr_intern
                // passed on belongs to the tapped row.
                viz_pozitii_docum(myNr_internList.get(position));
            }
        });
        initListaDate();

        sl = new WelsabexLoader(getActivity());

        // When the SURPLUS PICKING config value is ON, fully picked documents are listed from the
        // start; this must run before the first try_get_date call below.
        if (Biblio.daconfig("SURPLUS PICKING").contentEquals("ON")){
            filtruPreluat = true;
        }

        try_get_date();
        return  layout;
    }

    private void initListaDate(){
        lstDate.setDividerHeight(0);
        lstDate.setClickable(true);
        lstDate.setAdapter(customAdapter);
    }

    /**
     * Empty or whitespace-only codes are ignored. Otherwise the status flags are all set and the
     * type and client filters cleared, so the scanned number alone decides the match whatever the
     * document's status.
     */
    @Override
    public void codeDetection(String code) {
        numarDocumentPopup = code.trim();

        if (!numarDocumentPopup.contentEquals("")){
            filtruIncomplet = true;
            filtruNepreluat = true;
            filtruPreluat = true;
            filtruClient = false;
            filtruDocumente = false;
            filtruNumar = true;
            ((Vibrator) getActivity().getSystemService(getContext().VIBRATOR_SERVICE)).vibrate(300);
            try_get_date();
        }
    }

    /**
     * Adapter over the fragment's parallel lists; its row count is the size of myNr_internList,
     * and getItem and getItemId are not used for lookups.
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
            // Each call inflates a fresh row_pickup_depozit view and fills it from the parallel
            // lists at position.
            convertView = getActivity().getLayoutInflater().inflate(R.layout.row_pickup_depozit,null);

            TextView mainText = (TextView)convertView.findViewById(R.id.mainText);
            TextView subText1 = (TextView)convertView.findViewById(R.id.subText1);
            TextView subText2 = (TextView)convertView.findViewById(R.id.subText2);
            TextView rightText1 = (TextView)convertView.findViewById(R.id.rightText1);
            ImageView warning = (ImageView) convertView.findViewById(R.id.warning);
            LinearLayout background_linie = (LinearLayout)convertView.findViewById(R.id.background_linie);

            // Progress text is picked over total positions. For example nr_poz_p "3" and nr_poz
            // "5" give "3/5".
            String progress = myNr_pozitiiPickedList.get(position) + "/" + myNr_pozitiiList.get(position);
            warning.setVisibility(View.INVISIBLE);

            // Determinare nume client
            Spanned mainTextHTML;
            // Documents flagged intra_mate show the supplier name (furnizor); all others show the
            // client name.
            if (myIntraMateList.get(position)){  mainTextHTML = Html.fromHtml("<b>Furnizor: " + myDen_furnizorList.get(position) + "</b>", Html.FROM_HTML_MODE_COMPACT); }
            else { mainTextHTML = Html.fromHtml("<b>Client: " + myDen_clientList.get(position) + "</b>", Html.FROM_HTML_MODE_COMPACT);}

            // Setare valori
            mainText.setText(mainTextHTML);
            // Second line reads as document type, number, then the date formatted by
            // Biblio.format_date.
            subText1.setText(myTip_documList.get(position) + "   " + myNumarList.get(position)  + " / " + Biblio.format_date(myDataList.get(position).toString()));
            rightText1.setText(progress);

            // Setare culoare
            setRowColor(background_linie, position);

            // Toate pozitiile preluate dar statusul nu este "P": rand marcat cu avertizare
            String progresComplet = myNr_pozitiiList.get(position) + "/" + myNr_pozitiiList.get(position);
            // nr_poz_p counts preluat plus incomplet positions, while status P needs every
            // position preluat. So 4 positions with 3 preluat and 1 incomplet give "4/4" with
            // status I, and that row gets the warning icon.
            String documentStatus=myDocum_statusList.get(position);

            if(
                progress.contentEquals(progresComplet)  && (!documentStatus.contentEquals("P"))

            ){
                convertView.setBackgroundColor(Color.parseColor("#d4ffbd"));
                warning.setVisibility(View.VISIBLE);

                // With fully picked documents filtered out, such warning rows are collapsed to 1
                // pixel high and hidden instead of being shown.
                if (filtruPreluat == false){
                    AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    convertView.setLayoutParams(lp);
                    convertView.setVisibility(View.GONE);
                }
            }

            // return view
            return convertView;
        }

    }

    /**
     * Each call starts a new LoadDate task. Results are applied in onPostExecute on the UI thread.
     */
    private void try_get_date() {
        LoadDate loader = new LoadDate();
        loader.execute();
    }

    /**
     * Builds the WHERE clause from the filter fields, runs the query and returns new parallel
     * lists under their column names. An "eroare" key is present only if the query failed or an
     * exception was thrown. Local lists of the same names as the fields keep this off-thread work
     * from touching what the adapter is reading.
     */
    private HashMap<String, Object> get_date() {

        // Stack pentru a regrupa filtre
        Stack<String> myStack;
        StringBuilder filtruCustom=new StringBuilder();
        boolean eroare = false;

        ArrayList<String> myTip_documList = new ArrayList<String>();
        ArrayList<String> myNumarList = new ArrayList<String>();
        ArrayList<String> myDen_clientList = new ArrayList<String>();
        ArrayList<String> myDen_furnizorList = new ArrayList<String>();
        ArrayList<Date> myDataList = new ArrayList<Date>();
        ArrayList<String> myNr_internList = new ArrayList<String>();
        ArrayList<String> myDocum_statusList = new ArrayList<String>();
        ArrayList<String> myNr_pozitiiList = new ArrayList<String>();
        ArrayList<String> myNr_pozitiiPickedList = new ArrayList<String>();

        ArrayList<Boolean> myIntraMateList = new ArrayList<Boolean>();
        ArrayList<Boolean> myIesirMateList = new ArrayList<Boolean>();

        //seteaza date
        try{
            // At least one status flag must be set, or the first pop throws and the catch below
            // reports an error. The shown callers always leave one set.
            myStack = new Stack<String>();

            // Punere pe stiva valori filtre
            if (filtruIncomplet){myStack.push("status_doc = 'I' ");}
            // Pushes happen in the order I, P, T, so pops come out T, P, I. With all three flags
            // set the clause becomes "(status_doc = 'T'  OR status_doc = 'P'  OR status_doc = 'I'
            // ) ".
            if (filtruPreluat){myStack.push("status_doc = 'P' ");}
            if (filtruNepreluat){myStack.push("status_doc = 'T' ");}

            // Adaugare parantez
            if ( myStack.size() == 1 ) {filtruCustom.append(myStack.pop());
            } else {
                // With two or more statuses the OR chain is wrapped in parentheses so the AND
                // terms appended after it bind to the whole chain.
                filtruCustom.append("(" + myStack.pop());

                while (myStack.size() != 0) {  filtruCustom.append( " OR " + myStack.pop() ); }

                filtruCustom.append(") ");
            }

            // Filtrare documente
            if (filtruDocumente) { filtruCustom.append( "AND tip_docum = " + Biblio.sqlval(tipDocumentPopup) + " " ); }
            // The client text is matched as a substring against both the client and the supplier
            // name, with single quotes doubled for the SQL literal.
            if (filtruClient) {
                String clientEscaped = numeClientPopup.replace("'", "''");
                filtruCustom.append( "AND (client LIKE '%" + clientEscaped + "%' OR furnizor LIKE '%" + clientEscaped + "%') " );
            }
            if (filtruNumar) {
                // When the SCANARE DOCUMENTE PICKING DUPA NUMAR INCLUS config is ON, any number
                // containing the text matches; otherwise the number must equal it exactly, quoted
                // through Biblio.sqlval.
                if (Biblio.daconfig("SCANARE DOCUMENTE PICKING DUPA NUMAR INCLUS").contentEquals("ON")) {
                    filtruCustom.append( "AND numar LIKE '%" + numarDocumentPopup.replace("'", "''") + "%' " );
                } else{
                    filtruCustom.append( "AND numar = " + Biblio.sqlval(numarDocumentPopup) + " " );
                }
            }

            // Filtrare documente gest_config
            String cdDocumente = " AND 1=1 ";
            // A non-blank DOCUMENTE AFISARE PICKING MOBIL config value limits rows to the listed
            // document types, turned into an IN list by Biblio.prepSQLinlist; otherwise the no-op
            // " AND 1=1 " is appended.
            if (!Biblio.daconfig("DOCUMENTE AFISARE PICKING MOBIL").trim().contentEquals("")) {
                String tipuriDoc = Biblio.daconfig("DOCUMENTE AFISARE PICKING MOBIL").trim();
                cdDocumente = " AND tip_docum IN ("+ Biblio.prepSQLinlist(tipuriDoc) + ") ";
            }
            filtruCustom.append(cdDocumente);

            // Preluare filtru custom
            String finalFilter = filtruCustom.toString();
            // A blank filter is replaced by 1=1 so the outer WHERE still parses.
            if (finalFilter.trim().isEmpty()) { finalFilter = " 1=1 ";}

            // The innermost query marks each position as preluat (status S or P, or picked
            // quantity equal to a non-zero quantity), incomplet (I) or de_preluat (T), then sums
            // them per nr_intern. A document is P when every counted position is preluat, T when
            // none is, else I. Only documents with counted positions and intra_mate or iesir_mate
            // set are kept, sorted T, I, P, then newest nr_intern first.
            String myQuery = " SELECT *" +
                    " FROM(" +
                    " \tSELECT d.tip_docum," +
                    " \t\t   d.numar," +
                    " \t\t   d.data," +
                    " \t\t   coalesce(p.den_parten, space(50)) AS client," +
                    " \t\t   coalesce(p2.den_parten, space(50)) AS furnizor," +
                    " \t\t   d.nr_intern," +
                    " \t\t   td.intra_mate," +
                    " \t\t   td.iesir_mate," +
                    " \t\t   COALESCE(tmp_stat_s.nr_poz, 0) as nr_poz," +
                    " \t\t   COALESCE(tmp_stat_s.nr_poz_p, 0) as nr_poz_p," +
                    " \t\t   CASE  " +
                    " \t\t\t\tWHEN COALESCE(tmp_stat_s.nr_poz, 0) - COALESCE(tmp_stat_s.preluate, 0) = 0 THEN 'P'" +
                    " \t\t\t\tWHEN COALESCE(tmp_stat_s.nr_poz, 0) - COALESCE(tmp_stat_s.preluate, 0) = COALESCE(tmp_stat_s.nr_poz, 0) THEN 'T'" +
                    " \t\t\t\tELSE 'I'" +
                    " \t\t   END as status_doc" +
                    " \tFROM gest_docum d" +
                    " \t\t LEFT JOIN gest_tipdocu td ON d.TIP_DOCUM = td.tip_docum" +
                    " \t\t LEFT JOIN gene_partener p ON p.cod_parten = d.part_crean" +
                    " \t\t LEFT JOIN gene_partener p2 ON p2.cod_parten = d.part_dator" +
                    " \t\t LEFT JOIN (" +
                    " \t\t\tSELECT t_st_dc.nr_intern," +
                    " \t\t\t\tCOALESCE(SUM(t_st_dc.preluat), 0) as preluate," +
                    " \t\t\t\tCOALESCE(SUM(t_st_dc.incomplet), 0) as incomplete," +
                    " \t\t\t\tCOALESCE(SUM(t_st_dc.de_preluat), 0) as de_preluat," +
                    " \t\t\t\tCOALESCE(SUM(t_st_dc.preluat), 0) + COALESCE(SUM(t_st_dc.incomplet), 0) + COALESCE(SUM(t_st_dc.de_preluat), 0) as nr_poz," +
                    " \t\t\t\tCOALESCE(SUM(t_st_dc.preluat), 0) + COALESCE(SUM(t_st_dc.incomplet), 0) as nr_poz_p" +
                    " \t\t\tFROM (" +
                    " \t\t\t\tSELECT d.nr_intern," +
                    " \t\t\t\t\tCASE WHEN dc.status_doc = 'S' OR dc.status_doc = 'P' OR (dc.cantitate = dc.cant_pick AND dc.cantitate != 0 AND dc.cant_pick != 0) THEN 1 ELSE 0 END as preluat," +
                    " \t\t\t\t\tCASE WHEN dc.status_doc = 'I' THEN 1 ELSE 0 END as incomplet," +
                    " \t\t\t\t\tCASE WHEN dc.status_doc = 'T' THEN 1 ELSE 0 END as de_preluat" +
                    " \t\t\t\tFROM gest_docum d" +
                    " \t\t\t\t\tLEFT JOIN gest_docuacti dc ON dc.nr_intern = d.nr_intern" +
                    " \t\t\t\t) t_st_dc" +
                    " \t\t\tGROUP BY t_st_dc.nr_intern" +
                    " \t\t ) tmp_stat_s ON tmp_stat_s.nr_intern = d.nr_intern" +
                    " \tWHERE   " +
                    " \t  COALESCE(tmp_stat_s.nr_poz, 0) != 0" +
                    " \t  AND (td.intra_mate=1" +
                    " \t\t   OR iesir_mate = 1)" +
                    " ) doc_picking" +
                    " WHERE " + finalFilter +
                    " ORDER BY   " +
                    " \t\tCASE" +
                    " \t\t\tWHEN status_doc = 'T' THEN 1" +
                    " \t\t\tWHEN status_doc = 'I' THEN 2" +
                    " \t\t\tWHEN status_doc = 'P' THEN 3" +
                    " \t\tEND" +
                    " \t\t, nr_intern DESC";


            // Executare query
            DataAccess dataAccess = new DataAccess(getContext());
            // eroare is taken from callSuccessful, but the reading loop below still runs; whatever
            // rows it yields are returned together with the error key.
            DbDataSet rs = dataAccess.executeQuery(myQuery);
            eroare = !rs.callSuccessful();

            // Preluare date din rs
            while (rs.next()) {
                // Values are trimmed. client and furnizor fall back to space(50) in the query, so
                // a missing partner ends up as an empty string.
                myTip_documList.add(rs.getString("tip_docum").trim());
                myNumarList.add(rs.getString("numar").trim());
                myDataList.add(Biblio.dataDBtoJavaSqlDate(rs.getString("data")));
                myDen_clientList.add(rs.getString("client").trim());
                myDen_furnizorList.add(rs.getString("furnizor").trim());
                myNr_internList.add(rs.getString("nr_intern").trim());
                myDocum_statusList.add(rs.getString("status_doc").trim());
                myNr_pozitiiList.add(rs.getString("nr_poz").trim());
                myNr_pozitiiPickedList.add(rs.getString("nr_poz_p").trim());
                myIntraMateList.add(rs.getBoolean("intra_mate"));
                myIesirMateList.add(rs.getBoolean("iesir_mate"));
            }

            rs.close();
        }
        catch (Exception e){
            e.printStackTrace();
            eroare = true;
        }
        HashMap<String, Object> result = new HashMap<String, Object>();
        // The lists are returned even on error, possibly partly filled; onPostExecute discards
        // them when this key is present.
        if (eroare) { result.put("eroare", true); }
        result.put("tip_docum",myTip_documList);
        result.put("numar",myNumarList);
        result.put("data",myDataList);
        result.put("client",myDen_clientList);
        result.put("furnizor",myDen_furnizorList);
        result.put("nr_intern",myNr_internList);
        result.put("status_doc",myDocum_statusList);
        result.put("nr_poz",myNr_pozitiiList);
        result.put("nr_poz_p",myNr_pozitiiPickedList);
        result.put("intra_mate",myIntraMateList);
        result.put("iesir_mate",myIesirMateList);
        return  result;
    }

    /**
     * Shows the loader, runs get_date on a background thread, then applies the result on the UI
     * thread. asyncResult carries the data between the two threads.
     */
    private class LoadDate extends AsyncTask<Void,Void,Void>{
        HashMap<String, Object> asyncResult = new HashMap<String, Object>();
        @Override
        protected void onPreExecute() {
            sl.startLoader("A\u0219tepta\u021bi",  "Afi\u0219are date...");
        }
        @Override
        protected Void doInBackground(Void... params) {
            asyncResult = get_date();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // If reading failed, the current lists are kept and the user is told.
            if (asyncResult.containsKey("eroare")) {
                sl.endLoader();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Eroare la citirea datelor", Toast.LENGTH_LONG).show();
                }
                return;
            }
            // All eleven lists are swapped before notifyDataSetChanged, so getView never sees
            // lists of different lengths.
            myTip_documList =(ArrayList<String>) asyncResult.get("tip_docum");
            myNumarList = (ArrayList<String>) asyncResult.get("numar");
            myDataList = (ArrayList<Date>) asyncResult.get("data");
            myNr_internList =  (ArrayList<String>) asyncResult.get("nr_intern");
            myDen_clientList = (ArrayList<String>) asyncResult.get("client");
            myDen_furnizorList = (ArrayList<String>) asyncResult.get("furnizor");
            myDocum_statusList = (ArrayList<String>) asyncResult.get("status_doc");
            myNr_pozitiiList = (ArrayList<String>) asyncResult.get("nr_poz");
            myNr_pozitiiPickedList = (ArrayList<String>) asyncResult.get("nr_poz_p");
            myIesirMateList = (ArrayList<Boolean>) asyncResult.get("iesir_mate");
            myIntraMateList = (ArrayList<Boolean>) asyncResult.get("intra_mate");

            sl.endLoader();
            customAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the document's nr_intern under the "nr_intern" extra. Request code 1 makes
     * onActivityResult reload the list when the positions screen returns success.
     */
    private void viz_pozitii_docum(String _nr_intern){
        Intent intent = new Intent(getActivity(),viz_pozi_picker.class);
        Bundle b = new Bundle();
        b.putString("nr_intern", _nr_intern);
        intent.putExtras(b);

        try {
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Tints the row background by document status: P, I, T and S each get their own colour, and
     * any other value gets the default.
     */
    private void setRowColor(View view, int position_in_list){
        switch (myDocum_statusList.get(position_in_list)){
            case "P":
                view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#d4ffbd")));
                break;
            case "I":
                view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffe7bd")));
                break;
            case "T":
                view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffbdbd")));
                break;
            case "S":
                view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#bdbdff")));
                break;
            default:
                view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.meniu,menu);
        super.onCreateOptionsMenu( menu, inflater );
        // Makes the barcode item of the shared menu visible for this screen.
        menu.findItem(R.id.barcode_opt).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.search_opt)
        {
            aplicaFiltre();
            return true;
        }
        if (id == R.id.barcode_opt)
        {
            caut_barcode();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the filter dialog prefilled with the current filter state. Accept, or Enter in any of
     * the three text fields, submits through sumbitFilterData; dialog_filtru is assigned before
     * show, so the key listeners can close it.
     */
    public void aplicaFiltre(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        builder.setTitle("Filtrare rezultate");

        View v = inflater.inflate(R.layout.popup_warehouse_picker,null);
        builder.setView(v);

        tipDocument = (EditText) v.findViewById(R.id.tipDocumentText);
        numeClient = (EditText) v.findViewById(R.id.clientText);
        numarDocument = (EditText) v.findViewById(R.id.numarDocumentText);
        nepreluate = (CheckBox) v.findViewById(R.id.nepreluate);
        preluate = (CheckBox) v.findViewById(R.id.finalizate);
        incomplete = (CheckBox) v.findViewById(R.id.inLucru);

        tipDocument.setText(tipDocumentPopup);
        numeClient.setText(numeClientPopup);
        numarDocument.setText(numarDocumentPopup);

        nepreluate.setChecked(filtruNepreluat);
        preluate.setChecked(filtruPreluat);
        incomplete.setChecked(filtruIncomplet);

        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sumbitFilterData();
                dialog.cancel();
            }
        });

        numarDocument.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is handled on ACTION_DOWN only, so one press submits once.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    sumbitFilterData();
                    dialog_filtru.cancel();
                    return true;
                }
                return false;
            }
        });

        tipDocument.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    sumbitFilterData();
                    dialog_filtru.cancel();
                    return true;
                }
                return false;
            }
        });

        numeClient.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    sumbitFilterData();
                    dialog_filtru.cancel();
                    return true;
                }
                return false;
            }
        });

        builder.setNeutralButton("Resetare filtre", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reset clears the three text filters and returns the status flags to unpicked and
                // incomplete only, whatever the SURPLUS PICKING setting applied in onCreateView.
                sendDialogDataToActivity("","","",false,true,true);
                dialog.cancel();
            }
        });

        dialog_filtru = builder.create();
        dialog_filtru.show();
    }
    /**
     * Saves the dialog values and turns each text filter on only when its text is non-empty, then
     * reloads.
     */
    private void sendDialogDataToActivity(String tipDocument, String numeClient, String numarDocument, boolean preluat, boolean incomplet, boolean nepreluat){
        numeClientPopup = numeClient;
        tipDocumentPopup = tipDocument;
        numarDocumentPopup = numarDocument;

        filtruClient = !numeClient.contentEquals("");
        filtruDocumente = !tipDocumentPopup.contentEquals("");
        filtruNumar = !numarDocumentPopup.contentEquals("");

        // With no status box checked all three statuses are selected. This keeps the filter stack
        // in get_date from being empty.
        if (!preluat && !incomplet && !nepreluat){
            filtruPreluat = true;
            filtruNepreluat = true;
            filtruIncomplet = true;
        } else {
            filtruIncomplet = incomplet;
            filtruNepreluat = nepreluat;
            filtruPreluat = preluat;
        }
        try_get_date();
    }

    /**
     * Request code 0 marks the result as a scan, handled in onActivityResult.
     */
    private void caut_barcode(){
        Intent intent = new Intent(getContext(), barcode.class);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    // The scanned displayValue becomes the number filter, handled the same way as
                    // in codeDetection.
                    Barcode barcode = data.getParcelableExtra("barcode");
                    numarDocumentPopup = barcode.displayValue;

                    if (!numarDocumentPopup.contentEquals("")){
                        filtruIncomplet = true;
                        filtruNepreluat = true;
                        filtruPreluat = true;
                        filtruClient = false;
                        filtruDocumente = false;
                        filtruNumar = true;
                        ((Vibrator) getActivity().getSystemService(getContext().VIBRATOR_SERVICE)).vibrate(300);
                        try_get_date();
                    }

                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

        // A successful return from the positions screen reloads the list so picking progress and
        // status are current.
        if (requestCode == 1) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                try_get_date();
            }
        }
    }

    /**
     * Reads the dialog widgets, so it is only valid while the views bound in aplicaFiltre exist.
     */
    public void sumbitFilterData() {
        sendDialogDataToActivity(tipDocument.getText().toString(),numeClient.getText().toString(),numarDocument.getText().toString(),preluate.isChecked(),incomplete.isChecked(),nepreluate.isChecked());
    }
}
