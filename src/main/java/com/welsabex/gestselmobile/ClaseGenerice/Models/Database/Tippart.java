/*
 * Holds nine values, each paired with a public UPD_ flag that records whether the value was
 * changed through its setter. The constructor fills values and flags from a positional varargs
 * list, handing each slot to Biblio.nvl with a default of the field's type. Each setter stores its
 * value and raises the matching flag. Callers can read the flags to tell which values were touched
 * after construction, and can reset them directly since they are public.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.math.BigDecimal;

public class Tippart {

    /**
     * Slots alternate value then flag, in the order slid, TIP_PARTEN, slstamp, COD_TIP_P,
     * DEN_TIP_P, PROCENT, slactstamp, slstatus, PROC_GRUPE, for 18 slots in all. Any arguments
     * beyond the 18th are never read.
     */
    public Tippart(Object... _params) {
        Object o;
        // i advances only when a slot exists, so once the array runs out every later read passes
        // null to Biblio.nvl together with that field's default.
        int i = 0;Integer defint = 0;Boolean defbool=false;
        // Example: new Tippart(7, false) reads 7 for slid from slot 0 and false for UPD_slid from
        // slot 1. The remaining 16 reads find i equal to 2, which is not below the length, and
        // pass null with defaults such as BigDecimal.ZERO, "" and Biblio.getSqlData19000101().
        o = _params.length > i ? _params[i++] : null;this.slid = Biblio.nvl(o, defint);
        o = _params.length > i ? _params[i++] : null;this.UPD_slid=Biblio.nvl(o, defbool);
        o = _params.length > i ? _params[i++] : null;this.TIP_PARTEN = Biblio.nvl(o, BigDecimal.ZERO);
        o = _params.length > i ? _params[i++] : null;this.UPD_TIP_PARTEN=Biblio.nvl(o, defbool);
        o = _params.length > i ? _params[i++] : null;this.slstamp = Biblio.nvl(o,Biblio.getSqlData19000101());
        o = _params.length > i ? _params[i++] : null;this.UPD_slstamp=Biblio.nvl(o, defbool);
        o = _params.length > i ? _params[i++] : null;this.COD_TIP_P = Biblio.nvl(o, "");
        o = _params.length > i ? _params[i++] : null;this.UPD_COD_TIP_P=Biblio.nvl(o, defbool);
        o = _params.length > i ? _params[i++] : null;this.DEN_TIP_P = Biblio.nvl(o, "");
        o = _params.length > i ? _params[i++] : null;this.UPD_DEN_TIP_P=Biblio.nvl(o, defbool);
        o = _params.length > i ? _params[i++] : null;this.PROCENT = Biblio.nvl(o, BigDecimal.ZERO);
        o = _params.length > i ? _params[i++] : null;this.UPD_PROCENT=Biblio.nvl(o, defbool);
        o = _params.length > i ? _params[i++] : null;this.slactstamp = Biblio.nvl(o,Biblio.getSqlData19000101());
        o = _params.length > i ? _params[i++] : null;this.UPD_slactstamp=Biblio.nvl(o, defbool);
        o = _params.length > i ? _params[i++] : null;this.slstatus = Biblio.nvl(o, defint);
        o = _params.length > i ? _params[i++] : null;this.UPD_slstatus=Biblio.nvl(o, defbool);
        o = _params.length > i ? _params[i++] : null;this.PROC_GRUPE=Biblio.nvl(o, defbool);
        o = _params.length > i ? _params[i++] : null;this.UPD_PROC_GRUPE=Biblio.nvl(o, defbool);
    }

    /**
     * Values are private and reached through accessors. The UPD_ flags are public fields
     * initialised to false and then overwritten by the constructor from the odd-numbered slots.
     */
    private int slid;
    public boolean UPD_slid = false;

    private BigDecimal TIP_PARTEN;
    public boolean UPD_TIP_PARTEN = false;

    private java.sql.Date slstamp;
    public boolean UPD_slstamp = false;

    private String COD_TIP_P;
    public boolean UPD_COD_TIP_P = false;

    private String DEN_TIP_P;
    public boolean UPD_DEN_TIP_P = false;

    private BigDecimal PROCENT;
    public boolean UPD_PROCENT = false;

    private java.sql.Date slactstamp;
    public boolean UPD_slactstamp = false;

    private int slstatus;
    public boolean UPD_slstatus = false;

    private boolean PROC_GRUPE;
    public boolean UPD_PROC_GRUPE = false;

    public int getslid () {
        return slid;
    }
    /**
     * Every setter follows this pattern: store the value, then set its UPD_ flag to true, even
     * when the new value equals the old one.
     */
    public void setslid (int slid_) {
        this.slid=slid_;
        this.UPD_slid=true;
    }

    public BigDecimal getTIP_PARTEN () {
        return TIP_PARTEN;
    }
    public void setTIP_PARTEN (BigDecimal TIP_PARTEN_) {
        this.TIP_PARTEN=TIP_PARTEN_;
        this.UPD_TIP_PARTEN=true;
    }

    public java.sql.Date getslstamp () {
        return slstamp;
    }
    public void setslstamp (java.sql.Date slstamp_) {
        this.slstamp=slstamp_;
        this.UPD_slstamp=true;
    }

    public String getCOD_TIP_P () {
        return COD_TIP_P;
    }
    public void setCOD_TIP_P (String COD_TIP_P_) {
        this.COD_TIP_P=COD_TIP_P_;
        this.UPD_COD_TIP_P=true;
    }

    public String getDEN_TIP_P () {
        return DEN_TIP_P;
    }
    public void setDEN_TIP_P (String DEN_TIP_P_) {
        this.DEN_TIP_P=DEN_TIP_P_;
        this.UPD_DEN_TIP_P=true;
    }

    public BigDecimal getPROCENT () {
        return PROCENT;
    }
    public void setPROCENT (BigDecimal PROCENT_) {
        this.PROCENT=PROCENT_;
        this.UPD_PROCENT=true;
    }

    public java.sql.Date getslactstamp () {
        return slactstamp;
    }
    public void setslactstamp (java.sql.Date slactstamp_) {
        this.slactstamp=slactstamp_;
        this.UPD_slactstamp=true;
    }

    public int getslstatus () {
        return slstatus;
    }
    public void setslstatus (int slstatus_) {
        this.slstatus=slstatus_;
        this.UPD_slstatus=true;
    }

    /**
     * This boolean uses the get prefix rather than is. Its setter marks UPD_PROC_GRUPE in the same
     * way as the other setters.
     */
    public boolean getPROC_GRUPE () {
        return PROC_GRUPE;
    }
    public void setPROC_GRUPE (boolean PROC_GRUPE_) {
        this.PROC_GRUPE=PROC_GRUPE_;
        this.UPD_PROC_GRUPE=true;
    }
}
