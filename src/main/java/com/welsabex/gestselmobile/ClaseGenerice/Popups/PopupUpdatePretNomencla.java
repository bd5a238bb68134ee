/*
 * Shows a dialog for editing an article's sale price while keeping the new price and the markup
 * over the supplier price consistent. The constructor reads the stored price from gest_nomencla
 * and reads the VAT-free flag and price type from the unit tables. showPopup fills the fields. Two
 * text watchers then call calculPret in the direction of whichever field has focus and write the
 * result into the other field. Accept writes pretVanzareNou through GenericDA and calls
 * afterUpdateAction; Cancel asks for confirmation through dialogRenunt. showPopup must run before
 * closeDialog or calculPret, which use the dialog and its views.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PopupUpdatePretNomencla {

    //k_tva (valoarea in %) pt tva
    Context ctx;
    Activity ctxAct  = null;
    EditText txtValPretNou,txtProcentAdaos,txtValPretVechi,txtValPretFurnizor;

    /**
     * procentAdaos starts at zero, so it holds a usable value while the markup field is still
     * empty.
     */
    BigDecimal k_tva,pretVanzareVechi,pretVanzareNou,procentAdaos=BigDecimal.ZERO,pretFurnizor;

    String cod="";
    /**
     * zecimalePuVanzare is the scale of a price computed from the markup. tip_puv selects how VAT
     * is treated in calculPret.
     */
    int zecimalePuVanzare = 2,tip_puv=0;
    /**
     * When true, calculPret treats the VAT rate as zero.
     */
    boolean unit_ftva=false;
    int tip_gest = 0;

    /**
     *
     * @param ctx contextul aplicatiei
     * @param cod codul artilului
     * @param pretFurnizor pretul de la furnizor
     * @param k_tva tva-ul legat de articol
     * @param tip_gest tipul gestiunii cu care mergem
     */
    public PopupUpdatePretNomencla(Context ctx,String cod,BigDecimal pretFurnizor,BigDecimal k_tva,int tip_gest) {
        this.ctx = ctx;


        if (ctx instanceof Activity) {
            this.ctxAct = (Activity)ctx;
        }

        titluPopup = ctx.getResources().getString(R.string.modificare_pret_vanzare) ;
        mesajRenunt = ctx.getResources().getString(R.string.renuntati_la_modificare_pret_nomencla)  ;

        this.k_tva = k_tva;
        this.tip_gest = tip_gest;
        this.cod = cod;

        // The config value must parse as an int. Anything outside 1..4 falls back to 2.
        if (!Biblio.daconfig("ZECIMALE PU VANZARE").isEmpty()){
            zecimalePuVanzare = Integer.parseInt(Biblio.daconfig("ZECIMALE PU VANZARE"));
            if (zecimalePuVanzare > 4 || zecimalePuVanzare <1) zecimalePuVanzare = 2;
        }

        // The old and new prices start equal, taken from the stored sale price of cod.
        pretVanzareNou =  pretVanzareVechi = Biblio.tryCastBigDecimal(  Biblio.dacSQL("gest_nomencla","pret_van","cod = " + Biblio.sqlval(cod),ctx)   );
        // Only the first row of each unit table is read.
        unit_ftva = Biblio.tryCastBoolean(Biblio.dacSQL("gene_genunit","top 1 ftva","1=1",ctx));
        tip_puv = Biblio.tryCastInt(Biblio.dacSQL("gest_unitati","TOP 1 tip_puv","1=1",ctx));

        this.pretFurnizor = pretFurnizor;
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // prop popup
    AlertDialog dialogNumar;
    String titluPopup = "";
    String mesajRenunt = "";
    TextView titlu ;
    Button cmdAccept,cmdRenunt;
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void showPopup()
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // Without an Activity there is no inflater, so nothing is shown.
        if (ctxAct == null) return ;

        View v = ctxAct.getLayoutInflater().inflate(R.layout.popup_update_pret_nomencla,null);
        builder.setView(v);

        txtValPretNou = v.findViewById(R.id.txtValPretNou);
        txtValPretNou.setText(pretVanzareNou.toString());

        txtValPretVechi = v.findViewById(R.id.txtValPretVechi);
        txtValPretVechi.setText(pretVanzareVechi.toString());

        txtProcentAdaos = v.findViewById(R.id.txtProcentAdaos);
        txtValPretFurnizor = v.findViewById(R.id.txtValPretFurnizor);
        // pretFurnizor must not be null here, because toString is called on it.
        txtValPretFurnizor.setText(pretFurnizor.toString());

        TextWatcher textWatcherProcent = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The focus check limits recalculation to user edits. Setting txtValPretNou from
                // here fires that field's watcher, but the field is not focused, so the update
                // does not bounce back.
                if (Biblio.myIsNumeric(txtProcentAdaos.getText().toString())   && txtProcentAdaos.isFocused() ) {
                    calculPret(true);
                    txtValPretNou.setText(pretVanzareNou.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {}
        };
        txtProcentAdaos.addTextChangedListener(textWatcherProcent);


        TextWatcher textWatcherNumar = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Works like the markup watcher in the other direction: a focused price edit
                // recomputes the markup, which is shown with four decimals, e.g. "25.0000".
                if (Biblio.myIsNumeric(txtValPretNou.getText().toString())   && txtValPretNou.isFocused() ) {
                    calculPret(false);
                    txtProcentAdaos.setText(procentAdaos.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        };
        txtValPretNou.addTextChangedListener(textWatcherNumar);


        cmdAccept = v.findViewById(R.id.cmdAccept);
        cmdRenunt = v.findViewById(R.id.cmdRenunt);
        titlu = v.findViewById(R.id.titluLinie);
        titlu.setText(titluPopup);

        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects empty, non-numeric and zero prices; the stored price is changed only
                // when none of these apply.
                if (txtValPretNou.getText().toString().isEmpty() || !Biblio.myIsNumeric(txtValPretNou.getText().toString()) || Biblio.tryCastBigDecimal(txtValPretNou.getText().toString()).compareTo(BigDecimal.ZERO) == 0 )
                {
                    Toast.makeText(ctx,ctx.getResources().getString(R.string.introduceti_val_valida_suma), Toast.LENGTH_SHORT).show();
                }
                else {

                    GenericDA gda = new GenericDA(ctx);
                    // Saves pretVanzareNou as last set by calculPret, or its initial value, then
                    // passes it and the markup to the hook.
                    gda.updatePretVanNomencla(cod,pretVanzareNou);
                    afterUpdateAction(pretVanzareNou,procentAdaos);
                    closeDialog();
                }
            }
        });


        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty mesajRenunt closes without asking; the constructor sets it from
                // resources.
                if (!mesajRenunt.isEmpty())
                {
                    dialogRenunt(mesajRenunt);
                }
                else {
                    closeDialog();
                }

            }
        });

        // Runs in the price-to-markup direction after the fields are filled, so the markup shown
        // at start matches the stored price. The markup field is empty at this point, so
        // procentAdaos stays zero until it is recomputed.
        calculPret(false);
        txtValPretNou.setText(pretVanzareNou.toString());
        txtProcentAdaos.setText(procentAdaos.toString());

        dialogNumar = builder.create();
        Biblio.setLanguage(ctx);
        dialogNumar.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogNumar.show();

    }

    /**
     * Empty here. An overriding subclass receives the saved price and markup after the database
     * update and before the dialog closes.
     */
    public void afterUpdateAction(BigDecimal numar,BigDecimal adaos)
    {

    }


    public void closeDialog()
    {
        dialogNumar.dismiss();
    }

    ///////////////////////////////////////////////////RENUNT PE SEMN ///////////////////////////////////////////////////////
    private void dialogRenunt (String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(ctx.getResources().getString(R.string.atentie)) ;
        builder.setMessage(text) ;

        builder.setNegativeButton(ctx.getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setPositiveButton(ctx.getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        final AlertDialog dialog = builder.create();

        // The button listeners are replaced once the dialog is shown, so each button decides for
        // itself what to close.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                // The positive button, labelled with the cancel text, only closes this prompt and
                // returns to the editor.
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });


                // The negative button, labelled with the accept text, closes the price dialog and
                // then this prompt.
                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        closeDialog();
                        dialog.dismiss();
                    }
                });
            }
        });

        // The prompt cannot be dismissed with back or an outside touch, so one of the two buttons
        // must be chosen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }
    //////////////////////////////////////////////////////CALCUL PRET ////////////////////////////////////////////////////
    public void calculPret(boolean din_adaos )
    {
        // Converts the percent to a fraction with two decimals: 19 gives 0.19, and 9.5 gives 0.10
        // after HALF_UP.
        BigDecimal k_tva_local = k_tva.divide(new BigDecimal(100),2, RoundingMode.HALF_UP);
        if (unit_ftva) k_tva_local = BigDecimal.ZERO;

        // Both fields are parsed on every call, whatever the direction. An empty field keeps the
        // last value; other text must be accepted by new BigDecimal, or it throws
        // NumberFormatException.
        String textAdaos = txtProcentAdaos.getText().toString();
        if (!textAdaos.isEmpty()) procentAdaos = new BigDecimal(textAdaos);


        String textPret = txtValPretNou.getText().toString();
        if (!textPret.isEmpty()) this.pretVanzareNou =  new BigDecimal(textPret);
        BigDecimal pret_vanzare_iesire = pretVanzareNou; // pretul la iesire poate contine tva -> il transform in pret fara tva, dupa calculez adaosul


        // The net price is the entered price divided by (1 + VAT) when tip_puv is 2, or when
        // tip_puv is below 2 and tip_gest is 1 or 4. Otherwise the entered price is used as is.
        // Example: 119 with VAT 0.19 gives 100.0000.
        if (tip_puv == 2) pret_vanzare_iesire  = pretVanzareNou.divide(BigDecimal.ONE.add(k_tva_local),4, RoundingMode.HALF_UP );
        else
        {
            if (tip_puv < 2)
            {
                if (tip_gest == 1 || tip_gest == 4) pret_vanzare_iesire  = pretVanzareNou.divide(BigDecimal.ONE.add(k_tva_local),4, RoundingMode.HALF_UP );
            }
        }

        // Markup to price: the supplier price is raised by the markup and, under the same VAT
        // conditions as above, by VAT. The result is then rounded to zecimalePuVanzare decimals.
        if (din_adaos)
        {
            //in functie de tipul gestiunii

            if (tip_puv == 2)
            {
                // Example: supplier price 80, VAT 0.19 and markup 25 give 80 × 1.19 × 1.25 = 119,
                // stored as 119.00 with two decimals. The product is a double, and setScale rounds
                // away its binary tail.
                pretVanzareNou = new BigDecimal((pretFurnizor.doubleValue()*(k_tva_local.doubleValue() + 1) *(1+procentAdaos.doubleValue()/100) ));
                pretVanzareNou = pretVanzareNou.setScale(zecimalePuVanzare,RoundingMode.HALF_UP);
            }
            else
            {
                if (tip_puv < 2)
                {
                    if (tip_gest == 1 || tip_gest == 4)
                    {
                        pretVanzareNou = new BigDecimal((pretFurnizor.doubleValue()*(k_tva_local.doubleValue() + 1) *(1+procentAdaos.doubleValue()/100) ));
                        pretVanzareNou = pretVanzareNou.setScale(zecimalePuVanzare,RoundingMode.HALF_UP);
                    }
                    else
                    {
                        // Without VAT, supplier price 80 and markup 25 give 100.00.
                        pretVanzareNou = new BigDecimal((pretFurnizor.doubleValue()*(1+procentAdaos.doubleValue()/100) ));
                        pretVanzareNou = pretVanzareNou.setScale(zecimalePuVanzare,RoundingMode.HALF_UP);
                    }
                }
                else
                {
                    pretVanzareNou = new BigDecimal((pretFurnizor.doubleValue()*(1+procentAdaos.doubleValue()/100) ));
                    pretVanzareNou = pretVanzareNou.setScale(zecimalePuVanzare,RoundingMode.HALF_UP);
                }
            }
        }
        else
        {
            // Price to markup: markup = (net price / supplier price − 1) × 100, kept to four
            // decimals. Example: net 100 over supplier price 80 gives 25.0000. A null or zero
            // supplier price leaves the previous markup.
            if(pretFurnizor != null && pretFurnizor.compareTo(BigDecimal.ZERO)!=0) {
                procentAdaos = new BigDecimal((pret_vanzare_iesire.doubleValue() / pretFurnizor.doubleValue()-1)*100);
                procentAdaos = procentAdaos.setScale(4,RoundingMode.HALF_UP);
            }
        }

    }

}
