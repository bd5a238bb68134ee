package com.welsabex.gestselmobile.ModulServiceAuto.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Builders.MarcaautBuilder;
import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Marcaaut;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Clasa MarcaautDA - cu, comenzi
 */
public class MarcaautDA {

    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    Context ctx;


    public MarcaautDA(Context ctx) {

        this.ctx = ctx;
    }

    /** comanda de inregistrare in baza de date a unui obiect de tip Marcaaut */

    public String insertComand(Marcaaut obj) {

        // The code is requested with width 5, the same width LEFT(..., 5) applies to COD_MARCA
        // below, so the stored code is not cut.
        String _COD_MARCA = Biblio.urmcodstr_new("cod_marca", "gest_marcaaut", 5, ctx);

        // The object receives the new code before the insert runs, so it keeps that code even when
        // null is returned.
        obj.setCOD_MARCA(_COD_MARCA);
        String query = "INSERT INTO gest_marcaaut (COD_MARCA,DEN_MARCA,slstatus)VALUES(  LEFT( " + Biblio.sqlval(obj.getCOD_MARCA()) + " , 5), LEFT( " + Biblio.sqlval(obj.getDEN_MARCA()) + " , 40)," + obj.getslstatus() + ")";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        // The outcome is read before close(). Null is returned on failure, otherwise the generated
        // code.
        boolean success = result.callSuccessful();
        result.close();


        if (!success) {
            return null;
        }
        obj.COD_MARCA_VECHI = _COD_MARCA;
        return _COD_MARCA;
    }

    /** comanda de preluare a înregistrârii selectate după cheia primara din baza de date a unui obiect de tip Marcaaut */
    public Marcaaut getMarcaaut(String COD_MARCA) {

        String query = "SELECT  gest_marcaaut.COD_MARCA, gest_marcaaut.slid, gest_marcaaut.DEN_MARCA, gest_marcaaut.slstamp, gest_marcaaut.slactstamp, gest_marcaaut.slstatus FROM gest_marcaaut where gest_marcaaut.COD_MARCA=" + Biblio.sqlval(COD_MARCA);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeQuery(query);
        MarcaautBuilder builder = new MarcaautBuilder();
        Marcaaut obj = null;
        // Only the last row read is kept. With no row for this COD_MARCA the result stays null.
        while (result.next()) {
            obj = builder.setCOD_MARCA(result.getString("COD_MARCA")).setslid(result.getInt("slid")).setDEN_MARCA(result.getString("DEN_MARCA")).setslstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slstamp"))).setslactstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slactstamp"))).setslstatus(result.getInt("slstatus")).createMarcaaut();
        }
        result.close();
        return obj;
    }


    public Marcaaut updateMarcaaut(Marcaaut obj) {


        String query = "UPDATE  gest_marcaaut SET ";
        if (obj.UPD_COD_MARCA) {
            query += "COD_MARCA= LEFT( " + Biblio.sqlval(obj.getCOD_MARCA()) + " , 5),";
        }
        if (obj.UPD_DEN_MARCA) {
            query += "DEN_MARCA= LEFT( " + Biblio.sqlval(obj.getDEN_MARCA()) + " , 40),";
        }
        if (obj.UPD_slstatus) {
            query += "slstatus=" + obj.getslstatus() + ",";
        }
        if (!obj.UPD_COD_MARCA && !obj.UPD_DEN_MARCA && !obj.UPD_slstatus) {
            return obj;
        }
        // Drops the comma left after the last assignment, e.g. "slstatus=1," becomes "slstatus=1".
        query = query.substring(0, query.length() - 1);
        // The row is matched by the code it is stored under, so a new COD_MARCA set with
        // UPD_COD_MARCA is written to it. An object built without a code is matched by its current
        // code.
        query += " where gest_marcaaut.COD_MARCA= LEFT( " + Biblio.sqlval(obj.COD_MARCA_VECHI.isEmpty() ? obj.getCOD_MARCA() : obj.COD_MARCA_VECHI) + " , 5)";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        // Null is returned when the update fails, as the insert does.
        boolean success = result.callSuccessful();
        result.close();
        if (!success) {
            return null;
        }
        obj.COD_MARCA_VECHI = obj.getCOD_MARCA();
        return obj;
    }
}
