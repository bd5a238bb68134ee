/*
 * Describes one gas as a serializable value: code, name, a pair of float coordinates, an int
 * colour, a subcategory flag and a category name. Coordinates are read back as ints through
 * Biblio.tryCastInt, and setCuloare returns the object so a colour can be set in a chained call.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Models;

import com.welsabex.gestselmobile.Biblio;

import java.io.Serializable;

public class Gaz implements Serializable {
    String cod="";
    String denumire="";
    /**
     * This class gives no float getter for coordY, only getCoordY_int.
     */
    float coordX=0, coordY=0;
    int culoare=0;
    boolean subcategorii=false;
    String denCateg="";

    public Gaz(String cod, String denumire, float coordX, float coordY, int culoare, boolean subcategorii, String denCateg) {
        this.cod = cod;
        this.denumire = denumire;
        this.coordX = coordX;
        this.coordY = coordY;
        this.culoare = culoare;
        this.subcategorii = subcategorii;
        this.denCateg = denCateg;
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

    public float getCoordX() {
        return coordX;
    }

    public void setCoordX(float coordX) {
        this.coordX = coordX;
    }

    public void setCoordY(float coordY) {
        this.coordY = coordY;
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

    /**
     * Unlike the other setters this returns the instance, so new Gaz(...).setCuloare(c) yields the
     * coloured object in one expression.
     */
    public Gaz setCuloare(int culoare) {
        this.culoare = culoare;
        return this;

    }

    public boolean isSubcategorii() {
        return subcategorii;
    }

    public void setSubcategorii(boolean subcategorii) {
        this.subcategorii = subcategorii;
    }

    public String getDenCateg() {
        return denCateg;
    }

    public void setDenCateg(String denCateg) {
        this.denCateg = denCateg;
    }
}
