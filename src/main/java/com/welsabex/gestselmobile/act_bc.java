/*
 * Lists stock-exit documents read from the SQL database and lets the user add, edit or annotate
 * them. onCreateView builds the list, then either calls aplicaFiltre or loads at once, depending
 * on a config value. LoadDate runs get_date on a worker thread, which checks the connection, runs
 * the query and returns thirteen parallel lists in a map; onPostExecute then swaps them into the
 * fields and refreshes the adapter. Index i in every list describes the same document row, and
 * CustomAdapter reads them by position. Add and edit open InsertIesiri with request code 2, and
 * coming back reloads; appending to a document journal also reloads.
 */
package com.welsabex.gestselmobile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.FragmentActDocumenteGeneric;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class act_bc extends FragmentActDocumenteGeneric
{
	/**
	 * Taken from Biblio on create and replaced by checkConnection whenever it reconnects.
	 */
	private Connection pConSQL=null;
	/**
	 * Parallel row lists: position i in each refers to the same document. They are replaced as
	 * whole lists in LoadDate.onPostExecute and are not added to in place here.
	 */
	private ArrayList<String> myDen_partenList = new ArrayList<String>();
	private ArrayList<String> myTip_documList = new ArrayList<String>();
	private ArrayList<String> myNumarList = new ArrayList<String>();
	private ArrayList<Date> myDataList = new ArrayList<Date>();
	private ArrayList<BigDecimal> mySuma_docList = new ArrayList<BigDecimal>();
	private ArrayList<String> myNr_internList = new ArrayList<String>();
	private ArrayList<String> myObiectList = new ArrayList<String>();
	private ArrayList<String> areJurnalList = new ArrayList<>();
	private ArrayList<Boolean> tiparitList = new ArrayList<Boolean>();
	private ArrayList<String> id_aplicatList = new ArrayList<String>();
	private ArrayList<Boolean> facturatList = new ArrayList<Boolean>();
	private ArrayList<Boolean> nefinalizList = new ArrayList<Boolean>();
	private ArrayList<Boolean> nevalidatList = new ArrayList<Boolean>();
	/**
	 * Reads the field lists each time a row is drawn, so it must be notified after they are
	 * swapped.
	 */
	private CustomAdapter customAdapter = new CustomAdapter();
	private ArrayAdapter<String> listAdapter;
	private String myFilter="";
	/**
	 * Set true only when get_date reads every row without an exception; stays false otherwise.
	 */
	private Boolean myAm_Date=false;
	private ImageButton cmdAdaug;

	private ListView lstDate;
	/**
	 * Kept as a field so the negative button's callback can dismiss the dialog that holds it.
	 */
	AlertDialog dialogJurnal;
	WelsabexLoader loader;

	private Biblio myBiblio;
	private ProgressDialog PDiag;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		setHasOptionsMenu(true);
		Biblio.setLanguage(this.getContext());
		final View v=inflater.inflate(R.layout.act_bc, container, false);
		// Permits all operations on the main thread, so StrictMode does not flag disk or network
		// work done from UI callbacks.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		myBiblio= new Biblio();
		pConSQL=Biblio.getpSQLConn();
		lstDate = (ListView) v.findViewById(R.id.lstDate);

		cmdAdaug = (ImageButton) v.findViewById(R.id.cmdAdaug);
		cmdAdaug.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				adaugDocument();
			}
		});
		// Attached before any load, so the list shows zero rows until the first onPostExecute.
		initListaDate();
		// Must exist before try_get_date runs, because LoadDate.onPreExecute starts it.
		loader =new WelsabexLoader(getActivity());
		// Only the exact value "ON" skips aplicaFiltre and loads everything at once; any other
		// value, including an empty one, calls aplicaFiltre.
		if (!Biblio.daconfig("BONURI CONSUM FARA FILTRU MOBIL").contentEquals("ON"))
		{
			aplicaFiltre();
		}
		else
		{
			try_get_date();
		}
		return v;
	}

	private void initListaDate()
	{
		lstDate.setDividerHeight(0);
		lstDate.setClickable(true);
		lstDate.setAdapter(customAdapter);
	}

	private void adaugDocument()
	{
		Intent intenTrans=new Intent(getActivity(), InsertIesiri.class);

		// A comma list of allowed document types. Empty gives the default "BC"; a single entry
		// such as "BC" is passed on; two entries such as "BC,BCX" pass no type, so the insert
		// screen receives no tipDocument.
		String tipuriDocumenteInsertConfig = Biblio.daconfig("DOCUMENTE BONURI DE CONSUM MOBIL");
		String tipDocumImplicit="";

		if(tipuriDocumenteInsertConfig.isEmpty())
			tipDocumImplicit = "BC";
		else if(Biblio.listaVirgulaToList(tipuriDocumenteInsertConfig).size() == 1)
			tipDocumImplicit =  Biblio.listaVirgulaToList(tipuriDocumenteInsertConfig).get(0);

		if(!tipDocumImplicit.isEmpty())
		{
			Bundle params = new Bundle();
			params.putString("tipDocument", tipDocumImplicit);
			intenTrans.putExtras(params);
		}

		// Request code 2 is the one onActivityResult checks before reloading.
		startActivityForResult(intenTrans,2);
	}

	private void modificDocument(String nr_intern)
	{
		Intent intenTras=new Intent(getActivity(), InsertIesiri.class);
		Bundle params = new Bundle();
		// Passing nrIntern instead of tipDocument identifies an existing document to edit.
		params.putString("nrIntern", nr_intern);
		intenTras.putExtras(params);
		startActivityForResult(intenTras,2);
	}

	/**
	 * Later checks overwrite the tint of earlier ones. A printed and invoiced document ends green
	 * (#ccffcc), and a printed one whose id_aplicat is not "GS" ends yellow. The marker is only
	 * ever made visible here; with no flag set, the layout's default visibility stays.
	 */
	private void setCuloareStare(View culoareStare, int poz)
	{
		boolean facVizibil = false;
		if(tiparitList.get(poz))
		{
			culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c3d9ff")));
			facVizibil = true;
		}
		if(!id_aplicatList.get(poz).trim().contentEquals("GS"))
		{
			culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f4efa1")));
			facVizibil = true;
		}
		if(facturatList.get(poz))
		{
			culoareStare.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ccffcc")));
			facVizibil = true;
		}
		if(facVizibil)
		{
			culoareStare.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void try_get_date()
	{
		LoadDate loader=new LoadDate();
		loader.execute();
	}

	/**
	 * Runs on LoadDate's worker thread. It fills new local lists, which shadow the fields, so the
	 * lists the adapter is drawing stay untouched until onPostExecute. If an exception stops the
	 * loop, the map still holds the rows read so far; with no matching rows, every list is empty.
	 */
	private HashMap<String, Object> get_date()
	{
		ArrayList<String> denPartenList = new ArrayList<String>();
		ArrayList<String> myTip_documList = new ArrayList<String>();
		ArrayList<String> myNumarList = new ArrayList<String>();
		ArrayList<Date> myDataList = new ArrayList<Date>();
		ArrayList<BigDecimal> mySuma_docList = new ArrayList<BigDecimal>();
		ArrayList<String> myNr_internList = new ArrayList<String>();
		ArrayList<String> myObiectList = new ArrayList<String>();
		ArrayList<String> areJurnalList = new ArrayList<>();
		ArrayList<Boolean> myTiparitList = new ArrayList<Boolean>();
		ArrayList<String> idAplicatValues = new ArrayList<String>();
		ArrayList<Boolean> facturatValues = new ArrayList<Boolean>();
		ArrayList<Boolean> nefinalizValues = new ArrayList<>();
		ArrayList<Boolean> nevalidatValues = new ArrayList<>();
		myAm_Date=false;
		// Makes sure pConSQL is open before a statement is created from it.
		checkConnection();
		try (Statement stmt = pConSQL.createStatement())
		{
			// Restricts to type 'BC' by default; a non-empty config list replaces this with an IN
			// list of those types.
			String cdTipDocum = " AND t.tip_docum = 'BC' ";
			if(!Biblio.daconfig("DOCUMENTE BONURI DE CONSUM MOBIL").isEmpty())
				cdTipDocum = " AND t.tip_docum IN (" + Biblio.arrayListToSqlList(Biblio.listaVirgulaToList(Biblio.daconfig("DOCUMENTE BONURI DE CONSUM MOBIL"))) + ")";

			// The alias is set before toString, so the filter text appended to the query refers to
			// the type table as 't', matching this query.
			filtruDocumente.setAliasTabelTipDocum("t");
			// The left join keeps documents with no partner, and their name comes back as 50
			// spaces, which trim turns into an empty string. areJurn is '1' when the journal has
			// any bytes. Only types with iesir_mate = 1 are kept, sorted newest date first and,
			// within a date, by nr_intern descending.
			String myQuery =
					  "SELECT d.tip_docum"
					+ "    ,d.numar"
					+ "    ,d.data"
					+ "    ,coalesce(left(p.den_parten,50), space(50)) as den_parten"
					+ "    ,d.suma_doc"
					+ "    ,coalesce(LEFT(d.obiect,80), '') as obiect"
					+ "    ,d.nr_intern"
					+ "    ,(CASE WHEN coalesce(datalength(d.jurnal), 0) = 0 THEN '0' ELSE '1' END) as areJurn "
					+ "    ,d.tiparit"
					+ "    ,d.nefinaliz"
					+ "    ,d.facturat"
					+ "    ,d.nevalidat"
					+ "    ,d.id_aplicat"
					+ "  FROM gest_tipdocu t"
					+ "     , gest_docum d"
					+ "    LEFT JOIN gene_partener p ON p.cod_parten = d.part_crean"
					+ "   WHERE d.tip_docum = t.tip_docum "
					+ " " + cdTipDocum + filtruDocumente.toString()
					+ "   AND t.iesir_mate = 1 "
					+ " ORDER BY d.data desc, d.nr_intern desc ";
			ResultSet MyRs = stmt.executeQuery(myQuery);
			int k;
			k=0;

			// Each row adds one value to all thirteen lists, which keeps their indices aligned.
			while (MyRs.next())
			{
				k=k+1;
				myTip_documList.add(MyRs.getString(1).trim());
				myNumarList.add(MyRs.getString(2).trim());
				myDataList.add(MyRs.getDate(3));
				denPartenList.add(MyRs.getString(4).trim());
				// Rounds to two decimals, half up: 12.345 becomes 12.35.
				mySuma_docList.add(MyRs.getBigDecimal(5).setScale(2, BigDecimal.ROUND_HALF_UP));
				myObiectList.add(MyRs.getString(6).trim());
				myNr_internList.add(MyRs.getString(7).trim());
				areJurnalList.add(MyRs.getString("areJurn").trim());
				myTiparitList.add(MyRs.getBoolean("tiparit"));
				idAplicatValues.add(MyRs.getString("id_aplicat"));
				facturatValues.add(MyRs.getBoolean("facturat"));
				nefinalizValues.add(MyRs.getBoolean("nefinaliz"));
				nevalidatValues.add(MyRs.getBoolean("nevalidat"));
			}
			MyRs.close();
			stmt.close();
			// Reached only after every row has been read without an exception.
			myAm_Date=true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// These keys must match the ones read in onPostExecute; "denParten" feeds
		// myDen_partenList.
		HashMap<String, Object> result = new HashMap<>();
		result.put("tipDocum", myTip_documList);
		result.put("numar", myNumarList);
		result.put("data", myDataList);
		result.put("denParten", denPartenList);
		result.put("sumaDoc", mySuma_docList);
		result.put("obiect", myObiectList);
		result.put("nrIntern", myNr_internList);
		result.put("areJurnal", areJurnalList);
		result.put("tiparit", myTiparitList);
		result.put("id_aplicat", idAplicatValues);
		result.put("facturat", facturatValues);
		result.put("nefinaliz", nefinalizValues);
		result.put("nevalidat", nevalidatValues);
		return result;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Both add and edit use code 2. The list is reloaded whatever the result code, so a
		// cancelled edit also reloads.
		if(requestCode == 2)
		{
			try_get_date();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * getItem and getItemId return placeholders; getView reads the field lists directly by
	 * position.
	 */
	class CustomAdapter extends BaseAdapter
	{
		@Override
		public int getCount()
		{
			return myNr_internList.size();
		}
		@Override
		public Object getItem(int position)
		{
			return null;
		}
		@Override
		public long getItemId(int position)
		{
			return 0;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			// A new row is inflated on every call and convertView is not reused, so every view
			// starts from the layout's defaults.
			View itemView = getActivity().getLayoutInflater().inflate(R.layout.row_docum_modern,null);
			TextView tipDocum = itemView.findViewById(R.id.tipDocum);
			TextView dataDocum = itemView.findViewById(R.id.dataDocum);
			TextView obiectTxt = itemView.findViewById(R.id.obiectTxt);
			ConstraintLayout bottomDetailsWrapper = itemView.findViewById(R.id.bottomDetailsWrapper);
			TextView sumaDocTxt = itemView.findViewById(R.id.sumaDocTxt);
			TextView partenerTxt = itemView.findViewById(R.id.partenerTxt);
			TextView areJurnalTxt = itemView.findViewById(R.id.areJurnal);
			ConstraintLayout layout = itemView.findViewById(R.id.mainLayout);
			View culoareStare = itemView.findViewById(R.id.culoareStare);
			// The journal marker is shown only when the query returned '1'.
			if(areJurnalList.get(position).contentEquals("1"))
			{
				areJurnalTxt.setVisibility(View.VISIBLE);
			}

			String denParten = myDen_partenList.get(position);
			// An empty name, including the trimmed padding for a missing partner, leaves the
			// partner line as the layout sets it.
			if(!denParten.isEmpty())
			{
				partenerTxt.setText(denParten);
				partenerTxt.setVisibility(View.VISIBLE);
			}
			tipDocum.setText(myTip_documList.get(position) + " | " + myNumarList.get(position));
			// java.sql.Date.toString gives yyyy-mm-dd, which Biblio.format_date then reformats.
			dataDocum.setText(myBiblio.format_date(myDataList.get(position).toString()));
			// An empty obiect hides the whole bottom section instead of showing a blank line.
			if(myObiectList.get(position).isEmpty())
			{
				bottomDetailsWrapper.setVisibility(View.GONE);
			}
			else
			{
				obiectTxt.setText(myObiectList.get(position));
			}
			sumaDocTxt.setText(mySuma_docList.get(position).toString() + " Lei");

			// A long press offers two options, chosen by comparing the tapped text with the option
			// strings.
			itemView.setOnLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View view)
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					ArrayList<String> optiuniLongPress=new ArrayList<>();
					String optOpenJurnal = getResources().getString(R.string.jurnal_document);
					String optRenunt = getResources().getString(R.string.renunt);
					optiuniLongPress.add(optOpenJurnal);
					optiuniLongPress.add(optRenunt);
					final String[] myLstConfig2 = optiuniLongPress.toArray(new String[0]);
					builder.setTitle(getResources().getString(R.string.selectati_optiunea_dorita));

					builder.setItems(myLstConfig2, new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							// The cancel option does nothing; the list dialog closes on any item
							// tap.
							if(myLstConfig2[which].contentEquals(optOpenJurnal))
							{
								showJurnalDocum(position);
							}
							else if(myLstConfig2[which].contentEquals(optRenunt))
							{

							}
						}
					});
					AlertDialog dialog = builder.create();
					dialog.show();
					return true;
				}
			});

			itemView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					modificDocument(myNr_internList.get(position));
				}
			});
			// The state colour is set last, after all text fields are filled.
			setCuloareStare(culoareStare, position);
			return itemView;
		}
	}
	
	/**
	 * Shows a progress dialog, fetches the journal on a new thread, then shows it on the UI
	 * thread. nrIntern is read before the thread starts, so a reload during the fetch does not
	 * change which document is queried.
	 */
	private void showJurnalDocum(int position)
	{
		PDiag = ProgressDialog.show(getActivity(), getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_jurnal)+"...", true);
		final String nrIntern = myNr_internList.get(position);
		new Thread(new Runnable()
		{
			public void run()
			{
				final String jurnal = new GenericDA(getContext()).getJurnalDocum(nrIntern);
				// Throws if the fragment is detached before the fetch finishes.
				Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						afisareJurnal(position, jurnal);
						PDiag.dismiss();
					}
				});
			}
		}).start();
	}

	/**
	 * Shows the current journal and a field for new text. '~' becomes a newline, and literal "/n"
	 * and "JURNAL:" are removed, so "JURNAL:a~b" displays as "a", newline, "b".
	 */
	public void afisareJurnal(int position, String jurnal)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		final View v = getLayoutInflater().inflate(R.layout.popup_jurnal_doc, null);
		builder.setView(v);
		final GenericDA gda = new GenericDA(getContext());
		EditText jurnalTxt = (EditText) v.findViewById(R.id.jurnalTxt);
		final EditText insertJurnalTxt = (EditText) v.findViewById(R.id.insertJurnalTxt);
		jurnalTxt.setText(jurnal.replace('~', '\n').replaceAll("/n", "").replaceAll("JURNAL:", "").trim());
		builder.setPositiveButton(getResources().getString(R.string.accept), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Empty input saves nothing and skips the reload.
				if(!insertJurnalTxt.getText().toString().isEmpty())
				{
					gda.appendJurnalDocument(insertJurnalTxt.getText().toString(), myNr_internList.get(position));
					// The reload refreshes the row, including its journal marker.
					try_get_date();
				}
				dialog.cancel();
			}
		});
		builder.setNegativeButton(getResources().getString(R.string.renunt), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialogJurnal.dismiss();
			}
		});
		dialogJurnal = builder.create();
		// Back and outside taps are blocked, so only the two buttons close the dialog.
		dialogJurnal.setCancelable(false);
		dialogJurnal.setCanceledOnTouchOutside(false);
		dialogJurnal.setTitle(getResources().getString(R.string.jurnal_document));
		// Resizes the dialog when the keyboard opens so the input field stays visible.
		Objects.requireNonNull(dialogJurnal.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		dialogJurnal.show();
	}

	/**
	 * Reopens the connection if it is closed, then checks it with a test select. Any exception,
	 * including one from a null connection, triggers one more reconnect attempt. Failures are only
	 * printed, so pConSQL may still be unusable when this returns. If the connection is still null
	 * or closed after the first reopen, it returns early without the test select.
	 */
	private void checkConnection()
	{
		boolean facReconect=false;

		try
		{
			if(pConSQL.isClosed())
			{
				myBiblio.conectareSQL(getContext());
				pConSQL=Biblio.getpSQLConn();
				if(pConSQL==null||pConSQL.isClosed())
					return;
			}

			// The test select runs on Biblio's current shared connection.
			try (Statement S1 = Biblio.getpSQLConn().createStatement())
			{
				S1.executeQuery("SELECT slid FROM gene_genunit");//se realizeaza acest select pentru a vedea daca conexiunea SQL este corect realziata sau nu
			}
		}
		catch(Exception e)
		{e.printStackTrace();
			facReconect=true;//daca apare orice eroare se incearca reconectarea facand flag-ul activ
		}
		if(facReconect)
		{
			try
			{
				myBiblio.conectareSQL(getContext());
				pConSQL=Biblio.getpSQLConn();
			}
			catch(Exception eq)
			{eq.printStackTrace();}
		}//fac reconectare
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker, so the
	 * fields the adapter reads are replaced only on the UI thread.
	 */
	private class LoadDate extends AsyncTask<Void, Void, Void>
	{
		HashMap<String, Object> asyncResult = new HashMap<String, Object>();
		@Override
		protected void onPreExecute()
		{
			loader.startLoader(getResources().getString(R.string.asteptati),getResources().getString(R.string.afisare_documente)+"...");
		}
		@Override
		protected Void doInBackground(Void... params)
		{
			asyncResult = get_date();
			return null;
		}
		@Override
		protected void onPostExecute(Void result)
		{
			// Unchecked casts; each key must be one that get_date puts into the map.
			myDen_partenList=(ArrayList<String>)asyncResult.get("denParten");
			myTip_documList=(ArrayList<String>)asyncResult.get("tipDocum");
			myNumarList=(ArrayList<String>)asyncResult.get("numar");
			myDataList=(ArrayList<Date>)asyncResult.get("data");
			mySuma_docList=(ArrayList<BigDecimal>)asyncResult.get("sumaDoc");
			myNr_internList=(ArrayList<String>)asyncResult.get("nrIntern");
			myObiectList=(ArrayList<String>)asyncResult.get("obiect");
			areJurnalList=(ArrayList<String>)asyncResult.get("areJurnal");
			tiparitList=(ArrayList<Boolean>)asyncResult.get("tiparit");
			id_aplicatList=(ArrayList<String>)asyncResult.get("id_aplicat");
			facturatList=(ArrayList<Boolean>)asyncResult.get("facturat");
			nefinalizList=(ArrayList<Boolean>)asyncResult.get("nefinaliz");
			nevalidatList=(ArrayList<Boolean>)asyncResult.get("nevalidat");
			loader.endLoader();
			// Called after all thirteen lists have been swapped, so the rows are redrawn from one
			// consistent set.
			customAdapter.notifyDataSetChanged();
		}
	}
}
