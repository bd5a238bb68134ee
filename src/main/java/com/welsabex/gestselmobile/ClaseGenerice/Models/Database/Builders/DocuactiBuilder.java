/*
 * Collects values for one Docuacti record through chained setters and then hands them all to the
 * Docuacti constructor in a single call. Every column has a pair of fields: the value itself and
 * an upd_ flag that starts false and turns true as soon as that column's setter runs. A caller
 * creates the builder, calls any subset of setters in any order, and finishes with createDocuacti.
 * The flags travel with the values, so the new object can see which columns were assigned and
 * which only hold Java defaults.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * A mutable and reusable builder. Neither createDocuacti nor any setter clears a value or an upd_
 * flag, so a second createDocuacti call on the same instance produces another Docuacti with
 * identical contents. Every later build also carries any column set earlier, unless a setter
 * overwrites it.
 */
public class DocuactiBuilder {

    /**
     * Each column keeps a value field and its upd_ flag side by side. The flag is the only record
     * of whether the value was assigned, because a never-set String stays null just as one
     * explicitly set to null does.
     */
    private String cod_;
    private boolean upd_cod_ = false;

    private String cod_cc_;
    private boolean upd_cod_cc_ = false;

    private String cod_activi_;
    private boolean upd_cod_activi_ = false;

    private String cod_gest_;
    private boolean upd_cod_gest_ = false;

    private String nr_intern_;
    private boolean upd_nr_intern_ = false;

    /**
     * A primitive boolean defaults to false, so without upd_lansat_ an explicit false could not be
     * told apart from a column that was never touched.
     */
    private boolean lansat_;
    private boolean upd_lansat_ = false;

    private String nri_comand_;
    private boolean upd_nri_comand_ = false;

    private String nr_intpoz_;
    private boolean upd_nr_intpoz_ = false;

    /**
     * Numeric amounts are BigDecimal and remain null until set; createDocuacti passes that null on
     * together with a false flag.
     */
    private BigDecimal cantitate_;
    private boolean upd_cantitate_ = false;

    private String coda_;
    private boolean upd_coda_ = false;

    private String obspoz_;
    private boolean upd_obspoz_ = false;

    private String cod_angaj_;
    private boolean upd_cod_angaj_ = false;

    private boolean arhivat_;
    private boolean upd_arhivat_ = false;

    private BigDecimal suma_activ_;
    private boolean upd_suma_activ_ = false;

    private BigDecimal tva_val_;
    private boolean upd_tva_val_ = false;

    private BigDecimal tva_activ_;
    private boolean upd_tva_activ_ = false;

    private boolean venit_;
    private boolean upd_venit_ = false;

    private BigDecimal suma_rece_;
    private boolean upd_suma_rece_ = false;

    private BigDecimal tva_rece_;
    private boolean upd_tva_rece_ = false;

    private BigDecimal suma_recev_;
    private boolean upd_suma_recev_ = false;

    private BigDecimal suma_recef_;
    private boolean upd_suma_recef_ = false;

    private boolean receptie_;
    private boolean upd_receptie_ = false;

    private BigDecimal pu_docini_;
    private boolean upd_pu_docini_ = false;

    private BigDecimal pu_doc_;
    private boolean upd_pu_doc_ = false;

    private String codb_;
    private boolean upd_codb_ = false;

    private String cod_prods_;
    private boolean upd_cod_prods_ = false;

    /**
     * The int columns default to 0. For example, setPOZ_(0) leaves poz_ at 0 but turns upd_poz_
     * from false to true, and that flag is the only difference from never calling the setter.
     */
    private int poz_;
    private boolean upd_poz_ = false;

    private int poz_centr_;
    private boolean upd_poz_centr_ = false;

    private BigDecimal pu_ref_;
    private boolean upd_pu_ref_ = false;

    private BigDecimal pu_refi_;
    private boolean upd_pu_refi_ = false;

    private String nri_recep_;
    private boolean upd_nri_recep_ = false;

    private int poz_recep_;
    private boolean upd_poz_recep_ = false;

    /**
     * The date columns hold java.sql.Date references, which stay null until their setters run.
     */
    private Date datap_;
    private boolean upd_datap_ = false;

    private String seriaprod_;
    private boolean upd_seriaprod_ = false;

    private BigDecimal pu2_;
    private boolean upd_pu2_ = false;

    private BigDecimal cantitate2_;
    private boolean upd_cantitate2_ = false;

    private BigDecimal pu_docv_;
    private boolean upd_pu_docv_ = false;

    private BigDecimal pr_minus_;
    private boolean upd_pr_minus_ = false;

    private BigDecimal pr_plus_;
    private boolean upd_pr_plus_ = false;

    private boolean poz_blocat_;
    private boolean upd_poz_blocat_ = false;

    private boolean poz_fact_;
    private boolean upd_poz_fact_ = false;

    private Date slstamp_;
    private boolean upd_slstamp_ = false;

    private Date slactstamp_;
    private boolean upd_slactstamp_ = false;

    private int slstatus_;
    private boolean upd_slstatus_ = false;

    private int slid_;
    private boolean upd_slid_ = false;

    private int k_tva_poz_;
    private boolean upd_k_tva_poz_ = false;

    private BigDecimal cant_ini_;
    private boolean upd_cant_ini_ = false;

    private boolean tva_redus_;
    private boolean upd_tva_redus_ = false;

    private String nri_extern_;
    private boolean upd_nri_extern_ = false;

    private String status_doc_;
    private boolean upd_status_doc_ = false;

    private String nri_poz_av_;
    private boolean upd_nri_poz_av_ = false;

    private BigDecimal cant_pick_;
    private boolean upd_cant_pick_ = false;

    private BigDecimal cant_livr_;
    private boolean upd_cant_livr_ = false;

    private BigDecimal cant_preg_;
    private boolean upd_cant_preg_ = false;

    private String nri_refint_;
    private boolean upd_nri_refint_ = false;

    private boolean de_tiparit_;
    private boolean upd_de_tiparit_ = false;

    /**
     * Starts with every value at its Java default (null, false or 0) and every upd_ flag at false,
     * so a builder built straight away reports no column as assigned.
     */
    public DocuactiBuilder() {
    }

    /**
     * Each setter follows one pattern: it stores the argument as given, with no null, blank or
     * length check, marks the column as assigned, and returns this so calls can be chained.
     * Passing null still sets the flag. Calling the same setter twice keeps the last value, and
     * the flag stays true.
     */
    public DocuactiBuilder setCOD_(String COD_) {
        this.cod_ = COD_;
        this.upd_cod_ = true;
        return this;
    }

    /**
     * Although it is declared second, this column's pair is passed near the end of the constructor
     * arguments in createDocuacti, after the CANT_PREG_ pair.
     */
    public DocuactiBuilder setCOD_CC_(String COD_CC_) {
        this.cod_cc_ = COD_CC_;
        this.upd_cod_cc_ = true;
        return this;
    }

    public DocuactiBuilder setCOD_ACTIVI_(String COD_ACTIVI_) {
        this.cod_activi_ = COD_ACTIVI_;
        this.upd_cod_activi_ = true;
        return this;
    }

    public DocuactiBuilder setCOD_GEST_(String COD_GEST_) {
        this.cod_gest_ = COD_GEST_;
        this.upd_cod_gest_ = true;
        return this;
    }

    public DocuactiBuilder setNR_INTERN_(String NR_INTERN_) {
        this.nr_intern_ = NR_INTERN_;
        this.upd_nr_intern_ = true;
        return this;
    }

    /**
     * Calling setLANSAT_(false) stores false with upd_lansat_ true. The result differs from a
     * fresh builder only in the flag.
     */
    public DocuactiBuilder setLANSAT_(boolean LANSAT_) {
        this.lansat_ = LANSAT_;
        this.upd_lansat_ = true;
        return this;
    }

    public DocuactiBuilder setNRI_COMAND_(String NRI_COMAND_) {
        this.nri_comand_ = NRI_COMAND_;
        this.upd_nri_comand_ = true;
        return this;
    }

    public DocuactiBuilder setNR_INTPOZ_(String NR_INTPOZ_) {
        this.nr_intpoz_ = NR_INTPOZ_;
        this.upd_nr_intpoz_ = true;
        return this;
    }

    /**
     * The BigDecimal is kept exactly as passed, with no rounding or change of scale. For example,
     * an argument of 2.50 keeps scale 2 all the way into the Docuacti.
     */
    public DocuactiBuilder setCANTITATE_(BigDecimal CANTITATE_) {
        this.cantitate_ = CANTITATE_;
        this.upd_cantitate_ = true;
        return this;
    }

    public DocuactiBuilder setCODA_(String CODA_) {
        this.coda_ = CODA_;
        this.upd_coda_ = true;
        return this;
    }

    public DocuactiBuilder setOBSPOZ_(String OBSPOZ_) {
        this.obspoz_ = OBSPOZ_;
        this.upd_obspoz_ = true;
        return this;
    }

    public DocuactiBuilder setCOD_ANGAJ_(String COD_ANGAJ_) {
        this.cod_angaj_ = COD_ANGAJ_;
        this.upd_cod_angaj_ = true;
        return this;
    }

    /**
     * This boolean setter, like the other boolean setters, sets the flag to true whether the
     * argument is true or false.
     */
    public DocuactiBuilder setARHIVAT_(boolean ARHIVAT_) {
        this.arhivat_ = ARHIVAT_;
        this.upd_arhivat_ = true;
        return this;
    }

    public DocuactiBuilder setSUMA_ACTIV_(BigDecimal SUMA_ACTIV_) {
        this.suma_activ_ = SUMA_ACTIV_;
        this.upd_suma_activ_ = true;
        return this;
    }

    public DocuactiBuilder setTVA_VAL_(BigDecimal TVA_VAL_) {
        this.tva_val_ = TVA_VAL_;
        this.upd_tva_val_ = true;
        return this;
    }

    public DocuactiBuilder setTVA_ACTIV_(BigDecimal TVA_ACTIV_) {
        this.tva_activ_ = TVA_ACTIV_;
        this.upd_tva_activ_ = true;
        return this;
    }

    public DocuactiBuilder setVENIT_(boolean VENIT_) {
        this.venit_ = VENIT_;
        this.upd_venit_ = true;
        return this;
    }

    public DocuactiBuilder setSUMA_RECE_(BigDecimal SUMA_RECE_) {
        this.suma_rece_ = SUMA_RECE_;
        this.upd_suma_rece_ = true;
        return this;
    }

    public DocuactiBuilder setTVA_RECE_(BigDecimal TVA_RECE_) {
        this.tva_rece_ = TVA_RECE_;
        this.upd_tva_rece_ = true;
        return this;
    }

    public DocuactiBuilder setSUMA_RECEV_(BigDecimal SUMA_RECEV_) {
        this.suma_recev_ = SUMA_RECEV_;
        this.upd_suma_recev_ = true;
        return this;
    }

    public DocuactiBuilder setSUMA_RECEF_(BigDecimal SUMA_RECEF_) {
        this.suma_recef_ = SUMA_RECEF_;
        this.upd_suma_recef_ = true;
        return this;
    }

    public DocuactiBuilder setRECEPTIE_(boolean RECEPTIE_) {
        this.receptie_ = RECEPTIE_;
        this.upd_receptie_ = true;
        return this;
    }

    public DocuactiBuilder setPU_DOCINI_(BigDecimal PU_DOCINI_) {
        this.pu_docini_ = PU_DOCINI_;
        this.upd_pu_docini_ = true;
        return this;
    }

    public DocuactiBuilder setPU_DOC_(BigDecimal PU_DOC_) {
        this.pu_doc_ = PU_DOC_;
        this.upd_pu_doc_ = true;
        return this;
    }

    public DocuactiBuilder setCODB_(String CODB_) {
        this.codb_ = CODB_;
        this.upd_codb_ = true;
        return this;
    }

    public DocuactiBuilder setCOD_PRODS_(String COD_PRODS_) {
        this.cod_prods_ = COD_PRODS_;
        this.upd_cod_prods_ = true;
        return this;
    }

    /**
     * No range check is made, so negative and zero positions are stored and flagged like any other
     * int.
     */
    public DocuactiBuilder setPOZ_(int POZ_) {
        this.poz_ = POZ_;
        this.upd_poz_ = true;
        return this;
    }

    public DocuactiBuilder setPOZ_CENTR_(int POZ_CENTR_) {
        this.poz_centr_ = POZ_CENTR_;
        this.upd_poz_centr_ = true;
        return this;
    }

    public DocuactiBuilder setPU_REF_(BigDecimal PU_REF_) {
        this.pu_ref_ = PU_REF_;
        this.upd_pu_ref_ = true;
        return this;
    }

    public DocuactiBuilder setPU_REFI_(BigDecimal PU_REFI_) {
        this.pu_refi_ = PU_REFI_;
        this.upd_pu_refi_ = true;
        return this;
    }

    public DocuactiBuilder setNRI_RECEP_(String NRI_RECEP_) {
        this.nri_recep_ = NRI_RECEP_;
        this.upd_nri_recep_ = true;
        return this;
    }

    public DocuactiBuilder setPOZ_RECEP_(int POZ_RECEP_) {
        this.poz_recep_ = POZ_RECEP_;
        this.upd_poz_recep_ = true;
        return this;
    }

    /**
     * Only the reference is stored. java.sql.Date is mutable, so a caller that changes the same
     * Date object before createDocuacti runs also changes what the builder passes on.
     */
    public DocuactiBuilder setDATAP_(Date DATAP_) {
        this.datap_ = DATAP_;
        this.upd_datap_ = true;
        return this;
    }

    public DocuactiBuilder setSERIAPROD_(String SERIAPROD_) {
        this.seriaprod_ = SERIAPROD_;
        this.upd_seriaprod_ = true;
        return this;
    }

    public DocuactiBuilder setPU2_(BigDecimal PU2_) {
        this.pu2_ = PU2_;
        this.upd_pu2_ = true;
        return this;
    }

    public DocuactiBuilder setCANTITATE2_(BigDecimal CANTITATE2_) {
        this.cantitate2_ = CANTITATE2_;
        this.upd_cantitate2_ = true;
        return this;
    }

    public DocuactiBuilder setPU_DOCV_(BigDecimal PU_DOCV_) {
        this.pu_docv_ = PU_DOCV_;
        this.upd_pu_docv_ = true;
        return this;
    }

    public DocuactiBuilder setPR_MINUS_(BigDecimal PR_MINUS_) {
        this.pr_minus_ = PR_MINUS_;
        this.upd_pr_minus_ = true;
        return this;
    }

    public DocuactiBuilder setPR_PLUS_(BigDecimal PR_PLUS_) {
        this.pr_plus_ = PR_PLUS_;
        this.upd_pr_plus_ = true;
        return this;
    }

    public DocuactiBuilder setPOZ_BLOCAT_(boolean POZ_BLOCAT_) {
        this.poz_blocat_ = POZ_BLOCAT_;
        this.upd_poz_blocat_ = true;
        return this;
    }

    public DocuactiBuilder setPOZ_FACT_(boolean POZ_FACT_) {
        this.poz_fact_ = POZ_FACT_;
        this.upd_poz_fact_ = true;
        return this;
    }

    /**
     * The parameter has the same name as the field, so the explicit this. is what makes the
     * assignment reach the field and not the parameter. The setter works the same way as the
     * upper-case-named ones.
     */
    public DocuactiBuilder setSlstamp_(Date slstamp_) {
        this.slstamp_ = slstamp_;
        this.upd_slstamp_ = true;
        return this;
    }

    public DocuactiBuilder setSlactstamp_(Date slactstamp_) {
        this.slactstamp_ = slactstamp_;
        this.upd_slactstamp_ = true;
        return this;
    }

    /**
     * The status column is a plain int with no check of allowed values; whatever is passed is
     * forwarded unchanged.
     */
    public DocuactiBuilder setSlstatus_(int slstatus_) {
        this.slstatus_ = slstatus_;
        this.upd_slstatus_ = true;
        return this;
    }

    /**
     * The same shadowing applies here: the parameter name equals the field name, and this. selects
     * the field.
     */
    public DocuactiBuilder setK_TVA_POZ_(int k_tva_poz_) {
        this.k_tva_poz_ = k_tva_poz_;
        this.upd_k_tva_poz_ = true;
        return this;
    }

    /**
     * This setter also uses the field name for its parameter, so this. is required for the
     * assignment to reach the field.
     */
    public DocuactiBuilder setCANT_INI_(BigDecimal cant_ini_) {
        this.cant_ini_ = cant_ini_;
        this.upd_cant_ini_ = true;
        return this;
    }

    public DocuactiBuilder setTVA_REDUS_(boolean TVA_REDUS_) {
        this.tva_redus_ = TVA_REDUS_;
        this.upd_tva_redus_ = true;
        return this;
    }

    public DocuactiBuilder setNRI_EXTERN_(String NRI_EXTERN_) {
        this.nri_extern_ = NRI_EXTERN_;
        this.upd_nri_extern_ = true;
        return this;
    }

    /**
     * The status text is stored as given. An empty string is flagged as assigned the same way as
     * any other value.
     */
    public DocuactiBuilder setSTATUS_DOC_(String STATUS_DOC_) {
        this.status_doc_ = STATUS_DOC_;
        this.upd_status_doc_ = true;
        return this;
    }

    public DocuactiBuilder setNRI_POZ_AV_(String NRI_POZ_AV_) {
        this.nri_poz_av_ = NRI_POZ_AV_;
        this.upd_nri_poz_av_ = true;
        return this;
    }

    /**
     * The three quantity columns, CANT_PICK_, CANT_LIVR_ and CANT_PREG_, are set independently. No
     * relation between them, or with CANTITATE_, is checked here.
     */
    public DocuactiBuilder setCANT_PICK_(BigDecimal CANT_PICK_) {
        this.cant_pick_ = CANT_PICK_;
        this.upd_cant_pick_ = true;
        return this;
    }

    public DocuactiBuilder setCANT_LIVR_(BigDecimal CANT_LIVR_) {
        this.cant_livr_ = CANT_LIVR_;
        this.upd_cant_livr_ = true;
        return this;
    }

    public DocuactiBuilder setCANT_PREG_(BigDecimal CANT_PREG_) {
        this.cant_preg_ = CANT_PREG_;
        this.upd_cant_preg_ = true;
        return this;
    }

    public DocuactiBuilder setNRI_REFINT_(String NRI_REFINT_) {
        this.nri_refint_ = NRI_REFINT_;
        this.upd_nri_refint_ = true;
        return this;
    }

    /**
     * This is the last setter in the chain; after it, createDocuacti packages the collected state.
     */
    public DocuactiBuilder setDE_TIPARIT_(boolean DE_TIPARIT_) {
        this.de_tiparit_ = DE_TIPARIT_;
        this.upd_de_tiparit_ = true;
        return this;
    }

    /**
     * Passes every value together with its flag as positional constructor arguments, value first
     * and flag second. The argument order must match the Docuacti constructor exactly. Many
     * neighbouring parameters share the types String or boolean, so swapping two of them would
     * still compile but put data in the wrong column. For example, exchanging the cod_activi_ and
     * cod_gest_ lines would silently send each code into the other's slot. Any column added to the
     * builder has to be added here and to the constructor in the same position.
     */
    public Docuacti createDocuacti() {
        return new Docuacti(
                cod_,
                upd_cod_,
                cod_activi_,
                upd_cod_activi_,
                cod_gest_,
                upd_cod_gest_,
                nr_intern_,
                upd_nr_intern_,
                lansat_,
                upd_lansat_,
                nri_comand_,
                upd_nri_comand_,
                nr_intpoz_,
                upd_nr_intpoz_,
                cantitate_,
                upd_cantitate_,
                coda_,
                upd_coda_,
                obspoz_,
                upd_obspoz_,
                cod_angaj_,
                upd_cod_angaj_,
                arhivat_,
                upd_arhivat_,
                suma_activ_,
                upd_suma_activ_,
                tva_val_,
                upd_tva_val_,
                tva_activ_,
                upd_tva_activ_,
                venit_,
                upd_venit_,
                suma_rece_,
                upd_suma_rece_,
                tva_rece_,
                upd_tva_rece_,
                suma_recev_,
                upd_suma_recev_,
                suma_recef_,
                upd_suma_recef_,
                receptie_,
                upd_receptie_,
                pu_docini_,
                upd_pu_docini_,
                pu_doc_,
                upd_pu_doc_,
                codb_,
                upd_codb_,
                cod_prods_,
                upd_cod_prods_,
                poz_,
                upd_poz_,
                poz_centr_,
                upd_poz_centr_,
                pu_ref_,
                upd_pu_ref_,
                pu_refi_,
                upd_pu_refi_,
                nri_recep_,
                upd_nri_recep_,
                poz_recep_,
                upd_poz_recep_,
                datap_,
                upd_datap_,
                seriaprod_,
                upd_seriaprod_,
                pu2_,
                upd_pu2_,
                cantitate2_,
                upd_cantitate2_,
                pu_docv_,
                upd_pu_docv_,
                pr_minus_,
                upd_pr_minus_,
                pr_plus_,
                upd_pr_plus_,
                poz_blocat_,
                upd_poz_blocat_,
                poz_fact_,
                upd_poz_fact_,
                slstamp_,
                upd_slstamp_,
                slactstamp_,
                upd_slactstamp_,
                slstatus_,
                upd_slstatus_,
                k_tva_poz_,
                upd_k_tva_poz_,
                cant_ini_,
                upd_cant_ini_,
                tva_redus_,
                upd_tva_redus_,
                nri_extern_,
                upd_nri_extern_,
                status_doc_,
                upd_status_doc_,
                nri_poz_av_,
                upd_nri_poz_av_,
                cant_pick_,
                upd_cant_pick_,
                cant_livr_,
                upd_cant_livr_,
                cant_preg_,
                upd_cant_preg_,
                cod_cc_,
                upd_cod_cc_,
                nri_refint_,
                upd_nri_refint_,
                de_tiparit_,
                upd_de_tiparit_
        );
    }
}
