/*
 * Reads, inserts and updates rows of the gene_tippart table by building SQL text and running it
 * through DataAccess. Result rows become Tippart objects through TippartBuilder. Values go into
 * the SQL in three forms: strings through sqlval, numbers as fixed-scale BigDecimal text, and the
 * boolean PROC_GRUPE as 1 or 0. Each method opens its own DataAccess from the Context given to the
 * constructor, so the calls do not depend on each other or on any order.
 */
package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import static com.welsabex.gestselmobile.Biblio.sqlval;
import static com.welsabex.gestselmobile.Biblio.urmcodstr_new;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.TippartBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tippart;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Gestion data access to Tippart
 */
public class TippartDA {
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    /**
     * Context handed to every DataAccess and to urmcodstr_new; the constructor is the only place
     * it is set.
     */
    Context ctx;

    public TippartDA(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * save a new Tippart in database
     *
     * @param obj The Tippart model
     * @return String cod_tip_p or null if error occured
     */
    public String insertComand(Tippart obj) {
        // A new code for the cod_tip_p column of gene_tippart is requested before the query is
        // built. Its length argument of 5 matches the LEFT(..., 5) cut applied to the same column
        // in the INSERT.
        String _COD_TIP_P = urmcodstr_new("cod_tip_p", "gene_tippart", 5, ctx);
        // The code is stored on the model first, so the INSERT reads the same code back through
        // getCOD_TIP_P and the caller's object carries it. This assignment stays even when the
        // insert fails.
        obj.setCOD_TIP_P(_COD_TIP_P);
        // TIP_PARTEN is rounded half-up to a whole number, so 2.5 becomes 3. PROCENT is rounded
        // half-up to two decimals, so 12.345 becomes 12.35. LEFT trims text to the column widths,
        // so a 35-character name keeps its first 30 characters. PROC_GRUPE true is written as 1.
        String query = "INSERT INTO gene_tippart (TIP_PARTEN,COD_TIP_P,DEN_TIP_P,PROCENT,slstatus,PROC_GRUPE)VALUES( " + obj.getTIP_PARTEN().setScale(0, RoundingMode.HALF_UP) + ", LEFT( " + sqlval(obj.getCOD_TIP_P()) + " , 5), LEFT( " + sqlval(obj.getDEN_TIP_P()) + " , 30)," + obj.getPROCENT().setScale(2, RoundingMode.HALF_UP) + "," + obj.getslstatus() + "," + (obj.getPROC_GRUPE() ? 1 : 0) + ")";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        // The success flag is read before close so the result is released on both the success and
        // the failure path.
        boolean success = result.callSuccessful();
        result.close();
        if (!success)
            return null;
        return _COD_TIP_P;
    }

    /**
     * Get Tippart object from database
     *
     * @param COD_TIP_P The primary key for Tippart table
     * @return Tippart return The Tippart model or null if the query returns nothing
     */
    public Tippart getTippart(String COD_TIP_P) {
        // The key is quoted through sqlval and matched exactly against COD_TIP_P.
        String query = "SELECT  gene_tippart.slid, gene_tippart.TIP_PARTEN, gene_tippart.slstamp, gene_tippart.COD_TIP_P, gene_tippart.DEN_TIP_P, gene_tippart.PROCENT, gene_tippart.slactstamp, gene_tippart.slstatus, gene_tippart.PROC_GRUPE FROM gene_tippart where gene_tippart.COD_TIP_P=" + sqlval(COD_TIP_P);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeQuery(query);

        TippartBuilder builder = new TippartBuilder();
        Tippart obj = null;

        // Each row overwrites obj, so with several matches the last row read is returned, and with
        // no match the method returns null.
        while (result.next()) {
            obj = builder
                    .setslid(result.getInt("slid"))
                    .setTIP_PARTEN(result.getBigDecimal("TIP_PARTEN"))
                    .setslstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slstamp")))
                    .setCOD_TIP_P(result.getString("COD_TIP_P"))
                    .setDEN_TIP_P(result.getString("DEN_TIP_P"))
                    .setPROCENT(result.getBigDecimal("PROCENT"))
                    .setslactstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slactstamp")))
                    .setslstatus(result.getInt("slstatus"))
                    .setPROC_GRUPE(result.getBoolean("PROC_GRUPE"))

                    .createTippart();
        }

        return obj;
    }

    public Tippart getTippartByTipParten(int TIP_PARTEN) {
        // The int is concatenated as plain digits without quoting; the same last-row-wins and
        // null-on-no-row rules as getTippart apply.
        String query = "SELECT  gene_tippart.slid, gene_tippart.TIP_PARTEN, gene_tippart.slstamp, gene_tippart.COD_TIP_P, gene_tippart.DEN_TIP_P, gene_tippart.PROCENT, gene_tippart.slactstamp, gene_tippart.slstatus, gene_tippart.PROC_GRUPE FROM gene_tippart where gene_tippart.TIP_PARTEN=" + TIP_PARTEN;
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeQuery(query);

        TippartBuilder builder = new TippartBuilder();
        Tippart obj = null;

        while (result.next()) {
            obj = builder
                    .setslid(result.getInt("slid"))
                    .setTIP_PARTEN(result.getBigDecimal("TIP_PARTEN"))
                    .setslstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slstamp")))
                    .setCOD_TIP_P(result.getString("COD_TIP_P"))
                    .setDEN_TIP_P(result.getString("DEN_TIP_P"))
                    .setPROCENT(result.getBigDecimal("PROCENT"))
                    .setslactstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slactstamp")))
                    .setslstatus(result.getInt("slstatus"))
                    .setPROC_GRUPE(result.getBoolean("PROC_GRUPE"))

                    .createTippart();
        }

        return obj;
    }

    /**
     * Update Tippart in database
     *
     * @param obj Tippart model
     * @return the same Tippart model
     */
    public Tippart updateTippart(Tippart obj) {
        // Only the columns whose UPD_ flag is set on the model are added, each followed by a
        // comma.
        String query = "UPDATE  gene_tippart SET ";
        if (obj.UPD_TIP_PARTEN)
            query += "TIP_PARTEN=" + obj.getTIP_PARTEN().setScale(0, RoundingMode.HALF_UP) + ",";
        if (obj.UPD_COD_TIP_P)
            query += "COD_TIP_P= LEFT( " + sqlval(obj.getCOD_TIP_P()) + " , 5),";
        if (obj.UPD_DEN_TIP_P)
            query += "DEN_TIP_P= LEFT( " + sqlval(obj.getDEN_TIP_P()) + " , 30),";
        if (obj.UPD_PROCENT)
            query += "PROCENT=" + obj.getPROCENT().setScale(2, RoundingMode.HALF_UP) + ",";
        if (obj.UPD_slstatus)
            query += "slstatus=" + obj.getslstatus() + ",";
        if (obj.UPD_PROC_GRUPE)
            query += "PROC_GRUPE=" + (obj.getPROC_GRUPE() ? 1 : 0) + ",";
        // Drops the comma after the last assignment. With only UPD_PROCENT set and PROCENT 12.345,
        // the text becomes UPDATE  gene_tippart SET PROCENT=12.35 before the WHERE clause is
        // appended.
        query = query.substring(0, query.length() - 1);
        // Rows are matched on the model's COD_TIP_P, cut to 5 characters as on insert.
        query += " where gene_tippart.COD_TIP_P= LEFT( " + sqlval(obj.getCOD_TIP_P()) + " , 5)";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        // The update outcome is not inspected; the same model object is returned either way.
        result.close();
        return obj;
    }
}
