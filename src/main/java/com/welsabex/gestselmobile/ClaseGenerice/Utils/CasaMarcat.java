/*
 * Turns one stored sales document into a fiscal receipt and sends it as text commands to a receipt
 * service listening on localhost. listareBonFiscal fills the shared static fields (context,
 * data-access helpers, local SQLite adapter, loader, default VAT groups) and then calls
 * list_bon_fisc. list_bon_fisc reads the document lines from the server, copies them into local
 * working tables and reshapes them there: margin split, composite products, VAT and department
 * lookup, negative quantities, discount and payment split. list_bon and cmfiscalnet then build the
 * command text, and an AsyncTask posts it from a worker thread, reporting the outcome in popups.
 * Every other method reads the static fields, so listareBonFiscal must run first.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Popups.PopupMesajEroare;
import com.welsabex.gestselmobile.DBAdapter;
import com.welsabex.gestselmobile.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class CasaMarcat
{

    /**
     * Settings of the document type being printed. list_bon_fisc replaces them with the archive
     * type's settings when the type code comes back blank.
     */
    static Tipdocu tipdocu;
    /**
     * Data-access helpers created fresh on every listareBonFiscal call and read later by
     * list_bon_fisc and sendDateFiscalNet.
     */
    static DocumDA dda;
    /**
     * The document header loaded in list_bon_fisc. sendDateFiscalNet reads its NR_INTERN after the
     * call returns, so the field must not be replaced while a send is still running.
     */
    static Docum docum;
    static GenunitDA gua;
    static GenericDA gda;
    /**
     * Receipt payment letters that list_bon_fisc accepts. A document type whose tipbf is not in
     * this list prints nothing.
     */
    public static List<String> tipuriPlata;

    /**
     * Local SQLite adapter that holds every working table (temppozbf, tabtemp, tempcentpz,
     * tempcentbf). listareBonFiscal opens it before the pipeline runs.
     */
    static DBAdapter dbAdapter = null;
    /**
     * ctxAct is set only when the context is an Activity. Otherwise it keeps whatever an earlier
     * call left in it, or null.
     */
    static Context ctx;
    static Activity ctxAct = null;

    /**
     * VAT group codes that cmfiscalnet sends for lines whose own group is "0". Rate 0 uses the
     * first, rate 9 the second, and both default to "2".
     */
    static String prv_grtva_zero, prv_grtva_redusa;
    /**
     * Progress loader that the AsyncTask starts in onPreExecute and ends in onPostExecute.
     */
    static WelsabexLoader sl;

    /**
     * Entry point for printing one document, identified by its internal number. It resets all
     * static state and then runs the whole pipeline. Any exception thrown on the way ends as an
     * error popup instead of reaching the caller. The boolean from list_bon_fisc is dropped, so
     * callers learn about failures only through the UI.
     */
    public static void listareBonFiscal(String nr_intern, Context context)
    {
        ctx = context;
        if(context instanceof Activity){
            ctxAct = (Activity) context;
        }

        // The loader is built from ctxAct, not ctx, so it depends on the caller passing an
        // Activity.
        sl = new WelsabexLoader(ctxAct);
        gda = new GenericDA(ctx);
        dda = new DocumDA(ctx);
        gua = new GenunitDA(ctx);
        tipuriPlata = getTipuriPlata();
        // Looks the type up by internal number only. The map returned is expected to carry the
        // settings under the key "tipdocu".
        tipdocu = (Tipdocu) gda.getDateTipDocument(nr_intern, "").get("tipdocu");

        dbAdapter = new DBAdapter(ctx);
        // The adapter must be open before list_bon_fisc, because each working-table statement goes
        // through it.
        dbAdapter.open();

        // The config value is trimmed, so a blank or all-space value falls back to group "2".
        prv_grtva_zero = Biblio.daconfig("NUMAR GRUPA TVA 0").trim();
        if (prv_grtva_zero.isEmpty())
        {
            prv_grtva_zero = "2";
        }

        // The reduced-rate group has the same fallback as the zero group, so with no config both
        // rates map to "2".
        prv_grtva_redusa = Biblio.daconfig("NUMAR GRUPA TVA 9").trim();
        if (prv_grtva_redusa.isEmpty())
        {
            prv_grtva_redusa = "2";
        }

        // Catches every exception, including SQL errors and number conversions inside the
        // pipeline, and shows its message in the generic receipt-error popup.
        try {
            list_bon_fisc(nr_intern);
        } catch (Exception ex)
        {
            PopupMesajEroare eroarePopup = new PopupMesajEroare(ctx, ctx.getResources().getString(R.string.eroare_emitere_bon_fiscal), String.format(ctx.getResources().getString(R.string.eroare_generica_tiparire_bon_fiscal), ex.getMessage()));
            eroarePopup.showPopup();
        }
    }

    /**
     * Builds the receipt lines and the payments for one document, hands them to list_bon, and
     * flags the document row. It returns true only when list_bon reported success and the UPDATE
     * of bon_fiscal ran. Every earlier exit returns false without printing. Each step writes to
     * the local tables that the next step reads, so the order of the blocks matters.
     */
    private static boolean list_bon_fisc(String nr_intern)
    {
        // e_arhiva switches every server query to the archive tables. e_difretur marks that the
        // lines were collapsed into a single return-difference line.
        boolean e_ok = false;
        boolean e_listat = false;
        boolean e_arhiva = false;
        boolean e_difretur = false;

        String nr_intern_bd = nr_intern;
        String username = Biblio.getOapplic_username().trim();
        String tabel_docuacti = "gest_docuacti";
        String tabel_docum = "gest_docum";
        // fac_armod stays true unless the multiple-payment branch built its own payment rows. In
        // that case a single row for the whole total is made at the end.
        boolean fac_armod = true;
        boolean emit_bon = true;
        Object[][] armodplata = null;

        // When the type lookup by internal number returns no type code, the type is read from
        // gest_adocum. A document that is missing there too is reported in a toast and skipped.
        if (tipdocu.getTip_docum().isEmpty())
        {
            String tip_docum = Biblio.dacSQL("gest_adocum", "tip_docum", "nr_intern = " + Biblio.sqlval(nr_intern), ctx);
            if (tip_docum.isEmpty())
            {
                Toast.makeText(ctx, ctx.getResources().getString(R.string.nu_gasit_document_nu_listez_bon), Toast.LENGTH_LONG).show();
                return e_ok;
            }
            // Reloads the type settings by code, and from here on the archive tables are used.
            tipdocu = (Tipdocu) gda.getDateTipDocument("", tip_docum).get("tipdocu");
            e_arhiva = true;
        }

        // Document types not set up for fiscal receipts leave quietly with false.
        if (!tipdocu.isBon_fiscal()) return e_ok;
        // A blank receipt payment type is treated as "N". In cmfiscalnet that letter becomes
        // payment code 1.
        if (tipdocu.getTipbf().isEmpty()) tipdocu.setTipbf("N");

        if (!tipuriPlata.contains(tipdocu.getTipbf()))
        {
            return e_ok;
        }

        // Line and header table names are swapped together, so the line query and the final flag
        // UPDATE both point at the archive.
        if (e_arhiva)
        {
            tabel_docuacti = "gest_adocuacti";
            tabel_docum = "gest_adocum";

        }

        docum = dda.getDocumByNrIntern(nr_intern, e_arhiva);

        // The receipt message is what Biblio.prelMemo returns for the comments and that marker.
        // The username is appended after a ';', so cmfiscalnet prints it on its own TL line.
        String msg = Biblio.prelMemo(docum.getCOMENTARII(), "MESAJ BON FISCAL:");

        if (!username.isEmpty())
        {
            msg = (msg + ((msg.isEmpty()) ? "" : ";") + username);
        }
        String cdSel;
        // Output documents take the lines with receptie=0 and other types take receptie=1. The
        // same condition is reused in the discount query, so discount and lines always come from
        // the same side.
        if (tipdocu.isIesir_mate())
        {
            cdSel = " docuacti.receptie=0";
        } else
        {
            cdSel = " docuacti.receptie=1";
        }


        String query;
        // With VAT included, the unit price is the stored pu_doc rounded to 2 decimals. In the
        // else branch it is computed from the value and VAT columns instead. Both queries skip
        // lines excluded at warehouse or product level, lines with zero price or quantity (except
        // codes starting with PR_COMPUS) and codes starting with DISC, which are read later as
        // discount. A warehouse department of 0 is replaced by '1 '.
        if (tipdocu.isTvainclus())
        {
            query = "SELECT LEFT(nomencla.denumire,36) as denumire, " +
                    "\tdocuacti.cantitate, " +
                    "\tROUND(docuacti.pu_doc,2) as pu_doc, " +
                    "\tnomencla.k_tva," +
                    "\tCASE WHEN gestiuni.nrdep_bonf != 0 THEN STR(gestiuni.nrdep_bonf,2) ELSE '1 ' END as nrdep_bonf, " +
                    "\tSTR(gestiuni.grtva_bonf, 2) as grtva_bonf, " +
                    "\tdbo.prelmemo(docuacti.obspoz, 'DENUMIRE:', 75) as den_obs, " +
                    "\tnomencla.cod_produs, " +
                    "\tnomencla.um, " +
                    "\tdocuacti.cod_gest , " +
                    "\tdocuacti.poz , " +
                    "\tdocuacti.poz_centr, " +
                    "\tdocuacti.k_tva_poz, " +
                    "\tdocuacti.seriaprod,   " +
                    "\tdocuacti.slid as dcslid   " +
                    "\tFROM " + tabel_docuacti + " docuacti, " +
                    "\tgest_nomencla nomencla, " +
                    "\tgest_gestiuni gestiuni  " +
                    "\tWHERE nr_intern = " + Biblio.sqlval(nr_intern) + " " +
                    "\tAND docuacti.cod = nomencla.cod  " +
                    "\tAND docuacti.cod_gest = gestiuni.cod_gest  " +
                    "\tAND gestiuni.fara_bonf = 0  " +
                    "\tAND nomencla.fara_bonf = 0  " +
                    "\tAND (  " +
                    "\t\t(docuacti.pu_doc != 0 AND docuacti.cantitate != 0  )  " +
                    "\t\t\tOR  " +
                    "\t\tLEFT(nomencla.cod_produs, 9) = 'PR_COMPUS' " +
                    "\t\t) " +
                    "\tAND LEFT(docuacti.cod,4) != 'DISC'  " +
                    "\tAND " + cdSel;
        } else
        {
            // The unit price is rebuilt as gross line value over quantity. For example, suma_activ
            // 100, tva_activ 19 and cantitate 2 give ROUND(119/2,2) = 59.50. The other columns
            // match the VAT-included query, so later steps read the same shape.
            query = "SELECT LEFT(nomencla.denumire,36) as denumire,  " +
                    "\tdocuacti.cantitate, " +
                    "\tROUND( (docuacti.suma_activ + tva_activ) / docuacti.cantitate, 2) as pu_doc, " +
                    "\tnomencla.k_tva,  " +
                    "\tCASE WHEN gestiuni.nrdep_bonf != 0 THEN STR(gestiuni.nrdep_bonf,2) ELSE '1 ' END as nrdep_bonf, " +
                    "\tSTR(gestiuni.grtva_bonf, 2) as grtva_bonf,  " +
                    "\tdbo.prelmemo(docuacti.obspoz, 'DENUMIRE:', 75) as den_obs, " +
                    "\tnomencla.cod_produs, " +
                    "\tnomencla.um, " +
                    "\tdocuacti.cod_gest,  " +
                    "\tdocuacti.poz,  " +
                    "\tdocuacti.poz_centr,  " +
                    "\tdocuacti.k_tva_poz, " +
                    "\tdocuacti.seriaprod,   " +
                    "\tdocuacti.slid as dcslid   " +
                    "\tFROM " + tabel_docuacti + " docuacti, " +
                    "\tgest_nomencla nomencla, " +
                    "\tgest_gestiuni gestiuni  " +
                    "\tWHERE nr_intern = " + Biblio.sqlval(nr_intern) + " " +
                    "\tAND docuacti.cod = nomencla.cod " +
                    "\tAND docuacti.cod_gest = gestiuni.cod_gest " +
                    "\tAND gestiuni.fara_bonf = 0 " +
                    "\tAND nomencla.fara_bonf = 0 " +
                    "\tAND ( " +
                    "\t\t(docuacti.pu_doc != 0 AND docuacti.cantitate != 0  )  " +
                    "\t\t\tOR  " +
                    "\t\tLEFT(nomencla.cod_produs, 9) = 'PR_COMPUS' " +
                    "\t\t) " +
                    "\tAND LEFT(docuacti.cod,4) != 'DISC'  " +
                    "\tAND " + cdSel;
        }

        // The line query runs on the server. slcopy then copies the result into a local table and
        // returns that table's name, which all later local SQL uses.
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);

        String temppozbf = dbAdapter.slcopy("temppozbf", results);

        // In margin-VAT mode, each line with a non-blank seriaprod is split in two. The original
        // line is re-priced at the seriaprod value with zero VAT. A new line with quantity 1, unit
        // BUC and the original VAT carries the rounded margin times the quantity. For example,
        // pu_doc 150, seriaprod 100 and quantity 2 give 2 x 100.00 at rate 0, plus 1 x 100.00 at
        // the line's rate.
        if (Biblio.genunit.isTVA_ADAOS())
        {
            // tabtemp is created empty but with temppozbf's columns, so the INSERTs below can list
            // those columns.
            String tabtemp = "tabtemp";
            dbAdapter.execSQL("DROP TABLE IF EXISTS " + tabtemp + ";");
            String queryTmp = "CREATE TABLE " + tabtemp + " AS ";
            queryTmp += "SELECT * FROM " + temppozbf + " WHERE 1=0";
            dbAdapter.execSQL(queryTmp);

            queryTmp = "SELECT * FROM " + temppozbf;
            Cursor c = dbAdapter.execSelect(queryTmp);
            if (c != null)
            {
                while (c.moveToNext())
                {
                    String seriaprod = dbAdapter.getCursorValueString(c, "seriaprod");
                    if (!seriaprod.trim().isEmpty())
                    {
                        int dcslid = dbAdapter.getCursorValueInt(c, "dcslid");
                        String denumire = dbAdapter.getCursorValueString(c, "denumire");
                        Double cantitate = dbAdapter.getCursorValueDouble(c, "cantitate");
                        Double pu_doc = dbAdapter.getCursorValueDouble(c, "pu_doc");
                        Double k_tva = dbAdapter.getCursorValueDouble(c, "k_tva");
                        String nrdep_bonf = dbAdapter.getCursorValueString(c, "nrdep_bonf");
                        String grtva_bonf = dbAdapter.getCursorValueString(c, "grtva_bonf");
                        String den_obs = dbAdapter.getCursorValueString(c, "den_obs");
                        String cod_produs = dbAdapter.getCursorValueString(c, "cod_produs");
                        String um = dbAdapter.getCursorValueString(c, "um");
                        String cod_gest = dbAdapter.getCursorValueString(c, "cod_gest");
                        int poz = dbAdapter.getCursorValueInt(c, "poz");
                        int poz_centr = dbAdapter.getCursorValueInt(c, "poz_centr");
                        Double k_tva_poz = dbAdapter.getCursorValueDouble(c, "k_tva_poz");
                        // seriaprod is read again as a number. Its value is the unit price used
                        // for the zero-VAT part.
                        Double seriaprod_val = dbAdapter.getCursorValueDouble(c, "seriaprod");
                        // Updating temppozbf while the cursor reads it is fine here, because these
                        // updates only change columns and the row keys stay the same.
                        queryTmp = "UPDATE " + temppozbf + " SET pu_doc = " + seriaprod_val + ", k_tva = 0, k_tva_poz = 0 WHERE dcslid = " + dcslid;
                        dbAdapter.execSQL(queryTmp);
                        // Margin per unit, rounded to 2 decimals before it is multiplied by the
                        // quantity, so the margin line matches what the receipt shows.
                        BigDecimal adaos = new BigDecimal(pu_doc - seriaprod_val);
                        BigDecimal adaos1 = adaos.setScale(2, RoundingMode.HALF_UP).multiply(new BigDecimal(cantitate)).setScale(2, RoundingMode.HALF_UP);
                        // poz+1 puts the margin line right after its source line once the table is
                        // rebuilt ordered by poz.
                        int poz_nou = poz + 1;
                        String um_adaos = "BUC";
                        double cant_adaos = 1;
                        // The negated dcslid keeps the margin line's key apart from its source
                        // line, so the later UPDATEs keyed on dcslid touch only one of the pair.
                        queryTmp = "INSERT INTO " + tabtemp +
                                "  (denumire  ,cantitate  ,pu_doc  ,k_tva  ,nrdep_bonf  ,grtva_bonf  ,den_obs  ,cod_produs  ,um  ,cod_gest  ,poz  ,poz_centr  ,k_tva_poz  ,seriaprod  ,dcslid )  VALUES  ( " +
                                Biblio.sqlval(denumire) +
                                "," + cant_adaos +
                                "," + adaos1 +
                                "," + k_tva +
                                "," + Biblio.sqlval(nrdep_bonf) +
                                "," + Biblio.sqlval(grtva_bonf) +
                                "," + Biblio.sqlval(den_obs) +
                                "," + Biblio.sqlval(cod_produs) +
                                "," + Biblio.sqlval(um_adaos) +
                                "," + Biblio.sqlval(cod_gest) +
                                "," + Biblio.sqlval(poz_nou + "") +
                                "," + Biblio.sqlval(poz_centr + "") +
                                "," + k_tva_poz +
                                "," + Biblio.sqlval(seriaprod_val + "") +
                                "," + (-dcslid) +
                                " ) ";
                        dbAdapter.execSQL(queryTmp);
                    }
                }
                c.close();
            }
            // After the loop, tabtemp holds the margin lines followed by every original line,
            // including the re-priced ones.
            queryTmp = "INSERT INTO " + tabtemp + " SELECT * FROM " + temppozbf + ";";
            dbAdapter.execSQL(queryTmp);

            // temppozbf is rebuilt from tabtemp ordered by poz, so each rowid now follows print
            // order.
            dbAdapter.execSQL("DROP TABLE IF EXISTS " + temppozbf + ";");
            queryTmp = "CREATE TABLE " + temppozbf + " AS ";
            queryTmp += "SELECT * FROM " + tabtemp + " ORDER BY poz";
            dbAdapter.execSQL(queryTmp);

            // Points each component line's poz_centr at the rowid of its head line: the row whose
            // old poz equals that poz_centr and which is its own head. This must run before the
            // next statement renumbers poz, or the old positions would be lost. When no head is
            // found, the old value stays.
            queryTmp = "UPDATE " + temppozbf + " SET poz_centr = COALESCE((SELECT cast(MIN(h.rowid) as text) FROM " + temppozbf + " h WHERE h.dcslid IN (SELECT t.dcslid FROM " + tabtemp + " t WHERE t.poz = " + temppozbf + ".poz_centr AND t.poz_centr = t.poz)), poz_centr) WHERE poz_centr > 0";
            dbAdapter.execSQL(queryTmp);
            // poz becomes the rowid, so head lines again have poz_centr = poz under the new
            // numbering.
            queryTmp = "UPDATE " + temppozbf + " SET poz = cast(rowid as text) ";
            dbAdapter.execSQL(queryTmp);
        }

        // Decides below whether a composite head keeps its quantity or is collapsed to quantity 1.
        boolean afis_cant_poz_centraliz = Biblio.daconfig("AFISARE CANTITATE PRODUS COMPUS").contentEquals("ON");

        // Component lines are those with a positive poz_centr that differs from their own poz.
        // Head lines point at themselves, and plain lines have 0.
        String tempcentpz = "tempcentpz";
        dbAdapter.execSQL("DROP TABLE IF EXISTS " + tempcentpz + ";");
        String queryTmp = "CREATE TABLE " + tempcentpz + " AS ";
        queryTmp += "SELECT * FROM " + temppozbf + " WHERE poz_centr > 0 AND poz_centr != poz ";
        dbAdapter.execSQL(queryTmp);


        Cursor c = dbAdapter.execSelect("SELECT * FROM " + tempcentpz);
        if (c != null)
        {
            // Composite handling runs only when at least one component line exists. Otherwise
            // temppozbf is left as is.
            if (c.getCount() > 0)
            {
                // Components are removed from the printed lines. Their value survives only through
                // the sums folded into their heads below.
                dbAdapter.execSQL("DELETE FROM " + temppozbf + " WHERE poz_centr > 0 AND poz_centr != poz");

                c.close();
                // Every remaining line, heads and plain lines alike, is renumbered 1, 2, 3, … so
                // the gaps left by the removed components disappear.
                c = dbAdapter.execSelect("SELECT * FROM " + temppozbf);
                int poz_nou = 0;
                while (c.moveToNext())
                {
                    // The line's own poz is read before the UPDATE below renumbers it. It is the
                    // value the components' poz_centr refers to.
                    int poz_centr = dbAdapter.getCursorValueInt(c, "poz");
                    Double cantitate = dbAdapter.getCursorValueDouble(c, "cantitate");
                    BigDecimal pu_doc = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(c, "pu_doc"));
                    int dcslid = dbAdapter.getCursorValueInt(c, "dcslid");
                    poz_nou += 1;

                    queryTmp = "UPDATE " + temppozbf + " SET poz = " + Biblio.sqlval(poz_nou + "") + " WHERE dcslid = " + dcslid;
                    dbAdapter.execSQL(queryTmp);

                    // Head line value, rounded to 2 decimals. It is added to the rounded sum of
                    // its components.
                    BigDecimal pu_doc1 = pu_doc.multiply(new BigDecimal(cantitate)).setScale(2, RoundingMode.HALF_UP);
                    // COALESCE always returns one row, so plain lines with no components also
                    // reach the branches below with a sum of 0.
                    Cursor arsumcnt = dbAdapter.execSelect("SELECT COALESCE(SUM(ROUND(cantitate*pu_doc, 2)), 0) as suma FROM " + tempcentpz + " WHERE poz_centr = " + poz_centr);

                    if (arsumcnt != null)
                    {
                        while (arsumcnt.moveToNext())
                        {
                            // When the head keeps its quantity, the price becomes the total over
                            // the quantity: head 2 x 5.00 = 10.00 plus components 7.50 gives
                            // 17.50/2 = 8.75. A quantity of 0 divides by 1 instead.
                            if (afis_cant_poz_centraliz)
                            {
                                BigDecimal val_pozitie = pu_doc1.add(Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(arsumcnt, "suma")));
                                if (cantitate == 0)
                                {
                                    pu_doc1 = val_pozitie.divide(BigDecimal.ONE).setScale(2, RoundingMode.HALF_UP);
                                } else
                                {
                                    pu_doc1 = val_pozitie.divide(new BigDecimal(cantitate), 2, RoundingMode.HALF_UP);
                                }

                                queryTmp = "UPDATE " + temppozbf + " SET pu_doc = " + pu_doc1 + " WHERE dcslid = " + dcslid;
                                dbAdapter.execSQL(queryTmp);
                            } else
                            {
                                // Otherwise each line becomes quantity 1 priced at its total. This
                                // also happens to plain lines: 3 x 2.50 becomes 1 x 7.50.
                                pu_doc1 = pu_doc1.add(Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(arsumcnt, "suma")));
                                cantitate = 1.0;
                                queryTmp = "UPDATE " + temppozbf + " SET pu_doc = " + pu_doc1 + ", cantitate = " + cantitate + " WHERE dcslid = " + dcslid;
                                dbAdapter.execSQL(queryTmp);
                            }

                        }
                        arsumcnt.close();
                    }

                }
            }


        }

        // A positive line-level VAT rate overrides the product rate. The re-priced margin
        // originals had k_tva_poz set to 0, so they keep rate 0.
        dbAdapter.execSQL("UPDATE " + temppozbf + " SET k_tva = k_tva_poz WHERE k_tva_poz > 0");
        if (c != null) c.close();
        c = dbAdapter.execSelect("SELECT * FROM " + temppozbf);
        if (c != null)
        {
            while (c.moveToNext())
            {

                String cod_gest = dbAdapter.getCursorValueString(c, "cod_gest");
                BigDecimal k_tva = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(c, "k_tva"));
                int dcslid = dbAdapter.getCursorValueInt(c, "dcslid");

                // For each line, the department and VAT group for its warehouse and VAT rate are
                // looked up. When a row with a non-blank warehouse code is found, both fields are
                // replaced by the integer value left-padded to 2 characters. toBigIntegerExact
                // throws on a fractional value, and listareBonFiscal's popup reports it.
                Map<String, Object> ogestdep = da_date_gestdep(cod_gest, k_tva);

                if (ogestdep.containsKey("cod_gest"))
                {
                    if (!Biblio.tryCastString(ogestdep.get("cod_gest")).isEmpty())
                    {
                        if (ogestdep.containsKey("nrdep"))
                        {
                            dbAdapter.execSQL("UPDATE " + temppozbf + " SET nrdep_bonf = " + Biblio.padL(Biblio.tryCastBigDecimal(ogestdep.get("nrdep")).toBigIntegerExact().toString(), 2) + " WHERE dcslid = " + dcslid);
                        }

                        if (ogestdep.containsKey("grtva"))
                        {
                            dbAdapter.execSQL("UPDATE " + temppozbf + " SET grtva_bonf = " + Biblio.padL(Biblio.tryCastBigDecimal(ogestdep.get("grtva")).toBigIntegerExact().toString(), 2) + " WHERE dcslid = " + dcslid);
                        }
                    }
                }
            }
        }

        // A name taken from the line observations replaces the product name whenever it is
        // non-blank.
        dbAdapter.execSQL("UPDATE " + temppozbf + " SET denumire = den_obs  WHERE length(trim(den_obs)) != 0");
        // This optional suffix is added after the observation name, so it applies to whichever
        // name was kept.
        if (Biblio.daconfig("BON FISCAL CU COD PRODUS").contentEquals("ON"))
        {
            dbAdapter.execSQL("UPDATE " + temppozbf + " SET denumire = trim(denumire) || ' ' || trim(cod_produs)  WHERE length(trim(cod_produs)) != 0");
        }

        // tabel_bon is the table the receipt is read from. The branches below may point it at
        // tempcentbf instead.
        String tempcentbf = "tempcentbf";
        String tabel_bon = temppozbf;
        // Negative quantities choose one of three treatments: hotel distribution, keeping the
        // negatives, or collapsing into one difference line. Without negatives, an optional single
        // total line can be used.
        queryTmp = "SELECT cantitate FROM " + temppozbf + " WHERE cantitate < 0 ";
        if (c != null) c.close();
        c = dbAdapter.execSelect(queryTmp);
        if (c != null)
        {
            if (c.getCount() > 0)
            {
                // In hotel mode, the AVCAZ lines and then the AVNOR lines are spread over the
                // other lines with the same VAT rate. Each such line is set to quantity 1 with its
                // value divided by products/(products+those lines). For example, products 200 and
                // those lines -50 give coefficient 1.333333, so 120 becomes 90.00 and 80 becomes
                // 60.00, a total of 150. The lines themselves are then deleted.
                if (Biblio.daconfig("HOTEL").contentEquals("ON"))
                {
                    queryTmp = "SELECT SUM(ROUND(cantitate*pu_doc, 2)) as val_ava , AVG(k_tva) as k_tva FROM " + temppozbf + " WHERE cod_produs = 'AVCAZ'";
                    Cursor arava = dbAdapter.execSelect(queryTmp);
                    if (arava != null)
                    {
                        while (arava.moveToNext())
                        {
                            BigDecimal val_ava = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(arava, "val_ava"));
                            // The rate is the average over these lines. Only products whose rate
                            // equals it exactly are scaled.
                            BigDecimal k_tva = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(arava, "k_tva"));

                            queryTmp = "SELECT SUM(ROUND(cantitate*pu_doc, 2)) as suma_prod FROM " + temppozbf + " WHERE cod_produs != 'AVCAZ'  AND k_tva = " + k_tva + " ";
                            Cursor arpro = dbAdapter.execSelect(queryTmp);
                            // When these lines sum to zero, no scaling happens, but the lines are
                            // still deleted below.
                            if (arpro != null && val_ava.compareTo(BigDecimal.ZERO) != 0)
                            {
                                while (arpro.moveToNext())
                                {
                                    BigDecimal val_produse = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(arpro, "suma_prod"));
                                    BigDecimal total_cu_av = val_produse.add(val_ava);
                                    // The coefficient keeps 6 decimals, so rounding each line to 2
                                    // decimals can leave a cent or so of difference from the
                                    // target total.
                                    BigDecimal coef_dim = val_produse.divide(total_cu_av, 6, RoundingMode.HALF_UP);
                                    queryTmp = "UPDATE " + temppozbf + " SET pu_doc = ROUND(ROUND(pu_doc * cantitate,2) / " + coef_dim + ", 2) ,cantitate = 1  WHERE cod_produs != 'AVCAZ'  AND k_tva = " + k_tva + " ";
                                    dbAdapter.execSQL(queryTmp);

                                    queryTmp = "SELECT SUM(ROUND(cantitate*pu_doc, 2)) as suma_prod FROM " + temppozbf + " WHERE cod_produs != 'AVCAZ'  AND k_tva = " + k_tva + " ";
                                    Cursor arpro2 = dbAdapter.execSelect(queryTmp);
                                    if (arpro2 != null)
                                    {
                                        while (arpro2.moveToNext())
                                        {
                                            BigDecimal val_produse2 = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(arpro2, "suma_prod"));
                                            // Any rounding remainder is added to the unit price of
                                            // the first matching line. That line now has quantity
                                            // 1, so the group total matches exactly.
                                            if (val_produse2.compareTo(total_cu_av) != 0)
                                            {
                                                BigDecimal diff = total_cu_av.subtract(val_produse2);
                                                queryTmp = "SELECT * FROM " + temppozbf + " WHERE cod_produs != 'AVCAZ' AND k_tva = " + k_tva;
                                                Cursor tmp_replace = dbAdapter.execSelect(queryTmp);
                                                if (tmp_replace != null)
                                                {
                                                    if (tmp_replace.moveToNext())
                                                    {
                                                        int dcslid = dbAdapter.getCursorValueInt(tmp_replace, "dcslid");

                                                        queryTmp = "UPDATE " + temppozbf + " SET pu_doc = pu_doc + " + diff + " WHERE dcslid = " + dcslid;
                                                        dbAdapter.execSQL(queryTmp);
                                                    }
                                                    tmp_replace.close();

                                                }
                                            }

                                        }
                                        arpro2.close();
                                    }

                                }
                            }
                            if (arpro != null) arpro.close();
                            // The distributed lines are deleted whether or not they were spread,
                            // so they never print.
                            dbAdapter.execSQL("DELETE FROM " + temppozbf + " WHERE cod_produs = 'AVCAZ'");

                        }
                        arava.close();
                    }

                    // The same distribution runs for AVNOR on lines already scaled for AVCAZ. The
                    // second coefficient is computed from the new, reduced product total.
                    queryTmp = "SELECT SUM(ROUND(cantitate*pu_doc, 2)) as val_ava , AVG(k_tva) as k_tva FROM " + temppozbf + " WHERE cod_produs = 'AVNOR'";
                    Cursor arava1 = dbAdapter.execSelect(queryTmp);
                    if (arava1 != null)
                    {
                        while (arava1.moveToNext())
                        {
                            BigDecimal val_ava = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(arava1, "val_ava"));
                            BigDecimal k_tva = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(arava1, "k_tva"));

                            queryTmp = "SELECT SUM(ROUND(cantitate*pu_doc, 2)) as suma_prod FROM " + temppozbf + " WHERE cod_produs != 'AVNOR'  AND k_tva = " + k_tva + " ";
                            Cursor arpro = dbAdapter.execSelect(queryTmp);
                            if (arpro != null && val_ava.compareTo(BigDecimal.ZERO) != 0)
                            {
                                while (arpro.moveToNext())
                                {
                                    BigDecimal val_produse = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(arpro, "suma_prod"));
                                    BigDecimal total_cu_av = val_produse.add(val_ava);
                                    BigDecimal coef_dim = val_produse.divide(total_cu_av, 6, RoundingMode.HALF_UP);
                                    queryTmp = "UPDATE " + temppozbf + " SET pu_doc = ROUND(ROUND(pu_doc * cantitate,2) / " + coef_dim + ", 2) ,cantitate = 1  WHERE cod_produs != 'AVNOR'  AND k_tva = " + k_tva + " ";
                                    dbAdapter.execSQL(queryTmp);

                                    queryTmp = "SELECT SUM(ROUND(cantitate*pu_doc, 2)) as suma_prod FROM " + temppozbf + " WHERE cod_produs != 'AVNOR'  AND k_tva = " + k_tva + " ";
                                    Cursor arpro2 = dbAdapter.execSelect(queryTmp);
                                    if (arpro2 != null)
                                    {
                                        while (arpro2.moveToNext())
                                        {
                                            BigDecimal val_produse2 = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(arpro2, "suma_prod"));
                                            if (val_produse2.compareTo(total_cu_av) != 0)
                                            {
                                                BigDecimal diff = total_cu_av.subtract(val_produse2);
                                                queryTmp = "SELECT * FROM " + temppozbf + " WHERE cod_produs != 'AVNOR' AND k_tva = " + k_tva;
                                                Cursor tmp_replace = dbAdapter.execSelect(queryTmp);
                                                if (tmp_replace != null)
                                                {
                                                    if (tmp_replace.moveToNext())
                                                    {
                                                        int dcslid = dbAdapter.getCursorValueInt(tmp_replace, "dcslid");
                                                        queryTmp = "UPDATE " + temppozbf + " SET pu_doc = pu_doc + " + diff + " WHERE dcslid = " + dcslid;
                                                        dbAdapter.execSQL(queryTmp);
                                                    }
                                                    tmp_replace.close();

                                                }
                                            }

                                        }
                                        arpro2.close();
                                    }

                                }
                            }
                            if (arpro != null) arpro.close();
                            dbAdapter.execSQL("DELETE FROM " + temppozbf + " WHERE cod_produs = 'AVNOR'");


                        }
                        arava1.close();

                    }
                } else
                {
                    // With negative POS sales allowed, lines are kept as they are but ordered by
                    // quantity descending. Sales then print before the negative lines, which
                    // cmfiscalnet sends as VS commands.
                    if (Biblio.daconfig("VANZARE CANTITATI NEGATIVE POS").contentEquals("ON"))
                    {
                        //LASAM CANTITATILE NEGATIVE
                        dbAdapter.execSQL("DROP TABLE IF EXISTS " + tempcentbf + ";");
                        queryTmp = "CREATE TABLE " + tempcentbf + " AS ";
                        queryTmp += "SELECT * FROM " + temppozbf + " ORDER BY cantitate desc ";
                        dbAdapter.execSQL(queryTmp);
                        tabel_bon = tempcentbf;
                    } else
                    {
                        // Otherwise everything collapses into one line of quantity 1 priced at the
                        // sum of the rounded line values, with the highest VAT rate. Department
                        // and group are bare columns in an aggregate, so SQLite takes them from
                        // one of the rows. e_difretur tells the discount step to fold the discount
                        // into this price.
                        dbAdapter.execSQL("DROP TABLE IF EXISTS " + tempcentbf + ";");
                        queryTmp = "CREATE TABLE " + tempcentbf + " AS ";
                        queryTmp += "SELECT 'Diferenta retur marfa' as denumire, 1.000 as cantitate, SUM(ROUND(pu_doc * cantitate, 2)) as pu_doc, MAX(k_tva) as k_tva, nrdep_bonf, grtva_bonf, ' ' as den_obs, ' ' as cod_produs, 'BUC' as um, ' ' as cod_gest, 0 as poz, 0 as poz_centr, 0 as k_tva_poz, ' ' as seriaprod  FROM " + temppozbf;
                        dbAdapter.execSQL(queryTmp);
                        tabel_bon = tempcentbf;
                        e_difretur = true;
                    }
                }

            } else
            {
                // Without negatives, the configured option can print the whole document as one
                // line, using the configured name or "Produse diverse" when blank.
                if (Biblio.daconfig("BON CASA TOTALIZAT DOCUMENTE").contentEquals("ON"))
                {
                    String mydenpr = Biblio.daconfig("DENUMIRE PRODUS CENTRALIZAT BON FISCAL").trim();
                    if (mydenpr.isEmpty()) mydenpr = "Produse diverse";
                    dbAdapter.execSQL("DROP TABLE IF EXISTS " + tempcentbf + ";");
                    queryTmp = "CREATE TABLE " + tempcentbf + " AS ";
                    queryTmp += "SELECT " + Biblio.sqlval(mydenpr) + " as denumire, 1.000 as cantitate, SUM(ROUND(pu_doc * cantitate, 2)) as pu_doc, MAX(k_tva) as k_tva, nrdep_bonf, grtva_bonf, ' ' as den_obs, ' ' as cod_produs, 'BUC' as um, ' ' as cod_gest, 0 as poz, 0 as poz_centr, 0 as k_tva_poz, ' ' as seriaprod  FROM " + temppozbf;
                    dbAdapter.execSQL(queryTmp);
                    tabel_bon = tempcentbf;
                }
            }
        }

        // The total is read from temppozbf, not tabel_bon. In each collapsed case the single
        // line's price equals this same sum.
        BigDecimal sumaTotala = BigDecimal.ZERO;
        Cursor arsumatot = dbAdapter.execSelect("SELECT COALESCE(SUM(ROUND(cantitate * pu_doc,2)), 0) as suma_tot FROM " + temppozbf);
        if (arsumatot != null)
        {
            while (arsumatot.moveToNext())
            {
                sumaTotala = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(arsumatot, "suma_tot"));
            }
            arsumatot.close();
        }
        BigDecimal discoBon = BigDecimal.ZERO;
        BigDecimal suma_activ = BigDecimal.ZERO;
        BigDecimal tva_activ = BigDecimal.ZERO;

        // Discount lines (codes starting with DISC) are summed on the server over the same
        // receptie side as the printed lines.
        String query1 = "SELECT ROUND(COALESCE(SUM(docuacti.suma_activ), 0), 2) as suma_activ, " +
                "ROUND(COALESCE(SUM(docuacti.tva_activ), 0), 2) as tva_activ " +
                "\tFROM " + tabel_docuacti + " docuacti " +
                "\tWHERE docuacti.nr_intern = " + Biblio.sqlval(nr_intern) + " " +
                " AND LEFT(docuacti.cod,4) = 'DISC' " +
                " AND " + cdSel + " ";

        DataAccess dataAccess1 = new DataAccess(ctx);
        DbDataSet results1 = dataAccess1.executeQuery(query1);

        boolean amRez = false;
        // The aggregate returns one row, so amRez only marks that the query returned something.
        while (results1.next())
        {
            suma_activ = results1.getBigDecimal("suma_activ");
            tva_activ = results1.getBigDecimal("tva_activ");
            amRez = true;
        }

        results1.close();

        // The discount is the negated discount sum: the value alone when VAT is included, value
        // plus VAT otherwise. For example, suma_activ -10 and tva_activ -1.90 without VAT included
        // give discoBon 11.90, and a total of 130.00 drops to 118.10.
        if (amRez)
        {
            if (suma_activ.compareTo(BigDecimal.ZERO) != 0 || tva_activ.compareTo(BigDecimal.ZERO) != 0)
            {
                if (tipdocu.isTvainclus())
                {
                    discoBon = suma_activ.multiply(new BigDecimal(-1));
                } else
                {
                    discoBon = suma_activ.add(tva_activ);
                    discoBon = discoBon.multiply(new BigDecimal(-1));
                }
                sumaTotala = sumaTotala.subtract(discoBon);

                // For a collapsed return line, the net total goes straight into its price and
                // discoBon is cleared, so cmfiscalnet sends no separate discount command.
                if (e_difretur)
                {
                    //aici facem trucul pentru retur marfa
                    dbAdapter.execSQL("UPDATE " + tempcentbf + " SET pu_doc = " + sumaTotala);
                    discoBon = BigDecimal.ZERO;
                }
            }
        }

        // For payment type "M", the payments come from documents linked to this one through
        // nri_comand, summed per receipt payment type. Only linked types that move no goods are
        // counted, and the two UNION parts cover the listed letters and "N".
        if (tipdocu.getTipbf().contentEquals("M"))
        {
            String query2 = "SELECT COALESCE(SUM(d.suma_doc), 0) as suma_doc,  t.tipbf as tipbf FROM " + tabel_docum + " d,  gest_tipdocu t "
                    + " WHERE d.nri_comand = " + Biblio.sqlval(nr_intern) + " "
                    + "AND d.tip_docum = t.tip_docum "
                    + "AND t.tipbf IN ('E','C','T',' ','V','P','A','H','L') "
                    + "AND t.intra_mate = 0 "
                    + "AND t.iesir_mate = 0 "
                    + " GROUP BY t.tipbf "
                    + "UNION ALL "
                    + "SELECT COALESCE(SUM(d.suma_doc), 0) as suma_doc,  COALESCE(t.tipbf, '') as tipbf FROM " + tabel_docum + " d,  gest_tipdocu t "
                    + " WHERE d.nri_comand = " + Biblio.sqlval(nr_intern) + " "
                    + "AND d.tip_docum = t.tip_docum "
                    + "AND t.tipbf IN ('N') "
                    + "AND t.intra_mate = 0 "
                    + "AND t.iesir_mate = 0 "
                    + " GROUP BY t.tipbf";

            int nrtips = 0;
            Map<String, ArrayList<Object>> tmpachit = new HashMap<>();
            tmpachit.put("suma_doc", new ArrayList<>());
            tmpachit.put("tipbf", new ArrayList<>());

            DataAccess dataAccess2 = new DataAccess(ctx);
            DbDataSet results2 = dataAccess2.executeQuery(query2);
            BigDecimal arsummulti = BigDecimal.ZERO;

            while (results2.next())
            {
                tmpachit.get("suma_doc").add(results2.getBigDecimal("suma_doc"));
                arsummulti = arsummulti.add(results2.getBigDecimal("suma_doc"));
                tmpachit.get("tipbf").add(results2.getString("tipbf"));
                nrtips += 1;
            }

            results2.close();

            // When the linked payments are non-zero and differ from the receipt total, the
            // difference is kept to be added to a cash payment.
            BigDecimal dif_numer = BigDecimal.ZERO;

            if (nrtips > 0)
            {
                if (arsummulti.compareTo(BigDecimal.ZERO) != 0)
                {
                    if (arsummulti.compareTo(sumaTotala) != 0)
                    {
                        dif_numer = sumaTotala.subtract(arsummulti);
                    }
                }
            }

            // The array has at least one row, because the fallback below still fills index 0.
            armodplata = new Object[Biblio.max(nrtips, 1)][2];
            if (nrtips > 0)
            {
                fac_armod = false;
                int myCurPoz = 0;
                // Only the first "N" or space row takes the difference. The difference is then
                // cleared so it is not added twice.
                ArrayList<String> tipuriNumerar = new ArrayList<String>()
                {{
                    add("N");
                    add(" ");
                }};

                for (int i = 0; i < nrtips; i++)
                {
                    String tipbf = Biblio.tryCastString(tmpachit.get("tipbf").get(i));
                    BigDecimal suma_doc = Biblio.tryCastBigDecimal(tmpachit.get("suma_doc").get(i));

                    armodplata[myCurPoz][0] = tipbf;
                    armodplata[myCurPoz][1] = suma_doc;
                    if (dif_numer.compareTo(BigDecimal.ZERO) != 0)
                    {
                        if (tipuriNumerar.contains(tipbf))
                        {
                            armodplata[myCurPoz][1] = suma_doc.add(dif_numer);
                            dif_numer = BigDecimal.ZERO;
                        }
                    }
                    myCurPoz += 1;
                }

                // When no cash row absorbed the difference, one extra "N" row is appended to carry
                // it.
                if (dif_numer.compareTo(BigDecimal.ZERO) != 0)
                {
                    // Diferenta ramasa se adauga ca plata separata in numerar
                    Object[][] armodplata_new = new Object[myCurPoz + 1][2];
                    for (int i = 0; i < Biblio.max(nrtips, 1); i++)
                    {
                        for (int j = 0; j < 2; j++)
                        {
                            armodplata_new[i][j] = armodplata[i][j];
                        }
                    }

                    armodplata = armodplata_new;
                    // The new last row is cash with the leftover difference. Both names refer to
                    // the same array here.
                    armodplata[myCurPoz][0] = "N";
                    armodplata_new[myCurPoz][1] = dif_numer;
                }
            } else
            {
                // With no linked payments, the whole total is paid as "N", because fac_armod is
                // still true below.
                tipdocu.setTipbf("N");
            }
        }
        // A single payment row for the whole total, using the document's payment letter.
        if (fac_armod)
        {
            armodplata = new Object[1][2];
            armodplata[0][0] = tipdocu.getTipbf();
            armodplata[0][1] = sumaTotala;
        }

        if (emit_bon)
        {
            if (c != null) c.close();
            // The final lines are read from tabel_bon into parallel lists keyed by column name.
            // Index i in every list describes the same line, and cmfiscalnet relies on that.
            c = dbAdapter.execSelect("SELECT * FROM " + tabel_bon);

            Map<String, ArrayList<Object>> pozcasa = new HashMap<>();
            pozcasa.put("denumire", new ArrayList<>());
            pozcasa.put("cantitate", new ArrayList<>());
            pozcasa.put("pu_doc", new ArrayList<>());
            pozcasa.put("k_tva", new ArrayList<>());
            pozcasa.put("nrdep_bonf", new ArrayList<>());
            pozcasa.put("grtva_bonf", new ArrayList<>());
            pozcasa.put("den_obs", new ArrayList<>());
            pozcasa.put("cod_produs", new ArrayList<>());
            pozcasa.put("um", new ArrayList<>());
            pozcasa.put("cod_gest", new ArrayList<>());
            pozcasa.put("poz", new ArrayList<>());
            pozcasa.put("poz_centr", new ArrayList<>());
            pozcasa.put("k_tva_poz", new ArrayList<>());
            // The list key is seriaprod_val, while the table column is seriaprod.
            pozcasa.put("seriaprod_val", new ArrayList<>());

            String denumire, cod_gest, cod_produs, nrdep_bonf, grtva_bonf, den_obs, um;
            BigDecimal cantitate, pu_doc, k_tva, k_tva_poz, poz, poz_centr, seriaprod_val;
            if (c != null)
            {
                while (c.moveToNext())
                {
                    denumire = dbAdapter.getCursorValueString(c, "denumire");
                    cantitate = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(c, "cantitate"));
                    pu_doc = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(c, "pu_doc"));
                    k_tva = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(c, "k_tva"));
                    nrdep_bonf = dbAdapter.getCursorValueString(c, "nrdep_bonf");
                    grtva_bonf = dbAdapter.getCursorValueString(c, "grtva_bonf");
                    den_obs = dbAdapter.getCursorValueString(c, "den_obs");
                    cod_produs = dbAdapter.getCursorValueString(c, "cod_produs");
                    um = dbAdapter.getCursorValueString(c, "um");
                    cod_gest = dbAdapter.getCursorValueString(c, "cod_gest");
                    poz = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueInt(c, "poz"));
                    poz_centr = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueInt(c, "poz_centr"));
                    k_tva_poz = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(c, "k_tva_poz"));
                    seriaprod_val = Biblio.tryCastBigDecimal(dbAdapter.getCursorValueDouble(c, "seriaprod"));

                    pozcasa.get("denumire").add(denumire);
                    pozcasa.get("cantitate").add(cantitate);
                    pozcasa.get("pu_doc").add(pu_doc);
                    pozcasa.get("k_tva").add(k_tva);
                    pozcasa.get("nrdep_bonf").add(nrdep_bonf);
                    pozcasa.get("grtva_bonf").add(grtva_bonf);
                    pozcasa.get("den_obs").add(den_obs);
                    pozcasa.get("cod_produs").add(cod_produs);
                    pozcasa.get("um").add(um);
                    pozcasa.get("cod_gest").add(cod_gest);
                    pozcasa.get("poz").add(poz);
                    pozcasa.get("poz_centr").add(poz_centr);
                    pozcasa.get("k_tva_poz").add(k_tva_poz);
                    pozcasa.get("seriaprod_val").add(seriaprod_val);

                }
                c.close();
            }

            // An empty operation code is sent, which list_bon turns into "0", the only code
            // cmfiscalnet formats.
            e_listat = list_bon(pozcasa, msg, armodplata, discoBon, "", docum.getCF_CLIENT());

        } else
        {
            e_listat = true;
        }

        if (e_listat)
        {
            // The register code is cut to 3 characters to fit the column. The flag UPDATE runs
            // only after list_bon returns true.
            String cod_casa = Biblio.leftVFP(Biblio.daconfig("COD CASA FISCALA"), 3);//CAMPUL ESTE VARCHAR3
            query = "UPDATE " + tabel_docum + "  SET bon_fiscal = 1  ,cod_casa = " + Biblio.sqlval(cod_casa) + " WHERE nr_intern = " + Biblio.sqlval(nr_intern_bd);
            DataAccess dataAccess2 = new DataAccess(ctx);
            DbDataSet result = dataAccess2.executeUpdate(query);
            result.close();
            e_ok = true;
        }
        return e_ok;
    }

    /**
     * Fills in a single zero cash payment when none is given and turns a blank operation code into
     * "0". It then hands over to cmfiscalnet, the only target in the switch. It returns
     * cmfiscalnet's flag.
     */
    public static boolean list_bon(Map<String, ArrayList<Object>> ardate, String mymessage, Object[][] armod_plata, BigDecimal discount, String tip_op, String cf_client)
    {
        boolean e_ok = false;
        if (armod_plata == null)
        {
            armod_plata = new Object[1][2];
            String numerar = "Numerar";
            armod_plata[0][0] = numerar;
            armod_plata[0][1] = BigDecimal.ZERO;
        }
        String tip_op1 = tip_op.trim();
        if (tip_op1.isEmpty()) tip_op1 = "0";

        String casaMarcat = "FISCALNET";
        switch (casaMarcat)
        {
            case "FISCALNET":
                e_ok = cmfiscalnet(ardate, mymessage, armod_plata, discount, tip_op1, cf_client);
                break;
        }
        return e_ok;
    }

    /**
     * Builds the command text, one command per "\n"-separated line. The order is: optional client
     * fiscal code, one sale command per line, discount, message lines, then payments. It runs only
     * for operation "0". The text is sent by an AsyncTask, and the device result reaches the user
     * through that task's popups, not through the return value.
     */
    public static boolean cmfiscalnet(Map<String, ArrayList<Object>> ardate, String mymessage, Object[][] armod_plata, BigDecimal discount, String tip_op, String cf_client)
    {

        boolean e_ok = false;
        String tip_op1 = tip_op.trim();
        if (tip_op1.isEmpty())
        {
            tip_op1 = "0";
        }
        String crlf = "\n";

        String mytext = "";
        BigDecimal total_bon = BigDecimal.ZERO;
        if (armod_plata == null)
        {
            armod_plata = new Object[1][2];
            String numerar = "Numerar";
            armod_plata[0][0] = numerar;
            armod_plata[0][1] = BigDecimal.ZERO;
        }
        // Names are cut to 42 characters unless configured otherwise. Integer.parseInt throws on a
        // non-numeric config value.
        int maxdenumire = 42;
        if (!Biblio.daconfig("LUNGIME TEXT FISCALNET").isEmpty())
        {
            maxdenumire = Integer.parseInt(Biblio.daconfig("LUNGIME TEXT FISCALNET").trim());
        }


        if (tip_op1.contentEquals("0"))
        {
            if (!cf_client.trim().isEmpty())
            {
                // The client fiscal code, trimmed, goes first, before any sale line.
                mytext += "CF^" + cf_client.trim() + crlf;
            }

            int sizeArdate = ardate.get("denumire").size();
            for (int i = 0; i < sizeArdate; i++)
            {


                String denumire, grtva, departam, strcant, myTipVanzare, um;

                // The group comes from STR(…,2), so it is trimmed before the comparison with "0".
                grtva = Biblio.tryCastString(ardate.get("grtva_bonf").get(i)).trim();
                denumire = Biblio.tryCastString(ardate.get("denumire").get(i));

                BigDecimal cantitate = Biblio.tryCastBigDecimal(ardate.get("cantitate").get(i));
                BigDecimal pu_doc = Biblio.tryCastBigDecimal(ardate.get("pu_doc").get(i));

                um = Biblio.tryCastString(ardate.get("um").get(i)).trim();

                // Group "0" is chosen from the VAT rate. Rate 0 uses the zero group, rate 9 the
                // reduced group, and any other rate group "1". compareTo ignores scale, so 9.00
                // also matches 9.
                if (grtva.contentEquals("0"))
                {
                    BigDecimal k_tva = Biblio.tryCastBigDecimal(ardate.get("k_tva").get(i));
                    if (k_tva.compareTo(BigDecimal.ZERO) == 0)
                    {
                        grtva = prv_grtva_zero;
                    } else if (k_tva.compareTo(new BigDecimal(9)) == 0)
                    {
                        grtva = prv_grtva_redusa;
                    } else
                    {
                        grtva = "1";
                    }
                }

                // Receipt total as the sum of line values rounded to 2 decimals. It is later
                // compared with the payment total.
                total_bon = total_bon.add(cantitate.multiply(pu_doc).setScale(2, RoundingMode.HALF_UP));

                // The name is cut first, then characters the command syntax uses are removed ("^"
                // separates fields), "%" becomes "/", newlines become spaces, and the text is
                // upper-cased.
                denumire = Biblio.leftVFP(denumire, maxdenumire).replace(";", "").replace("^", "").replace("%", "/").replace("[", "").replace("]", "").replace("\n", " ").toUpperCase().trim();

                departam = Biblio.tryCastString(ardate.get("nrdep_bonf").get(i)).trim();
                strcant = "";
                // Quantities are sent in thousandths. Zero or positive is a sale command S,
                // negative is VS with the absolute value. For example, 1.5 becomes 1500 and -2
                // becomes VS with 2000.
                if (cantitate.compareTo(BigDecimal.ZERO) >= 0)
                {
                    myTipVanzare = "S^";
                    strcant = cantitate.multiply(new BigDecimal(1000)).setScale(0, RoundingMode.HALF_UP).toString().trim();
                } else
                {
                    myTipVanzare = "VS^";
                    strcant = cantitate.multiply(new BigDecimal(1000)).multiply(new BigDecimal(-1)).setScale(0, RoundingMode.HALF_UP).toString().trim();
                }

                // Diacritics are removed and only the listed letters, digits and punctuation are
                // kept.
                denumire = normalizareStringBonFiscal(denumire);

                // The unit price is sent in hundredths with HALF_UP rounding, so 12.345 becomes
                // 1235. Fields: command+name^price^quantity^unit^VAT group^department.
                mytext += myTipVanzare + denumire + "^" + pu_doc.multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toString().trim() + "^" + strcant + "^" + um + "^" + grtva + "^" + departam + crlf;

            }

            String textPlata = "";

            // One cash payment (written out in full or as "n", any case) is sent directly as
            // payment code 1, with no total check.
            if (armod_plata.length == 1 && (Biblio.tryCastString(armod_plata[0][0]).toLowerCase().contentEquals("numerar") || Biblio.tryCastString(armod_plata[0][0]).toLowerCase().contentEquals("n")))
            {
                textPlata += "P^1^" + Biblio.tryCastBigDecimal(armod_plata[0][1]).multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toString().trim() + crlf;
            } else
            {
                BigDecimal totalMod = BigDecimal.ZERO;

                // Each row's letter or full name is mapped to a payment code: N, numerar or blank
                // to 1; C to 2; V to 3; T to 4; A to 5; H to 6; P to 7; E or L to 8. Any other
                // value stays "0".
                for (int i = 0; i < armod_plata.length; i++)
                {

                    String mod_plata = "0";
                    String mytippl = Biblio.tryCastString(armod_plata[i][0]).trim();
                    BigDecimal suma_mod = Biblio.tryCastBigDecimal(armod_plata[i][1]);

                    if (mytippl.toLowerCase().contentEquals("numerar") || mytippl.toLowerCase().contentEquals("n") || mytippl.isEmpty())
                    {
                        mod_plata = "1";
                    }
                    if (mytippl.toLowerCase().contentEquals("cec") || mytippl.toLowerCase().contentEquals("e"))
                    {
                        mod_plata = "8";
                    }
                    if (mytippl.toLowerCase().contentEquals("card") || mytippl.toLowerCase().contentEquals("c"))
                    {
                        mod_plata = "2";
                    }
                    if (mytippl.toLowerCase().contentEquals("tichet") || mytippl.toLowerCase().contentEquals("t"))
                    {
                        mod_plata = "4";
                    }
                    if (mytippl.toLowerCase().contentEquals("plata moderna") || mytippl.toLowerCase().contentEquals("p"))
                    {
                        mod_plata = "7";
                    }
                    if (mytippl.toLowerCase().contentEquals("virament-credit") || mytippl.toLowerCase().contentEquals("v"))
                    {
                        mod_plata = "3";
                    }
                    if (mytippl.toLowerCase().contentEquals("tichete valorice") || mytippl.toLowerCase().contentEquals("a"))
                    {
                        mod_plata = "5";
                    }
                    if (mytippl.toLowerCase().contentEquals("voucher") || mytippl.toLowerCase().contentEquals("h"))
                    {
                        mod_plata = "6";
                    }
                    if (mytippl.toLowerCase().contentEquals("alte metode") || mytippl.toLowerCase().contentEquals("l"))
                    {
                        mod_plata = "8";
                    }
                    // totalMod collects the payment amounts so they can be checked against the
                    // line total below.
                    totalMod = totalMod.add(suma_mod);
                    textPlata += "P^" + mod_plata + "^" + suma_mod.multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toString().trim() + crlf;
                }

                // When the payments do not add up to the lines and there is no discount, the
                // difference is formatted by a server-side STR(…,14,2) and sent in the fixed form
                // shown.
                if (total_bon.setScale(2, RoundingMode.HALF_UP).compareTo(totalMod.setScale(2, RoundingMode.HALF_UP)) != 0)
                {
                    if (discount.compareTo(BigDecimal.ZERO) == 0)
                    {
                        BigDecimal difbon = total_bon.subtract(totalMod);
                        if (difbon.setScale(2, RoundingMode.HALF_UP).compareTo(BigDecimal.ZERO) != 0)
                        {
                            String fct_str_db = Biblio.dacSQL("gene_genunit", "TOP 1 STR(" + difbon + ", 14, 2)", "1=1", ctx);
                            textPlata += "T,1,______,_,__;0;" + fct_str_db + ";;;;" + crlf;
                        }
                    }
                }

            }

            // The discount is sent after a subtotal command, in hundredths. It goes into mytext,
            // so it lands before the message lines and the payments.
            if (discount.compareTo(BigDecimal.ZERO) != 0)
            {
                String red_maj = "DV";
                BigDecimal myvaldisc = discount;
                mytext += "ST^" + crlf;
                mytext += red_maj + "^" + myvaldisc.multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toString().trim() + crlf;
            }

            // If the package info lookup fails, the version stays empty and no version text is
            // added.
            String versiunea = "";
            PackageInfo pInfo;
            try
            {
                pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                versiunea = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }

            // The version is added with its dots removed ("2.1.5" becomes "215") and
            // ';'-separated, so it prints as its own line.
            if (!versiunea.isEmpty())
            {
                if (mymessage.isEmpty())
                {
                    mymessage += "Acme V " + versiunea.replace(".", "") + ";www.acme.example";
                } else
                {
                    mymessage += ";Acme V " + versiunea.replace(".", "") + ";www.acme.example";
                }
            }

            //mymessage se imparte pe linii dupa ; si se trimit doar 42 de caractere pe linie

            if (!mymessage.isEmpty())
            {
                // Message lines are printed unless the config is exactly "OFF". Each ';' part is
                // cut to 42 characters and sent as a TL command.
                if (!Biblio.daconfig("TEXT PUBLICITAR").contentEquals("OFF"))
                {
                    if (mymessage.contains(";"))
                    {
                        String[] lines = mymessage.split(";");
                        for (String s : lines)
                        {
                            mytext += "TL^" + Biblio.leftVFP(s, 42).trim() + crlf;
                        }
                    } else
                    {
                        mymessage = Biblio.leftVFP(mymessage, 42).trim();
                        mytext += "TL^" + mymessage + crlf;
                    }
                }
            }

            // Payment commands are appended last, after every sale, discount and message line.
            String mytext1 = mytext + textPlata;

            // Runs on the shared thread pool. This method returns right away, before the device
            // has answered.
            SendDateCasaMarcatFiscalNet sendDate = new SendDateCasaMarcatFiscalNet(mytext1);
            sendDate.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        return e_ok;
    }

    /**
     * Builds a new list on each call. "M" starts the linked multi-payment split in list_bon_fisc,
     * and the single space is treated as cash in cmfiscalnet.
     */
    public static ArrayList<String> getTipuriPlata()
    {
        return new ArrayList<String>()
        {{
            add("N");
            add("E");
            add("C");
            add("T");
            add("M");
            add(" ");
            add("P");
            add("V");
            add("A");
            add("H");
            add("L");
        }};
    }

    /**
     * Returns an empty map when no row matches the warehouse and rate. If several rows match, the
     * last one read wins. The caller checks for the cod_gest key before using grtva and nrdep.
     */
    public static Map<String, Object> da_date_gestdep(String cod_gest, BigDecimal k_tva)
    {
        Map<String, Object> result = new HashMap<>();
        String query = "SELECT cod_gest,  " +
                "\tgrtva, " +
                "\tnrdep " +
                "\tFROM gest_gestdep " +
                "\tWHERE cod_gest = " + Biblio.sqlval(cod_gest) + " " +
                "\t    AND k_tva = " + k_tva + " ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);

        while (results.next())
        {
            result.put("cod_gest", results.getString("cod_gest").trim());
            result.put("grtva", results.getBigDecimal("grtva"));
            result.put("nrdep", results.getBigDecimal("nrdep"));
        }

        results.close();

        return result;
    }

    /**
     * Output keeps only the characters in this list, so any symbol outside it is dropped from the
     * printed name.
     */
    private static String normalizareStringBonFiscal(String input)
    {
        //Elimina diacriticele si pastreaza doar caracterele permise in denumirea articolului
        return Biblio.doarelem(Biblio.eliminDiacritice(input), "QWERTYUIOPASDFGHJKLZXCVBNMqwertyuiopasdfghjklzxcvbnm1234567890.'.,\"'()_+;:* ");
    }

    /**
     * Runs on the worker thread. The "\n"-separated commands are wrapped as a quoted, comma-joined
     * array and placed in the URL path of a GET to localhost on the configured port. It returns
     * "Success" only when the JSON reply has ReceiptStatus true, after marking the document as
     * issued. Otherwise it returns the raw reply, the missing-port message, or the exception
     * message.
     */
    private static String sendDateFiscalNet(String comenzi)
    {
        String[] comenziSplit = comenzi.split("\n");
        List<String> comenziList = Arrays.asList(comenziSplit);
        String comenziAPI = "[\"" + TextUtils.join("\",\"", comenziList) + "\"]";
        String port_fiscalnet_mobil = Biblio.daconfig("PORT FISCALNET MOBIL");
        String endpoint = "/api/Receipt/" + comenziAPI;

        if (port_fiscalnet_mobil.isEmpty())
        {
            return "Nu s-a configurat portul pentru FiscalNet";
        }

        API_Services api_services = new API_Services(ctx, "GET", endpoint, null, "http://localhost:" + port_fiscalnet_mobil);

        try
        {
            // execute().get() blocks this worker thread until the API task finishes, so the reply
            // is read in order.
            String raspuns = api_services.execute().get();

            // A null reply makes requireNonNull throw, and the catch below returns that
            // exception's message.
            Boolean eCorect = new JSONObject(Objects.requireNonNull(raspuns)).getBoolean("ReceiptStatus");
            if (!eCorect)
            {
                return raspuns;
            } else
            {
                gda.setBonFiscalEmis(docum.getNR_INTERN());

                return "Success";
            }

        } catch (Exception e)
        {
            return e.getMessage();
        }

    }

    /**
     * Asks whether to print on the register. The listeners are replaced in onShow, so the dialog
     * stays open after the negative button, which starts listareBonFiscal. The positive button
     * only dismisses. Back and outside taps cannot close it.
     */
    private static void trimitePeCasaModPlata(String nr_intern, Context ctx)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

        builder.setTitle(ctx.getResources().getString(R.string.atentie));
        builder.setMessage(ctx.getResources().getString(R.string.listati_pe_casa_marcat));

        builder.setNegativeButton(ctx.getResources().getString(R.string.accept), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {

            }
        });

        builder.setPositiveButton(ctx.getResources().getString(R.string.renunt), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

            }
        });


        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialogInterface)
            {
                // getButton returns the buttons only after the dialog is shown, which is why the
                // listeners are set in onShow.
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        dialog.dismiss();
                    }
                });

                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                button2.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        CasaMarcat.listareBonFiscal(nr_intern, ctx);
                    }
                });
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    /**
     * Sends the command text off the UI thread and shows the outcome. It relies on the static ctx
     * and sl that listareBonFiscal set before starting it.
     */
    private static class SendDateCasaMarcatFiscalNet extends AsyncTask<Void, Void, Void>
    {
        String comenzi = "";
        String raspunsApi = "";

        public SendDateCasaMarcatFiscalNet(String comenzi)
        {
            this.comenzi = comenzi;
        }

        @Override
        protected void onPreExecute()
        {
            sl.startLoader(ctx.getResources().getString(R.string.asteptati), ctx.getResources().getString(R.string.listare_bon) + "...");
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // raspunsApi holds "Success" or the text to show. It is read in onPostExecute on the
            // UI thread.
            raspunsApi = sendDateFiscalNet(comenzi);
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            sl.endLoader();

            // "Success" shows nothing. A null or non-JSON reply goes into the generic popup as raw
            // text. A JSON reply shows ErrorCode and ErrorInfo, and if either field is missing the
            // resulting exception falls back to the generic popup.
            if (raspunsApi == null || !raspunsApi.contentEquals("Success"))
            {
                if (raspunsApi == null || !Biblio.eJsonValid(raspunsApi))
                {
                    PopupMesajEroare eroarePopup = new PopupMesajEroare(ctx, ctx.getResources().getString(R.string.eroare_emitere_bon_fiscal), String.format(ctx.getResources().getString(R.string.eroare_generica_tiparire_bon_fiscal), raspunsApi));
                    eroarePopup.showPopup();
                } else
                {
                    try
                    {
                        JSONObject jo = new JSONObject(Objects.requireNonNull(raspunsApi));
                        String eroare = jo.getString("ErrorInfo");
                        String cod_eroare = jo.getString("ErrorCode");
                        PopupMesajEroare eroarePopup = new PopupMesajEroare(ctx, ctx.getResources().getString(R.string.eroare_emitere_bon_fiscal), String.format(ctx.getResources().getString(R.string.mesaj_eroare_cu_cod), cod_eroare, eroare));
                        eroarePopup.showPopup();
                    } catch (Exception ex)
                    {
                        PopupMesajEroare eroarePopup = new PopupMesajEroare(ctx, ctx.getResources().getString(R.string.eroare_emitere_bon_fiscal), String.format(ctx.getResources().getString(R.string.eroare_generica_tiparire_bon_fiscal), ex.getMessage()));
                        eroarePopup.showPopup();
                    }
                }

            }
        }
    }
}
