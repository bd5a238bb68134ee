/*
 * A report-filter screen for receipts and payments: widgets write each choice into one shared
 * RaportIncasPl, and a background task turns it into a SQL query and shows the result in a grid.
 * Radio groups, text fields, date pickers and selection popups each update raport directly; the
 * popups also call updateInterfataRaport so the picker buttons show the chosen names. Pressing the
 * view button starts LoadDate, which builds the WHERE and ORDER BY fragments from raport and runs
 * one query over two document tables joined by UNION ALL. It copies the rows into a local table
 * and, back on the main thread, opens a Makegrid popup over that table.
 */
package com.welsabex.gestselmobile.Rapoarte.IncasariPlati;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Models.RaportIncasPl;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupCautareGeneric;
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

/**
 * Fragment whose only persistent state is the view references and raport; every listener set up in
 * onCreateView closes over these fields, so they must be assigned before any listener can fire.
 */
public class act_rap_incaspl extends Fragment {

    private Button cmdStergSelSubunitate;
    private LinearLayout containerSubunitate;

    private RadioGroup radioGroupDoarDocs;
    private RadioButton radio_dd_toate;
    private RadioButton radio_dd_incasari;
    private RadioButton radio_dd_plati;
    private RadioButton radio_dd_altele;
    private RadioGroup radioGroupDoarDocs2;
    private RadioButton radio_dd2_toate;
    private RadioButton radio_dd2_casa;
    private RadioButton radio_dd2_banca;
    private RadioButton radio_dd2_altele;
    private RadioGroup radioGroupBonFiscal;
    private RadioButton radio_bf_toate;
    private RadioButton radio_bf_cu_bon;
    private RadioButton radio_bf_f_bon;
    private RadioGroup radioGroupTvaIncas;
    private RadioButton radio_TvaIncas_toate;
    private RadioButton radio_TvaIncas_da;
    private RadioButton radio_TvaIncas_nu;
    private EditText txtNumarDoc;
    private Button cmdStergNumarDoc;
    private EditText txtAferentFact;
    private Button cmdStergSelAferentFact;
    private EditText txtTipdocu;
    private Button cmdStergSelTipdocu;
    private EditText txtFaraTipdocu;
    private Button cmdStergSelFaraTipdocu;
    /**
     * Declared as a Button rather than a text field: tapping it opens a partner popup, and its
     * label is rewritten from raport by updateInterfataRaport. The same holds for txtPartAtasat,
     * txtUtilizator and txtSubunitate.
     */
    private Button txtPartener;
    private Button cmdStergSelPartener;
    private Button txtPartAtasat;
    private Button cmdStergSelPartAtasat;
    private Button txtUtilizator;
    private Button cmdStergSelUtilizator;
    private Button txtSubunitate;
    private LinearLayout containerUtilizator;
    private RadioGroup radioGroupTipRaport;
    private RadioButton radio_grupat_zile;
    private RadioButton radio_grupat_tipdocu;
    private RadioButton radio_grupat_tipdocu_parten;
    private Button cmdDin_data;
    private Button cmdLa_data;
    private Button cmdVizualizare;

    private LinearLayout containerPartAtasat;
    private LinearLayout containerCuTvaIncas;
    /**
     * Progress loader opened in LoadDate.onPreExecute and closed in onPostExecute.
     */
    WelsabexLoader sl;
    /**
     * Its getGenunit is called at the start of every background load, before the query is built.
     */
    GenunitDA guda;

    /**
     * Single filter model shared by all listeners, popups and the background task; empty strings
     * and code 1 mean "no restriction" when LoadDate reads it.
     */
    RaportIncasPl raport = new RaportIncasPl();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated first because every findViewById below looks inside it, and the
        // listeners must be attached before the setChecked calls that set the defaults.
        View layout = inflater.inflate(R.layout.rapoarte_incaspl, container, false);
        sl = new WelsabexLoader(getActivity());
        guda = new GenunitDA(getContext());

        this.radioGroupDoarDocs = layout.findViewById(R.id.radioGroupDoarDocs);
        this.radio_dd_toate = (RadioButton) layout.findViewById(R.id.radio_dd_toate);
        this.radio_dd_incasari = (RadioButton) layout.findViewById(R.id.radio_dd_incasari);
        this.radio_dd_plati = (RadioButton) layout.findViewById(R.id.radio_dd_plati);
        this.radio_dd_altele = (RadioButton) layout.findViewById(R.id.radio_dd_altele);
        // Maps the checked button's visible text to raport.incasplati. The strings must match the
        // layout labels exactly, diacritics included; if no case matches, opt stays -1, no setter
        // runs, and raport keeps its previous value.
        radioGroupDoarDocs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton rb = (RadioButton)group.findViewById(checkedId);
                // checkedId is -1 when the group is cleared, and findViewById then returns null,
                // so both checks skip that event.
                if (null != rb && checkedId > -1) {

                    int opt = -1;
                    switch (rb.getText().toString()) {
                        case "Toate": opt=0; break;
                        case "Încasări": opt=1; break;
                        case "Plăți": opt=2; break;
                        case "Altele": opt=3; break;
                    }

                    // 1 = all, 2 = receipts, 3 = payments, 4 = others
                    switch (opt) {
                        case 0: raport.setIncasplati(1); break;
                        case 1: raport.setIncasplati(2); break;
                        case 2: raport.setIncasplati(3); break;
                        case 3: raport.setIncasplati(4); break;
                    }
                }
            }
        });
        // Checking the default after the listener is attached lets the listener store 1 (all
        // documents) in raport, as long as the button was not already checked in the layout.
        this.radio_dd_toate.setChecked(true);

        this.radioGroupDoarDocs2 = layout.findViewById(R.id.radioGroupDoarDocs2);
        this.radio_dd2_toate = (RadioButton) layout.findViewById(R.id.radio_dd2_toate);
        this.radio_dd2_casa = (RadioButton) layout.findViewById(R.id.radio_dd2_casa);
        this.radio_dd2_banca = (RadioButton) layout.findViewById(R.id.radio_dd2_banca);
        this.radio_dd2_altele = (RadioButton) layout.findViewById(R.id.radio_dd2_altele);
        // Same text-to-code scheme for the cash/bank filter; LoadDate turns 2 into "caserie > 1"
        // and 3 into "cubanca > 1".
        radioGroupDoarDocs2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton rb = (RadioButton)group.findViewById(checkedId);
                if (null != rb && checkedId > -1) {

                    int opt = -1;
                    switch (rb.getText().toString()) {
                        case "Toate": opt=0; break;
                        case "Casa": opt=1; break;
                        case "Banca": opt=2; break;
                        case "Altele": opt=3; break;
                    }

                    // 1 = all, 2 = cash desk, 3 = bank, 4 = others
                    switch (opt) {
                        case 0: raport.setCasabanca(1); break;
                        case 1: raport.setCasabanca(2); break;
                        case 2: raport.setCasabanca(3); break;
                        case 3: raport.setCasabanca(4); break;
                    }
                }
            }
        });
        this.radio_dd2_toate.setChecked(true);

        this.radioGroupBonFiscal = (RadioGroup)layout.findViewById(R.id.radioGroupBonFiscal);
        this.radio_bf_toate = (RadioButton) layout.findViewById(R.id.radio_bf_toate);
        this.radio_bf_cu_bon = (RadioButton) layout.findViewById(R.id.radio_bf_cu_bon);
        this.radio_bf_f_bon = (RadioButton) layout.findViewById(R.id.radio_bf_f_bon);
        // Codes for the fiscal-receipt filter: 1 adds no condition, 2 requires docum.bon_fiscal =
        // 1, and 3 requires 0.
        radioGroupBonFiscal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton rb = (RadioButton)group.findViewById(checkedId);
                if (null != rb && checkedId > -1) {

                    int opt = -1;
                    switch (rb.getText().toString()) {
                        case "Toate": opt=0; break;
                        case "Cu bon fiscal": opt=1; break;
                        case "Fără bon fiscal": opt=2; break;
                    }

                    switch (opt) {
                        case 0: raport.setBon_fiscal(1); break;
                        case 1: raport.setBon_fiscal(2); break;
                        case 2: raport.setBon_fiscal(3); break;
                    }
                }
            }
        });
        this.radio_bf_toate.setChecked(true);

        //TVA Incasare
        this.radioGroupTvaIncas = (RadioGroup)layout.findViewById(R.id.radioGroupTvaIncas);
        this.radio_TvaIncas_toate = (RadioButton) layout.findViewById(R.id.radio_TvaIncas_toate);
        this.radio_TvaIncas_da = (RadioButton) layout.findViewById(R.id.radio_TvaIncas_da);
        this.radio_TvaIncas_nu = (RadioButton) layout.findViewById(R.id.radio_TvaIncas_nu);
        // Same three-way coding for docum.tva_incas: 1 adds no condition, 2 requires 1, and 3
        // requires 0.
        radioGroupTvaIncas.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton rb = (RadioButton)group.findViewById(checkedId);
                if (null != rb && checkedId > -1) {

                    int opt = -1;
                    switch (rb.getText().toString()) {
                        case "Toate": opt=0; break;
                        case "Da": opt=1; break;
                        case "Nu": opt=2; break;
                    }

                    switch (opt) {
                        case 0: raport.setTip_tva_incas(1); break;
                        case 1: raport.setTip_tva_incas(2); break;
                        case 2: raport.setTip_tva_incas(3); break;
                    }
                }
            }
        });
        this.radio_TvaIncas_toate.setChecked(true);

        this.txtNumarDoc = (EditText)layout.findViewById(R.id.txtNumarDoc);
        this.txtNumarDoc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The full field text is re-read on every change, so raport always holds the current
            // value, including "" after clearing.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                raport.setNr_doc(txtNumarDoc.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.cmdStergNumarDoc = (Button)layout.findViewById(R.id.cmdStergNumarDoc);
        this.cmdStergNumarDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing through setText fires the watcher above, which is what resets
                // raport.nr_doc; LoadDate skips the filter when it is empty.
                txtNumarDoc.setText("");
            }
        });

        this.txtAferentFact = (EditText)layout.findViewById(R.id.txtAferentFact);
        this.txtAferentFact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored text is later trimmed and compared with docum.nr_inreg, not with the
                // invoice number column.
                raport.setAferent_fact(txtAferentFact.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.cmdStergSelAferentFact = (Button)layout.findViewById(R.id.cmdStergSelAferentFact);
        this.cmdStergSelAferentFact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtAferentFact.setText("");
            }
        });

        this.txtTipdocu = (EditText) layout.findViewById(R.id.txtTipdocu);
        this.cmdStergSelTipdocu = (Button) layout.findViewById(R.id.cmdStergSelTipdocu);
        this.txtTipdocu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Free text holding a list of document types. LoadDate strips all spaces and
                // passes the result to Biblio.prepSQLinlist for an IN list, so "A, B" is sent on
                // as "A,B".
                raport.setTip_docum(txtTipdocu.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        this.cmdStergSelTipdocu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtTipdocu.setText("");
            }
        });


        this.txtFaraTipdocu = (EditText) layout.findViewById(R.id.txtFaraTipdocu);
        this.cmdStergSelFaraTipdocu = (Button) layout.findViewById(R.id.cmdStergSelFaraTipdocu);
        this.txtFaraTipdocu.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same list format as txtTipdocu, but LoadDate uses it with NOT IN to exclude
                // those types.
                raport.setFtip_docum(txtFaraTipdocu.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        this.cmdStergSelFaraTipdocu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtFaraTipdocu.setText("");
            }
        });

        this.txtPartener = (Button)layout.findViewById(R.id.txtPartener);
        this.txtPartener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup instance is created on every tap; its selectPartener callback writes
                // the code and name into raport.
                SelectPartener selectPartener = new SelectPartener();
                selectPartener.showPopup();
            }
        });
        this.cmdStergSelPartener = (Button)layout.findViewById(R.id.cmdStergSelPartener);
        this.cmdStergSelPartener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both name and code are reset. LoadDate tests only the code, and the name is what
                // updateInterfataRaport shows on the button.
                raport.setDen_parten("");
                raport.setCod_parten("");
                updateInterfataRaport();
            }
        });



        this.txtPartAtasat = (Button)layout.findViewById(R.id.txtPartAtasat);
        this.cmdStergSelPartAtasat = (Button)layout.findViewById(R.id.cmdStergSelPartAtasat);
        this.txtPartAtasat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attached partner is a parent partner: LoadDate keeps documents whose
                // partners have this code in gene_partener.par_parten.
                SelectParenAtasat selectParenAtasat = new SelectParenAtasat();
                selectParenAtasat.showPopup();
            }
        });

        this.cmdStergSelPartAtasat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                raport.setDen_part_atas("");
                raport.setCod_part_atas("");
                updateInterfataRaport();
            }
        });



        this.txtUtilizator = (Button)layout.findViewById(R.id.txtUtilizator);
        this.txtUtilizator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user search joins accounts, users and roles in the database named by
                // Biblio.adminslDB, using the two-dot owner-omitted qualifier.
                String fromCautare = Biblio.adminslDB + "..gene_accuser acc " +
                        "   ," + Biblio.adminslDB + "..gene_user u " +
                        "   ," + Biblio.adminslDB + "..gene_rol r ";
                // Only active accounts (inactiv = 0) linked to idapplic 2 are offered; the join
                // keys tie each user to its account and role.
                String whereCautare = " acc.idacc = u.idacc " +
                        "   AND u.idrol = r.idrol " +
                        "   AND acc.inactiv = 0 " +
                        "   AND u.idapplic = 2 ";

                SelectUtilizator selectUtilizator = new SelectUtilizator(fromCautare, whereCautare);
                selectUtilizator.showPopup();

            }
        });
        this.cmdStergSelUtilizator = (Button)layout.findViewById(R.id.cmdStergSelUtilizator);
        this.cmdStergSelUtilizator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id removes the user_valid condition in LoadDate.
                raport.setId_utilizator("");
                raport.setNume_utilizator("");
                updateInterfataRaport();
            }
        });


        this.txtSubunitate = (Button)layout.findViewById(R.id.txtSubunitate);
        this.txtSubunitate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectSubunitate selectSubunitate = new SelectSubunitate();
                selectSubunitate.showPopup();
            }
        });

        this.cmdStergSelSubunitate = (Button)layout.findViewById(R.id.cmdStergSelSubunitate);
        this.cmdStergSelSubunitate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Clears the subunit filter; an empty code makes LoadDate drop the docum.id_organiz
               // condition.
               raport.setCod_subunitate("");
               raport.setDen_subunitate("");
               updateInterfataRaport();
            }
        });

        this.radioGroupTipRaport = layout.findViewById(R.id.radioGroupTipRaport);
        this.radio_grupat_zile = layout.findViewById(R.id.radio_grupat_zile);
        this.radio_grupat_tipdocu = layout.findViewById(R.id.radio_grupat_tipdocu);
        this.radio_grupat_tipdocu_parten = layout.findViewById(R.id.radio_grupat_tipdocu_parten);
        // The text is turned into the ordering code that LoadDate maps to an ORDER BY clause: 1
        // orders by day, 2 by document type, and 3 by type and partner name.
        radioGroupTipRaport.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton rb = (RadioButton)group.findViewById(checkedId);
                if (null != rb && checkedId > -1) {

                    int opt = -1;
                    switch (rb.getText().toString()) {
                        case "Ordonat după pe zile": opt=0; break;
                        case "Ordonat după tipuri de documente": opt=1; break;
                        case "Ordonat după tipuri de doc. și parteneri": opt=2; break;
                    }

                    // 1 = by days, 2 = by document types, 3 = by document types and partners
                    switch (opt) {
                        case 0: raport.setTipraport(1); break;
                        case 1: raport.setTipraport(2); break;
                        case 2: raport.setTipraport(3); break;
                    }
                }
            }
        });
        this.radio_grupat_zile.setChecked(true);


        this.cmdDin_data = (Button)layout.findViewById(R.id.cmdDin_data);
        this.cmdLa_data = (Button)layout.findViewById(R.id.cmdLa_data);

        this.cmdVizualizare = (Button)layout.findViewById(R.id.cmdVizualizare);
        this.cmdVizualizare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRaport();
            }
        });

        // Shows the dates already held in raport on the two date buttons before the user picks
        // any.
        afis_data();

        this.cmdDin_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDin_data();
            }
        });

        this.cmdLa_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLa_data();
            }
        });

        // allow network and disk access on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);


        return layout;
    }

    /**
     * Copies the four selected display names from raport onto their buttons; it is called after
     * every popup selection or clear so the labels never lag behind the filter.
     */
    private void updateInterfataRaport() {
        txtPartener.setText(raport.getDen_parten());
        txtUtilizator.setText(raport.getNume_utilizator());
        txtPartAtasat.setText(raport.getDen_part_atas());
        txtSubunitate.setText(raport.getDen_subunitate());
    }

    /**
     * Callback for the start-date picker; it rebuilds the chosen day as a yyyyMMdd string and
     * parses it into raport.
     */
    DatePickerDialog.OnDateSetListener ondin_data = new DatePickerDialog.OnDateSetListener() {
        // the callback received when the user "sets" the Date in the
        // DatePickerDialog
        public void onDateSet(DatePicker view, int yearSelected,
                              int monthOfYear, int dayOfMonth) {

            // DatePicker months are zero-based, hence the +1; padding to two digits keeps the
            // string fixed-width, so month index 2 and day 7 become "03" and "07".
            String monthOfYear_str = Biblio.padLeft((monthOfYear +1) + "", 2, "0");
            String dayOfMonth_str = Biblio.padLeft(dayOfMonth + "", 2, "0");
            String sselectie = yearSelected + "" + monthOfYear_str + "" + dayOfMonth_str;
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                // If parsing throws, the exception is swallowed, the previous start date stays in
                // raport, and afis_data still redraws the labels.
                java.util.Date dateObj = curFormater.parse(sselectie);
                raport.setMyDin_data(dateObj);
            } catch (Exception e) {
            }
            afis_data();
        }
    };

    /**
     * Opens the picker pre-set to the current start date; the month goes in as Calendar.MONTH,
     * which is zero-based like the picker, so no adjustment is needed here.
     */
    private void showDin_data() {
        DatePickerFragment date = new DatePickerFragment();
        // Start the picker at the report's current start date
        Calendar c = Calendar.getInstance();
        c.setTime(raport.getMyDin_data());

        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));

        date.setArguments(args);
        // Set the call back to onDateSet
        date.setCallBack(ondin_data);
        date.show(getFragmentManager(), "Date Picker");
    }

    DatePickerDialog.OnDateSetListener onla_data = new DatePickerDialog.OnDateSetListener() {
        // the callback received when the user "sets" the Date in the
        // DatePickerDialog
        public void onDateSet(DatePicker view, int yearSelected,
                              int monthOfYear, int dayOfMonth) {

            // Same zero-based month correction and padding as the start-date callback.
            String monthOfYear_str = Biblio.padLeft((monthOfYear +1) + "", 2, "0");
            String dayOfMonth_str = Biblio.padLeft(dayOfMonth + "", 2, "0");
            String sselectie = yearSelected + "" + monthOfYear_str + "" + dayOfMonth_str;
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                // Unlike the start-date callback, a parse error here is printed; in both cases the
                // old end date is kept.
                java.util.Date dateObj = curFormater.parse(sselectie);
                raport.setMyLa_data(dateObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            afis_data();
        }
    };

    /**
     * Mirror of showDin_data for the end date, wired to onla_data.
     */
    private void showLa_data() {
        DatePickerFragment date = new DatePickerFragment();
        // Start the picker at the report's current end date
        Calendar c = Calendar.getInstance();
        c.setTime(raport.getMyLa_data());

        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));

        date.setArguments(args);
        // Set the call back to onDateSet
        date.setCallBack(onla_data);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Formats both range ends as dd.MM.yyyy for the buttons; the query itself uses the Date
     * objects in raport, not these labels.
     */
    private void afis_data() {
        SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");
        String thisDate = currentDate.format(raport.getMyDin_data());
        cmdDin_data.setText(thisDate);
        thisDate = currentDate.format(raport.getMyLa_data());
        cmdLa_data.setText(thisDate);
    }


    /**
     * Uses the shared thread pool rather than AsyncTask's serial executor, so repeated taps can
     * start overlapping loads.
     */
    public void showRaport() {
        LoadDate loader = new LoadDate();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Three-phase load: onPreExecute shows the loader on the main thread, doInBackground builds
     * and runs the query and copies rows locally, and onPostExecute opens the grid.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void> {

        /**
         * Name returned by slcopy for the local copy of the results; set in doInBackground and
         * read by the grid in onPostExecute.
         */
        String tmpincpl;
        Context appContext;


        @Override
        protected void onPreExecute() {
            // The application context is taken on the main thread before the background step,
            // because getContext() returns null once the fragment detaches.
            appContext = getContext().getApplicationContext();
            sl.startLoader(getContext().getResources().getString( R.string.asteptati),
                           getContext().getResources().getString( R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... objects) {
            guda.getGenunit();

            // Both ends are inclusive; each Date is turned into java.sql.Date before being
            // formatted by Biblio.sqlvalD.
            String cdsel = " docum.data >= " + Biblio.sqlvalD(new java.sql.Date(raport.getMyDin_data().getTime())) + " ";
            cdsel = cdsel + " AND docum.data <= " + Biblio.sqlvalD(new java.sql.Date(raport.getMyLa_data().getTime())) + " ";

            if (!raport.getCod_subunitate().isEmpty()) {
                cdsel = cdsel + " AND docum.id_organiz= " + Biblio.sqlval(raport.getCod_subunitate());
            }
            if (!raport.getId_utilizator().isEmpty()) {
                // The user id is inserted as-is, without Biblio.sqlval quoting, unlike the other
                // code filters.
                cdsel = cdsel + " AND docum.user_valid = " + raport.getId_utilizator();
            }
            // Kept out of cdsel because it is appended after the tipdocu join condition in each
            // UNION branch; " AND 1=1 " keeps the SQL valid when no filter applies.
            String cdIncasPlati = " AND 1=1 ";
            switch(raport.getIncasplati()) {
                case 1: break;
                // A tipdocu value of 4 in caserie or cubanca matches both the receipts (2) and
                // payments (3) options. Any code other than 1, 2 or 3 falls to default, which
                // keeps types that are neither cash nor bank.
                case 2: cdIncasPlati = " AND (tipdocu.caserie IN (2,4) OR tipdocu.cubanca IN (2,4) ) "; break;
                case 3: cdIncasPlati = " AND (tipdocu.caserie IN (3,4) OR tipdocu.cubanca IN (3,4) ) "; break;
                default: cdIncasPlati = " AND (tipdocu.caserie IN (0,1) AND tipdocu.cubanca IN (0,1) ) "; break;
            }

            String cdCasaBanca = " AND 1=1 ";
            switch (raport.getCasabanca()) {
                case 1: break;
                // The cash filter keeps caserie values above 1 and the bank filter keeps cubanca
                // values above 1; default (code 4 or any other value) keeps rows with both columns
                // at most 1.
                case 2: cdCasaBanca = " AND tipdocu.caserie > 1 "; break;
                case 3: cdCasaBanca = " AND tipdocu.cubanca > 1  "; break;
                default: cdCasaBanca = " AND tipdocu.caserie <= 1 AND tipdocu.cubanca <= 1 "; break;
            }

            if (!raport.getTip_docum().isEmpty()) {
                // Spaces are stripped before building the IN list, so entries typed as "A, B"
                // still match type codes exactly.
                String listaDoc = Biblio.prepSQLinlist(raport.getTip_docum().replace(" ", ""));
                cdsel = cdsel + " AND docum.tip_docum IN (" + listaDoc + ") ";
            }

            if (!raport.getFtip_docum().isEmpty()) {
                String listaDoc = Biblio.prepSQLinlist(raport.getFtip_docum().replace(" ", ""));
                cdsel = cdsel + " AND docum.tip_docum NOT IN (" + listaDoc + ") ";
            }

            // Code 1, or any other value, adds no fiscal-receipt condition.
            switch (raport.getBon_fiscal()) {
                case 2: cdsel = cdsel + " AND docum.bon_fiscal = 1 "; break;
                case 3: cdsel = cdsel + " AND docum.bon_fiscal = 0 "; break;
            }

            // Types listed under the configuration key "DOCUMENTE INVIZIBILE" are always excluded,
            // whatever the user entered in the type fields.
            String doc_inviz = Biblio.daconfig("DOCUMENTE INVIZIBILE");
            if (!doc_inviz.trim().isEmpty()) {
                String mylist_doc_inviz = Biblio.prepSQLinlist(doc_inviz.replace(" ", ""));
                cdsel = cdsel + " AND docum.tip_docum NOT IN (" + mylist_doc_inviz + ") ";
            }

            if (!raport.getCod_parten().isEmpty()) {
                // A document matches if the partner is either its part_crean partner (alias
                // partener) or its part_dator partner (alias partener2).
                cdsel = cdsel + " AND (partener.cod_parten = " + Biblio.sqlval(raport.getCod_parten().trim())
                        + " OR  partener2.cod_parten = " + Biblio.sqlval(raport.getCod_parten().trim()) + ") ";
            }

            if (!raport.getCod_part_atas().isEmpty()) {
                // The two subqueries are wrapped in one parenthesised OR so they are combined with
                // the rest of cdsel by AND.
                cdsel = cdsel + " AND (partener.cod_parten IN (SELECT cod_parten FROM gene_partener WHERE par_parten= " + Biblio.sqlval(raport.getCod_part_atas()) + ") ";
                cdsel = cdsel + " OR partener2.cod_parten IN (SELECT cod_parten FROM gene_partener WHERE par_parten= " + Biblio.sqlval(raport.getCod_part_atas()) + ")) ";
            }

            if (!raport.getAferent_fact().isEmpty()) {
                cdsel = cdsel + " AND docum.nr_inreg = " + Biblio.sqlval(raport.getAferent_fact().trim());
            }

            if (!raport.getNr_doc().isEmpty()) {
                cdsel = cdsel + " AND docum.numar = " + Biblio.sqlval(raport.getNr_doc().trim());
            }

            switch (raport.getTip_tva_incas()) {
                case 2: cdsel = cdsel + " AND docum.tva_incas = 1 "; break;
                case 3: cdsel = cdsel + " AND docum.tva_incas = 0 "; break;
            }

            // Each expression passes Biblio.sliif a condition, the amount column, and that column
            // minus itself as the alternative, which gives zero in the column's own type. A row
            // that fails the condition therefore adds 0 to that report column.
            String cdsel1 = Biblio.sliif("tipdocu.caserie IN (2,4) OR tipdocu.cubanca IN (2,4)", "docum.Suma_doc", "docum.Suma_doc-docum.Suma_doc");
            String cdsel2 = Biblio.sliif("tipdocu.caserie IN (3,4) OR tipdocu.cubanca IN (3,4)", "docum.Suma_doc", "docum.Suma_doc-docum.Suma_doc");
            // "Other sums" are non-cash, non-bank types with neither inreg_dat nor inreg_cre set;
            // inreg_dat = 1 feeds datorii and inreg_cre = 1 feeds creante.
            String cdalt1 = Biblio.sliif("tipdocu.caserie IN (0,1) AND tipdocu.cubanca IN (0,1) AND tipdocu.inreg_dat=0 AND tipdocu.inreg_cre=0", "docum.Suma_doc", "docum.Suma_doc-docum.Suma_doc");
            String cddat1 = Biblio.sliif("tipdocu.caserie IN (0,1) AND tipdocu.cubanca IN (0,1) AND tipdocu.inreg_dat=1", "docum.Suma_doc", "docum.Suma_doc-docum.Suma_doc");
            String cdcre1 = Biblio.sliif("tipdocu.caserie IN (0,1) AND tipdocu.cubanca IN (0,1) AND tipdocu.inreg_cre=1", "docum.Suma_doc", "docum.Suma_doc-docum.Suma_doc");

            // Currency amounts (suma_val) use the same five conditions as the Suma_doc columns
            // above.
            String cdsel3 = Biblio.sliif("tipdocu.caserie IN (2,4) OR tipdocu.cubanca IN (2,4)", "docum.suma_val", "docum.suma_val-docum.suma_val");
            String cdsel4 = Biblio.sliif("tipdocu.caserie IN (3,4) OR tipdocu.cubanca IN (3,4)", "docum.suma_val", "docum.suma_val-docum.suma_val");
            String cdalt2 = Biblio.sliif("tipdocu.caserie IN (0,1) AND tipdocu.cubanca IN (0,1) AND tipdocu.inreg_dat=0 AND tipdocu.inreg_cre=0", "docum.suma_val", "docum.suma_val-docum.suma_val");
            String cddat2 = Biblio.sliif("tipdocu.caserie IN (0,1) AND tipdocu.cubanca IN (0,1) AND tipdocu.inreg_dat=1", "docum.suma_val", "docum.suma_val-docum.suma_val");
            String cdcre2 = Biblio.sliif("tipdocu.caserie IN (0,1) AND tipdocu.cubanca IN (0,1) AND tipdocu.inreg_cre=1", "docum.suma_val", "docum.suma_val-docum.suma_val");

            String cdOrder = "";
            // Only tipraport values 1, 2 and 3 produce an ordering list. Case 3 sorts by
            // den_parten, which is the output alias of the first partner's name.
            switch (raport.getTipraport()) {
                case 1: cdOrder = " docum.data, tipdocu.caserie, tipdocu.cubanca, docum.nr_intern"; break;
                case 2: cdOrder = " docum.tip_docum, docum.data, docum.nr_intern"; break;
                case 3: cdOrder = " docum.tip_docum, den_parten, docum.data, docum.nr_intern"; break;
            }

// Both UNION ALL branches must keep the same column count, order and aliases; they differ only in
// reading gest_docum or gest_adocum. The final ORDER BY sorts the combined rows.
String sql = "SELECT " +
             " 	     COALESCE(partener.den_parten, SPACE(50) ) AS den_parten, " +
             "     COALESCE(partener2.den_parten, SPACE(50) ) AS den_parte2, " +
             "     docum.tip_docum, " +
             "     tipdocu.den_docum, " +
             "     docum.nr_inreg, " +
             "     docum.data, " +
             "     docum.numar, " +
             "     docum.data_emit, " +
             "     docum.obiect, " +
             "     docum.scadent, " +
             "     " + cdsel1 + " AS incasari,   \t " + cdsel2 + " AS plati,   " +
             cddat1 + " AS datorii,     " + cdcre1 + " AS creante,   " +
             cdalt1 + " AS alte_sume,     " + cdsel3 + " AS incas_val,   " + cdsel4 + " AS plati_val,   " +
             cddat2 + " AS datoriiv,     " + cdcre2 + " AS creantev,     " + cdalt2 + " AS alte_sumev,   " +
             "     docum.tip_valuta,     COALESCE(partener.telefon, SPACE(15) ) as telefon, " +
             "     COALESCE(partener2.telefon, SPACE(15) ) as telefon2,     COALESCE(partener.telefconta, SPACE(15) ) as telefconta, " +
             "     COALESCE(partener2.telefconta, SPACE(15) ) as telefcont2," +
             "     docum.part_crean as idparten, " +
             "     docum.part_dator,   tipdocu.caserie,   tipdocu.cubanca,   tipdocu.intra_mate,   tipdocu.iesir_mate,  " +
             "   docum.nr_intern FROM gest_tipdocu tipdocu, " +
             "    	gest_docum docum   " +
             "   	LEFT JOIN gene_partener partener ON docum.part_crean = partener.cod_parten   " +
             "   	LEFT JOIN gene_partener partener2 ON docum.part_dator = partener2.cod_parten   " +
             "   	WHERE " + cdsel + "   	AND UPPER(docum.tip_docum) = tipdocu.tip_docum	 " +
             "	" + cdIncasPlati + "   	" + cdCasaBanca + "   " +
             "   UNION ALL   " +
             "   SELECT " +
             "   	COALESCE(partener.den_parten, SPACE(50) ) AS den_parten, " +
             "   	COALESCE(partener2.den_parten, SPACE(50) ) AS den_parte2, " +
             "   	docum.tip_docum, " +
             "   	tipdocu.den_docum, " +
             "   	docum.nr_inreg, " +
             "   	docum.data, " +
             "   	docum.numar, " +
             "   	docum.data_emit, " +
             "   	docum.obiect, " +
             "   	docum.scadent,   " +
             "    	" + cdsel1 + " AS incasari,    	" + cdsel2 + " AS plati,   	" + cddat1 + " AS datorii, "  +
             " 	" + cdcre1 + " AS creante,   	" + cdalt1 + " AS alte_sume, 	" + cdsel3 + " AS incas_val,    	" +
             cdsel4 + " AS plati_val,    	" + cddat2 + " AS datoriiv, 	" + cdcre2 + " AS creantev, 	" + cdalt2 + " AS alte_sumev,    " +
             "   	docum.tip_valuta, " +
             "   	COALESCE(partener.telefon, SPACE(15) ) as telefon, " +
             "   	COALESCE(partener2.telefon, SPACE(15) ) as telefon2, " +
             "   	COALESCE(partener.telefconta, SPACE(15) ) as telefconta, " +
             "   	COALESCE(partener2.telefconta, SPACE(15) ) as telefcont2, " +
             " 	docum.part_crean as idparten, " +
             "   	docum.part_dator, 	tipdocu.caserie,    	tipdocu.cubanca,    	" +
             "	tipdocu.intra_mate,   	tipdocu.iesir_mate,   	docum.nr_intern " +
             "      FROM gest_tipdocu tipdocu,    	gest_adocum docum   	" +
             "	LEFT JOIN gene_partener partener ON docum.part_crean = partener.cod_parten   	" +
             "    LEFT JOIN gene_partener partener2 ON docum.part_dator = partener2.cod_parten   	" +
             "	WHERE " + cdsel + "   	AND UPPER(docum.tip_docum) = tipdocu.tip_docum	  " +
             "	" + cdIncasPlati + "  " +
             " 	" + cdCasaBanca + "   " +
             "	ORDER BY " + cdOrder + "  ";

            // The query runs through DataAccess with the application context captured earlier, so
            // it does not depend on the fragment still being attached.
            DataAccess dataAccess = new DataAccess(appContext);
            DbDataSet results = dataAccess.executeQuery(sql);

            DBAdapter dbAdapter = new DBAdapter(appContext);
            dbAdapter.open();
            // Copies the result set into a local table under the base name "tmpincpl"; the
            // returned name is what the grid reads.
            tmpincpl = dbAdapter.slcopy("tmpincpl",results);

            return null;
        }

        @Override
        protected void onPostExecute(Void arg) {
            // The loader is closed before the attachment check, so the spinner goes away even if
            // the user has left the screen.
            sl.endLoader();
            if (getContext() == null) {
                return;
            }

            // Grid spec: ";" separates columns, "#" separates the query alias from the header, and
            // a third part such as "#data" marks the date column. Each alias must match one
            // produced by the SELECT above.
            String campuriGrid = "";
            campuriGrid = campuriGrid + "tip_docum#Tip";
            campuriGrid = campuriGrid + ";data#Data#data";
            campuriGrid = campuriGrid + ";nr_inreg#Numar";
            campuriGrid = campuriGrid + ";numar#Nr.Factura";
            campuriGrid = campuriGrid + ";obiect#Explicatii";

            campuriGrid = campuriGrid + ";incasari#Incasari";
            campuriGrid = campuriGrid + ";plati#Plati";
            campuriGrid = campuriGrid + ";datorii#Datorii";
            campuriGrid = campuriGrid + ";creante#Creante";
            campuriGrid = campuriGrid + ";alte_sume#Alte Sume";

            campuriGrid = campuriGrid + ";incas_val#Incasari Valuta";
            campuriGrid = campuriGrid + ";plati_val#Plati Valuta";
            campuriGrid = campuriGrid + ";datoriiv#Datorii Valuta";
            campuriGrid = campuriGrid + ";creantev#Creante Valuta";
            campuriGrid = campuriGrid + ";alte_sumev#Alte Sume Valuta";
            campuriGrid = campuriGrid + ";tip_valuta#Tip Valuta";

            campuriGrid = campuriGrid + ";den_parten#Partener";

            // Makegrid reads from the local table named by tmpincpl, not from the DbDataSet, so
            // the copy in doInBackground must have finished first, which onPostExecute guarantees.
            Makegrid impgrid = new Makegrid(getContext(), "Raport încasări-plăți", tmpincpl, campuriGrid, true);
            impgrid.loadPopup();
        }
    }

    /**
     * Subunit popup whose callback stores the chosen id_organiz and its name in raport.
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
     * Generic search popup that shows acc.UserName and returns u.iduser as the code, filtered by
     * the FROM and WHERE built in the click handler.
     */
    private class SelectUtilizator extends PopupCautareGeneric {
        public SelectUtilizator(String from, String where) {
            super(getContext(), "acc.UserName", "u.iduser", from, where, "Selectare utilizator");
        }

        @Override
        public void afterSelect(HashMap<String, String> valReturn) {
            // The popup returns the display value under "val_camp" and the code under "val_cod";
            // the code becomes the user_valid filter.
            String numeRezultat = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");
            raport.setId_utilizator(codRezultat);
            raport.setNume_utilizator(numeRezultat);
            updateInterfataRaport();
            closeDialog();
        }

    }

    /**
     * Partner popup over all partner types; the selected partner becomes the parent partner for
     * the attached-partner filter.
     */
    private class SelectParenAtasat extends PopupSelectiePartener {
        public SelectParenAtasat() {
            super(getContext(), TipuriParteneri.TOTI);
        }

        @Override
        public void selectPartener(Partener partener) {
                // The name is trimmed for display; the code is stored untrimmed and used untrimmed
                // in the par_parten subqueries.
                String numeRezultat = partener.getDEN_PARTEN().trim();
                String codRezultat = partener.getCOD_PARTEN();
                raport.setCod_part_atas(codRezultat);
                raport.setDen_part_atas(numeRezultat);
                updateInterfataRaport();
                closeDialog();
        }
    }

    /**
     * Partner popup over all partner types; the selected partner becomes the direct partner
     * filter.
     */
    private class SelectPartener extends PopupSelectiePartener {

        public SelectPartener() {
            super(getContext(), TipuriParteneri.TOTI);
        }

        @Override
        public void selectPartener(Partener partener) {
            String numeRezultat = partener.getDEN_PARTEN().trim();
            String codRezultat = partener.getCOD_PARTEN();
            // The code is stored as returned; LoadDate trims it when building the partner
            // condition.
            raport.setCod_parten(codRezultat);
            raport.setDen_parten(numeRezultat);
            updateInterfataRaport();
            closeDialog();
        }
    }

}
