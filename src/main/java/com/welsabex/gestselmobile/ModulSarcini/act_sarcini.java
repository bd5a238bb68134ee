/*
 * Shows a list of tasks read from a SQL Server database, lets the user filter them through a
 * popup, tints each row by state, priority and due date, and opens the task editor on tap. Each
 * load goes from try_get_date to a LoadDate task, whose background step get_date builds the query
 * from the filter fields and returns a map of parallel column lists. onPostExecute then swaps
 * those lists into the fragment fields and refreshes CustomAdapter, which reads every list by row
 * position. Accepting the filter dialog, picking the logged-user menu item and returning from the
 * editor each start a fresh load.
 */
package com.welsabex.gestselmobile.ModulSarcini;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Must be created with an arguments bundle holding "e_proiect", because onCreateView reads it and
 * get_date calls equalsIgnoreCase on it outside its try block.
 */
public class act_sarcini extends Fragment {

    private Biblio myBiblio;
    private Connection pConSQL = null;
    private ListView lstDate;
    private ArrayAdapter<String> listAdapter;
    private ProgressDialog PDiag;
    private ImageButton cmdAdaug;

    /**
     * These thirteen lists are parallel: index i in each describes the same task, since get_date
     * fills them all in the same loop pass and LoadDate replaces them together.
     */
    private ArrayList<String> myNumarList = new ArrayList<String>();
    private ArrayList<Date> myDataList = new ArrayList<Date>();
    private ArrayList<String> myDen_partenList = new ArrayList<String>();
    private ArrayList<String> myDen_referList = new ArrayList<String>();
    private ArrayList<String> myDescriereList = new ArrayList<String>();
    private ArrayList<String> myPrioritateList = new ArrayList<String>();
    private ArrayList<String> myStareList = new ArrayList<String>();
    private ArrayList<String> myDen_asigList = new ArrayList<String>();
    private ArrayList<String> myNri_contrList = new ArrayList<String>();
    private ArrayList<String> myNr_internList = new ArrayList<String>();
    private ArrayList<Boolean> myInchisList = new ArrayList<Boolean>();
    private ArrayList<Date> myLaDataList = new ArrayList<Date>();
    private ArrayList<String> myIntrodusDeList = new ArrayList<String>();

    /**
     * Holds today's date at midnight, set once by initializeCurrentDate and used by setCuloare to
     * decide whether a task is overdue.
     */
    private Calendar c;

    /**
     * "da" limits the query to tasks of type PRO; any other value selects types SAR or three
     * blanks.
     */
    private String mye_proiect = "";
    private String myQ = "";
    /**
     * When these are empty, get_date adds no date bounds; otherwise they are pasted into the query
     * as lower and upper limits on s.data.
     */
    private String din_data = "";
    private String la_data = "";
    private String myFilter = "";
    /**
     * Set false at the start of each load and true only after every row was read, so onPostExecute
     * can tell the user the read failed.
     */
    private Boolean myAm_Date = false;

    WelsabexLoader sl;

    /**
     * Last values accepted in the filter dialog, shown again when it reopens; the boolean flags
     * below are derived from them in sendDialogDataToActivity and decide which clauses get_date
     * adds.
     */
    private String numarSarcinaPopup = "";
    private String solicitantPopup = "";
    private String asignatLaPopup = "";
    private String prioritatePopup = "";
    private String starePopup = "";
    private boolean filtruNumarSarcina = false;
    private boolean filtruSolicitant = false;
    private boolean filtruAsignatLa = false;
    private boolean filtruPrioritate = false;
    private boolean filtruStare = false;
    /**
     * On by default, so closed tasks (inchis=1) are hidden until the user unchecks the box.
     */
    private boolean filtruVizibil = true;
    /**
     * Spinner positions kept apart from the selected text so the dialog can restore the same
     * selection next time.
     */
    private int indexSpinnerStare = 0;
    private int indexSpinnerPrioritate = 0;
    private EditText numarSarcinaFiltru;
    private EditText solicitantFiltru;
    private EditText asignatLaFiltru;
    private Spinner prioritateFiltru;
    private Spinner stareFiltru;
    private CheckBox vizibilFiltru;

    /**
     * Created at field initialisation so it already exists when initListaDate binds it and when
     * onPostExecute notifies it.
     */
    private CustomAdapter customAdapter = new CustomAdapter();

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);

        View v = inflater.inflate(R.layout.act_sarcini, container, false);

        // Lifts the StrictMode thread checks, so blocking database or network calls made on this
        // thread are not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        mye_proiect = getArguments().getString("e_proiect");

        myBiblio = new Biblio();
        pConSQL = Biblio.getpSQLConn();
        lstDate = (ListView) v.findViewById(R.id.lstDate);

        // Has to run before the first load, since setCuloare compares due dates against c while
        // rows are drawn.
        initializeCurrentDate();

        cmdAdaug = (ImageButton) v.findViewById(R.id.cmdAdaug);
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty internal number together with the new-task flag makes the editor start
                // a blank task.
                ssarcina(true, "");
            }
        });

        initListaDate();

        // Assigned before try_get_date because LoadDate.onPreExecute calls it.
        sl = new WelsabexLoader(getActivity());

        try_get_date();

        return v;
    }

    private void initListaDate() {
        lstDate.setDividerHeight(0);
        lstDate.setClickable(true);
        lstDate.setAdapter(customAdapter);
    }

    /**
     * Checks run in a fixed order: closed tasks keep the default tint, the two fixed states and
     * overdue tasks return at once, and after that every matching rule overwrites the previous
     * one. For example an open, unassigned, not overdue task with priority Urgenta ends with the
     * Urgenta tint, because that test comes last.
     */
    private void setCuloare(View colorBox, final int position) {
        if (myInchisList.get(position)) {
            return;
        }

        ////////// STARI FIXE /////////
        if (myStareList.get(position).contentEquals("Solutionata")) {
            colorBox.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#CCFFCC"))); // verde
            return;
        }
        if (myStareList.get(position).contentEquals("Clarificare")) {
            colorBox.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF3333"))); // great red
            return;
        }

        // Matching is a case-insensitive substring test against this pipe-joined text, so "In
        // lucru" matches because "IN LUCRU" occurs inside "DESCHISA|IN LUCRU|PLANIFICAT".
        String stariFiltru = "Deschisa|In lucru|Planificat";

        ////// ROSU STARI CURENTE DEPASITE ////////
        Date la_data = myLaDataList.get(position);
        // Both sides are compared in milliseconds; a due date of today at 00:00 equals currentDate
        // and does not count as overdue, while yesterday's does.
        Date currentDate = new Date(c.getTime().getTime());
        if (stariFiltru.toUpperCase().contains(myStareList.get(position).toUpperCase()) && currentDate.getTime() > la_data.getTime()) {
            colorBox.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff6464"))); // bordo rosu
            return;
        }

        ///// ALBASTRU DESCHIS ///////
        if (myStareList.get(position).contentEquals("Deschisa")) {
            colorBox.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c3d9ff")));
        }

        //////// GALBEN FARA USER ///////
        if ((myDen_asigList.get(position)).isEmpty()) {
            colorBox.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffe49f"))); // orange deschis
        }

        ////////// CYAN ///////////////
        if ("Nesolutionata|In lucru|Planificat".toUpperCase().contains(myStareList.get(position).toUpperCase())) {
            colorBox.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#80e5ff"))); // cyan
        }

        /////////////// ORANGE ///////////////////
        if (myPrioritateList.get(position).contentEquals("Ridicata")) {
            colorBox.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffc793"))); // orange
        }

        ///////////// ROZ /////////////////
        if (myPrioritateList.get(position).contentEquals("Urgenta")) {
            colorBox.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff9393")));

        }

    }

    /**
     * A new LoadDate is made on each call, because an AsyncTask instance can be executed only
     * once.
     */
    private void try_get_date() {
        LoadDate loader = new LoadDate();
        loader.execute();
    }

    /**
     * Runs on the LoadDate worker thread and fills new local lists rather than the fields, so the
     * adapter keeps drawing the old data until onPostExecute swaps them. If any step throws, the
     * exception is logged, myAm_Date stays false and the map still returns whatever rows were
     * read.
     */
    private HashMap<String, Object> get_date() {
        myAm_Date = false;
        checkConnection();

        ArrayList<String> numarList = new ArrayList<String>();
        ArrayList<Date> dataList = new ArrayList<Date>();
        ArrayList<String> den_partenList = new ArrayList<String>();
        ArrayList<String> den_referList = new ArrayList<String>();
        ArrayList<String> descriereList = new ArrayList<String>();
        ArrayList<String> prioritateList = new ArrayList<String>();
        ArrayList<String> stareList = new ArrayList<String>();
        ArrayList<String> den_asigList = new ArrayList<String>();
        ArrayList<String> nri_contrList = new ArrayList<String>();
        ArrayList<String> nr_internList = new ArrayList<String>();
        ArrayList<Boolean> inchisList = new ArrayList<Boolean>();
        ArrayList<Date> laDataList = new ArrayList<Date>();
        ArrayList<String> introdusDeList = new ArrayList<String>();


        // Every clause begins with AND, so they can follow "WHERE 1=1" in any combination.
        StringBuilder condFltr = new StringBuilder();
        // Values are added in the same order as their "?" placeholders are appended; for example,
        // with the priority and assignee filters set, parameter 1 is "%prioritate%" and parameter
        // 2 is "%username%".
        List<String> paramFltr = new ArrayList<String>();
        condFltr.append(" ");
        if (filtruPrioritate) {
            condFltr.append("AND s.prioritate LIKE ? ");
            paramFltr.add("%" + prioritatePopup + "%");
        }
        // With no state chosen the list is still limited to these six states, so tasks in any
        // other state never appear.
        if (filtruStare) {
            condFltr.append("AND s.stare = ? ");
            paramFltr.add(Biblio.eliminDiacritice(starePopup));
        }else {
            condFltr.append("AND s.stare in ('Deschisa', 'Planificat', 'In lucru', 'Nesolutionata', 'Solutionata','Clarificare') ");
        }
        // valorile filtrelor se transmit ca parametri ai interogarii
        if (filtruAsignatLa) {
            condFltr.append("AND aa.username LIKE ? ");
            paramFltr.add("%" + String.valueOf(asignatLaPopup) + "%");
        }
        if (filtruSolicitant) {
            condFltr.append("AND p.den_parten LIKE ? ");
            paramFltr.add("%" + String.valueOf(solicitantPopup) + "%");
        }
        if (filtruNumarSarcina) {
            condFltr.append("AND s.numar = ? ");
            paramFltr.add(numarSarcinaPopup);
        }
        if (filtruVizibil) {
            condFltr.append("AND s.inchis=0 ");
        }
        // When this setting holds a value, tasks assigned to that user id are excluded. The clause
        // has no trailing space, which works because optPlus always starts with " AND".
        if (Biblio.daconfig("AFISARE SARCINI FARA USER")!=null &&
                !Biblio.daconfig("AFISARE SARCINI FARA USER").contentEquals("")){
            condFltr.append("AND s.user_asig != "+Biblio.sqlval(Biblio.daconfig("AFISARE SARCINI FARA USER")));
        }

        String myWhere = "";
        myFilter = myFilter.trim();
        String optPlus = "";
        // " AND 1=1 " keeps optPlus a well-formed AND clause when there is no start date.
        if (din_data.length() == 0) {
            optPlus = " AND 1=1 ";
        } else {
            optPlus = " AND s.data >= '" + din_data + "'";
        }
        if (la_data.length() > 0) {
            optPlus += " AND s.data <= '" + la_data + "'";
        }



        if (mye_proiect.equalsIgnoreCase("da")) {
            myWhere = myWhere + " AND s.tip = 'PRO' ";
        } else {
            myWhere = myWhere + " AND s.tip IN ('SAR', '   ')";
        }

        String optPlusContr = "";
        // With contracts enabled, each task gets the number of the first active, non-agent
        // contract of its partner of the listed document types; otherwise ten spaces, which the
        // read loop trims to an empty string so the contract icon uses the accent tint.
        if(Biblio.daconfig("CONTRACTE").equalsIgnoreCase("ON")){
            optPlusContr = ", coalesce( " +
                    "(SELECT TOP 1 c.nri_contr " +
                    " FROM gene_contract c " +
                    " WHERE c.cod_parten != ''" +
                    "       AND c.cod_parten = s.cod_parten" +
                    "       AND c.inactiv = 0" +
                    "       AND c.tip_docum IN ('CNM', 'CNI', 'CNC', 'CIM')" +
                    "       AND c.cntr_agent=0 ) , SPACE(10) ) as nri_contr ";
        }else {
            optPlusContr = ", SPACE(10) as nri_contr ";
        }

        try {
            // The COALESCE/SPACE pairs turn missing partner or user matches into blanks, so the
            // trim() calls in the read loop get a string instead of null. The admin-database
            // tables are reached with the "database..table" form; den_asig comes from the user in
            // user_asig and user_add from the user in user_valid.
            String qry = "SELECT "
                    + " s.numar "
                    + ",s.data "
                    + ",s.descriere as descriere "
                    + ",COALESCE(LEFT(p.den_parten,35), SPACE(35)) AS den_parten "
                    + ",COALESCE(LEFT(p.den_refer,25), SPACE(25)) AS den_refer  "
                    + ",s.contact "
                    + optPlusContr
                    + ",s.prioritate "
                    + ",s.la_data "
                    + ",s.stare "
                    + ",COALESCE(aa.username, SPACE(20)) AS den_asig "
                    + ",s.inchis "
                    + ",COALESCE(ai.username, SPACE(20)) AS user_add "
                    + ",s.id_organiz , s.nr_intern , s.cod_parten , s.slid , s.user_asig , s.user_valid , s.user_final , s.slstamp "
                    + " FROM gene_sarcini s "
                    + "   LEFT JOIN gene_partener p ON s.cod_parten = p.cod_parten "
                    + "   LEFT JOIN " + Biblio.adminslDB + "..gene_user ua ON ( convert(varchar(3), ua.iduser) = s.user_asig AND ua.idapplic = 2) "
                    + "   LEFT JOIN " + Biblio.adminslDB + "..gene_rol ra ON (ua.idrol = ra.idrol AND ra.idapplic = 2) "
                    + "   LEFT JOIN " + Biblio.adminslDB + "..gene_accuser aa ON aa.idacc = ua.idacc "
                    + "   LEFT JOIN " + Biblio.adminslDB + "..gene_user ui ON ( convert(varchar(3), ui.iduser) = s.user_valid "
                    + " AND ui.idapplic = 2) "
                    + "   LEFT JOIN " + Biblio.adminslDB + "..gene_rol ri ON (ui.idrol = ri.idrol AND ri.idapplic = 2) "
                    + "   LEFT JOIN " + Biblio.adminslDB + "..gene_accuser ai ON ai.idacc = ui.idacc ";
            qry += " WHERE 1=1 ";

            // Final order is base query, task type, filter clauses, date bounds, then newest
            // internal number first.
            myQ = qry + myWhere + condFltr.toString() + optPlus + " ORDER BY s.nr_intern desc ";
            PreparedStatement stmt = pConSQL.prepareStatement(myQ);
            // The inner finally closes the statement even when reading fails; the outer catch then
            // logs the error.
            try {
            for (int i = 0; i < paramFltr.size(); i++) {
                stmt.setString(i + 1, paramFltr.get(i));
            }
            ResultSet res = stmt.executeQuery();

            while (res.next()) {
                numarList.add(res.getString("numar").trim());
                dataList.add(res.getDate("data"));
                den_partenList.add(res.getString("den_parten").trim());
                den_referList.add(res.getString("den_refer").trim());
                descriereList.add(res.getString("descriere").trim());
                prioritateList.add(res.getString("prioritate").trim());
                stareList.add(res.getString("stare").trim());
                den_asigList.add(res.getString("den_asig").trim());
                nri_contrList.add(res.getString("nri_contr").trim());
                nr_internList.add(res.getString("nr_intern").trim());
                inchisList.add(res.getBoolean("inchis"));
                laDataList.add(res.getDate("la_data"));
                // Not trimmed, unlike the other text columns, so a missing user shows as twenty
                // spaces in the details popup.
                introdusDeList.add(res.getString("user_add"));

            }

            res.close();
            } finally {
                stmt.close();
            }

            // Reached only after every row was read without error.
            myAm_Date = true;

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Keys match the names LoadDate.onPostExecute uses to pull each list back out.
        HashMap<String, Object> result = new HashMap<>();
        result.put("numar", numarList);

        result.put("data", dataList);
        result.put("den_parten", den_partenList);
        result.put("den_refer", den_referList);
        result.put("descriere", descriereList);
        result.put("prioritate", prioritateList);
        result.put("stare", stareList);
        result.put("den_asig", den_asigList);
        result.put("nri_contr", nri_contrList);
        result.put("nr_intern", nr_internList);
        result.put("inchis", inchisList);
        result.put("la_data", laDataList);
        result.put("user_add", introdusDeList);
        return result;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.meniu, menu);
        menu.findItem(R.id.selectLoggedUser_opt).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search item opens the filter dialog instead of reloading at once.
        if (id == R.id.search_opt) {
            aplicaFiltre();
            return true;
        } else if (id == R.id.selectLoggedUser_opt) {
            asignatLaPopup = Biblio.getOapplic_username();
            filtruAsignatLa = true;
            try_get_date();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The editor reads "estenou" ("da" or "nu") and "nr_intern" from the extras.
     */
    private void ssarcina(Boolean myE_nou, String myNr_intern) {
        Intent i = new Intent(getActivity(), ssarcini.class);

        Bundle b = new Bundle();
        b.putString("nr_intern", myNr_intern);
        if (myE_nou) {
            b.putString("estenou", "da");
        } else {
            b.putString("estenou", "nu");
        }

        i.putExtras(b);

        // Started from the fragment so that this fragment's onActivityResult runs when the editor
        // closes.
        this.startActivityForResult(i, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try_get_date();
    }

    AlertDialog dialogJurnal;
    /**
     * Shows the full description, unlike the row, which cuts it to 99 characters.
     */
    public void popupDetalii (final int position) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        LayoutInflater myLayoutInflater = getActivity().getLayoutInflater();

        dialogBuilder.setTitle("Descriere sarcina");
        dialogBuilder.setMessage("Sarcină introdusă de: "+myIntrodusDeList.get(position)+"\n\n"+myDescriereList.get(position));

        dialogBuilder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }});


        AlertDialog dialog = dialogBuilder.create();
        dialog.show();

    }

    /**
     * Each call inflates a new view, points the filter fields at it and fills it from the last
     * accepted values, so the dialog reopens as it was left.
     */
    public void aplicaFiltre(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        builder.setTitle("Filtrare rezultate");
        View v = inflater.inflate(R.layout.popup_filtre_sarcini, null);
        builder.setView(v);

        numarSarcinaFiltru = (EditText) v.findViewById(R.id.nrSarcinaText);
        solicitantFiltru = (EditText) v.findViewById(R.id.solicitantText);
        asignatLaFiltru = (EditText) v.findViewById(R.id.asignateLaText);
        prioritateFiltru = (Spinner) v.findViewById(R.id.prioritateSpinner);
        stareFiltru = (Spinner) v.findViewById(R.id.stareSpinner);
        vizibilFiltru = (CheckBox) v.findViewById(R.id.vizibileCheck);

        numarSarcinaFiltru.setText(numarSarcinaPopup);
        solicitantFiltru.setText(solicitantPopup);
        asignatLaFiltru.setText(asignatLaPopup);
        stareFiltru.setSelection(indexSpinnerStare);
        prioritateFiltru.setSelection(indexSpinnerPrioritate);
        vizibilFiltru.setChecked(filtruVizibil);

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendDialogDataToActivity(numarSarcinaFiltru.getText().toString(), solicitantFiltru.getText().toString(), asignatLaFiltru.getText().toString(),
                        (String) stareFiltru.getSelectedItem(), stareFiltru.getSelectedItemPosition(), (String) prioritateFiltru.getSelectedItem(), prioritateFiltru.getSelectedItemPosition(), vizibilFiltru.isChecked());
                dialog.cancel();
            }
        });
        // Same outcome as accepting the dialog with empty texts, "Toate" at position 0 in both
        // spinners and the visible-only box checked.
        builder.setNeutralButton("Resetare filtre", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendDialogDataToActivity("", "", "", "Toate", 0, "Toate", 0, true);
                dialog.cancel();
            }
        });
        // Leaves every filter field as it was and does not reload.
        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * A filter is active only when its value differs from its "no filter" value; for example,
     * solicitant "abc" with stare "Toate" sets filtruSolicitant and clears filtruStare, so the
     * next query uses LIKE '%abc%' together with the default six-state list.
     */
    private void sendDialogDataToActivity(String nrSarcina, String solicitant, String asignatLa, String stare, int indexS, String prioritate, int indexP, boolean vizibil) {
        numarSarcinaPopup = nrSarcina;
        solicitantPopup = solicitant;
        asignatLaPopup = asignatLa;
        starePopup = stare;
        prioritatePopup = prioritate;
        indexSpinnerStare = indexS;
        indexSpinnerPrioritate = indexP;
        filtruVizibil = vizibil;

        filtruNumarSarcina = !(nrSarcina.contentEquals(""));
        filtruSolicitant = !(solicitant.contentEquals(""));
        filtruAsignatLa = !(asignatLa.contentEquals(""));
        filtruStare = !(stare.contentEquals("Toate"));
        filtruPrioritate = !(prioritate.contentEquals("Toate"));
        indexSpinnerStare = indexS;
        indexSpinnerPrioritate = indexP;
        try_get_date();
    }

    /**
     * Clears the time fields so the overdue test in setCuloare compares whole days.
     */
    private void initializeCurrentDate() {
        c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY,0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Reconnects when the connection is closed and gives up quietly if that still fails; otherwise
     * it runs a small test query. Any exception, including one from a null pConSQL, triggers one
     * more reconnect attempt.
     */
    private void checkConnection() {
        Boolean reload = false;

        try {
            // verifica conexiune
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(getContext());
                Connection lTestConn = Biblio.getpSQLConn();
                pConSQL = lTestConn;
                if (lTestConn == null || lTestConn.isClosed()) {
                    return;
                }
            }
            // The test query goes through Biblio.getpSQLConn(), not the local pConSQL field.
            Statement stm = Biblio.getpSQLConn().createStatement();
            stm.executeQuery("SELECT slid FROM gene_genunit");
            stm.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            reload = true;
        }

        if (reload) {
            try {
                myBiblio.conectareSQL(getContext());
                pConSQL = Biblio.getpSQLConn();
            }
            catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker, so the
     * fragment's lists change only on the main thread.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void> {
        HashMap<String,Object> asyncResult= new HashMap<>();

        @Override
        protected void onPreExecute() {
            sl.startLoader("Așteptați","Afișare sarcini...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            asyncResult = get_date();
            return null;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(Void aVoid) {
            // All lists are replaced in one pass before notifyDataSetChanged, so getCount and
            // getView always see lists of the same length.
            myNumarList = (ArrayList<String>) asyncResult.get("numar");
            myDataList = (ArrayList<Date>) asyncResult.get("data");
            myDen_partenList = (ArrayList<String>) asyncResult.get("den_parten");
            myDen_referList = (ArrayList<String>) asyncResult.get("den_refer");
            myDescriereList = (ArrayList<String>) asyncResult.get("descriere");
            myPrioritateList = (ArrayList<String>) asyncResult.get("prioritate");
            myStareList = (ArrayList<String>) asyncResult.get("stare");
            myDen_asigList = (ArrayList<String>) asyncResult.get("den_asig");
            myNri_contrList = (ArrayList<String>) asyncResult.get("nri_contr");
            myNr_internList = (ArrayList<String>) asyncResult.get("nr_intern");
            myInchisList = (ArrayList<Boolean>) asyncResult.get("inchis");
            myLaDataList = (ArrayList<Date>) asyncResult.get("la_data");
            myIntrodusDeList = (ArrayList<String>) asyncResult.get("user_add");
            sl.endLoader();
            // Checks getContext() because the fragment may have been detached while the query ran.
            if (!myAm_Date && getContext() != null) {
                Toast.makeText(getContext(), "Eroare la citirea sarcinilor", Toast.LENGTH_LONG).show();
            }
            customAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the fragment's lists straight from its fields; taps and long presses are handled by
     * listeners set on each row.
     */
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Any of the parallel lists would give the same count, since they always have equal
            // length.
            return myNri_contrList.size();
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
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View row = inflater.inflate(R.layout.row_sarcini_new, null);

            LinearLayout mainLayout = (LinearLayout) row.findViewById(R.id.colorLayout);
            TextView mainText = (TextView) row.findViewById(R.id.mainText);
            TextView descriereTxt = (TextView) row.findViewById(R.id.descriereTxt);
            TextView responsabilTxt = (TextView) row.findViewById(R.id.responsabilTxt);
            TextView solicitantTxt = (TextView) row.findViewById(R.id.solicitantTxt);
            // The view with id dataDocum shows "priority | state", and the one with id tipDocum
            // shows the due date.
            TextView prioritateTxt = (TextView) row.findViewById(R.id.dataDocum);
            TextView laDataTxt = (TextView) row.findViewById(R.id.tipDocum);
            View taskColor = row.findViewById(R.id.culoareStare);
            ImageView stareContract = (ImageView) row.findViewById(R.id.stareContract);

            // A non-blank contract number gets a fixed tint; a blank one gets the theme's accent
            // colour.
            if ((myNri_contrList.get(position)).trim().length() > 0) {
                stareContract.setImageTintList(ColorStateList.valueOf(Color.parseColor("#007D3F")));
            }
            else {
                stareContract.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
            }

            // The date goes through Biblio.format_date as the yyyy-mm-dd text given by
            // java.sql.Date.toString.
            String myStrMain = "Nr. " + myNumarList.get(position) + " / " + Biblio.format_date(myDataList.get(position).toString());
            if (myDen_referList.get(position).trim().length() > 0) {
                solicitantTxt.setText(myDen_partenList.get(position) + " ("+myDen_referList.get(position)+")");
            }else {
                solicitantTxt.setText(myDen_partenList.get(position));
            }

            mainText.setText(myStrMain);

            // A 150-character description is shown as its first 99 characters followed by "...".
            if (myDescriereList.get(position).length() >= 100) {
                descriereTxt.setText(myDescriereList.get(position).substring(0,99)+"...");
            }else {
                descriereTxt.setText(myDescriereList.get(position));
            }

            laDataTxt.setText(Biblio.format_date(myLaDataList.get(position).toString()));
            String denAsig = myDen_asigList.get(position);
            // A 20-character user name is shown as its first 15 characters plus ".".
            if (denAsig.length() > 15) {
                denAsig = denAsig.substring(0,Math.min(denAsig.length(),15)) + ".";
            }
            responsabilTxt.setText(denAsig);

            prioritateTxt.setText(myPrioritateList.get(position)+" | "+myStareList.get(position));

            setCuloare(taskColor, position);

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured per row, so the tap opens the editor for that row's
                    // task as an existing one.
                    ssarcina(false, myNr_internList.get(position));
                }
            });

            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    popupDetalii(position);
                    // Returning true consumes the long press, so the click listener does not
                    // also fire when the finger lifts.
                    return true;
                }
            });

            return row;
        }
    }

}
