package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/**
 * Holds one record's values, with a public UPD_ flag beside each field. Setters write the value
 * and raise its flag, while getters only read. No serialVersionUID is declared, so the runtime
 * derives one from the class's shape. Adding, removing or retyping any field, UPD_ flags included,
 * changes that id, and instances serialized before the change will no longer deserialize.
 */
public class Nomencla implements Serializable {
    /**
     * The value fields are private, so outside code can only reach them through the setters, and
     * each setter keeps the value and its UPD_ flag in step. A direct assignment to one of these
     * fields inside the class would skip the flag.
     */
    private boolean CANTARIBIL;
    private BigDecimal CARTON_T;
    private boolean E_PR_ECHIV;
    private int slid;
    private String ADRCLASA;
    private boolean DIVERS;
    private BigDecimal CARTON_P;
    private BigDecimal CARTON_S;
    private boolean EAMBALAJ;
    private boolean FAVORIT;
    private boolean PROD_FMULT;
    private boolean DOAR_HAPPH;
    private BigDecimal VALABIL;
    private boolean E_PREPAY;
    private boolean FARA_CR_TC;
    private boolean RETETA_VAR;
    private String DENUMIRE;
    private Date SYN_MAG_ON;
    private String COD_PROD2;
    private boolean FDISCOUNT;
    private String COD_GEST;
    private BigDecimal DISCVAL;
    private BigDecimal SARE;
    private boolean NEFRACT;
    private BigDecimal ZAHARURI;
    private String COD_GRUPA;
    private BigDecimal GLUCIDE;
    private BigDecimal STICLA_P;
    private boolean CU_GEN_CDB;
    private BigDecimal NRAMBAL;
    private BigDecimal STICLA_S;
    private BigDecimal STICLA_T;
    private BigDecimal GREUTATE;
    private String COD_PRODUS;
    private BigDecimal CULOARE;
    private BigDecimal TIP_RETURO;
    private BigDecimal CANT_MINIM;
    private BigDecimal INALTIME;
    private BigDecimal PLASTIC_T;
    private BigDecimal PLASTIC_S;
    private BigDecimal PLASTIC_P;
    private BigDecimal K_TVA;
    private BigDecimal NR_RETURO;
    private Date slstamp;
    private BigDecimal IDNATURA;
    private BigDecimal SUPRAFATA;
    private BigDecimal PRET_VAN;
    private String ID_CAT_EX;
    private BigDecimal PRET_VAL;
    private String CODAMBAL;
    private boolean GARANTIEFU;
    private BigDecimal CAN_PREPAY;
    private String LOCATIE;
    private String COD;
    private String OBSERVATII;
    private boolean FARA_BONF;
    private boolean TAX_INVERS;
    private String COD_FURNIZ;
    private String STANDARD;
    private boolean CANTITATE2;
    private String DEN_CAT_EX;
    private boolean BON_NOME;

    /**
     * Each UPD_ flag turns true the first time its setter is called. It is raised even when the
     * new value equals the old one or is null, so it means "set since creation", not "changed".
     * Nothing in this class ever clears a flag, so once true it stays true for the life of the
     * object. Because the flags are public and not transient, they are serialized along with the
     * values. Other code can also flip them directly, which changes what counts as set without
     * touching the value.
     */
    public boolean UPD_CANTARIBIL;
    public boolean UPD_CARTON_T;
    public boolean UPD_E_PR_ECHIV;
    public boolean UPD_slid;
    public boolean UPD_ADRCLASA;
    public boolean UPD_DIVERS;
    public boolean UPD_CARTON_P;
    public boolean UPD_CARTON_S;
    public boolean UPD_EAMBALAJ;
    public boolean UPD_FAVORIT;
    public boolean UPD_PROD_FMULT;
    public boolean UPD_DOAR_HAPPH;
    public boolean UPD_VALABIL;
    public boolean UPD_E_PREPAY;
    public boolean UPD_FARA_CR_TC;
    public boolean UPD_RETETA_VAR;
    public boolean UPD_DENUMIRE;
    public boolean UPD_SYN_MAG_ON;
    public boolean UPD_COD_PROD2;
    public boolean UPD_FDISCOUNT;
    public boolean UPD_COD_GEST;
    public boolean UPD_DISCVAL;
    public boolean UPD_SARE;
    public boolean UPD_NEFRACT;
    public boolean UPD_ZAHARURI;
    public boolean UPD_COD_GRUPA;
    public boolean UPD_GLUCIDE;
    public boolean UPD_STICLA_P;
    public boolean UPD_CU_GEN_CDB;
    public boolean UPD_NRAMBAL;
    public boolean UPD_STICLA_S;
    public boolean UPD_STICLA_T;
    public boolean UPD_GREUTATE;
    public boolean UPD_COD_PRODUS;
    public boolean UPD_CULOARE;
    public boolean UPD_TIP_RETURO;
    public boolean UPD_CANT_MINIM;
    public boolean UPD_INALTIME;
    public boolean UPD_PLASTIC_T;
    public boolean UPD_PLASTIC_S;
    public boolean UPD_PLASTIC_P;
    public boolean UPD_K_TVA;
    public boolean UPD_NR_RETURO;
    public boolean UPD_slstamp;
    public boolean UPD_IDNATURA;
    public boolean UPD_SUPRAFATA;
    public boolean UPD_PRET_VAN;
    public boolean UPD_ID_CAT_EX;
    public boolean UPD_PRET_VAL;
    public boolean UPD_CODAMBAL;
    public boolean UPD_GARANTIEFU;
    public boolean UPD_CAN_PREPAY;
    public boolean UPD_LOCATIE;
    public boolean UPD_COD;
    public boolean UPD_OBSERVATII;
    public boolean UPD_FARA_BONF;
    public boolean UPD_TAX_INVERS;
    public boolean UPD_COD_FURNIZ;
    public boolean UPD_STANDARD;
    public boolean UPD_CANTITATE2;

    /*
    * CANTARIBIL
    */

    public boolean getCANTARIBIL() { return this.CANTARIBIL; }
    /**
     * For a primitive boolean, a field that was never set and an explicit false both read as
     * false. Only UPD_CANTARIBIL tells the two apart, and the same holds for every boolean field
     * in this class.
     */
    public void setCANTARIBIL(boolean CANTARIBIL) { this.CANTARIBIL = CANTARIBIL; this.UPD_CANTARIBIL = true; }

    /*
    * CARTON_T
    */

    public BigDecimal getCARTON_T() { return this.CARTON_T; }
    /**
     * Null is accepted and stored here, and the flag is still raised. A flagged null is therefore
     * a value that was set on purpose, while an unflagged null means the setter was never called.
     * getCARTON_T returns null until this setter runs with a non-null value; the same is true for
     * every BigDecimal, String and Date field.
     */
    public void setCARTON_T(BigDecimal CARTON_T) { this.CARTON_T = CARTON_T; this.UPD_CARTON_T = true; }

    /*
    * E_PR_ECHIV
    */

    public boolean getE_PR_ECHIV() { return this.E_PR_ECHIV; }
    public void setE_PR_ECHIV(boolean E_PR_ECHIV) { this.E_PR_ECHIV = E_PR_ECHIV; this.UPD_E_PR_ECHIV = true; }

    /*
    * slid
    */

    public int getslid() { return this.slid; }
    /**
     * slid reads 0 until it is set. Calling setslid(0) leaves the value unchanged but still raises
     * UPD_slid, so the flag, not the value, shows whether an id was assigned.
     */
    public void setslid(int slid) { this.slid = slid; this.UPD_slid = true; }

    /*
    * ADRCLASA
    */

    public String getADRCLASA() { return this.ADRCLASA; }
    public void setADRCLASA(String ADRCLASA) { this.ADRCLASA = ADRCLASA; this.UPD_ADRCLASA = true; }

    /*
    * DIVERS
    */

    public boolean getDIVERS() { return this.DIVERS; }
    public void setDIVERS(boolean DIVERS) { this.DIVERS = DIVERS; this.UPD_DIVERS = true; }

    /*
    * CARTON_P
    */

    public BigDecimal getCARTON_P() { return this.CARTON_P; }
    public void setCARTON_P(BigDecimal CARTON_P) { this.CARTON_P = CARTON_P; this.UPD_CARTON_P = true; }

    /*
    * CARTON_S
    */

    public BigDecimal getCARTON_S() { return this.CARTON_S; }
    public void setCARTON_S(BigDecimal CARTON_S) { this.CARTON_S = CARTON_S; this.UPD_CARTON_S = true; }

    /*
    * EAMBALAJ
    */

    public boolean getEAMBALAJ() { return this.EAMBALAJ; }
    public void setEAMBALAJ(boolean EAMBALAJ) { this.EAMBALAJ = EAMBALAJ; this.UPD_EAMBALAJ = true; }

    /*
    * FAVORIT
    */

    public boolean getFAVORIT() { return this.FAVORIT; }
    public void setFAVORIT(boolean FAVORIT) { this.FAVORIT = FAVORIT; this.UPD_FAVORIT = true; }

    /*
    * PROD_FMULT
    */

    public boolean getPROD_FMULT() { return this.PROD_FMULT; }
    public void setPROD_FMULT(boolean PROD_FMULT) { this.PROD_FMULT = PROD_FMULT; this.UPD_PROD_FMULT = true; }

    /*
    * DOAR_HAPPH
    */

    public boolean getDOAR_HAPPH() { return this.DOAR_HAPPH; }
    public void setDOAR_HAPPH(boolean DOAR_HAPPH) { this.DOAR_HAPPH = DOAR_HAPPH; this.UPD_DOAR_HAPPH = true; }

    /*
    * VALABIL
    */

    public BigDecimal getVALABIL() { return this.VALABIL; }
    public void setVALABIL(BigDecimal VALABIL) { this.VALABIL = VALABIL; this.UPD_VALABIL = true; }

    /*
    * E_PREPAY
    */

    public boolean getE_PREPAY() { return this.E_PREPAY; }
    public void setE_PREPAY(boolean E_PREPAY) { this.E_PREPAY = E_PREPAY; this.UPD_E_PREPAY = true; }

    /*
    * FARA_CR_TC
    */

    public boolean getFARA_CR_TC() { return this.FARA_CR_TC; }
    public void setFARA_CR_TC(boolean FARA_CR_TC) { this.FARA_CR_TC = FARA_CR_TC; this.UPD_FARA_CR_TC = true; }

    /*
    * RETETA_VAR
    */

    public boolean getRETETA_VAR() { return this.RETETA_VAR; }
    public void setRETETA_VAR(boolean RETETA_VAR) { this.RETETA_VAR = RETETA_VAR; this.UPD_RETETA_VAR = true; }

    /*
    * DENUMIRE
    */

    public String getDENUMIRE() { return this.DENUMIRE; }
    public void setDENUMIRE(String DENUMIRE) { this.DENUMIRE = DENUMIRE; this.UPD_DENUMIRE = true; }

    /*
    * SYN_MAG_ON
    */

    public Date getSYN_MAG_ON() { return this.SYN_MAG_ON; }
    /**
     * This stores the caller's java.sql.Date reference rather than a copy. Date is mutable, so if
     * the caller changes that object later, this field changes too and UPD_SYN_MAG_ON is not
     * raised again.
     */
    public void setSYN_MAG_ON(Date SYN_MAG_ON) { this.SYN_MAG_ON = SYN_MAG_ON; this.UPD_SYN_MAG_ON = true; }

    /*
    * COD_PROD2
    */

    public String getCOD_PROD2() { return this.COD_PROD2; }
    public void setCOD_PROD2(String COD_PROD2) { this.COD_PROD2 = COD_PROD2; this.UPD_COD_PROD2 = true; }

    /*
    * FDISCOUNT
    */

    public boolean getFDISCOUNT() { return this.FDISCOUNT; }
    public void setFDISCOUNT(boolean FDISCOUNT) { this.FDISCOUNT = FDISCOUNT; this.UPD_FDISCOUNT = true; }

    /*
    * COD_GEST
    */

    public String getCOD_GEST() { return this.COD_GEST; }
    public void setCOD_GEST(String COD_GEST) { this.COD_GEST = COD_GEST; this.UPD_COD_GEST = true; }

    /*
    * DISCVAL
    */

    public BigDecimal getDISCVAL() { return this.DISCVAL; }
    public void setDISCVAL(BigDecimal DISCVAL) { this.DISCVAL = DISCVAL; this.UPD_DISCVAL = true; }

    /*
    * SARE
    */

    public BigDecimal getSARE() { return this.SARE; }
    public void setSARE(BigDecimal SARE) { this.SARE = SARE; this.UPD_SARE = true; }

    /*
    * NEFRACT
    */

    public boolean getNEFRACT() { return this.NEFRACT; }
    public void setNEFRACT(boolean NEFRACT) { this.NEFRACT = NEFRACT; this.UPD_NEFRACT = true; }

    /*
    * ZAHARURI
    */

    public BigDecimal getZAHARURI() { return this.ZAHARURI; }
    public void setZAHARURI(BigDecimal ZAHARURI) { this.ZAHARURI = ZAHARURI; this.UPD_ZAHARURI = true; }

    /*
    * COD_GRUPA
    */

    public String getCOD_GRUPA() { return this.COD_GRUPA; }
    public void setCOD_GRUPA(String COD_GRUPA) { this.COD_GRUPA = COD_GRUPA; this.UPD_COD_GRUPA = true; }

    /*
    * GLUCIDE
    */

    public BigDecimal getGLUCIDE() { return this.GLUCIDE; }
    public void setGLUCIDE(BigDecimal GLUCIDE) { this.GLUCIDE = GLUCIDE; this.UPD_GLUCIDE = true; }

    /*
    * STICLA_P
    */

    public BigDecimal getSTICLA_P() { return this.STICLA_P; }
    public void setSTICLA_P(BigDecimal STICLA_P) { this.STICLA_P = STICLA_P; this.UPD_STICLA_P = true; }

    /*
    * CU_GEN_CDB
    */

    public boolean getCU_GEN_CDB() { return this.CU_GEN_CDB; }
    public void setCU_GEN_CDB(boolean CU_GEN_CDB) { this.CU_GEN_CDB = CU_GEN_CDB; this.UPD_CU_GEN_CDB = true; }

    /*
    * NRAMBAL
    */

    public BigDecimal getNRAMBAL() { return this.NRAMBAL; }
    public void setNRAMBAL(BigDecimal NRAMBAL) { this.NRAMBAL = NRAMBAL; this.UPD_NRAMBAL = true; }

    /*
    * STICLA_S
    */

    public BigDecimal getSTICLA_S() { return this.STICLA_S; }
    public void setSTICLA_S(BigDecimal STICLA_S) { this.STICLA_S = STICLA_S; this.UPD_STICLA_S = true; }

    /*
    * STICLA_T
    */

    public BigDecimal getSTICLA_T() { return this.STICLA_T; }
    public void setSTICLA_T(BigDecimal STICLA_T) { this.STICLA_T = STICLA_T; this.UPD_STICLA_T = true; }

    /*
    * GREUTATE
    */

    public BigDecimal getGREUTATE() { return this.GREUTATE; }
    public void setGREUTATE(BigDecimal GREUTATE) { this.GREUTATE = GREUTATE; this.UPD_GREUTATE = true; }

    /*
    * COD_PRODUS
    */

    public String getCOD_PRODUS() { return this.COD_PRODUS; }
    public void setCOD_PRODUS(String COD_PRODUS) { this.COD_PRODUS = COD_PRODUS; this.UPD_COD_PRODUS = true; }

    /*
    * CULOARE
    */

    public BigDecimal getCULOARE() { return this.CULOARE; }
    public void setCULOARE(BigDecimal CULOARE) { this.CULOARE = CULOARE; this.UPD_CULOARE = true; }

    /*
    * TIP_RETURO
    */

    public BigDecimal getTIP_RETURO() { return this.TIP_RETURO; }
    public void setTIP_RETURO(BigDecimal TIP_RETURO) { this.TIP_RETURO = TIP_RETURO; this.UPD_TIP_RETURO = true; }

    /*
    * CANT_MINIM
    */

    public BigDecimal getCANT_MINIM() { return this.CANT_MINIM; }
    public void setCANT_MINIM(BigDecimal CANT_MINIM) { this.CANT_MINIM = CANT_MINIM; this.UPD_CANT_MINIM = true; }

    /*
    * INALTIME
    */

    public BigDecimal getINALTIME() { return this.INALTIME; }
    public void setINALTIME(BigDecimal INALTIME) { this.INALTIME = INALTIME; this.UPD_INALTIME = true; }

    /*
    * PLASTIC_T
    */

    public BigDecimal getPLASTIC_T() { return this.PLASTIC_T; }
    public void setPLASTIC_T(BigDecimal PLASTIC_T) { this.PLASTIC_T = PLASTIC_T; this.UPD_PLASTIC_T = true; }

    /*
    * PLASTIC_S
    */

    public BigDecimal getPLASTIC_S() { return this.PLASTIC_S; }
    public void setPLASTIC_S(BigDecimal PLASTIC_S) { this.PLASTIC_S = PLASTIC_S; this.UPD_PLASTIC_S = true; }

    /*
    * PLASTIC_P
    */

    public BigDecimal getPLASTIC_P() { return this.PLASTIC_P; }
    public void setPLASTIC_P(BigDecimal PLASTIC_P) { this.PLASTIC_P = PLASTIC_P; this.UPD_PLASTIC_P = true; }

    /*
    * K_TVA
    */

    public BigDecimal getK_TVA() { return this.K_TVA; }
    public void setK_TVA(BigDecimal K_TVA) { this.K_TVA = K_TVA; this.UPD_K_TVA = true; }

    /*
    * NR_RETURO
    */

    public BigDecimal getNR_RETURO() { return this.NR_RETURO; }
    public void setNR_RETURO(BigDecimal NR_RETURO) { this.NR_RETURO = NR_RETURO; this.UPD_NR_RETURO = true; }

    /*
    * slstamp
    */

    public Date getslstamp() { return this.slstamp; }
    /**
     * This also keeps the caller's mutable Date reference as it is. Later edits to that object
     * show up here without a setter call, so UPD_slstamp does not record them.
     */
    public void setslstamp(Date slstamp) { this.slstamp = slstamp; this.UPD_slstamp = true; }

    /*
    * IDNATURA
    */

    public BigDecimal getIDNATURA() { return this.IDNATURA; }
    public void setIDNATURA(BigDecimal IDNATURA) { this.IDNATURA = IDNATURA; this.UPD_IDNATURA = true; }

    /*
    * SUPRAFATA
    */

    public BigDecimal getSUPRAFATA() { return this.SUPRAFATA; }
    public void setSUPRAFATA(BigDecimal SUPRAFATA) { this.SUPRAFATA = SUPRAFATA; this.UPD_SUPRAFATA = true; }

    /*
    * PRET_VAN
    */

    public BigDecimal getPRET_VAN() { return this.PRET_VAN; }
    public void setPRET_VAN(BigDecimal PRET_VAN) { this.PRET_VAN = PRET_VAN; this.UPD_PRET_VAN = true; }

    /*
    * ID_CAT_EX
    */

    public String getID_CAT_EX() { return this.ID_CAT_EX; }
    public void setID_CAT_EX(String ID_CAT_EX) { this.ID_CAT_EX = ID_CAT_EX; this.UPD_ID_CAT_EX = true; }

    /*
    * PRET_VAL
    */

    public BigDecimal getPRET_VAL() { return this.PRET_VAL; }
    public void setPRET_VAL(BigDecimal PRET_VAL) { this.PRET_VAL = PRET_VAL; this.UPD_PRET_VAL = true; }

    /*
    * CODAMBAL
    */

    public String getCODAMBAL() { return this.CODAMBAL; }
    public void setCODAMBAL(String CODAMBAL) { this.CODAMBAL = CODAMBAL; this.UPD_CODAMBAL = true; }

    /*
    * GARANTIEFU
    */

    public boolean getGARANTIEFU() { return this.GARANTIEFU; }
    public void setGARANTIEFU(boolean GARANTIEFU) { this.GARANTIEFU = GARANTIEFU; this.UPD_GARANTIEFU = true; }

    /*
    * CAN_PREPAY
    */

    public BigDecimal getCAN_PREPAY() { return this.CAN_PREPAY; }
    public void setCAN_PREPAY(BigDecimal CAN_PREPAY) { this.CAN_PREPAY = CAN_PREPAY; this.UPD_CAN_PREPAY = true; }

    /*
    * LOCATIE
    */

    public String getLOCATIE() { return this.LOCATIE; }
    public void setLOCATIE(String LOCATIE) { this.LOCATIE = LOCATIE; this.UPD_LOCATIE = true; }

    /*
    * COD
    */

    public String getCOD() { return this.COD; }
    public void setCOD(String COD) { this.COD = COD; this.UPD_COD = true; }

    /*
    * OBSERVATII
    */

    public String getOBSERVATII() { return this.OBSERVATII; }
    public void setOBSERVATII(String OBSERVATII) { this.OBSERVATII = OBSERVATII; this.UPD_OBSERVATII = true; }

    /*
    * FARA_BONF
    */

    public boolean getFARA_BONF() { return this.FARA_BONF; }
    public void setFARA_BONF(boolean FARA_BONF) { this.FARA_BONF = FARA_BONF; this.UPD_FARA_BONF = true; }

    /*
    * TAX_INVERS
    */

    public boolean getTAX_INVERS() { return this.TAX_INVERS; }
    public void setTAX_INVERS(boolean TAX_INVERS) { this.TAX_INVERS = TAX_INVERS; this.UPD_TAX_INVERS = true; }

    /*
    * COD_FURNIZ
    */

    public String getCOD_FURNIZ() { return this.COD_FURNIZ; }
    public void setCOD_FURNIZ(String COD_FURNIZ) { this.COD_FURNIZ = COD_FURNIZ; this.UPD_COD_FURNIZ = true; }

    /*
    * STANDARD
    */

    public String getSTANDARD() { return this.STANDARD; }
    public void setSTANDARD(String STANDARD) { this.STANDARD = STANDARD; this.UPD_STANDARD = true; }

    /*
    * CANTITATE2
    */

    public boolean getCANTITATE2() { return this.CANTITATE2; }
    public void setCANTITATE2(boolean CANTITATE2) { this.CANTITATE2 = CANTITATE2; this.UPD_CANTITATE2 = true; }

    /*
    * DEN_CAT_EX
    */

    public String getDEN_CAT_EX() { return this.DEN_CAT_EX; }
    public void setDEN_CAT_EX(String DEN_CAT_EX) { this.DEN_CAT_EX = DEN_CAT_EX; this.UPD_DEN_CAT_EX = true; }

    /*
    * BON_NOME
    */

    public boolean getBON_NOME() { return this.BON_NOME; }
    public void setBON_NOME(boolean BON_NOME) { this.BON_NOME = BON_NOME; this.UPD_BON_NOME = true; }

    /*
    * ACIZI
    */

    public BigDecimal getACIZI() { return this.ACIZI; }
    public void setACIZI(BigDecimal ACIZI) { this.ACIZI = ACIZI; this.UPD_ACIZI = true; }

    /*
    * ADRLITERA
    */

    public String getADRLITERA() { return this.ADRLITERA; }
    public void setADRLITERA(String ADRLITERA) { this.ADRLITERA = ADRLITERA; this.UPD_ADRLITERA = true; }

    /*
    * VOLUM
    */

    public BigDecimal getVOLUM() { return this.VOLUM; }
    public void setVOLUM(BigDecimal VOLUM) { this.VOLUM = VOLUM; this.UPD_VOLUM = true; }

    /*
    * CONT_CONTA
    */

    public String getCONT_CONTA() { return this.CONT_CONTA; }
    public void setCONT_CONTA(String CONT_CONTA) { this.CONT_CONTA = CONT_CONTA; this.UPD_CONT_CONTA = true; }

    /*
    * INACTIV
    */

    public boolean getINACTIV() { return this.INACTIV; }
    public void setINACTIV(boolean INACTIV) { this.INACTIV = INACTIV; this.UPD_INACTIV = true; }

    /*
    * CALORII
    */

    public BigDecimal getCALORII() { return this.CALORII; }
    public void setCALORII(BigDecimal CALORII) { this.CALORII = CALORII; this.UPD_CALORII = true; }

    /*
    * COD_GRUPA2
    */

    public String getCOD_GRUPA2() { return this.COD_GRUPA2; }
    public void setCOD_GRUPA2(String COD_GRUPA2) { this.COD_GRUPA2 = COD_GRUPA2; this.UPD_COD_GRUPA2 = true; }

    /*
    * NRAMBAL2
    */

    public BigDecimal getNRAMBAL2() { return this.NRAMBAL2; }
    public void setNRAMBAL2(BigDecimal NRAMBAL2) { this.NRAMBAL2 = NRAMBAL2; this.UPD_NRAMBAL2 = true; }

    /*
    * FBON_NOME
    */

    public boolean getFBON_NOME() { return this.FBON_NOME; }
    public void setFBON_NOME(boolean FBON_NOME) { this.FBON_NOME = FBON_NOME; this.UPD_FBON_NOME = true; }

    /*
    * CUEXPIRARE
    */

    public boolean getCUEXPIRARE() { return this.CUEXPIRARE; }
    public void setCUEXPIRARE(boolean CUEXPIRARE) { this.CUEXPIRARE = CUEXPIRARE; this.UPD_CUEXPIRARE = true; }

    /*
    * COD_GRUPA3
    */

    public String getCOD_GRUPA3() { return this.COD_GRUPA3; }
    public void setCOD_GRUPA3(String COD_GRUPA3) { this.COD_GRUPA3 = COD_GRUPA3; this.UPD_COD_GRUPA3 = true; }

    /*
    * NRAMBAL3
    */

    public BigDecimal getNRAMBAL3() { return this.NRAMBAL3; }
    public void setNRAMBAL3(BigDecimal NRAMBAL3) { this.NRAMBAL3 = NRAMBAL3; this.UPD_NRAMBAL3 = true; }

    /*
    * VANZ_ZERO
    */

    public boolean getVANZ_ZERO() { return this.VANZ_ZERO; }
    public void setVANZ_ZERO(boolean VANZ_ZERO) { this.VANZ_ZERO = VANZ_ZERO; this.UPD_VANZ_ZERO = true; }

    /*
    * TIP
    */

    public String getTIP() { return this.TIP; }
    public void setTIP(String TIP) { this.TIP = TIP; this.UPD_TIP = true; }

    /*
    * VALUTA_REF
    */

    public String getVALUTA_REF() { return this.VALUTA_REF; }
    public void setVALUTA_REF(String VALUTA_REF) { this.VALUTA_REF = VALUTA_REF; this.UPD_VALUTA_REF = true; }

    /*
    * slactstamp
    */

    public Date getslactstamp() { return this.slactstamp; }
    public void setslactstamp(Date slactstamp) { this.slactstamp = slactstamp; this.UPD_slactstamp = true; }

    /*
    * TXVERDE_PR
    */

    public String getTXVERDE_PR() { return this.TXVERDE_PR; }
    public void setTXVERDE_PR(String TXVERDE_PR) { this.TXVERDE_PR = TXVERDE_PR; this.UPD_TXVERDE_PR = true; }

    /*
    * PROCEDURA
    */

    public String getPROCEDURA() { return this.PROCEDURA; }
    public void setPROCEDURA(String PROCEDURA) { this.PROCEDURA = PROCEDURA; this.UPD_PROCEDURA = true; }

    /*
    * IDTARA
    */

    public String getIDTARA() { return this.IDTARA; }
    public void setIDTARA(String IDTARA) { this.IDTARA = IDTARA; this.UPD_IDTARA = true; }

    /*
    * COD_VAMAL
    */

    public String getCOD_VAMAL() { return this.COD_VAMAL; }
    public void setCOD_VAMAL(String COD_VAMAL) { this.COD_VAMAL = COD_VAMAL; this.UPD_COD_VAMAL = true; }

    /*
    * SELECTAT
    */

    public boolean getSELECTAT() { return this.SELECTAT; }
    public void setSELECTAT(boolean SELECTAT) { this.SELECTAT = SELECTAT; this.UPD_SELECTAT = true; }

    /*
    * COD_ACTIVI
    */

    public String getCOD_ACTIVI() { return this.COD_ACTIVI; }
    public void setCOD_ACTIVI(String COD_ACTIVI) { this.COD_ACTIVI = COD_ACTIVI; this.UPD_COD_ACTIVI = true; }

    /*
    * GRUPACUCOD
    */

    public boolean getGRUPACUCOD() { return this.GRUPACUCOD; }
    public void setGRUPACUCOD(boolean GRUPACUCOD) { this.GRUPACUCOD = GRUPACUCOD; this.UPD_GRUPACUCOD = true; }

    /*
    * FSINC_PRET
    */

    public boolean getFSINC_PRET() { return this.FSINC_PRET; }
    public void setFSINC_PRET(boolean FSINC_PRET) { this.FSINC_PRET = FSINC_PRET; this.UPD_FSINC_PRET = true; }

    /*
    * LEMN_P
    */

    public BigDecimal getLEMN_P() { return this.LEMN_P; }
    public void setLEMN_P(BigDecimal LEMN_P) { this.LEMN_P = LEMN_P; this.UPD_LEMN_P = true; }

    /*
    * LUNGIME
    */

    public BigDecimal getLUNGIME() { return this.LUNGIME; }
    public void setLUNGIME(BigDecimal LUNGIME) { this.LUNGIME = LUNGIME; this.UPD_LUNGIME = true; }

    /*
    * PROC_VAMA
    */

    public BigDecimal getPROC_VAMA() { return this.PROC_VAMA; }
    public void setPROC_VAMA(BigDecimal PROC_VAMA) { this.PROC_VAMA = PROC_VAMA; this.UPD_PROC_VAMA = true; }

    /*
    * GARANTIEPF
    */

    public BigDecimal getGARANTIEPF() { return this.GARANTIEPF; }
    public void setGARANTIEPF(BigDecimal GARANTIEPF) { this.GARANTIEPF = GARANTIEPF; this.UPD_GARANTIEPF = true; }
}
