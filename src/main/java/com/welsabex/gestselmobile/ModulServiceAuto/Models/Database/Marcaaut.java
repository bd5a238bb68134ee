/*
 * Holds one record's columns as private values, each with a getter, a setter and a public UPD_
 * flag that the setter sets to true, so code that writes the record back can see which columns
 * were assigned. The constructor reads its arguments as value and flag pairs in declaration order
 * and copies the starting code into COD_MARCA_VECHI. Nothing in the class clears a flag once it is
 * set.
 */
package com.welsabex.gestselmobile.ModulServiceAuto.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.sql.Date;

public class Marcaaut {


    public boolean UPD_COD_MARCA;
    public boolean UPD_slid;
    public boolean UPD_DEN_MARCA;
    public boolean UPD_slstamp;
    public boolean UPD_slactstamp;
    public boolean UPD_slstatus;
    private String COD_MARCA;
    /**
     * The code the row is stored under: the one the object was built with, then the one last
     * saved. setCOD_MARCA leaves it, so an update that gives the brand a new code still finds the
     * row. Empty when the object was built without a code.
     */
    public String COD_MARCA_VECHI;
    private int slid;
    private String DEN_MARCA;
    private Date slstamp;
    private Date slactstamp;
    private int slstatus;

    /**
     * Arguments come in pairs, value then its flag: code, slid, name, slstamp, slactstamp,
     * slstatus. Once p runs out, i stops advancing and every later slot passes null, so new
     * Marcaaut("AB", false, 7) gives COD_MARCA "AB" and slid 7 and leaves the rest at their
     * defaults. An int slot must hold an Integer and a flag slot a Boolean, or the cast throws
     * ClassCastException.
     */
    public Marcaaut(Object... p) {

        // Initializam campurile
        UPD_COD_MARCA = false;
        UPD_slid = false;
        UPD_DEN_MARCA = false;
        UPD_slstamp = false;
        UPD_slactstamp = false;
        UPD_slstatus = false;
        int i = 0;
        COD_MARCA = (String) Biblio.nvl(p.length > i ? p[i++] : null, "");
        UPD_COD_MARCA = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        // Copied right after the code is read and before any setter can run, so it holds the
        // constructor's code.
        COD_MARCA_VECHI = COD_MARCA;
        slid = (int) Biblio.nvl(p.length > i ? p[i++] : null, 0);
        UPD_slid = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        DEN_MARCA = (String) Biblio.nvl(p.length > i ? p[i++] : null, "");
        UPD_DEN_MARCA = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        slstamp = (Date) Biblio.nvl(p.length > i ? p[i++] : null, Biblio.getSqlData19000101());
        UPD_slstamp = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        slactstamp = (Date) Biblio.nvl(p.length > i ? p[i++] : null, Biblio.getSqlData19000101());
        UPD_slactstamp = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);
        slstatus = (int) Biblio.nvl(p.length > i ? p[i++] : null, 0);
        UPD_slstatus = (Boolean) Biblio.nvl(p.length > i ? p[i++] : null, false);

    }

    public String getCOD_MARCA() {
        return COD_MARCA;
    }

    /**
     * Sets the flag even when the code is unchanged, and stores null as given, since the defaults
     * apply only in the constructor.
     */
    public void setCOD_MARCA(String pCOD_MARCA) {
        UPD_COD_MARCA = true;
        COD_MARCA = pCOD_MARCA;
    }

    public int getslid() {
        return slid;
    }

    public void setslid(int pslid) {
        UPD_slid = true;
        slid = pslid;
    }

    public String getDEN_MARCA() {
        return DEN_MARCA;
    }

    public void setDEN_MARCA(String pDEN_MARCA) {
        UPD_DEN_MARCA = true;
        DEN_MARCA = pDEN_MARCA;
    }

    public Date getslstamp() {
        return slstamp;
    }

    public void setslstamp(Date pslstamp) {
        UPD_slstamp = true;
        slstamp = pslstamp;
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
