/*
 * Holds the parameters of a report as plain fields with getters and setters: several integer
 * options, document type codes, partner and attached-partner codes with names, a user, an
 * organisation unit, a date range, a document number and a related invoice reference. Only the
 * date setters look at another field, keeping the start no later than the end. The fields are
 * package-private, so classes in the same package can also set them directly, bypassing that
 * clamp.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models;

import java.util.Date;

public class RaportIncasPl {

    /**
     * These integer options and tipraport all start at 1; the setters enforce no range.
     */
    int incasplati = 1;
    int casabanca = 1;
    int bon_fiscal = 1;
    int tip_tva_incas = 1;

    int tipraport = 1;
    /**
     * Strings start empty, not null, so callers can use string methods on them before any setter
     * runs.
     */
    String tip_docum = "";
    String ftip_docum = "";
    String cod_parten = "";
    String den_parten = "";
    String cod_part_atas = "";
    String den_part_atas = "";

    String id_utilizator = "";
    String nume_utilizator = "";

    String cod_subunitate = "";
    String den_subunitate = "";

    /**
     * Both dates start at creation time, the start first, so the initial range is valid.
     */
    Date myDin_data = new Date();
    Date myLa_data = new Date();

    String nr_doc = "";
    String aferent_fact = "";

    public int getIncasplati() {
        return incasplati;
    }

    public void setIncasplati(int incasplati) {
        this.incasplati = incasplati;
    }

    public int getCasabanca() {
        return casabanca;
    }

    public void setCasabanca(int casabanca) {
        this.casabanca = casabanca;
    }

    public int getBon_fiscal() {
        return bon_fiscal;
    }

    public void setBon_fiscal(int bon_fiscal) {
        this.bon_fiscal = bon_fiscal;
    }

    public int getTip_tva_incas() {
        return tip_tva_incas;
    }

    public void setTip_tva_incas(int tip_tva_incas) {
        this.tip_tva_incas = tip_tva_incas;
    }

    public String getTip_docum() {
        return tip_docum;
    }

    public void setTip_docum(String tip_docum) {
        this.tip_docum = tip_docum;
    }

    public String getFtip_docum() {
        return ftip_docum;
    }

    public void setFtip_docum(String ftip_docum) {
        this.ftip_docum = ftip_docum;
    }

    public String getCod_parten() {
        return cod_parten;
    }

    public void setCod_parten(String cod_parten) {
        this.cod_parten = cod_parten;
    }

    public String getDen_parten() {
        return den_parten;
    }

    public void setDen_parten(String den_parten) {
        this.den_parten = den_parten;
    }

    public String getId_utilizator() {
        return id_utilizator;
    }

    public void setId_utilizator(String id_utilizator) {
        this.id_utilizator = id_utilizator;
    }

    public String getNume_utilizator() {
        return nume_utilizator;
    }

    public void setNume_utilizator(String nume_utilizator) {
        this.nume_utilizator = nume_utilizator;
    }

    public String getCod_subunitate() {
        return cod_subunitate;
    }

    public void setCod_subunitate(String cod_subunitate) {
        this.cod_subunitate = cod_subunitate;
    }

    public String getDen_subunitate() {
        return den_subunitate;
    }

    public void setDen_subunitate(String den_subunitate) {
        this.den_subunitate = den_subunitate;
    }

    public String getCod_part_atas() {
        return cod_part_atas;
    }

    public void setCod_part_atas(String cod_part_atas) {
        this.cod_part_atas = cod_part_atas;
    }

    public String getDen_part_atas() {
        return den_part_atas;
    }

    public void setDen_part_atas(String den_part_atas) {
        this.den_part_atas = den_part_atas;
    }

    public int getTipraport() {
        return tipraport;
    }

    public void setTipraport(int tipraport) {
        this.tipraport = tipraport;
    }

    public Date getMyDin_data() {
        return myDin_data;
    }

    /**
     * Clamp example: with the end at noon, setting the start to three in the afternoon stores
     * noon, and both fields then share the end's Date object.
     */
    public void setMyDin_data(Date myDin_data) {
        this.myDin_data = myDin_data;
        if(myDin_data.compareTo(myLa_data) > 0){
            this.myDin_data = this.myLa_data;
        }
    }

    public Date getMyLa_data() {
        return myLa_data;
    }

    /**
     * This mirrors the start clamp: an end earlier than the start is replaced by the start, and a
     * null argument throws from compareTo.
     */
    public void setMyLa_data(Date myLa_data) {
        this.myLa_data = myLa_data;
        if(myLa_data.compareTo(myDin_data) < 0){
            this.myLa_data = this.myDin_data;
        }
    }

    public String getNr_doc() {
        return nr_doc;
    }

    public void setNr_doc(String nr_doc) {
        this.nr_doc = nr_doc;
    }

    public String getAferent_fact() {
        return aferent_fact;
    }

    public void setAferent_fact(String aferent_fact) {
        this.aferent_fact = aferent_fact;
    }
}
