/*
 * Holds one partner record as a serializable object whose public fields can be read and written
 * directly or through the matching getters and setters, which touch the same fields. The long
 * constructor is the only place values are normalised: it passes each argument through Biblio.nvl
 * with a fallback chosen by type. Text fields get "", numeric fields BigDecimal.ZERO, flags false,
 * ints 0 and dates Biblio.getSqlData19000101(). The no-argument constructor and every setter store
 * values unchanged, so an object built or edited that way can hold null where the long constructor
 * would have put a fallback.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/**
 * Serializable lets whole instances be written and read back as object streams; every field type
 * used here is a String, BigDecimal, java.sql.Date or primitive.
 */
public class Partener implements Serializable {
    /**
     * The fields are declared in the same order as the long constructor's parameters. When a field
     * is added, the parameter list and the assignment block must grow in step, or positional
     * callers will shift values into the wrong fields.
     */
    public String OBSERVATII;
    public String TELEFON;
    public String COD_PARTEN;
    public String BANCA;
    public String NR_CONT;
    public String COD_FISCAL;
    public String LOCALITATE;
    public String CAEN;
    public String COD_JUDET;
    /**
     * Numeric columns use BigDecimal rather than double, so decimal amounts and percentages keep
     * their exact scale.
     */
    public BigDecimal CAPITALSOC;
    public String FAX;
    public String WWW;
    public BigDecimal SCADENTA;
    public boolean TVA_INCAS;
    public boolean SELECTAT;
    public String COD_ACTIVI;
    public String DEN_PARTEN;
    public String DEN_REFER;
    public String PAR_PARTEN;
    public String GRUPA;
    public String SUCURSALA;
    public String COD_BANCA;
    public String OBIECT;
    public String ADRESA;
    public String COD_POSTAL;
    public String CONTACT;
    public String TELEFCONTA;
    public String TITLU;
    public String GRU_BINAR;
    /**
     * GRU_BINAR and GRU_BINAR2 are the only text fields whose constructor fallback is a string of
     * eight spaces instead of "". Code reading them after construction through the long
     * constructor therefore sees length 8 rather than an empty string.
     */
    public String GRU_BINAR2;
    public BigDecimal GRU_PARTEN;
    public String COD_IN_GRU;
    public BigDecimal PR_COLABOR;
    public String EMAIL;
    public String NR_REG;
    public String IDTARA;
    public boolean ATRIBFISC;
    /**
     * The Date type here is java.sql.Date, from the import, which carries only a day value; it is
     * not java.util.Date.
     */
    public Date DATAEVID;
    public BigDecimal IDORGANIZ;
    public BigDecimal PROCENT_A;
    public BigDecimal PROCENT_D;
    public Date DATA_SUMA;
    public BigDecimal SUMA_INI;
    public String COD_CARD;
    public BigDecimal CREDITMAX;
    public Date DATA_NAST;
    public BigDecimal PROCENT_N;
    public String CONTPARTEN;
    public BigDecimal NR_CATALOG;
    public String NRAUTO;
    public boolean E_PF;
    /**
     * slstamp and slactstamp are dates, while slstatus and slid are primitive ints. The ints
     * cannot be null and default to 0 in either constructor.
     */
    public Date slstamp;
    public Date slactstamp;
    public int slstatus;
    public int slid;
    public BigDecimal TARIF;
    public String CONTCLIENT;
    /*.f.*/
    public boolean SPLIT_TVA;
    public String DESCRIERE;
    public BigDecimal TIP_PARTEN;
    public boolean INACTIV;
    public String I_BALANTA;

    public String INDUSTRIE;
    public String DOMENIU;
    public String LAT;
    public String LONG;
    /*.0*/
    public BigDecimal TIP_GDPR;
    public String CONT_INCAS;
    public String COD_BNC_EX;
    /*Default .f.*/
    public boolean EFACTURA;
    public String JURNAL;
    public boolean B2G;
    public String INTEGRARI;
    public boolean INACT_ANAF;
    /**
     * Written with the fully qualified name, but java.sql.Date is the same type as the imported
     * Date, so the getter and setter below use Date without conversion.
     */
    public java.sql.Date D_INA_ANAF;
    public java.sql.Date D_VER_ANAF;
    public boolean STATII_LIM;
    public BigDecimal NR_STATII;
    public String COMENTARII;

    /**
     * Leaves every field at its Java default: null for String, BigDecimal and Date fields, false
     * for booleans and 0 for ints. Callers that skip the long constructor must set fields
     * themselves before reading them as non-null.
     */
    public Partener() {
    }

    /**
     * Takes one argument per field, positionally, in declaration order. Each value is passed to
     * Biblio.nvl with a type-matched fallback, and the Object result is cast back to the field
     * type. If nvl returned an object of another type, the cast would throw ClassCastException.
     */
    public Partener(String OBSERVATII_, String TELEFON_, String COD_PARTEN_, String BANCA_, String NR_CONT_, String COD_FISCAL_, String LOCALITATE_, String CAEN_, String COD_JUDET_, BigDecimal CAPITALSOC_, String FAX_, String WWW_, BigDecimal SCADENTA_, boolean TVA_INCAS_, boolean SELECTAT_, String COD_ACTIVI_, String DEN_PARTEN_, String DEN_REFER_, String PAR_PARTEN_, String GRUPA_, String SUCURSALA_, String COD_BANCA_, String OBIECT_, String ADRESA_, String COD_POSTAL_, String CONTACT_, String TELEFCONTA_, String TITLU_, String GRU_BINAR_, String GRU_BINAR2_, BigDecimal GRU_PARTEN_, String COD_IN_GRU_, BigDecimal PR_COLABOR_, String EMAIL_, String NR_REG_, String IDTARA_, boolean ATRIBFISC_, Date DATAEVID_, BigDecimal IDORGANIZ_, BigDecimal PROCENT_A_, BigDecimal PROCENT_D_, Date DATA_SUMA_, BigDecimal SUMA_INI_, String COD_CARD_, BigDecimal CREDITMAX_, Date DATA_NAST_, BigDecimal PROCENT_N_, String CONTPARTEN_, BigDecimal NR_CATALOG_, String NRAUTO_, boolean E_PF_, Date slstamp_, Date slactstamp_, int slstatus_, int slid_, BigDecimal TARIF_, String CONTCLIENT_, boolean SPLIT_TVA_, String DESCRIERE_, BigDecimal TIP_PARTEN_, boolean INACTIV_, String I_BALANTA_, String INDUSTRIE_, String DOMENIU_, String LAT_, String LONG_, BigDecimal TIP_GDPR_, String CONT_INCAS_, String COD_BNC_EX_, boolean EFACTURA_, String JURNAL_, boolean B2G_, String INTEGRARI_, boolean INACT_ANAF_, Date D_INA_ANAF_, Date D_VER_ANAF_, boolean STATII_LIM_, BigDecimal NR_STATII_, String COMENTARII_) {
        // The (String) cast is required because the result of Biblio.nvl is cast back here. The ""
        // fallback is what text fields receive from this constructor in place of a missing value.
        OBSERVATII = (String) Biblio.nvl(OBSERVATII_, "");
        TELEFON = (String) Biblio.nvl(TELEFON_, "");
        COD_PARTEN = (String) Biblio.nvl(COD_PARTEN_, "");
        BANCA = (String) Biblio.nvl(BANCA_, "");
        NR_CONT = (String) Biblio.nvl(NR_CONT_, "");
        COD_FISCAL = (String) Biblio.nvl(COD_FISCAL_, "");
        LOCALITATE = (String) Biblio.nvl(LOCALITATE_, "");
        CAEN = (String) Biblio.nvl(CAEN_, "");
        COD_JUDET = (String) Biblio.nvl(COD_JUDET_, "");
        // BigDecimal is immutable, so many instances can share the BigDecimal.ZERO constant;
        // arithmetic on it returns new objects and never changes the shared value.
        CAPITALSOC = (BigDecimal) Biblio.nvl(CAPITALSOC_, BigDecimal.ZERO);
        FAX = (String) Biblio.nvl(FAX_, "");
        WWW = (String) Biblio.nvl(WWW_, "");
        SCADENTA = (BigDecimal) Biblio.nvl(SCADENTA_, BigDecimal.ZERO);
        // A primitive boolean argument is autoboxed to Boolean before the call and cannot be null.
        // The (boolean) cast unboxes the returned Boolean, and would throw NullPointerException if
        // the result were null.
        TVA_INCAS = (boolean) Biblio.nvl(TVA_INCAS_, false);
        SELECTAT = (boolean) Biblio.nvl(SELECTAT_, false);
        COD_ACTIVI = (String) Biblio.nvl(COD_ACTIVI_, "");
        DEN_PARTEN = (String) Biblio.nvl(DEN_PARTEN_, "");
        DEN_REFER = (String) Biblio.nvl(DEN_REFER_, "");
        PAR_PARTEN = (String) Biblio.nvl(PAR_PARTEN_, "");
        GRUPA = (String) Biblio.nvl(GRUPA_, "");
        SUCURSALA = (String) Biblio.nvl(SUCURSALA_, "");
        COD_BANCA = (String) Biblio.nvl(COD_BANCA_, "");
        OBIECT = (String) Biblio.nvl(OBIECT_, "");
        ADRESA = (String) Biblio.nvl(ADRESA_, "");
        COD_POSTAL = (String) Biblio.nvl(COD_POSTAL_, "");
        CONTACT = (String) Biblio.nvl(CONTACT_, "");
        TELEFCONTA = (String) Biblio.nvl(TELEFCONTA_, "");
        TITLU = (String) Biblio.nvl(TITLU_, "");
        // Fallback is eight spaces, not "", unlike the other text fields.
        GRU_BINAR = (String) Biblio.nvl(GRU_BINAR_, "        ");
        GRU_BINAR2 = (String) Biblio.nvl(GRU_BINAR2_, "        ");
        GRU_PARTEN = (BigDecimal) Biblio.nvl(GRU_PARTEN_, BigDecimal.ZERO);
        COD_IN_GRU = (String) Biblio.nvl(COD_IN_GRU_, "");
        PR_COLABOR = (BigDecimal) Biblio.nvl(PR_COLABOR_, BigDecimal.ZERO);
        EMAIL = (String) Biblio.nvl(EMAIL_, "");
        NR_REG = (String) Biblio.nvl(NR_REG_, "");
        IDTARA = (String) Biblio.nvl(IDTARA_, "");
        ATRIBFISC = (boolean) Biblio.nvl(ATRIBFISC_, false);
        // Date fields fall back to the value returned by Biblio.getSqlData19000101(), called anew
        // for each date field.
        DATAEVID = (Date) Biblio.nvl(DATAEVID_, Biblio.getSqlData19000101());
        IDORGANIZ = (BigDecimal) Biblio.nvl(IDORGANIZ_, BigDecimal.ZERO);
        PROCENT_A = (BigDecimal) Biblio.nvl(PROCENT_A_, BigDecimal.ZERO);
        PROCENT_D = (BigDecimal) Biblio.nvl(PROCENT_D_, BigDecimal.ZERO);
        DATA_SUMA = (Date) Biblio.nvl(DATA_SUMA_, Biblio.getSqlData19000101());
        SUMA_INI = (BigDecimal) Biblio.nvl(SUMA_INI_, BigDecimal.ZERO);
        COD_CARD = (String) Biblio.nvl(COD_CARD_, "");
        CREDITMAX = (BigDecimal) Biblio.nvl(CREDITMAX_, BigDecimal.ZERO);
        DATA_NAST = (Date) Biblio.nvl(DATA_NAST_, Biblio.getSqlData19000101());
        PROCENT_N = (BigDecimal) Biblio.nvl(PROCENT_N_, BigDecimal.ZERO);
        CONTPARTEN = (String) Biblio.nvl(CONTPARTEN_, "");
        NR_CATALOG = (BigDecimal) Biblio.nvl(NR_CATALOG_, BigDecimal.ZERO);
        NRAUTO = (String) Biblio.nvl(NRAUTO_, "");
        E_PF = (boolean) Biblio.nvl(E_PF_, false);
        // The record stamps use the same date fallback as the business dates above.
        slstamp = (Date) Biblio.nvl(slstamp_, Biblio.getSqlData19000101());
        slactstamp = (Date) Biblio.nvl(slactstamp_, Biblio.getSqlData19000101());
        // The (int) cast unboxes an Integer; slstatus_ and slid_ are primitives, so the value
        // passed in is already non-null.
        slstatus = (int) Biblio.nvl(slstatus_, 0);
        slid = (int) Biblio.nvl(slid_, 0);
        TARIF = (BigDecimal) Biblio.nvl(TARIF_, BigDecimal.ZERO);
        CONTCLIENT = (String) Biblio.nvl(CONTCLIENT_, "");
        SPLIT_TVA = (boolean) Biblio.nvl(SPLIT_TVA_, false);
        DESCRIERE = (String) Biblio.nvl(DESCRIERE_, "");
        TIP_PARTEN = (BigDecimal) Biblio.nvl(TIP_PARTEN_, BigDecimal.ZERO);
        INACTIV = (boolean) Biblio.nvl(INACTIV_, false);
        I_BALANTA = (String) Biblio.nvl(I_BALANTA_, "");
        INDUSTRIE = (String) Biblio.nvl(INDUSTRIE_, "");
        DOMENIU = (String) Biblio.nvl(DOMENIU_, "");
        LAT = (String) Biblio.nvl(LAT_, "");
        LONG = (String) Biblio.nvl(LONG_, "");
        TIP_GDPR = (BigDecimal) Biblio.nvl(TIP_GDPR_, BigDecimal.ZERO);
        CONT_INCAS = (String) Biblio.nvl(CONT_INCAS_, "");
        COD_BNC_EX = (String) Biblio.nvl(COD_BNC_EX_, "");
        EFACTURA = (boolean) Biblio.nvl(EFACTURA_, false);
        JURNAL = (String) Biblio.nvl(JURNAL_, "");
        B2G = (boolean) Biblio.nvl(B2G_, false);
        INTEGRARI = (String) Biblio.nvl(INTEGRARI_, "");
        INACT_ANAF = (boolean) Biblio.nvl(INACT_ANAF_, false);
        // Both tax-authority dates share the date fallback used by every other Date field in this
        // constructor.
        D_INA_ANAF = (Date) Biblio.nvl(D_INA_ANAF_, Biblio.getSqlData19000101());
        D_VER_ANAF = (Date) Biblio.nvl(D_VER_ANAF_, Biblio.getSqlData19000101());
        STATII_LIM = (boolean) Biblio.nvl(STATII_LIM_, false);
        // NR_STATII falls back to ZERO even when STATII_LIM is false; nothing in this class links
        // the two fields.
        NR_STATII = (BigDecimal) Biblio.nvl(NR_STATII_, BigDecimal.ZERO);
        // Last assignment; it must stay aligned with the final parameter, COMENTARII_.
        COMENTARII = (String) Biblio.nvl(COMENTARII_, "");
    }

    /**
     * Getters return the field as stored, with no fallback applied at read time. A null set
     * through a setter or the no-argument constructor comes back as null.
     */
    public String getOBSERVATII() {
        return OBSERVATII;
    }

    /**
     * Setters assign without Biblio.nvl, so passing null stores null even though the long
     * constructor would have replaced it with "".
     */
    public void setOBSERVATII(String OBSERVATII) {
        this.OBSERVATII = OBSERVATII;
    }

    public String getTELEFON() {
        return TELEFON;
    }

    public void setTELEFON(String TELEFON) {
        this.TELEFON = TELEFON;
    }

    public String getCOD_PARTEN() {
        return COD_PARTEN;
    }

    public void setCOD_PARTEN(String COD_PARTEN) {
        this.COD_PARTEN = COD_PARTEN;
    }

    public String getBANCA() {
        return BANCA;
    }

    public void setBANCA(String BANCA) {
        this.BANCA = BANCA;
    }

    public String getNR_CONT() {
        return NR_CONT;
    }

    public void setNR_CONT(String NR_CONT) {
        this.NR_CONT = NR_CONT;
    }

    public String getCOD_FISCAL() {
        return COD_FISCAL;
    }

    public void setCOD_FISCAL(String COD_FISCAL) {
        this.COD_FISCAL = COD_FISCAL;
    }

    public String getLOCALITATE() {
        return LOCALITATE;
    }

    public void setLOCALITATE(String LOCALITATE) {
        this.LOCALITATE = LOCALITATE;
    }

    public String getCAEN() {
        return CAEN;
    }

    public void setCAEN(String CAEN) {
        this.CAEN = CAEN;
    }

    public String getCOD_JUDET() {
        return COD_JUDET;
    }

    public void setCOD_JUDET(String COD_JUDET) {
        this.COD_JUDET = COD_JUDET;
    }

    public BigDecimal getCAPITALSOC() {
        return CAPITALSOC;
    }

    /**
     * Stores the given BigDecimal reference as is; no scale or sign check is applied.
     */
    public void setCAPITALSOC(BigDecimal CAPITALSOC) {
        this.CAPITALSOC = CAPITALSOC;
    }

    public String getFAX() {
        return FAX;
    }

    public void setFAX(String FAX) {
        this.FAX = FAX;
    }

    public String getWWW() {
        return WWW;
    }

    public void setWWW(String WWW) {
        this.WWW = WWW;
    }

    public BigDecimal getSCADENTA() {
        return SCADENTA;
    }

    public void setSCADENTA(BigDecimal SCADENTA) {
        this.SCADENTA = SCADENTA;
    }

    public boolean isTVA_INCAS() {
        return TVA_INCAS;
    }

    public void setTVA_INCAS(boolean TVA_INCAS) {
        this.TVA_INCAS = TVA_INCAS;
    }

    public boolean isSELECTAT() {
        return SELECTAT;
    }

    public void setSELECTAT(boolean SELECTAT) {
        this.SELECTAT = SELECTAT;
    }

    public String getCOD_ACTIVI() {
        return COD_ACTIVI;
    }

    public void setCOD_ACTIVI(String COD_ACTIVI) {
        this.COD_ACTIVI = COD_ACTIVI;
    }

    public String getDEN_PARTEN() {
        return DEN_PARTEN;
    }

    public void setDEN_PARTEN(String DEN_PARTEN) {
        this.DEN_PARTEN = DEN_PARTEN;
    }

    public String getDEN_REFER() {
        return DEN_REFER;
    }

    public void setDEN_REFER(String DEN_REFER) {
        this.DEN_REFER = DEN_REFER;
    }

    public String getPAR_PARTEN() {
        return PAR_PARTEN;
    }

    public void setPAR_PARTEN(String PAR_PARTEN) {
        this.PAR_PARTEN = PAR_PARTEN;
    }

    public String getGRUPA() {
        return GRUPA;
    }

    public void setGRUPA(String GRUPA) {
        this.GRUPA = GRUPA;
    }

    public String getSUCURSALA() {
        return SUCURSALA;
    }

    public void setSUCURSALA(String SUCURSALA) {
        this.SUCURSALA = SUCURSALA;
    }

    public String getCOD_BANCA() {
        return COD_BANCA;
    }

    public void setCOD_BANCA(String COD_BANCA) {
        this.COD_BANCA = COD_BANCA;
    }

    public String getOBIECT() {
        return OBIECT;
    }

    public void setOBIECT(String OBIECT) {
        this.OBIECT = OBIECT;
    }

    public String getADRESA() {
        return ADRESA;
    }

    public void setADRESA(String ADRESA) {
        this.ADRESA = ADRESA;
    }

    public String getCOD_POSTAL() {
        return COD_POSTAL;
    }

    public void setCOD_POSTAL(String COD_POSTAL) {
        this.COD_POSTAL = COD_POSTAL;
    }

    public String getCONTACT() {
        return CONTACT;
    }

    public void setCONTACT(String CONTACT) {
        this.CONTACT = CONTACT;
    }

    public String getTELEFCONTA() {
        return TELEFCONTA;
    }

    public void setTELEFCONTA(String TELEFCONTA) {
        this.TELEFCONTA = TELEFCONTA;
    }

    public String getTITLU() {
        return TITLU;
    }

    public void setTITLU(String TITLU) {
        this.TITLU = TITLU;
    }

    public String getGRU_BINAR() {
        return GRU_BINAR;
    }

    public void setGRU_BINAR(String GRU_BINAR) {
        this.GRU_BINAR = GRU_BINAR;
    }

    public String getGRU_BINAR2() {
        return GRU_BINAR2;
    }

    public void setGRU_BINAR2(String GRU_BINAR2) {
        this.GRU_BINAR2 = GRU_BINAR2;
    }

    public BigDecimal getGRU_PARTEN() {
        return GRU_PARTEN;
    }

    public void setGRU_PARTEN(BigDecimal GRU_PARTEN) {
        this.GRU_PARTEN = GRU_PARTEN;
    }

    public String getCOD_IN_GRU() {
        return COD_IN_GRU;
    }

    public void setCOD_IN_GRU(String COD_IN_GRU) {
        this.COD_IN_GRU = COD_IN_GRU;
    }

    public BigDecimal getPR_COLABOR() {
        return PR_COLABOR;
    }

    public void setPR_COLABOR(BigDecimal PR_COLABOR) {
        this.PR_COLABOR = PR_COLABOR;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getNR_REG() {
        return NR_REG;
    }

    public void setNR_REG(String NR_REG) {
        this.NR_REG = NR_REG;
    }

    public String getIDTARA() {
        return IDTARA;
    }

    public void setIDTARA(String IDTARA) {
        this.IDTARA = IDTARA;
    }

    public boolean isATRIBFISC() {
        return ATRIBFISC;
    }

    public void setATRIBFISC(boolean ATRIBFISC) {
        this.ATRIBFISC = ATRIBFISC;
    }

    /**
     * Returns the stored java.sql.Date reference itself. java.sql.Date is mutable through setTime,
     * so a caller changing the returned object changes this record's field too.
     */
    public Date getDATAEVID() {
        return DATAEVID;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that object show
     * up here.
     */
    public void setDATAEVID(Date DATAEVID) {
        this.DATAEVID = DATAEVID;
    }

    public BigDecimal getIDORGANIZ() {
        return IDORGANIZ;
    }

    public void setIDORGANIZ(BigDecimal IDORGANIZ) {
        this.IDORGANIZ = IDORGANIZ;
    }

    public BigDecimal getPROCENT_A() {
        return PROCENT_A;
    }

    public void setPROCENT_A(BigDecimal PROCENT_A) {
        this.PROCENT_A = PROCENT_A;
    }

    public BigDecimal getPROCENT_D() {
        return PROCENT_D;
    }

    public void setPROCENT_D(BigDecimal PROCENT_D) {
        this.PROCENT_D = PROCENT_D;
    }

    public Date getDATA_SUMA() {
        return DATA_SUMA;
    }

    public void setDATA_SUMA(Date DATA_SUMA) {
        this.DATA_SUMA = DATA_SUMA;
    }

    public BigDecimal getSUMA_INI() {
        return SUMA_INI;
    }

    public void setSUMA_INI(BigDecimal SUMA_INI) {
        this.SUMA_INI = SUMA_INI;
    }

    public String getCOD_CARD() {
        return COD_CARD;
    }

    public void setCOD_CARD(String COD_CARD) {
        this.COD_CARD = COD_CARD;
    }

    public BigDecimal getCREDITMAX() {
        return CREDITMAX;
    }

    public void setCREDITMAX(BigDecimal CREDITMAX) {
        this.CREDITMAX = CREDITMAX;
    }

    public Date getDATA_NAST() {
        return DATA_NAST;
    }

    public void setDATA_NAST(Date DATA_NAST) {
        this.DATA_NAST = DATA_NAST;
    }

    public BigDecimal getPROCENT_N() {
        return PROCENT_N;
    }

    public void setPROCENT_N(BigDecimal PROCENT_N) {
        this.PROCENT_N = PROCENT_N;
    }

    public String getCONTPARTEN() {
        return CONTPARTEN;
    }

    public void setCONTPARTEN(String CONTPARTEN) {
        this.CONTPARTEN = CONTPARTEN;
    }

    public BigDecimal getNR_CATALOG() {
        return NR_CATALOG;
    }

    public void setNR_CATALOG(BigDecimal NR_CATALOG) {
        this.NR_CATALOG = NR_CATALOG;
    }

    public String getNRAUTO() {
        return NRAUTO;
    }

    public void setNRAUTO(String NRAUTO) {
        this.NRAUTO = NRAUTO;
    }

    public boolean isE_PF() {
        return E_PF;
    }

    /**
     * The parameter is named e_PF, so the plain assignment reaches the field without this;
     * renaming the parameter to E_PF would make the line assign the parameter to itself.
     */
    public void setE_PF(boolean e_PF) {
        E_PF = e_PF;
    }

    /**
     * The stamp accessors use camel-case names (getSlstamp), unlike the upper-case names of the
     * other accessors. Reflection- or name-based mappers must match them as written.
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

    public int getSlstatus() {
        return slstatus;
    }

    /**
     * Stores any int, including negative values; no range is enforced here.
     */
    public void setSlstatus(int slstatus) {
        this.slstatus = slstatus;
    }

    public int getSlid() {
        return slid;
    }

    public void setSlid(int slid) {
        this.slid = slid;
    }

    public BigDecimal getTARIF() {
        return TARIF;
    }

    public void setTARIF(BigDecimal TARIF) {
        this.TARIF = TARIF;
    }

    public String getCONTCLIENT() {
        return CONTCLIENT;
    }

    public void setCONTCLIENT(String CONTCLIENT) {
        this.CONTCLIENT = CONTCLIENT;
    }

    public boolean isSPLIT_TVA() {
        return SPLIT_TVA;
    }

    public void setSPLIT_TVA(boolean SPLIT_TVA) {
        this.SPLIT_TVA = SPLIT_TVA;
    }

    public String getDESCRIERE() {
        return DESCRIERE;
    }

    public void setDESCRIERE(String DESCRIERE) {
        this.DESCRIERE = DESCRIERE;
    }

    public BigDecimal getTIP_PARTEN() {
        return TIP_PARTEN;
    }

    public void setTIP_PARTEN(BigDecimal TIP_PARTEN) {
        this.TIP_PARTEN = TIP_PARTEN;
    }

    public boolean isINACTIV() {
        return INACTIV;
    }

    public void setINACTIV(boolean INACTIV) {
        this.INACTIV = INACTIV;
    }

    public String getI_BALANTA() {
        return I_BALANTA;
    }

    /**
     * Same pattern as setE_PF: the lowercase-initial parameter i_BALANTA differs from the field,
     * so no this qualifier is needed.
     */
    public void setI_BALANTA(String i_BALANTA) {
        I_BALANTA = i_BALANTA;
    }

    public String getINDUSTRIE() {
        return INDUSTRIE;
    }

    public void setINDUSTRIE(String INDUSTRIE) {
        this.INDUSTRIE = INDUSTRIE;
    }

    public String getDOMENIU() {
        return DOMENIU;
    }

    public void setDOMENIU(String DOMENIU) {
        this.DOMENIU = DOMENIU;
    }

    public String getLAT() {
        return LAT;
    }

    /**
     * LAT and LONG are kept as text, so parsing or validating coordinates is left to whoever reads
     * them.
     */
    public void setLAT(String LAT) {
        this.LAT = LAT;
    }

    public String getLONG() {
        return LONG;
    }

    public void setLONG(String LONG) {
        this.LONG = LONG;
    }

    public BigDecimal getTIP_GDPR() {
        return TIP_GDPR;
    }

    public void setTIP_GDPR(BigDecimal TIP_GDPR) {
        this.TIP_GDPR = TIP_GDPR;
    }

    public String getCONT_INCAS() {
        return CONT_INCAS;
    }

    public void setCONT_INCAS(String CONT_INCAS) {
        this.CONT_INCAS = CONT_INCAS;
    }

    public String getCOD_BNC_EX() {
        return COD_BNC_EX;
    }

    public void setCOD_BNC_EX(String COD_BNC_EX) {
        this.COD_BNC_EX = COD_BNC_EX;
    }

    public boolean isEFACTURA() {
        return EFACTURA;
    }

    public void setEFACTURA(boolean EFACTURA) {
        this.EFACTURA = EFACTURA;
    }

    public String getJURNAL() {
        return JURNAL;
    }

    public void setJURNAL(String JURNAL) {
        this.JURNAL = JURNAL;
    }

    public boolean isB2G() {
        return B2G;
    }

    /**
     * The parameter b2G differs from the field B2G only in the case of its first letter, which is
     * enough for the bare assignment to reach the field.
     */
    public void setB2G(boolean b2G) {
        B2G = b2G;
    }

    public String getINTEGRARI() {
        return INTEGRARI;
    }

    public void setINTEGRARI(String INTEGRARI) {
        this.INTEGRARI = INTEGRARI;
    }

    public boolean isINACT_ANAF() {
        return INACT_ANAF;
    }

    public void setINACT_ANAF(boolean INACT_ANAF) {
        this.INACT_ANAF = INACT_ANAF;
    }

    public Date getD_INA_ANAF() {
        return D_INA_ANAF;
    }

    /**
     * Assigns the Date reference directly; a null here replaces the fallback date the long
     * constructor would have set.
     */
    public void setD_INA_ANAF(Date d_INA_ANAF) {
        D_INA_ANAF = d_INA_ANAF;
    }

    public Date getD_VER_ANAF() {
        return D_VER_ANAF;
    }

    public void setD_VER_ANAF(Date d_VER_ANAF) {
        D_VER_ANAF = d_VER_ANAF;
    }

    public boolean isSTATII_LIM() {
        return STATII_LIM;
    }

    /**
     * The setters for STATII_LIM and NR_STATII are independent; setting one does not adjust the
     * other.
     */
    public void setSTATII_LIM(boolean STATII_LIM) {
        this.STATII_LIM = STATII_LIM;
    }

    public BigDecimal getNR_STATII() {
        return NR_STATII;
    }

    public void setNR_STATII(BigDecimal NR_STATII) {
        this.NR_STATII = NR_STATII;
    }

    public String getCOMENTARII() {
        return COMENTARII;
    }

    /**
     * Final accessor pair; like the others, it reads and writes the public field that code
     * elsewhere may also change directly.
     */
    public void setCOMENTARII(String COMENTARII) {
        this.COMENTARII = COMENTARII;
    }
}
