/*
 * Collects the values for one Genunit record through chained setters, then builds it in a single
 * constructor call. Each setter stores its argument in a matching private field and returns the
 * same builder, so calls can be chained in any order. createGenunit then reads every field and
 * passes them all, by position, to the Genunit constructor. Fields never set keep their Java
 * defaults: null for String, BigDecimal and Date, false for boolean, and 0 for int. The builder
 * holds mutable state with no synchronization, so sharing one instance across threads needs
 * outside locking.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Genunit;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * No build-time checks are made: no setter rejects null, empty or out-of-range values.
 * createGenunit can be called again and again, and each call constructs a new Genunit from
 * whatever the fields hold at that moment. Reusing an instance after a create call carries every
 * earlier value into the next object unless that value is overwritten first.
 */
public class GenunitBuilder {
    /**
     * Text fields are stored exactly as passed, with no trimming, case change or length check. An
     * empty string therefore stays distinct from null and reaches Genunit unchanged.
     */
    private String cod_unit_	 ;
    private String unitatea_     ;
    private String telefon_	     ;
    private String den_manage_   ;
    private String manager_	     ;
    private String den_contab_   ;
    private String contabil_     ;
    private String antet1_  	 ;
    private String antet2_  	 ;
    private String banca_   	 ;
    private String nr_cont_ 	 ;
    private String banca2_   	 ;
    private String nr_cont2_ 	 ;
    private String banca3_   	 ;
    private String nr_cont3_ 	 ;
    private String titlu_part_	 ;
    private String cod_fiscal_ 	 ;
    private String pl_impozit_	 ;
    private String pl_tva_   	 ;
    private String cu_valuta_  	 ;
    private String adresa_  	 ;
    private String adresap_  	 ;
    private String localitate_	 ;
    private String localitatp_ 	 ;
    private String telefon2_	 ;
    private String reg_comert_ 	 ;
    private String forma_prop_ 	 ;
    private String ramura_     	 ;
    private String caen_    	 ;
    private String departamen_ 	 ;
    private String judet_   	 ;
    private String judetp_  	 ;
    private String cod_judet_	 ;
    private String cod_judetp_	 ;
    private String siste_baza_	 ;
    /**
     * ultim_nri_, ultim_nrn_ and ultim_nrb_ are String. ultim_nrfc_, ultim_cdb_ and ultim_lot_
     * further down are BigDecimal. Values that look alike therefore need different argument types
     * at their setters.
     */
    private String ultim_nri_	 ;
    private String cod_fact_	 ;
    /**
     * Numeric columns use BigDecimal rather than primitives, so an unset value is passed to
     * Genunit as null instead of zero. The cod_ and gener_ values beside these are String, and no
     * code here ties the values of one group together.
     */
    private BigDecimal serie_fact_	 ;
    private BigDecimal gata_fact_	 ;
    private String gener_fact_	 ;
    private String cod_chit_	 ;
    private BigDecimal serie_chit_	 ;
    private BigDecimal gata_chit_	 ;
    private String gener_chit_	 ;
    private String cod_aviz_	 ;
    private BigDecimal serie_aviz_	 ;
    private BigDecimal gata_aviz_	 ;
    private String gener_aviz_	 ;
    /**
     * The nr_ counters are BigDecimal, like the serie_ and gata_ values above. The setters apply
     * no rounding or scale change, so new BigDecimal("7") and new BigDecimal("7.0") reach Genunit
     * with scales 0 and 1.
     */
    private BigDecimal nr_fact_	 ;
    private BigDecimal nr_aviz_	 ;
    private BigDecimal nr_chitf_	 ;
    private BigDecimal nr_disp_	 ;
    private BigDecimal nr_dispc_	 ;
    private BigDecimal nr_chit_	 ;
    private BigDecimal nr_confirm_	 ;
    private BigDecimal nr_int_ies_	 ;
    private String strada_  	 ;
    private String numar_   	 ;
    private String bloc_    	 ;
    private String etaj_    	 ;
    private String ap_      	 ;
    private String scara_   	 ;
    /**
     * sector_ and cod_postal_ are numeric rather than text, so a code written with leading zeros
     * must be converted before it is set. BigDecimal keeps no leading zeros: new
     * BigDecimal("012345") holds 12345.
     */
    private BigDecimal sector_    	 ;
    private BigDecimal cod_postal_	 ;
    private String cfg_     	 ;
    private BigDecimal capitalsoc_	 ;
    /**
     * This is a primitive boolean, so an unset flag is false and Genunit cannot tell "never set"
     * from an explicit false. The same holds for every boolean field below.
     */
    private boolean dateini_   	 ;
    /**
     * Date fields use java.sql.Date, not java.util.Date. A caller holding a java.util.Date must
     * wrap it first, for example new Date(utilDate.getTime()), or the setter call will not
     * compile.
     */
    private Date stamppart_  	 ;
    private Date stamporga_  	 ;
    private Date stampactiv_	 ;
    private Date stampactiu_	 ;
    private Date stampcontr_	 ;
    private String iso_tara_	 ;
    private BigDecimal sirutaloca_	 ;
    private String denparinte_ 	 ;
    private String cuiparinte_ 	 ;
    private BigDecimal idjuridic_  	 ;
    private BigDecimal idformorga_	 ;
    private BigDecimal idstare_    	 ;
    private BigDecimal idformpr_   	 ;
    private BigDecimal idnivel_    	 ;
    private BigDecimal intrastati_  	 ;
    private BigDecimal intrastate_  	 ;
    private String codorganiz_ 	 ;
    private String codparinte_ 	 ;
    private String isnume_    	 ;
    private String isprenume_ 	 ;
    private String isfunctie_ 	 ;
    private String isemail_   	 ;
    private String istelefon_ 	 ;
    private String isfax_     	 ;
    private BigDecimal nrincerc_    	 ;
    private BigDecimal ziblocare_   	 ;
    private BigDecimal ziparola_    	 ;
    private boolean parolatare_   	 ;
    private String fax_       	 ;
    private String www_       	 ;
    private String email_     	 ;
    /**
     * cod_postap_ is BigDecimal like cod_postal_, so the same loss of leading zeros applies.
     */
    private BigDecimal cod_postap_  	 ;
    private BigDecimal scadenta_    	 ;
    private String ultim_nrn_	 ;
    private String ultim_nrb_	 ;
    private boolean ftva_        	 ;
    private boolean tva_incas_   	 ;
    private boolean tva_redus_   	 ;
    private String id_sesiune_	 ;
    private Date act_time_      	 ;
    private String den_reprez_ 	 ;
    private String fun_reprez_ 	 ;
    private String adr_reprez_ 	 ;
    private String den_intocm_ 	 ;
    private String cal_intocm_ 	 ;
    private String fun_intocm_ 	 ;
    private String cnp_intocm_ 	 ;
    private boolean opt_decl_     	 ;
    private boolean sc_op_decl_   	 ;
    private String email_cont_ 	 ;
    private String email_man_  	 ;
    private Date dt_ins_cl_     	 ;
    private String upg_pass_   	 ;
    private BigDecimal ultim_nrfc_  	 ;
    private BigDecimal ultim_cdb_ 	 ;
    private BigDecimal ultim_lot_ 	 ;
    private boolean tva_adaos_  	 ;
    private Date slstamp_        	 ;
    private Date slactstamp_    	 ;
    /**
     * slstatus_ and slid_ are the only int fields. If unset, they go to Genunit as 0, which cannot
     * be told apart from an explicit 0.
     */
    private int slstatus_        	 ;
    private int slid_            	 ;
    private String id_sesi_sb_ 	 ;
    private Date a_time_sb_    	 ;

    /**
     * Like each setter in this class, this one overwrites any earlier value and returns this.
     * Example: setCOD_UNIT_("A").setCOD_UNIT_("B") leaves "B", and createGenunit then passes "B"
     * as its first constructor argument.
     */
    public GenunitBuilder setCOD_UNIT_(String cod_unit_) {
        this.cod_unit_ = cod_unit_;
        return this;
    }

    public GenunitBuilder setUNITATEA_(String unitatea_) {
        this.unitatea_ = unitatea_;
        return this;
    }

    public GenunitBuilder setTELEFON_(String telefon_) {
        this.telefon_ = telefon_;
        return this;
    }

    public GenunitBuilder setDEN_MANAGE_(String den_manage_) {
        this.den_manage_ = den_manage_;
        return this;
    }

    public GenunitBuilder setMANAGER_(String manager_) {
        this.manager_ = manager_;
        return this;
    }

    public GenunitBuilder setDEN_CONTAB_(String den_contab_) {
        this.den_contab_ = den_contab_;
        return this;
    }

    public GenunitBuilder setCONTABIL_(String contabil_) {
        this.contabil_ = contabil_;
        return this;
    }

    public GenunitBuilder setANTET1_(String antet1_) {
        this.antet1_ = antet1_;
        return this;
    }

    public GenunitBuilder setANTET2_(String antet2_) {
        this.antet2_ = antet2_;
        return this;
    }

    public GenunitBuilder setBANCA_(String banca_) {
        this.banca_ = banca_;
        return this;
    }

    public GenunitBuilder setNR_CONT_(String nr_cont_) {
        this.nr_cont_ = nr_cont_;
        return this;
    }

    public GenunitBuilder setBANCA2_(String banca2_) {
        this.banca2_ = banca2_;
        return this;
    }

    public GenunitBuilder setNR_CONT2_(String nr_cont2_) {
        this.nr_cont2_ = nr_cont2_;
        return this;
    }

    public GenunitBuilder setBANCA3_(String banca3_) {
        this.banca3_ = banca3_;
        return this;
    }

    public GenunitBuilder setNR_CONT3_(String nr_cont3_) {
        this.nr_cont3_ = nr_cont3_;
        return this;
    }

    public GenunitBuilder setTITLU_PART_(String titlu_part_) {
        this.titlu_part_ = titlu_part_;
        return this;
    }

    public GenunitBuilder setCOD_FISCAL_(String cod_fiscal_) {
        this.cod_fiscal_ = cod_fiscal_;
        return this;
    }

    public GenunitBuilder setPL_IMPOZIT_(String pl_impozit_) {
        this.pl_impozit_ = pl_impozit_;
        return this;
    }

    public GenunitBuilder setPL_TVA_(String pl_tva_) {
        this.pl_tva_ = pl_tva_;
        return this;
    }

    public GenunitBuilder setCU_VALUTA_(String cu_valuta_) {
        this.cu_valuta_ = cu_valuta_;
        return this;
    }

    public GenunitBuilder setADRESA_(String adresa_) {
        this.adresa_ = adresa_;
        return this;
    }

    public GenunitBuilder setADRESAP_(String adresap_) {
        this.adresap_ = adresap_;
        return this;
    }

    public GenunitBuilder setLOCALITATE_(String localitate_) {
        this.localitate_ = localitate_;
        return this;
    }

    public GenunitBuilder setLOCALITATP_(String localitatp_) {
        this.localitatp_ = localitatp_;
        return this;
    }

    public GenunitBuilder setTELEFON2_(String telefon2_) {
        this.telefon2_ = telefon2_;
        return this;
    }

    public GenunitBuilder setREG_COMERT_(String reg_comert_) {
        this.reg_comert_ = reg_comert_;
        return this;
    }

    public GenunitBuilder setFORMA_PROP_(String forma_prop_) {
        this.forma_prop_ = forma_prop_;
        return this;
    }

    public GenunitBuilder setRAMURA_(String ramura_) {
        this.ramura_ = ramura_;
        return this;
    }

    public GenunitBuilder setCAEN_(String caen_) {
        this.caen_ = caen_;
        return this;
    }

    public GenunitBuilder setDEPARTAMEN_(String departamen_) {
        this.departamen_ = departamen_;
        return this;
    }

    public GenunitBuilder setJUDET_(String judet_) {
        this.judet_ = judet_;
        return this;
    }

    public GenunitBuilder setJUDETP_(String judetp_) {
        this.judetp_ = judetp_;
        return this;
    }

    public GenunitBuilder setCOD_JUDET_(String cod_judet_) {
        this.cod_judet_ = cod_judet_;
        return this;
    }

    public GenunitBuilder setCOD_JUDETP_(String cod_judetp_) {
        this.cod_judetp_ = cod_judetp_;
        return this;
    }

    public GenunitBuilder setSISTE_BAZA_(String siste_baza_) {
        this.siste_baza_ = siste_baza_;
        return this;
    }

    public GenunitBuilder setULTIM_NRI_(String ultim_nri_) {
        this.ultim_nri_ = ultim_nri_;
        return this;
    }

    public GenunitBuilder setCOD_FACT_(String cod_fact_) {
        this.cod_fact_ = cod_fact_;
        return this;
    }

    /**
     * Accepts null, which clears an earlier value. The reference is stored as given, and because
     * BigDecimal is immutable the stored number cannot change after this call.
     */
    public GenunitBuilder setSERIE_FACT_(BigDecimal serie_fact_) {
        this.serie_fact_ = serie_fact_;
        return this;
    }

    public GenunitBuilder setGATA_FACT_(BigDecimal gata_fact_) {
        this.gata_fact_ = gata_fact_;
        return this;
    }

    public GenunitBuilder setGENER_FACT_(String gener_fact_) {
        this.gener_fact_ = gener_fact_;
        return this;
    }

    public GenunitBuilder setCOD_CHIT_(String cod_chit_) {
        this.cod_chit_ = cod_chit_;
        return this;
    }

    public GenunitBuilder setSERIE_CHIT_(BigDecimal serie_chit_) {
        this.serie_chit_ = serie_chit_;
        return this;
    }

    public GenunitBuilder setGATA_CHIT_(BigDecimal gata_chit_) {
        this.gata_chit_ = gata_chit_;
        return this;
    }

    public GenunitBuilder setGENER_CHIT_(String gener_chit_) {
        this.gener_chit_ = gener_chit_;
        return this;
    }

    public GenunitBuilder setCOD_AVIZ_(String cod_aviz_) {
        this.cod_aviz_ = cod_aviz_;
        return this;
    }

    public GenunitBuilder setSERIE_AVIZ_(BigDecimal serie_aviz_) {
        this.serie_aviz_ = serie_aviz_;
        return this;
    }

    public GenunitBuilder setGATA_AVIZ_(BigDecimal gata_aviz_) {
        this.gata_aviz_ = gata_aviz_;
        return this;
    }

    public GenunitBuilder setGENER_AVIZ_(String gener_aviz_) {
        this.gener_aviz_ = gener_aviz_;
        return this;
    }

    public GenunitBuilder setNR_FACT_(BigDecimal nr_fact_) {
        this.nr_fact_ = nr_fact_;
        return this;
    }

    public GenunitBuilder setNR_AVIZ_(BigDecimal nr_aviz_) {
        this.nr_aviz_ = nr_aviz_;
        return this;
    }

    public GenunitBuilder setNR_CHITF_(BigDecimal nr_chitf_) {
        this.nr_chitf_ = nr_chitf_;
        return this;
    }

    public GenunitBuilder setNR_DISP_(BigDecimal nr_disp_) {
        this.nr_disp_ = nr_disp_;
        return this;
    }

    public GenunitBuilder setNR_DISPC_(BigDecimal nr_dispc_) {
        this.nr_dispc_ = nr_dispc_;
        return this;
    }

    public GenunitBuilder setNR_CHIT_(BigDecimal nr_chit_) {
        this.nr_chit_ = nr_chit_;
        return this;
    }

    public GenunitBuilder setNR_CONFIRM_(BigDecimal nr_confirm_) {
        this.nr_confirm_ = nr_confirm_;
        return this;
    }

    public GenunitBuilder setNR_INT_IES_(BigDecimal nr_int_ies_) {
        this.nr_int_ies_ = nr_int_ies_;
        return this;
    }

    public GenunitBuilder setSTRADA_(String strada_) {
        this.strada_ = strada_;
        return this;
    }

    public GenunitBuilder setNUMAR_(String numar_) {
        this.numar_ = numar_;
        return this;
    }

    public GenunitBuilder setBLOC_(String bloc_) {
        this.bloc_ = bloc_;
        return this;
    }

    public GenunitBuilder setETAJ_(String etaj_) {
        this.etaj_ = etaj_;
        return this;
    }

    public GenunitBuilder setAP_(String ap_) {
        this.ap_ = ap_;
        return this;
    }

    public GenunitBuilder setSCARA_(String scara_) {
        this.scara_ = scara_;
        return this;
    }

    public GenunitBuilder setSECTOR_(BigDecimal sector_) {
        this.sector_ = sector_;
        return this;
    }

    public GenunitBuilder setCOD_POSTAL_(BigDecimal cod_postal_) {
        this.cod_postal_ = cod_postal_;
        return this;
    }

    public GenunitBuilder setCFG_(String cfg_) {
        this.cfg_ = cfg_;
        return this;
    }

    public GenunitBuilder setCAPITALSOC_(BigDecimal capitalsoc_) {
        this.capitalsoc_ = capitalsoc_;
        return this;
    }

    /**
     * Takes a primitive, so this setter cannot be given null. Passing false has the same effect as
     * never calling it.
     */
    public GenunitBuilder setDATEINI_(boolean dateini_) {
        this.dateini_ = dateini_;
        return this;
    }

    /**
     * Stores the caller's Date object itself and makes no copy. java.sql.Date is mutable, so a
     * caller that later calls setTime on the same object changes what createGenunit will pass.
     */
    public GenunitBuilder setSTAMPPART_(Date stamppart_) {
        this.stamppart_ = stamppart_;
        return this;
    }

    public GenunitBuilder setSTAMPORGA_(Date stamporga_) {
        this.stamporga_ = stamporga_;
        return this;
    }

    public GenunitBuilder setSTAMPACTIV_(Date stampactiv_) {
        this.stampactiv_ = stampactiv_;
        return this;
    }

    public GenunitBuilder setSTAMPACTIU_(Date stampactiu_) {
        this.stampactiu_ = stampactiu_;
        return this;
    }

    public GenunitBuilder setSTAMPCONTR_(Date stampcontr_) {
        this.stampcontr_ = stampcontr_;
        return this;
    }

    public GenunitBuilder setISO_TARA_(String iso_tara_) {
        this.iso_tara_ = iso_tara_;
        return this;
    }

    public GenunitBuilder setSIRUTALOCA_(BigDecimal sirutaloca_) {
        this.sirutaloca_ = sirutaloca_;
        return this;
    }

    public GenunitBuilder setDENPARINTE_(String denparinte_) {
        this.denparinte_ = denparinte_;
        return this;
    }

    public GenunitBuilder setCUIPARINTE_(String cuiparinte_) {
        this.cuiparinte_ = cuiparinte_;
        return this;
    }

    /**
     * The id values are BigDecimal rather than long, so null is allowed and values of any
     * precision or scale pass through untouched.
     */
    public GenunitBuilder setIDJURIDIC_(BigDecimal idjuridic_) {
        this.idjuridic_ = idjuridic_;
        return this;
    }

    public GenunitBuilder setIDFORMORGA_(BigDecimal idformorga_) {
        this.idformorga_ = idformorga_;
        return this;
    }

    public GenunitBuilder setIDSTARE_(BigDecimal idstare_) {
        this.idstare_ = idstare_;
        return this;
    }

    public GenunitBuilder setIDFORMPR_(BigDecimal idformpr_) {
        this.idformpr_ = idformpr_;
        return this;
    }

    public GenunitBuilder setIDNIVEL_(BigDecimal idnivel_) {
        this.idnivel_ = idnivel_;
        return this;
    }

    public GenunitBuilder setINTRASTATI_(BigDecimal intrastati_) {
        this.intrastati_ = intrastati_;
        return this;
    }

    public GenunitBuilder setINTRASTATE_(BigDecimal intrastate_) {
        this.intrastate_ = intrastate_;
        return this;
    }

    public GenunitBuilder setCODORGANIZ_(String codorganiz_) {
        this.codorganiz_ = codorganiz_;
        return this;
    }

    public GenunitBuilder setCODPARINTE_(String codparinte_) {
        this.codparinte_ = codparinte_;
        return this;
    }

    public GenunitBuilder setISNUME_(String isnume_) {
        this.isnume_ = isnume_;
        return this;
    }

    public GenunitBuilder setISPRENUME_(String isprenume_) {
        this.isprenume_ = isprenume_;
        return this;
    }

    public GenunitBuilder setISFUNCTIE_(String isfunctie_) {
        this.isfunctie_ = isfunctie_;
        return this;
    }

    public GenunitBuilder setISEMAIL_(String isemail_) {
        this.isemail_ = isemail_;
        return this;
    }

    public GenunitBuilder setISTELEFON_(String istelefon_) {
        this.istelefon_ = istelefon_;
        return this;
    }

    public GenunitBuilder setISFAX_(String isfax_) {
        this.isfax_ = isfax_;
        return this;
    }

    /**
     * No range check is made here. Negative, zero or fractional BigDecimal values are stored as
     * given, and a later call replaces them.
     */
    public GenunitBuilder setNRINCERC_(BigDecimal nrincerc_) {
        this.nrincerc_ = nrincerc_;
        return this;
    }

    public GenunitBuilder setZIBLOCARE_(BigDecimal ziblocare_) {
        this.ziblocare_ = ziblocare_;
        return this;
    }

    public GenunitBuilder setZIPAROLA_(BigDecimal ziparola_) {
        this.ziparola_ = ziparola_;
        return this;
    }

    public GenunitBuilder setPAROLATARE_(boolean parolatare_) {
        this.parolatare_ = parolatare_;
        return this;
    }

    public GenunitBuilder setFAX_(String fax_) {
        this.fax_ = fax_;
        return this;
    }

    public GenunitBuilder setWWW_(String www_) {
        this.www_ = www_;
        return this;
    }

    public GenunitBuilder setEMAIL_(String email_) {
        this.email_ = email_;
        return this;
    }

    public GenunitBuilder setCOD_POSTAP_(BigDecimal cod_postap_) {
        this.cod_postap_ = cod_postap_;
        return this;
    }

    public GenunitBuilder setSCADENTA_(BigDecimal scadenta_) {
        this.scadenta_ = scadenta_;
        return this;
    }

    public GenunitBuilder setULTIM_NRN_(String ultim_nrn_) {
        this.ultim_nrn_ = ultim_nrn_;
        return this;
    }

    public GenunitBuilder setULTIM_NRB_(String ultim_nrb_) {
        this.ultim_nrb_ = ultim_nrb_;
        return this;
    }

    /**
     * ftva_, tva_incas_ and tva_redus_ are three separate flags. No code here keeps them mutually
     * exclusive, so any combination, including all three true, is passed on.
     */
    public GenunitBuilder setFTVA_(boolean ftva_) {
        this.ftva_ = ftva_;
        return this;
    }

    public GenunitBuilder setTVA_INCAS_(boolean tva_incas_) {
        this.tva_incas_ = tva_incas_;
        return this;
    }

    public GenunitBuilder setTVA_REDUS_(boolean tva_redus_) {
        this.tva_redus_ = tva_redus_;
        return this;
    }

    public GenunitBuilder setID_SESIUNE_(String id_sesiune_) {
        this.id_sesiune_ = id_sesiune_;
        return this;
    }

    /**
     * act_time_ is a java.sql.Date like the stamp fields above. No current time is filled in here,
     * so it stays null unless this setter is called.
     */
    public GenunitBuilder setACT_TIME_(Date act_time_) {
        this.act_time_ = act_time_;
        return this;
    }

    public GenunitBuilder setDEN_REPREZ_(String den_reprez_) {
        this.den_reprez_ = den_reprez_;
        return this;
    }

    public GenunitBuilder setFUN_REPREZ_(String fun_reprez_) {
        this.fun_reprez_ = fun_reprez_;
        return this;
    }

    public GenunitBuilder setADR_REPREZ_(String adr_reprez_) {
        this.adr_reprez_ = adr_reprez_;
        return this;
    }

    public GenunitBuilder setDEN_INTOCM_(String den_intocm_) {
        this.den_intocm_ = den_intocm_;
        return this;
    }

    public GenunitBuilder setCAL_INTOCM_(String cal_intocm_) {
        this.cal_intocm_ = cal_intocm_;
        return this;
    }

    public GenunitBuilder setFUN_INTOCM_(String fun_intocm_) {
        this.fun_intocm_ = fun_intocm_;
        return this;
    }

    public GenunitBuilder setCNP_INTOCM_(String cnp_intocm_) {
        this.cnp_intocm_ = cnp_intocm_;
        return this;
    }

    public GenunitBuilder setOPT_DECL_(boolean opt_decl_) {
        this.opt_decl_ = opt_decl_;
        return this;
    }

    public GenunitBuilder setSC_OP_DECL_(boolean sc_op_decl_) {
        this.sc_op_decl_ = sc_op_decl_;
        return this;
    }

    public GenunitBuilder setEMAIL_CONT_(String email_cont_) {
        this.email_cont_ = email_cont_;
        return this;
    }

    public GenunitBuilder setEMAIL_MAN_(String email_man_) {
        this.email_man_ = email_man_;
        return this;
    }

    public GenunitBuilder setDT_INS_CL_(Date dt_ins_cl_) {
        this.dt_ins_cl_ = dt_ins_cl_;
        return this;
    }

    public GenunitBuilder setUPG_PASS_(String upg_pass_) {
        this.upg_pass_ = upg_pass_;
        return this;
    }

    public GenunitBuilder setULTIM_NRFC_(BigDecimal ultim_nrfc_) {
        this.ultim_nrfc_ = ultim_nrfc_;
        return this;
    }

    public GenunitBuilder setULTIM_CDB_(BigDecimal ultim_cdb_) {
        this.ultim_cdb_ = ultim_cdb_;
        return this;
    }

    public GenunitBuilder setULTIM_LOT_(BigDecimal ultim_lot_) {
        this.ultim_lot_ = ultim_lot_;
        return this;
    }

    public GenunitBuilder setTVA_ADAOS_(boolean tva_adaos_) {
        this.tva_adaos_ = tva_adaos_;
        return this;
    }

    /**
     * The sl setters use mixed-case names, unlike the upper-case setters above, so callers must
     * match this exact spelling.
     */
    public GenunitBuilder setSlstamp_(Date slstamp_) {
        this.slstamp_ = slstamp_;
        return this;
    }

    public GenunitBuilder setSlactstamp_(Date slactstamp_) {
        this.slactstamp_ = slactstamp_;
        return this;
    }

    /**
     * Accepts any int, including negative values. No range is checked, and a primitive cannot
     * carry null.
     */
    public GenunitBuilder setSlstatus_(int slstatus_) {
        this.slstatus_ = slstatus_;
        return this;
    }

    public GenunitBuilder setSlid_(int slid_) {
        this.slid_ = slid_;
        return this;
    }

    public GenunitBuilder setID_SESI_SB_(String id_sesi_sb_) {
        this.id_sesi_sb_ = id_sesi_sb_;
        return this;
    }

    public GenunitBuilder setA_TIME_SB_(Date a_time_sb_) {
        this.a_time_sb_ = a_time_sb_;
        return this;
    }
    /**
     * Builds a new Genunit from the current field values. No field is checked, so a builder with
     * nothing set still yields an object whose reference arguments are all null, whose flags are
     * all false, and whose slstatus_ and slid_ are zero. The builder is not reset, so a second
     * call with no setters in between passes identical arguments again.
     */
    public Genunit createGenunit(){
        // Arguments are passed by position and must follow the Genunit constructor's parameter
        // order exactly. Moving a value onto a parameter of another type fails to compile.
        // Swapping two of the same type, such as two String or two BigDecimal values, compiles and
        // stores each value in the other's place. A new field needs both a setter and a slot here.
        // Example: with only setSlid_(5) called, the last four arguments are 0, 5, null, null.
        return new Genunit( cod_unit_	,  unitatea_,        telefon_,   den_manage_ ,    manager_,   den_contab_ ,     contabil_ ,    antet1_,
        antet2_,    banca_,    nr_cont_,  banca2_  ,   nr_cont2_,   banca3_  ,   nr_cont3_,   titlu_part_,  cod_fiscal_,  pl_impozit_,
        pl_tva_,    cu_valuta_,   adresa_,   adresap_,  localitate_,localitatp_ ,  telefon2_,  reg_comert_,forma_prop_,ramura_  ,
        caen_,   departamen_,  judet_,  judetp_, cod_judet_,cod_judetp_,siste_baza_,  ultim_nri_,  cod_fact_,serie_fact_,
        gata_fact_, gener_fact_,cod_chit_, serie_chit_,  gata_chit_,  gener_chit_,   cod_aviz_, serie_aviz_,  gata_aviz_,
         gener_aviz_,  nr_fact_,   nr_aviz_, nr_chitf_,  nr_disp_,   nr_dispc_,  nr_chit_, nr_confirm_,   nr_int_ies_,
                strada_, numar_, bloc_,   etaj_ , ap_,  scara_, sector_, cod_postal_, cfg_,  capitalsoc_,  dateini_, stamppart_,
                 stamporga_,   stampactiv_ ,  stampactiu_ ,  stampcontr_ ,  iso_tara_, sirutaloca_,  denparinte_,  cuiparinte_,
                idjuridic_,     idformorga_,   idstare_,     idformpr_,       idnivel_,     intrastati_,    intrastate_,  codorganiz_,
                codparinte_,  isnume_,    isprenume_,  isfunctie_,   isemail_,      istelefon_,  isfax_  ,   nrincerc_,  ziblocare_,
                ziparola_,    parolatare_ ,    fax_,   www_ ,     email_,     cod_postap_,  scadenta_,  ultim_nrn_,  ultim_nrb_,   ftva_,
                tva_incas_ , tva_redus_,    id_sesiune_,  act_time_ ,    den_reprez_ ,    fun_reprez_,  adr_reprez_,  den_intocm_,
                cal_intocm_,  fun_intocm_,  cnp_intocm_,  opt_decl_ ,    sc_op_decl_ ,    email_cont_ , email_man_ , dt_ins_cl_  ,
                upg_pass_ ,   ultim_nrfc_,  ultim_cdb_ ,  ultim_lot_,    tva_adaos_ ,    slstamp_ ,   slactstamp_ ,  slstatus_, slid_  ,
                 id_sesi_sb_  ,   a_time_sb_);
    }

}
