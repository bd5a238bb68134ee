/*
 * Holds document search criteria and, in toString, renders them as a SQL fragment of AND
 * conditions to append after an existing WHERE clause. Text values go through Biblio.sqlval and
 * dates through Biblio.sqlvalD. Two Biblio configuration switches can further limit the results to
 * the current user or organisation. The date setters keep the start no later than the end, and
 * resetFiltre clears the criteria.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models;

import com.welsabex.gestselmobile.Biblio;

import java.util.Date;

public class FiltruDocumente {
    String numarDocument = "";
    String denParten = "";
    /**
     * The start date is created before the end date, so a new filter begins with the start no
     * later than the end.
     */
    Date myDin_data = new Date();
    Date myLa_data = new Date();
    String tipuriDoc = "";

    String aliasTabelDocum = "d";
    String aliasTabelParten = "p";
    /**
     * Defaults to the same alias as the documents table.
     */
    String aliasTabelTipDocum = "d";

    public FiltruDocumente(){

    }

    public Date getMyDin_data() {
        return myDin_data;
    }

    /**
     * If the new start is after the current end, it is replaced by the end, and both fields then
     * reference the same Date object.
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

    public void setMyLa_data(Date myLa_data) {
        this.myLa_data = myLa_data;
        if(myLa_data.compareTo(myDin_data) < 0){
            this.myLa_data = this.myDin_data;
        }
    }

    public String getDenParten() {
        return denParten;
    }

    public void setDenParten(String denParten) {
        this.denParten = denParten;
    }

    public String getNumarDocument() {
        return numarDocument;
    }

    public void setNumarDocument(String numarDocument) {
        this.numarDocument = numarDocument;
    }

    public void setTipuriDoc(String tipuriDoc) {
        this.tipuriDoc = tipuriDoc;
    }

    public String getTipuriDoc() {
        return this.tipuriDoc;
    }

    public void setAliasTabelDocum(String alias){
        /*
        *   Se seteaza aliasul tabelei de documente.
        * */
        this.aliasTabelDocum = alias;
    }

    public void setAliasTabelParten(String alias){
        /*
        *   Se seteaza aliasul tabelei de parteneri.
        * */
        this.aliasTabelParten = alias;
    }

    public void setAliasTabelTipDocum(String alias){
        /*
        *   Se seteaza aliasul tabelei care contine tipul documentului.
        * */
        this.aliasTabelTipDocum = alias;
    }

    /**
     * Number and partner name are added only when non-empty, and the partner name is matched as a
     * substring; both date bounds are inclusive and are added every time.
     */
    public String toString(){
        StringBuilder myWhereFiltre = new StringBuilder();
        if (!this.getNumarDocument().isEmpty()) {
            myWhereFiltre.append(" AND " + this.aliasTabelDocum + ".numar = " + Biblio.sqlval(this.getNumarDocument()) + " ");
        }
        if (!this.getDenParten().isEmpty()) {
            myWhereFiltre.append(" AND " + this.aliasTabelParten + ".den_parten LIKE " + Biblio.sqlval("%" + this.getDenParten() + "%") + " ");
        }
        myWhereFiltre.append(" AND " + this.aliasTabelDocum + ".data >= " + Biblio.sqlvalD(new java.sql.Date(this.getMyDin_data().getTime())) + " ");
        myWhereFiltre.append(" AND " + this.aliasTabelDocum + ".data <= " + Biblio.sqlvalD(new java.sql.Date(this.getMyLa_data().getTime())) + " ");
        // An empty type list turns this test off. Otherwise a row matches when its trimmed
        // tip_docum is non-empty and appears inside the list, so the list "FCT,AVZ" accepts a row
        // of type AVZ.
        myWhereFiltre.append(" AND (" + Biblio.sqlval(this.getTipuriDoc().trim()) + " = '' OR (" + this.aliasTabelTipDocum + ".tip_docum != '' AND " + Biblio.sqlval(this.getTipuriDoc().trim()) + " LIKE '%'+LTRIM(RTRIM("+this.aliasTabelTipDocum+".tip_docum))+'%')) ");
        // These two conditions use the fixed alias d, not aliasTabelDocum.
        if(Biblio.daconfig("VIZUALIZARE DOCUMENTE PROPRII").contentEquals("ON"))
            myWhereFiltre.append(" AND d.user_valid = '" + Biblio.getOapplic_iduser() + "' ");
        if(Biblio.daconfig("VIZUALIZARE DOCUMENTE DOAR SUBUNITATE").contentEquals("ON"))
            myWhereFiltre.append(" AND d.id_organiz = '" + Biblio.getOapplic_idOrganiz() + "' ");

        return myWhereFiltre.toString();
    }

    /**
     * Both dates are assigned the same instant directly, so neither clamps against the old range.
     */
    public void resetFiltre(){
        setNumarDocument("");
        // Because one Date object is assigned, both fields share it.
        Date acum = new Date();
        this.myLa_data = acum;
        this.myDin_data = acum;
        setDenParten("");
        setTipuriDoc("");
    }

}
