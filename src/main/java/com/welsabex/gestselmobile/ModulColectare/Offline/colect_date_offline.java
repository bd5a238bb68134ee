/*
 * Records offline harvest entries for one parcel: a picker card is read from the card field, an
 * NFC tag or a camera barcode, and the containers for that picker are kept in a buffer. On Accept,
 * each buffered container is written to the local database as one harvest record. The parcel comes
 * from the intent extra "cod_parcel", and Biblio.daconfig settings read in onCreate set the code
 * length, container limit, rating list, scan options and dark mode. The shared fields codCard,
 * codRecipient, calificativSelectat and popupRecipientOpen decide what each NFC or barcode scan
 * means: a picker card while the container popup is closed, and a container code or rating while
 * it is open.
 */
package com.welsabex.gestselmobile.ModulColectare.Offline;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.DBAdapter;
import com.welsabex.gestselmobile.ModulColectare.Models.Parcela;
import com.welsabex.gestselmobile.ModulColectare.Models.Recipient;
import com.welsabex.gestselmobile.ModulColectare.Models.Recoltare;
import com.welsabex.gestselmobile.ModulColectare.Utils.RecoltareBiblio;
import com.welsabex.gestselmobile.R;
import com.welsabex.gestselmobile.barcode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class colect_date_offline extends AppCompatActivity {
    /**
     * Card, name and birth-year fields of the main screen, plus the weight, container-code and
     * rating fields of the popup; the popup fields are reassigned each time adaug_recipient builds
     * a new popup.
     */
    EditText txtPersoana, txtCodCard, txtNumarCard, txtAnNastere,
            txtGreutateRecipient, txtCodRecipient, txtCodCalificativ;
    Button cmdRenunt, cmdAccept, cmdAdaugRecipient, btnScanCamera;
    ImageButton btnDeleteCodRecipientPopup, btnScanCameraPopup;
    ListView lstDate, lstCalificative;
    ProgressDialog PDiag;
    Vibrator vib;
    LinearLayout mainLinearLayout;
    TextView lblPersoana, lblAnNastere, lblCodCard, lblNumarCard, lblNumeParcela;

    View datePersoanaDelimiter, bottomButtonsDelimiter;  // only for Dark Mode
    boolean darkMode = false;                            // only for Dark Mode

    AlertDialog dialog;

    Parcela parcela;
    /**
     * Rating row currently highlighted in the popup list, kept so its background can be reset when
     * another row is tapped.
     */
    View lastSelectedView = null;
    /**
     * Default rating choices; onCreate replaces them with the comma-separated "CALIFICATIVE
     * RECOLTARE" setting when that setting is not empty.
     */
    String[] calificative = {"1", "2", "3", "4", "5"};
    /**
     * Required card-code length from config; -1 means no length check and no trimming of the
     * scanned card code.
     */
    int dimensiuneCoduri = -1;
    /**
     * When true, ratings are scanned (NFC or barcode) into txtCodCalificativ instead of being
     * picked from lstCalificative.
     */
    boolean cuScanareCalificative = false;
    /**
     * Upper bound on buffered containers per picker; 2 unless "NUMAR MAXIM RECIPIENTE RECOLTARE"
     * is set.
     */
    int numarMaximRecipiente = 2;
    LinearLayout layoutCodRecipient;
    /**
     * Rating used by adaug_recipient_implicit; when empty, the popup is shown even on
     * fixed-quantity parcels.
     */
    String calificativImplicit = "";
    NfcAdapter nfcAdapter;
    /**
     * Containers entered for the current picker and not yet written; Accept writes them, and the
     * activity restart that follows starts with an empty list.
     */
    ArrayList<Recipient> recipienteAdaugate = new ArrayList<>();
    /**
     * True while the container popup is showing; onNewIntent uses it to treat an NFC tag as a
     * container or rating instead of a picker card.
     */
    boolean popupRecipientOpen = false;
    /**
     * codCard is the card currently scanned; codRecipient holds the pending container code, with
     * empty meaning none scanned yet; calificativSelectat holds the pending rating.
     */
    String codCard = "", codRecipient = "", calificativSelectat = "";
    // cardul culegatorului acceptat, caruia ii raman recipientele din buffer
    String codCardCulegator = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colect_date);

        txtPersoana = (EditText) findViewById(R.id.txtPersoana);
        txtAnNastere = (EditText) findViewById(R.id.txtAnNastere);

        txtCodCard = (EditText) findViewById(R.id.txtCodCard);
        // TYPE_NULL keeps the soft keyboard from opening, so the field only receives hardware key
        // input; the Enter or Tab handled below ends a scan.
        txtCodCard.setInputType(InputType.TYPE_NULL);

        txtNumarCard = (EditText) findViewById(R.id.txtNumarCard);
        txtNumarCard.setInputType(InputType.TYPE_NULL);

        mainLinearLayout = (LinearLayout) findViewById(R.id.mainLinearLayout);

        lblCodCard = (TextView) findViewById(R.id.lblCodCard);
        lblNumarCard = (TextView) findViewById(R.id.lblNumarCard);
        lblPersoana = (TextView) findViewById(R.id.lblPersoana);
        lblAnNastere = (TextView) findViewById(R.id.lblAnNastere);

        bottomButtonsDelimiter = findViewById(R.id.bottomButtonsDelimiter);
        datePersoanaDelimiter = findViewById(R.id.datePersoanaDelimiter);

        lblNumeParcela = (TextView) findViewById(R.id.numeParcelaTxt);

        // Integer.parseInt throws NumberFormatException here if the setting holds anything but a
        // number.
        if (!Biblio.daconfig("DIMENSIUNE CODURI RFID").equals("")) {
            dimensiuneCoduri = Integer.parseInt(Biblio.daconfig("DIMENSIUNE CODURI RFID"));
        }
        // Trimmed, so a setting made only of spaces counts as no default rating.
        calificativImplicit = Biblio.daconfig("CALIFICATIV IMPLICIT RECOLTARE").trim();

        txtCodCard.requestFocus();

        // Setare listener pentru butonul "enter"
        txtCodCard.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both key down and key up; reacting only to ACTION_DOWN handles
                // each Enter or Tab once.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_TAB))) {


                    // With no configured length, the whole trimmed text is taken as the card code.
                    if (dimensiuneCoduri == -1) {
                        codCard = txtCodCard.getText().toString().trim();
                        scanCulegatorActions();
                        return true;
                    }

                    // Longer input is cut down to its last dimensiuneCoduri characters; for
                    // example, with a length of 8, "0012345678" becomes substring(2) = "12345678",
                    // which is written back into the field.
                    if (txtCodCard.getText().toString().trim().length() >= dimensiuneCoduri) {
                        codCard = txtCodCard.getText().toString().trim();

                        codCard = codCard.substring(Math.max(codCard.length() - dimensiuneCoduri, 0));
                        txtCodCard.setText(codCard);
                        scanCulegatorActions();

                        return true;
                    } else {
                        Toast.makeText(colect_date_offline.this, "Dimensiune invalida cod scanat!", Toast.LENGTH_LONG).show();
                        // A too-short code restarts the activity from its own intent, which resets
                        // every field and any buffered containers.
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    }

                }

                // Returning false for other keys lets the EditText handle them normally.
                return false;
            }
        });

        vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Se ascunde codul cardului
        if (Biblio.daconfig("CODURI CARD SECRETE").equals("ON")) {
            // Masks the displayed card code like a password; the stored codCard value is
            // unchanged.
            txtCodCard.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Preia numarul maxim de recipiente care pot fi introduse
        if (!Biblio.daconfig("NUMAR MAXIM RECIPIENTE RECOLTARE").equals("")) {
            numarMaximRecipiente = Integer.parseInt(Biblio.daconfig("NUMAR MAXIM RECIPIENTE RECOLTARE"));
        }

        // Preia calificativele posibile de la recoltare
        String calificativeConfig = Biblio.daconfig("CALIFICATIVE RECOLTARE");
        if (!calificativeConfig.contentEquals("")) {
            // String.split does not trim, so "1, 2" yields "1" and " 2"; trailing empty pieces are
            // dropped, so "1,2," gives two ratings.
            calificative = calificativeConfig.split(",");
        }

        cmdAdaugRecipient = (Button) findViewById(R.id.cmdAdaugRecipient);

        // The parcel is looked up only when extras are present; without them parcela stays null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            DBAdapter db = new DBAdapter(this);
            db.open();
            Cursor c = db.getParcelaByCod(b.getString("cod_parcel"));
            if (c != null) {
                // Each row builds a new Parcela, so if the cursor returns several rows the last
                // one is kept.
                while (c.moveToNext()) {
                    // Pattern used to parse the date text stored in column 4; Locale.US fixes the
                    // English day and month names.
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);

                    // Determina daca se va scana codul recipientului sau nu (true/false)
                    boolean scan_recipient;
                    // Column 6 equal to 1 means the parcel requires a scanned container code for
                    // each container.
                    if (c.getInt(6) == 1) {
                        scan_recipient = true;
                    } else {
                        scan_recipient = false;
                    }

                    // Preia cantitate fixa recipient si detrmina daca se va lua in considerare sau nu (true/false)
                    boolean cant_fixa;
                    // Column 7 equal to 1 means every container on this parcel has the parcel's
                    // fixed quantity.
                    if (c.getInt(7) == 1) {
                        cant_fixa = true;
                    } else {
                        cant_fixa = false;
                    }

                    Date d = null;

                    try {
                        // On a ParseException the stack trace is printed and d stays null, so the
                        // Parcela gets a null date.
                        d = sdf.parse(c.getString(4));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    parcela = new Parcela(c.getString(1), c.getString(3), d, c.getFloat(5), scan_recipient, cant_fixa, c.getString(2), c.getString(8),
                            c.getFloat(9));


                }
                c.close();
            }
            db.close();
        }

        cmdAccept = (Button) findViewById(R.id.cmdAccept);
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                // Accept does nothing but warn until at least one container is buffered.
                if (recipienteAdaugate.isEmpty()) {
                    Toast.makeText(colect_date_offline.this, "Nu ați introdus recipiente pentru acest culegător!", Toast.LENGTH_SHORT).show();
                } else {
                    vib.vibrate(150);
                    // submitRecipiente reads recipienteAdaugate and codCard through posted
                    // runnables, and the restart below then reopens the screen empty for the next
                    // picker.
                    submitRecipiente();

                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }

            }
        });

        cmdRenunt = (Button) findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                vib.vibrate(150);
                // The discard confirmation appears only when buffered containers would be lost;
                // with an empty buffer the screen closes at once.
                if (recipienteAdaugate.size() != 0) {
                    mesaj_atentionare();
                } else {
                    finish();
                }
            }
        });

        cmdAdaugRecipient = (Button) findViewById(R.id.cmdAdaugRecipient);

        cmdAdaugRecipient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                vib.vibrate(150);

                // The limit is checked first, so with the default of 2 a third tap only shows the
                // message.
                if (recipienteAdaugate.size() >= numarMaximRecipiente) {
                    Toast.makeText(colect_date_offline.this, "Pot fi adăugate maxim " + numarMaximRecipiente + " recipiente", Toast.LENGTH_SHORT).show();
                } else {
                    // A card must be accepted before containers can be added; codCard is set by
                    // every scan path before scanCulegatorActions runs.
                    if (!codCard.contentEquals("")) {
                        // For fixed-quantity parcels with a default rating, there is nothing to
                        // enter, so the container is added directly without the popup.
                        if (parcela.isCantitateFiexa() && !calificativImplicit.isEmpty()) {
                            adaug_recipient_implicit();
                            return;
                        }
                        adaug_recipient();
                    } else {
                        Toast.makeText(colect_date_offline.this, "Scanați mai întâi o persoană!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        btnScanCamera = (Button) findViewById(R.id.btnScanCamera);
        btnScanCamera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                vib.vibrate(150);
                caut_cod_card_camera();
            }
        });

        // Setari camera
        if (!Biblio.daconfig("SCANARE CAMERA RECOLTARE").equals("ON")) {
            // The camera scan button is shown only when "SCANARE CAMERA RECOLTARE" is exactly
            // "ON".
            btnScanCamera.setVisibility(View.GONE);
        }

        if (parcela != null) {
            lblNumeParcela.setText(parcela.getDenumire());
        }

        lstDate = (ListView) findViewById(R.id.lstDate);
        // Tapping a buffered container has no effect.
        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Scanare coduri calificative
        if (Biblio.daconfig("SCANARE CODURI CALIFICATIVE").equals("ON")) {
            cuScanareCalificative = true;
        }

        if (Biblio.daconfig("DARK MODE").equals("ON")) {
            darkMode = true;
        }

        // Applied after every view used by setDarkMode has been looked up above.
        if (darkMode) {
            setDarkMode();
        }

    }

    /**
     * Recolors the main screen's views for dark mode; it relies on the fields assigned in
     * onCreate, so it must run after them.
     */
    private void setDarkMode() {
        mainLinearLayout.setBackgroundColor(Color.BLACK);

        btnScanCamera.setBackgroundTintList(ColorStateList.valueOf(Color.DKGRAY));

        cmdAdaugRecipient.setBackgroundColor(Color.DKGRAY);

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


        datePersoanaDelimiter.setBackgroundColor(Color.RED);
        bottomButtonsDelimiter.setBackgroundColor(Color.RED);
    }

    /**
     * Technologies passed to foreground dispatch; Android treats each inner array as a set of
     * technologies that a tag must all support to match.
     */
    final String[][] techList = new String[][]{
            new String[]{
                    NfcA.class.getName(), NfcB.class.getName(), NfcF.class.getName(),
                    NfcV.class.getName(), IsoDep.class.getName(),
                    MifareClassic.class.getName(), MifareUltralight.class.getName(), Ndef.class.getName()
            }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Targets this same activity with SINGLE_TOP, so a read tag is delivered to onNewIntent
        // instead of starting a new instance; FLAG_MUTABLE lets the system add the tag extras to
        // the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_MUTABLE);

        IntentFilter filter = new IntentFilter();
        filter.addAction(NfcAdapter.ACTION_TAG_DISCOVERED);
        filter.addAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
        filter.addAction(NfcAdapter.ACTION_TECH_DISCOVERED);
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Dispozitivul poate sa nu aiba NFC
        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, new IntentFilter[]{filter}, techList);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            // Foreground dispatch is enabled in onResume and must be turned off again here, before
            // the activity stops being in the foreground.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only ACTION_TAG_DISCOVERED intents are handled; NDEF and TECH intents reach this method
        // but are ignored.
        if (intent.getAction().equals(NfcAdapter.ACTION_TAG_DISCOVERED)) {
            if (!popupRecipientOpen) {
                // The tag ID bytes go to hex and then to a decimal string through RecoltareBiblio;
                // any pending container code is cleared because a new picker is being scanned.
                codCard = RecoltareBiblio.getDecimal(RecoltareBiblio.convertByteArrayToHexString(intent.getByteArrayExtra(NfcAdapter.EXTRA_ID)));
                codRecipient = "";
                scanCulegatorActions();
            } else {
                // Dupa scanarea recipientului, codul citit este calificativul
                if (cuScanareCalificative && (!codRecipient.contentEquals("") || !parcela.isCuScanareCodRecipient())) {
                    // With rating scanning on, a tag read after the container code, or on a parcel
                    // without container codes, is taken as the rating.
                    calificativSelectat = RecoltareBiblio.getDecimal(RecoltareBiblio.convertByteArrayToHexString(intent.getByteArrayExtra(NfcAdapter.EXTRA_ID)));
                    // The rating is only displayed in the field; it is saved when Enter or Tab is
                    // pressed there or when Accept is tapped.
                    txtCodCalificativ.setText(calificativSelectat);
                } else {
                    // On parcels that scan container codes, a code already in the buffer is
                    // rejected with a toast and cleared; on other parcels the code is dropped,
                    // since no container code is stored for them.
                    codRecipient = RecoltareBiblio.getDecimal(RecoltareBiblio.convertByteArrayToHexString(intent.getByteArrayExtra(NfcAdapter.EXTRA_ID)));
                    if (parcela.isCuScanareCodRecipient()) {
                        if (!recipientulExistaInBuffer(codRecipient)) {
                            txtCodRecipient.setText(codRecipient.trim());
                        } else {
                            codRecipient = "";
                        }
                    } else {
                        codRecipient = "";
                    }
                }
            }
        }
    }

    /**
     * Adds one container with the parcel's fixed quantity, the default rating, the current time
     * and an empty container code, then rebinds the list with a new adapter so the row appears.
     */
    public void adaug_recipient_implicit() {
        recipienteAdaugate.add(new Recipient(parcela.getCantitate(), calificativImplicit, new Date(), ""));

        CustomAdapter customAdapter = new CustomAdapter();
        lstDate.setAdapter(customAdapter);
        customAdapter.notifyDataSetChanged();
    }

    /**
     * Builds and shows the container popup that collects weight, an optional container code and a
     * rating; it adds at most one container per accept, and popupRecipientOpen stays true until
     * the popup closes through its buttons.
     */
    public void adaug_recipient() {
        AlertDialog.Builder builder = new AlertDialog.Builder(colect_date_offline.this);

        LayoutInflater inflater = this.getLayoutInflater();

        builder.setTitle("Detalii recipient");

        View v = inflater.inflate(R.layout.popup_adaug_recipient, null);
        builder.setView(v);

        // Clearing the pending values makes each new popup start empty, so a code or rating from
        // the previous container is not reused.
        codRecipient = "";
        calificativSelectat = "";

        txtGreutateRecipient = (EditText) v.findViewById(R.id.txtGreutateRecipient);

        txtCodRecipient = (EditText) v.findViewById(R.id.txtCodRecipient);
        txtCodRecipient.setInputType(InputType.TYPE_NULL);

        txtCodCalificativ = (EditText) v.findViewById(R.id.txtCodCalificativ);
        txtCodCalificativ.setInputType(InputType.TYPE_NULL);
        // Enter or Tab in the rating field works like the Accept button: weight must be present, a
        // container code must be present when the parcel scans codes, and a rating must be set.
        txtCodCalificativ.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_TAB))) {

                    // The field text replaces any rating picked from the list.
                    calificativSelectat = txtCodCalificativ.getText().toString();

                    if (!txtGreutateRecipient.getText().toString().contentEquals("")) {
                        if (!(parcela.isCuScanareCodRecipient() && codRecipient.contentEquals(""))) {
                            if (!calificativSelectat.contentEquals("")) {
                                // Float.parseFloat throws NumberFormatException when the weight
                                // text is not a number, for example "12,5" with a comma.
                                recipienteAdaugate.add(new Recipient(Float.parseFloat(txtGreutateRecipient.getText().toString().trim()),
                                        calificativSelectat, new Date(), codRecipient));

                                CustomAdapter customAdapter = new CustomAdapter();
                                lstDate.setAdapter(customAdapter);

                                // Clearing the state and popupRecipientOpen before dismissing
                                // sends the next NFC tag to the picker-card path again.
                                codRecipient = "";
                                calificativSelectat = "";
                                popupRecipientOpen = false;
                                dialog.dismiss();
                            } else {
                                Toast.makeText(colect_date_offline.this, "Nu au fost introduse toate datele necesare!",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(colect_date_offline.this, "Nu au fost introduse toate datele necesare!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(colect_date_offline.this, "Nu au fost introduse toate datele necesare!",
                                Toast.LENGTH_SHORT).show();
                    }

                    return true;
                }
                return false;
            }
        });

        btnDeleteCodRecipientPopup = (ImageButton) v.findViewById(R.id.btnDeleteCodRecipientPopup);
        btnDeleteCodRecipientPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { // sterge campul pentru cod recipient
                // Clears the scanned code so that another container can be scanned into the empty
                // field.
                txtCodRecipient.setText("");
                codRecipient = "";
                txtCodRecipient.requestFocus();
            }
        });

        // The rating field and delete button are shown only when ratings are scanned.
        if (cuScanareCalificative) {
            txtCodCalificativ.setVisibility(View.VISIBLE);
            btnDeleteCodRecipientPopup.setVisibility(View.VISIBLE);
        }

        lstCalificative = (ListView) v.findViewById(R.id.lstCalificative);

        layoutCodRecipient = (LinearLayout) v.findViewById(R.id.layoutCodRecipient);
        btnScanCameraPopup = (ImageButton) v.findViewById(R.id.btnScanCameraPopup);

        LinearLayout layout = (LinearLayout) v.findViewById(R.id.listHeader);

        TextView lblCalificativ = (TextView) v.findViewById(R.id.lblCalificativ);
        View delimiterPopup1 = v.findViewById(R.id.delimiterPopup1);
        View delimiterPopup2 = v.findViewById(R.id.delimiterPopup2);

        TextView lblGreutate = (TextView) v.findViewById(R.id.lblGreutate);

        TextView lblCodRecipient = (TextView) v.findViewById(R.id.lblCodRecipient);


        txtCodRecipient.requestFocus();

        // Enter or Tab in the container-code field takes the typed or scanned code and checks it
        // against the buffer before focus moves on.
        txtCodRecipient.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_TAB))) {
                    codRecipient = txtCodRecipient.getText().toString().trim();

                    if (parcela.isCuScanareCodRecipient()) {
                        // A duplicate code is cleared from both the field and codRecipient, so the
                        // popup cannot accept it.
                        if (!recipientulExistaInBuffer(codRecipient)) {
                            txtCodRecipient.setText(codRecipient.trim());
                            if (cuScanareCalificative) {
                                txtCodCalificativ.requestFocus();
                            }
                        } else {
                            codRecipient = "";
                            txtCodRecipient.setText("");
                        }
                    }

                    return true;
                }
                return false;
            }
        });

        btnScanCameraPopup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                vib.vibrate(150);
                caut_cod_card_camera_recipient();
            }
        });

        // Setari camera
        if (!Biblio.daconfig("SCANARE CAMERA RECOLTARE").equals("ON")) {
            btnScanCameraPopup.setVisibility(View.GONE);
        }

        // Se ascunde codul
        if (Biblio.daconfig("CODURI CARD SECRETE").equals("ON")) {
            // Masks the container code on screen in the same way as the card code.
            txtCodRecipient.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Verifica daca va scana recipientul sau nu, iar in functie de asta ascunde sau nu campul de cod pt recipient
        if (!parcela.isCuScanareCodRecipient()) {
            // On parcels without container codes the code row is hidden, and validation does not
            // require codRecipient.
            layoutCodRecipient.setVisibility(View.GONE);
        }

        // The fixed quantity is shown as text and the field is locked; for a quantity of 12.5 the
        // field shows "12.5", which the accept path parses back to 12.5.
        if (parcela.isCantitateFiexa()) { // se seteaza greutatea cu una fixa
            txtGreutateRecipient.setText(parcela.getCantitate() + "");
            txtGreutateRecipient.setEnabled(false);
        }

        // The tapped position indexes calificative directly, so the list must keep the same order
        // as that array.
        lstCalificative.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                vib.vibrate(150);

                // Colorarea calificativului selectat
                calificativSelectat = calificative[position];

                // The previous highlight is reset to the row color of the current mode before the
                // new row is highlighted.
                if (lastSelectedView != null) {
                    if (darkMode) {
                        lastSelectedView.setBackgroundColor(Color.DKGRAY);
                    } else {
                        lastSelectedView.setBackgroundColor(Color.WHITE);
                    }
                }
                if (darkMode) {
                    view.setBackgroundColor(Color.WHITE);
                } else {
                    view.setBackgroundColor(Color.parseColor("#b8edff"));
                }
                lastSelectedView = view;
            }
        });

        // Both buttons get empty listeners here; the real handlers are attached in onShow so that
        // a failed check does not close the dialog, which AlertDialog does automatically after a
        // builder listener runs.
        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        CustomAdapterPopup customAdapter = new CustomAdapterPopup();
        lstCalificative.setAdapter(customAdapter);

        // With rating scanning on, the pick list is hidden and the rating comes only from
        // txtCodCalificativ.
        if (cuScanareCalificative) {
            lstCalificative.setVisibility(View.GONE);
        }

        // Dark mode uses a custom title view and a dark window background; the dialog has to be
        // created before its window can be styled.
        if (darkMode) {
            TextView textView = new TextView(this);
            textView.setText("Adăugare recipient");
            textView.setPadding(20, 30, 20, 30);
            textView.setTextSize(20F);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setBackgroundColor(Color.DKGRAY);
            textView.setTextColor(Color.WHITE);

            dialog = builder.setCustomTitle(textView).create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));

            lblCalificativ.setTextColor(Color.WHITE);
            lblCalificativ.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));

            delimiterPopup2.setBackgroundColor(Color.RED);
            delimiterPopup1.setBackgroundColor(Color.RED);

            txtCodRecipient.setTextColor(Color.WHITE);
            txtGreutateRecipient.setTextColor(Color.WHITE);

            txtCodRecipient.setHintTextColor(Color.GRAY);
            txtGreutateRecipient.setHintTextColor(Color.GRAY);

            btnScanCameraPopup.setBackgroundTintList(ColorStateList.valueOf(Color.RED));

            lblCodRecipient.setTextColor(Color.WHITE);

            lblGreutate.setTextColor(Color.WHITE);
            lblGreutate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));

            lblCodRecipient.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));

        } else {
            dialog = builder.create();
        }

        // getButton returns the buttons only after the dialog is shown, which is why the handlers
        // are set in onShow.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150);
                        // Same three checks as the Enter handler in the rating field, in the same
                        // order: weight, then container code when required, then rating.
                        if (!txtGreutateRecipient.getText().toString().contentEquals("")) {
                            if (!(parcela.isCuScanareCodRecipient() && codRecipient.contentEquals(""))) {
                                if (!calificativSelectat.contentEquals("")) {
                                    recipienteAdaugate.add(new Recipient(Float.parseFloat(txtGreutateRecipient.getText().toString().trim()),
                                            calificativSelectat, new Date(), codRecipient));

                                    CustomAdapter customAdapter = new CustomAdapter();
                                    lstDate.setAdapter(customAdapter);

                                    codRecipient = "";
                                    calificativSelectat = "";
                                    popupRecipientOpen = false;
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(colect_date_offline.this, "Nu au fost introduse toate datele necesare!",
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(colect_date_offline.this, "Nu au fost introduse toate datele necesare!",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(colect_date_offline.this, "Nu au fost introduse toate datele necesare!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Cancel asks for confirmation; Yes closes both dialogs and ends the popup state,
                // while containers already buffered stay in the list.
                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150);
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        popupRecipientOpen = false;
                                        dialog.dismiss();

                                        // The qualified name reaches the popup field, because the
                                        // listener parameter named dialog refers to the
                                        // confirmation dialog.
                                        colect_date_offline.this.dialog.dismiss();

                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        //No button clicked
                                        break;
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(colect_date_offline.this);
                        builder.setMessage("Renuntati la introducerea datelor?").setPositiveButton("Da", dialogClickListener)
                                .setNegativeButton("Nu", dialogClickListener).show();
                    }
                });
            }
        });

        // The popup closes only through its own buttons, so popupRecipientOpen is cleared whenever
        // it closes.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // The dialog resizes when a keyboard appears instead of being covered by it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();

        // Focus is set after show; with no container code to scan, the first scan goes to the
        // rating field.
        if (!parcela.isCuScanareCodRecipient() && cuScanareCalificative) { // se pune focus pe calificativ daca NU se scaneaza recipientul dar se scaneaza calificativul
            txtCodCalificativ.requestFocus();
        }

        // From here on, NFC tags are read as a container code or rating instead of a picker card.
        popupRecipientOpen = true;
    }

    /**
     * Shows a progress dialog and posts the database work to the UI thread; each buffered
     * container becomes one Recoltare for codCard and the parcel's code and product code,
     * timestamped at submission rather than with the container's own time.
     */
    private void submitRecipiente() {
        PDiag = ProgressDialog.show(colect_date_offline.this, "Așteptați", "Inserare recipient", true);
        new Thread(new Runnable() {
            public void run() {
                colect_date_offline.this.runOnUiThread(new Runnable() {
                    public void run() {

                        DBAdapter db = new DBAdapter(colect_date_offline.this);
                        db.open();
                        // The loop writes one row per container; with two buffered containers, two
                        // insertRecoltare calls run before the database is closed.
                        for (Recipient rec : recipienteAdaugate) {
                            Recoltare r = new Recoltare(null, codCard, parcela.getCod(), parcela.getCodNomencla(), rec.getCodRecipient(),
                                    rec.getCantitate(), rec.getCalitate(), new Date());
                            db.insertRecoltare("", r.getCodCulegator(), r.getCodParcela(), r.getCodProdus(), r.getCodRecipient(), r.getCantitate(), r.getCalitate(), r.getDataOra());
                        }
                        db.close();

                        PDiag.dismiss();

                    }
                });
            }
        }).start();
    }

    /**
     * Linear search of the buffer that also shows the duplicate toast as a side effect, so callers
     * only clear their state; an empty code matches any container stored with an empty code.
     */
    private boolean recipientulExistaInBuffer(String codRecipient) {
        for (Recipient r : recipienteAdaugate) {
            if (r.getCodRecipient().contentEquals(codRecipient)) {
                Toast.makeText(this, "Nu puteți scana același recipient de două ori!", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts a newly scanned card only while the buffer is empty; otherwise it restores the
     * previously accepted card, so buffered containers stay with their picker.
     */
    private void scanCulegatorActions() {

        PDiag = ProgressDialog.show(colect_date_offline.this, "Așteptați", "Scanare cod", true);
        new Thread(new Runnable() {
            public void run() {
                colect_date_offline.this.runOnUiThread(new Runnable() {
                    public void run() {

                        if (recipienteAdaugate.size() != 0) {
                            Toast.makeText(colect_date_offline.this, "Pentru a scana alt culegător trebuie să " +
                                    "renunțați la recipientele introduse sau să apăsați accept!", Toast.LENGTH_LONG).show();
                            // codCardCulegator holds the last accepted card, so codCard, which the
                            // scan just overwrote, is set back to it.
                            codCard = codCardCulegator;
                            txtCodCard.setText(codCardCulegator);
                            PDiag.dismiss();
                        } else {
                            recipienteAdaugate.clear();

                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);

                            txtCodCard.setText(codCard);
                            // Recorded as the accepted card, so a later refused scan can restore
                            // it.
                            codCardCulegator = codCard;

                            // Offline mode has no picker details to look up, so the detail fields
                            // show a fixed placeholder.
                            txtNumarCard.setText("Offline");

                            txtPersoana.setText("Offline");

                            txtAnNastere.setText("Offline");

                            PDiag.dismiss();
                        }
                    }
                });
            }
        }).start();

    }

    public void caut_cod_card_camera() {
        // Request code 0 marks a picker-card scan; onActivityResult uses it to route the result.
        Intent intent = new Intent(this, barcode.class);
        startActivityForResult(intent, 0);
    }

    public void caut_cod_card_camera_recipient() {
        Intent intent = new Intent(this, barcode.class);
        // Request code 1 marks a scan made from the container popup.
        startActivityForResult(intent, 1); // requestCode=1 This is the code that we check in the method onActivityResult
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 0) { // daca se scaneaza din camera
            // Results are used only when the scanner returns CommonStatusCodes.SUCCESS with data
            // attached.
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    vib.vibrate(150);
                    Barcode barcode = data.getParcelableExtra("barcode");

                    // The barcode's display value, trimmed, becomes the card code; unlike key
                    // entry, the configured code length is not applied.
                    codCard = barcode.displayValue.trim();
                    scanCulegatorActions();

                }
            }
        }
        if (requestCode == 1) { // camera recipiente
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    vib.vibrate(150);
                    Barcode barcode = data.getParcelableExtra("barcode");

                    // Same routing as NFC: with rating scanning on, the barcode after a container
                    // code, or on a parcel without container codes, is the rating.
                    if (!(cuScanareCalificative && (!codRecipient.contentEquals("") || !parcela.isCuScanareCodRecipient()))) {
                        codRecipient = barcode.displayValue.trim();
                        if (parcela.isCuScanareCodRecipient()) {
                            if (!recipientulExistaInBuffer(codRecipient)) {
                                txtCodRecipient.setText(codRecipient.trim());
                            } else {
                                codRecipient = "";
                            }
                        } else {
                            codRecipient = "";
                        }
                    } else {
                        calificativSelectat = barcode.displayValue.trim();
                        txtCodCalificativ.setText(calificativSelectat);
                    }
                }
            }

        }
        // Called for every request code, after the local handling.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Confirmation before leaving with buffered containers; Yes finishes the activity and the
     * buffer is dropped without being written.
     */
    public void mesaj_atentionare() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Renuntati la introducerea datelor?").setPositiveButton("Da", dialogClickListener)
                .setNegativeButton("Nu", dialogClickListener).show();
    }

    // Butonul back este dezactivat
    @Override
    public void onBackPressed() {
        // The empty body consumes the back key, so the screen can only be left through Renunt or
        // Accept, which check the buffer first.
        ;
    }

    /////////////////////////////////////// CLASA ADAPTER PT CALIFICATIVE
    class CustomAdapterPopup extends BaseAdapter {

        /**
         * Lists one centered row per configured rating; getItem and getItemId are not used,
         * because the click handler indexes calificative itself.
         */
        @Override
        public int getCount() {
            return calificative.length;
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
            // A new row is inflated for each call; convertView is not reused.
            View view = colect_date_offline.this.getLayoutInflater().inflate(R.layout.centered_row, null);
            TextView mainText = (TextView) view.findViewById(R.id.mainText);
            mainText.setText(calificative[position]);
            if (darkMode) {
                mainText.setTextColor(Color.RED);
                mainText.setTypeface(mainText.getTypeface(), Typeface.BOLD);
            }
            return view;
        }
    }

    /////////////////////////////////////// CLASA ADAPTER PT MAIN
    class CustomAdapter extends BaseAdapter {
        /**
         * Shows one row per buffered container; a new adapter is set each time the buffer changes,
         * so the list matches recipienteAdaugate.
         */
        @Override
        public int getCount() {
            return recipienteAdaugate.size();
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

            // view = layout recipientului
            View view = colect_date_offline.this.getLayoutInflater().inflate(R.layout.row, null);

            // Preluare referinta obiecte din interfata
            TextView mainText = (TextView) view.findViewById(R.id.mainText);
            TextView subText1 = (TextView) view.findViewById(R.id.subText1);
            TextView subText2 = (TextView) view.findViewById(R.id.subText2);

            // Afisare data si ora recipient
            mainText.setText("Data: " + recipienteAdaugate.get(position).getDataOraAsString());

            // Afisare cantitate si calificativ
            subText1.setText("Cantitate: " + recipienteAdaugate.get(position).getCantitate() + "\nCalificativ: " + recipienteAdaugate.get(position).getCalitate());

            if (darkMode) {
                view.setBackgroundColor(Color.DKGRAY);

                mainText.setTextColor(Color.RED);
                subText1.setTextColor(Color.WHITE);
            }

            return view;
        }
    }
}
