/*
 * Holds one vehicle record of 30 typed columns in memory and keeps, for each column, a public UPD_
 * flag that marks it as changed. Each column has a private value, a getter, and a setter that
 * stores the value and raises that column's flag; nothing shown lowers a flag again. The
 * constructor reads values and flags from one positional argument list. A caller can therefore
 * rebuild a loaded row with every flag false, or mark chosen columns as changed from the start.
 * COD_FISA_VECHI keeps the code taken at construction, next to the editable COD_FISA.
 */
package com.welsabex.gestselmobile.ModulFiseAuto.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.math.BigDecimal;
import java.sql.Date;

public class Fiseaut {
    /**
     * Raised by setslid and by a true second constructor argument; being public, a caller can also
     * set or clear it directly.
     */
    public boolean UPD_slid;
    private int slid;

    public int getslid() {
        return slid;
    }

    public void setslid(int value) {
        slid = value;
        // The flag goes up even when the new value equals the old one, so a raised flag means a
        // setter ran, not that the value differs.
        UPD_slid = true;
    }

    public boolean UPD_NR_FISA;
    /**
     * Defaults to a BigDecimal zero when the constructor gets nothing for it.
     */
    private BigDecimal NR_FISA;

    public BigDecimal getNR_FISA() {
        return NR_FISA;
    }

    public void setNR_FISA(BigDecimal value) {
        // A null passed here is stored as is, unlike the constructor, which puts a default in
        // place of null.
        NR_FISA = value;
        UPD_NR_FISA = true;
    }

    public boolean UPD_ID_EXTERN;
    private String ID_EXTERN;

    public String getID_EXTERN() {
        return ID_EXTERN;
    }

    public void setID_EXTERN(String value) {
        ID_EXTERN = value;
        UPD_ID_EXTERN = true;
    }

    public boolean UPD_SERIE_MOTO;
    private String SERIE_MOTO;

    public String getSERIE_MOTO() {
        return SERIE_MOTO;
    }

    public void setSERIE_MOTO(String value) {
        SERIE_MOTO = value;
        UPD_SERIE_MOTO = true;
    }

    public boolean UPD_DISCMANO;
    private BigDecimal DISCMANO;

    public BigDecimal getDISCMANO() {
        return DISCMANO;
    }

    public void setDISCMANO(BigDecimal value) {
        DISCMANO = value;
        UPD_DISCMANO = true;
    }

    public boolean UPD_slstamp;
    /**
     * A java.sql.Date; the constructor fills it from Biblio.getSqlData19000101() when no value is
     * given.
     */
    private Date slstamp;

    public Date getslstamp() {
        // Returns the same mutable Date object held here, so changing it through setTime alters
        // this record while UPD_slstamp stays false.
        return slstamp;
    }

    public void setslstamp(Date value) {
        slstamp = value;
        UPD_slstamp = true;
    }

    public boolean UPD_CAPACIT_CI;
    private BigDecimal CAPACIT_CI;

    public BigDecimal getCAPACIT_CI() {
        return CAPACIT_CI;
    }

    public void setCAPACIT_CI(BigDecimal value) {
        CAPACIT_CI = value;
        UPD_CAPACIT_CI = true;
    }

    public boolean UPD_COD_ADRESA;
    private String COD_ADRESA;

    public String getCOD_ADRESA() {
        return COD_ADRESA;
    }

    public void setCOD_ADRESA(String value) {
        COD_ADRESA = value;
        UPD_COD_ADRESA = true;
    }

    public boolean UPD_SERIE_SASI;
    private String SERIE_SASI;

    public String getSERIE_SASI() {
        return SERIE_SASI;
    }

    public void setSERIE_SASI(String value) {
        SERIE_SASI = value;
        UPD_SERIE_SASI = true;
    }

    public boolean UPD_NR_INMATRI;
    private String NR_INMATRI;

    public String getNR_INMATRI() {
        return NR_INMATRI;
    }

    public void setNR_INMATRI(String value) {
        NR_INMATRI = value;
        UPD_NR_INMATRI = true;
    }

    public boolean UPD_DATACUMPAR;
    private Date DATACUMPAR;

    public Date getDATACUMPAR() {
        return DATACUMPAR;
    }

    public void setDATACUMPAR(Date value) {
        // Stores the reference it is given, so later changes the caller makes to that Date object
        // show up here without raising the flag again.
        DATACUMPAR = value;
        UPD_DATACUMPAR = true;
    }

    public boolean UPD_PUTERE_KW;
    private BigDecimal PUTERE_KW;

    public BigDecimal getPUTERE_KW() {
        return PUTERE_KW;
    }

    public void setPUTERE_KW(BigDecimal value) {
        PUTERE_KW = value;
        UPD_PUTERE_KW = true;
    }

    public boolean UPD_OBSERVATII;
    private String OBSERVATII;

    public String getOBSERVATII() {
        return OBSERVATII;
    }

    public void setOBSERVATII(String value) {
        OBSERVATII = value;
        UPD_OBSERVATII = true;
    }

    public boolean UPD_slstatus;
    /**
     * A primitive int, so it can never be null; an unset value reads as 0.
     */
    private int slstatus;

    public int getslstatus() {
        return slstatus;
    }

    public void setslstatus(int value) {
        slstatus = value;
        UPD_slstatus = true;
    }

    public boolean UPD_DATAGARANT;
    private Date DATAGARANT;

    public Date getDATAGARANT() {
        return DATAGARANT;
    }

    public void setDATAGARANT(Date value) {
        DATAGARANT = value;
        UPD_DATAGARANT = true;
    }

    public boolean UPD_SERIE_MOT2;
    private String SERIE_MOT2;

    public String getSERIE_MOT2() {
        return SERIE_MOT2;
    }

    public void setSERIE_MOT2(String value) {
        SERIE_MOT2 = value;
        UPD_SERIE_MOT2 = true;
    }

    public boolean UPD_COD_TIP_AU;
    private String COD_TIP_AU;

    public String getCOD_TIP_AU() {
        return COD_TIP_AU;
    }

    public void setCOD_TIP_AU(String value) {
        COD_TIP_AU = value;
        UPD_COD_TIP_AU = true;
    }

    public boolean UPD_COMBUSTIBI;
    private String COMBUSTIBI;

    public String getCOMBUSTIBI() {
        return COMBUSTIBI;
    }

    public void setCOMBUSTIBI(String value) {
        COMBUSTIBI = value;
        UPD_COMBUSTIBI = true;
    }

    public boolean UPD_DATA_FISA;
    private Date DATA_FISA;

    public Date getDATA_FISA() {
        return DATA_FISA;
    }

    public void setDATA_FISA(Date value) {
        DATA_FISA = value;
        UPD_DATA_FISA = true;
    }

    public boolean UPD_INACTIV;
    /**
     * A primitive boolean that defaults to false; reading false cannot tell an unset value from an
     * explicit false.
     */
    private boolean INACTIV;

    public boolean getINACTIV() {
        return INACTIV;
    }

    public void setINACTIV(boolean value) {
        INACTIV = value;
        UPD_INACTIV = true;
    }

    public boolean UPD_LUNA_FABR;
    private BigDecimal LUNA_FABR;

    public BigDecimal getLUNA_FABR() {
        return LUNA_FABR;
    }

    public void setLUNA_FABR(BigDecimal value) {
        LUNA_FABR = value;
        UPD_LUNA_FABR = true;
    }

    public boolean UPD_CARACTER;
    private String CARACTER;

    public String getCARACTER() {
        return CARACTER;
    }

    public void setCARACTER(String value) {
        CARACTER = value;
        UPD_CARACTER = true;
    }

    public boolean UPD_KMBORD;
    private BigDecimal KMBORD;

    public BigDecimal getKMBORD() {
        return KMBORD;
    }

    public void setKMBORD(BigDecimal value) {
        KMBORD = value;
        UPD_KMBORD = true;
    }

    public boolean UPD_COD_PARTEN;
    private String COD_PARTEN;

    public String getCOD_PARTEN() {
        return COD_PARTEN;
    }

    public void setCOD_PARTEN(String value) {
        COD_PARTEN = value;
        UPD_COD_PARTEN = true;
    }

    public boolean UPD_AN_FABR;
    private BigDecimal AN_FABR;

    public BigDecimal getAN_FABR() {
        return AN_FABR;
    }

    public void setAN_FABR(BigDecimal value) {
        AN_FABR = value;
        UPD_AN_FABR = true;
    }

    public boolean UPD_DISCMATE;
    private BigDecimal DISCMATE;

    public BigDecimal getDISCMATE() {
        return DISCMATE;
    }

    public void setDISCMATE(BigDecimal value) {
        DISCMATE = value;
        UPD_DISCMATE = true;
    }

    /**
     * Tracks only the new code; COD_FISA_VECHI is not tied to this flag.
     */
    public boolean UPD_COD_FISA;
    private String COD_FISA;
    /**
     * The code the row is stored under: the one the object was built with, then the one last
     * saved. setCOD_FISA leaves it, so an update that gives the record a new code still finds the
     * row. Empty when the object was built without a code.
     */
    public String COD_FISA_VECHI;

    public String getCOD_FISA() {
        return COD_FISA;
    }

    public void setCOD_FISA(String value) {
        // Example: built with "A1" as the code, then setCOD_FISA("B2") leaves getCOD_FISA() as
        // "B2", COD_FISA_VECHI as "A1" and UPD_COD_FISA true.
        COD_FISA = value;
        UPD_COD_FISA = true;
    }

    public boolean UPD_CULOARE;
    private String CULOARE;

    public String getCULOARE() {
        return CULOARE;
    }

    public void setCULOARE(String value) {
        CULOARE = value;
        UPD_CULOARE = true;
    }

    public boolean UPD_COD_MODEL;
    private String COD_MODEL;

    public String getCOD_MODEL() {
        return COD_MODEL;
    }

    public void setCOD_MODEL(String value) {
        COD_MODEL = value;
        UPD_COD_MODEL = true;
    }

    public boolean UPD_slactstamp;
    /**
     * Last column in the argument list, read from positions 58 and 59.
     */
    private Date slactstamp;

    public Date getslactstamp() {
        return slactstamp;
    }

    public void setslactstamp(Date value) {
        slactstamp = value;
        UPD_slactstamp = true;
    }

    // Parameters come in pairs: a field value followed by its update flag; missing or null ones get defaults.
    public Fiseaut(Object... params) {
        // The pair list below assigns every flag again and falls back to false for any flag not
        // supplied.
        UPD_slid = UPD_NR_FISA = UPD_ID_EXTERN = UPD_SERIE_MOTO = UPD_DISCMANO = UPD_slstamp = UPD_CAPACIT_CI = UPD_COD_ADRESA = UPD_SERIE_SASI = UPD_NR_INMATRI= UPD_DATACUMPAR = UPD_PUTERE_KW = UPD_OBSERVATII = UPD_slstatus = UPD_DATAGARANT = false;
        UPD_SERIE_MOT2= UPD_COD_TIP_AU = UPD_COMBUSTIBI = UPD_DATA_FISA = UPD_INACTIV = UPD_LUNA_FABR = UPD_CARACTER = UPD_KMBORD = UPD_COD_PARTEN = UPD_AN_FABR = false;
        UPD_DISCMATE = UPD_COD_FISA = UPD_CULOARE = UPD_COD_MODEL = UPD_slactstamp = false;
        // Cursor into params. Each read takes params[p] and moves on; once p reaches
        // params.length, later reads get null and p stops moving. A short list therefore leaves
        // the remaining columns at their defaults, and arguments after the 60th are never read.
        // Example: new Fiseaut(7, true) gives slid 7 and UPD_slid true, and every other column
        // default with its flag false.
        int p = 0;
        // Casting an Object to int unboxes it, so the argument must be an Integer; a Long or
        // BigDecimal here throws ClassCastException. Every (boolean) cast below likewise needs a
        // Boolean.
        slid = (int) Biblio.nvl(params.length > p ? params[p++] : null, 0);
        UPD_slid = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        // The argument must already be a BigDecimal; an Integer throws ClassCastException. A new
        // zero is built on every call, even when a value is supplied, because Java evaluates
        // arguments before the call.
        NR_FISA = (BigDecimal) Biblio.nvl(params.length > p ? params[p++] : null, new BigDecimal(0));
        UPD_NR_FISA = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        // Only a String is accepted; a number meant as text has to be passed already converted.
        ID_EXTERN = (String) Biblio.nvl(params.length > p ? params[p++] : null, "");
        UPD_ID_EXTERN = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        SERIE_MOTO = (String) Biblio.nvl(params.length > p ? params[p++] : null, "");
        UPD_SERIE_MOTO = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        DISCMANO = (BigDecimal) Biblio.nvl(params.length > p ? params[p++] : null, new BigDecimal(0));
        UPD_DISCMANO = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        // Needs a java.sql.Date; a plain java.util.Date is not a subtype and throws
        // ClassCastException. Biblio.getSqlData19000101() runs even when a date is supplied.
        slstamp = (Date) Biblio.nvl(params.length > p ? params[p++] : null, Biblio.getSqlData19000101());
        UPD_slstamp = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        CAPACIT_CI = (BigDecimal) Biblio.nvl(params.length > p ? params[p++] : null, new BigDecimal(0));
        UPD_CAPACIT_CI = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        COD_ADRESA = (String) Biblio.nvl(params.length > p ? params[p++] : null, "");
        UPD_COD_ADRESA = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        SERIE_SASI = (String) Biblio.nvl(params.length > p ? params[p++] : null, "");
        UPD_SERIE_SASI = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        NR_INMATRI = (String) Biblio.nvl(params.length > p ? params[p++] : null, "");
        UPD_NR_INMATRI = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        DATACUMPAR = (Date) Biblio.nvl(params.length > p ? params[p++] : null, Biblio.getSqlData19000101());
        UPD_DATACUMPAR = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        PUTERE_KW = (BigDecimal) Biblio.nvl(params.length > p ? params[p++] : null, new BigDecimal(0));
        UPD_PUTERE_KW = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        OBSERVATII = (String) Biblio.nvl(params.length > p ? params[p++] : null, "");
        UPD_OBSERVATII = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        // Like slid, it needs an Integer at position 26.
        slstatus = (int) Biblio.nvl(params.length > p ? params[p++] : null, 0);
        UPD_slstatus = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        DATAGARANT = (Date) Biblio.nvl(params.length > p ? params[p++] : null, Biblio.getSqlData19000101());
        UPD_DATAGARANT = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        SERIE_MOT2 = (String) Biblio.nvl(params.length > p ? params[p++] : null, "");
        UPD_SERIE_MOT2 = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        COD_TIP_AU = (String) Biblio.nvl(params.length > p ? params[p++] : null, "");
        UPD_COD_TIP_AU = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        COMBUSTIBI = (String) Biblio.nvl(params.length > p ? params[p++] : null, "");
        UPD_COMBUSTIBI = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        DATA_FISA = (Date) Biblio.nvl(params.length > p ? params[p++] : null, Biblio.getSqlData19000101());
        UPD_DATA_FISA = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        // Argument order differs from field order: COD_MODEL is read at positions 38 and 39,
        // between DATA_FISA and INACTIV, not near the end where it is declared. Callers must
        // follow this list, not the field layout, or later values land in the wrong columns or
        // fail their casts.
        COD_MODEL = (String) Biblio.nvl(params.length > p ? params[p++] : null, "");
        UPD_COD_MODEL = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        // Position 40; it needs a Boolean, and absence or null leaves the record active as false.
        INACTIV = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        UPD_INACTIV = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        LUNA_FABR = (BigDecimal) Biblio.nvl(params.length > p ? params[p++] : null, new BigDecimal(0));
        UPD_LUNA_FABR = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        CARACTER = (String) Biblio.nvl(params.length > p ? params[p++] : null, "");
        UPD_CARACTER = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        KMBORD = (BigDecimal) Biblio.nvl(params.length > p ? params[p++] : null, new BigDecimal(0));
        UPD_KMBORD = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        COD_PARTEN = (String) Biblio.nvl(params.length > p ? params[p++] : null, "");
        UPD_COD_PARTEN = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        AN_FABR = (BigDecimal) Biblio.nvl(params.length > p ? params[p++] : null, new BigDecimal(0));
        UPD_AN_FABR = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        DISCMATE = (BigDecimal) Biblio.nvl(params.length > p ? params[p++] : null, new BigDecimal(0));
        UPD_DISCMATE = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        // The code sits at position 54 and its flag at 55.
        COD_FISA = (String) Biblio.nvl(params.length > p ? params[p++] : null, "");
        UPD_COD_FISA = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        // Copied after the default is applied, so the copy is "" when no code was passed. It takes
        // the value whatever UPD_COD_FISA says, and it must stay after the COD_FISA read so it
        // sees the supplied value.
        COD_FISA_VECHI = COD_FISA;
        CULOARE = (String) Biblio.nvl(params.length > p ? params[p++] : null, "");
        UPD_CULOARE = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
        // The final pair at positions 58 and 59 brings the full list to 60 arguments, two for each
        // of the 30 columns.
        slactstamp = (Date) Biblio.nvl(params.length > p ? params[p++] : null, Biblio.getSqlData19000101());
        UPD_slactstamp = (boolean) Biblio.nvl(params.length > p ? params[p++] : null, false);
    }
}
