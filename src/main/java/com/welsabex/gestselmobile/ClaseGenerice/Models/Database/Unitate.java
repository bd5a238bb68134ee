/*
 * Holds one record of 108 typed values, each paired with a public UPD_ flag that marks whether
 * that value was supplied or changed. The varargs constructor reads values and flags alternately
 * from a single Object array, in the order the private fields are declared. Any slot the array
 * does not reach takes a fixed default for its type. Every setter stores its argument and raises
 * the matching flag, while getters only return the stored field. Three predicates at the end
 * compare TIP_PUV against three numeric codes. Nothing in the class lowers a flag, so any reset
 * must be done by callers through the public flags.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Each private value field has one public UPD_ flag with the same suffix, the lowercase ones
 * included, and one getter/setter pair spelled with that suffix, for example slid, UPD_slid,
 * getslid and setslid. The flags are public and the values are private. So a caller can read, set
 * or clear a flag directly, but can change a value only through the constructor or its setter.
 * When adding a field, add all four pieces and one constructor pair at the matching position.
 */
public class Unitate {

    /**
     * Every flag starts false unless the constructor finds true at the odd index that follows the
     * field's value. Inside this class only that constructor step and the matching setter assign a
     * flag, and neither ever assigns false after construction. For example, after setFBF(true)
     * followed by setFBF(false), FBF is back to false but UPD_FBF stays true. A flag therefore
     * records that a setter ran, not that the value differs from what the constructor stored.
     */
    public boolean UPD_DATAFSTOC;
    public boolean UPD_DATAF; 
    public boolean UPD_FINA_SUMA;
    /**
     * slid is the fourth value in declaration order, so the constructor reads it from index 6 and
     * this flag from index 7. The lowercase spelling is used as it stands in the getter and setter
     * names, getslid and setslid.
     */
    public boolean UPD_slid; 
    public boolean UPD_DATAI; 
    public boolean UPD_RESTGEST; 
    public boolean UPD_CU_IMPORT;
    public boolean UPD_DATAD; 
    public boolean UPD_DATE_NOME; 
    public boolean UPD_FBF;
    public boolean UPD_DATE_PCT_L;
    public boolean UPD_PU_MULTI; 
    public boolean UPD_ANTE_SUMA;
    public boolean UPD_NOM_GRUP2; 
    public boolean UPD_CAMP6; 
    public boolean UPD_NOM_GRUP3; 
    public boolean UPD_CALEACONT; 
    public boolean UPD_DATA_EFACT;
    public boolean UPD_SEMN_STAMP; 
    public boolean UPD_TIPUNITATE;
    public boolean UPD_CALC_DISC; 
    public boolean UPD_CU_VOLUM;  
    public boolean UPD_NOM_GRUPE; 
    public boolean UPD_VERS_APL;
    public boolean UPD_DATEINIT;
    /**
     * Like every flag here, UPD_UNITTOTAL is a plain boolean, so it can never be null. The
     * constructor's (Boolean) cast is unboxed into it, and the setter for UNITTOTAL assigns the
     * literal true.
     */
    public boolean UPD_UNITTOTAL; 
    public boolean UPD_CODUNIC;   
    public boolean UPD_DATAINITA; 
    public boolean UPD_ANTETDOC;
    public boolean UPD_FORA_DELEG;
    public boolean UPD_REFERINTA;
    public boolean UPD_VERSIUNE;
    public boolean UPD_slstamp;
    public boolean UPD_DENUMIRE2;
    public boolean UPD_DEN_PERS;
    public boolean UPD_INT_INCURS;
    public boolean UPD_RESTPART;
    public boolean UPD_DATABLOCAT;
    public boolean UPD_FUN_PERS2;
    public boolean UPD_USR_STOC;
    public boolean UPD_CALEAPART;
    public boolean UPD_NOM_FURNIZ;
    public boolean UPD_CANTITATE2;
    public boolean UPD_I_DATE_DB; 
    public boolean UPD_EFA_S_AUTO;
    /**
     * IDUNIT is the 46th value in declaration order. Counting from zero that is pair 45, so the
     * constructor reads IDUNIT from index 90 and this flag from index 91. A caller building the
     * argument array by hand must put exactly 90 elements before the IDUNIT value for it to land
     * here.
     */
    public boolean UPD_IDUNIT;  
    public boolean UPD_CU_VANZARE;
    public boolean UPD_COD_UNIT;
    public boolean UPD_EFA_C_COD;
    public boolean UPD_LUNGIMECOD;
    public boolean UPD_MESAJ_FAV;
    public boolean UPD_FORMRECE;
    public boolean UPD_EFA_U_NOTI;
    public boolean UPD_RESTNOME;
    public boolean UPD_slactstamp;
    public boolean UPD_DATA_COPIE;
    public boolean UPD_RESTDOCU;
    public boolean UPD_EVID_CHELT;
    public boolean UPD_DEN_PERS2;
    public boolean UPD_CENTRECOST;
    public boolean UPD_EFA_T_PART;
    public boolean UPD_AMBALAJ3;
    public boolean UPD_C_TVA_MAX;
    public boolean UPD_FORMTIPIZA;
    public boolean UPD_ADR;
    public boolean UPD_BLOC_MODI;
    public boolean UPD_FDATA_DELE;
    public boolean UPD_CU_LOCATIE;
    public boolean UPD_UM2;
    public boolean UPD_CU_STAND;
    /**
     * TIP_PUV is pair 70 counting from zero, so its value is read from index 140 and this flag
     * from index 141. The three predicates at the end of the class read TIP_PUV but never look at
     * this flag.
     */
    public boolean UPD_TIP_PUV;
    /**
     * slstatus directly follows TIP_PUV in declaration order, so its value comes from index 142
     * and this flag from index 143.
     */
    public boolean UPD_slstatus; 
    public boolean UPD_EVID_COD;
    public boolean UPD_INTEGRARI;
    public boolean UPD_NOM_PURE2;
    public boolean UPD_DENUNITATE;
    public boolean UPD_POZREFER;  
    public boolean UPD_FUN_PERS; 
    public boolean UPD_DATAISTOC; 
    public boolean UPD_VER_BCH;  
    public boolean UPD_DATE_LOT; 
    public boolean UPD_NR_CATALOG;
    public boolean UPD_NOM_PUREF;
    public boolean UPD_SCRNOME; 
    public boolean UPD_NOMENCLPU;
    public boolean UPD_EFA_TR_TIP;
    public boolean UPD_NU_COD_FAV;
    public boolean UPD_PR_PU_FURN;
    public boolean UPD_CU_GREUTAT;
    public boolean UPD_ER_CALCSTO;
    public boolean UPD_DATAIREST;
    public boolean UPD_PU_NOMENCL;
    public boolean UPD_EFA_EX_COD;
    public boolean UPD_EFA_ORE_C;
    public boolean UPD_EVID_UM;  
    public boolean UPD_CU_PRODUCT;
    public boolean UPD_DIVIZOR_PU;
    public boolean UPD_ID_CONT;
    public boolean UPD_FORMIESI;
    public boolean UPD_VALUTAIMPL;
    public boolean UPD_ZECPU_STOC;
    public boolean UPD_INS_CHELT;
    public boolean UPD_FINA_PER;
    public boolean UPD_DATE_PART;
    public boolean UPD_NR_CAT_MET;
    public boolean UPD_INIT_PER;
    public boolean UPD_CU_BARCODE;
    /**
     * This is the last flag and the 216th constructor slot, at index 215. An argument array needs
     * exactly 216 elements to fill every value and flag; any elements past index 215 are never
     * read.
     */
    public boolean UPD_CU_OBIECT; 
   
 
    /**
     * When a slot is absent, the constructor gives each field a fixed default by type. Date fields
     * get whatever Biblio.getSqlData19000101() returns, BigDecimal fields get BigDecimal.ZERO,
     * String fields get the empty string, int fields get 0 and boolean fields get false. The
     * setters assign their argument without any check, so a Date, BigDecimal or String field can
     * be set to null through its setter.
     */
    private Date DATAFSTOC;
    private Date DATAF; 
    private BigDecimal FINA_SUMA;
    /**
     * slid is one of exactly four int fields, with FORMRECE, slstatus and FORMIESI. The
     * constructor converts its argument with an (int) cast on an object reference. Java performs
     * this as a cast to Integer followed by unboxing, so the element must be an Integer: a Long,
     * Short or BigDecimal in that slot throws ClassCastException.
     */
    private int slid; 
    private Date DATAI; 
    /**
     * Primitive boolean fields, such as this one, need a Boolean element in their slot. The
     * constructor casts with (boolean), which in Java means a cast to Boolean followed by
     * unboxing. Any other type in the slot throws ClassCastException.
     */
    private boolean RESTGEST; 
    private boolean CU_IMPORT;
    private Date DATAD; 
    /**
     * String fields default to the empty string rather than null when their slot is absent. Code
     * that reads them after construction need not test for null unless a setter was later called
     * with null.
     */
    private String DATE_NOME; 
    private boolean FBF;
    private String DATE_PCT_L;
    private boolean PU_MULTI; 
    private BigDecimal ANTE_SUMA;
    private boolean NOM_GRUP2; 
    private String CAMP6; 
    private boolean NOM_GRUP3; 
    private String CALEACONT; 
    private Date DATA_EFACT;
    private String SEMN_STAMP; 
    /**
     * TIPUNITATE is held as a BigDecimal. Like the other BigDecimal fields, its default is the
     * shared constant BigDecimal.ZERO, and BigDecimal is immutable, so sharing that instance
     * between records is harmless.
     */
    private BigDecimal TIPUNITATE;
    private BigDecimal CALC_DISC; 
    private boolean CU_VOLUM;  
    private boolean NOM_GRUPE; 
    private String VERS_APL;
    private boolean DATEINIT;
    private boolean UNITTOTAL; 
    private boolean CODUNIC;   
    private Date DATAINITA; 
    private String ANTETDOC;
    private boolean FORA_DELEG;
    private boolean REFERINTA;
    private BigDecimal VERSIUNE;
    /**
     * slstamp is one of the Date fields, typed as java.util.Date. A java.sql.Date or
     * java.sql.Timestamp argument therefore passes the constructor's cast, since both extend
     * java.util.Date.
     */
    private Date slstamp; 
    private String DENUMIRE2;
    private String DEN_PERS;
    private boolean INT_INCURS;
    private boolean RESTPART;
    private Date DATABLOCAT;
    private String FUN_PERS2;
    private String USR_STOC;
    private String CALEAPART;
    private boolean NOM_FURNIZ;
    private boolean CANTITATE2;
    private String I_DATE_DB; 
    private Date EFA_S_AUTO;
    /**
     * Compare BigDecimal fields such as IDUNIT with compareTo, not equals. equals also compares
     * scale, so new BigDecimal("5.0").equals(new BigDecimal("5")) is false, while compareTo
     * returns 0 for them. The predicates at the end of the class use compareTo for this reason.
     */
    private BigDecimal IDUNIT;  
    private boolean CU_VANZARE;
    private String COD_UNIT;
    private String EFA_C_COD;
    private BigDecimal LUNGIMECOD;
    private boolean MESAJ_FAV;
    /**
     * FORMRECE is an int field, so its constructor slot must hold an Integer. It is pair 51
     * counting from zero, read from index 102, with its flag at index 103.
     */
    private int FORMRECE;
    private BigDecimal EFA_U_NOTI;
    private boolean RESTNOME;
    private Date slactstamp;
    private Date DATA_COPIE;
    private boolean RESTDOCU;
    private boolean EVID_CHELT;
    private String DEN_PERS2;
    private boolean CENTRECOST;
    private BigDecimal EFA_T_PART;
    private boolean AMBALAJ3;
    private boolean C_TVA_MAX;
    private boolean FORMTIPIZA;
    private boolean ADR;
    private boolean BLOC_MODI;
    private boolean FDATA_DELE;
    private boolean CU_LOCATIE;
    private String UM2;
    private boolean CU_STAND;
    /**
     * TIP_PUV is the only field the class logic reads. The three predicates below compare it with
     * 1, 2 and 3. With the default BigDecimal.ZERO, or any other value, all three return false.
     */
    private BigDecimal TIP_PUV;
    /**
     * slstatus is an int field with default 0. Its constructor slot must hold an Integer, for the
     * same unboxing reason as slid.
     */
    private int slstatus; 
    private boolean EVID_COD;
    private String INTEGRARI;
    private boolean NOM_PURE2;
    private String DENUNITATE;
    private boolean POZREFER;  
    private String FUN_PERS; 
    private Date DATAISTOC; 
    private boolean VER_BCH;  
    private String DATE_LOT; 
    private boolean NR_CATALOG;
    private boolean NOM_PUREF;
    private String SCRNOME; 
    private boolean NOMENCLPU;
    private boolean EFA_TR_TIP;
    private boolean NU_COD_FAV;
    private BigDecimal PR_PU_FURN;
    private boolean CU_GREUTAT;
    private String ER_CALCSTO;
    private Date DATAIREST;
    private BigDecimal PU_NOMENCL;
    private boolean EFA_EX_COD;
    private BigDecimal EFA_ORE_C;
    private boolean EVID_UM;  
    private boolean CU_PRODUCT;
    private BigDecimal DIVIZOR_PU;
    private String ID_CONT;
    /**
     * FORMIESI is the last of the four int fields, pair 98 counting from zero, so it is read from
     * index 196 and its flag from index 197.
     */
    private int FORMIESI;
    private String VALUTAIMPL;
    private BigDecimal ZECPU_STOC;
    private boolean INS_CHELT;
    private Date FINA_PER;
    private String DATE_PART;
    private BigDecimal NR_CAT_MET;
    private Date INIT_PER;
    private boolean CU_BARCODE;
    /**
     * CU_OBIECT is the 108th and last value field, read from index 214. Adding a new field after
     * it needs a new pair of constructor steps at indices 216 and 217. Callers that already pass
     * 216 elements would then leave the new field at its default.
     */
    private boolean CU_OBIECT; 
    
    
	// Parameters come in (value, UPD flag) pairs; missing or null values fall back to defaults
	public Unitate(Object... pParams) { 
		// Shared cursor into pParams for every step below. Each read post-increments it, so the
		// value of the field declared in position k (counting from zero) comes from index 2k and
		// its flag from index 2k+1. When an index is past the end, that step takes its else branch
		// and the cursor does not move, so every later step also takes its else branch. A call
		// with no arguments leaves every field at its default and every flag false. A null array
		// reference instead fails on pParams.length with a NullPointerException.
		int vnrParam = 0;
		
		
        // Each step tests the array length before reading, so a short array never goes out of
        // bounds. A present element is passed through Biblio.nvl with the type default as its
        // second argument and cast to the field type. An absent element makes the step assign the
        // default directly without calling Biblio.nvl. For example, new Unitate(d, true) reads d
        // here and true into UPD_DATAFSTOC, then the remaining 107 pairs all take their else
        // branches.
        if (pParams.length > vnrParam) DATAFSTOC = (Date) Biblio.nvl(pParams[vnrParam++], Biblio.getSqlData19000101()); else  DATAFSTOC = Biblio.getSqlData19000101();
        // Flag slots are cast to Boolean and unboxed into the primitive flag. Arrays of odd length
        // end on a value with no flag: new Unitate(a, b, c, d, e) sets FINA_SUMA from e, but
        // UPD_FINA_SUMA takes its else branch and stays false.
        if (pParams.length > vnrParam) UPD_DATAFSTOC = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DATAFSTOC = false;
        // Alignment is purely positional. If a caller leaves out one element, every later element
        // shifts by one slot and lands in the neighbouring field or flag. For example, a Boolean
        // meant for UPD_DATAFSTOC would arrive here and fail the Date cast with
        // ClassCastException.
        if (pParams.length > vnrParam) DATAF = (Date) Biblio.nvl(pParams[vnrParam++], Biblio.getSqlData19000101()); else  DATAF = Biblio.getSqlData19000101();
        if (pParams.length > vnrParam) UPD_DATAF = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DATAF = false;
        // BigDecimal slots must hold a BigDecimal or a subclass of it. An Integer or Double there
        // throws ClassCastException, because the cast does not convert between number types.
        if (pParams.length > vnrParam) FINA_SUMA = (BigDecimal) Biblio.nvl(pParams[vnrParam++], BigDecimal.ZERO); else  FINA_SUMA = BigDecimal.ZERO;
        if (pParams.length > vnrParam) UPD_FINA_SUMA = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_FINA_SUMA = false;
        // An (int) cast on an object reference requires an Integer. A boxed Long in this slot
        // throws ClassCastException rather than being narrowed.
        if (pParams.length > vnrParam) slid = (int) Biblio.nvl(pParams[vnrParam++], 0); else  slid = 0;
        if (pParams.length > vnrParam) UPD_slid = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_slid = false;
        if (pParams.length > vnrParam) DATAI = (Date) Biblio.nvl(pParams[vnrParam++], Biblio.getSqlData19000101()); else  DATAI = Biblio.getSqlData19000101();
        if (pParams.length > vnrParam) UPD_DATAI = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DATAI = false;
        // Value slots of boolean fields use the primitive (boolean) cast, while flag slots use
        // (Boolean). Both end up unboxed into a primitive field, so both require a Boolean
        // element.
        if (pParams.length > vnrParam) RESTGEST = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  RESTGEST = false;
        if (pParams.length > vnrParam) UPD_RESTGEST = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_RESTGEST = false;
        if (pParams.length > vnrParam) CU_IMPORT = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  CU_IMPORT = false;
        if (pParams.length > vnrParam) UPD_CU_IMPORT = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_CU_IMPORT = false;
        if (pParams.length > vnrParam) DATAD = (Date) Biblio.nvl(pParams[vnrParam++], Biblio.getSqlData19000101()); else  DATAD = Biblio.getSqlData19000101();
        if (pParams.length > vnrParam) UPD_DATAD = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DATAD = false;
        // A String slot accepts only a String. A StringBuilder or any other CharSequence there
        // throws ClassCastException.
        if (pParams.length > vnrParam) DATE_NOME = (String) Biblio.nvl(pParams[vnrParam++], ""); else  DATE_NOME = "";
        if (pParams.length > vnrParam) UPD_DATE_NOME = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DATE_NOME = false;
        if (pParams.length > vnrParam) FBF = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  FBF = false;
        if (pParams.length > vnrParam) UPD_FBF = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_FBF = false;
        if (pParams.length > vnrParam) DATE_PCT_L = (String) Biblio.nvl(pParams[vnrParam++], ""); else  DATE_PCT_L = "";
        if (pParams.length > vnrParam) UPD_DATE_PCT_L = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DATE_PCT_L = false;
        if (pParams.length > vnrParam) PU_MULTI = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  PU_MULTI = false;
        if (pParams.length > vnrParam) UPD_PU_MULTI = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_PU_MULTI = false;
        if (pParams.length > vnrParam) ANTE_SUMA = (BigDecimal) Biblio.nvl(pParams[vnrParam++], BigDecimal.ZERO); else  ANTE_SUMA = BigDecimal.ZERO;
        if (pParams.length > vnrParam) UPD_ANTE_SUMA = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_ANTE_SUMA = false;
        if (pParams.length > vnrParam) NOM_GRUP2 = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  NOM_GRUP2 = false;
        if (pParams.length > vnrParam) UPD_NOM_GRUP2 = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_NOM_GRUP2 = false;
        if (pParams.length > vnrParam) CAMP6 = (String) Biblio.nvl(pParams[vnrParam++], ""); else  CAMP6 = "";
        if (pParams.length > vnrParam) UPD_CAMP6 = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_CAMP6 = false;
        if (pParams.length > vnrParam) NOM_GRUP3 = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  NOM_GRUP3 = false;
        if (pParams.length > vnrParam) UPD_NOM_GRUP3 = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_NOM_GRUP3 = false;
        if (pParams.length > vnrParam) CALEACONT = (String) Biblio.nvl(pParams[vnrParam++], ""); else  CALEACONT = "";
        if (pParams.length > vnrParam) UPD_CALEACONT = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_CALEACONT = false;
        if (pParams.length > vnrParam) DATA_EFACT = (Date) Biblio.nvl(pParams[vnrParam++], Biblio.getSqlData19000101()); else  DATA_EFACT = Biblio.getSqlData19000101();
        if (pParams.length > vnrParam) UPD_DATA_EFACT = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DATA_EFACT = false;
        if (pParams.length > vnrParam) SEMN_STAMP = (String) Biblio.nvl(pParams[vnrParam++], ""); else  SEMN_STAMP = "";
        if (pParams.length > vnrParam) UPD_SEMN_STAMP = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_SEMN_STAMP = false;
        if (pParams.length > vnrParam) TIPUNITATE = (BigDecimal) Biblio.nvl(pParams[vnrParam++], BigDecimal.ZERO); else  TIPUNITATE = BigDecimal.ZERO;
        if (pParams.length > vnrParam) UPD_TIPUNITATE = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_TIPUNITATE = false;
        if (pParams.length > vnrParam) CALC_DISC = (BigDecimal) Biblio.nvl(pParams[vnrParam++], BigDecimal.ZERO); else  CALC_DISC = BigDecimal.ZERO;
        if (pParams.length > vnrParam) UPD_CALC_DISC = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_CALC_DISC = false;
        if (pParams.length > vnrParam) CU_VOLUM = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  CU_VOLUM = false;
        if (pParams.length > vnrParam) UPD_CU_VOLUM = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_CU_VOLUM = false;
        if (pParams.length > vnrParam) NOM_GRUPE = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  NOM_GRUPE = false;
        if (pParams.length > vnrParam) UPD_NOM_GRUPE = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_NOM_GRUPE = false;
        if (pParams.length > vnrParam) VERS_APL = (String) Biblio.nvl(pParams[vnrParam++], ""); else  VERS_APL = "";
        if (pParams.length > vnrParam) UPD_VERS_APL = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_VERS_APL = false;
        if (pParams.length > vnrParam) DATEINIT = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  DATEINIT = false;
        if (pParams.length > vnrParam) UPD_DATEINIT = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DATEINIT = false;
        if (pParams.length > vnrParam) UNITTOTAL = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  UNITTOTAL = false;
        if (pParams.length > vnrParam) UPD_UNITTOTAL = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_UNITTOTAL = false;
        if (pParams.length > vnrParam) CODUNIC = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  CODUNIC = false;
        if (pParams.length > vnrParam) UPD_CODUNIC = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_CODUNIC = false;
        if (pParams.length > vnrParam) DATAINITA = (Date) Biblio.nvl(pParams[vnrParam++], Biblio.getSqlData19000101()); else  DATAINITA = Biblio.getSqlData19000101();
        if (pParams.length > vnrParam) UPD_DATAINITA = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DATAINITA = false;
        if (pParams.length > vnrParam) ANTETDOC = (String) Biblio.nvl(pParams[vnrParam++], ""); else  ANTETDOC = "";
        if (pParams.length > vnrParam) UPD_ANTETDOC = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_ANTETDOC = false;
        if (pParams.length > vnrParam) FORA_DELEG = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  FORA_DELEG = false;
        if (pParams.length > vnrParam) UPD_FORA_DELEG = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_FORA_DELEG = false;
        if (pParams.length > vnrParam) REFERINTA = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  REFERINTA = false;
        if (pParams.length > vnrParam) UPD_REFERINTA = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_REFERINTA = false;
        if (pParams.length > vnrParam) VERSIUNE = (BigDecimal) Biblio.nvl(pParams[vnrParam++], BigDecimal.ZERO); else  VERSIUNE = BigDecimal.ZERO;
        if (pParams.length > vnrParam) UPD_VERSIUNE = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_VERSIUNE = false;
        // slstamp, like every Date field, accepts java.util.Date or any subclass. Its fallback is
        // computed by calling Biblio.getSqlData19000101() again, in whichever branch runs.
        if (pParams.length > vnrParam) slstamp = (Date) Biblio.nvl(pParams[vnrParam++], Biblio.getSqlData19000101()); else  slstamp = Biblio.getSqlData19000101();
        if (pParams.length > vnrParam) UPD_slstamp = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_slstamp = false;
        if (pParams.length > vnrParam) DENUMIRE2 = (String) Biblio.nvl(pParams[vnrParam++], ""); else  DENUMIRE2 = "";
        if (pParams.length > vnrParam) UPD_DENUMIRE2 = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DENUMIRE2 = false;
        if (pParams.length > vnrParam) DEN_PERS = (String) Biblio.nvl(pParams[vnrParam++], ""); else  DEN_PERS = "";
        if (pParams.length > vnrParam) UPD_DEN_PERS = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DEN_PERS = false;
        if (pParams.length > vnrParam) INT_INCURS = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  INT_INCURS = false;
        if (pParams.length > vnrParam) UPD_INT_INCURS = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_INT_INCURS = false;
        if (pParams.length > vnrParam) RESTPART = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  RESTPART = false;
        if (pParams.length > vnrParam) UPD_RESTPART = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_RESTPART = false;
        if (pParams.length > vnrParam) DATABLOCAT = (Date) Biblio.nvl(pParams[vnrParam++], Biblio.getSqlData19000101()); else  DATABLOCAT = Biblio.getSqlData19000101();
        if (pParams.length > vnrParam) UPD_DATABLOCAT = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DATABLOCAT = false;
        if (pParams.length > vnrParam) FUN_PERS2 = (String) Biblio.nvl(pParams[vnrParam++], ""); else  FUN_PERS2 = "";
        if (pParams.length > vnrParam) UPD_FUN_PERS2 = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_FUN_PERS2 = false;
        if (pParams.length > vnrParam) USR_STOC = (String) Biblio.nvl(pParams[vnrParam++], ""); else  USR_STOC = "";
        if (pParams.length > vnrParam) UPD_USR_STOC = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_USR_STOC = false;
        if (pParams.length > vnrParam) CALEAPART = (String) Biblio.nvl(pParams[vnrParam++], ""); else  CALEAPART = "";
        if (pParams.length > vnrParam) UPD_CALEAPART = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_CALEAPART = false;
        if (pParams.length > vnrParam) NOM_FURNIZ = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  NOM_FURNIZ = false;
        if (pParams.length > vnrParam) UPD_NOM_FURNIZ = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_NOM_FURNIZ = false;
        if (pParams.length > vnrParam) CANTITATE2 = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  CANTITATE2 = false;
        if (pParams.length > vnrParam) UPD_CANTITATE2 = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_CANTITATE2 = false;
        if (pParams.length > vnrParam) I_DATE_DB = (String) Biblio.nvl(pParams[vnrParam++], ""); else  I_DATE_DB = "";
        if (pParams.length > vnrParam) UPD_I_DATE_DB = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_I_DATE_DB = false;
        if (pParams.length > vnrParam) EFA_S_AUTO = (Date) Biblio.nvl(pParams[vnrParam++], Biblio.getSqlData19000101()); else  EFA_S_AUTO = Biblio.getSqlData19000101();
        if (pParams.length > vnrParam) UPD_EFA_S_AUTO = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_EFA_S_AUTO = false;
        if (pParams.length > vnrParam) IDUNIT = (BigDecimal) Biblio.nvl(pParams[vnrParam++], BigDecimal.ZERO); else  IDUNIT = BigDecimal.ZERO;
        if (pParams.length > vnrParam) UPD_IDUNIT = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_IDUNIT = false;
        if (pParams.length > vnrParam) CU_VANZARE = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  CU_VANZARE = false;
        if (pParams.length > vnrParam) UPD_CU_VANZARE = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_CU_VANZARE = false;
        if (pParams.length > vnrParam) COD_UNIT = (String) Biblio.nvl(pParams[vnrParam++], ""); else  COD_UNIT = "";
        if (pParams.length > vnrParam) UPD_COD_UNIT = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_COD_UNIT = false;
        if (pParams.length > vnrParam) EFA_C_COD = (String) Biblio.nvl(pParams[vnrParam++], ""); else  EFA_C_COD = "";
        if (pParams.length > vnrParam) UPD_EFA_C_COD = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_EFA_C_COD = false;
        if (pParams.length > vnrParam) LUNGIMECOD = (BigDecimal) Biblio.nvl(pParams[vnrParam++], BigDecimal.ZERO); else  LUNGIMECOD = BigDecimal.ZERO;
        if (pParams.length > vnrParam) UPD_LUNGIMECOD = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_LUNGIMECOD = false;
        if (pParams.length > vnrParam) MESAJ_FAV = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  MESAJ_FAV = false;
        if (pParams.length > vnrParam) UPD_MESAJ_FAV = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_MESAJ_FAV = false;
        // FORMRECE is the second int field. Its slot must hold an Integer, exactly like slid's
        // slot.
        if (pParams.length > vnrParam) FORMRECE = (int) Biblio.nvl(pParams[vnrParam++], 0); else  FORMRECE = 0;
        if (pParams.length > vnrParam) UPD_FORMRECE = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_FORMRECE = false;
        if (pParams.length > vnrParam) EFA_U_NOTI = (BigDecimal) Biblio.nvl(pParams[vnrParam++], BigDecimal.ZERO); else  EFA_U_NOTI = BigDecimal.ZERO;
        if (pParams.length > vnrParam) UPD_EFA_U_NOTI = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_EFA_U_NOTI = false;
        if (pParams.length > vnrParam) RESTNOME = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  RESTNOME = false;
        if (pParams.length > vnrParam) UPD_RESTNOME = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_RESTNOME = false;
        if (pParams.length > vnrParam) slactstamp = (Date) Biblio.nvl(pParams[vnrParam++], Biblio.getSqlData19000101()); else  slactstamp = Biblio.getSqlData19000101();
        if (pParams.length > vnrParam) UPD_slactstamp = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_slactstamp = false;
        if (pParams.length > vnrParam) DATA_COPIE = (Date) Biblio.nvl(pParams[vnrParam++], Biblio.getSqlData19000101()); else  DATA_COPIE = Biblio.getSqlData19000101();
        if (pParams.length > vnrParam) UPD_DATA_COPIE = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DATA_COPIE = false;
        if (pParams.length > vnrParam) RESTDOCU = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  RESTDOCU = false;
        if (pParams.length > vnrParam) UPD_RESTDOCU = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_RESTDOCU = false;
        if (pParams.length > vnrParam) EVID_CHELT = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  EVID_CHELT = false;
        if (pParams.length > vnrParam) UPD_EVID_CHELT = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_EVID_CHELT = false;
        if (pParams.length > vnrParam) DEN_PERS2 = (String) Biblio.nvl(pParams[vnrParam++], ""); else  DEN_PERS2 = "";
        if (pParams.length > vnrParam) UPD_DEN_PERS2 = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DEN_PERS2 = false;
        if (pParams.length > vnrParam) CENTRECOST = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  CENTRECOST = false;
        if (pParams.length > vnrParam) UPD_CENTRECOST = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_CENTRECOST = false;
        if (pParams.length > vnrParam) EFA_T_PART = (BigDecimal) Biblio.nvl(pParams[vnrParam++], BigDecimal.ZERO); else  EFA_T_PART = BigDecimal.ZERO;
        if (pParams.length > vnrParam) UPD_EFA_T_PART = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_EFA_T_PART = false;
        if (pParams.length > vnrParam) AMBALAJ3 = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  AMBALAJ3 = false;
        if (pParams.length > vnrParam) UPD_AMBALAJ3 = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_AMBALAJ3 = false;
        if (pParams.length > vnrParam) C_TVA_MAX = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  C_TVA_MAX = false;
        if (pParams.length > vnrParam) UPD_C_TVA_MAX = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_C_TVA_MAX = false;
        if (pParams.length > vnrParam) FORMTIPIZA = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  FORMTIPIZA = false;
        if (pParams.length > vnrParam) UPD_FORMTIPIZA = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_FORMTIPIZA = false;
        if (pParams.length > vnrParam) ADR = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  ADR = false;
        if (pParams.length > vnrParam) UPD_ADR = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_ADR = false;
        if (pParams.length > vnrParam) BLOC_MODI = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  BLOC_MODI = false;
        if (pParams.length > vnrParam) UPD_BLOC_MODI = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_BLOC_MODI = false;
        if (pParams.length > vnrParam) FDATA_DELE = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  FDATA_DELE = false;
        if (pParams.length > vnrParam) UPD_FDATA_DELE = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_FDATA_DELE = false;
        if (pParams.length > vnrParam) CU_LOCATIE = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  CU_LOCATIE = false;
        if (pParams.length > vnrParam) UPD_CU_LOCATIE = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_CU_LOCATIE = false;
        if (pParams.length > vnrParam) UM2 = (String) Biblio.nvl(pParams[vnrParam++], ""); else  UM2 = "";
        if (pParams.length > vnrParam) UPD_UM2 = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_UM2 = false;
        if (pParams.length > vnrParam) CU_STAND = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  CU_STAND = false;
        if (pParams.length > vnrParam) UPD_CU_STAND = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_CU_STAND = false;
        // TIP_PUV is read from index 140. An array of 140 or fewer elements leaves it at
        // BigDecimal.ZERO, for which all three predicates below return false.
        if (pParams.length > vnrParam) TIP_PUV = (BigDecimal) Biblio.nvl(pParams[vnrParam++], BigDecimal.ZERO); else  TIP_PUV = BigDecimal.ZERO;
        if (pParams.length > vnrParam) UPD_TIP_PUV = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_TIP_PUV = false;
        // slstatus immediately follows TIP_PUV, so these two steps consume indices 142 and 143.
        if (pParams.length > vnrParam) slstatus = (int) Biblio.nvl(pParams[vnrParam++], 0); else  slstatus = 0;
        if (pParams.length > vnrParam) UPD_slstatus = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_slstatus = false;
        if (pParams.length > vnrParam) EVID_COD = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  EVID_COD = false;
        if (pParams.length > vnrParam) UPD_EVID_COD = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_EVID_COD = false;
        if (pParams.length > vnrParam) INTEGRARI = (String) Biblio.nvl(pParams[vnrParam++], ""); else  INTEGRARI = "";
        if (pParams.length > vnrParam) UPD_INTEGRARI = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_INTEGRARI = false;
        if (pParams.length > vnrParam) NOM_PURE2 = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  NOM_PURE2 = false;
        if (pParams.length > vnrParam) UPD_NOM_PURE2 = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_NOM_PURE2 = false;
        if (pParams.length > vnrParam) DENUNITATE = (String) Biblio.nvl(pParams[vnrParam++], ""); else  DENUNITATE = "";
        if (pParams.length > vnrParam) UPD_DENUNITATE = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DENUNITATE = false;
        if (pParams.length > vnrParam) POZREFER = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  POZREFER = false;
        if (pParams.length > vnrParam) UPD_POZREFER = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_POZREFER = false;
        if (pParams.length > vnrParam) FUN_PERS = (String) Biblio.nvl(pParams[vnrParam++], ""); else  FUN_PERS = "";
        if (pParams.length > vnrParam) UPD_FUN_PERS = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_FUN_PERS = false;
        if (pParams.length > vnrParam) DATAISTOC = (Date) Biblio.nvl(pParams[vnrParam++], Biblio.getSqlData19000101()); else  DATAISTOC = Biblio.getSqlData19000101();
        if (pParams.length > vnrParam) UPD_DATAISTOC = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DATAISTOC = false;
        if (pParams.length > vnrParam) VER_BCH = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  VER_BCH = false;
        if (pParams.length > vnrParam) UPD_VER_BCH = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_VER_BCH = false;
        if (pParams.length > vnrParam) DATE_LOT = (String) Biblio.nvl(pParams[vnrParam++], ""); else  DATE_LOT = "";
        if (pParams.length > vnrParam) UPD_DATE_LOT = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DATE_LOT = false;
        if (pParams.length > vnrParam) NR_CATALOG = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  NR_CATALOG = false;
        if (pParams.length > vnrParam) UPD_NR_CATALOG = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_NR_CATALOG = false;
        if (pParams.length > vnrParam) NOM_PUREF = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  NOM_PUREF = false;
        if (pParams.length > vnrParam) UPD_NOM_PUREF = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_NOM_PUREF = false;
        if (pParams.length > vnrParam) SCRNOME = (String) Biblio.nvl(pParams[vnrParam++], ""); else  SCRNOME = "";
        if (pParams.length > vnrParam) UPD_SCRNOME = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_SCRNOME = false;
        if (pParams.length > vnrParam) NOMENCLPU = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  NOMENCLPU = false;
        if (pParams.length > vnrParam) UPD_NOMENCLPU = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_NOMENCLPU = false;
        if (pParams.length > vnrParam) EFA_TR_TIP = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  EFA_TR_TIP = false;
        if (pParams.length > vnrParam) UPD_EFA_TR_TIP = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_EFA_TR_TIP = false;
        if (pParams.length > vnrParam) NU_COD_FAV = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  NU_COD_FAV = false;
        if (pParams.length > vnrParam) UPD_NU_COD_FAV = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_NU_COD_FAV = false;
        if (pParams.length > vnrParam) PR_PU_FURN = (BigDecimal) Biblio.nvl(pParams[vnrParam++], BigDecimal.ZERO); else  PR_PU_FURN = BigDecimal.ZERO;
        if (pParams.length > vnrParam) UPD_PR_PU_FURN = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_PR_PU_FURN = false;
        if (pParams.length > vnrParam) CU_GREUTAT = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  CU_GREUTAT = false;
        if (pParams.length > vnrParam) UPD_CU_GREUTAT = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_CU_GREUTAT = false;
        if (pParams.length > vnrParam) ER_CALCSTO = (String) Biblio.nvl(pParams[vnrParam++], ""); else  ER_CALCSTO = "";
        if (pParams.length > vnrParam) UPD_ER_CALCSTO = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_ER_CALCSTO = false;
        if (pParams.length > vnrParam) DATAIREST = (Date) Biblio.nvl(pParams[vnrParam++], Biblio.getSqlData19000101()); else  DATAIREST = Biblio.getSqlData19000101();
        if (pParams.length > vnrParam) UPD_DATAIREST = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DATAIREST = false;
        if (pParams.length > vnrParam) PU_NOMENCL = (BigDecimal) Biblio.nvl(pParams[vnrParam++], BigDecimal.ZERO); else  PU_NOMENCL = BigDecimal.ZERO;
        if (pParams.length > vnrParam) UPD_PU_NOMENCL = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_PU_NOMENCL = false;
        if (pParams.length > vnrParam) EFA_EX_COD = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  EFA_EX_COD = false;
        if (pParams.length > vnrParam) UPD_EFA_EX_COD = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_EFA_EX_COD = false;
        if (pParams.length > vnrParam) EFA_ORE_C = (BigDecimal) Biblio.nvl(pParams[vnrParam++], BigDecimal.ZERO); else  EFA_ORE_C = BigDecimal.ZERO;
        if (pParams.length > vnrParam) UPD_EFA_ORE_C = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_EFA_ORE_C = false;
        if (pParams.length > vnrParam) EVID_UM = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  EVID_UM = false;
        if (pParams.length > vnrParam) UPD_EVID_UM = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_EVID_UM = false;
        if (pParams.length > vnrParam) CU_PRODUCT = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  CU_PRODUCT = false;
        if (pParams.length > vnrParam) UPD_CU_PRODUCT = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_CU_PRODUCT = false;
        if (pParams.length > vnrParam) DIVIZOR_PU = (BigDecimal) Biblio.nvl(pParams[vnrParam++], BigDecimal.ZERO); else  DIVIZOR_PU = BigDecimal.ZERO;
        if (pParams.length > vnrParam) UPD_DIVIZOR_PU = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DIVIZOR_PU = false;
        if (pParams.length > vnrParam) ID_CONT = (String) Biblio.nvl(pParams[vnrParam++], ""); else  ID_CONT = "";
        if (pParams.length > vnrParam) UPD_ID_CONT = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_ID_CONT = false;
        // FORMIESI is the last int step. It consumes indices 196 and 197, so arrays shorter than
        // 197 elements leave it at 0.
        if (pParams.length > vnrParam) FORMIESI = (int) Biblio.nvl(pParams[vnrParam++], 0); else  FORMIESI = 0;
        if (pParams.length > vnrParam) UPD_FORMIESI = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_FORMIESI = false;
        if (pParams.length > vnrParam) VALUTAIMPL = (String) Biblio.nvl(pParams[vnrParam++], ""); else  VALUTAIMPL = "";
        if (pParams.length > vnrParam) UPD_VALUTAIMPL = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_VALUTAIMPL = false;
        if (pParams.length > vnrParam) ZECPU_STOC = (BigDecimal) Biblio.nvl(pParams[vnrParam++], BigDecimal.ZERO); else  ZECPU_STOC = BigDecimal.ZERO;
        if (pParams.length > vnrParam) UPD_ZECPU_STOC = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_ZECPU_STOC = false;
        if (pParams.length > vnrParam) INS_CHELT = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  INS_CHELT = false;
        if (pParams.length > vnrParam) UPD_INS_CHELT = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_INS_CHELT = false;
        if (pParams.length > vnrParam) FINA_PER = (Date) Biblio.nvl(pParams[vnrParam++], Biblio.getSqlData19000101()); else  FINA_PER = Biblio.getSqlData19000101();
        if (pParams.length > vnrParam) UPD_FINA_PER = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_FINA_PER = false;
        if (pParams.length > vnrParam) DATE_PART = (String) Biblio.nvl(pParams[vnrParam++], ""); else  DATE_PART = "";
        if (pParams.length > vnrParam) UPD_DATE_PART = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_DATE_PART = false;
        if (pParams.length > vnrParam) NR_CAT_MET = (BigDecimal) Biblio.nvl(pParams[vnrParam++], BigDecimal.ZERO); else  NR_CAT_MET = BigDecimal.ZERO;
        if (pParams.length > vnrParam) UPD_NR_CAT_MET = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_NR_CAT_MET = false;
        if (pParams.length > vnrParam) INIT_PER = (Date) Biblio.nvl(pParams[vnrParam++], Biblio.getSqlData19000101()); else  INIT_PER = Biblio.getSqlData19000101();
        if (pParams.length > vnrParam) UPD_INIT_PER = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_INIT_PER = false;
        if (pParams.length > vnrParam) CU_BARCODE = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  CU_BARCODE = false;
        if (pParams.length > vnrParam) UPD_CU_BARCODE = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_CU_BARCODE = false;
        // The final pair consumes indices 214 and 215. After this step vnrParam equals the smaller
        // of the array length and 216, and nothing is done with any elements beyond that.
        if (pParams.length > vnrParam) CU_OBIECT = (boolean) Biblio.nvl(pParams[vnrParam++], false); else  CU_OBIECT = false;
        if (pParams.length > vnrParam) UPD_CU_OBIECT = (Boolean) Biblio.nvl(pParams[vnrParam++], false); else UPD_CU_OBIECT = false;
     
      
	}//constr

	/**
	 * Getters return the stored field as is, without copying it. For Date fields this means the
	 * caller gets the same object the record holds. Changing it through a Date mutator such as
	 * setTime changes this record while the matching UPD_ flag stays as it was.
	 */
	public  Date getDATAFSTOC() { return DATAFSTOC; }
	/**
	 * Every setter follows this shape: it assigns the argument, including null, and then sets the
	 * flag to true. It does not compare the new value with the old one. Calling setDATAFSTOC with
	 * the value already stored still raises UPD_DATAFSTOC.
	 */
	public  void setDATAFSTOC(Date pValue) {  DATAFSTOC = pValue; UPD_DATAFSTOC = true; } 
	public  Date getDATAF() { return DATAF; }
	public  void setDATAF(Date pValue) {  DATAF = pValue; UPD_DATAF = true; } 
	public  BigDecimal getFINA_SUMA() { return FINA_SUMA; }
	public  void setFINA_SUMA(BigDecimal pValue) {  FINA_SUMA = pValue; UPD_FINA_SUMA = true; } 
	public  int getslid() { return slid; }
	/**
	 * Primitive setters such as setslid cannot receive null. Passing a null Integer variable fails
	 * while unboxing, before the method body runs, so neither the field nor the flag changes.
	 */
	public  void setslid(int pValue) {  slid = pValue; UPD_slid = true; } 
	public  Date getDATAI() { return DATAI; }
	public  void setDATAI(Date pValue) {  DATAI = pValue; UPD_DATAI = true; } 
	public  boolean getRESTGEST() { return RESTGEST; }
	public  void setRESTGEST(boolean pValue) {  RESTGEST = pValue; UPD_RESTGEST = true; } 
	public  boolean getCU_IMPORT() { return CU_IMPORT; }
	public  void setCU_IMPORT(boolean pValue) {  CU_IMPORT = pValue; UPD_CU_IMPORT = true; } 
	public  Date getDATAD() { return DATAD; }
	public  void setDATAD(Date pValue) {  DATAD = pValue; UPD_DATAD = true; } 
	public  String getDATE_NOME() { return DATE_NOME; }
	public  void setDATE_NOME(String pValue) {  DATE_NOME = pValue; UPD_DATE_NOME = true; } 
	public  boolean getFBF() { return FBF; }
	public  void setFBF(boolean pValue) {  FBF = pValue; UPD_FBF = true; } 
	public  String getDATE_PCT_L() { return DATE_PCT_L; }
	public  void setDATE_PCT_L(String pValue) {  DATE_PCT_L = pValue; UPD_DATE_PCT_L = true; } 
	public  boolean getPU_MULTI() { return PU_MULTI; }
	public  void setPU_MULTI(boolean pValue) {  PU_MULTI = pValue; UPD_PU_MULTI = true; } 
	public  BigDecimal getANTE_SUMA() { return ANTE_SUMA; }
	public  void setANTE_SUMA(BigDecimal pValue) {  ANTE_SUMA = pValue; UPD_ANTE_SUMA = true; } 
	public  boolean getNOM_GRUP2() { return NOM_GRUP2; }
	public  void setNOM_GRUP2(boolean pValue) {  NOM_GRUP2 = pValue; UPD_NOM_GRUP2 = true; } 
	public  String getCAMP6() { return CAMP6; }
	public  void setCAMP6(String pValue) {  CAMP6 = pValue; UPD_CAMP6 = true; } 
	public  boolean getNOM_GRUP3() { return NOM_GRUP3; }
	public  void setNOM_GRUP3(boolean pValue) {  NOM_GRUP3 = pValue; UPD_NOM_GRUP3 = true; } 
	public  String getCALEACONT() { return CALEACONT; }
	public  void setCALEACONT(String pValue) {  CALEACONT = pValue; UPD_CALEACONT = true; } 
	public  Date getDATA_EFACT() { return DATA_EFACT; }
	public  void setDATA_EFACT(Date pValue) {  DATA_EFACT = pValue; UPD_DATA_EFACT = true; } 
	public  String getSEMN_STAMP() { return SEMN_STAMP; }
	public  void setSEMN_STAMP(String pValue) {  SEMN_STAMP = pValue; UPD_SEMN_STAMP = true; } 
	public  BigDecimal getTIPUNITATE() { return TIPUNITATE; }
	/**
	 * After setTIPUNITATE(null), getTIPUNITATE returns null, not the constructor's BigDecimal.ZERO
	 * default. Callers that compare or add this value must expect null once a setter has supplied
	 * it.
	 */
	public  void setTIPUNITATE(BigDecimal pValue) {  TIPUNITATE = pValue; UPD_TIPUNITATE = true; } 
	public  BigDecimal getCALC_DISC() { return CALC_DISC; }
	public  void setCALC_DISC(BigDecimal pValue) {  CALC_DISC = pValue; UPD_CALC_DISC = true; } 
	public  boolean getCU_VOLUM() { return CU_VOLUM; }
	public  void setCU_VOLUM(boolean pValue) {  CU_VOLUM = pValue; UPD_CU_VOLUM = true; } 
	public  boolean getNOM_GRUPE() { return NOM_GRUPE; }
	public  void setNOM_GRUPE(boolean pValue) {  NOM_GRUPE = pValue; UPD_NOM_GRUPE = true; } 
	public  String getVERS_APL() { return VERS_APL; }
	public  void setVERS_APL(String pValue) {  VERS_APL = pValue; UPD_VERS_APL = true; } 
	public  boolean getDATEINIT() { return DATEINIT; }
	public  void setDATEINIT(boolean pValue) {  DATEINIT = pValue; UPD_DATEINIT = true; } 
	public  boolean getUNITTOTAL() { return UNITTOTAL; }
	public  void setUNITTOTAL(boolean pValue) {  UNITTOTAL = pValue; UPD_UNITTOTAL = true; } 
	public  boolean getCODUNIC() { return CODUNIC; }
	public  void setCODUNIC(boolean pValue) {  CODUNIC = pValue; UPD_CODUNIC = true; } 
	public  Date getDATAINITA() { return DATAINITA; }
	public  void setDATAINITA(Date pValue) {  DATAINITA = pValue; UPD_DATAINITA = true; } 
	public  String getANTETDOC() { return ANTETDOC; }
	public  void setANTETDOC(String pValue) {  ANTETDOC = pValue; UPD_ANTETDOC = true; } 
	public  boolean getFORA_DELEG() { return FORA_DELEG; }
	public  void setFORA_DELEG(boolean pValue) {  FORA_DELEG = pValue; UPD_FORA_DELEG = true; } 
	public  boolean getREFERINTA() { return REFERINTA; }
	public  void setREFERINTA(boolean pValue) {  REFERINTA = pValue; UPD_REFERINTA = true; } 
	public  BigDecimal getVERSIUNE() { return VERSIUNE; }
	public  void setVERSIUNE(BigDecimal pValue) {  VERSIUNE = pValue; UPD_VERSIUNE = true; } 
	public  Date getslstamp() { return slstamp; }
	public  void setslstamp(Date pValue) {  slstamp = pValue; UPD_slstamp = true; } 
	public  String getDENUMIRE2() { return DENUMIRE2; }
	public  void setDENUMIRE2(String pValue) {  DENUMIRE2 = pValue; UPD_DENUMIRE2 = true; } 
	public  String getDEN_PERS() { return DEN_PERS; }
	public  void setDEN_PERS(String pValue) {  DEN_PERS = pValue; UPD_DEN_PERS = true; } 
	public  boolean getINT_INCURS() { return INT_INCURS; }
	public  void setINT_INCURS(boolean pValue) {  INT_INCURS = pValue; UPD_INT_INCURS = true; } 
	public  boolean getRESTPART() { return RESTPART; }
	public  void setRESTPART(boolean pValue) {  RESTPART = pValue; UPD_RESTPART = true; } 
	public  Date getDATABLOCAT() { return DATABLOCAT; }
	public  void setDATABLOCAT(Date pValue) {  DATABLOCAT = pValue; UPD_DATABLOCAT = true; } 
	public  String getFUN_PERS2() { return FUN_PERS2; }
	public  void setFUN_PERS2(String pValue) {  FUN_PERS2 = pValue; UPD_FUN_PERS2 = true; } 
	public  String getUSR_STOC() { return USR_STOC; }
	public  void setUSR_STOC(String pValue) {  USR_STOC = pValue; UPD_USR_STOC = true; } 
	public  String getCALEAPART() { return CALEAPART; }
	public  void setCALEAPART(String pValue) {  CALEAPART = pValue; UPD_CALEAPART = true; } 
	public  boolean getNOM_FURNIZ() { return NOM_FURNIZ; }
	public  void setNOM_FURNIZ(boolean pValue) {  NOM_FURNIZ = pValue; UPD_NOM_FURNIZ = true; } 
	public  boolean getCANTITATE2() { return CANTITATE2; }
	public  void setCANTITATE2(boolean pValue) {  CANTITATE2 = pValue; UPD_CANTITATE2 = true; } 
	public  String getI_DATE_DB() { return I_DATE_DB; }
	public  void setI_DATE_DB(String pValue) {  I_DATE_DB = pValue; UPD_I_DATE_DB = true; } 
	public  Date getEFA_S_AUTO() { return EFA_S_AUTO; }
	public  void setEFA_S_AUTO(Date pValue) {  EFA_S_AUTO = pValue; UPD_EFA_S_AUTO = true; } 
	public  BigDecimal getIDUNIT() { return IDUNIT; }
	/**
	 * setIDUNIT raises UPD_IDUNIT just like every other setter. It does not treat the field as a
	 * key and applies no restriction on changing it.
	 */
	public  void setIDUNIT(BigDecimal pValue) {  IDUNIT = pValue; UPD_IDUNIT = true; } 
	public  boolean getCU_VANZARE() { return CU_VANZARE; }
	public  void setCU_VANZARE(boolean pValue) {  CU_VANZARE = pValue; UPD_CU_VANZARE = true; } 
	public  String getCOD_UNIT() { return COD_UNIT; }
	public  void setCOD_UNIT(String pValue) {  COD_UNIT = pValue; UPD_COD_UNIT = true; } 
	public  String getEFA_C_COD() { return EFA_C_COD; }
	public  void setEFA_C_COD(String pValue) {  EFA_C_COD = pValue; UPD_EFA_C_COD = true; } 
	public  BigDecimal getLUNGIMECOD() { return LUNGIMECOD; }
	public  void setLUNGIMECOD(BigDecimal pValue) {  LUNGIMECOD = pValue; UPD_LUNGIMECOD = true; } 
	public  boolean getMESAJ_FAV() { return MESAJ_FAV; }
	public  void setMESAJ_FAV(boolean pValue) {  MESAJ_FAV = pValue; UPD_MESAJ_FAV = true; } 
	public  int getFORMRECE() { return FORMRECE; }
	public  void setFORMRECE(int pValue) {  FORMRECE = pValue; UPD_FORMRECE = true; } 
	public  BigDecimal getEFA_U_NOTI() { return EFA_U_NOTI; }
	public  void setEFA_U_NOTI(BigDecimal pValue) {  EFA_U_NOTI = pValue; UPD_EFA_U_NOTI = true; } 
	public  boolean getRESTNOME() { return RESTNOME; }
	public  void setRESTNOME(boolean pValue) {  RESTNOME = pValue; UPD_RESTNOME = true; } 
	public  Date getslactstamp() { return slactstamp; }
	public  void setslactstamp(Date pValue) {  slactstamp = pValue; UPD_slactstamp = true; } 
	public  Date getDATA_COPIE() { return DATA_COPIE; }
	public  void setDATA_COPIE(Date pValue) {  DATA_COPIE = pValue; UPD_DATA_COPIE = true; } 
	public  boolean getRESTDOCU() { return RESTDOCU; }
	public  void setRESTDOCU(boolean pValue) {  RESTDOCU = pValue; UPD_RESTDOCU = true; } 
	public  boolean getEVID_CHELT() { return EVID_CHELT; }
	public  void setEVID_CHELT(boolean pValue) {  EVID_CHELT = pValue; UPD_EVID_CHELT = true; } 
	public  String getDEN_PERS2() { return DEN_PERS2; }
	public  void setDEN_PERS2(String pValue) {  DEN_PERS2 = pValue; UPD_DEN_PERS2 = true; } 
	public  boolean getCENTRECOST() { return CENTRECOST; }
	public  void setCENTRECOST(boolean pValue) {  CENTRECOST = pValue; UPD_CENTRECOST = true; } 
	public  BigDecimal getEFA_T_PART() { return EFA_T_PART; }
	public  void setEFA_T_PART(BigDecimal pValue) {  EFA_T_PART = pValue; UPD_EFA_T_PART = true; } 
	public  boolean getAMBALAJ3() { return AMBALAJ3; }
	public  void setAMBALAJ3(boolean pValue) {  AMBALAJ3 = pValue; UPD_AMBALAJ3 = true; } 
	public  boolean getC_TVA_MAX() { return C_TVA_MAX; }
	public  void setC_TVA_MAX(boolean pValue) {  C_TVA_MAX = pValue; UPD_C_TVA_MAX = true; } 
	public  boolean getFORMTIPIZA() { return FORMTIPIZA; }
	public  void setFORMTIPIZA(boolean pValue) {  FORMTIPIZA = pValue; UPD_FORMTIPIZA = true; } 
	public  boolean getADR() { return ADR; }
	public  void setADR(boolean pValue) {  ADR = pValue; UPD_ADR = true; } 
	public  boolean getBLOC_MODI() { return BLOC_MODI; }
	public  void setBLOC_MODI(boolean pValue) {  BLOC_MODI = pValue; UPD_BLOC_MODI = true; } 
	public  boolean getFDATA_DELE() { return FDATA_DELE; }
	public  void setFDATA_DELE(boolean pValue) {  FDATA_DELE = pValue; UPD_FDATA_DELE = true; } 
	public  boolean getCU_LOCATIE() { return CU_LOCATIE; }
	public  void setCU_LOCATIE(boolean pValue) {  CU_LOCATIE = pValue; UPD_CU_LOCATIE = true; } 
	public  String getUM2() { return UM2; }
	public  void setUM2(String pValue) {  UM2 = pValue; UPD_UM2 = true; } 
	public  boolean getCU_STAND() { return CU_STAND; }
	public  void setCU_STAND(boolean pValue) {  CU_STAND = pValue; UPD_CU_STAND = true; } 
	public  BigDecimal getTIP_PUV() { return TIP_PUV; }
	/**
	 * Changing TIP_PUV through this setter immediately changes what the three predicates below
	 * return. A null argument makes each of them throw NullPointerException, because they call
	 * compareTo on the field.
	 */
	public  void setTIP_PUV(BigDecimal pValue) {  TIP_PUV = pValue; UPD_TIP_PUV = true; } 
	public  int getslstatus() { return slstatus; }
	/**
	 * setslstatus takes a primitive int. Any int value is stored as given, with no range check.
	 */
	public  void setslstatus(int pValue) {  slstatus = pValue; UPD_slstatus = true; } 
	public  boolean getEVID_COD() { return EVID_COD; }
	public  void setEVID_COD(boolean pValue) {  EVID_COD = pValue; UPD_EVID_COD = true; } 
	public  String getINTEGRARI() { return INTEGRARI; }
	public  void setINTEGRARI(String pValue) {  INTEGRARI = pValue; UPD_INTEGRARI = true; } 
	public  boolean getNOM_PURE2() { return NOM_PURE2; }
	public  void setNOM_PURE2(boolean pValue) {  NOM_PURE2 = pValue; UPD_NOM_PURE2 = true; } 
	public  String getDENUNITATE() { return DENUNITATE; }
	public  void setDENUNITATE(String pValue) {  DENUNITATE = pValue; UPD_DENUNITATE = true; } 
	public  boolean getPOZREFER() { return POZREFER; }
	public  void setPOZREFER(boolean pValue) {  POZREFER = pValue; UPD_POZREFER = true; } 
	public  String getFUN_PERS() { return FUN_PERS; }
	public  void setFUN_PERS(String pValue) {  FUN_PERS = pValue; UPD_FUN_PERS = true; } 
	public  Date getDATAISTOC() { return DATAISTOC; }
	public  void setDATAISTOC(Date pValue) {  DATAISTOC = pValue; UPD_DATAISTOC = true; } 
	public  boolean getVER_BCH() { return VER_BCH; }
	public  void setVER_BCH(boolean pValue) {  VER_BCH = pValue; UPD_VER_BCH = true; } 
	public  String getDATE_LOT() { return DATE_LOT; }
	public  void setDATE_LOT(String pValue) {  DATE_LOT = pValue; UPD_DATE_LOT = true; } 
	public  boolean getNR_CATALOG() { return NR_CATALOG; }
	public  void setNR_CATALOG(boolean pValue) {  NR_CATALOG = pValue; UPD_NR_CATALOG = true; } 
	public  boolean getNOM_PUREF() { return NOM_PUREF; }
	public  void setNOM_PUREF(boolean pValue) {  NOM_PUREF = pValue; UPD_NOM_PUREF = true; } 
	public  String getSCRNOME() { return SCRNOME; }
	public  void setSCRNOME(String pValue) {  SCRNOME = pValue; UPD_SCRNOME = true; } 
	public  boolean getNOMENCLPU() { return NOMENCLPU; }
	public  void setNOMENCLPU(boolean pValue) {  NOMENCLPU = pValue; UPD_NOMENCLPU = true; } 
	public  boolean getEFA_TR_TIP() { return EFA_TR_TIP; }
	public  void setEFA_TR_TIP(boolean pValue) {  EFA_TR_TIP = pValue; UPD_EFA_TR_TIP = true; } 
	public  boolean getNU_COD_FAV() { return NU_COD_FAV; }
	public  void setNU_COD_FAV(boolean pValue) {  NU_COD_FAV = pValue; UPD_NU_COD_FAV = true; } 
	public  BigDecimal getPR_PU_FURN() { return PR_PU_FURN; }
	public  void setPR_PU_FURN(BigDecimal pValue) {  PR_PU_FURN = pValue; UPD_PR_PU_FURN = true; } 
	public  boolean getCU_GREUTAT() { return CU_GREUTAT; }
	public  void setCU_GREUTAT(boolean pValue) {  CU_GREUTAT = pValue; UPD_CU_GREUTAT = true; } 
	public  String getER_CALCSTO() { return ER_CALCSTO; }
	public  void setER_CALCSTO(String pValue) {  ER_CALCSTO = pValue; UPD_ER_CALCSTO = true; } 
	public  Date getDATAIREST() { return DATAIREST; }
	public  void setDATAIREST(Date pValue) {  DATAIREST = pValue; UPD_DATAIREST = true; } 
	public  BigDecimal getPU_NOMENCL() { return PU_NOMENCL; }
	public  void setPU_NOMENCL(BigDecimal pValue) {  PU_NOMENCL = pValue; UPD_PU_NOMENCL = true; } 
	public  boolean getEFA_EX_COD() { return EFA_EX_COD; }
	public  void setEFA_EX_COD(boolean pValue) {  EFA_EX_COD = pValue; UPD_EFA_EX_COD = true; } 
	public  BigDecimal getEFA_ORE_C() { return EFA_ORE_C; }
	public  void setEFA_ORE_C(BigDecimal pValue) {  EFA_ORE_C = pValue; UPD_EFA_ORE_C = true; } 
	public  boolean getEVID_UM() { return EVID_UM; }
	public  void setEVID_UM(boolean pValue) {  EVID_UM = pValue; UPD_EVID_UM = true; } 
	public  boolean getCU_PRODUCT() { return CU_PRODUCT; }
	public  void setCU_PRODUCT(boolean pValue) {  CU_PRODUCT = pValue; UPD_CU_PRODUCT = true; } 
	public  BigDecimal getDIVIZOR_PU() { return DIVIZOR_PU; }
	public  void setDIVIZOR_PU(BigDecimal pValue) {  DIVIZOR_PU = pValue; UPD_DIVIZOR_PU = true; } 
	public  String getID_CONT() { return ID_CONT; }
	public  void setID_CONT(String pValue) {  ID_CONT = pValue; UPD_ID_CONT = true; } 
	public  int getFORMIESI() { return FORMIESI; }
	/**
	 * setFORMIESI stores any int without checking it and raises UPD_FORMIESI.
	 */
	public  void setFORMIESI(int pValue) {  FORMIESI = pValue; UPD_FORMIESI = true; } 
	public  String getVALUTAIMPL() { return VALUTAIMPL; }
	public  void setVALUTAIMPL(String pValue) {  VALUTAIMPL = pValue; UPD_VALUTAIMPL = true; } 
	public  BigDecimal getZECPU_STOC() { return ZECPU_STOC; }
	public  void setZECPU_STOC(BigDecimal pValue) {  ZECPU_STOC = pValue; UPD_ZECPU_STOC = true; } 
	public  boolean getINS_CHELT() { return INS_CHELT; }
	public  void setINS_CHELT(boolean pValue) {  INS_CHELT = pValue; UPD_INS_CHELT = true; } 
	public  Date getFINA_PER() { return FINA_PER; }
	public  void setFINA_PER(Date pValue) {  FINA_PER = pValue; UPD_FINA_PER = true; } 
	public  String getDATE_PART() { return DATE_PART; }
	public  void setDATE_PART(String pValue) {  DATE_PART = pValue; UPD_DATE_PART = true; } 
	public  BigDecimal getNR_CAT_MET() { return NR_CAT_MET; }
	public  void setNR_CAT_MET(BigDecimal pValue) {  NR_CAT_MET = pValue; UPD_NR_CAT_MET = true; } 
	public  Date getINIT_PER() { return INIT_PER; }
	public  void setINIT_PER(Date pValue) {  INIT_PER = pValue; UPD_INIT_PER = true; } 
	public  boolean getCU_BARCODE() { return CU_BARCODE; }
	public  void setCU_BARCODE(boolean pValue) {  CU_BARCODE = pValue; UPD_CU_BARCODE = true; } 
	public  boolean getCU_OBIECT() { return CU_OBIECT; }
	/**
	 * Last setter of the class. Like the others, it is the only member besides the constructor
	 * that assigns UPD_CU_OBIECT.
	 */
	public  void setCU_OBIECT(boolean pValue) {  CU_OBIECT = pValue; UPD_CU_OBIECT = true; } 
	

	
	/**
	 * Returns true when TIP_PUV equals 1 numerically. Because compareTo ignores scale, both new
	 * BigDecimal("1") and new BigDecimal("1.00") give true. With the default zero, the result is
	 * false.
	 */
	public boolean preturiNomenclatorNedefinite() {
		return TIP_PUV.compareTo(BigDecimal.ONE) == 0;
	}
	/**
	 * Returns true when TIP_PUV equals 2 numerically. For example, new BigDecimal("2.0") gives
	 * true here and false in the other two predicates, so at most one of the three can be true for
	 * any value.
	 */
	public boolean preturiNomenclatorCuTvaInclus() {
		return TIP_PUV.compareTo(new BigDecimal(2)) == 0;
	}
	/**
	 * Returns true when TIP_PUV equals 3 numerically. A value such as 4 or 2.5 makes all three
	 * predicates false, so callers need a fallback case for values outside 1 to 3.
	 */
	public boolean preturiNomenclatorFaraTvaInclus() {
		return TIP_PUV.compareTo(new BigDecimal(3)) == 0;
	}
	
	
}
