/*
 * Collects how a point-of-sale document is paid: cash, card, two kinds of ticket, cheque and bank
 * transfer. Each method's amount is held in one slot of sumePlata, and each change to a slot
 * updates the remaining difference and rewrites the six input fields. The constructor loads the
 * document being paid. showPopup builds the dialog, wires its buttons and text watchers, and shows
 * it. Accepting with a zero difference starts InsertDate, which stores one receipt document per
 * non-zero slot and then prints the fiscal receipt for the original document.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocumBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.CasaMarcat;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ModuriPlataSelectorPopup {

    /**
     * Context used for dialogs, resources and data access; the popup can only be shown when this
     * is also an Activity.
     */
    protected Context ctx;
    /**
     * Set only when ctx is an Activity; it stays null otherwise, and showPopup then returns
     * without showing anything.
     */
    protected Activity ctxAct = null;
    /**
     * Internal number of the document being paid; InsertDate passes it to the fiscal printer after
     * the receipts are saved.
     */
    protected String nr_intern = null;
    /**
     * Main payment dialog; it is assigned only in showPopup, so closeDialog must run only after
     * showPopup has shown it.
     */
    protected AlertDialog dialogModuriPlata;
    protected LinearLayout containerNumerar, containerCard, containerVirament,
            containerCEC, containerTichet, contanerAltTichet;
    protected EditText txtValVirament, txtValCEC, txtValTichet, txtValAltTichet,
            txtValCard, txtValNumerar;
    protected TextView txtTotalPlata, txtDiferenta, lblTotalPlata, lblDiferenta;
    protected TextView lblVirament, lblCEC, lblTichet, lblAltTichet, lblNumerar, lblCard;
    protected Button cmdStergNumerar, cmdStergCard, cmdStergVirament, cmdStergCEC, cmdStergTichet,
            cmdStergAltTichet;
    protected Button cmdDiferentaNumerar, cmdDiferentaCard, cmdDiferentaVirament, cmdDiferentaCEC,
            cmdDiferentaTichet, cmdDiferenataAltTichet;
    protected Button cmdTotalNumerar, cmdTotalCard, cmdTotalVirament, cmdTotalCEC, cmdTotalTichet,
            cmdTotalAltTichet;
    protected Button cmdAccept, cmdRenunt;
    protected Vibrator vib;
    /**
     * Document being paid; its SUMA_DOC becomes the total, and its number, date and parties are
     * copied into each receipt document.
     */
    protected Docum docOriginal = null;
    protected GenericDA gda;
    protected DocumDA dda;
    /**
     * Amount the payment methods must add up to, shown in txtTotalPlata and changed only through
     * setTotal.
     */
    protected BigDecimal total = BigDecimal.ZERO;
    /**
     * Total minus the sum of all slots, refreshed by updateDiferenta; a negative value means the
     * methods exceed the total.
     */
    protected BigDecimal diferenta = BigDecimal.ZERO;
    /**
     * Six amounts with fixed positions: 0 cash, 1 card, 2 ticket, 3 cheque, 4 transfer, 5 other
     * ticket, as the switch in getDocumenteDeInserat shows. Every button index, watcher index and
     * text field below relies on this order.
     */
    protected ArrayList<BigDecimal> sumePlata = new ArrayList<BigDecimal>() {
        {
            add(BigDecimal.ZERO);
            add(BigDecimal.ZERO);
            add(BigDecimal.ZERO);
            add(BigDecimal.ZERO);
            add(BigDecimal.ZERO);
            add(BigDecimal.ZERO);
        }
    };

    /**
     * Progress loader shown by InsertDate while the receipts are being inserted; it is built from
     * ctxAct, which can be null.
     */
    WelsabexLoader sl;

    /**
     * Loads the original document once, so the total and receipt data are ready before showPopup
     * runs.
     */
    public ModuriPlataSelectorPopup(Context ctx, String nrIntern) {
        this.ctx = ctx;
        this.nr_intern = nrIntern;
        vib = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
        if (ctx instanceof Activity) {
            ctxAct = ((Activity) ctx);
        }
        gda = new GenericDA(ctx);
        dda = new DocumDA(ctx);

        sl = new WelsabexLoader(ctxAct);
        docOriginal = dda.getDocumByNrIntern(nr_intern, false);
        // If the lookup with false returns a document whose internal number differs from the one
        // asked for, the lookup is repeated with true and that result is used.
        if (!docOriginal.getNR_INTERN().contentEquals(nr_intern)) {
            docOriginal = dda.getDocumByNrIntern(nr_intern, true);
        }
    }

    /**
     * Inflates the payment layout, binds every view, attaches the listeners, sets the total from
     * the document and hides the methods the configuration switches off. All view fields are null
     * until this has run, so every other method that touches a view depends on it.
     */
    public void showPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // A layout inflater is only available from an Activity, so a plain Context shows nothing.
        if (ctxAct == null) {
            return;
        }
        View v = ctxAct.getLayoutInflater().inflate(R.layout.pos_plata, null);
        builder.setView(v);

        containerNumerar = (LinearLayout) v.findViewById(R.id.containerNumerar);
        containerCard = (LinearLayout) v.findViewById(R.id.containerCard);
        containerCEC = (LinearLayout) v.findViewById(R.id.containerCEC);
        containerVirament = (LinearLayout) v.findViewById(R.id.containerVirament);
        containerTichet = (LinearLayout) v.findViewById(R.id.containerTichet);
        contanerAltTichet = (LinearLayout) v.findViewById(R.id.containerAltTichet);

        txtValVirament = (EditText) v.findViewById(R.id.txtValVirament);
        txtValCEC = (EditText) v.findViewById(R.id.txtValCEC);
        txtValTichet = (EditText) v.findViewById(R.id.txtValTichet);
        txtValAltTichet = (EditText) v.findViewById(R.id.txtValAltTichet);
        txtValCard = (EditText) v.findViewById(R.id.txtValCard);
        txtValNumerar = (EditText) v.findViewById(R.id.txtValNumerar);

        //region Label des modalitati de plata
        lblVirament = (TextView) v.findViewById(R.id.lblVirament);
        lblCEC = (TextView) v.findViewById(R.id.lblCEC);
        lblTichet = (TextView) v.findViewById(R.id.lblTichet);
        lblAltTichet = (TextView) v.findViewById(R.id.lblAltTichet);
        lblCard = (TextView) v.findViewById(R.id.lblCard);
        lblNumerar = (TextView) v.findViewById(R.id.lblNumerar);
        //endregion

        //region txt total plata si diferenta
        txtTotalPlata = (TextView) v.findViewById(R.id.txtTotalPlata);
        txtDiferenta = (TextView) v.findViewById(R.id.txtDiferenta);
        lblDiferenta = (TextView) v.findViewById(R.id.lblDiferenta);
        lblTotalPlata = (TextView) v.findViewById(R.id.lblTotalPlata);
        //endregion

        //region Butoanele cu actiuni
        //buton stergere
        cmdStergNumerar = (Button) v.findViewById(R.id.cmdStergNumerar);
        cmdStergCard = (Button) v.findViewById(R.id.cmdStergCard);
        cmdStergCEC = (Button) v.findViewById(R.id.cmdStergCEC);
        cmdStergVirament = (Button) v.findViewById(R.id.cmdStergVirament);
        cmdStergTichet = (Button) v.findViewById(R.id.cmdStergTichet);
        cmdStergAltTichet = (Button) v.findViewById(R.id.cmdStergAltTichet);

        //butoane de aliniere a diferentei
        cmdDiferentaNumerar = (Button) v.findViewById(R.id.cmdDiferentaNumerar);
        cmdDiferentaCard = (Button) v.findViewById(R.id.cmdDiferentaCard);
        cmdDiferentaCEC = (Button) v.findViewById(R.id.cmdDiferentaCEC);
        cmdDiferentaVirament = (Button) v.findViewById(R.id.cmdDiferentaVirament);
        cmdDiferentaTichet = (Button) v.findViewById(R.id.cmdDiferentaTichet);
        cmdDiferenataAltTichet = (Button) v.findViewById(R.id.cmdDiferentaAltTichet);

        //butoane de total
        cmdTotalNumerar = (Button) v.findViewById(R.id.cmdTotalNumerar);
        cmdTotalCard = (Button) v.findViewById(R.id.cmdTotalCard);
        cmdTotalCEC = (Button) v.findViewById(R.id.cmdTotalCEC);
        cmdTotalVirament = (Button) v.findViewById(R.id.cmdTotalVirament);
        cmdTotalTichet = (Button) v.findViewById(R.id.cmdTotalTichet);
        cmdTotalAltTichet = (Button) v.findViewById(R.id.cmdTotalAltTichet);

        //acceptare
        cmdAccept = (Button) v.findViewById(R.id.cmdAccept);
        cmdRenunt = (Button) v.findViewById(R.id.cmdRenunt);
        //endregion

        //resetarea totalurilor
        setTotal(total);

        //setam ascultatorul de actiuni peste butonul de stergere
        cmdStergNumerar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each clear, difference and total button passes the slot index of its method:
                // cash 0, card 1, ticket 2, cheque 3, transfer 4, other ticket 5. The cheque and
                // transfer buttons use 3 and 4 even though they are bound in the opposite order.
                resetModPlata(0);
            }
        });

        cmdStergCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetModPlata(1);
            }
        });

        cmdStergCEC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetModPlata(3);
            }
        });

        cmdStergVirament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetModPlata(4);
            }
        });

        cmdStergTichet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetModPlata(2);
            }
        });

        cmdStergAltTichet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetModPlata(5);
            }
        });

        //setam ascultatorul de actiuni peste butonul de setare pe diferenta
        cmdDiferentaNumerar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //copiem diferenta momentana in sumele pentru plata
                setDiferentaModPlata(0);
            }
        });

        // The difference buttons add whatever is still uncovered to one method. For example, with
        // a total of 100, cash 60 and card 30, pressing this sets card to 40 and the difference to
        // 0.
        cmdDiferentaCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDiferentaModPlata(1);
            }
        });

        cmdDiferentaCEC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDiferentaModPlata(3);
            }
        });

        cmdDiferentaVirament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDiferentaModPlata(4);
            }
        });

        cmdDiferentaTichet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDiferentaModPlata(2);
            }
        });

        cmdDiferenataAltTichet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDiferentaModPlata(5);
            }
        });


        //setam ascultatorul de actiuni peste butonul de setare pe total
        cmdTotalNumerar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTotalModPlata(0);
            }
        });

        // The total buttons place the full amount on one method and clear every other slot.
        cmdTotalCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTotalModPlata(1);
            }
        });

        cmdTotalCEC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTotalModPlata(3);
            }
        });

        cmdTotalVirament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTotalModPlata(4);
            }
        });

        cmdTotalTichet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTotalModPlata(2);
            }
        });

        cmdTotalAltTichet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTotalModPlata(5);
            }
        });

        //watcher pentru modificare valori pe txt-uri
        txtValVirament.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every watcher forwards only onTextChanged, with its field's slot index. Text set by
            // showSumeModuriPlata also fires these, and updateSumaPlataWatcher ignores fields that
            // do not have focus.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSumaPlataWatcher(txtValVirament, 4);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        txtValCEC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSumaPlataWatcher(txtValCEC, 3);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        txtValTichet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSumaPlataWatcher(txtValTichet, 2);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        txtValAltTichet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSumaPlataWatcher(txtValAltTichet, 5);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        txtValCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSumaPlataWatcher(txtValCard, 1);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        txtValNumerar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSumaPlataWatcher(txtValNumerar, 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        //setarea actionarilor la buton
        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation first; the payment dialog closes only if the user confirms
                // there.
                dialogRenunt("Renuntati la emiterea bonului fiscal?");
            }
        });
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a confirmation dialog; nothing is saved until that dialog's accept button
                // runs and the difference is zero.
                finalizarePlata(ctx.getResources().getString(R.string.listati_pe_casa_marcat));
            }
        });

        //totalul de plata este suma documentului original
        setTotal(docOriginal.getSUMA_DOC());
        // The total comes from the document amount. The earlier setTotal(total) call only shows
        // the initial zero, and the difference must be recomputed here because the total has
        // changed.
        updateDiferenta();

        //ascundem modalitatile de plata dezactivate din config
        //PLATA TICHET
        if (Biblio.daconfig("PLATA TICHET").contentEquals("OFF")) {
            containerTichet.setVisibility(View.GONE);
        }
        //PLATA ALTE TICHETE
        if (!Biblio.daconfig("PLATA ALTE TICHETE").contentEquals("ON")) {
            // Other tickets are shown only when their setting reads ON.
            contanerAltTichet.setVisibility(View.GONE);
        }
        //PLATA CEC
        if (!Biblio.daconfig("PLATA CEC").contentEquals("ON")) {
            // Cheque is shown only when its setting reads ON.
            containerCEC.setVisibility(View.GONE);
        }
        //PLATA VIRAMENT
        if (!Biblio.daconfig("PLATA VIRAMENT").contentEquals("ON")) {
            // Bank transfer is shown only when its setting reads ON.
            containerVirament.setVisibility(View.GONE);
        }

        dialogModuriPlata = builder.create();

        Biblio.setLanguage(ctx);
        // Resizes the dialog when the soft keyboard opens, so the amount fields stay reachable.
        dialogModuriPlata.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogModuriPlata.show();

    }

    /**
     * Closes the main payment dialog; the two confirmation dialogs call it for their closing
     * choices.
     */
    public void closeDialog() {
        dialogModuriPlata.dismiss();
    }

    public void getSumaPlata(String nrIntern) {
    }

    /**
     * Recomputes the remaining amount from all six slots, stores it in diferenta, and shows it.
     * sumaEsteAcoperita reads the stored value, so this must run after every slot change.
     */
    public void updateDiferenta() {
        BigDecimal sumaModPlata = getSumaModuriPlata();
        BigDecimal diff = total.subtract(sumaModPlata);
        this.diferenta = diff;
        txtDiferenta.setText(diff.toString());
    }

    /**
     * Adds the current uncovered amount to the chosen slot. When the methods exceed the total,
     * diff is negative and lowers that slot: total 100 with cash 120, pressing cash gives 120 +
     * (-20) = 100.
     */
    public void setDiferentaModPlata(int pozModPlata) {
        BigDecimal sumaModPlata = getSumaModuriPlata();
        // The difference is recomputed here from the slots rather than read from the field, so it
        // reflects any slot change made since the last refresh.
        BigDecimal diff = total.subtract(sumaModPlata);
        sumePlata.set(pozModPlata, sumePlata.get(pozModPlata).add(diff));
        updateDiferenta();
        showSumeModuriPlata();
    }

    /**
     * Sets the chosen slot to the whole total and every other slot to zero, so the difference
     * always becomes zero.
     */
    public void setTotalModPlata(int pozModPlata) {
        for (int i = 0; i < sumePlata.size(); i++) {
            if (pozModPlata == i) {
                sumePlata.set(i, total);
            } else {
                sumePlata.set(i, BigDecimal.ZERO);
            }
        }
        updateDiferenta();
        showSumeModuriPlata();
    }

    /**
     * Zeroes a single slot; the amount it held moves back into the difference.
     */
    public void resetModPlata(int pozModPlata) {
        sumePlata.set(pozModPlata, BigDecimal.ZERO);
        updateDiferenta();
        showSumeModuriPlata();
    }

    /**
     * Copies all six slots into their fields. The watchers this triggers skip every field without
     * focus, so the slots are not read back from this text.
     */
    public void showSumeModuriPlata() {
        txtValAltTichet.setText(sumePlata.get(5).toString());
        txtValVirament.setText(sumePlata.get(4).toString());
        txtValCEC.setText(sumePlata.get(3).toString());
        txtValTichet.setText(sumePlata.get(2).toString());
        txtValCard.setText(sumePlata.get(1).toString());
        txtValNumerar.setText(sumePlata.get(0).toString());
    }

    /**
     * Adds up all six slots, including those of methods hidden by the configuration.
     */
    public BigDecimal getSumaModuriPlata() {
        BigDecimal sumaModPlata = BigDecimal.ZERO;
        for (BigDecimal modPlata : sumePlata) {
            sumaModPlata = sumaModPlata.add(modPlata);
        }
        return sumaModPlata;
    }

    /**
     * Stores the total and shows it; callers must call updateDiferenta afterwards, because this
     * does not recompute the difference.
     */
    public void setTotal(BigDecimal total) {
        this.total = total;
        txtTotalPlata.setText(total.toString());
    }

    /**
     * Reads one amount field into its slot as the user types. Only a focused field updates the
     * slot, so text set by showSumeModuriPlata does not write back. Text that is neither numeric
     * nor empty is ignored, and the slot keeps its previous value.
     */
    public void updateSumaPlataWatcher(EditText updateET, int tipModPlata) {
        //verificam daca editText-ul are un numar valid
        if (Biblio.myIsNumeric(updateET.getText().toString())) {
            // Parsed only after Biblio.myIsNumeric has accepted the text.
            BigDecimal newValue = new BigDecimal(updateET.getText().toString());
            try {
                //daca componenta grafica este in focus
                //putem lucra pe ea, altfel este o scriere automata socotita manual
                if (updateET.isFocused()) {
                    // A typed amount replaces the slot's value; it is not added to it. The
                    // difference is then refreshed from the new value.
                    sumePlata.set(tipModPlata, newValue);
                    updateDiferenta();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (updateET.getText().toString().isEmpty()) {
            // An emptied field is refilled with zero. That setText fires this watcher again with
            // numeric text, so a focused field's slot is set to zero through the branch above.
            BigDecimal newValue = BigDecimal.ZERO;
            updateET.setText(newValue.toString());
            // Selecting the zero lets the next keystroke replace it instead of being appended to
            // it.
            updateET.selectAll();
        }
    }

    /**
     * Uses compareTo, so a difference of 0.00 and one of 0 both count as covered, whatever their
     * scale.
     */
    private boolean sumaEsteAcoperita() {
        return diferenta.compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * Maps each non-zero slot to its receipt document type, with one entry per payment method.
     * Negative slot values are non-zero, so they are included too.
     */
    private HashMap<String, BigDecimal> getDocumenteDeInserat() {
        HashMap<String, BigDecimal> result = new HashMap<String, BigDecimal>();
        for (int i = 0; i < sumePlata.size(); i++) {
            if (sumePlata.get(i).compareTo(BigDecimal.ZERO) != 0) {
                String tipDocum = "";
                // The case order must match the slot order of sumePlata. Any index outside 0 to 5
                // would be stored under an empty type.
                switch (i) {
                    case 0:
                        tipDocum = "NUM";
                        break;
                    case 1:
                        tipDocum = "CRD";
                        break;
                    case 2:
                        tipDocum = "TIC";
                        break;
                    case 3:
                        tipDocum = "CHE";
                        break;
                    case 4:
                        tipDocum = "VIR";
                        break;
                    case 5:
                        tipDocum = "TIA";
                        break;
                    default:
                        break;
                }
                result.put(tipDocum, sumePlata.get(i));
            }
        }
        return result;
    }

    /**
     * Runs on the InsertDate background thread and saves one receipt document for each paid
     * method. It returns false as soon as an insert fails, after deleting the receipts already
     * saved in this call, so a failed save does not leave some payment methods stored and others
     * missing.
     */
    private boolean inserareDocumenteIncasare() {
        //extragem incasarile in functie de sumele diferite de 0
        Map<String, BigDecimal> documente = getDocumenteDeInserat();
        String nrIntern, obiect, partDator;
        BigDecimal suma;
        Tipdocu incas = null;

        // Internal numbers of the receipts saved so far in this call, kept so they can be deleted
        // if a later insert fails.
        ArrayList<String> documenteInserate = new ArrayList<String>();

        // HashMap iteration order is not defined, so receipts are inserted in no fixed order
        // across the payment types.
        for (Map.Entry<String, BigDecimal> doc : documente.entrySet()) {
            String tipDocum = doc.getKey();
            suma = doc.getValue();

            //formarea datelor pentru inserare a incasarii
            String origNumar = docOriginal.getNUMAR().trim();
            String origNrInreg = docOriginal.getNR_INREG().trim();
            String origData = docOriginal.getDATA().toString();
            // Description text holding the original number, registration number and date, the
            // amount for this method, and the full total. For example, with card 40 of 100, the
            // Valoare part reads 40 and the total after the slash reads 100.
            obiect = "Incasare Mobil " + origNumar + "-" + origNrInreg + "/" + origData + " Valoare: " + suma + " lei /" + total;
            // The debtor party comes from the settings of this payment's document type. The
            // creditor party is copied from the original document.
            incas = (Tipdocu) gda.getDateTipDocument("", tipDocum).get("tipdocu");
            partDator = incas.getPartdator().trim();

            //generarea unui document care va intra in baza de date
            DocumBuilder documBuilder = new DocumBuilder();
            // Each receipt keeps the original's number, registration number and date, and records
            // the original's internal number in NRI_COMAND to link it to that document.
            Docum docIncas = documBuilder
                    .setTIP_DOCUM_(tipDocum)
                    .setNUMAR_(origNumar)
                    .setNR_INREG_(origNrInreg)
                    .setDATA_(docOriginal.getDATA())
                    .setDATA_EMIT_(docOriginal.getDATA())
                    .setID_APLICAT_("PO")
                    .setUSER_VALID_("" + Biblio.getOapplic_iduser())
                    .setUSER_FINAL_("" + Biblio.getOapplic_iduser())
                    .setOBIECT_(obiect)
                    .setPART_CREAN_(docOriginal.getPART_CREAN())
                    .setPART_DATOR_(partDator)
                    .setSUMA_DOC_(suma)
                    .setNRI_COMAND_(docOriginal.getNR_INTERN())
                    .setTIPARIT_(true)
                    .setID_ORGANIZ_(Biblio.getOapplic_idOrganiz())
                    .createDocum();

            //in caz de eroare la un element stergem toate documentele
            //inserate in aceasta sesiune
            nrIntern = dda.insertDocum(docIncas);
            // A null internal number means this insert failed, so the receipts saved earlier in
            // this call are deleted before returning false.
            if (nrIntern == null) {
                for (String intern : documenteInserate) {
                    gda.stergDocument(intern, false);
                }
                return false;
            }
            documenteInserate.add(nrIntern);
        }
        return true;
    }

    /**
     * Shows a confirmation that cannot be cancelled. The button labelled accept is the negative
     * button and the one labelled renunt is the positive button. The empty builder listeners are
     * replaced once the dialog is shown, so each button decides for itself whether the dialog
     * closes.
     */
    private void finalizarePlata(String message) {
        //region Dialog de finalizare
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(ctx.getResources().getString(R.string.atentie));
        builder.setMessage(message);
        // The accept label sits on the negative button, so in onShow below BUTTON_NEGATIVE is the
        // accept action.
        builder.setNegativeButton(ctx.getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setPositiveButton(ctx.getResources().getString(R.string.renunt),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
        final AlertDialog dialog = builder.create();
        // The buttons exist only once the dialog is shown, so their handlers are replaced here.
        // The replacements do not dismiss the dialog unless they call dismiss themselves.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Renunt closes both this confirmation and the payment dialog without saving
                // anything.
                Button button = (dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeDialog();
                        dialog.dismiss();
                    }
                });
                // Accept saves only when the difference is zero; otherwise it warns and closes
                // just the confirmation, so the amounts can still be corrected.
                Button buttonAccept = (dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                buttonAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (sumaEsteAcoperita()) {
                            // listarea pe bon fiscal
                            InsertDate id = new InsertDate();
                            // The insertion runs in the background while both dialogs close at
                            // once. InsertDate reports its result with a toast or by printing.
                            id.execute();
                            closeDialog();
                            dialog.dismiss();
                        } else {
                            // Only the confirmation is dismissed here, and the payment dialog
                            // stays open with its amounts.
                            Toast.makeText(ctx, ctx.getResources().getString(R.string.nu_s_a_acopierit_suma_necesara_bf),
                                    Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
        // Neither a touch outside nor the back key can close the dialog, so one of the two buttons
        // must be chosen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        //endregion
    }

    /**
     * Asks whether to give up the payment. Accept, on the negative button, closes the payment
     * dialog together with this one; renunt, on the positive button, only dismisses this dialog
     * and goes back to editing.
     */
    private void dialogRenunt(String message) {
        //region Dialog de renuntare
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(ctx.getResources().getString(R.string.atentie));
        builder.setMessage(message);
        builder.setNegativeButton(ctx.getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setPositiveButton(ctx.getResources().getString(R.string.renunt),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Renunt keeps the payment dialog open.
                Button button = (dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Accept closes both dialogs without saving anything.
                Button buttonAccept = (dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                buttonAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeDialog();
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        //endregion
    }

    /**
     * Runs inserareDocumenteIncasare off the UI thread, showing the loader before it starts and
     * hiding it afterwards. The fiscal receipt is printed only when every receipt was inserted.
     */
    private class InsertDate extends AsyncTask<Void, Void, Void> {
        boolean success = false;
        Map<String, ArrayList<String>> gestiuni_local = new HashMap<String, ArrayList<String>>();

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work, so the loader is visible
            // throughout the insert.
            sl.startLoader(ctx.getResources().getString(R.string.asteptati),
                    ctx.getResources().getString(R.string.inserare_incasari) + "..."
            );
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The result is kept in a field so that onPostExecute, back on the UI thread, can
            // choose between the error toast and printing.
            success = inserareDocumenteIncasare();
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            // The loader is closed on both outcomes before the result is reported.
            sl.endLoader();
            if (!success) {
                Toast.makeText(ctx, ctx.getResources().getString(R.string.nu_s_a_reusit_salvarea_incasarilor), Toast.LENGTH_LONG)
                        .show();
            } else {
                // Prints the fiscal receipt for the original document once all of its receipts
                // have been saved.
                CasaMarcat.listareBonFiscal(nr_intern,ctx);
            }
        }
    }
}
