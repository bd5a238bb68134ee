/*
 * Lists the packaging rows linked in gest_amb_asoc to one product code and lets the user add, edit
 * or delete them. showPopup opens the dialog, then initListaDate attaches the adapter and starts
 * ElementsLoaderGUI, which runs searchProduseByCod in the background and swaps the result into
 * srcListaDate on the UI thread. The add button and a tap on a row open SAmbalaj, an edit popup
 * whose afterAccept hook reloads the list after saving. A long press asks for deletion through
 * IntrebareStergereAmbalaj, which also reloads the list after deleting.
 */
package com.welsabex.gestselmobile.ModulSGR.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.PartenerDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PopupListaAmbalaje{
    Context ctx;
    Activity ctxAct;
    GenericDA gda;
    PartenerDA pda;
    WelsabexLoader sl;
    protected AlertDialog dialogListaAmbalaje;
    ListView listaDate;
    /**
     * Rows stored column by column: each key holds one list, and the same index in every list is
     * the same database row. ElementsLoaderGUI replaces the whole map rather than changing it in
     * place.
     */
    HashMap<String, ArrayList<String>> srcListaDate = new HashMap<String, ArrayList<String>>();
    TextView titleText;
    Button cmdAdaug, cmdOk;
    /**
     * Product code whose packaging rows are listed; it is passed on to each SAmbalaj.
     */
    String cod  = "";
    Partener partener = null;
    public PopupListaAmbalaje(Context ctx, String cod) {
        this.ctx = ctx;
        if(ctx instanceof Activity){
            ctxAct = (Activity) ctx;
        }
        gda = new GenericDA(ctx);
        pda = new PartenerDA(ctx);
        sl = new WelsabexLoader(ctxAct);
        this.cod = cod;
    }

    public void showPopup() {
        if (ctxAct == null) {return;}
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        LayoutInflater inflater = ctxAct.getLayoutInflater();
        View v = inflater.inflate(R.layout.popup_actualizare_ambalaje, null);
        builder.setView(v);

        this.listaDate = (ListView) v.findViewById(R.id.lstDate);
        this.titleText = v.findViewById(R.id.titleText);
        this.cmdOk = v.findViewById(R.id.cmdOk);
        this.cmdAdaug = v.findViewById(R.id.cmdAdaug);

        this.cmdOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {dialogListaAmbalaje.dismiss();}
        });

        this.cmdAdaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty slid makes the edit popup insert a new row for this product.
                SAmbalaj paa = new SAmbalaj(ctx, cod, "");
                paa.showPopup();
            }
        });

        dialogListaAmbalaje = builder.create();
        Biblio.setLanguage(ctx);
        dialogListaAmbalaje.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogListaAmbalaje.show();

        // initListaDate runs after show() so the loader's waiting indicator appears over the open
        // dialog.
        initListaDate();
    }
    /**
     * Created with the popup and kept for its whole life, so notifyDataSetChanged after each
     * reload redraws the same ListView.
     */
    private CustomAdapter customAdapter = new CustomAdapter();
    private void initListaDate(){
        listaDate.setDividerHeight(0);
        listaDate.setClickable(true);
        listaDate.setAdapter(customAdapter);

        ElementsLoaderGUI loader = new ElementsLoaderGUI();
        loader.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
    }

    class CustomAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // The row count is the size of the denumire list; searchProduseByCod appends to all
            // six lists for each row, so the other lists have the same length.
            if(srcListaDate == null){return 0;}
            if(srcListaDate.get("denumire") == null){return 0;}
            return srcListaDate.get("denumire").size();
        }

        /**
         * Clicks are handled on each row view in getView, so lookup of items by position is not
         * needed.
         */
        @Override
        public Object getItem(int position) {return null;}

        @Override
        public long getItemId(int position) {return 0;}

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on each call instead of reusing view, so hiding codAmbalaj
            // below never carries over to another row.
            view = ctxAct.getLayoutInflater().inflate(R.layout.row_ambalaj_asociat, null);
            final String denumire = srcListaDate.get("denumire").get(position).trim();
            final String cod_produs = srcListaDate.get("cod_produs").get(position).trim();
            final String cantitate = srcListaDate.get("cantitate").get(position).trim();
            final String um = srcListaDate.get("um").get(position).trim();
            final String pret_van = srcListaDate.get("pret_van").get(position).trim();
            // slid is captured for each row so the click and long-press handlers act on that row's
            // record.
            final String slid = srcListaDate.get("slid").get(position).trim();

            TextView ambalajTxt = (TextView) view.findViewById(R.id.ambalajTxt);
            TextView codAmbalaj = (TextView) view.findViewById(R.id.codAmbalaj);
            TextView cantitateTxt = (TextView) view.findViewById(R.id.cantitateTxt);
            TextView pretTxt = (TextView) view.findViewById(R.id.pretTxt);

            ambalajTxt.setText(denumire.trim());
            // For example, cantitate "2.000" with um "BUC" shows "2.000 BUC", and a price of
            // "0.50" shows "0.50 RON".
            cantitateTxt.setText(cantitate + " "+um.trim());
            pretTxt.setText(pret_van + " RON");
            // Rows with no product code hide that field instead of showing an empty line.
            if(cod_produs.trim().isEmpty()){
                codAmbalaj.setVisibility(View.GONE);
            }else{codAmbalaj.setText(cod_produs);}

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap edits the row: passing its slid makes SAmbalaj load and update that
                    // record.
                    SAmbalaj paa = new SAmbalaj(ctx, cod, slid);
                    paa.showPopup();
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v){
                    IntrebareStergereAmbalaj intrebare = new IntrebareStergereAmbalaj(slid);
                    intrebare.showIntrebare(ctx, "Atenție", "Ștergeți poziția selectată?", "Da", "Nu");
                    // consume the long press so the edit popup does not open too
                    return true;
                }
            });

            return view;
        }
    }

    private class ElementsLoaderGUI extends AsyncTask<Void, Void, Void> {
        HashMap<String, ArrayList<String>> date_local = new HashMap<String, ArrayList<String>>();

        @Override
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati),ctx.getResources().getString(R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the UI thread, and the result is held only in date_local until
            // onPostExecute.
            date_local = searchProduseByCod(cod);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            // The swap and the notify happen together on the UI thread, so the adapter never reads
            // a half-filled map.
            srcListaDate = date_local;
            customAdapter.notifyDataSetChanged();
        }
    }

    public HashMap<String, ArrayList<String>> searchProduseByCod(String cod){
        HashMap<String, ArrayList<String>> ambalaje = new HashMap<String, ArrayList<String>>();
        ambalaje.put("denumire", new ArrayList<String>());
        ambalaje.put("cod_produs", new ArrayList<String>());
        ambalaje.put("cantitate", new ArrayList<String>());
        ambalaje.put("um", new ArrayList<String>());
        ambalaje.put("pret_van", new ArrayList<String>());
        ambalaje.put("slid", new ArrayList<String>());
        // The LEFT JOIN keeps association rows that have no matching nomenclature entry, and the
        // product code is quoted through Biblio.sqlval.
        String selectQuery =
                " SELECT n.denumire      , n.cod_produs      , aa.cantitate      , n.um      " +
                        ", n.pret_van      , aa.slid  " +
                        "FROM gest_amb_asoc aa  " +
                        "LEFT JOIN gest_nomencla n ON aa.cod_ambal = n.cod " +
                        "WHERE aa.cod = " + Biblio.sqlval(cod);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        // Each result row appends one value to each of the six lists, which keeps them aligned by
        // index.
        while (results.next()) {
            ambalaje.get("denumire").add(results.getString("denumire"));
            ambalaje.get("cod_produs").add(results.getString("cod_produs"));
            ambalaje.get("cantitate").add(results.getString("cantitate"));
            ambalaje.get("um").add(results.getString("um"));
            ambalaje.get("pret_van").add(results.getString("pret_van"));
            ambalaje.get("slid").add(results.getString("slid"));
        }
        return ambalaje;
    }

    private class IntrebareStergereAmbalaj extends MessageDisplayer{
        String slid;
        public IntrebareStergereAmbalaj(String slid) {
            this.slid = slid;
        }

        @Override
        public void actiunePozitivIntrebare() {
            gda.deleteAmbalajAsociatProdus(slid);
            ElementsLoaderGUI loader = new ElementsLoaderGUI();
            loader.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Edit popup bound to this list, whose afterAccept override reloads the rows after a
     * successful insert or update.
     */
    private class SAmbalaj extends PopupAdaugAmbalaj{
        public SAmbalaj(Context ctx, String cod, String slid) {
            super(ctx, cod, slid);
        }

        @Override
        public void afterAccept() {
            ElementsLoaderGUI loader = new ElementsLoaderGUI();
            loader.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
