/*
 * Collects the values for a Docum record one at a time and then constructs it in a single call. A
 * caller creates a builder and chains any subset of the setter methods, each of which stores its
 * argument in one private field and returns the same builder. It finishes with createDocum, which
 * hands every field to the Docum constructor in declaration order. Fields that were never set keep
 * Java's defaults: null for String, BigDecimal and Date, false for boolean, and 0 for int. No
 * setter validates or converts its input, so nulls, empty strings and negative amounts pass
 * through unchanged.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * Mutable builder with no constructor of its own, so new DocumBuilder() starts with every field at
 * its default. All state lives in the instance fields below and is read only when createDocum
 * runs. Nothing synchronizes access, so setter calls made on a shared instance from another thread
 * can interleave with createDocum.
 */
public class DocumBuilder {

    /**
     * Each field feeds one Docum constructor argument, and its position in this list matches its
     * position in the createDocum call. Keeping the two lists aligned is what routes each value to
     * the right parameter: Java matches arguments only by position, so swapping same-typed
     * neighbours such as the String fields numar_ and nr_inreg_ would compile without error and
     * silently exchange their values.
     */
    private String id_organiz_;
    /**
     * Boolean flags are primitives, so they cannot be null and default to false. A Docum built
     * without calling this setter is indistinguishable from one where false was passed explicitly.
     */
    private boolean tva_incas_;
    /**
     * BigDecimal fields default to null, not BigDecimal.ZERO, so the constructor receives null for
     * any amount whose setter was skipped.
     */
    private BigDecimal nr_catalog_;
    private BigDecimal idplata_;
    private String tip_docum_;
    /**
     * Date fields use java.sql.Date, as imported, so a java.util.Date value must be converted
     * first, for example new java.sql.Date(utilDate.getTime()). Dates whose setter is never called
     * stay null.
     */
    private Date data_;
    private String numar_;
    private String nr_inreg_;
    private Date data_emit_;
    private Date scadent_;
    private String obiect_;
    private String part_dator_;
    private String part_crean_;
    private String nr_intern_;
    private boolean doc_emis_;
    private String codunit_;
    private String comentarii_;
    private boolean bon_fiscal_;
    private boolean facturat_;
    private String cod_stare_;
    private String nri_comand_;
    private boolean anulat_;
    private String cf_client_;
    private String cod_casa_;
    private String tip_valuta_;
    private BigDecimal suma_doc_;
    private BigDecimal suma_tvav_;
    private BigDecimal suma_tva_;
    private BigDecimal curs_val_;
    private BigDecimal suma_val_;
    private BigDecimal suma_docv_;
    private BigDecimal suma_ref_;
    private BigDecimal suma_ref2_;
    private String cod_angaj_;
    private String cod_gesta_;
    private String cod_gestb_;
    private String user_final_;
    private String user_valid_;
    private String id_aplicat_;
    private String doc_cu_tva_;
    private boolean doc_initia_;
    private boolean form_modif_;
    private boolean arhivat_;
    private BigDecimal valstat_;
    private BigDecimal idapplic_;
    private boolean tiparit_;
    private boolean atasament_;
    private String nri_contr_;
    private boolean fara_tva_;
    private boolean doc_blocat_;
    private BigDecimal discount_;
    private String nr_asoc_;
    private String cod_p_doc_;
    private Date slstamp_;
    private Date slactstamp_;
    /**
     * slstatus_ and slid_ are the only int fields, so they default to 0 rather than null. A Docum
     * created without setSlstatus_ or setSlid_ gets 0 for both.
     */
    private int slstatus_;
    private int slid_;
    private boolean divers_;
    private String cod_fisa_;
    private BigDecimal pct_fidel_;
    private String rap_listat_;
    private String part_alt_;
    private String cod_adresa_;
    private boolean la_pachet_;
    private boolean transferat_;
    private Date data_ini_;
    private String nri_extern_;
    private String serie_doc_;
    private String status_doc_;
    private boolean exportat_;
    private boolean nefinaliz_;
    private boolean email_sent_;
    private boolean divers2_;
    private String serie_doc2_;
    private String info_sup_;
    private String jurnal_;
    private String cod_bun_;
    private String nr_comanda_;
    private boolean procesat_;
    private BigDecimal val_fid_ag_;
    private BigDecimal carton_;
    private BigDecimal plastic_;
    private BigDecimal pet_;
    private BigDecimal lemn_;
    private BigDecimal aluminiu_;
    private BigDecimal otel_;
    private BigDecimal sticla_;
    private boolean atribuita_;
    private String i_inc_anaf_;
    private String s_inc_anaf_;
    private String awb_;
    private String sursa_;
    private boolean upl_mag_on_;
    private Date datadocext_;
    private String cod_uit_;
    private String cod_elem1_;
    private boolean e_avans_;
    private String i_inc_etra_;
    private String s_inc_etra_;
    private String cod_cc_ben_;
    private boolean nevalidat_;

    /**
     * Every setter follows this pattern: assign, then return this so calls can be chained, as in
     * new DocumBuilder().setID_ORGANIZ_("A").setNUMAR_("12").createDocum(). Calling a setter twice
     * keeps only the last value, and a null argument is stored as given.
     */
    public DocumBuilder setID_ORGANIZ_(String ID_ORGANIZ_) {
        this.id_organiz_ = ID_ORGANIZ_;
        return this;
    }

    public DocumBuilder setTVA_INCAS_(boolean TVA_INCAS_) {
        this.tva_incas_ = TVA_INCAS_;
        return this;
    }

    public DocumBuilder setNR_CATALOG_(BigDecimal NR_CATALOG_) {
        this.nr_catalog_ = NR_CATALOG_;
        return this;
    }

    public DocumBuilder setIDPLATA_(BigDecimal IDPLATA_) {
        this.idplata_ = IDPLATA_;
        return this;
    }

    public DocumBuilder setTIP_DOCUM_(String TIP_DOCUM_) {
        this.tip_docum_ = TIP_DOCUM_;
        return this;
    }

    /**
     * Stores the caller's Date object itself, not a copy. Because java.sql.Date is mutable,
     * changing that object afterwards also changes what this builder passes to the next
     * createDocum call.
     */
    public DocumBuilder setDATA_(Date DATA_) {
        this.data_ = DATA_;
        return this;
    }

    /**
     * String values are stored untrimmed and unchecked, so an empty string and null remain
     * different values when passed to Docum.
     */
    public DocumBuilder setNUMAR_(String NUMAR_) {
        this.numar_ = NUMAR_;
        return this;
    }

    public DocumBuilder setNR_INREG_(String NR_INREG_) {
        this.nr_inreg_ = NR_INREG_;
        return this;
    }

    public DocumBuilder setDATA_EMIT_(Date DATA_EMIT_) {
        this.data_emit_ = DATA_EMIT_;
        return this;
    }

    public DocumBuilder setSCADENT_(Date SCADENT_) {
        this.scadent_ = SCADENT_;
        return this;
    }

    public DocumBuilder setOBIECT_(String OBIECT_) {
        this.obiect_ = OBIECT_;
        return this;
    }

    public DocumBuilder setPART_DATOR_(String PART_DATOR_) {
        this.part_dator_ = PART_DATOR_;
        return this;
    }

    public DocumBuilder setPART_CREAN_(String PART_CREAN_) {
        this.part_crean_ = PART_CREAN_;
        return this;
    }

    public DocumBuilder setNR_INTERN_(String NR_INTERN_) {
        this.nr_intern_ = NR_INTERN_;
        return this;
    }

    public DocumBuilder setDOC_EMIS_(boolean DOC_EMIS_) {
        this.doc_emis_ = DOC_EMIS_;
        return this;
    }

    public DocumBuilder setCODUNIT_(String CODUNIT_) {
        this.codunit_ = CODUNIT_;
        return this;
    }

    public DocumBuilder setCOMENTARII_(String COMENTARII_) {
        this.comentarii_ = COMENTARII_;
        return this;
    }

    public DocumBuilder setBON_FISCAL_(boolean BON_FISCAL_) {
        this.bon_fiscal_ = BON_FISCAL_;
        return this;
    }

    public DocumBuilder setFACTURAT_(boolean FACTURAT_) {
        this.facturat_ = FACTURAT_;
        return this;
    }

    public DocumBuilder setCOD_STARE_(String COD_STARE_) {
        this.cod_stare_ = COD_STARE_;
        return this;
    }

    public DocumBuilder setNRI_COMAND_(String NRI_COMAND_) {
        this.nri_comand_ = NRI_COMAND_;
        return this;
    }

    public DocumBuilder setANULAT_(boolean ANULAT_) {
        this.anulat_ = ANULAT_;
        return this;
    }

    public DocumBuilder setCF_CLIENT_(String CF_CLIENT_) {
        this.cf_client_ = CF_CLIENT_;
        return this;
    }

    public DocumBuilder setCOD_CASA_(String COD_CASA_) {
        this.cod_casa_ = COD_CASA_;
        return this;
    }

    public DocumBuilder setTIP_VALUTA_(String TIP_VALUTA_) {
        this.tip_valuta_ = TIP_VALUTA_;
        return this;
    }

    /**
     * The amount is stored exactly as given, including its scale, with no rounding or sign check.
     * So 10.5 and 10.50 reach Docum as BigDecimal values that equals treats as different, even
     * though compareTo reports them equal.
     */
    public DocumBuilder setSUMA_DOC_(BigDecimal SUMA_DOC_) {
        this.suma_doc_ = SUMA_DOC_;
        return this;
    }

    public DocumBuilder setSUMA_TVAV_(BigDecimal SUMA_TVAV_) {
        this.suma_tvav_ = SUMA_TVAV_;
        return this;
    }

    public DocumBuilder setSUMA_TVA_(BigDecimal SUMA_TVA_) {
        this.suma_tva_ = SUMA_TVA_;
        return this;
    }

    public DocumBuilder setCURS_VAL_(BigDecimal CURS_VAL_) {
        this.curs_val_ = CURS_VAL_;
        return this;
    }

    public DocumBuilder setSUMA_VAL_(BigDecimal SUMA_VAL_) {
        this.suma_val_ = SUMA_VAL_;
        return this;
    }

    public DocumBuilder setSUMA_DOCV_(BigDecimal SUMA_DOCV_) {
        this.suma_docv_ = SUMA_DOCV_;
        return this;
    }

    public DocumBuilder setSUMA_REF_(BigDecimal SUMA_REF_) {
        this.suma_ref_ = SUMA_REF_;
        return this;
    }

    public DocumBuilder setSUMA_REF2_(BigDecimal SUMA_REF2_) {
        this.suma_ref2_ = SUMA_REF2_;
        return this;
    }

    public DocumBuilder setCOD_ANGAJ_(String COD_ANGAJ_) {
        this.cod_angaj_ = COD_ANGAJ_;
        return this;
    }

    public DocumBuilder setCOD_GESTA_(String COD_GESTA_) {
        this.cod_gesta_ = COD_GESTA_;
        return this;
    }

    public DocumBuilder setCOD_GESTB_(String COD_GESTB_) {
        this.cod_gestb_ = COD_GESTB_;
        return this;
    }

    public DocumBuilder setUSER_FINAL_(String USER_FINAL_) {
        this.user_final_ = USER_FINAL_;
        return this;
    }

    public DocumBuilder setUSER_VALID_(String USER_VALID_) {
        this.user_valid_ = USER_VALID_;
        return this;
    }

    public DocumBuilder setID_APLICAT_(String ID_APLICAT_) {
        this.id_aplicat_ = ID_APLICAT_;
        return this;
    }

    public DocumBuilder setDOC_CU_TVA_(String DOC_CU_TVA_) {
        this.doc_cu_tva_ = DOC_CU_TVA_;
        return this;
    }

    public DocumBuilder setDOC_INITIA_(boolean DOC_INITIA_) {
        this.doc_initia_ = DOC_INITIA_;
        return this;
    }

    public DocumBuilder setFORM_MODIF_(boolean FORM_MODIF_) {
        this.form_modif_ = FORM_MODIF_;
        return this;
    }

    public DocumBuilder setARHIVAT_(boolean ARHIVAT_) {
        this.arhivat_ = ARHIVAT_;
        return this;
    }

    public DocumBuilder setVALSTAT_(BigDecimal VALSTAT_) {
        this.valstat_ = VALSTAT_;
        return this;
    }

    public DocumBuilder setIDAPPLIC_(BigDecimal IDAPPLIC_) {
        this.idapplic_ = IDAPPLIC_;
        return this;
    }

    public DocumBuilder setTIPARIT_(boolean TIPARIT_) {
        this.tiparit_ = TIPARIT_;
        return this;
    }

    public DocumBuilder setATASAMENT_(boolean ATASAMENT_) {
        this.atasament_ = ATASAMENT_;
        return this;
    }

    public DocumBuilder setNRI_CONTR_(String NRI_CONTR_) {
        this.nri_contr_ = NRI_CONTR_;
        return this;
    }

    public DocumBuilder setFARA_TVA_(boolean FARA_TVA_) {
        this.fara_tva_ = FARA_TVA_;
        return this;
    }

    public DocumBuilder setDOC_BLOCAT_(boolean DOC_BLOCAT_) {
        this.doc_blocat_ = DOC_BLOCAT_;
        return this;
    }

    public DocumBuilder setDISCOUNT_(BigDecimal DISCOUNT_) {
        this.discount_ = DISCOUNT_;
        return this;
    }

    public DocumBuilder setNR_ASOC_(String NR_ASOC_) {
        this.nr_asoc_ = NR_ASOC_;
        return this;
    }

    public DocumBuilder setCOD_P_DOC_(String COD_P_DOC_) {
        this.cod_p_doc_ = COD_P_DOC_;
        return this;
    }

    /**
     * Unlike most setters here, this one's name keeps the field's lowercase form. It still follows
     * the same assign-and-return pattern and feeds slstamp_ into its fixed constructor position.
     */
    public DocumBuilder setSlstamp_(Date slstamp_) {
        this.slstamp_ = slstamp_;
        return this;
    }

    public DocumBuilder setSlactstamp_(Date slactstamp_) {
        this.slactstamp_ = slactstamp_;
        return this;
    }

    /**
     * Takes a primitive int, so null cannot be stored. A caller passing a boxed Integer that is
     * null gets a NullPointerException at the call site when it is unboxed, before this method
     * runs.
     */
    public DocumBuilder setSlstatus_(int slstatus_) {
        this.slstatus_ = slstatus_;
        return this;
    }

    public DocumBuilder setSlid_(int slid_) {
        this.slid_ = slid_;
        return this;
    }

    public DocumBuilder setDIVERS_(boolean DIVERS_) {
        this.divers_ = DIVERS_;
        return this;
    }

    public DocumBuilder setCOD_FISA_(String COD_FISA_) {
        this.cod_fisa_ = COD_FISA_;
        return this;
    }

    public DocumBuilder setPCT_FIDEL_(BigDecimal PCT_FIDEL_) {
        this.pct_fidel_ = PCT_FIDEL_;
        return this;
    }

    public DocumBuilder setRAP_LISTAT_(String RAP_LISTAT_) {
        this.rap_listat_ = RAP_LISTAT_;
        return this;
    }

    public DocumBuilder setPART_ALT_(String PART_ALT_) {
        this.part_alt_ = PART_ALT_;
        return this;
    }

    public DocumBuilder setCOD_ADRESA_(String COD_ADRESA_) {
        this.cod_adresa_ = COD_ADRESA_;
        return this;
    }

    public DocumBuilder setLA_PACHET_(boolean LA_PACHET_) {
        this.la_pachet_ = LA_PACHET_;
        return this;
    }

    public DocumBuilder setTRANSFERAT_(boolean TRANSFERAT_) {
        this.transferat_ = TRANSFERAT_;
        return this;
    }

    public DocumBuilder setDATA_INI_(Date DATA_INI_) {
        this.data_ini_ = DATA_INI_;
        return this;
    }

    public DocumBuilder setNRI_EXTERN_(String NRI_EXTERN_) {
        this.nri_extern_ = NRI_EXTERN_;
        return this;
    }

    public DocumBuilder setSERIE_DOC_(String SERIE_DOC_) {
        this.serie_doc_ = SERIE_DOC_;
        return this;
    }

    public DocumBuilder setSTATUS_DOC_(String STATUS_DOC_) {
        this.status_doc_ = STATUS_DOC_;
        return this;
    }

    public DocumBuilder setEXPORTAT_(boolean EXPORTAT_) {
        this.exportat_ = EXPORTAT_;
        return this;
    }

    public DocumBuilder setNEFINALIZ_(boolean NEFINALIZ_) {
        this.nefinaliz_ = NEFINALIZ_;
        return this;
    }

    public DocumBuilder setEMAIL_SENT_(boolean EMAIL_SENT_) {
        this.email_sent_ = EMAIL_SENT_;
        return this;
    }

    public DocumBuilder setDIVERS2_(boolean DIVERS2_) {
        this.divers2_ = DIVERS2_;
        return this;
    }

    public DocumBuilder setSERIE_DOC2_(String SERIE_DOC2_) {
        this.serie_doc2_ = SERIE_DOC2_;
        return this;
    }

    public DocumBuilder setINFO_SUP_(String INFO_SUP_) {
        this.info_sup_ = INFO_SUP_;
        return this;
    }

    public DocumBuilder setJURNAL_(String JURNAL_) {
        this.jurnal_ = JURNAL_;
        return this;
    }

    public DocumBuilder setCOD_BUN_(String COD_BUN_) {
        this.cod_bun_ = COD_BUN_;
        return this;
    }

    public DocumBuilder setNR_COMANDA_(String NR_COMANDA_) {
        this.nr_comanda_ = NR_COMANDA_;
        return this;
    }

    public DocumBuilder setPROCESAT_(boolean PROCESAT_) {
        this.procesat_ = PROCESAT_;
        return this;
    }

    public DocumBuilder setVAL_FID_AG_(BigDecimal VAL_FID_AG_) {
        this.val_fid_ag_ = VAL_FID_AG_;
        return this;
    }

    public DocumBuilder setCARTON_(BigDecimal CARTON_) {
        this.carton_ = CARTON_;
        return this;
    }

    public DocumBuilder setPLASTIC_(BigDecimal PLASTIC_) {
        this.plastic_ = PLASTIC_;
        return this;
    }

    public DocumBuilder setPET_(BigDecimal PET_) {
        this.pet_ = PET_;
        return this;
    }

    public DocumBuilder setLEMN_(BigDecimal LEMN_) {
        this.lemn_ = LEMN_;
        return this;
    }

    public DocumBuilder setALUMINIU_(BigDecimal ALUMINIU_) {
        this.aluminiu_ = ALUMINIU_;
        return this;
    }

    public DocumBuilder setOTEL_(BigDecimal OTEL_) {
        this.otel_ = OTEL_;
        return this;
    }

    public DocumBuilder setSTICLA_(BigDecimal STICLA_) {
        this.sticla_ = STICLA_;
        return this;
    }

    public DocumBuilder setATRIBUITA_(boolean ATRIBUITA_) {
        this.atribuita_ = ATRIBUITA_;
        return this;
    }

    /**
     * Parameter names in this and the later setters vary in case and underscores, but each setter
     * still assigns to the field whose name matches the setter's own name.
     */
    public DocumBuilder setI_INC_ANAF_(String i_INC_ANAF_) {
        this.i_inc_anaf_ = i_INC_ANAF_;
        return this;
    }

    public DocumBuilder setS_INC_ANAF_(String s_INC_ANAF_) {
        this.s_inc_anaf_ = s_INC_ANAF_;
        return this;
    }

    public DocumBuilder setAWB_(String AWB_) {
        this.awb_ = AWB_;
        return this;
    }

    public DocumBuilder setSURSA_(String SURSA_) {
        this.sursa_ = SURSA_;
        return this;
    }

    public DocumBuilder setUPL_MAG_ON_(boolean UPL_MAG_ON_) {
        this.upl_mag_on_ = UPL_MAG_ON_;
        return this;
    }

    public DocumBuilder setDATADOCEXT_(Date DATADOCEXT_) {
        this.datadocext_ = DATADOCEXT_;
        return this;
    }

    public DocumBuilder setCOD_UIT_(String COD_UIT_) {
        this.cod_uit_ = COD_UIT_;
        return this;
    }

    public DocumBuilder setCOD_ELEM1_(String cod_ELEM1) {
        this.cod_elem1_ = cod_ELEM1;
        return this;
    }

    public DocumBuilder setE_AVANS_(boolean eAVANS) {
        this.e_avans_ = eAVANS;
        return this;
    }

    public DocumBuilder setI_INC_ETRA_(String i_INC_ETRA) {
        this.i_inc_etra_ = i_INC_ETRA;
        return this;
    }

    public DocumBuilder setS_INC_ETRA_(String s_INC_ETRA) {
        this.s_inc_etra_ = s_INC_ETRA;
        return this;
    }

    public DocumBuilder setCOD_CC_BEN_(String COD_CC_BEN) {
        this.cod_cc_ben_ = COD_CC_BEN;
        return this;
    }

    /**
     * This is the setter for the last declared field. Any field added after nevalidat_ needs its
     * own setter and an argument appended at the end of the createDocum call, matching where the
     * Docum constructor expects it.
     */
    public DocumBuilder setNEVALIDAT_(boolean NEVALIDAT) {
        this.nevalidat_ = NEVALIDAT;
        return this;
    }

    /**
     * Builds a new Docum from the current field values without clearing them. A second call
     * therefore returns another Docum with the same values, and setters called between the two
     * calls affect only the later one. For example, after setNUMAR_("12") alone, the result gets
     * "12" for numar_, false for every boolean, 0 for slstatus_ and slid_, and null for everything
     * else.
     */
    public Docum createDocum() {
        // Arguments are listed in exactly the order the fields are declared, ending with
        // nevalidat_. Since many neighbouring arguments share a type, reordering either this call
        // or the field list would still compile but would place values into the wrong Docum
        // parameters.
        return new Docum(
                id_organiz_ ,
                tva_incas_ ,
                nr_catalog_ ,
                idplata_ ,
                tip_docum_ ,
                data_ ,
                numar_ ,
                nr_inreg_ ,
                data_emit_ ,
                scadent_ ,
                obiect_ ,
                part_dator_ ,
                part_crean_ ,
                nr_intern_ ,
                doc_emis_ ,
                codunit_ ,
                comentarii_ ,
                bon_fiscal_ ,
                facturat_ ,
                cod_stare_ ,
                nri_comand_ ,
                anulat_ ,
                cf_client_ ,
                cod_casa_ ,
                tip_valuta_ ,
                suma_doc_ ,
                suma_tvav_ ,
                suma_tva_ ,
                curs_val_ ,
                suma_val_ ,
                suma_docv_ ,
                suma_ref_ ,
                suma_ref2_ ,
                cod_angaj_ ,
                cod_gesta_ ,
                cod_gestb_ ,
                user_final_ ,
                user_valid_ ,
                id_aplicat_ ,
                doc_cu_tva_ ,
                doc_initia_ ,
                form_modif_ ,
                arhivat_ ,
                valstat_ ,
                idapplic_ ,
                tiparit_ ,
                atasament_ ,
                nri_contr_ ,
                fara_tva_ ,
                doc_blocat_ ,
                discount_ ,
                nr_asoc_ ,
                cod_p_doc_ ,
                slstamp_ ,
                slactstamp_ ,
                slstatus_ ,
                slid_ ,
                divers_ ,
                cod_fisa_ ,
                pct_fidel_ ,
                rap_listat_ ,
                part_alt_ ,
                cod_adresa_ ,
                la_pachet_ ,
                transferat_ ,
                data_ini_ ,
                nri_extern_ ,
                serie_doc_ ,
                status_doc_ ,
                exportat_ ,
                nefinaliz_ ,
                email_sent_ ,
                divers2_ ,
                serie_doc2_ ,
                info_sup_ ,
                jurnal_ ,
                cod_bun_ ,
                nr_comanda_ ,
                procesat_ ,
                val_fid_ag_ ,
                carton_ ,
                plastic_ ,
                pet_ ,
                lemn_ ,
                aluminiu_ ,
                otel_ ,
                sticla_ ,
                atribuita_ ,
                i_inc_anaf_ ,
                s_inc_anaf_ ,
                awb_ ,
                sursa_ ,
                upl_mag_on_ ,
                datadocext_ ,
                cod_uit_ ,
                cod_elem1_ ,
                e_avans_ ,
                i_inc_etra_ ,
                s_inc_etra_ ,
                cod_cc_ben_ ,
                nevalidat_

        );
    }
}
