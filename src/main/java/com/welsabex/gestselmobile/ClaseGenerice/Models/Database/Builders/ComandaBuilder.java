/*
 * Collects the column values of one Comanda through chained setters and passes them to the Comanda
 * constructor in createComanda, each value paired with a flag telling whether it was set. Every
 * setter writes one value field, turns its matching upd_ flag to true and returns the same
 * builder, so calls can be chained in any order. No code here sets a flag back to false, so once a
 * column is set it stays marked for every later build from this instance. The builder keeps its
 * fields after createComanda, so it can be reused or given more setters before another build.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Comanda;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * State lives in 59 value fields, each followed by its upd_ flag. The pairs are declared in the
 * same order in which createComanda passes them, which keeps the two lists easy to compare when a
 * column is added.
 */
public class ComandaBuilder {

    /**
     * The upd_ flag beside each value records whether the setter was called, which the value alone
     * cannot show. A String left unset and one set to null both hold null, but only the second has
     * its flag true, so Comanda receives (null, false) in one case and (null, true) in the other.
     */
    private String id_organiz_;
    private boolean upd_id_organiz_ = false;
    private BigDecimal idplata_;
    private boolean upd_idplata_ = false;
    private BigDecimal cod_ospata_;
    private boolean upd_cod_ospata_ = false;
    private String tip_docum_;
    private boolean upd_tip_docum_ = false;
    private String nr_masa_;
    private boolean upd_nr_masa_ = false;
    /**
     * java.sql.Date is written out here and on scadent_, while data_emit_, slstamp_ and
     * slactstamp_ use the short Date. Through the import at the top these are all the same type,
     * java.sql.Date.
     */
    private java.sql.Date data_;
    private boolean upd_data_ = false;
    private String numar_;
    private boolean upd_numar_ = false;
    private String nr_inreg_;
    private boolean upd_nr_inreg_ = false;
    private Date data_emit_;
    private boolean upd_data_emit_ = false;
    private java.sql.Date scadent_;
    private boolean upd_scadent_ = false;
    /**
     * BigDecimal values are kept exactly as given, with no scale or rounding applied here. So 10.5
     * and 10.50 reach Comanda unchanged and still differ in scale, and BigDecimal.equals treats
     * them as unequal.
     */
    private BigDecimal suma_doc_;
    private boolean upd_suma_doc_ = false;
    private BigDecimal suma_docv_;
    private boolean upd_suma_docv_ = false;
    private BigDecimal valuta_ref_;
    private boolean upd_valuta_ref_ = false;
    private String obiect_;
    private boolean upd_obiect_ = false;
    private String part_dator_;
    private boolean upd_part_dator_ = false;
    private String part_crean_;
    private boolean upd_part_crean_ = false;
    private String nr_intern_;
    private boolean upd_nr_intern_ = false;
    private BigDecimal user_final_;
    private boolean upd_user_final_ = false;
    private BigDecimal user_valid_;
    private boolean upd_user_valid_ = false;
    private String id_aplicat_;
    private boolean upd_id_aplicat_ = false;
    /**
     * Primitive booleans start at false, so for these fields the flag is the only way to tell an
     * explicit false from an untouched one.
     */
    private boolean doc_emis_;
    private boolean upd_doc_emis_ = false;
    private boolean lansat_;
    private boolean upd_lansat_ = false;
    private boolean livrat_;
    private boolean upd_livrat_ = false;
    private boolean incasat_;
    private boolean upd_incasat_ = false;
    private boolean inchis_;
    private boolean upd_inchis_ = false;
    private String codunit_;
    private boolean upd_codunit_ = false;
    private String ora_;
    private boolean upd_ora_ = false;
    private String oraf_;
    private boolean upd_oraf_ = false;
    private String comentarii_;
    private boolean upd_comentarii_ = false;
    private boolean bon_fiscal_;
    private boolean upd_bon_fiscal_ = false;
    private String cod_p_com_;
    private boolean upd_cod_p_com_ = false;
    private boolean facturat_;
    private boolean upd_facturat_ = false;
    private String cod_fisa_;
    private boolean upd_cod_fisa_ = false;
    private BigDecimal nr_list_;
    private boolean upd_nr_list_ = false;
    private String cod_stare_;
    private boolean upd_cod_stare_ = false;
    private String nri_comand_;
    private boolean upd_nri_comand_ = false;
    private boolean list_prf_;
    private boolean upd_list_prf_ = false;
    private boolean anulat_;
    private boolean upd_anulat_ = false;
    private String cf_client_;
    private boolean upd_cf_client_ = false;
    private String cod_casa_;
    private boolean upd_cod_casa_ = false;
    private BigDecimal schimb_;
    private boolean upd_schimb_ = false;
    private BigDecimal pct_fidel_;
    private boolean upd_pct_fidel_ = false;
    private boolean la_pachet_;
    private boolean upd_la_pachet_ = false;
    private String nri_extern_;
    private boolean upd_nri_extern_ = false;
    private String cod_adresa_;
    private boolean upd_cod_adresa_ = false;
    private String cod_contac_;
    private boolean upd_cod_contac_ = false;
    private boolean trimis_;
    private boolean upd_trimis_ = false;
    private String ora_livrat_;
    private boolean upd_ora_livrat_ = false;
    private String cod_priori_;
    private boolean upd_cod_priori_ = false;
    private String nri_cazare_;
    private boolean upd_nri_cazare_ = false;
    private boolean e_grup_;
    private boolean upd_e_grup_ = false;
    private BigDecimal cost_estim_;
    private boolean upd_cost_estim_ = false;
    private String sursa_;
    private boolean upd_sursa_ = false;
    private String fisa_verif_;
    private boolean upd_fisa_verif_ = false;
    private Date slstamp_;
    private boolean upd_slstamp_ = false;
    private Date slactstamp_;
    private boolean upd_slactstamp_ = false;
    /**
     * The two int fields start at 0. As with the booleans, setSlstatus_(0) leaves the value as it
     * was but turns upd_slstatus_ to true.
     */
    private int slstatus_;
    private boolean upd_slstatus_ = false;
    private int slid_;
    private boolean upd_slid_ = false;
    private String jurnal_;
    private boolean upd_jurnal_ = false;

    /**
     * Leaves every value at its Java default (null, false or 0) and every flag false. So
     * createComanda on a fresh builder passes all 59 columns as unset.
     */
    public ComandaBuilder() {
    }

    /**
     * Stores the argument as given, with no checks. A null or empty string is accepted and still
     * marks the column as set.
     */
    public ComandaBuilder setID_ORGANIZ_(String id_organiz_) {
        this.id_organiz_ = id_organiz_;
        upd_id_organiz_ = true;
        return this;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's reference means the stored amount cannot
     * change between this call and createComanda.
     */
    public ComandaBuilder setIDPLATA_(BigDecimal idplata_) {
        this.idplata_ = idplata_;
        upd_idplata_ = true;
        return this;
    }

    public ComandaBuilder setCOD_OSPATA_(BigDecimal cod_ospata_) {
        this.cod_ospata_ = cod_ospata_;
        upd_cod_ospata_ = true;
        return this;
    }

    public ComandaBuilder setTIP_DOCUM_(String tip_docum_) {
        this.tip_docum_ = tip_docum_;
        upd_tip_docum_ = true;
        return this;
    }

    public ComandaBuilder setNR_MASA_(String nr_masa_) {
        this.nr_masa_ = nr_masa_;
        upd_nr_masa_ = true;
        return this;
    }

    /**
     * The caller's Date object is kept by reference, not copied. java.sql.Date is mutable, so
     * calling setTime on that object before createComanda changes the value handed on.
     */
    public ComandaBuilder setDATA_(java.sql.Date data_) {
        this.data_ = data_;
        upd_data_ = true;
        return this;
    }

    public ComandaBuilder setNUMAR_(String numar_) {
        this.numar_ = numar_;
        upd_numar_ = true;
        return this;
    }

    public ComandaBuilder setNR_INREG_(String nr_inreg_) {
        this.nr_inreg_ = nr_inreg_;
        upd_nr_inreg_ = true;
        return this;
    }

    public ComandaBuilder setDATA_EMIT_(Date data_emit_) {
        this.data_emit_ = data_emit_;
        upd_data_emit_ = true;
        return this;
    }

    public ComandaBuilder setSCADENT_(java.sql.Date scadent_) {
        this.scadent_ = scadent_;
        upd_scadent_ = true;
        return this;
    }

    public ComandaBuilder setSUMA_DOC_(BigDecimal suma_doc_) {
        this.suma_doc_ = suma_doc_;
        upd_suma_doc_ = true;
        return this;
    }

    public ComandaBuilder setSUMA_DOCV_(BigDecimal suma_docv_) {
        this.suma_docv_ = suma_docv_;
        upd_suma_docv_ = true;
        return this;
    }

    public ComandaBuilder setVALUTA_REF_(BigDecimal valuta_ref_) {
        this.valuta_ref_ = valuta_ref_;
        upd_valuta_ref_ = true;
        return this;
    }

    public ComandaBuilder setOBIECT_(String obiect_) {
        this.obiect_ = obiect_;
        upd_obiect_ = true;
        return this;
    }

    public ComandaBuilder setPART_DATOR_(String part_dator_) {
        this.part_dator_ = part_dator_;
        upd_part_dator_ = true;
        return this;
    }

    public ComandaBuilder setPART_CREAN_(String part_crean_) {
        this.part_crean_ = part_crean_;
        upd_part_crean_ = true;
        return this;
    }

    public ComandaBuilder setNR_INTERN_(String nr_intern_) {
        this.nr_intern_ = nr_intern_;
        upd_nr_intern_ = true;
        return this;
    }

    public ComandaBuilder setUSER_FINAL_(BigDecimal user_final_) {
        this.user_final_ = user_final_;
        upd_user_final_ = true;
        return this;
    }

    public ComandaBuilder setUSER_VALID_(BigDecimal user_valid_) {
        this.user_valid_ = user_valid_;
        upd_user_valid_ = true;
        return this;
    }

    public ComandaBuilder setID_APLICAT_(String id_aplicat_) {
        this.id_aplicat_ = id_aplicat_;
        upd_id_aplicat_ = true;
        return this;
    }

    /**
     * Passing false here still records the call. doc_emis_ stays false as before, yet
     * upd_doc_emis_ becomes true, so Comanda gets (false, true) instead of (false, false).
     */
    public ComandaBuilder setDOC_EMIS_(boolean doc_emis_) {
        this.doc_emis_ = doc_emis_;
        upd_doc_emis_ = true;
        return this;
    }

    public ComandaBuilder setLANSAT_(boolean lansat_) {
        this.lansat_ = lansat_;
        upd_lansat_ = true;
        return this;
    }

    public ComandaBuilder setLIVRAT_(boolean livrat_) {
        this.livrat_ = livrat_;
        upd_livrat_ = true;
        return this;
    }

    public ComandaBuilder setINCASAT_(boolean incasat_) {
        this.incasat_ = incasat_;
        upd_incasat_ = true;
        return this;
    }

    public ComandaBuilder setINCHIS_(boolean inchis_) {
        this.inchis_ = inchis_;
        upd_inchis_ = true;
        return this;
    }

    /**
     * Calling a setter twice keeps only the last value, and the flag stays true. For example,
     * setCODUNIT_("A") followed by setCODUNIT_(null) builds with (null, true), not with the
     * earlier string.
     */
    public ComandaBuilder setCODUNIT_(String codunit_) {
        this.codunit_ = codunit_;
        upd_codunit_ = true;
        return this;
    }

    public ComandaBuilder setORA_(String ora_) {
        this.ora_ = ora_;
        upd_ora_ = true;
        return this;
    }

    public ComandaBuilder setORAF_(String oraf_) {
        this.oraf_ = oraf_;
        upd_oraf_ = true;
        return this;
    }

    public ComandaBuilder setCOMENTARII_(String comentarii_) {
        this.comentarii_ = comentarii_;
        upd_comentarii_ = true;
        return this;
    }

    public ComandaBuilder setBON_FISCAL_(boolean bon_fiscal_) {
        this.bon_fiscal_ = bon_fiscal_;
        upd_bon_fiscal_ = true;
        return this;
    }

    public ComandaBuilder setCOD_P_COM_(String cod_p_com_) {
        this.cod_p_com_ = cod_p_com_;
        upd_cod_p_com_ = true;
        return this;
    }

    public ComandaBuilder setFACTURAT_(boolean facturat_) {
        this.facturat_ = facturat_;
        upd_facturat_ = true;
        return this;
    }

    public ComandaBuilder setCOD_FISA_(String cod_fisa_) {
        this.cod_fisa_ = cod_fisa_;
        upd_cod_fisa_ = true;
        return this;
    }

    public ComandaBuilder setNR_LIST_(BigDecimal nr_list_) {
        this.nr_list_ = nr_list_;
        upd_nr_list_ = true;
        return this;
    }

    public ComandaBuilder setCOD_STARE_(String cod_stare_) {
        this.cod_stare_ = cod_stare_;
        upd_cod_stare_ = true;
        return this;
    }

    public ComandaBuilder setNRI_COMAND_(String nri_comand_) {
        this.nri_comand_ = nri_comand_;
        upd_nri_comand_ = true;
        return this;
    }

    public ComandaBuilder setLIST_PRF_(boolean list_prf_) {
        this.list_prf_ = list_prf_;
        upd_list_prf_ = true;
        return this;
    }

    public ComandaBuilder setANULAT_(boolean anulat_) {
        this.anulat_ = anulat_;
        upd_anulat_ = true;
        return this;
    }

    public ComandaBuilder setCF_CLIENT_(String cf_client_) {
        this.cf_client_ = cf_client_;
        upd_cf_client_ = true;
        return this;
    }

    public ComandaBuilder setCOD_CASA_(String cod_casa_) {
        this.cod_casa_ = cod_casa_;
        upd_cod_casa_ = true;
        return this;
    }

    public ComandaBuilder setSCHIMB_(BigDecimal schimb_) {
        this.schimb_ = schimb_;
        upd_schimb_ = true;
        return this;
    }

    public ComandaBuilder setPCT_FIDEL_(BigDecimal pct_fidel_) {
        this.pct_fidel_ = pct_fidel_;
        upd_pct_fidel_ = true;
        return this;
    }

    public ComandaBuilder setLA_PACHET_(boolean la_pachet_) {
        this.la_pachet_ = la_pachet_;
        upd_la_pachet_ = true;
        return this;
    }

    public ComandaBuilder setNRI_EXTERN_(String nri_extern_) {
        this.nri_extern_ = nri_extern_;
        upd_nri_extern_ = true;
        return this;
    }

    public ComandaBuilder setCOD_ADRESA_(String cod_adresa_) {
        this.cod_adresa_ = cod_adresa_;
        upd_cod_adresa_ = true;
        return this;
    }

    public ComandaBuilder setCOD_CONTAC_(String cod_contac_) {
        this.cod_contac_ = cod_contac_;
        upd_cod_contac_ = true;
        return this;
    }

    public ComandaBuilder setTRIMIS_(boolean trimis_) {
        this.trimis_ = trimis_;
        upd_trimis_ = true;
        return this;
    }

    public ComandaBuilder setORA_LIVRAT_(String ora_livrat_) {
        this.ora_livrat_ = ora_livrat_;
        upd_ora_livrat_ = true;
        return this;
    }

    public ComandaBuilder setCOD_PRIORI_(String cod_priori_) {
        this.cod_priori_ = cod_priori_;
        upd_cod_priori_ = true;
        return this;
    }

    public ComandaBuilder setNRI_CAZARE_(String nri_cazare_) {
        this.nri_cazare_ = nri_cazare_;
        upd_nri_cazare_ = true;
        return this;
    }

    public ComandaBuilder setE_GRUP_(boolean e_grup_) {
        this.e_grup_ = e_grup_;
        upd_e_grup_ = true;
        return this;
    }

    public ComandaBuilder setCOST_ESTIM_(BigDecimal cost_estim_) {
        this.cost_estim_ = cost_estim_;
        upd_cost_estim_ = true;
        return this;
    }

    public ComandaBuilder setSURSA_(String sursa_) {
        this.sursa_ = sursa_;
        upd_sursa_ = true;
        return this;
    }

    public ComandaBuilder setFISA_VERIF_(String fisa_verif_) {
        this.fisa_verif_ = fisa_verif_;
        upd_fisa_verif_ = true;
        return this;
    }

    public ComandaBuilder setSlstamp_(Date slstamp_) {
        this.slstamp_ = slstamp_;
        upd_slstamp_ = true;
        return this;
    }

    public ComandaBuilder setSlactstamp_(Date slactstamp_) {
        this.slactstamp_ = slactstamp_;
        upd_slactstamp_ = true;
        return this;
    }

    public ComandaBuilder setSlstatus_(int slstatus_) {
        this.slstatus_ = slstatus_;
        upd_slstatus_ = true;
        return this;
    }

    /**
     * Because each setter returns this builder, new
     * ComandaBuilder().setSlid_(5).setSlstatus_(1).createComanda() yields a Comanda whose two int
     * pairs are (5, true) and (1, true). Every other pair stays at its default with a false flag.
     */
    public ComandaBuilder setSlid_(int slid_) {
        this.slid_ = slid_;
        upd_slid_ = true;
        return this;
    }

    /**
     * jurnal_ is the last pair both in field order and in the createComanda argument list. A
     * column added after it has to be appended in both places and needs a matching parameter at
     * the end of the Comanda constructor.
     */
    public ComandaBuilder setJURNAL_(String jurnal_) {
        this.jurnal_ = jurnal_;
        upd_jurnal_ = true;
        return this;
    }

    /**
     * Builds a new Comanda from the current fields without changing them. Calling it twice gives
     * two objects built from the same inputs, and setters called afterward affect only later
     * builds. It passes 118 arguments, each value directly followed by its flag.
     */
    public Comanda createComanda() {
        // Arguments are matched by position only. Swapping two neighbouring String pairs such as
        // numar_ and nr_inreg_ would still compile but send each value to the other column, so
        // this list must stay aligned with the constructor's parameter order.
        return new Comanda(id_organiz_,
                upd_id_organiz_,
                idplata_,
                upd_idplata_,
                cod_ospata_,
                upd_cod_ospata_,
                tip_docum_,
                upd_tip_docum_,
                nr_masa_,
                upd_nr_masa_,
                data_,
                upd_data_,
                numar_,
                upd_numar_,
                nr_inreg_,
                upd_nr_inreg_,
                data_emit_,
                upd_data_emit_,
                scadent_,
                upd_scadent_,
                suma_doc_,
                upd_suma_doc_,
                suma_docv_,
                upd_suma_docv_,
                valuta_ref_,
                upd_valuta_ref_,
                obiect_,
                upd_obiect_,
                part_dator_,
                upd_part_dator_,
                part_crean_,
                upd_part_crean_,
                nr_intern_,
                upd_nr_intern_,
                user_final_,
                upd_user_final_,
                user_valid_,
                upd_user_valid_,
                id_aplicat_,
                upd_id_aplicat_,
                doc_emis_,
                upd_doc_emis_,
                lansat_,
                upd_lansat_,
                livrat_,
                upd_livrat_,
                incasat_,
                upd_incasat_,
                inchis_,
                upd_inchis_,
                codunit_,
                upd_codunit_,
                ora_,
                upd_ora_,
                oraf_,
                upd_oraf_,
                comentarii_,
                upd_comentarii_,
                bon_fiscal_,
                upd_bon_fiscal_,
                cod_p_com_,
                upd_cod_p_com_,
                facturat_,
                upd_facturat_,
                cod_fisa_,
                upd_cod_fisa_,
                nr_list_,
                upd_nr_list_,
                cod_stare_,
                upd_cod_stare_,
                nri_comand_,
                upd_nri_comand_,
                list_prf_,
                upd_list_prf_,
                anulat_,
                upd_anulat_,
                cf_client_,
                upd_cf_client_,
                cod_casa_,
                upd_cod_casa_,
                schimb_,
                upd_schimb_,
                pct_fidel_,
                upd_pct_fidel_,
                la_pachet_,
                upd_la_pachet_,
                nri_extern_,
                upd_nri_extern_,
                cod_adresa_,
                upd_cod_adresa_,
                cod_contac_,
                upd_cod_contac_,
                trimis_,
                upd_trimis_,
                ora_livrat_,
                upd_ora_livrat_,
                cod_priori_,
                upd_cod_priori_,
                nri_cazare_,
                upd_nri_cazare_,
                e_grup_,
                upd_e_grup_,
                cost_estim_,
                upd_cost_estim_,
                sursa_,
                upd_sursa_,
                fisa_verif_,
                upd_fisa_verif_,
                slstamp_,
                upd_slstamp_,
                slactstamp_,
                upd_slactstamp_,
                slstatus_,
                upd_slstatus_,
                slid_,
                upd_slid_,
                jurnal_,
                upd_jurnal_);
    }
}
