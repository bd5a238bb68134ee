/*
 * Shows a dialog listing the products from a partner's latest documents, so the user can tick
 * rows, change quantities and confirm. The constructor stores the partner, document types and
 * warehouse code, then showPopup builds and shows the dialog and starts ElementsLoaderGUI, which
 * runs the query off the UI thread and swaps the result into srcListaDate. The adapter, the select
 * buttons and the quantity popup all read and change that one map in place, by row index. OK
 * passes the map to okAction, which does nothing in this class, so a subclass has to override it
 * to use the selection.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.PartenerDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class PopupUltimeProduseSalesForce {

    protected AlertDialog dialogUltimeProduseSalesforce;
    protected Vibrator vib;
    ListView listaDate;
    TextView titleText;
    Button cmdOk;
    /**
     * Row whose quantity button was tapped last; PopupInsertCantitate.afterAccept writes to this
     * index because the quantity popup is not given the row itself.
     */
    int lastClickedPosition;
    Context ctx;
    Activity ctxAct;
    GenericDA gda;
    PartenerDA pda;
    WelsabexLoader sl;
    private CustomAdapter customAdapter = new CustomAdapter();
    /**
     * Parallel lists keyed by column name ("cod", "cantitate", "denumire", "selectat",
     * "stoc_curent"), one entry per row at the same index; empty until the loader replaces the
     * whole map.
     */
    HashMap<String, ArrayList<String>> srcListaDate = new HashMap();
	protected String codParten = "", tipDocum = "";

    protected String codGest;

    /**
     * ctxAct is set only when the context is an Activity; otherwise it stays null and showPopup
     * returns without showing anything.
     */
    public PopupUltimeProduseSalesForce(Context context, String codParten, String tipDocum, String codGest) {
        ctx = context;
        if (context instanceof Activity)
            ctxAct = (Activity) context;
        gda = new GenericDA(context);
        pda = new PartenerDA(context);
        sl = new WelsabexLoader(ctxAct);
        context.getApplicationContext();
        vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        this.codParten = codParten;
        this.tipDocum = tipDocum;
        this.codGest = codGest;
    }

    public void showPopup() {
        // Inflating the layout needs an Activity, so without one the popup is silently skipped.
        if (ctxAct == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        View v = ctxAct.getLayoutInflater().inflate(R.layout.popup_istoric_produse_document, null);
        builder.setView(v);
        listaDate = (ListView) v.findViewById(R.id.lstDate);
        titleText = (TextView) v.findViewById(R.id.titleText);
        Button cmdSelectNone = (Button) v.findViewById(R.id.cmdSelectNone);
        Button cmdSelectAll = (Button) v.findViewById(R.id.cmdSelectAll);
        cmdOk = ((Button) v.findViewById(R.id.cmdOk));
        cmdOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // okAction gets the live map, including edited quantities and the "true"/"false"
                // flags, before the dialog closes.
                okAction(srcListaDate);
                dialogUltimeProduseSalesforce.dismiss();
            }
        });

        cmdSelectNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                // Rewrites every flag and then notifies the adapter, which re-binds each visible
                // checkbox from the map.
                for (int i = 0; i < srcListaDate.get("selectat").size(); i++) {
                    srcListaDate.get("selectat").set(i, "false");
                }
                customAdapter.notifyDataSetChanged();
            }
        });

        cmdSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                for (int i = 0; i < srcListaDate.get("selectat").size(); i++) {
                    srcListaDate.get("selectat").set(i, "true");
                }
                customAdapter.notifyDataSetChanged();
            }
        });
        // The dialog is shown before initListaDate so the loader appears over it and onPostExecute
        // can dismiss it when there is no data.
        dialogUltimeProduseSalesforce = builder.create();
        Biblio.setLanguage(ctx);
        dialogUltimeProduseSalesforce.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogUltimeProduseSalesforce.show();
        initListaDate();
    }

    private void initListaDate() {
        listaDate.setDividerHeight(0);
        listaDate.setClickable(true);
        listaDate.setAdapter(customAdapter);
        ElementsLoaderGUI loader = new ElementsLoaderGUI();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Builds the five column lists and appends to all of them for each result row, so they always
     * stay the same length; every row starts unselected ("false").
     */
    public HashMap<String, ArrayList<String>> getLastProduseComenziPartener(String codParten, String tipuriDocum) {

        HashMap<String, ArrayList<String>> produse = new HashMap<>();
        produse.put("cod", new ArrayList<String>());
        produse.put("cantitate", new ArrayList<String>());
        produse.put("denumire", new ArrayList<String>());
        produse.put("selectat", new ArrayList<String>());
        produse.put("stoc_curent", new ArrayList<String>());

        // Takes the partner's 10 documents with the highest slid among the given types. For each
        // product code it keeps the line with the highest nr_intpoz and that line's quantity: if a
        // code sits at positions 105 (qty 3) and 120 (qty 5), the row shows 5. Stock is the summed
        // stoc_fina for codGest, or 0 when there is none. Codes with no nomenclature row are
        // dropped, because the n filters fail on NULL. Zero or negative quantities and codes
        // starting with DISC are excluded too, and results are sorted by name.
        String selectQuery = " WITH last_docuacti as (" +
                "  SELECT *" +
                "  FROM gest_docuacti" +
                "  WHERE nr_intern IN (" +
                "  SELECT TOP 10 nr_intern" +
                "   FROM gest_docum" +
                "   WHERE part_crean = " + Biblio.sqlval(codParten) +
                "  AND tip_docum IN (" + Biblio.prepSQLinlist(tipuriDocum) + ")" +
                "  ORDER BY slid DESC" +
                "  )" +
                "  )" +
                "  SELECT ld1.nr_intpoz" +
                "  , ld1.cod" +
                "  , ld2.cantitate" +
                "  , n.denumire" +
                "  , (" +
                "  SELECT COALESCE(SUM(stoc_fina), 0)" +
                "  FROM gest_stoc s" +
                "  WHERE s.cod = ld1.cod" +
                "  AND s.cod_gest = " +  Biblio.sqlval(codGest) +
                "  ) as stoc_curent" +
                "  FROM (" +
                "  SELECT MAX(nr_intpoz) as nr_intpoz" +
                "  , cod" +
                "  FROM last_docuacti" +
                "  GROUP BY cod" +
                "  ) ld1" +
                "  LEFT JOIN last_docuacti ld2 ON ld1.nr_intpoz = ld2.nr_intpoz" +
                "  LEFT JOIN gest_nomencla n ON ld1.cod = n.cod" +
                "  WHERE ld2.cantitate > 0" +
                "  AND LEFT(ld1.cod, 4) != 'DISC'" +
                "  AND n.tip = ''" +
                "  ORDER BY n.denumire ";

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        // Each next() moves to the following result row; an empty result leaves every list empty.
        while (results.next()) {
            produse.get("cod").add(results.getString("cod"));
            produse.get("cantitate").add(results.getString("cantitate"));
            produse.get("denumire").add(results.getString("denumire"));
            produse.get("stoc_curent").add(results.getString("stoc_curent"));
            produse.get("selectat").add("false");
        }

        return produse;
    }

    public void okAction(HashMap<String, ArrayList<String>> produseSelectate) {
    }

    /**
     * Reads srcListaDate each time it is called, so replacing the field and calling
     * notifyDataSetChanged is enough to show new data; the row count comes from the "denumire"
     * list.
     */
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (srcListaDate == null) return 0;
            if (srcListaDate.get("denumire") == null) return 0;
            return srcListaDate.get("denumire").size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are addressed only by position into the parallel lists, so no item object or id
            // is exposed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so each row's
            // listeners capture only their own position.
            View rowView = ctxAct.getLayoutInflater().inflate(R.layout.row_produs_istoric_salesforce, null);

            String denumireProdus = srcListaDate.get("denumire").get(position).trim();
            String cantitateProdus = srcListaDate.get("cantitate").get(position).trim();

            TextView denumireProdusTxt = (TextView) rowView.findViewById(R.id.denumireProdusTxt);
            final Button txtNumber = (Button) rowView.findViewById(R.id.numberDisplayerCant);
            TextView alteDetaliiTxt = (TextView) rowView.findViewById(R.id.alteDetaliiTxt);
            Button cmdMinus = (Button) rowView.findViewById(R.id.cmdMinus);
            Button cmdPlus = (Button) rowView.findViewById(R.id.cmdPlus);
            CheckBox chkSelectat = (CheckBox) rowView.findViewById(R.id.chkSelectat);
            // The checkbox is set before its listener is attached below, so this initial state is
            // not written back to the map.
            chkSelectat.setChecked(Biblio.tryCastBoolean(srcListaDate.get("selectat").get(position)));

            String detalii = "";

            // Only the current stock is shown as a bulleted HTML detail, with the label in bold.
            Spanned detaliiHTML = Html.fromHtml(detalii + "&#8226; <b>Stoc curent:</b> " + srcListaDate.get("stoc_curent").get(position), Html.FROM_HTML_MODE_COMPACT);
            alteDetaliiTxt.setText(detaliiHTML);
            txtNumber.setText(cantitateProdus);
            denumireProdusTxt.setText(denumireProdus);
            txtNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is stored first, because PopupInsertCantitate reads it only
                    // after the user accepts.
                    lastClickedPosition = position;
					PopupInsertCantitate pic = new PopupInsertCantitate();
                    pic.showPopup();
                }
            });

            chkSelectat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        srcListaDate.get("selectat").set(position, "true");
                    } else {
                        srcListaDate.get("selectat").set(position, "false");
                    }
                }
            });

            cmdPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vib.vibrate(150);

                    // The value is re-parsed from the map rather than the button text and then
                    // incremented, e.g. "2.5" becomes 3.5; the map and the button are both updated
                    // so they agree.
                    BigDecimal cantitate = Biblio.tryCastBigDecimal(srcListaDate.get("cantitate").get(position).trim());
                    cantitate = cantitate.add(BigDecimal.ONE);

                    txtNumber.setText(Biblio.tryCastString(cantitate));

                    srcListaDate.get("cantitate").set(position, Biblio.tryCastString(cantitate));
                }
            });

            cmdMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vib.vibrate(150);

                    BigDecimal cantitate = Biblio.tryCastBigDecimal(srcListaDate.get("cantitate").get(position).trim());
                    // There is no lower bound here, so 0 becomes -1.
                    cantitate = cantitate.subtract(BigDecimal.ONE);
                    txtNumber.setText(Biblio.tryCastString(cantitate));

                    srcListaDate.get("cantitate").set(position, Biblio.tryCastString(cantitate));
                }
            });

            return rowView;
        }
    }

    /**
     * Loads the rows on a pool thread while a WelsabexLoader spinner covers the UI; only
     * onPostExecute touches views and the shared map.
     */
    private class ElementsLoaderGUI extends AsyncTask<Void, Void, Void> {
        HashMap<String, ArrayList<String>> date_local = new HashMap<>();


        // can use UI thread here
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati), ctx.getResources().getString(R.string.afisare_date) + "...");
        }

        // automatically done on worker thread (separate from UI thread)
        protected Void doInBackground(final Void... args) {

            // The configured document types take precedence. If that setting is empty, the popup's
            // own tipDocum is used, and if both are empty date_local stays an empty map.
            String tipuriDoc = Biblio.daconfig("TIPURI DOCUMENTE PRELUARE DIN ISTORIC MOBIL");

            if (tipuriDoc.isEmpty()) {
                tipuriDoc = tipDocum;
                if (tipuriDoc.isEmpty()) return null;
            }

            date_local = getLastProduseComenziPartener(codParten, tipuriDoc);
            return null;
        }

        // can use UI thread here
        protected void onPostExecute(final Void unused) {
            sl.endLoader();

            // The field is assigned even when the result is empty, so the adapter never keeps the
            // old rows.
            srcListaDate = date_local;

            // An empty or missing result shows a notice and closes the dialog instead of leaving
            // an empty list.
            if (date_local == null || date_local.isEmpty() || date_local.get("denumire") == null || date_local.get("denumire").size() == 0) {
                MessageDisplayer.displayMessage(ctxAct, "Atenție", "Nu există date pentru partenerul curent", "OK");
                dialogUltimeProduseSalesforce.dismiss();
                return;
            }

            customAdapter.notifyDataSetChanged();
        }
    }
	
	/**
	 * Prompts for a decimal number with "0.00" as the hint. It has no cancel button and cannot be
	 * closed by tapping outside, so it ends only through accept.
	 */
	private class PopupInsertCantitate extends PopupGetText {
        File fisierSemnat;
        public PopupInsertCantitate(){
			super(PopupUltimeProduseSalesForce.this.ctx,"Introduceți cantitatea", "Cantitate", "0.00", InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
			setFaraButonRenunt();
			setFaraClickInExterior();
        }
		
        @Override
        public void afterAccept(String text){
            vib.vibrate(150);
            // Non-numeric input is ignored and the quantity stays unchanged; valid text is stored
            // trimmed and the list is redrawn.
            if(Biblio.myIsNumeric(text)){
                srcListaDate.get("cantitate").set(lastClickedPosition, text.trim());
                customAdapter.notifyDataSetChanged();
            }
        }
		
        @Override
        public void showPopup(){
            // The keyboard is requested after the dialog is shown, so the text field can take
            // focus at once.
            super.showPopup();
            showKeyboard();
        }
    }
}
