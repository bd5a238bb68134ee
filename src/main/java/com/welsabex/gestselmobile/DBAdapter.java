/*
 * Wraps one Android SQLite database: open() fetches a writable handle from the helper chosen by
 * the constructor and keeps it in the shared db field, which the data methods then use, so open()
 * must come before them and close() releases the helper. The normal helper creates tables for
 * servers, user logins, parcels and harvest records; the helper used by the two-argument
 * constructor creates nothing. slcopy rebuilds a table from a DbDataSet by generating CREATE TABLE
 * and batched multi-row INSERT text, with column types from classNameToSqliteType. Static helpers
 * read typed cursor values, dacSQL fetches one value from a generated SELECT, and urmcodstr
 * derives the next zero-padded numeric code from it.
 */
package com.welsabex.gestselmobile;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DBAdapter {
    /**
     * Primary key column of every table here; the server lookups, update and delete match on it.
     */
    public static final String KEY_ID = "id";
    public static final String DATABASE_NAME = "GestMobileDB";
    public static final String TABLE_SQLSERVERS = "sqlservers";
    public static final String TABLE_USERLOGIN = "userlogin";
    public static final String TABLE_PARCELE = "parcele_off";
    public static final String TABLE_RECOLTARI = "recoltar_off";
    /**
     * Both helpers pass this version, so raising it runs onUpgrade; only a step from 3 to 4 keeps
     * existing data.
     */
    public static final int DATABASE_VERSION = 4;
    /**
     * "if not exists" lets onCreate run again from onUpgrade after a 3 to 4 upgrade without
     * failing on tables that are already there.
     */
    public static final String CREATE_SQLSERVERS =
            "create table if not exists " + TABLE_SQLSERVERS + " (id integer primary key autoincrement , " +
                    "nume VARCHAR not null, " +
                    "sqlserver VARCHAR not null, " +
                    "user VARCHAR not null, " +
                    "pass VARCHAR not null, " +
                    "dbname VARCHAR not null, " +
                    "instance VARCHAR not null, " +
                    "adminsl VARCHAR not null) ";

    public static final String CREATE_USERLOGIN =
            "create table if not exists " + TABLE_USERLOGIN + " (id integer primary key autoincrement , " +
                    "iduser VARCHAR not null, " +
                    "idacc VARCHAR not null, " +
                    "user VARCHAR not null, " +
                    "pass VARCHAR not null) ";

    /**
     * data holds the text of Date.toString(), and scan_cod_r and cant_fixa hold booleans as
     * INTEGER values.
     */
    public static final String CREATE_PARCELE_OFFLINE =
            "create table if not exists " + TABLE_PARCELE + " (id integer primary key autoincrement , " +
                    "cod_parcel VARCHAR not null, " +
                    "cod VARCHAR not null, " +
                    "den_parcel VARCHAR not null, " +
                    "data DATE not null, " +
                    "cantitate REAL , " +
                    "scan_cod_r INTEGER , " +
                    "cant_fixa INTEGER , " +
                    "id_organiz VARCHAR , " +
                    "tarif_um REAL ) "
            ;

    /**
     * sincronizat is 0 when a row is inserted and set to 1 by setRecoltareSincronizata.
     */
    public static final String CREATE_RECOLTAR_OFFLINE =
            "create table if not exists " + TABLE_RECOLTARI + " (id integer primary key autoincrement , " +
                    "cod_recolt VARCHAR not null, " +
                    "cod_parcel VARCHAR not null, " +
                    "den_angaj VARCHAR not null, " +
                    "cod VARCHAR not null, " +
                    "cantitate REAL , " +
                    "calitate VARCHAR not null , " +
                    "data_ora DATETIME , " +
                    "id_recip VARCHAR , " +
                    "sincronizat INTEGER ) "
            ;


    public final Context context;

    /**
     * Which helper is used is fixed by the constructor; it decides whether tables get created.
     */
    private SQLiteOpenHelper DBHelper;
    /**
     * Stays null until open() or setRecoltareSincronizata assigns it, so the other data methods
     * fail with a NullPointerException before that.
     */
    private SQLiteDatabase db;

    public DBAdapter(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(ctx);
    }

    /**
     * The flag's value is never read; choosing this overload is what selects TempDatabaseHelper,
     * which opens the same database name without creating any tables.
     */
    public DBAdapter(Context ctx, boolean bTempDB) {
        this.context = ctx;
        DBHelper = new TempDatabaseHelper(ctx);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }


        @Override
        public void onCreate(SQLiteDatabase db) {
            // The first SQLException skips the remaining CREATE statements and is only printed, so
            // onCreate still returns normally.
            try {
                db.execSQL(CREATE_SQLSERVERS);
                db.execSQL(CREATE_USERLOGIN);
                db.execSQL(CREATE_PARCELE_OFFLINE);
                db.execSQL(CREATE_RECOLTAR_OFFLINE);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { //upgrade-ul din versiunea 3 in versiunea 4 pastreaza datele
            // Any version pair other than exactly 3 to 4, for example 2 to 4, drops all five
            // tables, including activari_tmp, before recreating the four.
            if (!((oldVersion == 3) && (newVersion == 4))) { //altfel se sterg toate tabelele
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_SQLSERVERS);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_USERLOGIN);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_PARCELE);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECOLTARI);
                db.execSQL("DROP TABLE IF EXISTS activari_tmp");
            }
            // In the 3 to 4 case existing tables are left untouched, since "create table if not
            // exists" neither alters their columns nor recreates them; only missing tables are
            // added.
            onCreate(db);
        }

    } //DatabaseHelper subclass

    private static class TempDatabaseHelper extends SQLiteOpenHelper {
        TempDatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) { // SE IGNORA tot
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onCreate(db);
        }

    } //TempDatabaseHelper subclass


    //---opens the database---
    public DBAdapter open() throws SQLException {
        // Returning this allows chaining, as in new DBAdapter(ctx).open().
        db = DBHelper.getWritableDatabase();
        return this;
    }


    //---closes the database---
    public void close() {
        // Closes the helper's database; db still refers to that closed handle until open() is
        // called again.
        DBHelper.close();
    }

    //---insert a server---
    public long add_server(String nume, String sqlserver, String user, String pass, String dbname, String instance, String adminsl) {
        ContentValues insVal = new ContentValues();
        insVal.put("nume", nume);
        insVal.put("sqlserver", sqlserver);
        insVal.put("user", user);
        insVal.put("pass", pass);
        insVal.put("dbname", dbname);
        insVal.put("instance", instance);
        insVal.put("adminsl", adminsl);

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        return db.insert(TABLE_SQLSERVERS, null, insVal);
    }

    public boolean del_sqlserver(long id_server) {
        // The id is a long, so the concatenated WHERE holds only a number; true when at least one
        // row was removed.
        return db.delete(TABLE_SQLSERVERS, KEY_ID + "=" + id_server, null) > 0;
    }

    public Cursor getServers() {
        return db.query(TABLE_SQLSERVERS, new String[]{
                        KEY_ID, "nume", "sqlserver", "user", "pass", "dbname", "instance", "adminsl"},
                null, null, null, null, null);
    }

    public Cursor getParcele() {
        return db.query(TABLE_PARCELE, new String[]{
                        KEY_ID,
                        "cod_parcel",
                        "cod",
                        "den_parcel",
                        "data",
                        "cantitate",
                        "scan_cod_r",
                        "cant_fixa",
                        "id_organiz",
                        "tarif_um",},
                null, null, null, null, null);
    }

    /**
     * No order is given, so rows come back in whatever order SQLite returns them.
     */
    public Cursor getRecoltari(String cod_parcel) {
        return db.query(TABLE_RECOLTARI, new String[]{
                        KEY_ID,
                        "cod_recolt",
                        "cod_parcel",
                        "den_angaj",
                        "cod",
                        "cantitate",
                        "calitate",
                        "data_ora",
                        "id_recip",
                        "sincronizat",
                },
                "cod_parcel = " + Biblio.sqlval(cod_parcel), null, null, null, null);
    }

    /**
     * cod fills cod_recolt and cod_product fills the cod column; a null data_ora throws a
     * NullPointerException before anything is inserted.
     */
    public long insertRecoltare(String cod, String den_angaj, String cod_parcel, String cod_product, String cod_recipient, Float cantitate, String calitate, Date data_ora) {
        ContentValues insVal = new ContentValues();
        insVal.put("cod_recolt", cod);
        insVal.put("cod_parcel", cod_parcel);
        insVal.put("den_angaj", den_angaj);
        insVal.put("cod", cod_product);
        insVal.put("cantitate", cantitate);
        insVal.put("calitate", calitate);
        insVal.put("data_ora", data_ora.toString());
        insVal.put("id_recip", cod_recipient);
        // New rows start unsynced.
        insVal.put("sincronizat", 0); //sincronizat = false
        return db.insert(TABLE_RECOLTARI, null, insVal);
    }

    public boolean setRecoltareSincronizata(String id) {
        ContentValues insVal = new ContentValues();
        insVal.put("sincronizat", 1); //sincronizat = true
        // Fetches a handle itself, so this works even when open() was never called, and replaces
        // the shared db.
        db = DBHelper.getWritableDatabase();
        // The id is bound as a parameter; true when at least one row changed.
        return db.update(TABLE_RECOLTARI, insVal, "id = ?", new String[]{id}) > 0;
    }


    public boolean deleteRecoltare(String id) {
        if (db.delete(TABLE_RECOLTARI, "id = ?", new String[]{id}) > 0) return true;
        else return false;
    }

    public boolean deleteParcela(String id) {
        // The value is matched against cod_parcel, not the id column, so every parcel row with
        // that code is removed.
        if (db.delete(TABLE_PARCELE, "cod_parcel =" + Biblio.sqlval(id), null) > 0) return true;
        else return false;
    }

    /**
     * The two booleans are bound as 1 or 0; a null data throws a NullPointerException before the
     * insert.
     */
    public long insertParcela(String cod, String den_parcel, Date data, Float cantitate, boolean scan_cod_r, boolean cant_fixa, String cod_nomencla, String id_organiz, Float tarif_um) {
        ContentValues insVal = new ContentValues();
        insVal.put("cod_parcel", cod);
        insVal.put("cod", cod_nomencla);
        insVal.put("den_parcel", den_parcel);
        insVal.put("data", data.toString());
        insVal.put("cantitate", cantitate);
        insVal.put("scan_cod_r", scan_cod_r);
        insVal.put("cant_fixa", cant_fixa);
        insVal.put("id_organiz", id_organiz);
        insVal.put("tarif_um", tarif_um);
        return db.insert(TABLE_PARCELE, null, insVal);
    }

    /**
     * String.valueOf turns a null argument into the text "null", which is then matched literally.
     */
    public Cursor getParcelaByCod(String cod_parcel) {
        return db.query(TABLE_PARCELE, new String[]{
                        KEY_ID,
                        "cod_parcel",
                        "cod",
                        "den_parcel",
                        "data",
                        "cantitate",
                        "scan_cod_r",
                        "cant_fixa",
                        "id_organiz",
                        "tarif_um",},
                "cod_parcel = ? ", new String[]{String.valueOf(cod_parcel)}, null, null, null);
    }

    /**
     * rowId goes straight into the WHERE; a null rowId gives "id=null", which matches no row.
     */
    public Cursor getServer(Integer rowId) throws SQLException {
        Cursor mCursor = db.query(true, TABLE_SQLSERVERS, new String[]{KEY_ID,
                        "nume", "sqlserver", "user", "pass", "dbname", "instance", "adminsl"}, KEY_ID + "=" + rowId, null,
                null, null, null, null);
        if (mCursor != null) {
            // Positions the cursor on the first row; for an empty result moveToFirst returns false
            // and callers must check the count before reading.
            mCursor.moveToFirst();
        }
        return mCursor;
    }


    //---updates a server---
    public boolean updateServer(Integer rowId, String nume, String sqlserver, String user, String pass, String dbname, String instance, String adminsl) {
        ContentValues insVal = new ContentValues();
        insVal.put("nume", nume);
        insVal.put("sqlserver", sqlserver);
        insVal.put("user", user);
        insVal.put("pass", pass);
        insVal.put("dbname", dbname);
        insVal.put("instance", instance);
        insVal.put("adminsl", adminsl);
        // True when at least one row was updated.
        return db.update(TABLE_SQLSERVERS, insVal, KEY_ID + "=" + rowId, null) > 0;
    }

    /////// ---USERLOGIN & ACC---
    public long add_userlogin(String iduser, String idacc, String user, String pass) {
        ContentValues insVal = new ContentValues();
        insVal.put("iduser", iduser);
        insVal.put("idacc", idacc);
        insVal.put("user", user);
        insVal.put("pass", pass);
        return db.insert(TABLE_USERLOGIN, null, insVal);
    }

    public boolean del_userlogin() {
        // "1=1" matches every row, so all saved logins are deleted; false when the table was
        // already empty.
        return db.delete(TABLE_USERLOGIN, "1=1", null) > 0;
    }

    public Cursor getUserlogins() {
        return db.query(TABLE_USERLOGIN, new String[]{"id", "iduser", "idacc", "user", "pass"}, null, null, null, null, null);
    }

    //---citire tabele temporare---

    public Cursor execSelect(String sql) {
        // Runs caller-built SQL with no bound arguments; the caller must close the returned
        // cursor.
        return db.rawQuery(sql, null);
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    /**
     * Drops and recreates temp_table_name with a leading cm_30 VARCHAR column and one column per
     * DbDataSet entry, then copies every row; the CREATE, the INSERT column list and each VALUES
     * group all iterate the same map, so their column orders match. Closes result and returns the
     * table name.
     */
    public String slcopy(String temp_table_name, DbDataSet result) {

        String create = null, queryInsert = null, valori = null;
        // limitaCalup is the number of rows sent in one INSERT statement.
        int insloop = 0, limitaCalup = 50;

        Map<String, String> columnNamesAndType = result.getColumnNamesAndType(); //initializare

        String stmDropIfExists = "DROP TABLE IF EXISTS " + temp_table_name + ";";
        create = "create table " + temp_table_name + " (cm_30 VARCHAR"; //se va adauga  pe parcurs
        //adaugare coloane si ale lor tipuri
        for (Map.Entry<String, String> entry : columnNamesAndType.entrySet()) {
            //adaugare nume coloana si tip in sqlite
            create += ", " + entry.getKey() + " " + classNameToSqliteType(entry.getValue());
        }
        create += ");";

        db.execSQL(stmDropIfExists);//se sterge tabela daca exista
        db.execSQL(create);

        //dupa ce se genereaza create table incepem sa copiem valorile, mai jos

        queryInsert = "INSERT INTO " + temp_table_name + " (cm_30"; //se va adauga pe parcurs
        for (Map.Entry<String, String> entry : columnNamesAndType.entrySet()) {
            //adaugare nume coloana
            queryInsert += ", " + entry.getKey();
        }
        queryInsert += ") VALUES "; //adaugare valori dupa finalizarea numelui coloanelor

        valori = ""; //intializare

        while (result.next()) {
            // Opens a row group with '' as the empty text value for cm_30.
            valori += "('" + "'"; //el. 1

            for (Map.Entry<String, String> entry : columnNamesAndType.entrySet()) {
                String fieldName = entry.getKey();
                String tip = classNameToSqliteType(entry.getValue());
                if (Boolean.class.getName().contentEquals(tip)) {
                    valori += ", " + ((result.getBoolean(fieldName)) ? "1" : "0");
                } else
                    switch (tip) {
                        // Boolean columns are mapped to INTEGER, so they are read here with
                        // getInt.
                        case "INTEGER":  //int dar si bool rezultat 0 sau 1
                            valori += ", " + result.getInt(fieldName);
                            break;
                        case "NUMERIC":
                            // Covers Long, Byte, Float, Double and BigDecimal; a null BigDecimal
                            // concatenates as the text null and so becomes SQL NULL.
                            valori += ", " + result.getBigDecimal(fieldName);
                            break;
                        case "VARCHAR":  //date si string
                            // Dates and strings: a null becomes an empty string, other values are
                            // trimmed and have single quotes removed before Biblio.sqlval.
                            valori += ", " + Biblio.sqlval(((result.getString(fieldName) == null) ? "" : result.getString(fieldName).trim().replace("'", "")));

                            break;
                        default:
                            // BLOB columns, including byte[] and unmapped types, are always
                            // written as NULL.
                            valori += ", " + "null";
                    }

            }
            // Each group ends with a comma, and Biblio.removeLastChar is applied to it before the
            // statement runs.
            valori += "),";

            ++insloop;
            // For 120 rows, INSERTs run after rows 50 and 100, and the remaining 20 are written
            // after the loop.
            if (insloop % limitaCalup == 0) { //adica odata la 50 inregistrari
                valori = Biblio.removeLastChar(valori);
                db.execSQL(queryInsert + valori);
                valori = ""; //dupa fiecare calup
            }
        }
        // With zero rows valori stays empty, no INSERT runs and the new table is left empty.
        if (!valori.trim().isEmpty()) {
            valori = Biblio.removeLastChar(valori);
            db.execSQL(queryInsert + valori); //restul de sub 50 inregistrari
        }
        // Closes the data set, so the caller must not read from it afterwards.
        result.close();
        return temp_table_name; //returneaza numele tabelei
    }

    /**
     * Reads by column name from the cursor's current row, so the cursor must already sit on a row;
     * the other getCursorValue helpers need the same.
     */
    public static Integer getCursorValueInt(Cursor c, String nume_camp) {
        return c.getInt(c.getColumnIndex(nume_camp));
    }

    public static Double getCursorValueDouble(Cursor c, String nume_camp) {
        return c.getDouble(c.getColumnIndex(nume_camp));
    }

    public static Long getCursorValueLong(Cursor c, String nume_camp) {
        return c.getLong(c.getColumnIndex(nume_camp));
    }

    /**
     * A NULL column becomes "", so callers such as dacSQL can trim the result without a null
     * check.
     */
    public static String getCursorValueString(Cursor c, String nume_camp) {
        String res = c.getString(c.getColumnIndex(nume_camp));
        return (res != null) ? res : "";
    }

    /**
     * Integer, Short, BigInteger and Boolean become INTEGER; Float, Double, BigDecimal, Long and
     * Byte become NUMERIC; strings and the date and time classes become VARCHAR. For example
     * "java.lang.Long" gives NUMERIC.
     */
    public String classNameToSqliteType(String className) { //returneaza un tip echivalent compatibil sqlite, pe baza tipului de clasa Java obtinut

        if (className.contentEquals(Integer.class.getName())) {
            return "INTEGER";
        } else if (className.contentEquals(Short.class.getName())) {
            return "INTEGER";
        } else if (className.contentEquals(BigInteger.class.getName())) {
            return "INTEGER"; //in sqlserver se face tipul de date ca "bigint"
        } else if (className.contentEquals(Float.class.getName())) {
            return "NUMERIC";
        } else if (className.contentEquals(Double.class.getName())) {
            return "NUMERIC";
        } else if (className.contentEquals(BigDecimal.class.getName())) {
            return "NUMERIC";
        } else if (className.contentEquals(Long.class.getName())) {
            return "NUMERIC";
        } else if (className.contentEquals(String.class.getName())) {
            return "VARCHAR";
        } else if (className.contentEquals(Byte.class.getName())) {
            return "NUMERIC";
        } else if (className.contentEquals(Boolean.class.getName())) {
            return "INTEGER";
        } else if (className.contentEquals(java.sql.Date.class.getName())) {
            return "VARCHAR";
        } else if (className.contentEquals(Date.class.getName())) {
            return "VARCHAR";
        } else if (className.contentEquals(Timestamp.class.getName())) {
            return "VARCHAR";
        } else if (className.contentEquals(Time.class.getName())) {
            return "VARCHAR";
        } else if (className.contentEquals(byte[].class.getName())) {
            return "BLOB";
        }

        // Any class name not matched above, byte[] included, is stored as BLOB.
        return "BLOB";
    }


    public List<String> da_lista_coloane(String numeTabela) {
        List<String> listaColoane;
        // Queries all columns only to read their names; the cursor is closed straight away.
        Cursor rtmpcoloane = db.query(numeTabela, null, null, null, null, null, null);
        String[] coloaneArray = rtmpcoloane.getColumnNames();
        rtmpcoloane.close();
        listaColoane = Arrays.asList(coloaneArray);
        // Copied into an ArrayList because Arrays.asList is fixed-size, so callers can add or
        // remove names.
        return new ArrayList<String>(listaColoane);
    }

    public boolean existaColoanaTabelTemporar(String tabelTemporar, String numeColoana) { // select count(*) from pragma_table_info('cw6')  where name='nume'
        String res = dacSQL("pragma_table_info(" + Biblio.sqlval(tabelTemporar) + ")", "COUNT(*)", "name=" + Biblio.sqlval(numeColoana));
        return (Biblio.tryCastInt(res) != 0);
    }

    public boolean existaTabelTemporar(String numeTabel) { // select count(*) from sqlite_master where type='table' AND name='cw6'
        // Same pattern over sqlite_master, restricted to entries of type table.
        String res = dacSQL("sqlite_master", "COUNT(*)", "type='table' AND name=" + Biblio.sqlval(numeTabel));
        return (Biblio.tryCastInt(res) != 0);
    }

    /**
     * Assembles SELECT coloana as resTmp FROM tabela WHERE conditie and returns the first row's
     * value, trimmed; returns null when there is no row, and a failed read is printed before the
     * next row is tried.
     */
    public String dacSQL(String tabela, String coloana, String conditie) {
        String res = null;
        String sql = " SELECT " + coloana + " as resTmp ";
        sql += " FROM " + tabela;
        sql += " WHERE " + conditie;

        Cursor c = execSelect(sql);

        if (c != null) {
            while (c.moveToNext()) {
                try {

                    res = getCursorValueString(c, "resTmp").trim();
                    // Stops after the first value that was read successfully.
                    break;
                } catch (Exception EX) {
                    EX.printStackTrace();
                }
            }
            c.close();
        }

        return res;
    }

    /**
     * With lung_cod 3 and a largest numeric code of 4, the trace is "4", then 5, then padding
     * gives "005", as the inline example shows.
     */
    public String urmcodstr(String myfield, String mytab, int lung_cod) //cod_produs, artic, 5
    {

        //init iau codulcel mai mic
        String myUrmCod = Biblio.padLeft("1", lung_cod, "0");

        try {
            //caut codulcel maxim
            myUrmCod = dacSQL(mytab, "CAST(MAX(CAST(" + myfield + " as int)) as char)", myfield + " GLOB '*[0-9]*'");

            // An empty result means no code exists yet, so the first code generated is 1.
            if (myUrmCod.isEmpty()) myUrmCod = "0";
            int myUrmInt = Integer.parseInt(myUrmCod) + 1;
            myUrmCod = Biblio.padLeft(String.valueOf(myUrmInt), lung_cod, "0");

        } catch (Exception EX) {
            // The exception is printed and the method returns whatever myUrmCod held at that
            // point, for example the unparsed maximum text when parseInt failed.
            EX.printStackTrace();
        }

        return myUrmCod; //ex: "005"
    }


    public static void main(String[] args) {
    }
}
