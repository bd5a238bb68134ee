/*
 * Lists the harvest records stored locally for one parcel, marks each as synchronised or not, and
 * can show their summed quantity. onCreate loads the parcel from the "cod_parcel" extra the same
 * way the menu screen does. try_get_date then reads the parcel's harvests into recoltari and binds
 * CustomAdapter, which renders one row per record. The options menu offers only a total action,
 * which showTotal computes from recoltari and shows in a modal dialog. parcela must be loaded
 * before try_get_date, because getRecoltari queries by its code.
 */
package com.welsabex.gestselmobile.ModulColectare.Offline;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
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
import com.welsabex.gestselmobile.DBAdapter;
import com.welsabex.gestselmobile.ModulColectare.Models.Parcela;
import com.welsabex.gestselmobile.ModulColectare.Models.Recoltare;
import com.welsabex.gestselmobile.ModulColectare.Models.RecoltareOffline;
import com.welsabex.gestselmobile.ModulColectare.Utils.RecoltareBiblio;
import com.welsabex.gestselmobile.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class viz_date_colectate_offline extends AppCompatActivity {
    Parcela parcela;

    ProgressDialog PDiag;

    ListView lstDate;

    Button cmdRenunt;

    ConstraintLayout mainLayout;
    boolean darkMode = false;

    ArrayList<RecoltareOffline> recoltari = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viz_date_colectate);
        Bundle b = getIntent().getExtras();
        if(b != null){
            DBAdapter db = new DBAdapter(this);
            db.open();
            Cursor c = db.getParcelaByCod(b.getString("cod_parcel"));
            if(c!=null){
                // The last matching row wins. Missing extras or no matching row leave parcela
                // null, yet getRecoltari and every list row need it.
                while (c.moveToNext()){
                    boolean scan_recipient;
                    if(c.getInt(6) == 1){
                        scan_recipient = true;
                    }else{
                        scan_recipient = false;
                    }
                    boolean cant_fixa;
                    if(c.getInt(7) == 1){
                        cant_fixa = true;
                    }else{
                        cant_fixa = false;
                    }
                    Date d = null;
                    // A date that fails to parse leaves d null, and the parcel is still created.
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
                    try {
                        d = sdf.parse(c.getString(4));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    parcela = new Parcela(c.getString(1),c.getString(3),d,c.getFloat(5),scan_recipient,cant_fixa,c.getString(2),c.getString(8),c.getFloat(9));
                }
                c.close();
            }
            db.close();
        }
        cmdRenunt = (Button) findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lstDate = (ListView) findViewById(R.id.lstDate);
        mainLayout = (ConstraintLayout) findViewById(R.id.mainLayout);
        // Taps on rows are accepted but do nothing.
        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        if(Biblio.daconfig("DARK MODE").equals("ON")){
            darkMode = true;
        }
        if(darkMode){
            mainLayout.setBackgroundColor(Color.BLACK);
        }
        // Loading starts only after darkMode is settled, because the adapter reads it for each
        // row.
        try_get_date();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meniu,menu);
        // Only the total action is offered; the search item from the shared menu is hidden.
        menu.findItem(R.id.total).setVisible(true);
        menu.findItem(R.id.search_opt).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.total){
            showTotal();
        }
        return super.onOptionsItemSelected(item);
    }

    private void try_get_date() {
        // The indeterminate progress dialog is shown first and is dismissed only in the UI task
        // posted below.
        PDiag = ProgressDialog.show(this, "Așteptați", "Încărcare date", true);

        // getRecoltari runs here on the calling thread, before the worker starts, so recoltari is
        // fully filled when the adapter is built. The worker thread only posts the adapter binding
        // back to the UI thread.
        getRecoltari();
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomAdapter customAdapter = new CustomAdapter();
                        lstDate.setAdapter(customAdapter);
                        PDiag.dismiss();
                    }
                });
            }
        }).start();

    }

    private void showTotal() {
        // Sums every record's quantity as a float. An empty list shows 0.0, and quantities 2.5 and
        // 1.5 show "Total cantitate: 4.0".
        float total = 0f;
        for (Recoltare r : recoltari
             ) {
            total+=r.getCantitate();
        }
        showMessageDialog("Total cantitate: " + total);
    }

    /**
     * Appends to recoltari without clearing it, so each call adds all of the parcel's rows again.
     */
    private void getRecoltari(){
        DBAdapter db = new DBAdapter(this);
        db.open();
        Cursor c = db.getRecoltari(parcela.getCod());
        if(c!=null){
            while (c.moveToNext()){
                SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
                Date d = null;
                try {
                    // Column 7 is parsed with the same US-locale pattern as the parcel date; a
                    // mismatch leaves the record's date null.
                    d = sdf.parse(c.getString(7));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                boolean sincronizat;
                // Only a stored value of exactly 1 marks the record as synchronised.
                if(c.getInt(9) == 1){
                    sincronizat = true;
                }else{
                    sincronizat = false;
                }
                recoltari.add(new RecoltareOffline(c.getString(1),c.getString(3),c.getString(2),c.getString(4),c.getString(8),c.getFloat(5),c.getString(6),d,sincronizat));
            }
            c.close();
        }
        db.close();
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * The row count follows recoltari. getItem and getItemId return fixed placeholder values, so
     * rows are addressed only by position.
     */
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return recoltari.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call and convertView is ignored, so no recycled
            // view carries state over from another record.
            View view = getLayoutInflater().inflate(R.layout.row, null);
            TextView mainText = (TextView)view.findViewById(R.id.mainText);
            TextView subText1 = (TextView) view.findViewById(R.id.subText1);
            TextView subText2 = (TextView) view.findViewById(R.id.subText2);
            mainText.setText("Cod card culegator: " + recoltari.get(position).getCodCulegator());
            subText1.setText("Parcela: " + parcela.getDenumire() + "\nCalificativ: " + recoltari.get(position).getCalitate() + "\nData: " + RecoltareBiblio.getDateTimeStringFromDate(recoltari.get(position).getDataOra()));
            // The status colour is set per record: green "Sincronizat" or red "Nesincronizat".
            // Dark mode below leaves subText2 alone, so this colour stays.
            if(recoltari.get(position).isSincronizat()){
                subText2.setTextColor(Color.GREEN);
                subText2.setText("Sincronizat");
            }else{
                subText2.setTextColor(Color.RED);
                subText2.setText("Nesincronizat");
            }
            if(darkMode) {
                mainText.setTextColor(Color.RED);
                subText1.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.BLACK);
            }

            return view;
        }
    }

    /**
     * Shows a modal info dialog whose only exit is the OK button.
     */
    private void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Info");
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        final AlertDialog dialog = builder.create();
        // The positive button exists only once the dialog is shown, so its listener is replaced in
        // onShow with one that dismisses the dialog explicitly.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }

                });
            }

        });
        // Touches outside the dialog and the back key are both ignored, so OK is the only way to
        // close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }
}
