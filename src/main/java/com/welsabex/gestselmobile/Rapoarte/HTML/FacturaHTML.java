/*
 * Turns one stored document into a printable HTML invoice. The constructor must complete before
 * either render method runs. It picks the current or archive table pair and reads the document
 * type, company data, client and optional address. It then runs two SQL queries and hands their
 * results to the open DBAdapter as tempdoci and tempgrp. getExemplarHTML reads those two tables
 * back with plain selects. getHTML renders one copy and repeats that same string.
 */
package com.welsabex.gestselmobile.Rapoarte.HTML;

import android.content.Context;
import android.database.Cursor;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.AdresaDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.PartenerDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Adresa;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Genunit;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.DBAdapter;
import com.welsabex.gestselmobile.Rapoarte.HTML.Interfaces.RaportHTML;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Builds the HTML invoice of the document with the given internal number: supplier (genunit),
 * client (PART_DATOR, else PART_CREAN), one row per output line, totals per VAT rate and the grand
 * total. The constructor loads everything and stages the lines in the local tables "tempdoci" and
 * "tempgrp"; getExemplarHTML renders one copy and getHTML repeats it.
 */
public class FacturaHTML implements RaportHTML {

    /**
     * Stays null when the document names neither a debtor nor a creditor partner, and the client
     * block is then left empty.
     */
    Partener client = null;
    /**
     * Stays null when the document has no address code, and the client's own address is shown
     * instead.
     */
    Adresa adresa = null;
    DBAdapter dbAdapter = null;
    Context ctx;
    DocumDA dda;
    GenericDA gda;
    PartenerDA pda;
    GenunitDA guda;
    AdresaDA ada;
    Docum docum;
    Tipdocu tipdocu;
    Genunit genunit;
    /**
     * Number of decimals for unit prices only. Amounts and VAT values are always rounded to 2.
     */
    int zecimalePuVanzare = 2;
    String pattern = "dd.MM.yyyy";
    /**
     * Formats the issue and due dates, for example as 05.03.2024.
     */
    DateFormat df = new SimpleDateFormat(pattern);

    public FacturaHTML(Context ctx, String nr_intern) {
        this.ctx = ctx;
        dda = new DocumDA(ctx);
        gda = new GenericDA(ctx);
        pda = new PartenerDA(ctx);
        guda = new GenunitDA(ctx);
        ada = new AdresaDA(ctx);
        // zecimalele pretului unitar: 1..4, altfel 2
        if (!Biblio.daconfig("ZECIMALE PU VANZARE").isEmpty()) {
            // A non-numeric setting makes parseInt throw NumberFormatException out of the
            // constructor. A value such as 3 is kept as it is.
            zecimalePuVanzare = Integer.parseInt(Biblio.daconfig("ZECIMALE PU VANZARE"));
            if (zecimalePuVanzare > 4 || zecimalePuVanzare < 1) {
                zecimalePuVanzare = 2;
            }
        }
        dbAdapter = new DBAdapter(ctx);
        // The adapter is left open after construction because getExemplarHTML reads the staged
        // tables through it.
        dbAdapter.open();

        // documentul se cauta intai in curent, apoi in arhiva
        String tabelDocum = "gest_docum";
        String tabelDocuacti = "gest_docuacti";
        docum = dda.getDocumByNrIntern(nr_intern, false);
        // A blank NR_INTERN from the current lookup counts as not found. The archive result is
        // then used as it is, and the table names switch so both queries below read the archive
        // tables.
        if (docum.getNR_INTERN().trim().isEmpty()) {
            docum = dda.getDocumByNrIntern(nr_intern, true);
            tabelDocum = "gest_adocum";
            tabelDocuacti = "gest_adocuacti";
        }
        // The type is found by internal number alone. getHTML and the note near the end both
        // dereference it without a null check, so this lookup must return an object.
        tipdocu = (Tipdocu) gda.getDateTipDocument(nr_intern, "").get("tipdocu");
        // May be null; the supplier block checks it and stays empty in that case.
        genunit = guda.getGenunit();

        // clientul facturii este partenerul dator; fara el, cel creditor
        if (!docum.getPART_DATOR().trim().isEmpty()) {
            // Only a blank code counts as missing. The untrimmed code is what gets passed to the
            // lookup.
            client = pda.getPartenerByCodParten(docum.getPART_DATOR());
        } else if (!docum.getPART_CREAN().trim().isEmpty()) {
            client = pda.getPartenerByCodParten(docum.getPART_CREAN());
        }
        if (!docum.getCOD_ADRESA().trim().isEmpty()) {
            adresa = ada.getAdresaByCodAdresa(docum.getCOD_ADRESA());
        }

        // Only issue lines (receptie = 0) are listed. ROW_NUMBER numbers them 1, 2, 3 in slid
        // order. The rate is the line's own k_tva_poz when positive, otherwise the product's
        // k_tva. Because these are inner joins, a line whose code has no product row is dropped.
        String query = " SELECT docuacti.pu_doc " +
                ",docuacti.suma_activ " +
                ",docuacti.tva_activ " +
                ",docuacti.cantitate " +
                ",ROW_NUMBER() OVER (ORDER BY docuacti.slid) as poz " +
                ",nomencla.denumire " +
                ",nomencla.um " +
                ",CASE WHEN docuacti.k_tva_poz > 0 THEN docuacti.k_tva_poz ELSE nomencla.k_tva END as k_tva " +
                " FROM " + tabelDocum + " docum, " +
                " gest_nomencla nomencla, " +
                " " + tabelDocuacti + " docuacti " +
                " WHERE docuacti.cod = nomencla.cod " +
                " AND docum.nr_intern = docuacti.nr_intern " +
                " AND docuacti.receptie = 0 " +
                " AND docum.nr_intern = " + Biblio.sqlval(nr_intern) + " ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        // The rows in tempdoci are what getExemplarHTML turns into the invoice's line table.
        dbAdapter.slcopy("tempdoci", results);

        // totaluri pe cota de TVA, cu aceeasi cota ca pe linii
        query = " SELECT " +
                "   SUM(docuacti.suma_activ) as suma_activ " +
                "   ,SUM(docuacti.tva_activ) as tva_activ " +
                "   ,CASE WHEN docuacti.k_tva_poz > 0 THEN docuacti.k_tva_poz ELSE nomencla.k_tva END as k_tva " +
                " FROM " + tabelDocum + " docum " +
                "   ," + tabelDocuacti + " docuacti " +
                "   LEFT JOIN gest_nomencla nomencla on nomencla.cod = docuacti.cod " +
                " WHERE docum.nr_intern = docuacti.nr_intern " +
                "   AND docuacti.receptie = 0 " +
                "   AND docum.nr_intern = " + Biblio.sqlval(nr_intern) +
                "  GROUP BY CASE WHEN docuacti.k_tva_poz > 0 THEN docuacti.k_tva_poz ELSE nomencla.k_tva END";
        // Unlike the line query, the totals query LEFT JOINs the products. A line without a
        // product still counts, and falls under a null rate unless its k_tva_poz is positive. For
        // example, lines of 100 and 50 at 19 and one of 30 at 9 give two groups: 150 at 19 and 30
        // at 9.
        dataAccess = new DataAccess(ctx);
        results = dataAccess.executeQuery(query);
        dbAdapter.slcopy("tempgrp", results);
    }

    @Override
    public String getNumeRaport() {
        // Name under which the caller reports this output.
        return "Factura";
    }

    /**
     * Rounds half up to a fixed scale. For example, 2.345 at 2 decimals gives 2.35, and null gives
     * 0.00.
     */
    private static String suma(Double valoare, int zecimale) {
        return BigDecimal.valueOf(valoare == null ? 0d : valoare).setScale(zecimale, RoundingMode.HALF_UP).toPlainString();
    }

    // numar fara zecimale inutile: 3.0 -> 3, 2.50 -> 2.5
    private static String numar(Double valoare) {
        // A null value prints as 0. toPlainString keeps 100.0 as 100 rather than the exponent form
        // that stripTrailingZeros alone would give.
        return BigDecimal.valueOf(valoare == null ? 0d : valoare).stripTrailingZeros().toPlainString();
    }

    // rand de date cu eticheta, omis cand valoarea e goala
    private static String rand(String eticheta, String valoare) {
        if (valoare == null || valoare.trim().isEmpty()) {
            return "";
        }
        return eticheta + ": <b>" + valoare.trim() + "</b><br/>";
    }

    public String getExemplarHTML() {
        // When the series is empty, the whole Seria row is left out of the title block.
        String serie = docum.getSERIE_DOC().trim();
        String html = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\">" +
                "<style>" +
                " body { font-family: Arial, sans-serif; font-size: 12px; margin: 20px; color: #222; }" +
                " .antet td { vertical-align: top; font-size: 12px; }" +
                " .linii { width: 100%; border-collapse: collapse; margin-top: 10px; }" +
                " .linii th, .linii td { border: 1px solid #555; padding: 3px; font-size: 11px; }" +
                " .linii th { background-color: #eeeeee; }" +
                " .nr { text-align: right; }" +
                "</style></head><body>";

        // antet: furnizor | titlu | client
        html += "<table class=\"antet\" width=\"100%\" cellspacing=\"0\" cellpadding=\"2\"><tr>";
        html += "<td width=\"38%\"><b>Furnizor</b><br/>";
        if (genunit != null) {
            html += rand("Denumire", genunit.getANTET1());
            html += rand("CUI", genunit.getCOD_FISCAL());
            html += rand("Nr. Reg. Com.", genunit.getREG_COMERT());
            html += rand("Adresa", genunit.getADRESA());
            html += rand("Localitate", genunit.getLOCALITATE());
            html += rand("Județ", genunit.getJUDET());
            // A null share capital becomes an empty string, so rand drops the row.
            html += rand("Capital social", genunit.getCAPITALSOC() == null ? "" : genunit.getCAPITALSOC().toPlainString());
            html += rand("Banca", genunit.getBANCA());
            html += rand("Cont", genunit.getNR_CONT());
            html += rand("Telefon", genunit.getTELEFON());
        }
        html += "</td>";
        // The due date is shown only when it is strictly after Biblio.getSqlData19000101(). A null
        // date, that date itself or anything earlier hides the row.
        html += "<td width=\"24%\" align=\"center\"><div style=\"font-size: 18px; font-weight: bold;\">FACTURĂ</div>" +
                (serie.isEmpty() ? "" : "Seria: <b>" + serie + "</b><br/>") +
                "Nr.: <b>" + docum.getNUMAR().trim() + "</b><br/>" +
                "Data: <b>" + df.format(docum.getDATA()) + "</b><br/>" +
                (docum.getSCADENT() == null || !docum.getSCADENT().after(Biblio.getSqlData19000101()) ? "" : "Scadența: <b>" + df.format(docum.getSCADENT()) + "</b><br/>") +
                "</td>";
        html += "<td width=\"38%\"><b>Client</b><br/>";
        if (client != null) {
            html += rand("Denumire", client.getDEN_PARTEN());
            // When the partner has the fiscal attribute, the country id is prefixed. For example,
            // RO and 123456 give RO123456. A blank fiscal code drops the row entirely.
            html += rand("CUI", client.getCOD_FISCAL().trim().isEmpty() ? "" : (client.isATRIBFISC() ? client.getIDTARA().trim() : "") + client.getCOD_FISCAL().trim());
            html += rand("Nr. Reg. Com.", client.getNR_REG());
            // adresa documentului are prioritate fata de adresa partenerului
            if (adresa != null) {
                html += rand("Adresa", adresa.getADRESA());
                html += rand("Localitate", adresa.getLOCALITATE());
                // For both address sources the county row shows COD_JUDET.
                html += rand("Județ", adresa.getCOD_JUDET());
            } else {
                html += rand("Adresa", client.getADRESA());
                html += rand("Localitate", client.getLOCALITATE());
                html += rand("Județ", client.getCOD_JUDET());
            }
            html += rand("Banca", client.getBANCA());
            html += rand("Cont", client.getNR_CONT());
        }
        html += "</td></tr></table>";

        html += "<table class=\"linii\"><tr>" +
                "<th width=\"5%\">Nr. crt.</th>" +
                "<th width=\"37%\">Denumirea produselor sau a serviciilor</th>" +
                "<th width=\"6%\">U.M.</th>" +
                "<th width=\"10%\">Cantitatea</th>" +
                "<th width=\"12%\">Preț unitar (fără TVA)</th>" +
                "<th width=\"12%\">Valoarea</th>" +
                "<th width=\"6%\">Cota TVA</th>" +
                "<th width=\"12%\">Valoarea TVA</th>" +
                "</tr>";
        // Rows come back in whatever order the local table returns them. The poz column carries
        // the numbering computed by the query.
        Cursor c = dbAdapter.execSelect("SELECT * FROM tempdoci");
        if (c != null) {
            while (c.moveToNext()) {
                // Position and quantity are printed without trailing zeros. The price uses the
                // configured decimals, value and VAT use 2 decimals, and the unit is lowercased.
                html += "<tr>" +
                        "<td class=\"nr\">" + numar(DBAdapter.getCursorValueDouble(c, "poz")) + "</td>" +
                        "<td>" + DBAdapter.getCursorValueString(c, "denumire").trim() + "</td>" +
                        "<td>" + DBAdapter.getCursorValueString(c, "um").trim().toLowerCase() + "</td>" +
                        "<td class=\"nr\">" + numar(DBAdapter.getCursorValueDouble(c, "cantitate")) + "</td>" +
                        "<td class=\"nr\">" + suma(DBAdapter.getCursorValueDouble(c, "pu_doc"), zecimalePuVanzare) + "</td>" +
                        "<td class=\"nr\">" + suma(DBAdapter.getCursorValueDouble(c, "suma_activ"), 2) + "</td>" +
                        "<td class=\"nr\">" + numar(DBAdapter.getCursorValueDouble(c, "k_tva")) + "%</td>" +
                        "<td class=\"nr\">" + suma(DBAdapter.getCursorValueDouble(c, "tva_activ"), 2) + "</td>" +
                        "</tr>";
            }
            c.close();
        }

        // un rand de total pe fiecare cota de TVA, apoi totalul general
        BigDecimal totalFaraTva = BigDecimal.ZERO;
        BigDecimal totalTva = BigDecimal.ZERO;
        Cursor c1 = dbAdapter.execSelect("SELECT * FROM tempgrp");
        if (c1 != null) {
            while (c1.moveToNext()) {
                // Each group is rounded to 2 decimals before it is added. So the totals are sums
                // of the printed group values; for example, 10.005 and 20.005 print as 10.01 and
                // 20.01 and total 30.02.
                BigDecimal valoare = new BigDecimal(suma(DBAdapter.getCursorValueDouble(c1, "suma_activ"), 2));
                BigDecimal tva = new BigDecimal(suma(DBAdapter.getCursorValueDouble(c1, "tva_activ"), 2));
                totalFaraTva = totalFaraTva.add(valoare);
                totalTva = totalTva.add(tva);
                html += "<tr><td colspan=\"5\" class=\"nr\">Total cota TVA " +
                        numar(DBAdapter.getCursorValueDouble(c1, "k_tva")) + "%</td>" +
                        "<td class=\"nr\">" + valoare.toPlainString() + "</td><td></td>" +
                        "<td class=\"nr\">" + tva.toPlainString() + "</td></tr>";
            }
            c1.close();
        }
        // The amount due is the net total plus the VAT total. For example, 150.00 plus 28.50 gives
        // 178.50 Lei.
        html += "<tr><td colspan=\"5\" class=\"nr\"><b>Total</b></td>" +
                "<td class=\"nr\"><b>" + totalFaraTva.toPlainString() + "</b></td><td></td>" +
                "<td class=\"nr\"><b>" + totalTva.toPlainString() + "</b></td></tr>" +
                "<tr><td colspan=\"5\" class=\"nr\"><b>Total de plată</b></td>" +
                "<td colspan=\"3\" class=\"nr\"><b>" + totalFaraTva.add(totalTva).toPlainString() + " Lei</b></td></tr>";
        html += "</table><br/>";

        // The note from the document type is printed only when it is non-blank, and it is trimmed.
        if (tipdocu.getNotafac() != null && !tipdocu.getNotafac().trim().isEmpty()) {
            html += "<div>" + tipdocu.getNotafac().trim() + "</div><br/>";
        }
        // Întocmit shows the current application user. Delegat shows what Biblio.prelMemo returns
        // for the DATE.DELEGAT: entry of the document's comments.
        html += "<table width=\"100%\" cellspacing=\"0\" cellpadding=\"2\"><tr>" +
                "<td width=\"50%\">Întocmit: <b>" + Biblio.getOapplic_username().trim() + "</b></td>" +
                "<td width=\"50%\">Delegat: <b>" + Biblio.prelMemo(docum.getCOMENTARII(), "DATE.DELEGAT:").trim() + "</b></td>" +
                "</tr><tr><td>Semnătura furnizorului</td><td>Semnătura de primire</td></tr></table>";
        html += "</body></html>";
        return html;
    }

    @Override
    public String getHTML() {
        // The copy is rendered once, so every repeat is identical.
        String exemplarHTML = getExemplarHTML();
        String html = "";
        // cel putin un exemplar; exemplarele incep fiecare pe pagina noua
        if (tipdocu.getNr_exempl1() == 0) {
            // This writes into the loaded tipdocu, so later calls also see 1.
            tipdocu.setNr_exempl1(1);
        }
        // For example, 3 copies give the copy string three times, separated by 2 page-break divs.
        for (int i = 0; i < tipdocu.getNr_exempl1(); i++) {
            if (i > 0) {
                html += "<div style=\"page-break-before: always;\"></div>";
            }
            html += exemplarHTML;
        }
        return html;
    }
}
