/*
 * Holds one record's columns as private values, each with a getter, a setter and a public UPD_
 * flag that the setter sets to true, so code that writes the record back can see which columns
 * were assigned. The constructor reads positional value and flag pairs. Unlike the other record
 * classes, it keeps no copy of its starting code, so a changed COD_TIP_AU leaves no trace of the
 * earlier value.
 */
package com.welsabex.gestselmobile.ModulServiceAuto.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.sql.Date;

public class TipAuto {


    public boolean UPD_slid;
    public boolean UPD_COD_TIP_AU;
    public boolean UPD_slstamp;
    public boolean UPD_DEN_TIP_AU;
    public boolean UPD_slactstamp;
    public boolean UPD_slstatus;
    private int slid;
    private String COD_TIP_AU;
    private Date slstamp;
    private String DEN_TIP_AU;
    private Date slactstamp;
    private int slstatus;

    /**
     * Arguments come in pairs, value then its flag: slid, code, slstamp, name, slactstamp,
     * slstatus. Here slid comes first, so new TipAuto(3) gives slid 3 and leaves every other field
     * at its default. An int slot must hold an Integer and a flag slot a Boolean, or the cast
     * throws ClassCastException.
     */
    public TipAuto(Object... p) {

        // Initializam campurile
        UPD_slid = false;
        UPD_COD_TIP_AU = false;
        UPD_slstamp = false;
        UPD_DEN_TIP_AU = false;
        UPD_slactstamp = false;
        UPD_slstatus = false;
        int i = 0;
        slid = (int) Biblio.nvl(p.length > i ? p[i++] : null, 0);
        UPD_slid = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        COD_TIP_AU = (String) Biblio.nvl(p.length > i ? p[i++] : null, "");
        UPD_COD_TIP_AU = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        slstamp = (Date) Biblio.nvl(p.length > i ? p[i++] : null, Biblio.getSqlData19000101());
        UPD_slstamp = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        DEN_TIP_AU = (String) Biblio.nvl(p.length > i ? p[i++] : null, "");
        UPD_DEN_TIP_AU = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        slactstamp = (Date) Biblio.nvl(p.length > i ? p[i++] : null, Biblio.getSqlData19000101());
        UPD_slactstamp = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        slstatus = (int) Biblio.nvl(p.length > i ? p[i++] : null, 0);
        UPD_slstatus = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);

    }

    public int getslid() {
        return slid;
    }

    public void setslid(int pslid) {
        UPD_slid = true;
        slid = pslid;
    }

    public String getCOD_TIP_AU() {
        return COD_TIP_AU;
    }

    /**
     * Raises the flag even when the code is unchanged and stores null as given, since the defaults
     * apply only in the constructor.
     */
    public void setCOD_TIP_AU(String pCOD_TIP_AU) {
        UPD_COD_TIP_AU = true;
        COD_TIP_AU = pCOD_TIP_AU;
    }

    public Date getslstamp() {
        return slstamp;
    }

    public void setslstamp(Date pslstamp) {
        UPD_slstamp = true;
        slstamp = pslstamp;
    }

    public String getDEN_TIP_AU() {
        return DEN_TIP_AU;
    }

    public void setDEN_TIP_AU(String pDEN_TIP_AU) {
        UPD_DEN_TIP_AU = true;
        DEN_TIP_AU = pDEN_TIP_AU;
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
