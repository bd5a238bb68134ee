/*
 * Lets the user mark how much of each position of one document has been picked up, received or
 * prepared, and then records the result. The intent extras choose the mode and the document's
 * internal number. The positions load from DocumenteDA into a map of column-name lists, and two
 * parallel lists hold each position's marked quantity and checkbox state, all sharing one index. A
 * checkbox marks the full quantity and a long press opens a dialog for a partial one. Accept
 * writes the quantities, adds a state code and may send SMS state or notifications. In reception
 * mode a configured setting also turns the document into a transfer and puts any shortfall into a
 * new BC document.
 */
package com.welsabex.gestselmobile.ModulTransport;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocuactiDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.Stari_dDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocuactiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Notifications.NotificationsCenter;
import com.welsabex.gestselmobile.ClaseGenerice.Notifications.Sender;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.GenericDataAccessor;
import com.welsabex.gestselmobile.ModulTransport.DataAccess.DocumenteDA;
import com.welsabex.gestselmobile.ModulTransport.Utils.ModulTransportStateUser;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class prel_produse_come extends AppCompatActivity implements GenericDataAccessor, ModulTransportStateUser  {
    private ListView lstDate;
    DocumenteDA dda;
    Stari_dDA sda;
    private ProgressDialog PDiag;
    private Button cmdAccept, cmdRenunt;
    private Vibrator vib;
    DecimalFormat df=new DecimalFormat();
    /**
     * Set from the "cuStandard" extra; when true, every row also shows the product's standard
     * value.
     */
    Boolean cuStandard=false;
    /**
     * Maps a column name such as "dc.cantitate" or "n.denumire" to that column's values, one entry
     * per position; every list is read with the same position index.
     */
    Map<String,ArrayList<String>> pozitiiDocument=new HashMap<>();
    /**
     * Quantity currently marked for each position, in the same order as the lists in
     * pozitiiDocument; filled in showProduse and changed by the checkbox and the quantity dialog.
     */
    ArrayList<Float> cantitatiPreluate=new ArrayList<>();
    /**
     * Checkbox state per position. It is kept here because getView builds a new row each time and
     * cannot keep it in the view.
     */
    ArrayList<Boolean> checkList=new ArrayList<>();
    /**
     * Internal number of the document being processed, from the "nr_intern" extra; it keys every
     * read and write below and stays "" if no extras arrive.
     */
    String nr_intern_docum="";
    /**
     * With neither mode flag set the screen works in pickup mode; cuSMS is set from configuration
     * in onCreate.
     */
    Boolean eReceptie=false,ePregatire=false,cuSMS=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prel_produse_come);

        df.setMaximumFractionDigits(3);
        vib=(Vibrator)getSystemService(VIBRATOR_SERVICE);

        // SMS state updates are on only when the configuration value is exactly "ON".
        cuSMS= Biblio.daconfig("SMS TRANSPORT").contentEquals("ON");

        lstDate = findViewById(R.id.lstDate);
        lstDate.setDividerHeight(0);

        dda=new DocumenteDA(this);
        sda=new Stari_dDA(this);

        cmdAccept = findViewById(R.id.cmdAccept);
        cmdRenunt = findViewById(R.id.cmdRenunt);

        // Cancel asks for confirmation; answering "Da" closes the screen without writing any
        // quantity or state.
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);

                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                finish();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                };

                // The checks run in order, so if both flags are set the preparation message is the
                // one shown.
                String builderTitle="Renuntati la preluarea produselor?";
                if(eReceptie) builderTitle="Renuntati la recepționarea produselor?";
                if(ePregatire) builderTitle="Renuntati la pregătirea produselor?";

                AlertDialog.Builder builder = new AlertDialog.Builder(prel_produse_come.this);
                builder.setMessage(builderTitle).setPositiveButton("Da", dialogClickListener)
                        .setNegativeButton("Nu", dialogClickListener).show();
            }
        });

        // Accept takes the full path when every marked quantity equals its ordered quantity, and
        // otherwise asks whether to record a partial result.
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vib.vibrate(150);

                if(verificarePreluate()){
                    // Quantities are stored before the state row is added, and so before any
                    // transfer conversion that insertStare starts in reception mode.
                    updateCantitati(true);

                    // Pickup mode records PREL and, if SMS is on, the same code as the SMS state
                    // of the order.
                    if(!eReceptie && !ePregatire) {
                        insertStare("PREL", "Preluata");

                        if(cuSMS) {
                            dda.setStareSMSComanda("PREL", nr_intern_docum);
                        }
                    } else {
                        // These two checks are independent, so both run when both flags are set.
                        if(eReceptie) {
                            insertStare("RECE", "Receptionata");
                        }
                        if(ePregatire) {
                            // The notification is sent before PREG is inserted, so the
                            // latest-state lookup inside it does not see the state added here.
                            notificarePregatita(false);
                            insertStare("PREG", "Pregatita");
                        }
                    }
                    finish();

                } else {
                    // Runs only when at least one position differs from its ordered quantity and
                    // the user confirms the partial result.
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which){
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();

                                    // false makes updateCantitati send the per-position
                                    // quantities, not the full-quantity update.
                                    updateCantitati(false);

                                    if(!eReceptie && !ePregatire) {
                                        insertStare("PART", "Preluata partial");

                                        if(cuSMS) {
                                            dda.setStareSMSComanda("PART", nr_intern_docum);
                                        }
                                    } else {
                                        if(eReceptie) {
                                            insertStare("RECP", "Receptionata partial");
                                        }
                                        if(ePregatire) {
                                            notificarePregatita(true);
                                            insertStare("PREP", "Pregatita partial");
                                        }
                                    }
                                    finish();
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    };

                    // Warns that some products are not complete; a later matching mode check
                    // replaces the text, as on the cancel dialog.
                    String builderTitle="Există produse care nu au fost preluate integral. Marcați comanda ca fiind preluată parțial?";
                    if(eReceptie) builderTitle="Există produse care nu au fost recepționate integral. Marcați comanda ca fiind recepțnoată parțial?";
                    if(ePregatire) builderTitle="Există produse care nu au fost pregătite integral. Marcați comanda ca fiind pregătită parțial?";

                    AlertDialog.Builder builder = new AlertDialog.Builder(prel_produse_come.this);
                    builder.setMessage(builderTitle).setPositiveButton("Da", dialogClickListener)
                            .setNegativeButton("Nu", dialogClickListener).show();
                }
            }
        });

        // Extras are read before showProduse because the mode flags choose which stored quantity
        // column the rows start from.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            eReceptie = extras.getBoolean("eReceptie");
            ePregatire = extras.getBoolean("ePregatire");
            nr_intern_docum = extras.getString("nr_intern");
            cuStandard = extras.getBoolean("cuStandard");
        }

        showProduse();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen directly, without the confirmation that the cancel
        // button asks for.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return (super.onOptionsItemSelected(item));
    }

    /**
     * Loads the document's positions, seeds one marked quantity and one unchecked box per
     * position, then attaches the adapter.
     */
    private void showProduse() {
        // The dialog is dismissed in the runnable that sets the adapter.
        PDiag = ProgressDialog.show(this,"Asteptati","Afisare produse...", true);

        this.pozitiiDocument = dda.getPozitiiDocument(nr_intern_docum);

        // The number of positions is the size of the "dc.nr_intern" list; the other column lists
        // are read with the same indexes.
        for(int i=0; i< pozitiiDocument.get("dc.nr_intern").size(); i++) {
            // Preparation mode starts from cant_preg, reception from cant_livr and pickup from
            // cant_pick; preparation is checked first, so it wins when both flags are set. For
            // example, a cant_pick of "3" starts that row at 3.0.
            if(ePregatire) {
                cantitatiPreluate.add(Float.parseFloat(pozitiiDocument.get("dc.cant_preg").get(i)));
            } else if(eReceptie) {
                cantitatiPreluate.add(Float.parseFloat(pozitiiDocument.get("dc.cant_livr").get(i)));
            } else {
                cantitatiPreluate.add(Float.parseFloat(pozitiiDocument.get("dc.cant_pick").get(i)));
            }

            // Boxes start unchecked; getView ticks any row whose marked quantity already equals
            // the ordered one.
            checkList.add(false);
        }

        // The thread only posts to the UI thread, where the adapter is set and the progress dialog
        // is closed.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomAdapterProduse customAdapter = new CustomAdapterProduse();
                        lstDate.setAdapter(customAdapter);

                        PDiag.dismiss();
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Builds one row per document position from pozitiiDocument, cantitatiPreluate and checkList.
     * getItem and getItemId return fixed values, so nothing here looks rows up through them.
     */
    class CustomAdapterProduse extends BaseAdapter {

        @Override
        public int getCount() {return pozitiiDocument.get("dc.nr_intern").size();}

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is not reused; a new row is inflated for each call, so all row state
            // must come from the shared lists.
            View rowView = getLayoutInflater().inflate(R.layout.row_prel_produse, null);

            TextView denProdusTxt = rowView.findViewById(R.id.denProdusTxt);
            TextView codProdusTxt = rowView.findViewById(R.id.codProdusTxt);
            TextView cantitate2Txt = rowView.findViewById(R.id.cantitate2Txt);
            TextView cantitate1Txt = rowView.findViewById(R.id.cantitate1Txt);
            TextView standardProdusTxt = rowView.findViewById(R.id.standardProdusTxt);
            final CheckBox checkPreluare = rowView.findViewById(R.id.checkPreluare);
            final TextView cantPreluataTxt = rowView.findViewById(R.id.cantPreluataTxt);

            // This runs before any listener is attached to this new CheckBox, so it triggers no
            // callback.
            checkPreluare.setChecked(checkList.get(position));

            // The accent colour marks a partial quantity: for an ordered 5, a marked 2 is
            // coloured, while 0 or 5 keeps the default colour.
            if(cantitatiPreluate.get(position)!=0
                    && cantitatiPreluate.get(position) != Float.parseFloat(Objects.requireNonNull(pozitiiDocument).get("dc.cantitate").get(position))){
                cantPreluataTxt.setTextColor(getResources().getColor(R.color.colorAccent));
            }

            denProdusTxt.setText(pozitiiDocument.get("n.denumire").get(position));

            // Shows the ordered quantity and unit; the "n.nefract" value "1" is passed as true to
            // the formatter.
            cantitate1Txt.setText(Biblio.formatNumarByNefractionabil(Float.parseFloat(pozitiiDocument.get("dc.cantitate").get(position)),
                    pozitiiDocument.get("n.nefract").get(position).contentEquals("1"))+" "+pozitiiDocument.get("n.um").get(position));

            // The second unit line is shown only when "n.um2" is non-empty and its coefficient is
            // not zero.
            if(!pozitiiDocument.get("n.um2").get(position).contentEquals("") && Float.parseFloat(pozitiiDocument.get("n.coef_um2").get(position))!=0){
                cantitate2Txt.setVisibility(View.VISIBLE);
                cantitate2Txt.setText(Biblio.formatNumarByNefractionabil(Float.parseFloat(pozitiiDocument.get("dc.cantitate2").get(position)),
                        pozitiiDocument.get("n.nefract").get(position).contentEquals("1"))+" "+pozitiiDocument.get("n.um2").get(position));
            }

            // Later checks win, matching the dialog titles above.
            String actiune = "Preluat: ";
            if(eReceptie) actiune = "Recepționat: ";
            if(ePregatire) actiune = "Pregătit: ";

            // Reads as prefix, marked quantity, slash, ordered quantity, for example "Preluat:
            // 2/5".
            cantPreluataTxt.setText(actiune+Biblio.formatNumarByNefractionabil(cantitatiPreluate.get(position),
                    pozitiiDocument.get("n.nefract").get(position).contentEquals("1"))
                    +"/"+Biblio.formatNumarByNefractionabil(
                            Float.parseFloat(pozitiiDocument.get("dc.cantitate").get(position)),
                            pozitiiDocument.get("n.nefract").get(position).contentEquals("1")));

            if(cuStandard){
                standardProdusTxt.setVisibility(View.VISIBLE);
                // A configured alias replaces the default "Model" label.
                if(!Biblio.daconfig("NOMENCLA.STANDARD").isEmpty()){
                    String aliasStandard = Biblio.daconfig("NOMENCLA.STANDARD");
                    standardProdusTxt.setText(aliasStandard+": "+(pozitiiDocument.get("n.standard").get(position)));
                } else {
                    standardProdusTxt.setText("Model: "+(pozitiiDocument.get("n.standard").get(position)));
                }
            }

            // A configured alias replaces the default "Cod produs" label.
            if(!Biblio.daconfig("NOMENCLA.COD_PRODUS").isEmpty()){
                String aliasCodProdus = Biblio.daconfig("NOMENCLA.COD_PRODUS");
                codProdusTxt.setText(aliasCodProdus+": "+(pozitiiDocument.get("n.cod_produs").get(position)));
            } else {
                codProdusTxt.setText("Cod produs: "+(pozitiiDocument.get("n.cod_produs").get(position)));
            }

            // The position is copied into a local so the listeners below can use it.
            int chkPosition = position;

            // A full quantity shows as checked even when checkList says false, for example after a
            // stored quantity or a dialog entry equal to the maximum.
            if(cantitatiPreluate.get(position) == Float.parseFloat(pozitiiDocument.get("dc.cantitate").get(position))){
                checkPreluare.setChecked(true);
            }

            final TextView cantPreluataTxtCheck = cantPreluataTxt;
            final CheckBox checkBoxFinal = checkPreluare;

            checkPreluare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // only react to changes made by the user, not to programmatic ones
                    if(!buttonView.isPressed()) return;
                    vib.vibrate(150);

                    String actiune = "Preluat: ";
                    if(eReceptie) actiune = "Recepționat: ";
                    if(ePregatire) actiune = "Pregătit: ";

                    // Decides how the numbers in the label are formatted.
                    boolean nefractionabil = pozitiiDocument.get("n.nefract").get(chkPosition).contentEquals("1");

                    // Checking marks the full ordered quantity; unchecking below resets the marked
                    // quantity to 0, not to its starting value.
                    if(checkPreluare.isChecked()){
                        cantPreluataTxtCheck.setText(actiune+Biblio.formatNumarByNefractionabil(Float.parseFloat(pozitiiDocument.get("dc.cantitate").get(chkPosition)), nefractionabil)
                                +"/"+Biblio.formatNumarByNefractionabil(
                                Float.parseFloat(pozitiiDocument.get("dc.cantitate").get(chkPosition)), nefractionabil));
                        cantPreluataTxtCheck.setTextColor(getResources().getColor(R.color.modernGray));
                        cantitatiPreluate.set(chkPosition, Float.parseFloat(pozitiiDocument.get("dc.cantitate").get(chkPosition)));
                        checkList.set(chkPosition, true);
                    } else {
                        cantitatiPreluate.set(chkPosition, 0.0F);
                        cantPreluataTxtCheck.setText(actiune+Biblio.formatNumarByNefractionabil(
                                cantitatiPreluate.get(chkPosition), nefractionabil)
                                +"/"+Biblio.formatNumarByNefractionabil(Float.parseFloat(pozitiiDocument.get("dc.cantitate").get(chkPosition)), nefractionabil));
                        cantPreluataTxtCheck.setTextColor(getResources().getColor(R.color.modernGray));
                        checkList.set(chkPosition, false);
                    }
                }
            });

            // A long press opens the quantity dialog for this row, which updates the same label
            // and checkbox.
            rowView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    vib.vibrate(300);

                    selectCantitate(chkPosition,cantPreluataTxtCheck, checkBoxFinal);

                    // Returning false reports the long click as not consumed.
                    return false;
                }
            });

            return rowView;
        }
    }

    /**
     * Shows a dialog for typing a quantity for one position. Values above the ordered quantity are
     * rejected; any other value replaces the marked quantity, ticks the row and colours its label.
     */
    public void selectCantitate(final int position, final TextView cantPreluataTxtCheck, final CheckBox checkBox) {
        AlertDialog.Builder builder = new AlertDialog.Builder(prel_produse_come.this);
        LayoutInflater inflater = getLayoutInflater();

        builder.setTitle("Selectare cantitate");
        View v = inflater.inflate(R.layout.popup_selectie_cantitate, null);

        builder.setView(v);

        final EditText txtCantitate = v.findViewById(R.id.txtCantitate);
        final TextView cantPreluataTxt = cantPreluataTxtCheck;
        TextView lblMaxim = v.findViewById(R.id.lblMaxim);

        int finalPos = position;

        boolean nefractionabil = pozitiiDocument.get("n.nefract").get(finalPos).contentEquals("1");

        // Decimal entry is allowed only for products not flagged nefract "1"; for flagged products
        // the keyboard offers whole numbers only.
        if(!nefractionabil) {
            txtCantitate.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            txtCantitate.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Shows the limit, meaning the ordered quantity and its unit.
        lblMaxim.setText("(maxim "+Biblio.formatNumarByNefractionabil(
                Float.parseFloat(pozitiiDocument.get("dc.cantitate").get(finalPos)), nefractionabil)+" "+pozitiiDocument.get("n.um").get(finalPos)+")");

        builder.setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                vib.vibrate(150);
            }
        });

        builder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Empty input leaves the quantity unchanged; the builder's button still closes the
                // dialog.
                if(txtCantitate.getText().toString().isEmpty()) return;
                // A value above the ordered one is rejected with a toast and nothing is stored;
                // for example, 7 against a limit of 5.
                if(Float.parseFloat(txtCantitate.getText().toString()) > Float.parseFloat(pozitiiDocument.get("dc.cantitate").get(finalPos))){
                    Toast.makeText(prel_produse_come.this, "Cantitatea introdusă e mai mare decât limita impusă!", Toast.LENGTH_SHORT).show();
                } else {
                    // Any value up to the limit is stored, including 0 or the full quantity.
                    cantitatiPreluate.set(finalPos, Float.parseFloat(txtCantitate.getText().toString()));

                    String actiune = "Preluat: ";
                    if(eReceptie) actiune = "Recepționat: ";
                    if(ePregatire) actiune = "Pregătit: ";

                    cantPreluataTxt.setText(actiune+Biblio.formatNumarByNefractionabil(cantitatiPreluate.get(finalPos),nefractionabil)
                            +"/"+Biblio.formatNumarByNefractionabil(Float.parseFloat(pozitiiDocument.get("dc.cantitate").get(finalPos)),nefractionabil));
                    // The accent colour is set even when the value equals the full quantity.
                    cantPreluataTxt.setTextColor(getResources().getColor(R.color.colorAccent));

                    // Marks the row as checked even for a partial value. The checkbox listener
                    // ignores this call because it is not a press.
                    checkList.set(finalPos, true);
                    checkBox.setChecked(true);

                    vib.vibrate(150);
                    dialog.cancel();
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        // Selects the text and forces the soft keyboard so the user can type a new quantity
        // straight away.
        txtCantitate.selectAll();
        txtCantitate.requestFocus();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Records a state for the document, converts it to a transfer when in reception mode and
     * configured to do so, then sends a refresh notification tagged with this device's ID.
     */
    private void insertStare(String codStare, String denStare) {
        PDiag = ProgressDialog.show(this,"Asteptati","Modificare stare comandă...", true);

        sda.insertStare(nr_intern_docum, codStare, denStare);

        // This configuration holds the document type to convert to; an empty value turns the
        // conversion off.
        String tipConfigGenerareTransfer = Biblio.daconfig("GENERARE BON TRANSFER LA RECEPTIE MARFA TRANSPORT");

        if(eReceptie && !tipConfigGenerareTransfer.isEmpty()) {
            transformToTransfer(tipConfigGenerareTransfer);
        }

        // On the UI thread, closes the progress dialog and sends a notification titled with
        // "refreshTransportMobil_" and this device's ID.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PDiag.dismiss();

                        NotificationsCenter notificationsCenter = new NotificationsCenter(prel_produse_come.this);
                        Sender sender = notificationsCenter.getSenderBuilder()
                                .setCfClient(Biblio.getOapplic_cf())
                                .setTitlu("refreshTransportMobil_"+ Biblio.GetDeviceID(prel_produse_come.this))
                                .createSender();

                        notificationsCenter.sendNotification(sender);
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Chooses the stored column by mode and the full or per-position update by the integral flag;
     * the per-position calls pass the "dc.nr_intpoz" list and cantitatiPreluate, which share the
     * same order.
     */
    private void updateCantitati(boolean integral) {
        if(!eReceptie && !ePregatire){
            if(integral){
                dda.updateCantitatiPreluateIntegralDocuacti(nr_intern_docum);
            } else {
                dda.updateCantitatiPreluatePartialDocuacti(nr_intern_docum, pozitiiDocument.get("dc.nr_intpoz"), cantitatiPreluate);
            }
        } else {
            if(eReceptie){
                if(integral){
                    dda.updateCantitatiLivrateIntegralDocuacti(nr_intern_docum);
                } else {
                    dda.updateCantitatiLivratePartialDocuacti(nr_intern_docum, pozitiiDocument.get("dc.nr_intpoz"), cantitatiPreluate);
                }
            }

            if(ePregatire){
                if(integral){
                    dda.updateCantitatiPregatiteIntegralDocuacti(nr_intern_docum);
                } else {
                    dda.updateCantitatiPregatitePartialDocuacti(nr_intern_docum, pozitiiDocument.get("dc.nr_intpoz"), cantitatiPreluate);
                }
            }
        }
    }

    /**
     * Returns false at the first position whose marked quantity differs from the ordered one, and
     * true if all match, including when there are no positions.
     */
    private boolean verificarePreluate() {
        int noProducts = cantitatiPreluate.size();

        for(int i=0; i<noProducts; i++){
            if(cantitatiPreluate.get(i) != (Float.parseFloat(pozitiiDocument.get("dc.cantitate").get(i))))
                return false;
        }

        return true;
    }

    /**
     * Retypes and renumbers the document as the given transfer type and adds a reception row for
     * each position at its marked quantity. Positions whose marked quantity differs from the
     * ordered one are then copied, with the difference, into a new BC document.
     */
    private void transformToTransfer(String tipDocumentTransfer) {
        GenericDA gda = new GenericDA(this);

        String nrIntern = nr_intern_docum;

        // The old type and number are read before they change, so the explanation can refer to the
        // document this came from.
        String tipNumarDocumentInitial = Biblio.dacSQL("gest_docum", "tip_docum + ': ' + numar", "nr_intern = "+Biblio.sqlval(nrIntern),this);

        // Stock is recalculated with true here before the rewrite, and with false after the new
        // rows are inserted.
        Biblio.calculStoc(nrIntern,"", true,this);

        gda.updateTipDocum(nrIntern, tipDocumentTransfer);

        // The document gets the next number of the new type.
        String numarDocumentTransfer = Biblio.urmnrdoc(tipDocumentTransfer,this);

        gda.updateNumarDocum(nrIntern, numarDocumentTransfer);

        gda.setExplicatiiDocument(nrIntern, "Generat din "+tipNumarDocumentInitial);

        // Ordered quantities, kept to find the positions whose marked quantity differs.
        ArrayList<String> list=pozitiiDocument.get("dc.cantitate");

        dda.egalizareCantitatiReceptionateDocuacti(nrIntern);

        int numarPozitii=pozitiiDocument.get("dc.nr_intern").size();

        // The receiving management code goes on every new row; its type, together with the
        // document type's VAT-included setting, chooses how VAT is computed.
        String codGestBeneficiara = gda.getCodGestBDocument(nrIntern);
        String tipGestBeneficiara = gda.getTipGestByCodGest(codGestBeneficiara);
        Tipdocu tipdocu = (Tipdocu) gda.getDateTipDocument(nrIntern,"").get("tipdocu");

        // Each original position gets a new reception row linked back to it through NRI_RECEP_.
        for(int i=0; i<numarPozitii; i++) {
            BigDecimal puDoc = new BigDecimal(pozitiiDocument.get("dc.pu_doc").get(i));
            BigDecimal puRef = new BigDecimal(pozitiiDocument.get("dc.pu_ref").get(i));

            // The Float goes through its string form, so 2.5 becomes exactly 2.5. With a unit
            // price of 10.333 the value is 25.8325, which rounds HALF_UP to 25.83.
            BigDecimal cantitate = new BigDecimal(""+String.valueOf(cantitatiPreluate.get(i)));
            BigDecimal sumaActiv = cantitate.multiply(puDoc).setScale(2, RoundingMode.HALF_UP);
            BigDecimal sumaRece = puRef.multiply(cantitate).setScale(2, RoundingMode.HALF_UP);

            double kTva = Double.parseDouble(pozitiiDocument.get("n.k_tva").get(i));

            BigDecimal tvaActiv = BigDecimal.ZERO;

            // Management types "1" and "4", or a document type with VAT included, pass true to
            // getValTVA; all other cases pass false.
            if(tipGestBeneficiara.contentEquals("1") || tipGestBeneficiara.contentEquals("4") || tipdocu.isTvainclus()) {
                tvaActiv = Biblio.getValTVA(sumaActiv, kTva,true);
            } else {
                tvaActiv = Biblio.getValTVA(sumaActiv, kTva,false);
            }

            // The same VAT value is stored as both activity and reception VAT.
            Docuacti dc = new DocuactiBuilder()
                    .setNR_INTERN_(nrIntern)
                    .setNR_INTPOZ_(Biblio.da_urmat(this))
                    .setCOD_GEST_(codGestBeneficiara)
                    .setCOD_(pozitiiDocument.get("dc.cod").get(i))
                    .setCANTITATE_(cantitate)
                    .setPU_DOC_(puDoc)
                    .setSUMA_ACTIV_(sumaActiv)
                    .setTVA_ACTIV_(tvaActiv)
                    .setTVA_RECE_(tvaActiv)
                    .setPU_REF_(puRef)
                    .setSUMA_RECE_(sumaRece)
                    .setSERIAPROD_(pozitiiDocument.get("dc.seriaprod").get(i))
                    .setPOZ_(Integer.parseInt(pozitiiDocument.get("dc.poz").get(i)))
                    .setRECEPTIE_(true)
                    .setNRI_RECEP_(pozitiiDocument.get("dc.nr_intpoz").get(i))
                    .setK_TVA_POZ_(Double.valueOf(kTva).intValue())
                    .createDocuacti();

            DocuactiDA dcda = new DocuactiDA(this);

            dcda.insertDocuacti(dc);
        }

        Biblio.calculStoc(nrIntern,"", false,this);

        // Collects the positions where the marked quantity differs from the ordered quantity.
        ArrayList<Integer> indexPozitii = new ArrayList<Integer>();

        for(int i=0; i<numarPozitii; i++) {
            if((cantitatiPreluate.get(i) != (Float.parseFloat(list.get(i))))) {
                indexPozitii.add(i);
            }
        }

        // positions received with a different quantity go into a separate BC document
        if(!indexPozitii.isEmpty()) {
            String numar,nrInternBC;

            // The BC number comes from the plain BC sequence, or from the prefixed sequence when a
            // device prefix is configured.
            if(Biblio.daconfig("PREFIX DEVICE").isEmpty()) {
                numar = Biblio.urmnrdoc("BC",this);
            } else {
                numar = Biblio.urmnrdocCuPrefix("BC", Biblio.daconfig("PREFIX DEVICE"),this);
            }

            // The new BC document's internal number comes from the same generator used for
            // position numbers.
            nrInternBC = Biblio.da_urmat(this);

            // One stamp fills the date, issue date and slstamp columns of the BC header.
            String slstamp = Biblio.generateSlstamp();

            // The header records the current user as both validating and final user, and its text
            // names the transfer type and number.
            String query =" INSERT INTO gest_docum  ( "+
                    " tip_docum " +" ,nr_intern " +" ,Numar " +" ,Nr_inreg " +" ,Data " +" ," +
                    "Data_emit " +" ,user_valid " +" ,user_final " +" ,id_organiz " +" ," +
                    "id_aplicat " +" ,slstamp " +" ,obiect ) VALUES ( "+
                    Biblio.sqlval("BC") +  " , " + "'"+nrInternBC+"'" + " , "+Biblio.sqlval(numar) +  " , "+Biblio.sqlval(numar) +
                    " , "+ Biblio.sqlval(slstamp)+  " , "+Biblio.sqlval(slstamp)+ " , "+Biblio.getOapplic_iduser().toString()+  " , "+Biblio.getOapplic_iduser().toString() +
                    " , "+ "''" +  " , "+ "'GS'"  +" , "+Biblio.sqlval(slstamp) +  "  , "+ Biblio.sqlval("Generat in urma diferentelor intre cantitati. "+ tipDocumentTransfer +": "+numarDocumentTransfer) + ") ";

            DataAccess dataAccess = new DataAccess(this);
            DbDataSet result=dataAccess.executeUpdate(query);

            result.close();

            // The insert is checked by reading the number back; if it is not found, the method
            // returns without adding BC positions or recalculating BC stock.
            if(!nrInternBC.contentEquals(Biblio.dacSQL("gest_docum", "nr_intern", "nr_intern = "+Biblio.sqlval(nrInternBC),this))) {
                return;
            }

            // Each differing position gets a BC row for ordered minus marked. For example, 5
            // ordered and 3 marked gives 2, and at a unit price of 4.50 that is 9.00.
            for(int i = 0; i< indexPozitii.size(); i++) {
                BigDecimal puDoc = new BigDecimal(pozitiiDocument.get("dc.pu_doc").get(indexPozitii.get(i)));
                BigDecimal puRef = new BigDecimal(pozitiiDocument.get("dc.pu_ref").get(indexPozitii.get(i)));

                BigDecimal cantitateOriginala = new BigDecimal(""+list.get(indexPozitii.get(i)));
                BigDecimal cantitatePreluata = new BigDecimal(""+String.valueOf(cantitatiPreluate.get(indexPozitii.get(i))));

                BigDecimal cantitate = cantitateOriginala.subtract(cantitatePreluata);
                BigDecimal sumaActiv = cantitate.multiply(puDoc).setScale(2, RoundingMode.HALF_UP);
                BigDecimal sumaRece = puRef.multiply(cantitate).setScale(2, RoundingMode.HALF_UP);

                double kTva = Double.parseDouble(pozitiiDocument.get("n.k_tva").get(indexPozitii.get(i)));

                BigDecimal tvaActiv = BigDecimal.ZERO;

                if(tipGestBeneficiara.contentEquals("1") || tipGestBeneficiara.contentEquals("4") || tipdocu.isTvainclus()) {
                    tvaActiv = Biblio.getValTVA(sumaActiv, kTva,true);
                } else {
                    tvaActiv = Biblio.getValTVA(sumaActiv, kTva,false);
                }

                Docuacti dc = new DocuactiBuilder()
                        .setNR_INTERN_(nrInternBC)
                        .setNR_INTPOZ_(Biblio.da_urmat(this))
                        .setCOD_(pozitiiDocument.get("dc.cod").get(indexPozitii.get(i)))
                        .setCANTITATE_(cantitate)
                        .setPU_DOC_(puDoc)
                        .setSUMA_ACTIV_(sumaActiv)
                        .setTVA_ACTIV_(tvaActiv)
                        .setTVA_RECE_(tvaActiv)
                        .setPU_REF_(puRef)
                        .setSUMA_RECE_(sumaRece)
                        .setCOD_GEST_(pozitiiDocument.get("dc.cod_gest").get(indexPozitii.get(i)))
                        .setSERIAPROD_(pozitiiDocument.get("dc.seriaprod").get(indexPozitii.get(i)))
                        .setPOZ_(Integer.parseInt(pozitiiDocument.get("dc.poz").get(indexPozitii.get(i))))
                        .setRECEPTIE_(false)
                        .createDocuacti();

                DocuactiDA dcda = new DocuactiDA(this);

                dcda.insertDocuacti(dc);
            }

            // Recalculates stock for the new BC document once all its rows are inserted.
            Biblio.calculStoc(nrInternBC, "", false, this);
        }
    }

    /**
     * Notifies about preparation based on the document's highest-numbered state. For "NEPR" the
     * message goes out without a target user, and for any other code it is addressed to that
     * state's user; if there is no state, nothing is sent.
     */
    private void notificarePregatita(boolean partial) {
        String tipPregatire = "pregătită";

        if(partial) tipPregatire = "pregătită partial";

        // COALESCE turns "no state rows" into an empty string, which skips the notification.
        String nrStare = Biblio.dacSQL("gest_stari_d", "COALESCE(MAX(nr_stare),'')", "nr_intern = "+Biblio.sqlval(nr_intern_docum), this );

        if(!nrStare.isEmpty()){
            String codStare = Biblio.dacSQL("gest_stari_d", "cod_stare", "nr_stare = "+Biblio.sqlval(nrStare), this ).trim();
            String ecranStari = "act_iesiri_come";

            // The target screen changes only when the configuration value is exactly "IESIRI".
            if(Biblio.daconfig("REDIRECT NOTIFICARI TRANSPORT").contentEquals("IESIRI")){
                ecranStari = "act_iesiri";
            }

            String tipNumarDocument = Biblio.dacSQL("gest_docum", "tip_docum + ' | ' + numar", "nr_intern = "+Biblio.sqlval(nr_intern_docum), this );

            // "NEPR" sends the message with no user set; every other code addresses it to the user
            // recorded on that state row.
            if(codStare.contentEquals("NEPR")){
                NotificationsCenter notificationsCenter = new NotificationsCenter(this);
                Sender sender = notificationsCenter.getSenderBuilder()
                        .setCfClient(Biblio.getOapplic_cf())
                        .setMesaj("Comanda a fost "+tipPregatire+"!")
                        .setTitlu("Comanda "+tipNumarDocument)
                        .setEcran(ecranStari)
                        .setSendDesktop(true)
                        .createSender();

                notificationsCenter.sendNotification(sender);
            } else {
                String idUser = Biblio.dacSQL("gest_stari_d", "id_user", "nr_stare = "+Biblio.sqlval(nrStare), this ).trim();

                NotificationsCenter notificationsCenter = new NotificationsCenter(this);
                Sender sender = notificationsCenter.getSenderBuilder()
                        .setCfClient(Biblio.getOapplic_cf())
                        .setIdUser(idUser)
                        .setMesaj("Comanda a fost "+tipPregatire+"!")
                        .setTitlu("Comanda "+tipNumarDocument)
                        .setEcran(ecranStari)
                        .setSendDesktop(true)
                        .createSender();
                notificationsCenter.sendNotification(sender);
            }
        }
    }

}
