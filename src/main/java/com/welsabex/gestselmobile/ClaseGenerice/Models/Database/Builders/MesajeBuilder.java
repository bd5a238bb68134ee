/*
 * Builds a Mesaje object from fields given one by one, recording for each field whether its setter
 * was called. Each setter stores the value, sets the paired UPD_ flag and returns this for
 * chaining. createMesaje then passes all eleven values, each followed by its flag, to the Mesaje
 * constructor.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Mesaje;

import java.sql.Date;

public class MesajeBuilder {

    /**
     * These are the field values. Unset ones keep Java defaults: null for the Strings and Dates, 0
     * for the ints.
     */
    private String  COD_MSG;

    private int  UFROM;

    private int  UTO;

    private int  slid;

    private Date  DATA;

    private String  SUBIECT;

    private Date  slstamp;

    private String  MESAJ;

    /**
     * CITIT is a primitive boolean, so setCITIT(false) and never calling setCITIT both leave false
     * here and differ only through UPD_CITIT.
     */
    private boolean  CITIT;

    private Date  slactstamp;

    private int  slstatus;

    private boolean  UPD_COD_MSG;
    private boolean  UPD_UFROM;
    private boolean  UPD_UTO;
    private boolean  UPD_slid;
    private boolean  UPD_DATA;
    private boolean  UPD_SUBIECT;
    private boolean  UPD_slstamp;
    private boolean  UPD_MESAJ;
    private boolean  UPD_CITIT;
    private boolean  UPD_slactstamp;
    private boolean  UPD_slstatus;

    /**
     * Every flag starts false, so a new builder has no field marked as set. The values themselves
     * are left at their defaults.
     */
    public MesajeBuilder() {
            UPD_COD_MSG = false;
            UPD_UFROM = false;
            UPD_UTO = false;
            UPD_slid = false;
            UPD_DATA = false;
            UPD_SUBIECT = false;
            UPD_slstamp = false;
            UPD_MESAJ = false;
            UPD_CITIT = false;
            UPD_slactstamp = false;
            UPD_slstatus = false;

    }


    /**
     * Like every setter below, this marks the field as set even when value is null, and a later
     * call overwrites the earlier value.
     */
    public MesajeBuilder setCOD_MSG(String  value) {
            this.COD_MSG = value;
            UPD_COD_MSG = true;
        return this;
    }
    public MesajeBuilder setUFROM(int  value) {
            this.UFROM = value;
            UPD_UFROM = true;
        return this;
    }
    public MesajeBuilder setUTO(int  value) {
            this.UTO = value;
            UPD_UTO = true;
        return this;
    }
    public MesajeBuilder setslid(int  value) {
            this.slid = value;
            UPD_slid = true;
        return this;
    }
    public MesajeBuilder setDATA(Date  value) {
            this.DATA = value;
            UPD_DATA = true;
        return this;
    }
    public MesajeBuilder setSUBIECT(String  value) {
            this.SUBIECT = value;
            UPD_SUBIECT = true;
        return this;
    }
    public MesajeBuilder setslstamp(Date  value) {
            this.slstamp = value;
            UPD_slstamp = true;
        return this;
    }
    public MesajeBuilder setMESAJ(String  value) {
            this.MESAJ = value;
            UPD_MESAJ = true;
        return this;
    }
    public MesajeBuilder setCITIT(boolean  value) {
            this.CITIT = value;
            UPD_CITIT = true;
        return this;
    }
    public MesajeBuilder setslactstamp(Date  value) {
            this.slactstamp = value;
            UPD_slactstamp = true;
        return this;
    }
    public MesajeBuilder setslstatus(int  value) {
            this.slstatus = value;
            UPD_slstatus = true;
        return this;
    }

      /**
       * The argument order interleaves each value with its flag (COD_MSG, then UPD_COD_MSG, and so
       * on) following the field declaration order, which the Mesaje constructor must match. Two
       * same-typed arguments swapped here would still compile. State is kept, so repeated calls
       * give objects with identical contents.
       */
      public Mesaje createMesaje() {
            return new Mesaje(COD_MSG,UPD_COD_MSG,UFROM,UPD_UFROM,UTO,UPD_UTO,slid,UPD_slid,DATA,UPD_DATA,SUBIECT,UPD_SUBIECT,slstamp,UPD_slstamp,MESAJ,UPD_MESAJ,CITIT,UPD_CITIT,slactstamp,UPD_slactstamp,slstatus,UPD_slstatus);
    }

}
