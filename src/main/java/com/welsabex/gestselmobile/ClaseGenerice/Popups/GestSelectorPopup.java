/*
 * Shows a dialog for choosing an active management unit, filtered by document type, by the
 * beneficiary flag and, when set, by codGestB, with a name search field. The constructor starts a
 * load at once, and the search button starts more loads. Each load reads the search text on the UI
 * thread, queries GestiuneDA in the background, and stores its result in the shared gestiuni list
 * only if no newer load has started since. The adapter shows each unit's trimmed name, and tapping
 * a row hands that unit to selectGest, which is empty in this class.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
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

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GestiuneDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;

public class GestSelectorPopup {
    Context ctx;
    Activity ctxAct = null;

    AlertDialog dialogGestiune;
    EditText txtCautareGest;
    Button cmdCautareGest;
    ListView listaGestiuni;
    ArrayList<Gestiune> gestiuni;
    private GestSelectorPopup.CustomAdapter customAdapter = new GestSelectorPopup.CustomAdapter();

    //Parametrii proprii popup-ului
    private String codGestB = null;
    /**
     * Holds the most recently started load; a load that finishes while another one is newer
     * discards its result.
     */
    private LoadDate ultimaIncarcare = null;
    /**
     * tipDocum and gestBeneficiara are fixed at construction and passed unchanged to every query.
     */
    String tipDocum = "";
    boolean gestBeneficiara = false;

    WelsabexLoader sl;
    protected GenericDA gda; //Obiectul care se ocupa cu accesul in baza de date
    protected GestiuneDA gestiuneDA; //Obiectul care se ocupa cu accesul in baza de date

    /**
     * The first load begins before any dialog exists, so it runs with an empty search criterion.
     */
    public GestSelectorPopup(Context context, String ptipDocum, boolean gestBeneficiara) {
        this.ctx = context;
        this.tipDocum = ptipDocum;
        this.gestBeneficiara = gestBeneficiara;
        if(context instanceof Activity)
            ctxAct = (Activity) context;

        gda = new GenericDA(ctx);
        gestiuneDA = new GestiuneDA(ctx);
        sl = new WelsabexLoader(ctxAct);
        showGestiuni();
    }

    /**
     * Builds a new dialog on each call, sharing one adapter; with a Context that is not an
     * Activity it returns without showing anything.
     */
    public void showPopup(){
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        Activity a =  ctxAct;
        if (a == null)
            return;
        LayoutInflater inflater = a.getLayoutInflater();
        builder.setTitle(ctx.getResources().getString(R.string.selectare_gestiune));
        View view = inflater.inflate(R.layout.popup_selectie_lista_generic, null);
        builder.setView(view);

        LinearLayout parentLayout = (LinearLayout) view.findViewById(R.id.parentLayoutPopup);
        txtCautareGest = view.findViewById(R.id.txtSearch);
        cmdCautareGest = view.findViewById(R.id.cmdCautCriteriu);
        listaGestiuni = view.findViewById(R.id.lstRezCautare);
        listaGestiuni.setDividerHeight(0);
        listaGestiuni.setAdapter(customAdapter);

        txtCautareGest.setHint(ctx.getResources().getString(R.string.nume_gestiune));
        cmdCautareGest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGestiuni();
            }
        });

        builder.setNegativeButton(ctx.getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        dialogGestiune = builder.create();
        dialogGestiune.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogGestiune.show();
    }

    /**
     * Incarca gestiunile disponibile
     * */
    private void showGestiuni(){
        LoadDate task = new LoadDate();
        // Recorded before the task starts, so a load that is already running compares itself
        // against this newer one when it finishes.
        ultimaIncarcare = task;
        // After HONEYCOMB_MR1, execute() runs tasks one at a time, so the thread pool is named to
        // run loads concurrently. Only the last load started sets gestiuni.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR1)
            task.execute();
        else
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The varargs order matters: the first element is the name criterion and the optional second
     * element is codGestB.
     */
    public ArrayList<Gestiune> getAllGestiuniActive(String... den_gest){
        return gestiuneDA.getAllGestiuniActive(tipDocum, gestBeneficiara, den_gest);
    }

    /**
     * Empty here; a subclass that overrides it receives the unit of the tapped row.
     */
    public void selectGest(Gestiune g){};
    /**
     * Needs showPopup to have created the dialog first; otherwise dialogGestiune is still null.
     */
    public void closeDialog(){
        dialogGestiune.dismiss();
    }

    private class LoadDate extends AsyncTask<Void, Void, Void> {
        ArrayList<Gestiune> gestiuni_local = new ArrayList<>();
        /**
         * Read on the UI thread in onPreExecute, so the background step never touches the
         * EditText.
         */
        String criteriu = "";

        @Override
        protected void onPreExecute() {
            if(txtCautareGest!=null)
                criteriu = txtCautareGest.getText().toString().trim();
            sl.startLoader(ctx.getResources().getString(R.string.asteptati),ctx.getResources().getString(R.string.afisare_gestiuni)+"...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            //Căutare după criteriu și cod gestiune beneficiară
            if(!criteriu.isEmpty()){
                // codGestB must sit in the second position, so an empty criterion is passed as ""
                // to hold the first slot. For example, with criterion "abc" the arguments are
                // ("abc", codGestB); with no criterion they are ("", codGestB); with neither, no
                // arguments are passed at all.
                if(codGestB!=null)
                    gestiuni_local = getAllGestiuniActive( criteriu, codGestB);
                else
                    gestiuni_local = getAllGestiuniActive( criteriu);
            }else{
                //Fără criteriu de căutare
                if(codGestB!=null)
                    gestiuni_local = getAllGestiuniActive("", codGestB);
                else
                    gestiuni_local = getAllGestiuniActive();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // A stale load still ends the loader it started but leaves the list and adapter
            // untouched, so an older, slower query cannot overwrite a newer one.
            if(this != ultimaIncarcare) {
                sl.endLoader();
                return;
            }
            gestiuni = gestiuni_local;

            sl.endLoader();
            customAdapter.notifyDataSetChanged();
            // An empty result gives a short toast; the dialog stays open with no rows.
            if(gestiuni.isEmpty()) {
                Toast.makeText(ctx, ctx.getResources().getString(R.string.nu_exista_gestiuni_definite), Toast.LENGTH_SHORT).show();
            }
        }
    }

    class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reports zero rows while no load has been accepted yet.
            if(gestiuni != null)
                return gestiuni.size();
            else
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and shows only the main text, the unit name with
            // surrounding spaces trimmed.
            convertView = ctxAct.getLayoutInflater().inflate(R.layout.row_rounded, null);
            TextView mainText = (TextView) convertView.findViewById(R.id.mainText);
            TextView subText1 = (TextView) convertView.findViewById(R.id.subText1);
            TextView subText2 = (TextView) convertView.findViewById(R.id.subText2);
            LinearLayout rightLayout = (LinearLayout) convertView.findViewById(R.id.rightLayout);
            rightLayout.setVisibility(View.GONE);
            subText1.setVisibility(View.GONE);
            subText2.setVisibility(View.GONE);
            mainText.setText("");

            if (!gestiuni.isEmpty()) {
                mainText.setText(gestiuni.get(position).getDEN_GEST().trim());
                mainText.setTextColor(Color.parseColor("#092b47"));
                mainText.setTypeface(null, Typeface.BOLD);
            }

            // The tapped unit is read from gestiuni at tap time, by the position captured when the
            // row was built.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectGest(gestiuni.get(position));
                }
            });
            return convertView;
        }
    }

    public String getCodGestB() {
        return codGestB;
    }

    /**
     * Loads read this in their background step, so it applies to loads that reach that step after
     * the call, such as those started by the search button.
     */
    public void setCodGestB(String codGestB) {
        this.codGestB = codGestB;
    }
}
