/*
 * Shows a dialog that merges other series or lots of one stock position into it. The constructor
 * records the position and its product record, and showPopup builds the dialog and starts a
 * background query for rows with the same product code, warehouse and unit price but a different
 * series/lot and positive stock. Each row's plus, minus, full, reset and manual-entry controls
 * change that row's chosen quantity and the shared running total, then redraw the header and the
 * list. Accept passes the rows with a non-zero choice to afterAccept and closes the dialog.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.NomenclaDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Models.StocSimplificat;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PopupUnificareSeriiLoturi {

    /**
     * Set only when the constructor gets an Activity; showPopup and the row adapter need it to
     * inflate layouts.
     */
    Activity ctxAct;
    Context ctx;
    WelsabexLoader sl;

    /**
     * Starts empty and is replaced as a whole by the loader's onPostExecute; the adapter and every
     * row handler read it by position.
     */
    ArrayList<ProdusAfisare> arrayProduse = new ArrayList<>();

    /**
     * Product record for the original code, used only for its unit of measure in the header and in
     * every row.
     */
    private Nomencla nomencla;

    private CustomAdapter customAdapter = new CustomAdapter();
    /**
     * Kept equal to the sum of every row's chosen quantity: each handler that changes a row's
     * choice applies the same difference here. The header adds it to the original quantity.
     */
    private BigDecimal cantitateUnificataTotala = BigDecimal.ZERO;

    //constructor
    public PopupUnificareSeriiLoturi(Context ctx, StocSimplificat pozitie) {
        // Snapshots the position with clone() before anything can change it, and loads the product
        // record now so the header and rows can show the unit without another lookup.
        this.ctx = ctx;

        if (ctx instanceof Activity) {
            ctxAct = (Activity) ctx;
        }

        sl = new WelsabexLoader(ctxAct);

        ctx.getApplicationContext();
        vib = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);

        pozitieOriginala = pozitie;
        clonaPozitieOriginala = pozitie.clone();

        NomenclaDA nda = new NomenclaDA(ctx);
        nomencla = nda.getNomencla(pozitieOriginala.getCod());

    }

    //alerte
    protected AlertDialog dialogUnificareSeriiLoturi;

    //controale din view
    TextView denumireProdusPrincipal;
    TextView detaliiProdusPrincipal;
    ListView listaDate;

    Button cmdAccept;
    Button cmdRenunt;

    //vibratii
    protected Vibrator vib;

    //obiecte
    private StocSimplificat pozitieOriginala;
    /**
     * Taken in the constructor and never reassigned in this class.
     */
    private StocSimplificat clonaPozitieOriginala;

    //functie apelata in caz ca se apasa butonul acceptare
    public void afterAccept(ArrayList<StocSimplificat> stocSimplificat) {
    }

    /**
     * Returns clone() of the constructor's snapshot rather than the stored object itself.
     */
    public StocSimplificat getClonaPozitieOriginala() {
        return clonaPozitieOriginala.clone();
    }

    public void showPopup() {
        // Without an Activity there is no layout inflater, so no dialog is shown.
        if (ctxAct == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        View v = ctxAct.getLayoutInflater().inflate(R.layout.popup_unificare_serii_loturi, null);
        builder.setView(v);

        //init controale
        listaDate = v.findViewById(R.id.lstDate);

        cmdAccept = v.findViewById(R.id.cmdAccept);
        cmdRenunt = v.findViewById(R.id.cmdRenunt);

        denumireProdusPrincipal = v.findViewById(R.id.denumireProdusPrincipal);
        detaliiProdusPrincipal = v.findViewById(R.id.detaliiProdusPrincipal);

        //init continut controale
        denumireProdusPrincipal.setText(pozitieOriginala.getDenumire());
        setDateProdusPrincipal();

        // Stock on the chosen rows is overwritten with the amount to merge, so the callback gets
        // merge amounts, not stock on hand. Rows left at zero are skipped and keep their stock.
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<StocSimplificat> produse = new ArrayList<>();

                for(ProdusAfisare pa : arrayProduse) {
                    if (pa.getCantitateUnificare().compareTo(BigDecimal.ZERO) == 0) {
                        continue;
                    }

                    pa.setCantitate(pa.getCantitateUnificare());
                    produse.add(pa);
                }

                // Nothing is changed and the dialog stays open when every row is at zero.
                if (produse.size() == 0) {
                    Toast.makeText(ctx, "Nu ati selectat nici o cantitate pentru unificare", Toast.LENGTH_SHORT).show();
                    return;
                }

                afterAccept(produse);
                dialogUnificareSeriiLoturi.dismiss();
            }
        });

        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUnificareSeriiLoturi.dismiss();
            }
        });

        // Created after the listeners are set; they read this field only when clicked, by which
        // time it is assigned.
        dialogUnificareSeriiLoturi = builder.create();

        Biblio.setLanguage(ctx);

        dialogUnificareSeriiLoturi.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogUnificareSeriiLoturi.show();

        // Started after show() so the dialog is visible while the rows load.
        initListaDate();

    }

    /**
     * Sets the adapter while the list is still empty, then fills it on a thread-pool task.
     */
    private void initListaDate() {
        listaDate.setDividerHeight(0);
        listaDate.setClickable(true);
        listaDate.setAdapter(customAdapter);

        ElementsLoaderGUI loader = new ElementsLoaderGUI();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Tints the row marker grey for nothing chosen, green when the choice equals the row's stock
     * and orange for part of it. compareTo ignores scale, so 2.50 against 2.5 counts as full.
     */
    private void setCuloareStare(View stare, BigDecimal cantitate, BigDecimal limita) {
        if (cantitate.compareTo(BigDecimal.ZERO) == 0) {
            stare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Biblio.getHexColor(ctx, R.color.modernGray))));
            return;
        }

        if (cantitate.compareTo(limita) == 0) {
            stare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Biblio.getHexColor(ctx, R.color.fadeGreen))));
            return;
        }
        stare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Biblio.getHexColor(ctx, R.color.fadeOrange))));

    }

    /**
     * Rebuilds the header HTML each time from the original position and the running total, so
     * every handler calls it after changing a quantity.
     */
    private void setDateProdusPrincipal() {

        String dateProdus = "";

        dateProdus += "<font color='" + Biblio.getHexColor(ctx, R.color.colorGrey) + "'>\u2022 <b>Gestiune: </b>" + pozitieOriginala.getDenGest() + "</font><br>";

        // An empty series/lot shows a red missing label instead of a blank.
        if (pozitieOriginala.getSeriaprod().isEmpty()) {
            dateProdus += "<font color='" + Biblio.getHexColor(ctx, R.color.colorGrey) + "'>\u2022 <b>Serie/Lot: </b></font>" +
                    "<font color='" + Biblio.getHexColor(ctx, R.color.fadeRed) + "'>LIPSĂ</font><br>";
        } else {
            dateProdus += "<font color='" + Biblio.getHexColor(ctx, R.color.colorGrey) + "'>\u2022 <b>Serie/Lot: </b>" + pozitieOriginala.getSeriaprod() + "</font><br>";
        }

        // Grey with the original quantity while nothing is chosen. Otherwise green with the sum:
        // an original 10 plus a total of 3.5 shows 13.5.
        if (cantitateUnificataTotala.compareTo(BigDecimal.ZERO) == 0) {
            dateProdus += "<font color='" + Biblio.getHexColor(ctx, R.color.colorGrey) + "'>\u2022 <b>Cantitate: </b>" +
                    pozitieOriginala.getCantitate() + " (" + nomencla.getUM().trim() + ")</font>";
        } else {
            dateProdus += "<font color='" + Biblio.getHexColor(ctx, R.color.fadeGreen) + "'>\u2022 <b>Cantitate: </b>" +
                    pozitieOriginala.getCantitate().add(cantitateUnificataTotala) + " (" + nomencla.getUM().trim() + ")</font>";
        }

        //setez continutul
        Spanned detaliiHTML = Html.fromHtml(dateProdus, Html.FROM_HTML_MODE_COMPACT);
        detaliiProdusPrincipal.setText(detaliiHTML);

    }

    //============================== LISTA =====================================

    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The list can show no rows before the loader finishes.
            if (arrayProduse == null) return 0;

            return arrayProduse.size();
        }

        /**
         * The list never asks for items or ids here; each row reads arrayProduse by position
         * instead.
         */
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
            // Builds a new row view on every call without using the view handed in, so each row's
            // listeners capture its current position.
            View rowView = ctxAct.getLayoutInflater().inflate(R.layout.row_unificare_serii_loturi, null);

            //controale view
            TextView txtDenumireProdus = rowView.findViewById(R.id.denumireProdus);
            TextView txtDetaliiProdus = rowView.findViewById(R.id.detaliiProdus);

            Button cmdMinus = rowView.findViewById(R.id.cmdMinus);
            Button cmdPlus = rowView.findViewById(R.id.cmdPlus);
            Button txtCantitateUnificare = rowView.findViewById(R.id.txtCantitateUnificare);

            Button cmdCantitateTotala = rowView.findViewById(R.id.cmdCantitateTotala);
            Button cmdReset = rowView.findViewById(R.id.cmdReset);

            View starePreluare = rowView.findViewById(R.id.markerPozPrincipal);

            //init controale continut
            txtDenumireProdus.setText(arrayProduse.get(position).getDenumire());

            String dateProdus = "";

            dateProdus += "<font color='" + Biblio.getHexColor(ctx, R.color.colorGrey) + "'>\u2022 <b>Gestiune: </b>" + arrayProduse.get(position).getDenGest() + "</font><br>";

            // Rows with no series/lot leave out that line instead of showing a missing label.
            if (!arrayProduse.get(position).getSeriaprod().isEmpty()) {
                dateProdus += "<font color='" + Biblio.getHexColor(ctx, R.color.colorGrey) + "'>\u2022 <b>Serie/Lot: </b>" + arrayProduse.get(position).getSeriaprod() + "</font><br>";
            }

            dateProdus += "<font color='" + Biblio.getHexColor(ctx, R.color.colorGrey) + "'>\u2022 <b>Cantitate: </b>" +
                    arrayProduse.get(position).getCantitate() + " (" + nomencla.getUM().trim() + ")</font>";


            //setez continutul
            Spanned detaliiHTML = Html.fromHtml(dateProdus, Html.FROM_HTML_MODE_COMPACT);
            txtDetaliiProdus.setText(detaliiHTML);

            // The chosen quantity is shown on a button so that tapping it opens manual entry.
            txtCantitateUnificare.setText(arrayProduse.get(position).getCantitateUnificare().toString());

            //****************** BUTOANE FUNCTIONARE ************************************
            cmdPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vib.vibrate(150L);

                    // Steps by one unit and only while a whole unit still fits within the row's
                    // stock.
                    ProdusAfisare produsAfisare = arrayProduse.get(position);
                    // With stock 2.5 and 1 chosen, 2 is allowed; with 2 chosen, 3 exceeds 2.5 and
                    // nothing changes, so the last 0.5 needs the full button or manual entry.
                    if (produsAfisare.getCantitateUnificare().add(BigDecimal.ONE).compareTo(produsAfisare.getCantitate()) <= 0) {
                        produsAfisare.incrementCantitateUnificare();
                        cantitateUnificataTotala = cantitateUnificataTotala.add(BigDecimal.ONE);

                        setDateProdusPrincipal();
                        customAdapter.notifyDataSetChanged();
                    }

                }
            });

            cmdMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vib.vibrate(150L);
                    ProdusAfisare produsAfisare = arrayProduse.get(position);
                    // Steps down only while the choice is above zero, updating the row and the
                    // total by the same one unit.
                    if (produsAfisare.getCantitateUnificare().compareTo(BigDecimal.ZERO) > 0) {
                        produsAfisare.decrementCantitateUnificare();
                        cantitateUnificataTotala = cantitateUnificataTotala.subtract(BigDecimal.ONE);

                        setDateProdusPrincipal();
                        customAdapter.notifyDataSetChanged();
                    }

                }
            });

            txtCantitateUnificare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vib.vibrate(150L);
                    // Passes the position, not the row, so the entry popup reads the row's stock
                    // limit when it is accepted.
                    ModificareCantitate mc = new ModificareCantitate(ctx, position);
                    mc.setDefaultText(arrayProduse.get(position).getCantitateUnificare().toString());
                    mc.showPopup();
                }
            });


            cmdCantitateTotala.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vib.vibrate(150L);

                    ProdusAfisare produsAfisare = arrayProduse.get(position);
                    //resetez ce era pana acum
                    cantitateUnificataTotala = cantitateUnificataTotala.subtract(produsAfisare.getCantitateUnificare());
                    //adaug cantitate totala
                    cantitateUnificataTotala = cantitateUnificataTotala.add(produsAfisare.getCantitate());
                    // With 1.5 chosen from stock 4, the total first loses 1.5 and then gains 4, a
                    // net change of 2.5.
                    produsAfisare.setCantitateUnificare(produsAfisare.getCantitate());
                    setDateProdusPrincipal();
                    customAdapter.notifyDataSetChanged();
                }
            });

            cmdReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vib.vibrate(150L);

                    ProdusAfisare produsAfisare = arrayProduse.get(position);
                    //resetez ce era pana acum
                    cantitateUnificataTotala = cantitateUnificataTotala.subtract(produsAfisare.getCantitateUnificare());
                    // The total already lost this row's old choice, so zeroing the row keeps the
                    // total equal to the sum of choices.
                    produsAfisare.setCantitateUnificare(BigDecimal.ZERO);

                    setDateProdusPrincipal();
                    customAdapter.notifyDataSetChanged();
                }
            });

            //setare culoare stare

            setCuloareStare(starePreluare, arrayProduse.get(position).getCantitateUnificare(), arrayProduse.get(position).getCantitate());

            // The marker colour is set last, from the same row values the text uses.
            return rowView;
        }
    }

    /**
     * Runs the stock query off the UI thread and hands the finished list to the adapter on the UI
     * thread.
     */
    private class ElementsLoaderGUI extends AsyncTask<Void, Void, Void> {

        /**
         * Filled only in the background; the adapter never sees it until onPostExecute assigns it,
         * so no half-filled list is shown.
         */
        ArrayList<ProdusAfisare> date_local = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Shows the waiting loader; onPostExecute closes it.
            sl.startLoader(ctx.getResources().getString(R.string.asteptati), ctx.getResources().getString(R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Selects stock for the same product code, warehouse and unit price but a different
            // series/lot, leaving out rows with no positive stock. Stock is aliased so rows read
            // it by one name.
            String query = "SELECT s.stoc_fina as stoc  , s.pu  , s.seriaprod  , n.denumire  , n.cod  , g.cod_gest  , g.den_gest  "
                    + " FROM gest_stoc s "
                    + " LEFT JOIN gest_nomencla n ON n.cod = s.cod  "
                    + " LEFT JOIN gest_gestiuni g ON g.cod_gest = s.cod_gest  "
                    + " WHERE s.cod = " + Biblio.sqlval(pozitieOriginala.getCod())
                    + " AND s.cod_gest = " + Biblio.sqlval(pozitieOriginala.getCodGest())
                    + " AND s.seriaprod != " + Biblio.sqlval(pozitieOriginala.getSeriaprod())
                    + " AND s.pu = " + pozitieOriginala.getPu()
                    + " AND s.stoc_fina > 0 ";

            DataAccess dataAccess = new DataAccess(ctx);
            DbDataSet results = dataAccess.executeQuery(query);

            // Each result row becomes a display row whose chosen quantity starts at zero; text
            // columns are trimmed.
            while (results.next()) {
                ProdusAfisare produsAfisare = new ProdusAfisare();

                produsAfisare.setCod(results.getString("cod"));
                produsAfisare.setDenumire(results.getString("denumire").trim());
                produsAfisare.setCantitate(results.getBigDecimal("stoc"));
                produsAfisare.setSeriaprod(results.getString("seriaprod").trim());
                produsAfisare.setCodGest(results.getString("cod_gest").trim());
                produsAfisare.setDenGest(results.getString("den_gest").trim());
                produsAfisare.setPu(results.getBigDecimal("pu"));

                date_local.add(produsAfisare);

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            sl.endLoader();
            // The whole list is replaced, so every row's choice restarts at zero.
            arrayProduse = date_local;

            customAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Numeric entry popup for one row's chosen quantity, tied to that row by its list position.
     */
    private class ModificareCantitate extends PopupGetText {

        int position = 0;

        public ModificareCantitate(Context ctx, int position) {
            // The input type asks for a decimal number keyboard, with no sign flag set.
            super(ctx, "Cantitate unificare", "Cantitate", "", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            this.position = position;
        }

        @Override
        public void showPopup() {
            super.showPopup();
            // Opens the keyboard after the dialog shows so the user can type at once.
            showKeyboard();
        }

        @Override
        public void afterAccept(String text) {

            // Checked in order: above the row's stock, then below zero. Either shows a message and
            // leaves the row and total unchanged.
            BigDecimal cantitateInput = Biblio.tryCastBigDecimal(text);
            BigDecimal limita = arrayProduse.get(position).getCantitate();

            //verificare sa nu fie mai mare de cantitatea maxima
            if (cantitateInput.compareTo(limita) > 0) {
                // The message names the row's stock as the limit.
                Toast.makeText(ctx, "Cantitatea maxima disponibila este: " + limita, Toast.LENGTH_SHORT).show();
                return;
            }

            //verificare sa nu fie mai mic de 0
            if (cantitateInput.compareTo(BigDecimal.ZERO) < 0) {
                Toast.makeText(ctx, "Nu sunt permise cantit\u0103\u021bi negative", Toast.LENGTH_SHORT).show();
                return;
            }

            //resetez ce era pana acum
            ProdusAfisare produsAfisare = arrayProduse.get(position);
            // The old choice is removed before the new one is added: with total 5, this row at 2
            // and input 3.5, the total becomes 6.5.
            cantitateUnificataTotala = cantitateUnificataTotala.subtract(produsAfisare.cantitateUnificare);
            //adaug cantitatea noua
            cantitateUnificataTotala = cantitateUnificataTotala.add(cantitateInput);

            // Stored as parsed, so a value such as 1.25 becomes the row's choice even though plus
            // and minus step by whole units.
            arrayProduse.get(position).setCantitateUnificare(cantitateInput);

            setDateProdusPrincipal();
            customAdapter.notifyDataSetChanged();

        }
    }

    //clasa ajutatoare
    private class ProdusAfisare extends StocSimplificat {

        /**
         * Amount chosen from this row's stock to merge; starts at zero and, while the dialog is
         * open, never takes the row's stock field's place.
         */
        BigDecimal cantitateUnificare = BigDecimal.ZERO;

        public BigDecimal getCantitateUnificare() {
            return cantitateUnificare;
        }

        public void setCantitateUnificare(BigDecimal cantitateUnificare) {
            this.cantitateUnificare = cantitateUnificare;
        }

        /**
         * Adds or removes exactly one; bounds are left to the callers in the adapter.
         */
        public void incrementCantitateUnificare() {
            cantitateUnificare = cantitateUnificare.add(BigDecimal.ONE);
        }

        public void decrementCantitateUnificare() {
            cantitateUnificare = cantitateUnificare.subtract(BigDecimal.ONE);
        }

        /**
         * Copies the unit price, quantity, series/lot, name, code, warehouse code and warehouse
         * name from the given position onto this row; the chosen quantity stays as it is.
         */
        public void initFromParentInstance(StocSimplificat parinte) {
            new ProdusAfisare();

            setPu(parinte.getPu());
            setCantitate(parinte.getCantitate());
            setSeriaprod(parinte.getSeriaprod());
            setDenumire(parinte.getDenumire());
            setCod(parinte.getCod());
            setCodGest(parinte.getCodGest());
            setDenGest(parinte.getDenGest());
        }
    }

}
