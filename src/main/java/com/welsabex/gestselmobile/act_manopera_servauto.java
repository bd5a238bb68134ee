/*
 * An Activity that shows the labour operations recorded for one order, identified by the nr_intern
 * extra in its intent. try_get_date runs two queries on a worker thread. getDateHeaderComanda
 * loads the order header into a column-name map, and get_date fills the parallel string lists.
 * Both call checkConnection first. The UI thread then writes the header into txtInfo1 and txtInfo2
 * and binds CustomAdapter. Both methods reset the shared myAm_Date flag, and get_date runs last,
 * so only the list query decides whether the error toast appears.
 */
package com.welsabex.gestselmobile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class act_manopera_servauto extends AppCompatActivity {
	
	private Biblio myBiblio;
	private Connection pConSQL = null;
	private ProgressDialog PDiag;
	private ListView lstDate;
	private TextView txtInfo1;
	private TextView txtInfo2;
	
	/**
	 * Parallel lists indexed by row. Every value is stored as a trimmed string, and dates are
	 * already formatted for display.
	 */
	private ArrayList<String> myOperatieList = new ArrayList<String>();
	private ArrayList<String> myCodOperatieList  = new ArrayList<String>();
	private ArrayList<String> myNormaTimpOreList  = new ArrayList<String>();
	private ArrayList<String> myNormaTimpMinuteList  = new ArrayList<String>();
	private ArrayList<String> mySumaList  = new ArrayList<String>();
	private ArrayList<String> myNumeEchipaList  = new ArrayList<String>();
	private ArrayList<String> myDataList  = new ArrayList<String>();
	
	private ArrayList<String> myNrInternList  = new ArrayList<String>();
	private ArrayList<String> myNrIntPozList  = new ArrayList<String>();
	private ArrayList<String> myCantitateList  = new ArrayList<String>();
	
	/**
	 * Stays empty when the activity is started without extras.
	 */
	private String numarComanda = "";
	/**
	 * Set by both loader methods; the later get_date call overwrites whatever the header query
	 * set.
	 */
	private Boolean myAm_Date = false;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_manopere_servauto);
		
		// Permitting everything keeps StrictMode from rejecting network calls on this thread; the
		// header and list queries run on the worker thread in try_get_date.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		myBiblio= new Biblio();
	    pConSQL = Biblio.getpSQLConn();
	    
	    lstDate =(ListView)findViewById(R.id.lstDate);
		
		//capturare parametru pentru numarul intern al comenzii
		Bundle b = getIntent().getExtras();
		
		if (b != null)
		{
			numarComanda = b.getString("nr_intern");
		}
		
		txtInfo1 =(TextView)findViewById(R.id.txtInfo1);
		txtInfo2 =(TextView)findViewById(R.id.txtInfo2);
		
		try_get_date();
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
	    // finish closes the activity for the home button, and super still receives the item
	    // afterwards.
	    switch (item.getItemId()) {
            case android.R.id.home:
                   finish();  // close this activity and return to previous activity (if there is any)
	    }

	    return super.onOptionsItemSelected(item);
	}
    
	protected void try_get_date()
    {
		PDiag = ProgressDialog.show(act_manopera_servauto.this,
				"Asteptati", "Afisare date...", true);

		new Thread(new Runnable() {
			@Override
			public void run() {

				// afisare caracteristicile comenzii in text locatia prevazuta
				final Map<String, String> header  = getDateHeaderComanda();
				// Runs after the header query, so its myAm_Date result is the one the UI thread
				// checks.
				get_date();
				 
				act_manopera_servauto.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
  						   PDiag.dismiss();
  						   
						// header is null when no order row matched or the header query threw; the
						// two text views then keep their layout content.
						if (header != null)
						{
							txtInfo1.setText(header.get("tip_docum") + "  " + header.get("numar") + "/" + Biblio.format_dateTime(header.get("data")));
							txtInfo2.setText(header.get("client")  + "/"  + header.get("nr_inmatri"));
						}

  						   if (myAm_Date)
  						   {
  							   CustomAdapter customAdapter = new CustomAdapter();
	  				           lstDate.setAdapter(customAdapter);
  						   }
  						   else
  						   {
  						       Toast.makeText(getApplicationContext(), "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();
  						   }
					}

				});
			}
		}).start();
    }	
	

	protected void get_date() 
	{
		myAm_Date = false;
		
		// checkConnection reports nothing back. If reconnecting failed, the createStatement call
		// below throws, the exception is caught, and myAm_Date stays false.
		checkConnection();
		
		Statement stmt = null;
		ResultSet reSet = null;
		try {
			stmt = pConSQL.createStatement();
			
			// Selects every gest_esalon row of the order. The LEFT JOINs keep rows whose operation
			// or team is missing, with blank padding from COALESCE. ntmin converts the hours norm
			// to whole minutes; for example, nt 1.25 gives 75.
			String myQuery = 
					" SELECT " + 
					"      COALESCE(n.operatia, SPACE(90)) AS operatia, " +
					"      COALESCE(n.cod_oper, SPACE(14)) AS cod_oper, " +
					"      e.nt, " + 
					"      00000 + ROUND(e.nt * 60, 0) as ntmin, " + 
					"      e.cantitate, " +
					"      e.suma, " +  
					"      COALESCE(ech.nume, SPACE(40)) as nume, " + 
					"      e.data, " + 
					"      e.nr_intern, " + 
					"      e.nr_intpoz, " + 
					"      e.slid " + 
					"      FROM gest_esalon e " + 					
					"      LEFT JOIN gest_norme n ON n.idoper = e.cod " + 																			
					"      left join gest_echipa ech ON ech.idechipa = e.cod_parten " +  						 
					"      WHERE e.NR_INTERN = " + Biblio.sqlval(numarComanda) + " ";			
			
			reSet = stmt.executeQuery(myQuery );
			int nrRanduri = 0;

			myOperatieList.clear();
			myCodOperatieList.clear();
			myNormaTimpOreList.clear();
			myNormaTimpMinuteList.clear();
			mySumaList.clear();
			myNumeEchipaList.clear();
			myDataList.clear();
			
			myNrInternList.clear();
			myNrIntPozList.clear();
			myCantitateList.clear();

			while (reSet.next()) 
			{
				nrRanduri++;
				myOperatieList.add(reSet.getString("operatia").trim());
				myCodOperatieList.add(reSet.getString("cod_oper").trim());
				myNormaTimpOreList.add(reSet.getString("nt").trim());
				myNormaTimpMinuteList.add(reSet.getString("ntmin").trim());
				
				myCantitateList.add(reSet.getString("cantitate").trim());
				mySumaList.add(reSet.getString("suma").trim());
				myNumeEchipaList.add(reSet.getString("nume").trim());
				// Formatting happens at load time, so the adapter prints the stored string as is.
				myDataList.add(Biblio.format_dateTime(reSet.getString("data")).trim());
				
				myNrInternList.add(reSet.getString("nr_intern").trim());
				myNrIntPozList.add(reSet.getString("nr_intpoz").trim());
			}
			
			reSet.close();
			stmt.close();
			myAm_Date = true;

		} 
		catch (Exception e)
		{
			e.printStackTrace();
		} 
		finally
		{
			// Runs on both paths; closing an already closed ResultSet or Statement has no effect
			// under JDBC.
			try { if (reSet != null) reSet.close(); } catch (Exception e) { e.printStackTrace(); }
			try { if (stmt != null) stmt.close(); } catch (Exception e) { e.printStackTrace(); }
		}
	}		
	
    /**
     * Returns the first header row as a map from metadata column name to trimmed value, or null
     * when there is no row or the query fails. try-with-resources closes the statement on every
     * path.
     */
    private  Map<String,String>  getDateHeaderComanda() 
	{
    	Map<String, String> header = null;
		myAm_Date = false;
		
		checkConnection();
		
		try (Statement stmt = pConSQL.createStatement()) {
			
			String myQuery = 
					" SELECT c.tip_docum " +
					",c.numar " +
					" ,c.data " +
					" ,COALESCE(LEFT(cl.den_parten,25), SPACE(25)) as client " + 
					" ,COALESCE(f.nr_fisa, 00000) as nr_fisa " + 
					" ,COALESCE(f.nr_inmatri, SPACE(13)) as nr_inmatri " + 					
					" FROM  gest_comanda c " +
					" LEFT JOIN gene_partener cl ON cl.cod_parten = c.part_crean " +  
					" left join gest_fiseaut f on f.cod_fisa = c.cod_fisa " +   
					" WHERE C.NR_INTERN = " + Biblio.sqlval(numarComanda) + " ";
					
			ResultSet reSet = stmt.executeQuery(myQuery );
			ResultSetMetaData rsmd = reSet.getMetaData();
			
			if (reSet.next()) 
			{
				header = new HashMap<String, String>();
				
				for (int col = 1; col <= rsmd.getColumnCount(); ++col) 
				{
					// Values are looked up by the names the metadata reports; the UI reads
					// tip_docum, numar, data, client and nr_inmatri from this map.
					header.put(rsmd.getColumnName(col), reSet.getString(rsmd.getColumnName(col)).trim());
				}
			}
			reSet.close();
			stmt.close();
			myAm_Date = true;
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return header;
	}		
	
	/**
	 * Ensures a live connection in the same way as the inventory list. If the connection is closed
	 * it reconnects; otherwise a probe query on gene_genunit is run, and any exception triggers
	 * one more reconnect. pConSQL is replaced by whatever Biblio.getpSQLConn returns.
	 */
	private void checkConnection()
	{
		boolean fac_reconect = false;
		
		try 
		{
			if (pConSQL.isClosed())
			{
				myBiblio.conectareSQL(this);
				pConSQL = Biblio.getpSQLConn();
				
				if (pConSQL == null || pConSQL.isClosed())
				{
					return;
				}
			}
			
			Statement stmt = pConSQL.createStatement();
			try {
				// The probe's rows are discarded; only whether the query throws matters.
				stmt.executeQuery("SELECT slid FROM gene_genunit").close();
			} finally {
				stmt.close();
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			fac_reconect = true;
		}
		
		if (fac_reconect)
		{
			try {
				myBiblio.conectareSQL(this);
				pConSQL = Biblio.getpSQLConn();
				if (pConSQL == null || pConSQL.isClosed())
				{
					return;
				}
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				return;
			}
		}
	}

	/**
	 * The row count comes from myOperatieList. getItem and getItemId carry no data, so rows are
	 * identified only by position.
	 */
	class CustomAdapter  extends BaseAdapter{
		
		@Override
        public int getCount() {
            return myOperatieList.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
        	View view_item = getLayoutInflater().inflate(R.layout.row, null);
        	TextView mainText = (TextView) view_item.findViewById(R.id.mainText);
        	TextView subText1 = (TextView) view_item.findViewById(R.id.subText1);
        	TextView subText2 = (TextView) view_item.findViewById(R.id.subText2);
        	TextView rightText1 = (TextView) view_item.findViewById(R.id.rightText1);
        	
        	mainText.setText(myOperatieList.get(i));
        	subText1.setText(myDataList.get(i) + " - " + myNumeEchipaList.get(i) );
        	// minutele se afiseaza fara partea zecimala
        	subText2.setText(myNormaTimpOreList.get(i) + " uT - " + myNormaTimpMinuteList.get(i).split("\\.", 2)[0] + " minute X " + myCantitateList.get(i) );
        	rightText1.setText(mySumaList.get(i) + " Lei");

           return view_item;
        }
                
	}

}
