/*
 * Shows the SQL server connections saved in the local database as a list, and lets the user open,
 * add or delete them. try_get_date shows a progress dialog and runs get_date on a background
 * thread, which fills five parallel lists from DBAdapter.getServers. Back on the UI thread it
 * attaches CustomAdapter, which reads those lists by row index. Tapping a row or the add button
 * starts ssqlservers with request code 1, and onActivityResult reloads on RESULT_OK. A long press
 * asks for confirmation, deletes that id and reloads.
 */
package com.welsabex.gestselmobile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class act_sqlservers extends AppCompatActivity {

	private Button cmdAdaug;
    private ProgressDialog PDiag;
    private ListView lstDate;
    private Biblio 	      myBiblio;                                       //defineste biblioteca
    private ArrayAdapter<String> listAdapter;
    /**
     * The five lists are parallel: index i in each describes the same cursor row, so they are
     * cleared and filled together and must stay the same length.
     */
    private ArrayList<Integer> myIdList = new ArrayList<>();
    private ArrayList<String> myNumeList = new ArrayList<>();
    private ArrayList<String> mySqlserverList = new ArrayList<>();
    private ArrayList<String> myInstance = new ArrayList<>();
    private ArrayList<String> myDbnameList = new ArrayList<>();
	/**
	 * Written by get_date on the worker thread and read on the UI thread only after that work has
	 * finished.
	 */
	private Boolean myAm_Date = false;
	/**
	 * Keeps the id chosen for deletion so the dialog's positive-button handler, which runs later,
	 * can read it.
	 */
	private Integer myID=0;
	/**
	 * Built with the activity as context; each use opens it and closes it again.
	 */
	private DBAdapter db=new DBAdapter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sqlservers);
		// permitAll lifts every StrictMode thread check on the main thread, including disk and
		// network access.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
     	myBiblio = new Biblio();

		lstDate = findViewById(R.id.lstDate);
		lstDate.setClickable(true);
		lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {               //deschide ssqlservers pentru conexiunea aleasa
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(getBaseContext(),ssqlservers.class);
				Bundle b = new Bundle();
				// Position maps to the database id through myIdList, which matches the adapter
				// rows because both come from the same load.
				b.putInt("id", myIdList.get(position));
                b.putString("estenou", "nu");
				intent.putExtras(b);
				startActivityForResult(intent, 1);
			}
		});
        cmdAdaug = findViewById(R.id.cmdAdaug);
        cmdAdaug.setVisibility(View.VISIBLE);
        cmdAdaug.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {                //buton pentru activitatea de adaugare, deschide ssqlservers
				adaug_pozitie();
			}
		});

        lstDate.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Returning true consumes the long press, so the normal item click does not also
				// fire.
				sterg_poz(myIdList.get(position));
				return true;
			}
		});

		try_get_date();
	}

	private void try_get_date() {
		// Indeterminate dialog, dismissed in the UI-thread callback once get_date returns.
		PDiag = ProgressDialog.show(this, "Asteptati", "Afisare date...", true);
		// Detaching the adapter first keeps the ListView from reading the lists while the worker
		// clears and refills them.
		lstDate.setAdapter(null);
		myAm_Date = false;
		(new Thread(new Runnable() {
			public void run() {
				get_date();
				runOnUiThread(new Runnable() {
					public void run() {
						PDiag.dismiss();
						// myAm_Date becomes true only when the query loop finished without an
						// exception; it is reset before each load.
						if (myAm_Date) {									//daca la get date a luat ceva de la db
							CustomAdapter customAdapter = new CustomAdapter();
							lstDate.setAdapter(customAdapter);
						} else {
							Toast.makeText(
									getApplicationContext(),
									"Nu se poate efectua conexiunea la server!",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		})).start();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {                     // butonul home inchide activitatea
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void get_date() {           // incarca datele existente in db
		db.open();                      // Se conecteaza la db
		Cursor cSqlservers = db.getServers();
		try {
			myIdList.clear();
			myNumeList.clear();
            mySqlserverList.clear();
			myInstance.clear();
			myDbnameList.clear();        //goleste array-urile
			// With an empty cursor moveToFirst is false and the lists stay empty, but myAm_Date
			// still becomes true, so an empty list is shown instead of the error toast.
			if (cSqlservers.moveToFirst()) {       //trece pe rand pozitie cu pozitie si construieste array
				do {
					myIdList.add(cSqlservers.getInt(cSqlservers.getColumnIndex("id")));
					myNumeList.add(cSqlservers.getString(cSqlservers.getColumnIndex("nume")));
                    mySqlserverList.add(cSqlservers.getString(cSqlservers.getColumnIndex("sqlserver")));
					myInstance.add(cSqlservers.getString(cSqlservers.getColumnIndex("instance")));
					myDbnameList.add(cSqlservers.getString(cSqlservers.getColumnIndex("dbname")));
				}while (cSqlservers.moveToNext());       //cat timp mai sunt inregistrari
			}
			cSqlservers.close();
			myAm_Date=true;
		}catch(Exception e){
			e.printStackTrace();
			cSqlservers.close();
		}
		db.close();            //dupa ce termina totul trebuie sa se deconecteze
	}

    private void sterg_poz(Integer _id) {             //daca pe un rand al lui lv are apasare lunga va da delete conexiunii respective
    	// An id of 0 is rejected before any dialog is shown.
    	if(_id==0){
			Toast.makeText(getApplicationContext(),"Alegeti o conexiune din lista.", Toast.LENGTH_LONG).show();
			return;
		}
		myID=_id;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		   builder.setMessage("Stergeti conexiunea selectata ?")
		          .setCancelable(false)
		          .setPositiveButton("Da", new DialogInterface.OnClickListener() {
		              public void onClick(DialogInterface dialog, int id) {
		                 db.open();
						 db.del_sqlserver(myID);
						 db.close();
						 // Reloads so the deleted row disappears and the parallel lists match the
						 // table again.
						 try_get_date();
		              }
		          })
		          .setNegativeButton("Nu", new DialogInterface.OnClickListener() {
		              public void onClick(DialogInterface dialog, int id) {
		                   dialog.cancel();
		              }
		          });
		   AlertDialog alert = builder.create();
		   alert.show();
	}

	private void adaug_pozitie() {                   //deschide ssqlservers pentru o conexiune noua (id 0)
		Intent intent = new Intent(getBaseContext(),ssqlservers.class);
		Bundle b = new Bundle();
		b.putString("id", "0");
		b.putString("estenou", "da");
		intent.putExtras(b);
		startActivityForResult(intent, 1);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {          //cand inchidem ssqlservers si se face reload la myNumeList
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK reloads; a cancelled editor leaves the current list
		// untouched.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				try_get_date();
			}
		}
	}

	class CustomAdapter extends BaseAdapter {          //construieste randurile listei pe baza datelor din tabel

		public CustomAdapter() {

		}

		@Override
		public int getCount() {
			// Row count comes from myNumeList; the other lists are indexed by the same i.
			return myNumeList.size();
		}

		@Override
		public Object getItem(int i) {
			// The click handlers work from the row position and myIdList, not from getItem or
			// getItemId.
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(int i, View convertView, ViewGroup viewgroup) {
			// A new row is inflated on every call instead of reusing convertView.
			View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.row, null);
		TextView mainText = (TextView) view.findViewById(R.id.mainText); //conexiunile
		TextView subText1 = (TextView) view.findViewById(R.id.subText1); //valoare sqlserver si instance
		TextView subText2 = (TextView) view.findViewById(R.id.subText2); // valoarea dbname
		TextView rightText1 = (TextView) view.findViewById(R.id.rightText1);
		TextView rightText2 = (TextView) view.findViewById(R.id.rightText2);
		mainText.setText(myNumeList.get(i));
		// For server "srv1" and instance "inst1" this shows "Server: srv1" and, on a second line,
		// "Instanta: inst1".
		subText1.setText("Server: " + mySqlserverList.get(i) + "\nInstanta: "
					+ myInstance.get(i));
		subText2.setText("Baza de Date: " + myDbnameList.get(i));
			return view;

		}

	}

}
