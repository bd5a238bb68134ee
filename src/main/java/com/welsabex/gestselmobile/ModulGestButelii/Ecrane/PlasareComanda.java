/*
 * Runs an order-entry screen where the user sets whole-number quantities for the products of one
 * category, for one partner, and saves them on a document. onCreate reads the intent extras and
 * initializeUI wires the buttons and the on-screen keypad. ElementsLoaderGUI then finds or creates
 * the document number nrIntern and fills produse in the background. Adapter rows and the keypad
 * change quantities in produse through the selected row's text view. InsertDocumLoader writes
 * those quantities and a state record against the same nrIntern, so saving relies on loading
 * having finished first.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Ecrane;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexActivity;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Globals;
import com.welsabex.gestselmobile.ModulGestButelii.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ModulGestButelii.Models.PozitieDocument;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;
import java.util.List;

public class PlasareComanda extends WelsabexActivity {

    //Controls
    Button cmdFinalizare;
    Button cmdContinuare;
    ImageButton cmdBack;
    ListView listaProduse;
    TextView txtTitluEcran;

    /**
     * Data-access helper used by both background tasks for the document lookup, position reads and
     * every save except deleting a position.
     */
    GenericDA gda_gest_butelii = new GenericDA(this);

    /**
     * Stays null until ElementsLoaderGUI returns at least one position; while null, the adapter
     * shows no rows and saving skips the position loop.
     */
    List<PozitieDocument> produse = null;

    /**
     * The selected position and the quantity view of its row; the keypad edits whatever view is
     * held here, and it stays null until a row is tapped.
     */
    PozitieDocument produsCurent = null;
    TextView txtCantitateCurent = null;

    Nomencla categorie = null;
    Partener partenerSelectat = null;

    /**
     * Internal number of the document being edited, set by ElementsLoaderGUI and read by
     * InsertDocumLoader when it saves positions and the state record.
     */
    String nrIntern = "";

    private CustomAdapter customAdapter = new CustomAdapter();

    /**
     * The "categorie" extra is read without a check, while "partener" is optional and leaves
     * partenerSelectat null when absent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.imbuteliere_gaze);
        Bundle bundle = getIntent().getExtras();
        categorie = (Nomencla)bundle.getSerializable("categorie");

        if (bundle.containsKey("partener")) {
            partenerSelectat = (Partener)bundle.getSerializable("partener");
        }
        initializeUI();
    }

    /**
     * Binds the controls, sets the title, attaches the button listeners, then builds the keypad
     * and starts loading the list.
     */
    private void initializeUI() {
        cmdFinalizare = (Button)findViewById(R.id.cmdFinalizare);
        cmdContinuare = (Button)findViewById(R.id.cmdContinuare);
        cmdBack = (ImageButton)findViewById(R.id.cmdBack);
        listaProduse = (ListView)findViewById(R.id.listaProduse);

        txtTitluEcran = (TextView)findViewById(R.id.txtTitluEcran);
        String titluString = "";
        // The title is the trimmed category name, or stays empty when there is no category or its
        // name is blank.
        if (categorie != null && !categorie.getDENUMIRE().trim().isEmpty()) {
            titluString += categorie.getDENUMIRE().trim();
        }
        txtTitluEcran.setText(titluString);

        cmdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                finish();
            }
        });

        // Both save buttons run the same save task; true marks the document finished and returns
        // to the main menu, false leaves it in progress and closes this screen.
        cmdFinalizare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                InsertDocumLoader loader = new InsertDocumLoader(true);
                loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        cmdContinuare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                InsertDocumLoader loader = new InsertDocumLoader(false);
                loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        initKeyboard();
        initListaDate();
    }

    /**
     * The adapter is attached before the load starts, so the list first shows zero rows and fills
     * in when the task calls notifyDataSetChanged.
     */
    private void initListaDate() {
        listaProduse.setDividerHeight(0);
        listaProduse.setClickable(true);
        listaProduse.setAdapter(customAdapter);
        ElementsLoaderGUI loader = new ElementsLoaderGUI();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Renders one row per entry in produse; getItem and getItemId return placeholders because rows
     * read produse directly by position.
     */
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (produse == null) {
                return 0;
            }
            return produse.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Each call inflates a new row and ignores convertView, so every refresh builds new views
         * and the old quantity views are dropped.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = getLayoutInflater().inflate( R.layout.row_produs_comanda,null);
            final TextView denumireTxt = (TextView)v.findViewById(R.id.denumireProdusTxt);
            Button cmdPlus = (Button)v.findViewById(R.id.cmdPlus);
            Button cmdMinus = (Button)v.findViewById(R.id.cmdMinus);
            final TextView txtNumber = (TextView) v.findViewById(R.id.txtNumber);
            final ConstraintLayout mainLayout = (ConstraintLayout) v.findViewById(R.id.mainLayout);
            final TextView dateExtra = (TextView)v.findViewById(R.id.dateExtra);

            denumireTxt.setText(produse.get(position).getDENUMIRE().trim());
            // The text is set before the watcher is attached, so filling the row does not write
            // back into the model.
            txtNumber.setText(Biblio.tryCastString(produse.get(position).getCantitate()));

            // The extra details are stored as HTML and shown as styled text.
            Spanned detaliiHTML = Html.fromHtml(produse.get(position).getDateExtra(), Html.FROM_HTML_MODE_COMPACT);
            dateExtra.setText(detaliiHTML);

            // The row's text is the real input: any numeric text typed into it, from the keypad or
            // the plus and minus buttons, is copied into that position's quantity.
            txtNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (Biblio.myIsNumeric(txtNumber.getText().toString())) {
                        produse.get(position).setCantitate(Biblio.tryCastInt(txtNumber.getText().toString()));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Plus reads the quantity from the model and writes the new value as text, and the
            // watcher then saves it; for example 3 becomes text "4" and the quantity becomes 4.
            cmdPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vib.vibrate(150);
                    int cantitate = produse.get(position).getCantitate();
                    cantitate ++;
                    txtNumber.setText(Biblio.tryCastString(cantitate));
                }
            });

            cmdMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vib.vibrate(150);
                    int cantitate = produse.get(position).getCantitate();
                    // Minus stops at zero, so a quantity of 0 stays 0.
                    if (cantitate > 0) {
                        cantitate --;
                    }
                    txtNumber.setText(Biblio.tryCastString(cantitate));
                }
            });

            // Tapping a row selects it, then a full refresh redraws the highlight.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectieCurenta(produse.get(position), txtNumber);
                    customAdapter.notifyDataSetChanged();
                }
            });

            // Matches by reference; during the refresh the selected row takes the highlight
            // colours and txtCantitateCurent is pointed at its newly built view, replacing the
            // dropped one.
            if (produse.get(position) == produsCurent) {
                mainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryFade)));
                denumireTxt.setTextColor(getResources().getColor(R.color.simpleWhite));
                txtCantitateCurent = txtNumber;
            }

            return v;
        }
    }

    /**
     * Records the position and its quantity view together so the keypad and the highlight check
     * agree on the selection.
     */
    private void setSelectieCurenta(PozitieDocument pozitieDocument, TextView txtCantitate) {
        produsCurent = pozitieDocument;
        txtCantitateCurent = txtCantitate;
    }

    /**
     * Each digit key appends its digit to the selected quantity; backspace and the dot key are
     * handled separately below.
     */
    private void initKeyboard() {
        Button key0 = (Button) findViewById(R.id.key0);
        Button key1 = (Button) findViewById(R.id.key1);
        Button key2 = (Button) findViewById(R.id.key2);
        Button key3 = (Button) findViewById(R.id.key3);
        Button key4 = (Button) findViewById(R.id.key4);
        Button key5 = (Button) findViewById(R.id.key5);
        Button key6 = (Button) findViewById(R.id.key6);
        Button key7 = (Button) findViewById(R.id.key7);
        Button key8 = (Button) findViewById(R.id.key8);
        Button key9 = (Button) findViewById(R.id.key9);
        ImageButton keyBackspace = (ImageButton) findViewById(R.id.keyBackspace);
        Button keyDot = (Button) findViewById(R.id.keyDot);

        key0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                appendTxtCantitateCurent("0");
            }
        });

        key1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                appendTxtCantitateCurent("1");
            }
        });

        key2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                appendTxtCantitateCurent("2");
            }
        });

        key3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                appendTxtCantitateCurent("3");
            }
        });

        key4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                appendTxtCantitateCurent("4");
            }
        });

        key5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                appendTxtCantitateCurent("5");
            }
        });

        key6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                appendTxtCantitateCurent("6");
            }
        });

        key7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                appendTxtCantitateCurent("7");
            }
        });

        key8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                appendTxtCantitateCurent("8");
            }
        });

        key9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                appendTxtCantitateCurent("9");
            }
        });

        keyBackspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                if (txtCantitateCurent != null) {
                    // Backspace removes the last character and puts back "0" when nothing is left,
                    // so "7" becomes "0" instead of an empty field.
                    String txtCurent = txtCantitateCurent.getText().toString().trim();
                    txtCurent = Biblio.removeLastChar(txtCurent);
                    if (txtCurent.trim().isEmpty()) {
                        txtCurent = "0";
                    }
                    txtCantitateCurent.setText(txtCurent);
                } else {
                    Toast.makeText(PlasareComanda.this, "Selectați un produs", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The dot key never changes the text; it only warns that fractional quantities are not
        // allowed.
        keyDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                Toast.makeText(PlasareComanda.this, "Nu sunt permise cantități fracționare", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Appends a digit to the selected row's text, which triggers that row's watcher and so updates
     * the quantity; with no row selected it only shows a prompt.
     */
    private void appendTxtCantitateCurent(String textAppend) {
        if (txtCantitateCurent != null) {
            String txtCurent = txtCantitateCurent.getText().toString().trim();
            txtCantitateCurent.setText(txtCurent + textAppend);
            // The tint depends on whether the text before the new digit was numeric: white with
            // black text if it was, red with white text if it was not.
            if (Biblio.myIsNumeric(txtCurent)) {
                txtCantitateCurent.setBackgroundTintList(getColorStateList(R.color.simpleWhite));
                txtCantitateCurent.setTextColor(getResources().getColor(R.color.black));
            } else {
                txtCantitateCurent.setBackgroundTintList(getColorStateList(R.color.fadeRed));
                txtCantitateCurent.setTextColor(getResources().getColor(R.color.simpleWhite));
            }
        } else {
            Toast.makeText(PlasareComanda.this, "Selectați un produs", Toast.LENGTH_SHORT).show();
        }
        // The refresh runs even when no row is selected and redraws every row from the current
        // quantities.
        customAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the positions to show and keeps them in date_local until onPostExecute hands them to
     * the screen.
     */
    private class ElementsLoaderGUI extends AsyncTask<Void, Void, Void> {
        List<PozitieDocument> date_local = new ArrayList<>();
        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.afisare_date) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Looks for a document that already matches the default order type, the current user,
            // the organisation and the partner code, so an open draft is reused.
            nrIntern = gda_gest_butelii.existaDocumentCreat(Globals.tipDocumInsertComandaDefault, Biblio.tryCastString(Biblio.oapplic_iduser), null, null,
                    Biblio.oapplic_idOrganiz, partenerSelectat.getCOD_PARTEN());
            // An empty result means no document matched, so a new one is created with the same
            // criteria and its number is kept.
            if (nrIntern.trim().isEmpty()) {
                nrIntern = gda_gest_butelii.creareDocumentUnicCriterii(Globals.tipDocumInsertComandaDefault, Biblio.tryCastString(Biblio.oapplic_iduser),
                        null, null, Biblio.oapplic_idOrganiz,
                        partenerSelectat.getCOD_PARTEN());
            }
            // Reads the positions of that document limited to the chosen category's code.
            date_local = gda_gest_butelii.getPozitiiDocumentComanda(nrIntern, categorie.getCOD());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            // An empty result leaves produse as it was, so the list keeps its previous rows or
            // stays empty.
            if (!date_local.isEmpty()) {
                produse = date_local;
            }
            customAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Saves the edited quantities, then records a state on the document; the flag picks the
     * finished or in-progress state and what happens after saving.
     */
    private class InsertDocumLoader extends AsyncTask<Void, Void, Void> {
        boolean finalizare = false;

        public InsertDocumLoader(boolean finalizare) {
            this.finalizare = finalizare;
        }

        @Override
        protected void onPreExecute() {
            sl.startLoader(getResources().getString(R.string.asteptati), getResources().getString(R.string.salvare_document) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Existing positions are updated or deleted (quantity 0); new ones are inserted only if non-zero
            if (produse != null) {
                // Positions with a non-empty internal position number already exist on the
                // document; the others exist only on screen. For example an existing line set to 0
                // is removed, and a new line left at 0 is not inserted.
                for (PozitieDocument pozitie : produse) {
                    if (!pozitie.getNrIntpoz().trim().isEmpty()) {
                        if (pozitie.getCantitate() == 0) {
                            gda.stergPozitieDocument(pozitie.getNrIntpoz().trim());
                        } else {
                            gda_gest_butelii.updateCantitatePozitieDocument(pozitie.getNrIntpoz().trim(), pozitie.getCantitate());
                        }
                    } else {
                        if (pozitie.getCantitate() != 0) {
                            gda_gest_butelii.insertPozitieComanda(nrIntern, pozitie.getCOD(), pozitie.getK_TVA().intValue(), pozitie.getCantitate());
                        }
                    }
                }
            }
            // The state record is written after all positions, so it covers the quantities just
            // saved.
            if (finalizare) {
                gda_gest_butelii.insertStareGestButelii(nrIntern, Globals.codStareDocumentFinalizat, "");
            } else {
                gda_gest_butelii.insertStareGestButelii(nrIntern, Globals.codStareDocumentInCurs, "");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            // Finishing opens the main menu with FLAG_ACTIVITY_CLEAR_TOP, which clears the
            // activities above an existing main menu in the task; continuing just closes this
            // screen.
            if (finalizare) {
                Intent intent = new Intent(getApplicationContext(), MeniuPrincipal.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                finish();
            }
        }
    }
}
