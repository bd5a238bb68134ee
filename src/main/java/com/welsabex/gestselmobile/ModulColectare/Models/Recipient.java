/*
 * Holds one Recipient reading (quantity, calitate, timestamp and codRecipient) and can render the
 * timestamp as text. None of the values are checked.
 */
package com.welsabex.gestselmobile.ModulColectare.Models;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Recipient {
    /**
     * These fields have package access, so other classes in this package can read and write them
     * without going through the accessors.
     */
    Float cantitate;
    String calitate;
    Date dataOra;
    String codRecipient;

    public Recipient(Float cantitate, String calitate, Date dataOra, String codRecipient) {
        this.cantitate = cantitate;
        this.calitate = calitate;
        this.dataOra = dataOra;
        this.codRecipient = codRecipient;
    }

    public Float getCantitate() {
        return cantitate;
    }

    public void setCantitate(Float cantitate) {
        this.cantitate = cantitate;
    }

    public String getCalitate() {
        return calitate;
    }

    public void setCalitate(String calitate) {
        this.calitate = calitate;
    }

    public Date getDataOra() {
        return dataOra;
    }

    public void setDataOra(Date dataOra) {
        this.dataOra = dataOra;
    }

    public String getCodRecipient() {
        return codRecipient;
    }

    public void setCodRecipient(String codRecipient) {
        this.codRecipient = codRecipient;
    }

    /**
     * Formats dataOra as day.month.year followed by 24-hour time to the second. A new
     * SimpleDateFormat is built on each call, so nothing is shared between calls.
     */
    public String getDataOraAsString(){
        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        return dateFormat.format(this.dataOra);
    }
}
