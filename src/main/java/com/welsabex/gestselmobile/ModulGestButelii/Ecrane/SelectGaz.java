/*
 * Shows gas buttons placed at stored percentage coordinates and routes the chosen gas. In document
 * mode it goes on to the tube-type screen; in production mode, marked by an nr_intern extra, it
 * goes back to a waiting subscriber through a sticky EventBus post. onCreate reads the intent
 * extras and picks the mode, and initializeUI wires the buttons and starts ElementsLoaderGUI.
 * ElementsLoaderGUI fetches the gas list off the UI thread, then calls populareLayoutCoordonate.
 * Gases flagged as having subcategories act as folders: the shared field subcategorieAfisata
 * decides which buttons are visible, and both selectGazAction and the back button change it and
 * redraw.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Ecrane;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexActivity;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Tipdocs;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Utils;
import com.welsabex.gestselmobile.ModulGestButelii.CustomControls.GazButton;
import com.welsabex.gestselmobile.ModulGestButelii.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ModulGestButelii.DataAccess.SQLite_GenericDA;
import com.welsabex.gestselmobile.ModulGestButelii.Models.Gaz;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectGaz extends WelsabexActivity {
    ImageButton cmdBack, cmdVizDoc, cmdDocumentFinal;
    Button cmdSelectClient;
    RelativeLayout layoutCoordonate;
    GenericDA gda_gest_butelii = new GenericDA(this);
    SQLite_GenericDA sqLiteGenericDA = null;
    Partener partenerSelectat = null;
    Gestiune gestiuneAtasataPartener = null;
    /**
     * Set only in ElementsLoaderGUI.onPostExecute; while it is null or empty,
     * populareLayoutCoordonate shows the toast instead of buttons.
     */
    List<Gaz> gaze = null;
    /**
     * Non-empty only when the nr_intern extra was passed; a non-empty value switches the screen to
     * production mode, where no document is built and the chosen gas is returned through EventBus.
     */
    String nr_intern = "";
    boolean imbuteliere = false;
    Tipdocs tipdoc;
    /**
     * Name of the subcategory whose buttons are visible, compared trimmed and upper-cased against
     * each gas's category; with it empty, only gases whose trimmed category is empty are shown.
     */
    String subcategorieAfisata = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.select_gaze);

        Bundle bun = getIntent().getExtras();
        // The partner is read in every mode, and the code assumes an extras bundle is always
        // passed.
        partenerSelectat = (Partener) bun.getSerializable("partener");

        // In production mode the remaining extras are skipped, so imbuteliere, tipdoc and
        // gestiuneAtasataPartener keep their defaults and sqLiteGenericDA stays null.
        if (bun.containsKey("nr_intern"))
            nr_intern = bun.getString("nr_intern");
        else {
            if (bun.containsKey("imbuteliere"))
                imbuteliere = bun.getBoolean("imbuteliere");

            if (bun.containsKey("tipdoc")) {
                tipdoc = (Tipdocs) bun.getSerializable("tipdoc");
            }

            // The temporary document tables are prepared only outside bottling mode;
            // sqLiteGenericDA is used in this class only by cmdDocumentFinal, which is hidden
            // whenever the field stays null.
            if (!imbuteliere) {
                sqLiteGenericDA = new SQLite_GenericDA(this);
                // ne asiguram ca avem toate tabelele pentru a putea stoca temporar documente
                sqLiteGenericDA.creareTabelDocumetTemporar(tipdoc);
                sqLiteGenericDA.creareTabelDateDocumentTemporar(tipdoc);
            }

            if (bun.containsKey("gest_atas"))
                gestiuneAtasataPartener = (Gestiune) bun.getSerializable("gest_atas");
        }

        initializeUI();
    }

    private void initializeUI() {
        cmdSelectClient = findViewById(R.id.cmdSelectClient);
        cmdBack = findViewById(R.id.cmdBack);
        cmdVizDoc = findViewById(R.id.cmdVizDoc);
        cmdDocumentFinal = findViewById(R.id.cmdDocumentFinal);

        // Preview and finalisation belong to building a partner document, so both are hidden in
        // production and in bottling mode.
        if (!nr_intern.isEmpty() || imbuteliere) {
            cmdVizDoc.setVisibility(View.GONE);
            cmdDocumentFinal.setVisibility(View.GONE);
        }

        layoutCoordonate = findViewById(R.id.coordonateLayout);

        // Outside production mode the client button only displays the partner name and cannot be
        // pressed; in bottling mode it is removed from view.
        if (nr_intern.isEmpty()) {
            if (!imbuteliere) {
                cmdSelectClient.setEnabled(false);
                cmdSelectClient.setText(partenerSelectat.getDEN_PARTEN().trim());
            } else
                cmdSelectClient.setVisibility(View.GONE);
        }

        cmdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);

                // mergem inapoi
                if (!subcategorieAfisata.trim().isEmpty()) {
                    subcategorieAfisata = "";
                    populareLayoutCoordonate();
                } else
                    finish();
            }
        });

        cmdVizDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);

                // vizualizam documentul curent linie cu linie
                Utils.showDocumentCurentTmp(SelectGaz.this, tipdoc, partenerSelectat.getCOD_PARTEN());
            }
        });

        cmdDocumentFinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);

                // Opens DocumentInserter only when a temporary document already exists for this
                // partner and document type, forwarding the same partner, attached gestiune and
                // tipdoc.
                if (sqLiteGenericDA.existaDocumentTemporarPartener(tipdoc, partenerSelectat.getCOD_PARTEN())) {
                    Intent document = new Intent(SelectGaz.this, DocumentInserter.class);

                    Bundle bun = new Bundle();
                    bun.putSerializable("partener", partenerSelectat);
                    bun.putSerializable("gest_atas", gestiuneAtasataPartener);
                    bun.putSerializable("tipdoc", tipdoc);
                    document.putExtras(bun);

                    startActivity(document);
                } else
                    MessageDisplayer.displayMessage(SelectGaz.this, "Atenție!",
                            "Nu există un document început pentru partenerul curent", "Ok");
            }
        });

        // Loading runs on the thread-pool executor; the buttons are drawn afterwards in
        // onPostExecute on the UI thread.
        ElementsLoaderGUI elementsLoaderGUI = new ElementsLoaderGUI();
        elementsLoaderGUI.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void populareLayoutCoordonate() {
        if (gaze != null && !gaze.isEmpty()) {
            // Earlier gas buttons are removed first so each redraw, such as entering or leaving a
            // subcategory, does not stack new buttons over old ones.
            eliminareButoaneGaze(layoutCoordonate);

            for (Gaz gaz : gaze) {
                GazButton gazButton = new GazButton(this);

                // prima data ne asiguram ca avem doar butoanele corespunzatoare meniului deschis
                String subcategorieGazCurent = gaz.getDenCateg().trim().toUpperCase();
                // Every gas gets a button, but only those whose category matches the shown
                // subcategory stay visible; e.g. filter 'Oxigen' matches category ' oxigen ' after
                // trimming and upper-casing.
                if (!subcategorieAfisata.trim().toUpperCase().contentEquals(subcategorieGazCurent))
                    gazButton.setVisibility(View.GONE);

                gazButton.setBackground(getResources().getDrawable(R.drawable.circle_button));
                // Text turns white for every colour value except the two listed; the stored colour
                // is converted by Biblio.foxColorToColor before tinting.
                if (gaz.getCuloare() != 65535 && gaz.getCuloare() != 16777215)
                    gazButton.setTextColor(Biblio.getCuloare(R.color.simpleWhite, SelectGaz.this));

                gazButton.setBackgroundTintList(ColorStateList.valueOf(Biblio.foxColorToColor(gaz.getCuloare())));
                gazButton.setCompoundDrawableTintList(ColorStateList.valueOf(Biblio.foxColorToColor(gaz.getCuloare())));

                gazButton.setText(gaz.getDenumire().trim());

                gazButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectGazAction(gaz);
                    }
                });

                // Each button is 15% of screen width by 20% of screen height, e.g. 162 by 384
                // pixels on a 1080 by 1920 screen.
                int height = Biblio.tryCastInt(Biblio.getScreenHeight() * 0.2f);
                int width = Biblio.tryCastInt(Biblio.getScreenWidth() * 0.15f);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);

                // Stored coordinates are percentages of the screen: CoordX_int 50 on a
                // 1080-pixel-wide screen gives a left margin of 540.
                lp.leftMargin = Biblio.tryCastInt((gaz.getCoordX_int() / 100.0f) * Biblio.getScreenWidth());
                lp.topMargin = Biblio.tryCastInt((gaz.getCoordY_int() / 100.0f) * Biblio.getScreenHeight());

                layoutCoordonate.addView(gazButton, lp);
            }
        } else
            Toast.makeText(this, "Nu s-a reușit preluarea elementelor pentru popularea ecranului!", Toast.LENGTH_SHORT).show();
    }

    private void selectGazAction(Gaz gaz) {
        vib.vibrate(150);

        // trebuie sa verificam daca butonul selectat are subcategorii sau nu
        if (gaz.isSubcategorii()) {
            // Entering a subcategory stores the pressed gas's name as the filter, so the redraw
            // shows the gases whose category equals that name.
            subcategorieAfisata = gaz.getDenumire();
            populareLayoutCoordonate();
        } else {
            // in situatia in care avem un context de productie nu mai selectam nici tip tub nici cantitate, trebuie doar sa returnam gazul selectat

            if (nr_intern.isEmpty()) {
                // Document mode continues to tube-type selection, forwarding partner, tipdoc,
                // bottling flag, chosen gas and attached gestiune.
                Intent selectTipTub = new Intent(SelectGaz.this, SelectTipTub.class);
                Bundle bun = new Bundle();
                bun.putSerializable("partener", partenerSelectat);
                bun.putSerializable("tipdoc", tipdoc);
                bun.putBoolean("imbuteliere", imbuteliere);
                bun.putSerializable("gaz", gaz);
                bun.putSerializable("gest_atas", gestiuneAtasataPartener);
                selectTipTub.putExtras(bun);
                startActivity(selectTipTub);
            } else {
                // in acest caz  doar facem publish eveniment si terminam fluxul curent
                EventBus.getDefault().postSticky(gaz);
                finish();
            }
        }
    }

    /**
     * Walks nested view groups recursively; GazButtons are collected first and removed after the
     * loop, because removing during the loop would shift child indexes and skip views.
     */
    public void eliminareButoaneGaze(ViewGroup viewGroup){
        ArrayList<GazButton> list = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            Object child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                eliminareButoaneGaze((ViewGroup) child);
            } else {
                if (child != null && child instanceof GazButton)
                    list.add((GazButton)child);
            }
        }
        for(GazButton childGaze : list)
            viewGroup.removeView(childGaze);
    }

    private class ElementsLoaderGUI extends AsyncTask<Void, Void, Void> {
        List<Gaz> date_local = null;

        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... args) {
            // Bottling mode loads a different gas list from GenericDA; the result reaches the
            // activity only in onPostExecute.
            if (imbuteliere)
                date_local = gda_gest_butelii.getGazeImbuteliere();
            else
                date_local = gda_gest_butelii.getGaze();

            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // The loaded list is published on the UI thread, then the top level is drawn; a null
            // or empty result ends in the toast.
            gaze = date_local;
            sl.endLoader();
            populareLayoutCoordonate();
        }
    }
}
