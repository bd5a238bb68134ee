/*
 * Describes a tube type as a serializable value with code, name, float coordinates read back as
 * ints, colour and three flags: whether units carry a serial, whether they are for rent and
 * whether they belong to a client. FiltruEcranStoc uses its code to look up the associated stock
 * codes.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Models;

import com.welsabex.gestselmobile.Biblio;

import java.io.Serializable;

public class TipTub implements Serializable {
    /**
     * cod and denumire have no initial value, so they stay null unless the constructor or setters
     * give them one.
     */
    String cod, denumire;
    float coordX=0, coordY=0;
    int culoare;
    /**
     * deInchiriat and deClient are read through pentruInchiriere and eDeClient rather than
     * is-style getters.
     */
    boolean cuSeriaprod=false, deInchiriat = false, deClient = false;

    public TipTub(String cod, String denumire, float coordX, float coordY, int culoare, boolean cuSeriaprod, boolean deInchiriat, boolean deClient) {
        this.cod = cod;
        this.denumire = denumire;
        this.coordX = coordX;
        this.coordY = coordY;
        this.culoare = culoare;
        this.cuSeriaprod = cuSeriaprod;
        this.deInchiriat = deInchiriat;
        this.deClient = deClient;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getDenumire() {
        return denumire;
    }

    public void setDenumire(String denumire) {
        this.denumire = denumire;
    }

    public int getCoordX_int(){
        return Biblio.tryCastInt(coordX);
    }

    public int getCoordY_int(){
        return Biblio.tryCastInt(coordY);
    }

    public int getCuloare() {
        return culoare;
    }

    public void setCuloare(int culoare) {
        this.culoare = culoare;
    }

    public boolean isCuSeriaprod() {
        return cuSeriaprod;
    }

    public void setCuSeriaprod(boolean cuSeriaprod) {
        this.cuSeriaprod = cuSeriaprod;
    }

    public boolean pentruInchiriere(){
        return deInchiriat;
    }

    public boolean eDeClient(){
        return deClient;
    }

    public void setDeInchiriat(boolean deInchiriat) {
        this.deInchiriat = deInchiriat;
    }

    public void setDeClient(boolean deClient) {
        this.deClient = deClient;
    }
}
