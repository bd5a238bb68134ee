/*
 * Holds one record of unit data as a plain mutable object: 130 private fields, each with a getter
 * and setter pair, filled by a single all-argument constructor. Only the constructor normalises
 * input. It passes every reference-typed argument to nvl with a fallback matched to the field
 * type: an empty string for String, BigDecimal.ZERO for BigDecimal, and the date from
 * getSqlData19000101 for java.sql.Date. Primitive booleans and ints are copied unchanged. Setters
 * assign raw values, so the null-free state set up at construction lasts only until a caller
 * passes null. No method reads a field other than its own, so fields can be set in any order.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import static com.welsabex.gestselmobile.Biblio.getSqlData19000101;
import static com.welsabex.gestselmobile.Biblio.nvl;

import java.math.BigDecimal;

/**
 * Declaring the all-argument constructor suppresses Java's implicit no-argument constructor. Code
 * that writes new Genunit() will not compile, and every instance must come through the
 * 130-parameter constructor below.
 */
public class Genunit {
    /**
     * String fields, here and further down, are not null right after construction as long as nvl
     * yields its fallback for a null argument. A setter call with null is stored as is. Code that
     * calls methods such as length() on a getter's result therefore depends on no caller having
     * done that since construction.
     */
    private String _COD_UNIT;
    private String _UNITATEA;
    private String _TELEFON;
    private String _DEN_MANAGE;
    private String _MANAGER;
    private String _DEN_CONTAB;
    private String _CONTABIL;
    private String _ANTET1;
    private String _ANTET2;
    private String _BANCA;
    private String _NR_CONT;
    private String _BANCA2;
    private String _NR_CONT2;
    private String _BANCA3;
    private String _NR_CONT3;
    private String _TITLU_PART;
    private String _COD_FISCAL;
    private String _PL_IMPOZIT;
    private String _PL_TVA;
    private String _CU_VALUTA;
    private String _ADRESA;
    private String _ADRESAP;
    private String _LOCALITATE;
    private String _LOCALITATP;
    private String _TELEFON2;
    private String _REG_COMERT;
    private String _FORMA_PROP;
    private String _RAMURA;
    private String _CAEN;
    private String _DEPARTAMEN;
    private String _JUDET;
    private String _JUDETP;
    private String _COD_JUDET;
    private String _COD_JUDETP;
    private String _SISTE_BAZA;
    private String _ULTIM_NRI;
    private String _COD_FACT;
    /**
     * BigDecimal fields take BigDecimal.ZERO as the constructor fallback. That constant has scale
     * 0, so ZERO.equals(new BigDecimal("0.00")) is false while compareTo returns 0. Test these
     * fields for zero with signum() or compareTo, not equals.
     */
    private BigDecimal _SERIE_FACT;
    private BigDecimal _GATA_FACT;
    private String _GENER_FACT;
    private String _COD_CHIT;
    private BigDecimal _SERIE_CHIT;
    private BigDecimal _GATA_CHIT;
    private String _GENER_CHIT;
    private String _COD_AVIZ;
    private BigDecimal _SERIE_AVIZ;
    private BigDecimal _GATA_AVIZ;
    private String _GENER_AVIZ;
    /**
     * Once the constructor has applied its fallback, a null argument and an explicit zero for
     * these numeric fields both read back as a value equal to zero. A caller can't tell afterwards
     * whether the source supplied the number.
     */
    private BigDecimal _NR_FACT;
    private BigDecimal _NR_AVIZ;
    private BigDecimal _NR_CHITF;
    private BigDecimal _NR_DISP;
    private BigDecimal _NR_DISPC;
    private BigDecimal _NR_CHIT;
    private BigDecimal _NR_CONFIRM;
    private BigDecimal _NR_INT_IES;
    private String _STRADA;
    private String _NUMAR;
    private String _BLOC;
    private String _ETAJ;
    private String _AP;
    private String _SCARA;
    /**
     * SECTOR and COD_POSTAL are held as BigDecimal, not as String, so leading zeros in a source
     * value are not kept. For example, new BigDecimal("0123") holds 123, and formatting it back
     * gives "123".
     */
    private BigDecimal _SECTOR;
    private BigDecimal _COD_POSTAL;
    private String _CFG;
    private BigDecimal _CAPITALSOC;
    /**
     * Primitive booleans such as this one have no null state and are copied from the constructor
     * argument as given. An absent source value must be turned into true or false before the
     * constructor is called, and Java's default of false is indistinguishable from a real false.
     */
    private boolean _DATEINI;
    /**
     * These five dates and the other java.sql.Date fields below take the value of
     * getSqlData19000101() when the constructor's argument is absent. To detect a date that was
     * missing at construction, compare against that date rather than testing for null.
     */
    private java.sql.Date _STAMPPART;
    private java.sql.Date _STAMPORGA;
    private java.sql.Date _STAMPACTIV;
    private java.sql.Date _STAMPACTIU;
    private java.sql.Date _STAMPCONTR;
    private String _ISO_TARA;
    private BigDecimal _SIRUTALOCA;
    private String _DENPARINTE;
    private String _CUIPARINTE;
    /**
     * The ID-named BigDecimal fields follow the same ZERO fallback. A record built without them
     * holds a zero value, not null, and code looking them up must treat that zero accordingly.
     */
    private BigDecimal _IDJURIDIC;
    private BigDecimal _IDFORMORGA;
    private BigDecimal _IDSTARE;
    private BigDecimal _IDFORMPR;
    private BigDecimal _IDNIVEL;
    private BigDecimal _INTRASTATI;
    private BigDecimal _INTRASTATE;
    private String _CODORGANIZ;
    private String _CODPARINTE;
    private String _ISNUME;
    private String _ISPRENUME;
    private String _ISFUNCTIE;
    private String _ISEMAIL;
    private String _ISTELEFON;
    private String _ISFAX;
    private BigDecimal _NRINCERC;
    private BigDecimal _ZIBLOCARE;
    private BigDecimal _ZIPAROLA;
    private boolean _PAROLATARE;
    private String _FAX;
    private String _WWW;
    private String _EMAIL;
    /**
     * COD_POSTAP is also a BigDecimal, so like COD_POSTAL it drops leading zeros of the value it
     * is given.
     */
    private BigDecimal _COD_POSTAP;
    private BigDecimal _SCADENTA;
    private String _ULTIM_NRN;
    private String _ULTIM_NRB;
    /**
     * _FTVA, _TVA_INCAS and _TVA_REDUS are three independent booleans, and this class enforces no
     * combination among them. Every one of the eight true/false combinations can be constructed or
     * set, so callers that rely on a rule between them must check it themselves.
     */
    private boolean _FTVA;
    private boolean _TVA_INCAS;
    private boolean _TVA_REDUS;
    private String _ID_SESIUNE;
    private java.sql.Date _ACT_TIME;
    private String _DEN_REPREZ;
    private String _FUN_REPREZ;
    private String _ADR_REPREZ;
    private String _DEN_INTOCM;
    private String _CAL_INTOCM;
    private String _FUN_INTOCM;
    private String _CNP_INTOCM;
    private boolean _OPT_DECL;
    private boolean _SC_OP_DECL;
    private String _EMAIL_CONT;
    private String _EMAIL_MAN;
    private java.sql.Date _DT_INS_CL;
    private String _UPG_PASS;
    private BigDecimal _ULTIM_NRFC;
    private BigDecimal _ULTIM_CDB;
    private BigDecimal _ULTIM_LOT;
    private boolean _TVA_ADAOS;
    /**
     * The sl-prefixed fields and the two *_SB fields close both the field list and the
     * constructor's parameter list. _slstatus and _slid are primitive int. A caller must pass an
     * actual int such as 0 for an absent value, and neither field can hold null.
     */
    private java.sql.Date _slstamp;
    private java.sql.Date _slactstamp;
    private int _slstatus;
    private int _slid;
    private String _ID_SESI_SB;
    private java.sql.Date _A_TIME_SB;

    /**
     * Each getter returns its field directly, and each setter overwrites it directly, with no
     * validation, no nvl fallback and no effect on any other field. Under JavaBeans naming,
     * getCOD_UNIT yields the property name COD_UNIT unchanged, because its first two characters
     * are both upper case.
     */
    public String getCOD_UNIT() { return _COD_UNIT; }
    public void setCOD_UNIT(String value) { _COD_UNIT = value; }

    public String getUNITATEA() { return _UNITATEA; }
    public void setUNITATEA(String value) { _UNITATEA = value; }

    public String getTELEFON() { return _TELEFON; }
    public void setTELEFON(String value) { _TELEFON = value; }

    public String getDEN_MANAGE() { return _DEN_MANAGE; }
    public void setDEN_MANAGE(String value) { _DEN_MANAGE = value; }

    public String getMANAGER() { return _MANAGER; }
    public void setMANAGER(String value) { _MANAGER = value; }

    public String getDEN_CONTAB() { return _DEN_CONTAB; }
    public void setDEN_CONTAB(String value) { _DEN_CONTAB = value; }

    public String getCONTABIL() { return _CONTABIL; }
    public void setCONTABIL(String value) { _CONTABIL = value; }

    public String getANTET1() { return _ANTET1; }
    public void setANTET1(String value) { _ANTET1 = value; }

    public String getANTET2() { return _ANTET2; }
    public void setANTET2(String value) { _ANTET2 = value; }

    public String getBANCA() { return _BANCA; }
    public void setBANCA(String value) { _BANCA = value; }

    public String getNR_CONT() { return _NR_CONT; }
    public void setNR_CONT(String value) { _NR_CONT = value; }

    public String getBANCA2() { return _BANCA2; }
    public void setBANCA2(String value) { _BANCA2 = value; }

    public String getNR_CONT2() { return _NR_CONT2; }
    public void setNR_CONT2(String value) { _NR_CONT2 = value; }

    public String getBANCA3() { return _BANCA3; }
    public void setBANCA3(String value) { _BANCA3 = value; }

    public String getNR_CONT3() { return _NR_CONT3; }
    public void setNR_CONT3(String value) { _NR_CONT3 = value; }

    public String getTITLU_PART() { return _TITLU_PART; }
    public void setTITLU_PART(String value) { _TITLU_PART = value; }

    public String getCOD_FISCAL() { return _COD_FISCAL; }
    public void setCOD_FISCAL(String value) { _COD_FISCAL = value; }

    public String getPL_IMPOZIT() { return _PL_IMPOZIT; }
    public void setPL_IMPOZIT(String value) { _PL_IMPOZIT = value; }

    public String getPL_TVA() { return _PL_TVA; }
    public void setPL_TVA(String value) { _PL_TVA = value; }

    public String getCU_VALUTA() { return _CU_VALUTA; }
    public void setCU_VALUTA(String value) { _CU_VALUTA = value; }

    public String getADRESA() { return _ADRESA; }
    public void setADRESA(String value) { _ADRESA = value; }

    public String getADRESAP() { return _ADRESAP; }
    public void setADRESAP(String value) { _ADRESAP = value; }

    public String getLOCALITATE() { return _LOCALITATE; }
    public void setLOCALITATE(String value) { _LOCALITATE = value; }

    public String getLOCALITATP() { return _LOCALITATP; }
    public void setLOCALITATP(String value) { _LOCALITATP = value; }

    public String getTELEFON2() { return _TELEFON2; }
    public void setTELEFON2(String value) { _TELEFON2 = value; }

    public String getREG_COMERT() { return _REG_COMERT; }
    public void setREG_COMERT(String value) { _REG_COMERT = value; }

    public String getFORMA_PROP() { return _FORMA_PROP; }
    public void setFORMA_PROP(String value) { _FORMA_PROP = value; }

    public String getRAMURA() { return _RAMURA; }
    public void setRAMURA(String value) { _RAMURA = value; }

    public String getCAEN() { return _CAEN; }
    public void setCAEN(String value) { _CAEN = value; }

    public String getDEPARTAMEN() { return _DEPARTAMEN; }
    public void setDEPARTAMEN(String value) { _DEPARTAMEN = value; }

    public String getJUDET() { return _JUDET; }
    public void setJUDET(String value) { _JUDET = value; }

    public String getJUDETP() { return _JUDETP; }
    public void setJUDETP(String value) { _JUDETP = value; }

    public String getCOD_JUDET() { return _COD_JUDET; }
    public void setCOD_JUDET(String value) { _COD_JUDET = value; }

    public String getCOD_JUDETP() { return _COD_JUDETP; }
    public void setCOD_JUDETP(String value) { _COD_JUDETP = value; }

    public String getSISTE_BAZA() { return _SISTE_BAZA; }
    public void setSISTE_BAZA(String value) { _SISTE_BAZA = value; }

    public String getULTIM_NRI() { return _ULTIM_NRI; }
    public void setULTIM_NRI(String value) { _ULTIM_NRI = value; }

    public String getCOD_FACT() { return _COD_FACT; }
    public void setCOD_FACT(String value) { _COD_FACT = value; }

    /**
     * Getters for BigDecimal fields return the stored instance. BigDecimal is immutable, so a
     * caller holding that instance cannot change this object's value through it; only a setter
     * can.
     */
    public BigDecimal getSERIE_FACT() { return _SERIE_FACT; }
    public void setSERIE_FACT(BigDecimal value) { _SERIE_FACT = value; }

    public BigDecimal getGATA_FACT() { return _GATA_FACT; }
    public void setGATA_FACT(BigDecimal value) { _GATA_FACT = value; }

    public String getGENER_FACT() { return _GENER_FACT; }
    public void setGENER_FACT(String value) { _GENER_FACT = value; }

    public String getCOD_CHIT() { return _COD_CHIT; }
    public void setCOD_CHIT(String value) { _COD_CHIT = value; }

    public BigDecimal getSERIE_CHIT() { return _SERIE_CHIT; }
    public void setSERIE_CHIT(BigDecimal value) { _SERIE_CHIT = value; }

    public BigDecimal getGATA_CHIT() { return _GATA_CHIT; }
    public void setGATA_CHIT(BigDecimal value) { _GATA_CHIT = value; }

    public String getGENER_CHIT() { return _GENER_CHIT; }
    public void setGENER_CHIT(String value) { _GENER_CHIT = value; }

    public String getCOD_AVIZ() { return _COD_AVIZ; }
    public void setCOD_AVIZ(String value) { _COD_AVIZ = value; }

    public BigDecimal getSERIE_AVIZ() { return _SERIE_AVIZ; }
    public void setSERIE_AVIZ(BigDecimal value) { _SERIE_AVIZ = value; }

    public BigDecimal getGATA_AVIZ() { return _GATA_AVIZ; }
    public void setGATA_AVIZ(BigDecimal value) { _GATA_AVIZ = value; }

    public String getGENER_AVIZ() { return _GENER_AVIZ; }
    public void setGENER_AVIZ(String value) { _GENER_AVIZ = value; }

    public BigDecimal getNR_FACT() { return _NR_FACT; }
    public void setNR_FACT(BigDecimal value) { _NR_FACT = value; }

    public BigDecimal getNR_AVIZ() { return _NR_AVIZ; }
    public void setNR_AVIZ(BigDecimal value) { _NR_AVIZ = value; }

    public BigDecimal getNR_CHITF() { return _NR_CHITF; }
    public void setNR_CHITF(BigDecimal value) { _NR_CHITF = value; }

    public BigDecimal getNR_DISP() { return _NR_DISP; }
    public void setNR_DISP(BigDecimal value) { _NR_DISP = value; }

    public BigDecimal getNR_DISPC() { return _NR_DISPC; }
    public void setNR_DISPC(BigDecimal value) { _NR_DISPC = value; }

    public BigDecimal getNR_CHIT() { return _NR_CHIT; }
    public void setNR_CHIT(BigDecimal value) { _NR_CHIT = value; }

    public BigDecimal getNR_CONFIRM() { return _NR_CONFIRM; }
    public void setNR_CONFIRM(BigDecimal value) { _NR_CONFIRM = value; }

    public BigDecimal getNR_INT_IES() { return _NR_INT_IES; }
    public void setNR_INT_IES(BigDecimal value) { _NR_INT_IES = value; }

    public String getSTRADA() { return _STRADA; }
    public void setSTRADA(String value) { _STRADA = value; }

    public String getNUMAR() { return _NUMAR; }
    public void setNUMAR(String value) { _NUMAR = value; }

    public String getBLOC() { return _BLOC; }
    public void setBLOC(String value) { _BLOC = value; }

    public String getETAJ() { return _ETAJ; }
    public void setETAJ(String value) { _ETAJ = value; }

    public String getAP() { return _AP; }
    public void setAP(String value) { _AP = value; }

    public String getSCARA() { return _SCARA; }
    public void setSCARA(String value) { _SCARA = value; }

    public BigDecimal getSECTOR() { return _SECTOR; }
    public void setSECTOR(BigDecimal value) { _SECTOR = value; }

    public BigDecimal getCOD_POSTAL() { return _COD_POSTAL; }
    public void setCOD_POSTAL(BigDecimal value) { _COD_POSTAL = value; }

    public String getCFG() { return _CFG; }
    public void setCFG(String value) { _CFG = value; }

    public BigDecimal getCAPITALSOC() { return _CAPITALSOC; }
    public void setCAPITALSOC(BigDecimal value) { _CAPITALSOC = value; }

    /**
     * This boolean accessor uses the get prefix, as do all boolean accessors in the class except
     * isTVA_ADAOS. JavaBeans introspection accepts either prefix for a primitive boolean property.
     */
    public boolean getDATEINI() { return _DATEINI; }
    public void setDATEINI(boolean value) { _DATEINI = value; }

    /**
     * Passing null to a date setter undoes the constructor's fallback for that field. Readers that
     * compare the field against getSqlData19000101's date would then get null back from the getter
     * instead.
     */
    public java.sql.Date getSTAMPPART() { return _STAMPPART; }
    public void setSTAMPPART(java.sql.Date value) { _STAMPPART = value; }

    public java.sql.Date getSTAMPORGA() { return _STAMPORGA; }
    public void setSTAMPORGA(java.sql.Date value) { _STAMPORGA = value; }

    public java.sql.Date getSTAMPACTIV() { return _STAMPACTIV; }
    public void setSTAMPACTIV(java.sql.Date value) { _STAMPACTIV = value; }

    public java.sql.Date getSTAMPACTIU() { return _STAMPACTIU; }
    public void setSTAMPACTIU(java.sql.Date value) { _STAMPACTIU = value; }

    public java.sql.Date getSTAMPCONTR() { return _STAMPCONTR; }
    public void setSTAMPCONTR(java.sql.Date value) { _STAMPCONTR = value; }

    public String getISO_TARA() { return _ISO_TARA; }
    public void setISO_TARA(String value) { _ISO_TARA = value; }

    public BigDecimal getSIRUTALOCA() { return _SIRUTALOCA; }
    public void setSIRUTALOCA(BigDecimal value) { _SIRUTALOCA = value; }

    public String getDENPARINTE() { return _DENPARINTE; }
    public void setDENPARINTE(String value) { _DENPARINTE = value; }

    public String getCUIPARINTE() { return _CUIPARINTE; }
    public void setCUIPARINTE(String value) { _CUIPARINTE = value; }

    public BigDecimal getIDJURIDIC() { return _IDJURIDIC; }
    public void setIDJURIDIC(BigDecimal value) { _IDJURIDIC = value; }

    public BigDecimal getIDFORMORGA() { return _IDFORMORGA; }
    public void setIDFORMORGA(BigDecimal value) { _IDFORMORGA = value; }

    public BigDecimal getIDSTARE() { return _IDSTARE; }
    public void setIDSTARE(BigDecimal value) { _IDSTARE = value; }

    public BigDecimal getIDFORMPR() { return _IDFORMPR; }
    public void setIDFORMPR(BigDecimal value) { _IDFORMPR = value; }

    public BigDecimal getIDNIVEL() { return _IDNIVEL; }
    public void setIDNIVEL(BigDecimal value) { _IDNIVEL = value; }

    public BigDecimal getINTRASTATI() { return _INTRASTATI; }
    public void setINTRASTATI(BigDecimal value) { _INTRASTATI = value; }

    public BigDecimal getINTRASTATE() { return _INTRASTATE; }
    public void setINTRASTATE(BigDecimal value) { _INTRASTATE = value; }

    public String getCODORGANIZ() { return _CODORGANIZ; }
    public void setCODORGANIZ(String value) { _CODORGANIZ = value; }

    public String getCODPARINTE() { return _CODPARINTE; }
    public void setCODPARINTE(String value) { _CODPARINTE = value; }

    public String getISNUME() { return _ISNUME; }
    public void setISNUME(String value) { _ISNUME = value; }

    public String getISPRENUME() { return _ISPRENUME; }
    public void setISPRENUME(String value) { _ISPRENUME = value; }

    public String getISFUNCTIE() { return _ISFUNCTIE; }
    public void setISFUNCTIE(String value) { _ISFUNCTIE = value; }

    public String getISEMAIL() { return _ISEMAIL; }
    public void setISEMAIL(String value) { _ISEMAIL = value; }

    public String getISTELEFON() { return _ISTELEFON; }
    public void setISTELEFON(String value) { _ISTELEFON = value; }

    public String getISFAX() { return _ISFAX; }
    public void setISFAX(String value) { _ISFAX = value; }

    /**
     * NRINCERC, ZIBLOCARE and ZIPAROLA are stored as BigDecimal and get ZERO at construction when
     * absent. Any arithmetic on them must use BigDecimal methods such as add or compareTo, not
     * primitive operators.
     */
    public BigDecimal getNRINCERC() { return _NRINCERC; }
    public void setNRINCERC(BigDecimal value) { _NRINCERC = value; }

    public BigDecimal getZIBLOCARE() { return _ZIBLOCARE; }
    public void setZIBLOCARE(BigDecimal value) { _ZIBLOCARE = value; }

    public BigDecimal getZIPAROLA() { return _ZIPAROLA; }
    public void setZIPAROLA(BigDecimal value) { _ZIPAROLA = value; }

    public boolean getPAROLATARE() { return _PAROLATARE; }
    public void setPAROLATARE(boolean value) { _PAROLATARE = value; }

    public String getFAX() { return _FAX; }
    public void setFAX(String value) { _FAX = value; }

    public String getWWW() { return _WWW; }
    public void setWWW(String value) { _WWW = value; }

    public String getEMAIL() { return _EMAIL; }
    public void setEMAIL(String value) { _EMAIL = value; }

    public BigDecimal getCOD_POSTAP() { return _COD_POSTAP; }
    public void setCOD_POSTAP(BigDecimal value) { _COD_POSTAP = value; }

    public BigDecimal getSCADENTA() { return _SCADENTA; }
    public void setSCADENTA(BigDecimal value) { _SCADENTA = value; }

    public String getULTIM_NRN() { return _ULTIM_NRN; }
    public void setULTIM_NRN(String value) { _ULTIM_NRN = value; }

    public String getULTIM_NRB() { return _ULTIM_NRB; }
    public void setULTIM_NRB(String value) { _ULTIM_NRB = value; }

    public boolean getFTVA() { return _FTVA; }
    public void setFTVA(boolean value) { _FTVA = value; }

    public boolean getTVA_INCAS() { return _TVA_INCAS; }
    public void setTVA_INCAS(boolean value) { _TVA_INCAS = value; }

    public boolean getTVA_REDUS() { return _TVA_REDUS; }
    public void setTVA_REDUS(boolean value) { _TVA_REDUS = value; }

    public String getID_SESIUNE() { return _ID_SESIUNE; }
    public void setID_SESIUNE(String value) { _ID_SESIUNE = value; }

    public java.sql.Date getACT_TIME() { return _ACT_TIME; }
    public void setACT_TIME(java.sql.Date value) { _ACT_TIME = value; }

    public String getDEN_REPREZ() { return _DEN_REPREZ; }
    public void setDEN_REPREZ(String value) { _DEN_REPREZ = value; }

    public String getFUN_REPREZ() { return _FUN_REPREZ; }
    public void setFUN_REPREZ(String value) { _FUN_REPREZ = value; }

    public String getADR_REPREZ() { return _ADR_REPREZ; }
    public void setADR_REPREZ(String value) { _ADR_REPREZ = value; }

    public String getDEN_INTOCM() { return _DEN_INTOCM; }
    public void setDEN_INTOCM(String value) { _DEN_INTOCM = value; }

    public String getCAL_INTOCM() { return _CAL_INTOCM; }
    public void setCAL_INTOCM(String value) { _CAL_INTOCM = value; }

    public String getFUN_INTOCM() { return _FUN_INTOCM; }
    public void setFUN_INTOCM(String value) { _FUN_INTOCM = value; }

    public String getCNP_INTOCM() { return _CNP_INTOCM; }
    public void setCNP_INTOCM(String value) { _CNP_INTOCM = value; }

    public boolean getOPT_DECL() { return _OPT_DECL; }
    public void setOPT_DECL(boolean value) { _OPT_DECL = value; }

    public boolean getSC_OP_DECL() { return _SC_OP_DECL; }
    public void setSC_OP_DECL(boolean value) { _SC_OP_DECL = value; }

    public String getEMAIL_CONT() { return _EMAIL_CONT; }
    public void setEMAIL_CONT(String value) { _EMAIL_CONT = value; }

    public String getEMAIL_MAN() { return _EMAIL_MAN; }
    public void setEMAIL_MAN(String value) { _EMAIL_MAN = value; }

    public java.sql.Date getDT_INS_CL() { return _DT_INS_CL; }
    public void setDT_INS_CL(java.sql.Date value) { _DT_INS_CL = value; }

    public String getUPG_PASS() { return _UPG_PASS; }
    public void setUPG_PASS(String value) { _UPG_PASS = value; }

    public BigDecimal getULTIM_NRFC() { return _ULTIM_NRFC; }
    public void setULTIM_NRFC(BigDecimal value) { _ULTIM_NRFC = value; }

    public BigDecimal getULTIM_CDB() { return _ULTIM_CDB; }
    public void setULTIM_CDB(BigDecimal value) { _ULTIM_CDB = value; }

    public BigDecimal getULTIM_LOT() { return _ULTIM_LOT; }
    public void setULTIM_LOT(BigDecimal value) { _ULTIM_LOT = value; }

    /**
     * Unlike every other boolean accessor here, this getter uses the is prefix. Code that looks
     * accessors up by exact name, such as reflection or a hand-written mapper, must ask for
     * isTVA_ADAOS, because no getTVA_ADAOS exists.
     */
    public boolean isTVA_ADAOS() { return _TVA_ADAOS; }
    public void setTVA_ADAOS(boolean value) { _TVA_ADAOS = value; }

    /**
     * The sl accessors keep the lower-case field name after get and set. JavaBeans introspection
     * turns getslstamp into the property name slstamp, while the upper-case names above keep their
     * case as written.
     */
    public java.sql.Date getslstamp() { return _slstamp; }
    public void setslstamp(java.sql.Date value) { _slstamp = value; }

    public java.sql.Date getslactstamp() { return _slactstamp; }
    public void setslactstamp(java.sql.Date value) { _slactstamp = value; }

    /**
     * The int accessors apply no fallback in either direction. Zero is both Java's default for an
     * unset int and a value a caller can store deliberately.
     */
    public int getslstatus() { return _slstatus; }
    public void setslstatus(int value) { _slstatus = value; }

    public int getslid() { return _slid; }
    public void setslid(int value) { _slid = value; }

    public String getID_SESI_SB() { return _ID_SESI_SB; }
    public void setID_SESI_SB(String value) { _ID_SESI_SB = value; }

    public java.sql.Date getA_TIME_SB() { return _A_TIME_SB; }
    public void setA_TIME_SB(java.sql.Date value) { _A_TIME_SB = value; }

    /**
     * Takes one argument per field, in the same order as the field declarations, and assigns each
     * one to its field by position. Many neighbouring parameters share a type: BANCA_ and NR_CONT_
     * are both String, and SERIE_FACT_ and GATA_FACT_ are both BigDecimal. Swapping two of them
     * still compiles and stores each value in the other's field, so a call site must be checked
     * against this list whenever a parameter is added or moved.
     */
    public Genunit(String COD_UNIT_, String UNITATEA_, String TELEFON_, String DEN_MANAGE_, String MANAGER_, String DEN_CONTAB_, String CONTABIL_, String ANTET1_, String ANTET2_, String BANCA_, String NR_CONT_, String BANCA2_, String NR_CONT2_, String BANCA3_, String NR_CONT3_, String TITLU_PART_, String COD_FISCAL_, String PL_IMPOZIT_, String PL_TVA_, String CU_VALUTA_, String ADRESA_, String ADRESAP_, String LOCALITATE_, String LOCALITATP_, String TELEFON2_, String REG_COMERT_, String FORMA_PROP_, String RAMURA_, String CAEN_, String DEPARTAMEN_, String JUDET_, String JUDETP_, String COD_JUDET_, String COD_JUDETP_, String SISTE_BAZA_, String ULTIM_NRI_, String COD_FACT_, BigDecimal SERIE_FACT_, BigDecimal GATA_FACT_, String GENER_FACT_, String COD_CHIT_, BigDecimal SERIE_CHIT_, BigDecimal GATA_CHIT_, String GENER_CHIT_, String COD_AVIZ_, BigDecimal SERIE_AVIZ_, BigDecimal GATA_AVIZ_, String GENER_AVIZ_, BigDecimal NR_FACT_, BigDecimal NR_AVIZ_, BigDecimal NR_CHITF_, BigDecimal NR_DISP_, BigDecimal NR_DISPC_, BigDecimal NR_CHIT_, BigDecimal NR_CONFIRM_, BigDecimal NR_INT_IES_, String STRADA_, String NUMAR_, String BLOC_, String ETAJ_, String AP_, String SCARA_, BigDecimal SECTOR_, BigDecimal COD_POSTAL_, String CFG_, BigDecimal CAPITALSOC_, boolean DATEINI_, java.sql.Date STAMPPART_, java.sql.Date STAMPORGA_, java.sql.Date STAMPACTIV_, java.sql.Date STAMPACTIU_, java.sql.Date STAMPCONTR_, String ISO_TARA_, BigDecimal SIRUTALOCA_, String DENPARINTE_, String CUIPARINTE_, BigDecimal IDJURIDIC_, BigDecimal IDFORMORGA_, BigDecimal IDSTARE_, BigDecimal IDFORMPR_, BigDecimal IDNIVEL_, BigDecimal INTRASTATI_, BigDecimal INTRASTATE_, String CODORGANIZ_, String CODPARINTE_, String ISNUME_, String ISPRENUME_, String ISFUNCTIE_, String ISEMAIL_, String ISTELEFON_, String ISFAX_, BigDecimal NRINCERC_, BigDecimal ZIBLOCARE_, BigDecimal ZIPAROLA_, boolean PAROLATARE_, String FAX_, String WWW_, String EMAIL_, BigDecimal COD_POSTAP_, BigDecimal SCADENTA_, String ULTIM_NRN_, String ULTIM_NRB_, boolean FTVA_, boolean TVA_INCAS_, boolean TVA_REDUS_, String ID_SESIUNE_, java.sql.Date ACT_TIME_, String DEN_REPREZ_, String FUN_REPREZ_, String ADR_REPREZ_, String DEN_INTOCM_, String CAL_INTOCM_, String FUN_INTOCM_, String CNP_INTOCM_, boolean OPT_DECL_, boolean SC_OP_DECL_, String EMAIL_CONT_, String EMAIL_MAN_, java.sql.Date DT_INS_CL_, String UPG_PASS_, BigDecimal ULTIM_NRFC_, BigDecimal ULTIM_CDB_, BigDecimal ULTIM_LOT_, boolean TVA_ADAOS_, java.sql.Date slstamp_, java.sql.Date slactstamp_, int slstatus_, int slid_, String ID_SESI_SB_, java.sql.Date A_TIME_SB_)
    {
        // Each String argument is passed to nvl with "" as its fallback, and the result is cast
        // back to String before it is stored. After construction, an absent value and a real empty
        // string cannot be told apart in the field.
        _COD_UNIT = (String) nvl(COD_UNIT_,"");
        _UNITATEA = (String) nvl(UNITATEA_,"");
        _TELEFON = (String) nvl(TELEFON_,"");
        _DEN_MANAGE = (String) nvl(DEN_MANAGE_,"");
        _MANAGER = (String) nvl(MANAGER_,"");
        _DEN_CONTAB = (String) nvl(DEN_CONTAB_,"");
        _CONTABIL = (String) nvl(CONTABIL_,"");
        _ANTET1 = (String) nvl(ANTET1_,"");
        _ANTET2 = (String) nvl(ANTET2_,"");
        _BANCA = (String) nvl(BANCA_,"");
        _NR_CONT = (String) nvl(NR_CONT_,"");
        _BANCA2 = (String) nvl(BANCA2_,"");
        _NR_CONT2 = (String) nvl(NR_CONT2_,"");
        _BANCA3 = (String) nvl(BANCA3_,"");
        _NR_CONT3 = (String) nvl(NR_CONT3_,"");
        _TITLU_PART = (String) nvl(TITLU_PART_,"");
        _COD_FISCAL = (String) nvl(COD_FISCAL_,"");
        _PL_IMPOZIT = (String) nvl(PL_IMPOZIT_,"");
        _PL_TVA = (String) nvl(PL_TVA_,"");
        _CU_VALUTA = (String) nvl(CU_VALUTA_,"");
        _ADRESA = (String) nvl(ADRESA_,"");
        _ADRESAP = (String) nvl(ADRESAP_,"");
        _LOCALITATE = (String) nvl(LOCALITATE_,"");
        _LOCALITATP = (String) nvl(LOCALITATP_,"");
        _TELEFON2 = (String) nvl(TELEFON2_,"");
        _REG_COMERT = (String) nvl(REG_COMERT_,"");
        _FORMA_PROP = (String) nvl(FORMA_PROP_,"");
        _RAMURA = (String) nvl(RAMURA_,"");
        _CAEN = (String) nvl(CAEN_,"");
        _DEPARTAMEN = (String) nvl(DEPARTAMEN_,"");
        _JUDET = (String) nvl(JUDET_,"");
        _JUDETP = (String) nvl(JUDETP_,"");
        _COD_JUDET = (String) nvl(COD_JUDET_,"");
        _COD_JUDETP = (String) nvl(COD_JUDETP_,"");
        _SISTE_BAZA = (String) nvl(SISTE_BAZA_,"");
        _ULTIM_NRI = (String) nvl(ULTIM_NRI_,"");
        _COD_FACT = (String) nvl(COD_FACT_,"");
        // BigDecimal arguments use BigDecimal.ZERO as their fallback. For example, a null
        // SERIE_FACT_ leaves a field for which getSERIE_FACT().signum() returns 0. Several fields
        // sharing the one ZERO instance is fine, since that constant cannot be changed.
        _SERIE_FACT = (BigDecimal) nvl(SERIE_FACT_,BigDecimal.ZERO);
        _GATA_FACT = (BigDecimal) nvl(GATA_FACT_,BigDecimal.ZERO);
        _GENER_FACT = (String) nvl(GENER_FACT_,"");
        _COD_CHIT = (String) nvl(COD_CHIT_,"");
        _SERIE_CHIT = (BigDecimal) nvl(SERIE_CHIT_,BigDecimal.ZERO);
        _GATA_CHIT = (BigDecimal) nvl(GATA_CHIT_,BigDecimal.ZERO);
        _GENER_CHIT = (String) nvl(GENER_CHIT_,"");
        _COD_AVIZ = (String) nvl(COD_AVIZ_,"");
        _SERIE_AVIZ = (BigDecimal) nvl(SERIE_AVIZ_,BigDecimal.ZERO);
        _GATA_AVIZ = (BigDecimal) nvl(GATA_AVIZ_,BigDecimal.ZERO);
        _GENER_AVIZ = (String) nvl(GENER_AVIZ_,"");
        _NR_FACT = (BigDecimal) nvl(NR_FACT_,BigDecimal.ZERO);
        _NR_AVIZ = (BigDecimal) nvl(NR_AVIZ_,BigDecimal.ZERO);
        _NR_CHITF = (BigDecimal) nvl(NR_CHITF_,BigDecimal.ZERO);
        _NR_DISP = (BigDecimal) nvl(NR_DISP_,BigDecimal.ZERO);
        _NR_DISPC = (BigDecimal) nvl(NR_DISPC_,BigDecimal.ZERO);
        _NR_CHIT = (BigDecimal) nvl(NR_CHIT_,BigDecimal.ZERO);
        _NR_CONFIRM = (BigDecimal) nvl(NR_CONFIRM_,BigDecimal.ZERO);
        _NR_INT_IES = (BigDecimal) nvl(NR_INT_IES_,BigDecimal.ZERO);
        _STRADA = (String) nvl(STRADA_,"");
        _NUMAR = (String) nvl(NUMAR_,"");
        _BLOC = (String) nvl(BLOC_,"");
        _ETAJ = (String) nvl(ETAJ_,"");
        _AP = (String) nvl(AP_,"");
        _SCARA = (String) nvl(SCARA_,"");
        _SECTOR = (BigDecimal) nvl(SECTOR_,BigDecimal.ZERO);
        _COD_POSTAL = (BigDecimal) nvl(COD_POSTAL_,BigDecimal.ZERO);
        _CFG = (String) nvl(CFG_,"");
        _CAPITALSOC = (BigDecimal) nvl(CAPITALSOC_,BigDecimal.ZERO);
        // Booleans are assigned without nvl because a primitive parameter cannot be null. The same
        // holds for _PAROLATARE, the three TVA-related flags, _OPT_DECL, _SC_OP_DECL, _TVA_ADAOS
        // and the two ints at the end.
        _DATEINI = DATEINI_;
        // Java evaluates both arguments before nvl runs. getSqlData19000101() is therefore called
        // once for each of the ten date fields on every construction, even when the date argument
        // is non-null and its fallback goes unused.
        _STAMPPART = (java.sql.Date) nvl(STAMPPART_,getSqlData19000101());
        _STAMPORGA = (java.sql.Date) nvl(STAMPORGA_,getSqlData19000101());
        _STAMPACTIV = (java.sql.Date) nvl(STAMPACTIV_,getSqlData19000101());
        _STAMPACTIU = (java.sql.Date) nvl(STAMPACTIU_,getSqlData19000101());
        _STAMPCONTR = (java.sql.Date) nvl(STAMPCONTR_,getSqlData19000101());
        _ISO_TARA = (String) nvl(ISO_TARA_,"");
        _SIRUTALOCA = (BigDecimal) nvl(SIRUTALOCA_,BigDecimal.ZERO);
        _DENPARINTE = (String) nvl(DENPARINTE_,"");
        _CUIPARINTE = (String) nvl(CUIPARINTE_,"");
        _IDJURIDIC = (BigDecimal) nvl(IDJURIDIC_,BigDecimal.ZERO);
        _IDFORMORGA = (BigDecimal) nvl(IDFORMORGA_,BigDecimal.ZERO);
        _IDSTARE = (BigDecimal) nvl(IDSTARE_,BigDecimal.ZERO);
        _IDFORMPR = (BigDecimal) nvl(IDFORMPR_,BigDecimal.ZERO);
        _IDNIVEL = (BigDecimal) nvl(IDNIVEL_,BigDecimal.ZERO);
        _INTRASTATI = (BigDecimal) nvl(INTRASTATI_,BigDecimal.ZERO);
        _INTRASTATE = (BigDecimal) nvl(INTRASTATE_,BigDecimal.ZERO);
        _CODORGANIZ = (String) nvl(CODORGANIZ_,"");
        _CODPARINTE = (String) nvl(CODPARINTE_,"");
        _ISNUME = (String) nvl(ISNUME_,"");
        _ISPRENUME = (String) nvl(ISPRENUME_,"");
        _ISFUNCTIE = (String) nvl(ISFUNCTIE_,"");
        _ISEMAIL = (String) nvl(ISEMAIL_,"");
        _ISTELEFON = (String) nvl(ISTELEFON_,"");
        _ISFAX = (String) nvl(ISFAX_,"");
        _NRINCERC = (BigDecimal) nvl(NRINCERC_,BigDecimal.ZERO);
        _ZIBLOCARE = (BigDecimal) nvl(ZIBLOCARE_,BigDecimal.ZERO);
        _ZIPAROLA = (BigDecimal) nvl(ZIPAROLA_,BigDecimal.ZERO);
        _PAROLATARE = PAROLATARE_;
        _FAX = (String) nvl(FAX_,"");
        _WWW = (String) nvl(WWW_,"");
        _EMAIL = (String) nvl(EMAIL_,"");
        _COD_POSTAP = (BigDecimal) nvl(COD_POSTAP_,BigDecimal.ZERO);
        _SCADENTA = (BigDecimal) nvl(SCADENTA_,BigDecimal.ZERO);
        _ULTIM_NRN = (String) nvl(ULTIM_NRN_,"");
        _ULTIM_NRB = (String) nvl(ULTIM_NRB_,"");
        _FTVA = FTVA_;
        _TVA_INCAS = TVA_INCAS_;
        _TVA_REDUS = TVA_REDUS_;
        _ID_SESIUNE = (String) nvl(ID_SESIUNE_,"");
        // ACT_TIME sits between ID_SESIUNE_ and DEN_REPREZ_ in the parameter list and is the only
        // date there. A date passed one position off lands in the wrong slot, and a type mismatch
        // with the neighbouring Strings stops compilation.
        _ACT_TIME = (java.sql.Date) nvl(ACT_TIME_,getSqlData19000101());
        _DEN_REPREZ = (String) nvl(DEN_REPREZ_,"");
        _FUN_REPREZ = (String) nvl(FUN_REPREZ_,"");
        _ADR_REPREZ = (String) nvl(ADR_REPREZ_,"");
        _DEN_INTOCM = (String) nvl(DEN_INTOCM_,"");
        _CAL_INTOCM = (String) nvl(CAL_INTOCM_,"");
        _FUN_INTOCM = (String) nvl(FUN_INTOCM_,"");
        _CNP_INTOCM = (String) nvl(CNP_INTOCM_,"");
        _OPT_DECL = OPT_DECL_;
        _SC_OP_DECL = SC_OP_DECL_;
        _EMAIL_CONT = (String) nvl(EMAIL_CONT_,"");
        _EMAIL_MAN = (String) nvl(EMAIL_MAN_,"");
        // DT_INS_CL takes the same getSqlData19000101 fallback as the other dates, so code
        // checking whether it was set must compare against that date.
        _DT_INS_CL = (java.sql.Date) nvl(DT_INS_CL_,getSqlData19000101());
        _UPG_PASS = (String) nvl(UPG_PASS_,"");
        _ULTIM_NRFC = (BigDecimal) nvl(ULTIM_NRFC_,BigDecimal.ZERO);
        _ULTIM_CDB = (BigDecimal) nvl(ULTIM_CDB_,BigDecimal.ZERO);
        _ULTIM_LOT = (BigDecimal) nvl(ULTIM_LOT_,BigDecimal.ZERO);
        _TVA_ADAOS = TVA_ADAOS_;
        // The two sl dates use the same date fallback, while _slstatus and _slid just below are
        // copied exactly as passed, zero included.
        _slstamp = (java.sql.Date) nvl(slstamp_,getSqlData19000101());
        _slactstamp = (java.sql.Date) nvl(slactstamp_,getSqlData19000101());
        _slstatus = slstatus_;
        _slid = slid_;
        // These final assignments mirror the last two field declarations. Adding a field needs a
        // matching declaration, accessor pair, constructor parameter and assignment, and nothing
        // in the class checks that those four lists stay in step.
        _ID_SESI_SB = (String) nvl(ID_SESI_SB_,"");
        // _A_TIME_SB, the last field, takes the date fallback like every other java.sql.Date field
        // here. No field is left with Java's null default after the constructor returns, as long
        // as nvl yields its fallback for a null argument.
        _A_TIME_SB = (java.sql.Date) nvl(A_TIME_SB_,getSqlData19000101());
    }
}
