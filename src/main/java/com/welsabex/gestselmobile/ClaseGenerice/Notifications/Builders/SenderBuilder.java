/*
 * Collects the notification fields through chained setters and then builds a Sender from them in
 * createSender. Each string setter turns null or empty input into "", so the Sender never receives
 * a null string. Setters can be called in any order, and any field left unset keeps its default of
 * "" or false.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Notifications.Builders;

import android.content.Context;

import com.welsabex.gestselmobile.ClaseGenerice.Notifications.Sender;

public class SenderBuilder {
    private Context ctx;
    private String cfClient = "";
    private String grupUtilizatori = "";
    private String idUser = "";
    private String titlu = "";
    private String mesaj = "";
    private String ecran = "";
    private String extra = "";
    private boolean sendDesktop = false;

    public SenderBuilder setCtx(Context ctx) {
        this.ctx = ctx;
        return this;
    }
    public SenderBuilder setCfClient(String cfClient) {
        if(cfClient != null && !cfClient.isEmpty())
            this.cfClient = cfClient;
        else
            this.cfClient = "";
        return this;
    }
    public SenderBuilder setGrupUtilizatori(String grupUtilizatori) {
        if(grupUtilizatori != null && !grupUtilizatori.isEmpty())
            this.grupUtilizatori = grupUtilizatori;
        else
            this.grupUtilizatori = "";
        return this;
    }
    public SenderBuilder setIdUser(String idUser) {
        if(idUser != null && !idUser.isEmpty())
            this.idUser = idUser;
        else
            this.idUser = "";
        return this;
    }
    public SenderBuilder setTitlu(String titlu) {
        if(titlu != null && !titlu.isEmpty())
            this.titlu = titlu;
        else
            this.titlu = "";
        return this;
    }

    public SenderBuilder setEcran(String ecran) {
        if(ecran != null && !ecran.isEmpty())
            this.ecran = ecran;
        else
            this.ecran = "";
        return this;
    }

    public SenderBuilder setExtra(String extra) {
        if(extra != null && !extra.isEmpty())
            this.extra = extra;
        else
            this.extra = "";
        return this;
    }

    /**
     * A message longer than 1024 characters keeps its first 1020 characters and gets "..."
     * appended. For example, 1500 characters become 1020 + 3 = 1023. A message of exactly 1024
     * characters is kept whole. Inside this branch the Math.min always yields 1020.
     */
    public SenderBuilder setMesaj(String mesaj) {
        if(mesaj != null && !mesaj.isEmpty()) {
            if (mesaj.length() > 1024){
                mesaj = mesaj.substring(0, Math.min(mesaj.length(), 1020));
                this.mesaj = mesaj + "...";
            } else
                this.mesaj = mesaj;
        }
        else
            this.mesaj = "";
        return this;
    }
    public SenderBuilder setSendDesktop(boolean sendDesktop) {
        this.sendDesktop = sendDesktop;
        return this;
    }

    /**
     * ctx is passed as it was set, so it stays null if setCtx was never called. sendDesktop comes
     * before ecran and extra here, which matches the Sender constructor's parameter order.
     */
    public Sender createSender(){
        return new Sender(ctx, cfClient, grupUtilizatori, idUser, titlu, mesaj, sendDesktop, ecran, extra);
    }
}
