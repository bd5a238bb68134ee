/*
 * Carries a selected product record together with its tube type as one mutable object; both fields
 * start null and are filled only through the setters.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Events;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ModulGestButelii.Models.TipTub;

public class EvenimentSelectieProdus {
    Nomencla produs;
    TipTub tipTub;

    public Nomencla getProdus() {
        return produs;
    }

    public void setProdus(Nomencla produs) {
        this.produs = produs;
    }

    public TipTub getTipTub() {
        return tipTub;
    }

    public void setTipTub(TipTub tipTub) {
        this.tipTub = tipTub;
    }
}
