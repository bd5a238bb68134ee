/*
 * An Android screen that lists stock and lets the user narrow the list with a FiltruEcranStoc
 * filter held in filtruEcran. The select buttons open popups whose callbacks write the chosen
 * value into the filter and show its trimmed name on the button. The reset buttons clear one field
 * and the button text. Only the display button, the full reset and the first creation start a
 * LoadDate task. That task queries with the filter's string form, then on the UI thread replaces
 * dateStoc, which CustomAdapter reads column by column to draw one row per position. Single-field
 * resets and typing in the search box change the filter without reloading.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Ecrane;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupCautareGeneric;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectieGestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectiePartener;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Enumeratii.TipuriParteneri;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexActivity;
import com.welsabex.gestselmobile.ModulGestButelii.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ModulGestButelii.Models.Builders.TipTubBuilder;
import com.welsabex.gestselmobile.ModulGestButelii.Models.FiltruEcranStoc;
import com.welsabex.gestselmobile.ModulGestButelii.Models.TipTub;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class VizStocGestButelii extends WelsabexActivity {
    ImageButton cmdBack;
    Button cmdSelectGestiune;
    Button cmdResetGestiune;
    Button cmdSelectTipTub;
    Button cmdResetTipTub;
    Button cmdResetareFiltre;
    Button cmdSelectCustodie;
    Button cmdResetCustodie;
    Button cmdSelectApartinator;
    Button cmdResetApartinator;
    Button cmdAfisare;
    Button cmdResetDenumireProdus;

    EditText txtCautProdus;

    GenericDA gda_gest_butelii;

    ListView listaStoc;

    ConstraintLayout layoutMesajLipsaDate;

    /**
     * Shared by every listener and popup callback and read by LoadDate when it runs, so the query
     * uses whatever the filter holds at the moment the display button is pressed.
     */
    FiltruEcranStoc filtruEcran = new FiltruEcranStoc();

    /**
     * Column-keyed result: each key maps to a list of values, and the same index across all lists
     * forms one row. It starts as an empty map so the adapter reports zero rows before the first
     * load finishes. LoadDate replaces the whole map and never changes it in place.
     */
    HashMap<String, ArrayList<Object>> dateStoc = new HashMap<>();
    CustomAdapter customAdapter = new CustomAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the theme provides an action bar, since getSupportActionBar() is called without
        // a null check.
        getSupportActionBar().hide();

        setContentView(R.layout.stoc_gest_butelii);
        // Must exist before initListaDate runs, because that call starts the first LoadDate, which
        // uses it on a background thread.
        gda_gest_butelii = new GenericDA(this);

        //initializeControls
        {
            cmdBack = (ImageButton) findViewById(R.id.cmdBack);
            cmdSelectGestiune = (Button) findViewById(R.id.cmdSelectGestiune);
            cmdSelectTipTub = (Button) findViewById(R.id.cmdSelectTipTub);
            cmdResetGestiune = (Button) findViewById(R.id.cmdResetGestiune);
            cmdResetareFiltre = (Button) findViewById(R.id.cmdResetareFiltre);
            cmdSelectCustodie = (Button) findViewById(R.id.cmdSelectCustodie);
            cmdResetCustodie = (Button) findViewById(R.id.cmdResetCustodie);
            cmdSelectApartinator= (Button) findViewById(R.id.cmdSelectApartinator);
            cmdResetApartinator= (Button) findViewById(R.id.cmdResetApartinator);
            cmdAfisare = (Button) findViewById(R.id.cmdAfisare);
            cmdResetDenumireProdus = (Button) findViewById(R.id.cmdResetDenumireProdus);
            cmdResetTipTub = (Button) findViewById(R.id.cmdResetTipTub);

            txtCautProdus = (EditText) findViewById(R.id.txtCautProdus);

            listaStoc =(ListView) findViewById(R.id.listaStoc);
            layoutMesajLipsaDate = (ConstraintLayout) findViewById(R.id.layoutMesajLipsaDate);
        }

        //initializeControlEvents
        {
            cmdBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vib.vibrate(150);
                    finish();
                }
            });

            cmdSelectGestiune.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vib.vibrate(150);
                    SelectGestiune selectGestiune = new SelectGestiune();
                    selectGestiune.showPopup();
                }
            });

            cmdResetGestiune.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vib.vibrate(150);
                    filtruEcran.setGestiune(null);
                    // Only clears the filter and the label. The list keeps showing the old results
                    // until the display button is pressed.
                    cmdSelectGestiune.setText("");
                }
            });

            cmdSelectTipTub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vib.vibrate(150);
                    SelectTipTub selectTipTub = new SelectTipTub();
                    selectTipTub.showPopup();
                    // Unlike the other popups, this one also needs showData after showPopup to
                    // fill its list.
                    selectTipTub.showData();
                }
            });

            cmdResetTipTub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vib.vibrate(150);
                    filtruEcran.setTipTub(null);
                    cmdSelectTipTub.setText("");
                }
            });

            cmdResetDenumireProdus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vib.vibrate(150);
                    // setText fires the watcher below, which already copies the now-empty text
                    // into the filter. The explicit call sets the same empty value directly.
                    txtCautProdus.setText("");
                    filtruEcran.setDenumire("");
                }
            });

            cmdSelectApartinator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vib.vibrate(150);
                    SelectPartenerApartinator selectPartener = new SelectPartenerApartinator();
                    selectPartener.showPopup();
                }
            });

            cmdResetApartinator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vib.vibrate(150);
                    filtruEcran.setApartinator(null);
                    cmdSelectApartinator.setText("");
                }
            });

            cmdSelectCustodie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vib.vibrate(150);
                    SelectPartenerCustodie selectPartenerCustodie = new SelectPartenerCustodie();
                    selectPartenerCustodie.showPopup();
                }
            });

            cmdResetCustodie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vib.vibrate(150);
                    filtruEcran.setPartenerCustodie(null);
                    cmdSelectCustodie.setText("");
                }
            });

            txtCautProdus.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Copies the box content into the filter on every keystroke but does not
                    // query. The new name takes effect only on the next load.
                    filtruEcran.setDenumire(txtCautProdus.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            cmdResetareFiltre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetareFiltre();
                }
            });

            cmdAfisare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vib.vibrate(150);
                    loadDate();
                }
            });
        }

        // Hooks the adapter to the list and starts an unfiltered first load, because filtruEcran
        // is still freshly constructed here.
        initListaDate();
    }

    private void initListaDate() {
        listaStoc.setDividerHeight(0);
        listaStoc.setClickable(true);
        listaStoc.setAdapter(customAdapter);
        loadDate();
    }

    private void loadDate(){
        VizStocGestButelii.LoadDate loadDate = new VizStocGestButelii.LoadDate();
        // Each call starts a new task on the shared pool, so rapid clicks can run loads side by
        // side. The task whose onPostExecute runs last decides what dateStoc holds.
        loadDate.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Unlike the single-field resets, this clears every filter field and every label and then
     * reloads, so the list matches the empty filter straight away.
     */
    private void resetareFiltre() {
        vib.vibrate(150);
        filtruEcran.resetFiltre();
        txtCautProdus.setText("");
        cmdSelectTipTub.setText("");
        cmdSelectGestiune.setText("");
        cmdSelectApartinator.setText("");
        cmdSelectCustodie.setText("");
        loadDate();
    }

    class CustomAdapter extends BaseAdapter {
        /**
         * Row count comes only from the "cod" list. It is zero when the map is null, empty or has
         * no "cod" key. getView indexes every other column by the same position, so each of those
         * lists must be at least as long as "cod".
         */
        @Override
        public int getCount() {
            if (dateStoc == null) {
                return 0;
            } else if (dateStoc.isEmpty()) {
                return 0;
            } else if (dateStoc.get("cod") == null) {
                return 0;
            }
            return dateStoc.get("cod").size();
        }

        @Override
        public Object getItem(int position) {
            // No item objects or stable ids are exposed. Rows are drawn straight from dateStoc by
            // position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call and convertView is ignored. Because of this,
            // sections hidden with GONE below never have to be set back to VISIBLE for a later
            // position.
            View row = getLayoutInflater().inflate(R.layout.row_stoc_gest_butelii, null);
            LinearLayout layoutDenumire = row.findViewById(R.id.layoutDenumire);
            TextView txtDenumire = row.findViewById(R.id.txtDenumire);
            LinearLayout layoutTipuri = row.findViewById(R.id.layoutTipuri);
            TextView txtTipuri = row.findViewById(R.id.txtTipuri);
            LinearLayout layoutGestiune = row.findViewById(R.id.layoutGestiune);
            TextView txtGestiune = row.findViewById(R.id.txtGestiune);
            LinearLayout layoutPU = row.findViewById(R.id.layoutPU);
            TextView txtPU = row.findViewById(R.id.txtPU);
            LinearLayout layoutSeriaprod = row.findViewById(R.id.layoutSeriaprod);
            TextView txtSeriaprod = row.findViewById(R.id.txtSeriaprod);
            LinearLayout layoutSerieTub = row.findViewById(R.id.layoutSerieTub);
            TextView txtSerieTub = row.findViewById(R.id.txtSerieTub);
            LinearLayout layoutApartinator = row.findViewById(R.id.layoutApartinator);
            TextView txtApartinator = row.findViewById(R.id.txtApartinator);
            LinearLayout layoutCustodie = row.findViewById(R.id.layoutCustodie);
            TextView txtCustodie = row.findViewById(R.id.txtCustodie);

            LinearLayout layoutCantitate = row.findViewById(R.id.cantitatiLayout);
            TextView txtCantitate = row.findViewById(R.id.cantitate1Txt);

            // Every key read here must exist in dateStoc. A missing column makes get(...) return
            // null and the row cannot be built.
            String denumire = Biblio.tryCastString(dateStoc.get("denumire").get(position));
            String tipuri = Biblio.tryCastString(dateStoc.get("tipuri").get(position));
            String gestiune = Biblio.tryCastString(dateStoc.get("den_gest").get(position));
            BigDecimal pu = Biblio.tryCastBigDecimal(dateStoc.get("pu").get(position));
            BigDecimal stoc = Biblio.tryCastBigDecimal(dateStoc.get("stoc").get(position));

            String um = Biblio.tryCastString(dateStoc.get("um").get(position));

            String seriaprod = Biblio.tryCastString(dateStoc.get("seriaprod").get(position));
            String serieTub = Biblio.tryCastString(dateStoc.get("serie_tub").get(position));
            String apartinator = Biblio.tryCastString(dateStoc.get("apart").get(position));
            String custodie = Biblio.tryCastString(dateStoc.get("custodie").get(position));


            txtDenumire.setText(denumire);

            // An empty value hides the whole types block. Otherwise the comma-separated list
            // becomes bullet lines, for example "A, B" becomes "•A", a newline, then "• B". Only
            // the first bullet has no space after it, because the prefix is added without one.
            if(tipuri.isEmpty()){
                layoutTipuri.setVisibility(View.GONE);
            } else {
                String tipuriFormatate = "•" + tipuri;
                tipuriFormatate = tipuriFormatate.replace(", ", "\n• ");
                txtTipuri.setText(tipuriFormatate);
            }

            txtGestiune.setText(gestiune);
            txtPU.setText(pu.toString());

            // Joins the quantity and a trimmed unit, then trims again so an empty unit leaves no
            // trailing space. For example, stock 12 and unit " buc " give "12 buc", while stock 12
            // and an empty unit give "12".
            String cantitate = stoc.toString() + " " + um.trim();
            cantitate=cantitate.trim();

            txtCantitate.setText(cantitate);

            // The four optional fields follow one rule: an empty string hides their layout and any
            // other value is shown as is.
            if(seriaprod.isEmpty()) {
                layoutSeriaprod.setVisibility(View.GONE);
            } else {
                txtSeriaprod.setText(seriaprod);
            }

            if(serieTub.isEmpty()) {
                layoutSerieTub.setVisibility(View.GONE);
            } else {
                txtSerieTub.setText(serieTub);
            }

            if(apartinator.isEmpty()) {
                layoutApartinator.setVisibility(View.GONE);
            } else {
                txtApartinator.setText(apartinator);
            }

            if(custodie.isEmpty()) {
                layoutCustodie.setVisibility(View.GONE);
            } else {
                txtCustodie.setText(custodie);
            }


            return row;
        }
    }

    private class LoadDate extends AsyncTask<Void, Void, Void> {
        /**
         * Filled on the worker thread and handed to dateStoc only in onPostExecute. This way the
         * adapter, which reads on the UI thread, never sees a half-assigned result.
         */
        HashMap<String, ArrayList<Object>> date_local = new HashMap<>();

        @Override
        protected void onPreExecute() {
            // The loader message is built from two string resources, the second followed by "...".
            // endLoader in onPostExecute closes it.
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... info) {
            // The data layer receives the filter only as its toString() form. Any filter field
            // that string leaves out has no effect on the result.
            date_local = gda_gest_butelii.getStoc(filtruEcran.toString());
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // The swap, the empty-message toggle and notifyDataSetChanged all run on the UI thread
            // in this order, so the adapter is told to redraw only after the new map is in place.
            dateStoc = date_local;
            sl.endLoader();
            // The "no data" layout is shown when the result is null, has no "cod" list, or that
            // list is empty. These are the same cases in which getCount returns zero.
            if (dateStoc != null && (dateStoc.get("cod")!=null && !dateStoc.get("cod").isEmpty())) {
                layoutMesajLipsaDate.setVisibility(View.GONE);
            } else {
                layoutMesajLipsaDate.setVisibility(View.VISIBLE);
            }
            customAdapter.notifyDataSetChanged();
        }
    }

    private class SelectTipTub extends PopupCautareGeneric{
        public SelectTipTub() {
            // The arguments are the display column, the code column, the table and a where clause
            // that limits the rows to the codes found by the subquery and to tip 'Y', plus the
            // popup title.
            super(VizStocGestButelii.this, "denumire", "cod", "gest_nomencla",
                    "cod IN (  SELECT DISTINCT na.cod_asoc  FROM gest_nome_aso na  " +
                            "  LEFT JOIN gest_nomencla n ON n.cod = na.cod  WHERE n.tip = '' ) AND tip = 'Y'",
                    "Selectare tip tub");
        }

        @Override
        public void afterSelect(HashMap<String, String> valReturn) {
            // The popup hands back the chosen display value under "val_camp" and the code under
            // "val_cod". Both are wrapped in a TipTub so the filter stores code and name together.
            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");
            TipTub tipTub = new TipTubBuilder().setCod(codRezultat).setDenumire(numeRezultat).createTipTub();
            filtruEcran.setTipTub(tipTub);
            // The button shows the trimmed name, while the filter keeps the untrimmed value from
            // the popup.
            cmdSelectTipTub.setText(tipTub.getDenumire().trim());
            closeDialog();
        }
    }

    private class SelectGestiune extends PopupSelectieGestiune {
        public SelectGestiune() {
            super(VizStocGestButelii.this);
        }

        @Override
        public void selectGest(Gestiune gestiune) {
            vib.vibrate(150);
            filtruEcran.setGestiune(gestiune);
            // The filter keeps the whole Gestiune object, while the button shows only its trimmed
            // name. Closing the dialog is left to this callback.
            cmdSelectGestiune.setText(gestiune.getDEN_GEST().trim());
            closeDialog();
        }
    }

    private class SelectPartenerApartinator extends PopupSelectiePartener {
        public SelectPartenerApartinator() {
            // Both partner popups are opened for all partner types. They differ only in which
            // filter field and which button the choice goes to.
            super(VizStocGestButelii.this, TipuriParteneri.TOTI);
        }

        @Override
        public void selectPartener(Partener partener) {
            vib.vibrate(150);
            // Sets the owner filter. The custody filter below is a separate field, so the same
            // partner can be chosen for both.
            filtruEcran.setApartinator(partener);
            cmdSelectApartinator.setText(partener.getDEN_PARTEN().trim());
            closeDialog();
        }
    }

    private class SelectPartenerCustodie extends PopupSelectiePartener {
        public SelectPartenerCustodie() {
            super(VizStocGestButelii.this, TipuriParteneri.TOTI);
        }

        @Override
        public void selectPartener(Partener partener) {
            vib.vibrate(150);
            // Writes the custody partner only. Like every selection, it waits for the display
            // button before the list changes.
            filtruEcran.setPartenerCustodie(partener);
            cmdSelectCustodie.setText(partener.getDEN_PARTEN().trim());
            closeDialog();
        }
    }

}
