/*
 * Holds one address record as plain data, with no behaviour beyond defaulting at construction. The
 * constructor is the only place where Biblio.nvl supplies fallbacks. After that, the public fields
 * and their getters and setters are two equal ways to read or change a value, and nothing tracks
 * which fields changed.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.sql.Date;

public class Adresa {



    public String TELEFON;
    public String COD_PARTEN;
    public String LOCALITATE;
    public String COD_JUDET;
    public String ADRESA;
    public String COD_POSTAL;
    public String OBSERVATII;
    public String DEN_PUNCT;
    public String COD_ADRESA;
    /**
     * These are java.sql.Date, as imported. When built through the constructor, both stamps pass
     * through Biblio.nvl with the value from Biblio.getSqlData19000101 as the fallback.
     */
    public Date slstamp;
    public Date slactstamp;
    public int slstatus;
    public int slid;
    /**
     * LAT and LONG are kept as String, so this class does no numeric parsing or range check on
     * them. The constructor fallback for both is the empty string.
     */
    public String LAT;
    public String LONG;

    /**
     * Each argument is passed to Biblio.nvl with a fallback that matches its type: the empty
     * string for every String, the Biblio.getSqlData19000101 value for both dates, and zero for
     * the two ints. The result is then cast back to the field type.
     */
    public Adresa(String TELEFON, String COD_PARTEN, String LOCALITATE, String COD_JUDET, String ADRESA, String COD_POSTAL, String OBSERVATII, String DEN_PUNCT, String COD_ADRESA, Date slstamp, Date slactstamp, int slstatus, int slid, String LAT, String LONG) {
        this.TELEFON = (String) Biblio.nvl(TELEFON, "");
        this.COD_PARTEN = (String) Biblio.nvl(COD_PARTEN, "");
        this.LOCALITATE = (String) Biblio.nvl(LOCALITATE, "");
        this.COD_JUDET = (String) Biblio.nvl(COD_JUDET, "");
        this.ADRESA = (String) Biblio.nvl(ADRESA, "");
        this.COD_POSTAL = (String) Biblio.nvl(COD_POSTAL, "");
        this.OBSERVATII = (String) Biblio.nvl(OBSERVATII, "");
        this.DEN_PUNCT = (String) Biblio.nvl(DEN_PUNCT, "");
        this.COD_ADRESA = (String) Biblio.nvl(COD_ADRESA, "");
        this.slstamp = (Date) Biblio.nvl(slstamp,Biblio.getSqlData19000101());
        this.slactstamp = (Date) Biblio.nvl(slactstamp,Biblio.getSqlData19000101());
        // slstatus and slid are primitive int parameters, so they are autoboxed to Integer for the
        // call and cannot be null. The (int) cast unboxes the Object that nvl returns.
        this.slstatus = (int) Biblio.nvl(slstatus, 0);
        this.slid = (int) Biblio.nvl(slid, 0);
        this.LAT = (String) Biblio.nvl(LAT, "");
        this.LONG = (String) Biblio.nvl(LONG, "");
    }

    public String getTELEFON() {
        return TELEFON;
    }

    /**
     * Setters store the value as given, so a null passed here stays null. The empty-string
     * fallback applies only when an object is constructed.
     */
    public void setTELEFON(String TELEFON) {
        this.TELEFON = TELEFON;
    }

    public String getCOD_PARTEN() {
        return COD_PARTEN;
    }

    public void setCOD_PARTEN(String COD_PARTEN) {
        this.COD_PARTEN = COD_PARTEN;
    }

    public String getLOCALITATE() {
        return LOCALITATE;
    }

    public void setLOCALITATE(String LOCALITATE) {
        this.LOCALITATE = LOCALITATE;
    }

    public String getCOD_JUDET() {
        return COD_JUDET;
    }

    public void setCOD_JUDET(String COD_JUDET) {
        this.COD_JUDET = COD_JUDET;
    }

    public String getADRESA() {
        return ADRESA;
    }

    public void setADRESA(String ADRESA) {
        this.ADRESA = ADRESA;
    }

    public String getCOD_POSTAL() {
        return COD_POSTAL;
    }

    public void setCOD_POSTAL(String COD_POSTAL) {
        this.COD_POSTAL = COD_POSTAL;
    }

    public String getOBSERVATII() {
        return OBSERVATII;
    }

    public void setOBSERVATII(String OBSERVATII) {
        this.OBSERVATII = OBSERVATII;
    }

    public String getDEN_PUNCT() {
        return DEN_PUNCT;
    }

    public void setDEN_PUNCT(String DEN_PUNCT) {
        this.DEN_PUNCT = DEN_PUNCT;
    }

    public String getCOD_ADRESA() {
        return COD_ADRESA;
    }

    public void setCOD_ADRESA(String COD_ADRESA) {
        this.COD_ADRESA = COD_ADRESA;
    }

    public Date getSlstamp() {
        return slstamp;
    }

    /**
     * The Date setters likewise keep null as passed and do not reapply the
     * Biblio.getSqlData19000101 fallback.
     */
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

    public String getLAT() {
        return LAT;
    }

    public void setLAT(String LAT) {
        this.LAT = LAT;
    }

    public String getLONG() {
        return LONG;
    }

    public void setLONG(String LONG) {
        this.LONG = LONG;
    }
}
