/*
 * Creates or edits one SQL server connection entry kept in local storage through DBAdapter. The
 * intent extras "id" and "estenou" pick the mode. When estenou equals "da", ignoring case, the
 * form starts empty and accept inserts through add_server. Otherwise the entry with that id is
 * loaded on a worker thread and shown, and accept updates it through updateServer. Accept first
 * requires non-empty name, server, instance and database fields, then saves, then returns
 * RESULT_OK.
 */
package com.welsabex.gestselmobile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ssqlservers extends AppCompatActivity {

	private Button cmdRenunt;
    private Button cmdAccept;
	private TextView txtNume;
	private TextView txtSqlserver;
	private TextView txtUser;
	private TextView txtPass;
	private TextView txtDbname;
    private TextView txtInstance;
    private TextView txtAdminsl;
    private String myNume="";
    private String mySqlserver="";
    private String myInstance="";
    private String myUser="";
    private String myPass="";
    private String myDbname="";
    private String myAdminsl="";
    private Biblio myBiblio;
    private  ProgressDialog PDiag;
    /**
     * Defaults to 0 when the extra is missing. It is the key for both getServer and updateServer.
     */
    private Integer myId=0;
    /**
     * Compared with "da", ignoring case, in both get_date and salvare_poz, so loading and saving
     * use the same mode.
     */
    private String myEstenou="";
    /**
     * Built at field initialisation with this activity as its context. It is opened and closed
     * around each use.
     */
    private DBAdapter db = new DBAdapter(this);

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ssqlservers);
        // Lifts StrictMode checks on the main thread, where salvare_poz does its DBAdapter writes
        // from the click handler.
        android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            myId = b.getInt("id",0);
            myEstenou = b.getString("estenou");
        }
        myBiblio=new Biblio();
        //----------------------------
		txtNume					=(TextView) findViewById(R.id.txtNume);
		txtSqlserver			=(TextView) findViewById(R.id.txtSqlserver);
        txtUser					=(TextView) findViewById(R.id.txtUser);
        txtPass					=(TextView) findViewById(R.id.txtPass);
        txtDbname				=(TextView) findViewById(R.id.txtDbname);
        txtInstance				=(TextView) findViewById(R.id.txtInstance);
        txtAdminsl   		    =(TextView) findViewById(R.id.txtAdminsl);
        //----------------------------
		cmdRenunt=(Button)findViewById(R.id.cmdRenunt);
		cmdRenunt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View vw) {
				finish();
			}
		});
        //---------------------------
        cmdAccept=(Button)findViewById(R.id.cmdAccept);
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vw) {
                boolean corect;
                corect=verificari();
                if (!corect){
                    return;
                }
                corect=salvare_poz();
                if (!corect){
                    return;
                }
                // RESULT_OK with an empty intent only tells the caller that an entry was saved.
                Intent intent=new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //-----------------------------------------
        try_get_date();
	}
    //-----------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so no menu selection reaches the superclass.
        return true;
    }
    //-----------------------------------
    private void try_get_date() {
        PDiag = ProgressDialog.show(this, "Asteptati", "Afisare date...", true);
        new Thread(new Runnable() {
            public void run() {
                // get_date catches its own exceptions, so the dismiss below always runs.
                get_date();
                runOnUiThread(new Runnable() {
                    public void run() {
                        PDiag.dismiss();
                        //-----------------------------------------------------
                        // schimbare de interfata pe thraed-ul Main/UI
                        //-----------------------------------------------------
                        try {
                            // For a new entry these are still the initial "" values, so the form
                            // shows empty.
                            txtNume.setText(myNume);
                            txtSqlserver.setText(mySqlserver);
                            txtInstance.setText(myInstance);
                            txtUser.setText(myUser);
                            txtPass.setText(myPass);
                            txtDbname.setText(myDbname);
                            txtInstance.setText(myInstance);
                            txtAdminsl.setText(myAdminsl);
                        }catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Eroare afisare informatii: "+e.getMessage()   , Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }
    //-------------------------------------------------------------------------------------------
    private void get_date(){
        try {
            // A new entry has nothing stored yet, so loading is skipped.
            if (!myEstenou.equalsIgnoreCase("da")) {
                db.open();
                Cursor cSqlservers = db.getServer(myId);
                // Every matching row overwrites the fields, so the last row wins. No rows leaves
                // the "" defaults.
                if (cSqlservers.moveToFirst()) {
                    do {
                        myNume = cSqlservers.getString(cSqlservers.getColumnIndex("nume"));
                        mySqlserver = cSqlservers.getString(cSqlservers.getColumnIndex("sqlserver"));
                        myUser = cSqlservers.getString(cSqlservers.getColumnIndex("user"));
                        myPass = cSqlservers.getString(cSqlservers.getColumnIndex("pass"));
                        myDbname = cSqlservers.getString(cSqlservers.getColumnIndex("dbname"));
                        myInstance = cSqlservers.getString(cSqlservers.getColumnIndex("instance"));
                        myAdminsl = cSqlservers.getString(cSqlservers.getColumnIndex("adminsl"));
                    } while (cSqlservers.moveToNext());
                }
                // If an exception is thrown earlier, these closes are skipped and the error is
                // only printed.
                cSqlservers.close();
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //-------------------------------------------------------------------------------------------
    private boolean verificari(){
        // Checks the raw length without trimming, so spaces pass here even though salvare_poz
        // trims them to "". User, password and adminsl may be empty.
        if (txtNume.getText().length()==0) {
            Toast.makeText(this, "Introduceti denumirea locatiei !", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txtSqlserver.getText().length()==0) {
            Toast.makeText(this, "Introduceti adresa Serverului SQL !", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txtInstance.getText().length()==0) {
            Toast.makeText(this, "Introduceti numele instantei SQL !", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (txtDbname.getText().length()==0) {
            Toast.makeText(this, "Introduceti numele bazei de date (Cod Unitate) !", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    //-------------------------------------------------------------------------------------------
    private boolean salvare_poz(){
        try {
            // Trimmed values are stored back into the fields before they are written.
            myNume=        txtNume.getText().toString().trim();
            mySqlserver=   txtSqlserver.getText().toString().trim();
            myUser=        txtUser.getText().toString().trim();
            myPass=        txtPass.getText().toString().trim();
            myDbname=      txtDbname.getText().toString().trim();
            myAdminsl=      txtAdminsl.getText().toString().trim();
            myInstance=    txtInstance.getText().toString().trim();
            db.open();
            // The same flag as in get_date decides between inserting a row and updating the one
            // with myId.
            if (myEstenou.equalsIgnoreCase("da")) {
                db.add_server(myNume,mySqlserver,myUser,myPass,myDbname,myInstance,myAdminsl);
            } else {
                db.updateServer(myId,myNume,mySqlserver,myUser,myPass,myDbname,myInstance,myAdminsl);
            }
            db.close();
        } catch (Exception e){
            // On failure the toast is shown, false keeps the activity open, and no result is set.
            Toast.makeText(this, "Eroare: "+e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
