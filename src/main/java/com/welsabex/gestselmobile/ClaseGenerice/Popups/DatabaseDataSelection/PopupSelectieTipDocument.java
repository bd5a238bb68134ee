/*
 * Shows a dialog for choosing a document type. showPopup inflates the generic list layout, wires a
 * search button and a cancel button, and the search button starts LoadDate. LoadDate shows the
 * loader, then on the main thread replaces tipuriDocum with its own list, refreshes
 * CustomAdapterTipDocum and shows a toast when nothing is found. Each row shows the type's name,
 * when non-blank, in bold dark blue above its code in black. Callers override selectTipdocu to
 * receive a choice.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;

public class PopupSelectieTipDocument
{
    Context ctx;
    Activity ctxAct = null;
    AlertDialog dialogTipuriDoc;
    ListView listaTipuriDoc;
    EditText txtCautareTipdocu;
    Button cmdCautareTipdocu;
    WelsabexLoader sl;

    private CustomAdapterTipDocum customAdapter = new CustomAdapterTipDocum();
    /**
     * Shared by the adapter and LoadDate; replaced as a whole on the main thread, never edited in
     * place.
     */
    ArrayList<Tipdocu> tipuriDocum = new ArrayList<>();
    Tipdocu tipdocuSelectat = null;

    protected GenericDA gda;

    /**
     * ctxAct stays null for a non-Activity context, and showPopup then returns without showing
     * anything.
     */
    public PopupSelectieTipDocument(Context context)
    {
        ctx = context;

        if(context instanceof Activity)
        {
            ctxAct = (Activity) context;
        }

        gda = new GenericDA(context);
        sl = new WelsabexLoader(ctxAct);
    }

    /**
     * Nothing loads when the popup opens; the list stays empty until the search button is pressed.
     */
    public void showPopup()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

        if(ctxAct == null) return;
        LayoutInflater inflater = ctxAct.getLayoutInflater();

        builder.setTitle(ctx.getResources().getString(R.string.selectare_tip_document));

        View v = inflater.inflate(R.layout.popup_selectie_lista_generic, null);

        builder.setView(v);

        LinearLayout layout = v.findViewById(R.id.parentLayoutPopup);
        txtCautareTipdocu = v.findViewById(R.id.txtSearch);
        cmdCautareTipdocu = v.findViewById(R.id.cmdCautCriteriu);

        listaTipuriDoc = v.findViewById(R.id.lstRezCautare);
        listaTipuriDoc.setDividerHeight(0);
        listaTipuriDoc.setAdapter(customAdapter);

        txtCautareTipdocu.setHint(ctx.getResources().getString(R.string.nume_partener));

        cmdCautareTipdocu.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    showTipuriDoc();
                }
            }
        );

        // Cancelling closes the dialog without calling selectTipdocu.
        builder.setNegativeButton(ctx.getResources().getString(R.string.renunt), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.cancel();
                }
            }
        );
        dialogTipuriDoc = builder.create();
        Biblio.setLanguage(ctx);
        dialogTipuriDoc.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogTipuriDoc.show();
    }

    /**
     * Each press starts a separate LoadDate on the shared thread pool.
     */
    private void showTipuriDoc()
    {
        LoadDate ld = new LoadDate();
        ld.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void selectTipdocu(Tipdocu tipDocu)
    {
        //un metoda care va fi suprascrisa la runtime
    }

    /**
     * Only valid after showPopup has created the dialog.
     */
    public void closeDialog()
    {
        dialogTipuriDoc.dismiss();
    }

    //crearea unui adapter personalizat
    class CustomAdapterTipDocum extends BaseAdapter
    {
        public CustomAdapterTipDocum()
        {

        }

        /**
         * Returns the size of tipuriDocum, or 0 when it is null; the field is read fresh each
         * time, so swapping it and notifying updates the list.
         */
        @Override
        public int getCount()
        {
            if(tipuriDocum != null)
            {
                return tipuriDocum.size();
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
         * Inflates a new row_rounded on every call, so the color and bold style set for one row
         * never reach another.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            convertView = ctxAct.getLayoutInflater().inflate(R.layout.row_rounded, null);

            TextView mainText = convertView.findViewById(R.id.mainText);
            TextView subText1 = convertView.findViewById(R.id.subText1);
            TextView subText2 = convertView.findViewById(R.id.subText2);
            LinearLayout rightLayout = convertView.findViewById(R.id.rightLayout);

            rightLayout.setVisibility(View.GONE);

            // Cleared first so a blank name leaves it empty with the default style; a name of "
            // Invoice " shows trimmed as "Invoice".
            mainText.setText("");
            if(!tipuriDocum.get(position).getDenDocum().trim().isEmpty())
            {
                mainText.setText(tipuriDocum.get(position).getDenDocum().trim());
                mainText.setTextColor(Color.parseColor("#092b47"));
                mainText.setTypeface(null, Typeface.BOLD);
            }
            // The code always shows in black, whether or not a name exists.
            subText1.setText(tipuriDocum.get(position).getTip_docum().trim());
            subText1.setTextColor(Color.BLACK);
            subText2.setTextColor(Color.RED);

            return  convertView;
        }
    }

    /**
     * tipdocu_local starts as an empty list and is what onPostExecute publishes.
     */
    private class LoadDate extends AsyncTask<Void,Void,Void>
    {
        ArrayList<Tipdocu> tipdocu_local = new ArrayList<>();

        @Override
        protected void onPreExecute()
        {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati), ctx.getResources().getString(R.string.afisare_tipuri_documente) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids)
        {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            // Swaps the reference before the loader closes; both branches below refresh the
            // adapter.
            tipuriDocum = tipdocu_local;

            sl.endLoader();

            // An empty result empties the list and shows a toast.
            if(tipuriDocum.isEmpty())
            {
                customAdapter.notifyDataSetChanged();
                Toast.makeText(ctx, ctx.getResources().getString(R.string.nu_exista_date_dupa_criterii), Toast.LENGTH_SHORT).show();
            }
            else
            {
                customAdapter.notifyDataSetChanged();
            }
        }
    }
}
