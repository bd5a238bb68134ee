/*
 * Holds one record of named values, each kept in a private field beside a public UPD_ flag, and
 * lets callers read and write those values through get/set pairs. The constructor takes all 59
 * value-and-flag pairs in field order and stores every flag as given. It runs each String,
 * BigDecimal and Date argument through Biblio.nvl with a fallback of the same type, while boolean
 * and int arguments are stored directly. After construction the setters assign whatever they
 * receive and leave the UPD_ flags untouched. Values and flags therefore change independently, and
 * callers keep the two in step themselves.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

import com.welsabex.gestselmobile.Biblio;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * Stores values only: none of its methods check input or relate one field to another, so any rule
 * that links fields has to be kept by the code that fills and reads the object.
 */
public class Comanda {
    /**
     * One public flag per value field, named UPD_ plus the field name without its leading
     * underscore. There are 59 of them, matching the 59 private fields below one for one and in
     * the same order. They start false here, but the constructor overwrites every one, and no
     * method of this class reads them, so what they govern is decided entirely by the callers that
     * set and read them directly.
     */
    public boolean UPD_ID_ORGANIZ = false;
    public boolean UPD_IDPLATA = false;
    public boolean UPD_COD_OSPATA = false;
    public boolean UPD_TIP_DOCUM = false;
    public boolean UPD_NR_MASA = false;
    public boolean UPD_DATA = false;
    public boolean UPD_NUMAR = false;
    public boolean UPD_NR_INREG = false;
    public boolean UPD_DATA_EMIT = false;
    public boolean UPD_SCADENT = false;
    public boolean UPD_SUMA_DOC = false;
    public boolean UPD_SUMA_DOCV = false;
    public boolean UPD_VALUTA_REF = false;
    public boolean UPD_OBIECT = false;
    public boolean UPD_PART_DATOR = false;
    public boolean UPD_PART_CREAN = false;
    public boolean UPD_NR_INTERN = false;
    public boolean UPD_USER_FINAL = false;
    public boolean UPD_USER_VALID = false;
    public boolean UPD_ID_APLICAT = false;
    public boolean UPD_DOC_EMIS = false;
    public boolean UPD_LANSAT = false;
    public boolean UPD_LIVRAT = false;
    public boolean UPD_INCASAT = false;
    public boolean UPD_INCHIS = false;
    public boolean UPD_CODUNIT = false;
    public boolean UPD_ORA = false;
    public boolean UPD_ORAF = false;
    public boolean UPD_COMENTARII = false;
    public boolean UPD_BON_FISCAL = false;
    public boolean UPD_COD_P_COM = false;
    public boolean UPD_FACTURAT = false;
    public boolean UPD_COD_FISA = false;
    public boolean UPD_NR_LIST = false;
    public boolean UPD_COD_STARE = false;
    public boolean UPD_NRI_COMAND = false;
    public boolean UPD_LIST_PRF = false;
    public boolean UPD_ANULAT = false;
    public boolean UPD_CF_CLIENT = false;
    public boolean UPD_COD_CASA = false;
    public boolean UPD_SCHIMB = false;
    public boolean UPD_PCT_FIDEL = false;
    public boolean UPD_LA_PACHET = false;
    public boolean UPD_NRI_EXTERN = false;
    public boolean UPD_COD_ADRESA = false;
    public boolean UPD_COD_CONTAC = false;
    public boolean UPD_TRIMIS = false;
    public boolean UPD_ORA_LIVRAT = false;
    public boolean UPD_COD_PRIORI = false;
    public boolean UPD_NRI_CAZARE = false;
    public boolean UPD_E_GRUP = false;
    public boolean UPD_COST_ESTIM = false;
    public boolean UPD_SURSA = false;
    public boolean UPD_FISA_VERIF = false;
    /**
     * The four sl flags keep the lower-case spelling of their fields after the UPD_ prefix, so
     * code that builds flag names from field names must keep that case exactly.
     */
    public boolean UPD_slstamp = false;
    public boolean UPD_slactstamp = false;
    public boolean UPD_slstatus = false;
    public boolean UPD_slid = false;
    public boolean UPD_JURNAL = false;
    /**
     * Backing values, one per flag above. After construction the object-typed fields hold whatever
     * Biblio.nvl gave for the argument and its fallback. The setters skip that step, so once a
     * setter has run a field can hold null, and readers going through the getters should not
     * assume non-null from then on.
     */
    private String _ID_ORGANIZ;
    private BigDecimal _IDPLATA;
    private BigDecimal _COD_OSPATA;
    private String _TIP_DOCUM;
    private String _NR_MASA;
    private Date _DATA;
    private String _NUMAR;
    private String _NR_INREG;
    private Date _DATA_EMIT;
    private Date _SCADENT;
    private BigDecimal _SUMA_DOC;
    private BigDecimal _SUMA_DOCV;
    private BigDecimal _VALUTA_REF;
    private String _OBIECT;
    private String _PART_DATOR;
    private String _PART_CREAN;
    private String _NR_INTERN;
    private BigDecimal _USER_FINAL;
    private BigDecimal _USER_VALID;
    private String _ID_APLICAT;
    /**
     * Boolean fields such as this one are primitives, so they hold true or false and take no
     * fallback; the constructor assigns each of them from its argument.
     */
    private boolean _DOC_EMIS;
    private boolean _LANSAT;
    private boolean _LIVRAT;
    private boolean _INCASAT;
    private boolean _INCHIS;
    private String _CODUNIT;
    private String _ORA;
    private String _ORAF;
    private String _COMENTARII;
    private boolean _BON_FISCAL;
    private String _COD_P_COM;
    private boolean _FACTURAT;
    private String _COD_FISA;
    private BigDecimal _NR_LIST;
    private String _COD_STARE;
    private String _NRI_COMAND;
    private boolean _LIST_PRF;
    private boolean _ANULAT;
    private String _CF_CLIENT;
    private String _COD_CASA;
    private BigDecimal _SCHIMB;
    private BigDecimal _PCT_FIDEL;
    private boolean _LA_PACHET;
    private String _NRI_EXTERN;
    private String _COD_ADRESA;
    private String _COD_CONTAC;
    private boolean _TRIMIS;
    private String _ORA_LIVRAT;
    private String _COD_PRIORI;
    private String _NRI_CAZARE;
    private boolean _E_GRUP;
    private BigDecimal _COST_ESTIM;
    private String _SURSA;
    private String _FISA_VERIF;
    private Date _slstamp;
    private Date _slactstamp;
    /**
     * The two int fields, like the booleans, are primitives copied straight from the constructor
     * or a setter, so zero reaches them only when a caller passes it.
     */
    private int _slstatus;
    private int _slid;
    private String _JURNAL;

    /**
     * Parameters come in value-then-flag pairs in exactly the order of the fields, so a call
     * passes 118 arguments. Many neighbouring parameters share a type, so swapping two String or
     * two BigDecimal values still compiles and silently stores them in the wrong fields; each call
     * site has to be matched to this list position by position. Adding a column means adding a
     * flag, a field, a pair here, the two matching assignments below and an accessor pair, each in
     * the same relative place.
     */
    public Comanda(String _ID_ORGANIZ_, boolean UPD_ID_ORGANIZ_, BigDecimal _IDPLATA_, boolean UPD_IDPLATA_, BigDecimal _COD_OSPATA_, 
            boolean UPD_COD_OSPATA_, String _TIP_DOCUM_, boolean UPD_TIP_DOCUM_, String _NR_MASA_, boolean UPD_NR_MASA_, Date _DATA_, boolean UPD_DATA_, 
            String _NUMAR_, boolean UPD_NUMAR_, String _NR_INREG_, boolean UPD_NR_INREG_, Date _DATA_EMIT_, boolean UPD_DATA_EMIT_, Date _SCADENT_, 
            boolean UPD_SCADENT_, BigDecimal _SUMA_DOC_, boolean UPD_SUMA_DOC_, BigDecimal _SUMA_DOCV_, boolean UPD_SUMA_DOCV_, BigDecimal _VALUTA_REF_, 
            boolean UPD_VALUTA_REF_, String _OBIECT_, boolean UPD_OBIECT_, String _PART_DATOR_, boolean UPD_PART_DATOR_, String _PART_CREAN_, 
            boolean UPD_PART_CREAN_, String _NR_INTERN_, boolean UPD_NR_INTERN_, BigDecimal _USER_FINAL_, boolean UPD_USER_FINAL_, BigDecimal _USER_VALID_, 
            boolean UPD_USER_VALID_, String _ID_APLICAT_, boolean UPD_ID_APLICAT_, boolean _DOC_EMIS_, boolean UPD_DOC_EMIS_, boolean _LANSAT_, 
            boolean UPD_LANSAT_, boolean _LIVRAT_, boolean UPD_LIVRAT_, boolean _INCASAT_, boolean UPD_INCASAT_, boolean _INCHIS_, boolean UPD_INCHIS_, 
            String _CODUNIT_, boolean UPD_CODUNIT_, String _ORA_, boolean UPD_ORA_, String _ORAF_, boolean UPD_ORAF_, String _COMENTARII_, 
            boolean UPD_COMENTARII_, boolean _BON_FISCAL_, boolean UPD_BON_FISCAL_, String _COD_P_COM_, boolean UPD_COD_P_COM_, boolean _FACTURAT_, 
            boolean UPD_FACTURAT_, String _COD_FISA_, boolean UPD_COD_FISA_, BigDecimal _NR_LIST_, boolean UPD_NR_LIST_, String _COD_STARE_, 
            boolean UPD_COD_STARE_, String _NRI_COMAND_, boolean UPD_NRI_COMAND_, boolean _LIST_PRF_, boolean UPD_LIST_PRF_, boolean _ANULAT_, 
            boolean UPD_ANULAT_, String _CF_CLIENT_, boolean UPD_CF_CLIENT_, String _COD_CASA_, boolean UPD_COD_CASA_, BigDecimal _SCHIMB_, 
            boolean UPD_SCHIMB_, BigDecimal _PCT_FIDEL_, boolean UPD_PCT_FIDEL_, boolean _LA_PACHET_, boolean UPD_LA_PACHET_, String _NRI_EXTERN_, 
            boolean UPD_NRI_EXTERN_, String _COD_ADRESA_, boolean UPD_COD_ADRESA_, String _COD_CONTAC_, boolean UPD_COD_CONTAC_, boolean _TRIMIS_, 
            boolean UPD_TRIMIS_, String _ORA_LIVRAT_, boolean UPD_ORA_LIVRAT_, String _COD_PRIORI_, boolean UPD_COD_PRIORI_, String _NRI_CAZARE_, 
            boolean UPD_NRI_CAZARE_, boolean _E_GRUP_, boolean UPD_E_GRUP_, BigDecimal _COST_ESTIM_, boolean UPD_COST_ESTIM_, String _SURSA_, 
            boolean UPD_SURSA_, String _FISA_VERIF_, boolean UPD_FISA_VERIF_, Date _slstamp_, boolean UPD_slstamp_, Date _slactstamp_, 
            boolean UPD_slactstamp_, int _slstatus_, boolean UPD_slstatus_, int _slid_, boolean UPD_slid_, String _JURNAL_, boolean UPD_JURNAL_)
        {
            // Each object value goes to Biblio.nvl together with a fallback of the same type, and
            // the result is cast back because the call is treated as returning a plain object. For
            // a String the fallback is the empty string, so wherever Biblio.nvl yields the
            // fallback the field holds an empty string rather than null. The cast holds as long as
            // Biblio.nvl returns the argument or the fallback, since both are of the cast type
            // here.
            this._ID_ORGANIZ = (String) Biblio.nvl(_ID_ORGANIZ_, "");
            // Flags are copied verbatim and never derived from the value, so passing a real value
            // with its flag false still stores the value while the flag stays false.
            this.UPD_ID_ORGANIZ = UPD_ID_ORGANIZ_;
            // Numeric object fields fall back to BigDecimal.ZERO, whose scale is 0. A value that
            // arrives as 0.00 keeps its scale of 2, and equals() tells the two apart while
            // compareTo() does not, so comparing a field with the fallback should use
            // compareTo(...) == 0.
            this._IDPLATA = (BigDecimal) Biblio.nvl(_IDPLATA_, BigDecimal.ZERO);
            this.UPD_IDPLATA = UPD_IDPLATA_;
            this._COD_OSPATA = (BigDecimal) Biblio.nvl(_COD_OSPATA_, BigDecimal.ZERO);
            this.UPD_COD_OSPATA = UPD_COD_OSPATA_;
            this._TIP_DOCUM = (String) Biblio.nvl(_TIP_DOCUM_, "");
            this.UPD_TIP_DOCUM = UPD_TIP_DOCUM_;
            this._NR_MASA = (String) Biblio.nvl(_NR_MASA_, "");
            this.UPD_NR_MASA = UPD_NR_MASA_;
            // Date fields fall back to the java.sql.Date returned by Biblio.getSqlData19000101(),
            // not to null, so a test for an unset date has to compare with that value rather than
            // check for null.
            this._DATA = (Date) Biblio.nvl(_DATA_, Biblio.getSqlData19000101());
            this.UPD_DATA = UPD_DATA_;
            this._NUMAR = (String) Biblio.nvl(_NUMAR_, "");
            this.UPD_NUMAR = UPD_NUMAR_;
            this._NR_INREG = (String) Biblio.nvl(_NR_INREG_, "");
            this.UPD_NR_INREG = UPD_NR_INREG_;
            this._DATA_EMIT = (Date) Biblio.nvl(_DATA_EMIT_, Biblio.getSqlData19000101());
            this.UPD_DATA_EMIT = UPD_DATA_EMIT_;
            this._SCADENT = (Date) Biblio.nvl(_SCADENT_, Biblio.getSqlData19000101());
            this.UPD_SCADENT = UPD_SCADENT_;
            this._SUMA_DOC = (BigDecimal) Biblio.nvl(_SUMA_DOC_, BigDecimal.ZERO);
            this.UPD_SUMA_DOC = UPD_SUMA_DOC_;
            this._SUMA_DOCV = (BigDecimal) Biblio.nvl(_SUMA_DOCV_, BigDecimal.ZERO);
            this.UPD_SUMA_DOCV = UPD_SUMA_DOCV_;
            this._VALUTA_REF = (BigDecimal) Biblio.nvl(_VALUTA_REF_, BigDecimal.ZERO);
            this.UPD_VALUTA_REF = UPD_VALUTA_REF_;
            this._OBIECT = (String) Biblio.nvl(_OBIECT_, "");
            this.UPD_OBIECT = UPD_OBIECT_;
            this._PART_DATOR = (String) Biblio.nvl(_PART_DATOR_, "");
            this.UPD_PART_DATOR = UPD_PART_DATOR_;
            this._PART_CREAN = (String) Biblio.nvl(_PART_CREAN_, "");
            this.UPD_PART_CREAN = UPD_PART_CREAN_;
            this._NR_INTERN = (String) Biblio.nvl(_NR_INTERN_, "");
            this.UPD_NR_INTERN = UPD_NR_INTERN_;
            this._USER_FINAL = (BigDecimal) Biblio.nvl(_USER_FINAL_, BigDecimal.ZERO);
            this.UPD_USER_FINAL = UPD_USER_FINAL_;
            this._USER_VALID = (BigDecimal) Biblio.nvl(_USER_VALID_, BigDecimal.ZERO);
            this.UPD_USER_VALID = UPD_USER_VALID_;
            this._ID_APLICAT = (String) Biblio.nvl(_ID_APLICAT_, "");
            this.UPD_ID_APLICAT = UPD_ID_APLICAT_;
            // Booleans are assigned without Biblio.nvl because a primitive cannot be null; the
            // flag that follows is copied as given, like every other flag.
            this._DOC_EMIS = _DOC_EMIS_;
            this.UPD_DOC_EMIS = UPD_DOC_EMIS_;
            this._LANSAT = _LANSAT_;
            this.UPD_LANSAT = UPD_LANSAT_;
            this._LIVRAT = _LIVRAT_;
            this.UPD_LIVRAT = UPD_LIVRAT_;
            this._INCASAT = _INCASAT_;
            this.UPD_INCASAT = UPD_INCASAT_;
            this._INCHIS = _INCHIS_;
            this.UPD_INCHIS = UPD_INCHIS_;
            this._CODUNIT = (String) Biblio.nvl(_CODUNIT_, "");
            this.UPD_CODUNIT = UPD_CODUNIT_;
            this._ORA = (String) Biblio.nvl(_ORA_, "");
            this.UPD_ORA = UPD_ORA_;
            this._ORAF = (String) Biblio.nvl(_ORAF_, "");
            this.UPD_ORAF = UPD_ORAF_;
            this._COMENTARII = (String) Biblio.nvl(_COMENTARII_, "");
            this.UPD_COMENTARII = UPD_COMENTARII_;
            this._BON_FISCAL = _BON_FISCAL_;
            this.UPD_BON_FISCAL = UPD_BON_FISCAL_;
            this._COD_P_COM = (String) Biblio.nvl(_COD_P_COM_, "");
            this.UPD_COD_P_COM = UPD_COD_P_COM_;
            this._FACTURAT = _FACTURAT_;
            this.UPD_FACTURAT = UPD_FACTURAT_;
            this._COD_FISA = (String) Biblio.nvl(_COD_FISA_, "");
            this.UPD_COD_FISA = UPD_COD_FISA_;
            this._NR_LIST = (BigDecimal) Biblio.nvl(_NR_LIST_, BigDecimal.ZERO);
            this.UPD_NR_LIST = UPD_NR_LIST_;
            this._COD_STARE = (String) Biblio.nvl(_COD_STARE_, "");
            this.UPD_COD_STARE = UPD_COD_STARE_;
            this._NRI_COMAND = (String) Biblio.nvl(_NRI_COMAND_, "");
            this.UPD_NRI_COMAND = UPD_NRI_COMAND_;
            this._LIST_PRF = _LIST_PRF_;
            this.UPD_LIST_PRF = UPD_LIST_PRF_;
            this._ANULAT = _ANULAT_;
            this.UPD_ANULAT = UPD_ANULAT_;
            this._CF_CLIENT = (String) Biblio.nvl(_CF_CLIENT_, "");
            this.UPD_CF_CLIENT = UPD_CF_CLIENT_;
            this._COD_CASA = (String) Biblio.nvl(_COD_CASA_, "");
            this.UPD_COD_CASA = UPD_COD_CASA_;
            this._SCHIMB = (BigDecimal) Biblio.nvl(_SCHIMB_, BigDecimal.ZERO);
            this.UPD_SCHIMB = UPD_SCHIMB_;
            this._PCT_FIDEL = (BigDecimal) Biblio.nvl(_PCT_FIDEL_, BigDecimal.ZERO);
            this.UPD_PCT_FIDEL = UPD_PCT_FIDEL_;
            this._LA_PACHET = _LA_PACHET_;
            this.UPD_LA_PACHET = UPD_LA_PACHET_;
            this._NRI_EXTERN = (String) Biblio.nvl(_NRI_EXTERN_, "");
            this.UPD_NRI_EXTERN = UPD_NRI_EXTERN_;
            this._COD_ADRESA = (String) Biblio.nvl(_COD_ADRESA_, "");
            this.UPD_COD_ADRESA = UPD_COD_ADRESA_;
            this._COD_CONTAC = (String) Biblio.nvl(_COD_CONTAC_, "");
            this.UPD_COD_CONTAC = UPD_COD_CONTAC_;
            this._TRIMIS = _TRIMIS_;
            this.UPD_TRIMIS = UPD_TRIMIS_;
            this._ORA_LIVRAT = (String) Biblio.nvl(_ORA_LIVRAT_, "");
            this.UPD_ORA_LIVRAT = UPD_ORA_LIVRAT_;
            this._COD_PRIORI = (String) Biblio.nvl(_COD_PRIORI_, "");
            this.UPD_COD_PRIORI = UPD_COD_PRIORI_;
            this._NRI_CAZARE = (String) Biblio.nvl(_NRI_CAZARE_, "");
            this.UPD_NRI_CAZARE = UPD_NRI_CAZARE_;
            this._E_GRUP = _E_GRUP_;
            this.UPD_E_GRUP = UPD_E_GRUP_;
            this._COST_ESTIM = (BigDecimal) Biblio.nvl(_COST_ESTIM_, BigDecimal.ZERO);
            this.UPD_COST_ESTIM = UPD_COST_ESTIM_;
            this._SURSA = (String) Biblio.nvl(_SURSA_, "");
            this.UPD_SURSA = UPD_SURSA_;
            this._FISA_VERIF = (String) Biblio.nvl(_FISA_VERIF_, "");
            this.UPD_FISA_VERIF = UPD_FISA_VERIF_;
            // The two sl timestamp fields get the same kind of fallback as the other Date fields,
            // so code that looks for an unset stamp uses the same test as for an unset document
            // date.
            this._slstamp = (Date) Biblio.nvl(_slstamp_, Biblio.getSqlData19000101());
            this.UPD_slstamp = UPD_slstamp_;
            this._slactstamp = (Date) Biblio.nvl(_slactstamp_, Biblio.getSqlData19000101());
            this.UPD_slactstamp = UPD_slactstamp_;
            // _slstatus and _slid are ints, so unlike the object fields they have no fallback; any
            // int that arrives, including 0 or a negative number, is stored as it is.
            this._slstatus = _slstatus_;
            this.UPD_slstatus = UPD_slstatus_;
            this._slid = _slid_;
            this.UPD_slid = UPD_slid_;
            // The last pair sets _JURNAL and its flag, completing all 59 pairs, so every field and
            // every flag of the class has now been assigned exactly once.
            this._JURNAL = (String) Biblio.nvl(_JURNAL_, "");
            this.UPD_JURNAL = UPD_JURNAL_;
        }

    /**
     * Getters return the stored reference directly, with no copying and no null handling of their
     * own; String and BigDecimal values cannot be changed through that reference because both
     * types are immutable.
     */
    public String getID_ORGANIZ() {
        return _ID_ORGANIZ;
    }

    /**
     * Setters store the argument as given, without Biblio.nvl, so setID_ORGANIZ(null) leaves the
     * field null where the constructor would have stored the fallback. They also leave
     * UPD_ID_ORGANIZ untouched, so a caller that wants the change flagged must set that flag
     * itself.
     */
    public void setID_ORGANIZ(String ID_ORGANIZ_) {
        this._ID_ORGANIZ = ID_ORGANIZ_;
    }

    public BigDecimal getIDPLATA() {
        return _IDPLATA;
    }

    /**
     * Replaces the whole BigDecimal with no rounding or rescaling, so a value of 12.345 is kept at
     * scale 3 and a later equals() against 12.35 is false.
     */
    public void setIDPLATA(BigDecimal IDPLATA_) {
        this._IDPLATA = IDPLATA_;
    }

    public BigDecimal getCOD_OSPATA() {
        return _COD_OSPATA;
    }

    public void setCOD_OSPATA(BigDecimal COD_OSPATA_) {
        this._COD_OSPATA = COD_OSPATA_;
    }

    public String getTIP_DOCUM() {
        return _TIP_DOCUM;
    }

    public void setTIP_DOCUM(String TIP_DOCUM_) {
        this._TIP_DOCUM = TIP_DOCUM_;
    }

    public String getNR_MASA() {
        return _NR_MASA;
    }

    public void setNR_MASA(String NR_MASA_) {
        this._NR_MASA = NR_MASA_;
    }

    /**
     * Returns the stored java.sql.Date object itself. java.sql.Date inherits setTime from
     * java.util.Date, so a caller that changes the returned object also changes this record's
     * _DATA, without any setter being called or any flag being touched.
     */
    public Date getDATA() {
        return _DATA;
    }

    /**
     * Stores the caller's Date object, not a copy, so later changes the caller makes to that
     * object show up here; null is accepted and stays null.
     */
    public void setDATA(Date DATA_) {
        this._DATA = DATA_;
    }

    public String getNUMAR() {
        return _NUMAR;
    }

    public void setNUMAR(String NUMAR_) {
        this._NUMAR = NUMAR_;
    }

    public String getNR_INREG() {
        return _NR_INREG;
    }

    public void setNR_INREG(String NR_INREG_) {
        this._NR_INREG = NR_INREG_;
    }

    public Date getDATA_EMIT() {
        return _DATA_EMIT;
    }

    public void setDATA_EMIT(Date DATA_EMIT_) {
        this._DATA_EMIT = DATA_EMIT_;
    }

    public Date getSCADENT() {
        return _SCADENT;
    }

    public void setSCADENT(Date SCADENT_) {
        this._SCADENT = SCADENT_;
    }

    public BigDecimal getSUMA_DOC() {
        return _SUMA_DOC;
    }

    public void setSUMA_DOC(BigDecimal SUMA_DOC_) {
        this._SUMA_DOC = SUMA_DOC_;
    }

    public BigDecimal getSUMA_DOCV() {
        return _SUMA_DOCV;
    }

    public void setSUMA_DOCV(BigDecimal SUMA_DOCV_) {
        this._SUMA_DOCV = SUMA_DOCV_;
    }

    public BigDecimal getVALUTA_REF() {
        return _VALUTA_REF;
    }

    public void setVALUTA_REF(BigDecimal VALUTA_REF_) {
        this._VALUTA_REF = VALUTA_REF_;
    }

    public String getOBIECT() {
        return _OBIECT;
    }

    public void setOBIECT(String OBIECT_) {
        this._OBIECT = OBIECT_;
    }

    public String getPART_DATOR() {
        return _PART_DATOR;
    }

    public void setPART_DATOR(String PART_DATOR_) {
        this._PART_DATOR = PART_DATOR_;
    }

    public String getPART_CREAN() {
        return _PART_CREAN;
    }

    public void setPART_CREAN(String PART_CREAN_) {
        this._PART_CREAN = PART_CREAN_;
    }

    public String getNR_INTERN() {
        return _NR_INTERN;
    }

    public void setNR_INTERN(String NR_INTERN_) {
        this._NR_INTERN = NR_INTERN_;
    }

    public BigDecimal getUSER_FINAL() {
        return _USER_FINAL;
    }

    public void setUSER_FINAL(BigDecimal USER_FINAL_) {
        this._USER_FINAL = USER_FINAL_;
    }

    public BigDecimal getUSER_VALID() {
        return _USER_VALID;
    }

    public void setUSER_VALID(BigDecimal USER_VALID_) {
        this._USER_VALID = USER_VALID_;
    }

    public String getID_APLICAT() {
        return _ID_APLICAT;
    }

    public void setID_APLICAT(String ID_APLICAT_) {
        this._ID_APLICAT = ID_APLICAT_;
    }

    public boolean getDOC_EMIS() {
        return _DOC_EMIS;
    }

    /**
     * Like every setter, changes only the value, so UPD_DOC_EMIS keeps whatever the constructor or
     * a caller last gave it.
     */
    public void setDOC_EMIS(boolean DOC_EMIS_) {
        this._DOC_EMIS = DOC_EMIS_;
    }

    public boolean getLANSAT() {
        return _LANSAT;
    }

    public void setLANSAT(boolean LANSAT_) {
        this._LANSAT = LANSAT_;
    }

    public boolean getLIVRAT() {
        return _LIVRAT;
    }

    public void setLIVRAT(boolean LIVRAT_) {
        this._LIVRAT = LIVRAT_;
    }

    public boolean getINCASAT() {
        return _INCASAT;
    }

    public void setINCASAT(boolean INCASAT_) {
        this._INCASAT = INCASAT_;
    }

    public boolean getINCHIS() {
        return _INCHIS;
    }

    public void setINCHIS(boolean INCHIS_) {
        this._INCHIS = INCHIS_;
    }

    public String getCODUNIT() {
        return _CODUNIT;
    }

    public void setCODUNIT(String CODUNIT_) {
        this._CODUNIT = CODUNIT_;
    }

    public String getORA() {
        return _ORA;
    }

    public void setORA(String ORA_) {
        this._ORA = ORA_;
    }

    public String getORAF() {
        return _ORAF;
    }

    public void setORAF(String ORAF_) {
        this._ORAF = ORAF_;
    }

    public String getCOMENTARII() {
        return _COMENTARII;
    }

    public void setCOMENTARII(String COMENTARII_) {
        this._COMENTARII = COMENTARII_;
    }

    public boolean getBON_FISCAL() {
        return _BON_FISCAL;
    }

    public void setBON_FISCAL(boolean BON_FISCAL_) {
        this._BON_FISCAL = BON_FISCAL_;
    }

    public String getCOD_P_COM() {
        return _COD_P_COM;
    }

    public void setCOD_P_COM(String COD_P_COM_) {
        this._COD_P_COM = COD_P_COM_;
    }

    public boolean getFACTURAT() {
        return _FACTURAT;
    }

    public void setFACTURAT(boolean FACTURAT_) {
        this._FACTURAT = FACTURAT_;
    }

    public String getCOD_FISA() {
        return _COD_FISA;
    }

    public void setCOD_FISA(String COD_FISA_) {
        this._COD_FISA = COD_FISA_;
    }

    public BigDecimal getNR_LIST() {
        return _NR_LIST;
    }

    public void setNR_LIST(BigDecimal NR_LIST_) {
        this._NR_LIST = NR_LIST_;
    }

    public String getCOD_STARE() {
        return _COD_STARE;
    }

    public void setCOD_STARE(String COD_STARE_) {
        this._COD_STARE = COD_STARE_;
    }

    public String getNRI_COMAND() {
        return _NRI_COMAND;
    }

    public void setNRI_COMAND(String NRI_COMAND_) {
        this._NRI_COMAND = NRI_COMAND_;
    }

    public boolean getLIST_PRF() {
        return _LIST_PRF;
    }

    public void setLIST_PRF(boolean LIST_PRF_) {
        this._LIST_PRF = LIST_PRF_;
    }

    public boolean getANULAT() {
        return _ANULAT;
    }

    /**
     * Setting one state boolean leaves all the others alone; for example setANULAT(true) does not
     * change _INCHIS, _LIVRAT or _INCASAT, so any combination of them is whatever the callers make
     * it.
     */
    public void setANULAT(boolean ANULAT_) {
        this._ANULAT = ANULAT_;
    }

    public String getCF_CLIENT() {
        return _CF_CLIENT;
    }

    public void setCF_CLIENT(String CF_CLIENT_) {
        this._CF_CLIENT = CF_CLIENT_;
    }

    public String getCOD_CASA() {
        return _COD_CASA;
    }

    public void setCOD_CASA(String COD_CASA_) {
        this._COD_CASA = COD_CASA_;
    }

    public BigDecimal getSCHIMB() {
        return _SCHIMB;
    }

    /**
     * Accepts any BigDecimal, including negative values and null, with no scale or range check.
     */
    public void setSCHIMB(BigDecimal SCHIMB_) {
        this._SCHIMB = SCHIMB_;
    }

    public BigDecimal getPCT_FIDEL() {
        return _PCT_FIDEL;
    }

    public void setPCT_FIDEL(BigDecimal PCT_FIDEL_) {
        this._PCT_FIDEL = PCT_FIDEL_;
    }

    public boolean getLA_PACHET() {
        return _LA_PACHET;
    }

    public void setLA_PACHET(boolean LA_PACHET_) {
        this._LA_PACHET = LA_PACHET_;
    }

    public String getNRI_EXTERN() {
        return _NRI_EXTERN;
    }

    public void setNRI_EXTERN(String NRI_EXTERN_) {
        this._NRI_EXTERN = NRI_EXTERN_;
    }

    public String getCOD_ADRESA() {
        return _COD_ADRESA;
    }

    public void setCOD_ADRESA(String COD_ADRESA_) {
        this._COD_ADRESA = COD_ADRESA_;
    }

    public String getCOD_CONTAC() {
        return _COD_CONTAC;
    }

    public void setCOD_CONTAC(String COD_CONTAC_) {
        this._COD_CONTAC = COD_CONTAC_;
    }

    public boolean getTRIMIS() {
        return _TRIMIS;
    }

    public void setTRIMIS(boolean TRIMIS_) {
        this._TRIMIS = TRIMIS_;
    }

    public String getORA_LIVRAT() {
        return _ORA_LIVRAT;
    }

    public void setORA_LIVRAT(String ORA_LIVRAT_) {
        this._ORA_LIVRAT = ORA_LIVRAT_;
    }

    public String getCOD_PRIORI() {
        return _COD_PRIORI;
    }

    public void setCOD_PRIORI(String COD_PRIORI_) {
        this._COD_PRIORI = COD_PRIORI_;
    }

    public String getNRI_CAZARE() {
        return _NRI_CAZARE;
    }

    public void setNRI_CAZARE(String NRI_CAZARE_) {
        this._NRI_CAZARE = NRI_CAZARE_;
    }

    public boolean getE_GRUP() {
        return _E_GRUP;
    }

    public void setE_GRUP(boolean E_GRUP_) {
        this._E_GRUP = E_GRUP_;
    }

    public BigDecimal getCOST_ESTIM() {
        return _COST_ESTIM;
    }

    public void setCOST_ESTIM(BigDecimal COST_ESTIM_) {
        this._COST_ESTIM = COST_ESTIM_;
    }

    public String getSURSA() {
        return _SURSA;
    }

    public void setSURSA(String SURSA_) {
        this._SURSA = SURSA_;
    }

    public String getFISA_VERIF() {
        return _FISA_VERIF;
    }

    public void setFISA_VERIF(String FISA_VERIF_) {
        this._FISA_VERIF = FISA_VERIF_;
    }

    /**
     * The sl accessors keep the lower-case spelling of their fields, unlike the upper-case names
     * above, so code that builds accessor names from field names must use this case as it stands.
     */
    public Date getslstamp() {
        return _slstamp;
    }

    public void setslstamp(Date slstamp_) {
        this._slstamp = slstamp_;
    }

    public Date getslactstamp() {
        return _slactstamp;
    }

    public void setslactstamp(Date slactstamp_) {
        this._slactstamp = slactstamp_;
    }

    public int getslstatus() {
        return _slstatus;
    }

    /**
     * Any int is accepted, with no range check, and UPD_slstatus is left as it was.
     */
    public void setslstatus(int slstatus_) {
        this._slstatus = slstatus_;
    }

    public int getslid() {
        return _slid;
    }

    /**
     * Any int is accepted here too, and UPD_slid is not changed by the call.
     */
    public void setslid(int slid_) {
        this._slid = slid_;
    }

    public String getJURNAL() {
        return _JURNAL;
    }

    /**
     * Last accessor pair. Like the others it checks neither length nor content, and setting it
     * leaves UPD_JURNAL as it was.
     */
    public void setJURNAL(String JURNAL_) {
        this._JURNAL = JURNAL_;
    }

}
