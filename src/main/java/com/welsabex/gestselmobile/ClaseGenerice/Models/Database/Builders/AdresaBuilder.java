/*
 * Collects the fields of an address record one at a time through chained setters, then hands them
 * all to the Adresa constructor in a single call. Each setter stores its argument and returns the
 * same builder, so calls can be chained in any order. createAdresa reads whatever is stored at
 * that moment. Fields never set reach the constructor as null for strings and dates and as 0 for
 * the two int fields.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Adresa;

import java.sql.Date;

public class AdresaBuilder {
    private String telefon_;
    private String cod_parten_;
    private String localitate_;
    private String cod_judet_;
    private String adresa_;
    private String cod_postal_;
    private String observatii_;
    private String den_punct_;
    private String cod_adresa_;
    private Date slstamp_;
    private Date slactstamp_;
    private int slstatus_;
    private int slid_;
    private String lat_;

    private String long_;

    public AdresaBuilder setTELEFON_(String telefon_) {
        this.telefon_ = telefon_;
        return this;
    }

    public AdresaBuilder setCOD_PARTEN_(String cod_parten_) {
        this.cod_parten_ = cod_parten_;
        return this;
    }

    public AdresaBuilder setLOCALITATE_(String localitate_) {
        this.localitate_ = localitate_;
        return this;
    }

    public AdresaBuilder setCOD_JUDET_(String cod_judet_) {
        this.cod_judet_ = cod_judet_;
        return this;
    }

    public AdresaBuilder setADRESA_(String adresa_) {
        this.adresa_ = adresa_;
        return this;
    }

    public AdresaBuilder setCOD_POSTAL_(String cod_postal_) {
        this.cod_postal_ = cod_postal_;
        return this;
    }

    public AdresaBuilder setOBSERVATII_(String observatii_) {
        this.observatii_ = observatii_;
        return this;
    }

    public AdresaBuilder setDEN_PUNCT_(String den_punct_) {
        this.den_punct_ = den_punct_;
        return this;
    }

    public AdresaBuilder setCOD_ADRESA_(String cod_adresa_) {
        this.cod_adresa_ = cod_adresa_;
        return this;
    }

    public AdresaBuilder setSlstamp_(Date slstamp_) {
        this.slstamp_ = slstamp_;
        return this;
    }

    public AdresaBuilder setSlactstamp_(Date slactstamp_) {
        this.slactstamp_ = slactstamp_;
        return this;
    }

    public AdresaBuilder setSlstatus_(int slstatus_) {
        this.slstatus_ = slstatus_;
        return this;
    }

    public AdresaBuilder setSlid_(int slid_) {
        this.slid_ = slid_;
        return this;
    }

    /**
     * Latitude is stored as text, not a number, and is passed unchanged as the next-to-last
     * constructor argument.
     */
    public AdresaBuilder setLAT_(String LAT_) {
        this.lat_ = LAT_;
        return this;
    }

    public AdresaBuilder setLONG_(String LONG_) {
        this.long_ = LONG_;
        return this;
    }

    /**
     * The arguments are positional and must match the Adresa constructor exactly: the two stamps,
     * the status and the id sit between cod_adresa_ and the coordinates. Calling this again builds
     * a new Adresa from the current values, so one builder can produce several records that differ
     * only in the fields set between calls.
     */
    public Adresa createAdresa() {
        return new Adresa(this.telefon_, this.cod_parten_, this.localitate_, this.cod_judet_, this.adresa_, this.cod_postal_, this.observatii_,this.den_punct_, this.cod_adresa_, this.slstamp_, this.slactstamp_, this.slstatus_, this.slid_, this.lat_, this.long_);
    }
}
