package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.LoturiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Loturi;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * LoturiDA - Data Access class for product batches
 * Handles all database operations related to the loturi table
 */
public class LoturiDA {

    // For date formatting to database format
    DateFormat dbDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    // For simple date formatting
    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    Context ctx;

    /**
     * Constructor
     * @param ctx Application context
     */
    public LoturiDA(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Insert a new lot into the database
     * @param loturi The lot object to insert
     * @return true if insertion was successful, false otherwise
     */
    public boolean insertLoturi(Loturi loturi) {
        // SQL query - text values are formatted with Biblio.sqlval
        String query = "INSERT INTO gest_loturi ( SERIAPROD  , DETALII , OBSLOT , USER_FINAL  , USER_VALID  , slstatus  )" +
                "  VALUES  (  LEFT(" + Biblio.sqlval(loturi.getSERIAPROD()) + ", 30)  , LEFT(" + Biblio.sqlval(loturi.getDETALII()) + ", 50)  , " + Biblio.sqlval(loturi.getOBSLOT()) +
                "  , " + loturi.getUSER_FINAL() + "  , " + loturi.getUSER_VALID() + "  , " + loturi.getslstatus() + ")";

        // Execute insert
        DataAccess dataAccess = new DataAccess(ctx);
        // LEFT cuts SERIAPROD to 30 and DETALII to 50 characters inside SQL, so a 35-character
        // serial is stored as its first 30. OBSLOT is stored whole. USER_FINAL, USER_VALID and
        // slstatus are concatenated as they are, without sqlval.
        DbDataSet result = dataAccess.executeUpdate(query);
        // The flag is read here because the data set is closed on the next line.
        boolean success = result.callSuccessful();
        result.close();

        if (!success) {
            return false;
        }
        return true;
    }


    /**
     * Update an existing lot in the database
     * Only updates fields that have been marked for update (UPD_FIELD = true)
     * @param loturi The lot object with updated values
     * @return The updated lot object, or null if the update failed
     */
    public Loturi updateLoturi(Loturi loturi) {
        // SQL Query - builds query with fields available for update
        String query = " UPDATE gest_loturi SET ";

        // Primary key field - always included
        query += " SERIAPROD = LEFT(" + Biblio.sqlval(loturi.getSERIAPROD()) + ", 30) ";

        // Add only fields that are marked for update
        if (loturi.UPD_DETALII) {
            // SERIAPROD is always set first, so each optional piece can open with a comma without
            // leaving a dangling one.
            query += " ,DETALII = LEFT(" + Biblio.sqlval(loturi.getDETALII()) + ", 50) ";
        }
        if (loturi.UPD_OBSLOT) {
            query += " ,OBSLOT = " + Biblio.sqlval(loturi.getOBSLOT());
        }
        if (loturi.UPD_slstatus) {
            query += " ,slstatus = " + loturi.getslstatus();
        }

        // Where clause - always on primary key
        query += " WHERE SERIAPROD = LEFT(" + Biblio.sqlval(loturi.getSERIAPROD()) + ", 30)";

        // Execute update
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        // The outcome is read before the data set is closed; null is returned on failure.
        boolean success = result.callSuccessful();
        result.close();

        return success ? loturi : null;
    }

    /**
     * Get a lot from database by its serial number (primary key)
     * @param seriaprod The serial number of the lot to retrieve
     * @return The lot object with all fields populated, or null if not found
     */
    public Loturi getLotBySeriaprod(String seriaprod) {

        String tabelSelect = "gest_loturi";

        // SQL query - retrieves all fields from the lots table for a specific serial number
        String query = "SELECT seriaprod ,detalii ,obslot ,user_final  ,user_valid  ,slstatus  ,slactstamp" +
                " ,slstamp ,slid FROM " + tabelSelect +
                " WHERE seriaprod = LEFT(" + Biblio.sqlval(seriaprod) + ", 30)";

        // Execute query
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);

        // Build lot object from query results
        LoturiBuilder builder = new LoturiBuilder();

        // The last row read is returned
        Loturi loturi = null;
        // The builder is reused across rows and every field is set on each one, so nothing carries
        // over. The last row read is returned, and null when no lot matches.
        while (results.next()) {
            loturi = builder.set_slstamp(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                    .set_slactstamp(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                    .set_slid(results.getInt("slid"))
                    .set_USER_FINAL(results.getBigDecimal("user_final"))
                    .set_USER_VALID(results.getBigDecimal("user_valid"))
                    .set_slstatus(results.getInt("slstatus"))
                    .set_SERIAPROD(results.getString("seriaprod"))
                    .set_DETALII(results.getString("detalii"))
                    .set_OBSLOT(results.getString("obslot"))
                    .createLoturi();

        }
        results.close();
        return loturi;
    }


}
