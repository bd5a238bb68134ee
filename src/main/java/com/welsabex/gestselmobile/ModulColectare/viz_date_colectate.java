/*
 * Activity listing every harvest record of one parcel, one row per record with picker name and
 * birth date, product and unit, quality, quantity and date. An options-menu item shows the summed
 * quantity. onCreate loads the parcel and all parcel products on the UI thread from the intent's
 * code. try_get_date then loads the records and all pickers and installs CustomAdapter, whose rows
 * find picker and product by code in those lists. Back is disabled, so only the cancel button
 * closes the screen.
 */
package com.welsabex.gestselmobile.ModulColectare;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.CulegatorDA;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.ParcelaDA;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.ProdusDA;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.RecoltareDA;
import com.welsabex.gestselmobile.ModulColectare.Models.Culegator;
import com.welsabex.gestselmobile.ModulColectare.Models.Parcela;
import com.welsabex.gestselmobile.ModulColectare.Models.Produs;
import com.welsabex.gestselmobile.ModulColectare.Models.Recoltare;
import com.welsabex.gestselmobile.ModulColectare.Utils.RecoltareBiblio;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;

public class viz_date_colectate extends AppCompatActivity {
    Button cmdRenunt;
    ListView lstDate;
    Parcela parcela;
    ProgressDialog PDiag;
    ConstraintLayout mainLayout;
    boolean darkMode = false;
    private ArrayList<Produs> produseParcele = new ArrayList<Produs>();
    private ArrayList<Culegator> culegatori = new ArrayList<Culegator>();
    ArrayList<Recoltare> recoltari = new ArrayList<Recoltare>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viz_date_colectate);

        final Bundle b = getIntent().getExtras();
        if (b != null) {
            ParcelaDA pda = new ParcelaDA(this);
            ProdusDA prda = new ProdusDA(this);
            // Both lookups run synchronously on the UI thread before the layout is wired up.
            parcela = pda.getParcelaByCod(b.getString("cod_parcel"));
            produseParcele = prda.getAllProduseParcele();
        }

        cmdRenunt = (Button) findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                finish();
            }
        });

        lstDate = (ListView) findViewById(R.id.lstDate);
        mainLayout = findViewById(R.id.mainLayout);
        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        if (Biblio.daconfig("DARK MODE").equals("ON")) {
            darkMode = true;
        }
        if (darkMode) {
            mainLayout.setBackgroundColor(Color.BLACK);

        }

        // Called last, after lstDate and mainLayout have been found, because its UI runnable sets
        // the list adapter.
        try_get_date();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meniu, menu);
        // The shared menu resource is inflated, and only the total item is made visible here.
        menu.findItem(R.id.total).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.total) {
            showTotal();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Linear search over the products loaded in onCreate. Returns the first product whose code
     * matches, or null if none does.
     */
    private Produs getProdusByCod(String codCautat) {
        for (Produs p : produseParcele) {
            if (p.getCod().contentEquals(codCautat))
                return p;
        }
        return null;
    }

    /**
     * Searches the pickers loaded by try_get_date. The list is empty until that load runs, so
     * every call returns null before then.
     */
    public Culegator getCulegatorByCod(String cod) {
        for (Culegator c : culegatori) {
            if (c.getCod().contentEquals(cod))
                return c;
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // back navigation disabled
    }

    private void try_get_date() {
        PDiag = ProgressDialog.show(viz_date_colectate.this, "A\u0219tepta\u021bi", "\u00cenc\u0103rcare date", true);
        new Thread(new Runnable() {
            public void run() {

                // The worker thread only posts work back, so the record and picker queries and the
                // adapter setup all run on the UI thread. The progress dialog is dismissed right
                // after the list gets its adapter.
                viz_date_colectate.this.runOnUiThread(new Runnable() {
                    public void run() {

                        RecoltareDA rda = new RecoltareDA(viz_date_colectate.this);
                        recoltari = rda.getAllRecoltariByCodParcela(parcela.getCod());
                        CulegatorDA cda = new CulegatorDA(viz_date_colectate.this);
                        culegatori = cda.getAll();
                        CustomAdapter customAdapter = new CustomAdapter();
                        lstDate.setAdapter(customAdapter);
                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Sums the quantities of the loaded records. For example, records of 12.5 and 7.5 give "Total
     * cantitate: 20.0". Before loading, the list is empty and the total is 0.0.
     */
    private void showTotal() {
        float total = 0;
        for (Recoltare r : recoltari) {
            total += r.getCantitate();
        }

        showMessageDialog("Total cantitate: " + total);
    }

    private void showMessageDialog(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(viz_date_colectate.this);
        builder.setTitle("Info");
        builder.setMessage(text);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        final AlertDialog dialog = builder.create();

        // The OK listener is set in onShow, when getButton can return the button, and simply
        // dismisses the dialog.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // The dialog cannot be cancelled by touching outside or pressing back; only OK closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }


    /**
     * Adapter over the activity's recoltari list: the row count follows that list. getItem returns
     * null and getItemId returns 0, so rows are identified only by position.
     */
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return recoltari.size();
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call, and the recycled view passed in is ignored.
            view = getLayoutInflater().inflate(R.layout.row, null);
            TextView mainText = view.findViewById(R.id.mainText);
            TextView subText1 = view.findViewById(R.id.subText1);
            TextView subText2 = view.findViewById(R.id.subText2);
            // The picker and product for a row are found by the record's codes in the cached
            // lists, and their fields are read directly.
            Culegator c = getCulegatorByCod(recoltari.get(position).getCodCulegator());
            mainText.setText(c.getNume() + " (" + c.getDataNastere() + ")");
            Produs p = getProdusByCod(recoltari.get(position).getCodProdus());
            // All record details go into subText1; subText2 only gets recolored in dark mode and
            // receives no text.
            subText1.setText("Parcela: " + parcela.getDenumire() + "\n" +
                    p.getDenumire() + "(" + p.getUm() + ")" + "\n" +
                    "Calificativ: " + recoltari.get(position).getCalitate() + "\n" +
                    "Cantitate: " + recoltari.get(position).getCantitate() + "\n" +
                    "Data: " + RecoltareBiblio.getDateTimeStringFromDate(recoltari.get(position).getDataOra()));

            // Dark mode is applied per row here because the row layout is inflated outside the
            // activity's main layout.
            if (darkMode) {
                mainText.setTextColor(Color.RED);
                subText1.setTextColor(Color.WHITE);
                subText2.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.BLACK);
            }

            return view;
        }
    }
}
