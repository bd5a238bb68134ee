/*
 * Records a person's exit ("out") from a chosen section. A card code arrives in one of three ways:
 * a hardware key Enter/Tab in the card field, an NFC tag through foreground dispatch, or a barcode
 * from the camera activity. Each way sets codCard and calls getCulegatorByCodCard, which fills the
 * form and sets culegator. Accept, or an automatic accept when the PONTAJ AUTOMAT setting is ON,
 * checks persoanaPoateSaIasa against the person's last exit in the same section. It then inserts
 * the exit and restarts the activity to clear the form. The section list loads once in onCreate
 * and defaults to code "0001".
 */
package com.welsabex.gestselmobile.ModulColectare;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.CulegatorDA;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.IntrariIesiriDA;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.SectieDA;
import com.welsabex.gestselmobile.ModulColectare.Models.Culegator;
import com.welsabex.gestselmobile.ModulColectare.Models.IntrareIesire;
import com.welsabex.gestselmobile.ModulColectare.Models.Sectie;
import com.welsabex.gestselmobile.ModulColectare.Utils.RecoltareBiblio;
import com.welsabex.gestselmobile.R;
import com.welsabex.gestselmobile.barcode;

import java.util.ArrayList;
import java.util.Date;

public class act_iesire_persoane extends AppCompatActivity {

    boolean darkMode = false;
    Vibrator vib;
    LinearLayout mainLinearLayout;
    /**
     * Card code from the most recent scan, written by every input path just before the lookup;
     * reset to "" when no person matches.
     */
    String codCard = "";
    /**
     * Person that Accept acts on; set from culegatorGasit on a successful lookup and nulled on a
     * miss, so Accept and auto-accept do nothing until a card matches.
     */
    Culegator culegator;
    /**
     * Raw result of the last lookup; insertIesire reads the person code from this field, not from
     * culegator.
     */
    Culegator culegatorGasit;
    /**
     * Section code used both for the exit record and for the interval check; stays "" until
     * getSectii finds "0001" or the user picks a section.
     */
    String codSectie = "";

    TextView lblCodCard;
    TextView lblNumarCard;
    TextView lblPersoana;
    TextView lblAnNastere;
    EditText txtCodCard;
    EditText txtNumarCard;
    EditText txtPersoana;
    EditText txtAnNastere;
    Button btnScanCamera;
    ArrayList<Sectie> sectii = new ArrayList<>();
    Button cmdAccept;
    Button cmdRenunt;
    Button cmdSelectSectie;

    /**
     * True when the PONTAJ AUTOMAT setting is ON; the exit is then recorded right after a
     * successful lookup, with no button press.
     */
    boolean autoAccept = false;
    /**
     * Minimum minutes between two exits of the same person in the same section; 5 unless the
     * INTERVAL PONTAJ setting holds a value.
     */
    int intervalScanarePersoane = 5;

    ProgressDialog PDiag;

    NfcAdapter nfcAdapter;
    /**
     * Passed to enableForegroundDispatch, so a tag that exposes any one of these technologies is
     * routed to this activity while it is in front.
     */
    final String[][] techList = new String[][]{
            new String[]{
                    NfcA.class.getName(),
                    NfcB.class.getName(),
                    NfcF.class.getName(),
                    NfcV.class.getName(),
                    IsoDep.class.getName(),
                    MifareClassic.class.getName(),
                    MifareUltralight.class.getName(),
                    Ndef.class.getName()
            }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_intrare_persoane);
        txtPersoana = (EditText) findViewById(R.id.txtPersoana);
        txtAnNastere = (EditText) findViewById(R.id.txtAnNastere);
        txtCodCard =  (EditText) findViewById(R.id.txtCodCard);
        // TYPE_NULL keeps the soft keyboard away; the field is filled by a hardware scanner's
        // keystrokes or set by code after NFC or camera scans.
        txtCodCard.setInputType(InputType.TYPE_NULL);
        txtNumarCard =  (EditText) findViewById(R.id.txtNumarCard);
        txtNumarCard.setInputType(InputType.TYPE_NULL);
        mainLinearLayout = (LinearLayout) findViewById(R.id.mainLinearLayout);
        lblCodCard = (TextView) findViewById(R.id.lblCodCard);
        lblNumarCard = (TextView) findViewById(R.id.lblNumarCard);
        lblPersoana = (TextView) findViewById(R.id.lblPersoana);
        lblAnNastere = (TextView) findViewById(R.id.lblAnNastere);

        txtCodCard.requestFocus();

        txtCodCard.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN gives one lookup per Enter/Tab press, not two (down
                // and up); returning true consumes the key so Tab does not move focus away.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&  (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_TAB )){
                    codCard =  txtCodCard.getText().toString().trim();
                    getCulegatorByCodCard();
                    return true;
                }
                return false;
            }
        });

        vib = (Vibrator) getSystemService( VIBRATOR_SERVICE );
        // With CODURI CARD SECRETE ON, the card code is shown masked like a password.
        if(Biblio.daconfig("CODURI CARD SECRETE").equals("ON")){
            txtCodCard.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        cmdAccept = (Button)findViewById(R.id.cmdAccept);
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                vib.vibrate(150);
                // Without a matched person the press only vibrates.
                if (culegator != null) {
                    if (persoanaPoateSaIasa()) {
                        insertIesire();
                        // Finishing and relaunching with the same intent resets all fields,
                        // culegator and codSectie to their starting state for the next person.
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    }
                }
            }
        });
        if(Biblio.daconfig("PONTAJ AUTOMAT").contentEquals("ON")){
            autoAccept = true;
            cmdAccept.setVisibility(View.GONE);
        }

        cmdSelectSectie = findViewById(R.id.cmdSelectSectie);
        cmdSelectSectie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                vib.vibrate(150);
                selectSectie();
            }
        });

        cmdRenunt = (Button)findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                vib.vibrate(150);
                finish();
            }
        });

        btnScanCamera = findViewById(R.id.btnScanCamera);
        btnScanCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                caut_cod_card_camera();
            }
        });
        if(!(Biblio.daconfig("SCANARE CAMERA RECOLTARE").equals("ON"))){
            btnScanCamera.setVisibility(View.GONE);
        }

        // A non-empty INTERVAL PONTAJ is parsed as whole minutes; a non-numeric value makes
        // parseInt throw here during onCreate.
        if(!Biblio.daconfig("INTERVAL PONTAJ").equals("")){
            intervalScanarePersoane = Integer.parseInt(Biblio.daconfig("INTERVAL PONTAJ"));
        }

        if(Biblio.daconfig("DARK MODE").equals("ON")){
            darkMode = true;
        }
        // Dark mode recolours views that are already found above, so it must run after all
        // findViewById calls.
        if(darkMode){
            setDarkMode();
        }
        getSectii();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // SINGLE_TOP makes the tag intent reach onNewIntent of this running instance rather than
        // start a new one; FLAG_MUTABLE lets the system add the tag extras to it.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_MUTABLE
        );
        IntentFilter filters[] = new IntentFilter[1];
        filters[0] = new IntentFilter();
        filters[0].addAction(NfcAdapter.ACTION_TAG_DISCOVERED);
        filters[0].addAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
        filters[0].addAction(NfcAdapter.ACTION_TECH_DISCOVERED);
        // Devices without NFC return null, and the screen then works only with keyboard or camera
        // input.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techList);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dispatch is enabled in onResume and disabled here, so tags are captured only while the
        // screen is in the foreground.
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only TAG_DISCOVERED is handled; NDEF and TECH intents reach this method but are ignored.
        if(intent.getAction().equals(NfcAdapter.ACTION_TAG_DISCOVERED)){
            // The tag's ID bytes are turned into a hex string and then into the decimal form that
            // card codes are stored in.
            codCard = RecoltareBiblio.getDecimal(RecoltareBiblio.convertByteArrayToHexString(intent.getByteArrayExtra(NfcAdapter.EXTRA_ID)));
            getCulegatorByCodCard();
        }
    }

    private void getCulegatorByCodCard(){
        // The worker thread only posts back to the UI thread, so the database lookup and view
        // updates all run on the main thread between showing and dismissing the dialog.
        PDiag = ProgressDialog.show(this, "Așteptați", "Scanare cod", true);
        new Thread(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        CulegatorDA cda = new CulegatorDA(act_iesire_persoane.this);
                        culegatorGasit = cda.getCulegatorByCodCard(codCard);
                        if(culegatorGasit != null) {
                            txtCodCard.setText(culegatorGasit.getCodCard());
                            txtNumarCard.setText(culegatorGasit.getNumarCard());
                            txtPersoana.setText(culegatorGasit.getNume());
                            txtAnNastere.setText(culegatorGasit.getDataNastere());
                            culegator = culegatorGasit;
                        }else{
                            // On a miss the form and codCard are cleared, so an earlier person's
                            // data cannot be accepted by mistake.
                            Toast.makeText(act_iesire_persoane.this, "Persoana nu exista in baza de date!", Toast.LENGTH_LONG).show();
                            txtCodCard.setText("");
                            txtNumarCard.setText("");
                            txtPersoana.setText("");
                            txtAnNastere.setText("");
                            culegator = null;
                            codCard = "";
                        }
                        PDiag.dismiss();
                        // Auto-accept takes the same check-insert-restart path as the Accept
                        // button.
                        if(autoAccept){
                            if (culegator != null) {
                                if (persoanaPoateSaIasa()) {
                                    insertIesire();
                                    Intent intent = getIntent();
                                    finish();
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                });
            }
        }).start();
    }

    public void caut_cod_card_camera() {
        Intent intent = new Intent(this, barcode.class);
        // Request code 0 is the one onActivityResult checks for.
        startActivityForResult(intent,0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    vib.vibrate(150);
                    // The scanner activity returns the scanned item under the "barcode" extra; its
                    // displayValue, trimmed, becomes the card code.
                    Barcode barcode = data.getParcelableExtra("barcode");
                    codCard =  barcode.displayValue.trim();
                    getCulegatorByCodCard();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Switches the form to light text on a black background; only called from onCreate when DARK
     * MODE is ON.
     */
    private void setDarkMode(){
        mainLinearLayout.setBackgroundColor(Color.BLACK);
        btnScanCamera.setBackgroundTintList(ColorStateList.valueOf(Color.DKGRAY));
        txtAnNastere.setHintTextColor(Color.GRAY);
        txtAnNastere.setTextColor(Color.WHITE);
        txtAnNastere.setBackgroundTintList(ColorStateList.valueOf(Color.DKGRAY));
        txtPersoana.setHintTextColor(Color.GRAY);
        txtPersoana.setTextColor(Color.WHITE);
        txtPersoana.setBackgroundTintList(ColorStateList.valueOf(Color.DKGRAY));
        txtCodCard.setHintTextColor(Color.GRAY);
        txtCodCard.setTextColor(Color.WHITE);
        txtCodCard.setBackgroundTintList(ColorStateList.valueOf(Color.DKGRAY));
        txtNumarCard.setHintTextColor(Color.GRAY);
        txtNumarCard.setTextColor(Color.WHITE);
        txtNumarCard.setBackgroundTintList(ColorStateList.valueOf(Color.DKGRAY));
        lblAnNastere.setTextColor(Color.WHITE);
        lblAnNastere.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
        lblPersoana.setTextColor(Color.WHITE);
        lblPersoana.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
        lblCodCard.setTextColor(Color.WHITE);
        lblCodCard.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
        lblNumarCard.setTextColor(Color.WHITE);
        lblNumarCard.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
        cmdSelectSectie.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
    }

    /**
     * Loads every section and takes the first one coded "0001" as the default; if there is none,
     * codSectie stays "" and the button keeps its layout text until the user picks.
     */
    private void getSectii(){
        PDiag = ProgressDialog.show(this, "Așteptați", "Preluare date", true);
        new Thread(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        SectieDA sda = new SectieDA(act_iesire_persoane.this);
                        sectii = sda.getAll();
                        for(Sectie s: sectii){
                            // The loop stops at the first match, so with duplicate "0001" codes
                            // the earliest in list order wins.
                            if(s.getCod().contentEquals("0001")){
                                codSectie = s.getCod();
                                cmdSelectSectie.setText(s.getSectie());
                                break;
                            }
                        }
                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }

    private void insertIesire() {
        PDiag = ProgressDialog.show(this, "Așteptați", "Preluare date", true);
        new Thread(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (culegator != null) {
                            IntrariIesiriDA ieda = new IntrariIesiriDA(act_iesire_persoane.this);
                            // Builds the movement with no id, the found person's code, the current
                            // section, direction "out" and the current time.
                            IntrareIesire intrareIesire = new IntrareIesire(null, culegatorGasit.getCod(), codSectie, "out", new Date());
                            ieda.insertIntrareIesire(intrareIesire);
                        } else {
                            // Reached only if culegator was cleared between Accept and this posted
                            // task.
                            Toast.makeText(act_iesire_persoane.this, "Scanați mai întâi o persoană!", Toast.LENGTH_SHORT).show();
                        }
                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Shows the sections as a single-choice list with the current one preselected, then stores the
     * picked section.
     */
    private void selectSectie(){
        ArrayList<String> sectiiString = new ArrayList<>();
        int selectat = -1;
        for(Sectie s: sectii){
            // Marks the position of the first section matching codSectie; -1 leaves nothing
            // preselected, for example when codSectie is "".
            if(selectat == -1 && s.getCod().contentEquals(codSectie)){
                selectat = sectiiString.size();
            }
            sectiiString.add(s.getSectie());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sectiiString.toArray(new String[0]));
        builder.setTitle("Alegeți secția").setSingleChoiceItems(arrayAdapter, selectat, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes sectii directly because sectiiString was built from it in the same
                // order.
                codSectie = sectii.get(which).getCod();
                cmdSelectSectie.setText(sectii.get(which).getSectie());
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Empty body disables the back key, so the screen is left only through Renunt or the restart
     * after an accept.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Allows an exit when the person has no earlier "out" in this section, or when the last one is
     * at least intervalScanarePersoane minutes old. Example: with an interval of 5 and the last
     * exit 2 minutes ago, 2 < 5, the toast says 3 minutes remain, and the method returns false; at
     * 5 minutes it returns true.
     */
    private boolean persoanaPoateSaIasa(){
        boolean r = false;
        IntrariIesiriDA ieda = new IntrariIesiriDA(this);
        Date dataCurenta = new Date();
        // Asks for at most one record, the newest "out" of this person in the current section, so
        // exits in other sections do not block this one.
        ArrayList<IntrareIesire> ultimeleN = ieda.getLastNMiscariAngajat(culegator.getCod(), 1, "out", codSectie);
        if(ultimeleN.size() == 0){
            r = true;
        }else{
            Date dataUltimeiIesiri = ultimeleN.get(0).getDataOra();
            int diferentaMinute = RecoltareBiblio.diferentaInMinute(dataUltimeiIesiri, dataCurenta);
            if(diferentaMinute >= intervalScanarePersoane){
                r = true;
            }else{
                Toast.makeText(this, "Persoana nu mai poate să iasa în următoarele " + (intervalScanarePersoane-diferentaMinute) + " minute", Toast.LENGTH_SHORT).show();
            }
        }
        return r;
    }

}
