/*
 * Receives data pushes, reads the mytitle and mybody entries and hands them to decideToWhomToSend,
 * which keeps a message only when its underscore-separated title parts match the company, role or
 * user values held in Biblio. A kept message takes one of three paths: a system notification from
 * showNotification, a broadcast of the body through updateMyActivity for refresh titles, or, for
 * signing titles aimed at one user, a PdfDisplayer launch whose extras are parsed from the body.
 * No message data is kept between calls.
 */
package com.welsabex.gestselmobile.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.PdfDisplayer;
import com.welsabex.gestselmobile.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Routes data messages by "mytitle", which is split on "_". Part [0] is checked against
 * Biblio.getOapplic_cf() or "welsabex", [1] against getOapplic_abreviere() and [2] against
 * getOapplic_iduser(). Part [3] is the title shown or a command word.
 */
public class MyFirebaseInstanceService extends FirebaseMessagingService {
    Vibrator vib;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        String title = "";
        String body = "";


        super.onMessageReceived(remoteMessage);
        vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        Map<String, String> dateNotificare = remoteMessage.getData();

        if (dateNotificare == null)
            return;

        // A missing key leaves "", and decideToWhomToSend drops the message, except an empty body
        // on a refreshTransportMobil title (the app sends that push without a body).
        if (dateNotificare.containsKey("mytitle"))
            title = dateNotificare.get("mytitle");

        if (dateNotificare.containsKey("mybody"))
            body = dateNotificare.get("mybody");

        decideToWhomToSend(title, body);
    }

    private void showNotification(String title, String body) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String NOTIFICATION_CHANNEL_ID = "welsabex.gestselmobile.services.test";

        // Created on every call; Android keeps an existing channel with the same id and only
        // refreshes its name and description, so the importance, light and vibration settings here
        // take effect the first time only.
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription("Welsabex");
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(new long[]{800, 800});
        notificationManager.createNotificationChannel(notificationChannel);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, notificationChannel.getId());

        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.ic_launcher01)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setContentInfo("Info");

        // A random id makes each call post a new notification instead of replacing the previous
        // one, unless two draws happen to coincide.
        notificationManager.notify(new Random().nextInt(), notificationBuilder.build());
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
    }

    /**
     * Filters and dispatches one push. Part [0] must be non-empty for anything to happen; a
     * non-empty [2] then selects the user path, else a non-empty [1] selects the role path, else
     * only the company check applies. Every path accepts a [0] equal to the company value from
     * Biblio, which defaults to "undefined" when Biblio has none.
     */
    private void decideToWhomToSend(String title, String body) {
        String idNotificare;
        String rolNotificare;
        String abreviereCodFiscalUser;
        String abreviereRolUser;
        String deviceId;

        boolean estePentruGrup=false;
        boolean estePentruRol=false;
        boolean estePentruUser=false;

        if (title==null || title.isEmpty())
            return;
        if ((body==null || body.isEmpty()) && !title.contains("refreshTransportMobil"))
            return;

        if (!title.contains("_"))
            return;

        // split drops trailing empty parts, so "CF1__7_Hello" gives [CF1, "", 7, Hello]: [0] and
        // [2] are non-empty, so the user path runs and compares 7 with the user id.
        String[] titleComponents=title.split("_");

        if (!titleComponents[0].isEmpty())
            estePentruGrup=true;

        if (!titleComponents[1].isEmpty())
            estePentruRol=true;

        if (!titleComponents[2].isEmpty())
            estePentruUser=true;

        if (estePentruGrup) {
            if (estePentruUser) {
                abreviereCodFiscalUser = "undefined";
                if (Biblio.getOapplic_cf() != null)
                    if (!Biblio.getOapplic_cf().isEmpty())
                        abreviereCodFiscalUser = Biblio.getOapplic_cf();
                // A [0] of "welsabex" matches any company.
                if (!abreviereCodFiscalUser.contentEquals(titleComponents[0])) {
                    if (!titleComponents[0].contentEquals("welsabex"))
                        return;
                }

                // Part [2] is compared with the user id as text; a null id leaves "undefined",
                // which rejects the message unless [2] is that same word.
                idNotificare = titleComponents[2];
                abreviereRolUser = "undefined";
                if (Biblio.getOapplic_iduser() != null)
                    abreviereRolUser = Biblio.getOapplic_iduser().toString();

                if (!abreviereRolUser.contentEquals(idNotificare))
                    return;

                // Refresh and sign commands are not acted on when the whole title contains this
                // device's id, so a push naming this device does not trigger them here.
                deviceId = Biblio.GetDeviceID(getApplicationContext());
                // On this path the command words in [3] suppress the visible notification; only
                // other titles are shown.
                if (!titleComponents[3].contains("refreshTransportMobil") &&
                        !titleComponents[3].contains("signPDF"))
                    showNotification(titleComponents[3], body);

                if (titleComponents[3].contains("refreshTransportMobil") && !title.contains(deviceId))
                    updateMyActivity(getApplicationContext(), body);
                // Only a signPDF title that does not contain this device's id goes on to the
                // signing launch.
                if (!titleComponents[3].contains("signPDF") || title.contains(deviceId))
                    return;

                try {
                    Intent intent = new Intent(getApplicationContext(), PdfDisplayer.class);

                    // The body carries seven underscore fields: file code, five list fields (page
                    // numbers, right percentages, bottom percentages, heights, widths) and a type
                    // string; each list field is expanded by Biblio.listaVirgulaToList and parsed
                    // as numbers.
                    String[] date_cmd = body.trim().split("_");
                    String cod_fisier = date_cmd[0];
                    ArrayList<Integer> nr_pagina = new ArrayList<>();
                    for (String a : Biblio.listaVirgulaToList(date_cmd[1]))
                        nr_pagina.add(Integer.parseInt(a));

                    ArrayList<Float> proc_dreapta = new ArrayList<>();
                    for (String a : Biblio.listaVirgulaToList(date_cmd[2]))
                        proc_dreapta.add(Float.parseFloat(a));

                    ArrayList<Float> proc_jos = new ArrayList<>();
                    for (String a : Biblio.listaVirgulaToList(date_cmd[3]))
                        proc_jos.add(Float.parseFloat(a));

                    ArrayList<Integer> h_sign = new ArrayList<>();
                    for (String a : Biblio.listaVirgulaToList(date_cmd[4]))
                        h_sign.add(Integer.parseInt(a));

                    ArrayList<Integer> w_sign = new ArrayList<>();
                    for (String a : Biblio.listaVirgulaToList(date_cmd[5]))
                        w_sign.add(Integer.parseInt(a));

                    // All five lists are padded to the longest one so index i describes one
                    // signature in every list. Example: pages [1, 2] with single values elsewhere
                    // give size 2, so the second signature gets right and bottom 0.0 and height
                    // and width 100.
                    int max_size = 0;

                    if (max_size < w_sign.size())
                        max_size = w_sign.size();

                    if (max_size < h_sign.size())
                        max_size = h_sign.size();

                    if (max_size < proc_jos.size())
                        max_size = proc_jos.size();

                    if (max_size < proc_dreapta.size())
                        max_size = proc_dreapta.size();

                    if (max_size < nr_pagina.size())
                        max_size = nr_pagina.size();

                    if (w_sign.size() < max_size) {
                        int diff = max_size - w_sign.size();
                        for (int i = 0; i < diff; i++)
                            w_sign.add(100);
                    }

                    if (h_sign.size() < max_size) {
                        int diff = max_size - h_sign.size();
                        for (int i = 0; i < diff; i++)
                            h_sign.add(100);
                    }

                    if (proc_jos.size() < max_size) {
                        int diff = max_size - proc_jos.size();
                        for (int i = 0; i < diff; i++)
                            proc_jos.add(0.0f);
                    }

                    if (proc_dreapta.size() < max_size) {
                        int diff = max_size - proc_dreapta.size();
                        for (int i = 0; i < diff; i++)
                            proc_dreapta.add(0.0f);
                    }

                    if (nr_pagina.size() < max_size) {
                        int diff = max_size - nr_pagina.size();
                        for (int i = 0; i < diff; i++)
                            nr_pagina.add(1);
                    }

                    String tip = date_cmd[6];

                    intent.putExtra("cod_fisier", cod_fisier);
                    intent.putExtra("e_arhivat", true);

                    // The Float lists become float[] extras; a null element would become 0.0f.
                    intent.putExtra("signPercentBottom", ArrayUtils.toPrimitive(proc_jos.toArray(new Float[0]), 0.0f));
                    intent.putExtra("signPercentRight", ArrayUtils.toPrimitive(proc_dreapta.toArray(new Float[0]), 0.0f));
                    // These three lists travel as Serializable ArrayList extras, not primitive
                    // arrays.
                    intent.putExtra("nrPaginaSign", nr_pagina);
                    intent.putExtra("h_sign", h_sign);
                    intent.putExtra("w_sign", w_sign);
                    intent.putExtra("tip", tip);

                    // A service has no activity task of its own, so starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e){
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show());
                }

                // The user path ends here, so the role path never runs for a title with a
                // non-empty [2].
                return;
            } else if (estePentruRol) {
                abreviereCodFiscalUser = "undefined";
                if (Biblio.getOapplic_cf() != null)
                    if (!Biblio.getOapplic_cf().isEmpty())
                        abreviereCodFiscalUser = Biblio.getOapplic_cf();
                if (!abreviereCodFiscalUser.contentEquals(titleComponents[0])) {
                    if (!titleComponents[0].contentEquals("welsabex"))
                        return;
                }

                rolNotificare = titleComponents[1];
                abreviereRolUser = "undefined";
                if (Biblio.getOapplic_abreviere() != null)
                    if (!Biblio.getOapplic_abreviere().isEmpty())
                        abreviereRolUser = Biblio.getOapplic_abreviere();

                if (!abreviereRolUser.contentEquals(rolNotificare))
                    return;

                deviceId = Biblio.GetDeviceID(getApplicationContext());
                // Unlike the user path, a signPDF title here is shown as an ordinary notification
                // and never opens the signing screen.
                if (!titleComponents[3].contains("refreshTransportMobil"))
                    showNotification(titleComponents[3], body);

                if (titleComponents[3].contains("refreshTransportMobil") && !title.contains(deviceId))
                    updateMyActivity(getApplicationContext(), body);
            } else {
                abreviereCodFiscalUser = "undefined";
                if (Biblio.getOapplic_cf() != null)
                    if (!Biblio.getOapplic_cf().isEmpty())
                        abreviereCodFiscalUser = Biblio.getOapplic_cf();
                if (!abreviereCodFiscalUser.contentEquals(titleComponents[0])) {
                    if (!titleComponents[0].contentEquals("welsabex"))
                        return;
                }

                deviceId = Biblio.GetDeviceID(getApplicationContext());
                if (!titleComponents[3].contains("refreshTransportMobil"))
                    showNotification(titleComponents[3], body);

                if (titleComponents[3].contains("refreshTransportMobil") && !title.contains(deviceId))
                    updateMyActivity(getApplicationContext(), body);
            }
        }
    }

    /**
     * Sends the body as the "message" extra of an implicit broadcast with action
     * modulTransportListener, so only receivers registered for that action get it.
     */
    static void updateMyActivity(Context context,String mesaj) {
        Intent intent = new Intent("modulTransportListener");
        intent.putExtra("message",mesaj);
        context.sendBroadcast(intent);
    }
}
