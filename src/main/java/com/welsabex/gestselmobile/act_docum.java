/*
 * Shows a scrollable list of documents read from an SQL database, with a partner-name search, an
 * optional add button and a long-press print menu. try_get_date and try_get_date_silent run
 * get_date on a worker thread. get_date checks or reopens the shared connection, runs one query
 * narrowed by filtruDocumente, and returns nine parallel lists in a map. Back on the UI thread,
 * puneListele installs those lists as fields and a new CustomAdapter reads them by row index.
 * myAm_Date is written by the worker and read by the UI callback to decide between showing rows
 * and showing an error toast.
 */
package com.welsabex.gestselmobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.FragmentActDocumenteGeneric;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.InsertIncasarePlataPopup;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Imprimanta;
import com.welsabex.gestselmobile.Rapoarte.HTML.ChitantaHTML;
import com.welsabex.gestselmobile.Rapoarte.Raport;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

public class act_docum extends FragmentActDocumenteGeneric {
	/**
	 * Shared by every reload; get_date swaps in a new connection from myBiblio whenever it has to
	 * reconnect.
	 */
	private Connection pConSQL = null;
	private Biblio myBiblio;

	private ProgressDialog PDiag;
	private ImageButton cmdAdaug;

	/**
	 * The nine lists are parallel, so index i in each one describes the same row. The adapter
	 * relies on this, because it takes its count from myNr_internList and indexes all the others
	 * by the same position.
	 */
	private ArrayList <String> myDen_partenList = new ArrayList <String>();
	private ArrayList <String> myDen_parten2List = new ArrayList <String>();
	private ArrayList <String> myTip_documList = new ArrayList <String>();
	private ArrayList <String> myNumarList = new ArrayList <String>();
	private ArrayList <String> myNr_inregList = new ArrayList <String>();
	private ArrayList <java.sql.Date> myDataList = new ArrayList <java.sql.Date>();
	private ArrayList <BigDecimal> mySuma_docList = new ArrayList <BigDecimal>();
	private ArrayList <String> myNr_internList = new ArrayList <String>();
	private ArrayList <String> myObiectList = new ArrayList <String>();


	/**
	 * Filled only from a request-code-0 result in onActivityResult.
	 */
	private String din_data = "";
	private String la_data = "";
	private String myFilter = "";
	/**
	 * Written on the worker thread by get_date and read on the UI thread. It turns true only after
	 * every row has been read.
	 */
	private Boolean myAm_Date = false;


	private ListView lstDate;
	private ArrayAdapter<String> listAdapter ;
	GenericDA gda;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	
		setHasOptionsMenu(true);
		View v = inflater.inflate(R.layout.act_docum, container, false);

		// Lifts every StrictMode thread check for the main thread, which the Biblio connection
		// setup below runs on.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		myBiblio = new Biblio(); 
		pConSQL = myBiblio.getpSQLConn();

		lstDate = (ListView) v.findViewById(R.id.lstDate);

		// The add button is looked up and shown only when this config value is exactly "ON";
		// otherwise cmdAdaug stays null.
		if( myBiblio.daconfig("ADAUGARE INCASARI PLATI MOBIL").contentEquals("ON")) {
			cmdAdaug = (ImageButton) v.findViewById(R.id.cmdAdaug);
			cmdAdaug.setVisibility(View.VISIBLE);

			cmdAdaug.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					// Once the popup unloads, the list reloads without a progress dialog.
					Runnable actiuneUnload = new Runnable() {
						@Override
						public void run() {
							try_get_date_silent();
						}
					};
					PopupInsertIncasari popup = new PopupInsertIncasari(getContext(), "CHI", actiuneUnload);
					popup.showPopup();

				}

			});
		}

		// Used by the long-press menu to look up a row's document type and to mark a document as
		// printed.
		gda = new GenericDA(getContext());


		aplicaFiltre();

		return v;
	}

	public void try_get_date(){
		PDiag = ProgressDialog.show(getActivity(), "Asteptati", "Afisare date...", true); 

		new Thread(new Runnable() {
			public void run() {
				final HashMap<String, Object> asyncResult = get_date();

				// If the fragment has been detached by the time the query ends, the result is
				// dropped and no view is touched.
				final Activity act = getActivity();
				if (act == null) {
					return;
				}
				act.runOnUiThread(new Runnable() {
					public void run() {
						PDiag.dismiss();
						// myAm_Date is true only when get_date built a result map, so asyncResult
						// is non-null on this branch.
						if (myAm_Date) {

							puneListele(asyncResult);
							CustomAdapter customAdapter=new CustomAdapter(); 
							lstDate.setAdapter(customAdapter);

						} else {
							Toast toast = Toast.makeText(getActivity(), "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT);
							toast.show();
						}

					}						
				});
			}				
		}).start();
	}

	/**
	 * Same flow as try_get_date but with no progress dialog; the add popup calls it after it
	 * closes.
	 */
	private void try_get_date_silent() {

		new Thread(new Runnable() {
			public void run() {
				final HashMap<String, Object> asyncResult = get_date();

				final Activity act = getActivity();
				if (act == null) {
					return;
				}
				act.runOnUiThread(new Runnable() {
					public void run() {
						if (myAm_Date) {

							puneListele(asyncResult);
							CustomAdapter customAdapter=new CustomAdapter();
							lstDate.setAdapter(customAdapter);

						} else {
							Toast toast = Toast.makeText(getActivity(), "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT);
							toast.show();
						}

					}
				});
			}
		}).start();
	}

	// The lists are swapped on the UI thread, right before the new adapter is set, because the
	// adapter on screen reads these fields directly.
	private void puneListele(HashMap<String, Object> asyncResult) {
		myDen_partenList = (ArrayList<String>) asyncResult.get("denParten");
		myDen_parten2List = (ArrayList<String>) asyncResult.get("denPart2");
		myTip_documList = (ArrayList<String>) asyncResult.get("tipDocum");
		myNumarList = (ArrayList<String>) asyncResult.get("numar");
		myNr_inregList = (ArrayList<String>) asyncResult.get("nrInreg");
		myDataList = (ArrayList<Date>) asyncResult.get("data");
		mySuma_docList = (ArrayList<BigDecimal>) asyncResult.get("sumaDoc");
		myObiectList = (ArrayList<String>) asyncResult.get("obiect");
		myNr_internList = (ArrayList<String>) asyncResult.get("nrIntern");
	}

	/**
	 * Runs on a worker thread and returns null whenever connecting or querying fails.
	 */
	private HashMap<String, Object> get_date() {
		boolean fac_reconect = false;
		// Reset first, so any early return leaves the UI with the failure branch.
		myAm_Date = false;

		// Probe the connection; on failure reconnect once before loading
		try {
			// A closed connection is reopened at once. An open one is probed with a light query,
			// and any exception from either path triggers exactly one more reconnect below.
			if (pConSQL.isClosed()) {
				myBiblio.conectareSQL(getActivity());
				pConSQL = myBiblio.getpSQLConn();
				if (pConSQL == null || pConSQL.isClosed())
					return null;
			} 
			Statement stmt = pConSQL.createStatement();
			stmt.executeQuery("SELECT slid FROM gene_genunit");		

		} catch (Exception e) {
			e.printStackTrace();
			fac_reconect = true;
		}

		// The second attempt ends the load with null if it throws or still yields no open
		// connection.
		if( fac_reconect ) {
			try{
				myBiblio.conectareSQL(getActivity());
				pConSQL = myBiblio.getpSQLConn();
				if (pConSQL == null || pConSQL.isClosed())
					return null;
			} catch(Exception ex) {
				ex.printStackTrace();
				return null;
			}
		}


		String myQuery = "";
		try {
			Statement stmt = pConSQL.createStatement();
			// The query joins each document to its type and to two partners: part_crean gives
			// den_parten and part_dator gives den_part2. Missing partners come back as 50 spaces,
			// which trim to "". A row is kept only if the second character of tip_docum is
			// unchanged by upper(): for example "CHI" is kept because 'H' equals 'H', while "Chi"
			// is dropped. filtruDocumente adds further conditions, and rows come newest first.
			myQuery =  "SELECT d.tip_docum    ,d.numar    ,d.nr_inreg    ,d.data_emit    ,coalesce(left(p.den_parten,50), space(50)) as den_parten    ,coalesce(left(p2.den_parten,50), space(50)) as den_part2    ,d.suma_doc    ,coalesce(LEFT(d.obiect,80), '') as obiect    ,d.nr_intern  " +
					"FROM gest_tipdocu t     , gest_docum d    LEFT JOIN gene_partener p2 ON p2.cod_parten = d.part_dator " +
					"    LEFT JOIN gene_partener p ON p.cod_parten = d.part_crean   WHERE d.tip_docum = t.tip_docum    AND ascii(substring(d.tip_docum,2,1)) = ascii(substring(upper(d.tip_docum),2,1))   AND ( (t.intra_mate =0 AND t.iesir_mate = 0) OR (t.caserie > 1 OR t.cubanca > 1) ) " +
					filtruDocumente.toString()+
					" ORDER BY d.data desc, d.nr_intern desc ";

			ResultSet reSet = stmt.executeQuery(myQuery);

			int i = 0;

			// Fresh lists, filled on this worker thread; the lists on screen are not touched here
			ArrayList <String> myDen_partenList = new ArrayList <String>();
			ArrayList <String> myDen_parten2List = new ArrayList <String>();
			ArrayList <String> myTip_documList = new ArrayList <String>();
			ArrayList <String> myNumarList = new ArrayList <String>();
			ArrayList <String> myNr_inregList = new ArrayList <String>();
			ArrayList <java.sql.Date> myDataList = new ArrayList <java.sql.Date>();
			ArrayList <BigDecimal> mySuma_docList = new ArrayList <BigDecimal>();
			ArrayList <String> myObiectList = new ArrayList <String>();
			ArrayList <String> myNr_internList = new ArrayList <String>();

			while(reSet.next()) { 	
				i++;
				// A NULL in any of these string or amount columns throws here; the catch below
				// then makes the whole load return null.
				myTip_documList.add(reSet.getString("tip_docum").trim());
				myNumarList.add(reSet.getString("numar").trim());
				myNr_inregList.add(reSet.getString("nr_inreg").trim());
				myDataList.add(reSet.getDate("data_emit") );
				myDen_partenList.add(reSet.getString("den_parten").trim());
				myDen_parten2List.add(reSet.getString("den_part2").trim());
				// Rounds to two decimals half-up, so 12.345 becomes 12.35.
				mySuma_docList.add(reSet.getBigDecimal("suma_doc").setScale(2, BigDecimal.ROUND_HALF_UP));
				myObiectList.add(reSet.getString("obiect").trim());
				myNr_internList.add(reSet.getString("nr_intern").trim());


			}

			reSet.close();
			stmt.close();
			myAm_Date = true;

			HashMap<String, Object> result = new HashMap<>();
			result.put("denParten", myDen_partenList);
			result.put("denPart2", myDen_parten2List);
			result.put("tipDocum", myTip_documList);
			result.put("numar", myNumarList);
			result.put("nrInreg", myNr_inregList);
			result.put("data", myDataList);
			result.put("sumaDoc", mySuma_docList);
			result.put("obiect", myObiectList);
			result.put("nrIntern", myNr_internList);
			return result;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The trimmed text, which may be empty, becomes the partner-name filter, and the list reloads
	 * with a progress dialog.
	 */
	public void cautare() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setTitle("Cautare");

		final EditText input = new EditText(getActivity());
		input.setInputType(InputType.TYPE_CLASS_TEXT);
		builder.setView(input);

		builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				myFilter = input.getText().toString().trim();
				filtruDocumente.setDenParten(myFilter);
				try_get_date();
			}
		});

		builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});

		builder.show();
	}

	/**
	 * Only request code 0 returning RESULT_CANCELED with data present stores the two date extras
	 * and reloads.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0) {
			if (resultCode == Activity.RESULT_CANCELED) {
				if (data != null ) {
					din_data = data.getStringExtra("din_data");
					la_data = data.getStringExtra("la_data");
					try_get_date();
				};
			}			 
		} 
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Passes the context, the document type ("CHI" from the add button) and the unload callback
	 * straight to InsertIncasarePlataPopup.
	 */
	private class PopupInsertIncasari extends InsertIncasarePlataPopup {

		public PopupInsertIncasari(Context ctx, String tipDocum, Runnable actiune_unload) {
			super(ctx, tipDocum, actiune_unload);
		}

		@Override
		public void insetDocsAction() {
			super.insetDocsAction();
		}

	}


	/**
	 * Reads the fragment's list fields at draw time, so each reload installs a new adapter right
	 * after puneListele swaps the lists.
	 */
	class CustomAdapter extends BaseAdapter 	{	    	  

		public int getCount() {
			return myNr_internList.size();

		}
		public Object getItem(int i) {
			return null;
		}
		public long getItemId(int i) {
			return 0;
		}
		public View getView(final int i, View view, ViewGroup viewgroup){

			// A fresh row is inflated on every call; the recycled view passed in is not reused.
			view = getActivity().getLayoutInflater().inflate(R.layout.row_doc, null);

			TextView mainText = (TextView) view.findViewById(R.id.mainText);
			TextView subText1 = (TextView) view.findViewById(R.id.subText1);
			TextView subText2 = (TextView) view.findViewById(R.id.subText2);
			TextView rightText1 = (TextView) view.findViewById(R.id.rightText1);

			// Shows the creditor and debtor names separated by a space; a missing partner shows as
			// an empty string.
			mainText.setText(myDen_partenList.get(i) + " " + myDen_parten2List.get(i));

			subText1.setText(myTip_documList.get(i) +
					"   " +
					myNr_inregList.get(i) +
					" / " +
					myBiblio.format_date(myDataList.get(i).toString())+
					"\nNr. aferent: "+
					myNumarList.get(i));


			// Long press: print option only for receipts (CHI) when enabled; cancel option always present
			view.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {

					AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

					// The row's document type is fetched through gda on each long press.
					Tipdocu tipdocu = ((Tipdocu) gda.getDateTipDocument("", myTip_documList.get(i)).get("tipdocu"));

					ArrayList<String> optiuniLongPress = new ArrayList<>();

					String optTiparire = getResources().getString(R.string.tiparire);
					String optRenunt = getResources().getString(R.string.renunt);

					if(myBiblio.daconfig("TIPARIRE DOCUMENTE MOBIL").contentEquals("ON")){

						// Printing is offered only when config "TIPARIRE DOCUMENTE MOBIL" is "ON",
						// the type's isAchit_cre is true and its getNrContor is "CHI".
						if ((tipdocu.isAchit_cre() && tipdocu.getNrContor().contentEquals("CHI"))) {
							optiuniLongPress.add(optTiparire);
						}

					}

					optiuniLongPress.add(optRenunt);

					// Item indexes in the click handler map directly onto this array, so options
					// are matched by their text.
					final String [] myLstConfig2 = optiuniLongPress.toArray(new String[0]);


					builder.setTitle(getResources().getString(R.string.selectati_optiunea_dorita)).setItems(myLstConfig2, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int item) {
							if (myLstConfig2[item].contentEquals(optRenunt)){
								return;
							}

							if (myLstConfig2[item].contentEquals(optTiparire)) {

								// Builds the receipt report for this row's nr_intern, sends it to
								// the printer, then records the document as printed through gda.
								Raport raport = new ChitantaHTML(getContext(), myNr_internList.get(i));

								Imprimanta.tiparire(getContext(), raport);

								gda.setDocumentTiparit(myNr_internList.get(i));

								return;

							}
						}
					});
					// create and show the alert dialog
					AlertDialog dialog = builder.create();
					dialog.show();

					// Returning false reports the long click as not consumed.
					return false;
				}
			});

			subText2.setText(myObiectList.get(i));
			// The amount already has two decimals, so a row shows for example "12.35 Lei".
			rightText1.setText(mySuma_docList.get(i).toString() + " Lei");

			return view;
		}
	}
}
