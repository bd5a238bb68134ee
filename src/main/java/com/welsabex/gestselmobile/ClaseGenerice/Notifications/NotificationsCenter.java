package com.welsabex.gestselmobile.ClaseGenerice.Notifications;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Notifications.Builders.SenderBuilder;

public class NotificationsCenter {
    protected Context ctx;

    public NotificationsCenter(Context ctx){
        this.ctx = ctx;
    }

    public SenderBuilder getSenderBuilder(){
        SenderBuilder senderBuilder = new SenderBuilder();
        return senderBuilder.setCtx(ctx);
    }

    public boolean sendNotification(Sender sender){
        try{
            if (!sender.getIdUser().contentEquals(Biblio.getOapplic_iduser().toBigInteger().toString())) {
                sender.execute().get();
            }
            return true;
        }
        catch (Exception ex){
            return false;
        }
    }
}
