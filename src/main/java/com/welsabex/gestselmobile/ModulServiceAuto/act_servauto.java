/*
 * Lists service orders from a SQL database, lets the user filter them through a popup dialog, and
 * opens related screens for a chosen order. On creation the fragment sets the date range to the
 * last year and shows the filter dialog. Accepting or resetting the dialog stores its values in
 * fields through sendDialogDataToActivity, which calls try_get_date. try_get_date runs get_date on
 * a background thread; get_date builds the query from the stored filter state and refills a set of
 * parallel lists, one element per row, and then CustomAdapter is bound over those lists on the UI
 * thread. Tapping a row opens a menu whose entries depend on the row's closed flag, and some
 * results delivered to onActivityResult reload the list.
 */
package com.welsabex.gestselmobile.ModulServiceAuto;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.DatePickerFragment;
import com.welsabex.gestselmobile.R;
import com.welsabex.gestselmobile.act_manopera_servauto;
import com.welsabex.gestselmobile.act_piese_servauto;
import com.welsabex.gestselmobile.barcode;
import com.welsabex.gestselmobile.piese_comanda_servauto_picking;
import com.welsabex.gestselmobile.viz_piese_comanda_servauto;

import java.math.BigDecimal;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Fragment that owns all list data and filter state in its fields, so the data and the dialog
 * settings last only as long as this instance.
 */
public class act_servauto extends Fragment {

    /**
     * Modal progress dialog shown by try_get_date and dismissed on the UI thread once the
     * background load finishes.
     */
    private ProgressDialog PDiag;
    private Connection pConSQL ;
    private Biblio myBiblio;
    private ListView lstDate;
    private ArrayAdapter<String> listAdapter ;
    /**
     * These lists run in parallel: index i in every one of them describes the same result row.
     * get_date clears them all and appends to each once per row, and CustomAdapter and the row
     * menu read them by list position.
     */
    private ArrayList<String> myTip_documList = new ArrayList<>();
    private ArrayList<String> myNumarList= new ArrayList<>();
    private ArrayList<java.sql.Date> myDataList= new ArrayList<>();
    private ArrayList<String> myClientList= new ArrayList<>();
    private ArrayList<String> myNr_fisaList= new ArrayList<>();
    private ArrayList<String> myDen_marcaList= new ArrayList<>();
    private ArrayList<String> myDen_modelList= new ArrayList<>();
    private ArrayList<String> myNr_inmatriList= new ArrayList<>();
    private ArrayList<String> myKmList= new ArrayList<>();
    private ArrayList<BigDecimal> mySuma_docList= new ArrayList<>();
    private ArrayList<BigDecimal> mySuma_docvList= new ArrayList<>();
    private ArrayList<String> myDelegatList= new ArrayList<>();
    private ArrayList<String> myTelefonList= new ArrayList<>();
    private ArrayList<String> myDen_asigList= new ArrayList<>();
    private ArrayList<String> myNr_inregList= new ArrayList<>();
    private ArrayList<Boolean> myInchisList= new ArrayList<>();
    private ArrayList<Boolean> myFacturatList= new ArrayList<>();
    private ArrayList<String> myNr_internList= new ArrayList<>();
    private ArrayList<String> my_serieSasiuList= new ArrayList<>();
    /**
     * Date bounds as yyyyMMdd strings that get_date inserts into the query. An empty din_data
     * makes get_date use a fixed lower bound, and an empty la_data adds no upper bound.
     */
    private String din_data = "", la_data = "";
    /**
     * Free-text filter, trimmed in get_date. A non-empty value adds one OR group matching client,
     * order number, plate or insurer.
     */
    private String  myFilter = "";
    /**
     * Success flag of the last get_date call, taken from callSuccessful. It decides whether the
     * adapter is bound or a connection toast is shown.
     */
    private Boolean  myAm_Date = false;
    /**
     * Date values behind the date buttons. They start one year back and today, and the picker
     * listeners keep the start no later than the end.
     */
    private Date myDin_data, myLa_data;
    private ImageButton cmdAdaug ;
    private Button cmdDin_data , cmdLa_data;

    /**
     * Widgets of the filter dialog. They are rebound each time aplicaFiltre inflates a new dialog,
     * so they only point at the most recent one.
     */
    private EditText marcaAutoFiltru, modelAutoFiltru, sasiuAutoFiltru, nrComandaAutoFiltru, tipComandaAutoFiltru,
                     clientAutoFiltru, nrInmatriculareAutoFiltru, asiguratorAutoFiltru;
    private Spinner  stareFacturaFiltru, stareComandaFiltru;

    /**
     * Last accepted filter values. They prefill the next dialog and supply the values get_date
     * puts into its clauses.
     */
    private String marcaAutoPopup           = "";
    private String modelAutoPopup           = "";
    private String sasiuAutoPopup           = "";
    private String clientAutoPopup          = "";
    private String tipComandaAutoPopup      = "";
    private String nrComandaAutoPopup       = "";
    private String nrInmatriculareAutoPopup = "";
    private String asiguratorAutoPopup      = "";
    /**
     * The defaults "Toate" and "Deschise" match the values and positions that the reset button
     * passes (0 and 1).
     */
    private String stareFacturaPopup        = "Toate";
    private String stareComandaPopup        = "Deschise";

    /**
     * Each flag decides whether get_date appends the matching clause. sendDialogDataToActivity
     * sets a flag true when its text is non-empty.
     */
    boolean filtruMarcaAuto = false;
    boolean filtruModelAuto = false;
    boolean filtruSasiuAuto = false;
    boolean filtruClientAuto = false;
    boolean filtruTipComandaAuto = false;
    boolean filtruNrComandaAuto = false;
    boolean filtruNrInmatriculareAuto = false;
    boolean filtruAsiguratorAuto = false;
    /**
     * Both start true. Until the dialog is first confirmed, a load combines this with
     * stareFacturaPopup "Toate" and takes the else branch in get_date, adding c.facturat='0', and
     * the order flag adds c.inchis = '0'.
     */
    boolean filtruStareFacturaAuto = true;
    boolean filtruStareComandaAuto = true;

    /**
     * Spinner positions restored when the dialog reopens. The reset button pairs position 1 with
     * "Deschise" and position 0 with "Toate".
     */
    private int indexSpinnerStareFactura = 0;
    private int indexSpinnerStareComanda = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Lets this fragment add the search and barcode entries through onCreateOptionsMenu.
        setHasOptionsMenu(true);
        View layout = inflater.inflate(R.layout.act_servauto, container,false);
        // A permit-all policy turns off StrictMode checks for this thread, so blocking work on the
        // main thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myBiblio = new Biblio();
        pConSQL = myBiblio.getpSQLConn();
        lstDate= (ListView) layout.findViewById(R.id.lstDate);
        lstDate.setClickable(true);
        // Row clicks use the position directly as an index into the parallel lists, because
        // CustomAdapter's getItem returns null.
        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog.Builder builder = new AlertDialog.Builder((getActivity()));
                String [] myLstConfig1 = { "Manopere", "Vizualizare piese", "Vizualizare comanda", "Actualizare poze", "Renunt" };
                String [] myLstConfig2 = { "Manopere","Adaugare piese","Vizualizare piese", "Vizualizare piese picking", "Vizualizare comanda", "Actualizare poze", "Renunt" };
                builder.setTitle("Alegeti optiunea dorita");
                // Closed orders get a shorter menu without "Adaugare piese" and "Vizualizare piese
                // picking", so the same label has a different index in each branch. For example,
                // "Actualizare poze" is which 3 for a closed row and which 5 for an open one.
                // "Renunt" falls to default and only closes the dialog.
                if ( myInchisList.get(position) ) {
                    builder.setItems(myLstConfig1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    manopere(position);
                                    break;
                                case 1:
                                    vizualizare_piese(position);
                                    break;
                                case 2:
                                    openSservAuto(myNr_internList.get(position));
                                    break;
                                case 3:
                                    openVizPoze(myNr_internList.get(position));
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                } else {
                    builder.setItems(myLstConfig2, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            switch(which){
                                case 0: manopere(position); break;
                                case 1: adaugPiesa(position); break;
                                case 2: vizualizare_piese(position); break;
                                case 3: vizualizare_piese_picking_comanda(position); break;
                                case 4: openSservAuto(myNr_internList.get(position)); break;
                                case 5: openVizPoze(myNr_internList.get(position));break;
                                default: break;
                            }
                        }
                    });
                }
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        cmdAdaug = (ImageButton) layout.findViewById(R.id.cmdAdaug);
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty number puts no nr_intern extra into the bundle, unlike a row's number.
                openSservAuto("");
            }
        });

        // Default range is exactly one year back from now up to now. The dates become query
        // strings only when the dialog is accepted or reset.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -1);
        myDin_data = c.getTime();
        myLa_data = new Date();

        // aplicaFiltre only builds and shows the dialog. The list first loads when the user
        // presses Accept or Reset, and any exception while building the dialog is only printed.
        try {
            aplicaFiltre();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return layout;
    }

    /**
     * Uses request code 1, so when the started screen returns RESULT_CANCELED, onActivityResult
     * reloads the list. nr_intern must not be null because trim is called on it.
     */
    private void openSservAuto(String nr_intern) {

        Intent intent = new Intent(getContext() , sservauto.class);
        Bundle b = new Bundle();

        if ( !nr_intern.trim().isEmpty() ) {
            b.putString("nr_intern", nr_intern);
        }

        intent.putExtras(b);
        startActivityForResult(intent, 1);
    }

    /**
     * Also request code 1, with the same reload on RESULT_CANCELED.
     */
    private void openVizPoze(String nr_intern){
        Intent intent = new Intent(getContext() , viz_poze_servauto.class);
        Bundle b = new Bundle();
        b.putString("nr_intern",nr_intern);
        intent.putExtras(b);
        startActivityForResult(intent, 1);
    }

    /**
     * Started without a request code, so returning from this screen does not reload the list. The
     * same holds for the picking and labour screens below.
     */
    private void vizualizare_piese(int position){
        Intent intent = new Intent(getActivity() , viz_piese_comanda_servauto.class);
        Bundle b = new Bundle();
        b.putString("nr_intern", myNr_internList.get(position));
        intent.putExtras(b);
        startActivity(intent);
    }

    private void vizualizare_piese_picking_comanda(int position){
        Intent intent = new Intent(getActivity() , piese_comanda_servauto_picking.class);
        Bundle b = new Bundle();
        b.putString("nr_intern", myNr_internList.get(position));
        intent.putExtras(b);
        startActivity(intent);
    }

    private void manopere(int position) {
        Intent intent = new Intent(getActivity() , act_manopera_servauto.class);
        Bundle b = new Bundle();
        b.putString("nr_intern", myNr_internList.get(position));
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * The progress dialog is indeterminate and cannot be cancelled. The adapter is detached before
     * get_date clears and refills the lists it reads.
     */
    private void try_get_date(){
        PDiag = ProgressDialog.show(getActivity(), "Asteptati", "Afisare date...", true);
        lstDate.setAdapter(null);
        new Thread(new Runnable()  {
            public void run() {
                get_date();
                // If the fragment has been detached, getActivity returns null and the UI update is
                // skipped.
                final android.app.Activity act = getActivity();
                if ( act == null ) return;
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PDiag.dismiss();
                        // When the query fails, no adapter is set, so the list stays empty after
                        // the setAdapter(null) above.
                        if ( myAm_Date ) {
                            CustomAdapter customAdapter = new CustomAdapter();
                            lstDate.setAdapter(customAdapter);

                        } else {
                            Toast.makeText(act, "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    // doubles single quotes so the text stays inside the SQL string literal
    private static String escapeSql(String text) {
        // For example, O'Brien becomes O''Brien. A null value stays null, and concatenation then
        // writes the text null.
        return text == null ? null : text.replace("'", "''");
    }

    private void get_date(){
        myAm_Date = false;
        myFilter = myFilter.trim();

        String myFilt = "";
        // The filter value goes into all four comparisons: a LIKE with wildcards on both sides for
        // the names and plate, and an exact match for the order number.
        if ( myFilter.length() != 0 ) {
            myFilt = " AND ( cl.den_parten LIKE '%" + myFilter + "%' OR c.numar = '" + myFilter + "' OR f.nr_inmatri LIKE '%" + myFilter + "%' OR asig.den_parten LIKE '%" + myFilter + "%' )";
        }

        // The leading space keeps the first appended "AND" apart from "1=1". Each LIKE clause
        // below also ends in a space for the clause after it.
        StringBuilder filtruCustomAuto = new StringBuilder();
        filtruCustomAuto.append(" ");

        // Marca "Dacia", for example, appends "AND ma.den_marca LIKE '%Dacia%' ", a substring
        // match on the brand name.
        if ( filtruMarcaAuto )
            filtruCustomAuto.append("AND ma.den_marca LIKE '%" + escapeSql(marcaAutoPopup) + "%' ");

        if ( filtruModelAuto )
            filtruCustomAuto.append("AND mo.den_model LIKE '%" + escapeSql(modelAutoPopup) + "%' ");

        if ( filtruSasiuAuto )
            filtruCustomAuto.append("AND f.serie_sasi LIKE '%" + escapeSql(sasiuAutoPopup) + "%' ");

        if ( filtruClientAuto )
            filtruCustomAuto.append("AND cl.den_parten LIKE '%" + escapeSql(clientAutoPopup) + "%' ");

        if ( filtruNrComandaAuto )
            filtruCustomAuto.append("AND c.numar = " + Biblio.sqlval(nrComandaAutoPopup));

        if ( filtruNrInmatriculareAuto )
            filtruCustomAuto.append("AND f.nr_inmatri LIKE '%" + escapeSql(nrInmatriculareAutoPopup) + "%' ");

        if ( filtruAsiguratorAuto )
            filtruCustomAuto.append("AND asig.den_parten LIKE '%" + escapeSql(asiguratorAutoPopup) + "%' ");

        if ( filtruTipComandaAuto )
            filtruCustomAuto.append("AND c.tip_docum LIKE '%" + escapeSql(tipComandaAutoPopup) + "%' ");

        // Any value other than "Facturate" selects unbilled orders. "Toate" never gets here from
        // the dialog, because sendDialogDataToActivity clears the flag for it.
        if ( filtruStareFacturaAuto ){
            if (stareFacturaPopup.contentEquals("Facturate") )
                filtruCustomAuto.append("AND c.facturat='1' ");
            else
                filtruCustomAuto.append("AND c.facturat='0' ");
         }

        // "Deschise" selects open orders (inchis = '0'), and any other value with the flag set
        // selects closed ones.
        if ( filtruStareComandaAuto ) {
            if (stareComandaPopup.contentEquals("Deschise"))
                filtruCustomAuto.append("AND c.inchis = '0' ");
            else
                filtruCustomAuto.append("AND c.inchis = '1' ");
        }

        String myCDData;
        // With no start date the lower bound is fixed. Both bounds are inclusive comparisons on
        // c.data.
        if (din_data.length() == 0) {
            myCDData = " AND c.data >='20170101' ";
        } else {
            myCDData = " AND c.data >= '" + din_data + "'";
        }
        if ( la_data.length() > 0 ){
            myCDData = myCDData + " AND c.data <= '" + la_data + "'";
        }

        // LEFT JOINs keep orders with no client, insurer or vehicle record. COALESCE fills those
        // columns with spaces, so getString never returns null for them and the trim calls below
        // still work. Rows come newest first, with ties broken by nr_intern descending.
        String myQuery = "SELECT c.tip_docum " +
                            "    ,c.numar " +
                            "    ,c.data " +
                            "    ,COALESCE(LEFT(cl.den_parten,25), SPACE(25)) as client " +
                            "    ,COALESCE(f.nr_fisa, 00000) as nr_fisa " +
                            "    ,COALESCE(ma.den_marca, SPACE(40)) as den_marca " +
                            "    ,COALESCE(mo.den_model, SPACE(40)) as den_model " +
                            "    ,COALESCE(f.nr_inmatri, SPACE(13)) as nr_inmatri " +
                            "    ,COALESCE(f.serie_sasi, SPACE(10)) as serie_sasiu " +
                            "   ,dbo.prelmemo(c.comentarii,'KM:',7) as km " +
                            "    ,c.suma_doc " +
                            "    ,c.suma_docv " +
                            "    ,dbo.prelmemo(c.comentarii,'DELEGAT:', 25) as delegat " +
                            "    ,dbo.prelmemo(c.comentarii,'TELEFON:',20) as telefon " +
                            "    ,COALESCE(LEFT(asig.den_parten,25), SPACE(25)) as den_asig " +
                            "    ,c.nr_inreg " +
                            "    ,c.inchis " +
                            "    ,c.facturat " +
                            "    ,c.nr_intern " +
                            "  FROM  gest_comanda c " +
                            "      LEFT JOIN gene_partener asig ON asig.cod_parten = c.part_dator " +
                            "       LEFT JOIN gene_partener cl ON cl.cod_parten = c.part_crean " +
                            "       left join gest_fiseaut f on f.cod_fisa = c.cod_fisa " +
                            "      left join gest_modelaut mo on f.cod_model = mo.cod_model " +
                            "      left join gest_marcaaut ma on mo.cod_marca = ma.cod_marca " +
                            "  WHERE 1=1  "  + filtruCustomAuto.toString() + myCDData + " ORDER BY c.data desc, c.nr_intern desc ";

        // Rows come from DataAccess using the context, not from the pConSQL connection taken in
        // onCreateView.
        DataAccess dataAccess = new DataAccess(getContext());
        DbDataSet results = dataAccess.executeQuery(myQuery);
        // All nineteen lists are cleared together so that their indices stay aligned with the new
        // result.
        myTip_documList.clear();
        myNumarList.clear();
        myDataList.clear();
        myClientList.clear();
        myNr_fisaList.clear();
        myDen_marcaList.clear();
        myDen_modelList.clear();
        myNr_inmatriList.clear();
        myKmList.clear();
        mySuma_docList.clear();
        mySuma_docvList.clear();
        myDelegatList.clear();
        myTelefonList.clear();
        myDen_asigList.clear();
        myNr_inregList.clear();
        myInchisList.clear();
        myFacturatList.clear();
        myNr_internList.clear();
        my_serieSasiuList.clear();

        // Each row appends exactly one entry to every list, so all lists keep equal lengths.
        while (results.next()) {
            myTip_documList.add(results.getString("tip_docum").trim());
            myNumarList.add(results.getString("numar").trim());
            myDataList.add(results.getDate("data"));
            myClientList.add(results.getString("client").trim());
            myNr_fisaList.add(results.getString("nr_fisa").trim());
            myDen_marcaList.add(results.getString("den_marca").trim());
            myDen_modelList.add(results.getString("den_model").trim());
            myNr_inmatriList.add(results.getString("nr_inmatri").trim());
            myKmList.add(results.getString("km").trim());

            // Amounts are rounded to two decimals with half-up rounding; for example, 12.345
            // becomes 12.35.
            mySuma_docList.add(results.getBigDecimal("suma_doc").setScale(2,BigDecimal.ROUND_HALF_UP));
            mySuma_docvList.add(results.getBigDecimal("suma_docv").setScale(2,BigDecimal.ROUND_HALF_UP));

            myDelegatList.add(results.getString("delegat").trim());
            myTelefonList.add(results.getString("telefon").trim());
            myDen_asigList.add(results.getString("den_asig").trim());
            myNr_inregList.add(results.getString("nr_inreg").trim());
            myInchisList.add(results.getBoolean("inchis"));
            myFacturatList.add(results.getBoolean("facturat"));
            myNr_internList.add(results.getString("nr_intern").trim());
            my_serieSasiuList.add(results.getString("serie_sasiu").trim());
        }
        // Set only after reading every row, so try_get_date sees the final success state once this
        // method returns.
        myAm_Date = results.callSuccessful();
        results.close();
    }

    /**
     * Adapter that reads the fragment's parallel lists directly. Its count comes from
     * myNr_internList, which always has the same length as the other lists.
     */
    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return myNr_internList.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns no item and id 0. Callers work with the position instead.
            return null;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A new row is inflated on every call and the recycled view is ignored, so no
            // background color carries over from another row.
            view  = getActivity().getLayoutInflater().inflate(R.layout.row_fisa,null);
            LinearLayout mainLay = (LinearLayout) view.findViewById(R.id.mainLayout);
            TextView mainText = (TextView) view.findViewById(R.id.mainText);
            TextView subText1 = (TextView) view.findViewById(R.id.subText1);
            TextView subText2 = (TextView) view.findViewById(R.id.subText2);
            TextView rightText1 = (TextView) view.findViewById(R.id.rightText1);
            TextView rightText2 = (TextView) view.findViewById(R.id.rightText2);
            TextView rightText3 = (TextView) view.findViewById(R.id.rightText3);
            TextView subtextSeria = (TextView) view.findViewById(R.id.subTextSeria);

            String tipDocum = myTip_documList.get(position);
            String numar = myNumarList.get(position);
            // The row date is passed to Biblio.format_date as the text from
            // java.sql.Date.toString.
            mainText.setText(tipDocum + "   " + numar + " / " + myBiblio.format_date(myDataList.get(position).toString()));
            subtextSeria.setText(" " + myClientList.get(position) + " " + myDen_asigList.get(position));
            subText1.setText(" " + myDen_marcaList.get(position) + " - " + myDen_modelList.get(position) + "\n " + myNr_inmatriList.get(position) + " - " + myKmList.get(position) + " KM");
            subText2.setText("Serie sasiu: " + my_serieSasiuList.get(position) );
            // Total adds the two amounts. For example, Man. 100.00 (suma_doc) and Mat. 50.50
            // (suma_docv) give Total 150.50.
            rightText1.setText("Total: " + mySuma_docvList.get(position).add(mySuma_docList.get(position)).toString());
            rightText2.setText("Man.: " + mySuma_docList.get(position).toString());
            rightText3.setText("Mat.: " + mySuma_docvList.get(position).toString());
            rightText1.setTextColor(getResources().getColor(R.color.colorAccent));
            rightText2.setTextColor(getResources().getColor(R.color.colorGrey));
            rightText3.setTextColor(getResources().getColor(R.color.colorGrey));

            // Billed rows turn green and open unbilled rows turn pink. Closed unbilled rows keep
            // the layout's own background.
            if (myFacturatList.get(position)) {
                mainLay.setBackgroundColor(Color.parseColor("#CCFFCC"));
            } else if (!myInchisList.get(position)) {
                mainLay.setBackgroundColor(Color.parseColor("#FFD9D9"));
            }

            return view;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.meniu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // Shows the barcode entry of the shared menu for this screen.
        menu.findItem(R.id.barcode_opt).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search entry reopens the filter dialog, which is prefilled with the stored values.
        if ( id == R.id.search_opt ) {
            aplicaFiltre();
            return true;
        } else if ( id == R.id.barcode_opt ) {
            caut_barcode();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Request code 2 routes the scanner's result to the barcode branch of onActivityResult.
     */
    public void caut_barcode(){
        Intent intent = new Intent(getActivity() ,barcode.class);
        startActivityForResult(intent, 2);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with request code 0 and result code 0 brings new date strings, which replace
        // din_data and la_data before the reload.
        if ( requestCode == 0 && resultCode == 0 ) {
            if (data != null) {
                din_data = data.getStringExtra("din_data");
                la_data = data.getStringExtra("la_data");
                try_get_date();
            }
        }

        // Screens started with request code 1 trigger a reload only when they return
        // RESULT_CANCELED.
        if ( requestCode == 1 && resultCode == Activity.RESULT_CANCELED ) {
            try_get_date();
        }

        // The scanned value becomes an exact order-number filter and stays active alongside the
        // other stored filters. It also prefills the order-number field the next time the dialog
        // opens.
        if ( requestCode == 2 && resultCode == CommonStatusCodes.SUCCESS ) {
            if (data != null) {
                Barcode barcode = data.getParcelableExtra("barcode");
                nrComandaAutoPopup = barcode.displayValue;
                filtruNrComandaAuto = true;
                Toast.makeText(getActivity(), "Cod: " + barcode.displayValue, Toast.LENGTH_SHORT).show();
                try_get_date();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request code 1, so returning with RESULT_CANCELED reloads the list.
     */
    private void adaugPiesa(int position){
        Intent intent = new Intent(getActivity() , act_piese_servauto.class);
        Bundle b = new Bundle();
        b.putString("nr_intern", myNr_internList.get(position));
        intent.putExtras(b);
        startActivityForResult(intent, 1);
    }

    /**
     * Builds yyyyMMdd from the 0-based month. For example, month index 2 and day 5 give "03" and
     * "05". A start date later than the end date is clamped to the end date.
     */
    DatePickerDialog.OnDateSetListener ondin_data = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
            String mm = Biblio.padLeft(String.valueOf(monthOfYear + 1),2,"0");
            String dd = Biblio.padLeft(String.valueOf(dayOfMonth),2,"0");
            String ziua = String.valueOf( year ) + mm + dd;
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                myDin_data = curFormater.parse(ziua);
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
     * Clamps the other way: an end date before the start date becomes the start date, so the range
     * is never inverted.
     */
    DatePickerDialog.OnDateSetListener onla_data = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
            String mm = Biblio.padLeft(String.valueOf(monthOfYear + 1),2,"0");
            String dd = Biblio.padLeft(String.valueOf(dayOfMonth),2,"0");
            String ziua = String.valueOf( year ) + mm + dd;
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
            try {
                myLa_data = curFormater.parse(ziua);
                if (myLa_data.compareTo(myDin_data) < 0) {
                    myLa_data = myDin_data;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            afis_data();
        }
    };

    /**
     * The dialog opens on the current start date. The month is passed 0-based as Calendar returns
     * it, which matches the listener's +1.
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
     * Needs cmdDin_data and cmdLa_data, which are bound only after aplicaFiltre has inflated a
     * dialog. The buttons show dd.MM.yyyy, while the query uses yyyyMMdd.
     */
    private void afis_data() {
        SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");
        String thisDate = currentDate.format(myDin_data);
        cmdDin_data.setText(thisDate);

        thisDate = currentDate.format(myLa_data);
        cmdLa_data.setText(thisDate);
    }

    /**
     * Each call inflates a fresh dialog, rebinds the widget fields and fills them from the stored
     * values, so cancelling keeps the previous filters.
     */
    public void aplicaFiltre(){

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        builder.setTitle("Filtrare rezultate");
        final View v = inflater.inflate(R.layout.popup_filtre_comenzi_serv_auto, null);
        builder.setView(v);

        marcaAutoFiltru         = (EditText) v.findViewById(R.id.marcaAutoText);
        modelAutoFiltru         = (EditText) v.findViewById(R.id.modelAutoText);
        sasiuAutoFiltru         = (EditText) v.findViewById(R.id.sasiuAutoText);
        nrComandaAutoFiltru     = (EditText) v.findViewById(R.id.nrComandaAutoText);
        tipComandaAutoFiltru    = (EditText) v.findViewById(R.id.tipComandaAutoText);
        clientAutoFiltru        = (EditText) v.findViewById(R.id.clientAutoText);
        nrInmatriculareAutoFiltru    = (EditText) v.findViewById(R.id.nrInmatricAutoText);
        asiguratorAutoFiltru    = (EditText) v.findViewById(R.id.asiguratorAutoText);
        stareFacturaFiltru = (Spinner) v.findViewById(R.id.stareFacturaSpinner);
        stareComandaFiltru = (Spinner) v.findViewById(R.id.stareComandaSpinner);

        cmdDin_data = (Button) v.findViewById(R.id.cmdDin_data);
        cmdLa_data = (Button) v.findViewById(R.id.cmdLa_data);

        marcaAutoFiltru         .setText(marcaAutoPopup);
        modelAutoFiltru         .setText(modelAutoPopup);
        sasiuAutoFiltru         .setText(sasiuAutoPopup);
        nrComandaAutoFiltru     .setText(nrComandaAutoPopup);
        tipComandaAutoFiltru    .setText(tipComandaAutoPopup);
        clientAutoFiltru        .setText(clientAutoPopup);
        nrInmatriculareAutoFiltru    .setText(nrInmatriculareAutoPopup);
        asiguratorAutoFiltru    .setText(asiguratorAutoPopup);
        stareComandaFiltru      .setSelection(indexSpinnerStareComanda);
        stareFacturaFiltru      .setSelection(indexSpinnerStareFactura);

        // Runs after the date buttons are bound, since afis_data writes to them.
        afis_data();

        cmdDin_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                showDin_data();
            }
        });
        cmdLa_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                showLa_data();
            }
        });

        // Cancelling stores nothing and does not reload.
        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        // The date strings are set first because sendDialogDataToActivity ends in try_get_date,
        // and get_date reads din_data and la_data.
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                SimpleDateFormat currentDate = new SimpleDateFormat("yyyyMMdd");
                din_data = currentDate.format(myDin_data);
                la_data = currentDate.format(myLa_data);

                sendDialogDataToActivity(
                        marcaAutoFiltru.getText().toString(),
                        modelAutoFiltru.getText().toString(),
                        sasiuAutoFiltru.getText().toString(),
                        clientAutoFiltru.getText().toString(),
                        tipComandaAutoFiltru.getText().toString(),
                        nrComandaAutoFiltru.getText().toString(),
                        nrInmatriculareAutoFiltru.getText().toString(),
                        asiguratorAutoFiltru.getText().toString(),
                        (String) stareComandaFiltru.getSelectedItem(),
                        stareComandaFiltru.getSelectedItemPosition(),
                        (String) stareFacturaFiltru.getSelectedItem(),
                        stareFacturaFiltru.getSelectedItemPosition() );

                dialog.cancel();
            }
        });

        // Reset clears the text filters and restores the state defaults, but keeps the currently
        // chosen date range.
        builder.setNeutralButton("Resetare filtre", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SimpleDateFormat currentDate = new SimpleDateFormat("yyyyMMdd");
                din_data = currentDate.format(myDin_data);
                la_data = currentDate.format(myLa_data);

                sendDialogDataToActivity(
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "Deschise",
                        1,
                        "Toate",
                        0  );

                dialog.cancel();
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Stores the dialog values and derives each filter flag, then reloads. For example, marca ""
     * turns its flag off, and a state of "Toate" turns off the matching state clause. The spinner
     * indices are kept so the next dialog shows the same selection.
     */
    private void sendDialogDataToActivity(String marcaAuto, String modelAuto, String sasiuAuto, String clientAuto,
                                          String tipComandaAuto, String nrComandaAuto, String nrInmatriculareAuto,
                                          String asiguratorAuto, String stareComandaAuto, int indexStareComanda,
                                          String stareFacturaAuto, int indexStareFactura) {
        marcaAutoPopup          = marcaAuto;
        modelAutoPopup          = modelAuto;
        sasiuAutoPopup          = sasiuAuto;
        clientAutoPopup         = clientAuto;
        tipComandaAutoPopup     = tipComandaAuto;
        nrComandaAutoPopup      = nrComandaAuto;
        nrInmatriculareAutoPopup= nrInmatriculareAuto;
        asiguratorAutoPopup     = asiguratorAuto;
        stareComandaPopup       = stareComandaAuto;
        stareFacturaPopup       = stareFacturaAuto;

        filtruMarcaAuto         = !marcaAuto.contentEquals("");
        filtruModelAuto         = !modelAuto.contentEquals("");
        filtruSasiuAuto         = !sasiuAuto.contentEquals("");
        filtruClientAuto        = !clientAuto.contentEquals("");
        filtruTipComandaAuto    = !tipComandaAuto.contentEquals("");
        filtruNrComandaAuto     = !nrComandaAuto.contentEquals("");
        filtruNrInmatriculareAuto    = !nrInmatriculareAuto.contentEquals("");
        filtruAsiguratorAuto    = !asiguratorAuto.contentEquals("");
        // Only "Toate" disables the state clause. Any other selected text goes through get_date's
        // if/else.
        filtruStareComandaAuto  = !stareComandaAuto.contentEquals("Toate");
        filtruStareFacturaAuto  = !stareFacturaAuto.contentEquals("Toate");

        indexSpinnerStareComanda = indexStareComanda;
        indexSpinnerStareFactura = indexStareFactura;

        try_get_date();
    }
}
