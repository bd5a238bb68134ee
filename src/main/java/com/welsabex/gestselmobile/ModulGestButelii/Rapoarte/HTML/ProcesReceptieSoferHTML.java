/*
 * Builds a printable HTML handover-and-receipt report for one document, found by its internal
 * number. The constructor does all data loading: the document header, positions, document type,
 * own-unit data, debtor partner and address. If the live tables return a blank document, it falls
 * back to the archive tables. It then runs a join over positions, catalog and group rows and
 * copies the result into the local table tempdoci through a DBAdapter it opens and keeps. getHTML
 * repeats the output of getExemplarHTML once per configured copy, and getExemplarHTML reads
 * tempdoci back, so the constructor must finish before either is called.
 */
package com.welsabex.gestselmobile.ModulGestButelii.Rapoarte.HTML;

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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ProcesReceptieSoferHTML implements RaportHTML {

    Partener partCrean=null;
    Partener partDator=null;
    Gestiune gestiuneA=null;
    Gestiune gestiuneB=null;
    Adresa adresa=null;
    /**
     * Opened in the constructor and kept open, because getExemplarHTML later reads tempdoci
     * through this same adapter.
     */
    DBAdapter dbAdapter=null;

    /**
     * Dates print as two-digit day, two-digit month and four-digit year, separated by dots; df is
     * used only for the document date in the report title.
     */
    String pattern = "dd.MM.yyyy";
    DateFormat df = new SimpleDateFormat(pattern);

    Context ctx;
    DocumDA dda;
    DocuactiDA dcda;
    GenericDA gda;
    PartenerDA pda;
    GestiuneDA geda;
    GenunitDA guda;
    AdresaDA ada;
    Docum docum;
    /**
     * Loaded from the same live-or-archive table pair as docum; only its first element is read, to
     * resolve gestiuneA.
     */
    ArrayList<Docuacti> pozitiiDoc;
    Tipdocu tipdocu;
    Genunit genunit;

    /**
     * Loads everything the report needs up front, so later HTML generation only reads fields and
     * the tempdoci table.
     */
    public ProcesReceptieSoferHTML(Context ctx, String nr_intern) {
        this.ctx = ctx;
        dda = new DocumDA(ctx);
        dcda = new DocuactiDA(ctx);
        gda = new GenericDA(ctx);
        pda = new PartenerDA(ctx);
        geda = new GestiuneDA(ctx);
        guda = new GenunitDA(ctx);
        ada = new AdresaDA(ctx);
        dbAdapter = new DBAdapter(ctx);
        dbAdapter.open();
        // Defaults to the live tables; both names are swapped together with e_arhiva, so the
        // header, the positions and the join query all read the same table pair.
        String tabelDocum = "gest_docum";
        String tabelDocuacti = "gest_docuacti";
        boolean e_arhiva = false;
        docum = dda.getDocumByNrIntern(nr_intern, e_arhiva);
        // A header whose NR_INTERN comes back blank means the document was not found in the live
        // tables, so the lookup is repeated against the archive.
        if (docum.getNR_INTERN().trim().isEmpty()) {
            e_arhiva = true;
            tabelDocum = "gest_adocum";
            tabelDocuacti = "gest_adocuacti";
            docum = dda.getDocumByNrIntern(nr_intern, e_arhiva);
        }
        // Uses the same e_arhiva flag as the header, so the positions match the table set where
        // the document was actually found.
        pozitiiDoc = dcda.getAllDocuactiByNrIntern(nr_intern, e_arhiva);

        // Only the "tipdocu" entry of the returned map is used; its Nr_exempl1 decides how many
        // copies getHTML emits.
        tipdocu = (Tipdocu) gda.getDateTipDocument(nr_intern, "").get("tipdocu");
        // Reads the first position, so the document needs at least one position; on an empty list
        // get(0) throws IndexOutOfBoundsException.
        gestiuneA = geda.getGestiuneByCodGest(pozitiiDoc.get(0).getCOD_GEST());
        genunit = guda.getGenunit();
        // A blank debtor code skips the lookup and leaves partDator null; the blank-address check
        // below works the same way for adresa.
        if (!docum.getPART_DATOR().trim().isEmpty()) {
            partDator = pda.getPartenerByCodParten(docum.getPART_DATOR());
        }
        if (!docum.getCOD_ADRESA().trim().isEmpty()) {
            adresa = ada.getAdresaByCodAdresa(docum.getCOD_ADRESA());
        }
        // Restricts the join to this single document; the number is passed through Biblio.sqlval
        // before it is concatenated into the SQL text.
        String ccdoc = "docum.nr_intern = " + Biblio.sqlval(nr_intern);
        // Rows come out grouped by VAT code, then by position number, before they are copied into
        // tempdoci.
        String cdOrder = "nomencla.k_tva, docuacti.poz";

        // Inner joins link the header, the positions, each position's catalog row, and that row's
        // group row (the catalog table aliased as gr through cod_grupa). A position is dropped if
        // its code or its group has no catalog row. The warehouse join is a LEFT JOIN, so an
        // unknown warehouse still yields a row, with a blank-padded name and tip_gest 2. The k_tva
        // column takes the position's rate when it is above zero, and otherwise the catalog rate.
        String query = " SELECT "
                + "  docuacti.cod "
                + ",docuacti.cod_activi "
                + ",docuacti.cod_gest "
                + ",docuacti.nr_intern "
                + ",docuacti.lansat "
                + ",docuacti.nri_comand "
                + ",docuacti.nr_intpoz "
                + " "
                + ",docuacti.cantitate "
                + ",docuacti.coda "
                + ",docuacti.obspoz "
                + ",docuacti.cod_angaj "
                + ",docuacti.arhivat "
                + ",docuacti.suma_activ "
                + ",docuacti.tva_val "
                + ",docuacti.tva_activ "
                + ",docuacti.venit "
                + ",docuacti.suma_rece "
                + ",docuacti.tva_rece "
                + ",docuacti.suma_recev "
                + ",docuacti.suma_recef "
                + ",docuacti.receptie "
                + ",docuacti.pu_docini "
                + ",docuacti.pu_doc "
                + ",docuacti.codb "
                + ",docuacti.cod_prods "
                + ",docuacti.poz "
                + ",docuacti.poz_centr "
                + ",docuacti.pu_ref "
                + ",docuacti.pu_refi "
                + ",docuacti.nri_recep "
                + ",docuacti.poz_recep "
                + ",docuacti.datap "
                + ",docuacti.seriaprod "
                + ",docuacti.pu2 "
                + ",docuacti.cantitate2 "
                + ",docuacti.pu_docv "
                + ",docuacti.pr_minus "
                + ",docuacti.pr_plus "
                + ",docuacti.poz_blocat "
                + ",docuacti.poz_fact "
                + ",docuacti.slstamp "
                + ",docuacti.k_tva_poz "
                + ",docuacti.cant_ini "
                + ",docuacti.tva_redus "
                + ",docuacti.nri_extern "
                + ",docuacti.status_doc "
                + ",docuacti.nri_poz_av "
                + ",docuacti.cant_pick "
                + ",docuacti.cant_livr "
                + ",docuacti.cant_preg "
                + ",docuacti.cod_cc "
                + ",docuacti.slid as dcslid "
                + ",COALESCE(gestiuni.den_gest, '                    ') AS den_gest "
                + ",COALESCE(gestiuni.tip_gest, 2) as tip_gest"
                + " "
                + ",nomencla.denumire "
                + ",nomencla.um "
                + ",nomencla.um2 "
                + ",nomencla.coef_um2 "
                + ",nomencla.tip "
                + ",nomencla.greutate "
                + ",nomencla.greutate2 "
                + ",nomencla.cod_vamal "
                + ",nomencla.volum "
                + ",nomencla.colete "
                + ",nomencla.cod_grupa "
                + ",nomencla.cod_grupa2 "
                + ",nomencla.cod_produs "
                + ",nomencla.pret_van "
                + ",nomencla.pu_furniz "
                + ",nomencla.valabil "
                + ",nomencla.observatii as nomeobs  "
                + ",dbo.prelmemo(nomencla.observatii, 'DESCRIERE:', 100) as nomedesc  "
                + ",gr.denumire as den_grupa  "
                + ",gr.cod_produs as codp_grupa  "
                + ",nomencla.standard  "
                + ",CASE WHEN docuacti.k_tva_poz > 0 THEN docuacti.k_tva_poz ELSE nomencla.k_tva END as k_tva  "
                + ",nomencla.idtara  "
                + ",nomencla.garantiepf  "
                + ",dbo.prelmemo(docuacti.obspoz, 'DENUMIRE:', 2000) as denobs  "
                + ",'' as img_prod  "
                + ",nomencla.cod_prod2  "
                + ",nomencla.locatie   "
                + ",' ' as obslot  "
                + ",nomencla.den_altern  "
                + "FROM "
                + tabelDocum + " docum, "
                + " gest_nomencla nomencla, "
                + " gest_nomencla gr, "
                + " "
                + tabelDocuacti + " docuacti "
                + " LEFT JOIN gest_gestiuni gestiuni ON docuacti.cod_gest = gestiuni.cod_gest "
                + " WHERE docuacti.cod = nomencla.cod "
                + " AND nomencla.cod_grupa = gr.cod "
                + " AND docum.nr_intern = docuacti.nr_intern "
                + " AND " + ccdoc + " "
                + " ORDER BY " + cdOrder + " ";
        // The query result is copied into the local tempdoci table, which is the only source of
        // item rows for getExemplarHTML.
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        dbAdapter.slcopy("tempdoci", results);
    }

    @Override
    public String getNumeRaport() {
        return "Proces recepție";
    }

    @Override
    public String getHTML() {

        // Built once and concatenated, so every copy is the same text.
        String exemplarHTML = getExemplarHTML();
        String html = "";
        // The change is written back into tipdocu, so later calls see 1. A negative count skips
        // the loop and returns an empty string.
        if (tipdocu.getNr_exempl1() == 0) {
            //in caz ca nu ai completat numar de exemplare, atunci se seteaza nr de exemplare la 1
            tipdocu.setNr_exempl1(1);
        }

        // For example, a count of 3 returns three full HTML documents joined end to end.
        for (int i = 0; i < tipdocu.getNr_exempl1(); i++) {
            html += exemplarHTML;
        }

        return html;
    }

    /**
     * Produces one copy: a title with the document date, the issuing unit's paragraph, the
     * beneficiary paragraph, one table row per tempdoci row, then the signature block and the
     * footer.
     */
    public String getExemplarHTML() {

        // Each issuing-unit value comes from genunit and is trimmed before being placed in the
        // text.
        String html = "<!DOCTYPE html>"
                + "\n"
                + "<html>"
                + "\n"
                + "<p style=\"text-align: center;\"><strong><font size=\"5\">PROCES - VERBAL <br> DE PREDARE PRIMIRE</font></strong></p>"
                + "\n"
                + "<p style=\"text-align: center;\"><strong><font size=\"5\">Încheiat astăzi " + df.format(docum.getDATA()) + "</font></strong></p>"
                + "\n"
                + "<body style=\"margin:50px;padding:0\">"
                + "\n"
                + "\n"
                + "<font size=\"3\">Între "
                + genunit.getANTET1().trim() + ", localizat în " + genunit.getLOCALITATE().trim() + ", jud. " + genunit.getJUDET().trim() + ", înmatriculat la registrul comerțului sub nr. " + genunit.getREG_COMERT().trim() + " și cod unic de înregistrare " + genunit.getCOD_FISCAL().trim() + " , reprezentat legal prin " + genunit.getDEN_REPREZ().trim() + ", în calitate de " + genunit.getFUN_REPREZ().trim()
                + "</font>"
                + "\n"
                + "<br>"
                + "\n"
                + "și"
                + "\n"
                + "<br>"
                + "\n";

        // Picks wording for a private person or for a company. partDator is dereferenced
        // unconditionally here, so rendering needs a document with a non-blank debtor code.
        if (partDator.isE_PF()) {
            html += "Domnul/Doamna " + partDator.getDEN_PARTEN().trim() + " în calitate de beneficiar, localizat în " + partDator.getLOCALITATE().trim() + "\n";
        } else {
            html += "Societatea " + partDator.getDEN_PARTEN().trim() + ", localizată în " + partDator.getLOCALITATE().trim() + ", jud. " + partDator.getCOD_JUDET().trim() + ", înmatriculată la registrul comerțului sub nr. " + partDator.getNR_REG().trim() + " și cod unic de înregistrare " + partDator.getCOD_FISCAL().trim();
        }
                // Opens the items table with its header row; the column widths here match the
                // widths used by each item row below.
                html += "<br><br>"
                + "\n"
                + "prin prezentul proces verbal se atestă faptul că au fost predate următoarele:"
                + "\n"
                + "<br><br>"
                + "\n"
                + ""
                + "\n"
                + "<table width=\"100%\" cellspacing=\"0\" cellpadding=\"2\" border=\"1\" bordercolor=\"#CCCCCC\">"
                + "\n"
                + "<tr>"
                + "\n"
                + "<td width=\"10%\" bordercolor=\"#ccc\" bgcolor=\"#f2f2f2\" style=\"font-size: 12px;\"><strong>Nr. crt</strong></td>"
                + "\n"
                + "<td width=\"50%\" bordercolor=\"#ccc\" bgcolor=\"#f2f2f2\" style=\"font-size: 12px;\"><strong>Denumire</strong></td>"
                + "\n"
                + "<td width=\"20%\" bordercolor=\"#ccc\" bgcolor=\"#f2f2f2\" style=\"font-size: 12px;\"><strong>Cantitate</strong></td>"
                + "\n"
                + "<td width=\"10%\" bordercolor=\"#ccc\" bgcolor=\"#f2f2f2\" style=\"font-size: 12px;\"><strong>UM</strong></td>"
                + "\n"
                + "</tr>"
                + "\n";

        // Reads rows in whatever order the local table returns them. A null cursor leaves the
        // items table empty but still renders the signature block and the footer.
        Cursor c = dbAdapter.execSelect("SELECT * FROM tempdoci");
        // Row numbering starts at 1 and follows cursor order.
        int i = 1;
        if (c != null) {
            while (c.moveToNext()) {
                String denumire=DBAdapter.getCursorValueString(c,"denumire");
                Double cantitate=DBAdapter.getCursorValueDouble(c,"cantitate");
                String cantitatePrint=cantitate.toString();
                // Units are trimmed and lowercased for display.
                String um=DBAdapter.getCursorValueString(c,"um").trim().toLowerCase();
                // Truncates the quantity toward zero by parsing its Double.toString form. For
                // example, 12.0 truncates to 12, which equals the original, so "12" is printed;
                // 2.5 truncates to 2, which differs, so "2.5" stays. A value such as 1.0E7 also
                // parses and prints as 10000000.
                int cantitateIntreg = new BigDecimal(cantitatePrint).toBigInteger().intValue();
                if(cantitate==cantitateIntreg){
                    cantitatePrint=cantitateIntreg+"";
                }
                // Every item becomes its own one-row table; on the first pass the leading closing
                // tag ends the header table opened above.
                html += "</table>" + "\n" +
                        "<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\" border=\"1\" bordercolor=\"#CCCCCC\">" + "\n" +
                        "<td width=\"10%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;\">"+i+"</td>" + "\n" +
                        "<td width=\"50%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;\">"+denumire+"</td>" + "\n" +
                        "<td width=\"20%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;\">"+cantitatePrint+"</td>" + "\n" +
                        "<td width=\"10%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;\">"+um+"</td>" + "\n" +
                        "</table>" + "\n" +
                        "" + "\n";
                i++;
            }
            // Closed here, after the loop has read every row.
            c.close();
        }

        // Three line breaks separate the items from two borderless-looking tables. The first shows
        // the logged-in user as agent and the delegate text that Biblio.prelMemo extracts from the
        // document comments under the DATE.DELEGAT: key. The second puts the signature label in
        // the delegate's column.
        html += "<br>" + "\n"
                 + "<br>" + "\n"
                + "<br>" + "\n"
                +
                "<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\" border=\"1\" bordercolor=\"#fffff\">" + "\n" +
                "<td width=\"5%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;\"></td>" + "\n" +
                "<td width=\"20%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;\"><strong>Agent: </strong> "+Biblio.getOapplic_username().trim()+"</td>" + "\n" +
                "<td width=\"50%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;\"></td>" + "\n" +
                "<td width=\"20%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;\"><strong>Delegat:</strong> "+Biblio.prelMemo(docum.getCOMENTARII(),"DATE.DELEGAT:").trim()+"</td>" + "\n" +
                "<td width=\"5%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;\"></td>" + "\n" +
                "</table>" + "\n" +
                "<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\" border=\"1\" bordercolor=\"#fffff\">" + "\n" +
                "<td width=\"5%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;\"></td>" + "\n" +
                "<td width=\"20%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;\"><strong></strong></td>" + "\n" +
                "<td width=\"50%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;\"></td>" + "\n" +
                "<td width=\"20%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;\"><strong>Semnătură</strong></td>" + "\n" +
                "<td width=\"5%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;\"></td>" + "\n" +
                "</table>";

        // The footer is two centered lines naming the generating application.
        html += "<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\" bordercolor=\"#CCCCCC\">\n" +
                "    <tr>\n" +
                "      <td width=\"100%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;text-align: center\">Generat cu Aplicatia Gestiune</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td width=\"100%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;text-align: center\">www.vendor-app.example</td>\n" +
                "    </tr>\n" +
                "</table>";
        html += "</body>";

        return html;

    }
}
