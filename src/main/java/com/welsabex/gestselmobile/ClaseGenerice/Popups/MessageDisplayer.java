/*
 * Shows AlertDialogs for the app's messages. There is a plain info box, and a warning in a custom
 * layout that can pulse its icon, vibrate every second and close the Activity. There is also an
 * information box in a custom layout, and a two-button question whose buttons call overridable
 * methods. Each method builds its dialog, calls Biblio.setLanguage and then shows it. The warning
 * and information boxes cast the context to Activity to inflate their layouts, so they need an
 * Activity context, and only the question keeps state, storing its dialog for the button methods.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.R;

import java.util.Timer;
import java.util.TimerTask;

public class MessageDisplayer {

    AlertDialog dialogIntrebare;

    public static void displayMessage(Context ctx, String title, String info, String btnName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

        builder.setTitle(title)
                .setMessage(info)
                .setIcon(R.drawable.baseline_info_24)
                .setPositiveButton(btnName, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        // Create the AlertDialog object
        AlertDialog alert = builder.create();
        Biblio.setLanguage(ctx);
        alert.show();

    }

    public static void displayWarning(Context ctx, String titlu, String mesaj, String info, String btnName,
                                      boolean cuAnimatie, boolean cuVibratie, boolean exitApp) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

        Vibrator vibe = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);

        // The Timer exists only when vibration is on, and the click handler checks cuVibratie
        // before cancelling it.
        Timer timer = cuVibratie ? new Timer() : null;

        Activity act = (Activity) ctx;

        LayoutInflater inflater = act.getLayoutInflater();

        View v = inflater.inflate(R.layout.important_warning, null);
        builder.setView(v);


        builder.setTitle(titlu).setPositiveButton(btnName, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // This click is the only place the vibration timer is stopped, which is why the
                // dialog below cannot be cancelled any other way.
                if (cuVibratie) timer.cancel();

                // Closes the SQL connection held by Biblio before finishing the Activity.
                if (exitApp) {
                    Biblio myBiblio = new Biblio();

                    myBiblio.deconectareSQL(Biblio.getpSQLConn());

                    Activity actCtx = (Activity) ctx;
                    actCtx.finish();
                }

                dialog.dismiss();
            }
        });

        TextView msgWarning = v.findViewById(R.id.msgWarning);
        TextView sugestiiWarning = v.findViewById(R.id.sugestiiWarning);

        ImageView image = v.findViewById(R.id.img_exclamation);

        // Fades the icon from transparent to opaque over 700 ms and restarts without end while the
        // dialog is up.
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);

        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(700);
        fadeIn.setRepeatCount(Animation.INFINITE);

        msgWarning.setText(mesaj);
        sugestiiWarning.setText(info);

        if (cuAnimatie) {
            image.setAnimation(fadeIn);
            image.startAnimation(fadeIn);
        }


        AlertDialog dialog = builder.create();

        Biblio.setLanguage(ctx);

        dialog.setCanceledOnTouchOutside(false);
        // Back and outside touches are disabled, so the button is the only way out.
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // Fires at once and then every 1000 ms on the Timer's own thread. A repeat index of -1
        // plays the pattern once per tick, so the one-second period sets the rhythm.
        if (cuVibratie) timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                long[] patternAtentionare = new long[]{0, 40, 40, 40, 40, 40, 40, 40, 40};

                vibe.vibrate(patternAtentionare, -1);

            }

        }, 0, 1000);

        dialog.show();
    }

    public static void displayInformation(Context ctx, String titlu, String mesaj, String info, String btnName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);


        Activity act = (Activity) ctx;

        LayoutInflater inflater = act.getLayoutInflater();

        View v = inflater.inflate(R.layout.display_info, null);
        builder.setView(v);

        builder.setTitle(titlu).setPositiveButton(btnName, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        TextView msgWarning = v.findViewById(R.id.msgWarning);
        TextView sugestiiWarning = v.findViewById(R.id.sugestiiWarning);

        ImageView image = v.findViewById(R.id.img_exclamation);


        msgWarning.setText(mesaj);
        sugestiiWarning.setText(info);


        AlertDialog dialog = builder.create();

        Biblio.setLanguage(ctx);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        dialog.show();
    }

    /**
     * Keeps the dialog in dialogIntrebare so the action methods can dismiss it. Override those
     * methods to act on the answer.
     */
    public void showIntrebare(Context ctx, String title, String info, String btnNamePozitiv, String btnNameNegativ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

        builder.setTitle(title)
                .setMessage(info)
                .setIcon(R.drawable.baseline_info_24)
                .setPositiveButton(btnNamePozitiv, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        actiunePozitivIntrebare();
                    }
                })
                .setNegativeButton(btnNameNegativ, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        actiuneNegativIntrebare();
                    }
                });


        // Create the AlertDialog object
        dialogIntrebare = builder.create();
        Biblio.setLanguage(ctx);
        dialogIntrebare.show();
    }

    /**
     * By default this only dismisses the dialog, and an override replaces it to act on the
     * positive answer.
     */
    public void actiunePozitivIntrebare() {
        dialogIntrebare.dismiss();
    }

    /**
     * By default this only dismisses the dialog, and an override replaces it to act on the
     * negative answer.
     */
    public void actiuneNegativIntrebare() {
        dialogIntrebare.dismiss();
    }
}
