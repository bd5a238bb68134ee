/*
 * Holds the module-wide settings for cylinder management as public static mutable fields. There
 * are three kinds: fixed names of the local temporary document tables, fixed document state codes,
 * and values read through daconfig. The document type codes go through defaultString with a
 * literal fallback code; the other configuration-backed fields keep daconfig's result as it comes.
 * Static initializers run only once, when the class is first used, so reinitialize is how
 * configuration gets read again later. It reassigns every field with the same expression as its
 * initializer.
 */
package com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice;

import static com.welsabex.gestselmobile.Biblio.daconfig;
import static com.welsabex.gestselmobile.Biblio.defaultString;

public class Globals {

    //tabele temporare pt documente
    public static String tabelDocumentTemporarIntrari = "t_doc_temp_intra";
    public static  String  tabelDocumentTemporarIesiri = "t_doc_temp_iesir";

    public static String  tabelDateDocumentTemporarIesiri = "t_ddoc_temp_iesir";
    public static String  tabelDateDocumentTemporarIntrari = "t_ddoc_temp_intra";

    //tipuri de documente
    public static  String tipDocumInsertIntrariDefault = defaultString(daconfig("TIP DOCUMENT INTRARI GESTIUNE BUTELII MOBIL"),"RCG");
    public static  String tipDocumInsertIntrariSoferiDefault = defaultString(daconfig("TIP DOCUMENT INTRARI SOFERI GESTIUNE BUTELII MOBIL"),"RCF");
    public static  String tipDocumInsertIesiriDefault = defaultString(daconfig("TIP DOCUMENT IESIRI GESTIUNE BUTELII MOBIL"),"IEG");
    public static  String tipDocumInsertImbuteliereDefault = defaultString(daconfig("TIP DOCUMENT IMBUTELIERE BUTELII MOBIL"),"RP");
    public static  String tipDocumInsertComandaDefault = defaultString(daconfig("TIP DOCUMENT COMANDA GESTIUNE BUTELII MOBIL"),"CMC");

    //Imbuteliere
    public static  String codGestiuneDocumenteImbuteliere = daconfig("COD GESTIUNE DOCUMENTE IMBUTELIERE GAZE");
    public static  String idUserNotificareDepasiriImbuteliere = daconfig("ID UTILIZATOR NOTIFICARE DEPASIRI IMBUTELIERE");
    public static  String abrevGrupNotificareDepasiriImbuteliere = daconfig("ABREVIERE GRUP NOTIFICARE DEPASIRI IMBUTELIERE");

    //stari doc GB
    public static  String codStareDocumentInCurs = "GBCU";
    public static  String codStareDocumentFinalizat = "GBFI";
    public static  String codStareDocumentNou = "GBNO";

    /**
     * Matches only the exact, case-sensitive text ON; values such as on or ON with spaces around
     * it leave the flag false.
     */
    public static  boolean e_sofer = daconfig("SOFER GESTIUNE BUTELII").contentEquals("ON");

    //tip documente custodie
    public static  String tipDocumentCustodieClient = daconfig("TIP DOCUMENT CUSTODIE CLIENT");
    public static  String tipDocumentScadereCustodieClient = daconfig("TIP DOCUMENT SCADERE CUSTODIE CLIENT");

    /**
     * The codes for the full and empty tube stores come from configuration with no fallback,
     * unlike the document type codes above.
     */
    public static  String codGestiuneTuburiPline = daconfig("COD GESTIUNE TUBURI PLINE");
    public static  String codGestiuneTuburiGoale = daconfig("COD GESTIUNE TUBURI GOALE");

    public static String listaCoduriGestiuneMateriiPrime = daconfig("LISTA CODURI GESTIUNE MATERII PRIME BUTELII MOBIL");

    public static String listaCodTipuriTuburiExcluseReceptii = daconfig("LISTA COD TIPURI TUBURI EXCLUSE RECEPTII");

    public static String abrevGrupNotifDocIesire = daconfig("ABREVIERE GRUP NOTIFICARE IESIRI MOBIL");
    public static String idUserNotifDocIesire = daconfig("ID UTILIZATOR NOTIFICARE IESIRI MOBIL");

    /**
     * Re-reads the configuration and restores the literals; if it is never called, the fields keep
     * the values captured when the class first loaded.
     */
    public static void reinitialize()
    {
            // The literal fields are reset as well, which undoes any value that other code
            // assigned to these public fields.
            tabelDocumentTemporarIntrari = "t_doc_temp_intra";
            tabelDocumentTemporarIesiri = "t_doc_temp_iesir";

            tabelDateDocumentTemporarIesiri = "t_ddoc_temp_iesir";
            tabelDateDocumentTemporarIntrari = "t_ddoc_temp_intra";

            //tipuri de documente
            tipDocumInsertIntrariDefault = defaultString(daconfig("TIP DOCUMENT INTRARI GESTIUNE BUTELII MOBIL"),"RCG");
            tipDocumInsertIntrariSoferiDefault = defaultString(daconfig("TIP DOCUMENT INTRARI SOFERI GESTIUNE BUTELII MOBIL"),"RCF");
            tipDocumInsertIesiriDefault = defaultString(daconfig("TIP DOCUMENT IESIRI GESTIUNE BUTELII MOBIL"),"IEG");
            tipDocumInsertImbuteliereDefault = defaultString(daconfig("TIP DOCUMENT IMBUTELIERE BUTELII MOBIL"),"RP");
            tipDocumInsertComandaDefault = defaultString(daconfig("TIP DOCUMENT COMANDA GESTIUNE BUTELII MOBIL"),"CMC");

            //Imbuteliere
            codGestiuneDocumenteImbuteliere = daconfig("COD GESTIUNE DOCUMENTE IMBUTELIERE GAZE");
            idUserNotificareDepasiriImbuteliere = daconfig("ID UTILIZATOR NOTIFICARE DEPASIRI IMBUTELIERE");
            abrevGrupNotificareDepasiriImbuteliere = daconfig("ABREVIERE GRUP NOTIFICARE DEPASIRI IMBUTELIERE");

            //stari doc GB
            codStareDocumentInCurs = "GBCU";
            codStareDocumentFinalizat = "GBFI";
            codStareDocumentNou = "GBNO";

            // Uses the same exact ON comparison as the initializer, so the flag follows the
            // current configuration text.
            e_sofer = daconfig("SOFER GESTIUNE BUTELII").contentEquals("ON");

            //tip documente custodie
            tipDocumentCustodieClient = daconfig("TIP DOCUMENT CUSTODIE CLIENT");
            tipDocumentScadereCustodieClient = daconfig("TIP DOCUMENT SCADERE CUSTODIE CLIENT");

            codGestiuneTuburiPline = daconfig("COD GESTIUNE TUBURI PLINE");
            codGestiuneTuburiGoale = daconfig("COD GESTIUNE TUBURI GOALE");

            listaCoduriGestiuneMateriiPrime = daconfig("LISTA CODURI GESTIUNE MATERII PRIME BUTELII MOBIL");

            listaCodTipuriTuburiExcluseReceptii = daconfig("LISTA COD TIPURI TUBURI EXCLUSE RECEPTII");

            abrevGrupNotifDocIesire = daconfig("ABREVIERE GRUP NOTIFICARE IESIRI MOBIL");
            idUserNotifDocIesire = daconfig("ID UTILIZATOR NOTIFICARE IESIRI MOBIL");


    }

}
