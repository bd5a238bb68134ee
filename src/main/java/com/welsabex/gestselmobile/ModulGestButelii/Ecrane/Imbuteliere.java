/*
 * Screen for entering filled-cylinder quantities for one gas and tube class, which a previous
 * screen passes in as serialized intent extras. On start a background task finds or creates the
 * user's open document for that gas and class. It loads the document's positions into produse and
 * snapshots their quantities in cantitatiOriginale. The user picks a row, then edits its quantity
 * with the row's plus/minus buttons or the on-screen digit keypad, and a TextWatcher on each row
 * copies valid numbers back into the position. Finalize and Continue both run a raw-material stock
 * check first, and only if it reports nothing does a second task save the positions, record a
 * document state and return to the main menu.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Ecrane;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexActivity;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Globals;
import com.welsabex.gestselmobile.ModulGestButelii.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ModulGestButelii.Models.Gaz;
import com.welsabex.gestselmobile.ModulGestButelii.Models.PozitieDocument;
import com.welsabex.gestselmobile.ModulGestButelii.Models.TipTub;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Imbuteliere extends WelsabexActivity {
    ImageButton cmdBack;
    Button cmdFinalizare, cmdContinuare;
    ListView listaProduse;
    TextView txtTitluEcran;
    /**
     * Filled from the intent extras in onCreate; the loader tasks call getDenumire and getCod on
     * gazSelectat and clasaTub without null checks, so the screen expects the caller to pass both.
     */
    Partener partenerSelectat = null;
    Gaz gazSelectat = null;
    TipTub clasaTub = null;
    /**
     * Module data access bound to this activity; vib, sl and gda used below are not declared here
     * and come from WelsabexActivity.
     */
    GenericDA gda_gest_butelii = new GenericDA(this);
    /**
     * Stays null until ElementsLoaderGUI finds at least one position; the adapter and both
     * save-related tasks treat null as an empty list.
     */
    List<PozitieDocument> produse = null;
    /**
     * Model of the selected row; getView compares rows against it by reference to decide which one
     * to highlight.
     */
    PozitieDocument produsCurent = null;
    /**
     * Quantity view of the selected row that the keypad writes into; null until a row is tapped,
     * in which case the keypad only shows a toast.
     */
    TextView txtCantitateCurent = null;
    /**
     * Internal number of the document being edited, set by ElementsLoaderGUI and used by
     * InsertDocumLoader for every write.
     */
    String nrIntern = "";
    private CustomAdapter customAdapter = new CustomAdapter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.imbuteliere_gaze);
        Bundle bundle = getIntent().getExtras();
        partenerSelectat = (Partener) bundle.getSerializable("partener");
        gazSelectat = (Gaz) bundle.getSerializable("gaz");
        clasaTub = (TipTub) bundle.getSerializable("clasa_tub");
        initializeUI();
    }

    private void initializeUI( ) {
        cmdFinalizare = (Button)findViewById(R.id.cmdFinalizare);
        cmdContinuare = (Button)findViewById(R.id.cmdContinuare);
        cmdBack = (ImageButton)findViewById(R.id.cmdBack);
        listaProduse = (ListView)findViewById(R.id.listaProduse);
        txtTitluEcran=(TextView)findViewById(R.id.txtTitluEcran);
        // Title joins the trimmed gas and tube class names with " - ", skipping either one that is
        // null or blank; gas "A" with class "B" gives "A - B", class "B" alone gives "B".
        String titluString = "";
        if(gazSelectat!=null){
            if(!gazSelectat.getDenumire().trim().isEmpty()){
                titluString+=gazSelectat.getDenumire().trim();
            }
        }
        if(clasaTub!=null){
            if(!clasaTub.getDenumire().trim().isEmpty()) {
                if (titluString.isEmpty()) {
                    titluString+=clasaTub.getDenumire().trim();
                } else {
                    titluString+=" - "+clasaTub.getDenumire().trim();
                }
            }
        }
        txtTitluEcran.setText(titluString);
        cmdBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                finish();
            }
        });
        cmdFinalizare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                // Finalize passes true, so a check with no overruns ends with the document
                // finalized, validated and issued.
                VerificareStocMateriiPrime loader=new VerificareStocMateriiPrime(true);
                loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        cmdContinuare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                // Continue runs the same check and save but passes false, so the document is only
                // marked as still in progress.
                VerificareStocMateriiPrime loader=new VerificareStocMateriiPrime(false);
                loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        initKeyboard();
        // Starts loading the document positions; until that task ends, produse is null and the
        // list is empty.
        initListaDate();
    }

    private void initListaDate ( ) {

        listaProduse.setDividerHeight(0);
        listaProduse.setClickable(true);
        listaProduse.setAdapter(customAdapter);
        ElementsLoaderGUI loader=new ElementsLoaderGUI();
        // Runs on the thread pool rather than the serial AsyncTask executor, so it does not queue
        // behind other tasks.
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Quantities as loaded from the database, index-aligned with produse; InsertDocumLoader
     * compares the two by index to describe what changed.
     */
    ArrayList<Integer> cantitatiOriginale;

    /**
     * Remembers both the model and its view, so keypad input can reach the view while edits reach
     * the model through that view's TextWatcher.
     */
    private void setSelectieCurenta(PozitieDocument pozitieDocument, TextView txtCantitate) {
        produsCurent = pozitieDocument;
        txtCantitateCurent = txtCantitate;
    }
    private void initKeyboard( ) {
        Button
                key0 = (Button) findViewById(R.id.key0),
                key1 = (Button) findViewById(R.id.key1),
                key2 = (Button) findViewById(R.id.key2),
                key3 = (Button) findViewById(R.id.key3),
                key4 = (Button) findViewById(R.id.key4),
                key5 = (Button) findViewById(R.id.key5),
                key6 = (Button) findViewById(R.id.key6),
                key7 = (Button) findViewById(R.id.key7),
                key8 = (Button) findViewById(R.id.key8),
                key9 = (Button) findViewById(R.id.key9),
                keyDot = (Button) findViewById(R.id.keyDot)
        ;
        ImageButton keyBackspace = (ImageButton) findViewById(R.id.keyBackspace);
        // Each digit key appends its digit to the selected quantity text via
        // appendTxtCantitateCurent.
        key0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                appendTxtCantitateCurent("0");
            }
        });
        key1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                appendTxtCantitateCurent("1");
            }
        });
        key2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                appendTxtCantitateCurent("2");
            }
        });
        key3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                appendTxtCantitateCurent("3");
            }
        });
        key4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                appendTxtCantitateCurent("4");
            }
        });
        key5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                appendTxtCantitateCurent("5");
            }
        });
        key6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                appendTxtCantitateCurent("6");
            }
        });
        key7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                appendTxtCantitateCurent("7");
            }
        });
        key8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                appendTxtCantitateCurent("8");
            }
        });
        key9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                appendTxtCantitateCurent("9");
            }
        });
        // Backspace drops the last character of the trimmed text and shows "0" when nothing is
        // left, so the field is never blank; for example "7" becomes "0" and "12" becomes "1".
        keyBackspace.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if(txtCantitateCurent!=null) {
                    String txtCurent = txtCantitateCurent.getText().toString().trim();
                    txtCurent = Biblio.removeLastChar(txtCurent);
                    if(txtCurent.trim().isEmpty()==true){
                        txtCurent = "0";
                    }
                    txtCantitateCurent.setText(txtCurent);
                }else{
                    Toast.makeText(Imbuteliere.this,"Selecta\u021bi un produs",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The decimal key only shows a toast, because quantities are stored as int.
        keyDot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                Toast.makeText(Imbuteliere.this,"Nu sunt permise cantit\u0103\u021bi frac\u021bionare",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Appends to the shown text, so "12" followed by key 3 becomes "123"; setText fires the row's
     * TextWatcher, which stores the parsed value in the position.
     */
    private void appendTxtCantitateCurent(String textAppend) {
        if(txtCantitateCurent!=null) {
            String txtCurent = txtCantitateCurent.getText().toString().trim();
            txtCantitateCurent.setText(txtCurent + textAppend);
            if(Biblio.myIsNumeric(txtCurent)==true){
                txtCantitateCurent.setBackgroundTintList(getColorStateList(R.color.simpleWhite));
                txtCantitateCurent.setTextColor(getResources().getColor(R.color.black));
            }else{
                txtCantitateCurent.setBackgroundTintList(getColorStateList(R.color.fadeRed));
                txtCantitateCurent.setTextColor(getResources().getColor(R.color.simpleWhite));
            }
        }else{
            Toast.makeText(this,"Selecta\u021bi un produs",Toast.LENGTH_SHORT).show();
        }
        // Redraws every row; since getView re-inflates rows, the highlighted row also rebinds
        // txtCantitateCurent to its new view.
        customAdapter.notifyDataSetChanged();
    }
    /**
     * Rows are built straight from produse by index; getItem and getItemId return placeholders and
     * are not used by this screen's own code.
     */
    class CustomAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            if(produse==null){
                return 0;
            }
            return produse.size();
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
        public View getView(final int position, View view, ViewGroup parent) {
            // Always inflates a new row and ignores the recycled view, so each refresh creates
            // fresh views and watchers for every visible row.
            view=getLayoutInflater().inflate(R.layout.row_produs_imbuteliere,null);
            TextView denumireTxt=view.findViewById(R.id.denumireProdusTxt);
            Button cmdPlus=view.findViewById(R.id.cmdPlus);
            Button cmdMinus=view.findViewById(R.id.cmdMinus);
            final TextView txtNumber=view.findViewById(R.id.txtNumber);
            final ConstraintLayout mainLayout=view.findViewById(R.id.mainLayout);
            denumireTxt.setText(produse.get(position).getDENUMIRE().trim());
            // Initial text is set before the watcher is attached, so filling the row does not
            // write the value back into the position.
            txtNumber.setText(Biblio.tryCastString(produse.get(position).getCantitate()));
            // Every change that parses as numeric is copied into the position; text that is not
            // numeric leaves the stored quantity unchanged.
            txtNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if(Biblio.myIsNumeric(txtNumber.getText().toString())==true){
                        produse.get(position).setCantitate(Biblio.tryCastInt(txtNumber.getText().toString()));
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Plus reads the stored quantity rather than the text, adds one and shows it, and the
            // watcher then stores it; 4 becomes 5.
            cmdPlus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    vib.vibrate(150);
                    int valoareNumar=produse.get(position).getCantitate();
                    valoareNumar+=1;
                    txtNumber.setText(Biblio.tryCastString(valoareNumar));
                }
            });
            // Minus stops at zero: 3 becomes 2, while 0 is shown again as 0.
            cmdMinus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    vib.vibrate(150);
                    int valoareNumar=produse.get(position).getCantitate();
                    if(valoareNumar>0) {
                        valoareNumar-=1;
                    }
                    txtNumber.setText(Biblio.tryCastString(valoareNumar));
                }
            });

            // Tapping a row makes it the selection and redraws the list so the highlight moves to
            // it.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    setSelectieCurenta(produse.get(position),txtNumber);
                    customAdapter.notifyDataSetChanged();
                }
            });
            // Reference comparison; the selected row takes over txtCantitateCurent here because
            // the view stored earlier belongs to a row that the redraw replaced.
            if (produse.get(position) == produsCurent) {
                mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryFade)));
                denumireTxt.setTextColor(getResources().getColor(R.color.simpleWhite));
                txtCantitateCurent = txtNumber;
            }
            return view;
        }
    }
    /**
     * Finds or creates the document and loads its positions off the main thread, then publishes
     * them to the adapter in onPostExecute.
     */
    private class ElementsLoaderGUI extends AsyncTask<Void, Void, Void>{
        List<PozitieDocument> date_local=new ArrayList<PozitieDocument>();
        ArrayList<Integer> cantitatiOriginaleLocal = new ArrayList<Integer>();
        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Looks for an existing document of the default filling type for this user, gas name,
            // tube class name and organization; an empty result means none exists, so one is
            // created with the same criteria.
            nrIntern = gda_gest_butelii.existaDocumentCreat(Globals.tipDocumInsertImbuteliereDefault,
                    Biblio.tryCastString(Biblio.oapplic_iduser),
                    gazSelectat.getDenumire(),
                    clasaTub.getDenumire(),
                        Biblio.oapplic_idOrganiz,
                    null);
            if(nrIntern.trim().isEmpty()==true){
                nrIntern = gda_gest_butelii.creareDocumentUnicCriterii(
                        Globals.tipDocumInsertImbuteliereDefault,
                        Biblio.tryCastString(Biblio.oapplic_iduser),
                        gazSelectat.getDenumire(),
                        clasaTub.getDenumire(),
                        Biblio.oapplic_idOrganiz,
                        null);
            }
                // Positions are fetched for the document, filtered by the gas and tube class
                // codes.
                List<PozitieDocument> listPozDoc= gda_gest_butelii.getPozitiiDocumentImbuteliere(nrIntern,gazSelectat.getCod(),clasaTub.getCod());
            // Snapshot taken in the same order as the list, which keeps the two aligned index by
            // index.
            cantitatiOriginaleLocal.clear();
            for(PozitieDocument pozitieDocument:listPozDoc){
                cantitatiOriginaleLocal.add(pozitieDocument.getCantitate());
            }
                date_local=listPozDoc;
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            sl.endLoader();
            // An empty result leaves produse and cantitatiOriginale untouched, so on first load
            // the list stays empty and the save tasks return early.
            if(date_local.isEmpty()==false){
                produse=date_local;
                cantitatiOriginale = cantitatiOriginaleLocal;
            }
            customAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Checks whether the entered quantities would overrun raw-material stock; finalizare is only
     * forwarded to InsertDocumLoader.
     */
    private class VerificareStocMateriiPrime extends AsyncTask<Void, Void, Void> {
        String msgErr = "";
        boolean finalizare = false;

        public VerificareStocMateriiPrime(boolean finalizare) {
            this.finalizare = finalizare;
        }

        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
           if(produse==null){
               return null;
           }
           // The result maps field names to parallel lists, and index i in every list describes
           // the same material; the count comes from the "depasireStoc" list.
           Map<String,ArrayList<Object>> depasiri =   gda_gest_butelii.verificareDepasiriStocMateriiPrimeProduse(produse);
            int cntVerificari = depasiri.get("depasireStoc").size();
            if(cntVerificari ==0){
                return null;
            }
            for(int i=0;i<cntVerificari;i++){
                boolean depasireStoc = (boolean)depasiri.get("depasireStoc").get(i);
                boolean depasireStocMinim = (boolean)depasiri.get("depasireStocMinim").get(i);
                String denumire = (String)depasiri.get("denumire").get(i);
                BigDecimal necesar = (BigDecimal)depasiri.get("necesar").get(i);
                BigDecimal stoc = (BigDecimal)depasiri.get("stoc").get(i);
                BigDecimal stocMinim = (BigDecimal)depasiri.get("stocMinim").get(i);
                // A full stock overrun is reported in preference to a minimum-stock overrun for
                // the same material, and materials with neither add nothing.
                if(depasireStoc==true) {
                    String msg = "\n"+"\u2022"+" Depasire a stocului pentru "+denumire.trim();
                    msg+="\nNecesar: "+necesar.setScale(2, RoundingMode.HALF_UP).toString();
                    msg+="\nStoc: "+stoc.setScale(2, RoundingMode.HALF_UP).toString();
                    // The overrun is shown as a positive amount: necesar 12.5 and stoc 10 give
                    // deficit -2.5, shown as 2.50.
                    BigDecimal deficit= stoc.subtract(necesar);
                    msg+="\nDepasire: "+deficit.multiply(new BigDecimal(-1)).setScale(2, RoundingMode.HALF_UP).toString();
                    // Each block already starts with a newline, so blocks after the first are
                    // separated by an extra blank line.
                    if (msgErr.isEmpty() == false) {
                        msgErr = msgErr + "\n" + msg;
                    } else {
                        msgErr = msgErr + msg;
                    }
                }else if(depasireStocMinim==true){
                    String msg = "\n"+"\u2022"+" Dep\u0103\u0219ire a stocului minim pentru "+denumire.trim();
                    msg+="\nNecesar: "+necesar.setScale(2, RoundingMode.HALF_UP).toString();
                    msg+="\nStoc minim: "+stocMinim.setScale(2, RoundingMode.HALF_UP).toString();
                    // Same calculation against the minimum stock: necesar 8 and stocMinim 5 give
                    // 3.00.
                    BigDecimal deficit= stocMinim.subtract(necesar);
                    msg+="\nDep\u0103\u0219ire: "+deficit.multiply(new BigDecimal(-1)).setScale(2, RoundingMode.HALF_UP).toString();
                    if (msgErr.isEmpty() == false) {
                        msgErr = msgErr + "\n" + msg;
                    } else {
                        msgErr = msgErr + msg;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            sl.endLoader();
            // Any reported overrun blocks the save, and the user stays on this screen with the
            // quantities still editable.
            if(msgErr.isEmpty()==false){
                MessageDisplayer.displayMessage(Imbuteliere.this, "Aten\u021bie", msgErr, "OK");
                // A notification is sent when either a recipient user id or a recipient group
                // abbreviation is configured.
                if(!Globals.idUserNotificareDepasiriImbuteliere.isEmpty()
                        || !Globals.abrevGrupNotificareDepasiriImbuteliere.isEmpty()){
                    //notificare
                    gda.insertNotificareCuMesajDesktop(Globals.abrevGrupNotificareDepasiriImbuteliere,
                            Globals.idUserNotificareDepasiriImbuteliere,
                            "Exista depasiri de stoc la imbuteliere.\n"+clasaTub.getDenumire().trim()+" - "+gazSelectat.getDenumire().trim()+"\n(click pentru detalii)",
                            msgErr,"Depasiri stocuri imbuteliere");
                }
            }else{
                // No message, which includes the case where produse is null, goes straight to
                // saving with the same finalize flag.
                InsertDocumLoader loader=new InsertDocumLoader(finalizare);
                loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }
    /**
     * Writes the edited quantities to the document, recomputes stock where the document type needs
     * it, records the new state and leaves the screen.
     */
    private class InsertDocumLoader extends AsyncTask<Void, Void, Void> {
        boolean finalizare = false;

        public InsertDocumLoader(boolean finalizare) {
            this.finalizare = finalizare;
        }

        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.salvare_document) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if(produse==null){
                return null;
            }
            // Positions that already exist are deleted at quantity 0 and updated otherwise; new
            // positions are inserted only when their quantity is not 0.
            for(PozitieDocument pozitie:produse){
                if(pozitie.getNrIntpoz().trim().isEmpty()==false){
                    if(pozitie.getCantitate()==0) {
                        gda.stergPozitieDocument(pozitie.getNrIntpoz().trim());
                    }else{
                        gda_gest_butelii.updateCantitatePozitieDocument(pozitie.getNrIntpoz().trim(), pozitie.getCantitate());
                    }
                }else{
                    if(pozitie.getCantitate()!=0) {
                        gda_gest_butelii.insertPozitieImbuteliere(nrIntern, pozitie.getCOD(), pozitie.getK_TVA().intValue(), pozitie.getCantitate());
                    }
                }
            }
            // Document type settings for the default filling type decide whether stock and
            // validation steps run.
            Tipdocu tipdocu = (Tipdocu) gda.getDateTipDocument("", Globals.tipDocumInsertImbuteliereDefault).get("tipdocu");
            // Stock is recomputed after the positions change so it reflects the saved quantities.
            if(tipdocu.isCu_stoc()){
                Biblio.calculStoc(nrIntern,"",false,Imbuteliere.this);
            }
            // Builds a text of changed quantities by index; a product that went from 3 to 5 adds
            // "Produs: name", " Cantitate veche: 3" and " Cantitate noua: 5" on separate lines.
            String diferente = "";
            for(int i=0;i<produse.size();i++){
                int cantitateActuala=produse.get(i).getCantitate();
                int cantitateOriginala=cantitatiOriginale.get(i);
                if(cantitateActuala!=cantitateOriginala) {
                    String denumire=produse.get(i).getDENUMIRE().trim();
                    String cantitateVeche = Biblio.tryCastString(cantitatiOriginale.get(i));
                    String cantitateNoua = Biblio.tryCastString(produse.get(i).getCantitate());
                    diferente = diferente + "Produs: " + denumire + "\n Cantitate veche: " + cantitateVeche + "\n Cantitate noua: " + cantitateNoua + "\n";
                }
            }
            // Finalizing records the finished state with the differences, validates the document
            // and recomputes stock again when the type needs both, then marks the document as
            // issued.
            if(finalizare) {
                gda_gest_butelii.insertStareGestButelii(nrIntern, Globals.codStareDocumentFinalizat,diferente);
                if(tipdocu.isCu_valid() && tipdocu.isCu_stoc()) {
                    DocumDA documDA = new DocumDA(Imbuteliere.this);
                    documDA.setDocumentValid(nrIntern);
                    Biblio.calculStoc(nrIntern, "", false, Imbuteliere.this);
                }
                gda.setDocumentEmis(nrIntern);
            }else{
                // Continuing only records the in-progress state with the differences, so the same
                // document is found again next time.
                gda_gest_butelii.insertStareGestButelii(nrIntern, Globals.codStareDocumentInCurs, diferente);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            sl.endLoader();
            // CLEAR_TOP brings back the main menu and clears activities above it when it is
            // already on the back stack; finish closes this screen in any case.
            Intent intent = new Intent(getApplicationContext(), MeniuPrincipal.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
