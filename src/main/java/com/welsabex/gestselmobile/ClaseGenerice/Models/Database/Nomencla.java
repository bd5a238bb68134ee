package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/**
 * Holds one Nomencla record as column values, each followed by a matching UPD_ flag. The only
 * constructor fills both from one flat positional list of value/flag pairs: 179 pairs, 358
 * arguments in all. Any change to field order here changes what every existing caller's arguments
 * mean.
 */
public class Nomencla implements Serializable {

    //FIELD_i__CANTARIBIL
    public boolean UPD_CANTARIBIL;

    //FIELD_i__CARTON_T
    public boolean UPD_CARTON_T;

    //FIELD_i__E_PR_ECHIV
    public boolean UPD_E_PR_ECHIV;

    //FIELD_i__slid
    public boolean UPD_slid;

    //FIELD_i__ADRCLASA
    public boolean UPD_ADRCLASA;

    //FIELD_i__DIVERS
    public boolean UPD_DIVERS;

    //FIELD_i__CARTON_P
    public boolean UPD_CARTON_P;

    //FIELD_i__CARTON_S
    public boolean UPD_CARTON_S;

    //FIELD_i__EAMBALAJ
    public boolean UPD_EAMBALAJ;

    //FIELD_i__FAVORIT
    public boolean UPD_FAVORIT;

    //FIELD_i__PROD_FMULT
    public boolean UPD_PROD_FMULT;

    //FIELD_i__DOAR_HAPPH
    public boolean UPD_DOAR_HAPPH;

    //FIELD_i__VALABIL
    public boolean UPD_VALABIL;

    //FIELD_i__E_PREPAY
    public boolean UPD_E_PREPAY;

    //FIELD_i__FARA_CR_TC
    public boolean UPD_FARA_CR_TC;

    //FIELD_i__RETETA_VAR
    public boolean UPD_RETETA_VAR;

    //FIELD_i__DENUMIRE
    public boolean UPD_DENUMIRE;

    //FIELD_i__SYN_MAG_ON
    public boolean UPD_SYN_MAG_ON;

    //FIELD_i__COD_PROD2
    public boolean UPD_COD_PROD2;

    //FIELD_i__FDISCOUNT
    public boolean UPD_FDISCOUNT;

    //FIELD_i__COD_GEST
    public boolean UPD_COD_GEST;

    //FIELD_i__DISCVAL
    public boolean UPD_DISCVAL;

    //FIELD_i__SARE
    public boolean UPD_SARE;

    //FIELD_i__NEFRACT
    public boolean UPD_NEFRACT;

    //FIELD_i__ZAHARURI
    public boolean UPD_ZAHARURI;

    //FIELD_i__COD_GRUPA
    public boolean UPD_COD_GRUPA;

    //FIELD_i__GLUCIDE
    public boolean UPD_GLUCIDE;

    //FIELD_i__STICLA_P
    public boolean UPD_STICLA_P;

    //FIELD_i__CU_GEN_CDB
    public boolean UPD_CU_GEN_CDB;

    //FIELD_i__NRAMBAL
    public boolean UPD_NRAMBAL;

    //FIELD_i__STICLA_S
    public boolean UPD_STICLA_S;

    //FIELD_i__STICLA_T
    public boolean UPD_STICLA_T;

    //FIELD_i__GREUTATE
    public boolean UPD_GREUTATE;

    //FIELD_i__COD_PRODUS
    public boolean UPD_COD_PRODUS;

    //FIELD_i__CULOARE
    public boolean UPD_CULOARE;

    //FIELD_i__TIP_RETURO
    public boolean UPD_TIP_RETURO;

    //FIELD_i__CANT_MINIM
    public boolean UPD_CANT_MINIM;

    //FIELD_i__INALTIME
    public boolean UPD_INALTIME;

    //FIELD_i__PLASTIC_T
    public boolean UPD_PLASTIC_T;

    //FIELD_i__PLASTIC_S
    public boolean UPD_PLASTIC_S;

    //FIELD_i__PLASTIC_P
    public boolean UPD_PLASTIC_P;

    //FIELD_i__K_TVA
    public boolean UPD_K_TVA;

    //FIELD_i__NR_RETURO
    public boolean UPD_NR_RETURO;

    //FIELD_i__slstamp
    public boolean UPD_slstamp;

    //FIELD_i__IDNATURA
    public boolean UPD_IDNATURA;

    //FIELD_i__SUPRAFATA
    public boolean UPD_SUPRAFATA;

    //FIELD_i__PRET_VAN
    public boolean UPD_PRET_VAN;

    //FIELD_i__ID_CAT_EX
    public boolean UPD_ID_CAT_EX;

    //FIELD_i__PRET_VAL
    public boolean UPD_PRET_VAL;

    //FIELD_i__CODAMBAL
    public boolean UPD_CODAMBAL;

    //FIELD_i__GARANTIEFU
    public boolean UPD_GARANTIEFU;

    //FIELD_i__CAN_PREPAY
    public boolean UPD_CAN_PREPAY;

    //FIELD_i__LOCATIE
    public boolean UPD_LOCATIE;

    //FIELD_i__COD
    public boolean UPD_COD;

    //FIELD_i__OBSERVATII
    public boolean UPD_OBSERVATII;

    //FIELD_i__FARA_BONF
    public boolean UPD_FARA_BONF;

    //FIELD_i__TAX_INVERS
    public boolean UPD_TAX_INVERS;

    //FIELD_i__COD_FURNIZ
    public boolean UPD_COD_FURNIZ;

    //FIELD_i__STANDARD
    public boolean UPD_STANDARD;

    //FIELD_i__CANTITATE2
    public boolean UPD_CANTITATE2;

    //FIELD_i__DEN_CAT_EX
    public boolean UPD_DEN_CAT_EX;

    //FIELD_i__BON_NOME
    public boolean UPD_BON_NOME;

    //FIELD_i__ACIZI
    public boolean UPD_ACIZI;

    //FIELD_i__ADRLITERA
    public boolean UPD_ADRLITERA;

    //FIELD_i__VOLUM
    public boolean UPD_VOLUM;

    //FIELD_i__CONT_CONTA
    public boolean UPD_CONT_CONTA;

    //FIELD_i__INACTIV
    public boolean UPD_INACTIV;

    //FIELD_i__CALORII
    public boolean UPD_CALORII;

    //FIELD_i__COD_GRUPA2
    public boolean UPD_COD_GRUPA2;

    //FIELD_i__NRAMBAL2
    public boolean UPD_NRAMBAL2;

    //FIELD_i__FBON_NOME
    public boolean UPD_FBON_NOME;

    //FIELD_i__CUEXPIRARE
    public boolean UPD_CUEXPIRARE;

    //FIELD_i__COD_GRUPA3
    public boolean UPD_COD_GRUPA3;

    //FIELD_i__NRAMBAL3
    public boolean UPD_NRAMBAL3;

    //FIELD_i__VANZ_ZERO
    public boolean UPD_VANZ_ZERO;

    //FIELD_i__TIP
    public boolean UPD_TIP;

    //FIELD_i__VALUTA_REF
    public boolean UPD_VALUTA_REF;

    //FIELD_i__slactstamp
    public boolean UPD_slactstamp;

    //FIELD_i__TXVERDE_PR
    public boolean UPD_TXVERDE_PR;

    //FIELD_i__PROCEDURA
    public boolean UPD_PROCEDURA;

    //FIELD_i__IDTARA
    public boolean UPD_IDTARA;

    //FIELD_i__COD_VAMAL
    public boolean UPD_COD_VAMAL;

    //FIELD_i__SELECTAT
    public boolean UPD_SELECTAT;

    //FIELD_i__COD_ACTIVI
    public boolean UPD_COD_ACTIVI;

    //FIELD_i__GRUPACUCOD
    public boolean UPD_GRUPACUCOD;

    //FIELD_i__FSINC_PRET
    public boolean UPD_FSINC_PRET;

    //FIELD_i__LEMN_P
    public boolean UPD_LEMN_P;

    //FIELD_i__LUNGIME
    public boolean UPD_LUNGIME;

    //FIELD_i__PROC_VAMA
    public boolean UPD_PROC_VAMA;

    //FIELD_i__GARANTIEPF
    public boolean UPD_GARANTIEPF;

    //FIELD_i__LEMN_S
    public boolean UPD_LEMN_S;

    //FIELD_i__DEN_EXTERN
    public boolean UPD_DEN_EXTERN;

    //FIELD_i__LEMN_T
    public boolean UPD_LEMN_T;

    //FIELD_i__ALUMINIU_T
    public boolean UPD_ALUMINIU_T;

    //FIELD_i__ALUMINIU_S
    public boolean UPD_ALUMINIU_S;

    //FIELD_i__OTEL_P
    public boolean UPD_OTEL_P;

    //FIELD_i__PET_T
    public boolean UPD_PET_T;

    //FIELD_i__PRET_VAN3
    public boolean UPD_PRET_VAN3;

    //FIELD_i__PET_S
    public boolean UPD_PET_S;

    //FIELD_i__STOC_INFIN
    public boolean UPD_STOC_INFIN;

    //FIELD_i__ACCIZA
    public boolean UPD_ACCIZA;

    //FIELD_i__PRET_VAN4
    public boolean UPD_PRET_VAN4;

    //FIELD_i__TAXA_VERDE
    public boolean UPD_TAXA_VERDE;

    //FIELD_i__PRET_VAN2
    public boolean UPD_PRET_VAN2;

    //FIELD_i__PET_P
    public boolean UPD_PET_P;

    //FIELD_i__UM
    public boolean UPD_UM;

    //FIELD_i__IDPRODUS
    public boolean UPD_IDPRODUS;

    //FIELD_i__UM3
    public boolean UPD_UM3;

    //FIELD_i__UM2
    public boolean UPD_UM2;

    //FIELD_i__PROD_ASOC
    public boolean UPD_PROD_ASOC;

    //FIELD_i__ALUMINIU_P
    public boolean UPD_ALUMINIU_P;

    /**
     * Arguments are positional and alternate value, flag, value, flag. Pair k takes its value from
     * params[2k] and its flag from params[2k+1]. With no arguments, every field gets its default.
     * With (true, true), CANTARIBIL and UPD_CANTARIBIL become true and everything else keeps its
     * default. Arguments past index 357 are never read. A value of the wrong runtime type at any
     * position throws ClassCastException, so no object is returned at all. If the caller passes a
     * null array instead of no arguments, params.length throws NullPointerException before any
     * field is set.
     */
    public Nomencla(Object... params) {

        // These are the fallbacks for Integer and Boolean positions. They are boxed so the result
        // of Biblio.nvl can be cast straight back to Integer or Boolean, as the casts below
        // require.
        Integer vlNullSetInt = 0;
        // This is the fallback for both Boolean value columns and every UPD_ flag, so an absent
        // flag always reads as false.
        Boolean vlNullSetBool = false;

        // Every UPD_ flag starts false. The positional reads below assign each flag again, with
        // the same false default, so a flag ends up true only when the caller puts Boolean.TRUE at
        // that flag's position.
        this.UPD_CANTARIBIL = false;
        this.UPD_CARTON_T = false;
        this.UPD_E_PR_ECHIV = false;
        this.UPD_slid = false;
        this.UPD_ADRCLASA = false;
        this.UPD_DIVERS = false;
        this.UPD_CARTON_P = false;
        this.UPD_CARTON_S = false;
        this.UPD_EAMBALAJ = false;
        this.UPD_FAVORIT = false;
        this.UPD_PROD_FMULT = false;
        this.UPD_DOAR_HAPPH = false;
        this.UPD_VALABIL = false;
        this.UPD_E_PREPAY = false;
        this.UPD_FARA_CR_TC = false;
        this.UPD_RETETA_VAR = false;
        this.UPD_DENUMIRE = false;
        this.UPD_SYN_MAG_ON = false;
        this.UPD_COD_PROD2 = false;
        this.UPD_FDISCOUNT = false;
        this.UPD_COD_GEST = false;
        this.UPD_DISCVAL = false;
        this.UPD_SARE = false;
        this.UPD_NEFRACT = false;
        this.UPD_ZAHARURI = false;
        this.UPD_COD_GRUPA = false;
        this.UPD_GLUCIDE = false;
        this.UPD_STICLA_P = false;
        this.UPD_CU_GEN_CDB = false;
        this.UPD_NRAMBAL = false;
        this.UPD_STICLA_S = false;
        this.UPD_STICLA_T = false;
        this.UPD_GREUTATE = false;
        this.UPD_COD_PRODUS = false;
        this.UPD_CULOARE = false;
        this.UPD_TIP_RETURO = false;
        this.UPD_CANT_MINIM = false;
        this.UPD_INALTIME = false;
        this.UPD_PLASTIC_T = false;
        this.UPD_PLASTIC_S = false;
        this.UPD_PLASTIC_P = false;
        this.UPD_K_TVA = false;
        this.UPD_NR_RETURO = false;
        this.UPD_slstamp = false;
        this.UPD_IDNATURA = false;
        this.UPD_SUPRAFATA = false;
        this.UPD_PRET_VAN = false;
        this.UPD_ID_CAT_EX = false;
        this.UPD_PRET_VAL = false;
        this.UPD_CODAMBAL = false;
        this.UPD_GARANTIEFU = false;
        this.UPD_CAN_PREPAY = false;
        this.UPD_LOCATIE = false;
        this.UPD_COD = false;
        this.UPD_OBSERVATII = false;
        this.UPD_FARA_BONF = false;
        this.UPD_TAX_INVERS = false;
        this.UPD_COD_FURNIZ = false;
        this.UPD_STANDARD = false;
        this.UPD_CANTITATE2 = false;
        this.UPD_DEN_CAT_EX = false;
        this.UPD_BON_NOME = false;
        this.UPD_ACIZI = false;
        this.UPD_ADRLITERA = false;
        this.UPD_VOLUM = false;
        this.UPD_CONT_CONTA = false;
        this.UPD_INACTIV = false;
        this.UPD_CALORII = false;
        this.UPD_COD_GRUPA2 = false;
        this.UPD_NRAMBAL2 = false;
        this.UPD_FBON_NOME = false;
        this.UPD_CUEXPIRARE = false;
        this.UPD_COD_GRUPA3 = false;
        this.UPD_NRAMBAL3 = false;
        this.UPD_VANZ_ZERO = false;
        this.UPD_TIP = false;
        this.UPD_VALUTA_REF = false;
        this.UPD_slactstamp = false;
        this.UPD_TXVERDE_PR = false;
        this.UPD_PROCEDURA = false;
        this.UPD_IDTARA = false;
        this.UPD_COD_VAMAL = false;
        this.UPD_SELECTAT = false;
        this.UPD_COD_ACTIVI = false;
        this.UPD_GRUPACUCOD = false;
        this.UPD_FSINC_PRET = false;
        this.UPD_LEMN_P = false;
        this.UPD_LUNGIME = false;
        this.UPD_PROC_VAMA = false;
        this.UPD_GARANTIEPF = false;
        this.UPD_LEMN_S = false;
        this.UPD_DEN_EXTERN = false;
        this.UPD_LEMN_T = false;
        this.UPD_ALUMINIU_T = false;
        this.UPD_ALUMINIU_S = false;
        this.UPD_OTEL_P = false;
        this.UPD_PET_T = false;
        this.UPD_PRET_VAN3 = false;
        this.UPD_PET_S = false;
        this.UPD_STOC_INFIN = false;
        this.UPD_ACCIZA = false;
        this.UPD_PRET_VAN4 = false;
        this.UPD_TAXA_VERDE = false;
        this.UPD_PRET_VAN2 = false;
        this.UPD_PET_P = false;
        this.UPD_UM = false;
        this.UPD_IDPRODUS = false;
        this.UPD_UM3 = false;
        this.UPD_UM2 = false;
        this.UPD_PROD_ASOC = false;
        this.UPD_ALUMINIU_P = false;
        this.UPD_slstatus = false;
        this.UPD_PROCENT1 = false;
        this.UPD_COD_PARINT = false;
        this.UPD_PROCENT2 = false;
        this.UPD_INALTIME_S = false;
        this.UPD_BLOCAT = false;
        this.UPD_PROCENT3 = false;
        this.UPD_INALTIME_T = false;
        this.UPD_COEF_UM2 = false;
        this.UPD_LATIME = false;
        this.UPD_COEF_UM3 = false;
        this.UPD_GREUTATE2 = false;
        this.UPD_PRET_VAN5 = false;
        this.UPD_GRASIMI = false;
        this.UPD_PROC_DISCO = false;
        this.UPD_COTA2 = false;
        this.UPD_COTA1 = false;
        this.UPD_PRAG_STOC = false;
        this.UPD_OTEL_T = false;
        this.UPD_OTEL_S = false;
        this.UPD_PREP_STOC = false;
        this.UPD_ADRCIFRA = false;
        this.UPD_CANTPROD = false;
        this.UPD_CODAMBAL2 = false;
        this.UPD_CODAMBAL3 = false;
        this.UPD_INALTIME_P = false;
        this.UPD_EXTIMG = false;
        this.UPD_STOC_MAX = false;
        this.UPD_PRET_REF = false;
        this.UPD_PUV_FURNIZ = false;
        this.UPD_POZ_AFIS = false;
        this.UPD_ID_EXTERN = false;
        this.UPD_NR_MAX_ING = false;
        this.UPD_COLETE = false;
        this.UPD_AFIS_MON = false;
        this.UPD_STOC_MIN = false;
        this.UPD_FSINC = false;
        this.UPD_PROC_ADAOS = false;
        this.UPD_COD_CPV = false;
        this.UPD_ALERGENI = false;
        this.UPD_LATIME_S = false;
        this.UPD_E_PARINTE = false;
        this.UPD_LATIME_T = false;
        this.UPD_ADRUN = false;
        this.UPD_LATIME_P = false;
        this.UPD_TARIE = false;
        this.UPD_COD_CLASA = false;
        this.UPD_GARANTIE = false;
        this.UPD_PU_FURNIZ = false;
        this.UPD_DEN_ALTERN = false;
        this.UPD_PROTEINE = false;
        this.UPD_COORDX = false;
        this.UPD_PROD_FINIT = false;
        this.UPD_FSINC_STOC = false;
        this.UPD_PRET_RE3 = false;
        this.UPD_TAXA_ORARA = false;
        this.UPD_PRET_RE2 = false;
        this.UPD_IMAGINE = false;
        this.UPD_IDACCES = false;
        this.UPD_COORDY = false;
        this.UPD_LUNGIME_S = false;
        this.UPD_LUNGIME_P = false;
        this.UPD_LUNGIME_T = false;
        this.UPD_CHK_E1 = false;
        this.UPD_CHK_E2 = false;
        this.UPD_CHK_E3 = false;
        this.UPD_CHK_E4 = false;
        this.UPD_CHK_E5 = false;

        // Values are read in order; a missing or null argument leaves the default.
        int vlInd = 0;

        // The index advances only while it is still inside the array. Once params runs out, every
        // later read sees null and takes its default, and the index stays put. Each cast needs the
        // exact boxed or library type. Passing a primitive boolean is fine because varargs boxes
        // it to Boolean.
        this.CANTARIBIL = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // The primitive UPD_ fields are filled by unboxing the cast Boolean, so every flag
        // position takes a Boolean. A string such as "true" or a number such as 1 throws
        // ClassCastException here rather than being converted.
        this.UPD_CANTARIBIL = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // BigDecimal positions accept only BigDecimal. A Double, Integer or Long at params[2]
        // throws ClassCastException instead of being widened. Absent or null becomes
        // BigDecimal.ZERO.
        this.CARTON_T = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_CARTON_T = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.E_PR_ECHIV = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_E_PR_ECHIV = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // slid is an Integer position at params[6]. A Long, for example one read from a 64-bit
        // column, throws ClassCastException here, so callers must narrow it before passing. Absent
        // or null becomes the boxed 0.
        this.slid = (Integer) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetInt);
        // This flag sits at params[7]. Since slid is the seventh argument, a caller supplying only
        // slid must still pass the six arguments before it, as null or actual values.
        this.UPD_slid = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // This is the first String position, at params[8]. A non-String, such as a Character or a
        // number, throws ClassCastException. Absent or null takes the String fallback instead of
        // staying null.
        this.ADRCLASA = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_ADRCLASA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.DIVERS = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_DIVERS = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CARTON_P = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_CARTON_P = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CARTON_S = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_CARTON_S = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.EAMBALAJ = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_EAMBALAJ = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.FAVORIT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_FAVORIT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PROD_FMULT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_PROD_FMULT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.DOAR_HAPPH = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_DOAR_HAPPH = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // VALABIL is a BigDecimal position at params[24], unlike most of its neighbours, which are
        // Boolean. A Boolean passed here throws ClassCastException.
        this.VALABIL = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_VALABIL = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.E_PREPAY = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_E_PREPAY = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.FARA_CR_TC = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_FARA_CR_TC = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.RETETA_VAR = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_RETETA_VAR = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // DENUMIRE is read from params[32] and UPD_DENUMIRE from params[33]. Building a record
        // that only changes this column needs at least 34 arguments, with earlier positions left
        // null so they fall back to their defaults.
        this.DENUMIRE = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_DENUMIRE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // This is the first Date position, at params[34]. The cast is to java.sql.Date, so a plain
        // java.util.Date or a java.sql.Timestamp throws ClassCastException even though both are
        // dates. Absent or null takes the value of Biblio.getSqlData19000101().
        this.SYN_MAG_ON = (Date) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, Biblio.getSqlData19000101());
        this.UPD_SYN_MAG_ON = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COD_PROD2 = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD_PROD2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.FDISCOUNT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_FDISCOUNT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COD_GEST = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD_GEST = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // DISCVAL is a BigDecimal at params[42]. The Boolean pair just before it,
        // FDISCOUNT/UPD_FDISCOUNT, is at 40 and 41. Swapping the two pairs in a caller fails with
        // ClassCastException rather than silently mixing them.
        this.DISCVAL = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_DISCVAL = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.SARE = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_SARE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.NEFRACT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_NEFRACT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.ZAHARURI = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_ZAHARURI = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COD_GRUPA = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD_GRUPA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.GLUCIDE = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_GLUCIDE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.STICLA_P = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_STICLA_P = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CU_GEN_CDB = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_CU_GEN_CDB = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.NRAMBAL = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_NRAMBAL = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.STICLA_S = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_STICLA_S = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.STICLA_T = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_STICLA_T = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.GREUTATE = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_GREUTATE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // COD_PRODUS is read from params[66] and its flag from params[67].
        this.COD_PRODUS = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD_PRODUS = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // CULOARE and TIP_RETURO are BigDecimal positions, at params[68] and params[70]. A String
        // or Integer there throws ClassCastException.
        this.CULOARE = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_CULOARE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.TIP_RETURO = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_TIP_RETURO = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CANT_MINIM = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_CANT_MINIM = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.INALTIME = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_INALTIME = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PLASTIC_T = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PLASTIC_T = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PLASTIC_S = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PLASTIC_S = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PLASTIC_P = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PLASTIC_P = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.K_TVA = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_K_TVA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.NR_RETURO = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_NR_RETURO = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // slstamp is the second java.sql.Date position, at params[86], with the same sentinel
        // default as SYN_MAG_ON. Timestamps must be converted to java.sql.Date first, or the cast
        // fails.
        this.slstamp = (Date) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, Biblio.getSqlData19000101());
        this.UPD_slstamp = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.IDNATURA = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_IDNATURA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.SUPRAFATA = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_SUPRAFATA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // PRET_VAN is read from params[92]. PRET_VAN2, PRET_VAN3, PRET_VAN4 and PRET_VAN5 are not
        // next to it. They sit at params[184], params[172], params[180] and params[216], so their
        // positions cannot be computed from the numeric suffix.
        this.PRET_VAN = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PRET_VAN = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.ID_CAT_EX = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_ID_CAT_EX = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PRET_VAL = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PRET_VAL = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CODAMBAL = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_CODAMBAL = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // GARANTIEFU is a Boolean position at params[100], while GARANTIEPF at params[176] and
        // GARANTIE at params[316] are BigDecimal positions. Similar names do not share a type.
        this.GARANTIEFU = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_GARANTIEFU = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CAN_PREPAY = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_CAN_PREPAY = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.LOCATIE = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_LOCATIE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // COD is read from params[106] and UPD_COD from params[107].
        this.COD = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.OBSERVATII = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_OBSERVATII = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.FARA_BONF = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_FARA_BONF = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.TAX_INVERS = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_TAX_INVERS = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COD_FURNIZ = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD_FURNIZ = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.STANDARD = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_STANDARD = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // CANTITATE2 is a Boolean position at params[118], not a numeric one. Passing a BigDecimal
        // quantity here throws ClassCastException.
        this.CANTITATE2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_CANTITATE2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.DEN_CAT_EX = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_DEN_CAT_EX = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.BON_NOME = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_BON_NOME = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.ACIZI = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_ACIZI = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.ADRLITERA = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_ADRLITERA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.VOLUM = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_VOLUM = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CONT_CONTA = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_CONT_CONTA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.INACTIV = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_INACTIV = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CALORII = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_CALORII = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COD_GRUPA2 = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD_GRUPA2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.NRAMBAL2 = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_NRAMBAL2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.FBON_NOME = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_FBON_NOME = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CUEXPIRARE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_CUEXPIRARE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COD_GRUPA3 = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD_GRUPA3 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.NRAMBAL3 = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_NRAMBAL3 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.VANZ_ZERO = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_VANZ_ZERO = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.TIP = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_TIP = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.VALUTA_REF = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_VALUTA_REF = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // slactstamp is the third java.sql.Date position, at params[154]. Every date column shares
        // the same rule: exactly java.sql.Date, or null for the sentinel.
        this.slactstamp = (Date) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, Biblio.getSqlData19000101());
        this.UPD_slactstamp = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.TXVERDE_PR = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_TXVERDE_PR = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PROCEDURA = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_PROCEDURA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.IDTARA = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_IDTARA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COD_VAMAL = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD_VAMAL = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.SELECTAT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_SELECTAT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COD_ACTIVI = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD_ACTIVI = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.GRUPACUCOD = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_GRUPACUCOD = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.FSINC_PRET = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_FSINC_PRET = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // From here the pairs alternate among BigDecimal, String and Boolean in no fixed pattern.
        // Each caller position must match the cast on its line, not the cast on the line before.
        this.LEMN_P = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_LEMN_P = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.LUNGIME = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_LUNGIME = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PROC_VAMA = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PROC_VAMA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.GARANTIEPF = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_GARANTIEPF = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.LEMN_S = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_LEMN_S = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.DEN_EXTERN = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_DEN_EXTERN = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.LEMN_T = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_LEMN_T = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.ALUMINIU_T = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_ALUMINIU_T = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.ALUMINIU_S = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_ALUMINIU_S = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.OTEL_P = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_OTEL_P = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PET_T = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PET_T = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PRET_VAN3 = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PRET_VAN3 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PET_S = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PET_S = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.STOC_INFIN = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_STOC_INFIN = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.ACCIZA = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_ACCIZA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PRET_VAN4 = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PRET_VAN4 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.TAXA_VERDE = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_TAXA_VERDE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PRET_VAN2 = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PRET_VAN2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PET_P = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PET_P = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // UM is read from params[210]. UM3 comes before UM2, at params[214] and params[216]
        // respectively. The order here is not the order of the suffixes.
        this.UM = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_UM = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // IDPRODUS is a String position at params[212]. A numeric id must be passed as text, or
        // the cast fails.
        this.IDPRODUS = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_IDPRODUS = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UM3 = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_UM3 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UM2 = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_UM2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PROD_ASOC = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_PROD_ASOC = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.ALUMINIU_P = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_ALUMINIU_P = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // slstatus is the second Integer position, at params[222], with the same boxed 0 fallback
        // and the same rule as slid. A Long or Short throws ClassCastException.
        this.slstatus = (Integer) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetInt);
        this.UPD_slstatus = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PROCENT1 = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PROCENT1 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COD_PARINT = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD_PARINT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PROCENT2 = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PROCENT2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.INALTIME_S = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_INALTIME_S = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.BLOCAT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_BLOCAT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PROCENT3 = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PROCENT3 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.INALTIME_T = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_INALTIME_T = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // COEF_UM2 is at params[248] and COEF_UM3 at params[252]. Both default to BigDecimal.ZERO
        // when absent, so any caller dividing by them gets zero rather than null for an unset
        // coefficient.
        this.COEF_UM2 = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_COEF_UM2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.LATIME = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_LATIME = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COEF_UM3 = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_COEF_UM3 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.GREUTATE2 = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_GREUTATE2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PRET_VAN5 = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PRET_VAN5 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.GRASIMI = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_GRASIMI = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PROC_DISCO = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PROC_DISCO = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // COTA2 comes before COTA1, at params[252] and params[254] respectively, and both are
        // Boolean positions.
        this.COTA2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_COTA2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COTA1 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_COTA1 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PRAG_STOC = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PRAG_STOC = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.OTEL_T = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_OTEL_T = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.OTEL_S = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_OTEL_S = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PREP_STOC = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_PREP_STOC = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.ADRCIFRA = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_ADRCIFRA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CANTPROD = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_CANTPROD = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CODAMBAL2 = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_CODAMBAL2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CODAMBAL3 = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_CODAMBAL3 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.INALTIME_P = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_INALTIME_P = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.EXTIMG = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_EXTIMG = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // STOC_MAX is read from params[276] and STOC_MIN from params[292]. Both default to
        // BigDecimal.ZERO, so an absent limit cannot be told apart from an explicit zero once the
        // object is built.
        this.STOC_MAX = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_STOC_MAX = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PRET_REF = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PRET_REF = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PUV_FURNIZ = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PUV_FURNIZ = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.POZ_AFIS = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_POZ_AFIS = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // ID_EXTERN is a String position at params[284], while IDACCES at params[338] is a
        // BigDecimal position. Id-like names do not share a type.
        this.ID_EXTERN = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_ID_EXTERN = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.NR_MAX_ING = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_NR_MAX_ING = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COLETE = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_COLETE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.AFIS_MON = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_AFIS_MON = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.STOC_MIN = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_STOC_MIN = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.FSINC = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_FSINC = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PROC_ADAOS = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PROC_ADAOS = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COD_CPV = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD_CPV = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.ALERGENI = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_ALERGENI = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.LATIME_S = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_LATIME_S = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.E_PARINTE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_E_PARINTE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.LATIME_T = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_LATIME_T = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.ADRUN = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_ADRUN = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.LATIME_P = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_LATIME_P = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.TARIE = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_TARIE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COD_CLASA = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD_CLASA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.GARANTIE = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_GARANTIE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PU_FURNIZ = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PU_FURNIZ = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.DEN_ALTERN = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_DEN_ALTERN = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PROTEINE = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PROTEINE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // COORDX is read from params[324] and COORDY from params[340]. They are not adjacent, so a
        // caller filling them side by side must skip the positions in between.
        this.COORDX = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_COORDX = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PROD_FINIT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_PROD_FINIT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.FSINC_STOC = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_FSINC_STOC = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // PRET_RE3 comes before PRET_RE2, at params[330] and params[334] respectively.
        this.PRET_RE3 = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PRET_RE3 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.TAXA_ORARA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_TAXA_ORARA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PRET_RE2 = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PRET_RE2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.IMAGINE = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_IMAGINE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.IDACCES = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_IDACCES = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COORDY = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_COORDY = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.LUNGIME_S = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_LUNGIME_S = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.LUNGIME_P = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_LUNGIME_P = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.LUNGIME_T = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_LUNGIME_T = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // The five CHK_E pairs run in suffix order from params[348] to params[357]. All ten are
        // Boolean positions.
        this.CHK_E1 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_CHK_E1 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CHK_E2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_CHK_E2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CHK_E3 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_CHK_E3 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CHK_E4 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_CHK_E4 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // CHK_E5 at params[356] and UPD_CHK_E5 at params[357] are the last positions read.
        // Appending a new pair after this line keeps every existing argument list valid. Inserting
        // a pair anywhere earlier shifts every later index by two, and all callers would need
        // updating.
        this.CHK_E5 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_CHK_E5 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
    }
}
