/*
 * Shows a list of outbound documents read from the SQL database and lets the user add, edit,
 * annotate, email or hand off each one. A reload always goes through try_get_date: a LoadDate task
 * runs get_date on a worker thread, and get_date builds fresh parallel lists and returns them in a
 * map. On the UI thread, onPostExecute swaps those lists into the fragment's fields and refreshes
 * CustomAdapter, which draws each row by reading every list at the same index. Tapping a row opens
 * InsertIesiri for editing, and a long press offers the journal, email and driver-transfer
 * actions. Returning from any started activity triggers another reload.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.Stari_dDA;
import com.welsabex.gestselmobile.ClaseGenerice.DestMail;
import com.welsabex.gestselmobile.ClaseGenerice.FragmentActDocumenteGeneric;
import com.welsabex.gestselmobile.ClaseGenerice.Notifications.NotificationsCenter;
import com.welsabex.gestselmobile.ClaseGenerice.Notifications.Sender;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Row data is kept as parallel lists indexed by list position rather than as row objects, so any
 * code that reads one list at a position assumes every other list has an entry there.
 */
public class act_iesiri_new extends FragmentActDocumenteGeneric {
    private Biblio myBiblio;
    private Connection pConSQL = null;
    private ImageButton cmdAdaug;
    private ListView lstDate;
    private ArrayAdapter<String> listAdapter;
    /**
     * Each index across these lists is one document. getCount sizes the list from myNr_internList,
     * so LoadDate replaces all of these lists together.
     */
    private ArrayList<String> myDen_partenList = new ArrayList<String>(), myTip_documList = new ArrayList<String>(), myNumarList = new ArrayList<String>(), myNr_internList = new ArrayList<String>(), myObiectList = new ArrayList<String>(), areJurnalList = new ArrayList<>(), myPartCreanList = new ArrayList<>(), id_aplicatList = new ArrayList<>();
    private ArrayList<Date> myDataList = new ArrayList<Date>();
    private ArrayList<BigDecimal> mySuma_docList = new ArrayList<BigDecimal>();
    private CustomAdapter customAdapter = new CustomAdapter();
    /**
     * get_date resets this to false at the start and sets it to true only after the whole result
     * set has been read without an exception.
     */
    private Boolean myAm_Date = false;
    private ArrayList<Boolean> tiparitList = new ArrayList<>(), facturatList = new ArrayList<>(), nefinalizList = new ArrayList<>(), nevalidatList = new ArrayList<>();
    private ProgressDialog PDiag;
    /**
     * Comes from the "tip_docum" fragment argument. When it is non-blank it overrides the
     * configured document types both in the list query and in the types offered for a new
     * document.
     */
    private String tipDocumImpus = "";
    /**
     * Kept as a field so the negative button's listener in afisareJurnal can dismiss the dialog
     * that was created after the listener was set up.
     */
    AlertDialog dialogJurnal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View layout = inflater.inflate(R.layout.act_facturare, container, false);

        // Permits database calls made straight from UI callbacks, such as the dacSQL lookups in
        // the transfer dialog, to run on the main thread without StrictMode penalties.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // The fragment must be created with an arguments bundle, or getArguments() returns null
        // here. A missing "tip_docum" key yields null, which every later use checks for.
        tipDocumImpus = getArguments().getString("tip_docum");
        myBiblio = new Biblio();
        // The connection taken here may already be closed. checkConnection reconnects before each
        // query rather than this code relying on it.
        pConSQL = myBiblio.getpSQLConn();

        // Cod layout
        lstDate = (ListView) layout.findViewById(R.id.lstDate);
        cmdAdaug = (ImageButton) layout.findViewById(R.id.cmdAdaug);
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adaugDocument();
            }
        });

        // The match is exact and case-sensitive: only the value "ON" keeps the add button visible.
        if (!myBiblio.daconfig("ADAUGARE IESIRI MOBIL").contentEquals("ON")) {
            cmdAdaug.setVisibility(View.GONE);
        }

        // The adapter is attached before any load, so the list first shows zero rows from the
        // empty field lists.
        initListaDate();

        // Created before the branch below, because try_get_date starts a LoadDate whose
        // onPreExecute uses this loader immediately.
        sl = new WelsabexLoader(getActivity());

        // Only an "ON" value loads every document right away. Any other value calls the inherited
        // aplicaFiltre instead of loading directly.
        if (!myBiblio.daconfig("IESIRI FARA FILTRU MOBIL").contentEquals("ON")) {
            aplicaFiltre();
        } else {
            try_get_date();
        }
        return layout;
    }

    private void initListaDate() {
        lstDate.setDividerHeight(0);
        lstDate.setClickable(true);

        lstDate.setAdapter(customAdapter);
    }

    /**
     * Decides which document types InsertIesiri may create and passes exactly one of three extras.
     * An empty setting sends toateTipurileDeDocumente=true. A single type such as "A" sends
     * tipDocument="A". A list such as "A,B" sends the raw string as tipuriDocumente.
     */
    private void adaugDocument() {
        Intent intent = new Intent(getActivity(), InsertIesiri.class);

        String tipuriDocumenteInsertConfig = myBiblio.daconfig("DOCUMENTE INSERT IESIRI MOBIL");

        // An imposed type replaces the configured list, so this fragment can only create documents
        // of that one type.
        if (tipDocumImpus != null && !tipDocumImpus.trim().isEmpty())
            tipuriDocumenteInsertConfig = tipDocumImpus.trim();

        if (tipuriDocumenteInsertConfig.isEmpty()) {
            Bundle b = new Bundle();
            b.putBoolean("toateTipurileDeDocumente", true);
            intent.putExtras(b);
        } else if (myBiblio.listaVirgulaToList(tipuriDocumenteInsertConfig).size() == 1) {
            String tipDocumImplicit = myBiblio.listaVirgulaToList(tipuriDocumenteInsertConfig).get(0);

            Bundle b = new Bundle();
            b.putString("tipDocument", tipDocumImplicit);
            intent.putExtras(b);
        } else {
            Bundle b = new Bundle();
            b.putString("tipuriDocumente", tipuriDocumenteInsertConfig);
            intent.putExtras(b);
        }

        // Request code 2. onActivityResult reloads the list whatever code or result comes back.
        startActivityForResult(intent, 2);
    }

    /**
     * Opens the same insert screen in edit mode, identified only by the document's internal
     * number.
     */
    private void modificDocument(String nr_intern) {
        Intent intent = new Intent(getActivity(), InsertIesiri.class);

        Bundle b = new Bundle();
        b.putString("nrIntern", nr_intern);
        intent.putExtras(b);
        startActivityForResult(intent, 2);
    }

    /**
     * Tints the state marker of a row. The checks run in a fixed order, so the last match wins:
     * facturat (green) beats a non-"GS" id_aplicat (yellow), which beats tiparit (blue). For
     * example, a row that is both tiparit and facturat ends up green. If nothing matches, the
     * marker keeps the visibility set in the row layout.
     */
    private void setCuloareStare(View culoareStare, int poz) {
        boolean facVizibil = false;
        if (tiparitList.get(poz)) {
            culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c3d9ff")));
            facVizibil = true;
        }
        if (!id_aplicatList.get(poz).trim().contentEquals("GS")) {
            culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f4efa1")));
            facVizibil = true;
        }
        if (facturatList.get(poz)) {
            culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ccffcc")));
            facVizibil = true;
        }
        if (facVizibil) {
            culoareStare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void try_get_date() {
        // A new task is created on every call because an AsyncTask instance can be executed only
        // once.
        LoadDate loader = new LoadDate();
        loader.execute();
    }

    /**
     * Runs on the LoadDate worker thread. It fills local lists that shadow the fields, so the
     * adapter never reads lists that are still being filled. If an exception occurs, the rows read
     * so far are still returned and myAm_Date stays false.
     */
    private HashMap<String, Object> get_date() {
        ArrayList<String> myDen_partenList = new ArrayList<>();
        ArrayList<String> myTip_documList = new ArrayList<>();
        ArrayList<String> myNumarList = new ArrayList<>();

        ArrayList<Date> myDataList = new ArrayList<>();

        ArrayList<BigDecimal> mySuma_docList = new ArrayList<>();

        ArrayList<String> myNr_internList = new ArrayList<>();
        ArrayList<String> myObiectList = new ArrayList<>();
        ArrayList<String> areJurnalList = new ArrayList<>();
        ArrayList<String> myPartCreanList = new ArrayList<>();
        ArrayList<Boolean> tiparitList = new ArrayList<>();
        ArrayList<String> id_aplicatList = new ArrayList<>();
        ArrayList<Boolean> facturatList = new ArrayList<>();
        ArrayList<Boolean> nefinalizList = new ArrayList<>();
        ArrayList<Boolean> nevalidatList = new ArrayList<>();
        myAm_Date = false;

        // Makes sure pConSQL points at a live connection before a statement is created from it.
        checkConnection();

        try (Statement st = pConSQL.createStatement()) {
            // The default filter keeps every document type except an empty code.
            String cdTipDocum = " AND t.tip_docum != '' ";

            // A configured comma list is turned into an SQL IN list, so only those types are
            // shown.
            if (!myBiblio.daconfig("TIPURI DOCUMENTE IESIRI MOBIL").isEmpty()) {
                cdTipDocum = " AND t.tip_docum IN (" +
                    myBiblio.arrayListToSqlList(myBiblio.listaVirgulaToList(myBiblio.daconfig("TIPURI DOCUMENTE IESIRI MOBIL"))) +
                    ")";
            }
            // An imposed type replaces whichever filter was chosen above.
            if (tipDocumImpus != null && !tipDocumImpus.trim().isEmpty()) {
                cdTipDocum = " AND t.tip_docum = " + myBiblio.sqlval(tipDocumImpus) + " ";
            }

            // Joins documents to their types and keeps only types with iesir_mate = 1, newest
            // first and then by internal number. The LEFT JOIN keeps documents that have no
            // partner: their name comes back as 50 spaces, which trim turns into an empty string
            // that getView leaves hidden. areJurn is '1' only when jurnal has a non-zero data
            // length. filtruDocumente adds the inherited user filter.
            String myQuery =
                "SELECT " +
                "    d.tip_docum " +
                "   ,d.numar " +
                "   ,d.data " +
                "   ,coalesce(left(p.den_parten,50), space(50)) as den_parten " +
                "   ,d.suma_doc " +
                "   ,coalesce(LEFT(d.obiect,80), '') as obiect " +
                "   ,d.nr_intern " +
                "   ,(CASE WHEN coalesce(datalength(d.jurnal), 0) = 0 THEN '0' ELSE '1' END) as areJurn " +
                "   ,d.part_crean " +
                "   ,d.tiparit " +
                "   ,d.nefinaliz " +
                "   ,d.facturat " +
                "   ,d.nevalidat " +
                "   ,d.id_aplicat " +
                " FROM gest_tipdocu t " +
                "    , gest_docum d " +
                "   LEFT JOIN gene_partener p ON p.cod_parten = d.part_crean " +
                "  WHERE d.tip_docum = t.tip_docum " + cdTipDocum + "  " +
                "  AND t.iesir_mate = 1 " +
                filtruDocumente.toString() +
                " ORDER BY d.data desc, d.nr_intern desc ";

            ResultSet reSet = st.executeQuery(myQuery);

            int i = 0;
            while (reSet.next()) {
                i++;
                // The first seven columns are read by position and must follow the SELECT order.
                // The rest are read by alias.
                myTip_documList.add(reSet.getString(1).trim());
                myNumarList.add(reSet.getString(2).trim());
                myDataList.add(reSet.getDate(3));
                myDen_partenList.add(reSet.getString(4).trim());
                // Amounts are rounded to two decimals half-up, so 12.345 becomes 12.35 and 12.344
                // becomes 12.34.
                mySuma_docList.add(reSet.getBigDecimal(5).setScale(2, BigDecimal.ROUND_HALF_UP));
                myObiectList.add(reSet.getString(6).trim());
                myNr_internList.add(reSet.getString(7).trim());
                areJurnalList.add(reSet.getString("areJurn").trim());
                myPartCreanList.add(reSet.getString("part_crean").trim());
                tiparitList.add(reSet.getBoolean("tiparit"));
                // Stored untrimmed. setCuloareStare trims it before comparing with "GS".
                id_aplicatList.add(reSet.getString("id_aplicat"));
                facturatList.add(reSet.getBoolean("facturat"));
                nefinalizList.add(reSet.getBoolean("nefinaliz"));
                nevalidatList.add(reSet.getBoolean("nevalidat"));
            }
            reSet.close();
            st.close();
            // Reached only when every row was read, because any exception jumps straight to the
            // catch.
            myAm_Date = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // These keys must match the ones LoadDate.onPostExecute reads back and casts.
        HashMap<String, Object> result = new HashMap<>();
        result.put("tipDocum", myTip_documList);
        result.put("numar", myNumarList);
        result.put("data", myDataList);
        result.put("denParten", myDen_partenList);
        result.put("sumaDoc", mySuma_docList);
        result.put("obiect", myObiectList);
        result.put("nrIntern", myNr_internList);
        result.put("areJurnal", areJurnalList);
        result.put("part_crean", myPartCreanList);
        result.put("tiparit", tiparitList);
        result.put("id_aplicat", id_aplicatList);
        result.put("facturat", facturatList);
        result.put("nefinaliz", nefinalizList);
        result.put("nevalidat", nevalidatList);

        return result;
    }

    /**
     * Parses text in "yyyy-MM-dd HH:mm:ss" form into a java.sql.Date that keeps the full
     * millisecond value. It returns null if parsing fails.
     */
    public Date getDateTimeFromString(String dateString) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;

        try {
            date = new Date(format.parse(dateString).getTime());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return date;
    }

    /**
     * The worker thread loads the journal and posts back to the UI thread, where afisareJurnal
     * runs. requireNonNull throws if the fragment is detached by then.
     */
    private void showJurnalDocum(int position) {
        // An indeterminate, non-cancelable progress dialog. The UI-thread runnable below dismisses
        // it once the journal dialog has been built.
        PDiag = ProgressDialog.show(getActivity(), "Asteptati", "Afisare jurnal...", true);
        // The internal number is captured on the UI thread before the worker starts, so the worker
        // never reads the row lists itself.
        final String nrIntern = myNr_internList.get(position);

        Thread thread = new Thread(new Runnable() {
            @Override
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
        });
        thread.start();
    }

    /**
     * Shows the document journal with every '~' turned into a line break and the literal "/n" and
     * "JURNAL:" text removed. A second field takes new text, which the Accept button appends.
     */
    public void afisareJurnal(int position, String jurnal) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View v = getLayoutInflater().inflate(R.layout.popup_jurnal_doc, null);
        builder.setView(v);

        GenericDA gda = new GenericDA(getContext());

        EditText jurnalTxt = (EditText) v.findViewById(R.id.jurnalTxt);
        EditText insertJurnalTxt = (EditText) v.findViewById(R.id.insertJurnalTxt);

        jurnalTxt.setText(jurnal.replace('~', '\n')
            .replaceAll("/n", "")
            .replaceAll("JURNAL:", "")
            .trim());

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Empty input appends nothing and does not reload. Otherwise the text is appended
                // to the document at this position and the list is reloaded.
                if (!insertJurnalTxt.getText().toString().isEmpty()) {
                    gda.appendJurnalDocument(insertJurnalTxt.getText().toString(), myNr_internList.get(position));
                    try_get_date();
                }
                dialog.cancel();
            }
        });

        // Uses the dialogJurnal field, because the builder's dialog does not exist yet when this
        // listener is created.
        builder.setNegativeButton("Renunț", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogJurnal.dismiss();
            }
        });

        dialogJurnal = builder.create();
        // Both flags stop back presses and outside touches, so only the two buttons close the
        // dialog.
        dialogJurnal.setCancelable(false);
        dialogJurnal.setCanceledOnTouchOutside(false);
        dialogJurnal.setTitle("Jurnal document");
        // Resizes the dialog when the keyboard opens so the insert field stays visible.
        Objects.requireNonNull(dialogJurnal.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogJurnal.show();
    }

    /**
     * Makes pConSQL usable. A closed connection is reopened first, and the method returns if that
     * reconnect also fails. Otherwise a probe query is run. Any exception, including the
     * NullPointerException from isClosed on a null pConSQL, leads to one more reconnect attempt,
     * whose failures are only printed.
     */
    private void checkConnection() {
        boolean facReconect = false;

        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(getContext());
                pConSQL = myBiblio.getpSQLConn();

                if (pConSQL == null || pConSQL.isClosed())
                    return;
            }
            // The probe runs on the connection held by myBiblio, which the reconnect above also
            // stores in pConSQL.
            try (Statement probe = myBiblio.getpSQLConn().createStatement()) {
                probe.executeQuery("SELECT slid FROM gene_genunit");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            facReconect = true;
        }

        if (facReconect) {
            try {
                myBiblio.conectareSQL(getContext());
                pConSQL = myBiblio.getpSQLConn();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for every request code (2 from insert or edit, 99 from email or SMS) and every
        // result code, before passing the call to the superclass.
        try_get_date();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for confirmation before handing a document to drivers. The builder gets empty button
     * listeners, and the real handlers are attached in onShow through getButton, so the dialog
     * closes only when those handlers call dismiss.
     */
    private void showDialogTransferSoferi(String text, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Atenție!");
        builder.setMessage(text);
        builder.setNegativeButton("Nu", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("Da", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Looks for an existing NEPR state row for this document. An empty result
                        // means the document was never transferred, which blocks a second transfer
                        // of the same document.
                        String ultimaStare = myBiblio.dacSQL("gest_stari_d", "COALESCE(stare, '')", "nr_intern = " + myBiblio.sqlval(myNr_internList.get(position)) + " AND cod_stare = 'NEPR'", getContext()).trim();

                        if (ultimaStare.isEmpty()) {
                            Stari_dDA sda = new Stari_dDA(getContext());
                            // Records the NEPR state first, then sends two notifications: a
                            // refresh signal whose title carries this device's ID, and a new-order
                            // message aimed at a screen chosen from configuration.
                            sda.insertStare(myNr_internList.get(position), "NEPR", "Nepreluata");

                            NotificationsCenter notificationsCenter = new NotificationsCenter(getContext());
                            Sender sender = notificationsCenter.getSenderBuilder()
                                .setCfClient(myBiblio.getOapplic_cf())
                                .setTitlu("refreshTransportMobil_" + myBiblio.GetDeviceID(getContext()))
                                .createSender();
                            notificationsCenter.sendNotification(sender);

                            String ecranStari = "act_iesiri_come";

                            // Setting "REDIRECT NOTIFICARI TRANSPORT" to exactly "IESIRI" points
                            // the notification at act_iesiri instead of act_iesiri_come.
                            if (myBiblio.daconfig("REDIRECT NOTIFICARI TRANSPORT").contentEquals("IESIRI")) {
                                ecranStari = "act_iesiri";
                            }

                            sender = notificationsCenter.getSenderBuilder()
                                .setCfClient(myBiblio.getOapplic_cf())
                                .setMesaj("A apărut o nouă comandă!")
                                .setTitlu("Comenzi")
                                .setEcran(ecranStari)
                                .setSendDesktop(true)
                                .createSender();
                            notificationsCenter.sendNotification(sender);

                            String tipuriDocFaraConfirmare = myBiblio.daconfig("TIPURI COMENZI FARA CONFIRMARE");
                            String tipDocum = myTip_documList.get(position);

                            // The SMS contacts screen opens only when the document type is not
                            // found in the configured string and "SMS TRANSPORT" is exactly "ON".
                            if (!tipuriDocFaraConfirmare.contains(tipDocum) && myBiblio.daconfig("SMS TRANSPORT").contentEquals("ON")) {
                                String partCrean = myPartCreanList.get(position);
                                String nrIntern = myNr_internList.get(position);

                                Intent intent = new Intent(getContext(), smsg_comenzi.class);
                                Bundle b = new Bundle();
                                b.putString("codParten", partCrean);
                                b.putString("nrIntern", nrIntern);
                                // The header reads the document number again from gest_docum
                                // instead of using myNumarList.
                                b.putString("titluHeader", "Contacte pentru " + tipDocum + " | " + myBiblio.dacSQL("gest_docum", "numar", "nr_intern = " + myBiblio.sqlval(nrIntern), getContext()).trim());

                                intent.putExtras(b);
                                startActivityForResult(intent, 99);
                            }
                        } else {
                            Toast.makeText(getContext(), "Documentul a mai fost trimis catre soferi!", Toast.LENGTH_LONG).show();
                        }

                        // Runs after either branch, so a repeated transfer also closes the dialog
                        // once the toast is shown.
                        dialog.dismiss();
                    }
                });

                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }



    /**
     * Shared loader created in onCreateView. LoadDate starts it before the query and ends it after
     * the lists are swapped.
     */
    WelsabexLoader sl;

    /**
     * doInBackground runs get_date off the UI thread. The fields are replaced only in
     * onPostExecute, on the UI thread, so the adapter sees the new lists all at once.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void> {
        HashMap<String, Object> asyncResult = new HashMap<>();

        @Override
        protected void onPreExecute() {
            sl.startLoader("Așteptați", "Afișare documente...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            asyncResult = get_date();
            return null;
        }

        protected void onPostExecute(final Void result) {
            myDen_partenList = (ArrayList<String>) asyncResult.get("denParten");
            myTip_documList = (ArrayList<String>) asyncResult.get("tipDocum");
            myNumarList = (ArrayList<String>) asyncResult.get("numar");
            myDataList = (ArrayList<Date>) asyncResult.get("data");
            mySuma_docList = (ArrayList<BigDecimal>) asyncResult.get("sumaDoc");
            myNr_internList = (ArrayList<String>) asyncResult.get("nrIntern");
            myObiectList = (ArrayList<String>) asyncResult.get("obiect");
            areJurnalList = (ArrayList<String>) asyncResult.get("areJurnal");
            myPartCreanList = (ArrayList<String>) asyncResult.get("part_crean");
            tiparitList = (ArrayList<Boolean>) asyncResult.get("tiparit");
            id_aplicatList = (ArrayList<String>) asyncResult.get("id_aplicat");
            facturatList = (ArrayList<Boolean>) asyncResult.get("facturat");
            nefinalizList = (ArrayList<Boolean>) asyncResult.get("nefinaliz");
            nevalidatList = (ArrayList<Boolean>) asyncResult.get("nevalidat");

            sl.endLoader();

            // Without this call the ListView would keep drawing from the old counts and rows.
            customAdapter.notifyDataSetChanged();
        }
    }

    /**
     * getCount and getView read the fragment's lists directly by position. getItem and getItemId
     * are not used to look up row data.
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
            // A fresh row is inflated on each call and convertView is ignored, so every row starts
            // from the layout's default visibility and nothing from an earlier row carries over.
            View rowView = getActivity().getLayoutInflater().inflate(R.layout.row_docum_modern, null);

            ConstraintLayout layout = (ConstraintLayout) rowView.findViewById(R.id.mainLayout);
            TextView tipDocum = (TextView) rowView.findViewById(R.id.tipDocum);
            TextView dataDocum = (TextView) rowView.findViewById(R.id.dataDocum);
            TextView obiectTxt = (TextView) rowView.findViewById(R.id.obiectTxt);
            ConstraintLayout bottomDetailsWrapper = (ConstraintLayout) rowView.findViewById(R.id.bottomDetailsWrapper);
            TextView sumaDocTxt = (TextView) rowView.findViewById(R.id.sumaDocTxt);
            TextView partenerTxt = (TextView) rowView.findViewById(R.id.partenerTxt);
            TextView areJurnalTxt = (TextView) rowView.findViewById(R.id.areJurnal);
            View culoareStare = rowView.findViewById(R.id.culoareStare);

            // areJurn is "1" only for documents whose journal has data, so only those rows show
            // the indicator.
            if (areJurnalList.get(position).contentEquals("1")) {
                areJurnalTxt.setVisibility(View.VISIBLE);
            }

            String denParten = myDen_partenList.get(position);

            // A document with no partner has an empty name after trimming, so the partner label
            // stays hidden.
            if (!denParten.isEmpty()) {
                partenerTxt.setText(denParten);
                partenerTxt.setVisibility(View.VISIBLE);
            }

            tipDocum.setText(myTip_documList.get(position) + " | " + myNumarList.get(position));
            // java.sql.Date.toString gives yyyy-mm-dd text, which format_date then reformats for
            // display.
            dataDocum.setText(myBiblio.format_date(myDataList.get(position).toString()));

            // The whole bottom section is hidden when there is no text to show there.
            if (myObiectList.get(position).isEmpty()) {
                bottomDetailsWrapper.setVisibility(View.GONE);
            } else {
                obiectTxt.setText(myObiectList.get(position));
            }

            // The amount already has two decimals from get_date, so the text shows a value like
            // 12.35 followed by " Lei".
            sumaDocTxt.setText(mySuma_docList.get(position).toString() +" Lei");

            rowView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Alert dialog cu optiuni pe long-press
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    // Built on each long press, so a change to "TRANSPORT MARFA" takes effect
                    // without reloading the list.
                    ArrayList<String> optiuniLongPress = new ArrayList<>();
                    optiuniLongPress.add("Jurnal document");
                    optiuniLongPress.add("Trimite prin email");

                    if (myBiblio.daconfig("TRANSPORT MARFA").contentEquals("ON"))
                        optiuniLongPress.add("Transfer către șoferi");

                    optiuniLongPress.add("Renunț");

                    final String[] myLstConfig2 = optiuniLongPress.toArray(new String[0]);

                    builder.setTitle("Alegeți opțiunea dorită");
                    builder.setItems(myLstConfig2, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The switch matches on label text rather than on the index, so
                            // leaving out the optional transfer item does not shift the other
                            // actions.
                            switch (myLstConfig2[which]) {
                                case "Jurnal document":
                                    showJurnalDocum(position);
                                    break;
                                case "Trimite prin email":
                                    Intent intent = new Intent(getActivity(), DestMail.class);
                                    Bundle b = new Bundle();
                                    b.putString("nrIntern", myNr_internList.get(position));
                                    b.putString("titluHeader", "Contacte pentru " + myTip_documList.get(position) + "|" + myNumarList.get(position) + "|" + myBiblio.format_date(myDataList.get(position).toString()));
                                    intent.putExtras(b);

                                    // Request code 99. onActivityResult reloads the list when the
                                    // email screen returns.
                                    startActivityForResult(intent, 99);
                                    break;
                                case "Transfer către șoferi":
                                    showDialogTransferSoferi("Sunteți sigur că doriți să transferați documentul curent către șoferi?", position);
                                    break;
                                case "Renunț":
                                    break;
                            }
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();

                    // Returning true consumes the long press, so the tap listener does not also
                    // open the document.
                    return true;
                }
            });

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modificDocument(myNr_internList.get(position));
                }
            });

            // Applied after the rest of the row is filled in. It depends on the same position
            // being valid in tiparitList, id_aplicatList and facturatList.
            setCuloareStare(culoareStare, position);

            return rowView;
        }
    }

}
