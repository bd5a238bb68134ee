/*
 * Collects email and phone recipients for a confirmation code tied to document nrIntern and queues
 * them through GenericDA.insertBufferSMS. Contacts live in two maps of four parallel lists keyed
 * nume, titlu, email and telefon, with one index across the lists being one contact.
 * contacteSelectate holds the chosen contacts shown in the main list, and contacte holds the
 * candidates loaded for partner cod_parten and shown in a popup. A tap in that popup or in the
 * manual entry popup adds to the selection, and a long press removes from it. Accept stores the
 * joined addresses with a four-character code, and Renunt closes only after confirmation.
 */
package com.welsabex.gestselmobile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class smsg_comenzi extends AppCompatActivity {

    private Biblio myBiblio;
    private Connection pConSQL                          = null;
    private ProgressDialog PDiag;

    ListView lstContacte;
    TextView titluHeader, headerTabelContacte;
    EditText txtTelefon, txtEmail, txtNume, txtTitlu;

    private CustomAdapterContacte customAdapter, customAdapterContacteSelectate;

    /**
     * Candidates from the last getContacte call. The four lists must stay equal in length, because
     * the adapter counts by nume and reads the others at the same index.
     */
    private HashMap<String, ArrayList<String>> contacte = new HashMap<>();
    /**
     * The current selection, in the same four-list layout. acceptAction reads its email and
     * telefon lists, and getContacte passes them into its query to exclude entries already
     * selected.
     */
    private HashMap<String, ArrayList<String>> contacteSelectate = new HashMap<>();


    // parametrii de intrare
    private String cod_parten, nrIntern;

    Button cmdAdaugPoz, cmdParten, cmdRenunt, cmdAccept;
    /**
     * Kept in a field so the item listener in createPopupContacte can close the popup once its
     * last candidate is taken.
     */
    AlertDialog dialogContacteDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getSupportActionBar().hide();
        setContentView(R.layout.dest_mail);

        // All four keys must exist before the adapters, getContacte and the add and remove helpers
        // call get on them, which would otherwise return null.
        contacteSelectate.put("nume", new ArrayList<String>());
        contacteSelectate.put("titlu", new ArrayList<String>());
        contacteSelectate.put("email", new ArrayList<String>());
        contacteSelectate.put("telefon", new ArrayList<String>());
        contacte.put("nume", new ArrayList<String>());
        contacte.put("titlu", new ArrayList<String>());
        contacte.put("email", new ArrayList<String>());
        contacte.put("telefon", new ArrayList<String>());

        myBiblio = new Biblio();
        pConSQL	= myBiblio.getpSQLConn();

        lstContacte = (ListView)findViewById(R.id.lstDate);
        cmdAdaugPoz = (Button)findViewById(R.id.cmdAdaugPoz);
        cmdParten = (Button)findViewById(R.id.cmdParten);
        cmdRenunt = (Button)findViewById(R.id.cmdRenunt);
        cmdAccept = (Button)findViewById(R.id.cmdAccept);
        titluHeader = (TextView)findViewById(R.id.titlu);

        Bundle extras = getIntent().getExtras();

        // An explicit codParten extra takes precedence; the partner is looked up from the document
        // below only when this extra is absent.
        if (extras.containsKey("codParten"))
            cod_parten = extras.getString("codParten");

        if (extras.containsKey("titluHeader"))
            titluHeader.setText(extras.getString("titluHeader"));

        if (extras.containsKey("nrIntern")) {
            nrIntern = extras.getString("nrIntern");
            // Reads part_crean from the gest_docum row whose nr_intern matches, through
            // Biblio.dacSQL, and uses it as the partner code.
            if (!extras.containsKey("codParten"))
                cod_parten = Biblio.dacSQL("gest_docum", "part_crean", "nr_intern = " + Biblio.sqlval(nrIntern), this);
        }

        cmdAdaugPoz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adaugAction();
            }
        });

        cmdParten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mailPartenAction();
            }
        });

        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renuntAction();
            }
        });

        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptAction();
            }
        });

        customAdapterContacteSelectate = new CustomAdapterContacte(contacteSelectate);
        customAdapter = new CustomAdapterContacte(contacte);

        // The main list starts on the selection; the candidates adapter is attached only to the
        // popup list in createPopupContacte.
        lstContacte.setAdapter(customAdapterContacteSelectate);
        lstContacte.setDividerHeight(0);

        lstContacte.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press removes the contact at that index from all four selected lists at
                // once, which keeps them aligned.
                removeFromList(contacteSelectate, position);

                customAdapterContacteSelectate.notifyDataSetChanged();
                return false;
            }
        });

    }

    private void adaugPozitieAction(String functie, String telefon, String email, String nume){

        // Null parts become empty strings, so the lists hold no nulls; showDataTextView and
        // acceptAction call isEmpty on their entries.
        if (functie == null)
            functie = "";
        if (telefon == null)
            telefon = "";
        if (email == null)
            email = "";
        if (nume == null)
            nume = "";

        contacteSelectate.get("titlu").add(functie);
        contacteSelectate.get("telefon").add(telefon);
        contacteSelectate.get("email").add(email);
        contacteSelectate.get("nume").add(nume);

        customAdapterContacteSelectate.notifyDataSetChanged();
    }

    private void mailPartenAction(){
        showContacte(cod_parten);
    }

    private void renuntAction(){

        // Answering Da closes the activity without calling insertBufferSMS, so nothing is queued;
        // answering Nu keeps the activity open.
        showDaNuDialogTrimitere("Trimiteti comanda catre soferi fara emiterea unui cod de livrare? (aceasta va putea fi livrata fara confirmare).");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void acceptAction(){
        String numereTelefonFinale = "";
        String emailuriFinale = "";

        // Empty entries are skipped, and each kept one is trimmed and followed by a comma. For
        // emails a@x, empty and b@y this builds a@x,b@y, with a trailing comma, and that string is
        // then passed to Biblio.removeLastChar.
        for (String s: contacteSelectate.get("email"))
            if (!s.isEmpty())
                emailuriFinale += s.trim() + ",";

        for (String s: contacteSelectate.get("telefon"))
            if (!s.isEmpty())
                numereTelefonFinale += s.trim() + ",";

        // At least one phone or email is required; with none, the activity stays open with a toast
        // and nothing is stored.
        if (!numereTelefonFinale.isEmpty() || !emailuriFinale.isEmpty()) {
            // The code is the first four characters of the upper-cased result of Biblio.getNonce,
            // and it is stored next to the joined addresses.
            String codConfirmare = Biblio.getNonce().toUpperCase().substring(0,4);

            if (!numereTelefonFinale.isEmpty())
                numereTelefonFinale = Biblio.removeLastChar(numereTelefonFinale);

            if (!emailuriFinale.isEmpty())
                emailuriFinale = Biblio.removeLastChar(emailuriFinale);

            GenericDA gda = new GenericDA(this);
            gda.insertBufferSMS(nrIntern, emailuriFinale, numereTelefonFinale, codConfirmare);
            finish();
        } else {
            Toast.makeText(this,"Nu ați selectat/introdus datele către care să se trimită SMS/Mail cu codul pentru livrare!", Toast.LENGTH_LONG).show();
        }
    }

    private void adaugAction(){
        createPopupInsertContact();
    }

    private void showContacte(String cod_parten){
        PDiag = ProgressDialog.show(this,"Asteptati","Afisare contacte...",true);

        // getContacte runs here on the calling thread, before the worker starts. The worker only
        // posts the result handling back to the UI thread, where the progress dialog is also
        // dismissed.
        getContacte(cod_parten);

        Thread trd = new Thread(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When no candidates are left, the toast depends on whether anything is
                        // already selected, since selected contacts are excluded by the query and
                        // may be why the list is empty.
                        if (contacte.get("nume").isEmpty()) {
                            if (contacteSelectate.get("nume").isEmpty())
                                Toast.makeText(smsg_comenzi.this, "Nu există adrese de e-mail atașate partenerului", Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(smsg_comenzi.this, "Nu există alte date de contact atașate partenerului, pe lângă cele selectate deja", Toast.LENGTH_LONG).show();
                        } else {
                            // The popup uses the same contacte map that customAdapter reads, so
                            // notifying the adapter shows the fresh rows.
                            createPopupContacte();
                            customAdapter.notifyDataSetChanged();
                        }

                        PDiag.dismiss();
                    }
                });
            }
        });
        trd.start();
    }

    private HashMap<String, ArrayList<String>> getContacte(String cod_parten){

        // checkConnection may replace the shared connection, and the query below takes it again
        // from Biblio.getpSQLConn rather than from pConSQL.
        checkConnection();
        // The lists are cleared in place rather than replaced, because customAdapter reads these
        // same lists through the shared map.
        contacte.get("nume").clear();
        contacte.get("titlu").clear();
        contacte.get("email").clear();
        contacte.get("telefon").clear();

        try (Statement myStmt             		= Biblio.getpSQLConn().createStatement()) {
            // Partner's own contact plus its rows in gene_contacte, minus fully blank rows and
            // rows whose email (or, without an email, phone) is already selected.
            String selectQuery = " SELECT * \n" +
                    "FROM (SELECT p.contact as nume, \n" +
                    " p.titlu as titlu, \n" +
                    " p.email as email, \n" +
                    " p.telefconta as telefon \n" +
                    " FROM gene_partener p \n" +
                    " WHERE p.cod_parten = " + Biblio.sqlval(cod_parten) + "\n" +

                    " UNION ALL \n" +

                    " SELECT c.nume, \n" +
                    " c.titlu, \n" +
                    " c.email, \n" +
                    " c.telefon \n" +
                    " FROM gene_contacte c \n" +
                    " WHERE c.cod_parten = " + Biblio.sqlval(cod_parten) + ") tmp \n" +
                    " WHERE (tmp.nume != '' OR tmp.titlu != '' OR tmp.email != '' OR tmp.telefon != '') " +
                    " AND ((COALESCE(tmp.email, '') = '' AND COALESCE(tmp.telefon, '') NOT IN ( " + Biblio.arrayListToSqlList(contacteSelectate.get("telefon")) + " )) " +
                    " OR tmp.email NOT IN ( " + Biblio.arrayListToSqlList(contacteSelectate.get("email")) + " )) ";

            // For example, once Biblio.arrayListToSqlList lists a@x from the selected emails, a
            // row with email a@x fails both the empty-email branch and the email NOT IN test, so
            // it is left out.
            ResultSet results                  		= myStmt.executeQuery(selectQuery);

            while (results.next())
            {
                // SQL nulls become empty strings through the default of Objects.toString and are
                // then trimmed, so later isEmpty checks see no nulls.
                Objects.requireNonNull(contacte.get("nume")).add(Objects.toString(results.getString("nume"), "").trim());
                Objects.requireNonNull(contacte.get("titlu")).add(Objects.toString(results.getString("titlu"), "").trim());
                Objects.requireNonNull(contacte.get("email")).add(Objects.toString(results.getString("email"), "").trim());
                Objects.requireNonNull(contacte.get("telefon")).add(Objects.toString(results.getString("telefon"), "").trim());
            }


            results.close();
            myStmt.close();
        }
        catch (Exception e) {
            // A failed query is only printed. Rows read before the failure stay in contacte, and
            // when there are none, showContacte reports that no contacts exist.
            e.printStackTrace();
        }

        return contacte;
    }

    /**
     * An empty value hides its view instead of leaving a blank line. Each row is newly inflated
     * for its position, so a hidden view never carries over to another contact.
     */
    private void showDataTextView(TextView t, String text){
        if (text.isEmpty())
            t.setVisibility(View.GONE);
        else
            t.setText(text);
    }

    /**
     * The four EditText fields are reassigned to each newly opened popup, so the Ok handler reads
     * the fields of the latest popup.
     */
    public void createPopupInsertContact(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final AlertDialog alertDialog;

        View v = getLayoutInflater().inflate(R.layout.scontact,null);

        dialogBuilder.setView(v);

        txtTelefon = (EditText) v.findViewById(R.id.txtTelefon);
        txtEmail = (EditText) v.findViewById(R.id.txtEmail);
        txtNume = (EditText) v.findViewById(R.id.txtNume);
        txtTitlu = (EditText) v.findViewById(R.id.txtFunctie);

        dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Email or phone is required, while name and title may be empty. The dialog closes
                // in both branches, so an invalid entry has to be typed again in a new popup.
                if (txtEmail.getText().toString().isEmpty() && txtTelefon.getText().toString().isEmpty()) {
                    Toast.makeText(smsg_comenzi.this, "Completați obligatoriu adresa de email sau numărul de telefon!", Toast.LENGTH_SHORT).show();
                    dialog.cancel();
                } else {
                    adaugPozitieAction(txtTitlu.getText().toString(), txtTelefon.getText().toString(), txtEmail.getText().toString(), txtNume.getText().toString());
                    dialog.cancel();
                }
            }
        });

        dialogBuilder.setTitle("Detalii contact");
        alertDialog = dialogBuilder.create();

        Objects.requireNonNull(alertDialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        alertDialog.show();
    }

    public void createPopupContacte(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        View v = getLayoutInflater().inflate(R.layout.generic_popup_list_table,null);

        dialogBuilder.setView(v);

        // From here on lstContacte points at the popup's list. The main list keeps the adapter and
        // long-press listener that were set on its own view.
        lstContacte = (ListView) v.findViewById(R.id.lstDate);
        lstContacte.setDividerHeight(0);
        lstContacte.setAdapter(customAdapter);

        headerTabelContacte = (TextView) v.findViewById(R.id.titluHeader);
        headerTabelContacte.setText("Contacte client");

        lstContacte.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long l) {
                // The values are read before removeFromList, because removing shifts later indexes
                // down by one; the tapped contact moves from the candidates to the selection.
                adaugPozitieAction(contacte.get("titlu").get(pos), contacte.get("telefon").get(pos), contacte.get("email").get(pos), contacte.get("nume").get(pos));

                removeFromList(contacte, pos);

                customAdapter.notifyDataSetChanged();

                // When the last candidate is taken, the popup closes itself through
                // dialogContacteDB, which is assigned below before the dialog can be shown.
                if (contacte.get("titlu").size() == 0)
                    dialogContacteDB.cancel();
            }
        });

        dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        dialogContacteDB = dialogBuilder.create();

        Objects.requireNonNull(dialogContacteDB.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogContacteDB.show();
    }

    class CustomAdapterContacte extends BaseAdapter {

        private HashMap<String, ArrayList<String>> contacte = new HashMap<>();

        public CustomAdapterContacte(HashMap<String, ArrayList<String>> contacte){
            this.contacte = contacte;
        }

        @Override
        public int getCount() {
            // The count comes from the nume list alone, so getView relies on the other three lists
            // having at least as many entries.
            return contacte.get("nume").size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            view = getLayoutInflater().inflate(R.layout.row_contacte,null);

            TextView emailTxt = (TextView) view.findViewById(R.id.emailTxt);
            TextView nrTelefonTxt = (TextView) view.findViewById(R.id.nrTelefonTxt);
            TextView functieTxt = (TextView) view.findViewById(R.id.functieTxt);
            TextView contactTxt = (TextView) view.findViewById(R.id.contactTxt);

            showDataTextView(contactTxt, contacte.get("nume").get(position));
            showDataTextView(functieTxt, contacte.get("titlu").get(position));
            showDataTextView(nrTelefonTxt, contacte.get("telefon").get(position));
            showDataTextView(emailTxt, contacte.get("email").get(position));

            return view;
        }
    }

    /**
     * Removes the same index from each of the four lists. An index out of range makes the first
     * remove throw before any list has changed.
     */
    private void removeFromList(Map<String, ArrayList<String>> list, int position){
        list.get("titlu").remove(position);
        list.get("telefon").remove(position);
        list.get("email").remove(position);
        list.get("nume").remove(position);
    }

    /**
     * A null pConSQL makes isClosed throw, and that exception is caught and leads to the
     * reconnect. Failures are only printed, so callers continue without knowing whether a
     * connection exists.
     */
    private void checkConnection(){

        Statement myStmt;
        boolean fac_reconect = false;

        try {
            if(pConSQL.isClosed()==true){
                myBiblio.conectareSQL(smsg_comenzi.this);
                pConSQL=Biblio.getpSQLConn();
                if (pConSQL==null || pConSQL.isClosed()==true){
                    return;
                }
            }
            // test query to check that the connection is alive
            myStmt = pConSQL.createStatement();
            try {
                myStmt.executeQuery("SELECT slid FROM gene_genunit");
            } finally {
                // The finally block closes the test statement whether the query succeeds or
                // throws.
                myStmt.close();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            fac_reconect = true;
        }

        if (fac_reconect==true){
            try {
                myBiblio.conectareSQL(smsg_comenzi.this);
                pConSQL=Biblio.getpSQLConn();
                if (pConSQL==null || pConSQL.isClosed()==true){
                    return;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {}

    /**
     * Empty listeners are still passed so that the dialog creates both buttons. The real handlers
     * are attached in onShow, because getButton returns the buttons only once the dialog is shown,
     * and a listener set directly on a button stops the dialog from closing by itself.
     */
    private void showDaNuDialogTrimitere(String text){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Atenție!");
        builder.setMessage(text);
        builder.setNegativeButton("Nu", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        builder.setPositiveButton("Da", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finish();
                    }
                });

                Button nuButon = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                nuButon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // Neither a touch outside nor the back key can close the dialog, so the user must choose
        // Da or Nu.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

}
