/*
 * Edits one vehicle sheet record (a Fiseaut) on an Android form. It either loads an existing
 * record by the "cod_fisa" intent extra or starts from a fresh builder object. The single fiseaut
 * instance is shared state: every text watcher writes its field on each keystroke, and every
 * selection or add popup writes a code into it and relabels the matching button. The brand lives
 * only in cod_marca, because the record stores just the model, so choosing or adding a brand
 * clears the model. On accept, verificari gates the save; the record is then inserted under a
 * newly generated code or updated, and its code is returned in the result intent.
 */
package com.welsabex.gestselmobile.ModulFiseAuto;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupCautareGeneric;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupAdaugPartener;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupGetText;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexActivity;
import com.welsabex.gestselmobile.DatePickerFragment;
import com.welsabex.gestselmobile.ModulFiseAuto.DataAccess.FiseautDA;
import com.welsabex.gestselmobile.ModulFiseAuto.Models.Database.Builders.FiseautBuilder;
import com.welsabex.gestselmobile.ModulFiseAuto.Models.Database.Fiseaut;
import com.welsabex.gestselmobile.ModulServiceAuto.DataAccess.MarcaautDA;
import com.welsabex.gestselmobile.ModulServiceAuto.DataAccess.ModelautDA;
import com.welsabex.gestselmobile.ModulServiceAuto.DataAccess.TipAutoDA;
import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Builders.MarcaautBuilder;
import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Builders.ModelautBuilder;
import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Builders.TipAutoBuilder;
import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Marcaaut;
import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Modelaut;
import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.TipAuto;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Activity hosting the form. onCreate must set fiseaut before initializeUI runs, because every
 * watcher, popup and display helper dereferences it.
 */
public class sfiseaut extends WelsabexActivity
{
    protected ProgressDialog PDiag;
    /**
     * Data access for the sheet table: loads the record in onCreate, and inserts or updates it on
     * accept.
     */
    protected FiseautDA fda;
    /**
     * The record being edited. All listeners and popups read and write this one object, and it is
     * the object that gets saved.
     */
    protected Fiseaut fiseaut;
    /**
     * Only used in onCreate, to build an empty record when no code was passed in.
     */
    protected FiseautBuilder fab;

    protected Button cmdData, cmdClient, cmdClientPlus, cmdPunctLucru, cmdTip, cmdTipPlus, cmdMarca, cmdMarcaPlus, cmdModel, cmdModelPlus,
            cmdCombustibil,
            cmdAccept, cmdRenunt;
    protected TextView lblNumar, lblCaracteristica, lblData, lblClient, lblPunctLucru, lbltip,
            lblMarca, lblModel, lblNrInmatric, lblAnFabricatie, lblCapCil, lblCm, lblCombustibil, lblPutere, lblKW, lblCP, lblSerieSasiu, lblSerieMotor,
            lblSerieMotor2, lblCuloare;
    protected EditText txtNumar, txtCaracteristica, txtNrInmatric, txtAnFabricatie, txtLunaFabricatie, txtCapCil, txtPutereKW, txtPutereCP, txtSerieSasiu,
            txtSerieMotor, txtSerieMotor2, txtCuloare;
    /**
     * Date handed to the picker, or the one last chosen in it. It is shared between the cmdData
     * click handler and DataListener, which still displays it if parsing fails.
     */
    protected Date data;
    /**
     * Marker for a record with no date. cmdData swaps it for today before opening the picker, and
     * afis_val_ini leaves the date button unlabelled when the record holds it.
     */
    protected Date emptyData = Date.valueOf("1900-01-01");
    /**
     * Brand code kept outside the record, which stores only a model. afis_val_ini fills it from
     * the model, and brand selection or brand creation sets it. It narrows selectModel and is
     * required by verificari and adaugModel.
     */
    protected String cod_marca = "";
    /**
     * Tint for the first failing control in verificari or adaugModel. afis_buton and resetCmd
     * later overwrite it with their own tints.
     */
    String codCuloareInvalid = "#ff4242";
    /**
     * Code passed in by the caller; it stays empty for a new record.
     */
    protected String cod_fisa = "";

    /**
     * True once an existing record was loaded. It chooses update over insert on accept and stops
     * set_val_ini from replacing the stored date.
     */
    protected boolean e_modif = false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.s_fisauto);

        fab = new FiseautBuilder();
        fda = new FiseautDA(this);

        Bundle b = getIntent().getExtras();
        // The intent must carry extras: getExtras returns null when none were put, and containsKey
        // would then throw.
        if (b.containsKey("cod_fisa"))
        {
            cod_fisa = b.getString("cod_fisa");
            fiseaut = fda.getFiseaut(cod_fisa);
            e_modif = true;
        }
        else
        {
            fiseaut = fab.createFiseaut();
        }

        initializeUI();
    }
    /**
     * Binds the views, sets defaults, shows the record, then attaches listeners. The order
     * matters: afis_val_ini fills the fields before any watcher exists, so loading values writes
     * nothing back into fiseaut.
     */
    private void initializeUI()
    {
        lblNumar = findViewById(R.id.lblNumar);
        lblCaracteristica = findViewById(R.id.lblCaracteristica);
        lblData = findViewById(R.id.lblData);
        lblClient = findViewById(R.id.lblClient);
        lblPunctLucru = findViewById(R.id.lblPunctLucru);
        lbltip = findViewById(R.id.lblTip);
        lblMarca = findViewById(R.id.lblMarca);
        lblModel = findViewById(R.id.lblModel);
        lblNrInmatric = findViewById(R.id.lblNrInmatric);
        lblAnFabricatie = findViewById(R.id.lblAnFabricatie);
        lblCapCil = findViewById(R.id.lblCapCil);
        lblCm = findViewById(R.id.lblCm);
        lblCombustibil = findViewById(R.id.lblCombustibil);
        lblPutere = findViewById(R.id.lblPutere);
        lblKW = findViewById(R.id.lblKW);
        lblCP = findViewById(R.id.lblCP);
        lblSerieSasiu = findViewById(R.id.lblSerieSasiu);
        lblSerieMotor = findViewById(R.id.lblSerieMotor);
        lblSerieMotor2 = findViewById(R.id.lblSeriemotor2);
        lblCuloare = findViewById(R.id.lblCuloare);

        txtNumar = findViewById(R.id.txtNumar);
        txtCaracteristica = findViewById(R.id.txtCaracteristica);
        txtNrInmatric = findViewById(R.id.txtNrInmatric);
        // AllCaps upper-cases text as it is entered, so the registration number, and below it the
        // chassis and engine series, reach the record in capitals.
        txtNrInmatric.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        txtAnFabricatie = findViewById(R.id.txtAnFabricatie);
        txtLunaFabricatie = findViewById(R.id.txtLunaFabricatie);
        txtCapCil = findViewById(R.id.txtCapCil);
        txtPutereKW = findViewById(R.id.txtPutereKW);
        txtPutereCP = findViewById(R.id.txtPutereCP);
        txtSerieSasiu = findViewById(R.id.txtSerieSasiu);
        txtSerieSasiu.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        txtSerieMotor = findViewById(R.id.txtSerieMotor);
        txtSerieMotor.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        txtSerieMotor2 = findViewById(R.id.txtSerieMotor2);
        txtSerieMotor2.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        txtCuloare = findViewById(R.id.txtCuloare);

        cmdData = findViewById(R.id.cmdData);
        cmdClient = findViewById(R.id.cmdClient);
        cmdPunctLucru = findViewById(R.id.cmdPunctLucru);
        cmdTip = findViewById(R.id.cmdTip);
        cmdMarca = findViewById(R.id.cmdMarca);
        cmdModel = findViewById(R.id.cmdModel);
        cmdCombustibil = findViewById(R.id.cmdCombustibil);
        cmdAccept = findViewById(R.id.cmdAccept);
        cmdRenunt = findViewById(R.id.cmdRenunt);
        cmdClientPlus = findViewById(R.id.cmdClientPlus);
        cmdTipPlus = findViewById(R.id.cmdTipPlus);
        cmdModelPlus = findViewById(R.id.cmdModelPlus);
        cmdMarcaPlus = findViewById(R.id.cmdMarcaPlus);

        // Shows or hides the work-point row depending on whether the current partner has any
        // address; it is checked again after a client is picked.
        afis_punct_lucru();

        // Defaults are applied before display so today's date and the default type already appear
        // on their buttons.
        set_val_ini();

        afis_val_ini();

        // listeners
        txtNumar.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Each keystroke stores the parsed number. For a new sheet, accept later replaces
                // NR_FISA with the generated code.
                fiseaut.setNR_FISA(Biblio.tryCastBigDecimal(txtNumar.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        txtCaracteristica.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                fiseaut.setCARACTER(txtCaracteristica.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        txtNrInmatric.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                fiseaut.setNR_INMATRI(txtNrInmatric.getText().toString());
                // Putting back the normal background here clears the red marker that verificari
                // set when this field was empty.
                resetTxt(txtNrInmatric);
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        txtAnFabricatie.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                fiseaut.setAN_FABR(Biblio.tryCastBigDecimal(txtAnFabricatie.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        txtLunaFabricatie.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                fiseaut.setLUNA_FABR(Biblio.tryCastBigDecimal(txtLunaFabricatie.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        txtCapCil.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                fiseaut.setCAPACIT_CI(Biblio.tryCastBigDecimal(txtCapCil.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        txtPutereKW.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // calc_putere checks focus itself. When it rewrites the CP field, the CP watcher
                // fires but does nothing, so the two fields do not keep rewriting each other.
                calc_putere(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txtPutereCP.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                calc_putere(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtSerieSasiu.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Stores the chassis series and drops any invalid marker, as for the registration
                // number.
                fiseaut.setSERIE_SASI(txtSerieSasiu.getText().toString());
                resetTxt(txtSerieSasiu);
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        txtSerieMotor.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                fiseaut.setSERIE_MOTO(txtSerieMotor.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        txtSerieMotor2.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                fiseaut.setSERIE_MOT2(txtSerieMotor2.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        txtCuloare.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                fiseaut.setCULOARE(txtCuloare.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        cmdData.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The picker opens on the stored date, or on today when the record holds the
                // empty-date marker (compareTo returns 0 only for an equal date).
                data = fiseaut.getDATA_FISA();
                if (data.compareTo(emptyData) == 0)
                {
                    data = new Date(System.currentTimeMillis());
                }

                // The listener is bound to cmdData so the chosen date is written back onto this
                // button.
                DataListener dt = new DataListener(cmdData);
                datapPicker(data, dt);
            }
        });
        cmdClient.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectClient();
            }
        });
        cmdPunctLucru.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectAdresa();
            }
        });
        cmdTip.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectTip();
            }
        });
        cmdMarca.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectMarca();
            }
        });
        cmdModel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectModel();
            }
        });
        cmdCombustibil.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectCombustibil();
            }
        });
        cmdAccept.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // verificari stops at the first missing value and flags it; nothing is saved in
                // that case.
                if (!verificari())
                {
                    return;
                }

                String cod_fisa;
                // Without a loaded record this is a new record and is inserted; in edit mode the
                // loaded record takes the update path instead.
                if (!e_modif)
                {
                    // Biblio.urmcodstr_new supplies the next cod_fisa for gest_fiseaut, using
                    // width 5.
                    cod_fisa = Biblio.urmcodstr_new("cod_fisa", "gest_fiseaut", 5, sfiseaut.this);
                    fiseaut.setCOD_FISA(cod_fisa);
                    // For a new record the sheet number is overwritten with the generated code, so
                    // anything typed in txtNumar is dropped. new BigDecimal throws
                    // NumberFormatException if that code is not numeric text.
                    fiseaut.setNR_FISA(new BigDecimal(fiseaut.getCOD_FISA()));
                    fda.insertComand(fiseaut);
                }
                else
                {
                    fda.updateFiseaut(fiseaut);
                }

                Intent returnIntent = new Intent();
                // The caller receives the sheet code, which for an insert is the newly generated
                // one.
                returnIntent.putExtra("cod_fisa", fiseaut.getCOD_FISA());
                setResult(Activity.RESULT_CANCELED, returnIntent);
                finish();
            }
        });
        cmdRenunt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closes without saving; edits already written into fiseaut are discarded with the
                // activity.
                finish();
            }
        });
        // The plus buttons create a new entry through a popup instead of picking an existing one.
        cmdClientPlus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){ adaugPartener(); }
        });
        cmdTipPlus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){ adaugTip(); }
        });
        cmdModelPlus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){ adaugModel(); }
        });
        cmdMarcaPlus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) { adaugMarca(); }
        });
    }

    /**
     * Copies the record into the controls. Each coded field is resolved to its display name
     * through Biblio.dacSQL, and only when the code is non-empty after trimming. An empty code
     * leaves its button in the unselected look from the layout.
     */
    protected void afis_val_ini() {
        txtNumar.setText(Biblio.tryCastString(fiseaut.getNR_FISA()));
        txtCaracteristica.setText(fiseaut.getCARACTER());
        txtNrInmatric.setText(fiseaut.getNR_INMATRI());
        txtAnFabricatie.setText(Biblio.tryCastString(fiseaut.getAN_FABR()));
        txtLunaFabricatie.setText(Biblio.tryCastString(fiseaut.getLUNA_FABR()));
        txtCapCil.setText(Biblio.tryCastString(fiseaut.getCAPACIT_CI()));
        // The power fields start from the stored kW value. They are not focused, and no listener
        // is attached yet, so no conversion runs.
        txtPutereKW.setText(Biblio.tryCastString(fiseaut.getPUTERE_KW()));
        // CP is derived from the kW text as kW × 1.34102209, rounded half-up to one decimal. For
        // example, 100 kW gives 134.102209, shown as 134.1.
        txtPutereCP.setText(String.format(Locale.ENGLISH,"%.1f", Biblio.tryCastBigDecimal(txtPutereKW.getText().toString()).multiply(new BigDecimal(1.34102209)).setScale(1, RoundingMode.HALF_UP)));
        txtSerieSasiu.setText(fiseaut.getSERIE_SASI());
        txtSerieMotor.setText(fiseaut.getSERIE_MOTO());
        txtSerieMotor2.setText(fiseaut.getSERIE_MOT2());
        txtCuloare.setText(fiseaut.getCULOARE());

        //tip
        if (!fiseaut.getCOD_TIP_AU().trim().isEmpty()) {
            // Each lookup reads the name column of the row whose code matches the stored one, and
            // trims the name before it is shown.
            String den_tip_au = Biblio.dacSQL("gest_tip_auto","den_tip_au","cod_tip_au = " + Biblio.sqlval(fiseaut.getCOD_TIP_AU()),this);
            afis_buton(cmdTip, den_tip_au.trim());
        }
        //client
        if (!fiseaut.getCOD_PARTEN().trim().isEmpty()) {
            String den_parten = Biblio.dacSQL("gene_partener","den_parten","cod_parten = " + Biblio.sqlval(fiseaut.getCOD_PARTEN()),this);
            afis_buton(cmdClient, den_parten.trim());
        }
        //adresa
        if (!fiseaut.getCOD_ADRESA().trim().isEmpty()) {
            String den_punct = Biblio.dacSQL("gene_adrese","den_punct","cod_adresa = " + Biblio.sqlval(fiseaut.getCOD_ADRESA()),this);
            afis_buton(cmdPunctLucru, den_punct.trim());
        }
        //combustibil
        if (!fiseaut.getCOMBUSTIBI().trim().isEmpty()) {
            // Fuel is stored as its display name rather than a code, so it is shown without a
            // lookup.
            afis_buton(cmdCombustibil,fiseaut.getCOMBUSTIBI());
        }
        //marca + model
        if (!fiseaut.getCOD_MODEL().trim().isEmpty()) {
            // The record has no brand, so the brand is recovered from the model row. cod_marca
            // then filters selectModel and satisfies verificari in edit mode.
            cod_marca = Biblio.dacSQL("gest_modelaut","cod_marca","cod_model = " + Biblio.sqlval(fiseaut.getCOD_MODEL()),this);
            String den_marca = Biblio.dacSQL("gest_marcaaut","den_marca","cod_marca = " + Biblio.sqlval(cod_marca),this);
            String den_model = Biblio.dacSQL("gest_modelaut","den_model","cod_model = " + Biblio.sqlval(fiseaut.getCOD_MODEL()),this);
            afis_buton(cmdModel, den_model);
            afis_buton(cmdMarca, den_marca);
        }
        //data
        if (fiseaut.getDATA_FISA().compareTo(emptyData) != 0 )
        {
            afis_data(cmdData, fiseaut.getDATA_FISA());
        }
    }
    /**
     * Applies defaults that must be set before display: today's date for new sheets, and the type
     * code AUTOT whenever the record has no type.
     */
    protected void set_val_ini() {
        // A new record starts on today's date; a record loaded for editing keeps its stored date.
        if (!e_modif) {
            fiseaut.setDATA_FISA(new Date(System.currentTimeMillis()));
        }
        if (fiseaut.getCOD_TIP_AU().trim().isEmpty()) {
            fiseaut.setCOD_TIP_AU("AUTOT");
        }
    }
    /**
     * Opens DatePickerFragment on the given date. Calendar.MONTH is zero-based, the same as the
     * month the picker callback returns, which is why DataListener adds one when it builds its
     * string.
     */
    protected void datapPicker(Date dt, DataListener dtl)
    {
        DatePickerFragment date = new DatePickerFragment();
        Calendar c = Calendar.getInstance();
        c.setTime(dt);
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        date.setCallBack(dtl);
        date.show(getSupportFragmentManager(), "Date Picker");
    }
    protected void afis_data(Button cmd, Date data)
    {
        // Shows the date as day, month and year separated by dots; for example, day 7 of month 3
        // becomes 07.03 followed by the year.
        SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");
        String thisDate = currentDate.format(data);
        afis_buton(cmd, thisDate);
    }

    /**
     * Picker over a table that shows the den_tip_au column and returns cod_tip_au. The result map
     * carries the shown name under val_camp and the code under val_cod.
     */
    private class SelectTip extends PopupCautareGeneric {
        public SelectTip(String from, String where) {
            super(sfiseaut.this,
                    "den_tip_au", "cod_tip_au",
                    from,
                    where,
                    "Selectare tip");
        }

        @Override
        public void afterSelect(HashMap<String,String> valReturn)
        {
            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");

            fiseaut.setCOD_TIP_AU(codRezultat);
            afis_buton(cmdTip, numeRezultat);

            // The record and the button are updated before the dialog closes.
            closeDialog();
        }
    }
    public void selectTip()
    {
        String fromCautare = "gest_tip_auto";
        // "1=1" is always true, so every type is listed.
        String whereCautare = "1=1";
        SelectTip selectTip = new SelectTip(fromCautare, whereCautare);
        selectTip.showPopup();
        // The popup is shown first and its rows loaded afterwards.
        selectTip.showData();
    }
    /**
     * Brand picker; the chosen code goes into cod_marca, not into the record.
     */
    private class SelectMarca extends PopupCautareGeneric {
        public SelectMarca(String from, String where) {
            super(sfiseaut.this,
                    "den_marca", "cod_marca",
                    from,
                    where,
                    "Selectare marca");
        }

        @Override
        public void afterSelect(HashMap<String,String> valReturn)
        {
            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");

            afis_buton(cmdMarca, numeRezultat);
            cod_marca = codRezultat;

            // A model belongs to a brand, so picking a brand drops the previous model from the
            // record and its button, and verificari then requires a new model.
            fiseaut.setCOD_MODEL("");
            resetCmd(cmdModel);

            closeDialog();
        }
    }
    public void selectMarca()
    {
        String fromCautare = "gest_marcaaut";
        String whereCautare = "1=1";
        SelectMarca selectMarca = new SelectMarca(fromCautare, whereCautare);
        selectMarca.showPopup();
        selectMarca.showData();
    }

    private class SelectModel extends PopupCautareGeneric {
        public SelectModel(String from, String where) {
            super(sfiseaut.this,
                    "den_model", "cod_model",
                    from,
                    where,
                    "Selectare model");
        }

        @Override
        public void afterSelect(HashMap<String,String> valReturn)
        {
            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");

            fiseaut.setCOD_MODEL(codRezultat);
            afis_buton(cmdModel, numeRezultat);

            closeDialog();
        }
    }
    public void selectModel()
    {
        String fromCautare = "gest_modelaut";
        String whereCautare = "1=1";

        // With a brand chosen, only that brand's models are listed. With none, all models are
        // listed, and picking one does not set cod_marca.
        if (!cod_marca.trim().isEmpty())
        {
            whereCautare += " AND cod_marca = " + Biblio.sqlval(cod_marca);
        }

        SelectModel selectModel = new SelectModel(fromCautare, whereCautare);
        selectModel.showPopup();
        selectModel.showData();
    }

    private class SelectClient extends PopupCautareGeneric {
        public SelectClient(String from, String where) {
            super(sfiseaut.this,
                    "den_parten", "cod_parten",
                    from,
                    where,
                    "Selectare client");
        }

        @Override
        public void afterSelect(HashMap<String,String> valReturn)
        {
            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");

            // Switching to a different client invalidates the chosen work point, which belongs to
            // the old partner; picking the same client again keeps it.
            if (!codRezultat.equals(fiseaut.getCOD_PARTEN()))
            {
                fiseaut.setCOD_ADRESA("");
                resetCmd(cmdPunctLucru);
            }
            fiseaut.setCOD_PARTEN(codRezultat);
            afis_buton(cmdClient, numeRezultat);

            closeDialog();
            // Checks the work-point row again for the new partner once the popup has closed.
            afis_punct_lucru();
        }
    }
    public void selectClient()
    {
        String fromCautare = "gene_partener";
        // Lists only partners whose gru_binar has '1' as its second character (SQL SUBSTRING
        // counts from 1).
        String whereCautare = "SUBSTRING(gru_binar, 2,1) = '1'";
        SelectClient selectClient = new SelectClient(fromCautare, whereCautare);
        // Column spec: entries are separated by semicolons, each one a column name, then '#', then
        // its header.
        selectClient.setCampuriAfisate("den_parten#Partener;cod_fiscal#CF / CNP;localitate#Localitate;adresa#Adresa;den_refer#Alias");
        selectClient.setCampuriCautare("cod_fiscal,den_refer,den_parten");
        selectClient.showPopup();
    }

    private class SelectAdresa extends PopupCautareGeneric {
        public SelectAdresa(String from, String where) {
            super(sfiseaut.this,
                    "den_punct", "cod_adresa",
                    from,
                    where,
                    "Selectare punct de lucru");
        }

        @Override
        public void afterSelect(HashMap<String,String> valReturn)
        {
            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");

            fiseaut.setCOD_ADRESA(codRezultat);
            afis_buton(cmdPunctLucru, numeRezultat);

            closeDialog();
        }
    }
    public void selectAdresa()
    {
        String fromCautare = "gene_adrese";
        // Only addresses of the partner currently on the record are offered.
        String whereCautare = "cod_parten = " + Biblio.sqlval(fiseaut.getCOD_PARTEN());
        SelectAdresa selectAdresa = new SelectAdresa(fromCautare, whereCautare);
        selectAdresa.setCampuriAfisate("den_punct#Denumire Punct de lucru;cod_judet#Judet;localitate#Localitate;adresa#Adresa");
        selectAdresa.setCampuriCautare("den_punct, cod_judet, localitate, adresa");
        selectAdresa.showPopup();
        selectAdresa.showData();
    }

    /**
     * Fixed-list picker with no table or columns; its values come from setListaDateCustom.
     */
    private class SelectCombustibil extends PopupCautareGeneric {
        public SelectCombustibil(String from, String where) {
            super(sfiseaut.this,
                    "", "",
                    from,
                    where,
                    "Selectare combustibil");
        }

        @Override
        public void afterSelect(HashMap<String,String> valReturn)
        {
            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");

            fiseaut.setCOMBUSTIBI(numeRezultat);
            afis_buton(cmdCombustibil, numeRezultat);

            closeDialog();
        }
    }
    public void selectCombustibil()
    {
        String fromCautare = "";
        String whereCautare = "";
        SelectCombustibil selectCombustibil = new SelectCombustibil(fromCautare, whereCautare);
        String listapopup = "Benzina,Diesel,Electric,Etanol,Gaz-GPL,Hibrid,Hidrogen,Altul";
        selectCombustibil.setListaDateCustom(listapopup);
        selectCombustibil.showPopup();
        // Search fields are hidden because the list is a fixed set of eight entries.
        selectCombustibil.setVizibilityCampuriCautare(View.GONE);
        selectCombustibil.showData();
    }

    /**
     * Gives a button its "value chosen" look: blue text and icon on white. resetCmd applies the
     * inverse colours.
     */
    protected void afis_buton(Button cmd, String txt)
    {
        cmd.setText(txt);
        cmd.setTextColor(Color.parseColor("#517BB6"));
        cmd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
        cmd.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));
    }
    /**
     * Asks Biblio.dacSQL for den_punct of an address of the current partner. An empty result after
     * trimming hides both the work-point label and its button.
     */
    protected void afis_punct_lucru()
    {
        String den_punct = Biblio.dacSQL("gene_adrese","den_punct","cod_parten = " + Biblio.sqlval(fiseaut.getCOD_PARTEN()),this);
        if (den_punct.trim().isEmpty())
        {
            lblPunctLucru.setVisibility(View.GONE);
            cmdPunctLucru.setVisibility(View.GONE);
        }
        else
        {
            lblPunctLucru.setVisibility(View.VISIBLE);
            cmdPunctLucru.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the kW and CP fields in step and stores only kW on the record. din_kw tells which
     * field changed, and the conversion runs only while that field has focus, so setText coming
     * from the other branch is ignored. Example from CP: 134.1 / 1.34102209 = 99.998…, which
     * rounds half-up to 100.0 kW.
     */
    protected void calc_putere(boolean din_kw)
    {
        BigDecimal kw, cp, coef_cp;

        coef_cp = new BigDecimal(1.34102209);


        if (din_kw)
        {
            if (txtPutereKW.isFocused())
            {
                kw = Biblio.tryCastBigDecimal(txtPutereKW.getText().toString());
                txtPutereCP.setText(String.format(Locale.ENGLISH,"%.1f", kw.multiply(coef_cp).setScale(1, RoundingMode.HALF_UP)));
            }
        }
        else
        {
            if (txtPutereCP.isFocused())
            {
                cp = Biblio.tryCastBigDecimal(txtPutereCP.getText().toString());
                // divide already rounds to scale 1, so the following setScale leaves the value
                // unchanged.
                txtPutereKW.setText(String.format(Locale.ENGLISH,"%.1f", cp.divide(coef_cp, 1, RoundingMode.HALF_UP).setScale(1, RoundingMode.HALF_UP)));
            }
        }

        // Runs whether or not a conversion happened, so the record follows the kW text after every
        // edit to either field.
        fiseaut.setPUTERE_KW(Biblio.tryCastBigDecimal(txtPutereKW.getText().toString()));
    }

    /**
     * Checks required values in this order: client, type, brand, model, registration number,
     * chassis series. It returns false at the first gap, showing a toast and marking that control
     * red; later gaps are reported only on the next accept.
     */
    protected boolean verificari()
    {
        if (fiseaut.getCOD_PARTEN().trim().isEmpty())
        {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_partener), Toast.LENGTH_SHORT).show();
            cmdClient.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(codCuloareInvalid)));
            return false;
        }

        if (fiseaut.getCOD_TIP_AU().trim().isEmpty())
        {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_tip_auto), Toast.LENGTH_SHORT).show();
            cmdTip.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(codCuloareInvalid)));
            return false;
        }

        // Brand is checked through cod_marca because the record has no brand field.
        if (cod_marca.trim().isEmpty())
        {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_marca_auto), Toast.LENGTH_SHORT).show();
            cmdMarca.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(codCuloareInvalid)));
            return false;
        }

        if (fiseaut.getCOD_MODEL().trim().isEmpty())
        {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_model_auto), Toast.LENGTH_SHORT).show();
            cmdModel.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(codCuloareInvalid)));
            return false;
        }

        if (fiseaut.getNR_INMATRI().trim().isEmpty())
        {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_introdus_nr_inmatri), Toast.LENGTH_SHORT).show();
            txtNrInmatric.setBackgroundResource(R.drawable.invalid_rounded_edit_text);
            return false;
        }

        if (fiseaut.getSERIE_SASI().trim().isEmpty())
        {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_introdus_serie_sasiu), Toast.LENGTH_SHORT).show();
            txtSerieSasiu.setBackgroundResource(R.drawable.invalid_rounded_edit_text);
            return false;
        }

        return true;
    }

    /**
     * Returns a button to its unselected look and clears its text; used when a dependent choice
     * becomes invalid.
     */
    protected void resetCmd(Button cmd)
    {
        cmd.setText("");
        cmd.setTextColor(Color.parseColor("#FFFFFF"));
        cmd.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#517BB6")));
        cmd.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
    }
    /**
     * Restores the normal field background, which removes the invalid drawable set by verificari.
     */
    protected void resetTxt(EditText txt)
    {
        txt.setBackgroundResource(R.drawable.rounded_edit_text);
    }

    protected void adaugPartener()
    {
        AdaugPartener adaugPartener = new AdaugPartener();
        adaugPartener.showPopup();
    }
    protected void adaugTip()
    {
        AdaugTip adaugTip = new AdaugTip();
        adaugTip.showPopup();
    }
    protected void adaugMarca()
    {
        AdaugMarca adaugMarca = new AdaugMarca();
        adaugMarca.showPopup();
    }
    /**
     * A new model is linked to cod_marca, so adding one is refused, and the brand button flagged,
     * until a brand is set.
     */
    protected void adaugModel()
    {
        if(cod_marca.trim().isEmpty())
        {
            Toast.makeText(this, "Nu a\u021bi selectat o marca!", Toast.LENGTH_SHORT).show();
            cmdMarca.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(codCuloareInvalid)));
            return;
        }
        AdaugModel adaugModel = new AdaugModel();
        adaugModel.showPopup();
    }

    /**
     * Prompt that creates a brand from typed text. The popup has no cancel button and ignores taps
     * outside it.
     */
    private class AdaugMarca extends PopupGetText
    {
        MarcaautDA mda;
        Marcaaut marcaaut;
        MarcaautBuilder mab;

        public AdaugMarca()
        {
            super(sfiseaut.this,
                    "Introduce\u021bi marca auto",
                    "Marca auto",
                    "");
            setFaraButonRenunt();
            setFaraClickInExterior();

            mab = new MarcaautBuilder();
            mda = new MarcaautDA(sfiseaut.this);
            marcaaut = mab.createMarcaaut();
        }
        @Override
        public void afterAccept(String text) {
            if (!text.isEmpty()) {
                marcaaut.setDEN_MARCA(text.trim());
                // insertComand returns the new code. The row is then read back, so cod_marca and
                // the label come from the stored values.
                String cod_m = mda.insertComand(marcaaut);
                Marcaaut m = mda.getMarcaaut(cod_m);
                // As with brand selection, the previous model no longer fits and is cleared.
                fiseaut.setCOD_MODEL("");
                cod_marca = m.getCOD_MARCA();
                afis_buton(cmdMarca, m.getDEN_MARCA().trim());
                resetCmd(cmdModel);
            } else {
                Toast.makeText(sfiseaut.this, "Nu a\u021bi setat o valoare!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void showPopup() {
            super.showPopup();
            showKeyboard();
        }
    }
    /**
     * Prompt that creates a vehicle type, built the same way as the brand prompt.
     */
    private class AdaugTip extends PopupGetText
    {
        TipAutoDA tad;
        TipAuto tipa;
        TipAutoBuilder tab;

        public AdaugTip()
        {
            super(sfiseaut.this,
                    "Introduce\u021bi tipul auto",
                    "Tip auto",
                    "");
            setFaraButonRenunt();
            setFaraClickInExterior();

            tab = new TipAutoBuilder();
            tad = new TipAutoDA(sfiseaut.this);
            tipa = tab.createTipAuto();
        }
        @Override
        public void afterAccept(String text) {
            if (!text.isEmpty()) {
                tipa.setDEN_TIP_AU(text.trim());
                String cod_tipa = tad.insertComand(tipa);
                TipAuto tipAuto = tad.getTipAuto(cod_tipa);
                // The new type becomes the record's type at once, replacing any earlier selection
                // or the AUTOT default.
                fiseaut.setCOD_TIP_AU(tipAuto.getCOD_TIP_AU());
                afis_buton(cmdTip, tipAuto.getDEN_TIP_AU().trim());
            } else {
                Toast.makeText(sfiseaut.this, "Nu a\u021bi setat o valoare!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void showPopup() {
            super.showPopup();
            showKeyboard();
        }
    }
    /**
     * Prompt that creates a model under the current brand.
     */
    private class AdaugModel extends PopupGetText
    {
        ModelautDA mda;
        Modelaut modelaut;
        ModelautBuilder mab;

        public AdaugModel()
        {
            super(sfiseaut.this,
                    "Introduce\u021bi modelul auto",
                    "Model auto",
                    "");
            setFaraButonRenunt();
            setFaraClickInExterior();

            mab = new ModelautBuilder();
            mda = new ModelautDA(sfiseaut.this);
            modelaut = mab.createModelaut();
        }
        @Override
        public void afterAccept(String text) {
            if (!text.isEmpty()) {
                modelaut.setDEN_MODEL(text.trim());
                // Links the model to the current brand; adaugModel has already made sure cod_marca
                // is not empty.
                modelaut.setCOD_MARCA(cod_marca);

                String cod_model = mda.insertComand(modelaut);
                Modelaut maut = mda.getModelaut(cod_model);
                fiseaut.setCOD_MODEL(maut.getCOD_MODEL());
                // The label takes the trimmed name that was typed, and the code comes from the row
                // read back.
                afis_buton(cmdModel, modelaut.getDEN_MODEL());
            } else {
                Toast.makeText(sfiseaut.this, "Nu a\u021bi setat o valoare!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void showPopup() {
            super.showPopup();
            showKeyboard();
        }
    }
    /**
     * Wraps the shared partner-creation popup so that a newly inserted partner becomes this
     * sheet's client.
     */
    private class AdaugPartener extends PopupAdaugPartener
    {
        public AdaugPartener()
        {
            super(sfiseaut.this);
        }

        @Override
        public void afterInsertAction(Partener partener)
        {
            // The partner dialog is closed before the form is updated.
            dialogPartener.cancel();

            // The new partner has none of the old partner's addresses, so any chosen work point is
            // cleared.
            fiseaut.setCOD_ADRESA("");
            resetCmd(cmdPunctLucru);
            fiseaut.setCOD_PARTEN(partener.getCOD_PARTEN());
            afis_buton(cmdClient, partener.getDEN_PARTEN());
        }
    }

    // Listener pt data
    public class DataListener implements DatePickerDialog.OnDateSetListener
    {
        private Button cmd;
        /**
         * Keeps the button that will receive the formatted date.
         */
        public DataListener(Button cmd)
        {
            this.cmd = cmd;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            // Builds a yyyyMMdd string. monthOfYear is zero-based, so it is incremented, and month
            // and day are left-padded to two digits; for example, month 2 and day 7 become "03"
            // and "07".
            String dateStr = String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear + 1),2,"0") + Biblio.padLeft(String.valueOf(dayOfMonth),2,"0") + "";
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try
            {
                // The parsed millis become a java.sql.Date, which is both kept in data and stored
                // on the record.
                data = new Date(curFormater.parse(dateStr).getTime());
                fiseaut.setDATA_FISA(data);
            }
            catch (Exception e)
            {
                // If parsing fails, data keeps its previous value and the record date is
                // unchanged; the button below still shows data.
                e.printStackTrace();
            }
            afis_data(cmd, data);
        }
    }
}
