/*
 * Shows harvest plots with their collected products in a list, lets the user filter them by a date
 * range, open a plot's own menu, add a new plot, and, when the subunit option is on, pick the
 * subunit new plots belong to. onCreateView wires the list and add button, applies dark mode from
 * configuration and immediately opens the filter dialog. Accepting that dialog turns the chosen
 * dates into yyyyMMdd strings and calls try_get_date, which reads plots and products on a worker
 * thread and then attaches a fresh adapter on the UI thread. Returning from any started activity
 * reloads the same way. The plot and product lists, the subunit map and id_organiz are written by
 * worker threads and then read by the adapters and click handlers on the UI thread.
 */
package com.welsabex.gestselmobile.ModulColectare;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.DatePickerFragment;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.ParcelaDA;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.ProdusDA;
import com.welsabex.gestselmobile.ModulColectare.Models.Parcela;
import com.welsabex.gestselmobile.ModulColectare.Models.Produs;
import com.welsabex.gestselmobile.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class viz_recoltari extends Fragment {

    /**
     * Bounds of the filter range, both starting at today; the two date listeners clamp them so the
     * from-date never ends up after the to-date.
     */
    private Date myDin_data;
    private Date myLa_data;
    private ListView lstDate;
    private ImageButton cmdAdaug;
    /**
     * Replaced wholesale by get_date; list row positions index straight into it, both in the
     * adapter and in the item click handler.
     */
    private ArrayList<Parcela> parcele = new ArrayList<Parcela>(); //parcelele
    /**
     * Lookup source for getByProdusParcelaCod, matched against each plot's getCodNomencla value.
     */
    private ArrayList<Produs> produseParcele = new ArrayList<Produs>();    //produsele aferente parcelelor
    Vibrator vib;

    private boolean darkMode = false;
    private ProgressDialog PDiag;
    private ProgressDialog PDiag1;

    //popup selectare subunit
    ListView lstOrganiz;
    /**
     * Empty means no subunit is chosen yet; it is passed as is to the add-plot activity.
     */
    String id_organiz = "";
    /**
     * Subunit id to display name. The adapter and the click handler both turn a position into a
     * key through keySet().toArray(), so rows and ids stay aligned only while the map is not
     * changed between them.
     */
    HashMap<String, String> subunitati = new HashMap<String, String>();
    /**
     * Row highlighted last in the subunit popup, so its background can be reset when another row
     * is tapped.
     */
    View lastSelectedViewOrganiz = null;
    TextView lblSubunit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.viz_recoltari, container, false);
        setHasOptionsMenu(true);
        lstDate = (ListView) layout.findViewById(R.id.lstDate);
        vib = (Vibrator) getActivity().getSystemService(getContext().VIBRATOR_SERVICE);

        //configurare list view onItemClick()
        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The plot code and the matching product name go to the plot menu; the name is an
                // empty string when no product matches.
                Intent intent = new Intent(getActivity(), meniu_recoltare.class);
                Bundle b = new Bundle();
                b.putString("cod_parcel", parcele.get(position).getCod());
                Produs produsParcela = getByProdusParcelaCod(parcele.get(position).getCodNomencla());
                b.putString("nume_produs", produsParcela != null ? produsParcela.getDenumire() : "");
                intent.putExtras(b);
                vib.vibrate(150);
                // onActivityResult reloads for any request and result code, so returning from the
                // plot menu always refreshes the list.
                startActivityForResult(intent, 1); //sa reafiseze lista cu parcele
            }
        });

        cmdAdaug = (ImageButton) layout.findViewById(R.id.cmdAdaug);

        //configurare imagebutton adauga parcela
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adaug_parcela(); //apel activity adaugare parcela
            }
        });

        //incarcare preferinta pentru dark mode
        if (Biblio.daconfig("DARK MODE").equals("ON")) {
            darkMode = true;
        }
        //aplicare dark mode
        if (darkMode) {
            lstDate.setBackgroundColor(Color.GRAY);
            cmdAdaug.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
        }

        // Nothing is loaded here: the list stays empty until the filter dialog's Accept runs or an
        // activity returns. Clearing both strings would make get_date load all plots unfiltered.
        myDin_data = new Date();
        myLa_data = new Date();
        la_data = "";
        din_data = "";
        aplicaFiltre();

        //incarcare preferinta pentru organizare
        if (Biblio.daconfig("SUBUNITATI").equals("ON")) {
            // Runs on its own thread while the filter dialog is already showing, so the subunit
            // popup can open on top of it.
            organiz();
        }

        return layout;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reopens the filter dialog with the range last picked, since myDin_data and myLa_data
        // persist across calls.
        if (item.getItemId() == R.id.search_opt) {
            aplicaFiltre();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //functie apelare get_date prin thread
    private void try_get_date() {
        PDiag = ProgressDialog.show(getActivity(), "Asteptati", "Afisare parcele...", true);

        new Thread(new Runnable() {
            public void run() {
                // Database reads happen here, off the UI thread; only adapter and dialog work is
                // posted back.
                get_date();

                android.app.Activity act = getActivity();
                // If the fragment is no longer attached to an activity, the loaded data is not
                // shown.
                if (act == null) {
                    return;
                }
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        PDiag.dismiss();

                        // Both branches attach a new adapter; with no plots getCount returns 0 and
                        // the list simply shows nothing.
                        if(parcele.size() != 0) {
                            CustomAdapter customAdapter = new CustomAdapter();
                            //configurare list view afisare parcele
                            lstDate.setAdapter(customAdapter);
                        }
                        else {
                            lstDate.setAdapter(new CustomAdapter());
                        }
                    }
                });
            }
        }).start();
    }

    private void organiz() {
        PDiag1 = ProgressDialog.show(getActivity(), "Asteptati", "Afisare subunit\u0103\u021bi...", true);

        new Thread(new Runnable() {
            public void run() {
                // A subunit already linked to the current account skips the popup. Only when none
                // is found are all subunits loaded, and the popup opens only if that produced at
                // least one.
                id_organiz = getIdOrganiz();
                if(id_organiz.equals("")) {
                    getAllOrganiz();
                }

                android.app.Activity act = getActivity();
                if (act == null) {
                    return;
                }
                act.runOnUiThread(new Runnable() {
                    public void run() {
                        PDiag1.dismiss();

                        if(subunitati.size() != 0) {
                            selectIdOrganiz();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Filter bounds as yyyyMMdd strings, set only by the filter dialog's Accept; both empty
     * selects the unfiltered query.
     */
    private String din_data = "";
    private String la_data = "";
    private void get_date() {
        ParcelaDA pda = new ParcelaDA(getContext());
        ProdusDA prda = new ProdusDA(getContext());

        //parcele
        if(la_data.contentEquals("") && din_data.contentEquals("")) {
            parcele = pda.getAll();
        }
        else {
            parcele = pda.getAllFiltered(din_data, la_data);
        }

        //produsele aferente parcelelor
        produseParcele = prda.getAllProduseParcele();
    }

    //pornire activity adaugare parcela
    private void adaug_parcela() {
        Intent intent = new Intent(getActivity(), act_date_parcela.class);
        Bundle b = new Bundle();
        b.putString("id_organiz", id_organiz);
        intent.putExtras(b);
        vib.vibrate(150);
        startActivityForResult(intent, 0);
    }

    /**
     * Linear scan returning the first product whose code matches, or null when none does; callers
     * fall back to empty text on null.
     */
    private Produs getByProdusParcelaCod(String codCautat) {
        for(Produs p: produseParcele) {
            if(p.getCod().contentEquals(codCautat)) {
                return p;
            }
        }
        return null;
    }

    private String getIdOrganiz() {
        ParcelaDA pda = new ParcelaDA(getContext());
        // Looks up the subunit tied to the account id kept in Biblio, as a string.
        return pda.getIdOrganizAccuser(Biblio.getOapplic_idAcc().toString());
    }

    //get subunitati
    private void getAllOrganiz() {
        ParcelaDA pda = new ParcelaDA(getContext());
        subunitati = pda.getAllOrganiz();
    }

    //configurare popup selectare subunitati
    private void selectIdOrganiz() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getLayoutInflater();

        builder.setTitle("Selectare subunitate");

        View v = inflater.inflate(R.layout.popup_select_id_organiz, null);

        builder.setView(v);
        lblSubunit = (TextView) v.findViewById(R.id.lblSubunit);
        lstOrganiz = (ListView) v.findViewById(R.id.lstOrganiz);

        //configurare item click list view
        lstOrganiz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                vib.vibrate(150);

                // Same key order as CustomAdapterSubunit.getView uses, so the tapped row's id is
                // the one whose name it shows.
                id_organiz = subunitati.keySet().toArray()[position].toString();

                //configurare schimbare culoare backgroundului elementului din lista

                //elimina marcajul din ultimul element selectat
                if (lastSelectedViewOrganiz != null) {
                    if (darkMode) {
                        lastSelectedViewOrganiz.setBackgroundColor(Color.DKGRAY);
                    } else {
                        lastSelectedViewOrganiz.setBackgroundColor(Color.WHITE);
                    }
                }
                //schimbare background selectie curenta
                if (darkMode) {
                    view.setBackgroundColor(Color.BLACK);
                } else {
                    view.setBackgroundColor(Color.parseColor("#b8edff"));
                }
                lastSelectedViewOrganiz = view;
            }
        });

        // These listeners are empty placeholders; the real handlers are attached in onShow, where
        // replacing the button's click listener stops the dialog from closing on its own.
        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        CustomAdapterSubunit customAdapter = new CustomAdapterSubunit();

        lstOrganiz.setAdapter(customAdapter);

        //do not close dialog when onClick() executed
        AlertDialog dialog;

        //configurare dark mode
        if (darkMode) {
            //custom title alert dialog
            TextView textView = new TextView(getActivity());
            textView.setText("Selectare subunitate");
            textView.setPadding(20, 30, 20, 30);
            textView.setTextSize(20F);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setBackgroundColor(Color.DKGRAY);
            textView.setTextColor(Color.WHITE);

            dialog = builder.setCustomTitle(textView).create();
            //background for popup
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));

            //text color for popup view
            lblSubunit.setTextColor(Color.WHITE);
        } else {
            dialog = builder.create();
        }

        // Final copy so the anonymous listeners below can reach the dialog.
        final AlertDialog shownDialog = dialog;
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                // Dialog buttons exist only once the dialog is shown, which is why they are wired
                // inside onShow.
                Button button = shownDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150);
                        //check if user has choosed an subunit
                        if(id_organiz.contentEquals("")) {
                            //user has not choosen an subunit
                            Toast.makeText(getContext(), "Nu a\u021bi selectat subunitatea!", Toast.LENGTH_LONG).show();
                        }
                        else {
                            shownDialog.dismiss();
                        }
                    }
                });

                // The negative button follows the same rule as Accept: it closes the popup only
                // once a subunit is chosen.
                Button neg_button = shownDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                neg_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150);
                        //check if user has choosed an subunit
                        if(id_organiz.contentEquals("")) {
                            //user has not choosen an subunit
                            Toast.makeText(getContext(), "Nu a\u021bi selectat subunitatea!", Toast.LENGTH_LONG).show();
                        }
                        else {
                            shownDialog.dismiss();
                        }
                    }
                });
            }
        });

        // With outside taps and back disabled as well, choosing a subunit is the only way to close
        // the popup.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    //functie hook onActivityResult
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores the request and result codes and always reloads with the current filter strings.
        try_get_date();
    }

    //custom class for parcele list
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return parcele.size();
        }

        @Override
        public Object getItem(int i) {
            // Items and ids are not exposed; click handling indexes parcele by position instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the recycled view passed in is not reused.
            view = getActivity().getLayoutInflater().inflate(R.layout.row, null);
            TextView mainText = (TextView) view.findViewById(R.id.mainText);
            TextView subText1 = (TextView) view.findViewById(R.id.subText1);
            TextView subText2 = (TextView) view.findViewById(R.id.subText2);

            Parcela parcelaCurenta = parcele.get(i);

            mainText.setText("Parcela: " + parcelaCurenta.getDenumire());

            //configurare data
            DateFormat format = new SimpleDateFormat("dd.MM.yyyy");
            String prettyDate = format.format(parcelaCurenta.getData());

            //configurare produs colectat
            String produsColectatTxt = "";
            String umTxt = "";
            Produs p = getByProdusParcelaCod(parcelaCurenta.getCodNomencla());
            if(p != null) {
                // For a product named Mere with unit kg this yields "Mere(kg)"; umTxt keeps the
                // unit alone for the quantity line.
                produsColectatTxt += p.getDenumire() + "(" + p.getUm() + ")";
                umTxt = p.getUm();
            }

            //configurare data parcela "subText1"
            subText1.setText("Data: " + prettyDate + "\n" + produsColectatTxt);

            // Only plots with a fixed quantity show the amount and unit; others just show "nu".
            if(parcelaCurenta.isCantitateFiexa()) {
                subText2.setText("Cantitate fix\u0103: da - " + parcelaCurenta.getCantitate() + " " + umTxt);
            }
            else {
                subText2.setText("Cantitate fix\u0103: nu");
            }

            // Appends to the text set just above by reading it back, giving two lines: the
            // fixed-quantity flag, then the container-scan flag.
            subText2.setText(subText2.getText() + "\n" + "Scanare recipient: " + (parcelaCurenta.isCuScanareCodRecipient() ? "da" : "nu"));

            //daca este setat dark mode se modifica culorile celor 3 text-views din layout-ul row.xml
            if (darkMode) {
                mainText.setTextColor(Color.RED);
                subText1.setTextColor(Color.WHITE);
                subText2.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.BLACK);
            }

            return view;
        }
    }

    /**
     * Filter popup whose two buttons show and edit the current range; only Accept changes the
     * filter strings used by get_date.
     */
    public void aplicaFiltre() {
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        builder.setTitle("Filtrare rezultate");

        View v = inflater.inflate(R.layout.popup_filtre_cazari_rezervari, null);

        builder.setView(v);
        cmdDin_data = (Button) v.findViewById(R.id.cmdDin_data);
        cmdLa_data = (Button) v.findViewById(R.id.cmdLa_data);

        // Needs cmdDin_data and cmdLa_data assigned first, since it writes their labels.
        afis_data();

        //configurare event click button "data din"
        cmdDin_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                showDin_data();
            }
        });

        //configurare event click button "data la"
        cmdLa_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                showLa_data();
            }
        });

        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling leaves the filter strings alone, but dates already picked stay in
                // myDin_data and myLa_data and show again next time.
                dialog.cancel();
            }
        });

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Turns both bounds into 8-digit year-month-day strings, the form get_date passes
                // to getAllFiltered, before reloading.
                SimpleDateFormat currentDate = new SimpleDateFormat("yyyyMMdd");
                din_data = currentDate.format(myDin_data);
                la_data = currentDate.format(myLa_data);

                try_get_date();
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Seeds the picker with the current from-date; Calendar months are 0-based, the same
     * convention the picker reports back.
     */
    private void showDin_data() {
        DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar c = Calendar.getInstance();
        c.setTime(myDin_data);
        Bundle args = new Bundle();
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

    DatePickerDialog.OnDateSetListener ondin_data = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Month index 2 and day 5 become "03" and "05": adding 1 makes the month 1-based, and
            // padding keeps every string at 8 digits for parsing.
            String strDt = String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0") + Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");

            try {
                myDin_data = curFormater.parse(strDt); // setarea datei din

                // A from-date later than the to-date is pulled back to the to-date, keeping the
                // range non-empty.
                if (myDin_data.compareTo(myLa_data) > 0) { //setarea datei la automat cand data "din" este mai mare ca data "la"
                    myDin_data = myLa_data;
                }
            } catch (Exception ex) {

            }
            // If parsing throws, myDin_data keeps its prior value and the buttons are still
            // refreshed.
            afis_data();
        }
    };

    /**
     * Shows both bounds on their buttons in day.month.year form.
     */
    private void afis_data() {
        /**
         * Set Up Current Dates Into the date buttons
         */
        SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy"); //format dd.MM.yyyy
        String thisDate;

        thisDate = currentDate.format(myDin_data);
        cmdDin_data.setText(thisDate);

        thisDate = currentDate.format(myLa_data);
        cmdLa_data.setText(thisDate);
    }

    private Button cmdDin_data;
    private Button cmdLa_data;

    /**
     * Mirrors showDin_data for the to-date, with onla_data as the callback.
     */
    private void showLa_data() {
        DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar c = Calendar.getInstance();
        c.setTime(myLa_data);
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

    DatePickerDialog.OnDateSetListener onla_data = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String strDt = String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0") + Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");

            try {
                myLa_data = curFormater.parse(strDt); // setarea datei la

                // A to-date earlier than the from-date is raised to the from-date, so from never
                // follows to.
                if (myLa_data.compareTo(myDin_data) < 0) { //setarea datei din automat cand data "la" este mai mica ca data "din"
                    myLa_data = myDin_data;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            afis_data();
        }
    };

    //custom class for subunit list
    class CustomAdapterSubunit extends BaseAdapter {

        @Override
        public int getCount() {
            return subunitati.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = getLayoutInflater().inflate(R.layout.centered_row, null);
            TextView mainText = (TextView) view.findViewById(R.id.mainText);

            // The key order from keySet() must match the order used by the popup's click handler
            // for a tap to select the row shown.
            String idOrganiz = subunitati.keySet().toArray()[i].toString();
            String den_organiz = subunitati.get(idOrganiz);

            mainText.setText(den_organiz);

            //daca este setat dark mode se modifica culoarea textului din layout-ul centered_row.xml
            if(darkMode) {
                // In dark mode only the text changes here; the row background is set by the click
                // handler when a row is selected.
                mainText.setTextColor(Color.RED);
                mainText.setTypeface(mainText.getTypeface(), Typeface.BOLD);
            }

            return view;
        }
    }
}
