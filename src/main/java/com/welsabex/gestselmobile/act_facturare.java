/*
 * Shows a list of outgoing documents read from an SQL database and lets the user add one, edit
 * one, add to its journal or send it by email. LoadDate runs get_date on a background thread.
 * get_date fills local parallel lists and returns them in a map. onPostExecute swaps them into the
 * fragment's fields only when the query finished, and then refreshes CustomAdapter, which reads
 * those fields by row position. Every activity started from here comes back through
 * onActivityResult, which reloads the list. The journal popup also reloads it after saving text.
 */
package com.welsabex.gestselmobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DestMail;
import com.welsabex.gestselmobile.ClaseGenerice.FragmentActDocumenteGeneric;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class act_facturare extends FragmentActDocumenteGeneric {

    private ListView lstDate;
    private ImageButton cmdAdaug;
    /**
     * Starts as the connection held by Biblio; checkConnection may replace it when that connection
     * is closed or the probe query fails.
     */
    private Connection pConSQL = null;
    private Biblio myBiblio;
    /**
     * Parallel lists: index i of every list describes the same document, the i-th row of the
     * query. The adapter relies on all of them having the length of myNr_internList.
     */
    private ArrayList<String> myDen_partenList = new ArrayList<String>();
    private ArrayList<String> myTip_documList = new ArrayList<String>();
    private ArrayList<String> myNumarList = new ArrayList<String>();
    private ArrayList<Date> myDataList = new ArrayList<Date>();
    private ArrayList<BigDecimal> mySuma_docList = new ArrayList<BigDecimal>();
    private ArrayList<String> myNr_internList = new ArrayList<String>();
    private ArrayList<String> myObiectList = new ArrayList<String>();
    private ArrayList<String> areJurnalList = new ArrayList<String>();
    private ArrayList<Boolean> tiparitList = new ArrayList<Boolean>();
    private ArrayList<String> id_aplicatList = new ArrayList<String>();
    private ArrayList<Boolean> facturatList = new ArrayList<Boolean>();
    private ArrayList<Boolean> nefinalizList = new ArrayList<Boolean>();
    private ArrayList<Boolean> nevalidatList = new ArrayList<Boolean>();
    /**
     * Kept as a field so the journal popup's negative button can dismiss the dialog that was built
     * after its listener.
     */
    AlertDialog dialogJurnal;
    private ArrayAdapter<String> listAdapter;
    private ProgressDialog PDiag;

    private CustomAdapter customAdapter = new CustomAdapter();
    WelsabexLoader sl;
    /**
     * Set false at the start of each get_date and true only after the whole result set is read;
     * onPostExecute uses it to choose between swapping the lists and showing the connection error.
     */
    private Boolean myAm_Date = false;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View layout = inflater.inflate(R.layout.act_facturare, container, false);

        // permitAll lifts StrictMode's main-thread checks, so database or network calls made on
        // the UI thread do not throw NetworkOnMainThreadException. The journal append in
        // afisareJurnal is one such call.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();
        pConSQL = myBiblio.getpSQLConn();

        lstDate = (ListView) layout.findViewById(R.id.lstDate);

        cmdAdaug = (ImageButton) layout.findViewById(R.id.cmdAdaug);
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adaugDocument();
            }
        });

        initListaDate();

        sl = new WelsabexLoader(getActivity());

        // The data loads at once only when the config value is exactly "ON". Any other value,
        // including an empty one, goes through the inherited aplicaFiltre instead.
        if (!Biblio.daconfig("FACTURARE FARA FILTRU MOBIL").contentEquals("ON"))
            aplicaFiltre();
        else
            try_get_date();

        return layout;
    }

    private void initListaDate() {
        lstDate.setDividerHeight(0);
        lstDate.setClickable(true);
        lstDate.setAdapter(customAdapter);
    }


    /**
     * Chooses the document type passed to InsertIesiri from the "DOCUMENTE FACTURARE MOBIL"
     * config. An empty config gives "FAV". A one-entry list such as "FAP" gives that entry. A list
     * like "FAV,FAP" has two entries, so no type is passed and the bundle is left out.
     */
    private void adaugDocument() {
        Intent intent = new Intent(getActivity(), InsertIesiri.class);
        String tipDocum = "";
        String tipuriDocumenteInsertConfig = Biblio.daconfig("DOCUMENTE FACTURARE MOBIL");
        if (tipuriDocumenteInsertConfig.isEmpty())
            tipDocum = "FAV";
        else if (Biblio.listaVirgulaToList(tipuriDocumenteInsertConfig).size() == 1) {
            tipDocum = Biblio.listaVirgulaToList(tipuriDocumenteInsertConfig).get(0);
        }

        if (!tipDocum.isEmpty()) {
            Bundle b = new Bundle();
            b.putString("tipDocument", tipDocum);
            intent.putExtras(b);
        }

        // Request code 2 is not inspected; onActivityResult reloads for every code.
        startActivityForResult(intent, 2);
    }

    /**
     * Opens the same editor as adaugDocument, but keyed by the internal number so InsertIesiri
     * edits an existing document.
     */
    private void modificDocument(String nr_intern) {
        Intent intent = new Intent(getActivity(), InsertIesiri.class);
        Bundle b = new Bundle();
        b.putString("nrIntern", nr_intern);
        intent.putExtras(b);
        startActivityForResult(intent, 2);
    }

    /**
     * The three checks run in order and each one overwrites the tint, so the last matching state
     * wins. A document that is both printed and invoiced shows the invoiced green, and a non-"GS"
     * id_aplicat beats printed. When none match, the view keeps the visibility set by the row
     * layout.
     */
    private void setCuloareStare(View culoareStare, int poz) {
        boolean facVizibil = false;
        if (tiparitList.get(poz))
        {
            culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c3d9ff")));
            facVizibil = true;
        }
        if (!id_aplicatList.get(poz).trim().contentEquals("GS"))
        {
            culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f4efa1")));
            facVizibil = true;
        }
        if (facturatList.get(poz))
        {
            culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ccffcc")));
            facVizibil = true;
        }
        if (facVizibil) culoareStare.setVisibility(View.VISIBLE);
    }

    public void try_get_date() {
        LoadDate loader = new LoadDate();
        loader.execute();
    }

    /**
     * The local lists shadow the fields with the same names, so the adapter keeps reading the old
     * data on the UI thread while this runs on the worker thread.
     */
    private HashMap<String, Object> get_date() {
        ArrayList<String> myDen_partenList = new ArrayList<>();
        ArrayList<String> myTip_documList = new ArrayList<>();
        ArrayList<String> myNumarList = new ArrayList<String>();
        ArrayList<Date> myDataList = new ArrayList<Date>();
        ArrayList<BigDecimal> mySuma_docList = new ArrayList<BigDecimal>();
        ArrayList<String> myNr_internList = new ArrayList<String>();
        ArrayList<String> myObiectList = new ArrayList<String>();
        ArrayList<String> areJurnalList = new ArrayList<String>();
        ArrayList<Boolean> tiparitList = new ArrayList<Boolean>();
        ArrayList<String> id_aplicatList = new ArrayList<String>();
        ArrayList<Boolean> facturatList = new ArrayList<Boolean>();
        ArrayList<Boolean> nefinalizList = new ArrayList<Boolean>();
        ArrayList<Boolean> nevalidatList = new ArrayList<Boolean>();
        myAm_Date = false;

        // Reconnects first if needed. When no connection can be made, the createStatement below
        // throws, the catch runs, and myAm_Date stays false.
        checkConnection();

        try (Statement pSQLStat = pConSQL.createStatement()) {

            // With no config the filter is only type FAV. Otherwise a list such as "FAV,FAP" is
            // turned into an SQL IN list by Biblio.arrayListToSqlList.
            String cdTipDocument = " AND t.tip_docum = 'FAV' ";
            if (!Biblio.daconfig("DOCUMENTE FACTURARE MOBIL").isEmpty())
                cdTipDocument = " AND t.tip_docum IN (" + Biblio.arrayListToSqlList(Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE FACTURARE MOBIL")))+")";

            // Only types whose gest_tipdocu row has iesir_mate = 1 are kept. filtruDocumente is
            // the inherited filter text, appended as is. Rows come newest first, and nr_intern
            // breaks ties within the same date.
            String myQuery = "SELECT d.tip_docum" +
                    "    ,d.numar" +
                    "    ,d.data" +
                    "    ,coalesce(left(p.den_parten,50), space(50)) as den_parten" +
                    "    ,d.suma_doc" +
                    "    ,coalesce(LEFT(d.obiect,80), '') as obiect" +
                    "    ,d.nr_intern" +
                    "    ,(CASE WHEN coalesce(datalength(d.jurnal), 0) = 0 THEN '0' ELSE '1' END) as areJurn" +
                    " " +
                    "    ,d.tiparit" +
                    "    ,d.nefinaliz" +
                    "    ,d.facturat" +
                    "    ,d.nevalidat" +
                    "    ,d.id_aplicat" +
                    " " +
                    " FROM gest_tipdocu t" +
                    "     , gest_docum d" +
                    "    LEFT JOIN gene_partener p ON p.cod_parten = d.part_crean" +
                    "   WHERE d.tip_docum = t.tip_docum  " + cdTipDocument +
                    "   AND t.iesir_mate = 1 " + filtruDocumente.toString() +
                    " ORDER BY d.data desc, d.nr_intern desc ";

            ResultSet rsSQL = pSQLStat.executeQuery(myQuery);

            int i = 0;
            while (rsSQL.next()) {
                i++;

                myTip_documList.add(rsSQL.getString(1).trim());
                myNumarList.add(rsSQL.getString(2).trim());
                myDataList.add(rsSQL.getDate(3));

                // A missing partner comes back as 50 spaces from coalesce; trim turns it into an
                // empty string, which getView uses to keep the partner label hidden.
                myDen_partenList.add(rsSQL.getString(4).trim());
                // A null sum becomes zero, and every sum is rounded to two decimals half-up:
                // 12.345 becomes 12.35, and 7 becomes 7.00.
                mySuma_docList.add(Biblio.nvl(rsSQL.getBigDecimal(5), BigDecimal.ZERO).setScale(2, BigDecimal.ROUND_HALF_UP));
                myObiectList.add(rsSQL.getString(6).trim());
                myNr_internList.add(rsSQL.getString(7).trim());
                // The query turns the journal into '0' when it is null or zero-length and '1'
                // otherwise, so the list never holds the journal text itself.
                areJurnalList.add(rsSQL.getString("areJurn").trim());
                tiparitList.add(rsSQL.getBoolean("tiparit"));
                id_aplicatList.add(rsSQL.getString("id_aplicat"));
                facturatList.add(rsSQL.getBoolean("facturat"));
                nefinalizList.add(rsSQL.getBoolean("nefinaliz"));
                nevalidatList.add(rsSQL.getBoolean("nevalidat"));
            }

            rsSQL.close();
            pSQLStat.close();

            // Reached only when every row has been read. An exception part way leaves partial
            // lists in the map, but onPostExecute ignores them because the flag stays false.
            myAm_Date = true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The map keys must match the ones read in LoadDate.onPostExecute; a mismatched key gives
        // a null list there.
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put("tipDocum", myTip_documList);
        result.put("numar", myNumarList);
        result.put("data", myDataList);
        result.put("denParten", myDen_partenList);
        result.put("sumaDoc", mySuma_docList);
        result.put("obiect", myObiectList);
        result.put("nrIntern", myNr_internList);
        result.put("areJurnal", areJurnalList);
        result.put("id_aplicat", id_aplicatList);
        result.put("facturat", facturatList);
        result.put("nefinaliz", nefinalizList);
        result.put("nevalidat", nevalidatList);
        result.put("tiparit", tiparitList);
        return result;
    }

    private ArrayList<BigDecimal> convertStringListToBigDecimalList(List<String> inputList) {
        ArrayList<BigDecimal> result = new ArrayList<>();
        for (String input : inputList) {
            result.add(new BigDecimal(input));
        }
        return result;
    }

    private ArrayList<Date> convertStringListToBigDateList(List<String> inputList) {
        ArrayList<Date> result = new ArrayList<>();
        for (String input : inputList) {
            result.add(getDateTimeFromString(input));
        }
        return result;
    }

    /**
     * Parses text like "2020-01-31 14:05:00" using the local time zone. On a format mismatch it
     * prints the stack trace and returns null.
     */
    public Date getDateTimeFromString(String input) {
        java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = new java.sql.Date(dateFormat.parse(input).getTime());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return date;
    }

    /**
     * The internal number is read here on the UI thread, before the worker starts, so a reload
     * that swaps the lists meanwhile cannot change which document's journal is fetched.
     */
    private void showJurnalDocum(final int position) {
        PDiag = ProgressDialog.show(getActivity(), "Asteptati", "Afisare jurnal...", true);
        final String nrIntern = myNr_internList.get(position);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the new thread so the database call does not block the UI; the dialog
                // work goes back to the UI thread below.
                final String jurnal = new GenericDA(getContext()).getJurnalDocum(nrIntern);
                final Activity act = getActivity();
                // getActivity returns null once the fragment is detached; the thread then ends
                // without touching the UI.
                if (act == null) {
                    return;
                }
                act.runOnUiThread(new Runnable() {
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
     * Shows the stored journal read-only in one field and takes new text in another. Only
     * non-empty new text is appended, and the list is then reloaded so the row's journal marker
     * can change.
     */
    public void afisareJurnal(final int position, String jurnal) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View v = getLayoutInflater().inflate(R.layout.popup_jurnal_doc, null);

        builder.setView(v);
        final GenericDA gda = new GenericDA(getContext());

        final EditText jurnalTxt = (EditText) v.findViewById(R.id.jurnalTxt);
        final EditText insertJurnalTxt = (EditText) v.findViewById(R.id.insertJurnalTxt);

        // Stored entries use '~' as a line separator. The literal "/n" pieces and the "JURNAL:"
        // label are removed before display, and the result is trimmed.
        jurnalTxt.setText(jurnal.replace('~', '\n').replaceAll("/n", "").replaceAll("JURNAL:", "").trim());

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (!insertJurnalTxt.getText().toString().isEmpty()) {
                    // The internal number is read from the current list when the button is
                    // pressed, using the position captured when the popup was opened.
                    gda.appendJurnalDocument(insertJurnalTxt.getText().toString(), myNr_internList.get(position));
                    try_get_date();
                }
                dialog.cancel();
            }
        });

        builder.setNegativeButton("Renun\u021b", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialogJurnal.dismiss();
            }
        });

        dialogJurnal = builder.create();
        // With cancel and outside touch disabled, only the two buttons close the dialog.
        dialogJurnal.setCancelable(false);
        dialogJurnal.setCanceledOnTouchOutside(false);
        dialogJurnal.setTitle("Jurnal document");
        // ADJUST_RESIZE makes the window shrink when the soft keyboard opens, so the input field
        // stays visible; requireNonNull fails fast if the dialog has no window.
        Objects.requireNonNull(dialogJurnal.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialogJurnal.show();
    }

    /**
     * Reconnects when the connection is closed, then runs a small probe query. Any exception,
     * including a null pConSQL or a failed probe, causes one more reconnect attempt whose own
     * failure is only logged.
     */
    private void checkConnection() {
        boolean facReconect = false;
        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(getContext());
                pConSQL = myBiblio.getpSQLConn();
                // When reconnecting after a closed connection still gives nothing usable, it
                // returns without a second try, and the caller's query fails.
                if ((pConSQL == null) || (pConSQL.isClosed()))
                    return;
            }

            // The probe uses the connection currently held by Biblio, which after a reconnect is
            // the same one just stored in pConSQL.
            Statement pSQLStat = myBiblio.getpSQLConn().createStatement();

            String myQuery = "SELECT slid FROM gene_genunit";
            ResultSet rsSQL = pSQLStat.executeQuery(myQuery);
            pSQLStat.close();
        } catch (Exception e) {
            e.printStackTrace();
            facReconect = true;
        }
        if (facReconect) {
            try {
                myBiblio.conectareSQL(getContext());
                pConSQL = myBiblio.getpSQLConn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for every request and result code, including a cancelled edit (2) and the email
        // screen (99).
        try_get_date();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the fragment's parallel lists directly. getItem and getItemId are placeholders, so
     * rows are only identified by position.
     */
    class CustomAdapter extends BaseAdapter {

        public int getCount() {
            // The row count comes from the internal-number list alone, so the other lists must be
            // at least this long.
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
            // A new row is inflated on every call. Views that are not visible by default in
            // row_docum_modern only become visible through the checks below.
            View rowView = getActivity().getLayoutInflater().inflate(R.layout.row_docum_modern, null);

            TextView tipDocum = (TextView) rowView.findViewById(R.id.tipDocum);
            TextView dataDocum = (TextView) rowView.findViewById(R.id.dataDocum);
            TextView obiectTxt = (TextView) rowView.findViewById(R.id.obiectTxt);
            ConstraintLayout bottomDetailsWrapper = (ConstraintLayout) rowView.findViewById(R.id.bottomDetailsWrapper);

            TextView sumaDocTxt = (TextView) rowView.findViewById(R.id.sumaDocTxt);
            TextView partenerTxt = (TextView) rowView.findViewById(R.id.partenerTxt);
            TextView areJurnalTxt = (TextView) rowView.findViewById(R.id.areJurnal);
            View culoareStare = rowView.findViewById(R.id.culoareStare);

            if (areJurnalList.get(position).contentEquals("1"))
                areJurnalTxt.setVisibility(View.VISIBLE);

            String denParten = myDen_partenList.get(position);
            if (!denParten.isEmpty()) {
                partenerTxt.setText(denParten);
                partenerTxt.setVisibility(View.VISIBLE);
            }

            tipDocum.setText(myTip_documList.get(position) + " | " + myNumarList.get(position));
            // The date is turned to its string form, then reformatted for display by
            // Biblio.format_date.
            dataDocum.setText(myBiblio.format_date(myDataList.get(position).toString()));

            // With no subject text, the whole lower detail block is hidden instead of showing an
            // empty field.
            if (myObiectList.get(position).isEmpty())
                bottomDetailsWrapper.setVisibility(View.GONE);
            else {
                obiectTxt.setText(myObiectList.get(position));
            }

            // The sum already has two decimals from get_date, so a value like 7 displays as "7.00
            // Lei".
            sumaDocTxt.setText(mySuma_docList.get(position).toString() + " Lei");

            rowView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    // Index 0 opens the journal and index 1 the email screen. Index 2 has no case,
                    // so choosing it only closes the list dialog.
                    String[] myLstConfig2 = new String[]{"Jurnal document","Trimite prin email","Renun\u021b"};
                    builder1.setTitle("Alege\u021bi op\u021biunea dorit\u0103");
                    builder1.setItems(myLstConfig2, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which){
                                case 0:
                                    showJurnalDocum(position);
                                    break;
                                case 1:
                                    Intent intent = new Intent(getActivity(), DestMail.class);
                                    Bundle b = new Bundle();
                                    b.putString("nrIntern", myNr_internList.get(position));
                                    String tipDocum = myTip_documList.get(position);
                                    String numar = myNumarList.get(position);
                                    // The header joins type, number and formatted date with '|'
                                    // separators, the same order as the row's title.
                                    b.putString("titluHeader", "Contacte pentru " + tipDocum + "|" + numar + "|" + myBiblio.format_date(myDataList.get(position).toString()));
                                    intent.putExtras(b);
                                    startActivityForResult(intent, 99);
                                    break;
                            }
                        }
                    });
                    AlertDialog dialog1 = builder1.create();
                    dialog1.show();

                    // Returning true consumes the long press, so the click listener below does not
                    // also open the editor.
                    return true;
                }
            });

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    modificDocument(myNr_internList.get(position));
                }
            });

            setCuloareStare(culoareStare,position);

            return rowView;
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread.
     * Because the field swap happens in onPostExecute, the adapter never sees lists while they are
     * being filled.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void> {

        /**
         * Holds the map from get_date between doInBackground and onPostExecute.
         */
        HashMap<String, Object> asyncResult = new HashMap<String, Object>();

        @Override
        protected void onPreExecute() {
            sl.startLoader("A\u0219tepta\u021bi", "Afi\u0219are documente...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            asyncResult = get_date();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // On failure the old lists stay in place, so the list keeps showing the previous data
            // under the error toast.
            if (myAm_Date) {
                myDen_partenList = (ArrayList<String>) asyncResult.get("denParten");
                myTip_documList = (ArrayList<String>) asyncResult.get("tipDocum");
                myNumarList = (ArrayList<String>) asyncResult.get("numar");
                myDataList = (ArrayList<Date>) asyncResult.get("data");
                mySuma_docList = (ArrayList<BigDecimal>) asyncResult.get("sumaDoc");
                myNr_internList = (ArrayList<String>) asyncResult.get("nrIntern");
                myObiectList = (ArrayList<String>) asyncResult.get("obiect");
                areJurnalList = (ArrayList<String>) asyncResult.get("areJurnal");
                tiparitList = (ArrayList<Boolean>) asyncResult.get("tiparit");
                id_aplicatList = (ArrayList<String>) asyncResult.get("id_aplicat");
                facturatList = (ArrayList<Boolean>) asyncResult.get("facturat");
                nefinalizList = (ArrayList<Boolean>) asyncResult.get("nefinaliz");
                nevalidatList = (ArrayList<Boolean>) asyncResult.get("nevalidat");
            } else {
                Toast.makeText(lstDate.getContext(), "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();
            }

            // The loader is closed and the adapter refreshed in both branches, so the spinner
            // never stays on after a failed load.
            sl.endLoader();
            customAdapter.notifyDataSetChanged();
        }
    }

}
