/*
 * Holds filter settings: a date range, the flags numerar, card and tichet, and an organisation
 * unit, all set by resetFiltre when the object is constructed. The unit code comes from Biblio.
 * When Biblio has no name for it, the name is looked up in gene_organiz through ctx.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;

import java.util.Date;

public class FiltruRlzPos {

    Context ctx = null;
    boolean numerar = false;
    boolean card = false;
    boolean tichet = false;
    Date myDin_data = new Date();
    Date myLa_data = new Date();
    String cod_subunitate = "";
    String den_subunitate = "";

    public FiltruRlzPos(Context ctx){
        // ctx must be assigned before resetFiltre runs, because the name lookup there uses it.
        this.ctx = ctx;
        this.resetFiltre();
    }

    public Date getMyDin_data() {
        return myDin_data;
    }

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

    public boolean isNumerar() {
        return numerar;
    }

    public void setNumerar(boolean numerar) {
        this.numerar = numerar;
    }

    public boolean isCard() {
        return card;
    }

    public void setCard(boolean card) {
        this.card = card;
    }

    public boolean isTichet() {
        return tichet;
    }

    public void setTichet(boolean tichet) {
        this.tichet = tichet;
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

    public void resetFiltre() {
        // The end is set directly and the start then goes through the clamp. A start created a
        // millisecond later is pulled back to the end and shares its Date object.
        this.myLa_data = new Date();
        setMyDin_data(new Date());
        setNumerar(false);
        setCard(false);
        setTichet(false);
        setCod_subunitate(Biblio.getOapplic_idOrganiz());
        String denSubuni = Biblio.getOapplic_denOrganiz();
        // trim needs Biblio to return a non-null name; blank text triggers the database lookup.
        if(denSubuni.trim().isEmpty()){
            denSubuni = Biblio.dacSQL("gene_organiz", "RTRIM(LTRIM(den_organi))", "id_organiz = " + Biblio.sqlval(this.getCod_subunitate()), ctx);
        }
        setDen_subunitate(denSubuni);
    }
}
