/*
 * Shows a dialog where the user searches partners of one TipuriParteneri type and picks one, or
 * adds a new one through PopupAdaugPartener. The caller builds the popup with an Activity context,
 * calls showPopup, and gets the choice by overriding selectPartener. The search button starts
 * LoadDate, which queries PartenerDA off the main thread with the search text and the stored type.
 * LoadDate then swaps the shared parteneri list and refreshes CustomAdapterSelectParten. A row
 * click or a successful insert passes the partner to selectPartener and closes the dialog.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.PartenerDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupAdaugPartener;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Enumeratii.TipuriParteneri;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;

public class PopupSelectiePartener
{
    Context ctx;
    /**
     * Set only when the context is an Activity. showPopup needs it for the inflater and the
     * adapter needs it for every row, so with any other context showPopup returns without showing
     * anything.
     */
    Activity ctxAct = null;
    AlertDialog dialogParteneri;
    ListView listaParteneri;
    EditText txtCautareParten;
    Button cmdAdaugPartener, cmdCautareParten;
    WelsabexLoader sl;
    /**
     * Partner type passed to every PartenerDA query; it is fixed for the popup's lifetime.
     */
    TipuriParteneri tipParten;

    private CustomAdapterSelectParten customAdapter = new CustomAdapterSelectParten();
    /**
     * Current search results, shared by the adapter and LoadDate. It is replaced as a whole in
     * onPostExecute on the main thread, never filled in place.
     */
    ArrayList<Partener> parteneri = new ArrayList<>();
    /**
     * Last partner clicked in the list; a partner added through AdaugPartener is passed on without
     * being stored here.
     */
    Partener partenSelectat = null;

    protected GenericDA gda;
    /**
     * Both are built from the same context; LoadDate uses pda for the search.
     */
    protected PartenerDA pda;

    /**
     * Keeps the context and partner type and builds the data access and loader objects; the loader
     * gets ctxAct, which is null when the context is not an Activity.
     */
    public PopupSelectiePartener(Context context, TipuriParteneri tp)
    {
        ctx = context;
        tipParten = tp;

        if(context instanceof Activity)
        {
            ctxAct = (Activity) context;
        }

        gda = new GenericDA(context);
        pda = new PartenerDA(context);
        sl = new WelsabexLoader(ctxAct);
    }

    /**
     * Inflates the search layout, wires the search, add and cancel buttons, then shows the dialog.
     * Nothing loads here, so the list starts empty until the first search.
     */
    public void showPopup()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

        // The builder already exists at this point, but nothing is shown when there is no Activity
        // to inflate from.
        if(ctxAct == null) return;
        LayoutInflater inflater = ctxAct.getLayoutInflater();

        builder.setTitle(ctx.getResources().getString(R.string.selectare_partener));

        View v = inflater.inflate(R.layout.popup_selectie_lista_partener, null);

        builder.setView(v);

        LinearLayout layout = v.findViewById(R.id.parentLayoutPopup);
        txtCautareParten = v.findViewById(R.id.txtSearch);
        cmdCautareParten = v.findViewById(R.id.cmdCautCriteriu);
        cmdAdaugPartener = v.findViewById(R.id.cmdAdaugPartener);

        listaParteneri = v.findViewById(R.id.lstRezCautare);
        listaParteneri.setDividerHeight(0);
        // This adapter instance stays attached; later loads only replace parteneri and notify it.
        listaParteneri.setAdapter(customAdapter);

        txtCautareParten.setHint(ctx.getResources().getString(R.string.nume_partener));

        cmdCautareParten.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    showParteneri();
                }
            }
        );
        cmdAdaugPartener.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // A new add popup is created on each click; its afterInsertAction, below,
                    // selects the inserted partner and closes this dialog as well.
                    AdaugPartener ap = new AdaugPartener();
                    ap.showPopup();
                }
            }
        );
        builder.setNegativeButton(ctx.getResources().getString(R.string.renunt), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.cancel();
                }
            }
        );
        dialogParteneri = builder.create();
        Biblio.setLanguage(ctx);
        // Lets the dialog resize when the keyboard opens, so the search field and the list stay
        // reachable.
        dialogParteneri.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogParteneri.show();
    }

    /**
     * Each call starts a new LoadDate on the shared thread pool, so several searches may run at
     * once, and whichever finishes last decides the list.
     */
    private void showParteneri()
    {
        LoadDate ld = new LoadDate();
        ld.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Receives the partner from a row click or from an insert; the dialog is closed right after it
     * returns in both cases.
     */
    public void selectPartener(Partener partener)
    {
        //un metoda care va fi suprascrisa la runtime
    }

    /**
     * Only valid after showPopup has created the dialog.
     */
    public void closeDialog()
    {
        dialogParteneri.dismiss();
    }

    //crearea unui adapter personalizat
    class CustomAdapterSelectParten extends BaseAdapter
    {
        public CustomAdapterSelectParten()
        {

        }

        /**
         * Returns the size of parteneri, or 0 when it is null. The field is read fresh on each
         * call, so reassigning it in LoadDate and then notifying updates the view.
         */
        @Override
        public int getCount()
        {
            if(parteneri != null)
            {
                return parteneri.size();
            }
            else return 0;
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        /**
         * Inflates a fresh row_parten on every call instead of reusing convertView, so visibility
         * changes made for one partner never carry over to another row. The name always shows, the
         * fiscal code line shows only when it is non-blank, and address, locality and country are
         * joined into the free text.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            convertView = ctxAct.getLayoutInflater().inflate(R.layout.row_parten, null);

            TextView denParten = convertView.findViewById(R.id.partenerTxt);
            TextView codFiscalTxt = convertView.findViewById(R.id.codFiscalTxt);
            TextView codCardTxt = convertView.findViewById(R.id.codCardTxt);
            TextView emailTxt = convertView.findViewById(R.id.emailTxt);
            TextView aliasTxt = convertView.findViewById(R.id.aliasTxt);
            TextView freeTxt = convertView.findViewById(R.id.freeTxt);

            ConstraintLayout contactDetailsWrapper = convertView.findViewById(R.id.contactDetailsWrapper);
            ConstraintLayout bottomDetailsWrapper = convertView.findViewById(R.id.bottomDetailsWrapper);

            //punem datele in acesate componente UI
            denParten.setText(parteneri.get(position).getDEN_PARTEN().trim());

            // The position is captured as final, so the click picks the same partner the row
            // shows. The partner is stored, handed to selectPartener, and then the dialog closes.
            convertView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        partenSelectat = parteneri.get(position);
                        selectPartener(partenSelectat);
                        dialogParteneri.dismiss();
                    }
                }
            );

            //aici punem datele
            //daca exista codFiscal
            String codFiscalCNP = "";
            // A blank or whitespace-only code hides the line; otherwise a code of " 123 " becomes
            // the cf_cnp label followed by ": 123".
            if(!parteneri.get(position).getCOD_FISCAL().trim().contentEquals(""))
            {
                codFiscalCNP = ctx.getResources().getString(R.string.cf_cnp) + ": " + parteneri.get(position).getCOD_FISCAL().trim();
            }
            showDataTextView(codFiscalTxt, codFiscalCNP);

            //codul de card, emailul si aliasul nu se afiseaza
            codCardTxt.setVisibility(View.GONE);

            emailTxt.setVisibility(View.GONE);

            aliasTxt.setVisibility(View.GONE);

            //coordinate wrapper
            contactDetailsWrapper.setVisibility(View.GONE);

            //wrapper
            bottomDetailsWrapper.setVisibility(View.GONE);

            //free text
            freeTxt.setVisibility(View.VISIBLE);

            // Each non-blank part adds its label and trimmed value. Address and locality end with
            // a newline and country does not, so a partner with only address and country gets two
            // lines. If all three are blank, the free text stays visible but empty.
            StringBuilder sb = new StringBuilder();

            if(!parteneri.get(position).getADRESA().trim().contentEquals(""))
            {
                sb.append(ctx.getResources().getString(R.string.adresa) + ": " + parteneri.get(position).getADRESA().trim() + "\n");
            }
            if(!parteneri.get(position).getLOCALITATE().trim().contentEquals(""))
            {
                sb.append(ctx.getResources().getString(R.string.localitate) + ": " + parteneri.get(position).getLOCALITATE().trim() + "\n");
            }
            if(!parteneri.get(position).getIDTARA().trim().contentEquals(""))
            {
                sb.append(ctx.getResources().getString(R.string.tara) + ": " + parteneri.get(position).getIDTARA().trim());
            }

            freeTxt.setText(sb.toString());

            return convertView;
        }
    }

    /**
     * Hides t for empty text and otherwise sets the text. It never makes t visible again, which
     * relies on getView inflating a new row each time.
     */
    private void showDataTextView(TextView t, String text)
    {
        //functie care afiseaza textul in textview, daca exista
        //text - textul

        if(text.isEmpty())
        {
            t.setVisibility(View.GONE);
        }
        else
        {
            t.setText(text);
        }
    }

    /**
     * Shows the loader, runs the query in doInBackground, then publishes the result on the main
     * thread. parteneri_local keeps the background result apart from the list the adapter is
     * reading.
     */
    private class LoadDate extends AsyncTask<Void,Void,Void>
    {
        ArrayList<Partener> parteneri_local = new ArrayList<>();

        @Override
        protected void onPreExecute()
        {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati), ctx.getResources().getString(R.string.afisare_parteneri) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids)
        {
            //se fac activitatile in fundal
            if(txtCautareParten != null && !txtCautareParten.getText().toString().trim().isEmpty())
            {
                parteneri_local = pda.getAllParteneriByCriterii(txtCautareParten.getText().toString(), tipParten);
            }
            else
            {
                parteneri_local = pda.getAllParteneriByCriterii("", tipParten);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            // The reference is swapped on the main thread before the adapter is notified below.
            parteneri = parteneri_local;

            sl.endLoader();

            // An empty result empties the list and shows a toast.
            customAdapter.notifyDataSetChanged();
            if(parteneri.isEmpty())
            {
                Toast.makeText(ctx, ctx.getResources().getString(R.string.nu_exista_parteneri_criterii), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reuses the add-partner popup with this popup's context. After a successful insert it cancels
     * its own dialog, passes the new partner on, then closes the selection dialog.
     */
    private class AdaugPartener extends PopupAdaugPartener
    {
        public AdaugPartener()
        {
            super(ctx);
        }

        @Override
        public void afterInsertAction(Partener partener)
        {
            dialogPartener.cancel();
            selectPartener(partener);
            closeDialog();
        }
    }
}
