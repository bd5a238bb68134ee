/*
 * Shows the rows of a column-keyed data map as a scrolling list of cards inside an AlertDialog,
 * and each card lists field labels with their values. The data comes from one of two places. It
 * can be a SQLite table, which loadPopup reads on a background thread before showPopup runs. It
 * can also be a map passed straight to the constructor, after which showPopup can be called
 * directly. The field list string picks which columns appear, in what order, with what label and
 * format, and an empty list shows every column. An optional Totaluri button sums the numeric
 * columns and opens a second Makegrid on the sums, and a row click passes that row to afterSelect
 * as a column-to-value map.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.DBAdapter;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Makegrid {


    /**
     * Created by showPopup and dismissed by closeDialog, so closeDialog is only usable after
     * showPopup has run.
     */
    AlertDialog dialogGrid;

    /**
     * Stays null when the context is not an Activity, and showPopup then returns without showing
     * anything because it needs the Activity's inflater.
     */
    Activity ctxAct = null;

    /**
     * One adapter that reads sursaDateTabel on every call, so replacing that map and calling
     * notifyDataSetChanged refreshes the list.
     */
    CustomAdapter customAdapter = new CustomAdapter();


    String titluTabel = "";
    /**
     * Maps each column name to its values, one entry per row. Every list must hold the same count,
     * because rows are read by index across all columns and getCount uses the first column's size.
     */
    HashMap<String, ArrayList<String>> sursaDateTabel = new HashMap<String, ArrayList<String>>();
    String tabelTmp = "";
    String titluPopup = "";
    String mesajRenunt = "";
    /**
     * Parsed from listaCampuri and keyed by column name. It is a LinkedHashMap at runtime, so
     * cards follow the declared field order.
     */
    HashMap<String, PropCampGrid> campuri = new HashMap<String, PropCampGrid>();
    String listaCampuri = "";
    /**
     * True only for the map constructor, and showTotaluri then sums from the map instead of
     * querying tabelTmp.
     */
    boolean constructorHash = false;

    boolean cuTotal;

    ListView lstDate;

    LinearLayout tableHeader;
    TextView titluHeader;

    Context ctx;

    /**
     * Protected, so a subclass can relabel the OK button before showPopup builds it.
     */
    protected String okButtonText = "OK";

    WelsabexLoader sl;


    /**
     * Table-backed constructor. sursaDateTabel stays empty until loadPopup has read tabelTmp, so
     * call loadPopup rather than showPopup.
     */
    public Makegrid(Context ctx, String titluTabel, String tabelTmp, String listaCampuri,
                    boolean cuTotal) {
        this.ctx = ctx;
        if (ctx instanceof Activity) {
            this.ctxAct = (Activity) ctx;
        }
        this.titluPopup = titluPopup;
        this.mesajRenunt = mesajRenunt;
        this.titluTabel = titluTabel;
        this.tabelTmp = tabelTmp;
        this.cuTotal = cuTotal;
        this.campuri = listaCampuriToHashMap(listaCampuri);
        this.listaCampuri = listaCampuri;
        sl = new WelsabexLoader(ctxAct);
    }

    /**
     * Map-backed constructor. The rows are ready at once, so showPopup can be called directly.
     */
    public Makegrid(Context ctx, String titluTabel, HashMap<String, ArrayList<String>> hashSource, String listaCampuri,
                    boolean cuTotal) {
        this.ctx = ctx;
        if (ctx instanceof Activity) {
            this.ctxAct = (Activity) ctx;
        }
        this.titluPopup = titluPopup;
        this.mesajRenunt = mesajRenunt;
        this.titluTabel = titluTabel;
        this.sursaDateTabel = hashSource;
        this.cuTotal = cuTotal;
        this.campuri = listaCampuriToHashMap(listaCampuri);
        this.listaCampuri = listaCampuri;
        sl = new WelsabexLoader(ctxAct);
        constructorHash = true;
    }

    /**
     * Reads tabelTmp off the main thread, and the dialog opens in LoadDate.onPostExecute only when
     * at least one row came back. THREAD_POOL_EXECUTOR lets the task run alongside others instead
     * of waiting in AsyncTask's serial queue.
     */
    public void loadPopup() {
        LoadDate loader = new LoadDate();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    public void showPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

        // Without an Activity there is no inflater for the custom layout, so nothing is shown.
        if (ctxAct == null) return;
        LayoutInflater inflater = ctxAct.getLayoutInflater();

        View v = inflater.inflate(R.layout.generic_popup_list_table, null);
        builder.setView(v);


        tableHeader = v.findViewById(R.id.tableHeader);
        titluHeader = v.findViewById(R.id.titluHeader);


        lstDate = v.findViewById(R.id.lstDate);
        lstDate.setDividerHeight(0);
        lstDate.setAdapter(customAdapter);

        // A blank title hides the header strip completely instead of leaving an empty bar.
        if (titluTabel.trim().isEmpty()) tableHeader.setVisibility(View.GONE);
        else {
            tableHeader.setVisibility(View.VISIBLE);
            titluHeader.setText(titluTabel);
        }

        // Add the buttons
        builder.setPositiveButton(okButtonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();

            }
        });

        // Sum popups are built with cuTotal false, so they get no Totaluri button of their own.
        if (cuTotal) {
            builder.setNeutralButton("Totaluri", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    showTotaluri();
                }
            });
        }

        // Create the AlertDialog
        dialogGrid = builder.create();
        Biblio.setLanguage(ctx);


        dialogGrid.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        dialogGrid.show();
    }

    public void closeDialog() {
        dialogGrid.dismiss();
    }

    /**
     * Builds one "Label: value" line, with the label capitalized and bold and the value gray.
     * getView stacks one of these per shown field.
     */
    public View createCampGrid(String nume, String valoare) {
        LinearLayout containerCamp = new LinearLayout(ctx);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        containerCamp.setLayoutParams(lp);
        containerCamp.setOrientation(LinearLayout.HORIZONTAL);

        TextView txtNumeColoana = new TextView(ctx);

        TextView txtValoareColoana = new TextView(ctx);

        txtNumeColoana.setTypeface(txtNumeColoana.getTypeface(), Typeface.BOLD);
        txtValoareColoana.setTextColor(ContextCompat.getColor(ctx, R.color.modernGray));

        txtNumeColoana.setText(Biblio.capitalizareString(nume) + ": ");
        txtValoareColoana.setText(valoare);

        containerCamp.addView(txtNumeColoana);
        containerCamp.addView(txtValoareColoana);

        return containerCamp;
    }

    /**
     * Parses entries of the form name#alias#format separated by ';'. For example,
     * "cant#Cantitate;data_doc##data" gives cant with alias Cantitate and no format, and data_doc
     * with an empty alias (replaced by the capitalized name) and format "data". Missing parts keep
     * PropCampGrid's empty defaults. A repeated name keeps its first position but takes the last
     * entry's properties.
     */
    private HashMap<String, PropCampGrid> listaCampuriToHashMap(String lista_campuri) {
        LinkedHashMap<String, PropCampGrid> result = new LinkedHashMap<>();
        String[] lines = lista_campuri.split(";");
        for (String line : lines) {
            String[] vars = line.split("#");
            PropCampGrid pcg = new PropCampGrid();
            for (int i = 0; i < vars.length; i++) {
                if (i == 0) pcg.setNumeCamp(vars[i]);
                if (i == 1) pcg.setAliasCamp(vars[i]);
                if (i == 2) pcg.setFormatCamp(vars[i]);
            }
            if (pcg.getAliasCamp().trim().isEmpty())
                pcg.setAliasCamp(Biblio.capitalizareString(pcg.getNumeCamp()));
            result.put(pcg.getNumeCamp(), pcg);
        }
        return result;
    }

    /**
     * Only the formats "data" and "ora" convert the value, through Biblio.dataDBtoJavaSqlDate, to
     * dd.MM.yyyy or HH:mm:ss. Any other format, including an empty one, returns the value
     * unchanged. tip must not be null, because a switch on a null String throws.
     */
    private String formatareCamp(String val, String tip) {
        String patternData = "dd.MM.yyyy";
        String patternOra = "HH:mm:ss";

        DateFormat formatData = new SimpleDateFormat(patternData);
        DateFormat formatOra = new SimpleDateFormat(patternOra);

        switch (tip) {
            case "data":
                return formatData.format(Biblio.dataDBtoJavaSqlDate(val));
            case "ora":
                return formatOra.format(Biblio.dataDBtoJavaSqlDate(val));
            default:
                return val;
        }

    }

    /**
     * Sums every column declared NUMERIC or with no type. For example, columns cant NUMERIC, den
     * TEXT and val untyped give "SELECT SUM(cant) as cant,SUM(val) as val FROM t". The result is
     * written to tmp_total as a single row. The map constructor has no table, so there the sums
     * are taken from the map: every column whose non-empty values are all numbers.
     */
    private void showTotaluri() {
        if (constructorHash) {
            HashMap<String, ArrayList<String>> sume = new LinkedHashMap<>();
            for (String coloana : sursaDateTabel.keySet()) {
                BigDecimal suma = BigDecimal.ZERO;
                // Once a non-numeric value is met, suma becomes null and the guard skips the rest,
                // so a single text value drops the whole column. For example, ["2","3.5",""] sums
                // to 5.5, while ["2","x"] is left out.
                for (String val : sursaDateTabel.get(coloana))
                    if (suma != null && !val.trim().isEmpty()) suma = Biblio.myIsNumeric(val) ? suma.add(Biblio.tryCastBigDecimal(val)) : null;
                // Each sum is wrapped in a one-item list, so the new grid shows all the sums as a
                // single row.
                if (suma != null) sume.put(coloana, new ArrayList<>(Collections.singletonList(suma.toPlainString())));
            }
            if (sume.isEmpty())
                MessageDisplayer.displayMessage(ctx, "Afișare sume", ctx.getResources().getString(R.string.nu_exista_date), "OK");
            else
                new Makegrid(ctx, "Sume raport", sume, listaCampuri, false).showPopup();
            return;
        }
        String querySume = "";
        DBAdapter dbAdapter = new DBAdapter(ctx);
        dbAdapter.open();
        String queryTmp = "PRAGMA table_info(" + tabelTmp + ")";
        Cursor c = dbAdapter.execSelect(queryTmp);
        if (c != null) {
            while (c.moveToNext()) {
                String nume = DBAdapter.getCursorValueString(c, "name");
                String tip = DBAdapter.getCursorValueString(c, "type");
                // Columns with no declared type are summed as well, since SQLite lets such columns
                // hold numbers.
                if (tip.trim().contentEquals("NUMERIC") || tip.trim().isEmpty())
                    querySume += "SUM(" + nume + ") as " + nume + ",";
            }
            c.close();
        }
        if (!querySume.isEmpty()) {


            querySume = querySume.trim();

            // Every SUM term ends with a comma, and trim leaves it in place, so the last character
            // dropped here is that trailing comma.
            querySume = "SELECT " + Biblio.removeLastChar(querySume) + " FROM " + tabelTmp;

            // tmp_total is dropped first because CREATE TABLE fails when the table already exists.
            dbAdapter.execSQL("DROP TABLE IF EXISTS tmp_total;");
            queryTmp = "CREATE TABLE tmp_total AS ";

            queryTmp += querySume;

            dbAdapter.execSQL(queryTmp);

            // A table-backed grid on tmp_total, loaded asynchronously, whose single row holds one
            // sum per summed column.
            new Makegrid(ctx, "Sume raport", "tmp_total", listaCampuri, false).loadPopup();

        } else
            MessageDisplayer.displayMessage(ctx, "Afișare sume", ctx.getResources().getString(R.string.nu_exista_date),
                    "OK");

        dbAdapter.close();
    }


    /**
     * Receives the clicked row as a column-to-value map. It does nothing here, so a subclass can
     * override it to act on the selection.
     */
    public void afterSelect(HashMap<String, String> selection) {


    }

    /**
     * position must be a valid index in every column list, or get throws.
     */
    private HashMap<String, String> getHashmapPositionData(int position) {
        HashMap<String, String> rowData = new HashMap<>();

        for (String coloana : sursaDateTabel.keySet()) {

            rowData.put(coloana, sursaDateTabel.get(coloana).get(position));
        }

        return rowData;

    }

    /**
     * Each row view is inflated fresh, without using convertView, so every call rebuilds the card
     * from the current data.
     */
    class CustomAdapter extends BaseAdapter {


        @Override
        public int getCount() {

            // The row count is the size of whichever column the map yields first, because the loop
            // returns on its first pass.
            if (sursaDateTabel == null || sursaDateTabel.isEmpty()) return 0;
            for (String coloana : sursaDateTabel.keySet()) {
                return sursaDateTabel.get(coloana).size();
            }
            return 0;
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
            View rowView = ctxAct.getLayoutInflater().inflate(R.layout.row_rounded_grid, null);

            LinearLayout containerCampuri = rowView.findViewById(R.id.containerCampuri);

            // With a field list, only listed columns present in the data are shown, in list order,
            // with their alias and format, and keys are trimmed before lookup. Without a list,
            // every column except cm_30 is shown under its own name. Empty values are skipped in
            // both cases, so cards can differ in length.
            if (!listaCampuri.isEmpty()) {

                for (Map.Entry<String, PropCampGrid> entry : campuri.entrySet()) {
                    String camp = entry.getKey();
                    PropCampGrid propCamp = entry.getValue();
                    if (sursaDateTabel.containsKey(camp.trim())) {

                        String valAfisare = formatareCamp(sursaDateTabel.get(camp.trim()).get(position), propCamp.getFormatCamp());
                        if (valAfisare.isEmpty()) continue;
                        containerCampuri.addView(createCampGrid(propCamp.getAliasCamp(), valAfisare));
                    }
                }
            } else {
                for (String coloana : sursaDateTabel.keySet()) {
                    if (coloana.contentEquals("cm_30") || sursaDateTabel.get(coloana).get(position).isEmpty())
                        continue;
                    containerCampuri.addView(createCampGrid(coloana, sursaDateTabel.get(coloana).get(position)));
                }
            }

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured for this view, so the click reports the row the view
                    // was built for.
                    afterSelect(getHashmapPositionData(position));
                }
            });
            return rowView;
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker. The
     * table is therefore read into a local map and only swapped into sursaDateTabel on the main
     * thread, where the adapter reads it.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void> {


        HashMap<String, ArrayList<String>> sursaDateTabel_local = new HashMap<String, ArrayList<String>>();

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // The loader stays up until onPostExecute ends it, whether or not any rows came back.
            sl.startLoader(ctx.getResources().getString(R.string.asteptati), ctx.getResources().getString(R.string.afisare_date) + "...");


        }

        @Override
        protected Void doInBackground(Void... param) {
            sursaDateTabel_local = Biblio.sqliteTableToHashMap(ctx, tabelTmp);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            sursaDateTabel = sursaDateTabel_local;
            sl.endLoader();
            // The row count is taken from the first column, as in getCount, and a null or empty
            // map counts as zero.
            int nr_rez = 0;
            if (sursaDateTabel != null && !sursaDateTabel.isEmpty()) {
                for (String coloana : sursaDateTabel.keySet()) {

                    nr_rez = sursaDateTabel.get(coloana).size();
                    break;

                }
            }

            if (nr_rez == 0) {
                MessageDisplayer.displayMessage(ctx, "Afișare raport", ctx.getResources().getString(R.string.nu_exista_date_dupa_criterii),
                        "OK");
                return;
            }

            customAdapter.notifyDataSetChanged();

            showPopup();
        }


    }

    /**
     * Holds one entry of the field list: the column name, its display alias and a format key, each
     * defaulting to an empty string.
     */
    private class PropCampGrid {

        String numeCamp = "";
        String aliasCamp = "";
        String formatCamp = "";

        public PropCampGrid() {

        }

        public PropCampGrid(String numeCamp, String aliasCamp, String formatCamp) {
            this.numeCamp = numeCamp;
            this.aliasCamp = aliasCamp;
            this.formatCamp = formatCamp;
        }

        public String getNumeCamp() {
            return numeCamp;
        }

        public void setNumeCamp(String numeCamp) {
            this.numeCamp = numeCamp;
        }

        public String getAliasCamp() {
            return aliasCamp;
        }

        public void setAliasCamp(String aliasCamp) {
            this.aliasCamp = aliasCamp;
        }

        public String getFormatCamp() {
            return formatCamp;
        }

        public void setFormatCamp(String formatCamp) {
            this.formatCamp = formatCamp;
        }
    }

}
