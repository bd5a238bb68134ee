/*
 * Stores and reads car models in the gest_modelaut table by building SQL text and running it
 * through DataAccess, with the Context given at construction passed to every DataAccess and to
 * code generation. Insert takes a fresh code and writes it into the object and into
 * COD_MODEL_VECHI. Update writes only the columns whose UPD_ flag is set and finds the row through
 * COD_MODEL_VECHI, so an object should come from insert or have that field filled before it is
 * updated. Each call opens its own DataAccess and closes the DbDataSet before returning.
 */
package com.welsabex.gestselmobile.ModulServiceAuto.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Builders.ModelautBuilder;
import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Modelaut;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Clasa ModelautDA - cu, comenzi
 */
public class ModelautDA {

    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    Context ctx;


    public ModelautDA(Context ctx) {

        this.ctx = ctx;
    }

    /** comanda de inregistrare in baza de date a unui obiect de tip Modelaut */

    public String insertComand(Modelaut obj) {

        // The new code comes from Biblio.urmcodstr_new for column cod_model of gest_modelaut; the
        // 5 passed matches the width the query cuts COD_MODEL to.
        String _COD_MODEL = Biblio.urmcodstr_new("cod_model", "gest_modelaut", 5, ctx);

        obj.setCOD_MODEL(_COD_MODEL);
        // Text columns are cut by SQL LEFT to their width (COD_MARCA and COD_MODEL 5, NORME_TIMP
        // 8, DEN_MODEL 100), and numbers are rounded half up, so a KM_REV of 1499.5 is written as
        // 1500 and a TARIF_ORA of 45.678 as 45.68. KM_REV, PER_ITP and TARIF_ORA must be non-null,
        // since setScale is called on each of them.
        String query = "INSERT INTO gest_modelaut (COD_MARCA,NORME_TIMP,KM_REV,PER_ITP,DEN_MODEL,TARIF_ORA,OBSERVATII,COD_MODEL,slstatus)VALUES(  LEFT( " + Biblio.sqlval(obj.getCOD_MARCA()) + " , 5), LEFT( " + Biblio.sqlval(obj.getNORME_TIMP()) + " , 8)," + obj.getKM_REV().setScale(0, RoundingMode.HALF_UP) + "," + obj.getPER_ITP().setScale(0, RoundingMode.HALF_UP) + ", LEFT( " + Biblio.sqlval(obj.getDEN_MODEL()) + " , 100)," + obj.getTARIF_ORA().setScale(2, RoundingMode.HALF_UP) + ", LEFT( " + Biblio.sqlval(obj.getOBSERVATII()) + " , 2147483647), LEFT( " + Biblio.sqlval(obj.getCOD_MODEL()) + " , 5)," + obj.getslstatus() + ")";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        // The outcome is read before close so the result set is released on both the success and
        // the failure path.
        boolean success = result.callSuccessful();
        result.close();


        // On failure the object already holds the new code, but COD_MODEL_VECHI is left as it was.
        if (!success) {
            return null;
        }
        obj.COD_MODEL_VECHI = _COD_MODEL;
        return _COD_MODEL;
    }

    /** comanda de preluare a înregistrârii selectate după cheia primara din baza de date a unui obiect de tip Modelaut */
    public Modelaut getModelaut(String COD_MODEL) {

        String query = "SELECT  gest_modelaut.COD_MARCA, gest_modelaut.NORME_TIMP, gest_modelaut.slid, gest_modelaut.KM_REV, gest_modelaut.PER_ITP, gest_modelaut.DEN_MODEL, gest_modelaut.slstamp, gest_modelaut.TARIF_ORA, gest_modelaut.OBSERVATII, gest_modelaut.COD_MODEL, gest_modelaut.slactstamp, gest_modelaut.slstatus FROM gest_modelaut where gest_modelaut.COD_MODEL=" + Biblio.sqlval(COD_MODEL);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeQuery(query);
        ModelautBuilder builder = new ModelautBuilder();
        Modelaut obj = null;
        // The lookup compares the exact code, with no LEFT cut. If no row matches, null is
        // returned, and if several match, the last one read wins.
        while (result.next()) {
            obj = builder.setCOD_MARCA(result.getString("COD_MARCA")).setNORME_TIMP(result.getString("NORME_TIMP")).setslid(result.getInt("slid")).setKM_REV(result.getBigDecimal("KM_REV")).setPER_ITP(result.getBigDecimal("PER_ITP")).setDEN_MODEL(result.getString("DEN_MODEL")).setslstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slstamp"))).setTARIF_ORA(result.getBigDecimal("TARIF_ORA")).setOBSERVATII(result.getString("OBSERVATII")).setCOD_MODEL(result.getString("COD_MODEL")).setslactstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slactstamp"))).setslstatus(result.getInt("slstatus")).createModelaut();
        }
        result.close();
        return obj;
    }


    public Modelaut updateModelaut(Modelaut obj) {


        String query = "UPDATE  gest_modelaut SET ";
        if (obj.UPD_COD_MARCA) {
            query += "COD_MARCA= LEFT( " + Biblio.sqlval(obj.getCOD_MARCA()) + " , 5),";
        }
        if (obj.UPD_NORME_TIMP) {
            query += "NORME_TIMP= LEFT( " + Biblio.sqlval(obj.getNORME_TIMP()) + " , 8),";
        }
        if (obj.UPD_KM_REV) {
            query += "KM_REV=" + obj.getKM_REV().setScale(0, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_PER_ITP) {
            query += "PER_ITP=" + obj.getPER_ITP().setScale(0, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_DEN_MODEL) {
            query += "DEN_MODEL= LEFT( " + Biblio.sqlval(obj.getDEN_MODEL()) + " , 100),";
        }
        if (obj.UPD_TARIF_ORA) {
            query += "TARIF_ORA=" + obj.getTARIF_ORA().setScale(2, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_OBSERVATII) {
            query += "OBSERVATII= LEFT( " + Biblio.sqlval(obj.getOBSERVATII()) + " , 2147483647),";
        }
        if (obj.UPD_COD_MODEL) {
            query += "COD_MODEL= LEFT( " + Biblio.sqlval(obj.getCOD_MODEL()) + " , 5),";
        }
        if (obj.UPD_slstatus) {
            query += "slstatus=" + obj.getslstatus() + ",";
        }
        // With no UPD_ flag set the query is still bare, so the object is returned as is and the
        // database is not touched.
        if (query.endsWith(" SET ")) {
            return obj;
        }
        // Drops the comma left by the last SET item.
        query = query.substring(0, query.length() - 1);
        // The row is matched by the code it is stored under, so a new COD_MODEL set with
        // UPD_COD_MODEL is written to it. An object built without a code is matched by its current
        // COD_MODEL.
        query += " where gest_modelaut.COD_MODEL= LEFT( " + Biblio.sqlval(obj.COD_MODEL_VECHI.isEmpty() ? obj.getCOD_MODEL() : obj.COD_MODEL_VECHI) + " , 5)";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        // Null is returned when the update fails, as the insert does.
        boolean success = result.callSuccessful();
        result.close();
        if (!success) {
            return null;
        }
        // After success the stored code becomes the current one, so a later update finds the row
        // even if COD_MODEL was changed.
        obj.COD_MODEL_VECHI = obj.getCOD_MODEL();
        return obj;
    }
}
