/*
 * Shows a dialog asking for a number under a title supplied by the caller. Accept takes only a
 * non-empty, numeric, non-zero value, passes it to setNumar and closes the dialog. setNumar does
 * nothing in this class, so overriding it is the way to receive the value. Cancel closes at once
 * when mesajRenunt is empty. Otherwise it first opens a non-cancellable confirmation through
 * dialogRenunt.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;

public class InsertNumarPopup {
    EditText txtValoare;
    TextView titlu;
    Button cmdAccept, cmdRenunt;
    AlertDialog dialogNumar;
    Activity ctxAct = null;
    String titluPopup = "";
    String mesajRenunt = "";

    Context ctx;

    public InsertNumarPopup(Context ctx, String titluPopup, String mesajRenunt) {
        this.ctx = ctx;
        if (ctx instanceof Activity)
            ctxAct = (Activity) ctx;
        this.titluPopup = titluPopup;
        this.mesajRenunt = mesajRenunt;
    }

    public void showPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // With a non-Activity context nothing is inflated or shown, and dialogNumar stays
        // unassigned.
        if (ctxAct == null) {
            return;
        }
        LayoutInflater inflater = ctxAct.getLayoutInflater();
        View v = inflater.inflate(R.layout.insert_numar_popup, null);
        builder.setView(v);

        txtValoare = v.findViewById(R.id.txtValoare);
        cmdAccept = v.findViewById(R.id.cmdAccept);
        cmdRenunt = v.findViewById(R.id.cmdRenunt);
        titlu = v.findViewById(R.id.titluLinie);
        titlu.setText(titluPopup);
        cmdAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: non-empty, then Biblio.myIsNumeric, then non-zero.
                // BigDecimal.compareTo ignores scale, so "0.00" counts as zero and gets the toast,
                // while "12.5" passes.
                if (!txtValoare.getText().toString().isEmpty() && Biblio.myIsNumeric(txtValoare.getText().toString()) && Biblio.tryCastBigDecimal(txtValoare.getText().toString()).compareTo(BigDecimal.ZERO) != 0) {
                    // Parses the text again rather than reusing the value checked above. Closing
                    // happens only after setNumar returns.
                    setNumar(Biblio.tryCastBigDecimal(txtValoare.getText().toString()));
                    closeDialog();
                } else {
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.introduceti_val_valida_suma), Toast.LENGTH_SHORT).show();
                }
            }
        });

        cmdRenunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mesajRenunt.isEmpty()) {
                    dialogRenunt(mesajRenunt);
                } else
                    closeDialog();
            }
        });

        dialogNumar = builder.create();
        Biblio.setLanguage(ctx);
        dialogNumar.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogNumar.show();
    }

    public void setNumar(BigDecimal numar) {
    }

    public void closeDialog() {
        dialogNumar.dismiss();
    }

    private void dialogRenunt(String mesaj) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(ctx.getResources().getString(R.string.atentie));
        builder.setMessage(mesaj);
        // Both builder buttons get empty listeners, which the AlertDialog builder needs to create
        // the buttons at all. The real handlers are installed once the dialog is shown.
        builder.setNegativeButton(ctx.getResources().getString(R.string.accept), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing
            }
        });
        builder.setPositiveButton(ctx.getResources().getString(R.string.renunt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing
            }
        });

        final AlertDialog dialog = builder.create();

        // Positive button only closes this confirmation; negative also closes the popup
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                // getButton returns the buttons only after the dialog has been shown, which is why
                // they are looked up in onShow. Replacing their click listeners also bypasses the
                // builder's default dismiss.
                Button button = (dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                Button button2 = (dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The number popup is dismissed first, then this confirmation.
                        closeDialog();
                        dialog.dismiss();
                    }
                });
            }
        });
        // Neither the back key nor an outside touch closes the confirmation, so the user must
        // choose one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }
}
