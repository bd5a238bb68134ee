/*
 * Android screen that either creates a new task row in gene_sarcini or edits an existing one over
 * a shared JDBC Connection, then sends e-mails about it. onCreate reads the intent extras. For an
 * existing task it first calls searchInit synchronously to read the address, contact, assignee and
 * partner codes. It then starts LoadDate, whose onPostExecute copies the values returned by
 * SarciniDA.get_date into fields and calls updateUI. Buttons, pickers and choice dialogs change
 * those fields in place. The accept button runs verificari, salvare_poz and trimite_email in that
 * order, and sets RESULT_OK only when the first two succeed; apart from LoadDate, every database
 * call here runs on the main thread.
 */
package com.welsabex.gestselmobile.ModulSarcini;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.DatePickerFragment;
import com.welsabex.gestselmobile.Email;
import com.welsabex.gestselmobile.ModulSarcini.DataAccess.SarciniDA;
import com.welsabex.gestselmobile.ModulSarcini.Popups.ActSarciniDPopup;
import com.welsabex.gestselmobile.R;
import com.welsabex.gestselmobile.aleg_parten;
import com.welsabex.gestselmobile.aleg_peri;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Keeps the whole form state in instance fields. Loading, the dialogs and the pickers write these
 * fields, and salvare_poz and trimite_email read them back. Only the description, contact,
 * journal, time fields and start hour are read directly from their widgets at save time, so a new
 * field must be wired both into LoadDate/updateUI and into the save query.
 */
public class ssarcini extends AppCompatActivity {


    /**
     * Key of the task row used in every WHERE clause and passed to the worked-hours popup. It
     * comes from the "nr_intern" extra for an existing task; for a new task salvare_poz replaces
     * it with the value from Biblio.da_urmat just before the INSERT.
     */
    private String nr_intern;

    /**
     * True when the "estenou" extra equals "da" ignoring case. It decides whether searchInit runs,
     * whether salvare_poz builds an INSERT or an UPDATE, and which branch of trimite_email is
     * taken.
     */
    private Boolean este_nou;
    private CheckBox chkInchis;
    private ProgressDialog PDiag;
    WelsabexLoader sl;

    private Biblio myBiblio;
    private Spinner timpSolutionareSpinner;
    private Connection pConSQL = null;
    /**
     * Form values as strings, filled from the LoadDate result. myStare and myPrioritate start
     * empty and are written to the row as they are if neither the load nor a dialog sets them.
     */
    private String myNumar, myData, myContact, myStare = "", myPrioritate = "", myDescriere, myAlias = "", myAdresa = "", myContact_parten = "", myTelefon = "", myCod_parten, myTimpSolutionare = "", myTimpTotEstimat = "", myTimpEstimat = "", myTimpLucrat = "", myOraIncepere = "";
    /**
     * Date forms of the period, which the pickers read for their initial value and for clamping.
     * The strings la_data and din_data hold the same days formatted as dd.MM.yyyy; both listeners
     * and LoadDate update each pair together.
     */
    private Date myLa_data, myDin_data;
    private String myWork_log = "", myJurnal, myDen_parten = " ", myAlteDate = "";
    /**
     * Option lists for the priority and status dialogs; each is cleared and refilled every time
     * its dialog opens.
     */
    private ArrayList<String> myPrioritateList = new ArrayList<>(), myStareList = new ArrayList<>();
    /**
     * Parallel lists filled by aleg_user: the same index in the name, e-mail and id lists
     * describes one user, so the dialog click handler can read all three with one index.
     */
    private ArrayList<String> myDen_userList = new ArrayList<>(), myEmail_userList = new ArrayList<>();
    private ArrayList<Integer> myCod_userList = new ArrayList<>();
    /**
     * Two parallel pairs (contact code with contact name, and address code with workplace name)
     * refilled by aleg_contact, aleg_adresa, searchContacteandPuncte and, for codes only,
     * searchInit.
     */
    private ArrayList<String> myCod_contactList = new ArrayList<>(), myDen_contactList = new ArrayList<>(), myDen_punctList = new ArrayList<>(), myCod_punctList = new ArrayList<>();
    private String myDen_user = "", myEmail_user = "", myDen_contact = "", myDen_punctlucru = "";
    private String introdusDe = "";
    /**
     * myAm_contacte and myAm_adrese are set by searchInit and passed to SarciniDA.get_date.
     * myInchisa starts false and is only ever set to true, when the closed checkbox is ticked at
     * save time.
     */
    private Boolean myAm_contacte = false, myAm_adrese = false, myInchisa = false;
    /**
     * myLastCod_user is the assignee captured by updateUI after loading. myUser_valid comes from
     * the "user_valid" key of the load result and selects whose address get_date_unitate reads for
     * the completion e-mail.
     */
    private int myCod_user = -1, myLastCod_user, myUser_valid; /// -1 nu exista
    /**
     * myLastDen_user and myLastPrioritate are the load-time assignee name and priority, compared
     * in trimite_email to detect a change made on this screen.
     */
    private String myCod_contact = "", myCod_punctlucru = "", myLastDen_user, myLastPrioritate;
    /**
     * Header data of the unit and the logged user's e-mail. Only get_date_unitate fills them, and
     * only the e-mail bodies use them.
     */
    private String myNumeUnitate = "", myAdresaUnitate = "", myLocalitateUnitate = "", myCod_fiscalUnitate = "", myEmailUnitate = "", myEmailUtilizatorLogat = "";

    private TextView lblNumar, lblData, lblWork_log, introdusDeTxt;
    private EditText txtDescriere, txtJurnal, txtContact, txtTimpTotEstimat, txtTimpEstimat, txtTimpLucrat, txtOraIncepere, txtMinutIncepere;
    private View layContact, layPunctLucru;
    private Button cmdLa_data, cmdDin_data, cmdPrioritate, cmdStare, cmdSolicitant, cmdUser_asig, cmdContact, cmdPunctLucru, cmdVizOreLucrate;
    private Button cmdRenunt, cmdAccept;

    SarciniDA sarciniDA;

    /**
     * Period bounds as dd.MM.yyyy text. They are shown on the two date buttons, saved through
     * Biblio.sqlvalDS and printed in the e-mails.
     */
    private String la_data = "", din_data = "";

    boolean threadWorkDone = false;

    /**
     * Start-date callback. It keeps the start no later than the end date by replacing a later
     * choice with myLa_data.
     */
    DatePickerDialog.OnDateSetListener ondin_data = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months are zero-based, so one is added. Month and day are padded to two
            // digits to build a yyyyMMdd string, e.g. monthOfYear 0 and day 5 give year + "0105".
            String input_date = String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0")
                    + Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                myDin_data = curFormater.parse(input_date);
                // When the chosen start is after the end date, the start becomes the end date and
                // input_date is rebuilt from it, so the text matches the clamped Date.
                if (myDin_data.compareTo(myLa_data) > 0) {
                    myDin_data = myLa_data;
                    input_date = curFormater.format(myDin_data);
                }
                // Reorders yyyyMMdd into dd.MM.yyyy by slicing: characters 6-8 are the day, 4-6
                // the month and 0-4 the year, so year + "0105" becomes "05.01." + year.
                din_data = input_date.substring(6, 8) + "." + input_date.substring(4, 6) + "." + input_date.substring(0, 4);
            } catch (Exception e) {
                // A failure here only prints the trace. afis_data below still runs and shows
                // whatever text din_data held before.
                e.printStackTrace();
            }
            afis_data();
        }
    };

    /**
     * End-date callback, the mirror of ondin_data: it keeps the end no earlier than the start
     * date.
     */
    DatePickerDialog.OnDateSetListener onla_data = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            String input_date = String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0")
                    + Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                myLa_data = curFormater.parse(input_date);
                // An end date before the start is replaced by myDin_data, and the text is rebuilt
                // from it so both forms agree.
                if (myLa_data.compareTo(myDin_data) < 0) {
                    myLa_data = myDin_data;
                    input_date = curFormater.format(myLa_data);
                }
                la_data = input_date.substring(6, 8) + "." + input_date.substring(4, 6) + "." + input_date.substring(0, 4);
            } catch (Exception e) {
                e.printStackTrace();
            }
            afis_data();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ssarcini_new);

        // Lets the main thread make network calls. Without this, the synchronous JDBC work in
        // searchInit, salvare_poz and the choice dialogs would be rejected by the default thread
        // policy.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();
        // Shared connection taken from Biblio. It may already be closed; only salvare_poz checks
        // it and reconnects, while the other queries in this class use it as it is.
        pConSQL = Biblio.getpSQLConn();

        lblNumar = (TextView) findViewById(R.id.lblNumar);
        lblData = (TextView) findViewById(R.id.lblData);
        txtDescriere = (EditText) findViewById(R.id.txtDescriere);
        txtJurnal = (EditText) findViewById(R.id.txtJurnal);
        lblWork_log = (TextView) findViewById(R.id.lblWork_log);
        txtContact = (EditText) findViewById(R.id.txtContact);
        txtTimpTotEstimat = (EditText) findViewById(R.id.timpTotEstimat);
        txtTimpEstimat = (EditText) findViewById(R.id.timpEstimat);
        txtTimpLucrat = (EditText) findViewById(R.id.timpLucrat);
        txtOraIncepere = (EditText) findViewById(R.id.txtOraIncepere);
        txtMinutIncepere = (EditText) findViewById(R.id.txtMinutIncepere);
        introdusDeTxt = (TextView) findViewById(R.id.introdusDeTxt);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); /// Ascunde tastatura

        layContact = findViewById(R.id.layContact);
        layPunctLucru = findViewById(R.id.layPunctLucru);

        // Contact and workplace sections stay hidden until updateUI finds a saved code or
        // searchContacteandPuncte finds rows for the chosen partner.
        layContact.setVisibility(View.GONE);
        layPunctLucru.setVisibility(View.GONE);

        cmdLa_data = (Button) findViewById(R.id.cmdLa_data);
        cmdDin_data = (Button) findViewById(R.id.cmdDin_data);
        chkInchis = (CheckBox) findViewById(R.id.chkInchis);
        sl = new WelsabexLoader(this);
        // Data-access object whose get_date call LoadDate makes on a background thread.
        sarciniDA = new SarciniDA(getApplicationContext());

        cmdLa_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLa_data();
            }
        });

        cmdDin_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDin_data();
            }
        });

        timpSolutionareSpinner = (Spinner) findViewById(R.id.spinnerTimpSolutionare);
        // Default selection is position 2. setTimpSolutionare moves it only when the loaded value
        // matches an item exactly.
        timpSolutionareSpinner.setSelection(2);

        // Without extras, nr_intern and este_nou stay unset, so the caller is expected to always
        // pass "nr_intern" and "estenou".
        Bundle b = getIntent().getExtras();
        if (b != null) {
            nr_intern = b.getString("nr_intern");
            if (b.getString("estenou").equalsIgnoreCase("da")) {
                este_nou = true;
            } else {
                este_nou = false;

                // For an existing task, a configuration value of "OFF" disables the end-date
                // button, so the end date cannot be changed from here.
                if (Biblio.daconfig("MODIFICARE SARCINI.LA_DATA").contentEquals("OFF"))
                    cmdLa_data.setEnabled(false);
            }
        }

        cmdRenunt = (Button) findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cmdAccept = (Button) findViewById(R.id.cmdAccept);
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters. Nothing is saved when validation fails, and no e-mail is sent and
                // no RESULT_OK is returned when the save fails. trimite_email also needs myNumar,
                // which for a new task is assigned inside salvare_poz.
                if (!verificari())
                    return;
                if (!salvare_poz())
                    return;
                trimite_email();
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });

        cmdPrioritate = (Button) findViewById(R.id.cmdPrioritate);
        cmdPrioritate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aleg_prioritate();
            }
        });
        cmdStare = (Button) findViewById(R.id.cmdStare);
        cmdStare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aleg_stare();
            }
        });
        cmdSolicitant = (Button) findViewById(R.id.cmdSolicitant);
        cmdSolicitant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aleg_solicitant();
            }
        });
        cmdUser_asig = (Button) findViewById(R.id.cmdUser_asig);
        cmdUser_asig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aleg_user();
            }
        });
        cmdContact = (Button) findViewById(R.id.cmdContact);
        cmdContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aleg_contact();
            }
        });
        cmdPunctLucru = (Button) findViewById(R.id.cmdPunctLucru);
        cmdPunctLucru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aleg_adresa();
            }
        });
        cmdVizOreLucrate = (Button) findViewById(R.id.cmdVizOreLucrate);
        cmdVizOreLucrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the worked hours of this task, keyed by nr_intern, in a popup over this
                // activity.
                ActSarciniDPopup actSarciniDPopup = new ActSarciniDPopup(ssarcini.this, nr_intern);
                actSarciniDPopup.showPopup();
            }
        });

        // Both bounds default to today so the pickers and buttons have a value before LoadDate
        // replaces them.
        myDin_data = new Date();
        myLa_data = new Date();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        la_data = dateFormat.format(myLa_data);
        din_data = dateFormat.format(myDin_data);

        // Must run before try_get_date: LoadDate passes myAm_contacte, myAm_adrese and myCod_user,
        // which only searchInit sets for an existing task.
        if (!este_nou) {
            searchInit();
        }

        // Loads the form data in the background for new tasks as well, so fields such as numar and
        // data come from the load result in both modes.
        try_get_date();
    }

    /**
     * Uses THREAD_POOL_EXECUTOR so this load runs in parallel with other AsyncTasks instead of
     * queuing on the default serial executor.
     */
    public void try_get_date() {
        LoadDate loadDate = new LoadDate();
        loadDate.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled; it closes the screen without setting a result. The
        // method returns true for every item.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
        }
        return true;
    }


    /**
     * Runs on the main thread after LoadDate has copied the result into fields. It pushes those
     * fields into the widgets and then records the baseline that trimite_email compares against.
     */
    private void updateUI() {
        lblNumar.setText("Numar: " + myNumar);
        lblData.setText("Data: " + myData);
        txtDescriere.setText(myDescriere);
        lblWork_log.setText(myWork_log);
        txtContact.setText(myContact);
        cmdStare.setText(myStare);
        cmdPrioritate.setText(myPrioritate);
        cmdSolicitant.setText(myDen_parten);
        cmdUser_asig.setText(myDen_user);
        afis_data();
        setTimpSolutionare(myTimpSolutionare);
        txtTimpTotEstimat.setText(myTimpTotEstimat);
        txtTimpEstimat.setText(myTimpEstimat);
        txtTimpLucrat.setText(myTimpLucrat);
        // The "Introdus de:" label is shown only when a creator name was loaded; otherwise the
        // view is cleared.
        String introdus = "";
        if (!introdusDe.isEmpty())
            introdus = "Introdus de: " + introdusDe;
        introdusDeTxt.setText(introdus);

        // Skips an empty or bare ":" start time. Otherwise it splits on the colon, so "08:30"
        // fills the hour box with "08" and the minute box with "30".
        if (myOraIncepere.contentEquals("") == false && myOraIncepere.contentEquals(":") == false) {
            String[] timeComponents = myOraIncepere.split(":");
            txtOraIncepere.setText(timeComponents[0]);
            txtMinutIncepere.setText(timeComponents[1]);
        }

        // A saved contact code makes the contact section visible and labels its button with the
        // loaded contact name; the same rule applies to the workplace below.
        if (myCod_contact.compareTo("") != 0) {
            layContact.setVisibility(View.VISIBLE);
            cmdContact.setText(myDen_contact);
        }

        if (myCod_punctlucru.compareTo("") != 0) {
            layPunctLucru.setVisibility(View.VISIBLE);
            cmdPunctLucru.setText(myDen_punctlucru);
        }

        // Snapshot taken after loading, so any later change of assignee or priority through the
        // dialogs can be detected when e-mailing.
        this.myLastCod_user = myCod_user;
        this.myLastDen_user = myDen_user;
        this.myLastPrioritate = myPrioritate;
    }


    private boolean verificari() {
        // Only the description is required. The check counts characters, so a description of
        // spaces alone passes.
        if (txtDescriere.getText().length() == 0) {
            Toast.makeText(this, "Introduceti descrierea sarcinii !", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Writes the form to gene_sarcini and returns true only if no exception occurred. It first
     * makes sure the connection works, then builds one INSERT or UPDATE by string concatenation,
     * and shows a toast with the outcome.
     */
    private boolean salvare_poz() {

        Statement stmt;
        String myErr = "";

        // Two-stage connection check. A closed connection is reopened right away; an open one is
        // probed with a query, and if the probe throws, the code reconnects once more. Either
        // reconnect failing ends the save with false.
        Boolean fac_reconect = false;
        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    Toast.makeText(this, "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            stmt = pConSQL.createStatement();
            // Cheap probe: a connection that reports open but fails this query sets fac_reconect.
            ResultSet reSet = stmt.executeQuery("SELECT slid FROM gene_genunit");
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            Toast.makeText(this, "Eroare de conectare SQL: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            fac_reconect = true;
        }
        if (fac_reconect == true) {
            try {
                myBiblio.conectareSQL(this);
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    Toast.makeText(this, "Nu se poate efectua conexiune la server!", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } catch (Exception e) {
                Toast.makeText(this, "Eroare conectare SQL: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return false;
            }
        }

        try {
            stmt = pConSQL.createStatement();
            // A task still "Deschisa" that has a valid start hour is saved as "Planificat", e.g.
            // hour 9 with status Deschisa becomes Planificat.
            if (myStare.contentEquals("Deschisa")) {
                if (!getOraIncepere().contentEquals(""))
                    myStare = "Planificat";
            }
            myContact = txtContact.getText().toString().trim();
            // Single quotes are removed from the description before it is concatenated into the
            // SQL text.
            myDescriere = txtDescriere.getText().toString().replace("'", "").trim();
            myJurnal = txtJurnal.getText().toString().trim();

            Date d = new Date();
            // Journal line appended after the existing log: a newline, then in brackets the server
            // date as formatted by Biblio.format_date, the local time from Date getters without
            // zero padding (9.5.7, for example), and the user name, followed by the typed text.
            String myDefaultJurnal = "\n[" + Biblio.format_date(Biblio.serverdate().toString()) + " " + d.getHours() + "." + d.getMinutes() + "." + d.getSeconds() + " " + Biblio.getOapplic_username() + "] " + myJurnal;

            // Ticking the box marks the task closed. Leaving it unticked does not reset myInchisa,
            // which therefore stays false unless set here.
            if (chkInchis.isChecked() == true) {
                myInchisa = true;
            }

            // Each optional column has a value fragment, a column-name fragment for INSERT and a
            // "col =" fragment for UPDATE. They are all empty when the input is empty, so an empty
            // field is neither inserted nor overwritten. Example: time estimate "2.5" gives ",
            // timp_estim " and ", 2.5".
            String oraIncepereInsert = (getOraIncepere() == "") ? "" : ", " + Biblio.sqlval(getOraIncepere());
            String oraIncepereUpdate = (getOraIncepere() == "") ? "" : Biblio.sqlval(getOraIncepere());
            // Both start-hour column fragments depend on oraIncepereInsert being non-empty, so the
            // column name is added only together with its value.
            String insertOra = (oraIncepereInsert != "") ? ", din_ora " : "";
            String updateOra = (oraIncepereInsert != "") ? "     ,din_ora = " : "";
            // valoareNumerica throws on non-numeric text. The exception is caught by this try, so
            // the save fails with an error toast and nothing is written.
            String timpEstimatInsert = (txtTimpEstimat.getText().toString().trim().contentEquals("")) ? "" : ", " + valoareNumerica(txtTimpEstimat.getText().toString());
            String insertTimpEstimat = (timpEstimatInsert != "") ? ", timp_estim " : "";
            String updateTimpEstimat = (timpEstimatInsert != "") ? "     , timp_estim = " : "";
            String timpTotEstimatInsert = (txtTimpTotEstimat.getText().toString().trim().contentEquals("")) ? "" : ", " + valoareNumerica(txtTimpTotEstimat.getText().toString());
            String insertTimpTotEstimat = (timpTotEstimatInsert != "") ? ", tmp_totest " : "";
            String updateTimpTotEstimat = (timpTotEstimatInsert != "") ? "     , tmp_totest = " : "";
            String timpEfectuatInsert = (txtTimpLucrat.getText().toString().trim().contentEquals("")) ? "" : ", " + valoareNumerica(txtTimpLucrat.getText().toString());
            String insertTimpEfectuat = (timpEfectuatInsert != "") ? ", timp_efect " : "";
            String updateTimpEfectuat = (timpEfectuatInsert != "") ? "     , timp_efect = " : "";

            SimpleDateFormat formatDataDB = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
            // History line stamped with the device date and time plus the user name. The INSERT
            // stores it, and the UPDATE appends it to the existing history.
            String istoricSarcina = "[" + formatDataDB.format(new Date()) + " " + Biblio.getOapplic_username() + "] ";

            if (este_nou) ///se adauga o sarcina noua...
            {
                String myQuery = "";
                istoricSarcina += "Introducere sarcina noua" + "\n";
                // For a new task, both the internal key and the visible number are obtained just
                // before the INSERT, and both fields are kept for the e-mail and later use.
                nr_intern = Biblio.da_urmat(this);
                myNumar = Biblio.urmmaxnrsar();

                // The two INSERT forms differ only in the work_log column. It is included only
                // when a journal text was typed, in which case the log is the old log plus the
                // stamped line. The column and value lists are appended in the same order,
                // optional parts last.
                if (myJurnal.compareTo("") != 0) {
                    myQuery = "INSERT INTO gene_sarcini"
                            + " (  nr_intern"
                            + " , numar"
                            + " , data"
                            + " , la_data"
                            + " ,din_data"
                            + " , contact"
                            + " , descriere"
                            + " , stare"
                            + " , prioritate"
                            + " , user_asig"
                            + " , cod_parten"
                            + " , cod_contac"
                            + " , cod_adresa"
                            + " , work_log"
                            + " , user_valid"
                            + " , timp_sol"
                            + " , tip"
                            + " , istoric "
                            + insertTimpEstimat
                            + insertTimpTotEstimat
                            + insertTimpEfectuat
                            + insertOra
                            + " )"
                            + " VALUES"
                            + " ( "
                            + Biblio.sqlval(nr_intern)
                            + ", " + myNumar
                            + ", " + Biblio.sqlvalDS(myData)
                            + ", " + Biblio.sqlvalDS(la_data)
                            + ", " + Biblio.sqlvalDS(din_data)
                            + ", " + Biblio.sqlval(myContact)
                            + ", " + Biblio.sqlval(myDescriere)
                            + ", " + Biblio.sqlval(myStare)
                            + ", " + Biblio.sqlval(myPrioritate)
                            + ", " + myCod_user
                            + ", " + Biblio.sqlval(myCod_parten)
                            + ", " + Biblio.sqlval(myCod_contact)
                            + ", " + Biblio.sqlval(myCod_punctlucru)
                            + ", " + Biblio.sqlval(myWork_log + myDefaultJurnal)
                            + ", " + Biblio.getOapplic_iduser()
                            + ", " + Biblio.sqlval((String) timpSolutionareSpinner.getSelectedItem())
                            + ", " + Biblio.sqlval("SAR")
                            + ", " + Biblio.sqlval(istoricSarcina)
                            + timpEstimatInsert
                            + timpTotEstimatInsert
                            + timpEfectuatInsert
                            + oraIncepereInsert //// Ora Incepere
                            + " ) ";
                } else {
                    // Same INSERT without work_log. Here tip precedes user_valid in both the
                    // column list and the value list, so the positions still match.
                    myQuery = "INSERT INTO gene_sarcini"
                            + " (  nr_intern"
                            + " , numar"
                            + " , data"
                            + " , la_data"
                            + " ,din_data"
                            + " , contact"
                            + " , descriere"
                            + " , stare"
                            + " , prioritate"
                            + " , user_asig"
                            + " , cod_parten"
                            + " , cod_contac"
                            + " , cod_adresa"
                            + " , tip"
                            + " , user_valid"
                            + " , timp_sol"
                            + " , istoric "
                            + insertTimpEstimat
                            + insertTimpTotEstimat
                            + insertTimpEfectuat
                            + insertOra
                            + " )"
                            + " VALUES"
                            + " ( "
                            + Biblio.sqlval(nr_intern)             /// nr intern
                            + ", " + myNumar
                            + ", " + Biblio.sqlvalDS(myData)
                            + ", " + Biblio.sqlvalDS(la_data)
                            + ", " + Biblio.sqlvalDS(din_data)
                            + ", " + Biblio.sqlval(myContact)
                            + ", " + Biblio.sqlval(myDescriere)
                            + ", " + Biblio.sqlval(myStare)
                            + ", " + Biblio.sqlval(myPrioritate)
                            + ", " + myCod_user
                            + ", " + Biblio.sqlval(myCod_parten)
                            + ", " + Biblio.sqlval(myCod_contact)
                            + ", " + Biblio.sqlval(myCod_punctlucru)
                            + ", " + Biblio.sqlval("SAR")
                            + ", " + Biblio.getOapplic_iduser()
                            + ", " + Biblio.sqlval((String) timpSolutionareSpinner.getSelectedItem())
                            + ", " + Biblio.sqlval(istoricSarcina)
                            + timpEstimatInsert
                            + timpTotEstimatInsert
                            + timpEfectuatInsert
                            + oraIncepereInsert
                            + " ) ";
                }
                stmt.executeUpdate(myQuery); /// ADD
                stmt.close();
            } else {
                // Existing task: one UPDATE keyed by nr_intern, with the two forms again differing
                // only in whether work_log is rewritten.
                istoricSarcina += "Modificare date sarcina (mobil)" + "\n";
                String myQuery = "";

                if (myJurnal.compareTo("") != 0) {
                    // The combined log has single and double quotes removed before it is placed in
                    // the SQL text.
                    String textJurnal = myWork_log + myDefaultJurnal;
                    textJurnal = textJurnal.replace("'", "");
                    textJurnal = textJurnal.replace("\"", "");
                    // istoric is cast to nvarchar(max) and concatenated, so each save adds a line
                    // instead of replacing the history. The optional time and start-hour
                    // assignments follow; when a field is empty, both its fragment and its value
                    // are empty and the column keeps its stored value.
                    myQuery = " UPDATE gene_sarcini "
                            + " SET descriere = " + Biblio.sqlval(myDescriere)
                            + "     ,data = " + Biblio.sqlvalDS(myData)
                            + "     ,la_data = " + Biblio.sqlvalDS(la_data)
                            + "     ,din_data = " + Biblio.sqlvalDS(din_data)
                            + "     ,contact = " + Biblio.sqlval(myContact)
                            + "     ,stare = " + Biblio.sqlval(myStare)
                            + "     ,prioritate = " + Biblio.sqlval(myPrioritate)
                            + "     ,user_asig = " + myCod_user
                            + "     ,cod_parten = " + Biblio.sqlval(myCod_parten)
                            + "     ,cod_contac = " + Biblio.sqlval(myCod_contact)
                            + "     ,cod_adresa = " + Biblio.sqlval(myCod_punctlucru)
                            + "     ,work_log = " + Biblio.sqlval(textJurnal)
                            + "     ,inchis = " + Biblio.sqlvalBoolean(myInchisa)
                            + "     ,timp_sol = " + Biblio.sqlval((String) timpSolutionareSpinner.getSelectedItem())
                            + "     ,istoric = convert(nvarchar(max),istoric) + " + Biblio.sqlval(istoricSarcina)
                            + updateTimpEstimat
                            + valoareNumerica(txtTimpEstimat.getText().toString())
                            + updateTimpTotEstimat
                            + valoareNumerica(txtTimpTotEstimat.getText().toString())
                            + updateTimpEfectuat
                            + valoareNumerica(txtTimpLucrat.getText().toString())
                            + updateOra
                            + oraIncepereUpdate
                            + " WHERE nr_intern = " + Biblio.sqlval(nr_intern);
                } else {
                    myQuery = " UPDATE gene_sarcini "
                            + " SET descriere = " + Biblio.sqlval(myDescriere)
                            + "     ,data = " + Biblio.sqlvalDS(myData)
                            + "     ,la_data = " + Biblio.sqlvalDS(la_data)
                            + "     ,din_data = " + Biblio.sqlvalDS(din_data)
                            + "     ,contact = " + Biblio.sqlval(myContact)
                            + "     ,stare = " + Biblio.sqlval(myStare)
                            + "     ,prioritate = " + Biblio.sqlval(myPrioritate)
                            + "     ,user_asig = " + myCod_user
                            + "     ,cod_parten = " + Biblio.sqlval(myCod_parten)
                            + "     ,cod_contac = " + Biblio.sqlval(myCod_contact)
                            + "     ,cod_adresa = " + Biblio.sqlval(myCod_punctlucru)
                            + "     ,inchis = " + Biblio.sqlvalBoolean(myInchisa)
                            + "     ,timp_sol = " + Biblio.sqlval((String) timpSolutionareSpinner.getSelectedItem())
                            + "     ,istoric = convert(nvarchar(max),istoric) + " + Biblio.sqlval(istoricSarcina)
                            + updateTimpEstimat
                            + valoareNumerica(txtTimpEstimat.getText().toString())
                            + updateTimpTotEstimat
                            + valoareNumerica(txtTimpTotEstimat.getText().toString())
                            + updateTimpEfectuat
                            + valoareNumerica(txtTimpLucrat.getText().toString())
                            + updateOra
                            + oraIncepereUpdate
                            + " WHERE nr_intern = " + Biblio.sqlval(nr_intern);
                }
                stmt.executeUpdate(myQuery);
                stmt.close();
            }

        } catch (Exception ex) {
            // Any failure in building or running the statement is only collected here, so the
            // method still reaches the toast and returns false.
            myErr += ex.getMessage();
            ex.printStackTrace();
        }

        Boolean salv_succes = false;
        if (myErr.isEmpty()) {
            Toast.makeText(this, "Sarcina a fost actualizata cu succes", Toast.LENGTH_LONG).show();
            salv_succes = true;
        } else {
            Toast.makeText(this, "Eroare: " + myErr, Toast.LENGTH_LONG).show();
        }
        return salv_succes;
    }

    /**
     * Offers four fixed priorities. The dialog always opens with item 1, "Normala", checked,
     * whatever the current priority is. A choice updates the field and the button at once.
     */
    public void aleg_prioritate() {
        AlertDialog.Builder alegdial = new AlertDialog.Builder(this);

        myPrioritateList.clear();
        myPrioritateList.add("Scazuta");
        myPrioritateList.add("Normala");
        myPrioritateList.add("Ridicata");
        myPrioritateList.add("Urgenta");
        if (myPrioritateList.size() > 1) {
            ArrayAdapter<String> alegAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, myPrioritateList);
            alegdial.setTitle("Alegeti prioritatea")
                    .setSingleChoiceItems(alegAdapter, 1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            myPrioritate = myPrioritateList.get(which);
                            cmdPrioritate.setText(myPrioritate);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Offers the fixed status list, with item 1, "In lucru", checked initially. The chosen text is
     * stored verbatim and later compared in salvare_poz and trimite_email.
     */
    public void aleg_stare() {
        AlertDialog.Builder alegdial = new AlertDialog.Builder(this);

        myStareList.clear();
        myStareList.add("Deschisa");
        myStareList.add("In lucru");
        myStareList.add("Planificat");
        myStareList.add("Nesolutionata");
        myStareList.add("Solutionata");
        myStareList.add("Clarificare");
        myStareList.add("Parcata");

        if (myStareList.size() > 1) {
            ArrayAdapter<String> alegAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, myStareList);
            alegdial.setTitle("Alegeti starea")
                    .setSingleChoiceItems(alegAdapter, 1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            myStare = myStareList.get(which);
                            cmdStare.setText(myStare);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Opens the partner chooser with request code 1, which onActivityResult treats as the
     * requester result. The bundle is empty.
     */
    public void aleg_solicitant() {
        Intent myIntent = new Intent(getBaseContext(), aleg_parten.class);
        Bundle b = new Bundle();
        myIntent.putExtras(b);
        startActivityForResult(myIntent, 1);
    }

    /**
     * Reads the active users of application id 2 on the main thread and shows them in a
     * single-choice dialog. A query failure is only printed and leaves the lists empty or partial.
     */
    public void aleg_user() {
        AlertDialog.Builder alegdial = new AlertDialog.Builder(this);

        String myQuery;
        try {
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet;
            myQuery = "SELECT acc.UserName "
                    + "   ,acc.email "
                    + "   ,u.iduser "
                    + "   ,r.abreviere "
                    + "   ,acc.idacc "
                    + " FROM "
                    + Biblio.adminslDB + "..gene_accuser acc "
                    + "   ," + Biblio.adminslDB + "..gene_user u "
                    + "   ," + Biblio.adminslDB + "..gene_rol r "
                    + " WHERE acc.idacc = u.idacc "
                    + "   AND u.idrol = r.idrol "
                    + "   AND acc.inactiv = 0 "
                    + "   AND u.idapplic = 2 "
                    + " ORDER BY acc.UserName";
            reSet = stmt.executeQuery(myQuery);
            myDen_userList.clear();
            myCod_userList.clear();
            myEmail_userList.clear();
            // Rows are added to all three lists together, so their indexes stay aligned. A missing
            // e-mail becomes "", which trimite_email treats as having no address.
            while (reSet.next()) {
                myDen_userList.add(reSet.getString("UserName").trim());
                String email = reSet.getString("email");
                myEmail_userList.add(email == null ? "" : email.trim());
                myCod_userList.add(reSet.getInt("iduser"));
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No dialog appears when no user was read. A choice sets name, id and e-mail together from
        // the same index.
        if (myDen_userList.size() >= 1) {
            ArrayAdapter<String> alegAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, myDen_userList);
            alegdial.setTitle("Alegeti utilizatorul")
                    .setSingleChoiceItems(alegAdapter, 1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            myDen_user = myDen_userList.get(which);
                            cmdUser_asig.setText(myDen_user);
                            myCod_user = myCod_userList.get(which);
                            myEmail_user = myEmail_userList.get(which);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Lists the contacts of the currently selected partner (myCod_parten) and lets the user pick
     * one. The code and the name are taken from the same index.
     */
    public void aleg_contact() {
        AlertDialog.Builder alegdial = new AlertDialog.Builder(this);

        String myQuery;
        try {
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet;
            myQuery = "SELECT c.nume "
                    + "   ,c.telefon "
                    + "   ,c.cod_contac "
                    + " FROM gene_contacte c "
                    + " WHERE c.cod_parten = " + Biblio.sqlval(myCod_parten)
                    + " ORDER BY c.nume";
            reSet = stmt.executeQuery(myQuery);
            myDen_contactList.clear();
            myCod_contactList.clear();
            while (reSet.next()) {
                myDen_contactList.add(reSet.getString("nume").trim());
                myCod_contactList.add(reSet.getString("cod_contac").trim());
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (myDen_contactList.size() >= 1) {
            ArrayAdapter<String> alegAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, myDen_contactList);
            alegdial.setTitle("Alegeti contactul")
                    .setSingleChoiceItems(alegAdapter, 1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            myDen_contact = myDen_contactList.get(which);
                            cmdContact.setText(myDen_contact);
                            myCod_contact = myCod_contactList.get(which);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Lists the workplaces (addresses) of the currently selected partner and stores the chosen
     * code and name from the same index.
     */
    public void aleg_adresa() {
        AlertDialog.Builder alegdial = new AlertDialog.Builder(this);

        String myQuery;
        try {
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet;
            myQuery = "SELECT a.den_punct"
                    + "   ,a.cod_adresa "
                    + "   ,a.telefon "
                    + " FROM gene_adrese a "
                    + " WHERE a.cod_parten = " + Biblio.sqlval(myCod_parten)
                    + " ORDER BY a.den_punct";
            reSet = stmt.executeQuery(myQuery);
            myDen_punctList.clear();
            myCod_punctList.clear();
            while (reSet.next()) {
                myDen_punctList.add(reSet.getString("den_punct").trim());
                myCod_punctList.add(reSet.getString("cod_adresa").trim());
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (myDen_punctList.size() >= 1) {
            ArrayAdapter<String> alegAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, myDen_punctList);
            alegdial.setTitle("Alegeti punctul de lucru")
                    .setSingleChoiceItems(alegAdapter, 1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            myDen_punctlucru = myDen_punctList.get(which);
                            cmdPunctLucru.setText(myDen_punctlucru);
                            myCod_punctlucru = myCod_punctList.get(which);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the partner chooser started by aleg_solicitant.
        if (requestCode == 1)  /// Solicitant
        {
            if (data != null) /// S-a returnat ceva
            {
                myCod_parten = data.getStringExtra("myCod_parten");
                // myCod_parten is overwritten even when the returned code is empty. Only a
                // non-empty code copies the other partner details and looks up that partner's
                // contacts and workplaces.
                if (myCod_parten.length() > 0) {
                    cmdSolicitant.setText(data.getStringExtra("myDen_parten"));
                    myAlias = data.getStringExtra("myAlias");
                    myTelefon = data.getStringExtra("myTelefon");
                    myAdresa = data.getStringExtra("myAdresa");
                    myDen_parten = data.getStringExtra("myDen_parten");
                    myContact_parten = data.getStringExtra("myContact");
                    searchContacteandPuncte();
                }
            }
        } else if (requestCode == 0)  /// perioada
        {
            if (resultCode == RESULT_CANCELED) {
                if (data != null) {
                    la_data = data.getStringExtra("la_data");
                    la_data = Biblio.normalDate(la_data);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs two queries for the newly chosen partner. Each section is shown when the partner has
     * rows; otherwise the stored code is cleared, so a code belonging to the previous partner is
     * not saved.
     */
    public void searchContacteandPuncte() {
        String myQuery;
        try {
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet;
            myQuery = "SELECT a.den_punct"
                    + "   ,a.cod_adresa "
                    + "   ,a.telefon "
                    + " FROM gene_adrese a "
                    + " WHERE a.cod_parten = " + Biblio.sqlval(myCod_parten)
                    + " ORDER BY a.den_punct";
            reSet = stmt.executeQuery(myQuery);
            myDen_punctList.clear();
            myCod_punctList.clear();
            while (reSet.next()) {
                myDen_punctList.add(reSet.getString("den_punct").trim());
                myCod_punctList.add(reSet.getString("cod_adresa").trim());
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (myDen_punctList.size() >= 1) {
            layPunctLucru.setVisibility(View.VISIBLE);

        } else
            myCod_punctlucru = "";

        try {
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet;
            myQuery = "SELECT c.nume "
                    + "   ,c.telefon "
                    + "   ,c.cod_contac "
                    + " FROM gene_contacte c "
                    + " WHERE c.cod_parten = " + Biblio.sqlval(myCod_parten)
                    + " ORDER BY c.nume";
            reSet = stmt.executeQuery(myQuery);
            myDen_contactList.clear();
            myCod_contactList.clear();
            while (reSet.next()) {
                myDen_contactList.add(reSet.getString("nume").trim());
                myCod_contactList.add(reSet.getString("cod_contac").trim());
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (myDen_contactList.size() >= 1) {
            layContact.setVisibility(View.VISIBLE);
        } else
            myCod_contact = "";
    }

    /**
     * Reads four columns of the existing task row in four separate queries: address, contact,
     * assignee and partner. It sets the flags and myCod_user that LoadDate passes on to get_date,
     * and it must run before that task starts.
     */
    public void searchInit() {
        String myQuery;
        try {
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet;
            myQuery = "SELECT s.cod_adresa"
                    + " FROM gene_sarcini s "
                    + " WHERE s.nr_intern = " + Biblio.sqlval(nr_intern);
            reSet = stmt.executeQuery(myQuery);
            myCod_punctList.clear();
            while (reSet.next()) {
                String codAdresa = reSet.getString("cod_adresa");
                // A NULL address code is stored as "", so the check below reads it as no address.
                myCod_punctList.add(codAdresa == null ? "" : codAdresa.trim());
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // myAm_adrese is true only when the row has a non-empty address code. myAm_contacte below
        // follows the same rule for the contact code.
        if (!myCod_punctList.isEmpty() && myCod_punctList.get(0).compareTo("") != 0)
            myAm_adrese = true;
        else
            myAm_adrese = false;

        try {
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet;
            myQuery = "SELECT s.cod_contac"
                    + " FROM gene_sarcini s "
                    + " WHERE s.nr_intern = " + Biblio.sqlval(nr_intern);
            reSet = stmt.executeQuery(myQuery);
            myCod_contactList.clear();
            while (reSet.next()) {
                myCod_contactList.add(reSet.getString("cod_contac").trim());
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (myCod_contactList.get(0).compareTo("") != 0)
            myAm_contacte = true;
        else
            myAm_contacte = false;

        try {
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet;
            myQuery = "SELECT s.user_asig"
                    + " FROM gene_sarcini s "
                    + " WHERE s.nr_intern = " + Biblio.sqlval(nr_intern);
            reSet = stmt.executeQuery(myQuery);
            // If several rows match, the last one wins. If none match, myCod_user keeps -1.
            while (reSet.next()) {
                myCod_user = reSet.getInt("user_asig");
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet;
            myQuery = "SELECT s.cod_parten"
                    + " FROM gene_sarcini s "
                    + " WHERE s.nr_intern = " + Biblio.sqlval(nr_intern);
            reSet = stmt.executeQuery(myQuery);
            while (reSet.next()) {
                myCod_parten = reSet.getString("cod_parten");
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAleg_peri() {
        Intent myIntent = new Intent(getApplicationContext(), aleg_peri.class);
        myIntent.putExtra("sarcini", "da");
        startActivityForResult(myIntent, 0);
    }


    /**
     * Sends up to two e-mails after a successful save. For a new task, the assigned user gets a
     * notice when an id and an e-mail are known. For an existing task, the assigned user gets a
     * notice when the priority rose to Ridicata or Urgenta or the assignee changed. Then, if the
     * status is final, the logged user gets a completion notice.
     */
    private void trimite_email() {
        String myBody = "";
        String mySub = "";
        if (este_nou) {
            // myCod_user -1 means no assignee was chosen or loaded. An empty e-mail also blocks
            // the notice and shows a toast instead.
            if ((myCod_user != -1) && (myEmail_user.compareToIgnoreCase("") != 0)) {
                // Loads the unit header data used in the signature block of the body.
                this.get_date_unitate();
                mySub += "Sarcina nr." + myNumar.trim() + " - " + myDen_parten.trim();
                myBody += "Bună " + myDen_user + ", \n\n" + "Informatii pentru sarcina cu numarul " + myNumar.trim() + ": \n\n" + "\n" + "Mesaj: Asignare sarcina noua la [" + myDen_user + "]" + " \n\n" + "\n ----------------------------------------------------- \n\n" + "Date sarcina:" + "\n\t" + "Numar: \t" + myNumar.trim() + "\n\t" + "Data: \t " + myData + "\n\t" + "Introdus de: \t " + Biblio.getOapplic_username() + "\n\t" + "\n\t" + "Descriere: " + myDescriere + "\n\t" + "\n\t" + "Prioritate: " + myPrioritate + "\n\t" + "Pana la data: \t" + la_data + "\n\t" + "Stare: " + myStare + "\n\t" + "Solicitant:  " + myDen_parten + "\n\t" + "Info Solicitant: Alias: " + myAlias + "\n\t" + "Adresa: " + myAdresa + "\n\t" + "Nume: " + myContact_parten + "\n\t" + "Tel: " + myTelefon + "\n\t" + "Alte date de contact: " + myContact + "\n\t" + "Asignat la: " + myDen_user.trim() + "\n -----------------------------------------------------\n\t" + "\n\t" + "Acest email a fost generat printr-o procedura automata a modulului de sarcini din aplicatia GestPro - ExempluSoft. \n\n\t" + myNumeUnitate + "\n\t" + "Cod fiscal: " + myCod_fiscalUnitate + "\n\t" + "Adresa: " + myAdresaUnitate + "\n\t" + "Loc.: " + myLocalitateUnitate + "\n\t" + "Email: " + myEmailUnitate + "\n";
                Email email = new Email();
                email.setSubject(mySub);
                email.setBody(myBody);
                email.setTo(myEmail_user);
                email.send(getApplicationContext());
            } else
                Toast.makeText(getApplicationContext(), "Utilizatorul ales nu are adresa de email valida.", Toast.LENGTH_LONG).show();
        } else {
            if (myEmail_user.compareToIgnoreCase("") == 0)
                Toast.makeText(getApplicationContext(), "Utilizatorul ales nu are adresa de email valida.", Toast.LENGTH_LONG).show();
            else {
                String myMEsaj = "";
                // The priority message is added only on a change into a high level. For example,
                // "Normala" to "Urgenta" adds a line, while "Urgenta" to "Normala" adds nothing.
                if (myLastPrioritate.compareToIgnoreCase(myPrioritate) != 0 && (myPrioritate.compareToIgnoreCase("Ridicata") == 0 || myPrioritate.compareToIgnoreCase("Urgenta") == 0)) {
                    myMEsaj += "Modificare prioritate sarcina din [" + myLastPrioritate + "] in [" + myPrioritate + "]\n";
                }
                // Compares the id captured in updateUI with the current one, so choosing a
                // different user in aleg_user adds a reassignment line.
                if (this.myLastCod_user != this.myCod_user) {
                    myMEsaj += "Modificare asignare sarcina de la [" + this.myLastDen_user + "] la [" + this.myDen_user + "]\n\n\n";
                }
                // No e-mail is sent when neither change happened.
                if (myMEsaj.compareToIgnoreCase("") != 0) {
                    this.get_date_unitate();
                    mySub += "Sarcina nr." + myNumar.trim() + " - " + myDen_parten.trim();
                    myBody += "Bună " + myDen_user + ", \n\n" + "Informatii pentru sarcina cu numarul " + myNumar.trim() + ": \n\n" + "\n" + "Mesaj: " + myMEsaj + "\n\n" + "\n ----------------------------------------------------- \n\n" + "Date sarcina:" + "\n\t" + "Numar: \t" + myNumar.trim() + "\n\t" + "Data: \t " + myData + "\n\t" + "Introdus de: \t " + Biblio.getOapplic_username() + "\n\t" + "\n\t" + "Descriere: " + myDescriere + "\n\t" + "\n\t" + "Prioritate: " + myPrioritate + "\n\t" + "Pana la data: \t" + la_data + "\n\t" + "Stare: " + myStare + "\n\t" + "Solicitant:  " + myDen_parten + "\n\t" + "Info Solicitant: Alias: " + myAlias + "\n\t" + "Adresa: " + myAdresa + "\n\t" + "Nume: " + myContact_parten + "\n\t" + "Tel: " + myTelefon + "\n\t" + "Alte date de contact: " + myContact + "\n\t" + "Asignat la: " + myDen_user.trim() + "\n -----------------------------------------------------\n\t" + "\n\t" + "Acest email a fost generat printr-o procedura automata a modulului de sarcini din aplicatia GestPro Mobile - ExempluSoft \n\n\t" + myNumeUnitate + "\n\t" + "Cod fiscal: " + myCod_fiscalUnitate + "\n\t" + "Adresa: " + myAdresaUnitate + "\n\t" + "Loc.: " + myLocalitateUnitate + "\n\t" + "Email: " + myEmailUnitate + "\n";
                    Email email = new Email();
                    email.setSubject(mySub);
                    email.setBody(myBody);
                    email.setTo(myEmail_user);
                    email.send(getApplicationContext());
                }
            }
            // Status is compared ignoring case against "finalizata" and "Solutionata". The body
            // adds the full work log, and the e-mail goes to the address get_date_unitate reads
            // for myUser_valid.
            if (myStare.compareToIgnoreCase("finalizata") == 0 || myStare.compareToIgnoreCase("Solutionata") == 0) {
                this.get_date_unitate();
                mySub += "Sarcina nr." + myNumar.trim() + " - " + myDen_parten.trim();
                myBody += "Bună " + Biblio.getOapplic_username() + ", \n\n" + "Informatii pentru sarcina cu numarul " + myNumar.trim() + ": \n\n" + "\n" + "Mesaj: Sarcina a fost finalizata \n\n" + "\n ----------------------------------------------------- \n\n" + "Date sarcina:" + "\n\t" + "Numar: \t" + myNumar.trim() + "\n\t" + "Data: \t " + myData + "\n\t" + "Introdus de: \t " + Biblio.getOapplic_username() + "\n\t" + "\n\t" + "Descriere: " + myDescriere + "\n\t" + "\n\t" + "Prioritate: " + myPrioritate + "\n\t" + "Pana la data: \t" + la_data + "\n\t" + "Stare: " + myStare + "\n\t" + "Solicitant:  " + myDen_parten + "\n\t" + "Info Solicitant: Alias: " + myAlias + "\n\t" + "Adresa: " + myAdresa + "\n\t" + "Nume: " + myContact_parten + "\n\t" + "Tel: " + myTelefon + "\n\t" + "Alte date de contact: " + myContact + "\n\t" + "Asignat la: " + myDen_user.trim()

                        + "\n\n" + " \tIstoric jurnal lucru:: " + myWork_log

                        + "\n\n -----------------------------------------------------\n\t" + "\n\t" + "Acest email a fost generat printr-o procedura automata a modulului de sarcini din aplicatia GestPro - ExempluSoft. \n\n\t" + myNumeUnitate + "\n\t" + "Cod fiscal: " + myCod_fiscalUnitate + "\n\t" + "Adresa: " + myAdresaUnitate + "\n\t" + "Loc.: " + myLocalitateUnitate + "\n\t" + "Email: " + myEmailUnitate + "\n";
                Email email = new Email();
                email.setSubject(mySub);
                email.setBody(myBody);
                email.setTo(myEmailUtilizatorLogat);
                email.send(getApplicationContext());
            }
        }
    }

    /**
     * Fills the unit header fields from gene_genunit, and myEmailUtilizatorLogat from the user
     * whose id equals myUser_valid. Each query's failure is only printed, so the fields keep their
     * earlier values.
     */
    private void get_date_unitate() {
        String myQuery;
        try {
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet;
            myQuery = "SELECT g.antet1 "
                    + ", g.cod_fiscal "
                    + ", g.adresa "
                    + ", g.localitate "
                    + ", g.email "
                    + " FROM gene_genunit g ";
            reSet = stmt.executeQuery(myQuery);
            // If several gene_genunit rows exist, the last row read supplies the header fields.
            while (reSet.next()) {
                myNumeUnitate = reSet.getString("antet1");
                myCod_fiscalUnitate = reSet.getString("cod_fiscal");
                myAdresaUnitate = reSet.getString("adresa");
                myLocalitateUnitate = reSet.getString("localitate");
                myEmailUnitate = reSet.getString("email");
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Statement stmt = pConSQL.createStatement();
            ResultSet reSet;
            myQuery = "SELECT acc.UserName "
                    + "   ,acc.email "
                    + "   ,u.iduser "
                    + " FROM "
                    + Biblio.adminslDB + "..gene_accuser acc "
                    + "   ," + Biblio.adminslDB + "..gene_user u "
                    + "   ," + Biblio.adminslDB + "..gene_rol r "
                    + " WHERE acc.idacc = u.idacc "
                    + "   AND u.idrol = r.idrol "
                    + "   AND acc.inactiv = 0 "
                    + "   AND u.idapplic = 2 "
                    + "   AND u.iduser =" + myUser_valid
                    + " ORDER BY acc.UserName";
            reSet = stmt.executeQuery(myQuery);

            // Only the first matching row is read. If no row matches, myEmailUtilizatorLogat keeps
            // its previous value, initially "".
            if (reSet.next()) {
                myEmailUtilizatorLogat = reSet.getString("email").trim();
            }
            reSet.close();
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the date fragment on the current start date. Calendar.MONTH is zero-based, like
     * DatePicker, so the value is passed unchanged, and ondin_data receives the pick.
     */
    private void showDin_data() {
        DatePickerFragment date = new DatePickerFragment();
        Calendar c = Calendar.getInstance();
        c.setTime(myDin_data);
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        date.setCallBack(ondin_data);
        date.show(getSupportFragmentManager(), "Date Picker");
    }

    /**
     * Same as showDin_data for the end date, with onla_data as the callback.
     */
    private void showLa_data() {
        DatePickerFragment date = new DatePickerFragment();
        Calendar c = Calendar.getInstance();
        c.setTime(myLa_data);
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        date.setCallBack(onla_data);
        date.show(getSupportFragmentManager(), "Date Picker");
    }

    /**
     * Copies the two dd.MM.yyyy strings onto their buttons; it is called after every pick and from
     * updateUI.
     */
    private void afis_data() {
        cmdDin_data.setText(din_data);
        cmdLa_data.setText(la_data);
    }

    /**
     * Selects the first spinner item equal to the trimmed value. With no match, the previous
     * selection stays. Any exception, such as a null value or a non-String item, stops the search
     * after printing it.
     */
    private void setTimpSolutionare(String timpSolutionare) {
        Spinner spinner = timpSolutionareSpinner;
        int n = (spinner.getAdapter().getCount());
        for (int i = 0; i < n; i++) {
            String item = "";
            try {
                item = (String) spinner.getItemAtPosition(i);

                if (item.contentEquals(timpSolutionare.trim())) {
                    spinner.setSelection(i);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Turns the typed number into its SQL literal: "" for blank text, otherwise BigDecimal's plain
     * form, so "1e2" becomes "100" and "2.50" stays "2.50". Non-numeric text throws
     * NumberFormatException to the caller.
     */
    private static String valoareNumerica(String text) {
        String valoare = text.trim();
        if (valoare.isEmpty())
            return "";
        return new BigDecimal(valoare).toPlainString();
    }

    /**
     * Builds "hour:minute" from the two boxes without padding, so hour 9 and minute 5 give "9:5".
     * An hour outside 0-23 gives "", and an empty or out-of-range minute gives hour + ":00".
     * Non-numeric text throws NumberFormatException, and salvare_poz's try catches it.
     */
    private String getOraIncepere() {
        String oraIncepere = "";
        if (txtOraIncepere.getText().toString().contentEquals(""))
            return "";
        int ora = Integer.parseInt(txtOraIncepere.getText().toString().trim());
        if (ora < 0 || ora > 23)
            return "";
        oraIncepere += txtOraIncepere.getText().toString();
        if (txtMinutIncepere.getText().toString().contentEquals(""))
            return oraIncepere + ":00";
        int minut = Integer.parseInt(txtMinutIncepere.getText().toString().trim());
        if (minut < 0 || minut > 59)
            return oraIncepere + ":00";
        return oraIncepere + ":" + txtMinutIncepere.getText().toString();
    }

    /**
     * Background load of the form. It shows the loader, calls get_date off the main thread, then
     * copies the result into fields on the main thread and refreshes the widgets.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void> {

        HashMap<String, String> asyncResult = new HashMap<>();

        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati),
                    getResources().getString(R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a worker thread and passes values that searchInit set earlier on the main
            // thread.
            asyncResult = sarciniDA.get_date(este_nou, nr_intern, myAm_contacte, myAm_adrese, myCod_user);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Every field is overwritten from the map, so any dialog choice made while loading is
            // replaced. A missing key yields null.
            myDescriere = asyncResult.get("descriere");
            myWork_log = asyncResult.get("work_log");
            myNumar = asyncResult.get("numar");
            myContact = asyncResult.get("contact");
            myStare = asyncResult.get("stare");
            myPrioritate = asyncResult.get("prioritate");
            myDen_parten = asyncResult.get("den_parten");
            myCod_parten = asyncResult.get("cod_parten");
            myDen_user = asyncResult.get("den_user");
            myEmail_user = asyncResult.get("email_user");
            myCod_contact = asyncResult.get("cod_contact");
            myCod_punctlucru = asyncResult.get("cod_punctlucru");
            myDen_punctlucru = asyncResult.get("den_punctlucru");
            myDen_contact = asyncResult.get("den_contact");
            myCod_user = Biblio.tryCastInt(asyncResult.get("cod_user"));
            myUser_valid = Biblio.tryCastInt(asyncResult.get("user_valid"));
            myTimpSolutionare = asyncResult.get("timpSolutionare");
            myTimpTotEstimat = asyncResult.get("timpTotEstimat");
            myTimpEstimat = asyncResult.get("timpEstimat");
            myTimpLucrat = asyncResult.get("timpLucrat");
            myOraIncepere = asyncResult.get("oraIncepere");
            introdusDe = asyncResult.get("introdusDe");
            la_data = asyncResult.get("la_data");
            din_data = asyncResult.get("din_data");
            myData = asyncResult.get("data");
            // Converts the stored dates with Biblio.dataDBtoJavaSqlDate and re-formats them as
            // dd.MM.yyyy, so the Date and string forms of each bound agree before updateUI runs.
            myLa_data = Biblio.dataDBtoJavaSqlDate(la_data);
            myDin_data = Biblio.dataDBtoJavaSqlDate(din_data);

            SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");
            myData = currentDate.format(Biblio.dataDBtoJavaSqlDate(myData));
            la_data = currentDate.format(myLa_data);
            din_data = currentDate.format(myDin_data);

            // updateUI must run after all fields are set, because it also records the baseline
            // assignee and priority for trimite_email.
            updateUI();

            sl.endLoader();
        }
    }

}
