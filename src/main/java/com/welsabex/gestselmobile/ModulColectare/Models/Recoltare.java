/*
 * Holds one Recoltare record linking a codCulegator, codParcela, codProdus and codRecipient with a
 * quantity, calitate and timestamp, and checks string lengths in validare. RecoltareOffline
 * extends it with a sincronizat flag.
 */
package com.welsabex.gestselmobile.ModulColectare.Models;

import java.util.Date;

public class Recoltare {
    private String cod;
    private String codCulegator;
    private String codParcela;
    private String codProdus;
    private String codRecipient;
    private Float cantitate;
    private String calitate;
    private Date dataOra;

    public Recoltare(String cod, String codCulegator, String codParcela, String codProdus, String codRecipient, Float cantitate, String calitate, Date dataOra) {
        this.cod = cod;
        this.codCulegator = codCulegator;
        this.codParcela = codParcela;
        this.codProdus = codProdus;
        this.codRecipient = codRecipient;
        this.cantitate = cantitate;
        this.calitate = calitate;
        this.dataOra = dataOra;
    }

    /**
     * Leaves every field null, so the code fields and calitate must be set through the setters
     * before validare is called, or it throws NullPointerException.
     */
    public Recoltare(){

    }

    /**
     * Returns false if any limit is exceeded: codCulegator over 5, codParcela over 10, codProdus
     * over 5, calitate over 10, or codRecipient over 20 characters. Empty strings pass, and cod,
     * cantitate and dataOra are not checked. For example, an 11-character codParcela makes the
     * result false whatever the other fields hold.
     */
    public boolean validare(){
        boolean valid = true;
        if (codCulegator.length()>5){
            valid = false;
        }
        if (codParcela.length()>10){
            valid = false;
        }
        if (codProdus.length()>5){
            valid = false;
        }
        if (calitate.length()>10){
            valid = false;
        }
        if (codRecipient.length()>20){
            valid = false;
        }
        return valid;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getCodCulegator() {
        return codCulegator;
    }

    public void setCodCulegator(String codCulegator) {
        this.codCulegator = codCulegator;
    }

    public String getCodParcela() {
        return codParcela;
    }

    public void setCodParcela(String codParcela) {
        this.codParcela = codParcela;
    }

    public String getCodProdus() {
        return codProdus;
    }

    public void setCodProdus(String codProdus) {
        this.codProdus = codProdus;
    }

    public String getCodRecipient() {
        return codRecipient;
    }

    public void setCodRecipient(String codRecipient) {
        this.codRecipient = codRecipient;
    }

    public Float getCantitate() {
        return cantitate;
    }

    public void setCantitate(Float cantitate) {
        this.cantitate = cantitate;
    }

    public String getCalitate() {
        return calitate;
    }

    public void setCalitate(String calitate) {
        this.calitate = calitate;
    }

    public Date getDataOra() {
        return dataOra;
    }

    public void setDataOra(Date dataOra) {
        this.dataOra = dataOra;
    }

}
