/*
 * Lets the user build a list of mail recipients, each with a name, title, email and phone, and
 * then either hands the list back to the calling screen or records it for a document. onCreate
 * reads the intent extras, seeds the selected list from them and wires the buttons. Contacts are
 * added by typing one into a popup, or by picking from the partner's contacts, which a worker
 * thread loads over SQL and a second popup lists. Both lists are maps of four parallel string
 * lists kept at equal length, and two adapters read them by position. Accept either returns the
 * lists as a result or stores the joined emails through GenericDA.
 */
package com.welsabex.gestselmobile.ClaseGenerice;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.R;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DestMail extends AppCompatActivity {

    private CustomAdapterContacte customAdapter;
    private CustomAdapterContacte customAdapterContacteSelectate;
    private Biblio myBiblio;
    private Connection pConSQL = null;
    private ProgressDialog PDiag;
    private AlertDialog dialogContacteDB;
    private String cod_parten, nrIntern;
    private boolean doarSelectie = false;
    private String eroareContacte;

    /**
     * Both maps use the keys nume, titlu, email and telefon, and index i across the four lists is
     * one contact; contacte holds database rows not yet picked, contacteSelectate holds the chosen
     * recipients.
     */
    private HashMap<String, ArrayList<String>> contacte = new HashMap<>();
    private HashMap<String, ArrayList<String>> contacteSelectate = new HashMap<>();

    TextView headerTabelContacte, titluHeader;
    ListView lstContacte;
    Button cmdAdaugPoz, cmdParten, cmdRenunt, cmdAccept;
    EditText txtTelefon, txtEmail, txtNume, txtTitlu;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Objects.requireNonNull(this.getSupportActionBar()).hide();
        setContentView(R.layout.dest_mail);

        Biblio.setLanguage(DestMail.this);

        // The four lists must exist before the adapters are built and before populateFromBundle
        // pads them, since both index them directly by key.
        contacteSelectate.put("nume", new ArrayList<String>());
        contacteSelectate.put("titlu", new ArrayList<String>());
        contacteSelectate.put("email", new ArrayList<String>());
        contacteSelectate.put("telefon", new ArrayList<String>());

        contacte.put("nume", new ArrayList<String>());
        contacte.put("titlu", new ArrayList<String>());
        contacte.put("email", new ArrayList<String>());
        contacte.put("telefon", new ArrayList<String>());

        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();

        lstContacte = (ListView) findViewById(R.id.lstDate);

        cmdAdaugPoz = (Button) findViewById(R.id.cmdAdaugPoz);
        cmdParten = (Button) findViewById(R.id.cmdParten);
        cmdRenunt = (Button) findViewById(R.id.cmdRenunt);
        cmdAccept = (Button) findViewById(R.id.cmdAccept);

        titluHeader = (TextView) findViewById(R.id.titlu);


        Bundle b = getIntent().getExtras();
        assert b != null;
        if (b.containsKey("codParten"))
            cod_parten = b.getString("codParten");
        if (b.containsKey("titluHeader"))
            titluHeader.setText(b.getString("titluHeader"));
        // An internal number without a partner code gets its partner from Biblio.dacSQL on
        // gest_docum.part_crean, so the partner-contacts button still has a code to query.
        if (b.containsKey("nrIntern")) {
            nrIntern = b.getString("nrIntern");
            if (!b.containsKey("codParten")) {
                cod_parten = Biblio.dacSQL("gest_docum", "part_crean", "nr_intern = " + Biblio.sqlval(nrIntern), DestMail.this);
            }
        }

        if (b.containsKey("doarSelectie"))
            doarSelectie = b.getBoolean("doarSelectie");

        cmdAdaugPoz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adaugAction();
            }
        });
        cmdParten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mailPartenAction();
            }
        });
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renuntAction();
            }
        });
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptAction();
            }
        });

        // Each adapter keeps a reference to its map, not a copy, so lists later replaced or
        // changed in the map show up after notifyDataSetChanged.
        customAdapterContacteSelectate = new CustomAdapterContacte(contacteSelectate);
        customAdapter = new CustomAdapterContacte(contacte);
        lstContacte.setAdapter(customAdapterContacteSelectate);
        lstContacte.setDividerHeight(0);

        // Long-pressing a row removes that index from all four selected lists.
        lstContacte.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                removeFromList(contacteSelectate, i);
                customAdapterContacteSelectate.notifyDataSetChanged();
                return false;
            }
        });
        // Runs after the adapters exist, because it ends with a notifyDataSetChanged on the
        // selected adapter.
        populateFromBundle(b);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen without setting a result.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces each list that the caller passed under the same keys acceptAction writes back, so a
     * recipient list can round-trip through this screen.
     */
    private void populateFromBundle(Bundle b) {
        if (b.containsKey("emails")) {
            contacteSelectate.put("email", b.getStringArrayList("emails"));
        }
        if (b.containsKey("titluri"))
            contacteSelectate.put("titlu", b.getStringArrayList("titluri"));
        if (b.containsKey("nume"))
            contacteSelectate.put("nume", b.getStringArrayList("nume"));
        if (b.containsKey("telefoane"))
            contacteSelectate.put("telefon", b.getStringArrayList("telefoane"));


        //Normalize hashMap values
        int maxSize = 0, size;
        // Padding keeps the lists the same length, which getCount and getView rely on; for example
        // 3 emails and 1 name give maxSize 3, and the name list gets 2 empty strings appended.
        for (Map.Entry<String, ArrayList<String>> entry : contacteSelectate.entrySet())
            if ((size = contacteSelectate.get(entry.getKey()).size()) > maxSize) maxSize = size;
        for (Map.Entry<String, ArrayList<String>> entry : contacteSelectate.entrySet())
            if ((size = contacteSelectate.get(entry.getKey()).size()) < maxSize)
                for (int i = 0; i < (maxSize - size); i++)
                    contacteSelectate.get(entry.getKey()).add("");

        customAdapterContacteSelectate.notifyDataSetChanged();

    }

    /**
     * Null arguments become empty strings, so the lists never hold null and showDataTextView can
     * call isEmpty on every cell.
     */
    private void adaugPozitieAction(String functie, String telefon, String email, String contact) {
        functie = functie == null ? "" : functie;
        telefon = telefon == null ? "" : telefon;
        email = email == null ? "" : email;
        contact = contact == null ? "" : contact;
        contacteSelectate.get("titlu").add(functie);
        contacteSelectate.get("telefon").add(telefon);
        contacteSelectate.get("email").add(email);
        contacteSelectate.get("nume").add(contact);
        customAdapterContacteSelectate.notifyDataSetChanged();
    }

    private void mailPartenAction() {
        showContacte(cod_parten);
    }

    private void renuntAction() {
        finish();
    }

    private void acceptAction() {

        // In selection-only mode the four lists go back to the caller unchanged, including entries
        // without an email.
        if (doarSelectie) {
            Intent resultIntent = new Intent();
            resultIntent.putStringArrayListExtra("emails", contacteSelectate.get("email"));
            resultIntent.putStringArrayListExtra("titluri", contacteSelectate.get("titlu"));
            resultIntent.putStringArrayListExtra("nume", contacteSelectate.get("nume"));
            resultIntent.putStringArrayListExtra("telefoane", contacteSelectate.get("telefon"));
            setResult(RESULT_OK, resultIntent);
            finish();
        } else if (contacteSelectate.get("email").size() > 0) {
            GenericDA gda = new GenericDA(this);
            String listaMails = contacteSelectate.get("email").toString().replace("[", "").replace("]", "").replace(" ", "");
            gda.insertMailDoc(nrIntern, listaMails);
            Toast.makeText(this, getResources().getString(R.string.doc_va_fi_trimis_catre_mailurile) + ": " + listaMails, Toast.LENGTH_LONG).show();
            finish();
        } else {
            Toast.makeText(this, getResources().getString(R.string.nu_ati_selectat_introdus_mailuri), Toast.LENGTH_SHORT).show();
        }
    }

    private void adaugAction() {
        createPopupInsertContact();
    }

    private void showContacte(String cod_parten) {

        // The progress dialog is shown on the UI thread before the worker starts and is dismissed
        // only inside the posted callback, after the result has been handled.
        PDiag = ProgressDialog.show(this, getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_contacte) + "...", true);

        // The query runs on the worker thread. The worker then posts the result handling back to
        // the UI thread, where the dialog is dismissed.
        new Thread(new Runnable() {
            public void run() {
                getContacte(cod_parten);
                Objects.requireNonNull(DestMail.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An error wins over results. With no rows, the message depends on whether
                        // emails are already selected, because the query excludes those; an empty
                        // result can then mean every contact is already picked.
                        if (eroareContacte != null) {
                            Toast.makeText(DestMail.this, eroareContacte, Toast.LENGTH_LONG).show();
                        } else if (contacte.get("nume").isEmpty()) {
                            if (contacteSelectate.get("email").isEmpty())
                                Toast.makeText(DestMail.this, getResources().getString(R.string.partener_fara_adrese_mail), Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(DestMail.this, getResources().getString(R.string.nu_alte_date_contact_partener), Toast.LENGTH_LONG).show();
                        } else {
                            createPopupContacte();
                            customAdapter.notifyDataSetChanged();
                        }
                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Fills the shared contacte map in place and records any failure in eroareContacte for the UI
     * callback; it runs on the worker thread.
     */
    private HashMap<String, ArrayList<String>> getContacte(String cod_parten) {

        checkConnection();

        // The lists are cleared rather than replaced, so customAdapter keeps pointing at the same
        // lists.
        contacte.get("nume").clear();
        contacte.get("titlu").clear();
        contacte.get("email").clear();
        contacte.get("telefon").clear();
        eroareContacte = null;

        Statement myStmt = null;
        ResultSet results = null;
        try {
            myStmt = Biblio.getpSQLConn().createStatement();
            // The query unions the partner record's own contact fields with its rows in
            // gene_contacte, drops rows whose four fields are all empty, and skips emails already
            // in the selected list.
            String selectQuery = " SELECT * FROM " +
                    "(SELECT p.contact as nume, " +
                    " p.titlu as titlu, " +
                    " p.email as email, " +
                    " p.telefconta as telefon" +
                    " FROM gene_partener p " +
                    " WHERE p.cod_parten = " + Biblio.sqlval(cod_parten) +
                    " UNION ALL " +
                    " SELECT c.nume, " +
                    " c.titlu, " +
                    " c.email, " +
                    " c.telefon " +
                    " FROM gene_contacte c " +
                    " WHERE c.cod_parten = " + Biblio.sqlval(cod_parten) + ") tmp " +
                    " WHERE (tmp.nume != '' OR tmp.titlu != '' OR tmp.email != '' OR tmp.telefon != '') " +
                    " AND tmp.email NOT IN ( " + Biblio.arrayListToSqlList(contacteSelectate.get("email")) + " ) ";

            results = myStmt.executeQuery(selectQuery);

            while (results.next()) {
                // Values are trimmed. A NULL column makes trim throw; the exception lands in the
                // catch, and rows read before it stay in the lists.
                Objects.requireNonNull(contacte.get("nume")).add(results.getString("nume").trim());
                Objects.requireNonNull(contacte.get("titlu")).add(results.getString("titlu").trim());
                Objects.requireNonNull(contacte.get("email")).add(results.getString("email").trim());
                Objects.requireNonNull(contacte.get("telefon")).add(results.getString("telefon").trim());
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Setting the message here is what tells the UI callback to show a toast instead of
            // the popup.
            eroareContacte = e.toString();
        } finally {
            try {
                if (results != null) results.close();
                if (myStmt != null) myStmt.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The return value is the same map as the contacte field; showContacte ignores it and
        // reads the field.
        return contacte;
    }

    /**
     * Empty values hide their TextView; this is why rows are inflated fresh, since a reused view
     * would stay hidden.
     */
    private void showDataTextView(final TextView t, String text) {
        if (text.isEmpty())
            t.setVisibility(View.GONE);
        else
            t.setText(text);
    }

    /**
     * Builds the manual-entry popup; the EditText fields are stored on the activity so the Ok
     * listener can read them.
     */
    public void createPopupInsertContact() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.scontact, null);
        builder.setView(v);

        txtTelefon = (EditText) v.findViewById(R.id.txtTelefon);
        txtEmail = (EditText) v.findViewById(R.id.txtEmail);
        txtNume = (EditText) v.findViewById(R.id.txtNume);
        txtTitlu = (EditText) v.findViewById(R.id.txtFunctie);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Email is required: an empty field only shows a toast, and nothing is added.
                if (txtEmail.getText().toString().isEmpty()) {
                    Toast.makeText(DestMail.this, getResources().getString(R.string.adr_mail_obligatorie), Toast.LENGTH_SHORT).show();
                    dialog.cancel();
                } else {
                    adaugPozitieAction(txtTitlu.getText().toString(), txtTelefon.getText().toString(), txtEmail.getText().toString(), txtNume.getText().toString());
                    dialog.cancel();
                }
            }
        });
        builder.setTitle(getResources().getString(R.string.detalii_contact));

        AlertDialog dialog = builder.create();
        Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    /**
     * Lists the loaded database contacts; tapping one moves it into the selected list.
     */
    public void createPopupContacte() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View v = getLayoutInflater().inflate(R.layout.generic_popup_list_table, null);
        builder.setView(v);

        // The lstContacte field now points at the popup's list. The screen's own list keeps its
        // adapter and long-click listener, because those were set on that view object.
        lstContacte = (ListView) v.findViewById(R.id.lstDate);
        lstContacte.setDividerHeight(0);

        // The popup shows customAdapter, which reads the contacte map filled by getContacte.
        lstContacte.setAdapter(customAdapter);

        headerTabelContacte = (TextView) v.findViewById(R.id.titluHeader);
        headerTabelContacte.setText(getResources().getString(R.string.contacte_client));

        lstContacte.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Copying the row before removeFromList matters, because removal shifts the later
                // indexes down by one.
                adaugPozitieAction(
                        contacte.get("titlu").get(pos),
                        contacte.get("telefon").get(pos),
                        contacte.get("email").get(pos),
                        contacte.get("nume").get(pos));
                removeFromList(contacte, pos);
                customAdapter.notifyDataSetChanged();
                // Once every loaded contact has been picked, the popup closes by itself through
                // the stored dialogContacteDB reference.
                if (contacte.get("titlu").size() == 0) {
                    dialogContacteDB.cancel();
                }

            }
        });

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        dialogContacteDB = builder.create();
        Objects.requireNonNull(dialogContacteDB.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialogContacteDB.show();
    }

    /**
     * Back is swallowed, so the screen closes only through Renunt, Accept or the home button.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Renders one row per index of its map; getItem and getItemId carry no data, and click
     * handlers use the position directly.
     */
    class CustomAdapterContacte extends BaseAdapter {

        private HashMap<String, ArrayList<String>> contacte = new HashMap<>();

        public CustomAdapterContacte(HashMap<String, ArrayList<String>> contacte) {
            this.contacte = contacte;
        }

        @Override
        public int getCount() {
            // The count comes from the nume list, so every other list must be at least that long
            // or getView fails.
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
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on each call and the recycled view is ignored, which resets
            // visibility hidden by showDataTextView.
            view = getLayoutInflater().inflate(R.layout.row_contacte, null);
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
     * Removes the same index from all four lists so they stay aligned; the position must be valid
     * for each list.
     */
    private void removeFromList(Map<String, ArrayList<String>> list, int position) {
        list.get("titlu").remove(position);
        list.get("telefon").remove(position);
        list.get("email").remove(position);
        list.get("nume").remove(position);
    }

    /**
     * Makes sure the shared connection works before a query. A closed connection is reopened, and
     * a null or failing connection raises an exception during the probe query, which triggers one
     * reconnect attempt whose outcome is not checked further.
     */
    private void checkConnection() {
        boolean fac_reconect = false;
        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed())
                    return;
            }
            Statement stmtVerif = pConSQL.createStatement();
            try {
                // A cheap query on gene_genunit checks that the connection really answers, not
                // just that it is open.
                stmtVerif.executeQuery("SELECT slid FROM gene_genunit").close();
            } finally {
                stmtVerif.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fac_reconect = true;
        }
        // The reconnect runs once; getContacte then uses whatever Biblio.getpSQLConn returns, and
        // a failure there surfaces as eroareContacte.
        if (fac_reconect) {
            try {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL != null)
                    pConSQL.isClosed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
