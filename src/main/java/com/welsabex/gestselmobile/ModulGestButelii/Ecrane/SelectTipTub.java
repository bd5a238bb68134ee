/*
 * Shows a screen where the user picks a cylinder type, or a cylinder class in filling mode, for an
 * already chosen gas. Each option is a coloured button placed at percentage coordinates on the
 * screen. onCreate reads the intent extras, then initializeUI wires the fixed buttons and starts a
 * background loader. The loader's result goes into tipuriTub on the UI thread, and the layout is
 * built from it. Tapping an option does one of three things: it opens Imbuteliere in filling mode,
 * opens SelectProdus for a new document, or, when an internal document number was passed in, posts
 * a sticky EventBus event and closes.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Ecrane;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexActivity;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Globals;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Tipdocs;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Utils;
import com.welsabex.gestselmobile.ModulGestButelii.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ModulGestButelii.DataAccess.SQLite_GenericDA;
import com.welsabex.gestselmobile.ModulGestButelii.Events.EvenimentSelectieTipTub;
import com.welsabex.gestselmobile.ModulGestButelii.Models.Gaz;
import com.welsabex.gestselmobile.ModulGestButelii.Models.TipTub;
import com.welsabex.gestselmobile.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTipTub extends WelsabexActivity {

    ImageButton cmdBack;
    Button cmdSelectGaz;
    ImageButton cmdVizDoc;
    RelativeLayout layoutCoordonate;
    GenericDA gda_gest_butelii = new GenericDA(this);
    SQLite_GenericDA sqLiteGenericDA;

    /**
     * The partner, document type and filling flag are read only when no nr_intern extra is
     * present, so when an existing document is being extended they keep their defaults: null, null
     * and false.
     */
    Partener partenerSelectat = null;
    Gestiune gestiuneAtasataPartener = null;
    Gaz gazSelectat = null;
    Tipdocs tipdoc;
    boolean imbuteliere = false;
    String nr_intern = ""; //Variabila in care se salveaza numarul intern al documentului care este in formare

    /**
     * Written only in the loader's onPostExecute and then read by populareLayoutCoordonate, so the
     * list is set before any button is built.
     */
    List<TipTub> tipuriTub = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.select_tub);
        Bundle extras = getIntent().getExtras();
        // The gaz extra is expected on every launch, because initializeUI labels the header button
        // with its name.
        gazSelectat = (Gaz) extras.getSerializable("gaz");
        if (extras.containsKey("gest_atas")) {
            gestiuneAtasataPartener = (Gestiune) extras.getSerializable("gest_atas");
        }
        // A present nr_intern means the user is adding to a document already being built, so the
        // partner and document context from the caller is not read.
        if (extras.containsKey("nr_intern")) {
            nr_intern = extras.getString("nr_intern");
        } else {
            partenerSelectat = (Partener) extras.getSerializable("partener");
            if (extras.containsKey("imbuteliere")) {
                imbuteliere = extras.getBoolean("imbuteliere");
            }
            if (extras.containsKey("tipdoc")) {
                tipdoc = (Tipdocs) extras.getSerializable("tipdoc");
            }
        }

        sqLiteGenericDA = new SQLite_GenericDA(this);

        initializeUI();
    }

    private void initializeUI() {
        cmdSelectGaz = (Button)findViewById(R.id.cmdSelectGaz);
        cmdBack = (ImageButton)findViewById(R.id.cmdBack);
        cmdVizDoc = (ImageButton)findViewById(R.id.cmdVizDoc);
        layoutCoordonate = (RelativeLayout)findViewById(R.id.coordonateLayout);
        // The document preview is hidden in filling mode and when extending an existing document;
        // its handler relies on tipdoc and the partner from the new-document path.
        if (imbuteliere || !nr_intern.isEmpty())
            cmdVizDoc.setVisibility(View.GONE);

        // The header button only shows the gas name; disabling it keeps it from reacting to taps.
        cmdSelectGaz.setEnabled(false);

        cmdSelectGaz.setText(gazSelectat.getDenumire().trim());

        cmdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                finish();
            }
        });

        cmdVizDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                Utils.showDocumentCurentTmp(SelectTipTub.this, tipdoc, partenerSelectat.getCOD_PARTEN());
            }
        });

        //Încarcă datele
        ElementsLoaderGUI loader = new ElementsLoaderGUI();
        // Using the thread pool executor lets this load run in parallel rather than queue behind
        // other AsyncTasks on the serial default executor.
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void populareLayoutCoordonate() {
        if (tipuriTub != null && !tipuriTub.isEmpty()) {
            for (final TipTub tipTub: tipuriTub) {
                Button butonTipTub = new Button(this);
                butonTipTub.setBackground(getResources().getDrawable(R.drawable.rounded_button));
                butonTipTub.setTextColor(Biblio.getCuloare(R.color.simpleWhite, this));
                // The stored colour is converted by Biblio.foxColorToColor and used to tint both
                // the background and the compound drawables.
                butonTipTub.setBackgroundTintList(ColorStateList.valueOf(Biblio.foxColorToColor(tipTub.getCuloare())));
                butonTipTub.setCompoundDrawableTintList(ColorStateList.valueOf(Biblio.foxColorToColor(tipTub.getCuloare())));
                butonTipTub.setText(tipTub.getDenumire().trim());

                butonTipTub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vib.vibrate(150L);
                        // In filling mode the list holds tube classes loaded by
                        // getClaseTuburiByGaz, so a tap leads to filling instead of product
                        // selection.
                        if (imbuteliere) {
                            selectClasaTubAction(tipTub);
                        } else {
                            selectTipTubAction(tipTub);
                        }
                    }
                });

                //Setează layout-ul butonului cu parametrii potriviți
                int butonHeight = Biblio.tryCastInt(Biblio.getScreenHeight() * 0.15f);
                // Each button is 15% of the screen in each dimension; for example, a 1080x1920
                // screen gives buttons 162 wide and 288 tall.
                int butonWidth = Biblio.tryCastInt(Biblio.getScreenWidth() * 0.15f);
                RelativeLayout.LayoutParams butonLayoutParams = new RelativeLayout.LayoutParams(butonWidth, butonHeight);
                // Coordinates are percentages of the screen size, and the float cast avoids
                // integer division; for example, coordX 50 on a 1080-wide screen gives 0.5 * 1080
                // = 540, whereas 50 / 100 in int arithmetic would give 0.
                butonLayoutParams.leftMargin = Biblio.tryCastInt(((float) tipTub.getCoordX_int() / 100) * Biblio.getScreenWidth());
                butonLayoutParams.topMargin = Biblio.tryCastInt(((float) tipTub.getCoordY_int() / 100) * Biblio.getScreenHeight());

                layoutCoordonate.addView(butonTipTub, butonLayoutParams);
            }
        } else {
            // A null or empty result leaves the layout without buttons, and only this toast tells
            // the user.
            Toast.makeText(this, "Nu s-a reușit preluarea elementelor pentru popularea ecranului!", Toast.LENGTH_SHORT).show();
        }
    }

    private void selectTipTubAction(TipTub tipTub) {
        // Types meant for rental need a custody stock location attached to the client with a
        // non-blank code; otherwise a warning is shown and nothing else happens.
        if (tipTub != null && tipTub.pentruInchiriere()) {
            if (gestiuneAtasataPartener == null || gestiuneAtasataPartener.getCOD_GEST().trim().isEmpty()) {
                MessageDisplayer.displayMessage(this, "Atenție", "Nu s-a creat o gestiune de custodie pentru clientul selectat!", "OK");
                return;
            }
        }

        // With no internal number a new document is in progress, so the full context plus the
        // chosen type is forwarded to product selection.
        if (nr_intern.isEmpty()) {
            Intent intentSelectProdus = new Intent(this, SelectProdus.class);
            Bundle extras = new Bundle();
            extras.putSerializable("partener", partenerSelectat);
            extras.putSerializable("tipdoc", tipdoc);
            extras.putSerializable("gaz", gazSelectat);
            extras.putSerializable("tip_tub", tipTub);
            extras.putSerializable("gest_atas", gestiuneAtasataPartener);
            intentSelectProdus.putExtras(extras);

            startActivity(intentSelectProdus);
        } else {
            EvenimentSelectieTipTub evenimentSelectieTipTub = new EvenimentSelectieTipTub();
            evenimentSelectieTipTub.setGaz(gazSelectat);
            evenimentSelectieTipTub.setTipTub(tipTub);

            // Posting it sticky keeps the event available to a subscriber that registers after
            // this screen closes; finish then returns to the previous screen.
            EventBus.getDefault().postSticky(evenimentSelectieTipTub);
            finish();
        }
    }

    private void selectClasaTubAction(TipTub tipTub) {
        Intent intentImbuteliere = new Intent(this, Imbuteliere.class);
        Bundle extras = new Bundle();
        extras.putSerializable("partener", partenerSelectat);
        extras.putSerializable("gaz", gazSelectat);
        // The filling screen receives the chosen entry under the clasa_tub key, not tip_tub.
        extras.putSerializable("clasa_tub", tipTub);
        extras.putSerializable("tipdoc", tipdoc);
        intentImbuteliere.putExtras(extras);

        startActivity(intentImbuteliere);
    }

    /**
     * Queries the tube list off the UI thread and hands it to the activity once it is done.
     */
    private class ElementsLoaderGUI extends AsyncTask<Void, Void, Void> {
        List<TipTub> date_local = null;
        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // This runs on a background thread and reads imbuteliere, tipdoc and gazSelectat,
            // which onCreate set before the loader started.
            if (imbuteliere) {
                date_local = gda_gest_butelii.getClaseTuburiByGaz(gazSelectat);
            } else {
                String listaCoduriTipExcluse = "";
                // Only INTRARE documents apply the excluded type codes from Globals; other
                // document types pass an empty string.
                if (tipdoc == Tipdocs.INTRARE) {
                    listaCoduriTipExcluse = Globals.listaCodTipuriTuburiExcluseReceptii;
                }
                date_local = gda_gest_butelii.getTipuriTubByGaz(gazSelectat, listaCoduriTipExcluse);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            sl.endLoader();
            // The list is assigned here on the UI thread, so the view building that follows runs
            // safely after the load has finished.
            tipuriTub = date_local;
            populareLayoutCoordonate();
        }
    }
}
