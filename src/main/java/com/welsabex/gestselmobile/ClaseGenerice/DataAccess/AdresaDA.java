/*
 * Loads one address row from gene_adrese by its address code and maps it into an Adresa. The query
 * text puts the code through Biblio.sqlval, runs through a DataAccess built from the stored
 * Context, and the returned DbDataSet is read to the end and closed before the result is handed
 * back.
 */
package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Adresa;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.AdresaBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class AdresaDA {
    Biblio myBiblio = new Biblio();
    Connection pConSQL = myBiblio.getpSQLConn();
    Statement myStmt;
    ResultSet results;
    Context ctx;
    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    DateFormat dbDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

    /**
     * In this class the Context is used only to build a DataAccess for each query.
     */
    public AdresaDA(Context ctx) {
        this.ctx = ctx;
    }

    public Adresa getAdresaByCodAdresa(String cod_adresa){
        String query = "" +
                "SELECT telefon, cod_parten, localitate, cod_judet, adresa, " +
                "cod_postal, observatii, den_punct, cod_adresa, slstamp, " +
                "slactstamp, slstatus, slid, lat, long  " +
                "FROM gene_adrese  " +
                "WHERE cod_adresa = "+Biblio.sqlval(cod_adresa);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        AdresaBuilder ab = new AdresaBuilder();
        Adresa adresa = null;
        // Each row read replaces adresa, so when several rows share the code the last one wins,
        // and when none match the method returns null.
        while(results.next()){
            // The two timestamp columns arrive as text and are turned into dates by
            // Biblio.dataDBtoJavaSqlDate, while lat and long stay strings as read.
            adresa = ab.setTELEFON_(results.getString("telefon"))
                    .setCOD_PARTEN_(results.getString("cod_parten"))
                    .setLOCALITATE_(results.getString("localitate"))
                    .setCOD_JUDET_(results.getString("cod_judet"))
                    .setADRESA_(results.getString("adresa"))
                    .setCOD_POSTAL_(results.getString("cod_postal"))
                    .setOBSERVATII_(results.getString("observatii"))
                    .setDEN_PUNCT_(results.getString("den_punct"))
                    .setCOD_ADRESA_(results.getString("cod_adresa"))
                    .setLAT_(results.getString("lat"))
                    .setLONG_(results.getString("long"))
                    .setSlstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                    .setSlactstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                    .setSlstatus_(results.getInt("slstatus"))
                    .setSlid_(results.getInt("slid"))
                    .createAdresa();
        }
        // The data set is closed only after the loop, so a failure while mapping a row skips this
        // close.
        results.close();
        return adresa;
    }
}
