/*
 * PozDocs holds one record of 33 typed values (strings, java.sql dates, decimals, booleans and two
 * ints), each paired with a public UPD_ boolean flag. The varargs constructor reads its arguments
 * in value-then-flag pairs, in a fixed order that is not the order the fields are declared in. It
 * passes each entry, or null once the list runs out, to Biblio.nvl together with a default for
 * that type. Each setter stores its value and raises the matching flag, and each getter returns
 * the stored field. The flags are public, so callers can read or reset them directly.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.math.BigDecimal;
import java.sql.Date;

public class PozDocs {
    /**
     * Each private field is followed by its public UPD_ flag. A flag is true after construction
     * only when the argument in its slot says so, and every setter for that field sets it to true.
     */
    private String NR_INTERN;
    public boolean UPD_NR_INTERN;
    private String NR_INTPOZ;
    public boolean UPD_NR_INTPOZ;
    /**
     * slid and slstatus are primitive int, so the constructor casts the entry to Integer and
     * unboxes it. A Long or any other Number type in that slot throws ClassCastException.
     */
    private int slid;
    public boolean UPD_slid;
    private String OBIECT1;
    public boolean UPD_OBIECT1;
    private String OBIECT2;
    public boolean UPD_OBIECT2;
    private String OBIECT3;
    public boolean UPD_OBIECT3;
    private String OBIECT4;
    public boolean UPD_OBIECT4;
    private String OBIECT5;
    public boolean UPD_OBIECT5;
    /**
     * The DATA fields and the two stamp fields are java.sql.Date. A plain java.util.Date passed in
     * their constructor slot fails the cast with ClassCastException.
     */
    private Date DATA1;
    public boolean UPD_DATA1;
    private Date DATA2;
    public boolean UPD_DATA2;
    private Date DATA3;
    public boolean UPD_DATA3;
    private Date DATA4;
    public boolean UPD_DATA4;
    private Date DATA5;
    public boolean UPD_DATA5;
    private BigDecimal CANTITATE1;
    public boolean UPD_CANTITATE1;
    private BigDecimal CANTITATE2;
    public boolean UPD_CANTITATE2;
    private BigDecimal CANTITATE3;
    public boolean UPD_CANTITATE3;
    private BigDecimal CANTITATE4;
    public boolean UPD_CANTITATE4;
    private BigDecimal CANTITATE5;
    public boolean UPD_CANTITATE5;
    private BigDecimal VALOARE1;
    public boolean UPD_VALOARE1;
    private BigDecimal VALOARE2;
    public boolean UPD_VALOARE2;
    private BigDecimal VALOARE3;
    public boolean UPD_VALOARE3;
    private BigDecimal VALOARE4;
    public boolean UPD_VALOARE4;
    private BigDecimal VALOARE5;
    public boolean UPD_VALOARE5;
    /**
     * The LOGIC fields are primitive booleans. Their constructor slots must hold a Boolean, or
     * null for Biblio.nvl to handle, because the cast unboxes the entry.
     */
    private boolean LOGIC1;
    public boolean UPD_LOGIC1;
    private boolean LOGIC2;
    public boolean UPD_LOGIC2;
    private boolean LOGIC3;
    public boolean UPD_LOGIC3;
    private boolean LOGIC4;
    public boolean UPD_LOGIC4;
    private boolean LOGIC5;
    public boolean UPD_LOGIC5;
    private Date slstamp;
    public boolean UPD_slstamp;
    private Date slactstamp;
    public boolean UPD_slactstamp;
    private int slstatus;
    public boolean UPD_slstatus;
    private String OBSERVATII;
    public boolean UPD_OBSERVATII;

    private String TIP;
    public boolean UPD_TIP;



    /**
     * Slots go in pairs: arg[2k] is a value and arg[2k+1] is its flag, for 33 pairs and 66 slots
     * in total. Callers must follow the order of the statements below, not the declaration order;
     * for example, CANTITATE3 comes second, at arg[2]. A wrong type in any slot throws
     * ClassCastException partway through construction.
     */
    public PozDocs(Object...arg)
    {
        // A byte is wide enough for the index because it never goes past 66, the slot count, and a
        // byte holds up to 127.
        byte  currentIndex=0;



        // The ternary reads arg[currentIndex] and advances the index only when such an entry
        // exists. Otherwise it passes null and leaves the index where it is, so every later slot
        // also gets null. With new PozDocs("X"), OBIECT1 comes from arg[0], and UPD_OBIECT1 and
        // every field after it are built from null and their defaults.
        OBIECT1 = (String) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  ("")  );
        UPD_OBIECT1 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        CANTITATE3 = (BigDecimal) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (BigDecimal.ZERO)  );
        UPD_CANTITATE3 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        CANTITATE4 = (BigDecimal) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (BigDecimal.ZERO)  );
        UPD_CANTITATE4 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        // slid is the fourth pair, so its value is read from arg[6] and its flag from arg[7].
        slid = (int) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (0)  );
        UPD_slid = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        OBIECT3 = (String) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  ("")  );
        UPD_OBIECT3 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        CANTITATE5 = (BigDecimal) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (BigDecimal.ZERO)  );
        UPD_CANTITATE5 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        NR_INTERN = (String) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  ("")  );
        UPD_NR_INTERN = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        OBIECT2 = (String) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  ("")  );
        UPD_OBIECT2 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        OBIECT5 = (String) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  ("")  );
        UPD_OBIECT5 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        OBIECT4 = (String) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  ("")  );
        UPD_OBIECT4 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        // slstamp is the eleventh pair, at arg[20] and arg[21]. Its default, like that of every
        // Date field here, is whatever Biblio.getSqlData19000101() returns.
        slstamp = (Date) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (Biblio.getSqlData19000101())  );
        UPD_slstamp = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        NR_INTPOZ = (String) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  ("")  );
        UPD_NR_INTPOZ = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        DATA3 = (Date) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (Biblio.getSqlData19000101())  );
        UPD_DATA3 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        DATA2 = (Date) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (Biblio.getSqlData19000101())  );
        UPD_DATA2 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        DATA5 = (Date) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (Biblio.getSqlData19000101())  );
        UPD_DATA5 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        DATA4 = (Date) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (Biblio.getSqlData19000101())  );
        UPD_DATA4 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        // The LOGIC pairs are read in the order 1, 4, 5, 2, 3, spread across the list. LOGIC1 sits
        // at arg[32] and arg[33].
        LOGIC1 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );
        UPD_LOGIC1 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        OBSERVATII = (String) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  ("")  );
        UPD_OBSERVATII = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        DATA1 = (Date) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (Biblio.getSqlData19000101())  );
        UPD_DATA1 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        LOGIC4 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );
        UPD_LOGIC4 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        LOGIC5 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );
        UPD_LOGIC5 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        CANTITATE1 = (BigDecimal) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (BigDecimal.ZERO)  );
        UPD_CANTITATE1 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        LOGIC2 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );
        UPD_LOGIC2 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        // slstatus is the twenty-fourth pair, at arg[46] and arg[47].
        slstatus = (int) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (0)  );
        UPD_slstatus = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        CANTITATE2 = (BigDecimal) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (BigDecimal.ZERO)  );
        UPD_CANTITATE2 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        LOGIC3 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );
        UPD_LOGIC3 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        // The VALOARE pairs are read in the order 1, 4, 5, 2, 3, starting at arg[52].
        VALOARE1 = (BigDecimal) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (BigDecimal.ZERO)  );
        UPD_VALOARE1 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        VALOARE4 = (BigDecimal) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (BigDecimal.ZERO)  );
        UPD_VALOARE4 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        VALOARE5 = (BigDecimal) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (BigDecimal.ZERO)  );
        UPD_VALOARE5 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        VALOARE2 = (BigDecimal) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (BigDecimal.ZERO)  );
        UPD_VALOARE2 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        VALOARE3 = (BigDecimal) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (BigDecimal.ZERO)  );
        UPD_VALOARE3 = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );




        // TIP is read from arg[62] and arg[63], and slactstamp closes the list at arg[64] and
        // arg[65]. Any entries past index 65 are never read.
        TIP = (String) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  ("")  );
        UPD_TIP = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );


        slactstamp = (Date) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (Biblio.getSqlData19000101())  );
        UPD_slactstamp = (boolean) Biblio.nvl(arg.length>currentIndex?arg[currentIndex++]:null ,  (false)  );

    }

	public String getOBIECT1() {
		return OBIECT1;
	}

	/**
	 * The setter does no null check and does not compare against the current value. It stores the
	 * argument as given and raises UPD_OBIECT1 even when the new value equals the old one.
	 */
	public void setOBIECT1(String _oBIECT) {
		this.OBIECT1 = _oBIECT;
		UPD_OBIECT1=true;

	}
	public BigDecimal getCANTITATE3() {
		return CANTITATE3;
	}

	/**
	 * BigDecimal is immutable, so sharing the caller's instance cannot change this field behind
	 * the flag's back.
	 */
	public void setCANTITATE3(BigDecimal _cANTITATE) {
		this.CANTITATE3 = _cANTITATE;
		UPD_CANTITATE3=true;

	}

	public BigDecimal getCANTITATE4() {
		return CANTITATE4;
	}

	public void setCANTITATE4(BigDecimal _cANTITATE) {
		this.CANTITATE4 = _cANTITATE;
		UPD_CANTITATE4=true;

	}

	public int getslid() {
		return slid;
	}

	/**
	 * The flag is raised even when the same id is stored again, so the flag only shows that a
	 * setter was called, not that the value changed.
	 */
	public void setslid(int _slid) {
		this.slid = _slid;
		UPD_slid=true;

	}
	public String getOBIECT3() {
		return OBIECT3;
	}

	public void setOBIECT3(String _oBIECT) {
		this.OBIECT3 = _oBIECT;
		UPD_OBIECT3=true;

	}
	public BigDecimal getCANTITATE5() {
		return CANTITATE5;
	}

	public void setCANTITATE5(BigDecimal _cANTITATE) {
		this.CANTITATE5 = _cANTITATE;
		UPD_CANTITATE5=true;

	}


	public String getNR_INTERN() {
		return NR_INTERN;
	}

	public void setNR_INTERN(String _nR_INTERN) {
		this.NR_INTERN = _nR_INTERN;
		UPD_NR_INTERN=true;

	}
	public String getOBIECT2() {
		return OBIECT2;
	}

	public void setOBIECT2(String _oBIECT) {
		this.OBIECT2 = _oBIECT;
		UPD_OBIECT2=true;

	}
	public String getOBIECT5() {
		return OBIECT5;
	}

	public void setOBIECT5(String _oBIECT) {
		this.OBIECT5 = _oBIECT;
		UPD_OBIECT5=true;

	}
	public String getOBIECT4() {
		return OBIECT4;
	}

	public void setOBIECT4(String _oBIECT) {
		this.OBIECT4 = _oBIECT;
		UPD_OBIECT4=true;

	}

	/**
	 * The stored Date object itself is returned. Calling setTime on it changes slstamp without
	 * raising UPD_slstamp, so go through the setter when the flag must reflect the change.
	 */
	public Date getslstamp() {
		return slstamp;
	}

	/**
	 * Storing the caller's Date reference means later changes the caller makes to that object also
	 * show up here, and they do not touch the flag.
	 */
	public void setslstamp(Date _slstamp) {
		this.slstamp = _slstamp;
		UPD_slstamp=true;

	}
	public String getNR_INTPOZ() {
		return NR_INTPOZ;
	}

	public void setNR_INTPOZ(String _nR_INTPOZ) {
		this.NR_INTPOZ = _nR_INTPOZ;
		UPD_NR_INTPOZ=true;

	}
	public Date getDATA3() {
		return DATA3;
	}

	public void setDATA3(Date _dATA) {
		this.DATA3 = _dATA;
		UPD_DATA3=true;

	}
	public Date getDATA2() {
		return DATA2;
	}

	public void setDATA2(Date _dATA) {
		this.DATA2 = _dATA;
		UPD_DATA2=true;

	}
	public Date getDATA5() {
		return DATA5;
	}

	public void setDATA5(Date _dATA) {
		this.DATA5 = _dATA;
		UPD_DATA5=true;

	}
	public Date getDATA4() {
		return DATA4;
	}

	public void setDATA4(Date _dATA) {
		this.DATA4 = _dATA;
		UPD_DATA4=true;

	}
	public boolean getLOGIC1() {
		return LOGIC1;
	}

	/**
	 * The flag is set even when the new value is false and the old value was already false.
	 */
	public void setLOGIC1(boolean _lOGIC) {
		this.LOGIC1 = _lOGIC;
		UPD_LOGIC1=true;

	}
	public String getOBSERVATII() {
		return OBSERVATII;
	}

	/**
	 * A null argument is stored as is. The constructor default never applies here, because it only
	 * runs during construction.
	 */
	public void setOBSERVATII(String _oBSERVATII) {
		this.OBSERVATII = _oBSERVATII;
		UPD_OBSERVATII=true;

	}
	public Date getDATA1() {
		return DATA1;
	}

	public void setDATA1(Date _dATA) {
		this.DATA1 = _dATA;
		UPD_DATA1=true;

	}
	public boolean getLOGIC4() {
		return LOGIC4;
	}

	public void setLOGIC4(boolean _lOGIC) {
		this.LOGIC4 = _lOGIC;
		UPD_LOGIC4=true;

	}
	public boolean getLOGIC5() {
		return LOGIC5;
	}

	public void setLOGIC5(boolean _lOGIC) {
		this.LOGIC5 = _lOGIC;
		UPD_LOGIC5=true;

	}
	public BigDecimal getCANTITATE1() {
		return CANTITATE1;
	}

	public void setCANTITATE1(BigDecimal _cANTITATE) {
		this.CANTITATE1 = _cANTITATE;
		UPD_CANTITATE1=true;

	}
	public boolean getLOGIC2() {
		return LOGIC2;
	}

	public void setLOGIC2(boolean _lOGIC) {
		this.LOGIC2 = _lOGIC;
		UPD_LOGIC2=true;

	}
	public int getslstatus() {
		return slstatus;
	}

	/**
	 * No range check is done here, so any int, negative values included, is stored and flagged.
	 */
	public void setslstatus(int _slstatus) {
		this.slstatus = _slstatus;
		UPD_slstatus=true;

	}
	public BigDecimal getCANTITATE2() {
		return CANTITATE2;
	}

	public void setCANTITATE2(BigDecimal _cANTITATE) {
		this.CANTITATE2 = _cANTITATE;
		UPD_CANTITATE2=true;

	}
	public boolean getLOGIC3() {
		return LOGIC3;
	}

	public void setLOGIC3(boolean _lOGIC) {
		this.LOGIC3 = _lOGIC;
		UPD_LOGIC3=true;

	}
	public BigDecimal getVALOARE1() {
		return VALOARE1;
	}

	/**
	 * Like every setter in this class, the flag is raised unconditionally after the assignment, so
	 * callers that reset UPD_VALOARE1 by hand must do so after any setter call they want ignored.
	 */
	public void setVALOARE1(BigDecimal _vALOARE) {
		this.VALOARE1 = _vALOARE;
		UPD_VALOARE1=true;

	}
	public BigDecimal getVALOARE4() {
		return VALOARE4;
	}

	public void setVALOARE4(BigDecimal _vALOARE) {
		this.VALOARE4 = _vALOARE;
		UPD_VALOARE4=true;

	}
	public BigDecimal getVALOARE5() {
		return VALOARE5;
	}

	public void setVALOARE5(BigDecimal _vALOARE) {
		this.VALOARE5 = _vALOARE;
		UPD_VALOARE5=true;

	}
	public BigDecimal getVALOARE2() {
		return VALOARE2;
	}

	public void setVALOARE2(BigDecimal _vALOARE) {
		this.VALOARE2 = _vALOARE;
		UPD_VALOARE2=true;

	}
	public BigDecimal getVALOARE3() {
		return VALOARE3;
	}

	public void setVALOARE3(BigDecimal _vALOARE) {
		this.VALOARE3 = _vALOARE;
		UPD_VALOARE3=true;

	}


	public String getTIP() {
		return TIP;
	}

	/**
	 * The setter stores the given string without trimming or checking it and marks TIP as changed.
	 */
	public void setTIP(String _sLTIP) {
		this.TIP = _sLTIP;
		UPD_TIP=true;

	}
	public Date getslactstamp() {
		return slactstamp;
	}

	/**
	 * This is the last flagged setter. It works like the others: it assigns the value and raises
	 * UPD_slactstamp.
	 */
	public void setslactstamp(Date _slactstamp) {
		this.slactstamp = _slactstamp;
		UPD_slactstamp=true;

	}




}
