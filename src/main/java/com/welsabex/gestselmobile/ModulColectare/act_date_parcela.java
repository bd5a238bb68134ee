/*
 * Screen that either creates a new Parcela from a form or shows an existing one read-only, chosen
 * by the "e_modificare" intent extra. In create mode, Accept requires a chosen Produs and a name,
 * then insertParcela builds the Parcela, runs its validare check and stores it through ParcelaDA.
 * The Produs comes from a dialog built by selectezProdusul, where showProduse fills the shared
 * produse list and CustomAdapter renders it; a row click sets produsSelectat. In view mode,
 * getDateParcela loads the record and its product by code and disables every input. Every exit
 * sets RESULT_OK and finishes, and a "DARK MODE" config value of "ON" recolours both the screen
 * and the dialog.
 */
package com.welsabex.gestselmobile.ModulColectare;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.ParcelaDA;
import com.welsabex.gestselmobile.ModulColectare.DataAccess.ProdusDA;
import com.welsabex.gestselmobile.ModulColectare.Models.Parcela;
import com.welsabex.gestselmobile.ModulColectare.Models.Produs;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;
import java.util.Date;

public class act_date_parcela extends AppCompatActivity {

    /**
     * Shared by insertParcela, showProduse and getDateParcela: each caller shows it just before
     * the work and the posted block dismisses it, so only one progress dialog is tracked at a
     * time.
     */
    private ProgressDialog PDiag;
    EditText txtParcela;
    EditText textGreutate;
    EditText txtPretUM;
    RadioGroup radioGroup;
    CheckBox cuScanareLadita;
    RelativeLayout parentLayout;
    RadioButton radio_intro;
    RadioButton radio_fixa;
    Button cmdAccept;
    Button cmdRenunt;
    Button cmdSelectProdus;

    TextView lblParcela;
    TextView lblPretUm;
    View delimiter1;
    View delimiter2;
    View delimiter3;

    boolean darkMode = false;
    /**
     * Set only by the radio group listener, so it follows whichever radio button is checked,
     * including checks made from code.
     */
    boolean cantitateFixa = false;
    /**
     * Set by the search button just before showProduse runs: true when the search box is blank, so
     * all products are listed instead of a name search.
     */
    boolean showToate = false;

    //Popup
    EditText txtDenumireProdus;
    Button cmdCautProdus;
    TextView lblProduse;
    ListView lstProduse;
    View denumireProdusDelimiter;

    /**
     * Kept across dialog openings. In create mode it must be non-null before insertParcela runs,
     * because its code goes into the new Parcela.
     */
    Produs produsSelectat;
    /**
     * Replaced wholesale on each search; CustomAdapter and the row click listener both index into
     * this field, so a row position maps to the product shown at that position.
     */
    ArrayList<Produs> produse = new ArrayList<>();
    /**
     * Row currently highlighted in the product list, so the next click can restore its background
     * before highlighting the new row.
     */
    View lastSelectedView = null;

    Vibrator vib;
    String cod_parcel;
    /**
     * Defaults to an empty string so the Parcela constructor never gets null when the extra is
     * absent.
     */
    String id_organiz = "";
    boolean e_modificare = false;
    /**
     * Filled only in view mode by getDateParcela.
     */
    Parcela parcela;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_date_parcela);

        txtParcela = (EditText)findViewById(R.id.txtParcela);
        textGreutate = (EditText)findViewById(R.id.textGreutate);
        txtPretUM = (EditText)findViewById(R.id.txtPretUM);
        radioGroup = (RadioGroup)findViewById(R.id.radioGroup);
        cuScanareLadita = (CheckBox) findViewById(R.id.cuScanareLadita);
        parentLayout = (RelativeLayout)findViewById(R.id.parentLayout);
        radio_intro = (RadioButton)findViewById(R.id.radio_intro);
        radio_fixa = (RadioButton)findViewById(R.id.radio_fixa);

        lblParcela = (TextView)findViewById(R.id.lblParcela);
        lblPretUm = (TextView)findViewById(R.id.lblPretUm);
        delimiter1 = findViewById(R.id.delimiter1);
        delimiter2 = findViewById(R.id.delimiter2);
        delimiter3 = findViewById(R.id.delimiter3);

        vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // With no extras the screen stays in create mode and cod_parcel stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            e_modificare = extras.getBoolean("e_modificare");
            cod_parcel = extras.getString("cod_parcel");
            String idOrganiz = extras.getString("id_organiz");
            if(idOrganiz !=  null ){
                id_organiz =  idOrganiz;
            }
        }

        cmdAccept = (Button)findViewById(R.id.cmdAccept);
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                // In view mode nothing is saved, because all inputs are disabled, so Accept just
                // closes with RESULT_OK.
                if(!e_modificare) {
                    // Only the product and name are checked here; the price and weight are parsed
                    // later in insertParcela, where bad input ends in the failure toast.
                    if (((produsSelectat != null) && (!txtParcela.getText().toString().contentEquals("")))) {
                        insertParcela();
                    } else {
                        Toast.makeText(act_date_parcela.this, "Nu ați introdus toate datele!", Toast.LENGTH_LONG).show();
                    }
                } else{
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        cmdRenunt = (Button)findViewById(R.id.cmdRenunt);
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                // Cancel reports RESULT_OK just like a successful save, so the caller cannot tell
                // the two apart from the result code alone.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        cmdSelectProdus = (Button)findViewById(R.id.cmdSelectProdus);
        cmdSelectProdus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                selectezProdusul();
            }
        });

        // Registered before any setChecked call below, so default and loaded values also pass
        // through it and set cantitateFixa and the weight field's visibility.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                vib.vibrate(150);
                // A cleared group reports -1, in which case the current state is left unchanged.
                if (null != rb && checkedId > -1) {
                    // The choice is made by comparing the button's visible text with the exact
                    // literal "Greutate fixă", so the label in the layout must match it character
                    // for character.
                    if (rb.getText().toString().contentEquals("Greutate fixă")) {
                        textGreutate.setVisibility(View.VISIBLE);
                        cantitateFixa = true;
                    } else {
                        textGreutate.setVisibility(View.GONE);
                        cantitateFixa = false;
                    }
                }
            }
        });

        // Exact, case-sensitive match: any value other than "ON" leaves the light theme.
        if(Biblio.daconfig("DARK MODE").equals("ON")){
            darkMode = true;
        }

        if(darkMode){
            setDarkMode();
        }

        if(e_modificare){
            getDateParcela();
        }else{
            // In create mode a non-empty config value preselects the fixed-weight option, which
            // makes the weight field visible through the listener, and uses the trimmed value as
            // the default weight.
            if(!Biblio.daconfig("GREUTATE FIXA IMPLICITA PARCELE").isEmpty()){
                radio_fixa.setChecked(true);
                textGreutate.setText(Biblio.daconfig("GREUTATE FIXA IMPLICITA PARCELE").trim());
            }
        }
    }

    /**
     * Runs only in create mode, after Accept has checked that produsSelectat and the name are set.
     */
    private void insertParcela() {
        PDiag = ProgressDialog.show(this, "Așteptați", "Inserare parcelă", true);
        new Thread(new Runnable() {
            public void run() {
                // The new thread only posts this block back, so the view reads, parsing and the
                // database insert all run on the UI thread. The screen is closed only after a
                // successful insert, so its toasts appear while the screen is still open.
                runOnUiThread(new Runnable() { //run on ui thread
                    public void run() {
                        Parcela p;
                        // Stays 0 when the weight box is blank, as happens when the weight is
                        // entered later rather than fixed.
                        Float cantitate = 0f;
                        textGreutate.getText().toString().trim();
                       try {
                        if(!textGreutate.getText().toString().trim().contentEquals("")){
                            // For example "12.5" gives 12.5f. Non-numeric text throws, and the
                            // catch below turns that into the failure toast.
                            cantitate = Float.parseFloat(textGreutate.getText().toString());
                        }
                            // The first argument is null and the current time is used as the date.
                            // The price field is parsed with no blank check, so an empty price
                            // throws NumberFormatException and lands in the catch.
                            p = new Parcela(null,txtParcela.getText().toString(),
                                    new Date(),cantitate,cuScanareLadita.isChecked(),cantitateFixa,
                                    produsSelectat.getCod(),id_organiz,Float.parseFloat(txtPretUM.getText().toString()));
                            // A non-null result is the message shown to the user, and the record
                            // is not stored.
                            String mesaj = p.validare();
                            if(mesaj != null){
                                Toast.makeText(getBaseContext(), mesaj, Toast.LENGTH_LONG).show();
                            }else{
                                ParcelaDA pda = new ParcelaDA(act_date_parcela.this);
                                // A null result from ParcelaDA counts as a failed insert; any
                                // other value closes the screen with RESULT_OK.
                                String result = pda.insertParcela(p);
                                if (result == null) {
                                    Toast.makeText(act_date_parcela.this, "Inserarea parcelei a esuat!", Toast.LENGTH_LONG).show();
                                } else {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }
                        }catch(Exception e){
                            // Any exception, from parsing or from the insert, keeps the screen
                            // open with the same failure message.
                            e.printStackTrace();
                            Toast.makeText(act_date_parcela.this, "Inserarea parcelei a esuat!", Toast.LENGTH_LONG).show();
                        }
                        // Reached on every path, including the exception path, so the progress
                        // dialog never stays up.
                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Like insertParcela, this posts straight to the UI thread. The caller must show PDiag first,
     * because this block dismisses it.
     */
    private void showProduse() {
        new Thread(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() { //run on ui thread
                    public void run() {
                        ProdusDA pda = new ProdusDA(act_date_parcela.this);
                        if(showToate){
                            produse = pda.getAllProduse();
                        }else {
                            // The search text is trimmed before the name search, so surrounding
                            // spaces do not affect the match.
                            produse = pda.searchProductsByName(txtDenumireProdus.getText().toString().trim());
                        }
                        // The header and divider are shown only when at least one product came
                        // back.
                        if(produse.size() != 0) {
                            lblProduse.setVisibility(View.VISIBLE);
                            denumireProdusDelimiter.setVisibility(View.VISIBLE);
                        }
                        // A fresh adapter is set after each search, so the list redraws from the
                        // new produse.
                        CustomAdapter customAdapter = new CustomAdapter();
                        lstProduse.setAdapter(customAdapter);
                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Builds a new dialog on every call and rebinds the popup fields to the new views, so the
     * search and list code always works on the dialog that is open.
     */
    public void selectezProdusul(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();

        builder.setTitle("Selectare produs recoltat");
        //This is the layout xml file that will be used in the dialog
        View v = inflater.inflate(R.layout.popup_selectare_produs_colectat,null);
        builder.setView(v);
        final LinearLayout layout = (LinearLayout)v.findViewById(R.id.parentLayoutPopup);
        txtDenumireProdus = (EditText)v.findViewById(R.id.txtDenumireProdus);
        cmdCautProdus = (Button)v.findViewById(R.id.cmdCautProdus);
        lstProduse = (ListView)v.findViewById(R.id.lstProduse);
        lblProduse = (TextView)v.findViewById(R.id.lblProduse);
        denumireProdusDelimiter = v.findViewById(R.id.denumireProdusDelimiter);
        // Header and divider start hidden until a search returns results.
        lblProduse.setVisibility(View.GONE);
        denumireProdusDelimiter.setVisibility(View.GONE);
        cmdCautProdus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);
                // A non-blank box searches by name; a blank box lists every product. Both paths
                // show PDiag before showProduse.
                if(!txtDenumireProdus.getText().toString().trim().contentEquals("")){
                    PDiag = ProgressDialog.show(act_date_parcela.this, "Așteptați", "Afișare produse", true);
                    showToate = false;
                    showProduse();
                }else{
                    PDiag = ProgressDialog.show(act_date_parcela.this, "Așteptați", "Afișare produse", true);
                    showToate = true;
                    showProduse();
                }
            }
        });
        lstProduse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                vib.vibrate(150);
                // Selection is read from produse by position, because CustomAdapter's getItem
                // always returns null.
                produsSelectat = produse.get(position);
                // The old row goes back to the list's normal colour for the current theme, DKGRAY
                // in dark mode and WHITE otherwise, before the new row is highlighted.
                if(lastSelectedView != null){
                    if(darkMode) {
                        lastSelectedView.setBackgroundColor(Color.DKGRAY);
                    }else{
                        lastSelectedView.setBackgroundColor(Color.WHITE);
                    }
                }
                if(darkMode){
                    view.setBackgroundColor(Color.BLACK);
                }else{
                    view.setBackgroundColor(Color.parseColor("#b8edff"));
                }
                lastSelectedView = view;
            }
        });
        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                vib.vibrate(150);
                dialog.cancel();
            }
        });
        // Accept only copies the chosen product's name onto the button; produsSelectat was already
        // set by the row click, so cancelling the dialog does not undo a selection.
        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                vib.vibrate(150);
                if(produsSelectat != null){
                    cmdSelectProdus.setText(produsSelectat.getDenumire());
                }else{
                    Toast.makeText(act_date_parcela.this, "Nu ați selectat un produs din listă!", Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
            }
        });

        AlertDialog dialog;
        // The dark title is a TextView built in code, and the popup's own views are recoloured
        // here because setDarkMode runs before they exist.
        if(darkMode) {
            TextView textView = new TextView(this);
            textView.setText("Selectare produs recoltat");
            textView.setPadding(20, 30, 20, 30);
            textView.setTextSize(20F);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setBackgroundColor(Color.DKGRAY);
            textView.setTextColor(Color.WHITE);

            builder.setCustomTitle(textView);
            dialog = builder.create();
            // The window exists only after create(), so its background can be set only at this
            // point.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
            lblProduse.setTextColor(Color.RED);
            cmdCautProdus.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
            denumireProdusDelimiter.setBackgroundColor(Color.RED);
            txtDenumireProdus.setHintTextColor(Color.GRAY);
            txtDenumireProdus.setTextColor(Color.WHITE);
        }else{
            dialog = builder.create();
        }
        // Resizes the dialog when the keyboard opens, so the search box and list stay reachable.
        dialog.getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
        dialog.show();
    }


    /**
     * View-mode loader. It posts to the UI thread like the other loaders and expects cod_parcel
     * from the intent to match a stored record.
     */
    private void getDateParcela() {
        PDiag = ProgressDialog.show(this, "Așteptați", "Afișare date", true);
        new Thread(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() { //run on ui thread
                    public void run() {
                        ParcelaDA pda = new ParcelaDA(act_date_parcela.this);
                        ProdusDA prda = new ProdusDA(act_date_parcela.this);
                        parcela = pda.getParcelaByCod(cod_parcel);
                        // The product is looked up by the code stored in the record, so its name
                        // can be shown on the product button.
                        produsSelectat = prda.getProdusByCod(parcela.getCodNomencla());

                        cuScanareLadita.setChecked(parcela.isCuScanareCodRecipient());
                        // Every input is disabled after filling it, which makes view mode
                        // read-only. This is why Accept in that mode only closes the screen.
                        cuScanareLadita.setEnabled(false);
                        if(parcela.isCantitateFiexa()){
                            radio_fixa.setChecked(true);
                            // The float is turned into text by string concatenation, so 2.5 shows
                            // as "2.5".
                            textGreutate.setText("" + parcela.getCantitate());
                            textGreutate.setEnabled(false);
                        }else{
                            radio_intro.setChecked(true);
                        }
                        // Both radio buttons are locked after the check above, which has already
                        // set cantitateFixa through the group listener.
                        radio_intro.setEnabled(false);
                        radio_fixa.setEnabled(false);
                        cmdSelectProdus.setText(produsSelectat.getDenumire());
                        cmdSelectProdus.setEnabled(false);
                        txtParcela.setText(parcela.getDenumire());
                        txtParcela.setEnabled(false);
                        txtPretUM.setText(parcela.getTarifUM().toString());
                        txtPretUM.setEnabled(false);
                        PDiag.dismiss();
                    }
                });
            }
        }).start();
    }

     /**
      * Adapter over the activity's produse field. Only getCount and getView carry data; selection
      * relies on row position.
      */
     class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return produse.size();
        }

        @Override
        public Object getItem(int position) {
            // Always returns null, and getItemId always returns 0; the row click listener reads
            // produse directly instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each row gets
            // fresh colours for the current theme.
            convertView = getLayoutInflater().inflate(R.layout.row,null);
            TextView mainText = convertView.findViewById(R.id.mainText);
            TextView subText1 = convertView.findViewById(R.id.subText1);
            mainText.setText(produse.get(position).getDenumire());
            subText1.setText("UM: " + produse.get(position).getUm());
            // In light mode the colours come from the row layout itself.
            if(darkMode){
                mainText.setTextColor(Color.RED);
                mainText.setTypeface(mainText.getTypeface(), Typeface.BOLD);
                subText1.setTextColor(Color.WHITE);
            }
            return convertView;
        }
    }

    /**
     * Recolours only the views inflated in onCreate; the product dialog applies its own dark
     * colours when it is built.
     */
    private void setDarkMode() {
        parentLayout.setBackgroundColor(Color.BLACK);
        radio_fixa.setTextColor(Color.WHITE);
        radio_fixa.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
        radio_intro.setTextColor(Color.WHITE);
        radio_intro.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
        cuScanareLadita.setTextColor(Color.WHITE);
        cuScanareLadita.setButtonTintList(ColorStateList.valueOf(Color.WHITE));

        txtParcela.setTextColor(Color.WHITE);
        txtParcela.setHintTextColor(Color.GRAY);
        txtParcela.setBackgroundTintList(ColorStateList.valueOf(Color.DKGRAY));
        lblParcela.setTextColor(Color.WHITE);
        lblParcela.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
        lblPretUm.setTextColor(Color.WHITE);
        lblPretUm.setCompoundDrawableTintList(ColorStateList.valueOf(Color.WHITE));
        cmdSelectProdus.setBackgroundColor(Color.DKGRAY);
        delimiter1.setBackgroundColor(Color.RED);
        delimiter2.setBackgroundColor(Color.RED);
        delimiter3.setBackgroundColor(Color.RED);
        textGreutate.setTextColor(Color.WHITE);
        textGreutate.setHintTextColor(Color.DKGRAY);
        txtPretUM.setTextColor(Color.WHITE);
        txtPretUM.setHintTextColor(Color.DKGRAY);
    }

    /**
     * Without the super call the system back action does nothing, so the screen closes only
     * through Accept or Cancel, and both set a result.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
