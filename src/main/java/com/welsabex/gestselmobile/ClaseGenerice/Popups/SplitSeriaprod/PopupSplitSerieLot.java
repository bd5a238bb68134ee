/*
 * Shows a quantity-entry dialog with its own on-screen digit keypad and passes the typed value to
 * overridable hooks. showPopup builds the dialog and wires the keypad through initKeyboard; every
 * key edits txtCantitate through appendTxtCantitateCurent or the backspace handler. Accept checks
 * the text with Biblio.myIsNumeric, converts it with Biblio.tryCastBigDecimal, then calls
 * afterAccept before closing; cancel calls afterRenunt before closing. Subclasses override these
 * empty hooks to act on the result. showPopup must run before closeDialog, because dialogText is
 * created there.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups.SplitSeriaprod;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;

public class PopupSplitSerieLot {
    TextView txtCantitate;
    AlertDialog dialogText;
    Context ctx;
    /**
     * Controls whether the decimal-point key may add a dot; it keeps Java's default of false
     * unless something assigns it.
     */
    boolean fractionar;
    Activity ctxAct = null;
    String hintTextCantitate = "";
    WelsabexLoader sl;

    /**
     * ctxAct stays null when ctx is not an Activity; showPopup builds and inflates through ctxAct,
     * so only an Activity context can show the dialog.
     */
    public PopupSplitSerieLot(Context ctx) {
        this.ctx = ctx;
        if (ctx instanceof Activity) {
            this.ctxAct = (Activity) ctx;
        }
      sl = new WelsabexLoader(ctxAct);

    }

    /**
     * An empty string means "keep the layout's own hint", because showPopup applies the hint only
     * when it is non-empty.
     */
    public void setHintCantitate(String hintTextCantitate){
        this.hintTextCantitate = hintTextCantitate;
    }

    /**
     * The dialog is rebuilt on each call and stored in dialogText, replacing any earlier one.
     */
    public void showPopup() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(ctxAct);
        View v = ctxAct.getLayoutInflater().inflate(R.layout.popup_impartire_serie_lot, null);
        builder.setView(v);
        txtCantitate = v.findViewById(R.id.txtCantitate);
        if (!hintTextCantitate.isEmpty()) {
            txtCantitate.setHint(hintTextCantitate);
        }
        Button cmdAccept = v.findViewById(R.id.cmdAccept);
        Button cmdRenunt = v.findViewById(R.id.cmdRenunt);
        initKeyboard(v);

        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                afterRenunt();
                closeDialog();
            }
        });
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is checked before parsing, so afterAccept only gets what
                // tryCastBigDecimal returns for text that myIsNumeric accepted; on failure the
                // dialog stays open and only a toast appears.
                if (Biblio.myIsNumeric(txtCantitate.getText().toString())) {
                    BigDecimal cantitate = Biblio.tryCastBigDecimal(txtCantitate.getText().toString());
                    afterAccept(cantitate);
                    closeDialog();
                } else {

                    Toast.makeText((ctx), "Cantitatea introdusă nu este un număr valid!", Toast.LENGTH_SHORT).show();

                }

            }
        });


        dialogText = builder.create();
        Biblio.setLanguage(ctx);
        // With both cancel paths turned off, the back key and taps outside do not dismiss the
        // dialog, so it closes only through closeDialog.
        dialogText.setCancelable(false);
        dialogText.setCanceledOnTouchOutside(false);
        // A transparent window background lets the inflated layout's own background set the
        // visible shape.
        dialogText.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogText.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialogText.show();


    }

    /**
     * Empty hook run on Accept with the parsed quantity before the dialog closes; subclasses
     * override it.
     */
    public void afterAccept(BigDecimal cantitate) {
    }

    /**
     * Empty hook run on Cancel before the dialog closes.
     */
    public void afterRenunt() {
    }

    /**
     * Works only after showPopup has assigned dialogText.
     */
    public void closeDialog() {
        dialogText.dismiss();
    }


    private void initKeyboard(View v) {

        Button key0 = v.findViewById(R.id.key0);
        Button key1 = v.findViewById(R.id.key1);
        Button key2 = v.findViewById(R.id.key2);
        Button key3 = v.findViewById(R.id.key3);
        Button key4 = v.findViewById(R.id.key4);
        Button key5 = v.findViewById(R.id.key5);
        Button key6 = v.findViewById(R.id.key6);
        Button key7 = v.findViewById(R.id.key7);
        Button key8 = v.findViewById(R.id.key8);
        Button key9 = v.findViewById(R.id.key9);
        ImageButton keyBackspace = v.findViewById(R.id.keyBackspace);
        Button keyDot = v.findViewById(R.id.keyDot);

        key0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appendTxtCantitateCurent("0");
            }
        });
        key1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appendTxtCantitateCurent("1");

            }
        });
        key2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appendTxtCantitateCurent("2");
            }
        });
        key3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appendTxtCantitateCurent("3");
            }
        });
        key4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appendTxtCantitateCurent("4");
            }
        });
        key5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appendTxtCantitateCurent("5");
            }
        });
        key6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appendTxtCantitateCurent("6");
            }
        });
        key7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appendTxtCantitateCurent("7");
            }
        });
        key8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appendTxtCantitateCurent("8");
            }
        });
        key9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appendTxtCantitateCurent("9");
            }
        });
        keyBackspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The emptiness test uses the untrimmed text, so a field holding only spaces still
                // goes on to the trim and removeLastChar call.
                if (txtCantitate.getText().toString().isEmpty()) {
                    return;
                }
                String txtCurent = txtCantitate.getText().toString().trim();

                txtCurent = Biblio.removeLastChar(txtCurent);
                txtCantitate.setText(txtCurent);
            }
        });
        keyDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With fractionar false the dot is refused, so only whole numbers can be typed on
                // the keypad.
                if (fractionar) {

                    appendTxtCantitateCurent(".");

                } else {
                    Toast.makeText(ctx, "Nu sunt permise cantități fracționare", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    /**
     * Trims the current text and adds the key's character at the end; for example "12" followed by
     * key 5 becomes "125".
     */
    private void appendTxtCantitateCurent(String textAppend) {
        String txtCurent = txtCantitate.getText().toString().trim();
        txtCantitate.setText(txtCurent + textAppend);
    }
}
