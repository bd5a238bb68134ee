/*
 * Shows a list of label-list documents loaded from the SQL database and lets the user open, add or
 * delete them. The view is built on creation and bound to an adapter. Rows are loaded by LoadDate:
 * get_date runs the query off the UI thread and returns fresh lists in a map, which onPostExecute
 * swaps into the fields before refreshing the adapter. Opening or adding a document starts
 * InsertIntrari with request code 2, and any activity result triggers a reload. Deleting goes
 * through a two-step dialog and also reloads.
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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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

public class ListeEtichete extends FragmentActDocumenteGeneric {
    private ListView lstDate;
    private ArrayAdapter<String> listAdapter;
    private Biblio myBiblio;
    /**
     * Shared JDBC connection taken from Biblio; checkConnection may replace it with a fresh one
     * before each load.
     */
    private Connection pConSQL=null;
    private ProgressDialog PDiag;
    private ImageButton cmdAdaug;
    AlertDialog dialogJurnal;

    /**
     * Parallel lists, one entry per document row, all read by the same position. getCount uses
     * myNr_internList, so the others must hold at least as many entries. onPostExecute replaces
     * these references wholesale rather than editing them in place.
     */
    private ArrayList<String> myDen_partenList=new ArrayList<String>();
    private ArrayList<String> myTip_documList=new ArrayList<String>();
    private ArrayList <String> myNumarList=new ArrayList<String>();
    private ArrayList<Date> myDataList=new ArrayList<Date>();
    private ArrayList<BigDecimal> mySuma_docList=new ArrayList<>();
    private ArrayList<String> myNr_internList=new ArrayList<String>();
    private ArrayList<String> myObiectList=new ArrayList<String>();
    private ArrayList<String> areJurnalList=new ArrayList<String>();
    private ArrayList<Boolean> tiparitList=new ArrayList<>();
    private ArrayList<String> id_aplicatList=new ArrayList<>();
    private ArrayList<Boolean> facturatList=new ArrayList<>();
    private ArrayList<Boolean> nefinalizList=new ArrayList<>();
    private ArrayList<Boolean> nevalidatList=new ArrayList<>();

    /**
     * Created at field initialisation so it can read the fields above.
     */
    private CustomAdapter customAdapter = new CustomAdapter();

    /**
     * Assigned at the end of onCreateView and used by LoadDate to show and hide the waiting
     * indicator.
     */
    WelsabexLoader sl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View myView;

        myView =  inflater.inflate(R.layout.liste_etichete, container, false);

        //network main thread error
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);



        // The connection is taken right after Biblio is constructed and before any load runs, so
        // get_date starts from this connection.
        myBiblio = new Biblio();
        pConSQL = myBiblio.getpSQLConn();

        lstDate = myView.findViewById(R.id.lstDate);

        cmdAdaug = myView.findViewById(R.id.cmdAdaug);
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adaugDocument();
            }
        });

        // aplicaFiltre is inherited from FragmentActDocumenteGeneric. The filter it builds reaches
        // the SQL through the inherited filtruDocumente.
        aplicaFiltre();
        initListaDate();
        sl = new WelsabexLoader(getActivity());

        return myView;
    }

    /**
     * A zero divider height leaves spacing between rows to the row layout.
     */
    private void initListaDate(){
        lstDate.setDividerHeight(0);
        lstDate.setClickable(true);
        lstDate.setAdapter(customAdapter);
    }

    /**
     * Starts InsertIntrari with one of two setups. If the "TIPURI DOCUMENTE LISTA ETICHETE" config
     * is empty, the user gets a toast and nothing starts. If the list holds exactly one type, that
     * type is passed with the automatic scan/insert and label flags. If it holds more, for example
     * "A,B", the activity starts with no extras.
     */
    private void adaugDocument(){
        Intent it = new Intent(getActivity(), InsertIntrari.class);

        String tipuriDocumenteInsertConfig = Biblio.daconfig("TIPURI DOCUMENTE LISTA ETICHETE");

        if(tipuriDocumenteInsertConfig.isEmpty()){
            Toast.makeText(getContext(), "Lipsă configurare (TIPURI DOCUMENTE LISTA ETICHETE=<lista>)", Toast.LENGTH_LONG).show();
            return;
        }

        String tipDocumImplicit = "";

        if(!tipuriDocumenteInsertConfig.isEmpty())
            if(Biblio.listaVirgulaToList(tipuriDocumenteInsertConfig).size() == 1)
                tipDocumImplicit = Biblio.listaVirgulaToList(tipuriDocumenteInsertConfig).get(0);

        if (!tipDocumImplicit.isEmpty()) {
            Bundle b = new Bundle();
            b.putString("tipDocument", tipDocumImplicit);
            b.putBoolean("scanareAutomata", true);
            b.putBoolean("insertAutomat", true);
            b.putBoolean("docEtichete", true);

            // The lot-search field list is forwarded only when configured, so InsertIntrari sees
            // no "campuriCautareDateLot" key otherwise.
            String listaCautareCampuriDateLot = Biblio.daconfig("CAMPURI CAUTARE DATE LOT LISTE ETICHETE MOBIL");
            if(!listaCautareCampuriDateLot.isEmpty())
                b.putString("campuriCautareDateLot", listaCautareCampuriDateLot);
            it.putExtras(b);

        }

        // Request code 2; onActivityResult reloads the list whatever code or result comes back.
        startActivityForResult(it, 2);
    }

    /**
     * Opens an existing document by its nr_intern with the same flags as a single-type insert, so
     * editing and adding behave alike in InsertIntrari.
     */
    private void modificDocument(String nr_intern){
        Intent it = new Intent(getActivity(), InsertIntrari.class);

        Bundle b = new Bundle();
        b.putString("nrIntern", nr_intern);
        b.putBoolean("scanareAutomata", true);
        b.putBoolean("insertAutomat", true);
        b.putBoolean("docEtichete", true);
        String listaCautareCampuriDateLot = Biblio.daconfig("CAMPURI CAUTARE DATE LOT LISTE ETICHETE MOBIL");
        if(!listaCautareCampuriDateLot.isEmpty())
            b.putString("campuriCautareDateLot", listaCautareCampuriDateLot);
        it.putExtras(b);

        startActivityForResult(it, 2);
    }

    /**
     * Binds the parallel lists to rows; getItem and getItemId carry no data, so clicks are handled
     * by listeners set on each row view.
     */
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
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
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Each call inflates a fresh row instead of reusing the recycled view, so listeners
            // and visibility always start from the layout defaults.
            view = getActivity().getLayoutInflater().inflate(R.layout.row_docum_modern, null);

            TextView tipDocum = (TextView) view.findViewById(R.id.tipDocum);
            TextView dataDocum = (TextView) view.findViewById(R.id.dataDocum);

            TextView obiectTxt = (TextView) view.findViewById(R.id.obiectTxt);
            ConstraintLayout bottomDetailsWrapper = (ConstraintLayout) view.findViewById(R.id.bottomDetailsWrapper);
            TextView sumaDocTxt = (TextView) view.findViewById(R.id.sumaDocTxt);
            TextView partenerTxt = (TextView) view.findViewById(R.id.partenerTxt);
            TextView areJurnalTxt = (TextView) view.findViewById(R.id.areJurnal);
            View culoareStare = view.findViewById(R.id.culoareStare);


            tipDocum.setText(myTip_documList.get(position) + " | " + myNumarList.get(position));
            // The date is passed as java.sql.Date's string form (yyyy-mm-dd) to
            // Biblio.format_date.
            dataDocum.setText(myBiblio.format_date(myDataList.get(position).toString()));

            // An empty obiect hides the whole bottom details block, not just the text. get_date
            // turns a null obiect into "" through coalesce.
            if(!myObiectList.get(position).isEmpty()) {
                obiectTxt.setText(myObiectList.get(position));

            }else {
                bottomDetailsWrapper.setVisibility(View.GONE);
            }
            // The amount already has two decimals from get_date, for example 12.35, shown as
            // "12.35 Lei".
            sumaDocTxt.setText(mySuma_docList.get(position).toString() + " Lei");

            // Long-press offers deletion. position is final, so each listener captures its own
            // row's nr_intern.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    String[] myLstConfig2 = {"Ștergere", "Renunț"};
                    builder.setTitle("Alegeți opțiunea dorită");
                    builder.setItems(myLstConfig2, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Only index 0 ("Ștergere") has an action; choosing "Renunț" just lets
                            // the list dialog close.
                            switch (which) {
                                case 0:
                                    showDaNuDialogStergere("Ștergeți această listă de etichete?", myNr_internList.get(position));
                                    break;
                            }
                        }
                    });
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    return true;
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    modificDocument(myNr_internList.get(position));
                }
            });

            setCuloareStare(culoareStare, position);

            return view;

        }

    }

    /**
     * Tints the status marker with up to three checks run in order, each overriding the one
     * before. A printed document that is also invoiced ends up with the invoiced tint. A document
     * whose id_aplicat is not "GS" gets the second tint unless it is also invoiced. If no check
     * matches, the view keeps the visibility and tint from the row layout.
     */
    private void setCuloareStare(View culoareStare, int poz){
        if(tiparitList.get(poz)){
            culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c3d9ff")));
            culoareStare.setVisibility(View.VISIBLE);
        }

        // id_aplicat is stored untrimmed in get_date, so it is trimmed here before the comparison.
        if(!id_aplicatList.get(poz).trim().contentEquals("GS")){
            culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f4efa1")));
            culoareStare.setVisibility(View.VISIBLE);
        }

        if(facturatList.get(poz)){
            culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ccffcc")));
            culoareStare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Overrides the base class's load hook. Each call starts a new LoadDate, so repeated calls can
     * run overlapping loads.
     */
    @Override
    public void try_get_date(){
        LoadDate loader = new LoadDate();
        loader.execute();
    }

    /**
     * Runs on the background thread from LoadDate. It fills local lists that shadow the fields, so
     * the adapter keeps reading the old data until onPostExecute swaps the new lists in on the UI
     * thread. On any exception the rows read so far are still returned, and "eroare" is set to
     * true.
     */
    private HashMap<String, Object> get_date(){
        ArrayList<String> myDen_partenList=new ArrayList<String>();
        ArrayList<String> myTip_documList=new ArrayList<String>();
        ArrayList <String> myNumarList=new ArrayList<String>();
        ArrayList<Date> myDataList=new ArrayList<Date>();
        ArrayList<BigDecimal> mySuma_docList=new ArrayList<>();
        ArrayList<String> myNr_internList=new ArrayList<String>();
        ArrayList<String> myObiectList=new ArrayList<String>();
        ArrayList<String> areJurnalList=new ArrayList<String>();
        ArrayList<Boolean> tiparitList=new ArrayList<>();
        ArrayList<String> id_aplicatList=new ArrayList<>();
        ArrayList<Boolean> facturatList=new ArrayList<>();
        ArrayList<Boolean> nefinalizList=new ArrayList<>();
        ArrayList<Boolean> nevalidatList=new ArrayList<>();

        boolean eroareIncarcare = false;
        // Makes sure pConSQL is open before the statement is created.
        checkConnection();
        Statement myStatement = null;
        ResultSet myResultSet = null;
        try {
            myStatement =pConSQL.createStatement();
            String sql;

            //Filtrare după tipuri documente lista etichete
            String filtrareTipuriListeEtichete = " AND t.tip_docum = '' ";

            String tipuriDocInsertListaEtichete = Biblio.daconfig("TIPURI DOCUMENTE LISTA ETICHETE");
            if(!tipuriDocInsertListaEtichete.isEmpty())
                filtrareTipuriListeEtichete = " AND t.tip_docum IN (" + Biblio.arrayListToSqlList(Biblio.listaVirgulaToList(Biblio.daconfig("TIPURI DOCUMENTE LISTA ETICHETE"))) + ")";

            // Joins documents to their type, keeping only input-type documents (intra_mate = 1),
            // and left-joins the partner so documents without one still appear. Rows are ordered
            // newest date first, then by descending nr_intern within a date.
            sql="SELECT d.tip_docum " +
                    "   ,d.numar " +
                    "   ,d.data " +
                    "   ,coalesce(left(p.den_parten,50), space(50)) as den_parten " +
                    "   ,d.suma_doc " +
                    "   ,coalesce(LEFT(d.obiect,80), '') as obiect " +
                    "   ,d.nr_intern " +
                    "   ,(CASE WHEN coalesce(datalength(d.jurnal), 0) = 0 THEN '0' ELSE '1' END) as areJurn " +
                    "    ,d.tiparit " +
                    "    ,d.nefinaliz " +
                    "    ,d.facturat " +
                    "    ,d.nevalidat " +
                    "    ,d.id_aplicat " +
                    " FROM gest_tipdocu t " +
                    "     , gest_docum d " +
                    "   LEFT JOIN gene_partener p ON p.cod_parten = d.part_crean " +
                    "  WHERE d.tip_docum = t.tip_docum " +
                    filtrareTipuriListeEtichete +
                    "   AND t.intra_mate = 1 " +
                    filtruDocumente.toString() +
                    " ORDER BY d.data desc, d.nr_intern desc ";

            myResultSet= myStatement.executeQuery(sql);

            // pozitie counts the rows read but nothing later reads it.
            int pozitie=0;
            while (myResultSet.next()) {
                pozitie++;
                myTip_documList.add(myResultSet.getString(1).trim());
                myNumarList.add(myResultSet.getString(2).trim());

                myDataList.add(myResultSet.getDate(3));
                // A missing partner comes back as 50 spaces from coalesce, and trim turns it into
                // "".
                myDen_partenList.add(myResultSet.getString(4).trim());
                // Rounds the amount to two decimals half-up, so 12.345 becomes 12.35 and 12.344
                // becomes 12.34.
                mySuma_docList.add(myResultSet.getBigDecimal(5).setScale(2, BigDecimal.ROUND_HALF_UP));
                myObiectList.add(myResultSet.getString(6).trim());
                myNr_internList.add(myResultSet.getString(7).trim());
                areJurnalList.add(myResultSet.getString("areJurn").trim());
                tiparitList.add(myResultSet.getBoolean("tiparit"));
                id_aplicatList.add(myResultSet.getString("id_aplicat"));
                facturatList.add(myResultSet.getBoolean("facturat"));
                nefinalizList.add(myResultSet.getBoolean("nefinaliz"));
                nevalidatList.add(myResultSet.getBoolean("nevalidat"));

            }

        }catch (Exception e){
            e.printStackTrace();
            eroareIncarcare = true;
        }finally {
            // Each close sits in its own try so that a failure closing the result set still lets
            // the statement close.
            try { if (myResultSet != null) myResultSet.close(); } catch (Exception ignored) {}
            try { if (myStatement != null) myStatement.close(); } catch (Exception ignored) {}
        }

        // The map keys must match the ones onPostExecute reads. A key missing on either side
        // leaves that field null after the swap.
        HashMap<String, Object> asyncResult = new HashMap<>();
        asyncResult.put("tipDocum", myTip_documList);
        asyncResult.put("numar", myNumarList);
        asyncResult.put("data", myDataList);
        asyncResult.put("denParten", myDen_partenList);
        asyncResult.put("sumaDoc", mySuma_docList);
        asyncResult.put("obiect", myObiectList);
        asyncResult.put("nrIntern", myNr_internList);
        asyncResult.put("areJurnal", areJurnalList);
        asyncResult.put("id_aplicat", id_aplicatList);
        asyncResult.put("facturat", facturatList);
        asyncResult.put("nefinaliz", nefinalizList);
        asyncResult.put("nevalidat", nevalidatList);
        asyncResult.put("tiparit", tiparitList);
        asyncResult.put("eroare", eroareIncarcare);

        return asyncResult;
    }

    /**async task*/
    private class LoadDate extends AsyncTask<Void, Void, Void> {
        HashMap<String, Object> asyncResult = new HashMap<>();

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the loader shows before the query
            // starts.
            sl.startLoader("Așteptați", "Afișare liste...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            asyncResult = get_date();
            return null;
        }

        @Override
        protected void onPostExecute(Void token) {
            // The unchecked casts rely on get_date always putting an ArrayList of the matching
            // element type under each key.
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

            // The loader is hidden before the adapter refresh and the error toast, so it closes
            // whether or not the load failed.
            sl.endLoader();
            customAdapter.notifyDataSetChanged();

            // The toast needs a context, so it is skipped when the fragment has no context
            // attached by the time the load finishes.
            if (Boolean.TRUE.equals(asyncResult.get("eroare")) && getContext() != null)
                Toast.makeText(getContext(), "Eroare la încărcarea listelor", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * If the connection is closed, it reconnects once and gives up quietly when the new connection
     * is null or still closed. Otherwise it runs a small probe query on gene_genunit. Any
     * exception, including from the probe, triggers one more reconnect attempt whose own failure
     * is only printed.
     */
    private void checkConnection(){

        boolean facReconect=false;
        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(getContext());
                pConSQL = myBiblio.getpSQLConn();

                if(pConSQL == null)
                    return;

                if(pConSQL.isClosed())
                    return;
            }
            // The probe uses the connection currently held by Biblio, which is the same one just
            // copied into pConSQL after a reconnect.
            Statement myStatement = myBiblio.getpSQLConn().createStatement();

            ResultSet myResultSet = myStatement.executeQuery("select slid from gene_genunit");
            myResultSet.close();
            myStatement.close();

        } catch (Exception e) {
            e.printStackTrace();
            facReconect=true;
        }

        if (facReconect) {
            try{
                myBiblio.conectareSQL(getContext());
                pConSQL = myBiblio.getpSQLConn();
            }catch (Exception ex){
                ex.printStackTrace();
            }

        }

    }

    /**
     * Reloads on every result, including a cancelled InsertIntrari, so the list reflects any
     * insert, edit or deletion made there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        try_get_date();

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Confirmation dialog for deleting one document by nr_intern. The button labelled "Da" is the
     * negative button and performs the deletion; "Nu" is the positive button and only closes.
     * Cancel by back or outside touch is disabled, so one of the two buttons must be pressed.
     */
    private void showDaNuDialogStergere(String text, final String nr_intern) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Atenție!");
        builder.setMessage(text);
        // These empty listeners only create the buttons; their real click handlers are attached in
        // onShow, once getButton can return them.
        builder.setNegativeButton("Da", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setPositiveButton("Nu", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The deletion runs before the reload, so the list loaded by try_get_date
                        // no longer includes the deleted document if stergDocument succeeded.
                        GenericDA gda = new GenericDA(getContext());
                        gda.stergDocument(nr_intern, false);
                        try_get_date();


                        dialog.dismiss();
                    }
                });

            }

        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Lets the dialog window resize when the soft keyboard appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.show();
    }
}
