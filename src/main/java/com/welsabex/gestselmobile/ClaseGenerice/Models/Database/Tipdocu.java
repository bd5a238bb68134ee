/*
 * Holds a plain, mutable record of 36 settings for one document type: 22 boolean flags, 10 strings
 * and 4 int counts. The single constructor fills every field at once. Each field then has a getter
 * and a setter that read or overwrite it directly, with no checks and no derived values. Nothing
 * in the class reads one field to compute another, so any rule tying flags together has to live in
 * the callers. Because the fields are package-private, code in the same package can also read and
 * write them without going through the accessors.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database;

public class Tipdocu {
    /**
     * These field initializers run before the constructor body. The one constructor assigns every
     * field, so the defaults written here never survive construction and are replaced by whatever
     * arguments are passed.
     */
    boolean cu_stoc = false;
    boolean ie_pu_stoc = false;
    boolean doc_cu_tva = false;
    boolean tvainclus = false;
    boolean cu_scadent = false;
    boolean cu_part_crean = false;
    boolean cu_part_dator = false;
    boolean de_vanzare = false;
    boolean cu_cen_cos = false;
    boolean f_incr_nr = false;
    boolean f_incr_nri = false;
    boolean intra_mate = false;
    boolean iesir_mate = false;
    boolean trans_mate = false;
    boolean bon_fiscal = false;

    /**
     * A null passed for any of these strings is stored as null, not as the empty string written
     * here, because the constructor overwrites the initializer.
     */
    String den_part_d = "";
    String den_part_c = "";
    String nrContor = "";
    String nriContor = "";
    boolean gestiesiuni = false;
    boolean fprefixsub = false;
    String tip_docum = "";
    String tipbf = "";
    boolean cumul_poz = false;
    boolean cumul_pret = false;
    String denDocum = "";
    boolean achit_cre = false;
    /**
     * These four counts accept any int, including zero or negative values, since neither the
     * constructor nor the setters restrict the range.
     */
    int nr_exempl1 = 0;
    int nr_exempl2 = 0;
    int nr_exempl3 = 0;
    int nr_exempl4 = 0;
    boolean cu_valid = false;
    boolean cu_disco_p = false;
    /**
     * Unlike the other strings, these three have no initializer. The difference is invisible after
     * construction because the constructor assigns them too.
     */
    String partdator;
    String partcrean;
    String notafac;

    /**
     * Arguments come in an order that differs from the field declarations. den_part_c precedes
     * den_part_d, nrContor sits between gestiesiuni and fprefixsub, f_incr_nri follows fprefixsub,
     * cumul_pret precedes cumul_poz, and partdator, partcrean and notafac sit after tipbf. Many
     * neighbouring parameters share a type, so swapped arguments compile without error; for
     * example, a value meant for cumul_poz placed in the 27th slot is stored in cumul_pret.
     */
    public Tipdocu(boolean cu_stoc, boolean ie_pu_stoc, boolean doc_cu_tva, boolean tvainclus, boolean cu_scadent,
                   boolean cu_part_crean, boolean cu_part_dator, boolean de_vanzare, boolean cu_cen_cos, boolean f_incr_nr,
                   String den_part_c, String den_part_d, boolean gestiesiuni, String nrContor, boolean fprefixsub, boolean f_incr_nri,
                   String nriContor, boolean intra_mate, boolean iesir_mate, boolean trans_mate, String tip_docum,
                   boolean bon_fiscal, String tipbf, String partdator, String partcrean, String notafac,
                   boolean cumul_pret, boolean cumul_poz, String denDocum, boolean achit_cre,
                   int nr_exempl1, int nr_exempl2, int nr_exempl3, int nr_exempl4, boolean cu_valid, boolean cu_disco_p) {
        this.cu_stoc = cu_stoc;
        this.ie_pu_stoc = ie_pu_stoc;
        this.doc_cu_tva = doc_cu_tva;
        this.tvainclus = tvainclus;
        this.cu_scadent = cu_scadent;
        this.cu_part_crean = cu_part_crean;
        this.cu_part_dator = cu_part_dator;
        this.de_vanzare = de_vanzare;
        this.cu_cen_cos = cu_cen_cos;
        this.f_incr_nr = f_incr_nr;
        // The parameter order here is den_part_c then den_part_d, the reverse of the field
        // declarations, so callers must supply the c value first.
        this.den_part_c = den_part_c;
        this.den_part_d = den_part_d;
        this.gestiesiuni = gestiesiuni;
        this.nrContor = nrContor;
        this.fprefixsub = fprefixsub;
        this.nriContor = nriContor;
        this.f_incr_nri = f_incr_nri;
        this.intra_mate = intra_mate;
        this.iesir_mate = iesir_mate;
        this.trans_mate = trans_mate;
        this.tip_docum = tip_docum;
        this.bon_fiscal = bon_fiscal;
        this.partdator = partdator;
        this.partcrean = partcrean;
        this.tipbf = tipbf;
        this.notafac = notafac;
        this.cumul_poz = cumul_poz;
        this.cumul_pret = cumul_pret;
        this.denDocum = denDocum;
        this.achit_cre = achit_cre;
        this.nr_exempl1 = nr_exempl1;
        this.nr_exempl2 = nr_exempl2;
        this.nr_exempl3 = nr_exempl3;
        this.nr_exempl4 = nr_exempl4;
        this.cu_valid = cu_valid;
        this.cu_disco_p = cu_disco_p;
    }

    /**
     * Getters return the stored value unchanged. Setters replace it with no validation and no
     * effect on other fields, so setting one flag never clears or adjusts a related one.
     */
    public boolean isCu_stoc() {
        return cu_stoc;
    }

    public void setCu_stoc(boolean cu_stoc) {
        this.cu_stoc = cu_stoc;
    }

    public boolean isIe_pu_stoc() {
        return ie_pu_stoc;
    }

    public void setIe_pu_stoc(boolean ie_pu_stoc) {
        this.ie_pu_stoc = ie_pu_stoc;
    }

    public boolean isDoc_cu_tva() {
        return doc_cu_tva;
    }

    public void setDoc_cu_tva(boolean doc_cu_tva) {
        this.doc_cu_tva = doc_cu_tva;
    }

    public boolean isTvainclus() {
        return tvainclus;
    }

    public void setTvainclus(boolean tvainclus) {
        this.tvainclus = tvainclus;
    }

    public boolean isCu_scadent() {
        return cu_scadent;
    }

    public void setCu_scadent(boolean cu_scadent) {
        this.cu_scadent = cu_scadent;
    }

    public boolean isCu_part_crean() {
        return cu_part_crean;
    }

    public void setCu_part_crean(boolean cu_part_crean) {
        this.cu_part_crean = cu_part_crean;
    }

    public boolean isCu_part_dator() {
        return cu_part_dator;
    }

    public void setCu_part_dator(boolean cu_part_dator) {
        this.cu_part_dator = cu_part_dator;
    }

    public boolean isDe_vanzare() {
        return de_vanzare;
    }

    public void setDe_vanzare(boolean de_vanzare) {
        this.de_vanzare = de_vanzare;
    }

    public boolean isCu_cen_cos() {
        return cu_cen_cos;
    }

    public void setCu_cen_cos(boolean cu_cen_cos) {
        this.cu_cen_cos = cu_cen_cos;
    }

    public boolean isF_incr_nr() {
        return f_incr_nr;
    }

    public void setF_incr_nr(boolean f_incr_nr) {
        this.f_incr_nr = f_incr_nr;
    }

    /**
     * Returns whatever string was last stored, which is null if null was passed to the constructor
     * or setter, despite the empty-string initializer.
     */
    public String getDen_part_d() {
        return den_part_d;
    }

    public void setDen_part_d(String den_part_d) {
        this.den_part_d = den_part_d;
    }

    public String getDen_part_c() {
        return den_part_c;
    }

    public void setDen_part_c(String den_part_c) {
        this.den_part_c = den_part_c;
    }

    public boolean isGestiesiuni() {
        return gestiesiuni;
    }

    public void setGestiesiuni(boolean gestiesiuni) {
        this.gestiesiuni = gestiesiuni;
    }

    public String getNrContor() {
        return nrContor;
    }

    public void setNrContor(String nrContor) {
        this.nrContor = nrContor;
    }

    public boolean isFprefixsub() {
        return fprefixsub;
    }

    public void setFprefixsub(boolean fprefixsub) {
        this.fprefixsub = fprefixsub;
    }

    public boolean isF_incr_nri() {
        return f_incr_nri;
    }

    public void setF_incr_nri(boolean f_incr_nri) {
        this.f_incr_nri = f_incr_nri;
    }

    public boolean isIntra_mate() {
        return intra_mate;
    }

    public void setIntra_mate(boolean intra_mate) {
        this.intra_mate = intra_mate;
    }

    public boolean isIesir_mate() {
        return iesir_mate;
    }

    public void setIesir_mate(boolean iesir_mate) {
        this.iesir_mate = iesir_mate;
    }

    public boolean isTrans_mate() {
        return trans_mate;
    }

    public void setTrans_mate(boolean trans_mate) {
        this.trans_mate = trans_mate;
    }

    public String getNriContor() {
        return nriContor;
    }

    public void setNriContor(String nriContor) {
        this.nriContor = nriContor;
    }

    public String getTip_docum() {
        return tip_docum;
    }

    public void setTip_docum(String tip_docum) {
        this.tip_docum = tip_docum;
    }

    public boolean isBon_fiscal() {
        return bon_fiscal;
    }

    public void setBon_fiscal(boolean bon_fiscal) {
        this.bon_fiscal = bon_fiscal;
    }

    public String getTipbf() {
        return tipbf;
    }

    public void setTipbf(String tipbf) {
        this.tipbf = tipbf;
    }

    /**
     * Can return null when the caller passed null, since the constructor leaves no other default
     * in place.
     */
    public String getPartdator() {
        return partdator;
    }

    public void setPartdator(String partdator) {
        this.partdator = partdator;
    }

    public String getPartcrean() {
        return partcrean;
    }

    public void setPartcrean(String partcrean) {
        this.partcrean = partcrean;
    }

    public String getNotafac() {
        return notafac;
    }

    public void setNotafac(String notafac) {
        this.notafac = notafac;
    }

    public boolean isCumul_poz() {
        return cumul_poz;
    }

    public void setCumul_poz(boolean cumul_poz) {
        this.cumul_poz = cumul_poz;
    }

    public boolean isCumul_pret() {
        return cumul_pret;
    }

    public void setCumul_pret(boolean cumul_pret) {
        this.cumul_pret = cumul_pret;
    }

    public String getDenDocum() {
        return denDocum;
    }

    public void setDenDocum(String denDocum) {
        this.denDocum = denDocum;
    }

    public boolean isAchit_cre() {
        return achit_cre;
    }

    public void setAchit_cre(boolean achit_cre) {
        this.achit_cre = achit_cre;
    }

    /**
     * The four nr_exempl counts are separate fields with no shared array, so code that handles all
     * of them must call each getter by name.
     */
    public int getNr_exempl1() {
        return nr_exempl1;
    }

    public void setNr_exempl1(int nr_exempl1) {
        this.nr_exempl1 = nr_exempl1;
    }

    public int getNr_exempl2() {
        return nr_exempl2;
    }

    public void setNr_exempl2(int nr_exempl2) {
        this.nr_exempl2 = nr_exempl2;
    }

    public int getNr_exempl3() {
        return nr_exempl3;
    }

    public void setNr_exempl3(int nr_exempl3) {
        this.nr_exempl3 = nr_exempl3;
    }

    public int getNr_exempl4() {
        return nr_exempl4;
    }

    public void setNr_exempl4(int nr_exempl4) {
        this.nr_exempl4 = nr_exempl4;
    }

    public boolean isCu_valid() {
        return cu_valid;
    }

    public void setCu_valid(boolean cu_valid) {
        this.cu_valid = cu_valid;
    }

    public boolean isCu_disco_p() {
        return cu_disco_p;
    }

    /**
     * There is no overload of the constructor, so adding a field means extending the 36-parameter
     * constructor and updating every call site with it.
     */
    public void setCu_disco_p(boolean cu_disco_p) {
        this.cu_disco_p = cu_disco_p;
    }
}
