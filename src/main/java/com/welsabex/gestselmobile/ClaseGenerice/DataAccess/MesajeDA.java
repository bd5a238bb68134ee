package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.MesajeBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Mesaje;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Data access for messages in gene_mesaje. It covers insert with a generated code, read by code,
 * and an update of flagged fields only.
 */
public class MesajeDA {

    // For date formatting to database format
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    Context ctx;

    /**
     * Constructor
     * @param ctx Application context
     */
    public MesajeDA(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Insert a new message into the database
     * @param obj The message object to insert
     * @return The generated message code if successful, null otherwise
     */
    public String insertComand(Mesaje obj) {
        // Generate a new message code using the standard code generation method
        String codMsg = Biblio.urmcodstr_new("cod_msg", "gene_mesaje", 5, ctx);
        // The code is written into obj before the insert, so obj keeps it even when the insert
        // fails and null is returned.
        obj.setCOD_MSG(codMsg);

        // SQL query - text values are formatted with Biblio.sqlval
        String query = "INSERT INTO gene_mesaje (COD_MSG,UFROM,UTO,DATA,SUBIECT,MESAJ,CITIT,slstatus)" +
                "VALUES(  LEFT( " + Biblio.sqlval(obj.getCOD_MSG()) + " , 10)," +
                obj.getUFROM() + "," + obj.getUTO() + "," +
                Biblio.sqlval(dateFormat.format(obj.getDATA())) + ", LEFT( " +
                Biblio.sqlval(obj.getSUBIECT()) + " , 200), LEFT( " +
                Biblio.sqlval(obj.getMESAJ()) + " , 2147483647)," +
                (obj.getCITIT() ? 1 : 0) + "," +   // Boolean to int conversion
                obj.getslstatus() + ")";

        // Execute insert
        DataAccess dataAccess = new DataAccess(ctx);
        // COD_MSG is cut to 10 characters and SUBIECT to 200. The MESAJ limit is
        // Integer.MAX_VALUE, which in practice leaves any text whole. DATA uses the 24-hour HH
        // pattern, so 14:05 is sent as 14:05:00. CITIT goes in as 1 or 0.
        DbDataSet result = dataAccess.executeUpdate(query);
        boolean success = result.callSuccessful();
        result.close();

        if (!success) {
            return null;
        }
        return codMsg;
    }

    /**
     * Retrieve a message by its code
     * @param cod_msg The message code
     * @return The message object if found, null otherwise
     */
    public Mesaje getMesaje(String cod_msg) {
        String query = "SELECT  gene_mesaje.COD_MSG, gene_mesaje.UFROM, gene_mesaje.UTO, gene_mesaje.slid" +
                ", gene_mesaje.DATA, gene_mesaje.SUBIECT, gene_mesaje.slstamp, gene_mesaje.MESAJ, gene_mesaje.CITIT" +
                ", gene_mesaje.slactstamp, gene_mesaje.slstatus FROM gene_mesaje where gene_mesaje.cod_msg=" + Biblio.sqlval(cod_msg);

        // Execute query
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeQuery(query);

        // Build message object from results
        MesajeBuilder builder = new MesajeBuilder();
        Mesaje obj = null;

        // Each row rebuilds obj from the same builder with every field set, so the last row wins.
        // obj stays null when no message has this code.
        while (result.next()) {
            obj = builder
                    .setCOD_MSG(result.getString("COD_MSG"))
                    .setUFROM(result.getInt("UFROM"))
                    .setUTO(result.getInt("UTO"))
                    .setslid(result.getInt("slid"))
                    .setDATA(Biblio.dataDBtoJavaSqlDate(result.getString("DATA")))
                    .setSUBIECT(result.getString("SUBIECT"))
                    .setslstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slstamp")))
                    .setMESAJ(result.getString("MESAJ"))
                    .setCITIT(result.getBoolean("CITIT"))
                    .setslactstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slactstamp")))
                    .setslstatus(result.getInt("slstatus"))
                    .createMesaje();
        }
        result.close();

        return obj;
    }

    /**
     * Update an existing message in the database
     * Only updates fields that have been marked for update
     * @param obj The message object with updated values
     * @return The updated message object, null if the update fails
     */
    public Mesaje updateMesaje(Mesaje obj) {
        // SQL Query - builds query with fields available for update
        String query = "UPDATE  gene_mesaje SET ";

        // Primary key field - always included
        query += "COD_MSG= LEFT( " + Biblio.sqlval(obj.getCOD_MSG()) + " , 10)," ;
        
        // Add only fields that are marked for update
        if (obj.UPD_UFROM) {
            // Every SET piece ends with a comma, and the last comma is stripped after the
            // conditions. COD_MSG is always written first, so at least one piece exists and the
            // strip only ever removes a comma.
            query += "UFROM=" + obj.getUFROM() + "," ;
        }
        if (obj.UPD_UTO) {
            query += "UTO=" + obj.getUTO() + "," ;
        }
        if (obj.UPD_DATA) {
            query += "DATA=" + Biblio.sqlval(dateFormat.format(obj.getDATA()))  + "," ;
        }
        if (obj.UPD_SUBIECT) {
            query += "SUBIECT= LEFT( " + Biblio.sqlval(obj.getSUBIECT()) + " , 200)," ;
        }
        if (obj.UPD_MESAJ) {
            query += "MESAJ= LEFT( " + Biblio.sqlval(obj.getMESAJ()) + " , 2147483647)," ;
        }
        if (obj.UPD_CITIT) {
            query += "CITIT=" + (obj.getCITIT() ? 1 : 0 ) + "," ;
        }
        if (obj.UPD_slstatus) {
            query += "slstatus=" + obj.getslstatus() + "," ;
        }

        // Remove trailing comma
        query = query.substring(0, query.length() -1);
        
        // Where clause - always on primary key
        query += " where gene_mesaje.cod_msg= " + Biblio.sqlval(obj.getCOD_MSG()) ;

        // Execute update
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
