/*
 * Holds one Parcela: code, name, date, quantity, two flags, a codNomencla product code,
 * idOrganizatie and a unit price tarifUM. validare returns an error message or null. Only denumire
 * and codNomencla are checked; every other field passes through the constructor and setters
 * unchanged.
 */
package com.welsabex.gestselmobile.ModulColectare.Models;

import java.util.Date;

public class Parcela {
    private String cod;
    private String denumire;
    private Date data;
    /**
     * Boxed Float, so cantitate, and tarifUM likewise, may hold null.
     */
    private Float cantitate;
    private boolean cuScanareCodRecipient;
    private boolean cantitateFiexa;
    private String codNomencla;
    private String idOrganizatie;
    private Float tarifUM;

    /**
     * The parameter denumireParcela is stored in denumire. Arguments follow the field order, with
     * tarifUM last.
     */
    public Parcela(String cod, String denumireParcela, Date data, Float cantitate, boolean cuScanareCodRecipient, boolean cantitateFiexa, String codNomencla, String idOrganizatie,Float tarifUM) {
        this.cod = cod;
        this.denumire = denumireParcela;
        this.data = data;
        this.cantitate = cantitate;
        this.cuScanareCodRecipient = cuScanareCodRecipient;
        this.cantitateFiexa = cantitateFiexa;
        this.codNomencla = codNomencla;
        this.idOrganizatie = idOrganizatie;
        this.tarifUM = tarifUM;
    }

    /**
     * Returns null when both checks pass, otherwise a single message. Both checks always run, and
     * a failing codNomencla overwrites the denumire message, so only the last failure is reported.
     * For example, a 25-character denumire with an empty codNomencla returns "Produs selectat
     * invalid!". A null denumire or codNomencla throws NullPointerException.
     */
    public String validare() {
        String mesaj = null;
        // Accepts name lengths from 1 to 20 characters.
        if (this.denumire.length() > 20 || this.denumire.length() < 1) {
            mesaj = "Denumirea parcelei trebuie sa aiba intre 0 si 20 caractere!";
        }
        // Accepts codNomencla lengths from 1 to 5 characters.
        if (this.codNomencla.length() > 5 || this.codNomencla.length() < 1) {
            mesaj = "Produs selectat invalid!";
        }
        return mesaj;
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

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public Float getCantitate() {
        return cantitate;
    }

    public void setCantitate(Float cantitate) {
        this.cantitate = cantitate;
    }

    public boolean isCuScanareCodRecipient() {
        return cuScanareCodRecipient;
    }

    public void setCuScanareCodRecipient(boolean cuScanareCodRecipient) {
        this.cuScanareCodRecipient = cuScanareCodRecipient;
    }

    public boolean isCantitateFiexa() {
        return cantitateFiexa;
    }

    public void setCantitateFiexa(boolean cantitateFiexa) {
        this.cantitateFiexa = cantitateFiexa;
    }

    public String getCodNomencla() {
        return codNomencla;
    }

    public void setCodNomencla(String codNomencla) {
        this.codNomencla = codNomencla;
    }

    public String getIdOrganizatie() {
        return idOrganizatie;
    }

    public void setIdOrganizatie(String idOrganizatie) {
        this.idOrganizatie = idOrganizatie;
    }

    public Float getTarifUM() {
        return tarifUM;
    }

    public void setTarifUM(Float tarifUM) {
        this.tarifUM = tarifUM;
    }
}
