/*
 * Lets the user divide one stock line into several lines of the same product and then hands the
 * resulting list to a hook. The constructor keeps the given StocSimplificat as the first list
 * entry, stores a clone of it, and loads its Nomencla and Gestiune records. Each row in the list
 * has a split button, which opens a PopupSplitSerieLot subclass whose afterAccept calls
 * splitPozitie, and a delete button, which calls deletePozitie. Both change arrayProduse and the
 * arrow markers pozAdded/pozSubstracted, and then refresh the adapter. Accept passes arrayProduse
 * to afterAccept. The original object is changed in place.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups.SplitSeriaprod;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GestiuneDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.NomenclaDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Models.StocSimplificat;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PopupSplitSeriiLoturi {

    Button cmdAccept;
    Button cmdRenunt;
    ListView listaDate;
    ArrayList<StocSimplificat> arrayProduse = new ArrayList<>();
    private CustomAdapter customAdapter = new CustomAdapter();
    /**
     * Row index drawn with a green up arrow; -1 means no row.
     */
    int pozAdded = -1;
    /**
     * Row index drawn with a red down arrow; -1 means no row.
     */
    int pozSubstracted = -1;
    Context ctx;
    Activity ctxAct;
    WelsabexLoader sl;
    protected Vibrator vib;

    protected AlertDialog dialogImpartireSeriiLoturi;
    /**
     * The same object the caller passed in, not a copy; splits and deletes change its quantity
     * directly.
     */
    private StocSimplificat pozitieOriginala;
    /**
     * Snapshot taken in the constructor before any change, so callers can still read the values
     * the popup opened with.
     */
    private StocSimplificat clonaPozitieOriginala;
    private Nomencla nomencla;
    private Gestiune gestiuneOriginala;

    /**
     * Database lookups run here, so nomencla must resolve; getView later reads nomencla.getUM()
     * for every row.
     */
    public PopupSplitSeriiLoturi(Context ctx, StocSimplificat pozitie) {
        this.ctx = ctx;
        if (ctx instanceof Activity) {
            this.ctxAct = (Activity) ctx;
        }
        sl = new WelsabexLoader(ctxAct);

        Context cnt = ctx.getApplicationContext();
        vib = (Vibrator) this.ctx.getSystemService(Context.VIBRATOR_SERVICE);
        this.pozitieOriginala = pozitie;
        this.clonaPozitieOriginala = pozitie.clone();
        arrayProduse.add(pozitieOriginala);
        NomenclaDA nda = new NomenclaDA(ctx);
        nomencla = nda.getNomencla(pozitieOriginala.getCod());


        GestiuneDA gda = new GestiuneDA(ctx);
        gestiuneOriginala = gda.getGestiuneByCodGest(pozitieOriginala.getCodGest());

    }

    /**
     * Returns without showing anything when the context is not an Activity, since inflation needs
     * ctxAct.
     */
    public void showPopup() {
        if(this.ctxAct==null){
            return;
        }


        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        View v = ctxAct.getLayoutInflater().inflate(R.layout.popup_impartire_serii_loturi, null);
        builder.setView(v);
        listaDate = v.findViewById(R.id.lstDate);
        cmdAccept = v.findViewById(R.id.cmdAccept);
        cmdRenunt = v.findViewById(R.id.cmdRenunt);


        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                afterAccept(arrayProduse);
                dialogImpartireSeriiLoturi.dismiss();
            }
        });
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel only dismisses; any splits already made remain in arrayProduse and in the
                // caller's object.
                dialogImpartireSeriiLoturi.dismiss();

            }
        });
        dialogImpartireSeriiLoturi = builder.create();
        Biblio.setLanguage(ctx);
        dialogImpartireSeriiLoturi.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialogImpartireSeriiLoturi.show();

        // The adapter is attached after show(), but listaDate was already found in the inflated
        // view, so binding works either way.
        initListaDate();

    }

    private void initListaDate() {

        listaDate.setDividerHeight(0);
        listaDate.setClickable(true);
        listaDate.setAdapter(customAdapter);
    }

    /**
     * Splits the row at indexOriginal and returns false only when the requested quantity is larger
     * than that row's quantity, after showing a message. Example: a row of 10 split by 3 becomes 7
     * and gains a new row of 3 inserted right after it, with the arrows placed on both rows.
     */
    public boolean splitPozitie(int indexOriginal, BigDecimal cantitateNoua, String serieNoua) {
        if (indexOriginal < 0 || indexOriginal >= arrayProduse.size()) {
            throw new IndexOutOfBoundsException("Index invalid în array.");
        }
        // Obiectul original
        StocSimplificat original = arrayProduse.get(indexOriginal);

        // Proprietățile de cantitate
        BigDecimal cantitateOriginala = original.getCantitate();
        if (cantitateNoua.compareTo(cantitateOriginala) > 0) {
            MessageDisplayer.displayMessage(ctx, "Atenție", "Cantitatea introdusă este mai mare decât cantitatea produsului împărțit", "OK");
            return false;
        }
        // Taking the full quantity creates no new row; it only replaces the series of the existing
        // row and leaves the arrow positions unchanged.
        if (cantitateNoua.compareTo(cantitateOriginala) == 0) {
            original.setSeriaprod(serieNoua);
            return true;
        }

        BigDecimal cantitateRamasa = cantitateOriginala.subtract(cantitateNoua);

        // Modificăm cantitatea obiectului original
        original.setCantitate(cantitateRamasa);

        // Creăm un nou obiect cu cantitatea nouă
        StocSimplificat nou = new StocSimplificat();


        // Setăm proprietățile comune
        nou.setCod(original.getCod());
        nou.setDenumire(original.getDenumire());
        nou.setPu(original.getPu());

        // Setăm cantitatea nouă și serieprod


        nou.setCantitate(cantitateNoua);
        nou.setSeriaprod(serieNoua);  // Aici folosim serieNoua pentru obiectul cu cantitate nouă

        // Copiem proprietățile gestiunii
        nou.setCodGest(original.getCodGest());
        nou.setDenGest(original.getDenGest());
        // Inserting at indexOriginal + 1 never shifts index 0, so the original entry, added first,
        // stays at the top.
        int pozAdaugare = indexOriginal + 1;
        // Adăugăm noul obiect în array la pozAdaugare
        arrayProduse.add(pozAdaugare, nou);
        pozAdded = pozAdaugare;
        pozSubstracted = indexOriginal;
        return true;
    }

    /**
     * Returns the removed row's quantity to the original entry, whichever row it was split from.
     * Example: [10] split by 3 gives [7, 3]; deleting index 1 gives [10] and puts the up arrow on
     * the original.
     */
    public void deletePozitie(int index) {
        BigDecimal cantitate = arrayProduse.get(index).getCantitate();
        pozitieOriginala.setCantitate(pozitieOriginala.getCantitate().add(cantitate));
        pozSubstracted = -1;
        // pozAdded is read before the removal; the original sits at index 0, below any deleted
        // row, so its index does not change.
        pozAdded = arrayProduse.indexOf(pozitieOriginala);
        arrayProduse.remove(index);

        customAdapter.notifyDataSetChanged();


    }

    /**
     * Empty hook run on Accept with the edited list; subclasses override it.
     */
    public void afterAccept(ArrayList<StocSimplificat> stocSimplificat) {

    }

    class CustomAdapter extends BaseAdapter
    {

        @Override
        public int getCount() {

            if(arrayProduse==null){
                return 0;
            }

            return arrayProduse.size();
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
            // A new row is inflated on every call instead of reusing convertView, so each view
            // starts from the layout defaults, such as the hidden marker.
            View view= ctxAct.getLayoutInflater().inflate(R.layout.row_split_seriaprod, null);
            TextView txtDenumireProdus = view.findViewById(R.id.denumireProdus);
            TextView txtDetaliiProdus = view.findViewById(R.id.detaliiProdus);
            TextView semnMiscare = view.findViewById(R.id.semnMiscare);
            ImageButton cmdSplit = view.findViewById(R.id.cmdSplit);
            ImageButton cmdDelete = view.findViewById(R.id.cmdDelete);
            View markerPozPrincipal = view.findViewById(R.id.markerPozPrincipal);
            // Compares by reference, so only the caller's original object gets the main-row
            // marker.
            if(arrayProduse.get(position)==pozitieOriginala){
                markerPozPrincipal.setVisibility(View.VISIBLE);
            }
            txtDenumireProdus.setText(arrayProduse.get(position).getDenumire());
            String dateProdus = "";
            dateProdus+="\u2022 <b>Gestiune: </b>" + arrayProduse.get(position).getDenGest()+"<br>";
            if(!arrayProduse.get(position).getSeriaprod().isEmpty()) {
                dateProdus+="\u2022 <b>Serie/Lot: </b>" + arrayProduse.get(position).getSeriaprod()+"<br>";
            }
            // Every row shows the unit of the one product loaded in the constructor, since all
            // rows are parts of that product.
            dateProdus+="\u2022 <b>Cantitate: </b>" + arrayProduse.get(position).getCantitate() + " (" + nomencla.getUM().trim() + ") ";
            Spanned detaliiHTML = Html.fromHtml(dateProdus, Html.FROM_HTML_MODE_COMPACT);
            txtDetaliiProdus.setText(detaliiHTML);
            if (position==pozSubstracted){
                semnMiscare.setText("\u25BC");
                semnMiscare.setTextColor( ctx.getResources().getColor(R.color.fadeRed));
                semnMiscare.setVisibility(View.VISIBLE);

            }
            if (position==pozAdded) {
                semnMiscare.setText("\u25B2");
                semnMiscare.setTextColor( ctx.getResources().getColor(R.color.fadeGreen));
                semnMiscare.setVisibility(View.VISIBLE);
            }

            // Rows that are neither the added nor the subtracted row hide the arrow entirely.
            if (position!=pozAdded && position!=pozSubstracted) {
                semnMiscare.setVisibility(View.GONE);
            }

            // The original row cannot be deleted from the list, because deletePozitie puts
            // quantities back into it.
            if(position==arrayProduse.indexOf(pozitieOriginala)){
                cmdDelete.setVisibility(View.GONE);
            }


            cmdSplit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupSplitSerieLotImplementation pssl = new PopupSplitSerieLotImplementation(ctx, position);
                    // The hint shows the row's current quantity, which is the most splitPozitie
                    // accepts.
                    pssl.setHintCantitate("Cantitate (disponibil: "+arrayProduse.get(position).getCantitate()+")");
                    pssl.showPopup();
                }
            });

            cmdDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deletePozitie(position);
                }
            });


            return view;
        }
    }

    /**
     * Connects the quantity dialog to one row: a confirmed quantity becomes a split of the row at
     * position.
     */
    private class PopupSplitSerieLotImplementation extends PopupSplitSerieLot {
        int position = -1;

        public PopupSplitSerieLotImplementation(Context ctx, int position) {
            super(ctx);
            this.position = position;
        }


        @Override
        public void afterAccept(BigDecimal cantitate) {
            // A null or zero quantity is ignored, so no empty row is created.
            if (cantitate == null || cantitate.compareTo(BigDecimal.ZERO) == 0) {
                return;
            } else {
                // New parts always start with an empty series, which makes getView leave out the
                // Serie/Lot line.
                String seriaprod= "";
                splitPozitie(position,cantitate,seriaprod);
                customAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Returns clone() of the stored snapshot rather than the snapshot object itself.
     */
    public StocSimplificat getClonaPozitieOriginala(){
        return clonaPozitieOriginala.clone();
    }

    public Gestiune getGestiuneOriginala() {
        return gestiuneOriginala;
    }

    public Nomencla getProdusOriginal(){
        return nomencla;
    }



}
