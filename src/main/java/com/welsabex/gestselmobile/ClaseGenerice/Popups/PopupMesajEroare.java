/*
 * Shows an error dialog with a title, a message and one OK button that dismisses it. It needs an
 * Activity context: with any other context, showPopup returns without showing anything, and
 * closeDialog must only be called after a dialog has been shown.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.R;

public class PopupMesajEroare {
    Context ctx;
    Activity ctxAct = null;
    AlertDialog dialogEroare;
    Button cmdOk;
    TextView titluPopup;
    TextView mesajEroare;
    String titlu = "";
    String mesaj = "";

    public PopupMesajEroare(Context ctx, String titluPopup, String mesajEroare) {
        this.ctx = ctx;
        if (ctx instanceof Activity)
            ctxAct = (Activity) ctx;

        this.titlu = titluPopup;
        this.mesaj = mesajEroare;
    }

    public void showPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // The builder is created before this check, but nothing is shown when ctxAct is null.
        if (ctxAct == null)
            return;

        View v = ctxAct.getLayoutInflater().inflate(R.layout.popup_eroare, null);
        builder.setView(v);

        cmdOk = v.findViewById(R.id.cmdOk);
        titluPopup = v.findViewById(R.id.titluEroare);
        mesajEroare = v.findViewById(R.id.mesajEroare);

        titluPopup.setText(titlu);
        mesajEroare.setText(mesaj);

        cmdOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });


        dialogEroare = builder.create();
        Biblio.setLanguage(ctx);

        // The window background is made transparent, so only the inflated layout draws the
        // dialog's background.
        dialogEroare.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogEroare.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogEroare.show();
    }

    public void closeDialog() {
        dialogEroare.dismiss();
    }
}
