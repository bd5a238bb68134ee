/*
 * Holds one product as three strings fixed by the constructor. There are no setters, so each
 * getter returns exactly the value passed in, including null.
 */
package com.welsabex.gestselmobile.ModulColectare.Models;

/**
 * Produs din raspunsurile serverului de recoltare (coloanele cod, denumire, um).
 */
public class Produs {

    private String cod;
    private String denumire;
    private String um;

    public Produs(String cod, String denumire, String um) {
        this.cod = cod;
        this.denumire = denumire;
        this.um = um;
    }

    public String getCod() {
        return cod;
    }

    public String getDenumire() {
        return denumire;
    }

    public String getUm() {
        return um;
    }
}
