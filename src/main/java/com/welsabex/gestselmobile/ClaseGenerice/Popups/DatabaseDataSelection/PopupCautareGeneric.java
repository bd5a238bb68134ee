/*
 * Shows a dialog with a search box and a list of rows loaded from a database table, and hands the
 * tapped row's display value and code to afterSelect. showPopup builds the dialog and binds
 * CustomAdapter to the list. The search button calls showData, which starts a LoadDate task. That
 * task either copies listaDateCustom or builds a SELECT from the configured table, columns, where
 * clause and search text, then stores a column-keyed map in listaDate for the adapter. The field
 * setters must run before showData, and showPopup before any call that touches the dialog views.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PopupCautareGeneric {

    Context ctx;
    Activity ctxAct = null;
    protected GenericDA gda ;
    WelsabexLoader sl;

    private CustomAdapter customAdapter = new CustomAdapter();

    /**
     * Maps each column key to its values, one entry per result row, so index i in every list is
     * the same row. It starts empty, so getCount gives 0 until a search finishes.
     */
    HashMap<String,ArrayList<String>> listaDate= new HashMap<>();
    /**
     * whereSelect defaults to "1=1" so the query always has a valid WHERE, followed by the
     * optional " AND ..." filter.
     */
    String codSelectat = "", campCautare = "", campCod="", titluSelectie="",tabel="",whereSelect="1=1";
    List<String> lCampuriCautare = new ArrayList<>(); // lista de campuri care participa la cautare in afar de @campCautare
    List<String> lCampuriAfisate = new ArrayList<>(); // lista de campuri care se afiseaza in afar de @campCautare si @campCod
    List<String> lNumeCampuriAfisate = new ArrayList<>(); // lista de nume coloane corespunzatoare @lCampuriAfisate
    /**
     * When this list is not empty it replaces the database query entirely: each value becomes both
     * the shown text and the code of one row.
     */
    List<String> listaDateCustom = new ArrayList<>();

    /**
     *
     * @param ctx contextul aplicatiei
     * @param campCautare denumire camp pentru afisare si cautare,obligatoriu
     * @param campCod denumire camp cod,obligatoriu
     * @param tabel tabelul unde se fac cautarile
     * @param where conditie where in cazul in care se face selectie in baza unui where
     * @param titluSelectie titlu popup
     */
    public PopupCautareGeneric(Context ctx, String campCautare , String campCod, String tabel , String where , String titluSelectie) {
        this.ctx = ctx;
        if (ctx instanceof Activity) {
            this.ctxAct = (Activity)ctx;
        }
        this.gda = new GenericDA(ctx);
        sl = new WelsabexLoader(ctxAct);
        this.campCautare = campCautare;
        this.campCod = campCod;
        this.tabel = tabel;
        this.titluSelectie = titluSelectie;

        // A blank where keeps "1=1". where must not be null, since trim is called on it.
        if (!where.trim().isEmpty()) this.whereSelect = where;
    }


    /**
     * Setam listele pentru campurile de cautare
     * @param campuriCautare campuri cautare : ex: den,denumire,ruta1 -> separate prin virgula !!!
     */
    public void setCampuriCautare(String campuriCautare)
    {
      // A blank argument leaves the previous list in place. Each name added here is ORed with
      // campCautare in the LIKE filter.
      if (!campuriCautare.trim().isEmpty()) this.lCampuriCautare = Biblio.listaVirgulaToList(campuriCautare);
    }

    /**
     * Setam listele pentru campurile de afisare
     * @param campuriAfisate campuri afisare : ex: den#Nume Denumire;denumire#Denumire -> #=separator camp/nume, ;=separator intre campuri
     */
    public void setCampuriAfisate(String campuriAfisate)
    {
        if (!campuriAfisate.trim().isEmpty())
        {
            lCampuriAfisate = new ArrayList<>();
            lNumeCampuriAfisate = new ArrayList<>();
            // Entries are split on ";" and each entry on "#": "den#Nume;ruta1#Ruta" gives columns
            // [den, ruta1] and labels [Nume, Ruta]. Every entry needs a "#", because props[1] is
            // read without a check.
            String[] vectCamp = campuriAfisate.split(";");
            for (String camp : vectCamp)
            {
                String[] props = camp.split("#");
                lCampuriAfisate.add(props[0]);
                lNumeCampuriAfisate.add(props[1]);
            }
        }
    }


    public void setVizibilityCampuriCautare(int visibility)
    {
        // The views are assigned only in showPopup, so this must be called after it.
        txtCautare.setVisibility(visibility);
        cmdCautare.setVisibility(visibility);
    }

    public void setListaDateCustom(String date)
    {
        // Values use the same comma-separated format as setCampuriCautare.
        listaDateCustom = Biblio.listaVirgulaToList(date);
    }

    //////////////////////////////////////////////////////////////PROP POPUP /////////////////////////////////////////////////////////////
    AlertDialog dialogSelectie;
    EditText txtCautare;
    ListView lstDate;
    Button cmdCautare;
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void showPopup()
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // Without an Activity there is no inflater, so nothing is shown and the view fields stay
        // null.
        if (ctxAct == null) return ;
        LayoutInflater inflater = ctxAct.getLayoutInflater();
        builder.setTitle(titluSelectie);
        View v = inflater.inflate(R.layout.popup_selectie_lista_generic,null);
        builder.setView(v);
        LinearLayout layout = v.findViewById(R.id.parentLayoutPopup);
        txtCautare = v.findViewById(R.id.txtSearch);
        cmdCautare = v.findViewById(R.id.cmdCautCriteriu);

        lstDate = v.findViewById(R.id.lstRezCautare);
        lstDate.setDividerHeight(0);
        lstDate.setAdapter(customAdapter);

        txtCautare.setHint(ctx.getResources().getString(R.string.secventa_cautare));
        cmdCautare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap runs a fresh search with the current text in txtCautare.
                showData();
            }
        });

        builder.setNegativeButton(ctx.getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        dialogSelectie = builder.create();
        Biblio.setLanguage(ctx);
        // Resizes the dialog when the keyboard opens so the search box and list stay reachable.
        dialogSelectie.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogSelectie.show();
    }

    public void showData()
    {
        LoadDate loader = new LoadDate();
        // Recorded before the task starts, so the onPostExecute of any earlier task can see that
        // it has been superseded.
        loaderCurent = loader;
        // Each search starts a new task on the thread pool. Only the most recently started task
        // sets listaDate.
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private LoadDate loaderCurent;

    /**
     * Empty here. An overriding subclass receives a map with "val_camp" (trimmed display text) and
     * "val_cod" (the code) of the tapped row, and the dialog is dismissed right after this
     * returns.
     */
    public void afterSelect( HashMap<String,String> mapResult )
    {

    }

    public void closeDialog()
    {
        // Needs showPopup to have created dialogSelectie.
        dialogSelectie.dismiss();
    }

    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {

            // The row count follows the "val_camp" list; the other column lists are filled in step
            // with it.
            if (listaDate ==  null || listaDate.get("val_camp") == null)
            {
                return 0;
            }
            else {
                return listaDate.get("val_camp").size();
            }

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
            // A new row view is inflated on every call; the recycled view passed in is not reused.
            view = ctxAct.getLayoutInflater().inflate(R.layout.row_rounded_basic,null);
            TextView mainText = view.findViewById(R.id.mainText);

            mainText.setText(listaDate.get("val_camp").get(position).trim());

            String textCustom = "";
            // When display fields are set, the main text is replaced by one "label:value" line per
            // field. Example: labels [Nume], columns [den] and value "Apa " give "Nume:Apa<BR/> ",
            // rendered as HTML. These columns exist in listaDate only after a query search, not
            // when the rows come from listaDateCustom.
            if (lNumeCampuriAfisate.size() > 0 )
            {
                for (int i =0 ; i< lNumeCampuriAfisate.size(); i++)
                {
                    textCustom = textCustom + lNumeCampuriAfisate.get(i) + ":" + listaDate.get(lCampuriAfisate.get(i)).get(position).trim() + "<BR/> ";
                }
                Spanned campuriCustom = Html.fromHtml(textCustom, Html.FROM_HTML_MODE_COMPACT);
                mainText.setText(campuriCustom);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // codSelectat keeps the untrimmed code, while the display value passed on is
                    // trimmed.
                    codSelectat = listaDate.get("val_cod").get(position);
                    HashMap<String,String> selectie = new HashMap<>();
                    selectie.put("val_camp",listaDate.get("val_camp").get(position).trim());
                    selectie.put("val_cod",codSelectat);
                    afterSelect(selectie);
                    dialogSelectie.dismiss();
                }
            });
            return view;
        }
    }


    private class LoadDate extends AsyncTask<Void,Void,Void> {

        /**
         * Filled off the UI thread and published to listaDate only in onPostExecute, so the
         * adapter never sees a half-filled map.
         */
        HashMap<String,ArrayList<String>> date_local = new HashMap<>();
        @Override
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati),ctx.getResources().getString(R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Both key lists are created first, so every result has them for getCount and
            // onPostExecute, even an empty one.
            date_local.put("val_camp",new ArrayList<String>());
            date_local.put("val_cod",new ArrayList<String>());

            if (!listaDateCustom.isEmpty()) //datele se vor lua din lista
            {
                for (String val : listaDateCustom)
                {
                    date_local.get("val_camp").add(val);
                    date_local.get("val_cod").add(val);
                }
            }
            else
            {
                String cdLike = "";

                // apostrofurile se dubleaza ca textul cautat sa ramana literal in SQL
                String valCautare = txtCautare.getText().toString().trim().replace("'", "''");

                // Example: text "ab" with campCautare "den" gives " AND den LIKE '%ab%' ".
                if (!valCautare.isEmpty()) cdLike = " AND " + campCautare + " LIKE '%"+ valCautare +"%' ";
                // Extra search fields replace the single condition with an OR group. Example:
                // extra field [cod2] gives " AND ( den LIKE '%ab%'  OR cod2 LIKE '%ab%' )". The
                // group is added even for empty text, where each pattern is '%%'.
                if (!lCampuriCautare.isEmpty())
                {
                    cdLike = " AND (";
                    cdLike += " " + campCautare + " LIKE '%"+ valCautare +"%' "; // prima conditie cu campul de cautare de baza
                    for (int i = 0 ; i< lCampuriCautare.size(); i++)
                    {
                        cdLike += " OR " + lCampuriCautare.get(i) + " LIKE '%"+ valCautare +"%' ";
                    }
                    cdLike += ")";
                }



                String cdSelExtra = "";
                // Each displayed column is appended to the SELECT list under its own name. It also
                // gets its own result list, keyed the way the adapter looks it up.
                if (!lCampuriAfisate.isEmpty())
                {
                    for (int i = 0; i < lCampuriAfisate.size(); i++)
                    {
                        String col = lCampuriAfisate.get(i);
                        cdSelExtra += "," + col;
                        date_local.put(col,new ArrayList<String>());
                    }
                }


                // Example: campCautare "den", campCod "cod", table "t", the default where and the
                // filter above give " SELECT den as val_camp  , cod as val_cod   FROM t  WHERE 1=1
                // AND den LIKE '%ab%' ".
                String query = " SELECT " + campCautare + " as val_camp  , " + campCod  + " as val_cod  " + cdSelExtra + " FROM " + tabel + "  WHERE " + whereSelect + " " + cdLike;
                DataAccess dataAccess = new DataAccess(ctx);

                DbDataSet results = dataAccess.executeQuery(query);
                // Every row appends to all the lists, which keeps them the same length.
                while(results.next()){
                    date_local.get("val_camp").add(results.getString("val_camp"));
                    date_local.get("val_cod").add(results.getString("val_cod"));

                    if(lCampuriAfisate.size() > 0)
                    {
                        for (int i = 0 ; i< lCampuriAfisate.size(); i++)
                        {
                            String col = lCampuriAfisate.get(i);
                            date_local.get(col).add(results.getString(col));
                        }
                    }
                }


            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // A superseded task only closes its loader and discards its data, so a slow older
            // search cannot overwrite a newer result.
            if (this != loaderCurent)
            {
                sl.endLoader();
                return;
            }
            listaDate = date_local;
            sl.endLoader();
            // An empty result still replaces listaDate, which clears the list, and a toast is
            // shown.
            if (listaDate.get("val_camp").isEmpty())
            {
                Toast.makeText(ctx,ctx.getResources().getString(R.string.nu_exista_date_dupa_criterii),Toast.LENGTH_SHORT).show();
            }
            // Makes the list re-read getCount and rebuild its rows from the new listaDate.
            customAdapter.notifyDataSetChanged();

        }
    }

}
