/*
 * Shows the harvest menu for one parcel in offline mode. onCreate looks up the parcel in the local
 * database by the "cod_parcel" extra and keeps it in parcela, which every button handler then
 * reads. The add button opens colect_date_offline and the view button opens
 * viz_date_colectate_offline; both pass the same code on. The cancel button closes the screen. A
 * config rule can block adding harvests to a parcel not created today, and the dark mode setting
 * recolours the views after the buttons are bound.
 */
package com.welsabex.gestselmobile.ModulColectare.Offline;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.DBAdapter;
import com.welsabex.gestselmobile.ModulColectare.Models.Parcela;
import com.welsabex.gestselmobile.ModulColectare.Models.Recoltare;
import com.welsabex.gestselmobile.ModulColectare.Utils.RecoltareBiblio;
import com.welsabex.gestselmobile.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class meniu_recoltare_offline extends AppCompatActivity {
    Button cmdAddDate;

    Button cmdVizDate;

    Button cmdDateParcela;

    Button cmdRenunt;

    Parcela parcela;

    Vibrator vib;

    TextView denumireParcela;

    TextView produsParcela;

    ConstraintLayout parentLayout;

    private boolean darkMode = false;

    ArrayList<Recoltare> recoltari = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viz_meniu_recoltare);
        Bundle b = getIntent().getExtras();

        // Every later use of parcela needs this lookup to produce a row; with no extras or no
        // matching row, parcela stays null.
        if(b != null){
            DBAdapter db = new DBAdapter(this);
            db.open();
            Cursor c = db.getParcelaByCod(b.getString("cod_parcel"));
            if(c!=null){
                // If the cursor returns several rows, each one overwrites parcela, so the last row
                // is the one kept.
                while (c.moveToNext()){
                    boolean scan_recipient;
                    // Columns 6 and 7 hold integer flags: exactly 1 means true, and 0 or any other
                    // value means false.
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
                    // The US locale makes day and month names parse as English whatever the device
                    // language is. Text that does not match leaves d null, and the parcel is still
                    // built with a null date.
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
        parentLayout = (ConstraintLayout) findViewById(R.id.parentLayout);
        vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        denumireParcela = (TextView) findViewById(R.id.denumireParcela);
        produsParcela = (TextView) findViewById(R.id.produsParcela);
        denumireParcela.setText("Parcela: " + parcela.getDenumire());
        produsParcela.setText("");
        cmdAddDate = (Button) findViewById(R.id.cmdAddDate);
        cmdAddDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same-day check runs only when the config entry is exactly "ON". Both
                // branches vibrate, but only the else branch opens the collection screen, carrying
                // the parcel code as "cod_parcel".
                if(Biblio.daconfig("RECOLTARI PARCELA DATA CURENTA").equals("ON") && !RecoltareBiblio.isSameDay(parcela.getData(),new Date())){
                    vib.vibrate(150);
                    Toast.makeText(meniu_recoltare_offline.this, "Parcela nu a fost creata azi - recoltare interzisa!", Toast.LENGTH_SHORT).show();
                }else{
                    vib.vibrate(150);
                    Intent intent = new Intent(meniu_recoltare_offline.this,colect_date_offline.class);
                    Bundle b = new Bundle();
                    b.putString("cod_parcel", parcela.getCod());
                    intent.putExtras(b);
                    startActivity(intent);
                }

            }
        });
        cmdVizDate = (Button) findViewById(R.id.cmdVizDate);
        cmdVizDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                Intent intent = new Intent(meniu_recoltare_offline.this,viz_date_colectate_offline.class);
                Bundle b = new Bundle();
                b.putString("cod_parcel", parcela.getCod());
                intent.putExtras(b);
                startActivity(intent);
            }
        });
        cmdDateParcela = (Button) findViewById(R.id.cmdDateParcela);
        // This button is hidden here, yet setDarkMode still recolours it.
        cmdDateParcela.setVisibility(View.GONE);
        cmdRenunt = (Button) findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                finish();
            }
        });
        if(Biblio.daconfig("DARK MODE").equals("ON")){
            darkMode = true;
        }
        // Styling runs last, after every view field is assigned, because setDarkMode reads all of
        // them.
        if(darkMode){
            setDarkMode();
        }
    }

    private void setDarkMode() {
        parentLayout.setBackgroundColor(Color.BLACK);
        cmdRenunt.setBackgroundColor(Color.RED);
        cmdRenunt.setTextColor(Color.WHITE);
        cmdDateParcela.setBackgroundColor(Color.DKGRAY);
        cmdDateParcela.setTextColor(Color.WHITE);
        cmdVizDate.setBackgroundColor(Color.DKGRAY);
        cmdVizDate.setTextColor(Color.WHITE);
        cmdAddDate.setBackgroundColor(Color.DKGRAY);
        cmdAddDate.setTextColor(Color.WHITE);
    }

    /**
     * The empty override swallows the back key, so cmdRenunt is the only way off this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
