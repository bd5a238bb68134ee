/*
 * Reads cost centres from gest_centre_c and maps each row into a CentruCost through a
 * CentruCostBuilder. Every method builds its SQL text, runs it through a DataAccess created from
 * the stored Context, walks the DbDataSet and closes it, returning either one centre or a list.
 * The lookups cover a centre code, the beneficiary centre of a document, every centre, and the
 * centres linked to a management code with an optional name search. The row-to-object mapping is
 * repeated in each method, so a new column must be added to every copy.
 */
package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.CentruCostBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.CentruCost;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CentruCostDA {
    Biblio myBiblio = new Biblio();
    Connection pConSQL = myBiblio.getpSQLConn();
    Statement myStmt;
    ResultSet results;
    Context ctx;
    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    DateFormat dbDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

    /**
     * The Context is kept only to create a DataAccess for each query and for the Biblio.dacSQL
     * lookup.
     */
    public CentruCostDA(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Returns the centre whose cod_cc equals the given code, or null when no row matches.
     */
    public CentruCost getCentruCostByCod(String cod_cc){
        String query = "" +
                "SELECT inactiv, cod_extern, cod_cc, den_cc, cod_caen, " +
                "slstamp, slactstamp, slstatus, slid  " +
                "FROM gest_centre_c  " +
                "WHERE cod_cc = "+Biblio.sqlval(cod_cc);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        CentruCostBuilder ccb = new CentruCostBuilder();
        CentruCost centruCost = null;
        // The same builder is reused for every row; each setter is called again per row, so no
        // value carries over from a previous row.
        while(results.next()){
            centruCost = ccb.setInactiv(results.getBoolean("inactiv"))
                    .setCodExtern(results.getString("cod_extern"))
                    .setCodCC(results.getString("cod_cc"))
                    .setDenCC(results.getString("den_cc"))
                    .setCodCAEN(results.getString("cod_caen"))
                    .setSlstamp(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                    .setSlactstamp(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                    .setSlstatus(results.getInt("slstatus"))
                    .setSlid(results.getInt("slid"))
                    .createCentruCost();
        }
        results.close();
        return centruCost;
    }

    /**
     * Returns the beneficiary cost centre of the document with the given internal number, taking
     * cod_cc_ben from the first gest_docum row found by TOP 1.
     */
    public CentruCost getCentruCostBeneficiarByNrIntern(String nrIntern){
        String query = "" +
                "SELECT inactiv, cod_extern, cod_cc, den_cc, cod_caen, " +
                "slstamp, slactstamp, slstatus, slid  " +
                "FROM gest_centre_c  " +
                "WHERE cod_cc = ( SELECT TOP 1 cod_cc_ben FROM gest_docum WHERE nr_intern = "+Biblio.sqlval(nrIntern)+" )";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        CentruCostBuilder ccb = new CentruCostBuilder();
        CentruCost centruCost = null;
        while(results.next()){
            centruCost = ccb.setInactiv(results.getBoolean("inactiv"))
                    .setCodExtern(results.getString("cod_extern"))
                    .setCodCC(results.getString("cod_cc"))
                    .setDenCC(results.getString("den_cc"))
                    .setCodCAEN(results.getString("cod_caen"))
                    .setSlstamp(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                    .setSlactstamp(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                    .setSlstatus(results.getInt("slstatus"))
                    .setSlid(results.getInt("slid"))
                    .createCentruCost();
        }
        results.close();
        return centruCost;
    }

    /**
     * Returns every row of gest_centre_c in whatever order the database gives, or an empty list
     * when the table is empty.
     */
    public ArrayList<CentruCost> getAllCentreCost(){
        ArrayList<CentruCost> centreCost = new ArrayList<>();
        String query = "" +
                "SELECT inactiv, cod_extern, cod_cc, den_cc, cod_caen, " +
                "slstamp, slactstamp, slstatus, slid  " +
                "FROM gest_centre_c ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        CentruCostBuilder ccb = new CentruCostBuilder();
        while(results.next()){
            CentruCost centruCost = ccb.setInactiv(results.getBoolean("inactiv"))
                    .setCodExtern(results.getString("cod_extern"))
                    .setCodCC(results.getString("cod_cc"))
                    .setDenCC(results.getString("den_cc"))
                    .setCodCAEN(results.getString("cod_caen"))
                    .setSlstamp(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                    .setSlactstamp(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                    .setSlstatus(results.getInt("slstatus"))
                    .setSlid(results.getInt("slid"))
                    .createCentruCost();
            centreCost.add(centruCost);
        }
        results.close();
        return centreCost;
    }

    /**
     * Returns the centres available to a management code, sorted by den_cc, optionally narrowed by
     * a name search.
     */
    public ArrayList<CentruCost> getAllCentreCostByCodGest(String codGest, String... searchCentru){
        ArrayList<CentruCost> centreCost = new ArrayList<>();

        // Only the first vararg is used as the search text; calling with no extra argument, or
        // with an empty string, applies no name filter.
        String ccSearch = "";
        if(searchCentru.length > 0){
            ccSearch = searchCentru[0];
        }
        String cdSearch = "";
        // For a search of Depozit the clause becomes " AND den_cc LIKE '%Depozit%' ", matching any
        // name that contains the text.
        if(!ccSearch.isEmpty()){
            // apostrofurile se dubleaza ca textul cautat sa ramana literal in SQL
            cdSearch = " AND den_cc LIKE '%"+ccSearch.replace("'", "''")+"%' ";
        }


        // Checks whether gest_gest_cc holds at least one link for this management code; the result
        // string decides which of the two queries runs.
        String centreAsoc = Biblio.dacSQL("gest_gest_cc", "TOP 1 cod_gest", "cod_gest="+Biblio.sqlval(codGest), ctx);
        CentruCostBuilder ccb = new CentruCostBuilder();
        // With no links recorded the code is not limited at all, and every centre matching the
        // search is returned.
        if(centreAsoc.isEmpty()){
            String query = "" +
                    "SELECT " +
                    " c.inactiv, " +
                    " c.cod_extern, " +
                    " c.cod_cc, " +
                    " c.den_cc, " +
                    " c.cod_caen, " +
                    " c.slstamp, " +
                    " c.slactstamp, " +
                    " c.slstatus, " +
                    " c.slid " +
                    " FROM gest_centre_c c " +
                    " WHERE 1=1 "+
                    cdSearch +
                    " ORDER BY c.den_cc ";
            DataAccess dataAccess = new DataAccess(ctx);
            DbDataSet results = dataAccess.executeQuery(query);
            while(results.next()){
                CentruCost centruCost = ccb.setInactiv(results.getBoolean("inactiv"))
                        .setCodExtern(results.getString("cod_extern"))
                        .setCodCC(results.getString("cod_cc"))
                        .setDenCC(results.getString("den_cc"))
                        .setCodCAEN(results.getString("cod_caen"))
                        .setSlstamp(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                        .setSlactstamp(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                        .setSlstatus(results.getInt("slstatus"))
                        .setSlid(results.getInt("slid"))
                        .createCentruCost();
                centreCost.add(centruCost);
            }
            results.close();
        }
        else{
            String query = "" +
                    "SELECT " +
                    " c.inactiv, " +
                    " c.cod_extern, " +
                    " c.cod_cc, " +
                    " c.den_cc, " +
                    " c.cod_caen, " +
                    " c.slstamp, " +
                    " c.slactstamp, " +
                    " c.slstatus, " +
                    " c.slid " +
                    " FROM gest_centre_c c " +
                    " WHERE cod_cc IN (SELECT DISTINCT(cod_cc) FROM gest_gest_cc WHERE cod_gest = "+Biblio.sqlval(codGest)+") " +
                    cdSearch +
                    " ORDER BY c.den_cc ";
            DataAccess dataAccess = new DataAccess(ctx);
            DbDataSet results = dataAccess.executeQuery(query);
            while(results.next()){
                CentruCost centruCost = ccb.setInactiv(results.getBoolean("inactiv"))
                        .setCodExtern(results.getString("cod_extern"))
                        .setCodCC(results.getString("cod_cc"))
                        .setDenCC(results.getString("den_cc"))
                        .setCodCAEN(results.getString("cod_caen"))
                        .setSlstamp(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                        .setSlactstamp(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                        .setSlstatus(results.getInt("slstatus"))
                        .setSlid(results.getInt("slid"))
                        .createCentruCost();
                centreCost.add(centruCost);
            }
            results.close();
        }
        // An empty list comes back when no centre passes the filters.
        return centreCost;
    }
}
