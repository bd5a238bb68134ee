/*
 * Holds one record as private value fields, each paired with a public UPD_ boolean that records
 * whether that value was assigned. The varargs constructor first lowers every flag. It then walks
 * the argument array with one cursor, reading a value and its flag in turn in a fixed order. Each
 * argument goes through Biblio.nvl with a fallback chosen by the field's type: 0, false,
 * BigDecimal.ZERO, the empty string or Biblio.getSqlData19000101(). After construction each setter
 * stores its argument and raises the matching flag, getters only read, and eReturo is the one
 * derived value. Since the class is Serializable and no field is transient, default serialization
 * writes both the values and the flags.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/**
 * The value fields are private and reached only through accessors, but every UPD_ flag is public,
 * so outside code can read or assign a flag directly without calling a setter. Declarations sit in
 * several places, some after the constructor and methods that use them; Java resolves instance
 * fields by name across the whole class body, so their position has no effect on behavior or
 * initialization order.
 */
public class Nomencla implements Serializable {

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

    /**
     * The arguments are positional and strictly alternate value, flag, value, flag: params[0] is
     * CANTARIBIL, params[1] is UPD_CANTARIBIL, params[2] is CARTON_T, and so on, ending with
     * CHK_E5 at params[356] and UPD_CHK_E5 at params[357]. Calling with no arguments gives an
     * empty array, so every field takes its fallback. An explicit null array makes params.length
     * throw NullPointerException. Arguments past index 357 are never read. Inserting a field
     * anywhere but at the end shifts every later index, so every caller that builds the array must
     * change with it.
     */
    public Nomencla(Object... params) {

        // Boxed Integer fallback given to Biblio.nvl for the two int fields, slid and slstatus.
        // The result is cast to Integer and then unboxed into the primitive field, so the cast
        // value must be a non-null Integer for the assignment to succeed.
        Integer vlNullSetInt = 0;
        // Boxed Boolean fallback shared by every boolean value field and every UPD_ flag in the
        // reading pass below. Each result is cast to Boolean and unboxed into a primitive, so an
        // argument of another type such as a String "true" throws ClassCastException instead of
        // being converted.
        Boolean vlNullSetBool = false;

        // Flag reset begins here and covers one flag per value field in the same order as the
        // reading pass. The reading pass assigns each flag again from its odd-numbered slot with
        // false as the fallback, so these assignments hold only until that pass reaches the
        // matching line.
        this.UPD_CANTARIBIL = false;
        this.UPD_CARTON_T = false;
        this.UPD_E_PR_ECHIV = false;
        // UPD_slid is lowered like the others even though slid is an int; the flag does not depend
        // on the value's type, only on whether a setter or the constructor's flag slot marked it.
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
        // UPD_slstamp covers the Date field slstamp, read from params[86]. Its flag is read from
        // params[87].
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
        // From UPD_DEN_CAT_EX onward, the flags being lowered are the ones declared at the top of
        // the class. The order here still matches the constructor's reading order, which is what a
        // maintainer should check when adding a field.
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
        // From UPD_LEMN_S onward the flags belong to the second block of flag declarations further
        // down. Their reset order again tracks the reading pass, with LEMN_S read from
        // params[180].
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
        // UPD_slstatus pairs with the int field slstatus, the second and last field that falls
        // back to vlNullSetInt. It is read from params[223].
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
        // The five CHK_E flags are the last ones reset, matching their place as the final five
        // pairs read, params[348] through params[357].
        this.UPD_CHK_E1 = false;
        this.UPD_CHK_E2 = false;
        this.UPD_CHK_E3 = false;
        this.UPD_CHK_E4 = false;
        this.UPD_CHK_E5 = false;

        // Values are read in order; a missing or null argument leaves the default.
        int vlInd = 0;

        // The cursor advances only when an element exists: if params.length > vlInd, params[vlInd]
        // is taken and vlInd grows by one; otherwise the false branch passes null and vlInd stays
        // put. Once the array runs out, every remaining field gets null as its argument and
        // therefore its fallback. For example, with three arguments (true, true, 5) CANTARIBIL and
        // UPD_CANTARIBIL are read from slots 0 and 1, CARTON_T from slot 2, and everything after
        // that gets its fallback.
        this.CANTARIBIL = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // An odd-numbered slot always holds a flag, so params[1] decides UPD_CANTARIBIL directly.
        // A caller that passes true here marks the value as updated without any setter call, which
        // is how a loaded record can carry its flags into a new instance.
        this.UPD_CANTARIBIL = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // BigDecimal fields fall back to BigDecimal.ZERO, so a freshly built object never needs a
        // null check on CARTON_T before arithmetic. A setter, however, can still store null later.
        // The value is read from params[2].
        this.CARTON_T = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_CARTON_T = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // E_PR_ECHIV is read from params[4] and its flag from params[5]; both are Boolean casts
        // unboxed into primitives.
        this.E_PR_ECHIV = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_E_PR_ECHIV = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // slid comes from params[6] and must be an Integer: a Long or a BigDecimal in this slot
        // fails the cast even when its numeric value fits in an int.
        this.slid = (Integer) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetInt);
        this.UPD_slid = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // String fields fall back to the empty string, so ADRCLASA, read from params[8], is
        // non-null after construction unless Biblio.nvl returns null.
        this.ADRCLASA = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_ADRCLASA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.DIVERS = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_DIVERS = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // CARTON_P at params[12] and CARTON_S at params[14] use the same BigDecimal.ZERO fallback
        // as CARTON_T, keeping the three comparable without null handling.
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
        // VALABIL is a BigDecimal despite the run of boolean fields around it; a Boolean at
        // params[24] fails the BigDecimal cast with ClassCastException.
        this.VALABIL = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_VALABIL = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.E_PREPAY = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_E_PREPAY = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.FARA_CR_TC = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_FARA_CR_TC = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.RETETA_VAR = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_RETETA_VAR = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // DENUMIRE is read from params[32] and its flag from params[33]; both positions follow
        // from the pair order: value index = 2 × (pair number), flag index = value index + 1.
        this.DENUMIRE = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_DENUMIRE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // Date fields fall back to the value of Biblio.getSqlData19000101(); Biblio is called once
        // per Date field, here for SYN_MAG_ON at params[34]. The cast is to java.sql.Date, so a
        // plain java.util.Date in this slot fails the cast.
        this.SYN_MAG_ON = (Date) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, Biblio.getSqlData19000101());
        this.UPD_SYN_MAG_ON = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COD_PROD2 = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD_PROD2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.FDISCOUNT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_FDISCOUNT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.COD_GEST = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD_GEST = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // DISCVAL at params[42] is a BigDecimal, while its neighbour FDISCOUNT at params[38] is a
        // boolean, so the two slots are not interchangeable even though the names are related.
        this.DISCVAL = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_DISCVAL = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.SARE = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_SARE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.NEFRACT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_NEFRACT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.ZAHARURI = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_ZAHARURI = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // The three group codes are spread apart: COD_GRUPA at params[50], COD_GRUPA2 at
        // params[136], COD_GRUPA3 at params[144]; each is a String with the empty-string fallback.
        this.COD_GRUPA = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD_GRUPA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.GLUCIDE = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_GLUCIDE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.STICLA_P = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_STICLA_P = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CU_GEN_CDB = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_CU_GEN_CDB = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // NRAMBAL is read from params[58]; NRAMBAL2 and NRAMBAL3 follow much later at params[128]
        // and params[146], each as BigDecimal with the ZERO fallback.
        this.NRAMBAL = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_NRAMBAL = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.STICLA_S = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_STICLA_S = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.STICLA_T = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_STICLA_T = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.GREUTATE = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_GREUTATE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // COD_PRODUS comes from params[66]; COD_PROD2 was already read from params[36].
        this.COD_PRODUS = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_COD_PRODUS = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CULOARE = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_CULOARE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // TIP_RETURO, read from params[70], is the field eReturo inspects. With no argument it
        // becomes BigDecimal.ZERO, which eReturo turns into 0, so a default-built object reports
        // false.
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
        // K_TVA is read from params[82] as a BigDecimal, with ZERO as fallback when the slot is
        // absent.
        this.K_TVA = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_K_TVA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.NR_RETURO = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_NR_RETURO = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // slstamp is the second Date field, read from params[86]; like SYN_MAG_ON it falls back to
        // Biblio.getSqlData19000101().
        this.slstamp = (Date) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, Biblio.getSqlData19000101());
        this.UPD_slstamp = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.IDNATURA = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_IDNATURA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.SUPRAFATA = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_SUPRAFATA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // The sale prices are not contiguous: PRET_VAN at params[92], PRET_VAN3 at params[194],
        // PRET_VAN4 at params[202], PRET_VAN2 at params[206], PRET_VAN5 at params[246]. Callers
        // must follow these indices, not the numeric suffixes.
        this.PRET_VAN = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PRET_VAN = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.ID_CAT_EX = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_ID_CAT_EX = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // PRET_VAL is read from params[96] and is a separate BigDecimal from PRET_VAN two pairs
        // earlier.
        this.PRET_VAL = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PRET_VAL = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CODAMBAL = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_CODAMBAL = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.GARANTIEFU = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_GARANTIEFU = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CAN_PREPAY = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_CAN_PREPAY = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.LOCATIE = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_LOCATIE = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // COD is read from params[106] as a String, with the empty-string fallback.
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
        // CANTITATE2 is cast to Boolean, so params[118] must be a Boolean or absent; a numeric
        // quantity here fails the cast.
        this.CANTITATE2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_CANTITATE2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // From DEN_CAT_EX at params[120] onward, the fields read are those whose flags were
        // declared at the top of the class; the reading order does not depend on where fields are
        // declared.
        this.DEN_CAT_EX = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_DEN_CAT_EX = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.BON_NOME = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_BON_NOME = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // ACIZI is read from params[124]; it is a BigDecimal with ZERO as fallback.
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
        // TIP is read from params[150] as a String and has no connection to TIP_RETURO, which is a
        // BigDecimal read from params[70].
        this.TIP = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_TIP = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.VALUTA_REF = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_VALUTA_REF = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // slactstamp, the third and last Date field, is read from params[154] with the same
        // fallback as the other two.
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
        this.LEMN_P = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_LEMN_P = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.LUNGIME = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_LUNGIME = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PROC_VAMA = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PROC_VAMA = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.GARANTIEPF = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_GARANTIEPF = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // LEMN_S starts the pairs read from params[180] on; from here the reading order follows
        // the second block of flag declarations.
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
        // The three unit fields are read out of numeric order: UM from params[210], UM3 from
        // params[214], UM2 from params[216]. Their coefficients COEF_UM2 and COEF_UM3 come later
        // at params[238] and params[242].
        this.UM = (String) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, "");
        this.UPD_UM = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // IDPRODUS is a String read from params[212], unlike slid, which is an int.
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
        // slstatus, read from params[222], is the last field that falls back to vlNullSetInt; like
        // slid it needs a non-null Integer for the unboxing assignment.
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
        // BLOCAT, read from params[232], is unboxed from Boolean into a primitive boolean.
        this.BLOCAT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_BLOCAT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PROCENT3 = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PROCENT3 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.INALTIME_T = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_INALTIME_T = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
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
        // COTA2 at params[272] is read before COTA1 at params[274]; both are booleans, so swapping
        // them in a caller compiles and runs but fills the wrong field.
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
        this.STOC_MAX = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_STOC_MAX = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // PRET_REF is read from params[278], ahead of the supplier prices PUV_FURNIZ at
        // params[280] and PU_FURNIZ at params[318].
        this.PRET_REF = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PRET_REF = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PUV_FURNIZ = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_PUV_FURNIZ = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.POZ_AFIS = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_POZ_AFIS = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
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
        // ALERGENI, read from params[300], is the first field whose flag is declared in the final
        // block at the end of the class.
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
        this.COORDX = (BigDecimal) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, BigDecimal.ZERO);
        this.UPD_COORDX = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.PROD_FINIT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_PROD_FINIT = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.FSINC_STOC = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_FSINC_STOC = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // PRET_RE3 at params[330] comes before PRET_RE2 at params[334], with the boolean
        // TAXA_ORARA between them at params[332].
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
        // The five CHK_E booleans fill params[348] to params[357] in order CHK_E1 through CHK_E5,
        // each followed by its flag.
        this.CHK_E1 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_CHK_E1 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CHK_E2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_CHK_E2 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CHK_E3 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_CHK_E3 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CHK_E4 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.UPD_CHK_E4 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        this.CHK_E5 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
        // UPD_CHK_E5 at params[357] is the last slot read; vlInd ends at min(params.length, 358),
        // and nothing after this uses it.
        this.UPD_CHK_E5 = (Boolean) Biblio.nvl(params.length > vlInd ? params[vlInd++] : null, vlNullSetBool);
    }

    /**
     * CANTARIBIL is a primitive, so it can never be null. Its default comes from the constructor's
     * false fallback, not from Java's field default, because the constructor always assigns it.
     */
    private boolean CANTARIBIL;
    /**
     * CARTON_T starts as BigDecimal.ZERO unless an argument is given, but setCARTON_T stores
     * whatever it receives, null included.
     */
    private BigDecimal CARTON_T;
    private boolean E_PR_ECHIV;
    /**
     * slid is a primitive int; both the constructor and setslid write it, and only the setter
     * raises UPD_slid.
     */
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
    /**
     * SYN_MAG_ON holds a java.sql.Date, which is mutable; changes made through the object returned
     * by the getter alter this field without raising UPD_SYN_MAG_ON.
     */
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
    /**
     * TIP_RETURO is a BigDecimal read by eReturo through getTIP_RETURO, so its value decides
     * whether eReturo returns true.
     */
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
     * The flags in this block belong to the first group of values; they are public, so outside
     * code may read or assign them directly, and no method in this class ever lowers one after
     * construction.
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
     * Each setter follows the same two steps: it stores the argument, then raises the flag. The
     * flag stays true even if the same value is set again, so it records that a setter ran, not
     * that the value changed.
     */
    public void setCANTARIBIL(boolean CANTARIBIL) { this.CANTARIBIL = CANTARIBIL; this.UPD_CANTARIBIL = true; }

    /*
    * CARTON_T
    */

    public BigDecimal getCARTON_T() { return this.CARTON_T; }
    /**
     * setCARTON_T stores the argument without any fallback, so null is kept as given, unlike the
     * constructor, which passes a BigDecimal.ZERO fallback to Biblio.nvl.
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
     * setslid takes a primitive int, so it cannot store null; it raises UPD_slid even when the id
     * equals the current value.
     */
    public void setslid(int slid) { this.slid = slid; this.UPD_slid = true; }

    /*
    * ADRCLASA
    */

    public String getADRCLASA() { return this.ADRCLASA; }
    /**
     * setADRCLASA accepts null and empty strings alike and stores them unchanged; both raise
     * UPD_ADRCLASA.
     */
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
    /**
     * setVALABIL stores the BigDecimal reference; since BigDecimal is immutable, sharing it with
     * the caller cannot change this object later.
     */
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
    /**
     * setDENUMIRE is the only way besides the constructor's flag slot at params[33] to mark
     * DENUMIRE as updated.
     */
    public void setDENUMIRE(String DENUMIRE) { this.DENUMIRE = DENUMIRE; this.UPD_DENUMIRE = true; }

    /*
    * SYN_MAG_ON
    */

    public Date getSYN_MAG_ON() { return this.SYN_MAG_ON; }
    /**
     * setSYN_MAG_ON keeps the caller's Date reference, so later changes to that Date object show
     * up here without another flag change.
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
    /**
     * setDISCVAL raises UPD_DISCVAL only; it does not touch FDISCOUNT or PROC_DISCO even though
     * their names are related.
     */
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
    /**
     * Setting TIP_RETURO changes what eReturo returns: setting new BigDecimal("3") makes it true,
     * setting 4 makes it false, and setting null makes eReturo throw NullPointerException when it
     * calls intValue.
     */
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
     * setslstamp stores the Date as given and raises UPD_slstamp; no timestamp is generated here.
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
    /**
     * setCANTITATE2 takes a boolean, matching the field type and the Boolean cast at params[118].
     */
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
    /**
     * setTIP changes the String TIP only; eReturo does not read it.
     */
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
    /**
     * setslactstamp, like the other two Date setters, keeps the caller's java.sql.Date reference
     * and raises its flag.
     */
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
    /**
     * setGARANTIEPF is the last single-line accessor; later accessors use the multi-line form but
     * follow the same store-then-raise order.
     */
    public void setGARANTIEPF(BigDecimal GARANTIEPF) { this.GARANTIEPF = GARANTIEPF; this.UPD_GARANTIEPF = true; }


    /**
     * This block declares the public flags for the second group of values, from LEMN_S to COD_CPV,
     * in the same order the constructor resets them.
     */
    public boolean UPD_LEMN_S;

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

    /**
     * UPD_slstatus is raised by setslstatus and read from params[223]; nothing in this class
     * lowers it after construction.
     */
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
     * The private values of the second group; each starts from the constructor's fallback and is
     * replaced only by its setter.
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
     * slstatus is a primitive int, so unlike the BigDecimal fields around it, no setter can make
     * it null.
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
    private boolean ALERGENI;
    private boolean E_PARINTE;

    public BigDecimal getLEMN_S() {
        return LEMN_S;
    }

    /**
     * setLEMN_S stores the value first and raises UPD_LEMN_S second; both happen on every call,
     * null included.
     */
    public void setLEMN_S(BigDecimal value) {
        this.LEMN_S = value;
        this.UPD_LEMN_S = true;
    }

    public String getDEN_EXTERN() {
        return DEN_EXTERN;
    }

    /**
     * setDEN_EXTERN stores the String unchanged; an empty string and null both raise the flag.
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

    public boolean getSTOC_INFIN() {
        return STOC_INFIN;
    }

    /**
     * setSTOC_INFIN takes a primitive boolean, so false is a real value that still raises
     * UPD_STOC_INFIN.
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

    /**
     * setIDPRODUS stores a String identifier and does not affect slid, which has its own setter
     * and flag.
     */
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

    /**
     * getslstatus returns the primitive directly; before any setter call it holds whatever the
     * constructor read from params[222], or 0.
     */
    public int getslstatus() {
        return slstatus;
    }

    /**
     * setslstatus raises UPD_slstatus even when the status value does not change.
     */
    public void setslstatus(int value) {
        this.slstatus = value;
        this.UPD_slstatus = true;
    }

    public BigDecimal getPROCENT1() {
        return PROCENT1;
    }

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
     * setCOEF_UM2 updates only the coefficient; UM2 keeps its own value and flag, so changing a
     * unit and its coefficient takes two setter calls.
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

    /**
     * setCOTA2 and setCOTA1 are independent; raising one flag leaves the other as it was.
     */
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

    /**
     * setSTOC_MAX and setSTOC_MIN are not checked against each other, so a maximum below the
     * minimum is stored as given.
     */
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

    /**
     * setALERGENI raises UPD_ALERGENI, whose declaration is in the final block at the end of the
     * class.
     */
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

    /**
     * setCOORDX and setCOORDY are separate calls with separate flags; setting only one leaves the
     * other coordinate's flag false.
     */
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

    /**
     * The five CHK_E setters each raise only their own flag; setting CHK_E1 leaves UPD_CHK_E2
     * through UPD_CHK_E5 as they were.
     */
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

    /**
     * setCHK_E5 is the last setter; like every other one, it never lowers a flag.
     */
    public void setCHK_E5(boolean value) {
        this.CHK_E5 = value;
        this.UPD_CHK_E5 = true;
    }

    /**
     * eReturo reads TIP_RETURO through the getter and reports whether its whole-number part is 2
     * or 3. It reads no UPD_ flag, so the answer does not depend on whether the value came from
     * the constructor or a setter.
     */
    public boolean eReturo() {
        // intValue drops any fractional part, so 2.9 gives 2 and -2.5 gives -2. A null TIP_RETURO,
        // which only a setter can store, makes this call throw NullPointerException.
        int tipRetur = this.getTIP_RETURO().intValue();
        // Worked cases: BigDecimal.ZERO (the constructor fallback) → 0 → false; 2 → true; 3.7 → 3
        // → true; 1.99 → 1 → false; 4 → false.
        return tipRetur == 2 || tipRetur == 3;
    }


    // Campuri folosite de constructor si de accesori, fara declaratie mai sus; tipurile sunt cele
    // ale getterilor.
    private BigDecimal ACIZI;
    /**
     * The remaining private values are declared here, after the methods that use them. They get
     * their starting values only from the constructor's reading pass.
     */
    private String ADRLITERA;
    private BigDecimal VOLUM;
    private String CONT_CONTA;
    private boolean INACTIV;
    private BigDecimal CALORII;
    private String COD_GRUPA2;
    private BigDecimal NRAMBAL2;
    private boolean FBON_NOME;
    private boolean CUEXPIRARE;
    private String COD_GRUPA3;
    private BigDecimal NRAMBAL3;
    private boolean VANZ_ZERO;
    private String TIP;
    private String VALUTA_REF;
    /**
     * slactstamp is the third java.sql.Date field; the object returned by its getter is mutable,
     * and changing it does not raise UPD_slactstamp.
     */
    private Date slactstamp;
    private String TXVERDE_PR;
    private String PROCEDURA;
    private String IDTARA;
    private String COD_VAMAL;
    private boolean SELECTAT;
    private String COD_ACTIVI;
    private boolean GRUPACUCOD;
    private boolean FSINC_PRET;
    private BigDecimal LEMN_P;
    private BigDecimal LUNGIME;
    private BigDecimal PROC_VAMA;
    private BigDecimal GARANTIEPF;
    private BigDecimal LATIME_S;
    private BigDecimal LATIME_T;
    private String ADRUN;
    private BigDecimal LATIME_P;
    private BigDecimal TARIE;
    private String COD_CLASA;
    private BigDecimal GARANTIE;
    private BigDecimal PU_FURNIZ;
    private String DEN_ALTERN;
    private BigDecimal PROTEINE;
    private BigDecimal COORDX;
    private boolean PROD_FINIT;
    private boolean FSINC_STOC;
    private BigDecimal PRET_RE3;
    private boolean TAXA_ORARA;
    private BigDecimal PRET_RE2;
    private String IMAGINE;
    private BigDecimal IDACCES;
    private BigDecimal COORDY;
    private BigDecimal LUNGIME_S;
    private BigDecimal LUNGIME_P;
    private BigDecimal LUNGIME_T;
    /**
     * CHK_E1 to CHK_E5 are primitive booleans filled from params[348], [350], [352], [354] and
     * [356].
     */
    private boolean CHK_E1;
    private boolean CHK_E2;
    private boolean CHK_E3;
    private boolean CHK_E4;
    private boolean CHK_E5;
    /**
     * The final block of public flags, from UPD_ALERGENI to UPD_CHK_E5; they start false, take
     * their odd-index constructor slot, and are raised only by their setters.
     */
    public boolean UPD_ALERGENI;
    public boolean UPD_LATIME_S;
    public boolean UPD_E_PARINTE;
    public boolean UPD_LATIME_T;
    public boolean UPD_ADRUN;
    public boolean UPD_LATIME_P;
    public boolean UPD_TARIE;
    public boolean UPD_COD_CLASA;
    public boolean UPD_GARANTIE;
    public boolean UPD_PU_FURNIZ;
    public boolean UPD_DEN_ALTERN;
    public boolean UPD_PROTEINE;
    public boolean UPD_COORDX;
    public boolean UPD_PROD_FINIT;
    public boolean UPD_FSINC_STOC;
    public boolean UPD_PRET_RE3;
    public boolean UPD_TAXA_ORARA;
    public boolean UPD_PRET_RE2;
    public boolean UPD_IMAGINE;
    public boolean UPD_IDACCES;
    public boolean UPD_COORDY;
    public boolean UPD_LUNGIME_S;
    public boolean UPD_LUNGIME_P;
    public boolean UPD_LUNGIME_T;
    /**
     * The CHK_E flags are the last ones declared and the last ones read, at params[349], [351],
     * [353], [355] and [357].
     */
    public boolean UPD_CHK_E1;
    public boolean UPD_CHK_E2;
    public boolean UPD_CHK_E3;
    public boolean UPD_CHK_E4;
    public boolean UPD_CHK_E5;
}
