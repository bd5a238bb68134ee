/*
 * Collects the optional filters of a stock screen and turns them into an SQL condition fragment
 * through toString, which a caller appends to a query. A filter left null, or a blank name, adds
 * nothing, and resetFiltre returns every filter to that inactive state.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Models;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;

public class FiltruEcranStoc {
    Gestiune gestiune = null;
    TipTub tipTub = null;
    String denumire = "";
    Partener apartinator = null;
    Partener partenerCustodie = null;



    public Gestiune getGestiune() {
        return gestiune;
    }

    public void setGestiune(Gestiune gestiune) {
        this.gestiune = gestiune;
    }

    public TipTub getTipTub() {
        return tipTub;
    }

    public void setTipTub(TipTub tipTub) {
        this.tipTub = tipTub;
    }

    public String getDenumire() {
        return denumire;
    }

    public void setDenumire(String denumire) {
        this.denumire = denumire;
    }

    public Partener getApartinator() {
        return apartinator;
    }

    public void setApartinator(Partener apartinator) {
        this.apartinator = apartinator;
    }

    public Partener getPartenerCustodie() {
        return partenerCustodie;
    }

    public void setPartenerCustodie(Partener partenerCustodie) {
        this.partenerCustodie = partenerCustodie;
    }

    @Override
    public String toString() {
        // The leading 1=1 term keeps the result valid when no filter is set, so it can follow an
        // existing WHERE clause; the surrounding query must define the aliases s, n and g used
        // below.
        String filtruString = " AND 1=1 ";

            if(gestiune != null){
                filtruString += " AND s.cod_gest = " + Biblio.sqlval(gestiune.getCOD_GEST()) + " ";
            }

            if(tipTub != null){
                // Matches stock codes linked to the tube type's code in gest_nome_aso instead of
                // comparing a column of s directly.
                filtruString += " AND s.cod IN (SELECT na.cod FROM gest_nome_aso na WHERE na.cod_asoc = " + Biblio.sqlval(tipTub.getCod()) + ") ";
            }

            if(denumire != null && !denumire.isEmpty()){
                // apostrophes are doubled so the text stays inside the SQL literal
                filtruString += " AND n.denumire LIKE '%" + denumire.trim().replace("'", "''") + "%' ";
            }

            if(apartinator != null) {
                // Compares the text after the first '|' in seriaprod: for 'X1|P7' CHARINDEX gives
                // 3, the substring starts at 4 and yields 'P7'; with no '|' CHARINDEX gives 0 and
                // the whole value is compared.
                filtruString += " AND SUBSTRING(s.seriaprod, CHARINDEX('|', s.seriaprod) + 1, LEN(s.seriaprod)) = " + Biblio.sqlval(apartinator.getCOD_PARTEN()) + " ";
            }

            if(partenerCustodie != null){
                filtruString += " AND g.cod_parten = " + Biblio.sqlval(partenerCustodie.getCOD_PARTEN()) + " ";
            }

        return filtruString;
    }



    public void resetFiltre() {
        setTipTub(null);
        // The name goes back to an empty string, not null; toString treats both as no filter.
        setDenumire("");
        setGestiune(null);
        setApartinator(null);
        setPartenerCustodie(null);
    }
}
