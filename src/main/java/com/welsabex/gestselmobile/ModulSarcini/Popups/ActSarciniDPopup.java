/*
 * Shows a modal list dialog of the detail records that SarciniDA.getAllSarciniD returns for one
 * internal number (nr_intern). showPopup builds and shows the dialog with the adapter bound to an
 * empty map, then starts LoadDate. LoadDate shows the loader, fetches the records on a worker
 * thread and, back on the UI thread, swaps them into sarciniD and refreshes the list. The adapter
 * treats sarciniD as parallel column lists keyed by field name, with the row count taken from the
 * "username" list. If no rows come back, a toast is shown and the dialog closes instead of staying
 * empty.
 */
package com.welsabex.gestselmobile.ModulSarcini.Popups;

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

import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.ModulSarcini.DataAccess.SarciniDA;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ActSarciniDPopup
{
    Button cmdCautareSarD;
    EditText txtCautareSarD;
    ListView listaSarD;
    /**
     * Stays null when the context passed in is not an Activity; showPopup then returns without
     * showing anything.
     */
    Activity ctxAct=null;
    AlertDialog dialogSarD;
    private CustomAdapterSelectSarD customAdapter = new CustomAdapterSelectSarD();
    Context ctx;
    WelsabexLoader sl;
    /**
     * Column-oriented data: each key maps to one list, and index i across all lists forms row i.
     * It starts empty so getCount returns 0 until the load finishes, and onPostExecute replaces
     * the whole map rather than filling it.
     */
    private HashMap<String, ArrayList<String>> sarciniD = new HashMap<>();
    String nr_intern;
    protected SarciniDA sda;

    public ActSarciniDPopup(Context _ctx,String _nr_intern)
    {
        ctx=_ctx;
        if(_ctx instanceof Activity)
            ctxAct=(Activity)_ctx;

        sda = new SarciniDA(ctx);
        sl=new WelsabexLoader(ctxAct);
        nr_intern=_nr_intern;
    }
    public void showPopup()
    {
        final AlertDialog.Builder alertDialogBuilderVSarOre = new AlertDialog.Builder(ctx);

        // Without an Activity there is no LayoutInflater for the dialog view, so the popup is
        // skipped.
        if(ctxAct==null)
        {
            return;
        }

        LayoutInflater layoutInflaterVSarOre = ctxAct.getLayoutInflater();

        alertDialogBuilderVSarOre.setTitle(ctx.getResources().getString(R.string.viz_ore_lucrate));

        View view = layoutInflaterVSarOre.inflate(R.layout.popup_selectie_lista_generic,null);

        alertDialogBuilderVSarOre.setView(view);
        LinearLayout parentLayout = (LinearLayout)view.findViewById(R.id.parentLayoutPopup);

        txtCautareSarD=(EditText)view.findViewById(R.id.txtSearch);
        cmdCautareSarD=(Button)view.findViewById(R.id.cmdCautCriteriu);

        // The shared list layout includes a search box and button; this popup shows a fixed set of
        // rows, so both are hidden.
        txtCautareSarD.setVisibility(View.GONE);
        cmdCautareSarD.setVisibility(View.GONE);

        listaSarD = (ListView) view.findViewById(R.id.lstRezCautare);
        listaSarD.setDividerHeight(0);
        listaSarD.setAdapter(customAdapter);

        // The only button is labelled with R.string.renunt and just closes the dialog.
        alertDialogBuilderVSarOre.setPositiveButton(ctx.getResources().getString(R.string.renunt),new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                closeDialog();
            }
        });

        dialogSarD = alertDialogBuilderVSarOre.create();
        dialogSarD.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogSarD.show();
        // Touches outside the dialog no longer dismiss it.
        dialogSarD.setCanceledOnTouchOutside(false);

        // Loading starts only after dialogSarD exists, because onPostExecute may call closeDialog
        // on it.
        showSarciniD();
    }

    private void showSarciniD()
    {
        LoadDate loader=new LoadDate();
        // THREAD_POOL_EXECUTOR lets this load run alongside other AsyncTasks instead of queuing on
        // the default serial executor.
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Dismisses the dialog built by showPopup, so it is only valid after showPopup has created
     * dialogSarD.
     */
    public void closeDialog()
    {
        dialogSarD.dismiss();
    }

    class CustomAdapterSelectSarD extends BaseAdapter
    {

        // constructor
        public CustomAdapterSelectSarD()
        {
        }

        @Override
        public int getCount()
        {
            // Three entries in "username" give three rows, and getView then reads indexes 0 to 2
            // from every other column list, so those lists must be at least as long.
            if(sarciniD.get("username")!=null)
                return sarciniD.get("username").size();
            else
                return 0;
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new row view is inflated on every call; convertView is not reused.
            convertView = ctxAct.getLayoutInflater().inflate(R.layout.row_rounded,null);

            TextView titlu=(TextView)convertView.findViewById(R.id.mainText);
            TextView detalii=(TextView)convertView.findViewById(R.id.subText1);
            TextView detalii2=(TextView)convertView.findViewById(R.id.subText2);
            LinearLayout rightLayout=(LinearLayout)convertView.findViewById(R.id.rightLayout);
            // All details go into subText1 as one multi-line string, so the row's right area and
            // second sub-line are hidden.
            rightLayout.setVisibility(View.GONE);
            detalii2.setVisibility(View.GONE);


            // Each line pairs a label with the value at the same position; the first line also
            // puts dataz[position] in parentheses after data[position].
            String info=ctx.getResources().getString(R.string.data)+": "+sarciniD.get("data").get(position)+" ("+sarciniD.get("dataz").get(position)+")\n"+
                        ctx.getResources().getString(R.string.dintrodus)+": "+sarciniD.get("data_intr").get(position)+"\n"+
                        ctx.getResources().getString(R.string.olucrate)+": "+sarciniD.get("ore").get(position)+"\n"+
                        ctx.getResources().getString(R.string.carac)+": "+sarciniD.get("caracter").get(position)+"\n"+
                        ctx.getResources().getString(R.string.obs)+": "+sarciniD.get("observatii").get(position)+"\n"+
                        ctx.getResources().getString(R.string.detalii)+": "+sarciniD.get("detalii").get(position);

            // Only the username is trimmed; the other values are shown as stored.
            titlu.setText(sarciniD.get("username").get(position).trim());
            detalii.setText(info);

            return convertView;
        }
    }
    private class LoadDate extends AsyncTask<Void, Void, Void>
    {
        /**
         * Holds the result between the worker thread and the UI thread; it starts empty.
         */
        HashMap<String, ArrayList<String>> sarD_local=new HashMap<>();
        @Override
        protected  void onPreExecute()
        {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati),ctx.getResources().getString(R.string.afisare_sarOre)+"...");
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // Runs on a worker thread and writes only sarD_local; sarciniD, which the adapter
            // reads on the UI thread, is replaced only in onPostExecute.
            sarD_local=sda.getAllSarciniD(nr_intern);
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // Swapping the map before notifyDataSetChanged makes the adapter recount rows from the
            // new "username" list.
            sarciniD=sarD_local;
            sl.endLoader();

            // A missing or empty "username" list means no rows, so the user gets a toast and the
            // dialog closes.
            if(sarciniD.get("username")==null || sarciniD.get("username").isEmpty())
            {
                Toast.makeText(ctx, ctx.getResources().getString(R.string.detalierea_orelor_lucrate_nu_exista), Toast.LENGTH_SHORT).show();
                closeDialog();
            }
            else
            {
                customAdapter.notifyDataSetChanged();
            }



        }
    }
}
