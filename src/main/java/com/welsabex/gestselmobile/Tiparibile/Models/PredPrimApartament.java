/*
 * Holds the data for one record as mutable fields: a Partener, a date, integer fields for
 * installation, finishing, handover and metering items, and string fields for observations, meter
 * serials and readings, apartment number and building. The constructor gives every field a
 * starting value, and the paired getters and setters read and replace the fields one at a time,
 * with no validation and no cross-field rules. The fields carry no access modifier, so classes in
 * the same package can also read and write them directly without going through the setters.
 */
package com.welsabex.gestselmobile.Tiparibile.Models;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;

import java.util.Date;

public class PredPrimApartament {

    /**
     * Created in the constructor, so getPartener returns a non-null Partener until setPartener is
     * called with null; the getter hands out the stored reference, so edits to the returned object
     * change this record.
     */
    Partener partener;
    /**
     * Set to the construction time; Date is mutable and the getter returns the stored instance, so
     * calling setTime on the returned value changes this record too.
     */
    Date dataProcesVerbal;
    /**
     * Each int starts at 0 and the setters store whatever int they get, e.g. setCentralaTermica(7)
     * keeps 7, so any allowed range must be kept by the callers.
     */
    int centralaTermica, instalatiileTermice, instalatiiTermiceSubPresiune, instalatiileElectrice, instalatiileSanitare,
    tamplarie_pvc, peretiiGletuiti, sapeleTurnate, tavaneleGletuite, balustradeTeraseBalcoaneMobtate, gresieTeraseBalcoaneMobtata,
    usaAccesMontata, mastiInterioareMontate, pervazeExterioareMontate, predareCheiApartament,
    predareCheiCutiePostala, predareTaguriIntrare, predareTelecomandaBariera, predareTelecomandaSubterana,
    gazContorizatIndividual, curentContorizatIndividual, apaContorizataIndividual;

    /**
     * Meter indexes and serial numbers are kept as text, so a reading such as "000123" keeps its
     * leading zeros and no numeric check is made. The five obs fields share stems with five int
     * fields, but nothing in the class links each pair; they are set and read independently.
     */
    String obsPeretiiGletuiti, obsSapeleTurnate, obsTavaneleGletuite, obsBalustradeTeraseBalcoaneMobtate,
    obsGresieTeraseBalcoaneMobtata, alteObservatii, indexContorGaz, serieNrContorGaz, indexContorCurent, serieNrContorCurent,  indexContorApa, serieNrContorApa,
    nrApartament, imobil;

    /**
     * Starts a blank record: a new Partener, zeros, empty strings and the current time.
     */
    public PredPrimApartament() {
        partener = new Partener();
        // Java already gives int fields 0, so these assignments repeat the default and removing
        // them would not change behaviour.
        centralaTermica = 0;
        instalatiileTermice = 0;
        instalatiiTermiceSubPresiune = 0;
        instalatiileElectrice = 0;
        instalatiileSanitare = 0;
        tamplarie_pvc = 0;
        peretiiGletuiti = 0;
        sapeleTurnate = 0;
        tavaneleGletuite = 0;
        balustradeTeraseBalcoaneMobtate = 0;
        gresieTeraseBalcoaneMobtata = 0;
        usaAccesMontata = 0;
        mastiInterioareMontate = 0;
        pervazeExterioareMontate = 0;
        predareCheiApartament = 0;
        predareCheiCutiePostala = 0;
        predareTaguriIntrare = 0;
        predareTelecomandaBariera = 0;
        predareTelecomandaSubterana = 0;
        gazContorizatIndividual = 0;
        curentContorizatIndividual = 0;
        apaContorizataIndividual = 0;

        // Unlike the ints, these assignments matter: a String field left unassigned would be null,
        // and every string getter would return null instead of "" for a record nobody has filled
        // in.
        obsPeretiiGletuiti = "";
        obsSapeleTurnate = "";
        obsTavaneleGletuite = "";
        obsBalustradeTeraseBalcoaneMobtate = "";
        obsGresieTeraseBalcoaneMobtata = "";
        alteObservatii = "";

        serieNrContorGaz = "";
        indexContorGaz = "";
        serieNrContorCurent = "";
        indexContorCurent = "";
        serieNrContorApa = "";
        indexContorApa = "";

        nrApartament = "";
        imobil = "";

        // Captures the moment of construction; a record built now and filled later keeps this
        // creation time unless setDataProcesVerbal replaces it.
        dataProcesVerbal = new Date();

    }

    public Partener getPartener() {
        return partener;
    }

    /**
     * Stores the reference as given, including null, which would make later callers of getPartener
     * receive null.
     */
    public void setPartener(Partener p) {
        this.partener = p;
    }

    public Date getDataProcesVerbal() {
        return dataProcesVerbal;
    }

    /**
     * Stores the given Date object itself, so later changes the caller makes to that Date also
     * show up through getDataProcesVerbal.
     */
    public void setDataProcesVerbal(Date dataProcesVerbal) {
        this.dataProcesVerbal = dataProcesVerbal;
    }

    public int getCentralaTermica() {
        return centralaTermica;
    }

    /**
     * Like every int setter in the class, this one assigns without checks; the matching getter
     * returns the stored value unchanged.
     */
    public void setCentralaTermica(int centralaTermica) {
        this.centralaTermica = centralaTermica;
    }

    public int getInstalatiileTermice() {
        return instalatiileTermice;
    }

    public void setInstalatiileTermice(int instalatiileTermice) {
        this.instalatiileTermice = instalatiileTermice;
    }

    public int getInstalatiiTermiceSubPresiune() {
        return instalatiiTermiceSubPresiune;
    }

    public void setInstalatiiTermiceSubPresiune(int instalatiiTermiceSubPresiune) {
        this.instalatiiTermiceSubPresiune = instalatiiTermiceSubPresiune;
    }

    public int getInstalatiileElectrice() {
        return instalatiileElectrice;
    }

    public void setInstalatiileElectrice(int instalatiileElectrice) {
        this.instalatiileElectrice = instalatiileElectrice;
    }

    public int getInstalatiileSanitare() {
        return instalatiileSanitare;
    }

    public void setInstalatiileSanitare(int instalatiileSanitare) {
        this.instalatiileSanitare = instalatiileSanitare;
    }

    public int getTamplarie_pvc() {
        return tamplarie_pvc;
    }

    public void setTamplarie_pvc(int tamplarie_pvc) {
        this.tamplarie_pvc = tamplarie_pvc;
    }

    public int getPeretiiGletuiti() {
        return peretiiGletuiti;
    }

    public void setPeretiiGletuiti(int peretiiGletuiti) {
        this.peretiiGletuiti = peretiiGletuiti;
    }

    public int getSapeleTurnate() {
        return sapeleTurnate;
    }

    public void setSapeleTurnate(int sapeleTurnate) {
        this.sapeleTurnate = sapeleTurnate;
    }

    public int getTavaneleGletuite() {
        return tavaneleGletuite;
    }

    public void setTavaneleGletuite(int tavaneleGletuite) {
        this.tavaneleGletuite = tavaneleGletuite;
    }

    public int getBalustradeTeraseBalcoaneMobtate() {
        return balustradeTeraseBalcoaneMobtate;
    }

    public void setBalustradeTeraseBalcoaneMobtate(int balustradeTeraseBalcoaneMobtate) {
        this.balustradeTeraseBalcoaneMobtate = balustradeTeraseBalcoaneMobtate;
    }

    public int getGresieTeraseBalcoaneMobtata() {
        return gresieTeraseBalcoaneMobtata;
    }

    public void setGresieTeraseBalcoaneMobtata(int gresieTeraseBalcoaneMobtata) {
        this.gresieTeraseBalcoaneMobtata = gresieTeraseBalcoaneMobtata;
    }

    public int getUsaAccesMontata() {
        return usaAccesMontata;
    }

    public void setUsaAccesMontata(int usaAccesMontata) {
        this.usaAccesMontata = usaAccesMontata;
    }

    public int getMastiInterioareMontate() {
        return mastiInterioareMontate;
    }

    public void setMastiInterioareMontate(int mastiInterioareMontate) {
        this.mastiInterioareMontate = mastiInterioareMontate;
    }

    public int getPervazeExterioareMontate() {
        return pervazeExterioareMontate;
    }

    public void setPervazeExterioareMontate(int pervazeExterioareMontate) {
        this.pervazeExterioareMontate = pervazeExterioareMontate;
    }

    public int getPredareCheiApartament() {
        return predareCheiApartament;
    }

    public void setPredareCheiApartament(int predareCheiApartament) {
        this.predareCheiApartament = predareCheiApartament;
    }

    public int getPredareCheiCutiePostala() {
        return predareCheiCutiePostala;
    }

    public void setPredareCheiCutiePostala(int predareCheiCutiePostala) {
        this.predareCheiCutiePostala = predareCheiCutiePostala;
    }

    public int getPredareTaguriIntrare() {
        return predareTaguriIntrare;
    }

    public void setPredareTaguriIntrare(int predareTaguriIntrare) {
        this.predareTaguriIntrare = predareTaguriIntrare;
    }

    public int getPredareTelecomandaBariera() {
        return predareTelecomandaBariera;
    }

    public void setPredareTelecomandaBariera(int predareTelecomandaBariera) {
        this.predareTelecomandaBariera = predareTelecomandaBariera;
    }

    public int getPredareTelecomandaSubterana() {
        return predareTelecomandaSubterana;
    }

    public void setPredareTelecomandaSubterana(int predareTelecomandaSubterana) {
        this.predareTelecomandaSubterana = predareTelecomandaSubterana;
    }

    /**
     * The three individually-metered ints are separate from the meter serial and index strings;
     * setting one of them does not fill or clear the matching serial or index.
     */
    public int getGazContorizatIndividual() {
        return gazContorizatIndividual;
    }

    public void setGazContorizatIndividual(int gazContorizatIndividual) {
        this.gazContorizatIndividual = gazContorizatIndividual;
    }

    public int getCurentContorizatIndividual() {
        return curentContorizatIndividual;
    }

    public void setCurentContorizatIndividual(int curentContorizatIndividual) {
        this.curentContorizatIndividual = curentContorizatIndividual;
    }

    public int getApaContorizataIndividual() {
        return apaContorizataIndividual;
    }

    public void setApaContorizataIndividual(int apaContorizataIndividual) {
        this.apaContorizataIndividual = apaContorizataIndividual;
    }

    public String getObsPeretiiGletuiti() {
        return obsPeretiiGletuiti;
    }

    /**
     * The string setters accept null and overwrite the "" default, so after
     * setObsPeretiiGletuiti(null) the getter returns null.
     */
    public void setObsPeretiiGletuiti(String obsPeretiiGletuiti) {
        this.obsPeretiiGletuiti = obsPeretiiGletuiti;
    }

    public String getObsSapeleTurnate() {
        return obsSapeleTurnate;
    }

    public void setObsSapeleTurnate(String obsSapeleTurnate) {
        this.obsSapeleTurnate = obsSapeleTurnate;
    }

    public String getObsTavaneleGletuite() {
        return obsTavaneleGletuite;
    }

    public void setObsTavaneleGletuite(String obsTavaneleGletuite) {
        this.obsTavaneleGletuite = obsTavaneleGletuite;
    }

    public String getObsBalustradeTeraseBalcoaneMobtate() {
        return obsBalustradeTeraseBalcoaneMobtate;
    }

    public void setObsBalustradeTeraseBalcoaneMobtate(String obsBalustradeTeraseBalcoaneMobtate) {
        this.obsBalustradeTeraseBalcoaneMobtate = obsBalustradeTeraseBalcoaneMobtate;
    }

    public String getObsGresieTeraseBalcoaneMobtata() {
        return obsGresieTeraseBalcoaneMobtata;
    }

    public void setObsGresieTeraseBalcoaneMobtata(String obsGresieTeraseBalcoaneMobtata) {
        this.obsGresieTeraseBalcoaneMobtata = obsGresieTeraseBalcoaneMobtata;
    }

    public String getAlteObservatii() {
        return alteObservatii;
    }

    public void setAlteObservatii(String alteObservatii) {
        this.alteObservatii = alteObservatii;
    }

    public String getSerieNrContorGaz() {
        return serieNrContorGaz;
    }

    /**
     * Serial number and index of each meter are separate fields; setting one leaves the other
     * unchanged, so a new index can sit next to an old serial.
     */
    public void setSerieNrContorGaz(String serieNrContorGaz) {
        this.serieNrContorGaz = serieNrContorGaz;
    }

    public String getIndexContorGaz() {
        return indexContorGaz;
    }

    public void setIndexContorGaz(String indexContorGaz) {
        this.indexContorGaz = indexContorGaz;
    }

    public String getSerieNrContorCurent() {
        return serieNrContorCurent;
    }

    public void setSerieNrContorCurent(String serieNrContorCurent) {
        this.serieNrContorCurent = serieNrContorCurent;
    }

    public String getIndexContorCurent() {
        return indexContorCurent;
    }

    public void setIndexContorCurent(String indexContorCurent) {
        this.indexContorCurent = indexContorCurent;
    }

    public String getSerieNrContorApa() {
        return serieNrContorApa;
    }

    public void setSerieNrContorApa(String serieNrContorApa) {
        this.serieNrContorApa = serieNrContorApa;
    }

    public String getIndexContorApa() {
        return indexContorApa;
    }

    public void setIndexContorApa(String indexContorApa) {
        this.indexContorApa = indexContorApa;
    }

    public String getNrApartament() {
        return nrApartament;
    }

    /**
     * nrApartament is text, so values like "12A" fit; no format is enforced.
     */
    public void setNrApartament(String nrApartament) {
        this.nrApartament = nrApartament;
    }

    public String getImobil() {
        return imobil;
    }

    public void setImobil(String imobil) {
        this.imobil = imobil;
    }

    public void getHTML(){

    }

}
