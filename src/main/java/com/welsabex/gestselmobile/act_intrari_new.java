/*
 * Lists stock-intake documents from a SQL database, whose document types bring goods in and send
 * none out, and lets the user open, add, annotate or email them. onCreateView reads the fragment
 * arguments and configuration, then either shows the inherited filter step or starts loading at
 * once through try_get_date. Each load runs a LoadDate task: get_date builds and runs the query on
 * a background thread and returns parallel lists in a map, and onPostExecute swaps them into the
 * fields that CustomAdapter reads. Every return from an activity this fragment starts triggers a
 * reload through onActivityResult.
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
import java.util.Objects;

public class act_intrari_new extends FragmentActDocumenteGeneric {
    private ArrayAdapter<String> listAdapter ;
    private ListView lstDate;
    /**
     * Taken from Biblio when the view is created; checkConnection replaces it whenever it has to
     * reconnect.
     */
    private Connection pConSQL=null;

    /**
     * The thirteen list fields are parallel: index i in each one describes the same document row,
     * and CustomAdapter reads them all by the same position.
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
     * Reads the list fields directly, so it shows new rows only after LoadDate reassigns those
     * fields and calls notifyDataSetChanged.
     */
    private CustomAdapter customAdapter = new CustomAdapter();
    private ImageButton cmdAdaug;
    private Biblio myBiblio;
    private Boolean myAm_Date=false;
    /**
     * When non-blank, this replaces the configured list of insertable document types in
     * adaugDocument.
     */
    private String tipDocumImpus = "";
    private boolean accesAdaugareExplicit = false;   // forțăm accesul pâna la adăugare.
    /**
     * Set from the arguments; when true the filter step is skipped, the query keeps only rows with
     * nefinaliz = 1, and the flag is passed on to InsertIntrari.
     */
    private boolean receptiiSimplificate = false;
    private ProgressDialog PDiag;
    WelsabexLoader sl;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View v=inflater.inflate(R.layout.act_facturare, container, false);

        // Allows blocking calls on the UI thread, such as the configuration lookups below, without
        // StrictMode penalties; the policy applies to the calling thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        myBiblio = new Biblio();
        pConSQL = myBiblio.getpSQLConn();

        lstDate= v.findViewById(R.id.lstDate);
        cmdAdaug = v.findViewById(R.id.cmdAdaug);

        // getArguments() is dereferenced unguarded, so the fragment must be created with an
        // arguments Bundle.
        if (getArguments().containsKey("tip_docum")) {
            // tipuri documente sugerate
            tipDocumImpus = getArguments().getString("tip_docum") ;
        }
        if (getArguments().containsKey("acces_adaugare")) {
            // se forțeaza accesul pâna la adaugare
            accesAdaugareExplicit = getArguments().getBoolean("acces_adaugare");
        }
        if (getArguments().containsKey("receptii_simplificate")) {
            receptiiSimplificate = getArguments().getBoolean("receptii_simplificate");
        }

        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adaugDocument();
            }
        });

        // contentEquals is case-sensitive, so the button stays visible only for the exact value
        // "ON" or when the arguments force access.
        if (!(myBiblio.daconfig("ADAUGARE RECEPTII MOBIL").contentEquals("ON")) && !accesAdaugareExplicit){
            cmdAdaug.setVisibility(View.GONE);
        }

        // Must be created before any load starts, because LoadDate.onPreExecute calls
        // sl.startLoader.
        sl = new WelsabexLoader(getActivity());

        // Simplified mode always takes the direct-load branch, whatever the configuration says.
        if (!(myBiblio.daconfig("INTRARI FARA FILTRU MOBIL").contentEquals("ON")) && !receptiiSimplificate ){
            // din setarile de sus setează asa zisul "filtru"
            aplicaFiltre();
        } else {
            //daca se sarit peste setare filtru, se intra direct pe primul screen
            //se face preluarea datelor
            try_get_date();
        }

        // The adapter is attached here on the UI thread, before onPostExecute can run, so the
        // later notifyDataSetChanged reaches a bound list.
        initListaDate();
        return v;
    }

    private void initListaDate(){
        lstDate.setDividerHeight(0);
        lstDate.setClickable(true);
        lstDate.setAdapter(customAdapter);
    }

    /**
     * Picks one of three launch modes for InsertIntrari. With an empty setting, every inbound type
     * is allowed. With "X", which gives one entry, tipDocument = "X" opens that type directly.
     * With "X,Y", which gives two entries, the whole string goes in tipuriDocumente for the editor
     * to choose from.
     */
    private void adaugDocument(){
        Intent intent = new Intent(getActivity(), InsertIntrari.class);
        String tipuriDocumenteInsertConfig = myBiblio.daconfig("DOCUMENTE INSERT RECEPTII MOBIL");
        // An imposed type from the arguments wins over the configuration and is trimmed first.
        if (tipDocumImpus != null && !tipDocumImpus.trim().isEmpty()){
            tipuriDocumenteInsertConfig = tipDocumImpus.trim();
        }

        if (tipuriDocumenteInsertConfig.isEmpty()){
            //daca configul pentru documente adaugate din meniul receptii este gol
            //se pot insera orice tipuri de documente care au miscari de intrare-marfa
            Bundle b = new Bundle();
            b.putBoolean("toateTipurileDeDocumente",true);
            b.putBoolean("documentDeIesire",false);
            b.putBoolean("docReceptieSimplificata",receptiiSimplificate);
            intent.putExtras(b);
        }
        else if (myBiblio.listaVirgulaToList(tipuriDocumenteInsertConfig).size()==1){
            //daca este un singur tip de document din setare, se bate direct insert
            String tipDocumImplicit = myBiblio.listaVirgulaToList(tipuriDocumenteInsertConfig).get(0);
            Bundle b = new Bundle();
            b.putString("tipDocument",tipDocumImplicit);
            b.putBoolean("docReceptieSimplificata",receptiiSimplificate);
            intent.putExtras(b);
        }
        else{
            //exista mai multe tipuri de documente din setare de verificat
            Bundle b = new Bundle();
            b.putString("tipuriDocumente",tipuriDocumenteInsertConfig);
            b.putBoolean("docReceptieSimplificata",receptiiSimplificate);
            b.putBoolean("documentDeIesire",false);
            intent.putExtras(b);
        }

        // Request code 2 is not checked later; onActivityResult reloads the list for any result.
        startActivityForResult(intent,2);
    }

    /**
     * Opens the same editor, but passes an existing document's nrIntern instead of a type, so it
     * edits rather than creates.
     */
    private void modificDocument(String nr_intern){
        Intent intent = new Intent(getActivity(), InsertIntrari.class);
        Bundle b = new Bundle();
        b.putString("nrIntern", nr_intern);
        b.putBoolean("docReceptieSimplificata",receptiiSimplificate);
        intent.putExtras(b);
        startActivityForResult(intent, 2);
    }

    //colorare indicator stare, culori diferite in functie de stare
    private void setCuloareStare( View culoareStare, int poz){
        boolean facVizibil = false;

        if (tiparitList.get(poz)){
            culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c3d9ff")));
            facVizibil = true;
        }

        if (nefinalizList.get(poz) || nevalidatList.get(poz)){
            culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e6b150")));
            facVizibil = true;
        }

        // id_aplicat is stored untrimmed by get_date, so the trim here is needed for a padded "GS"
        // to match.
        if (!(id_aplicatList.get(poz).trim().contentEquals("GS"))){
            culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f4efa1")));
            facVizibil = true;
        }

        if (facVizibil) {
            culoareStare.setVisibility(View.VISIBLE);
        }

    }

    /**
     * An AsyncTask instance can execute only once, so each reload creates a new LoadDate.
     */
    @Override
    public void try_get_date(){

        LoadDate loader = new LoadDate();
        loader.execute();
    }

    /**
     * Runs on the LoadDate background thread. It fills local lists that shadow the fields, so the
     * adapter never sees half-built data. If an exception is thrown, the stack trace is printed
     * and the map holds whatever rows were read before it.
     */
    private HashMap<String,Object> get_date()
    {
        // Makes sure the connection is open and answering before the query runs.
        checkConnection();
        ArrayList<String> myDen_partenList = new ArrayList<String>();
        ArrayList<String> myTip_documList = new ArrayList<String>();
        ArrayList<String> myNumarList = new ArrayList<String>();
        ArrayList<Date> myDataList = new ArrayList<Date>();
        ArrayList<BigDecimal> mySuma_docList = new ArrayList<BigDecimal>();
        ArrayList<String> myNr_internList = new ArrayList<String>();
        ArrayList<String> myObiectList = new ArrayList<String>();
        ArrayList<String> areJurnalList = new ArrayList<String>();
        ArrayList<Boolean> myTiparitList = new ArrayList<Boolean>();
        ArrayList<String> idAplicList = new ArrayList<String>();
        ArrayList<Boolean> facturatList = new ArrayList<Boolean>();
        ArrayList<Boolean> nefinalizList = new ArrayList<Boolean>();
        ArrayList<Boolean> nevalidatList = new ArrayList<Boolean>();

        // When enabled, only documents whose user_valid equals the current application user id are
        // listed.
        String cdDocumProprii = "";
        if (myBiblio.daconfig("VIZUALIZARE DOCUMENTE PROPRII").contentEquals("ON")){
            cdDocumProprii = " AND d.user_valid = '"+ Biblio.getOapplic_iduser() +"' ";
        }
        String cd_prod = "";
        // Document types in p_doc_productie_manuala are kept only while their comentarii memo does
        // not hold '1' under the PROD_M_FINALIZAT: key. Other types pass untouched. For example, a
        // listed type marked '1' is dropped.
        if (!Biblio.p_doc_productie_manuala.isEmpty()){
            cd_prod = " AND (  d.tip_docum NOT IN ( "+Biblio.prepSQLinlist(Biblio.p_doc_productie_manuala)+" )  " +
                    "OR (  d.tip_docum IN ( "+Biblio.prepSQLinlist(Biblio.p_doc_productie_manuala)+" )  AND " +
                    "RTRIM(LTRIM(dbo.prelmemo(d.comentarii,'PROD_M_FINALIZAT:', 1))) != '1'  )  ) ";
        }

        // try-with-resources closes the statement even when the query throws.
        try (Statement st = pConSQL.createStatement())
        {
            // Every optional fragment starts with AND, so they chain after the WHERE clause in any
            // combination, followed by the inherited filtruDocumente. The LEFT JOIN keeps
            // documents with no partner: den_parten then becomes 50 spaces, the trim makes it
            // empty, and getView hides the partner line. areJurn is '1' only when jurnal has
            // non-zero length. Rows come newest date first, then by descending nr_intern.
            String myQuery = "SELECT d.tip_docum " +
                    "   ,d.numar " +
                    "   ,d.data " +
                    "   ,coalesce(left(p.den_parten,50), space(50)) as den_parten " +
                    "   ,d.suma_doc " +
                    "   ,coalesce(LEFT(d.obiect,80), '') as obiect " +
                    "   ,d.nr_intern " +
                    "   ,(CASE WHEN coalesce(datalength(d.jurnal), 0) = 0 THEN '0' ELSE '1' END) as areJurn  " +
                    "   ,d.tiparit " +
                    "   ,d.nefinaliz " +
                    "   ,d.facturat " +
                    "   ,d.nevalidat " +
                    "   ,d.id_aplicat " +
                    " FROM gest_tipdocu t  " +
                    "    , gest_docum d " +
                    "   LEFT JOIN gene_partener p ON p.cod_parten = d.part_dator " +
                    "  WHERE d.tip_docum = t.tip_docum  " +
                    "    AND t.iesir_mate = 0 " +
                    cdDocumProprii +
                    "   AND t.intra_mate = 1 "
                    +(receptiiSimplificate ? "   AND d.nefinaliz = 1 " : "")
                    +cd_prod
                    +filtruDocumente.toString()+" ORDER BY d.data desc, d.nr_intern desc ";

            ResultSet reSet=st.executeQuery(myQuery);
            int i=0;
            while(reSet.next())
            {
                i++;
                myTip_documList.add(reSet.getString(1).trim());
                myNumarList.add(reSet.getString(2).trim());
                myDataList.add(reSet.getDate(3));
                myDen_partenList.add(reSet.getString(4).trim());
                // Rounds to two decimals, half up: 12.345 becomes 12.35 and 12.3 becomes 12.30.
                mySuma_docList.add(reSet.getBigDecimal(5).setScale(2,BigDecimal.ROUND_HALF_UP));
                myObiectList.add(reSet.getString(6).trim());
                myNr_internList.add(reSet.getString(7).trim());
                areJurnalList.add(reSet.getString("areJurn").trim());
                myTiparitList.add(reSet.getBoolean("tiparit"));
                idAplicList.add(reSet.getString("id_aplicat"));
                facturatList.add(reSet.getBoolean("facturat"));
                nefinalizList.add(reSet.getBoolean("nefinaliz"));
                nevalidatList.add(reSet.getBoolean("nevalidat"));
            }
            reSet.close();
            st.close();
            myAm_Date=true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // These keys must match exactly the ones LoadDate.onPostExecute reads back.
        HashMap<String,Object> asyncResult = new HashMap<>();
        asyncResult.put("tipDocum",myTip_documList);
        asyncResult.put("numar",myNumarList);
        asyncResult.put("data",myDataList);
        asyncResult.put("denParten",myDen_partenList);
        asyncResult.put("sumaDoc",mySuma_docList);
        asyncResult.put("obiect",myObiectList);
        asyncResult.put("nrIntern",myNr_internList);
        asyncResult.put("areJurnal",areJurnalList);
        asyncResult.put("tiparit",myTiparitList);
        asyncResult.put("id_aplicat",idAplicList);
        asyncResult.put("facturat",facturatList);
        asyncResult.put("nefinaliz",nefinalizList);
        asyncResult.put("nevalidat",nevalidatList);
        return asyncResult;
    }

    /**
     * nrIntern is captured on the UI thread before the worker starts. The journal is fetched off
     * the UI thread, then the dialog is shown and the progress dialog dismissed back on the UI
     * thread. requireNonNull throws if the fragment is no longer attached when the fetch ends.
     */
    private void showJurnalDocum(int position){
        PDiag = ProgressDialog.show(getActivity(), "Asteptati", "Afisare jurnal...", true);
        final String nrIntern = myNr_internList.get(position);
        new Thread(new Runnable() {
            public void run() {
                final String jurnal = new GenericDA(getContext()).getJurnalDocum(nrIntern);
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
     * Kept as a field so the negative button's listener can dismiss the dialog built after it.
     */
    AlertDialog dialogJurnal;
    public void  afisareJurnal (int position, String jurnal){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View v = getLayoutInflater().inflate(R.layout.popup_jurnal_doc, null);
        builder.setView(v);

        GenericDA gda = new GenericDA(getContext());

        EditText jurnalTxt = v.findViewById(R.id.jurnalTxt);
        EditText insertJurnalTxt = v.findViewById(R.id.insertJurnalTxt);

        // Turns each '~' into a line break and strips literal "/n" and "JURNAL:" before trimming.
        // For example, "JURNAL:a~b" becomes "a" and "b" on two lines.
        jurnalTxt.setText(jurnal.replace('~','\n').replaceAll("/n","")
                .replaceAll("JURNAL:","")
                .trim());

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Blank input appends nothing. Otherwise the text is appended to the document at
                // that position, and the list reloads so its journal indicator is refreshed.
                if (!insertJurnalTxt.getText().toString().isEmpty()){
                    gda.appendJurnalDocument(insertJurnalTxt.getText().toString(),myNr_internList.get(position));
                    //refresh new jurnal
                    try_get_date();
                }
                dialog.cancel();
            }
        });
        builder.setNegativeButton("Renunț", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialogJurnal.dismiss();
            }
        });
        dialogJurnal = builder.create();
        // With both kinds of cancel disabled, the dialog closes only through its two buttons.
        dialogJurnal.setCancelable(false);
        dialogJurnal.setCanceledOnTouchOutside(false);
        dialogJurnal.setTitle("Jurnal document");
        // Resizes the dialog when the keyboard opens, so the input field stays visible.
        Objects.requireNonNull(dialogJurnal.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) ;
        dialogJurnal.show();

    }

    /**
     * If the connection is closed, it reconnects once and returns quietly when that also fails. It
     * then probes the connection with a trivial query. Any exception, including the
     * NullPointerException from a null pConSQL, leads to one more reconnect attempt, whose failure
     * is only logged.
     */
    private void checkConnection(){
        boolean facReconect = false;
        try {
            if (this.pConSQL.isClosed()) {
                myBiblio.conectareSQL(getContext());
                this.pConSQL = myBiblio.getpSQLConn();
                if (this.pConSQL == null || this.pConSQL.isClosed()) {
                    return;
                }
            }
            // Probes Biblio's current connection, which is the same one pConSQL holds after any
            // reconnect above.
            try (Statement st = myBiblio.getpSQLConn().createStatement()) {
                st.executeQuery("SELECT slid FROM gene_genunit");
            }
        }
        catch (Exception e){
            e.printStackTrace();
            facReconect = true;
        }

        if (facReconect) {
            try {
                myBiblio.conectareSQL(getContext());
                this.pConSQL = myBiblio.getpSQLConn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for every request code, including the email screen (99), so edits made in the
        // editor show up.
        try_get_date();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * getItem and getItemId return placeholders because row clicks are handled by listeners set on
     * each row view, not by the ListView.
     */
    class CustomAdapter extends BaseAdapter
    {
        @Override
        public int getCount() {
            // The row count comes from myNr_internList, so every other parallel list must be at
            // least as long.
            return myNr_internList.size();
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

            // convertView is ignored and a new row is inflated every time, so each row starts from
            // the layout defaults before the visibility changes below.
            View inflatedView = getActivity().getLayoutInflater().inflate(R.layout.row_docum_modern, null);
            TextView tipDocum = inflatedView.findViewById(R.id.tipDocum);
            TextView dataDocum = inflatedView.findViewById(R.id.dataDocum);
            TextView obiectTxt = inflatedView.findViewById(R.id.obiectTxt);
            ConstraintLayout bottomDetailsWrapper = inflatedView.findViewById(R.id.bottomDetailsWrapper);
            TextView sumaDocTxt = inflatedView.findViewById(R.id.sumaDocTxt);
            TextView partenerTxt = inflatedView.findViewById(R.id.partenerTxt);
            TextView areJurnalTxt = inflatedView.findViewById(R.id.areJurnal);

            ConstraintLayout layout = inflatedView.findViewById(R.id.mainLayout);
            View culoareStare = inflatedView.findViewById(R.id.culoareStare);

            if(areJurnalList.get(position).contentEquals("1")){
                areJurnalTxt.setVisibility(View.VISIBLE);
            }

            String denParten = myDen_partenList.get(position);
            if (!denParten.isEmpty()) {
                partenerTxt.setText(denParten);
                partenerTxt.setVisibility(View.VISIBLE);
            }

            tipDocum.setText(myTip_documList.get(position)+" | "+myNumarList.get(position));
            // java.sql.Date.toString yields yyyy-mm-dd text, which format_date then reformats for
            // display.
            dataDocum.setText(myBiblio.format_date(myDataList.get(position).toString()));

            // An empty obiect hides the whole bottom details area rather than showing a blank
            // line.
            if (myObiectList.get(position).isEmpty()){
                bottomDetailsWrapper.setVisibility(View.GONE);
            } else{
                obiectTxt.setText(myObiectList.get(position));
            }

            // The amount already has two decimals from get_date, so 12.3 is shown as "12.30 Lei".
            sumaDocTxt.setText(mySuma_docList.get(position).toString()+" Lei");

            inflatedView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    ArrayList<String> lstConfig = new ArrayList<>();
                    lstConfig.add("Jurnal document");
                    lstConfig.add("Trimite prin email");
                    lstConfig.add("Renunț");
                    final String[] myLstConfig2 = lstConfig.toArray(new String[0]);
                    builder.setTitle("Alegeți opțiunea dorită");
                    builder.setItems(myLstConfig2, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int indice) {

                            // The choice is dispatched on the label text, so these cases must
                            // match the strings added to lstConfig exactly.
                            switch (myLstConfig2[indice]) {
                                case "Renunț":
                                    break;
                                case "Jurnal document":
                                    showJurnalDocum(position);
                                    break;
                                case "Trimite prin email":
                                    Intent intent = new Intent(getActivity(), DestMail.class);
                                    Bundle b = new Bundle();
                                    b.putString("nrIntern", myNr_internList.get(position));
                                    b.putString("titluHeader","Contacte pentru "+myTip_documList.get(position)+"|"+myNumarList.get(position)+"|"+myBiblio.format_date(myDataList.get(position).toString()));
                                    intent.putExtras(b);
                                    // Request code 99; onActivityResult reloads the list when the
                                    // email screen returns.
                                    startActivityForResult(intent,99);
                                    break;
                            }

                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    return true;

                }
            });
            //modificare doc
            inflatedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    modificDocument(myNr_internList.get(position));
                }
            });
            //colorare in functie de stare
            setCuloareStare(culoareStare,position);

            return inflatedView;
        }
    }

    /**
     * Uses the AsyncTask threading: onPreExecute and onPostExecute run on the UI thread around
     * doInBackground. Replacing the list fields wholesale in onPostExecute, rather than filling
     * them in the background, keeps the adapter from reading lists while they change.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void> {

        HashMap<String,Object> asyncResult = new HashMap<>();

        @Override
        protected void onPreExecute() {
            sl.startLoader("Așteptați", "Afișare documente...");

        }
        @Override
        protected Void doInBackground(Void... params){

            asyncResult = get_date();
            return null;
        }

        @Override
        protected void onPostExecute(Void result){

            // These unchecked casts depend on get_date storing each key with the matching list
            // type.
            myDen_partenList = (ArrayList<String>)asyncResult.get("denParten");
            myTip_documList = (ArrayList<String>) asyncResult.get("tipDocum");
            myNumarList = (ArrayList<String>) asyncResult.get("numar");
            myDataList = (ArrayList<Date>)asyncResult.get("data");
            mySuma_docList = (ArrayList<BigDecimal>)asyncResult.get("sumaDoc");
            myNr_internList = (ArrayList<String>) asyncResult.get("nrIntern");
            myObiectList = (ArrayList<String>) asyncResult.get("obiect");
            areJurnalList = (ArrayList<String>) asyncResult.get("areJurnal");
            tiparitList = (ArrayList<Boolean>) asyncResult.get("tiparit");
            id_aplicatList = (ArrayList<String>) asyncResult.get("id_aplicat");
            facturatList = (ArrayList<Boolean>) asyncResult.get("facturat");
            nefinalizList = (ArrayList<Boolean>) asyncResult.get("nefinaliz");
            nevalidatList = (ArrayList<Boolean>) asyncResult.get("nevalidat");
            sl.endLoader();
            // Runs only after all thirteen fields point at the same load's lists, so the positions
            // stay aligned when the list redraws.
            customAdapter.notifyDataSetChanged();
        }
    }
}
