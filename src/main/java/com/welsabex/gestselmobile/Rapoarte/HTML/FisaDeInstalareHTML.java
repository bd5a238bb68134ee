/*
 * Builds a printable HTML installation sheet for one stock document, found by its internal number.
 * The constructor loads the document header, its destination warehouse and its document type. It
 * then runs two SQL queries and hands the results to DBAdapter.slcopy under the names tempdoci
 * (one row per document line) and tempgrp (sums per VAT rate). getExemplarHTML reads both tables
 * back through the same open DBAdapter to assemble one copy of the sheet, and getHTML repeats that
 * copy as many times as the document type asks. The constructor must therefore finish before
 * either HTML method is called, and the temp tables are the state the three share.
 */
package com.welsabex.gestselmobile.Rapoarte.HTML;

import android.content.Context;
import android.database.Cursor;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.AdresaDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocuactiDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GestiuneDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.PartenerDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Adresa;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Genunit;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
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
import java.util.ArrayList;

public class FisaDeInstalareHTML implements RaportHTML {
    /**
     * Each of these stays null when the matching code on the document header is blank; of the
     * five, only gestiuneB is read when the HTML is built.
     */
    Partener partCrean = null;
    Partener partDator = null;
    Gestiune gestiuneA = null;
    Gestiune gestiuneB = null;
    Adresa adresa = null;
    /**
     * Opened in the constructor and kept open, because getExemplarHTML later reads tempdoci and
     * tempgrp through this same adapter.
     */
    DBAdapter dbAdapter = null;
    boolean e_amanunt=false;
    String notaFac="";
    String delegat="";
    String bi="";
    String mijloc="";
    String intocmit="";
    String notaFac2="";
    ArrayList<Docuacti> pozitiiDoc;
    Context ctx;
    DocumDA dda;
    DocuactiDA dcda;
    GenericDA gda;
    PartenerDA pda;
    GestiuneDA geda;
    GenunitDA guda;
    AdresaDA ada;
    Docum docum;
    Tipdocu tipdocu;
    Genunit genunit;
    /**
     * Number of decimals used for the unit price column; it defaults to 2 and can be replaced by
     * the configured value only when that value lies between 1 and 4.
     */
    int zecimalePuVanzare=2;
    /**
     * Shared by the print date and the document date, so both come out as day.month.year, for
     * example 05.03.2024.
     */
    String pattern = "dd.MM.yyyy";
    DateFormat df = new SimpleDateFormat(pattern);

    /**
     * All database work happens here, and the order matters: the header is loaded first because it
     * decides which table pair the two queries use, and the temp tables are filled last so
     * getExemplarHTML can read them.
     */
    public FisaDeInstalareHTML(Context ctx,String nr_intern){
        this.ctx=ctx;
        dda = new DocumDA(ctx);
        dcda = new DocuactiDA(ctx);
        gda = new GenericDA(ctx);
        pda = new PartenerDA(ctx);
        geda = new GestiuneDA(ctx);
        guda = new GenunitDA(ctx);
        ada = new AdresaDA(ctx);
        // The configured value goes through Integer.parseInt, so a non-empty value that is not a
        // whole number throws here; "3" gives 3 decimals, while "0" or "6" fall back to 2.
        if (!Biblio.daconfig("ZECIMALE PU VANZARE").isEmpty()) {
            zecimalePuVanzare = Integer.parseInt(Biblio.daconfig("ZECIMALE PU VANZARE"));
            if (zecimalePuVanzare > 4 || zecimalePuVanzare < 1) {
                zecimalePuVanzare = 2;
            }
        }
        // The adapter has to be open before slcopy fills the temp tables at the end of the
        // constructor.
        dbAdapter = new DBAdapter(ctx);
        dbAdapter.open();
        boolean e_arhiva=false;
        String tabelDocum="gest_docum";
        String tabelDocuacti="gest_docuacti";
        // The live tables are searched first. The result is dereferenced with no null check, so
        // the lookup must return an object; a blank NR_INTERN sends the search to the archive
        // instead, and both queries below then switch to the archive table names.
        docum = dda.getDocumByNrIntern(nr_intern, e_arhiva);
        if (docum.getNR_INTERN().trim().isEmpty()) {
            e_arhiva = true;
            docum = dda.getDocumByNrIntern(nr_intern, e_arhiva);
            tabelDocum="gest_adocum";
            tabelDocuacti="gest_adocuact";
        }
        if (!docum.getCOD_GESTA().trim().isEmpty()) {
            gestiuneA = geda.getGestiuneByCodGest(docum.getCOD_GESTA());
        }
        if (!docum.getCOD_GESTB().trim().isEmpty()) {
            gestiuneB = geda.getGestiuneByCodGest(docum.getCOD_GESTB());
        }
        // The document type is taken from the map under the key "tipdocu"; getHTML needs it for
        // the number of copies, so a missing entry only shows up there.
        tipdocu = (Tipdocu) gda.getDateTipDocument(nr_intern, "").get("tipdocu");
        genunit = guda.getGenunit();

        if (!docum.getPART_CREAN().trim().isEmpty()) {
            partCrean = pda.getPartenerByCodParten(docum.getPART_CREAN());
        }
        if (!docum.getPART_DATOR().trim().isEmpty()) {
            partDator = pda.getPartenerByCodParten(docum.getPART_DATOR());
        }

        if (!docum.getCOD_ADRESA().trim().isEmpty()) {
            adresa = ada.getAdresaByCodAdresa(docum.getCOD_ADRESA());
        }
        String query = " SELECT  docuacti.pu_doc " +
                ",docuacti.suma_activ " +
                ",docuacti.tva_activ " +
                ",docuacti.cantitate " +
                ",ROW_NUMBER() OVER (Order by docuacti.slid) as poz " +
                ",COALESCE(gestiuni.den_gest, '') AS den_gest " +
                ",nomencla.denumire " +
                ",nomencla.um " +
                ",CASE WHEN docuacti.k_tva_poz > 0 THEN docuacti.k_tva_poz ELSE nomencla.k_tva END as k_tva " +
                " FROM " + tabelDocum + " docum, " +
                " gest_nomencla nomencla, " +
                " gest_nomencla gr, " +
                " " + tabelDocuacti + " docuacti " +
                " LEFT JOIN gest_gestiuni gestiuni ON docuacti.cod_gest = gestiuni.cod_gest " +
                " WHERE docuacti.cod = nomencla.cod " +
                " AND nomencla.cod_grupa = gr.cod " +
                " AND docum.nr_intern = docuacti.nr_intern " +
                " AND docuacti.receptie = 0 " +
                " AND docum.nr_intern = "+Biblio.sqlval(nr_intern)+" ";
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results =dataAccess.executeQuery(query);
        // The line rows are stored under the name tempdoci, which getExemplarHTML reads back to
        // fill the detail table.
        dbAdapter.slcopy("tempdoci", results);
        // Totals per effective VAT rate, using the same rate rule as the line query. For example,
        // lines of 100/19 and 50/9.5 at rate 19 plus 20/1.8 at rate 9 give two rows: 150/28.5 for
        // 19 and 20/1.8 for 9. The item is LEFT JOINed here, so a line without an item still
        // counts, in a group whose rate is NULL when k_tva_poz is not above 0.
        query = " SELECT " +
                "   SUM(docuacti.suma_activ) as suma_activ " +
                "   ,SUM(docuacti.tva_activ) as tva_activ " +
                "   ,CASE WHEN docuacti.k_tva_poz > 0 THEN docuacti.k_tva_poz ELSE nomencla.k_tva END as k_tva " +
                " FROM " + tabelDocum + " docum " +
                "   ," + tabelDocuacti + " docuacti " +
                "   LEFT JOIN gest_nomencla nomencla on nomencla.cod = docuacti.cod " +
                " WHERE docum.nr_intern = docuacti.nr_intern " +
                "   AND docuacti.receptie = 0 " +
                "   AND docum.nr_intern = "+Biblio.sqlval(nr_intern)+
                "  GROUP BY CASE WHEN docuacti.k_tva_poz > 0 THEN docuacti.k_tva_poz ELSE nomencla.k_tva END" ;
        dataAccess = new DataAccess(ctx);
        results =dataAccess.executeQuery(query);
        // The per-rate sums are stored under the name tempgrp and feed both the per-rate total
        // lines and the grand totals.
        dbAdapter.slcopy("tempgrp", results);
    }

    @Override
    public String getNumeRaport() {
        return "FisaDeInstalare";
    }

    /**
     * Builds one complete copy of the sheet on every call by reading tempdoci and tempgrp again;
     * nothing is cached between calls.
     */
    public String getExemplarHTML() {
        // Printed in the BENEFICIAR signature cell, and empty when the document has no destination
        // warehouse.
        String denGestB="";
        if (gestiuneB != null) {
            denGestB = gestiuneB.getDEN_GEST().trim();
        }
        // Static head and styles, then the header: the print date from Biblio.serverdate, the unit
        // name from Biblio.genunit, and the document number with its date.
        String html="<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "    <title>Fisa de Instalare</title>" +
                "<style>\n" +
                "      body {\n" +
                "      font-family: Arial, sans-serif;\n" +
                "      margin: 20px;\n" +
                "      }\n" +
                "      .container {\n" +
                "      display: flex;\n" +
                "      justify-content: space-between;\n" +
                "      align-items: flex-start;\n" +
                "      border: 1px solid black;\n" +
                "      padding: 10px;\n" +
                "      }\n" +
                "      .left {\n" +
                "      text-align: left;\n" +
                "      }\n" +
                "      .left h2 {\n" +
                "      color: red;\n" +
                "      margin: 0;\n" +
                "      }\n" +
                "      .left p {\n" +
                "      margin: 0;\n" +
                "      font-weight: bold;\n" +
                "      }\n" +
                "      .right {\n" +
                "      text-align: right;\n" +
                "      }\n" +
                "      .right p {\n" +
                "      margin: 0;\n" +
                "      }\n" +
                "      .right .number {\n" +
                "      font-weight: bold;\n" +
                "      }\n" +
                "      .table {\n" +
                "      width: 100%;\n" +
                "      border-collapse: collapse;\n" +
                "      margin-bottom: 3px;\n" +
                "      border-right: 1px solid black;\n" +
                "      border-left: 1px solid black;\n" +
                "      }\n" +
                "      .table th, .table td {\n" +
                "      border-top: 1px solid black;\n" +
                "      border-bottom: 1px solid black;\n" +
                "      padding: 5px;\n" +
                "      text-align: center;\n" +
                "      }\n" +
                "   </style>" +
                "</head>" +
                "<body>\n" +
                "      <div class=\"right\">\n" +
                "         <p>Data listarii: "+df.format(Biblio.serverdate())+"</p>\n" +
                "      </div>\n" +
                "      <div class=\"container\">\n" +
                "         <div class=\"left\">\n" +
                "            <h2>FIȘĂ DE INSTALARE</h2>\n" +
                "            <p>UNITATEA: <span style=\"color: red;\">"+(Biblio.genunit.getANTET1()).trim()+"</span></p>\n" +
                "         </div>\n" +
                "         <div class=\"right\">\n" +
                "            <p><b>Numărul:"+docum.getNUMAR().trim()+" / "+df.format(docum.getDATA())+"</span></b></p>\n" +
                "         </div>\n" +
                "      </div>\n" +
                "      <br><br>\n" +
                "      <table class=\"table\">\n" +
                "         <thead>\n" +
                "            <tr>\n" +
                "               <th width = 4%>Nr. crt.</th>\n" +
                "               <th width = 20%>Denumirea materialelor</th>\n" +
                "               <th width = 20%>Gestiunea</th>\n" +
                "               <th width = 8%>U.M.</th>\n" +
                "               <th width = 8%>% tva</th>\n" +
                "               <th width = 10%>Cantitatea</th>\n" +
                "               <th width = 10%>Preț unitar document</th>\n" +
                "               <th width = 10%>Valoare document</th>\n" +
                "               <th width = 10%>Valoare TVA</th>\n" +
                "            </tr>\n" +
                "         </thead>\n" +
                "         <tbody>";
        // When the cursor comes back null, the detail table is left with no rows and the totals
        // section is still written.
        Cursor c = dbAdapter.execSelect("SELECT * FROM tempdoci");
        String htmlPozitii="";
        // Keeps the warehouse name of the last line read, which is then shown next to the user in
        // the TEHNICIAN cell; it stays empty when there are no lines.
        String ultimDenGestIesire="";
        if(c != null) {
            String denumire;
            Double cantitate;
            Double suma_activ;
            Double tva_activ;
            String um;
            BigDecimal k_tva;
            while (c.moveToNext()) {
                denumire=DBAdapter.getCursorValueString(c,"denumire");
                cantitate = DBAdapter.getCursorValueDouble(c, "cantitate");
                // The text from Double.toString is truncated toward zero for the check below: 3.0
                // gives "3.0" and 3, so "3" is printed, while 2.5 gives 2, so "2.5" is kept.
                String cantitatePrint=cantitate.toString();
                int cantitateIntreg = new BigDecimal(cantitatePrint).toBigInteger().intValue();
                suma_activ = DBAdapter.getCursorValueDouble(c, "suma_activ");
                tva_activ = DBAdapter.getCursorValueDouble(c, "tva_activ");
                Double pu_doc = DBAdapter.getCursorValueDouble(c, "pu_doc");
                // whole quantities are printed without decimals
                if (cantitate == cantitateIntreg) {
                    cantitatePrint= ""+cantitateIntreg;
                }
                // The unit is trimmed and lowercased, so "BUC " prints as "buc".
                um = DBAdapter.getCursorValueString(c, "um").trim().toLowerCase();
                // A new BigDecimal made from a double keeps its exact binary value, so a stored
                // 19.0 prints as 19.
                k_tva = new BigDecimal(DBAdapter.getCursorValueDouble(c, "k_tva"));
                String denGest=DBAdapter.getCursorValueString(c, "den_gest");
                ultimDenGestIesire=denGest;
                // The position comes back as a double and is wrapped, so 1.0 prints as 1.
                BigDecimal poz=new BigDecimal(DBAdapter.getCursorValueDouble(c, "poz"));
                // The unit price is rounded HALF_UP to zecimalePuVanzare places, so 12.345 with 2
                // decimals prints 12.35; the value and VAT columns always use 2 places.
                htmlPozitii+="<tr>\n" +
                        "                <td>"+poz+"</td>\n" +
                        "                <td>"+denumire.trim()+"</td>\n" +
                        "                <td>"+denGest.trim()+"</td>\n" +
                        "                <td>"+um.trim()+"</td>\n" +
                        "                <td>"+k_tva+"</td>\n" +
                        "                <td style = \"text-align: right;\" >"+cantitatePrint+"</td>\n" +
                        "                <td style = \"text-align: right;\" >"+BigDecimal.valueOf(pu_doc).setScale(zecimalePuVanzare, RoundingMode.HALF_UP).toPlainString()+"</td>\n" +
                        "                <td style = \"text-align: right;\" >"+BigDecimal.valueOf(suma_activ).setScale(2, RoundingMode.HALF_UP).toPlainString()+"</td>\n" +
                        "                <td style = \"text-align: right;\" >"+BigDecimal.valueOf(tva_activ).setScale(2, RoundingMode.HALF_UP).toPlainString()+"</td>\n" +
                        "            </tr>";

            }
            // The cursor is closed only inside the null check, after all rows have been read.
            c.close();
        }
        html+=htmlPozitii;
        // Each per-rate amount is rounded to 2 places before it is added, so the grand totals
        // match the sum of the printed per-rate figures; for example, 150.004 adds 150.00.
        BigDecimal totalFaraTva = new BigDecimal("0.00");
        BigDecimal totalTva = new BigDecimal("0.00");
        // one total line per VAT rate
        Cursor c1 = dbAdapter.execSelect("SELECT * FROM tempgrp");
        if(c1 != null) {
            while (c1.moveToNext()) {
                Double suma_activ = DBAdapter.getCursorValueDouble(c1, "suma_activ");
                Double tva_activ = DBAdapter.getCursorValueDouble(c1, "tva_activ");
                BigDecimal k_tva = new BigDecimal(DBAdapter.getCursorValueDouble(c1, "k_tva"));
                totalFaraTva = totalFaraTva.add(BigDecimal.valueOf(suma_activ).setScale(2, RoundingMode.HALF_UP));
                totalTva = totalTva.add(BigDecimal.valueOf(tva_activ).setScale(2, RoundingMode.HALF_UP));
                // Each rate gets its own small table with a blank left half, so the totals line up
                // under the value and VAT columns of the detail table.
                html+="<table cellpadding=\"0\" cellspacing=\"0\" width = 100%>\n" +
                        "         <thead>\n" +
                        "            <tr>\n" +
                        "               <th width = 50% style = \"\"></th>\n" +
                        "               <th width = 30% style = \"border: 1px solid black; border-right: none; text-align: left;\">Total cota TVA "+k_tva+"%</th>\n" +
                        "               <th width = 10% style = \"border: 1px solid black; border-right: none; border-left: none;text-align: right;\"> "+BigDecimal.valueOf(suma_activ).setScale(2, RoundingMode.HALF_UP).toPlainString()+" </th>\n" +
                        "               <th width = 10% style = \"border: 1px solid black; border-left: none;text-align: right;\">"+BigDecimal.valueOf(tva_activ).setScale(2, RoundingMode.HALF_UP).toPlainString()+"</th>\n" +
                        "            </tr>\n" +
                        "         </thead>\n" +
                        "      </table>\n";
            }
            // The grand totals are complete only after this loop has gone through every rate row.
            c1.close();
        }
        // The footer shows the two grand totals and their sum as TOTAL cu TVA, for example 170.00
        // + 30.30 = 200.30. It then adds the signature row with the print date, the current user
        // and last line's warehouse, and the destination warehouse name.
        html+="      <br>\n" +
                "      <table cellpadding=\"0\" cellspacing=\"0\" class = \"\" style = \"border: 1px solid black; border-bottom: none\" width = 100%>\n" +
                "         <tbody>\n" +
                "            <tr>\n" +
                "               <td height = 40 width = 20% style=\"text-align: center; color:red\">DATĂ INSTALARE</td>\n" +
                "               <td height = 40 width = 25% style=\"text-align: center; color:red\">TEHNICIAN</td>\n" +
                "               <td height = 40 width = 25%  style=\"text-align: center; color:red\">BENEFICIAR</td>\n" +
                "               <td height = 40 width = 30%>\n" +
                "                  <table cellpadding=\"0\" cellspacing=\"0\" width = 100%>\n" +
                "                     <thead>\n" +
                "                        <tr>\n" +
                "                           <th width = 33% style = \"text-align: right;\">TOTAL</th>\n" +
                "                           <th width = 33% style = \"text-align: right; border: 1px solid black; border-top: none; border-right: none\">"+totalFaraTva.toPlainString()+"</th>\n" +
                "                           <th width = 33% style = \"text-align: right; border: 1px solid black; border-top: none; border-right: none; border-left: none\">"+totalTva.toPlainString()+"</th>\n" +
                "                        </tr>\n" +
                "                     </thead>\n" +
                "                  </table>\n" +
                "                  <table cellpadding=\"0\" cellspacing=\"0\" width = 100%>\n" +
                "                     <thead>\n" +
                "                        <tr>\n" +
                "                           <th width = 33% style = \"text-align: right;\">TOTAL cu TVA</th>\n" +
                "                           <th width = 66% style = \"border: 1px solid black; border-top: none; border-bottom: none; border-right: none\">"+totalFaraTva.add(totalTva).toPlainString()+"</th>\n" +
                "                        </tr>\n" +
                "                     </thead>\n" +
                "                  </table>\n" +
                "               </td>\n" +
                "            </tr>\n" +
                "         </tbody>\n" +
                "      </table>\n" +
                "      <table border=1 style = \"border-collapse: collapse\" width = 100%>\n" +
                "         <tbody>\n" +
                "            <tr>\n" +
                "               <td height = 90 width = 20% style=\"text-align: center;\">"+df.format(Biblio.serverdate())+"</td>\n" +
                "               <td height = 90 width = 25% style=\"text-align: center;\">"+Biblio.getOapplic_username()+"("+ultimDenGestIesire.trim()+")</td>\n" +
                "               <td height = 90 width = 25% style=\"text-align: center;\">"+denGestB+"</td>\n" +
                "               <td height = 90 width = 30% style=\"vertical-align: text-top; text-align: center; color:red\">SEMNATURĂ BENEFICIAR</td >\n" +
                "            </tr>\n" +
                "         </tbody>\n" +
                "      </table>\n" +
                "   </body>\n" +
                "</html>";
        // The returned text opens with the head element and closes with the closing html tag.
        return html;
    }

    /**
     * The copy is built once, and the same text is then joined end to end once per copy.
     */
    @Override
    public String getHTML() {
        String exemplarHTML = getExemplarHTML();
        String html="";
        // at least one copy is printed
        if (tipdocu.getNr_exempl1() == 0) {
            tipdocu.setNr_exempl1(1);
        }
        for (int i = 0; i < tipdocu.getNr_exempl1(); i++) {
            html+=exemplarHTML;
        }
        return html;
    }
}
