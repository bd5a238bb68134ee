/*
 * Records harvest deliveries for one parcel. A worker is identified by card code, which arrives as
 * an NFC tag ID, as scanner keystrokes ending in Tab or Enter, or as a camera barcode. Containers
 * are then added to an in-memory buffer, each with a weight and a qualifier, and the buffer is
 * shown in a list. On Accept every buffered container is written as a harvest record through
 * RecoltareDA, and the screen restarts for the next worker. Card lookup and container entry share
 * codCard, codRecipient, calificativSelectat and popupRecipientOpen, and these fields decide
 * whether a scan is a card, a container or a qualifier. Two minute-based rules limit how often the
 * same worker or container may deliver, and both are read from Biblio.daconfig in onCreate.
 */
package com.welsabex.gestselmobile.ModulColectare;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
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
import com.welsabex.gestselmobile.ModulColectare.DataAccess.CulegatorDA;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.ParcelaDA;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.ProdusDA;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.RecoltareDA;
import com.welsabex.gestselmobile.ModulColectare.Models.Culegator;
import com.welsabex.gestselmobile.ModulColectare.Models.Parcela;
import com.welsabex.gestselmobile.ModulColectare.Models.Produs;
import com.welsabex.gestselmobile.ModulColectare.Models.Recipient;
import com.welsabex.gestselmobile.ModulColectare.Models.Recoltare;
import com.welsabex.gestselmobile.ModulColectare.Utils.RecoltareBiblio;
import com.welsabex.gestselmobile.R;
import com.welsabex.gestselmobile.barcode;

import java.util.ArrayList;
import java.util.Date;

/**
 * Single-screen activity: the worker fields on top, the buffered container list below, with Add,
 * Accept and Cancel buttons; the add-container popup is built on demand by adaug_recipient.
 */
public class colect_date extends AppCompatActivity
{
    EditText txtPersoana,txtAnNastere,txtCodCard,txtNumarCard;
    Button btnScanCamera,cmdAdaugRecipient,cmdAccept,cmdRenunt;
    AlertDialog dialog;
    EditText txtGreutateRecipient,txtCodRecipient,txtCodCalificativ;
    LinearLayout mainLinearLayout;
    TextView lblCodCard,lblNumarCard,lblPersoana,lblAnNastere;
    View bottomButtonsDelimiter,datePersoanaDelimiter;
    /**
     * Worker confirmed by the last successful lookup; null after a failed or refused lookup;
     * submitRecipiente and the buffer guard in getCulegatorByCodCard read it.
     */
    Culegator culegator;
    Vibrator vib;
    ProgressDialog PDiag;
    Produs produs;
    Parcela parcela;
    ImageButton btnScanCameraPopup,btnDeleteCodRecipientPopup;
    TextView lblNumeParcela;
    ListView lstDate,lstCalificative;
    NfcAdapter nfcAdapter;
    boolean darkMode=false;
    View lastSelectedView=null;
    LinearLayout layoutCodRecipient;
    /**
     * Qualifier values offered in the popup list; a list position maps straight to the index here,
     * and the array is replaced by the comma-separated config value when one is set.
     */
    String [] calificative={"1","2","3","4","5"};
    /**
     * When true, qualifiers are scanned or typed into txtCodCalificativ instead of picked from the
     * list, and scans in the popup are routed to the qualifier once the container step is done.
     */
    boolean cuScanareCalificative=false;
    /**
     * Cap on buffered containers per worker, default 2; it also changes the rule in
     * culegatorulPoatePredaCosuri, which only looks at the previous record when it is above 1.
     */
    int numarMaximRecipiente=2;
    /**
     * Minutes a worker must wait after the last delivery before a new one is accepted (default 5,
     * overridable by config).
     */
    int intervalMinutePredareCulegatori=5;
    /**
     * Minutes a container code must wait after its last recorded use before it can be reused
     * (default 5, overridable by config).
     */
    int intervalMinutePredareCosuri=5;
    /**
     * When non-empty and the parcel has a fixed quantity, Add appends a container directly with
     * this qualifier and no popup.
     */
    String calificativImplicit="";

    /**
     * Containers entered for the current worker and not yet saved; cleared on each new worker
     * lookup and written out by submitRecipiente.
     */
    ArrayList<Recipient>recipienteAdaugate=new ArrayList<Recipient>();
    /**
     * Routes NFC tags in onNewIntent: false means a tag is a worker card, true means it belongs to
     * the open container popup.
     */
    boolean popupRecipientOpen=false;
    /**
     * Current card code and current container code; an empty codCard means no worker is confirmed,
     * and the Add button checks for that.
     */
    String codCard="",codRecipient="";
    /**
     * Raw result of the last CulegatorDA lookup, before the delivery interval check decides
     * whether it becomes culegator.
     */
    Culegator culegatorCautat;
    /**
     * Qualifier chosen in the popup by list click, key entry, NFC or camera; empty means none
     * chosen, which blocks acceptance.
     */
    String calificativSelectat="";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colect_date);
        txtPersoana = (EditText) findViewById(R.id.txtPersoana);
        txtAnNastere = (EditText) findViewById(R.id.txtAnNastere);
        txtCodCard = (EditText) findViewById(R.id.txtCodCard);
        // TYPE_NULL keeps the soft keyboard from opening; card codes arrive as key events from a
        // hardware scanner and are taken on Tab or Enter.
        txtCodCard.setInputType(InputType.TYPE_NULL);
        txtNumarCard = (EditText) findViewById(R.id.txtNumarCard);
        txtNumarCard.setInputType(InputType.TYPE_NULL);
        mainLinearLayout=(LinearLayout)findViewById(R.id.mainLinearLayout);
        lblCodCard=(TextView)findViewById(R.id.lblCodCard);
        lblNumarCard=(TextView)findViewById(R.id.lblNumarCard);
        lblPersoana=(TextView)findViewById(R.id.lblPersoana);
        lblAnNastere=(TextView)findViewById(R.id.lblAnNastere);
        bottomButtonsDelimiter=findViewById(R.id.bottomButtonsDelimiter);
        datePersoanaDelimiter=findViewById(R.id.datePersoanaDelimiter);
        lblNumeParcela=(TextView)findViewById(R.id.numeParcelaTxt);

        // Focus starts on the card field so the first scanner keystrokes land there.
        txtCodCard.requestFocus();
        txtCodCard.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only ACTION_DOWN is handled, so one Enter press triggers one lookup rather than
                // one on key down and another on key up.
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    switch (keyCode)
                    {
                        case KeyEvent.KEYCODE_TAB:
                        case KeyEvent.KEYCODE_ENTER:
                            // The text is trimmed before lookup, so a trailing space or newline
                            // from the scanner does not change the code searched for.
                            codCard=txtCodCard.getText().toString().trim();
                            getCulegatorByCodCard();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // An empty config value keeps the default of 5 minutes; any other value is parsed as a
        // whole number of minutes.
        if (!Biblio.daconfig("INTERVAL COSURI").equals(""))
        {
            intervalMinutePredareCosuri=Integer.parseInt(Biblio.daconfig("INTERVAL COSURI"));
        }
        if (!Biblio.daconfig("INTERVAL CULEGATORI").equals(""))
        {
            intervalMinutePredareCulegatori=Integer.parseInt(Biblio.daconfig("INTERVAL CULEGATORI"));
        }

        // With this option on, the card code is shown masked in the field, while lookups still use
        // the real text.
        if (Biblio.daconfig("CODURI CARD SECRETE").equals("ON"))
        {
            txtCodCard.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        if (!Biblio.daconfig("NUMAR MAXIM RECIPIENTE RECOLTARE").equals(""))
        {
            numarMaximRecipiente=Integer.parseInt(Biblio.daconfig("NUMAR MAXIM RECIPIENTE RECOLTARE"));
        }

        // Trimmed so that a value made only of spaces counts as empty and disables the quick-add
        // path.
        calificativImplicit=Biblio.daconfig("CALIFICATIV IMPLICIT RECOLTARE").trim();

        String calificative_string=Biblio.daconfig("CALIFICATIVE RECOLTARE");
        // The list is split on commas without trimming, so "A,B,C" gives three qualifiers while
        // "A, B" gives "A" and " B".
        if (!calificative_string.contentEquals(""))
        {
            calificative= calificative_string.split(",");
        }

        cmdAdaugRecipient=(Button)findViewById(R.id.cmdAdaugRecipient);

        //luare detalii parcela din bundle
        Bundle b = this.getIntent().getExtras();
        // The parcel code arrives in the extras under "cod_parcel"; the product is looked up by
        // the parcel's nomenclature code, and both objects are used later for records and list
        // rows.
        if(b!=null)
        {
            ParcelaDA pda=new ParcelaDA(this);
            ProdusDA prda=new ProdusDA(this);
            parcela=pda.getParcelaByCod(b.getString("cod_parcel"));
            produs=prda.getProdusByCod(parcela.getCodNomencla());
            if (parcela!=null)
            {
                lblNumeParcela.setText(parcela.getDenumire());
            }
        }

        cmdAccept=(Button)findViewById(R.id.cmdAccept);
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                vib.vibrate(150);
                // Accept with an empty buffer only shows a warning; nothing is saved and the
                // screen stays as it is.
                if (recipienteAdaugate.isEmpty())
                {
                    Toast.makeText(colect_date.this,"Nu ați introdus recipiente pentru acest culegător!",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // After the save is started, the activity finishes and relaunches itself with
                    // the same intent, so the same parcel extras apply and the next worker starts
                    // from an empty screen.
                    submitRecipiente();

                    finish();
                    startActivity(getIntent());
                }
            }
        });

        cmdRenunt=(Button)findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                vib.vibrate(150);
                // Cancel asks for confirmation only when unsaved containers exist; with an empty
                // buffer it leaves at once.
                if (recipienteAdaugate.size()!=0)
                {
                    mesaj_atentionare();
                }
                else
                {
                    finish();
                }
            }
        });

        cmdAdaugRecipient=(Button)findViewById(R.id.cmdAdaugRecipient);
        cmdAdaugRecipient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                vib.vibrate(150);
                // The cap is checked before anything else: with the default cap of 2 and 2
                // containers buffered, a third Add shows the limit message.
                if (recipienteAdaugate.size()>=numarMaximRecipiente)
                {
                    Toast.makeText(colect_date.this,"Pot fi adăugate maxim "+numarMaximRecipiente+" recipiente",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // A non-empty codCard stands for a confirmed worker, because every failed or
                    // refused lookup resets it to empty.
                    if (!codCard.contentEquals(""))
                    {
                        // Fixed-quantity parcels that also have a default qualifier need no input,
                        // so the container is appended without opening the popup.
                        if (parcela.isCantitateFiexa()&&!calificativImplicit.isEmpty())
                        {
                            adaug_recipient_implicit();
                        }
                        else
                        {
                            adaug_recipient();
                        }
                    }
                    else
                    {
                        Toast.makeText(colect_date.this,"Scanați mai întâi o persoană!",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        btnScanCamera = (Button) findViewById(R.id.btnScanCamera);
        btnScanCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                vib.vibrate(150);
                caut_cod_card_camera();
            }
        });
        // The camera scan button shows only when camera scanning is switched on in the config.
        if (!Biblio.daconfig("SCANARE CAMERA RECOLTARE").equals("ON"))
        {
            btnScanCamera.setVisibility(View.GONE);
        }

        lstDate=(ListView)findViewById(R.id.lstDate);
        // Tapping a buffered row does nothing.
        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Qualifier scanning is read here, after the popup-independent setup, and is used each
        // time adaug_recipient builds a popup.
        if (Biblio.daconfig("SCANARE CODURI CALIFICATIVE").equals("ON"))
        {
            cuScanareCalificative=true;
        }

        if (Biblio.daconfig("DARK MODE").equals("ON"))
        {
            darkMode=true;
        }
        if (darkMode)
        {
            setDarkMode();
        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Tech lists and intent filters for foreground dispatch; onNewIntent only acts on
        // ACTION_TAG_DISCOVERED.
        String[][] techList = new String[][] {
                new String[] {
                        NfcA.class.getName(),
                        NfcB.class.getName(),
                        NfcF.class.getName(),
                        NfcV.class.getName(),
                        IsoDep.class.getName(),
                        MifareClassic.class.getName(),
                        MifareUltralight.class.getName(), Ndef.class.getName()
                } };

        // SINGLE_TOP delivers the tag to this running instance through onNewIntent instead of
        // starting a new activity; MUTABLE lets the system add the tag extras to the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);

        IntentFilter filter = new IntentFilter();
        filter.addAction(NfcAdapter.ACTION_TAG_DISCOVERED);
        filter.addAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
        filter.addAction(NfcAdapter.ACTION_TECH_DISCOVERED);
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // On devices without NFC, dispatch is skipped and input comes only from the keyboard
        // scanner or the camera.
        if (nfcAdapter == null)
        {
            return;
        }
        // Dispatch is enabled in onResume and disabled in onPause, so tags reach this screen only
        // while it is in the foreground.
        nfcAdapter.enableForegroundDispatch(this, pendingIntent, new IntentFilter[] {filter}, techList);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (nfcAdapter != null)
        {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Other NFC actions are ignored, so only ACTION_TAG_DISCOVERED intents start a lookup or
        // fill the popup.
        if (intent.getAction().equals(NfcAdapter.ACTION_TAG_DISCOVERED))
        {
            if (!popupRecipientOpen)
            {
                // The tag UID bytes are turned into a hex string and then into a decimal string,
                // which serves as the card code; any leftover container code is cleared.
                byte[] tag = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
                codCard= RecoltareBiblio.getDecimal(RecoltareBiblio.convertByteArrayToHexString(tag));
                codRecipient="";
                getCulegatorByCodCard();
            }
            else
            {
                // In the popup, with qualifier scanning on, the tag is the qualifier once a
                // container code is set or when the parcel does not scan container codes;
                // otherwise a tag is the container code.
                if (cuScanareCalificative&&(!parcela.isCuScanareCodRecipient()||!codRecipient.contentEquals("")))
                {
                    byte[] tag = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
                    calificativSelectat= RecoltareBiblio.getDecimal(RecoltareBiblio.convertByteArrayToHexString(tag));
                    txtCodCalificativ.setText(calificativSelectat);
                }
                else
                {
                    byte[] tag = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
                    codRecipient= RecoltareBiblio.getDecimal(RecoltareBiblio.convertByteArrayToHexString(tag));
                    // A scanned container code is kept only when the parcel uses container codes
                    // and potAdaugaRecipient accepts it; otherwise it is cleared, so the popup's
                    // accept check still sees no container.
                    if (parcela.isCuScanareCodRecipient())
                    {
                        boolean recipientValid=potAdaugaRecipient(codRecipient);
                        if(recipientValid)
                        {
                            txtCodRecipient.setText(codRecipient.trim());
                        }
                        else
                        {
                            codRecipient="";
                        }
                    }
                    else
                    {
                        codRecipient="";
                    }
                }


            }
        }
    }

    /**
     * Quick-add path: the parcel's fixed quantity, the default qualifier, the current time and an
     * empty container code; a new adapter makes the list show the grown buffer.
     */
    public void adaug_recipient_implicit()
    {
        recipienteAdaugate.add(new Recipient(parcela.getCantitate(),calificativImplicit,new Date(),""));
        colect_date.CustomAdapter customAdapter=new colect_date.CustomAdapter();
        lstDate.setAdapter(customAdapter);
        customAdapter.notifyDataSetChanged();
    }

    /**
     * Builds and shows the add-container popup and stores it in the dialog field, so the Enter
     * handler and the button handlers can dismiss it. Container and qualifier state is reset
     * first, so nothing carries over from an earlier popup.
     */
    public void adaug_recipient()
    {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        LayoutInflater inflater=getLayoutInflater();
        builder.setTitle("Detalii recipient");

        View v=inflater.inflate(R.layout.popup_adaug_recipient,null);
        builder.setView(v);
        codRecipient="";
        calificativSelectat="";

        txtGreutateRecipient = (EditText) v.findViewById(R.id.txtGreutateRecipient);
        txtCodRecipient = (EditText) v.findViewById(R.id.txtCodRecipient);
        // The popup fields also take scanner key events only, with no soft keyboard, just like the
        // card field.
        txtCodRecipient.setInputType(InputType.TYPE_NULL);

        txtCodCalificativ = (EditText) v.findViewById(R.id.txtCodCalificativ);
        txtCodCalificativ.setInputType(InputType.TYPE_NULL);
        txtCodCalificativ.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    switch (keyCode)
                    {
                        case KeyEvent.KEYCODE_TAB:
                        case KeyEvent.KEYCODE_ENTER:
                            // Enter in the qualifier field works like Accept and uses the same
                            // three checks. Example: weight "12.5", a parcel without container
                            // scanning and qualifier "3" add Recipient(12.5, "3", now, "").
                            calificativSelectat = txtCodCalificativ.getText().toString();
                            if (!txtGreutateRecipient.getText().toString().contentEquals("") &&
                                    (!parcela.isCuScanareCodRecipient() || !codRecipient.contentEquals("")) &&
                                    !calificativSelectat.contentEquals("") )
                            {
                                recipienteAdaugate.add(new Recipient(Float.parseFloat(txtGreutateRecipient.getText().toString().trim()),
                                        calificativSelectat, new Date(),codRecipient));

                                // A new adapter is set so the list re-reads the buffer, which now
                                // includes the new entry.
                                CustomAdapter customAdapter=new CustomAdapter();
                                lstDate.setAdapter(customAdapter);

                                codRecipient="";
                                calificativSelectat="";
                                // The flag is cleared before dismissing, so the next NFC tag is
                                // treated as a worker card again.
                                popupRecipientOpen=false;
                                dialog.dismiss();
                            }
                            else
                            {
                                Toast.makeText(colect_date.this,"Nu au fost introduse toate datele necesare!",Toast.LENGTH_SHORT).show();
                            }

                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        btnDeleteCodRecipientPopup =(ImageButton)v.findViewById(R.id.btnDeleteCodRecipientPopup);
        btnDeleteCodRecipientPopup.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clears both the field and the shared code, so the accept check and scan routing
                // treat the container as not yet given.
                txtCodRecipient.setText("");
                codRecipient="";
                txtCodRecipient.requestFocus();
            }
        });
        // In qualifier-scanning mode the qualifier text field and the clear button are shown, and
        // the qualifier list is hidden further down.
        if (cuScanareCalificative)
        {
            txtCodCalificativ.setVisibility(View.VISIBLE);
            btnDeleteCodRecipientPopup.setVisibility(View.VISIBLE);
        }

        lstCalificative=(ListView) v.findViewById(R.id.lstCalificative);
        layoutCodRecipient=(LinearLayout)v.findViewById(R.id.layoutCodRecipient);
        btnScanCameraPopup = (ImageButton) v.findViewById(R.id.btnScanCameraPopup);
        LinearLayout l1=(LinearLayout)v.findViewById(R.id.listHeader);
        TextView lblCalificativ=(TextView)v.findViewById(R.id.lblCalificativ);
        View delimiterPopup1=v.findViewById(R.id.delimiterPopup1);
        View delimiterPopup2=v.findViewById(R.id.delimiterPopup2);
        TextView lblGreutate=(TextView)v.findViewById(R.id.lblGreutate);
        TextView lblCodRecipient=(TextView)v.findViewById(R.id.lblCodRecipient);



        txtCodRecipient.requestFocus();
        txtCodRecipient.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    switch (keyCode)
                    {
                        case KeyEvent.KEYCODE_TAB:
                        case KeyEvent.KEYCODE_ENTER:
                            // Enter in the container field validates the typed code when the
                            // parcel uses container codes; a rejected code is wiped from both the
                            // field and the state, and an accepted one moves focus to the
                            // qualifier field when qualifier scanning is on.
                            codRecipient=txtCodRecipient.getText().toString().trim();
                            if (parcela.isCuScanareCodRecipient())
                            {
                                boolean recipientValid=potAdaugaRecipient(codRecipient);
                                if(recipientValid)
                                {
                                    txtCodRecipient.setText(codRecipient.trim());
                                    if (cuScanareCalificative)
                                    {
                                        txtCodCalificativ.requestFocus();
                                    }
                                }
                                else
                                {
                                    codRecipient="";
                                    txtCodRecipient.setText("");
                                }
                            }
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        btnScanCameraPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                vib.vibrate(150);
                caut_cod_card_camera_recipient();
            }
        });
        if (!Biblio.daconfig("SCANARE CAMERA RECOLTARE").equals("ON"))
        {
            btnScanCameraPopup.setVisibility(View.GONE);
        }

        if (Biblio.daconfig("CODURI CARD SECRETE").equals("ON"))
        {
            txtCodRecipient.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Parcels without container codes hide the container row; the accept checks then skip the
        // container requirement.
        if (!parcela.isCuScanareCodRecipient())
        {
            layoutCodRecipient.setVisibility(View.GONE);
        }

        // For fixed-quantity parcels the weight is filled with the parcel quantity and locked, so
        // every container records the same amount.
        if (parcela.isCantitateFiexa())
        {
            txtGreutateRecipient.setText(""+parcela.getCantitate());
            txtGreutateRecipient.setEnabled(false);
        }


        lstCalificative.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                vib.vibrate(150);
                // The clicked position picks calificative[position]. The previous highlight, kept
                // in lastSelectedView across popups, is reset to the row background, and the new
                // row is highlighted.
                calificativSelectat=calificative[position];

                if (lastSelectedView != null)
                {
                    if (darkMode)
                    {
                        lastSelectedView.setBackgroundColor(Color.DKGRAY);
                    }
                    else
                    {
                        lastSelectedView.setBackgroundColor(Color.WHITE);
                    }
                }
                if (darkMode)
                {
                    view.setBackgroundColor(Color.WHITE);
                }
                else
                {
                    view.setBackgroundColor(Color.parseColor("#b8edff"));
                }
                lastSelectedView=view;
            }
        });

        // the real handlers are attached in the OnShowListener so the dialog stays open on invalid input
        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton)
            {
            }
        });

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton)
            {
            }
        });




        // The qualifier list is filled from calificative even in scanning mode, where it is then
        // hidden.
        CustomAdapterPopup customAdapter = new CustomAdapterPopup();
        lstCalificative.setAdapter(customAdapter);
        if (cuScanareCalificative)
        {
            lstCalificative.setVisibility(View.GONE);
        }

        // Dark mode needs a custom title view and window background, so the dialog is created on a
        // different path; both paths assign the dialog field before it is shown.
        if (darkMode)
        {

            //title
            TextView textView = new TextView(this);
            textView.setText("Adăugare recipient");
            textView.setPadding(20, 30, 20, 30);
            textView.setTextSize(20F);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setBackgroundColor(Color.DKGRAY);
            textView.setTextColor(Color.WHITE);

            dialog=builder.setCustomTitle(textView).create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));

            //Labels
            lblCalificativ.setTextColor(Color.WHITE);
            lblCalificativ.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
            delimiterPopup2.setBackgroundColor(Color.RED);
            delimiterPopup1.setBackgroundColor(Color.RED);

            //Inputs
            txtCodRecipient.setTextColor(Color.WHITE);
            txtGreutateRecipient.setTextColor(Color.WHITE);
            txtCodRecipient.setHintTextColor(Color.GRAY);
            txtGreutateRecipient.setHintTextColor(Color.GRAY);
            btnScanCameraPopup.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
            lblCodRecipient.setTextColor(Color.WHITE);
            lblGreutate.setTextColor(Color.WHITE);
            lblGreutate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
            lblCodRecipient.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
        }
        else
        {
            dialog=builder.create();
        }
        // Button handlers are set only after the dialog is shown, because getButton returns the
        // buttons only then. Accept needs a non-empty weight, a container code when the parcel
        // uses them, and a qualifier; otherwise the popup stays open with a warning.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        vib.vibrate(150);
                        if (!txtGreutateRecipient.getText().toString().contentEquals("") &&
                                (!parcela.isCuScanareCodRecipient() || !codRecipient.contentEquals("")) &&
                                !calificativSelectat.contentEquals("") )
                        {
                            recipienteAdaugate.add(new Recipient(Float.parseFloat(txtGreutateRecipient.getText().toString().trim()),
                                    calificativSelectat, new Date(),codRecipient));
                            CustomAdapter customAdapter=new CustomAdapter();
                            lstDate.setAdapter(customAdapter);

                            codRecipient="";
                            calificativSelectat="";
                            popupRecipientOpen=false;
                            dialog.dismiss();
                        }
                        else
                        {
                            Toast.makeText(colect_date.this,"Nu au fost introduse toate datele necesare!",Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Cancel asks for confirmation. On "Da" it dismisses both the confirmation and the
                // popup; the popup is reached through colect_date.this.dialog because the
                // listener's own parameter hides the field.
                Button b2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150);
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which){
                                    case DialogInterface.BUTTON_POSITIVE:
                                        popupRecipientOpen=false;
                                        dialog.dismiss();
                                        colect_date.this.dialog.dismiss();
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(colect_date.this);
                        builder.setMessage("Renuntati la introducerea datelor?").setPositiveButton("Da", dialogClickListener)
                                .setNegativeButton("Nu", dialogClickListener).show();
                    }
                });
            }
        });

        // The popup cannot be closed by back or an outside tap, so it closes only through handlers
        // that also clear popupRecipientOpen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();

        // With no container step and qualifier scanning on, focus goes straight to the qualifier
        // field, so the first scan lands there.
        if (!parcela.isCuScanareCodRecipient() && cuScanareCalificative)
        {
            txtCodCalificativ.requestFocus();
        }

        // Set only after show, so from here on NFC tags and camera results feed the popup instead
        // of starting a worker lookup.
        popupRecipientOpen=true;
    }

    /**
     * Shows a progress dialog, then posts the inserts to the UI thread from a new thread. Each
     * buffered container becomes one Recoltare with worker, parcel, product and container codes,
     * quantity and qualifier, stamped with the submission time rather than the time the container
     * was added.
     */
    private void submitRecipiente()
    {
        PDiag = ProgressDialog.show(this, "Așteptați", "Inserare recipient", true);

        Thread th=new Thread()
        {
            public void run()
            {
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        RecoltareDA rda=new RecoltareDA(colect_date.this);
                        for (Recipient rec:recipienteAdaugate)
                        {
                            Recoltare r=new Recoltare(null,culegator.getCod(),parcela.getCod(),produs.getCod(),
                                    rec.getCodRecipient(),rec.getCantitate(),rec.getCalitate(),new Date());
                            rda.insertRecoltare(r,"Online",culegator.getNume(),parcela.getDenumire(),culegator.getDataNastere());
                        }
                        PDiag.dismiss();
                    }
                });
            }
        };
        th.start();
    }

    /**
     * Decides whether a worker may deliver again, using at most their two latest records, with
     * index 0 treated as the latest. No record allows it, and so does a single record when the cap
     * is above 1. With a cap above 1, a gap of more than 2 minutes between the two latest records
     * also allows it. Otherwise the minutes since the latest record must reach the worker
     * interval. Example: interval 5, latest record 3 minutes ago: the toast says 2 minutes and the
     * result is false.
     */
    private boolean culegatorulPoatePredaCosuri(String codCulegator)
    {
        RecoltareDA rda = new RecoltareDA(this);
        ArrayList<Recoltare>ultimele_n_recoltari=rda.getLastNRecoltariByCodAngajat(codCulegator,2);
        if (ultimele_n_recoltari.size()==0)
        {
            return true;
        }
        if (numarMaximRecipiente>1&&ultimele_n_recoltari.size()==1)
        {
            return true;
        }
        Recoltare ultima=ultimele_n_recoltari.get(0);
        // penultima stays null when the cap is 1; it is read only under the same cap-above-1
        // condition, where a second record is present because the one-record case has already
        // returned.
        Recoltare penultima=null;
        if (numarMaximRecipiente>1)
        {
            penultima=ultimele_n_recoltari.get(1);
        }


        Date dataCurenta=new Date();
        Date dataUltimeiPredari=ultima.getDataOra();
        int diferentaMinuteIntrePredari=0;
        if (numarMaximRecipiente>1)
        {
            Date dataPenultimeiPredari = penultima.getDataOra();
            diferentaMinuteIntrePredari = RecoltareBiblio.diferentaInMinute(dataUltimeiPredari, dataPenultimeiPredari);
        }

        if (numarMaximRecipiente>1&&diferentaMinuteIntrePredari>2)
        {
            return true;
        }

        int diferentaMinute=RecoltareBiblio.diferentaInMinute(dataUltimeiPredari,dataCurenta);

        if (diferentaMinute>=intervalMinutePredareCulegatori)
        {
            return true;
        }
        else
        {
            Toast.makeText(this,"Culegătorul nu mai poate preda recipiente în următoarele "+(intervalMinutePredareCulegatori-diferentaMinute)+" minute",Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Exact, case-sensitive match against the codes already buffered; quick-added entries carry an
     * empty code.
     */
    private boolean recipientulExistaInBuffer(String codRecipient)
    {
        for (Recipient r:recipienteAdaugate)
        {
            if (r.getCodRecipient().contentEquals(codRecipient))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * A container code is refused if it is already in the buffer. Otherwise it is accepted if it
     * has never been used, or if the minutes since its last recorded use reach the container
     * interval. Example: interval 5 and last use 1 minute ago gives a toast saying 4 minutes and a
     * false result.
     */
    private boolean potAdaugaRecipient(String codRecipient)
    {
        RecoltareDA rda = new RecoltareDA(this);
        ArrayList<Recoltare>ultimaUtilizare=rda.getLastN_UtilizariRecipient(codRecipient,1);

        if (recipientulExistaInBuffer(codRecipient))
        {
            Toast.makeText(this,"Recipientul nu poate fi introdus de mai multe ori",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (ultimaUtilizare.size()==0)
        {
            return true;
        }

        Recoltare ultima=ultimaUtilizare.get(0);
        Date dataCurenta=new Date();
        Date dataUltimeiPredari=ultima.getDataOra();
        int diferentaMinute=RecoltareBiblio.diferentaInMinute(dataUltimeiPredari,dataCurenta);
        if (diferentaMinute>=intervalMinutePredareCosuri)
        {
            return true;
        }
        else
        {
            Toast.makeText(this,"Recipientul nu mai poate fi folosit în următoarele "+(intervalMinutePredareCosuri-diferentaMinute)+" minute",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Looks up the worker for codCard behind a progress dialog, with the work posted to the UI
     * thread. While containers are buffered, no new worker is accepted: the field shows the
     * current worker's card again and the buffer is kept.
     */
    private void getCulegatorByCodCard()
    {
        PDiag = ProgressDialog.show(this, "Așteptați", "Scanare cod", true);
        Thread th=new Thread()
        {
            public void run()
            {
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        if (recipienteAdaugate.size()!=0)
                        {
                            Toast.makeText(colect_date.this,"Pentru a scana alt culegător trebuie să renunțați la recipientele introduse sau să apăsați accept!",Toast.LENGTH_LONG).show();
                            txtCodCard.setText(culegator.getCodCard());
                            PDiag.dismiss();
                        }
                        else
                        {
                            CulegatorDA cda=new CulegatorDA(colect_date.this);
                            culegatorCautat=cda.getCulegatorByCodCard(codCard);
                            // A successful switch always starts with an empty buffer and list,
                            // whatever the lookup result.
                            recipienteAdaugate.clear();
                            CustomAdapter customAdapter=new CustomAdapter();
                            lstDate.setAdapter(customAdapter);


                            // A found worker must also pass the delivery interval; only then are
                            // the fields filled and culegator set. A refusal or an unknown card
                            // clears the fields, culegator and codCard, so Add stays blocked.
                            if (culegatorCautat!=null)
                            {

                                if (culegatorulPoatePredaCosuri(culegatorCautat.getCod()))
                                {
                                    txtCodCard.setText(culegatorCautat.getCodCard());
                                    txtNumarCard.setText(culegatorCautat.getNumarCard());
                                    txtPersoana.setText(culegatorCautat.getNume());
                                    txtAnNastere.setText(culegatorCautat.getDataNastere());
                                    culegator=culegatorCautat;
                                }
                                else
                                {
                                    txtCodCard.setText("");
                                    txtNumarCard.setText("");
                                    txtPersoana.setText("");
                                    txtAnNastere.setText("");
                                    culegator=null;
                                    codCard="";
                                }
                            }
                            else
                            {
                                Toast.makeText(colect_date.this, "Persoana nu exista in baza de date!", Toast.LENGTH_LONG).show();

                                txtCodCard.setText("");
                                txtNumarCard.setText("");
                                txtPersoana.setText("");
                                txtAnNastere.setText("");
                                culegator=null;
                                codCard="";
                            }
                            PDiag.dismiss();
                        }

                    }
                });
            }
        };
        th.start();
    }

    /**
     * Request code 0 marks a camera scan of a worker card; request code 1 below marks a scan made
     * from the container popup.
     */
    public void caut_cod_card_camera()
    {
        Intent intent = new Intent(this, barcode.class);
        startActivityForResult(intent, 0);
    }

    public void caut_cod_card_camera_recipient()
    {
        Intent intent = new Intent(this, barcode.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A card scanned by camera follows the same lookup as a keyboard or NFC card, with the
        // barcode's display value trimmed.
        if (requestCode==0)
        {
            if (resultCode == CommonStatusCodes.SUCCESS)
            {
                if (data != null)
                {
                    vib.vibrate(150);
                    // The scanner activity returns its result as a Barcode parcelable under the
                    // "barcode" extra.
                    Barcode barcode = data.getParcelableExtra("barcode");
                    codCard=barcode.displayValue.trim();
                    getCulegatorByCodCard();
                }
            }
        }
        if (requestCode==1)
        {
            if (resultCode == CommonStatusCodes.SUCCESS)
            {
                if (data != null)
                {
                    vib.vibrate(150);
                    Barcode barcode = data.getParcelableExtra("barcode");
                    // Uses the same routing as NFC: the qualifier once a container code is set or
                    // when the parcel does not scan container codes, the container code otherwise.
                    if (cuScanareCalificative&&(!parcela.isCuScanareCodRecipient()||!codRecipient.contentEquals("")))
                    {
                        calificativSelectat=barcode.displayValue.trim();
                        txtCodCalificativ.setText(calificativSelectat);
                    }
                    else
                    {
                        codRecipient=barcode.displayValue.trim();
                        if (parcela.isCuScanareCodRecipient())
                        {
                            boolean recipientValid=potAdaugaRecipient(codRecipient);
                            if(recipientValid)
                            {
                                txtCodRecipient.setText(codRecipient.trim());
                            }
                            else
                            {
                                codRecipient="";
                            }
                        }
                        else
                        {
                            codRecipient="";
                        }
                    }


                }
            }
        }

        // Passed to the superclass after local handling, for all request codes.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Rows for the buffered containers. Each call reads the live buffer, so setting a new adapter
     * is enough to refresh the list. getItem and getItemId carry no data.
     */
    class CustomAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return recipienteAdaugate.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new row is inflated on every call and convertView is not used.
            View view = getLayoutInflater().inflate(R.layout.row,null);
            TextView mainText=(TextView)view.findViewById(R.id.mainText);
            TextView subText1=(TextView)view.findViewById(R.id.subText1);
            TextView subText2=(TextView)view.findViewById(R.id.subText2);
            mainText.setText("Data: "+recipienteAdaugate.get(position).getDataOraAsString());
            // Example row: quantity 12.5 with qualifier "3" shows "Cantitate: 12.5(" plus the
            // product unit plus ")", then a new line with "Calificativ: 3".
            subText1.setText("Cantitate: "+recipienteAdaugate.get(position).getCantitate()+"("+produs.getUm()+")"+"\nCalificativ: "+recipienteAdaugate.get(position).getCalitate());

            if (darkMode)
            {
                view.setBackgroundColor(Color.DKGRAY);
                mainText.setTextColor(Color.RED);
                subText1.setTextColor(Color.WHITE);
            }

            return view;
        }
    }

    /**
     * One centered row per qualifier; row positions match the indexes used by the qualifier click
     * handler.
     */
    class CustomAdapterPopup extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return calificative.length;
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view = getLayoutInflater().inflate(R.layout.centered_row,null);
            TextView mainText=(TextView)view.findViewById(R.id.mainText);
            mainText.setText(calificative[position]);
            if (darkMode)
            {
                mainText.setTextColor(Color.RED);
                mainText.setTypeface(mainText.getTypeface(), Typeface.BOLD);
            }

            return view;
        }
    }

    /**
     * Confirmation for leaving with unsaved containers: "Da" finishes the activity and drops the
     * buffer without writing it, while "Nu" only closes the question.
     */
    public void mesaj_atentionare()
    {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Renuntati la introducerea datelor?").setPositiveButton("Da", dialogClickListener)
                .setNegativeButton("Nu", dialogClickListener).show();
    }

    /**
     * Recolors the main screen for dark mode; popup colors are set separately in adaug_recipient.
     */
    private void setDarkMode()
    {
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
     * The back key does nothing, so this screen is left only through Cancel, with its
     * confirmation, or through the restart after Accept.
     */
    @Override
    public void onBackPressed()
    {

    }

}
