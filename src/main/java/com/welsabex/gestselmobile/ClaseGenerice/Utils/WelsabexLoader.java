/*
 * Shows a modal, non-cancelable loading dialog over an Activity, with a title, a message and an
 * image that both rotates and pulses, and hides it on request. startLoader and endLoader share the
 * dialog and the isRunning flag. A second startLoader while one is shown does nothing. endLoader
 * must follow a startLoader, since the dialog field is null before the first start.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsabex.gestselmobile.R;

public class WelsabexLoader {
    Activity act;
    Dialog dialogLoader;
    boolean isRunning=false;

    public WelsabexLoader(Activity act)
    {
        this.act = act;
    }

    public void endLoader()
    {
        dialogLoader.dismiss();
        isRunning=false;
    }

    public void startLoader(String titlu,String mesaj ) {
        // This guard keeps a single dialog on screen; the title and message of a later call are
        // ignored rather than updating the dialog already shown.
        if(isRunning==true)
        {
            return ;
        }
        isRunning=true;

        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        View view = act.getLayoutInflater().inflate(R.layout.welsabex_loader, null);
        builder.setView(view);
        // Rotation goes from 0 to 180 degrees about the image centre in 3 s and restarts from 0
        // endlessly. Meanwhile the animator below scales the image to 1.12 and back every second.
        RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotate.setDuration(3000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        ImageView bulinaWelsabex=(ImageView)view.findViewById(R.id.bulinaLoading);

        ObjectAnimator moveHigh = ObjectAnimator.ofPropertyValuesHolder(bulinaWelsabex,
                PropertyValuesHolder.ofFloat("scaleX", 1.12f),
                PropertyValuesHolder.ofFloat("scaleY", 1.12f));
        moveHigh.setDuration(1000);
        moveHigh.setRepeatCount(ObjectAnimator.INFINITE);
        moveHigh.setRepeatMode(ObjectAnimator.REVERSE);

        moveHigh.start();

        bulinaWelsabex.startAnimation(rotate);

        TextView mesajLoading=(TextView)view.findViewById(R.id.mesajLoading);

        TextView tvtitle=(TextView)view.findViewById(R.id.title);

        tvtitle.setText(titlu);
        mesajLoading.setText(mesaj);

        dialogLoader = builder.create();
        // A transparent window background lets only the inflated layout show, and the cancel flags
        // make endLoader the only way to close the dialog.
        dialogLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogLoader.setCancelable(false);
        dialogLoader.setCanceledOnTouchOutside(false);
        dialogLoader.show();

    }

}
