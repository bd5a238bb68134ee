/*
 * Shows a dialog for creating or editing one gest_amb_asoc row, which links a product code to a
 * packaging code and a quantity. showPopup builds the views and starts ElementsLoaderGUI, which
 * fills the quantity and packaging name from the existing row when slid is not blank, or with
 * defaults when it is. The packaging is picked through SelectAmbalaj, and the quantity through the
 * plus and minus buttons or by typing, with the text watcher copying each numeric text into the
 * cantitate field. Accept runs verificari, then an insert task when slid is empty or an update
 * task otherwise, and both tasks call the afterAccept hook before closing the dialog.
 */
package com.welsabex.gestselmobile.ModulSGR.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.PartenerDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupCautareGeneric;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.util.HashMap;

public class PopupAdaugAmbalaj {
    Context ctx;
    /**
     * Set only when ctx is an Activity; showPopup returns without showing anything when it is
     * null, because inflating the layout needs the Activity.
     */
    Activity ctxAct;
    GenericDA gda;
    PartenerDA pda;
    WelsabexLoader sl;
    protected AlertDialog dialogAdaugAmbalaj;
    Button cmdAccept, cmdRenunt, btnPlusCant, btnMinusCant, numberDisplayerCant;
    /**
     * Quantity read by verificari and written into the SQL; it changes only through the text
     * watcher, so it follows the displayed text.
     */
    BigDecimal cantitate = BigDecimal.ZERO;
    TextView cmdAmbalaje;
    /**
     * slid identifies the existing gest_amb_asoc row being edited, and an empty slid means a new
     * row; cod is the product code the row belongs to.
     */
    String slid, cod;
    /**
     * Code of the chosen packaging; it stays "" until ElementsLoaderGUI or SelectAmbalaj sets it,
     * and verificari refuses to save while it is empty.
     */
    String cod_ambal  ="";
    public PopupAdaugAmbalaj(Context ctx, String cod, String slid) {
        this.ctx = ctx;
        if(ctx instanceof Activity){
            ctxAct = (Activity) ctx;
        }
        gda = new GenericDA(ctx);
        pda = new PartenerDA(ctx);
        sl = new WelsabexLoader(ctxAct);
        this.slid = slid;
        this.cod = cod;
    }

    public void showPopup() {
        if (ctxAct == null) {return;}
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        LayoutInflater inflater = ctxAct.getLayoutInflater();
        View v = inflater.inflate(R.layout.popup_adaug_ambalaj, null);
        builder.setView(v);

        this.cmdAccept = v.findViewById(R.id.cmdAccept);
        this.cmdRenunt = v.findViewById(R.id.cmdRenunt);
        this.btnPlusCant = v.findViewById(R.id.btnPlusCant);
        this.btnMinusCant = v.findViewById(R.id.btnMinusCant);
        this.cmdAmbalaje = v.findViewById(R.id.cmdAmbalaje);
        this.numberDisplayerCant = v.findViewById(R.id.numberDisplayerCant);

        // setText calls from the buttons and from ElementsLoaderGUI also fire this watcher, and
        // that is how those values reach the cantitate field.
        this.numberDisplayerCant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Text that is not numeric leaves cantitate at its last numeric value, so a
                // half-typed entry does not clear it.
                if (Biblio.myIsNumeric(numberDisplayerCant.getText().toString())) {
                    cantitate = Biblio.tryCastBigDecimal(numberDisplayerCant.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });


        this.cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {dialogAdaugAmbalaj.dismiss();}});

        this.cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {salvareDate();}});

        this.btnPlusCant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local cantitate shadows the field, which is updated only when setText below
                // triggers the watcher. BigDecimal.add keeps the operand's scale, so a value
                // parsed as 2.500 is shown as 3.500.
                BigDecimal cantitate = Biblio.tryCastBigDecimal(numberDisplayerCant.getText().toString());
                cantitate = cantitate.add(BigDecimal.ONE);
                numberDisplayerCant.setText(cantitate.toString());
            }
        });

        this.btnMinusCant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing stops the value going below zero here, so "0.000" becomes "-1.000".
                // verificari rejects a value of zero or below.
                BigDecimal cantitate = Biblio.tryCastBigDecimal(numberDisplayerCant.getText().toString());
                cantitate = cantitate.subtract(BigDecimal.ONE);
                numberDisplayerCant.setText(cantitate.toString());
            }
        });

        this.cmdAmbalaje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new search popup is made on each click, and its afterSelect writes the chosen
                // code and name back into this dialog.
                SelectAmbalaj sa = new SelectAmbalaj();
                sa.showPopup();
                sa.showData();
            }
        });

        dialogAdaugAmbalaj = builder.create();
        Biblio.setLanguage(ctx);
        // ADJUST_RESIZE makes the dialog shrink rather than be covered when the keyboard opens for
        // typing the quantity.
        dialogAdaugAmbalaj.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogAdaugAmbalaj.show();

        // The loader starts after show(), so the views it fills in onPostExecute already exist and
        // the waiting indicator appears over the open dialog.
        ElementsLoaderGUI loader = new ElementsLoaderGUI();
        loader.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class ElementsLoaderGUI extends AsyncTask<Void, Void, Void> {
        HashMap<String, String> date_local = new HashMap<String, String>();

        @Override
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati),ctx.getResources().getString(R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A blank slid gives an empty name, quantity "0.000" and no packaging code, so a new
            // row needs a packaging chosen and the quantity raised before verificari passes.
            if(!slid.trim().isEmpty()){date_local = getDateAmbalajExistent(slid);}
            else{
                date_local.put("denumire", "");
                date_local.put("cantitate", "0.000");
                date_local.put("cod_ambal", "");}
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            // onPostExecute runs on the UI thread, so the views may be set here; setting the
            // quantity text also updates cantitate through the watcher.
            numberDisplayerCant.setText(date_local.get("cantitate"));
            cmdAmbalaje.setText(date_local.get("denumire").trim());
            cod_ambal = date_local.get("cod_ambal");
        }
    }

    /**
     * Reads one gest_amb_asoc row by slid, and slid is concatenated into the SQL unquoted. If
     * several rows match, the last one wins. If none match, denumire, cantitate and cod_ambal
     * stay "".
     */
    public HashMap<String, String> getDateAmbalajExistent(String slid){
        HashMap<String, String> ambalaje = new HashMap<String, String>();
        ambalaje.put("denumire", "");
        ambalaje.put("cantitate", "");
        ambalaje.put("cod_ambal", "");
        String selectQuery =
                " SELECT n.denumire      , aa.cantitate      , aa.slid      " +
                        ", aa.cod_ambal  " +
                        "FROM gest_amb_asoc aa  " +
                        "LEFT JOIN gest_nomencla n ON aa.cod_ambal = n.cod " +
                        "WHERE aa.slid = " + slid;

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        while (results.next()) {
            ambalaje.put("denumire", results.getString("denumire"));
            ambalaje.put("cantitate", results.getString("cantitate"));
            ambalaje.put("cod_ambal", results.getString("cod_ambal"));
        }
        results.close();
        return ambalaje;
    }

    public void salvareDate(){
        if(verificari()){
            // Whether slid is empty decides between an insert and an update.
            if(slid.isEmpty()){
                InserareAmbalaj ia = new InserareAmbalaj();
                ia.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }else{
                ActualizareAmbalaj aa = new ActualizareAmbalaj();
                aa.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    public boolean verificari(){
        // Checks run in order and stop at the first failure with one toast: product code, then
        // packaging, then a quantity above zero. For example, 0.000 fails the last check because
        // compareTo ignores scale and returns 0.
        if(cod.isEmpty()){
            Toast.makeText(ctx, "Selectați un produs!", Toast.LENGTH_LONG).show();
            return false;
        }
        if(cod_ambal.isEmpty()){
            Toast.makeText(ctx, "Selectați un ambalaj!", Toast.LENGTH_LONG).show();
            return false;
        }
        if(cantitate.compareTo(BigDecimal.ZERO) <= 0){
            Toast.makeText(ctx, "Setați o cantitate", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * The insert cuts cod, through SQL LEFT, to the seven characters of the gest_amb_asoc.cod and
     * gest_nomencla.cod columns. The quantity is written with BigDecimal.toString.
     */
    private class InserareAmbalaj extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati),ctx.getResources().getString(R.string.inserare_ambalaj) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The product and packaging codes pass through Biblio.sqlval, while cantitate is
            // placed in the statement as a bare number.
            String query =
                    "INSERT INTO gest_amb_asoc " +
                            "( cod  , cantitate , cod_ambal )   " +
                            " VALUES  (  "+"LEFT("+Biblio.sqlval(cod)+", 7)" + "  ,"+cantitate+"  ,"+Biblio.sqlval(cod_ambal)+" )";
            DataAccess dataAccess = new DataAccess(ctx);
            DbDataSet result = dataAccess.executeUpdate(query);
            result.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The loader ends first, then afterAccept lets a subclass react (the list popup
            // reloads here), and only then does the dialog close.
            sl.endLoader();
            afterAccept();
            dialogAdaugAmbalaj.dismiss();
        }
    }

    private class ActualizareAmbalaj extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati),ctx.getResources().getString(R.string.actualizare_ambalaj) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Every editable column is rewritten, whether or not it changed, and the row is
            // matched by slid.
            String query =
                    "UPDATE gest_amb_asoc " +
                            "SET cod = " + Biblio.sqlval(cod) +
                            "  , cantitate = " + cantitate+
                            "  , cod_ambal = "+Biblio.sqlval(cod_ambal)+
                            " WHERE slid = " + slid;
            DataAccess dataAccess = new DataAccess(ctx);
            DbDataSet result = dataAccess.executeUpdate(query);
            result.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            afterAccept();
            dialogAdaugAmbalaj.dismiss();
        }
    }

    /**
     * Searches gest_nomencla rows in group ROSGR that are not inactive, showing denumire and
     * returning cod.
     */
    private class SelectAmbalaj extends PopupCautareGeneric {
        public SelectAmbalaj() {
            super(ctx, "denumire", "cod",
                    "gest_nomencla", "cod_grupa='ROSGR' AND inactiv = 0", "Selectare ambalaj");
        }

        @Override
        public void afterSelect(HashMap<String, String> valReturn) {
            // The result keys val_camp and val_cod carry the displayed field and the code column
            // given to the constructor.
            String denumire = valReturn.get("val_camp");
            String cod_ambal = valReturn.get("val_cod");
            // The outer field is named explicitly because the local cod_ambal shadows it; setting
            // it here is what lets verificari pass the packaging check.
            PopupAdaugAmbalaj.this.cod_ambal = cod_ambal;
            cmdAmbalaje.setText(denumire.trim());
            closeDialog();
        }
    }

    /**
     * Empty hook called after a successful insert or update, before the dialog closes; subclasses
     * override it to refresh what they show.
     */
    public void afterAccept(){}
}
