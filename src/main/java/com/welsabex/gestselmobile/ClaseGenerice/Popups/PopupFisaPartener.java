/*
 * Shows a dialog with the documents of one partner and, on a row tap, a grid of that document's
 * positions. The partner is looked up in the constructor, and showPopup builds the dialog. Only
 * after the dialog is shown does initListaDate start ElementsLoaderGUI. That task fills
 * srcListaDate in the background, and CustomAdapter draws it. Tapping a row passes its nr_intern
 * to AfisarePozitii, which queries the positions, copies them into a local table and opens them in
 * a Makegrid popup. If the partner has no rows, the dialog is dismissed with a message.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.PartenerDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.DBAdapter;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PopupFisaPartener {
    protected AlertDialog dialogFisaPartener;
    Context ctx;
    Activity ctxAct;
    ListView listaDate;
    TextView titleText;
    Button cmdOk;
    GenericDA gda;
    PartenerDA pda;
    WelsabexLoader sl;
    /**
     * Created once and attached in initListaDate. It reads srcListaDate on every call, so
     * replacing the map and calling notifyDataSetChanged is enough to redraw the list.
     */
    private PopupFisaPartener.CustomAdapter customAdapter = new PopupFisaPartener.CustomAdapter();
    /**
     * Column-oriented data: each key is a column name and each list is indexed by row. The size of
     * the "nr_intern" list is taken as the row count, so every other column read in getView must
     * hold at least that many entries.
     */
    HashMap<String, ArrayList<String>> srcListaDate = new HashMap<>();
    String codParten = "";
    /**
     * Stays null when getPartenerByCodParten finds nothing, and is only used for the dialog title.
     */
    Partener partener = null;

    public PopupFisaPartener(Context ctx, String codParten) {
        this.ctx = ctx;
        // With a non-Activity context ctxAct stays null, and showPopup then returns without
        // showing anything.
        if (ctx instanceof Activity)
            ctxAct = (Activity) ctx;

        gda = new GenericDA(ctx);
        pda = new PartenerDA(ctx);
        sl = new WelsabexLoader(ctxAct);

        this.codParten = codParten;
        // The lookup runs synchronously on the thread that constructs the popup, unlike the
        // document list, which loads in the background.
        partener = pda.getPartenerByCodParten(codParten);
    }

    public void showPopup() {
        if (ctxAct == null)
            return;

        // The check is an exact, case-sensitive match on "OFF"; any other configured value lets
        // the dialog open.
        if (Biblio.daconfig("ACCES DOCUMENTE PATRTENER").contentEquals("OFF")) {
            MessageDisplayer.displayMessage(ctxAct, "Atenție", "Nu aveți acces la aceasta opțiune!", "OK");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        View v = ctxAct.getLayoutInflater().inflate(R.layout.fisa_partener, null);

        builder.setView(v);

        listaDate = v.findViewById(R.id.lstDate);
        titleText = v.findViewById(R.id.titleText);
        cmdOk = v.findViewById(R.id.cmdOk);

        // A null or blank name leaves the title text from the layout unchanged.
        if (partener != null && !partener.getDEN_PARTEN().trim().isEmpty()) {
            titleText.setText(": " + partener.getDEN_PARTEN().trim());
        }

        cmdOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogFisaPartener.dismiss();
            }
        });

        dialogFisaPartener = builder.create();
        Biblio.setLanguage(ctx);

        dialogFisaPartener.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogFisaPartener.show();

        // Loading starts after show() because initListaDate needs listaDate from the inflated
        // view, and the loader may dismiss dialogFisaPartener when there is no data.
        initListaDate();
    }


    private void initListaDate() {
        // Rows are tappable through their own click listeners set in getView, not through an item
        // click listener on the list.
        listaDate.setDividerHeight(0);
        listaDate.setClickable(true);
        listaDate.setAdapter(customAdapter);

        PopupFisaPartener.ElementsLoaderGUI loader = new PopupFisaPartener.ElementsLoaderGUI();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    private void afisarePozitiiDocument(String nr_intern) {
        AfisarePozitii loader = new AfisarePozitii(nr_intern);
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Before the loader finishes, or when the "nr_intern" column is missing, the count is
            // 0, so getView is never asked for a row.
            if (srcListaDate == null)
                return 0;
            if (srcListaDate.get("nr_intern") == null)
                return 0;
            return srcListaDate.get("nr_intern").size();
        }

        @Override
        public Object getItem(int i) {
            // Rows are never looked up by item or id; the click handler captures nr_intern
            // directly, so these placeholder values are enough.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }


        public View getView(int i, View view, ViewGroup viewGroup) {

            // A new row is inflated on every call and the recycled view argument is ignored.
            view = ctxAct.getLayoutInflater().inflate(R.layout.row_docum_modern, null);

            String tip_docum = srcListaDate.get("tip_docum").get(i).trim();
            String numar = srcListaDate.get("numar").get(i).trim();
            String nr_intern = srcListaDate.get("nr_intern").get(i).trim();
            // The 10 passed to leftVFP matches the length of the "1900-01-01" value that data_emit
            // and scadent are compared against below.
            String data = Biblio.leftVFP(srcListaDate.get("data").get(i).trim(), 10);
            String den_part1 = srcListaDate.get("den_part1").get(i).trim();
            String den_part2 = srcListaDate.get("den_part2").get(i).trim();
            String suma_doc = srcListaDate.get("suma_doc").get(i).trim();
            String data_emit = Biblio.leftVFP(srcListaDate.get("data_emit").get(i).trim(), 10);
            String nr_inreg = srcListaDate.get("nr_inreg").get(i).trim();
            String obiect = srcListaDate.get("obiect").get(i).trim();
            String scadent = Biblio.leftVFP(srcListaDate.get("scadent").get(i).trim(), 10);

            // The three flags are independent, so a row can show more than one type badge; when
            // all are false, the badges keep their visibility from the layout.
            boolean intra_mate = Biblio.tryCastBoolean(srcListaDate.get("intra_mate").get(i).trim());
            boolean iesir_mate = Biblio.tryCastBoolean(srcListaDate.get("iesir_mate").get(i).trim());
            boolean trans_mate = Biblio.tryCastBoolean(srcListaDate.get("trans_mate").get(i).trim());

            ConstraintLayout layout = view.findViewById(R.id.bottomDetailsWrapper);

            TextView txtData = view.findViewById(R.id.dataDocum);
            TextView tipDocum = view.findViewById(R.id.tipDocum);
            TextView partenerTxt = view.findViewById(R.id.partenerTxt);
            TextView sumaDocTxt = view.findViewById(R.id.sumaDocTxt);
            TextView obiectTxt = view.findViewById(R.id.obiectTxt);

            TextView tipDocumentIesire = view.findViewById(R.id.tipDocumentIesire);
            TextView tipDocumentIntrare = view.findViewById(R.id.tipDocumentIntrare);
            TextView tipDocumentTransfer = view.findViewById(R.id.tipDocumentTransfer);

            // afisam tipul documentului
            if (intra_mate) {
                tipDocumentIntrare.setVisibility(View.VISIBLE);
            }
            if (iesir_mate) {
                tipDocumentIesire.setVisibility(View.VISIBLE);
            }
            if (trans_mate) {
                tipDocumentTransfer.setVisibility(View.VISIBLE);
            }


            txtData.setText(Biblio.format_date(data));
            // Example: tip_docum "FACT" with numar "123" shows "FACT | 123"; with an empty numar
            // it shows just "FACT".
            if (numar.isEmpty()) {
                tipDocum.setText(tip_docum);
            } else {
                tipDocum.setText(tip_docum + " | " + numar);
            }

            if (!den_part1.isEmpty()) {
                partenerTxt.setText(den_part1);
                partenerTxt.setVisibility(View.VISIBLE);
            }
            // This check runs after den_part1, so when both names are present den_part2 is the one
            // displayed.
            if (!den_part2.isEmpty()) {
                partenerTxt.setText(den_part2);
                partenerTxt.setVisibility(View.VISIBLE);
            }

            sumaDocTxt.setText(suma_doc);

            // Builds HTML lines, putting "<br>" only between items. Example: an empty nr_inreg,
            // both dates equal to "1900-01-01", and obiect "x" give just "<b>Explicații:</b> x".
            // When nothing qualifies, the string stays empty and obiectTxt shows no text.
            String explicatii = "";
            // The value "1900-01-01" is treated as "no date" and skipped.
            if (!data_emit.contentEquals("1900-01-01")) {
                if (!explicatii.isEmpty())
                    explicatii += "<br>";
                explicatii += "<b>Data emiterii:</b> " + Biblio.format_date(data_emit);
            }
            if (!nr_inreg.isEmpty()) {
                if (!explicatii.isEmpty())
                    explicatii += "<br>";
                explicatii += "<b>Nr. inregistrare:</b> " + nr_inreg;
            }
            if (!scadent.contentEquals("1900-01-01")) {
                if (!explicatii.isEmpty())
                    explicatii += "<br>";
                explicatii += "<b>Scadent:</b> " + Biblio.format_date(scadent);
            }

            if (!obiect.isEmpty()) {
                if (!explicatii.isEmpty())
                    explicatii += "<br>";
                explicatii += "<b>Explicații:</b> " + obiect;
            }

            Spanned detaliiHTML = Html.fromHtml(explicatii, Html.FROM_HTML_MODE_COMPACT);

            obiectTxt.setText(detaliiHTML);

            // The nr_intern captured for this row is what the positions grid is opened for.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    afisarePozitiiDocument(nr_intern);
                }
            });

            return view;
        }
    }


    private class ElementsLoaderGUI extends AsyncTask<Void, Void, Void> {
        /**
         * The result is held here so that srcListaDate is only replaced in onPostExecute, on the
         * UI thread that the adapter reads from.
         */
        HashMap<String, ArrayList<String>> date_local = new HashMap<>();

        @Override
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati), ctx.getResources().getString(R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the UI thread; it may return null, which onPostExecute handles.
            date_local = pda.getDateFisaPartener(codParten);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            sl.endLoader();

            srcListaDate = date_local;

            // A null map, an empty map, a missing "nr_intern" column or zero rows all count as no
            // data: the user gets a message and the whole dialog is dismissed.
            if (srcListaDate == null || srcListaDate.isEmpty() || srcListaDate.get("nr_intern") == null || srcListaDate.get("nr_intern").size() == 0) {
                MessageDisplayer.displayMessage(ctxAct, "Atenție", "Nu există date pentru partenerul curent", "OK");
                dialogFisaPartener.dismiss();
            } else {
                customAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Each row tap starts its own instance, so several taps run several queries and open several
     * grids.
     */
    private class AfisarePozitii extends AsyncTask<Void, Void, Void> {
        String tabFinal;
        String nr_intern = "";

        public AfisarePozitii(String nr_intern) {
            this.nr_intern = nr_intern;
        }

        @Override
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati), ctx.getResources().getString(R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // UNION ALL concatenates the positions found in both table pairs for the same
            // nr_intern without removing duplicates. The LEFT JOINs keep positions with no
            // matching gest_nomencla row, leaving denumire and k_tva null. nr_intern is embedded
            // through Biblio.sqlval.
            String queryPrincipal = ""
                    + "SELECT "
                    + "	 dc.poz "
                    + "	,n.denumire "
                    + "	,dc.cantitate "
                    + "	,dc.pu_doc "
                    + "	,dc.suma_activ "
                    + "	,dc.tva_activ "
                    + "	,n.k_tva "
                    + "FROM gest_adocuact dc "
                    + " 	LEFT JOIN gest_adocum d ON dc.nr_intern = d.nr_intern "
                    + " 	LEFT JOIN gest_nomencla n ON n.cod = dc.cod "
                    + "WHERE dc.nr_intern = " + Biblio.sqlval(nr_intern) + " "
                    + "UNION ALL "
                    + "SELECT "
                    + "	 dc.poz "
                    + "	,n.denumire "
                    + "	,dc.cantitate "
                    + "	,dc.pu_doc "
                    + "	,dc.suma_activ "
                    + "	,dc.tva_activ "
                    + "	,n.k_tva "
                    + "FROM gest_docuacti dc "
                    + " 	LEFT JOIN gest_docum d ON dc.nr_intern = d.nr_intern "
                    + " 	LEFT JOIN gest_nomencla n ON n.cod = dc.cod "
                    + "WHERE dc.nr_intern = " + Biblio.sqlval(nr_intern) + " ";

            DataAccess dataAccess = new DataAccess(ctx);
            DbDataSet results = dataAccess.executeQuery(queryPrincipal);
            DBAdapter dbAdapter = new DBAdapter(ctx);
            dbAdapter.open();
            // slcopy stores the query result under a table name and returns that name, which
            // onPostExecute passes to Makegrid.
            tabFinal = dbAdapter.slcopy("tabFinal", results);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            sl.endLoader();

            String campuriGrid = "";
            campuriGrid += "poz#Poziție";
            campuriGrid += ";denumire#Denumire";
            campuriGrid += ";cantitate#Cantitate";
            campuriGrid += ";pu_doc#Preț unitar";
            campuriGrid += ";suma_activ#Valoare";
            campuriGrid += ";k_tva#%TVA";
            campuriGrid += ";tva_activ#TVA";

            // Makegrid is given the table name produced in doInBackground, and loadPopup opens it
            // as a separate popup over this dialog.
            Makegrid m = new Makegrid(ctx, "Poziții document", tabFinal, "", true);
            m.loadPopup();
        }
    }


}
