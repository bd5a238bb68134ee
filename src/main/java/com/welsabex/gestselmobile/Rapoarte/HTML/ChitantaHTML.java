/*
 * Renders an HTML receipt for one document identified by its internal number. The constructor does
 * every database read up front: the document (current data first, archive as fallback), its
 * document type, the company record, and the creditor partner, debtor partner and address. Each of
 * the last three is loaded only when the document carries a code for it. getExemplarHTML turns
 * that loaded state into one copy with supplier block, payer block, amount line and footer.
 * getHTML repeats that copy as many times as the document type asks.
 */
package com.welsabex.gestselmobile.Rapoarte.HTML;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.AdresaDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocuactiDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenunitDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GestiuneDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.PartenerDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Adresa;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Genunit;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.DBAdapter;
import com.welsabex.gestselmobile.Rapoarte.HTML.Interfaces.RaportHTML;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class ChitantaHTML implements RaportHTML {

    DocumDA dda;
    DocuactiDA dcda;
    GenericDA gda;
    PartenerDA pda;
    GestiuneDA geda;
    /**
     * Null unless the document names an address code; when set it replaces the creditor's own
     * address in the payer block.
     */
    Adresa adresa=null;
    GenunitDA guda;
    AdresaDA ada;
    /**
     * Loaded from PART_CREAN; when null the payer block prints only its heading.
     */
    Partener partCrean=null;
    Partener partDator =null;
    Docum docum;
    Tipdocu tipdocu;
    Genunit genunit;
    /**
     * Receipt and invoice dates print as day.month.year through df.
     */
    String pattern = "dd.MM.yyyy";
    DateFormat df = new SimpleDateFormat(pattern);
    DBAdapter dbAdapter=null;
    /**
     * Sale unit-price decimals from configuration, kept between 1 and 4 with 2 as default.
     */
    int zecimalePuVanzare=2;

    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    Context ctx;
    /**
     * Takes the internal document number; all lookups happen here, so rendering afterwards touches
     * no data-access objects.
     */
    public ChitantaHTML(Context ctx, String nr_intern)
    {
        this.ctx=ctx;

        dda = new DocumDA(ctx);
        dcda = new DocuactiDA(ctx);
        gda = new GenericDA(ctx);
        pda = new PartenerDA(ctx);
        geda = new GestiuneDA(ctx);
        guda = new GenunitDA(ctx);
        ada = new AdresaDA(ctx);

        // A configured value outside 1..4, e.g. "6", falls back to 2; a value parseInt cannot read
        // throws NumberFormatException out of the constructor.
        if (!Biblio.daconfig("ZECIMALE PU VANZARE").isEmpty()) {
            zecimalePuVanzare = Integer.parseInt(Biblio.daconfig("ZECIMALE PU VANZARE"));
            if (zecimalePuVanzare > 4 || zecimalePuVanzare < 1)
                zecimalePuVanzare = 2;
        }

        dbAdapter = new DBAdapter(ctx);
        dbAdapter.open();

        // documentul se cauta intai in curent, apoi in arhiva
        boolean e_arhiva = false;
        docum = dda.getDocumByNrIntern(nr_intern, e_arhiva);

        // A blank NR_INTERN on the returned document means the current-data lookup found nothing,
        // which triggers the second lookup in the archive.
        if (docum.getNR_INTERN().trim().isEmpty()) {
            e_arhiva = true;
            docum = dda.getDocumByNrIntern(nr_intern, e_arhiva);
        }

        // The type comes from the map returned for the internal number, under key "tipdocu",
        // whichever store held the document; getHTML dereferences it, so it must not be null.
        tipdocu = (Tipdocu) gda.getDateTipDocument(nr_intern, "").get("tipdocu");
        genunit = guda.getGenunit();

        // Each partner or address is loaded only when its code is non-blank after trim; otherwise
        // the field keeps its null default.
        if (!docum.getPART_CREAN().trim().isEmpty())
            partCrean = pda.getPartenerByCodParten(docum.getPART_CREAN());
        if (!docum.getPART_DATOR().trim().isEmpty())
            partDator = pda.getPartenerByCodParten(docum.getPART_DATOR());
        if (!docum.getCOD_ADRESA().trim().isEmpty())
            adresa = ada.getAdresaByCodAdresa(docum.getCOD_ADRESA());

    }

    @Override
    public String getNumeRaport() {
        return "ChitantaA6";
    }

    /**
     * Builds one receipt copy as a string from the state loaded in the constructor; getHTML calls
     * it once and reuses the result for every copy.
     */
    public String getExemplarHTML() {
        String html = "";
        // Print-only style rules that zero the page and body margins so the printer settings add
        // no extra space.
        String css = "<style type=\"text/css\" media=\"print\">                                      @page                                                                                {                                                                                        size:  auto;   /* auto is the initial value */                                       margin: 0mm;  /* this affects the margin in the printer settings */              }                                                                                                                                                                         html                                                                                 {                                                                                        background-color: #FFFFFF;                                                           margin: 0px;  /* this affects the margin on the html before sending to printer */}                                                                                                                                                                         body                                                                                 {                                                                                        margin: 0mm; /* margin you want for the content */                               }                                                                                    </style>                                                                             ";
        html =
                css +
                        "<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'https://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'>" +
                        "<html xmlns='https://www.w3.org/1999/xhtml'>   <head>      <meta http-equiv='Content-Type' content='text/html; charset=utf-8' />   <body style='font-family:Tahoma;font-size:12px;color: #333333;background-color:#FFFFFF;'> " +
                        "     <table align='center' border='0' cellpadding='0' cellspacing='0' style='height:842px; width:100%;font-size:12px;'>         <tr>            <td valign='top'>"
        ;
        // Title block with the registration number NR_INREG and the document date.
        html += "               <table width='100%' height='100' cellspacing='0' cellpadding='0'>                  <tr>                     <td>                        <div align='center' style='font-size: 14px;font-weight: bold;'>Chitanță</div>" +
                "                        <div align='center' style='font-size: 12px;'>Numar: " + docum.getNR_INREG().trim() + "</div>" +
                "                        <div align='center' style='font-size: 12px;'>Data: " + df.format(docum.getDATA()) + "</div>" +
                "                     </td>                  </tr>               </table>";

        // The supplier block appears only when the company record was found; inside it each line
        // prints only when its value is non-empty, except the share capital, which always prints.
        if (genunit != null) {
            html += "               <strong>Furnizor:</strong>";
            html += "                <table width='100%' cellspacing='0' cellpadding='0'>                  <tr>                     <td valign='top' width='100%' style='font-size:12px;'>";
            if (!genunit.getANTET1().trim().isEmpty()) {
                html += "                        Denumire: <i>" + genunit.getANTET1().trim() + "</i> <br/>";
            }
            if (!genunit.getCOD_FISCAL().trim().isEmpty())
                html += "                        CUI: <i>" + genunit.getCOD_FISCAL().trim() + "</i> <br/>";
            if (!genunit.getREG_COMERT().isEmpty())
                html += "                        RC: <i>" + genunit.getREG_COMERT().trim() + "</i><br/>";
            if (!genunit.getADRESA().trim().isEmpty())
                html += "                        Adresa: <i>" + genunit.getADRESA().trim() + "</i><br/>";

            if (!genunit.getLOCALITATE().trim().isEmpty())
                html+="                        Localitate: <i>"+genunit.getLOCALITATE().trim()+"</i><br/>";

            if (!genunit.getJUDET().trim().isEmpty())
                html+="                        Județ: <i>"+genunit.getJUDET().trim()+"</i><br/>";

            if (!genunit.getTELEFON().trim().isEmpty())
                html+="                        Telefon: <i>"+genunit.getTELEFON().trim()+"</i><br/>";

            html+="                        Capital social: <i>"+genunit.getCAPITALSOC()+"</i><br/>";

            if (!genunit.getBANCA().trim().isEmpty())
                html+="                        Banca: <i>"+genunit.getBANCA().trim()+"</i><br/>";

            if (!genunit.getNR_CONT().trim().isEmpty())
                html+="                        Cont: <i>"+genunit.getNR_CONT().trim()+"</i><br/>";

            // The second bank and account reuse the Banca and Cont labels.
            if (!genunit.getBANCA2().trim().isEmpty())
                html+="                        Banca: <i>"+genunit.getBANCA2().trim()+"</i><br/>";

            if (!genunit.getNR_CONT2().trim().isEmpty())
                html+="                        Cont: <i>"+genunit.getNR_CONT2().trim()+"</i><br/>";

            // The working-point line joins address, locality and county as "A, Loc. L, Jud. J";
            // only ADRESAP is tested, so locality and county print even when blank.
            if (!genunit.getADRESAP().trim().isEmpty())
            {
                String adresaPunct = genunit.getADRESAP().trim()+", Loc. "+genunit.getLOCALITATP().trim()+", Jud. "+genunit.getJUDETP();
                html+="                        Punct de lucru: <i>"+adresaPunct+"</i><br/>";
            }

            html+="                     </td>                  </tr>               </table>";
        }
        html+="                              <br/>               ";
        // The heading prints even when no creditor partner was loaded, in which case nothing
        // follows it.
        html+="<strong>Am primit de la:</strong>";

        if (partCrean!=null) {
            html += "               <table width='100%' cellspacing='0' cellpadding='0'>                  <tr>                     <td valign='top' width='100%' style='font-size:12px;'>";
            if (!partCrean.getDEN_PARTEN().trim().isEmpty())
                html += "                        <i>" + partCrean.getDEN_PARTEN().trim() + "</i> <br/>";

            if (!partCrean.getCOD_FISCAL().trim().isEmpty())
                html += "                        CUI: <i>" + (partCrean.isATRIBFISC() ? partCrean.getIDTARA() : "")+partCrean.getCOD_FISCAL().trim() + "</i> <br/>";

            // The document's own address wins; the partner's address lines print only when the
            // partner has a non-empty ADRESA.
            if (adresa!=null) {
                html+="                        Adresa: <i>"+adresa.getADRESA().trim()+"</i><br/>";
                html+="                        Localitate: <i>"+adresa.getLOCALITATE().trim()+"</i><br/>";
                html+="                        Judet: <i>"+adresa.getCOD_JUDET().trim()+"</i><br/>";
            } else {
                if (!partCrean.getADRESA().isEmpty())
                {
                    html+="                        Adresa: <i>"+partCrean.getADRESA().trim()+"</i><br/>";
                    html+="                        Localitate: <i>"+partCrean.getLOCALITATE().trim()+"</i><br/>";
                    html+="                        Judet: <i>"+partCrean.getCOD_JUDET().trim()+"</i><br/>";
                }

            }

            if (!partCrean.getNR_REG().isEmpty())
                html += "                        RC: <i>" + partCrean.getNR_REG().trim() + "</i><br/>";
            html += "                     </td>                  </tr>               </table>";
        }

        html+="                              <br/>               ";
        // The amount is SUMA_DOC rounded half-up to two decimals, e.g. 12.345 becomes 12.35; the
        // invoice reference uses NUMAR and the same DATA as the title.
        html+="<br/>\n <strong>Suma de " +
                docum.getSUMA_DOC().setScale(2, RoundingMode.HALF_UP) +
                " Lei</strong><br/>reprezentând contravaloarea facturii " +
                docum.getNUMAR().trim() + " din data " + df.format(docum.getDATA()) +
                "<br/><br/>Casier";
        // Blank lines leave space under the Casier label.
        html += "                        <br/>\n                        <br/>\n                        <br/>";

        // Fixed footer repeated at the end of every copy.
        html +=                      "<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\" bordercolor=\"#CCCCCC\">\n" +
                "    <tr>\n" +
                "      <td width=\"100%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;text-align: center\">Generat cu Aplicatia Exemplu</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td width=\"100%\" bordercolor=\"#ccc\" bgcolor=\"#FFFFFF\" style=\"font-size: 12px;text-align: center\">www.vendor.example</td>\n" +
                "    </tr>\n" +
                "</table>";
        return html;
    }

    /**
     * Concatenates Nr_exempl1 copies of the same page, e.g. 3 gives three copies back to back; a
     * count of 0 is written back into tipdocu as 1, and a negative count yields an empty string.
     */
    @Override
    public String getHTML()
    {
        String html = getExemplarHTML();
        String html2 = "";
        if (tipdocu.getNr_exempl1()==0)
            tipdocu.setNr_exempl1(1);
        for (int i=0;i<tipdocu.getNr_exempl1();i++)
        {
            html2+=html;
        }
        return html2;
    }
}
