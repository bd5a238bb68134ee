/*
 * Shows a dialog that lists active gestiuni fetched through GestiuneDA, with a text search that
 * reloads the list. Either constructor starts a background load at once, while showPopup builds
 * the dialog only when the context is an Activity. Each load runs LoadDate on the thread pool and
 * queries with tipDocum, gestBeneficiara, the search text and codGestB. The result is swapped into
 * the shared gestiuni field on the UI thread and CustomAdapter is refreshed. Tapping a row hands
 * that Gestiune to selectGest.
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
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GestiuneDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;

public class PopupSelectieGestiune {

    /**
     * Set only when the constructor's context is an Activity; showPopup and row inflation depend
     * on it, and it is also handed to the loader.
     */
    Activity ctxAct = null;
    /**
     * Null until the first LoadDate finishes, so the adapter reports zero rows until then; each
     * load replaces the list rather than adding to it.
     */
    ArrayList<Gestiune> gestiuni;
    protected GenericDA gda;
    protected GestiuneDA gestiuneDA;
    private CustomAdapter customAdapter = new CustomAdapter();
    /**
     * Optional extra filter; when non-null, every query passes it as the second argument after the
     * search text.
     */
    private String codGestB = null;
    Context ctx;
    EditText txtCautareGest;
    Button cmdCautareGest;
    ListView listaGestiuni;
    AlertDialog dialogGestiune;
    WelsabexLoader sl;
    /**
     * Passed unchanged to every query; the single-argument constructor leaves these as null and
     * false.
     */
    String tipDocum = null;
    boolean gestBeneficiara = false;

    public PopupSelectieGestiune(Context ctx)
    {
        this.ctx=ctx;
        if(ctx instanceof Activity)
        {
            ctxAct=(Activity) ctx;
        }
        gda = new GenericDA(ctx);
        gestiuneDA = new GestiuneDA(ctx);
        sl = new WelsabexLoader(ctxAct);
        // The load starts before the dialog exists, so txtCautareGest is still null and this first
        // query runs with no search text.
        showGestiuni();
    }
    public PopupSelectieGestiune(Context ctx,String tipDocum,boolean gestBeneficiara)
    {
        this.ctx=ctx;
        this.tipDocum=tipDocum;
        this.gestBeneficiara=gestBeneficiara;
        if(ctx instanceof Activity)
        {
            ctxAct=(Activity) ctx;
        }
        gda = new GenericDA(ctx);
        gestiuneDA = new GestiuneDA(ctx);
        sl = new WelsabexLoader(ctxAct);
        // Same early load as the other constructor, but filtered by tipDocum and gestBeneficiara.
        showGestiuni();
    }
    public void showPopup()
    {

        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // Without an Activity there is no inflater, so no dialog is shown and dialogGestiune stays
        // unset.
        if(ctxAct==null)
        {
            return;
        }
        LayoutInflater inflater = ctxAct.getLayoutInflater();
        builder.setTitle(ctx.getResources().getString(R.string.selectare_gestiune));
        View v = inflater.inflate(R.layout.popup_selectie_lista_generic, null);
        builder.setView(v);
        LinearLayout layout = v.findViewById(R.id.parentLayoutPopup);

        txtCautareGest = (EditText)  v.findViewById(R.id.txtSearch);
        cmdCautareGest = (Button) v.findViewById(R.id.cmdCautCriteriu);
        listaGestiuni = v.findViewById(R.id.lstRezCautare);
        listaGestiuni.setDividerHeight(0);
        listaGestiuni.setAdapter(customAdapter);
        txtCautareGest.setHint(ctx.getResources().getString(R.string.nume_gestiune));

        // Each tap starts a new LoadDate that reads the current search text; if two tasks overlap,
        // whichever finishes last decides what gestiuni holds.
        cmdCautareGest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGestiuni();
            }
        });
        builder.setNegativeButton(ctx.getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        dialogGestiune = builder.create();
        Biblio.setLanguage(ctx);
        // Lets the dialog resize when the keyboard opens, so the list stays reachable below the
        // search field.
        dialogGestiune.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogGestiune.show();
    }

    private  void showGestiuni()
    {
        LoadDate loader = new LoadDate();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The varargs reach GestiuneDA as (search text), (search text, codGestB) or nothing, depending
     * on which of the two is set.
     */
    public ArrayList<Gestiune> getAllGestiuniActive(String ...args)
    {
        return gestiuneDA.getAllGestiuniActive(tipDocum,gestBeneficiara,args);
    }

    /**
     * Does nothing in this class; each row click calls it with the tapped Gestiune, and the dialog
     * stays open unless closeDialog is called.
     */
    public void selectGest(Gestiune g)
    {

    }

    public void closeDialog()
    {
        dialogGestiune.dismiss();
    }

    public String getCodGestB() {
        return codGestB;
    }

    public void setCodGestB(String codGestB) {
        this.codGestB = codGestB;
    }

    /**
     * Builds one row per Gestiune straight from the gestiuni field; getItem and getItemId carry no
     * data, so clicks are handled by a listener set on each row view.
     */
    class  CustomAdapter extends BaseAdapter {

        public CustomAdapter() {

        }

        @Override
        public int getCount() {

            if(gestiuni!=null)
            {
                return gestiuni.size();
            } else return 0;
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
            // A fresh row is inflated on every call, ignoring the recycled view passed in.
            view = ctxAct.getLayoutInflater().inflate(R.layout.row_rounded,null);
            TextView mainText = (TextView) view.findViewById(R.id.mainText);
            TextView subText1 = (TextView) view.findViewById(R.id.subText1);
            TextView subText2 = (TextView) view.findViewById(R.id.subText2);
            LinearLayout rightLayout = view.findViewById(R.id.rightLayout);

            // The shared row layout has extra areas, and only the main text is used for a
            // gestiune.
            rightLayout.setVisibility(View.GONE);
            subText1.setVisibility(View.GONE);
            subText2.setVisibility(View.GONE);

            mainText.setText("");

            if(!gestiuni.isEmpty()) {

                mainText.setText(gestiuni.get(position).getDEN_GEST().trim());
                mainText.setTextColor(Color.parseColor("#092b47"));
                mainText.setTypeface(null, Typeface.BOLD);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured when the row is built, so the click reads whatever
                    // gestiuni holds at that index at the moment of the tap.
                    selectGest(gestiuni.get(position));
                }
            });

            return view;
        }
    }

    private class LoadDate extends AsyncTask<Void, Void, Void> {

        ArrayList<Gestiune> gestiuni_local = new ArrayList<>();

        public LoadDate() {

        }

        @Override
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati),ctx.getResources().getString(R.string.afisare_gestiuni)+"...");
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Four cases: with search text "dep" and codGestB set, the call is
            // getAllGestiuniActive("dep", codGestB); with no text but codGestB set, an empty text
            // keeps codGestB in second place.
            if (txtCautareGest != null && !txtCautareGest.getText().toString().trim().isEmpty()) {
                if (codGestB != null) {
                    gestiuni_local = getAllGestiuniActive(txtCautareGest.getText().toString().trim(), codGestB);
                } else {
                    gestiuni_local = getAllGestiuniActive(txtCautareGest.getText().toString().trim());
                }
            } else {
                if (codGestB != null) {
                    gestiuni_local = getAllGestiuniActive("", codGestB);
                } else {
                    gestiuni_local = getAllGestiuniActive();
                }
            }

            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // Assigned here on the UI thread after the query ran in the background, so the adapter
            // never reads a list that is still being built.
            gestiuni = gestiuni_local;

            sl.endLoader();
            // An empty result empties the list and shows a toast.
            customAdapter.notifyDataSetChanged();
            if (gestiuni.isEmpty()) {
                Toast.makeText(ctx, ctx.getResources().getString(R.string.nu_exista_gestiuni_definite), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
