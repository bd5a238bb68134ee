/*
 * Fluent builder for a TipTub: each setter stores one value and returns the same builder for
 * chaining, and createTipTub hands all eight values to the TipTub constructor in its fixed
 * argument order.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Models.Builders;

import com.welsabex.gestselmobile.ModulGestButelii.Models.TipTub;

public class TipTubBuilder {

    /**
     * Defaults are an empty string, zero or false, so any value not set through a setter reaches
     * the TipTub with that default, for example all three flags false.
     */
    String cod = "";
    String denumire = "";
    float coordX = 0;
    float coordY = 0;
    int culoare = 0;
    boolean cuSeriaprod = false;
    boolean deInchiriat = false;
    boolean deClient = false;

    public TipTubBuilder setCod(String cod) {
        this.cod = cod;
        return this;
    }

    public TipTubBuilder setDenumire(String denumire) {
        this.denumire = denumire;
        return this;
    }

    public TipTubBuilder setCoordX(float coordX) {
        this.coordX = coordX;
        return this;
    }

    public TipTubBuilder setCoordY(float coordY) {
        this.coordY = coordY;
        return this;
    }

    public TipTubBuilder setCuloare(int culoare) {
        this.culoare = culoare;
        return this;
    }

    public TipTubBuilder setCuSeriaprod(boolean cuSeriaprod) {
        this.cuSeriaprod = cuSeriaprod;
        return this;
    }

    public TipTubBuilder setDeInchiriat(boolean deInchiriat) {
        this.deInchiriat = deInchiriat;
        return this;
    }

    public TipTubBuilder setDeClient(boolean deClient) {
        this.deClient = deClient;
        return this;
    }

    public TipTub createTipTub() {
        // Values stay in the builder after this call, so one builder can produce several TipTub
        // objects that share the same data.
        return new TipTub(cod, denumire, coordX, coordY, culoare, cuSeriaprod, deInchiriat, deClient);
    }

}
