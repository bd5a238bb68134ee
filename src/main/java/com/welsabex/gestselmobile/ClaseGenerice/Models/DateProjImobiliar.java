/*
 * Holds the building details of a project (block, staircase, apartment, floor, location) and two
 * flags for residential and commercial use, and checks them before they are used. validare applies
 * its rules in a fixed order, shows one warning dialog through MessageDisplayer and stops at the
 * first rule that fails. getTipProiectString and toString turn the flags into a label. isEmpty
 * tells whether anything was filled in at all.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models;

import android.content.Context;

import com.welsabex.gestselmobile.ClaseGenerice.Popups.MessageDisplayer;
import com.welsabex.gestselmobile.R;

public class DateProjImobiliar {

    private String bloc = "";
    private String scara = "";
    private String apartament = "";
    private String etaj = "";
    private String locatie = "";

    private boolean rezitential = false;
    private boolean comercial = false;

    public DateProjImobiliar(){
        this.bloc = "";
        this.scara = "";
        this.apartament = "";
        this.etaj = "";
        this.locatie = "";
        this.rezitential = false;
        this.comercial = false;
    }
    /**
     * Arguments are stored as given, so bloc, scara and locatie must be non-null, because validare
     * calls trim on them.
     */
    public DateProjImobiliar(String bloc, String scara, String apartament, String etaj, String locatie, boolean rezitential, boolean comercial){
        this.bloc = bloc;
        this.scara = scara;
        this.apartament = apartament;
        this.etaj = etaj;
        this.locatie = locatie;
        this.rezitential = rezitential;
        this.comercial = comercial;
    }

    public String getBloc() {
        return bloc;
    }

    public void setBloc(String bloc) {
        this.bloc = bloc;
    }

    public String getScara() {
        return scara;
    }

    public void setScara(String scara) {
        this.scara = scara;
    }

    public String getApartament() {
        return apartament;
    }

    public void setApartament(String apartament) {
        this.apartament = apartament;
    }

    public String getEtaj() {
        return etaj;
    }

    public void setEtaj(String etaj) {
        this.etaj = etaj;
    }

    public String getLocatie() {
        return locatie;
    }

    public void setLocatie(String locatie) {
        this.locatie = locatie;
    }

    public boolean isRezitential() {
        return rezitential;
    }

    public void setRezitential(boolean rezitential) {
        this.rezitential = rezitential;
    }

    public boolean isComercial() {
        return comercial;
    }

    public void setComercial(boolean comercial) {
        this.comercial = comercial;
    }

    /**
     * Returns false after showing one dialog for the first broken rule: first no type chosen, then
     * an empty bloc or scara when residential is set, then an empty locatie when commercial is
     * set; text made only of spaces counts as empty. Both flags may be set, and then both sets of
     * checks run; etaj and apartament are never checked here.
     */
    public boolean validare(Context ctx){
        if(!this.rezitential && !this.comercial){
            MessageDisplayer.displayMessage(ctx, "Atentie!", ctx.getResources().getString(R.string.nu_ales_tip_prj), "Ok");
            return false;
        }

        if(this.rezitential){
            if(this.bloc.trim().isEmpty()){
                MessageDisplayer.displayMessage(ctx, "Atentie!", ctx.getResources().getString(R.string.nu_ales_bloc_tip_prj), "Ok");
                return false;
            }
            if(this.scara.trim().isEmpty()){
                MessageDisplayer.displayMessage(ctx, "Atentie!", ctx.getResources().getString(R.string.nu_ales_scara_tip_prj), "Ok");
                return false;
            }
        }
        if(this.comercial){
            if(this.locatie.trim().isEmpty()){
                MessageDisplayer.displayMessage(ctx, "Atentie!", ctx.getResources().getString(R.string.nu_ales_locatia_tip_prj), "Ok");
                return false;
            }
        }

        return true;
    }

    /**
     * When both flags are set, the residential check runs last and wins, so the result is
     * REZIDENTIAL; with neither flag set the result is the empty string.
     */
    public String getTipProiectString(){
        String tipProiect = "";
        if(this.isComercial())
            tipProiect = "COMERCIAL";
        if(this.isRezitential())
            tipProiect = "REZIDENTIAL";

        return tipProiect;
    }

    /**
     * Unlike validare, this method does not trim, so a field that holds only spaces makes the
     * object non-empty.
     */
    public boolean isEmpty(){
        if(comercial) return false;
        if(rezitential) return false;
        if(!bloc.isEmpty()) return false;
        if(!etaj.isEmpty()) return false;
        if(!apartament.isEmpty()) return false;
        if(!scara.isEmpty()) return false;
        if(!locatie.isEmpty()) return false;
        return true;
    }

    @Override
    public String toString() {
        return "Tip proiect: " + getTipProiectString();
    }
}
