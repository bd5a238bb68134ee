/*
 * Carries the parameters of a report request as a mutable bean. It holds code and name string
 * pairs for products, groups, stores, users, document types, clients, agents, other partners,
 * suppliers and subunits. It also holds boolean flags that, per the comment on them, mark which
 * columns the report is centralized by, plus one extra flag and a start/end date pair. Every
 * string starts empty, every flag false and both dates at construction time, so an untouched
 * instance sets no code, no grouping and a zero-length interval. Only the two date setters look at
 * another field: each keeps the start no later than the end, so the order in which they are called
 * matters.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models;

import java.util.Date;

/**
 * Apart from the date pair, no setter reads or adjusts any other field, so the code and name of a
 * pair are not kept in step and callers must set both themselves.
 */
public class RaportVanzari {


    //Produse
    String cod = "";
    /**
     * Empty string rather than null is the default for every code and name here, so getters on a
     * fresh object return "" and string methods can be called on them without a null check, unless
     * a setter was later given null.
     */
    String den_produs = "";

    //Produse 2 - asociere coduri
    String cod_produs_asociat = "";
    /**
     * The associated-product pair is independent of cod and den_produs: setting one pair leaves
     * the other untouched.
     */
    String den_produ_asociat = "";

    //Grupe
    String cod_grupa = "";
    String den_grupa = "";

    //Seriaprod
    String seriaprod = "";

    //Gestiuni
    String cod_gest = "";
    String den_gest = "";


    //Utilizatori
    String id_utilizator = "";
    String nume_utilizator = "";

    //Tipuri documente
    String tipuriDocument = "";

    //Clienti
    String cod_client = "";
    String den_client = "";

    //Agenti
    String cod_agent = "";
    String den_agent = "";

    //Alt parteneri
    String cod_alt_parten = "";
    String den_alt_parten = "";

    //Part atasat
    String cod_part_atas = "";
    String den_part_atas = "";

    //Furnizori
    String cod_furniz = "";
    String den_furniz = "";

    //Sb
    String cod_subunitate = "";
    String den_subunitate = "";


    //Daca centralizeaza dupa vreo din coloane

    boolean centrProduse = false;
    /**
     * All centralization flags default to false, so a fresh instance requests no grouping; each is
     * independent and several may be true at once, since no setter clears another.
     */
    boolean centrGrupa = false;
    boolean centrTipStocabileServicii = false;
    boolean centrGestiuni = false;
    boolean centrGestBeneficiare = false;

    boolean centrTipuriDocumente = false;
    boolean centrDocumente = false;

    boolean centrSeriaprod = false;
    boolean centrUtilizatori = false;

    boolean centrClienti = false;
    boolean centrFurnizori = false;
    boolean centrPctLucru = false;
    boolean centrSubunit = false;
    boolean centrAgenti = false;
    boolean centrAltPartener = false;

    /**
     * The day, month and hour flags are plain booleans like the column flags above, and nothing
     * here prevents more than one of them being true at the same time.
     */
    boolean centrZi = false;
    boolean centrLuna = false;
    boolean centrOre = false;
    boolean centrCodVamal = false;

    /**
     * doarVanzari is independent of the centralization flags and defaults to false.
     */
    boolean doarVanzari = false;

    /**
     * Both bounds start as the instant the object is built, so start equals end at first; each
     * date setter compares against whichever bound is currently stored.
     */
    Date myDin_data = new Date();
    Date myLa_data = new Date();


    /**
     * All state comes from the field initializers above, and configuration happens through the
     * setters afterwards.
     */
    public RaportVanzari() {
    }

    /**
     * Returns the first product code, which is "" until setCod is called.
     */
    public String getCod() {
        return cod;
    }

    public String getCod_produs_asociat() {
        return cod_produs_asociat;
    }

    public void setCod_produs_asociat(String cod_produs_asociat) {
        this.cod_produs_asociat = cod_produs_asociat;
    }

    public String getDen_produ_asociat() {
        return den_produ_asociat;
    }

    public void setDen_produ_asociat(String den_produ_asociat) {
        this.den_produ_asociat = den_produ_asociat;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public String getDen_produs() {
        return den_produs;
    }

    public void setDen_produs(String den_produs) {
        this.den_produs = den_produs;
    }

    public String getCod_grupa() {
        return cod_grupa;
    }

    public void setCod_grupa(String cod_grupa) {
        this.cod_grupa = cod_grupa;
    }

    public String getDen_grupa() {
        return den_grupa;
    }

    public void setDen_grupa(String den_grupa) {
        this.den_grupa = den_grupa;
    }

    public String getSeriaprod() {
        return seriaprod;
    }

    public void setSeriaprod(String seriaprod) {
        this.seriaprod = seriaprod;
    }

    public String getCod_gest() {
        return cod_gest;
    }

    public void setCod_gest(String cod_gest) {
        this.cod_gest = cod_gest;
    }

    public String getDen_gest() {
        return den_gest;
    }

    public void setDen_gest(String den_gest) {
        this.den_gest = den_gest;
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

    public String getTipuriDocument() {
        return tipuriDocument;
    }

    public void setTipuriDocument(String tipuriDocument) {
        this.tipuriDocument = tipuriDocument;
    }

    public String getCod_client() {
        return cod_client;
    }

    public void setCod_client(String cod_client) {
        this.cod_client = cod_client;
    }

    public String getDen_client() {
        return den_client;
    }

    public void setDen_client(String den_client) {
        this.den_client = den_client;
    }

    public String getCod_agent() {
        return cod_agent;
    }

    public void setCod_agent(String cod_agent) {
        this.cod_agent = cod_agent;
    }

    public String getDen_agent() {
        return den_agent;
    }

    public void setDen_agent(String den_agent) {
        this.den_agent = den_agent;
    }

    public String getCod_alt_parten() {
        return cod_alt_parten;
    }

    public void setCod_alt_parten(String cod_alt_parten) {
        this.cod_alt_parten = cod_alt_parten;
    }

    public String getDen_alt_parten() {
        return den_alt_parten;
    }

    public void setDen_alt_parten(String den_alt_parten) {
        this.den_alt_parten = den_alt_parten;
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

    public String getCod_furniz() {
        return cod_furniz;
    }

    public void setCod_furniz(String cod_furniz) {
        this.cod_furniz = cod_furniz;
    }

    public String getDen_furniz() {
        return den_furniz;
    }

    public void setDen_furniz(String den_furniz) {
        this.den_furniz = den_furniz;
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

    public boolean isCentrProduse() {
        return centrProduse;
    }

    public void setCentrProduse(boolean centrProduse) {
        this.centrProduse = centrProduse;
    }

    public boolean isCentrGrupa() {
        return centrGrupa;
    }

    public void setCentrGrupa(boolean centrGrupa) {
        this.centrGrupa = centrGrupa;
    }

    public boolean isCentrTipStocabileServicii() {
        return centrTipStocabileServicii;
    }

    public void setCentrTipStocabileServicii(boolean centrTipStocabileServicii) {
        this.centrTipStocabileServicii = centrTipStocabileServicii;
    }

    public boolean isCentrGestiuni() {
        return centrGestiuni;
    }

    public void setCentrGestiuni(boolean centrGestiuni) {
        this.centrGestiuni = centrGestiuni;
    }

    public boolean isCentrGestBeneficiare() {
        return centrGestBeneficiare;
    }

    public void setCentrGestBeneficiare(boolean centrGestBeneficiare) {
        this.centrGestBeneficiare = centrGestBeneficiare;
    }

    public boolean isCentrTipuriDocumente() {
        return centrTipuriDocumente;
    }

    public void setCentrTipuriDocumente(boolean centrTipuriDocumente) {
        this.centrTipuriDocumente = centrTipuriDocumente;
    }

    public boolean isCentrDocumente() {
        return centrDocumente;
    }

    public void setCentrDocumente(boolean centrDocumente) {
        this.centrDocumente = centrDocumente;
    }

    public boolean isCentrSeriaprod() {
        return centrSeriaprod;
    }

    public void setCentrSeriaprod(boolean centrSeriaprod) {
        this.centrSeriaprod = centrSeriaprod;
    }

    public boolean isCentrUtilizatori() {
        return centrUtilizatori;
    }

    public void setCentrUtilizatori(boolean centrUtilizatori) {
        this.centrUtilizatori = centrUtilizatori;
    }

    public boolean isCentrClienti() {
        return centrClienti;
    }

    public void setCentrClienti(boolean centrClienti) {
        this.centrClienti = centrClienti;
    }

    public boolean isCentrFurnizori() {
        return centrFurnizori;
    }

    public void setCentrFurnizori(boolean centrFurnizori) {
        this.centrFurnizori = centrFurnizori;
    }

    public boolean isCentrPctLucru() {
        return centrPctLucru;
    }

    public void setCentrPctLucru(boolean centrPctLucru) {
        this.centrPctLucru = centrPctLucru;
    }

    public boolean isCentrSubunit() {
        return centrSubunit;
    }

    public void setCentrSubunit(boolean centrSubunit) {
        this.centrSubunit = centrSubunit;
    }

    public boolean isCentrAgenti() {
        return centrAgenti;
    }

    public void setCentrAgenti(boolean centrAgenti) {
        this.centrAgenti = centrAgenti;
    }

    public boolean isCentrAltPartener() {
        return centrAltPartener;
    }

    public void setCentrAltPartener(boolean centrAltPartener) {
        this.centrAltPartener = centrAltPartener;
    }

    public boolean isCentrZi() {
        return centrZi;
    }

    public void setCentrZi(boolean centrZi) {
        this.centrZi = centrZi;
    }

    public boolean isCentrLuna() {
        return centrLuna;
    }

    public void setCentrLuna(boolean centrLuna) {
        this.centrLuna = centrLuna;
    }

    public boolean isCentrOre() {
        return centrOre;
    }

    public void setCentrOre(boolean centrOre) {
        this.centrOre = centrOre;
    }

    public boolean isCentrCodVamal() {
        return centrCodVamal;
    }

    public void setCentrCodVamal(boolean centrCodVamal) {
        this.centrCodVamal = centrCodVamal;
    }

    /**
     * Returns the stored reference itself, so mutating the returned Date changes this object's
     * interval directly.
     */
    public Date getMyDin_data() {
        return myDin_data;
    }

    /**
     * Stores the new start, then clamps it: if it falls after the current end, the start is
     * replaced by the end object itself, so both fields then share one Date instance and mutating
     * it through either getter moves both bounds. Example: with the end at day 10 and day 15
     * requested as the start, the start becomes day 10. A null argument is assigned first and then
     * throws NullPointerException from compareTo. Because the end defaults to construction time, a
     * future interval needs setMyLa_data called before this, or the start is pulled back.
     */
    public void setMyDin_data(Date myDin_data) {
        this.myDin_data = myDin_data;
        if(myDin_data.compareTo(myLa_data) > 0){
            this.myDin_data = myLa_data;
        }
    }

    public Date getMyLa_data() {
        return myLa_data;
    }

    /**
     * Mirror of setMyDin_data: an end earlier than the stored start is replaced by the start
     * object. Example: with the start at day 10 and day 5 requested as the end, the end becomes
     * day 10. For an interval wholly in the past, call setMyDin_data first, because the default
     * start is construction time and an earlier end would be pulled up to it. Null again throws
     * after being assigned.
     */
    public void setMyLa_data(Date myLa_data) {
        this.myLa_data = myLa_data;
        if(myLa_data.compareTo(myDin_data) < 0){
            this.myLa_data = myDin_data;
        }
    }

    public boolean isDoarVanzari() {
        return doarVanzari;
    }

    public void setDoarVanzari(boolean doarVanzari) {
        this.doarVanzari = doarVanzari;
    }
}
