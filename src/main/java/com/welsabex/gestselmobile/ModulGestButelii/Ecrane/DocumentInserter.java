/*
 * Edits a draft document for one partner, held in local temporary SQLite tables keyed by document
 * type and partner code, and then turns it into a real document. ElementsLoaderGUI loads the rows
 * into pozitiiDocument and picks pozitieCurenta, which the quantity and series fields, the plus
 * and minus buttons and the popups then change in memory. SaveDocumentSqlite writes those
 * in-memory edits back when the screen is left, and the attach-service flow also saves them before
 * it inserts a row. Finalising runs VerificariGenerale and then InsertDocumLoader on background
 * threads. For driver intake documents a delegate popup, a PDF export and an EventBus signing
 * result follow, and each path ends by clearing the temporary data.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Ecrane;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.print.PdfExporter;
import android.print.PrintAttributes;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.TextMarginFinder;
import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Notifications.NotificationsCenter;
import com.welsabex.gestselmobile.ClaseGenerice.Notifications.Sender;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectieNomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupGetText;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.PdfDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexActivity;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Globals;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Tipdocs;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Utils;
import com.welsabex.gestselmobile.ModulGestButelii.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ModulGestButelii.DataAccess.SQLite_GenericDA;
import com.welsabex.gestselmobile.ModulGestButelii.Events.EvenimentSemnareDocument;
import com.welsabex.gestselmobile.ModulGestButelii.Models.Gaz;
import com.welsabex.gestselmobile.ModulGestButelii.Models.PozitieDocument;
import com.welsabex.gestselmobile.ModulGestButelii.Models.TipTub;
import com.welsabex.gestselmobile.ModulGestButelii.Popups.PopupSplitSeriaprod;
import com.welsabex.gestselmobile.ModulGestButelii.Rapoarte.HTML.ProcesReceptieSoferHTML;
import com.welsabex.gestselmobile.R;
import com.welsabex.gestselmobile.Rapoarte.Raport;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reads its extras in onCreate. Every temporary-table call below uses tipdoc and
 * partenerSelectat.getCOD_PARTEN() as its key, so both must be present for the list, save, remarks
 * and finalise paths to work.
 */
public class DocumentInserter extends WelsabexActivity {

    ConstraintLayout containerSeriaprod;

    TextView titluTabelComanda;

    ListView listaProduseDocument;
    PrintAttributes setariPrintareDocument;
    Button cmdProdusSelectat,cmdTipTubSelectat,cmdAnulare,cmdFinalizare,cmdSelectGaz,btnMinusCant,btnPlusCant,cmdSplitSeriaprod,cmdPlus;
    ImageButton cmdBack,cmdObservatii;
    EditText txtCantitate, txtSeriaprod;

    /**
     * Together with gestiuneAtasataPartener and tipdoc, this is put back into the extras for
     * SelectGaz whenever the screen is left by back or finish, so the previous screen is rebuilt
     * for the same partner and document type.
     */
    Partener partenerSelectat = null;
    Gestiune gestiuneAtasataPartener = null;
    Gaz gazSelectat = null;
    TipTub tipTubSelectat = null;
    CustomAdapter customAdapter = new CustomAdapter();
    /**
     * In-memory copy of the temporary rows. The text watchers change quantities and series only
     * here; the edits reach SQLite through SaveDocumentSqlite or through the save in
     * SelectServiciuSuplimentar.afterSelect.
     */
    List<PozitieDocument> pozitiiDocument = null;
    /**
     * The row the quantity, series and button labels refer to. Both text watchers and the plus and
     * minus buttons write to it, so it has to be set by setSelectieCurenta before the user edits
     * anything.
     */
    PozitieDocument pozitieCurenta = null;
    GenericDA gda_gest_butelii = new GenericDA(DocumentInserter.this);
    Tipdocs tipdoc;
    SQLite_GenericDA sqLiteGenericDA;
    /**
     * Document type code passed to inserareDocument. It stays null when no "tipdoc" extra arrives,
     * because only the IESIRE and INTRARE branches assign it.
     */
    String tipDocumInsert = null;

    /**
     * Tube total shown in the list title. It is reloaded from SQLite by ElementsLoaderGUI and
     * changed by one for each plus or minus press on a row that has a tube type.
     */
    int nrTotalTuburiDoc = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.document_inserter_gest_butelii);

        Bundle bundle = getIntent().getExtras();

        partenerSelectat = (Partener) bundle.getSerializable("partener");
        gazSelectat = (Gaz) bundle.getSerializable("gaz");
        tipTubSelectat = (TipTub) bundle.getSerializable("tip_tub");

        // Without a "tipdoc" extra, tipdoc stays null and every later keyed call receives null as
        // its type.
        if (bundle.containsKey("tipdoc")) {
            tipdoc = (Tipdocs) bundle.getSerializable("tipdoc");
            switch (tipdoc) {
                case IESIRE:
                    tipDocumInsert = Globals.tipDocumInsertIesiriDefault;
                    if (bundle.containsKey("gest_atas")) {
                        gestiuneAtasataPartener = (Gestiune) bundle.getSerializable("gest_atas");
                    }
                    break;
                case INTRARE:
                    if (bundle.containsKey("gest_atas")) {
                        gestiuneAtasataPartener = (Gestiune) bundle.getSerializable("gest_atas");
                    }
                    // Driver users get the intake default for drivers. InsertDocumLoader also uses
                    // Globals.e_sofer to decide whether intake documents go on to signing.
                    if (Globals.e_sofer) {
                        tipDocumInsert = Globals.tipDocumInsertIntrariSoferiDefault;
                    } else {
                        tipDocumInsert = Globals.tipDocumInsertIntrariDefault;
                    }
                    break;
            }
        }

        // Created before initializeUI, because initializeUI ends in initListaDate, whose loader
        // reads the temporary rows through this object.
        sqLiteGenericDA = new SQLite_GenericDA(DocumentInserter.this);

        initializeUI();
    }

    private void initializeUI() {
        cmdProdusSelectat = (Button)findViewById(R.id.cmdProdusSelectat);
        cmdTipTubSelectat = (Button)findViewById(R.id.cmdTipTubSelectat);
        cmdAnulare = (Button)findViewById(R.id.cmdAnulare);
        cmdFinalizare = (Button)findViewById(R.id.cmdFinalizare);
        cmdSelectGaz = (Button)findViewById(R.id.cmdSelectGaz);
        cmdPlus = (Button)findViewById(R.id.cmdPlus);
        cmdBack = (ImageButton) findViewById(R.id.cmdBack);
        listaProduseDocument = (ListView)findViewById(R.id.listaProduseDocument);
        txtCantitate = (EditText)findViewById(R.id.numberDisplayerCant);
        btnPlusCant = (Button) findViewById(R.id.btnPlusCant);
        btnMinusCant = (Button) findViewById(R.id.btnMinusCant);
        cmdSplitSeriaprod = (Button)findViewById(R.id.cmdSplitSeriaprod);
        cmdObservatii = (ImageButton)findViewById(R.id.cmdObservatii);
        txtSeriaprod = (EditText)findViewById(R.id.txtSeriaprod);
        containerSeriaprod = (ConstraintLayout)findViewById(R.id.containerSeriaprod);

        titluTabelComanda = (TextView)findViewById(R.id.titluTabelComanda);

        txtCantitate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // setText on this field also fires the watcher, so the update in setSelectieCurenta
            // and in schimbCantitatePozitieCurenta both write the value into pozitieCurenta. Text
            // that is not numeric, such as an empty field, leaves the stored quantity unchanged.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String cantitate = txtCantitate.getText().toString();
                if (Biblio.myIsNumeric(cantitate)) {
                    pozitieCurenta.setCantitate(Biblio.tryCastInt(cantitate));
                    customAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        txtSeriaprod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The typed text replaces only the tube-series part of the stored seriaprod,
                // through Utils.setSeriaprodSerieTub. Refreshing the adapter updates the row's
                // warning and details at once.
                String seriaprod = txtSeriaprod.getText().toString().trim();
                pozitieCurenta.setSeriaprod(Utils.setSeriaprodSerieTub(pozitieCurenta.getSeriaprod(),seriaprod));
                customAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btnMinusCant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                schimbCantitatePozitieCurenta(false);
            }
        });

        btnPlusCant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                schimbCantitatePozitieCurenta(true);
            }
        });

        // These three buttons only display what belongs to the selected row. Their text is set in
        // setSelectieCurenta.
        cmdSelectGaz.setEnabled(false);
        cmdTipTubSelectat.setEnabled(false);
        cmdProdusSelectat.setEnabled(false);

        cmdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150L);
                // savingFinish saves the in-memory rows on a background task and finishes.
                // SelectGaz is then started with CLEAR_TOP and the same extras, which has the same
                // effect as the overridden finish().
                savingFinish();
                Intent i = new Intent(DocumentInserter.this, SelectGaz.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle b = new Bundle();
                b.putSerializable("partener", partenerSelectat);
                b.putSerializable("tipdoc", tipdoc);
                b.putSerializable("gest_atas",gestiuneAtasataPartener);
                i.putExtras(b);
                startActivity(i);
            }
        });

        cmdFinalizare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150L);
                // Validation runs first. Only if it returns no message does VerificariGenerale
                // start InsertDocumLoader.
                VerificariGenerale loader = new VerificariGenerale();
                loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        cmdAnulare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150L);
                actiuneAnulare();
            }
        });

        cmdPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alegServiciuSuplimentar();
            }
        });

        cmdSplitSeriaprod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The split popup starts at quantity zero. Its accepted lists go to
                // adaugProdusSplit, which replaces the current row with one row per series.
                PopupSplitSeriaprodDI pssdi = new PopupSplitSeriaprodDI(DocumentInserter.this,BigDecimal.ZERO);
                pssdi.showPopup();
            }
        });

        cmdObservatii.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupObservatii pis = new PopupObservatii(DocumentInserter.this);
                pis.showPopup();
            }
        });

        initListaDate(false);
    }

    /**
     * Attaching the adapter before the loader starts makes getCount read zero while
     * pozitiiDocument is still null. pastreazaSelectia asks the loader to keep the current row
     * selected, matched by its SQLite id.
     */
    private void initListaDate(boolean pastreazaSelectia) {
        listaProduseDocument.setDividerHeight(0);
        listaProduseDocument.setClickable(true);
        listaProduseDocument.setAdapter(customAdapter);

        ElementsLoaderGUI loader = new ElementsLoaderGUI(pastreazaSelectia);
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds one message in which each problem starts with a newline and a bullet. An empty string
     * means the document may be inserted.
     */
    private String verificari() {
        String mesajErr = "";

        if (pozitiiDocument == null || pozitiiDocument.isEmpty()) {
            mesajErr = mesajErr + "\n• Nu exista poziții în documentul curent!";
        }

        if (pozitiiDocument != null) {
            // The scan stops at the first row that fails verificarePozitie. For example, two rows
            // that both lack a tube series still add the "Verificați" line only once.
            for (PozitieDocument pozitie : pozitiiDocument) {
                String resVerificare = verificarePozitie(pozitie);
                if (!resVerificare.isEmpty()) {
                    mesajErr = mesajErr + "\n• Verificați pozițiile documentelor!";
                    break;
                }
            }
        }

        // Adds the stock message directly when nothing failed before, and after a newline
        // otherwise.
        String msgErrStoc = verificariStocIesiri();
        if (!msgErrStoc.isEmpty()) {
            if (mesajErr.isEmpty()) {
                mesajErr = mesajErr + msgErrStoc;
            } else {
                mesajErr = mesajErr + "\n" + msgErrStoc;
            }
        }

        return mesajErr;
    }


    public String verificariStocIesiri() {
        if (tipdoc!= Tipdocs.IESIRE) {
            return "";
        }

        String mesajEroare = "";

        return mesajEroare;
    }

    private void actiuneAnulare() {
        final AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(DocumentInserter.this);
        builder.setTitle("Atenție!");
        builder.setMessage("Renunțați la documentul curent?");
        // "Da" is the negative button and "Nu" the positive one. The empty listeners here are
        // replaced in onShow, where the real actions are attached.
        builder.setNegativeButton("Da",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        builder.setPositiveButton("Nu",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        dialog = builder.create();
        // Setting the click listeners on the shown dialog's buttons replaces the builder's default
        // handling. The dialog then closes only through the explicit dismiss calls below.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150L);
                        dialog.dismiss();
                    }
                });

                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150L);
                        // Confirming deletes the temporary rows and document data for this type
                        // and partner, then opens the main menu. cleanFinish is used so that
                        // SaveDocumentSqlite does not write the discarded rows back.
                        sqLiteGenericDA.clearPozitiiDocumentTemporar(tipdoc,partenerSelectat.getCOD_PARTEN());
                        sqLiteGenericDA.stergDateDocumentTemporar(tipdoc,partenerSelectat.getCOD_PARTEN());
                        Intent i = new Intent(getApplicationContext(),MeniuPrincipal.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        cleanFinish();
                        dialog.dismiss();
                    }
                });
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    private void actiuneStergerePozitie(PozitieDocument pozitieDocument) {
        final AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(DocumentInserter.this);
        builder.setTitle("Atenție!");
        builder.setMessage("Ștergeți poziția selectată?");
        builder.setNegativeButton("Da",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        builder.setPositiveButton("Nu",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150L);
                        dialog.dismiss();
                    }
                });

                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150L);
                        // The row is deleted by its SQLite code. The list is then reloaded from
                        // the temporary table and the first row is selected again.
                        sqLiteGenericDA.stergePozitieTabelPozitiiDocument(tipdoc,pozitieDocument.getCodSQLite());
                        initListaDate(false);
                        dialog.dismiss();
                    }
                });
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    private void alegServiciuSuplimentar() {
        // A non-empty refPozDoc marks a row attached to a parent row. Refusing to attach to such
        // rows keeps attachments one level deep.
        if (!pozitieCurenta.getRefPozDoc().trim().isEmpty()) {
            MessageDisplayer.displayMessage(DocumentInserter.this, "Atenție",
                    "Nu este permisă atașarea de produse\n pentru produsele deja atașate", "OK");
            return;
        }

        SelectServiciuSuplimentar popupSelectieServiciu = new SelectServiciuSuplimentar();
        popupSelectieServiciu.showPopup();

    }

    private void setSelectieCurenta(PozitieDocument pozitieDocument) {
        // Assigned before the fields are set, because the setText calls below fire the text
        // watchers, which write into pozitieCurenta.
        pozitieCurenta = pozitieDocument;
        if (pozitieDocument.getDEN_ALTERN().trim().isEmpty()) {
            cmdProdusSelectat.setText(pozitieDocument.getDENUMIRE().trim());
        } else {
            cmdProdusSelectat.setText(pozitieDocument.getDEN_ALTERN().trim());
        }

        // This echo writes the row's own quantity back into it through the watcher and refreshes
        // the list.
        txtCantitate.setText(Biblio.tryCastString(pozitieDocument.getCantitate()));

        // The series box is shown only for rows that require a series, and it shows just the
        // tube-series part of seriaprod.
        if (pozitieCurenta.getCuSeriaprod()) {
            containerSeriaprod.setVisibility(View.VISIBLE);
            txtSeriaprod.setText(Utils.getSeriaprodSerieTub(pozitieDocument.getSeriaprod()));
        } else {
            containerSeriaprod.setVisibility(View.GONE);
        }

        tipTubSelectat = pozitieDocument.getTipTub();
        // An empty TIP shows the tube type name, or "Produs stocabil" if the row has none. TIP "S"
        // shows "Serviciu", and any other TIP leaves the previous label in place.
        if (pozitieDocument.getTIP().trim().isEmpty()) {
            if (tipTubSelectat!= null) {
                cmdTipTubSelectat.setText(tipTubSelectat.getDenumire().trim());
            } else {
                cmdTipTubSelectat.setText("Produs stocabil");
            }
        } else if (pozitieDocument.getTIP().toUpperCase().contentEquals("S")) {
            cmdTipTubSelectat.setText("Serviciu");
        }

        // gazSelectat is replaced by the row's gas even when that is null.
        // SelectServiciuSuplimentar reads it to find the services linked to the gas.
        gazSelectat = pozitieDocument.getGaz();
        if (pozitieDocument.getTIP().toUpperCase().contentEquals("S")) {
            cmdSelectGaz.setText("Serviciu");
        } else if (gazSelectat!= null) {
            cmdSelectGaz.setText(gazSelectat.getDenumire().trim());
        }

    }

    private void schimbCantitatePozitieCurenta(boolean incrementare) {
        // Starts from zero when the field is not numeric. For example, "3" becomes 4 on plus, and
        // an empty field becomes -1 on minus.
        String cantitateCurentaText = txtCantitate.getText().toString();
        int cantitate = 0;
        if (Biblio.myIsNumeric(cantitateCurentaText)) {
            cantitate = Biblio.tryCastInt(cantitateCurentaText);
        }

        if (incrementare) {
            cantitate ++;
            // Only rows with a tube type count towards the title total. For example, plus on a
            // service row raises its quantity but leaves "COMANDĂ (5 Tuburi)" unchanged.
            if (pozitieCurenta.getTipTub()!=null) {
                nrTotalTuburiDoc++;
            }
        } else {
            cantitate --;
            if (pozitieCurenta.getTipTub()!=null) {
                nrTotalTuburiDoc--;
            }
        }

        if (nrTotalTuburiDoc != 0) {
            titluTabelComanda.setText("COMANDĂ (" + nrTotalTuburiDoc + " Tuburi)");
        } else {
            titluTabelComanda.setText("COMANDĂ");
        }

        // Setting the text fires the quantity watcher, which stores the new value in
        // pozitieCurenta and redraws the list.
        txtCantitate.setText(Biblio.tryCastString(cantitate));
    }

    /**
     * Every way out through finish() saves the draft and returns to SelectGaz with CLEAR_TOP,
     * carrying the partner, document type and attached stock location.
     */
    @Override
    public void finish() {
        savingFinish();
        Intent i = new Intent(DocumentInserter.this, SelectGaz.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle b = new Bundle();
        b.putSerializable("partener", partenerSelectat);
        b.putSerializable("tipdoc", tipdoc);
        b.putSerializable("gest_atas",gestiuneAtasataPartener);
        i.putExtras(b);
        startActivity(i);
    }

    /**
     * The save task is only started, and the activity finishes straight away. The loader and the
     * write run while the activity is finishing.
     */
    public void savingFinish() {
        SaveDocumentSqlite sdqlite = new SaveDocumentSqlite();
        sdqlite.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        super.finish();
    }

    /**
     * Finishes without saving. It is used wherever the temporary data has just been cleared or the
     * document was inserted, so nothing is written back.
     */
    public void cleanFinish() {
        super.finish();
    }

    /**
     * Returns an empty string for a valid row. The only rule checked is that a row requiring a
     * series has a non-empty tube-series part after trimming.
     */
    public String verificarePozitie(PozitieDocument pozitieDocument) {
        String result = "";

        if (pozitieDocument.getCuSeriaprod()) {
            String seriaprod = pozitieDocument.getSeriaprod().trim();
            seriaprod = Utils.getSeriaprodSerieTub(seriaprod);
            if (seriaprod.isEmpty()) {
                if (!result.isEmpty()) {
                    result = result + "\n";
                }
                result = result + "• completați seria tubului!";
            }
        }

        return result;
    }

    /**
     * The adapter reads pozitiiDocument directly, and getCount returns 0 while it is still null.
     * Rows take selection and deletion gestures through their own listeners, not through item ids.
     */
    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (pozitiiDocument == null) {
                return 0;
            } else {
                return pozitiiDocument.size();
            }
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            View rowView = getLayoutInflater().inflate(R.layout.row_pozitie_doc_imbuteliere,null);
            TextView  denumireProdusTxt = (TextView)rowView.findViewById(R.id.denumireProdusTxt);
            ConstraintLayout containerBackground = (ConstraintLayout)rowView.findViewById(R.id.mainLayout);
            ImageView imgCopil = (ImageView)rowView.findViewById(R.id.imgCopil);
            TextView msgWarning = (TextView)rowView.findViewById(R.id.msgWarning);
            ConstraintLayout layoutDetalii = (ConstraintLayout)rowView.findViewById(R.id.layoutDetalii);
            TextView txtDetaliiPozitie = (TextView)rowView.findViewById(R.id.txtDetaliiPozitie);
            View delimitator = rowView.findViewById(R.id.delimitator);

            // Compared by reference, so a row is highlighted only while pozitieCurenta is the same
            // object as the list entry. ElementsLoaderGUI keeps that true by reselecting from the
            // freshly loaded list.
            if (pozitiiDocument.get(position) == pozitieCurenta) {
                containerBackground.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.fadeLime)));
                delimitator.setBackgroundColor(getResources().getColor(R.color.simpleWhite));
            }

            if (pozitiiDocument.get(position).getDEN_ALTERN().trim().isEmpty()) {
                denumireProdusTxt.setText(pozitiiDocument.get(position).getDENUMIRE().trim());
            } else {
                denumireProdusTxt.setText(pozitiiDocument.get(position).getDEN_ALTERN().trim());
            }

            // The child icon marks rows attached to another row through refPozDoc, such as
            // services added with the plus button.
            if (!pozitiiDocument.get(position).getRefPozDoc().isEmpty()) {
                imgCopil.setVisibility(View.VISIBLE);
            }

            // The warning text comes from verificarePozitie. It is shown only when the row
            // requires a series and the tube-series part is empty.
            String resVerificare = verificarePozitie(pozitiiDocument.get(position));
            String seriaprod = pozitiiDocument.get(position).getSeriaprod().trim();
            seriaprod = Utils.getSeriaprodSerieTub(seriaprod);
            if (pozitiiDocument.get(position).getCuSeriaprod() && seriaprod.isEmpty()) {
                msgWarning.setText(resVerificare);
                msgWarning.setVisibility(View.VISIBLE);
            }

            layoutDetalii.setVisibility(View.VISIBLE);
            String detaliiPozitie = "";

            // Rendered as HTML, for example "<b>Cantitate:</b> 2<br><b>Serie tub:</b> X1" for a
            // row with a series.
            detaliiPozitie = detaliiPozitie + "<b>Cantitate:</b> " + pozitiiDocument.get(position).getCantitate();

            if(pozitiiDocument.get(position).getCuSeriaprod()) {
                detaliiPozitie = detaliiPozitie + "<br><b>Serie tub:</b> " + seriaprod;
            }

            Spanned detaliiHTML = Html.fromHtml(detaliiPozitie, Html.FROM_HTML_MODE_COMPACT);
            txtDetaliiPozitie.setText(detaliiHTML);

            // A tap makes this row the current one and redraws so the highlight moves. A long
            // press asks to delete it.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectieCurenta(pozitiiDocument.get(position));
                    customAdapter.notifyDataSetChanged();
                }
            });

            rowView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    actiuneStergerePozitie(pozitiiDocument.get(position));
                    return true;
                }
            });

            return rowView;
        }
    }

    /**
     * Reads the rows and the tube total from SQLite off the main thread, then publishes both on
     * the main thread. The list, title and selection change only in onPostExecute.
     */
    private class ElementsLoaderGUI extends AsyncTask<Void,Void,Void> {
        List<PozitieDocument> date_local = new ArrayList<>();
        int nrTotalTuburi = 0;
        boolean pastreazaSelectia = false;

        public ElementsLoaderGUI(boolean pastreazaSelectia) {
            this.pastreazaSelectia = pastreazaSelectia;
        }

        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati),
                    getResources().getString(R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            date_local = sqLiteGenericDA.getPozitiiDocumentTemporar(tipdoc,partenerSelectat.getCOD_PARTEN());

            nrTotalTuburi = sqLiteGenericDA.daNumarTuburiDocument(tipdoc,partenerSelectat.getCOD_PARTEN());

            // The current row is searched for by SQLite id in the new list, and the matching new
            // object becomes pozitieCurenta. If it is not found, the flag falls back to selecting
            // the first row.
            if (pastreazaSelectia) {
                boolean amGasit = false;
                for (PozitieDocument poz : date_local) {
                    if (poz.getIdSQLite() == pozitieCurenta.getIdSQLite()) {
                        pozitieCurenta = poz;
                        amGasit = true;
                        break;
                    }
                }
                if (!amGasit) {
                    pastreazaSelectia = false;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            sl.endLoader();

            // The list is always replaced; only a non-empty result replaces the selection. The
            // title and tube count are always refreshed.
            pozitiiDocument = date_local;
            // An empty result leaves pozitieCurenta pointing at an object that is not in the list,
            // so no row is highlighted.
            if (!date_local.isEmpty()) {
                if (!pastreazaSelectia) {
                    setSelectieCurenta(pozitiiDocument.get(0));
                } else {
                    setSelectieCurenta(pozitieCurenta);
                }
            }

            customAdapter.notifyDataSetChanged();

            nrTotalTuburiDoc = nrTotalTuburi;

            if (nrTotalTuburi != 0) {
                titluTabelComanda.setText("COMANDĂ (" + nrTotalTuburi + " Tuburi)");
            } else {
                titluTabelComanda.setText("COMANDĂ");
            }
        }
    }

    /**
     * Writes the whole in-memory list back to the temporary tables for this type and partner, so
     * quantity and series edits survive leaving the screen.
     */
    private class SaveDocumentSqlite extends AsyncTask<Void,Void,Void> {
        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati),
                    getResources().getString(R.string.salvare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            sqLiteGenericDA.actualizarePozitiiDocumentTemporar(tipdoc,pozitiiDocument, partenerSelectat.getCOD_PARTEN());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            sl.endLoader();
        }
    }

    /**
     * Runs verificari on a worker thread. Its result decides in onPostExecute between showing the
     * messages and starting the insert.
     */
    private class VerificariGenerale extends AsyncTask<Void,Void,Void> {
        String mesajEroare = "";

        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati),
                    "Verificare date document...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mesajEroare = verificari();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            sl.endLoader();
            // Messages begin with a newline, so the check trims before testing for emptiness.
            if (!mesajEroare.trim().isEmpty()) {
                MessageDisplayer.displayMessage(DocumentInserter.this,"Atentie!",mesajEroare,"Ok");
            } else {
                InsertDocumLoader loader = new InsertDocumLoader();
                loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    private class InsertDocumLoader extends AsyncTask<Void,Void,Void> {
        String nrInternInsert = "";
        long slidInsert = -1;

        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati),
                    getResources().getString(R.string.finalizare_document) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String observatii = sqLiteGenericDA.daComentariiDocumentTemporar(tipdoc,partenerSelectat.getCOD_PARTEN());
            // The insert returns the document's nr_intern, and an empty value means it failed.
            // Remarks come from the temporary document data, saved there by PopupObservatii.
            nrInternInsert = gda_gest_butelii.inserareDocument(pozitiiDocument,tipDocumInsert,partenerSelectat,observatii);

            if (!nrInternInsert.trim().isEmpty()) {
                // The new document's slid is looked up by nr_intern. It is used only in the
                // notification screen string, and stays -1 when the insert failed.
                slidInsert = Biblio.tryCastLong(Biblio.dacSQL("gest_docum", "slid", "nr_intern = " + Biblio.sqlval(nrInternInsert ), DocumentInserter.this));
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            sl.endLoader();
            if (!nrInternInsert.trim().isEmpty()) {

                // Driver intake documents keep their temporary data while the signing question is
                // open. Every answer path later clears it and returns to the main menu.
                if (tipdoc == Tipdocs.INTRARE && Globals.e_sofer) {
                    IntrebareSemnareDocument intrebare = new IntrebareSemnareDocument(nrInternInsert);
                    intrebare.showIntrebare(DocumentInserter.this,"Semnare document",
                            "Continuați prin semnarea documentului curent?","Da", "Nu" );
                } else {
                    sqLiteGenericDA.clearPozitiiDocumentTemporar(tipdoc,partenerSelectat.getCOD_PARTEN());
                    sqLiteGenericDA.stergDateDocumentTemporar(tipdoc,partenerSelectat.getCOD_PARTEN());
                    Intent i = new Intent(getApplicationContext(),MeniuPrincipal.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    cleanFinish();
                }

                // Exit documents notify a user group, a single user, or both, when either is
                // configured. The screen string carries slid and nr_intern so the recipient can
                // open the document.
                if (tipdoc == Tipdocs.IESIRE &&
                        ( !Globals.abrevGrupNotifDocIesire.trim().isEmpty() || !Globals.idUserNotifDocIesire.trim().isEmpty() )
                ) {
                    // Trimitem notificari de document iesire

                    NotificationsCenter notificationsCenter = new NotificationsCenter(DocumentInserter.this);
                    Sender sender = notificationsCenter
                            .getSenderBuilder()
                            .setCfClient(Biblio.getOapplic_cf())
                            .setGrupUtilizatori(Globals.abrevGrupNotifDocIesire)
                            .setIdUser(Globals.idUserNotifDocIesire)
                            .setMesaj(Biblio.getOapplic_username() + " a finalizat un document de iesire pentru clientul "+ partenerSelectat.getDEN_PARTEN().trim() + "!\n(click pentru vizualizare)")
                            .setTitlu(Biblio.leftVFP("Document iesire (" + partenerSelectat.getDEN_PARTEN().trim() + ")",150))
                            .setSendDesktop(true)
                            .setEcran("'sdocupoz',.F.," + slidInsert + "," + Biblio.sqlval(nrInternInsert))
                            .createSender();
                    notificationsCenter.sendNotification(sender);
                }
            } else {
                MessageDisplayer.displayWarning(DocumentInserter.this, "Atenție",
                        "Inserarea documentului a eșuat","Reîncercați finalizarea operațiunii","OK",false,false,false);
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while the activity is started. The subscriber is sticky, so a signing
        // result posted while another screen was on top is delivered at the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void actiunePostSemnare(EvenimentSemnareDocument semnareDocument) {
        // The sticky event is removed at once so that a later onStart does not handle the same
        // result a second time.
        EventBus.getDefault().removeStickyEvent(semnareDocument);
        // daca semnarea s-a efectuat cu succes
        if (semnareDocument.isSuccess()) {
            SimpleDateFormat spf = new SimpleDateFormat("dd_MM_yyyy");
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            Date dataCurenta = new Date();

            // The name is built from the trimmed partner name and the current date formatted as
            // dd_MM_yyyy.
            String nume_nou_pdf = "proces_custodie_" + partenerSelectat.getDEN_PARTEN().trim() + "_" + spf.format(dataCurenta) + ".pdf";
            File newFile = getFileStreamPath(nume_nou_pdf);
            semnareDocument.getFisier().renameTo(newFile);

            Biblio.deleteInternalStorageFile(newFile);

            sqLiteGenericDA.clearPozitiiDocumentTemporar(tipdoc,partenerSelectat.getCOD_PARTEN());
            sqLiteGenericDA.stergDateDocumentTemporar(tipdoc,partenerSelectat.getCOD_PARTEN());
            Intent i = new Intent(getApplicationContext(),MeniuPrincipal.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            cleanFinish();
            // trebuie sa-i dea posibilitatea sa optioneze daca vrea sa reia semnatura la documentul nr_intern
        } else if (semnareDocument.getNr_intern() != null && !semnareDocument.getNr_intern().isEmpty()) {

            IntrebareSemnareDocument intrebareSemnare = new IntrebareSemnareDocument(semnareDocument.getNr_intern());
            intrebareSemnare.showIntrebare(DocumentInserter.this, "Semnare document esuata", "Reîncercați semnarea documentului curent?",
                    "Da", "Nu");
        } else {
            sqLiteGenericDA.clearPozitiiDocumentTemporar(tipdoc,partenerSelectat.getCOD_PARTEN());
            sqLiteGenericDA.stergDateDocumentTemporar(tipdoc,partenerSelectat.getCOD_PARTEN());
            Intent i = new Intent(getApplicationContext(),MeniuPrincipal.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            cleanFinish();
        }
    }

    /**
     * The popup returns parallel lists under "cantitate" and "serie", where index i is one new
     * row. An empty quantity list leaves the current row untouched.
     */
    private void adaugProdusSplit(HashMap<String,ArrayList<Object>> pozitii) {
        if (pozitii.get("cantitate").size() == 0) {
            return;
        }

        // The original row is deleted before the loop, so the split rows replace it.
        sqLiteGenericDA.stergePozitieTabelPozitiiDocument(tipdoc, pozitieCurenta.getCodSQLite());

        for (int i =0;i<pozitii.get("cantitate").size();i++) {
            BigDecimal cantitate = Biblio.tryCastBigDecimal(pozitii.get("cantitate").get(i));
            String serie = Biblio.tryCastString(pozitii.get("serie").get(i));

            // Each pass reuses the current row object with a new quantity, series and a cleared
            // SQLite code before inserting it. Quantities are truncated to int, so 2.7 becomes 2.
            PozitieDocument pozitieDocument = pozitieCurenta;
            pozitieDocument.setCantitate(cantitate.intValue());
            pozitieDocument.setSeriaprod(Utils.setSeriaprodSerieTub(pozitieCurenta.getSeriaprod(),serie));
            pozitieDocument.setCodSQLite("");
            sqLiteGenericDA.insertPozitieDocumentTemporar(pozitieDocument,tipdoc);
        }

        // Reloads without keeping the selection, because the original row no longer exists. The
        // first row becomes current.
        ElementsLoaderGUI loader = new ElementsLoaderGUI(false);
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Asks for the delegate's name during signing. With no cancel button and outside taps ignored,
     * the popup can only be left by accepting a text.
     */
    private class PopupSetareDelegat extends PopupGetText {

        String nr_intern = "";

        public PopupSetareDelegat(String nr_intern) {
            super(DocumentInserter.this, "Introduceți numele delegatului", "Delegat", "", "Semnare document");

            this.nr_intern = nr_intern;
            setFaraButonRenunt();
            setFaraClickInExterior();
        }

        @Override
        public void afterAccept(String text) {
            gda.setDelegatDocument(text,nr_intern);
            vib.vibrate(150L);

            Raport raport = new ProcesReceptieSoferHTML(DocumentInserter.this,this.nr_intern);
            // A4 pages at 600 by 600 dpi with no margins. afterPrint relies on the A4 size when it
            // turns the text position into a percentage.
            setariPrintareDocument = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();

            MyCustomPdfExporter pdfExporterCustom = new MyCustomPdfExporter(setariPrintareDocument,this.nr_intern);
            // The prefix is a static field, so setting it here also affects any later export that
            // does not set its own.
            com.welsabex.gestselmobile.ClaseGenerice.Utils.PdfExporter.prefixCustom = "receptie_sofer";
            com.welsabex.gestselmobile.ClaseGenerice.Utils.PdfExporter.export(DocumentInserter.this,raport,pdfExporterCustom);
        }

        @Override
        public void showPopup() {
            super.showPopup();
            showKeyboard();
        }
    }

    /**
     * Asks whether to sign the inserted document. Yes opens the delegate popup for the same
     * nr_intern, and no clears the draft and returns to the main menu.
     */
    private class IntrebareSemnareDocument extends MessageDisplayer {
        String nrIntern;

        public IntrebareSemnareDocument(String nrIntern) {
            this.nrIntern = nrIntern;
        }

        @Override
        public void actiunePozitivIntrebare() {
            PopupSetareDelegat popup = new PopupSetareDelegat(this.nrIntern);
            popup.showPopup();
        }

        @Override
        public void actiuneNegativIntrebare() {
            vib.vibrate(150L);
            sqLiteGenericDA.clearPozitiiDocumentTemporar(tipdoc,partenerSelectat.getCOD_PARTEN());
            sqLiteGenericDA.stergDateDocumentTemporar(tipdoc,partenerSelectat.getCOD_PARTEN());
            Intent i = new Intent(getApplicationContext(),MeniuPrincipal.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            cleanFinish();
        }
    }

    /**
     * Hooks the export of the intake report. beforePrint shows the loader, and afterPrint works
     * out where the signature goes before opening the PDF in PdfDisplayer.
     */
    private class MyCustomPdfExporter extends PdfExporter {

        String nrIntern = "";

        public MyCustomPdfExporter(PrintAttributes printAttributes,String nr_intern) {
            super(printAttributes);

            this.nrIntern = nr_intern;
        }

        @Override
        protected void beforePrint() {
            sl.startLoader("Așteptați", "Generare document PDF");
        }

        @Override
        protected void afterPrint(File fisierExportat,PdfReader pdfReader) {
            sl.endLoader();

            Intent intent = new Intent(getApplicationContext(), PdfDisplayer.class);
            ArrayList<Integer> nr_pagina = new ArrayList<>();
            // Only the last page is offered for signing, because iText page numbers start at 1 and
            // the page count is therefore the last page's number.
            int nr_pagini = pdfReader.getNumberOfPages();

            nr_pagina.add(nr_pagini);
            PdfReaderContentParser parser = new PdfReaderContentParser(pdfReader);
            float maxY = 0;

            try {
                // TextMarginFinder gives the lowest y of the text on that page, measured in points
                // from the bottom edge. If parsing throws, maxY stays 0 and the signature is
                // placed at 0 percent.
                TextMarginFinder finder = parser.processContent(nr_pagini, new TextMarginFinder());
                maxY = finder.getLly();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            ArrayList<Float> proc_dreapta = new ArrayList<>();
            ArrayList<Float> proc_jos = new ArrayList<>();

            proc_dreapta.add(90f);

            // getHeightMils is in thousandths of an inch, and 0.072 turns it into points at 72 per
            // inch. For A4, 11690 mils gives about 841.7 points.
            float inaltimeA4 = Biblio.tryCastFloat(PrintAttributes.MediaSize.ISO_A4.getHeightMils() * 0.072);

            // Bottom offset as a percentage of the page height. For example, text ending at y =
            // 200 gives 200 / 841.7 * 100, about 23.8.
            float procentInaltimeSemnatura = maxY / inaltimeA4 * 100;
            proc_jos.add(procentInaltimeSemnatura);

            intent.putExtra("pathPDF", fisierExportat.getPath());
            intent.putExtra("nrPaginaSign", nr_pagina);
            // The Float lists are turned into primitive float arrays, with nulls replaced by 0,
            // for the extras PdfDisplayer reads.
            intent.putExtra("signPercentRight", ArrayUtils.toPrimitive(proc_dreapta.toArray(new Float[0]), 0f));
            intent.putExtra("signPercentBottom", ArrayUtils.toPrimitive(proc_jos.toArray(new Float[0]), 0f));
            intent.putExtra("actiuneCustomSemnare", true);
            intent.putExtra("nr_intern", nrIntern);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Starts the split popup at quantity zero. The accepted quantity and series lists go to
     * adaugProdusSplit.
     */
    class PopupSplitSeriaprodDI extends PopupSplitSeriaprod {

        public PopupSplitSeriaprodDI(Context ctx, BigDecimal cantitate) {
            super(ctx, cantitate);
        }

        @Override
        public void afterAccept(HashMap<String, ArrayList<Object>> date) {
            adaugProdusSplit(date);
        }
    }

    private class PopupObservatii extends PopupGetText {

        // text fix = observatii document
        public PopupObservatii(Context ctx) {
            super(ctx, "Observatii document", "Observații","");

            // Pre-fills the popup with the remarks already stored for this type and partner.
            // Accepting replaces them, and InsertDocumLoader reads them when finalising.
            String textActual = sqLiteGenericDA.daComentariiDocumentTemporar(tipdoc,partenerSelectat.getCOD_PARTEN());
            setDefaultText(textActual);
            setMultiline();
        }

        @Override
        public void afterAccept(String text) {
            sqLiteGenericDA.actualizareComentariiDocumentTemporar(tipdoc,partenerSelectat.getCOD_PARTEN(),text);
        }

        @Override
        public void showPopup() {
            super.showPopup();

            showKeyboard();
        }
    }

    /**
     * Opens a product picker that lists only services compatible with the current row. Choosing
     * one adds it as a child row with quantity 1.
     */
    private class SelectServiciuSuplimentar extends PopupSelectieNomencla {

        public SelectServiciuSuplimentar() {
            super(DocumentInserter.this, "Selectați serviciul suplimentar");

            String cdGrupaServicii = Biblio.daconfig("GRUPA SERVICII SUPLIMENTARE IMBUTELIERE");
            String whereSelect = " tip = 'S' ";
            // Lists rows of TIP 'S' that have afis_mon = 1, or that gest_nome_aso links to the
            // current row's code or to the selected gas code. With no gas, "aso.cod = NULL" is
            // never true in SQL, so only the other two branches match.
            whereSelect  = whereSelect +  " AND ( afis_mon = 1 " +
                    " OR cod IN ( " +
                    " SELECT n1.cod " +
                    " FROM gest_nome_aso aso " +
                    "     LEFT JOIN gest_nomencla n1 ON aso.cod_asoc = n1.cod " +
                    " WHERE n1.tip = 'S' " +
                    "     AND aso.cod = " + Biblio.sqlval(pozitieCurenta.getCOD()) + " " +
                    " ) " +
                    " OR cod IN ( " +
                    " SELECT n1.cod " +
                    " FROM gest_nome_aso aso " +
                    "     LEFT JOIN gest_nomencla n1 ON aso.cod_asoc = n1.cod " +
                    " WHERE n1.tip = 'S' " +
                    "     AND aso.cod = " + (gazSelectat != null ? Biblio.sqlval(gazSelectat.getCod()) : "NULL") + " " +
                    " ) )";

            // A configured service group narrows the list further. An empty setting leaves the
            // group unfiltered.
            if(!cdGrupaServicii.trim().isEmpty()) {
                whereSelect = whereSelect + " AND cod_grupa = " + Biblio.sqlval(cdGrupaServicii) + " ";
            }

            super.disableSearchBar();
            super.setCdWhere(whereSelect);
            super.setMesajLipsaDate("Nu există servicii compatibile definite pentru acest produs");

            super.showNomencla();
        }

        @Override
        public void afterSelect(Nomencla nomencla) {
            // The in-memory edits are saved first, because the reload below replaces
            // pozitiiDocument with what is stored in SQLite.
            sqLiteGenericDA.actualizarePozitiiDocumentTemporar(tipdoc,pozitiiDocument,partenerSelectat.getCOD_PARTEN());

            PozitieDocument pozitieDocument = new PozitieDocument(nomencla);
            // The new row points to its parent through the parent's SQLite code.
            // alegServiciuSuplimentar relies on this to stop attaching to child rows.
            pozitieDocument.setRefPozDoc(pozitieCurenta.getCodSQLite());
            pozitieDocument.setCantitate(1);
            pozitieDocument.setTIP(nomencla.getTIP());
            pozitieDocument.setCod_parten_doc(partenerSelectat.getCOD_PARTEN());
            pozitieDocument.setDen_parten_doc(partenerSelectat.getDEN_PARTEN());

            sqLiteGenericDA.insertPozitieDocumentTemporar(pozitieDocument, tipdoc);
            // Reloads while keeping the parent row selected, matched by SQLite id, and then closes
            // the picker.
            initListaDate(true);
            closeDialog();
        }
    }
}
