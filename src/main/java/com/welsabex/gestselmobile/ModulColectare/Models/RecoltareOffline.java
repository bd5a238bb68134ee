/*
 * Adds to a Recoltare a sincronizat flag that is set at construction and can be changed through
 * its setter. All other fields and validare are inherited unchanged.
 */
package com.welsabex.gestselmobile.ModulColectare.Models;

import java.util.Date;

public class RecoltareOffline extends Recoltare{
    /**
     * Package-access field, so classes in this package can read and write it directly.
     */
    boolean sincronizat;

    public RecoltareOffline(String cod, String codCulegator, String codParcela, String codProdus, String codRecipient, Float cantitate, String calitate, Date dataOra,boolean sincronizat) {
        super(cod, codCulegator, codParcela, codProdus, codRecipient, cantitate, calitate, dataOra);
        this.sincronizat = sincronizat;
    }

    public boolean isSincronizat() {
        return sincronizat;
    }

    public void setSincronizat(boolean sincronizat) {
        this.sincronizat = sincronizat;
    }
}
