/*
 * A Fragment that lists inventory documents read over a JDBC connection and opens scaut_inventar
 * for the row the user taps. onCreateView calls try_get_date. That method shows a progress dialog
 * and runs get_date on a worker thread. get_date checks or reopens the connection, runs the query
 * (narrowed by myFilter when it is set) and refills the parallel lists. Back on the UI thread,
 * CustomAdapter is bound and exista_inv reports whether any rows came back. The search menu item
 * opens cautare, which stores a new filter and repeats the same load.
 */
package com.welsabex.gestselmobile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class act_inventar extends Fragment {
	/**
	 * Used only to call conectareSQL when reconnecting; the connection itself is always re-read
	 * through the static Biblio.getpSQLConn.
	 */
	private Biblio myBiblio;
	private Connection pConSQL = null;
	private ProgressDialog PDiag;
	private ListView lstDate;
	
	/**
	 * Row count of the last successful load; exista_inv reads it to choose between the "no
	 * inventories" dialog and setting the title.
	 */
	private int nrInventare;
	
	// variabile pentru structura tabelei
	private ArrayList<String> myden_gestList = new ArrayList<String>();
	/**
	 * These lists are parallel: index i in every list describes row i of the last query. The click
	 * handler and CustomAdapter index them with the same position, so they must all be filled
	 * together and keep equal lengths.
	 */
	private ArrayList<String> myCodGest_List = new ArrayList<String>();
	private ArrayList<Integer> myTipGest_List = new ArrayList<Integer>();
	private ArrayList<Integer> myTipStoc_List = new ArrayList<Integer>();
	private ArrayList<String> myTip_documList = new ArrayList<String>();
	private ArrayList<String> myNumarList = new ArrayList<String>();
	private ArrayList<Date> myDataList = new ArrayList<Date>();
	
	private ArrayList<BigDecimal> mySuma_docList = new ArrayList<BigDecimal>();
	private ArrayList<String> myNr_internList= new ArrayList<String>();
	private ArrayList<String> myObiectList= new ArrayList<String>();

	private ArrayAdapter<String> listAdapter;
	/**
	 * Becomes true only after the query has run and every list has been refilled; false tells the
	 * UI thread to show the connection toast instead of binding the adapter.
	 */
	private Boolean myAm_Date = false;
	/**
	 * Empty means no extra WHERE condition; cautare sets it from the dialog input.
	 */
	private String myFilter = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	    setHasOptionsMenu(true);
		View layout = inflater.inflate(R.layout.act_inventar, container, false);
		
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
	    myBiblio= new Biblio();
	    pConSQL = Biblio.getpSQLConn();
		
		lstDate =(ListView)layout.findViewById(R.id.lstDate);
		nrInventare = 0;
		// Loading is asynchronous, so the list stays empty until the worker thread posts back to
		// the UI thread.
		try_get_date();
		
		// selectez un item din lista si se apeleaza activitatea pentru gestionare inventar concret
        lstDate.setClickable(true);
        lstDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // position is the tapped row, so each extra comes from the same index of the
                // parallel lists filled by get_date.
                Intent intent = new Intent(getActivity(), scaut_inventar.class);
                Bundle b = new Bundle();
                b.putString("nr_intern", myNr_internList.get(position)); 
                b.putString("cod_gest", myCodGest_List.get(position)); 
                b.putInt("tip_gest", myTipGest_List.get(position)); 
                b.putInt("tip_stoc", myTipStoc_List.get(position)); 
   				intent.putExtras(b);
   				startActivity(intent);
                
            }
        });
		
		return layout;
	}

	/**
	 * Runs get_date off the UI thread, then updates views through runOnUiThread.
	 */
	private void try_get_date()
    {
			PDiag = ProgressDialog.show(getActivity(),
					"Asteptati", "Afisare date...", true);
			// Detaches the adapter so the list does not read the lists while the worker thread
			// clears and refills them.
			lstDate.setAdapter(null);
	
			new Thread(new Runnable() {
				public void run() {
	
					get_date();
					 
					// A detached fragment has no activity, so the thread returns without touching
					// any view.
					final android.app.Activity act = getActivity();
					if (act == null)
					{
						return;
					}
					act.runOnUiThread(new Runnable() {
						public void run() {
	  						PDiag.dismiss();
	  						
	  						if (myAm_Date)
	  						{
		  				        CustomAdapter customAdapter = new CustomAdapter();
		  				        lstDate.setAdapter(customAdapter);
		  				        // verific daca exista inventare deschise
		  				        exista_inv();
	  						}
	  						else
	  						{
	  					        Toast.makeText(getActivity(), "Nu se poate efectua conexiunea la server!", Toast.LENGTH_SHORT).show();
	  						}
						}
					});
				}
			}).start();
    }	
	
	
	/**
	 * Works in two stages. It first ensures a live connection: it reconnects if the connection is
	 * closed, then runs a probe query, and any exception there triggers one more reconnect. It
	 * then loads open inventory documents. An early return leaves myAm_Date false and the lists
	 * unchanged.
	 */
	private void get_date() 
	{
		nrInventare = 0;
		boolean fac_reconect = false;
		myAm_Date = false;
		try {
			if (pConSQL.isClosed())
			{
				myBiblio.conectareSQL(getActivity());
				pConSQL = Biblio.getpSQLConn();
				
				if (pConSQL == null || pConSQL.isClosed())
				{
					return;
				}
			}
			
			Statement stmt = pConSQL.createStatement();
			try {
				// The probe's result is discarded; it only proves the connection still answers.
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
				myBiblio.conectareSQL(getActivity());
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
		
		Statement stmt = null;
		try {
			// The search text, when set, matches the gestiune name or the exact document number.
			String myWhere = "";
			if (myFilter.length() > 0)
			{
				myWhere = " AND ( g.den_gest LIKE ? OR d.numar = ? )";
			}
			// Selects documents of type 'IVD' with doc_emis = 0 and doc_blocat = 1, newest date
			// first, with ties ordered by nr_intern descending. The LEFT JOIN keeps documents with
			// no matching gestiune; coalesce supplies blank defaults for them.
			String myQuery = 
				"SELECT d.tip_docum" +
				"    ,d.numar" +
				"    ,d.data" +
				"    ,coalesce(left(g.den_gest,50), space(50)) as den_gest" +
				"    ,coalesce(g.cod_gest, '') as cod_gest" +
				"    ,coalesce(g.tip_gest, 0) as tip_gest" +
				"    ,coalesce(g.tip_stoc, 0) as tip_stoc" +
				"    ,d.suma_doc" +
				"    ,coalesce(LEFT(d.obiect,80), '') as obiect" +
				"    ,d.nr_intern" +
				"  FROM gest_tipdocu t " +
				"    , gest_docum d" +
				"    LEFT JOIN gest_gestiuni g ON g.cod_gest = d.cod_gesta" +
				"   WHERE d.tip_docum = t.tip_docum " +
				"    AND d.tip_docum = 'IVD'" +
				"    AND d.doc_emis = 0" +
				"    AND d.doc_blocat = 1" + myWhere +
				"  ORDER BY d.data desc, d.nr_intern desc ";
			
			PreparedStatement pStmt = pConSQL.prepareStatement(myQuery);
			stmt = pStmt;
			if (myFilter.length() > 0)
			{
				// Parameters are bound in placeholder order. For example, filter "Dep" sends
				// "%Dep%" to the LIKE and "Dep" to the exact numar match.
				pStmt.setString(1, "%" + myFilter + "%");
				pStmt.setString(2, myFilter);
			}
			ResultSet reSet = pStmt.executeQuery();

			// Clearing happens only after executeQuery succeeds, so a failed query keeps the
			// previous rows in memory.
			myden_gestList.clear();
			myTip_documList.clear();
			myNumarList.clear();
			myDataList.clear();
			mySuma_docList.clear();
			myObiectList.clear();
			myNr_internList.clear();
			myCodGest_List.clear();
			myTipGest_List.clear();
			myTipStoc_List.clear();
			
			while (reSet.next()) 
			{
				nrInventare++;
				myTip_documList.add(reSet.getString("tip_docum").trim());
				myNumarList.add(reSet.getString("numar").trim());
				myDataList.add(reSet.getDate("data"));
				myden_gestList.add(reSet.getString("den_gest").trim());
				// Rounds to two decimals half-up; for example, 12.345 becomes 12.35 and 7 becomes
				// 7.00.
				mySuma_docList.add( reSet.getBigDecimal("suma_doc").setScale(2, BigDecimal.ROUND_HALF_UP) );
				myObiectList.add(reSet.getString("obiect").trim());
				myNr_internList.add(reSet.getString("nr_intern").trim());
				myTipGest_List.add(reSet.getInt("tip_gest"));
				myCodGest_List.add(reSet.getString("cod_gest").trim());
				myTipStoc_List.add(reSet.getInt("tip_stoc"));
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
			// Covers the exception path; on success the statement is already closed, and JDBC
			// ignores a second close.
			if (stmt != null)
			{
				try {
					stmt.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
            inflater.inflate(R.menu.meniu, menu);
            super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
            // Handle item selection
    		int itemId = item.getItemId();

    		// Only the search item is handled here; any other item goes to the default handling.
    		if (itemId != R.id.search_opt) {
                 return super.onOptionsItemSelected(item);
            }

    		this.cautare();
    		return true;
    }
	
    /**
     * Accept trims the input, stores it as myFilter and reloads, so empty input removes the
     * filter. Renunt keeps the current filter and does not reload.
     */
    public void cautare() {
       AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
       builder.setTitle("Cautare");

       // Set up the input
       final EditText input = new EditText(getActivity());
       // Specify the type of input expected: plain text
       input.setInputType(InputType.TYPE_CLASS_TEXT); 
	   builder.setView(input);
	
	   // Set up the buttons
	   builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() { 
	       @Override
	       public void onClick(DialogInterface dialog, int which) {
	    	   dialog.dismiss();
	    	   myFilter = input.getText().toString().trim();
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
	 * getItem and getItemId carry no data; rows are addressed only by position into the parallel
	 * lists.
	 */
	class CustomAdapter extends BaseAdapter
	{
	
		@Override
	    public int getCount() {
	        return myNr_internList.size();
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
	    	
	    	// Inflates a fresh row on every call and does not reuse the passed view.
	    	View view_item = getActivity().getLayoutInflater().inflate(R.layout.row_doc, null);
	    	TextView mainText = (TextView) view_item.findViewById(R.id.mainText);
	    	TextView subText1 = (TextView) view_item.findViewById(R.id.subText1);
	    	TextView subText2 = (TextView) view_item.findViewById(R.id.subText2);
	    	TextView rightText1 = (TextView) view_item.findViewById(R.id.rightText1);
	    	
	    	mainText.setText("Gestiunea: " + myden_gestList.get(i) );
	    	String tipDocum = myTip_documList.get(i);
	    	String numar = myNumarList.get(i);
	    	// java.sql.Date.toString yields yyyy-mm-dd, which is the string handed to
	    	// Biblio.format_date.
	    	subText1.setText(tipDocum + "   " + numar + " / " + Biblio.format_date(myDataList.get(i).toString()));
	    	subText2.setText( myObiectList.get(i) );
	    	rightText1.setText( mySuma_docList.get(i).toString() + " Lei" );

	       return view_item;
	    }
	}	
	

	// daca nu exista inventare deschise, afisez un mesaj; altfel setez titlul
	public void exista_inv()
	{
		// A search with no matches also leaves nrInventare at 0, so it shows this same message.
		if ( nrInventare == 0 )
		{
			androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
			String mymessage = "Nu exista inventare avansate deschise.\n\nPentru a deschide un inventar avansat utilizati optiunea: 'Operatii->Deschide inventar avansat'" +
					"\ndin aplicatia GestSEL de pe calculator.";
			alertDialog.setTitle("Inventariere");
			alertDialog.setMessage(mymessage);
	 
			// The dialog can only be closed with OK.
			alertDialog.setCancelable(false);
			
			alertDialog.setPositiveButton("OK",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			
			alertDialog.show();
		}
		else
		{
			getActivity().setTitle("Selectati inventarul dorit:");
		} 
	}

}
