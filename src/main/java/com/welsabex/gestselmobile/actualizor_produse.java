/*
 * Runs a price-update screen: the user finds a product by scanned, camera-read or typed code, sees
 * its details and current sale price, types a new price on an on-screen keypad and saves it. A
 * lookup runs PreluareProduse in the background, then selectieProdus either shows the single match
 * through refreshDateUI or lets the user pick one in a grid. The shown product is held in
 * produsScanat, which validation, saving and label handling all read. Labels are made either one
 * at a time through a Bluetooth label screen, or as positions in a label-list document whose
 * internal number is kept in nrInternEti until the list is finished or printed. A code with no
 * match opens the product editor, and its result can add a label position.
 */
package com.welsabex.gestselmobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.barcode.Barcode;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocuactiDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.NomenclaDA;
import com.welsabex.gestselmobile.ClaseGenerice.FragmentUiGeneric;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocuactiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocumBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.DatabaseDataSelection.PopupCautareGeneric;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.Makegrid;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupGetText;
import com.welsabex.gestselmobile.ClaseGenerice.Scannable;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Imprimanta;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.Rapoarte.CPCL.EtihetaRaftCPCL;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Scanned codes reach this screen through the Scannable callback codeDetection, which runs the
 * same lookup as the camera and the manual code popup.
 */
public class actualizor_produse extends FragmentUiGeneric implements Scannable {
    EditText txtCautProdus;
    Button cmdEditCod;
    Button cmdClearCod;
    Button cmdCameraCodProdus;
    EditText txtPretVechi;
    EditText txtPretNou;
    TextView txtDetaliiProdus;

    Button cmdClearPretNou;
    Button cmdActualizare;

    Button cmdReset;
    Button cmdTiparireEticheta;

    LinearLayout cmdEditProdus;

    Vibrator vib;
    GenericDA gda;
    WelsabexLoader sl;
    ScrollView scrollView;

    /**
     * The product now on screen, with one string value per column key. refreshDateUI replaces it
     * and clearUI resets it to an empty map; verificariUpdate, the save loader and label insertion
     * read it.
     */
    HashMap<String, String> produsScanat = new HashMap<String, String>();

    /**
     * Passed unchanged as the sixth argument of every product search in PreluareProduse.
     */
    boolean cautDupaCodInclus = false;

    /**
     * Whether a label is due after the next price save. Set only through marchezTiparire, which
     * also recolours the print button to match.
     */
    boolean tiparireEticheta = false;
    /**
     * Label-list mode: labels are stored as positions of a document of type
     * tipDocumentListaEtichete instead of being printed per product.
     */
    boolean cuListeETI = false;
    boolean tiparireBluetooth = false;
    /**
     * Document type for label lists. onCreateView replaces it with the trimmed config value when
     * that value is not blank.
     */
    String tipDocumentListaEtichete = "ETI";
    /**
     * Internal number of the open label list; empty means no list is open. SelectETI or CreareETI
     * sets it; finishing the list or printing it over Bluetooth empties it.
     */
    String nrInternEti = "";


    /**
     * Printer setting from config. Any non-empty value turns on tiparireBluetooth, and the value
     * ZEBRA also offers printing the whole open list.
     */
    String imprimantaBluetooth = "";

    /**
     * Selects which code column the search uses, from 1 to 5. It stays 2 unless the config value
     * is non-empty; selectieProdus and refreshDateUI use it to pick the extra columns they show.
     */
    int tipCampCautareProduse = 2;
    /**
     * Caption for the standard field in the grid and details. onCreateView replaces an empty
     * config value with "Standard".
     */
    String aliasStandard = Biblio.daconfig("NOMENCLA.STANDARD");
    /**
     * Caption for the product code field. It falls back to "Cod produs" when the config value is
     * empty.
     */
    String aliasCodProdus = Biblio.daconfig("NOMENCLA.COD_PRODUS");
    /**
     * When set, the keypad keys and the clear-price button vibrate but leave the new-price field
     * unchanged.
     */
    boolean faraModificarePreturi = false;

    /**
     * Database flag read once in onCreateView. In search modes 1, 2 and 5 it adds the standard
     * column to the grid and details.
     */
    boolean cuStandard;

    /**
     * Kept equal to the search field's text by the watcher set up in initUI.
     */
    String codCautare = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        Biblio.setLanguage(getContext());

        View layout = inflater.inflate(R.layout.actualizator_preturi, container, false);

        // Lifts the StrictMode thread restrictions for the UI thread, so calls made directly on it
        // afterwards are not rejected by the policy.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        // initUI runs before vib and gda are assigned. Its listeners read them only when clicked,
        // and by then onCreateView has set both.
        initUI(layout);

        vib = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        gda = new GenericDA(getActivity());

        // Label-list mode turns on only for the exact value ON; any other value leaves
        // single-label behaviour.
        cuListeETI = Biblio.daconfig("ACTUALIZATOR PRODUSE CU LISTA ETICHETE").contentEquals("ON");

        imprimantaBluetooth = Biblio.daconfig("IMPRIMANTA ETICHETE");
        if (!imprimantaBluetooth.isEmpty())
            tiparireBluetooth = true;

        // The numeric read is skipped for an empty value, so the default search mode 2 remains.
        if(!Biblio.daconfig("TIP CAUTARE ACTUALIZATOR PRETURI").contentEquals(""))
            tipCampCautareProduse = Biblio.daconfigInt("TIP CAUTARE ACTUALIZATOR PRETURI");

        if (Biblio.daconfig("CAUTARE DUPA COD INCLUS").equals("ON"))
            cautDupaCodInclus = true;

        if (aliasCodProdus.isEmpty())
            aliasCodProdus = "Cod produs";

        if (aliasStandard.isEmpty())
            aliasStandard = "Standard";

        if (Biblio.daconfig("MODIFICARE PRETURI PRODUSE MOBIL").contentEquals("OFF"))
            faraModificarePreturi = true;

        if(!Biblio.daconfig("TIP DOCUMENT LISTA ETICHETE").trim().isEmpty())
            tipDocumentListaEtichete = Biblio.daconfig("TIP DOCUMENT LISTA ETICHETE").trim();

        // Read once here. Later search modes and layout changes do not re-query it.
        cuStandard = gda.getFlagStandardDB();

        return layout;
    }

    @Override
    public void codeDetection(String code) {
        // Setting the field first keeps codCautare and the visible text equal to the code being
        // looked up.
        txtCautProdus.setText(code);
        getProduse(code);
    }

    @Override
    public void initUI(View layout) {
        scrollView = (ScrollView) layout.findViewById(R.id.scrollView);

        txtCautProdus = (EditText) layout.findViewById(R.id.txtCautProdus);
        txtPretVechi = (EditText) layout.findViewById(R.id.txtPretVechi);

        txtPretNou = (EditText) layout.findViewById(R.id.txtPretNou);
        // The keypad writes only into the new-price field. The search field is edited through the
        // EditCod popup.
        initUiKeyboard(layout, txtPretNou);
        txtCautProdus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                codCautare = txtCautProdus.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        txtDetaliiProdus = (TextView) layout.findViewById(R.id.txtDetaliiProdus);

        cmdActualizare = (Button) layout.findViewById(R.id.cmdActualizare);
        cmdReset = (Button) layout.findViewById(R.id.cmdReset);
        cmdClearCod = (Button) layout.findViewById(R.id.cmdClearCod);
        cmdEditCod = layout.findViewById(R.id.cmdEditCod);
        cmdCameraCodProdus = (Button) layout.findViewById(R.id.cmdCameraCodProdus);
        cmdClearPretNou = (Button) layout.findViewById(R.id.cmdClearPretNou);
        cmdTiparireEticheta = layout.findViewById(R.id.cmdListEticheta);

        cmdEditProdus = (LinearLayout) layout.findViewById(R.id.cmdEditProdus);
        // Hidden until refreshDateUI shows a product whose cod is non-empty; clearUI hides it
        // again.
        cmdEditProdus.setVisibility(View.GONE);
        // Opens the product editor in update mode for the shown product. Request code 2 sends its
        // result through the label-insertion branch of onActivityResult, and that branch always
        // clears the screen afterwards.
        cmdEditProdus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                Intent intent = new Intent(getContext(), snomen.class);
                Bundle b = new Bundle();
                b.putBoolean("isUpdate", true);
                b.putString("cod", produsScanat.get("cod"));
                intent.putExtras(b);

                startActivityForResult(intent, 2);
            }
        });

        cmdClearPretNou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if (faraModificarePreturi)
                    return;
                txtPretNou.setText("");
            }
        });

        cmdActualizare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                // Only a product with a well-formed new price reaches the background save.
                if (verificariUpdate())
                    updatePret();
            }
        });

        cmdReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                clearUI();
            }
        });

        cmdClearCod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                // Clears only the search text. The shown product and prices stay, so a save still
                // applies to it.
                txtCautProdus.setText("");

            }
        });

        cmdEditCod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                EditCod ec = new EditCod(getContext());
                ec.showPopup();
            }
        });

        cmdCameraCodProdus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                // Request code 1 makes onActivityResult read the Barcode extra and run the lookup.
                scanCamera(1);
            }
        });

        cmdTiparireEticheta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actiuneCmdTiparire();
            }
        });

        // One loader dialog is shared by every background task here; each starts it in
        // onPreExecute and ends it in onPostExecute.
        sl = new WelsabexLoader(getActivity());
    }


    /**
     * The search mode is captured when the task is built, so a config change during the query does
     * not affect that lookup.
     */
    public void getProduse(String codScanat) {
        PreluareProduse loader = new PreluareProduse(codScanat, tipCampCautareProduse);
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void selectieProdus(HashMap<String, ArrayList<String>> produse) {
        // An empty result map or an empty cod column counts as a failed selection and only shows a
        // message.
        if (produse.isEmpty() || produse.get("cod").isEmpty()) {
            MessageDisplayer.displayMessage(getContext(), "Atenție", "Selecția produsului a eșuat.\nÎncercați din nou.", "OK");
        } else {
            // Each column list is read at index 0, so the result map is expected to contain all
            // eight keys copied below.
            if (produse.get("cod").size() == 1) {
                //doar un rezultat, nu mai e nevoie sa fie afisat
                HashMap<String, String> produs = new HashMap<>();
                produs.put("cod", produse.get("cod").get(0));
                produs.put("cod_produs", produse.get("cod_produs").get(0));
                produs.put("cod_prod2", produse.get("cod_prod2").get(0));
                produs.put("standard", produse.get("standard").get(0));
                produs.put("pret_van", produse.get("pret_van").get(0));
                produs.put("denumire", produse.get("denumire").get(0));
                produs.put("k_tva", produse.get("k_tva").get(0));
                produs.put("um", produse.get("um").get(0));

                refreshDateUI(produs);
            } else {
                // Builds the grid spec as ';key#caption' entries. For example, mode 3 with default
                // aliases gives ';denumire#Denumire;pret_van#Preț vânzare;k_tva#Cotă
                // TVA;um#Unitate măsură;standard#Standard'.
                String campuriGrid = "";
                campuriGrid += ";denumire#Denumire";
                campuriGrid += ";pret_van#Preț vânzare";
                campuriGrid += ";k_tva#Cotă TVA";
                campuriGrid += ";um#Unitate măsură";

                switch (tipCampCautareProduse) {
                    case 1:
                        campuriGrid += ";cod_produs#" + aliasCodProdus;
                        if (cuStandard)
                            campuriGrid += ";standard#" + aliasStandard;
                        break;
                    case 2:
                        campuriGrid += ";cod_produs#" + aliasCodProdus;
                        break;
                    case 3:
                        campuriGrid += ";standard#" + aliasStandard;
                        break;
                    case 4:
                        campuriGrid += ";cod_prod2#Cod produs 2";
                        break;
                    case 5:
                        campuriGrid += ";cod_produs#" + aliasCodProdus;
                        if (cuStandard)
                            campuriGrid += ";standard#" + aliasStandard;

                        campuriGrid += ";cod_prod2#Cod produs 2";
                        break;
                }


                // The chosen row comes back through MakegridActualizor.afterSelect, which shows it
                // with refreshDateUI and closes the grid.
                Makegrid mkg = new MakegridActualizor(getContext(), "Selectați produsul", produse, campuriGrid, false);
                mkg.showPopup();
            }
        }
    }


    private void refreshDateUI(HashMap<String, String> produs) {
        // The map passed in becomes the shown product as is. A grid pick supplies the row map the
        // grid returns, not a copy made here.
        produsScanat = produs;
        // The edit shortcut appears only when there is a non-empty cod to pass to the editor.
        if (produs.containsKey("cod") && produs.get("cod") != null && !produs.get("cod").isEmpty()) {
            cmdEditProdus.setVisibility(View.VISIBLE);
        } else
            cmdEditProdus.setVisibility(View.GONE);

        // Builds HTML with a coloured, bold label before each value. Html.fromHtml then turns it
        // into styled text for the TextView.
        String detalii = "";
        detalii += "<font color='#315990'>• <b>Denumire: </b></font>" + produs.get("denumire") + "<br>";
        detalii += "<font color='#315990'>• <b>UM: </b></font>" + produs.get("um") + "   ";
        detalii += "<font color='#315990'>• <b>Cotă TVA: </b></font>" + produs.get("k_tva") + "%<br>";
        // Adds the code lines for the current search mode. Only mode 2 puts a line break between
        // the product code and the standard, and only when the standard is shown.
        switch (tipCampCautareProduse) {
            case 1:
                detalii += "<font color='#315990'>• <b>" + aliasCodProdus + ": </b></font>" + produs.get("cod_produs");
                if (cuStandard)
                    detalii += "<font color='#315990'>• <b>" + aliasStandard + ": </b></font>" + produs.get("standard");
                break;
            case 2:
                if (cuStandard) {
                    detalii += "<font color='#315990'>• <b>" + aliasCodProdus + ": </b></font>" + produs.get("cod_produs") + "<br>";
                    detalii += "<font color='#315990'>• <b>" + aliasStandard + ": </b></font>" + produs.get("standard");
                } else
                    detalii += "<font color='#315990'>• <b>" + aliasCodProdus + ": </b></font>" + produs.get("cod_produs");
                break;
            case 3:
                detalii += "<font color='#315990'>• <b>" + aliasStandard + ": </b></font>" + produs.get("standard");
                break;
            case 4:
                detalii += "<font color='#315990'>• <b>Cod produs 2: </b></font>" + produs.get("cod_prod2");
                break;
            case 5:
                detalii += "<font color='#315990'>• <b>" + aliasCodProdus + ": </b></font>" + produs.get("cod_produs") + "<br>";
                if (cuStandard)
                    detalii += "<font color='#315990'>• <b>" + aliasStandard + ": </b></font>" + produs.get("standard") + "<br>";
                detalii += "<font color='#315990'>• <b>Cod produs 2: </b></font>" + produs.get("cod_prod2");
                break;
        }

        Spanned detaliiHTML = Html.fromHtml(detalii, Html.FROM_HTML_MODE_COMPACT);

        txtDetaliiProdus.setText(detaliiHTML);
        txtPretVechi.setText(produs.get("pret_van"));
        // When the config value is ON, the new price starts as the old price, so a save with no
        // edit writes the same price back.
        if (Biblio.daconfig("PRECOMPLETARE PRET VANZARE NOU ACTUALIZATOR PRODUSE MOBILE").contentEquals("ON"))
            txtPretNou.setText(produs.get("pret_van"));

        // Once a product is shown, the print button appears if either label route is set up.
        // clearUI does not hide it again.
        if (tiparireBluetooth || cuListeETI)
            cmdTiparireEticheta.setVisibility(View.VISIBLE);
    }

    private void clearUI() {
        txtDetaliiProdus.setText("");
        txtPretVechi.setText("");
        txtPretNou.setText("");
        txtCautProdus.setText("");

        // Only single-label Bluetooth mode turns the label toggle off after each product; in list
        // mode the open list and its highlight stay.
        if (tiparireBluetooth && !cuListeETI)
            marchezTiparire(false);

        // A fresh empty map makes verificariUpdate reject saves until another product is shown.
        produsScanat = new HashMap<>();
        cmdEditProdus.setVisibility(View.GONE);

    }

    /**
     * Binds the twelve keypad buttons to the given field. Digits append to the text, backspace
     * drops one character, and the dot key keeps the number to one decimal separator.
     */
    public void initUiKeyboard(View layout, EditText et) {
        Button key1 = (Button) layout.findViewById(R.id.key1);
        Button key2 = (Button) layout.findViewById(R.id.key2);
        Button key3 = (Button) layout.findViewById(R.id.key3);
        Button key4 = (Button) layout.findViewById(R.id.key4);
        Button key5 = (Button) layout.findViewById(R.id.key5);
        Button key6 = (Button) layout.findViewById(R.id.key6);
        Button key7 = (Button) layout.findViewById(R.id.key7);
        Button key8 = (Button) layout.findViewById(R.id.key8);
        Button key9 = (Button) layout.findViewById(R.id.key9);
        Button key0 = (Button) layout.findViewById(R.id.key0);
        Button keyBackspace = (Button) layout.findViewById(R.id.keyBackspace);
        Button keyDot = (Button) layout.findViewById(R.id.keyDot);

        key1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if (faraModificarePreturi)
                    return;

                et.setText(et.getText().toString() + "1");
            }
        });

        key2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if (faraModificarePreturi)
                    return;
                et.setText(et.getText().toString() + "2");
            }
        });

        key3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if (faraModificarePreturi)
                    return;
                et.setText(et.getText().toString() + "3");
            }
        });

        key4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if (faraModificarePreturi)
                    return;
                et.setText(et.getText().toString() + "4");
            }
        });

        key5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if (faraModificarePreturi)
                    return;
                et.setText(et.getText().toString() + "5");
            }
        });

        key6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if (faraModificarePreturi)
                    return;
                et.setText(et.getText().toString() + "6");
            }
        });

        key7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if (faraModificarePreturi)
                    return;
                et.setText(et.getText().toString() + "7");
            }
        });
        key8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if (faraModificarePreturi)
                    return;
                et.setText(et.getText().toString() + "8");
            }
        });

        key9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if (faraModificarePreturi)
                    return;
                et.setText(et.getText().toString() + "9");
            }
        });

        key0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if (faraModificarePreturi)
                    return;
                et.setText(et.getText().toString() + "0");
            }
        });

        keyBackspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if (faraModificarePreturi)
                    return;
                String text = et.getText().toString();
                text = Biblio.removeLastChar(text);
                et.setText(text);
            }
        });

        keyDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vib.vibrate(150);
                if (faraModificarePreturi)
                    return;
                String text = et.getText().toString();
                // A dot needs an integer part and may appear only once. For example, '12' becomes
                // '12.', while '12.5' only shows a toast.
                if (text.isEmpty())
                    Toast.makeText(getContext(), "Introduceți partea întreagă a numărului", Toast.LENGTH_SHORT).show();
                else if (text.contains("."))
                    Toast.makeText(getContext(), "Nu pot să existe despărțitoare multiple", Toast.LENGTH_SHORT).show();
                else
                    et.setText(et.getText().toString() + ".");
            }
        });
    }

    public void scanCamera(int codOperatiune) {
        Intent intent = new Intent(getContext(), barcode.class);
        // The barcode screen's result returns under this request code to onActivityResult.
        startActivityForResult(intent, codOperatiune);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are handled as well as OK ones. For request 2 this means the screen is
        // cleared even when the editor was cancelled.
        if (resultCode == Activity.RESULT_CANCELED || resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // A camera result without data only shows the scan-failed message; the
                    // previous product stays.
                    if (data == null) {
                        Toast.makeText(getContext(), Biblio.exclamatie(getResources().getString(R.string.scanarea_a_esuat)), Toast.LENGTH_SHORT).show();
                    } else {
                        final Barcode barcodeCod = data.getParcelableExtra("barcode");
                        String codScanat = barcodeCod.displayValue;
                        getProduse(codScanat);
                    }
                    break;
                case 2:
                    // An editor result adds a label position only in list mode, with the toggle
                    // on, a list open and a returned cod. The price and VAT are then read from the
                    // saved product record.
                    if (data != null && cuListeETI && tiparireEticheta && !nrInternEti.isEmpty() && data.hasExtra("cod")) {
                        InserarePozitieEti loader = new InserarePozitieEti();
                        loader.setCod(data.getStringExtra("cod"));
                        loader.initFromCod();
                        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                    // Request 98, the read-only list view, matches no case and leaves the screen
                    // as it was.
                    clearUI();
                    break;
            }
        }
    }

    private void updatePret() {
        ActualizarePretLoader loader = new ActualizarePretLoader();
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private boolean verificariUpdate() {
        // Checks run in this order and stop at the first failure, each with its own toast. No
        // product comes before an empty price, then several dots, then a trailing dot.
        if (produsScanat == null) {
            Toast.makeText(getContext(), "Scanați un produs!", Toast.LENGTH_LONG).show();
            return false;
        }

        if (!produsScanat.containsKey("cod")) {
            Toast.makeText(getContext(), "Scanați un produs!", Toast.LENGTH_LONG).show();
            return false;
        }

        if (produsScanat.get("cod").isEmpty()) {
            Toast.makeText(getContext(), "Scanați un produs!", Toast.LENGTH_LONG).show();
            return false;
        }

        String pretNou = txtPretNou.getText().toString();
        if (pretNou == null) {
            Toast.makeText(getContext(), "Setați un preț nou pentru produs!", Toast.LENGTH_LONG).show();
            return false;
        }

        if (pretNou.trim().isEmpty()) {
            Toast.makeText(getContext(), "Setați un preț nou pentru produs!", Toast.LENGTH_LONG).show();
            return false;
        }

        // More than one dot rejects the price. For example, '1.2.3' fails here.
        if (Biblio.occurs(pretNou, ".") > 1) {
            Toast.makeText(getContext(), "Nu sunt permiși mai mulți separatori zecimali pentru prețul nou!", Toast.LENGTH_LONG).show();
            return false;
        }

        // A trailing dot rejects the price. For example, '12.' passes the count check but fails
        // here.
        if (Biblio.getLastChar(pretNou).contentEquals(".")) {
            Toast.makeText(getContext(), "Introduceți partea fracțională pentru prețul nou!", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Sends the trimmed name and codes to the label-printing screen for one product.
     */
    private void printezCoduri(String numeProdus, String codProdus, String cod) {
        Intent intent = new Intent(getActivity(), listare_etichete.class);
        Bundle b = new Bundle();
        b.putString("nume", numeProdus.trim());
        b.putString("cod_produs", codProdus.trim());
        b.putString("cod", cod.trim());
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Keeps the toggle and its look in step. On gives a primary-colour fill with a white icon; off
     * removes the fill and tints the icon with the primary colour.
     */
    private void marchezTiparire(boolean cuTiparire) {
        tiparireEticheta = cuTiparire;
        if (cuTiparire) {
            cmdTiparireEticheta.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.colorPrimary));
            cmdTiparireEticheta.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
        } else {
            cmdTiparireEticheta.setBackgroundTintList(null);
            cmdTiparireEticheta.setCompoundDrawableTintList(ContextCompat.getColorStateList(getContext(), R.color.colorPrimary));
        }
    }

    private String creareDocumentETI() {
        // The document number and the registration number are both drawn for the label-list type
        // and the current user id.
        String numar = Biblio.urmnrdoc_VFP(tipDocumentListaEtichete, Biblio.getOapplic_iduser().toBigInteger().toString(), "", getContext());
        String nr_inreg = Biblio.urmnrinreg(tipDocumentListaEtichete, Biblio.getOapplic_iduser().toBigInteger().toString(), "", getContext());
        Date data = Biblio.serverdate();
        // The warehouse comes from the type's mapping first, falling back to the trimmed POS
        // warehouse setting when that mapping is empty.
        String codGestiune = gda.getCodGestIntByTipDocum(tipDocumentListaEtichete);
        if (codGestiune.isEmpty())
            codGestiune = Biblio.daconfig("GESTIUNE POS").trim();

        DocumDA dda = new DocumDA(getContext());
        DocumBuilder documBuilder = new DocumBuilder();
        Docum docum = documBuilder.setTIP_DOCUM_(tipDocumentListaEtichete).setNUMAR_(numar).setNR_INREG_(nr_inreg)
                .setDATA_(data).setDATA_EMIT_(data).setCOD_GESTA_(codGestiune).setUSER_VALID_(Biblio.getOapplic_iduser().toString())
                .setUSER_FINAL_(Biblio.getOapplic_iduser().toString()).setID_ORGANIZ_(Biblio.getOapplic_idOrganiz())
                .setID_APLICAT_("GS").setOBIECT_("Generat in modulul de actualizare produse")
                .createDocum();

        // CreareETI stores this return value as nrInternEti, so it must be the new document's
        // internal number.
        return dda.insertDocum(docum);
    }

    /**
     * Adds one label line, quantity one, to the list in nrInternEti. The given price is used as
     * both the document and the reference price.
     */
    private String insertPozitieEti(BigDecimal pretUnitar, String cod, int k_tva) {
        DocuactiDA dcda = new DocuactiDA(getContext());
        DocuactiBuilder dcBuilder = new DocuactiBuilder();
        // Uses the same warehouse rule as creareDocumentETI, so the line and its document agree.
        String codGestiune = gda.getCodGestIntByTipDocum(tipDocumentListaEtichete);
        if (codGestiune.isEmpty())
            codGestiune = Biblio.daconfig("GESTIUNE POS").trim();

        Docuacti docuacti = dcBuilder.setCANTITATE_(BigDecimal.ONE).setCOD_(cod).setNR_INTERN_(nrInternEti)
                .setPU_DOC_(pretUnitar).setPU_REF_(pretUnitar).setCOD_GEST_(codGestiune).setK_TVA_POZ_(k_tva).setRECEPTIE_(true)
                .createDocuacti();

        return dcda.insertDocuacti(docuacti);
    }


    private void actiuneCmdTiparire() {
        if (cuListeETI) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            ArrayList<String> optiuniTiparire = new ArrayList<>();
            final String optSelListaEtichete = getContext().getResources().getString(R.string.selectare_lista_etichete);
            final String optListaEtichNoua = getContext().getResources().getString(R.string.lista_etichete_noua);
            final String tiparireListaEtichete = getContext().getResources().getString(R.string.tiparire_lista_etichete);
            final String optVizListaEtichCurenta = getContext().getResources().getString(R.string.viz_lista_etichete);
            final String optFinalizareListaEtich = getContext().getResources().getString(R.string.finalizare_lista_etichete);
            final String optRenunt = getContext().getResources().getString(R.string.renunt);

            // With no open list, the menu offers choosing an existing list or creating one. With a
            // list open, it offers viewing or finishing it, plus whole-list printing for a ZEBRA
            // printer.
            if (nrInternEti.isEmpty()) {
                optiuniTiparire.add(optSelListaEtichete);
                optiuniTiparire.add(optListaEtichNoua);
            } else {
                optiuniTiparire.add(optVizListaEtichCurenta);
                optiuniTiparire.add(optFinalizareListaEtich);
                if (tiparireBluetooth && imprimantaBluetooth.contentEquals("ZEBRA"))
                    optiuniTiparire.add(tiparireListaEtichete);
            }

            optiuniTiparire.add(optRenunt);

            final String[] optiuniArr = optiuniTiparire.toArray(new String[0]);

            builder.setTitle(getContext().getResources().getString(R.string.selectati_optiunea_dorita));
            builder.setItems(optiuniArr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The chosen entry is matched by its text against the resource strings, so
                    // each label here must differ from the others.
                    if (optiuniArr[which].contentEquals(optSelListaEtichete)) {
                        SelectETI se = new SelectETI();
                        se.showPopup();
                        se.showData();
                    } else if (optiuniArr[which].contentEquals(optListaEtichNoua)) {
                        CreareETI loader = new CreareETI();
                        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else if (optiuniArr[which].contentEquals(optVizListaEtichCurenta)) {
                        Intent intent = new Intent(getActivity(), InsertIntrari.class);
                        Bundle b = new Bundle();
                        b.putString("nrIntern", nrInternEti);
                        b.putBoolean("readonly", true);
                        intent.putExtras(b);

                        // Opens the current list read-only. Request 98 has no handling in
                        // onActivityResult.
                        startActivityForResult(intent, 98);
                    } else if (optiuniArr[which].contentEquals(optFinalizareListaEtich)) {
                        // Finishing only forgets the list locally and turns the toggle off. The
                        // document itself is not changed here.
                        nrInternEti = "";
                        marchezTiparire(false);
                    } else if (optiuniArr[which].contentEquals(tiparireListaEtichete)) {
                        TiparireEticheteBluetooth teb = new TiparireEticheteBluetooth();
                        teb.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else if (optiuniArr[which].contentEquals(optRenunt)) {

                    }
                }
            });
            builder.create().show();
        } else {
            // Without label lists the button just flips whether the next save prints a label.
            if (tiparireEticheta)
                marchezTiparire(false);
            else
                marchezTiparire(true);
        }
    }

    /**
     * Runs the product search off the UI thread. It then either shows the match or opens the
     * editor to create a product for an unknown code.
     */
    private class PreluareProduse extends AsyncTask<Void, Void, Void> {
        int modVerificare = 2;
        String codVerificare = "";
        boolean rezultatVerificare = true;
        HashMap<String, ArrayList<String>> produseTmp = new HashMap<>();

        public PreluareProduse(String codVerificare, int modVerificare) {
            this.modVerificare = modVerificare;
            this.codVerificare = codVerificare;
        }

        @Override
        protected void onPreExecute() {
            sl.startLoader(getContext().getResources().getString(R.string.asteptati), getContext().getResources().getString(R.string.verificare_cod_scanat) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The mode decides which parameter slot receives the code. Mode 5 fills all four slots
            // and passes true in the fifth argument, and mode 2 alone passes true last.
            switch (modVerificare) {
                case 1:
                    produseTmp = gda.searchProduseByCod(codVerificare, null, null, null, false, cautDupaCodInclus, false);
                    break;
                case 2:
                    produseTmp = gda.searchProduseByCod(null, codVerificare, null, null, false, cautDupaCodInclus, true);
                    break;
                case 3:
                    produseTmp = gda.searchProduseByCod(null, null, codVerificare, null, false, cautDupaCodInclus, false);
                    break;
                case 4:
                    produseTmp = gda.searchProduseByCod(null, null, null, codVerificare, false, cautDupaCodInclus, false);
                    break;
                case 5:
                    produseTmp = gda.searchProduseByCod(codVerificare, codVerificare, codVerificare, codVerificare, true, cautDupaCodInclus, false);
                    break;
            }

            // A mode outside 1 to 5 leaves produseTmp empty, so such a search is reported as not
            // found.
            if (produseTmp.isEmpty() || produseTmp.get("cod").isEmpty())
                rezultatVerificare = false;

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();

            if (!rezultatVerificare) {
                // The toggle is reset only in single-label mode with no list open; an open list
                // keeps its state.
                if (!cuListeETI && nrInternEti.isEmpty())
                    marchezTiparire(false);
                Toast.makeText(getContext(), "Produsul scanat nu există!", Toast.LENGTH_LONG).show();
                clearUI();

                Intent intent = new Intent(getContext(), snomen.class);
                Bundle b = new Bundle();
                b.putBoolean("isUpdate",false);
                b.putString("cod","");
                // The unknown code is pre-filled as the standard in mode 3 and as the product code
                // in every other mode. Request 2 lets a newly created product be added to an open
                // label list.
                if (modVerificare == 3)
                    b.putString("standard", codVerificare);
                else
                    b.putString("cod_produs", codVerificare);

                intent.putExtras(b);

                startActivityForResult(intent, 2);
            } else {
                selectieProdus(produseTmp);
            }
        }
    }

    private class MakegridActualizor extends Makegrid {
        public MakegridActualizor(Context ctx, String titluTabel, HashMap<String, ArrayList<String>> hashSource, String listaCampuri, boolean cuTotal) {
            super(ctx, titluTabel, hashSource, listaCampuri, cuTotal);
            // Relabels the grid's OK button; picking a row is handled by afterSelect.
            okButtonText = "Renunț";
        }

        @Override
        public void afterSelect(HashMap<String, String> selection) {
            vib.vibrate(150);
            refreshDateUI(selection);
            this.closeDialog();
        }
    }

    /**
     * Inserts one label position in the background. Callers either set the price, VAT and cod, or
     * set only cod and call initFromCod to load price and VAT from the product record.
     */
    private class InserarePozitieEti extends AsyncTask<Void, Void, Void> {
        BigDecimal pretUnitar = BigDecimal.ZERO;
        int k_tva = 0;
        String cod = "";
        boolean initFromCod = false;

        public void setK_tva(int k_tva) {
            this.k_tva = k_tva;
        }

        public void setCod(String cod) {
            this.cod = cod;
        }

        public void setPretUnitar(BigDecimal pretUnitar) {
            this.pretUnitar = pretUnitar;
        }

        public void initFromCod() {
            this.initFromCod = true;
        }

        @Override
        protected void onPreExecute() {
            sl.startLoader(getContext().getResources().getString(R.string.asteptati), getContext().getResources().getString(R.string.salvare_eticheta) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // With initFromCod, the stored sale price and VAT replace anything set before. The VAT
            // is cut to an int with BigDecimal.intValue.
            if (initFromCod) {
                NomenclaDA nda = new NomenclaDA(getContext());
                Nomencla nomencla = nda.getNomencla(cod);

                this.pretUnitar = nomencla.getPRET_VAN();
                this.k_tva = nomencla.getK_TVA().intValue();
            }

            insertPozitieEti(pretUnitar, cod, k_tva);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            Toast.makeText(getContext(),"Etichetă pregătită pentru tipărire", Toast.LENGTH_SHORT).show();
        }
    }

    private class ActualizarePretLoader extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            sl.startLoader(getContext().getResources().getString(R.string.asteptati), getContext().getResources().getString(R.string.actualizare_pret_vanzare) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Writes the parsed new price to the shown product's record. produsScanat is read
            // again on completion, before clearUI replaces it.
            gda.updatePretVanNomencla(produsScanat.get("cod"), Biblio.tryCastBigDecimal(txtPretNou.getText().toString()));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            if (tiparireEticheta) {
                // Bluetooth without lists opens the per-product label screen; list mode adds a
                // position to the open list. A label is made only when the toggle was on.
                if (tiparireBluetooth && !cuListeETI)
                    printezCoduri(produsScanat.get("denumire"), produsScanat.get("cod_produs"), produsScanat.get("cod"));
                else if (cuListeETI) {
                    InserarePozitieEti loader = new InserarePozitieEti();
                    loader.setK_tva(Biblio.tryCastInt(produsScanat.get("k_tva")));
                    loader.setCod(produsScanat.get("cod"));
                    // The new price is read from the field here, before clearUI at the end of this
                    // method empties it.
                    loader.setPretUnitar(Biblio.tryCastBigDecimal(txtPretNou.getText().toString()));

                    loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

            }
            clearUI();
            Toast.makeText(getContext(), "Preț actualizat!", Toast.LENGTH_LONG).show();
        }
    }

    private class TiparireEticheteBluetooth extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            sl.startLoader(getContext().getResources().getString(R.string.asteptati), getContext().getResources().getString(R.string.tiparire_etichete) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            GenericDA gda = new GenericDA(getContext());
            DocuactiDA dcda = new DocuactiDA(getContext());

            // Builds one CPCL string from a shelf label per list line, using each line's code and
            // document price. It sends the string in a single print call, then marks the document
            // printed.
            ArrayList<Docuacti> listaDocuacti = dcda.getAllDocuactiByNrIntern(nrInternEti, false);
            String cpcl = "";
            for (Docuacti dc : listaDocuacti) {
                EtihetaRaftCPCL erCpcl = new EtihetaRaftCPCL(getContext(), dc.getCOD(), dc.getPU_DOC());
                cpcl += erCpcl.getCPCL();
            }

            Imprimanta.tiparireCPCL(getContext(), cpcl);
            gda.setDocumentTiparit(nrInternEti);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            marchezTiparire(false);
            // After printing, the list is closed locally, so the next label needs a new or
            // selected list.
            nrInternEti = "";
        }
    }


    private class SelectETI extends PopupCautareGeneric {
        public SelectETI() {
            // Lists only documents of the configured label-list type not yet printed (tiparit = 0).
            // Each item shows type, number and date and returns nr_intern.
            super(getContext(), "tip_docum + ' nr. ' + RTRIM(LTRIM(numar)) + ' / ' + FORMAT(data, 'dd.MM.yyyy')", "nr_intern", "gest_docum", "(tip_docum = " + Biblio.sqlval(tipDocumentListaEtichete) + " AND tiparit = 0)", "Selectare listă etichete");
        }

        @Override
        public void afterSelect(HashMap<String, String> valReturn) {
            String s = valReturn.get("val_camp");
            String codRezultat = valReturn.get("val_cod");
            // val_cod carries nr_intern, the return field given to the super constructor, which
            // opens that list.
            nrInternEti = codRezultat;

            // Selecting a list turns the toggle on, so later saves add positions to it.
            marchezTiparire(true);

            closeDialog();
        }
    }

    private class CreareETI extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            sl.startLoader(getContext().getResources().getString(R.string.asteptati), getContext().getResources().getString(R.string.creare_lista_etichete) + "...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The new document's internal number becomes the open list as soon as the insert
            // returns.
            nrInternEti = creareDocumentETI();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            sl.endLoader();
            // Creating a list turns the label toggle on, like selecting one.
            marchezTiparire(true);
        }
    }

    /**
     * Popup for typing the new price with the system keyboard in decimal mode. It starts from the
     * field's current text and writes the accepted text back unchanged.
     */
    private class EditPret extends PopupGetText {
        public EditPret(Context ctx) {
            super(ctx, "Preț vânzare nou", "Preț vânzare", txtPretNou.getText().toString(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        @Override
        public void showPopup() {
            super.showPopup();
            showKeyboard();
        }

        @Override
        public void afterAccept(String text) {
            txtPretNou.setText(text);
        }
    }

    /**
     * Popup for editing the search code, starting from the current text. Accepting it runs the
     * lookup at once.
     */
    private class EditCod extends PopupGetText {
        public EditCod(Context ctx) {
            super(ctx, "Editare cod", "Cod", txtCautProdus.getText().toString(), "Căutare");
        }

        @Override
        public void afterAccept(String text) {
            // Setting the field first keeps codCautare in step before the search starts.
            txtCautProdus.setText(text);
            getProduse(text);
        }

        @Override
        public void showPopup() {
            super.showPopup();
            showKeyboard();
        }
    }
}
