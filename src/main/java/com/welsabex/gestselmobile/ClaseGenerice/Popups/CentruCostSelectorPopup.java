/*
 * Shows a dialog for choosing a cost center that belongs to one management code, with a search
 * field that filters by name. The constructor starts a background load right away, so the list may
 * already be filled by the time showPopup builds the dialog. The search button runs the same load
 * again with the typed text. Each load queries CentruCostDA and drops the centers not allowed by
 * the access setting; then, on the UI thread, it replaces the shared centreCost list and refreshes
 * the adapter. Tapping a row passes its center to selectCentruCost, which does nothing in this
 * class.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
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

public class CentruCostSelectorPopup {
    Context ctx;
    Activity ctxAct = null;

    AlertDialog dialogCentreCost;
    EditText txtCautareCentruCost;
    Button cmdCautareCentruCost;
    ListView listaCentreCost;
    /**
     * Null until the first load finishes; each load replaces the whole list rather than editing
     * it, and the adapter reads it directly.
     */
    ArrayList<CentruCost> centreCost;
    private CustomAdapter customAdapter = new CustomAdapter();

    /**
     * The management code sent with every query; it is fixed at construction.
     */
    private String codGest = "";

    WelsabexLoader sl;
    protected CentruCostDA ccda; //Obiectul care se ocupa cu accesul in baza de date

    /**
     * The first load starts here, before any dialog exists, so it runs with no search text and
     * fetches every center for pcodGest.
     */
    public CentruCostSelectorPopup(Context context, String pcodGest) {
        this.ctx = context;
        if(context instanceof Activity) {
            ctxAct = (Activity) context;
        }
        ccda = new CentruCostDA(ctx);
        sl = new WelsabexLoader(ctxAct);
        codGest = pcodGest;

        showCentreCost();
    }

    /**
     * Builds a new dialog on each call and wires the shared adapter into it, so the rows show
     * whatever the latest finished load stored.
     */
    public void showPopup(){
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        Activity a =  ctxAct;
        // Inflating the layout needs an Activity; with any other Context no dialog is shown and
        // the search widgets stay null.
        if (a == null)
            return;
        LayoutInflater inflater = a.getLayoutInflater();
        builder.setTitle(ctx.getResources().getString(R.string.selectare_centru_cost));
        View view = inflater.inflate(R.layout.popup_selectie_lista_generic, null);
        builder.setView(view);

        LinearLayout parentLayout = (LinearLayout) view.findViewById(R.id.parentLayoutPopup);
        txtCautareCentruCost = view.findViewById(R.id.txtSearch);
        cmdCautareCentruCost = view.findViewById(R.id.cmdCautCriteriu);
        listaCentreCost = view.findViewById(R.id.lstRezCautare);
        listaCentreCost.setDividerHeight(0);
        listaCentreCost.setAdapter(customAdapter);

        txtCautareCentruCost.setHint(ctx.getResources().getString(R.string.nume_centru_cost));
        cmdCautareCentruCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCentreCost();
            }
        });

        builder.setNegativeButton(ctx.getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        dialogCentreCost = builder.create();
        // Resizes the dialog when the keyboard opens, so the search field and list stay reachable.
        dialogCentreCost.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogCentreCost.show();
    }

    /**
     * After HONEYCOMB_MR1, execute() runs tasks one after another, so the thread pool is chosen to
     * let loads overlap.
     */
    private void showCentreCost(){
        LoadDate task = new LoadDate();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR1)
            task.execute();
        else
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Varargs pass straight through: no den_cc means no name filter, and one value filters by that
     * name.
     */
    public ArrayList<CentruCost> getAllCentreCostByCodGest(String pcod_gest, String... den_cc){
        return ccda.getAllCentreCostByCodGest(pcod_gest, den_cc);
    }

    /**
     * Empty here; a subclass that overrides it receives the center of the tapped row.
     */
    public void selectCentruCost(CentruCost cc){}

    /**
     * Needs showPopup to have created the dialog first; otherwise dialogCentreCost is still null.
     */
    public void closeDialog(){
        dialogCentreCost.dismiss();
    }

    private class LoadDate extends AsyncTask<Void, Void, Void> {
        ArrayList<CentruCost> centreCost_local = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati),ctx.getResources().getString(R.string.afisare_centre_cost)+"...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Before showPopup runs, the search field is null and the unfiltered query is used;
            // blank or whitespace-only text counts as no filter.
            if(txtCautareCentruCost!=null && !txtCautareCentruCost.getText().toString().trim().isEmpty())
                centreCost_local = getAllCentreCostByCodGest(codGest, txtCautareCentruCost.getText().toString().trim());
            else
                centreCost_local = getAllCentreCostByCodGest(codGest);

            //Verifica daca nu cumva exista parola de acces prin care suntem limitati la unele centre cost
            String doarCentre = Biblio.daconfig("ACCES LA CENTRE COST");
            // An empty setting means no restriction. For example, if the query returns codes A, B
            // and C and the setting lists A and C, B is removed and two centers remain.
            if(!doarCentre.isEmpty()){
                List<String> doar_cc = Biblio.listaVirgulaToList(doarCentre);
                ArrayList<CentruCost> deSters = new ArrayList<>();
                for (CentruCost centru:centreCost_local)
                    if(!doar_cc.contains(centru.getCod_cc()))
                        deSters.add(centru);
                // Removal runs in a second loop because removing from centreCost_local while the
                // for-each loop walks it would throw ConcurrentModificationException.
                for (CentruCost sters:deSters)
                    centreCost_local.remove(sters);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread, so the list seen by the adapter is swapped and refreshed in
            // the same step.
            centreCost = centreCost_local;

            sl.endLoader();
            customAdapter.notifyDataSetChanged();
            // An empty result, including one where the access filter removed every center, gives a
            // short toast; the dialog stays open with no rows.
            if(centreCost==null || centreCost.isEmpty()) {
                Toast.makeText(ctx, ctx.getResources().getString(R.string.nu_exista_centre_cost_definite), Toast.LENGTH_SHORT).show();
            }
        }
    }

    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reports zero rows while no load has finished yet.
            if(centreCost != null)
                return centreCost.size();
            else
                return 0;
        }
        /**
         * Rows are not looked up through getItem or getItemId; the click listener reads centreCost
         * by position instead.
         */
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
            // Each call inflates a new row, and only the main text line is shown because the right
            // side and both subtexts are hidden.
            convertView = ctxAct.getLayoutInflater().inflate(R.layout.row_rounded, null);
            TextView mainText = (TextView) convertView.findViewById(R.id.mainText);
            TextView subText1 = (TextView) convertView.findViewById(R.id.subText1);
            TextView subText2 = (TextView) convertView.findViewById(R.id.subText2);
            LinearLayout rightLayout = (LinearLayout) convertView.findViewById(R.id.rightLayout);
            rightLayout.setVisibility(View.GONE);
            subText1.setVisibility(View.GONE);
            subText2.setVisibility(View.GONE);
            mainText.setText("");

            // A center with an empty name stays as a blank row that can still be tapped.
            if (!centreCost.get(position).getDen_cc().isEmpty()) {
                mainText.setText(centreCost.get(position).getDen_cc());
                mainText.setTextColor(Color.parseColor("#092b47"));
                mainText.setTypeface(null, Typeface.BOLD);
            }

            // The position is captured when the row is built and is resolved against centreCost
            // only at tap time.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCentruCost(centreCost.get(position));
                }
            });
            return convertView;
        }
    }
}
