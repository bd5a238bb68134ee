/*
 * Accumulates the columns of a Tippart, each paired with an UPD_ flag that its setter turns true,
 * and passes every value and flag to one Tippart constructor in createTippart. Setters chain by
 * returning this and may run in any order. Flags are never reset, so the builder carries its state
 * into every later build.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tippart;

import java.math.BigDecimal;
import java.sql.Date;

public class TippartBuilder {

    /**
     * Unset columns keep Java defaults, and their flags stay false: 0 for slid and slstatus, null
     * for the BigDecimal, Date and String fields, and false for PROC_GRUPE.
     */
    private  int slid;
    private boolean UPD_slid = false;
    private  BigDecimal TIP_PARTEN;
    private boolean UPD_TIP_PARTEN = false;
    private  Date slstamp;
    private boolean UPD_slstamp = false;
    private  String COD_TIP_P;
    private boolean UPD_COD_TIP_P = false;
    private  String DEN_TIP_P;
    private boolean UPD_DEN_TIP_P = false;
    private  BigDecimal PROCENT;
    private boolean UPD_PROCENT = false;
    private  Date slactstamp;
    private boolean UPD_slactstamp = false;
    private  int slstatus;
    private boolean UPD_slstatus = false;
    private  boolean PROC_GRUPE;
    private boolean UPD_PROC_GRUPE = false;


    public TippartBuilder setslid(int slid) {
        this.slid = slid;
        this.UPD_slid = true;
        return this;
    }


    public TippartBuilder setTIP_PARTEN(BigDecimal TIP_PARTEN) {
        this.TIP_PARTEN = TIP_PARTEN;
        this.UPD_TIP_PARTEN = true;
        return this;
    }


    public TippartBuilder setslstamp(Date slstamp) {
        this.slstamp = slstamp;
        this.UPD_slstamp = true;
        return this;
    }


    public TippartBuilder setCOD_TIP_P(String COD_TIP_P) {
        this.COD_TIP_P = COD_TIP_P;
        this.UPD_COD_TIP_P = true;
        return this;
    }


    public TippartBuilder setDEN_TIP_P(String DEN_TIP_P) {
        this.DEN_TIP_P = DEN_TIP_P;
        this.UPD_DEN_TIP_P = true;
        return this;
    }


    /**
     * PROCENT is stored exactly as given; nothing here limits its range or scale.
     */
    public TippartBuilder setPROCENT(BigDecimal PROCENT) {
        this.PROCENT = PROCENT;
        this.UPD_PROCENT = true;
        return this;
    }


    public TippartBuilder setslactstamp(Date slactstamp) {
        this.slactstamp = slactstamp;
        this.UPD_slactstamp = true;
        return this;
    }


    public TippartBuilder setslstatus(int slstatus) {
        this.slstatus = slstatus;
        this.UPD_slstatus = true;
        return this;
    }


    public TippartBuilder setPROC_GRUPE(boolean PROC_GRUPE) {
        this.PROC_GRUPE = PROC_GRUPE;
        this.UPD_PROC_GRUPE = true;
        return this;
    }


    public Tippart createTippart() {
        // Arguments alternate value and flag in field declaration order. slid and UPD_slid share
        // the first line but are still two separate positional arguments.
        Tippart _tippart = new Tippart(slid, UPD_slid,
        TIP_PARTEN,
        UPD_TIP_PARTEN,
        slstamp,
        UPD_slstamp,
        COD_TIP_P,
        UPD_COD_TIP_P,
        DEN_TIP_P,
        UPD_DEN_TIP_P,
        PROCENT,
        UPD_PROCENT,
        slactstamp,
        UPD_slactstamp,
        slstatus,
        UPD_slstatus,
        PROC_GRUPE,
        UPD_PROC_GRUPE
        );

        return _tippart;
    }
}
