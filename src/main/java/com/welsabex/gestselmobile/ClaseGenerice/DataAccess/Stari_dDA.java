/*
 * Reads and adds rows of gest_stari_d, the list of states recorded for a document identified by
 * nr_intern. getAllDocumStatesOrderedByDate returns those states as four parallel lists keyed by
 * column. insertStare appends a new state with the next nr_stare, the id from
 * Biblio.getOapplic_iduser and the current time. Both methods go through DataAccess with the
 * stored ctx.
 */
package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.GenericDataAccessor;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Stari_dDA  implements GenericDataAccessor
{
    Context ctx;
    /**
     * Formats the slstamp of new states in insertStare.
     */
    DateFormat dbDateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
    public Stari_dDA(final Context ctx)
    {
        this.ctx = ctx;
    }


    // getAllDocumStatesOrderedByDate
    public  Map<String, ArrayList<String>> getAllDocumStatesOrderedByDate(String nr_intern) {

        // Keys must be used exactly as written, including the "s." prefix on three of them. Index
        // i in every list belongs to the same row, and a document with no states gets four empty
        // lists.
        Map<String,ArrayList<String>> stari = new HashMap<>();
        stari.put("s.slstamp", new ArrayList<String>());
        stari.put("s.stare", new ArrayList<String>());
        stari.put("username", new ArrayList<String>());
        stari.put("s.cod_stare", new ArrayList<String>());

        // Rows come back ordered by s.nr_stare. iduser is converted to varchar(3) to compare with
        // s.id_user. The LEFT JOINs keep states with no matching user, whose username is then ''.
        // tabelUser and tabelAccuser must expand to tables aliased u and acc, because the ON
        // clauses use those aliases.
        String selectQuery = "  SELECT COALESCE(s.stare, '') as stare, s.slstamp,  COALESCE(s.cod_stare,'') as cod_stare,  COALESCE(acc.username,'') as username " +
                " FROM  gest_stari_d s LEFT JOIN " + tabelUser + " ON ( convert(varchar(3), u.iduser) = s.id_user AND u.idapplic = 2) " +
                " LEFT JOIN " + tabelAccuser + " ON acc.idacc = u.iduser " +
                " WHERE s.nr_intern = " + Biblio.sqlval(nr_intern) + " ORDER BY s.nr_stare";

         DataAccess dataAccess = new DataAccess(this.ctx);
         DbDataSet result = dataAccess.executeQuery(selectQuery);

        // COALESCE makes stare, cod_stare and username non-null, so trim can be called on them.
        while (result.next()) {

            stari.get("s.slstamp").add(result.getString("slstamp").trim());
            stari.get("s.stare").add(result.getString("stare").trim() );
            stari.get("username").add(result.getString("username").trim());
            stari.get("s.cod_stare").add(result.getString("cod_stare").trim());
        }

        result.close();

        return stari;
    }

    public String insertStare(String nr_intern, String cod_stare, String stare) {

        // The next nr_stare is fetched before the insert, and the same value is both written and
        // returned.
        String urmNrStare = Biblio.urmcodstr_new("nr_stare", "gest_stari_d", 10, ctx );

        // A null or empty stare is filled with the text from gest_starecom for the trimmed
        // cod_stare, so cod_stare must be non-null on this path.
        if( stare == null || stare.isEmpty() ) {
            stare = Biblio.dacSQL("gest_starecom", "stare", "cod_stare = " + Biblio.sqlval(cod_stare.trim()), ctx );
        }

        String insertQuery   =  "INSERT INTO gest_stari_d ( nr_stare, nr_intern, cod_stare, stare, id_user, slstamp ) VALUES (  "
                + Biblio.sqlval( urmNrStare ) +  " , "
                + Biblio.sqlval( nr_intern ) +  ", "
                + Biblio.sqlval( cod_stare ) +  ", "
                + Biblio.sqlval( stare ) +  ", "
                + Biblio.sqlval( Biblio.getOapplic_iduser().toString() ) +  ", "
                + Biblio.sqlval( dbDateFormat.format( new Date() )) +  ") ";

         DataAccess dataAccess = new DataAccess(this.ctx);
         DbDataSet result = dataAccess.executeUpdate(insertQuery);

        result.close();
        // Returns the generated nr_stare so the caller can refer to the new row; the data set's
        // status is not read.
        return urmNrStare;
    }
}
