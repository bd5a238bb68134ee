/*
 * Reads and updates transport documents, their positions, their state records and their SMS
 * confirmation rows in a SQL Server database. Most methods build a SQL string, pass each value
 * through Biblio.sqlval, and run it through a new DataAccess bound to the stored Context. A few
 * methods instead use the JDBC connection from Biblio together with the shared myStmt and results
 * fields, and most of these call checkConnection first. Read methods return maps of parallel
 * lists, where index i of every list describes the same row. Several methods catch and print
 * exceptions, then return whatever they had built or a default value.
 */
package com.welsabex.gestselmobile.ModulTransport.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.GenericDataAccessor;
import com.welsabex.gestselmobile.ModulTransport.Utils.ModulTransportStateUser;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * The JDBC-based methods and checkConnection all write the same myStmt and results fields. Calls
 * that overlap on one instance would therefore overwrite each other's statement and result set.
 */
public class DocumenteDA implements
        GenericDataAccessor,
        ModulTransportStateUser {
    // Atribute

    Biblio myBiblio = new Biblio();
    /**
     * Taken from Biblio when the object is created, and replaced by checkConnection after a
     * reconnect. Only updateCod_gestaDocumentByPozitii creates statements on it; the other JDBC
     * methods ask Biblio.getpSQLConn each time. If it is null, pConSQL.isClosed() throws, and
     * checkConnection's catch turns that into a reconnect.
     */
    Connection pConSQL = myBiblio.getpSQLConn();
    /**
     * Shared with checkConnection, which creates and closes its own statement here. That is why
     * each caller runs checkConnection before creating the statement it keeps.
     */
    Statement myStmt;
    ResultSet results;
    /**
     * Date filters are written as year, month and day with no separators, the form compared
     * against d.data in both BETWEEN conditions.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Makes %f use a dot as the decimal separator, so a quantity of 2.5 reaches the SQL as
     * 2.500000 even on a device whose default locale uses a comma.
     */
    Locale locale = Locale.ENGLISH;
    Context ctx;

    /**
     * The context is handed to every DataAccess, to the numbering helpers in insertDocum and to
     * conectareSQL during reconnects.
     */
    public DocumenteDA(Context ctx) {
        this.ctx = ctx;
    }
    //Metode

    public Map<String, ArrayList<String>> getDocumente(String listaTipuriDoc, Date dinData, Date laData, Map<String, Boolean> filtreStari, boolean faraPregatite, boolean aleMele, String codPartCrean){
        // Builds one query for the document list, then filters the rows in Java by state. It
        // returns eleven parallel lists, and all keys exist even when nothing is found or the
        // query fails. Several keys carry a "d." prefix, but their values are read from the
        // unprefixed result columns.
        Map<String, ArrayList<String>> documente = new HashMap<String, ArrayList<String>>();
        documente.put("d.nr_intern", new ArrayList<String>());
        documente.put("d.numar", new ArrayList<String>());
        documente.put("d.tip_docum", new ArrayList<String>());
        documente.put("d.data", new ArrayList<String>());
        documente.put("den_parten", new ArrayList<String>());
        documente.put("cod_stare", new ArrayList<String>());
        documente.put("stare", new ArrayList<String>());
        documente.put("username", new ArrayList<String>());
        documente.put("id_user", new ArrayList<String>());
        documente.put("areJurn", new ArrayList<String>());
        documente.put("greutate", new ArrayList<String>());

        // The comparison is case-sensitive, so only the exact value ON adds the AVA branch. Any
        // other config value, including "on", leaves it out.
        boolean cuAva = myBiblio.daconfig("AFISARE AVA MODUL TRANSPORT").contentEquals("ON");
        String cdNePregatite = "";
        try {
            if (faraPregatite) {
                cdNePregatite = " AND s.cod_stare NOT IN (" + Biblio.sqlval("PREP") + "," + Biblio.sqlval("PREG") + ")";
            }
            String cdData;
            // filtreStari must contain cuDataDoc, because unboxing a missing key throws
            // NullPointerException. The catch below would then return empty lists. BETWEEN
            // includes both ends, so documents dated exactly dinData or laData are kept.
            if (filtreStari.get("cuDataDoc")) {
                cdData = " d.data between " +
                        Biblio.sqlval(dateFormat.format(dinData)) +
                        " and "
                        +
                        Biblio.sqlval(dateFormat.format(laData)) +
                        " ";
            } else {
                cdData = " 1=1 ";
            }
            String cdPartCrean;
            // codPartCrean must not be null. An empty string means no partner filter.
            if (!codPartCrean.contentEquals("")) {
                cdPartCrean = " AND d.part_crean = " + Biblio.sqlval(codPartCrean) + " ";
            }
            else {
                cdPartCrean = "";
            }
            String cdAfisAVA;
            // Adds an OR branch for AVA documents. It is appended at the end of the WHERE clause
            // only when doarAVA is false.
            if (cuAva) {
                cdAfisAVA = " OR d.tip_docum = 'AVA' ";
            } else {
                cdAfisAVA = " ";
            }
            // The state subquery takes, per document, the highest nr_stare that is not PREP or
            // PREG, so preparation states never show as the current state. It joins back on
            // nr_stare alone, which relies on nr_stare being unique across all documents. greutate
            // counts KG positions by quantity and the rest by quantity times unit weight, e.g. 3
            // pieces of 0.5 give 1.5. areJurn is '0' for an empty or missing (NULL) jurnal.
            String selectQuery =
                    "  SELECT d.nr_intern, d.numar, d.tip_docum, d.data, " +
                    " (CASE WHEN coalesce(datalength(d.jurnal), 0) = 0 THEN '0' ELSE '1' END) as areJurn , " +
                    " COALESCE(p.den_parten, '') as den_parten, COALESCE(stari_d_tmp.cod_stare, '') as cod_stare, " +
                    " COALESCE(stari_d_tmp.stare, '') as stare, stari_d_tmp.slstamp, COALESCE(stari_d_tmp.id_user, '') as id_user, " +
                    " COALESCE(stari_d_tmp.username, '') as username, COALESCE(tg.greutate, 0.00) as greutate " +
                    " FROM  gest_docum d " +
                    "    LEFT JOIN gene_partener p on d.part_crean = p.cod_parten " +
                    "     LEFT JOIN (SELECT a.nr_intern, " +
                    "                        s.stare, " +
                    "                        s.cod_stare, " +
                    "                        s.slstamp, " +
                    "                        acc.username, " +
                    "                        s.id_user " +
                    "                        FROM " +
                    "                                (SELECT s.nr_intern, " +
                    "                                        MAX(s.nr_stare) as maxNrStare " +
                    "                                        FROM gest_stari_d s " +
                    "                                        WHERE s.cod_stare NOT IN ('PREP', 'PREG') " +
                    "                                        GROUP BY s.nr_intern) a " +
                    "                        LEFT JOIN gest_stari_d s on s.nr_stare = a.maxNrStare " +
                    "                        LEFT JOIN "+Biblio.adminslDB+"..gene_user u ON ( convert(varchar(3), u.iduser) = s.id_user AND u.idapplic = '2') " +
                    "                        LEFT JOIN "+Biblio.adminslDB+"..gene_accuser acc ON acc.idacc = u.idacc " +
                    "                ) stari_d_tmp ON stari_d_tmp.nr_intern = d.nr_intern " +
                    "        left join ( SELECT SUM(CASE " +
                    "                               WHEN n.um = 'KG' THEN dc.cantitate " +
                    "                                ELSE dc.cantitate * n.greutate " +
                    "                            END) as greutate " +
                    "                        ,dc.nr_intern " +
                    "                    FROM  gest_docuacti dc " +
                    "                        LEFT JOIN gest_nomencla n ON n.cod = dc.cod " +
                    "                    WHERE dc.nr_intern IN ( " +
                    "                                            Select nr_intern " +
                    "                                            from gest_stari_d s " +
                    "                                    ) " +
                    "                    GROUP BY dc.nr_intern" +
                    "        ) as tg ON tg.nr_intern = d.NR_INTERN " +
                    " WHERE " + cdData + " " + cdPartCrean;
            // doarAVA must also be present in filtreStari. When it is false, a document needs at
            // least one state record. It must also either have its type occur as a substring of
            // listaTipuriDoc, or have a current state owned by the logged-in user. For example, a
            // list "AB,CD" matches type CD through LIKE '%CD%'.
            if (!filtreStari.get("doarAVA")) {
                selectQuery = selectQuery +

                        "    AND d.nr_intern in (Select nr_intern from gest_stari_d s)" +
                        "     AND ((" + Biblio.sqlval(listaTipuriDoc) + " LIKE '%'+d.tip_docum+'%') OR stari_d_tmp.id_user = " + Biblio.sqlval(Biblio.getOapplic_iduser().toBigInteger().toString())+" ) "+cdAfisAVA;
            }
            else {
                // Only AVA documents remain, whatever the type list or user.
                selectQuery = selectQuery + "    AND d.tip_docum = 'AVA'   ";
            }
            // When aleMele is set, the query becomes a subquery and the outer select works on its
            // aliases. It keeps rows of the current user, rows in state NEPR and AVA documents.
            // Both branches order by slstamp of the current state, newest first.
            selectQuery = aleMele ?
                    "SELECT * from (" + selectQuery +
                    ") a WHERE id_user = " + Biblio.sqlval(Biblio.getOapplic_iduser().toBigInteger().toString()) +
                    "OR cod_stare = 'NEPR' OR tip_docum = 'AVA' ORDER BY slstamp DESC;"
                    :
                    selectQuery + " ORDER BY slstamp DESC ";
            DataAccess myDA = new DataAccess(ctx);
            DbDataSet myDbDataSet = myDA.executeQuery(selectQuery);

            while (myDbDataSet.next()) {
                // Rows that are not AVA are kept only when filtreStari maps their trimmed
                // cod_stare to true. A document with no current state has cod_stare '', so the map
                // needs a "" entry too. A state missing from the map throws on unboxing, and the
                // lists keep the rows added before the catch.
                if (!myDbDataSet.getString("tip_docum").trim().contentEquals("AVA") && filtreStari != null && !filtreStari.get(myDbDataSet.getString("cod_stare").trim())) {
                    continue;
                }
                // Every list gets exactly one value per kept row, so they stay index-aligned.
                documente.get("d.nr_intern").add(myDbDataSet.getString("nr_intern").trim());
                documente.get("d.numar").add(myDbDataSet.getString("numar").trim());
                documente.get("d.tip_docum").add(myDbDataSet.getString("tip_docum").trim());
                documente.get("d.data").add(myDbDataSet.getString("data").trim());
                documente.get("den_parten").add(myDbDataSet.getString("den_parten").trim());
                documente.get("cod_stare").add(myDbDataSet.getString("cod_stare").trim());
                documente.get("stare").add(myDbDataSet.getString("stare").trim());
                documente.get("username").add(myDbDataSet.getString("username").trim());
                documente.get("id_user").add(myDbDataSet.getString("id_user").trim());
                documente.get("areJurn").add(myDbDataSet.getString("areJurn").trim());
                documente.get("greutate").add(myDbDataSet.getString("greutate").trim());
            }
            myDbDataSet.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return documente;
    }

    /**
     * Returns the newest gest_buff_sms row of the document, meaning the one with the highest slid.
     * All four keys default to "" when no row exists. slid comes back as text, ready for
     * setCodInseComanda.
     */
    public HashMap<String, String> getLastCodConfirmareComanda(String nr_intern) {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("cod_valid", "");
        result.put("slid", "");
        result.put("email", "");
        result.put("telefon", "");

        String selectQuery = "  SELECT TOP 1 COALESCE(cod_valid, '') as cod_valid,  COALESCE(slid, 0) as slid, " +
                " COALESCE(email, '') as email, " +
                " COALESCE(telefon, '') as telefon " +
                " FROM gest_buff_sms " +
                " WHERE nr_intern = "+Biblio.sqlval(nr_intern) +
                " ORDER BY slid desc ";

        DataAccess myDA = new DataAccess(ctx);
        DbDataSet results = myDA.executeQuery(selectQuery);

        // TOP 1 limits this loop to at most one pass.
        while (results.next()) {
            result.put("cod_valid", results.getString("cod_valid").trim());
            result.put("slid", results.getString("slid").trim());
            result.put("email", results.getString("email").trim());
            result.put("telefon", results.getString("telefon").trim());
        }

        return result;
    }

    /**
     * Stores the code the user entered into cod_inse of the SMS row with this slid. That is the
     * value returned by getLastCodConfirmareComanda.
     */
    public void setCodInseComanda(String codConfirmare, String slid) {
        String updateQuery = " UPDATE gest_buff_sms " +
                             " SET cod_inse = " + Biblio.sqlval(codConfirmare) + "WHERE slid = " + Biblio.sqlval(slid);
        DataAccess myDA = new DataAccess(ctx);
        DbDataSet result = myDA.executeUpdate(updateQuery);
        result.close();
    }

    /**
     * Targets the same row getLastCodConfirmareComanda reads, the highest slid of the document.
     * With no SMS row, MAX yields NULL and nothing is updated.
     */
    public void setStareSMSComanda(String codStare, String nr_intern) {
        String updateQuery = "  UPDATE gest_buff_sms " +
                             " SET cod_stare = " + Biblio.sqlval(codStare) +
                             " WHERE slid = (SELECT MAX(slid) FROM gest_buff_sms WHERE nr_intern = " + Biblio.sqlval(nr_intern) + ")";
        DataAccess myDA = new DataAccess(ctx);
        DbDataSet result = myDA.executeUpdate(updateQuery);
        result.close();
    }

    /**
     * Returns every PREG or PREP state record, not only the latest one, with the user name of its
     * owner. A document with several such records appears several times. When cuData is set,
     * records whose document is missing drop out, because a NULL d.data fails BETWEEN.
     */
    public Map<String, ArrayList<String>> getAllNrInternAndStariDocumentePregatite(Date dinData, Date laData, boolean cuData) {
        Map<String, ArrayList<String>> nrInterneStari = new HashMap<String, ArrayList<String>>();
        nrInterneStari.put("s.nr_intern", new ArrayList<String>());
        nrInterneStari.put("s.cod_stare", new ArrayList<String>());
        nrInterneStari.put("acc.username", new ArrayList<String>());
        String cdData;
        if (cuData) {
            cdData = " d.data between " +
                    Biblio.sqlval(dateFormat.format(dinData)) +
                    " and "
                    +
                    Biblio.sqlval(dateFormat.format(laData)) +
                    " ";
        } else {
            // 1=1 keeps the WHERE clause valid so the state condition can always start with AND.
            cdData = " 1=1 ";
        }
        String selectQuery = " SELECT s.nr_intern " +
                ", s.cod_stare " +
                ", COALESCE(acc.username, '') as username " +
                " FROM gest_stari_d s " +
                "    LEFT JOIN gest_docum d on d.nr_intern = s.nr_intern " +
                "     LEFT JOIN "+Biblio.adminslDB+"..gene_user u ON ( convert(varchar(3), u.iduser) = s.id_user AND u.idapplic = '2') " +
                "     LEFT JOIN "+Biblio.adminslDB+"..gene_accuser acc ON acc.idacc = u.idacc " +
                " WHERE "+cdData+" AND s.cod_stare IN ("+ Biblio.sqlval("PREG")+", "+ Biblio.sqlval("PREP")+") ";
        DataAccess myDA = new DataAccess(ctx);
        DbDataSet results = myDA.executeQuery(selectQuery);

        while (results.next()) {
            nrInterneStari.get("s.nr_intern").add(Objects.requireNonNull(results.getString("nr_intern").trim()));
            nrInterneStari.get("s.cod_stare").add(Objects.requireNonNull(results.getString("cod_stare").trim()));
            nrInterneStari.get("acc.username").add(Objects.requireNonNull(results.getString("username").trim()));
        }
        results.close();
        return nrInterneStari;
    }

    /**
     * Returns the positions of one document joined with the nomenclature, as 21 parallel lists.
     * Every selected column except nr_intern is wrapped in COALESCE, so none reaches the loop as
     * SQL NULL; nr_intern is the filter column. Errors are printed and leave the lists built so
     * far.
     */
    public Map<String, ArrayList<String>> getPozitiiDocument(String nrIntern) {
        Map<String, ArrayList<String>> pozitiiDocument = new HashMap<String, ArrayList<String>>();
        pozitiiDocument.put("dc.nr_intern", new ArrayList<String>());
        pozitiiDocument.put("dc.cod", new ArrayList<String>());
        pozitiiDocument.put("dc.cantitate", new ArrayList<String>());
        pozitiiDocument.put("dc.cantitate2", new ArrayList<String>());
        pozitiiDocument.put("n.standard", new ArrayList<String>());
        pozitiiDocument.put("n.um", new ArrayList<String>());
        pozitiiDocument.put("n.nefract", new ArrayList<String>());
        pozitiiDocument.put("n.um2", new ArrayList<String>());
        pozitiiDocument.put("n.denumire", new ArrayList<String>());
        pozitiiDocument.put("n.cod_produs", new ArrayList<String>());
        pozitiiDocument.put("n.coef_um2", new ArrayList<String>());
        pozitiiDocument.put("dc.cant_pick", new ArrayList<String>());
        pozitiiDocument.put("dc.cant_livr", new ArrayList<String>());
        pozitiiDocument.put("dc.cant_preg", new ArrayList<String>());
        pozitiiDocument.put("dc.nr_intpoz", new ArrayList<String>());
        pozitiiDocument.put("n.k_tva", new ArrayList<String>());
        pozitiiDocument.put("dc.pu_doc", new ArrayList<String>());
        pozitiiDocument.put("dc.pu_ref", new ArrayList<String>());
        pozitiiDocument.put("dc.seriaprod", new ArrayList<String>());
        pozitiiDocument.put("dc.poz", new ArrayList<String>());
        pozitiiDocument.put("dc.cod_gest", new ArrayList<String>());
        try {
            // For positions with cod NECUN, denumire comes from dbo.prelmemo applied to the
            // position's obspoz instead of n.denumire.
            String selectQuery = "  SELECT dc.nr_intern, " +
                    " COALESCE(dc.cod, '') as cod, " +
                    " COALESCE(dc.cantitate, 0) as cantitate, " +
                    " COALESCE(dc.cantitate2, 0) as cantitate2, " +
                    " COALESCE(n.standard, '') as standard, " +
                    " COALESCE(n.um, '') as um, " +
                    " COALESCE(n.um2, '') as um2, " +
                    " COALESCE(n.nefract, 0) as nefract, " +
                    " COALESCE((CASE WHEN dc.cod = 'NECUN' THEN dbo.prelmemo(dc.obspoz,'DENUMIRE:',50) ELSE n.denumire END), '') as denumire, " +
                    " COALESCE(n.coef_um2, 0) as coef_um2, " +
                    " COALESCE(dc.cant_livr, 0) as cant_livr, " +
                    " COALESCE(dc.cant_pick, 0) as cant_pick, " +
                    " COALESCE(dc.cant_preg, 0) as cant_preg, " +
                    " COALESCE(dc.nr_intpoz, '') as nr_intpoz, " +
                    " COALESCE(n.cod_produs, '') as cod_produs, " +
                    " COALESCE(n.k_tva, 0) as k_tva, " +
                    " COALESCE(dc.pu_doc, 0.00) as pu_doc, " +
                    " COALESCE(dc.pu_ref, 0.00) as pu_ref, " +
                    " COALESCE(dc.seriaprod, '') as seriaprod, " +
                    " COALESCE(dc.poz, '') as poz, " +
                    " COALESCE(dc.cod_gest, '') as cod_gest " +
                    " FROM  gest_docuacti dc " +
                    "    LEFT JOIN gest_nomencla n on dc.cod = n.cod " +
                    " WHERE dc.nr_intern = " + Biblio.sqlval(nrIntern);

            DataAccess myDA = new DataAccess(ctx);
            DbDataSet results = myDA.executeQuery(selectQuery);

            // The keys are filled in a different order from the select list, but each key still
            // gets one value per row.
            while (results.next()) {
                Objects.requireNonNull(pozitiiDocument.get("dc.nr_intern")).add(results.getString("nr_intern").trim());
                Objects.requireNonNull(pozitiiDocument.get("dc.cod")).add(results.getString("cod").trim());
                Objects.requireNonNull(pozitiiDocument.get("dc.cantitate")).add(results.getString("cantitate").trim());
                Objects.requireNonNull(pozitiiDocument.get("dc.cantitate2")).add(results.getString("cantitate2").trim());
                Objects.requireNonNull(pozitiiDocument.get("n.standard")).add(results.getString("standard").trim());
                Objects.requireNonNull(pozitiiDocument.get("n.um")).add(results.getString("um").trim());
                Objects.requireNonNull(pozitiiDocument.get("n.um2")).add(results.getString("um2").trim());
                Objects.requireNonNull(pozitiiDocument.get("n.denumire")).add(results.getString("denumire").trim());
                Objects.requireNonNull(pozitiiDocument.get("n.cod_produs")).add(results.getString("cod_produs").trim());
                Objects.requireNonNull(pozitiiDocument.get("n.coef_um2")).add(results.getString("coef_um2").trim());
                Objects.requireNonNull(pozitiiDocument.get("dc.cant_livr")).add(results.getString("cant_livr").trim());
                Objects.requireNonNull(pozitiiDocument.get("dc.cant_pick")).add(results.getString("cant_pick").trim());
                Objects.requireNonNull(pozitiiDocument.get("dc.cant_preg")).add(results.getString("cant_preg").trim());
                Objects.requireNonNull(pozitiiDocument.get("dc.nr_intpoz")).add(results.getString("nr_intpoz").trim());
                Objects.requireNonNull(pozitiiDocument.get("n.nefract")).add(results.getString("nefract").trim());
                Objects.requireNonNull(pozitiiDocument.get("n.k_tva")).add(results.getString("k_tva").trim());
                Objects.requireNonNull(pozitiiDocument.get("dc.pu_doc")).add(results.getString("pu_doc").trim());
                Objects.requireNonNull(pozitiiDocument.get("dc.pu_ref")).add(results.getString("pu_ref").trim());
                Objects.requireNonNull(pozitiiDocument.get("dc.seriaprod")).add(results.getString("seriaprod").trim());
                Objects.requireNonNull(pozitiiDocument.get("dc.poz")).add(results.getString("poz").trim());
                Objects.requireNonNull(pozitiiDocument.get("dc.cod_gest")).add(results.getString("cod_gest").trim());
            }

            results.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pozitiiDocument;
    }

    /**
     * Sets cant_pick only for the positions listed. cantitatiPreluate is read by the same index,
     * so it must be at least as long as the id list. Unlisted positions keep their value. Each
     * pair is formatted as sqlval(id), a quantity such as 2.500000, then a comma and a line
     * separator.
     */
    public void updateCantitatiPreluatePartialDocuacti(String nrInternDocum, List<String> nrIntPozDocuactiList, List<Float> cantitatiPreluate) {
        StringBuilder valoriUpdate = new StringBuilder();
        int numarPozitii = nrIntPozDocuactiList.size();

        for (int i = 0; i < numarPozitii; i++) {
            valoriUpdate.append(String.format(locale, "(%s, %f), %n", Biblio.sqlval(nrIntPozDocuactiList.get(i)), cantitatiPreluate.get(i)));
        }

        // The closing ('', 0) row follows the trailing comma of the last pair. It also keeps the
        // VALUES list non-empty when no positions are passed. The WHERE clause restricts matches
        // to positions of this document.
        String updateQuery = " UPDATE gest_docuacti SET cant_pick = t.cant_pick " +
                "FROM gest_docuacti " +
                "JOIN ( VALUES " + valoriUpdate.toString() + "('', 0)) t (nr_intpoz, cant_pick) ON t.nr_intpoz = gest_docuacti.nr_intpoz " +
                "WHERE nr_intern = " + Biblio.sqlval(nrInternDocum);

        DataAccess myDA = new DataAccess(ctx);
        DbDataSet result = myDA.executeUpdate(updateQuery);

        result.close();;
    }

    /**
     * Same pattern as the picked-quantity update, but it writes cant_livr.
     */
    public void updateCantitatiLivratePartialDocuacti(String nrInternDocum, List<String> nrIntPozDocuactiList, List<Float> cantitatiPreluate) {
        StringBuilder valoriUpdate = new StringBuilder();
        int numarPozitii = nrIntPozDocuactiList.size();

        for (int i = 0; i < numarPozitii; i++) {
            valoriUpdate.append(String.format(locale, "(%s, %f), %n", Biblio.sqlval(nrIntPozDocuactiList.get(i)), cantitatiPreluate.get(i)));
        }

        String updateQuery = " UPDATE gest_docuacti SET cant_livr = t.cant_livr " +
                "FROM gest_docuacti " +
                "JOIN ( VALUES " + valoriUpdate.toString() + "('', 0)) t (nr_intpoz, cant_livr) ON t.nr_intpoz = gest_docuacti.nr_intpoz " +
                "WHERE nr_intern = " + Biblio.sqlval(nrInternDocum);

        DataAccess myDA = new DataAccess(ctx);
        DbDataSet result = myDA.executeUpdate(updateQuery);

        result.close();;
    }

    /**
     * Same pattern again, writing cant_preg.
     */
    public void updateCantitatiPregatitePartialDocuacti(String nrInternDocum, List<String> nrIntPozDocuactiList, List<Float> cantitatiPreluate) {
        StringBuilder valoriUpdate = new StringBuilder();
        int numarPozitii = nrIntPozDocuactiList.size();

        for (int i = 0; i < numarPozitii; i++) {
            valoriUpdate.append(String.format(locale, "(%s, %f), %n", Biblio.sqlval(nrIntPozDocuactiList.get(i)), cantitatiPreluate.get(i)));
        }

        String updateQuery = " UPDATE gest_docuacti SET cant_preg = t.cant_preg " +
                "FROM gest_docuacti " +
                "JOIN ( VALUES " + valoriUpdate.toString() + "('', 0)) t (nr_intpoz, cant_preg) ON t.nr_intpoz = gest_docuacti.nr_intpoz " +
                "WHERE nr_intern = " + Biblio.sqlval(nrInternDocum);

        DataAccess myDA = new DataAccess(ctx);
        DbDataSet result = myDA.executeUpdate(updateQuery);

        result.close();;
    }

    /**
     * Marks the whole document as prepared by copying each position's cantitate into cant_preg.
     */
    public void updateCantitatiPregatiteIntegralDocuacti(String nrInternDocum) {
        String updateQuery = " UPDATE gest_docuacti SET cant_preg = cantitate WHERE nr_intern = " + Biblio.sqlval(nrInternDocum);
        DataAccess myDA = new DataAccess(ctx);
        DbDataSet result = myDA.executeUpdate(updateQuery);
        result.close();;
    }

    /**
     * Copies cantitate into cant_pick for every position of the document.
     */
    public void updateCantitatiPreluateIntegralDocuacti(String nrInternDocum) {
        String updateQuery = " UPDATE gest_docuacti SET cant_pick = cantitate WHERE nr_intern = " + Biblio.sqlval(nrInternDocum);
        DataAccess myDA = new DataAccess(ctx);
        DbDataSet result = myDA.executeUpdate(updateQuery);
        result.close();;
    }

    /**
     * Copies cantitate into cant_livr for every position of the document.
     */
    public void updateCantitatiLivrateIntegralDocuacti(String nrInternDocum) {
        String updateQuery = " UPDATE gest_docuacti SET cant_livr = cantitate WHERE nr_intern = " + Biblio.sqlval(nrInternDocum);
        DataAccess myDA = new DataAccess(ctx);
        DbDataSet result = myDA.executeUpdate(updateQuery);
        result.close();;
    }

    /**
     * Makes the document quantity equal to the delivered one and recomputes suma_rece. For
     * example, 4 delivered at pu_ref 2.5 gives cantitate 4 and suma_rece 10. cant_livr must
     * already hold the final values. Once this overwrites cantitate, the integral updates copy the
     * new figure.
     */
    public void egalizareCantitatiReceptionateDocuacti(String nrIntern) {
        String updateQuery = " UPDATE gest_docuacti " +
                             " SET cantitate = cant_livr " +
                             ", suma_rece = cant_livr*pu_ref " +
                             "WHERE nr_intern = " + Biblio.sqlval(nrIntern);
        DataAccess myDA = new DataAccess(ctx);
        DbDataSet result = myDA.executeUpdate(updateQuery);
        result.close();;
    }

    /**
     * True when any PREG record exists for the document, whatever later states say. False when
     * none exists or the query fails.
     */
    public boolean comandaEstePregatitaIntegral(String nrIntern) {
        // Must run before this method creates its own statement, because checkConnection reuses
        // myStmt and results.
        checkConnection();

        try {
            myStmt = Biblio.getpSQLConn().createStatement();

            String selectQuery = "  SELECT s.stare " +
                    " FROM  gest_stari_d s " +
                    " WHERE s.nr_intern = " + Biblio.sqlval(nrIntern) + " AND s.cod_stare = " + Biblio.sqlval("PREG");

            results = myStmt.executeQuery(selectQuery);
            if (results.next()) {
                results.close();
                myStmt.close();
                return true;
            }

            results.close();
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, closes the statement if one was created, then falls through to return
            // false.
            try {
                if (myStmt != null) {
                    myStmt.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;

    }

    /**
     * True when the document has at least one PREG or PREP record. False when it has none or an
     * error occurs.
     */
    public boolean comandaEstePregatita(String nrIntern) {
        checkConnection();

        try {
            myStmt = Biblio.getpSQLConn().createStatement();

            String selectQuery = "  SELECT s.stare " +
                    " FROM  gest_stari_d s " +
                    " WHERE s.nr_intern = " + Biblio.sqlval(nrIntern) + " AND (s.cod_stare = " + Biblio.sqlval("PREG") + " OR s.cod_stare = " + Biblio.sqlval("PREP") + ")";

            results = myStmt.executeQuery(selectQuery);
            if (results.next()) {
                results.close();
                myStmt.close();
                return true;
            }

            results.close();
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * True only when a PREP record exists for the document.
     */
    public boolean comandaEstePregatitaPartial(String nrIntern) {
        checkConnection();

        try {
            myStmt = Biblio.getpSQLConn().createStatement();

            String selectQuery = "  SELECT s.stare " +
                    " FROM  gest_stari_d s " +
                    " WHERE s.nr_intern = " + Biblio.sqlval(nrIntern) + " AND s.cod_stare = " + Biblio.sqlval("PREP");

            results = myStmt.executeQuery(selectQuery);
            if (results.next()) {
                results.close();
                myStmt.close();
                return true;
            }

            results.close();
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Looks at the newest state by slid after leaving out PREP and PREG, and is true only when
     * that state is NEPR. No such state gives false.
     */
    public boolean comandaEsteNepreluata(String nrIntern) {
        String cdFaraPregatite = " AND s.cod_stare NOT IN ("+Biblio.sqlval("PREP") + "," + Biblio.sqlval("PREG") + ")";
        String selectQuery = "  SELECT TOP 1 s.cod_stare " +
                " FROM gest_stari_d s " +
                " WHERE s.nr_intern = " + Biblio.sqlval(nrIntern)
                + cdFaraPregatite +
                " ORDER BY slid DESC";
        DataAccess myDA = new DataAccess(ctx);
        DbDataSet results = myDA.executeQuery(selectQuery);

        if (results.next()) {
            if (results.getString("cod_stare").trim().contentEquals("NEPR")) {
                return true;
            }
        }
        results.close();
        return false;
    }

    /**
     * Returns the highest nr_stare among NEPR records, trimmed. Ten zeros come back when no NEPR
     * record exists or the query fails. It does not call checkConnection first.
     */
    public String getMaxNrStareNepr () {
        String query = " SELECT COALESCE(MAX(s.nr_stare), '0000000000') as nr_stare FROM gest_stari_d s WHERE s.cod_stare = "+Biblio.sqlval("NEPR");
        String maxNrStare = "0000000000";

        try {
            myStmt = Biblio.getpSQLConn().createStatement();
            results = myStmt.executeQuery(query);

            if (results.next()) {
                maxNrStare = results.getString("nr_stare").trim();
            }

            results.close();
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return maxNrStare;
    }

    /**
     * Copies into the document header the cod_gest of its position with the lowest poz. A document
     * without positions gets NULL from the empty subquery. The statement runs on the pConSQL
     * field, which checkConnection has just refreshed.
     */
    public void updateCod_gestaDocumentByPozitii(String nr_intern) {
        String updateQuery =
                " UPDATE gest_docum " +
                        " SET cod_gesta = " +
                        "   (" +
                        " SELECT TOP 1 cod_gest " +
                        " FROM gest_docuacti " +
                        " WHERE nr_intern = " + Biblio.sqlval(nr_intern) +
                        " ORDER BY poz " +
                        " ) " +
                        " WHERE nr_intern = " + Biblio.sqlval(nr_intern);
        checkConnection();
        try {
            myStmt = pConSQL.createStatement();
            myStmt.executeUpdate(updateQuery);
            myStmt.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reserves the next document number and the next nr_intern, then inserts a gest_docum header.
     * The same slstamp fills Data, Data_emit and slstamp, the number fills both Numar and
     * Nr_inreg, and the current user fills user_valid and user_final. The returned DataDocum is
     * the device's current date as dd.MM.yyyy, not the stored slstamp.
     */
    public HashMap<String, String> insertDocum(String tipDocum, String partCrean) {
        DateFormat dateFormatInsert = new SimpleDateFormat("dd.MM.yyyy");
        HashMap<String, String> returnValues = new HashMap<String, String>();
        String myNumar;

        // An empty PREFIX DEVICE config selects plain numbering. Any other value is passed as the
        // prefix.
        if (myBiblio.daconfig("PREFIX DEVICE").isEmpty()) {
            myNumar = myBiblio.urmnrdoc(tipDocum, ctx);
        } else {
            myNumar = myBiblio.urmnrdocCuPrefix(tipDocum, myBiblio.daconfig("PREFIX DEVICE"), ctx);
        }

        // nr_intern is placed in the query wrapped in quotes directly, not through sqlval.
        String myNr_intern = myBiblio.da_urmat(ctx);

        String slstamp = myBiblio.generateSlstamp();

        String query = "INSERT INTO gest_docum " +
                " (" +
                " tip_docum " +
                " ,nr_intern " +
                " ,Numar " +
                " ,Nr_inreg " +
                " ,Data " +
                " ,Data_emit " +
                " ,user_valid " +
                " ,user_final " +
                " ,part_crean " +
                " ,id_organiz " +
                " ,slstamp " +
                " ) " +
                "VALUES (  " +
                Biblio.sqlval(tipDocum) + " , " +
                "'" + myNr_intern + "', " +
                Biblio.sqlval(myNumar) + ", " +
                Biblio.sqlval(myNumar) + ", " +
                Biblio.sqlval(slstamp) + ", " +
                Biblio.sqlval(slstamp) + ", " +
                Biblio.getOapplic_iduser().toString() + ", " +
                Biblio.getOapplic_iduser().toString() + ", " +
                Biblio.sqlval(partCrean) + ", " +
                "'', " +
                Biblio.sqlval(slstamp) + ") ";

        DataAccess myDA = new DataAccess(ctx);
        DbDataSet result = myDA.executeUpdate(query);

        result.close();

        returnValues.put("nrIntern", myNr_intern);
        returnValues.put("nrDocum", myNumar.trim());
        returnValues.put("DataDocum", dateFormatInsert.format(new Date()));

        return returnValues;
    }

    /**
     * Reconnects when the field connection is closed, then probes Biblio's connection with a small
     * select on gene_genunit. Any exception, including a null pConSQL, triggers one more
     * reconnect. When a reconnect still gives no open connection, the method returns early, and
     * the caller's statement creation then fails into its own catch.
     */
    private void checkConnection() {
        boolean facReconect = false;
        try {
            if (pConSQL.isClosed()) {
                myBiblio.conectareSQL(ctx);
                pConSQL = myBiblio.getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()) {
                    return;
                }
            }
            // The probe uses Biblio.getpSQLConn() rather than the pConSQL field, so it tests the
            // connection the calling methods will use.
            myStmt = Biblio.getpSQLConn().createStatement();
            results = myStmt.executeQuery("SELECT slid FROM gene_genunit");
            results.close();
            myStmt.close();
        } catch (Exception e) {
            e.printStackTrace();
            facReconect = true;
        }

        // This second attempt covers failures of the probe and of the first reconnect. Its own
        // failure is only printed.
        if (facReconect) {
            try {
                myBiblio.conectareSQL(ctx);
                pConSQL = myBiblio.getpSQLConn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
