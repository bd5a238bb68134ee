/*
 * Pairs a chosen gas with a tube type in one mutable holder; both fields stay null until their
 * setters run, and nothing here checks them.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Events;

import com.welsabex.gestselmobile.ModulGestButelii.Models.Gaz;
import com.welsabex.gestselmobile.ModulGestButelii.Models.TipTub;

public class EvenimentSelectieTipTub {
    Gaz gaz;
    TipTub tipTub;

    public Gaz getGaz() {
        return gaz;
    }

    public void setGaz(Gaz gaz) {
        this.gaz = gaz;
    }

    public TipTub getTipTub() {
        return tipTub;
    }

    public void setTipTub(TipTub tipTub) {
        this.tipTub = tipTub;
    }
}
