/*
 * Runs the form that creates a new hotel reservation or edits an existing one, chosen by the
 * "nr_intern" extra: an empty value means a new reservation, any other value loads that
 * reservation on a worker thread and fills the form. Stay dates, nights, adults and children are
 * edited in place, while room type, room, guest, tariff and travel purpose are picked in dialogs
 * fed by RezervariDA maps; each pick stores a code in a cod_* field and turns its button green.
 * Choices depend on each other in order: dates or nights clear the room, room type clears the
 * room, and room clears the tariff. Accept runs verificari and then inserts or updates through
 * RezervariDA; Renunt asks before closing.
 */
package com.welsabex.gestselmobile.ModulHotel;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.DatePickerFragment;
import com.welsabex.gestselmobile.ModulHotel.DataAccess.RezervariDA;
import com.welsabex.gestselmobile.R;
import com.welsabex.gestselmobile.sparten;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * One screen serves both modes: e_modificare selects insert or update, and modificabil decides
 * whether an edited reservation may be saved or is shown read-only.
 */
public class srezervare extends AppCompatActivity {

    private EditText txtCautareParteneri;
    private ListView lstParteneri;
    private Button cmdCautareParteneri;
    /**
     * Created in onCreate before any listener can fire; every selection list, the reservation load
     * and both saves go through it.
     */
    RezervariDA rda;
    /**
     * Shared by the partner search and the reservation load: it is shown before a worker thread
     * starts and dismissed inside the Runnable that thread posts back to the UI thread.
     */
    private ProgressDialog PDiag;
    Vibrator vib;

    private Button btnPlusNopti, btnMinusNopti,
                   btnPlusAdulti, btnMinusAdulti,
                   btnPlusCopii, btnMinusCopii, cmdTipCamera, cmdSelectCamera, cmdSelectTurist,
                   cmdSelectTipTarif, cmdAddTurist, cmdAccept, cmdRenunt, cmdSelectScop;

    private EditText tarifEditText, observatiiEditText, insertObservatiiEditText;

    private TextView txtNumarAdulti, txtNumarCopii, txtNumarNopti;

    private CheckBox chkMicDejun, chkPranz, chkCina;

    private Button cmdDin_data,cmdLa_data;

    /**
     * Start and end of the stay. They must be non-null before afis_data or getDayDifference runs,
     * so onCreate calls initDates first; the two date pickers keep the start no later than the
     * end.
     */
    private Date myDin_data, myLa_data;

    private String din_data = "", la_data = "";

    /**
     * Set only when a non-empty nr_intern arrives in the extras; it makes onCreate load the
     * reservation and makes Accept update instead of insert.
     */
    private boolean e_modificare = false;

    private ConstraintLayout layoutInsertObservatii;

    /**
     * Empty for a new reservation. Also passed to the room availability query and to the partner
     * form, so both know which reservation is being edited.
     */
    private String nr_intern = "";

    /**
     * Kept in a field so the list's item click listener, which is created before the dialog
     * exists, can dismiss it.
     */
    AlertDialog dialogPartener;

    DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * Codes picked in the selection dialogs; an empty string means nothing picked yet. verificari
     * requires cod_parten, cod_cam, cod_tarif and cod_scop, while cod_tipc only filters the room
     * and tariff lists.
     */
    String cod_tipc = "";
    String cod_cam = "";
    String cod_parten = "";
    String cod_tarif = "";
    String cod_scop = "";

    /**
     * Result of the latest partner search: each key is a column name and each value a list, and
     * index i in every list belongs to the same partner row. CustomAdapter and the list click both
     * read it by position.
     */
    Map<String, ArrayList<String>> parteneri;

    private ScrollView scrollView;

    /**
     * Starts from the caller's "modificabil" extra, but the MODIFICARE ORICE REZERVARE MOBIL
     * setting can force it on.
     */
    boolean modificabil = false;

    /**
     * Same column-to-list shape as parteneri; only index 0 of each list is read, and an empty
     * "datain_rez" list means nothing was found.
     */
    private Map<String, ArrayList<String>> rezervare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.srezervari);
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        if(b != null) {
            nr_intern = b.getString("nr_intern");
            // A non-empty internal number switches the form into edit mode.
            if (!nr_intern.contentEquals("")) {
                modificabil = b.getBoolean("modificabil");
                // The setting overrides whatever the caller passed, so with it ON every
                // reservation is editable.
                if(Biblio.daconfig("MODIFICARE ORICE REZERVARE MOBIL").contentEquals("ON")) {
                    modificabil = true;
                }
                e_modificare = true;
            }
        }

        // permitAll stops StrictMode from reacting to disk or network work on the main thread. Some
        // rda queries in this class run on the UI thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        rda = new RezervariDA(this);

        // Gives both dates a value (today and tomorrow) before any view reads them; in edit mode
        // the loaded dates replace them later.
        initDates();

        cmdDin_data = findViewById(R.id.cmdDin_data);
        cmdLa_data = findViewById(R.id.cmdLa_data);
        txtNumarNopti = findViewById(R.id.numberDisplayerNumarNopti);
        txtNumarAdulti = findViewById(R.id.numberDisplayerAdulti);
        txtNumarCopii = findViewById(R.id.numberDisplayerCopii);
        btnMinusNopti = findViewById(R.id.btnMinusNopti);
        btnPlusNopti = findViewById(R.id.btnPlusNopti);
        btnMinusCopii = findViewById(R.id.btnMinusCopii);
        btnPlusCopii = findViewById(R.id.btnPlusCopii);
        btnMinusAdulti = findViewById(R.id.btnMinusAdulti);
        btnPlusAdulti = findViewById(R.id.btnPlusAdulti);
        cmdTipCamera = findViewById(R.id.cmdTipCamera);
        cmdSelectCamera = findViewById(R.id.cmdSelectCamera);
        cmdSelectTurist = findViewById(R.id.cmdSelectTurist);
        cmdSelectTipTarif = findViewById(R.id.cmdSelectTipTarif);
        cmdAddTurist = findViewById(R.id.cmdAddTurist);
        tarifEditText = findViewById(R.id.tarifEditText);
        scrollView = findViewById(R.id.scrollView);
        observatiiEditText = findViewById(R.id.observatiiEditText);
        cmdAccept = findViewById(R.id.cmdAccept);
        cmdRenunt = findViewById(R.id.cmdRenunt);
        chkMicDejun = findViewById(R.id.chkMicDejun);
        chkPranz = findViewById(R.id.chkPranz);
        chkCina = findViewById(R.id.chkCina);
        cmdSelectScop = findViewById(R.id.cmdSelectScop);
        layoutInsertObservatii = findViewById(R.id.layoutInsertObservatii);
        insertObservatiiEditText = findViewById(R.id.insertObservatiiEditText);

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

        // Changing the nights moves the end date, so a room picked for the old period may not be
        // free any more and is cleared.
        btnMinusNopti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateDaysNumberDisplayer(false);
                resetButonCamera();
            }
        });

        btnPlusNopti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateDaysNumberDisplayer(true);
                resetButonCamera();
            }
        });

        btnMinusAdulti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateAdultiNumberDisplayer(false);
            }
        });

        btnPlusAdulti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateAdultiNumberDisplayer(true);
            }
        });

        btnMinusCopii.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateCopiiNumberDisplayer(false);
            }
        });

        btnPlusCopii.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateCopiiNumberDisplayer(true);
            }
        });

        cmdTipCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    selectezTipCamera();
            }
        });

        cmdSelectCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    selectezCamera();
            }
        });

        cmdSelectTurist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectezPartener();
            }
        });

        cmdSelectTipTarif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectezTipTarif();
            }
        });

        cmdSelectScop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectezScopCalatorie();
            }
        });

        cmdAddTurist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_sparten();
            }
        });

        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);

                // New reservation: it is saved only after every check in verificari passes.
                if (!e_modificare) {
                    if (verificari()) {
                        Intent intent = new Intent();

                        srezervare.this.setResult(RESULT_CANCELED, intent);
                        // The save runs in a posted Runnable; the form is closed only after it
                        // succeeds.
                        insertRezervare();
                    }
                } else {
                    // Saving an edit needs the modificabil flag and the MODIFICARE REZERVARI MOBIL
                    // setting not OFF, the same condition that keeps the controls enabled in
                    // onCreate.
                    if (modificabil && !Biblio.daconfig("MODIFICARE REZERVARI MOBIL").contentEquals("OFF")) {
                        if (verificari()) {
                            Intent intent = new Intent();

                            srezervare.this.setResult(RESULT_CANCELED, intent);
                            updateRezervare();
                            srezervare.this.finish();
                        }
                    } else {
                        Toast.makeText(srezervare.this, "Rezervarea poate fi modificată doar din aplicația desktop!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDaNuDialog("Renunțați la introducerea datelor?");
            }
        });

        // Breakfast is pre-ticked only for new reservations; in edit mode the box follows the
        // stored value.
        if(Biblio.daconfig("ADAUGARE MICDEJUN AUTOMAT").contentEquals("ON") && !e_modificare) {
            chkMicDejun.setChecked(true);
        }

        // The old comment text becomes read-only and a separate field is shown for new remarks,
        // which updateRezervare sends instead of the old text.
        if(e_modificare) {
            getRezervareUpdate();
            observatiiEditText.setEnabled(false);
            layoutInsertObservatii.setVisibility(View.VISIBLE);
            // disableControls also hides the new-remarks field again, leaving a read-only view.
            if(!modificabil || Biblio.daconfig("MODIFICARE REZERVARI MOBIL").contentEquals("OFF")) {
                disableControls();
            }
        }


        // Shows the dates set so far; in edit mode the worker thread shows the loaded dates again
        // when it finishes.
        afis_data();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar's up arrow closes the form without asking, unlike Renunt.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the partner form as a new activity with request code 0, passing "estenou" false and
     * the current reservation's internal number, or "" for a new reservation.
     */
    private void open_sparten()
    {
        Intent intent = new Intent(this, sparten.class);

        Bundle b = new Bundle();
        b.putBoolean("estenou", false);

        if(e_modificare) {
            b.putString("nr_intern", nr_intern);
        } else {
            b.putString("nr_intern", "");
        }

        intent.putExtras(b);

        startActivityForResult(intent, 0);
    }

    /**
     * Nights are changed by moving only the end date one day. Example: start day D, end D+2, 2
     * nights; minus gives end D+1 and 1 night, minus again gives end D and 0 nights, which is
     * marked invalid with a long vibration and later rejected by verificari.
     */
    private void UpdateDaysNumberDisplayer(boolean add) {
        int noDays = Integer.parseInt(txtNumarNopti.getText().toString());
        vib.vibrate(150);

        // If the dates are inverted, the form falls back to today, tomorrow and 1 night instead of
        // applying the step.
        if(getDayDifference() < 0) {
            initDates();
            afis_data();
            txtNumarNopti.setText("1");
            txtNumarNopti.setBackground(AppCompatResources.getDrawable(this, R.drawable.non_rounded_edit_text));
            return;
        }

        if(add) {
            noDays++;
            Calendar cal = Calendar.getInstance();
            cal.setTime(myLa_data);
            cal.add(Calendar.DATE, 1);
            myLa_data = cal.getTime();
            txtNumarNopti.setText("" + noDays);
            afis_data();
        } else if(noDays > 0) {
            noDays--;
            Calendar cal = Calendar.getInstance();
            cal.setTime(myLa_data);
            cal.add(Calendar.DATE, -1);
            myLa_data = cal.getTime();
            txtNumarNopti.setText("" + noDays);
            afis_data();
        }

        // The number is read back from the view so the check covers both the changed and the
        // unchanged case.
        if(Integer.parseInt(txtNumarNopti.getText().toString()) == 0) {
            txtNumarNopti.setBackground(AppCompatResources.getDrawable(this, R.drawable.invalid_non_rounded_edit_text));
            vib.vibrate(600);
        } else {
            txtNumarNopti.setBackground(AppCompatResources.getDrawable(this, R.drawable.non_rounded_edit_text));
        }
    }

    /**
     * Same stepping as nights but with no dates involved; zero adults is marked invalid because
     * verificari requires at least one.
     */
    private void UpdateAdultiNumberDisplayer(boolean add) {
        int noAdulti = Integer.parseInt(txtNumarAdulti.getText().toString());
        vib.vibrate(150);

        if(add) {
            noAdulti++;
            txtNumarAdulti.setText("" + noAdulti);
        } else if(noAdulti > 0){
            noAdulti--;
            txtNumarAdulti.setText("" + noAdulti);
        }

        if(Integer.parseInt(txtNumarAdulti.getText().toString()) == 0) {
            txtNumarAdulti.setBackground(AppCompatResources.getDrawable(this, R.drawable.invalid_non_rounded_edit_text));
            vib.vibrate(600);
        } else {
            txtNumarAdulti.setBackground(AppCompatResources.getDrawable(this, R.drawable.non_rounded_edit_text));
        }
    }

    /**
     * Children may be zero, and the decrement only runs on a positive count, so the value never
     * goes below zero.
     */
    private void UpdateCopiiNumberDisplayer(boolean add) {
        int noCopii = Integer.parseInt(txtNumarCopii.getText().toString());
        vib.vibrate(150);

        if(add) {
            noCopii++;
            txtNumarCopii.setText("" + noCopii);
        } else if(noCopii > 0){
            noCopii--;
            txtNumarCopii.setText("" + noCopii);
        }

        if(Integer.parseInt(txtNumarCopii.getText().toString()) < 0) {
            txtNumarCopii.setBackground(AppCompatResources.getDrawable(this, R.drawable.invalid_non_rounded_edit_text));
            vib.vibrate(600);
        } else {
            txtNumarCopii.setBackground(AppCompatResources.getDrawable(this, R.drawable.non_rounded_edit_text));
        }
    }

    /**
     * Recomputes nights from the two dates after a picker changes one of them, replacing any count
     * set with the plus and minus buttons.
     */
    private void updateNumarNopti() {
        int dayDifference = getDayDifference();
        if(dayDifference < 0) {
            Toast.makeText(this, "Data de inceput nu poate fi mai mare decât data de final!", Toast.LENGTH_SHORT).show();
            txtNumarNopti.setText("0");
            txtNumarNopti.setBackground(AppCompatResources.getDrawable(this, R.drawable.invalid_non_rounded_edit_text));
        } else {
            txtNumarNopti.setText("" + dayDifference);
            txtNumarNopti.setBackground(AppCompatResources.getDrawable(this, R.drawable.non_rounded_edit_text));
        }
    }

    /**
     * The map's "den_tipc" and "cod_tipc" lists are parallel, so the tapped index i selects both
     * the shown name and the stored code. The 1 passed as checkedItem only highlights the second
     * entry; nothing is stored until a row is tapped.
     */
    private void selectezTipCamera() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        Map<String, ArrayList<String>> tipuriCamere = rda.getTipuriCamere();
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                                                                                                 tipuriCamere.get("den_tipc").toArray(new String[0]));
        builder.setTitle("Alegeți tipul camerei")
            .setSingleChoiceItems(arrayAdapter, 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    cod_tipc = tipuriCamere.get("cod_tipc").get(i);
                    cmdTipCamera.setText(tipuriCamere.get("den_tipc").get(i));
                    cmdTipCamera.setTextColor(Color.parseColor("#43a858"));
                    // A room belongs to one type, so changing the type drops the room picked
                    // before.
                    resetButonCamera();
                    dialogInterface.dismiss();
                }
            })
            .show();
    }

    /**
     * Asks for rooms of type cod_tipc free between the two dates, also passing nr_intern. Each
     * returned row carries its own type code and name, so picking a room also sets the room type.
     */
    private void selectezCamera() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        Map<String, ArrayList<String>> camere = rda.getCamereDisponibileByTip(cod_tipc, myDin_data, myLa_data, nr_intern);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                camere.get("den_cam").toArray(new String[0]));
        builder.setTitle("Alegeți camera")
                .setSingleChoiceItems(arrayAdapter, 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        cod_cam = camere.get("cod_cam").get(i);
                        cod_tipc = camere.get("cod_tipc").get(i);
                        cmdSelectCamera.setText(camere.get("den_cam").get(i));
                        cmdSelectCamera.setTextColor(Color.parseColor("#43a858"));
                        cmdTipCamera.setText(camere.get("den_tipc").get(i));
                        cmdTipCamera.setTextColor(Color.parseColor("#43a858"));
                        // Tariffs are listed per room type, so a new room clears the tariff picked
                        // before.
                        resetButonTipTarif();
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    /**
     * Restores the prompt and grey colour, so verificari will ask for a tariff again.
     */
    private void resetButonTipTarif() {
        cod_tarif = "";
        cmdSelectTipTarif.setText("Selectați tipul tarifului");
        cmdSelectTipTarif.setTextColor(Color.parseColor("#67819c"));
    }

    /**
     * Clears the room code and its button; called whenever dates, nights or room type change.
     */
    private void resetButonCamera() {
        cod_cam = "";
        cmdSelectCamera.setText("Selectați camera");
        cmdSelectCamera.setTextColor(Color.parseColor("#67819c"));
    }

    /**
     * Start is now, with the current time of day, and end is 24 hours later; getDayDifference
     * compares calendar days only, so this always counts as 1 night.
     */
    private void initDates() {
        myDin_data = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(myDin_data);
        cal.add(Calendar.DATE, 1);
        myLa_data = cal.getTime();
    }

    /**
     * Builds a search dialog from a generic layout: the search button runs showParteneri and a
     * tapped row copies that partner's code and name into the form.
     */
    public void selectezPartener() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        builder.setTitle("Selectare turist");
        View v = inflater.inflate(R.layout.popup_selectie_lista_generic, null);
        builder.setView(v);

        LinearLayout layout = v.findViewById(R.id.parentLayoutPopup);
        txtCautareParteneri = (EditText) v.findViewById(R.id.txtSearch);
        cmdCautareParteneri = (Button) v.findViewById(R.id.cmdCautCriteriu);
        lstParteneri = (ListView) v.findViewById(R.id.lstRezCautare);
        txtCautareParteneri.setHint("Nume turist");

        cmdCautareParteneri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The progress dialog is shown here and dismissed by showParteneri once the
                // results are on screen.
                PDiag = ProgressDialog.show(srezervare.this, "Așteptați", "Afișare parteneri", true);
                showParteneri();
            }
        });

        lstParteneri.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the parallel lists of the search result that filled the list.
                cod_parten = parteneri.get("cod_parten").get(position);
                String den_turist = parteneri.get("den_parten").get(position);
                // The button shows at most the first 50 characters of the name; shorter names are
                // shown whole.
                cmdSelectTurist.setText(den_turist.substring(0, Math.min(den_turist.length(), 50)));
                cmdSelectTurist.setTextColor(Color.parseColor("#43a858"));
                dialogPartener.dismiss();
            }
        });

        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        dialogPartener = builder.create();
        // Resizing the window keeps the search field and list visible above the soft keyboard.
        dialogPartener.getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogPartener.show();
    }

    /**
     * Tariffs are fetched for cod_tipc; picking one stores its code and copies its "pret" into the
     * tariff field, where the user may still edit it before verificari checks it.
     */
    private void selectezTipTarif() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        Map<String, ArrayList<String>> tipuriTarif = rda.getTipuriTarif(cod_tipc);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                tipuriTarif.get("den_tarif").toArray(new String[0]));
        builder.setTitle("Alegeți tipul tarifului")
                .setSingleChoiceItems(arrayAdapter, 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        cod_tarif = tipuriTarif.get("cod_tarif").get(i);
                        cmdSelectTipTarif.setText(tipuriTarif.get("den_tarif").get(i));
                        cmdSelectTipTarif.setTextColor(Color.parseColor("#43a858"));
                        tarifEditText.setText(tipuriTarif.get("pret").get(i));
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    /**
     * Travel purposes do not depend on any other choice; the tapped index selects both name and
     * code from the parallel lists.
     */
    private void selectezScopCalatorie() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        Map<String, ArrayList<String>> scopuriCalatorie = rda.getScopuriCalatorie();
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                scopuriCalatorie.get("den_scop").toArray(new String[0]));
        builder.setTitle("Alegeți scopul călătoriei")
                .setSingleChoiceItems(arrayAdapter, 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        cod_scop = scopuriCalatorie.get("cod_scop").get(i);
                        cmdSelectScop.setText(scopuriCalatorie.get("den_scop").get(i));
                        cmdSelectScop.setTextColor(Color.parseColor("#43a858"));
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    /**
     * The search runs on a new thread and stores its result in parteneri; the adapter is set on
     * the UI thread afterwards, so the list is only rebuilt after the field is replaced.
     */
    private void showParteneri() {
        new Thread(new Runnable() {
            public void run()
            {
                parteneri = rda.getParteneriByNume(txtCautareParteneri.getText().toString());

                runOnUiThread(new Runnable() {
                    public void run()
                    {
                        // A new adapter on each search makes the ListView read parteneri again
                        // from the start.
                        CustomAdapter customAdapter=new CustomAdapter();

                        // setting custom adapter to listView
                        lstParteneri.setAdapter(customAdapter);

                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Loads the reservation nr_intern on a worker thread behind a progress dialog and copies its
     * first row into every field and code of the form.
     */
    private void getRezervareUpdate() {
        PDiag = ProgressDialog.show(this, "Așteptați", "Afișare date", true);

        new Thread(new Runnable() {
            public void run()
            {
                // The query runs on the worker thread; filling the form is posted back to the UI
                // thread.
                rezervare = rda.getRezervareByNrIntern(nr_intern);
                runOnUiThread(new Runnable() {
                    public void run()
                    {
                        // When no row is found the form keeps its defaults and only the progress
                        // dialog is closed.
                        if(rezervare.get("datain_rez").size() != 0) {
                            // Stored values carry a time part after a space; only the part before
                            // the first space is parsed as yyyy-MM-dd.
                            myDin_data = getDateFromString(rezervare.get("datain_rez").get(0).split(" ")[0]);
                            myLa_data = getDateFromString(rezervare.get("dataou_rez").get(0).split(" ")[0]);

                            afis_data();
                            // The number of nights is not stored but recomputed from the loaded
                            // dates.
                            int dayDifference = getDayDifference();
                            txtNumarNopti.setText(dayDifference + "");
                            cmdSelectCamera.setText(rezervare.get("den_cam").get(0));
                            cmdSelectCamera.setTextColor(Color.parseColor("#43a858"));
                            cod_cam = rezervare.get("cod_cam").get(0);

                            txtNumarAdulti.setText(rezervare.get("adulti").get(0));
                            txtNumarCopii.setText(rezervare.get("copii").get(0));

                            cod_scop = rezervare.get("cod_scop").get(0);
                            cmdSelectScop.setText(rezervare.get("den_scop").get(0));
                            cmdSelectScop.setTextColor(Color.parseColor("#43a858"));

                            cod_parten = rezervare.get("cod_cl").get(0);
                            cmdSelectTurist.setText(rezervare.get("den_parten").get(0));
                            cmdSelectTurist.setTextColor(Color.parseColor("#43a858"));

                            cmdSelectTipTarif.setText(rezervare.get("den_tarif").get(0));
                            cmdSelectTipTarif.setTextColor(Color.parseColor("#43a858"));
                            cod_tarif = rezervare.get("cod_tarif").get(0);

                            // Meal flags arrive as text; only "1" ticks a box, and any other value
                            // clears it.
                            if(rezervare.get("micdejun").get(0).contentEquals("1")) chkMicDejun.setChecked(true);
                            else chkMicDejun.setChecked(false);

                            if(rezervare.get("pranz").get(0).contentEquals("1")) chkPranz.setChecked(true);
                            else chkPranz.setChecked(false);

                            if(rezervare.get("cina").get(0).contentEquals("1")) chkCina.setChecked(true);
                            else chkCina.setChecked(false);

                            tarifEditText.setText(rezervare.get("tarif_caz").get(0));

                            // Stored remarks use '~' as line break and may contain "/n" and an
                            // "OBSREZERVARE:" prefix; these are turned into newlines or removed,
                            // and the text is trimmed before showing.
                            observatiiEditText.setText(rezervare.get("comentarii").get(0).replace('~', '\n').replaceAll("/n", "").replaceAll("OBSREZERVARE:", "").trim());
                        }
                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * The new thread only posts the save back to the UI thread, so the RezervariDA call, the
     * toasts and the reset all run there.
     */
    private void insertRezervare() {
        new Thread(new Runnable() {
            public void run()
            {
                runOnUiThread(new Runnable() {
                    public void run()
                    {
                        // Runs on the UI thread: insertRezervare shows its own error toast. It
                        // returns the new nr_intern, or "" when nothing was written.
                        // tarifEditText must parse as a double; verificari checks that it does.
                        if(!rda.insertRezervare(myDin_data, myLa_data, cod_cam, Integer.parseInt(txtNumarAdulti.getText().toString()), Integer.parseInt(txtNumarCopii.getText().toString()), cod_scop, cod_parten, cod_tarif, Double.parseDouble((tarifEditText.getText().toString())), chkMicDejun.isChecked(), chkPranz.isChecked(), chkCina.isChecked(), observatiiEditText.getText().toString()).contentEquals("")) {
                            Toast.makeText(srezervare.this, "Succes!", Toast.LENGTH_SHORT).show();
                            // On success the form is reset to new-reservation defaults and closed.
                            restartActivity();
                            srezervare.this.finish();
                        } else {
                            Toast.makeText(srezervare.this, "Inserarea rezervarii a esuat!", Toast.LENGTH_SHORT).show();
                        }
                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Runs the update on a worker thread with the remarks from the new-remarks field rather than
     * the old comment text, then shows the outcome and resets the form on the UI thread.
     */
    private void updateRezervare() {
        new Thread(new Runnable() {
            public void run()
            {
                // The RezervariDA call returns true when the update was written; that value
                // decides the toast posted next.
                final boolean rezultat = rda.updateRezervare(nr_intern, myDin_data, myLa_data, cod_cam, Integer.parseInt(txtNumarAdulti.getText().toString()), Integer.parseInt(txtNumarCopii.getText().toString()), cod_scop, cod_parten, cod_tarif, Double.parseDouble((tarifEditText.getText().toString())), chkMicDejun.isChecked(), chkPranz.isChecked(), chkCina.isChecked(), insertObservatiiEditText.getText().toString());
                runOnUiThread(new Runnable() {
                    public void run()
                    {
                        if(rezultat) {
                            Toast.makeText(srezervare.this, "Succes!", Toast.LENGTH_SHORT).show();
                            restartActivity();
                        } else {
                            Toast.makeText(srezervare.this, "Actualizarea rezervarii a esuat!", Toast.LENGTH_SHORT).show();
                        }
                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears;
     * example: no adults and no room reports only the adults.
     */
    private boolean verificari() {
        if(Integer.parseInt(txtNumarAdulti.getText().toString()) <= 0) {
            Toast.makeText(this, "Introduceți numărul de adulți!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(cod_parten.contentEquals("")) {
            Toast.makeText(this, "Selectați un turist!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(cod_cam.contentEquals("")) {
            Toast.makeText(this, "Selectați o cameră!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(cod_tarif.contentEquals("")) {
            Toast.makeText(this, "Selectați un tip de tarif!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(cod_scop.contentEquals("")) {
            Toast.makeText(this, "Selectați scopul călătoriei!", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Nights are read from the displayed count, so 0 set with the minus button or by clamped
        // dates is rejected here.
        if(Integer.parseInt(txtNumarNopti.getText().toString()) <= 0) {
            Toast.makeText(this, "Număr de nopți invalid!", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Only checks that the text parses; "12.5" passes, while "12,5" or an empty field throws
        // NumberFormatException and is rejected.
        try {
            Double.parseDouble(tarifEditText.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Introduceți un tarif valid!", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Shows the latest partner search; getItem and getItemId are not used because the click
     * listener reads parteneri by position.
     */
    class CustomAdapter extends BaseAdapter
    {
        public int getCount() {
            // Before the first search parteneri is null and the list is empty.
            if(parteneri != null) {
                return parteneri.get("den_parten").size();
            } else return 0;
        }

        public Object getItem(int i) {
            return null;
        }

        public long getItemId(int i) {
            return 0;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {

            // Each row is inflated anew and the passed-in view is not reused.
            view=getLayoutInflater().inflate(R.layout.row, null);

            TextView mainText = view.findViewById(R.id.mainText);
            TextView subText1 = view.findViewById(R.id.subText1);
            TextView subText2 = view.findViewById(R.id.subText2);
            LinearLayout layout = view.findViewById(R.id.rightLayout);

            // The row layout's right side is not used for partners.
            layout.setVisibility(View.GONE);

            mainText.setText(parteneri.get("den_parten").get(i));
            mainText.setTextColor(Color.parseColor("#092b47"));
            mainText.setTypeface(null, Typeface.BOLD);

            // Only non-empty fields are shown, each on its own line. Example: fiscal code empty,
            // address A, town T, country empty gives "Adresa: A\nLocalitate: T\n".
            StringBuilder sb = new StringBuilder();

            if(!parteneri.get("cod_fiscal").get(i).contentEquals("")) {
                sb.append("CF/CNP: " + parteneri.get("cod_fiscal").get(i) + "\n");
            }

            if(!parteneri.get("adresa").get(i).contentEquals("")) {
                sb.append("Adresa: " + parteneri.get("adresa").get(i) + "\n");
            }

            if (!parteneri.get("localitate").get(i).contentEquals("")) {
                sb.append("Localitate: " + parteneri.get("localitate").get(i) + "\n");
            }

            if (!parteneri.get("idtara").get(i).contentEquals("")) {
                // Country is the last possible line, so it gets no trailing newline.
                sb.append("Tara: " + parteneri.get("idtara").get(i));
            }

            subText1.setText(sb.toString());
            subText1.setTextColor(Color.BLACK);
            subText2.setTextColor(Color.RED);

            return view;
        }
    }

    /**
     * Handles the start-date picker: it builds a yyyyMMdd string with month and day padded to two
     * digits, adding 1 to the picker's 0-based month. Example: year Y, monthOfYear 2, day 5 gives
     * Y + "03" + "05".
     */
    DatePickerDialog.OnDateSetListener ondin_data = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            String dateStr = year + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0") + Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");

            SimpleDateFormat curFormater;
            curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                myDin_data = curFormater.parse(dateStr);
                // A start after the end is set equal to the end, giving 0 nights, which
                // updateNumarNopti marks invalid.
                if(myDin_data.compareTo(myLa_data) > 0) {
                    myDin_data = myLa_data;
                }
            } catch (Exception ex) {

            }
            afis_data();
            updateNumarNopti();
            resetButonCamera();
        }

    };

    /**
     * Same conversion as the start-date picker, with the opposite clamp: an end before the start
     * becomes the start.
     */
    DatePickerDialog.OnDateSetListener onla_data = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            String dateStr = year + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0") + Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");

            SimpleDateFormat curFormater;
            curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                myLa_data = curFormater.parse(dateStr);
                if(myLa_data.compareTo(myDin_data) < 0) {
                    myLa_data = myDin_data;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            afis_data();
            updateNumarNopti();
            // Either date change can make the chosen room unavailable, so it is cleared.
            resetButonCamera();
        }
    };

    /**
     * Shows a yes/no dialog whose Accept closes the form with RESULT_CANCELED and whose Renunt
     * only closes the dialog.
     */
    private void showDaNuDialog(String text)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Atenție!");
        builder.setMessage(text);
        // Empty listeners are needed so the builder creates both buttons; their real handlers are
        // attached in onShow.
        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //pass
            }
        });
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //pass
            }
        });

        final AlertDialog dialog = builder.create();
        // getButton returns the dialog's buttons only after it is shown, so the handlers are set
        // in the show callback.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                        Intent intent = new Intent();

                        srezervare.this.setResult(RESULT_CANCELED, intent);
                        srezervare.this.finish();

                        dialog.dismiss();
                    }
                });

                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        vib.vibrate(150);
                        dialog.dismiss();
                    }
                });
            }
        });
        // Neither an outside touch nor Back closes the dialog, so the user must pick one of the
        // two buttons.
        dialog.setCanceledOnTouchOutside( false );
        dialog.setCancelable( false );
        dialog.getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    /**
     * Opens the picker on the current start date, split into year, 0-based month and day as
     * Calendar gives them; the chosen date arrives in ondin_data.
     */
    private void showDin_data()
    {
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
     * Writes both dates to their buttons as dd.MM.yyyy; it must run after any change to myDin_data
     * or myLa_data to keep the buttons current.
     */
    private void afis_data()
    {
        SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");
        String thisDate = currentDate.format(myDin_data);
        cmdDin_data.setText(thisDate);

        thisDate = currentDate.format(myLa_data);
        cmdLa_data.setText(thisDate);
    }

    /**
     * Same as showDin_data but for the end date, with onla_data as callback.
     */
    private void showLa_data()
    {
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
     * The reset helpers that follow restore one control each to its starting prompt, grey colour
     * or default value; restartActivity calls all of them.
     */
    private void resetButonTipCamera() {
        cod_tipc = "";
        cmdTipCamera.setText("Selectați tipul camerei");
        cmdTipCamera.setTextColor(Color.parseColor("#67819c"));
    }

    private void resetButonTurist() {
        cod_parten = "";
        cmdSelectTurist.setText("Selectați turistul");
        cmdSelectTurist.setTextColor(Color.parseColor("#67819c"));
    }

    private void resetButonScop() {
        cod_scop = "";
        cmdSelectScop.setText("Selectați scopul");
        cmdSelectScop.setTextColor(Color.parseColor("#67819c"));
    }

    /**
     * Default stay is 1 night, matching the today and tomorrow dates set by initDates.
     */
    private void resetNumarNopti() {
        txtNumarNopti.setText("1");
        txtNumarNopti.setBackground(AppCompatResources.getDrawable(this, R.drawable.non_rounded_edit_text));
    }

    private void resetAdulti() {
        txtNumarAdulti.setText("2");
        txtNumarAdulti.setBackground(AppCompatResources.getDrawable(this, R.drawable.non_rounded_edit_text));
    }

    private void resetCopii() {
        txtNumarCopii.setText("0");
        txtNumarCopii.setBackground(AppCompatResources.getDrawable(this, R.drawable.non_rounded_edit_text));
    }

    /**
     * Returns the form to new-reservation defaults: today and tomorrow, 1 night, 2 adults, 0
     * children, tariff 0.0, no codes picked, lunch and dinner off, and breakfast ticked only when
     * the setting is ON.
     */
    private void restartActivity() {
        initDates();
        afis_data();
        resetButonCamera();
        resetButonTipCamera();
        resetCopii();
        resetAdulti();
        resetNumarNopti();
        resetButonScop();
        resetButonTurist();
        resetButonTipTarif();
        tarifEditText.setText("0.0");
        observatiiEditText.setText("");
        chkPranz.setChecked(false);
        chkCina.setChecked(false);
        if(Biblio.daconfig("ADAUGARE MICDEJUN AUTOMAT").contentEquals("ON")) {
            chkMicDejun.setChecked(true);
        } else {
            chkMicDejun.setChecked(false);
        }
    }

    /**
     * Parses a yyyy-MM-dd string; on failure it prints the stack trace and returns null.
     */
    public static Date getDateFromString(String dateString) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try
        {
            date = format.parse(dateString);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Puts the form into read-only mode by disabling every input and hiding the new-remarks field.
     * Accept and Renunt stay enabled, and Accept then only shows a message that the reservation
     * can be changed from the desktop application.
     */
    private void disableControls() {
        btnMinusNopti.setEnabled(false);
        btnPlusNopti.setEnabled(false);

        btnMinusCopii.setEnabled(false);
        btnPlusCopii.setEnabled(false);

        btnMinusAdulti.setEnabled(false);
        btnPlusAdulti.setEnabled(false);

        cmdSelectTurist.setEnabled(false);
        cmdSelectTipTarif.setEnabled(false);

        observatiiEditText.setEnabled(false);

        cmdDin_data.setEnabled(false);
        cmdLa_data.setEnabled(false);

        cmdTipCamera.setEnabled(false);
        cmdSelectCamera.setEnabled(false);

        tarifEditText.setEnabled(false);

        chkPranz.setEnabled(false);
        chkCina.setEnabled(false);
        chkMicDejun.setEnabled(false);

        cmdAddTurist.setEnabled(false);
        cmdSelectScop.setEnabled(false);

        layoutInsertObservatii.setVisibility(View.GONE);
    }

    /**
     * Converts both dates to the local calendar day at midnight in the system zone, so the time of
     * day is ignored. Example: start today at 15:30 and end tomorrow at 09:00 count as 1 night;
     * LocalDateTime has no zone, so the difference is a whole number of days, which Math.round
     * narrows to int.
     */
    private int getDayDifference() {
        return Math.round(Duration.between(myDin_data.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(), myLa_data.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay()).toDays());
    }

}
