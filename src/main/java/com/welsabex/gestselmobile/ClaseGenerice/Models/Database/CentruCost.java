/*
 * Holds one CentruCost record in private fields behind getters and setters. Defaults are applied
 * only at construction, through Biblio.nvl. Nothing tracks changes; a setter simply overwrites its
 * field.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.sql.Date;

public class CentruCost {



    private boolean inactiv;
    private String cod_extern;
    private String cod_cc;
    private String den_cc;
    private String cod_caen;
    private Date slstamp;
    private Date slactstamp;
    private int slstatus;
    private int slid;

    /**
     * inactiv arrives as a boxed Boolean, so a caller can pass null. Biblio.nvl gets false as its
     * fallback, and the (boolean) cast unboxes the result into the primitive field. Strings fall
     * back to the empty string and dates to the Biblio.getSqlData19000101 value. The two int
     * parameters are primitives and cannot be null.
     */
    public CentruCost(Boolean inactiv, String cod_extern, String cod_cc, String den_cc, String cod_caen, Date slstamp, Date slactstamp, int slstatus, int slid) {
        this.inactiv = (boolean) Biblio.nvl(inactiv,false);
        this.cod_extern = (String) Biblio.nvl(cod_extern,"");
        this.cod_cc = (String) Biblio.nvl(cod_cc,"");
        this.den_cc = (String) Biblio.nvl(den_cc,"");
        this.cod_caen = (String) Biblio.nvl(cod_caen,"");
        this.slstamp = (Date) Biblio.nvl(slstamp,Biblio.getSqlData19000101());
        this.slactstamp =  (Date) Biblio.nvl(slactstamp,Biblio.getSqlData19000101());
        this.slstatus = (int) Biblio.nvl(slstatus,0);
        this.slid = (int) Biblio.nvl(slid,0);
    }

    public boolean isInactiv() {
        return inactiv;
    }

    /**
     * This takes a primitive boolean, so unlike the constructor it can never receive null.
     */
    public void setInactiv(boolean inactiv) {
        this.inactiv = inactiv;
    }

    public String getCod_extern() {
        return cod_extern;
    }

    /**
     * The String and Date setters keep null as passed; the constructor fallbacks are not
     * reapplied.
     */
    public void setCod_extern(String cod_extern) {
        this.cod_extern = cod_extern;
    }

    public String getCod_cc() {
        return cod_cc;
    }

    public void setCod_cc(String cod_cc) {
        this.cod_cc = cod_cc;
    }

    public String getDen_cc() {
        return den_cc;
    }

    public void setDen_cc(String den_cc) {
        this.den_cc = den_cc;
    }

    public String getCod_caen() {
        return cod_caen;
    }

    public void setCod_caen(String cod_caen) {
        this.cod_caen = cod_caen;
    }

    public Date getSlstamp() {
        return slstamp;
    }

    public void setSlstamp(Date slstamp) {
        this.slstamp = slstamp;
    }

    public Date getSlactstamp() {
        return slactstamp;
    }

    public void setSlactstamp(Date slactstamp) {
        this.slactstamp = slactstamp;
    }

    public int getSlstatus() {
        return slstatus;
    }

    public void setSlstatus(int slstatus) {
        this.slstatus = slstatus;
    }

    public int getSlid() {
        return slid;
    }

    public void setSlid(int slid) {
        this.slid = slid;
    }
}
