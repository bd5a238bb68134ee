/*
 * Lists delivery orders that have been sent and have a driver assigned, lets the user narrow them
 * with a filter dialog, and acts on single orders. A filter dialog opens as soon as the view is
 * built. Accepting or resetting it stores the filter fields and calls try_get_date, which starts
 * LoadDate; LoadDate runs get_date off the main thread and then swaps in the row lists that
 * CustomAdapter draws. Those field lists run in parallel, one entry per order at the same index,
 * so every reload or reorder replaces all of them together. A long press can dial the client, mark
 * the order delivered or undelivered with a direct UPDATE followed by a reload, or map the order.
 * The options menu can reorder the list into a greedy nearest-neighbour route using Distance
 * Matrix distances from locatieCurenta, or map every loaded order.
 */
package com.welsabex.gestselmobile;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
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
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.API_Services;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.MapsUtils;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class act_comenzi_livrator extends Fragment
{
    /**
     * Progress loader shown from onPreExecute and hidden in onPostExecute by all three AsyncTask
     * classes below.
     */
    WelsabexLoader sl;
    private Biblio myBiblio;
    /**
     * JDBC connection shared by every query in this fragment; each query method calls
     * myBiblio.checkConnection on it before use.
     */
    private Connection pConSQL = null;
    /**
     * Start of the parallel row lists: entry i of each list describes the same order, and
     * CustomAdapter reads them by position. Their sizes must stay equal, so LoadDate and sortCome
     * always replace the whole set at once.
     */
    private ArrayList<String> myDen_partenList = new ArrayList<String>();
    private ArrayList<String> myOraList = new ArrayList<String>();
    private ArrayList<String> myOrafList = new ArrayList<String>();
    private ArrayList<java.sql.Date> myDataList = new ArrayList<java.sql.Date>();
    private ArrayList<BigDecimal> mySumaList = new ArrayList<BigDecimal>();
    private ArrayList<String> myDenplataList = new ArrayList<String>();
    private ArrayList<Boolean> myInchisList = new ArrayList<Boolean>();
    private ArrayList<String> myNr_internList = new ArrayList<String>();
    private ArrayList<String> myNumarList = new ArrayList<String>();
    private ArrayList<Boolean> myTrimisList = new ArrayList<Boolean>();
    private ArrayList<Boolean> myLivratList = new ArrayList<Boolean>();
    /**
     * Client or delivery address per row, trimmed and set to "" when missing. VerifAdrLoc and
     * sortCome treat "" as an order that cannot be placed on a map or route.
     */
    private ArrayList<String> myAdresaClient = new ArrayList<>();
    private ArrayList<String> myTelefonClient = new ArrayList<>();
    private ArrayList<String> myTelefonClient2 = new ArrayList<>();
    private ArrayList<String> myDenSofer = new ArrayList<>();
    /**
     * Driver names for the spinner, filled by getLivratori, with denumireOptiuneTotiSoferii
     * appended as the last entry.
     */
    private final ArrayList<String> livratori = new ArrayList<String>();
    private ArrayList<String> oreLivrare = new ArrayList<>();
    private ArrayList<String> myCod_client = new ArrayList<>();
    private ArrayList<String> myTara = new ArrayList<String>();
    private ArrayList<String> myJudet = new ArrayList<String>();
    /**
     * Starting point for route sorting. getLocatieGPS first sets it to the company locality and
     * address, then may overwrite it later, from a callback, with a reverse-geocoded GPS address;
     * sortCome reads whatever value is present when the user asks for sorting.
     */
    public String locatieCurenta = "";
    /**
     * Work stack for the greedy walk in sortCome; the walk pops until it is empty, so it starts
     * empty on every call.
     */
    final Stack<Integer> stack = new Stack<>();
    /**
     * The adapter reads the fields above each time it draws, so reassigning the lists and then
     * calling notifyDataSetChanged is enough to refresh the screen.
     */
    CustomAdapter customAdapter = new CustomAdapter();
    private ListView lstDate;
    /**
     * Default filters: undelivered orders only, every driver, no address or phone filter. get_date
     * turns these flags into extra WHERE clauses.
     */
    private boolean filtruLivrate = false, filtruNelivrate = true, filtruAdresa = false, filtruTelefon = false;
    private boolean filtruTotiLivratorii = true, filtruClient = false;
    /**
     * Last text typed into the filter dialog; kept so the next aplicaFiltre dialog opens prefilled
     * and get_date can use it for LIKE parameters.
     */
    private String adresaPopup = "", telefonPopup = "", clientPopup = "";
    private EditText adresaFiltru, telefonFiltru, clientFiltru;
    /**
     * Period picked in the dialog as Date objects. The two picker listeners clamp them so the
     * start never falls after the end.
     */
    private Date myDin_data, myLa_data;
    /**
     * yyyyMMdd strings bound into the query. They stay empty until the dialog is accepted or
     * reset, and get_date falls back to a fixed lower bound and no upper bound while empty.
     */
    private String din_data = "", la_data = "";
    DatePickerDialog.OnDateSetListener ondin_data, onla_data;
    private Button cmdDin_data, cmdLa_data;
    private CheckBox comenziNelivrate, comenziLivrate;
    /**
     * Label of the spinner entry that means no driver filter; sendDialogDataToActivity compares
     * the selected text against it.
     */
    private final String denumireOptiuneTotiSoferii = "Toti soferii";
    private String myFilter = "", livratorSelectatSpinner = "";
    /**
     * Number of route sorts applied since the last reset; the mapsort menu only sorts while it is
     * 0. Searching or marking a delivery sets it back to 0.
     */
    int contor = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected below are called for this
        // fragment.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.act_comanda, container, false);
        // permitAll lifts StrictMode's main-thread checks, so the JDBC and HTTP calls made
        // directly on the UI thread (getLivratori, marcheazaStareLivrare, sortCome) do not throw
        // NetworkOnMainThreadException.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();
        lstDate = view.findViewById(R.id.lstDate);
        // Runs before aplicaFiltre so the driver spinner in the dialog already has its entries and
        // a default selection.
        getLivratori();
        ondin_data = new DatePickerDialog.OnDateSetListener()
        {
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
            {
                // Builds a yyyyMMdd key from the picker. The month argument is zero-based, so
                // month 2, day 5 becomes "0305" after the year.
                String mys = year + Biblio.padLeft(String.valueOf(month + 1), 2, "0") + Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
                SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd", Locale.US);
                Date dateObj = null;
                try
                {
                    dateObj = curFormater.parse(mys);
                    myDin_data = dateObj;
                    // Keeps the start no later than the end: picking a start after the current end
                    // moves the start back onto the end date.
                    if (myDin_data.compareTo(myLa_data) > 0) myDin_data = myLa_data;
                }
                catch (Exception ignored)
                {

                }
                afis_data();
            }
        };
        onla_data = new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
            {
                String mys = year + Biblio.padLeft(String.valueOf(month + 1), 2, "0") + Biblio.padLeft(String.valueOf(dayOfMonth), 2, "0");
                SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd", Locale.US);
                try
                {
                    Date dateObj;
                    dateObj = curFormater.parse(mys);
                    myLa_data = dateObj;
                    // Mirror of the start-date clamp: an end picked before the start is moved
                    // forward onto the start date.
                    if (myLa_data.compareTo(myDin_data) < 0) myLa_data = myDin_data;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                afis_data();
            }
        };
        // Both dates must be set before aplicaFiltre, because its afis_data call formats them onto
        // the dialog buttons.
        myDin_data = new Date();
        myLa_data = new Date();
        // Opens the filter dialog right away. The list stays empty until the user presses Accept
        // or Reset, and pressing Renunt loads nothing.
        aplicaFiltre();
        lstDate.setClickable(true);
        // The position indexes myNr_internList directly; the adapter's getItem and getItemId are
        // not used to find the order.
        lstDate.setOnItemClickListener((parent, view1, position, id) ->
        {
            Intent intent = new Intent(getActivity(), act_come_pozi.class);
            Bundle b = new Bundle();
            b.putString("nr_intern", myNr_internList.get(position));
            intent.putExtras(b);
            startActivity(intent);
        });
        lstDate.setOnItemLongClickListener((arg0, arg1, position, id) ->
        {
            multiple_choice_longPress(position);
            return true;
        });
        // Asks for fine location up front with request code 44 so that getLocatieGPS can read the
        // last location later.
        ActivityCompat.requestPermissions((Activity) requireContext(), new String[]{ACCESS_FINE_LOCATION}, 44);
        initListaDate();
        // Created last; this is still in time because the first loader can only start from a
        // filter dialog button, after onCreateView has returned.
        sl = new WelsabexLoader(getActivity());
        return view;
    }
    private void initListaDate()
    {
        lstDate.setDividerHeight(1);
        lstDate.setClickable(true);
        // Installs the single adapter instance whose notifyDataSetChanged calls drive every
        // refresh.
        lstDate.setAdapter(customAdapter);
    }
    private void try_get_date()
    {
        // Only when route optimisation is configured ON is the current location refreshed before
        // each reload, because sortCome is its only reader.
        boolean getLOC = Biblio.daconfig("OPTIMIZARE TRASEU LIVRARI MOBIL").equals("ON");
        // getLocatieGPS returns at once; any GPS-based address arrives later through its callback,
        // independent of the reload started below.
        if (getLOC) getLocatieGPS(getContext());
        LoadDate loader = new LoadDate();
        loader.execute();
    }
    /**
     * Builds a warning that lists the number of every loaded order with an empty address, or
     * returns "" when there are none; callers test isEmpty to decide whether to show it.
     */
    String VerifAdrLoc()
    {
        ArrayList<String> nr_comanda_err = new ArrayList<>();
        for (int i = 0; i < myNumarList.size(); i++)
            if (myAdresaClient.get(i).isEmpty())
                nr_comanda_err.add("Numărul: " + myNumarList.get(i));
        String mesaj = "";
        if (!nr_comanda_err.isEmpty())
        {
            // Any quote in the joined text becomes a line break and any comma is dropped, so the
            // numbers read one per line in the dialog.
            String err = Biblio.arrayListToSqlList(nr_comanda_err);
            err = err.replace("'", "\n");
            err = err.replace(",", "");
            mesaj = "Comenzi care nu vor fi afișate pe hartă din cauza lipsei de informații (adresă/localitate):\n" + err;
        }
        return mesaj;
    }
    private void showDaNuDialog(String text)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Comenzi cu informații lipsă");
        builder.setMessage(text);
        // This no-op listener is replaced in onShow below; it only makes the builder create the
        // positive button.
        builder.setPositiveButton("Continuă", (dialog, which) -> {});
        final AlertDialog dialog = builder.create();
        // The positive click is rebound after the dialog is shown, so pressing Continuă dismisses
        // the dialog and then starts loading the map of all orders.
        dialog.setOnShowListener(dialogInterface ->
        {
            Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setOnClickListener(view ->
            {
                dialog.dismiss();
                LoadDateHartaToate ldh = new LoadDateHartaToate();
                ldh.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            });
        });
        // With cancel and outside-touch disabled, Continuă is the only way out, so the warning
        // always leads to the map.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }
    /**
     * Reorders the rows into a greedy route: it looks up a locality for each addressed order,
     * fetches a square distance matrix from the Distance Matrix API with locatieCurenta first,
     * repeatedly walks to the nearest unvisited stop, then appends orders without an address and
     * swaps every field list. It runs on the UI thread and blocks while waiting for the HTTP
     * response.
     */
    void sortCome()
    {
        //removing the empty rows and putting the rest into the correct ordered lists
        StringBuilder locatii = new StringBuilder("|");
        String[][] distances;
        String result = null;
        int start = 0;
        int min;
        int element;
        // These locals shadow the fields on purpose: they collect the new order, and the fields
        // are reassigned from them only after the walk succeeds.
        ArrayList<String> myDen_partenList = new ArrayList<String>();
        ArrayList<String> myOraList = new ArrayList<String>();
        ArrayList<String> myOrafList = new ArrayList<String>();
        ArrayList<java.sql.Date> myDataList = new ArrayList<java.sql.Date>();
        ArrayList<BigDecimal> mySumaList = new ArrayList<BigDecimal>();
        ArrayList<String> myDenplataList = new ArrayList<String>();
        ArrayList<Boolean> myInchisList = new ArrayList<Boolean>();
        ArrayList<String> myNr_internList = new ArrayList<String>();
        ArrayList<String> myNumarList = new ArrayList<String>();
        ArrayList<Boolean> myTrimisList = new ArrayList<Boolean>();
        ArrayList<Boolean> myLivratList = new ArrayList<Boolean>();
        ArrayList<String> myAdresaClient = new ArrayList<>();
        ArrayList<String> myTelefonClient = new ArrayList<>();
        ArrayList<String> myTelefonClient2 = new ArrayList<>();
        ArrayList<String> myDenSofer = new ArrayList<>();
        ArrayList<String> oreLivrare = new ArrayList<>();
        ArrayList<String> myCod_client = new ArrayList<>();
        // The Ord lists hold row 0 for the start followed by the addressed orders in their current
        // order, so that a matrix index i selects Ord entry i.
        ArrayList<String> myDen_partenListOrd = new ArrayList<String>();
        ArrayList<String> myOraListOrd = new ArrayList<String>();
        ArrayList<String> myOrafListOrd = new ArrayList<String>();
        ArrayList<java.sql.Date> myDataListOrd = new ArrayList<java.sql.Date>();
        ArrayList<BigDecimal> mySumaListOrd = new ArrayList<BigDecimal>();
        ArrayList<String> myDenplataListOrd = new ArrayList<String>();
        ArrayList<Boolean> myInchisListOrd = new ArrayList<Boolean>();
        ArrayList<String> myNr_internListOrd = new ArrayList<String>();
        ArrayList<String> myNumarListOrd = new ArrayList<String>();
        ArrayList<Boolean> myTrimisListOrd = new ArrayList<Boolean>();
        ArrayList<Boolean> myLivratListOrd = new ArrayList<Boolean>();
        ArrayList<String> myAdresaClientOrd = new ArrayList<>();
        ArrayList<String> myTelefonClientOrd = new ArrayList<>();
        ArrayList<String> myTelefonClient2Ord = new ArrayList<>();
        ArrayList<String> myDenSoferOrd = new ArrayList<>();
        ArrayList<String> oreLivrareOrd = new ArrayList<>();
        ArrayList<String> myCod_clientOrd = new ArrayList<>();
        try
        {
            // index 0 stands for the starting location
            myDen_partenListOrd.add("");
            // Row 0 is never copied out, because the nearest-stop search below scans from index 1
            // and so never selects 0.
            myOraListOrd.add("123456");
            myOrafListOrd.add("123456");
            myDataListOrd.add(Biblio.serverdate());
            mySumaListOrd.add(BigDecimal.ZERO);
            myDenplataListOrd.add("");
            myInchisListOrd.add(false);
            myNr_internListOrd.add("");
            myNumarListOrd.add("");
            myTrimisListOrd.add(false);
            myLivratListOrd.add(false);
            myAdresaClientOrd.add("");
            myTelefonClientOrd.add("");
            myTelefonClient2Ord.add("");
            myDenSoferOrd.add("");
            oreLivrareOrd.add("123456");
            myCod_clientOrd.add("");
            // Rows with an empty address are skipped here and picked up again by the append loop
            // after the walk.
            for (int i = 0; i < this.myAdresaClient.size(); i++)
            {
                if (this.myAdresaClient.get(i).isEmpty()) continue;
                myDen_partenListOrd.add(this.myDen_partenList.get(i));
                myOraListOrd.add(this.myOraList.get(i));
                myOrafListOrd.add(this.myOrafList.get(i));
                myDataListOrd.add(this.myDataList.get(i));
                mySumaListOrd.add(this.mySumaList.get(i));
                myDenplataListOrd.add(this.myDenplataList.get(i));
                myInchisListOrd.add(this.myInchisList.get(i));
                myNr_internListOrd.add(this.myNr_internList.get(i));
                myNumarListOrd.add(this.myNumarList.get(i));
                myTrimisListOrd.add(this.myTrimisList.get(i));
                myLivratListOrd.add(this.myLivratList.get(i));
                myAdresaClientOrd.add(this.myAdresaClient.get(i));
                myTelefonClientOrd.add(this.myTelefonClient.get(i));
                myTelefonClient2Ord.add(this.myTelefonClient2.get(i));
                myDenSoferOrd.add(this.myDenSofer.get(i));
                oreLivrareOrd.add(this.oreLivrare.get(i));
                myCod_clientOrd.add(this.myCod_client.get(i));
                String SQLQ = "adresa = ";
                // Uses Biblio.dacSQL to look up the address in gene_adrese and treats an empty
                // result as no match. The walk indexes the Ord lists with matrix indices, so it
                // depends on each addressed order adding exactly one location to locatii.
                String adresaGAdrese = Biblio.dacSQL("gene_adrese", "adresa", SQLQ + Biblio.sqlval(this.myAdresaClient.get(i)), getContext()).trim();
                if (!adresaGAdrese.isEmpty())
                {
                    String localitateGAdrese = Biblio.dacSQL("gene_adrese", "localitate", SQLQ + Biblio.sqlval(this.myAdresaClient.get(i)), getContext()).trim();
                    locatii.append(this.myAdresaClient.get(i)).append(", ").append(localitateGAdrese).append('|');
                }
                String adresaGParteneri = Biblio.dacSQL("gene_partener", "adresa", SQLQ + Biblio.sqlval(this.myAdresaClient.get(i)), getContext()).trim();
                // A matching partner address adds a second entry only when it differs from the
                // gene_adrese value, so an address found in both tables with equal text is listed
                // once.
                if (!(adresaGParteneri.isEmpty()) && !(adresaGAdrese.equals(adresaGParteneri)))
                {
                    String localitateGParteneri = Biblio.dacSQL("gene_partener", "localitate", SQLQ + Biblio.sqlval(this.myAdresaClient.get(i)), getContext()).trim();
                    locatii.append(this.myAdresaClient.get(i)).append(", ").append(localitateGParteneri).append('|');
                }

            }
            String locatii2 = locatii.toString();
            // locatii always starts with '|', so this branch always runs and places locatieCurenta
            // at position 0 of both origins and destinations.
            if (!locatii.toString().isEmpty()) locatii2 = "|" + locatieCurenta + locatii2;
            // Origins and destinations are the same pipe-separated list, so the response has one
            // row per location and one element per location in each row, giving the square matrix
            // built below.
            API_Services api_services = new API_Services(getActivity(), "GET", "/json?origins=" + locatii2 + "&destinations=" + locatii2 + "&key=YOUR_GOOGLE_MAPS_API_KEY", null, "https://maps.googleapis.com/maps/api/distancematrix");
            // get() waits for the request to finish. Any exception leaves result null, and the
            // method then returns without changing the list.
            result = api_services.execute().get();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (result == null) return;
        try
        {
            JSONObject jo = new JSONObject(Objects.requireNonNull(result));
            String status = jo.getString("status");
            // A status other than OK shows the API's error_message and keeps the current order.
            if (!status.contentEquals("OK"))
            {
                Toast.makeText(getContext(), "Eroare API: " + jo.getString("error_message"), Toast.LENGTH_LONG).show();
                return;
            }
            // Sized from the row count in both directions, which relies on the square request
            // above.
            distances = new String[jo.getJSONArray("rows").length()][jo.getJSONArray("rows").length()];
            for (int i = 0; i < jo.getJSONArray("rows").length(); i++)
            {
                for (int j = 0; j < jo.getJSONArray("rows").length(); j++)
                {
                    try
                    {
                        // Each cell holds the element's distance value, an integer count of
                        // metres. A missing or failed element is stored as "0", which makes it the
                        // nearest choice from that row.
                        distances[i][j] = jo.getJSONArray("rows").getJSONObject(i).getJSONArray("elements").getJSONObject(j).getJSONObject("distance").getString("value");
                    }
                    catch (Exception e)
                    {
                        distances[i][j] = "0";
                        e.printStackTrace();
                    }

                }
            }
            //initializing visited[]
            int[] visited = new int[distances[0].length];
            // Row 0 is left unmarked; it needs no mark because the scan below starts at index 1.
            visited[0] = 0;
            //initializing the stack and elements involved in the search
            stack.push(0);
            boolean flag = false;
            // Nearest-neighbour walk: pop the current stop, find the closest unvisited stop, mark
            // it, push it and append its row. For example, with row 0 distances [0, 500, 200, 800]
            // it goes to stop 2; if row 2 is [200, 300, 0, 100] it then goes to stop 3, and so on
            // until no unvisited stop remains and the stack empties.
            while (!stack.isEmpty())
            {
                //Moves to any unvisited successor
                element = stack.pop();
                min = Integer.MAX_VALUE;
                for (int i = 1; i < distances[element].length; i++)
                {
                    //Checks the shortest distance node
                    if (Integer.parseInt(distances[element][i]) >= 0)
                    {
                        // Because of >=, a tie goes to the later index; stops already visited are
                        // excluded, which includes the current stop itself once the walk has left
                        // row 0.
                        if ((visited[i] != 1) && (min >= Integer.parseInt(distances[element][i])))
                        {
                            min = Integer.parseInt(distances[element][i]);
                            start = i;
                            flag = true;
                        }
                    }
                }
                //Find the shortest distance node
                if (flag)
                {
                    visited[start] = 1;
                    stack.push(start);
                    myDen_partenList.add(myDen_partenListOrd.get(start));
                    myOraList.add(myOraListOrd.get(start));
                    myDataList.add(myDataListOrd.get(start));
                    mySumaList.add(mySumaListOrd.get(start));
                    myDenplataList.add(myDenplataListOrd.get(start));
                    myInchisList.add(myInchisListOrd.get(start));
                    myNr_internList.add(myNr_internListOrd.get(start));
                    myNumarList.add(myNumarListOrd.get(start));
                    myTrimisList.add(myTrimisListOrd.get(start));
                    myLivratList.add(myLivratListOrd.get(start));
                    myOrafList.add(myOrafListOrd.get(start));
                    myAdresaClient.add(myAdresaClientOrd.get(start));
                    myTelefonClient.add(myTelefonClientOrd.get(start));
                    myTelefonClient2.add(myTelefonClient2Ord.get(start));
                    myDenSofer.add(myDenSoferOrd.get(start));
                    oreLivrare.add(oreLivrareOrd.get(start));
                    myCod_client.add(myCod_clientOrd.get(start));
                    // Cleared so the next pass starts with no candidate chosen.
                    flag = false;
                }
            }
            //orders without an address are appended at the end
            for (int i = 0; i < this.myAdresaClient.size(); i++)
            {
                if (!this.myAdresaClient.get(i).isEmpty()) continue;
                myDen_partenList.add(this.myDen_partenList.get(i));
                myOraList.add(this.myOraList.get(i));
                myDataList.add(this.myDataList.get(i));
                mySumaList.add(this.mySumaList.get(i));
                myDenplataList.add(this.myDenplataList.get(i));
                myInchisList.add(this.myInchisList.get(i));
                myNr_internList.add(this.myNr_internList.get(i));
                myNumarList.add(this.myNumarList.get(i));
                myTrimisList.add(this.myTrimisList.get(i));
                myLivratList.add(this.myLivratList.get(i));
                myOrafList.add(this.myOrafList.get(i));
                myAdresaClient.add(this.myAdresaClient.get(i));
                myTelefonClient.add(this.myTelefonClient.get(i));
                myTelefonClient2.add(this.myTelefonClient2.get(i));
                myDenSofer.add(this.myDenSofer.get(i));
                oreLivrare.add(this.oreLivrare.get(i));
                myCod_client.add(this.myCod_client.get(i));
            }
            //populating the order by shortest distance
            this.myDen_partenList = myDen_partenList;
            this.myOraList = myOraList;
            this.myDataList = myDataList;
            this.mySumaList = mySumaList;
            this.myDenplataList = myDenplataList;
            this.myInchisList = myInchisList;
            this.myNr_internList = myNr_internList;
            this.myNumarList = myNumarList;
            this.myTrimisList = myTrimisList;
            this.myLivratList = myLivratList;
            this.myOrafList = myOrafList;
            this.myAdresaClient = myAdresaClient;
            this.myTelefonClient = myTelefonClient;
            this.myTelefonClient2 = myTelefonClient2;
            this.myDenSofer = myDenSofer;
            this.oreLivrare = oreLivrare;
            this.myCod_client = myCod_client;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Also runs after a JSON error, in which case the lists are unchanged and the adapter just
        // redraws.
        customAdapter.notifyDataSetChanged();
    }

    /**
     * Runs the order query with the current filters and returns one list per column in a map keyed
     * by column name. afisHarta is null for a normal load, or an nr_intern to restrict the result
     * to that single order. It is called from the AsyncTask background threads.
     */
    private HashMap<String, Object> get_date(String afisHarta)
    {
        ArrayList<String> myDen_partenList = new ArrayList<String>();
        ArrayList<String> myOraList = new ArrayList<String>();
        ArrayList<String> myOrafList = new ArrayList<String>();
        ArrayList<java.sql.Date> myDataList = new ArrayList<java.sql.Date>();
        ArrayList<BigDecimal> mySumaList = new ArrayList<BigDecimal>();
        ArrayList<String> myDenplataList = new ArrayList<String>();
        ArrayList<Boolean> myInchisList = new ArrayList<Boolean>();
        ArrayList<String> myNr_internList = new ArrayList<String>();
        ArrayList<String> myNumarList = new ArrayList<String>();
        ArrayList<Boolean> myTrimisList = new ArrayList<Boolean>();
        ArrayList<Boolean> myLivratList = new ArrayList<Boolean>();
        ArrayList<String> myAdresaClient = new ArrayList<>();
        ArrayList<String> myTelefonClient = new ArrayList<>();
        ArrayList<String> myTelefonClient2 = new ArrayList<>();
        ArrayList<String> myDenSofer = new ArrayList<>();
        ArrayList<String> oreLivrare = new ArrayList<>();
        ArrayList<String> cod_client = new ArrayList<>();
        ArrayList<String> lat_client = new ArrayList<>();
        ArrayList<String> longClient = new ArrayList<>();
        ArrayList<String> localitate = new ArrayList<>();
        ArrayList<String> myTara = new ArrayList<>();
        ArrayList<String> myJudet = new ArrayList<>();
        // The connection is checked here, on the background thread, before any statement is
        // prepared.
        myBiblio.checkConnection(pConSQL, getActivity());
        ArrayList<String> parametriWhere = new ArrayList<>();
        ArrayList<String> parametriData = new ArrayList<>();
        ArrayList<String> parametriCustom = new ArrayList<>();
        String cdWhere;
        // An empty filter adds a condition that is always true, so the fixed placeholder order
        // further down still holds.
        if ((myFilter = myFilter.trim()).length() == 0)
        {
            cdWhere = " AND 1=1 ";
        }
        else
        {
            cdWhere = " AND ( cl.den_parten LIKE ?)";
            parametriWhere.add("%" + myFilter + "%");
        }
        String cDData = "";
        // Empty date strings mean no bound was chosen; the start then falls back to a literal
        // lower bound and the end is left open.
        if (din_data.length() == 0)
        {
            cDData += " AND c.data >='20170101' ";
        }
        else
        {
            cDData += " AND c.data >= ?";
            parametriData.add(din_data);
        }
        if (la_data.length() > 0)
        {
            cDData += " AND c.data <= ?";
            parametriData.add(la_data);
        }
        String adaugatcustom = "";
        PreparedStatement stmt = null;
        try
        {
            // Builds the delivered/undelivered condition. With both flags it becomes "AND
            // (c.livrat = '0'  OR c.livrat = '1' ) ", and with one flag a single AND clause.
            // sendDialogDataToActivity keeps at least one flag true; with neither, pop throws
            // EmptyStackException, and the catch below turns that into an empty result.
            Stack<String> filtre = new Stack<>();
            if (filtruLivrate) filtre.push("c.livrat = '1' ");
            if (filtruNelivrate) filtre.push("c.livrat = '0' ");
            if (filtre.size() == 1) adaugatcustom = "AND " + filtre.pop();
            else
            {
                adaugatcustom = "AND (" + filtre.pop();
                while (filtre.size() != 0)
                {
                    adaugatcustom += " OR " + filtre.pop();
                }
                adaugatcustom += ") ";
            }
            if (filtruAdresa)
            {
                // Text filters are bound as %text% parameters, so an address filter "Str" matches
                // any address containing "Str".
                adaugatcustom += "AND cl.adresa LIKE ? ";
                parametriCustom.add("%" + adresaPopup + "%");
            }
            if (filtruClient)
            {
                adaugatcustom += "AND cl.den_parten LIKE ? ";
                parametriCustom.add("%" + clientPopup + "%");
            }
            if (filtruTelefon)
            {
                // One phone filter is checked against both phone columns, so the same %value% is
                // bound twice, once for each placeholder.
                adaugatcustom += "AND (cl.telefon LIKE ? OR cl.telefconta LIKE ?) ";
                parametriCustom.add("%" + telefonPopup + "%");
                parametriCustom.add("%" + telefonPopup + "%");
            }
            // A specific driver is filtered by exact name, taken from the spinner text.
            if (!filtruTotiLivratorii)
            {
                adaugatcustom += "AND sf.den_parten = ? ";
                parametriCustom.add(livratorSelectatSpinner);
            }
            String nrInternHarta = afisHarta;
            // nrInternHarta keeps the raw value for binding, while afisHarta is reused to hold the
            // SQL fragment.
            afisHarta = (afisHarta == null) ? "" : " AND c.nr_intern = ?";
            String myQuery;
            // Address, coordinates, locality and judet come from gene_adrese when the order has a
            // cod_adresa, and from the client partner otherwise. COALESCE to SPACE(50), or
            // Biblio.nvl(..., "") below, turns a missing join or a NULL column into "".
            myQuery = "SELECT  " +
                    "c.numar, c.data, c.ora, c.oraf, " +
                    "COALESCE(cl.den_parten, SPACE(50)) as den_parten, " +
                    "COALESCE(sf.den_parten, SPACE(50)) as den_sofer, " +
                    "c.idplata, " +
                    "COALESCE(pl.denplata, SPACE(50)) as denplata, " +
                    "c.inchis, " +
                    "c.id_aplicat, c.suma_docv as suma, c.suma_doc, " +
                    "c.cod_ospata, " +
                    "c.nr_intern, " +
                    "cl.telefon, " +
                    "cl.telefconta, " +
                    "CASE WHEN c.cod_adresa != '' THEN adr.adresa ELSE cl.adresa END as adresa, " +
                    "c.cod_adresa, " +
                    "c.obiect, c.slid, " +
                    "c.trimis, " +
                    "c.livrat, " +
                    "COALESCE(c.ora_livrat, SPACE(50)) as oraLivrare, " +
                    "cl.cod_parten as cod_client, " +
                    "CASE WHEN c.cod_adresa != '' THEN adr.lat ELSE cl.lat END as lat_client, " +
                    "CASE WHEN c.cod_adresa != '' THEN adr.long ELSE cl.long END as long_client, " +
                    "CASE WHEN c.cod_adresa != '' THEN adr.localitate ELSE cl.localitate END as localitate, " +
                    "CASE WHEN c.cod_adresa != '' THEN adr.cod_judet ELSE cl.cod_judet END as judet, " +
                    "cl.idtara " +
                    "FROM ";
            myQuery += " gest_comanda c ";
            myQuery += " left join gest_modplata pl on c.idplata = pl.idplata ";
            myQuery += " left join gene_partener cl on c.part_crean = cl.cod_parten ";
            myQuery += " left join gene_adrese adr on c.cod_adresa = adr.cod_adresa ";
            myQuery += "left join gene_partener sf on c.part_dator = sf.cod_parten ";
            // Only orders that were sent (trimis = 1) and have a driver (part_dator not empty) are
            // listed, sorted by date and then internal number.
            myQuery += " WHERE c.trimis = 1 AND c.part_dator != '' " + cdWhere + afisHarta + cDData + adaugatcustom + " ORDER BY c.data, c.nr_intern ";
            // Parameters must follow the order of the placeholders in the WHERE clause: client
            // name filter, map nr_intern, dates, then the custom filters. Reordering either side
            // binds values to the wrong conditions.
            ArrayList<String> parametri = new ArrayList<>(parametriWhere);
            if (nrInternHarta != null) parametri.add(nrInternHarta);
            parametri.addAll(parametriData);
            parametri.addAll(parametriCustom);
            stmt = pConSQL.prepareStatement(myQuery);
            // JDBC parameter indexes start at 1.
            for (int i = 0; i < parametri.size(); i++) stmt.setString(i + 1, parametri.get(i));
            ResultSet reSet = stmt.executeQuery();
            while (reSet.next())
            {
                myDen_partenList.add(reSet.getString("den_parten").trim());
                myOraList.add(reSet.getString("ora"));
                myOrafList.add(reSet.getString("oraf"));
                myDataList.add(reSet.getDate("data"));
                // Amounts are rounded half-up to two decimals, so 12.345 is shown as 12.35.
                mySumaList.add(reSet.getBigDecimal("suma").setScale(2, RoundingMode.HALF_UP));
                myDenplataList.add(reSet.getString("denplata").trim());
                myInchisList.add(reSet.getBoolean("inchis"));
                myNr_internList.add(reSet.getString("nr_intern").trim());
                String numar = reSet.getString("numar").trim();
                // Strips leading zeros but keeps a lone zero: "000120" becomes "120" and "000"
                // stays "0".
                numar = numar.replaceFirst("^0+(?!$)", "");
                myNumarList.add(numar);
                myTrimisList.add(reSet.getBoolean("trimis"));
                myLivratList.add(reSet.getBoolean("livrat"));
                myTelefonClient.add(Biblio.nvl(reSet.getString("telefon"), "").trim());
                myAdresaClient.add(Biblio.nvl(reSet.getString("adresa"), "").trim());
                myDenSofer.add(reSet.getString("den_sofer").trim());
                myTelefonClient2.add(Biblio.nvl(reSet.getString("telefconta"), "").trim());
                // A NULL delivery time becomes SPACE(50) in SQL and then "" after trim.
                oreLivrare.add(reSet.getString("oraLivrare").trim());
                cod_client.add(Biblio.nvl(reSet.getString("cod_client"), "").trim());
                lat_client.add(Biblio.nvl(reSet.getString("lat_client"), "").trim());
                longClient.add(Biblio.nvl(reSet.getString("long_client"), "").trim());
                localitate.add(Biblio.nvl(reSet.getString("localitate"), "").trim());
                myTara.add(Biblio.nvl(reSet.getString("idtara"), "").trim());
                myJudet.add(Biblio.nvl(reSet.getString("judet"), "").trim());
            }
            reSet.close();
            stmt.close();
        }
        catch (Exception e)
        {
            // On a failure the lists are returned as filled so far; callers get no error signal
            // besides the stack trace.
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (stmt != null) stmt.close();
            }
            catch (Exception ignored)
            {
            }
        }
        // The keys match the SQL column aliases, and LoadDate and both map tasks cast each entry
        // back by these names.
        HashMap<String, Object> asyncResult = new HashMap<>();
        asyncResult.put("den_parten", myDen_partenList);
        asyncResult.put("ora", myOraList);
        asyncResult.put("oraf", myOrafList);
        asyncResult.put("data", myDataList);
        asyncResult.put("suma", mySumaList);
        asyncResult.put("denplata", myDenplataList);
        asyncResult.put("inchis", myInchisList);
        asyncResult.put("nr_intern", myNr_internList);
        asyncResult.put("numar", myNumarList);
        asyncResult.put("trimis", myTrimisList);
        asyncResult.put("livrat", myLivratList);
        asyncResult.put("telefon", myTelefonClient);
        asyncResult.put("adresa", myAdresaClient);
        asyncResult.put("den_sofer", myDenSofer);
        asyncResult.put("telefconta", myTelefonClient2);
        asyncResult.put("oraLivrare", oreLivrare);
        asyncResult.put("cod_client", cod_client);
        asyncResult.put("lat_client", lat_client);
        asyncResult.put("long_client", longClient);
        asyncResult.put("localitate", localitate);
        asyncResult.put("idtara", myTara);
        asyncResult.put("judet", myJudet);
        return asyncResult;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        boolean getLOC = Biblio.daconfig("OPTIMIZARE TRASEU LIVRARI MOBIL").equals("ON");
        // The sort item is shown only when route optimisation is configured ON.
        if (getLOC)
        {
            MenuItem item = menu.findItem(R.id.mapsort);
            item.setVisible(true);
        }
        // Map markers are offered when either map display or route optimisation is ON, the same
        // rule multiple_choice_longPress uses.
        if (Biblio.daconfig("AFISARE COMENZI PE HARTA MOBIL").equals("ON") || getLOC)
        {
            MenuItem item = menu.findItem(R.id.showmarkers);
            item.setVisible(true);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.search_opt)
        {
            // Re-opening the filters also allows one new route sort, since the reload restores the
            // SQL order.
            aplicaFiltre();
            contor = 0;
            return true;
        }
        if (id == R.id.showmarkers)
        {
            LoadDateHartaToate ldh = new LoadDateHartaToate();
            // Orders without an address are reported first; the map loads only after the user
            // presses Continuă in that warning.
            String str = VerifAdrLoc();
            if (!str.isEmpty()) showDaNuDialog(str);
            else ldh.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        if (id == R.id.mapsort)
        {
            // Sorting happens at most once per reload, because the route is computed from the
            // already reordered lists after a first sort.
            if (contor < 1)
            {
                // An empty address list here means no orders are loaded at all.
                if (myAdresaClient.isEmpty())
                {
                    Toast.makeText(getActivity(), "Nu exista comenzi.\nOrdonarea comenzilor nu se va face!", Toast.LENGTH_LONG).show();
                }
                else
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Doriti sa ordonati comenzile in mod optim?").setPositiveButton("Da", (dialogInterface, i) ->
                    {
                        contor = contor + 1;
                        // contor is raised before sorting, so it blocks a second sort even if this
                        // one returns early on an API or JSON failure.
                        sortCome();
                    }).setNegativeButton("Nu", (dialogInterface, i) ->
                    {
                    }).setCancelable(true);
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Colours the whole row by its delivered flag. It runs after getView's own background change
     * on mainLay, so the row root always shows the delivered or undelivered colour.
     */
    private void setRowColor(View view, int position_in_list)
    {
        if (myLivratList.get(position_in_list))
        {
            view.setBackgroundColor(Color.parseColor("#d4ffbd"));
        }
        else
            view.setBackgroundColor(Color.parseColor("#ffbdbd"));
    }
    public void multiple_choice_longPress(Integer myPos)
    {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
        ArrayList<String> optiuniLongPress = new ArrayList<>();
        optiuniLongPress.add("Apeleaza telefon(1)");
        optiuniLongPress.add("Apeleaza telefon(2)");
        optiuniLongPress.add("Marcheaza livrat");
        optiuniLongPress.add("Marcheaza nelivrat");
        // The map entry appears under the same configuration rule as the showmarkers menu item.
        boolean getMAP = Biblio.daconfig("AFISARE COMENZI PE HARTA MOBIL").equals("ON") || Biblio.daconfig("OPTIMIZARE TRASEU LIVRARI MOBIL").equals("ON");
        if (getMAP) optiuniLongPress.add("Afisare pe harta");
        optiuniLongPress.add("Renunț");
        // The dialog's labels come from this array, so the click index maps back to the label even
        // when the map entry is missing.
        final String[] myLstConfig = optiuniLongPress.toArray(new String[0]);
        builder.setTitle("Alegeti optiunea dorita");
        builder.setItems(myLstConfig, (dialog, which) ->
        {
            // The switch uses the label text instead of the index, because an index would shift
            // when the map entry is left out.
            switch (myLstConfig[which])
            {
                case "Apeleaza telefon(1)":
                    sunaClient(myTelefonClient, myPos, 1);
                    break;
                case "Apeleaza telefon(2)":
                    sunaClient(myTelefonClient2, myPos, 2);
                    break;
                case "Marcheaza livrat":
                    marcheazaStareLivrare(myPos, true);
                    break;
                case "Marcheaza nelivrat":
                    marcheazaStareLivrare(myPos, false);
                    break;
                case "Afisare pe harta":
                    // myPos is captured at long-press time and used by the task to pick the client
                    // code and nr_intern from the current lists.
                    LoadDateHartaUna ldhu = new LoadDateHartaUna(myPos);
                    ldhu.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
                case "Renunț":
                default:
                    break;
            }
        });
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Dials the number at the given row of the supplied phone list; indiceNrTelefon is only used
     * to name the phone in the error toast.
     */
    public void sunaClient(ArrayList<String> dataSource, int positionInDataSource, int indiceNrTelefon)
    {
        /* OPENS THE DIALER WITH THE CLIENT'S NUMBER */
        if (!dataSource.get(positionInDataSource).isEmpty() )
        {
            // ACTION_DIAL only pre-fills the dialer and lets the user place the call, so no call
            // permission is needed.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            String telUri = "tel:" + dataSource.get(positionInDataSource);
            dialIntent.setData(Uri.parse(telUri));
            startActivity(dialIntent);
        }
        else
        {
            Toast.makeText(getActivity(),"Numarul de telefon: \'Telefon("+indiceNrTelefon+")\' nu exista!",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes the delivered state of one order straight to gest_comanda on the calling thread, then
     * reloads the list from the database.
     */
    public void marcheazaStareLivrare(int position, boolean livrat)
    {
        myBiblio.checkConnection(pConSQL, getActivity());
        DateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
        // Current time as, for example, "14:05:09"; the adapter later shows its first five
        // characters.
        String date = df.format(Calendar.getInstance().getTime());
        String myQuery = "";
        myQuery += (" UPDATE gest_comanda ");
        String setLivrat = (livrat) ? "SET livrat = 1 " : "SET livrat = 0 ";
        String oraLivrare = (livrat) ? date : "";
        // Marking undelivered binds "" as the delivery time, which clears the one set when the
        // order was marked delivered.
        myQuery += (setLivrat + ", ora_livrat = ?");
        myQuery += " WHERE nr_intern = ?";
        try
        { //Make SQL query statement
            PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
            stmt.setString(1, oraLivrare);
            // The row's nr_intern identifies the order, so position must refer to the lists that
            // were on screen when the menu opened.
            stmt.setString(2, myNr_internList.get(position));
            stmt.executeUpdate();
            stmt.close();
            if(livrat)
            {
                Vibrator v = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
                // A 300 ms vibration confirms a delivery; marking undelivered gives no feedback.
                v.vibrate(300);
            }
            // Reloads with the same filters, which also drops an order that no longer matches the
            // delivered or undelivered filter.
            try_get_date();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Allows a fresh route sort after the reload, even when the update failed.
        contor =0;

    }
    /**
     * Builds and shows the filter dialog. Each call inflates a new layout and rebinds the view
     * fields to it, so afis_data and the date listeners update the dialog that is currently open.
     */
    public void aplicaFiltre()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        builder.setTitle("Filtrare rezultate");
        View bodyView = inflater.inflate(R.layout.popup_livrari, null);
        builder.setView(bodyView);
        cmdDin_data = bodyView.findViewById(R.id.cmdDin_data);
        cmdLa_data = bodyView.findViewById(R.id.cmdLa_data);
        Spinner numeLivratoriSpinner = bodyView.findViewById(R.id.spinner);
        adresaFiltru = bodyView.findViewById(R.id.adresaText);
        telefonFiltru = bodyView.findViewById(R.id.telefonText);
        clientFiltru = bodyView.findViewById(R.id.numeClientText);
        comenziLivrate = bodyView.findViewById(R.id.livrate);
        comenziNelivrate = bodyView.findViewById(R.id.nelivrate);
        // Shows the stored dates on the new buttons; myDin_data and myLa_data must already be set.
        afis_data();
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, livratori);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        numeLivratoriSpinner.setAdapter(arrayAdapter);
        // Restores the previous driver choice by its text.
        numeLivratoriSpinner.setSelection(livratori.indexOf(livratorSelectatSpinner));
        adresaFiltru.setText(adresaPopup);
        telefonFiltru.setText(telefonPopup);
        clientFiltru.setText(clientPopup);
        comenziNelivrate.setChecked(filtruNelivrate);
        comenziLivrate.setChecked(filtruLivrate);
        numeLivratoriSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Updates the stored driver as soon as the selection changes, even if the dialog
                // is later cancelled.
                livratorSelectatSpinner = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
        cmdDin_data.setOnClickListener(vw -> showDin_data());
        cmdLa_data.setOnClickListener(vw -> showLa_data());
        builder.setNegativeButton("Renunt", (dialog, which) -> dialog.cancel());
        // Accept freezes the picked dates into the yyyyMMdd strings used by get_date, then applies
        // the other fields and reloads.
        builder.setPositiveButton("Accept", (dialog, which) ->
        {
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd", Locale.US);
            din_data = curFormater.format(myDin_data);
            la_data = curFormater.format(myLa_data);
            sendDialogDataToActivity(livratorSelectatSpinner, comenziLivrate.isChecked(), comenziNelivrate.isChecked(), adresaFiltru.getText().toString(), telefonFiltru.getText().toString(), clientFiltru.getText().toString());
            dialog.cancel();
        });
        // Reset keeps the picked dates but selects all drivers, only undelivered orders and empty
        // text filters.
        builder.setNeutralButton("Resetare filtre", (dialog, which) ->
        {
            livratorSelectatSpinner = denumireOptiuneTotiSoferii;
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd", Locale.US);
            din_data = curFormater.format(myDin_data);
            la_data = curFormater.format(myLa_data);
            sendDialogDataToActivity(livratorSelectatSpinner, false, true, "", "", "");
            dialog.cancel();
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Stores the dialog's choices in the fields get_date reads, then reloads. Each text filter is
     * active only when its text is non-empty.
     */
    private void sendDialogDataToActivity(String livratorSelectat, boolean comenziLivrate, boolean comenziNelivrate, String adresa, String telefon, String client)
    {
        telefonPopup = telefon;
        adresaPopup = adresa;
        clientPopup = client;
        filtruTotiLivratorii = livratorSelectat.contentEquals(denumireOptiuneTotiSoferii);
        filtruAdresa = !adresa.contentEquals("");
        filtruTelefon = !telefon.contentEquals("");
        filtruClient = !client.contentEquals("");
        filtruLivrate = comenziLivrate;
        filtruNelivrate = comenziNelivrate;
        // Ensures at least one delivery-state flag is on, which get_date's livrat clause needs;
        // unticking both boxes gives undelivered only.
        if (!comenziNelivrate && !comenziLivrate) filtruNelivrate = true;
        try_get_date();
    }
    /**
     * Opens the shared picker fragment at the current start date with the start-date listener.
     */
    private void showDin_data()
    {
        DatePickerFragment date = new DatePickerFragment();
        Calendar cal = Calendar.getInstance();
        cal.setTime(myDin_data);
        Bundle args = new Bundle();
        args.putInt("year", cal.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, the same convention as the month the listener receives
        // before adding 1.
        args.putInt("month", cal.get(Calendar.MONTH));
        args.putInt("day", cal.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        date.setCallBack(ondin_data);
        date.show(requireActivity().getSupportFragmentManager(), "Date Picker");
    }
    private void showLa_data()
    {
        DatePickerFragment date = new DatePickerFragment();
        Calendar cal = Calendar.getInstance();
        cal.setTime(myLa_data);
        Bundle args = new Bundle();
        args.putInt("year", cal.get(Calendar.YEAR));
        args.putInt("month", cal.get(Calendar.MONTH));
        args.putInt("day", cal.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        date.setCallBack(onla_data);
        date.show(requireActivity().getSupportFragmentManager(), "Date Picker");
    }
    /**
     * Writes both dates as dd.MM.yyyy onto the dialog buttons; it needs aplicaFiltre to have bound
     * cmdDin_data and cmdLa_data first.
     */
    private void afis_data()
    {
        SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT);
        String thisDate = "";
        thisDate = currentDate.format(myDin_data);
        cmdDin_data.setText(thisDate);
        thisDate = currentDate.format(myLa_data);
        cmdLa_data.setText(thisDate);

    }
    /**
     * Fills livratori from partners whose third gru_binar character is '1', then appends the
     * all-drivers entry and selects it. It runs once, on the calling thread, in onCreateView.
     */
    private void getLivratori()
    {
        myBiblio.checkConnection(pConSQL, getActivity());
        try (Statement stmt = pConSQL.createStatement())
        {
            String myQuery;
            // SQL SUBSTRING is 1-based, so (gru_binar, 3, 1) is the third character.
            myQuery = "Select * FROM gene_partener WHERE SUBSTRING(gru_binar, 3, 1) =" + "'1' ";
            ResultSet reSet = stmt.executeQuery(myQuery);
            livratori.clear();
            while (reSet.next())
            {
                livratori.add(reSet.getString("den_parten").trim());
            }
            reSet.close();
            stmt.close();
            livratori.add(denumireOptiuneTotiSoferii);
            // The last entry is the all-drivers label, so the default selection means no driver
            // filter.
            livratorSelectatSpinner = livratori.get(livratori.size() - 1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the order list: the query runs in doInBackground and the field lists are replaced in
     * onPostExecute, which runs on the UI thread.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void>
    {
        HashMap<String, Object> asyncResult = new HashMap<>();

        @Override
        protected void onPreExecute()
        {
            sl.startLoader("Așteptați", "Afișare documente...");
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // null means no single-order restriction, so all orders matching the filters come
            // back.
            asyncResult = get_date(null);
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // Each field is reassigned from the same result map, so all lists change together
            // before the adapter is told to redraw.
            myDen_partenList = (ArrayList<String>) asyncResult.get("den_parten");
            myOraList = (ArrayList<String>) asyncResult.get("ora");
            myOrafList = (ArrayList<String>) asyncResult.get("oraf");
            myDataList = (ArrayList<java.sql.Date>) asyncResult.get("data");
            mySumaList = (ArrayList<BigDecimal>) asyncResult.get("suma");
            myDenplataList = (ArrayList<String>) asyncResult.get("denplata");
            myInchisList = (ArrayList<Boolean>) asyncResult.get("inchis");
            myNr_internList = (ArrayList<String>) asyncResult.get("nr_intern");
            myNumarList = (ArrayList<String>) asyncResult.get("numar");
            myTrimisList = (ArrayList<Boolean>) asyncResult.get("trimis");
            myLivratList = (ArrayList<Boolean>) asyncResult.get("livrat");
            myAdresaClient = (ArrayList<String>) asyncResult.get("adresa");
            myTelefonClient = (ArrayList<String>) asyncResult.get("telefon");
            myTelefonClient2 = (ArrayList<String>) asyncResult.get("telefconta");
            myDenSofer = (ArrayList<String>) asyncResult.get("den_sofer");
            oreLivrare = (ArrayList<String>) asyncResult.get("oraLivrare");
            myCod_client = (ArrayList<String>) asyncResult.get("cod_client");
            myTara = (ArrayList<String>) asyncResult.get("idtara");
            myJudet = (ArrayList<String>) asyncResult.get("judet");
            sl.endLoader();
            customAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Shows every order matching the current filters on a map. Partner coordinates are refreshed
     * first, and then the query is run again so the markers use the stored lat and long.
     */
    private class LoadDateHartaToate extends AsyncTask<Void, Void, Void>
    {
        HashMap<String, Object> asyncResult = new HashMap<>();

        @Override
        protected void onPreExecute()
        {
            sl.startLoader("Așteptați", "Încărcare hartă...");
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // Uses the client codes of the list currently loaded, so coordinates are refreshed for
            // the orders the user is looking at.
            MapsUtils.actualizareCoordonatePartener(getContext(), myCod_client);
            asyncResult = get_date(null);
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            ArrayList<String> adresa, localitate, denParten, telefon, telefon2, numar_comanda, latitudine, longitudine, idtara, judet;
            adresa = (ArrayList<String>) asyncResult.get("adresa");
            localitate = (ArrayList<String>) asyncResult.get("localitate");
            denParten = (ArrayList<String>) asyncResult.get("den_parten");
            telefon = (ArrayList<String>) asyncResult.get("telefon");
            telefon2 = (ArrayList<String>) asyncResult.get("telefconta");
            numar_comanda = (ArrayList<String>) asyncResult.get("numar");
            latitudine = (ArrayList<String>) asyncResult.get("lat_client");
            longitudine = (ArrayList<String>) asyncResult.get("long_client");
            idtara = (ArrayList<String>) asyncResult.get("idtara");
            judet = (ArrayList<String>) asyncResult.get("judet");
            // The lists are passed in parallel, so marker i combines entry i of each list.
            MapsUtils.afisareMarkereGmap(getContext(), Objects.requireNonNull(adresa), localitate, denParten, telefon, telefon2, numar_comanda, latitudine, longitudine, idtara, judet);
            sl.endLoader();
        }
    }

    /**
     * Maps one order: only its client's coordinates are refreshed, and get_date is limited to its
     * nr_intern while still applying the current filters.
     */
    class LoadDateHartaUna extends AsyncTask<Void, Void, Void>
    {
        HashMap<String, Object> asyncResult = new HashMap<>();
        int myPos;
        public LoadDateHartaUna(int position)
        {
            myPos = position;
        }
        @Override
        protected void onPreExecute()
        {
            sl.startLoader("Așteptați", "Încărcare hartă...");
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            ArrayList<String> cod_parten_selectat = new ArrayList<>();
            cod_parten_selectat.add(myCod_client.get(myPos));
            MapsUtils.actualizareCoordonatePartener(getContext(), cod_parten_selectat);
            // If the order no longer matches the filters, the result lists are empty and no marker
            // is produced for it.
            asyncResult = get_date(myNr_internList.get(myPos));
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            ArrayList<String> adresa, localitate, denParten, telefon, telefon2, numar_comanda, latitudine, longitudine, idtara, judet;
            adresa = (ArrayList<String>) asyncResult.get("adresa");
            localitate = (ArrayList<String>) asyncResult.get("localitate");
            denParten = (ArrayList<String>) asyncResult.get("den_parten");
            telefon = (ArrayList<String>) asyncResult.get("telefon");
            telefon2 = (ArrayList<String>) asyncResult.get("telefconta");
            numar_comanda = (ArrayList<String>) asyncResult.get("numar");
            latitudine = (ArrayList<String>) asyncResult.get("lat_client");
            longitudine = (ArrayList<String>) asyncResult.get("long_client");
            idtara = (ArrayList<String>) asyncResult.get("idtara");
            judet = (ArrayList<String>) asyncResult.get("judet");
            MapsUtils.afisareMarkereGmap(getContext(), Objects.requireNonNull(adresa), localitate, denParten, telefon, telefon2, numar_comanda, latitudine, longitudine, idtara, judet);
            sl.endLoader();
        }
    }

    /**
     * Draws one row per loaded order straight from the parallel field lists; getCount uses
     * myNr_internList as the row count.
     */
    class CustomAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return myNr_internList.size();
        }

        @Override
        public Object getItem(int position)
        {
            // No item object is exposed; click handlers read the field lists by position instead.
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new row is inflated on every call and convertView is not reused.
            convertView = requireActivity().getLayoutInflater().inflate(R.layout.row, null);
            LinearLayout mainLay = convertView.findViewById(R.id.mainLayout);
            TextView mainText = convertView.findViewById(R.id.mainText);
            TextView subText1 = convertView.findViewById(R.id.subText1);
            TextView subText2 = convertView.findViewById(R.id.subText2);
            TextView rightText1 = convertView.findViewById(R.id.rightText1);
            TextView rightText2 = convertView.findViewById(R.id.rightText2);
            String textPrincipal;
            // Times keep their first five characters, so "08:30:00" is shown as "08:30". Delivered
            // rows also append the delivery time.
            if (!myLivratList.get(position))
                textPrincipal = Biblio.format_date(myDataList.get(position).toString()) + "   Nr.: " + myNumarList.get(position).trim() + "   Ora: " + myOraList.get(position).substring(0, 5) + " -> " + myOrafList.get(position).substring(0, 5);
            else
                textPrincipal = Biblio.format_date(myDataList.get(position).toString()) + "   Nr.: " + myNumarList.get(position).trim() +
                        "   Ora: " + myOraList.get(position).substring(0, 5) + " -> " + myOrafList.get(position).substring(0, 5) + "  Livrat: " + oreLivrare.get(position).substring(0, 5);
            mainText.setText(textPrincipal);
            subText1.setText(MessageFormat.format("Sofer: {0}\nClient: {1}", myDenSofer.get(position), myDen_partenList.get(position)));
            subText2.setText(MessageFormat.format("Adresa: {0}\nTelefon(1): {1}\nTelefon(2): {2}", myAdresaClient.get(position), myTelefonClient.get(position), myTelefonClient2.get(position)));
            // The amount keeps the two decimals set in get_date and is followed by the currency
            // label.
            rightText1.setText(MessageFormat.format("{0} Lei", mySumaList.get(position).toString()));
            // Closed orders show the payment method and recolour the amount; open orders instead
            // recolour the main layout's background.
            if (myInchisList.get(position))
            {
                rightText2.setText(myDenplataList.get(position));
                rightText1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            }
            else
            {
                mainLay.setBackgroundColor((getResources().getColor(R.color.colorRowLight)));
            }
            // Applied last, so the delivered colour is set on the row root after the branches
            // above.
            setRowColor(convertView, position);
            return convertView;
        }
    }

    /**
     * Sets locatieCurenta to the company address at once, then, when location permission is
     * granted, replaces it with the reverse-geocoded address of the device's last known location.
     */
    public void getLocatieGPS(Context ctx)
    {
        // Fallback start, read from gene_genunit as the trimmed locality and address joined by a
        // comma; it stays in use when there is no permission, no last location, or a geocoding
        // error.
        locatieCurenta = Biblio.dacSQL("gene_genunit", "LTRIM(RTRIM(localitate)) + ', ' + LTRIM(RTRIM(adresa))", "1=1", getContext());
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(ctx);
        // Without permission the request is repeated and the company address remains the start
        // point.
        if (ActivityCompat.checkSelfPermission(ctx, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            fusedLocationProviderClient.getLastLocation().addOnCompleteListener(task ->
            {
                // getLastLocation can give null when no fix is cached, and that case keeps the
                // fallback.
                Location location = task.getResult();
                if (location != null)
                {
                    try
                    {
                        API_Services api_services = new API_Services(ctx, "GET",
                                "/json?latlng=" + location.getLatitude() + "," + location.getLongitude() + "&key=" +
                                        "YOUR_GOOGLE_MAPS_API_KEY", null, "https://maps.googleapis.com/maps/api/geocode");
                        // This waits for the response inside the completion callback before the
                        // JSON is parsed.
                        String response = api_services.execute().get();
                        JSONObject jsonResponse = new JSONObject(Objects.requireNonNull(response));
                        JSONArray jsonArrayResults = jsonResponse.getJSONArray("results");
                        // Only the first geocoding result is used, and its formatted_address
                        // becomes the route's origin.
                        JSONObject firstResult = jsonArrayResults.getJSONObject(0);
                        locatieCurenta = firstResult.getString("formatted_address");
                    }
                    catch (ExecutionException | InterruptedException | JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
        else
        {
            // Uses the same request code 44 as onCreateView.
            ActivityCompat.requestPermissions((Activity) ctx, new String[]{ACCESS_FINE_LOCATION}, 44);
        }
    }
}
