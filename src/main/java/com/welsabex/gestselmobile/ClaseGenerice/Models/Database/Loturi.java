/*
 * Holds one Loturi record, with a public UPD_ flag for each column that its setter raises to true.
 * The constructor sets each value and its flag from paired arguments, and each setter then
 * overwrites the value and raises the matching flag. No shown method lowers a flag, so any reset
 * has to happen by assigning the public fields directly.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.math.BigDecimal;
import java.sql.Date;

public class Loturi {



    /**
     * These false initializers run before the constructor body. The body then overwrites every
     * flag with the paired argument, so each flag starts with whatever the caller passes.
     */
    public boolean UPD_SERIAPROD = false;
    public boolean UPD_DETALII = false;
    public boolean UPD_OBSLOT = false;
    public boolean UPD_USER_FINAL = false;
    public boolean UPD_USER_VALID = false;
    public boolean UPD_slstamp = false;
    public boolean UPD_slactstamp = false;
    public boolean UPD_slstatus = false;
    public boolean UPD_slid = false;

    /**
     * The values are private, so after construction the only way to change one is through its
     * setter. That keeps each value and its UPD_ flag in step.
     */
    private String _SERIAPROD;
    private String _DETALII;
    private String _OBSLOT;
    private BigDecimal _USER_FINAL;
    private BigDecimal _USER_VALID;
    private Date _slstamp;
    private Date _slactstamp;
    private int _slstatus;
    private int _slid;

    /**
     * Arguments come in value-and-flag pairs, in column order. Through Biblio.nvl, Strings fall
     * back to the empty string, the two BigDecimal values to BigDecimal.ZERO, and the dates to the
     * Biblio.getSqlData19000101 value. For example, passing null and false for USER_FINAL stores
     * the nvl result for null with ZERO, and leaves UPD_USER_FINAL false.
     */
    public Loturi(String SERIAPROD, boolean UPD_SERIAPROD, String DETALII, boolean UPD_DETALII, String OBSLOT, boolean UPD_OBSLOT, BigDecimal USER_FINAL, boolean UPD_USER_FINAL, BigDecimal USER_VALID, boolean UPD_USER_VALID, Date slstamp, boolean UPD_slstamp, Date slactstamp, boolean UPD_slactstamp, int slstatus, boolean UPD_slstatus, int slid, boolean UPD_slid) {
        this._SERIAPROD = (String) Biblio.nvl(SERIAPROD,"");
        this.UPD_SERIAPROD = UPD_SERIAPROD;
        this._DETALII = (String) Biblio.nvl(DETALII,"");
        this.UPD_DETALII = UPD_DETALII;
        this._OBSLOT = (String) Biblio.nvl(OBSLOT,"");
        this.UPD_OBSLOT = UPD_OBSLOT;
        this._USER_FINAL =  (BigDecimal) Biblio.nvl(USER_FINAL,BigDecimal.ZERO);
        this.UPD_USER_FINAL = UPD_USER_FINAL;
        this._USER_VALID = (BigDecimal) Biblio.nvl(USER_VALID,BigDecimal.ZERO);
        this.UPD_USER_VALID = UPD_USER_VALID;
        this._slstamp = (Date) Biblio.nvl(slstamp,Biblio.getSqlData19000101());
        this.UPD_slstamp = UPD_slstamp;
        this._slactstamp = (Date) Biblio.nvl(slactstamp,Biblio.getSqlData19000101());
        this.UPD_slactstamp = UPD_slactstamp;
        // slstatus and slid are primitive ints, so they are stored as passed, with no nvl call.
        this._slstatus = slstatus;
        this.UPD_slstatus = UPD_slstatus;
        this._slid = slid;
        this.UPD_slid = UPD_slid;
    }

    public String getSERIAPROD() {
        return this._SERIAPROD;
    }

    /**
     * The flag is raised even when the new value is null or equals the old one; no comparison is
     * made.
     */
    public void setSERIAPROD(String value) {
        this._SERIAPROD = value;
        this.UPD_SERIAPROD = true;
    }

    public String getDETALII() {
        return this._DETALII;
    }

    public void setDETALII(String value) {
        this._DETALII = value;
        this.UPD_DETALII = true;
    }

    public String getOBSLOT() {
        return this._OBSLOT;
    }

    public void setOBSLOT(String value) {
        this._OBSLOT = value;
        this.UPD_OBSLOT = true;
    }

    public BigDecimal getUSER_FINAL() {
        return this._USER_FINAL;
    }

    public void setUSER_FINAL(BigDecimal value) {
        this._USER_FINAL = value;
        this.UPD_USER_FINAL = true;
    }

    public BigDecimal getUSER_VALID() {
        return this._USER_VALID;
    }

    public void setUSER_VALID(BigDecimal value) {
        this._USER_VALID = value;
        this.UPD_USER_VALID = true;
    }

    public Date getslstamp() {
        return this._slstamp;
    }

    public void setslstamp(Date value) {
        this._slstamp = value;
        this.UPD_slstamp = true;
    }

    public Date getslactstamp() {
        return this._slactstamp;
    }

    public void setslactstamp(Date value) {
        this._slactstamp = value;
        this.UPD_slactstamp = true;
    }

    public int getslstatus() {
        return this._slstatus;
    }

    public void setslstatus(int value) {
        this._slstatus = value;
        this.UPD_slstatus = true;
    }

    public int getslid() {
        return this._slid;
    }

    public void setslid(int value) {
        this._slid = value;
        this.UPD_slid = true;
    }
}
