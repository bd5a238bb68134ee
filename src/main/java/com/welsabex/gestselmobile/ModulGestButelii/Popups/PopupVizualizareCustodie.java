/*
 * Shows a read-only dialog listing the goods held in custody under codGestCustodie. showPopup
 * builds and shows the dialog, then initListaDate starts ElementsLoaderGUI on the thread pool. The
 * loader shows a progress indicator, queries gda_gest_butelii in the background, and then, on the
 * UI thread, swaps the result into srcListaDate. If the result has no rows it shows a message and
 * closes the dialog; otherwise it refreshes the list. The adapter reads the parallel column lists
 * by position.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Popups;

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

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class PopupVizualizareCustodie {

    Context ctx;
    Activity ctxAct;

    GenericDA gda;
    com.welsabex.gestselmobile.ModulGestButelii.DataAccess.GenericDA gda_gest_butelii;
    WelsabexLoader sl;

    String codGestCustodie = "";
    Date dataCurenta = new Date(Calendar.getInstance().getTime().getTime());

    ListView listaDate;
    TextView titleText;
    Button cmdOk;

    private CustomAdapter customAdapter = new CustomAdapter();

    protected AlertDialog dialogCustodiePartener;
    /**
     * Starts empty, so the list shows no rows until the loader replaces this map.
     */
    HashMap<String, ArrayList<Object>> srcListaDate = new HashMap<>();

    /**
     * If ctx is not an Activity, ctxAct stays null and showPopup does nothing.
     */
    public PopupVizualizareCustodie(Context ctx, String codGestCustodie) {
        this.ctx = ctx;
        if (ctx instanceof Activity)
            this.ctxAct = (Activity) ctx;
        this.gda = new GenericDA(ctx);
        this.gda_gest_butelii = new com.welsabex.gestselmobile.ModulGestButelii.DataAccess.GenericDA(ctx);
        this.sl = new WelsabexLoader(ctxAct);
        this.codGestCustodie = codGestCustodie;
    }

    public void showPopup() {

        if (ctxAct == null)
            return;

        // Initializare
        AlertDialog.Builder dialogCustodiePartener_builder = new AlertDialog.Builder(ctx);
        LayoutInflater layoutInflater = ctxAct.getLayoutInflater();
        View dialogCustodiePartener_view = layoutInflater.inflate(R.layout.custodie_partener, null);
        dialogCustodiePartener_builder.setView(dialogCustodiePartener_view);

        // Instantierea controalelor
        listaDate = dialogCustodiePartener_view.findViewById(R.id.lstDate);
        titleText = dialogCustodiePartener_view.findViewById(R.id.titleText);

        cmdOk = dialogCustodiePartener_view.findViewById(R.id.cmdOk);
        cmdOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCustodiePartener.dismiss();
            }
        });

        dialogCustodiePartener = dialogCustodiePartener_builder.create();
        dialogCustodiePartener.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogCustodiePartener.show();

        // The dialog must already exist here, because the loader's onPostExecute may dismiss it.
        initListaDate();

    }

    private void initListaDate() {
        listaDate.setDividerHeight(0);
        listaDate.setClickable(true);
        listaDate.setAdapter(customAdapter);
        ElementsLoaderGUI loader = new ElementsLoaderGUI();
        // THREAD_POOL_EXECUTOR lets this task run without waiting behind other AsyncTasks on the
        // default serial executor.
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // These null checks cover a null result from the loader, and also the time before any
            // load finishes.
            if (srcListaDate == null)
                return 0;
            else
            if (srcListaDate.get("cod") == null)
                return 0;
            else
                return srcListaDate.get("cod").size();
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
            View view = ctxAct.getLayoutInflater().inflate(R.layout.row_afisare_produse, null);
            // Pregatire date
            String cod = (String) srcListaDate.get("cod").get(position);
            String denumire = (String) srcListaDate.get("denumire").get(position);
            String um = (String) srcListaDate.get("um").get(position);
            Date date = (Date)srcListaDate.get("data_intra").get(position);
            BigDecimal stoc = (BigDecimal)srcListaDate.get("stoc").get(position);

            // Instantiere controale
            TextView denProdusTxt = view.findViewById(R.id.denProdusTxt);
            TextView cantitate1Txt = view.findViewById(R.id.cantitate1Txt);
            TextView alteDateTxt = view.findViewById(R.id.alteDateTxt);
            TextView codProdusTxt = view.findViewById(R.id.codProdusTxt);
            // The shared row layout has extra fields that this dialog hides.
            alteDateTxt.setVisibility(View.GONE);
            codProdusTxt.setVisibility(View.GONE);

            // Setare date
            denProdusTxt.setText(denumire);
            // For stock 5 and unit "buc", the text is "5 buc"; with an empty unit, trim turns "5 "
            // into "5".
            String txtCantitate = stoc + " " + um;
            cantitate1Txt.setText(txtCantitate.trim());

            return view;
        }
    }

    private class ElementsLoaderGUI extends AsyncTask<Void, Void, Void> {
        // Date
        HashMap<String, ArrayList<Object>> date_local = new HashMap<>();

        @Override
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati), ctx.getResources().getString(R.string.afisare_date)+"...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            date_local = gda_gest_butelii.getProduseGestiuneCustodieClient(codGestCustodie);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The progress indicator closes before either branch, so it ends whether or not rows
            // were found.
            sl.endLoader();

            // This assignment happens even for a null or empty result, and getCount's null checks
            // handle that case.
            srcListaDate = date_local;

            // A null map, an empty map, a missing "cod" key and a "cod" list of size zero all
            // count as "no goods" here.
            if (date_local == null || date_local.isEmpty() || date_local.get("cod") == null || date_local.get("cod").size() == 0) {
                MessageDisplayer.displayMessage(ctxAct, "Atenție", "Nu există bunuri în custodia partenerului curent", "OK");
                dialogCustodiePartener.dismiss();
            } else {
                customAdapter.notifyDataSetChanged();
            }
        }
    }

}
