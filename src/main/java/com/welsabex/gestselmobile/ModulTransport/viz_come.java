/*
 * Shows a list of transport documents filtered by state, date range, partner, document type and
 * owner. From each row the user can change the document's state, open its products, state history
 * or journal, and start the pick, receipt, preparation, delivery-validation and insert screens.
 * Every load calls DocumenteDA.getDocumente with the current filter fields and swaps the results
 * into documente and nrInterneSiStariPregatite, which CustomAdapter reads by row position.
 * LoadDate shows a loader; LoadDateHidden runs silently on resume and on each
 * "modulTransportListener" broadcast. State changes go through InsertStare, which writes the
 * state, sends a refresh notification and reloads, and returning from any launched screen also
 * reloads.
 */
package com.welsabex.gestselmobile.ModulTransport;

import static com.welsabex.gestselmobile.Biblio.GetDeviceID;
import static com.welsabex.gestselmobile.Biblio.daconfig;
import static com.welsabex.gestselmobile.Biblio.formatNumarByNefractionabil;
import static com.welsabex.gestselmobile.Biblio.getOapplic_cf;
import static com.welsabex.gestselmobile.Biblio.getOapplic_iduser;
import static com.welsabex.gestselmobile.Biblio.listaVirgulaToList;
import static com.welsabex.gestselmobile.Biblio.padLeft;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.Stari_dDA;
import com.welsabex.gestselmobile.ClaseGenerice.Notifications.NotificationsCenter;
import com.welsabex.gestselmobile.ClaseGenerice.Notifications.Sender;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.GenericDataAccessor;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.DatePickerFragment;
import com.welsabex.gestselmobile.ModulTransport.DataAccess.DocumenteDA;
import com.welsabex.gestselmobile.ModulTransport.Utils.ModulTransportStateUser;
import com.welsabex.gestselmobile.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class viz_come extends Fragment implements GenericDataAccessor, ModulTransportStateUser {
    private ListView lstDate;
    private Vibrator vib;
    /**
     * Vibrator pattern: the first entry is the wait before starting, then entries alternate on and
     * off. With a 0 wait and eight 40 ms entries it gives four short 40 ms pulses. It is played
     * with repeat index -1 (no repeat) when another user already holds the order.
     */
    long[] patternAtentionare = new long[]{ 0, 40, 40, 40, 40, 40, 40, 40, 40 };
    /**
     * Lower and upper bounds of the date filter, passed to every load. Both start as the current
     * time. The date-set listeners clamp them so the lower bound never ends up after the upper
     * one.
     */
    private Date myDin_data, myLa_data ;
    private ImageButton cmdAdaug;
    /**
     * Written only by the filter reset, in yyyyMMdd form; the loads read the Date fields above,
     * not these strings.
     */
    private String din_data="", la_data="";

    private ListView listaProduse;
    private Button cmdCautareParteneri, cmdDin_data, cmdLa_data, btnPartCrean;
    private EditText txtCautareParteneri;
    private ListView lstParteneri;

    private CheckBox chkNoi;

    private CheckBox chkDate, chkAVA;

    /**
     * Read from GenericDA.getFlagStandardDB in onCreateView. It is passed to the pick, receipt and
     * preparation screens and decides whether product rows may show the standard line.
     */
    Boolean cuStandard = false;
    DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
    /**
     * Computed once per product dialog in ShowProduseLoader.onPostExecute for the row that was
     * opened. CustomAdapterProduse reads them to choose which quantity lines to show, so they
     * describe only the last order whose products were loaded.
     */
    private boolean comandaCurentaPreluata = false;
    private boolean comandaCurentaLivrata = false;
    private boolean comandaCurentaReceptionata = false;
    private boolean comandaCurentaPregatita = false;

    private TextView headerTabel;

    /**
     * Comma list of document types taken from configuration once in onCreateView and passed
     * unchanged to every list load.
     */
    private String listaTipuriDocumente = "";

    private TextView headerTabelStari;

    /**
     * Kept as fields because their button and item listeners are built before create() returns,
     * and they need a reference to close the dialog.
     */
    AlertDialog dialogJurnal, dialogPartener;
    Map<String, ArrayList<String>> parteneri;
    /**
     * Shared by the journal loader and the partner search. Each worker thread dismisses whatever
     * instance the field holds when it finishes, so the field must be assigned (shown) before the
     * thread starts.
     */
    private ProgressDialog PDiag;
    private CheckBox chkNepreluate;
    private CheckBox chkAcceptate;
    private CheckBox chkPreluate;
    private CheckBox chkLivrate;
    private CheckBox chkReceptionate;
    private CheckBox chkPreluatePartial;
    private CheckBox chkReceptionatePartial;
    private TextView txtGreutateHeader;

    /**
     * Each key is a column name ("d.nr_intern", "cod_stare", "id_user", "greutate", ...) mapped to
     * a list with one entry per row. A row position from the adapter indexes every list in the
     * map. The whole map is replaced, never edited, when a load finishes.
     */
    Map<String, ArrayList<String>> documente = new HashMap<>();
    /**
     * Parallel lists under "s.nr_intern", "s.cod_stare" and "acc.username" for documents that have
     * a preparation state. A row counts as prepared when its nr_intern appears in "s.nr_intern",
     * and the same index gives its state and user.
     */
    Map<String, ArrayList<String>> nrInterneSiStariPregatite = new HashMap<>();
    /**
     * Replaced by ShowProduseLoader before the products dialog is built. CustomAdapterProduse
     * takes its count from "dc.nr_intern".
     */
    Map<String, ArrayList<String>> pozitiiDocument = new HashMap<>();
    /**
     * Replaced by ShowIstoric before the history dialog is built. CustomAdapterIstoric takes its
     * count from "s.stare".
     */
    Map<String, ArrayList<String>> istoricStariDocument = new HashMap<>();
    private ListView listaStari;
    /**
     * One adapter instance is bound to lstDate once; loads only swap the maps and call
     * notifyDataSetChanged on it.
     */
    private CustomAdapter customAdapter = new CustomAdapter();
    /**
     * Partner code sent to every load, with the matching name shown on the filter dialog's partner
     * button. Picking a partner sets both; reset clears both to empty strings.
     */
    String codPartCrean = "";
    String denClient = "";

    /**
     * Toggled by the logged-user menu item and passed to every load as its owner filter.
     */
    private boolean doarComenzileMele = false;
    DocumenteDA dda;
    Stari_dDA sda;
    WelsabexLoader sl;

    /**
     * Filter flags sent to every load. Keys: the eight state codes NEPR, ACCE, PREL, PART, LIVR,
     * RECP, RECE and NOUA, plus "cuDataDoc" for the date range and "doarAVA". aplicaFiltre unboxes
     * each value, so every key must already hold a non-null Boolean.
     */
    Map<String, Boolean> bifeStariFiltre = new HashMap<>();
    GenericDA dgda;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
        Boolean bifeInitiale = false;

        View layout = inflater.inflate(R.layout.viz_come, container, false);

        // Lifts every StrictMode thread check for the UI thread. Some data-access calls run
        // directly in click handlers (comandaEsteNepreluata, getLastCodConfirmareComanda), and any
        // disk or network work they do is then not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        lstDate = layout.findViewById(R.id.lstDate);
        vib = (Vibrator) getContext().getSystemService(getContext().VIBRATOR_SERVICE);
        myDin_data = new Date();
        myLa_data = new Date();
        cmdAdaug = layout.findViewById(R.id.cmdAdaug);
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                vib.vibrate(150);
                Intent intent = new Intent(getActivity(), InsertDocum.class);
                // Picks the type handed to InsertDocum. An empty config gives "AVS"; a single
                // entry such as "A" gives "A". A list with several entries, such as "A,B", sets no
                // type, and the intent carries no extras.
                String tipuriDocumenteInsertConfig = daconfig("DOCUMENTE COMANDA TRANSPORT INSERT");
                String tipDocumImplicit = "";
                if( tipuriDocumenteInsertConfig.isEmpty() ){
                    tipDocumImplicit = "AVS";
                } else if( listaVirgulaToList(tipuriDocumenteInsertConfig).size() == 1 ){
                    tipDocumImplicit = listaVirgulaToList(tipuriDocumenteInsertConfig).get(0);
                }

                if( !tipDocumImplicit.isEmpty() ){

                    Bundle b = new Bundle();
                    b.putString("tipDocument", tipDocumImplicit);
                    intent.putExtras(b);
                }
                // Request code 3 is also used by the delivery validation screen; onActivityResult
                // reloads the list for both.
                startActivityForResult(intent, 3);
            }
        });
        
        // The add button is shown only when this config value equals exactly "ON". Any other
        // value, including empty, hides it.
        if (!daconfig("RECEPTIE TRANSPORTURI").equals("ON")) {
            cmdAdaug.setVisibility(View.GONE);
        }

        dda = new DocumenteDA( getContext() );
        GenericDA gdda = new GenericDA( getContext() );
        sda = new Stari_dDA( getContext() );

        listaTipuriDocumente = daconfig("DOCUMENTE COMANDA TRANSPORT");
        cuStandard = gdda.getFlagStandardDB();
        // Every flag starts false here but is overwritten by afisareInitiala below before anything
        // reads it. "NOUA" is not added here; it first appears through that call.
        bifeStariFiltre.put("NEPR", bifeInitiale);
        bifeStariFiltre.put("ACCE", bifeInitiale);
        bifeStariFiltre.put("PREL", bifeInitiale);
        bifeStariFiltre.put("PART", bifeInitiale);
        bifeStariFiltre.put("LIVR", bifeInitiale);
        bifeStariFiltre.put("RECP", bifeInitiale);
        bifeStariFiltre.put("RECE", bifeInitiale);
        bifeStariFiltre.put("cuDataDoc", bifeInitiale);
        bifeStariFiltre.put("doarAVA", bifeInitiale);

        dgda = new GenericDA(getContext());

        // Order matters: the adapter must be bound, and sl, dda and sda created, before
        // afisareInitiala. That call starts LoadDate, whose onPreExecute uses sl and whose worker
        // uses dda.
        initListaDate();
        sl = new WelsabexLoader( getActivity() );
        afisareInitiala();

        return layout;
    }

    private void initListaDate() {
        // Rows draw their own spacing, so the list divider is removed.
        lstDate.setDividerHeight(0);
        lstDate.setClickable(true);
        lstDate.setAdapter(customAdapter);
    }

    private void afisareInitiala() {
        // Initial filter: NEPR, ACCE, PREL, PART and NOUA on, RECP and RECE off, no date range, no
        // AVA-only restriction. LIVR is on unless the config value is exactly "OFF". Note the
        // argument order: livrate comes before receptionatePartial.
        sendDialogDataToActivity(true, true,
                true, true, !daconfig("FILTRU IMPLICIT COMENZI LIVRATE").contentEquals("OFF"),
                false, false, true, false, false);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Shows only the logged-user and settings items from the shared menu; the search item is
        // not made visible here.
        inflater.inflate(R.menu.meniu, menu);
        menu.findItem(R.id.selectLoggedUser_opt).setVisible(true);
        menu.findItem(R.id.settings_opt).setVisible(true);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The search item opens the filter dialog; the list reloads only if that dialog's Accept
        // or reset is pressed.
        if (id == R.id.search_opt) {
            aplicaFiltre();
            return true;
        }
        else if (id == R.id.selectLoggedUser_opt) {
            // Each tap flips the owner filter. The icon tint shows the current state (selector
            // color when on, white when off), and the list is reloaded with the new value.
            doarComenzileMele = !doarComenzileMele;
            if( doarComenzileMele ){
                item.setIconTintList( getColorStateList(R.color.buttonSelectorTextColor) );
            } else {
                item.setIconTintList( getColorStateList(R.color.simpleWhite) );
            }
            try_get_date();
            return true;
        }
        else if( id == R.id.settings_opt ){

            // Construiesc meniul cu optiuni pentru lista de comenzi

            final AlertDialog.Builder builder = new AlertDialog.Builder( getContext() );
            // Lista initiala de optiuni
            ArrayList<String> optiuniLongPress = new ArrayList<>();

            // The switch below matches the chosen text, not its index, so these labels and the
            // case strings must stay identical.
            optiuniLongPress.add("Refresh listă comenzi");
            optiuniLongPress.add("Ajutor");
            optiuniLongPress.add("Renunț");

            final String[] myLstConfig2 = optiuniLongPress.toArray(new String[0]);
            builder.setTitle("Alegeți opțiunea dorită");
            builder.setItems(myLstConfig2, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // "Renunț" matches no action; the item list closes the dialog on any choice.
                    switch( myLstConfig2[which] ){

                        case "Refresh listă comenzi":
                            try_get_date();
                            break;

                        case "Ajutor":
                            showHelp();
                            break;

                        case "Renunț":
                            break;
                    }
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void showJurnalDocum(int position) {
        // Shown before the thread starts because the thread's UI callback dismisses the current
        // PDiag.
        PDiag = ProgressDialog
                .show(getActivity(), "Asteptati", "Afisare jurnal...", true);


        final int indexDocum = position;
        // The nr_intern is read now, so the journal is fetched for the tapped document even if the
        // list reloads meanwhile.
        final String nrIntern = documente.get("d.nr_intern").get(position);
        // The thread loads the journal, then the journal dialog is built on the UI thread. The
        // progress dialog is already visible and is closed once the journal dialog has been shown.
        new Thread(new Runnable() {
            public void run() {
                // Runs off the UI thread with its own GenericDA instance; only the dialog building
                // is posted back to the UI thread.
                final String jurnal = new GenericDA( getContext() ).getJurnalDocum( nrIntern );
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        afisareJurnal(indexDocum, jurnal);
                        PDiag.dismiss();
                    }
                });

            }
        }).start();
    }

    /**
     * Builds the journal dialog for the row at position. The loaded text is shown in jurnalTxt,
     * and a non-empty entry typed in insertJurnalTxt is appended to that document when Accept is
     * pressed.
     */
    public void afisareJurnal(final int position, String jurnal){
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        View v = getLayoutInflater().inflate(R.layout.popup_jurnal_doc, null);
        builder.setView(v);

        GenericDA gda = new GenericDA( getContext() );

        EditText jurnalTxt = v.findViewById(R.id.jurnalTxt);
        final EditText insertJurnalTxt = v.findViewById(R.id.insertJurnalTxt);

        // Normalizes the stored text: '~' becomes a line break, the two-character text "/n" and
        // the "JURNAL:" marker are removed, and edge whitespace is trimmed.
        jurnalTxt.setText( jurnal
                .replace('~', '\n')
                .replaceAll("/n", "")
                .replaceAll("JURNAL:", "")
                .trim()
        );

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                // S-a apasat pe butonul Accept
                vib.vibrate(150);
                // Empty input appends nothing. The document is looked up by position in documente
                // at the moment Accept is pressed.
                if( !insertJurnalTxt.getText().toString().isEmpty() ){
                    gda.appendJurnalDocument( insertJurnalTxt.getText()
                            .toString(), documente.get("d.nr_intern").get(position) );
                }
                // Reloads even when nothing was appended, so the journal marker on the row is
                // refreshed.
                try_get_date();
                dialog.cancel();
            }
        });

        builder.setNegativeButton("Renunț", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // S-a apasat pe butonul Renunt
                vib.vibrate(150);
                // Closes through the field, which holds this dialog because it is assigned before
                // show().
                dialogJurnal.dismiss();
            }
        });

        dialogJurnal = builder.create();
        // Back and outside taps are ignored, so the dialog closes only through Accept or Renunț.
        dialogJurnal.setCancelable(false);
        dialogJurnal.setCanceledOnTouchOutside(false);
        dialogJurnal.setTitle("Jurnal document");

        // Resizes the window when the keyboard opens so the input stays visible.
        dialogJurnal.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogJurnal.show();
    }

    private void try_get_date(){
        // Each call starts a new LoadDate on the thread pool, so several loads can overlap. Every
        // onPostExecute replaces the maps, so the load that finishes last decides what is shown.
        LoadDate loader = new LoadDate();
        loader.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR );
    }

    private void insertStare( int position, String codStare, String denStare ){
        InsertStare insertStare = new InsertStare(position, codStare, denStare);
        // Unlike the list loads, this runs on AsyncTask's default serial executor.
        insertStare.execute();
    }


    /**
     * Builds the filter dialog from the current filter state. Accept and "Resetare filtre" pass
     * the new state to sendDialogDataToActivity, which reloads; Renunt keeps the old filter. The
     * checkbox and button fields are rebound to this dialog's views each time it opens.
     */
    public void aplicaFiltre(){

        AlertDialog.Builder builder = new AlertDialog.Builder( getContext() );

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        final View dialogView;

        builder.setTitle("Filtrare rezultate");

        dialogView = inflater.inflate(R.layout.popup_filtre_comenzi_transport, null);
        builder.setView(dialogView);

        // These field assignments point the date listeners and afis_data at this dialog's buttons,
        // so they must run before afis_data below.
        cmdDin_data = dialogView.findViewById(R.id.cmdDin_data);
        cmdLa_data = dialogView.findViewById(R.id.cmdLa_data);
        chkReceptionatePartial = dialogView.findViewById(R.id.chkReceptionatePartial);
        chkReceptionate = dialogView.findViewById(R.id.chkReceptionate);
        chkLivrate = dialogView.findViewById(R.id.chkLivrate);
        chkPreluatePartial = dialogView.findViewById(R.id.chkPreluatePartial);
        chkPreluate = dialogView.findViewById(R.id.chkPreluate);
        chkAcceptate = dialogView.findViewById(R.id.chkAcceptate);
        chkNepreluate = dialogView.findViewById(R.id.chkNepreluate);
        chkNoi = dialogView.findViewById(R.id.chkNoi);
        chkDate = dialogView.findViewById(R.id.chkDate);
        btnPartCrean = dialogView.findViewById(R.id.btnPartCrean);
        chkAVA = dialogView.findViewById(R.id.chkAVA);
        View delimiter4 = dialogView.findViewById(R.id.delimiter4);

        afis_data();
        // Without the date filter the range buttons start disabled; the chkDate listener below
        // enables them when it is checked.
        if( !bifeStariFiltre.get("cuDataDoc") ){
            cmdDin_data.setEnabled(false);
            cmdLa_data.setEnabled(false);
        }

        // The AVA checkbox and its separator are shown only when this config value is exactly
        // "ON". The checkbox state is still set and sent on Accept either way.
        if( !daconfig("AFISARE AVA MODUL TRANSPORT").contentEquals("ON") ){
            delimiter4.setVisibility(View.GONE);
            chkAVA.setVisibility(View.GONE);
        }

        // Each get is unboxed to boolean, which relies on afisareInitiala having stored all ten
        // keys, including "NOUA".
        chkNepreluate.setChecked(bifeStariFiltre.get("NEPR"));
        chkAcceptate.setChecked(bifeStariFiltre.get("ACCE"));
        chkPreluate.setChecked(bifeStariFiltre.get("PREL"));
        chkPreluatePartial.setChecked(bifeStariFiltre.get("PART"));
        chkLivrate.setChecked(bifeStariFiltre.get("LIVR"));
        chkReceptionate.setChecked(bifeStariFiltre.get("RECE"));
        chkReceptionatePartial.setChecked(bifeStariFiltre.get("RECP"));
        chkNoi.setChecked(bifeStariFiltre.get("NOUA"));
        chkDate.setChecked( bifeStariFiltre.get("cuDataDoc") );
        // Shows the name of the partner chosen earlier, or an empty text after a reset.
        btnPartCrean.setText( denClient );
        chkAVA.setChecked( bifeStariFiltre.get("doarAVA") );

        btnPartCrean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectezPartener();
            }
        });

        // Enables both range buttons exactly when the date filter is checked.
        chkDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if( !b ){
                    cmdDin_data.setEnabled(false);
                    cmdLa_data.setEnabled(false);
                }
                else {
                    cmdDin_data.setEnabled(true);
                    cmdLa_data.setEnabled(true);
                }
            }
        });

        cmdDin_data.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                showDin_data();
            }
        });

        cmdLa_data.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                showLa_data();
            }
        });

        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // S-a apasat pe butonul Renunt
                dialog.cancel();
            }
        });

        // Arguments follow the method's parameter order, with receptionatePartial before
        // receptionate.
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // S-a apasat pe butonul Accept
                sendDialogDataToActivity(chkNepreluate.isChecked(), chkAcceptate.isChecked(),
                        chkPreluate.isChecked(), chkPreluatePartial.isChecked(),
                        chkLivrate.isChecked(), chkReceptionatePartial.isChecked(),
                        chkReceptionate.isChecked(), chkNoi.isChecked(), chkDate.isChecked(),
                        chkAVA.isChecked());
                dialog.cancel();
            }
        });

        // Resets both dates to the same current instant, clears the partner and applies the
        // default state set. LIVR is always on here, unlike the initial filter, which reads a
        // config value.
        builder.setNeutralButton("Resetare filtre", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Resetez filtrele de interval la data curenta
                final SimpleDateFormat currentDate = new SimpleDateFormat("yyyyMMdd");
                Calendar c = Calendar.getInstance();
                myLa_data = c.getTime();
                myDin_data = myLa_data;
                din_data = currentDate.format(myDin_data);
                la_data = currentDate.format(myLa_data);

                codPartCrean = "";
                denClient = "";

                sendDialogDataToActivity(true, true,
                            true, true, true, false, false, true, false, false);
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Stores the ten filter values in bifeStariFiltre and reloads the list. If all eight state
     * flags are false, all eight are turned back on. For example, unchecking every state box and
     * pressing Accept loads documents in all states, with the date and AVA options kept as chosen.
     */
    private void sendDialogDataToActivity(boolean nepreluate, boolean acceptate, boolean preluate,
                                          boolean preluatePartial, boolean livrate,
                                          boolean receptionatePartial,
                                          boolean receptionate, boolean noi, boolean cuDataDoc,
                                          boolean doarAVA) {

        bifeStariFiltre.put("NEPR", nepreluate);
        bifeStariFiltre.put("ACCE", acceptate);
        bifeStariFiltre.put("PREL", preluate);
        bifeStariFiltre.put("PART", preluatePartial);
        bifeStariFiltre.put("LIVR", livrate);
        bifeStariFiltre.put("RECP", receptionatePartial);
        bifeStariFiltre.put("RECE", receptionate);
        bifeStariFiltre.put("NOUA", noi);
        bifeStariFiltre.put("cuDataDoc", cuDataDoc);
        bifeStariFiltre.put("doarAVA", doarAVA);

        // Daca este setat fals filtrul pe fiecare stare atunci bag toate starile in bife
        if( !bifeStariFiltre.get("NEPR") && !bifeStariFiltre.get("ACCE")
                && !bifeStariFiltre.get("PREL") && !bifeStariFiltre.get("PART")
                && !bifeStariFiltre.get("LIVR") && !bifeStariFiltre.get("RECP")
                && !bifeStariFiltre.get("RECE") && !bifeStariFiltre.get("NOUA") ){

            // put on keys that already exist changes only values, not the map's structure, so
            // iterating entrySet while writing does not throw ConcurrentModificationException.
            for( Map.Entry<String, Boolean> entry : bifeStariFiltre.entrySet() ){
                if( !entry.getKey().contentEquals("cuDataDoc")
                        && !entry.getKey().contentEquals("doarAVA") ){
                    bifeStariFiltre.put(entry.getKey(), true);
                }
            }

        }

        // The reload reads the map and the partner and date fields on a worker thread, so they
        // must be final before this call.
        try_get_date();
    }

    /**
     * Builds and shows the products dialog for a row and assigns listaProduse to that dialog's
     * list. ShowProduseLoader sets the adapter only after this returns, so this call must come
     * first.
     */
    public void vizualizezProduse(int position){

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        View v = getLayoutInflater().inflate(R.layout.generic_popup_list_table, null);
        builder.setView(v);

        listaProduse = v.findViewById(R.id.lstDate);
        listaProduse.setDividerHeight(0);
        headerTabel = v.findViewById(R.id.titluHeader);
        txtGreutateHeader = v.findViewById(R.id.txtGreutate);

        // Header text is "Produse - documentul " followed by type and number, for example "AVS |
        // 123".
        headerTabel.setText("Produse - documentul " + documente.get("d.tip_docum").get(position)
                + " | " + documente.get("d.numar").get(position));
        // The row weight is parsed as a float and printed with two decimals in Locale.ENGLISH, so
        // the separator is always a point. For example, "12.5" becomes "12.50 (KG)". The weight
        // text must parse as a float.
        txtGreutateHeader.setText( String.format(Locale.ENGLISH,"%.02f",
                Float.parseFloat(documente.get("greutate").get(position) ))
                + " (KG)" );
        // The weight header is shown in this dialog.
        txtGreutateHeader.setVisibility( View.VISIBLE );

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                vib.vibrate(150);
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        // Resizes the dialog window when the soft keyboard appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    /**
     * Shows a static help layout in a dialog closed by its Ok button.
     */
    public void showHelp(){

        AlertDialog.Builder builder = new AlertDialog.Builder( getContext() );

        View v = getLayoutInflater().inflate(R.layout.popup_ajutor_transport, null);
        builder.setView(v);
        builder.setTitle("Ajutor");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // S-a apasat pe butonul Ok
                vib.vibrate(150);
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    /**
     * Builds and shows the state history dialog and assigns listaStari. ShowIstoric sets the
     * adapter right after this call.
     */
    public void vizualizezIstoricStari(int position){

        AlertDialog.Builder builder = new AlertDialog.Builder( getContext() );

        View v = getLayoutInflater().inflate(R.layout.generic_popup_list_table, null);
        builder.setView(v);

        // Shares the generic popup layout with the products dialog; only the header differs.
        listaStari = v.findViewById(R.id.lstDate);
        listaStari.setDividerHeight(0);
        headerTabelStari = v.findViewById(R.id.titluHeader);
        headerTabelStari.setText("Istoric stări - documentul " + documente.get("d.tip_docum").get(position)
                + " | " + documente.get("d.numar").get(position));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                vib.vibrate(150);
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    /**
     * Opens prel_produse_come for picking with request code 1. The document is passed by
     * nr_intern, together with the cuStandard flag.
     */
    public void preluareProduseComanda( int position ){
        Intent intent = new Intent(getActivity(), prel_produse_come.class);
        Bundle b = new Bundle();
        b.putString( "nr_intern", documente.get("d.nr_intern").get(position) );
        b.putBoolean( "cuStandard", cuStandard );
        intent.putExtras(b);
        startActivityForResult(intent, 1);
    }

    /**
     * Same screen as picking, with "eReceptie" set and request code 2.
     */
    public void receptieProduseComanda( int position ){
        Intent intent = new Intent(getActivity(), prel_produse_come.class);
        Bundle b = new Bundle();
        b.putString( "nr_intern", documente.get("d.nr_intern").get(position) );
        b.putBoolean( "cuStandard", cuStandard );
        b.putBoolean("eReceptie", true);
        intent.putExtras(b);
        startActivityForResult(intent, 2);
    }

    /**
     * Same screen as picking, with "ePregatire" set and request code 4.
     */
    public void pregatireProduseComanda( int position ){
        Intent intent = new Intent(getActivity(), prel_produse_come.class);
        Bundle b = new Bundle();
        b.putString( "nr_intern", documente.get("d.nr_intern").get(position) );
        b.putBoolean( "cuStandard", cuStandard );
        b.putBoolean("ePregatire", true);
        intent.putExtras(b);
        startActivityForResult(intent, 4);
    }

    /**
     * True when the row's state code is PREL or PART. It returns false before indexing when the
     * state list is empty.
     */
    private boolean comandaPreluata(int position) {
        if( documente.get("cod_stare").isEmpty() )
            return false;
        else if( Objects.requireNonNull(documente.get("cod_stare")).get(position).contentEquals("PREL")
            || Objects.requireNonNull(documente.get("cod_stare")).get(position).contentEquals("PART") )
            return true;
        else
            return false;
    }

    /**
     * True when the row's state code is RECE or RECP. An empty state list gives false.
     */
    private boolean comandaReceptionata( int position ){
        if( documente.get("cod_stare").isEmpty() )
            return false;
        else if( Objects.requireNonNull(documente.get("cod_stare")).get(position).contentEquals("RECE")
                || Objects.requireNonNull(documente.get("cod_stare")).get(position).contentEquals("RECP") )
            return true;
        else
            return false;

    }

    /**
     * True when the row's nr_intern appears in the preparation map, regardless of whether its
     * preparation state is PREG or another code.
     */
    private boolean comandaPregatita(int position) {
        if( documente.get("d.nr_intern").isEmpty() )
            return false;
        else return nrInterneSiStariPregatite.get("s.nr_intern").contains(documente.get("d.nr_intern").get(position));
    }

    /**
     * True only for state code LIVR. An empty state list gives false.
     */
    private boolean comandaLivrata(int position) {
        if( documente.get("cod_stare").isEmpty() )
            return false;
        else if( Objects.requireNonNull(documente.get("cod_stare")).get(position).contentEquals("LIVR") )
            return true;
        else
            return false;
    }

    /**
     * Turns a timestamp like "YYYY-MM-DD HH:MM:SS", or the same with 'T' as separator, into
     * "DD.MM.YYYY". It keeps the date part before the separator and reverses its '-' fields. When
     * both separators occur, the 'T' split runs last and wins.
     */
    private String formatDateString( String dateString ) {
        String[] arr = null;
        if( dateString.contains(" ") )
            arr = dateString.split(" ")[0].split("-");
        if( dateString.contains("T") )
            arr = dateString.split("T")[0].split("-");
        return arr[2] + "." + arr[1] + "." + arr[0];
    }

    /**
     * Returns "HH:MM" from the time part after the space or 'T' separator; seconds and anything
     * after them are dropped.
     */
    private String getHourFromDateString( String dateString ) {
        String[] arr = null;
        if( dateString.contains(" ") )
            arr = dateString.split(" ")[1].split(":");
        if( dateString.contains("T") )
            arr = dateString.split("T")[1].split(":");
        return arr[0] + ":" + arr[1];
    }

    /**
     * Resolves a color resource against the current theme and wraps it as a single-color
     * ColorStateList for the tint setters.
     */
    private ColorStateList getColorStateList( int resourceID ){
        return ColorStateList.valueOf( getResources().getColor(resourceID, Objects.requireNonNull(getContext()).getTheme() ) );
    }

    /**
     * Asks for confirmation and then delivers the order. Types listed in "TIPURI COMENZI FARA
     * CONFIRMARE", and orders with no stored confirmation code, get state LIVR directly. Otherwise
     * the last code sent to the client is passed to ValidareLivrare.
     */
    private void dialogLivrare( final int pozitieDialog ){

        // Captured by nr_intern, because the list may be reloaded by a broadcast while the
        // question is open, and the row can then move.
        final String nrInternDialog = documente.get("d.nr_intern").get(pozitieDialog);
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        // Finds the row again by nr_intern. If it is gone, the list is reloaded
                        // and nothing is changed.
                        int position = documente.get("d.nr_intern").indexOf(nrInternDialog);
                        if( position < 0 ){
                            try_get_date();
                            dialog.dismiss();
                            break;
                        }

                        // Daca nu se trimite la server o notificare catre client cu codul de validare, se merge pe livrare fara confirmare
                        if( daconfig("TIPURI COMENZI FARA CONFIRMARE").contains(documente.get("d.tip_docum").get(position))
                        ) {
                                insertStare(position, "LIVR", "Livrata");
                        }
                        else {
                            // consultarea bazei cu info privind comenzile trimise catre server pentru notificare si livrare
                            // daca am gasit un record ma duc la activitatea pentru confirmare cu acest record
                            HashMap<String, String> cod_confirmare = dda.getLastCodConfirmareComanda(documente.get("d.nr_intern").get(position));
                            if( cod_confirmare.get("cod_valid").isEmpty() )
                                insertStare(position, "LIVR", "Livrata");
                            else{
                                // Iau in considerare doar ultimul cod trimis la client
                                Intent intent = new Intent(getActivity(), ValidareLivrare.class);
                                Bundle b = new Bundle();
                                b.putString("cod_valid", cod_confirmare.get("cod_valid"));
                                b.putString("slid", cod_confirmare.get("slid"));
                                b.putString("nr_intern", documente.get("d.nr_intern").get(position));

                                // Addresses and phone numbers arrive as comma-separated text and
                                // are passed on as lists. An empty value yields a one-element list
                                // holding "".
                                String[] emails = cod_confirmare.get("email").split(",");
                                List<String> emailsList = Arrays.asList(emails);
                                String[] telefoane = cod_confirmare.get("telefon").split(",");
                                List<String> telefoaneList = Arrays.asList(telefoane);

                                b.putStringArrayList("emails", new ArrayList<>(emailsList));
                                b.putStringArrayList("telefoane", new ArrayList<>(telefoaneList));

                                intent.putExtras(b);
                                // Request code 3 triggers a reload in onActivityResult once the
                                // validation screen returns.
                                startActivityForResult(intent, 3);
                            }
                        }
                        dialog.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder( getContext() );
        // Both buttons use the same listener, which tells them apart by the which argument.
        builder.setMessage("Livrați această comandă?").setPositiveButton("Da", dialogClickListener)
                .setNegativeButton("Nu", dialogClickListener).show();
    }

    // La revenirea din ecranele de preluare, receptie, pregatire sau adaugare se face refresh la date
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is ignored: returning from the pick (1), receipt (2), insert or
        // validation (3) and preparation (4) screens always reloads, even if the user backed out.
        super.onActivityResult(requestCode, resultCode, data);
        if( requestCode == 1 || requestCode == 2 || requestCode == 3 || requestCode == 4 ){
            try_get_date();
        }
    }

    /**
     * Opens DatePickerFragment preset to the lower bound and gives it ondin_data to receive the
     * chosen date.
     */
    private void showDin_data() {
        DatePickerFragment date = new DatePickerFragment();
        Calendar c = Calendar.getInstance();
        c.setTime(myDin_data);

        /**
         * Set Up Current Date Into dialog
         */
        Bundle args = new Bundle();
        // Calendar.MONTH is zero-based and is passed as is.
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(ondin_data);
        date.show(getActivity().getSupportFragmentManager(), "Date Picker");
    }

    /**
     * Stores the chosen day as the new lower bound. A date later than the upper bound is replaced
     * by the upper bound.
     */
    DatePickerDialog.OnDateSetListener ondin_data = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // Builds yyyyMMdd text. The zero-based month gets +1, and month and day are
            // left-padded to two digits, so month index 2 and day 5 give "0305" after the year.
            String dateStr = String.valueOf(year) + padLeft( String.valueOf(monthOfYear+1), 2, "0" ) + padLeft( String.valueOf(dayOfMonth), 2, "0" );
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                myDin_data = curFormater.parse(dateStr);
                // Keeps the lower bound no later than the upper bound.
                if (myDin_data.compareTo((myLa_data)) > 0) {myDin_data = myLa_data;}
            } catch (Exception e) {

            }

            // Refreshes the button texts. The list itself reloads only when the filter dialog's
            // Accept is pressed.
            afis_data();
        }
    };

    /**
     * Writes both bounds in dd.MM.yyyy on the filter dialog's date buttons. It needs cmdDin_data
     * and cmdLa_data to be bound by aplicaFiltre first.
     */
    private void afis_data() {
        final SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");
        String thisDate;

        thisDate = currentDate.format(myDin_data);
        cmdDin_data.setText(thisDate);

        thisDate = currentDate.format(myLa_data);
        cmdLa_data.setText(thisDate);
    }

    /**
     * Opens DatePickerFragment preset to the upper bound, with onla_data as its callback.
     */
    private void showLa_data() {
        DatePickerFragment date = new DatePickerFragment();
        Calendar c = Calendar.getInstance();
        c.setTime(myLa_data);

        /**
         * Set Up Current Date Into dialog
         */
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(onla_data);
        date.show(getActivity().getSupportFragmentManager(), "Date Picker");
    }

    /**
     * Stores the chosen day as the new upper bound, built the same way as in ondin_data.
     */
    DatePickerDialog.OnDateSetListener onla_data = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            String dateStr = String.valueOf(year) + padLeft( String.valueOf(monthOfYear+1), 2, "0" ) + padLeft( String.valueOf(dayOfMonth), 2, "0" );
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                myLa_data = curFormater.parse(dateStr);
                // Keeps the upper bound no earlier than the lower bound; an earlier date becomes
                // the lower bound.
                if (myLa_data.compareTo((myDin_data)) < 0) {
                    myLa_data = myDin_data;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            afis_data();
        }
    };

    /**
     * Shows a non-cancelable yes/no question for the row. When preluare is true, "Da" sets state
     * ACCE. Otherwise it sets NEPR and sends a desktop notification that a new order appeared. The
     * document is captured by nr_intern so a reload while the dialog is open does not change its
     * target.
     */
    private void showDaNuDialogPreluare( String text, final int position, boolean preluare ){

        final boolean preluareCom = preluare;
        final String nrInternDialog = documente.get("d.nr_intern").get(position);

        AlertDialog.Builder builder = new AlertDialog.Builder( getContext() );
        builder.setTitle("Atenție!");
        builder.setMessage(text);

        // The builder's buttons get empty listeners only so that both buttons exist. The real
        // handlers are attached in onShow, so a click does not close the dialog unless the handler
        // calls dismiss.
        builder.setNegativeButton("Nu", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton("Da", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        final AlertDialog dialog = builder.create();

        // getButton returns the buttons only after the dialog is shown, hence this listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150);
                        // Finds the row again by nr_intern. If it is no longer listed, the list
                        // reloads and the dialog closes without a change.
                        int pozitieCurenta = documente.get("d.nr_intern").indexOf(nrInternDialog);
                        if( pozitieCurenta < 0 ){
                            try_get_date();
                            dialog.dismiss();
                            return;
                        }
                        if( preluareCom ){
                            insertStare( pozitieCurenta, "ACCE", "Acceptata" );
                        }
                        else{
                            // Screen name carried by the notification; the config value "IESIRI"
                            // selects "act_iesiri" instead of the default.
                            String ecranStari = "act_iesiri_come";
                            if( daconfig("REDIRECT NOTIFICARI TRANSPORT").contentEquals("IESIRI") ){
                                ecranStari = "act_iesiri";
                            }
                            // The state write runs asynchronously; the notification below is sent
                            // right away, without waiting for it.
                            insertStare( pozitieCurenta, "NEPR", "Nepreluata" );
                            NotificationsCenter notificationsCenter = new NotificationsCenter(
                                    getContext()
                            );

                            // Client code from the application, a fixed title and message, the
                            // chosen screen, and desktop delivery enabled.
                            Sender sender = notificationsCenter.getSenderBuilder()
                                    .setCfClient( getOapplic_cf() )
                                    .setMesaj("A apărut o nouă comandă!")
                                    .setTitlu("Comenzi")
                                    .setEcran( ecranStari )
                                    .setSendDesktop( true )
                                    .createSender();

                            notificationsCenter.sendNotification(sender);

                        }
                        dialog.dismiss();
                    }
                });

                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                button2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150);
                        dialog.dismiss();
                    }
                });
            }
        });

        // Back and outside taps are ignored, so only Da or Nu closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable( false );
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }


    /**
     * Searches partners by the text in txtCautareParteneri on a worker thread and shows them in
     * lstParteneri. It dismisses PDiag when done, so the caller must show PDiag before calling.
     */
    private void showParteneri() {

        new Thread(new Runnable() {
            public void run() {
                // An empty config searches without a partner type. Otherwise the trimmed value
                // must parse as an int and is passed as the type.
                String optiune = daconfig("TIP PARTENER FILTRU COMENZI TRANSPORT").trim();
                if( optiune.isEmpty() ){
                    parteneri = dgda.getParteneriByNume(txtCautareParteneri.getText().toString(),
                            null);
                }
                else{
                    parteneri = dgda.getParteneriByNume(txtCautareParteneri.getText().toString(),
                            Integer.parseInt(optiune));

                }
                // parteneri is assigned on the worker, and the adapter that reads it is created
                // only after, on the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomAdapterSelectParten customAdapter = new CustomAdapterSelectParten();
                        lstParteneri.setAdapter(customAdapter);
                        PDiag.dismiss();
                    }
                });

            }
        }).start();
    }

    /**
     * Opens a partner search dialog. Choosing a row stores that partner's code and name for the
     * list filter; they take effect at the next load.
     */
    public void selectezPartener(){
        AlertDialog.Builder builder = new AlertDialog.Builder( getContext() );
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView;

        builder.setTitle("Selectare partener");

        dialogView = inflater.inflate(R.layout.popup_selectie_lista_generic, null);
        builder.setView(dialogView);

        LinearLayout layout = dialogView.findViewById(R.id.parentLayoutPopup);

        txtCautareParteneri = dialogView.findViewById(R.id.txtSearch);
        cmdCautareParteneri = dialogView.findViewById(R.id.cmdCautCriteriu);
        lstParteneri = dialogView.findViewById(R.id.lstRezCautare);

        txtCautareParteneri.setHint("Nume partener");

        // Shows PDiag first because showParteneri's UI callback dismisses it.
        cmdCautareParteneri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PDiag = ProgressDialog
                        .show(getContext(), "Așteptați", "Afișare parteneri", true);

                showParteneri();
            }
        });

        // Reads the partner at the tapped position from the parteneri lists of the last search.
        lstParteneri.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                codPartCrean = parteneri.get("cod_parten").get(position);
                String den_parten = parteneri.get("den_parten").get(position);
                denClient = den_parten;
                // The button shows at most the first 50 characters of the name, while denClient
                // keeps the full name for the next time the filter dialog opens.
                btnPartCrean.setText( den_parten.substring(0, Math.min(den_parten.length(), 50)) );
                dialogPartener.dismiss();
            }
        });

        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // S-a apasat pe butonul Renunt
                dialog.cancel();
            }
        });

        dialogPartener = builder.create();
        dialogPartener.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogPartener.show();
    }

    // onResume se apeleaza la fiecare reluare a focusului
    @Override
    public void onResume() {
        // Each resume registers the broadcast receiver and silently reloads, so changes made
        // elsewhere appear without a loader.
        super.onResume();
        // Must stay paired with the unregisterReceiver call in onPause; unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        getContext().registerReceiver(mMessageReceiver,
                new IntentFilter("modulTransportListener"));

        // Runs on the thread pool, like the visible load.
        LoadDateHidden loader = new LoadDateHidden();
        loader.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR );

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops list refreshes while the fragment is paused.
        getContext().unregisterReceiver(mMessageReceiver);
    }

    /**
     * On each "modulTransportListener" broadcast the list reloads silently. The extra read from
     * the intent is not used further.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            LoadDateHidden loader = new LoadDateHidden();
            // This reload uses the default serial executor, not the thread pool used on resume.
            loader.execute();
        }
    };

    /**
     * Builds one row per document in documente. Which buttons a row shows depends on its state
     * code, on whether the logged user is the row's id_user, and on several config values. Every
     * button handler receives the row position and reads documente again when it runs.
     */
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Before the first load documente is empty, so the missing key gives 0 rows.
            if (documente.get("d.nr_intern") != null)
                return documente.get("d.nr_intern").size();
            else
                return 0;
        }

        @Override
        public Object getItem(int position) {
            // Rows are addressed only by position into documente, so no item object or id is
            // provided.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated for every call; convertView is not reused.
            View rowLayout = getActivity().getLayoutInflater().inflate(R.layout.row_prel_come, null);

            View statusColor = rowLayout.findViewById(R.id.culoareStare);
            TextView tipDocumTxt = rowLayout.findViewById(R.id.tipDocum);
            TextView dataTxt =  rowLayout.findViewById(R.id.dataDocum);
            TextView solicitantTxt = rowLayout.findViewById(R.id.solicitantTxt);
            TextView responsabilTxt = rowLayout.findViewById(R.id.responsabilTxt);
            TextView txtPregatita = rowLayout.findViewById(R.id.txtPregatita);
            TextView stareTxt = rowLayout.findViewById(R.id.stareTxt);
            TextView txtGreutate = rowLayout.findViewById(R.id.txtGreutate);

            ImageButton cmdVizProduse = rowLayout.findViewById(R.id.cmdVizProduse);

            ImageButton cmdPreiaComanda = rowLayout.findViewById(R.id.cmdPreluare);
            ImageButton cmdPreiaPozitii = rowLayout.findViewById(R.id.cmdPreiauProduse);
            ImageButton cmdLivrez = rowLayout.findViewById(R.id.cmdLivrez);
            ImageButton cmdReceptie = rowLayout.findViewById(R.id.cmdReceptie);
            ImageButton cmdEdtJurnal = rowLayout.findViewById(R.id.cmdEdtJurnal);

            // The journal button is tinted dark when "areJurn" is "1" and gray otherwise.
            boolean areJurnal = documente.get("areJurn").get(position).contentEquals("1");

            // AVA rows hide the state text, the state color dot and the take button. The
            // take-button checks below only hide or tint, so it stays hidden for AVA.
            if( Objects.requireNonNull(documente.get("d.tip_docum")).get(position).contentEquals("AVA") ){
                stareTxt.setVisibility( View.GONE );
                statusColor.setVisibility( View.GONE );
                cmdPreiaComanda.setVisibility( View.GONE );
            }

            if( areJurnal ){
                cmdEdtJurnal.setImageTintList(getColorStateList(R.color.colorPrimaryDark));
            }
            else {
                cmdEdtJurnal.setImageTintList(getColorStateList(R.color.modernGray));
            }

            // Weight printed with two decimals and a point separator, for example "3" becomes
            // "3.00 (KG)".
            txtGreutate.setText(String.format(Locale.ENGLISH,"%.02f",
                    Float.parseFloat(documente.get("greutate").get(position) )) + " (KG)");

            tipDocumTxt.setText(String.format("%s | %s", Objects.requireNonNull(documente.get("d.tip_docum")).get(position), Objects.requireNonNull(documente.get("d.numar")).get(position)));
            // The document date must contain a ' ' or 'T' separator for formatDateString.
            dataTxt.setText( formatDateString( Objects.requireNonNull(documente.get("d.data")).get(position) ) );

            solicitantTxt.setText(Objects.requireNonNull(documente.get("den_parten")).get(position));

            // The responsible user is shown only when a username exists and the state is not NEPR.
            if( !Objects.requireNonNull(documente.get("username")).get(position).contentEquals("")
                && !Objects.requireNonNull(documente.get("cod_stare")).get(position).contentEquals("NEPR") ){
                
                responsabilTxt.setVisibility( View.VISIBLE );
                responsabilTxt.setText(Objects.requireNonNull(documente.get("username")).get(position));
            }

            // Since && binds tighter than ||, the state test reads: ACCE, or PART with "MODIFICARE
            // PRELUARE PARTIALA TRANSPORT" set to "ON". The button also requires the row's id_user
            // to equal the logged user id as text.
            if( (Objects.requireNonNull(documente.get("cod_stare")).get(position).contentEquals("ACCE")
                    || Objects.requireNonNull(documente.get("cod_stare")).get(position).contentEquals("PART")
                        && daconfig("MODIFICARE PRELUARE PARTIALA TRANSPORT").contentEquals("ON"))
                    && Objects.requireNonNull(documente.get("id_user")).get(position).contentEquals(getOapplic_iduser().toString()) ){
                cmdPreiaPozitii.setVisibility(View.VISIBLE);
            }
            else{
                cmdPreiaPozitii.setVisibility(View.GONE);
            }

            // Arat buton Livrare doar pentru cei care au facut preluarea comenzii
            if( Objects.requireNonNull(documente.get("id_user")).get(position).contentEquals(getOapplic_iduser().toString())
                && comandaPreluata(position) ){
                cmdLivrez.setVisibility( View.VISIBLE );
            }
            else {
                cmdLivrez.setVisibility( View.GONE );
            }

            // The take button is shown for states NEPR, ACCE and empty, tinted green for ACCE and
            // gray otherwise.
            if( !afisezButonPreluare(position) ){
                cmdPreiaComanda.setVisibility( View.GONE );
            }
            else if( Objects.requireNonNull(documente.get("cod_stare")).get(position).contentEquals("ACCE") ) {
                cmdPreiaComanda.setImageTintList( getColorStateList(R.color.fadeGreen) );
            }
            else {
                cmdPreiaComanda.setImageTintList(getColorStateList(R.color.modernGray));
            }

            // Daca a fost primita comanda si are status livrat, arat butonul pentru receptie
            if( Objects.requireNonNull(documente.get("cod_stare")).get(position).contentEquals("LIVR")
                    && daconfig("RECEPTIE TRANSPORTURI").contentEquals("ON") ){
                cmdReceptie.setVisibility( View.VISIBLE );
            }

            stareTxt.setText( Objects.requireNonNull(documente.get("stare")).get(position) );

            // For a prepared row the label is "Pregatita" when its preparation code is PREG and
            // "Pregatita partial" for any other code. Either label gets " - user" appended when a
            // username is stored.
            if( comandaPregatita(position) ){
                txtPregatita.setVisibility( View.VISIBLE );
                // Cautare comanda in lista comenzilor pregatite
                String nr_internCurent = documente.get("d.nr_intern").get(position);
                // Valid because comandaPregatita just confirmed that the nr_intern is in this
                // list.
                int indexNrInternPregatite = nrInterneSiStariPregatite.get("s.nr_intern").indexOf(nr_internCurent);
                if( nrInterneSiStariPregatite.get("s.cod_stare").get(indexNrInternPregatite)
                .contentEquals("PREG") ){
                    String textAfisarePreg = "Pregatita";

                    if( !nrInterneSiStariPregatite.get("acc.username").get(indexNrInternPregatite).isEmpty() )
                        textAfisarePreg += " - " +
                                nrInterneSiStariPregatite.get("acc.username").get(indexNrInternPregatite);
                    txtPregatita.setText( textAfisarePreg );
                }
                else{
                    String textAfisarePreg = "Pregatita partial";

                    if( !nrInterneSiStariPregatite.get("acc.username").get(indexNrInternPregatite).isEmpty() )
                        textAfisarePreg += " - " +
                                nrInterneSiStariPregatite.get("acc.username").get(indexNrInternPregatite);
                    txtPregatita.setText( textAfisarePreg );
                }
            }


            // Setez culoarea pe pastila de status
            switch( Objects.requireNonNull(documente.get("cod_stare")).get(position) ){
                // NOUA is gray and any code not listed, including an empty one, falls to the
                // default red tint.
                case "ACCE":
                    statusColor.setBackgroundTintList(getColorStateList(R.color.fadeGreen));
                    break;
                case "NEPR":
                    statusColor.setBackgroundTintList(getColorStateList(R.color.fadeRed));
                    break;
                case "PREL":
                    statusColor.setBackgroundTintList(getColorStateList(R.color.fadeYellow));
                    break;
                case "PART":
                    statusColor.setBackgroundTintList(getColorStateList(R.color.fadeOrange));
                    break;
                case "LIVR":
                    statusColor.setBackgroundTintList(getColorStateList(R.color.fadeLightBlue));
                    break;
                case "RECP":
                    statusColor.setBackgroundTintList(getColorStateList(R.color.fadePurple));
                    break;
                case "RECE":
                    statusColor.setBackgroundTintList(getColorStateList(R.color.fadeMagenta));
                    break;
                case "PREG":
                    statusColor.setBackgroundTintList(getColorStateList(R.color.fadeLightTurquoise));
                    break;
                case "PREP":
                    statusColor.setBackgroundTintList(getColorStateList(R.color.fadeTurquoise));
                    break;
                case "NOUA":
                    statusColor.setBackgroundTintList(getColorStateList(R.color.modernGray));
                    break;
                default:
                    statusColor.setBackgroundTintList(getColorStateList(R.color.fadeRed));
                    break;
            }

            // A final copy of the position for the anonymous listeners below.
            final int positionBtn = position;

            cmdReceptie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    receptieProduseComanda( positionBtn );
                }
            });

            cmdVizProduse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    showProduse(positionBtn);
                }
            });

            cmdPreiaComanda.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Three branches. ACCE held by another user only warns. NEPR asks to take the
                    // order after rechecking the database. Any other state, such as ACCE held by
                    // this user, asks whether to give it up.
                    final String codStareComanda = Objects.requireNonNull(documente.get("cod_stare")).get(position);

                    // Doar daca este in stare, de 'Acceptata', daca s-a facut cineva atribuitor,
                    // ne dam seama cand apasam butonul si primim mesaj

                    // Comanda a doilea user poate intra in fila cu comenzile doar cand se face
                    // refresh in fragment

                    if( codStareComanda.contentEquals("ACCE")
                            && !Objects.requireNonNull(documente.get("id_user")).get(position)
                            .contentEquals(getOapplic_iduser().toString()) ){
                        // Plays the four-pulse pattern once and names the user who accepted the
                        // order.
                        vib.vibrate( patternAtentionare, -1);
                        Toast.makeText(
                                getContext(),
                                "Comanda a fost acceptată de " + Objects.requireNonNull(documente.get("username")).get(position),
                                Toast.LENGTH_SHORT ).show();
                    }
                    else{
                        vib.vibrate(150);
                        if (codStareComanda.contentEquals("NEPR")) {

                            // Rechecks the document in the database right now, because the loaded
                            // list can be stale when another user has just taken it.
                            if ( dda.comandaEsteNepreluata(documente.get("d.nr_intern").get(position)) ) {
                                showDaNuDialogPreluare("Preluați această comandă?", position, true);
                            }
                            else {
                                Toast.makeText(
                                        getContext(),
                                        "Comanda a fost deja preluată de altcineva!",
                                        Toast.LENGTH_SHORT).show();
                                // The list reloads so the row shows its current state.
                                try_get_date();
                            }
                        } else
                            showDaNuDialogPreluare( "Renunțați la această comandă?", position, false );
                    }
                }
            });

            cmdEdtJurnal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showJurnalDocum( positionBtn );
                }
            });


            cmdPreiaPozitii.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    preluareProduseComanda(positionBtn);
                }
            });

            cmdLivrez.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogLivrare( positionBtn );
                }
            });

            // Doar pentru documentele care nu sunt AVA apare meniul de vizualizare istoric stari
            if( !documente.get("d.tip_docum").get(positionBtn).contentEquals("AVA") ){
                // Long press opens a menu: always the state history, plus preparation when
                // "GESTIONAR MODUL TRANSPORT" is "ON", the order is not yet prepared and its state
                // is ACCE or NEPR.
                rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        vib.vibrate(300);
                        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );

                        // The switches below act by index, so "Renunț" (index 2 or 1) has no case
                        // and only closes the menu.
                        final String[] myLstConfig1 = {"Istoric stări", "Pregătire comandă", "Renunț"};
                        final String[] myLstConfig2 = {"Istoric stări", "Renunț"};

                        builder.setTitle("Alegeți opțiunea dorită");

                        // Evaluated at press time against the current preparation map, not when
                        // the row was built.
                        boolean comandaPregatita = comandaPregatita(positionBtn);

                        if ( daconfig("GESTIONAR MODUL TRANSPORT").equals("ON") && !comandaPregatita &&
                                (Objects.requireNonNull(documente.get("cod_stare")).get(position).contentEquals("ACCE")
                                        || Objects.requireNonNull(documente.get("cod_stare")).get(position).contentEquals("NEPR")) ) {
                            // daca se permite pregatirea comenzii
                            builder.setItems(myLstConfig1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {

                                        // Vizualizare istoric stari
                                        case 0:
                                            showIstoricStari(positionBtn);
                                            break;

                                        case 1:
                                            pregatireProduseComanda(positionBtn);
                                            break;

                                    }
                                }
                            });
                        } else {
                            builder.setItems(myLstConfig2, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {

                                        // Vizualizare istoric stari
                                        case 0:
                                            showIstoricStari(positionBtn);
                                            break;
                                    }
                                }
                            });
                        }

                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // Returns false, so the long press is reported as not consumed.
                        return false;
                    }
                });
            }

            return rowLayout;
        }

        /**
         * The take button is allowed for state NEPR, ACCE or an empty state code.
         */
        private boolean afisezButonPreluare( int position ){
            if( Objects.requireNonNull(documente.get("cod_stare")).get(position).contentEquals("NEPR") )
                return true;

            else if( Objects.requireNonNull(documente.get("cod_stare")).get(position).contentEquals("ACCE") )
                return true;

            else return Objects.requireNonNull(documente.get("cod_stare")).get(position).contentEquals("");
        }

        /**
         * Loads the row's products off the UI thread and shows them in a dialog.
         */
        private void showProduse( int position ) {

            ShowProduseLoader spl = new ShowProduseLoader(position);
            spl.execute();
        }

        private void showIstoricStari( int position ) {

            ShowIstoric si = new ShowIstoric( position );
            si.execute();
        }


        /**
         * Fetches the positions of one document in the background. Then, on the UI thread, it sets
         * the four current-order flags, builds the products dialog and binds CustomAdapterProduse.
         * When the document has no positions, no dialog is shown and only the loader closes.
         */
        private class ShowProduseLoader extends AsyncTask<Void, Void, Void> {
            Map<String, ArrayList<String>> pozDoc = new HashMap<>();
            int position = 0;
            Boolean ccLivr, ccPreg, ccPrel, ccRece;

            public ShowProduseLoader( int position ){
                this.position = position;
            }


            @Override
            protected void onPreExecute() {
                // Arat dialog de loading
                sl.startLoader("Așteptați", "Afisare produse...");
            }

            @Override
            protected Void doInBackground( Void... params) {

                // The worker reads documente by position, so a reload between the tap and this
                // point can change which document is fetched.
                pozDoc = dda.getPozitiiDocument(documente.get("d.nr_intern").get(position));
                return null;
            }

            @Override
            protected void onPostExecute( Void result ) {
                // The shared map is replaced only on the UI thread, before the adapter that reads
                // it is created.
                pozitiiDocument = pozDoc;
                if( !pozitiiDocument.isEmpty() ){
                    comandaCurentaPreluata = comandaPreluata(position);
                    comandaCurentaLivrata = comandaLivrata(position);
                    comandaCurentaReceptionata = comandaReceptionata(position);
                    // These flags must be set before the adapter draws rows, since getView reads
                    // them.
                    comandaCurentaPregatita = comandaPregatita(position);

                    CustomAdapterProduse customAdapter = new CustomAdapterProduse();
                    // Assigns listaProduse, which the next line needs.
                    vizualizezProduse(position);
                    listaProduse.setAdapter(customAdapter);
                }
                sl.endLoader();
            }
        }

        /**
         * Loads a document's state history ordered by date in the background, then shows it in a
         * dialog bound to CustomAdapterIstoric.
         */
        private class ShowIstoric extends AsyncTask<Void, Void, Void> {
            Map<String, ArrayList<String>> ist = new HashMap<>();
            int position = 0;

            public ShowIstoric(int position) {
                this.position = position;
            }

            @Override
            protected void onPreExecute() {
                // Arat dialog de loading
                sl.startLoader("Așteptați", "Afisare istoric...");
            }

            @Override
            protected Void doInBackground(Void... params) {

                // The document is chosen by position into documente at the time the worker runs.
                ist = sda.getAllDocumStatesOrderedByDate(documente.get("d.nr_intern").get(position));
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                istoricStariDocument = ist;
                // The loader closes before the history dialog is built.
                sl.endLoader();
                CustomAdapterIstoric customAdapter = new CustomAdapterIstoric();
                // Assigns listaStari, which the next line needs.
                vizualizezIstoricStari(position);
                listaStari.setAdapter(customAdapter);
            }
        }
    }

    /**
     * Visible list load. It shows a loader, queries documents and preparation states with the
     * current filters on a worker, then swaps both maps and refreshes the adapter on the UI
     * thread.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void> {

        Map<String, ArrayList<String>> docs = new HashMap<>();
        Map<String, ArrayList<String>> nrIntSiStPreg = new HashMap<>();

        @Override
        protected void onPreExecute() {
            // Arat dialog de loading
            sl.startLoader("Așteptați", "Afisare comenzi...");
        }

        @Override
        protected Void doInBackground(Void... params) {


            // Filter fields are read here on the worker, so edits made while a load runs may or
            // may not be included in it.
            docs = dda.getDocumente( listaTipuriDocumente, myDin_data, myLa_data, bifeStariFiltre, true, doarComenzileMele, codPartCrean );
            // Preparation states use the same date bounds, and apply them only when "cuDataDoc" is
            // set.
            nrIntSiStPreg = dda.getAllNrInternAndStariDocumentePregatite( myDin_data, myLa_data, bifeStariFiltre.get("cuDataDoc") );
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Both maps are swapped together before the adapter is told, so getView never mixes
            // old documents with new preparation data.
            documente = docs;
            nrInterneSiStariPregatite = nrIntSiStPreg;
            sl.endLoader();

            customAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Writes one state code and its label for a document, notifies with a device-specific refresh
     * title, then reloads the list.
     */
    private class InsertStare extends AsyncTask<Void, Void, Void> {

        int position;
        String codStare = "", denStare = "";
        String nrIntern;

        public InsertStare(int position, String codStare, String denStare) {
            this.position = position;
            // The nr_intern is taken at construction, so the write targets the intended document
            // even if the list reloads before the worker runs.
            this.nrIntern = documente.get("d.nr_intern").get(position);
            this.codStare = codStare;
            this.denStare = denStare;
        }

        @Override
        protected void onPreExecute() {
            // Arat dialog de loading
            sl.startLoader("Așteptați", "Modificare stare comandă...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The write runs on a worker; its outcome is not checked before the notification and
            // reload.
            sda.insertStare( nrIntern, codStare, denStare );
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The loader closes before the notification is sent and the list reloaded.
            sl.endLoader();

            NotificationsCenter notificationsCenter = new NotificationsCenter(
                    getContext()
            );

            // The title is "refreshTransportMobil_" plus this device's ID, sent for the
            // application's client code.
            Sender sender = notificationsCenter.getSenderBuilder()
                    .setCfClient( getOapplic_cf() )
                    .setTitlu("refreshTransportMobil_" + GetDeviceID( getContext() ) )
                    .createSender();

            notificationsCenter.sendNotification(sender);

            // Refresh la date ca sa se vada noua stare
            try_get_date();

        }
    }

    // Incarcare date fara loader, la onResume si dupa un broadcast primit
    private class LoadDateHidden extends AsyncTask<Void, Void, Void> {
        Map<String, ArrayList<String>> docs = new HashMap<>();
        Map<String, ArrayList<String>> nrIntSiStPreg = new HashMap<>();

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... params) {
            // Same queries and filter values as LoadDate, but without a loader.
            docs = dda.getDocumente( listaTipuriDocumente, myDin_data, myLa_data, bifeStariFiltre, true, doarComenzileMele, codPartCrean );
            nrIntSiStPreg = dda.getAllNrInternAndStariDocumentePregatite( myDin_data, myLa_data, bifeStariFiltre.get("cuDataDoc") );
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            documente = docs;
            nrInterneSiStariPregatite = nrIntSiStPreg;
            // Swaps both maps, then refreshes the bound adapter.
            customAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Lists the partners from the last search. Each row shows the name in bold, plus a block with
     * the fiscal code, address, locality and country, listing only the ones that are not empty.
     */
    class CustomAdapterSelectParten extends BaseAdapter {

        public int getCount() {
            // null until the first search finishes, which gives an empty list.
            if (parteneri != null)
                return parteneri.get("den_parten").size();
            else
                return 0;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View view, ViewGroup parent) {

            // A new row is inflated for every call.
            view = getLayoutInflater().inflate(R.layout.row, null);
            TextView mainText = view.findViewById(R.id.mainText);

            TextView subText1 = view.findViewById(R.id.subText1);
            TextView subText2 = view.findViewById(R.id.subText2);
            LinearLayout layout = view.findViewById(R.id.rightLayout);

            // The right-hand part of the generic row is not used for partners.
            layout.setVisibility( View.GONE );

            mainText.setText(parteneri.get("den_parten").get(position));
            mainText.setTextColor(Color.parseColor("#092b47"));
            mainText.setTypeface(null, Typeface.BOLD);

            // Each non-empty field adds its own labeled line. The country comes last without a
            // trailing newline, so a partner with only a fiscal code gives "CF/CNP: x" plus one
            // newline.
            StringBuilder sb = new StringBuilder();
            if (!parteneri.get("cod_fiscal").get(position).contentEquals("")) {
                sb.append("CF/CNP: " + parteneri.get("cod_fiscal").get(position) + "\n");
            }

            if (!parteneri.get("adresa").get(position).contentEquals("")) {
                sb.append("Adresa: " + parteneri.get("adresa").get(position) + "\n");
            }

            if (!parteneri.get("localitate").get(position).contentEquals("")) {
                sb.append("Localitate: " + parteneri.get("localitate").get(position) + "\n");
            }

            if (!parteneri.get("idtara").get(position).contentEquals("")) {
                sb.append("Tara: " + parteneri.get("idtara").get(position));
            }

            subText1.setText(sb.toString());
            subText1.setTextColor(Color.BLACK);

            // subText2 gets a color but no text here.
            subText2.setTextColor( Color.RED );

            return view;
        }
    }

    /**
     * Shows a document's states in the order returned by getAllDocumStatesOrderedByDate. Each row
     * has a color dot, the date and time from "s.slstamp", the state name and the user.
     */
    class CustomAdapterIstoric extends BaseAdapter {

        public int getCount() {
            // Row count comes from "s.stare"; the other lists are indexed by the same position.
            return (istoricStariDocument.get("s.stare").size());
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View view, ViewGroup parent) {

            view = getLayoutInflater().inflate(R.layout.row_istoric_stare, null);

            View culoareStare = view.findViewById(R.id.culoareStare);
            TextView dataStare = view.findViewById(R.id.dataStare);
            TextView stareTxt = view.findViewById(R.id.stareTxt);
            TextView userTxt = view.findViewById(R.id.userTxt);
            TextView oraStare = view.findViewById(R.id.oraStare);

            // Setez culoarea pe pastila de status
            switch( Objects.requireNonNull(istoricStariDocument.get("s.cod_stare")).get(position) ){
                // Same colors as the main list, except that NOUA has no case here and gets the
                // default red.
                case "ACCE":
                    culoareStare.setBackgroundTintList(getColorStateList(R.color.fadeGreen));
                    break;
                case "NEPR":
                    culoareStare.setBackgroundTintList(getColorStateList(R.color.fadeRed));
                    break;
                case "PREL":
                    culoareStare.setBackgroundTintList(getColorStateList(R.color.fadeYellow));
                    break;
                case "PART":
                    culoareStare.setBackgroundTintList(getColorStateList(R.color.fadeOrange));
                    break;
                case "LIVR":
                    culoareStare.setBackgroundTintList(getColorStateList(R.color.fadeLightBlue));
                    break;
                case "RECP":
                    culoareStare.setBackgroundTintList(getColorStateList(R.color.fadePurple));
                    break;
                case "RECE":
                    culoareStare.setBackgroundTintList(getColorStateList(R.color.fadeMagenta));
                    break;
                case "PREG":
                    culoareStare.setBackgroundTintList(getColorStateList(R.color.fadeLightTurquoise));
                    break;
                case "PREP":
                    culoareStare.setBackgroundTintList(getColorStateList(R.color.fadeTurquoise));
                    break;
                default:
                    culoareStare.setBackgroundTintList(getColorStateList(R.color.fadeRed));
                    break;
            }

            // "s.slstamp" must contain a ' ' or 'T' separator for both helpers.
            dataStare.setText( formatDateString( istoricStariDocument.get("s.slstamp").get(position) ) );
            oraStare.setText( getHourFromDateString(istoricStariDocument.get("s.slstamp").get(position)) );
            stareTxt.setText(istoricStariDocument.get("s.stare").get(position));
            userTxt.setText(istoricStariDocument.get("username").get(position));

            return view;
        }
    }

    /**
     * Shows one line per document position: product name, quantity with unit, optional second
     * unit, standard and code. For picked, delivered, received or prepared orders it adds
     * done-versus-needed quantities, in the accent color when they differ.
     */
    class CustomAdapterProduse extends BaseAdapter {

        public int getCount() {
            // Row count comes from "dc.nr_intern"; the other lists are parallel to it.
            return (pozitiiDocument.get("dc.nr_intern").size());
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated for every call, so color and visibility changes never carry
            // over between rows.
            convertView = getLayoutInflater().inflate(R.layout.row_afisare_produse, null);

            TextView denProdusTxt = convertView.findViewById(R.id.denProdusTxt);
            TextView codProdusTxt = convertView.findViewById(R.id.codProdusTxt);
            TextView cantitate2Txt = convertView.findViewById(R.id.cantitate2Txt);
            TextView cantitate1Txt = convertView.findViewById(R.id.cantitate1Txt);
            TextView standardProdusTxt = convertView.findViewById(R.id.standardProdusTxt);
            TextView cantPreluataTxt = convertView.findViewById(R.id.cantPreluataTxt);

            // "n.nefract" equal to "1" marks the product as nefractionabil;
            // formatNumarByNefractionabil receives this flag for every quantity.
            boolean nefractionabil = pozitiiDocument.get("n.nefract").get(position).contentEquals("1");

            denProdusTxt.setText( Objects.requireNonNull(pozitiiDocument.get("n.denumire")).get(position) );

            // Positions with product code "NECUN" get their name in a fixed red.
            if( Objects.requireNonNull(pozitiiDocument.get("dc.cod")).get(position).contentEquals("NECUN") ){
                denProdusTxt.setTextColor( Color.parseColor("#C5362B") );
            }

            // The needed quantity must parse as a float and is printed with its unit.
            cantitate1Txt.setText( String.format("%s %s",
                    formatNumarByNefractionabil(Float.parseFloat(Objects.requireNonNull(pozitiiDocument.get("dc.cantitate")).get(position)), nefractionabil), Objects.requireNonNull(pozitiiDocument.get("n.um")).get(position)) );
            // The second unit appears only when it is named and its coefficient parses to a
            // non-zero value. The quantity is printed as the raw stored text.
            if( !Objects.requireNonNull(pozitiiDocument.get("n.um2")).get(position).contentEquals("")
                    && Float.parseFloat( Objects.requireNonNull(pozitiiDocument.get("n.coef_um2")).get(position) ) != 0){
                cantitate2Txt.setVisibility( View.VISIBLE );
                cantitate2Txt.setText( String.format("%s %s",
                        Objects.requireNonNull(pozitiiDocument.get("dc.cantitate2")).get(position), Objects.requireNonNull(pozitiiDocument.get("n.um2")).get(position)) );
            }

            // A non-empty standard is shown only when cuStandard is set. Its label is the
            // "NOMENCLA.STANDARD" config value, or "Model" when that is empty. An empty standard
            // hides the line.
            if( !Objects.requireNonNull(pozitiiDocument.get("n.standard")).get(position).isEmpty()  ){
                if( cuStandard ){
                    standardProdusTxt.setVisibility( View.VISIBLE );
                    if( !daconfig("NOMENCLA.STANDARD").isEmpty() ){
                        standardProdusTxt.setText( String.format("%s: %s", daconfig("NOMENCLA.STANDARD"), Objects.requireNonNull(pozitiiDocument.get("n.standard")).get(position)) );
                    }
                    else {
                        standardProdusTxt.setText( String.format("Model: %s", Objects.requireNonNull(pozitiiDocument.get("n.standard")).get(position)) );
                    }
                }
            }
            else{
                standardProdusTxt.setVisibility( View.GONE );
            }

            // The product code label is the "NOMENCLA.COD_PRODUS" config value, or "Cod produs"
            // when that is empty. An empty code hides the line.
            if( !Objects.requireNonNull(pozitiiDocument.get("n.cod_produs")).get(position).isEmpty()  ){
                if( !daconfig("NOMENCLA.COD_PRODUS").isEmpty() ){
                    codProdusTxt.setText( String.format("%s: %s", daconfig("NOMENCLA.COD_PRODUS"), Objects.requireNonNull(pozitiiDocument.get("n.cod_produs")).get(position)) );
                }
                else {
                    codProdusTxt.setText( String.format("Cod produs: %s", Objects.requireNonNull(pozitiiDocument.get("n.cod_produs")).get(position)) );
                }
            }
            else{
                codProdusTxt.setVisibility( View.GONE );
            }

            // The needed quantity is the reference for every comparison below.
            String cantNecString = Objects.requireNonNull(pozitiiDocument.get("dc.cantitate")).get(position);

            float cantitateNecesara = Float.parseFloat(cantNecString);


            // comanda preluata/livrata => cant preluata / cant necesara
            if( comandaCurentaPreluata || comandaCurentaLivrata ){

                // For picked (PREL, PART) or delivered (LIVR) orders it shows picked/needed. For
                // example, 8 picked of 10 gives "Preluat: 8/10" in the accent color.
                String cantPickString = Objects.requireNonNull( Objects.requireNonNull(pozitiiDocument.get("dc.cant_pick")).get(position) );

                // Comparisons use exact float equality, so quantities that differ only in a later
                // decimal place count as different.
                float cantitatePreluata = Float.parseFloat(cantPickString);

                cantPreluataTxt.setText( String.format("Preluat: %s/%s",
                        formatNumarByNefractionabil( Float.parseFloat(cantPickString), nefractionabil ),
                        formatNumarByNefractionabil( Float.parseFloat(cantNecString), nefractionabil )) );

                // Marchez rosu daca nu au coincidenta cantitatile
                if( cantitatePreluata != cantitateNecesara )
                    cantPreluataTxt.setTextColor( getResources().getColor(R.color.colorAccent, Objects.requireNonNull(getContext()).getTheme()) );

                cantPreluataTxt.setVisibility( View.VISIBLE );
            }

            // comanda receptionata => cant preluata / cant necesara \n Cant receptionata
            if( comandaCurentaReceptionata ){

                // Received orders (RECE, RECP) replace the line with picked/needed plus a second
                // line with the received quantity. It is colored when either the picked or the
                // received amount differs from the needed one.
                String cantLivrString = Objects.requireNonNull( Objects.requireNonNull(pozitiiDocument.get("dc.cant_livr")).get(position) );
                String cantPickString = Objects.requireNonNull(Objects.requireNonNull(pozitiiDocument.get("dc.cant_pick")).get(position));

                float cantitateReceptionata = Float.parseFloat(cantLivrString);
                float cantitatePreluata = Float.parseFloat(cantPickString);

                // %n inserts the platform line separator between the two lines.
                cantPreluataTxt.setText( String.format("Preluat: %s/%s%nRecepționat: %s",
                        formatNumarByNefractionabil( Float.parseFloat(cantPickString), nefractionabil ),
                        formatNumarByNefractionabil( Float.parseFloat(cantNecString), nefractionabil ),
                        formatNumarByNefractionabil( Float.parseFloat(cantLivrString), nefractionabil )) );

                // Marchez rosu daca nu au coincidenta cantitatile
                if( cantitateReceptionata != cantitateNecesara
                        || cantitatePreluata != cantitateNecesara )
                    cantPreluataTxt.setTextColor( getResources().getColor(R.color.colorAccent, Objects.requireNonNull(getContext()).getTheme()) );

                // comandaPreluata, comandaLivrata and comandaReceptionata each test different
                // state codes, so at most one of the two blocks above runs for a given order.
                cantPreluataTxt.setVisibility( View.VISIBLE );

            }

            // Prepared orders get "Pregătit: prepared/needed" placed above whatever text the view
            // already holds, for example the picked line set above.
            if( comandaCurentaPregatita ){

                float cantitatePregatita = Float.parseFloat( Objects.requireNonNull( Objects.requireNonNull(pozitiiDocument.get("dc.cant_preg")).get(position) ) );

                // The prepared quantity is parsed twice from the same "dc.cant_preg" text, once
                // for the comparison and once for display.
                cantPreluataTxt.setText( String.format("%s%n%s",
                                String.format("Pregătit: %s/%s",
                                        formatNumarByNefractionabil( Float.parseFloat(Objects.requireNonNull( Objects.requireNonNull(pozitiiDocument.get("dc.cant_preg")).get(position) )), nefractionabil ),
                                        formatNumarByNefractionabil( Float.parseFloat(cantNecString), nefractionabil )),
                        cantPreluataTxt.getText().toString()) );

                // Marchez rosu daca nu au coincidenta cantitatile
                if( cantitatePregatita != cantitateNecesara )
                    cantPreluataTxt.setTextColor( getResources().getColor(R.color.colorAccent, Objects.requireNonNull(getContext()).getTheme()) );

                // The accent color is applied when the prepared quantity differs, keeping any
                // color set by the blocks above.
                cantPreluataTxt.setVisibility( View.VISIBLE );
            }

            return convertView;
        }
    }

}
