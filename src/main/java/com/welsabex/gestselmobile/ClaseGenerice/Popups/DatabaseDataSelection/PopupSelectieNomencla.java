/*
 * Shows a dialog listing Nomencla rows that match a where condition, with an optional search field
 * that narrows them by name. Nothing loads when the dialog opens; a search tap or a call to
 * showNomencla runs LoadDate. LoadDate reads the search text on the UI thread, queries NomenclaDA
 * with whereSelect in the background, filters by name and swaps the result into produse. Tapping a
 * row calls afterSelect and then closes the dialog, and an empty result shows mesajLipsaDate and
 * closes it too. disableSearchBar must run before showPopup, while setCdWhere and
 * setMesajLipsaDate apply from the next load.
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
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.NomenclaDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;
import java.util.List;

public class PopupSelectieNomencla {

    /**
     * Set only for an Activity context; showPopup and row inflation need it.
     */
    Activity ctxAct = null;
    protected NomenclaDA nda;
    private CustomAdapter customAdapter = new CustomAdapter();
    /**
     * Starts empty rather than null, and each load replaces it whole.
     */
    List<Nomencla> produse = new ArrayList<>();
    Context ctx;
    EditText txtCautare;
    Button cmdCautare;
    ListView lstDate;
    AlertDialog dialogSelectie;
    WelsabexLoader sl;
    String titluSelectie = "";
    /**
     * Condition handed to getNomenclaByCondition; kept when the second constructor gets a blank
     * where, and replaced as given by setCdWhere.
     */
    String whereSelect = "1=1";
    String mesajLipsaDate = "";
    /**
     * Read only inside showPopup, so changing it after the dialog is built does not hide the bar.
     */
    protected boolean showSearch = true;

    public PopupSelectieNomencla(Context ctx, String titluSelectie) {
        this.ctx = ctx;
        if (ctx instanceof Activity) {
            ctxAct = (Activity) ctx;
        }
        nda = new NomenclaDA(ctx);
        sl = new WelsabexLoader(ctxAct);
        this.titluSelectie = titluSelectie;
        // Default text for the empty-result message; setMesajLipsaDate replaces it.
        mesajLipsaDate = ctx.getResources().getString(R.string.nu_exista_date_dupa_criterii);
    }

    public PopupSelectieNomencla(Context ctx, String where, String titluSelectie) {
        this.ctx = ctx;
        if (ctx instanceof Activity) {
            ctxAct = (Activity) ctx;
        }
        nda = new NomenclaDA(ctx);
        sl = new WelsabexLoader(ctxAct);
        this.titluSelectie = titluSelectie;

        // where must be non-null; whitespace-only input such as "  " counts as blank and keeps the
        // default condition.
        if (!where.trim().isEmpty()) {
            whereSelect = where;
        }

        mesajLipsaDate = ctx.getResources().getString(R.string.nu_exista_date_dupa_criterii);
    }

    public void showPopup() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // With no Activity the method returns before dialogSelectie is created.
        if (ctxAct == null) {
            return;
        }
        LayoutInflater inflater = ctxAct.getLayoutInflater();
        builder.setTitle(titluSelectie);
        View v = inflater.inflate(R.layout.popup_selectie_lista_generic, null);
        builder.setView(v);
        LinearLayout layout = v.findViewById(R.id.parentLayoutPopup);
        ConstraintLayout layoutSearchBar= v.findViewById(R.id.layoutSearchBar);
        txtCautare = (EditText) v.findViewById(R.id.txtSearch);
        cmdCautare = (Button) v.findViewById(R.id.cmdCautCriteriu);
        // Hides the search field and button together, so the list can then fill only through
        // showNomencla.
        if(!showSearch){
            layoutSearchBar.setVisibility(View.GONE);
        }
        lstDate = v.findViewById(R.id.lstRezCautare);
        lstDate.setDividerHeight(0);
        lstDate.setAdapter(customAdapter);

        txtCautare.setHint(ctx.getResources().getString(R.string.secventa_cautare));

        cmdCautare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNomencla();
            }
        });
        builder.setNegativeButton(ctx.getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        dialogSelectie = builder.create();
        Biblio.setLanguage(ctx);
        dialogSelectie.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogSelectie.show();
    }

    protected void showNomencla() {
        LoadDate loader = new LoadDate();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Empty here; a row click calls it before dismissing, so an override receives the Nomencla
     * while the dialog is still open.
     */
    public  void afterSelect(Nomencla n)
    {

    }

    /**
     * Rows come straight from produse; getItem and getItemId carry no data, because each row view
     * gets its own click listener.
     */
    class CustomAdapter extends BaseAdapter {

        public CustomAdapter() {

        }

        @Override
        public int getCount() {

            if (produse == null || produse.isEmpty()) {
                return 0;
            }
            else
            {
                return produse.size();
            }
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
            // Inflates a new basic row on every call instead of reusing the recycled view.
            view = ctxAct.getLayoutInflater().inflate(R.layout.row_rounded_basic, null);
            TextView mainText = (TextView) view.findViewById(R.id.mainText);

            mainText.setText(produse.get(position).getDENUMIRE().trim());

            // afterSelect runs first and the dialog is dismissed after it returns.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    afterSelect(produse.get(position));
                    dialogSelectie.dismiss();
                }
            });

            return view;
        }
    }

    private class LoadDate extends AsyncTask<Void, Void, Void> {

        List<Nomencla> date_local = new ArrayList<>();
        String cautare = "";

        public LoadDate() {

        }

        @Override
        protected void onPreExecute() {
            // Captured on the UI thread before the background step, so doInBackground never
            // touches the EditText; lowercasing here and below makes the match case-insensitive.
            cautare = txtCautare == null ? "" : txtCautare.getText().toString().trim().toLowerCase();
            sl.startLoader(ctx.getResources().getString(R.string.asteptati), ctx.getResources().getString(R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The query is built from whereSelect, and the rows are then filtered by the search text.
            date_local = nda.getNomenclaByCondition(whereSelect);
            // Example: search "sur" keeps a row named "Surub M8" because "surub m8" contains
            // "sur"; rows with a null name are dropped only when a search text is given.
            if (!cautare.isEmpty()) {
                List<Nomencla> filtrate = new ArrayList<>();
                for (Nomencla n : date_local) {
                    if (n.getDENUMIRE() != null && n.getDENUMIRE().toLowerCase().contains(cautare)) {
                        filtrate.add(n);
                    }
                }
                date_local = filtrate;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            produse = date_local;
            sl.endLoader();
            // Unlike a normal refresh, an empty result closes the whole dialog after the message,
            // so the user must reopen it to search again.
            if (produse.isEmpty()) {
                MessageDisplayer.displayMessage(ctx, "Atentie!", mesajLipsaDate, "Ok");
                dialogSelectie.dismiss();
            } else {
                customAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * dialogSelectie exists only after showPopup has run with an Activity context.
     */
    public void closeDialog() {
        dialogSelectie.dismiss();
    }

    /**
     * Takes effect on the next load; unlike the constructor, a blank value is stored as given.
     */
    public void setCdWhere(String conditieWhere) {
        this.whereSelect = conditieWhere;
    }

    public void disableSearchBar(){
        showSearch = false;
    }

    public String getMesajLipsaDate() {
        return mesajLipsaDate;
    }

    public void setMesajLipsaDate(String mesajLipsaDate) {
        this.mesajLipsaDate = mesajLipsaDate;
    }
}
