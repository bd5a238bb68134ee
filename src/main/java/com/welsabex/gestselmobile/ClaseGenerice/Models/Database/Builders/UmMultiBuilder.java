/*
 * Holds the columns of a UmMulti with an UPD_ flag per column and builds the object in one
 * constructor call. Each setter turns its flag true even when the value passed is null. Chained
 * setters may come in any order, and createUmMulti can be called repeatedly, each call reflecting
 * everything set so far.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.UmMulti;

import java.math.BigDecimal;
import java.sql.Date;

public class UmMultiBuilder {

    /**
     * COD_UM, COD_PR_UM and COD are three distinct String columns with their own setters and
     * flags; setting one never touches the others.
     */
    private  String COD_UM;
    private boolean UPD_COD_UM = false;
    private  int slid;
    private boolean UPD_slid = false;
    private  String COD_PR_UM;
    private boolean UPD_COD_PR_UM = false;
    /**
     * COEF_UM is passed through unchanged: the builder neither checks it for zero or null nor
     * rounds it.
     */
    private  BigDecimal COEF_UM;
    private boolean UPD_COEF_UM = false;
    private  String UM;
    private boolean UPD_UM = false;
    private  Date slstamp;
    private boolean UPD_slstamp = false;
    private  String COD;
    private boolean UPD_COD = false;
    private  Date slactstamp;
    private boolean UPD_slactstamp = false;
    private  int slstatus;
    private boolean UPD_slstatus = false;


    public UmMultiBuilder setCOD_UM(String COD_UM) {
        this.COD_UM = COD_UM;
        this.UPD_COD_UM = true;
        return this;
    }


    public UmMultiBuilder setslid(int slid) {
        this.slid = slid;
        this.UPD_slid = true;
        return this;
    }


    public UmMultiBuilder setCOD_PR_UM(String COD_PR_UM) {
        this.COD_PR_UM = COD_PR_UM;
        this.UPD_COD_PR_UM = true;
        return this;
    }


    public UmMultiBuilder setCOEF_UM(BigDecimal COEF_UM) {
        this.COEF_UM = COEF_UM;
        this.UPD_COEF_UM = true;
        return this;
    }


    public UmMultiBuilder setUM(String UM) {
        this.UM = UM;
        this.UPD_UM = true;
        return this;
    }


    public UmMultiBuilder setslstamp(Date slstamp) {
        this.slstamp = slstamp;
        this.UPD_slstamp = true;
        return this;
    }


    public UmMultiBuilder setCOD(String COD) {
        this.COD = COD;
        this.UPD_COD = true;
        return this;
    }


    public UmMultiBuilder setslactstamp(Date slactstamp) {
        this.slactstamp = slactstamp;
        this.UPD_slactstamp = true;
        return this;
    }


    public UmMultiBuilder setslstatus(int slstatus) {
        this.slstatus = slstatus;
        this.UPD_slstatus = true;
        return this;
    }


    public UmMulti createUmMulti() {
        // Arguments alternate value and flag in field order. Because COD_UM, COD_PR_UM, UM and COD
        // are all Strings, putting two of them in the wrong slots would compile and silently swap
        // those columns.
        UmMulti _unmulti = new UmMulti(COD_UM,
        UPD_COD_UM,
        slid, UPD_slid,
        COD_PR_UM,
        UPD_COD_PR_UM,
        COEF_UM,
        UPD_COEF_UM,
        UM,
        UPD_UM,
        slstamp,
        UPD_slstamp,
        COD,
        UPD_COD,
        slactstamp,
        UPD_slactstamp,
        slstatus,
        UPD_slstatus
        );

        return _unmulti;
    }
}
