/*
 * A fragment that lists bookings overlapping a chosen date range, read over JDBC from a SQL
 * database. A filter dialog sets two dates, and accepting it starts a background query. The query
 * fills fifteen parallel lists, and a list adapter draws one row per index of those lists. Tapping
 * a row or the add button opens srezervare. Returning from it with RESULT_CANCELED runs the query
 * again with the last accepted range.
 */
package com.welsabex.gestselmobile.ModulHotel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.DatePickerFragment;
import com.welsabex.gestselmobile.R;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class act_cazari_rezervari extends Fragment {

    /**
     * Shared by checkConnection and get_date. checkConnection may replace it with a new connection
     * from myBiblio.
     */
    private Connection pConSQL = null;

    private Biblio myBiblio;

    private ListView lstDate;

    /**
     * Set by get_date on the worker thread and read on the UI thread afterwards. It is true only
     * when the last query and list fill finished without an exception.
     */
    private Boolean myAm_Date = false;

    private ProgressDialog PDiag;

    private Button cmdDin_data, cmdLa_data;

    /**
     * The range bounds as picked. Both start as today in onCreateView, and the two listeners keep
     * the lower one no later than the upper one.
     */
    private Date myDin_data, myLa_data;

    /**
     * The bounds as yyyyMMdd strings that get_date puts into the SQL. They stay empty until the
     * filter dialog's Accept button formats myDin_data and myLa_data into them.
     */
    private String din_data = "", la_data = "";

    private Vibrator vib;

    private ImageButton cmdAdaug;

    /**
     * Used only by the adapter to show the check-in and check-out dates of each row.
     */
    DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * Parallel lists: index i of every list describes the same result row. get_date clears and
     * refills all of them together, and getCount takes its size from nrCamereList alone.
     */
    ArrayList<String> nrCamereList = new ArrayList<>();
    ArrayList<String> tipCameraList = new ArrayList<>();
    ArrayList<String> turistList = new ArrayList<>();
    ArrayList<String> tipTarifList = new ArrayList<>();
    ArrayList<Integer> nrAdultiList = new ArrayList<>();
    ArrayList<Integer> nrCopiiList = new ArrayList<>();
    ArrayList<Float> totalList = new ArrayList<>();
    ArrayList<Float> cheltuieliList = new ArrayList<>();
    ArrayList<String> codStareList = new ArrayList<>();
    ArrayList<Float> tarifeCazareList = new ArrayList<>();
    ArrayList<Integer> numarNoptiList = new ArrayList<>();
    ArrayList<java.sql.Date> dataInList = new ArrayList<>();
    ArrayList<java.sql.Date> dataOutList = new ArrayList<>();
    ArrayList<String> nr_internList = new ArrayList<>();
    ArrayList<String> sursa_dateList = new ArrayList<>();

    /**
     * Sets the lower bound from the picker and clamps it. If the picked day is after myLa_data,
     * the lower bound becomes myLa_data, so the range can never be inverted.
     */
    DatePickerDialog.OnDateSetListener ondin_data = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {

            // DatePicker months are 0-based, so month index 4 becomes "5", which padLeft with
            // width 2 and "0" turns into "05". The result fits the yyyyMMdd parser below.
            String dateStr = String.valueOf(year)
                    + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0")
                    + Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");

            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");

            try {

                myDin_data = curFormater.parse(dateStr);

                // If parsing fails, the exception is dropped and afis_data still runs, showing
                // whatever value myDin_data holds.
                if (myDin_data.compareTo(myLa_data) > 0) {
                    myDin_data = myLa_data;
                }

            } catch (Exception ex) {

            }

            afis_data();
        }
    };

    DatePickerDialog.OnDateSetListener onla_data = new DatePickerDialog.OnDateSetListener() {
        // when a date is picked, below method will be called.
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {

            String dateStr = String.valueOf(year)
                    + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0")
                    + Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");

            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");

            try {

                myLa_data = curFormater.parse(dateStr);

                // Mirror of the clamp above: an upper bound earlier than myDin_data is raised to
                // it, so the query range is never empty because of reversed dates.
                if (myLa_data.compareTo(myDin_data) < 0) {
                    myLa_data = myDin_data;
                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }

            afis_data();
        }
    };

    /**
     * Builds the list screen, gets the connection from Biblio and wires row taps and the add
     * button. It ends by opening the filter dialog, so the first query runs only after the user
     * accepts a range.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View layout = inflater.inflate(R.layout.act_cazari_rezervari, container, false);
        // The thread policy allows everything, so JDBC calls can run on the main thread without
        // StrictMode penalties.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        myBiblio = new Biblio();
        pConSQL = myBiblio.getpSQLConn();

        lstDate = (ListView) layout.findViewById(R.id.lstDate);

        vib = (Vibrator) getContext().getSystemService(getContext().VIBRATOR_SERVICE);

        // Both bounds default to the current moment. The filter dialog therefore first shows today
        // for both.
        myDin_data = new Date();
        myLa_data = new Date();

        lstDate.setClickable(true);

        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens an existing booking with request code 1. The position indexes straight
                // into the parallel lists, which is why the adapter's getItem and getItemId are
                // not needed.
                Intent intent = new Intent(getActivity(), srezervare.class);

                Bundle b = new Bundle();
                b.putString("nr_intern", nr_internList.get(position));
                // The "modificabil" flag is true only when that row's sursa_date contains
                // "_mobil".
                b.putBoolean("modificabil", sursa_dateList.get(position).contains("_mobil"));

                intent.putExtras(b);

                startActivityForResult(intent, 1);
            }
        });

        // The add button opens srezervare with an empty nr_intern and request code 2.
        // onActivityResult uses that code to decide on a refresh.
        cmdAdaug = (ImageButton) layout.findViewById(R.id.cmdAdaug);
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), srezervare.class);

                Bundle b = new Bundle();
                b.putString("nr_intern", "");

                intent.putExtras(b);

                // A 150 ms vibration as tap feedback before the new screen opens.
                vib.vibrate(150);

                startActivityForResult(intent, 2);
            }
        });

        aplicaFiltre();

        return layout;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The search_opt menu item reopens the filter dialog. The dialog starts with the last picked
     * dates, because myDin_data and myLa_data persist between openings.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.search_opt) {

            aplicaFiltre();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * get_date runs on a new thread while the progress dialog is up, with no adapter bound to the
     * list. The thread then hops back to the UI thread to dismiss the dialog and bind the result.
     */
    private void try_get_date() {

        // The progress dialog is modal (indeterminate, shown with true). Clearing the adapter
        // first keeps the list from drawing stale rows while the worker thread rewrites the
        // parallel lists.
        PDiag = ProgressDialog.show(getActivity(), "Asteptati", "Afisare date...", true);
        lstDate.setAdapter(null);

        new Thread(new Runnable() {
            public void run() {
                get_date();
                // UI work must return to the main thread. The dismiss happens here whether or not
                // the query succeeded.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {

                        PDiag.dismiss();

                        // myAm_Date is false after any exception in get_date. In that case no
                        // adapter is bound and the connection toast is shown instead.
                        if (myAm_Date) {

                            CustomAdapter customAdapter = new CustomAdapter();
                            customAdapter.notifyDataSetChanged();
                            lstDate.setAdapter(customAdapter);

                        } else {
                            Toast.makeText(getActivity(), "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * Runs the range query and refills the parallel lists. It reports success only through
     * myAm_Date.
     */
    private void get_date() {

        // Reset before anything else, so any exception below leaves it false.
        myAm_Date = false;

        // checkConnection may swap pConSQL for a fresh connection. Any failure there surfaces as
        // an exception at createStatement below.
        checkConnection();

        Statement stmt = null;

        try {

            stmt = pConSQL.createStatement();

            // A booking matches in three cases: its check-in falls in the range, its check-out
            // falls in the range, or it starts on or before the lower bound and ends on or after
            // the upper one. For a range of days 10–12, a stay from 5 to 20 matches only the third
            // case. nr_nopti is the day difference, so check-in on day 1 and check-out on day 4
            // gives 3.
            String myQuery = " SELECT  hc.nr_intern, " +
                    "         COALESCE(p.DEN_PARTEN, '') as den_parten, " +
                    "         hc.adulti, " +
                    "         hc.copii, " +
                    "         hc.suma, " +
                    "         hc.SUMA_CHELT, " +
                    "         COALESCE(ht.DEN_TARIF, '') as den_tarif, " +
                    "         COALESCE(hcam.DEN_CAM, '') as den_cam, " +
                    "         COALESCE(htipcam.PRESC, '') as presc, " +
                    "         hcam.cod_stare, " +
                    "         hc.TARIF_CAZ, " +
                    "         hc.DATAIN_REZ, " +
                    "         hc.DATAOU_REZ, " +
                    "         DATEDIFF(DAY, hc.DATAIN_REZ, hc.DATAOU_REZ) as nr_nopti, " +
                    "         hc.sursa_date " +
                    " FROM gest_hcazari hc " +
                    "         LEFT JOIN gest_hcamere hcam on hcam.COD_CAM = hc.COD_CAM " +
                    "         LEFT JOIN gest_htipcam htipcam on htipcam.COD_TIPC = hcam.COD_TIPC " +
                    "         LEFT JOIN gest_htarif ht on hc.COD_TARIF = ht.COD_TARIF " +
                    "         LEFT JOIN gene_partener p on hc.cod_cl = p.COD_PARTEN " +
                    " WHERE ( hc.datain_rez >= " + Biblio.sqlval(din_data) + " AND hc.datain_rez <= " + Biblio.sqlval(la_data) + " ) " +
                    "         OR (hc.dataou_rez >=  " + Biblio.sqlval(din_data) + " AND hc.dataou_rez <= " + Biblio.sqlval(la_data) + " ) " +
                    "         OR (hc.datain_rez <=  " + Biblio.sqlval(din_data) + " AND hc.dataou_rez >= " + Biblio.sqlval(la_data) + " ) " +
                    " ORDER BY hcam.DEN_CAM";

            ResultSet reSet = stmt.executeQuery(myQuery);

            // The lists are cleared only after executeQuery succeeds. A failed query therefore
            // leaves the previous rows in place, though the adapter has already been unbound.
            cheltuieliList.clear();
            totalList.clear();
            nrCopiiList.clear();
            nrAdultiList.clear();
            tipTarifList.clear();
            turistList.clear();
            tipCameraList.clear();
            nrCamereList.clear();
            codStareList.clear();
            dataOutList.clear();
            dataInList.clear();
            numarNoptiList.clear();
            tarifeCazareList.clear();
            nr_internList.clear();
            sursa_dateList.clear();

            // The COALESCEd text columns are never null, so trim is safe on them. Numeric columns
            // read through getFloat or getInt give 0 for SQL NULL.
            while (reSet.next()) {

                cheltuieliList.add(reSet.getFloat("suma_chelt"));
                totalList.add(reSet.getFloat("suma"));
                nrCopiiList.add(reSet.getInt("copii"));
                nrAdultiList.add(reSet.getInt("adulti"));
                tipTarifList.add(reSet.getString("den_tarif").trim());
                turistList.add(reSet.getString("den_parten").trim());
                tipCameraList.add(reSet.getString("presc").trim());
                nrCamereList.add(reSet.getString("den_cam").trim());
                // cod_stare comes from the LEFT JOINed room table without COALESCE, so it can be
                // null. It is stored as an empty string, which matches no tint case in the
                // adapter.
                String codStare = reSet.getString("cod_stare");
                codStareList.add(codStare == null ? "" : codStare.trim());
                dataOutList.add(reSet.getDate("dataou_rez"));
                dataInList.add(reSet.getDate("datain_rez"));
                numarNoptiList.add(reSet.getInt("nr_nopti"));
                tarifeCazareList.add(reSet.getFloat("tarif_caz"));
                nr_internList.add(reSet.getString("nr_intern"));
                sursa_dateList.add(reSet.getString("sursa_date"));
            }

            reSet.close();

            stmt.close();

            // Reached only when every row was read and both closes succeeded.
            myAm_Date = true;

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closes the statement when an exception skipped the close above. Closing an already
            // closed JDBC Statement has no effect.
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds the filter dialog. It rebinds cmdDin_data and cmdLa_data to the new dialog's buttons,
     * so afis_data and the date listeners always update the latest dialog.
     */
    public void aplicaFiltre() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        builder.setTitle("Filtrare rezultate");

        View v = inflater.inflate(R.layout.popup_filtre_cazari_rezervari, null);

        builder.setView(v);

        cmdDin_data = (Button) v.findViewById(R.id.cmdDin_data);
        cmdLa_data = (Button) v.findViewById(R.id.cmdLa_data);

        // Must follow the two findViewById calls, since afis_data writes into these buttons.
        afis_data();

        cmdDin_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDin_data();
            }
        });

        cmdLa_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLa_data();
            }
        });

        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The picked dates are converted to the yyyyMMdd strings get_date uses only on
                // Accept. Cancelling keeps the previous query range while the picked dates stay
                // changed.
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
     * Opens the date picker on the current lower bound. The chosen date comes back through
     * ondin_data.
     */
    private void showDin_data() {

        DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is 0-based like DatePicker's month, so the value is passed without
        // adjustment.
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

    /**
     * Shows both bounds as dd.MM.yyyy on the filter buttons. It is called from aplicaFiltre and
     * from both date listeners.
     */
    private void afis_data() {

        SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");

        String thisDate = currentDate.format(myDin_data);
        cmdDin_data.setText(thisDate);

        thisDate = currentDate.format(myLa_data);
        cmdLa_data.setText(thisDate);

    }

    // Show Date Picker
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

    /**
     * Makes pConSQL usable before a query. A closed connection is reopened first, then a
     * lightweight SELECT probes it, and any exception triggers one more reconnect. It never
     * reports the outcome; callers find out when they next use pConSQL.
     */
    private void checkConnection() {

        boolean fac_reconect = false;

        try {

            // A null pConSQL throws here and is handled by the catch, which leads to the reconnect
            // below.
            if (pConSQL.isClosed()) {

                myBiblio.conectareSQL(getContext());

                pConSQL = myBiblio.getpSQLConn();

                // If reopening gave nothing usable, the method returns without probing and without
                // a second attempt.
                if (pConSQL == null || pConSQL.isClosed()) {
                    return;
                }
            }

            // probe the connection; a failure triggers a reconnect below
            Statement stmt = pConSQL.createStatement();

            // The rows are never read. Only whether the query throws matters.
            String myQuery = "SELECT slid FROM gene_genunit";

            ResultSet reSet = stmt.executeQuery(myQuery);

            reSet.close();
            stmt.close();

        } catch (Exception ex) {
            ex.printStackTrace();
            fac_reconect = true;
        }

        // One reconnect attempt. Its result is not checked further, so a still broken connection
        // shows up as an exception in get_date.
        if (fac_reconect) {

            try {
                myBiblio.conectareSQL(getContext());

                pConSQL = myBiblio.getpSQLConn();

                if (pConSQL == null || pConSQL.isClosed()) {
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }

    /**
     * The list is reloaded only when srezervare, opened for either code 1 or code 2, ends with
     * RESULT_CANCELED. Any other result code leaves the list as it is.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_CANCELED) {
            try_get_date();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the fragment's parallel lists directly by position and holds no data of its own. It
     * must be bound only after get_date has finished filling them.
     */
    class CustomAdapter extends BaseAdapter {

        public CustomAdapter() {

        }

        @Override
        public int getCount() {
            // nrCamereList sets the row count. The other lists are assumed to have the same
            // length, since they are filled in the same loop.
            return nrCamereList.size();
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
            // Each call inflates a new row and does not use convertView.
            View rowView = getActivity().getLayoutInflater().inflate(R.layout.row_cazari_rezervari, null);

            ImageView status = (ImageView) rowView.findViewById(R.id.imgStatusCamera);

            TextView txtTotal = (TextView) rowView.findViewById(R.id.txtTotal);
            TextView txtCheltuieli = (TextView) rowView.findViewById(R.id.txtCheltuieli);
            TextView txtTarifNoapte = (TextView) rowView.findViewById(R.id.txtTarifNoapte);
            TextView txtTipTarif = (TextView) rowView.findViewById(R.id.txtTipTarif);
            TextView txtNoptiCazare = (TextView) rowView.findViewById(R.id.txtNoptiCazare);
            TextView txtNumarCopii = (TextView) rowView.findViewById(R.id.txtNumarCopii);
            TextView txtNumarAdulti = (TextView) rowView.findViewById(R.id.txtNumarAdulti);
            TextView txtTurist = (TextView) rowView.findViewById(R.id.txtTurist);
            TextView txtDateRezervare = (TextView) rowView.findViewById(R.id.txtDateRezervare);
            TextView txtTipCamera = (TextView) rowView.findViewById(R.id.txtTipCamera);
            TextView txtNumarCamera = (TextView) rowView.findViewById(R.id.txtNumarCamera);

            txtTotal.setText("Total: " + String.valueOf(totalList.get(position)) + " Lei");
            txtCheltuieli.setText("Cheltuieli: " + String.valueOf(cheltuieliList.get(position)) + " Lei");
            txtNumarAdulti.setText("Adulti: " + String.valueOf(nrAdultiList.get(position)));
            txtNumarCopii.setText("Copii: " + String.valueOf(nrCopiiList.get(position)));
            txtTipTarif.setText("Tip tarif: " + tipTarifList.get(position));
            txtTurist.setText("Turist: " + turistList.get(position));
            txtTipCamera.setText(tipCameraList.get(position));
            txtNumarCamera.setText(nrCamereList.get(position));
            txtTarifNoapte.setText("Tarif noapte: " + String.valueOf(tarifeCazareList.get(position)) + " Lei");
            txtNoptiCazare.setText(String.valueOf(numarNoptiList.get(position)) + " nopti");
            // Shows the check-in to check-out span, for example "01.03.2020 - 04.03.2020" for a
            // three-night stay.
            txtDateRezervare.setText(dateFormat.format(dataInList.get(position)) + " - " + dateFormat.format(dataOutList.get(position)));

            // Only the five listed codes set a tint. Any other code, including the empty string
            // stored for a null, leaves the icon with its layout color.
            if(codStareList.size() > position) {
                switch (codStareList.get(position)) {
                    case "OCUP":
                        status.setImageTintList(ColorStateList.valueOf(Color.rgb(224, 67, 67)));
                        break;
                    case "LIBC":
                        status.setImageTintList(ColorStateList.valueOf(Color.rgb(80, 80, 80)));
                        break;
                    case "LIBM":
                        status.setImageTintList(ColorStateList.valueOf(Color.rgb(30, 163, 98)));
                        break;
                    case "OCPL":
                        status.setImageTintList(ColorStateList.valueOf(Color.rgb(24, 116, 205)));
                        break;
                    case "DEFE":
                        status.setImageTintList(ColorStateList.valueOf(Color.rgb(0, 0, 0)));
                        break;
                }
            }

            return rowView;
        }
    }
}
