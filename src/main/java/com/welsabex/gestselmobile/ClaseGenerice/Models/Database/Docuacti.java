/*
 * Holds one record of named values, each paired with a public UPD_ flag that marks that value as
 * changed. The constructor takes values and flags as alternating positional pairs. It replaces
 * null strings with "" and null decimals with a zero BigDecimal, and stores dates, ints and
 * booleans as given. Each getter returns its backing field, and each setter stores the new value
 * and sets the matching flag to true. No method here ever clears a flag, so a flag stays true
 * until a caller resets the public field.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * Every column follows the same four-part pattern: a private backing field, a getter, a setter,
 * and a public UPD_ flag. A column added later needs all four, plus a value and flag pair in the
 * constructor, or its changes will not be tracked.
 */
public class Docuacti {
    /**
     * One zero decimal with scale 0 serves as the default for every null BigDecimal argument in
     * this instance. BigDecimal is immutable, so fields that share this object cannot change one
     * another through it.
     */
    private final BigDecimal initValue = new BigDecimal(0);
    /**
     * The arguments are positional pairs, each a value followed by its flag. Their order differs
     * from both the field block and the assignment order below; for example, RECEPTIE_ and
     * PU_DOCINI_ come before POZ_ here. A caller must follow this parameter list exactly. Because
     * many neighbouring parameters share a type, an argument put in the wrong place still
     * compiles.
     */
    public Docuacti(String COD_,boolean UPD_COD_,String COD_ACTIVI_,boolean UPD_COD_ACTIVI_,String COD_GEST_,boolean UPD_COD_GEST_,String NR_INTERN_,boolean UPD_NR_INTERN_,boolean LANSAT_,boolean UPD_LANSAT_,String NRI_COMAND_,boolean UPD_NRI_COMAND_,String NR_INTPOZ_,boolean UPD_NR_INTPOZ_,BigDecimal CANTITATE_,boolean UPD_CANTITATE_,String CODA_,boolean UPD_CODA_,String OBSPOZ_,boolean UPD_OBSPOZ_,String COD_ANGAJ_,boolean UPD_COD_ANGAJ_,boolean ARHIVAT_,boolean UPD_ARHIVAT_,BigDecimal SUMA_ACTIV_,boolean UPD_SUMA_ACTIV_,BigDecimal TVA_VAL_,boolean UPD_TVA_VAL_,BigDecimal TVA_ACTIV_,boolean UPD_TVA_ACTIV_,boolean VENIT_,boolean UPD_VENIT_,BigDecimal SUMA_RECE_,boolean UPD_SUMA_RECE_,BigDecimal TVA_RECE_,boolean UPD_TVA_RECE_,BigDecimal SUMA_RECEV_,boolean UPD_SUMA_RECEV_,BigDecimal SUMA_RECEF_,boolean UPD_SUMA_RECEF_,boolean RECEPTIE_,boolean UPD_RECEPTIE_,BigDecimal PU_DOCINI_,boolean UPD_PU_DOCINI_,BigDecimal PU_DOC_,boolean UPD_PU_DOC_,String CODB_,boolean UPD_CODB_,String COD_PRODS_,boolean UPD_COD_PRODS_,int POZ_,boolean UPD_POZ_,int POZ_CENTR_,boolean UPD_POZ_CENTR_,BigDecimal PU_REF_,boolean UPD_PU_REF_,BigDecimal PU_REFI_,boolean UPD_PU_REFI_,String NRI_RECEP_,boolean UPD_NRI_RECEP_,int POZ_RECEP_,boolean UPD_POZ_RECEP_,Date DATAP_,boolean UPD_DATAP_,String SERIAPROD_,boolean UPD_SERIAPROD_,BigDecimal PU2_,boolean UPD_PU2_,BigDecimal CANTITATE2_,boolean UPD_CANTITATE2_,BigDecimal PU_DOCV_,boolean UPD_PU_DOCV_,BigDecimal PR_MINUS_,boolean UPD_PR_MINUS_,BigDecimal PR_PLUS_,boolean UPD_PR_PLUS_,boolean POZ_BLOCAT_,boolean UPD_POZ_BLOCAT_,boolean POZ_FACT_,boolean UPD_POZ_FACT_,Date slstamp_,boolean UPD_slstamp_,Date slactstamp_,boolean UPD_slactstamp_,int slstatus_,boolean UPD_slstatus_,int K_TVA_POZ_,boolean UPD_K_TVA_POZ_,BigDecimal CANT_INI_,boolean UPD_CANT_INI_,boolean TVA_REDUS_,boolean UPD_TVA_REDUS_,String NRI_EXTERN_,boolean UPD_NRI_EXTERN_,String STATUS_DOC_,boolean UPD_STATUS_DOC_,String NRI_POZ_AV_,boolean UPD_NRI_POZ_AV_,BigDecimal CANT_PICK_,boolean UPD_CANT_PICK_,BigDecimal CANT_LIVR_,boolean UPD_CANT_LIVR_,BigDecimal CANT_PREG_,boolean UPD_CANT_PREG_,String COD_CC_,boolean UPD_COD_CC_,String NRI_REFINT_,boolean UPD_NRI_REFINT_,boolean DE_TIPARIT_,boolean UPD_DE_TIPARIT_)
    {
        // A null string becomes "", so after construction no String getter returns null. For
        // example, passing null, false as the first pair gives getCOD() == "" and UPD_COD ==
        // false.
        this._COD= COD_!=null?COD_:"";
        // The flag comes straight from the caller and replaces the false set by the field
        // initializer. Field initializers run before the constructor body, so this assignment is
        // the one that holds.
        UPD_COD= UPD_COD_;
        this._COD_ACTIVI= COD_ACTIVI_!=null?COD_ACTIVI_:"";
        UPD_COD_ACTIVI= UPD_COD_ACTIVI_;
        this._COD_GEST= COD_GEST_!=null?COD_GEST_:"";
        UPD_COD_GEST= UPD_COD_GEST_;
        this._NR_INTERN= NR_INTERN_!=null?NR_INTERN_:"";
        UPD_NR_INTERN= UPD_NR_INTERN_;
        // Primitive booleans cannot be null, so LANSAT and the other boolean columns are copied
        // without a default.
        this._LANSAT= LANSAT_;
        UPD_LANSAT= UPD_LANSAT_;
        this._NRI_COMAND= NRI_COMAND_!=null?NRI_COMAND_:"";
        UPD_NRI_COMAND= UPD_NRI_COMAND_;
        this._NR_INTPOZ= NR_INTPOZ_!=null?NR_INTPOZ_:"";
        UPD_NR_INTPOZ= UPD_NR_INTPOZ_;
        // A null decimal is replaced by the shared zero. For example, CANTITATE_ = null gives
        // getCANTITATE().signum() == 0, while a passed new BigDecimal("2.50") is kept as that same
        // reference, with its scale of 2.
        this._CANTITATE= CANTITATE_!=null?CANTITATE_:initValue;
        UPD_CANTITATE= UPD_CANTITATE_;
        this._CODA= CODA_!=null?CODA_:"";
        UPD_CODA= UPD_CODA_;
        this._OBSPOZ= OBSPOZ_!=null?OBSPOZ_:"";
        UPD_OBSPOZ= UPD_OBSPOZ_;
        this._COD_ANGAJ= COD_ANGAJ_!=null?COD_ANGAJ_:"";
        UPD_COD_ANGAJ= UPD_COD_ANGAJ_;
        this._ARHIVAT= ARHIVAT_;
        UPD_ARHIVAT= UPD_ARHIVAT_;
        this._SUMA_ACTIV= SUMA_ACTIV_!=null?SUMA_ACTIV_:initValue;
        UPD_SUMA_ACTIV= UPD_SUMA_ACTIV_;
        this._TVA_VAL= TVA_VAL_!=null?TVA_VAL_:initValue;
        UPD_TVA_VAL= UPD_TVA_VAL_;
        this._TVA_ACTIV= TVA_ACTIV_!=null?TVA_ACTIV_:initValue;
        UPD_TVA_ACTIV= UPD_TVA_ACTIV_;
        this._VENIT= VENIT_;
        UPD_VENIT= UPD_VENIT_;
        this._SUMA_RECE= SUMA_RECE_!=null?SUMA_RECE_:initValue;
        UPD_SUMA_RECE= UPD_SUMA_RECE_;
        this._TVA_RECE= TVA_RECE_!=null?TVA_RECE_:initValue;
        UPD_TVA_RECE= UPD_TVA_RECE_;
        this._SUMA_RECEV= SUMA_RECEV_!=null?SUMA_RECEV_:initValue;
        UPD_SUMA_RECEV= UPD_SUMA_RECEV_;
        this._SUMA_RECEF= SUMA_RECEF_!=null?SUMA_RECEF_:initValue;
        UPD_SUMA_RECEF= UPD_SUMA_RECEF_;
        // Int columns such as POZ, POZ_CENTR, POZ_RECEP and K_TVA_POZ are primitives, so they are
        // stored without a default and a passed 0 stays 0.
        this._POZ= POZ_;
        UPD_POZ= UPD_POZ_;
        this._POZ_CENTR= POZ_CENTR_;
        UPD_POZ_CENTR= UPD_POZ_CENTR_;
        this._PU_REF= PU_REF_!=null?PU_REF_:initValue;
        UPD_PU_REF= UPD_PU_REF_;
        this._PU_REFI= PU_REFI_!=null?PU_REFI_:initValue;
        UPD_PU_REFI= UPD_PU_REFI_;
        this._POZ_RECEP= POZ_RECEP_;
        UPD_POZ_RECEP= UPD_POZ_RECEP_;
        this._PU_DOCINI= PU_DOCINI_!=null?PU_DOCINI_:initValue;
        UPD_PU_DOCINI= UPD_PU_DOCINI_;
        this._PU_DOC= PU_DOC_!=null?PU_DOC_:initValue;
        UPD_PU_DOC= UPD_PU_DOC_;
        this._PU2= PU2_!=null?PU2_:initValue;
        UPD_PU2= UPD_PU2_;
        this._CANTITATE2= CANTITATE2_!=null?CANTITATE2_:initValue;
        UPD_CANTITATE2= UPD_CANTITATE2_;
        this._PU_DOCV= PU_DOCV_!=null?PU_DOCV_:initValue;
        UPD_PU_DOCV= UPD_PU_DOCV_;
        this._PR_MINUS= PR_MINUS_!=null?PR_MINUS_:initValue;
        UPD_PR_MINUS= UPD_PR_MINUS_;
        this._PR_PLUS= PR_PLUS_!=null?PR_PLUS_:initValue;
        UPD_PR_PLUS= UPD_PR_PLUS_;
        this._K_TVA_POZ= K_TVA_POZ_;
        UPD_K_TVA_POZ= UPD_K_TVA_POZ_;
        this._CANT_INI= CANT_INI_!=null?CANT_INI_:initValue;
        UPD_CANT_INI= UPD_CANT_INI_;
        this._CANT_PICK= CANT_PICK_!=null?CANT_PICK_:initValue;
        UPD_CANT_PICK= UPD_CANT_PICK_;
        this._CANT_LIVR= CANT_LIVR_!=null?CANT_LIVR_:initValue;
        UPD_CANT_LIVR= UPD_CANT_LIVR_;
        this._CANT_PREG= CANT_PREG_!=null?CANT_PREG_:initValue;
        UPD_CANT_PREG= UPD_CANT_PREG_;
        // RECEPTIE is assigned here even though its parameter comes much earlier. Each assignment
        // touches only its own field, so the order of these statements has no effect on the
        // result.
        this._RECEPTIE= RECEPTIE_;
        UPD_RECEPTIE= UPD_RECEPTIE_;
        this._CODB= CODB_!=null?CODB_:"";
        UPD_CODB= UPD_CODB_;
        this._COD_PRODS= COD_PRODS_!=null?COD_PRODS_:"";
        UPD_COD_PRODS= UPD_COD_PRODS_;
        this._NRI_RECEP= NRI_RECEP_!=null?NRI_RECEP_:"";
        UPD_NRI_RECEP= UPD_NRI_RECEP_;
        this._SERIAPROD= SERIAPROD_!=null?SERIAPROD_:"";
        UPD_SERIAPROD= UPD_SERIAPROD_;
        this._NRI_EXTERN= NRI_EXTERN_!=null?NRI_EXTERN_:"";
        UPD_NRI_EXTERN= UPD_NRI_EXTERN_;
        this._STATUS_DOC= STATUS_DOC_!=null?STATUS_DOC_:"";
        UPD_STATUS_DOC= UPD_STATUS_DOC_;
        this._NRI_POZ_AV= NRI_POZ_AV_!=null?NRI_POZ_AV_:"";
        UPD_NRI_POZ_AV= UPD_NRI_POZ_AV_;
        // Unlike strings and decimals, dates get no default, so a null DATAP_ leaves getDATAP()
        // returning null.
        this._DATAP= DATAP_;
        UPD_DATAP= UPD_DATAP_;
        this._POZ_BLOCAT= POZ_BLOCAT_;
        UPD_POZ_BLOCAT= UPD_POZ_BLOCAT_;
        this._POZ_FACT= POZ_FACT_;
        UPD_POZ_FACT= UPD_POZ_FACT_;
        // Both java.sql.Date stamps are stored as the caller's reference without a null default or
        // a copy, so a null here reaches getslstamp() and getslactstamp() unchanged.
        this._slstamp= slstamp_;
        UPD_slstamp= UPD_slstamp_;
        this._slactstamp= slactstamp_;
        UPD_slactstamp= UPD_slactstamp_;
        // slstatus is a primitive int, copied as given.
        this._slstatus= slstatus_;
        UPD_slstatus= UPD_slstatus_;
        this._TVA_REDUS= TVA_REDUS_;
        UPD_TVA_REDUS= UPD_TVA_REDUS_;
        this._COD_CC= COD_CC_!=null?COD_CC_:"";
        UPD_COD_CC= UPD_COD_CC_;
        // NRI_REFINT uses the same empty-string default as the other string columns.
        this._NRI_REFINT=NRI_REFINT_!=null?NRI_REFINT_:"";
        UPD_NRI_REFINT=UPD_NRI_REFINT_;
        // DE_TIPARIT is the last pair in the parameter list. Like the other booleans, it is copied
        // directly along with its flag.
        this._DE_TIPARIT=DE_TIPARIT_;
        UPD_DE_TIPARIT=UPD_DE_TIPARIT_;
    }

    /**
     * Returns the stored reference. After construction this is never null, but it can become null
     * through setCOD(null).
     */
    public String getCOD(){
        return this._COD;
    }
    /**
     * The setter applies no null default, so setCOD(null) makes getCOD() return null. The flag is
     * set even when the value equals the current one; calling setCOD("A") on a record whose COD is
     * already "A" still sets UPD_COD to true.
     */
    public void setCOD(String value){
        this._COD = value;
        UPD_COD = true;
    }
    /**
     * Public and mutable, so code outside this class can read it to find changed columns and must
     * clear it itself. The false initializer is always replaced by the constructor's matching
     * argument.
     */
    public boolean UPD_COD = false;

    public String getCOD_ACTIVI(){
        return this._COD_ACTIVI;
    }
    public void setCOD_ACTIVI(String value){
        this._COD_ACTIVI = value;
        UPD_COD_ACTIVI = true;
    }
    public boolean UPD_COD_ACTIVI = false;

    public String getCOD_GEST(){
        return this._COD_GEST;
    }
    public void setCOD_GEST(String value){
        this._COD_GEST = value;
        UPD_COD_GEST = true;
    }
    public boolean UPD_COD_GEST = false;

    /**
     * Same getter and setter pattern; a flag set by the constructor and a flag set by this setter
     * look the same afterwards.
     */
    public String getNR_INTERN(){
        return this._NR_INTERN;
    }
    public void setNR_INTERN(String value){
        this._NR_INTERN = value;
        UPD_NR_INTERN = true;
    }
    public boolean UPD_NR_INTERN = false;

    /**
     * For boolean columns the getter is named get..., not is....
     */
    public boolean getLANSAT(){
        return this._LANSAT;
    }
    /**
     * Sets UPD_LANSAT even when value equals the current state, so a flag set to true does not
     * prove the value differs from the one first passed in.
     */
    public void setLANSAT(boolean value){
        this._LANSAT = value;
        UPD_LANSAT = true;
    }
    public boolean UPD_LANSAT = false;

    public String getNRI_COMAND(){
        return this._NRI_COMAND;
    }
    public void setNRI_COMAND(String value){
        this._NRI_COMAND = value;
        UPD_NRI_COMAND = true;
    }
    public boolean UPD_NRI_COMAND = false;

    public String getNR_INTPOZ(){
        return this._NR_INTPOZ;
    }
    public void setNR_INTPOZ(String value){
        this._NR_INTPOZ = value;
        UPD_NR_INTPOZ = true;
    }
    public boolean UPD_NR_INTPOZ = false;

    /**
     * Returns the same BigDecimal object that was stored. If it came from the default, it is the
     * shared initValue, the same object held by every other defaulted decimal field in this
     * instance.
     */
    public BigDecimal getCANTITATE(){
        return this._CANTITATE;
    }
    /**
     * Stores value as given, including null, so getCANTITATE() can return null after this call
     * even though the constructor never stores a null decimal.
     */
    public void setCANTITATE(BigDecimal value){
        this._CANTITATE = value;
        UPD_CANTITATE = true;
    }
    public boolean UPD_CANTITATE = false;

    public String getCODA(){
        return this._CODA;
    }
    public void setCODA(String value){
        this._CODA = value;
        UPD_CODA = true;
    }
    public boolean UPD_CODA = false;

    public String getOBSPOZ(){
        return this._OBSPOZ;
    }
    public void setOBSPOZ(String value){
        this._OBSPOZ = value;
        UPD_OBSPOZ = true;
    }
    public boolean UPD_OBSPOZ = false;

    public String getCOD_ANGAJ(){
        return this._COD_ANGAJ;
    }
    public void setCOD_ANGAJ(String value){
        this._COD_ANGAJ = value;
        UPD_COD_ANGAJ = true;
    }
    public boolean UPD_COD_ANGAJ = false;

    public boolean getARHIVAT(){
        return this._ARHIVAT;
    }
    public void setARHIVAT(boolean value){
        this._ARHIVAT = value;
        UPD_ARHIVAT = true;
    }
    public boolean UPD_ARHIVAT = false;

    /**
     * Decimal columns keep the scale they were given. A value stored as 10 and one stored as 10.00
     * are not equal under equals, even though compareTo treats them as equal.
     */
    public BigDecimal getSUMA_ACTIV(){
        return this._SUMA_ACTIV;
    }
    public void setSUMA_ACTIV(BigDecimal value){
        this._SUMA_ACTIV = value;
        UPD_SUMA_ACTIV = true;
    }
    public boolean UPD_SUMA_ACTIV = false;

    public BigDecimal getTVA_VAL(){
        return this._TVA_VAL;
    }
    public void setTVA_VAL(BigDecimal value){
        this._TVA_VAL = value;
        UPD_TVA_VAL = true;
    }
    public boolean UPD_TVA_VAL = false;

    public BigDecimal getTVA_ACTIV(){
        return this._TVA_ACTIV;
    }
    public void setTVA_ACTIV(BigDecimal value){
        this._TVA_ACTIV = value;
        UPD_TVA_ACTIV = true;
    }
    public boolean UPD_TVA_ACTIV = false;

    public boolean getVENIT(){
        return this._VENIT;
    }
    public void setVENIT(boolean value){
        this._VENIT = value;
        UPD_VENIT = true;
    }
    public boolean UPD_VENIT = false;

    public BigDecimal getSUMA_RECE(){
        return this._SUMA_RECE;
    }
    public void setSUMA_RECE(BigDecimal value){
        this._SUMA_RECE = value;
        UPD_SUMA_RECE = true;
    }
    public boolean UPD_SUMA_RECE = false;

    public BigDecimal getTVA_RECE(){
        return this._TVA_RECE;
    }
    public void setTVA_RECE(BigDecimal value){
        this._TVA_RECE = value;
        UPD_TVA_RECE = true;
    }
    public boolean UPD_TVA_RECE = false;

    public BigDecimal getSUMA_RECEV(){
        return this._SUMA_RECEV;
    }
    public void setSUMA_RECEV(BigDecimal value){
        this._SUMA_RECEV = value;
        UPD_SUMA_RECEV = true;
    }
    public boolean UPD_SUMA_RECEV = false;

    public BigDecimal getSUMA_RECEF(){
        return this._SUMA_RECEF;
    }
    public void setSUMA_RECEF(BigDecimal value){
        this._SUMA_RECEF = value;
        UPD_SUMA_RECEF = true;
    }
    public boolean UPD_SUMA_RECEF = false;

    public boolean getRECEPTIE(){
        return this._RECEPTIE;
    }
    public void setRECEPTIE(boolean value){
        this._RECEPTIE = value;
        UPD_RECEPTIE = true;
    }
    public boolean UPD_RECEPTIE = false;

    public BigDecimal getPU_DOCINI(){
        return this._PU_DOCINI;
    }
    public void setPU_DOCINI(BigDecimal value){
        this._PU_DOCINI = value;
        UPD_PU_DOCINI = true;
    }
    public boolean UPD_PU_DOCINI = false;

    public BigDecimal getPU_DOC(){
        return this._PU_DOC;
    }
    public void setPU_DOC(BigDecimal value){
        this._PU_DOC = value;
        UPD_PU_DOC = true;
    }
    public boolean UPD_PU_DOC = false;

    public String getCODB(){
        return this._CODB;
    }
    public void setCODB(String value){
        this._CODB = value;
        UPD_CODB = true;
    }
    public boolean UPD_CODB = false;

    public String getCOD_PRODS(){
        return this._COD_PRODS;
    }
    public void setCOD_PRODS(String value){
        this._COD_PRODS = value;
        UPD_COD_PRODS = true;
    }
    public boolean UPD_COD_PRODS = false;

    /**
     * setPOZ(0) sets UPD_POZ to true even though 0 is also what a caller passes for an unset int,
     * so only the flag, not the value, shows whether POZ was assigned.
     */
    public int getPOZ(){
        return this._POZ;
    }
    public void setPOZ(int value){
        this._POZ = value;
        UPD_POZ = true;
    }
    public boolean UPD_POZ = false;

    public int getPOZ_CENTR(){
        return this._POZ_CENTR;
    }
    public void setPOZ_CENTR(int value){
        this._POZ_CENTR = value;
        UPD_POZ_CENTR = true;
    }
    public boolean UPD_POZ_CENTR = false;

    public BigDecimal getPU_REF(){
        return this._PU_REF;
    }
    public void setPU_REF(BigDecimal value){
        this._PU_REF = value;
        UPD_PU_REF = true;
    }
    public boolean UPD_PU_REF = false;

    public BigDecimal getPU_REFI(){
        return this._PU_REFI;
    }
    public void setPU_REFI(BigDecimal value){
        this._PU_REFI = value;
        UPD_PU_REFI = true;
    }
    public boolean UPD_PU_REFI = false;

    public String getNRI_RECEP(){
        return this._NRI_RECEP;
    }
    public void setNRI_RECEP(String value){
        this._NRI_RECEP = value;
        UPD_NRI_RECEP = true;
    }
    public boolean UPD_NRI_RECEP = false;

    public int getPOZ_RECEP(){
        return this._POZ_RECEP;
    }
    public void setPOZ_RECEP(int value){
        this._POZ_RECEP = value;
        UPD_POZ_RECEP = true;
    }
    public boolean UPD_POZ_RECEP = false;

    /**
     * May return null, either from a null constructor argument or from setDATAP(null), because
     * dates never get a default.
     */
    public Date getDATAP(){
        return this._DATAP;
    }
    /**
     * The caller's Date reference is stored as is. java.sql.Date is mutable, so a caller that
     * later changes that object also changes what getDATAP() returns.
     */
    public void setDATAP(Date value){
        this._DATAP = value;
        UPD_DATAP = true;
    }
    public boolean UPD_DATAP = false;

    public String getSERIAPROD(){
        return this._SERIAPROD;
    }
    public void setSERIAPROD(String value){
        this._SERIAPROD = value;
        UPD_SERIAPROD = true;
    }
    public boolean UPD_SERIAPROD = false;

    public BigDecimal getPU2(){
        return this._PU2;
    }
    public void setPU2(BigDecimal value){
        this._PU2 = value;
        UPD_PU2 = true;
    }
    public boolean UPD_PU2 = false;

    public BigDecimal getCANTITATE2(){
        return this._CANTITATE2;
    }
    public void setCANTITATE2(BigDecimal value){
        this._CANTITATE2 = value;
        UPD_CANTITATE2 = true;
    }
    public boolean UPD_CANTITATE2 = false;

    public BigDecimal getPU_DOCV(){
        return this._PU_DOCV;
    }
    public void setPU_DOCV(BigDecimal value){
        this._PU_DOCV = value;
        UPD_PU_DOCV = true;
    }
    public boolean UPD_PU_DOCV = false;

    public BigDecimal getPR_MINUS(){
        return this._PR_MINUS;
    }
    public void setPR_MINUS(BigDecimal value){
        this._PR_MINUS = value;
        UPD_PR_MINUS = true;
    }
    public boolean UPD_PR_MINUS = false;

    public BigDecimal getPR_PLUS(){
        return this._PR_PLUS;
    }
    public void setPR_PLUS(BigDecimal value){
        this._PR_PLUS = value;
        UPD_PR_PLUS = true;
    }
    public boolean UPD_PR_PLUS = false;

    public boolean getPOZ_BLOCAT(){
        return this._POZ_BLOCAT;
    }
    public void setPOZ_BLOCAT(boolean value){
        this._POZ_BLOCAT = value;
        UPD_POZ_BLOCAT = true;
    }
    public boolean UPD_POZ_BLOCAT = false;

    public boolean getPOZ_FACT(){
        return this._POZ_FACT;
    }
    public void setPOZ_FACT(boolean value){
        this._POZ_FACT = value;
        UPD_POZ_FACT = true;
    }
    public boolean UPD_POZ_FACT = false;

    /**
     * Same rule as DATAP: no default, and the reference is shared with the caller.
     */
    public Date getslstamp(){
        return this._slstamp;
    }
    public void setslstamp(Date value){
        this._slstamp = value;
        UPD_slstamp = true;
    }
    public boolean UPD_slstamp = false;

    public Date getslactstamp(){
        return this._slactstamp;
    }
    public void setslactstamp(Date value){
        this._slactstamp = value;
        UPD_slactstamp = true;
    }
    public boolean UPD_slactstamp = false;

    /**
     * A primitive, so there is no null case; the value is whatever the constructor or the last
     * setslstatus call stored.
     */
    public int getslstatus(){
        return this._slstatus;
    }
    public void setslstatus(int value){
        this._slstatus = value;
        UPD_slstatus = true;
    }
    public boolean UPD_slstatus = false;

    /**
     * A primitive int, returned as stored.
     */
    public int getK_TVA_POZ(){
        return this._K_TVA_POZ;
    }
    public void setK_TVA_POZ(int value){
        this._K_TVA_POZ = value;
        UPD_K_TVA_POZ = true;
    }
    public boolean UPD_K_TVA_POZ = false;

    public BigDecimal getCANT_INI(){
        return this._CANT_INI;
    }
    public void setCANT_INI(BigDecimal value){
        this._CANT_INI = value;
        UPD_CANT_INI = true;
    }
    public boolean UPD_CANT_INI = false;

    /**
     * Uses the same pattern as the other booleans: the getter is get-prefixed and the setter
     * always sets the flag.
     */
    public boolean getTVA_REDUS(){
        return this._TVA_REDUS;
    }
    public void setTVA_REDUS(boolean value){
        this._TVA_REDUS = value;
        UPD_TVA_REDUS = true;
    }
    public boolean UPD_TVA_REDUS = false;

    public String getNRI_EXTERN(){
        return this._NRI_EXTERN;
    }
    public void setNRI_EXTERN(String value){
        this._NRI_EXTERN = value;
        UPD_NRI_EXTERN = true;
    }
    public boolean UPD_NRI_EXTERN = false;

    /**
     * STATUS_DOC is a plain string with no check on its contents, so any value, including null
     * through the setter, is accepted.
     */
    public String getSTATUS_DOC(){
        return this._STATUS_DOC;
    }
    public void setSTATUS_DOC(String value){
        this._STATUS_DOC = value;
        UPD_STATUS_DOC = true;
    }
    public boolean UPD_STATUS_DOC = false;

    public String getNRI_POZ_AV(){
        return this._NRI_POZ_AV;
    }
    public void setNRI_POZ_AV(String value){
        this._NRI_POZ_AV = value;
        UPD_NRI_POZ_AV = true;
    }
    public boolean UPD_NRI_POZ_AV = false;

    /**
     * CANT_PICK, CANT_LIVR and CANT_PREG are independent decimals. Nothing here links them to
     * CANTITATE or to each other.
     */
    public BigDecimal getCANT_PICK(){
        return this._CANT_PICK;
    }
    public void setCANT_PICK(BigDecimal value){
        this._CANT_PICK = value;
        UPD_CANT_PICK = true;
    }
    public boolean UPD_CANT_PICK = false;

    public BigDecimal getCANT_LIVR(){
        return this._CANT_LIVR;
    }
    public void setCANT_LIVR(BigDecimal value){
        this._CANT_LIVR = value;
        UPD_CANT_LIVR = true;
    }
    public boolean UPD_CANT_LIVR = false;

    public BigDecimal getCANT_PREG(){
        return this._CANT_PREG;
    }
    public void setCANT_PREG(BigDecimal value){
        this._CANT_PREG = value;
        UPD_CANT_PREG = true;
    }
    public boolean UPD_CANT_PREG = false;

    public String getCOD_CC(){
        return this._COD_CC;
    }
    public void setCOD_CC(String value){
        this._COD_CC = value;
        UPD_COD_CC = true;
    }
    public boolean UPD_COD_CC = false;
    /**
     * Follows the same pattern as the other string columns, with the constructor default "".
     */
    public String getNRI_REFINT(){
        return this._NRI_REFINT;
    }
    public void setNRI_REFINT(String value){
        this._NRI_REFINT = value;
        UPD_NRI_REFINT = true;
    }
    public boolean UPD_NRI_REFINT = false;
    /**
     * DE_TIPARIT has the same get-prefixed getter as the other booleans.
     */
    public boolean getDE_TIPARIT(){
        return this._DE_TIPARIT;
    }
    public void setDE_TIPARIT(boolean value){
        this._DE_TIPARIT = value;
        UPD_DE_TIPARIT = true;
    }
    /**
     * Like every other flag, this stays false only until the constructor assigns its argument.
     */
    public boolean UPD_DE_TIPARIT = false;

    /**
     * Backing fields in a third order, unlike the parameter list and the assignments. Being
     * private, they are written only by the constructor and by each column's own setter.
     */
    private String _COD;
    private String _COD_ACTIVI;
    private String _COD_GEST;
    private String _NR_INTERN;
    private boolean _LANSAT;
    private String _NRI_COMAND;
    private String _NR_INTPOZ;
    /**
     * These decimal fields are never null after construction; a setter called with null can still
     * make them null.
     */
    private BigDecimal _CANTITATE;
    private String _CODA;
    private String _OBSPOZ;
    private String _COD_ANGAJ;
    private boolean _ARHIVAT;
    private BigDecimal _SUMA_ACTIV;
    private BigDecimal _TVA_VAL;
    private BigDecimal _TVA_ACTIV;
    private boolean _VENIT;
    private BigDecimal _SUMA_RECE;
    private BigDecimal _TVA_RECE;
    private BigDecimal _SUMA_RECEV;
    private BigDecimal _SUMA_RECEF;
    private int _POZ;
    private int _POZ_CENTR;
    private BigDecimal _PU_REF;
    private BigDecimal _PU_REFI;
    private int _POZ_RECEP;
    private BigDecimal _PU_DOCINI;
    private BigDecimal _PU_DOC;
    private BigDecimal _PU2;
    private BigDecimal _CANTITATE2;
    private BigDecimal _PU_DOCV;
    private BigDecimal _PR_MINUS;
    private BigDecimal _PR_PLUS;
    private int _K_TVA_POZ;
    private BigDecimal _CANT_INI;
    private BigDecimal _CANT_PICK;
    private BigDecimal _CANT_LIVR;
    private BigDecimal _CANT_PREG;
    private boolean _RECEPTIE;
    private String _CODB;
    private String _COD_PRODS;
    private String _NRI_RECEP;
    private String _SERIAPROD;
    private String _NRI_EXTERN;
    private String _STATUS_DOC;
    private String _NRI_POZ_AV;
    /**
     * Date fields, the only reference-typed columns with no default, so they alone may be null
     * right after construction.
     */
    private Date _DATAP;
    private boolean _POZ_BLOCAT;
    private boolean _POZ_FACT;
    private Date _slstamp;
    private Date _slactstamp;
    private int _slstatus;
    private boolean _TVA_REDUS;
    private String _COD_CC;
    private String _NRI_REFINT;
    private boolean _DE_TIPARIT;

}
