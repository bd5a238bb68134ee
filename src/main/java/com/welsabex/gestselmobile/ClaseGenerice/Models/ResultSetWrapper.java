/*
 * Bundles a JDBC ResultSet with the Statement that produced it, an update count, and an error flag
 * and message, so one return value can carry rows, a modification count or a failure. Under JDBC,
 * closing a Statement also closes its current ResultSet, so keeping both here lets the holder
 * release them together.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models;

import java.sql.ResultSet;
import java.sql.Statement;

public class ResultSetWrapper {
    /**
     * numModified stays 0 unless passed to the three-argument constructor or to setNumModified.
     */
    int numModified = 0;
    boolean errors = false;
    String errorMessage = "";
    ResultSet rs;
    Statement stm;


    public ResultSetWrapper() {
        this.rs = rs;
        this.stm = stm;
    }

    public ResultSetWrapper(ResultSet rs, Statement stm) {
        this.rs = rs;
        this.stm = stm;
    }
    public ResultSetWrapper(ResultSet rs, Statement stm, int numModified) {
        this.rs = rs;
        this.stm = stm;
        this.numModified = numModified;
    }

    public boolean errorsHappened() {
        return errors;
    }

    public void setErrorsHappened(boolean errors) {
        this.errors = errors;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ResultSet getResultSet() {
        return rs;
    }

    public void setResultSet(ResultSet rs) {
        this.rs = rs;
    }

    public Statement getStatement() {
        return stm;
    }

    public void setStatement(Statement stm) {
        this.stm = stm;
    }

    public int getNumModified() {
        return numModified;
    }

    public void setNumModified(int numModified) {
        this.numModified = numModified;
    }
}
