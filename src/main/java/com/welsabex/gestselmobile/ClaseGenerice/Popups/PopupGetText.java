/*
 * Asks the user for one text value in a dialog with Accept and optional Cancel buttons. Callers
 * receive the result by overriding afterAccept and afterRenunt. The option setters and
 * setDefaultText only take effect when called before showPopup, which reads them while building
 * the dialog.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.WelsabexLoader;
import com.welsabex.gestselmobile.R;

public class PopupGetText {
    WelsabexLoader sl;
    AlertDialog dialogText;
    Context ctx;
    Activity ctxAct = null;
    EditText infoTxt;
    String titlu;
    String lblInfo;
    String defaultText;
    boolean faraRenunt = false;
    boolean faraTouchExterior = false;
    /**
     * A bit mask of InputType flags; setMultiline later ORs the multi-line flag into it.
     */
    int inputType = InputType.TYPE_CLASS_TEXT;
    String numeButonAccept = "Accept";
    boolean multiline = false;


    /**
     * The constructors differ only in which optional value they set: none, the input type, or the
     * accept button label.
     */
    public PopupGetText(Context ctx, String titlu, String lblInfo, String defaultText) {
        this.ctx = ctx;
        if (ctx instanceof Activity)
            ctxAct = (Activity) ctx;

        sl = new WelsabexLoader(ctxAct);

        this.titlu = titlu;
        this.lblInfo = lblInfo;
        this.defaultText = defaultText;
    }

    public PopupGetText(Context ctx, String titlu, String lblInfo, String defaultText, int inputType) {
        this.ctx = ctx;
        if (ctx instanceof Activity)
            ctxAct = (Activity) ctx;

        sl = new WelsabexLoader(ctxAct);

        this.titlu = titlu;
        this.lblInfo = lblInfo;
        this.defaultText = defaultText;

        this.inputType = inputType;
    }


    public PopupGetText(Context ctx, String titlu, String lblInfo, String defaultText, String numeButonAccept) {
        this.ctx = ctx;
        if (ctx instanceof Activity)
            ctxAct = (Activity) ctx;

        sl = new WelsabexLoader(ctxAct);

        this.titlu = titlu;
        this.lblInfo = lblInfo;
        this.defaultText = defaultText;
        this.numeButonAccept = numeButonAccept;
    }


    public void showPopup() {
        // Needs an Activity context, because both the builder and the inflater come from ctxAct.
        AlertDialog.Builder builder = new AlertDialog.Builder(ctxAct);
        View v = ctxAct.getLayoutInflater().inflate(R.layout.popup_text, null);

        builder.setView(v);

        // The layout holds both a single-line and a multi-line field. In multiline mode the
        // multi-line one is shown and the other is hidden, and infoTxt always points at the
        // visible one.
        if (!multiline) {
            // inputul de baza, nu are multiline
            infoTxt = v.findViewById(R.id.infoTxt);
        } else {
            infoTxt = v.findViewById(R.id.infoTxtMultiline);
            EditText infoTxtSimplu = v.findViewById(R.id.infoTxt);

            infoTxt.setVisibility(View.VISIBLE);
            infoTxtSimplu.setVisibility(View.GONE);
        }
        // Example: with TYPE_CLASS_TEXT and setMultiline, the field gets TYPE_CLASS_TEXT |
        // TYPE_TEXT_FLAG_MULTI_LINE; without it, inputType is used as is.
        infoTxt.setInputType(multiline ? inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE : inputType);
        infoTxt.setHint(lblInfo);
        infoTxt.setText(defaultText);

        TextView titlu = v.findViewById(R.id.titlu);
        titlu.setText(this.titlu);

        Button cmdAccept = v.findViewById(R.id.cmdAccept);
        Button cmdRenunt = v.findViewById(R.id.cmdRenunt);

        // With Cancel hidden, Accept gets the rounded background and the accept color tint.
        if (faraRenunt == true) {
            cmdRenunt.setVisibility(View.GONE);
            cmdAccept.setBackgroundResource(R.drawable.rounded_button);
            cmdAccept.setBackgroundTintList(ColorStateList.valueOf(ctx.getResources().getColor(R.color.acceptColor)));
        }

        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hook runs before the dialog closes, so an override still sees the dialog
                // open.
                afterRenunt();
                closeDialog();
            }
        });
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read at click time, including any edits made to the default text.
                afterAccept(infoTxt.getText().toString());
                closeDialog();
            }
        });

        cmdAccept.setText(numeButonAccept);

        dialogText = builder.create();
        Biblio.setLanguage(ctx);

        // Disables both back-button cancel and outside taps, so only the buttons can close the
        // dialog.
        if (faraTouchExterior == true) {
            dialogText.setCancelable(false);
            dialogText.setCanceledOnTouchOutside(false);
        }

        dialogText.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Asks for the soft keyboard to be visible as soon as the dialog opens.
        dialogText.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialogText.show();
    }


    /**
     * Empty by default; subclasses override it to use the entered text.
     */
    public void afterAccept(String text) {
    }

    public void afterRenunt() {
    }

    /**
     * dialogText is created only in showPopup, so this must be called after it.
     */
    public void closeDialog() {
        dialogText.dismiss();
    }

    public void showKeyboard() {
        // Only moves focus to the field; it does not show the keyboard itself.
        infoTxt.requestFocus();
    }


    // OPTIUNI
    public void setFaraButonRenunt() {
        faraRenunt = true;
    }

    public void setFaraClickInExterior() {
        faraTouchExterior = true;
    }

    public void setMultiline() {
        multiline = true;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    // INPUT TYPES
    // InputType.TYPE_CLASS_TEXT -> text orice
    // InputType.TYPE_CLASS_NUMBER -> doar numere intregi
    // InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL -> numar cu decimala
    public void setInputType(int inputType) {
        this.inputType = inputType;
    }
}
