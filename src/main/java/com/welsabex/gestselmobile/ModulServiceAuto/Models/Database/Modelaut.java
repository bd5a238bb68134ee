/*
 * Holds one record's columns as private values, each with a getter, a setter and a public UPD_
 * flag that the setter sets to true, so code that writes the record back can see which columns
 * were assigned. The constructor reads positional value and flag pairs and copies the starting
 * model code into COD_MODEL_VECHI, which no setter changes. COD_MARCA gets no such copy, so
 * changing it only raises its flag. Numeric amounts are BigDecimal and default to zero, dates
 * default to the value from Biblio.getSqlData19000101, and strings default to empty.
 */
package com.welsabex.gestselmobile.ModulServiceAuto.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.math.BigDecimal;
import java.sql.Date;

public class Modelaut {


    /**
     * The flags are public, so outside code can read or clear them; inside the class only the
     * constructor and the setters write them.
     */
    public boolean UPD_COD_MARCA;
    public boolean UPD_NORME_TIMP;
    public boolean UPD_slid;
    public boolean UPD_KM_REV;
    public boolean UPD_PER_ITP;
    public boolean UPD_DEN_MODEL;
    public boolean UPD_slstamp;
    public boolean UPD_TARIF_ORA;
    public boolean UPD_OBSERVATII;
    public boolean UPD_COD_MODEL;
    public boolean UPD_slactstamp;
    public boolean UPD_slstatus;
    private String COD_MARCA;
    private String NORME_TIMP;
    private int slid;
    private BigDecimal KM_REV;
    private BigDecimal PER_ITP;
    private String DEN_MODEL;
    private Date slstamp;
    private BigDecimal TARIF_ORA;
    private String OBSERVATII;
    private String COD_MODEL;
    /**
     * The code the row is stored under: the one the object was built with, then the one last
     * saved. setCOD_MODEL leaves it, so an update that gives the model a new code still finds the
     * row. Empty when the object was built without a code.
     */
    public String COD_MODEL_VECHI;
    private Date slactstamp;
    private int slstatus;

    /**
     * Arguments come in pairs, value then its flag, in this order: COD_MARCA, NORME_TIMP, slid,
     * KM_REV, PER_ITP, DEN_MODEL, slstamp, TARIF_ORA, OBSERVATII, COD_MODEL, slactstamp, slstatus.
     * Once p runs out, i stops advancing and every later slot passes null. Each slot's cast must
     * match its field: a Double in a BigDecimal slot, a Long in an int slot or a non-Boolean flag
     * throws ClassCastException.
     */
    public Modelaut(Object... p) {

        // Initializam campurile
        UPD_COD_MARCA = false;
        UPD_NORME_TIMP = false;
        UPD_slid = false;
        UPD_KM_REV = false;
        UPD_PER_ITP = false;
        UPD_DEN_MODEL = false;
        UPD_slstamp = false;
        UPD_TARIF_ORA = false;
        UPD_OBSERVATII = false;
        UPD_COD_MODEL = false;
        UPD_slactstamp = false;
        UPD_slstatus = false;
        int i = 0;
        COD_MARCA = (String) Biblio.nvl(p.length > i ? p[i++] : null, "");
        UPD_COD_MARCA = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        NORME_TIMP = (String) Biblio.nvl(p.length > i ? p[i++] : null, "");
        UPD_NORME_TIMP = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        slid = (int) Biblio.nvl(p.length > i ? p[i++] : null, 0);
        UPD_slid = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        // A BigDecimal slot takes only BigDecimal objects, so a caller that has a double or an int
        // must wrap it before passing it in.
        KM_REV = (BigDecimal) Biblio.nvl(p.length > i ? p[i++] : null, BigDecimal.ZERO);
        UPD_KM_REV = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        PER_ITP = (BigDecimal) Biblio.nvl(p.length > i ? p[i++] : null, BigDecimal.ZERO);
        UPD_PER_ITP = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        DEN_MODEL = (String) Biblio.nvl(p.length > i ? p[i++] : null, "");
        UPD_DEN_MODEL = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        slstamp = (Date) Biblio.nvl(p.length > i ? p[i++] : null, Biblio.getSqlData19000101());
        UPD_slstamp = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        TARIF_ORA = (BigDecimal) Biblio.nvl(p.length > i ? p[i++] : null, BigDecimal.ZERO);
        UPD_TARIF_ORA = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        OBSERVATII = (String) Biblio.nvl(p.length > i ? p[i++] : null, "");
        UPD_OBSERVATII = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        // COD_MODEL is the 19th argument, so setting it needs all 18 slots before it; with fewer,
        // for example new Modelaut("M1", false), it stays empty.
        COD_MODEL = (String) Biblio.nvl(p.length > i ? p[i++] : null, "");
        UPD_COD_MODEL = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        // Copied right after COD_MODEL is read and before any setter runs, so the copy matches the
        // code given to the constructor, or is empty when fewer than 19 arguments were passed.
        COD_MODEL_VECHI = COD_MODEL;
        slactstamp = (Date) Biblio.nvl(p.length > i ? p[i++] : null, Biblio.getSqlData19000101());
        UPD_slactstamp = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        slstatus = (int) Biblio.nvl(p.length > i ? p[i++] : null, 0);
        UPD_slstatus = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);

    }

    public String getCOD_MARCA() {
        return COD_MARCA;
    }

    public void setCOD_MARCA(String pCOD_MARCA) {
        UPD_COD_MARCA = true;
        COD_MARCA = pCOD_MARCA;
    }

    public String getNORME_TIMP() {
        return NORME_TIMP;
    }

    public void setNORME_TIMP(String pNORME_TIMP) {
        UPD_NORME_TIMP = true;
        NORME_TIMP = pNORME_TIMP;
    }

    public int getslid() {
        return slid;
    }

    public void setslid(int pslid) {
        UPD_slid = true;
        slid = pslid;
    }

    public BigDecimal getKM_REV() {
        return KM_REV;
    }

    public void setKM_REV(BigDecimal pKM_REV) {
        UPD_KM_REV = true;
        KM_REV = pKM_REV;
    }

    public BigDecimal getPER_ITP() {
        return PER_ITP;
    }

    public void setPER_ITP(BigDecimal pPER_ITP) {
        UPD_PER_ITP = true;
        PER_ITP = pPER_ITP;
    }

    public String getDEN_MODEL() {
        return DEN_MODEL;
    }

    public void setDEN_MODEL(String pDEN_MODEL) {
        UPD_DEN_MODEL = true;
        DEN_MODEL = pDEN_MODEL;
    }

    public Date getslstamp() {
        return slstamp;
    }

    public void setslstamp(Date pslstamp) {
        UPD_slstamp = true;
        slstamp = pslstamp;
    }

    public BigDecimal getTARIF_ORA() {
        return TARIF_ORA;
    }

    public void setTARIF_ORA(BigDecimal pTARIF_ORA) {
        UPD_TARIF_ORA = true;
        TARIF_ORA = pTARIF_ORA;
    }

    public String getOBSERVATII() {
        return OBSERVATII;
    }

    public void setOBSERVATII(String pOBSERVATII) {
        UPD_OBSERVATII = true;
        OBSERVATII = pOBSERVATII;
    }

    public String getCOD_MODEL() {
        return COD_MODEL;
    }

    /**
     * Raises the flag even when the code is unchanged and stores null as given; COD_MODEL_VECHI
     * keeps the code from the constructor.
     */
    public void setCOD_MODEL(String pCOD_MODEL) {
        UPD_COD_MODEL = true;
        COD_MODEL = pCOD_MODEL;
    }

    public Date getslactstamp() {
        return slactstamp;
    }

    public void setslactstamp(Date pslactstamp) {
        UPD_slactstamp = true;
        slactstamp = pslactstamp;
    }

    public int getslstatus() {
        return slstatus;
    }

    public void setslstatus(int pslstatus) {
        UPD_slstatus = true;
        slstatus = pslstatus;
    }


}
