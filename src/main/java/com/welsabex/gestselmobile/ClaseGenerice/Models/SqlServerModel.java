/*
 * Serializable record of one database connection entry: an id and nume plus server, user,
 * password, database name, instance and adminsl strings, all public fields filled by the
 * constructor.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models;

import java.io.Serializable;

public class SqlServerModel implements Serializable {
    public int id;
    public String nume, sqlserver, user, pass, dbname, instance, adminsl;

    public SqlServerModel(int id, String nume, String sqlserver, String user, String pass, String dbname, String instance, String adminsl) {
        this.id = id;
        this.nume = nume;
        this.sqlserver = sqlserver;
        this.user = user;
        this.pass = pass;
        this.dbname = dbname;
        this.instance = instance;
        this.adminsl = adminsl;
    }
}
