/*
 * Shows a dialog listing documents from gest_docum, joined with their type, creditor and debtor
 * partner names and the validating user's account name. The query is built from a fixed SELECT
 * plus whatever extra condition the caller set with setCdWhere. Rows are stored column by column
 * in a map of parallel string lists keyed by column name, and the adapter reads index position
 * from each list. Unlike the cost-centre popup, nothing loads until showDocumente is called, also
 * by the search button. Tapping a row loads the full Docum by its nr_intern and passes it to the
 * empty selectDocum hook.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PopupSelectieDocument {
    Context ctx;
    Activity ctxAct = null;
    AlertDialog dialogDocumente;
    EditText txtCautareDocument;
    ListView listaDocumente;
    Button cmdCautareDocument;
    protected GenericDA gda;
    protected DocumDA documDA;
    WelsabexLoader sl;
    /**
     * Built once and shared; it renders whatever map documente currently points to.
     */
    private CustomAdapterSelectParten customAdapter = new CustomAdapterSelectParten();
    /**
     * Parallel lists: index i in every list describes the same document row.
     */
    HashMap<String, ArrayList<String>> documente = new HashMap<>();
    /**
     * Read on each row render, so changing it affects rows drawn afterwards.
     */
    boolean showCreatorDocument = false;
    /**
     * Read only inside showPopup, so it must be set before the dialog is built.
     */
    protected boolean showSearch = true;
    /**
     * Appended right after "WHERE 1=1", so a non-empty value must start with a connector such as
     * AND.
     */
    String cdWhere ="";

    public PopupSelectieDocument(Context ctx) {
        this.ctx = ctx;
        if(ctx instanceof Activity){
            ctxAct = (Activity) ctx;
        }
        gda = new GenericDA(ctx);
        documDA = new DocumDA(ctx);
        sl = new WelsabexLoader(ctxAct);
    }

    public void showPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        LayoutInflater inflater;
        if(ctxAct != null){
            inflater = ctxAct.getLayoutInflater();
        }
        else{
            // Without an Activity the dialog is never built, and a later empty load would then
            // call dismiss on a null dialog.
            return;
        }
        builder.setTitle(ctx.getResources().getString(R.string.selectare_document));
        final View v =  inflater.inflate(R.layout.popup_selectie_lista_document, null);
        builder.setView(v);
        LinearLayout layout = v.findViewById(R.id.parentLayoutPopup);
        ConstraintLayout layoutSearchBar = v.findViewById(R.id.layoutSearchBar);

        txtCautareDocument = v.findViewById(R.id.txtSearch);
        cmdCautareDocument = v.findViewById(R.id.cmdCautCriteriu);
        listaDocumente = v.findViewById(R.id.lstRezCautare);
        listaDocumente.setDividerHeight(0);
        listaDocumente.setAdapter(customAdapter);

        if(!showSearch){
            layoutSearchBar.setVisibility(View.GONE);
        }

        cmdCautareDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reruns the query with the current cdWhere; the search text is not read by the
                // load.
                showDocumente();
            }
        });

        builder.setNegativeButton(ctx.getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

            }
        });

        dialogDocumente = builder.create();

        Biblio.setLanguage(ctx);
        dialogDocumente.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialogDocumente.show();
    }

    public void showDocumente(){
        LoadDate loader = new LoadDate();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void selectDocum(Docum docum){
    }

    public void closeDialog(){
        dialogDocumente.dismiss();
    }

    class CustomAdapterSelectParten extends BaseAdapter {

        @Override
        public int getCount() {
            // The initial map is empty, so before the first load the missing "nr_intern" key gives
            // zero rows.
            if(documente != null){
                if(documente.get("nr_intern") != null){
                    return documente.get("nr_intern").size();
                }
                return 0;
            }
            else{
                return 0;
            }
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
            View rowView = ctxAct.getLayoutInflater().inflate(R.layout.row_docum_modern, null);

            TextView tipDocum_txt = rowView.findViewById(R.id.tipDocum);
            TextView dataDocum_txt = rowView.findViewById(R.id.dataDocum);
            TextView obiect_txt = rowView.findViewById(R.id.obiectTxt);
            ConstraintLayout bottomDetailsWrapper = rowView.findViewById(R.id.bottomDetailsWrapper);
            TextView sumaDoc_txt = rowView.findViewById(R.id.sumaDocTxt);
            TextView partener_txt = rowView.findViewById(R.id.partenerTxt);

            // The type and number share one line, e.g. type "FACT" and number "12" give "FACT |
            // 12"; an empty number leaves only the type.
            String textTipDocum = documente.get("tip_docum").get(position);
            if(!documente.get("numar").get(position).isEmpty()){
                textTipDocum += " | " + documente.get("numar").get(position);
            }
            showDataTextView(tipDocum_txt, textTipDocum);
            showDataTextView(dataDocum_txt, Biblio.format_date(documente.get("data").get(position)));

            // The amount always gets the " Lei" suffix, so this line is never empty and never
            // hidden.
            showDataTextView(sumaDoc_txt, documente.get("suma_doc").get(position) + " Lei");
            String partener = "";
            // When both names are present the debtor name wins: creditor "A" and debtor "B" show
            // "B".
            if(!documente.get("den_crean").get(position).isEmpty()){
                partener = documente.get("den_crean").get(position);
            }
            if(!documente.get("den_dator").get(position).isEmpty()){
                partener = documente.get("den_dator").get(position);
            }
            showDataTextView(partener_txt, partener);

            String descriere = "";
            if(!documente.get("obiect").get(position).isEmpty()){
                descriere += "\u2022 Descriere: " + documente.get("obiect").get(position);
            }
            if(showCreatorDocument && !documente.get("username").get(position).isEmpty()) {
                // The creator part gets a leading bullet only when no description comes before it.
                descriere += descriere.isEmpty() ? "\u2022" : "";
                descriere += "Creat de: " + documente.get("username").get(position);
            }
            // A row with neither a description nor a creator hides the whole bottom block.
            if(descriere.isEmpty()) {
                bottomDetailsWrapper.setVisibility(View.GONE);
            }
            obiect_txt.setText(descriere);

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The full document is loaded on the UI thread at tap time, using the
                    // nr_intern stored for that position.
                    Docum docum = documDA.getDocumByNrIntern(documente.get("nr_intern").get(position), false);
                    selectDocum(docum);
                }
            });

            return rowView;
        }
    }

    private class LoadDate extends AsyncTask<Void, Void, Void> {
        HashMap<String, ArrayList<String>> documente_local = new HashMap<>();
        @Override
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati), ctx.getResources().getString(R.string.afisare_documente) + "...");
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            // All eleven keys get fresh lists before querying, so each key exists even when the
            // query returns no rows, which getCount and onPostExecute rely on.
            documente_local.clear();

            documente_local.put("nr_intern", new ArrayList<String>());
            documente_local.put("part_crean", new ArrayList<String>());
            documente_local.put("part_dator", new ArrayList<String>());
            documente_local.put("den_crean", new ArrayList<String>());
            documente_local.put("den_dator", new ArrayList<String>());
            documente_local.put("data", new ArrayList<String>());
            documente_local.put("suma_doc", new ArrayList<String>());
            documente_local.put("numar", new ArrayList<String>());
            documente_local.put("username", new ArrayList<String>());
            documente_local.put("tip_docum", new ArrayList<String>());
            documente_local.put("obiect", new ArrayList<String>());

            // COALESCE turns missing names, type and description into '', a missing amount into
            // 0.00 and a missing user into 'Necunoscut'; the user tables are read from the
            // database named by Biblio.adminslDB.
            String query = " SELECT d.nr_intern          , d.numar          , d.data" +
                    "          , d.part_crean          , COALESCE(pc.den_parten, '') as den_crean" +
                    "          , d.part_dator          ,  COALESCE(pd.den_parten, '') as den_dator" +
                    "          , COALESCE(d.suma_doc, 0.00) as suma_doc" +
                    "          , COALESCE(acc.username, 'Necunoscut') as username" +
                    "          , COALESCE(td.tip_docum, '') as tip_docum" +
                    "          , COALESCE(d.obiect, '') as obiect" +
                    "  FROM gest_docum d" +
                    "      LEFT JOIN gest_tipdocu td ON d.tip_docum = td.tip_docum" +
                    "      LEFT JOIN gene_partener pc ON pc.cod_parten = d.part_crean" +
                    "      LEFT JOIN gene_partener pd ON pd.cod_parten = d.part_dator" +
                    "      LEFT JOIN " + Biblio.adminslDB + "..gene_user u ON ( convert(varchar(3), u.iduser) = d.user_valid AND u.idapplic = '2')" +
                    "      LEFT JOIN " + Biblio.adminslDB + "..gene_accuser acc ON acc.idacc = u.idacc" +
                    "  WHERE 1=1 " + cdWhere;

            DataAccess dataAccess = new DataAccess(ctx);
            DbDataSet results = dataAccess.executeQuery(query);

            // Each row appends exactly one trimmed value to every list, keeping all lists the same
            // length.
            while (results.next()) {
                documente_local.get("nr_intern").add(results.getString("nr_intern").trim());
                documente_local.get("part_crean").add(results.getString("part_crean").trim());
                documente_local.get("part_dator").add(results.getString("part_dator").trim());
                documente_local.get("den_crean").add(results.getString("den_crean").trim());
                documente_local.get("den_dator").add(results.getString("den_dator").trim());
                documente_local.get("data").add(results.getString("data").trim());
                documente_local.get("suma_doc").add(results.getString("suma_doc").trim());
                documente_local.get("numar").add(results.getString("numar").trim());
                documente_local.get("username").add(results.getString("username").trim());
                documente_local.get("tip_docum").add(results.getString("tip_docum").trim());
                documente_local.get("obiect").add(results.getString("obiect").trim());
            }
            results.close();

            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // An empty result shows a message and dismisses the dialog, so showPopup must have
            // created dialogDocumente before this load finishes.
            documente = documente_local;
            sl.endLoader();
            if (documente.get("nr_intern").isEmpty()) {
                MessageDisplayer.displayMessage(ctx, "Atentie!", ctx.getResources().getString(R.string.nu_exista_documente_conform_criterii), "Ok");
                dialogDocumente.dismiss();
            } else {
                customAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Hides the view for empty text, and otherwise sets the text and makes the view visible.
     */
    private void showDataTextView(TextView t, String text){
        if(text.isEmpty()){
            t.setVisibility(View.GONE);
        }
        else{
            t.setText(text);
            t.setVisibility(View.VISIBLE);
        }
    }

    public void showCreatorDocument(boolean showCreatorDocument) {
        this.showCreatorDocument = showCreatorDocument;
    }

    public String getCdWhere() {
        return cdWhere;
    }

    /**
     * The stored condition is used by the next showDocumente call, since the query is built when
     * the load runs.
     */
    public void setCdWhere(String cdWhere) {
        this.cdWhere = cdWhere;
    }

    public void showSearch(boolean showSearch) {
        this.showSearch = showSearch;
    }
}
