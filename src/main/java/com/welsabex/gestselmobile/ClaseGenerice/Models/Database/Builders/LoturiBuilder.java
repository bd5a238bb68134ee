/*
 * Collects the fields of a Loturi row one setter at a time and hands them to the Loturi
 * constructor. Each setter stores its value, raises the matching UPD_ flag and returns the
 * builder. Calls can therefore be chained in any order before createLoturi, which passes every
 * value next to its flag.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Loturi;

import java.math.BigDecimal;
import java.sql.Date;

public class LoturiBuilder {

    /**
     * Values are held until createLoturi. Any value not set stays at its Java default: null for
     * the objects and 0 for the two ints.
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
     * There is one flag per value, false until its setter runs, so Loturi receives a way to tell
     * an explicit null or 0 from a value never set. Nothing clears a flag once it is raised.
     */
    private boolean UPD_SERIAPROD = false;
    private boolean UPD_DETALII = false;
    private boolean UPD_OBSLOT = false;
    private boolean UPD_USER_FINAL = false;
    private boolean UPD_USER_VALID = false;
    private boolean UPD_slstamp = false;
    private boolean UPD_slactstamp = false;
    private boolean UPD_slstatus = false;
    private boolean UPD_slid = false;
    
    
    public LoturiBuilder() {
    }

    /**
     * The flag is raised even for null, so set_SERIAPROD(null) still counts as set.
     */
    public LoturiBuilder set_SERIAPROD(String _SERIAPROD) {
        this._SERIAPROD = _SERIAPROD;
        UPD_SERIAPROD = true;
        return this;
    }

    public LoturiBuilder set_DETALII(String _DETALII) {
        this._DETALII = _DETALII;
        UPD_DETALII = true;
        return this;
    }

    public LoturiBuilder set_OBSLOT(String _OBSLOT) {
        this._OBSLOT = _OBSLOT;
        UPD_OBSLOT = true;
        return this;
    }

    public LoturiBuilder set_USER_FINAL(BigDecimal _USER_FINAL) {
        this._USER_FINAL = _USER_FINAL;
        UPD_USER_FINAL = true;
        return this;
    }

    public LoturiBuilder set_USER_VALID(BigDecimal _USER_VALID) {
        this._USER_VALID = _USER_VALID;
        UPD_USER_VALID = true;
        return this;
    }

    public LoturiBuilder set_slstamp(Date _slstamp) {
        this._slstamp = _slstamp;
        UPD_slstamp = true;
        return this;
    }

    public LoturiBuilder set_slactstamp(Date _slactstamp) {
        this._slactstamp = _slactstamp;
        UPD_slactstamp = true;
        return this;
    }

    /**
     * For example, set_slstatus(0) leaves _slstatus at 0 as before but turns UPD_slstatus true,
     * which is the only difference from not calling it.
     */
    public LoturiBuilder set_slstatus(int _slstatus) {
        this._slstatus = _slstatus;
        UPD_slstatus = true;
        return this;
    }

    public LoturiBuilder set_slid(int _slid) {
        this._slid = _slid;
        UPD_slid = true;
        return this;
    }

    /**
     * Arguments go as value, flag pairs in the declared field order, and the Loturi constructor
     * must take them in that same positional order. The builder is not reset, so calling this
     * again yields an object with the same values and flags.
     */
    public Loturi createLoturi() {
        return new Loturi(_SERIAPROD, UPD_SERIAPROD,_DETALII, UPD_DETALII,
                _OBSLOT, UPD_OBSLOT,_USER_FINAL, UPD_USER_FINAL,
                _USER_VALID, UPD_USER_VALID,_slstamp, UPD_slstamp,
                _slactstamp, UPD_slactstamp,_slstatus, UPD_slstatus,
                _slid, UPD_slid);
    }

}
