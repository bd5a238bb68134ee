/*
 * Lists every parcel stored in the local database and lets the user open the offline harvest menu
 * for one of them. onCreate wires the list and applies the dark mode setting. try_get_date then
 * reads all parcels into parcele on a worker thread and binds CustomAdapter on the UI thread once
 * reading ends. A tap passes the tapped parcel's code as "cod_parcel" to meniu_recoltare_offline;
 * a long press only shows that code in a toast. Both handlers rely on list positions matching
 * indexes in parcele.
 */
package com.welsabex.gestselmobile.ModulColectare.Offline;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.DBAdapter;
import com.welsabex.gestselmobile.ModulColectare.Models.Parcela;
import com.welsabex.gestselmobile.ModulColectare.Models.Produs;
import com.welsabex.gestselmobile.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class viz_recoltari_offline extends AppCompatActivity {
    private ProgressDialog PDiag;

    private ArrayList<Parcela> parcele = new ArrayList<>();

    private ArrayList<Produs> produseParcele = new ArrayList<>();

    private ListView lstDate;

    private ImageButton cmdAdaug;

    private boolean darkMode = false;

    Vibrator vib;

    DBAdapter db;

    private ProgressDialog PDiag1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viz_recoltari);
        lstDate = (ListView) findViewById(R.id.lstDate);
        vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // position indexes parcele directly, which works because the adapter renders parcele in
        // the same order.
        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(viz_recoltari_offline.this,meniu_recoltare_offline.class);
                Bundle b = new Bundle();
                b.putString("cod_parcel", parcele.get(position).getCod());
                intent.putExtras(b);
                vib.vibrate(150);
                startActivity(intent);
            }
        });
        lstDate.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so the tap handler does not also fire.
                Toast.makeText(viz_recoltari_offline.this, parcele.get(position).getCod(), Toast.LENGTH_LONG).show();
                return true;
            }
        });
        if(Biblio.daconfig("DARK MODE").equals("ON")){
            darkMode = true;
        }
        cmdAdaug = (ImageButton) findViewById(R.id.cmdAdaug);
        // The add button from the shared layout is hidden on this screen.
        cmdAdaug.setVisibility(View.GONE);
        if(darkMode){
            lstDate.setBackgroundColor(Color.GRAY);
        }
        // db is kept as a field because get_date opens it later on the worker thread.
        db = new DBAdapter(this);
        try_get_date();
    }

    private void try_get_date() {
        PDiag = ProgressDialog.show(this, "Asteptati", "Afisare parcele...", true);
        // get_date runs off the UI thread. Only dismissing the dialog and setting the adapter are
        // posted back, because views may be touched only on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                get_date();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PDiag.dismiss();
                        CustomAdapter customAdapter = new CustomAdapter();
                        lstDate.setAdapter(customAdapter);
                    }
                });

            }
        }).start();
    }

    private void get_date() {
        db.open();
        Cursor c = db.getParcele();
        if(c!=null){
            while (c.moveToNext()){
                boolean scan_recipient;
                // The flags in columns 6 and 7 count as true only when they are exactly 1.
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
                SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
                try {
                    // Date text that does not match the US-locale pattern leaves d null, and the
                    // row then shows an empty date.
                    d = sdf.parse(c.getString(4));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Rows are appended in cursor order, which becomes the list order.
                parcele.add(new Parcela(c.getString(1),c.getString(3),d,c.getFloat(5),scan_recipient,cant_fixa,c.getString(2),c.getString(8),c.getFloat(9)));
            }
            c.close();
        }
    }

    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return parcele.size();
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
            View view = getLayoutInflater().inflate(R.layout.row, null);
            TextView mainText = (TextView)view.findViewById(R.id.mainText);
            TextView subText1 = (TextView) view.findViewById(R.id.subText1);
            TextView subText2 = (TextView) view.findViewById(R.id.subText2);
            Parcela parcelaCurenta = parcele.get(position);
            mainText.setText("Parcela: " + parcelaCurenta.getDenumire());
            // The date is shown as day.month.year; a null date gives "Data: " with nothing after
            // it.
            DateFormat format = new SimpleDateFormat("dd.MM.yyyy");
            String prettyDate = parcelaCurenta.getData() != null ? format.format(parcelaCurenta.getData()) : "";
            subText1.setText("Data: " + prettyDate);
            // For a fixed-quantity parcel with quantity 12.5 this gives "Cantitate fixă: da -
            // 12.5". The next line appends the scan flag on a new line after whatever text this
            // sets.
            subText2.setText(parcelaCurenta.isCantitateFiexa()?"Cantitate fixă: da - " + parcelaCurenta.getCantitate():"Cantitate fixă: nu");
            subText2.setText(subText2.getText() + "\nScanare recipient: " + (parcelaCurenta.isCuScanareCodRecipient()?"da":"nu"));
            // Dark mode overrides every text colour in the row and makes its background black.
            if(darkMode) {
                mainText.setTextColor(Color.RED);
                subText1.setTextColor(Color.WHITE);
                subText2.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.BLACK);
            }
            return view;
        }
    }
}
