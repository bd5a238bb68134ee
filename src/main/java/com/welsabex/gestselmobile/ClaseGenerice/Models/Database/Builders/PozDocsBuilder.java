/*
 * Collects the column values of a PozDocs row one setter call at a time. It hands them to a single
 * PozDocs constructor call, each value paired with a flag recording whether it was set. Each
 * setter stores its argument, marks the matching UPD_ flag true and returns the same builder, so
 * calls can be chained in any order before createPozDocs. The builder keeps its state after
 * building: flags are never cleared, so a second createPozDocs call on the same instance repeats
 * every value set so far.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.PozDocs;

import java.math.BigDecimal;
import java.sql.Date;

public class PozDocsBuilder {

    /**
     * Each value field is paired with an UPD_ flag declared right after it. A field left unset
     * keeps its Java default: null for String, BigDecimal and Date, 0 for int, false for boolean.
     * The flag is therefore the only thing that separates an unset column from one set explicitly
     * to that same default.
     */
    private  String OBIECT1;
    private boolean UPD_OBIECT1 = false;
    private  BigDecimal CANTITATE3;
    private boolean UPD_CANTITATE3 = false;
    private  BigDecimal CANTITATE4;
    private boolean UPD_CANTITATE4 = false;
    /**
     * slid and slstatus are primitive ints, so unlike the object fields they can never hold null;
     * an unset one reaches the constructor as 0 with its flag false.
     */
    private  int slid;
    private boolean UPD_slid = false;
    private  String OBIECT3;
    private boolean UPD_OBIECT3 = false;
    private  BigDecimal CANTITATE5;
    private boolean UPD_CANTITATE5 = false;
    private  String NR_INTERN;
    private boolean UPD_NR_INTERN = false;
    private  String OBIECT2;
    private boolean UPD_OBIECT2 = false;
    private  String OBIECT5;
    private boolean UPD_OBIECT5 = false;
    private  String OBIECT4;
    private boolean UPD_OBIECT4 = false;
    private  Date slstamp;
    private boolean UPD_slstamp = false;
    private  String NR_INTPOZ;
    private boolean UPD_NR_INTPOZ = false;
    private  Date DATA3;
    private boolean UPD_DATA3 = false;
    private  Date DATA2;
    private boolean UPD_DATA2 = false;
    private  Date DATA5;
    private boolean UPD_DATA5 = false;
    private  Date DATA4;
    private boolean UPD_DATA4 = false;
    /**
     * The LOGIC fields are primitive booleans, so setLOGIC1(false) leaves the value the same as
     * the default but still flips UPD_LOGIC1 to true.
     */
    private  boolean LOGIC1;
    private boolean UPD_LOGIC1 = false;
    private  String OBSERVATII;
    private boolean UPD_OBSERVATII = false;
    private  Date DATA1;
    private boolean UPD_DATA1 = false;
    private  boolean LOGIC4;
    private boolean UPD_LOGIC4 = false;
    private  boolean LOGIC5;
    private boolean UPD_LOGIC5 = false;
    private  BigDecimal CANTITATE1;
    private boolean UPD_CANTITATE1 = false;
    private  boolean LOGIC2;
    private boolean UPD_LOGIC2 = false;
    private  int slstatus;
    private boolean UPD_slstatus = false;
    private  BigDecimal CANTITATE2;
    private boolean UPD_CANTITATE2 = false;
    private  boolean LOGIC3;
    private boolean UPD_LOGIC3 = false;
    private  BigDecimal VALOARE1;
    private boolean UPD_VALOARE1 = false;
    private  BigDecimal VALOARE4;
    private boolean UPD_VALOARE4 = false;
    private  BigDecimal VALOARE5;
    private boolean UPD_VALOARE5 = false;
    private  BigDecimal VALOARE2;
    private boolean UPD_VALOARE2 = false;
    private  BigDecimal VALOARE3;
    private boolean UPD_VALOARE3 = false;
    private  String TIP;
    private boolean UPD_TIP = false;
    private  Date slactstamp;
    private boolean UPD_slactstamp = false;


    /**
     * Setters store the argument as given, with no null or range check. setOBIECT1(null) still
     * marks UPD_OBIECT1 true, and a repeated call overwrites the earlier value while the flag
     * stays true.
     */
    public PozDocsBuilder setOBIECT1(String OBIECT1) {
        this.OBIECT1 = OBIECT1;
        this.UPD_OBIECT1 = true;
        return this;
    }


    public PozDocsBuilder setCANTITATE3(BigDecimal CANTITATE3) {
        this.CANTITATE3 = CANTITATE3;
        this.UPD_CANTITATE3 = true;
        return this;
    }


    public PozDocsBuilder setCANTITATE4(BigDecimal CANTITATE4) {
        this.CANTITATE4 = CANTITATE4;
        this.UPD_CANTITATE4 = true;
        return this;
    }


    /**
     * Example: calling setslid(0) and never calling setslid both leave slid at 0; only UPD_slid,
     * true in the first case and false in the second, tells them apart.
     */
    public PozDocsBuilder setslid(int slid) {
        this.slid = slid;
        this.UPD_slid = true;
        return this;
    }


    public PozDocsBuilder setOBIECT3(String OBIECT3) {
        this.OBIECT3 = OBIECT3;
        this.UPD_OBIECT3 = true;
        return this;
    }


    public PozDocsBuilder setCANTITATE5(BigDecimal CANTITATE5) {
        this.CANTITATE5 = CANTITATE5;
        this.UPD_CANTITATE5 = true;
        return this;
    }


    public PozDocsBuilder setNR_INTERN(String NR_INTERN) {
        this.NR_INTERN = NR_INTERN;
        this.UPD_NR_INTERN = true;
        return this;
    }


    public PozDocsBuilder setOBIECT2(String OBIECT2) {
        this.OBIECT2 = OBIECT2;
        this.UPD_OBIECT2 = true;
        return this;
    }


    public PozDocsBuilder setOBIECT5(String OBIECT5) {
        this.OBIECT5 = OBIECT5;
        this.UPD_OBIECT5 = true;
        return this;
    }


    public PozDocsBuilder setOBIECT4(String OBIECT4) {
        this.OBIECT4 = OBIECT4;
        this.UPD_OBIECT4 = true;
        return this;
    }


    /**
     * The Date object is stored by reference, not copied, so changing it through setTime before
     * createPozDocs changes what is built.
     */
    public PozDocsBuilder setslstamp(Date slstamp) {
        this.slstamp = slstamp;
        this.UPD_slstamp = true;
        return this;
    }


    public PozDocsBuilder setNR_INTPOZ(String NR_INTPOZ) {
        this.NR_INTPOZ = NR_INTPOZ;
        this.UPD_NR_INTPOZ = true;
        return this;
    }


    public PozDocsBuilder setDATA3(Date DATA3) {
        this.DATA3 = DATA3;
        this.UPD_DATA3 = true;
        return this;
    }


    public PozDocsBuilder setDATA2(Date DATA2) {
        this.DATA2 = DATA2;
        this.UPD_DATA2 = true;
        return this;
    }


    public PozDocsBuilder setDATA5(Date DATA5) {
        this.DATA5 = DATA5;
        this.UPD_DATA5 = true;
        return this;
    }


    public PozDocsBuilder setDATA4(Date DATA4) {
        this.DATA4 = DATA4;
        this.UPD_DATA4 = true;
        return this;
    }


    public PozDocsBuilder setLOGIC1(boolean LOGIC1) {
        this.LOGIC1 = LOGIC1;
        this.UPD_LOGIC1 = true;
        return this;
    }


    public PozDocsBuilder setOBSERVATII(String OBSERVATII) {
        this.OBSERVATII = OBSERVATII;
        this.UPD_OBSERVATII = true;
        return this;
    }


    public PozDocsBuilder setDATA1(Date DATA1) {
        this.DATA1 = DATA1;
        this.UPD_DATA1 = true;
        return this;
    }


    public PozDocsBuilder setLOGIC4(boolean LOGIC4) {
        this.LOGIC4 = LOGIC4;
        this.UPD_LOGIC4 = true;
        return this;
    }


    public PozDocsBuilder setLOGIC5(boolean LOGIC5) {
        this.LOGIC5 = LOGIC5;
        this.UPD_LOGIC5 = true;
        return this;
    }


    /**
     * BigDecimal quantities and values pass through untouched, with no rounding or scale change,
     * so 1.50 and 1.5 reach PozDocs with different scales.
     */
    public PozDocsBuilder setCANTITATE1(BigDecimal CANTITATE1) {
        this.CANTITATE1 = CANTITATE1;
        this.UPD_CANTITATE1 = true;
        return this;
    }


    public PozDocsBuilder setLOGIC2(boolean LOGIC2) {
        this.LOGIC2 = LOGIC2;
        this.UPD_LOGIC2 = true;
        return this;
    }


    public PozDocsBuilder setslstatus(int slstatus) {
        this.slstatus = slstatus;
        this.UPD_slstatus = true;
        return this;
    }


    public PozDocsBuilder setCANTITATE2(BigDecimal CANTITATE2) {
        this.CANTITATE2 = CANTITATE2;
        this.UPD_CANTITATE2 = true;
        return this;
    }


    public PozDocsBuilder setLOGIC3(boolean LOGIC3) {
        this.LOGIC3 = LOGIC3;
        this.UPD_LOGIC3 = true;
        return this;
    }


    public PozDocsBuilder setVALOARE1(BigDecimal VALOARE1) {
        this.VALOARE1 = VALOARE1;
        this.UPD_VALOARE1 = true;
        return this;
    }


    public PozDocsBuilder setVALOARE4(BigDecimal VALOARE4) {
        this.VALOARE4 = VALOARE4;
        this.UPD_VALOARE4 = true;
        return this;
    }


    public PozDocsBuilder setVALOARE5(BigDecimal VALOARE5) {
        this.VALOARE5 = VALOARE5;
        this.UPD_VALOARE5 = true;
        return this;
    }


    public PozDocsBuilder setVALOARE2(BigDecimal VALOARE2) {
        this.VALOARE2 = VALOARE2;
        this.UPD_VALOARE2 = true;
        return this;
    }


    public PozDocsBuilder setVALOARE3(BigDecimal VALOARE3) {
        this.VALOARE3 = VALOARE3;
        this.UPD_VALOARE3 = true;
        return this;
    }


    public PozDocsBuilder setTIP(String TIP) {
        this.TIP = TIP;
        this.UPD_TIP = true;
        return this;
    }


    public PozDocsBuilder setslactstamp(Date slactstamp) {
        this.slactstamp = slactstamp;
        this.UPD_slactstamp = true;
        return this;
    }


    /**
     * Builds a new PozDocs from the current fields and never checks that any column was set, so an
     * empty builder yields all defaults with every flag false. It may be called more than once,
     * each call creating a separate object from the same accumulated state.
     */
    public PozDocs createPozDocs() {
        // Arguments are positional and alternate value and flag in field declaration order, which
        // is neither alphabetical nor numbered: CANTITATE3 comes before CANTITATE1 and DATA3
        // before DATA2. Several neighbours share a type, so swapping DATA3 and DATA2, for example,
        // would still compile but put each date in the other's slot.
        PozDocs _pozdocs = new PozDocs(OBIECT1,
        UPD_OBIECT1,
        CANTITATE3,
        UPD_CANTITATE3,
        CANTITATE4,
        UPD_CANTITATE4,
        slid,
        UPD_slid,
        OBIECT3,
        UPD_OBIECT3,
        CANTITATE5,
        UPD_CANTITATE5,
        NR_INTERN,
        UPD_NR_INTERN,
        OBIECT2,
        UPD_OBIECT2,
        OBIECT5,
        UPD_OBIECT5,
        OBIECT4,
        UPD_OBIECT4,
        slstamp,
        UPD_slstamp,
        NR_INTPOZ,
        UPD_NR_INTPOZ,
        DATA3,
        UPD_DATA3,
        DATA2,
        UPD_DATA2,
        DATA5,
        UPD_DATA5,
        DATA4,
        UPD_DATA4,
        LOGIC1,
        UPD_LOGIC1,
        OBSERVATII,
        UPD_OBSERVATII,
        DATA1,
        UPD_DATA1,
        LOGIC4,
        UPD_LOGIC4,
        LOGIC5,
        UPD_LOGIC5,
        CANTITATE1,
        UPD_CANTITATE1,
        LOGIC2,
        UPD_LOGIC2,
        slstatus,
        UPD_slstatus,
        CANTITATE2,
        UPD_CANTITATE2,
        LOGIC3,
        UPD_LOGIC3,
        VALOARE1,
        UPD_VALOARE1,
        VALOARE4,
        UPD_VALOARE4,
        VALOARE5,
        UPD_VALOARE5,
        VALOARE2,
        UPD_VALOARE2,
        VALOARE3,
        UPD_VALOARE3,
        TIP,
        UPD_TIP,
        slactstamp,
        UPD_slactstamp
        );

        // The new object is returned directly; the builder keeps no reference to it.
        return _pozdocs;
    }
}
