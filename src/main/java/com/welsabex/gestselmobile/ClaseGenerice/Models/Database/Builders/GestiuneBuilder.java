/*
 * Gathers the values of one Gestiune record field by field, then passes all of them to the
 * Gestiune constructor in a single call. Each private field mirrors one database column, named in
 * its trailing comment. Each field has one setter that stores the argument and returns the same
 * builder, so calls can be chained in any order. The fields are the only state, shared by the
 * setters and createGestiune; calling a setter twice keeps the later value. createGestiune only
 * reads the fields, so one builder can produce several objects, and no value is validated along
 * the way.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * Mutable, fluent holder. A fresh instance starts with Java defaults in every field, so building
 * without calling any setter yields a Gestiune whose object arguments are null, booleans false and
 * ints 0. No field has to be set before createGestiune.
 */
public class GestiuneBuilder {
    /**
     * Flag columns are held as primitive boolean, so an unset flag and an explicit false reach the
     * constructor identically; these fields have no null state.
     */
    private boolean inactiv_; // INACTIV
    /**
     * Text columns stay null until their setter runs; a setter given null or an empty string
     * stores it unchanged, with no trimming or length check.
     */
    private String id_organiz_; // ID_ORGANIZ
    private String cod_parten_; // COD_PARTEN
    private String adresa_; // ADRESA
    /**
     * Numeric columns other than SLSTATUS and SLID use BigDecimal, so they start as null, not
     * zero. They keep whatever scale the caller passes, so 1.50 and 1.5 are stored exactly as
     * given.
     */
    private BigDecimal tip_puv_; // TIP_PUV
    private boolean nom_puref_; // NOM_PUREF
    private String cont_conta_; // CONT_CONTA
    private String cod_grupa_; // COD_GRUPA
    private String cod_activi_; // COD_ACTIVI
    private String cod_gest_; // COD_GEST
    private boolean fara_bonf_; // FARA_BONF
    /**
     * java.sql.Date fields start null. Their setters keep the caller's reference, and
     * java.sql.Date is mutable through setTime, so changing that object after the call changes
     * what any later createGestiune passes on.
     */
    private Date data_; // DATA
    private String gestionar_; // GESTIONAR
    private String den_gest_; // DEN_GEST
    private boolean folosinta_; // FOLOSINTA
    private boolean externa_; // EXTERNA
    private BigDecimal cota_adaos_; // COTA_ADAOS
    private BigDecimal cota_advan_; // COTA_ADVAN
    private boolean si_bucati_; // SI_BUCATI
    private String cont_ambal_; // CONT_AMBAL
    private String cont_trans_; // CONT_TRANS
    private String cont_altel_; // CONT_ALTEL
    private BigDecimal pret_gest_; // PRET_GEST
    private BigDecimal tip_gest_; // TIP_GEST
    private boolean prel_pu_; // PREL_PU
    private boolean prel_pu_v_; // PREL_PU_V
    private boolean insc_pu_; // INSC_PU
    private boolean rec_pu_fur_; // REC_PU_FUR
    private boolean cont_nomen_; // CONT_NOMEN
    private BigDecimal tip_stoc_; // TIP_STOC
    private String cont_furni_; // CONT_FURNI
    private String cont_chelt_; // CONT_CHELT
    private String cont_venit_; // CONT_VENIT
    private String cont_consu_; // CONT_CONSU
    private String cont_clien_; // CONT_CLIEN
    private boolean cust_intra_; // CUST_INTRA
    private boolean cust_iesir_; // CUST_IESIR
    private String cont_casa_; // CONT_CASA
    private String cont_tva_; // CONT_TVA
    private String cont_adao_; // CONT_ADAO
    private BigDecimal pret_mediu_; // PRET_MEDIU
    private String codmattr_; // CODMATTR
    private BigDecimal pretfact_; // PRETFACT
    private boolean cudiscount_; // CUDISCOUNT
    private boolean gratuit_; // GRATUIT
    private String observatii_; // OBSERVATII
    private String descriere_; // DESCRIERE
    private boolean cuserie_; // CUSERIE
    private boolean cantitativ_; // CANTITATIV
    private String raport_; // RAPORT
    private String sectia_; // SECTIA
    private String gest_asoc_; // GEST_ASOC
    private String gest_cons_; // GEST_CONS
    private boolean fara_stoc_; // FARA_STOC
    /**
     * NRDEP_BONF, GRTVA_BONF and EXEMPL_BON are BigDecimal rather than int, so an unset value here
     * is null, not 0.
     */
    private BigDecimal nrdep_bonf_; // NRDEP_BONF
    private BigDecimal grtva_bonf_; // GRTVA_BONF
    private BigDecimal exempl_bon_; // EXEMPL_BON
    private boolean fara_bon_; // FARA_BON
    private String cprel_pu_v_; // CPREL_PU_V
    private String cpretfact_; // CPRETFACT
    private boolean act_pretv_; // ACT_PRETV
    private boolean gen_invrec_; // GEN_INVREC
    private boolean rec_putva_; // REC_PUTVA
    private String gest_fbf_; // GEST_FBF
    private boolean afis_stoc_; // AFIS_STOC
    private boolean gen_invnom_; // GEN_INVNOM
    private String id_ext_; // ID_EXT
    private String cod_extern_; // COD_EXTERN
    /**
     * The CONT_*9 fields repeat the name stems of the unsuffixed CONT_* fields above with a
     * trailing 9. Each is a separate String with its own setter and its own slot in the
     * constructor call, and none is derived from its unsuffixed counterpart.
     */
    private String cont_cont9_; // CONT_CONT9
    private String cont_chel9_; // CONT_CHEL9
    private String cont_veni9_; // CONT_VENI9
    private String cont_casa9_; // CONT_CASA9
    private String cont_clie9_; // CONT_CLIE9
    private String cont_furn9_; // CONT_FURN9
    private String cont_adao9_; // CONT_ADAO9
    private String cont_tva9_; // CONT_TVA9
    private String codp_cntrl_; // CODP_CNTRL
    private String cod_sectie_; // COD_SECTIE
    /**
     * SLSTAMP and SLACTSTAMP are Dates like DATA and LAST_TRAN; createGestiune passes them after
     * COD_SECTIE and before SLSTATUS, matching this declaration order.
     */
    private Date slstamp_; // SLSTAMP
    private Date slactstamp_; // SLACTSTAMP
    /**
     * SLSTATUS and SLID are the only primitive int fields; unset, they reach the constructor as 0,
     * which cannot be told apart from an explicit 0.
     */
    private int slstatus_; // SLSTATUS
    private int slid_; // SLID
    private String cod_ext2_; // COD_EXT2
    private Date last_tran_; // LAST_TRAN
    /**
     * The CONT_*5 block follows the CONT_*9 block one for one, from CONT_CONT5 to CONT_TVA5, and
     * createGestiune passes it right after LAST_TRAN in the same internal order.
     */
    private String cont_cont5_; // CONT_CONT5
    private String cont_chel5_; // CONT_CHEL5
    private String cont_veni5_; // CONT_VENI5
    private String cont_casa5_; // CONT_CASA5
    private String cont_clie5_; // CONT_CLIE5
    private String cont_furn5_; // CONT_FURN5
    private String cont_adao5_; // CONT_ADAO5
    private String cont_tva5_; // CONT_TVA5
    private String codp_cnfin_; // CODP_CNFIN
    private String cntr_cost_; // CNTR_COST
    /**
     * CONT_TVAN and CONT_TVAC, and later CONT_BANCA, each declare their plain, 9 and 5 variants
     * side by side, unlike the earlier stems whose 9 and 5 variants sit in separate blocks.
     */
    private String cont_tvan_; // CONT_TVAN
    private String cont_tvan9_; // CONT_TVAN9
    private String cont_tvan5_; // CONT_TVAN5
    private String cont_tvac_; // CONT_TVAC
    private String cont_tvac9_; // CONT_TVAC9
    private String cont_tvac5_; // CONT_TVAC5
    private boolean rot_pu_ref_; // ROT_PU_REF
    private String den_gscurt_; // DEN_GSCURT
    private String gest_afer_; // GEST_AFER
    private boolean centr_bons_; // CENTR_BONS
    private String id_loc_inn_; // ID_LOC_INN
    private String den_loc_in_; // DEN_LOC_IN
    private String cont_banca_; // CONT_BANCA
    private String cont_banc9_; // CONT_BANC9
    private String cont_banc5_; // CONT_BANC5
    private String localitate_; // LOCALITATE
    private String cod_judet_; // COD_JUDET
    private String cod_postal_; // COD_POSTAL
    /**
     * Last field and last constructor argument. Adding a column takes three coordinated edits: a
     * field, a setter, and an argument at the matching position in the Gestiune constructor call.
     */
    private String tip_contab_; // TIP_CONTAB

    /**
     * Every setter has this shape: assign the argument, then return this. A chain such as new
     * GestiuneBuilder().setINACTIV_(true).setCOD_GEST_(code).createGestiune() therefore builds in
     * one expression. Setter names are the column name in upper case plus a trailing underscore,
     * apart from the four SL setters.
     */
    public GestiuneBuilder setINACTIV_(boolean inactiv_) {
        this.inactiv_ = inactiv_;
        return this;
    }

    public GestiuneBuilder setID_ORGANIZ_(String id_organiz_) {
        this.id_organiz_ = id_organiz_;
        return this;
    }

    public GestiuneBuilder setCOD_PARTEN_(String cod_parten_) {
        this.cod_parten_ = cod_parten_;
        return this;
    }

    public GestiuneBuilder setADRESA_(String adresa_) {
        this.adresa_ = adresa_;
        return this;
    }

    /**
     * Passing null clears a value set earlier. The reference is stored without copying, and
     * because BigDecimal is immutable the stored value cannot change afterwards.
     */
    public GestiuneBuilder setTIP_PUV_(BigDecimal tip_puv_) {
        this.tip_puv_ = tip_puv_;
        return this;
    }

    public GestiuneBuilder setNOM_PUREF_(boolean nom_puref_) {
        this.nom_puref_ = nom_puref_;
        return this;
    }

    public GestiuneBuilder setCONT_CONTA_(String cont_conta_) {
        this.cont_conta_ = cont_conta_;
        return this;
    }

    public GestiuneBuilder setCOD_GRUPA_(String cod_grupa_) {
        this.cod_grupa_ = cod_grupa_;
        return this;
    }

    public GestiuneBuilder setCOD_ACTIVI_(String cod_activi_) {
        this.cod_activi_ = cod_activi_;
        return this;
    }

    public GestiuneBuilder setCOD_GEST_(String cod_gest_) {
        this.cod_gest_ = cod_gest_;
        return this;
    }

    public GestiuneBuilder setFARA_BONF_(boolean fara_bonf_) {
        this.fara_bonf_ = fara_bonf_;
        return this;
    }

    /**
     * Unlike the BigDecimal setters, this one shares a mutable object with the caller, and so do
     * setSlstamp_, setSlactstamp_ and setLAST_TRAN_. A caller that reuses one Date instance across
     * builds affects every object built afterwards from this builder.
     */
    public GestiuneBuilder setDATA_(Date data_) {
        this.data_ = data_;
        return this;
    }

    public GestiuneBuilder setGESTIONAR_(String gestionar_) {
        this.gestionar_ = gestionar_;
        return this;
    }

    public GestiuneBuilder setDEN_GEST_(String den_gest_) {
        this.den_gest_ = den_gest_;
        return this;
    }

    public GestiuneBuilder setFOLOSINTA_(boolean folosinta_) {
        this.folosinta_ = folosinta_;
        return this;
    }

    public GestiuneBuilder setEXTERNA_(boolean externa_) {
        this.externa_ = externa_;
        return this;
    }

    public GestiuneBuilder setCOTA_ADAOS_(BigDecimal cota_adaos_) {
        this.cota_adaos_ = cota_adaos_;
        return this;
    }

    public GestiuneBuilder setCOTA_ADVAN_(BigDecimal cota_advan_) {
        this.cota_advan_ = cota_advan_;
        return this;
    }

    public GestiuneBuilder setSI_BUCATI_(boolean si_bucati_) {
        this.si_bucati_ = si_bucati_;
        return this;
    }

    public GestiuneBuilder setCONT_AMBAL_(String cont_ambal_) {
        this.cont_ambal_ = cont_ambal_;
        return this;
    }

    public GestiuneBuilder setCONT_TRANS_(String cont_trans_) {
        this.cont_trans_ = cont_trans_;
        return this;
    }

    public GestiuneBuilder setCONT_ALTEL_(String cont_altel_) {
        this.cont_altel_ = cont_altel_;
        return this;
    }

    public GestiuneBuilder setPRET_GEST_(BigDecimal pret_gest_) {
        this.pret_gest_ = pret_gest_;
        return this;
    }

    public GestiuneBuilder setTIP_GEST_(BigDecimal tip_gest_) {
        this.tip_gest_ = tip_gest_;
        return this;
    }

    public GestiuneBuilder setPREL_PU_(boolean prel_pu_) {
        this.prel_pu_ = prel_pu_;
        return this;
    }

    public GestiuneBuilder setPREL_PU_V_(boolean prel_pu_v_) {
        this.prel_pu_v_ = prel_pu_v_;
        return this;
    }

    public GestiuneBuilder setINSC_PU_(boolean insc_pu_) {
        this.insc_pu_ = insc_pu_;
        return this;
    }

    public GestiuneBuilder setREC_PU_FUR_(boolean rec_pu_fur_) {
        this.rec_pu_fur_ = rec_pu_fur_;
        return this;
    }

    /**
     * CONT_NOMEN is a boolean even though most CONT_ columns are Strings, so passing an account
     * code String here does not compile.
     */
    public GestiuneBuilder setCONT_NOMEN_(boolean cont_nomen_) {
        this.cont_nomen_ = cont_nomen_;
        return this;
    }

    public GestiuneBuilder setTIP_STOC_(BigDecimal tip_stoc_) {
        this.tip_stoc_ = tip_stoc_;
        return this;
    }

    public GestiuneBuilder setCONT_FURNI_(String cont_furni_) {
        this.cont_furni_ = cont_furni_;
        return this;
    }

    public GestiuneBuilder setCONT_CHELT_(String cont_chelt_) {
        this.cont_chelt_ = cont_chelt_;
        return this;
    }

    public GestiuneBuilder setCONT_VENIT_(String cont_venit_) {
        this.cont_venit_ = cont_venit_;
        return this;
    }

    public GestiuneBuilder setCONT_CONSU_(String cont_consu_) {
        this.cont_consu_ = cont_consu_;
        return this;
    }

    public GestiuneBuilder setCONT_CLIEN_(String cont_clien_) {
        this.cont_clien_ = cont_clien_;
        return this;
    }

    public GestiuneBuilder setCUST_INTRA_(boolean cust_intra_) {
        this.cust_intra_ = cust_intra_;
        return this;
    }

    public GestiuneBuilder setCUST_IESIR_(boolean cust_iesir_) {
        this.cust_iesir_ = cust_iesir_;
        return this;
    }

    public GestiuneBuilder setCONT_CASA_(String cont_casa_) {
        this.cont_casa_ = cont_casa_;
        return this;
    }

    public GestiuneBuilder setCONT_TVA_(String cont_tva_) {
        this.cont_tva_ = cont_tva_;
        return this;
    }

    public GestiuneBuilder setCONT_ADAO_(String cont_adao_) {
        this.cont_adao_ = cont_adao_;
        return this;
    }

    public GestiuneBuilder setPRET_MEDIU_(BigDecimal pret_mediu_) {
        this.pret_mediu_ = pret_mediu_;
        return this;
    }

    public GestiuneBuilder setCODMATTR_(String codmattr_) {
        this.codmattr_ = codmattr_;
        return this;
    }

    public GestiuneBuilder setPRETFACT_(BigDecimal pretfact_) {
        this.pretfact_ = pretfact_;
        return this;
    }

    public GestiuneBuilder setCUDISCOUNT_(boolean cudiscount_) {
        this.cudiscount_ = cudiscount_;
        return this;
    }

    public GestiuneBuilder setGRATUIT_(boolean gratuit_) {
        this.gratuit_ = gratuit_;
        return this;
    }

    public GestiuneBuilder setOBSERVATII_(String observatii_) {
        this.observatii_ = observatii_;
        return this;
    }

    public GestiuneBuilder setDESCRIERE_(String descriere_) {
        this.descriere_ = descriere_;
        return this;
    }

    public GestiuneBuilder setCUSERIE_(boolean cuserie_) {
        this.cuserie_ = cuserie_;
        return this;
    }

    public GestiuneBuilder setCANTITATIV_(boolean cantitativ_) {
        this.cantitativ_ = cantitativ_;
        return this;
    }

    public GestiuneBuilder setRAPORT_(String raport_) {
        this.raport_ = raport_;
        return this;
    }

    public GestiuneBuilder setSECTIA_(String sectia_) {
        this.sectia_ = sectia_;
        return this;
    }

    public GestiuneBuilder setGEST_ASOC_(String gest_asoc_) {
        this.gest_asoc_ = gest_asoc_;
        return this;
    }

    public GestiuneBuilder setGEST_CONS_(String gest_cons_) {
        this.gest_cons_ = gest_cons_;
        return this;
    }

    public GestiuneBuilder setFARA_STOC_(boolean fara_stoc_) {
        this.fara_stoc_ = fara_stoc_;
        return this;
    }

    public GestiuneBuilder setNRDEP_BONF_(BigDecimal nrdep_bonf_) {
        this.nrdep_bonf_ = nrdep_bonf_;
        return this;
    }

    public GestiuneBuilder setGRTVA_BONF_(BigDecimal grtva_bonf_) {
        this.grtva_bonf_ = grtva_bonf_;
        return this;
    }

    public GestiuneBuilder setEXEMPL_BON_(BigDecimal exempl_bon_) {
        this.exempl_bon_ = exempl_bon_;
        return this;
    }

    public GestiuneBuilder setFARA_BON_(boolean fara_bon_) {
        this.fara_bon_ = fara_bon_;
        return this;
    }

    public GestiuneBuilder setCPREL_PU_V_(String cprel_pu_v_) {
        this.cprel_pu_v_ = cprel_pu_v_;
        return this;
    }

    /**
     * CPRETFACT is a String while PRETFACT is BigDecimal, and CPREL_PU_V above is a String while
     * PREL_PU_V is boolean. Each C-prefixed setter takes text even where the unprefixed one takes
     * a number or a flag.
     */
    public GestiuneBuilder setCPRETFACT_(String cpretfact_) {
        this.cpretfact_ = cpretfact_;
        return this;
    }

    public GestiuneBuilder setACT_PRETV_(boolean act_pretv_) {
        this.act_pretv_ = act_pretv_;
        return this;
    }

    public GestiuneBuilder setGEN_INVREC_(boolean gen_invrec_) {
        this.gen_invrec_ = gen_invrec_;
        return this;
    }

    public GestiuneBuilder setREC_PUTVA_(boolean rec_putva_) {
        this.rec_putva_ = rec_putva_;
        return this;
    }

    public GestiuneBuilder setGEST_FBF_(String gest_fbf_) {
        this.gest_fbf_ = gest_fbf_;
        return this;
    }

    public GestiuneBuilder setAFIS_STOC_(boolean afis_stoc_) {
        this.afis_stoc_ = afis_stoc_;
        return this;
    }

    public GestiuneBuilder setGEN_INVNOM_(boolean gen_invnom_) {
        this.gen_invnom_ = gen_invnom_;
        return this;
    }

    public GestiuneBuilder setID_EXT_(String id_ext_) {
        this.id_ext_ = id_ext_;
        return this;
    }

    public GestiuneBuilder setCOD_EXTERN_(String cod_extern_) {
        this.cod_extern_ = cod_extern_;
        return this;
    }

    public GestiuneBuilder setCONT_CONT9_(String cont_cont9_) {
        this.cont_cont9_ = cont_cont9_;
        return this;
    }

    public GestiuneBuilder setCONT_CHEL9_(String cont_chel9_) {
        this.cont_chel9_ = cont_chel9_;
        return this;
    }

    public GestiuneBuilder setCONT_VENI9_(String cont_veni9_) {
        this.cont_veni9_ = cont_veni9_;
        return this;
    }

    public GestiuneBuilder setCONT_CASA9_(String cont_casa9_) {
        this.cont_casa9_ = cont_casa9_;
        return this;
    }

    public GestiuneBuilder setCONT_CLIE9_(String cont_clie9_) {
        this.cont_clie9_ = cont_clie9_;
        return this;
    }

    public GestiuneBuilder setCONT_FURN9_(String cont_furn9_) {
        this.cont_furn9_ = cont_furn9_;
        return this;
    }

    public GestiuneBuilder setCONT_ADAO9_(String cont_adao9_) {
        this.cont_adao9_ = cont_adao9_;
        return this;
    }

    public GestiuneBuilder setCONT_TVA9_(String cont_tva9_) {
        this.cont_tva9_ = cont_tva9_;
        return this;
    }

    public GestiuneBuilder setCODP_CNTRL_(String codp_cntrl_) {
        this.codp_cntrl_ = codp_cntrl_;
        return this;
    }

    public GestiuneBuilder setCOD_SECTIE_(String cod_sectie_) {
        this.cod_sectie_ = cod_sectie_;
        return this;
    }

    /**
     * The four SL setters are spelled in mixed case (setSlstamp_, setSlactstamp_, setSlstatus_,
     * setSlid_), unlike the upper-case names of the others, so callers must use these exact names.
     */
    public GestiuneBuilder setSlstamp_(Date slstamp_) {
        this.slstamp_ = slstamp_;
        return this;
    }

    public GestiuneBuilder setSlactstamp_(Date slactstamp_) {
        this.slactstamp_ = slactstamp_;
        return this;
    }

    /**
     * Takes a primitive int, so it cannot hold null. A null Integer argument throws
     * NullPointerException during unboxing, before the assignment runs, and leaves the previous
     * value in place.
     */
    public GestiuneBuilder setSlstatus_(int slstatus_) {
        this.slstatus_ = slstatus_;
        return this;
    }

    public GestiuneBuilder setSlid_(int slid_) {
        this.slid_ = slid_;
        return this;
    }

    public GestiuneBuilder setCOD_EXT2_(String cod_ext2_) {
        this.cod_ext2_ = cod_ext2_;
        return this;
    }

    /**
     * LAST_TRAN is passed between COD_EXT2 and the CONT_*5 block; its reference is kept just as
     * setDATA_ keeps its Date.
     */
    public GestiuneBuilder setLAST_TRAN_(Date last_tran_) {
        this.last_tran_ = last_tran_;
        return this;
    }

    public GestiuneBuilder setCONT_CONT5_(String cont_cont5_) {
        this.cont_cont5_ = cont_cont5_;
        return this;
    }

    public GestiuneBuilder setCONT_CHEL5_(String cont_chel5_) {
        this.cont_chel5_ = cont_chel5_;
        return this;
    }

    public GestiuneBuilder setCONT_VENI5_(String cont_veni5_) {
        this.cont_veni5_ = cont_veni5_;
        return this;
    }

    public GestiuneBuilder setCONT_CASA5_(String cont_casa5_) {
        this.cont_casa5_ = cont_casa5_;
        return this;
    }

    public GestiuneBuilder setCONT_CLIE5_(String cont_clie5_) {
        this.cont_clie5_ = cont_clie5_;
        return this;
    }

    public GestiuneBuilder setCONT_FURN5_(String cont_furn5_) {
        this.cont_furn5_ = cont_furn5_;
        return this;
    }

    public GestiuneBuilder setCONT_ADAO5_(String cont_adao5_) {
        this.cont_adao5_ = cont_adao5_;
        return this;
    }

    public GestiuneBuilder setCONT_TVA5_(String cont_tva5_) {
        this.cont_tva5_ = cont_tva5_;
        return this;
    }

    public GestiuneBuilder setCODP_CNFIN_(String codp_cnfin_) {
        this.codp_cnfin_ = codp_cnfin_;
        return this;
    }

    public GestiuneBuilder setCNTR_COST_(String cntr_cost_) {
        this.cntr_cost_ = cntr_cost_;
        return this;
    }

    public GestiuneBuilder setCONT_TVAN_(String cont_tvan_) {
        this.cont_tvan_ = cont_tvan_;
        return this;
    }

    public GestiuneBuilder setCONT_TVAN9_(String cont_tvan9_) {
        this.cont_tvan9_ = cont_tvan9_;
        return this;
    }

    public GestiuneBuilder setCONT_TVAN5_(String cont_tvan5_) {
        this.cont_tvan5_ = cont_tvan5_;
        return this;
    }

    public GestiuneBuilder setCONT_TVAC_(String cont_tvac_) {
        this.cont_tvac_ = cont_tvac_;
        return this;
    }

    public GestiuneBuilder setCONT_TVAC9_(String cont_tvac9_) {
        this.cont_tvac9_ = cont_tvac9_;
        return this;
    }

    public GestiuneBuilder setCONT_TVAC5_(String cont_tvac5_) {
        this.cont_tvac5_ = cont_tvac5_;
        return this;
    }

    public GestiuneBuilder setROT_PU_REF_(boolean rot_pu_ref_) {
        this.rot_pu_ref_ = rot_pu_ref_;
        return this;
    }

    public GestiuneBuilder setDEN_GSCURT_(String den_gscurt_) {
        this.den_gscurt_ = den_gscurt_;
        return this;
    }

    public GestiuneBuilder setGEST_AFER_(String gest_afer_) {
        this.gest_afer_ = gest_afer_;
        return this;
    }

    public GestiuneBuilder setCENTR_BONS_(boolean centr_bons_) {
        this.centr_bons_ = centr_bons_;
        return this;
    }

    public GestiuneBuilder setID_LOC_INN_(String id_loc_inn_) {
        this.id_loc_inn_ = id_loc_inn_;
        return this;
    }

    public GestiuneBuilder setDEN_LOC_IN_(String den_loc_in_) {
        this.den_loc_in_ = den_loc_in_;
        return this;
    }

    /**
     * CONT_BANCA, CONT_BANC9 and CONT_BANC5 are independent; setting one never fills the other
     * two, so each needs its own call.
     */
    public GestiuneBuilder setCONT_BANCA_(String cont_banca_) {
        this.cont_banca_ = cont_banca_;
        return this;
    }

    public GestiuneBuilder setCONT_BANC9_(String cont_banc9_) {
        this.cont_banc9_ = cont_banc9_;
        return this;
    }

    public GestiuneBuilder setCONT_BANC5_(String cont_banc5_) {
        this.cont_banc5_ = cont_banc5_;
        return this;
    }

    public GestiuneBuilder setLOCALITATE_(String localitate_) {
        this.localitate_ = localitate_;
        return this;
    }

    public GestiuneBuilder setCOD_JUDET_(String cod_judet_) {
        this.cod_judet_ = cod_judet_;
        return this;
    }

    public GestiuneBuilder setCOD_POSTAL_(String cod_postal_) {
        this.cod_postal_ = cod_postal_;
        return this;
    }

    /**
     * No setter reads or adjusts any other field, so calling setTIP_CONTAB_ leaves the account and
     * address fields around it untouched.
     */
    public GestiuneBuilder setTIP_CONTAB_(String tip_contab_) {
        this.tip_contab_ = tip_contab_;
        return this;
    }

    /**
     * Builds one Gestiune from the current field values. The arguments are positional and must
     * follow the Gestiune constructor's parameter order exactly. Many neighbouring parameters
     * share a type, such as runs of String or boolean, so swapping two of them still compiles but
     * quietly stores each value in the other column. Fields are read, not reset, so calling again
     * after changing only setCOD_GEST_ gives a second object that differs from the first in that
     * value alone.
     */
    public Gestiune createGestiune(){
        // The argument order equals the field declaration order, with INACTIV first, TIP_CONTAB
        // last and the two ints SLSTATUS and SLID in the middle. Comparing this list against the
        // field list line by line is the direct way to check a change.
        return new Gestiune(inactiv_,id_organiz_,cod_parten_,adresa_,tip_puv_,nom_puref_,cont_conta_,cod_grupa_,cod_activi_,
                cod_gest_,fara_bonf_,data_,gestionar_,den_gest_,folosinta_,externa_,cota_adaos_,cota_advan_,si_bucati_,
                cont_ambal_,cont_trans_,cont_altel_,pret_gest_,tip_gest_,prel_pu_,prel_pu_v_,insc_pu_,rec_pu_fur_,cont_nomen_,
                tip_stoc_,cont_furni_,cont_chelt_,cont_venit_,cont_consu_,cont_clien_,cust_intra_,cust_iesir_,cont_casa_,
                cont_tva_,cont_adao_,pret_mediu_,codmattr_,pretfact_,cudiscount_,gratuit_,observatii_,descriere_,cuserie_,
                cantitativ_,raport_,sectia_,gest_asoc_,gest_cons_,fara_stoc_,nrdep_bonf_,grtva_bonf_,exempl_bon_,
                fara_bon_,cprel_pu_v_,cpretfact_,act_pretv_,gen_invrec_,rec_putva_,gest_fbf_,afis_stoc_,gen_invnom_,id_ext_,
                cod_extern_,cont_cont9_,cont_chel9_,cont_veni9_,cont_casa9_,cont_clie9_,cont_furn9_,cont_adao9_,cont_tva9_,
                codp_cntrl_,cod_sectie_,slstamp_,slactstamp_,slstatus_,slid_,cod_ext2_,last_tran_,cont_cont5_,cont_chel5_,
                cont_veni5_,cont_casa5_,cont_clie5_,cont_furn5_,cont_adao5_,cont_tva5_,codp_cnfin_,cntr_cost_,cont_tvan_,
                cont_tvan9_,cont_tvan5_,cont_tvac_,cont_tvac9_,cont_tvac5_,rot_pu_ref_,den_gscurt_,gest_afer_,centr_bons_,
                id_loc_inn_,den_loc_in_,cont_banca_,cont_banc9_,cont_banc5_,localitate_,cod_judet_,cod_postal_,tip_contab_);
    }
}
