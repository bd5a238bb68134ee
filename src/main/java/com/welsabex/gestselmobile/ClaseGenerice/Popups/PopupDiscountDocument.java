/*
 * Shows an Android dialog that discounts either one position of a document or the whole document,
 * then writes the result to the database. The constructor loads the position (when a position
 * number is given), its Docum, the Tipdocu and the Gestiune, and derives the amanunt and
 * discountInclus flags. showPopup builds the dialog: the radio group fills the initial value and
 * sets tipInsertDisc, two text watchers keep percent, amount and final value in step, and the
 * accept button hands off to insertDiscount or includeDiscount. tipInsertDisc, amanunt and
 * discountInclus are the state these steps share.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocuactiDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GestiuneDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocuactiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Map;

/**
 * Each instance is bound to the records loaded in its constructor; showPopup reads them but never
 * reloads them.
 */
public class PopupDiscountDocument {

    //region Member Fields
    AlertDialog dialogDiscount;
    private Button cmdAcceptDisc, cmdRenuntDisc;
    private EditText txtValoareDiscount, txtProcentDiscount;
    private TextView txtValInit, txtValFin, titluHeader;
    private RadioGroup radioGroupDisc;
    private RadioButton radio_TVA, radio_FTVA;
    private AlertDialog dialogDisc;

    Activity ctxAct = null;
    /**
     * True when the Gestiune's TIP_GEST equals 1 or 4; sums are then treated as already holding
     * VAT, just as for a Tipdocu with isTvainclus.
     */
    boolean amanunt = false;
    /**
     * One of "ftva", "cutva" or "tvaincl". The radio listener and the document-wide accept loop
     * write it, and insertDiscount reads it to decide how VAT is split off the discount line. It
     * keeps "ftva" only until showPopup checks the VAT radio.
     */
    String tipInsertDisc = "ftva";
    /**
     * When true, a position discount rewrites that position instead of adding a negative line;
     * document-wide discounts ignore this flag.
     */
    boolean discountInclus = false;



    //endregion

    //region Members
    Context ctx;
    private GenericDA gda;
    private DocumDA documDA;
    private DocuactiDA docuactiDA;
    private GestiuneDA gestiuneDA;

    /**
     * Null means the discount applies to the whole document; every branch in the popup tests this
     * first.
     */
    Docuacti pozitie;
    Docum docum;
    Tipdocu tipdocu;
    Gestiune gestiune;

    //endregion

    //region Constructor
    public PopupDiscountDocument(Context ctx, String nr_intern, String nr_intpoz) {
        this.ctx = ctx;
        if (ctx instanceof Activity) {
            this.ctxAct = (Activity) ctx;
        }
        gda = new GenericDA(ctx);
        documDA = new DocumDA(ctx);
        docuactiDA = new DocuactiDA(ctx);
        gestiuneDA = new GestiuneDA(ctx);

        // With a position number, the document comes from the position's NR_INTERN and nr_intern
        // is not used; the Gestiune is looked up from the position's COD_GEST rather than the
        // document's COD_GESTA.
        if (nr_intpoz != null && !nr_intpoz.isEmpty()) {
            pozitie = docuactiDA.getDocuactiByNrIntPoz(nr_intpoz, false);
            docum = documDA.getDocumByNrIntern(pozitie.getNR_INTERN(), false);
            tipdocu = (Tipdocu) gda.getDateTipDocument("", docum.getTIP_DOCUM()).get("tipdocu");

            gestiune = gestiuneDA.getGestiuneByCodGest(pozitie.getCOD_GEST());

            // compareTo is used so that 1, 1.0 and 1.00 all match, since BigDecimal.equals would
            // also compare scale.
            if (gestiune.getTIP_GEST().compareTo(BigDecimal.ONE) == 0 || gestiune.getTIP_GEST().compareTo(new BigDecimal(4)) == 0)
                amanunt = true;
        } else {
            pozitie = null;
            docum = documDA.getDocumByNrIntern(nr_intern, false);
            gestiune = gestiuneDA.getGestiuneByCodGest(docum.getCOD_GESTA());
            if (gestiune.getTIP_GEST().compareTo(BigDecimal.ONE) == 0 || gestiune.getTIP_GEST().compareTo(new BigDecimal(4)) == 0)
                amanunt = true;

            tipdocu = (Tipdocu) gda.getDateTipDocument("", docum.getTIP_DOCUM()).get("tipdocu");
        }

        // contentEquals is exact and case-sensitive, so only the configuration value "ON" enables
        // discountInclus.
        if (Biblio.daconfig("DISCOUNT IN POZITII IESIRE").contentEquals("ON")) {
            discountInclus = true;
        }

        gda.calcDocum(docum.getNR_INTERN());
    }

    //endregion

    //region showPopup
    public void showPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // The builder is created first, but without an Activity there is no inflater, so the popup
        // returns without showing anything.
        if (ctxAct == null) {
            return;
        }
        LayoutInflater inflater = ctxAct.getLayoutInflater();
        builder.setTitle(ctx.getResources().getString(R.string.discount));
        View v = inflater.inflate(R.layout.popup_discount, null);
        builder.setView(v);

        titluHeader = (TextView) v.findViewById(R.id.titluHeader);
        txtValInit = (TextView) v.findViewById(R.id.txtValInit);
        txtValFin = (TextView) v.findViewById(R.id.txtValFin);
        txtValoareDiscount = (EditText) v.findViewById(R.id.txtValoareDiscount);
        txtProcentDiscount = (EditText) v.findViewById(R.id.txtProcentDiscount);
        radioGroupDisc = (RadioGroup) v.findViewById(R.id.radioGroupDisc);
        radio_TVA = (RadioButton) v.findViewById(R.id.radio_TVA);
        radio_FTVA = (RadioButton) v.findViewById(R.id.radio_FTVA);
        cmdAcceptDisc = (Button) v.findViewById(R.id.cmdAccept);
        cmdRenuntDisc = (Button) v.findViewById(R.id.cmdRenunt);


        if (pozitie == null) {
            titluHeader.setText(ctx.getResources().getString(R.string.acordare_discount_document));
        } else {
            // The header shows the denumire read from gest_nomencla for the position's COD.
            String den_nomencla = Biblio.dacSQL("gest_nomencla", "denumire", "cod = " + Biblio.sqlval(pozitie.getCOD()), ctx).trim();
            titluHeader.setText(ctx.getResources().getString(R.string.acordare_discount_pentru_poz) + ": " + den_nomencla);
        }
        // Typing a percent derives the amount as percent / 100 × initial value; for example, 10 on
        // 35.70 gives 3.57 and a final value of 32.13.
        txtProcentDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Biblio.myIsNumeric(txtProcentDiscount.getText().toString())) {
                    try {
                        Float value = Float.parseFloat(txtProcentDiscount.getText().toString()) / 100 * Float.parseFloat(txtValInit.getText().toString());
                        // Only the focused field writes to the other one. setText on
                        // txtValoareDiscount fires that field's watcher, which sees it is not
                        // focused and stops, so the two listeners do not loop.
                        if (txtProcentDiscount.isFocused()) {

                            // The float result is moved into a BigDecimal and rounded half up to 2
                            // decimals; the final value is the initial value minus this rounded
                            // amount.
                            BigDecimal valDisc = new BigDecimal(value);
                            valDisc = valDisc.setScale(2, RoundingMode.HALF_UP);
                            txtValoareDiscount.setText(valDisc.toString());

                            BigDecimal valInit = new BigDecimal(txtValInit.getText().toString());
                            valInit = valInit.setScale(2, RoundingMode.HALF_UP);
                            BigDecimal valFin = valInit.subtract(valDisc);
                            valFin = valFin.setScale(2, RoundingMode.HALF_UP);
                            txtValFin.setText(valFin.toString());

                        }
                    } catch (Exception ex) {
                        // Parse failures, such as an empty txtValInit right after a radio change,
                        // are printed and leave the other fields unchanged.
                        ex.printStackTrace();
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txtValoareDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Biblio.myIsNumeric(txtValoareDiscount.getText().toString())) {
                    try {
                        // Typing an amount derives the percent as amount × 100 / initial value, so
                        // 3.57 on 35.70 gives 10.00. With an initial value of 0, the float result
                        // is infinite or NaN; new BigDecimal rejects it and the catch below
                        // absorbs the error.
                        Float value = Float.parseFloat(txtValoareDiscount.getText().toString()) * 100 / Float.parseFloat(txtValInit.getText().toString());
                        if (txtValoareDiscount.isFocused()) {

                            BigDecimal valProc = new BigDecimal(value);
                            valProc = valProc.setScale(2, RoundingMode.HALF_UP);
                            txtProcentDiscount.setText(valProc.toString());

                            BigDecimal valInit = new BigDecimal(txtValInit.getText().toString());
                            valInit = valInit.setScale(2, RoundingMode.HALF_UP);
                            // Unlike the percent watcher, the final value here subtracts the
                            // amount exactly as typed, not a rounded copy.
                            BigDecimal valDisc = new BigDecimal(txtValoareDiscount.getText().toString());
                            BigDecimal valFin = valInit.subtract(valDisc);
                            valFin = valFin.setScale(2, RoundingMode.HALF_UP);
                            txtValFin.setText(valFin.toString());

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Changing the basis clears amount, percent and final value, then recomputes the initial
        // value and tipInsertDisc. The branch depends on the checked button's text matching the
        // valoarea_cu_tva string resource; any other text is handled as the without-VAT basis.
        radioGroupDisc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                txtValoareDiscount.setText("");
                txtProcentDiscount.setText("");
                txtValFin.setText("");
                // checkedId is -1 when the group is cleared; in that case only the clearing above
                // happens.
                if (rb != null && checkedId > -1) {
                    if (rb.getText().toString().contentEquals(ctx.getResources().getString(R.string.valoarea_cu_tva))) {
                        if (pozitie != null) {
                            BigDecimal mysuma_activ = pozitie.getPU_DOCINI().multiply(pozitie.getCANTITATE());
                            // The position value is rounded to 2 decimals, for example 12.345
                            // becomes 12.35.
                            mysuma_activ = mysuma_activ.setScale(2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal tva_activ = BigDecimal.ZERO;
                            // The popup reads the rate from gest_nomencla.k_tva for the position's
                            // COD, while includeDiscount uses the position's own K_TVA_POZ.
                            BigDecimal myK_tva = Biblio.tryCastBigDecimal(Biblio.dacSQL("gest_nomencla", "k_tva", "cod = " + Biblio.sqlval(pozitie.getCOD()), ctx));

                            // When sums already include VAT (amanunt or isTvainclus), VAT is
                            // obtained through Biblio.getValTVA with true. Otherwise it is added
                            // on top as sum × rate / 100, rounded to Biblio.zecim_tva decimals;
                            // 30.00 at rate 19 gives 5.70.
                            if (amanunt || tipdocu.isTvainclus())
                                tva_activ = Biblio.getValTVA(mysuma_activ, myK_tva.doubleValue(), true);
                            else
                                tva_activ = (mysuma_activ.multiply(myK_tva.divide(BigDecimal.valueOf(100)))).setScale(Biblio.zecim_tva, BigDecimal.ROUND_HALF_UP);

                            // With-VAT basis: a VAT-exclusive type marked isDoc_cu_tva shows sum
                            // plus VAT (30.00 + 5.70 = 35.70, "cutva"). A type without VAT shows
                            // the sum alone ("ftva"). VAT-included sums already hold VAT
                            // ("tvaincl").
                            if (!tipdocu.isTvainclus() && !amanunt) {
                                if (tipdocu.isDoc_cu_tva()) {
                                    tipInsertDisc = "cutva";
                                    txtValInit.setText(mysuma_activ.add(tva_activ).toString());
                                } else {
                                    tipInsertDisc = "ftva";
                                    txtValInit.setText(mysuma_activ.toString());
                                }
                            } else {
                                tipInsertDisc = "tvaincl";
                                txtValInit.setText(mysuma_activ.toString());
                            }
                        } else {
                            // The same choice applies at document level using SUMA_DOC and
                            // SUMA_TVA; only the "cutva" case adds SUMA_TVA.
                            if (tipdocu.isTvainclus() || amanunt) {
                                tipInsertDisc = "tvaincl";
                                txtValInit.setText(docum.getSUMA_DOC().toString());
                            } else {
                                if (tipdocu.isDoc_cu_tva()) {
                                    tipInsertDisc = "cutva";
                                    txtValInit.setText(docum.getSUMA_DOC().add(docum.getSUMA_TVA()).toString());
                                } else {
                                    tipInsertDisc = "ftva";
                                    txtValInit.setText(docum.getSUMA_DOC().toString());
                                }
                            }
                        }
                    } else {
                        if (pozitie != null) {
                            BigDecimal mysuma_activ = pozitie.getPU_DOCINI().multiply(pozitie.getCANTITATE());
                            mysuma_activ = mysuma_activ.setScale(2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal tva_activ = BigDecimal.ZERO;
                            BigDecimal myK_tva = Biblio.tryCastBigDecimal(Biblio.dacSQL("gest_nomencla", "k_tva", "cod = " + Biblio.sqlval(pozitie.getCOD()), ctx));

                            if (amanunt || tipdocu.isTvainclus())
                                tva_activ = Biblio.getValTVA(mysuma_activ, myK_tva.doubleValue(), true);
                            else
                                tva_activ = (mysuma_activ.multiply(myK_tva.divide(BigDecimal.valueOf(100)))).setScale(Biblio.zecim_tva, BigDecimal.ROUND_HALF_UP);

                            // Without-VAT basis: VAT-included sums have their VAT removed, while
                            // VAT-exclusive sums are shown unchanged. tipInsertDisc still records
                            // which kind of document this is.
                            if (tipdocu.isTvainclus() || amanunt) {
                                tipInsertDisc = "tvaincl";
                                txtValInit.setText(mysuma_activ.subtract(tva_activ).toString());
                            } else {
                                if (tipdocu.isDoc_cu_tva()) {
                                    tipInsertDisc = "cutva";
                                } else {
                                    tipInsertDisc = "ftva";
                                }
                                txtValInit.setText(mysuma_activ.toString());
                            }

                        } else {
                            // At document level the value is SUMA_DOC minus SUMA_TVA when VAT is
                            // included, otherwise SUMA_DOC.
                            if (tipdocu.isTvainclus() || amanunt) {
                                tipInsertDisc = "tvaincl";
                                txtValInit.setText(docum.getSUMA_DOC().subtract(docum.getSUMA_TVA()).toString());
                            } else {
                                if (tipdocu.isDoc_cu_tva()) {
                                    tipInsertDisc = "cutva";
                                } else {
                                    tipInsertDisc = "ftva";
                                }
                                txtValInit.setText(docum.getSUMA_DOC().toString());
                            }
                        }
                    }


                }
            }
        });
        // This must run after the listener is attached. Checking the VAT radio here fires the
        // listener once, filling txtValInit and tipInsertDisc before the user types anything.
        radio_TVA.setChecked(true);
        cmdAcceptDisc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must hold text; otherwise a toast is shown and the dialog closes
                // without saving anything.
                if (!txtProcentDiscount.getText().toString().isEmpty() && !txtValoareDiscount.getText().toString().isEmpty()) {

                    // isIntra_mate is passed as receptie to pick the discount code, and
                    // insertDiscount also stores it as RECEPTIE.
                    boolean receptie = tipdocu.isIntra_mate();

                    if (pozitie != null) {

                        int k_tva_poz = pozitie.getK_TVA_POZ();
                        // The discount item code depends on the position's VAT rate, and the same
                        // k_tva_poz is stored on the new line.
                        String cod = Biblio.getCodDiscountByK_tva(k_tva_poz, receptie);

                        // Without discountInclus, a separate negative line is added from the typed
                        // amount and percent; with it, only the percent is used to rewrite the
                        // position.
                        if (!discountInclus) {
                            insertDiscount(cod, new BigDecimal(txtValoareDiscount.getText().toString()), new BigDecimal(txtProcentDiscount.getText().toString()), radio_TVA.isChecked(), k_tva_poz, pozitie.getCOD_GEST());
                        } else {
                            includeDiscount(pozitie, new BigDecimal(txtProcentDiscount.getText().toString()));
                        }
                        dialogDisc.cancel();
                    } else {
                        // Document mode works per VAT group. The map holds parallel lists under
                        // suma_activ, tva_activ, k_tva and k_tva_poz, and index i refers to the
                        // same group in each list.
                        Map<String, ArrayList<String>> result = gda.getSumaProduseGrupatePeCoteTVA(docum.getNR_INTERN(), receptie);

                        if (result.get("suma_activ").size() != 0) {

                            for (int i = 0; i < result.get("suma_activ").size(); i++) {

                                BigDecimal suma_activ = new BigDecimal(result.get("suma_activ").get(i));
                                BigDecimal tva_activ = new BigDecimal(result.get("tva_activ").get(i));
                                Integer k_tva = Integer.parseInt(result.get("k_tva").get(i));
                                Integer k_tva_poz = Integer.parseInt(result.get("k_tva_poz").get(i));

                                // A group whose position-level rate is 0 falls back to its k_tva
                                // rate.
                                if (k_tva_poz == 0)
                                    k_tva_poz = k_tva;


                                String cod = Biblio.getCodDiscountByK_tva(k_tva_poz, receptie);
                                // Each group gets the typed percent. The typed amount is not used
                                // here; each value is recomputed from the group's own sums.
                                BigDecimal procentCalculatDiscount =
                                        new BigDecimal(txtProcentDiscount.getText().toString());
                                BigDecimal valCalculataDiscount = BigDecimal.ZERO;

                                // Example with the VAT basis on a VAT-exclusive type marked
                                // isDoc_cu_tva: 10% on a group with suma 100.00 and tva 19.00
                                // gives (100.00 + 19.00) × 0.10 = 11.90, type "cutva". With the
                                // without-VAT basis and VAT-included sums, the base becomes suma
                                // minus tva.
                                if (radio_TVA.isChecked()) {
                                    if (!tipdocu.isTvainclus() && !amanunt) {
                                        if (tipdocu.isDoc_cu_tva()) {
                                            tipInsertDisc = "cutva";
                                            valCalculataDiscount =
                                                    suma_activ.add(tva_activ)
                                                            .multiply(procentCalculatDiscount.divide(new BigDecimal(100)))
                                                            .setScale(2, RoundingMode.HALF_UP);
                                        } else {
                                            tipInsertDisc = "ftva";
                                            valCalculataDiscount =
                                                    suma_activ.multiply(procentCalculatDiscount.divide(new BigDecimal(100)))
                                                            .setScale(2, RoundingMode.HALF_UP);
                                        }
                                    } else {
                                        tipInsertDisc = "tvaincl";
                                        valCalculataDiscount =
                                                suma_activ.multiply(procentCalculatDiscount.divide(new BigDecimal(100)))
                                                        .setScale(2, RoundingMode.HALF_UP);
                                    }
                                } else {
                                    if (!tipdocu.isTvainclus() && !amanunt) {
                                        if (tipdocu.isDoc_cu_tva()) {
                                            tipInsertDisc = "cutva";
                                        } else {
                                            tipInsertDisc = "ftva";
                                        }
                                        valCalculataDiscount =
                                                suma_activ.multiply(procentCalculatDiscount.divide(new BigDecimal(100)))
                                                        .setScale(2, RoundingMode.HALF_UP);
                                    } else {
                                        tipInsertDisc = "tvaincl";
                                        valCalculataDiscount =
                                                suma_activ.subtract(tva_activ)
                                                        .multiply(procentCalculatDiscount.divide(new BigDecimal(100)))
                                                        .setScale(2, RoundingMode.HALF_UP);
                                    }
                                }
                                // tipInsertDisc is set inside the loop just before each insert,
                                // replacing whatever the radio listener left.
                                insertDiscount(cod, valCalculataDiscount, procentCalculatDiscount, radio_TVA.isChecked(), k_tva_poz, docum.getCOD_GESTA());
                            }
                        }
                        // The dialog closes even when there are no groups and nothing was
                        // inserted.
                        dialogDisc.cancel();
                    }
                } else {
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.nu_ati_introdus_proc_disco_sau_val), Toast.LENGTH_LONG).show();
                    dialogDisc.cancel();
                }
            }
        });
        dialogDiscount = builder.create();
        // dialogDisc is assigned only here, after the listeners are built; the accept handler
        // reads it at click time, when it is already set.
        dialogDisc = dialogDiscount;
        Biblio.setLanguage(ctx);
        // ADJUST_RESIZE lets the window shrink for the soft keyboard, so the fields and buttons
        // stay reachable.
        dialogDiscount.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogDiscount.show();
    }

    //endregion

    //region insertDiscount
    private void insertDiscount(String cod, BigDecimal valdisco, BigDecimal procDisco, boolean discDinValCuTVA, int k_tva_poz, String cod_gest) {
        // Builds one discount line with quantity -1 and unit price val_disco_insert; SUMA_ACTIV
        // and TVA_ACTIV are stored as the negated value and VAT.
        BigDecimal tva_disco_pozitie = BigDecimal.ZERO;
        int pozitie_docum;
        BigDecimal val_disco_insert = valdisco;

        if (pozitie != null) {
            // In position mode, the new line takes poz + 1, directly after the discounted
            // position, once later lines have been shifted.
            pozitie_docum = pozitie.getPOZ();

            // shift the following positions to make room for the discount line
            String updateQuery = " UPDATE gest_docuacti  SET poz = poz + 1  WHERE nr_intern = " + Biblio.sqlval(docum.getNR_INTERN()) + " AND poz > " + pozitie_docum;
            // The update's result set is closed at once, since only the update's side effect is
            // needed.
            DataAccess dataAccess = new DataAccess(ctx);
            DbDataSet result = dataAccess.executeUpdate(updateQuery);
            result.close();
        } else {
            // In document mode, the line goes after the current highest position, which is read
            // again on every call from the group loop.
            pozitie_docum = gda.getPozMaxDocuacti(docum.getNR_INTERN());
        }

        // "ftva" stores the amount as given, with zero VAT.
        switch (tipInsertDisc) {
            case "ftva":
                tva_disco_pozitie = BigDecimal.ZERO;
                val_disco_insert = valdisco;
                break;

            case "cutva":
                // For "cutva" the stored price is net. A VAT-inclusive amount has its VAT taken
                // out with getValTVA(true) and subtracted; a net amount keeps its value, and VAT
                // is computed on it with false.
                if (discDinValCuTVA) {
                    tva_disco_pozitie = Biblio.getValTVA(val_disco_insert, k_tva_poz, true);
                    val_disco_insert = valdisco.subtract(tva_disco_pozitie);
                } else {
                    tva_disco_pozitie = Biblio.getValTVA(val_disco_insert, k_tva_poz, false);
                    val_disco_insert = valdisco;
                }
                break;

            case "tvaincl":
                // For "tvaincl" the stored price is gross. A VAT-inclusive amount is kept and only
                // its VAT is extracted; a net amount has its computed VAT added.
                if (discDinValCuTVA) {
                    tva_disco_pozitie = Biblio.getValTVA(val_disco_insert, k_tva_poz, true);
                    val_disco_insert = valdisco;
                } else {
                    tva_disco_pozitie = Biblio.getValTVA(val_disco_insert, k_tva_poz, false);
                    val_disco_insert = valdisco.add(tva_disco_pozitie);
                }
                break;
        }

        DocuactiBuilder builder = new DocuactiBuilder();
        // PR_MINUS records the percent, COD_GEST holds the Gestiune of the position or document,
        // and K_TVA_POZ holds the rate used for the VAT split.
        Docuacti docuacti = builder
                .setCOD_(cod)
                .setCANTITATE_(BigDecimal.valueOf(-1))
                .setPOZ_(pozitie_docum + 1)
                .setPU_DOC_(val_disco_insert)
                .setRECEPTIE_(tipdocu.isIntra_mate())
                .setNR_INTERN_(docum.getNR_INTERN())
                .setSUMA_ACTIV_(val_disco_insert.multiply(BigDecimal.valueOf(-1)))
                .setTVA_ACTIV_(tva_disco_pozitie.multiply(BigDecimal.valueOf(-1)))
                .setPR_MINUS_(procDisco)
                .setCOD_GEST_(cod_gest)
                .setK_TVA_POZ_(k_tva_poz)
                .createDocuacti();

        docuactiDA.insertDocuacti(docuacti);
    }
    public void afterAcceptAction(Object o) {

    }
    /**
     * Applies the percent directly to an existing position. Net sum and VAT are rebuilt from
     * PU_DOCINI × CANTITATE at the position's K_TVA_POZ, then each is reduced by procDisco
     * percent. Example: 10.00 × 3 at rate 19 on a VAT-exclusive type gives 30.00 and 5.70; 10%
     * leaves 27.00 and 5.13, and PU_DOC becomes 9.00.
     */
    private void includeDiscount(Docuacti pozitie, BigDecimal procDisco){
        BigDecimal tva_activ;
        BigDecimal mysuma_activ = BigDecimal.ZERO;
        BigDecimal myK_tva = BigDecimal.ZERO;

        myK_tva = new BigDecimal(pozitie.getK_TVA_POZ());
        mysuma_activ = pozitie.getPU_DOCINI().multiply(pozitie.getCANTITATE());

        if (amanunt || tipdocu.isTvainclus())
            tva_activ = Biblio.getValTVA(mysuma_activ, myK_tva.doubleValue(), true);
        else
            tva_activ = (mysuma_activ.multiply(myK_tva.divide(BigDecimal.valueOf(100)))).setScale(Biblio.zecim_tva, BigDecimal.ROUND_HALF_UP);

        // Unlike the popup's preview, these sums are not rounded to 2 decimals before or after the
        // reduction.
        mysuma_activ = mysuma_activ.subtract(mysuma_activ.multiply(procDisco.divide(new BigDecimal(100))));
        tva_activ = tva_activ.subtract(tva_activ.multiply(procDisco.divide(new BigDecimal(100))));

        // A zero percent leaves the position untouched. The update object carries only PR_MINUS,
        // PU_DOC, SUMA_ACTIV, TVA_ACTIV and NR_INTPOZ, the last of which identifies the row.
        if (pozitie != null && procDisco.floatValue() != 0) {
            DocuactiBuilder builder = new DocuactiBuilder();
            Docuacti docuacti =
                    builder
                            .setPR_MINUS_(procDisco)
                            .setPU_DOC_(pozitie.getPU_DOCINI().subtract(pozitie.getPU_DOCINI().multiply(Biblio.tryCastBigDecimal(Biblio.tryCastDouble(procDisco) / 100))))
                            .setSUMA_ACTIV_(mysuma_activ)
                            .setTVA_ACTIV_(tva_activ)
                            .setNR_INTPOZ_(pozitie.getNR_INTPOZ())
                            .createDocuacti();
            DocuactiDA dda = new DocuactiDA(ctx);
            dda.updateDocuacti(docuacti);
        }
    }
    //endregion

}
