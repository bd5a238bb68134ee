/*
 * Fluent builder for a Gaz: each setter stores one value and returns the same builder so calls can
 * be chained, and createGaz passes all seven values to the Gaz constructor.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Models.Builders;

import com.welsabex.gestselmobile.ModulGestButelii.Models.Gaz;

public class GazBuilder {

    /**
     * Every field starts as an empty string, zero or false, so createGaz works even if no setter
     * is called and then yields a Gaz made only of these defaults.
     */
    String cod = "";
    String denumire = "";
    float coordX = 0;
    float coordY = 0;
    int culoare = 0;
    boolean subcategorii = false;
    String denCateg = "";

    public GazBuilder setCod(String cod) {
        this.cod = cod;
        return this;
    }

    public GazBuilder setDenumire(String denumire) {
        this.denumire = denumire;
        return this;
    }

    public GazBuilder setCoordX(float coordX) {
        this.coordX = coordX;
        return this;
    }

    public GazBuilder setCoordY(float coordY) {
        this.coordY = coordY;
        return this;
    }

    public GazBuilder setCuloare(int culoare) {
        this.culoare = culoare;
        return this;
    }

    public GazBuilder setSubcategorii(boolean subcategorii) {
        this.subcategorii = subcategorii;
        return this;
    }

    public GazBuilder setDenCateg(String denCateg) {
        this.denCateg = denCateg;
        return this;
    }

    public Gaz createGaz() {
        // The builder keeps its values after this call, so calling createGaz again yields a second
        // Gaz with the same data.
        return new Gaz(cod, denumire, coordX, coordY, culoare, subcategorii, denCateg);
    }

}
