/*
 * Mutable stock entry holding a quantity, a pu amount, seriaprod, denumire, cod, cod_gest and
 * den_gest. Every field starts null and is filled through the setters.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models;

import java.math.BigDecimal;

public class StocSimplificat {

    private BigDecimal cantitate, pu;
    private String seriaprod, denumire, cod, cod_gest, den_gest;


    public StocSimplificat() {}

    public BigDecimal getCantitate() {
        return cantitate;
    }

    public void setCantitate(BigDecimal cantitate) {
        this.cantitate = cantitate;
    }

    public BigDecimal getPu() {
        return pu;
    }

    public void setPu(BigDecimal pu) {
        this.pu = pu;
    }

    public String getSeriaprod() {
        return seriaprod;
    }

    public void setSeriaprod(String seriaprod) {
        this.seriaprod = seriaprod;
    }

    public String getDenumire() {
        return denumire;
    }

    public void setDenumire(String denumire) {
        this.denumire = denumire;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getCodGest() {
        return cod_gest;
    }

    public void setCodGest(String cod_gest) {
        this.cod_gest = cod_gest;
    }

    public String getDenGest() {
        return den_gest;
    }

    public void setDenGest(String den_gest) {
        this.den_gest = den_gest;
    }

    /**
     * Copies each field through its setter rather than calling super.clone, so no Cloneable is
     * needed and no CloneNotSupportedException can arise. The copy shares the original's immutable
     * BigDecimal and String objects, so later setter calls on either object leave the other
     * unchanged.
     */
    @Override
    public StocSimplificat clone(){
        StocSimplificat clona = new StocSimplificat();
        clona.setPu(this.pu);
        clona.setCantitate(this.cantitate);
        clona.setSeriaprod(this.seriaprod);
        clona.setDenumire(this.denumire);
        clona.setCod(this.cod);
        clona.setCodGest(this.cod_gest);
        clona.setDenGest(this.den_gest);

        return clona;
    }
}
