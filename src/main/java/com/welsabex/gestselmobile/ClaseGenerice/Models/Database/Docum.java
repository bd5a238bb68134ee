/*
 * Holds one record as a flat, serializable set of 101 private fields of String, boolean,
 * BigDecimal, java.sql.Date and int, each reached through a plain getter and setter. Values come
 * in either all at once through the single positional constructor or one by one through setters,
 * and go out only through getters; no method reads, combines or checks two fields together. The
 * constructor sends every object-typed argument through Biblio.nvl with a fallback of the matching
 * type, while setters store their argument as given, so the two entry points can leave different
 * values for the same null input. There is no static or shared state and no required call order
 * beyond construction.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/**
 * Implementing Serializable lets an instance be written with Java object serialization; each field
 * type used here (String, BigDecimal, java.sql.Date and the primitives) is itself serializable, so
 * no field needs to be transient. Adding a field of a type that is not serializable would make
 * writing the object fail with NotSerializableException.
 */
public class Docum implements Serializable {

    /**
     * Each field name is its accessor name with a leading underscore, so _ID_ORGANIZ sits behind
     * getID_ORGANIZ and setID_ORGANIZ. Adding a field means adding that pair, a constructor
     * parameter and a constructor assignment, keeping the order the constructor uses.
     */
    private String _ID_ORGANIZ;
    /**
     * Primitive boolean fields cannot hold null and default to false; that is why the constructor
     * copies them straight through with no fallback.
     */
    private boolean _TVA_INCAS;
    /**
     * BigDecimal fields hold exact decimals. Compare them with compareTo rather than equals, since
     * equals also checks scale: new BigDecimal("0.00").equals(BigDecimal.ZERO) is false while
     * compareTo returns 0.
     */
    private BigDecimal _NR_CATALOG;
    private BigDecimal _IDPLATA;
    private String _TIP_DOCUM;
    /**
     * Date fields hold mutable java.sql.Date objects by reference; the getters hand back that same
     * instance, so calling setTime on a returned value changes this record too.
     */
    private Date _DATA;
    private String _NUMAR;
    private String _NR_INREG;
    private Date _DATA_EMIT;
    private Date _SCADENT;
    private String _OBIECT;
    private String _PART_DATOR;
    private String _PART_CREAN;
    private String _NR_INTERN;
    private boolean _DOC_EMIS;
    private String _CODUNIT;
    private String _COMENTARII;
    private boolean _BON_FISCAL;
    private boolean _FACTURAT;
    private String _COD_STARE;
    private String _NRI_COMAND;
    private boolean _ANULAT;
    private String _CF_CLIENT;
    private String _COD_CASA;
    private String _TIP_VALUTA;
    /**
     * The amount fields from here to _SUMA_REF2 are independent: nothing in this class keeps one
     * in step with another, so code that changes one total must update any related total itself.
     */
    private BigDecimal _SUMA_DOC;
    private BigDecimal _SUMA_TVAV;
    private BigDecimal _SUMA_TVA;
    private BigDecimal _CURS_VAL;
    private BigDecimal _SUMA_VAL;
    private BigDecimal _SUMA_DOCV;
    private BigDecimal _SUMA_REF;
    private BigDecimal _SUMA_REF2;
    private String _COD_ANGAJ;
    private String _COD_GESTA;
    private String _COD_GESTB;
    private String _USER_FINAL;
    private String _USER_VALID;
    private String _ID_APLICAT;
    private String _DOC_CU_TVA;
    private boolean _DOC_INITIA;
    private boolean _FORM_MODIF;
    private boolean _ARHIVAT;
    private BigDecimal _VALSTAT;
    private BigDecimal _IDAPPLIC;
    private boolean _TIPARIT;
    private boolean _ATASAMENT;
    private String _NRI_CONTR;
    private boolean _FARA_TVA;
    private boolean _DOC_BLOCAT;
    private BigDecimal _DISCOUNT;
    private String _NR_ASOC;
    private String _COD_P_DOC;
    /**
     * _slstamp and _slactstamp are Date fields like the others and get the same date fallback in
     * the constructor; their accessors, with _slstatus and _slid, are the only ones written in
     * lower case, as getslstamp and setslstamp.
     */
    private Date _slstamp;
    private Date _slactstamp;
    /**
     * _slstatus and _slid are the only int fields; as primitives they never hold null, and an
     * unset value reads as 0.
     */
    private int _slstatus;
    private int _slid;
    private boolean _DIVERS;
    private String _COD_FISA;
    private BigDecimal _PCT_FIDEL;
    private String _RAP_LISTAT;
    private String _PART_ALT;
    private String _COD_ADRESA;
    private boolean _LA_PACHET;
    private boolean _TRANSFERAT;
    private Date _DATA_INI;
    private String _NRI_EXTERN;
    private String _SERIE_DOC;
    private String _STATUS_DOC;
    private boolean _EXPORTAT;
    private boolean _NEFINALIZ;
    private boolean _EMAIL_SENT;
    private boolean _DIVERS2;
    private String _SERIE_DOC2;
    private String _INFO_SUP;
    private String _JURNAL;
    private String _COD_BUN;
    private String _NR_COMANDA;
    private boolean _PROCESAT;
    private BigDecimal _VAL_FID_AG;
    /**
     * The BigDecimal fields from _CARTON to _STICLA are stored side by side but never summed or
     * checked here; any total across them has to be computed by callers.
     */
    private BigDecimal _CARTON;
    private BigDecimal _PLASTIC;
    private BigDecimal _PET;
    private BigDecimal _LEMN;
    private BigDecimal _ALUMINIU;
    private BigDecimal _OTEL;
    private BigDecimal _STICLA;
    private boolean _ATRIBUITA;
    private String _I_INC_ANAF;
    private String _S_INC_ANAF;
    private String _AWB;
    private String _SURSA;
    private boolean _UPL_MAG_ON;
    private Date _DATADOCEXT;
    private String _COD_UIT;
    private String _COD_ELEM1;
    private boolean _E_AVANS;
    private String _I_INC_ETRA;
    private String _S_INC_ETRA;
    private String _COD_CC_BEN;
    /**
     * Like the other boolean fields, this one reads false unless true was passed to the
     * constructor or setter.
     */
    private boolean _NEVALIDAT;

    /**
     * Getters return the stored field with no copy or conversion. Right after construction a
     * String getter returns whatever Biblio.nvl produced for that argument; once a setter has run,
     * it returns exactly what the setter received, null included.
     */
    public String getID_ORGANIZ() {
        return _ID_ORGANIZ;
    }

    /**
     * Setters assign the argument as given, without the Biblio.nvl fallback the constructor
     * applies, so setID_ORGANIZ(null) leaves _ID_ORGANIZ null and later readers must allow for
     * that. The parameter has the same name as the field, which is why the assignment needs this.
     */
    public void setID_ORGANIZ(String _ID_ORGANIZ) {
        this._ID_ORGANIZ = _ID_ORGANIZ;
    }

    /**
     * Boolean accessors use the get prefix rather than is, so callers must write getTVA_INCAS(),
     * not isTVA_INCAS().
     */
    public boolean getTVA_INCAS() {
        return _TVA_INCAS;
    }

    public void setTVA_INCAS(boolean _TVA_INCAS) {
        this._TVA_INCAS = _TVA_INCAS;
    }

    public BigDecimal getNR_CATALOG() {
        return _NR_CATALOG;
    }

    public void setNR_CATALOG(BigDecimal _NR_CATALOG) {
        this._NR_CATALOG = _NR_CATALOG;
    }

    public BigDecimal getIDPLATA() {
        return _IDPLATA;
    }

    public void setIDPLATA(BigDecimal _IDPLATA) {
        this._IDPLATA = _IDPLATA;
    }

    public String getTIP_DOCUM() {
        return _TIP_DOCUM;
    }

    public void setTIP_DOCUM(String _TIP_DOCUM) {
        this._TIP_DOCUM = _TIP_DOCUM;
    }

    /**
     * Returns the same java.sql.Date instance the field holds, so a caller that changes it with
     * setTime also changes this record.
     */
    public Date getDATA() {
        return _DATA;
    }

    public void setDATA(Date _DATA) {
        this._DATA = _DATA;
    }

    public String getNUMAR() {
        return _NUMAR;
    }

    public void setNUMAR(String _NUMAR) {
        this._NUMAR = _NUMAR;
    }

    public String getNR_INREG() {
        return _NR_INREG;
    }

    public void setNR_INREG(String _NR_INREG) {
        this._NR_INREG = _NR_INREG;
    }

    public Date getDATA_EMIT() {
        return _DATA_EMIT;
    }

    public void setDATA_EMIT(Date _DATA_EMIT) {
        this._DATA_EMIT = _DATA_EMIT;
    }

    public Date getSCADENT() {
        return _SCADENT;
    }

    public void setSCADENT(Date _SCADENT) {
        this._SCADENT = _SCADENT;
    }

    public String getOBIECT() {
        return _OBIECT;
    }

    public void setOBIECT(String _OBIECT) {
        this._OBIECT = _OBIECT;
    }

    public String getPART_DATOR() {
        return _PART_DATOR;
    }

    public void setPART_DATOR(String _PART_DATOR) {
        this._PART_DATOR = _PART_DATOR;
    }

    public String getPART_CREAN() {
        return _PART_CREAN;
    }

    public void setPART_CREAN(String _PART_CREAN) {
        this._PART_CREAN = _PART_CREAN;
    }

    public String getNR_INTERN() {
        return _NR_INTERN;
    }

    public void setNR_INTERN(String _NR_INTERN) {
        this._NR_INTERN = _NR_INTERN;
    }

    public boolean getDOC_EMIS() {
        return _DOC_EMIS;
    }

    public void setDOC_EMIS(boolean _DOC_EMIS) {
        this._DOC_EMIS = _DOC_EMIS;
    }

    public String getCODUNIT() {
        return _CODUNIT;
    }

    public void setCODUNIT(String _CODUNIT) {
        this._CODUNIT = _CODUNIT;
    }

    public String getCOMENTARII() {
        return _COMENTARII;
    }

    public void setCOMENTARII(String _COMENTARII) {
        this._COMENTARII = _COMENTARII;
    }

    public boolean getBON_FISCAL() {
        return _BON_FISCAL;
    }

    public void setBON_FISCAL(boolean _BON_FISCAL) {
        this._BON_FISCAL = _BON_FISCAL;
    }

    public boolean getFACTURAT() {
        return _FACTURAT;
    }

    public void setFACTURAT(boolean _FACTURAT) {
        this._FACTURAT = _FACTURAT;
    }

    public String getCOD_STARE() {
        return _COD_STARE;
    }

    public void setCOD_STARE(String _COD_STARE) {
        this._COD_STARE = _COD_STARE;
    }

    public String getNRI_COMAND() {
        return _NRI_COMAND;
    }

    public void setNRI_COMAND(String _NRI_COMAND) {
        this._NRI_COMAND = _NRI_COMAND;
    }

    public boolean getANULAT() {
        return _ANULAT;
    }

    public void setANULAT(boolean _ANULAT) {
        this._ANULAT = _ANULAT;
    }

    public String getCF_CLIENT() {
        return _CF_CLIENT;
    }

    public void setCF_CLIENT(String _CF_CLIENT) {
        this._CF_CLIENT = _CF_CLIENT;
    }

    public String getCOD_CASA() {
        return _COD_CASA;
    }

    public void setCOD_CASA(String _COD_CASA) {
        this._COD_CASA = _COD_CASA;
    }

    public String getTIP_VALUTA() {
        return _TIP_VALUTA;
    }

    public void setTIP_VALUTA(String _TIP_VALUTA) {
        this._TIP_VALUTA = _TIP_VALUTA;
    }

    /**
     * BigDecimal is immutable, so unlike the Date getters, nothing a caller does to the returned
     * value can alter this record.
     */
    public BigDecimal getSUMA_DOC() {
        return _SUMA_DOC;
    }

    /**
     * A null passed here is stored as null; the constructor's BigDecimal.ZERO fallback does not
     * apply, so code doing arithmetic on getSUMA_DOC() after this setter must handle null.
     */
    public void setSUMA_DOC(BigDecimal _SUMA_DOC) {
        this._SUMA_DOC = _SUMA_DOC;
    }

    public BigDecimal getSUMA_TVAV() {
        return _SUMA_TVAV;
    }

    public void setSUMA_TVAV(BigDecimal _SUMA_TVAV) {
        this._SUMA_TVAV = _SUMA_TVAV;
    }

    public BigDecimal getSUMA_TVA() {
        return _SUMA_TVA;
    }

    public void setSUMA_TVA(BigDecimal _SUMA_TVA) {
        this._SUMA_TVA = _SUMA_TVA;
    }

    public BigDecimal getCURS_VAL() {
        return _CURS_VAL;
    }

    public void setCURS_VAL(BigDecimal _CURS_VAL) {
        this._CURS_VAL = _CURS_VAL;
    }

    public BigDecimal getSUMA_VAL() {
        return _SUMA_VAL;
    }

    public void setSUMA_VAL(BigDecimal _SUMA_VAL) {
        this._SUMA_VAL = _SUMA_VAL;
    }

    public BigDecimal getSUMA_DOCV() {
        return _SUMA_DOCV;
    }

    public void setSUMA_DOCV(BigDecimal _SUMA_DOCV) {
        this._SUMA_DOCV = _SUMA_DOCV;
    }

    public BigDecimal getSUMA_REF() {
        return _SUMA_REF;
    }

    public void setSUMA_REF(BigDecimal _SUMA_REF) {
        this._SUMA_REF = _SUMA_REF;
    }

    public BigDecimal getSUMA_REF2() {
        return _SUMA_REF2;
    }

    public void setSUMA_REF2(BigDecimal _SUMA_REF2) {
        this._SUMA_REF2 = _SUMA_REF2;
    }

    public String getCOD_ANGAJ() {
        return _COD_ANGAJ;
    }

    public void setCOD_ANGAJ(String _COD_ANGAJ) {
        this._COD_ANGAJ = _COD_ANGAJ;
    }

    public String getCOD_GESTA() {
        return _COD_GESTA;
    }

    public void setCOD_GESTA(String _COD_GESTA) {
        this._COD_GESTA = _COD_GESTA;
    }

    public String getCOD_GESTB() {
        return _COD_GESTB;
    }

    public void setCOD_GESTB(String _COD_GESTB) {
        this._COD_GESTB = _COD_GESTB;
    }

    public String getUSER_FINAL() {
        return _USER_FINAL;
    }

    public void setUSER_FINAL(String _USER_FINAL) {
        this._USER_FINAL = _USER_FINAL;
    }

    public String getUSER_VALID() {
        return _USER_VALID;
    }

    public void setUSER_VALID(String _USER_VALID) {
        this._USER_VALID = _USER_VALID;
    }

    public String getID_APLICAT() {
        return _ID_APLICAT;
    }

    public void setID_APLICAT(String _ID_APLICAT) {
        this._ID_APLICAT = _ID_APLICAT;
    }

    public String getDOC_CU_TVA() {
        return _DOC_CU_TVA;
    }

    public void setDOC_CU_TVA(String _DOC_CU_TVA) {
        this._DOC_CU_TVA = _DOC_CU_TVA;
    }

    public boolean getDOC_INITIA() {
        return _DOC_INITIA;
    }

    public void setDOC_INITIA(boolean _DOC_INITIA) {
        this._DOC_INITIA = _DOC_INITIA;
    }

    public boolean getFORM_MODIF() {
        return _FORM_MODIF;
    }

    public void setFORM_MODIF(boolean _FORM_MODIF) {
        this._FORM_MODIF = _FORM_MODIF;
    }

    public boolean getARHIVAT() {
        return _ARHIVAT;
    }

    public void setARHIVAT(boolean _ARHIVAT) {
        this._ARHIVAT = _ARHIVAT;
    }

    public BigDecimal getVALSTAT() {
        return _VALSTAT;
    }

    public void setVALSTAT(BigDecimal _VALSTAT) {
        this._VALSTAT = _VALSTAT;
    }

    public BigDecimal getIDAPPLIC() {
        return _IDAPPLIC;
    }

    public void setIDAPPLIC(BigDecimal _IDAPPLIC) {
        this._IDAPPLIC = _IDAPPLIC;
    }

    public boolean getTIPARIT() {
        return _TIPARIT;
    }

    public void setTIPARIT(boolean _TIPARIT) {
        this._TIPARIT = _TIPARIT;
    }

    public boolean getATASAMENT() {
        return _ATASAMENT;
    }

    public void setATASAMENT(boolean _ATASAMENT) {
        this._ATASAMENT = _ATASAMENT;
    }

    public String getNRI_CONTR() {
        return _NRI_CONTR;
    }

    public void setNRI_CONTR(String _NRI_CONTR) {
        this._NRI_CONTR = _NRI_CONTR;
    }

    public boolean getFARA_TVA() {
        return _FARA_TVA;
    }

    public void setFARA_TVA(boolean _FARA_TVA) {
        this._FARA_TVA = _FARA_TVA;
    }

    public boolean getDOC_BLOCAT() {
        return _DOC_BLOCAT;
    }

    public void setDOC_BLOCAT(boolean _DOC_BLOCAT) {
        this._DOC_BLOCAT = _DOC_BLOCAT;
    }

    public BigDecimal getDISCOUNT() {
        return _DISCOUNT;
    }

    public void setDISCOUNT(BigDecimal _DISCOUNT) {
        this._DISCOUNT = _DISCOUNT;
    }

    public String getNR_ASOC() {
        return _NR_ASOC;
    }

    public void setNR_ASOC(String _NR_ASOC) {
        this._NR_ASOC = _NR_ASOC;
    }

    public String getCOD_P_DOC() {
        return _COD_P_DOC;
    }

    public void setCOD_P_DOC(String _COD_P_DOC) {
        this._COD_P_DOC = _COD_P_DOC;
    }

    /**
     * Lower-case accessor; code that builds accessor names from field names must keep this
     * spelling and not upper-case it.
     */
    public Date getslstamp() {
        return _slstamp;
    }

    public void setslstamp(Date _slstamp) {
        this._slstamp = _slstamp;
    }

    public Date getslactstamp() {
        return _slactstamp;
    }

    public void setslactstamp(Date _slactstamp) {
        this._slactstamp = _slactstamp;
    }

    /**
     * Returns a primitive int, so unlike the object getters it can never return null.
     */
    public int getslstatus() {
        return _slstatus;
    }

    public void setslstatus(int _slstatus) {
        this._slstatus = _slstatus;
    }

    public int getslid() {
        return _slid;
    }

    /**
     * Any int is accepted, negative values included; nothing here checks a range.
     */
    public void setslid(int _slid) {
        this._slid = _slid;
    }

    public boolean getDIVERS() {
        return _DIVERS;
    }

    public void setDIVERS(boolean _DIVERS) {
        this._DIVERS = _DIVERS;
    }

    public String getCOD_FISA() {
        return _COD_FISA;
    }

    public void setCOD_FISA(String _COD_FISA) {
        this._COD_FISA = _COD_FISA;
    }

    public BigDecimal getPCT_FIDEL() {
        return _PCT_FIDEL;
    }

    public void setPCT_FIDEL(BigDecimal _PCT_FIDEL) {
        this._PCT_FIDEL = _PCT_FIDEL;
    }

    public String getRAP_LISTAT() {
        return _RAP_LISTAT;
    }

    public void setRAP_LISTAT(String _RAP_LISTAT) {
        this._RAP_LISTAT = _RAP_LISTAT;
    }

    public String getPART_ALT() {
        return _PART_ALT;
    }

    public void setPART_ALT(String _PART_ALT) {
        this._PART_ALT = _PART_ALT;
    }

    public String getCOD_ADRESA() {
        return _COD_ADRESA;
    }

    public void setCOD_ADRESA(String _COD_ADRESA) {
        this._COD_ADRESA = _COD_ADRESA;
    }

    public boolean getLA_PACHET() {
        return _LA_PACHET;
    }

    public void setLA_PACHET(boolean _LA_PACHET) {
        this._LA_PACHET = _LA_PACHET;
    }

    public boolean getTRANSFERAT() {
        return _TRANSFERAT;
    }

    public void setTRANSFERAT(boolean _TRANSFERAT) {
        this._TRANSFERAT = _TRANSFERAT;
    }

    public Date getDATA_INI() {
        return _DATA_INI;
    }

    public void setDATA_INI(Date _DATA_INI) {
        this._DATA_INI = _DATA_INI;
    }

    public String getNRI_EXTERN() {
        return _NRI_EXTERN;
    }

    public void setNRI_EXTERN(String _NRI_EXTERN) {
        this._NRI_EXTERN = _NRI_EXTERN;
    }

    public String getSERIE_DOC() {
        return _SERIE_DOC;
    }

    public void setSERIE_DOC(String _SERIE_DOC) {
        this._SERIE_DOC = _SERIE_DOC;
    }

    public String getSTATUS_DOC() {
        return _STATUS_DOC;
    }

    public void setSTATUS_DOC(String _STATUS_DOC) {
        this._STATUS_DOC = _STATUS_DOC;
    }

    public boolean getEXPORTAT() {
        return _EXPORTAT;
    }

    public void setEXPORTAT(boolean _EXPORTAT) {
        this._EXPORTAT = _EXPORTAT;
    }

    public boolean getNEFINALIZ() {
        return _NEFINALIZ;
    }

    public void setNEFINALIZ(boolean _NEFINALIZ) {
        this._NEFINALIZ = _NEFINALIZ;
    }

    public boolean getEMAIL_SENT() {
        return _EMAIL_SENT;
    }

    public void setEMAIL_SENT(boolean _EMAIL_SENT) {
        this._EMAIL_SENT = _EMAIL_SENT;
    }

    public boolean getDIVERS2() {
        return _DIVERS2;
    }

    public void setDIVERS2(boolean _DIVERS2) {
        this._DIVERS2 = _DIVERS2;
    }

    public String getSERIE_DOC2() {
        return _SERIE_DOC2;
    }

    public void setSERIE_DOC2(String _SERIE_DOC2) {
        this._SERIE_DOC2 = _SERIE_DOC2;
    }

    public String getINFO_SUP() {
        return _INFO_SUP;
    }

    public void setINFO_SUP(String _INFO_SUP) {
        this._INFO_SUP = _INFO_SUP;
    }

    public String getJURNAL() {
        return _JURNAL;
    }

    public void setJURNAL(String _JURNAL) {
        this._JURNAL = _JURNAL;
    }

    public String getCOD_BUN() {
        return _COD_BUN;
    }

    public void setCOD_BUN(String _COD_BUN) {
        this._COD_BUN = _COD_BUN;
    }

    public String getNR_COMANDA() {
        return _NR_COMANDA;
    }

    public void setNR_COMANDA(String _NR_COMANDA) {
        this._NR_COMANDA = _NR_COMANDA;
    }

    public boolean getPROCESAT() {
        return _PROCESAT;
    }

    public void setPROCESAT(boolean _PROCESAT) {
        this._PROCESAT = _PROCESAT;
    }

    public BigDecimal getVAL_FID_AG() {
        return _VAL_FID_AG;
    }

    public void setVAL_FID_AG(BigDecimal _VAL_FID_AG) {
        this._VAL_FID_AG = _VAL_FID_AG;
    }

    public BigDecimal getCARTON() {
        return _CARTON;
    }

    public void setCARTON(BigDecimal _CARTON) {
        this._CARTON = _CARTON;
    }

    public BigDecimal getPLASTIC() {
        return _PLASTIC;
    }

    public void setPLASTIC(BigDecimal _PLASTIC) {
        this._PLASTIC = _PLASTIC;
    }

    public BigDecimal getPET() {
        return _PET;
    }

    public void setPET(BigDecimal _PET) {
        this._PET = _PET;
    }

    public BigDecimal getLEMN() {
        return _LEMN;
    }

    public void setLEMN(BigDecimal _LEMN) {
        this._LEMN = _LEMN;
    }

    public BigDecimal getALUMINIU() {
        return _ALUMINIU;
    }

    public void setALUMINIU(BigDecimal _ALUMINIU) {
        this._ALUMINIU = _ALUMINIU;
    }

    public BigDecimal getOTEL() {
        return _OTEL;
    }

    public void setOTEL(BigDecimal _OTEL) {
        this._OTEL = _OTEL;
    }

    public BigDecimal getSTICLA() {
        return _STICLA;
    }

    public void setSTICLA(BigDecimal _STICLA) {
        this._STICLA = _STICLA;
    }

    public boolean getATRIBUITA() {
        return _ATRIBUITA;
    }

    public void setATRIBUITA(boolean _ATRIBUITA) {
        this._ATRIBUITA = _ATRIBUITA;
    }

    public String getI_INC_ANAF() {
        return _I_INC_ANAF;
    }

    public void setI_INC_ANAF(String _I_INC_ANAF) {
        this._I_INC_ANAF = _I_INC_ANAF;
    }

    public String getS_INC_ANAF() {
        return _S_INC_ANAF;
    }

    public void setS_INC_ANAF(String _S_INC_ANAF) {
        this._S_INC_ANAF = _S_INC_ANAF;
    }

    public String getAWB() {
        return _AWB;
    }

    public void setAWB(String _AWB) {
        this._AWB = _AWB;
    }

    public String getSURSA() {
        return _SURSA;
    }

    public void setSURSA(String _SURSA) {
        this._SURSA = _SURSA;
    }

    public boolean getUPL_MAG_ON() {
        return _UPL_MAG_ON;
    }

    public void setUPL_MAG_ON(boolean _UPL_MAG_ON) {
        this._UPL_MAG_ON = _UPL_MAG_ON;
    }

    /**
     * Returns the stored reference, which may be null only if setDATADOCEXT(null) was called after
     * construction.
     */
    public Date getDATADOCEXT() {
        return _DATADOCEXT;
    }

    public void setDATADOCEXT(Date _DATADOCEXT) {
        this._DATADOCEXT = _DATADOCEXT;
    }

    public String getCOD_UIT() {
        return _COD_UIT;
    }

    public void setCOD_UIT(String _COD_UIT) {
        this._COD_UIT = _COD_UIT;
    }

    public String getCOD_ELEM1() {
        return _COD_ELEM1;
    }

    public void setCOD_ELEM1(String _COD_ELEM1) {
        this._COD_ELEM1 = _COD_ELEM1;
    }

    public boolean getE_AVANS() {
        return _E_AVANS;
    }

    public void setE_AVANS(boolean _E_AVANS) {
        this._E_AVANS = _E_AVANS;
    }

    public String getI_INC_ETRA() {
        return _I_INC_ETRA;
    }

    public void setI_INC_ETRA(String _I_INC_ETRA) {
        this._I_INC_ETRA = _I_INC_ETRA;
    }

    public String getS_INC_ETRA() {
        return _S_INC_ETRA;
    }

    public void setS_INC_ETRA(String _S_INC_ETRA) {
        this._S_INC_ETRA = _S_INC_ETRA;
    }

    public String getCOD_CC_BEN() {
        return _COD_CC_BEN;
    }

    public void setCOD_CC_BEN(String _COD_CC_BEN) {
        this._COD_CC_BEN = _COD_CC_BEN;
    }

    /**
     * Last accessor pair; like the other boolean getters it reflects the most recent constructor
     * or setter value.
     */
    public boolean getNEVALIDAT() {
        return _NEVALIDAT;
    }

    public void setNEVALIDAT(boolean _NEVALIDAT) {
        this._NEVALIDAT = _NEVALIDAT;
    }

    /**
     * The only constructor, so Java supplies no no-arg one and every instance is built here from
     * all 101 values, given in field declaration order. Arguments are positional and many
     * neighbours share a type, for example SUMA_TVAV_ and SUMA_TVA_ are both BigDecimal, so
     * swapping two of them still compiles and silently stores each in the other's field. Parameter
     * names end in an underscore while field names start with one, so the unqualified assignments
     * below reach the fields without needing this.
     */
    public Docum(String ID_ORGANIZ_, boolean TVA_INCAS_, BigDecimal NR_CATALOG_, BigDecimal IDPLATA_, String TIP_DOCUM_, Date DATA_, String NUMAR_, String NR_INREG_, Date DATA_EMIT_, Date SCADENT_, String OBIECT_, String PART_DATOR_, String PART_CREAN_, String NR_INTERN_, boolean DOC_EMIS_, String CODUNIT_, String COMENTARII_, boolean BON_FISCAL_, boolean FACTURAT_, String COD_STARE_, String NRI_COMAND_, boolean ANULAT_, String CF_CLIENT_, String COD_CASA_, String TIP_VALUTA_, BigDecimal SUMA_DOC_, BigDecimal SUMA_TVAV_, BigDecimal SUMA_TVA_, BigDecimal CURS_VAL_, BigDecimal SUMA_VAL_, BigDecimal SUMA_DOCV_, BigDecimal SUMA_REF_, BigDecimal SUMA_REF2_, String COD_ANGAJ_, String COD_GESTA_, String COD_GESTB_, String USER_FINAL_, String USER_VALID_, String ID_APLICAT_, String DOC_CU_TVA_, boolean DOC_INITIA_, boolean FORM_MODIF_, boolean ARHIVAT_, BigDecimal VALSTAT_, BigDecimal IDAPPLIC_, boolean TIPARIT_, boolean ATASAMENT_, String NRI_CONTR_, boolean FARA_TVA_, boolean DOC_BLOCAT_, BigDecimal DISCOUNT_, String NR_ASOC_, String COD_P_DOC_, Date slstamp_, Date slactstamp_, int slstatus_, int slid_, boolean DIVERS_, String COD_FISA_, BigDecimal PCT_FIDEL_, String RAP_LISTAT_, String PART_ALT_, String COD_ADRESA_, boolean LA_PACHET_, boolean TRANSFERAT_, Date DATA_INI_, String NRI_EXTERN_, String SERIE_DOC_, String STATUS_DOC_, boolean EXPORTAT_, boolean NEFINALIZ_, boolean EMAIL_SENT_, boolean DIVERS2_, String SERIE_DOC2_, String INFO_SUP_, String JURNAL_, String COD_BUN_, String NR_COMANDA_, boolean PROCESAT_, BigDecimal VAL_FID_AG_, BigDecimal CARTON_, BigDecimal PLASTIC_, BigDecimal PET_, BigDecimal LEMN_, BigDecimal ALUMINIU_, BigDecimal OTEL_, BigDecimal STICLA_, boolean ATRIBUITA_, String I_INC_ANAF_, String S_INC_ANAF_, String AWB_, String SURSA_, boolean UPL_MAG_ON_, Date DATADOCEXT_, String COD_UIT_, String COD_ELEM1_, boolean E_AVANS_, String I_INC_ETRA_, String S_INC_ETRA_, String COD_CC_BEN_, boolean NEVALIDAT_) {

        // Each String argument is passed to Biblio.nvl with "" as the fallback, and the result is
        // cast to String; if nvl returned an object of another type, the cast would throw
        // ClassCastException here, during construction.
        _ID_ORGANIZ = (String) Biblio.nvl(ID_ORGANIZ_, "");
        // Primitive arguments such as this boolean are copied directly; they cannot be null, so
        // there is nothing for a fallback to cover.
        _TVA_INCAS = TVA_INCAS_;
        // BigDecimal arguments use BigDecimal.ZERO, whose scale is 0, as the fallback; if that
        // value ends up stored, it equals 0.00 under compareTo but not under equals.
        _NR_CATALOG = (BigDecimal) Biblio.nvl(NR_CATALOG_, BigDecimal.ZERO);
        _IDPLATA = (BigDecimal) Biblio.nvl(IDPLATA_, BigDecimal.ZERO);
        _TIP_DOCUM = (String) Biblio.nvl(TIP_DOCUM_, "");
        // Date arguments get Biblio.getSqlData19000101() as the fallback. Java evaluates both
        // arguments before nvl runs, so that method is called for every Date parameter on every
        // construction, whether or not the argument is null.
        _DATA = (Date) Biblio.nvl(DATA_, Biblio.getSqlData19000101());
        _NUMAR = (String) Biblio.nvl(NUMAR_, "");
        _NR_INREG = (String) Biblio.nvl(NR_INREG_, "");
        _DATA_EMIT = (Date) Biblio.nvl(DATA_EMIT_, Biblio.getSqlData19000101());
        _SCADENT = (Date) Biblio.nvl(SCADENT_, Biblio.getSqlData19000101());
        _OBIECT = (String) Biblio.nvl(OBIECT_, "");
        _PART_DATOR = (String) Biblio.nvl(PART_DATOR_, "");
        _PART_CREAN = (String) Biblio.nvl(PART_CREAN_, "");
        _NR_INTERN = (String) Biblio.nvl(NR_INTERN_, "");
        _DOC_EMIS = DOC_EMIS_;
        _CODUNIT = (String) Biblio.nvl(CODUNIT_, "");
        _COMENTARII = (String) Biblio.nvl(COMENTARII_, "");
        _BON_FISCAL = BON_FISCAL_;
        _FACTURAT = FACTURAT_;
        _COD_STARE = (String) Biblio.nvl(COD_STARE_, "");
        _NRI_COMAND = (String) Biblio.nvl(NRI_COMAND_, "");
        _ANULAT = ANULAT_;
        _CF_CLIENT = (String) Biblio.nvl(CF_CLIENT_, "");
        _COD_CASA = (String) Biblio.nvl(COD_CASA_, "");
        _TIP_VALUTA = (String) Biblio.nvl(TIP_VALUTA_, "");
        // Amounts are stored one by one with no cross-check: SUMA_DOC_, SUMA_TVAV_, SUMA_TVA_,
        // CURS_VAL_ and SUMA_VAL_ are never compared with each other, so inconsistent totals
        // passed in are kept exactly as given.
        _SUMA_DOC = (BigDecimal) Biblio.nvl(SUMA_DOC_, BigDecimal.ZERO);
        _SUMA_TVAV = (BigDecimal) Biblio.nvl(SUMA_TVAV_, BigDecimal.ZERO);
        _SUMA_TVA = (BigDecimal) Biblio.nvl(SUMA_TVA_, BigDecimal.ZERO);
        _CURS_VAL = (BigDecimal) Biblio.nvl(CURS_VAL_, BigDecimal.ZERO);
        _SUMA_VAL = (BigDecimal) Biblio.nvl(SUMA_VAL_, BigDecimal.ZERO);
        _SUMA_DOCV = (BigDecimal) Biblio.nvl(SUMA_DOCV_, BigDecimal.ZERO);
        _SUMA_REF = (BigDecimal) Biblio.nvl(SUMA_REF_, BigDecimal.ZERO);
        _SUMA_REF2 = (BigDecimal) Biblio.nvl(SUMA_REF2_, BigDecimal.ZERO);
        _COD_ANGAJ = (String) Biblio.nvl(COD_ANGAJ_, "");
        _COD_GESTA = (String) Biblio.nvl(COD_GESTA_, "");
        _COD_GESTB = (String) Biblio.nvl(COD_GESTB_, "");
        _USER_FINAL = (String) Biblio.nvl(USER_FINAL_, "");
        _USER_VALID = (String) Biblio.nvl(USER_VALID_, "");
        _ID_APLICAT = (String) Biblio.nvl(ID_APLICAT_, "");
        _DOC_CU_TVA = (String) Biblio.nvl(DOC_CU_TVA_, "");
        // These three booleans sit next to each other in the parameter list, so the
        // positional-order rule matters most here: passing them in the wrong order still compiles.
        _DOC_INITIA = DOC_INITIA_;
        _FORM_MODIF = FORM_MODIF_;
        _ARHIVAT = ARHIVAT_;
        _VALSTAT = (BigDecimal) Biblio.nvl(VALSTAT_, BigDecimal.ZERO);
        _IDAPPLIC = (BigDecimal) Biblio.nvl(IDAPPLIC_, BigDecimal.ZERO);
        _TIPARIT = TIPARIT_;
        _ATASAMENT = ATASAMENT_;
        _NRI_CONTR = (String) Biblio.nvl(NRI_CONTR_, "");
        _FARA_TVA = FARA_TVA_;
        _DOC_BLOCAT = DOC_BLOCAT_;
        _DISCOUNT = (BigDecimal) Biblio.nvl(DISCOUNT_, BigDecimal.ZERO);
        _NR_ASOC = (String) Biblio.nvl(NR_ASOC_, "");
        _COD_P_DOC = (String) Biblio.nvl(COD_P_DOC_, "");
        // The two sl timestamps take the same date fallback as the other Date fields.
        _slstamp = (Date) Biblio.nvl(slstamp_, Biblio.getSqlData19000101());
        _slactstamp = (Date) Biblio.nvl(slactstamp_, Biblio.getSqlData19000101());
        // The int arguments are copied unchanged, so a caller that passes 0 gets 0, and there is
        // no fallback step between the argument and the field.
        _slstatus = slstatus_;
        _slid = slid_;
        _DIVERS = DIVERS_;
        _COD_FISA = (String) Biblio.nvl(COD_FISA_, "");
        _PCT_FIDEL = (BigDecimal) Biblio.nvl(PCT_FIDEL_, BigDecimal.ZERO);
        _RAP_LISTAT = (String) Biblio.nvl(RAP_LISTAT_, "");
        _PART_ALT = (String) Biblio.nvl(PART_ALT_, "");
        _COD_ADRESA = (String) Biblio.nvl(COD_ADRESA_, "");
        _LA_PACHET = LA_PACHET_;
        _TRANSFERAT = TRANSFERAT_;
        _DATA_INI = (Date) Biblio.nvl(DATA_INI_, Biblio.getSqlData19000101());
        _NRI_EXTERN = (String) Biblio.nvl(NRI_EXTERN_, "");
        _SERIE_DOC = (String) Biblio.nvl(SERIE_DOC_, "");
        _STATUS_DOC = (String) Biblio.nvl(STATUS_DOC_, "");
        _EXPORTAT = EXPORTAT_;
        _NEFINALIZ = NEFINALIZ_;
        _EMAIL_SENT = EMAIL_SENT_;
        _DIVERS2 = DIVERS2_;
        _SERIE_DOC2 = (String) Biblio.nvl(SERIE_DOC2_, "");
        _INFO_SUP = (String) Biblio.nvl(INFO_SUP_, "");
        _JURNAL = (String) Biblio.nvl(JURNAL_, "");
        _COD_BUN = (String) Biblio.nvl(COD_BUN_, "");
        _NR_COMANDA = (String) Biblio.nvl(NR_COMANDA_, "");
        _PROCESAT = PROCESAT_;
        _VAL_FID_AG = (BigDecimal) Biblio.nvl(VAL_FID_AG_, BigDecimal.ZERO);
        // Each of the amounts from CARTON_ to STICLA_ falls back on its own, so a null for one has
        // no effect on the others.
        _CARTON = (BigDecimal) Biblio.nvl(CARTON_, BigDecimal.ZERO);
        _PLASTIC = (BigDecimal) Biblio.nvl(PLASTIC_, BigDecimal.ZERO);
        _PET = (BigDecimal) Biblio.nvl(PET_, BigDecimal.ZERO);
        _LEMN = (BigDecimal) Biblio.nvl(LEMN_, BigDecimal.ZERO);
        _ALUMINIU = (BigDecimal) Biblio.nvl(ALUMINIU_, BigDecimal.ZERO);
        _OTEL = (BigDecimal) Biblio.nvl(OTEL_, BigDecimal.ZERO);
        _STICLA = (BigDecimal) Biblio.nvl(STICLA_, BigDecimal.ZERO);
        _ATRIBUITA = ATRIBUITA_;
        _I_INC_ANAF = (String) Biblio.nvl(I_INC_ANAF_, "");
        _S_INC_ANAF = (String) Biblio.nvl(S_INC_ANAF_, "");
        _AWB = (String) Biblio.nvl(AWB_, "");
        _SURSA = (String) Biblio.nvl(SURSA_, "");
        _UPL_MAG_ON = UPL_MAG_ON_;
        // DATADOCEXT_ uses the same date fallback even though it is declared well after the other
        // Date fields; the fallback depends only on the type, not on position.
        _DATADOCEXT = (Date) Biblio.nvl(DATADOCEXT_, Biblio.getSqlData19000101());
        _COD_UIT = (String) Biblio.nvl(COD_UIT_, "");
        _COD_ELEM1 = (String) Biblio.nvl(COD_ELEM1_, "");
        _E_AVANS = E_AVANS_;
        _I_INC_ETRA = (String) Biblio.nvl(I_INC_ETRA_, "");
        _S_INC_ETRA = (String) Biblio.nvl(S_INC_ETRA_, "");
        _COD_CC_BEN = (String) Biblio.nvl(COD_CC_BEN_, "");
        // Last assignment. A new field needs its own parameter and assignment here; without one it
        // keeps its Java default (null for objects, false for booleans, 0 for ints), and object
        // fields skip the nvl fallback.
        _NEVALIDAT = NEVALIDAT_;
    }

}
