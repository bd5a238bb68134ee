/*
 * Lets the user split the quantity of one document line across the active gestiuni and passes the
 * result to acceptAction. The constructor loads the Docuacti by nr_intpoz and its Nomencla.
 * showPopup builds the dialog, then an AsyncTask reads the active gestiuni into srcListaDate, a
 * map of parallel lists where one index is one gestiune, and puts the whole quantity on the
 * document's own gestiune. Plus, minus and typed edits change the cantGest list, are checked by
 * cantitateOk, and are rolled back from cantGestCopy when invalid. Accept succeeds only when the
 * split sums exactly to the document quantity.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocuactiDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.NomenclaDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

public class PopupSpargProdusGestiuni {
    protected AlertDialog dialogSpargProdusGestiuni;
    Context ctx;
    Activity ctxAct;
    WelsabexLoader sl;
    protected Vibrator vib;

    Button cmdAccept, cmdRenunt;
    ListView listaDate;
    TextView titleText, titleText2;

    /**
     * Loaded once in the constructor; its CANTITATE is the total every split is checked against,
     * and its COD_GEST picks the gestiune that starts with the full quantity.
     */
    Docuacti odocuacti;
    Nomencla onomencla;

    BigDecimal cantitate;
    String nr_intpoz;

    // sursa
    HashMap<String, ArrayList<String>> srcListaDate = new HashMap<>();

    // override this method on instantiation
    protected void acceptAction(HashMap<String, ArrayList<String>> lstVal){
    }

    // CONSTRUCTOR
    public PopupSpargProdusGestiuni(Context ctx, String nr_intpoz) {
        this.ctx = ctx;

        // Only an Activity context can inflate the dialog layout; otherwise ctxAct stays null and
        // showPopup returns without showing anything.
        if (ctx instanceof Activity) {
            this.ctxAct = (Activity) ctx;
        }

        this.sl = new WelsabexLoader(this.ctxAct);


        // Get instance of Vibrator from current Context
        Context activity = this.ctx;
        activity.getApplicationContext();
        vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        //get docuacti
        DocuactiDA docuactiDa = new DocuactiDA(ctx);
        NomenclaDA nomenclaDA = new NomenclaDA(ctx);
        // Both lookups run on the calling thread before any dialog exists, and the Nomencla is
        // found through the document's COD, so the second lookup depends on the first finding a
        // document.
        odocuacti = docuactiDa.getDocuactiByNrIntPoz(nr_intpoz, false);
        onomencla = nomenclaDA.getNomencla(odocuacti.getCOD());
        // Holds the snapshot of cantGest taken before each edit; every plus, minus or typed change
        // reassigns it rather than mutating it.
        cantGestCopy = new ArrayList<String>();
    }

    /**
     * Builds and shows the dialog first and only then starts loading the gestiuni, so the list has
     * no rows until the background task finishes.
     */
    public void showPopup() {
        //confirm ctx
        if (ctxAct == null) { return; }

        // set up dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        LayoutInflater inflater = ctxAct.getLayoutInflater();
        View v = inflater.inflate(R.layout.popup_sparg_produs_gestiuni, null);
        builder.setView(v);

        //get controale
        listaDate = (ListView) v.findViewById(R.id.lstDate);

        titleText = v.findViewById(R.id.titleText);
        // Shows the product name with the full document quantity and unit, for example "Name (10
        // kg)", so the user sees the total that must be split.
        titleText.setText(onomencla.getDENUMIRE().trim() + " (" + (Biblio.tryCastString(odocuacti.getCANTITATE()) + " " +  onomencla.getUM().trim()) + ")");

        titleText2 = v.findViewById(R.id.titleText2);
        titleText2.setVisibility(View.GONE);

        cmdAccept = (Button) v.findViewById(R.id.cmdAccept);
        cmdRenunt = (Button) v.findViewById(R.id.cmdRenunt);

        // oncclick for buttons
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With verFinal true, the split sum must equal the document quantity exactly, not
                // just stay at or below it; if it does not, a message is shown and the dialog
                // stays open.
                if(!cantitateOk(true)){
                    MessageDisplayer.displayMessage(ctx, "Atentie!", "Cantitatea imparțită nu poate fi mai mică decât " + odocuacti.getCANTITATE().toString() + "!", "Ok");
                    return;
                }
                // execute code from implementation of this method
                acceptAction(srcListaDate);

                //execute code for go back
                dialogSpargProdusGestiuni.dismiss();
            }
        });

        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSpargProdusGestiuni.dismiss(); // buton renunt
            }
        });

        dialogSpargProdusGestiuni = builder.create();

        // before showing
        Biblio.setLanguage(ctx);
        // Resize mode keeps the list usable when the soft keyboard opens for quantity entry.
        dialogSpargProdusGestiuni.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // show
        dialogSpargProdusGestiuni.show();

        // initializare lista
        initListaDate();
    }

    // adapter pentru lista
    private CustomAdapter customAdapter = new CustomAdapter();

    // initializare date pentru lv
    private void initListaDate() {
        listaDate.setDividerHeight(0);
        listaDate.setClickable(true);
        listaDate.setAdapter(customAdapter);

        //combo -> load
        ElementsLoaderGUI loader = new ElementsLoaderGUI();
        // Runs on the thread pool so the database query stays off the UI thread; the results reach
        // srcListaDate only in onPostExecute.
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
    }

    // get date gestiuni
    public HashMap<String, ArrayList<String>> getListaGestiuni() {
        // Returns five parallel lists with one entry per active gestiune, in den_gest order; index
        // i in each list describes the same gestiune.
        HashMap<String, ArrayList<String>> mlistaGestiuni = new HashMap<>();

        mlistaGestiuni.put("denGest", new ArrayList<String>());
        mlistaGestiuni.put("tipGest", new ArrayList<String>());
        mlistaGestiuni.put("codGest", new ArrayList<String>());
        mlistaGestiuni.put("tipStoc", new ArrayList<String>());
        mlistaGestiuni.put("cantGest", new ArrayList<String>());

        // Every quantity starts at zero from the query itself; the loader later overwrites the
        // entry for the document's own gestiune.
        String selectQuery = "SELECT    den_gest    ,tip_gest    ,cod_gest    ,tip_stoc    , CAST(0.000 as numeric(11,3)) as cantitate FROM gest_gestiuni WHERE inactiv = 0 ORDER BY den_gest ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        while (results.next()) {
            mlistaGestiuni.get("denGest").add(results.getString("den_gest"));
            mlistaGestiuni.get("tipGest").add(results.getString("tip_gest"));
            mlistaGestiuni.get("codGest").add(results.getString("cod_gest"));
            mlistaGestiuni.get("tipStoc").add(results.getString("tip_stoc"));
            mlistaGestiuni.get("cantGest").add(results.getString("cantitate"));
        }
        return mlistaGestiuni;
    }

    // customAdapter
    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Before the loader finishes, srcListaDate is empty, so the denGest check gives zero
            // rows.
            if (srcListaDate == null) { return 0; }
            if (srcListaDate.get("denGest") == null) { return 0; }
            return srcListaDate.get("denGest").size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        // date pentru fiecare rand in parte
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, so each row's listeners capture the current
            // position.
            View v = ctxAct.getLayoutInflater().inflate(R.layout.row_cantitate_gestiune_spargere, null);

            // get data
            String denGest = srcListaDate.get("denGest").get(position).trim();
            String dateGest = "";
            String cantGest = srcListaDate.get("cantGest").get(position).trim();

            // get buttons
            TextView txtDenumireGest = (TextView) v.findViewById(R.id.denumireGestiune);
            TextView txtDetaliiGest = (TextView) v.findViewById(R.id.detaliiGestiune);
            Button txtCantitateGest = (Button) v.findViewById(R.id.cantitateGest);
            Button cmdMinus = (Button) v.findViewById(R.id.cmdMinus);
            Button cmdPlus = (Button) v.findViewById(R.id.cmdPlus);

            // formatare
            Spanned detaliiHTML = Html.fromHtml(dateGest, Html.FROM_HTML_MODE_COMPACT);

            // alocare pe buttons
            txtDetaliiGest.setText(detaliiHTML);
            txtCantitateGest.setText(cantGest);
            txtDenumireGest.setText(denGest);

            // onclick
            txtCantitateGest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored in the outer class because afterAccept of the text popup needs to
                    // know which row the typed value applies to.
                    lastClickedPosition = position;
                    int inType = InputType.TYPE_CLASS_NUMBER;
                    // When NEFRACT is true the input stays integer-only; otherwise the decimal
                    // flag is added.
                    if (!onomencla.getNEFRACT()) {
                        inType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                    }

                    PopupInsertCantitate pic = new PopupInsertCantitate(inType);
                    pic.showPopup();
                }
            });

            cmdPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Vibrate for 150 milliseconds
                    vib.vibrate(150);

                    // get copy of initial values
                    cantGestCopy = new ArrayList<String>(srcListaDate.get("cantGest"));

                    // increment quantity
                    BigDecimal cantitate = Biblio.tryCastBigDecimal(srcListaDate.get("cantGest").get(position).trim());
                    // Example: the total is 10, the own gestiune holds 10 and another holds 0.
                    // Pressing plus on the other gives a sum of 11, so cantitateOk fails and the
                    // snapshot restores 0. Quantity must first be moved off with minus.
                    cantitate = cantitate.add(BigDecimal.ONE);
                    srcListaDate.get("cantGest").set(position, Biblio.tryCastString(cantitate));

                    // check for conditions
                    if (!cantitateOk(false)) {
                        // replace swaps in the snapshot list, so the edited list object is dropped
                        // instead of being reverted element by element.
                        srcListaDate.replace("cantGest", cantGestCopy);
                        Toast.makeText(ctx, "Cantitatea introdusa nu este valida!", Toast.LENGTH_LONG).show();
                    } else {
                        // Only this row's text is updated; the adapter is not notified.
                        txtCantitateGest.setText(Biblio.tryCastString(cantitate));
                    }
                }
            });

            cmdMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Vibrate for 150 milliseconds
                    vib.vibrate(150);

                    // get copy of initial values
                    cantGestCopy = new ArrayList<String>(srcListaDate.get("cantGest"));

                    // decrement quantity
                    BigDecimal cantitate = Biblio.tryCastBigDecimal(srcListaDate.get("cantGest").get(position).trim());
                    // Going below zero is caught by the negativity check in cantitateOk, for
                    // example 0 minus 1 gives -1 and is rolled back.
                    cantitate = cantitate.subtract(BigDecimal.ONE);
                    srcListaDate.get("cantGest").set(position, Biblio.tryCastString(cantitate));

                    // check for conditions
                    if (!cantitateOk(false)) {
                        srcListaDate.replace("cantGest", cantGestCopy);
                        Toast.makeText(ctx, "Cantitatea introdusa nu este valida!", Toast.LENGTH_LONG).show();
                    } else {
                        txtCantitateGest.setText(Biblio.tryCastString(cantitate));
                    }
                }
            });

            return v;
        }
    }

    /**
     * Walks cantGest adding each value. Any negative value, or a running sum above the document
     * quantity, fails at once. With verFinal the sum must also equal the total, compared with
     * compareTo so that 10.000 and 10 match.
     */
    protected boolean cantitateOk(boolean verFinal){
        BigDecimal sum = new BigDecimal("0").setScale(3, RoundingMode.HALF_UP);

        for (int i = 0; i < srcListaDate.get("cantGest").size(); i++){
            if(Biblio.tryCastBigDecimal(srcListaDate.get("cantGest").get(i)).compareTo(new BigDecimal("0")) < 0) { return false; }

            sum = sum.add(Biblio.tryCastBigDecimal(srcListaDate.get("cantGest").get(i)));
            if(sum.compareTo(odocuacti.getCANTITATE()) > 0) { return false; } // cant sum
        }

        if(verFinal){
            return sum.compareTo(odocuacti.getCANTITATE()) == 0; // return true if cantInit = cantSplit
        }

        return true;
    }


    /**
     * Loads the gestiuni off the UI thread while the WelsabexLoader indicator is shown, then hands
     * the data to the adapter on the UI thread.
     */
    private class ElementsLoaderGUI extends AsyncTask<Void, Void, Void> {
        // info copy
        HashMap<String, ArrayList<String>> date_local = new HashMap<>();

        // preload
        @Override
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati), ctx.getResources().getString(R.string.afisare_date) + "...");
        }

        // background
        @Override
        protected Void doInBackground(Void... params) {
            // get data
            date_local = getListaGestiuni();

            // the document's own gestiune starts with the whole quantity
            for(int i = 0; i < date_local.get("codGest").size(); ++i){
                // contentEquals compares the text; only the first matching code gets the quantity.
                // If no code matches, every row stays at zero and accept fails until the user
                // places the whole quantity.
                if(date_local.get("codGest").get(i).contentEquals(odocuacti.getCOD_GEST())){
                    date_local.get("cantGest").set(i, odocuacti.getCANTITATE().toString());
                    break;
                }
            }

            return null;
        }

        // postload
        @Override
        protected void onPostExecute(Void Param) {
            // end loader
            sl.endLoader();

            // update date
            srcListaDate = date_local;

            // notify CustomAdaper for change
            if (srcListaDate == null || srcListaDate.isEmpty()
                    || (srcListaDate.get("denGest") == null)
                    || (srcListaDate.get("denGest").size() == 0)) {
                //close this
                MessageDisplayer.displayMessage(ctxAct, "Atenție", "Nu există gestiuni active", "OK");
                // With no active gestiune there is nothing to split into, so the dialog is closed
                // after the message.
                dialogSpargProdusGestiuni.dismiss();
            } else {
                // Redraws the rows from the newly assigned map.
                customAdapter.notifyDataSetChanged();
            }
        }
    }

    // getText dialog
    private class PopupInsertCantitate extends PopupGetText {
        public PopupInsertCantitate(int inType) {
            super(PopupSpargProdusGestiuni.this.ctx, "Introduceți cantitatea", "Cantitate", "0.00", inType);
            this.setFaraButonRenunt();
            this.setFaraClickInExterior();
        }

        @Override
        public void afterAccept(String text) {
            vib.vibrate(150);
            // Text that Biblio.myIsNumeric rejects is dropped without any feedback, and the
            // quantities are left unchanged.
            if (!Biblio.myIsNumeric(text)) {
                return;
            }

            cantGestCopy = new ArrayList<String>(srcListaDate.get("cantGest"));

            // reset new vals
            srcListaDate.get("cantGest").set(lastClickedPosition, text.trim());

            // calculare cant - split
            if (!cantitateOk(false)) {
                // Restores the snapshot taken before the typed value was stored; an accepted value
                // is kept exactly as typed, only trimmed.
                srcListaDate.replace("cantGest", cantGestCopy);
                // message
                Toast.makeText(ctx, "Cantitatea introdusa nu este corecta. Modificarile nu vor fi salvate!", Toast.LENGTH_LONG).show();
            } else {
                // Redraws all rows because the edit came through the separate text popup rather
                // than the row's own buttons.
                customAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void showPopup() {
            super.showPopup();
            // Opens the keyboard right after the popup is shown so the quantity can be typed at
            // once.
            this.showKeyboard();
        }
    }

/**
 * Row index of the last quantity button tapped; set before the text popup opens and read in
 * afterAccept.
 */
int lastClickedPosition;
    ArrayList<String> cantGestCopy;
}
