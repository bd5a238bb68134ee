/*
 * Lets the user pick a date interval and returns it to the caller as two yyyyMMdd strings under
 * "din_data" and "la_data". Start values come from the matching intent extras, parsed with
 * Biblio.stringToDate, or default to the current date. The mere presence of the "sarcini" key
 * hides the start-date controls, but the start date is still returned. Each date button opens a
 * DatePickerFragment seeded with its current value; the set listeners clamp the choice so the
 * start never falls after the end, then afis_data redraws both buttons as dd.MM.yyyy.
 */
package com.welsabex.gestselmobile;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class aleg_peri extends AppCompatActivity {

    private Button cmdDin_data;
    private Button cmdLa_data;
    private Date myDin_data;
    private Date myLa_data;
    private Button cmdAccept;
    /**
     * Only the presence of the "sarcini" key matters; its value is never read.
     */
    private Boolean esteSarcina=false;
    private TextView lblDin_data;
    private Biblio myBiblio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aleg_peri);
        myDin_data=new Date();
        myLa_data=new Date();

        Bundle b= getIntent().getExtras();
        if(b!=null) {
            if(b.containsKey("din_data")) {
                myDin_data= Biblio.stringToDate(b.getString("din_data"));
            }
            if(b.containsKey("sarcini")) {
                esteSarcina= true;
            }
            if(b.containsKey("la_data")) {
                myLa_data= Biblio.stringToDate(b.getString("la_data"));
            }

        }

        myBiblio=new Biblio();
        lblDin_data=(TextView) findViewById(R.id.lblDin_data );
        cmdDin_data = (Button) findViewById(R.id.cmdDin_data);
        cmdDin_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDin_data();
            }
        });
        // ascundere componente



        if (esteSarcina==true) {
            cmdDin_data.setVisibility(View.INVISIBLE);
            lblDin_data.setVisibility(View.INVISIBLE);
        }

        cmdLa_data = (Button) findViewById(R.id.cmdLa_data);
        cmdLa_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLa_data();
            }
        });
        cmdAccept = (Button) findViewById(R.id.cmdAccept);
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent output = new Intent();
                SimpleDateFormat currentDate = new SimpleDateFormat("yyyyMMdd");
                String thisDate = currentDate.format(myDin_data);
                output.putExtra("din_data",thisDate);
                thisDate = currentDate.format(myLa_data);
                output.putExtra("la_data",thisDate);
                // Both dates are returned as yyyyMMdd text with RESULT_CANCELED, so the caller
                // must read the extras regardless of the result code.
                setResult(RESULT_CANCELED, output);
                finish();
            }
        });
        afis_data();
    }


    DatePickerDialog.OnDateSetListener ondin_data = new DatePickerDialog.OnDateSetListener() {
        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String myData;
            SimpleDateFormat MyFormat;
            // monthOfYear counts from zero, hence the +1; padding month and day to two digits
            // gives the fixed-width yyyyMMdd text the parser below expects.
            myData=String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear+1),2,"0") + Biblio.padLeft(String.valueOf(dayOfMonth),2,"0");

            MyFormat = new SimpleDateFormat("yyyyMMdd");
            try {
                // If parsing fails, myDin_data keeps its old value and the buttons are still
                // redrawn. A start later than the end is replaced by the end date; for example,
                // with the end on the 10th, picking the 15th gives the 10th.
                myDin_data = MyFormat.parse(myData);
                if (myDin_data.compareTo(myLa_data)>0){
                    myDin_data=myLa_data;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            afis_data();
        }
    };
    DatePickerDialog.OnDateSetListener onla_data = new DatePickerDialog.OnDateSetListener() {
        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String myData;
            SimpleDateFormat MyFormat;
            myData=String.valueOf(year)+Biblio.padLeft(String.valueOf(monthOfYear+1),2,"0") + Biblio.padLeft(String.valueOf(dayOfMonth),2,"0");

            MyFormat = new SimpleDateFormat("yyyyMMdd");
            try {
                myLa_data = MyFormat.parse(myData);
                // Mirror of the start rule: an end earlier than the start is raised to the start
                // date, so the interval never turns negative.
                if (myLa_data.compareTo(myDin_data)<0){
                    myLa_data=myDin_data;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            afis_data();
        }
    };

    private void showDin_data() {
        DatePickerFragment date = new DatePickerFragment();
        Calendar c = Calendar.getInstance();
        c.setTime(myDin_data);
        //asta se afiseaza cand se deschide
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, the same convention as the date picker, so the value is
        // passed on without adjustment.
        args.putInt("month",c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        date.setCallBack(ondin_data);
        date.show(getSupportFragmentManager(), "Date Picker");
    }

    private void showLa_data() {
        DatePickerFragment date = new DatePickerFragment();
        Calendar c = Calendar.getInstance();
        c.setTime(myLa_data);
        //asta se afiseaza cand se deschide
        Bundle args = new Bundle();
        args.putInt("year", c.get(Calendar.YEAR));
        args.putInt("month",c.get(Calendar.MONTH));
        args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        date.setCallBack(onla_data);
        date.show(getSupportFragmentManager(), "Date Picker");
    }

    private void afis_data() {
        // Shows the dates on the buttons in day.month.year form, unlike the yyyyMMdd form returned
        // to the caller.
        SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");
        String thisDate = currentDate.format(myDin_data);
        cmdDin_data.setText(thisDate);
        thisDate = currentDate.format(myLa_data);
        cmdLa_data.setText(thisDate);
    }


    @Override
    public  boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every menu item, though only the home button closes the screen.
        return true;
    }

}
