/*
 * A fragment that shows a dashboard of charts. It also lets the user change the date range, the
 * VAT mode and the sub-unit the charts use. Each reload runs two queries on gest_dboard in a
 * background task: one fills per-code settings and one sets which charts appear and in what order.
 * After the queries, the task rebuilds every chart view on the main thread. The filter dialogs
 * write the shared fields myDin_data, myLa_data, cuTVAVal and id_organiz as the user picks, and
 * only Accept or a sub-unit choice starts a new reload. Each rebuild reads those fields at that
 * moment.
 */
package com.welsabex.gestselmobile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupSelectieSubunitate;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.GraficeDashboard.ParentGraphic;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class act_dashboard extends Fragment {
    private Button cmdDin_data, cmdLa_data;
    private Date myDin_data, myLa_data;
    private RadioButton lunaCurentaPopup, lunaTrecutaPopup,anulCurentPopup,anulTrecutPopup,ultimele30zilePopup,ultimele12luniPopup,altaPerioadaPopup,aziPopup,ieriPopup,saptamanaCurentaPopup,saptamanaTrecutaPopup,ultimele7zilePopup, cuTVApopup,faraTVApopup;
    private RadioGroup radioGroupPopup,radioGroupTVApopup;

    View graficVanzariLuni, graficCheltuieliLuni, graficProfitLuni, graficVanzariZile,graficVanzariAziSiLunaCurenta, graficIncasariAziSiLunaCurenta, graficVanzariPeObiectivLunar,
            graficVanzariPeObiectivAnual, graficValoareMedieVanzariPeClient, graficCheltuieliGrupate, graficSoldCasaBanca, graficValoareStocDataCurenta, graficBEP, graficCheltuieliTotale, graficProfitObiectivAnual,
            graficProfitObiectivLunar, graficMarjaDeProfit, graficTSCSU, graficVanzariPeObiectivTrimestrial, graficVanzariRestaurantZile, graficVanzariRestaurantLuni, graficIncasariRestaurant, graficProfitObiectivTrimestrial;

    private Boolean cuTVAVal = false;
    private LinearLayout lstGrafice;
    GraphicBuilder gb;
    private ArrayList<String> ordineGraficeAndroid = new ArrayList<>();
    /**
     * configOrdine keeps only the database codes found in this list, so a chart selected in
     * gest_dboard but missing here is silently left out. The order shown comes from the database,
     * not from this list.
     */
    ArrayList<String> graficeImlpementate = new ArrayList<String>() {{ add("GRFVL"); add("GRCLT"); add("PROFG");
        add("GRFVA"); add("TSCSU"); add("CLTGR"); add("VALCL"); add("FACRV"); add("VATRL"); add("VATRA"); add("VATRT");
        add("FSTOC"); add("INBEP"); add("OBTAP"); add("OBTLP"); add("OBTTP"); add("PROFI"); add("TOTCH"); add("INCAS");
        add("FSOLD"); add("GVZBR"); add("GVLBR"); add("INCBR"); add("OBACH"); add("OBTCH"); add("OBLCH");}}; //Grafice pentru care exista develop pe Android
    ArrayList<String> graficeInTeste = new ArrayList<String>() {{ add("99999");}}; //Grafice in teste, afisate doar cu configurarea GRAFICE NELANSATE DASHBOARD
    /**
     * id_organiz is written only by the sub-unit popup. It is passed to GraphicBuilder on every
     * rebuild together with the dates and the VAT flag.
     */
    private String din_data = "", la_data = "", id_organiz="";
    protected WelsabexLoader sl;
    /**
     * Maps each COD_DB to five values in fixed positions: 0 listGest, 1 listGest2, 2 listParten, 3
     * targetTrimestru, 4 prodIgn. The map is replaced as a whole on each reload.
     */
    Map<String, ArrayList<String>> obsDashboardDB;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View layout = inflater.inflate(R.layout.act_dashboard, container, false);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        lstGrafice = layout.findViewById(R.id.lstGrafice);

        // The default range runs from the first of the current month to now. Calendar.set changes
        // only the date, so the start keeps the current time of day. Opened on the 17th at 14:00,
        // the range is the 1st at 14:00 to the 17th at 14:00.
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
        myDin_data =  cal.getTime();
        myLa_data =  new Date();
        // The loader must exist before try_get_date, because LoadDate.onPreExecute shows it
        // straight away.
        sl = new WelsabexLoader(getActivity());
        try_get_date();
        return layout;
    }


    /**
     * Starts a fresh LoadDate on the shared thread pool. It is called at startup, after Accept in
     * either filter dialog and after a sub-unit is chosen.
     */
    private void try_get_date() {
        LoadDate loader = new LoadDate();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs in three steps: it shows the wait loader on the main thread, runs both database reads
     * in the background, then hides the loader and redraws the charts on the main thread.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            sl.startLoader(getContext().getResources().getString(R.string.asteptati), getContext().getResources().getString(R.string.incarcare_grafice) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Both queries run off the main thread. The settings map is read before the order
            // list, so both are ready when onPostExecute builds the charts.
            obsDashboardDB = getDateDashboardDesktop();
            configOrdine();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the main thread, which is why the view changes in
            // afisareGrafice are allowed here.
            sl.endLoader();
            afisareGrafice();
        }
    }

    public void afisareGrafice(){
        // A new GraphicBuilder is made on every rebuild, so it sees the current dates, VAT flag,
        // sub-unit and settings map. Building it once would freeze the first filter values.
        gb = new GraphicBuilder(act_dashboard.this, myDin_data, myLa_data, cuTVAVal, id_organiz, obsDashboardDB);
        // All old chart views are removed first, so a reload replaces the dashboard instead of
        // adding a second copy below it.
        lstGrafice.removeAllViews();
        for(String codGrafic : ordineGraficeAndroid)
        {
            ParentGraphic grafic = gb.getGraficByCod(codGrafic);
            // A code for which the builder returns no chart is skipped, and the rest keep their
            // database order.
            if(grafic != null)
            {
                View graficView = grafic.getGraphic();
                lstGrafice.addView(graficView);

                // updateGraphic is called after the view is attached, for each chart in turn.
                grafic.updateGraphic();
            }
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        // The shared menu is inflated and then trimmed for this screen: search is hidden, while
        // the date-range and VAT items are shown.
        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem optiuneMeniu = menu.findItem(R.id.search_opt);
        optiuneMeniu.setVisible(false);
        optiuneMeniu = menu.findItem(R.id.dateRange_opt);
        optiuneMeniu.setVisible(true);
        optiuneMeniu = menu.findItem(R.id.tva);
        optiuneMeniu.setVisible(true);
        // The sub-unit item is made visible only when the SUBUNITATI setting is exactly "ON".
        // Otherwise it keeps whatever visibility the menu resource gives it.
        if (Biblio.daconfig("SUBUNITATI").contentEquals("ON")) {      //daca este activa optiunea de configurare subunitati
            optiuneMeniu = menu.findItem(R.id.subunitate);
            optiuneMeniu.setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each of the three items handled here opens its own dialog and consumes the click. Any
        // other item goes to the default handling.
        int id = item.getItemId();
        if (id == R.id.dateRange_opt) {
            aplicaFiltre();
            return true;
        }
        if (id == R.id.tva) {
            filtruTVA();
            return true;
        }
        if (id == R.id.subunitate) {
            filtruSubunitate();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Builds the period dialog. No radio button is checked when it opens, so the date buttons
     * first show the range already in use. Each pick overwrites myDin_data and myLa_data at once
     * and refreshes the button labels. Only Accept triggers a reload.
     */
    public void aplicaFiltre() {
        AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        builder.setTitle("Selectie perioada");

        View v = inflater.inflate(R.layout.popup_selectie_perioada_grafic, null);
        builder.setView(v);
        radioGroupPopup = v.findViewById(R.id.radioGroup);
        lunaCurentaPopup = v.findViewById(R.id.radio_lc);
        lunaTrecutaPopup = v.findViewById(R.id.radio_lt);
        anulCurentPopup = v.findViewById(R.id.radio_ac);
        anulTrecutPopup = v.findViewById(R.id.radio_at);
        ultimele30zilePopup = v.findViewById(R.id.radio_u30z);
        ultimele12luniPopup = v.findViewById(R.id.radio_u12l);
        altaPerioadaPopup = v.findViewById(R.id.radio_ap);
        aziPopup = v.findViewById(R.id.radio_a);
        ieriPopup = v.findViewById(R.id.radio_i);
        saptamanaCurentaPopup = v.findViewById(R.id.radio_sc);
        saptamanaTrecutaPopup = v.findViewById(R.id.radio_st);
        ultimele7zilePopup = v.findViewById(R.id.radio_u7z);
        cmdDin_data = v.findViewById(R.id.cmdDin_data);
        cmdLa_data = v.findViewById(R.id.cmdLa_data);
        afis_data();
        // The date buttons start disabled because nothing is checked yet. The listener enables
        // them only for the custom-period option.
        cmdLa_data.setEnabled(false);
        cmdDin_data.setEnabled(false);

        radioGroupPopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // The listener also fires with -1 when the group is cleared, so both the id and
                // the found button are checked before use.
                if (null != rb && checkedId > -1) {
                    // Options are matched by their visible label, so the labels in the layout must
                    // equal these strings exactly. A renamed or translated label would match no
                    // case and leave the dates unchanged.
                    if (rb.getText().toString().contentEquals("Alta perioada")) {
                        cmdDin_data.setEnabled(true);
                        cmdLa_data.setEnabled(true);
                    } else {
                        cmdLa_data.setEnabled(false);
                        cmdDin_data.setEnabled(false);
                    }
                    switch (rb.getText().toString()) {
                        case "Azi":
                            myDin_data = new Date();
                            myLa_data = new Date();
                            afis_data();
                            break;
                        case "Ieri":
                            // Yesterday is the same instant for both ends, taken one day back from
                            // now.
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.DAY_OF_MONTH, -1);
                            Date result = cal.getTime();
                            myDin_data = result;
                            myLa_data = result;
                            afis_data();
                            break;
                        case "Ultimele 7 zile":
                            // Going back seven days gives an eight-day span that includes today:
                            // opened on the 10th, the range is the 3rd to the 10th.
                            Calendar cal7 = Calendar.getInstance();
                            cal7.add(Calendar.DAY_OF_MONTH, -7);
                            Date ultimele7Zile = cal7.getTime();
                            myDin_data = ultimele7Zile;
                            myLa_data = new Date();
                            afis_data();
                            break;
                        case "Saptamana curenta":
                            Calendar cal_sc = Calendar.getInstance();
                            // Steps back to the Monday of the current week, whatever the locale's
                            // first day. A Wednesday gives the Monday before it, and a Sunday gives
                            // the Monday six days before. Time of day is kept from now.
                            cal_sc.add(Calendar.DAY_OF_MONTH, -((cal_sc.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                            myDin_data = cal_sc.getTime();
                            myLa_data = new Date();
                            afis_data();
                            break;
                        case "Saptamana trecuta":
                            Calendar c = Calendar.getInstance();
                            // dayofweek is today's offset from Monday, whatever the locale's first
                            // day. Wednesday the 10th gives 2, so the range runs from the 10th
                            // minus 9 (Monday the 1st) to 6 days later (Sunday the 7th).
                            int dayofweek = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;

                            c.add(Calendar.DATE, -dayofweek - 7);
                            Date from = c.getTime();

                            c.add(Calendar.DATE, 6);
                            Date to = c.getTime();

                            myDin_data = from;
                            myLa_data = to;
                            afis_data();
                            break;
                        case "Luna curenta":
                            Calendar cal_lc = Calendar.getInstance();
                            // Jumps to day 1 of the current month, keeping the current time of
                            // day, as in the startup default.
                            cal_lc.set(cal_lc.get(Calendar.YEAR), cal_lc.get(Calendar.MONTH), 1);
                            myDin_data = cal_lc.getTime();
                            myLa_data = new Date();
                            afis_data();
                            break;
                        case "Luna trecuta":
                            Calendar cal_lt = Calendar.getInstance();
                            // Stepping back a month first and then setting day 1 avoids overflow
                            // on long months. On the 31st of a month after a 30-day month, add
                            // clamps to the 30th before the day is reset to 1.
                            cal_lt.add(Calendar.MONTH, -1);
                            cal_lt.set(cal_lt.get(Calendar.YEAR), cal_lt.get(Calendar.MONTH), 1);
                            myDin_data = cal_lt.getTime();
                            // getActualMaximum gives the length of the month now held, from 28 to
                            // 31. A 29-day February therefore ends on the 29th.
                            cal_lt.set(cal_lt.get(Calendar.YEAR), cal_lt.get(Calendar.MONTH), cal_lt.getActualMaximum(Calendar.DATE));
                            myLa_data = cal_lt.getTime();
                            afis_data();
                            break;
                        case "Anul curent":
                            Calendar cal_ac = Calendar.getInstance();
                            // The start is the first of January of the current year, and the range
                            // runs to now.
                            cal_ac.set(cal_ac.get(Calendar.YEAR), Calendar.JANUARY, 1);
                            myDin_data = cal_ac.getTime();
                            myLa_data = new Date();
                            afis_data();
                            break;
                        case "Anul trecut":
                            Calendar cal_at = Calendar.getInstance();
                            // The year is stepped back first, so the first of January set here is
                            // in the previous year.
                            cal_at.add(Calendar.YEAR, -1);
                            cal_at.set(cal_at.get(Calendar.YEAR), Calendar.JANUARY, 1);
                            myDin_data = cal_at.getTime();
                            // This is the last day of the previous year.
                            cal_at.set(cal_at.get(Calendar.YEAR), Calendar.DECEMBER , 31);
                            myLa_data = cal_at.getTime();
                            afis_data();
                            break;
                        case "Ultimele 30 de zile":
                            Calendar cal_u30z = Calendar.getInstance();
                            // The start is thirty days back from now, with the current time of
                            // day.
                            cal_u30z.add(Calendar.DAY_OF_MONTH, -30);
                            myDin_data = cal_u30z.getTime();
                            myLa_data = new Date();
                            afis_data();
                            break;
                        case "Ultimele 12 luni":
                            Calendar cal_12luni = Calendar.getInstance();
                            // The start is twelve months back from now. On the 29th of February,
                            // add clamps to the 28th of the year before.
                            cal_12luni.add(Calendar.MONTH, -12);
                            myDin_data = cal_12luni.getTime();
                            myLa_data = new Date();
                            afis_data();
                            break;
                        // A custom period leaves the dates as they are. The user sets them through
                        // the two date buttons enabled above.
                        case "Alta perioada":
                            break;
                    }
                }
            }
        });

        // The date buttons open pickers seeded with the current start and end dates.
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
        // Renunt only closes the dialog. Dates already picked stay in the fields and are used at
        // the next reload.
        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Accept reloads the charts with whatever dates the fields hold now.
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try_get_date();
                dialog.cancel();
            }
        });

        AlertDialog dialog=builder.create();
        dialog.show();
    }

    /**
     * Builds a yyyyMMdd string from the picker values. The picker month is zero-based, so it gets
     * +1, and month and day are padded to two digits: March 5 becomes 0305 after the year. Parsing
     * gives midnight of that day.
     */
    DatePickerDialog.OnDateSetListener ondin_data = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String chosenDate = String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0")+ Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                myDin_data = curFormater.parse(chosenDate);
                // A start later than the end is pulled back to the end, so the range is never
                // reversed.
                if (myDin_data.compareTo(myLa_data) > 0) {
                    myDin_data = myLa_data;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            afis_data();
        }
    };

    /**
     * The picker gets the current start as year, zero-based month and day through its arguments.
     * The chosen value comes back through ondin_data.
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

        date.show(getActivity().getSupportFragmentManager(), "Date Picker");
    }

    /**
     * Mirrors ondin_data for the end date.
     */
    DatePickerDialog.OnDateSetListener onla_data = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String chosenDate = String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear + 1), 2, "0")+ Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                myLa_data = curFormater.parse(chosenDate);
                // An end earlier than the start is raised to the start. Picking the same day as a
                // start that has a time of day therefore yields exactly the start instant.
                if(myLa_data.compareTo(myDin_data)< 0){
                    myLa_data = myDin_data;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            afis_data();
        }
    };

    /**
     * Seeds the picker with the current end date and routes the result to onla_data.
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

        date.show(getActivity().getSupportFragmentManager(), "Date Picker");
    }

    /**
     * Writes both dates as dd.MM.yyyy onto the popup buttons. It relies on the buttons found in
     * aplicaFiltre, so it only works while that dialog's views have been found.
     */
    private void afis_data() {
        SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");
        String thisDate = currentDate.format(myDin_data);
        cmdDin_data.setText(thisDate);
        thisDate = currentDate.format(myLa_data);
        cmdLa_data.setText(thisDate);
    }

    private void configOrdine() {
        // Only rows marked selected are read, ordered by poz, which sets the order of charts on
        // screen.
        String myQuery = "SELECT db.cod_db " +
                " , db.selectat " +
                " , db.poz " +
                "FROM gest_dboard db " +
                "WHERE db.selectat = 1 " +
                "ORDER BY db.poz ";
        DataAccess dataAccess = new DataAccess(getContext());
        DbDataSet results = dataAccess.executeQuery(myQuery);
        // The list is cleared before filling, so a reload does not append to the previous order.
        ordineGraficeAndroid.clear();
        while (results.next())
        {
            // The code is trimmed before comparing, so padding stored in the column does not stop
            // a match with the implemented list.
            String cod = results.getString("cod_db").trim();
            if(graficeImlpementate.contains(cod))
            {
                ordineGraficeAndroid.add(cod);
            }
            // The setting is re-read for every row. Test-only codes are added only when GRAFICE
            // NELANSATE DASHBOARD is exactly "ON".
            if(Biblio.daconfig("GRAFICE NELANSATE DASHBOARD").contentEquals("ON")){
                if(graficeInTeste.contains(cod))
                {
                    ordineGraficeAndroid.add(cod);
                }
            }
        }
        results.close();

    }

    private View getGraficByCod(String cod) {
        View grafic = null;
        switch (cod) {
            case "GRFVL":
                grafic = graficVanzariLuni;
                break;
            case "GRCLT":
                grafic = graficCheltuieliLuni;
                break;
            case "PROFG":
                grafic = graficProfitLuni;
                break;
            case "GRFVA":
                grafic = graficVanzariZile;
                break;
            case "TSCSU":
                grafic = graficTSCSU;
                break;
            case "FACRV":
                grafic = graficVanzariAziSiLunaCurenta;
                break;
            case "CLTGR":
                grafic = graficCheltuieliGrupate;
                break;
            case "VALCL":
                grafic = graficValoareMedieVanzariPeClient;
                break;
            case "VATRL":
                grafic = graficVanzariPeObiectivLunar;
                break;
            case "VATRA":
                grafic = graficVanzariPeObiectivAnual;
                break;
            case "VATRT":
                grafic = graficVanzariPeObiectivTrimestrial;
                break;
            case "FSTOC":
                grafic = graficValoareStocDataCurenta;
                break;
            case "INBEP":
                grafic = graficBEP;
                break;
            case "OBTAP":
                grafic = graficProfitObiectivAnual;
                break;
            case "OBTLP":
                grafic = graficProfitObiectivLunar;
                break;
            case "OBTTP":
                grafic = graficProfitObiectivTrimestrial;
                break;
            case "PROFI":
                grafic = graficMarjaDeProfit;
                break;
            case "TOTCH":
                grafic = graficCheltuieliTotale;
                break;
            case "INCAS":
                grafic = graficIncasariAziSiLunaCurenta;
                break;
            case "FSOLD":
                grafic = graficSoldCasaBanca;
                break;
            case "GVZBR":
                grafic = graficVanzariRestaurantZile;
                break;
            case "GVLBR":
                grafic = graficVanzariRestaurantLuni;
                break;
            case "INCBR":
                grafic = graficIncasariRestaurant;
                break;
        }

        return grafic;
    }

    /**
     * Builds the VAT dialog and pre-checks the option matching cuTVAVal, so the current mode is
     * visible. A change writes cuTVAVal at once, and Accept reloads.
     */
    public void filtruTVA() {
        AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        builder.setTitle("Tip valori afisate");

        View v = inflater.inflate(R.layout.popup_filtru_tva_dashboard, null);
        builder.setView(v);
        radioGroupTVApopup = v.findViewById(R.id.radioGroupTVA);
        cuTVApopup = v.findViewById(R.id.cuTVA);
        faraTVApopup = v.findViewById(R.id.faraTVA);

        if(cuTVAVal){
            cuTVApopup.setChecked(true);
        }else{
            faraTVApopup.setChecked(true);
        }


        radioGroupTVApopup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                if (null != rb) {
                    if (checkedId > -1) {
                        // As in the period dialog, the mode is chosen by the visible label. The
                        // layout texts must match "Cu TVA" and "Fara TVA" exactly.
                        switch (rb.getText().toString()) {
                            case "Cu TVA":
                                cuTVAVal = true;
                                break;
                            case "Fara TVA":
                                cuTVAVal = false;
                                break;
                        }
                    }
                }
            }
        });

        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try_get_date();
                dialog.cancel();
            }
        });

        AlertDialog dialog=builder.create();
        dialog.show();
    }

    /**
     * Opens the sub-unit popup. A choice is reported back through
     * SelectSubunitate.selectSubunitate, which also starts the reload.
     */
    public void filtruSubunitate() {
        SelectSubunitate selectSubunitate = new SelectSubunitate();
        selectSubunitate.setCuReset(true);
        selectSubunitate.showPopup();
    }

    private class SelectSubunitate extends PopupSelectieSubunitate {

        public SelectSubunitate(){
            super(getContext());
        }

        /**
         * Stores the chosen sub-unit id, closes the popup and reloads, so the charts are rebuilt
         * with the new id.
         */
        @Override
        public void selectSubunitate(String id_organ, String den) {
            id_organiz = id_organ;
            closeDialog();
            try_get_date();
        }
    };

    private Map<String, ArrayList<String>> getDateDashboardDesktop() {
        Map<String, ArrayList<String>> obsDashboardDB = new HashMap<>();
        // Reads every gest_dboard row, not just the selected ones. Each of five columns is derived
        // from obs by dbo.prelmemo with its own tag and the length 255.
        String myQuery = "SELECT DISTINCT db.COD_DB " +
                " , dbo.prelmemo(db.obs,'LIST_GEST:', 255) as listGest " +
                " , dbo.prelmemo(db.obs,'LIST_GEST2:', 255) as listGest2 " +
                " , dbo.prelmemo(db.obs,'LIST_PARTEN:', 255) as listParten " +
                " , dbo.prelmemo(db.obs,'VAL_TRIM0:', 255) as targetTrimestru " +
                " , dbo.prelmemo(db.obs,'LIST_NOME:', 255) as prodIgn " +
                "FROM gest_dboard db ";
        DataAccess dataAccess = new DataAccess(getContext());
        DbDataSet results = dataAccess.executeQuery(myQuery);
        while (results.next()){
            ArrayList<String> buffer = new ArrayList<>();
            // Values go in by position to match the layout described on obsDashboardDB. Only the
            // first two are trimmed.
            buffer.add(results.getString("listGest").trim());
            buffer.add(results.getString("listGest2").trim());
            buffer.add(results.getString("listParten"));
            buffer.add(results.getString("targetTrimestru"));
            buffer.add(results.getString("prodIgn"));

            // A later row with the same COD_DB replaces an earlier one in the map.
            obsDashboardDB.put(results.getString("COD_DB"), buffer);
        }
        results.close();
        return obsDashboardDB;
    }


}
