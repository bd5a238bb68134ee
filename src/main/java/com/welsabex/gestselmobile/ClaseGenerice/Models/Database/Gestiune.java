/*
 * Holds one record of flags, codes, amounts and dates as public fields of a serializable object.
 * The constructor fills every field in a single pass, and plain getters and setters then read or
 * change them. The constructor hands each argument to Biblio.nvl together with a default of
 * matching type: the empty string, BigDecimal.ZERO, false, 0 or the result of
 * Biblio.getSqlData19000101. The setters and direct field writes skip that step. The predicates at
 * the end classify the record by comparing TIP_GEST against the values 0 to 4 and PRETFACT against
 * 0 to 5, and they read both fields fresh on every call.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/**
 * Every field is public and also has a getter and setter, so callers can bypass the accessors;
 * code that reads DEN_GEST directly gets the untrimmed text that getDEN_GEST would strip. All
 * field types are primitives, String, BigDecimal or java.sql.Date, and all of these are
 * serializable, so an instance can be serialized whole. No serialVersionUID is declared, so the
 * JVM derives one from the class shape. Adding, removing or retyping a field therefore changes
 * that value, and copies serialized before the change then fail to deserialize.
 */
public class Gestiune implements Serializable {
    public boolean INACTIV;
    public String ID_ORGANIZ;
    public String COD_PARTEN;
    public String ADRESA;
    /**
     * TIP_PUV, TIP_STOC and the other BigDecimal fields have no predicate here; only TIP_GEST and
     * PRETFACT are read by the methods at the end of the class.
     */
    public BigDecimal TIP_PUV;
    public boolean NOM_PUREF;
    public String CONT_CONTA;
    public String COD_GRUPA;
    public String COD_ACTIVI;
    public String COD_GEST;
    public boolean FARA_BONF;
    /**
     * DATA, slstamp, slactstamp and LAST_TRAN are the only date fields, and the constructor gives
     * all four the same default call, Biblio.getSqlData19000101(). java.sql.Date is mutable, and
     * the getters hand out the stored reference.
     */
    public Date DATA;
    public String GESTIONAR;
    public String DEN_GEST;
    public boolean FOLOSINTA;
    public boolean EXTERNA;
    public BigDecimal COTA_ADAOS;
    public BigDecimal COTA_ADVAN;
    public boolean SI_BUCATI;
    public String CONT_AMBAL;
    public String CONT_TRANS;
    public String CONT_ALTEL;
    public BigDecimal PRET_GEST;
    /**
     * eAmanunt, eRidicata and eNedefinit match this field by numeric value with compareTo. The
     * value 0 makes eNedefinit true, 1 or 4 make eAmanunt true, and 2 or 3 make eRidicata true.
     * Any other value, such as 5 or 1.5, makes all three return false.
     */
    public BigDecimal TIP_GEST; // Se iau mai multe cazuri in calcul
    public boolean PREL_PU;
    public boolean PREL_PU_V;
    public boolean INSC_PU;
    public boolean REC_PU_FUR;
    public boolean CONT_NOMEN;
    public BigDecimal TIP_STOC;
    public String CONT_FURNI;
    public String CONT_CHELT;
    public String CONT_VENIT;
    public String CONT_CONSU;
    public String CONT_CLIEN;
    public boolean CUST_INTRA;
    public boolean CUST_IESIR;
    public String CONT_CASA;
    public String CONT_TVA;
    public String CONT_ADAO;
    public BigDecimal PRET_MEDIU;
    public String CODMATTR;
    /**
     * Each of the six predicates at the end of the class tests for one code from 0 to 5, so at
     * most one of them is true for a given value. A value outside that range, such as 6 or 2.5,
     * makes all six false.
     */
    public BigDecimal PRETFACT; //Se iau mai multe cazuri in calcul.
    public boolean CUDISCOUNT;
    public boolean GRATUIT;
    public String OBSERVATII;
    public String DESCRIERE;
    public boolean CUSERIE;
    public boolean CANTITATIV;
    public String RAPORT;
    public String SECTIA;
    public String GEST_ASOC;
    public String GEST_CONS;
    public boolean FARA_STOC;
    public BigDecimal NRDEP_BONF;
    public BigDecimal GRTVA_BONF;
    public BigDecimal EXEMPL_BON;
    public boolean FARA_BON;
    /**
     * CPREL_PU_V is a String kept apart from the boolean PREL_PU_V; nothing in this class keeps
     * the two in step.
     */
    public String CPREL_PU_V;
    /**
     * CPRETFACT is a String kept apart from the BigDecimal PRETFACT. The pretVanzareFacturare
     * predicates read only PRETFACT, so changing CPRETFACT does not affect them.
     */
    public String CPRETFACT;
    public boolean ACT_PRETV;
    public boolean GEN_INVREC;
    public boolean REC_PUTVA;
    public String GEST_FBF;
    public boolean AFIS_STOC;
    public boolean GEN_INVNOM;
    public String ID_EXT;
    public String COD_EXTERN;
    public String CONT_CONT9;
    public String CONT_CHEL9;
    public String CONT_VENI9;
    public String CONT_CASA9;
    public String CONT_CLIE9;
    public String CONT_FURN9;
    public String CONT_ADAO9;
    public String CONT_TVA9;
    public String CODP_CNTRL;
    public String COD_SECTIE;
    public Date slstamp;
    public Date slactstamp;
    /**
     * slstatus and slid are primitive int fields, so they can never hold null. Unlike the
     * upper-case fields, the four lower-case fields get accessor names such as getSlstamp and
     * setSlid.
     */
    public int slstatus;
    public int slid;
    public String COD_EXT2;
    public Date LAST_TRAN;
    public String CONT_CONT5;
    public String CONT_CHEL5;
    public String CONT_VENI5;
    public String CONT_CASA5;
    public String CONT_CLIE5;
    public String CONT_FURN5;
    public String CONT_ADAO5;
    public String CONT_TVA5;
    public String CODP_CNFIN;
    public String CNTR_COST;
    public String CONT_TVAN;
    public String CONT_TVAN9;
    public String CONT_TVAN5;
    public String CONT_TVAC;
    public String CONT_TVAC9;
    public String CONT_TVAC5;
    public boolean ROT_PU_REF;
    /**
     * DEN_GSCURT's getter returns the field exactly as stored, with no trim, unlike getDEN_GEST.
     */
    public String DEN_GSCURT;
    public String GEST_AFER;
    public boolean CENTR_BONS;
    public String ID_LOC_INN;
    public String DEN_LOC_IN;
    public String CONT_BANCA;
    public String CONT_BANC9;
    public String CONT_BANC5;
    public String LOCALITATE;
    public String COD_JUDET;
    public String COD_POSTAL;
    public String TIP_CONTAB;

    /**
     * Takes one argument per field, in the same order as the field declarations, so callers must
     * pass them positionally in exactly that order. Long runs of neighbouring arguments share a
     * type, such as the String account fields or the boolean flags. Swapping two of them still
     * compiles and silently stores each value in the other's field.
     */
    public Gestiune(boolean INACTIV, String ID_ORGANIZ, String COD_PARTEN, String ADRESA, BigDecimal TIP_PUV,
                    boolean NOM_PUREF, String CONT_CONTA, String COD_GRUPA, String COD_ACTIVI, String COD_GEST,
                    boolean FARA_BONF, Date DATA, String GESTIONAR, String DEN_GEST, boolean FOLOSINTA,
                    boolean EXTERNA, BigDecimal COTA_ADAOS, BigDecimal COTA_ADVAN, boolean SI_BUCATI,
                    String CONT_AMBAL, String CONT_TRANS, String CONT_ALTEL, BigDecimal PRET_GEST,
                    BigDecimal TIP_GEST, boolean PREL_PU, boolean PREL_PU_V, boolean INSC_PU, boolean REC_PU_FUR,
                    boolean CONT_NOMEN, BigDecimal TIP_STOC, String CONT_FURNI, String CONT_CHELT,
                    String CONT_VENIT, String CONT_CONSU, String CONT_CLIEN, boolean CUST_INTRA,
                    boolean CUST_IESIR, String CONT_CASA, String CONT_TVA, String CONT_ADAO, BigDecimal PRET_MEDIU,
                    String CODMATTR, BigDecimal PRETFACT, boolean CUDISCOUNT, boolean GRATUIT, String OBSERVATII,
                    String DESCRIERE, boolean CUSERIE, boolean CANTITATIV, String RAPORT, String SECTIA,
                    String GEST_ASOC, String GEST_CONS, boolean FARA_STOC, BigDecimal NRDEP_BONF,
                    BigDecimal GRTVA_BONF, BigDecimal EXEMPL_BON, boolean FARA_BON, String CPREL_PU_V,
                    String CPRETFACT, boolean ACT_PRETV, boolean GEN_INVREC, boolean REC_PUTVA, String GEST_FBF,
                    boolean AFIS_STOC, boolean GEN_INVNOM, String ID_EXT, String COD_EXTERN, String CONT_CONT9,
                    String CONT_CHEL9, String CONT_VENI9, String CONT_CASA9, String CONT_CLIE9,
                    String CONT_FURN9, String CONT_ADAO9, String CONT_TVA9, String CODP_CNTRL, String COD_SECTIE,
                    Date slstamp, Date slactstamp, int slstatus, int slid, String COD_EXT2, Date LAST_TRAN,
                    String CONT_CONT5, String CONT_CHEL5, String CONT_VENI5, String CONT_CASA5,
                    String CONT_CLIE5, String CONT_FURN5, String CONT_ADAO5, String CONT_TVA5,
                    String CODP_CNFIN, String CNTR_COST, String CONT_TVAN, String CONT_TVAN9, String CONT_TVAN5,
                    String CONT_TVAC, String CONT_TVAC9, String CONT_TVAC5, boolean ROT_PU_REF, String DEN_GSCURT,
                    String GEST_AFER, boolean CENTR_BONS, String ID_LOC_INN, String DEN_LOC_IN, String CONT_BANCA,
                    String CONT_BANC9, String CONT_BANC5, String LOCALITATE, String COD_JUDET, String COD_POSTAL,
                    String TIP_CONTAB) {
        // INACTIV is a primitive boolean, so it reaches nvl as a non-null boxed value whatever the
        // caller passes. The same holds for every boolean argument and for slstatus and slid.
        this.INACTIV = Biblio.nvl(INACTIV, false);
        // String fields receive the empty string as their default and BigDecimal fields receive
        // BigDecimal.ZERO. Later calls such as trim in getDEN_GEST and compareTo in the predicates
        // operate on whatever these nvl calls store.
        this.ID_ORGANIZ = Biblio.nvl(ID_ORGANIZ, "");
        this.COD_PARTEN = Biblio.nvl(COD_PARTEN, "");
        this.ADRESA = Biblio.nvl(ADRESA, "");
        this.TIP_PUV = Biblio.nvl(TIP_PUV, BigDecimal.ZERO);
        this.NOM_PUREF = Biblio.nvl(NOM_PUREF, false);
        this.CONT_CONTA = Biblio.nvl(CONT_CONTA, "");
        this.COD_GRUPA = Biblio.nvl(COD_GRUPA, "");
        this.COD_ACTIVI = Biblio.nvl(COD_ACTIVI, "");
        this.COD_GEST = Biblio.nvl(COD_GEST, "");
        this.FARA_BONF = Biblio.nvl(FARA_BONF, false);
        // Java evaluates method arguments before the call, so Biblio.getSqlData19000101() runs on
        // every construction, even when a non-null DATA is passed. The same applies to the date
        // defaults for slstamp, slactstamp and LAST_TRAN.
        this.DATA = Biblio.nvl(DATA, Biblio.getSqlData19000101());
        this.GESTIONAR = Biblio.nvl(GESTIONAR, "");
        this.DEN_GEST = Biblio.nvl(DEN_GEST, "");
        this.FOLOSINTA = Biblio.nvl(FOLOSINTA, false);
        this.EXTERNA = Biblio.nvl(EXTERNA, false);
        this.COTA_ADAOS = Biblio.nvl(COTA_ADAOS, BigDecimal.ZERO);
        this.COTA_ADVAN = Biblio.nvl(COTA_ADVAN, BigDecimal.ZERO);
        this.SI_BUCATI = Biblio.nvl(SI_BUCATI, false);
        this.CONT_AMBAL = Biblio.nvl(CONT_AMBAL, "");
        this.CONT_TRANS = Biblio.nvl(CONT_TRANS, "");
        this.CONT_ALTEL = Biblio.nvl(CONT_ALTEL, "");
        this.PRET_GEST = Biblio.nvl(PRET_GEST, BigDecimal.ZERO);
        // With BigDecimal.ZERO stored here, eNedefinit returns true, and eAmanunt and eRidicata
        // both return false, until TIP_GEST is changed.
        this.TIP_GEST = Biblio.nvl(TIP_GEST, BigDecimal.ZERO);
        this.PREL_PU = Biblio.nvl(PREL_PU, false);
        this.PREL_PU_V = Biblio.nvl(PREL_PU_V, false);
        this.INSC_PU = Biblio.nvl(INSC_PU, false);
        this.REC_PU_FUR = Biblio.nvl(REC_PU_FUR, false);
        this.CONT_NOMEN = Biblio.nvl(CONT_NOMEN, false);
        this.TIP_STOC = Biblio.nvl(TIP_STOC, BigDecimal.ZERO);
        this.CONT_FURNI = Biblio.nvl(CONT_FURNI, "");
        this.CONT_CHELT = Biblio.nvl(CONT_CHELT, "");
        this.CONT_VENIT = Biblio.nvl(CONT_VENIT, "");
        this.CONT_CONSU = Biblio.nvl(CONT_CONSU, "");
        this.CONT_CLIEN = Biblio.nvl(CONT_CLIEN, "");
        this.CUST_INTRA = Biblio.nvl(CUST_INTRA, false);
        this.CUST_IESIR = Biblio.nvl(CUST_IESIR, false);
        this.CONT_CASA = Biblio.nvl(CONT_CASA, "");
        this.CONT_TVA = Biblio.nvl(CONT_TVA, "");
        this.CONT_ADAO = Biblio.nvl(CONT_ADAO, "");
        this.PRET_MEDIU = Biblio.nvl(PRET_MEDIU, BigDecimal.ZERO);
        this.CODMATTR = Biblio.nvl(CODMATTR, "");
        // With BigDecimal.ZERO stored here, pretVanzareFacturareNedefinit returns true and the
        // other five PRETFACT predicates return false.
        this.PRETFACT = Biblio.nvl(PRETFACT, BigDecimal.ZERO);
        this.CUDISCOUNT = Biblio.nvl(CUDISCOUNT, false);
        this.GRATUIT = Biblio.nvl(GRATUIT, false);
        this.OBSERVATII = Biblio.nvl(OBSERVATII, "");
        this.DESCRIERE = Biblio.nvl(DESCRIERE, "");
        this.CUSERIE = Biblio.nvl(CUSERIE, false);
        this.CANTITATIV = Biblio.nvl(CANTITATIV, false);
        this.RAPORT = Biblio.nvl(RAPORT, "");
        this.SECTIA = Biblio.nvl(SECTIA, "");
        this.GEST_ASOC = Biblio.nvl(GEST_ASOC, "");
        this.GEST_CONS = Biblio.nvl(GEST_CONS, "");
        this.FARA_STOC = Biblio.nvl(FARA_STOC, false);
        this.NRDEP_BONF = Biblio.nvl(NRDEP_BONF, BigDecimal.ZERO);
        this.GRTVA_BONF = Biblio.nvl(GRTVA_BONF, BigDecimal.ZERO);
        this.EXEMPL_BON = Biblio.nvl(EXEMPL_BON, BigDecimal.ZERO);
        this.FARA_BON = Biblio.nvl(FARA_BON, false);
        this.CPREL_PU_V = Biblio.nvl(CPREL_PU_V, "");
        this.CPRETFACT = Biblio.nvl(CPRETFACT, "");
        this.ACT_PRETV = Biblio.nvl(ACT_PRETV, false);
        this.GEN_INVREC = Biblio.nvl(GEN_INVREC, false);
        this.REC_PUTVA = Biblio.nvl(REC_PUTVA, false);
        this.GEST_FBF = Biblio.nvl(GEST_FBF, "");
        this.AFIS_STOC = Biblio.nvl(AFIS_STOC, false);
        this.GEN_INVNOM = Biblio.nvl(GEN_INVNOM, false);
        this.ID_EXT = Biblio.nvl(ID_EXT, "");
        this.COD_EXTERN = Biblio.nvl(COD_EXTERN, "");
        this.CONT_CONT9 = Biblio.nvl(CONT_CONT9, "");
        this.CONT_CHEL9 = Biblio.nvl(CONT_CHEL9, "");
        this.CONT_VENI9 = Biblio.nvl(CONT_VENI9, "");
        this.CONT_CASA9 = Biblio.nvl(CONT_CASA9, "");
        this.CONT_CLIE9 = Biblio.nvl(CONT_CLIE9, "");
        this.CONT_FURN9 = Biblio.nvl(CONT_FURN9, "");
        this.CONT_ADAO9 = Biblio.nvl(CONT_ADAO9, "");
        this.CONT_TVA9 = Biblio.nvl(CONT_TVA9, "");
        this.CODP_CNTRL = Biblio.nvl(CODP_CNTRL, "");
        this.COD_SECTIE = Biblio.nvl(COD_SECTIE, "");
        this.slstamp = Biblio.nvl(slstamp, Biblio.getSqlData19000101());
        this.slactstamp = Biblio.nvl(slactstamp, Biblio.getSqlData19000101());
        // slstatus is an int, so nvl receives a boxed Integer that is never null; the 0 beside it
        // is the fallback argument of matching type.
        this.slstatus = Biblio.nvl(slstatus, 0);
        this.slid = Biblio.nvl(slid, 0);
        this.COD_EXT2 = Biblio.nvl(COD_EXT2, "");
        this.LAST_TRAN = Biblio.nvl(LAST_TRAN, Biblio.getSqlData19000101());
        this.CONT_CONT5 = Biblio.nvl(CONT_CONT5, "");
        this.CONT_CHEL5 = Biblio.nvl(CONT_CHEL5, "");
        this.CONT_VENI5 = Biblio.nvl(CONT_VENI5, "");
        this.CONT_CASA5 = Biblio.nvl(CONT_CASA5, "");
        this.CONT_CLIE5 = Biblio.nvl(CONT_CLIE5, "");
        this.CONT_FURN5 = Biblio.nvl(CONT_FURN5, "");
        this.CONT_ADAO5 = Biblio.nvl(CONT_ADAO5, "");
        this.CONT_TVA5 = Biblio.nvl(CONT_TVA5, "");
        this.CODP_CNFIN = Biblio.nvl(CODP_CNFIN, "");
        this.CNTR_COST = Biblio.nvl(CNTR_COST, "");
        this.CONT_TVAN = Biblio.nvl(CONT_TVAN, "");
        this.CONT_TVAN9 = Biblio.nvl(CONT_TVAN9, "");
        this.CONT_TVAN5 = Biblio.nvl(CONT_TVAN5, "");
        this.CONT_TVAC = Biblio.nvl(CONT_TVAC, "");
        this.CONT_TVAC9 = Biblio.nvl(CONT_TVAC9, "");
        this.CONT_TVAC5 = Biblio.nvl(CONT_TVAC5, "");
        this.ROT_PU_REF = Biblio.nvl(ROT_PU_REF, false);
        this.DEN_GSCURT = Biblio.nvl(DEN_GSCURT, "");
        this.GEST_AFER = Biblio.nvl(GEST_AFER, "");
        this.CENTR_BONS = Biblio.nvl(CENTR_BONS, false);
        this.ID_LOC_INN = Biblio.nvl(ID_LOC_INN, "");
        this.DEN_LOC_IN = Biblio.nvl(DEN_LOC_IN, "");
        this.CONT_BANCA = Biblio.nvl(CONT_BANCA, "");
        this.CONT_BANC9 = Biblio.nvl(CONT_BANC9, "");
        this.CONT_BANC5 = Biblio.nvl(CONT_BANC5, "");
        this.LOCALITATE = Biblio.nvl(LOCALITATE, "");
        this.COD_JUDET = Biblio.nvl(COD_JUDET, "");
        this.COD_POSTAL = Biblio.nvl(COD_POSTAL, "");
        // TIP_CONTAB is the last constructor argument and the last field assigned; a new field
        // must be added to both the parameter list and this body, in matching order, to keep the
        // positional contract.
        this.TIP_CONTAB = Biblio.nvl(TIP_CONTAB, "");
    }

    //region Getters si Setters
    public boolean isINACTIV() {
        return INACTIV;
    }

    /**
     * Every setter stores its argument as given, with no nvl default, so a null passed to any
     * object-typed setter stays null. That matters most for DEN_GEST, TIP_GEST and PRETFACT,
     * because getDEN_GEST and the predicates call trim or compareTo on them.
     */
    public void setINACTIV(boolean INACTIV) {
        this.INACTIV = INACTIV;
    }

    public String getID_ORGANIZ() {
        return ID_ORGANIZ;
    }

    public void setID_ORGANIZ(String ID_ORGANIZ) {
        this.ID_ORGANIZ = ID_ORGANIZ;
    }

    public String getCOD_PARTEN() {
        return COD_PARTEN;
    }

    public void setCOD_PARTEN(String COD_PARTEN) {
        this.COD_PARTEN = COD_PARTEN;
    }

    public String getADRESA() {
        return ADRESA;
    }

    public void setADRESA(String ADRESA) {
        this.ADRESA = ADRESA;
    }

    public BigDecimal getTIP_PUV() {
        return TIP_PUV;
    }

    public void setTIP_PUV(BigDecimal TIP_PUV) {
        this.TIP_PUV = TIP_PUV;
    }

    public boolean isNOM_PUREF() {
        return NOM_PUREF;
    }

    public void setNOM_PUREF(boolean NOM_PUREF) {
        this.NOM_PUREF = NOM_PUREF;
    }

    public String getCONT_CONTA() {
        return CONT_CONTA;
    }

    public void setCONT_CONTA(String CONT_CONTA) {
        this.CONT_CONTA = CONT_CONTA;
    }

    public String getCOD_GRUPA() {
        return COD_GRUPA;
    }

    public void setCOD_GRUPA(String COD_GRUPA) {
        this.COD_GRUPA = COD_GRUPA;
    }

    public String getCOD_ACTIVI() {
        return COD_ACTIVI;
    }

    public void setCOD_ACTIVI(String COD_ACTIVI) {
        this.COD_ACTIVI = COD_ACTIVI;
    }

    public String getCOD_GEST() {
        return COD_GEST;
    }

    public void setCOD_GEST(String COD_GEST) {
        this.COD_GEST = COD_GEST;
    }

    public boolean isFARA_BONF() {
        return FARA_BONF;
    }

    public void setFARA_BONF(boolean FARA_BONF) {
        this.FARA_BONF = FARA_BONF;
    }

    /**
     * Returns the stored java.sql.Date reference itself. Because Date is mutable through setTime,
     * a caller changing the returned object also changes this record's DATA. The same holds for
     * the other three date getters.
     */
    public Date getDATA() {
        return DATA;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes the caller makes to
     * that object show up in DATA.
     */
    public void setDATA(Date DATA) {
        this.DATA = DATA;
    }

    public String getGESTIONAR() {
        return GESTIONAR;
    }

    public void setGESTIONAR(String GESTIONAR) {
        this.GESTIONAR = GESTIONAR;
    }

    /**
     * Returns DEN_GEST with leading and trailing whitespace removed by String.trim; for example, "
     * Store 2  " comes back as "Store 2", while the field keeps the padding. This is the only
     * getter that changes its value. DEN_GEST must be non-null here, which the constructor's
     * default gives but setDEN_GEST does not.
     */
    public String getDEN_GEST() {
        return DEN_GEST.trim();
    }

    /**
     * Stores the text untrimmed; trimming happens only on reads through getDEN_GEST.
     */
    public void setDEN_GEST(String DEN_GEST) {
        this.DEN_GEST = DEN_GEST;
    }

    public boolean isFOLOSINTA() {
        return FOLOSINTA;
    }

    public void setFOLOSINTA(boolean FOLOSINTA) {
        this.FOLOSINTA = FOLOSINTA;
    }

    public boolean isEXTERNA() {
        return EXTERNA;
    }

    public void setEXTERNA(boolean EXTERNA) {
        this.EXTERNA = EXTERNA;
    }

    public BigDecimal getCOTA_ADAOS() {
        return COTA_ADAOS;
    }

    public void setCOTA_ADAOS(BigDecimal COTA_ADAOS) {
        this.COTA_ADAOS = COTA_ADAOS;
    }

    public BigDecimal getCOTA_ADVAN() {
        return COTA_ADVAN;
    }

    public void setCOTA_ADVAN(BigDecimal COTA_ADVAN) {
        this.COTA_ADVAN = COTA_ADVAN;
    }

    public boolean isSI_BUCATI() {
        return SI_BUCATI;
    }

    public void setSI_BUCATI(boolean SI_BUCATI) {
        this.SI_BUCATI = SI_BUCATI;
    }

    public String getCONT_AMBAL() {
        return CONT_AMBAL;
    }

    public void setCONT_AMBAL(String CONT_AMBAL) {
        this.CONT_AMBAL = CONT_AMBAL;
    }

    public String getCONT_TRANS() {
        return CONT_TRANS;
    }

    public void setCONT_TRANS(String CONT_TRANS) {
        this.CONT_TRANS = CONT_TRANS;
    }

    public String getCONT_ALTEL() {
        return CONT_ALTEL;
    }

    public void setCONT_ALTEL(String CONT_ALTEL) {
        this.CONT_ALTEL = CONT_ALTEL;
    }

    public BigDecimal getPRET_GEST() {
        return PRET_GEST;
    }

    public void setPRET_GEST(BigDecimal PRET_GEST) {
        this.PRET_GEST = PRET_GEST;
    }

    public BigDecimal getTIP_GEST() {
        return TIP_GEST;
    }

    /**
     * eAmanunt, eRidicata and eNedefinit read TIP_GEST on every call and cache nothing, so their
     * next results follow the value set here. A value of 4.00 counts as 4, because they compare
     * with compareTo, which ignores scale.
     */
    public void setTIP_GEST(BigDecimal TIP_GEST) {
        this.TIP_GEST = TIP_GEST;
    }

    public boolean isPREL_PU() {
        return PREL_PU;
    }

    public void setPREL_PU(boolean PREL_PU) {
        this.PREL_PU = PREL_PU;
    }

    public boolean isPREL_PU_V() {
        return PREL_PU_V;
    }

    public void setPREL_PU_V(boolean PREL_PU_V) {
        this.PREL_PU_V = PREL_PU_V;
    }

    public boolean isINSC_PU() {
        return INSC_PU;
    }

    public void setINSC_PU(boolean INSC_PU) {
        this.INSC_PU = INSC_PU;
    }

    public boolean isREC_PU_FUR() {
        return REC_PU_FUR;
    }

    public void setREC_PU_FUR(boolean REC_PU_FUR) {
        this.REC_PU_FUR = REC_PU_FUR;
    }

    public boolean isCONT_NOMEN() {
        return CONT_NOMEN;
    }

    public void setCONT_NOMEN(boolean CONT_NOMEN) {
        this.CONT_NOMEN = CONT_NOMEN;
    }

    public BigDecimal getTIP_STOC() {
        return TIP_STOC;
    }

    public void setTIP_STOC(BigDecimal TIP_STOC) {
        this.TIP_STOC = TIP_STOC;
    }

    public String getCONT_FURNI() {
        return CONT_FURNI;
    }

    public void setCONT_FURNI(String CONT_FURNI) {
        this.CONT_FURNI = CONT_FURNI;
    }

    public String getCONT_CHELT() {
        return CONT_CHELT;
    }

    public void setCONT_CHELT(String CONT_CHELT) {
        this.CONT_CHELT = CONT_CHELT;
    }

    public String getCONT_VENIT() {
        return CONT_VENIT;
    }

    public void setCONT_VENIT(String CONT_VENIT) {
        this.CONT_VENIT = CONT_VENIT;
    }

    public String getCONT_CONSU() {
        return CONT_CONSU;
    }

    public void setCONT_CONSU(String CONT_CONSU) {
        this.CONT_CONSU = CONT_CONSU;
    }

    public String getCONT_CLIEN() {
        return CONT_CLIEN;
    }

    public void setCONT_CLIEN(String CONT_CLIEN) {
        this.CONT_CLIEN = CONT_CLIEN;
    }

    public boolean isCUST_INTRA() {
        return CUST_INTRA;
    }

    public void setCUST_INTRA(boolean CUST_INTRA) {
        this.CUST_INTRA = CUST_INTRA;
    }

    public boolean isCUST_IESIR() {
        return CUST_IESIR;
    }

    public void setCUST_IESIR(boolean CUST_IESIR) {
        this.CUST_IESIR = CUST_IESIR;
    }

    public String getCONT_CASA() {
        return CONT_CASA;
    }

    public void setCONT_CASA(String CONT_CASA) {
        this.CONT_CASA = CONT_CASA;
    }

    public String getCONT_TVA() {
        return CONT_TVA;
    }

    public void setCONT_TVA(String CONT_TVA) {
        this.CONT_TVA = CONT_TVA;
    }

    public String getCONT_ADAO() {
        return CONT_ADAO;
    }

    public void setCONT_ADAO(String CONT_ADAO) {
        this.CONT_ADAO = CONT_ADAO;
    }

    public BigDecimal getPRET_MEDIU() {
        return PRET_MEDIU;
    }

    public void setPRET_MEDIU(BigDecimal PRET_MEDIU) {
        this.PRET_MEDIU = PRET_MEDIU;
    }

    public String getCODMATTR() {
        return CODMATTR;
    }

    public void setCODMATTR(String CODMATTR) {
        this.CODMATTR = CODMATTR;
    }

    public BigDecimal getPRETFACT() {
        return PRETFACT;
    }

    /**
     * The six pretVanzareFacturare predicates read PRETFACT on every call, so setting 2.0 here
     * makes pretVanzareFacturareDinStoc true at once. A null here makes all six throw
     * NullPointerException.
     */
    public void setPRETFACT(BigDecimal PRETFACT) {
        this.PRETFACT = PRETFACT;
    }

    public boolean isCUDISCOUNT() {
        return CUDISCOUNT;
    }

    public void setCUDISCOUNT(boolean CUDISCOUNT) {
        this.CUDISCOUNT = CUDISCOUNT;
    }

    public boolean isGRATUIT() {
        return GRATUIT;
    }

    public void setGRATUIT(boolean GRATUIT) {
        this.GRATUIT = GRATUIT;
    }

    public String getOBSERVATII() {
        return OBSERVATII;
    }

    public void setOBSERVATII(String OBSERVATII) {
        this.OBSERVATII = OBSERVATII;
    }

    public String getDESCRIERE() {
        return DESCRIERE;
    }

    public void setDESCRIERE(String DESCRIERE) {
        this.DESCRIERE = DESCRIERE;
    }

    public boolean isCUSERIE() {
        return CUSERIE;
    }

    public void setCUSERIE(boolean CUSERIE) {
        this.CUSERIE = CUSERIE;
    }

    public boolean isCANTITATIV() {
        return CANTITATIV;
    }

    public void setCANTITATIV(boolean CANTITATIV) {
        this.CANTITATIV = CANTITATIV;
    }

    public String getRAPORT() {
        return RAPORT;
    }

    public void setRAPORT(String RAPORT) {
        this.RAPORT = RAPORT;
    }

    public String getSECTIA() {
        return SECTIA;
    }

    public void setSECTIA(String SECTIA) {
        this.SECTIA = SECTIA;
    }

    public String getGEST_ASOC() {
        return GEST_ASOC;
    }

    public void setGEST_ASOC(String GEST_ASOC) {
        this.GEST_ASOC = GEST_ASOC;
    }

    public String getGEST_CONS() {
        return GEST_CONS;
    }

    public void setGEST_CONS(String GEST_CONS) {
        this.GEST_CONS = GEST_CONS;
    }

    public boolean isFARA_STOC() {
        return FARA_STOC;
    }

    public void setFARA_STOC(boolean FARA_STOC) {
        this.FARA_STOC = FARA_STOC;
    }

    public BigDecimal getNRDEP_BONF() {
        return NRDEP_BONF;
    }

    public void setNRDEP_BONF(BigDecimal NRDEP_BONF) {
        this.NRDEP_BONF = NRDEP_BONF;
    }

    public BigDecimal getGRTVA_BONF() {
        return GRTVA_BONF;
    }

    public void setGRTVA_BONF(BigDecimal GRTVA_BONF) {
        this.GRTVA_BONF = GRTVA_BONF;
    }

    public BigDecimal getEXEMPL_BON() {
        return EXEMPL_BON;
    }

    public void setEXEMPL_BON(BigDecimal EXEMPL_BON) {
        this.EXEMPL_BON = EXEMPL_BON;
    }

    public boolean isFARA_BON() {
        return FARA_BON;
    }

    public void setFARA_BON(boolean FARA_BON) {
        this.FARA_BON = FARA_BON;
    }

    public String getCPREL_PU_V() {
        return CPREL_PU_V;
    }

    public void setCPREL_PU_V(String CPREL_PU_V) {
        this.CPREL_PU_V = CPREL_PU_V;
    }

    public String getCPRETFACT() {
        return CPRETFACT;
    }

    public void setCPRETFACT(String CPRETFACT) {
        this.CPRETFACT = CPRETFACT;
    }

    public boolean isACT_PRETV() {
        return ACT_PRETV;
    }

    public void setACT_PRETV(boolean ACT_PRETV) {
        this.ACT_PRETV = ACT_PRETV;
    }

    public boolean isGEN_INVREC() {
        return GEN_INVREC;
    }

    public void setGEN_INVREC(boolean GEN_INVREC) {
        this.GEN_INVREC = GEN_INVREC;
    }

    public boolean isREC_PUTVA() {
        return REC_PUTVA;
    }

    public void setREC_PUTVA(boolean REC_PUTVA) {
        this.REC_PUTVA = REC_PUTVA;
    }

    public String getGEST_FBF() {
        return GEST_FBF;
    }

    public void setGEST_FBF(String GEST_FBF) {
        this.GEST_FBF = GEST_FBF;
    }

    public boolean isAFIS_STOC() {
        return AFIS_STOC;
    }

    public void setAFIS_STOC(boolean AFIS_STOC) {
        this.AFIS_STOC = AFIS_STOC;
    }

    public boolean isGEN_INVNOM() {
        return GEN_INVNOM;
    }

    public void setGEN_INVNOM(boolean GEN_INVNOM) {
        this.GEN_INVNOM = GEN_INVNOM;
    }

    public String getID_EXT() {
        return ID_EXT;
    }

    public void setID_EXT(String ID_EXT) {
        this.ID_EXT = ID_EXT;
    }

    public String getCOD_EXTERN() {
        return COD_EXTERN;
    }

    public void setCOD_EXTERN(String COD_EXTERN) {
        this.COD_EXTERN = COD_EXTERN;
    }

    public String getCONT_CONT9() {
        return CONT_CONT9;
    }

    public void setCONT_CONT9(String CONT_CONT9) {
        this.CONT_CONT9 = CONT_CONT9;
    }

    public String getCONT_CHEL9() {
        return CONT_CHEL9;
    }

    public void setCONT_CHEL9(String CONT_CHEL9) {
        this.CONT_CHEL9 = CONT_CHEL9;
    }

    public String getCONT_VENI9() {
        return CONT_VENI9;
    }

    public void setCONT_VENI9(String CONT_VENI9) {
        this.CONT_VENI9 = CONT_VENI9;
    }

    public String getCONT_CASA9() {
        return CONT_CASA9;
    }

    public void setCONT_CASA9(String CONT_CASA9) {
        this.CONT_CASA9 = CONT_CASA9;
    }

    public String getCONT_CLIE9() {
        return CONT_CLIE9;
    }

    public void setCONT_CLIE9(String CONT_CLIE9) {
        this.CONT_CLIE9 = CONT_CLIE9;
    }

    public String getCONT_FURN9() {
        return CONT_FURN9;
    }

    public void setCONT_FURN9(String CONT_FURN9) {
        this.CONT_FURN9 = CONT_FURN9;
    }

    public String getCONT_ADAO9() {
        return CONT_ADAO9;
    }

    public void setCONT_ADAO9(String CONT_ADAO9) {
        this.CONT_ADAO9 = CONT_ADAO9;
    }

    public String getCONT_TVA9() {
        return CONT_TVA9;
    }

    public void setCONT_TVA9(String CONT_TVA9) {
        this.CONT_TVA9 = CONT_TVA9;
    }

    public String getCODP_CNTRL() {
        return CODP_CNTRL;
    }

    public void setCODP_CNTRL(String CODP_CNTRL) {
        this.CODP_CNTRL = CODP_CNTRL;
    }

    public String getCOD_SECTIE() {
        return COD_SECTIE;
    }

    public void setCOD_SECTIE(String COD_SECTIE) {
        this.COD_SECTIE = COD_SECTIE;
    }

    /**
     * Returns the same Date reference that slstamp holds, so it has the same mutability as
     * getDATA.
     */
    public Date getSlstamp() {
        return slstamp;
    }

    public void setSlstamp(Date slstamp) {
        this.slstamp = slstamp;
    }

    public Date getSlactstamp() {
        return slactstamp;
    }

    public void setSlactstamp(Date slactstamp) {
        this.slactstamp = slactstamp;
    }

    /**
     * Returns 0 when the constructor supplied the int default, because an int field cannot be
     * unset.
     */
    public int getSlstatus() {
        return slstatus;
    }

    public void setSlstatus(int slstatus) {
        this.slstatus = slstatus;
    }

    public int getSlid() {
        return slid;
    }

    public void setSlid(int slid) {
        this.slid = slid;
    }

    public String getCOD_EXT2() {
        return COD_EXT2;
    }

    public void setCOD_EXT2(String COD_EXT2) {
        this.COD_EXT2 = COD_EXT2;
    }

    public Date getLAST_TRAN() {
        return LAST_TRAN;
    }

    public void setLAST_TRAN(Date LAST_TRAN) {
        this.LAST_TRAN = LAST_TRAN;
    }

    public String getCONT_CONT5() {
        return CONT_CONT5;
    }

    public void setCONT_CONT5(String CONT_CONT5) {
        this.CONT_CONT5 = CONT_CONT5;
    }

    public String getCONT_CHEL5() {
        return CONT_CHEL5;
    }

    public void setCONT_CHEL5(String CONT_CHEL5) {
        this.CONT_CHEL5 = CONT_CHEL5;
    }

    public String getCONT_VENI5() {
        return CONT_VENI5;
    }

    public void setCONT_VENI5(String CONT_VENI5) {
        this.CONT_VENI5 = CONT_VENI5;
    }

    public String getCONT_CASA5() {
        return CONT_CASA5;
    }

    public void setCONT_CASA5(String CONT_CASA5) {
        this.CONT_CASA5 = CONT_CASA5;
    }

    public String getCONT_CLIE5() {
        return CONT_CLIE5;
    }

    public void setCONT_CLIE5(String CONT_CLIE5) {
        this.CONT_CLIE5 = CONT_CLIE5;
    }

    public String getCONT_FURN5() {
        return CONT_FURN5;
    }

    public void setCONT_FURN5(String CONT_FURN5) {
        this.CONT_FURN5 = CONT_FURN5;
    }

    public String getCONT_ADAO5() {
        return CONT_ADAO5;
    }

    public void setCONT_ADAO5(String CONT_ADAO5) {
        this.CONT_ADAO5 = CONT_ADAO5;
    }

    public String getCONT_TVA5() {
        return CONT_TVA5;
    }

    public void setCONT_TVA5(String CONT_TVA5) {
        this.CONT_TVA5 = CONT_TVA5;
    }

    public String getCODP_CNFIN() {
        return CODP_CNFIN;
    }

    public void setCODP_CNFIN(String CODP_CNFIN) {
        this.CODP_CNFIN = CODP_CNFIN;
    }

    public String getCNTR_COST() {
        return CNTR_COST;
    }

    public void setCNTR_COST(String CNTR_COST) {
        this.CNTR_COST = CNTR_COST;
    }

    public String getCONT_TVAN() {
        return CONT_TVAN;
    }

    public void setCONT_TVAN(String CONT_TVAN) {
        this.CONT_TVAN = CONT_TVAN;
    }

    public String getCONT_TVAN9() {
        return CONT_TVAN9;
    }

    public void setCONT_TVAN9(String CONT_TVAN9) {
        this.CONT_TVAN9 = CONT_TVAN9;
    }

    public String getCONT_TVAN5() {
        return CONT_TVAN5;
    }

    public void setCONT_TVAN5(String CONT_TVAN5) {
        this.CONT_TVAN5 = CONT_TVAN5;
    }

    public String getCONT_TVAC() {
        return CONT_TVAC;
    }

    public void setCONT_TVAC(String CONT_TVAC) {
        this.CONT_TVAC = CONT_TVAC;
    }

    public String getCONT_TVAC9() {
        return CONT_TVAC9;
    }

    public void setCONT_TVAC9(String CONT_TVAC9) {
        this.CONT_TVAC9 = CONT_TVAC9;
    }

    public String getCONT_TVAC5() {
        return CONT_TVAC5;
    }

    public void setCONT_TVAC5(String CONT_TVAC5) {
        this.CONT_TVAC5 = CONT_TVAC5;
    }

    public boolean isROT_PU_REF() {
        return ROT_PU_REF;
    }

    public void setROT_PU_REF(boolean ROT_PU_REF) {
        this.ROT_PU_REF = ROT_PU_REF;
    }

    public String getDEN_GSCURT() {
        return DEN_GSCURT;
    }

    public void setDEN_GSCURT(String DEN_GSCURT) {
        this.DEN_GSCURT = DEN_GSCURT;
    }

    public String getGEST_AFER() {
        return GEST_AFER;
    }

    public void setGEST_AFER(String GEST_AFER) {
        this.GEST_AFER = GEST_AFER;
    }

    public boolean isCENTR_BONS() {
        return CENTR_BONS;
    }

    public void setCENTR_BONS(boolean CENTR_BONS) {
        this.CENTR_BONS = CENTR_BONS;
    }

    public String getID_LOC_INN() {
        return ID_LOC_INN;
    }

    public void setID_LOC_INN(String ID_LOC_INN) {
        this.ID_LOC_INN = ID_LOC_INN;
    }

    public String getDEN_LOC_IN() {
        return DEN_LOC_IN;
    }

    public void setDEN_LOC_IN(String DEN_LOC_IN) {
        this.DEN_LOC_IN = DEN_LOC_IN;
    }

    public String getCONT_BANCA() {
        return CONT_BANCA;
    }

    public void setCONT_BANCA(String CONT_BANCA) {
        this.CONT_BANCA = CONT_BANCA;
    }

    public String getCONT_BANC9() {
        return CONT_BANC9;
    }

    public void setCONT_BANC9(String CONT_BANC9) {
        this.CONT_BANC9 = CONT_BANC9;
    }

    public String getCONT_BANC5() {
        return CONT_BANC5;
    }

    public void setCONT_BANC5(String CONT_BANC5) {
        this.CONT_BANC5 = CONT_BANC5;
    }

    public String getLOCALITATE() {
        return LOCALITATE;
    }

    public void setLOCALITATE(String LOCALITATE) {
        this.LOCALITATE = LOCALITATE;
    }

    public String getCOD_JUDET() {
        return COD_JUDET;
    }

    public void setCOD_JUDET(String COD_JUDET) {
        this.COD_JUDET = COD_JUDET;
    }

    public String getCOD_POSTAL() {
        return COD_POSTAL;
    }

    public void setCOD_POSTAL(String COD_POSTAL) {
        this.COD_POSTAL = COD_POSTAL;
    }

    /**
     * TIP_CONTAB is a String, unlike the BigDecimal TIP_GEST and TIP_STOC, so it has no numeric
     * predicate here.
     */
    public String getTIP_CONTAB() {
        return TIP_CONTAB;
    }

    public void setTIP_CONTAB(String TIP_CONTAB) {
        this.TIP_CONTAB = TIP_CONTAB;
    }

    //endregion Getters si Setters

    public boolean eAmanunt(){
        // Compares TIP_GEST by numeric value and returns true for 1 or 4. For TIP_GEST 4.0, the
        // first compareTo against 1 is non-zero, so the method falls to the second test, where
        // compareTo against 4 gives 0 and the result is true. TIP_GEST must be non-null, or
        // compareTo throws NullPointerException.
        if (TIP_GEST.compareTo(BigDecimal.valueOf(1)) == 0)
            return true;
        else return TIP_GEST.compareTo(BigDecimal.valueOf(4)) == 0;
    }

    /**
     * Returns true for TIP_GEST 2 or 3, which do not overlap the 1 and 4 of eAmanunt, so the two
     * are never both true. compareTo is used rather than equals because BigDecimal.equals also
     * compares scale. For example, 2.0 would fail equals against 2 but passes compareTo.
     */
    public boolean eRidicata(){
        if (TIP_GEST.compareTo(BigDecimal.valueOf(2)) == 0)
            return true;
        else return TIP_GEST.compareTo(BigDecimal.valueOf(3)) == 0;
    }

    /**
     * True only for numeric zero, so 0.00 also qualifies. It is mutually exclusive with eAmanunt
     * and eRidicata, and it is the result for an object whose TIP_GEST kept the constructor
     * default.
     */
    public boolean eNedefinit(){
        return TIP_GEST.compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * BigDecimal.valueOf(0) has the same numeric value as BigDecimal.ZERO, so this is true for the
     * constructor's default PRETFACT. It is true for 0.0 as well, because compareTo ignores scale.
     */
    public boolean pretVanzareFacturareNedefinit() {
        return PRETFACT.compareTo(BigDecimal.valueOf(0)) == 0;
    }

    /**
     * True only when PRETFACT equals 1 numerically, so 1.00 qualifies and 1.5 does not; none of
     * the other five PRETFACT predicates can be true at the same time.
     */
    public boolean faraPretVanzareFacturare() {
        return PRETFACT.compareTo(BigDecimal.valueOf(1)) == 0;
    }

    /**
     * True only for PRETFACT 2. A value of 2.0 passes because BigDecimal.valueOf(2) compares equal
     * under compareTo despite the different scale.
     */
    public boolean pretVanzareFacturareDinStoc() {
        return PRETFACT.compareTo(BigDecimal.valueOf(2)) == 0;
    }

    /**
     * True only for PRETFACT 3. Like the other PRETFACT predicates, it throws NullPointerException
     * if PRETFACT was set to null through setPRETFACT or the public field.
     */
    public boolean pretVanzareFacturareDinNomencla() {
        return PRETFACT.compareTo(BigDecimal.valueOf(3)) == 0;
    }

    /**
     * True only for PRETFACT 4, so it is false for PRETFACT 3, which
     * pretVanzareFacturareDinNomencla matches.
     */
    public boolean pretVanzareFacturareDinNomenclaValuta() {
        return PRETFACT.compareTo(BigDecimal.valueOf(4)) == 0;
    }

    /**
     * True only for PRETFACT 5, the highest code these predicates recognise. PRETFACT 6 or any
     * non-integer value makes all six return false, and callers must handle that case themselves.
     */
    public boolean pretVanzareFacturareDinReceptie() {
        return PRETFACT.compareTo(BigDecimal.valueOf(5)) == 0;
    }
}
