/*
 * Holds one row of unit-of-measure data together with a public boolean flag for each field that
 * records whether that field has been assigned. The constructor fills values and flags from one
 * positional argument list. Each setter stores its value and raises the matching flag, while
 * getters leave the flags alone. The flags are public, so code outside this class can read or
 * clear them between assignments.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.math.BigDecimal;
import java.sql.Date;

public class UmMulti {
    /**
     * Each UPD_ flag stays false until its setter runs or the constructor receives true in that
     * field's slot.
     */
    public boolean UPD_COD_UM;
    public boolean UPD_slid;
    public boolean UPD_COD_PR_UM;
    public boolean UPD_COEF_UM;
    public boolean UPD_UM;
    public boolean UPD_slstamp;
    public boolean UPD_COD;
    public boolean UPD_slactstamp;
    public boolean UPD_slstatus;
    private String COD_UM;
    private int slid;
    private String COD_PR_UM;
    private BigDecimal COEF_UM;
    private String UM;
    private Date slstamp;
    private String COD;
    private Date slactstamp;
    private int slstatus;

    /**
     * Arguments alternate value and flag in the fixed order COD_UM, slid, COD_PR_UM, COEF_UM, UM,
     * slstamp, COD, slactstamp, slstatus, which makes 18 slots in all. For example, new
     * UmMulti("KG", true) reads "KG" at index 0 and true at index 1. At index 2 the length check
     * fails, so slid and every later slot pass null to Biblio.nvl along with their default. Each
     * value is cast to the field's type, so an argument of the wrong type in a slot throws
     * ClassCastException.
     */
    public UmMulti(Object... params) {
        int index = 0;
        // index advances only when a slot exists, so once the arguments run out it stops growing
        // and every later length check stays false.
        COD_UM = (String) Biblio.nvl(params.length > index ? params[index++] : null, "");
        Boolean upd_cod_um = false;
        UPD_COD_UM = (Boolean) Biblio.nvl(params.length > index ? params[index++] : null, upd_cod_um);
        Integer slid = 0;
        this.slid = (Integer) Biblio.nvl(params.length > index ? params[index++] : null, slid);
        Boolean upd_slid = false;
        UPD_slid = (Boolean) Biblio.nvl(params.length > index ? params[index++] : null, upd_slid);
        COD_PR_UM = (String) Biblio.nvl(params.length > index ? params[index++] : null, "");
        Boolean upd_cod_pr_um = false;
        UPD_COD_PR_UM = (Boolean) Biblio.nvl(params.length > index ? params[index++] : null, upd_cod_pr_um);
        COEF_UM = (BigDecimal) Biblio.nvl(params.length > index ? params[index++] : null, BigDecimal.ZERO);
        Boolean upd_coef_um = false;
        UPD_COEF_UM = (Boolean) Biblio.nvl(params.length > index ? params[index++] : null, upd_coef_um);
        UM = (String) Biblio.nvl(params.length > index ? params[index++] : null, "");
        Boolean upd_um = false;
        UPD_UM = (Boolean) Biblio.nvl(params.length > index ? params[index++] : null, upd_um);
        // Both stamps use Biblio.getSqlData19000101() as their default instead of null.
        slstamp = (Date) Biblio.nvl(params.length > index ? params[index++] : null, Biblio.getSqlData19000101());
        Boolean upd_slstamp = false;
        UPD_slstamp = (Boolean) Biblio.nvl(params.length > index ? params[index++] : null, upd_slstamp);
        COD = (String) Biblio.nvl(params.length > index ? params[index++] : null, "");
        Boolean upd_cod = false;
        UPD_COD = (Boolean) Biblio.nvl(params.length > index ? params[index++] : null, upd_cod);
        slactstamp = (Date) Biblio.nvl(params.length > index ? params[index++] : null, Biblio.getSqlData19000101());
        Boolean upd_slactstamp = false;
        UPD_slactstamp = (Boolean) Biblio.nvl(params.length > index ? params[index++] : null, upd_slactstamp);
        Integer slstatus = 0;
        this.slstatus = (Integer) Biblio.nvl(params.length > index ? params[index++] : null, slstatus);
        Boolean upd_slstatus = false;
        UPD_slstatus = (Boolean) Biblio.nvl(params.length > index ? params[index++] : null, upd_slstatus);
    }

    public String getCOD_UM() {
        return COD_UM;
    }

    public void setCOD_UM(String COD_UM) {
        // Setting a field always raises its flag, even when the new value equals the old one.
        this.COD_UM = COD_UM;
        this.UPD_COD_UM = true;
    }

    public int getslid() {
        return slid;
    }

    public void setslid(int slid) {
        this.slid = slid;
        this.UPD_slid = true;
    }

    public String getCOD_PR_UM() {
        return COD_PR_UM;
    }

    public void setCOD_PR_UM(String COD_PR_UM) {
        this.COD_PR_UM = COD_PR_UM;
        this.UPD_COD_PR_UM = true;
    }

    public BigDecimal getCOEF_UM() {
        return COEF_UM;
    }

    public void setCOEF_UM(BigDecimal COEF_UM) {
        this.COEF_UM = COEF_UM;
        this.UPD_COEF_UM = true;
    }

    public String getUM() {
        return UM;
    }

    public void setUM(String UM) {
        this.UM = UM;
        this.UPD_UM = true;
    }

    public Date getslstamp() {
        return slstamp;
    }

    public void setslstamp(Date slstamp) {
        this.slstamp = slstamp;
        this.UPD_slstamp = true;
    }

    public String getCOD() {
        return COD;
    }

    public void setCOD(String COD) {
        this.COD = COD;
        this.UPD_COD = true;
    }

    public Date getslactstamp() {
        return slactstamp;
    }

    public void setslactstamp(Date slactstamp) {
        this.slactstamp = slactstamp;
        this.UPD_slactstamp = true;
    }

    public int getslstatus() {
        return slstatus;
    }

    public void setslstatus(int slstatus) {
        this.slstatus = slstatus;
        this.UPD_slstatus = true;
    }

}
