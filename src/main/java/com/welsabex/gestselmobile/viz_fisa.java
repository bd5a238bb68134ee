/*
 * Shows the stock-movement history of one product, whose code arrives as the "cod" intent extra,
 * as a list of document lines. A filter dialog opens at start and from the search menu item.
 * Accepting or resetting it stores a yyyyMMdd date range and inbound/outbound flags, then a worker
 * thread checks or reopens the shared JDBC connection, runs one joined query and refills the
 * parallel column lists. Back on the UI thread, CustomAdapter renders rows from those lists by
 * position. Tapping a row opens act_pozi for that document's internal number.
 */
package com.welsabex.gestselmobile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class viz_fisa extends AppCompatActivity {
	
	private ArrayAdapter<String> listAdapter;
	private String myCod;
	private Connection pConSQL = null;
	private Biblio myBiblio;
	private ListView lstDate;
	/**
	 * Parallel column lists: index i in every list is row i of the last query, so get_date must
	 * add to all of them once per row, and the adapter and click listener read them by list
	 * position.
	 */
	private ArrayList<String> myTip_documList = new ArrayList<String>() ;
	private ArrayList<String> myDen_parten = new ArrayList<String>() ;
	private ArrayList<String> myDen_gest = new ArrayList<String>() ;
	private ArrayList<String> myNumarList = new ArrayList<String>() ;
	private ArrayList<String> mySeriaProd = new ArrayList<String>() ;
	
	/**
	 * Kept as java.sql.Date, whose toString gives yyyy-mm-dd text; getView passes that text to
	 * Biblio.format_date.
	 */
	private ArrayList<java.sql.Date> myDataList = new ArrayList<java.sql.Date>() ;
	private ArrayList<String> myNr_internList = new ArrayList<String>() ;
	private ArrayList<BigDecimal> myPu_doc = new ArrayList<BigDecimal>() ;
	private ArrayList<BigDecimal> myPu_ref = new ArrayList<BigDecimal>() ;
	private ArrayList<BigDecimal> myCantitate = new ArrayList<BigDecimal>() ;
	private ArrayList<Boolean> myReceptie = new ArrayList<Boolean>() ;
	private ArrayList<Integer> myTip_gestList = new ArrayList<Integer>() ;
	/**
	 * yyyyMMdd strings spliced into the WHERE clause; an empty din_data falls back to a fixed
	 * 20170101 lower bound, and an empty la_data adds no upper bound.
	 */
	private String din_data = "";
	private String la_data = "";
	private String myFilter = "";
	/**
	 * Written by the worker thread and read in its runOnUiThread block; true only after the whole
	 * result set was read.
	 */
	private Boolean myAm_Date = false;
	private ProgressDialog PDiag;
	/**
	 * Both true means no receptie condition; only one true restricts the query to inbound (1) or
	 * outbound (0) lines.
	 */
	private boolean filtruIntrari = true;
	private boolean filtruIesiri = true;
	/**
	 * Dates behind the two picker buttons; myDin_data is moved one year back in onCreate,
	 * myLa_data starts at creation time.
	 */
	private Date myDin_data = new Date();
	private Date myLa_data = new Date();
	private Button cmdDin_data;
	private Button cmdLa_data;
	private CheckBox intrariPopup;
	private CheckBox iesiriPopup;
	private boolean fara_pret = false;
	private boolean p_pufurn_off = false;
	private boolean p_fara_pret = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Biblio.setLanguage(this);
		setContentView(R.layout.viz_fisa);
		// Permits all operations on this thread without StrictMode penalties; the row click
		// listener calls Biblio.dacSQLBool directly on it.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		Bundle b = getIntent().getExtras();
		// Without extras myCod stays null and is still passed to Biblio.sqlval when the query is
		// built.
		if (b != null)
			myCod = b.getString("cod");
		myBiblio = new Biblio();
		pConSQL = Biblio.getpSQLConn();
		lstDate = (ListView) findViewById(R.id.lstDate);
		lstDate.setClickable(true);
		lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getApplicationContext(), act_pozi.class);
				Bundle b = new Bundle();
				// The position is used directly as the index into the parallel lists, since the
				// adapter's getItem and getItemId carry no data.
				b.putString("nr_intern", myNr_internList.get(position));
				// The flag sent to act_pozi is "da" when Biblio.dacSQLBool reports intra_mate for
				// this row's document type in gest_tipdocu, otherwise "nu".
				if (Biblio.dacSQLBool("gest_tipdocu","intra_mate","tip_docum = '" + myTip_documList.get(position) +"'", viz_fisa.this))
					b.putString("e_receptie", "da");
				else
					b.putString("e_receptie", "nu");
				b.putString("e_bpo", "nu");
				intent.putExtras(b);
				startActivity(intent);
			}
		});
		// Default range is one year back to now, the same range the reset button produces.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -1);
		myDin_data = c.getTime();

		fara_pret = Biblio.daconfig("VIZUALIZARE STOC FARA PRETURI").equalsIgnoreCase("ON");
		// Each flag is true only for an exact, case-sensitive "OFF" or "ON"; getView reads them to
		// hide price lines.
		p_pufurn_off = Biblio.daconfig("AFISARE PU FURNIZOR").contentEquals("OFF");
		p_fara_pret = Biblio.daconfig("VIZUALIZARE STOC FARA PRETURI").contentEquals("ON");

		// Nothing loads until the user accepts or resets the dialog; cancelling leaves the list
		// empty.
		aplicaFiltre();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.meniu, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	private void try_get_date(){
		  
		  // Detaches the adapter before the worker thread clears and refills the lists, so the
		  // ListView does not read them mid-update.
		  lstDate.setAdapter(null);
		  PDiag = ProgressDialog.show(this, getResources().getString(R.string.asteptati)
				  , getResources().getString(R.string.afisare_date) + "...", true);
		  // get_date does JDBC work, so it runs off the UI thread; the progress dialog stays up
		  // until the UI block below dismisses it.
		  new Thread(new Runnable() {
		   public void run() {
			   get_date();
		    runOnUiThread(new Runnable() {
			     public void run() {
			    	 PDiag.dismiss();
			    	 // myAm_Date is false when no connection could be obtained or the query threw,
			    	 // so a no-connection toast replaces the list.
			    	 if (myAm_Date){
			    		 CustomAdapter customAdapter = new CustomAdapter();
			    		 lstDate.setAdapter(customAdapter);
			    	 }else{
			    		 Toast.makeText(getApplicationContext(), getResources().getString(R.string.nu_conexiune_server),
			    				 Toast.LENGTH_SHORT).show();
			    	 }
			     }
			    });
		   }
		  }).start();
	 }

	private void get_date(){
		// Reset first so every early return below reports failure.
		myAm_Date = false;
		boolean fac_reconect = false;
		Statement stmt = null;
		try {
			// A null pConSQL makes isClosed throw; the catch then sets fac_reconect, which leads
			// to the same reconnect attempt.
			if (this.pConSQL.isClosed()) {
				myBiblio.conectareSQL(getApplicationContext());
				this.pConSQL = Biblio.getpSQLConn();
				if (this.pConSQL == null) {
					return;
				} else if (this.pConSQL.isClosed()){
					return;
				}
			}
			stmt = this.pConSQL.createStatement();
			try {
				// A cheap probe query catches a connection that isClosed still reports as open;
				// any exception marks it for one reconnect.
				stmt.executeQuery("SELECT slid FROM gene_genunit").close();
			} finally {
				stmt.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			fac_reconect = true;
		}

		// Only one reconnect is tried; if Biblio still yields a null or closed connection, the
		// method returns with myAm_Date false.
		if (fac_reconect){
			try {
				myBiblio.conectareSQL(getApplicationContext());
				this.pConSQL = Biblio.getpSQLConn();
				if (this.pConSQL == null) {
					return;
				} else if (this.pConSQL.isClosed()){
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

		}

		myFilter = myFilter.trim();
		StringBuilder filtruCustom = new StringBuilder();
		// "AND 1=1" gives the optional conditions a fixed prefix so each can begin with AND. With
		// only inbound chosen the text becomes " AND 1=1 AND dc.receptie = 1 ".
		filtruCustom.append(" AND 1=1 ");
		if (filtruIntrari && filtruIesiri){
			filtruCustom.append(" ");
		}
		else {
			// Both flags false cannot arrive from the dialog, because sendDialogDataToActivity
			// turns that case into both true.
			if (filtruIntrari)
				filtruCustom.append("AND dc.receptie = 1 ");
			if (filtruIesiri)
				filtruCustom.append("AND dc.receptie = 0 ");
		}
		String myCDData;
		// With din_data "20240115" and la_data "20250115" this yields " AND d.data >= '20240115'
		// AND d.data <= '20250115'".
		if (din_data.length() == 0)
			myCDData = " AND d.data >='20170101' ";
		else
			myCDData = " AND d.data >= '" + din_data + "'";

		if (la_data.length() > 0)
			myCDData = myCDData + " AND d.data <= '" + la_data + "'";

		try {

			stmt = this.pConSQL.createStatement();
			// Joins document types that affect stock (cu_stoc = 1), document lines for this
			// product, their management units and document headers. Partners are left-joined as
			// debtor and creditor, so a missing partner becomes 50 spaces and a missing tip_gest
			// becomes 2. Rows are ordered newest date first, then receptie 0 before 1, then line
			// order.
			String myQuery = ""
					+ "SELECT d.tip_docum    "
					+ ",d.numar    "
					+ ",d.data    "
					+ ",dc.cantitate    "
					+ ",dc.pu_ref    "
					+ ",dc.pu_doc    "
					+ ",dc.cod_gest    "
					+ ",dc.receptie    "
					+ ",dc.seriaprod    "
					+ ",COALESCE(pd.den_parten, SPACE(50)) as den_part1    "
					+ ",COALESCE(pc.den_parten, SPACE(50)) as den_part2    "
					+ ",COALESCE(g.tip_gest, 2) as tip_gest    "
					+ ", g.den_gest    "
					+ ",d.nr_intern  "
					+ "FROM gest_tipdocu t    "
					+ ", gest_docuacti dc  "
					+ ", gest_gestiuni g    "
					+ ", gest_docum d    "
					+ "LEFT JOIN gene_partener pc ON pc.cod_parten = d.part_crean     "
					+ "LEFT JOIN gene_partener pd ON pd.cod_parten = d.part_dator   "
					+ "WHERE d.tip_docum = t.tip_docum         "
					+ "AND  d.nr_intern = dc.nr_intern       "
					+ "AND  dc.cod_gest = g.cod_gest       "
					+ "AND  t.cu_stoc = 1       "
					+ "AND dc.cod = " + Biblio.sqlval(myCod)
					+ filtruCustom.toString()
					+ myCDData
					+ " ORDER BY d.data desc, dc.receptie, dc.nr_intpoz ";

			ResultSet reSet = stmt.executeQuery(myQuery);
			int i=0;
			// Every list is cleared right before the loop so all of them stay the same length as
			// the rows read.
			myTip_documList.clear();
			myNumarList.clear();
			myDataList.clear();
			myNr_internList.clear();
			myDen_gest.clear();
			myDen_parten.clear();
			myPu_doc.clear();
			myPu_ref.clear();
			myReceptie.clear();
			myCantitate.clear();
			mySeriaProd.clear();
			myTip_gestList.clear();
			while (reSet.next()) {
				i++;
				// A null in a trimmed column throws inside the loop; the catch then leaves
				// myAm_Date false with the lists only partly filled.
				myTip_documList.add(reSet.getString("tip_docum").trim());
				myNumarList.add(reSet.getString("numar").trim());
				myDataList.add(reSet.getDate("data"));
				myNr_internList.add(reSet.getString("nr_intern").trim());
				myDen_gest.add(reSet.getString("den_gest"));
				// Debtor name is trimmed, then a space, then the creditor name as returned, which
				// can be trailing spaces only.
				myDen_parten.add(reSet.getString("den_part1").trim() + " " + reSet.getString("den_part2"));
				myPu_doc.add(reSet.getBigDecimal("pu_doc"));
				myPu_ref.add(reSet.getBigDecimal("pu_ref"));
				myReceptie.add(reSet.getBoolean("receptie"));
				myCantitate.add(reSet.getBigDecimal("cantitate"));
				mySeriaProd.add(reSet.getString("seriaprod"));
				myTip_gestList.add(reSet.getInt("tip_gest"));
			}
			reSet.close();
			stmt.close();
			myAm_Date = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes the statement again on every path, including after an exception; closing an
			// already closed JDBC Statement has no effect.
			try {
				if (stmt != null)
					stmt.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int id = item.getItemId();
		// The search item reopens the filter dialog with the current values instead of reloading
		// directly.
		if (id == R.id.search_opt) {
			aplicaFiltre();
			return true;
		}else if (id == android.R.id.home) {
			finish();
			return true;
		}else{
			return super.onOptionsItemSelected(item);
		}
	}
	
	
	/**
	 * Starts aleg_peri with request code 0 and a din_data extra one year back, given as
	 * Date.toString() text.
	 */
	private void showAleg_peri(){
	    Intent intent = new Intent(getApplicationContext(), aleg_peri.class );
            Bundle b = new Bundle();
            Date date = new Date();

            date.setYear(date.getYear()-1);
            b.putString("din_data", date.toString());
            intent.putExtras(b);
            startActivityForResult(intent, 0);
	}

	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Results are taken only for request code 0, RESULT_CANCELED and a non-null intent; the
	    // returned strings replace both bounds and trigger a reload.
	    if (requestCode == 0) {
	        if(resultCode == RESULT_CANCELED){
	            if (data!=null)
	            {
	        	din_data = data.getStringExtra("din_data");
	        	la_data = data.getStringExtra("la_data");
	        	try_get_date();
	            }
	        }
	    }
	    super.onActivityResult(requestCode, resultCode, data);
	}

	public void aplicaFiltre(){

			// A new dialog is built on each call, and the button and checkbox fields are rebound
			// to its widgets, so afis_data and the pickers update the dialog currently shown.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			LayoutInflater inflater = this.getLayoutInflater();

			builder.setTitle(getResources().getString(R.string.filtrare_rezultate));

			View v = inflater.inflate(R.layout.popup_filtre_fisa_produs, null);
			builder.setView(v);

			cmdDin_data = (Button) v.findViewById(R.id.cmdDin_data);
			cmdLa_data = (Button) v.findViewById(R.id.cmdLa_data);
			intrariPopup = (CheckBox) v.findViewById(R.id.intrari);
			iesiriPopup = (CheckBox) v.findViewById(R.id.iesiri);


			afis_data();

			// Checkboxes show the last applied flags, not the defaults.
			iesiriPopup.setChecked(filtruIesiri);
			intrariPopup.setChecked(filtruIntrari);

			cmdDin_data.setOnClickListener(new View.OnClickListener() {
				public void onClick(View vw) {
					showDin_data();
				}
			});

			cmdLa_data.setOnClickListener(new View.OnClickListener() {
				public void onClick(View vw) {
					showLa_data();
				}
			});

			builder.setNegativeButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			builder.setPositiveButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Stores the picker dates as query strings, for example 15 Jan 2024 becomes
					// "20240115".
					SimpleDateFormat currentDate = new SimpleDateFormat("yyyyMMdd");

					din_data = currentDate.format(myDin_data);
					la_data = currentDate.format(myLa_data);

					sendDialogDataToActivity(intrariPopup.isChecked(), iesiriPopup.isChecked());
					dialog.cancel();
				}
			});

			// Reset sets the range to one year back through now and both flags to true, then
			// reloads without showing the dialog's checkbox state.
			builder.setNeutralButton(getResources().getString(R.string.resetare_filtre), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					SimpleDateFormat currentDate = new SimpleDateFormat("yyyyMMdd");
					Calendar c = Calendar.getInstance();
					myLa_data = c.getTime();
					c.add(Calendar.YEAR, -1);
					myDin_data = c.getTime();
					din_data = currentDate.format(myDin_data);
					la_data = currentDate.format(myLa_data);

					sendDialogDataToActivity(true, true);
					dialog.cancel();
				}
			});

		AlertDialog dialog = builder.create();
		dialog.show();

	}

	private void sendDialogDataToActivity(final boolean intrari, final boolean iesiri) {

		filtruIntrari = intrari;
		filtruIesiri = iesiri;

		// With neither type selected, show both
		if (!intrari && !iesiri){
			filtruIntrari = true;
			filtruIesiri = true;
		}

		// Reloads on every accept or reset, even when the filters did not change.
		try_get_date();
	}

	private void showDin_data(){
		// Seeds the date picker with the current start date, with the month 0-based as Calendar
		// gives it; the chosen date comes back through ondin_data.
		DatePickerFragment date = new DatePickerFragment();
		/**
		 * Set Up Current Date Into dialog
		 */
		Calendar c = Calendar.getInstance();
		c.setTime(myDin_data);
		Bundle args = new Bundle();
		args.putInt("year", c.get(Calendar.YEAR));
		args.putInt("month", c.get(Calendar.MONTH));
		args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
		date.setArguments(args);

		/**
		 * Set Call back to capture selected date
		 */
		date.setCallBack(ondin_data);

		date.show(getSupportFragmentManager(), "Date Picker");

	}

	private void showLa_data(){
		// Same as showDin_data, but seeded from myLa_data and answered through onla_data.
		DatePickerFragment date = new DatePickerFragment();
		/**
		 * Set Up Current Date Into dialog
		 */
		Calendar c = Calendar.getInstance();
		c.setTime(myLa_data);
		Bundle args = new Bundle();
		args.putInt("year", c.get(Calendar.YEAR));
		args.putInt("month", c.get(Calendar.MONTH));
		args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
		date.setArguments(args);

		/**
		 * Set Call back to capture selected date
		 */
		date.setCallBack(onla_data);

		date.show(getSupportFragmentManager(), "Date Picker");

	}

	DatePickerDialog.OnDateSetListener ondin_data = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// monthOfYear is 0-based, hence +1; 2024, 0, 5 gives "20240105", which is then parsed
			// to midnight of that day.
			String s = String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear+1),2,"0")
					+ Biblio.padLeft(String.valueOf(dayOfMonth),2,"0");

			SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
			Date dateObj;
			try {
				dateObj = curFormater.parse(s);
				myDin_data = dateObj;
				// A start after the end is clamped to the end, so the range never inverts; a parse
				// failure keeps the previous value.
				if (myDin_data.compareTo(myLa_data) > 0)
					myDin_data = myLa_data;

			} catch (Exception e) {
				e.printStackTrace();
			}

			afis_data();
		}
	};

	DatePickerDialog.OnDateSetListener onla_data = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			String s = String.valueOf(year) + Biblio.padLeft(String.valueOf(monthOfYear+1),2,"0")
					+ Biblio.padLeft(String.valueOf(dayOfMonth),2,"0");

			SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
			Date dateObj;
			try {
				dateObj = curFormater.parse(s);
				myLa_data = dateObj;
				// An end before the start is clamped to the start.
				if (myLa_data.compareTo(myDin_data) < 0)
					myLa_data = myDin_data;

			} catch (Exception e) {
				e.printStackTrace();
			}

			afis_data();
		}
	};

	/**
	 * Writes both dates as dd.MM.yyyy into the dialog buttons, so it needs aplicaFiltre to have
	 * bound cmdDin_data and cmdLa_data first.
	 */
	private void afis_data(){
		String thisDate;
		SimpleDateFormat currentDate = new SimpleDateFormat("dd.MM.yyyy");

		thisDate = currentDate.format(myDin_data);
		cmdDin_data.setText(thisDate);
		thisDate = currentDate.format(myLa_data);
		cmdLa_data.setText(thisDate);
	}

	/**
	 * Renders one row per entry of the parallel lists, using myNr_internList for the count.
	 */
	class CustomAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return myNr_internList.size();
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
			
			View v1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.row_fisa, null);
			TextView mainText =(TextView) v1.findViewById(R.id.mainText);
			TextView subTextSeria =(TextView) v1.findViewById(R.id.subTextSeria);
			TextView subText1 =(TextView) v1.findViewById(R.id.subText1);
			TextView subText2 =(TextView) v1.findViewById(R.id.subText2);
			TextView rightText1 =(TextView) v1.findViewById(R.id.rightText1);
			TextView rightText2 =(TextView) v1.findViewById(R.id.rightText2);
			TextView rightText3 =(TextView) v1.findViewById(R.id.rightText3);

			subTextSeria.setText(mySeriaProd.get(position));
			String myTip_docum = myTip_documList.get(position);
			String myNumar = myNumarList.get(position);

			// Main line is document type, number and formatted date, for example "FACT   123 / "
			// followed by the date text.
			mainText.setText(myTip_docum + "   " + myNumar + " / " + Biblio.format_date(myDataList.get(position).toString()));
			subText1.setText(myDen_parten.get(position));
			subText2.setText(myDen_gest.get(position));
			// Inbound lines (receptie true) get the intrat label, the rest the iesit label; the
			// quantity is rounded half-even to two decimals, so 2.345 shows 2.34 and 2.355 shows
			// 2.36.
			if (myReceptie.get(position)){
				rightText1.setText(getResources().getString(R.string.intrat) + ": " + myCantitate.get(position).setScale(2, BigDecimal.ROUND_HALF_EVEN).toString());
			}else
				rightText1.setText(getResources().getString(R.string.iesit) + ": " + myCantitate.get(position).setScale(2, BigDecimal.ROUND_HALF_EVEN).toString());
			rightText2.setText(getResources().getString(R.string.pret_stoc) + ": " + myPu_ref.get(position).setScale(2, BigDecimal.ROUND_HALF_EVEN).toString() + " Lei");
			rightText3.setText(getResources().getString(R.string.pret_document) + ": " + myPu_doc.get(position).setScale(2, BigDecimal.ROUND_HALF_EVEN).toString() + " Lei");

			// When either price-hiding setting is on, inbound rows drop the document price, and
			// rows whose tip_gest is 1 or 4 drop the stock price. Rows with no management type
			// were given tip_gest 2 by the query, so they keep it.
			if (p_pufurn_off || p_fara_pret){
				if (myReceptie.get(position)){
					rightText3.setVisibility(View.GONE);
				}
				if (myTip_gestList.get(position) == 1 || myTip_gestList.get(position) == 4){
					rightText2.setVisibility(View.GONE);
				}
			}

			return v1;
		}

		
	}


}
