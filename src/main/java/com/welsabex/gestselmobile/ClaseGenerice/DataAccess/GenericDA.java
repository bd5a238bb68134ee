/*
 * Reads and writes warehouse documents, their positions, stock, products, partners, notifications,
 * attached files and session rows by building SQL text and running it against the application
 * database. Most methods pass a query to a new DataAccess(ctx) and close the DbDataSet it returns.
 * Others use the JDBC connection in pConSQL, or the one from Biblio.getpSQLConn(), directly,
 * usually after checkConnection has probed it and reopened it if needed. The JDBC methods share
 * the fields pConSQL, myStmt and results, and the constructor has myBiblio created later on the
 * main thread. Several methods build on others: ins_ambalaj_sgr uses getDateTipDocument, and
 * appendJurnalDocument uses getUseriImplicatiDocument.
 */
package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocuactiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocumBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.MesajeBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.TipdocuBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Mesaje;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tippart;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DateProjImobiliar;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Models.StocDefalcat;
import com.welsabex.gestselmobile.ClaseGenerice.Notifications.NotificationsCenter;
import com.welsabex.gestselmobile.ClaseGenerice.Notifications.Sender;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.GenericDataAccessor;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.Zipper;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements GenericDataAccessor with one instance per Context. myStmt and results are instance
 * fields rather than locals, so every method that assigns them replaces what an earlier call left
 * there.
 */
public class GenericDA implements GenericDataAccessor {

    /**
     * Captured from Biblio's static connection when the object is built. checkConnection may later
     * replace it with a freshly opened connection. Some methods read Biblio.getpSQLConn() instead,
     * so the two can differ after a reconnect made elsewhere.
     */
    Connection pConSQL = Biblio.getpSQLConn();
    /**
     * Stays null until the Runnable posted by the constructor runs on the main looper.
     * checkConnection creates its own Biblio in its recovery branch if the field is still null at
     * that point.
     */
    Biblio myBiblio;
    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Used only by appendJurnalDocument to stamp each journal entry with day, month, year and a
     * 24-hour time. Each GenericDA has its own instance.
     */
    SimpleDateFormat formatDataDB = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
    /**
     * Passed to every DataAccess, Biblio helper and sibling DA created here. It is also used to
     * read string resources and to show a Toast.
     */
    Context ctx;
    /**
     * Shared Statement. updateDateFinaleDocum, setGestBeneficiaraDocument, actGestDoc,
     * stergCodSeriaprodPozitie, insertBufferSMS, getPozitieDocuacti and checkConnection all
     * overwrite it.
     */
    Statement myStmt;
    ResultSet results;

    /**
     * Stores the context and posts the Biblio construction to the main looper, so the Biblio is
     * built on the main thread whichever thread creates this object. The constructor returns
     * before that happens, so myBiblio may still be null right after construction.
     */
    public GenericDA(Context context) {
        ctx = context;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                myBiblio = new Biblio();
            }
        });
    }


    /**
     * Thin wrapper over Biblio.sqlval. Most text values concatenated into the queries below pass
     * through it. Numbers, BigDecimal values and a few raw identifiers are concatenated without
     * it.
     */
    public String sqlval(String myStr) {
        return Biblio.sqlval(myStr);
    }

    /**
     * Does nothing when afecteazaStocul is true. Otherwise it removes the document's serial rows,
     * then its positions, then its header, in that order.
     */
    public void stergDocument(String nrIntern, boolean afecteazaStocul) {
        if (!afecteazaStocul) {
            DataAccess dataAccess = new DataAccess(ctx);
            // Must run before the positions are deleted, because the subquery finds the serial
            // rows through the gest_docuacti rows of this nr_intern; run afterwards, it would
            // match nothing.
            dataAccess.executeUpdate(" DELETE FROM gest_ser_poz " +
                    " WHERE nr_intpoz IN (SELECT nr_intpoz from gest_docuacti WHERE nr_intern = " + sqlval(nrIntern) + ")").close();
            // Passing false is what makes stergPozitiiDocument actually run its delete; with true
            // it would return without touching any row.
            stergPozitiiDocument(nrIntern, false);
            // The header goes last, after nothing in gest_docuacti or gest_ser_poz still points at
            // this nr_intern.
            String updateQuery = " DELETE FROM gest_docum" +
                    "  WHERE nr_intern = " + sqlval(nrIntern);
            DbDataSet result = dataAccess.executeUpdate(updateQuery);
            result.close();
        }
    }

    /**
     * Sends two statements separated by a semicolon in one executeUpdate call. The first removes
     * the position plus every position whose nri_recep points at it; the second removes the
     * position's serial rows in gest_ser_poz. Serial rows of the nri_recep-linked positions are
     * not touched.
     */
    public void stergPozitieDocument(String nr_intpoz) {
        String updateQuery = " DELETE FROM gest_docuacti " +
                " WHERE nr_intpoz = " + sqlval(nr_intpoz) + "" +
                "   OR nri_recep = " + sqlval(nr_intpoz) + ";" +
                " DELETE FROM gest_ser_poz " +
                " WHERE nr_intpoz = " + sqlval(nr_intpoz);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    /**
     * Finds every position whose nri_refint points at the given position and deletes them one by
     * one. The query result and the deletes go through the same DataAccess while the result is
     * still being read.
     */
    public void stergPozitiiAsociateDocument(String nri_refint, boolean afecteazaStocul) {
        String query = " SELECT nr_intern, nr_intpoz " +
                "   FROM gest_docuacti " +
                " WHERE nri_refint = " + sqlval(nri_refint);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        while (results.next()) {
            String nr_intern = results.getString("nr_intern").trim();
            String nr_intpoz = results.getString("nr_intpoz").trim();
            if (afecteazaStocul) {
                // The stock recalculation with true runs while the position still exists, before
                // its delete. This matches the pairing used elsewhere in this class: true before a
                // position is removed, false after one is inserted.
                Biblio.calculStoc("", nr_intpoz, true, ctx);
            }
            // Deletes by both nr_intpoz and nr_intern taken from the row just read, so only that
            // exact position is removed.
            String updateQuery = " DELETE FROM gest_docuacti "
                    + " WHERE nr_intpoz = " + sqlval(nr_intpoz)
                    + "   AND nr_intern = " + sqlval(nr_intern);
            DbDataSet result = dataAccess.executeUpdate(updateQuery);
            result.close();
        }
        results.close();
    }

    /**
     * Removes only the positions that point at nri_recep through their nri_recep column. The
     * position with that nr_intpoz itself is kept.
     */
    public void stergPozitieDocumentByNriRecep(String nri_recep) {
        String updateQuery = " DELETE FROM gest_docuacti " +
                " WHERE nri_recep = " + sqlval(nri_recep);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    /**
     * Like stergDocument, this is a no-op when afecteazaStocul is true, so callers that need stock
     * handled must do it another way before calling.
     */
    public void stergPozitiiDocument(String nrIntern, boolean afecteazaStocul) {
        if (!afecteazaStocul) {
            String updateQuery = " DELETE FROM gest_docuacti " +
                    " WHERE nr_intern = " + sqlval(nrIntern);
            DataAccess dataAccess = new DataAccess(ctx);
            DbDataSet result = dataAccess.executeUpdate(updateQuery);
            result.close();
        }
    }

    /**
     * Overwrites the document type code only. Positions and totals keep their values until
     * something such as calcDocum recomputes them.
     */
    public void updateTipDocum(String nrIntern, String tipDocum) {
        String updateQuery = " UPDATE gest_docum SET tip_docum = " + sqlval(tipDocum) + " WHERE nr_intern = " + sqlval(nrIntern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    /**
     * Sets the printed flag to 1. Nothing in this class sets it back to 0.
     */
    public void setDocumentTiparit(String nrIntern) {
        String updateQuery = " UPDATE gest_docum SET tiparit = 1 WHERE nr_intern = " + sqlval(nrIntern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    /**
     * Sets doc_emis to 1. Nothing in this class clears it.
     */
    public void setDocumentEmis(String nrIntern) {
        String updateQuery = " UPDATE gest_docum SET doc_emis = 1 WHERE nr_intern = " + sqlval(nrIntern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    /**
     * Sets bon_fiscal to 1 on the header. Nothing in this class clears it.
     */
    public void setBonFiscalEmis(String nrIntern) {
        String updateQuery = " UPDATE gest_docum SET bon_fiscal = 1 WHERE nr_intern = " + sqlval(nrIntern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    /**
     * The number is written as text through sqlval. No uniqueness check is made here; numbering
     * comes from helpers such as Biblio.urmnrdoc_VFP.
     */
    public void updateNumarDocum(String nrIntern, String numar) {
        String updateQuery = " UPDATE gest_docum SET " +
                " numar = " + sqlval(numar) +
                " WHERE nr_intern = " + sqlval(nrIntern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    /**
     * faraTVA is unboxed by the ternary, so a null Boolean throws NullPointerException before any
     * SQL is built. true writes 1 and false writes 0.
     */
    public void setDocumentFaraTVA(String nrIntern, Boolean faraTVA) {
        String updateQuery = " UPDATE gest_docum SET" +
                " fara_tva = " + ((faraTVA) ? "1" : "0") +
                " WHERE nr_intern = " + sqlval(nrIntern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    /**
     * Replaces the whole obiect column with the given text. It does not append to it.
     */
    public void setExplicatiiDocument(String nrIntern, String text) {
        String updateQuery = " UPDATE gest_docum SET" +
                " obiect = " + sqlval(text) +
                " WHERE nr_intern = " + sqlval(nrIntern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    /**
     * Writes the final gestiune codes and totals through the JDBC connection after
     * checkConnection. Any failure, including a null or non-numeric amount, is printed and leaves
     * the row unchanged.
     */
    public void updateDateFinaleDocum(String nrIntern, String cod_gesta, String suma_doc, String suma_tva, String cod_gestb) {
        checkConnection();
        try {
            // The amounts are parsed as BigDecimal and written with toPlainString, so text such as
            // " 1E+3 " becomes 1000 in the SQL instead of exponent notation. A blank string throws
            // NumberFormatException inside the try.
            String updateQuery = " UPDATE gest_docum SET" +
                    " cod_gesta = " + sqlval(cod_gesta) +
                    " , suma_doc = " + new BigDecimal(suma_doc.trim()).toPlainString() +
                    " , suma_tva = " + new BigDecimal(suma_tva.trim()).toPlainString() +
                    " , cod_gestb = " + sqlval(cod_gestb) +
                    " WHERE nr_intern = " + sqlval(nrIntern);
            // Uses pConSQL, which checkConnection may have just replaced, and stores the statement
            // in the shared myStmt field.
            myStmt = pConSQL.createStatement();
            myStmt.executeUpdate(updateQuery);
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setGestBeneficiaraDocument(String nrIntern, String cod_gestb) {
        // Same update as the cod_gestb part of updateDateFinaleDocum, but the statement is built
        // before checkConnection runs.
        String updateQuery = " UPDATE gest_docum SET" +
                " cod_gestb = " + sqlval(cod_gestb) +
                " WHERE nr_intern = " + sqlval(nrIntern);
        checkConnection();
        try {
            myStmt = pConSQL.createStatement();
            myStmt.executeUpdate(updateQuery);
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPartCreanDocum(String nrIntern, String partCrean) {
        // Stores the creditor partner code. It does not check that the code exists in
        // gene_partener.
        String updateQuery = " UPDATE gest_docum SET" +
                " part_crean = " + sqlval(partCrean) +
                " WHERE nr_intern = " + sqlval(nrIntern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public void setPartDatorDocum(String nrIntern, String partDator) {
        // Stores the debtor partner code, mirroring setPartCreanDocum.
        String updateQuery = " UPDATE gest_docum SET" +
                " part_dator = " + sqlval(partDator) +
                " WHERE nr_intern = " + sqlval(nrIntern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public void setCodAdresaDocum(String nrIntern, String codAdresa) {
        // The connection probe runs even though the update goes through DataAccess and not
        // pConSQL.
        checkConnection();
        String updateQuery = " UPDATE gest_docum SET" +
                " cod_adresa = " + sqlval(codAdresa) +
                " WHERE nr_intern = " + sqlval(nrIntern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    /**
     * Returns the unit price of the most recent sale line for the product, optionally limited to
     * one creditor partner, dated no later than data. With no usable row it returns zero.
     */
    public BigDecimal daUltimPuVandut(String partCrean, String cod, Date data) {
        checkConnection();

        Date dataBuff = data;
        java.util.Date utilDate = new java.util.Date();
        // A null date means "up to now" by the device clock, not by the server date.
        if (dataBuff == null)
            dataBuff = new java.sql.Date(utilDate.getTime());

        String cdPart = "";
        // An empty or null partner adds no partner filter, so the newest sale to any partner is
        // used.
        if (partCrean != null && !partCrean.isEmpty())
            cdPart = " AND d.part_crean = " + sqlval(partCrean) + " ";
        BigDecimal result = BigDecimal.ZERO;
        try {
            String camp = "TOP 1 COALESCE(dc.pu_doc, 0.00) as pu_doc";
            String tabele = "gest_docuacti dc, gest_docum d, gest_tipdocu td";
            // The where text also carries the ORDER BY. Combined with TOP 1 in the field list,
            // this returns the newest row by document date, then nr_intern, then nr_intpoz. Only
            // exit lines (receptie = 0) of sale document types with a positive price are
            // considered.
            String where = "dc.nr_intern = d.nr_intern" +
                    " AND d.tip_docum = td.tip_docum" +
                    " AND td.de_vanzare = 1" +
                    " AND dc.receptie = 0" +
                    " AND dc.pu_doc > 0 " + cdPart +
                    "AND d.data <= " + Biblio.sqlvalD(dataBuff) +
                    " AND dc.cod = " + sqlval(cod) +
                    " ORDER BY d.data desc, d.nr_intern desc, dc.nr_intpoz desc";
            // If dacSQL returns text that is not a number, the BigDecimal constructor throws, the
            // catch prints it, and the method returns the initial zero.
            result = new BigDecimal(Biblio.dacSQL(tabele, camp, where, ctx));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the last purchase unit price for a product. It tries current reception lines, then
     * the same search over gest_adocuact/gest_adocum, then the product's pu_furniz, and finally
     * zero. A null or zero result at any step moves on to the next source.
     */
    public BigDecimal daUltimPuFurniz(String cod, String cod_gest, Date din_data, boolean fara_bt) {
        // Starts with AND 1=1 so that each optional filter below can be appended with a leading
        // AND, whether or not any of the others was added.
        String cd_wh = " AND 1=1 ";
        // din_data is an upper bound on the document date. Null means no date limit.
        if (din_data != null)
            cd_wh += " AND docum.data <= " + Biblio.sqlvalD(din_data);
        // fara_bt keeps only document types whose trans_mate is 0.
        if (fara_bt)
            cd_wh += " AND tipdocu.trans_mate = 0 ";
        // A null or empty cod_gest searches receptions in all gestiuni.
        if (cod_gest != null && !cod_gest.isEmpty())
            cd_wh += " AND docuacti.cod_gest = " + sqlval(cod_gest);
        String campDac = "TOP 1 docuacti.pu_doc ";
        String tabeleDac = "  gest_docuacti docuacti " +
                "     , gest_gestiuni gestiuni " +
                "     , gest_tipdocu tipdocu " +
                "     , gest_docum docum ";
        // A reception line counts when it has positive quantity and price, and either its document
        // type has de_cumpara = 1 or its gestiune has rec_pu_fur = 1. TOP 1 with ORDER BY
        // docum.data desc picks the newest.
        String conditieDac = " docuacti.cod = " + sqlval(cod) +
                " " +
                " AND gestiuni.cod_gest = docuacti.cod_gest" +
                " AND docum.nr_intern = docuacti.nr_intern" +
                " AND docum.tip_docum = tipdocu.tip_docum" +
                " AND (tipdocu.de_cumpara = 1 OR gestiuni.rec_pu_fur = 1)" +
                " AND docuacti.receptie = 1" +
                " AND docuacti.cantitate > 0" +
                " AND docuacti.pu_doc > 0 " + cd_wh +
                " ORDER BY docum.data desc ";
        // tryCastBigDecimal is expected to give null for text that does not parse, which the next
        // check treats like zero.
        BigDecimal mypurec = Biblio.tryCastBigDecimal(Biblio.dacSQL(tabeleDac, campDac, conditieDac, ctx));
        if (mypurec == null || mypurec.compareTo(BigDecimal.ZERO) == 0) {

            campDac = "TOP 1 docuacti.pu_doc ";
            // Same conditions as the first query, but against gest_adocuact and gest_adocum. The
            // optional filters in cd_wh use the same aliases, so they apply unchanged.
            tabeleDac = "  gest_adocuact docuacti " +
                    "     , gest_gestiuni gestiuni " +
                    "     , gest_tipdocu tipdocu " +
                    "     , gest_adocum docum ";
            conditieDac = " docuacti.cod = " + sqlval(cod) +
                    " " +
                    " AND gestiuni.cod_gest = docuacti.cod_gest" +
                    " AND docum.nr_intern = docuacti.nr_intern" +
                    " AND docum.tip_docum = tipdocu.tip_docum" +
                    " AND (tipdocu.de_cumpara = 1 OR gestiuni.rec_pu_fur = 1)" +
                    " AND docuacti.receptie = 1" +
                    " AND docuacti.cantitate > 0" +
                    " AND docuacti.pu_doc > 0 " + cd_wh +
                    " ORDER BY docum.data desc ";

            BigDecimal mypurec1 = Biblio.tryCastBigDecimal(Biblio.dacSQL(tabeleDac, campDac, conditieDac, ctx));
            if (mypurec1 == null || mypurec1.compareTo(BigDecimal.ZERO) == 0) {
                // Last source: the pu_furniz stored on the product itself, accepted only when
                // greater than zero.
                campDac = "pu_furniz";
                tabeleDac = "gest_nomencla";
                conditieDac = "cod = " + sqlval(cod) + " AND pu_furniz > 0";
                mypurec1 = Biblio.tryCastBigDecimal(Biblio.dacSQL(tabeleDac, campDac, conditieDac, ctx));
                if (mypurec1 == null || mypurec1.compareTo(BigDecimal.ZERO) == 0)
                    return BigDecimal.ZERO;
                else
                    return mypurec1;
            } else {
                return mypurec1;
            }
        } else {
            return mypurec;
        }
    }

    public BigDecimal getRestanteScadentPerClienti(String lstPartCrean, int nrZilePeLangaScadenta) {
        BigDecimal result = BigDecimal.ZERO;
        // The stored procedure receives both dates as yyyy/MM/dd text rather than as SQL dates.
        SimpleDateFormat formatDB = new SimpleDateFormat("yyyy/MM/dd");
        // The reference date comes from Biblio.serverdate, unlike daUltimPuVandut, which uses the
        // device clock.
        java.util.Date data = Biblio.serverdate();
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        // The due limit is the server date plus nrZilePeLangaScadenta plus one day. For example, 3
        // extra days puts the second parameter 4 days after the server date.
        c.add(Calendar.DATE, nrZilePeLangaScadenta + 1);
        java.util.Date dataScadent = c.getTime();
        checkConnection();
        try {
            // The procedure receives the current date, the due limit and the partner list text,
            // and returns rows with a rest column.
            String call = "{call GetRestanteScadentPeClient(?, ?, ?)}";
            CallableStatement stmt = pConSQL.prepareCall(call);
            stmt.setString(1, formatDB.format(data));
            stmt.setString(2, formatDB.format(dataScadent));
            stmt.setString(3, lstPartCrean);
            ResultSet reSet = stmt.executeQuery();
            // Each row overwrites result, so the value of the last row returned is kept. With no
            // rows the result stays zero, and a SQL NULL rest yields null.
            while (reSet.next()) {
                result = reSet.getBigDecimal("rest");
            }
            reSet.close();
            stmt.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public void setNumarCatalogDocum(String nrIntern, Integer nrcat) {
        try {
            // Uses pConSQL without calling checkConnection first. A closed connection throws, and
            // the exception is printed without retrying.
            Statement stmt = pConSQL.createStatement();
            // The catalog number is written as quoted text through sqlval. A null nrcat throws
            // NullPointerException inside the try.
            String myQuery = "UPDATE gest_docum " +
                    " SET nr_catalog = " + sqlval(nrcat.toString()) +
                    " WHERE nr_intern = " + sqlval(nrIntern);
            stmt.executeUpdate(myQuery);
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes sure pConSQL is usable. If it is closed it reconnects; it then runs a cheap probe
     * query, and if anything throws it reconnects again. Nothing is rethrown, so callers continue
     * with whatever connection results.
     */
    private void checkConnection() {
        boolean facReconect = false;
        try {
            // A null pConSQL throws NullPointerException here. That is caught and leads to the
            // recovery branch below.
            if (pConSQL.isClosed()) {
                // If the constructor's posted Runnable has not run yet, myBiblio is null. This
                // call then throws, and the recovery branch creates a Biblio itself.
                myBiblio.conectareSQL(ctx);
                pConSQL = Biblio.getpSQLConn();
                // If the reconnect still gives no open connection, the method returns without
                // probing or retrying, and the caller's next statement will fail.
                if (pConSQL == null || pConSQL.isClosed()) {
                    return;
                }
            }
            // The probe uses Biblio's current connection, not pConSQL, so a reconnect done by
            // another component is what gets tested.
            myStmt = Biblio.getpSQLConn().createStatement();
            // Any row source would do. The query only has to run without throwing to prove the
            // connection works, and its rows are never read.
            results = myStmt.executeQuery("SELECT slid FROM gene_genunit");
            results.close();
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the closed check, the reconnect or the probe leads to one more
            // reconnect attempt below.
            facReconect = true;
        }
        if (facReconect) {
            try {
                // The Biblio may still be null here when the main-thread Runnable from the
                // constructor has not executed yet.
                if (myBiblio == null) {
                    myBiblio = new Biblio();
                }
                myBiblio.conectareSQL(ctx);
                // Re-reads the static connection so later JDBC calls in this instance use the
                // newly opened one.
                pConSQL = Biblio.getpSQLConn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Returns partners as parallel lists keyed by column name, where position i in every list is
     * the same partner. Results are filtered by a name fragment and a gru_binar flag and ordered
     * by name.
     */
    public Map<String, ArrayList<String>> getParteneriByNume(String denumire, Integer optGruBinar) {
        // All keys are created up front, so callers always get the nine lists, even when empty.
        Map<String, ArrayList<String>> parteneri = new HashMap<>();
        parteneri.put("den_parten", new ArrayList<String>());
        parteneri.put("cod_fiscal", new ArrayList<String>());
        parteneri.put("idtara", new ArrayList<String>());
        parteneri.put("localitate", new ArrayList<String>());
        parteneri.put("adresa", new ArrayList<String>());
        parteneri.put("cod_parten", new ArrayList<String>());
        parteneri.put("are_pct", new ArrayList<String>());
        parteneri.put("atribfisc", new ArrayList<String>());
        parteneri.put("scadenta", new ArrayList<String>());
        String cdGruBinar;
        // Null or 0 asks for the whole gru_binar value to equal '1' followed by eight spaces. Any
        // other number checks one character of gru_binar instead.
        if (optGruBinar == null || optGruBinar == 0) {
            cdGruBinar = " AND p.gru_binar = '1        ' ";
        } else {
            // SUBSTRING is 1-based, so optGruBinar = 3 requires the third character of gru_binar
            // to be '1'.
            cdGruBinar = " AND SUBSTRING(p.gru_binar, " + optGruBinar + ", 1)='1' ";
        }
        String cdNume = "";
        // denumire must not be null, since contentEquals is called on it. An empty string adds no
        // name filter.
        if (!denumire.contentEquals("")) {
            // The fragment is wrapped in % on both sides, so "ion" matches any name containing it.
            cdNume = " AND p.den_parten LIKE " + sqlval("%" + denumire + "%") + " ";
        }
        // are_pct is 1 when the partner has at least one row in gene_adrese. The DISTINCT subquery
        // keeps a partner with several addresses from appearing several times.
        String query = " SELECT p.den_parten "
                + "    ,p.cod_parten "
                + "    ,p.idtara "
                + "    ,p.localitate "
                + "    ,p.adresa "
                + "    ,p.cod_fiscal "
                + "    ,p.atribfisc "
                + "    ,p.scadenta "
                + "    ,CASE WHEN a.cod_parten IS NULL THEN 0 else 1 END as are_pct "
                + " FROM gene_partener p "
                + " LEFT JOIN (SELECT DISTINCT(adr.cod_parten) AS cod_parten from gene_adrese adr) a ON p.cod_parten = a.cod_parten "
                + "WHERE 1=1 " + cdNume + cdGruBinar + " ORDER BY p.den_parten ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        // Each row adds one trimmed value to every list, which keeps all nine lists the same
        // length.
        while (results.next()) {
            parteneri.get("den_parten").add(results.getString("den_parten").trim());
            parteneri.get("cod_parten").add(results.getString("cod_parten").trim());
            parteneri.get("idtara").add(results.getString("idtara").trim());
            parteneri.get("localitate").add(results.getString("localitate").trim());
            parteneri.get("adresa").add(results.getString("adresa").trim());
            parteneri.get("cod_fiscal").add(results.getString("cod_fiscal").trim());
            parteneri.get("are_pct").add(results.getString("are_pct").trim());
            parteneri.get("atribfisc").add(results.getString("atribfisc").trim());
            parteneri.get("scadenta").add(results.getString("scadenta").trim());
        }
        results.close();
        return parteneri;
    }

    /**
     * Returns the summed final stock of one product in one gestiune, optionally narrowed by serial
     * and by exact unit price.
     */
    public float getStocProdusByGestAndPU(String cod, BigDecimal pu, String codGest, String seriaprod, boolean seriaprodExacta) {
        String cdQuery;
        // seriaprod must not be null. An empty serial means any serial unless seriaprodExacta is
        // set.
        if (!seriaprod.contentEquals("")) {
            cdQuery = " cod_gest = " + sqlval(codGest)
                    + " AND cod = " + sqlval(cod)
                    + " AND seriaprod = " + sqlval(seriaprod);
        } else {
            cdQuery = " cod_gest = " + sqlval(codGest)
                    + " AND cod = " + sqlval(cod);
        }
        if (pu != null) {
            // pu is compared exactly, so 12.5 matches a stored 12.50 only if the database compares
            // them as equal numbers.
            cdQuery += " AND pu = " + pu.toString();
        }
        // When seriaprod is empty and seriaprodExacta is true, this limits the sum to rows whose
        // serial equals the empty value. When seriaprod is set, it repeats the condition already
        // added above.
        if (seriaprodExacta) {
            cdQuery += " AND seriaprod = " + sqlval(seriaprod);
        }
        // COALESCE makes the sum 0 rather than NULL when no row matches, so the parse below
        // receives a number.
        String stoc = Biblio.dacSQL("gest_stoc", "COALESCE(SUM(stoc_fina), 0) as stoc_fina", cdQuery, ctx);
        // Converted to float, so very large or highly precise stock values lose precision.
        return Float.parseFloat(stoc);
    }

    public Integer getGru_Part_cByTipDocum(String tipDocum) {
        try {
            // gru_part_c is the creditor partner group configured on the document type.
            String res = Biblio.dacSQL("gest_tipdocu", "gru_part_c", "tip_docum = " + sqlval(tipDocum), ctx);
            return Integer.parseInt(res);
        } catch (Exception e) {
            // A missing type or a non-integer value makes parseInt throw, and the method returns
            // null instead of a number.
            return null;
        }
    }

    public Integer getGru_Part_dByTipDocum(String tipDocum) {
        try {
            String res = Biblio.dacSQL("gest_tipdocu", "gru_part_d", "tip_docum = " + sqlval(tipDocum), ctx);
            return Integer.parseInt(res);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the partner's addresses as parallel lists keyed by column name. Index i in each list
     * is the same address row.
     */
    public Map<String, ArrayList<String>> getPuncteLucruByCodParten(String codParten) {
        Map<String, ArrayList<String>> pcteLucru = new HashMap<>();
        pcteLucru.put("cod_adresa", new ArrayList<String>());
        pcteLucru.put("localitate", new ArrayList<String>());
        pcteLucru.put("cod_judet", new ArrayList<String>());
        pcteLucru.put("den_punct", new ArrayList<String>());
        pcteLucru.put("adresa", new ArrayList<String>());
        String query = " SELECT adr.cod_adresa "
                + "    ,adr.adresa "
                + "    ,adr.localitate "
                + "    ,adr.cod_judet "
                + "    ,adr.den_punct "
                + "FROM gene_adrese adr "
                + "WHERE cod_parten = " + sqlval(codParten);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        while (results.next()) {
            pcteLucru.get("cod_adresa").add(results.getString("cod_adresa").trim());
            pcteLucru.get("adresa").add(results.getString("adresa").trim());
            pcteLucru.get("localitate").add(results.getString("localitate").trim());
            pcteLucru.get("cod_judet").add(results.getString("cod_judet").trim());
            pcteLucru.get("den_punct").add(results.getString("den_punct").trim());
        }
        results.close();
        return pcteLucru;
    }

    /**
     * Returns the exit gestiune code configured on the document type, trimmed.
     */
    public String getCodGestIesByTipDocum(String tipDocum) {
        return Biblio.dacSQL("gest_tipdocu", "codgesties", "tip_docum = " + sqlval(tipDocum), ctx).trim();
    }

    /**
     * Returns the codgestint value configured on the document type, trimmed.
     */
    public String getCodGestIntByTipDocum(String tipDocum) {
        return Biblio.dacSQL("gest_tipdocu", "codgestint", "tip_docum = " + sqlval(tipDocum), ctx).trim();
    }

    public String getDenGestByCodGest(String codGest) {
        return Biblio.dacSQL("gest_gestiuni", "den_gest", "cod_gest = " + sqlval(codGest), ctx).trim();
    }

    public String getTipGestByCodGest(String codGest) {
        return Biblio.dacSQL("gest_gestiuni", "tip_gest", "cod_gest = " + sqlval(codGest), ctx).trim();
    }

    /**
     * Returns document types as two parallel lists. It can filter by a code fragment and by
     * whether the type is an exit or an entry.
     */
    public Map<String, ArrayList<String>> getTipDocumByNume(String denumire, Boolean iesire) {
        Map<String, ArrayList<String>> tipuriDoc = new HashMap<>();
        tipuriDoc.put("den_docum", new ArrayList<String>());
        tipuriDoc.put("tip_docum", new ArrayList<String>());
        String cdNume = "";
        if (!denumire.contentEquals("")) {

            // The fragment is matched against tip_docum, the type code, and not against den_docum.
            cdNume = " AND tip_docum LIKE " + sqlval("%" + denumire + "%") + " ";
        }
        String cdTipIesire = "";
        // A null iesire adds no direction filter. true keeps types with iesir_mate = 1. false
        // keeps types that are not exits but are entries.
        if (iesire != null) {

            if (iesire == true) {
                cdTipIesire = "   AND td.iesir_mate = 1 ";
            } else {
                cdTipIesire = "   AND td.iesir_mate = 0 AND td.intra_mate = 1 ";
            }
        }
        String query = " SELECT td.den_docum "
                + "    ,td.tip_docum "
                + "FROM gest_tipdocu td "
                + "WHERE 1=1 "
                + cdTipIesire
                + cdNume;
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        while (results.next()) {
            tipuriDoc.get("den_docum").add(results.getString("den_docum").trim());
            tipuriDoc.get("tip_docum").add(results.getString("tip_docum").trim());
        }
        results.close();
        return tipuriDoc;
    }

    /**
     * Sums a document's line values and VAT grouped by the product VAT code and the line VAT code.
     * It looks only at reception lines when receptie is true and only at exit lines otherwise.
     */
    public Map<String, ArrayList<String>> getSumaProduseGrupatePeCoteTVA(String nr_intern, boolean receptie) {
        checkConnection();
        Map<String, ArrayList<String>> result = new HashMap<>();
        result.put("suma_activ", new ArrayList<>());
        result.put("tva_activ", new ArrayList<>());
        result.put("k_tva", new ArrayList<>());
        result.put("k_tva_poz", new ArrayList<>());
        try {
            // Declares a local Statement that shadows the myStmt field, so this method does not
            // disturb the shared one.
            Statement myStmt = Biblio.getpSQLConn().createStatement();
            // The grouping is by the pair (n.k_tva, dc.k_tva_poz). Two lines with the same product
            // VAT code but different line codes produce separate entries.
            String query = " SELECT SUM(suma_activ) as suma_activ, "
                    + "  SUM(tva_activ) as tva_activ, "
                    + " n.k_tva, "
                    + " dc.k_tva_poz "
                    + " FROM gest_docuacti dc, "
                    + " gest_nomencla n "
                    + " WHERE dc.cod = n.cod "
                    + " AND dc.nr_intern = " + sqlval(nr_intern)
                    + " AND dc.receptie = " + (receptie ? "1" : "0")
                    + " GROUP BY n.k_tva, dc.k_tva_poz ";
            ResultSet results = myStmt.executeQuery(query);
            while (results.next()) {
                result.get("suma_activ").add(results.getBigDecimal("suma_activ").toString());
                result.get("tva_activ").add(results.getBigDecimal("tva_activ").toString());
                // The VAT codes are read as int and turned into text. A NULL code becomes "0"
                // because getInt returns 0 for SQL NULL.
                result.get("k_tva").add("" + results.getInt("k_tva"));
                result.get("k_tva_poz").add("" + results.getInt("k_tva_poz"));
            }
            results.close();
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Lists active gestiuni the user may access, optionally filtered by name, excluding one
     * gestiune and restricted by gestiune type according to the document type. params[0] is the
     * search text and params[1] is the code to exclude.
     */
    public Map<String, ArrayList<String>> getAllGestiuniActive(String tipDocum, boolean gestBeneficiara, String... params) {
        String gestSearch = params.length > 0 ? params[0] : "";
        String cdSearch = "";
        String cdFaraGestiunea = "";
        String codGestB = "";
        String cdTipGestiuneByTipDocum = "";
        // With one vararg only the search applies. With none, neither the search nor the exclusion
        // applies.
        if (params.length > 1)
            codGestB = params[1];
        if (!gestSearch.isEmpty())
            cdSearch = " AND den_gest LIKE " + sqlval("%" + gestSearch + "%") + " ";
        if (!codGestB.isEmpty())
            cdFaraGestiunea = " AND cod_gest != " + sqlval(codGestB) + " ";

        // The four list checks run in sequence and each may overwrite cdTipGestiuneByTipDocum. A
        // document type found in several Biblio lists gets the filter from the last list that
        // contains it.
        if (Biblio.tipuriDocuTransDD.contains(tipDocum))
            cdTipGestiuneByTipDocum = " AND tip_gest IN (2,3) ";
        if (Biblio.tipuriDocuTransAA.contains(tipDocum))
            cdTipGestiuneByTipDocum = " AND tip_gest IN (1,4) ";
        // For these types the flag chooses between the two type sets: the beneficiary side gets
        // one set and the issuing side the other.
        if (Biblio.tipuriDocuTransAD.contains(tipDocum))
            if (gestBeneficiara)
                cdTipGestiuneByTipDocum = " AND tip_gest IN (2,3) ";
            else
                cdTipGestiuneByTipDocum = " AND tip_gest IN (1,4) ";
        // The mirror of the previous branch: here the beneficiary side gets the set the previous
        // branch gave to the issuing side.
        if (Biblio.tipuriDocuTransDA.contains(tipDocum))
            if (gestBeneficiara)
                cdTipGestiuneByTipDocum = " AND tip_gest IN (1,4) ";
            else
                cdTipGestiuneByTipDocum = " AND tip_gest IN (2,3) ";

        // Parallel lists keyed by column. Index i across the four lists is the same gestiune.
        Map<String, ArrayList<String>> gestiuni = new HashMap<>();
        gestiuni.put("cod_gest", new ArrayList<String>());
        gestiuni.put("den_gest", new ArrayList<String>());
        gestiuni.put("tip_gest", new ArrayList<String>());
        gestiuni.put("pretfact", new ArrayList<String>());

        // An empty "ACCES LA GESTIUNI" setting allows every active gestiune. Otherwise the setting
        // is a comma-separated list of codes and a code passes only when its trimmed value is one
        // of them, so with "G10, G20" "G10" passes and "G1" does not.
        String gestPermise = Biblio.listToListaVirgula(Biblio.listaVirgulaToList(Biblio.daconfig("ACCES LA GESTIUNI")));
        String query = " SELECT g.cod_gest, g.den_gest, g.tip_gest, g.pretfact "
                + " FROM gest_gestiuni g "
                + " WHERE g.inactiv = 0 "
                + " AND (" + sqlval(gestPermise) + " = '' OR (g.cod_gest != '' AND ','+" + sqlval(gestPermise) + "+',' LIKE '%,'+LTRIM(RTRIM(g.cod_gest))+',%')) "
                + cdSearch + cdFaraGestiunea + cdTipGestiuneByTipDocum
                + " ORDER BY g.den_gest ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        while (results.next()) {
            gestiuni.get("cod_gest").add(results.getString("cod_gest").trim());
            gestiuni.get("den_gest").add(results.getString("den_gest").trim());
            gestiuni.get("tip_gest").add(results.getString("tip_gest").trim());
            gestiuni.get("pretfact").add(results.getString("pretfact").trim());
        }
        results.close();
        return gestiuni;
    }

    public void insertMailDoc(String nrIntern, String listaMail) {
        // Queues a mailing row for the document with trimis = 0, the given address list, a fixed
        // placeholder send date and a fresh slstamp from Biblio.
        String query = "INSERT INTO gest_mail_doc " +
                " ( " +
                "  nr_intern " +
                " , trimis " +
                "   , emails " +
                "   , data_tr " +
                "   , slstamp " +
                " ) " +
                " VALUES " +
                " ( " +
                "  " + sqlval(nrIntern) +
                ", 0 " +
                " , " + sqlval(listaMail) +
                ", " + sqlval("19000101") +
                ", " + sqlval(Biblio.generateSlstamp()) +
                " ) ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        result.close();
    }

    public boolean getFlagStandardDB() {
        boolean result = false;
        // Reads cu_stand from the first row of gest_unitati. If the table is empty, the method
        // returns false.
        String myQuery = " SELECT TOP(1) u.cu_stand " +
                " FROM " +
                " gest_unitati u ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet reSet = dataAccess.executeQuery(myQuery);
        if (reSet.next()) {
            result = reSet.getBoolean("cu_stand");
        }
        reSet.close();
        return result;
    }

    public void updateDataScadentaDocum(java.util.Date date, String nr_intern) {
        // Checks the connection first, then writes through pConSQL. A null date throws
        // NullPointerException inside the try and is only printed.
        checkConnection();
        try {
            Statement stmt = pConSQL.createStatement();
            // The java.util.Date is converted to java.sql.Date and formatted by Biblio.sqlvalD.
            String myQuery = "UPDATE gest_docum " +
                    " SET scadent = " + Biblio.sqlvalD(new java.sql.Date(date.getTime())) +
                    " WHERE nr_intern = " + sqlval(nr_intern);
            stmt.executeUpdate(myQuery);
            stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the settings of a document type into a Tipdocu. If tipDocu is empty, the type is found
     * through the document nrIntern; otherwise tipDocu is read directly and nrIntern is ignored.
     * The map also carries the two BPO stock flags.
     */
    public Map<String, Object> getDateTipDocument(String nrIntern, String tipDocu) {
        Map<String, Object> result = new HashMap<>();
        // Every value has a default, so when no row matches, the Tipdocu is still built with
        // everything false, zero or empty.
        boolean lv_td_cu_stoc = false;
        boolean lv_td_ie_pu_stoc = false;
        boolean lv_td_doc_cu_tva = false;
        boolean lv_td_tvainclus = false;
        boolean lv_bpo_doar_cu_stoc = false;
        boolean lv_bpo_simulare_cu_stoc = false;
        boolean lv_td_cu_scadent = false;
        boolean lv_td_cu_part_crean = false;
        boolean lv_td_cu_part_dator = false;
        boolean lv_td_de_vanzare = false;
        boolean lv_td_cu_cen_cos = false;
        boolean lv_td_f_incr_nr = false;
        boolean lv_td_f_incr_nri = false;
        boolean lv_td_intra_mate = false;
        boolean lv_td_iesir_mate = false;
        boolean lv_td_trans_mate = false;
        boolean lv_td_fprefixsub = false;
        boolean lv_td_gestiesuni = false;
        boolean lv_td_bon_fiscal = false;
        String den_part_d = "";
        String den_part_c = "";
        String nrcontor = "";
        String nricontor = "";
        String lv_td_tipdocu = "";
        String tipbf = "";
        String den_docum = "";
        String partdator = "";
        String partcrean = "";
        String notafac = "";
        int nr_exempl1 = 0;
        int nr_exempl2 = 0;
        int nr_exempl3 = 0;
        int nr_exempl4 = 0;
        boolean achit_cre = false;
        boolean cumul_poz = false;
        boolean cumul_pret = false;
        boolean cu_valid = false;
        boolean cu_disco_p = false;
        TipdocuBuilder tdb = new TipdocuBuilder();
        // Two query shapes share one field list. Only the tip_docum column source and the FROM
        // clause change with the mode, and both shapes expose a column named tip_docum.
        StringBuilder builder = new StringBuilder()
                .append("SELECT ")
                .append("   td.cu_stoc ")
                .append("   ,td.doc_cu_tva ")
                .append("   ,td.tvainclus ")
                .append("   ,td.ie_pu_stoc ")
                .append("   ,td.de_vanzare ")
                .append("   ,td.cu_scadent ")
                .append("   ,td.cu_cen_cos ")
                .append("   ,td.den_part_d ")
                .append("   ,td.den_part_c ")
                .append("   ,td.part_dator ")
                .append("   ,td.part_crean ")
                .append("   ,td.f_incr_nr ")
                .append("   ,td.f_incr_nri ")
                .append("   ,td.intra_mate ")
                .append("   ,td.iesir_mate ")
                .append("   ,td.trans_mate ")
                .append("   ,td.fprefixsub ")
                .append("   ,td.gestiesuni ")
                .append("   ,td.nrcontor ")
                .append("   ,td.nricontor ")
                .append("   ,td.bon_fiscal ")
                .append("   ,td.tipbf ")
                .append("   ,td.cumul_poz ")
                .append("   ,td.cumul_pret ")
                .append("   ,td.den_docum ")
                .append("   ,td.nota_fac ")
                .append("   ,td.achit_cre ")
                .append("   ,td.nr_exempl1 ")
                .append("   ,td.nr_exempl2 ")
                .append("   ,td.nr_exempl3 ")
                .append("   ,td.nr_exempl4 ")
                .append("   ,td.cu_valid ")
                .append("   ,td.cu_disco_p ")
                .append(tipDocu.isEmpty() ?
                        "   ,d.tip_docum " :
                        " , td.tip_docum ")
                .append("   ,CASE WHEN td.gru_part_c = 0 THEN 0 ELSE 1 END as cu_part_crean ")
                .append("   ,CASE WHEN td.gru_part_d = 0 THEN 0 ELSE 1 END as cu_part_dator ")
                .append(tipDocu.isEmpty() ?
                        " FROM gest_docum d JOIN gest_tipdocu td ON d.tip_docum = td.tip_docum " :
                        "FROM gest_tipdocu td");

        String s;
        // Empty tipDocu selects the join through gest_docum by nrIntern. A non-empty one queries
        // gest_tipdocu alone.
        if (tipDocu.isEmpty()) {
            s = " WHERE  d.nr_intern = " + sqlval(nrIntern);
        } else {
            s = " WHERE td.tip_docum = " + sqlval(tipDocu);
        }
        String myQuery = builder.append(s).toString();


        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet reSet = dataAccess.executeQuery(myQuery);
        // Only the first row is used. With no row, none of the fields below are read.
        if (reSet.next()) {
            lv_td_cu_stoc = reSet.getBoolean("cu_stoc");
            lv_td_ie_pu_stoc = reSet.getBoolean("ie_pu_stoc");
            lv_td_doc_cu_tva = reSet.getBoolean("doc_cu_tva");
            lv_td_tvainclus = reSet.getBoolean("tvainclus");
            lv_td_cu_scadent = reSet.getBoolean("cu_scadent");
            // cu_part_crean and cu_part_dator come from the CASE expressions: 1 whenever the
            // type's gru_part_c or gru_part_d is non-zero.
            lv_td_cu_part_crean = reSet.getBoolean("cu_part_crean");
            lv_td_de_vanzare = reSet.getBoolean("de_vanzare");
            lv_td_cu_cen_cos = reSet.getBoolean("cu_cen_cos");
            lv_td_cu_part_dator = reSet.getBoolean("cu_part_dator");
            lv_td_f_incr_nr = reSet.getBoolean("f_incr_nr");
            lv_td_f_incr_nri = reSet.getBoolean("f_incr_nri");
            lv_td_fprefixsub = reSet.getBoolean("fprefixsub");
            den_part_d = reSet.getString("den_part_d").trim();
            den_part_c = reSet.getString("den_part_c").trim();
            partdator = reSet.getString("part_dator").trim();
            partcrean = reSet.getString("part_crean").trim();
            notafac = reSet.getString("nota_fac").trim();
            lv_td_iesir_mate = reSet.getBoolean("iesir_mate");
            lv_td_intra_mate = reSet.getBoolean("intra_mate");
            lv_td_trans_mate = reSet.getBoolean("trans_mate");
            lv_td_tipdocu = reSet.getString("tip_docum");
            nrcontor = reSet.getString("nrcontor").trim();
            nricontor = reSet.getString("nricontor").trim();
            lv_td_gestiesuni = reSet.getBoolean("gestiesuni");
            tipbf = reSet.getString("tipbf");
            lv_td_bon_fiscal = reSet.getBoolean("bon_fiscal");
            cumul_pret = reSet.getBoolean("cumul_pret");
            cumul_poz = reSet.getBoolean("cumul_poz");
            den_docum = reSet.getString("den_docum");
            achit_cre = reSet.getBoolean("achit_cre");
            nr_exempl1 = reSet.getInt("nr_exempl1");
            nr_exempl2 = reSet.getInt("nr_exempl2");
            nr_exempl3 = reSet.getInt("nr_exempl3");
            nr_exempl4 = reSet.getInt("nr_exempl4");
            cu_valid = reSet.getBoolean("cu_valid");
            cu_disco_p = reSet.getBoolean("cu_disco_p");

            // The BPO document type code comes from configuration, and "BPO" is used when the
            // setting is empty.
            String myTipbp = Biblio.daconfig("TIP DOCUM BPO");
            if (myTipbp.length() <= 0) {
                myTipbp = "BPO";
            }
            // The comparison ignores case, so a type stored as "bpo" also counts as the configured
            // BPO type.
            if (reSet.getString("tip_docum").equalsIgnoreCase(myTipbp)) {
                // Each flag is true only when its configuration value is "ON", compared without
                // regard to case. For every other document type both stay false.
                lv_bpo_doar_cu_stoc = Biblio.daconfig("BONURI DE COMANDA DIN STOC").equalsIgnoreCase("ON");
                lv_bpo_simulare_cu_stoc = Biblio.daconfig("BONURI DE COMANDA SIMULARE DIN STOC").equalsIgnoreCase("ON");
            }
            // Simulated stock only forces cu_stoc to true. When simulation is off, the type's own
            // cu_stoc value is kept.
            if (lv_bpo_simulare_cu_stoc) {
                lv_td_cu_stoc = lv_bpo_simulare_cu_stoc;
            }
        }
        reSet.close();
        // Both BPO flags are returned beside the Tipdocu because Tipdocu carries no fields for
        // them.
        result.put("lv_bpo_simulare_cu_stoc", lv_bpo_simulare_cu_stoc);
        result.put("lv_bpo_doar_cu_stoc", lv_bpo_doar_cu_stoc);
        Tipdocu td = tdb.setCu_cen_cos(lv_td_cu_cen_cos)
                .setCu_part_crean(lv_td_cu_part_crean)
                .setCu_part_dator(lv_td_cu_part_dator)
                .setCu_stoc(lv_td_cu_stoc)
                .setDe_vanzare(lv_td_de_vanzare)
                .setCu_scadent(lv_td_cu_scadent)
                .setDoc_cu_tva(lv_td_doc_cu_tva)
                .setF_incr_nr(lv_td_f_incr_nr)
                .setIe_pu_stoc(lv_td_ie_pu_stoc)
                .setTvainclus(lv_td_tvainclus)
                .setDen_part_c(den_part_c)
                .setDen_part_d(den_part_d)
                .setGestiesiuni(lv_td_gestiesuni)
                .setNrContor(nrcontor)
                .setFprefixsub(lv_td_fprefixsub)
                .setNriContor(nricontor)
                .setF_incr_nri(lv_td_f_incr_nri)
                .setIntra_mate(lv_td_intra_mate)
                .setIesir_mate(lv_td_iesir_mate)
                .setTip_docum(lv_td_tipdocu)
                .setTrans_mate(lv_td_trans_mate)
                .setBon_fiscal(lv_td_bon_fiscal)
                .setTipbf(tipbf)
                .setPartDator(partdator)
                .setPartCrean(partcrean)
                .setNotaFac(notafac)
                .setCumulPoz(cumul_poz)
                .setCumulPret(cumul_pret)
                .setDenDocum(den_docum)
                .setAchit_cre(achit_cre)
                .setNrExempl1(nr_exempl1)
                .setNrExempl2(nr_exempl2)
                .setNrExempl3(nr_exempl3)
                .setNrExempl4(nr_exempl4)
                .setCuValid(cu_valid)
                .setCuDiscoP(cu_disco_p)
                .createTipdocu();
        // Callers read this with get("tipdocu") and cast it back to Tipdocu, as ins_ambalaj_sgr
        // does.
        result.put("tipdocu", td);
        return result;
    }

    /**
     * Notifies every user involved in the document, then prepends a timestamped, user-tagged entry
     * to the document's journal, so the newest entry comes first.
     */
    public void appendJurnalDocument(String textJurnal, String nrIntern) {
        String observatiiFinal = "";
        // For empty text the journal prefix stays empty and the update leaves the journal as it
        // was, but the notifications are still sent.
        if (!textJurnal.contentEquals("")) {
            // Each entry starts with "[timestamp user] " and ends with "~~", which separates it
            // from the older entries that follow it.
            observatiiFinal = "[" + formatDataDB.format(new java.util.Date()) + " " + Biblio.getOapplic_username() + "] ";
            observatiiFinal = observatiiFinal + textJurnal + "~~";
        }
        // The notification text has the user prefix but no timestamp and no "~~" separator.
        String msgNotificare = "[" + Biblio.getOapplic_username() + "] " + textJurnal;
        NotificationsCenter notificationsCenter = new NotificationsCenter(ctx);
        // Recipients are the distinct users from the document's status history and its validating
        // and final users. Each one gets a separate notification.
        ArrayList<String> useriImplicati = getUseriImplicatiDocument(nrIntern);
        // The title suffix is the document's type and number joined by " | ", read before any
        // notification is built.
        String dateTitlu = Biblio.dacSQL("gest_docum", "tip_docum + ' | ' + numar", "nr_intern = " + sqlval(nrIntern), ctx);
        // Notifications are sent before the journal update, so they go out even if that update
        // later fails.
        for (String userId : useriImplicati) {
            // Each notification opens the journal screen for this document, because the document's
            // nr_intern is passed as the extra value, and it is also flagged for the desktop.
            Sender sender = notificationsCenter.getSenderBuilder()
                    .setCfClient(Biblio.getOapplic_cf())
                    .setIdUser(userId)
                    .setMesaj(msgNotificare)
                    .setTitlu("Modificare jurnal " + dateTitlu)
                    .setEcran("sjurn_doc")
                    .setExtra(nrIntern)
                    .setSendDesktop(true).createSender();
            notificationsCenter.sendNotification(sender);
        }
        // CONCAT puts the new entry in front of the existing journal, and COALESCE turns a NULL
        // result into an empty string.
        String updateQuery = " UPDATE gest_docum" +
                " SET jurnal =  COALESCE(CONCAT(" + sqlval(observatiiFinal) + ", jurnal), '') " +
                " WHERE nr_intern = " + sqlval(nrIntern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public String getJurnalDocum(String nrIntern) {
        // COALESCE returns an empty string for a NULL journal. A missing document also gives ""
        // because no row is read.
        String query = " SELECT COALESCE(jurnal, '') as jurnal " +
                " FROM gest_docum " +
                " WHERE nr_intern = " + sqlval(nrIntern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeQuery(query);
        String jurnal = "";
        if (result.next()) {
            jurnal = result.getString("jurnal");
        }
        result.close();
        return jurnal;
    }

    public Map<String, String> getDateDocumUpdate(String nr_intern) {
        Map<String, String> result = new HashMap<>();
        // Both partners are LEFT JOINed, so a document without a creditor or debtor partner still
        // returns a row, with empty values for that side.
        String selectQuery = "  SELECT d.nr_intern, " +
                " COALESCE(d.tip_docum, '') as tip_docum, " +
                " COALESCE(d.scadent, '') as scadent, " +
                " COALESCE(p.cod_parten, '') as part_crean, " +
                " COALESCE(p.den_parten, '') as den_client, " +
                " COALESCE( f.cod_parten, '') as part_dator, " +
                " COALESCE( f.den_parten, '') as den_furniz, " +
                " COALESCE( f.atribfisc, '') as atribfisc_furniz, " +
                " COALESCE(d.numar, '') as numar, " +
                " COALESCE(d.data, '') as data " +
                " FROM  gest_docum d " +
                "    LEFT JOIN gene_partener p on p.cod_parten = d.part_crean " +
                "     LEFT JOIN gene_partener f on f.cod_parten = d.part_dator " +
                " WHERE d.nr_intern = " + sqlval(nr_intern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        // nr_intern identifies one document, so normally one row is read. With no row, the map
        // comes back empty, without any keys.
        while (results.next()) {
            result.put("tip_docum", results.getString("tip_docum").trim());
            result.put("scadent", results.getString("scadent").trim());
            result.put("part_crean", results.getString("part_crean").trim());
            result.put("den_client", results.getString("den_client").trim());
            result.put("part_dator", results.getString("part_dator").trim());
            result.put("den_furniz", results.getString("den_furniz").trim());
            result.put("atribfisc_furniz", results.getString("atribfisc_furniz").trim());
            result.put("numar", results.getString("numar").trim());
            result.put("data", results.getString("data").trim());
        }
        results.close();
        return result;
    }

    /**
     * Searches products for a document line from one search string. It matches product codes,
     * equivalent codes, alternative unit codes, lot serials, lot memo fields and the name.
     * Depending on the flags it queries stock rows, stock plus catalogue rows, or one forced code,
     * and returns parallel lists plus a one-element "mesajInexistent" entry.
     */
    public Map<String, ArrayList<String>> searchProduseDocumentByNumeCodStandard
            (String sirCautat, String codGest, String nrIntern, boolean dinNome, boolean td_cu_stoc, boolean bpo_d_cu_stoc, int nr_catalog, boolean cu_seriaprod, String campuriCautareDateLot, boolean cautareFortataSeriaprod, String cod_intern_fortat, boolean faraDenumire) {

        // When "CAUTARE DUPA COD INCLUS" is ON, product and standard codes are matched with LIKE
        // on a fragment instead of by equality.
        boolean cautareDupaCodInclus = Biblio.daconfig("CAUTARE DUPA COD INCLUS").equals("ON");
        // "CODURI MODEL ECHIVALENTE" decides whether equivalent codes from gest_codechi are
        // matched against n.standard or against n.cod_produs.
        boolean p_model_echival = Biblio.daconfig("CODURI MODEL ECHIVALENTE").equalsIgnoreCase("ON");
        boolean p_dezmembrari = (Biblio.daconfig("DEZMEMBRARI AUTO").equalsIgnoreCase("ON"));
        String caracterDespartireCautare = Biblio.daconfig("CARACTER DESPARTITOR CAUTARE SECVENTE").trim();
        // With "CAUTARE POZITIE IESIRE SI DUPA LOT EXACT" ON, serial and lot-field matches need
        // equality; otherwise they use a contains match.
        boolean dupaLotExact = Biblio.daconfig("CAUTARE POZITIE IESIRE SI DUPA LOT EXACT").contentEquals("ON");
        // The comma-separated lot field names are also the extra result columns and extra keys in
        // the returned map.
        List<String> listaCampuriCautareDateLot = Biblio.listaVirgulaToList(campuriCautareDateLot);

        // ";" is the default separator. The value is later given to String.split, which treats it
        // as a regular expression.
        if (caracterDespartireCautare.isEmpty())
            caracterDespartireCautare = ";";
        String indice_catalog = "";
        // Maps catalogs 1 to 5 to a column suffix, for example 3 gives pret_van3. Catalog 0 and
        // any other value use plain pret_van.
        switch (nr_catalog) {
            case 0:
                indice_catalog = "";
                break;
            case 1:
                indice_catalog = "1";
                break;
            case 2:
                indice_catalog = "2";
                break;
            case 3:
                indice_catalog = "3";
                break;
            case 4:
                indice_catalog = "4";
                break;
            case 5:
                indice_catalog = "5";
                break;
            default:
                indice_catalog = "";
        }

        // The code and name criteria, which may reference the catalogue alias n only. They are the
        // only part reused in the catalogue half of the union query.
        String myWhereCautareCamp = " ";
        // The lot memo criteria, which reference the alias lot and so can only be used in the
        // stock queries.
        String myWhereDateLot = "";
        // The serial criteria on s.seriaprod, which also exist only in the stock queries.
        String myWhereCautareCampStoc = "";
        // Extra AND filters shared by all three query shapes. It starts as AND 1=1 so conditions
        // can be appended with AND.
        String myWhere = " AND 1=1 ";
        // A search that is blank after trimming matches every product.
        if (sirCautat.trim().length() > 0) {
            // This opens a parenthesis that each branch of the name handling below closes, so all
            // code and name alternatives form one OR group.
            if (cautareDupaCodInclus) {
                myWhereCautareCamp += " ( n.cod_produs LIKE ";
                myWhereCautareCamp += sqlval("%" + sirCautat.trim() + "%") + " ";
            } else {
                myWhereCautareCamp += " ( n.cod_produs = ";
                myWhereCautareCamp += sqlval(sirCautat.trim()) + " ";
            }


            // Equivalent codes come from gest_codechi rows whose cod_produs equals the search text
            // exactly, even when the fragment search is on.
            if (p_model_echival) {
                myWhereCautareCamp += " OR n.standard IN " +
                        " (SELECT ce.cod_echi " +
                        "FROM gest_codechi ce " +
                        "WHERE ce.cod_produs=";
                myWhereCautareCamp += sqlval(sirCautat.trim()) + ") ";
            } else {
                myWhereCautareCamp += " OR n.cod_produs IN " +
                        " (SELECT ce.cod_echi " +
                        "FROM gest_codechi ce " +
                        "WHERE ce.cod_produs=";
                myWhereCautareCamp += sqlval(sirCautat.trim()) + ") ";
            }

            if (cautareDupaCodInclus) {
                myWhereCautareCamp += " OR n.standard LIKE ";
                myWhereCautareCamp += sqlval("%" + sirCautat.trim() + "%") + " ";
            } else {
                myWhereCautareCamp += " OR n.standard =";
                myWhereCautareCamp += sqlval(sirCautat.trim()) + " ";
            }

            // When the multi-unit option is on, a product also matches through any alternative
            // unit code in gest_um_multi. The comparison is on uppercase text.
            if (Biblio.p_um_multi) {
                if (cautareDupaCodInclus) {
                    myWhereCautareCamp += " OR(" +
                            "  n.cod IN (" +
                            "  SELECT cod " +
                            " FROM gest_um_multi " +
                            " WHERE cod_pr_um != ''" +
                            "   AND UPPER(cod_pr_um) LIKE ";
                    myWhereCautareCamp += sqlval("%" + sirCautat.trim().toUpperCase() + "%") +
                            "   )" +
                            ") ";
                } else {
                    myWhereCautareCamp += " OR(" +
                            "  n.cod IN (" +
                            "  SELECT cod " +
                            " FROM gest_um_multi " +
                            " WHERE cod_pr_um != ''" +
                            "   AND UPPER(cod_pr_um) = ";
                    myWhereCautareCamp += sqlval(sirCautat.trim().toUpperCase()) + "" +
                            "   )" +
                            ") ";
                }
            }

            // The serial and lot criteria apply only when the dismantling option or cu_seriaprod
            // is set. The single | evaluates both operands, which gives the same result as ||
            // here.
            if (p_dezmembrari | cu_seriaprod) {
                // Grouped as (td_cu_stoc && !dinNome) || cautareFortataSeriaprod, so a forced
                // serial search adds the serial match even when searching the catalogue.
                if (td_cu_stoc && !dinNome || cautareFortataSeriaprod) {
                    if (dupaLotExact) {
                        // Starts with OR and is appended after the closed code and name group, so
                        // a serial match is another alternative inside the final AND ( ... ).
                        myWhereCautareCampStoc += " OR s.seriaprod = ";
                        myWhereCautareCampStoc += sqlval(sirCautat.trim()) + " ";
                    } else {
                        myWhereCautareCampStoc += " OR s.seriaprod LIKE ";
                        myWhereCautareCampStoc += sqlval("%" + sirCautat.trim() + "%") + " ";
                    }

                }
                // Each configured lot field adds an OR that compares the trimmed value
                // dbo.prelmemo returns for "field:" from the lot's obslot memo.
                if (!campuriCautareDateLot.trim().isEmpty()) {
                    for (String camp : listaCampuriCautareDateLot) {
                        if (dupaLotExact) {
                            // The second comparison requires the extracted value to be non-empty,
                            // so lots without that field never match.
                            myWhereDateLot += " OR ( RTRIM(LTRIM(dbo.prelmemo(COALESCE(lot.obslot, ''), " + sqlval(camp.trim() + ":") + ", 100))) = ";
                            myWhereDateLot += sqlval(sirCautat.trim());
                            myWhereDateLot += " AND RTRIM(LTRIM(dbo.prelmemo(COALESCE(lot.obslot, ''), " + sqlval(camp.trim() + ":") + ", 100))) != '' ) ";


                        } else {
                            myWhereDateLot += " OR ( RTRIM(LTRIM(dbo.prelmemo(COALESCE(lot.obslot, ''), " + sqlval(camp.trim() + ":") + ", 100))) LIKE ";
                            myWhereDateLot += sqlval("%" + sirCautat.trim() + "%");
                            myWhereDateLot += " AND RTRIM(LTRIM(dbo.prelmemo(COALESCE(lot.obslot, ''), " + sqlval(camp.trim() + ":") + ", 100))) != '' ) ";
                        }

                    }

                }
            }

            // With faraDenumire set, the name is not searched and only the group's closing
            // parenthesis is added.
            if (!faraDenumire) {
                // Only the first two tokens are used. "bec;led" needs both "bec" and "led" in the
                // name, in either order, and a third token is ignored. "bec;" splits to a single
                // token, so the whole "bec;" is searched as one fragment.
                String[] tokens = sirCautat.trim().split(caracterDespartireCautare);

                if (tokens.length != 1) {
                    // Opens one extra parenthesis and closes two, so that closing also ends the
                    // group opened by the code criteria.
                    myWhereCautareCamp += " OR (n.denumire LIKE ";
                    myWhereCautareCamp += sqlval("%" + tokens[0].trim() + "%") + " AND n.denumire LIKE " + sqlval("%" + tokens[1].trim() + "%");
                    myWhereCautareCamp += " )) ";

                } else {
                    // The single-token case closes the code group with one parenthesis.
                    myWhereCautareCamp += " OR n.denumire LIKE ";
                    myWhereCautareCamp += sqlval("%" + sirCautat.trim() + "%") + " ) ";

                }
            } else {
                myWhereCautareCamp += ")";
            }

        } else {
            // The blank search replaces the whole criterion with 1=1. The serial and lot strings
            // stay empty, so they add nothing.
            myWhereCautareCamp = " 1=1 ";
        }


        String msgInexistent;
        // Picks the message shown when nothing matches. In the last case, which is neither
        // stock-type from stock nor a catalogue search outside BPO stock mode, it also limits
        // every query shape to products with positive stock in codGest.
        if (td_cu_stoc && !dinNome) {
            msgInexistent = Biblio.exclamatie(ctx.getResources().getString(R.string.produs_nu_in_stoc));
        } else if (!bpo_d_cu_stoc && dinNome) {
            msgInexistent = Biblio.exclamatie(ctx.getResources().getString(R.string.produs_nu_in_nomenclator));
        } else {
            // This stock filter lives in myWhere, so it applies in the forced-code query and in
            // both halves of the union query too.
            myWhere += " AND n.cod IN ( " +
                    "SELECT s.cod " +
                    " FROM gest_stoc s " +
                    " WHERE s.stoc_fina > 0 " +
                    "   AND s.cod_gest = " + sqlval(codGest) + " ) ";
            msgInexistent = Biblio.exclamatie(ctx.getResources().getString(R.string.produs_nu_in_stoc_sau_nomen));
        }
        // Parallel lists keyed by column name. Index i across all lists is one result row.
        Map<String, ArrayList<String>> produse = new HashMap<>();
        produse.put("cod", new ArrayList<String>());
        produse.put("denumire", new ArrayList<String>());
        produse.put("um", new ArrayList<String>());
        produse.put("um2", new ArrayList<String>());
        produse.put("coef_um2", new ArrayList<String>());
        produse.put("standard", new ArrayList<String>());
        produse.put("cod_produs", new ArrayList<String>());
        produse.put("pret_van", new ArrayList<String>());
        produse.put("stoc_fina", new ArrayList<String>());
        produse.put("pu", new ArrayList<String>());
        produse.put("seriaprod", new ArrayList<String>());
        produse.put("nefract", new ArrayList<String>());
        produse.put("grupa", new ArrayList<String>());
        produse.put("tip_gest", new ArrayList<String>());
        produse.put("k_tva", new ArrayList<String>());
        produse.put("pu_furniz", new ArrayList<String>());
        produse.put("cod_grupa", new ArrayList<String>());

        // The full stock-side criterion: code and name alternatives, then the serial and lot OR
        // terms, all wrapped in AND ( ... ) below.
        String conditiiCautare = myWhereCautareCamp + myWhereCautareCampStoc + myWhereDateLot;
        String query;

        // A forced internal code skips the search text and returns only that active, non-group
        // catalogue product, with zero stock, zero price, empty serial and zero gestiune type.
        if (!cod_intern_fortat.isEmpty()) {
            String selectCampuriDateLot = "";
            if (!campuriCautareDateLot.trim().isEmpty()) {
                for (String camp : listaCampuriCautareDateLot) {
                    // The lot columns are returned empty, so callers find the same keys in every
                    // query shape.
                    selectCampuriDateLot += " , '' as " + sqlval(camp.trim()) + " ";
                    produse.put(camp, new ArrayList<String>());
                }
            }
            // The product's group name comes from its group row in gest_nomencla, and products
            // without a group show "NEGRUPATE".
            query = "SELECT n.cod " +
                    " , n.denumire " +
                    " , n.cod_produs " +
                    " , n.pret_van" + indice_catalog + " as pret_van " +
                    " , n.standard " +
                    " , n.nefract " +
                    " , COALESCE(n.pu_furniz, 0) as pu_furniz " +
                    " , n.um2 " +
                    " , n.coef_um2 " +
                    " , n.um " +
                    " , n.k_tva " +
                    " , 0 as stoc_fina " +
                    " , 0 as pu " +
                    " , '' as seriaprod " +
                    " , COALESCE(gr.denumire, 'NEGRUPATE') as grupa " +
                    " , n.cod_grupa " +
                    " , 0 as tip_gest " +
                    selectCampuriDateLot +
                    " FROM gest_nomencla n " +
                    "       LEFT JOIN gest_nomencla gr ON gr.cod = n.cod_grupa " +
                    " WHERE     n.tip != 'G' " +
                    "   AND n.tip != 'g' " +
                    "   AND n.inactiv = 0 " +
                    myWhere +
                    " AND n.cod = " + sqlval(cod_intern_fortat) +
                    " ORDER BY n.denumire, n.cod_produs ";

        } else {
            // Stock-only search: one row per positive stock line of codGest. A product stocked at
            // two prices or with two serials appears twice.
            if (!dinNome) {
                String selectCampuriDateLot = "";
                if (!campuriCautareDateLot.trim().isEmpty()) {
                    for (String camp : listaCampuriCautareDateLot) {
                        // Each lot field is read from the lot of the stock row's serial through
                        // dbo.prelmemo and exposed under the field name.
                        selectCampuriDateLot += ", RTRIM(LTRIM(dbo.prelmemo(COALESCE(lot.obslot, ''), " + sqlval(camp.trim() + ":") + ", 100))) as " + sqlval(camp.trim()) + " ";
                        produse.put(camp, new ArrayList<String>());
                    }
                }
                query = "SELECT n.cod " +
                        " , n.denumire " +
                        " , n.cod_produs " +
                        " , n.pret_van" + indice_catalog + " as pret_van " +
                        " , n.standard " +
                        " , n.nefract " +
                        " , COALESCE(n.pu_furniz, 0) as pu_furniz " +
                        " , n.um2 " +
                        " , n.coef_um2 " +
                        " , n.um " +
                        " , n.k_tva " +
                        " , s.stoc_fina " +
                        " , s.pu " +
                        " , s.seriaprod " +
                        " , COALESCE(gr.denumire, 'NEGRUPATE') as grupa " +
                        " , n.cod_grupa " +
                        " , COALESCE(gs.tip_gest, 0) as tip_gest " +
                        selectCampuriDateLot +
                        " FROM gest_nomencla n " +
                        "       LEFT JOIN gest_nomencla gr ON gr.cod = n.cod_grupa " +
                        "       , gest_stoc s " +
                        "       LEFT JOIN gest_gestiuni gs ON gs.cod_gest = s.cod_gest " +
                        "       LEFT JOIN gest_loturi lot ON lot.seriaprod = s.seriaprod " +
                        "WHERE     n.tip != 'G' " +
                        "   AND n.tip != 'g' " +
                        "   AND n.inactiv = 0 " +
                        "   AND n.cod = s.cod " +
                        "   AND s.stoc_fina > 0 " +
                        "   AND s.cod_gest = " + sqlval(codGest) +
                        myWhere +
                        " AND (" + conditiiCautare + ") " +
                        " ORDER BY n.denumire, n.cod_produs ";
            } else {

                // Catalogue search: positive stock rows of codGest joined by UNION ALL with
                // matching active products that have no positive stock there. The outer select
                // sorts the combined rows by name and code.
                String selectCampuriDateLotGeneric = "";
                String selectCampuriDateLotStoc = "";
                String selectCampuriDateLotNome = "";

                if (!campuriCautareDateLot.trim().isEmpty()) {
                    for (String camp : listaCampuriCautareDateLot) {
                        // The outer select names each lot column as a bracketed identifier with
                        // any ] doubled, so a field named a]b is referenced as [a]]b].
                        selectCampuriDateLotGeneric += " , [" + camp.trim().replace("]", "]]") + "] as " + sqlval(camp.trim()) + " ";
                        // In the catalogue half, lot fields are empty strings because those rows
                        // have no stock line or lot.
                        selectCampuriDateLotNome += " , '' as " + sqlval(camp.trim()) + " ";
                        selectCampuriDateLotStoc += ", RTRIM(LTRIM(dbo.prelmemo(COALESCE(lot.obslot, ''), " + sqlval(camp.trim() + ":") + ", 100))) as " + sqlval(camp.trim()) + " ";
                        produse.put(camp, new ArrayList<String>());
                    }
                }
                // The outer column list must stay aligned with both inner SELECTs, because UNION
                // ALL matches columns by position, not by name.
                query = " SELECT cod " +
                        "   , denumire " +
                        "   , cod_produs " +
                        "   , pret_van " +
                        "   , standard " +
                        "   , nefract " +
                        "   , um2 " +
                        "   , coef_um2 " +
                        "   , um " +
                        "   , stoc_fina " +
                        "   , pu " +
                        "   , seriaprod " +
                        "   , tip_gest " +
                        "   , k_tva " +
                        "   , grupa " +
                        "   , cod_grupa " +
                        "   , pu_furniz " +
                        selectCampuriDateLotGeneric +
                        " FROM " +
                        " ( " +
                        " SELECT n.cod " +
                        " , n.denumire " +
                        " , n.cod_produs " +
                        " , n.um " +
                        " , n.pret_van" + indice_catalog + " as pret_van " +
                        " , n.standard " +
                        " , n.nefract " +
                        " , COALESCE(n.pu_furniz, 0) as pu_furniz " +
                        " , n.um2 " +
                        " , n.coef_um2 " +
                        " , n.k_tva " +
                        " , s.stoc_fina " +
                        " , s.pu " +
                        " , s.seriaprod " +
                        " , COALESCE(gr.denumire, 'NEGRUPATE') as grupa " +
                        " , n.cod_grupa " +
                        " , COALESCE(gs.tip_gest, 0) as tip_gest " +
                        selectCampuriDateLotStoc +
                        " FROM gest_nomencla n " +
                        "       LEFT JOIN gest_nomencla gr ON gr.cod = n.cod_grupa " +
                        "        , gest_stoc s " +
                        "       LEFT JOIN gest_loturi lot ON lot.seriaprod = s.seriaprod " +
                        "      LEFT JOIN gest_gestiuni gs ON gs.cod_gest = s.cod_gest " +
                        " WHERE      n.tip != 'G' " +
                        "    AND n.tip != 'g' " +
                        "    AND n.inactiv = 0 " +
                        "    AND n.cod = s.cod " +
                        "    AND s.stoc_fina > 0 " +
                        "    AND s.cod_gest = " + sqlval(codGest) +
                        " " + myWhere +
                        " AND (" + conditiiCautare + ") " +
                        " UNION ALL " +
                        " SELECT n.cod " +
                        " 	, n.denumire " +
                        " 	, n.cod_produs " +
                        " 	, n.um " +
                        " 	, n.pret_van" + indice_catalog + " as pret_van " +
                        " 	, n.standard " +
                        "   , n.nefract " +
                        "   , COALESCE(n.pu_furniz, 0) as pu_furniz " +
                        " 	, n.um2 " +
                        " 	, n.coef_um2 " +
                        "   , n.k_tva " +
                        " 	, n.stoc_min - n.stoc_min as stoc_fina " +
                        " 	, n.pret_van - n.pret_van as pu " +
                        " 	, space(20) as seriaprod " +
                        "   , COALESCE(gr.denumire, 'NEGRUPATE') as grupa " +
                        "   , n.cod_grupa " +
                        "   , 0 as tip_gest " +
                        selectCampuriDateLotNome +
                        " 		FROM gest_nomencla n " +
                        "       LEFT JOIN gest_nomencla gr ON gr.cod = n.cod_grupa " +
                        " 		WHERE n.tip != 'G' " +
                        " 			AND n.tip != 'g' " +
                        " 			AND n.cod NOT IN ( " +
                        " 				SELECT n.cod " +
                        " 					FROM gest_nomencla n " +
                        " 					, gest_stoc s " +
                        " 				WHERE  " +
                        " 					n.tip != 'G' " +
                        " 					AND n.tip != 'g' " +
                        " 					AND n.inactiv = 0 " +
                        " 					AND n.cod = s.cod " +
                        " 					AND s.stoc_fina > 0 " +
                        " 					AND s.cod_gest = " + sqlval(codGest) + " " +
                        " 			) " +
                        " 			AND n.inactiv = 0 " +
                        myWhere +
                        " AND (" + myWhereCautareCamp + ") " +
                        " ) a " +
                        " ORDER BY a.denumire, a.cod_produs ";
            }
        }
        // Stored as a one-element list under "mesajInexistent". It is added before the query, so
        // it is present even when no row matches.
        ArrayList<String> msgInexistentContainer = new ArrayList<>();
        msgInexistentContainer.add(msgInexistent);
        produse.put("mesajInexistent", msgInexistentContainer);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        // Every row adds one value to each list, including the lot-field lists, which keeps all
        // lists the same length.
        while (results.next()) {
            produse.get("cod").add(results.getString("cod").trim());
            produse.get("um").add(results.getString("um").trim());
            produse.get("coef_um2").add(results.getString("coef_um2").trim());
            produse.get("um2").add(results.getString("um2").trim());
            produse.get("denumire").add(results.getString("denumire").trim());
            produse.get("standard").add(results.getString("standard").trim());
            produse.get("cod_produs").add(results.getString("cod_produs").trim());
            produse.get("pret_van").add(results.getString("pret_van").trim());
            produse.get("stoc_fina").add(results.getString("stoc_fina").trim());
            produse.get("pu").add(results.getString("pu").trim());
            produse.get("seriaprod").add(results.getString("seriaprod").trim());
            produse.get("nefract").add(results.getString("nefract").trim());
            produse.get("tip_gest").add(results.getString("tip_gest").trim());
            produse.get("k_tva").add(results.getString("k_tva").trim());
            produse.get("pu_furniz").add(results.getString("pu_furniz").trim());
            produse.get("grupa").add(results.getString("grupa").trim());
            produse.get("cod_grupa").add(results.getString("cod_grupa").trim());
            if (!campuriCautareDateLot.trim().isEmpty()) {
                for (String camp : listaCampuriCautareDateLot) {
                    // Each lot field is read by the name the alias gave it and appended to that
                    // field's list.
                    produse.get(camp).add(results.getString(camp).trim());

                }

            }
        }
        results.close();
        return produse;
    }

    public Map<String, ArrayList<String>> getPozitieDocuacti(String nr_intpoz) {
        // Reads one position with product and gestiune details through the JDBC connection, after
        // a connection check.
        checkConnection();
        // Keys are prefixed with the table alias the value comes from, such as "dc." or "n.",
        // while the SQL result columns are read by their plain aliases.
        Map<String, ArrayList<String>> pozitieDocuacti = new HashMap<>();
        pozitieDocuacti.put("dc.nr_intern", new ArrayList<String>());
        pozitieDocuacti.put("dc.cod", new ArrayList<String>());
        pozitieDocuacti.put("dc.cantitate", new ArrayList<String>());
        pozitieDocuacti.put("dc.cantitate2", new ArrayList<String>());
        pozitieDocuacti.put("n.standard", new ArrayList<String>());
        pozitieDocuacti.put("n.um", new ArrayList<String>());
        pozitieDocuacti.put("n.nefract", new ArrayList<String>());
        pozitieDocuacti.put("n.um2", new ArrayList<String>());
        pozitieDocuacti.put("n.denumire", new ArrayList<String>());
        pozitieDocuacti.put("n.cod_produs", new ArrayList<String>());
        pozitieDocuacti.put("n.coef_um2", new ArrayList<String>());
        pozitieDocuacti.put("dc.cant_pick", new ArrayList<String>());
        pozitieDocuacti.put("dc.cant_livr", new ArrayList<String>());
        pozitieDocuacti.put("dc.cant_preg", new ArrayList<String>());
        pozitieDocuacti.put("dc.nr_intpoz", new ArrayList<String>());
        pozitieDocuacti.put("dc.pu_doc", new ArrayList<String>());
        pozitieDocuacti.put("dc.pu_ref", new ArrayList<String>());
        pozitieDocuacti.put("dc.suma_rece", new ArrayList<String>());
        pozitieDocuacti.put("dc.suma_activ", new ArrayList<String>());
        pozitieDocuacti.put("dc.tva_rece", new ArrayList<String>());
        pozitieDocuacti.put("dc.tva_activ", new ArrayList<String>());
        pozitieDocuacti.put("dc.cod_gest", new ArrayList<String>());
        pozitieDocuacti.put("gs.den_gest", new ArrayList<String>());
        try {
            // Uses the shared myStmt and results fields, so another method running on the same
            // instance at the same time would replace them.
            myStmt = Biblio.getpSQLConn().createStatement();
            // LEFT JOINs with COALESCE give '' or 0 for a position whose product or gestiune row
            // is missing.
            String selectQuery = "  SELECT dc.nr_intern, " +
                    " COALESCE(dc.cod, '') as cod, " +
                    " COALESCE(dc.cantitate, 0) as cantitate, " +
                    " COALESCE(dc.cantitate2, 0) as cantitate2, " +
                    " COALESCE(n.standard, '') as standard, " +
                    " COALESCE(n.um, '') as um, " +
                    " COALESCE(n.um2, '') as um2, " +
                    " COALESCE(n.nefract, 0) as nefract, " +
                    " COALESCE(n.denumire, '') as denumire, " +
                    " COALESCE(n.coef_um2, 0) as coef_um2, " +
                    " COALESCE(dc.nr_intpoz, '') as nr_intpoz, " +
                    " COALESCE(n.cod_produs, '') as cod_produs, " +
                    " COALESCE(dc.pu_doc, 0) as pu_doc, " +
                    " COALESCE(dc.pu_ref, 0) as pu_ref, " +
                    " COALESCE(dc.suma_rece, 0) as suma_rece, " +
                    " COALESCE(dc.suma_activ, 0) as suma_activ, " +
                    " COALESCE(dc.tva_rece, 0) as tva_rece, " +
                    " COALESCE(dc.tva_activ, 0) as tva_activ, " +
                    " COALESCE(dc.cod_gest, '') as cod_gest, " +
                    " COALESCE(gs.den_gest, '') as den_gest " +
                    " FROM  gest_docuacti dc " +
                    "    LEFT JOIN gest_nomencla n on dc.cod = n.cod " +
                    "     LEFT JOIN gest_gestiuni gs on dc.cod_gest = gs.cod_gest " +
                    " WHERE dc.nr_intpoz = " + sqlval(nr_intpoz);
            results = myStmt.executeQuery(selectQuery);
            while (results.next()) {
                pozitieDocuacti.get("dc.nr_intern").add(results.getString("nr_intern").trim());
                pozitieDocuacti.get("dc.cod").add(results.getString("cod").trim());
                pozitieDocuacti.get("dc.cantitate").add(results.getString("cantitate").trim());
                pozitieDocuacti.get("dc.cantitate2").add(results.getString("cantitate2").trim());
                pozitieDocuacti.get("n.standard").add(results.getString("standard").trim());
                pozitieDocuacti.get("n.um").add(results.getString("um").trim());
                pozitieDocuacti.get("n.um2").add(results.getString("um2").trim());
                pozitieDocuacti.get("n.denumire").add(results.getString("denumire").trim());
                pozitieDocuacti.get("n.cod_produs").add(results.getString("cod_produs").trim());
                pozitieDocuacti.get("n.coef_um2").add(results.getString("coef_um2").trim());
                pozitieDocuacti.get("dc.nr_intpoz").add(results.getString("nr_intpoz").trim());
                pozitieDocuacti.get("n.nefract").add(results.getString("nefract").trim());
                pozitieDocuacti.get("dc.pu_doc").add(results.getString("pu_doc").trim());
                pozitieDocuacti.get("dc.pu_ref").add(results.getString("pu_ref").trim());
                pozitieDocuacti.get("dc.suma_rece").add(results.getString("suma_rece").trim());
                pozitieDocuacti.get("dc.suma_activ").add(results.getString("suma_activ").trim());
                pozitieDocuacti.get("dc.tva_rece").add(results.getString("tva_rece").trim());
                pozitieDocuacti.get("dc.tva_activ").add(results.getString("tva_activ").trim());
                pozitieDocuacti.get("dc.cod_gest").add(results.getString("cod_gest").trim());
                pozitieDocuacti.get("gs.den_gest").add(results.getString("den_gest").trim());
            }
            results.close();
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pozitieDocuacti;
    }

    public Map<String, ArrayList<String>> getPozitiiDocument(String nrIntern, boolean transfer, String cdExtra) {
        // Returns all positions of a document as parallel lists with product, gestiune and
        // cost-centre details. Index i across the lists is one position.
        Map<String, ArrayList<String>> pozitiiDocument = new HashMap<>();
        pozitiiDocument.put("dc.nr_intern", new ArrayList<String>());
        pozitiiDocument.put("dc.cod", new ArrayList<String>());
        pozitiiDocument.put("dc.cantitate", new ArrayList<String>());
        pozitiiDocument.put("dc.cantitate2", new ArrayList<String>());
        pozitiiDocument.put("n.standard", new ArrayList<String>());
        pozitiiDocument.put("n.um", new ArrayList<String>());
        pozitiiDocument.put("n.nefract", new ArrayList<String>());
        pozitiiDocument.put("n.um2", new ArrayList<String>());
        pozitiiDocument.put("n.denumire", new ArrayList<String>());
        pozitiiDocument.put("n.pret_van", new ArrayList<String>());
        pozitiiDocument.put("n.pu_furniz", new ArrayList<String>());
        pozitiiDocument.put("n.cod_produs", new ArrayList<String>());
        pozitiiDocument.put("n.coef_um2", new ArrayList<String>());
        pozitiiDocument.put("dc.cant_pick", new ArrayList<String>());
        pozitiiDocument.put("dc.cant_livr", new ArrayList<String>());
        pozitiiDocument.put("dc.cant_preg", new ArrayList<String>());
        pozitiiDocument.put("dc.nr_intpoz", new ArrayList<String>());
        pozitiiDocument.put("dc.pu_doc", new ArrayList<String>());
        pozitiiDocument.put("dc.pu_ref", new ArrayList<String>());
        pozitiiDocument.put("dc.pu_refi", new ArrayList<String>());
        pozitiiDocument.put("dc.suma_rece", new ArrayList<String>());
        pozitiiDocument.put("dc.suma_activ", new ArrayList<String>());
        pozitiiDocument.put("dc.pr_plus", new ArrayList<String>());
        pozitiiDocument.put("dc.tva_rece", new ArrayList<String>());
        pozitiiDocument.put("dc.tva_activ", new ArrayList<String>());
        pozitiiDocument.put("gs.den_gest", new ArrayList<String>());
        pozitiiDocument.put("dc.cod_gest", new ArrayList<String>());
        pozitiiDocument.put("cc.den_cc", new ArrayList<String>());
        pozitiiDocument.put("dc.cod_cc", new ArrayList<String>());
        pozitiiDocument.put("n.k_tva", new ArrayList<String>());
        pozitiiDocument.put("dc.poz", new ArrayList<String>());
        pozitiiDocument.put("gs.tip_gest", new ArrayList<String>());
        pozitiiDocument.put("n.locatie", new ArrayList<String>());
        pozitiiDocument.put("dc.receptie", new ArrayList<String>());
        pozitiiDocument.put("dc.pr_minus", new ArrayList<String>());
        pozitiiDocument.put("dc.pu_docini", new ArrayList<String>());
        pozitiiDocument.put("dc.seriaprod", new ArrayList<String>());
        pozitiiDocument.put("dc.obspoz", new ArrayList<String>());
        pozitiiDocument.put("dc.datap", new ArrayList<String>());
        pozitiiDocument.put("poz_atas", new ArrayList<String>());
        // cdExtra is appended after the nr_intern condition, so it must be empty or begin with
        // AND.
        String selectQuery = "  SELECT dc.nr_intern, " +
                " COALESCE(dc.cod, '') as cod, " +
                " COALESCE(dc.cantitate, 0) as cantitate, " +
                " COALESCE(dc.cantitate2, 0) as cantitate2, " +
                " COALESCE(n.standard, '') as standard, " +
                " COALESCE(n.um, '') as um, " +
                " COALESCE(n.um2, '') as um2, " +
                " COALESCE(n.nefract, 0) as nefract, " +
                " COALESCE(n.pret_van, 0) as pret_van, " +
                " COALESCE(n.pu_furniz, 0) as pu_furniz, " +
                " COALESCE(dc.pu_refi, 0) as pu_refi, " +
                " COALESCE(dc.pr_minus, 0) as pr_minus, " +
                " COALESCE(dc.pu_docini, 0) as pu_docini, " +
                " COALESCE(n.denumire, '') as denumire, " +
                " COALESCE(n.coef_um2, 0) as coef_um2, " +
                " COALESCE(dc.nr_intpoz, '') as nr_intpoz, " +
                " COALESCE(n.cod_produs, '') as cod_produs, " +
                " COALESCE(dc.pu_doc, 0) as pu_doc, " +
                " COALESCE(dc.pu_ref, 0) as pu_ref, " +
                " COALESCE(dc.suma_rece, 0) as suma_rece, " +
                " COALESCE(dc.suma_activ, 0) as suma_activ, " +
                " COALESCE(dc.pr_plus, 0) as pr_plus, " +
                " COALESCE(dc.tva_rece, 0) as tva_rece, " +
                " COALESCE(dc.tva_activ, 0) as tva_activ, " +
                " COALESCE(dc.cod_gest, '') as cod_gest, " +
                " COALESCE(gs.den_gest, '') as den_gest, " +
                " COALESCE(dc.cod_cc, '') as cod_cc, " +
                " COALESCE(cc.den_cc, '') as den_cc, " +
                " COALESCE(dc.cant_pick, '') as cant_pick, " +
                " COALESCE(n.k_tva, '') as k_tva, " +
                " COALESCE(gs.tip_gest, 0) as tip_gest, " +
                " COALESCE(dc.poz, 0) as poz, " +
                " COALESCE(n.locatie, '') as locatie, " +
                " COALESCE(dc.seriaprod, '') as seriaprod, " +
                " COALESCE(dc.obspoz, '') as obspoz, " +
                " (SELECT COUNT(*) FROM gest_docuacti WHERE nri_comand = dc.nr_intpoz) as poz_atas, " +
                " dc.receptie as receptie, " +
                " COALESCE(dc.datap, '') as datap " +
                "FROM  gest_docuacti dc " +
                "    LEFT JOIN gest_nomencla n on dc.cod = n.cod " +
                "     LEFT JOIN gest_gestiuni gs on dc.cod_gest = gs.cod_gest " +
                "     LEFT JOIN gest_centre_c cc on dc.cod_cc = cc.cod_cc " +
                " WHERE dc.nr_intern = " + sqlval(nrIntern) + cdExtra;
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        while (results.next()) {
            // poz_atas, in the same query, counts the positions whose nri_comand points at this
            // position.
            String receptie = results.getString("receptie");
            boolean eReceptie = receptie.contentEquals("1");
            // For a transfer, rows whose receptie reads "1" are skipped in Java, so only the
            // outgoing side of each pair is returned.
            if (transfer && eReceptie) {
                continue;
            }
            pozitiiDocument.get("dc.nr_intern").add(results.getString("nr_intern").trim());
            pozitiiDocument.get("dc.cod").add(results.getString("cod").trim());
            pozitiiDocument.get("dc.cantitate").add(results.getString("cantitate").trim());
            pozitiiDocument.get("dc.cantitate2").add(results.getString("cantitate2").trim());
            pozitiiDocument.get("n.standard").add(results.getString("standard").trim());
            pozitiiDocument.get("n.um").add(results.getString("um").trim());
            pozitiiDocument.get("n.um2").add(results.getString("um2").trim());
            pozitiiDocument.get("n.denumire").add(results.getString("denumire").trim());
            pozitiiDocument.get("n.cod_produs").add(results.getString("cod_produs").trim());
            pozitiiDocument.get("n.coef_um2").add(results.getString("coef_um2").trim());
            pozitiiDocument.get("dc.nr_intpoz").add(results.getString("nr_intpoz").trim());
            pozitiiDocument.get("n.nefract").add(results.getString("nefract").trim());
            pozitiiDocument.get("dc.pu_doc").add(results.getString("pu_doc").trim());
            pozitiiDocument.get("dc.pu_ref").add(results.getString("pu_ref").trim());
            pozitiiDocument.get("dc.suma_rece").add(results.getString("suma_rece").trim());
            pozitiiDocument.get("dc.suma_activ").add(results.getString("suma_activ").trim());
            pozitiiDocument.get("dc.tva_rece").add(results.getString("tva_rece").trim());
            pozitiiDocument.get("dc.tva_activ").add(results.getString("tva_activ").trim());
            pozitiiDocument.get("dc.cod_gest").add(results.getString("cod_gest").trim());
            pozitiiDocument.get("gs.den_gest").add(results.getString("den_gest").trim());
            pozitiiDocument.get("dc.cod_cc").add(results.getString("cod_cc").trim());
            pozitiiDocument.get("cc.den_cc").add(results.getString("den_cc").trim());
            pozitiiDocument.get("n.k_tva").add(results.getString("k_tva").trim());
            pozitiiDocument.get("dc.pr_plus").add(results.getString("pr_plus").trim());
            pozitiiDocument.get("dc.poz").add(results.getString("poz").trim());
            pozitiiDocument.get("gs.tip_gest").add(results.getString("tip_gest").trim());
            pozitiiDocument.get("n.locatie").add(results.getString("locatie").trim());
            pozitiiDocument.get("dc.receptie").add(results.getString("receptie").trim());
            pozitiiDocument.get("n.pu_furniz").add(results.getString("pu_furniz").trim());
            pozitiiDocument.get("n.pret_van").add(results.getString("pret_van").trim());
            pozitiiDocument.get("dc.pu_refi").add(results.getString("pu_refi").trim());
            pozitiiDocument.get("dc.pr_minus").add(results.getString("pr_minus").trim());
            pozitiiDocument.get("dc.pu_docini").add(results.getString("pu_docini").trim());
            pozitiiDocument.get("dc.cant_pick").add(results.getString("cant_pick").trim());
            pozitiiDocument.get("dc.seriaprod").add(results.getString("seriaprod").trim());
            pozitiiDocument.get("dc.obspoz").add(results.getString("obspoz").trim());
            pozitiiDocument.get("dc.datap").add(results.getString("datap").trim());
            pozitiiDocument.get("poz_atas").add(results.getString("poz_atas").trim());
        }
        results.close();
        return pozitiiDocument;
    }

    public HashMap<String, ArrayList<String>> getContacte(String cod_parten) {
        checkConnection();
        // Returns the partner's own contact fields together with its extra contacts, as parallel
        // lists.
        HashMap<String, ArrayList<String>> contacte = new HashMap<>();
        contacte.put("nume", new ArrayList<String>());
        contacte.put("titlu", new ArrayList<String>());
        contacte.put("email", new ArrayList<String>());
        contacte.put("telefon", new ArrayList<String>());
        try {
            Statement myStmt = Biblio.getpSQLConn().createStatement();
            // Rows where name, title, email and phone are all empty are dropped, so a partner with
            // no main contact adds no empty entry.
            String selectQuery = " SELECT * FROM (" +
                    "SELECT p.contact as nume, " +
                    " p.titlu as titlu, " +
                    " p.email as email, " +
                    " p.telefconta as telefon " +
                    "FROM gene_partener p " +
                    " WHERE p.cod_parten = " + sqlval(cod_parten) + " " +
                    "UNION ALL " +
                    " SELECT c.nume, " +
                    " c.titlu, " +
                    " c.email, " +
                    " c.telefon " +
                    " FROM gene_contacte c " +
                    " WHERE c.cod_parten = " + sqlval(cod_parten) + ") tmp " +
                    " WHERE (tmp.nume != '' OR tmp.titlu != '' OR tmp.email != '' OR tmp.telefon != '') ";
            ResultSet results = myStmt.executeQuery(selectQuery);
            while (results.next()) {
                contacte.get("nume").add(results.getString("nume").trim());
                contacte.get("titlu").add(results.getString("titlu").trim());
                contacte.get("email").add(results.getString("email").trim());
                contacte.get("telefon").add(results.getString("telefon").trim());
            }
            results.close();
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contacte;
    }

    public ArrayList<String> getUseriImplicatiDocument(String nrIntern) {
        ArrayList<String> result = new ArrayList<>();
        // The three sources are merged and the outer DISTINCT removes repeats, so a user who
        // appears in the status history and also as validator is listed once.
        String selectQuery = " SELECT DISTINCT(id_user) from " +
                " ( " +
                " 	SELECT DISTINCT(id_user) FROM gest_stari_d WHERE nr_intern = " + sqlval(nrIntern) + " " +
                " 	UNION ALL " +
                " 	SELECT user_valid as id_user FROM gest_docum WHERE nr_intern = " + sqlval(nrIntern) + " " +
                " 	UNION ALL " +
                " 	SELECT user_final as id_user FROM gest_docum WHERE nr_intern = " + sqlval(nrIntern) + " " +
                " ) tmp ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        while (results.next()) {
            result.add(results.getString("id_user").trim());
        }
        results.close();
        return result;
    }

    public ArrayList<String> getUsersInGroup(String abrevGrup) {
        ArrayList<String> result = new ArrayList<>();
        checkConnection();
        // The user and role tables are reached through the database named by Biblio.adminslDB.
        // Because the WHERE clause filters on r.abreviere, users without a matching role row drop
        // out, so the LEFT JOIN behaves like an inner join.
        String selectQuery = " SELECT u.iduser " +
                " FROM " + Biblio.adminslDB + "..gene_user u " +
                " LEFT JOIN " + Biblio.adminslDB + "..gene_rol r ON r.idrol = u.idrol " +
                " WHERE r.abreviere = " + sqlval(abrevGrup) + " " +
                " AND u.idapplic = '2'; ";
        try {
            Statement myStmt = Biblio.getpSQLConn().createStatement();
            ResultSet results = myStmt.executeQuery(selectQuery);
            while (results.next()) {
                result.add(results.getString("iduser").trim());
            }
            results.close();
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public ArrayList<String> getAllUsersInApp() {
        ArrayList<String> result = new ArrayList<>();
        checkConnection();
        // Every user registered with idapplic '2' in the database named by Biblio.adminslDB.
        String selectQuery = " SELECT u.iduser " +
                " FROM " + Biblio.adminslDB + "..gene_user u " +
                " WHERE u.idapplic = '2' ";
        try {
            Statement myStmt = Biblio.getpSQLConn().createStatement();
            ResultSet results = myStmt.executeQuery(selectQuery);
            while (results.next()) {
                result.add(results.getString("iduser").trim());
            }
            results.close();
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Queues a desktop notification for one user, for a role group, or for every application user,
     * in that order of preference, skipping the logged-in user. All rows go in as one multi-row
     * INSERT sharing one slstamp.
     */
    public void insertNotificareDesktop(String codFiscal, String abrevGrup, String idUser, String mesaj, String titlu, String ecran, String extra) {
        ArrayList<String> uids = new ArrayList<>();
        if (idUser != null && !idUser.isEmpty()) {
            uids.add(idUser);
        } else if (abrevGrup != null && !abrevGrup.isEmpty()) {
            uids = getUsersInGroup(abrevGrup);
        } else {
            uids = getAllUsersInApp();
        }
        String query = "INSERT INTO gest_c_notif " +
                " (  " +
                "  afisat " +
                " , id_user " +
                " , mesaj " +
                " , titlu " +
                " , ecran " +
                " , slstamp " +
                " ) " +
                " VALUES ";

        String slstamp = Biblio.generateSlstamp();
        String valEcran = "";
        // ecran becomes the screen name, with "_" and extra appended when both are non-empty. For
        // example, "sjurn_doc" with extra "123" gives "sjurn_doc_123".
        if (ecran != null && !ecran.isEmpty()) {
            valEcran = ecran;
        }
        if (extra != null && !valEcran.isEmpty() && !extra.isEmpty()) {
            valEcran += "_" + extra;
        }
        int deNotificat = 0;
        for (String uid : uids) {
            // the logged-in user is not notified
            if (!uid.contentEquals(Biblio.getOapplic_iduser().toBigInteger().toString())) {
                // Each recipient adds one value tuple followed by a comma. The trailing comma is
                // cut once the loop ends.
                query += "(" +
                        "   0 " +
                        " , " + sqlval(uid) + "" +
                        ", " + sqlval(mesaj) + "" +
                        ", " + sqlval(titlu) + "" +
                        ", " + sqlval(valEcran) + "" +
                        ", " + sqlval(slstamp) + " " +
                        ")," +
                        "";
                deNotificat++;
            }
        }
        // The trailing comma after the last tuple is removed here. When no tuple was added, the
        // method returns before the query runs.
        query = Biblio.removeLastChar(query);
        if (uids.size() == 0 || deNotificat == 0) {
            return;
        }
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        result.close();
    }

    public void actGestDoc(String nrIntern) {
        // Sets the header's cod_gesta to the gestiune of the document's first position that has a
        // non-empty gestiune.
        if (nrIntern == null || nrIntern.isEmpty()) {
            return;
        }
        String tabel = " gest_docuacti ";
        String camp = " TOP 1 cod_gest ";
        // "First" means lowest poz, then lowest nr_intpoz, because the ORDER BY travels inside the
        // where argument together with TOP 1.
        String where = " nr_intern = " + sqlval(nrIntern) + " AND cod_gest != ''  ORDER BY poz, nr_intpoz ";
        String codGestA = Biblio.dacSQL(tabel, camp, where, ctx);
        // Whatever dacSQL returned is written, including an empty value when no position has a
        // gestiune.
        String query = " UPDATE gest_docum " +
                " SET cod_gesta = " + sqlval(codGestA) +
                " WHERE nr_intern = " + sqlval(nrIntern);
        checkConnection();
        try {
            myStmt = pConSQL.createStatement();
            myStmt.executeUpdate(query);
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true as soon as any gestiune used by the document's lines has tip_gest 1 or 4.
     */
    public boolean eAmanunt(String nrIntern, String tip) {
        String cdTip = "";
        if (tip != null && !tip.isEmpty()) {
            // "RECEPTIE", in any case, checks only reception lines. Any other non-empty tip checks
            // only exit lines, and null or empty checks all lines.
            if (tip.toUpperCase().contentEquals("RECEPTIE")) {
                cdTip = " AND receptie =  1 ";
            } else {
                cdTip = " AND receptie = 0 ";
            }
        }
        String query = " SELECT tip_gest FROM gest_gestiuni " +
                " WHERE cod_gest IN (" +
                " 	SELECT cod_gest FROM gest_docuacti " +
                " 	WHERE nr_intern = " + sqlval(nrIntern) + " AND cod != '' " + cdTip + ")";
        checkConnection();
        try {
            Statement myStmt = Biblio.getpSQLConn().createStatement();
            ResultSet results = myStmt.executeQuery(query);
            while (results.next()) {
                int tipGest = results.getInt("tip_gest");
                // Both resources are closed before the early return, because the closes after the
                // loop are skipped on this path.
                if (tipGest == 1 || tipGest == 4) {
                    results.close();
                    myStmt.close();
                    return true;
                }
            }
            results.close();
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs the calc_docum procedure on one document, then optionally stores a beneficiary gestiune
     * code given as the first vararg.
     */
    public void calcDocum(String nrIntern, String... codGestB) {
        if (nrIntern == null || nrIntern.isEmpty()) {
            return;
        }
        String cod_gest_b = "";
        if (codGestB.length >= 1) {
            // A null first vararg fails the instanceof test, so no beneficiary code is written.
            if (codGestB[0] instanceof String)
                cod_gest_b = codGestB[0];
        }
        int numarZecimaleTVA = 2;
        // The "ZECIMALE TVA" setting must be an integer when set. Values outside 1 to 4 fall back
        // to 2, and non-numeric text throws NumberFormatException out of this method.
        if (!Biblio.daconfig("ZECIMALE TVA").isEmpty()) {
            numarZecimaleTVA = Integer.parseInt(Biblio.daconfig("ZECIMALE TVA"));
            if (numarZecimaleTVA > 4 || numarZecimaleTVA < 1)
                numarZecimaleTVA = 2;
        }
        DataAccess dataAccess = new DataAccess(ctx);
        // The procedure receives the document id and the VAT decimal count chosen above.
        DbDataSet result = dataAccess.executeUpdate(" EXEC calc_docum "
                + " @nr_intern = " + sqlval(nrIntern)
                + ", @zecim_tva =" + numarZecimaleTVA);
        result.close();
        // The beneficiary gestiune is written after the recalculation, so calc_docum does not see
        // the new value.
        if (!cod_gest_b.isEmpty()) {
            dataAccess.executeUpdate(" UPDATE gest_docum SET "
                    + " cod_gestb = " + sqlval(cod_gest_b)
                    + " WHERE nr_intern = " + sqlval(nrIntern)
            ).close();
        }
    }

    public String getCodGestBDocument(String nrIntern) {
        // Returns the raw cod_gestb value as dacSQL gives it, without trimming.
        return Biblio.dacSQL("gest_docum", "cod_gestb", "nr_intern = " + sqlval(nrIntern), ctx);
    }

    public String insertBufferSMS(String nr_intern, String emails, String numereTelefon, String codConfirmare) {
        checkConnection();
        // The code is taken from gest_stari_d's nr_stare sequence through Biblio.urmcodstr before
        // the insert, and that is the value returned.
        String urmNrStare = Biblio.urmcodstr("nr_stare", "gest_stari_d", 10);
        // The row is queued with de_trimis = 1, the addresses, the phone numbers and the
        // confirmation code.
        String insertQuery = "INSERT INTO gest_buff_sms " +
                "( " +
                " nr_intern, email, telefon, de_trimis, cod_valid, slstamp " +
                ") " +
                "VALUES ( " +
                " " + sqlval(nr_intern) + ", " + sqlval(emails) + ", " + sqlval(numereTelefon) + "" +
                ",1 " +
                ", " + sqlval(codConfirmare) + ", " + sqlval(Biblio.generateSlstamp()) + ") ";
        try {
            myStmt = Biblio.getpSQLConn().createStatement();
            myStmt.executeUpdate(insertQuery);
            myStmt.close();
        } catch (Exception e) {
            // On failure a short Toast shows the message and the method returns null, so callers
            // can tell success from failure.
            Toast.makeText(ctx, "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return null;
        }
        return urmNrStare;
    }

    public HashMap<String, ArrayList<String>> getCoduriSeriaprodPozitie(String nr_intpoz) {
        HashMap<String, ArrayList<String>> result = new HashMap<>();
        result.put("seriaprod", new ArrayList<String>());
        result.put("slid", new ArrayList<String>());
        // Newest first, because rows are ordered by slid descending. The two lists are
        // index-aligned.
        String selectQuery = " SELECT seriaprod, slid " +
                " FROM gest_ser_poz " +
                " WHERE nr_intpoz = " + sqlval(nr_intpoz) + " " +
                " ORDER BY slid DESC ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        while (results.next()) {
            result.get("seriaprod").add(results.getString("seriaprod").trim());
            result.get("slid").add(results.getString("slid").trim());
        }
        results.close();
        return result;
    }

    public void stergCodSeriaprodPozitie(Integer slid) {
        // A null slid becomes the text "slid = null", which matches no row, so nothing is deleted.
        String updateQuery = " DELETE FROM gest_ser_poz " +
                " WHERE slid = " + slid;
        checkConnection();
        try {
            myStmt = pConSQL.createStatement();
            myStmt.executeUpdate(updateQuery);
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertCodSeriaprodPozitie(String nrIntpoz, String seriaprod) {
        // LEFT cuts the serial to 30 characters in the database before it is stored.
        String updateQuery = " INSERT INTO gest_ser_poz " +
                " (nr_intpoz, seriaprod, slstamp) " +
                " VALUES " +
                " ( " + sqlval(nrIntpoz) + ", LEFT(" + sqlval(seriaprod) + ", 30), " + sqlval(Biblio.generateSlstamp()) + " ) ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public boolean getFlagLocatieDB() {
        checkConnection();
        // Reads cu_locatie from the first gest_unitati row through Biblio.dacSQLBool.
        return Biblio.dacSQLBool("gest_unitati", "TOP 1 cu_locatie", "1=1", ctx);
    }

    public HashMap<String, ArrayList<String>> getRestanteByCodParten(String cod_parten) {
        HashMap<String, ArrayList<String>> restante = new HashMap<>();
        restante.put("rest", new ArrayList<String>());
        restante.put("facturat", new ArrayList<String>());
        restante.put("achitat", new ArrayList<String>());
        restante.put("nr_intern", new ArrayList<String>());
        restante.put("part_crean", new ArrayList<String>());
        restante.put("numar", new ArrayList<String>());
        restante.put("data", new ArrayList<String>());
        restante.put("tip_docum", new ArrayList<String>());
        restante.put("ach_acum", new ArrayList<String>());
        // Runs as one batch on one session. It drops any #tmp_rest_mobil left from an earlier
        // call, fills it from GetRestanteDocumente, then selects this partner's rows ordered by
        // due date.
        String query = " IF OBJECT_ID('tempdb..#tmp_rest_mobil', 'U') IS NOT NULL DROP TABLE #tmp_rest_mobil; " +
                " CREATE TABLE #tmp_rest_mobil " +
                " ( " +
                "         rest NUMERIC(12,4) " +
                "         , facturat NUMERIC(12,4) " +
                "         , achitat NUMERIC(12,4) " +
                "         , nr_intern varchar(10) " +
                "         , nr_comanda varchar(30) " +
                " ) " +
                " " +
                " INSERT INTO #tmp_rest_mobil " +
                " EXECUTE GetRestanteDocumente " +
                " " +
                " SELECT tmp_rest.rest, " +
                "        tmp_rest.facturat, " +
                "        tmp_rest.achitat, " +
                "        tmp_rest.nr_intern, " +
                "        d.part_crean, " +
                "        d.numar, " +
                "        d.data, " +
                "        0.00 as ach_acum, " +
                "        d.tip_docum " +
                " FROM #tmp_rest_mobil tmp_rest " +
                "   LEFT JOIN gest_docum d ON d.NR_INTERN COLLATE DATABASE_DEFAULT = tmp_rest.nr_intern COLLATE DATABASE_DEFAULT " +
                " WHERE d.part_crean = " + sqlval(cod_parten) + " ORDER BY d.scadent";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        // The temp table columns must match the procedure's result columns in order: rest,
        // facturat, achitat, nr_intern, nr_comanda.
        while (results.next()) {
            restante.get("facturat").add(results.getString("facturat").trim());
            restante.get("achitat").add(results.getString("achitat").trim());
            restante.get("nr_intern").add(results.getString("nr_intern").trim());
            restante.get("part_crean").add(results.getString("part_crean").trim());
            restante.get("numar").add(results.getString("numar").trim());
            restante.get("data").add(results.getString("data").trim());
            restante.get("rest").add(results.getString("rest").trim());
            restante.get("ach_acum").add(results.getString("ach_acum").trim());
            restante.get("tip_docum").add(results.getString("tip_docum").trim());
        }
        results.close();
        return restante;
    }

    public void updatePretVanNomencla(String cod, BigDecimal pret_van) {
        // The price is concatenated through BigDecimal's toString, without quoting, into the
        // numeric column.
        String updateQuery = " UPDATE gest_nomencla" +
                " SET pret_van = " + pret_van +
                " WHERE cod = " + sqlval(cod);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public HashMap<String, ArrayList<String>> getSubunitati() {
        HashMap<String, ArrayList<String>> result = new HashMap<>();
        // When "SUBUNITATE SELECTATA" is set, only that organisation is listed; otherwise all
        // active ones are.
        String subunit_sel = Biblio.daconfig("SUBUNITATE SELECTATA").trim();
        String cd_id_organiz = "";
        if (!subunit_sel.isEmpty())
            cd_id_organiz = " AND id_organiz = " + sqlval(subunit_sel);
        result.put("id_organiz", new ArrayList<String>());
        result.put("den_organi", new ArrayList<String>());
        String selectQuery = " SELECT id_organiz, den_organi " +
                " FROM gene_organiz " +
                " WHERE inactiv =  0 " + cd_id_organiz;
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        while (results.next()) {
            result.get("id_organiz").add(results.getString("id_organiz").trim());
            result.get("den_organi").add(results.getString("den_organi").trim());
        }
        results.close();
        return result;
    }

    public boolean produsul_are_praguri_pret(String cod) {
        // Any row for this product with id_promo 'NOMEN' counts as having price thresholds.
        String selectQuery = " SELECT slid as nr_prag " +
                " FROM gest_prm_p_pz " +
                " WHERE id_promo = 'NOMEN' " +
                "   AND cod_poz = " + sqlval(cod);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        if (results.next()) {
            results.close();
            return true;
        }
        results.close();
        return false;
    }

    public BigDecimal daPretPragCantitate(String cod, BigDecimal cantitate, int nr_catalog) {
        // Takes the lowest threshold price among the thresholds already reached. With thresholds
        // at 10 units (9.50) and 50 units (9.00), 20 units gives 9.50 and 60 units gives 9.00.
        // ISNULL returns -1 when none applies.
        String selectQuery = "SELECT ISNULL(MIN(praguri.valoare), -1) AS pret_promo " +
                " FROM gest_prm_p_pz praguri " +
                " WHERE cod_poz = " + sqlval(cod) +
                "  AND " + cantitate + " >= cant_de_la";
        BigDecimal pret_promo = BigDecimal.ZERO;
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        // MIN always yields one row, so pret_promo ends as either a threshold price or -1.
        while (results.next()) {
            pret_promo = results.getBigDecimal("pret_promo");
        }
        String indice_catalog = "";
        // Only catalogs 1 and 2 get a suffix here. Every other value, including 3 to 5, falls back
        // to plain pret_van.
        switch (nr_catalog) {
            case 0:
                indice_catalog = "";
                break;
            case 1:
                indice_catalog = "1";
                break;
            case 2:
                indice_catalog = "2";
                break;
            default:
                indice_catalog = "";
        }

        // no price threshold found: fall back to the catalog sale price
        if (pret_promo.compareTo(new BigDecimal(-1)) == 0) {
            // tryCastBigDecimal may return null when the catalogue price cannot be parsed, and
            // that null is what gets returned.
            pret_promo = Biblio.tryCastBigDecimal(Biblio.dacSQL("gest_nomencla", "pret_van" + indice_catalog, "cod = " + sqlval(cod), ctx));
        }

        return pret_promo;
    }

    public HashMap<String, ArrayList<String>> da_denumiri_documente(ArrayList<String> tipuriDocumente) {
        HashMap<String, ArrayList<String>> denumiri = new HashMap<>();
        denumiri.put("tip_docum", new ArrayList<String>());
        denumiri.put("den_docum", new ArrayList<String>());
        // The type codes are joined with commas and turned into an IN list by Biblio helpers. The
        // two result lists are index-aligned.
        String selectQuery = " SELECT tip_docum, den_docum FROM gest_tipdocu " +
                " WHERE tip_docum IN (" + Biblio.prepSQLinlist(Biblio.listToListaVirgula(tipuriDocumente)) + ") ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        while (results.next()) {
            denumiri.get("tip_docum").add(results.getString("tip_docum").trim());
            denumiri.get("den_docum").add(results.getString("den_docum").trim());
        }
        return denumiri;
    }

    public void setDelegatDocument(String delegat, String nr_intern) {
        // dbo.ActMemo rewrites the 'DATE.DELEGAT:' entry inside the comentarii memo and keeps the
        // memo's other entries.
        String queryUpdate = "UPDATE gest_docum " +
                " SET comentarii =  dbo.ActMemo(comentarii, 'DATE.DELEGAT:', " + sqlval(delegat) + ") " +
                " WHERE nr_intern = " + sqlval(nr_intern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(queryUpdate);
        result.close();
    }

    public int getPozMaxDocuacti(String nr_intern) {
        // COALESCE makes a document without positions return 0, so the next position number can be
        // computed as max + 1.
        String selectQuery = " SELECT COALESCE(MAX(poz), 0) as poz " +
                " FROM gest_docuacti " +
                " WHERE nr_intern = " + sqlval(nr_intern) + " ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        int poz = 0;
        if (results.next()) {
            poz = results.getInt("poz");
        }
        results.close();
        return poz;
    }

    public void stergIdSesiune() {
        // Removes this connection's own session row (@@SPID) plus rows whose session id is no
        // longer live or belongs to a live session with an empty host name.
        String updateQuery = "DELETE FROM " + Biblio.adminslDB + "..gene_sesiuni " +
                " WHERE id_sesi = @@SPID " +
                "OR  id_sesi IN (SELECT session_id FROM sys.dm_exec_sessions WHERE COALESCE(host_name, '') = '') " +
                "OR  id_sesi NOT IN (SELECT session_id FROM sys.dm_exec_sessions)";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public void insertIdSesiune(String id_user) {
        // id_user is concatenated without quoting, so it must be numeric text. The stamp here is
        // GETDATE(), not Biblio.generateSlstamp.
        String updateQuery = "INSERT INTO " + Biblio.adminslDB + "..gene_sesiuni" +
                " (id_sesi, iduser, slstamp) " +
                "VALUES (@@SPID, " + id_user + ", GETDATE())";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public void corectIdSesiune(String id_user) {
        // Changes the row only when the stored user differs, and refreshes slactstamp in that
        // case.
        String updateQuery = "UPDATE " + Biblio.adminslDB + "..gene_sesiuni " +
                " SET iduser = " + id_user + " ,slactstamp  = GETDATE() " +
                " WHERE id_sesi = @@SPID " +
                " AND iduser != " + id_user;
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public BigDecimal da_pu_plaja(String codParten, String cod) {
        BigDecimal pu_contr = BigDecimal.ZERO;
        // Finds the price band of the partner's active contracts that contains the product's
        // catalogue price, newest contract first. A product at 45.00 falls in a band from 0 to 50,
        // for example.
        String selectQuery = " SELECT val_plaja " +
                "        FROM gest_plaja_pu pp, " +
                "            gene_contract c, " +
                "            gest_nomencla n " +
                "        WHERE pp.nri_contr = c.nri_contr " +
                "        AND c.cod_parten = " + sqlval(codParten) + " " +
                "        AND n.cod = " + sqlval(cod) + " " +
                "        AND n.pret_van >= pp.val_ini " +
                "        AND n.pret_van <= pp.val_fin " +
                "        AND c.inactiv = 0 " +
                "        ORDER by c.data desc";

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        if (results.next()) {
            // Rounded half up to 2 decimals. With no matching band the result stays zero.
            pu_contr = results.getBigDecimal("val_plaja").setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        return pu_contr;
    }

    public HashMap<String, String> getDocufisBase64(String cod_fisier) {
        HashMap<String, String> result = new HashMap<>();
        // Files are stored two ways. With e_base64 = 1 the content already holds Base64 text and
        // is cast to varchar. With e_base64 = 0 it holds raw bytes.
        String query = "SELECT cod_fisier, nr_intern, e_arhivat , nume ,e_base64," +
                " case e_base64 when 1 then cast(cast(continut as varbinary(max)) as varchar(max)) else null end as continut_cast," +
                " case e_base64 when 0 then continut else null end as continut_original " +
                " FROM gest_docufis " +
                " WHERE  cod_fisier = " + sqlval(cod_fisier);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        while (results.next()) {
            boolean e_base64 = results.getBoolean("e_base64");
            String fileContent;
            if (e_base64) {
                fileContent = results.getString("continut_cast");
            } else {
                // Raw content is read as a hex string, turned into bytes and Base64-encoded.
                // Callers therefore always get Base64 in "continut", whichever way the file was
                // stored.
                fileContent = Base64.encodeToString(Biblio.hexStringToByteArray(results.getString("continut_original")), Base64.DEFAULT);
            }
            // The map is empty when no file has this code.
            result.put("continut", fileContent);
            result.put("e_arhivat", results.getString("e_arhivat"));
            result.put("cod_fisier", cod_fisier);
            result.put("nume", results.getString("nume"));
            result.put("nr_intern", results.getString("nr_intern"));
        }
        results.close();
        return result;
    }

    public BigDecimal da_pu_contract(String codParten, String cod, boolean inValuta, BigDecimal curs_val, java.util.Date data) {
        BigDecimal pu_contr = BigDecimal.ZERO;
        BigDecimal cursVal = curs_val;
        java.util.Date dataCurs = data;
        // Takes the unit price and currency from the newest active contract line for this partner
        // and product.
        String selectQuery = " SELECT pu, tip_valuta " +
                "        FROM gene_contrpoz cp, " +
                "            gene_contract c " +
                "         WHERE cp.nri_contr = c.nri_contr " +
                "         AND c.cod_parten = " + sqlval(codParten) + " " +
                "        AND cp.cod = " + sqlval(cod) + " " +
                "        AND c.inactiv = 0 " +
                "        ORDER by c.data desc ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        if (results.next()) {
            // Rounded half up to 4 decimals before any currency conversion.
            pu_contr = results.getBigDecimal("pu").setScale(4, BigDecimal.ROUND_HALF_UP);
            String tip_val = results.getString("tip_valuta").trim();
            // Conversion happens only when the caller wants a domestic price and the contract line
            // has a currency that is neither RON nor LEI.
            if (!inValuta && !tip_val.isEmpty()) {
                if (!tip_val.contentEquals("RON") && !tip_val.contentEquals("LEI")) {
                    if (cursVal == null) {
                        cursVal = BigDecimal.ZERO;
                    }
                    if (cursVal.compareTo(BigDecimal.ZERO) == 0 && dataCurs == null) {
                        Biblio.serverdate();
                    }
                    if (cursVal.compareTo(BigDecimal.ZERO) != 0) {
                        // A price of 10.0000 at a rate of 4.9750 becomes 49.7500. With a null or
                        // zero rate, the foreign price is returned unconverted.
                        pu_contr = pu_contr.multiply(curs_val).setScale(4, RoundingMode.HALF_UP);
                    }
                }
            }
        }
        return pu_contr;
    }

    public BigDecimal da_prdisc_contract(String codParten, String cod) {
        BigDecimal pu_contr = BigDecimal.ZERO;
        // Same lookup as da_pu_contract but rounded to 2 decimals and without currency handling.
        String selectQuery = " SELECT pu " +
                "        FROM gene_contrpoz cp, " +
                "            gene_contract c " +
                "        WHERE cp.nri_contr = c.nri_contr " +
                "            AND c.cod_parten = " + sqlval(codParten) + " " +
                "            AND cp.cod = " + sqlval(cod) + "" +
                "            AND c.inactiv = 0 " +
                "        ORDER by c.data desc ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        if (results.next()) {
            pu_contr = results.getBigDecimal("pu").setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        results.close();

        // When the product has no contract price, or it is zero, the product's group code is
        // looked up as a contract line instead.
        if (pu_contr.compareTo(BigDecimal.ZERO) == 0) {
            String codgrcod = Biblio.dacSQL("gest_nomencla", "cod_grupa", "cod =" + sqlval(cod), ctx).trim();
            if (!codgrcod.isEmpty()) {
                selectQuery = " SELECT pu " +
                        "        FROM gene_contrpoz cp, " +
                        "            gene_contract c " +
                        "        WHERE cp.nri_contr = c.nri_contr " +
                        "            AND c.cod_parten = " + sqlval(codParten) + " " +
                        "            AND cp.cod = " + sqlval(codgrcod) + "" +
                        "            AND c.inactiv = 0 " +
                        "        ORDER by c.data desc ";
                results = dataAccess.executeQuery(selectQuery);
                if (results.next()) {
                    pu_contr = results.getBigDecimal("pu").setScale(2, BigDecimal.ROUND_HALF_UP);
                }
                results.close();
            }
        }
        return pu_contr;
    }

    public void uploadFileDocufis(String cod_fisier, byte[] content, boolean e_arhivat, boolean semnat) {
        // Stores the bytes as a hex literal and sets e_base64 to 0, so getDocufisBase64 later
        // takes its hex branch for this file.
        String updateQuery = " UPDATE gest_docufis SET " +
                " e_arhivat = " + ((e_arhivat) ? "1" : "0") +
                ", e_base64 = 0 " +
                ", semnat = " + ((semnat) ? "1" : "0") +
                " , continut = " + "0x" + Biblio.bytesToHex(content) +
                " WHERE cod_fisier = " + sqlval(cod_fisier);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public String insertFileDocufis(String nr_intern, String nume, String observatii) {
        // The file code comes from Biblio.da_urmat. Only the metadata is inserted here;
        // uploadFileDocufis writes the content afterwards under the returned code.
        String cod_fisier = Biblio.da_urmat(ctx);
        String insertQuery = " INSERT INTO gest_docufis " +
                " ( " +
                " nr_intern " +
                " , nume " +
                " , observatii " +
                " , cod_fisier " +
                " ) " +
                " VALUES " +
                " ( " +
                sqlval(nr_intern) +
                ", " + sqlval(nume) +
                ", " + sqlval(observatii) +
                ", " + sqlval(cod_fisier) +
                " ) ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(insertQuery);
        result.close();
        return cod_fisier;
    }

    public void setContractSemnat(String nri_contr) {
        String updateQuery = " UPDATE gene_contract SET semnat = 1 " +
                " WHERE nri_contr = " + sqlval(nri_contr);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public void setDocumentCuAtasament(String nr_intern) {
        String updateQuery = " UPDATE gest_docum SET atasament = 1 " +
                " WHERE nr_intern = " + sqlval(nr_intern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public void setCodCcBenDocum(String nrIntern, String cod_cc_ben) {
        String updateQuery = " UPDATE gest_docum SET cod_cc_ben = " + sqlval(cod_cc_ben) +
                " WHERE nr_intern = " + sqlval(nrIntern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public void setDateProjImobiliarDocum(String nrIntern, DateProjImobiliar dateProjImobiliar) {
        // The memo is rewritten by nesting ActMemo calls: TIP PROIECT is set first, then BLOC,
        // SCARA, ETAJ, AP and LOCATIE in turn, all in one UPDATE.
        String valComentarii = " dbo.ActMemo(comentarii, 'TIP PROIECT:', " + sqlval(dateProjImobiliar.getTipProiectString()) + ") ";
        // A commercial project clears the apartment fields, and a residential one clears the
        // location. The clearing is done on the caller's object, which therefore sees the changes.
        if (dateProjImobiliar.isComercial()) {
            dateProjImobiliar.setApartament("");
            dateProjImobiliar.setScara("");
            dateProjImobiliar.setBloc("");
            dateProjImobiliar.setEtaj("");
        }


        if (dateProjImobiliar.isRezitential()) {
            dateProjImobiliar.setLocatie("");
        }

        valComentarii = " dbo.ActMemo(" + valComentarii + ", 'BLOC:', " + sqlval(dateProjImobiliar.getBloc()) + ") ";
        valComentarii = " dbo.ActMemo(" + valComentarii + ", 'SCARA:', " + sqlval(dateProjImobiliar.getScara()) + ") ";
        valComentarii = " dbo.ActMemo(" + valComentarii + ", 'ETAJ:', " + sqlval(dateProjImobiliar.getEtaj()) + ") ";
        valComentarii = " dbo.ActMemo(" + valComentarii + ", 'AP:', " + sqlval(dateProjImobiliar.getApartament()) + ") ";
        valComentarii = " dbo.ActMemo(" + valComentarii + ", 'LOCATIE:', " + sqlval(dateProjImobiliar.getLocatie()) + ") ";
        String updateQuery = " UPDATE gest_docum " +
                " SET comentarii = " + valComentarii +
                " WHERE nr_intern = " + sqlval(nrIntern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public DateProjImobiliar getDateProjImobiliarDocum(String nrIntern) {
        DateProjImobiliar dateProjImobiliarLocal = new DateProjImobiliar();
        // Reads the same memo keys that setDateProjImobiliarDocum writes.
        String memoDb = Biblio.dacSQL("gest_docum", "comentarii", "nr_intern = " + sqlval(nrIntern), ctx);
        String tip_proiect = Biblio.prelMemo(memoDb, "TIP PROIECT:");
        // The type is compared in uppercase. Any other value leaves both the residential and the
        // commercial flag false.
        boolean rezidential = tip_proiect.toUpperCase().contentEquals("REZIDENTIAL");
        boolean comercial = tip_proiect.toUpperCase().contentEquals("COMERCIAL");
        String bloc = Biblio.prelMemo(memoDb, "BLOC:");
        String scara = Biblio.prelMemo(memoDb, "SCARA:");
        String etaj = Biblio.prelMemo(memoDb, "ETAJ:");
        String apartament = Biblio.prelMemo(memoDb, "AP:");
        String locatie = Biblio.prelMemo(memoDb, "LOCATIE:");
        dateProjImobiliarLocal.setRezitential(rezidential);
        dateProjImobiliarLocal.setComercial(comercial);
        dateProjImobiliarLocal.setBloc(bloc);
        dateProjImobiliarLocal.setScara(scara);
        dateProjImobiliarLocal.setEtaj(etaj);
        dateProjImobiliarLocal.setApartament(apartament);
        dateProjImobiliarLocal.setLocatie(locatie);
        return dateProjImobiliarLocal;
    }

    public void updateSeriaprodPozDocum(String nrIntern, String seriaprodNou, String extraCdUpdate) {
        // extraCdUpdate must not be null, since trim is called before the null test. An empty
        // value updates every position of the document.
        String cdUpdate = extraCdUpdate.trim();
        // Text longer than three characters that does not start with "AND" gets " AND " in front,
        // so "cod = 'X'" becomes " AND cod = 'X'".
        if (cdUpdate != null && cdUpdate.length() > 3 && !cdUpdate.startsWith("AND")) {
            cdUpdate = " AND " + cdUpdate;
        }
        String updateQuery = " UPDATE gest_docuacti" +
                " SET seriaprod = " + sqlval(seriaprodNou) +
                " WHERE nr_intern = " + sqlval(nrIntern) + " " + cdUpdate;
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public String daUltimSeriaprodProdus(String cod, String cod_gest, String nr_intern) {
        String ultimSeriaprod = "";
        DataAccess dataAccess = new DataAccess(ctx);
        String idOrganiz = Biblio.getOapplic_idOrganiz().trim();
        String cdOrganiz = "";
        // With an organisation set, only documents of that organisation are searched.
        if (!idOrganiz.isEmpty())
            cdOrganiz = " AND d.id_organiz = " + sqlval(idOrganiz) + " ";
        // The latest non-empty serial used for this product and gestiune on any other document, by
        // highest nr_intpoz.
        String selectQuery = "   " +
                " SELECT TOP 1 dc.seriaprod " +
                "   FROM gest_docuacti dc " +
                "       LEFT JOIN gest_docum d ON d.nr_intern = dc.nr_intern " +
                "   WHERE dc.cod = " + sqlval(cod) + " " +
                "       AND dc.cod_gest = " + sqlval(cod_gest) + " " +
                "       AND dc.seriaprod != '' " +
                "       AND dc.nr_intern != " + sqlval(nr_intern) + "" +
                "       " + cdOrganiz + " " +
                "  ORDER BY dc.nr_intpoz DESC ";
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        if (results.next()) {
            ultimSeriaprod = results.getString("seriaprod").trim();
        }
        // The archive tables gest_adocuact and gest_adocum are searched only when the current ones
        // give nothing.
        if (ultimSeriaprod.isEmpty()) {
            selectQuery = "   " +
                    " SELECT TOP 1 dc.seriaprod " +
                    "   FROM gest_adocuact dc " +
                    "       LEFT JOIN gest_adocum d ON d.nr_intern = dc.nr_intern " +
                    "   WHERE dc.cod = " + sqlval(cod) + " " +
                    "       AND dc.cod_gest = " + sqlval(cod_gest) + " " +
                    "       AND dc.seriaprod != '' " +
                    "       AND dc.nr_intern != " + sqlval(nr_intern) + "" +
                    "       " + cdOrganiz + " " +
                    "  ORDER BY dc.nr_intpoz DESC ";
            results = dataAccess.executeQuery(selectQuery);
            if (results.next()) {
                ultimSeriaprod = results.getString("seriaprod").trim();
            }
        }
        return ultimSeriaprod;
    }

    public String urm_seriaprod_13() {
        BigDecimal mymaxcod = BigDecimal.ONE;
        BigDecimal mynmaxcod_lot = BigDecimal.ONE;
        DataAccess dataAccess = new DataAccess(ctx);
        // Takes the numeric value of the first 12 characters of every 13-character numeric serial
        // and keeps the largest. An aggregate always returns one row, and COALESCE makes it 1 when
        // none qualifies.
        String selectQuery = "	" +
                "SELECT COALESCE(MAX(cast(LEFT(ltrim(rtrim(seriaprod)), 12) as numeric)), 1) as maxcodp " +
                "	FROM gest_docuacti " +
                "	WHERE ltrim(rtrim(seriaprod)) != '' " +
                "		AND LEN(ltrim(rtrim(seriaprod))) = 13 " +
                "		AND isnumeric(ltrim(rtrim(seriaprod))) = 1 ";
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        if (results.next()) {
            BigDecimal queryResult = Biblio.tryCastBigDecimal(results.getObject("maxcodp"));
            if (queryResult == null) {
                mymaxcod = BigDecimal.ONE;
            } else {
                mymaxcod = queryResult;
            }
        }
        // Same scan over gest_loturi, so a serial used only on a lot is not reissued.
        selectQuery = "	" +
                "SELECT COALESCE(MAX(cast(LEFT(ltrim(rtrim(seriaprod)), 12) as numeric)), 1) as maxcodp " +
                "	FROM gest_loturi" +
                "	WHERE ltrim(rtrim(seriaprod)) != '' " +
                "		AND LEN(ltrim(rtrim(seriaprod))) = 13 " +
                "		AND isnumeric(ltrim(rtrim(seriaprod))) = 1 ";
        results = dataAccess.executeQuery(selectQuery);
        if (results.next()) {
            BigDecimal queryResult = results.getBigDecimal("maxcodp");
            if (queryResult == null) {
                mynmaxcod_lot = BigDecimal.ONE;
            } else {
                mynmaxcod_lot = queryResult;
            }
        }
        // The larger maximum of the two tables becomes the base for the next code.
        BigDecimal mynmaxcod = mymaxcod;
        if (mynmaxcod_lot.compareTo(mynmaxcod) > 0) {
            mynmaxcod = mynmaxcod_lot;
        }
        String s_mynmaxcod = Biblio.tryCastString(mynmaxcod.add(BigDecimal.ONE)).trim();
        s_mynmaxcod = Biblio.rightVFP(s_mynmaxcod, (s_mynmaxcod.length() - 1));
        // The incremented value is shortened by one character, padded to 11 characters with '0'
        // and prefixed with "1", giving 12 characters for da_ean13.
        String mychr_urm_ean = "1" + Biblio.padLeft(s_mynmaxcod, 11, "0");
        return Biblio.da_ean13(mychr_urm_ean);
    }

    public String urm_seriaprod_6() {
        int mymaxcod = 100000;
        int mynmaxcod_lot = 100000;
        DataAccess dataAccess = new DataAccess(ctx);
        // Same idea as urm_seriaprod_13 for 6-character numeric serials. An aggregate always
        // returns a row, so the initial 100000 values are replaced by the query result, which is 1
        // when nothing qualifies.
        String selectQuery = "	" +
                "SELECT COALESCE(MAX(cast(LEFT(ltrim(rtrim(seriaprod)), 6) as numeric)), 1) as maxcodp " +
                "	FROM gest_docuacti" +
                "	WHERE ltrim(rtrim(seriaprod)) != '' " +
                "		AND LEN(ltrim(rtrim(seriaprod))) = 6 " +
                "		AND isnumeric(ltrim(rtrim(seriaprod))) = 1 ";
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        if (results.next()) {
            Integer queryResult = results.getInt("maxcodp");
            if (queryResult == null) {
                mymaxcod = 1;
            } else {
                mymaxcod = queryResult;
            }
        }
        selectQuery = "	" +
                "SELECT COALESCE(MAX(cast(LEFT(ltrim(rtrim(seriaprod)), 6) as numeric)), 1) as maxcodp " +
                "	FROM gest_loturi" +
                "	WHERE ltrim(rtrim(seriaprod)) != '' " +
                "		AND LEN(ltrim(rtrim(seriaprod))) = 6 " +
                "		AND isnumeric(ltrim(rtrim(seriaprod))) = 1 ";
        results = dataAccess.executeQuery(selectQuery);
        if (results.next()) {
            Integer queryResult = results.getInt("maxcodp");
            if (queryResult == null) {
                mynmaxcod_lot = 1;
            } else {
                mynmaxcod_lot = queryResult;
            }
        }
        int mynmaxcod = Biblio.max(mymaxcod, mynmaxcod_lot);
        // The larger maximum plus one is padded with '0' to six characters, so with no qualifying
        // serial the result is built from 1 + 1.
        String mychr_urm_ean = Biblio.padLeft(Biblio.tryCastString((mynmaxcod + 1)), 6, "0");
        return mychr_urm_ean;
    }

    public boolean existaProdus(String cod, String cod_produs, String standard, String seriaprod, boolean veriOricare, boolean verificareStoc) {
        boolean doarCuStoc = verificareStoc;
        String cdWhere = " ";
        // Without veriOricare, all non-empty criteria must match together. If all are empty, any
        // product at all makes the result true.
        if (!veriOricare) {
            if (cod != null && !cod.trim().isEmpty()) {
                cdWhere += " AND n.cod = " + sqlval(cod);
            }
            if (cod_produs != null && !cod_produs.trim().isEmpty()) {
                cdWhere += " AND n.cod_produs = " + sqlval(cod_produs);
            }
            if (standard != null && !standard.trim().isEmpty()) {
                cdWhere += " AND n.standard = " + sqlval(standard);
            }
            if (seriaprod != null && !seriaprod.trim().isEmpty()) {
                cdWhere += " AND s.seriaprod = " + sqlval(seriaprod);
            }
        } else {
            // With veriOricare, a product matches if any one of the four values equals its field.
            // Null inputs are compared as empty text.
            cdWhere += "  AND (" +
                    "    n.cod = " + sqlval((cod == null) ? "" : cod) +
                    "    OR n.cod_produs = " + sqlval((cod_produs == null) ? "" : cod_produs) +
                    "    OR n.standard = " + sqlval((standard == null) ? "" : standard) +
                    "    OR s.seriaprod = " + sqlval((seriaprod == null) ? "" : seriaprod) +
                    "  ) ";
        }
        // Because stock is LEFT JOINed, a filter on s removes products that have no stock row.
        if(doarCuStoc){
            cdWhere+=" AND s.stoc_fina > 0 ";
        }
        // The count includes one row per stock line, but only whether it is zero matters.
        String selectQuery = "       SELECT COUNT(n.cod) as nr_rez " +
                "       FROM gest_nomencla n " +
                "           LEFT JOIN gest_stoc s ON s.cod = n.cod" +
                "        WHERE 1=1 " + cdWhere;
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        if (results.next()) {
            int nr_rez = results.getInt("nr_rez");
            return nr_rez == 0 ? false : true;
        }
        return false;
    }

    public HashMap<String, ArrayList<String>> searchProduseByCod(String cod, String cod_produs, String standard, String cod_prod2, boolean veriOricare, boolean dupaCodInclus, boolean codEchi) {
        HashMap<String, ArrayList<String>> produse = new HashMap<>();
        produse.put("cod", new ArrayList<String>());
        produse.put("cod_produs", new ArrayList<String>());
        produse.put("cod_prod2", new ArrayList<String>());
        produse.put("standard", new ArrayList<String>());
        produse.put("pret_van", new ArrayList<String>());
        produse.put("denumire", new ArrayList<String>());
        produse.put("k_tva", new ArrayList<String>());
        produse.put("um", new ArrayList<String>());
        String cdWhere = " ";
        // The non-empty guards on each field keep a product with a blank code from matching a
        // blank-ish criterion.
        if (!veriOricare) {
            if (cod != null && !cod.trim().isEmpty()) {
                cdWhere += " AND n.cod != '' AND n.cod = " + sqlval(cod);
            }
            if (cod_produs != null && !cod_produs.trim().isEmpty()) {
                String cdCodProdus = " AND n.cod_produs = " + sqlval(cod_produs);
                // With dupaCodInclus, each code becomes a contains match, for example "123"
                // matches "A1234".
                if (dupaCodInclus) {
                    cdCodProdus = " AND n.cod_produs LIKE " + sqlval("%" + cod_produs + "%") + " ";
                }
                cdWhere += " AND n.cod_produs != '' " + cdCodProdus;

            }
            if (standard != null && !standard.trim().isEmpty()) {
                String cdStandard = " AND n.standard = " + sqlval(standard);
                if (dupaCodInclus) {
                    cdStandard = " AND n.standard LIKE " + sqlval("%" + standard + "%") + " ";
                }
                cdWhere += " AND n.standard != '' " + cdStandard;

            }
            if (cod_prod2 != null && !cod_prod2.trim().isEmpty()) {
                String cdCodProd2 = " AND n.cod_prod2 = " + sqlval(cod_prod2);
                if (dupaCodInclus) {
                    cdCodProd2 = " AND n.cod_prod2 LIKE " + sqlval("%" + cod_prod2 + "%") + " ";
                }
                cdWhere += " AND n.cod_prod2 != '' " + cdCodProd2;
            }
        } else {
            // Nulls become empty text, and every alternative also requires its field to be
            // non-empty, so an empty input never matches through a blank field.
            cod = (cod == null) ? "" : cod;
            cod_produs = (cod_produs == null) ? "" : cod_produs;
            standard = (standard == null) ? "" : standard;
            cod_prod2 = (cod_prod2 == null) ? "" : cod_prod2;
            if (dupaCodInclus) {
                cdWhere += "  AND (" +
                        "    n.cod = " + sqlval(cod) +
                        "    OR (n.cod_produs != '' AND n.cod_produs LIKE " + sqlval("%" + cod_produs + "%") + ")" +
                        "    OR (n.standard != '' AND n.standard LIKE " + sqlval("%" + standard + "%") + ")" +
                        "    OR (n.cod_prod2 != '' AND n.cod_prod2 LIKE " + sqlval("%" + cod_prod2 + "%") + ")" +
                        "  ) ";
            } else {
                cdWhere += "  AND (" +
                        "    n.cod = " + sqlval(cod) +
                        "    OR (n.cod_produs != '' AND n.cod_produs = " + sqlval(cod_produs) + ")" +
                        "    OR (n.standard != '' AND n.standard = " + sqlval(standard) + ")" +
                        "    OR (n.cod_prod2 != '' AND n.cod_prod2 = " + sqlval(cod_prod2) + ")" +
                        "  ) ";
            }

        }
        if (codEchi) {
            // Wraps the existing criteria so they form one group that is ORed with the equivalence
            // match. " AND a AND b" becomes " AND ( a AND b) OR (...)", relying on every fragment
            // starting with AND.
            cdWhere = cdWhere.replaceFirst("AND", "AND (");
            cdWhere += ")";
            // Equivalent codes come from gest_codechi rows whose trimmed, uppercased cod_produs
            // equals the uppercased input.
            cdWhere += " OR (" +
                    "   n.cod_produs IN (" +
                    "        SELECT DISTINCT cod_echi " +
                    "        FROM gest_codechi " +
                    "         WHERE UPPER(LTRIM(RTRIM(cod_produs))) = UPPER(" + sqlval(cod_produs) + "))" +
                    ")";
        }
        String selectQuery = "       SELECT n.cod " +
                "           , n.cod_produs " +
                "           , n.cod_prod2 " +
                "           , n.pret_van " +
                "           , n.standard " +
                "           , n.denumire " +
                "           , n.um " +
                "           , n.k_tva" +
                "       FROM gest_nomencla n" +
                "       WHERE 1=1 " + cdWhere;
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        while (results.next()) {
            produse.get("cod").add(results.getString("cod"));
            produse.get("cod_produs").add(results.getString("cod_produs"));
            produse.get("cod_prod2").add(results.getString("cod_prod2"));
            produse.get("standard").add(results.getString("standard"));
            produse.get("pret_van").add(results.getString("pret_van"));
            produse.get("denumire").add(results.getString("denumire"));
            produse.get("um").add(results.getString("um"));
            produse.get("k_tva").add(results.getString("k_tva"));
        }
        return produse;
    }

    public boolean docArePozitii(String nr_intern) {
        // Counts the document's positions.
        String result = Biblio.dacSQL("gest_docuacti", "COUNT(*)", "nr_intern=" + sqlval(nr_intern), ctx);
        // An empty or non-integer count is treated as "has positions", so callers err on the side
        // of not treating the document as empty.
        if (result.trim().isEmpty()) {
            return true;
        }
        if (Biblio.tryCastInt(result) == null) {
            return true;
        }
        return Biblio.tryCastInt(result) != 0 ? true : false;
    }

    /**
     * Like insertNotificareDesktop, but first stores a message from the logged-in user to each
     * recipient through MesajeDA. The notification shows the preview text and points its screen
     * value at that message.
     */
    public void insertNotificareCuMesajDesktop(String abrevGrup, String idUser, String mesajPreview, String mesaj, String titlu) {
        ArrayList<String> uids = new ArrayList<>();
        if (idUser != null && !idUser.isEmpty()) {
            uids.add(idUser);
        } else if (abrevGrup != null && !abrevGrup.isEmpty()) {
            uids = getUsersInGroup(abrevGrup);
        } else {
            uids = getAllUsersInApp();
        }
        String query = "INSERT INTO gest_c_notif " +
                " (  " +
                "  afisat " +
                " , id_user " +
                " , mesaj " +
                " , titlu " +
                " , ecran " +
                " , slstamp " +
                " ) " +
                " VALUES ";

        String slstamp = Biblio.generateSlstamp();
        // One MesajeDA is reused for every recipient's insert and re-read.
        MesajeDA mesajeDA = new MesajeDA(ctx);
        int deNotificat = 0;
        for (String uid : uids) {
            // the logged-in user is not notified
            if (!uid.contentEquals(Biblio.getOapplic_iduser().toBigInteger().toString())) {
                MesajeBuilder builder = new MesajeBuilder();
                Mesaje msg = builder
                        .setMESAJ(mesaj)
                        .setDATA(Biblio.getCurrentLocalSqlDate())
                        .setUTO(Biblio.tryCastInt(uid))
                        .setUFROM(Biblio.oapplic_iduser.intValue())
                        .setSUBIECT(titlu)
                        .createMesaje();
                // The message is inserted, then read back by its code so that its slid, assigned
                // on insert, can go into the notification.
                mesajeDA.insertComand(msg);
                msg = mesajeDA.getMesaje(msg.getCOD_MSG());
                // The screen value embeds the stored message's slid, so the notification opens
                // that message.
                String valEcran = "''smesaje'', .F., " + msg.getslid();
                query += "(" +
                        "   0 " +
                        " , " + sqlval(uid) + "" +
                        ", " + sqlval(mesajPreview) + "" +
                        ", " + sqlval(titlu) + "" +
                        ", " + sqlval(valEcran) + "" +
                        ", " + sqlval(slstamp) + " " +
                        ")," +
                        "";
                deNotificat++;
            }
        }
        // The trailing comma of the last tuple is removed, and nothing is executed when no
        // recipient remained.
        query = Biblio.removeLastChar(query);
        if (uids.size() == 0 || deNotificat == 0) {
            return;
        }
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        result.close();
    }

    public String get_report_html_db(String nume) {
        String nume_html = nume;
        // Report templates are gest_docufis rows attached to nr_intern 'RAPOARTE' and looked up by
        // name.
        String cod_fisier = Biblio.dacSQL("gest_docufis", "cod_fisier", "nr_intern = 'RAPOARTE' AND nume=" + sqlval(nume_html), ctx);
        if (cod_fisier.isEmpty()) {
            return "";
        }
        // getDocufisBase64 always returns Base64 text, which is decoded back to bytes here.
        HashMap<String, String> docufis = getDocufisBase64(cod_fisier);
        String continutRaportBase64 = docufis.get("continut");
        boolean e_arhivat = Biblio.tryCastBoolean(docufis.get("e_arhivat"));
        String nume_original = docufis.get("nume").trim();
        byte[] contentFisier = Base64.decode(continutRaportBase64, Base64.DEFAULT);
        String continutRaport;
        if (e_arhivat) {
            // Archived content is written to "myfile.zip" in the app's storage, the entry named
            // after the stored file name is unzipped, and that file is read back.
            Biblio.writeByteArrayToFile(contentFisier, "myfile.zip", ctx);
            Zipper.unzipFile("myfile.zip", nume_original, ctx);
            byte[] unzipped = Biblio.readByteArrayFromFile(nume_original, ctx);
            // The HTML is decoded as UTF-8 in both branches.
            continutRaport = new String(unzipped, StandardCharsets.UTF_8);
        } else {
            continutRaport = new String(contentFisier, StandardCharsets.UTF_8);
        }
        return continutRaport;
    }

    public List<StocDefalcat> getStocDefalcatPePreturiByCod(String cod, String cod_gest) {
        ArrayList<StocDefalcat> result = new ArrayList<>();
        // One StocDefalcat per positive stock row of this product and gestiune, splitting the
        // stock by unit price and serial.
        String query = "SELECT stoc_fina as stoc " +
                " , pu " +
                " , seriaprod " +
                " FROM gest_stoc " +
                " WHERE cod = " + sqlval(cod) + " " +
                "AND cod_gest = " + sqlval(cod_gest) + " " +
                "AND stoc_fina > 0 ";

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        while (results.next()) {
            BigDecimal stoc_fina = results.getBigDecimal("stoc");
            BigDecimal pu = results.getBigDecimal("pu");
            String seriaprod = results.getString("seriaprod");
            StocDefalcat sd = new StocDefalcat(stoc_fina, pu, seriaprod);
            result.add(sd);
        }
        return result;
    }

    public void deleteAmbalajAsociatProdus(String slid) {
        String updateQuery = " DELETE FROM gest_amb_asoc " +
                " WHERE slid = " + sqlval(slid);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public void ins_ambalaj_sgr(String nr_intern, String nr_intpoz, BigDecimal curs_val, boolean receptie) {
        // Rebuilds the packaging positions attached to a sold position. Existing linked packaging
        // lines are removed first, then new lines are inserted, either one generic "AMBRT" line or
        // one line per packaging association, with stock updated when the document type keeps
        // stock.
        NomenclaDA nda = new NomenclaDA(ctx);
        DocuactiDA dcda = new DocuactiDA(ctx);
        // The document type decides whether calculStoc runs for the inserted packaging lines.
        Tipdocu tipdocu = (Tipdocu) getDateTipDocument(nr_intern, "").get("tipdocu");
        Docuacti sgr_prod_vandut = dcda.getDocuactiByNrIntPoz(nr_intpoz, false);
        Nomencla onome_sgr = nda.getNomencla(sgr_prod_vandut.getCOD());
        // tip_ambalaj and nr_ambalaj come from the sold product's nomenclature record.
        int tip_ambalaj = onome_sgr.getTIP_RETURO().intValue();
        int nr_ambalaj = onome_sgr.getNR_RETURO().intValue();
        // packaging types 0 and 1 get no associated packaging positions
        if (tip_ambalaj != 0 && tip_ambalaj != 1) {
            // Collects the packaging codes associated with the sold product. They identify which
            // linked lines to remove.
            String query = "SELECT cod_ambal " +
                    " FROM gest_amb_asoc " +
                    " WHERE cod = " + sqlval(sgr_prod_vandut.getCOD());
            String lst_cod_ambal_atas = "";
            DataAccess dataAccess = new DataAccess(ctx);
            DbDataSet results = dataAccess.executeQuery(query);
            while (results.next()) {
                String cod_ambal = results.getString("cod_ambal");
                // Adds a comma before every code except the first, so "A1" then "A2" gives
                // "A1,A2".
                lst_cod_ambal_atas += lst_cod_ambal_atas.trim().isEmpty() ? "" : ",";
                lst_cod_ambal_atas += cod_ambal.trim();
            }
            results.close();
            // Used only as an existence check, to decide whether to run the fuller query that
            // deletes the linked packaging lines.
            String nri_ambalaj = Biblio.dacSQL(
                    "gest_docuacti",
                    "nr_intpoz",
                    "nri_refint = " + sqlval(nr_intpoz) +
                            " AND cod != '' " +
                            "AND (cod = 'AMBRT' OR cod IN (" + Biblio.prepSQLinlist(lst_cod_ambal_atas) + "))",
                    ctx);
            if (nri_ambalaj != null && !nri_ambalaj.trim().isEmpty()) {
                String query1 = " SELECT nr_intpoz " +
                        " , nr_intern " +
                        " FROM gest_docuacti " +
                        " WHERE nri_refint = " + sqlval(nr_intpoz) + " " +
                        "AND cod != '' " +
                        " AND ( " +
                        "   cod = 'AMBRT' " +
                        "   OR COD IN ( " + Biblio.prepSQLinlist(lst_cod_ambal_atas) + " ) " +
                        " )";
                dataAccess = new DataAccess(ctx);
                DbDataSet results1 = dataAccess.executeQuery(query1);
                while (results1.next()) {
                    String nr_intern_delete = results1.getString("nr_intern");
                    String nr_intpoz_delete = results1.getString("nr_intpoz");
                    // Each line's own document type is checked, because the linked line may belong
                    // to a different document than nr_intern.
                    Tipdocu tipdocuTmp = (Tipdocu) getDateTipDocument(nr_intern_delete, "").get("tipdocu");
                    if (tipdocuTmp.isCu_stoc()) {
                        //Calculeaza stoc
                        Biblio.calculStoc("", nr_intpoz_delete, true, ctx);
                    }
                    // The line is deleted after its stock was recalculated with true, following
                    // this class's usual pairing.
                    String deleteQuery = " DELETE FROM gest_docuacti " +
                            " WHERE nr_intern = " + sqlval(nr_intern_delete) +
                            "  AND nr_intpoz = " + sqlval(nr_intpoz_delete);
                    DbDataSet result = dataAccess.executeUpdate(deleteQuery);
                    result.close();
                }
                results1.close();
            }
            // A position without a product code gets no new packaging lines, only the removal
            // above.
            if (sgr_prod_vandut.getCOD().isEmpty()) {
                return;
            }
            // When this configuration value is set, it overrides the gestiune of the generic
            // "AMBRT" line.
            String cod_gest_impl = Biblio.daconfig("COD GESTIUNE RETUROSGR IMPLICIT");
            // No association rows for the product means one generic "AMBRT" line; otherwise one
            // line per association.
            int nr_ambalaje = Biblio.dacSQLInt("gest_amb_asoc", "COUNT(*)", "cod = " + sqlval(sgr_prod_vandut.getCOD()), ctx);
            if (nr_ambalaje == 0) {
                if (nr_ambalaj > 1) {
                    // Only the Docuacti object read above is changed. For example, 6 units of a
                    // product holding 4 packages gives 24 "AMBRT" units.
                    sgr_prod_vandut.setCANTITATE(sgr_prod_vandut.getCANTITATE().multiply(Biblio.tryCastBigDecimal(nr_ambalaj)));
                }
                String cod_sgr = "AMBRT";
                Nomencla sgr_onome = nda.getNomencla(cod_sgr);
                if (!cod_gest_impl.trim().isEmpty()) {
                    sgr_prod_vandut.setCOD_GEST(cod_gest_impl);
                }
                // The unit price is the catalogue sale price of "AMBRT".
                BigDecimal pu_sgr = sgr_onome.getPRET_VAN();
                // 24 units at 0.50 gives a value of 12.00, rounded half up to 2 decimals. VAT is
                // fixed at zero.
                BigDecimal val_sgr = pu_sgr.multiply(sgr_prod_vandut.getCANTITATE()).setScale(2, RoundingMode.HALF_UP);
                BigDecimal pu_ref_sgr = pu_sgr;
                BigDecimal suma_rece_sgr = val_sgr;
                BigDecimal tva_sgr = BigDecimal.ZERO;
                BigDecimal val_sgr_val = BigDecimal.ZERO;
                BigDecimal tva_sgr_val = BigDecimal.ZERO;
                if (curs_val != null) {
                    if (curs_val.compareTo(BigDecimal.ZERO) != 0) {
                        // The unit price is divided by the exchange rate to 4 decimals, for
                        // example 0.50 at a rate of 5 gives 0.1000. With a null or zero rate the
                        // value stays zero.
                        val_sgr_val = pu_sgr.divide(curs_val, 4, RoundingMode.HALF_UP);
                    }
                }
                DocuactiBuilder dcb = new DocuactiBuilder();
                Docuacti dc = dcb
                        .setNR_INTERN_(nr_intern)
                        .setCOD_(cod_sgr)
                        .setCOD_GEST_(sgr_prod_vandut.getCOD_GEST())
                        .setCANTITATE_(sgr_prod_vandut.getCANTITATE())
                        .setPOZ_(sgr_prod_vandut.getPOZ() + 1)
                        .setSUMA_ACTIV_(val_sgr)
                        .setSUMA_RECEV_(val_sgr_val)
                        .setPU_DOC_(pu_sgr)
                        .setTVA_ACTIV_(tva_sgr)
                        .setTVA_VAL_(tva_sgr_val)
                        .setPU_REF_(pu_ref_sgr)
                        .setSUMA_RECE_(suma_rece_sgr)
                        .setNRI_REFINT_(nr_intpoz)
                        .setRECEPTIE_(receptie)
                        .createDocuacti();
                // The new line's nr_intpoz is needed to apply its stock effect.
                String nr_intpoz_ambrt = dcda.insertDocuacti(dc);
                if (tipdocu.isCu_stoc()) {
                    Biblio.calculStoc("", nr_intpoz_ambrt, false, ctx);
                }
            } else {

                // Quantity per association is (the sold product's nr_returo, or 1 when zero) × the
                // association quantity × the sold quantity. For example, 1 × 2 × 6 gives 12. The
                // gestiune is the packaging's own, then its group's, then the sold line's.
                String sqlcmd = " SELECT CASE " +
                        "        WHEN prod_p.nr_returo != 0 THEN prod_p.nr_returo " +
                        "        ELSE 1 " +
                        "    END * aa.cantitate * " + sgr_prod_vandut.getCANTITATE() + " as cantitate " +
                        "    , ambal.cod " +
                        "    , CASE " +
                        "        WHEN ambal.cod_gest != '' THEN ambal.cod_gest " +
                        "        WHEN grsgr.cod_gest != '' THEN grsgr.cod_gest " +
                        "        ELSE " + sqlval(sgr_prod_vandut.getCOD_GEST()) +
                        "    END as cod_gest " +
                        "    , ambal.pret_van " +
                        "    , ambal.denumire " +
                        "    , ambal.um " +
                        "    , ambal.cod_produs " +
                        "    , ambal.k_tva " +
                        "    , ambal.tip " +
                        "    , grsgr.denumire as den_grupa " +
                        " FROM gest_amb_asoc aa " +
                        "    LEFT JOIN gest_nomencla prod_p ON aa.cod = prod_p.cod " +
                        "    LEFT JOIN gest_nomencla ambal ON aa.cod_ambal = ambal.cod " +
                        "    LEFT JOIN gest_nomencla grsgr ON ambal.cod_grupa = grsgr.cod " +
                        " WHERE aa.cod = " + sqlval(sgr_prod_vandut.getCOD());
                DbDataSet results1 = dataAccess.executeQuery(sqlcmd);
                while (results1.next()) {
                    String cod_a = results1.getString("cod").trim();
                    String cod_gest_a = results1.getString("cod_gest").trim();
                    BigDecimal cantitate_a = results1.getBigDecimal("cantitate");
                    BigDecimal pret_van_a = results1.getBigDecimal("pret_van");
                    BigDecimal pu_ref_sgr, suma_rece_sgr, val_sgr, tva_sgr, val_sgr_val, tva_sgr_val;
                    // Each inserted packaging line takes the next position number after the
                    // previous one.
                    sgr_prod_vandut.setPOZ(sgr_prod_vandut.getPOZ() + 1);

                    // Each line's value is the packaging sale price times the computed quantity,
                    // rounded to 2 decimals, with zero VAT.
                    val_sgr = pret_van_a.multiply(cantitate_a).setScale(2, RoundingMode.HALF_UP);
                    tva_sgr = BigDecimal.ZERO;
                    pu_ref_sgr = pret_van_a;
                    suma_rece_sgr = val_sgr;
                    val_sgr_val = BigDecimal.ZERO;
                    tva_sgr_val = BigDecimal.ZERO;
                    if (curs_val != null) {
                        if (curs_val.compareTo(BigDecimal.ZERO) != 0) {
                            val_sgr_val = pret_van_a.divide(curs_val, 4, RoundingMode.HALF_UP);
                        }
                    }
                    DocuactiBuilder dcb = new DocuactiBuilder();
                    Docuacti dc = dcb
                            .setNR_INTERN_(nr_intern)
                            .setCOD_(cod_a)
                            .setCOD_GEST_(cod_gest_a)
                            .setCANTITATE_(cantitate_a)
                            .setPOZ_(sgr_prod_vandut.getPOZ())
                            .setSUMA_ACTIV_(val_sgr)
                            .setSUMA_RECEV_(val_sgr_val)
                            .setPU_DOC_(pret_van_a)
                            .setTVA_ACTIV_(tva_sgr)
                            .setTVA_VAL_(tva_sgr_val)
                            .setPU_REF_(pu_ref_sgr)
                            .setSUMA_RECE_(suma_rece_sgr)
                            .setNRI_REFINT_(nr_intpoz)
                            .setRECEPTIE_(receptie)
                            .createDocuacti();
                    // The stock effect of each inserted line follows its insert when the document
                    // type keeps stock.
                    String nr_intpoz_sgr = dcda.insertDocuacti(dc);
                    if (tipdocu.isCu_stoc()) {
                        //Calculeaza stoc
                        Biblio.calculStoc("", nr_intpoz_sgr, false, ctx);
                    }
                }
                results1.close();
            }
        }
    }

    public BigDecimal da_procent_adaos_parten(String codParten, String codGrupa, String cod) {
        // When the group is missing it is taken from the product. cod must then be non-null, since
        // trim is called on it.
        if ((codGrupa == null || codGrupa.trim().isEmpty()) && !cod.trim().isEmpty()) {
            codGrupa = Biblio.dacSQL("gest_nomencla", "cod_grupa", "cod = " + sqlval(cod), ctx);
        }
        // A missing partner or group gives zero markup.
        if (codParten == null || codGrupa == null || (codParten.trim().isEmpty() || codGrupa.trim().isEmpty())) {
            return BigDecimal.ZERO;
        }
        BigDecimal procent_tip_part = BigDecimal.ZERO;
        // The partner's type number leads to its Tippart, whose code selects the 'ADAOS'
        // percentage for the product group in gest_pr_tipp.
        int tip_parten = Biblio.dacSQLInt("gene_partener", "tip_parten","cod_parten = " + sqlval(codParten),ctx);
        if (tip_parten > 0) {
            TippartDA tpDA = new TippartDA(ctx);
            Tippart otippart = tpDA.getTippartByTipParten(tip_parten);
            if (otippart.getCOD_TIP_P() != null && !otippart.getCOD_TIP_P().isEmpty()) {
                String procentString = Biblio.dacSQL(
                        "gest_pr_tipp",
                        "procent",
                        "cod_tip_p = " + sqlval(otippart.getCOD_TIP_P()) + " " +
                                "AND cod_grupa = " + sqlval(codGrupa) + " " +
                                "AND tip_pr = 'ADAOS' ",
                        ctx);
                // Text that does not parse gives null, which is turned into zero.
                procent_tip_part = Biblio.tryCastBigDecimal(procentString);
                if (procent_tip_part == null)
                    procent_tip_part = BigDecimal.ZERO;
            }
        }
        return procent_tip_part;
    }

    public BigDecimal da_procent_adaos_iesiri(String cod, String codGrupa) {
        BigDecimal pr_adaos_grupa = BigDecimal.ZERO;
        // The group is looked up from the product when not given. If it is still empty, zero is
        // returned.
        if (codGrupa == null || codGrupa.trim().isEmpty()) {
            codGrupa = Biblio.dacSQL("gest_nomencla", "cod_grupa", "cod = " + sqlval(cod), ctx);
            if (codGrupa == null || codGrupa.trim().isEmpty()) {
                return pr_adaos_grupa;
            }
        }
        // Reads the group's markup with tip_adaos 2 from gest_pr_adaos. A missing or unparseable
        // value becomes zero.
        pr_adaos_grupa = Biblio.tryCastBigDecimal(
                Biblio.dacSQL(
                        "gest_pr_adaos",
                        "pr_adaos",
                        "tip_adaos = 2 AND cod_grupa = " + sqlval(codGrupa),
                        ctx)
        );
        if (pr_adaos_grupa == null) {
            return BigDecimal.ZERO;
        }
        return pr_adaos_grupa;
    }


    public void resetarePozitiePicking(String nr_intpoz) {
        // Clears the picked quantity and sets the position's status_doc to 'T'.
        String updateQuery = " UPDATE gest_docuacti SET cant_pick = 0, status_doc = 'T' WHERE nr_intpoz = " + sqlval(nr_intpoz);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public String manageDocumentConsumProductieManuala(String nr_intern_productie) {
        SimpleDateFormat formatTiparireData = new SimpleDateFormat("dd.MM.yyyy");
        // Returns the consumption document linked to the production document, creating it the
        // first time.
        String tipDocumentConsum = "BC";
        // cream bon de consum
        String nri_consum = Biblio.dacSQL("gest_docum", "nr_intern", "tip_docum = " + sqlval(tipDocumentConsum) + " AND nri_comand = " + sqlval(nr_intern_productie), ctx);
        // An existing document of this type whose nri_comand points at the production document is
        // reused, so repeated calls create only one.
        if (!nri_consum.isEmpty()) {
            return nri_consum;
        }
        DocumDA dda = new DocumDA(ctx);
        Docum documProductie = dda.getDocumByNrIntern(nr_intern_productie, false);
        // The number and registration number are computed with the production document's own type
        // code, not "BC".
        String myNumar = Biblio.urmnrdoc_VFP(
                documProductie.getTIP_DOCUM().trim(),
                Biblio.getOapplic_iduser().toBigInteger().toString(),
                "",
                ctx);
        String nr_inreg = Biblio.urmnrinreg(
                documProductie.getTIP_DOCUM().trim(),
                Biblio.getOapplic_iduser().toBigInteger().toString(),
                "",
                ctx);
        // The date is the server's GETDATE() read through a TOP 1 query on gest_nomencla, which
        // returns a row only when that table has at least one row.
        Date myData = Biblio.dataDBtoJavaSqlDate(
                Biblio.dacSQL("gest_nomencla", "TOP 1 GETDATE()", "1=1", ctx));
        DocumBuilder docuBuilder = new DocumBuilder();
        // The new document copies the creditor partner and points back to the production document
        // through NRI_COMAND. Its description names the production type, number and date.
        Docum docum = docuBuilder
                .setPART_CREAN_(documProductie.getPART_CREAN())
                .setNUMAR_(myNumar)
                .setNR_INREG_(nr_inreg)
                .setDATA_(myData)
                .setID_APLICAT_("GS")
                .setTIP_DOCUM_(tipDocumentConsum)
                .setNRI_COMAND_(documProductie.getNR_INTERN())
                .setOBIECT_(
                        "Consum aferent " + documProductie.getTIP_DOCUM().trim() +
                                " nr. " + documProductie.getNUMAR().trim() +
                                " / " + formatTiparireData.format(documProductie.getDATA())
                )
                .setIDAPPLIC_(new BigDecimal(2))
                .setUSER_FINAL_(Biblio.getOapplic_iduser().toBigInteger().toString())
                .setUSER_VALID_(Biblio.getOapplic_iduser().toBigInteger().toString())
                .createDocum();
        // Returns the nr_intern assigned by DocumDA.insertDocum.
        String nr_intern_inserat = dda.insertDocum(docum);
        return nr_intern_inserat;
    }

    public void updateGestiunePozitiiDocument(String nr_intern, String cod_gest) {
        // Sets one gestiune on every position of the document, including reception lines.
        String updateQuery = " UPDATE gest_docuacti SET cod_gest = " + Biblio.sqlval(cod_gest) + " " +
                " WHERE nr_intern = " + sqlval(nr_intern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
    }

    public void actualizareSumaPozitiiNriComand(String nriComand) {
        // Removes the position's stock effect with true before its values change. The false call
        // at the end applies it again with the new values.
        Biblio.calculStoc("", nriComand, true, ctx);

        // suma pozitii
        String updateQuery = " DECLARE @suma_pret decimal(10, 2); " +
                " DECLARE @suma_tva decimal(10, 2); " +
                " SET @suma_pret = (SELECT SUM(suma_activ) FROM gest_docuacti WHERE nri_comand = " + sqlval(nriComand) + "); " +
                " SET @suma_tva = (SELECT SUM(tva_activ) FROM gest_docuacti WHERE nri_comand = " + sqlval(nriComand) + "); " +
                " UPDATE gest_docuacti " +
                " SET suma_rece = @suma_pret " +
                " , pu_ref = @suma_pret " +
                " , tva_rece = @suma_tva " +
                " , suma_activ = @suma_pret " +
                " , pu_doc = @suma_pret " +
                " , tva_activ = @suma_tva " +
                " WHERE nr_intpoz = " + sqlval(nriComand);

        // The batch sums suma_activ and tva_activ of the child positions, those whose nri_comand
        // points at this position, into decimal(10,2) variables. It writes the sums to both price
        // and value fields, so lines of 12.00 and 8.50 give 20.50 in pu_doc and in suma_activ.
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(updateQuery);
        result.close();
        // Applies the stock effect again, now with the updated price and values.
        Biblio.calculStoc("", nriComand, false, ctx);
    }

    public void tiparireEticheteLstEtich(String cod, String stare, int cantitate, String nr_intern, String nr_intpoz, String partCrean, String seriaprod) {
        // Queues one label row. cantitate is an int concatenated directly, and the other values
        // are quoted through Biblio.sqlval.
        String myQuery = "INSERT INTO gest_lstetich " +
                " ( " +
                " cod " +
                " ,stare " +
                " ,cantitate " +
                " ,seriaprod " +
                " ,part_crean " +
                " ,nr_intpoz " +
                " ,nr_intern " +
                " ) " +
                "VALUES ( " + Biblio.sqlval(cod) + ", " + Biblio.sqlval(stare) + ", " + cantitate + ", " +
                Biblio.sqlval(seriaprod) + ", " + Biblio.sqlval(partCrean) + ", " + Biblio.sqlval(nr_intpoz) + ", " + Biblio.sqlval(nr_intern) + ") ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(myQuery);
        result.close();
    }
}
