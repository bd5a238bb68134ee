package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row model whose private values travel with public UPD_ flags; each setter stores its value and
 * then raises its flag, so a caller can tell which columns were assigned since the object was
 * built. Shown code only ever sets a flag to true, never back to false, so a caller that reuses an
 * instance has to clear the flags itself.
 */
public class Nomencla implements Serializable {

    /**
     * Every UPD_ flag starts false and turns true only through its setter or a direct write, since
     * the flags are public. A getter never touches a flag, so reading a value does not mark it as
     * changed.
     */
    public boolean UPD_LEMN_S;

    /**
     * Flags record that a setter ran, not that the value differs. Calling setDEN_EXTERN with the
     * text already held still raises UPD_DEN_EXTERN.
     */
    public boolean UPD_DEN_EXTERN;

    public boolean UPD_LEMN_T;

    public boolean UPD_ALUMINIU_T;

    public boolean UPD_ALUMINIU_S;

    public boolean UPD_OTEL_P;

    public boolean UPD_PET_T;

    public boolean UPD_PRET_VAN3;

    public boolean UPD_PET_S;

    public boolean UPD_STOC_INFIN;

    public boolean UPD_ACCIZA;

    public boolean UPD_PRET_VAN4;

    public boolean UPD_TAXA_VERDE;

    public boolean UPD_PRET_VAN2;

    public boolean UPD_PET_P;

    public boolean UPD_UM;

    public boolean UPD_IDPRODUS;

    public boolean UPD_UM3;

    public boolean UPD_UM2;

    public boolean UPD_PROD_ASOC;

    public boolean UPD_ALUMINIU_P;

    public boolean UPD_slstatus;

    public boolean UPD_PROCENT1;

    public boolean UPD_COD_PARINT;

    public boolean UPD_PROCENT2;

    public boolean UPD_INALTIME_S;

    public boolean UPD_BLOCAT;

    public boolean UPD_PROCENT3;

    public boolean UPD_INALTIME_T;

    public boolean UPD_COEF_UM2;

    public boolean UPD_LATIME;

    public boolean UPD_COEF_UM3;

    public boolean UPD_GREUTATE2;

    public boolean UPD_PRET_VAN5;

    public boolean UPD_GRASIMI;

    public boolean UPD_PROC_DISCO;

    public boolean UPD_COTA2;

    public boolean UPD_COTA1;

    public boolean UPD_PRAG_STOC;

    public boolean UPD_OTEL_T;

    public boolean UPD_OTEL_S;

    public boolean UPD_PREP_STOC;

    public boolean UPD_ADRCIFRA;

    public boolean UPD_CANTPROD;

    public boolean UPD_CODAMBAL2;

    public boolean UPD_CODAMBAL3;

    public boolean UPD_INALTIME_P;

    public boolean UPD_EXTIMG;

    public boolean UPD_STOC_MAX;

    public boolean UPD_PRET_REF;

    public boolean UPD_PUV_FURNIZ;

    public boolean UPD_POZ_AFIS;

    public boolean UPD_ID_EXTERN;

    public boolean UPD_NR_MAX_ING;

    public boolean UPD_COLETE;

    public boolean UPD_AFIS_MON;

    public boolean UPD_STOC_MIN;

    public boolean UPD_FSINC;

    public boolean UPD_PROC_ADAOS;

    public boolean UPD_COD_CPV;

    /**
     * Values stay private, so their setters are the only way in and the matching flag is always
     * raised with them. BigDecimal and String values start as null until set.
     */
    private BigDecimal LEMN_S;
    private String DEN_EXTERN;
    private BigDecimal LEMN_T;
    private BigDecimal ALUMINIU_T;
    private BigDecimal ALUMINIU_S;
    private BigDecimal OTEL_P;
    private BigDecimal PET_T;
    private BigDecimal PRET_VAN3;
    private BigDecimal PET_S;
    /**
     * Boolean values start false, so getSTOC_INFIN returning false cannot tell "set to false" from
     * "never set"; only UPD_STOC_INFIN can.
     */
    private boolean STOC_INFIN;
    private BigDecimal ACCIZA;
    private BigDecimal PRET_VAN4;
    private BigDecimal TAXA_VERDE;
    private BigDecimal PRET_VAN2;
    private BigDecimal PET_P;
    private String UM;
    private String IDPRODUS;
    private String UM3;
    private String UM2;
    private boolean PROD_ASOC;
    private BigDecimal ALUMINIU_P;
    /**
     * An int starting at 0, so a getter result of 0 does not show whether setslstatus ran; check
     * UPD_slstatus for that.
     */
    private int slstatus;
    private BigDecimal PROCENT1;
    private String COD_PARINT;
    private BigDecimal PROCENT2;
    private BigDecimal INALTIME_S;
    private boolean BLOCAT;
    private BigDecimal PROCENT3;
    private BigDecimal INALTIME_T;
    private BigDecimal COEF_UM2;
    private BigDecimal LATIME;
    private BigDecimal COEF_UM3;
    private BigDecimal GREUTATE2;
    private BigDecimal PRET_VAN5;
    private BigDecimal GRASIMI;
    private BigDecimal PROC_DISCO;
    private boolean COTA2;
    private boolean COTA1;
    private BigDecimal PRAG_STOC;
    private BigDecimal OTEL_T;
    private BigDecimal OTEL_S;
    private boolean PREP_STOC;
    private String ADRCIFRA;
    private BigDecimal CANTPROD;
    private String CODAMBAL2;
    private String CODAMBAL3;
    private BigDecimal INALTIME_P;
    private String EXTIMG;
    private BigDecimal STOC_MAX;
    private BigDecimal PRET_REF;
    private BigDecimal PUV_FURNIZ;
    private BigDecimal POZ_AFIS;
    private String ID_EXTERN;
    private BigDecimal NR_MAX_ING;
    private BigDecimal COLETE;
    private boolean AFIS_MON;
    private BigDecimal STOC_MIN;
    private boolean FSINC;
    private BigDecimal PROC_ADAOS;
    private String COD_CPV;
    /**
     * These two booleans start false like the others, and getALERGENI and getE_PARINTE return
     * false until a setter runs.
     */
    private boolean ALERGENI;
    private boolean E_PARINTE;

    public BigDecimal getLEMN_S() {
        return LEMN_S;
    }

    /**
     * The value is stored before the flag is raised. Passing null is accepted as is: LEMN_S
     * becomes null and UPD_LEMN_S still turns true, so null is recorded as an assignment, not
     * ignored.
     */
    public void setLEMN_S(BigDecimal value) {
        this.LEMN_S = value;
        this.UPD_LEMN_S = true;
    }

    public String getDEN_EXTERN() {
        return DEN_EXTERN;
    }

    /**
     * No trimming or length check: any String, empty or null, is stored unchanged and the flag is
     * raised.
     */
    public void setDEN_EXTERN(String value) {
        this.DEN_EXTERN = value;
        this.UPD_DEN_EXTERN = true;
    }

    public BigDecimal getLEMN_T() {
        return LEMN_T;
    }

    public void setLEMN_T(BigDecimal value) {
        this.LEMN_T = value;
        this.UPD_LEMN_T = true;
    }

    public BigDecimal getALUMINIU_T() {
        return ALUMINIU_T;
    }

    public void setALUMINIU_T(BigDecimal value) {
        this.ALUMINIU_T = value;
        this.UPD_ALUMINIU_T = true;
    }

    public BigDecimal getALUMINIU_S() {
        return ALUMINIU_S;
    }

    public void setALUMINIU_S(BigDecimal value) {
        this.ALUMINIU_S = value;
        this.UPD_ALUMINIU_S = true;
    }

    public BigDecimal getOTEL_P() {
        return OTEL_P;
    }

    public void setOTEL_P(BigDecimal value) {
        this.OTEL_P = value;
        this.UPD_OTEL_P = true;
    }

    public BigDecimal getPET_T() {
        return PET_T;
    }

    public void setPET_T(BigDecimal value) {
        this.PET_T = value;
        this.UPD_PET_T = true;
    }

    public BigDecimal getPRET_VAN3() {
        return PRET_VAN3;
    }

    public void setPRET_VAN3(BigDecimal value) {
        this.PRET_VAN3 = value;
        this.UPD_PRET_VAN3 = true;
    }

    public BigDecimal getPET_S() {
        return PET_S;
    }

    public void setPET_S(BigDecimal value) {
        this.PET_S = value;
        this.UPD_PET_S = true;
    }

    /**
     * Boolean getters use the get prefix, not is, so the name pairs with setSTOC_INFIN in the same
     * getX and setX pattern as the other members.
     */
    public boolean getSTOC_INFIN() {
        return STOC_INFIN;
    }

    /**
     * Passing false still raises UPD_STOC_INFIN, even though false is also the starting value. For
     * example, new Nomencla() then setSTOC_INFIN(false) leaves the value unchanged at false, but
     * the flag goes from false to true.
     */
    public void setSTOC_INFIN(boolean value) {
        this.STOC_INFIN = value;
        this.UPD_STOC_INFIN = true;
    }

    public BigDecimal getACCIZA() {
        return ACCIZA;
    }

    public void setACCIZA(BigDecimal value) {
        this.ACCIZA = value;
        this.UPD_ACCIZA = true;
    }

    public BigDecimal getPRET_VAN4() {
        return PRET_VAN4;
    }

    public void setPRET_VAN4(BigDecimal value) {
        this.PRET_VAN4 = value;
        this.UPD_PRET_VAN4 = true;
    }

    public BigDecimal getTAXA_VERDE() {
        return TAXA_VERDE;
    }

    public void setTAXA_VERDE(BigDecimal value) {
        this.TAXA_VERDE = value;
        this.UPD_TAXA_VERDE = true;
    }

    public BigDecimal getPRET_VAN2() {
        return PRET_VAN2;
    }

    public void setPRET_VAN2(BigDecimal value) {
        this.PRET_VAN2 = value;
        this.UPD_PRET_VAN2 = true;
    }

    public BigDecimal getPET_P() {
        return PET_P;
    }

    public void setPET_P(BigDecimal value) {
        this.PET_P = value;
        this.UPD_PET_P = true;
    }

    public String getUM() {
        return UM;
    }

    public void setUM(String value) {
        this.UM = value;
        this.UPD_UM = true;
    }

    public String getIDPRODUS() {
        return IDPRODUS;
    }

    public void setIDPRODUS(String value) {
        this.IDPRODUS = value;
        this.UPD_IDPRODUS = true;
    }

    public String getUM3() {
        return UM3;
    }

    public void setUM3(String value) {
        this.UM3 = value;
        this.UPD_UM3 = true;
    }

    public String getUM2() {
        return UM2;
    }

    public void setUM2(String value) {
        this.UM2 = value;
        this.UPD_UM2 = true;
    }

    public boolean getPROD_ASOC() {
        return PROD_ASOC;
    }

    public void setPROD_ASOC(boolean value) {
        this.PROD_ASOC = value;
        this.UPD_PROD_ASOC = true;
    }

    public BigDecimal getALUMINIU_P() {
        return ALUMINIU_P;
    }

    public void setALUMINIU_P(BigDecimal value) {
        this.ALUMINIU_P = value;
        this.UPD_ALUMINIU_P = true;
    }

    public int getslstatus() {
        return slstatus;
    }

    /**
     * Any int is accepted, negatives and zero included, and the flag is raised in every case.
     */
    public void setslstatus(int value) {
        this.slstatus = value;
        this.UPD_slstatus = true;
    }

    public BigDecimal getPROCENT1() {
        return PROCENT1;
    }

    /**
     * The value is stored as given, with no range check, no rounding and no scale change. A
     * BigDecimal of 12.50 keeps scale 2 and is not reduced to 12.5.
     */
    public void setPROCENT1(BigDecimal value) {
        this.PROCENT1 = value;
        this.UPD_PROCENT1 = true;
    }

    public String getCOD_PARINT() {
        return COD_PARINT;
    }

    public void setCOD_PARINT(String value) {
        this.COD_PARINT = value;
        this.UPD_COD_PARINT = true;
    }

    public BigDecimal getPROCENT2() {
        return PROCENT2;
    }

    public void setPROCENT2(BigDecimal value) {
        this.PROCENT2 = value;
        this.UPD_PROCENT2 = true;
    }

    public BigDecimal getINALTIME_S() {
        return INALTIME_S;
    }

    public void setINALTIME_S(BigDecimal value) {
        this.INALTIME_S = value;
        this.UPD_INALTIME_S = true;
    }

    public boolean getBLOCAT() {
        return BLOCAT;
    }

    public void setBLOCAT(boolean value) {
        this.BLOCAT = value;
        this.UPD_BLOCAT = true;
    }

    public BigDecimal getPROCENT3() {
        return PROCENT3;
    }

    public void setPROCENT3(BigDecimal value) {
        this.PROCENT3 = value;
        this.UPD_PROCENT3 = true;
    }

    public BigDecimal getINALTIME_T() {
        return INALTIME_T;
    }

    public void setINALTIME_T(BigDecimal value) {
        this.INALTIME_T = value;
        this.UPD_INALTIME_T = true;
    }

    public BigDecimal getCOEF_UM2() {
        return COEF_UM2;
    }

    /**
     * No check against zero or null is made here. A caller that divides by this value has to
     * handle both cases itself.
     */
    public void setCOEF_UM2(BigDecimal value) {
        this.COEF_UM2 = value;
        this.UPD_COEF_UM2 = true;
    }

    public BigDecimal getLATIME() {
        return LATIME;
    }

    public void setLATIME(BigDecimal value) {
        this.LATIME = value;
        this.UPD_LATIME = true;
    }

    public BigDecimal getCOEF_UM3() {
        return COEF_UM3;
    }

    public void setCOEF_UM3(BigDecimal value) {
        this.COEF_UM3 = value;
        this.UPD_COEF_UM3 = true;
    }

    public BigDecimal getGREUTATE2() {
        return GREUTATE2;
    }

    public void setGREUTATE2(BigDecimal value) {
        this.GREUTATE2 = value;
        this.UPD_GREUTATE2 = true;
    }

    public BigDecimal getPRET_VAN5() {
        return PRET_VAN5;
    }

    public void setPRET_VAN5(BigDecimal value) {
        this.PRET_VAN5 = value;
        this.UPD_PRET_VAN5 = true;
    }

    public BigDecimal getGRASIMI() {
        return GRASIMI;
    }

    public void setGRASIMI(BigDecimal value) {
        this.GRASIMI = value;
        this.UPD_GRASIMI = true;
    }

    public BigDecimal getPROC_DISCO() {
        return PROC_DISCO;
    }

    public void setPROC_DISCO(BigDecimal value) {
        this.PROC_DISCO = value;
        this.UPD_PROC_DISCO = true;
    }

    public boolean getCOTA2() {
        return COTA2;
    }

    public void setCOTA2(boolean value) {
        this.COTA2 = value;
        this.UPD_COTA2 = true;
    }

    public boolean getCOTA1() {
        return COTA1;
    }

    public void setCOTA1(boolean value) {
        this.COTA1 = value;
        this.UPD_COTA1 = true;
    }

    public BigDecimal getPRAG_STOC() {
        return PRAG_STOC;
    }

    public void setPRAG_STOC(BigDecimal value) {
        this.PRAG_STOC = value;
        this.UPD_PRAG_STOC = true;
    }

    public BigDecimal getOTEL_T() {
        return OTEL_T;
    }

    public void setOTEL_T(BigDecimal value) {
        this.OTEL_T = value;
        this.UPD_OTEL_T = true;
    }

    public BigDecimal getOTEL_S() {
        return OTEL_S;
    }

    public void setOTEL_S(BigDecimal value) {
        this.OTEL_S = value;
        this.UPD_OTEL_S = true;
    }

    public boolean getPREP_STOC() {
        return PREP_STOC;
    }

    public void setPREP_STOC(boolean value) {
        this.PREP_STOC = value;
        this.UPD_PREP_STOC = true;
    }

    public String getADRCIFRA() {
        return ADRCIFRA;
    }

    public void setADRCIFRA(String value) {
        this.ADRCIFRA = value;
        this.UPD_ADRCIFRA = true;
    }

    public BigDecimal getCANTPROD() {
        return CANTPROD;
    }

    public void setCANTPROD(BigDecimal value) {
        this.CANTPROD = value;
        this.UPD_CANTPROD = true;
    }

    public String getCODAMBAL2() {
        return CODAMBAL2;
    }

    public void setCODAMBAL2(String value) {
        this.CODAMBAL2 = value;
        this.UPD_CODAMBAL2 = true;
    }

    public String getCODAMBAL3() {
        return CODAMBAL3;
    }

    public void setCODAMBAL3(String value) {
        this.CODAMBAL3 = value;
        this.UPD_CODAMBAL3 = true;
    }

    public BigDecimal getINALTIME_P() {
        return INALTIME_P;
    }

    public void setINALTIME_P(BigDecimal value) {
        this.INALTIME_P = value;
        this.UPD_INALTIME_P = true;
    }

    public String getEXTIMG() {
        return EXTIMG;
    }

    public void setEXTIMG(String value) {
        this.EXTIMG = value;
        this.UPD_EXTIMG = true;
    }

    public BigDecimal getSTOC_MAX() {
        return STOC_MAX;
    }

    public void setSTOC_MAX(BigDecimal value) {
        this.STOC_MAX = value;
        this.UPD_STOC_MAX = true;
    }

    public BigDecimal getPRET_REF() {
        return PRET_REF;
    }

    public void setPRET_REF(BigDecimal value) {
        this.PRET_REF = value;
        this.UPD_PRET_REF = true;
    }

    public BigDecimal getPUV_FURNIZ() {
        return PUV_FURNIZ;
    }

    public void setPUV_FURNIZ(BigDecimal value) {
        this.PUV_FURNIZ = value;
        this.UPD_PUV_FURNIZ = true;
    }

    public BigDecimal getPOZ_AFIS() {
        return POZ_AFIS;
    }

    public void setPOZ_AFIS(BigDecimal value) {
        this.POZ_AFIS = value;
        this.UPD_POZ_AFIS = true;
    }

    public String getID_EXTERN() {
        return ID_EXTERN;
    }

    public void setID_EXTERN(String value) {
        this.ID_EXTERN = value;
        this.UPD_ID_EXTERN = true;
    }

    public BigDecimal getNR_MAX_ING() {
        return NR_MAX_ING;
    }

    public void setNR_MAX_ING(BigDecimal value) {
        this.NR_MAX_ING = value;
        this.UPD_NR_MAX_ING = true;
    }

    public BigDecimal getCOLETE() {
        return COLETE;
    }

    public void setCOLETE(BigDecimal value) {
        this.COLETE = value;
        this.UPD_COLETE = true;
    }

    public boolean getAFIS_MON() {
        return AFIS_MON;
    }

    public void setAFIS_MON(boolean value) {
        this.AFIS_MON = value;
        this.UPD_AFIS_MON = true;
    }

    public BigDecimal getSTOC_MIN() {
        return STOC_MIN;
    }

    public void setSTOC_MIN(BigDecimal value) {
        this.STOC_MIN = value;
        this.UPD_STOC_MIN = true;
    }

    public boolean getFSINC() {
        return FSINC;
    }

    public void setFSINC(boolean value) {
        this.FSINC = value;
        this.UPD_FSINC = true;
    }

    public BigDecimal getPROC_ADAOS() {
        return PROC_ADAOS;
    }

    public void setPROC_ADAOS(BigDecimal value) {
        this.PROC_ADAOS = value;
        this.UPD_PROC_ADAOS = true;
    }

    public String getCOD_CPV() {
        return COD_CPV;
    }

    public void setCOD_CPV(String value) {
        this.COD_CPV = value;
        this.UPD_COD_CPV = true;
    }

    public boolean getALERGENI() {
        return ALERGENI;
    }

    public void setALERGENI(boolean value) {
        this.ALERGENI = value;
        this.UPD_ALERGENI = true;
    }

    public BigDecimal getLATIME_S() {
        return LATIME_S;
    }

    public void setLATIME_S(BigDecimal value) {
        this.LATIME_S = value;
        this.UPD_LATIME_S = true;
    }

    public boolean getE_PARINTE() {
        return E_PARINTE;
    }

    public void setE_PARINTE(boolean value) {
        this.E_PARINTE = value;
        this.UPD_E_PARINTE = true;
    }

    public BigDecimal getLATIME_T() {
        return LATIME_T;
    }

    public void setLATIME_T(BigDecimal value) {
        this.LATIME_T = value;
        this.UPD_LATIME_T = true;
    }

    public String getADRUN() {
        return ADRUN;
    }

    public void setADRUN(String value) {
        this.ADRUN = value;
        this.UPD_ADRUN = true;
    }

    public BigDecimal getLATIME_P() {
        return LATIME_P;
    }

    public void setLATIME_P(BigDecimal value) {
        this.LATIME_P = value;
        this.UPD_LATIME_P = true;
    }

    public BigDecimal getTARIE() {
        return TARIE;
    }

    public void setTARIE(BigDecimal value) {
        this.TARIE = value;
        this.UPD_TARIE = true;
    }

    public String getCOD_CLASA() {
        return COD_CLASA;
    }

    public void setCOD_CLASA(String value) {
        this.COD_CLASA = value;
        this.UPD_COD_CLASA = true;
    }

    public BigDecimal getGARANTIE() {
        return GARANTIE;
    }

    public void setGARANTIE(BigDecimal value) {
        this.GARANTIE = value;
        this.UPD_GARANTIE = true;
    }

    public BigDecimal getPU_FURNIZ() {
        return PU_FURNIZ;
    }

    public void setPU_FURNIZ(BigDecimal value) {
        this.PU_FURNIZ = value;
        this.UPD_PU_FURNIZ = true;
    }

    public String getDEN_ALTERN() {
        return DEN_ALTERN;
    }

    public void setDEN_ALTERN(String value) {
        this.DEN_ALTERN = value;
        this.UPD_DEN_ALTERN = true;
    }

    public BigDecimal getPROTEINE() {
        return PROTEINE;
    }

    public void setPROTEINE(BigDecimal value) {
        this.PROTEINE = value;
        this.UPD_PROTEINE = true;
    }

    public BigDecimal getCOORDX() {
        return COORDX;
    }

    public void setCOORDX(BigDecimal value) {
        this.COORDX = value;
        this.UPD_COORDX = true;
    }

    public boolean getPROD_FINIT() {
        return PROD_FINIT;
    }

    public void setPROD_FINIT(boolean value) {
        this.PROD_FINIT = value;
        this.UPD_PROD_FINIT = true;
    }

    public boolean getFSINC_STOC() {
        return FSINC_STOC;
    }

    public void setFSINC_STOC(boolean value) {
        this.FSINC_STOC = value;
        this.UPD_FSINC_STOC = true;
    }

    public BigDecimal getPRET_RE3() {
        return PRET_RE3;
    }

    public void setPRET_RE3(BigDecimal value) {
        this.PRET_RE3 = value;
        this.UPD_PRET_RE3 = true;
    }

    public boolean getTAXA_ORARA() {
        return TAXA_ORARA;
    }

    public void setTAXA_ORARA(boolean value) {
        this.TAXA_ORARA = value;
        this.UPD_TAXA_ORARA = true;
    }

    public BigDecimal getPRET_RE2() {
        return PRET_RE2;
    }

    public void setPRET_RE2(BigDecimal value) {
        this.PRET_RE2 = value;
        this.UPD_PRET_RE2 = true;
    }

    public String getIMAGINE() {
        return IMAGINE;
    }

    public void setIMAGINE(String value) {
        this.IMAGINE = value;
        this.UPD_IMAGINE = true;
    }

    public BigDecimal getIDACCES() {
        return IDACCES;
    }

    public void setIDACCES(BigDecimal value) {
        this.IDACCES = value;
        this.UPD_IDACCES = true;
    }

    public BigDecimal getCOORDY() {
        return COORDY;
    }

    public void setCOORDY(BigDecimal value) {
        this.COORDY = value;
        this.UPD_COORDY = true;
    }

    public BigDecimal getLUNGIME_S() {
        return LUNGIME_S;
    }

    public void setLUNGIME_S(BigDecimal value) {
        this.LUNGIME_S = value;
        this.UPD_LUNGIME_S = true;
    }

    public BigDecimal getLUNGIME_P() {
        return LUNGIME_P;
    }

    public void setLUNGIME_P(BigDecimal value) {
        this.LUNGIME_P = value;
        this.UPD_LUNGIME_P = true;
    }

    public BigDecimal getLUNGIME_T() {
        return LUNGIME_T;
    }

    public void setLUNGIME_T(BigDecimal value) {
        this.LUNGIME_T = value;
        this.UPD_LUNGIME_T = true;
    }

    public boolean getCHK_E1() {
        return CHK_E1;
    }

    public void setCHK_E1(boolean value) {
        this.CHK_E1 = value;
        this.UPD_CHK_E1 = true;
    }

    public boolean getCHK_E2() {
        return CHK_E2;
    }

    public void setCHK_E2(boolean value) {
        this.CHK_E2 = value;
        this.UPD_CHK_E2 = true;
    }

    public boolean getCHK_E3() {
        return CHK_E3;
    }

    public void setCHK_E3(boolean value) {
        this.CHK_E3 = value;
        this.UPD_CHK_E3 = true;
    }

    public boolean getCHK_E4() {
        return CHK_E4;
    }

    public void setCHK_E4(boolean value) {
        this.CHK_E4 = value;
        this.UPD_CHK_E4 = true;
    }

    public boolean getCHK_E5() {
        return CHK_E5;
    }

    public void setCHK_E5(boolean value) {
        this.CHK_E5 = value;
        this.UPD_CHK_E5 = true;
    }

    /**
     * True only when the TIP_RETURO value, cut to an int, is 2 or 3; every other value returns
     * false. The UPD_ flags are not read here.
     */
    public boolean eReturo() {
        // intValue keeps only the whole part, so 2.9 gives 2 and returns true, while 3.5 gives 3
        // and also returns true.
        int tipRetur = this.getTIP_RETURO().intValue();
        // Only these two codes count. Checking for a range such as tipRetur >= 2 instead would
        // also return true for 4 and above.
        return tipRetur == 2 || tipRetur == 3;
    }

}
