/*
 * Activity with a form for one partner. It either loads an existing partner through PartenerDA to
 * edit it, or starts from an empty Partener built by PartenerBuilder. The county and country
 * dialogs and the online lookup write codes straight into the partener field. The text boxes and
 * check boxes are copied into it only by citestePartener, when Accept is pressed. accept validates
 * the data, then salvare either runs the UPDATE in modificarePartener or calls
 * PartenerDA.insertPartener, and on success returns the partner code to the caller and finishes.
 * The lookup button queries a companies API by fiscal code in an AsyncTask and fills the form from
 * the JSON reply.
 */
package com.welsabex.gestselmobile;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.PartenerDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.PartenerBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import org.json.JSONObject;

import java.sql.PreparedStatement;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adaugare / modificare partener (gene_partener), layout sparten.
 * Extras: "estenou" true + "nr_intern" = cod partener deschide partenerul spre modificare (aleg_parten);
 * altfel se adauga un partener nou (act_parten, srezervare). La salvare: RESULT_OK cu "cod_parten".
 */
public class sparten extends AppCompatActivity {

    private EditText txtDenumire, txtAlias, txtCod, txtRegComert, txtAdresa, txtLocalitate, txtCod_post;
    private EditText txtTel, txtFax, txtDen_contac, txtFunctie, txtTel_contac, txtEmail_contac;
    private RadioButton rbtnFizica, rbtnJuridica;
    private CheckBox rbtnClient, rbtnFurnizor, checkTVA, checkcuTVA;
    private Button myJudet, myTara;
    private TextView textViewCNP, textViewSERIE;
    private View layTva;

    /**
     * The partner being edited or added. The dialogs and the online lookup set its county and
     * country codes directly, because citestePartener does not read those buttons.
     */
    private Partener partener;
    /**
     * True only when the intent asked for an existing partner and PartenerDA found it. salvare
     * uses it to choose between UPDATE and insert.
     */
    private boolean eModificare = false;
    /**
     * The fiscal code as it was loaded, so accept can skip the duplicate check when the code is
     * unchanged. It stays empty for a new partner, so any non-empty code gets checked.
     */
    private String cod_fiscal_initial = "";
    private PartenerDA pda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Biblio.setLanguage(this);
        setContentView(R.layout.sparten);

        // Permits all operations on the main thread, where the partner lookup in onCreate and the
        // save on Accept run.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        pda = new PartenerDA(this);

        txtDenumire = findViewById(R.id.txtDenumire);
        txtAlias = findViewById(R.id.txtAlias);
        txtCod = findViewById(R.id.txtCod);
        txtRegComert = findViewById(R.id.txtRegComert);
        txtAdresa = findViewById(R.id.txtAdresa);
        txtLocalitate = findViewById(R.id.txtLocalitate);
        txtCod_post = findViewById(R.id.txtCod_post);
        txtTel = findViewById(R.id.txtTel);
        txtFax = findViewById(R.id.txtFax);
        txtDen_contac = findViewById(R.id.txtDen_contac);
        txtFunctie = findViewById(R.id.txtFunctie);
        txtTel_contac = findViewById(R.id.txtTel_contac);
        txtEmail_contac = findViewById(R.id.txtEmail_contac);
        rbtnFizica = findViewById(R.id.rbtnFizica);
        rbtnJuridica = findViewById(R.id.rbtnJuridica);
        rbtnClient = findViewById(R.id.rbtnClient);
        rbtnFurnizor = findViewById(R.id.rbtnFurnizor);
        checkTVA = findViewById(R.id.checkTVA);
        checkcuTVA = findViewById(R.id.checkcuTVA);
        myJudet = findViewById(R.id.myJudet);
        myTara = findViewById(R.id.myTara);
        textViewCNP = findViewById(R.id.textViewCNP);
        textViewSERIE = findViewById(R.id.textViewSERIE);
        layTva = findViewById(R.id.layTva);

        RadioGroup grupJF = findViewById(R.id.grupJF);
        grupJF.setOnCheckedChangeListener((group, checkedId) -> afisTipPersoana());
        myJudet.setOnClickListener(v -> aleg_judet());
        myTara.setOnClickListener(v -> aleg_tara());
        findViewById(R.id.clearCod).setOnClickListener(v -> txtCod.setText(""));
        // The box is read at click time, so the lookup uses whatever code is typed at that moment,
        // trimmed.
        findViewById(R.id.cmdScan).setOnClickListener(v -> new CautareOnline().execute(txtCod.getText().toString().trim()));
        findViewById(R.id.cmdRenunt).setOnClickListener(v -> finish());
        findViewById(R.id.cmdAccept).setOnClickListener(v -> accept());

        Bundle b = getIntent().getExtras();
        // Missing extras read as an empty code. Edit mode also needs estenou to be true, so a code
        // on its own opens an empty add form.
        String nr_intern = b == null ? "" : b.getString("nr_intern", "");
        if (b != null && b.getBoolean("estenou", false) && !nr_intern.trim().isEmpty()) {
            partener = pda.getPartenerByCodParten(nr_intern.trim());
            eModificare = partener != null;
        }
        // A code that PartenerDA does not find leaves eModificare false, and the screen falls back
        // to adding a new partner.
        if (eModificare) {
            setTitle(getResources().getString(R.string.partener) + " " + partener.getCOD_PARTEN().trim());
            afisPartener();
        } else {
            partener = new PartenerBuilder().createPartener();
            setTitle(getResources().getString(R.string.adaugare_partener));
            // New partners default to legal person.
            rbtnJuridica.setChecked(true);
        }
        // Sets the labels and the VAT block for the type chosen above, whether or not the group
        // listener fired.
        afisTipPersoana();
    }

    /**
     * Copies the loaded partner into the form, trimming padded column values. It also records the
     * starting fiscal code for the duplicate check in accept.
     */
    private void afisPartener() {
        txtDenumire.setText(partener.getDEN_PARTEN().trim());
        txtAlias.setText(partener.getDEN_REFER().trim());
        cod_fiscal_initial = partener.getCOD_FISCAL().trim();
        txtCod.setText(cod_fiscal_initial);
        txtRegComert.setText(partener.getNR_REG().trim());
        txtAdresa.setText(partener.getADRESA().trim());
        txtLocalitate.setText(partener.getLOCALITATE().trim());
        txtCod_post.setText(partener.getCOD_POSTAL().trim());
        txtTel.setText(partener.getTELEFON().trim());
        txtFax.setText(partener.getFAX().trim());
        txtDen_contac.setText(partener.getCONTACT().trim());
        txtFunctie.setText(partener.getTITLU().trim());
        txtTel_contac.setText(partener.getTELEFCONTA().trim());
        txtEmail_contac.setText(partener.getEMAIL().trim());
        (partener.isE_PF() ? rbtnFizica : rbtnJuridica).setChecked(true);
        // Position 0 of gru_binar is the supplier flag and position 1 is the client flag. A string
        // too short to reach a position leaves that box unchecked; for example "01" checks only
        // client.
        String gru_binar = partener.getGRU_BINAR();
        rbtnFurnizor.setChecked(gru_binar.length() > 0 && gru_binar.charAt(0) == '1');
        rbtnClient.setChecked(gru_binar.length() > 1 && gru_binar.charAt(1) == '1');
        checkTVA.setChecked(partener.isATRIBFISC());
        checkcuTVA.setChecked(partener.isTVA_INCAS());
        // Codes are shown by name through the parallel Biblio lists, or as the bare code when the
        // code is not listed.
        myJudet.setText(numeDinLista(Biblio.codJudetList, Biblio.numeJudetList, partener.getCOD_JUDET()));
        myTara.setText(numeDinLista(Biblio.codTaraList, Biblio.numeTaraList, partener.getIDTARA()));
    }

    /**
     * Walks both arrays up to the shorter length and returns the name at the first index whose
     * code matches, ignoring case and surrounding blanks. With no match it returns the trimmed
     * code. For example, " ro" matched against a list holding "RO" yields the name at that index,
     * while an unlisted "XX" yields "XX".
     */
    private static String numeDinLista(String[] coduri, String[] nume, String cod) {
        for (int i = 0; i < coduri.length && i < nume.length; i++)
            if (coduri[i].trim().equalsIgnoreCase(cod.trim())) return nume[i];
        return cod.trim();
    }

    /**
     * For a natural person the labels read as CNP and identity card series, and the VAT block is
     * hidden but keeps its space. For a legal person they read as fiscal code and register number.
     * The hidden VAT check boxes are still read on save.
     */
    private void afisTipPersoana() {
        boolean fizica = rbtnFizica.isChecked();
        textViewCNP.setText(getResources().getString(fizica ? R.string.cnp : R.string.cod_fiscal));
        textViewSERIE.setText(getResources().getString(fizica ? R.string.serie_numar_buletin : R.string.numar_registru));
        layTva.setVisibility(fizica ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Lists county names. A tap puts the name on the button and the code at the same index into
     * partener, so the two Biblio arrays must stay aligned.
     */
    private void aleg_judet() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, Biblio.numeJudetList);
        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.alegeti_judetul))
                .setSingleChoiceItems(adapter, -1, (dialog, item) -> {
                    myJudet.setText(Biblio.numeJudetList[item]);
                    partener.setCOD_JUDET(Biblio.codJudetList[item]);
                    dialog.dismiss();
                }).show();
    }

    /**
     * Works like aleg_judet, but for countries, using the country code and name arrays.
     */
    private void aleg_tara() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, Biblio.numeTaraList);
        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.alegeti_tara))
                .setSingleChoiceItems(adapter, -1, (dialog, item) -> {
                    myTara.setText(Biblio.numeTaraList[item]);
                    partener.setIDTARA(Biblio.codTaraList[item]);
                    dialog.dismiss();
                }).show();
    }

    /**
     * Copies every text box, trimmed, and every check box into partener. County and country codes
     * are left as the dialogs or the lookup set them.
     */
    private void citestePartener() {
        partener.setDEN_PARTEN(txtDenumire.getText().toString().trim());
        partener.setDEN_REFER(txtAlias.getText().toString().trim());
        partener.setCOD_FISCAL(txtCod.getText().toString().trim());
        partener.setNR_REG(txtRegComert.getText().toString().trim());
        partener.setADRESA(txtAdresa.getText().toString().trim());
        partener.setLOCALITATE(txtLocalitate.getText().toString().trim());
        partener.setCOD_POSTAL(txtCod_post.getText().toString().trim());
        partener.setTELEFON(txtTel.getText().toString().trim());
        partener.setFAX(txtFax.getText().toString().trim());
        partener.setCONTACT(txtDen_contac.getText().toString().trim());
        partener.setTITLU(txtFunctie.getText().toString().trim());
        partener.setTELEFCONTA(txtTel_contac.getText().toString().trim());
        partener.setEMAIL(txtEmail_contac.getText().toString().trim());
        partener.setE_PF(rbtnFizica.isChecked());
        partener.setATRIBFISC(checkTVA.isChecked());
        partener.setTVA_INCAS(checkcuTVA.isChecked());
        // gru_binar: pozitia 1 furnizor, pozitia 2 client; restul pozitiilor raman
        StringBuilder gru_binar = new StringBuilder(String.format("%-8s", partener.getGRU_BINAR()));
        setFlag(gru_binar, 0, rbtnFurnizor.isChecked());
        setFlag(gru_binar, 1, rbtnClient.isChecked());
        partener.setGRU_BINAR(gru_binar.toString());
    }

    /**
     * Ticking writes '1'. Unticking turns a '1' into '0' but leaves any other character, such as a
     * padding space, as it is.
     */
    private static void setFlag(StringBuilder sb, int poz, boolean bifat) {
        if (bifat) sb.setCharAt(poz, '1');
        else if (sb.charAt(poz) == '1') sb.setCharAt(poz, '0');
    }

    /**
     * The checks run in order, and each failing check shows a toast and stops: a name is required,
     * at least one of client or supplier must be ticked, and no other partner may have the same
     * fiscal code.
     */
    private void accept() {
        citestePartener();
        if (partener.getDEN_PARTEN().isEmpty()) {
            Toast.makeText(this, Biblio.exclamatie(getResources().getString(R.string.introduceti_nume_partener)), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!rbtnClient.isChecked() && !rbtnFurnizor.isChecked()) {
            Toast.makeText(this, getResources().getString(R.string.alegeti_tipul_clientului_client_furniz), Toast.LENGTH_SHORT).show();
            return;
        }
        String cod_fiscal = partener.getCOD_FISCAL();
        // The duplicate lookup runs only for a non-empty code that differs, ignoring case, from
        // the loaded one, so saving an unchanged partner does not match itself.
        if (!cod_fiscal.isEmpty() && !cod_fiscal.equalsIgnoreCase(cod_fiscal_initial) && pda.existaPartenerByCodFiscal(cod_fiscal)) {
            Toast.makeText(this, getResources().getString(R.string.msg_cf_duplicat_parteneri), Toast.LENGTH_LONG).show();
            return;
        }
        // An empty fiscal code is allowed only after the user confirms in a dialog. Yes saves; No
        // leaves the form open.
        if (cod_fiscal.isEmpty()) {
            new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.atentie))
                    .setMessage(getResources().getString(R.string.nu_ati_introdus_cod_fiscal) + ". \n \n" + Biblio.intrebare(getResources().getString(R.string.continuati_fara_introducerea_sa)))
                    .setPositiveButton(getResources().getString(R.string.da), (dialog, which) -> salvare())
                    .setNegativeButton(getResources().getString(R.string.nu), null)
                    .show();
        } else {
            salvare();
        }
    }

    private void salvare() {
        // In edit mode the code is the existing one when the UPDATE changed a row, and null
        // otherwise. For a new partner it is whatever insertPartener returns, with null taken as
        // failure.
        String cod_parten = eModificare ? (modificarePartener() ? partener.getCOD_PARTEN() : null) : pda.insertPartener(partener);
        if (cod_parten == null) {
            Toast.makeText(this, getResources().getString(R.string.eroare), Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this, getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // The caller receives the trimmed partner code under "cod_parten" with RESULT_OK. On
        // failure no result is set and the screen stays open.
        intent.putExtra("cod_parten", cod_parten.trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Scrie in gene_partener campurile din formular (latimile coloanelor ca la PartenerDA.insertPartener).
     */
    private boolean modificarePartener() {
        // LEFT cuts each text to its column width on the server, so long input is shortened rather
        // than rejected; for example, a 120-character name is stored as its first 100 characters.
        String sql = "UPDATE gene_partener SET den_parten = LEFT(?, 100), den_refer = LEFT(?, 50), cod_fiscal = LEFT(?, 13), " +
                " nr_reg = LEFT(?, 15), adresa = LEFT(?, 70), localitate = LEFT(?, 30), cod_postal = LEFT(?, 10), " +
                " cod_judet = LEFT(?, 4), idtara = LEFT(?, 2), telefon = LEFT(?, 50), fax = LEFT(?, 10), contact = LEFT(?, 40), " +
                " titlu = LEFT(?, 50), telefconta = LEFT(?, 50), email = LEFT(?, 60), gru_binar = LEFT(?, 8), " +
                " e_pf = ?, atribfisc = ?, tva_incas = ? WHERE cod_parten = ?";
        try (PreparedStatement pst = Biblio.getpSQLConn().prepareStatement(sql)) {
            String[] valori = {partener.getDEN_PARTEN(), partener.getDEN_REFER(), partener.getCOD_FISCAL(), partener.getNR_REG(),
                    partener.getADRESA(), partener.getLOCALITATE(), partener.getCOD_POSTAL(), partener.getCOD_JUDET(),
                    partener.getIDTARA(), partener.getTELEFON(), partener.getFAX(), partener.getCONTACT(), partener.getTITLU(),
                    partener.getTELEFCONTA(), partener.getEMAIL(), partener.getGRU_BINAR()};
            // Binds parameters 1 to 16 in array order, which must follow the SET list above.
            // Parameters 17 to 19 are the flags and 20 is the key.
            for (int i = 0; i < valori.length; i++) pst.setString(i + 1, valori[i]);
            pst.setBoolean(17, partener.isE_PF());
            pst.setBoolean(18, partener.isATRIBFISC());
            pst.setBoolean(19, partener.isTVA_INCAS());
            pst.setString(20, partener.getCOD_PARTEN());
            // Success means at least one row changed. Any exception is printed and reported as
            // false.
            return pst.executeUpdate() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Cauta firma dupa CUI in registrul public (acelasi serviciu ca PopupAdaugPartener); adresa serverului
     * se poate schimba din config "SERVER API OPENAPI".
     */
    private class CautareOnline extends AsyncTask<String, Void, String> {
        /**
         * Loader tied to this activity, shown while the request runs.
         */
        private final WelsabexLoader sl = new WelsabexLoader(sparten.this);

        @Override
        protected void onPreExecute() {
            sl.startLoader("Asteptati", "Preluare date...");
        }

        @Override
        protected String doInBackground(String... cui) {
            // An empty config value falls back to the default host. The fiscal code is appended to
            // the path exactly as given.
            String server = Biblio.daconfig("SERVER API OPENAPI").trim();
            if (server.isEmpty()) server = "https://api.openapi.ro";
            Request request = new Request.Builder().url(server + "/api/companies/" + cui[0]).get()
                    .addHeader("x-api-key", "YOUR_API_KEY").build();
            // Returns the body text whatever the HTTP status is; a network failure or any other
            // exception gives null.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread after the request. The loader is closed first so that it
            // goes away on every outcome.
            sl.endLoader();
            if (s == null) {
                Toast.makeText(sparten.this, getResources().getString(R.string.eroare), Toast.LENGTH_LONG).show();
                return;
            }
            try {
                JSONObject json = new JSONObject(s);
                // A reply with an "error" key is treated as an invalid fiscal code, and the form
                // is left unchanged.
                if (json.has("error")) {
                    Toast.makeText(sparten.this, getResources().getString(R.string.cod_fiscal_invalid), Toast.LENGTH_LONG).show();
                    return;
                }
                String denumire = json.optString("denumire");
                // Names of 50 or more characters are cut to their first 49, so both a 60-character
                // name and a 50-character name keep 49 characters.
                txtDenumire.setText(denumire.length() < 50 ? denumire : denumire.substring(0, 49));
                txtRegComert.setText(valoare(json, "numar_reg_com"));
                txtTel.setText(valoare(json, "telefon"));
                txtFax.setText(valoare(json, "fax"));
                txtCod_post.setText(valoare(json, "cod_postal"));
                // ultimul segment al adresei este localitatea
                String adresa = valoare(json, "adresa");
                // For example, "Str. Mare 1, Oras" puts "Oras" in locality and "Str. Mare 1" in
                // address. With no comma, the locality is emptied and the whole text goes into the
                // address.
                int virgula = adresa.lastIndexOf(',');
                txtLocalitate.setText(virgula < 0 ? "" : adresa.substring(virgula + 1).trim());
                txtAdresa.setText(virgula < 0 ? adresa : adresa.substring(0, virgula).trim());
                String judet = valoare(json, "judet");
                myJudet.setText(judet);
                // The button shows the county name as received, while the code comes from
                // Biblio.getCodJudet for that name.
                partener.setCOD_JUDET(Biblio.getCodJudet(judet));
                // Any non-empty tva value marks the firm as a VAT payer and sets the country code
                // to RO; otherwise the country code is cleared. The button then shows the matching
                // name, or the bare code.
                boolean platitorTva = !valoare(json, "tva").isEmpty();
                checkTVA.setChecked(platitorTva);
                partener.setIDTARA(platitorTva ? "RO" : "");
                myTara.setText(numeDinLista(Biblio.codTaraList, Biblio.numeTaraList, partener.getIDTARA()));
                // VAT on collection is ticked only when tva_la_incasare is an array whose first
                // element is not null. An empty array leaves it unticked.
                checkcuTVA.setChecked(json.optJSONArray("tva_la_incasare") != null && !json.getJSONArray("tva_la_incasare").isNull(0));
            } catch (Exception e) {
                // A malformed reply keeps whatever fields were filled before the failure.
                e.printStackTrace();
            }
        }

        /**
         * Missing keys and JSON null both give an empty string; other values are trimmed.
         */
        private String valoare(JSONObject json, String cheie) {
            return json.isNull(cheie) ? "" : json.optString(cheie).trim();
        }
    }
}
