/*
 * Inserts, reads and updates rows of the gest_um_multi table, keyed by COD_UM, by building SQL
 * strings and running them through DataAccess. Result rows become UmMulti objects through
 * UmMultiBuilder. Besides the single lookup by key, getAllUmMultiByCod collects every row sharing
 * one COD value into a list. Strings are quoted with sqlval and cut with LEFT to widths of 10, 13,
 * 7 and 5 characters, and COEF_UM is written with four decimals.
 */
package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import static com.welsabex.gestselmobile.Biblio.sqlval;
import static com.welsabex.gestselmobile.Biblio.urmcodstr_new;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.UmMultiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.UmMulti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Gestion data access to UmMulti
 */
public class UmMultiDA {
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    Context ctx;

    public UmMultiDA(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * save a new UmMulti in database
     *
     * @param obj The UmMulti model
     * @return String cod_um or null if error occured
     */
    public String insertUmMulti(UmMulti obj) {
        // A new key is requested with length 10, matching the LEFT(..., 10) applied to COD_UM in
        // the INSERT.
        String _COD_UM = urmcodstr_new("cod_um", "gest_um_multi", 10, ctx);
        // The key is set on the model before the query is built, so the inserted and returned
        // codes agree. It stays on the model even if the insert fails.
        obj.setCOD_UM(_COD_UM);
        // COEF_UM rounds half-up to four decimals, so 1.23456 becomes 1.2346. COD_PR_UM, UM and
        // COD are cut to 13, 7 and 5 characters.
        String query = "INSERT INTO gest_um_multi (COD_UM,COD_PR_UM,COEF_UM,UM,COD,slstatus)VALUES(  LEFT( " + sqlval(obj.getCOD_UM()) + " , 10), LEFT( " + sqlval(obj.getCOD_PR_UM()) + " , 13)," + obj.getCOEF_UM().setScale(4, RoundingMode.HALF_UP) + ", LEFT( " + sqlval(obj.getUM()) + " , 7), LEFT( " + sqlval(obj.getCOD()) + " , 5)," + obj.getslstatus() + ")";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        // When the call reports failure, the method returns null instead of the code; the result
        // is closed first on both paths.
        boolean success = result.callSuccessful();
        result.close();
        if (!success)
            return null;
        return _COD_UM;
    }

    /**
     * Get UmMulti object from database
     *
     * @param COD_UM The primary key for UmMulti table
     * @return UmMulti return The UmMulti model or null if the query returns nothing
     */
    public UmMulti getUmMulti(String COD_UM) {
        String query = "SELECT  gest_um_multi.COD_UM, gest_um_multi.slid, gest_um_multi.COD_PR_UM, gest_um_multi.COEF_UM, gest_um_multi.UM, gest_um_multi.slstamp, gest_um_multi.COD, gest_um_multi.slactstamp, gest_um_multi.slstatus FROM gest_um_multi where gest_um_multi.COD_UM=" + sqlval(COD_UM);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeQuery(query);

        UmMultiBuilder builder = new UmMultiBuilder();
        UmMulti obj = null;

        // The last matching row wins, and the method returns null when the key matches nothing.
        while (result.next()) {
            obj = builder
                    .setCOD_UM(result.getString("COD_UM"))
                    .setslid(result.getInt("slid"))
                    .setCOD_PR_UM(result.getString("COD_PR_UM"))
                    .setCOEF_UM(result.getBigDecimal("COEF_UM"))
                    .setUM(result.getString("UM"))
                    .setslstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slstamp")))
                    .setCOD(result.getString("COD"))
                    .setslactstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slactstamp")))
                    .setslstatus(result.getInt("slstatus"))

                    .createUmMulti();
        }

        return obj;
    }

    public List<UmMulti> getAllUmMultiByCod(String cod) {
        // The list starts empty and is returned empty, never null, when no row has this COD.
        List<UmMulti> lst_um_multi = new ArrayList<>();
        // Filters on the cod column with the value quoted by sqlval; rows keep the order in which
        // the query returns them.
        String query = "SELECT  gest_um_multi.COD_UM, gest_um_multi.slid, gest_um_multi.COD_PR_UM, gest_um_multi.COEF_UM, gest_um_multi.UM, gest_um_multi.slstamp, gest_um_multi.COD, gest_um_multi.slactstamp, gest_um_multi.slstatus FROM gest_um_multi where gest_um_multi.cod=" + sqlval(cod);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeQuery(query);

        UmMultiBuilder builder = new UmMultiBuilder();
        // One builder serves all rows, and each of its nine setters is called again for every row
        // before createUmMulti.
        while (result.next()) {
            UmMulti obj = builder
                    .setCOD_UM(result.getString("COD_UM"))
                    .setslid(result.getInt("slid"))
                    .setCOD_PR_UM(result.getString("COD_PR_UM"))
                    .setCOEF_UM(result.getBigDecimal("COEF_UM"))
                    .setUM(result.getString("UM"))
                    .setslstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slstamp")))
                    .setCOD(result.getString("COD"))
                    .setslactstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slactstamp")))
                    .setslstatus(result.getInt("slstatus"))

                    .createUmMulti();
            lst_um_multi.add(obj);
        }

        return lst_um_multi;
    }

    /**
     * Update UmMulti in database
     *
     * @param obj UmMulti model
     * @return the same UmMulti model
     */
    public UmMulti updateUmMulti(UmMulti obj) {
        String query = "UPDATE  gest_um_multi SET ";
        // Each flagged column adds an assignment plus a comma, and unflagged columns keep their
        // stored values.
        if (obj.UPD_COD_UM)
            query += "COD_UM= LEFT( " + sqlval(obj.getCOD_UM()) + " , 10),";
        if (obj.UPD_COD_PR_UM)
            query += "COD_PR_UM= LEFT( " + sqlval(obj.getCOD_PR_UM()) + " , 13),";
        if (obj.UPD_COEF_UM)
            query += "COEF_UM=" + obj.getCOEF_UM().setScale(4, RoundingMode.HALF_UP) + ",";
        if (obj.UPD_UM)
            query += "UM= LEFT( " + sqlval(obj.getUM()) + " , 7),";
        if (obj.UPD_COD)
            query += "COD= LEFT( " + sqlval(obj.getCOD()) + " , 5),";
        if (obj.UPD_slstatus)
            query += "slstatus=" + obj.getslstatus() + ",";
        // Removes the trailing comma. With only UPD_UM set, the text becomes UPDATE  gest_um_multi
        // SET UM= LEFT( ... , 7) before the WHERE clause is appended.
        query = query.substring(0, query.length() - 1);
        // Rows are matched on the model's COD_UM cut to 10 characters, the same width used on
        // insert.
        query += " where gest_um_multi.COD_UM= LEFT( " + sqlval(obj.getCOD_UM()) + " , 10)";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        // The outcome of the update is not checked, and the same model object is returned.
        result.close();
        return obj;
    }
}
