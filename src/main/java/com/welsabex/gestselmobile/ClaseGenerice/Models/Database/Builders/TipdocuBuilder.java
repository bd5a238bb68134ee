/*
 * Gathers the settings of a Tipdocu through chained setters and passes them to its constructor in
 * one call from createTipdocu. Unlike the other builders here, it keeps no per-field set flags:
 * whatever a field holds at build time, set or default, is what the constructor receives. Setters
 * can be called in any order and as often as needed, and the last call for a field wins.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;

public class TipdocuBuilder {
    /**
     * Fields without an initializer start at Java defaults, false for booleans and null for
     * Strings, so an unset String such as nrContor is passed on as null.
     */
    private boolean cu_stoc;
    private boolean ie_pu_stoc;
    private boolean doc_cu_tva;
    private boolean tvainclus;
    private boolean cu_scadent;
    private boolean cu_part_crean;
    private boolean cu_part_dator;
    private boolean de_vanzare;
    private boolean cu_cen_cos;
    private boolean f_incr_nr;
    private String den_part_c;
    private String den_part_d;
    private boolean gestiesiuni;
    private String nrContor;
    private boolean fprefixsub;
    private boolean f_incr_nri;
    private String nriContor;
    private boolean intra_mate;
    private boolean iesir_mate;
    private boolean trans_mate;
    private String tip_docum;
    private boolean bon_fiscal;
    private String tipbf;
    private String partdator;
    private String partcrean;
    private String nota_fac;
    /**
     * The explicit false and 0 initializers give the same values Java would assign anyway, so
     * these fields behave exactly like the uninitialised ones above.
     */
    private boolean cumul_pret = false;
    private boolean cumul_poz = false;
    private String denDocum;
    private boolean achit_cre = false;
    /**
     * nr_exempl1 through nr_exempl4 accept any int, negatives included, with no check here.
     */
    private int nr_exempl1 = 0;
    private int nr_exempl2 = 0;
    private int nr_exempl3 = 0;
    private int nr_exempl4 = 0;
    private boolean cu_valid = false;
    private boolean cu_disco_p = false;

    public TipdocuBuilder setCu_stoc(boolean cu_stoc) {
        this.cu_stoc = cu_stoc;
        return this;
    }

    public TipdocuBuilder setIe_pu_stoc(boolean ie_pu_stoc) {
        this.ie_pu_stoc = ie_pu_stoc;
        return this;
    }

    public TipdocuBuilder setDoc_cu_tva(boolean doc_cu_tva) {
        this.doc_cu_tva = doc_cu_tva;
        return this;
    }

    public TipdocuBuilder setTvainclus(boolean tvainclus) {
        this.tvainclus = tvainclus;
        return this;
    }

    public TipdocuBuilder setCu_scadent(boolean cu_scadent) {
        this.cu_scadent = cu_scadent;
        return this;
    }

    public TipdocuBuilder setCu_part_crean(boolean cu_part_crean) {
        this.cu_part_crean = cu_part_crean;
        return this;
    }

    public TipdocuBuilder setCu_part_dator(boolean cu_part_dator) {
        this.cu_part_dator = cu_part_dator;
        return this;
    }

    public TipdocuBuilder setDe_vanzare(boolean de_vanzare) {
        this.de_vanzare = de_vanzare;
        return this;
    }

    public TipdocuBuilder setCu_cen_cos(boolean cu_cen_cos) {
        this.cu_cen_cos = cu_cen_cos;
        return this;
    }

    public TipdocuBuilder setF_incr_nr(boolean f_incr_nr) {
        this.f_incr_nr = f_incr_nr;
        return this;
    }

    public TipdocuBuilder setF_incr_nri(boolean f_incr_nri) {
        this.f_incr_nri = f_incr_nri;
        return this;
    }

    public TipdocuBuilder setIntra_mate(boolean intra_mate) {
        this.intra_mate = intra_mate;
        return this;
    }

    public TipdocuBuilder setIesir_mate(boolean iesir_mate) {
        this.iesir_mate = iesir_mate;
        return this;
    }

    /**
     * Setters are declared in a different order from the fields: setIntra_mate and setIesir_mate
     * come before setDen_part_c, and setTrans_mate much later. The order of calls has no effect on
     * the result.
     */
    public TipdocuBuilder setDen_part_c(String den_part_c) {
        this.den_part_c = den_part_c;
        return this;
    }

    public TipdocuBuilder setDen_part_d(String den_part_d) {
        this.den_part_d = den_part_d;
        return this;
    }

    public TipdocuBuilder setGestiesiuni(boolean gestiesiuni) {
        this.gestiesiuni = gestiesiuni;
        return this;
    }

    public TipdocuBuilder setNrContor(String nrContor) {
        this.nrContor = nrContor;
        return this;
    }

    public TipdocuBuilder setNriContor(String nriContor) {
        this.nriContor = nriContor;
        return this;
    }

    public TipdocuBuilder setFprefixsub(boolean fprefixsub) {
        this.fprefixsub = fprefixsub;
        return this;
    }

    public TipdocuBuilder setTrans_mate(boolean trans_mate) {
        this.trans_mate = trans_mate;
        return this;
    }

    public TipdocuBuilder setTip_docum(String tip_docum) {
        this.tip_docum = tip_docum;
        return this;
    }

    public TipdocuBuilder setBon_fiscal(boolean bon_fiscal) {
        this.bon_fiscal = bon_fiscal;
        return this;
    }

    public TipdocuBuilder setTipbf(String tipbf) {
        this.tipbf = tipbf;
        return this;
    }

    /**
     * Several setter names do not match their field: setPartDator writes partdator, setPartCrean
     * writes partcrean, setNotaFac writes nota_fac and setDenDocum writes denDocum. Searching by
     * field name therefore misses these setters.
     */
    public TipdocuBuilder setPartDator(String partdator) {
        this.partdator = partdator;
        return this;
    }

    public TipdocuBuilder setPartCrean(String partcrean) {
        this.partcrean = partcrean;
        return this;
    }

    public TipdocuBuilder setNotaFac(String nota_fac) {
        this.nota_fac = nota_fac;
        return this;
    }

    /**
     * setCumulPoz is declared before setCumulPret, but the constructor receives cumul_pret before
     * cumul_poz, following field order.
     */
    public TipdocuBuilder setCumulPoz(boolean cumul_poz) {
        this.cumul_poz = cumul_poz;
        return this;
    }

    public TipdocuBuilder setCumulPret(boolean cumul_pret) {
        this.cumul_pret = cumul_pret;
        return this;
    }

    public TipdocuBuilder setDenDocum(String den_docum) {
        this.denDocum = den_docum;
        return this;
    }

    public TipdocuBuilder setAchit_cre(boolean achit_cre) {
        this.achit_cre = achit_cre;
        return this;
    }
    /**
     * The four copy-count setters share the parameter name nr_exempl, but each writes only its own
     * numbered field.
     */
    public TipdocuBuilder setNrExempl1(int nr_exempl) {
        this.nr_exempl1 = nr_exempl;
        return this;
    }
    public TipdocuBuilder setNrExempl2(int nr_exempl) {
        this.nr_exempl2 = nr_exempl;
        return this;
    }
    public TipdocuBuilder setNrExempl3(int nr_exempl) {
        this.nr_exempl3 = nr_exempl;
        return this;
    }
    public TipdocuBuilder setNrExempl4(int nr_exempl) {
        this.nr_exempl4 = nr_exempl;
        return this;
    }
    public TipdocuBuilder setCuValid(boolean cu_valid) {
        this.cu_valid = cu_valid;
        return this;
    }
    public TipdocuBuilder setCuDiscoP(boolean cu_disco_p) {
        this.cu_disco_p = cu_disco_p;
        return this;
    }
    /**
     * Builds a new Tipdocu from the current field values without checking any of them. Calling it
     * again gives another object with the same settings plus any changes made in between.
     */
    public Tipdocu createTipdocu() {
        // The 36 arguments are positional and follow field declaration order. Many adjacent ones
        // are booleans, such as cu_stoc, ie_pu_stoc and doc_cu_tva, so a transposition here
        // compiles silently and swaps two settings.
        Tipdocu _tipdocu = new Tipdocu(
                cu_stoc,
                ie_pu_stoc,
                doc_cu_tva,
                tvainclus,
                cu_scadent,
                cu_part_crean,
                cu_part_dator,
                de_vanzare,
                cu_cen_cos,
                f_incr_nr,
                den_part_c,
                den_part_d,
                gestiesiuni,
                nrContor,
                fprefixsub,
                f_incr_nri,
                nriContor,
                intra_mate,
                iesir_mate,
                trans_mate,
                tip_docum,
                bon_fiscal,
                tipbf,
                partdator,
                partcrean,
                nota_fac,
                cumul_pret,
                cumul_poz,
                denDocum,
                achit_cre,
                nr_exempl1,
                nr_exempl2,
                nr_exempl3,
                nr_exempl4,
                cu_valid,
                cu_disco_p
        );

        return _tipdocu;
    }
}
