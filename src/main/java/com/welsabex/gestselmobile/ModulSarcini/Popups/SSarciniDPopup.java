/*
 * Shows a dialog for one detail record, picked by internal number and position, with fields for
 * date, hours, characteristic, department, solving mode, importance and description. showPopup
 * binds the form widgets, shows the dialog, sets the date text to today as a default, then starts
 * LoadDate. LoadDate fetches the record as a single-value map from SarciniDA on a worker thread.
 * On the UI thread it copies the values into the my* fields and then into the widgets. If the
 * record has no username, the dialog closes with a toast.
 */
package com.welsabex.gestselmobile.ModulSarcini.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.ModulSarcini.DataAccess.SarciniDA;
import com.welsabex.gestselmobile.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class SSarciniDPopup
{
    Button cmdDataInregistrare, cmdCaracteristica, cmdDepartament, cmdModSolutionare, cmdImportanta;
    EditText txtOreLucrate, txtDescriere;
    Button cmdAccept, cmdRenunt;

    /**
     * Stays null when the context is not an Activity; showPopup then returns without showing
     * anything.
     */
    Activity ctxAct=null;
    AlertDialog dialogSSarD;
    Context ctx;
    WelsabexLoader sl;
    String nr_intern, nr_intpoz;
    SarciniDA sda;

    //Variabile
    private Date myDataInregistrare;
    /**
     * Text shown on cmdDataInregistrare. showPopup sets it to today's date, and a successful load
     * replaces it with the record's "data" value.
     */
    private String dataInregistrare="";
    /**
     * Hold the loaded record's values; onPostExecute sets them before updateUI copies them into
     * the widgets.
     */
    String myOreLucrate, myCaracteristica, myImportanta, myDepartament, myModSolutionare, myDescriere;

    public SSarciniDPopup(Context _ctx,String _nrint, String _poz, Boolean _estenou)
    {
        ctx=_ctx;
        if(_ctx instanceof Activity)
            ctxAct=(Activity)_ctx;

        sda = new SarciniDA(ctx);
        sl=new WelsabexLoader(ctxAct);
        nr_intern=_nrint;
        nr_intpoz=_poz;
    }

    public void showPopup()
    {
        final AlertDialog.Builder alertDialogBuilderVSarOre = new AlertDialog.Builder(ctx);

        // Without an Activity there is no LayoutInflater for the form, so the popup is skipped.
        if(ctxAct==null)
        {
            return;
        }

        LayoutInflater layoutInflaterVSarOre = ctxAct.getLayoutInflater();

        alertDialogBuilderVSarOre.setTitle(ctx.getResources().getString(R.string.viz_ore_lucrate));

        View view = layoutInflaterVSarOre.inflate(R.layout.ssarcinid,null);

        alertDialogBuilderVSarOre.setView(view);

        cmdDataInregistrare = view.findViewById(R.id.cmdDataInregistrare);
        txtOreLucrate = view.findViewById(R.id.txtOreLucrate);
        cmdCaracteristica = view.findViewById(R.id.cmdCaracteristica);
        cmdDepartament = view.findViewById(R.id.cmdDepartament);
        cmdModSolutionare = view.findViewById(R.id.cmdModSolutionare);
        cmdImportanta = view.findViewById(R.id.cmdImportanta);
        txtDescriere = view.findViewById(R.id.txtDescriere);
        cmdAccept = view.findViewById(R.id.cmdAccept);
        cmdRenunt = view.findViewById(R.id.cmdRenunt);

        dialogSSarD = alertDialogBuilderVSarOre.create();
        dialogSSarD.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogSSarD.show();
        // Touches outside the dialog no longer dismiss it.
        dialogSSarD.setCanceledOnTouchOutside(false);


        myDataInregistrare = new Date();
        // The pattern gives a two-digit day, a two-digit month and a four-digit year, separated by
        // dots.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        dataInregistrare = sdf.format(myDataInregistrare);




        // Loading starts only after dialogSSarD exists, because onPostExecute may call closeDialog
        // on it.
        showSSarciniD();
    }

    public void closeDialog()
    {
        // Only valid after showPopup has created dialogSSarD.
        dialogSSarD.dismiss();
    }

    private void showSSarciniD()
    {
        LoadDate loader=new LoadDate();
        // THREAD_POOL_EXECUTOR lets this load run alongside other AsyncTasks instead of queuing on
        // the default serial executor.
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    private class LoadDate extends AsyncTask<Void, Void, Void>
    {
        /**
         * One string per key, unlike the column lists in the list popup.
         */
        HashMap<String, String> ssarD_local=new HashMap<>();
        @Override
        protected  void onPreExecute()
        {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati),ctx.getResources().getString(R.string.afisare_sarOre)+"...");
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // Runs on a worker thread; widgets are touched only later, in onPostExecute on the UI
            // thread.
            ssarD_local=sda.getSarciniDByNrIntPoz(nr_intern, nr_intpoz);
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            sl.endLoader();

            // A missing or empty "username" means the record was not found; returning here leaves
            // the fields and widgets unset.
            if(ssarD_local.get("username")==null || ssarD_local.get("username").isEmpty())
            {
                Toast.makeText(ctx, ctx.getResources().getString(R.string.detalierea_orelor_lucrate_nu_exista), Toast.LENGTH_SHORT).show();
                closeDialog();
                return;
            }

            // Replaces the default of today's date set in showPopup.
            dataInregistrare=ssarD_local.get("data");
            myOreLucrate=ssarD_local.get("ore");
            myCaracteristica=ssarD_local.get("caracter");
            myDepartament=ssarD_local.get("depart");
            myModSolutionare=ssarD_local.get("modsoluti");
            myImportanta=ssarD_local.get("importanta");
            myDescriere=ssarD_local.get("detalii");

            // Runs only after every field above is assigned, so the widgets show one consistent
            // record.
            updateUI();
            sl.endLoader();
        }


        private void updateUI()
        {
            // Hours and description go into editable text fields; the other values become the
            // labels of their selection buttons.
            txtOreLucrate.setText(myOreLucrate);
            cmdCaracteristica.setText(myCaracteristica);
            cmdDepartament.setText(myDepartament);
            cmdModSolutionare.setText(myModSolutionare);
            cmdImportanta.setText(myImportanta);
            txtDescriere.setText(myDescriere);

            afis_data();
        }

        private void afis_data()
        {
            cmdDataInregistrare.setText(dataInregistrare);
        }
    }
}
