/*
 * Compound quantity input made of an EditText between minus and plus buttons, a unit label, and a
 * checkbox that marks the row selected. Text in the field is parsed into cantitate. While the
 * field has focus, each numeric change calls the overridable cantitateModificata hook and marks
 * the row selected. Checking the box calls afterSelect. calcul fills the field from a reference
 * quantity divided by coef, so setCoef needs a non-zero value first.
 */
package com.welsabex.gestselmobile.CustomVisualControls;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.util.Locale;

public class CantSelector extends LinearLayout {


    Button btnMinusCant;
    Button btnPlusCant;
    EditText numberDisplayerCant;
    TextView txtUm;


    String um;
    /**
     * Conversion coefficient; it stays zero until setCoef is called, and calcul does nothing while
     * it is zero.
     */
    BigDecimal coef = BigDecimal.ZERO;
    /**
     * Last numeric value parsed from the field; non-numeric text leaves the previous value in
     * place.
     */
    BigDecimal cantitate = BigDecimal.ZERO;


    Boolean selectat = false;
    CheckBox chkSelectat;


    public CantSelector(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CantSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CantSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.cant_selector, this);

        btnMinusCant = (Button) findViewById(R.id.btnMinusCant);
        btnPlusCant = (Button) findViewById(R.id.btnPlusCant);
        numberDisplayerCant = (EditText) findViewById(R.id.numberDisplayerCant);
        txtUm = (TextView) findViewById(R.id.txtUm);

        chkSelectat = (CheckBox) findViewById(R.id.chkSelectat);
        chkSelectat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Fires for user taps and for setSelectat alike; afterSelect runs only on a change
                // to checked.
                selectat = b;
                if(b==true){
                    afterSelect();
                }
            }
        });

        numberDisplayerCant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String sCant=numberDisplayerCant.getText().toString();
                if(Biblio.myIsNumeric(sCant)==true){
                    cantitate=Biblio.tryCastBigDecimal(sCant);
                    // Only focused changes reach the hook, so setCantitate or calcul on an
                    // unfocused field update cantitate silently. The buttons request focus first,
                    // so their changes do notify.
                    if(numberDisplayerCant.isFocused()){
                        cantitateModificata(cantitate,coef);
                    }
                }
                if(numberDisplayerCant.isFocused()&&selectat==false) {
                    setSelectat(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        btnPlusCant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numberDisplayerCant.requestFocus();

                if(numberDisplayerCant.getText().toString().isEmpty()){
                    numberDisplayerCant.setText("0");
                }

                // Text is read as a plain decimal with '.', else the last valid value is used;
                // e.g. "2.500" becomes "3.500".
                float cantitateNoua;
                try {
                    cantitateNoua = Float.parseFloat(numberDisplayerCant.getText().toString()) + 1;
                } catch (NumberFormatException e) {
                    cantitateNoua = cantitate.floatValue() + 1;
                }
                numberDisplayerCant.setText(String.format(Locale.ENGLISH,"%.3f", cantitateNoua));

                // With the field focused, the setText above has already passed through the
                // watcher, so cantitate holds the new value here and the hook may run twice for
                // one tap.
                cantitateModificata(cantitate,coef);
                setSelectat(true);
            }
        });

        btnMinusCant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numberDisplayerCant.requestFocus();

                if(numberDisplayerCant.getText().toString().isEmpty())
                    numberDisplayerCant.setText("0");

                float cantitateNoua;
                try {
                    // Example: "1.000" becomes "0.000", and another tap gives "-1.000"; the value
                    // has no lower bound.
                    cantitateNoua = Float.parseFloat(numberDisplayerCant.getText().toString()) - 1;
                } catch (NumberFormatException e) {
                    cantitateNoua = cantitate.floatValue() - 1;
                }
                numberDisplayerCant.setText(String.format(Locale.ENGLISH,"%.3f", cantitateNoua));

                cantitateModificata(cantitate,coef);
                setSelectat(true);
            }
        });

    }

    public BigDecimal getCoef() {
        return coef;
    }

    public void setCoef(BigDecimal coef) {
        this.coef = coef;
    }

    public String getUm() {
        return um;
    }

    public void setUm(String um) {
        this.um = um;
        // um must be non-null, since it is trimmed for display while the untrimmed value is
        // stored.
        txtUm.setText(um.trim());
    }

    public BigDecimal getCantitate() {
        return cantitate;
    }

    public void setCantitate(BigDecimal cantitate) {
        // Only the text is set here; cantitate is updated by the watcher when the text is numeric.
        numberDisplayerCant.setText(cantitate.toString());
    }

    public void calcul(BigDecimal cantitateReferinta) {
        if(coef.compareTo(BigDecimal.ZERO)!=0){
            // Example: reference 10 with coef 4 gives 2.500, rounded half up to three decimals,
            // then shown as "2.500" through a float.
            BigDecimal cant=cantitateReferinta.divide(coef,3, BigDecimal.ROUND_HALF_UP);
            numberDisplayerCant.setText(String.format(Locale.ENGLISH,"%.3f", Biblio.tryCastFloat(cant)));
        }
    }

    public void cantitateModificata(BigDecimal cantitate,BigDecimal coef){};
    public void afterSelect(){};

    public Boolean getSelectat() {
        return selectat;
    }

    public void setSelectat(Boolean selectat) {
        // Goes through the checkbox so its listener updates selectat and, when checking, runs
        // afterSelect. Setting the state it already has changes nothing.
        chkSelectat.setChecked(selectat);
    }
}
