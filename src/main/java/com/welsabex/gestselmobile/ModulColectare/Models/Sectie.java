/*
 * Pairs a Sectie cod with its sectie name. Both are set in the constructor and change only through
 * the setters, with no checks.
 */
package com.welsabex.gestselmobile.ModulColectare.Models;

public class Sectie {

    private String cod;
    private String sectie;

    public Sectie(String cod, String sectie) {
        this.cod = cod;
        this.sectie = sectie;
    }

    public String getCod() {
        return cod;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getSectie() {
        return sectie;
    }

    public void setSectie(String sectie) {
        this.sectie = sectie;
    }


}
