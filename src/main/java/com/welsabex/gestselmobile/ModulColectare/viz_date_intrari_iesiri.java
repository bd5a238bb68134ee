/*
 * Lists entry and exit records, each row showing the collector's name and birth date, the section,
 * the movement type, and the date and time. Each load reads all sections, all collectors and the
 * records, then binds a fresh adapter that turns record codes back into names through the two
 * lookup methods. The search menu item opens a filter dialog; Accept or Resetare filtre writes the
 * filter fields and flags and reloads. The date pickers keep myDin_data no later than myLa_data,
 * and dialog buttons are reassigned each time the dialog opens.
 */
package com.welsabex.gestselmobile.ModulColectare;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.DatePickerFragment;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.CulegatorDA;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.IntrariIesiriDA;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.SectieDA;
import com.welsabex.gestselmobile.ModulColectare.Models.Culegator;
import com.welsabex.gestselmobile.ModulColectare.Models.IntrareIesire;
import com.welsabex.gestselmobile.ModulColectare.Models.Sectie;
import com.welsabex.gestselmobile.ModulColectare.Utils.RecoltareBiblio;
import com.welsabex.gestselmobile.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class viz_date_intrari_iesiri extends AppCompatActivity {
    private Button cmdDin_data;
    private Button cmdLa_data;
    ListView lstDate;
    Button cmdRenunt;
    ProgressDialog PDiag;
    boolean darkMode = false;
    ConstraintLayout mainLayout;
    Vibrator vib;

    EditText txtNumePersoana;
    EditText txtNumeSectie;
    NumberPicker yearPicker;
    RadioGroup radioGroup;
    RadioButton radio_iesiri;
    RadioButton radio_intrari;

    /**
     * Bounds of the date filter; both start as today in onCreate and are only changed by the two
     * date listeners.
     */
    private Date myDin_data;
    private Date myLa_data;
    private ArrayList<IntrareIesire> intrariIesiri = new ArrayList<>();
    private ArrayList<Culegator> culegatori = new ArrayList<>();
    private ArrayList<Sectie> sectii = new ArrayList<>();
    /**
     * Year passed to the filtered query; starts as the current year and is replaced by the
     * dialog's year picker on Accept.
     */
    int anSelectatFiltru;
    /**
     * Year at activity start, used to tell whether the picked year is a real filter or just the
     * default.
     */
    int anCurent;

    private String din_data = "";
    private String la_data = "";

    //filtre
    String tipMiscareFiltru = "";
    String numePersoanaFiltru = "";
    String numeSectieFiltru = "";

    /**
     * If any of these flags is true, try_get_date uses the filtered query instead of loading every
     * record.
     */
    boolean filtruMiscare = false;
    boolean filtruNumePersoana = false;
    boolean filtruAn = false;
    boolean filtruNumeSectie = false;
    boolean filtruDate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viz_date_colectate);

        this.vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        this.cmdRenunt = this.findViewById(R.id.cmdRenunt);
        this.cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                vib.vibrate(150);
                finish();
            }
        });
        this.lstDate = this.findViewById(R.id.lstDate);
        this.mainLayout = this.findViewById(R.id.mainLayout);

        this.lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // Dark mode is enabled only when the config value is exactly "ON"; any other value keeps
        // the default colours.
        if (Biblio.daconfig("DARK MODE").equals("ON")) {
            this.darkMode = true;
        }

        if (this.darkMode) {
            mainLayout.setBackgroundColor(Color.BLACK);
        }

        Date d = new Date();
        // Date.getYear counts years from 1900, so 1900 is added to get the full year.
        anSelectatFiltru = d.getYear() + 1900;
        anCurent = anSelectatFiltru;

        // Both bounds default to today, so before any pick the range covers a single day.
        myDin_data = new Date();
        myLa_data = new Date();

        // No filter flag is set yet, so this first load fetches all records.
        try_get_date();
    }

    /**
     * Linear scan returning the first collector whose code matches, or null when none does; the
     * adapter uses the result without a null check.
     */
    public Culegator getCulegatorByCod(String cod) {
        for (Culegator c : culegatori) {
            if (c.getCod().contentEquals(cod)) {
                return c;
            }
        }
        return null;
    }

    public Sectie getSectieByCod(String cod) {
        for (Sectie s : sectii) {
            if (s.getCod().contentEquals(cod)) {
                return s;
            }
        }
        return null;
    }

    /**
     * The worker thread only posts a Runnable back to the UI thread, so the data-access calls,
     * adapter creation and dialog dismissal all run on the main thread in that order. Sections and
     * collectors must be loaded before the adapter is set, because getView resolves each record's
     * codes against those lists.
     */
    private void try_get_date() {
        this.PDiag = ProgressDialog.show(viz_date_intrari_iesiri.this, "A\u0219tepta\u021bi", "Încărcare date", true);
        new Thread(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        //sectii
                        SectieDA sda = new SectieDA(viz_date_intrari_iesiri.this);
                        sectii = sda.getAll();

                        //culegatori
                        CulegatorDA cda = new CulegatorDA(viz_date_intrari_iesiri.this);
                        culegatori = cda.getAll();

                        //istoricul
                        if (filtruAn || filtruNumePersoana || filtruMiscare || filtruNumeSectie || filtruDate) {
                            IntrariIesiriDA ieda = new IntrariIesiriDA(viz_date_intrari_iesiri.this);
                            Calendar c = Calendar.getInstance();
                            // The upper bound sent is the day after the chosen end date, so an end
                            // date on day N is passed as day N+1.
                            c.setTime(myLa_data);
                            c.add(Calendar.DATE, 1);
                            Date dt = c.getTime();
                            intrariIesiri = ieda.getIntrariIesiriFiltrate(numePersoanaFiltru, anSelectatFiltru + "", numeSectieFiltru,
                                    "", tipMiscareFiltru, RecoltareBiblio.getStringFromDate(myDin_data), RecoltareBiblio.getStringFromDate(dt));
                        } else {
                            IntrariIesiriDA ieda = new IntrariIesiriDA(viz_date_intrari_iesiri.this);
                            intrariIesiri = ieda.getAll();
                        }

                        // A new adapter is created on each load; it reads the intrariIesiri field
                        // directly, so it reflects the list just assigned above.
                        CustomAdapter customAdapter = new CustomAdapter();
                        lstDate.setAdapter(customAdapter);
                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * With back disabled, the activity closes only through the cmdRenunt button, which calls
     * finish().
     */
    @Override
    public void onBackPressed() {
        // Do nothing to disable the back button
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meniu, menu);    // Prepare the menu
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item opens the filter dialog; every item still goes on to the superclass
        // handler.
        if (item.getItemId() == R.id.search_opt) {
            aplicaFiltre();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new dialog on every call and points the widget fields at its views, so afis_data
     * and the listeners always write to the dialog currently shown.
     */
    private void aplicaFiltre() {
        AlertDialog.Builder builder = new AlertDialog.Builder(viz_date_intrari_iesiri.this);
        // Get the layout inflater
        LayoutInflater inflater = getLayoutInflater();
        builder.setTitle("Filtrare rezultate");
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View v = inflater.inflate(R.layout.popup_filtru_intrari_iesiri_persoane, null);
        builder.setView(v);

        this.txtNumePersoana = (EditText) v.findViewById(R.id.txtNumePersoana);
        this.txtNumeSectie = (EditText) v.findViewById(R.id.txtNumeSectie);
        this.yearPicker = v.findViewById(R.id.yearPicker);
        this.radio_iesiri = v.findViewById(R.id.radio_iesiri);
        this.radio_intrari = v.findViewById(R.id.radio_intrari);
        this.radioGroup = v.findViewById(R.id.radioGroup);

        this.cmdDin_data = v.findViewById(R.id.cmdDin_data);
        this.cmdLa_data = v.findViewById(R.id.cmdLa_data);

        // Prefills the dialog from the previous filter values; an empty value leaves the field as
        // the layout defines it.
        if (!this.numePersoanaFiltru.contentEquals("")) {
            this.txtNumePersoana.setText(this.numePersoanaFiltru);
        }
        if (!this.numeSectieFiltru.contentEquals("")) {
            this.txtNumeSectie.setText(this.numeSectieFiltru);
        }
        // "in" checks the entries button, and any other non-empty value, such as "out", checks the
        // exits button.
        if (!tipMiscareFiltru.contentEquals("")) {
            if (tipMiscareFiltru.contentEquals("in")) {
                this.radio_intrari.setChecked(true);
            } else {
                this.radio_iesiri.setChecked(true);
            }
        }

        cmdDin_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                showDin_data();
                // The date flag is set when the button is clicked, before a date is chosen, and
                // stays true even if the picker is dismissed; only Resetare filtre clears it.
                filtruDate = true;
            }
        });
        cmdLa_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                showLa_data();
                filtruDate = true;
            }
        });
        afis_data();

        // The type is decided by the button's label text, so only the labels "Intrari" and
        // "Iesiri" change tipMiscareFiltru. The field is written as soon as a button is checked,
        // not when Accept is pressed, so Renunt does not undo it.
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                if (null != rb && checkedId > -1) {
                    switch (rb.getText().toString()) {
                        case "Intrari":
                            tipMiscareFiltru = "in";
                            break;
                        case "Iesiri":
                            tipMiscareFiltru = "out";
                            break;
                    }
                }
            }
        });

        // Initialize the Year picker
        this.yearPicker.setMaxValue(2099);
        // The picker spans 1940 to 2099 and wraps at the ends; it is always preset to the current
        // year, not to the last chosen filter year.
        this.yearPicker.setMinValue(1940);
        this.yearPicker.setWrapSelectorWheel(true);
        // Initialize the Year picker with the current year
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        this.yearPicker.setValue(year);

        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The date range is not passed here; filtruDate and the two date fields keep
                // whatever the date buttons set.
                sendDialogDataToActivity(txtNumePersoana.getText().toString(), yearPicker.getValue(), tipMiscareFiltru, txtNumeSectie.getText().toString());
                dialog.cancel();
            }
        });

        builder.setNeutralButton("Resetare filtre", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Clearing the date flag and passing empty text with anCurent makes every flag
                // false, so the reload uses getAll. The stored start and end dates are not reset
                // and reappear the next time the dialog opens.
                filtruDate = false;
                sendDialogDataToActivity("", anCurent, "", "");
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Each flag is derived from its value: non-empty text turns on the name, section or type
     * filter, and any year other than anCurent turns on the year filter. For example, picking the
     * year before the current one sets filtruAn to true, and picking the current year again sets
     * it back to false.
     */
    private void sendDialogDataToActivity(String numePersoana, int anSelectat, String tipMiscare, String numeSectie) {
        this.numePersoanaFiltru = numePersoana;
        this.anSelectatFiltru = anSelectat;
        this.tipMiscareFiltru = tipMiscare;
        this.numeSectieFiltru = numeSectie;
        this.filtruNumePersoana = !numePersoana.contentEquals("");
        this.filtruNumeSectie = !numeSectie.contentEquals("");
        this.filtruAn = !(anSelectat == anCurent);
        this.filtruMiscare = !(tipMiscare.contentEquals(""));

        // Reloads at once, so Accept and reset both refresh the list.
        try_get_date();
    }

    // picked start date; it may not be after the end date
    DatePickerDialog.OnDateSetListener ondin_data = new DatePickerDialog.OnDateSetListener() {
        // DatePicker months are zero-based, hence the +1; year Y, monthOfYear 2 and day 5 build
        // "Y0305", which is parsed back with the same yyyyMMdd pattern.
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String zi;
            String luna;
            String an;
            an = String.valueOf(year);
            luna = Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0");
            zi = Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            String dbdata = an + luna + zi;
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            Date dateObj;
            try {
                dateObj = curFormater.parse(dbdata);
                myDin_data = dateObj;
                // A start after the end is clamped to the end date, keeping myDin_data no later
                // than myLa_data. If parsing fails the previous start date is kept and no error is
                // reported.
                if (myDin_data.compareTo(myLa_data) > 0) {
                    myDin_data = myLa_data;
                }
            } catch (Exception ex) {
            }
            afis_data();

        }
    };


    /**
     * Seeds the picker with the current start date through the arguments bundle. Calendar.MONTH is
     * zero-based, matching what the listener receives back.
     */
    private void showDin_data() {
        // Get DatePickerFragment instance
        DatePickerFragment date = new DatePickerFragment();
        Calendar c = Calendar.getInstance();
        c.setTime(this.myDin_data);
        // Pass the current start date to the picker
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);

        // Set call back to captured values
        date.setCallBack(ondin_data);
        date.show(getSupportFragmentManager(), "Date Picker");
    }

    // picked end date; it may not be before the start date
    DatePickerDialog.OnDateSetListener onla_data = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String zi;
            String luna;
            String an;
            an = String.valueOf(year);
            luna = Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0");
            zi = Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            String dbdata = an + luna + zi;
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            Date dateObj;
            try {
                dateObj = curFormater.parse(dbdata);
                myLa_data = dateObj;
                // An end before the start is clamped to the start date, so the range never
                // inverts. A parse failure leaves the previous end date and only prints the stack
                // trace.
                if (myLa_data.compareTo(myDin_data) < 0) {
                    myLa_data = myDin_data;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            afis_data();
        }
    };

    private void showLa_data() {
        // Initialize Date dialog fragment.
        DatePickerFragment date = new DatePickerFragment();

        // Get current Date data
        Calendar c = Calendar.getInstance();
        c.setTime(this.myLa_data);
        // Pass the current end date to the picker
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month", c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);

        // Set call back to captured values
        date.setCallBack(onla_data);
        date.show(getSupportFragmentManager(), "Date Picker");
    }

    /**
     * Shows both bounds as dd.MM.yyyy on the dialog's buttons. It depends on aplicaFiltre having
     * assigned cmdDin_data and cmdLa_data, which holds because every caller runs from that dialog.
     */
    private void afis_data() {
        SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");
        String thisDate = currentDate.format(this.myDin_data);
        cmdDin_data.setText(thisDate);
        thisDate = currentDate.format(this.myLa_data);
        cmdLa_data.setText(thisDate);
    }

    /**
     * Row count comes from intrariIesiri; getItem returns null and getItemId returns 0 for every
     * position, so list clicks carry no record data.
     */
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return intrariIesiri.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored.
            View view = getLayoutInflater().inflate(R.layout.row, null);

            TextView mainText = view.findViewById(R.id.mainText);
            TextView subText1 = view.findViewById(R.id.subText1);
            TextView subText2 = view.findViewById(R.id.subText2);
            IntrareIesire ie = intrariIesiri.get(position);
            // Both lookups search the lists loaded in the same try_get_date pass; a record whose
            // collector or section code is absent from them yields null here.
            Culegator c = getCulegatorByCod(ie.getCodCulegator());
            Sectie s = getSectieByCod(ie.getCodSectie());

            mainText.setText(c.getNume() + " (" + c.getDataNastere() + ")\n" + s.getSectie());

            String tip;
            // The comparison ignores case, so "in" or "IN" shows INTRARE and any other type shows
            // IESIRE.
            if (ie.getTip().toUpperCase().contentEquals("IN")) {
                tip = "INTRARE";
            } else {
                tip ="IESIRE";
            }
            // split into date and time
            String[]timeparts = RecoltareBiblio.getDateTimeStringFromDate(ie.getDataOra()).split(" ");

            subText1.setText("Tip: " + tip + "\nData: " + timeparts[0] + "\nOra: " + timeparts[1]);


            // subText2 never receives text but is recoloured with the rest of the row in dark
            // mode.
            if (darkMode) {
                mainText.setTextColor(Color.RED);
                subText1.setTextColor(Color.WHITE);
                subText2.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.BLACK);
            }

            return view;
        }
    }
}
