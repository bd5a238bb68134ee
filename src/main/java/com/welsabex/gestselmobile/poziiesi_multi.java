/*
 * A screen for adding several stock lines at once to the document whose internal number arrives in
 * the intent extra "nr_intern". Tapping Afisare loads the stock rows with positive final stock in
 * the background, optionally filtered by text, into parallel lists that share one row index. The
 * user sets a whole-number quantity per row with plus and minus buttons. Accept first re-reads
 * current stock for every chosen row, then inserts one gest_docuacti line per row with a quantity
 * above zero. If some rows now ask for more than is in stock, a popup lets the user either drop
 * those rows or cap them at the current stock before saving.
 */
package com.welsabex.gestselmobile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Every list field from myDenumireList to arCantitate is indexed by the same row position, so
 * element i of each list describes the same gest_stoc row; they are only replaced together, in
 * LoadDate.onPostExecute.
 */
public class poziiesi_multi extends AppCompatActivity {
	
	/**
	 * Shared connection taken from Biblio; the reconnect blocks below replace it with whatever
	 * Biblio.getpSQLConn returns after reconnecting.
	 */
	private Connection pConSQL = null;
    private Biblio myBiblio;
	private Boolean myAm_Date = false;
	private Button cmdRenunt	;
	private Button cmdAccept;
	private Button cmdAfisare;
	private ListView lstDate;
	/**
	 * Stays empty when the intent has no extras; used as the document key in the price lookup, the
	 * MAX(poz) lookup and every insert.
	 */
	private String myNr_intern = "";
	private EditText txtProdus;
	/**
	 * Search text captured from txtProdus when Afisare is tapped; empty means no name or code
	 * filter.
	 */
	private String myFilter = "";	
	/**
	 * Scale applied to the VAT amount of each inserted line; defaults to 2 and is overridden from
	 * the config value, which must fall within 1 to 4.
	 */
	private int numarZecimaleTVA=2;
	private ArrayList<String> myDenumireList = new ArrayList<String>();
	private ArrayList<String> myCod_ProdusList = new ArrayList<String>();
	private ArrayList<String> myCodList = new ArrayList<String>();
	private ArrayList<Integer> mySLIDList = new ArrayList<Integer>();
	private ArrayList<BigDecimal> myPu_StocList = new ArrayList<BigDecimal>();
	private ArrayList<BigDecimal> myStoc_finaList = new ArrayList<BigDecimal>();
	private ArrayList<String> myUMList = new ArrayList<String>();
	private ArrayList<BigDecimal> myPret_vanList = new ArrayList<BigDecimal>();
	private ArrayList<String> myCod_gestList = new ArrayList<String>();
	private ArrayList<BigDecimal> myK_tvaList = new ArrayList<BigDecimal>();
	/**
	 * Chosen quantity per row, 0 meaning the row is not selected; it only grows while below the
	 * row's stock.
	 */
	public ArrayList<Integer> arCantitate = new ArrayList<Integer>();
	private CustomAdapter customAdapter = new CustomAdapter();
	private ProgressDialog PDiag;
	/**
	 * Rows from the last stock re-check whose requested quantity exceeds the current stock; each
	 * entry's poz is an index into the parallel lists.
	 */
	private ArrayList<ObiectVerificareStocuri> listaRezVerificariStoc = new ArrayList<ObiectVerificareStocuri>();
	private AlertDialog dialogProdIndisp;
	ListView listaProduseIndisponibile;
	Button cmdDiferente, cmdAbort;
	TextView headerTabelIndisponibile;
	private CustomAdapterProdIndisp customAdapterProdIndisp;
	WelsabexLoader sl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.poziiesi_multi);
		// permitAll lifts the main-thread network and disk checks, which the save path depends on
		// because the stock re-check and the inserts run on the UI thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
	    Bundle b = this.getIntent().getExtras();
	    if (b != null) {
	       myNr_intern = b.getString("nr_intern");
		}

        myBiblio = new Biblio();
        pConSQL=Biblio.getpSQLConn();
	    lstDate = (ListView) findViewById(R.id.lstDate);
	    cmdRenunt = (Button)findViewById(R.id.cmdRenunt);
	    cmdRenunt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View vw) {
				// Result code 16 tells the caller the screen was left without saving, distinct
				// from RESULT_CANCELED, which is returned after saving.
				setResult(16);
				finish();	
			}
		});

        cmdAccept = (Button)findViewById(R.id.cmdAccept);
	    cmdAccept.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
                salvare_date();
			}
		});

		// A non-numeric config value makes parseInt throw here; a value such as 5 is replaced by
		// 2, while 3 is kept.
		if (!(Biblio.daconfig("ZECIMALE TVA").isEmpty()))
		{
			numarZecimaleTVA = Integer.parseInt(Biblio.daconfig("ZECIMALE TVA"));
			if (numarZecimaleTVA>4 || numarZecimaleTVA<1) numarZecimaleTVA = 2;
		}

		txtProdus = (EditText)findViewById(R.id.txtProdus);
		cmdAfisare = (Button)findViewById(R.id.cmdAfisare);
		cmdAfisare.setOnClickListener(new View.OnClickListener() {
															@Override
															public void onClick(View vw) {
																// The filter is trimmed at tap time, so leading or
																// trailing spaces never reach the LIKE pattern.
																myFilter = txtProdus.getText().toString().trim();
																verific_cantitati();
															}
														});
		// The popup adapter starts over the empty result list and is rebuilt in salvare_date after
		// each stock check.
		customAdapterProdIndisp = new CustomAdapterProdIndisp(listaRezVerificariStoc);
		sl = new WelsabexLoader(poziiesi_multi.this);
		// The adapter reads the activity's list fields directly, so reassigning them and calling
		// notifyDataSetChanged is enough to show new data.
		lstDate.setAdapter(customAdapter);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

    /**
     * Runs the stock re-check first; saving proceeds directly only when no chosen row exceeds its
     * current stock, otherwise the decision moves to the popup.
     */
    private void salvare_date() {
		listaRezVerificariStoc = new ArrayList<ObiectVerificareStocuri>();
		try {
			// Any failure of the re-check, such as a lost connection, shows a toast and leaves the
			// screen and quantities untouched.
			listaRezVerificariStoc=verificareMaiExistaPeStoc();
			for (int i=0;i<listaRezVerificariStoc.size();i++){
				// Writes the freshly read stock into the row's stoc_fina, so getView paints rows
				// whose quantity is now above stock in red.
				myStoc_finaList.set(listaRezVerificariStoc.get(i).getPoz(),listaRezVerificariStoc.get(i).getStoc());
				customAdapter.notifyDataSetChanged();
			}
			// A new adapter is built over the new result list, because createPopupProdIndisp
			// attaches whatever customAdapterProdIndisp holds at that moment.
			customAdapterProdIndisp = new CustomAdapterProdIndisp(listaRezVerificariStoc);
			customAdapterProdIndisp.notifyDataSetChanged();
		}
		catch (Exception e) {
			Toast.makeText(this,"Verificarea stocului pentru comandă a eșuat. Reîncercați!",Toast.LENGTH_SHORT).show();
			return;
		}
		if (listaRezVerificariStoc.size()==0)//nu avem nimic indisponibil vs. date dc nou
		{
			// Rows are inserted in list order, each in its own call, so a failure part way leaves
			// earlier rows saved.
			for (int poz = 0; poz < mySLIDList.size(); poz++) {
				if (arCantitate.get(poz)>0) {
					if (!insert_poz_dc(arCantitate.get(poz), myCodList.get(poz), myCod_gestList.get(poz), myPu_StocList.get(poz),myPret_vanList.get(poz),myK_tvaList.get(poz))) {
						// The screen stays open with the unsaved rows; rows saved so far drop to 0 so a retry does not insert them again.
						Toast.makeText(this,"Salvarea pozițiilor a eșuat. Reîncercați!",Toast.LENGTH_SHORT).show();
						customAdapter.notifyDataSetChanged();
						return;
					}
					arCantitate.set(poz, 0);
				}
			}
			// The caller receives RESULT_CANCELED after a completed save as well.
			setResult(RESULT_CANCELED);
			finish();
		}
		else{//avem elemente indisponibile
			createPopupProdIndisp();
		}
    }

	/**
	 * A new LoadDate is created on every call, as an AsyncTask instance can run only once.
	 */
	private void try_get_date() {
		LoadDate loader = new LoadDate();
		loader.execute();
	}


    /**
     * Returns true when the INSERT reports at least one affected row; a connection that cannot be
     * restored returns false without a toast, and other exceptions show the error text in a toast.
     */
    private boolean insert_poz_dc(Integer myCant, String myCod, String myCod_gest, BigDecimal myPu_stoc,BigDecimal myPret_van,BigDecimal myK_tva) {

        boolean e_ok = false;
		boolean fac_reconect = false;

        try {
            // A closed connection is reopened first; the probe query then tests that the
            // connection actually answers, and any exception triggers a second reconnect below.
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null) return e_ok;
                if (pConSQL.isClosed()) return e_ok;
            }
            // The probe's result set is discarded; only whether the query throws matters.
            pConSQL.createStatement().executeQuery("SELECT slid FROM gene_genunit");
	
        } catch (Exception ex1) {
            ex1.printStackTrace();
			fac_reconect=true;
        }

		if (fac_reconect){
			try {
				myBiblio.conectareSQL(getApplicationContext());
				pConSQL = Biblio.getpSQLConn();
				if (pConSQL == null) return e_ok;
				if (pConSQL.isClosed()) return e_ok;
			} catch (Exception ex1) {
				ex1.printStackTrace();
				return e_ok;
			}
		}

         try {
         	 String myQuery = "";
		 	Integer myPoz = new Integer(0);
		 	myPoz = Biblio.dacSQLInt("gest_docuacti", "MAX(poz)", "nr_intern=" + Biblio.sqlval(myNr_intern), this);
			if (myPoz == null) {
                myPoz=1;
            } else {
                myPoz=myPoz+1;
            }

            String mySeriaprod = " ";

            Statement stmt = pConSQL.createStatement();

            // Sales value uses the row's sale price: quantity 3 at 12.50 gives suma_activ 37.50,
            // and with k_tva 19.00 the VAT is 37.50 × 0.19 = 7.125, rounded HALF_UP to 7.13 at two
            // decimals.
            BigDecimal mypu_doc = myPret_van;
            BigDecimal myCantitate = BigDecimal.valueOf(myCant);
            BigDecimal mysuma_activ = mypu_doc.multiply(myCantitate).setScale(2, RoundingMode.HALF_UP);

            // Cost value uses the stock unit price pu instead: quantity 3 at 8.333 gives suma_rece
            // 25.00 after rounding to two decimals.
            BigDecimal myPu_ref = myPu_stoc;
            BigDecimal mysuma_rece = myPu_ref.multiply(myCantitate).setScale(2, RoundingMode.HALF_UP);
			BigDecimal tva_activ = mysuma_activ.multiply(myK_tva.divide(BigDecimal.valueOf(100))).setScale(numarZecimaleTVA,RoundingMode.HALF_UP);

            // The same line number is passed to Biblio.calculStoc after the insert.
            String myNr_intpoz = Biblio.da_urmat(this);
            // k_tva_poz is read again from gest_nomencla by cod rather than taken from
            // myK_tvaList; when the conversion yields null it is stored as 0.00.
            String k_tva = Biblio.dacSQL("gest_nomencla", "k_tva", "cod = " + Biblio.sqlval(myCod), this);
            BigDecimal k_tva_dec = Biblio.nvl(Biblio.tryCastBigDecimal(k_tva), BigDecimal.ZERO);
            k_tva_dec = k_tva_dec.setScale(2, RoundingMode.HALF_UP);

            // Text values go through Biblio.sqlval and numbers through BigDecimal.toString, which
            // can produce exponent notation for very small or very large values; seriaprod is a
            // single space and receptie is 0.
            myQuery = "INSERT INTO gest_docuacti  " +
                    " (  nr_intern  " +
                    " ,nr_intpoz  " +
                    " ,cod_gest  " +
                    " ,cod  " +
                    " ,cantitate  " +
                    " ,pu_doc  " +
                    " ,suma_activ  " +
                    " ,tva_activ  " +
                    " ,pu_ref  " +
                    " ,suma_rece  " +
                    " ,seriaprod  " +
                    " ,poz  " +
                    " ,receptie  " +
                    " ,k_tva_poz " +
                    " ) VALUES (  " +
                    Biblio.sqlval(myNr_intern) + ", " +
                    Biblio.sqlval(myNr_intpoz) + ", " +
                    Biblio.sqlval(myCod_gest) + ", " +
                    Biblio.sqlval(myCod) + ", " +
                    myCantitate.toString() + ", " +
                    mypu_doc.toString() + ", " +
                    mysuma_activ.toString() + ", " +
                    tva_activ.toString() + ", " +
                    myPu_ref.toString() + ", " +
                    mysuma_rece.toString() + ", " +
                    Biblio.sqlval(mySeriaprod) + ", " +
                    myPoz.toString() + ", " +
                    "0" +
                    " , " + k_tva_dec.toString() +
                    ") ";
           
            int rows_ins = stmt.executeUpdate(myQuery);
            if (rows_ins > 0) {
                e_ok = true;
            }

            // Runs after the insert whether or not a row was reported; if it throws, e_ok already
            // set to true is still returned.
            Biblio.calculStoc("", myNr_intpoz, false);

            stmt.close();
        } catch (Exception ex) {

            Toast.makeText(getApplicationContext(), "Eroare: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }

        return e_ok;

    }

	/**
	 * Before reloading, asks for confirmation when any quantity is set, since a reload resets
	 * every quantity to 0.
	 */
	private void verific_cantitati() {
    	boolean am_poz_cant = false;
    	for (int poz = 0; poz < mySLIDList.size(); poz++) {
            if (arCantitate.get(poz) > 0 ) {
                am_poz_cant = true;
                break;
            }
        }
    	if (am_poz_cant) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Choosing Nu keeps the current list and quantities; only Da reloads.
            builder.setMessage("Atentie! Ati completat cantitati la unele produse si nu ati efectuat salvarea acestora !\n\nContinuati afisarea?").setCancelable(false).setPositiveButton("Da", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    try_get_date();
                }
            }).setNegativeButton("Nu", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            try_get_date();
        }
    }

	/**
	 * Runs on the LoadDate background thread and fills local lists that shadow the fields, so the
	 * rows on screen are not changed while loading. Returns null only when no usable connection
	 * can be obtained; a failing query still returns the map with whatever rows were read,
	 * possibly none.
	 */
	private HashMap<String, Object> get_date() {

        ArrayList<String> myDenumireList = new ArrayList<>();
        ArrayList<String> myCod_ProdusList = new ArrayList<>();
        ArrayList<String> myCodList = new ArrayList<>();
        ArrayList<Integer> mySLIDList = new ArrayList<>();
        ArrayList<BigDecimal> myPu_StocList = new ArrayList<>();
        ArrayList<BigDecimal> myStoc_finaList = new ArrayList<>();
        ArrayList<String> myUMList = new ArrayList<>();
        ArrayList<BigDecimal> myPret_vanList = new ArrayList<>();
        ArrayList<String> myCod_gestList = new ArrayList<>();
        ArrayList<BigDecimal> myK_tvaList = new ArrayList<>();
        ArrayList<Integer> arCantitate = new ArrayList<>();
		boolean fac_reconect = false;
        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(getApplicationContext());
                pConSQL = Biblio.getpSQLConn();
                if (pConSQL == null) return null;
                if (pConSQL.isClosed()) return null;
            }
            pConSQL.createStatement().executeQuery("SELECT slid FROM gene_genunit");
   
        } catch (Exception ex1) {
            ex1.printStackTrace();
            fac_reconect = true;
        }

		if (fac_reconect) {
			try
			{
				myBiblio.conectareSQL(getApplicationContext());
				pConSQL = Biblio.getpSQLConn();
				if (pConSQL == null) return null;

				if (pConSQL.isClosed()) return null;
			}
			catch (Exception ex1)
			{
				ex1.printStackTrace();
				return null;
			}

		}

		myFilter = myFilter.trim();

		// Aflam pe ce pret lucram
        Integer nr_catalog = Biblio.dacSQLInt("gest_docum", "nr_catalog", "nr_intern="+Biblio.sqlval(myNr_intern),this);

        String pret_van = "pret_van";
        if (nr_catalog != 0 && nr_catalog != 1)
        {
            pret_van = "pret_van"+nr_catalog.toString();
        }

        String myFilterDetailed = "  ";

		// The filter is bound as two parameters, matching %text% against the product name or its
		// product code.
		if (myFilter.length() != 0) {
			myFilterDetailed = " AND ( n.denumire LIKE ? OR n.cod_produs LIKE ? )";
        }


		try {
            // The query lists one row per gest_stoc entry with positive stoc_fina, so a product
            // held in several stock entries appears once per entry.
            String myQuery = "SELECT n.denumire" +
					    ", n.cod_produs" +
					    ", n.cod" +
                    ", n.k_tva" +
					    ", n.um" +
					    ", s.pu" +
                    ", n."+pret_van+" as pret_van" +
					    ", s.stoc_fina" +
                    ", s.cod_gest" +
                    ", s.slid" +
					    " FROM " +
					    " gest_nomencla n " +
					    "      , gest_stoc s " +
					    " WHERE " +
					    " n.cod = s.cod " +
					    "      AND stoc_fina > 0 " +
					    myFilterDetailed +
					    " ORDER BY n.poz_afis, n.denumire, n.cod_produs ";

			PreparedStatement stmt = pConSQL.prepareStatement(myQuery);
			if (myFilter.length() != 0) {
				String filtruLike = "%" + myFilter + "%";
				stmt.setString(1, filtruLike);
				stmt.setString(2, filtruLike);
			}
			ResultSet reSet = stmt.executeQuery();
			while (reSet.next()) {
                myDenumireList.add(Biblio.nvl(reSet.getString("denumire"), "").trim());
                myCod_ProdusList.add(Biblio.nvl(reSet.getString("cod_produs"), "").trim());
                myCodList.add(reSet.getString("cod").trim());
                mySLIDList.add(reSet.getInt("slid"));
                myPu_StocList.add(Biblio.nvl(reSet.getBigDecimal("pu"), BigDecimal.ZERO));
                myPret_vanList.add(Biblio.nvl(reSet.getBigDecimal("pret_van"), BigDecimal.ZERO).setScale(2,RoundingMode.HALF_UP));  
                // Stock is rounded to whole units because quantities are integers: 2.4 shows as 2
                // and 2.5 as 3.
                myStoc_finaList.add(reSet.getBigDecimal("stoc_fina").setScale(0,RoundingMode.HALF_UP)); 
                myUMList.add(Biblio.nvl(reSet.getString("um"), "").trim());
                myCod_gestList.add(Biblio.nvl(reSet.getString("cod_gest"), "").trim());
                myK_tvaList.add(Biblio.nvl(reSet.getBigDecimal("k_tva"), BigDecimal.ZERO).setScale(2,RoundingMode.HALF_UP));
                // Every loaded row starts unselected.
                arCantitate.add(0);
          	
			}
			
			reSet.close();
			stmt.close();
			
		} catch (Exception exSQL) {
			// A failure while reading rows leaves the lists with the rows read so far, all still
			// the same length except the list being filled at that moment.
			exSQL.printStackTrace();
		}

		HashMap<String,Object> hmapReturn = new HashMap<>();

		hmapReturn.put("denumire", myDenumireList);
        hmapReturn.put("cod_produs", myCod_ProdusList);
        hmapReturn.put("cod", myCodList);
        hmapReturn.put("slid", mySLIDList);
        hmapReturn.put("pu_stoc", myPu_StocList);
        hmapReturn.put("pret_van", myPret_vanList);
        hmapReturn.put("stoc_fina", myStoc_finaList);
        hmapReturn.put("um", myUMList);
        hmapReturn.put("cod_gest", myCod_gestList);
        hmapReturn.put("k_tva", myK_tvaList);
        hmapReturn.put("arCantitate", arCantitate);

		return hmapReturn;
	
	}

	/**
	 * Builds an inline VALUES table of (slid, requested quantity, row index) for each non-zero
	 * quantity and returns the rows whose current stoc_fina minus the request is negative.
	 * Example: slid 57 asked for 5 at index 2 with stock now 3 gives diff -2 and an entry (2, 3).
	 * SQL errors propagate to salvare_date.
	 */
	public ArrayList<poziiesi_multi.ObiectVerificareStocuri> verificareMaiExistaPeStoc() throws Exception {
		Statement stmt;
		ResultSet reSet;
		String query="";
		ArrayList<poziiesi_multi.ObiectVerificareStocuri> result = new ArrayList<poziiesi_multi.ObiectVerificareStocuri>();
		checkConnection();

		query = "SELECT t.stoc_nec " +
				" ,t.poz_lst" +
				" ,s.stoc_fina "+
				" ,s.stoc_fina - t.stoc_nec as diff_stoc "+
				" , n.denumire " +
				" , n.cod_produs " +
				" FROM (VALUES " +
				" (-1, -1, -1) ";

		for (int i=0;i<arCantitate.size();i++){
			if (arCantitate.get(i) != 0) {
				// Row indexes are carried through the query so each result maps back to its
				// position in the lists.
				query=query+" ,( "+String.valueOf(mySLIDList.get(i))+" , "+String.valueOf(arCantitate.get(i))+" , "+i+" )";
			}
		}

		query=query +" ) AS t (slid,stoc_nec,poz_lst) " +
				" LEFT JOIN gest_stoc s ON t.slid = s.slid " +
				" LEFT JOIN gest_nomencla n ON n.cod = s.cod " +
				" WHERE stoc_fina IS NOT NULL " +
				" AND s.stoc_fina - t.stoc_nec < 0 ";

		stmt = pConSQL.createStatement();
		reSet = stmt.executeQuery(query);
		while (reSet.next()) {
			// Each entry carries the stock as read now, which may be fractional.
			result.add(new ObiectVerificareStocuri(reSet.getInt("poz_lst"),reSet.getBigDecimal("stoc_fina")));
		}

		// închidem cursorii
		reSet.close();
		stmt.close();

		return result;
	}

	/**
	 * Tries to leave pConSQL usable but reports nothing; if it is still unusable, the next
	 * createStatement throws and the caller handles it.
	 */
	private void checkConnection() {
		boolean facReconect = false;
		try {
			if (pConSQL.isClosed()) {
				myBiblio.conectareSQL(this);
				pConSQL = Biblio.getpSQLConn();
				if (pConSQL == null) return;

				if (pConSQL.isClosed()) return;
			}
			// Probes the connection through Biblio.getpSQLConn, which the reconnect above has also
			// stored in pConSQL.
			Biblio.getpSQLConn().createStatement().executeQuery("SELECT slid FROM gene_genunit");

		} catch (Exception ex1) {
			ex1.printStackTrace();
			facReconect = true;
		}

		if (facReconect)
			try {
				myBiblio.conectareSQL(this);
				pConSQL = Biblio.getpSQLConn();
			} catch (Exception ex1) {
				ex1.printStackTrace();
			}
	}

	/**
	 * Shows the rows that failed the re-check and offers two ways to continue; both save the
	 * remaining rows and close the screen when every insert succeeds.
	 */
	public void createPopupProdIndisp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(poziiesi_multi.this);

        final View v = getLayoutInflater().inflate(R.layout.popup_indisponibile_poziiesi_multi, null);
        builder.setView(v);

        listaProduseIndisponibile = (ListView) v.findViewById(R.id.lstDate);
        listaProduseIndisponibile.setDividerHeight(0);
        // Uses the adapter built in salvare_date over the latest re-check results.
        listaProduseIndisponibile.setAdapter(customAdapterProdIndisp);

        headerTabelIndisponibile = (TextView)v.findViewById(R.id.titluHeader);
		headerTabelIndisponibile.setText("Există produse pentru care stocul s-a modificat între timp");

        cmdAbort = (Button)v.findViewById(R.id.cmdAbort);
        cmdDiferente = (Button)v.findViewById(R.id.cmdDiferente);

        // produsele indisponibile se elimina, restul se salveaza
        cmdAbort.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
				for (int i=0; i<listaRezVerificariStoc.size();i++){
					arCantitate.set(listaRezVerificariStoc.get(i).getPoz(),0);
				}
				for (int poz = 0; poz < mySLIDList.size(); poz++) {
					if (arCantitate.get(poz)>0) {
						if (!insert_poz_dc(arCantitate.get(poz), myCodList.get(poz), myCod_gestList.get(poz), myPu_StocList.get(poz),myPret_vanList.get(poz),myK_tvaList.get(poz))) {
							Toast.makeText(poziiesi_multi.this,"Salvarea pozițiilor a eșuat. Reîncercați!",Toast.LENGTH_SHORT).show();
							// Back to the list, so a retry checks the stock again and Diferente cannot refill a saved row.
							dialogProdIndisp.dismiss();
							customAdapter.notifyDataSetChanged();
							return;
						}
						arCantitate.set(poz, 0);
					}
				}
				setResult(RESULT_CANCELED);
				finish();
            }
        });

        // Caps each failing row at its current stock: a request of 5 with stock 3 saves 3;
        // intValue truncates, so stock 2.7 saves 2 and stock 0 leaves the row unsaved.
        cmdDiferente.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            	for (int i=0; i<listaRezVerificariStoc.size();i++){
            		arCantitate.set(listaRezVerificariStoc.get(i).getPoz(), listaRezVerificariStoc.get(i).getStoc().intValue());
				}
				for (int poz = 0; poz < mySLIDList.size(); poz++) {
					if (arCantitate.get(poz)>0) {
						if (!insert_poz_dc(arCantitate.get(poz), myCodList.get(poz), myCod_gestList.get(poz), myPu_StocList.get(poz),myPret_vanList.get(poz),myK_tvaList.get(poz))) {
							Toast.makeText(poziiesi_multi.this,"Salvarea pozițiilor a eșuat. Reîncercați!",Toast.LENGTH_SHORT).show();
							// Back to the list, so a retry checks the stock again and Diferente cannot refill a saved row.
							dialogProdIndisp.dismiss();
							customAdapter.notifyDataSetChanged();
							return;
						}
						arCantitate.set(poz, 0);
					}
				}
				setResult(RESULT_CANCELED);
				finish();
            }
        });

        dialogProdIndisp = builder.create();
        // Resizes the dialog when the keyboard opens; requireNonNull throws if the dialog has no
        // window.
        Objects.requireNonNull(dialogProdIndisp.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		dialogProdIndisp.show();
    }

	/**
	 * Row adapter for the main list; its count and contents come from the outer activity's list
	 * fields at each call.
	 */
	class CustomAdapter extends BaseAdapter {

		private Context context;

		public CustomAdapter(){
		}

		@Override
		public Object getItem(int pos) {
			return null;
		}
	
		@Override
		public long getItemId(int pos) {
			return 0;
		}
	
		@Override
		public int getCount() {
			return mySLIDList.size();
		}
	
		public CustomAdapter(Context ctx){
			
			context = ctx;

			for (int i=0; i < mySLIDList.size(); i++) {
				arCantitate.add(0);
			}

		}
		@Override
		public View getView(final int pos, View arg1, ViewGroup arg2) {
			
			// A fresh row view is inflated on every call and the recycled view is not reused, so
			// listeners always bind to the current pos.
			View vi = LayoutInflater.from(getApplicationContext()).inflate(R.layout.row_poziiesi_multi, null);                 
			TextView txtDenumire = (TextView) vi.findViewById(R.id.txtDenumire);
	  
			String myDen = myDenumireList.get(pos);
			myDen += "\n" + myCod_ProdusList.get(pos);
			myDen += "\n" + myStoc_finaList.get(pos).toString();
			myDen += " " + myUMList.get(pos);
			myDen += "  Pret Vanz.: " + myPret_vanList.get(pos).toString();
			txtDenumire.setText(myDen);
			final EditText txtCantitate = (EditText) vi.findViewById(R.id.txtCantitate);
			txtCantitate.setText("" + String.valueOf(arCantitate.get(pos)));


			// A row turns red when its quantity exceeds the stock held for it, which happens after
			// salvare_date writes back a lower stock.
			if (myStoc_finaList.get(pos).compareTo(new BigDecimal(arCantitate.get(pos)))==-1){
				vi.setBackgroundColor(Color.parseColor("#ffbdbd"));
			}
			else{
				vi.setBackgroundColor(Color.parseColor("#ffffff"));
			}

			Button cmdPlus = (Button) vi.findViewById(R.id.cmdPlus);
			cmdPlus.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View vw) {

					// Refuses to go above stock: with quantity 3 and stock 3, the next value 4
					// compares greater and only the toast is shown.
					if (BigDecimal.valueOf((arCantitate.get(pos)+1)).compareTo(myStoc_finaList.get(pos)) == 1) {
						Toast.makeText(getApplicationContext(), "Stoc insuficient!", Toast.LENGTH_SHORT).show();
						customAdapter.notifyDataSetChanged();
					} else {
						arCantitate.set(pos, arCantitate.get(pos) + 1);
						customAdapter.notifyDataSetChanged();
						txtCantitate.setText(arCantitate.get(pos).toString());
					}
				}
			});

			// Text typed into txtCantitate is not read back; only these two buttons change
			// arCantitate.
			Button cmdMinus = (Button) vi.findViewById(R.id.cmdMinus);
			cmdMinus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View vw) {
					// Stops at 0; without a notifyDataSetChanged call here, the row colour is only
					// updated on the next redraw.
					if (arCantitate.get(pos) - 1 >= 0) {
						arCantitate.set(pos, arCantitate.get(pos) - 1);
						txtCantitate.setText(arCantitate.get(pos).toString());
					}
				}
			});

			return vi;
		}
	
	}

	/**
	 * Lists the re-check results in the popup; each entry's poz indexes the outer lists for name,
	 * code, price and requested quantity.
	 */
	class CustomAdapterProdIndisp extends BaseAdapter {
		private ArrayList<ObiectVerificareStocuri> lstVeriStoc = new ArrayList<ObiectVerificareStocuri>();

		public CustomAdapterProdIndisp(ArrayList<ObiectVerificareStocuri> lstVeriStoc){
			this.lstVeriStoc = lstVeriStoc;
		}

		@Override
		public Object getItem(int pos) {
			return null;
		}

		@Override
		public long getItemId(int pos) {
			return 0;
		}

		@Override
		public int getCount() {
			return lstVeriStoc.size();
		}

		@Override
		public View getView(final int pos, View arg1, ViewGroup arg2) {

			View vi = getLayoutInflater().inflate(R.layout.row_rounded, null);
			TextView mainText = (TextView) vi.findViewById(R.id.mainText);
			TextView subText1 = (TextView) vi.findViewById(R.id.subText1);
			TextView subText2 = (TextView) vi.findViewById(R.id.subText2);
			TextView subText3 = (TextView) vi.findViewById(R.id.subText3);

			subText2.setVisibility(View.GONE);
			subText3.setVisibility(View.GONE);

			mainText.setText(myDenumireList.get(lstVeriStoc.get(pos).getPoz()));//denumire
			// Shows the stock read during the re-check next to the quantity the user asked for.
			String textRow = String.format("Cod produs: %s%nPret vânzare: %s%nStoc real: %s%nStoc solicitat: %s",
					myCod_ProdusList.get(lstVeriStoc.get(pos).getPoz()),
					myPret_vanList.get(lstVeriStoc.get(pos).getPoz()),
					lstVeriStoc.get(pos).getStoc(),
					arCantitate.get(lstVeriStoc.get(pos).getPoz()));
			subText1.setText(textRow);
			return vi;
		}

	}

	/**
	 * One re-check result: poz is the row index in the parallel lists and stoc is that row's
	 * current stock.
	 */
	private class ObiectVerificareStocuri{
		int poz;
		BigDecimal stoc;

		public ObiectVerificareStocuri(int poz, BigDecimal stoc){
			this.poz=poz;
			this.stoc=stoc;
		}

		public int getPoz(){
			return this.poz;
		}

		public BigDecimal getStoc(){
			return this.stoc;
		}

	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread around get_date on a background thread,
	 * and all list fields are swapped at once after loading.
	 */
	private class LoadDate extends AsyncTask<Void, Void, Void>{
		HashMap<String, Object> asyncResult = new HashMap<>();

		@Override
		protected void onPreExecute() {
			sl.startLoader("Așteptați","Afișare documente...");
		}

		@Override
		protected Void doInBackground(Void... params) {
			asyncResult = get_date();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// A null result means no connection; the loader is closed and the previous rows stay
			// on screen.
			if (asyncResult == null) {
				sl.endLoader();
				return;
			}
			myDenumireList = (ArrayList<String>) asyncResult.get("denumire");
			myCod_ProdusList  = (ArrayList<String>) asyncResult.get("cod_produs");
			myCodList  = (ArrayList<String>) asyncResult.get("cod");
			mySLIDList  = (ArrayList<Integer>) asyncResult.get("slid");
			myPu_StocList  = (ArrayList<BigDecimal>) asyncResult.get("pu_stoc");
			myPret_vanList  = (ArrayList<BigDecimal>) asyncResult.get("pret_van");
			myStoc_finaList  = (ArrayList<BigDecimal>) asyncResult.get("stoc_fina");
			myUMList  = (ArrayList<String>) asyncResult.get("um");
			myCod_gestList  = (ArrayList<String>) asyncResult.get("cod_gest");
			myK_tvaList  = (ArrayList<BigDecimal>) asyncResult.get("k_tva");
			// The new quantity list holds only zeros, so every earlier selection is discarded.
			arCantitate  = (ArrayList<Integer>) asyncResult.get("arCantitate");
			sl.endLoader();
			customAdapter.notifyDataSetChanged();
		}
	}

}
