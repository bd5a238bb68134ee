/*
 * Collects values for a Unitate through chained setters and hands them to the Unitate constructor,
 * along with a record of which ones were explicitly assigned. Every value field is paired with an
 * UPD_ boolean that starts false. Each setter stores its argument, raises the matching flag and
 * returns the same builder so calls can be chained. createUnitati reads every field at once and
 * passes them positionally, value first and flag second for each pair, in the order they are
 * declared here. Setters can be called in any order and any number of times, and nothing clears a
 * raised flag, so a builder used for several builds keeps earlier assignments.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Unitate;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * The fields are plain instance fields with no synchronization, so concurrent setter calls on one
 * instance can interleave. No setter validates its value before it is passed on to Unitate.
 */
public class UnitateBuilder {
    /**
     * Date fields hold java.sql.Date references exactly as passed in, without a copy. Changing
     * that Date object after the setter runs also changes what createUnitati passes on. A Date
     * field that was never assigned stays null.
     */
    private Date DATAFSTOC;
    /**
     * Each UPD_ flag records whether the setter for the field just above it has run. Because it
     * starts false, Unitate can tell an explicit value from a Java default. For example, DATAFSTOC
     * null with UPD_DATAFSTOC false means it was never set, while null with the flag true means
     * setDATAFSTOC(null) was called.
     */
    private boolean UPD_DATAFSTOC = false;
    private Date DATAF;
    private boolean UPD_DATAF = false;
    /**
     * BigDecimal fields start null, not zero, so code that reads FINA_SUMA without checking
     * UPD_FINA_SUMA can meet null. Calling the setter with BigDecimal.ZERO gives a non-null zero
     * and a true flag.
     */
    private BigDecimal FINA_SUMA;
    private boolean UPD_FINA_SUMA = false;
    /**
     * This is a primitive int, so an unset slid reads 0, the same as setslid(0). Only UPD_slid
     * tells the two apart: slid 0 with the flag false means never set, and slid 0 with the flag
     * true means set to 0.
     */
    private int slid;
    private boolean UPD_slid = false;
    private Date DATAI;
    private boolean UPD_DATAI = false;
    /**
     * Primitive boolean values default to false, which looks the same as an explicit false except
     * through the paired flag. Never calling setRESTGEST gives (false, false), while
     * setRESTGEST(false) gives (false, true).
     */
    private boolean RESTGEST;
    private boolean UPD_RESTGEST = false;
    private boolean CU_IMPORT;
    private boolean UPD_CU_IMPORT = false;
    private Date DATAD;
    private boolean UPD_DATAD = false;
    /**
     * String fields start null. Setters store whatever reference they receive, including null,
     * with no trimming or length check, and the paired flag becomes true in every case.
     */
    private String DATE_NOME;
    private boolean UPD_DATE_NOME = false;
    private boolean FBF;
    private boolean UPD_FBF = false;
    private String DATE_PCT_L;
    private boolean UPD_DATE_PCT_L = false;
    private boolean PU_MULTI;
    private boolean UPD_PU_MULTI = false;
    private BigDecimal ANTE_SUMA;
    private boolean UPD_ANTE_SUMA = false;
    private boolean NOM_GRUP2;
    private boolean UPD_NOM_GRUP2 = false;
    private String CAMP6;
    private boolean UPD_CAMP6 = false;
    private boolean NOM_GRUP3;
    private boolean UPD_NOM_GRUP3 = false;
    private String CALEACONT;
    private boolean UPD_CALEACONT = false;
    private Date DATA_EFACT;
    private boolean UPD_DATA_EFACT = false;
    private String SEMN_STAMP;
    private boolean UPD_SEMN_STAMP = false;
    /**
     * TIPUNITATE is a BigDecimal, not an int or enum, so any numeric value can be stored,
     * including a fraction such as 1.5. The builder places no limit on it.
     */
    private BigDecimal TIPUNITATE;
    private boolean UPD_TIPUNITATE = false;
    private BigDecimal CALC_DISC;
    private boolean UPD_CALC_DISC = false;
    private boolean CU_VOLUM;
    private boolean UPD_CU_VOLUM = false;
    private boolean NOM_GRUPE;
    private boolean UPD_NOM_GRUPE = false;
    private String VERS_APL;
    private boolean UPD_VERS_APL = false;
    private boolean DATEINIT;
    private boolean UPD_DATEINIT = false;
    private boolean UNITTOTAL;
    private boolean UPD_UNITTOTAL = false;
    private boolean CODUNIC;
    private boolean UPD_CODUNIC = false;
    private Date DATAINITA;
    private boolean UPD_DATAINITA = false;
    private String ANTETDOC;
    private boolean UPD_ANTETDOC = false;
    private boolean FORA_DELEG;
    private boolean UPD_FORA_DELEG = false;
    private boolean REFERINTA;
    private boolean UPD_REFERINTA = false;
    private BigDecimal VERSIUNE;
    private boolean UPD_VERSIUNE = false;
    private Date slstamp;
    private boolean UPD_slstamp = false;
    private String DENUMIRE2;
    private boolean UPD_DENUMIRE2 = false;
    private String DEN_PERS;
    private boolean UPD_DEN_PERS = false;
    private boolean INT_INCURS;
    private boolean UPD_INT_INCURS = false;
    private boolean RESTPART;
    private boolean UPD_RESTPART = false;
    private Date DATABLOCAT;
    private boolean UPD_DATABLOCAT = false;
    private String FUN_PERS2;
    private boolean UPD_FUN_PERS2 = false;
    private String USR_STOC;
    private boolean UPD_USR_STOC = false;
    private String CALEAPART;
    private boolean UPD_CALEAPART = false;
    private boolean NOM_FURNIZ;
    private boolean UPD_NOM_FURNIZ = false;
    private boolean CANTITATE2;
    private boolean UPD_CANTITATE2 = false;
    private String I_DATE_DB;
    private boolean UPD_I_DATE_DB = false;
    private Date EFA_S_AUTO;
    private boolean UPD_EFA_S_AUTO = false;
    /**
     * IDUNIT is stored like any other BigDecimal. Nothing here requires it before createUnitati,
     * so a Unitate can be built with IDUNIT null and UPD_IDUNIT false.
     */
    private BigDecimal IDUNIT;
    private boolean UPD_IDUNIT = false;
    private boolean CU_VANZARE;
    private boolean UPD_CU_VANZARE = false;
    private String COD_UNIT;
    private boolean UPD_COD_UNIT = false;
    private String EFA_C_COD;
    private boolean UPD_EFA_C_COD = false;
    private BigDecimal LUNGIMECOD;
    private boolean UPD_LUNGIMECOD = false;
    private boolean MESAJ_FAV;
    private boolean UPD_MESAJ_FAV = false;
    /**
     * This is another primitive int pair. slid, FORMRECE, slstatus and FORMIESI are the int-typed
     * fields, and their unset value is 0 rather than null.
     */
    private int FORMRECE;
    private boolean UPD_FORMRECE = false;
    private BigDecimal EFA_U_NOTI;
    private boolean UPD_EFA_U_NOTI = false;
    private boolean RESTNOME;
    private boolean UPD_RESTNOME = false;
    /**
     * slstamp and slactstamp are separate Date pairs. Setting one leaves the other's value and
     * flag unchanged.
     */
    private Date slactstamp;
    private boolean UPD_slactstamp = false;
    private Date DATA_COPIE;
    private boolean UPD_DATA_COPIE = false;
    private boolean RESTDOCU;
    private boolean UPD_RESTDOCU = false;
    private boolean EVID_CHELT;
    private boolean UPD_EVID_CHELT = false;
    private String DEN_PERS2;
    private boolean UPD_DEN_PERS2 = false;
    private boolean CENTRECOST;
    private boolean UPD_CENTRECOST = false;
    private BigDecimal EFA_T_PART;
    private boolean UPD_EFA_T_PART = false;
    private boolean AMBALAJ3;
    private boolean UPD_AMBALAJ3 = false;
    private boolean C_TVA_MAX;
    private boolean UPD_C_TVA_MAX = false;
    private boolean FORMTIPIZA;
    private boolean UPD_FORMTIPIZA = false;
    private boolean ADR;
    private boolean UPD_ADR = false;
    private boolean BLOC_MODI;
    private boolean UPD_BLOC_MODI = false;
    private boolean FDATA_DELE;
    private boolean UPD_FDATA_DELE = false;
    private boolean CU_LOCATIE;
    private boolean UPD_CU_LOCATIE = false;
    private String UM2;
    private boolean UPD_UM2 = false;
    private boolean CU_STAND;
    private boolean UPD_CU_STAND = false;
    private BigDecimal TIP_PUV;
    private boolean UPD_TIP_PUV = false;
    /**
     * Like slid, an unset slstatus reaches Unitate as 0, so a status of 0 has to be read together
     * with UPD_slstatus.
     */
    private int slstatus;
    private boolean UPD_slstatus = false;
    private boolean EVID_COD;
    private boolean UPD_EVID_COD = false;
    private String INTEGRARI;
    private boolean UPD_INTEGRARI = false;
    private boolean NOM_PURE2;
    private boolean UPD_NOM_PURE2 = false;
    private String DENUNITATE;
    private boolean UPD_DENUNITATE = false;
    private boolean POZREFER;
    private boolean UPD_POZREFER = false;
    private String FUN_PERS;
    private boolean UPD_FUN_PERS = false;
    private Date DATAISTOC;
    private boolean UPD_DATAISTOC = false;
    private boolean VER_BCH;
    private boolean UPD_VER_BCH = false;
    private String DATE_LOT;
    private boolean UPD_DATE_LOT = false;
    private boolean NR_CATALOG;
    private boolean UPD_NR_CATALOG = false;
    private boolean NOM_PUREF;
    private boolean UPD_NOM_PUREF = false;
    private String SCRNOME;
    private boolean UPD_SCRNOME = false;
    private boolean NOMENCLPU;
    private boolean UPD_NOMENCLPU = false;
    private boolean EFA_TR_TIP;
    private boolean UPD_EFA_TR_TIP = false;
    private boolean NU_COD_FAV;
    private boolean UPD_NU_COD_FAV = false;
    private BigDecimal PR_PU_FURN;
    private boolean UPD_PR_PU_FURN = false;
    private boolean CU_GREUTAT;
    private boolean UPD_CU_GREUTAT = false;
    private String ER_CALCSTO;
    private boolean UPD_ER_CALCSTO = false;
    private Date DATAIREST;
    private boolean UPD_DATAIREST = false;
    private BigDecimal PU_NOMENCL;
    private boolean UPD_PU_NOMENCL = false;
    private boolean EFA_EX_COD;
    private boolean UPD_EFA_EX_COD = false;
    private BigDecimal EFA_ORE_C;
    private boolean UPD_EFA_ORE_C = false;
    private boolean EVID_UM;
    private boolean UPD_EVID_UM = false;
    private boolean CU_PRODUCT;
    private boolean UPD_CU_PRODUCT = false;
    private BigDecimal DIVIZOR_PU;
    private boolean UPD_DIVIZOR_PU = false;
    private String ID_CONT;
    private boolean UPD_ID_CONT = false;
    private int FORMIESI;
    private boolean UPD_FORMIESI = false;
    private String VALUTAIMPL;
    private boolean UPD_VALUTAIMPL = false;
    private BigDecimal ZECPU_STOC;
    private boolean UPD_ZECPU_STOC = false;
    private boolean INS_CHELT;
    private boolean UPD_INS_CHELT = false;
    private Date FINA_PER;
    private boolean UPD_FINA_PER = false;
    private String DATE_PART;
    private boolean UPD_DATE_PART = false;
    private BigDecimal NR_CAT_MET;
    private boolean UPD_NR_CAT_MET = false;
    private Date INIT_PER;
    private boolean UPD_INIT_PER = false;
    private boolean CU_BARCODE;
    private boolean UPD_CU_BARCODE = false;
    private boolean CU_OBIECT;
    /**
     * This is the last declared pair, and it is also the last pair in the createUnitati argument
     * list. A new field added here needs its own setter and a matching position both in that list
     * and in the Unitate constructor.
     */
    private boolean UPD_CU_OBIECT = false;

    /**
     * Starts with every value at its Java default and every flag false. Nothing has to be called
     * before the setters or createUnitati.
     */
    public UnitateBuilder() {}

    /**
     * Records the value, marks it as assigned and returns this so more setters can be chained.
     * Calling it again replaces the value and leaves the flag true, so the last call wins.
     */
    public UnitateBuilder setDATAFSTOC(Date value) {
        this.DATAFSTOC = value;
        this.UPD_DATAFSTOC = true;
        return this;
    }

    public UnitateBuilder setDATAF(Date value) {
        this.DATAF = value;
        this.UPD_DATAF = true;
        return this;
    }

    /**
     * The BigDecimal is kept by reference with its own scale. For example, 10.50 stays at scale 2
     * and is not normalised to 10.5 here.
     */
    public UnitateBuilder setFINA_SUMA(BigDecimal value) {
        this.FINA_SUMA = value;
        this.UPD_FINA_SUMA = true;
        return this;
    }

    /**
     * Accepts any int, including negative values, and no range check runs before the value reaches
     * Unitate.
     */
    public UnitateBuilder setslid(int value) {
        this.slid = value;
        this.UPD_slid = true;
        return this;
    }

    public UnitateBuilder setDATAI(Date value) {
        this.DATAI = value;
        this.UPD_DATAI = true;
        return this;
    }

    /**
     * Passing false still counts as an assignment because the flag turns true. This is how a
     * caller sends an explicit false instead of leaving the field untouched.
     */
    public UnitateBuilder setRESTGEST(boolean value) {
        this.RESTGEST = value;
        this.UPD_RESTGEST = true;
        return this;
    }

    public UnitateBuilder setCU_IMPORT(boolean value) {
        this.CU_IMPORT = value;
        this.UPD_CU_IMPORT = true;
        return this;
    }

    public UnitateBuilder setDATAD(Date value) {
        this.DATAD = value;
        this.UPD_DATAD = true;
        return this;
    }

    /**
     * A null argument is recorded as an explicit null: DATE_NOME becomes null and UPD_DATE_NOME
     * becomes true.
     */
    public UnitateBuilder setDATE_NOME(String value) {
        this.DATE_NOME = value;
        this.UPD_DATE_NOME = true;
        return this;
    }

    public UnitateBuilder setFBF(boolean value) {
        this.FBF = value;
        this.UPD_FBF = true;
        return this;
    }

    public UnitateBuilder setDATE_PCT_L(String value) {
        this.DATE_PCT_L = value;
        this.UPD_DATE_PCT_L = true;
        return this;
    }

    public UnitateBuilder setPU_MULTI(boolean value) {
        this.PU_MULTI = value;
        this.UPD_PU_MULTI = true;
        return this;
    }

    public UnitateBuilder setANTE_SUMA(BigDecimal value) {
        this.ANTE_SUMA = value;
        this.UPD_ANTE_SUMA = true;
        return this;
    }

    public UnitateBuilder setNOM_GRUP2(boolean value) {
        this.NOM_GRUP2 = value;
        this.UPD_NOM_GRUP2 = true;
        return this;
    }

    public UnitateBuilder setCAMP6(String value) {
        this.CAMP6 = value;
        this.UPD_CAMP6 = true;
        return this;
    }

    public UnitateBuilder setNOM_GRUP3(boolean value) {
        this.NOM_GRUP3 = value;
        this.UPD_NOM_GRUP3 = true;
        return this;
    }

    public UnitateBuilder setCALEACONT(String value) {
        this.CALEACONT = value;
        this.UPD_CALEACONT = true;
        return this;
    }

    /**
     * Because the reference is kept, passing one Date object to several Date setters makes those
     * fields share that object.
     */
    public UnitateBuilder setDATA_EFACT(Date value) {
        this.DATA_EFACT = value;
        this.UPD_DATA_EFACT = true;
        return this;
    }

    public UnitateBuilder setSEMN_STAMP(String value) {
        this.SEMN_STAMP = value;
        this.UPD_SEMN_STAMP = true;
        return this;
    }

    public UnitateBuilder setTIPUNITATE(BigDecimal value) {
        this.TIPUNITATE = value;
        this.UPD_TIPUNITATE = true;
        return this;
    }

    public UnitateBuilder setCALC_DISC(BigDecimal value) {
        this.CALC_DISC = value;
        this.UPD_CALC_DISC = true;
        return this;
    }

    public UnitateBuilder setCU_VOLUM(boolean value) {
        this.CU_VOLUM = value;
        this.UPD_CU_VOLUM = true;
        return this;
    }

    public UnitateBuilder setNOM_GRUPE(boolean value) {
        this.NOM_GRUPE = value;
        this.UPD_NOM_GRUPE = true;
        return this;
    }

    /**
     * Any String reference is kept as given. The builder never fills VERS_APL by itself, so it
     * stays null unless a caller sets it.
     */
    public UnitateBuilder setVERS_APL(String value) {
        this.VERS_APL = value;
        this.UPD_VERS_APL = true;
        return this;
    }

    public UnitateBuilder setDATEINIT(boolean value) {
        this.DATEINIT = value;
        this.UPD_DATEINIT = true;
        return this;
    }

    public UnitateBuilder setUNITTOTAL(boolean value) {
        this.UNITTOTAL = value;
        this.UPD_UNITTOTAL = true;
        return this;
    }

    public UnitateBuilder setCODUNIC(boolean value) {
        this.CODUNIC = value;
        this.UPD_CODUNIC = true;
        return this;
    }

    public UnitateBuilder setDATAINITA(Date value) {
        this.DATAINITA = value;
        this.UPD_DATAINITA = true;
        return this;
    }

    public UnitateBuilder setANTETDOC(String value) {
        this.ANTETDOC = value;
        this.UPD_ANTETDOC = true;
        return this;
    }

    public UnitateBuilder setFORA_DELEG(boolean value) {
        this.FORA_DELEG = value;
        this.UPD_FORA_DELEG = true;
        return this;
    }

    public UnitateBuilder setREFERINTA(boolean value) {
        this.REFERINTA = value;
        this.UPD_REFERINTA = true;
        return this;
    }

    public UnitateBuilder setVERSIUNE(BigDecimal value) {
        this.VERSIUNE = value;
        this.UPD_VERSIUNE = true;
        return this;
    }

    /**
     * Stores the Date reference unchanged. The builder neither reads the clock nor fills this
     * field itself, so an unset slstamp reaches Unitate as null with a false flag.
     */
    public UnitateBuilder setslstamp(Date value) {
        this.slstamp = value;
        this.UPD_slstamp = true;
        return this;
    }

    public UnitateBuilder setDENUMIRE2(String value) {
        this.DENUMIRE2 = value;
        this.UPD_DENUMIRE2 = true;
        return this;
    }

    public UnitateBuilder setDEN_PERS(String value) {
        this.DEN_PERS = value;
        this.UPD_DEN_PERS = true;
        return this;
    }

    public UnitateBuilder setINT_INCURS(boolean value) {
        this.INT_INCURS = value;
        this.UPD_INT_INCURS = true;
        return this;
    }

    public UnitateBuilder setRESTPART(boolean value) {
        this.RESTPART = value;
        this.UPD_RESTPART = true;
        return this;
    }

    public UnitateBuilder setDATABLOCAT(Date value) {
        this.DATABLOCAT = value;
        this.UPD_DATABLOCAT = true;
        return this;
    }

    public UnitateBuilder setFUN_PERS2(String value) {
        this.FUN_PERS2 = value;
        this.UPD_FUN_PERS2 = true;
        return this;
    }

    public UnitateBuilder setUSR_STOC(String value) {
        this.USR_STOC = value;
        this.UPD_USR_STOC = true;
        return this;
    }

    public UnitateBuilder setCALEAPART(String value) {
        this.CALEAPART = value;
        this.UPD_CALEAPART = true;
        return this;
    }

    public UnitateBuilder setNOM_FURNIZ(boolean value) {
        this.NOM_FURNIZ = value;
        this.UPD_NOM_FURNIZ = true;
        return this;
    }

    public UnitateBuilder setCANTITATE2(boolean value) {
        this.CANTITATE2 = value;
        this.UPD_CANTITATE2 = true;
        return this;
    }

    public UnitateBuilder setI_DATE_DB(String value) {
        this.I_DATE_DB = value;
        this.UPD_I_DATE_DB = true;
        return this;
    }

    public UnitateBuilder setEFA_S_AUTO(Date value) {
        this.EFA_S_AUTO = value;
        this.UPD_EFA_S_AUTO = true;
        return this;
    }

    /**
     * Only assigns the reference, so two builders given the same BigDecimal instance share it.
     * Because BigDecimal is immutable, sharing cannot change either stored value.
     */
    public UnitateBuilder setIDUNIT(BigDecimal value) {
        this.IDUNIT = value;
        this.UPD_IDUNIT = true;
        return this;
    }

    public UnitateBuilder setCU_VANZARE(boolean value) {
        this.CU_VANZARE = value;
        this.UPD_CU_VANZARE = true;
        return this;
    }

    public UnitateBuilder setCOD_UNIT(String value) {
        this.COD_UNIT = value;
        this.UPD_COD_UNIT = true;
        return this;
    }

    public UnitateBuilder setEFA_C_COD(String value) {
        this.EFA_C_COD = value;
        this.UPD_EFA_C_COD = true;
        return this;
    }

    public UnitateBuilder setLUNGIMECOD(BigDecimal value) {
        this.LUNGIMECOD = value;
        this.UPD_LUNGIMECOD = true;
        return this;
    }

    public UnitateBuilder setMESAJ_FAV(boolean value) {
        this.MESAJ_FAV = value;
        this.UPD_MESAJ_FAV = true;
        return this;
    }

    /**
     * The parameter is a primitive int, so passing a null Integer at the call site throws
     * NullPointerException during unboxing, before this method runs. The field itself can never
     * hold null.
     */
    public UnitateBuilder setFORMRECE(int value) {
        this.FORMRECE = value;
        this.UPD_FORMRECE = true;
        return this;
    }

    public UnitateBuilder setEFA_U_NOTI(BigDecimal value) {
        this.EFA_U_NOTI = value;
        this.UPD_EFA_U_NOTI = true;
        return this;
    }

    public UnitateBuilder setRESTNOME(boolean value) {
        this.RESTNOME = value;
        this.UPD_RESTNOME = true;
        return this;
    }

    public UnitateBuilder setslactstamp(Date value) {
        this.slactstamp = value;
        this.UPD_slactstamp = true;
        return this;
    }

    public UnitateBuilder setDATA_COPIE(Date value) {
        this.DATA_COPIE = value;
        this.UPD_DATA_COPIE = true;
        return this;
    }

    public UnitateBuilder setRESTDOCU(boolean value) {
        this.RESTDOCU = value;
        this.UPD_RESTDOCU = true;
        return this;
    }

    public UnitateBuilder setEVID_CHELT(boolean value) {
        this.EVID_CHELT = value;
        this.UPD_EVID_CHELT = true;
        return this;
    }

    public UnitateBuilder setDEN_PERS2(String value) {
        this.DEN_PERS2 = value;
        this.UPD_DEN_PERS2 = true;
        return this;
    }

    public UnitateBuilder setCENTRECOST(boolean value) {
        this.CENTRECOST = value;
        this.UPD_CENTRECOST = true;
        return this;
    }

    public UnitateBuilder setEFA_T_PART(BigDecimal value) {
        this.EFA_T_PART = value;
        this.UPD_EFA_T_PART = true;
        return this;
    }

    public UnitateBuilder setAMBALAJ3(boolean value) {
        this.AMBALAJ3 = value;
        this.UPD_AMBALAJ3 = true;
        return this;
    }

    public UnitateBuilder setC_TVA_MAX(boolean value) {
        this.C_TVA_MAX = value;
        this.UPD_C_TVA_MAX = true;
        return this;
    }

    public UnitateBuilder setFORMTIPIZA(boolean value) {
        this.FORMTIPIZA = value;
        this.UPD_FORMTIPIZA = true;
        return this;
    }

    public UnitateBuilder setADR(boolean value) {
        this.ADR = value;
        this.UPD_ADR = true;
        return this;
    }

    public UnitateBuilder setBLOC_MODI(boolean value) {
        this.BLOC_MODI = value;
        this.UPD_BLOC_MODI = true;
        return this;
    }

    public UnitateBuilder setFDATA_DELE(boolean value) {
        this.FDATA_DELE = value;
        this.UPD_FDATA_DELE = true;
        return this;
    }

    public UnitateBuilder setCU_LOCATIE(boolean value) {
        this.CU_LOCATIE = value;
        this.UPD_CU_LOCATIE = true;
        return this;
    }

    public UnitateBuilder setUM2(String value) {
        this.UM2 = value;
        this.UPD_UM2 = true;
        return this;
    }

    public UnitateBuilder setCU_STAND(boolean value) {
        this.CU_STAND = value;
        this.UPD_CU_STAND = true;
        return this;
    }

    public UnitateBuilder setTIP_PUV(BigDecimal value) {
        this.TIP_PUV = value;
        this.UPD_TIP_PUV = true;
        return this;
    }

    /**
     * Overwrites any earlier status. For example, setslstatus(1) followed by setslstatus(2) leaves
     * slstatus at 2 and UPD_slstatus true.
     */
    public UnitateBuilder setslstatus(int value) {
        this.slstatus = value;
        this.UPD_slstatus = true;
        return this;
    }

    public UnitateBuilder setEVID_COD(boolean value) {
        this.EVID_COD = value;
        this.UPD_EVID_COD = true;
        return this;
    }

    public UnitateBuilder setINTEGRARI(String value) {
        this.INTEGRARI = value;
        this.UPD_INTEGRARI = true;
        return this;
    }

    public UnitateBuilder setNOM_PURE2(boolean value) {
        this.NOM_PURE2 = value;
        this.UPD_NOM_PURE2 = true;
        return this;
    }

    public UnitateBuilder setDENUNITATE(String value) {
        this.DENUNITATE = value;
        this.UPD_DENUNITATE = true;
        return this;
    }

    public UnitateBuilder setPOZREFER(boolean value) {
        this.POZREFER = value;
        this.UPD_POZREFER = true;
        return this;
    }

    public UnitateBuilder setFUN_PERS(String value) {
        this.FUN_PERS = value;
        this.UPD_FUN_PERS = true;
        return this;
    }

    /**
     * Touches only its own pair. Calling setDATAISTOC leaves DATAFSTOC and DATAIREST, and their
     * flags, as they were.
     */
    public UnitateBuilder setDATAISTOC(Date value) {
        this.DATAISTOC = value;
        this.UPD_DATAISTOC = true;
        return this;
    }

    public UnitateBuilder setVER_BCH(boolean value) {
        this.VER_BCH = value;
        this.UPD_VER_BCH = true;
        return this;
    }

    public UnitateBuilder setDATE_LOT(String value) {
        this.DATE_LOT = value;
        this.UPD_DATE_LOT = true;
        return this;
    }

    public UnitateBuilder setNR_CATALOG(boolean value) {
        this.NR_CATALOG = value;
        this.UPD_NR_CATALOG = true;
        return this;
    }

    public UnitateBuilder setNOM_PUREF(boolean value) {
        this.NOM_PUREF = value;
        this.UPD_NOM_PUREF = true;
        return this;
    }

    public UnitateBuilder setSCRNOME(String value) {
        this.SCRNOME = value;
        this.UPD_SCRNOME = true;
        return this;
    }

    public UnitateBuilder setNOMENCLPU(boolean value) {
        this.NOMENCLPU = value;
        this.UPD_NOMENCLPU = true;
        return this;
    }

    public UnitateBuilder setEFA_TR_TIP(boolean value) {
        this.EFA_TR_TIP = value;
        this.UPD_EFA_TR_TIP = true;
        return this;
    }

    public UnitateBuilder setNU_COD_FAV(boolean value) {
        this.NU_COD_FAV = value;
        this.UPD_NU_COD_FAV = true;
        return this;
    }

    public UnitateBuilder setPR_PU_FURN(BigDecimal value) {
        this.PR_PU_FURN = value;
        this.UPD_PR_PU_FURN = true;
        return this;
    }

    public UnitateBuilder setCU_GREUTAT(boolean value) {
        this.CU_GREUTAT = value;
        this.UPD_CU_GREUTAT = true;
        return this;
    }

    public UnitateBuilder setER_CALCSTO(String value) {
        this.ER_CALCSTO = value;
        this.UPD_ER_CALCSTO = true;
        return this;
    }

    public UnitateBuilder setDATAIREST(Date value) {
        this.DATAIREST = value;
        this.UPD_DATAIREST = true;
        return this;
    }

    public UnitateBuilder setPU_NOMENCL(BigDecimal value) {
        this.PU_NOMENCL = value;
        this.UPD_PU_NOMENCL = true;
        return this;
    }

    public UnitateBuilder setEFA_EX_COD(boolean value) {
        this.EFA_EX_COD = value;
        this.UPD_EFA_EX_COD = true;
        return this;
    }

    public UnitateBuilder setEFA_ORE_C(BigDecimal value) {
        this.EFA_ORE_C = value;
        this.UPD_EFA_ORE_C = true;
        return this;
    }

    public UnitateBuilder setEVID_UM(boolean value) {
        this.EVID_UM = value;
        this.UPD_EVID_UM = true;
        return this;
    }

    public UnitateBuilder setCU_PRODUCT(boolean value) {
        this.CU_PRODUCT = value;
        this.UPD_CU_PRODUCT = true;
        return this;
    }

    /**
     * No zero or sign check runs here. BigDecimal.ZERO is stored and flagged like any other value.
     */
    public UnitateBuilder setDIVIZOR_PU(BigDecimal value) {
        this.DIVIZOR_PU = value;
        this.UPD_DIVIZOR_PU = true;
        return this;
    }

    public UnitateBuilder setID_CONT(String value) {
        this.ID_CONT = value;
        this.UPD_ID_CONT = true;
        return this;
    }

    /**
     * As with FORMRECE, an unset FORMIESI and setFORMIESI(0) reach Unitate with the same value 0,
     * and only UPD_FORMIESI tells them apart.
     */
    public UnitateBuilder setFORMIESI(int value) {
        this.FORMIESI = value;
        this.UPD_FORMIESI = true;
        return this;
    }

    public UnitateBuilder setVALUTAIMPL(String value) {
        this.VALUTAIMPL = value;
        this.UPD_VALUTAIMPL = true;
        return this;
    }

    public UnitateBuilder setZECPU_STOC(BigDecimal value) {
        this.ZECPU_STOC = value;
        this.UPD_ZECPU_STOC = true;
        return this;
    }

    public UnitateBuilder setINS_CHELT(boolean value) {
        this.INS_CHELT = value;
        this.UPD_INS_CHELT = true;
        return this;
    }

    /**
     * No order is enforced between date pairs. setFINA_PER can be called before setINIT_PER or
     * without it, and a FINA_PER earlier than INIT_PER is stored as given.
     */
    public UnitateBuilder setFINA_PER(Date value) {
        this.FINA_PER = value;
        this.UPD_FINA_PER = true;
        return this;
    }

    public UnitateBuilder setDATE_PART(String value) {
        this.DATE_PART = value;
        this.UPD_DATE_PART = true;
        return this;
    }

    public UnitateBuilder setNR_CAT_MET(BigDecimal value) {
        this.NR_CAT_MET = value;
        this.UPD_NR_CAT_MET = true;
        return this;
    }

    public UnitateBuilder setINIT_PER(Date value) {
        this.INIT_PER = value;
        this.UPD_INIT_PER = true;
        return this;
    }

    public UnitateBuilder setCU_BARCODE(boolean value) {
        this.CU_BARCODE = value;
        this.UPD_CU_BARCODE = true;
        return this;
    }

    /**
     * Like every other setter, this one returns this, so a chain can end directly in
     * createUnitati(), as in new UnitateBuilder().setCU_OBIECT(true).createUnitati().
     */
    public UnitateBuilder setCU_OBIECT(boolean value) {
        this.CU_OBIECT = value;
        this.UPD_CU_OBIECT = true;
        return this;
    }

    /**
     * Builds a Unitate from the current field values without changing the builder: flags stay
     * raised and values stay stored. A second call, or a call after more setters, therefore sees
     * everything assigned so far. For example, setDATAF(d), createUnitati(), setDATAI(e),
     * createUnitati() gives a second Unitate with both DATAF and DATAI flagged.
     */
    public Unitate createUnitati() {
        // The arguments are positional and must match the Unitate constructor's parameter order
        // exactly. Many neighbouring arguments share a type, such as a boolean value followed by
        // its boolean flag, so swapping two entries still compiles and sends a value or flag to
        // the wrong field. Keep each value immediately followed by its UPD_ flag, in field
        // declaration order.
        return new Unitate(
                DATAFSTOC,
                UPD_DATAFSTOC,
                DATAF,
                UPD_DATAF,
                FINA_SUMA,
                UPD_FINA_SUMA,
                slid,
                UPD_slid,
                DATAI,
                UPD_DATAI,
                RESTGEST,
                UPD_RESTGEST,
                CU_IMPORT,
                UPD_CU_IMPORT,
                DATAD,
                UPD_DATAD,
                DATE_NOME,
                UPD_DATE_NOME,
                FBF,
                UPD_FBF,
                DATE_PCT_L,
                UPD_DATE_PCT_L,
                PU_MULTI,
                UPD_PU_MULTI,
                ANTE_SUMA,
                UPD_ANTE_SUMA,
                NOM_GRUP2,
                UPD_NOM_GRUP2,
                CAMP6,
                UPD_CAMP6,
                NOM_GRUP3,
                UPD_NOM_GRUP3,
                CALEACONT,
                UPD_CALEACONT,
                DATA_EFACT,
                UPD_DATA_EFACT,
                SEMN_STAMP,
                UPD_SEMN_STAMP,
                TIPUNITATE,
                UPD_TIPUNITATE,
                CALC_DISC,
                UPD_CALC_DISC,
                CU_VOLUM,
                UPD_CU_VOLUM,
                NOM_GRUPE,
                UPD_NOM_GRUPE,
                VERS_APL,
                UPD_VERS_APL,
                DATEINIT,
                UPD_DATEINIT,
                UNITTOTAL,
                UPD_UNITTOTAL,
                CODUNIC,
                UPD_CODUNIC,
                DATAINITA,
                UPD_DATAINITA,
                ANTETDOC,
                UPD_ANTETDOC,
                FORA_DELEG,
                UPD_FORA_DELEG,
                REFERINTA,
                UPD_REFERINTA,
                VERSIUNE,
                UPD_VERSIUNE,
                slstamp,
                UPD_slstamp,
                DENUMIRE2,
                UPD_DENUMIRE2,
                DEN_PERS,
                UPD_DEN_PERS,
                INT_INCURS,
                UPD_INT_INCURS,
                RESTPART,
                UPD_RESTPART,
                DATABLOCAT,
                UPD_DATABLOCAT,
                FUN_PERS2,
                UPD_FUN_PERS2,
                USR_STOC,
                UPD_USR_STOC,
                CALEAPART,
                UPD_CALEAPART,
                NOM_FURNIZ,
                UPD_NOM_FURNIZ,
                CANTITATE2,
                UPD_CANTITATE2,
                I_DATE_DB,
                UPD_I_DATE_DB,
                EFA_S_AUTO,
                UPD_EFA_S_AUTO,
                IDUNIT,
                UPD_IDUNIT,
                CU_VANZARE,
                UPD_CU_VANZARE,
                COD_UNIT,
                UPD_COD_UNIT,
                EFA_C_COD,
                UPD_EFA_C_COD,
                LUNGIMECOD,
                UPD_LUNGIMECOD,
                MESAJ_FAV,
                UPD_MESAJ_FAV,
                FORMRECE,
                UPD_FORMRECE,
                EFA_U_NOTI,
                UPD_EFA_U_NOTI,
                RESTNOME,
                UPD_RESTNOME,
                slactstamp,
                UPD_slactstamp,
                DATA_COPIE,
                UPD_DATA_COPIE,
                RESTDOCU,
                UPD_RESTDOCU,
                EVID_CHELT,
                UPD_EVID_CHELT,
                DEN_PERS2,
                UPD_DEN_PERS2,
                CENTRECOST,
                UPD_CENTRECOST,
                EFA_T_PART,
                UPD_EFA_T_PART,
                AMBALAJ3,
                UPD_AMBALAJ3,
                C_TVA_MAX,
                UPD_C_TVA_MAX,
                FORMTIPIZA,
                UPD_FORMTIPIZA,
                ADR,
                UPD_ADR,
                BLOC_MODI,
                UPD_BLOC_MODI,
                FDATA_DELE,
                UPD_FDATA_DELE,
                CU_LOCATIE,
                UPD_CU_LOCATIE,
                UM2,
                UPD_UM2,
                CU_STAND,
                UPD_CU_STAND,
                TIP_PUV,
                UPD_TIP_PUV,
                slstatus,
                UPD_slstatus,
                EVID_COD,
                UPD_EVID_COD,
                INTEGRARI,
                UPD_INTEGRARI,
                NOM_PURE2,
                UPD_NOM_PURE2,
                DENUNITATE,
                UPD_DENUNITATE,
                POZREFER,
                UPD_POZREFER,
                FUN_PERS,
                UPD_FUN_PERS,
                DATAISTOC,
                UPD_DATAISTOC,
                VER_BCH,
                UPD_VER_BCH,
                DATE_LOT,
                UPD_DATE_LOT,
                NR_CATALOG,
                UPD_NR_CATALOG,
                NOM_PUREF,
                UPD_NOM_PUREF,
                SCRNOME,
                UPD_SCRNOME,
                NOMENCLPU,
                UPD_NOMENCLPU,
                EFA_TR_TIP,
                UPD_EFA_TR_TIP,
                NU_COD_FAV,
                UPD_NU_COD_FAV,
                PR_PU_FURN,
                UPD_PR_PU_FURN,
                CU_GREUTAT,
                UPD_CU_GREUTAT,
                ER_CALCSTO,
                UPD_ER_CALCSTO,
                DATAIREST,
                UPD_DATAIREST,
                PU_NOMENCL,
                UPD_PU_NOMENCL,
                EFA_EX_COD,
                UPD_EFA_EX_COD,
                EFA_ORE_C,
                UPD_EFA_ORE_C,
                EVID_UM,
                UPD_EVID_UM,
                CU_PRODUCT,
                UPD_CU_PRODUCT,
                DIVIZOR_PU,
                UPD_DIVIZOR_PU,
                ID_CONT,
                UPD_ID_CONT,
                FORMIESI,
                UPD_FORMIESI,
                VALUTAIMPL,
                UPD_VALUTAIMPL,
                ZECPU_STOC,
                UPD_ZECPU_STOC,
                INS_CHELT,
                UPD_INS_CHELT,
                FINA_PER,
                UPD_FINA_PER,
                DATE_PART,
                UPD_DATE_PART,
                NR_CAT_MET,
                UPD_NR_CAT_MET,
                INIT_PER,
                UPD_INIT_PER,
                CU_BARCODE,
                UPD_CU_BARCODE,
                CU_OBIECT,
                UPD_CU_OBIECT
        );
    }
}
