/*
 * Builds and runs an Android dialog for entering a new business partner, keeping one Partener
 * record in step with the form as the user types, ticks or picks. Each text field, checkbox and
 * radio choice writes straight into that shared record through its listener, so validation and
 * saving read the record rather than the views. The accept button runs the checks, asks for
 * confirmation when the fiscal code is empty, inserts the record and hands it to an overridable
 * hook. A scan button fetches company data by fiscal code from a web API on a background task and
 * writes the result back into the views, which updates the record through the same listeners.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.PartenerDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.PartenerBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The record is created together with the object and showPopup does not replace it, so it holds
 * whatever the listeners have written since construction.
 */
public class PopupAdaugPartener {

    PartenerBuilder pb =new PartenerBuilder();
    /**
     * The one record the whole form edits; every listener writes into it, and verificari,
     * salvarePartener and the scan button read from it.
     */
    Partener partener=pb.createPartener() ;
    Context ctx;
    Activity ctxAct;
    GenericDA gda;
    PartenerDA pda;
    WelsabexLoader sl;

    /**
     * ctxAct stays null unless the context is an Activity; showPopup then returns without building
     * anything, since the form is inflated through the Activity's layout inflater.
     */
    public PopupAdaugPartener(Context ctx) {
        this.ctx = ctx;
        if(ctx instanceof Activity) {
            this.ctxAct = (Activity) ctx;
        }
        gda = new GenericDA(ctx);
        pda = new PartenerDA(ctx);
        sl = new WelsabexLoader(ctxAct);
    }


    private EditText txtAdresa, txtAlias, txtCod, txtCod_postal, txtDen_contac, txtDenumire, txtEmail_contac;
    private EditText txtFax, txtFunctie, txtLocalitate, txtRegComert, txtTel_contac, txtTelefon;
    private RadioButton rcmdFizica, rcmdJuridica;
    private CheckBox rcmdClient, rcmdFurnizor;
    private CheckBox checkTVA;
    private CheckBox checkcuTVA;
    private Button cmdTara,cmdJudet,cmdClear_cod;
    private Button cmdAccept,cmdRenunt,cmdScan;
    private TextView viewCNP, viewSerieNR;
    private View date_tva;
    protected AlertDialog dialogPartener;

    public void showPopup() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.ctx);
        if(ctxAct == null) {
            return;
        }
        LayoutInflater inflater = ctxAct.getLayoutInflater();

        builder.setTitle(ctx.getResources().getString(R.string.adaugare_partener)); //titlu popup

//        inflez layoutul
        final View v= inflater.inflate(R.layout.sparten_new, null);
        builder.setView(v);

        //obtin elementele din view si le "stranulez"
        txtDenumire = v.findViewById(R.id.txtDenumire);
        // Each text watcher copies the field's whole current text into the matching record field
        // on every change, so the record mirrors the view, including text set from code such as
        // the lookup result in onPostExecute.
        txtDenumire.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partener.setDEN_PARTEN(txtDenumire.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtAlias = v.findViewById(R.id.txtAlias);
        txtAlias.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partener.setDEN_REFER(txtAlias.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtCod = v.findViewById(R.id.txtCod);
        txtCod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partener.setCOD_FISCAL(txtCod.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // When the code field loses focus, verific_cnp checks its length, which only matters while
        // the natural-person option is selected.
        txtCod.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) verific_cnp();
            }
        });

        txtAdresa= v.findViewById(R.id.txtAdresa);
        txtAdresa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partener.setADRESA(txtAdresa.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtRegComert= v.findViewById(R.id.txtRegComert);
        txtRegComert.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partener.setNR_REG(txtRegComert.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtLocalitate= v.findViewById(R.id.txtLocalitate);
        txtLocalitate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partener.setLOCALITATE(txtLocalitate.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both VAT boxes set their boolean record flags directly; the setChecked calls in
        // onPostExecute also pass through these listeners.
        checkTVA = v.findViewById(R.id.checkTVA);
        checkTVA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                partener.setATRIBFISC(isChecked);
            }
        });

        checkcuTVA = v.findViewById(R.id.checkcuTVA);
        checkcuTVA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                partener.setTVA_INCAS(isChecked);
            }
        });

        txtCod_postal= v.findViewById(R.id.txtCod_post);
        txtCod_postal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partener.setCOD_POSTAL(txtCod_postal.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtTelefon= v.findViewById(R.id.txtTel);
        txtTelefon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partener.setTELEFON(txtTelefon.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtFax= v.findViewById(R.id.txtFax);
        txtFax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partener.setFAX(txtFax.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtDen_contac= v.findViewById(R.id.txtDen_contac);
        txtDen_contac.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partener.setCONTACT(txtDen_contac.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtFunctie= v.findViewById(R.id.txtFunctie);
        txtFunctie.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partener.setTITLU(txtFunctie.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtTel_contac= v.findViewById(R.id.txtTel_contac);
        txtTel_contac.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partener.setTELEFCONTA(txtTel_contac.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtEmail_contac= v.findViewById(R.id.txtEmail_contac);
        txtEmail_contac.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partener.setEMAIL(txtEmail_contac.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewCNP= v.findViewById(R.id.textViewCNP);
        viewSerieNR= v.findViewById(R.id.textViewSERIE);

        date_tva = v.findViewById(R.id.layTva);

        RadioGroup grupJF = v.findViewById(R.id.grupJF);

        rcmdJuridica= v.findViewById(R.id.rbtnJuridica);
        rcmdFizica= v.findViewById(R.id.rbtnFizica);

        final String persJuridica = ctx.getString(R.string.persoana_juridica );
        final String persFizica = ctx.getString(R.string.persoana_fizica );

        // The chosen button is matched by its label against the two string resources rather than
        // by id, so the layout labels must equal those resources. A checkedId of -1 (selection
        // cleared) is ignored. A legal person gets fiscal-code and registry labels, a visible VAT
        // section and E_PF false; a natural person gets personal-code and ID-series labels, a VAT
        // section that is hidden but still takes its space, and E_PF true.
        grupJF.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                if (rb != null && checkedId > -1) {
                    if(rb.getText().toString().contentEquals(persJuridica)){
                        viewCNP.setText(ctx.getResources().getString(R.string.cod_fiscal));
                        viewSerieNR.setText(ctx.getResources().getString(R.string.numar_registru));
                        date_tva.setVisibility(View.VISIBLE);
                        partener.setE_PF(false);
                    }else if(rb.getText().toString().contentEquals(persFizica)){
                        viewCNP.setText(ctx.getResources().getString(R.string.cnp));
                        viewSerieNR.setText(ctx.getResources().getString(R.string.serie_numar_buletin));
                        date_tva.setVisibility(View.INVISIBLE);
                        partener.setE_PF(true);
                    }
                }
            }
        });

        rcmdFurnizor= v.findViewById(R.id.rbtnFurnizor);
        // GRU_BINAR is kept as a flag string where position 0 is supplier and position 1 is
        // client; a null or empty value is first replaced by eight spaces so setCharAt has room.
        // Example: from null, ticking supplier gives "1" plus seven spaces, then ticking client
        // gives "11" plus six spaces, and unticking supplier then gives "01" plus six spaces.
        rcmdFurnizor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String gru_binar = partener.getGRU_BINAR();
                if (gru_binar==null || gru_binar.isEmpty()) gru_binar = "        ";

                StringBuilder myNewGruBinar = new StringBuilder(gru_binar);
                myNewGruBinar.setCharAt(0, isChecked ? '1' : '0');
                partener.setGRU_BINAR(myNewGruBinar.toString());
            }
        });

        rcmdClient= v.findViewById(R.id.rbtnClient);
        // Same flag string as the supplier box, writing position 1 and keeping every other
        // position as it is.
        rcmdClient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String gru_binar = partener.getGRU_BINAR();
                if (gru_binar==null || gru_binar.isEmpty()) gru_binar = "        ";

                StringBuilder myNewGruBinar = new StringBuilder(gru_binar);
                myNewGruBinar.setCharAt(1, isChecked ? '1' : '0');
                partener.setGRU_BINAR(myNewGruBinar.toString());
            }
        });

        cmdTara = v.findViewById(R.id.myTara);
        cmdJudet = v.findViewById(R.id.myJudet);
        cmdClear_cod = v.findViewById(R.id.clearCod);
        cmdAccept = v.findViewById(R.id.cmdAccept);
        cmdRenunt = v.findViewById(R.id.cmdRenunt);

        cmdTara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aleg_tara();
            }
        });
        cmdJudet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aleg_judet();
            }
        });
        // Clearing the text passes through the code field's watcher, so COD_FISCAL becomes empty
        // as well.
        cmdClear_cod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtCod.setText("");
            }
        });

        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without saving; whatever was typed remains only in the record.
                dialogPartener.cancel();
            }
        });

        // Order matters: verificari runs first, so a missing name, no role or a duplicate code
        // stops here before the empty-code question. A blank code then needs a yes in the
        // confirmation dialog to save, while a no leaves the form open for editing; a non-blank
        // code saves at once. The popup is not dismissed by this listener on either path.
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!verificari()) return;
                if(txtCod.getText().toString().trim().length()==0) {
                    new androidx.appcompat.app.AlertDialog.Builder(ctx).setTitle(ctx.getResources().getString(R.string.atentie))
                            .setMessage(ctx.getResources().getString(R.string.nu_ati_introdus_cod_fiscal) + ". \n \n" + Biblio.intrebare(ctx.getResources().getString(R.string.continuati_fara_introducerea_sa)))
                            .setIcon(ctx.getResources().getDrawable(android.R.drawable.ic_dialog_alert))
                            .setPositiveButton(ctx.getResources().getString(R.string.da), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    salvarePartener(partener);
                                }
                            })
                            .setNegativeButton(ctx.getResources().getString(R.string.nu), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                } else {
                    salvarePartener(partener);
                }

            }
        });

        cmdScan= v.findViewById(R.id.cmdScan);
        cmdScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the stored fiscal code, trimmed, rather than reading the view; the two
                // match because of the code field's watcher.
                caut_online(partener.getCOD_FISCAL().trim());
            }
        });

        // The dialog must be assigned before it is shown, because the cancel button's listener
        // reads this field.
        dialogPartener=builder.create();

        Biblio.setLanguage(ctx);

        // The resize mode makes the window shrink instead of being covered when the soft keyboard
        // opens.
        dialogPartener.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogPartener.show();

    }

    /**
     * Only the length is checked: with natural person selected, any code shorter than 13
     * characters triggers the warning, and 13 or more passes without its content being inspected.
     * Both answers just close the warning and keep the text, so this never blocks saving; for a
     * legal person nothing is checked.
     */
    private void verific_cnp(){
        if (rcmdFizica.isChecked()) {

            if (txtCod.getText().toString().length()<13) {
                new androidx.appcompat.app.AlertDialog.Builder(ctx).setTitle(ctx.getResources().getString(R.string.cnp))
                        .setMessage(ctx.getResources().getString(R.string.cnp_introdus_invalid) + ". \n \n" + Biblio.intrebare(ctx.getResources().getString(R.string.continuati_cu_informatia_eronata)))
                        .setIcon(ctx.getResources().getDrawable(android.R.drawable.ic_dialog_alert))
                        .setPositiveButton(ctx.getResources().getString(R.string.da), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setNegativeButton(ctx.getResources().getString(R.string.nu), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Shows the country names as a single-choice list with the second entry, index 1, pre-marked.
     * Picking item i puts name i on the button and code i into IDTARA, so the name and code arrays
     * must stay aligned by index.
     */
    public void aleg_tara() {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, Biblio.numeTaraList);
        builder.setTitle(ctx.getResources().getString(R.string.alegeti_tara)).setSingleChoiceItems(arrayAdapter, 1, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int item) {
                        cmdTara.setText(Biblio.numeTaraList[item]);
                        partener.setIDTARA(Biblio.codTaraList[item]);
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * Same pattern for counties, with index 1 pre-marked: name i goes on the button and code i
     * into COD_JUDET.
     */
    public void aleg_judet() {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, Biblio.numeJudetList);
        builder.setTitle(ctx.getResources().getString(R.string.alegeti_judetul)).setSingleChoiceItems(arrayAdapter, 1, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int item) {
                        cmdJudet.setText(Biblio.numeJudetList[item]);
                        partener.setCOD_JUDET(Biblio.codJudetList[item]);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Reads the record, not the views, and returns false at the first rule that fails: a short
     * toast for a missing name or role, a long one for a duplicate code. The duplicate lookup runs
     * only when a code was entered, so several partners without a code can be added.
     */
    private boolean verificari() {
        if (partener.getDEN_PARTEN().length() == 0) {
            Toast.makeText(ctx, Biblio.exclamatie(ctx.getResources().getString(R.string.introduceti_nume_partener)), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!rcmdClient.isChecked() && !rcmdFurnizor.isChecked()) {
            Toast.makeText(ctx, ctx.getResources().getString(R.string.alegeti_tipul_clientului_client_furniz), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (partener.getCOD_FISCAL().length() > 0 && pda.existaPartenerByCodFiscal(partener.getCOD_FISCAL())) {
            Toast.makeText(ctx, ctx.getResources().getString(R.string.msg_cf_duplicat_parteneri), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Starts the lookup off the UI thread; each call creates a fresh task, because an AsyncTask
     * instance can run only once.
     */
    public void caut_online(String cui){
        GetDateAnafLoader okHttpHandler = new GetDateAnafLoader();
        okHttpHandler.execute(cui);
    }

    /**
     * Only a non-empty returned code marks the record and passes it on to afterInsertAction; an
     * empty return leaves the record and the dialog as they were, with no message.
     */
    private void salvarePartener(Partener partener) {
        String codGenerat = pda.insertPartener(partener);
        if (!codGenerat.isEmpty()) {
            partener.setCOD_PARTEN(codGenerat);
            afterInsertAction(partener);
        }
    }

    /**
     * Does nothing here; a subclass can override it to act on the saved record, which by then
     * carries its generated code.
     */
    public void afterInsertAction(Partener partener) {}

    /**
     * doInBackground runs on a worker thread and only returns the raw response text; onPreExecute
     * and onPostExecute run on the UI thread, which is why every view update happens in
     * onPostExecute.
     */
    class GetDateAnafLoader extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            // A blank configuration value falls back to the built-in base address; the code is
            // appended to the companies path as given, without encoding.
            String server = Biblio.daconfig("SERVER API OPENAPI").trim();
            String[] url = {(server.isEmpty() ? "https://api.openapi.ro" : server) + "/api/companies/"+params[0]};
            Boolean[] useHttps = {true};

            final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            Map<String, String> params1 = new HashMap<>();
            JSONObject parameter = new JSONObject(params1);

            OkHttpClient client = new OkHttpClient();
            RequestBody body = RequestBody.create(JSON, parameter.toString());

            // A plain GET carrying a JSON content-type header and an API key header.
            Request request = new Request.Builder()
                    .url(url[0])
                    .get()
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("x-api-key", "YOUR_API_KEY")
                    .build();

            try {
                // execute blocks this worker thread until the reply arrives; an HTTP error status
                // does not throw, so its body is still returned and checked later for an "error"
                // key. Any exception, such as no network or a malformed address, is printed and
                // turns into a null result.
                Response response = client.newCall(request).execute();

                return response.body().string();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Paired with the two endLoader calls in onPostExecute, one on the null path and one
            // at the end.
            sl.startLoader("Asteptati", "Preluare date...");
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // request failed, nothing to parse
            if (s == null) {
                sl.endLoader();
                return;
            }

            try {
                // A reply with an "error" key counts as a rejected code, and only a toast is shown
                // with the form left unchanged. Otherwise each setText on an EditText also updates
                // the record through that field's watcher; the county button has no watcher, so
                // COD_JUDET is set directly from the county name.
                JSONObject json = new JSONObject(s);
                if(json.has("error")) {
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.cod_fiscal_invalid), Toast.LENGTH_LONG).show();
                } else {
                    String judet = json.getString("judet");
                    cmdJudet.setText(judet);
                    partener.setCOD_JUDET(Biblio.getCodJudet(judet));

                    String denumire = json.getString("denumire");

                    // Names under 50 characters are kept whole, longer ones are cut to their first
                    // 49; a 60-character name becomes 49 characters, and so does one of exactly
                    // 50.
                    if(denumire.length()<50){
                        txtDenumire.setText(json.getString("denumire"));
                    } else {
                        txtDenumire.setText(json.getString("denumire").substring(0,49));
                    };

                    txtRegComert.setText(json.getString("numar_reg_com"));

                    // org.json's getString turns a JSON null into the text "null", so that text,
                    // in any letter case, means no phone and the field is cleared.
                    String telefon = json.getString("telefon");
                    if(telefon.compareToIgnoreCase("null")!=0) {
                        txtTelefon.setText(telefon);
                    } else {
                        txtTelefon.setText("");
                    }

                    // The address is split on commas and the last piece is taken as the locality.
                    // Example: "A,B" gives pieces "A" and "B", so the locality is "B" and the
                    // address keeps length 3 minus 1 minus 1, i.e. "A", dropping the comma too.
                    // With fewer than two pieces the whole text goes into the address and the
                    // locality is left alone. For the capital's county the second-to-last piece
                    // becomes the locality, and the address loses the last piece plus 12 more
                    // characters.
                    String adresa = json.getString("adresa");
                    String[] localitate = adresa.split(",");
                    if(localitate.length < 2){
                        txtAdresa.setText(adresa);
                    } else if(judet.compareToIgnoreCase("Municipiul București")!=0){
                        txtLocalitate.setText(localitate[localitate.length-1]);

                        txtAdresa.setText(json.getString("adresa").substring(0, adresa.length()-localitate[localitate.length-1].length() - 1));
                    } else {
                        txtLocalitate.setText(localitate[localitate.length-2]);
                        txtAdresa.setText(json.getString("adresa").substring(0, adresa.length()-localitate[localitate.length-1].length() - 12));
                    }

                    // Fax and postal code are written only when present; unlike the phone, a
                    // missing value leaves whatever was already typed.
                    String fax = json.getString("fax");
                    if(fax.compareToIgnoreCase("null")!=0) txtFax.setText(json.getString("fax"));
                    String codPostal = json.getString("cod_postal");
                    if(codPostal.compareToIgnoreCase("null")!=0) txtCod_postal.setText(json.getString("cod_postal"));

                    cmdJudet.setText(json.getString("judet"));
                    // A non-null VAT value ticks the VAT box and sets the country code to RO; a
                    // null one unticks it and blanks the country code. The country button's text
                    // is not changed here.
                    String tva = json.getString("tva");
                    if(tva.compareToIgnoreCase("null")!=0){
                        checkTVA.setChecked(true);
                        partener.setIDTARA("RO");
                    } else {
                        partener.setIDTARA("");
                        checkTVA.setChecked(false);
                    }

                    // isNull(0) is true both for an empty array and for a null first element, so
                    // only a non-null first entry ticks the cash-VAT box. getJSONArray throws if
                    // the key is missing or is not an array.
                    if(json.getJSONArray("tva_la_incasare").isNull(0)){
                        checkcuTVA.setChecked(false);
                    } else {
                        checkcuTVA.setChecked(true);
                    }

                }

            } catch (JSONException e) {
                // A missing key or malformed reply lands here; fields filled before the failing
                // key keep their new values, and the rest are left as they were.
                e.printStackTrace();
            }

            // Reached after success, after an error reply and after a JSONException, since the
            // catch does not return.
            sl.endLoader();

        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

}
