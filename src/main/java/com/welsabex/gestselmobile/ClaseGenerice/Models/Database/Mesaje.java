/*
 * Holds one Mesaje record, with a private value and a public UPD_ flag for each column, built from
 * a positional vararg list. The constructor reads up to 22 arguments as alternating value and flag
 * pairs. For any slot past the end of the list, it hands Biblio.nvl a null and that slot's
 * default. Each setter then stores its value and raises the matching flag. No shown method lowers
 * a flag, so resetting is done through the public fields.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.sql.Date;

public class Mesaje {



    public boolean UPD_COD_MSG;
    public boolean UPD_UFROM;
    public boolean UPD_UTO;
    public boolean UPD_slid;
    public boolean UPD_DATA;
    public boolean UPD_SUBIECT;
    public boolean UPD_slstamp;
    public boolean UPD_MESAJ;
    public boolean UPD_CITIT;
    public boolean UPD_slactstamp;
    public boolean UPD_slstatus;
    private String COD_MSG;
    private int UFROM;
    private int UTO;
    private int slid;
    private Date DATA;
    private String SUBIECT;
    private Date slstamp;
    private String MESAJ;
    private boolean CITIT;
    private Date slactstamp;
    private int slstatus;

    /**
     * The slot layout is zero-based: COD_MSG 0 and its flag 1, UFROM 2/3, UTO 4/5, slid 6/7, DATA
     * 8/9, SUBIECT 10/11, slstamp 12/13, MESAJ 14/15, CITIT 16/17, slactstamp 18/19, slstatus
     * 20/21. Arguments beyond index 21 are never read.
     */
    public Mesaje(Object... param) {
        this.UPD_COD_MSG = false;
        this.UPD_UFROM = false;
        this.UPD_UTO = false;
        this.UPD_slid = false;
        this.UPD_DATA = false;
        this.UPD_SUBIECT = false;
        this.UPD_slstamp = false;
        this.UPD_MESAJ = false;
        this.UPD_CITIT = false;
        this.UPD_slactstamp = false;
        this.UPD_slstatus = false;
        // i advances only when a slot exists, so once param.length is reached every later call
        // passes null and its default to Biblio.nvl. Example: new Mesaje("M1", true, 5) has length
        // 3. Indices 0, 1 and 2 fill COD_MSG, UPD_COD_MSG and UFROM, and i becomes 3. From
        // UPD_UFROM on, each field gets the nvl result for null with its default.
        int i= 0;
        this.COD_MSG = (String) Biblio.nvl(param.length>i?param[i++]:null,"");
        this.UPD_COD_MSG= (boolean) Biblio.nvl(param.length>i?param[i++]:null,false);
        // Casting Object to int or boolean unboxes an Integer or a Boolean. An argument of any
        // other type in such a slot, such as a Long for UFROM, throws ClassCastException at this
        // point.
        this.UFROM = (int) Biblio.nvl(param.length>i?param[i++]:null,0);
        this.UPD_UFROM = (boolean) Biblio.nvl(param.length>i?param[i++]:null,false);
        this.UTO = (int) Biblio.nvl(param.length>i?param[i++]:null,0);
        this.UPD_UTO = (boolean) Biblio.nvl(param.length>i?param[i++]:null,false);
        this.slid =  (int) Biblio.nvl(param.length>i?param[i++]:null,0);
        this.UPD_slid= (boolean) Biblio.nvl(param.length>i?param[i++]:null,false);
        // Date slots must hold java.sql.Date instances. A java.util.Date that is not a
        // java.sql.Date fails this cast.
        this.DATA = (Date) Biblio.nvl(param.length>i?param[i++]:null,Biblio.getSqlData19000101());
        this.UPD_DATA = (boolean) Biblio.nvl(param.length>i?param[i++]:null,false);
        this.SUBIECT = (String) Biblio.nvl(param.length>i?param[i++]:null,"");
        this.UPD_SUBIECT = (boolean) Biblio.nvl(param.length>i?param[i++]:null,false);
        this.slstamp = (Date) Biblio.nvl(param.length>i?param[i++]:null,Biblio.getSqlData19000101());
        this.UPD_slstamp = (boolean) Biblio.nvl(param.length>i?param[i++]:null,false);
        this.MESAJ = (String) Biblio.nvl(param.length>i?param[i++]:null,"");
        this.UPD_MESAJ = (boolean) Biblio.nvl(param.length>i?param[i++]:null,false);
        // CITIT is a value slot, not a flag, even though it is a boolean like the UPD_ slots
        // around it. Swapping positions 16 and 17 still compiles and runs, but it stores the wrong
        // meanings.
        this.CITIT = (boolean) Biblio.nvl(param.length>i?param[i++]:null,false);
        this.UPD_CITIT = (boolean) Biblio.nvl(param.length>i?param[i++]:null,false);
        this.slactstamp = (Date) Biblio.nvl(param.length>i?param[i++]:null,Biblio.getSqlData19000101());
        this.UPD_slactstamp = (boolean) Biblio.nvl(param.length>i?param[i++]:null,false);
        this.slstatus = (int) Biblio.nvl(param.length>i?param[i++]:null,0);
        this.UPD_slstatus = (boolean) Biblio.nvl(param.length>i?param[i++]:null,false);
    };

    public String getCOD_MSG() {
        return this.COD_MSG;
    }

    public void setCOD_MSG(String value) {
        this.COD_MSG = value;
        this.UPD_COD_MSG = true;
    }

    public int getUFROM() {
        return this.UFROM;
    }

    public void setUFROM(int value) {
        this.UFROM = value;
        this.UPD_UFROM = true;
    }

    public int getUTO() {
        return this.UTO;
    }

    public void setUTO(int value) {
        this.UTO = value;
        this.UPD_UTO = true;
    }

    public int getslid() {
        return this.slid;
    }

    public void setslid(int value) {
        this.slid = value;
        this.UPD_slid = true;
    }

    public Date getDATA() {
        return this.DATA;
    }

    public void setDATA(Date value) {
        this.DATA = value;
        this.UPD_DATA = true;
    }

    public String getSUBIECT() {
        return this.SUBIECT;
    }

    public void setSUBIECT(String value) {
        this.SUBIECT = value;
        this.UPD_SUBIECT = true;
    }

    public Date getslstamp() {
        return this.slstamp;
    }

    public void setslstamp(Date value) {
        this.slstamp = value;
        this.UPD_slstamp = true;
    }

    public String getMESAJ() {
        return this.MESAJ;
    }

    public void setMESAJ(String value) {
        this.MESAJ = value;
        this.UPD_MESAJ = true;
    }

    public boolean getCITIT() {
        return this.CITIT;
    }

    /**
     * Like every setter here, this raises the flag without comparing against the current value.
     * The String and Date setters also accept null without the constructor defaults.
     */
    public void setCITIT(boolean value) {
        this.CITIT = value;
        this.UPD_CITIT = true;
    }

    public Date getslactstamp() {
        return this.slactstamp;
    }

    public void setslactstamp(Date value) {
        this.slactstamp = value;
        this.UPD_slactstamp = true;
    }

    public int getslstatus() {
        return this.slstatus;
    }

    public void setslstatus(int value) {
        this.slstatus = value;
        this.UPD_slstatus = true;
    }


}
