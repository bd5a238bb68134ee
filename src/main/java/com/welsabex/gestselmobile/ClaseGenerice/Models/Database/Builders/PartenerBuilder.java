/*
 * Gathers the 79 field values of a Partener record through chained setters and passes them
 * positionally to the Partener constructor in createPartener. Unlike the other builders, it keeps
 * no record of which setters ran. A field never set therefore reaches the constructor as null,
 * false or 0, just like one explicitly set to that value. Each setter only assigns and returns
 * this, with no checks, and setters may be called in any order or repeated, the last value
 * winning.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;

import java.math.BigDecimal;
import java.sql.Date;

public class PartenerBuilder {

    /**
     * Text values are held as given: empty strings and null pass through unchanged to
     * createPartener.
     */
    private String observatii_;
    private String telefon_;
    private String cod_parten_;
    private String banca_;
    private String nr_cont_;
    private String cod_fiscal_;
    private String localitate_;
    private String caen_;
    private String cod_judet_;
    /**
     * Amounts and numeric codes use BigDecimal, so no rounding or scaling happens in the builder.
     * The caller's object is kept, not copied.
     */
    private BigDecimal capitalsoc_;
    private String fax_;
    private String www_;
    private BigDecimal scadenta_;
    /**
     * Primitive booleans start false, so tva_incas_ and the other boolean fields can never carry a
     * null here.
     */
    private boolean tva_incas_;
    private boolean selectat_;
    private String cod_activi_;
    private String den_parten_;
    private String den_refer_;
    private String par_parten_;
    private String grupa_;
    private String sucursala_;
    private String cod_banca_;
    private String obiect_;
    private String adresa_;
    private String cod_postal_;
    /**
     * contact_, telefconta_ and titlu_ are plain Strings with no format check on what is stored.
     */
    private String contact_;
    private String telefconta_;
    private String titlu_;
    private String gru_binar_;
    private String gru_binar2_;
    private BigDecimal gru_parten_;
    private String cod_in_gru_;
    private BigDecimal pr_colabor_;
    private String email_;
    private String nr_reg_;
    private String idtara_;
    private boolean atribfisc_;
    /**
     * The java.sql.Date fields keep the reference passed in, so changing that Date after the
     * setter call also changes what createPartener sends.
     */
    private Date dataevid_;
    private BigDecimal idorganiz_;
    private BigDecimal procent_a_;
    private BigDecimal procent_d_;
    private Date data_suma_;
    private BigDecimal suma_ini_;
    private String cod_card_;
    private BigDecimal creditmax_;
    private Date data_nast_;
    private BigDecimal procent_n_;
    private String contparten_;
    private BigDecimal nr_catalog_;
    private String nrauto_;
    private boolean e_pf_;
    private Date slstamp_;
    private Date slactstamp_;
    /**
     * slstatus_ and slid_ are the only int fields; if unset, they reach Partener as 0.
     */
    private int slstatus_;
    private int slid_;
    private BigDecimal tarif_;
    /**
     * contclient_ and contparten_ are separate fields, each filled only by its own setter.
     */
    private String contclient_;
    private boolean split_tva_;
    private String descriere_;
    private BigDecimal tip_parten_;
    private boolean inactiv_;
    private String i_balanta_;
    private String industrie_;
    private String domeniu_;
    /**
     * lat_ and long_ are Strings, so no numeric parsing or range check happens here. The trailing
     * underscore matters for long_, since a bare long is a Java keyword and would not compile as a
     * field name.
     */
    private String lat_;
    private String long_;
    private BigDecimal tip_gdpr_;
    private String cont_incas_;
    private String cod_bnc_ex_;
    /**
     * efactura_, b2G_ and inact_anaf_ are further primitive booleans with the same false default.
     */
    private boolean efactura_;
    private String jurnal_;
    private boolean b2G_;
    private String integrari_;
    private boolean inact_anaf_;
    /**
     * d_ina_anaf_ and d_ver_anaf_ stay null unless set, and nothing here ties them to inact_anaf_.
     */
    private Date d_ina_anaf_;
    private Date d_ver_anaf_;
    private boolean statii_lim_;
    private BigDecimal nr_statii_;
    private String comentarii_;

    /**
     * No defaults are assigned, so a fresh builder yields a Partener made of nulls, falses and
     * zeros.
     */
    public PartenerBuilder() {
    }

    /**
     * Assigns without validation and returns this so calls can chain, e.g. new
     * PartenerBuilder().setCOD_PARTEN_(a).setDEN_PARTEN_(b).createPartener().
     */
    public PartenerBuilder setOBSERVATII_(String observatii) {
        observatii_ = observatii;
        return this;
    }
    public PartenerBuilder  setTELEFON_(String telefon) {
        telefon_ = telefon;
        return this;
    }
    /**
     * No emptiness or format check is made on the code here; whatever String arrives is passed on.
     */
    public PartenerBuilder  setCOD_PARTEN_(String cod_parten) {
        cod_parten_ = cod_parten;
        return this;
    }
    public PartenerBuilder  setBANCA_(String banca) {
        banca_ = banca;
        return this;
    }
    public PartenerBuilder  setNR_CONT_(String nr_cont) {
        nr_cont_ = nr_cont;
        return this;
    }
    /**
     * Stored as text, so leading zeros or letter prefixes in the value survive unchanged.
     */
    public PartenerBuilder  setCOD_FISCAL_(String cod_fiscal) {
        cod_fiscal_ = cod_fiscal;
        return this;
    }
    public PartenerBuilder  setLOCALITATE_(String localitate) {
        localitate_ = localitate;
        return this;
    }
    public PartenerBuilder  setCAEN_(String caen) {
        caen_ = caen;
        return this;
    }
    public PartenerBuilder  setCOD_JUDET_(String cod_judet) {
        cod_judet_ = cod_judet;
        return this;
    }
    public PartenerBuilder  setCAPITALSOC_(BigDecimal capitalsoc) {
        capitalsoc_ = capitalsoc;
        return this;
    }
    public PartenerBuilder setFAX_(String fax) {
        fax_ = fax;
        return this;
    }
    public PartenerBuilder  setWWW_(String www) {
        www_ = www;
        return this;
    }
    public PartenerBuilder  setSCADENTA_(BigDecimal scadenta) {
        scadenta_ = scadenta;
        return this;
    }
    /**
     * Passing false is the same as never calling this, since the field already defaults to false.
     */
    public PartenerBuilder  setTVA_INCAS_(boolean tva_incas) {
        tva_incas_ = tva_incas;
        return this;
    }
    public PartenerBuilder  setSELECTAT_(boolean selectat) {
        selectat_ = selectat;
        return this;
    }
    public PartenerBuilder  setCOD_ACTIVI_(String cod_activi) {
        cod_activi_ = cod_activi;
        return this;
    }
    public PartenerBuilder  setDEN_PARTEN_(String den_parten) {
        den_parten_ = den_parten;
        return this;
    }
    public PartenerBuilder  setDEN_REFER_(String den_refer) {
        den_refer_ = den_refer;
        return this;
    }
    public PartenerBuilder setPAR_PARTEN_(String par_parten) {
        par_parten_ = par_parten;
        return this;
    }
    public PartenerBuilder  setGRUPA_(String grupa) {
        grupa_ = grupa;
        return this;
    }
    public PartenerBuilder  setSUCURSALA_(String sucursala) {
        sucursala_ = sucursala;
        return this;
    }
    public PartenerBuilder setCOD_BANCA_(String cod_banca) {
        cod_banca_ = cod_banca;
        return this;
    }
    public PartenerBuilder  setOBIECT_(String obiect) {
        obiect_ = obiect;
        return this;
    }
    public PartenerBuilder  setADRESA_(String adresa) {
        adresa_ = adresa;
        return this;
    }
    public PartenerBuilder  setCOD_POSTAL_(String cod_postal) {
        cod_postal_ = cod_postal;
        return this;
    }
    public PartenerBuilder  setCONTACT_(String contact) {
        contact_ = contact;
        return this;
    }
    public PartenerBuilder  setTELEFCONTA_(String telefconta) {
        telefconta_ = telefconta;
        return this;
    }
    public PartenerBuilder  setTITLU_(String titlu) {
        titlu_ = titlu;
        return this;
    }
    public PartenerBuilder setGRU_BINAR_(String gru_binar) {
        gru_binar_ = gru_binar;
        return this;
    }
    public PartenerBuilder setGRU_BINAR2_(String gru_binar2) {
        gru_binar2_ = gru_binar2;
        return this;
    }
    /**
     * gru_parten_ is numeric while gru_binar_ and gru_binar2_ are text; each is stored exactly as
     * passed.
     */
    public PartenerBuilder setGRU_PARTEN_(BigDecimal gru_parten) {
        gru_parten_ = gru_parten;
        return this;
    }
    public PartenerBuilder  setCOD_IN_GRU_(String cod_in_gru) {
        cod_in_gru_ = cod_in_gru;
        return this;
    }
    public PartenerBuilder  setPR_COLABOR_(BigDecimal pr_colabor) {
        pr_colabor_ = pr_colabor;
        return this;
    }
    public PartenerBuilder  setEMAIL_(String email) {
        email_ = email;
        return this;
    }
    public PartenerBuilder  setNR_REG_(String nr_reg) {
        nr_reg_ = nr_reg;
        return this;
    }
    public PartenerBuilder  setIDTARA_(String idtara) {
        idtara_ = idtara;
        return this;
    }
    public PartenerBuilder  setATRIBFISC_(boolean atribfisc) {
        atribfisc_ = atribfisc;
        return this;
    }
    /**
     * The Date passed is the same object later given to Partener, so later changes to it by the
     * caller show up there.
     */
    public PartenerBuilder  setDATAEVID_(Date dataevid) {
        dataevid_ = dataevid;
        return this;
    }
    public PartenerBuilder  setIDORGANIZ_(BigDecimal idorganiz) {
        idorganiz_ = idorganiz;
        return this;
    }
    public PartenerBuilder  setPROCENT_A_(BigDecimal procent_a) {
        procent_a_ = procent_a;
        return this;
    }
    public PartenerBuilder  setPROCENT_D_(BigDecimal procent_d) {
        procent_d_ = procent_d;
        return this;
    }
    public PartenerBuilder  setDATA_SUMA_(Date data_suma) {
        data_suma_ = data_suma;
        return this;
    }
    public PartenerBuilder  setSUMA_INI_(BigDecimal suma_ini) {
        suma_ini_ = suma_ini;
        return this;
    }
    public PartenerBuilder  setCOD_CARD_(String cod_card) {
        cod_card_ = cod_card;
        return this;
    }
    /**
     * A null here reaches the constructor as null; it is not turned into zero.
     */
    public PartenerBuilder  setCREDITMAX_(BigDecimal creditmax) {
        creditmax_ = creditmax;
        return this;
    }
    public PartenerBuilder  setDATA_NAST_(Date data_nast) {
        data_nast_ = data_nast;
        return this;
    }
    public PartenerBuilder  setPROCENT_N_(BigDecimal procent_n) {
        procent_n_ = procent_n;
        return this;
    }
    public PartenerBuilder  setCONTPARTEN_(String contparten) {
        contparten_ = contparten;
        return this;
    }
    public PartenerBuilder  setNR_CATALOG_(BigDecimal nr_catalog) {
        nr_catalog_ = nr_catalog;
        return this;
    }
    public PartenerBuilder  setNRAUTO_(String nrauto) {
        nrauto_ = nrauto;
        return this;
    }
    public PartenerBuilder  setE_PF_(boolean e_pf) {
        e_pf_ = e_pf;
        return this;
    }
    public PartenerBuilder  setSlstamp_(Date slstamp) {
        slstamp_ = slstamp;
        return this;
    }
    public PartenerBuilder  setSlactstamp_(Date slactstamp) {
        slactstamp_ = slactstamp;
        return this;
    }
    /**
     * setSlstatus_(0) changes nothing in the result, as 0 is already the default.
     */
    public PartenerBuilder  setSlstatus_(int slstatus) {
        slstatus_ = slstatus;
        return this;
    }
    public PartenerBuilder  setSlid_(int slid) {
        slid_ = slid;
        return this;
    }
    public PartenerBuilder  setTARIF_(BigDecimal tarif) {
        tarif_ = tarif;
        return this;
    }
    public PartenerBuilder  setCONTCLIENT_(String contclient) {
        contclient_ = contclient;
        return this;
    }
    /**
     * Like every setter in this builder, it leaves no trace of having been called, unlike the
     * flagged setters of LoturiBuilder and MesajeBuilder.
     */
    public PartenerBuilder setSPLIT_TVA_(boolean split_tva) {
        split_tva_ = split_tva;
        return this;
    }
    public PartenerBuilder  setDESCRIERE_(String descriere) {
        descriere_ = descriere;
        return this;
    }
    public PartenerBuilder  setTIP_PARTEN_(BigDecimal tip_parten) {
        tip_parten_ = tip_parten;
        return this;
    }
    public PartenerBuilder  setINACTIV_(boolean inactiv) {
        inactiv_ = inactiv;
        return this;
    }
    public PartenerBuilder  setI_BALANTA_(String i_balanta) {
        i_balanta_ = i_balanta;
        return this;
    }
    public PartenerBuilder  setINDUSTRIE_(String industrie) {
        industrie_ = industrie;
        return this;
    }
    public PartenerBuilder  setDOMENIU_(String domeniu) {
        domeniu_ = domeniu;
        return this;
    }
    /**
     * Takes the raw string; no conversion to a number is attempted.
     */
    public PartenerBuilder  setLAT_(String lat) {
        lat_ = lat;
        return this;
    }
    /**
     * From here on, setters name their parameter v; the behaviour is the same plain assignment.
     */
    public PartenerBuilder  setLONG_(String v) {
        long_ = v;
        return this;
    }
    public PartenerBuilder  setTIP_GDPR_(BigDecimal v) {
        tip_gdpr_ = v;
        return this;
    }
    public PartenerBuilder  setCONT_INCAS_(String v) {
        cont_incas_ = v;
        return this;
    }
    public PartenerBuilder  setCOD_BNC_EX_(String v) {
        cod_bnc_ex_ = v;
        return this;
    }
    public PartenerBuilder  setEFACTURA_(boolean v) {
        efactura_ = v;
        return this;
    }
    public PartenerBuilder  setJURNAL_(String v) {
        jurnal_ = v;
        return this;
    }
    public PartenerBuilder  setB2G_(boolean v) {
        b2G_ = v;
        return this;
    }
    public PartenerBuilder  setINTEGRARI_(String v) {
        integrari_ = v;
        return this;
    }
    /**
     * As with every boolean here, an unset value and false are the same to createPartener.
     */
    public PartenerBuilder  setINACT_ANAF_(boolean v) {
        inact_anaf_ = v;
        return this;
    }
    public PartenerBuilder  setD_INA_ANAF_(Date v) {
        d_ina_anaf_ = v;
        return this;
    }
    public PartenerBuilder  setD_VER_ANAF_(Date v) {
        d_ver_anaf_ = v;
        return this;
    }
    public PartenerBuilder  setSTATII_LIM_(boolean v) {
        statii_lim_ = v;
        return this;
    }
    /**
     * nr_statii_ is stored independently of statii_lim_, and the builder does not tie the two
     * together.
     */
    public PartenerBuilder  setNR_STATII_(BigDecimal v) {
        nr_statii_ = v;
        return this;
    }
    public PartenerBuilder  setCOMENTARII_(String v) {
        comentarii_ = v;
        return this;
    }

    /**
     * Passes all 79 fields in declaration order, and the Partener constructor must list its
     * parameters in exactly that order. Since many neighbours are Strings, a misplaced one would
     * compile and fill the wrong field: adresa_, for example, sits between obiect_ and
     * cod_postal_, three Strings in a row. The builder is not reset, so this can be called again
     * to make another Partener with the same values.
     */
    public Partener createPartener() {
        return new Partener(observatii_, telefon_, cod_parten_, banca_, nr_cont_, cod_fiscal_, localitate_, caen_, cod_judet_, capitalsoc_, fax_, www_, scadenta_, tva_incas_, selectat_, cod_activi_, den_parten_, den_refer_, par_parten_, grupa_, sucursala_, cod_banca_, obiect_, adresa_, cod_postal_, contact_, telefconta_, titlu_, gru_binar_, gru_binar2_, gru_parten_, cod_in_gru_, pr_colabor_, email_, nr_reg_, idtara_, atribfisc_, dataevid_, idorganiz_, procent_a_, procent_d_, data_suma_, suma_ini_, cod_card_, creditmax_, data_nast_, procent_n_, contparten_, nr_catalog_, nrauto_, e_pf_, slstamp_, slactstamp_, slstatus_, slid_, tarif_, contclient_, split_tva_, descriere_, tip_parten_, inactiv_,i_balanta_,industrie_, domeniu_, lat_, long_, tip_gdpr_, cont_incas_, cod_bnc_ex_, efactura_, jurnal_, b2G_, integrari_, inact_anaf_, d_ina_anaf_, d_ver_anaf_, statii_lim_, nr_statii_, comentarii_);
    }
}
