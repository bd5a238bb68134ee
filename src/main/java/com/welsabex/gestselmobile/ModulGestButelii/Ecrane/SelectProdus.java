/*
 * Shows the products of the gas and tube type chosen on earlier screens as buttons at stored
 * percentage coordinates, and records the selection. onCreate reads partner, document type, gas,
 * tube type and the optional attached gestiune from the extras. initializeUI fills the read-only
 * header buttons and starts ElementsLoaderGUI. That task queries the matching products and, for
 * client tubes on an IESIRE document, their stock per product, then draws them through
 * populareLayoutCoordonate. A tap either writes a one-unit line into the temporary document and
 * opens DocumentInserter, or, with a non-empty nr_intern, posts a sticky EvenimentSelectieProdus
 * and closes.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Ecrane;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.NomenclaDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexActivity;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Globals;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Tipdocs;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Utils;
import com.welsabex.gestselmobile.ModulGestButelii.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ModulGestButelii.DataAccess.SQLite_GenericDA;
import com.welsabex.gestselmobile.ModulGestButelii.Events.EvenimentSelectieProdus;
import com.welsabex.gestselmobile.ModulGestButelii.Models.Gaz;
import com.welsabex.gestselmobile.ModulGestButelii.Models.PozitieDocument;
import com.welsabex.gestselmobile.ModulGestButelii.Models.TipTub;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectProdus extends WelsabexActivity {
    ImageButton cmdBack, cmdVizDoc;
    Button cmdSelectGaz, cmdTipTubSelectat;
    RelativeLayout layoutCoordonate;
    GenericDA gda_gest_butelii = new GenericDA(this);
    SQLite_GenericDA sqLiteGenericDA;
    NomenclaDA nda = new NomenclaDA(this);
    Partener partenerSelectat = null;
    Gestiune gestiuneAtasataPartener = null;
    Gaz gazSelectat = null;
    TipTub tipTubSelectat = null;
    /**
     * Filled in onPostExecute from the background query; a null or empty list leads to the toast
     * instead of buttons.
     */
    List<Nomencla> produse = null;
    String nr_intern = "";
    Tipdocs tipdoc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.select_produs_gest_butelii);

        Bundle bun = getIntent().getExtras();
        if (bun.containsKey("nr_intern"))
            nr_intern = bun.getString("nr_intern");

        if (bun.containsKey("partener"))
            partenerSelectat = (Partener) bun.getSerializable("partener");

        if (bun.containsKey("tipdoc"))
            if ((tipdoc = (Tipdocs) bun.getSerializable("tipdoc")) == Tipdocs.IESIRE || tipdoc == Tipdocs.INTRARE) {
                if (bun.containsKey("gest_atas")) {
                    gestiuneAtasataPartener = (Gestiune) bun.getSerializable("gest_atas");
                }
            }

        // Gas and tube type are required: initializeUI dereferences both, and the background query
        // uses their codes.
        tipTubSelectat = (TipTub) bun.getSerializable("tip_tub");
        gazSelectat = (Gaz) bun.getSerializable("gaz");

        // Created in every mode, though only the document branch of selectProdusAction writes
        // through it.
        sqLiteGenericDA = new SQLite_GenericDA(this);

        initializeUI();
    }

    private void initializeUI() {
        cmdSelectGaz = findViewById(R.id.cmdSelectGaz);
        cmdTipTubSelectat = findViewById(R.id.cmdTipTubSelectat);
        cmdBack = findViewById(R.id.cmdBack);
        cmdVizDoc = findViewById(R.id.cmdVizDoc);
        layoutCoordonate = findViewById(R.id.coordonateLayout);

        // The gas and tube buttons only display the earlier choices and cannot be pressed.
        cmdSelectGaz.setEnabled(false);
        cmdSelectGaz.setText(gazSelectat.getDenumire().trim());

        cmdTipTubSelectat.setEnabled(false);
        cmdTipTubSelectat.setText(tipTubSelectat.getDenumire().trim());

        // Production mode builds no temporary document, so there is nothing to preview.
        if (!nr_intern.isEmpty())
            cmdVizDoc.setVisibility(View.GONE);

        cmdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);

                // mergem inapoi
                finish();
            }
        });

        cmdVizDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);

                // vizualizam documentul curent linie cu linie
                Utils.showDocumentCurentTmp(SelectProdus.this, tipdoc, partenerSelectat.getCOD_PARTEN());
            }
        });

        ElementsLoaderGUI elementsLoaderGUI = new ElementsLoaderGUI();
        elementsLoaderGUI.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void populareLayoutCoordonate(HashMap<String, BigDecimal> stocuri) {
        if (produse != null && !produse.isEmpty()) {
            for (Nomencla produs : produse) {
                Button produsButton = new Button(this);

                produsButton.setBackground(getResources().getDrawable(R.drawable.rounded_button));
                produsButton.setTextColor(Biblio.getCuloare(R.color.simpleWhite, this));

                // CULOARE is a BigDecimal; its integer part goes through foxColorToColor for both
                // tints.
                produsButton.setBackgroundTintList(ColorStateList.valueOf(Biblio.foxColorToColor(produs.getCULOARE().toBigInteger().intValue())));
                produsButton.setCompoundDrawableTintList(ColorStateList.valueOf(Biblio.foxColorToColor(produs.getCULOARE().toBigInteger().intValue())));

                String textButon = produs.getDENUMIRE().trim();
                // Stock is appended only on IESIRE documents, only for client-owned tubes and only
                // for products present in stocuri; e.g. stock 3.00 and UM 'buc' gives 'Name 3.00
                // buc' with the quantity in the yellow font.
                if (tipdoc == Tipdocs.IESIRE)
                    if (tipTubSelectat.eDeClient()) {
                        if (stocuri != null && stocuri.containsKey(produs.getCOD())) {
                            textButon += " <font color='#f2e416'>" + stocuri.get(produs.getCOD()) + " " + produs.getUM().trim() + "</font>";
                        }
                    }

                // The label is parsed as HTML so the font tag colours the stock part.
                Spanned detaliiHTML = Html.fromHtml(textButon, Html.FROM_HTML_MODE_COMPACT);

                produsButton.setText(detaliiHTML);

                produsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150);

                        selectProdusAction(produs);
                    }
                });

                // Product buttons are 20% of screen width by 15% of height, e.g. 216 by 288 pixels
                // on a 1080 by 1920 screen.
                int height = Biblio.tryCastInt(Biblio.getScreenHeight() * 0.15f);
                int width = Biblio.tryCastInt(Biblio.getScreenWidth() * 0.2f);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);

                // COORDX and COORDY are converted to int and read as percentages of the screen;
                // COORDY 25 on a 1920-pixel-high screen gives a top margin of 480.
                lp.leftMargin = Biblio.tryCastInt((Biblio.tryCastInt(produs.getCOORDX()) / 100.0f) * Biblio.getScreenWidth());
                lp.topMargin = Biblio.tryCastInt((Biblio.tryCastInt(produs.getCOORDY()) / 100.0f) * Biblio.getScreenHeight());

                layoutCoordonate.addView(produsButton, lp);
            }
        } else
            Toast.makeText(this, "Nu s-a reușit preluarea elementelor pentru popularea ecranului!", Toast.LENGTH_SHORT).show();
    }

    private void selectProdusAction(Nomencla produs) {
        if (nr_intern.isEmpty()) {   // in afara contextului de productie adaugam pozitia in documentul temporar

            // mai intai cream obiectul pozitie document, cream obiectul pentru document
            PozitieDocument pozitieDocument = new PozitieDocument(produs);
            // Each tap adds one line with quantity 1, carrying the tube type, its serial-number
            // flag, the gas and the partner's code and name.
            pozitieDocument.setCantitate(1);
            pozitieDocument.setCuSeriaprod(tipTubSelectat.isCuSeriaprod());
            pozitieDocument.setTipTub(tipTubSelectat);
            pozitieDocument.setGaz(gazSelectat);
            pozitieDocument.setTIP(produs.getTIP());
            pozitieDocument.setCod_parten_doc(partenerSelectat.getCOD_PARTEN());
            pozitieDocument.setDen_parten_doc(partenerSelectat.getDEN_PARTEN());

            // atasam la pozitie document o gestiune doar daca este cazul
            if (gestiuneAtasataPartener != null && !gestiuneAtasataPartener.getCOD_GEST().trim().isEmpty())
                if (tipTubSelectat.pentruInchiriere()) {
                    pozitieDocument.setGestiuneCustodie(gestiuneAtasataPartener.getCOD_GEST());
                }

            // daca tipul de tub selectat este al clientului atunci marcam partenerul ca apartinator in seria de produs
            if (partenerSelectat != null && tipTubSelectat.eDeClient()) {
                String seriaprodCurent = pozitieDocument.getSeriaprod();

                String seriaProdUs = Utils.setSeriaprodApartinatorTub(seriaprodCurent, partenerSelectat.getCOD_PARTEN());

                pozitieDocument.setSeriaprod(seriaProdUs);
            }

            // The line is saved to the temporary table of this document type before
            // DocumentInserter opens.
            sqLiteGenericDA.insertPozitieDocumentTemporar(pozitieDocument, tipdoc);

            Intent documentInserter = new Intent(SelectProdus.this, DocumentInserter.class);
            Bundle bun = new Bundle();
            bun.putSerializable("partener", partenerSelectat);
            bun.putSerializable("gaz", gazSelectat);
            bun.putSerializable("tip_tub", tipTubSelectat);
            bun.putSerializable("gest_atas", gestiuneAtasataPartener);
            bun.putSerializable("produs", produs);
            bun.putSerializable("tipdoc", tipdoc);
            documentInserter.putExtras(bun);
            startActivity(documentInserter);
        } else {
            // in acest caz  doar facem publish eveniment si terminam fluxul curent
            EvenimentSelectieProdus evenimentSelectieProdus = new EvenimentSelectieProdus();
            evenimentSelectieProdus.setTipTub(tipTubSelectat);
            evenimentSelectieProdus.setProdus(produs);
            EventBus.getDefault().postSticky(evenimentSelectieProdus);

            finish();
        }
    }

    private class ElementsLoaderGUI extends AsyncTask<Void, Void, Void> {
        List<Nomencla> date_local = null;
        /**
         * Starts empty, so populareLayoutCoordonate receives a non-null map even when no stock is
         * queried.
         */
        HashMap<String, BigDecimal> stocuri = new HashMap<>();

        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... args) {
            // incarcam produsele gazului si tipului de tub selectat, iar pentru tuburile clientului si stocurile lor
            String conditie = "   cod IN (" +
                    "      SELECT n.cod" +
                    "      FROM gest_nomencla n" +
                    "          LEFT JOIN gest_nomencla gr ON gr.cod = n.cod_grupa" +
                    "      WHERE gr.cod = " + Biblio.sqlval(gazSelectat.getCod()) +
                    "          AND n.cod IN (" +
                    "                  SELECT COD" +
                    "                  FROM gest_nome_aso" +
                    "                  WHERE cod_asoc = " + Biblio.sqlval(tipTubSelectat.getCod()) +
                    "          )" +
                    "  ) ";
            date_local = nda.getNomenclaByCondition(conditie);

            if (tipdoc == Tipdocs.IESIRE) {

                if (tipTubSelectat.eDeClient()) {
                    //preluare stocuri pe fiecare produs
                    final String seriaprodCautare = Utils.setSeriaprodApartinatorTub("", partenerSelectat.getCOD_PARTEN()).trim();

                    // Sums positive final stock per product in the full-tubes gestiune from
                    // Globals, restricted to the products of the first query; products without
                    // matching rows get no entry in stocuri.
                    String stocuriQuery = " SELECT  COALESCE(SUM(stoc_fina), 0) as stoc" +
                            "  , cod " +
                            " FROM gest_stoc " +
                            " WHERE stoc_fina > 0 " +
                            "   AND seriaprod LIKE " + Biblio.sqlval("%" + seriaprodCautare + "%") +
                            "    AND " + conditie +
                            "   AND cod_gest = " + Biblio.sqlval(Globals.codGestiuneTuburiPline) +
                            " GROUP BY cod ";

                    DataAccess dataAccess = new DataAccess(SelectProdus.this);
                    DbDataSet stocuriCurente = dataAccess.executeQuery(stocuriQuery);

                    while (stocuriCurente.next()) {
                        String idProdus = stocuriCurente.getString("cod");
                        // Rounded to two decimals half up, e.g. 2.345 becomes 2.35, before being
                        // shown on the button.
                        BigDecimal stocProdus = stocuriCurente.getBigDecimal("stoc").setScale(2, RoundingMode.HALF_UP);

                        stocuri.put(idProdus, stocProdus);
                    }

                    // The data set is closed once all rows are read.
                    stocuriCurente.close();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // Runs on the UI thread, which is why the list is published and the buttons drawn here
            // rather than in doInBackground.
            sl.endLoader();

            produse = date_local;
            populareLayoutCoordonate(stocuri);
        }
    }
}
