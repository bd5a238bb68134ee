/*
 * Represents one line of a document as a product record extended with quantities, serial and
 * custody data, partner details and the tube type and gas it belongs to. It is built empty or
 * seeded from a Nomencla, then each field is filled through its own setter. The string fields
 * declared here start empty and both counts start at zero, so unset getters return "" or 0 rather
 * than null, except for tipTub and gaz.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Models;

import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;

public class PozitieDocument extends Nomencla{
    /**
     * cantitate and cant_pick are stored separately; nothing here ties one to the other or bounds
     * either.
     */
    int cantitate = 0, idSQLite = 0;
    String codSQLite = "", slstampSqlite="", seriaprod ="", nrIntpoz="", codGestCustodie = "", dateExtra="", comentarii="";
    String cod_parten_doc = "", den_parten_doc = "",  refPozDoc = "";
    TipTub tipTub = null;
    Gaz gaz = null;
    /**
     * cuSeriaprod is kept per line and is not taken from the tube type, even though TipTub holds a
     * flag of the same name.
     */
    boolean cuSeriaprod = false, pozitieParinte = false;
    int cant_pick = 0;




    /**
     * Copies only the alternative name, name and code from the source record; other inherited
     * fields keep their defaults, and a null source throws NullPointerException.
     */
    public PozitieDocument(Nomencla nomencla ) {

        this.setDEN_ALTERN(nomencla.getDEN_ALTERN());
        this.setDENUMIRE(nomencla.getDENUMIRE());
        this.setCOD(nomencla.getCOD());
    }

    public PozitieDocument() {

    }

    public int getCantitate() {
        return cantitate;
    }

    public void setCantitate(int cantitate) {
        this.cantitate = cantitate;
    }

    public int getIdSQLite() {
        return idSQLite;
    }

    public void setIdSQLite(int idSQLite) {
        this.idSQLite = idSQLite;
    }

    public String getSlstampSqlite() {
        return slstampSqlite;
    }

    public void setSlstampSqlite(String slstampSqlite) {
        this.slstampSqlite = slstampSqlite;
    }

    public String getRefPozDoc() {
        return refPozDoc;
    }

    public void setRefPozDoc(String refPozDoc) {
        this.refPozDoc = refPozDoc;
    }

    public boolean isPozitieParinte() {
        return pozitieParinte;
    }

    public void setPozitieParinte(boolean pozitieParinte) {
        this.pozitieParinte = pozitieParinte;
    }

    public String getCodSQLite() {
        return codSQLite;
    }

    public void setCodSQLite(String codSQLite) {
        this.codSQLite = codSQLite;
    }

    public boolean getCuSeriaprod(){
        return  cuSeriaprod;
    }

    public void setCuSeriaprod(boolean cuSeriaprod){
        this.cuSeriaprod = cuSeriaprod;
    }



    public String getSeriaprod() {
        return seriaprod;
    }

    public void setSeriaprod(String seriaprod){
        this.seriaprod = seriaprod;
    }



    public String getNrIntpoz() {
        return nrIntpoz;
    }

    public void setNrIntpoz(String nrIntpoz) {
        this.nrIntpoz = nrIntpoz;
    }

    public int getCant_pick() {
        return cant_pick;
    }

    public void setCant_pick(int cant_pick) {
        this.cant_pick = cant_pick;
    }



    /**
     * A blank or whitespace-only code is ignored and leaves the previous value in place; a
     * non-blank code is stored untrimmed, so ' G1 ' keeps its spaces, and a null argument throws
     * NullPointerException from trim.
     */
    public void setGestiuneCustodie(String codGest){
        if(!codGest.trim().isEmpty()) {
            this.codGestCustodie = codGest;
        }


    }

    public String getGestiuneCustodie(){
        return this.codGestCustodie;
    }

    public TipTub getTipTub() {
        return tipTub;
    }

    public void setTipTub(TipTub tipTub){
        this.tipTub = tipTub;
    }

    public void setGaz(Gaz gaz) {
        this.gaz = gaz;
    }

    public Gaz getGaz() {
        return gaz;
    }

    public String getDateExtra() {
        return dateExtra;
    }

    public void setDateExtra(String dateExtra) {
        this.dateExtra = dateExtra;
    }

    public String getCod_parten_doc() {
        return cod_parten_doc;
    }

    public void setCod_parten_doc(String cod_parten_doc) {
        this.cod_parten_doc = cod_parten_doc;
    }

    public String getDen_parten_doc() {
        return den_parten_doc;
    }

    public void setDen_parten_doc(String den_parten_doc) {
        this.den_parten_doc = den_parten_doc;
    }

    public String getComentarii() {
        return comentarii;
    }

    public void setComentarii(String comentarii) {
        this.comentarii = comentarii;
    }
}
