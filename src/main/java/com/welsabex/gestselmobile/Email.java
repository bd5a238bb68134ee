package com.welsabex.gestselmobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.welsabex.gestselmobile.ClaseGenerice.Utils.Emails.MailService;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Emails.SendMailResponse;

/**
 * Automatic notification mail of the tasks module (ssarcini): sent in the background over the
 * company's SMTP account (the p_eml_* settings, through MailService), with no user step, so the
 * screen that sends it can close straight away. A failed send is reported with a toast.
 */
public class Email {
    private String to = "";
    private String subject = "";
    private String body = "";

    public void setTo(String to) {
        this.to = to;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void send(Context ctx) {
        final Context appCtx = ctx.getApplicationContext();
        // corpul isi are deja semnatura (datele unitatii), deci fara semnatura standard
        final com.welsabex.gestselmobile.ClaseGenerice.Utils.Emails.Email email =
                new com.welsabex.gestselmobile.ClaseGenerice.Utils.Emails.Email(subject, to, body);
        email.setSemnatura("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final SendMailResponse smr = new MailService(appCtx).sendEmail(email);
                if (!smr.isSuccess()) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(appCtx, "Trimiterea email-ului a eșuat: " + smr.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }
}
