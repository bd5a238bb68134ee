/*
 * Records a person's entry into a chosen section. A card code arrives in codCard from one of three
 * sources: key input ending in Enter or Tab, an NFC tag read through foreground dispatch while the
 * activity is resumed, or the camera barcode activity. Each source then calls
 * getCulegatorByCodCard, which fills the form and sets culegator. The entry is inserted either by
 * the accept button or right after the lookup when "PONTAJ AUTOMAT" is "ON". persoanaPoateSaIntre
 * first blocks a repeat entry for the same person and section within intervalScanarePersoane
 * minutes. A successful insert restarts the activity, which clears the form.
 */
package com.welsabex.gestselmobile.ModulColectare;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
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

public class act_intrare_persoane extends AppCompatActivity {

    TextView lblPersoana, lblAnNastere, lblCodCard, lblNumarCard;
    EditText txtPersoana, txtAnNastere, txtCodCard, txtNumarCard;
    LinearLayout mainLinearLayout;
    Button cmdAccept, cmdRenunt, cmdSelectSectie, btnScanCamera;
    /**
     * Shared by the three loaders; each call replaces it with a new dialog, so the dialog that
     * gets dismissed is always the latest one shown.
     */
    ProgressDialog PDiag;
    boolean darkMode = false;

    /**
     * Result of the most recent card lookup, or null when no person matched the code.
     */
    Culegator culegatorCautat;
    ArrayList<Sectie> sectii = new ArrayList<>();
    int intervalScanarePersoane = 5;
    /**
     * Person the accept path acts on. A match sets it to the same object as culegatorCautat and a
     * miss sets it to null, so null blocks any insertion.
     */
    Culegator culegator;
    /**
     * When true, the entry is inserted right after a successful lookup, without pressing accept.
     */
    boolean autoAccept = false;

    /**
     * Card code of the current lookup; it is emptied when no person matches.
     */
    String codCard = "";
    /**
     * Code of the chosen section, stored with every entry and used in the repeat check. It stays
     * empty until getSectii finds section "0001" or the user picks one.
     */
    String codSectie = "";

    Vibrator vib;

    //NFC
    NfcAdapter nfcAdapter;
    /**
     * Passed to enableForegroundDispatch as the technology filter; Android matches a tag by
     * technology only when it supports every name in one inner array.
     */
    final String[][] techList = new String[][] {
            new String[] {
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

        txtPersoana = findViewById(R.id.txtPersoana);
        txtAnNastere = findViewById(R.id.txtAnNastere);
        txtCodCard = findViewById(R.id.txtCodCard);
        // TYPE_NULL stops the soft keyboard from opening, so this field receives text only from
        // hardware key events.
        txtCodCard.setInputType(InputType.TYPE_NULL);
        txtNumarCard = findViewById(R.id.txtNumarCard);
        txtNumarCard.setInputType(InputType.TYPE_NULL);
        mainLinearLayout = findViewById(R.id.mainLinearLayout);
        lblCodCard = findViewById(R.id.lblCodCard);
        lblNumarCard = findViewById(R.id.lblNumarCard);
        lblPersoana = findViewById(R.id.lblPersoana);
        lblAnNastere = findViewById(R.id.lblAnNastere);

        // Focus starts here so typed key input goes into the card field.
        txtCodCard.requestFocus();
        txtCodCard.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so each Enter or Tab press triggers one lookup
                // instead of two. Returning true consumes the key.
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    if ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_TAB)) {
                        codCard = txtCodCard.getText().toString().trim();
                        getCulegatorByCodCard();
                        return true;
                    }

                return false;
            }
        });

        vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Masks the code like a password; the lookup still reads the real text.
        if (Biblio.daconfig("CODURI CARD SECRETE").equals("ON")) {
            txtCodCard.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        cmdAccept = findViewById(R.id.cmdAccept);
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                // Nothing happens until a lookup has set culegator.
                if (culegator != null) {
                    if (persoanaPoateSaIntre()) {
                        insertIntrare();

                        //pentru a refresh activitatea
                        Intent intentRepornire = getIntent();
                        // Restarting with the same intent builds a fresh instance, which empties
                        // the form, culegator and the section choice. On creation getSectii
                        // selects section "0001" again.
                        finish();
                        startActivity(intentRepornire);
                    }
                }
            }
        });

        // With automatic entry the accept button is hidden, because the lookup itself inserts the
        // entry.
        if (Biblio.daconfig("PONTAJ AUTOMAT").contentEquals("ON")) {
            autoAccept = true;
            cmdAccept.setVisibility(View.GONE);
        }

        cmdSelectSectie = findViewById(R.id.cmdSelectSectie);
        cmdSelectSectie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                selectSectie();
            }
        });

        cmdRenunt = findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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


        if (!Biblio.daconfig("INTERVAL PONTAJ").equals("")) {
            // Integer.parseInt throws if the setting is not an integer, which stops onCreate.
            intervalScanarePersoane = Integer.parseInt(Biblio.daconfig("INTERVAL PONTAJ"));
        }

        // The camera button is shown only when "SCANARE CAMERA RECOLTARE" is "ON".
        if (!Biblio.daconfig("SCANARE CAMERA RECOLTARE").equals("ON")) {
            btnScanCamera.setVisibility(View.GONE);
        }

        if (Biblio.daconfig("DARK MODE").equals("ON")) {
            darkMode = true;
        }
        if (darkMode) {
            setDarkMode();
        }

        // Sections load last, after cmdSelectSectie exists to show the default section's name.
        getSectii();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // FLAG_ACTIVITY_SINGLE_TOP delivers a tag to this running instance through onNewIntent
        // instead of starting a new one. FLAG_MUTABLE lets the system add the tag extras to the
        // intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(NfcAdapter.ACTION_TAG_DISCOVERED);
        filter.addAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
        filter.addAction(NfcAdapter.ACTION_TECH_DISCOVERED);

        // Devices without NFC return null, which leaves only key input and the camera.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, new IntentFilter[] {filter}, techList);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dispatch must stop before the activity leaves the foreground, mirroring the enable call
        // in onResume.
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only ACTION_TAG_DISCOVERED is handled; an intent with the NDEF or TECH action skips the
        // lookup.
        if (intent.getAction().equals(NfcAdapter.ACTION_TAG_DISCOVERED))
        {
            // The tag's ID bytes become a hex string, and RecoltareBiblio.getDecimal turns that
            // string into the code to look up.
            codCard = RecoltareBiblio.getDecimal(RecoltareBiblio.convertByteArrayToHexString(intent.getByteArrayExtra(NfcAdapter.EXTRA_ID)));

            getCulegatorByCodCard();
        }
    }

    /**
     * Looks up codCard and either fills the form on a match or clears the form and the code on a
     * miss. The worker thread only posts the work back to the UI thread, so the database call runs
     * there while the progress dialog shows. With autoAccept it then runs the same check, insert
     * and restart as the accept button.
     */
    private void getCulegatorByCodCard () {
        PDiag = ProgressDialog.show(this, "Așteptați", "Scanare cod", true);
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                act_intrare_persoane.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CulegatorDA cda = new CulegatorDA(act_intrare_persoane.this);
                        culegatorCautat = cda.getCulegatorByCodCard(codCard);
                        if (culegatorCautat != null) {
                            // The field is overwritten with the stored card code, which replaces
                            // whatever text was typed.
                            txtCodCard.setText(culegatorCautat.getCodCard());
                            txtNumarCard.setText(culegatorCautat.getNumarCard());
                            txtPersoana.setText(culegatorCautat.getNume());
                            txtAnNastere.setText(culegatorCautat.getDataNastere());
                            culegator = culegatorCautat;
                        } else {
                            Toast.makeText(act_intrare_persoane.this, "Persoana nu exista in baza de date!", Toast.LENGTH_LONG).show();
                            txtCodCard.setText("");
                            txtNumarCard.setText("");
                            txtPersoana.setText("");
                            txtAnNastere.setText("");
                            culegator = null;
                            codCard = "";
                        }
                        PDiag.dismiss();

                        if (autoAccept) {
                            if (culegator != null) {
                                if (persoanaPoateSaIntre()) {
                                    insertIntrare();

                                    //pentru a refresh activitatea
                                    Intent intentRepornire = getIntent();
                                    finish();
                                    startActivity(intentRepornire);
                                }
                            }
                        }
                    }
                });

            }
        });
        th.start();
    }

    public void caut_cod_card_camera() {
        //Aici doar chemam scannerul
        Intent intent = new Intent(this, barcode.class);
        // Request code 0 is what onActivityResult checks to recognise this scan.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            // Only a SUCCESS result that carries data is used. The displayValue of the "barcode"
            // extra becomes the card code, trimmed like typed input.
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    vib.vibrate(150);
                    Barcode barcode = data.getParcelableExtra("barcode");
                    codCard = barcode.displayValue.trim();

                    getCulegatorByCodCard();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Recolors the background, fields, labels and buttons; onCreate calls it only after every view
     * has been found.
     */
    private void setDarkMode() {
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
     * Left empty and without the super call, so the back key does nothing. The screen closes only
     * through cmdRenunt or the restart that follows an entry.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Loads every section into sectii and selects the first one coded "0001", showing its name on
     * the section button. If no section has that code, codSectie stays empty until the user picks
     * one. As in the other loaders, the work runs on the UI thread.
     */
    private void getSectii() {
        PDiag = ProgressDialog.show(this, "Așteptați", "Preluare date", true);
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                act_intrare_persoane.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SectieDA sda = new SectieDA(act_intrare_persoane.this);
                        sectii = sda.getAll();
                        for (Sectie s: sectii) {
                            if (s.getCod().contentEquals("0001")) {
                                codSectie = s.getCod();
                                cmdSelectSectie.setText(s.getSectie());
                                break;
                            }
                        }

                        PDiag.dismiss();
                    }
                });
            }
        });
        th.start();
    }

    /**
     * Builds the names in the same order as sectii, so a tapped position indexes sectii directly.
     * Example: with codes 0001, 0002 and 0003 and codSectie "0002", selectat becomes 1 and the
     * second row is checked. If no code matches, -1 leaves every row unchecked.
     */
    private void selectSectie() {
        ArrayList<String> sectiiString = new ArrayList<>();
        int selectat = -1;
        for (Sectie s: sectii) {
            // The selectat == -1 test keeps the first match when codes repeat.
            if (selectat == -1 && s.getCod().equals(codSectie)) {
                selectat = sectiiString.size();
            }
            sectiiString.add(s.getSectie());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, sectiiString.toArray(new String[0]));

        builder.setTitle("Alegeți secția").setSingleChoiceItems(arrayAdapter, selectat, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                codSectie = sectii.get(which).getCod();
                cmdSelectSectie.setText(sectii.get(which).getSectie());
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Writes an "in" record with the current time for the looked-up person and the chosen section.
     * The null first argument is passed unchanged to the IntrareIesire constructor.
     */
    private void insertIntrare() {
        PDiag = ProgressDialog.show(this, "Așteptați", "Preluare date", true);
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                act_intrare_persoane.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (culegator != null) {
                            IntrariIesiriDA ieda = new IntrariIesiriDA(act_intrare_persoane.this);
                            // The code comes from culegatorCautat; after a match it refers to the
                            // same object as culegator, so this is the person shown on the form.
                            ieda.insertIntrareIesire(new IntrareIesire(null, culegatorCautat.getCod(), codSectie, "in", new Date()));
                        } else {
                            Toast.makeText(act_intrare_persoane.this, "Scanați mai întâi o persoană!", Toast.LENGTH_SHORT).show();
                        }
                        PDiag.dismiss();
                    }
                });
            }
        });

        th.start();
    }

    /**
     * Returns true when the person has no earlier "in" record for this section, or when the newest
     * one is at least intervalScanarePersoane minutes old. Example: with an interval of 5 and a
     * last entry 3 minutes ago, it shows a toast saying 2 minutes remain and returns false. At 5
     * minutes it returns true. culegator must be non-null.
     */
    private boolean persoanaPoateSaIntre () {
        IntrariIesiriDA ieda = new IntrariIesiriDA(this);
        Date dataCurenta = new Date();
        // Requests a single "in" record for this person and section; the check below treats it as
        // the last entry.
        ArrayList<IntrareIesire> ultimeleN = ieda.getLastNMiscariAngajat(culegator.getCod(), 1, "in", codSectie);

        if (ultimeleN.size() == 0) {
            return true;
        } else {
            Date dataUltimeiIntrari = ultimeleN.get(0).getDataOra();

            int diferentaMinute = RecoltareBiblio.diferentaInMinute(dataUltimeiIntrari, dataCurenta);

            if (diferentaMinute >= intervalScanarePersoane) {
                return true;
            } else {
                Toast.makeText(this, "Persoana nu mai poate să intre în următoarele " + (intervalScanarePersoane - diferentaMinute) + " minute", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }
}
