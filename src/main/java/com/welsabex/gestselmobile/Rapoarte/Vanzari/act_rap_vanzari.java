/*
 * Collects the filters and grouping choices for a sales report in a RaportVanzari object, then
 * runs the report and shows it in a grid. Picker buttons open search popups. Their callbacks store
 * a code and a display name in raport and redraw the buttons through updateInterfataRaport. Clear
 * buttons reset those pairs to empty strings, text fields and checkboxes write straight into
 * raport, and the date buttons go through DatePickerFragment and the two OnDateSetListener fields.
 * The view button starts LoadDate, which queries the server, copies the rows into a local table,
 * recomputes VAT columns and, when any grouping box is ticked, aggregates them into a second table
 * before onPostExecute opens Makegrid.
 */
package com.welsabex.gestselmobile.Rapoarte.Vanzari;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Genunit;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Models.RaportVanzari;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupCautareGeneric;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectieGestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectiePartener;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectieSubunitate;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.Makegrid;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Enumeratii.TipuriParteneri;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.DBAdapter;
import com.welsabex.gestselmobile.DatePickerFragment;
import com.welsabex.gestselmobile.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * doInBackground reads only raport and never the widgets, so a control whose state is not mirrored
 * into raport by a listener has no effect on the query that runs.
 */
public class act_rap_vanzari extends Fragment {
    private TextView LblSeriaprod;
    private TextView LblTipdocu;
    private CheckBox centrAgenti;
    private CheckBox centrAltPartener;
    private CheckBox centrClienti;
    private CheckBox centrCodVamal;
    private CheckBox centrDocumente;
    private CheckBox centrFurnizori;
    private CheckBox centrGestBeneficiare;
    private CheckBox centrGestiuni;
    private CheckBox centrGrupa;
    private CheckBox centrLuna;
    private CheckBox centrOre;
    private CheckBox centrPctLucru;
    private CheckBox centrProd;
    private CheckBox centrSeriaprod;
    private CheckBox centrSubunitati;
    private CheckBox centrTipDocumente;
    private CheckBox centrTipStocabile;
    private CheckBox centrUtilizatori;
    private CheckBox centrZi;
    private Button cmdDin_data;
    private Button cmdLa_data;
    private Button cmdStergSelAgent;
    private Button cmdStergSelAltPartener;
    private Button cmdStergSelClient;
    private Button cmdStergSelFurnizAsoc;
    private Button cmdStergSelGestiune;
    private Button cmdStergSelGrupa;
    private Button cmdStergSelPartAtasat;
    private Button cmdStergSelProdus;
    private Button cmdStergSelProdusAsociat;
    private Button cmdStergSelSeriaprod;
    private Button cmdStergSelSubunitate;
    private Button cmdStergSelTipdocu;
    private Button cmdStergSelUtilizator;
    private Button cmdVizualizare;
    private LinearLayout containerAgent;
    private LinearLayout containerAltPartener;
    private LinearLayout containerClient;
    private LinearLayout containerFurnizAsoc;
    private LinearLayout containerGestiune;
    private LinearLayout containerGrupa;
    private LinearLayout containerPartAtasat;
    private LinearLayout containerProdus;
    private LinearLayout containerProdusAsociat;
    private LinearLayout containerSeriaprod;
    private LinearLayout containerSubunitate;
    private LinearLayout containerTipdocu;
    private LinearLayout containerUtilizator;
    /**
     * Created in onCreateView; LoadDate uses it only to fetch the Genunit whose TVA_REDUS flag
     * decides one of the local VAT updates.
     */
    GenunitDA guda;
    private TextView lblAgent;
    private TextView lblAltPartener;
    private TextView lblClient;
    private TextView lblDinData;
    private TextView lblFurnizAsoc;
    private TextView lblGestiune;
    private TextView lblGrupa;
    private TextView lblLaData;
    private TextView lblPartAtasat;
    private TextView lblProdus;
    private TextView lblProdusAsociat;
    private TextView lblSubunitate;
    private TextView lblUtilizator;
    private RadioGroup radioGroupTipDocumente;
    private RadioButton radio_doar_vanzari;
    private RadioButton radio_nu_doar_vanzari;
    /**
     * Loader created in onCreateView, started in LoadDate.onPreExecute and ended at the start of
     * onPostExecute.
     */
    WelsabexLoader sl;
    private Button txtAgent;
    private Button txtAltPartener;
    private Button txtClient;
    private Button txtFurnizAsoc;
    private Button txtGestiune;
    private Button txtGrupa;
    private Button txtPartAtasat;
    private Button txtProdus;
    private Button txtProdusAsociat;
    /**
     * Unlike the picker Buttons around it, the serial/lot field is free text and reaches raport
     * through a TextWatcher instead of a popup.
     */
    private EditText txtSeriaprod;
    private Button txtSubunitate;
    /**
     * Document types are also typed by hand, as a comma-separated list that doInBackground turns
     * into an SQL IN list.
     */
    private EditText txtTipdocu;
    private Button txtUtilizator;

    /**
     * Single holder of every filter, date and grouping flag: the UI listeners write to it on the
     * UI thread and LoadDate reads it on a background thread. Picked entities are kept as
     * code/name pairs, where the code drives the WHERE clause and the name only sets the picker
     * button's text. onCreateView does not reset it.
     */
    RaportVanzari raport = new RaportVanzari();

    /**
     * Callback for the start-date picker, handed to DatePickerFragment by showDin_data.
     */
    DatePickerDialog.OnDateSetListener ondin_data = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            String dateStr;
            // DatePicker months are zero-based, hence monthOfYear + 1; month and day are
            // left-padded to two digits so the string fits yyyyMMdd, e.g. monthOfYear 2 and
            // dayOfMonth 5 give the year followed by 0305.
            dateStr = String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0") + Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                // If parsing throws, the exception is swallowed and raport keeps its previous
                // start date, which afis_data then redraws unchanged.
                raport.setMyDin_data(curFormater.parse(dateStr));
            } catch (Exception e) {

            }
            // Redraws both date buttons from raport, so the button text always shows the stored
            // date, not the picker's raw values.
            afis_data();
        }
    };
    /**
     * Same conversion as ondin_data but stores the end of the range; a parse failure prints the
     * stack trace and leaves the previous end date in raport.
     */
    DatePickerDialog.OnDateSetListener onla_data = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            String dateStr;
            dateStr = String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0") + Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                raport.setMyLa_data(curFormater.parse(dateStr));
            } catch (Exception e) {
                e.printStackTrace();
            }
            afis_data();
        }
    };

    /**
     * Inflates the layout, binds every widget, wires each control to its raport field and returns
     * the view. Listeners are attached before the default radio choice is set and before afis_data
     * runs, and both of those depend on that order.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.rapoarte_vanzari, container, false);

        // Both helpers take a Context, so they are built here, when the fragment is attached,
        // rather than as field initialisers.
        sl = new WelsabexLoader(getActivity());
        guda = new GenunitDA(getContext());
        //region Initializari interfata
        containerProdus = (LinearLayout) layout.findViewById(R.id.containerProdus);
        // Every listener registered below dereferences these fields, so all lookups have to happen
        // before the listener section.
        lblProdus = (TextView) layout.findViewById(R.id.lblProdus);
        txtProdus = (Button) layout.findViewById(R.id.txtProdus);
        cmdStergSelProdus = (Button) layout.findViewById(R.id.cmdStergSelProdus);
        containerProdusAsociat = (LinearLayout) layout.findViewById(R.id.containerProdusAsociat);
        lblProdusAsociat = (TextView) layout.findViewById(R.id.lblProdusAsociat);
        txtProdusAsociat = (Button) layout.findViewById(R.id.txtProdusAsociat);
        cmdStergSelProdusAsociat = (Button) layout.findViewById(R.id.cmdStergSelProdusAsociat);
        containerGrupa = (LinearLayout) layout.findViewById(R.id.containerGrupa);
        lblGrupa = (TextView) layout.findViewById(R.id.lblGrupa);
        txtGrupa = (Button) layout.findViewById(R.id.txtGrupa);
        cmdStergSelGrupa = (Button) layout.findViewById(R.id.cmdStergSelGrupa);
        containerSeriaprod = (LinearLayout) layout.findViewById(R.id.containerSeriaprod);
        LblSeriaprod = (TextView) layout.findViewById(R.id.LblSeriaprod);
        txtSeriaprod = (EditText) layout.findViewById(R.id.txtSeriaprod);
        cmdStergSelSeriaprod = (Button) layout.findViewById(R.id.cmdStergSelSeriaprod);
        containerGestiune = (LinearLayout) layout.findViewById(R.id.containerGestiune);
        lblGestiune = (TextView) layout.findViewById(R.id.lblGestiune);
        txtGestiune = (Button) layout.findViewById(R.id.txtGestiune);
        cmdStergSelGestiune = (Button) layout.findViewById(R.id.cmdStergSelGestiune);
        containerUtilizator = (LinearLayout) layout.findViewById(R.id.containerUtilizator);
        lblUtilizator = (TextView) layout.findViewById(R.id.lblUtilizator);
        txtUtilizator = (Button) layout.findViewById(R.id.txtUtilizator);
        cmdStergSelUtilizator = (Button) layout.findViewById(R.id.cmdStergSelUtilizator);
        containerTipdocu = (LinearLayout) layout.findViewById(R.id.containerTipdocu);
        LblTipdocu = (TextView) layout.findViewById(R.id.LblTipdocu);
        txtTipdocu = (EditText) layout.findViewById(R.id.txtTipdocu);
        cmdStergSelTipdocu = (Button) layout.findViewById(R.id.cmdStergSelTipdocu);
        containerClient = (LinearLayout) layout.findViewById(R.id.containerClient);
        lblClient = (TextView) layout.findViewById(R.id.lblClient);
        txtClient = (Button) layout.findViewById(R.id.txtClient);
        cmdStergSelClient = (Button) layout.findViewById(R.id.cmdStergSelClient);
        containerAgent = (LinearLayout) layout.findViewById(R.id.containerAgent);
        lblAgent = (TextView) layout.findViewById(R.id.lblAgent);
        txtAgent = (Button) layout.findViewById(R.id.txtAgent);
        cmdStergSelAgent = (Button) layout.findViewById(R.id.cmdStergSelAgent);
        containerAltPartener = (LinearLayout) layout.findViewById(R.id.containerAltPartener);
        lblAltPartener = (TextView) layout.findViewById(R.id.lblAltPartener);
        txtAltPartener = (Button) layout.findViewById(R.id.txtAltPartener);
        cmdStergSelAltPartener = (Button) layout.findViewById(R.id.cmdStergSelAltPartener);
        containerPartAtasat = (LinearLayout) layout.findViewById(R.id.containerPartAtasat);
        lblPartAtasat = (TextView) layout.findViewById(R.id.lblPartAtasat);
        txtPartAtasat = (Button) layout.findViewById(R.id.txtPartAtasat);
        cmdStergSelPartAtasat = (Button) layout.findViewById(R.id.cmdStergSelPartAtasat);
        containerFurnizAsoc = (LinearLayout) layout.findViewById(R.id.containerFurnizAsoc);
        lblFurnizAsoc = (TextView) layout.findViewById(R.id.lblFurnizAsoc);
        txtFurnizAsoc = (Button) layout.findViewById(R.id.txtFurnizAsoc);
        cmdStergSelFurnizAsoc = (Button) layout.findViewById(R.id.cmdStergSelFurnizAsoc);
        containerSubunitate = (LinearLayout) layout.findViewById(R.id.containerSubunitate);
        lblSubunitate = (TextView) layout.findViewById(R.id.lblSubunitate);
        txtSubunitate = (Button) layout.findViewById(R.id.txtSubunitate);
        cmdStergSelSubunitate = (Button) layout.findViewById(R.id.cmdStergSelSubunitate);
        centrProd = (CheckBox) layout.findViewById(R.id.centrProd);
        centrGrupa = (CheckBox) layout.findViewById(R.id.centrGrupa);
        centrTipStocabile = (CheckBox) layout.findViewById(R.id.centrTipStocabile);
        centrGestiuni = (CheckBox) layout.findViewById(R.id.centrGestiuni);
        centrGestBeneficiare = (CheckBox) layout.findViewById(R.id.centrGestBeneficiare);
        centrTipDocumente = (CheckBox) layout.findViewById(R.id.centrTipDocumente);
        centrDocumente = (CheckBox) layout.findViewById(R.id.centrDocumente);
        centrSeriaprod = (CheckBox) layout.findViewById(R.id.centrSeriaprod);
        centrUtilizatori = (CheckBox) layout.findViewById(R.id.centrUtilizatori);
        centrClienti = (CheckBox) layout.findViewById(R.id.centrClienti);
        centrFurnizori = (CheckBox) layout.findViewById(R.id.centrFurnizori);
        centrPctLucru = (CheckBox) layout.findViewById(R.id.centrPctLucru);
        centrSubunitati = (CheckBox) layout.findViewById(R.id.centrSubunitati);
        centrAgenti = (CheckBox) layout.findViewById(R.id.centrAgenti);
        centrAltPartener = (CheckBox) layout.findViewById(R.id.centrAltPartener);
        centrZi = (CheckBox) layout.findViewById(R.id.centrZi);
        centrLuna = (CheckBox) layout.findViewById(R.id.centrLuna);
        centrOre = (CheckBox) layout.findViewById(R.id.centrOre);
        centrCodVamal = (CheckBox) layout.findViewById(R.id.centrCodVamal);
        lblDinData = (TextView) layout.findViewById(R.id.lblDinData);
        cmdDin_data = (Button) layout.findViewById(R.id.cmdDin_data);
        lblLaData = (TextView) layout.findViewById(R.id.lblLaData);
        cmdLa_data = (Button) layout.findViewById(R.id.cmdLa_data);
        cmdVizualizare = (Button) layout.findViewById(R.id.cmdVizualizare);
        radioGroupTipDocumente = (RadioGroup) layout.findViewById(R.id.radioGroupTipDocumente);
        radio_nu_doar_vanzari = (RadioButton) layout.findViewById(R.id.radio_nu_doar_vanzari);
        radio_doar_vanzari = (RadioButton) layout.findViewById(R.id.radio_doar_vanzari);
        //endregion
        radioGroupTipDocumente.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // The option is chosen by the button's visible text, not its id, so the case
                // labels must equal the layout's labels exactly. A null button, checkedId -1 when
                // the group is cleared, or any other text leaves doarVanzari as it was.
                if (null != rb && checkedId > -1) {
                    // The option is recognised by the radio button's text
                    switch (rb.getText().toString()) {
                        case "Toate":
                            raport.setDoarVanzari(false);
                            break;
                        case "Doar v\u00e2nz\u0103ri":
                            raport.setDoarVanzari(true);
                            break;
                    }
                }
            }
        });

        // Checked only after the listener is attached, so the change reaches raport and
        // doarVanzari starts as true. If the layout already had this button checked, no change
        // event would fire and raport would keep its own default.
        radio_doar_vanzari.setChecked(true);

        // Each press creates a fresh LoadDate through showRaport, and the query uses raport as it
        // stands at that moment.
        cmdVizualizare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRaport();
            }
        });

        // Shows the dates raport was constructed with; needs cmdDin_data and cmdLa_data, bound
        // above.
        afis_data();

        // Each click builds a new popup subclass; its callback, not this listener, writes the
        // choice into raport and refreshes the buttons.
        txtProdus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectProdus selectProdus = new SelectProdus();
                selectProdus.showPopup();
            }
        });

        txtProdusAsociat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectProdusAsociat selectProdusAsociat = new SelectProdusAsociat();
                selectProdusAsociat.showPopup();
            }
        });

        txtSeriaprod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the text on every edit, so raport always mirrors the field; the clear
                // button below only empties the field and relies on this watcher to reset raport.
                raport.setSeriaprod(txtSeriaprod.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        txtGrupa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectGrupa selectGrupa = new SelectGrupa();
                selectGrupa.showPopup();
            }
        });

        txtGestiune.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectGestiune selectGestiune = new SelectGestiune();
                selectGestiune.showPopup();
            }
        });

        txtUtilizator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user search spans three tables in the database named by Biblio.adminslDB,
                // written in the db..table form. The WHERE joins account, user and role rows and
                // keeps accounts with inactiv = 0 and idapplic = 2.
                String fromCautare =
                        Biblio.adminslDB + "..gene_accuser acc " +
                                "   ," + Biblio.adminslDB + "..gene_user u " +
                                "   ," + Biblio.adminslDB + "..gene_rol r ";

                String whereCautare =
                        " acc.idacc = u.idacc " +
                                "   AND u.idrol = r.idrol " +
                                "   AND acc.inactiv = 0 " +
                                "   AND u.idapplic = 2 ";

                // SelectUtilizator hands this FROM and WHERE to PopupCautareGeneric, which shows
                // acc.UserName and returns u.iduser as the code.
                SelectUtilizator selectUtilizator = new SelectUtilizator(fromCautare, whereCautare);
                selectUtilizator.showPopup();
            }
        });

        txtTipdocu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // As with the serial field, raport is refreshed on every keystroke, and the clear
                // button relies on this watcher to store the empty text.
                raport.setTipuriDocument(txtTipdocu.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectClient selectClient = new SelectClient();
                selectClient.showPopup();
            }
        });

        txtAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectAgent selectAgent = new SelectAgent();
                selectAgent.showPopup();
            }
        });

        txtAltPartener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectAltPartener selectAltPartener = new SelectAltPartener();
                selectAltPartener.showPopup();
            }
        });

        txtPartAtasat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectParenAtasat selectParenAtasat = new SelectParenAtasat();
                selectParenAtasat.showPopup();
            }
        });

        txtFurnizAsoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectFurnizor selectFurnizor = new SelectFurnizor();
                selectFurnizor.showPopup();
            }
        });

        txtSubunitate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectSubunitate selectSubunitate = new SelectSubunitate();
                selectSubunitate.showPopup();
            }
        });

        //<editor-fold desc="Initializare butoane sterge selectie">
        cmdStergSelProdus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear handlers blank both the code and the name: doInBackground treats an empty
                // code as no filter, and updateInterfataRaport then puts the empty name on the
                // picker button. They reset to empty strings rather than null because the query
                // builder calls isEmpty on each code.
                raport.setDen_produs("");
                raport.setCod("");
                updateInterfataRaport();
            }
        });

        cmdStergSelProdusAsociat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                raport.setDen_produ_asociat("");
                raport.setCod_produs_asociat("");
                updateInterfataRaport();
            }
        });

        cmdStergSelGrupa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                raport.setDen_grupa("");
                raport.setCod_grupa("");
                updateInterfataRaport();
            }
        });

        cmdStergSelSeriaprod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the field is cleared; its TextWatcher pushes the empty text into
                // raport.setSeriaprod.
                txtSeriaprod.setText("");
            }
        });

        cmdStergSelGestiune.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                raport.setCod_gest("");
                raport.setDen_gest("");
                updateInterfataRaport();
            }
        });

        cmdStergSelUtilizator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                raport.setId_utilizator("");
                raport.setNume_utilizator("");
                updateInterfataRaport();
            }
        });

        cmdStergSelTipdocu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the field only; the TextWatcher on txtTipdocu stores the empty list in
                // raport.
                txtTipdocu.setText("");
            }
        });

        cmdStergSelClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                raport.setDen_client("");
                raport.setCod_client("");
                updateInterfataRaport();
            }
        });

        cmdStergSelAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                raport.setDen_agent("");
                raport.setCod_agent("");
                updateInterfataRaport();
            }
        });

        cmdStergSelAltPartener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                raport.setDen_alt_parten("");
                raport.setCod_alt_parten("");
                updateInterfataRaport();
            }
        });

        cmdStergSelPartAtasat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                raport.setDen_part_atas("");
                raport.setCod_part_atas("");
                updateInterfataRaport();
            }
        });

        cmdStergSelFurnizAsoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                raport.setDen_furniz("");
                raport.setCod_furniz("");
                updateInterfataRaport();
            }
        });

        cmdStergSelSubunitate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                raport.setCod_subunitate("");
                raport.setDen_subunitate("");
                updateInterfataRaport();
            }
        });
        //</editor-fold>

        //<editor-fold desc="Initializare comportament checkbox din grila rapoarte vanzari">
        centrProd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each grouping box only sets a flag. doInBackground turns the flags that are set
                // into GROUP BY columns, and any ticked box switches the output from the detail
                // table to the aggregated one.
                raport.setCentrProduse(b);
            }
        });
        centrGrupa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrGrupa(b);
            }
        });
        centrTipStocabile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrTipStocabileServicii(b);
            }
        });
        centrGestiuni.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrGestiuni(b);
            }
        });
        centrGestBeneficiare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrGestBeneficiare(b);
            }
        });
        centrTipDocumente.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrTipuriDocumente(b);
            }
        });
        centrDocumente.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrDocumente(b);
            }
        });
        centrSeriaprod.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrSeriaprod(b);
            }
        });
        centrUtilizatori.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrUtilizatori(b);
            }
        });
        centrClienti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrClienti(b);
            }
        });
        centrFurnizori.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrFurnizori(b);
            }
        });
        centrPctLucru.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrPctLucru(b);
            }
        });
        centrSubunitati.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrSubunit(b);
            }
        });
        centrAgenti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrAgenti(b);
            }
        });
        centrAltPartener.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrAltPartener(b);
            }
        });
        centrZi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrZi(b);
            }
        });
        centrLuna.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrLuna(b);
            }
        });
        centrOre.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrOre(b);
            }
        });
        centrCodVamal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                raport.setCentrCodVamal(b);
            }
        });
        //</editor-fold>

        cmdDin_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDin_data();
            }
        });

        cmdLa_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLa_data();
            }
        });

        // Replaces the StrictMode policy of the calling thread, the UI thread here, with one that
        // permits everything; the policy belongs to the thread, so it stays in force for other
        // code on that thread after this view.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        return layout;
    }

    /**
     * Redraws every picker button from the names in raport. It leaves the two EditTexts, the
     * checkboxes and the date buttons alone, because those keep their own state. Each popup
     * callback and clear handler calls it right after changing raport.
     */
    private void updateInterfataRaport() {
        txtProdus.setText(raport.getDen_produs());
        txtProdusAsociat.setText(raport.getDen_produ_asociat());
        txtGrupa.setText(raport.getDen_grupa());
        txtGestiune.setText(raport.getDen_gest());
        txtUtilizator.setText(raport.getNume_utilizator());
        txtClient.setText(raport.getDen_client());
        txtAgent.setText(raport.getDen_agent());
        txtAltPartener.setText(raport.getDen_alt_parten());
        txtPartAtasat.setText(raport.getDen_part_atas());
        txtFurnizAsoc.setText(raport.getDen_furniz());
        txtSubunitate.setText(raport.getDen_subunitate());
    }

    /**
     * Opens the picker preset to the stored start date. Calendar.MONTH is zero-based like
     * DatePicker, so it passes through unadjusted; the chosen date comes back through ondin_data.
     */
    private void showDin_data() {
        DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar c = Calendar.getInstance();
        // getMyDin_data must return a non-null date, since Calendar.setTime dereferences its
        // argument.
        c.setTime(raport.getMyDin_data());
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(ondin_data);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Mirror of showDin_data for the end date, reporting back through onla_data.
     */
    private void showLa_data() {
        DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar c = Calendar.getInstance();
        c.setTime(raport.getMyLa_data());
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(onla_data);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Formats both stored dates as dd.MM.yyyy onto the date buttons; runs at view creation and
     * after each date pick.
     */
    private void afis_data() {
        SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");
        String thisDate = currentDate.format(raport.getMyDin_data());
        cmdDin_data.setText(thisDate);
        thisDate = currentDate.format(raport.getMyLa_data());
        cmdLa_data.setText(thisDate);
    }

    /**
     * Runs LoadDate on AsyncTask's shared thread pool instead of the default serial executor. A
     * new task is built on each call because an AsyncTask instance can be executed only once.
     */
    public void showRaport() {
        LoadDate loader = new LoadDate();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The chosen organisation id later filters d.id_organiz; the name only labels the picker
     * button.
     */
    private class SelectSubunitate extends PopupSelectieSubunitate {
        public SelectSubunitate() {
            super(getContext());
        }

        @Override
        public void selectSubunitate(String id_organiz, String den_organiz) {
            raport.setDen_subunitate(den_organiz);
            raport.setCod_subunitate(id_organiz);
            updateInterfataRaport();
            closeDialog();
        }
    }

    /**
     * Lists supplier partners only. The chosen code filters the item's supplier n.cod_furniz, not
     * a partner column of the document.
     */
    private class SelectFurnizor extends PopupSelectiePartener {

        public SelectFurnizor() {
            super(getContext(), TipuriParteneri.FURNIZOR);
        }

        @Override
        public void selectPartener(Partener partener) {
            // Only the name is trimmed for display; the code is stored as returned and compared as
            // is in the query.
            String numeRezultat = partener.getDEN_PARTEN().trim();
            String codRezultat = partener.getCOD_PARTEN();
            raport.setCod_furniz(codRezultat);
            raport.setDen_furniz(numeRezultat);
            updateInterfataRaport();
            closeDialog();
        }
    }

    /**
     * Offers all partner types. The chosen code is not matched against a document column; it keeps
     * documents whose client (d.part_crean) has par_parten equal to it in gene_partener.
     */
    private class SelectParenAtasat extends PopupSelectiePartener {

        public SelectParenAtasat() {
            super(getContext(), TipuriParteneri.TOTI);
        }

        @Override
        public void selectPartener(Partener partener) {
            String numeRezultat = partener.getDEN_PARTEN().trim();
            String codRezultat = partener.getCOD_PARTEN();
            raport.setCod_part_atas(codRezultat);
            raport.setDen_part_atas(numeRezultat);
            updateInterfataRaport();
            closeDialog();
        }
    }

    /**
     * Offers all partner types; the chosen code filters d.part_alt, reported in the grid as
     * alt_parten.
     */
    private class SelectAltPartener extends PopupSelectiePartener {

        public SelectAltPartener() {
            super(getContext(), TipuriParteneri.TOTI);
        }

        @Override
        public void selectPartener(Partener partener) {
            String numeRezultat = partener.getDEN_PARTEN().trim();
            String codRezultat = partener.getCOD_PARTEN();
            raport.setCod_alt_parten(codRezultat);
            raport.setDen_alt_parten(numeRezultat);
            updateInterfataRaport();
            closeDialog();
        }
    }

    /**
     * Offers all partner types; the chosen code filters d.part_dator, the column the query reports
     * as agent.
     */
    private class SelectAgent extends PopupSelectiePartener {

        public SelectAgent() {
            super(getContext(), TipuriParteneri.TOTI);
        }

        @Override
        public void selectPartener(Partener partener) {
            String numeRezultat = partener.getDEN_PARTEN().trim();
            String codRezultat = partener.getCOD_PARTEN();
            raport.setCod_agent(codRezultat);
            raport.setDen_agent(numeRezultat);
            updateInterfataRaport();
            closeDialog();
        }
    }

    /**
     * Lists client partners only; the chosen code filters d.part_crean, the column the query
     * reports as client.
     */
    private class SelectClient extends PopupSelectiePartener {

        public SelectClient() {
            super(getContext(), TipuriParteneri.CLIENT);
        }

        @Override
        public void selectPartener(Partener partener) {
            String numeRezultat = partener.getDEN_PARTEN().trim();
            String codRezultat = partener.getCOD_PARTEN();
            raport.setDen_client(numeRezultat);
            raport.setCod_client(codRezultat);
            updateInterfataRaport();
            closeDialog();
        }
    }

    /**
     * Generic search over the FROM and WHERE built in the txtUtilizator click handler; the
     * returned id is later compared with d.user_valid.
     */
    private class SelectUtilizator extends PopupCautareGeneric {

        public SelectUtilizator(String from, String where) {
            super(getContext(), "acc.UserName", "u.iduser", from, where, "Selectare utilizator");
        }

        @Override
        public void afterSelect(HashMap<String, String> valReturn) {
            // The display name is read from val_camp and the id from val_cod of the map the popup
            // returns.
            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");
            raport.setId_utilizator(codRezultat);
            raport.setNume_utilizator(numeRezultat);
            updateInterfataRaport();
            closeDialog();
        }
    }

    /**
     * The chosen code filters g.cod_gest, the location joined through the line's dc.cod_gest, not
     * the beneficiary location joined through d.cod_gestb.
     */
    private class SelectGestiune extends PopupSelectieGestiune {

        public SelectGestiune() {
            super(getContext(), "", false);
        }

        @Override
        public void selectGest(Gestiune gestiune) {
            raport.setCod_gest(gestiune.getCOD_GEST());
            raport.setDen_gest(gestiune.getDEN_GEST().trim());
            updateInterfataRaport();
            closeDialog();
        }
    }

    /**
     * Searches gest_nomencla rows with tip 'G', the type the den_tip update labels as a product
     * group. The chosen cod filters n.cod_grupa only, not cod_grupa2 or cod_grupa3.
     */
    private class SelectGrupa extends PopupCautareGeneric {

        public SelectGrupa() {
            super(getContext(), "denumire", "cod", "gest_nomencla", "tip = 'G'", "Selectare grupă");
        }

        @Override
        public void afterSelect(HashMap<String, String> valReturn) {
            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");
            raport.setCod_grupa(codRezultat);
            raport.setDen_grupa(numeRezultat);
            updateInterfataRaport();
            closeDialog();
        }
    }

    /**
     * Same item search as SelectProdus, but the chosen code filters n.codambal, so it matches
     * lines whose item refers to that code, not lines of the item itself.
     */
    private class SelectProdusAsociat extends PopupCautareGeneric {
        public SelectProdusAsociat() {
            super(getContext(),
                    "denumire",
                    "cod",
                    "gest_nomencla",
                    "(tip = '' OR tip = 'S')",
                    "Selectare produs asociat");
        }

        @Override
        public void afterSelect(HashMap<String, String> valReturn) {
            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");
            raport.setCod_produs_asociat(codRezultat);
            raport.setDen_produ_asociat(numeRezultat);
            updateInterfataRaport();
            closeDialog();
        }
    }

    /**
     * Searches gest_nomencla rows whose tip is blank or 'S'; the chosen code filters the line's
     * dc.cod, and the name labels the button.
     */
    private class SelectProdus extends PopupCautareGeneric {
        public SelectProdus() {
            super(getContext(),
                    "denumire",
                    "cod",
                    "gest_nomencla",
                    "(tip = '' OR tip = 'S')",
                    "Selectare produs");
        }

        @Override
        public void afterSelect(HashMap<String, String> valReturn) {
            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");
            raport.setDen_produs(numeRezultat);
            raport.setCod(codRezultat);
            updateInterfataRaport();
            closeDialog();
        }
    }

    /**
     * Background job that turns raport into a result table and opens the grid. doInBackground
     * returns null, so its three fields carry the table names and the mode over to onPostExecute.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void> {
        /**
         * Local detail table name as returned by DBAdapter.slcopy; used by every later update and
         * by the detail grid.
         */
        String tmp_rap_vnz;
        String tabFinal;
        /**
         * True once at least one grouping column was chosen; decides which table and which column
         * spec onPostExecute hands to Makegrid.
         */
        Boolean raportGrupat = false;

        /**
         * Runs on the UI thread before {@link #doInBackground}.
         *
         * @see #onPostExecute
         * @see #doInBackground
         */
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread, so the wait loader is visible before the background work
            // starts.
            sl.startLoader(getContext().getResources().getString(R.string.asteptati), getContext().getResources().getString(R.string.afisare_date) + "...");
        }

        /**
         * Override this method to perform a computation on a background thread. The
         * specified parameters are the parameters passed to {@link #execute}
         * by the caller of this task.
         * <p>
         * This method can call {@link #publishProgress} to publish updates
         * on the UI thread.
         *
         * @param params The parameters of the task.
         * @return A result, defined by the subclass of this task.
         * @see #onPreExecute()
         * @see #onPostExecute
         * @see #publishProgress
         */
        @Override
        protected Void doInBackground(Void... params) {
            // Read once for its TVA_REDUS flag, which gates the reduced-rate swap in the local
            // updates.
            Genunit genunit = guda.getGenunit();

            //region Construire select
            String cdsel = " d.data >= " + Biblio.sqlvalD(new Date(raport.getMyDin_data().getTime())) + " ";
            // Both ends of the range are inclusive. The java.util.Date values from raport are
            // wrapped as java.sql.Date before Biblio.sqlvalD formats them.
            cdsel += " AND d.data <= " + Biblio.sqlvalD(new Date(raport.getMyLa_data().getTime())) + " ";
            // These base conditions hold for every run: documents with anulat = 0, types with
            // iesir_mate = 1 and lines with receptie = 0.
            cdsel += " AND d.anulat = 0 ";
            cdsel += " AND td.iesir_mate = 1 AND dc.receptie = 0";

            // With the first radio option no de_vanzare condition is added, so every document type
            // passing the base conditions is included.
            if (raport.isDoarVanzari()) {
                cdsel += " AND td.de_vanzare = 1 ";
            }
            // Each optional filter is appended only for a non-empty value, so an empty string
            // means no restriction. All filters combine with AND.
            if (!raport.getCod_subunitate().isEmpty()) {
                cdsel += " AND d.id_organiz= " + Biblio.sqlval(raport.getCod_subunitate());
            }
            if (!raport.getCod().isEmpty()) {
                cdsel += " AND dc.cod = " + Biblio.sqlval(raport.getCod());
            }
            if (!raport.getCod_produs_asociat().isEmpty()) {
                cdsel += " AND n.codambal = " + Biblio.sqlval(raport.getCod_produs_asociat());
            }
            if (!raport.getTipuriDocument().isEmpty()) {
                // Spaces are stripped before Biblio.prepSQLinlist builds the list, e.g. a typed
                // 'FV, BC' is passed on as 'FV,BC'.
                String listaDoc = Biblio.prepSQLinlist(raport.getTipuriDocument().replace(" ", ""));
                cdsel += " AND d.tip_docum IN (" + listaDoc + ") ";
            }
            if (!raport.getSeriaprod().isEmpty()) {
                cdsel += " AND dc.seriaprod = " + Biblio.sqlval(raport.getSeriaprod());
            }
            if (!raport.getCod_client().isEmpty()) {
                cdsel += " AND d.part_crean = " + Biblio.sqlval(raport.getCod_client());
            }
            if (!raport.getCod_agent().isEmpty()) {
                cdsel += " AND d.part_dator = " + Biblio.sqlval(raport.getCod_agent());
            }
            if (!raport.getCod_alt_parten().isEmpty()) {
                cdsel += " AND d.part_alt = " + Biblio.sqlval(raport.getCod_alt_parten());
            }
            if (!raport.getCod_part_atas().isEmpty()) {
                // When a client is also chosen, both conditions apply to d.part_crean together.
                cdsel += " AND d.part_crean IN (SELECT cod_parten FROM gene_partener WHERE par_parten= " + Biblio.sqlval(raport.getCod_part_atas()) + " ) ";
            }
            if (!raport.getCod_furniz().isEmpty()) {
                cdsel += " AND n.cod_furniz = " + Biblio.sqlval(raport.getCod_furniz());
            }
            if (!raport.getCod_gest().isEmpty()) {
                cdsel += " AND g.cod_gest = " + Biblio.sqlval(raport.getCod_gest());
            }
            if (!raport.getCod_grupa().isEmpty()) {
                cdsel += " AND n.cod_grupa = " + Biblio.sqlval(raport.getCod_grupa());
            }
            if (!raport.getId_utilizator().isEmpty()) {
                cdsel += " AND d.user_valid = " + raport.getId_utilizator();
            }
            //endregion
            String queryPrincipal =
                    "SELECT " +
                            " 	dc.poz-dc.poz as nrcrt, " +
                            " 	d.data, " +
                            " 	d.tip_docum, " +
                            " 	d.numar, " +
                            " 	d.slstamp, " +
                            " 	d.nr_inreg, " +
                            " 	COALESCE(partener.den_parten, SPACE(50)) AS client,	 " +
                            " 	COALESCE(partener.cod_fiscal, SPACE(13)) AS cod_fiscal,	 " +
                            " 	COALESCE(adrese.den_punct, SPACE(50)) AS den_punct,	 " +
                            " 	COALESCE(partener2.den_parten, SPACE(50)) AS agent,	 " +
                            " 	COALESCE(alt_parten.den_parten, SPACE(50)) AS alt_parten,	 " +
                            " 	COALESCE(g.den_gest, SPACE(50)) AS den_gest, " +
                            " 	COALESCE(gin.den_gest, SPACE(50)) AS gest_benef, " +
                            " 	dc.poz, " +
                            " 	n.denumire, " +
                            " 	n.den_altern, " +
                            " 	n.cod_produs, " +
                            " 	n.standard, " +
                            " 	COALESCE(gr.denumire, SPACE(50)) AS grupa, " +
                            " 	COALESCE(gr2.denumire, SPACE(50)) AS subgrupa, " +
                            " 	COALESCE(gr3.denumire, SPACE(50)) AS subgrupa3, " +
                            " 	n.um, " +
                            " 	n.k_tva, " +
                            " 	dc.k_tva_poz, " +
                            " 	dc.cantitate, " +
                            " 	dc.seriaprod, " +
                            " 	dc.pu_doc-dc.pu_doc as pu_f_tva, " +
                            " 	dc.pu_doc, " +
                            " 	dc.suma_activ-dc.suma_activ suma_ftva, " +
                            " 	dc.suma_activ, " +
                            " 	dc.tva_activ, " +
                            " 	dc.suma_activ-dc.suma_activ AS adaos, " +
                            " 	dc.suma_activ-dc.suma_activ AS pr_adaos, " +
                            " 	CASE WHEN LEFT(n.cod, 3) = 'DIS' THEN dc.pr_minus ELSE dc.pr_minus - dc.pr_minus END as pr_minus, " +
                            " 	d.curs_val, " +
                            " 	d.tip_valuta, " +
                            " 	dc.pu_docv, " +
                            " 	dc.suma_recev, " +
                            " 	dc.suma_recev-dc.tva_val as suma_valft, " +
                            " 	dc.tva_val, " +
                            " 	n.cod_vamal, " +
                            " 	accuser.username as utilizator, " +
                            " 	n.tip, " +
                            " 	n.greutate,  " +
                            " 	n.greutate2, " +
                            " 	n.volum, " +
                            " 	dc.cod, " +
                            " 	dc.cod_gest, " +
                            " 	dc.nr_intern, " +
                            " 	dc.nr_intpoz, " +
                            " 	d.obiect, " +
                            " 	d.user_valid, " +
                            " 	d.part_crean, " +
                            " 	d.part_dator, " +
                            " 	d.part_alt, " +
                            " 	d.cod_adresa, " +
                            " 	COALESCE(g.tip_gest, 1) AS tip_gest, " +
                            " 	SPACE(20) as den_tip, " +
                            " 	n.cod_grupa, " +
                            " 	n.cod_grupa2, " +
                            " 	n.cod_grupa3, " +
                            " 	n.pret_van, " +
                            " 	n.pu_furniz, " +
                            " 	YEAR(d.data) as an,  " +
                            " 	MONTH(d.data) as nrluna,  " +
                            " 	DATEPART(HOUR, d.slstamp) as ora_vanz, " +
                            " 	d.slstamp, " +
                            " 	d.bon_fiscal, " +
                            " 	dc.suma_rece, " +
                            " 	d.id_organiz AS subunitate, " +
                            " 	n.cod_furniz, " +
                            " 	n.cont_conta " +
                            " 	,partener.e_pf " +
                            " 	,d.cod_gestb " +
                            " 	,d.divers " +
                            " 	,td.tvainclus " +
                            "FROM gest_adocuact dc  " +
                            " 	LEFT JOIN gest_adocum d ON dc.nr_intern = d.nr_intern " +
                            " 	JOIN gest_nomencla n ON n.cod = dc.cod " +
                            " 	LEFT JOIN gest_nomencla gr ON gr.cod = n.cod_grupa " +
                            " 	LEFT JOIN gest_nomencla gr2 ON gr2.cod = n.cod_grupa2 " +
                            "	LEFT JOIN gest_nomencla gr3 ON gr3.cod = n.cod_grupa3 " +
                            " 	LEFT JOIN gest_gestiuni g ON dc.cod_gest = g.cod_gest " +
                            " 	LEFT JOIN gest_gestiuni gin ON d.cod_gestb = gin.cod_gest " +
                            " 	LEFT JOIN gene_partener partener ON d.part_crean = partener.cod_parten " +
                            " 	LEFT JOIN gene_adrese adrese ON d.cod_adresa = adrese.cod_adresa " +
                            " 	LEFT JOIN gene_partener partener2 ON d.part_dator = partener2.cod_parten	" +
                            " 	LEFT JOIN gene_partener alt_parten ON d.part_alt = alt_parten.cod_parten	" +
                            " 	LEFT JOIN " + Biblio.adminslDB + "..gene_user u ON d.user_valid = CAST(u.iduser AS CHAR) " +
                            " 	LEFT JOIN " + Biblio.adminslDB + "..gene_accuser accuser ON u.idacc = accuser.idacc " +
                            " 	LEFT JOIN gest_tipdocu td ON td.tip_docum = d.tip_docum " +
                            "WHERE " +
                            cdsel +
                            " UNION ALL " +
                            "SELECT " +
                            " 	dc.poz-dc.poz as nrcrt, " +
                            " 	d.data, " +
                            " 	d.tip_docum, " +
                            " 	d.numar, " +
                            " 	d.slstamp, " +
                            " 	d.nr_inreg, " +
                            " 	COALESCE(partener.den_parten, SPACE(50)) AS client,	 " +
                            " 	COALESCE(partener.cod_fiscal, SPACE(13)) AS cod_fiscal,	 " +
                            " 	COALESCE(adrese.den_punct, SPACE(50)) AS den_punct,	 " +
                            " 	COALESCE(partener2.den_parten, SPACE(50)) AS agent,	 " +
                            " 	COALESCE(alt_parten.den_parten, SPACE(50)) AS alt_parten,  " +
                            " 	COALESCE(g.den_gest, SPACE(50)) AS den_gest, " +
                            " 	COALESCE(gin.den_gest, SPACE(50)) AS gest_benef, " +
                            " 	dc.poz, " +
                            " 	n.denumire, " +
                            " 	n.den_altern, " +
                            " 	n.cod_produs, " +
                            " 	n.standard, " +
                            " 	COALESCE(gr.denumire, SPACE(50)) AS grupa, " +
                            " 	COALESCE(gr2.denumire, SPACE(50)) AS subgrupa, " +
                            " 	COALESCE(gr3.denumire, SPACE(50)) AS subgrupa3, " +
                            " 	n.um, " +
                            " 	n.k_tva, " +
                            " 	dc.k_tva_poz, " +
                            " 	dc.cantitate, " +
                            " 	dc.seriaprod, " +
                            " 	dc.pu_doc-dc.pu_doc as pu_f_tva, " +
                            " 	dc.pu_doc, " +
                            " 	dc.suma_activ-dc.suma_activ suma_ftva, " +
                            " 	dc.suma_activ, " +
                            " 	dc.tva_activ, " +
                            " 	dc.suma_activ-dc.suma_activ AS adaos, " +
                            " 	dc.suma_activ-dc.suma_activ AS pr_adaos, " +
                            " 	CASE WHEN LEFT(n.cod, 3) = 'DIS' THEN dc.pr_minus ELSE dc.pr_minus - dc.pr_minus END as pr_minus, " +
                            " 	d.curs_val, " +
                            " 	d.tip_valuta, " +
                            " 	dc.pu_docv, " +
                            " 	dc.suma_recev, " +
                            " 	dc.suma_recev-dc.tva_val as suma_valft, " +
                            " 	dc.tva_val, " +
                            " 	n.cod_vamal, " +
                            " 	accuser.username as utilizator, " +
                            " 	n.tip, " +
                            " 	n.greutate, " +
                            " 	n.greutate2, " +
                            " 	n.volum, " +
                            " 	dc.cod, " +
                            " 	dc.cod_gest, " +
                            " 	dc.nr_intern, " +
                            " 	dc.nr_intpoz, " +
                            " 	d.obiect, " +
                            " 	d.user_valid, " +
                            " 	d.part_crean, " +
                            " 	d.part_dator, " +
                            " 	d.part_alt, " +
                            " 	d.cod_adresa, " +
                            " 	COALESCE(g.tip_gest, 1) AS tip_gest, " +
                            " 	SPACE(20) as den_tip, " +
                            " 	n.cod_grupa, " +
                            " 	n.cod_grupa2, " +
                            " 	n.cod_grupa3, " +
                            " 	n.pret_van, " +
                            " 	n.pu_furniz, " +
                            " 	YEAR(d.data) as an,  " +
                            " 	MONTH(d.data) as nrluna,  " +
                            " 	DATEPART(HOUR, d.slstamp) as ora_vanz, " +
                            " 	d.slstamp, " +
                            " 	d.bon_fiscal, " +
                            " 	dc.suma_rece, " +
                            " 	d.id_organiz AS subunitate, " +
                            " 	n.cod_furniz, " +
                            " 	n.cont_conta " +
                            " 	,partener.e_pf " +
                            " 	,d.cod_gestb " +
                            " 	,d.divers " +
                            " 	,td.tvainclus " +
                            "FROM gest_docuacti dc  " +
                            " 	LEFT JOIN gest_docum d ON dc.nr_intern = d.nr_intern " +
                            " 	JOIN gest_nomencla n ON n.cod = dc.cod " +
                            " 	LEFT JOIN gest_nomencla gr ON gr.cod = n.cod_grupa " +
                            " 	LEFT JOIN gest_nomencla gr2 ON gr2.cod = n.cod_grupa2 " +
                            "	LEFT JOIN gest_nomencla gr3 ON gr3.cod = n.cod_grupa3 " +
                            " 	LEFT JOIN gest_gestiuni g ON dc.cod_gest = g.cod_gest " +
                            " 	LEFT JOIN gest_gestiuni gin ON d.cod_gestb = gin.cod_gest " +
                            " 	LEFT JOIN gene_partener partener ON d.part_crean = partener.cod_parten " +
                            " 	LEFT JOIN gene_adrese adrese ON d.cod_adresa = adrese.cod_adresa " +
                            " 	LEFT JOIN gene_partener partener2 ON d.part_dator = partener2.cod_parten	" +
                            " 	LEFT JOIN gene_partener alt_parten ON d.part_alt = alt_parten.cod_parten	" +
                            " 	LEFT JOIN " + Biblio.adminslDB + "..gene_user u ON d.user_valid = CAST(u.iduser AS CHAR) " +
                            " 	LEFT JOIN " + Biblio.adminslDB + "..gene_accuser accuser ON u.idacc = accuser.idacc " +
                            " 	LEFT JOIN gest_tipdocu td ON td.tip_docum = d.tip_docum " +
                            "WHERE " +
                            cdsel +
                            " ORDER BY d.data, dc.nr_intern , dc.nr_intpoz ";

            // Obtaining data
            DataAccess dataAccess = new DataAccess(getContext());
            // The query is two SELECTs with identical column lists joined by UNION ALL, one over
            // gest_adocuact/gest_adocum and one over gest_docuacti/gest_docum, each filtered by
            // the same cdsel. Their columns must stay identical in count and order, and the ORDER
            // BY sorts the combined rows. Expressions such as dc.poz-dc.poz or SPACE(20) are zero
            // or blank placeholders (NULL when the source is NULL) filled by the local updates
            // below. pr_minus keeps its value only for codes starting with DIS.
            DbDataSet results = dataAccess.executeQuery(queryPrincipal);
            DBAdapter dbAdapter = new DBAdapter(getContext());
            // The adapter has to be open before slcopy and the execSQL calls that follow.
            dbAdapter.open();
            // Copies the server rows into a local table built from the tmp_rap_vnz prefix; the
            // returned name is what every later statement and the detail grid use.
            tmp_rap_vnz = dbAdapter.slcopy("tmp_rap_vnz", results);

            //region Ajustari postcopiere interogare raport vanzari in tabela temp pe device
            String cmdFinala = "";
            // Lines without a rate of their own take the item's k_tva. This runs before the
            // reduced-rate swap, so k_tva_poz receives the item's rate as it was before the swap.
            String queryTmp = "UPDATE " + tmp_rap_vnz + " SET k_tva_poz=k_tva WHERE k_tva_poz = 0 ";
            dbAdapter.execSQL(queryTmp);
            // When TVA_REDUS is set, items whose k_tva equals Biblio.getC_tvau() switch to
            // Biblio.getC_tvas(). The grossing-up and net-price formulas below then use the
            // switched rate.
            if (genunit.getTVA_REDUS()) {
                queryTmp = "UPDATE " + tmp_rap_vnz + " SET k_tva = " + Biblio.getC_tvas() + " WHERE k_tva = " + Biblio.getC_tvau();
                dbAdapter.execSQL(queryTmp);
            }
            // For locations with tip_gest 2 or 3 the stored suma_activ and pu_doc are taken as net
            // of VAT and copied into the net columns first; this must run before the next update,
            // which overwrites them.
            queryTmp = "UPDATE " + tmp_rap_vnz + " SET suma_ftva = suma_activ, pu_f_tva = pu_doc  WHERE tip_gest = 2 OR tip_gest = 3";
            dbAdapter.execSQL(queryTmp);
            // Where VAT is not included, these locations get gross values: suma_activ gains
            // tva_activ and pu_doc is multiplied by 1 + k_tva/100, rounded to Biblio.zecim_puv
            // decimals. Example: suma_activ 100, tva_activ 19, pu_doc 10, k_tva 19 give suma_ftva
            // 100 and pu_f_tva 10, then suma_activ 119 and pu_doc 11.9. Dividing by 100.00 keeps
            // the arithmetic real for integer rates.
            queryTmp = "UPDATE " + tmp_rap_vnz + " SET suma_activ = suma_activ + tva_activ,  pu_doc = ROUND(pu_doc * (1+k_tva/100.00), " + Biblio.zecim_puv + ")  WHERE (tip_gest = 2 OR tip_gest = 3)  AND tvainclus=0";
            dbAdapter.execSQL(queryTmp);
            // For tip_gest 1 or 4, or any line with tvainclus = 1, suma_activ is gross and the net
            // values are derived: 119 with 19 VAT over 4 units gives suma_ftva 100 and pu_f_tva
            // 25. Zero quantity skips the division and backs VAT out of pu_doc. A tip_gest 2 or 3
            // line with tvainclus = 1 is matched here too, replacing the copy made above. A
            // missing location counts as tip_gest 1 through the COALESCE in the query.
            queryTmp = "UPDATE " + tmp_rap_vnz + " SET suma_ftva = suma_activ - tva_activ, pu_f_tva = CASE WHEN cantitate != 0 THEN ROUND( (suma_activ - tva_activ) / cantitate , " + Biblio.zecim_puv + ") ELSE ROUND(pu_doc/(1+k_tva/100.00), " + Biblio.zecim_puv + ") END WHERE tip_gest = 1 OR tip_gest = 4 OR tvainclus = 1";
            dbAdapter.execSQL(queryTmp);
            // Turns the one-letter item type into a label. The comparisons are case-sensitive, so
            // 'G' and 'g' or 'C' and 'c' get different labels. Any other value, blank included,
            // becomes 'Produs stocabil'.
            queryTmp = "UPDATE " + tmp_rap_vnz + " SET den_tip = ";
            queryTmp += "CASE WHEN tip = 'T' THEN 'Transport' ";
            queryTmp += " WHEN tip = 'C' THEN 'Alte intrări' ";
            queryTmp += " WHEN tip = 'G' THEN 'Grupă produse' ";
            queryTmp += " WHEN tip = 'S' THEN 'Servicii' ";
            queryTmp += " WHEN tip = 'A' THEN 'Caracteristica 1' ";
            queryTmp += " WHEN tip = 'B' THEN 'Caracteristica 2' ";
            queryTmp += " WHEN tip = 'E' THEN 'Alte ieșiri' ";
            queryTmp += " WHEN tip = 'P' THEN 'Lista produse' ";
            queryTmp += " WHEN tip = 'g' THEN 'Alte grupe' ";
            queryTmp += " WHEN tip = 'a' THEN 'Ambalaj' ";
            queryTmp += " WHEN tip = 'd' THEN 'Avans furnizor' ";
            queryTmp += " WHEN tip = 'c' THEN 'Avans client' ";
            queryTmp += "ELSE 'Produs stocabil' END";
            dbAdapter.execSQL(queryTmp);
            //endregion

            String cdSelect = "", cdGrup = "", cdOrder = "";

            // cdSelect, cdGrup and cdOrder grow together, each fragment ending in a comma. The
            // order of these blocks sets the column order of the grouped table and the sort
            // priority. Every block appends to all three lists, so cdGrup stays empty exactly when
            // no grouping box is ticked.
            if (raport.isCentrSubunit()) {
                cdSelect += " subunitate,";
                cdGrup += " subunitate,";
                cdOrder += " subunitate,";
            }
            if (raport.isCentrZi()) {
                cdSelect += " data,";
                cdGrup += " data,";
                cdOrder += " data,";
            }
            // Grouping by month uses year and month together, so the same month in different years
            // stays separate.
            if (raport.isCentrLuna()) {
                cdSelect += " an,nrluna,";
                cdGrup += " an,nrluna,";
                cdOrder += " an,nrluna,";
            }
            // ora_vanz is the hour of d.slstamp, computed on the server with DATEPART.
            if (raport.isCentrOre()) {
                cdSelect += " ora_vanz,";
                cdGrup += " ora_vanz,";
                cdOrder += " ora_vanz,";
            }

            // The name columns shown depend on Biblio.p_evid_cod and Biblio.p_den_altern, but the
            // grouping key is always cod, so two items with the same name still give separate
            // rows; the displayed names come from the rows of each group.
            if (raport.isCentrProduse()) {
                if (Biblio.p_evid_cod) {
                    if (Biblio.p_den_altern) {
                        cdSelect += " denumire,den_altern,cod_produs,standard,";
                        cdOrder += " denumire,den_altern,cod_produs,standard,";
                    } else {
                        cdSelect += " denumire,cod_produs,standard,";
                        cdOrder += " denumire,cod_produs,standard,";
                    }
                } else {
                    if (Biblio.p_den_altern) {
                        cdSelect += " denumire,den_altern,";
                        cdOrder += " denumire,den_altern,";
                    } else {
                        cdSelect += " denumire,";
                        cdOrder += " denumire,";
                    }
                }
                cdGrup += " cod,";
            }

            // Shows the group name but groups by its key cod_grupa. Locations, users, clients,
            // agents and other partners below follow the same rule of showing a name and grouping
            // by its key.
            if (raport.isCentrGrupa()) {
                cdSelect += " grupa,";
                cdGrup += " cod_grupa,";
                cdOrder += " grupa,";
            }
            if (raport.isCentrTipStocabileServicii()) {
                cdSelect += " den_tip,";
                cdGrup += " den_tip,";
                cdOrder += " den_tip,";
            }
            if (raport.isCentrSeriaprod()) {
                cdSelect += " seriaprod,";
                cdGrup += " seriaprod,";
                cdOrder += " seriaprod,";
            }
            if (raport.isCentrGestiuni()) {
                cdSelect += " den_gest,";
                cdGrup += " cod_gest,";
                cdOrder += " den_gest,";
            }
            // The beneficiary location is shown as gest_benef and grouped by the document's
            // cod_gestb.
            if (raport.isCentrGestBeneficiare()) {
                cdSelect += " gest_benef,";
                cdGrup += " cod_gestb,";
                cdOrder += " gest_benef,";
            }
            // Users are shown by username and grouped by d.user_valid, the id that the server
            // query joined to gene_user as text.
            if (raport.isCentrUtilizatori()) {
                cdSelect += " utilizator,";
                cdGrup += " user_valid,";
                cdOrder += " utilizator,";
            }
            // Per-document grouping keys on nr_intern; numar and nr_inreg, shown as nr_aferent,
            // come from the rows of each group.
            if (raport.isCentrDocumente()) {
                cdSelect += " numar, nr_inreg as nr_aferent,";
                cdGrup += " nr_intern,";
                cdOrder += " nr_intern,";
            }
            if (raport.isCentrTipuriDocumente()) {
                cdSelect += " tip_docum,";
                cdGrup += " tip_docum,";
                cdOrder += " tip_docum,";
            }
            // Clients are grouped by partner code and fiscal code together.
            if (raport.isCentrClienti()) {
                cdSelect += " client, cod_fiscal,";
                cdGrup += " part_crean, cod_fiscal,";
                cdOrder += " client, cod_fiscal,";
            }
            if (raport.isCentrAgenti()) {
                cdSelect += " agent,";
                cdGrup += " part_dator,";
                cdOrder += " agent,";
            }
            if (raport.isCentrAltPartener()) {
                cdSelect += " alt_parten,";
                cdGrup += " part_alt,";
                cdOrder += " alt_parten,";
            }
            // Shows the supplier code under the alias furnizor rather than a name, and cdOrder
            // sorts by that alias.
            if (raport.isCentrFurnizori()) {
                cdSelect += " cod_furniz AS furnizor,";
                cdGrup += " cod_furniz,";
                cdOrder += " furnizor,";
            }
            if (raport.isCentrCodVamal()) {
                cdSelect += " cod_vamal,";
                cdGrup += " cod_vamal,";
                cdOrder += " cod_vamal,";
            }

            // A fixed name: every grouped run drops and recreates the same local table.
            tabFinal = "tabfin";
            // removeLastChar drops the trailing comma from the group and order lists. cdSelect
            // keeps its comma because the aggregate columns follow it. Example with only the day
            // box ticked: SELECT data, CAST(SUM(cantitate) as numeric) as cantitate, ... FROM the
            // temp table GROUP BY data ORDER BY data.
            if (!cdSelect.isEmpty()) {
                cdOrder = "ORDER BY " + Biblio.removeLastChar(cdOrder);
                cdGrup = "GROUP BY " + Biblio.removeLastChar(cdGrup);
                // Sums quantity, net, gross and VAT amounts plus the currency amounts; valv_c_tva
                // adds tva_val to suma_recev, and tva_val is rounded to 2 decimals.
                cmdFinala =
                        "SELECT " + cdSelect +
                                " CAST(SUM(cantitate) as numeric) as cantitate, " +
                                " SUM(suma_ftva) as val_f_tva, " +
                                " SUM(suma_activ) as val_cu_tva, " +
                                " SUM(tva_activ) as tva, " +
                                " SUM(suma_recev) as valv_f_tva, " +
                                " SUM(suma_recev+tva_val) as valv_c_tva, " +
                                " ROUND(SUM(tva_val),2) as tva_val " +
                                " FROM " + tmp_rap_vnz + " " + cdGrup + " " + cdOrder;
                // Dropping first lets CREATE TABLE ... AS succeed on every grouped run.
                dbAdapter.execSQL("DROP TABLE IF EXISTS " + tabFinal + ";");
                queryTmp = "CREATE TABLE ".concat(tabFinal).concat(" AS ");
                queryTmp += cmdFinala;
                dbAdapter.execSQL(queryTmp);
            }


            // Without grouping the detail table is shown as is, and nrcrt, a zero placeholder from
            // the query, is replaced by rowid to number the rows. The grouped table has no nrcrt
            // column, so nothing is numbered in that mode.
            if (cdGrup.isEmpty()) {
                queryTmp = "UPDATE " + tmp_rap_vnz + " SET nrcrt = rowid";
                dbAdapter.execSQL(queryTmp);
                raportGrupat = false;
            } else {
                raportGrupat = true;
            }

            return null;
        }

        /**
         * <p>Runs on the UI thread after {@link #doInBackground}. The
         * specified result is the value returned by {@link #doInBackground}.</p>
         *
         * <p>This method won't be invoked if the task was cancelled.</p>
         *
         * @param result The result of the operation computed by {@link #doInBackground}.
         * @see #onPreExecute
         * @see #doInBackground
         * @see #onCancelled(Object)
         */
        @Override
        protected void onPostExecute(Void result) {
            // Hides the loader before building the grid; the task's outcome travels in
            // tmp_rap_vnz, tabFinal and raportGrupat, not in result.
            sl.endLoader();
            // Column spec for Makegrid: entries separated by ';', each written as column#caption
            // with an optional third part such as data or ora. The column names are those of the
            // detail table.
            String campuriGrid = "";
            campuriGrid += "nrcrt#Nr. Crt.";
            campuriGrid += ";data#Data#data";
            campuriGrid += ";tip_docum#Tip Doc.";
            campuriGrid += ";numar#Numar";
            campuriGrid += ";slstamp#Ora#ora";
            campuriGrid += ";nr_inreg#Nr aferent";
            campuriGrid += ";client#Client";
            campuriGrid += ";cod_fiscal#Cod Fiscal";
            campuriGrid += ";den_punct#Pct Lucru";
            campuriGrid += ";agent#Agent - Partener 2";
            campuriGrid += ";alt_parten#Alt partener";
            campuriGrid += ";den_gest#Gestiunea";
            campuriGrid += ";gest_benef#Gestiunea Beneficiara";
            campuriGrid += ";denumire#Denumire";
            campuriGrid += ";cod_produs";
            campuriGrid += ";standard#Model";
            campuriGrid += ";grupa#Grupa";
            campuriGrid += ";subgrupa#Subgrupa";
            campuriGrid += ";subgrupa3#Subgrupa 3";
            campuriGrid += ";um#UM";
            campuriGrid += ";k_tva_poz#Cota TVA vanzare";
            campuriGrid += ";cantitate#Cantitate";
            campuriGrid += ";seriaprod#Serie/Lot";
            campuriGrid += ";pu_f_tva#Pret vanzare fara TVA";
            campuriGrid += ";pu_doc#Pret vanzare cu TVA#";
            campuriGrid += ";suma_ftva#Valoare fara TVA";
            campuriGrid += ";suma_activ#Valoare cu TVA";
            campuriGrid += ";tva_activ#TVA";
            campuriGrid += ";val_furniz#Valoare la furnizor";
            campuriGrid += ";cod_vamal#Cod_vamal";
            campuriGrid += ";utilizator#Utilizator";
            campuriGrid += ";tip#Tip produs - serviciu";

            // Optional column list kept in configuration under this key as a comma-separated
            // string; when it is empty the full spec is used.
            String lCampuriCustom = Biblio.daconfig("CAMPURI RAPORT VANZARI MOBILE");
            List<String> listaCampuri = Biblio.listaVirgulaToList(lCampuriCustom);
            String campuriCustom = "";
            if (!lCampuriCustom.isEmpty()) {
                // In detail mode the configured names act as a filter on campuriGrid, and the
                // order follows campuriGrid, not the list. Example: configured 'cantitate,data'
                // yields 'data#Data#data;cantitate#Cantitate'.
                if (raportGrupat == false) {
                    StringBuilder campuriBuilder = new StringBuilder();
                    String lColGrid[] = campuriGrid.split(";");
                    for (String s : lColGrid) {
                        String numeCol = s.split("#")[0];
                        if (listaCampuri.contains(numeCol)) {
                            campuriBuilder.append(s);
                            campuriBuilder.append(";");
                        }
                    }
                    int index;
                    // Removes the trailing separator. If no configured name matched, the builder
                    // stays empty and so does campuriCustom.
                    if (campuriBuilder.length() > 0) {
                        index = campuriBuilder.lastIndexOf(";");
                        campuriBuilder.deleteCharAt(index);
                    }
                    campuriCustom = campuriBuilder.toString();
                } else {
                    // campuriGrid lists detail columns, so in grouped mode the configured list is
                    // used directly with commas turned into ';', and its entries are taken as
                    // tabfin column names.
                    campuriCustom = lCampuriCustom.replaceAll(",", ";");
                }
            }

            Makegrid makegrid;
            // Detail mode falls back to the full campuriGrid when campuriCustom is empty. Grouped
            // mode passes campuriCustom even when it is empty.
            if (raportGrupat == false) {
                makegrid = new Makegrid(getContext(), "Raport vânzări", tmp_rap_vnz, campuriCustom.isEmpty() == false ? campuriCustom : campuriGrid, true);
                makegrid.loadPopup();
            } else {
                makegrid = new Makegrid(getContext(), "Raport vânzări", tabFinal, campuriCustom, true);
                makegrid.loadPopup();
            }

        }
    }
}
