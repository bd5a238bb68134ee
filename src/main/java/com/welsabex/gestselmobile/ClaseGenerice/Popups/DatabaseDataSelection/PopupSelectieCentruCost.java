/*
 * Shows a dialog listing the cost centres for the given management code and lets the user narrow
 * it with a search text. The constructor already starts a background load, before showPopup has
 * built the search field, so that first load fetches every centre for the code. Each load keeps
 * only the centres whose code appears in the "ACCES LA CENTRE COST" config list, when that list is
 * set, and then refreshes the shared adapter. Tapping a row passes the centre to selectCentruCost,
 * an empty hook that a subclass can override, with closeDialog to dismiss.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.CentruCostDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.CentruCost;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;
import java.util.List;

public class PopupSelectieCentruCost {
    Context ctx;
    Activity ctxAct = null;
    AlertDialog dialogCentreCost;
    EditText txtCautareCentruCost;
    ListView listaCentreCost;
    Button cmdCautareCentruCost;
    protected CentruCostDA ccda;
    ArrayList<CentruCost> centreCost;
    WelsabexLoader sl;
    private CustomAdapter customAdapter = new CustomAdapter();
    private String codGest = "";

    /**
     * When ctx is not an Activity, ctxAct stays null, the loader gets a null Activity and
     * showPopup later returns without showing anything.
     */
    public PopupSelectieCentruCost(Context ctx, String codGest){
        this.ctx = ctx;
        if(ctx instanceof Activity){
            ctxAct = (Activity) ctx;
        }
        ccda = new CentruCostDA(ctx);
        sl = new WelsabexLoader(ctxAct);
        this.codGest = codGest;
        showCentreCost();
    }

    /**
     * The search button reruns the load, which then reads the typed text from
     * txtCautareCentruCost.
     */
    public void showPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        LayoutInflater inflater;
        if(ctxAct != null){
            inflater = ctxAct.getLayoutInflater();
        }
        else{
            return;
        }
        builder.setTitle(ctx.getResources().getString(R.string.selectare_centru_cost));
        final View v =  inflater.inflate(R.layout.popup_selectie_lista_generic, null);
        builder.setView(v);
        LinearLayout layout = v.findViewById(R.id.parentLayoutPopup);

        txtCautareCentruCost = v.findViewById(R.id.txtSearch);
        cmdCautareCentruCost = v.findViewById(R.id.cmdCautCriteriu);
        listaCentreCost = v.findViewById(R.id.lstRezCautare);
        listaCentreCost.setDividerHeight(0);
        // The adapter reads the shared centreCost list, so a load that finished before the dialog
        // opened already fills the list.
        listaCentreCost.setAdapter(customAdapter);

        txtCautareCentruCost.setHint(ctx.getResources().getString(R.string.nume_centru_cost));
        cmdCautareCentruCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCentreCost();
            }
        });

        builder.setNegativeButton(ctx.getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

            }
        });

        dialogCentreCost = builder.create();

        Biblio.setLanguage(ctx);
        dialogCentreCost.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialogCentreCost.show();
    }

    /**
     * Loads run on the thread pool, so overlapping loads can finish in any order; the last one to
     * finish sets centreCost.
     */
    private void showCentreCost(){
        LoadDate loader = new LoadDate();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * With no search term, searchCentru arrives as an empty array.
     */
    public ArrayList<CentruCost> getAllCentreCostByCodGest(String codGest, String ...searchCentru){
        return ccda.getAllCentreCostByCodGest(codGest, searchCentru);
    }

    public void selectCentruCost(CentruCost centruCost){
    }

    /**
     * dialogCentreCost is only set by showPopup, so this needs showPopup to have run first.
     */
    public void closeDialog(){
        dialogCentreCost.dismiss();
    }

    class CustomAdapter extends BaseAdapter {

        /**
         * Reports zero rows while no load has finished and centreCost is still null.
         */
        @Override
        public int getCount() {
            if(centreCost != null){
                return centreCost.size();
            }
            else{
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // The list uses only getView, so getItem and getItemId return placeholders.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused; this needs ctxAct
            // to be non-null.
            View rowView = ctxAct.getLayoutInflater().inflate(R.layout.row_rounded, null);
            TextView mainText = rowView.findViewById(R.id.mainText);
            TextView subText1 = rowView.findViewById(R.id.subText1);
            TextView subText2 = rowView.findViewById(R.id.subText2);
            LinearLayout rightLayoutDetaliiRow = (LinearLayout)rowView.findViewById(R.id.rightLayout);
            rightLayoutDetaliiRow.setVisibility(View.GONE);

            subText1.setVisibility(View.GONE);
            subText2.setVisibility(View.GONE);
            mainText.setText("");
            // A centre with an empty name keeps a blank row with the default text style.
            if(!centreCost.get(position).getDen_cc().isEmpty()){
                mainText.setText(centreCost.get(position).getDen_cc());
                mainText.setTextColor(Color.parseColor("#092b47"));
                mainText.setTypeface(null, Typeface.BOLD);
            }
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The centre is read from centreCost when the row is tapped, not when the row
                    // was built.
                    selectCentruCost(centreCost.get(position));
                }
            });

            return rowView;
        }
    }

    private class LoadDate extends AsyncTask<Void, Void, Void> {
        ArrayList<CentruCost> centreCost_local = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati), ctx.getResources().getString(R.string.afisare_centre_cost) + "...");
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The search text is trimmed, so "  abc " searches for "abc" and a text of only spaces
            // counts as no search.
            if(txtCautareCentruCost != null && !txtCautareCentruCost.getText().toString().trim().isEmpty()){
                centreCost_local = getAllCentreCostByCodGest(codGest, txtCautareCentruCost.getText().toString().trim());
            }
            else{
                centreCost_local = getAllCentreCostByCodGest(codGest);
            }

            // An empty config value turns the filter off; otherwise, for a value like "01,03",
            // only centres whose cod_cc is "01" or "03" are kept.
            String doarCentre = Biblio.daconfig("ACCES LA CENTRE COST");
            if(!doarCentre.isEmpty()){
                List<String> doar_cc = Biblio.listaVirgulaToList(doarCentre);
                // Matches are collected first and removed afterwards, because removing inside the
                // for-each would throw ConcurrentModificationException.
                ArrayList<CentruCost> deSters = new ArrayList<>();
                for(CentruCost centru : centreCost_local){
                    if(!doar_cc.contains(centru.getCod_cc())){
                        deSters.add(centru);
                    }
                }
                for(CentruCost centru : deSters){
                    centreCost_local.remove(centru);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The result is published on the UI thread; the list is refreshed in both branches so
            // an empty result also clears old rows before the toast.
            centreCost = centreCost_local;
            sl.endLoader();
            if (centreCost == null || centreCost.isEmpty()) {
                customAdapter.notifyDataSetChanged();
                Toast.makeText(ctx , ctx.getResources().getString(R.string.nu_exista_centre_cost_definite), Toast.LENGTH_SHORT).show();
            } else {
                customAdapter.notifyDataSetChanged();
            }
        }
    }
}
