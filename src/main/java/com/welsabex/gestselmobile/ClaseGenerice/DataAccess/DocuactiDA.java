/*
 * Reads and writes activity document lines in the gest_docuacti table, and reads from
 * gest_adocuacti when an archive flag is set. Each method builds one SQL statement as text,
 * quoting values with Biblio.sqlval and formatting BigDecimal amounts at fixed scales. It runs the
 * statement through a new DataAccess made from the shared Context and closes the returned
 * DbDataSet. Inserts get a new nr_intpoz key and, when needed, the next poz within the document.
 * Updates write COD plus only the columns whose UPD_ flag is set on the Docuacti. Reads map each
 * row to a Docuacti through DocuactiBuilder.
 */
package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import android.content.Context;
import android.util.Log;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocuactiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DocuactiDA {
    /**
     * Formats java.util.Date values as text for the date columns DATAP and slstamp. Every method
     * of this instance shares it, and SimpleDateFormat is not thread-safe, so one DocuactiDA
     * should not be used from several threads at the same time.
     */
    DateFormat dbDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * The Android Context is passed unchanged to every DataAccess and to the Biblio helpers that
     * run their own queries.
     */
    Context ctx;

    public DocuactiDA(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Changes the obspoz column of the single line keyed by nr_intpoz by sending it through the
     * server-side function dbo.ActMemo. The function receives the current value, the literal tag
     * 'DENUMIRE:' and the new name, and its result is written back. The success of the statement
     * is never checked, and a nr_intpoz that matches no row changes nothing.
     */
    public void updateDenumireOBSPOZ(String nr_intpoz, String denumire) {

        // The new obspoz is computed inside the database from the old one, so this method never
        // reads obspoz in Java.
        String myQuery = " UPDATE gest_docuacti SET   obspoz = dbo.ActMemo(obspoz, 'DENUMIRE:', " + Biblio.sqlval(denumire) + ")"
                + " WHERE nr_intpoz = " + Biblio.sqlval(nr_intpoz);

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(myQuery);
        // The result set is closed only to release it. No error message is read or logged here.
        result.close();

    }

    /**
     * Inserts one new line and returns the nr_intpoz generated for it, or null if the insert
     * fails. When POZ is 0, the next position is set on the caller's Docuacti before the insert.
     * The returned nr_intpoz is not stored on the object, so callers who need it must take it from
     * the return value.
     */
    public String insertDocuacti(Docuacti docuacti) {
        // The key is fetched before anything else, so it is spent even if the insert later fails.
        String myNr_intpoz = Biblio.da_urmat(ctx);

        // A POZ of 0 means no position was chosen. Any other value is inserted as given, even if
        // it duplicates an existing poz.
        if (docuacti.getPOZ() == 0) {
            // Reads the highest poz among the rows that share this document's nr_intern. For
            // example, existing positions 1, 2 and 5 give 5, and the new line gets 6.
            Integer myPoz = Biblio.dacSQLInt("gest_docuacti", "MAX(poz)", "nr_intern=" + Biblio.sqlval(docuacti.getNR_INTERN()), ctx);
            // Null means the document has no lines yet, so numbering starts at 1.
            if (myPoz == null)
                myPoz = 1;
            else
                myPoz++;

            docuacti.setPOZ(myPoz);
        }
        // The column list and the VALUES list must stay in the same order, one to one, so any
        // column added or removed must change both lists. Booleans are written as 1 or 0.
        // BigDecimal fields use setScale without a rounding mode, which pads values such as 1.2 to
        // 1.200 but throws ArithmeticException when a value has more decimals than the scale, such
        // as 1.2345 at scale 3. A null BigDecimal getter throws NullPointerException. PU_REF is
        // the one exception: it is rounded HALF_UP to Biblio.zecpu_stoc decimals. A null DATAP is
        // written as an empty quoted literal, and slstamp always takes the current device time.
        String query = "INSERT INTO gest_docuacti "
                + " (COD "
                + " ,COD_ACTIVI "
                + " ,COD_GEST "
                + " ,NR_INTERN "
                + " ,LANSAT "
                + " ,NRI_COMAND "
                + " ,NR_INTPOZ "
                + " ,CANTITATE "
                + " ,CODA "
                + " ,OBSPOZ "
                + " ,COD_ANGAJ "
                + " ,ARHIVAT "
                + " ,SUMA_ACTIV "
                + " ,TVA_VAL "
                + " ,TVA_ACTIV "
                + " ,VENIT "
                + " ,SUMA_RECE "
                + " ,TVA_RECE "
                + " ,SUMA_RECEV "
                + " ,SUMA_RECEF "
                + " ,RECEPTIE "
                + " ,PU_DOCINI "
                + " ,PU_DOC "
                + " ,CODB "
                + " ,COD_PRODS "
                + " ,POZ "
                + " ,POZ_CENTR "
                + " ,PU_REF "
                + " ,PU_REFI "
                + " ,NRI_RECEP "
                + " ,POZ_RECEP "
                + " ,DATAP "
                + " ,SERIAPROD "
                + " ,PU2 "
                + " ,CANTITATE2 "
                + " ,PU_DOCV "
                + " ,PR_MINUS "
                + " ,PR_PLUS "
                + " ,POZ_BLOCAT "
                + " ,POZ_FACT "
                + " ,slstamp "
                + " ,K_TVA_POZ "
                + " ,CANT_INI "
                + " ,TVA_REDUS "
                + " ,NRI_EXTERN "
                + " ,STATUS_DOC "
                + " ,NRI_POZ_AV "
                + " ,CANT_PICK "
                + " ,CANT_LIVR "
                + " ,COD_CC "
                + " ,NRI_REFINT "
                + " ,DE_TIPARIT "
                + " ,CANT_PREG) "
                + "     VALUES "
                + " (" + Biblio.sqlval(docuacti.getCOD())
                + " ," + Biblio.sqlval(docuacti.getCOD_ACTIVI())
                + " ," + Biblio.sqlval(docuacti.getCOD_GEST())
                + " ," + Biblio.sqlval(docuacti.getNR_INTERN())
                + " ," + (docuacti.getLANSAT() ? 1 : 0)
                + " ," + Biblio.sqlval(docuacti.getNRI_COMAND())
                + " ," + Biblio.sqlval(myNr_intpoz)
                + " ," + docuacti.getCANTITATE().setScale(3).toString()
                + " ," + Biblio.sqlval(docuacti.getCODA())
                + " ," + Biblio.sqlval(docuacti.getOBSPOZ())
                + " ," + Biblio.sqlval(docuacti.getCOD_ANGAJ())
                + " ," + (docuacti.getARHIVAT() ? 1 : 0)
                + " ," + docuacti.getSUMA_ACTIV().setScale(2).toString()
                + " ," + docuacti.getTVA_VAL().setScale(4).toString()
                + " ," + docuacti.getTVA_ACTIV().setScale(4).toString()
                + " ," + (docuacti.getVENIT() ? 1 : 0)
                + " ," + docuacti.getSUMA_RECE().setScale(6).toString()
                + " ," + docuacti.getTVA_RECE().setScale(4).toString()
                + " ," + docuacti.getSUMA_RECEV().setScale(4).toString()
                + " ," + docuacti.getSUMA_RECEF().setScale(4).toString()
                + " ," + (docuacti.getRECEPTIE() ? 1 : 0)
                + " ," + docuacti.getPU_DOCINI().setScale(4).toString()
                + " ," + docuacti.getPU_DOC().setScale(4).toString()
                + " ," + Biblio.sqlval(docuacti.getCODB())
                + " ," + Biblio.sqlval(docuacti.getCOD_PRODS())
                + " ," + docuacti.getPOZ()
                + " ," + docuacti.getPOZ_CENTR()
                + " ," + docuacti.getPU_REF().setScale(Biblio.zecpu_stoc, RoundingMode.HALF_UP).toString()
                + " ," + docuacti.getPU_REFI().setScale(4).toString()
                + " ," + Biblio.sqlval(docuacti.getNRI_RECEP())
                + " ," + docuacti.getPOZ_RECEP()
                + " ," + (docuacti.getDATAP() != null ? Biblio.sqlval(dbDateFormat.format(docuacti.getDATAP())) : "''")
                + " ," + Biblio.sqlval(docuacti.getSERIAPROD())
                + " ," + docuacti.getPU2().setScale(2).toString()
                + " ," + docuacti.getCANTITATE2().setScale(3).toString()
                + " ," + docuacti.getPU_DOCV().setScale(3).toString()
                + " ," + docuacti.getPR_MINUS().setScale(2).toString()
                + " ," + docuacti.getPR_PLUS().setScale(4).toString()
                + " ," + (docuacti.getPOZ_BLOCAT() ? 1 : 0)
                + " ," + (docuacti.getPOZ_FACT() ? 1 : 0)
                + " ," + Biblio.sqlval(dbDateFormat.format(new Date()))
                + " ," + docuacti.getK_TVA_POZ()
                + " ," + docuacti.getCANT_INI().setScale(3).toString()
                + " ," + (docuacti.getTVA_REDUS() ? 1 : 0)
                + " ," + Biblio.sqlval(docuacti.getNRI_EXTERN())
                + " ," + Biblio.sqlval(docuacti.getSTATUS_DOC())
                + " ," + Biblio.sqlval(docuacti.getNRI_POZ_AV())
                + " ," + docuacti.getCANT_PICK().setScale(3).toString()
                + " ," + docuacti.getCANT_LIVR().setScale(3).toString()
                + " ," + Biblio.sqlval(docuacti.getCOD_CC())
                + " ," + Biblio.sqlval(docuacti.getNRI_REFINT())
                + " ," + (docuacti.getDE_TIPARIT() ? 1 : 0)
                + " ," + docuacti.getCANT_PREG().setScale(3).toString()
                + ")";

        // The statement runs on a DataAccess built only for this call.
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        // The DbDataSet is closed before its status is read. callSuccessful and getErrorMessage
        // are still read from it afterwards.
        result.close();
        // On failure, the database error goes to Logcat under the tag WelsabexError and the caller
        // gets null in place of a key.
        if (!result.callSuccessful()) {
            Log.e("WelsabexError", result.getErrorMessage());
            return null;
        }
        return myNr_intpoz;

    }

    /**
     * Updates the line whose NR_INTPOZ matches the object. It writes COD every time and each other
     * column only when the matching public UPD_ flag is true. The same Docuacti is returned
     * whether or not the statement succeeded, because the result status is not checked. NR_INTPOZ
     * itself is never changed, since it is used only in the WHERE clause.
     */
    public Docuacti updateDocuacti(Docuacti docuacti) {

        String query = "UPDATE gest_docuacti SET ";

        // COD is always the first assignment, so each optional column below can safely begin with
        // a comma. With no flags set, the statement still rewrites COD with its current value.
        query += " COD = " + Biblio.sqlval(docuacti.getCOD());

        // Each flag adds one assignment. Columns whose flag is false keep their stored values,
        // even if the object holds different data for them.
        if (docuacti.UPD_COD_ACTIVI) query += " ,COD_ACTIVI = " + Biblio.sqlval(docuacti.getCOD_ACTIVI());
        if (docuacti.UPD_COD_GEST) query += " ,COD_GEST = " + Biblio.sqlval(docuacti.getCOD_GEST());
        if (docuacti.UPD_NR_INTERN) query += " ,NR_INTERN = " + Biblio.sqlval(docuacti.getNR_INTERN());
        if (docuacti.UPD_LANSAT) query += " ,LANSAT = " + (docuacti.getLANSAT() ? 1 : 0);
        if (docuacti.UPD_NRI_COMAND) query += " ,NRI_COMAND = " + Biblio.sqlval(docuacti.getNRI_COMAND());
        // As in the insert, setScale without a rounding mode throws ArithmeticException for a
        // value with more decimals than the scale. A flagged column whose BigDecimal is null
        // throws NullPointerException.
        if (docuacti.UPD_CANTITATE) query += " ,CANTITATE = " + docuacti.getCANTITATE().setScale(3).toString();
        if (docuacti.UPD_CODA) query += " ,CODA = " + Biblio.sqlval(docuacti.getCODA());
        if (docuacti.UPD_OBSPOZ) query += " ,OBSPOZ = " + Biblio.sqlval(docuacti.getOBSPOZ());
        if (docuacti.UPD_COD_ANGAJ) query += " ,COD_ANGAJ = " + Biblio.sqlval(docuacti.getCOD_ANGAJ());
        if (docuacti.UPD_ARHIVAT) query += " ,ARHIVAT = " + (docuacti.getARHIVAT() ? 1 : 0);
        if (docuacti.UPD_SUMA_ACTIV) query += " ,SUMA_ACTIV = " + docuacti.getSUMA_ACTIV().setScale(2).toString();
        if (docuacti.UPD_TVA_VAL) query += " ,TVA_VAL = " + docuacti.getTVA_VAL().setScale(4).toString();
        if (docuacti.UPD_TVA_ACTIV) query += " ,TVA_ACTIV = " + docuacti.getTVA_ACTIV().setScale(4).toString();
        if (docuacti.UPD_VENIT) query += " ,VENIT = " + (docuacti.getVENIT() ? 1 : 0);
        if (docuacti.UPD_SUMA_RECE) query += " ,SUMA_RECE = " + docuacti.getSUMA_RECE().setScale(6).toString();
        if (docuacti.UPD_TVA_RECE) query += " ,TVA_RECE = " + docuacti.getTVA_RECE().setScale(4).toString();
        if (docuacti.UPD_SUMA_RECEV) query += " ,SUMA_RECEV = " + docuacti.getSUMA_RECEV().setScale(4).toString();
        if (docuacti.UPD_SUMA_RECEF) query += " ,SUMA_RECEF = " + docuacti.getSUMA_RECEF().setScale(4).toString();
        if (docuacti.UPD_RECEPTIE) query += " ,RECEPTIE = " + (docuacti.getRECEPTIE() ? 1 : 0);
        if (docuacti.UPD_PU_DOCINI) query += " ,PU_DOCINI = " + docuacti.getPU_DOCINI().setScale(4).toString();
        if (docuacti.UPD_PU_DOC) query += " ,PU_DOC = " + docuacti.getPU_DOC().setScale(4).toString();
        if (docuacti.UPD_CODB) query += " ,CODB = " + Biblio.sqlval(docuacti.getCODB());
        if (docuacti.UPD_COD_PRODS) query += " ,COD_PRODS = " + Biblio.sqlval(docuacti.getCOD_PRODS());
        if (docuacti.UPD_POZ) query += " ,POZ = " + docuacti.getPOZ();
        if (docuacti.UPD_POZ_CENTR) query += " ,POZ_CENTR = " + docuacti.getPOZ_CENTR();
        // Unlike the insert, PU_REF is set here to a fixed scale of 4 with no rounding, so a value
        // with five or more decimals throws ArithmeticException, while shorter values are padded.
        if (docuacti.UPD_PU_REF) query += " ,PU_REF = " + docuacti.getPU_REF().setScale(4).toString();
        if (docuacti.UPD_PU_REFI) query += " ,PU_REFI = " + docuacti.getPU_REFI().setScale(4).toString();
        if (docuacti.UPD_NRI_RECEP) query += " ,NRI_RECEP = " + Biblio.sqlval(docuacti.getNRI_RECEP());
        if (docuacti.UPD_POZ_RECEP) query += " ,POZ_RECEP = " + docuacti.getPOZ_RECEP();
        // A null DATAP is written as an empty quoted literal, not as a formatted date.
        if (docuacti.UPD_DATAP)
            query += " ,DATAP = " +
                    (docuacti.getDATAP() != null ? Biblio.sqlval(dbDateFormat.format(docuacti.getDATAP())) : "''");
        if (docuacti.UPD_SERIAPROD) query += " ,SERIAPROD = " + Biblio.sqlval(docuacti.getSERIAPROD());
        if (docuacti.UPD_PU2) query += " ,PU2 = " + docuacti.getPU2().setScale(2).toString();
        if (docuacti.UPD_CANTITATE2) query += " ,CANTITATE2 = " + docuacti.getCANTITATE2().setScale(3).toString();
        if (docuacti.UPD_PU_DOCV) query += " ,PU_DOCV = " + docuacti.getPU_DOCV().setScale(3).toString();
        if (docuacti.UPD_PR_MINUS) query += " ,PR_MINUS = " + docuacti.getPR_MINUS().setScale(2).toString();
        if (docuacti.UPD_PR_PLUS) query += " ,PR_PLUS = " + docuacti.getPR_PLUS().setScale(4).toString();
        if (docuacti.UPD_POZ_BLOCAT) query += " ,POZ_BLOCAT = " + (docuacti.getPOZ_BLOCAT() ? 1 : 0);
        if (docuacti.UPD_POZ_FACT) query += " ,POZ_FACT = " + (docuacti.getPOZ_FACT() ? 1 : 0);
        // slstamp ignores any value on the object and takes the device's current time, formatted
        // by dbDateFormat.
        if (docuacti.UPD_slstamp) query += " ,slstamp = " + Biblio.sqlval(dbDateFormat.format(new Date()));
        if (docuacti.UPD_K_TVA_POZ) query += " ,K_TVA_POZ = " + docuacti.getK_TVA_POZ();
        if (docuacti.UPD_CANT_INI) query += " ,CANT_INI = " + docuacti.getCANT_INI().setScale(3).toString();
        if (docuacti.UPD_TVA_REDUS) query += " ,TVA_REDUS = " + (docuacti.getTVA_REDUS() ? 1 : 0);
        if (docuacti.UPD_NRI_EXTERN) query += " ,NRI_EXTERN = " + Biblio.sqlval(docuacti.getNRI_EXTERN());
        if (docuacti.UPD_STATUS_DOC) query += " ,STATUS_DOC = " + Biblio.sqlval(docuacti.getSTATUS_DOC());
        if (docuacti.UPD_NRI_POZ_AV) query += " ,NRI_POZ_AV = " + Biblio.sqlval(docuacti.getNRI_POZ_AV());
        if (docuacti.UPD_CANT_PICK) query += " ,CANT_PICK = " + docuacti.getCANT_PICK().setScale(3).toString();
        if (docuacti.UPD_CANT_LIVR) query += " ,CANT_LIVR = " + docuacti.getCANT_LIVR().setScale(3).toString();
        if (docuacti.UPD_CANT_PREG) query += " ,CANT_PREG = " + docuacti.getCANT_PREG().setScale(3).toString();
        if (docuacti.UPD_COD_CC) query += " ,COD_CC = " + Biblio.sqlval(docuacti.getCOD_CC());
        if (docuacti.UPD_NRI_REFINT) query += " ,NRI_REFINT = " + Biblio.sqlval(docuacti.getNRI_REFINT());
        if (docuacti.UPD_DE_TIPARIT) query += " ,DE_TIPARIT = " + (docuacti.getDE_TIPARIT() ? 1 : 0);
        // Only the line whose nr_intpoz equals the object's NR_INTPOZ is targeted. If no row
        // matches, nothing is updated and no error is raised here.
        query += " WHERE nr_intpoz = " + Biblio.sqlval(docuacti.getNR_INTPOZ());


        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        // The DbDataSet is closed without reading callSuccessful, so a failed update is not
        // reported to the caller.
        result.close();
        return docuacti;
    }

    /**
     * Loads one line by its nr_intpoz, from gest_adocuacti when arhiva is true and from
     * gest_docuacti otherwise. It returns null when no row matches.
     */
    public Docuacti getDocuactiByNrIntPoz(String nrIntPoz, boolean arhiva) {
        // Both tables are read with the same column list, so they must share these column names.
        String tabelSelect = "gest_docuacti";
        if (arhiva) tabelSelect = "gest_adocuacti";

        // The selected column names must match the names passed to the results getters below. A
        // getter that asks for a column missing from this list depends on how DbDataSet handles
        // unknown names.
        String query = "SELECT cod "
                + " ,cod_activi "
                + " ,cod_gest "
                + " ,nr_intern "
                + " ,lansat "
                + " ,nri_comand "
                + " ,nr_intpoz "
                + " ,cantitate "
                + " ,coda "
                + " ,obspoz "
                + " ,cod_angaj "
                + " ,arhivat "
                + " ,suma_activ "
                + " ,tva_val "
                + " ,tva_activ "
                + " ,venit "
                + " ,suma_rece "
                + " ,tva_rece "
                + " ,suma_recev "
                + " ,suma_recef "
                + " ,receptie "
                + " ,pu_docini "
                + " ,pu_doc "
                + " ,codb "
                + " ,cod_prods "
                + " ,poz "
                + " ,poz_centr "
                + " ,pu_ref "
                + " ,pu_refi "
                + " ,nri_recep "
                + " ,poz_recep "
                + " ,datap "
                + " ,seriaprod "
                + " ,pu2 "
                + " ,cantitate2 "
                + " ,pu_docv "
                + " ,pr_minus "
                + " ,pr_plus "
                + " ,poz_blocat "
                + " ,poz_fact "
                + " ,slstamp "
                + " ,k_tva_poz "
                + " ,cant_ini "
                + " ,tva_redus "
                + " ,nri_extern "
                + " ,status_doc "
                + " ,nri_poz_av "
                + " ,cant_pick "
                + " ,cant_livr "
                + " ,cant_preg "
                + " ,cod_cc "
                + " ,nri_refint "
                + " ,de_tiparit "
                + " FROM " + tabelSelect
                + "  WHERE nr_intpoz = " + Biblio.sqlval(nrIntPoz);

        DataAccess dataAccess = new DataAccess(ctx);

        // No success check is made. Any rows returned are read through results.next().
        DbDataSet results = dataAccess.executeQuery(query);

        // One builder is shared by every loop pass, and each pass calls all of its setters again
        // before createDocuacti.
        DocuactiBuilder dab = new DocuactiBuilder();
        // Stays null when the query returns no rows, and that null is what the caller receives.
        Docuacti dc = null;

        // If more than one row matched, each pass replaces dc, so the last row read is returned.
        while (results.next()) {
            // Booleans come from getBoolean and integers from getInt. The DATAP and slstamp
            // columns are read as strings and converted with Biblio.dataDBtoJavaSqlDate, and the
            // other columns map directly to their builder setters.
            dc = dab.setCOD_CC_(results.getString("cod_cc"))
                    .setCOD_ACTIVI_(results.getString("cod_activi"))
                    .setCOD_GEST_(results.getString("cod_gest"))
                    .setNR_INTERN_(results.getString("nr_intern"))
                    .setLANSAT_(results.getBoolean("lansat"))
                    .setNRI_COMAND_(results.getString("nri_comand"))
                    .setNR_INTPOZ_(results.getString("nr_intpoz"))
                    .setCANTITATE_(results.getBigDecimal("cantitate"))
                    .setCODA_(results.getString("coda"))
                    .setOBSPOZ_(results.getString("obspoz"))
                    .setCOD_ANGAJ_(results.getString("cod_angaj"))
                    .setARHIVAT_(results.getBoolean("arhivat"))
                    .setSUMA_ACTIV_(results.getBigDecimal("suma_activ"))
                    .setTVA_VAL_(results.getBigDecimal("tva_val"))
                    .setTVA_ACTIV_(results.getBigDecimal("tva_activ"))
                    .setVENIT_(results.getBoolean("venit"))
                    .setSUMA_RECE_(results.getBigDecimal("suma_rece"))
                    .setTVA_RECE_(results.getBigDecimal("tva_rece"))
                    .setSUMA_RECEV_(results.getBigDecimal("suma_recev"))
                    .setSUMA_RECEF_(results.getBigDecimal("suma_recef"))
                    .setRECEPTIE_(results.getBoolean("receptie"))
                    .setPU_DOCINI_(results.getBigDecimal("pu_docini"))
                    .setPU_DOC_(results.getBigDecimal("pu_doc"))
                    .setCODB_(results.getString("codb"))
                    .setCOD_PRODS_(results.getString("cod_prods"))
                    .setPOZ_(results.getInt("poz"))
                    .setPOZ_CENTR_(results.getInt("poz_centr"))
                    .setPU_REF_(results.getBigDecimal("pu_ref"))
                    .setPU_REFI_(results.getBigDecimal("pu_refi"))
                    .setNRI_RECEP_(results.getString("nri_recep"))
                    .setPOZ_RECEP_(results.getInt("poz_recep"))
                    .setDATAP_(Biblio.dataDBtoJavaSqlDate(results.getString("datap")))
                    .setSERIAPROD_(results.getString("seriaprod"))
                    .setPU2_(results.getBigDecimal("pu2"))
                    .setCANTITATE2_(results.getBigDecimal("cantitate2"))
                    .setPU_DOCV_(results.getBigDecimal("pu_docv"))
                    .setPR_MINUS_(results.getBigDecimal("pr_minus"))
                    .setPR_PLUS_(results.getBigDecimal("pr_plus"))
                    .setPOZ_BLOCAT_(results.getBoolean("poz_blocat"))
                    .setPOZ_FACT_(results.getBoolean("poz_fact"))
                    .setSlstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                    .setSlactstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                    .setK_TVA_POZ_(results.getInt("k_tva_poz"))
                    .setCANT_INI_(results.getBigDecimal("cant_ini"))
                    .setTVA_REDUS_(results.getBoolean("tva_redus"))
                    .setNRI_EXTERN_(results.getString("nri_extern"))
                    .setSTATUS_DOC_(results.getString("status_doc"))
                    .setNRI_POZ_AV_(results.getString("nri_poz_av"))
                    .setCANT_PICK_(results.getBigDecimal("cant_pick"))
                    .setCANT_LIVR_(results.getBigDecimal("cant_livr"))
                    .setCANT_PREG_(results.getBigDecimal("cant_preg"))
                    .setNRI_REFINT_(results.getString("nri_refint"))
                    .setCOD_(results.getString("cod"))
                    .setDE_TIPARIT_(results.getBoolean("de_tiparit"))
                    .createDocuacti();


        }
        // The result set is closed after the loop, so it is released whether zero, one or many
        // rows were read.
        results.close();
        return dc;
    }

    /**
     * Loads every line that belongs to the document nrIntern, from the archive table when arhiva
     * is true. It returns an empty list, never null, when there are no rows. Rows come back in the
     * order the database returns them, because the query has no ORDER BY.
     */
    public ArrayList<Docuacti> getAllDocuactiByNrIntern(String nrIntern, boolean arhiva) {
        String tabelSelect = "gest_docuacti";
        if (arhiva) tabelSelect = "gest_adocuacti";

        // This is the same column list as getDocuactiByNrIntPoz, filtered by nr_intern, so one
        // call can return many lines.
        String query = "SELECT cod "
                + " ,cod_activi "
                + " ,cod_gest "
                + " ,nr_intern "
                + " ,lansat "
                + " ,nri_comand "
                + " ,nr_intpoz "
                + " ,cantitate "
                + " ,coda "
                + " ,obspoz "
                + " ,cod_angaj "
                + " ,arhivat "
                + " ,suma_activ "
                + " ,tva_val "
                + " ,tva_activ "
                + " ,venit "
                + " ,suma_rece "
                + " ,tva_rece "
                + " ,suma_recev "
                + " ,suma_recef "
                + " ,receptie "
                + " ,pu_docini "
                + " ,pu_doc "
                + " ,codb "
                + " ,cod_prods "
                + " ,poz "
                + " ,poz_centr "
                + " ,pu_ref "
                + " ,pu_refi "
                + " ,nri_recep "
                + " ,poz_recep "
                + " ,datap "
                + " ,seriaprod "
                + " ,pu2 "
                + " ,cantitate2 "
                + " ,pu_docv "
                + " ,pr_minus "
                + " ,pr_plus "
                + " ,poz_blocat "
                + " ,poz_fact "
                + " ,slstamp "
                + " ,k_tva_poz "
                + " ,cant_ini "
                + " ,tva_redus "
                + " ,nri_extern "
                + " ,status_doc "
                + " ,nri_poz_av "
                + " ,cant_pick "
                + " ,cant_livr "
                + " ,cant_preg "
                + " ,cod_cc "
                + " ,nri_refint "
                + " ,de_tiparit "
                + " FROM " + tabelSelect
                + "  WHERE nr_intern = " + Biblio.sqlval(nrIntern);

        DataAccess dataAccess = new DataAccess(ctx);

        DbDataSet results = dataAccess.executeQuery(query);

        // The list is created before the loop, so a query with no rows still returns an empty
        // list.
        ArrayList<Docuacti> dcs = new ArrayList<>();
        while (results.next()) {
            // A fresh builder is made for each row, so no setter state from the previous row
            // reaches the next object.
            DocuactiBuilder dab = new DocuactiBuilder();
            // The mapping is the same as in getDocuactiByNrIntPoz. When changing a column, update
            // both copies and both SELECT lists.
            dab.setCOD_CC_(results.getString("cod_cc"))
                    .setCOD_ACTIVI_(results.getString("cod_activi"))
                    .setCOD_GEST_(results.getString("cod_gest"))
                    .setNR_INTERN_(results.getString("nr_intern"))
                    .setLANSAT_(results.getBoolean("lansat"))
                    .setNRI_COMAND_(results.getString("nri_comand"))
                    .setNR_INTPOZ_(results.getString("nr_intpoz"))
                    .setCANTITATE_(results.getBigDecimal("cantitate"))
                    .setCODA_(results.getString("coda"))
                    .setOBSPOZ_(results.getString("obspoz"))
                    .setCOD_ANGAJ_(results.getString("cod_angaj"))
                    .setARHIVAT_(results.getBoolean("arhivat"))
                    .setSUMA_ACTIV_(results.getBigDecimal("suma_activ"))
                    .setTVA_VAL_(results.getBigDecimal("tva_val"))
                    .setTVA_ACTIV_(results.getBigDecimal("tva_activ"))
                    .setVENIT_(results.getBoolean("venit"))
                    .setSUMA_RECE_(results.getBigDecimal("suma_rece"))
                    .setTVA_RECE_(results.getBigDecimal("tva_rece"))
                    .setSUMA_RECEV_(results.getBigDecimal("suma_recev"))
                    .setSUMA_RECEF_(results.getBigDecimal("suma_recef"))
                    .setRECEPTIE_(results.getBoolean("receptie"))
                    .setPU_DOCINI_(results.getBigDecimal("pu_docini"))
                    .setPU_DOC_(results.getBigDecimal("pu_doc"))
                    .setCODB_(results.getString("codb"))
                    .setCOD_PRODS_(results.getString("cod_prods"))
                    .setPOZ_(results.getInt("poz"))
                    .setPOZ_CENTR_(results.getInt("poz_centr"))
                    .setPU_REF_(results.getBigDecimal("pu_ref"))
                    .setPU_REFI_(results.getBigDecimal("pu_refi"))
                    .setNRI_RECEP_(results.getString("nri_recep"))
                    .setPOZ_RECEP_(results.getInt("poz_recep"))
                    .setDATAP_(Biblio.dataDBtoJavaSqlDate(results.getString("datap")))
                    .setSERIAPROD_(results.getString("seriaprod"))
                    .setPU2_(results.getBigDecimal("pu2"))
                    .setCANTITATE2_(results.getBigDecimal("cantitate2"))
                    .setPU_DOCV_(results.getBigDecimal("pu_docv"))
                    .setPR_MINUS_(results.getBigDecimal("pr_minus"))
                    .setPR_PLUS_(results.getBigDecimal("pr_plus"))
                    .setPOZ_BLOCAT_(results.getBoolean("poz_blocat"))
                    .setPOZ_FACT_(results.getBoolean("poz_fact"))
                    .setSlstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                    .setSlactstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                    .setK_TVA_POZ_(results.getInt("k_tva_poz"))
                    .setCANT_INI_(results.getBigDecimal("cant_ini"))
                    .setTVA_REDUS_(results.getBoolean("tva_redus"))
                    .setNRI_EXTERN_(results.getString("nri_extern"))
                    .setSTATUS_DOC_(results.getString("status_doc"))
                    .setNRI_POZ_AV_(results.getString("nri_poz_av"))
                    .setCANT_PICK_(results.getBigDecimal("cant_pick"))
                    .setCANT_LIVR_(results.getBigDecimal("cant_livr"))
                    .setCANT_PREG_(results.getBigDecimal("cant_preg"))
                    .setNRI_REFINT_(results.getString("nri_refint"))
                    .setCOD_(results.getString("cod"))
                    .setDE_TIPARIT_(results.getBoolean("de_tiparit"));

            // Each row gets its own Docuacti, added in read order.
            dcs.add(dab.createDocuacti());


        }
        // The result set is closed once every row has been turned into a Docuacti.
        results.close();
        return dcs;
    }
}
