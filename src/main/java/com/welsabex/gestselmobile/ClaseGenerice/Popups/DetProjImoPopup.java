/*
 * Shows a dialog for editing a document's real-estate details: block, staircase, apartment, floor,
 * location, and a residential or commercial type. The document is identified by nr_intern. Use
 * loadPopup as the entry point. Its LoadDate task shows a loader, reads a DateProjImobiliar
 * through GenericDA on a pool thread, then stores it on the UI thread and calls showPopup. Every
 * text field and checkbox writes straight into that shared dateProjImobiliar object while the user
 * edits. So when Accept passes the object to cmdSaveDateProj, it already holds the edits.
 * cmdSaveDateProj does nothing in this class.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DateProjImobiliar;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

public class DetProjImoPopup {
    private EditText txtBloc, txtScara, txtApartament, txtEtaj, txtLocatie;
    private CheckBox chkTipImoRezidential, chkTipImoComercial;
    private Button cmdAccept, cmdRenunt;
    /**
     * This stays null until LoadDate's onPostExecute assigns it. showPopup reads it without a null
     * check, so it must run after loading.
     */
    private DateProjImobiliar dateProjImobiliar = null;
    private LinearLayout dateRezidential, dateComercial;
    private String nr_intern = "";

    AlertDialog dialogDetProj;
    Activity ctxAct = null;
    Context ctx;
    WelsabexLoader sl;

    /**
     * For a non-Activity context, ctxAct stays null. The loader is still built with that null, and
     * showPopup later returns without showing anything.
     */
    public DetProjImoPopup(Context ctx, String nr_intern) {
        this.ctx = ctx;
        if (ctx instanceof Activity)
            ctxAct = (Activity) ctx;
        sl = new WelsabexLoader(ctxAct);
        this.nr_intern = nr_intern;
    }

    public void showPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // The return happens before any inflation, so nothing is shown and dialogDetProj stays
        // unassigned.
        if (ctxAct == null) {
            return;
        }
        LayoutInflater inflater = ctxAct.getLayoutInflater();
        View v = inflater.inflate(R.layout.popup_date_memo_imobiliare, null);
        builder.setView(v);
        txtBloc = v.findViewById(R.id.txtBloc);
        txtScara = v.findViewById(R.id.txtScara);
        txtApartament = v.findViewById(R.id.txtApartament);
        txtEtaj = v.findViewById(R.id.txtEtaj);
        txtLocatie = v.findViewById(R.id.txtLocatie);
        chkTipImoRezidential = v.findViewById(R.id.chkTipImoRezidential);
        chkTipImoComercial = v.findViewById(R.id.chkTipImoComercial);
        dateComercial = v.findViewById(R.id.dateComercial);
        dateRezidential = v.findViewById(R.id.dateRezidential);

        // Each field gets its text before its watcher is attached, so this initial fill is not
        // written back into the model.
        txtBloc.setText(dateProjImobiliar.getBloc());
        txtBloc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole text from the view rather than from s. Both hold the same
                // content once the change has been applied.
                dateProjImobiliar.setBloc(txtBloc.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtScara.setText(dateProjImobiliar.getScara());
        txtScara.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dateProjImobiliar.setScara(txtScara.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtApartament.setText(dateProjImobiliar.getApartament());
        txtApartament.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dateProjImobiliar.setApartament(txtApartament.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtEtaj.setText(dateProjImobiliar.getEtaj());
        txtEtaj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dateProjImobiliar.setEtaj(txtEtaj.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtLocatie.setText(dateProjImobiliar.getLocatie());
        txtLocatie.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dateProjImobiliar.setLocatie(txtLocatie.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The two checkboxes are kept mutually exclusive. Each listener sets the other box to the
        // opposite state and switches which detail panel is visible. The ping-pong stops because
        // CompoundButton only notifies listeners when the checked state actually changes.
        chkTipImoComercial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dateProjImobiliar.setComercial(isChecked);
                if (isChecked) {
                    dateRezidential.setVisibility(View.GONE);
                    dateComercial.setVisibility(View.VISIBLE);
                } else {
                    dateRezidential.setVisibility(View.VISIBLE);
                    dateComercial.setVisibility(View.GONE);
                }
                chkTipImoRezidential.setChecked(!isChecked);
            }
        });
        // The residential listener is not attached yet at this point. So if this check fires the
        // commercial listener, its unchecking of the residential box is not fed back into the
        // model.
        chkTipImoComercial.setChecked(dateProjImobiliar.isComercial());

        chkTipImoRezidential.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dateProjImobiliar.setRezitential(isChecked);
                if (isChecked) {
                    dateRezidential.setVisibility(View.VISIBLE);
                    dateComercial.setVisibility(View.GONE);
                } else {
                    dateRezidential.setVisibility(View.GONE);
                    dateComercial.setVisibility(View.VISIBLE);
                }
                chkTipImoComercial.setChecked(!isChecked);
            }
        });
        chkTipImoRezidential.setChecked(dateProjImobiliar.isRezitential());

        cmdAccept = v.findViewById(R.id.cmdAccept);
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the live model object, which the watchers and checkbox listeners have
                // already updated.
                cmdSaveDateProj(dateProjImobiliar);
            }
        });

        cmdRenunt = v.findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDetProj.dismiss();
            }
        });

        // The Cancel handler reads dialogDetProj when clicked. It is assigned here, before show(),
        // so it is set before any click can happen. closeDialog also relies on it being set.
        dialogDetProj = builder.create();
        Biblio.setLanguage(ctx);
        dialogDetProj.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogDetProj.show();
    }

    public void loadPopup() {
        LoadDate loader = new LoadDate();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void cmdSaveDateProj(DateProjImobiliar dateProjImobiliar) {
    }

    public void closeDialog() {
        dialogDetProj.dismiss();
    }

    /**
     * Loads the document's details off the UI thread, then opens the dialog. The default new
     * DateProjImobiliar is replaced by whatever GenericDA returns.
     */
    private class LoadDate extends AsyncTask<Void, Void, Void> {
        DateProjImobiliar dateProjImobiliarLocal = new DateProjImobiliar();

        @Override
        protected void onPreExecute() {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati), ctx.getResources().getString(R.string.afisare_date_proiect) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            GenericDA gda = new GenericDA(ctx);
            dateProjImobiliarLocal = gda.getDateProjImobiliarDocum(nr_intern);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The assignment happens on the UI thread after the background read. That way
            // showPopup, called next, sees the loaded object.
            dateProjImobiliar = dateProjImobiliarLocal;
            sl.endLoader();
            showPopup();
        }
    }
}
