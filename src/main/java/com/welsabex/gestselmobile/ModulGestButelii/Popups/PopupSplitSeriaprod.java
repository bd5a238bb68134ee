/*
 * Shows a dialog for editing a list of series codes, each with an integer quantity. The Add button
 * opens a text popup whose accepted, non-empty text becomes a new row with quantity 1. The plus
 * and minus buttons on each row change that row's quantity in place, and minus never goes below 1.
 * Rows live in srcListaDate as two parallel lists that the adapter reads by position. Accept
 * passes the map to the overridable afterAccept hook and then closes the dialog.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupGetText;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class PopupSplitSeriaprod {

    Context ctx;
    Activity ctxAct;

    GenericDA gda;
    com.welsabex.gestselmobile.ModulGestButelii.DataAccess.GenericDA gda_gest_butelii;
    WelsabexLoader sl;

    ListView listaDate;
    TextView titleText;
    Button cmdAdaug;
    Button cmdRenunt;
    Button cmdAccept;
    private CustomAdapter customAdapter = new CustomAdapter();

    protected AlertDialog dialogSplitSeriaprod;

    /**
     * Holds two parallel lists, "cantitate" and "serie", where index i in both describes the same
     * row, so every insertion must append to both lists.
     */
    HashMap<String, ArrayList<Object>> srcListaDate = new HashMap<>();
    BigDecimal cantitateSplit = BigDecimal.ZERO;

    /**
     * ctxAct stays null when ctx is not an Activity, and showPopup then returns without building
     * anything.
     */
    public PopupSplitSeriaprod(Context ctx, BigDecimal cantitate) {
        this.ctx = ctx;
        if (ctx instanceof Activity)
            this.ctxAct = (Activity) ctx;
        this.gda = new GenericDA(ctx);
        this.gda_gest_butelii = new com.welsabex.gestselmobile.ModulGestButelii.DataAccess.GenericDA(ctx);
        this.sl = new WelsabexLoader(ctxAct);
        this.cantitateSplit = cantitate;
    }

    public void showPopup() {

        if (ctxAct == null)
            return;

        // Initializare
        AlertDialog.Builder dialogSplitSeriaprod_builder = new AlertDialog.Builder(ctx);
        LayoutInflater layoutInflater = ctxAct.getLayoutInflater();
        View dialogSplitSeriaprod_view = layoutInflater.inflate(R.layout.split_seriaprod_gest_butelii, null);
        dialogSplitSeriaprod_builder.setView(dialogSplitSeriaprod_view);

        // Instantierea controalelor
        listaDate = dialogSplitSeriaprod_view.findViewById(R.id.lstDate);
        titleText = dialogSplitSeriaprod_view.findViewById(R.id.titleText);
        cmdAdaug = dialogSplitSeriaprod_view.findViewById(R.id.cmdAdaug);
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap opens a new text popup, and its afterAccept appends the row.
                PopupInsertSerie pis = new PopupInsertSerie();
                pis.showPopup();
            }
        });
        cmdRenunt = dialogSplitSeriaprod_view.findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSplitSeriaprod.dismiss();
            }
        });

        cmdAccept = dialogSplitSeriaprod_view.findViewById(R.id.cmdAccept);
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { afterAccept(srcListaDate); dialogSplitSeriaprod.dismiss(); }
        });

        dialogSplitSeriaprod = dialogSplitSeriaprod_builder.create();
        dialogSplitSeriaprod.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogSplitSeriaprod.show();

        // The map keys are created only here, after the dialog is shown, and until then the
        // adapter's null checks make getCount return 0.
        initListaDate();
    }

    private void initListaDate() {
        listaDate.setDividerHeight(0);
        listaDate.setClickable(true);
        listaDate.setAdapter(customAdapter);
        // put replaces any lists left from an earlier showPopup call, so each showing starts with
        // no rows.
        srcListaDate.put("cantitate", new ArrayList<Object>());
        srcListaDate.put("serie", new ArrayList<Object>());
    }

    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count comes from the size of the "cantitate" list alone, so it relies on
            // "serie" being the same length.
            if (srcListaDate == null)
                return 0;
            else
            if (srcListaDate.get("cantitate") == null)
                return 0;
            else
                return srcListaDate.get("cantitate").size();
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

            // A fresh row is inflated on every call, with convertView ignored, so listeners are
            // never left over from a reused view.
            View view = ctxAct.getLayoutInflater().inflate(R.layout.row_split_seriaprod_gest_butelii, null);
            final String serie = (String) srcListaDate.get("serie").get(position);
            final BigDecimal cantitate = (BigDecimal)srcListaDate.get("cantitate").get(position);

            // Intantierea controalelor
            TextView denumireProdusTxt = view.findViewById(R.id.denumireProdusTxt);
            final TextView txtNumber = view.findViewById(R.id.txtNumber);

            Button cmdPlus = view.findViewById(R.id.cmdPlus);
            Button cmdMinus = view.findViewById(R.id.cmdMinus);

            // Setarea campurilor
            denumireProdusTxt.setText(serie);
            txtNumber.setText(cantitate.toString());

            // Click pe buton plus
            cmdPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current value is read again from the list, not taken from the captured
                    // cantitate, because earlier taps may already have changed it. For example, a
                    // row at 2 becomes 3 in both the list and the text field.
                    BigDecimal cant = (BigDecimal)srcListaDate.get("cantitate").get(position);
                    int cantitate = Biblio.tryCastInt(cant);
                    cantitate++;
                    srcListaDate.get("cantitate").set(position, Biblio.tryCastBigDecimal(cantitate));
                    txtNumber.setText(Biblio.tryCastString(cantitate));
                }
            });

            // Click pe buton minus
            cmdMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigDecimal cant = (BigDecimal)srcListaDate.get("cantitate").get(position);
                    int cantitate = Biblio.tryCastInt(cant);
                    // Quantity 1 is the floor: a row at 1 stays at 1, while a row at 3 drops to 2.
                    if (cantitate <= 1)
                        return;
                    cantitate--;
                    srcListaDate.get("cantitate").set(position, Biblio.tryCastBigDecimal(cantitate));
                    txtNumber.setText(Biblio.tryCastString(cantitate));
                }
            });

            return view;
        }
    }

    // Popup Insert Serie -------------------------------------------
    private class PopupInsertSerie extends PopupGetText {

        public PopupInsertSerie() {
            super(ctx, "Introduceți seria", "Serie", "");
            setFaraButonRenunt();
            setFaraClickInExterior();
        }

        @Override
        public void afterAccept(String text) {
            // Empty text only shows a toast. Any other text is appended as a new row with quantity
            // 1, even if that series is already in the list, so duplicates become separate rows.
            if (!text.isEmpty()) {
                srcListaDate.get("cantitate").add(BigDecimal.ONE);
                srcListaDate.get("serie").add(text);
                // Tells the ListView to call getCount and getView again so the new row appears.
                customAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(ctx, "Nu ați setat o valoare!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void showPopup() {
            super.showPopup();
            // The keyboard is requested only after the base popup is shown, so typing can begin at
            // once.
            showKeyboard();
        }

    }
    // Popup Insert Serie -------------------------------------------

    public void afterAccept(HashMap<String, ArrayList<Object>> srcListaDate) {

    }

}
