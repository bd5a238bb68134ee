/*
 * Assigns shelf locations to products in a screen with one shelf field and one product-code field.
 * The fields are filled by a camera scan, a hardware scanner or an edit popup, and text watchers
 * copy them into codScanat and raftScanat. A product code is checked on a background task; on
 * success, or when cmdActualizare is pressed, setareRaft dispatches on tipLocatieRaft to the lot
 * variant. That variant stores the shelf under the LOCATIE key in the lot's OBSLOT memo, creating
 * the lot if absent. A different existing location is either overwritten or confirmed in a dialog,
 * depending on configuration read in onCreateView.
 */
package com.welsabex.gestselmobile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.LoturiDA;
import com.welsabex.gestselmobile.ClaseGenerice.FragmentUiGeneric;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.LoturiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Loturi;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupGetText;
import com.welsabex.gestselmobile.ClaseGenerice.Scannable;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

public class sRafturiProduse
        extends FragmentUiGeneric
        implements Scannable {




//---------------------------------------------------- FUNCTII NECESARE ------------------------------------------------------------------
    /*

    - initUI - Functia de initializare a obiectelor din interfata grafica

    - onActivityResult - Functia de prelucrare a rezultatelor scanarii cu camera

    - codeDetection - Functia unde sunt prelucrate datele receptionate de la scannerele hardware


     */
//----------------------------------------------------------------------------------------------------------------------------------------




//---------------------------------------------------- DECLARARI ----------------------------------------------------------------------
    TextView lblRaft,lblCodProdus;
    /**
     * Field text is the source of truth; the watchers in initUI mirror it into codScanat and
     * raftScanat on every change.
     */
    EditText txtCautRaft,txtCautProdus;
    /**
     * Holds the current product-field text, so an empty field means no product is selected.
     */
    String codScanat = "";
    /**
     * Holds the current shelf-field text; codeDetection routes a hardware scan to the shelf while
     * this is empty.
     */
    String raftScanat = "";
    Button cmdCameraCodProdus,cmdCameraCodRaft,cmdActualizare,cmdReset,cmdClearCod,cmdClearRaft,cmdEditCod,cmdEditRaft;

    Vibrator vib;
    /**
     * True when the modification-warning config is OFF, letting SetareRaftDateLot overwrite a
     * different existing location without asking.
     */
    boolean fara_atentionare_modi = false;
    /**
     * True when automatic acceptance is OFF; codeDetection passes its negation as actAutomat, so
     * hardware scans then only verify the code.
     */
    boolean fara_accept_automat_scanare = false;
    /**
     * Passed as the last argument of every existaProdus call, and adds the stock clause to the
     * failure message.
     */
    boolean verificareStocMapareRafturi = false;

    // 1 - cod, 2 - barcode, 3 - al treilea camp, 4 - al patrulea camp, 5 - toate campurile
    int tipCampCautareProduse = 4;
    // 1 - nomencla, 2 - seriaprod, 3 - date lot
    int tipLocatieRaft = 3;

    /**
     * Both data-access objects are created in onCreateView after initUI, which is fine because the
     * listeners reach them only on user action.
     */
    GenericDA gda;
    LoturiDA lda;
    // popup-ul afisat in timpul asteptarii

    WelsabexLoader sl;



//----------------------------------------------------------------------------------------------------------------------------------------



//------------------------------------ TIP DE TASKURI IN FUNCTIE DE CAUTAREA AVANSATA A ARTICOLULUI -------------------------------------
    private class VerificareCodProdus extends AsyncTask<Void,Void,Void>
    {

        /**
         * Selects which existaProdus argument receives the code; an unmatched value hits the
         * default case, leaves rezultatVerificare false and is reported as a missing product.
         */
        int modVerificare = 1;
        String codVerificare = "";
        boolean rezultatVerificare = false;
        boolean actAutomat = true;

        /**
         * Built from veriExistaProdus with tipCampCautareProduse, so in this class the mode is 4.
         */
        public VerificareCodProdus(String codVerificare,int modVerificare,boolean actAutomat)
        {
            this.modVerificare = modVerificare;
            this.codVerificare = codVerificare;
            this.actAutomat = actAutomat;
        }



        @Override
        protected void onPreExecute()
        {
            // Start the loader
            sl.startLoader(getContext().getResources().getString(R.string.asteptati),getContext().getResources().getString(R.string.verificare_cod_scanat) + "...");
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // Example with mode 4 and code "ABC": existaProdus(null,null,null,"ABC",false,flag),
            // so only the fourth lookup field is tried; mode 5 puts "ABC" into all four and passes
            // true.
            switch (modVerificare)
            {
                case 1:
                    rezultatVerificare = gda.existaProdus(codVerificare,null,null,null,false,verificareStocMapareRafturi);
                    break;
                case 2:
                    rezultatVerificare = gda.existaProdus(null,codVerificare,null,null,false,verificareStocMapareRafturi);
                    break;
                case 3:
                    rezultatVerificare = gda.existaProdus(null,null,codVerificare,null,false,verificareStocMapareRafturi);
                    break;
                case 4:
                    rezultatVerificare = gda.existaProdus(null,null,null,codVerificare,false,verificareStocMapareRafturi);
                    break;
                case 5:
                    rezultatVerificare = gda.existaProdus(codVerificare,codVerificare,codVerificare,codVerificare,true,verificareStocMapareRafturi);
                    break;
                default:
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // End the loader
            sl.endLoader();
            // A failed check empties the product field, and with it codScanat, when it still holds
            // the checked code, so cmdActualizare cannot apply the rejected code.
            if(!rezultatVerificare)
            {
                // The message is assembled in Romanian and extended only when the stock check is
                // active.
                String mesaj = "Codul scanat nu corespunde pentru nici un produs din baza de date";

                if(verificareStocMapareRafturi)
                {
                    mesaj += " sau produsul nu există în stoc";
                }

                // Afisare mesaj
                MessageDisplayer.displayMessage(getContext(),"Produs inexistent",mesaj,"OK");

                // The comparison stops a late result for an older code from clearing a newer code
                // the user has since entered.
                if(codScanat.contentEquals(codVerificare))
                {
                    txtCautProdus.setText("");
                }

            }
            else
            {
                // With actAutomat false the verified code stays in the field and the user applies
                // it with cmdActualizare.
                if(actAutomat)
                {
                    // Uses the checked code and the current shelf field value.
                    setareRaft(codVerificare,raftScanat);
                }
            }

        }
    }

    /**
     * Writes the shelf into the lot whose SERIAPROD equals the product code; the database work
     * runs in the background and any confirmation dialog is raised on the UI thread afterwards.
     */
    private class SetareRaftDateLot extends AsyncTask<Void,Void,Void>
    {
        String msgErr = "";
        String codCautare  = "";
        String codRaft = "";
        /**
         * Set in doInBackground and read in onPostExecute, which runs after it, so no extra
         * synchronisation is used for it.
         */
        boolean showModificare = false;
        Loturi lot = null;

        public SetareRaftDateLot(String codScanat,String raftScanat)
        {
            this.codCautare = codScanat;
            this.codRaft = raftScanat;

        }

        @Override
        protected void onPreExecute()
        {
            // Start the loader
            sl.startLoader(getContext().getResources().getString(R.string.asteptati),getContext().getResources().getString(R.string.setare_raft) + "...");
        }

        @Override
        protected Void doInBackground(Void... params)
        {

            // The product code is used directly as the lot's SERIAPROD key.
            lot = lda.getLotBySeriaprod(codCautare);
            // No lot yet: a new one is built with only DETALII, SERIAPROD and an OBSLOT memo
            // holding the shelf, logged and then inserted.
            if(lot==null)
            {
                String obslot = "";
                obslot = Biblio.actMemo(obslot,"LOCATIE",codRaft);
                lot = new LoturiBuilder()
                        .set_DETALII("")
                        .set_SERIAPROD(codCautare)
                        .set_OBSLOT(obslot)
                        .createLoturi();
                Biblio.salvare_log_memo_loturi(lot.getSERIAPROD(),null,lot.getOBSLOT(),getContext());
                lda.insertLoturi(lot);
            }
            else
            {
                // The stored location is read with the "LOCATIE:" key, while writes use actMemo
                // with "LOCATIE".
                String locatieLot = Biblio.prelMemo(lot.getOBSLOT(),"LOCATIE:");


                    // An empty or blank stored location is filled without asking, since no earlier
                    // shelf is replaced.
                    if(locatieLot.trim().isEmpty())
                    {
                        lot.setOBSLOT(Biblio.actMemo(lot.getOBSLOT(),"LOCATIE",codRaft));
                        Biblio.salvare_log_memo_loturi(lot.getSERIAPROD(),null,lot.getOBSLOT(),getContext());
                        lda.updateLoturi(lot);
                    }
                    else if(!codRaft.contentEquals(locatieLot))
                    {
                        if(fara_atentionare_modi)
                        {
                            // campul de cod se goleste in onPostExecute, pe firul UI
                            lot.setOBSLOT(Biblio.actMemo(lot.getOBSLOT(),"LOCATIE",codRaft));
                            Biblio.salvare_log_memo_loturi(lot.getSERIAPROD(),null,lot.getOBSLOT(),getContext());
                            lda.updateLoturi(lot);
                        }
                        else
                        {
                            // The lot is left unchanged here; the dialog in onPostExecute asks the
                            // user and the positive button performs the write.
                            showModificare = true;
                        }
                    }


            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // End the loader
            sl.endLoader();
            if(showModificare)
            {
                // The old shelf is read again from the lot loaded in doInBackground so the dialog
                // can show both values.
                showDaNuDialogModificareRaft(codCautare,codRaft,Biblio.prelMemo(lot.getOBSLOT(),"LOCATIE:"));
            }
            else
            {
                // Clearing the product field also empties codScanat through its watcher, which
                // readies the screen for the next product while the shelf is kept.
                txtCautProdus.setText("");
            }


        }
    }
//----------------------------------------------------------------------------------------------------------------------------------------




//---------------------------------------------------- ON CREATE ---------------------------------------------------------------------
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState)
    {

        // The language is set before inflating so the layout picks up the configured strings.
        setHasOptionsMenu(true);

        // Setam limba curenta care a fost configurata
        Biblio.setLanguage(getContext());

        View parent = inflater.inflate(R.layout.s_rafturi_produs,container,false);

        // The permit-all thread policy lets code running on the UI thread, such as the dialog's
        // positive button, do database work without StrictMode objections.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        // Initializam parametrii obiectelor din interfata
        initUI(parent);

        // The three config values are read once per view creation; a later config change takes
        // effect when the view is next created.
        vib = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        gda = new GenericDA(getActivity());
        lda = new LoturiDA(getActivity());
        // Each flag is true only for an exact "OFF" or "ON" string; any other value leaves the
        // default behaviour, which is warnings on, auto-accept on and no stock check.
        fara_atentionare_modi = Biblio.daconfig("ATENTIONARE MODIFICARE RAFT MOBIL").contentEquals("OFF")?true:false;
        verificareStocMapareRafturi = Biblio.daconfig("VERIFICARE STOC PRODUSE MAPARE RAFTURI").contentEquals("ON")?true:false;
        fara_accept_automat_scanare = Biblio.daconfig("ACCEPT AUTOMAT MODIFICARE RAFT MOBIL").contentEquals("OFF")?true:false;

        return parent;
    }
//----------------------------------------------------------------------------------------------------------------------------------------




//---------------------------------------------------- INIT UI -----------------------------------------------------------------------
    @Override
    public void initUI(View v)
    {

        lblRaft = (TextView) v.findViewById(R.id.lblRaft);
        lblCodProdus = (TextView) v.findViewById(R.id.lblCodProdus);

        txtCautRaft = (EditText) v.findViewById(R.id.txtCautRaft);
        txtCautProdus = (EditText) v.findViewById(R.id.txtCautProdus);
        cmdCameraCodRaft = v.findViewById(R.id.cmdCameraCodRaft);
        cmdCameraCodProdus = v.findViewById(R.id.cmdCameraCodProdus);
        cmdActualizare = v.findViewById(R.id.cmdActualizare);
        cmdReset = v.findViewById(R.id.cmdReset);
        cmdClearCod = v.findViewById(R.id.cmdClearCod);
        cmdClearRaft = v.findViewById(R.id.cmdClearRaft);
        cmdEditCod = v.findViewById(R.id.cmdEditCod);
        cmdEditRaft = v.findViewById(R.id.cmdEditRaft);

        // The shelf popup starts from raftScanat and writes the accepted text back to the field,
        // updating raftScanat through the watcher.
        cmdEditRaft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditRaft er = new EditRaft(getContext());
                er.showPopup();

            }
        });

        cmdEditCod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditCod ec = new EditCod(getContext());
                ec.showPopup();
            }
        });

        // Clearing either field also empties its mirrored variable, so verificari will then reject
        // cmdActualizare.
        cmdClearCod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtCautProdus.setText("");
            }
        });

        cmdClearRaft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtCautRaft.setText("");
            }
        });



        // Request code 1 marks a product scan and 2 a shelf scan; onActivityResult routes on these
        // values.
        cmdCameraCodProdus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Facem vibratia butonului la apasare
                vib.vibrate(150);
                scanCamera(1);
            }
        });

        cmdCameraCodRaft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                scanCamera(2);
            }
        });

        // After a reset raftScanat is empty again, so the next hardware scan goes to the shelf
        // field.
        cmdReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                txtCautProdus.setText("");
                txtCautRaft.setText("");
            }
        });

        // Applies the current field values; unlike the automatic path, no product verification
        // precedes it.
        cmdActualizare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(verificari())
                {
                    setareRaft(codScanat,raftScanat);
                }
            }
        });





        // REFRESH
        txtCautProdus.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {


                    // Reads the whole field rather than the CharSequence argument, which holds the
                    // same text.
                    codScanat = txtCautProdus.getText().toString();


            }

        });



        // REFRESH
        txtCautRaft.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {


                    raftScanat = txtCautRaft.getText().toString();


            }

        });

        // Initializam loader-ul
        sl = new WelsabexLoader(getActivity());


    }
//----------------------------------------------------------------------------------------------------------------------------------------


    private void handlerScanareCodProdus(String cod,boolean actAutomat)
    {
        // The toast shows the raw value even when it is blank; the emptiness test comes after it.
        Toast.makeText(getContext(), getResources().getString(R.string.cod) + ": " + cod, Toast.LENGTH_SHORT).show();

        if(!cod.trim().isEmpty())
        {
            // The field is filled before the check starts.
            txtCautProdus.setText(cod);
            // Filling the field first means the failure branch of VerificareCodProdus finds the
            // code in codScanat and can clear it.
            veriExistaProdus(cod,actAutomat);


        }
        else
        {
            Toast.makeText(getContext(), Biblio.exclamatie(getResources().getString(R.string.codul_scanat_gol)), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * A blank scan is rejected with a toast and leaves the field, and so raftScanat, unchanged.
     */
    private void handlerScanareRaft(String raft)
    {

        if(!raft.trim().isEmpty())
        {
            txtCautRaft.selectAll();
            txtCautRaft.setText(raft);

        }
        else
        {
            Toast.makeText(getContext(), Biblio.exclamatie(getResources().getString(R.string.raft_scanat_gol)), Toast.LENGTH_SHORT).show();
        }
    }


//---------------------------------------------------- SCAN CAMERA ---------------------------------------------------------------------
    public void scanCamera(int codOperatiune)
    {
        // The scanner activity is expected to return a Barcode parcelable under the "barcode"
        // extra.
        Intent intent = new Intent(getContext(),barcode.class);
        startActivityForResult(intent,codOperatiune);
    }
//----------------------------------------------------------------------------------------------------------------------------------------



//-------------------------------------------- GET RESPONSE CAMERA SCAN ---------------------------------------------------------------------
    /**
     * Called when an activity you launched exits, giving you the requestCode
     * you started it with, the resultCode it returned, and any additional data
     * from it.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     * @see #startActivityForResult
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results with any code other than CommonStatusCodes.SUCCESS, such as a cancelled scan,
        // are ignored silently.
        super.onActivityResult(requestCode, resultCode, data);
        // These locals shadow the fields of the same name; the fields change only through the
        // handlers' setText calls and the watchers.
        String codScanat,raftScanat;

        if (resultCode == CommonStatusCodes.SUCCESS)
        {
            // in functie de codul cererii
            switch (requestCode)
            {
                case 1:
                    if (data != null)
                    {

                        Barcode barcodeCod = data.getParcelableExtra("barcode");
                        codScanat = barcodeCod.displayValue;
                        // Camera scans pass actAutomat false, so they verify the code but leave
                        // applying it to cmdActualizare.
                        handlerScanareCodProdus(codScanat,false);
                    }
                    else
                    {
                        Toast.makeText(getContext(), Biblio.exclamatie(getResources().getString(R.string.scanarea_a_esuat)), Toast.LENGTH_SHORT).show();
                    }

                    break;
                case 2:
                    if (data != null)
                    {
                        Barcode barcodeRaft = data.getParcelableExtra("barcode");
                        raftScanat = barcodeRaft.displayValue;
                        handlerScanareRaft(raftScanat);
                    }
                    else
                    {
                       Toast.makeText(getContext(), Biblio.exclamatie(getResources().getString(R.string.scanarea_a_esuat)), Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    }


//----------------------------------------------------------------------------------------------------------------------------------------



//------------- Aici e codul primit in cazul scanarii cu scannere hardware -------------
    @Override
    public void codeDetection(String code) {
        // Trimming here means a scanner's trailing whitespace or newline does not reach the
        // fields.
        code=code.trim();
        if(code.isEmpty())
        {
            return;
        }

        // Example: first scan " R12 " sets the shelf to "R12"; the next scan "ABC" goes to the
        // product path. The shelf stays after a successful update, so later scans keep going to
        // products until the shelf field is emptied.
        if (raftScanat.isEmpty()) {
            handlerScanareRaft(code);
        }
        else {
            handlerScanareCodProdus(code,!fara_accept_automat_scanare);
        }

    }



//----------------------------------------------------------------------------------------------------------------------------------------

    public void veriExistaProdus(String codScanat,boolean actAutomat)
    {
        // The search mode comes from tipCampCautareProduse rather than from the caller.
        VerificareCodProdus cp = new VerificareCodProdus(codScanat,tipCampCautareProduse,actAutomat);

        // The thread pool lets this check run without waiting behind other AsyncTasks on the
        // serial executor.
        cp.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Collects every missing input before reporting. Example: both fields blank gives one dialog
     * with two bullet lines, and the method returns false.
     */
    private boolean verificari()
    {
        String mesajFinal = "";
        if(codScanat.trim().isEmpty())
        {
            mesajFinal += "• Trebuie să introduceți un cod de produs\n";
        }
        if(raftScanat.trim().isEmpty())
        {
            mesajFinal += "• Trebuie să introduceți un raft\n";
        }

        if(mesajFinal.isEmpty())
        {
            return true;
        }
        else
        {
            mesajFinal = "Setarea raftului nu s-a realizat deoarece: \n" + mesajFinal;
            MessageDisplayer.displayMessage(getContext(),"Verificări",mesajFinal,"OK");
            return false;
        }
    }

    private void setareRaft(String codScanat,String raftScanat)
    {
        // Only case 3 starts any work; cases 1 and 2 call methods with empty bodies, and other
        // values do nothing.
        switch (tipLocatieRaft)
        {
            case 2:
                setareRaftSeriaprod(codScanat,raftScanat);
                break;
            case 3:
                setareRaftDateLot(codScanat,raftScanat);
                break;
            case 1:
                setareRaftNomencla(codScanat,raftScanat);
                break;
            default:
                break;
        }
    }


    private void setareRaftNomencla(String codScanat,String raftScanat)
    {

    }

    private void setareRaftSeriaprod(String codScanat,String raftScanat)
    {

    }



    private void setareRaftDateLot(String codScanat,String raftScanat)
    {
        SetareRaftDateLot srl = new SetareRaftDateLot(codScanat,raftScanat);
        srl.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Receives the product code, the new shelf and the stored shelf so the message can read "from
     * raftOld to raftScanat".
     */
    private void showDaNuDialogModificareRaft(String codScanat,String raftScanat,String raftOld)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());


        builder.setTitle("Atenție!");
        String text = "Doriți modificarea raftului din " + raftOld + " în " + raftScanat + "?";
        builder.setMessage(text);



        // These listeners are placeholders that make the builder create both buttons; the real
        // handlers are attached in onShow.
        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {

            }
        });

        // The dialog must be created before the show listener runs, since that listener looks up
        // its buttons.
        final AlertDialog dialog = builder.create();

        // butoanele sunt tratate aici pentru a controla singuri inchiderea dialogului
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface)
            {
                // Buttons exist only once the dialog is shown, which is why the handlers are
                // attached here.
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        vib.vibrate(150);

                        // The lot is loaded again on the UI thread, which the permit-all policy
                        // allows, and the shelf, log and update follow the same steps as the
                        // background task.
                        Loturi lot = lda.getLotBySeriaprod(codScanat);
                        lot.setOBSLOT(Biblio.actMemo(lot.getOBSLOT(),"LOCATIE",raftScanat));
                        Biblio.salvare_log_memo_loturi(lot.getSERIAPROD(),null,lot.getOBSLOT(),getContext());
                        lda.updateLoturi(lot);
                        // Only the accepted change clears the product field; after "Renunt" the
                        // code stays so the user can retry.
                        txtCautProdus.setText("");
                        dialog.dismiss();
                    }
                });
                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        vib.vibrate(150);

                        dialog.dismiss();
                    }
                });
            }
        });

        // With cancel and outside-touch disabled, the dialog closes only through one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }


    /**
     * Popup for typing a shelf by hand; its initial text is raftScanat at construction time.
     */
    private class EditRaft extends PopupGetText
    {
        public EditRaft(Context ctx)
        {
            super(ctx,"Editare raft","Raft",raftScanat);
        }

        @Override
        public void afterAccept(String text)
        {
            // Setting the field updates raftScanat through the watcher, with no verification of
            // the shelf.
            txtCautRaft.setText(text);
        }
    }

    private class EditCod extends PopupGetText
    {
        public EditCod(Context ctx)
        {
            // Popup for typing a product code by hand, starting from the current codScanat.
            super(ctx,"Editare cod","Cod",codScanat);
        }

        @Override
        public void afterAccept(String text)
        {
            // The check runs with actAutomat false. setText follows in the same UI-thread call,
            // before onPostExecute can run, so on failure the field still matches the checked code
            // and is cleared.
            veriExistaProdus(text,false);
            txtCautProdus.setText(text);
        }
    }



}

// EOF-<sRafturiProduse.java>
