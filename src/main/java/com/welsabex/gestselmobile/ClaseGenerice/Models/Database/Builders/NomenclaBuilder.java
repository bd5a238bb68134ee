/*
 * Collects values for a Nomencla record one column at a time and then hands all of them to
 * Nomencla in a single constructor call. Every value field is paired with a boolean flag named
 * UPD_ plus the same name. The flags start false, and a setter turns on only its own flag, so the
 * built object can tell a column that was given a value apart from one left at the Java default.
 * Callers create the builder, chain any subset of the set methods in any order, and finish with
 * createNomencla. Nothing checks that a given column was set, and any setter call can be repeated,
 * with the last value winning.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * The builder's whole state is the value and flag pairs below. There is no constructor, so a fresh
 * instance has every flag false, every boolean value false, both int values 0, and every
 * BigDecimal, String and Date value null. No field is final and no method synchronizes, so this is
 * an ordinary mutable object. Each setter call changes it, and createNomencla reads it without
 * clearing it.
 */
public class NomenclaBuilder {
    /**
     * This is the first of the value and flag pairs. createNomencla passes the pairs in this same
     * declaration order, each value followed by its flag. That argument list, not the field list,
     * is what has to line up position by position with the Nomencla constructor's parameters.
     */
    private boolean CANTARIBIL;
    /**
     * The explicit false matches the default a boolean field gets anyway, and it shows the
     * starting state of every flag. A flag becomes true only through its own setter, and no method
     * in this class sets a flag back to false. Once a column is marked, it stays marked for the
     * life of the builder.
     */
    private boolean UPD_CANTARIBIL = false;
    /**
     * BigDecimal columns hold null until their setter runs. If UPD_CARTON_T is still false, the
     * null passed on by createNomencla means the column was not supplied. If the flag is true and
     * the value is null, the caller passed null explicitly, which the setter accepts without any
     * check.
     */
    private BigDecimal CARTON_T;
    private boolean UPD_CARTON_T = false;
    private boolean E_PR_ECHIV;
    private boolean UPD_E_PR_ECHIV = false;
    /**
     * slid and slstatus are the only int columns. Their value before any setter call is 0, which
     * is also a value a caller can pass. The paired flag is therefore the only way the built
     * object can tell an explicit 0 from an untouched field.
     */
    private int slid;
    /**
     * For example, new NomenclaBuilder().setslid(0) leaves slid at 0 exactly as before but turns
     * UPD_slid from false to true. createNomencla then passes 0 and true instead of 0 and false.
     */
    private boolean UPD_slid = false;
    private String ADRCLASA;
    private boolean UPD_ADRCLASA = false;
    private boolean DIVERS;
    private boolean UPD_DIVERS = false;
    private BigDecimal CARTON_P;
    private boolean UPD_CARTON_P = false;
    private BigDecimal CARTON_S;
    private boolean UPD_CARTON_S = false;
    /**
     * Boolean columns have the same ambiguity as the int ones, because false is both the default
     * and a valid choice. Calling setEAMBALAJ(false) changes no value yet sets UPD_EAMBALAJ to
     * true. Never calling it passes false with a false flag.
     */
    private boolean EAMBALAJ;
    private boolean UPD_EAMBALAJ = false;
    private boolean FAVORIT;
    private boolean UPD_FAVORIT = false;
    private boolean PROD_FMULT;
    private boolean UPD_PROD_FMULT = false;
    private boolean DOAR_HAPPH;
    private boolean UPD_DOAR_HAPPH = false;
    private BigDecimal VALABIL;
    private boolean UPD_VALABIL = false;
    private boolean E_PREPAY;
    private boolean UPD_E_PREPAY = false;
    private boolean FARA_CR_TC;
    private boolean UPD_FARA_CR_TC = false;
    private boolean RETETA_VAR;
    private boolean UPD_RETETA_VAR = false;
    /**
     * String columns start as null. The setter stores whatever reference it receives, with no
     * trimming, length check or format validation. Any limits on text length or format are
     * therefore not enforced by this builder.
     */
    private String DENUMIRE;
    private boolean UPD_DENUMIRE = false;
    /**
     * Date columns use java.sql.Date, which is a mutable class. The setter keeps the exact
     * reference it is given, not a copy. If the caller changes that Date object after the setter
     * call and before createNomencla, the changed value is what gets passed on.
     */
    private Date SYN_MAG_ON;
    private boolean UPD_SYN_MAG_ON = false;
    private String COD_PROD2;
    private boolean UPD_COD_PROD2 = false;
    private boolean FDISCOUNT;
    private boolean UPD_FDISCOUNT = false;
    private String COD_GEST;
    private boolean UPD_COD_GEST = false;
    private BigDecimal DISCVAL;
    private boolean UPD_DISCVAL = false;
    private BigDecimal SARE;
    private boolean UPD_SARE = false;
    private boolean NEFRACT;
    private boolean UPD_NEFRACT = false;
    private BigDecimal ZAHARURI;
    private boolean UPD_ZAHARURI = false;
    /**
     * COD_GRUPA, COD_GRUPA2 and COD_GRUPA3 are three separate pairs with no shared logic. Setting
     * one neither fills nor clears the others. For example, setCOD_GRUPA("G") alone leaves
     * COD_GRUPA2 and COD_GRUPA3 null with false flags.
     */
    private String COD_GRUPA;
    private boolean UPD_COD_GRUPA = false;
    private BigDecimal GLUCIDE;
    private boolean UPD_GLUCIDE = false;
    private BigDecimal STICLA_P;
    private boolean UPD_STICLA_P = false;
    private boolean CU_GEN_CDB;
    private boolean UPD_CU_GEN_CDB = false;
    private BigDecimal NRAMBAL;
    private boolean UPD_NRAMBAL = false;
    private BigDecimal STICLA_S;
    private boolean UPD_STICLA_S = false;
    private BigDecimal STICLA_T;
    private boolean UPD_STICLA_T = false;
    private BigDecimal GREUTATE;
    private boolean UPD_GREUTATE = false;
    private String COD_PRODUS;
    private boolean UPD_COD_PRODUS = false;
    private BigDecimal CULOARE;
    private boolean UPD_CULOARE = false;
    private BigDecimal TIP_RETURO;
    private boolean UPD_TIP_RETURO = false;
    private BigDecimal CANT_MINIM;
    private boolean UPD_CANT_MINIM = false;
    private BigDecimal INALTIME;
    private boolean UPD_INALTIME = false;
    private BigDecimal PLASTIC_T;
    private boolean UPD_PLASTIC_T = false;
    private BigDecimal PLASTIC_S;
    private boolean UPD_PLASTIC_S = false;
    private BigDecimal PLASTIC_P;
    private boolean UPD_PLASTIC_P = false;
    private BigDecimal K_TVA;
    private boolean UPD_K_TVA = false;
    private BigDecimal NR_RETURO;
    private boolean UPD_NR_RETURO = false;
    /**
     * slstamp is declared far from SYN_MAG_ON and slactstamp but behaves the same way. It is a
     * Date reference plus a flag, null and false until its setter runs.
     */
    private Date slstamp;
    private boolean UPD_slstamp = false;
    private BigDecimal IDNATURA;
    private boolean UPD_IDNATURA = false;
    private BigDecimal SUPRAFATA;
    private boolean UPD_SUPRAFATA = false;
    /**
     * PRET_VAN and the columns PRET_VAN2 through PRET_VAN5 are scattered through the declaration
     * order rather than grouped. createNomencla follows that same scattered order. When checking
     * its argument list against the Nomencla constructor, go by position in this field list, not
     * by name or numbering.
     */
    private BigDecimal PRET_VAN;
    private boolean UPD_PRET_VAN = false;
    private String ID_CAT_EX;
    private boolean UPD_ID_CAT_EX = false;
    private BigDecimal PRET_VAL;
    private boolean UPD_PRET_VAL = false;
    private String CODAMBAL;
    private boolean UPD_CODAMBAL = false;
    private boolean GARANTIEFU;
    private boolean UPD_GARANTIEFU = false;
    private BigDecimal CAN_PREPAY;
    private boolean UPD_CAN_PREPAY = false;
    private String LOCATIE;
    private boolean UPD_LOCATIE = false;
    private String COD;
    private boolean UPD_COD = false;
    private String OBSERVATII;
    private boolean UPD_OBSERVATII = false;
    private boolean FARA_BONF;
    private boolean UPD_FARA_BONF = false;
    private boolean TAX_INVERS;
    private boolean UPD_TAX_INVERS = false;
    private String COD_FURNIZ;
    private boolean UPD_COD_FURNIZ = false;
    private String STANDARD;
    private boolean UPD_STANDARD = false;
    private boolean CANTITATE2;
    private boolean UPD_CANTITATE2 = false;
    private String DEN_CAT_EX;
    private boolean UPD_DEN_CAT_EX = false;
    private boolean BON_NOME;
    private boolean UPD_BON_NOME = false;
    private BigDecimal ACIZI;
    private boolean UPD_ACIZI = false;
    private String ADRLITERA;
    private boolean UPD_ADRLITERA = false;
    private BigDecimal VOLUM;
    private boolean UPD_VOLUM = false;
    private String CONT_CONTA;
    private boolean UPD_CONT_CONTA = false;
    private boolean INACTIV;
    private boolean UPD_INACTIV = false;
    private BigDecimal CALORII;
    private boolean UPD_CALORII = false;
    private String COD_GRUPA2;
    private boolean UPD_COD_GRUPA2 = false;
    private BigDecimal NRAMBAL2;
    private boolean UPD_NRAMBAL2 = false;
    private boolean FBON_NOME;
    private boolean UPD_FBON_NOME = false;
    private boolean CUEXPIRARE;
    private boolean UPD_CUEXPIRARE = false;
    private String COD_GRUPA3;
    private boolean UPD_COD_GRUPA3 = false;
    private BigDecimal NRAMBAL3;
    private boolean UPD_NRAMBAL3 = false;
    private boolean VANZ_ZERO;
    private boolean UPD_VANZ_ZERO = false;
    private String TIP;
    private boolean UPD_TIP = false;
    private String VALUTA_REF;
    private boolean UPD_VALUTA_REF = false;
    private Date slactstamp;
    private boolean UPD_slactstamp = false;
    private String TXVERDE_PR;
    private boolean UPD_TXVERDE_PR = false;
    private String PROCEDURA;
    private boolean UPD_PROCEDURA = false;
    private String IDTARA;
    private boolean UPD_IDTARA = false;
    private String COD_VAMAL;
    private boolean UPD_COD_VAMAL = false;
    private boolean SELECTAT;
    private boolean UPD_SELECTAT = false;
    private String COD_ACTIVI;
    private boolean UPD_COD_ACTIVI = false;
    private boolean GRUPACUCOD;
    private boolean UPD_GRUPACUCOD = false;
    private boolean FSINC_PRET;
    private boolean UPD_FSINC_PRET = false;
    private BigDecimal LEMN_P;
    private boolean UPD_LEMN_P = false;
    private BigDecimal LUNGIME;
    private boolean UPD_LUNGIME = false;
    private BigDecimal PROC_VAMA;
    private boolean UPD_PROC_VAMA = false;
    private BigDecimal GARANTIEPF;
    private boolean UPD_GARANTIEPF = false;
    private BigDecimal LEMN_S;
    private boolean UPD_LEMN_S = false;
    private String DEN_EXTERN;
    private boolean UPD_DEN_EXTERN = false;
    private BigDecimal LEMN_T;
    private boolean UPD_LEMN_T = false;
    private BigDecimal ALUMINIU_T;
    private boolean UPD_ALUMINIU_T = false;
    private BigDecimal ALUMINIU_S;
    private boolean UPD_ALUMINIU_S = false;
    private BigDecimal OTEL_P;
    private boolean UPD_OTEL_P = false;
    private BigDecimal PET_T;
    private boolean UPD_PET_T = false;
    private BigDecimal PRET_VAN3;
    private boolean UPD_PRET_VAN3 = false;
    private BigDecimal PET_S;
    private boolean UPD_PET_S = false;
    private boolean STOC_INFIN;
    private boolean UPD_STOC_INFIN = false;
    private BigDecimal ACCIZA;
    private boolean UPD_ACCIZA = false;
    private BigDecimal PRET_VAN4;
    private boolean UPD_PRET_VAN4 = false;
    private BigDecimal TAXA_VERDE;
    private boolean UPD_TAXA_VERDE = false;
    private BigDecimal PRET_VAN2;
    private boolean UPD_PRET_VAN2 = false;
    private BigDecimal PET_P;
    private boolean UPD_PET_P = false;
    private String UM;
    private boolean UPD_UM = false;
    private String IDPRODUS;
    private boolean UPD_IDPRODUS = false;
    private String UM3;
    private boolean UPD_UM3 = false;
    private String UM2;
    private boolean UPD_UM2 = false;
    private boolean PROD_ASOC;
    private boolean UPD_PROD_ASOC = false;
    private BigDecimal ALUMINIU_P;
    private boolean UPD_ALUMINIU_P = false;
    /**
     * This is the second int column. As with slid, its default 0 and an explicit 0 differ only in
     * UPD_slstatus, which createNomencla passes right after it.
     */
    private int slstatus;
    private boolean UPD_slstatus = false;
    private BigDecimal PROCENT1;
    private boolean UPD_PROCENT1 = false;
    private String COD_PARINT;
    private boolean UPD_COD_PARINT = false;
    private BigDecimal PROCENT2;
    private boolean UPD_PROCENT2 = false;
    private BigDecimal INALTIME_S;
    private boolean UPD_INALTIME_S = false;
    private boolean BLOCAT;
    private boolean UPD_BLOCAT = false;
    private BigDecimal PROCENT3;
    private boolean UPD_PROCENT3 = false;
    private BigDecimal INALTIME_T;
    private boolean UPD_INALTIME_T = false;
    /**
     * No code here links COEF_UM2 to UM2 or COEF_UM3 to UM3. Each is stored and passed on
     * independently, so setting a coefficient without its matching unit, or the reverse, is
     * accepted as is.
     */
    private BigDecimal COEF_UM2;
    private boolean UPD_COEF_UM2 = false;
    private BigDecimal LATIME;
    private boolean UPD_LATIME = false;
    private BigDecimal COEF_UM3;
    private boolean UPD_COEF_UM3 = false;
    private BigDecimal GREUTATE2;
    private boolean UPD_GREUTATE2 = false;
    private BigDecimal PRET_VAN5;
    private boolean UPD_PRET_VAN5 = false;
    private BigDecimal GRASIMI;
    private boolean UPD_GRASIMI = false;
    private BigDecimal PROC_DISCO;
    private boolean UPD_PROC_DISCO = false;
    private boolean COTA2;
    private boolean UPD_COTA2 = false;
    private boolean COTA1;
    private boolean UPD_COTA1 = false;
    private BigDecimal PRAG_STOC;
    private boolean UPD_PRAG_STOC = false;
    private BigDecimal OTEL_T;
    private boolean UPD_OTEL_T = false;
    private BigDecimal OTEL_S;
    private boolean UPD_OTEL_S = false;
    private boolean PREP_STOC;
    private boolean UPD_PREP_STOC = false;
    private String ADRCIFRA;
    private boolean UPD_ADRCIFRA = false;
    private BigDecimal CANTPROD;
    private boolean UPD_CANTPROD = false;
    private String CODAMBAL2;
    private boolean UPD_CODAMBAL2 = false;
    private String CODAMBAL3;
    private boolean UPD_CODAMBAL3 = false;
    private BigDecimal INALTIME_P;
    private boolean UPD_INALTIME_P = false;
    private String EXTIMG;
    private boolean UPD_EXTIMG = false;
    private BigDecimal STOC_MAX;
    private boolean UPD_STOC_MAX = false;
    private BigDecimal PRET_REF;
    private boolean UPD_PRET_REF = false;
    private BigDecimal PUV_FURNIZ;
    private boolean UPD_PUV_FURNIZ = false;
    private BigDecimal POZ_AFIS;
    private boolean UPD_POZ_AFIS = false;
    private String ID_EXTERN;
    private boolean UPD_ID_EXTERN = false;
    private BigDecimal NR_MAX_ING;
    private boolean UPD_NR_MAX_ING = false;
    private BigDecimal COLETE;
    private boolean UPD_COLETE = false;
    private boolean AFIS_MON;
    private boolean UPD_AFIS_MON = false;
    /**
     * No check compares STOC_MIN with STOC_MAX or PRAG_STOC. A caller can set a minimum larger
     * than the maximum, or a negative value, and the builder passes both on unchanged.
     */
    private BigDecimal STOC_MIN;
    private boolean UPD_STOC_MIN = false;
    private boolean FSINC;
    private boolean UPD_FSINC = false;
    private BigDecimal PROC_ADAOS;
    private boolean UPD_PROC_ADAOS = false;
    private String COD_CPV;
    private boolean UPD_COD_CPV = false;
    private boolean ALERGENI;
    private boolean UPD_ALERGENI = false;
    private BigDecimal LATIME_S;
    private boolean UPD_LATIME_S = false;
    private boolean E_PARINTE;
    private boolean UPD_E_PARINTE = false;
    private BigDecimal LATIME_T;
    private boolean UPD_LATIME_T = false;
    private String ADRUN;
    private boolean UPD_ADRUN = false;
    private BigDecimal LATIME_P;
    private boolean UPD_LATIME_P = false;
    private BigDecimal TARIE;
    private boolean UPD_TARIE = false;
    private String COD_CLASA;
    private boolean UPD_COD_CLASA = false;
    private BigDecimal GARANTIE;
    private boolean UPD_GARANTIE = false;
    private BigDecimal PU_FURNIZ;
    private boolean UPD_PU_FURNIZ = false;
    private String DEN_ALTERN;
    private boolean UPD_DEN_ALTERN = false;
    private BigDecimal PROTEINE;
    private boolean UPD_PROTEINE = false;
    private BigDecimal COORDX;
    private boolean UPD_COORDX = false;
    private boolean PROD_FINIT;
    private boolean UPD_PROD_FINIT = false;
    private boolean FSINC_STOC;
    private boolean UPD_FSINC_STOC = false;
    private BigDecimal PRET_RE3;
    private boolean UPD_PRET_RE3 = false;
    private boolean TAXA_ORARA;
    private boolean UPD_TAXA_ORARA = false;
    private BigDecimal PRET_RE2;
    private boolean UPD_PRET_RE2 = false;
    private String IMAGINE;
    private boolean UPD_IMAGINE = false;
    private BigDecimal IDACCES;
    private boolean UPD_IDACCES = false;
    private BigDecimal COORDY;
    private boolean UPD_COORDY = false;
    private BigDecimal LUNGIME_S;
    private boolean UPD_LUNGIME_S = false;
    private BigDecimal LUNGIME_P;
    private boolean UPD_LUNGIME_P = false;
    private BigDecimal LUNGIME_T;
    private boolean UPD_LUNGIME_T = false;
    /**
     * CHK_E1 through CHK_E5 are five independent boolean pairs with no shared logic. For example,
     * setCHK_E3(true) produces CHK_E3 true with its flag true, and leaves the other four false
     * with false flags.
     */
    private boolean CHK_E1;
    private boolean UPD_CHK_E1 = false;
    private boolean CHK_E2;
    private boolean UPD_CHK_E2 = false;
    private boolean CHK_E3;
    private boolean UPD_CHK_E3 = false;
    private boolean CHK_E4;
    private boolean UPD_CHK_E4 = false;
    private boolean CHK_E5;
    /**
     * This is the last pair. It also supplies the last two arguments of createNomencla, which ends
     * with CHK_E5 followed by UPD_CHK_E5.
     */
    private boolean UPD_CHK_E5 = false;

    /**
     * Every setter has this one-line shape: store the argument, set the matching UPD_ flag to
     * true, and return this so calls can be chained. Each setter touches only its own pair, so the
     * order of setter calls never changes the result. The only interaction between two calls is on
     * the same column, where the later value replaces the earlier one.
     */
    public NomenclaBuilder setCANTARIBIL(boolean value){CANTARIBIL = value; UPD_CANTARIBIL = true; return this;}
    /**
     * The returned reference is this same builder, not a copy. Keeping it in a variable and
     * chaining more setters from it later keeps changing the one shared state that createNomencla
     * will read.
     */
    public NomenclaBuilder setCARTON_T(BigDecimal value){CARTON_T = value; UPD_CARTON_T = true; return this;}
    public NomenclaBuilder setE_PR_ECHIV(boolean value){E_PR_ECHIV = value; UPD_E_PR_ECHIV = true; return this;}
    /**
     * With repeated calls, setslid(5).setslid(7) leaves slid at 7 and UPD_slid true. Nothing
     * records that 5 was ever set, and no setter returns the previous value.
     */
    public NomenclaBuilder setslid(int value){slid = value; UPD_slid = true; return this;}
    public NomenclaBuilder setADRCLASA(String value){ADRCLASA = value; UPD_ADRCLASA = true; return this;}
    public NomenclaBuilder setDIVERS(boolean value){DIVERS = value; UPD_DIVERS = true; return this;}
    public NomenclaBuilder setCARTON_P(BigDecimal value){CARTON_P = value; UPD_CARTON_P = true; return this;}
    public NomenclaBuilder setCARTON_S(BigDecimal value){CARTON_S = value; UPD_CARTON_S = true; return this;}
    public NomenclaBuilder setEAMBALAJ(boolean value){EAMBALAJ = value; UPD_EAMBALAJ = true; return this;}
    public NomenclaBuilder setFAVORIT(boolean value){FAVORIT = value; UPD_FAVORIT = true; return this;}
    public NomenclaBuilder setPROD_FMULT(boolean value){PROD_FMULT = value; UPD_PROD_FMULT = true; return this;}
    public NomenclaBuilder setDOAR_HAPPH(boolean value){DOAR_HAPPH = value; UPD_DOAR_HAPPH = true; return this;}
    public NomenclaBuilder setVALABIL(BigDecimal value){VALABIL = value; UPD_VALABIL = true; return this;}
    public NomenclaBuilder setE_PREPAY(boolean value){E_PREPAY = value; UPD_E_PREPAY = true; return this;}
    public NomenclaBuilder setFARA_CR_TC(boolean value){FARA_CR_TC = value; UPD_FARA_CR_TC = true; return this;}
    public NomenclaBuilder setRETETA_VAR(boolean value){RETETA_VAR = value; UPD_RETETA_VAR = true; return this;}
    /**
     * Passing null still marks the column as supplied. setDENUMIRE(null) leaves DENUMIRE null but
     * switches UPD_DENUMIRE to true. A caller that wants a column left unmarked must skip its
     * setter rather than pass null.
     */
    public NomenclaBuilder setDENUMIRE(String value){DENUMIRE = value; UPD_DENUMIRE = true; return this;}
    /**
     * Because only the reference is stored, two builders given the same Date object share it. A
     * change to that object shows up in both at their next createNomencla.
     */
    public NomenclaBuilder setSYN_MAG_ON(Date value){SYN_MAG_ON = value; UPD_SYN_MAG_ON = true; return this;}
    public NomenclaBuilder setCOD_PROD2(String value){COD_PROD2 = value; UPD_COD_PROD2 = true; return this;}
    public NomenclaBuilder setFDISCOUNT(boolean value){FDISCOUNT = value; UPD_FDISCOUNT = true; return this;}
    public NomenclaBuilder setCOD_GEST(String value){COD_GEST = value; UPD_COD_GEST = true; return this;}
    public NomenclaBuilder setDISCVAL(BigDecimal value){DISCVAL = value; UPD_DISCVAL = true; return this;}
    public NomenclaBuilder setSARE(BigDecimal value){SARE = value; UPD_SARE = true; return this;}
    public NomenclaBuilder setNEFRACT(boolean value){NEFRACT = value; UPD_NEFRACT = true; return this;}
    public NomenclaBuilder setZAHARURI(BigDecimal value){ZAHARURI = value; UPD_ZAHARURI = true; return this;}
    public NomenclaBuilder setCOD_GRUPA(String value){COD_GRUPA = value; UPD_COD_GRUPA = true; return this;}
    public NomenclaBuilder setGLUCIDE(BigDecimal value){GLUCIDE = value; UPD_GLUCIDE = true; return this;}
    public NomenclaBuilder setSTICLA_P(BigDecimal value){STICLA_P = value; UPD_STICLA_P = true; return this;}
    public NomenclaBuilder setCU_GEN_CDB(boolean value){CU_GEN_CDB = value; UPD_CU_GEN_CDB = true; return this;}
    public NomenclaBuilder setNRAMBAL(BigDecimal value){NRAMBAL = value; UPD_NRAMBAL = true; return this;}
    public NomenclaBuilder setSTICLA_S(BigDecimal value){STICLA_S = value; UPD_STICLA_S = true; return this;}
    public NomenclaBuilder setSTICLA_T(BigDecimal value){STICLA_T = value; UPD_STICLA_T = true; return this;}
    public NomenclaBuilder setGREUTATE(BigDecimal value){GREUTATE = value; UPD_GREUTATE = true; return this;}
    public NomenclaBuilder setCOD_PRODUS(String value){COD_PRODUS = value; UPD_COD_PRODUS = true; return this;}
    public NomenclaBuilder setCULOARE(BigDecimal value){CULOARE = value; UPD_CULOARE = true; return this;}
    public NomenclaBuilder setTIP_RETURO(BigDecimal value){TIP_RETURO = value; UPD_TIP_RETURO = true; return this;}
    public NomenclaBuilder setCANT_MINIM(BigDecimal value){CANT_MINIM = value; UPD_CANT_MINIM = true; return this;}
    public NomenclaBuilder setINALTIME(BigDecimal value){INALTIME = value; UPD_INALTIME = true; return this;}
    public NomenclaBuilder setPLASTIC_T(BigDecimal value){PLASTIC_T = value; UPD_PLASTIC_T = true; return this;}
    public NomenclaBuilder setPLASTIC_S(BigDecimal value){PLASTIC_S = value; UPD_PLASTIC_S = true; return this;}
    public NomenclaBuilder setPLASTIC_P(BigDecimal value){PLASTIC_P = value; UPD_PLASTIC_P = true; return this;}
    /**
     * BigDecimal setters keep the scale of the value they receive, with no rounding or rescaling.
     * 19 and 19.00 therefore reach Nomencla as BigDecimal objects that are unequal under equals,
     * though compareTo treats them as equal.
     */
    public NomenclaBuilder setK_TVA(BigDecimal value){K_TVA = value; UPD_K_TVA = true; return this;}
    public NomenclaBuilder setNR_RETURO(BigDecimal value){NR_RETURO = value; UPD_NR_RETURO = true; return this;}
    /**
     * The slstamp setter, like every Date setter here, allows null. setslstamp(null) gives a null
     * Date with a true flag, which is different from never calling it.
     */
    public NomenclaBuilder setslstamp(Date value){slstamp = value; UPD_slstamp = true; return this;}
    public NomenclaBuilder setIDNATURA(BigDecimal value){IDNATURA = value; UPD_IDNATURA = true; return this;}
    public NomenclaBuilder setSUPRAFATA(BigDecimal value){SUPRAFATA = value; UPD_SUPRAFATA = true; return this;}
    /**
     * For example, new NomenclaBuilder().setCOD("A1").setPRET_VAN(new
     * BigDecimal("12.50")).createNomencla() passes COD "A1" and PRET_VAN 12.50, each with a true
     * flag. Every other pair is passed with its default value and a false flag.
     */
    public NomenclaBuilder setPRET_VAN(BigDecimal value){PRET_VAN = value; UPD_PRET_VAN = true; return this;}
    public NomenclaBuilder setID_CAT_EX(String value){ID_CAT_EX = value; UPD_ID_CAT_EX = true; return this;}
    public NomenclaBuilder setPRET_VAL(BigDecimal value){PRET_VAL = value; UPD_PRET_VAL = true; return this;}
    public NomenclaBuilder setCODAMBAL(String value){CODAMBAL = value; UPD_CODAMBAL = true; return this;}
    public NomenclaBuilder setGARANTIEFU(boolean value){GARANTIEFU = value; UPD_GARANTIEFU = true; return this;}
    public NomenclaBuilder setCAN_PREPAY(BigDecimal value){CAN_PREPAY = value; UPD_CAN_PREPAY = true; return this;}
    public NomenclaBuilder setLOCATIE(String value){LOCATIE = value; UPD_LOCATIE = true; return this;}
    public NomenclaBuilder setCOD(String value){COD = value; UPD_COD = true; return this;}
    public NomenclaBuilder setOBSERVATII(String value){OBSERVATII = value; UPD_OBSERVATII = true; return this;}
    public NomenclaBuilder setFARA_BONF(boolean value){FARA_BONF = value; UPD_FARA_BONF = true; return this;}
    public NomenclaBuilder setTAX_INVERS(boolean value){TAX_INVERS = value; UPD_TAX_INVERS = true; return this;}
    public NomenclaBuilder setCOD_FURNIZ(String value){COD_FURNIZ = value; UPD_COD_FURNIZ = true; return this;}
    public NomenclaBuilder setSTANDARD(String value){STANDARD = value; UPD_STANDARD = true; return this;}
    public NomenclaBuilder setCANTITATE2(boolean value){CANTITATE2 = value; UPD_CANTITATE2 = true; return this;}
    public NomenclaBuilder setDEN_CAT_EX(String value){DEN_CAT_EX = value; UPD_DEN_CAT_EX = true; return this;}
    public NomenclaBuilder setBON_NOME(boolean value){BON_NOME = value; UPD_BON_NOME = true; return this;}
    public NomenclaBuilder setACIZI(BigDecimal value){ACIZI = value; UPD_ACIZI = true; return this;}
    public NomenclaBuilder setADRLITERA(String value){ADRLITERA = value; UPD_ADRLITERA = true; return this;}
    public NomenclaBuilder setVOLUM(BigDecimal value){VOLUM = value; UPD_VOLUM = true; return this;}
    public NomenclaBuilder setCONT_CONTA(String value){CONT_CONTA = value; UPD_CONT_CONTA = true; return this;}
    public NomenclaBuilder setINACTIV(boolean value){INACTIV = value; UPD_INACTIV = true; return this;}
    public NomenclaBuilder setCALORII(BigDecimal value){CALORII = value; UPD_CALORII = true; return this;}
    public NomenclaBuilder setCOD_GRUPA2(String value){COD_GRUPA2 = value; UPD_COD_GRUPA2 = true; return this;}
    public NomenclaBuilder setNRAMBAL2(BigDecimal value){NRAMBAL2 = value; UPD_NRAMBAL2 = true; return this;}
    public NomenclaBuilder setFBON_NOME(boolean value){FBON_NOME = value; UPD_FBON_NOME = true; return this;}
    public NomenclaBuilder setCUEXPIRARE(boolean value){CUEXPIRARE = value; UPD_CUEXPIRARE = true; return this;}
    public NomenclaBuilder setCOD_GRUPA3(String value){COD_GRUPA3 = value; UPD_COD_GRUPA3 = true; return this;}
    public NomenclaBuilder setNRAMBAL3(BigDecimal value){NRAMBAL3 = value; UPD_NRAMBAL3 = true; return this;}
    public NomenclaBuilder setVANZ_ZERO(boolean value){VANZ_ZERO = value; UPD_VANZ_ZERO = true; return this;}
    public NomenclaBuilder setTIP(String value){TIP = value; UPD_TIP = true; return this;}
    public NomenclaBuilder setVALUTA_REF(String value){VALUTA_REF = value; UPD_VALUTA_REF = true; return this;}
    public NomenclaBuilder setslactstamp(Date value){slactstamp = value; UPD_slactstamp = true; return this;}
    public NomenclaBuilder setTXVERDE_PR(String value){TXVERDE_PR = value; UPD_TXVERDE_PR = true; return this;}
    public NomenclaBuilder setPROCEDURA(String value){PROCEDURA = value; UPD_PROCEDURA = true; return this;}
    public NomenclaBuilder setIDTARA(String value){IDTARA = value; UPD_IDTARA = true; return this;}
    public NomenclaBuilder setCOD_VAMAL(String value){COD_VAMAL = value; UPD_COD_VAMAL = true; return this;}
    public NomenclaBuilder setSELECTAT(boolean value){SELECTAT = value; UPD_SELECTAT = true; return this;}
    public NomenclaBuilder setCOD_ACTIVI(String value){COD_ACTIVI = value; UPD_COD_ACTIVI = true; return this;}
    public NomenclaBuilder setGRUPACUCOD(boolean value){GRUPACUCOD = value; UPD_GRUPACUCOD = true; return this;}
    public NomenclaBuilder setFSINC_PRET(boolean value){FSINC_PRET = value; UPD_FSINC_PRET = true; return this;}
    public NomenclaBuilder setLEMN_P(BigDecimal value){LEMN_P = value; UPD_LEMN_P = true; return this;}
    public NomenclaBuilder setLUNGIME(BigDecimal value){LUNGIME = value; UPD_LUNGIME = true; return this;}
    public NomenclaBuilder setPROC_VAMA(BigDecimal value){PROC_VAMA = value; UPD_PROC_VAMA = true; return this;}
    public NomenclaBuilder setGARANTIEPF(BigDecimal value){GARANTIEPF = value; UPD_GARANTIEPF = true; return this;}
    public NomenclaBuilder setLEMN_S(BigDecimal value){LEMN_S = value; UPD_LEMN_S = true; return this;}
    public NomenclaBuilder setDEN_EXTERN(String value){DEN_EXTERN = value; UPD_DEN_EXTERN = true; return this;}
    public NomenclaBuilder setLEMN_T(BigDecimal value){LEMN_T = value; UPD_LEMN_T = true; return this;}
    public NomenclaBuilder setALUMINIU_T(BigDecimal value){ALUMINIU_T = value; UPD_ALUMINIU_T = true; return this;}
    public NomenclaBuilder setALUMINIU_S(BigDecimal value){ALUMINIU_S = value; UPD_ALUMINIU_S = true; return this;}
    public NomenclaBuilder setOTEL_P(BigDecimal value){OTEL_P = value; UPD_OTEL_P = true; return this;}
    public NomenclaBuilder setPET_T(BigDecimal value){PET_T = value; UPD_PET_T = true; return this;}
    public NomenclaBuilder setPRET_VAN3(BigDecimal value){PRET_VAN3 = value; UPD_PRET_VAN3 = true; return this;}
    public NomenclaBuilder setPET_S(BigDecimal value){PET_S = value; UPD_PET_S = true; return this;}
    public NomenclaBuilder setSTOC_INFIN(boolean value){STOC_INFIN = value; UPD_STOC_INFIN = true; return this;}
    public NomenclaBuilder setACCIZA(BigDecimal value){ACCIZA = value; UPD_ACCIZA = true; return this;}
    public NomenclaBuilder setPRET_VAN4(BigDecimal value){PRET_VAN4 = value; UPD_PRET_VAN4 = true; return this;}
    public NomenclaBuilder setTAXA_VERDE(BigDecimal value){TAXA_VERDE = value; UPD_TAXA_VERDE = true; return this;}
    public NomenclaBuilder setPRET_VAN2(BigDecimal value){PRET_VAN2 = value; UPD_PRET_VAN2 = true; return this;}
    public NomenclaBuilder setPET_P(BigDecimal value){PET_P = value; UPD_PET_P = true; return this;}
    public NomenclaBuilder setUM(String value){UM = value; UPD_UM = true; return this;}
    public NomenclaBuilder setIDPRODUS(String value){IDPRODUS = value; UPD_IDPRODUS = true; return this;}
    public NomenclaBuilder setUM3(String value){UM3 = value; UPD_UM3 = true; return this;}
    public NomenclaBuilder setUM2(String value){UM2 = value; UPD_UM2 = true; return this;}
    public NomenclaBuilder setPROD_ASOC(boolean value){PROD_ASOC = value; UPD_PROD_ASOC = true; return this;}
    public NomenclaBuilder setALUMINIU_P(BigDecimal value){ALUMINIU_P = value; UPD_ALUMINIU_P = true; return this;}
    /**
     * No range check is made on the int, so negative values or Integer.MAX_VALUE are stored as
     * given. Any limit on allowed values has to be enforced by the caller or by the code that
     * reads the built Nomencla.
     */
    public NomenclaBuilder setslstatus(int value){slstatus = value; UPD_slstatus = true; return this;}
    public NomenclaBuilder setPROCENT1(BigDecimal value){PROCENT1 = value; UPD_PROCENT1 = true; return this;}
    public NomenclaBuilder setCOD_PARINT(String value){COD_PARINT = value; UPD_COD_PARINT = true; return this;}
    public NomenclaBuilder setPROCENT2(BigDecimal value){PROCENT2 = value; UPD_PROCENT2 = true; return this;}
    public NomenclaBuilder setINALTIME_S(BigDecimal value){INALTIME_S = value; UPD_INALTIME_S = true; return this;}
    public NomenclaBuilder setBLOCAT(boolean value){BLOCAT = value; UPD_BLOCAT = true; return this;}
    public NomenclaBuilder setPROCENT3(BigDecimal value){PROCENT3 = value; UPD_PROCENT3 = true; return this;}
    public NomenclaBuilder setINALTIME_T(BigDecimal value){INALTIME_T = value; UPD_INALTIME_T = true; return this;}
    public NomenclaBuilder setCOEF_UM2(BigDecimal value){COEF_UM2 = value; UPD_COEF_UM2 = true; return this;}
    public NomenclaBuilder setLATIME(BigDecimal value){LATIME = value; UPD_LATIME = true; return this;}
    public NomenclaBuilder setCOEF_UM3(BigDecimal value){COEF_UM3 = value; UPD_COEF_UM3 = true; return this;}
    public NomenclaBuilder setGREUTATE2(BigDecimal value){GREUTATE2 = value; UPD_GREUTATE2 = true; return this;}
    public NomenclaBuilder setPRET_VAN5(BigDecimal value){PRET_VAN5 = value; UPD_PRET_VAN5 = true; return this;}
    public NomenclaBuilder setGRASIMI(BigDecimal value){GRASIMI = value; UPD_GRASIMI = true; return this;}
    public NomenclaBuilder setPROC_DISCO(BigDecimal value){PROC_DISCO = value; UPD_PROC_DISCO = true; return this;}
    public NomenclaBuilder setCOTA2(boolean value){COTA2 = value; UPD_COTA2 = true; return this;}
    public NomenclaBuilder setCOTA1(boolean value){COTA1 = value; UPD_COTA1 = true; return this;}
    public NomenclaBuilder setPRAG_STOC(BigDecimal value){PRAG_STOC = value; UPD_PRAG_STOC = true; return this;}
    public NomenclaBuilder setOTEL_T(BigDecimal value){OTEL_T = value; UPD_OTEL_T = true; return this;}
    public NomenclaBuilder setOTEL_S(BigDecimal value){OTEL_S = value; UPD_OTEL_S = true; return this;}
    public NomenclaBuilder setPREP_STOC(boolean value){PREP_STOC = value; UPD_PREP_STOC = true; return this;}
    public NomenclaBuilder setADRCIFRA(String value){ADRCIFRA = value; UPD_ADRCIFRA = true; return this;}
    public NomenclaBuilder setCANTPROD(BigDecimal value){CANTPROD = value; UPD_CANTPROD = true; return this;}
    public NomenclaBuilder setCODAMBAL2(String value){CODAMBAL2 = value; UPD_CODAMBAL2 = true; return this;}
    public NomenclaBuilder setCODAMBAL3(String value){CODAMBAL3 = value; UPD_CODAMBAL3 = true; return this;}
    public NomenclaBuilder setINALTIME_P(BigDecimal value){INALTIME_P = value; UPD_INALTIME_P = true; return this;}
    public NomenclaBuilder setEXTIMG(String value){EXTIMG = value; UPD_EXTIMG = true; return this;}
    public NomenclaBuilder setSTOC_MAX(BigDecimal value){STOC_MAX = value; UPD_STOC_MAX = true; return this;}
    public NomenclaBuilder setPRET_REF(BigDecimal value){PRET_REF = value; UPD_PRET_REF = true; return this;}
    public NomenclaBuilder setPUV_FURNIZ(BigDecimal value){PUV_FURNIZ = value; UPD_PUV_FURNIZ = true; return this;}
    public NomenclaBuilder setPOZ_AFIS(BigDecimal value){POZ_AFIS = value; UPD_POZ_AFIS = true; return this;}
    public NomenclaBuilder setID_EXTERN(String value){ID_EXTERN = value; UPD_ID_EXTERN = true; return this;}
    public NomenclaBuilder setNR_MAX_ING(BigDecimal value){NR_MAX_ING = value; UPD_NR_MAX_ING = true; return this;}
    /**
     * Like every BigDecimal setter, this one does not check the sign or the magnitude of its
     * argument. A negative or zero COLETE is stored and passed on exactly as given.
     */
    public NomenclaBuilder setCOLETE(BigDecimal value){COLETE = value; UPD_COLETE = true; return this;}
    public NomenclaBuilder setAFIS_MON(boolean value){AFIS_MON = value; UPD_AFIS_MON = true; return this;}
    public NomenclaBuilder setSTOC_MIN(BigDecimal value){STOC_MIN = value; UPD_STOC_MIN = true; return this;}
    public NomenclaBuilder setFSINC(boolean value){FSINC = value; UPD_FSINC = true; return this;}
    public NomenclaBuilder setPROC_ADAOS(BigDecimal value){PROC_ADAOS = value; UPD_PROC_ADAOS = true; return this;}
    public NomenclaBuilder setCOD_CPV(String value){COD_CPV = value; UPD_COD_CPV = true; return this;}
    public NomenclaBuilder setALERGENI(boolean value){ALERGENI = value; UPD_ALERGENI = true; return this;}
    public NomenclaBuilder setLATIME_S(BigDecimal value){LATIME_S = value; UPD_LATIME_S = true; return this;}
    public NomenclaBuilder setE_PARINTE(boolean value){E_PARINTE = value; UPD_E_PARINTE = true; return this;}
    public NomenclaBuilder setLATIME_T(BigDecimal value){LATIME_T = value; UPD_LATIME_T = true; return this;}
    public NomenclaBuilder setADRUN(String value){ADRUN = value; UPD_ADRUN = true; return this;}
    public NomenclaBuilder setLATIME_P(BigDecimal value){LATIME_P = value; UPD_LATIME_P = true; return this;}
    public NomenclaBuilder setTARIE(BigDecimal value){TARIE = value; UPD_TARIE = true; return this;}
    public NomenclaBuilder setCOD_CLASA(String value){COD_CLASA = value; UPD_COD_CLASA = true; return this;}
    public NomenclaBuilder setGARANTIE(BigDecimal value){GARANTIE = value; UPD_GARANTIE = true; return this;}
    public NomenclaBuilder setPU_FURNIZ(BigDecimal value){PU_FURNIZ = value; UPD_PU_FURNIZ = true; return this;}
    public NomenclaBuilder setDEN_ALTERN(String value){DEN_ALTERN = value; UPD_DEN_ALTERN = true; return this;}
    public NomenclaBuilder setPROTEINE(BigDecimal value){PROTEINE = value; UPD_PROTEINE = true; return this;}
    public NomenclaBuilder setCOORDX(BigDecimal value){COORDX = value; UPD_COORDX = true; return this;}
    public NomenclaBuilder setPROD_FINIT(boolean value){PROD_FINIT = value; UPD_PROD_FINIT = true; return this;}
    public NomenclaBuilder setFSINC_STOC(boolean value){FSINC_STOC = value; UPD_FSINC_STOC = true; return this;}
    public NomenclaBuilder setPRET_RE3(BigDecimal value){PRET_RE3 = value; UPD_PRET_RE3 = true; return this;}
    public NomenclaBuilder setTAXA_ORARA(boolean value){TAXA_ORARA = value; UPD_TAXA_ORARA = true; return this;}
    public NomenclaBuilder setPRET_RE2(BigDecimal value){PRET_RE2 = value; UPD_PRET_RE2 = true; return this;}
    public NomenclaBuilder setIMAGINE(String value){IMAGINE = value; UPD_IMAGINE = true; return this;}
    public NomenclaBuilder setIDACCES(BigDecimal value){IDACCES = value; UPD_IDACCES = true; return this;}
    public NomenclaBuilder setCOORDY(BigDecimal value){COORDY = value; UPD_COORDY = true; return this;}
    public NomenclaBuilder setLUNGIME_S(BigDecimal value){LUNGIME_S = value; UPD_LUNGIME_S = true; return this;}
    public NomenclaBuilder setLUNGIME_P(BigDecimal value){LUNGIME_P = value; UPD_LUNGIME_P = true; return this;}
    public NomenclaBuilder setLUNGIME_T(BigDecimal value){LUNGIME_T = value; UPD_LUNGIME_T = true; return this;}
    public NomenclaBuilder setCHK_E1(boolean value){CHK_E1 = value; UPD_CHK_E1 = true; return this;}
    public NomenclaBuilder setCHK_E2(boolean value){CHK_E2 = value; UPD_CHK_E2 = true; return this;}
    public NomenclaBuilder setCHK_E3(boolean value){CHK_E3 = value; UPD_CHK_E3 = true; return this;}
    public NomenclaBuilder setCHK_E4(boolean value){CHK_E4 = value; UPD_CHK_E4 = true; return this;}
    /**
     * This is the last setter. createNomencla can be called at any point, even with no setter
     * called at all, in which case every flag it passes is false.
     */
    public NomenclaBuilder setCHK_E5(boolean value){CHK_E5 = value; UPD_CHK_E5 = true; return this;}

    /**
     * Builds the result by passing all 179 value and flag pairs to the Nomencla constructor as 358
     * positional arguments, in field declaration order. Most neighbouring arguments share a type,
     * such as a boolean value next to a boolean flag. Swapping two entries therefore still
     * compiles but silently mislabels columns. The builder is not reset, so calling this twice
     * with no setters between passes identical values and flags both times. Setter calls made
     * afterwards affect only later builds.
     */
    public Nomencla createNomencla(){return new Nomencla(CANTARIBIL,UPD_CANTARIBIL,CARTON_T,UPD_CARTON_T,E_PR_ECHIV,UPD_E_PR_ECHIV,slid,UPD_slid,ADRCLASA,UPD_ADRCLASA,DIVERS,UPD_DIVERS,CARTON_P,UPD_CARTON_P,CARTON_S,UPD_CARTON_S,EAMBALAJ,UPD_EAMBALAJ,FAVORIT,UPD_FAVORIT,PROD_FMULT,UPD_PROD_FMULT,DOAR_HAPPH,UPD_DOAR_HAPPH,VALABIL,UPD_VALABIL,E_PREPAY,UPD_E_PREPAY,FARA_CR_TC,UPD_FARA_CR_TC,RETETA_VAR,UPD_RETETA_VAR,DENUMIRE,UPD_DENUMIRE,SYN_MAG_ON,UPD_SYN_MAG_ON,COD_PROD2,UPD_COD_PROD2,FDISCOUNT,UPD_FDISCOUNT,COD_GEST,UPD_COD_GEST,DISCVAL,UPD_DISCVAL,SARE,UPD_SARE,NEFRACT,UPD_NEFRACT,ZAHARURI,UPD_ZAHARURI,COD_GRUPA,UPD_COD_GRUPA,GLUCIDE,UPD_GLUCIDE,STICLA_P,UPD_STICLA_P,CU_GEN_CDB,UPD_CU_GEN_CDB,NRAMBAL,UPD_NRAMBAL,STICLA_S,UPD_STICLA_S,STICLA_T,UPD_STICLA_T,GREUTATE,UPD_GREUTATE,COD_PRODUS,UPD_COD_PRODUS,CULOARE,UPD_CULOARE,TIP_RETURO,UPD_TIP_RETURO,CANT_MINIM,UPD_CANT_MINIM,INALTIME,UPD_INALTIME,PLASTIC_T,UPD_PLASTIC_T,PLASTIC_S,UPD_PLASTIC_S,PLASTIC_P,UPD_PLASTIC_P,K_TVA,UPD_K_TVA,NR_RETURO,UPD_NR_RETURO,slstamp,UPD_slstamp,IDNATURA,UPD_IDNATURA,SUPRAFATA,UPD_SUPRAFATA,PRET_VAN,UPD_PRET_VAN,ID_CAT_EX,UPD_ID_CAT_EX,PRET_VAL,UPD_PRET_VAL,CODAMBAL,UPD_CODAMBAL,GARANTIEFU,UPD_GARANTIEFU,CAN_PREPAY,UPD_CAN_PREPAY,LOCATIE,UPD_LOCATIE,COD,UPD_COD,OBSERVATII,UPD_OBSERVATII,FARA_BONF,UPD_FARA_BONF,TAX_INVERS,UPD_TAX_INVERS,COD_FURNIZ,UPD_COD_FURNIZ,STANDARD,UPD_STANDARD,CANTITATE2,UPD_CANTITATE2,DEN_CAT_EX,UPD_DEN_CAT_EX,BON_NOME,UPD_BON_NOME,ACIZI,UPD_ACIZI,ADRLITERA,UPD_ADRLITERA,VOLUM,UPD_VOLUM,CONT_CONTA,UPD_CONT_CONTA,INACTIV,UPD_INACTIV,CALORII,UPD_CALORII,COD_GRUPA2,UPD_COD_GRUPA2,NRAMBAL2,UPD_NRAMBAL2,FBON_NOME,UPD_FBON_NOME,CUEXPIRARE,UPD_CUEXPIRARE,COD_GRUPA3,UPD_COD_GRUPA3,NRAMBAL3,UPD_NRAMBAL3,VANZ_ZERO,UPD_VANZ_ZERO,TIP,UPD_TIP,VALUTA_REF,UPD_VALUTA_REF,slactstamp,UPD_slactstamp,TXVERDE_PR,UPD_TXVERDE_PR,PROCEDURA,UPD_PROCEDURA,IDTARA,UPD_IDTARA,COD_VAMAL,UPD_COD_VAMAL,SELECTAT,UPD_SELECTAT,COD_ACTIVI,UPD_COD_ACTIVI,GRUPACUCOD,UPD_GRUPACUCOD,FSINC_PRET,UPD_FSINC_PRET,LEMN_P,UPD_LEMN_P,LUNGIME,UPD_LUNGIME,PROC_VAMA,UPD_PROC_VAMA,GARANTIEPF,UPD_GARANTIEPF,LEMN_S,UPD_LEMN_S,DEN_EXTERN,UPD_DEN_EXTERN,LEMN_T,UPD_LEMN_T,ALUMINIU_T,UPD_ALUMINIU_T,ALUMINIU_S,UPD_ALUMINIU_S,OTEL_P,UPD_OTEL_P,PET_T,UPD_PET_T,PRET_VAN3,UPD_PRET_VAN3,PET_S,UPD_PET_S,STOC_INFIN,UPD_STOC_INFIN,ACCIZA,UPD_ACCIZA,PRET_VAN4,UPD_PRET_VAN4,TAXA_VERDE,UPD_TAXA_VERDE,PRET_VAN2,UPD_PRET_VAN2,PET_P,UPD_PET_P,UM,UPD_UM,IDPRODUS,UPD_IDPRODUS,UM3,UPD_UM3,UM2,UPD_UM2,PROD_ASOC,UPD_PROD_ASOC,ALUMINIU_P,UPD_ALUMINIU_P,slstatus,UPD_slstatus,PROCENT1,UPD_PROCENT1,COD_PARINT,UPD_COD_PARINT,PROCENT2,UPD_PROCENT2,INALTIME_S,UPD_INALTIME_S,BLOCAT,UPD_BLOCAT,PROCENT3,UPD_PROCENT3,INALTIME_T,UPD_INALTIME_T,COEF_UM2,UPD_COEF_UM2,LATIME,UPD_LATIME,COEF_UM3,UPD_COEF_UM3,GREUTATE2,UPD_GREUTATE2,PRET_VAN5,UPD_PRET_VAN5,GRASIMI,UPD_GRASIMI,PROC_DISCO,UPD_PROC_DISCO,COTA2,UPD_COTA2,COTA1,UPD_COTA1,PRAG_STOC,UPD_PRAG_STOC,OTEL_T,UPD_OTEL_T,OTEL_S,UPD_OTEL_S,PREP_STOC,UPD_PREP_STOC,ADRCIFRA,UPD_ADRCIFRA,CANTPROD,UPD_CANTPROD,CODAMBAL2,UPD_CODAMBAL2,CODAMBAL3,UPD_CODAMBAL3,INALTIME_P,UPD_INALTIME_P,EXTIMG,UPD_EXTIMG,STOC_MAX,UPD_STOC_MAX,PRET_REF,UPD_PRET_REF,PUV_FURNIZ,UPD_PUV_FURNIZ,POZ_AFIS,UPD_POZ_AFIS,ID_EXTERN,UPD_ID_EXTERN,NR_MAX_ING,UPD_NR_MAX_ING,COLETE,UPD_COLETE,AFIS_MON,UPD_AFIS_MON,STOC_MIN,UPD_STOC_MIN,FSINC,UPD_FSINC,PROC_ADAOS,UPD_PROC_ADAOS,COD_CPV,UPD_COD_CPV,ALERGENI,UPD_ALERGENI,LATIME_S,UPD_LATIME_S,E_PARINTE,UPD_E_PARINTE,LATIME_T,UPD_LATIME_T,ADRUN,UPD_ADRUN,LATIME_P,UPD_LATIME_P,TARIE,UPD_TARIE,COD_CLASA,UPD_COD_CLASA,GARANTIE,UPD_GARANTIE,PU_FURNIZ,UPD_PU_FURNIZ,DEN_ALTERN,UPD_DEN_ALTERN,PROTEINE,UPD_PROTEINE,COORDX,UPD_COORDX,PROD_FINIT,UPD_PROD_FINIT,FSINC_STOC,UPD_FSINC_STOC,PRET_RE3,UPD_PRET_RE3,TAXA_ORARA,UPD_TAXA_ORARA,PRET_RE2,UPD_PRET_RE2,IMAGINE,UPD_IMAGINE,IDACCES,UPD_IDACCES,COORDY,UPD_COORDY,LUNGIME_S,UPD_LUNGIME_S,LUNGIME_P,UPD_LUNGIME_P,LUNGIME_T,UPD_LUNGIME_T,CHK_E1,UPD_CHK_E1,CHK_E2,UPD_CHK_E2,CHK_E3,UPD_CHK_E3,CHK_E4,UPD_CHK_E4,CHK_E5,UPD_CHK_E5);}
}
