/*
 * Lets the user build a transport order document: create its header, add product positions one at
 * a time, list them, and finally place the order. insertDocum creates the header and stores
 * numarDocument. cmdAdaugPozAction opens a position popup, where cautProdus fills the produse
 * column map and setVarsAndTextBoxes copies one row into the inherited *_pozitie fields and links
 * the two quantity fields. actualizarePozitieBazaDate checks the position with verificarePozitie,
 * writes a Docuacti row and reloads pozitiiDocument through try_get_date, and CustomAdapterProduse
 * draws that map. cmdAcceptAction needs at least one loaded position before it recalculates the
 * document, records its state, may send a notification, and closes the screen.
 */
package com.welsabex.gestselmobile.ModulTransport;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocuactiDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.Stari_dDA;
import com.welsabex.gestselmobile.ClaseGenerice.DocumentInserter;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocuactiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Notifications.NotificationsCenter;
import com.welsabex.gestselmobile.ClaseGenerice.Notifications.Sender;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.GenericDataAccessor;
import com.welsabex.gestselmobile.ModulTransport.DataAccess.DocumenteDA;
import com.welsabex.gestselmobile.ModulTransport.Utils.ModulTransportStateUser;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class InsertDocum extends DocumentInserter implements GenericDataAccessor, ModulTransportStateUser {
    /**
     * Empty until insertDocum stores the "nrDocum" value here; cmdAcceptAction later puts it in
     * the notification title.
     */
    String numarDocument = "";
    /**
     * HTML text shown in lblDetaliiProdus; resetVars and setVarsAndTextBoxes both start it from ""
     * so lines from an earlier product never pile up.
     */
    String detaliiPozitie = "";
    /**
     * Label for the standard line in the product details; it is filled only when cuStandard is
     * true, otherwise it stays "" and that line starts with just ": ".
     */
    String aliasStandard = "";
    /**
     * Read once in onCreate from GenericDA; it decides whether aliasStandard is loaded and whether
     * list rows show the standard field.
     */
    boolean cuStandard = false;
    /**
     * When true, the position popup disables the button that picks the stock location, so the
     * current gestiunePozitie cannot be changed there.
     */
    boolean gestImplicita = false;
    /**
     * Column name to values; index i across every list is one document position. Starts as an
     * empty map, so get("dc.nr_intern") is null until try_get_date replaces the whole map.
     */
    Map<String, ArrayList<String>> pozitiiDocument = new HashMap<>(); // Column, rows
    /**
     * Search results keyed the same way, one index per product; null until the first cautProdus
     * call, and the list index chosen by the user maps straight into every column.
     */
    Map<String, ArrayList<String>> produse; // Column, rows
    Button btnMinusCant;
    Button btnMinusCant2;
    Button btnPlusCant;
    Button btnPlusCant2;
    /**
     * Quantity in the first unit; when coefUm2_pozitie is non-zero it is kept equal to the second
     * quantity times that coefficient.
     */
    EditText numberDisplayerCant;
    EditText numberDisplayerCant2;
    /**
     * Holds the second quantity controls; setVarsAndTextBoxes shows it only for products with a
     * non-zero coef_um2.
     */
    ConstraintLayout cant2Selector;
    EditText txtCautProdus;
    /**
     * Its visibility works as the unknown-product flag: when visible, the position is saved under
     * code NECUN with this text as its name.
     */
    TextView txtDenProdusNou;
    Switch swDin_nome;
    TextView txtUm1;
    TextView txtUm2;
    Button cmdAdd;
    Button cmdCaut;
    Button cmdScan;
    Button cmdSelectGestiune;
    /**
     * Kept so setVarsAndTextBoxes can detach the previous listener before adding a new one;
     * otherwise each product picked would stack another converter on the same field.
     */
    private TextWatcher watcherCant;
    private TextWatcher watcherCant2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent setup runs first, so the part selector and the DB flag are applied on top of
        // the base screen.
        super.onCreate(savedInstanceState);
        showPartCreanSelector(true); // Afisez butonul pentru partenerul crean/user solicitant
        GenericDA gdda = new GenericDA(this);
        // Read only here, so a change to the DB flag shows up only after the activity is created
        // again.
        cuStandard = gdda.getFlagStandardDB(); // Atribut care ma ajuta sa stiu daca trebuie sa afisez cod produs /
        // standard/ model
    }

    @Override
    public String insertDocum(String tipDoc) {
        DocumenteDA dda = new DocumenteDA(this);
        String partener = getPartCrean();
        HashMap<String, String> valori = dda.insertDocum(tipDocument, partener);
        // The assignment inside the call keeps the number for the notification sent by
        // cmdAcceptAction.
        setNumarDocumHeader(numarDocument = valori.get("nrDocum"));
        setDataDocumHeader(valori.get("DataDocum"));
        return valori.get("nrIntern");
    }

    @Override
    public Map<String, ArrayList<String>> getTipuriDocum(boolean iesire) {
        String tipuriDocumenteInsertConfig = Biblio.daconfig("DOCUMENTE COMANDA TRANSPORT INSERT");
        ArrayList<String> tipuriDocum = new ArrayList<>(Biblio.listaVirgulaToList(tipuriDocumenteInsertConfig));

        Map<String, ArrayList<String>> result = new HashMap<>();
        result.put("den_docum", new ArrayList<>());
        result.put("tip_docum", tipuriDocum);

        return result;
    }

    @Override
    public void cmdAdaugPozAction() {
        vib.vibrate(150); // "Bzzz" pentru a anunta utilizatorul ca a apasat butonul respectiv.
        // Daca verificarile documentului trec, se afiseaza popup-ul de adaugare pozitie.
        if (verificariDocument()) {
            showPopupModificarePozitie();
        }
    }

    /**
     * Builds a new dialog on every call and rebinds all view fields to its views, so listeners and
     * later checks always use the latest popup. Product state is cleared with resetVars, and the
     * stock location chosen earlier is kept and shown.
     */
    public void showPopupModificarePozitie() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get the layout inflater
        LayoutInflater inflater = this.getLayoutInflater();
        // Title
        builder.setTitle("Inserare poziție document");
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View v;
        v = inflater.inflate(R.layout.pozi_inserter, null);
        builder.setView(v);
        // These fields are reassigned here each time, so code that runs after the dialog closes
        // still points to the views of the last popup.
        cmdSelectGestiune = v.findViewById(R.id.cmdSelectGestiune);
        lblDetaliiProdus = v.findViewById(R.id.lblDetaliiProdus);
        cmdCaut = v.findViewById(R.id.cmdCaut);
        cmdScan = v.findViewById(R.id.cmdScan);
        cmdAdd = v.findViewById(R.id.cmdProdNecunModulTransport);
        cmdScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                caut_barcode();
            }
        });
        // Toggles unknown-product mode: showing the name field disables text search, scan and
        // search, and hiding it enables them again.
        cmdAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Se afiseaza/ascunde campul pentru denumirea produsului necunoscut
                if (txtDenProdusNou.getVisibility() == View.VISIBLE) {
                    txtDenProdusNou.setVisibility(View.GONE);
                    txtCautProdus.setEnabled(true);
                    cmdScan.setEnabled(true);
                    cmdCaut.setEnabled(true);
                } else {
                    txtDenProdusNou.setVisibility(View.VISIBLE);
                    txtCautProdus.setEnabled(false);
                    cmdScan.setEnabled(false);
                    cmdCaut.setEnabled(false);
                }
            }
        });
        txtUm1 = v.findViewById(R.id.txtUm1);
        txtUm2 = v.findViewById(R.id.txtUm2);
        swDin_nome = v.findViewById(R.id.swDin_nome);
        // The switch is hidden right after, so the user cannot change cautareFaraStoc here and the
        // search uses its current value.
        swDin_nome.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cautareFaraStoc = isChecked;
            }
        });
        swDin_nome.setVisibility(View.GONE); // Se ascunde acest switch
        cant2Selector = v.findViewById(R.id.cant2Selector);
        numberDisplayerCant = v.findViewById(R.id.numberDisplayerCant);
        numberDisplayerCant2 = v.findViewById(R.id.numberDisplayerCant2);
        btnMinusCant = v.findViewById(R.id.btnMinusCant);
        btnPlusCant = v.findViewById(R.id.btnPlusCant);
        btnMinusCant2 = v.findViewById(R.id.btnMinusCant2);
        btnPlusCant2 = v.findViewById(R.id.btnPlusCant2);
        txtDenProdusNou = v.findViewById(R.id.txtDenProdusNou);
        // Clears the previous product so verificarePozitie rejects the position until a new one is
        // chosen; with coefUm2_pozitie empty, the first-quantity buttons leave the second field
        // alone.
        resetVars();
        if (gestImplicita) {
            cmdSelectGestiune.setEnabled(false);
        }
        // A stock location chosen in an earlier popup carries over, and its name is shown on the
        // button.
        if (gestiunePozitie != null) {
            cmdSelectGestiune.setText(gestiunePozitie.getDEN_GEST().trim());
        }
        // An empty field counts as 0, then 1 is added and the value is written with three decimals
        // in English locale so parseFloat can read it back. For example "2.500" becomes "3.500",
        // and with coefficient 2 the second field becomes "1.750".
        btnPlusCant.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                vib.vibrate(150); // "Bzzz" pentru a anunta utilizatorul ca a apasat butonul respectiv.
                if (numberDisplayerCant.getText().toString().isEmpty()) {
                    numberDisplayerCant.setText("0");
                }
                numberDisplayerCant.setText(String.format(Locale.ENGLISH, "%.3f",
                        Float.parseFloat(numberDisplayerCant.getText().toString()) + 1));
                if (!coefUm2_pozitie.isEmpty()
                        && Float.parseFloat(coefUm2_pozitie) != 0) {
                    numberDisplayerCant2.setText(String.format(Locale.ENGLISH, "%.3f",
                            Float.parseFloat(numberDisplayerCant.getText().toString())
                                    / Float.parseFloat(coefUm2_pozitie)));
                }
            }
        });
        // Adds 1 in the second unit and recomputes the first as second times coefficient: with
        // coefficient 2.5, "1.000" becomes "2.000" and the first field becomes "5.000".
        btnPlusCant2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                vib.vibrate(150); // "Bzzz" pentru a anunta utilizatorul ca a apasat butonul respectiv.
                if (numberDisplayerCant2.getText().toString().isEmpty()) {
                    numberDisplayerCant2.setText("0");
                }
                numberDisplayerCant2.setText(String.format(Locale.ENGLISH, "%.3f",
                        Float.parseFloat(numberDisplayerCant2.getText().toString()) + 1));
                numberDisplayerCant.setText(String.format(Locale.ENGLISH, "%.3f",
                        Float.parseFloat(numberDisplayerCant2.getText().toString()) * Float.parseFloat(coefUm2_pozitie)));
            }
        });
        // Values from 0 up to below 1 drop to "0.000", values of 1 or more lose 1 and update the
        // second field, and negative values are left as they are. Example: "3.200" becomes
        // "2.200", and with coefficient 2 the second field becomes "1.100".
        btnMinusCant.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                vib.vibrate(150); // "Bzzz" pentru a anunta utilizatorul ca a apasat butonul respectiv.
                if (numberDisplayerCant.getText().toString().isEmpty()) {
                    numberDisplayerCant.setText("0");
                }
                Float cantTxt = Float.parseFloat(numberDisplayerCant.getText().toString());
                // Daca nu este maxim 1 (de ex. 0.5), atunci textbox-ul se seteaza la 0.
                if (cantTxt >= 0 && cantTxt < 1) {
                    numberDisplayerCant.setText(String.format(Locale.ENGLISH, "%.3f", 0f));
                } else if (cantTxt >= 1) {
                    numberDisplayerCant.setText(String.format(Locale.ENGLISH, "%.3f", cantTxt - 1));
                    if (!coefUm2_pozitie.isEmpty()
                            && Float.parseFloat(coefUm2_pozitie) != 0) {
                        numberDisplayerCant2.setText(String.format(Locale.ENGLISH, "%.3f",
                                Float.parseFloat(numberDisplayerCant.getText().toString())
                                        / Float.parseFloat(coefUm2_pozitie)));
                    }
                }
            }
        });
        // Same rule for the second unit: values of 1 or more lose 1, and the first field is
        // recomputed as second times coefficient.
        btnMinusCant2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                vib.vibrate(150); // "Bzzz" pentru a anunta utilizatorul ca a apasat butonul respectiv.
                if (numberDisplayerCant2.getText().toString().isEmpty()) {
                    numberDisplayerCant2.setText("0");
                }
                Float cantTxt = Float.parseFloat(numberDisplayerCant2.getText().toString());
                // Daca nu este maxim 1 (de ex. 0.5), atunci textbox-ul se seteaza la 0.
                if (cantTxt >= 0 && cantTxt < 1) {
                    numberDisplayerCant2.setText(String.format(Locale.ENGLISH, "%.3f", 0f));
                } else if (cantTxt >= 1) {
                    numberDisplayerCant2.setText(String.format(Locale.ENGLISH, "%.3f", cantTxt - 1));
                    numberDisplayerCant.setText(String.format(Locale.ENGLISH, "%.3f",
                            Float.parseFloat(numberDisplayerCant2.getText().toString()) * Float.parseFloat(coefUm2_pozitie)));
                }
            }
        });
        // The label comes from the "NOMENCLA.STANDARD" setting when it is set, and from the string
        // resource otherwise.
        if (cuStandard) { // Verificare daca utilizeaza ceva gen "Model" sau "Standard"
            // in loc de campul obisnuit
            if (!Biblio.daconfig("NOMENCLA.STANDARD").isEmpty()) {
                aliasStandard = Biblio.daconfig("NOMENCLA.STANDARD");
            } else {
                aliasStandard = getResources().getString(R.string.pozi_inserter_standard);
            }
        }
        txtCautProdus = v.findViewById(R.id.txtCautProdus);
        // Delegates to the inherited selectGestiune with false, this button and null.
        cmdSelectGestiune.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150); // "Bzzz" pentru a anunta utilizatorul ca a apasat butonul respectiv.
                // Selectarea gestiunii
                selectGestiune(false, cmdSelectGestiune, null);
            }
        });
        // The search needs a chosen stock location because cautProdus passes its COD_GEST, so
        // without one only a warning is shown.
        cmdCaut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150); // "Bzzz" pentru a anunta utilizatorul ca a apasat butonul respectiv.
                if (gestiunePozitie == null) {
                    Toast.makeText(InsertDocum.this, "Selectați mai întâi o gestiune!", Toast.LENGTH_SHORT).show();
                } else {
                    cautProdus(txtCautProdus.getText().toString(), false);
                }
            }
        });
        // Both handlers are empty; the real actions are attached in onShow so that Accept can stay
        // open when the check fails.
        builder
                // Add action buttons
                .setNegativeButton("Renunt", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        AlertDialog dialog = builder.create();
        // Stored so actualizarePozitieBazaDate can close this popup after a position is saved.
        dialogPozitie = dialog;
        // Dialog buttons exist only once the dialog is shown, so getButton has to run inside
        // onShow. Putting a View listener on them replaces the default action that closes the
        // dialog.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Butonul pozitiv nu inchide automat dialogul
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150); // "Bzzz" pentru a anunta utilizatorul ca a apasat butonul respectiv.
                        actualizarePozitieBazaDate();
                    }
                });
                // si un buton care da dismiss la dialog
                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vib.vibrate(150); // "Bzzz" pentru a anunta utilizatorul ca a apasat butonul respectiv.
                        dialog.cancel();
                    }
                });
            }
        });
        // Touching outside or pressing back does not close the popup; only Renunt or a successful
        // save closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Afisarea dialog-ului
        dialog.show();

    }

    @Override
    protected void cmdAcceptAction() {
        if (verificariDocument()) {
            // Until try_get_date has loaded positions, the "dc.nr_intern" column is missing, so
            // this branch shows "Documentul nu are poziții!".
            if (pozitiiDocument != null && pozitiiDocument.get("dc.nr_intern") != null
                    && pozitiiDocument.get("dc.nr_intern").size() > 0) {
                GenericDA gda = new GenericDA(this);
                // Ajustari finale
                gda.calcDocum(nr_intern, codGestBeneficiara);
                gda.setDocumentTiparit(nr_intern);

                // Seteare stare document
                Stari_dDA sda = new Stari_dDA(this);
                sda.insertStare(nr_intern, "NOUA", "Plasata");
                // The notification goes out only when the setting is exactly "ON". It opens screen
                // "act_iesiri" when "REDIRECT NOTIFICARI TRANSPORT" is "IESIRI", and
                // "act_iesiri_come" in every other case.
                if (Biblio.daconfig("NOTIFICARE COMANDA SANTIER AUTOMAT").contentEquals("ON")) {
                    String ecranStari = "act_iesiri_come";
                    if (Biblio.daconfig("REDIRECT NOTIFICARI TRANSPORT").contentEquals("IESIRI")) {
                        ecranStari = "act_iesiri";
                    }
                    String abrevGrup = Biblio.daconfig("GRUP NOTIFICARE COMENZI SANTIER MOBIL");
                    NotificationsCenter notificationsCenter = new NotificationsCenter(this);
                    Sender sender = notificationsCenter.getSenderBuilder()
                            .setCfClient(Biblio.getOapplic_cf())
                            .setGrupUtilizatori(abrevGrup)
                            .setMesaj(Biblio.getOapplic_username() + " a plasat o comandă!")
                            .setTitlu("Comenzi - " + tipDocument + " | " + numarDocument)
                            .setSendDesktop(true)
                            .setEcran(ecranStari)
                            .createSender();
                    notificationsCenter.sendNotification(sender);
                }
                finish(); // Se face finish la activitate
            } else {
                Toast.makeText(this, "Documentul nu are poziții!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void cautProdus(String sirCautat, boolean faraPopupPozitie) {
        GenericDA gda = new GenericDA(this);
        // Cautarea propriu-zisa a produselor folosind functia din GenericDA.java
        produse = gda.searchProduseDocumentByNumeCodStandard(sirCautat, gestiunePozitie.getCOD_GEST(),
                nr_intern, cautareFaraStoc, tipDocu.isCu_stoc(), (Boolean) dateDocument.get("lv_bpo_doar_cu_stoc"),
                nr_catalog_pret, false, "", false, "", false);
        // Verificarea daca am gasit produsul dupa introducere:
        // Daca da, atunci produse.get("cod").size() va fi cel putin 1
        // Daca nu, atunci va fi 0 (zero)
        switch (produse.get("cod").size()) {
            // With no match, the first text of "mesajInexistent" from the search result is shown.
            case 0: {
                // Avertizare cu produs negasit
                Toast toastProdusNegasit = Toast.makeText(getApplicationContext(),
                        produse.get("mesajInexistent").get(0), Toast.LENGTH_LONG);
                toastProdusNegasit.show();
                break;
            }
            // A single match is taken directly as row 0, without asking the user.
            case 1: {
                // Un singur produs gasit: setarea datelor
                setVarsAndTextBoxes(0);
                break;
            }
            // The list built by pregatireListaProduseAfisare keeps the order of produse, so the
            // index of the tapped item is the same row index used by setVarsAndTextBoxes.
            default: {
                // Mai multe produse gasite: alegerea dintr-o lista
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                        android.R.layout.simple_list_item_1, pregatireListaProduseAfisare());
                builder.setTitle("Alegeti produsul")
                        .setSingleChoiceItems(arrayAdapter, 1, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                setVarsAndTextBoxes(which);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            }
        }
    }

    @Override
    protected void showPopupModificarePozitie(String poz) {
        showPopupModificarePozitie();
    }

    /**
     * Builds one display line per product in produse order, so list indexes match data indexes.
     * Stock is added only when stoc_fina is above 0. Example: a product with stoc_fina "12" gives
     * its name, a line "Stoc: " with the stock formatted by its nefract flag and the unit in
     * brackets, and a trailing newline.
     */
    private ArrayList<String> pregatireListaProduseAfisare() {
        ArrayList<String> produseAfisare = new ArrayList<>();
        // Formatarea pentru afisarea intr-o lista a produselor prin setAdapter
        for (int i = 0; i < produse.get("denumire").size(); i++) {
            // stoc_fina has to be numeric text, because parseFloat throws on anything else.
            float stocFina = Float.parseFloat(produse.get("stoc_fina").get(i));
            if (stocFina > 0) {
                boolean nefractionabil = produse.get("nefract").get(i).contentEquals("1");
                produseAfisare.add(produse.get("denumire").get(i)
                        + "\n" + "Stoc: " + Biblio.formatNumarByNefractionabil(stocFina, nefractionabil) + " (" +
                        produse.get("um").get(i) + ")" + "\n");
            } else {
                produseAfisare.add(produse.get("denumire").get(i) + "\n");
            }
        }
        return produseAfisare;
    }

    private void resetVars() {
        // Reseteaza la declaratia originala toate variabilele referitoare la un produs.
        cod_pozitie = "";
        denumire_pozitie = "";
        seriaprod_pozitie = "";
        stoc_pozitie = "";
        codProdus_pozitie = "";
        um1_pozitie = "";
        standard_pozitie = "";
        coefUm2_pozitie = "";
        um2_pozitie = "";
        nefract_pozitie = "";
        detaliiPozitie = "";
    }

    /**
     * Copies row position of every produse column into the *_pozitie fields, sets up the quantity
     * converters for this product, and rebuilds the HTML details. Expects a valid index and a
     * numeric stoc_fina.
     */
    private void setVarsAndTextBoxes(int position) {
        detaliiPozitie = "";
        // Setarea tuturor variabilelor legate de pozitia curenta pentru a fi trimise in baza de date
        cod_pozitie = produse.get("cod").get(position);

        stoc_pozitie = produse.get("stoc_fina").get(position);
        denumire_pozitie = produse.get("denumire").get(position);
        codProdus_pozitie = produse.get("cod_produs").get(position);
        um1_pozitie = produse.get("um").get(position);
        standard_pozitie = produse.get("standard").get(position);
        coefUm2_pozitie = produse.get("coef_um2").get(position);
        um2_pozitie = produse.get("um2").get(position);
        nefract_pozitie = produse.get("nefract").get(position);
        Float stocFina = Float.parseFloat(stoc_pozitie);
        boolean nefractionabil = nefract_pozitie.contentEquals("1");

        // Old watchers are removed first so only the converters for the current coefficient stay
        // attached to the fields.
        if (watcherCant != null) {
            numberDisplayerCant.removeTextChangedListener(watcherCant);
            watcherCant = null;
        }
        if (watcherCant2 != null) {
            numberDisplayerCant2.removeTextChangedListener(watcherCant2);
            watcherCant2 = null;
        }
        // A second unit is used only with a non-empty, non-zero coefficient, which also keeps the
        // conversions from dividing by zero.
        if (!coefUm2_pozitie.isEmpty() && Float.parseFloat(coefUm2_pozitie) != 0) {
            cant2Selector.setVisibility(View.VISIBLE);
            // Converts first to second quantity as the user types. When this code writes the
            // second field, that field's watcher also fires, but it is not focused, so it does not
            // write back and the two watchers do not loop. Example: coefficient 4 and typed "10"
            // give "2.500".
            numberDisplayerCant.addTextChangedListener(watcherCant = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // myIsNumeric skips partial input such as an empty field; any parse error that
                    // still happens is caught and only logged.
                    if (Biblio.myIsNumeric(numberDisplayerCant.getText().toString())) {
                        try {
                            // Conversia din cantitatea introdusa in UM primara in cantitatea in UM secundara.
                            Float value = (Float.parseFloat(numberDisplayerCant.getText()
                                    .toString()) / Float.parseFloat(coefUm2_pozitie));
                            // Verificat daca focusul este pe acest textbox, pentru a evita loop-ul infinit
                            if (numberDisplayerCant.isFocused()) {
                                numberDisplayerCant2.setText(String.format(Locale.ENGLISH, "%.3f", value));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // The reverse conversion (second times coefficient) follows the same focus rule as the
            // first watcher.
            numberDisplayerCant2.addTextChangedListener(watcherCant2 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (Biblio.myIsNumeric(numberDisplayerCant2.getText().toString())) {
                        try {
                            // Conversia din cantitatea introdusa in UM secundara in cantitatea in UM primara.
                            Float value = Float.parseFloat(numberDisplayerCant2.getText().toString())
                                    * Float.parseFloat(coefUm2_pozitie);
                            // Verificat daca focusul este pe acest textbox, pentru a evita loop-ul infinit
                            if (numberDisplayerCant2.isFocused()) {
                                numberDisplayerCant.setText(String.format(Locale.ENGLISH, "%.3f", value));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            txtUm2.setText(um2_pozitie);
        } else {
            cant2Selector.setVisibility(View.GONE);
            txtUm2.setText(um2_pozitie);
        }

        txtUm1.setText(um1_pozitie);

        // Afisarea campurilor caracteristice produsului la caseta curenta.
        detaliiPozitie = Biblio.adaugaLinieHTML(
                detaliiPozitie,
                Biblio.colorareTextHTML("•" + Biblio.boldHtml(getString(R.string.denumire) + ": "),
                        Biblio.getHexColor(this, R.color.colorPrimaryDark)) + denumire_pozitie
        );
        detaliiPozitie = Biblio.adaugaLinieHTML(
                detaliiPozitie,
                Biblio.colorareTextHTML("•" + Biblio.boldHtml(getString(R.string.cod) + ": "),
                        Biblio.getHexColor(this, R.color.colorPrimaryDark)) + codProdus_pozitie
        );
        detaliiPozitie = Biblio.adaugaLinieHTML(
                detaliiPozitie,
                Biblio.colorareTextHTML("•" + Biblio.boldHtml(aliasStandard + ": "),
                        Biblio.getHexColor(this, R.color.colorPrimaryDark)) + standard_pozitie
        );
        // The stock is formatted by the nefract flag, so items flagged "1" are formatted
        // differently from fractional ones.
        String stocTxt = Biblio.formatNumarByNefractionabil(stocFina, nefractionabil) + " (" + um1_pozitie + ")";
        detaliiPozitie = Biblio.adaugaLinieHTML(
                detaliiPozitie,
                Biblio.colorareTextHTML("•" + Biblio.boldHtml(getString(R.string.stoc) + ": "),
                        Biblio.getHexColor(this, R.color.colorPrimaryDark)) + stocTxt
        );
        Spanned detaliiHTML = Html.fromHtml(detaliiPozitie, Html.FROM_HTML_MODE_COMPACT);
        lblDetaliiProdus.setText(detaliiHTML);
    }

    /**
     * Runs the checks in order and stops at the first failure, showing a toast and returning
     * false.
     */
    private boolean verificarePozitie() {
        // Verificari pentru datele introduse si corectitudinea campurilor
        if (txtDenProdusNou.getVisibility() == View.VISIBLE && txtDenProdusNou.getText().toString().isEmpty()) {
            Toast.makeText(this, "Nu ați introdus o denumire pentru produs!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (cod_pozitie.isEmpty()) {
            Toast.makeText(this, "Nu ați selectat un produs!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (gestiunePozitie == null) {
            Toast.makeText(this, "Nu ați selectat o gestiune!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (numberDisplayerCant.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Nu ați selectat cantitatea!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A quantity that parses to zero, such as "0.000", counts as missing.
        if (Double.parseDouble(numberDisplayerCant.getText().toString()) == 0) {
            Toast.makeText(this, "Nu ați selectat cantitatea!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // For items whose nefract is "1", a fractional quantity is rejected: "2.500" % 1 is 0.5
        // and fails, while "3.000" passes.
        if (nefract_pozitie.contentEquals("1")
                && (Double.parseDouble(numberDisplayerCant.getText().toString()) % 1 != 0)) {
            Toast.makeText(this, "Nu pot fi introduse cantități fracționate pentru produsul selectat!",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        // For types found in the "DOCUMENTE CU GESTIUNE BENEFICIARA" setting (a substring match on
        // the setting text), the stock location of the item has to differ from codGestBeneficiara.
        if (Biblio.daconfig("DOCUMENTE CU GESTIUNE BENEFICIARA").contains(tipDocument)
                && gestiunePozitie.getCOD_GEST().contentEquals(codGestBeneficiara)) {
            Toast.makeText(this, "Gestiunea produsului nu poate fi aceeași cu gestiunea beneficiară!",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void actualizarePozitieBazaDate(String poz) {
        actualizarePozitieBazaDate();
    }

    /**
     * Switches to code NECUN in unknown-product mode, checks the position, inserts it with both
     * quantities, its stock location and its VAT rate, saves the typed name for unknown items,
     * reloads the list and closes the popup. If a check fails, the popup stays open so the user
     * can correct the entry.
     */
    protected void actualizarePozitieBazaDate() {
        if (txtDenProdusNou.getVisibility() == View.VISIBLE) {
            // Produsul necunoscut se salveaza cu codul NECUN
            cod_pozitie = "NECUN";
        }
        // Faza de verificare pentru datele precizate de utilizator
        if (verificarePozitie()) {
            // Construirea obiectului de tip Docuacti folosind DocuactiBuilder
            DocuactiBuilder builder = new DocuactiBuilder();
            // The rate is read from gest_nomencla for the position code, with the code quoted by
            // sqlval.
            String k_tva = Biblio.dacSQL("gest_nomencla", "k_tva", "cod = " + Biblio.sqlval(cod_pozitie),
                    this);
            // The rate is rounded to 2 decimals and then needs an exact integer: "19" becomes
            // 19.00 and then 19, while 9.5 makes intValueExact throw ArithmeticException, and
            // non-numeric text makes the BigDecimal constructor throw.
            BigDecimal k_tva_dec = new BigDecimal(k_tva).setScale(2, RoundingMode.HALF_UP);

            // Construirea obiectului de tip 'Docuacti'
            Docuacti docuacti = builder.setRECEPTIE_(false)
                    .setCANTITATE_(BigDecimal.valueOf(Double
                            .parseDouble(numberDisplayerCant
                                    .getText().toString())))
                    .setCOD_(cod_pozitie)
                    .setCANTITATE2_(
                            BigDecimal.valueOf(Double.parseDouble(numberDisplayerCant2.getText().toString()))
                    )
                    .setNR_INTERN_(nr_intern)
                    .setCOD_GEST_(gestiunePozitie.getCOD_GEST())
                    .setK_TVA_POZ_(k_tva_dec.intValueExact())
                    .createDocuacti();
            DocuactiDA dda = new DocuactiDA(this);
            // The returned position number is needed to attach the typed name to this exact row.
            String nr_intpoz = dda.insertDocuacti(docuacti);

            if (txtDenProdusNou.getVisibility() == View.VISIBLE) {
                // Salvarea denumirii introduse pentru produsul necunoscut
                dda.updateDenumireOBSPOZ(nr_intpoz, txtDenProdusNou.getText().toString());
            }

            // Reloads before closing, so the list already shows the new row when the popup goes
            // away.
            try_get_date();
            if (dialogPozitieVisibile()) {
                dialogPozitie.cancel();
            }
        }
    }

    // Stergerea unei pozitii de document
    public void deletePozitie(String nr_intpoz) {
        GenericDA gda = new GenericDA(this);
        gda.stergPozitieDocument(nr_intpoz);
        try_get_date();
    }

    @Override
    protected void try_get_date() {
        // Afisarea unui progress dialog
        PDiag = ProgressDialog.show(this, "Asteptati", "Afisare poziții...", true);
        DocumenteDA dda = new DocumenteDA(this);
        // Obtinerea datelor propriu-zise
        pozitiiDocument = dda.getPozitiiDocument(nr_intern);
        new Thread(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //disminuam progress dialogul
                        PDiag.dismiss();

                        CustomAdapterProduse customAdapter = new CustomAdapterProduse();
                        customAdapter.notifyDataSetChanged();
                        lstDate.setAdapter(customAdapter);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    Barcode barcode = data.getParcelableExtra("barcode");
                    String myCod_produs = barcode.displayValue;
                    Toast.makeText(getBaseContext(), "Cod: " + myCod_produs, Toast.LENGTH_SHORT).show();
                    if (!"".equals(myCod_produs)) {
                        txtCautProdus.setText(myCod_produs);
                        if (gestiunePozitie == null) {
                            Toast.makeText(InsertDocum.this, "Selectați mai întâi o gestiune!", Toast.LENGTH_SHORT).show();
                        } else {
                            cautProdus(myCod_produs, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads pozitiiDocument at draw time, so after try_get_date replaces the map, only a new
     * adapter shows the new data. Row count comes from the "dc.nr_intern" column, and each other
     * column is indexed with the same position.
     */
    class CustomAdapterProduse extends BaseAdapter {

        @Override
        public int getCount() {
            return pozitiiDocument.get("dc.nr_intern").size();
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
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new row is inflated for every call; the recycled view argument is not reused.
            View rowView = getLayoutInflater().inflate(R.layout.row_afisare_produse, null);
            TextView denProdusTxt = rowView.findViewById(R.id.denProdusTxt);
            TextView codProdusTxt = rowView.findViewById(R.id.codProdusTxt);
            TextView cantitate2Txt = rowView.findViewById(R.id.cantitate2Txt);
            TextView cantitate1Txt = rowView.findViewById(R.id.cantitate1Txt);
            TextView standardProdusTxt = rowView.findViewById(R.id.standardProdusTxt);
            TextView cantPreluataTxt = rowView.findViewById(R.id.cantPreluataTxt);
            denProdusTxt.setText(Objects.requireNonNull(pozitiiDocument.get("n.denumire")).get(position));
            // Positions saved under code NECUN (unknown products) show their name in red.
            if (Objects.requireNonNull(pozitiiDocument.get("dc.cod")).get(position).contentEquals("NECUN")) {
                denProdusTxt.setTextColor(Color.parseColor("#C5362B"));
            }
            cantitate1Txt.setText(String.format("%s %s",
                    Objects.requireNonNull(pozitiiDocument.get("dc.cantitate")).get(position),
                    Objects.requireNonNull(pozitiiDocument.get("n.um")).get(position)));
            // The second quantity is shown only when the row has a second unit and a non-zero
            // coefficient, the same rule setVarsAndTextBoxes uses in the popup.
            if (!Objects.requireNonNull(pozitiiDocument.get("n.um2")).get(position).contentEquals("")
                    && Float.parseFloat(Objects.requireNonNull(pozitiiDocument.get("n.coef_um2")).get(position)) != 0) {
                cantitate2Txt.setVisibility(View.VISIBLE);
                cantitate2Txt.setText(String.format("%s %s",
                        Objects.requireNonNull(pozitiiDocument.get("dc.cantitate2")).get(position),
                        Objects.requireNonNull(pozitiiDocument.get("n.um2")).get(position)));
            }
            // The label comes from "NOMENCLA.STANDARD" when set, otherwise "Model"; the code line
            // below follows the same pattern with "NOMENCLA.COD_PRODUS" and "Cod produs".
            if (cuStandard) {
                standardProdusTxt.setVisibility(View.VISIBLE);
                if (!Biblio.daconfig("NOMENCLA.STANDARD").isEmpty()) {
                    standardProdusTxt.setText(String.format("%s: %s",
                            Biblio.daconfig("NOMENCLA.STANDARD"),
                            Objects.requireNonNull(pozitiiDocument.get("n.standard")).get(position)));
                } else {
                    standardProdusTxt.setText(String.format("Model: %s",
                            Objects.requireNonNull(Objects.requireNonNull(pozitiiDocument.get("n.standard")).get(position))));
                }
            }
            if (!Biblio.daconfig("NOMENCLA.COD_PRODUS").isEmpty()) {
                codProdusTxt.setText(String.format("%s: %s",
                        Biblio.daconfig("NOMENCLA.COD_PRODUS"),
                        Objects.requireNonNull(pozitiiDocument.get("n.cod_produs")).get(position)));
            }else{
                codProdusTxt.setText(String.format("Cod produs: %s",
                        Objects.requireNonNull(pozitiiDocument.get("n.cod_produs")).get(position)));
            }


            // Long click pentru stergerea pozitiei
            rowView.setOnLongClickListener(new View.OnLongClickListener() {
                // The delete prompt appears only when "MODIFICARE POZITII DOCUMENTE MOBIL" equals
                // "ON" in any letter case. Deleting uses the "dc.nr_intpoz" value of this row
                // position, and the method returns false, so the long click is reported as not
                // consumed.
                @Override
                public boolean onLongClick(View view) {
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    // Butonul "Nu": nu se face nimic
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    // Butonul "Da": se sterge pozitia
                                    deletePozitie(pozitiiDocument.get("dc.nr_intpoz").get(position));
                                    break;
                            }
                        }
                    };
                    // Se afiseaza popup ul doar daca are voie utilizatorul
                    if (Biblio.daconfig("MODIFICARE POZITII DOCUMENTE MOBIL").equalsIgnoreCase("ON")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(InsertDocum.this);
                        builder.setMessage("Ștergeți această poziție?").setPositiveButton("Nu", dialogClickListener)
                                .setNegativeButton("Da", dialogClickListener).show();
                    }
                    return false;
                }
            });

            return rowView;
        }
    }


}
