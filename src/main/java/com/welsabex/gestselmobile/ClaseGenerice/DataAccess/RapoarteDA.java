/*
 * Asks the database for a partner's outstanding balance by running one of four stored procedures:
 * for clients or for suppliers, either as of a date or up to a due date. Each method builds an
 * EXEC call with named parameters, formats dates with dateFormat as year, month and day digits
 * with no separators, runs the call through DataAccess with the stored ctx, and returns the rest
 * column as a BigDecimal. An empty partner code skips the query and yields zero at scale 2.
 */
package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.GenericDataAccessor;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RapoarteDA implements GenericDataAccessor {

    Biblio myBiblio;
    Connection pConSQL = Biblio.getpSQLConn();
    Statement myStmt;
    ResultSet results;
    Context ctx;

    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    SimpleDateFormat formatDataDB = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    /**
     * ctx is set at once, but myBiblio is created in a task posted to the main looper, so it stays
     * null until the main thread runs that task.
     */
    public RapoarteDA(final Context ctx) {
        this.ctx = ctx;
        Handler loHandler = new Handler(Looper.getMainLooper());
        loHandler.post(new Runnable() {
            public void run() {

                myBiblio = new Biblio();
            }
        });
    }

    public BigDecimal da_restante_client_sql(String cod_parten, Date data, String tipd, boolean in_valuta) {
        BigDecimal rest = BigDecimal.ZERO;
        rest = rest.setScale(2, RoundingMode.HALF_UP);
        boolean cu_avize = Biblio.daconfig("RESTANTE PARTENERI CU AVIZE NEFACTURATE").contentEquals("ON");
        // With an empty partner code, no query runs and the caller gets BigDecimal.ZERO at scale
        // 2, which is 0.00.
        if (cod_parten.isEmpty()) {
            return rest;
        }

        // Parameters are passed by name, so their order in the text does not matter, but each name
        // must match the one the procedure declares.
        String query = " EXEC GetRestanteClienti ";
        query +=  " @dataDocum = " + Biblio.sqlval( dateFormat.format(data) );
        query +=  " , @cod_parten = " + Biblio.sqlval( cod_parten );
        query +=  " , @tip_docum =" + Biblio.sqlval( tipd );
        query +=  " , @cu_avize = " + Biblio.sqlval( (cu_avize) ? "1" : "0");
        query += ", @in_valuta = " + Biblio.sqlval( (in_valuta) ? "1" : "0");

        DataAccess dataAccess = new DataAccess(this.ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        // The last row's rest wins, and a null rest is read as "0". If no row comes back, the 0.00
        // set above is kept. A value from tryCastBigDecimal is not rescaled to 2 decimals.
        while(results.next()) {
            rest = Biblio.tryCastBigDecimal(results.getString("rest") == null ? "0" : results.getString("rest"));
        }

        results.close();

        return rest;
    }

    public BigDecimal da_scadente_client_sql(String cod_parten, Date data, Date datas, boolean in_valuta) {
        BigDecimal rest = BigDecimal.ZERO;
        rest = rest.setScale(2, RoundingMode.HALF_UP);
        if (cod_parten.isEmpty()) {
            return rest;
        }
        String   query = " EXEC GetRestanteClientiScadent ";
        query +=  " @dataDocum = " + Biblio.sqlval( dateFormat.format(data) );
        query +=  " , @dataScadenta  = " + Biblio.sqlval( dateFormat.format(datas) );
        query +=  " , @cod_parten  =" + Biblio.sqlval( cod_parten );
        query +=		", @in_valuta = " + Biblio.sqlval( (in_valuta) ? "1" : "0");

        DataAccess dataAccess = new DataAccess(this.ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        while(results.next()) {
            rest = Biblio.tryCastBigDecimal(results.getString("rest") == null ? "0" : results.getString("rest"));
        }

        results.close();

        return rest;
    }

    /**
     * Supplier counterpart of the client balance; it passes only the date, the partner code and
     * the currency flag.
     */
    public BigDecimal da_restante_furnizor_sql(String cod_parten, Date data, boolean in_valuta) {
        BigDecimal rest = BigDecimal.ZERO;
        rest = rest.setScale(2, RoundingMode.HALF_UP);
        if (cod_parten.isEmpty()) {
            return rest;
        }
        String   query = " EXEC GetRestanteFurnizori ";
        query +=  " @dataDocum = " + Biblio.sqlval( dateFormat.format(data) );
        query +=  " , @cod_parten  =" + Biblio.sqlval( cod_parten );
        query +=		", @in_valuta = " + Biblio.sqlval( (in_valuta) ? "1" : "0");

        DataAccess dataAccess = new DataAccess(this.ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        while(results.next()) {
            rest = Biblio.tryCastBigDecimal(results.getString("rest") == null ? "0" : results.getString("rest"));
        }

        results.close();

        return rest;
    }

    /**
     * Supplier counterpart of the due-date query; data and datas are formatted the same way and
     * must both be non-null.
     */
    public BigDecimal da_scadente_furnizor_sql(String cod_parten, Date data, Date datas, boolean in_valuta) {
        BigDecimal rest = BigDecimal.ZERO;
        rest = rest.setScale(2, RoundingMode.HALF_UP);
        if (cod_parten.isEmpty()) {
            return rest;
        }
        String   query = " EXEC GetRestanteFurnizoriScadent ";
        query +=  " @dataDocum = " + Biblio.sqlval( dateFormat.format(data) );
        query +=  " , @dataScadenta  = " + Biblio.sqlval( dateFormat.format(datas) );
        query +=  " , @cod_parten  =" + Biblio.sqlval( cod_parten );
        query +=		", @in_valuta = " + Biblio.sqlval( (in_valuta) ? "1" : "0");

        DataAccess dataAccess = new DataAccess(this.ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        while(results.next()) {
            rest = Biblio.tryCastBigDecimal(results.getString("rest") == null ? "0" : results.getString("rest"));
        }
        results.close();
        return rest;
    }

}
