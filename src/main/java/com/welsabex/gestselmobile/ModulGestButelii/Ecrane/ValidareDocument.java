/*
 * Screen for checking a received document's positions against the quantities the driver recorded.
 * Positions are loaded in the background into pozitii and shown by CustomAdapter. They are edited
 * with plus/minus buttons, an on-screen digit keypad or a per-row validate button, each of which
 * ends up writing cant_pick on the shared PozitieDocument objects. The keypad acts on the row
 * chosen by tapping, kept in produsCurent and txtCantitateCurent. Products are added through a
 * chain of picker screens whose results come back as sticky EventBus events, which relies on the
 * registration done in onStart. Finishing writes every position to gest_docuacti, changes the
 * document type, and when there is a partner and a stored receptie_sofer file, mails that file to
 * the partner before closing.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Ecrane;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocuactiDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GestiuneDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.PartenerDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocuactiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupGetText;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.CalculatorPreturi;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Emails.Email;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Emails.MailService;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Emails.SendMailResponse;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexActivity;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Zipper;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Globals;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Tipdocs;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Utils;
import com.welsabex.gestselmobile.ModulGestButelii.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ModulGestButelii.Events.EvenimentSelectieProdus;
import com.welsabex.gestselmobile.ModulGestButelii.Events.EvenimentSelectieTipTub;
import com.welsabex.gestselmobile.ModulGestButelii.Models.Gaz;
import com.welsabex.gestselmobile.ModulGestButelii.Models.PozitieDocument;
import com.welsabex.gestselmobile.ModulGestButelii.Models.TipTub;
import com.welsabex.gestselmobile.R;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The adapter, loaders and popups below are non-static inner classes, so they work directly on
 * this activity's fields, such as pozitii, documentSelectat and the current selection.
 */
public class ValidareDocument extends WelsabexActivity {

    //region UI ELEMENTS
    Button cmdValidare, cmdSalvareProgres, cmdAdaugProdus;
    ImageButton cmdBack;
    ListView listaProduse;
    TextView txtTitluEcran;
    //endregion

    //region VARIABLES
    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
    /**
     * Used only by ElementsLoaderGUI to read the document's positions.
     */
    GenericDA gda_gest_butelii = new GenericDA(this);

    /**
     * Set once in onCreate from the "document" intent extra; the title, every loader and every
     * picker handler read its NR_INTERN.
     */
    Docum documentSelectat = null;
    /**
     * Used by validareCantitatiDocument to change the document type and its object text.
     */
    DocumDA documDA;
    /**
     * Both stay null when PART_DATOR is blank; a null partner makes trimite_email_client close
     * without mailing and makes AdaugareProdus skip the client serial rewrite.
     */
    Partener partenerDocument = null;
    Gestiune gestiuneAtasataPartener = null;

    /**
     * Null until ElementsLoaderGUI finishes, and getCount reports zero rows until then; each
     * reload replaces the whole list with new objects, so after a reload no row matches
     * produsCurent until one is tapped again.
     */
    List<PozitieDocument> pozitii = null;
    /**
     * The row the keypad edits, paired with that row's quantity TextView; both stay null until a
     * row is tapped, and until then keypad presses only show a toast.
     */
    PozitieDocument produsCurent = null;
    TextView txtCantitateCurent = null;

    /**
     * Created with the activity but reads pozitii only when the list asks for rows.
     */
    private CustomAdapter customAdapter = new CustomAdapter();
    //endregion

    //region METHODS(Override)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.validare_document_gaze);

        documentSelectat = (Docum)getIntent().getExtras().getSerializable("document");

        // The partner and its attached gestiune are looked up only when PART_DATOR is non-blank.
        // Otherwise both stay null, and the email path sends nothing.
        if(documentSelectat != null && documentSelectat.getPART_DATOR() != null && !documentSelectat.getPART_DATOR().isEmpty()) {
            PartenerDA pda = new PartenerDA(this);
            partenerDocument = pda.getPartenerByCodParten(documentSelectat.getPART_DATOR());

            GestiuneDA gda = new GestiuneDA(this);
            // The condition starts with AND so it is passed as an extra filter, selecting the
            // gestiune whose cod_parten is the partner's code.
            String auxWhere = " AND cod_parten = " + Biblio.sqlval(partenerDocument.getCOD_PARTEN());
            gestiuneAtasataPartener = gda.getFirstGestiuneByCondition(auxWhere);
        }

        documDA = new DocumDA(this);
        // initializeUI needs documentSelectat already set, because it builds the title from it and
        // starts the position loader.
        initializeUI();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the screen is started; since the handlers are sticky, a
        // selection posted while a picker screen covers this one is delivered here when the screen
        // starts again.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initializeUI(){
        cmdValidare = (Button)findViewById(R.id.cmdValidare);
        cmdSalvareProgres = (Button)findViewById(R.id.cmdSalvareProgres);
        cmdAdaugProdus = (Button)findViewById(R.id.cmdAdaugProdus);
        cmdBack = (ImageButton)findViewById(R.id.cmdBack);
        listaProduse = (ListView)findViewById(R.id.listaProduse);
        txtTitluEcran = (TextView)findViewById(R.id.txtTitluEcran);

        // Gives a title such as "Validare document TIP | NUMAR | dd.MM.yyyy", using the trimmed
        // type and number.
        String titluString = "Validare document " + documentSelectat.getTIP_DOCUM().trim();
        titluString += " | " + documentSelectat.getNUMAR().trim();
        titluString += " | " + sdf.format(documentSelectat.getDATA());
        txtTitluEcran.setText(titluString);

        cmdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                finish();
            }
        });
        cmdValidare.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                ValidareDocumentLoader validareDocument = new ValidareDocumentLoader();
                // Runs on the thread pool so the database writes in validareCantitatiDocument
                // happen off the main thread; the outcome is handled in its onPostExecute.
                validareDocument.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        cmdSalvareProgres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntrebareSalvareProgres intrebare = new IntrebareSalvareProgres();
                intrebare.showIntrebare(ValidareDocument.this, "Atenție", "Salvați validările realizate?", "Da", "Nu");
            }
        });
        cmdAdaugProdus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adaugareProdus();
            }
        });

        // Keypad listeners are wired before any positions load; with no selected row they only
        // show a toast.
        initKeyboard();
        initListaDate();
    }
    //endregion

    //region INIT
    private void initListaDate(){
        listaProduse.setDividerHeight(0);
        listaProduse.setClickable(true);
        // The adapter is attached while pozitii may still be null, which getCount treats as an
        // empty list.
        listaProduse.setAdapter(customAdapter);

        ElementsLoaderGUI loader = new ElementsLoaderGUI();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Stores the tapped row and its quantity field; getView re-binds txtCantitateCurent whenever
     * that row is redrawn, because every redraw creates new views.
     */
    private void setSelectieCurenta(PozitieDocument pozitieDocument, TextView txtCantitate){
        produsCurent = pozitieDocument;
        txtCantitateCurent = txtCantitate;
    }
    /**
     * Wires ten digit keys, backspace and dot; a digit key appends to the selected row's quantity
     * field, and that row's TextWatcher then parses the text into cant_pick.
     */
    private void initKeyboard(){
        Button key0 = (Button)findViewById(R.id.key0);
        Button key1 = (Button)findViewById(R.id.key1);
        Button key2 = (Button)findViewById(R.id.key2);
        Button key3 = (Button)findViewById(R.id.key3);
        Button key4 = (Button)findViewById(R.id.key4);
        Button key5 = (Button)findViewById(R.id.key5);
        Button key6 = (Button)findViewById(R.id.key6);
        Button key7 = (Button)findViewById(R.id.key7);
        Button key8 = (Button)findViewById(R.id.key8);
        Button key9 = (Button)findViewById(R.id.key9);
        ImageButton keyBackspace = (ImageButton)findViewById(R.id.keyBackspace);
        Button keyDot = (Button)findViewById(R.id.keyDot);

        key0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                appendTxtCantitateCurent("0");
            }
        });
        key1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                appendTxtCantitateCurent("1");
            }
        });
        key2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                appendTxtCantitateCurent("2");
            }
        });
        key3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                appendTxtCantitateCurent("3");
            }
        });
        key4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                appendTxtCantitateCurent("4");
            }
        });
        key5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                appendTxtCantitateCurent("5");
            }
        });
        key6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                appendTxtCantitateCurent("6");
            }
        });
        key7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                appendTxtCantitateCurent("7");
            }
        });
        key8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                appendTxtCantitateCurent("8");
            }
        });
        key9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                appendTxtCantitateCurent("9");
            }
        });
        keyBackspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                // Drops the last character and turns an emptied field into "0", e.g. "12" becomes
                // "1" and "7" becomes "0", so the watcher always sees a number.
                if(txtCantitateCurent != null) {
                    String txtCurent = txtCantitateCurent.getText().toString().trim();
                    txtCurent = Biblio.removeLastChar(txtCurent);
                    if(txtCurent.trim().isEmpty()){
                        txtCurent = "0";
                    }
                    txtCantitateCurent.setText(txtCurent);
                    customAdapter.notifyDataSetChanged();
                }
                else{
                    Toast.makeText(ValidareDocument.this, "Selectați un produs", Toast.LENGTH_SHORT).show();
                }
            }
        });
        keyDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150L);
                // The dot is never written to the field, so entered quantities stay whole,
                // matching the int cant_pick.
                Toast.makeText(ValidareDocument.this, "Nu sunt permise cantități fracționare", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Appends to the trimmed text, e.g. "1" plus "2" gives "12", which the row's TextWatcher
     * converts into cant_pick. The white or red tint is chosen by testing the text as it was
     * before the digit was added.
     */
    private void appendTxtCantitateCurent(String textAppend){
        if(txtCantitateCurent != null) {
            String txtCurent = txtCantitateCurent.getText().toString().trim();
            txtCantitateCurent.setText(txtCurent + textAppend);
            if (Biblio.myIsNumeric(txtCurent)) {
                txtCantitateCurent.setBackgroundTintList(getColorStateList(R.color.simpleWhite));
                txtCantitateCurent.setTextColor(getResources().getColor(R.color.black));
            } else {
                txtCantitateCurent.setBackgroundTintList(getColorStateList(R.color.fadeRed));
                txtCantitateCurent.setTextColor(getResources().getColor(R.color.simpleWhite));
            }
        }
        else{
            Toast.makeText(this, "Selectați un produs", Toast.LENGTH_SHORT).show();
        }
        // Redraws all rows so the status badge follows the new quantity; the highlighted row hands
        // its new quantity view back to the keypad.
        customAdapter.notifyDataSetChanged();
    }
    //endregion

    //region OPERATIONS
    private void validarePozitie(PozitieDocument pozitieDocument){
        vib.vibrate(150L);
        if(pozitieDocument.getCantitate() == pozitieDocument.getCant_pick()){
            Toast.makeText(this, "Poziția este deja validată!", Toast.LENGTH_SHORT).show();
        }
        else{
            IntrebareValidare intrebare = new IntrebareValidare(pozitieDocument);
            intrebare.showIntrebare(this, "Atenție", "Validați poziția selectată?", "Da", "Nu");
        }
    }
    // daca avem diferente, se inverseaza cant_pick cu cantitate pe pozitiile diferite
    // si se salveaza progresul validarii
    // daca nu avem diferente, documentul se valideaza direct
    private boolean validareCantitatiDocument(){
        boolean amDiferenta = false;
        for(PozitieDocument pozitie:pozitii){
            if(pozitie.getCant_pick() != pozitie.getCantitate()){
                amDiferenta = true;
                break;
            }
        }

        // With no differences the current edits are saved first, then the document is retyped
        // with the false flag.
        if(!amDiferenta){
            salvareProgresValidare();
            documDA.schimbareTipDocument(documentSelectat.getNR_INTERN(), Globals.tipDocumInsertIntrariDefault, false);
            documDA.updateObiectDocument(documentSelectat.getNR_INTERN(), "Validare receptie sofer");
            return true;
        }
        else{
            // Example: driver cantitate 5 and picked cant_pick 3 become cantitate 3 and cant_pick
            // 5, while equal positions are left untouched. The swap exists only in memory until
            // salvareProgresValidare below writes it.
            for(PozitieDocument pozitie:pozitii) {
                if (pozitie.getCant_pick() != pozitie.getCantitate()) {
                    int aux = pozitie.getCant_pick();
                    pozitie.setCant_pick(pozitie.getCantitate());
                    pozitie.setCantitate(aux);
                }
            }
            // In this branch the save comes after the type change and sits between two stock
            // recalculations, first with true and then with false, unlike the no-difference
            // branch, which saves first.
            Biblio.calculStoc(documentSelectat.getNR_INTERN(), "", true, this);
            documDA.schimbareTipDocument(documentSelectat.getNR_INTERN(), Globals.tipDocumInsertIntrariDefault, true);
            documDA.updateObiectDocument(documentSelectat.getNR_INTERN(), "Validare receptie sofer. (document cu diferente)");

            salvareProgresValidare();
            Biblio.calculStoc(documentSelectat.getNR_INTERN(), "", false, this);
            return false;
        }
    }
    /**
     * Runs one UPDATE per position, keyed by nr_intpoz, writing cant_pick, cantitate and seriaprod
     * exactly as they are in memory; numbers are concatenated directly and only the strings pass
     * through Biblio.sqlval. Each caller runs it inside an AsyncTask's doInBackground.
     */
    private void salvareProgresValidare(){
        DataAccess dataAccess = new DataAccess(this);
        DbDataSet result = null;
        for(PozitieDocument pozitie:pozitii){
            String query = " UPDATE gest_docuacti ";
            query += " SET cant_pick = " + pozitie.getCant_pick();
            query += "   , cantitate = " + pozitie.getCantitate();
            query += "   , seriaprod = " + Biblio.sqlval(pozitie.getSeriaprod());
            query += " WHERE nr_intpoz = " + Biblio.sqlval(pozitie.getNrIntpoz());
            result = dataAccess.executeUpdate(query);
            // Each result is closed right after its update, so at most one is open at a time.
            if(result != null){
                result.close();
                result = null;
            }
        }

        if(result != null){
            result.close();
        }
    }
    //endregion

    //region EVENTS/EVENTBUS
    private void adaugareProdus(){
        Intent intent = new Intent(this, SelectGaz.class);
        Bundle b = new Bundle();
        b.putSerializable("tipdoc", Tipdocs.INTRARE);
        b.putSerializable("nr_intern", documentSelectat.getNR_INTERN());
        intent.putExtras(b);
        startActivity(intent);
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) // aici primim gazul selectat
    public void selectTipTubAdaugare(Gaz gaz) {
        // Removed at once so the same sticky event is not delivered again the next time onStart
        // registers this activity.
        EventBus.getDefault().removeStickyEvent(gaz);
        Intent intent = new Intent(this, SelectTipTub.class);
        Bundle b = new Bundle();
        b.putString("nr_intern", documentSelectat.getNR_INTERN());
        b.putSerializable("gaz", gaz);
        // gest_atas is null when the document has no partner.
        b.putSerializable("gest_atas", gestiuneAtasataPartener);
        intent.putExtras(b);
        startActivity(intent);
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) // aici primim datele transmise prin EvenimentSelectieTipTub
    public void selectProdusAdaugare(EvenimentSelectieTipTub event) {
        EventBus.getDefault().removeStickyEvent(event);
        Intent intent = new Intent(this, SelectProdus.class);
        Bundle b = new Bundle();
        b.putString("nr_intern", documentSelectat.getNR_INTERN());
        b.putSerializable("gaz", event.getGaz());
        b.putSerializable("tip_tub", event.getTipTub());
        b.putSerializable("partener", partenerDocument);
        b.putSerializable("gest_atas", gestiuneAtasataPartener);
        b.putSerializable("tipdoc", Tipdocs.INTRARE);
        intent.putExtras(b);
        startActivity(intent);
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) // aici primim datele transmise prin EvenimentSelectieProdus
    public void adaugareProdusSelectat(EvenimentSelectieProdus event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Tube types without a serial are added straight away with an empty serial; the others
        // first ask for the serial in SetareSerieTub.
        if(!event.getTipTub().isCuSeriaprod()){
            AdaugareProdus loader = new AdaugareProdus(event.getProdus(), "", event.getTipTub());
            loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else{
            SetareSerieTub setareSerieTub = new SetareSerieTub(this, event.getProdus(), event.getTipTub());
            setareSerieTub.showPopup();
        }
    }
    //endregion

    //region METHODS(local)
    private void trimite_email_client(){
        // Only a file attached to this document whose name contains "receptie_sofer" is emailed.
        // When none exists, or the document has no partner, the screen closes without sending
        // anything.
        String cod_fisier = Biblio.dacSQL("gest_docufis", "cod_fisier", "nr_intern = " + Biblio.sqlval(documentSelectat.getNR_INTERN()) + " AND nume LIKE '%receptie_sofer%'", ValidareDocument.this);

        if (partenerDocument != null && !cod_fisier.trim().isEmpty()) {
            GetPDFLoader gpl = new GetPDFLoader(cod_fisier);
            gpl.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            finish();
        }
    }
    //endregion

    //region ADAPTOR
    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if(pozitii == null) return 0;
            return pozitii.size();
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
            View rowView = getLayoutInflater().inflate(R.layout.row_produs_validare_butelii, null);
            TextView denumireTxt = (TextView)rowView.findViewById(R.id.denumireProdusTxt);
            Button cmdPlus = (Button)rowView.findViewById(R.id.cmdPlus);
            Button cmdMinus = (Button)rowView.findViewById(R.id.cmdMinus);
            TextView txtNumber = (TextView)rowView.findViewById(R.id.txtNumber);
            ConstraintLayout mainLayout = (ConstraintLayout)rowView.findViewById(R.id.mainLayout);
            TextView descriereTxt = (TextView)rowView.findViewById(R.id.descriereTxt);
            TextView txtStare = (TextView)rowView.findViewById(R.id.txtStare);
            Button cmdValidarePozitie = (Button)rowView.findViewById(R.id.cmdValidarePozitie);

            denumireTxt.setText(pozitii.get(position).getDENUMIRE().trim());
            txtNumber.setText(Biblio.tryCastString(pozitii.get(position).getCant_pick()));
            // Keeps the model in step with the field: numeric text is parsed into the position's
            // cant_pick on every change, and non-numeric text leaves cant_pick at its last value.
            txtNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(Biblio.myIsNumeric(txtNumber.getText().toString())) {
                        pozitii.get(position).setCant_pick(Biblio.tryCastInt(txtNumber.getText().toString()));
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Starts from cant_pick rather than the text, so e.g. 3 becomes 4; setting the text
            // triggers the watcher, which stores the new value, and the redraw then refreshes the
            // badge.
            cmdPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vib.vibrate(150L);
                    int cantitate = pozitii.get(position).getCant_pick();
                    cantitate++;
                    txtNumber.setText(Biblio.tryCastString(cantitate));
                    customAdapter.notifyDataSetChanged();
                }
            });
            // At 0 the result would be -1, so a toast is shown and nothing changes; otherwise,
            // e.g. 4 becomes 3 through the same text-then-watcher path.
            cmdMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    vib.vibrate(150L);
                    int cantitate = pozitii.get(position).getCant_pick();
                    cantitate--;
                    if(cantitate < 0) {
                        Toast.makeText(ValidareDocument.this, "Nu sunt permise cantități negative", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        txtNumber.setText(Biblio.tryCastString(cantitate));
                        customAdapter.notifyDataSetChanged();
                    }
                }
            });
            // Tapping anywhere on the row makes it the keypad target and redraws to move the
            // highlight.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectieCurenta(pozitii.get(position), txtNumber);
                    customAdapter.notifyDataSetChanged();
                }
            });
            cmdValidarePozitie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    validarePozitie(pozitii.get(position));
                }
            });

            // Rows are matched to the selection by reference. The highlighted row also hands its
            // new quantity view to the keypad, because the view saved at tap time was replaced by
            // this redraw.
            if(pozitii.get(position) == produsCurent) {
                mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryFade)));
                txtCantitateCurent = txtNumber;
            }

            // Shows the driver's quantity, plus a serial line only when seriaprod is non-blank;
            // the text is rendered as HTML for the bold labels.
            String detalii = "";
            detalii += "• <b>Cantitate șofer:</b> " + pozitii.get(position).getCantitate();

            if(!pozitii.get(position).getSeriaprod().trim().isEmpty()){
                detalii += "<br>• <b>Serie:</b> " + pozitii.get(position).getSeriaprod();
            }

            Spanned detaliiHTML = Html.fromHtml(detalii, Html.FROM_HTML_MODE_COMPACT);
            descriereTxt.setText(detaliiHTML);

            // Checked in this order, so a driver quantity of 0 always shows Gestionar whatever was
            // picked. Example with cantitate 4: cant_pick 0 gives Nevalidat, 2 Incomplet, 6 Exces
            // and 4 Validat.
            if(pozitii.get(position).getCantitate() == 0) {
                txtStare.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.fadeLightBlue)));
                txtStare.setText("Gestionar");
            }
            else if(pozitii.get(position).getCant_pick() == 0){
                txtStare.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.fadeRed)));
                txtStare.setText("Nevalidat");
            }
            else if(pozitii.get(position).getCant_pick() < pozitii.get(position).getCantitate()){
                txtStare.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.fadeOrange)));
                txtStare.setText("Incomplet");
            }
            else if(pozitii.get(position).getCant_pick() > pozitii.get(position).getCantitate()){
                txtStare.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.fadePurple)));
                txtStare.setText("Exces");
            }
            else{ // daca sunt egale, pozitia este validata
                txtStare.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.fadeGreen)));
                txtStare.setText("Validat");
            }

            return rowView;
        }
    }
    //endregion

    //region ASYNC
    private class ElementsLoaderGUI extends AsyncTask<Void, Void, Void> {
        /**
         * Starts as an empty list, so onPostExecute can test isEmpty before any query result is
         * assigned.
         */
        List<PozitieDocument> date_local = new ArrayList<>();
        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_pozitii) + "...");
        }
        @Override
        protected Void doInBackground(Void... params) {
            // Passes an extra condition that leaves out positions whose n.tip is 'S'.
            date_local = gda_gest_butelii.daPozitiiDocumentGestButelii(documentSelectat.getNR_INTERN(), "AND n.tip != 'S'");
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            // An empty result still replaces pozitii, leaving an empty list rather than null.
            if(date_local.isEmpty()) {
                Toast.makeText(ValidareDocument.this, "Documentul nu conține poziții!", Toast.LENGTH_SHORT).show();
            }
            // Assigned in onPostExecute, on the main thread, right before the list is redrawn.
            pozitii = date_local;
            customAdapter.notifyDataSetChanged();
        }
    }
    private class ValidareDocumentLoader extends AsyncTask<Void, Void, Void> {
        boolean areDiferente = false;
        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.finalizare_document) + "...");
        }
        @Override
        protected Void doInBackground(Void... params) {
            // validareCantitatiDocument returns true when nothing differed, so this flag is its
            // negation.
            areDiferente = !validareCantitatiDocument();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            // With differences the user chooses whether to mail the client; without them the mail
            // path starts directly.
            if(areDiferente){
                IntrebareTrimitEmail intrebare = new IntrebareTrimitEmail();
                intrebare.showIntrebare(ValidareDocument.this, "Doriți trimiterea email-ului către client?", "Cantitățile validate diferă de cele preluate de către șofer.", "Da", "Nu");
            }
            else{
                trimite_email_client();
            }

        }
    }
    /**
     * Inserts a new line for a product picked on the screens, with zero quantity, then reloads the
     * list.
     */
    private class AdaugareProdus extends AsyncTask<Void, Void, Void> {
        Nomencla produsNouValidare = null;
        TipTub tipTub = null;
        String seriaprod = "";
        public AdaugareProdus(Nomencla produsNouValidare, String seriaprod, TipTub tipTub){
            this.produsNouValidare = produsNouValidare;
            this.seriaprod = seriaprod;
            this.tipTub = tipTub;
        }
        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.adaugare_produs) + "...");
        }
        @Override
        protected Void doInBackground(Void... params) {
            // Saves the on-screen edits first, because onPostExecute reloads pozitii from the
            // database and would otherwise drop them.
            salvareProgresValidare();
            Tipdocu tipdocuCurent = (Tipdocu) gda.getDateTipDocument(documentSelectat.getNR_INTERN(), "").get("tipdocu");
            DocuactiDA docuactiDA = new DocuactiDA(ValidareDocument.this);
            String k_tva = Biblio.dacSQL("gest_nomencla", "k_tva", "cod = " + produsNouValidare.getCOD(), ValidareDocument.this);
            // k_tva is read as text and set to two decimals; intValueExact then accepts only a
            // whole rate, e.g. "19" gives 19, while 9.5 throws ArithmeticException.
            BigDecimal k_tva_dec = new BigDecimal(k_tva).setScale(2, RoundingMode.HALF_UP);
            // RECEPTIE is true only for a type that brings material in without taking it out. The
            // line starts with CANTITATE zero and is booked to Globals.codGestiuneTuburiGoale.
            Docuacti docuacti = new DocuactiBuilder()
                    .setCOD_(produsNouValidare.getCOD())
                    .setRECEPTIE_(tipdocuCurent.isIntra_mate() && !tipdocuCurent.isIesir_mate() ? true : false)
                    .setNR_INTERN_(documentSelectat.getNR_INTERN())
                    .setCANTITATE_(BigDecimal.ZERO)
                    .setSERIAPROD_(seriaprod)
                    .setCOD_GEST_(Globals.codGestiuneTuburiGoale)
                    .setK_TVA_POZ_(k_tva_dec.intValueExact())
                    .createDocuacti();

            if(partenerDocument != null) {
                // Only tubes that belong to the client get the partner's code folded into their
                // serial; without a partner the serial stays as given.
                if (tipTub.eDeClient()) {
                    docuacti.setSERIAPROD(Utils.setSeriaprodApartinatorTub(seriaprod, partenerDocument.getCOD_PARTEN()));
                }
            }
            CalculatorPreturi calculatorPreturi = new CalculatorPreturi(tipdocuCurent, partenerDocument, ValidareDocument.this);
            // Prices are computed in this order; an exception skips the remaining setters, and the
            // line is still inserted with whatever was set so far.
            try {
                docuacti.setPU_DOC(calculatorPreturi.da_pu_doc(docuacti));
                docuacti.setSUMA_ACTIV(calculatorPreturi.da_suma_activ(docuacti));
                docuacti.setTVA_ACTIV(calculatorPreturi.da_tva_activ(docuacti));
                docuacti.setPU_REF(calculatorPreturi.da_pu_ref(docuacti));
                docuacti.setSUMA_RECE(calculatorPreturi.da_suma_rece(docuacti));
                docuacti.setTVA_RECE(calculatorPreturi.da_tva_rece(docuacti));
            } catch (Exception e) {
                e.printStackTrace();
            }
            docuactiDA.insertDocuacti(docuacti);

            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // Reloading replaces pozitii, so the new line appears and the previous selection no
            // longer matches any row.
            sl.endLoader();
            ElementsLoaderGUI loader = new ElementsLoaderGUI();
            loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
    /**
     * Runs after the user confirms in IntrebareSalvareProgres: writes all positions, then closes
     * the screen.
     */
    private class SalvareProgresValidare extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.salvare_date) + "...");
        }
        @Override
        protected Void doInBackground(Void... params) {
            salvareProgresValidare();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            finish();
        }
    }
    /**
     * Fetches the stored receptie_sofer file, rebuilds it as a PDF in app storage, mails it to the
     * partner and reports the result on the main thread.
     */
    private class GetPDFLoader extends AsyncTask<Void, Void, Void> {
        HashMap<String, String> docufis;
        String fileName = "temp_pdf.pdf";
        String codFisier = "";

        boolean succes = false;
        String msgEroare = "";
        File attachement = null;
        public GetPDFLoader(String codFisier){
            this.codFisier = codFisier;
        }

        @Override
        protected void onPreExecute() {
            sl.startLoader("Așteptați", "Trimitere email client...");
        }
        @Override
        protected Void doInBackground(Void... params) {
            // The record carries the base64 content in "continut" and whether it is zipped in
            // "e_arhivat".
            HashMap<String, String> docufis = gda.getDocufisBase64(codFisier);

            String contentPDF = docufis.get("continut");
            boolean e_arhivat = Biblio.tryCastBoolean(docufis.get("e_arhivat"));
            String extensie_fisier = docufis.get("nume").trim();
            String cod_docu = docufis.get("nr_intern").trim();

            byte[] contentFisier = Base64.decode(contentPDF,Base64.DEFAULT);

            // A zipped file is written as mypdf.zip and extracted to fileName; otherwise the
            // decoded bytes go straight to fileName. The code below then looks for it under
            // getFilesDir().
            if(e_arhivat){
                Biblio.writeByteArrayToFile(contentFisier,"mypdf.zip", ValidareDocument.this);
                Zipper.unzipFile("mypdf.zip", fileName, ValidareDocument.this);
            }
            else{
                Biblio.writeByteArrayToFile(contentFisier,fileName, ValidareDocument.this);
            }

            SimpleDateFormat spf = new SimpleDateFormat("dd_MM_yyyy");
            SimpleDateFormat spf2 = new SimpleDateFormat("dd.MM.yyyy");
            Date dataCurenta = new Date();
            Email email = new Email();

            String mesajEmail = "Bună ziua,\n";
            mesajEmail += "În urma încheierii procesului de predare-primire bunuri încheiat astăzi, " + spf2.format(dataCurenta) + ", a fost ";
            mesajEmail += "generat automat documentul aferent în format PDF.\n";
            mesajEmail += "Documentul este disponibil ca atașament la email-ul curent.\n";
            mesajEmail += "Mulțumim!";
            email.setMessage(mesajEmail);
            // The subject ends with the trimmed ANTET1 value from Biblio.genunit.
            email.setSubject("Proces verbal de predare-primire ~ " + Biblio.genunit.getANTET1().trim());
            email.setTo(partenerDocument.getEMAIL());
            // Gives a name like proces_custodie_<partner name>_dd_MM_yyyy.pdf, built from the
            // current date.
            String nume_nou_pdf = "proces_custodie_" + partenerDocument.getDEN_PARTEN().trim() + "_" + spf.format(dataCurenta) + ".pdf";

            // The temporary PDF is renamed inside the files directory to that name, and the
            // renamed file is what gets attached.
            attachement = getFileStreamPath(nume_nou_pdf);
            String filePath = getFilesDir() + "/" + fileName;
            File myFile = new File(filePath);
            myFile.renameTo(attachement);

            email.setAttachmentPath(attachement.getPath());
            MailService mailService = new MailService(ValidareDocument.this);
            // The send happens on this background thread; onPostExecute only reads the success
            // flag and message stored here.
            SendMailResponse smr = mailService.sendEmail(email);
            succes = smr.isSuccess();
            msgEroare = smr.getMessage();

            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            // On success the attachment is deleted and the screen closes; on failure the user can
            // retry, which repeats the whole lookup, download and send through
            // trimite_email_client.
            if(succes) {
                Biblio.deleteInternalStorageFile(attachement);
                finish();
            }
            else {
                IntrebareMailEsuat intrebare = new IntrebareMailEsuat();
                intrebare.showIntrebare(ValidareDocument.this, "Trimiterea email-ului a eșuat", "Mesaj eroare:\n" + msgEroare + "\nReincercați trimiterea email-ului?", "Da", "Nu");
            }
        }
    }
    //endregion

    //region POPUP-URI
    private class IntrebareTrimitEmail extends MessageDisplayer {
        public IntrebareTrimitEmail(){

        }
        @Override
        public void actiunePozitivIntrebare() {
            vib.vibrate(150L);
            trimite_email_client();
        }
        @Override
        public void actiuneNegativIntrebare() {
            vib.vibrate(150L);
            finish();
        }
    }
    /**
     * "Da" reruns trimite_email_client from the file lookup onward; "Nu" closes the screen,
     * leaving the saved document as it is.
     */
    private class IntrebareMailEsuat extends MessageDisplayer {
        public IntrebareMailEsuat(){

        }
        @Override
        public void actiunePozitivIntrebare() {
            vib.vibrate(150L);
            trimite_email_client();
        }
        @Override
        public void actiuneNegativIntrebare() {
            vib.vibrate(150L);
            finish();
        }
    }
    /**
     * Confirming copies the driver's quantity into cant_pick, which makes the row show Validat on
     * the redraw; the negative answer is not overridden here.
     */
    private class IntrebareValidare extends MessageDisplayer {
        PozitieDocument pozitieDocument;
        public IntrebareValidare(PozitieDocument pozitieDocument){
            this.pozitieDocument = pozitieDocument;
        }
        @Override
        public void actiunePozitivIntrebare() {
            vib.vibrate(150L);
            pozitieDocument.setCant_pick(pozitieDocument.getCantitate());
            customAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Asks for the serial of a tube type that requires one, then adds the product with it.
     */
    private class SetareSerieTub extends PopupGetText {
        Nomencla produs;
        TipTub tipTub;
        public SetareSerieTub(Context ctx, Nomencla nomencla, TipTub tipTub) {
            super(ctx, "Inserați seria tubului", "Serie", "", "OK");
            this.produs = nomencla;
            this.tipTub = tipTub;
        }

        @Override
        public void afterAccept(String text) {
            // The typed serial is wrapped by Utils.setSeriaprodSerieTub with an empty first
            // argument; AdaugareProdus may wrap it again with the partner code for client tubes.
            AdaugareProdus loader = new AdaugareProdus(produs, Utils.setSeriaprodSerieTub("", text), tipTub);
            loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        @Override
        public void showPopup(){
            // Opens the keyboard straight away so the serial can be typed without tapping the
            // field.
            super.showPopup();
            showKeyboard();
        }
    }
    /**
     * "Da" saves all positions in the background and then closes; the negative answer is not
     * overridden here, so edits not yet saved exist only in memory.
     */
    private class IntrebareSalvareProgres extends MessageDisplayer {
        @Override
        public void actiunePozitivIntrebare() {
            vib.vibrate(150L);
            SalvareProgresValidare loader = new SalvareProgresValidare();
            loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
    //endregion
}
