/*
 * Shows the list of subunits as soon as the popup opens and reports the tapped one through
 * selectSubunitate, which callers override. The data is a map from column names to parallel lists:
 * "id_organiz" holds the codes and "den_organi" the names, matched by index. showPopup hides the
 * search bar, builds the dialog, optionally adds a reset button and starts LoadDate. LoadDate
 * fetches the map from GenericDA off the main thread, then refreshes the adapter, or closes the
 * dialog when there are no subunits. Tapping a row does not close the dialog; the override can
 * call closeDialog.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PopupSelectieSubunitate
{
    Context ctx;
    Activity ctxAct = null;
    AlertDialog dialogSubunitati;
    ListView listaSubunitati;
    EditText txtCautareSubunitate;
    Button cmdCautareSubunitate;
    WelsabexLoader sl;
    ConstraintLayout layoutSearchBar;

    /**
     * Read only in showPopup, so setCuReset must be called before it for the reset button to
     * appear.
     */
    private boolean cuReset = false;

    private CustomAdapterSelectSubuni customAdapter = new CustomAdapterSelectSubuni();
    /**
     * Starts empty, so getCount returns 0 until LoadDate replaces the map.
     */
    private HashMap<String, ArrayList<String>> subunitati = new HashMap<>();

    protected GenericDA gda;
    /**
     * While true, showPopup makes the dialog ignore back presses and touches outside it.
     */
    private boolean faraTouchExterior = true;

    /**
     * ctxAct stays null for a non-Activity context, and showPopup then shows nothing.
     */
    public PopupSelectieSubunitate(Context context)
    {
        ctx = context;

        if(context instanceof Activity)
        {
            ctxAct = (Activity) context;
        }

        gda = new GenericDA(context);
        sl = new WelsabexLoader(ctxAct);
    }

    public void setCuReset(boolean cuReset)
    {
        this.cuReset = cuReset;
    }

    /**
     * Builds and shows the dialog, then starts loading right away, so the list fills without any
     * user action.
     */
    public void showPopup()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

        if(ctxAct == null) return;
        LayoutInflater inflater = ctxAct.getLayoutInflater();

        builder.setTitle(ctx.getResources().getString(R.string.selectare_subunitate));

        View v = inflater.inflate(R.layout.popup_selectie_lista_generic, null);

        builder.setView(v);

        if (cuReset)
        {
            // Passes two empty strings as the reset choice; as an AlertDialog button it also
            // dismisses the dialog.
            builder.setNeutralButton("Resetare", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        selectSubunitate("", "");
                    }
                }
            );
        }

        LinearLayout layout = v.findViewById(R.id.parentLayoutPopup);
        txtCautareSubunitate = v.findViewById(R.id.txtSearch);
        cmdCautareSubunitate = v.findViewById(R.id.cmdCautCriteriu);
        layoutSearchBar = v.findViewById(R.id.layoutSearchBar);
        // The generic layout carries a search bar; it is hidden because the list is loaded whole,
        // with no filter.
        txtCautareSubunitate.setVisibility(View.GONE);
        cmdCautareSubunitate.setVisibility(View.GONE);
        layoutSearchBar.setVisibility(View.GONE);

        listaSubunitati = v.findViewById(R.id.lstRezCautare);
        listaSubunitati.setDividerHeight(0);
        listaSubunitati.setAdapter(customAdapter);

        dialogSubunitati = builder.create();
        Biblio.setLanguage(ctx);
        dialogSubunitati.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogSubunitati.show();

        // Applied after show(), so it takes effect for later back presses and outside touches.
        if (faraTouchExterior)
        {
            dialogSubunitati.setCancelable(false);
            dialogSubunitati.setCanceledOnTouchOutside(false);
        }

        showSubunitati();
    }

    private void showSubunitati()
    {
        LoadDate ld = new LoadDate();
        ld.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Gets the code and trimmed name of the tapped row, or two empty strings from the reset
     * button.
     */
    public void selectSubunitate(String cod_subunit, String den_subunit)
    {
        //un metoda care va fi suprascrisa la runtime
    }

    public void closeDialog()
    {
        dialogSubunitati.dismiss();
    }

    public void setFaraClickInExterior()
    {
        this.faraTouchExterior = true;
    }

    //crearea unui adapter personalizat
    class CustomAdapterSelectSubuni extends BaseAdapter
    {
        public CustomAdapterSelectSubuni()
        {

        }

        /**
         * The count comes from the "id_organiz" list; a map without that key, as before loading,
         * gives 0.
         */
        @Override
        public int getCount()
        {
            if(subunitati.get("id_organiz") != null)
            {
                return subunitati.get("id_organiz").size();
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
         * Inflates a new row each time, hides the sub texts and the right side, and shows only the
         * trimmed name at this index of "den_organi". That list must be at least as long as
         * "id_organiz".
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            convertView = ctxAct.getLayoutInflater().inflate(R.layout.row_rounded, null);

            //se fac referinte catre componentele UI
            TextView mainText = convertView.findViewById(R.id.mainText);
            TextView subText1 = convertView.findViewById(R.id.subText1);
            TextView subText2 = convertView.findViewById(R.id.subText2);
            LinearLayout rightLayout = convertView.findViewById(R.id.rightLayout);

            subText1.setVisibility(View.GONE);
            subText2.setVisibility(View.GONE);
            rightLayout.setVisibility(View.GONE);

            //punem datele in acesate componente UI
            mainText.setText(subunitati.get("den_organi").get(position).trim());

            convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Code and name come from the same index of the two lists; the code is passed
                    // untrimmed and the name trimmed.
                    selectSubunitate(subunitati.get("id_organiz").get(position), subunitati.get("den_organi").get(position).trim());
                }
            }
            );

            return convertView;
        }
    }

    /**
     * Fetches the whole map on the thread pool with the loader showing, then publishes it on the
     * main thread.
     */
    private class LoadDate extends AsyncTask<Void,Void,Void>
    {
        HashMap<String, ArrayList<String>> subunitati_local = new HashMap<>();

        @Override
        protected void onPreExecute()
        {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati), ctx.getResources().getString(R.string.afisare_subunitati) + "...");
        }

        @Override
        protected Void doInBackground(Void... voids)
        {
            //se fac activitatile in fundal
            subunitati_local = gda.getSubunitati();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            subunitati = subunitati_local;

            sl.endLoader();

            // An empty "id_organiz" list closes the dialog at once, so the user never sees an
            // empty popup. The map must contain that key at this point.
            if(!subunitati.get("id_organiz").isEmpty())
            {
                customAdapter.notifyDataSetChanged();
            }
            else
            {
                closeDialog();
            }
        }
    }
}
