/*
 * Shows a list of transfer documents read from an SQL database and lets the user add one, open one
 * for editing, or read and extend its journal. Loading runs through LoadDate: get_date builds
 * fresh parallel lists off the UI thread, and onPostExecute swaps them into the fields that
 * CustomAdapter reads by row position. Adding or editing starts InsertIesiri with request code 2,
 * and onActivityResult reloads the list when that screen returns. Every load first calls
 * checkConnection, which reopens the shared connection from Biblio when it is closed or fails a
 * probe query.
 */
package com.welsabex.gestselmobile;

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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.FragmentActDocumenteGeneric;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class act_transferuri extends FragmentActDocumenteGeneric {

    /**
     * Shared connection taken from Biblio; checkConnection may replace it with a fresh one before
     * each query.
     */
    private Connection pConSQL = null;
    private ProgressDialog PDiag;
    /**
     * The thirteen lists from here down are parallel: index i in each one describes the same
     * document, in the order the query returned them, and getView reads them all at the row
     * position.
     */
    private ArrayList<String> myDen_partenList = new ArrayList<>();
    private ArrayList<String> myTip_documList = new ArrayList<>();
    private ArrayList<String> myNumarList = new ArrayList<>();
    private ArrayList<Date> myDataList = new ArrayList<>();
    private ArrayList<BigDecimal> mySuma_docList = new ArrayList<>();
    private ArrayList<String> myNr_internList = new ArrayList<>();
    private ArrayList<String> myObiectList = new ArrayList<>();
    private ArrayList<String> areJurnalList = new ArrayList<>();
    private ArrayList<Boolean> tiparitList = new ArrayList<>();
    private ArrayList<String> id_aplicatList = new ArrayList<>();
    private ArrayList<Boolean> facturatList = new ArrayList<>();
    private ArrayList<Boolean> nefinalizList = new ArrayList<>();
    private ArrayList<Boolean> nevalidatList = new ArrayList<>();
    private CustomAdapter customAdapter = new CustomAdapter();
    private Biblio myBiblio;
    private String myFilter = "";
    private Boolean myAm_Date = false;
    private ListView lstDate;
    private ImageButton cmdAdaug;
    /**
     * Loader shown by LoadDate while documents load and hidden once the new lists are in place.
     */
    WelsabexLoader sl;
    /**
     * Kept as a field so the negative button's listener can dismiss the dialog created after it in
     * afisareJurnal.
     */
    AlertDialog dialogJurnal;
    private ArrayAdapter<String> listAdapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        Biblio.setLanguage(getContext());
        View layout = inflater.inflate(R.layout.act_bc, container, false);
        // Permits every operation on the main thread, so later database calls made there do not
        // trip StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();
        lstDate = (ListView) layout.findViewById(R.id.lstDate);
        cmdAdaug = (ImageButton) layout.findViewById(R.id.cmdAdaug);
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adaugDocument();
            }
        });
        // initializare lista documente
        initListaDate();
        sl = new WelsabexLoader(getActivity());
        // fara filtru configurat, documentele se incarca direct
        if (!(Biblio.daconfig("BONURI TRANSFER FARA FILTRU MOBIL").contentEquals("ON"))) {
            aplicaFiltre();
        } else {
            try_get_date();
        }
        return layout;
    }
    /**
     * Dividers are set to zero height here because the row layout draws its own separation.
     */
    private void initListaDate() {
        lstDate.setDividerHeight(0);
        lstDate.setClickable(true);
        lstDate.setAdapter(customAdapter);
    }
    /**
     * Chooses what to pass to InsertIesiri from config "TIP DOCUM BT". When it is empty the
     * default type "BT" is sent. When it has one entry, for example "BTR", that entry is sent as
     * "tipDocument". When it has several, for example "BT,BTR", the whole comma list goes as
     * "tipuriDocumente" for the insert screen to offer.
     */
    private void adaugDocument() {
        Intent intent = new Intent(getActivity(), InsertIesiri.class);
        String tipuriDocumenteInsertConfig = Biblio.daconfig("TIP DOCUM BT");
        if(tipuriDocumenteInsertConfig.isEmpty()) {
            String tipDocumImplicit = "BT";
            Bundle b = new Bundle();
            b.putString("tipDocument", tipDocumImplicit);
            intent.putExtras(b);
        } else if(Biblio.listaVirgulaToList(tipuriDocumenteInsertConfig).size() == 1) {
            String tipDocumImplicit = Biblio.listaVirgulaToList(tipuriDocumenteInsertConfig).get(0);
            Bundle b = new Bundle();
            b.putString("tipDocument", tipDocumImplicit);
            intent.putExtras(b);
        } else {
            Bundle b = new Bundle();
            b.putString("tipuriDocumente", tipuriDocumenteInsertConfig);
            intent.putExtras(b);
        }
        // Request code 2 is what onActivityResult matches to reload the list.
        startActivityForResult(intent, 2);
    }
    private void modificDocument(String nr_intern) {
        Intent intent = new Intent(getActivity(), InsertIesiri.class);
        Bundle b = new Bundle();
        b.putString("nrIntern", nr_intern);
        intent.putExtras(b);
        startActivityForResult(intent, 2);
    }
    /**
     * Tints the status marker from the row's flags. The checks run in order and each match
     * overwrites the previous tint, so invoiced beats a non-"GS" id_aplicat, which beats printed.
     * A row that is both printed and invoiced ends up with the invoiced tint. The marker is only
     * made visible when at least one check matched.
     */
    private void setCuloareStare(View culoareStare, int poz) {
        boolean facVizibil = false;
        if(tiparitList.get(poz)){
            culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c3d9ff")));
            facVizibil = true;
        }
        // id_aplicat is trimmed first, so a value padded with spaces still counts as "GS".
        if(!(id_aplicatList.get(poz).trim()).contentEquals("GS")) {
            culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f4efa1")));
            facVizibil = true;
        }
        if(facturatList.get(poz)){
            culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ccffcc")));
            facVizibil = true;
        }
        if(facVizibil)
            culoareStare.setVisibility(View.VISIBLE);
    }

    @Override
    public void try_get_date() {
        LoadDate loader = new LoadDate();
        loader.execute();
    }
    /**
     * Runs on the background thread. The locals deliberately shadow the fields of the same names,
     * so the query never changes the lists the adapter is showing. On any exception, whatever rows
     * were read so far are still returned and myAm_Date stays false.
     */
    private HashMap<String, Object> get_date() {
        ArrayList<String> denPartenList = new ArrayList<>();
        ArrayList<String> myTip_documList = new ArrayList<>();
        ArrayList<String> myNumarList = new ArrayList<>();
        ArrayList<Date> myDataList = new ArrayList<>();
        ArrayList<BigDecimal> mySuma_docList = new ArrayList<>();
        ArrayList<String> myNr_internList = new ArrayList<>();
        ArrayList<String> myObiectList = new ArrayList<>();
        ArrayList<String> areJurnalList = new ArrayList<>();
        ArrayList<Boolean> myTiparitList = new ArrayList<>();
        ArrayList<String> id_aplicatList = new ArrayList<>();
        ArrayList<Boolean> facturatList = new ArrayList<>();
        ArrayList<Boolean> nefinalizList = new ArrayList<>();
        ArrayList<Boolean> nevalidatList = new ArrayList<>();
        myAm_Date = Boolean.FALSE;
        checkConnection();
        try (Statement stmt = pConSQL.createStatement()) {
            ResultSet reSet;
            // Only "BT" documents are loaded by default. A non-empty "TIP DOCUM BT" config
            // replaces this with an IN list built from its comma-separated entries.
            String cdTipDocum = " AND t.tip_docum = 'BT' ";
            if(!Biblio.daconfig("TIP DOCUM BT").isEmpty())
                cdTipDocum = " AND t.tip_docum IN (" + Biblio.arrayListToSqlList(Biblio.listaVirgulaToList(Biblio.daconfig("TIP DOCUM BT"))) + ")";
            String myQuery = "";
            // The alias must be set before filtruDocumente.toString() is appended below, so its
            // conditions refer to the gest_tipdocu table as "t".
            filtruDocumente.setAliasTabelTipDocum("t");
            int i = 0;
            // Partner name is cut to 50 characters and padded with spaces when missing, and obiect
            // is cut to 80 characters or left empty. areJurn is '1' whenever the journal column
            // holds any data. Newest documents come first, with ties broken by nr_intern
            // descending.
            myQuery =  "SELECT d.tip_docum "
                    + "    ,d.numar "
                    + "    ,d.data "
                    + "    ,coalesce(left(p.den_parten,50), space(50)) as den_parten "
                    + "    ,d.suma_doc "
                    + "    ,coalesce(LEFT(d.obiect,80), '') as obiect "
                    + "    ,d.nr_intern "
                    + "    ,(CASE WHEN coalesce(datalength(d.jurnal), 0) = 0 THEN '0' ELSE '1' END) as areJurn "
                    + "    ,d.tiparit "
                    + "    ,d.nefinaliz "
                    + "    ,d.facturat "
                    + "    ,d.nevalidat "
                    + "    ,d.id_aplicat "
                    + " FROM gest_tipdocu t "
                    + "     , gest_docum d "
                    + "    LEFT JOIN gene_partener p ON p.cod_parten = d.part_crean "
                    + "   WHERE d.tip_docum = t.tip_docum "
                    + cdTipDocum
                    + filtruDocumente.toString()
                    + "   AND t.trans_mate = 1"
                    + "  ORDER BY d.data desc, d.nr_intern desc ";

            reSet = stmt.executeQuery(myQuery);
            // Parcurg rezultatele
            while (reSet.next()) {
                i++;
                // Lista cu cheile documentelor
                myTip_documList.add(reSet.getString(1).trim());
                myNumarList.add(reSet.getString(2).trim());
                myDataList.add(reSet.getDate(3));
                denPartenList.add(reSet.getString(4).trim());
                // Rounds the amount to two decimals, half up, so 12.345 is shown as 12.35.
                mySuma_docList.add(reSet.getBigDecimal(5).setScale(2, BigDecimal.ROUND_HALF_UP));
                myObiectList.add(reSet.getString(6).trim());
                myNr_internList.add(reSet.getString(7).trim());
                // Columns from here on are read by name, while the earlier ones use their position
                // in the SELECT.
                areJurnalList.add(reSet.getString("areJurn").trim());
                myTiparitList.add(reSet.getBoolean("tiparit"));
                id_aplicatList.add(reSet.getString("id_aplicat"));
                facturatList.add(reSet.getBoolean("facturat"));
                nefinalizList.add(reSet.getBoolean("nefinaliz"));
                nevalidatList.add(reSet.getBoolean("nevalidat"));

            }
            reSet.close();
            stmt.close();
            myAm_Date = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These keys must match the ones onPostExecute reads, or the adapter gets null lists.
        HashMap<String, Object> result = new HashMap<>();
        result.put("tipDocum", myTip_documList);
        result.put("numar", myNumarList);
        result.put("data", myDataList);
        result.put("denParten", denPartenList);
        result.put("sumaDoc", mySuma_docList);
        result.put("obiect", myObiectList);
        result.put("nrIntern", myNr_internList);
        result.put("areJurnal", areJurnalList);
        result.put("tiparit", myTiparitList);
        result.put("id_aplicat", id_aplicatList);
        result.put("facturat", facturatList);
        result.put("nefinaliz", nefinalizList);
        result.put("nevalidat", nevalidatList);
        return result;
    }
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads whenever InsertIesiri returns, whatever the result code, so cancelled edits also
        // refresh the list.
        if(requestCode == 2) {
            try_get_date();
        }
        super.onActivityResult(requestCode,resultCode,data);
    }
    /**
     * The journal is fetched on a plain thread so the progress dialog stays responsive, and the
     * result is shown back on the UI thread. nrIntern is read before the thread starts, so the
     * lookup uses the document that was at this position when the user chose it.
     */
    private void showJurnalDocum(final int position) {
        PDiag = ProgressDialog.show(getActivity(), getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_jurnal) + "...", true);
        final String nrIntern = myNr_internList.get(position);
        new Thread(new Runnable() {
            public void run() {
                final String jurnal = new GenericDA(getContext()).getJurnalDocum(nrIntern);
                // requireNonNull throws if the fragment has been detached before the fetch
                // finishes.
                Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                    public void run() {
                        afisareJurnal(position, jurnal);
                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }
    /**
     * Shows the stored journal read-only next to a field for a new entry. The dialog cannot be
     * cancelled by back or an outside touch, so only its two buttons close it.
     */
    public void afisareJurnal(final int position, String jurnal) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View v = getLayoutInflater().inflate(R.layout.popup_jurnal_doc, null);
        builder.setView(v);
        final GenericDA gda = new GenericDA(getContext());
        final EditText jurnalTxt = (EditText) v.findViewById(R.id.jurnalTxt);
        final EditText insertJurnalTxt = (EditText) v.findViewById(R.id.insertJurnalTxt);
        // The stored text uses '~' as a line separator. The literal "/n" sequences and the
        // "JURNAL:" labels are stripped before display.
        jurnalTxt.setText(jurnal.replace('~', '\n').replaceAll("/n", "").
                replaceAll("JURNAL:", "").trim());
        // Add action buttons
        builder.setPositiveButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Empty input saves nothing. A non-empty entry is appended to the document's
                // journal and the list is reloaded, so the row's journal marker updates.
                if(!insertJurnalTxt.getText().toString().isEmpty()) {
                    gda.appendJurnalDocument(insertJurnalTxt.getText().toString(), myNr_internList.get(position));
                    try_get_date();
                }
                dialog.cancel();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialogJurnal.dismiss();
            }
        });
        dialogJurnal = builder.create();
        dialogJurnal.setCancelable(false);
        dialogJurnal.setCanceledOnTouchOutside(false);
        dialogJurnal.setTitle(getResources().getString(R.string.jurnal_document));
        // Resizes the dialog when the keyboard opens so the input field stays in view.
        Objects.requireNonNull(dialogJurnal.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogJurnal.show();
    }
    /**
     * Reconnects through Biblio when the connection is closed and returns if that still leaves no
     * open connection. Otherwise it runs a probe query, and any exception, including a null
     * connection, triggers one more reconnect attempt. Errors are only printed, so callers go on
     * with whatever pConSQL holds.
     */
    private void checkConnection() {
        boolean facReconect = false;
        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(getContext());
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) return;
            }
            Statement stmt = Biblio.getpSQLConn().createStatement();
            ResultSet reSet = stmt.executeQuery("SELECT slid FROM gene_genunit");
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
            facReconect = true;
        }
        if (facReconect) {
            try {
                myBiblio.conectareSQL(getContext());
                pConSQL = Biblio.getpSQLConn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Adapter over the parallel field lists. getItem and getItemId return placeholders because
     * rows are reached only through their position.
     */
    class CustomAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            // The count comes from the nr_intern list, so every other list must be at least this
            // long for getView to work.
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
            // A new row is inflated on every call and convertView is never reused, so each row
            // starts from the layout's default visibilities before the flags are applied.
            View row = getActivity().getLayoutInflater().inflate(R.layout.row_docum_modern, null);
            final TextView tipDocum = (TextView) row.findViewById(R.id.tipDocum);
            final TextView dataDocum = (TextView) row.findViewById(R.id.dataDocum);
            final TextView obiectTxt = (TextView) row.findViewById(R.id.obiectTxt);
            final ConstraintLayout bottomDetailsWrapper = (ConstraintLayout) row.findViewById(R.id.bottomDetailsWrapper);
            final TextView sumaDocTxt = (TextView) row.findViewById(R.id.sumaDocTxt);
            final TextView partenerTxt = (TextView) row.findViewById(R.id.partenerTxt);
            final TextView areJurnalTxt = (TextView) row.findViewById(R.id.areJurnal);
            final ConstraintLayout layout = (ConstraintLayout) row.findViewById(R.id.mainLayout);
            final View culoareStare = row.findViewById(R.id.culoareStare);
            if (areJurnalList.get(position).contentEquals("1")) {
                areJurnalTxt.setVisibility(View.VISIBLE);
            }
            // Reads myDen_partenList, which only onPostExecute fills. The padded coalesce in the
            // query was trimmed when loaded, so a missing partner arrives here as an empty string
            // and stays hidden.
            String denParten = myDen_partenList.get(position);
            if(!denParten.isEmpty()){
                partenerTxt.setText(denParten);
                partenerTxt.setVisibility(View.VISIBLE);
            }
            tipDocum.setText(myTip_documList.get(position) + " | " + myNumarList.get(position));
            dataDocum.setText(myBiblio.format_date(myDataList.get(position).toString()));
            // With no obiect, the whole bottom block is hidden instead of showing an empty line.
            if(myObiectList.get(position).isEmpty()){
                bottomDetailsWrapper.setVisibility(View.GONE);
            }
            else {
                obiectTxt.setText(myObiectList.get(position));
            }
            sumaDocTxt.setText(mySuma_docList.get(position).toString() + " Lei");

            // A long press offers opening the journal or cancelling. The choice is made by
            // comparing the text of the tapped item with the two resource strings.
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    ArrayList<String> optiuniLongPress = new ArrayList<>();
                    String optOpenJurnal = getResources().getString(R.string.jurnal_document);
                    String optRenunt = getResources().getString(R.string.renunt);
                    optiuniLongPress.add(optOpenJurnal);
                    optiuniLongPress.add(optRenunt);
                    final String[] optiuniArray = optiuniLongPress.toArray(new String[0]);
                    builder.setTitle(getResources().getString(R.string.selectati_optiunea_dorita));
                    builder.setItems(optiuniArray, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if(optiuniArray[which].contentEquals(optOpenJurnal)) {
                                showJurnalDocum(position);
                            } else if (optiuniArray[which].contentEquals(optRenunt)) {
                                // Do nothing if "Renunt" option is selected
                            }
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    return true;
                }
            });
            // A short tap opens the document in InsertIesiri for editing, keyed by its nr_intern.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    modificDocument(myNr_internList.get(position));
                }
            });
            setCuloareStare(culoareStare, position);
            return row;
        }
    }
    /**
     * Wraps get_date so the loader is shown before the query and the lists are swapped in on the
     * UI thread after it.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void> {
        HashMap<String, Object> asyncResult = new HashMap<>();

        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_documente) + "...");
        }
        @Override
        protected Void doInBackground(Void... params) {
            asyncResult =  get_date();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // The raw casts rely on get_date putting an ArrayList of the right element type under
            // each key. All lists are replaced before notifyDataSetChanged, so the adapter never
            // sees old and new lists mixed.
            myDen_partenList = (ArrayList) asyncResult.get("denParten");
            myTip_documList = (ArrayList) asyncResult.get("tipDocum");
            myNumarList = (ArrayList) asyncResult.get("numar");
            myDataList = (ArrayList) asyncResult.get("data");
            mySuma_docList = (ArrayList) asyncResult.get("sumaDoc");
            myNr_internList = (ArrayList) asyncResult.get("nrIntern");
            myObiectList = (ArrayList) asyncResult.get("obiect");
            areJurnalList = (ArrayList) asyncResult.get("areJurnal");
            tiparitList = (ArrayList) asyncResult.get("tiparit");
            id_aplicatList = (ArrayList) asyncResult.get("id_aplicat");
            facturatList = (ArrayList) asyncResult.get("facturat");
            nefinalizList = (ArrayList) asyncResult.get("nefinaliz");
            nevalidatList = (ArrayList) asyncResult.get("nevalidat");
            sl.endLoader();
            customAdapter.notifyDataSetChanged();
        }
    }
}
