/*
 * Lets the user count one inventory position, a gest_docuacti row picked by the nr_intpoz extra,
 * and writes the counted quantity back. onCreate reads the extras and wires the views. It then
 * starts try_get_date, which runs get_date on a worker thread to fill the my* fields; the UI
 * thread then copies them into the views. Accepting, by button or Enter, runs verificari and then
 * update_poz, and closes only if both succeed. When lot editing is on, IntrebareModificareSerie
 * and PopupSetareSeriaprod collect a new lot, and update_poz inserts a copy of the row with that
 * lot. The date comes back from the aleg_peri activity.
 */
package com.welsabex.gestselmobile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocuactiDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupGetText;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class sinventar extends AppCompatActivity
{

	/**
	 * txtCantitate is the only quantity input. txtStocFapticAnte shows the stored cantitate, and
	 * txtCantitate2 shows cantitate2 beside lblStocScriptic.
	 */
	private TextView 	txtDenumire    		,txtCod_produs	 ,txtSeriaprod
						,txtStandard   		,txtUm           ,txtPu_doc		  		   
						,txtCantitate  		,txtCantitate2   ,txtPret_van		  
						,txtStocFapticAnte 	,lblCantitate 	 ,lblDatap 
    	,lblSeriaprodNou 	,lblStocScriptic;
	/**
	 * txtSeriaprodNou is a Button whose text holds the new lot/series; tapping it starts the
	 * lot-change flow.
	 */
	private Button 	cmdAccept	, cmdRenunt	,cmdDatap   , txtSeriaprodNou;
	private ProgressDialog 	PDiag ;
	
	private Biblio         myBiblio;
	
	
	/**
	 * myNr_intpoz and myCu_adaugare come from the intent, and the other fields are filled by
	 * get_date. myCu_adaugare is compared with "da" and "nu" to choose whether the typed quantity
	 * is added or replaces the stored one.
	 */
	private String  myNr_intpoz  , myDenumire   , myCod_produs  ,mySeriaprod
					,myUM        , myCu_adaugare; 
	/**
	 * myCantitate is the stored quantity, or zero as decided in get_date. It is added to the typed
	 * value in "da" mode. verificari overwrites myPu_doc from the price field.
	 */
	private BigDecimal	myPret_van           , myPu_doc
						,myCantitate         , myCantitate2;											    
	/**
	 * The myDatap text "01.01.1900" counts as no date, so the date button keeps its layout text.
	 */
	private String  myDatap    ,myStandard; 
	private Boolean myLansat         ,myCuexpirare ;	
	private String  myCodGest        ;
    /**
     * Only tip_stoc is read later. A value of 5 allows lot editing.
     */
    private int     tip_gest, tip_stoc;
    /**
     * Set in onCreate only when tip_stoc is 5, cu_adaugare is "nu" and the lot-editing config is
     * "ON".
     */
    private Boolean cuModiSeriaprod = false;
	
	/**
	 * Taken from Biblio and replaced whenever get_date or update_poz reconnects.
	 */
	private Connection pConSQL = null ;
	
	@Override
	protected  void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sinventar);
	    
	    // update_poz runs JDBC calls directly from click handlers on the main thread. Permitting
	    // everything stops StrictMode from rejecting that network use.
	    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build(); StrictMode.setThreadPolicy(policy);
        Bundle b = getIntent().getExtras();
        if (b != null) 
        {	 
        	 myNr_intpoz   = b.getString("nr_intpoz"  );
        	 myCu_adaugare = b.getString("cu_adaugare");
        	 if(b.containsKey("cod_gest"))
        	 		myCodGest = b.getString("cod_gest");
        	 if(b.containsKey("tip_gest"))
     	 		tip_gest = b.getInt("tip_gest");
            if(b.containsKey("tip_stoc"))
                tip_stoc = b.getInt("tip_stoc");
            // contentEquals is case-sensitive, so only the exact text "nu" enables lot editing
            // here.
            if (tip_stoc == 5 && myCu_adaugare.contentEquals("nu"))
            {
                boolean invModiCaract = Biblio.daconfig("MODIFICARE CARACTERISTICI INVENTAR AVANSAT MOBIL").contentEquals("ON");
                if (invModiCaract)
                    cuModiSeriaprod = true;
            }
        }

		myBiblio = new Biblio();
		pConSQL = Biblio.getpSQLConn();
		txtDenumire    = (TextView) findViewById(R.id.txtDenumire    );	  
		txtCod_produs  = (TextView) findViewById(R.id.txtCod_produs  );
		txtUm          = (TextView) findViewById(R.id.txtUm    	    );
		txtCantitate2  = (TextView) findViewById(R.id.txtCantitate2  );
		txtCantitate   = (TextView) findViewById(R.id.txtCantitate   );
		txtPu_doc      = (TextView) findViewById(R.id.txtPu_doc	    );
		txtPret_van    = (TextView) findViewById(R.id.txtPret_van	);
		txtStocFapticAnte    = (TextView) findViewById(R.id.txtStocFapticAnte);
		lblCantitate    = (TextView) findViewById(R.id.lblCantitate);
		txtSeriaprod    = (TextView) findViewById(R.id.txtSeriaprod);
		txtStandard     = (TextView) findViewById(R.id.txtStandard);
        lblSeriaprodNou = findViewById(R.id.lblSeriaprodNou);
        txtSeriaprodNou = findViewById(R.id.txtSeriaprodNou);

        lblDatap        = (TextView) findViewById(R.id.lblDatap);
		cmdDatap        = (Button  ) findViewById(R.id.cmdDatap);
		lblStocScriptic = (TextView) findViewById(R.id.lblStocScriptic);

		// The new-lot button is shown only in lot-editing mode, and a tap asks for confirmation
		// before any lot can be typed.
		if (cuModiSeriaprod)
        {
            lblSeriaprodNou.setVisibility(View.VISIBLE);
            txtSeriaprodNou.setVisibility(View.VISIBLE);
            txtSeriaprodNou.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    sinventar.IntrebareModificareSerie intrebare = new sinventar.IntrebareModificareSerie();

                    intrebare.showIntrebare(sinventar.this,"Inventar modificare caracteristic\u0103"
                                        ,"Prin modificarea lotului/seriei produsului, cantitatea produsului din acest inventar nu va mai fi modificabil\u0103.\nContinua\u021bi?"
                                            ,"Da","Nu");
                }
            });
        }

		cmdDatap.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View vw)
			{
				showAleg_peri();
			}
		});

		// In "da" mode the typed value is a difference added to the stored quantity. Otherwise it
		// replaces the quantity, which the label reflects.
		if(myCu_adaugare.equalsIgnoreCase("da"))
			lblCantitate.setText("Dif.de adaugat:");
		else
			lblCantitate.setText("Stoc faptic:");
		
        cmdRenunt = (Button) findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener()
        {
           public void onClick(View vw)
           {
        	   finish();
           }
        });
        
        cmdAccept = (Button) findViewById(R.id.cmdAccept);
        cmdAccept.setOnClickListener(new View.OnClickListener()
        {
           public void onClick(View vw)
           {
        	   // Validation runs before the database write. Any failure returns early and keeps
        	   // the screen open so the user can correct the input.
        	   if (!verificari()) return;
        	   if (!update_poz()) return;
	           finish();	
           }
        });
                
        // Enter acts like Accept. Returning true consumes the key even when validation or the
        // write fails.
        txtCantitate.setOnKeyListener(new View.OnKeyListener() 
		{
		    @Override
			public boolean onKey(View v, int keyCode, KeyEvent event) 
		    {
		        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER)
		        { 
		        	if (!verificari()) return true;
		        	if (!update_poz()) return true;
		            finish();	
		            return true;
		        }
		        return false;
			}

		});
        
        // Focuses the quantity field and opens the keyboard, so the count can be typed at once.
        txtCantitate.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The worker's UI update is queued on the main looper, which is still running onCreate. So
        // disabling the price here always happens before the check that re-enables it when the
        // loaded price is zero.
        try_get_date();
        txtPu_doc.setEnabled(false);
	}

	/**
	 * The action-bar home button closes the screen the same way Renunt does.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:
				this.finish();
				break;
			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Shows a blocking progress dialog while get_date runs off the main thread, then fills the
	 * views on the UI thread.
	 */
	private void try_get_date() 
	{
		PDiag = ProgressDialog.show(sinventar.this, "Asteptati", "Afisare date...", true);
		Thread thread = new Thread(new Runnable()
		{
			@Override public void run()
			{
				get_date();
				runOnUiThread(new Runnable()
				{
				    @Override public void run()
				    {
				    	PDiag.dismiss();

				    	try
						{

							// If get_date returned before its reset block on the first load,
							// myPu_doc and the other fields are still null. toString then throws,
							// and the catch below shows the connection-error toast.
							txtDenumire.setText  (myDenumire  );
							txtCod_produs.setText(myCod_produs);
							txtSeriaprod.setText (mySeriaprod );

                            if (cuModiSeriaprod)
							    txtSeriaprodNou.setText(mySeriaprod);

							txtStandard.setText(myStandard );
							txtUm.setText      (myUM      );
							// BigDecimal.toString keeps the scale set in get_date, so a quantity
							// of 10 reads "10.000".
							txtPu_doc.setText  (myPu_doc.toString()  );
							txtPret_van.setText(myPret_van.toString());
                            		                              
                            txtCantitate2.setText(myCantitate2.toString());
                            txtStocFapticAnte.setText(myCantitate.toString());
                            txtCantitate.setText("");


							// Row dates, once formatted, replace the button label. The
							// "01.01.1900" value keeps the label unchanged.
							if (myDatap.compareToIgnoreCase("01.01.1900")!=0)
							    cmdDatap.setText(myDatap);


							if (myCuexpirare)
							{
								lblDatap.setVisibility(View.VISIBLE);
								cmdDatap.setVisibility(View.VISIBLE);
							}
							else
							{
								lblDatap.setVisibility(View.INVISIBLE);
								cmdDatap.setVisibility(View.INVISIBLE);
							}


							// With automatic quantity on, the position is saved with quantity 1
							// without user input. With a zero price, verificari shows the price
							// warning and returns false, so the screen stays open and the next
							// accept goes through.
							if (Biblio.daconfig("INVENTAR AVANSAT CU COMPLETARE CANTITATE AUTOMATA").equalsIgnoreCase("ON"))
							{
								txtCantitate.setText("1");
								if (verificari() && update_poz())
								{
									try
									{
										Thread.sleep(500);
										finish();
									}catch(Exception e){e.printStackTrace();}
								}
							}

							// A zero unit price in the row is the only case in which the user may
							// type a price.
							if (myPu_doc.compareTo(BigDecimal.ZERO) == 0)
							{
								txtPu_doc.setEnabled(true);
								txtPu_doc.setFocusable(true);
							}

							// The config hides both the scriptic-stock label and its value.
							boolean fara_stoc_scriptic = Biblio.daconfig("FARA AFISARE STOC SCRIPTIC MOBILE").contentEquals("ON");
							if (fara_stoc_scriptic)
							{
								lblStocScriptic.setVisibility(View.INVISIBLE);
								txtCantitate2.setVisibility(View.INVISIBLE);
							}
						}
				    	catch(Exception e)
				    	{
				    		Toast.makeText(getApplicationContext(),"Eroare de conectare SQL: " + e.getMessage(), Toast.LENGTH_SHORT).show() ;
				    		e.printStackTrace();
				    	}
				    }
				});
			}
		});
		thread.start();		
							
    }


	/**
	 * Probes the connection with a trivial query. It reconnects if the connection is closed, and
	 * tries once more if the probe throws. It then loads the single row into the fields. Messages
	 * go through toastUi because this runs on the worker thread.
	 */
	private void get_date() 
	{
		boolean fac_reconect = false;
    	try
    	{
    		// A closed connection is reopened through Biblio before probing. If it still fails,
    		// the method stops and leaves the fields as they were.
    		if (pConSQL.isClosed())
    		{  	myBiblio.conectareSQL(this);
    			pConSQL = Biblio.getpSQLConn();
    			if (pConSQL == null || pConSQL.isClosed())
    			{	toastUi("Nu se poate efectua conexiune la server!");  return;
    			}
    		}

    		Statement stmt = pConSQL.createStatement();
        	@SuppressWarnings("unused")
			ResultSet re  = stmt.executeQuery("SELECT slid FROM gene_genunit"); 
			re.close();
			stmt.close();
    	} 
    	catch (Exception e) 
    	{
			toastUi("Eroare de conectare SQL: " + e.getMessage());
			e.printStackTrace();
			fac_reconect = true;
		}

		// Reached only when the probe threw. There is one more reconnect attempt, and if it fails
		// the method returns without loading.
		if (fac_reconect)
		{
			try
			{
		   		myBiblio.conectareSQL(this);
    			pConSQL = Biblio.getpSQLConn();
    			if (pConSQL == null || pConSQL.isClosed())
    			{	toastUi("Nu se poate efectua conexiune la server!");  return;
    			}
			}
			catch (Exception e) 
	    	{
				toastUi("Eroare conectare SQL: " + e.getMessage());
				e.printStackTrace();
				return;
			}
			
		}

	        try
	        {		      
	    		// Joins the position to its product by cod and keeps only rows with this
	    		// nr_intpoz. Only the first row read below is used.
	    		String myQuery = "SELECT n.denumire    "+
		                		  " ,n.cod_produs    "+
		                		  " ,dc.pu_doc    "+
		                		  " ,dc.cantitate    "+ 
		                		  " ,dc.cantitate2   "+  
		                		  " ,dc.seriaprod    "+
		                		  " ,n.um    "+
		                		  " ,n.standard    "+ 
			                	  " ,dc.lansat "+					           
			                	  " ,dc.datap "+
							  	  " ,n.cuexpirare "+
			              " FROM gest_docuacti dc "+   
                        	  " , gest_nomencla n " +                      	                    
		                  " WHERE n.cod = dc.cod "+
		                      " AND dc.nr_intpoz = ? "+
		                  " ORDER BY n.denumire, n.cod_produs ";
	    		PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
	    		stmt.setString(1, myNr_intpoz);
	    		
	    		ResultSet reSet = stmt.executeQuery();
                int i = 0;
                
                // Reset defaults, so when no row matches the views show empty text and zero
                // amounts instead of values from a previous load.
                myDenumire     = "";
                myCod_produs   = "";
                mySeriaprod    = "";
                myUM           = "";
                myPu_doc       = BigDecimal.ZERO;
                myPret_van     = BigDecimal.ZERO;
	            myCantitate    = BigDecimal.ZERO;
	            myCantitate2   = BigDecimal.ZERO;
	            myLansat       = false;
	            myDatap        = "";
				myCuexpirare   = false;
			    	      
    			if (reSet.next())
    			{
                    i++;
    		    	myDenumire    = reSet.getString(1).trim();   
    		    	myCod_produs  = reSet.getString(2).trim();   
    		    	// Prices are rounded half-up to Biblio.zecpu_stoc decimals and quantities to
    		    	// three, so 2.34567 becomes 2.346.
    		    	myPu_doc      = reSet.getBigDecimal(3).setScale(Biblio.zecpu_stoc, BigDecimal.ROUND_HALF_UP);     
    		    	myCantitate2  = reSet.getBigDecimal(5).setScale(3, BigDecimal.ROUND_HALF_UP);
    		    	myCantitate   = reSet.getBigDecimal(4).setScale(3, BigDecimal.ROUND_HALF_UP); 
    		    	mySeriaprod   = reSet.getString(6).trim(); 
    		    	myUM          = reSet.getString(7).trim(); 
    		    	myStandard    = reSet.getString(8).trim(); 
    		    	myLansat      = reSet.getBoolean("lansat");     	    			    	    
    		    	// java.sql.Date.toString yields yyyy-mm-dd, and Biblio.format_date turns it
    		    	// into the text shown on the button.
    		    	myDatap 	  = Biblio.format_date(reSet.getDate("datap").toString());
    		    	myCuexpirare  = reSet.getBoolean("cuexpirare");

                    // Outside "MODEL VECHI", a position not yet marked lansat starts from zero in
                    // "da" mode. For example, with stored 10 and 3 typed, 3 is saved. Once lansat
                    // is set, the same input saves 13.
                    if(!Biblio.daconfig("STOC FAPTIC ANTERIOR").equalsIgnoreCase("MODEL VECHI") && !myLansat && myCu_adaugare.equalsIgnoreCase("da"))
                        myCantitate = BigDecimal.ZERO;

    			}
    			
    			reSet.close();
    			stmt.close();

	        }catch(Exception e){toastUi("Eroare: " + e.getMessage()); e.printStackTrace();}							
    											
	}
	

	/**
	 * Posts the toast to the UI thread so it can be called from get_date's worker thread.
	 */
	private void toastUi(final String msg)
	{
		runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				Toast.makeText(sinventar.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Checks that a quantity was typed and that the price parses. A zero price is let through only
	 * after the warning has been shown once.
	 */
	private boolean verificari()
	{
		if(txtCantitate.getText().length() == 0) 
		{
			Toast.makeText(this,"Introduceti cantitatea faptica !",Toast.LENGTH_SHORT).show();   
			return false;			
		}		

		// Double.valueOf throws on empty or non-numeric text, so such price text stops the
		// accept with a message.
		try
		{
			myPu_doc = BigDecimal.valueOf(Double.valueOf( txtPu_doc.getText().toString()) );
		}
		catch (NumberFormatException e)
		{
			Toast.makeText(this,"Introduceti pretul unitar !",Toast.LENGTH_SHORT).show();
			return false;
		}
		// On the first accept with a zero price, the warning is shown and the accept stops.
		// faraPretUnitar stays true, so a second accept with a zero price passes whatever the
		// dialog answer was.
		if(myPu_doc.compareTo(BigDecimal.ZERO)==0)
		{
			if (!faraPretUnitar)
			{
			 	atentionare();
			 	faraPretUnitar = true;
			 	return false;
			}
		}			
		return true;
	}	

	/**
	 * Set once by verificari and never cleared while the activity lives.
	 */
	private boolean faraPretUnitar = false;
	
	/**
	 * The "Nu" answer enables and focuses the price field with its text selected, so a price can
	 * be typed before accepting again.
	 */
	public boolean atentionare() 
	{
		final boolean ok [] = {true};
		 
		new AlertDialog.Builder(this)
			.setMessage("Nu ati introdus pretul unitar!\nContinuati fara introducerea pretului?")
			.setCancelable(false)
			.setPositiveButton("Da", new DialogInterface.OnClickListener() 
			{
				public void onClick(final DialogInterface dialog, final int id) 
				{
					ok[0] = true;
				}
			})
			.setNegativeButton("Nu", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int id) 
				{
					txtPu_doc.setEnabled(true);
	            	txtPu_doc.setFocusable(true);
	            	txtPu_doc.moveCursorToVisibleOffset();
	            	txtPu_doc.setSelectAllOnFocus(true);
	            	txtPu_doc.requestFocus();
					ok[0] = false;	
				}
			}).show(); 		
		return ok[0] ;
	}
	
	/**
	 * Runs on the UI thread, so it shows toasts directly. It probes and, if needed, reconnects as
	 * get_date does, then computes the value and updates the row. It returns false on any failure
	 * so the callers keep the screen open.
	 */
	private boolean update_poz() 
	{ 
		boolean fac_reconect = false;	    
	    	try
	    	{
	    		if (pConSQL.isClosed())
	    		{  	myBiblio.conectareSQL(this);
	    			pConSQL = Biblio.getpSQLConn();
	    			if (pConSQL == null || pConSQL.isClosed())
	    			{	Toast.makeText(this,"Nu se poate efectua conexiune la server!",Toast.LENGTH_SHORT).show();  return false;
	    			}
	    		}

	    		Statement stmt = pConSQL.createStatement();
	        	@SuppressWarnings("unused")
				ResultSet re  = stmt.executeQuery("SELECT slid FROM gene_genunit"); 
				re.close();
				stmt.close();
	    	} 
	    	catch (Exception e) 
	    	{
				Toast.makeText(this,"Eroare de conectare SQL: " + e.getMessage(), Toast.LENGTH_SHORT).show() ;
				e.printStackTrace();
				fac_reconect = true;
			}

			if (fac_reconect)
			{
				try
				{
			   		myBiblio.conectareSQL(this);
	    			pConSQL = Biblio.getpSQLConn();
	    			if (pConSQL == null || pConSQL.isClosed())
	    			{	Toast.makeText(this,"Nu se poate efectua conexiune la server!",Toast.LENGTH_SHORT).show();  return false;
	    			}
				}
				catch (Exception e) 
		    	{
					Toast.makeText(this,"Eroare conectare SQL: " + e.getMessage(), Toast.LENGTH_SHORT).show() ;
					e.printStackTrace();
					return false;
				}
				
			}

			try
			{
				// Text that is not a number makes this throw. The catch at the end then shows the
				// error and returns false.
				BigDecimal myfaptic = new BigDecimal(txtCantitate.getText().toString());
					
              	if(myCu_adaugare.equalsIgnoreCase("da"))
              		myfaptic = myfaptic.add(myCantitate);
              	
              	
				// The value is quantity times unit price, rounded half-up to 2 decimals. For
				// example, 3 × 2.50 gives 7.50.
				BigDecimal mysuma_activ = (myfaptic.multiply(myPu_doc)).setScale(2, BigDecimal.ROUND_HALF_UP);

				// If the lot text differs from the loaded lot, a copy of the row is inserted with
				// the new lot, marked lansat and given the MODI_CARACT note. The original row's
				// quantity is then saved as zero.
				if (cuModiSeriaprod)
                {
                    String seriaprod =  txtSeriaprodNou.getText().toString();
                    if (!seriaprod.contentEquals(mySeriaprod))
                    {
                        myfaptic = BigDecimal.ZERO;
                        DocuactiDA dcda = new DocuactiDA(this);
                        Docuacti docuacti = dcda.getDocuactiByNrIntPoz(myNr_intpoz,false);
                        docuacti.setSERIAPROD(seriaprod);
                        docuacti.setLANSAT(true);
                        docuacti.setOBSPOZ(Biblio.actMemo("","MODI_CARACT","1"));
                        dcda.insertDocuacti(docuacti);
                    }

                }

	            // Setting lansat to 1 marks the position as counted, which changes how get_date
	            // treats the stored quantity the next time it is opened.
	            String myQuery = "UPDATE gest_docuacti SET cantitate = "  + myfaptic.  toString() +
								  "   , suma_activ = "     + mysuma_activ.toString() +
								  "   , pu_doc = "         + myPu_doc.    toString()  +
								  "   , lansat = 1 "  +
								  "   , datap = "  + Biblio.sqlvalDS(myDatap) +
	        				  " WHERE nr_intpoz = ?";
	             				              		 
				PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
				stmt.setString(1, myNr_intpoz);
	         	stmt.executeUpdate();			         	
	
	         	stmt.close();
	
	     	} catch (Exception e) {Toast.makeText(this,"Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show() ; e.printStackTrace(); return false;}
			
	return true;
		
	}
	  


		
	/**
	 * Opens aleg_peri with request code 0 and the sarcini extra set to "da"; the chosen date
	 * arrives in onActivityResult.
	 */
	private void showAleg_peri()
	{

		Intent intent = new Intent(getApplicationContext() ,aleg_peri.class);
		intent.putExtra("sarcini", "da");
		this.startActivityForResult(intent, 0);

	}

	/**
	 * The date is taken only for request code 0 when the result is RESULT_CANCELED and carries
	 * data. It is normalized by Biblio.normalDate, stored for update_poz and shown on the button.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		if (requestCode == 0) 
		{
			if (resultCode == RESULT_CANCELED && data != null) 
			{ 
				myDatap = data.getStringExtra("la_data");
				myDatap = Biblio.normalDate(myDatap);
				cmdDatap.setText(myDatap);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Asks for the new lot/series with the keyboard open, and puts the trimmed text on
	 * txtSeriaprodNou for update_poz to compare.
	 */
	private class PopupSetareSeriaprod extends PopupGetText
    {
        public PopupSetareSeriaprod()
        {
            super(sinventar.this,"Introduceți noua serie/lot","Serie/Lot","","OK");
        }

        @Override
        public void afterAccept(String text)
        {
            txtSeriaprodNou.setText(text.trim());
        }

        @Override
        public void showPopup()
        {
            super.showPopup();
            showKeyboard();
        }
    }

    // On confirmation the quantity is reset and locked, then the new lot/series is requested
    private class IntrebareModificareSerie extends MessageDisplayer
    {
        /**
         * Sets the quantity field to "0" so that verificari's empty check passes. The field is
         * then disabled, so the original row can only be saved with zero.
         */
        @Override
        public void actiunePozitivIntrebare()
        {
           myCantitate = BigDecimal.ZERO;
            txtCantitate.setText(myCantitate.toString());
            txtCantitate.setEnabled(false);

            PopupSetareSeriaprod pss = new PopupSetareSeriaprod();
            pss.showPopup();
        }
    }

}
