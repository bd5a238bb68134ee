/*
 * Edits one service order (Comanda) on an Android screen, either loaded by the nr_intern passed in
 * the intent or newly built. onCreate loads or creates the order. initializeUI then binds the
 * views, toggles field groups, writes defaults with set_val_ini and shows the order with
 * afis_val_ini, and only after that attaches the listeners. Each text field writes straight into
 * the shared comanda on every change, many of them as keyed entries in its COMENTARII memo.
 * Buttons open date pickers or search popups whose handlers set codes on comanda and relabel the
 * button. Accept runs verificari, numbers and inserts a new order or updates an existing one, then
 * closes the screen.
 */
package com.welsabex.gestselmobile.ModulServiceAuto;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.AdresaDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.ComandaDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.PartenerDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Adresa;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.AdresaBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.ComandaBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Comanda;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupCautareGeneric;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexActivity;
import com.welsabex.gestselmobile.DatePickerFragment;
import com.welsabex.gestselmobile.ModulFiseAuto.DataAccess.FiseautDA;
import com.welsabex.gestselmobile.ModulFiseAuto.Models.Database.Fiseaut;
import com.welsabex.gestselmobile.ModulFiseAuto.sfiseaut;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Screen class for one service order. It keeps the order in comanda and all its widgets in fields,
 * so the listeners, popups and DataListener below can reach them.
 */
public class sservauto extends WelsabexActivity {

    /**
     * Internal number of the order to edit, taken from the intent extras; it stays empty for a new
     * order.
     */
    protected String nr_intern = "";
    /**
     * Order date as last opened in or chosen from the picker. It is null until then, which
     * set_val_ini relies on when it decides to fill DATA with today.
     */
    protected Date data;
    /**
     * Sentinel meaning no date. Every date check in this class compares against it with compareTo,
     * so a stored date equal to it is treated as unset and is either replaced by today or left off
     * its button.
     */
    protected Date emptyData = Date.valueOf("1900-01-01");
    /**
     * Completion date used for SCADENT, set the same way as data; null until its picker is used.
     */
    protected Date dataRealiz;
    /**
     * Dossier date, parsed from or written to the DATA_DOSAR entry of the COMENTARII memo in
     * dd.MM.yyyy form.
     */
    protected Date dataDosar;
    /**
     * True when onCreate loaded an existing order; set_val_ini then leaves its responsible user
     * untouched.
     */
    protected boolean e_modif = false;

    protected TextView lblTip;
    protected TextView lblNumar;
    protected TextView lblData;
    protected TextView lblOra;
    protected TextView lblStare;
    protected TextView lblDataRealiz;
    protected TextView lblFisaAuto;
    protected TextView lblKM;
    protected TextView lblOreFunct;
    protected TextView lblDelegat;
    protected TextView lblTelDeleg;
    protected TextView lblCostEstim;
    protected TextView lblTarifManopera;
    protected TextView lblDiscManopera;
    protected TextView lblDiscMate;
    protected TextView lblDiscVal;
    protected TextView lblSocietate;
    protected TextView lblNumarDosar;
    protected TextView lblDataDosar;
    protected TextView lblAgent;
    protected TextView lblResponsabil;
    protected TextView lblPrioritate;
    protected TextView lblLucrari;
    protected TextView lblObs;
    protected TextView lblRecomandari;
    protected TextView lblFisAutoData;

    protected EditText txtNumar;
    protected EditText txtOra;
    protected EditText txtKM;
    protected EditText txtOreFunct;
    protected EditText txtDelegat;
    protected EditText txtTelDeleg;
    protected EditText txtCostEstim;
    protected EditText txtTarifManopera;
    protected EditText txtDiscManopera;
    protected EditText txtDiscMate;
    protected EditText txtDiscVal;
    protected EditText txtNumarDosar;
    protected EditText txtAgent;
    protected EditText txtLucrari;
    protected EditText txtObs;
    protected EditText txtRecomandari;

    protected Button cmdSelectTip;
    protected Button cmdData;
    protected Button cmdStare;
    protected Button cmdDataRealiz;
    protected Button cmdFisaAuto;
    protected Button cmdSocietate;
    protected Button cmdDataDosar;
    protected Button cmdResponsabil;
    protected Button cmdPrioritate;
    protected Button cmdAccept;
    protected Button cmdRenunt;
    protected Button cmdFisaAutoPlus;

    protected Group grpSocietate;
    protected Group grpNumarDoasr;
    protected Group grpDataDosar;
    protected Group grpAgent;
    protected Group grpOreFunct;
    protected Group grpPrioritate;

    protected ProgressDialog PDiag;
    /**
     * Data access for orders: it loads by nr_intern in onCreate and inserts or updates on accept.
     */
    protected ComandaDA cda;
    /**
     * Order being edited. Every watcher, popup handler and picker callback writes into this one
     * object, and nothing reaches storage until accept.
     */
    protected Comanda comanda;
    /**
     * Builder for the blank order used when no nr_intern is passed.
     */
    protected ComandaBuilder cb;

    /**
     * Tint that verificari puts on a selection button whose required value is missing; afis_buton
     * or resetCmd replaces it later.
     */
    String codCuloareInvalid = "#ff4242"; // rosu


    /**
     * Loads or creates the order before initializeUI, because every step of initializeUI reads
     * comanda. Expects the intent to carry an extras bundle; its nr_intern key selects edit mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.s_servauto);

        cb = new ComandaBuilder();
        cda = new ComandaDA(this);

        Bundle bundle = getIntent().getExtras();

        if (bundle.containsKey("nr_intern")) {
            nr_intern =  bundle.getString("nr_intern");
            comanda = cda.getComandaByNrIntern(nr_intern,false);
            e_modif = true;
        } else {
            // A new order starts from the builder's defaults, and set_val_ini fills its empty
            // fields later.
            comanda = cb.createComanda();
        }

        initializeUI();
    }

    /**
     * Binds every view, then runs the display helpers and defaults in a fixed order, and only
     * afterwards attaches the listeners.
     */
    private void initializeUI(){
        lblTip = findViewById(R.id.lblTip);
        lblNumar = findViewById(R.id.lblNumar);
        lblData = findViewById(R.id.lblData);
        lblOra = findViewById(R.id.lblOra);
        lblStare = findViewById(R.id.lblStare);
        lblDataRealiz = findViewById(R.id.lblDataRealiz);
        lblFisaAuto = findViewById(R.id.lblFisaAuto);
        lblKM = findViewById(R.id.lblKM);
        lblOreFunct = findViewById(R.id.lblOreFunct);
        lblDelegat = findViewById(R.id.lblDelegat);
        lblTelDeleg = findViewById(R.id.lblTelDeleg);
        lblCostEstim = findViewById(R.id.lblCostEstim);
        lblTarifManopera = findViewById(R.id.lblTarifManopera);
        lblDiscManopera = findViewById(R.id.lblDiscManopera);
        lblDiscMate = findViewById(R.id.lblDiscMate);
        lblDiscVal = findViewById(R.id.lblDiscVal);
        lblSocietate = findViewById(R.id.lblSocietate);
        lblNumarDosar = findViewById(R.id.lblNumarDosar);
        lblDataDosar = findViewById(R.id.lblDataDosar);
        lblAgent = findViewById(R.id.lblAgent);
        lblResponsabil = findViewById(R.id.lblResponsabil);
        lblPrioritate = findViewById(R.id.lblPrioritate);
        lblLucrari = findViewById(R.id.lblLucrari);
        lblObs = findViewById(R.id.lblObs);
        lblRecomandari = findViewById(R.id.lblRecomandari);
        lblFisAutoData = findViewById(R.id.lblFisAutoData);

        txtNumar = findViewById(R.id.txtNumar);
        txtOra = findViewById(R.id.txtOra);
        // Restricts the hour field to partial or full HH:MM text as it is typed; see
        // TimeInputFilter.
        txtOra.setFilters( new InputFilter[] { new TimeInputFilter() } );
        txtKM = findViewById(R.id.txtKM);
        txtOreFunct = findViewById(R.id.txtOreFunct);
        txtDelegat = findViewById(R.id.txtDelegat);
        txtTelDeleg = findViewById(R.id.txtTelDeleg);
        txtCostEstim = findViewById(R.id.txtCostEstim);
        txtTarifManopera = findViewById(R.id.txtTarifManopera);
        txtDiscManopera = findViewById(R.id.txtDiscManopera);
        txtDiscMate = findViewById(R.id.txtDiscMate);
        txtDiscVal = findViewById(R.id.txtDiscVal);
        txtNumarDosar = findViewById(R.id.txtNumarDosar);
        txtAgent = findViewById(R.id.txtAgent);
        txtLucrari = findViewById(R.id.txtLucrari);
        txtObs = findViewById(R.id.txtObs);
        txtRecomandari = findViewById(R.id.txtRecomandari);

        cmdSelectTip = findViewById(R.id.cmdSelectTip);
        cmdData = findViewById(R.id.cmdData);
        cmdStare = findViewById(R.id.cmdStare);
        cmdDataRealiz = findViewById(R.id.cmdDataRealiz);
        cmdFisaAuto = findViewById(R.id.cmdFisaAuto);
        cmdSocietate = findViewById(R.id.cmdSocietate);
        cmdDataDosar = findViewById(R.id.cmdDataDosar);
        cmdResponsabil = findViewById(R.id.cmdResponsabil);
        cmdPrioritate = findViewById(R.id.cmdPrioritate);
        cmdAccept = findViewById(R.id.cmdAccept);
        cmdRenunt = findViewById(R.id.cmdRenunt);
        cmdFisaAutoPlus = findViewById(R.id.cmdFisaAutoPlus);

        grpSocietate = findViewById(R.id.grpSocietate);
        grpNumarDoasr = findViewById(R.id.grpNumarDosar);
        grpDataDosar = findViewById(R.id.grpDataDosar);
        grpAgent = findViewById(R.id.grpAgent);
        grpOreFunct = findViewById(R.id.grpOreFunct);
        grpPrioritate = findViewById(R.id.grpPrioritate);



        // anal_doc runs here on the order as loaded, before any default type is set. afis_val_ini
        // calls it again once TIP_DOCUM is known, so a new order also gets the groups for its
        // default type.
        anal_doc();
        afis_ore_func();
        afis_prioritate();
        afis_date_fisauto();
        // Defaults must be in comanda before afis_val_ini copies the order into the widgets.
        // Otherwise a new order would show empty buttons for its date, state and type, and an
        // empty time field.
        set_val_ini();
        // The text watchers are registered only after this call, so the setText calls inside it do
        // not fire them and the memo is not rewritten while the screen is being filled.
        afis_val_ini();

        // From here on, each field's listener copies the field's full current text into comanda on
        // every change. This keeps comanda matching the screen, so accept needs no separate read
        // of the fields.
        txtNumar.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // For a new order, accept replaces this typed number with the next number from
                // Biblio.
                comanda.setNUMAR(txtNumar.getText().toString());
            }
        });

        txtOra.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Text reaching here has already passed TimeInputFilter, so ORA holds an empty,
                // partial or full HH:MM value, for example 12: while typing.
                comanda.setORA(txtOra.getText().toString());
            }
        });

        txtKM.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Fields with no column of their own are kept in COMENTARII. actMemo is given the
                // current memo, a key and the new text, and its result replaces the memo.
                // afis_val_ini reads the same key back with prelMemo, so the key strings in both
                // places must match.
                comanda.setCOMENTARII(Biblio.actMemo(comanda.getCOMENTARII(),"KM:", txtKM.getText().toString()));
            }
        });

        txtOreFunct.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Stored under ORE_FUNCT: even while its group is hidden because the configuration
                // option is off.
                comanda.setCOMENTARII(Biblio.actMemo(comanda.getCOMENTARII(),"ORE_FUNCT:", txtOreFunct.getText().toString()));
            }
        });

        txtDelegat.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                comanda.setCOMENTARII(Biblio.actMemo(comanda.getCOMENTARII(),"DELEGAT:", txtDelegat.getText().toString()));
            }
        });

        txtTelDeleg.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                comanda.setCOMENTARII(Biblio.actMemo(comanda.getCOMENTARII(),"TELEFON:", txtTelDeleg.getText().toString()));
            }
        });

        txtCostEstim.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The estimate is converted with tryCastBigDecimal on every keystroke, and
                // afis_val_ini shows it back through tryCastString.
                comanda.setCOST_ESTIM(Biblio.tryCastBigDecimal(txtCostEstim.getText().toString()));
            }
        });

        txtTarifManopera.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The labour tariff is stored in the VALUTA_REF column, and afis_val_ini reads it
                // back from there.
                comanda.setVALUTA_REF(Biblio.tryCastBigDecimal(txtTarifManopera.getText().toString()));
            }
        });

        txtDiscManopera.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                comanda.setCOMENTARII(Biblio.actMemo(comanda.getCOMENTARII(),"DISCMANO:", txtDiscManopera.getText().toString()));
            }
        });

        txtDiscMate.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                comanda.setCOMENTARII(Biblio.actMemo(comanda.getCOMENTARII(),"DISCMATE:", txtDiscMate.getText().toString()));
            }
        });

        txtDiscVal.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                comanda.setCOMENTARII(Biblio.actMemo(comanda.getCOMENTARII(),"DISCVAL:", txtDiscVal.getText().toString()));
            }
        });

        txtNumarDosar.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The dossier number is the NR_INREG column. For a new order, accept overwrites it
                // with the value from Biblio.urmnrinreg.
                comanda.setNR_INREG(txtNumarDosar.getText().toString());
            }
        });

        txtAgent.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                comanda.setCOMENTARII(Biblio.actMemo(comanda.getCOMENTARII(),"AGENT:", txtAgent.getText().toString()));
            }
        });

        txtLucrari.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Works text is kept under the OBSCLIENT: key and the observations field below
                // under OBSRECE:, not under keys named after the widgets.
                comanda.setCOMENTARII(Biblio.actMemo(comanda.getCOMENTARII(),"OBSCLIENT:", txtLucrari.getText().toString()));
            }
        });

        txtObs.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                comanda.setCOMENTARII(Biblio.actMemo(comanda.getCOMENTARII(),"OBSRECE:", txtObs.getText().toString()));
            }
        });

        txtRecomandari.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                comanda.setCOMENTARII(Biblio.actMemo(comanda.getCOMENTARII(),"RECOMAND:", txtRecomandari.getText().toString()));
            }
        });

        // The type, state, responsible, priority, file and company buttons open search popups.
        // Each popup's afterSelect sets a code on comanda and shows the chosen name on the button.
        cmdSelectTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectezTipDocum();
            }
        });

        cmdData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker on the order's current date, or on today when DATA still holds
                // the emptyData sentinel.
                data = comanda.getDATA();
                if (data.compareTo(emptyData) == 0) data = new Date(System.currentTimeMillis());

                // Kind 1 makes DataListener write the picked day back into DATA and onto this
                // button.
                DataListener listener = new DataListener(cmdData,1);
                datapPicker(data,listener);
            }
        });

        cmdStare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectezStare();
            }
        });

        cmdDataRealiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as for the order date, but for SCADENT, with DataListener kind 2.
                dataRealiz = comanda.getSCADENT();
                if (dataRealiz.compareTo(emptyData) == 0) dataRealiz = new Date(System.currentTimeMillis());

                DataListener listener = new DataListener(cmdDataRealiz,2);
                datapPicker(dataRealiz,listener);
            }
        });

        cmdFisaAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFisa();
            }
        });

        cmdDataDosar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dossier date is read from the memo. When it is empty, the picker opens on
                // today. When parsing fails, the last value held in dataDosar is used, or today
                // when there is none yet.
                String dataDosarString = Biblio.prelMemo(comanda.getCOMENTARII(),"DATA_DOSAR:");
                // Same pattern that afis_data and DataListener kind 3 use, so a date saved by this
                // screen parses back.
                SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");

                try {
                    if(dataDosarString.trim().isEmpty()){
                        dataDosar = new Date(System.currentTimeMillis());
                    }
                    else{
                        dataDosar = new Date(format.parse(dataDosarString).getTime());
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                    if (dataDosar == null) dataDosar = new Date(System.currentTimeMillis());
                }

                // A parsed value equal to the emptyData sentinel is treated as no date and
                // replaced by today.
                if (dataDosar.compareTo(emptyData) == 0) dataDosar = new Date(System.currentTimeMillis());

                // Kind 3 writes the picked day into the DATA_DOSAR memo entry, not into a column.
                DataListener listener = new DataListener(cmdDataDosar,3);
                datapPicker(dataDosar,listener);
            }
        });

        cmdResponsabil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectezResponsabil();
            }
        });

        cmdPrioritate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPrioritate();
            }
        });

        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A closed or invoiced order is not saved. The user is told, and the screen
                // closes, dropping every change held in comanda.
                if (!comanda.getINCHIS() && !comanda.getFACTURAT()) {
                    // A failed check returns without finishing, leaving the screen open with the
                    // missing selection tinted by verificari.
                    if (!verificari()) return;

                    // An empty NR_INTERN marks an order that was never stored. Only such an order
                    // is numbered here and inserted; every other order is updated.
                    if (comanda.getNR_INTERN().trim().isEmpty()) {
                        String numar;
                        // Type EST takes its number from urmmaxnrcome, and any other type from
                        // urmmaxnrcom. The result replaces whatever the user typed in txtNumar.
                        if (comanda.getTIP_DOCUM().contentEquals("EST")) {
                            numar = Biblio.urmmaxnrcome(sservauto.this);
                        } else {
                            numar = Biblio.urmmaxnrcom(sservauto.this);
                        }
                        comanda.setNUMAR(numar);

                        // This local shadows the field nr_intern, which is left unchanged; only
                        // comanda receives the new value.
                        String nr_intern = Biblio.da_urmat(sservauto.this);
                        comanda.setNR_INTERN(nr_intern);

                        // The registration number is built from the order type and the current
                        // user id, which toBigInteger reduces to a whole number before it is
                        // turned into text.
                        comanda.setNR_INREG(Biblio.urmnrinreg(comanda.getTIP_DOCUM(),Biblio.getOapplic_iduser().toBigInteger().toString(),"",sservauto.this));

                        // The insert runs only after NUMAR, NR_INTERN and NR_INREG are set, so the
                        // new row carries all three.
                        cda.insertComanda(comanda);
                    }
                    else{
                        // An existing order is written back with every edit made through the
                        // watchers, pickers and popups.
                        cda.updateComanda(comanda);
                    }
                    finish();
                } else {
                    Toast.makeText(sservauto.this, "Comanda a fost inchisă / facturată. Modificările nu vor fi salvate!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without saving; changes live only in comanda, so they are discarded.
                finish();
            }
        });

        cmdFisaAutoPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSFiseAuto();
            }
        });

        cmdSocietate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSocietate();
            }
        });

    }

    /**
     * Copies the order into the screen. Memo entries and columns go to the text fields, and each
     * selection button is relabelled only when its code or date is set, so unset buttons keep
     * their layout look. Names for codes are fetched with Biblio.dacSQL, given a table, a column
     * and a where clause built with Biblio.sqlval.
     */
    protected void afis_val_ini() {
        txtDelegat.setText(Biblio.prelMemo(comanda.getCOMENTARII(), "DELEGAT:"));
        txtTelDeleg.setText(Biblio.prelMemo(comanda.getCOMENTARII(), "TELEFON:"));
        txtCostEstim.setText(Biblio.tryCastString(comanda.getCOST_ESTIM()));
        txtTarifManopera.setText(Biblio.tryCastString(comanda.getVALUTA_REF()));
        txtDiscManopera.setText(Biblio.prelMemo(comanda.getCOMENTARII(), "DISCMANO:"));
        txtDiscMate.setText(Biblio.prelMemo(comanda.getCOMENTARII(), "DISCMATE:"));
        txtDiscVal.setText(Biblio.prelMemo(comanda.getCOMENTARII(), "DISCVAL:"));
        txtNumarDosar.setText(comanda.getNR_INREG());
        txtAgent.setText(Biblio.prelMemo(comanda.getCOMENTARII(), "AGENT:"));
        txtLucrari.setText(Biblio.prelMemo(comanda.getCOMENTARII(), "OBSCLIENT:"));
        txtObs.setText(Biblio.prelMemo(comanda.getCOMENTARII(), "OBSRECE:"));
        txtRecomandari.setText(Biblio.prelMemo(comanda.getCOMENTARII(), "RECOMAND:"));


        // NUMAR and ORA are trimmed before display, so surrounding spaces in the stored values are
        // not shown.
        txtNumar.setText(comanda.getNUMAR().trim());
        txtOra.setText(comanda.getORA().trim());
        txtOreFunct.setText(Biblio.prelMemo(comanda.getCOMENTARII(), "ORE_FUNCT:"));
        txtKM.setText(Biblio.prelMemo(comanda.getCOMENTARII(), "KM:"));

        // After a type is shown, anal_doc updates the groups that depend on the type.
        if (!comanda.getTIP_DOCUM().trim().isEmpty()) {
            afis_buton(cmdSelectTip,comanda.getTIP_DOCUM());
            anal_doc();
        }
        if (comanda.getDATA().compareTo(emptyData) != 0) afis_data(cmdData,comanda.getDATA());
        if (!comanda.getCOD_STARE().trim().isEmpty()) {
            // Looks up the state name for COD_STARE in gest_starecom, the same table selezStare
            // searches.
            String nume_stare = Biblio.dacSQL("gest_starecom", "stare", "cod_stare = " + Biblio.sqlval(comanda.getCOD_STARE()),this);
            afis_buton(cmdStare,nume_stare.trim());
        }
        if (comanda.getSCADENT().compareTo(emptyData) != 0) afis_data(cmdDataRealiz,comanda.getSCADENT());
        // The dossier date is shown only when the DATA_DOSAR entry is not blank and is not one of
        // the dot-only values ".  ." or ". .". Both of those are treated as no date.
        if (!(Biblio.prelMemo(comanda.getCOMENTARII(), "DATA_DOSAR:").equals(".  .") || Biblio.prelMemo(comanda.getCOMENTARII(), "DATA_DOSAR:").equals(". ."))
                && !(Biblio.prelMemo(comanda.getCOMENTARII(), "DATA_DOSAR:").trim().isEmpty())){

            String dataDosarString = Biblio.prelMemo(comanda.getCOMENTARII(),"DATA_DOSAR:");
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");

            try {
                // Uses the same dd.MM.yyyy pattern that DataListener kind 3 writes.
                dataDosar = new Date(format.parse(dataDosarString).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            afis_data(cmdDataDosar,dataDosar);
        }
        // -1 is the value set_val_ini gives a new order when no default is configured, meaning
        // there is no responsible user to show.
        if (comanda.getCOD_OSPATA().compareTo(new BigDecimal(-1)) != 0){
            // Two lookups in the adminslDB database. COD_OSPATA is an iduser, mapped first to its
            // idacc in gene_user and then to the username in gene_accuser, the same join
            // selectezResponsabil searches.
            String idacc = Biblio.dacSQL(Biblio.adminslDB + "..gene_user", "idacc", "iduser = " + Biblio.sqlval(Biblio.tryCastString(comanda.getCOD_OSPATA())), this);
            String username = Biblio.dacSQL(Biblio.adminslDB + "..gene_accuser", "username", "idacc = " + Biblio.sqlval(idacc), this);
            afis_buton(cmdResponsabil,username);
        }
        if (!comanda.getCOD_PRIORI().trim().isEmpty()) {
            // Priority names come from gene_elements, the same table SelectPrioritate searches.
            String prioritate = Biblio.dacSQL("gene_elements", "den_elem", "cod_elem = " + Biblio.sqlval(comanda.getCOD_PRIORI()), this);
            afis_buton(cmdPrioritate,prioritate);
        }
        if (!comanda.getCOD_FISA().trim().isEmpty()) {
            // The button shows COD_FISA converted to an int and back to text, as SelectFisa does
            // with its selection, while the details label is filled from the full code.
            String fisa = Biblio.tryCastString(Biblio.tryCastInt(comanda.getCOD_FISA()));
            afis_info_fisa_auto(comanda.getCOD_FISA());
            afis_buton(cmdFisaAuto,fisa);
        }
        if(!comanda.getPART_DATOR().trim().isEmpty()) {
            // Company name for PART_DATOR, looked up in gene_partener.
            String den_parten = Biblio.dacSQL("gene_partener", "den_parten", "cod_parten = " + Biblio.sqlval(comanda.getPART_DATOR().trim()), this);
            afis_buton(cmdSocietate,den_parten.trim());
        }
    }

    /**
     * Fills defaults into the empty parts of comanda. For a loaded order most of these parts are
     * already set and are left alone.
     */
    protected void set_val_ini(){

        if (comanda.getTIP_DOCUM().trim().isEmpty()){
            String tip_com,tip_com_impl;
            // A configured default order type wins; when none is configured, PGR is used.
            tip_com_impl = Biblio.daconfig("TIP COMANDA SERVICE IMPLICITA");
            if (!tip_com_impl.trim().isEmpty()) {
                tip_com = tip_com_impl;
            } else {
                tip_com = "PGR";
            }
            comanda.setTIP_DOCUM(tip_com);
        }

        // Only a new order is given the configured default responsible user, or -1 when no
        // default is configured; a loaded order keeps its stored COD_OSPATA.
        if(!e_modif){
            String user_impl = Biblio.daconfig("RESPONSABIL COMANDA IMPLICIT UTILIZATOR CUREN");
            if (!user_impl.trim().isEmpty()){
                comanda.setCOD_OSPATA(Biblio.tryCastBigDecimal(user_impl));
            }else{
                comanda.setCOD_OSPATA(new BigDecimal(-1));
            }
        }

        // Orders without a state start as RECEP.
        if(comanda.getCOD_STARE().trim().isEmpty()){
            comanda.setCOD_STARE("RECEP");
        }

        // On the first run data is still null, so an order whose DATA is the sentinel gets today;
        // a stored date is kept.
        if (data == null && comanda.getDATA().compareTo(emptyData) == 0 ){
            comanda.setDATA(new Date(System.currentTimeMillis()));
        }

        // SCADENT gets the same default as DATA, following the same rule with dataRealiz.
        if (dataRealiz == null && comanda.getSCADENT().compareTo(emptyData) == 0 ){
            comanda.setSCADENT(new Date(System.currentTimeMillis()));
        }

        if (comanda.getID_ORGANIZ().trim().isEmpty()){
            // An empty organisation id is filled from Biblio.oapplic_idOrganiz.
            comanda.setID_ORGANIZ(Biblio.oapplic_idOrganiz);
        }

        // An empty time gets the current HH:mm, the same shape TimeInputFilter accepts in txtOra.
        if (comanda.getORA().trim().isEmpty()){
            Date current = new Date(System.currentTimeMillis());
            SimpleDateFormat format =new SimpleDateFormat("HH:mm");
            comanda.setORA(format.format(current));
        }
    }

    /**
     * Opens DatePickerFragment on the given day. The date is split with Calendar into year, month
     * and day arguments, where month is Calendar's zero-based index, and listener receives the
     * result.
     */
    protected void datapPicker(Date data, DataListener listener) {
        DatePickerFragment date = new DatePickerFragment();
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        date.setCallBack(listener);
        date.show(getSupportFragmentManager(), "Date Picker");
    }

    /**
     * Picker callback bound to one button and one target. Tip 1 writes DATA, tip 2 writes SCADENT
     * and tip 3 writes the DATA_DOSAR memo entry; any other tip changes nothing.
     */
    public class DataListener implements DatePickerDialog.OnDateSetListener {

        private Button cmd;
        private int tip;

        public DataListener(Button cmd, int tip) {
            super();
            this.cmd = cmd;
            this.tip = tip;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            String data;

            // monthOfYear is zero-based, so 1 is added, and month and day are padded to two digits
            // to give yyyyMMdd text. For example, month index 2 and day 5 give the digits 03 and
            // 05 after the year.
            data = String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0") + Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            SimpleDateFormat curFormater;
            try {
                switch (tip) {
                    // Parsing the yyyyMMdd text yields the start of the chosen day in the default
                    // time zone. That value becomes the field data and DATA, then the button
                    // label.
                    case 1:
                        curFormater = new SimpleDateFormat("yyyyMMdd");
                        data= String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0") + Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");

                        sservauto.this.data = new Date(curFormater.parse(data).getTime());
                        comanda.setDATA(sservauto.this.data);
                        afis_data(cmd,sservauto.this.data);
                        break;

                    case 2:
                        data= String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0") + Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
                        curFormater = new SimpleDateFormat("yyyyMMdd");
                        // Same as above for dataRealiz and SCADENT.
                        dataRealiz = new Date(curFormater.parse(data).getTime());
                        comanda.setSCADENT(sservauto.this.dataRealiz);
                        afis_data(cmd,sservauto.this.dataRealiz);
                        break;
                    case 3:
                        data= String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0") + Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
                        curFormater = new SimpleDateFormat("yyyyMMdd");
                        dataDosar = new Date(curFormater.parse(data).getTime());
                        // stored in the same format that is read back from the memo
                        comanda.setCOMENTARII(Biblio.actMemo(comanda.getCOMENTARII(),"DATA_DOSAR:",new SimpleDateFormat("dd.MM.yyyy").format(dataDosar)));
                        afis_data(cmd,sservauto.this.dataDosar);
                }
            }
            catch(Exception ex) {
                // A parse failure is printed, and the order and button are left as they were.
                ex.printStackTrace();
            }
        }
    };

    /**
     * Shows a date on a button as dd.MM.yyyy, the same form the DATA_DOSAR entry is parsed from.
     */
    protected void afis_data(Button cmd, Date data) {
        SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");
        String thisDate = currentDate.format(data);

        afis_buton(cmd,thisDate);
    }

    /**
     * Opens a search over active order types in gest_tipcom; SelectTip handles the choice.
     */
    public void selectezTipDocum(){
        String fromCautare = "gest_tipcom";
        String whereCautare = "inactiv=0";
        SelectTip selectTip = new SelectTip(fromCautare,whereCautare);
        // Each entry is a column and a heading joined by #, with entries separated by semicolons.
        selectTip.setCampuriAfisate("tip_com#Tip comanda;" +
                "denumire#Denumire");

        selectTip.showPopup();
        selectTip.showData();
    }

    public void selectezStare(){
        String fromCautare = "gest_starecom";
        // Only states whose tip_stare is SER are offered.
        String whereCautare = "tip_stare = 'SER'";
        SelectStare selectStare = new SelectStare(fromCautare,whereCautare);

        selectStare.showPopup();
        selectStare.showData();
    }

    public void selectezResponsabil(){
        String from , where;

        // Active accounts joined to their users on idacc in the adminslDB database, excluding
        // iduser 0. The popup returns u.iduser as the code.
        from = Biblio.adminslDB + "..gene_accuser acc " +
                "   ,"+Biblio.adminslDB+"..gene_user u ";
        where = " acc.idacc = u.idacc " +
                "   AND acc.inactiv = 0 " +
                "   AND U.iduser != 0 ";

        SelectResponsabil selectResponsabil = new SelectResponsabil(from,where);

        selectResponsabil.showPopup();
        selectResponsabil.showData();
    }

    public void selectPrioritate(){
        String from , where;
        // Priorities are the gene_elements rows whose ref_elem is comanda.cod_priori.
        from = "gene_elements";
        where = "ref_elem='comanda.cod_priori'";

        SelectPrioritate selectPrioritate = new SelectPrioritate(from,where);

        selectPrioritate.showPopup();
    }

    public void selectFisa(){
        String from , where;
        from = "gest_fiseaut";
        where = "inactiv = 0";

        SelectFisa selectfFisa = new SelectFisa(from,where);
        // Typed text is searched in the file number, registration number and chassis series
        // columns.
        selectfFisa.setCampuriCautare("nr_fisa, nr_inmatri, serie_sasi");
        selectfFisa.setCampuriAfisate("nr_fisa#Nr Fisa;" +
                "nr_inmatri#Nr.Inmatriculare;" +
                "serie_sasi#Serie sasiu");

        selectfFisa.showPopup();
    }

    /**
     * Fills lblFisAutoData with the file's vehicle, client and work point details as HTML, looked
     * up from the file code.
     */
    protected void afis_info_fisa_auto(String cod_fisa){

        FiseautDA fautoda = new FiseautDA(this);
        // cod_fisa is expected to name an existing file, since its fields are read right away.
        Fiseaut fauto = fautoda.getFiseaut(cod_fisa);

        String marca,model,detaliiFisa,cod_marca;
        // The make name takes two steps: model code to cod_marca in gest_modelaut, then cod_marca
        // to den_marca in gest_marcaaut. The model name is a third lookup.
        cod_marca = Biblio.dacSQL("gest_modelaut", "cod_marca", "cod_model = " + Biblio.sqlval(fauto.getCOD_MODEL()) , this);
        marca =  Biblio.dacSQL("gest_marcaaut", "den_marca", "cod_marca = " + Biblio.sqlval(cod_marca) , this);
        model =  Biblio.dacSQL("gest_modelaut", "den_model", "cod_model = " + Biblio.sqlval(fauto.getCOD_MODEL()) , this);

        PartenerDA pda = new PartenerDA(this);
        Partener partener = pda.getPartenerByCodParten(fauto.getCOD_PARTEN());

        AdresaDA ada = new AdresaDA(this);
        Adresa adresa = ada.getAdresaByCodAdresa(fauto.getCOD_ADRESA());
        // A missing address is replaced by a blank one from AdresaBuilder, so the work point lines
        // below can still be built.
        if (adresa == null){
            AdresaBuilder abuild = new AdresaBuilder();
            adresa = abuild.createAdresa();
        }

        // Each line is a bold label followed by a value, joined with <BR/> breaks; the last line
        // has no break after it.
        detaliiFisa = "";
        detaliiFisa += "<b>Nr.Înmatric:</b> " + fauto.getNR_INMATRI() + "<BR/>";
        detaliiFisa += "<b>Serie șasiu:</b> " + fauto.getSERIE_SASI() + "<BR/>";
        detaliiFisa += "<b>Serie motor:</b> " + fauto.getSERIE_MOTO() + "<BR/>";
        detaliiFisa += "<b>Marca:</b> " + marca + "<BR/>";
        detaliiFisa += "<b>Model:</b> " + model + "<BR/>";
        detaliiFisa += "<b>An fabricație:</b> " + fauto.getAN_FABR() + " "+ fauto.getLUNA_FABR() + "<BR/>" ;
        detaliiFisa += "<b>Combustibil:</b> " + fauto.getCOMBUSTIBI() + "<BR/>";
        detaliiFisa += "<b>Client:</b> " + partener.getDEN_PARTEN() +  "<BR/>";
        detaliiFisa += "<b>C.U.I/CNP:</b> " + partener.getCOD_FISCAL() +  "<BR/>";
        detaliiFisa += "<b>Adresa:</b> " + partener.getADRESA() +  "<BR/>";
        detaliiFisa += "<b>Localitate:</b> " + partener.getLOCALITATE() +  "<BR/>";
        detaliiFisa += "<b>Telefon:</b> " + partener.getTELEFON() +  " " + partener.getTELEFCONTA() + "<BR/>";
        detaliiFisa += "<b>Puct de lucru:</b> " + adresa.getDEN_PUNCT() +  "<BR/>";
        detaliiFisa += "<b>Telefon:</b> " + adresa.getTELEFON()  ;

        // Html.fromHtml turns the markup into styled text for the label.
        Spanned detaliiHTML =
                Html.fromHtml(detaliiFisa, Html.FROM_HTML_MODE_COMPACT);

        lblFisAutoData.setText(detaliiHTML);
    }

    /**
     * Opens a partner search for the company field. It lists name, fiscal code, locality, address
     * and alias, and searches the same five columns.
     */
    public void selectSocietate(){
        String from , where;
        // Only partners whose gru_binar has 1 as its second character are offered. SQL SUBSTRING
        // counts from 1, so SUBSTRING(gru_binar, 2, 1) takes just that character, for example the
        // 1 in 0100.
        from = "gene_partener";
        where = "SUBSTRING(gru_binar, 2,1) = '1'";

        SelectSocietate selectSocietate = new SelectSocietate(from,where);

        selectSocietate.setCampuriAfisate("den_parten#Partener;" +
                "cod_fiscal#CF / CNP;" +
                "localitate#Localitate;" +
                "adresa#Adresa;" +
                "den_refer#Alias");

        selectSocietate.setCampuriCautare("cod_fiscal,den_refer,den_parten,localitate,adresa");
        selectSocietate.showPopup();
    }

    /**
     * Input filter for txtOra. It accepts a change only when the resulting text is empty, an hour
     * with an optional colon, or an hour, a colon and up to two minute digits.
     */
    public static class TimeInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would read after the edit: the kept start of dest, then the
            // inserted slice of source, then the kept end. For example, typing 3 at the end of 12:
            // gives 12:3.
            String newText = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend);
            if (newText.isEmpty()) {
                // Empty string, allow it
                return null;
            }
            // One or two digits with an optional trailing colon, checked for an hour from 0 to 24.
            // split drops the empty piece after a trailing colon, so 12: splits into one part.
            if (newText.matches("\\d{1,2}:?")) {
                // Complete "HH:"
                String[] parts = newText.split(":");
                if (parts.length == 1) {
                    int hh = Integer.parseInt(parts[0]);
                    if (hh >= 0 && hh <= 24) {
                        // Returning null accepts the change as typed.
                        return null;
                    }
                }
            }
            // An hour, a colon and zero to two minute digits. For example, 12:3 gives hour 12 and
            // minute 3 and passes, while 12:60 fails the minute range.
            if (newText.matches("\\d{1,2}:\\d{0,2}")) {
                // Complete "HH:MM"
                String[] parts = newText.split(":");
                if (parts.length == 2) {
                    int hh, mm;
                    try {
                        hh = Integer.parseInt(parts[0]);
                        mm = Integer.parseInt(parts[1]);
                    } catch (NumberFormatException e) {
                        // Returning an empty string drops the typed characters, so the field keeps
                        // its previous text.
                        return "";
                    }
                    if (hh >= 0 && hh <= 24 && mm >= 0 && mm <= 59) {
                        return null;
                    }
                }
            }
            // Anything else is rejected the same way. For example, 25 passes the first pattern but
            // fails its range, and 123 matches neither pattern.
            return "";
        }
    }

    /**
     * Marks a button as holding a value: sets its text and applies the colour pairing that
     * resetCmd reverses.
     */
    protected void afis_buton(Button cmd,String text){
        cmd.setText(text);
        cmd.setTextColor(Color.parseColor("#517BB6"));
        cmd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
        cmd.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));

    }

    /**
     * Only type ASG shows the company, dossier number, dossier date and agent groups. Every other
     * type hides them, while values already stored for them stay in comanda.
     */
    protected void anal_doc(){
        String tip_docum = comanda.getTIP_DOCUM();

        if (tip_docum.trim().contentEquals("ASG")){
            grpSocietate.setVisibility(View.VISIBLE);
            grpNumarDoasr.setVisibility(View.VISIBLE);
            grpDataDosar.setVisibility(View.VISIBLE);
            grpAgent.setVisibility(View.VISIBLE);
        }else{
            grpSocietate.setVisibility(View.GONE);
            grpNumarDoasr.setVisibility(View.GONE);
            grpDataDosar.setVisibility(View.GONE);
            grpAgent.setVisibility(View.GONE);
        }
    }

    protected void afis_ore_func(){
        // The hours group is shown only when the configuration value is exactly ON.
        if(Biblio.daconfig("ORE FUNCTIONARE UTILAJE").contentEquals("ON")){
            grpOreFunct.setVisibility(View.VISIBLE);
        }else{
            grpOreFunct.setVisibility(View.GONE);
        }
    }

    protected void afis_prioritate(){
        // The priority group is shown only when its configuration value is exactly ON.
        if(Biblio.daconfig("PRIORITATE COMANDA SERVICE AUTO").contentEquals("ON")){
            grpPrioritate.setVisibility(View.VISIBLE);
        }else{
            grpPrioritate.setVisibility(View.GONE);
        }
    }

    /**
     * The details label is shown only once a file code is set; afis_info_fisa_auto fills it.
     */
    protected void afis_date_fisauto(){
        if(comanda.getCOD_FISA().trim().isEmpty()){
            lblFisAutoData.setVisibility(View.GONE);
        }else{
            lblFisAutoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts sfiseaut with an empty extras bundle and request code 1, which onActivityResult
     * checks.
     */
    protected void openSFiseAuto() {

        Intent intent = new Intent(this, sfiseaut.class);
        Bundle b = new Bundle();

        intent.putExtras(b);
        startActivityForResult(intent, 1);
    }

    /**
     * Handles the return from sfiseaut. For request code 1 with RESULT_CANCELED and a result
     * intent, the cod_fisa extra is applied much as SelectFisa.afterSelect applies a chosen file;
     * any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if(resultCode == RESULT_CANCELED){

                if (data !=null){
                    // The returned code is trimmed before it is stored and used for the lookups
                    // below.
                    comanda.setCOD_FISA(data.getStringExtra("cod_fisa").trim());
                    String nr_fisa = Biblio.dacSQL("gest_fiseaut","nr_fisa","cod_fisa = " + Biblio.sqlval(comanda.getCOD_FISA()),this);
                    // Unlike the popup path, the button here shows nr_fisa looked up in
                    // gest_fiseaut.
                    afis_buton(cmdFisaAuto,nr_fisa);

                    afis_date_fisauto();
                    afis_info_fisa_auto(comanda.getCOD_FISA());

                    FiseautDA fda = new FiseautDA(this);
                    Fiseaut fiseaut = fda.getFiseaut(comanda.getCOD_FISA());
                    // The file's partner becomes PART_CREAN, so choosing a file on either path
                    // also sets PART_CREAN.
                    comanda.setPART_CREAN(fiseaut.getCOD_PARTEN());
                }
            }
        }
}

    /**
     * Checks required selections in order and stops at the first one missing: first the file, then
     * the company on an ASG order. Only the missing file shows a message, but both cases tint
     * their button with codCuloareInvalid. Returns true when nothing is missing.
     */
    public boolean verificari(){
        boolean ok = true;

        if (comanda.getCOD_FISA().trim().isEmpty()) {
            Toast.makeText(sservauto.this, getResources().getString(R.string.nu_ati_selectat_fisa_auto), Toast.LENGTH_SHORT).show();
            // The tint stays until afis_buton recolours the button after a file is chosen.
            cmdFisaAuto.setBackgroundTintList(ColorStateList.valueOf(android.graphics.Color.parseColor(codCuloareInvalid)));

            ok = false;
            return ok;
        }

        String tip_docum;
        tip_docum = comanda.getTIP_DOCUM();

        // The company is required only for ASG, the type that shows its group.
        if (tip_docum.contentEquals("ASG") && (comanda.getPART_DATOR().trim().isEmpty())){
            cmdSocietate.setBackgroundTintList(ColorStateList.valueOf(android.graphics.Color.parseColor(codCuloareInvalid)));
            ok = false;

            return ok;
        }

        return ok;
    }

    /**
     * Popup over order types; afterSelect stores the code and refreshes the ASG groups.
     */
    private class SelectTip extends PopupCautareGeneric {
        public SelectTip(String from, String where) {
            // The display and code columns are both tip_com, so the button shows the code itself.
            super(sservauto.this, "tip_com", "tip_com", from, where, "Selectare tip");
        }

        @Override
        public void afterSelect(HashMap<String, String> valReturn) {

            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");

            comanda.setTIP_DOCUM(codRezultat);
            afis_buton(cmdSelectTip,numeRezultat);
            // Needed after a type change so the ASG-only groups appear or disappear at once;
            // accept also uses TIP_DOCUM to pick the numbering call.
            anal_doc();

            closeDialog();
        }
    }

    /**
     * Popup over states; it stores cod_stare in COD_STARE and shows the state name.
     */
    private class SelectStare extends PopupCautareGeneric {
        public SelectStare(String from, String where) {
            super(sservauto.this, "stare", "cod_stare", from , where , "Selectare stare");
        }

        @Override
        public void afterSelect(HashMap<String, String> valReturn) {

            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");

            comanda.setCOD_STARE(codRezultat);
            afis_buton(cmdStare,numeRezultat);
            closeDialog();
        }
    }

    /**
     * Popup over users. The selected iduser text is converted with tryCastBigDecimal into
     * COD_OSPATA, the value afis_val_ini later maps back to a username.
     */
    private class SelectResponsabil extends PopupCautareGeneric {
        public SelectResponsabil(String from, String where) {
            super(sservauto.this, "acc.UserName", "u.iduser", from , where ,"Selectare utilizator");
        }

        @Override
        public void afterSelect(HashMap<String, String> valReturn) {

            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");

            comanda.setCOD_OSPATA(Biblio.tryCastBigDecimal(codRezultat));
            afis_buton(cmdResponsabil,numeRezultat);
            closeDialog();
        }
    }

    /**
     * Popup over priority elements; it stores cod_elem in COD_PRIORI and shows den_elem.
     */
    private class SelectPrioritate extends PopupCautareGeneric {
        public SelectPrioritate(String from, String where) {
            super(sservauto.this, "den_elem", "cod_elem", from , where , "Selectare prioritate");
        }

        @Override
        public void afterSelect(HashMap<String, String> valReturn) {

            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");

            comanda.setCOD_PRIORI(codRezultat);
            afis_buton(cmdPrioritate,numeRezultat);
            closeDialog();
        }
    }

    /**
     * Popup over active vehicle files. A choice stores the code, fills and shows the details
     * label, labels the button and copies the file's partner into PART_CREAN.
     */
    private class SelectFisa extends PopupCautareGeneric {
        public SelectFisa(String from, String where) {
            super(sservauto.this, "cod_fisa", "cod_fisa", from , where , "Selectare prioritate");
        }

        @Override
        public void afterSelect(HashMap<String, String> valReturn) {

            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");

            comanda.setCOD_FISA(codRezultat);

            afis_info_fisa_auto(codRezultat);
            // The label is val_camp converted to an int and back, matching what afis_val_ini shows
            // for a loaded order.
            afis_buton(cmdFisaAuto,Biblio.tryCastString(Biblio.tryCastInt(numeRezultat)));

            // Runs after the details are filled, so the label becomes visible with its content
            // already set.
            afis_date_fisauto();

            FiseautDA fda = new FiseautDA(sservauto.this);
            Fiseaut fiseaut = fda.getFiseaut(comanda.getCOD_FISA());
            comanda.setPART_CREAN(fiseaut.getCOD_PARTEN());
            closeDialog();
        }
    }

    /**
     * Popup over partners for the company field; it stores cod_parten in PART_DATOR.
     */
    private class SelectSocietate extends PopupCautareGeneric {
        public SelectSocietate(String from, String where) {
            super(sservauto.this, "den_parten", "cod_parten", from, where, "Selectare societate");
        }

        @Override
        public void afterSelect(HashMap<String, String> valReturn) {
            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");

            comanda.setPART_DATOR(codRezultat);

            // Resets the button first, including any tint left by verificari, then afis_buton
            // applies the selected look.
            resetCmd(cmdSocietate);

            afis_buton(cmdSocietate,numeRezultat);
            closeDialog();
        }
    }

    /**
     * Returns a button to its empty look: no text, and the colour pairing that is the reverse of
     * afis_buton's.
     */
    protected void resetCmd(Button cmd){
        cmd.setText("");
        cmd.setTextColor(Color.parseColor("#FFFFFF"));
        cmd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));
        cmd.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
    }
}
