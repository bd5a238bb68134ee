/*
 * An activity that inserts a new gest_nomencla row or, when started with "isUpdate" true, loads
 * and updates the row whose cod arrives in the "cod" extra. onCreate wires the views, reads
 * configuration through Biblio and two gest_unitati flags to show or hide fields, and in update
 * mode starts LoadDate. LoadDate runs get_date on a pool thread and copies the returned map into
 * the fields and views on the UI thread. Accept runs verificari and then salvare_poz, which
 * rechecks the shared connection pConSQL and writes the form; on success the activity returns
 * RESULT_OK with "cod", while Renunt and Back return -999.
 */
package com.welsabex.gestselmobile;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.ModulSGR.Popups.PopupListaAmbalaje;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class snomen extends AppCompatActivity {

	/**
	 * Shared JDBC connection, first taken from Biblio and replaced whenever salvare_poz or
	 * checkConnection reconnects; every query in this class except get_date goes through it.
	 */
	private Connection pConSQL = null;
	private Biblio myBiblio;
	private Button cmdGen_EAN13, cmdScan, cmdDen_grupa, cmdAccept, cmdRenunt, cmdClear_cod, cmdAmbalaje;
	private RadioButton rcmdProdus, rcmdServiciu;
	private RadioButton rbExclusivReturo, rbReturoSiAltele, rbNuEsteReturo;
	/**
	 * Set only by the three return radio listeners (1, 2 or 3) or by LoadDate; written to
	 * tip_returo only by the UPDATE, and only when Biblio.p_returosgr is on.
	 */
	private int myTipReturo;
	private EditText txtCod, txtDenumire, txtUm, txtTva, txtStandard, txtLocatie, txtPret_van;
	private CheckBox checkCantaribil, checkNefractional, checkData;
	private TextView lblTitlu, standardLbl, codLbl;
	private ConstraintLayout standardLayout, locatieLayout, grupaLayout, tvaLayout, pret_vanLayout, ambalajeLayout, tipReturoLayout;
	private String myCod_produs = "";
	private String myDenumire = "";
	private String titluEcran;
	/**
	 * Decides between INSERT and UPDATE in salvare_poz and whether onCreate starts LoadDate.
	 */
	private Boolean myIsUpdate = false;
	/**
	 * Key of the row: in update mode it comes from the "cod" extra, and for a new row salvare_poz
	 * assigns it just before the INSERT; either way it is the value returned to the caller.
	 */
	private String myCod = "";
	private String myUm = "";
	private BigDecimal myTva = BigDecimal.ZERO;
	private Boolean myCantaribil = false;
	private Boolean myNefractional = false;
	private Boolean myCudata_exp = false;
	private BigDecimal myPret_van = BigDecimal.ZERO;
	private Character myProdus;
	/**
	 * " " marks a product and "S" a service, both when saving and when LoadDate picks the radio
	 * button.
	 */
	private String myTip = "";
	/**
	 * Filled by aleg_grupa; an empty value at insert time is replaced by "NEGRU".
	 */
	private String myCod_grupa = "";
	private String myDen_grupa = "Grupa ...";
	private String myStandard = "";
	private String myLocatie = "";
	/**
	 * Parallel to myCod_grupaList: the name at index i belongs to the code at index i, which the
	 * group dialog relies on.
	 */
	private ArrayList<String> myDen_grupaList = new ArrayList<>();
	private ArrayList<String> myCod_grupaList = new ArrayList<>();
	private Boolean myAm_Date = false;
	private Boolean modificare_standard = false;
	private Boolean modificare_locatie = false;
	private ProgressDialog PDiag;
	/**
	 * True only when the config value is exactly "OFF"; it disables the price field but
	 * salvare_poz still reads it.
	 */
	boolean faraModificarePreturi = false;
	/**
	 * Entries are lowercased in onCreate so they can be matched against the lowercase keys "pret
	 * vanzare", "tva" and "grupa".
	 */
	List<String> campuriAscunse = new ArrayList<>();
	/**
	 * Chooses the generator in generareCodProdusNomencla; 0 leads to the EAN13 branch unless a
	 * Biblio flag in onCreate overrides it.
	 */
	private int tipCodGenerat = 0;

	WelsabexLoader sl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		Biblio.setLanguage(this);
        setContentView(R.layout.snomen_new);
        this.getSupportActionBar().hide();

        // Permits disk and network work on the main thread, which the synchronous flag queries and
        // the saving below rely on.
        StrictMode.ThreadPolicy thPol = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(thPol);

		myBiblio = new Biblio();
		pConSQL = Biblio.getpSQLConn();

		txtDenumire = findViewById(R.id.txtDenumire);
		txtCod = findViewById(R.id.txtCod);
		txtUm = findViewById(R.id.txtUm);
		txtTva = findViewById(R.id.txtTva);
		txtStandard = (EditText) findViewById(R.id.txtStandard);
		txtLocatie = (EditText) findViewById(R.id.txtLocatie);
		checkCantaribil = findViewById(R.id.checkCantaribil);
		checkNefractional = findViewById(R.id.checkNefractional);
		checkData = findViewById(R.id.checkData);
		txtPret_van = findViewById(R.id.txtPret);
		rcmdProdus = findViewById(R.id.rbtnProdus);
		rcmdServiciu = findViewById(R.id.rbtnServiciu);
		cmdDen_grupa = findViewById(R.id.myDen_grupa);
		cmdClear_cod = findViewById(R.id.clearCod);
		cmdAccept = findViewById(R.id.cmdAccept);
		cmdRenunt = findViewById(R.id.cmdRenunt);
		cmdAmbalaje = findViewById(R.id.cmdAmbalaje);
		standardLayout = (ConstraintLayout) findViewById(R.id.standardLayout);
		locatieLayout = (ConstraintLayout) findViewById(R.id.locatieLayout);
		grupaLayout = (ConstraintLayout) findViewById(R.id.grupaLayout);
		tvaLayout = (ConstraintLayout) findViewById(R.id.tvaLayout);
		pret_vanLayout = (ConstraintLayout) findViewById(R.id.pret_vanLayout);
		ambalajeLayout = (ConstraintLayout) findViewById(R.id.ambalajeLayout);
		tipReturoLayout = findViewById(R.id.tipReturoLayout);
		lblTitlu = (TextView) findViewById(R.id.lblTitlu);

		rbExclusivReturo = findViewById(R.id.rbExclusivReturo);
		// Each return radio button stores its own code when it becomes checked; unchecking is
		// ignored because the newly checked button sets the value.
		rbExclusivReturo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if(b==true){
					myTipReturo = 3;
				}
			}
		});

		rbReturoSiAltele = findViewById(R.id.rbReturoSiAltele);
		rbReturoSiAltele.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if(b==true){
					myTipReturo = 2;
				}
			}
		});

		rbNuEsteReturo = findViewById(R.id.rbNuEsteReturo);
		rbNuEsteReturo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if(b==true){
					myTipReturo = 1;
				}
			}
		});

		// This local variable, not the field of the same name, carries the title; any extras at
		// all switch it to the update title, even when "isUpdate" is false.
		String titluEcran = this.getResources().getString(R.string.produs_nou);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			myIsUpdate = bundle.getBoolean("isUpdate");
			titluEcran = this.getResources().getString(R.string.actualizare_produs);
			myCod = bundle.getString("cod");
			// Optional prefills; in update mode LoadDate later overwrites txtCod with the stored
			// cod_produs.
			if(bundle.containsKey("cod_produs"))
				txtCod.setText(bundle.getString("cod_produs"));
			if(bundle.containsKey("standard"))
				txtStandard.setText(bundle.getString("standard"));
		}

		if(Biblio.daconfig("MODIFICARE PRETURI PRODUSE MOBIL").contentEquals("OFF"))	{
			faraModificarePreturi = true;
		}

		if(faraModificarePreturi){
			txtPret_van.setEnabled(false);
		}

		// The packaging popup receives myCod as it is at click time, which for a new row is ""
		// until the row has been saved.
		if(Biblio.p_returosgr){
			ambalajeLayout.setVisibility(View.VISIBLE);
			tipReturoLayout.setVisibility(View.VISIBLE);
			cmdAmbalaje.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PopupListaAmbalaje pla = new PopupListaAmbalaje(snomen.this,myCod);
					pla.showPopup();
				}
			});
		}

		lblTitlu.setText(titluEcran);

		cmdDen_grupa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				aleg_grupa();
			}
		});

		cmdClear_cod.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				txtCod.setText("");
			}
		});

		// Clears the form, then ends with result code -999 so the caller can tell a cancel from
		// RESULT_OK.
		cmdRenunt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				txtDenumire.setText("");
				txtCod.setText("");
				txtUm.setText("");
				txtTva.setText("");
				txtStandard.setText("");
				txtLocatie.setText("");
				checkCantaribil.setChecked(false);
				checkNefractional.setChecked(false);
				checkData.setChecked(false);
				txtPret_van.setText("");
				rcmdProdus.setChecked(false);
				rcmdServiciu.setChecked(false);
				rcmdProdus.setChecked(false);
				rcmdServiciu.setChecked(true);

				Intent returnIntent = new Intent();
				setResult(-999, returnIntent);
				finish();
			}
		});

		// Validation must pass before anything is written, and the result carries myCod only after
		// salvare_poz has set it for a new row.
		cmdAccept.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (!snomen.this.verificari())
					return;

				if (!snomen.this.salvare_poz()) {
					return;
				}

				Bundle dataBundle = new Bundle();
				dataBundle.putString("cod", myCod);

				Intent intent = new Intent();
				intent.putExtras(dataBundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		cmdScan = (Button) findViewById(R.id.cmdScan);
		cmdScan.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				snomen.this.caut_barcode();
			}
		});

		cmdGen_EAN13 = (Button) findViewById(R.id.cmdGen_EAN13);
		cmdGen_EAN13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialogGenerareCod(tipCodGenerat);
			}
		});

		if(Biblio.p_evid_cod){
			cmdGen_EAN13.setVisibility(View.VISIBLE);
		}

		// Both flags are read synchronously from the database while the screen is being built; a
		// failed query leaves the layouts hidden because the flag comes back false.
		modificare_standard = getFlagStandardDB();
		if (modificare_standard) {
			standardLayout.setVisibility(View.VISIBLE);
		}
		modificare_locatie = getFlagLocatieDB();
		if (modificare_locatie){
			locatieLayout.setVisibility(View.VISIBLE);
		}

		// The config value is split by Biblio.listaVirgulaToList; for example an entry "TVA"
		// becomes "tva" and hides the VAT block.
		String campuriAscunseNomenclator = Biblio.daconfig("CAMPURI ASCUNSE NOMENCLATOR MOBIL");
		campuriAscunse = Biblio.listaVirgulaToList(campuriAscunseNomenclator);
		for (int i = 0; i < campuriAscunse.size(); i++){
			String camp = campuriAscunse.get(i).toLowerCase();
			campuriAscunse.set(i,camp);
		}

		if (campuriAscunse.contains("pret vanzare")){
			pret_vanLayout.setVisibility(View.GONE);
		}

		if (campuriAscunse.contains("tva")){
			tvaLayout.setVisibility(View.GONE);
		}

		if (campuriAscunse.contains("grupa")){
			grupaLayout.setVisibility(View.GONE);
		}

		standardLbl = (TextView) findViewById(R.id.standardLbl);
		codLbl = (TextView) findViewById(R.id.lblCodProdus);
		// A non-empty alias replaces the default label text; blank or whitespace-only values keep
		// the layout's label.
		String aliasStandard = Biblio.daconfig("NOMENCLA.STANDARD").trim();
		if(!aliasStandard.isEmpty()){
			standardLbl.setText(aliasStandard);
		}
		String aliasCod = Biblio.daconfig("NOMENCLA.COD_PRODUS").trim();
		if(!aliasCod.isEmpty()){
			codLbl.setText(aliasCod);
		}

        // The loader must exist before try_get_date, because LoadDate.onPreExecute starts it.
        sl = new WelsabexLoader(this);
		if (myIsUpdate)
			try_get_date();

		// The checks run in order, so when several flags are on the last match wins: p_e_cod_5_pre
		// (1) beats p_e_cod_simplu (2), which beats p_e_cod_scurt (3).
		if(Biblio.p_e_cod_scurt){
			tipCodGenerat = 3;
		}

		if(Biblio.p_e_cod_simplu){
			tipCodGenerat = 2;
		}

		if(Biblio.p_e_cod_5_pre){
			tipCodGenerat = 1;
		}
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
			case android.R.id.home:
				finish();
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Reloads all rows whose tip is 'G' or 'g' into the two parallel lists, clearing them first so
	 * indices stay aligned. The dialog opens only when more than one group exists; with zero or
	 * one nothing is shown and the group is left unchanged. Picking an entry copies its code and
	 * name into myCod_grupa and myDen_grupa and onto the button.
	 */
	public void aleg_grupa() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		try {
			Statement stmt = pConSQL.createStatement();

			String query =
					"SELECT g.denumire " +
							"   , g.cod " +
							"   FROM gest_nomencla g " +
							" WHERE g.tip = 'G' OR g.tip = 'g' " +
							" ORDER BY g.denumire ";
			ResultSet reSet = stmt.executeQuery(query);
			myDen_grupaList.clear();
			myCod_grupaList.clear();

			while (reSet.next()) {
				myDen_grupaList.add(reSet.getString("denumire").trim());
				myCod_grupaList.add(reSet.getString("cod").trim());
			}

			reSet.close();
			stmt.close();
		}
		catch (Exception ex) {
			// A failure here is only logged; whatever rows were read before it still drive the
			// dialog.
			ex.printStackTrace();
		}

		if (myCod_grupaList.size() > 1) {
			final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, myDen_grupaList);
			builder
					.setTitle(getResources().getString(R.string.alegeti_grupa))
					.setSingleChoiceItems(arrayAdapter, 1, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							myCod_grupa = myCod_grupaList.get(which);
							myDen_grupa = myDen_grupaList.get(which);
							cmdDen_grupa.setText(myDen_grupa);
							dialog.dismiss();
						}
					})
					.show();
		}
	}

	private void try_get_date() {
		LoadDate LoadTask = new LoadDate();
		LoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Runs on the LoadDate worker thread and touches no views. Every key is seeded with a default
	 * so onPostExecute always finds a value, and "success" stays false unless a row is read. The
	 * new-row branch only fills group defaults and is not reached from try_get_date, which runs
	 * only in update mode.
	 */
	private HashMap<String, Object> get_date() {
		HashMap<String, Object> respDate = new HashMap<>();
		respDate.put("myCod_grupa","");
		respDate.put("myDen_grupa","");
		respDate.put("myTip","");
		respDate.put("myTva",BigDecimal.ZERO);
		respDate.put("myDenumire","");
		respDate.put("myCod_produs","");
		respDate.put("myUm","");
		respDate.put("myCantaribil",false);
		respDate.put("myNefractional",false);
		respDate.put("myCudata_exp",false);
		respDate.put("myPret_van",BigDecimal.ZERO);
		respDate.put("myStandard","");
		respDate.put("myLocatie","");
		respDate.put("myTipReturo",1);
		respDate.put("success",false);

		if (myIsUpdate == false) {
			respDate.put("myCod_grupa","NEGRU");
			respDate.put("myDen_grupa",Biblio.dacSQL("gest_nomencla", "denumire","cod="+Biblio.sqlval(myCod_grupa) , this).trim());
			respDate.put("myTip","");
			respDate.put("myTva",new BigDecimal(-1));
		}
		else {
			// The join with gr on cod_grupa means a product whose group code has no matching row
			// returns nothing, which ends as the failure toast.
			String myQuery = "SELECT n.denumire " +
					"   , n.cod_produs " +
					"   , n.um " +
					"   , n.k_tva " +
					"   , n.cantaribil " +
					"   , n.cuexpirare " +
					"   , n.nefract " +
					"   , n.cod_grupa " +
					"   , gr.denumire as den_grupa " +
					"   , n.pret_van " +
					"   , n.tip " +
					"   , n.standard " +
					"   , n.locatie " +
					"   , n.tip_returo " +
					"   FROM gest_nomencla n " +
					"        , gest_nomencla gr " +
					" WHERE n.cod = " + Biblio.sqlval(myCod) + "        and n.cod_grupa = gr.cod " +
					" ORDER BY n.denumire ";

			// Uses DataAccess rather than pConSQL, so this read does not depend on the shared
			// connection being open.
			DataAccess dataAccess = new DataAccess(this);
			DbDataSet results = dataAccess.executeQuery(myQuery);

			if (results.next()) {
				respDate.put("myDenumire",results.getString("denumire").trim());
				respDate.put("myCod_produs",results.getString("cod_produs").trim());
				respDate.put("myUm",results.getString("um").trim());
				// Rounded to whole units so the text shown fits verificari; for example 19.00
				// becomes 19 and passes, while 9.5 would round half up to 10.
				respDate.put("myTva",results.getBigDecimal("k_tva").setScale(0, BigDecimal.ROUND_HALF_UP));
				respDate.put("myCantaribil",results.getBoolean("cantaribil"));
				respDate.put("myNefractional",results.getBoolean("nefract"));
				respDate.put("myCudata_exp",results.getBoolean("cuexpirare"));
				// Two decimals for display; for example 12.345 becomes 12.35.
				respDate.put("myPret_van",results.getBigDecimal("pret_van").setScale(2, BigDecimal.ROUND_HALF_UP));
				respDate.put("myTip",results.getString("tip"));
				respDate.put("myCod_grupa",results.getString("cod_grupa"));
				respDate.put("myDen_grupa",results.getString("den_grupa").trim());
				respDate.put("myStandard",results.getString("standard").trim());
				respDate.put("myLocatie",results.getString("locatie").trim());
				respDate.put("myTipReturo",results.getInt("tip_returo"));
				respDate.put("success", results.callSuccessful());
			}

			results.close();
		}

		return respDate;
	}
	/**
	 * onPreExecute and onPostExecute run on the UI thread, showing and hiding the loader around
	 * doInBackground. Only the background step reads the database, and dateTmp carries the result
	 * between them.
	 */
	private class LoadDate extends AsyncTask<Void, Void, Void>
	{
		HashMap<String, Object> dateTmp = new HashMap<String, Object>();

		public LoadDate() {
			super();
		}

		@Override
		protected void onPreExecute() {
			sl.startLoader(snomen.this.getResources().getString(R.string.asteptati), snomen.this.getResources().getString(R.string.incarcare_date) + "...");
		}

		@Override
		protected Void doInBackground(Void... params) {
			dateTmp = get_date();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			sl.endLoader();

			// The cast is safe because get_date always puts a Boolean under "success".
			if ((Boolean) dateTmp.get("success")) {
				myCod_grupa = Biblio.tryCastString(dateTmp.get("myCod_grupa"));
				myDen_grupa = Biblio.tryCastString(dateTmp.get("myDen_grupa"));
				myTip = Biblio.tryCastString(dateTmp.get("myTip"));
				myTva = Biblio.tryCastBigDecimal(dateTmp.get("myTva"));
				myDenumire = Biblio.tryCastString(dateTmp.get("myDenumire"));
				myCod_produs = Biblio.tryCastString(dateTmp.get("myCod_produs"));
				myUm = Biblio.tryCastString(dateTmp.get("myUm"));
				myCantaribil = Biblio.tryCastBoolean(dateTmp.get("myCantaribil"));
				myNefractional = Biblio.tryCastBoolean(dateTmp.get("myNefractional"));
				myCudata_exp = Biblio.tryCastBoolean(dateTmp.get("myCudata_exp"));
				myPret_van = Biblio.tryCastBigDecimal(dateTmp.get("myPret_van"));
				myStandard = Biblio.tryCastString(dateTmp.get("myStandard"));
				myLocatie = Biblio.tryCastString(dateTmp.get("myLocatie"));
				myTipReturo = Biblio.tryCastInt(dateTmp.get("myTipReturo"));

				// A stored 0 means no return type was saved and is shown as 1, the rbNuEsteReturo
				// choice.
				if(myTipReturo == 0){
					myTipReturo = 1;
				}

				cmdDen_grupa.setText(myDen_grupa);
				txtDenumire.setText(myDenumire);
				txtCod.setText(myCod_produs);
				txtUm.setText(myUm);
				txtTva.setText(myTva.toString());
				checkCantaribil.setChecked(myCantaribil);
				checkNefractional.setChecked(myNefractional);
				checkData.setChecked(myCudata_exp);
				txtPret_van.setText(myPret_van.toString());
				txtStandard.setText(myStandard);
				txtLocatie.setText(myLocatie);

				if(Biblio.p_returosgr){
					setTipReturo(myTipReturo);
				}

				// Only an exact single space selects Produs; any other stored tip, such as "S",
				// selects Serviciu.
				if (myTip.compareTo(" ") == 0) {
					rcmdProdus.setChecked(true);
					rcmdServiciu.setChecked(false);
				} else {
					rcmdProdus.setChecked(false);
					rcmdServiciu.setChecked(true);
				}

				cmdDen_grupa.setText(myDen_grupa);
			}
			else
				Toast.makeText(snomen.this, "Preluarea datelor nu a reusit. Reîncercați!", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The name only has to be non-empty, so spaces alone pass. The VAT text, after trimming, must
	 * be exactly "5", "9", "19" or "0"; for example "19.0" or "19%" are rejected.
	 */
	private boolean verificari() {
		if (txtDenumire.getText().length() == 0) {
			Toast.makeText(this, getResources().getString(R.string.introduceti_denumirea_produsului), Toast.LENGTH_SHORT).show();
			return false;
		}

		if (txtTva.getText().toString().trim().compareTo("5") != 0
				&& txtTva.getText().toString().trim().compareTo("9") != 0
				&& txtTva.getText().toString().trim().compareTo("19") != 0
				&& txtTva.getText().toString().trim().compareTo("0") != 0) {
			Toast.makeText(this, getResources().getString(R.string.msg_cote_actuale), Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}

	/**
	 * Returns false when no usable connection can be obtained or when the INSERT or UPDATE fails.
	 * A failed write shows its message in a toast and the screen stays open.
	 */
	private boolean salvare_poz() {
		boolean fac_reconect = false;
		try {

			// First attempt: reconnect only if the connection is closed, then run a probe query.
			// Any exception, including from the probe on a connection that looks open, falls
			// through to one more full reconnect below.
			if (pConSQL.isClosed()) {
				myBiblio.conectareSQL(this);
				pConSQL = Biblio.getpSQLConn();

				if (pConSQL == null) {
					Toast.makeText(snomen.this, getResources().getString(R.string.nu_conexiune_server), Toast.LENGTH_SHORT).show();
					return false;
				}
				else if (pConSQL.isClosed()) {
					Toast.makeText(snomen.this, getResources().getString(R.string.nu_conexiune_server), Toast.LENGTH_SHORT).show();
					return false;
				}
			}

			// The probe's statement is closed through the ResultSet's getStatement, so the query
			// only checks that the server answers.
			pConSQL.createStatement().executeQuery("SELECT slid FROM gene_genunit").getStatement().close();
		}
		catch (Exception E) {
			Toast.makeText(snomen.this, getResources().getString(R.string.err_conexiune_sql) + ": " + E.getMessage(), Toast.LENGTH_SHORT).show();
			E.printStackTrace();
			fac_reconect = true;
		}

		if (fac_reconect) {
			try {
				myBiblio.conectareSQL(this);
				pConSQL = Biblio.getpSQLConn();

				if (pConSQL == null) {
					Toast.makeText(snomen.this, getResources().getString(R.string.nu_conexiune_server), Toast.LENGTH_SHORT).show();
					return false;
				}
				else if (pConSQL.isClosed()) {
					Toast.makeText(snomen.this, getResources().getString(R.string.nu_conexiune_server), Toast.LENGTH_SHORT).show();
					return false;
				}
			}
			catch (Exception E) {
				Toast.makeText(snomen.this, getResources().getString(R.string.err_conexiune_sql) + ": " + E.getMessage(), Toast.LENGTH_SHORT).show();
				E.printStackTrace();
				return false;
			}
		}

		// Stays empty on success; any exception message from the write lands here and decides the
		// outcome below.
		String myErr = "";
		Statement stmt = null;
		try {
			stmt = pConSQL.createStatement();

			if (myIsUpdate == false) {
				myDenumire = txtDenumire.getText().toString().trim();
				myCod_produs = txtCod.getText().toString().trim();
				myUm = txtUm.getText().toString().trim();
				// Safe to parse because verificari has already limited the text to four integers;
				// BigDecimal.valueOf(Double) renders 19 as "19.0" in the SQL.
				myTva = BigDecimal.valueOf(Double.valueOf(txtTva.getText().toString().trim()));
				myStandard = txtStandard.getText().toString().trim();
				myLocatie = txtLocatie.getText().toString().trim();

				if (checkCantaribil.isChecked()) {
					myCantaribil = true;
				}
				else {
					myCantaribil = false;
				}

				if (checkNefractional.isChecked()) {
					myNefractional = true;
				}
				else {
					myNefractional = false;
				}

				if (checkData.isChecked()) {
					myCudata_exp = true;
				}
				else {
					myCudata_exp = false;
				}

				// An empty price is saved as 0.00 here, so a hidden or disabled price field still
				// gives a valid INSERT.
				String pretString = txtPret_van.getText().toString().trim();
				if (pretString.isEmpty()) {
					pretString = "0.00";
				}
				myPret_van = BigDecimal.valueOf(Double.valueOf(pretString));

				if (rcmdProdus.isChecked()) {
					myTip = " ";
				}
				else {
					myTip = "S";
				}

				if (myCod_grupa.trim().isEmpty()) {
					myCod_grupa = "NEGRU";
				}

				// The new key is taken from Biblio.urmcodstr just before the INSERT, so a failed
				// INSERT leaves myCod pointing at a row that was never written.
				myCod = Biblio.urmcodstr("cod", "gest_nomencla", 5);

				if (myPret_van == null)
					myPret_van = BigDecimal.ZERO;

				// The INSERT writes no tip_returo, and both extra group columns are fixed to
				// 'NEGRU'.
				String myQuery = "INSERT INTO gest_nomencla (  denumire  " +
						",cod_produs  " +
						",um  " +
						",k_tva  " +
						",cantaribil  " +
						",cuexpirare  " +
						",nefract  " +
						",cod_grupa  " +
						",pret_van  " +
						",tip  " +
						",cod  " +
						",standard  " +
						",locatie  " +
						",cod_grupa2  " +
						",cod_grupa3  " +
						") VALUES ( " +
						Biblio.sqlval(myDenumire) + ", " +
						Biblio.sqlval(myCod_produs) + ", " +
						Biblio.sqlval(myUm) + ", " +
						myTva.toString() + ", " +
						Biblio.sqlvalBoolean(myCantaribil) + ", " +
						Biblio.sqlvalBoolean(myCudata_exp) + ", " +
						Biblio.sqlvalBoolean(myNefractional) + ", " +
						Biblio.sqlval(myCod_grupa) + ", " +
						myPret_van.toString() + ", " +
						Biblio.sqlval(myTip) + ", " +
						Biblio.sqlval(myCod) + ", " +
						Biblio.sqlval(myStandard) + ", " +
						Biblio.sqlval(myLocatie) + ", " +
						"'NEGRU' , " +
						"'NEGRU'  " +
						") ";
				stmt.executeUpdate(myQuery);

				stmt.close();
			}
			else {
				myDenumire = txtDenumire.getText().toString().trim();
				myCod_produs = txtCod.getText().toString().trim();
				myUm = txtUm.getText().toString().trim();
				myTva = BigDecimal.valueOf(Double.valueOf(txtTva.getText().toString().trim()));
				myStandard = txtStandard.getText().toString().trim();
				myLocatie = txtLocatie.getText().toString().trim();

				if (checkCantaribil.isChecked()) {
					myCantaribil = true;
				}
				else {
					myCantaribil = false;
				}

				if (checkNefractional.isChecked()) {
					myNefractional = true;
				}
				else {
					myNefractional = false;
				}

				if (checkData.isChecked()) {
					myCudata_exp = true;
				}
				else {
					myCudata_exp = false;
				}

				// Unlike the insert branch, an empty price here makes Double.valueOf throw, and
				// the catch below turns that into an error toast with the form kept.
				myPret_van = BigDecimal.valueOf(Double.valueOf(txtPret_van.getText().toString().trim()));

				if (rcmdProdus.isChecked()) {
					myTip = " ";
				}
				else {
					myTip = "S";
				}

				// The return type column is written only when that module is on, so with it off
				// the stored tip_returo is left as it was.
				String campTipReturo = "";
				if(Biblio.p_returosgr){
					campTipReturo = " , tip_returo = " + myTipReturo + " ";
				}

				String myQuery = " UPDATE gest_nomencla " +
						" SET denumire = " + Biblio.sqlval(myDenumire) +
						"     ,cod_produs = " + Biblio.sqlval(myCod_produs) +
						"     ,um = " + Biblio.sqlval(myUm) +
						"     ,k_tva = " + myTva.toString() +
						"     ,cantaribil = " + Biblio.sqlvalBoolean(myCantaribil) +
						"     ,cuexpirare = " + Biblio.sqlvalBoolean(myCudata_exp) +
						"     ,nefract = " + Biblio.sqlvalBoolean(myNefractional) +
						"     ,cod_grupa = " + Biblio.sqlval(myCod_grupa) +
						"     ,pret_van = " + myPret_van.toString() +
						"     ,tip = " + Biblio.sqlval(myTip) +
						"     ,standard = " + Biblio.sqlval(myStandard) +
						"     ,locatie = " + Biblio.sqlval(myLocatie) +
						campTipReturo +
						" WHERE cod = " + Biblio.sqlval(myCod);
				stmt.executeUpdate(myQuery);

				stmt.close();
			}
		}
		catch (Exception E) {
			// The statement is closed on failure too; an error while closing is only logged so the
			// original message is what gets reported.
			try {
				if (stmt != null)
					stmt.close();
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			myErr = myErr + E.getMessage().toString();
			E.printStackTrace();
		}

		// On success the form is cleared before the caller closes the screen.
		if (myErr.isEmpty()) {
			Toast.makeText(snomen.this, getResources().getString(R.string.update_produs_success), Toast.LENGTH_LONG).show();
			// curatare date
			txtDenumire.setText("");
			txtCod.setText("");
			txtUm.setText("");
			txtTva.setText("");
			txtLocatie.setText("");
			txtStandard.setText("");
			checkCantaribil.setChecked(false);
			checkNefractional.setChecked(false);
			checkData.setChecked(false);
			txtPret_van.setText("");
			rcmdProdus.setChecked(false);
			rcmdServiciu.setChecked(false);
			rcmdProdus.setChecked(false);
			rcmdServiciu.setChecked(true);
		}
		else {
			Toast.makeText(snomen.this, getResources().getString(R.string.eroare) + ": " + myErr, Toast.LENGTH_LONG).show();
			return false;
		}

		return true;
	}

	/**
	 * Request code 0 is the one onActivityResult matches when the scanner returns.
	 */
	public void caut_barcode() {
		Intent intent = new Intent(getBaseContext(), barcode.class);
		startActivityForResult(intent, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent results) {
		// Only a successful scan with data is used, and an empty display value leaves txtCod
		// unchanged.
		if (requestCode == 0 && resultCode == CommonStatusCodes.SUCCESS && results != null) {
			Barcode barcode = results.getParcelableExtra("barcode");
			String myCod_produs_scan = barcode.displayValue;
			Toast.makeText(getBaseContext(), this.getResources().getString(R.string.cod) + ": " + myCod_produs_scan, Toast.LENGTH_SHORT).show();
			if (!"".equals(myCod_produs_scan)) {
				txtCod.setText(myCod_produs_scan);
			}
		}
		super.onActivityResult(requestCode, resultCode, results);
	}

	/**
	 * Reads cu_stand from the first row of gest_unitati after checkConnection; no row or any error
	 * gives false. myAm_Date becomes true only when the query completes.
	 */
	private boolean getFlagStandardDB() {
		boolean result = false;
		myAm_Date = false;
		checkConnection();

		try {
			Statement stmt = pConSQL.createStatement();
			String myQuery = " SELECT TOP(1) u.cu_stand " +
					" FROM  gest_unitati u ";

			ResultSet reSet = stmt.executeQuery(myQuery);
			if (reSet.next()) {
				result = reSet.getBoolean("cu_stand");
			}

			reSet.close();
			stmt.close();

			myAm_Date = true;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}
	/**
	 * Same pattern as getFlagStandardDB, reading cu_locatie instead.
	 */
	private boolean getFlagLocatieDB() {
		boolean result = false;
		myAm_Date = false;
		checkConnection();

		try {
			Statement stmt = pConSQL.createStatement();
			String myQuery = " SELECT TOP(1) u.cu_locatie " +
					" FROM  gest_unitati u ";

			ResultSet reSet = stmt.executeQuery(myQuery);
			if (reSet.next()) {
				result = reSet.getBoolean("cu_locatie");
			}

			reSet.close();
			stmt.close();

			myAm_Date = true;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}
	/**
	 * Same two-step reconnect as salvare_poz but without toasts or a return value; callers learn
	 * of failure only when their own query throws.
	 */
	private void checkConnection() {
		boolean fac_reconect = false;
		try {

			if (pConSQL.isClosed()) {
				myBiblio.conectareSQL(this);
				pConSQL = Biblio.getpSQLConn();

				if (pConSQL == null) {
					return;
				}
				else if (pConSQL.isClosed()) {
					return;
				}
			}

			pConSQL.createStatement().executeQuery("SELECT slid FROM gene_genunit").getStatement().close();
		}
		catch (Exception E) {
			E.printStackTrace();
			fac_reconect = true;
		}

		if (fac_reconect) {
			try {
				myBiblio.conectareSQL(this);
				pConSQL = Biblio.getpSQLConn();

				if (pConSQL == null) {
					return;
				}
				else if (pConSQL.isClosed()) {
					return;
				}
			}
			catch (Exception E) {
				E.printStackTrace();
				return;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Clears the form the same way as the Renunt button before leaving.
		txtDenumire.setText("");
		txtCod.setText("");
		txtUm.setText("");
		txtTva.setText("");
		txtStandard.setText("");
		txtLocatie.setText("");
		checkCantaribil.setChecked(false);
		checkNefractional.setChecked(false);
		checkData.setChecked(false);
		txtPret_van.setText("");
		rcmdProdus.setChecked(false);
		rcmdServiciu.setChecked(false);
		rcmdProdus.setChecked(false);
		rcmdServiciu.setChecked(true);

		// Back leaves the screen like the Renunt button.
		setResult(-999, new Intent());
		finish();
	}

	/**
	 * Type 1, 2 and 3 each use their own Biblio generator and any other value uses EAN13. The code
	 * goes into myCod_produs and txtCod, and salvare_poz later reads it back from txtCod.
	 */
	private void generareCodProdusNomencla(int tipCodGenerat) {
		switch (tipCodGenerat){
			case 1 :
				myCod_produs = Biblio.urm_cod_produs5_pre(this);
				txtCod.setText(myCod_produs);
				break;

			case 2 :
				myCod_produs = Biblio.urm_cod_produs(this);
				txtCod.setText(myCod_produs);
				break;

			case 3 :
				myCod_produs = Biblio.urm_cod_produs_8(this);
				txtCod.setText(myCod_produs);
				break;

			default :
				myCod_produs = Biblio.urm_cod_produs_ean13(this);
				txtCod.setText(myCod_produs);
				break;
		}
	}
	/**
	 * Builds a yes/no confirmation whose message depends on the code type; types 1 and 2 share the
	 * same text. Generation happens only after the positive button.
	 */
	private void showDialogGenerareCod(int tipCodGenerat) {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setTitle("Cod produs");

		switch (tipCodGenerat){
			case 1 :
				builder.setMessage("Generați următorul cod intern?");
				break;

			case 2 :
				builder.setMessage("Generați următorul cod intern?");
				break;

			case 3 :
				builder.setMessage("Generați următorul cod intern din 8 caractere?");
				break;

			default :
				builder.setMessage("Generați următorul cod intern EAN13?");
				break;
		}

		builder.setNegativeButton("Nu", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.setPositiveButton("Da", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		final android.app.AlertDialog dialog = builder.create();
		// the button listeners are replaced on show so the dialog is dismissed explicitly
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {

				Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
						generareCodProdusNomencla(tipCodGenerat);
					}
				});

				Button button2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				button2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
			}
		});

		// The dialog cannot be dismissed by back or an outside touch, so one of its two buttons
		// must be used.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		dialog.show();
	}
	/**
	 * Checking a button also fires its listener, which sets myTipReturo again; any value other
	 * than 2 or 3, including 1, checks rbNuEsteReturo.
	 */
	private void setTipReturo(int tipReturo){
		switch (tipReturo){
			case 3 :
				rbExclusivReturo.setChecked(true);
				break;

			case 2 :
				rbReturoSiAltele.setChecked(true);
				break;

			default :
				rbNuEsteReturo.setChecked(true);
				break;
		}
	}
}
