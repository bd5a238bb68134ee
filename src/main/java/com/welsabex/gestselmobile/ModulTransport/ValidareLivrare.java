/*
 * Lets the user confirm a delivery by typing a code into four separate boxes. onCreate takes the
 * expected code, slid, nr_intern and lists of emails and phone numbers from the launching intent.
 * It shows the contact lists and makes focus move forward as the boxes are filled in. When the
 * validate button is pressed, the typed code is compared, ignoring case, with the expected code
 * and with a universal code from configuration. On a match, an AsyncTask sends the typed code and
 * a LIVR state to the two data-access objects while a loader is shown, then closes the screen.
 */
package com.welsabex.gestselmobile.ModulTransport;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.Stari_dDA;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.ModulTransport.DataAccess.DocumenteDA;
import com.welsabex.gestselmobile.ModulTransport.Utils.ModulTransportStateUser;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;

public class ValidareLivrare extends AppCompatActivity implements ModulTransportStateUser {
	
	EditText literaCod1, literaCod2, literaCod3, literaCod4;
	TextView mailsTxt, telefoaneTxt;
	Button cmdValidare;
	/**
	 * These empty defaults and empty lists stay in place only when the intent carries no extras at
	 * all.
	 */
	String slid = "";
	String codValidare = "";
	String codUniversal = "";
	String nr_intern = "";
	ArrayList<String> emails = new ArrayList<>();
	ArrayList<String> telefoane = new ArrayList<>();
	Stari_dDA sda;
	DocumenteDA dda;
	WelsabexLoader sl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cod_validare);

		literaCod1 = findViewById(R.id.literaCod1);
		literaCod2 = findViewById(R.id.literaCod2);
		literaCod3 = findViewById(R.id.literaCod3);
		literaCod4 = findViewById(R.id.literaCod4);
		mailsTxt = findViewById(R.id.mailsTxt);
		telefoaneTxt = findViewById(R.id.telefoaneTxt);

		literaCod1.setSelectAllOnFocus(true);
		literaCod2.setSelectAllOnFocus(true);
		literaCod3.setSelectAllOnFocus(true);
		literaCod4.setSelectAllOnFocus(true);

		cmdValidare = findViewById(R.id.validate_button);

		sda = new Stari_dDA(this);
		dda = new DocumenteDA(this);
		// This configured code is accepted as an alternative to codValidare in
		// verificareCodValidare.
		codUniversal = Biblio.daconfig("COD UNIVERSAL CONFIRMARE COMENZI");


		Bundle b = getIntent().getExtras();
		if (b != null) {
			codValidare = b.getString("cod_valid");
			slid = b.getString("slid");
			nr_intern = b.getString("nr_intern");
			emails = b.getStringArrayList("emails");
			telefoane = b.getStringArrayList("telefoane");
		}

		// Each entry is followed by a newline and trim drops the last one. For example, the list
		// ["first", "second"] becomes "first\nsecond\n" and is shown as "first\nsecond". An empty
		// list leaves the text empty, so the view is hidden.
		StringBuilder emailBuilder = new StringBuilder();
		for (String email:emails){
			emailBuilder.append(email);
			emailBuilder.append('\n');
		}

		StringBuilder telefoaneBuilder = new StringBuilder();

		for (String telefon:telefoane){
			telefoaneBuilder.append(telefon);
			telefoaneBuilder.append('\n');
		}

		if(emailBuilder.toString().isEmpty()){
			mailsTxt.setVisibility(View.GONE);
		}else {
			mailsTxt.setText(emailBuilder.toString().trim());
		}

		if(telefoaneBuilder.toString().isEmpty()){
			telefoaneTxt.setVisibility(View.GONE);
		}else{
			telefoaneTxt.setText(telefoaneBuilder.toString().trim());
		}


		cmdValidare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (verificareCodValidare()) {
					// cod ok
					insertStare("LIVR", "Livrata");

				} else {
					// cod incorect
					Toast.makeText(ValidareLivrare.this, "Cod incorect", Toast.LENGTH_SHORT).show();
				}
			}
		});

		literaCod1.requestFocus();


		// Focus moves to box 2 only if box 1 has focus and box 2 is still empty, so editing box 1
		// after box 2 has been filled does not pull focus forward.
		literaCod1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

				if (literaCod1.hasFocus()){
					if (literaCod2.getText().toString().isEmpty()) {
						literaCod2.requestFocus();
					}
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		literaCod2.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (literaCod2.hasFocus()){
					if (literaCod3.getText().toString().isEmpty()) {
						literaCod3.requestFocus();
					}
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		literaCod3.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Unlike boxes 1 and 2, this box has no focus check, so any change to box 3 moves
				// focus to box 4 as long as box 4 is empty.
				if (literaCod4.getText().toString().isEmpty()) {
					literaCod4.requestFocus();
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		// Typing in the last box triggers nothing; the code is checked only when the validate
		// button is pressed.
		literaCod4.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		// InsertStare calls this loader in onPreExecute and onPostExecute.
		sl = new WelsabexLoader(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The toolbar home button closes the screen without recording a state; the event
				// is still passed on to the superclass.
				this.finish();
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Metoda care verifica corectitudinea codului de validare
	 *
	 * @return true - cod de validare corect
	 * <p>
	 * false - cod de validare incorect
	 */
	private boolean verificareCodValidare() {
		// The four boxes are joined in order, so "a", "b", "c", "d" give "abcd".
		String codIntrodus = literaCod1.getText().toString()
				+ literaCod2.getText().toString()
				+ literaCod3.getText().toString()
				+ literaCod4.getText().toString();

		// If all four boxes are empty, the code is rejected before any comparison.
		if (codIntrodus.isEmpty()) {
			return false;
		}

		// Both sides are upper-cased, so "abcd" matches an expected code of "ABCD". A match with
		// either the order's code or the universal code is enough.
		if (codIntrodus.toUpperCase().contentEquals(codValidare.toUpperCase()) || codIntrodus.toUpperCase().contentEquals(codUniversal.toUpperCase()))
			return true;
		else
			return false;
	}

	private void insertStare(String codStare, String denStare) {
		// A new task is created on each call, since an AsyncTask instance can be executed only
		// once.
		InsertStare insertStare = new InsertStare(codStare, denStare);
		insertStare.execute();
	}

	private class InsertStare extends AsyncTask<Void, Void, Void> {

		String codStare, denStare;
		int position;

		public InsertStare(String codStare, String denStare) {
			this.codStare = codStare;
			this.denStare = denStare;
		}

		@Override
		protected void onPreExecute() {
			// The loader is shown on the UI thread before doInBackground starts.
			sl.startLoader("Așteptați", "Modificare stare comandă...");
		}

		@Override
		protected Void doInBackground(Void... voids) {
			// modificare cod validare
			String codIntrodus = literaCod1.getText().toString()
					+ literaCod2.getText().toString()
					+ literaCod3.getText().toString()
					+ literaCod4.getText().toString();

			// The code stored is the one that was typed, which may be the universal code rather
			// than codValidare. It is sent with slid, and the state is written afterwards with
			// nr_intern.
			dda.setCodInseComanda(codIntrodus, slid);
			sda.insertStare(nr_intern, codStare, denStare);

			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			// The loader is hidden and the screen closes once both data-access calls have
			// returned; their results are not checked here.
			sl.endLoader();
			finish();
		}
	}
}
