/*
 * Stores and reads vehicle types in the gest_tip_auto table through SQL text run by DataAccess,
 * using the Context given at construction. Insert takes a fresh code and writes it together with
 * the name and status. Get rebuilds one TipAuto from its code. Update writes the columns flagged
 * with UPD_ and finds the row by the object's current COD_TIP_AU. Each call closes its DbDataSet
 * before returning.
 */
package com.welsabex.gestselmobile.ModulServiceAuto.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Builders.TipAutoBuilder;
import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.TipAuto;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Clasa TipAutoDA - cu, comenzi
 */
public class TipAutoDA {

    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    Context ctx;


    public TipAutoDA(Context ctx) {

        this.ctx = ctx;
    }

    /** comanda de inregistrare in baza de date a unui obiect de tip TipAuto */

    public String insertComand(TipAuto obj) {

        // The new code comes from Biblio.urmcodstr_new for column cod_tip_au of gest_tip_auto, and
        // it is set on the object before the INSERT is built from it.
        String _COD_TIP_AU = Biblio.urmcodstr_new("cod_tip_au", "gest_tip_auto", 5, ctx);

        obj.setCOD_TIP_AU(_COD_TIP_AU);
        // SQL LEFT cuts COD_TIP_AU to 5 characters and DEN_TIP_AU to 40.
        String query = "INSERT INTO gest_tip_auto (COD_TIP_AU,DEN_TIP_AU,slstatus)VALUES(  LEFT( " + Biblio.sqlval(obj.getCOD_TIP_AU()) + " , 5), LEFT( " + Biblio.sqlval(obj.getDEN_TIP_AU()) + " , 40)," + obj.getslstatus() + ")";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        boolean success = result.callSuccessful();
        result.close();


        // Null means the insert failed, while the object still holds the generated code.
        if (!success) {
            return null;
        }
        return _COD_TIP_AU;
    }

    /** comanda de preluare a înregistrârii selectate după cheia primara din baza de date a unui obiect de tip TipAuto */
    public TipAuto getTipAuto(String COD_TIP_AU) {

        String query = "SELECT  gest_tip_auto.slid, gest_tip_auto.COD_TIP_AU, gest_tip_auto.slstamp, gest_tip_auto.DEN_TIP_AU, gest_tip_auto.slactstamp, gest_tip_auto.slstatus FROM gest_tip_auto where gest_tip_auto.COD_TIP_AU=" + Biblio.sqlval(COD_TIP_AU);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeQuery(query);
        TipAutoBuilder builder = new TipAutoBuilder();
        TipAuto obj = null;
        // If no row has that code, null is returned; if several rows have it, the last one read is
        // kept.
        while (result.next()) {
            obj = builder.setslid(result.getInt("slid")).setCOD_TIP_AU(result.getString("COD_TIP_AU")).setslstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slstamp"))).setDEN_TIP_AU(result.getString("DEN_TIP_AU")).setslactstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slactstamp"))).setslstatus(result.getInt("slstatus")).createTipAuto();
        }
        result.close();
        return obj;
    }


    public TipAuto updateTipAuto(TipAuto obj) {


        String query = "UPDATE  gest_tip_auto SET ";
        if (obj.UPD_COD_TIP_AU) {
            query += "COD_TIP_AU= LEFT( " + Biblio.sqlval(obj.getCOD_TIP_AU()) + " , 5),";
        }
        if (obj.UPD_DEN_TIP_AU) {
            query += "DEN_TIP_AU= LEFT( " + Biblio.sqlval(obj.getDEN_TIP_AU()) + " , 40),";
        }
        if (obj.UPD_slstatus) {
            query += "slstatus=" + obj.getslstatus() + ",";
        }
        // Removes the comma after the last flagged column.
        query = query.substring(0, query.length() - 1);
        // The row is found by the code the object holds when the call is made, so the object must
        // carry the code of an existing row.
        query += " where gest_tip_auto.COD_TIP_AU= LEFT( " + Biblio.sqlval(obj.getCOD_TIP_AU()) + " , 5)";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        boolean success = result.callSuccessful();
        result.close();
        if (!success) {
            return null;
        }
        return obj;
    }
}
