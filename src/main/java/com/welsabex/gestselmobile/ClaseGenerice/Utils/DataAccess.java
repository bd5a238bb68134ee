package com.welsabex.gestselmobile.ClaseGenerice.Utils;

import android.content.Context;
import android.util.Log;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Models.ResultSetWrapper;

import java.sql.Connection;
import java.sql.Statement;

/**
 * Runs SQL text on the shared JDBC connection (Biblio.getpSQLConn) and hands the result back as a
 * DbDataSet. Errors never throw: they are flagged on the wrapper, so callSuccessful() is false and
 * next() reads as an empty result. The statement stays open until the caller's close().
 */
public class DataAccess {
    Context ctx;

    public DataAccess(Context ctx) {
        this.ctx = ctx;
    }

    public DbDataSet executeQuery(String query) {
        ResultSetWrapper rsw = new ResultSetWrapper();
        try {
            Statement stm = daConexiune().createStatement();
            rsw.setStatement(stm);
            rsw.setResultSet(stm.executeQuery(query));
        } catch (Exception e) {
            eroare(rsw, e, query);
        }
        return new DbDataSet(rsw);
    }

    public DbDataSet executeUpdate(String query) {
        ResultSetWrapper rsw = new ResultSetWrapper();
        try {
            Statement stm = daConexiune().createStatement();
            rsw.setStatement(stm);
            rsw.setNumModified(stm.executeUpdate(query));
        } catch (Exception e) {
            eroare(rsw, e, query);
        }
        return new DbDataSet(rsw);
    }

    // conexiunea comuna; se reface cand lipseste sau a fost inchisa
    private Connection daConexiune() throws Exception {
        Connection con = Biblio.getpSQLConn();
        if (con == null || con.isClosed()) {
            con = Biblio.conectareSQL(ctx);
        }
        if (con == null) {
            throw new IllegalStateException("Nu exista conexiune la serverul SQL");
        }
        return con;
    }

    private void eroare(ResultSetWrapper rsw, Exception e, String query) {
        rsw.setErrorsHappened(true);
        rsw.setErrorMessage(e.getMessage() == null ? e.toString() : e.getMessage());
        Log.e("WelsabexError", rsw.getErrorMessage() + "\n" + query);
    }
}
