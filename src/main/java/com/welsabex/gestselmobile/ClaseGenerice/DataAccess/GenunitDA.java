/*
 * Loads the unit-wide settings stored in gene_genunit and returns them as one Genunit object.
 * getGenunit builds a fixed SELECT, runs it through a new DataAccess bound to the stored context,
 * and walks the returned DbDataSet row by row, copying every column into a single GenunitBuilder.
 * Text, numeric, flag and integer columns go through the matching DbDataSet getter. Timestamp-like
 * columns are read as strings and converted with Biblio.dataDBtoJavaSqlDate. The data set is
 * closed before the builder produces the result, so the returned object depends only on values
 * already copied out.
 */
package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.GenunitBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Genunit;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

/**
 * GenunitDA - Data Access class for general settings
 * Handles operations for the Genunit entity (unit settings table)
 */
public class GenunitDA {
    /**
     * Context handed to every DataAccess this class creates; it is stored as given and never
     * checked, so the caller must supply one usable for database access before getGenunit runs.
     */
    Context ctx;

    /**
     * Constructor
     * @param ctx Application context
     */
    public GenunitDA(Context ctx) {
        // Only stores the context; no database work happens until getGenunit is called, and each
        // call opens its own DataAccess rather than sharing one across calls.
        this.ctx = ctx;
    }

    /**
     * Retrieve the general unit settings from the database
     * @return Genunit object containing general settings
     */
    public Genunit getGenunit() {
        // SQL query to retrieve general settings
        String query = "SELECT  cod_unit  ,unitatea  ,telefon  ,den_manage  ,manager  ,den_contab  ,contabil  ,antet1  ,antet2" +
                "  ,banca  ,nr_cont  ,banca2  ,nr_cont2  ,banca3  ,nr_cont3  ,titlu_part  ,cod_fiscal  ,pl_impozit  ,pl_tva" +
                "  ,cu_valuta  ,adresa  ,adresap  ,localitate  ,localitatp  ,telefon2  ,reg_comert  ,forma_prop  ,ramura  ,caen" +
                "  ,departamen  ,judet  ,judetp  ,cod_judet  ,cod_judetp  ,siste_baza  ,ultim_nri  ,cod_fact  ,serie_fact" +
                "  ,gata_fact  ,gener_fact  ,cod_chit  ,serie_chit  ,gata_chit  ,gener_chit  ,cod_aviz  ,serie_aviz  ,gata_aviz" +
                "  ,gener_aviz  ,nr_fact  ,nr_aviz  ,nr_chitf  ,nr_disp  ,nr_dispc  ,nr_chit  ,nr_confirm  ,nr_int_ies  ,strada" +
                "  ,numar  ,bloc  ,etaj  ,ap  ,scara  ,sector  ,cod_postal  ,cfg  ,capitalsoc  ,dateini  ,stamppart  ,stamporga" +
                "  ,stampactiv  ,stampactiu  ,stampcontr  ,iso_tara  ,sirutaloca  ,denparinte  ,cuiparinte  ,idjuridic  ,idformorga" +
                "  ,idstare  ,idformpr  ,idnivel  ,intrastati  ,intrastate  ,codorganiz  ,codparinte  ,isnume  ,isprenume  ,isfunctie" +
                "  ,isemail  ,istelefon  ,isfax  ,nrincerc  ,ziblocare  ,ziparola  ,parolatare  ,fax  ,www  ,email  ,cod_postap" +
                "  ,scadenta  ,ultim_nrn  ,ultim_nrb  ,ftva  ,tva_incas  ,tva_redus  ,id_sesiune  ,act_time  ,den_reprez  ,fun_reprez" +
                "  ,adr_reprez  ,den_intocm  ,cal_intocm  ,fun_intocm  ,cnp_intocm  ,opt_decl  ,sc_op_decl  ,email_cont  ,email_man" +
                "  ,dt_ins_cl  ,upg_pass  ,ultim_nrfc  ,ultim_cdb  ,ultim_lot  ,tva_adaos  ,slstamp  ,slactstamp  ,slstatus  ,slid" +
                "  ,id_sesi_sb  ,a_time_sb FROM gene_genunit ";

        // Execute query
        DataAccess dataAccess = new DataAccess(ctx);
        // The SELECT has no WHERE clause, so every row of gene_genunit comes back. The column list
        // must stay in step with the names read in the loop below: a column added here is ignored
        // unless a getter reads it, and a getter naming a column not listed here reads from a
        // column the result set does not contain.
        DbDataSet results = dataAccess.executeQuery(query);

        // Build Genunit object from results
        GenunitBuilder gub = new GenunitBuilder();
        // All rows feed the same builder, and each setter replaces the previous value, so with
        // several rows the last one read wins. For example, rows with cod_unit "A" then "B" yield
        // a Genunit whose cod_unit is "B". With zero rows no setter runs, and createGenunit still
        // builds from whatever state the builder starts with.
        while (results.next()) {
            // The getter chosen for each column decides the Java type handed to the builder and
            // must match that setter's parameter. Columns such as serie_fact, nr_fact, sector and
            // capitalsoc go through getBigDecimal. dateini, parolatare, ftva, tva_incas,
            // tva_redus, opt_decl, sc_op_decl and tva_adaos go through getBoolean. slstatus and
            // slid go through getInt. Columns like stamppart, act_time, dt_ins_cl and slstamp are
            // read as strings and passed through Biblio.dataDBtoJavaSqlDate, so their stored text
            // must be in the form that helper parses. Changing a column's type in the table means
            // changing its getter here as well.
            gub.setCOD_UNIT_(results.getString("cod_unit"))
                    .setUNITATEA_(results.getString("unitatea"))
                    .setTELEFON_(results.getString("telefon"))
                    .setDEN_MANAGE_(results.getString("den_manage"))
                    .setMANAGER_(results.getString("manager"))
                    .setDEN_CONTAB_(results.getString("den_contab"))
                    .setCONTABIL_(results.getString("contabil"))
                    .setANTET1_(results.getString("antet1"))
                    .setANTET2_(results.getString("antet2"))
                    .setBANCA_(results.getString("banca"))
                    .setNR_CONT_(results.getString("nr_cont"))
                    .setBANCA2_(results.getString("banca2"))
                    .setNR_CONT2_(results.getString("nr_cont2"))
                    .setBANCA3_(results.getString("banca3"))
                    .setNR_CONT3_(results.getString("nr_cont3"))
                    .setTITLU_PART_(results.getString("titlu_part"))
                    .setCOD_FISCAL_(results.getString("cod_fiscal"))
                    .setPL_IMPOZIT_(results.getString("pl_impozit"))
                    .setPL_TVA_(results.getString("pl_tva"))
                    .setCU_VALUTA_(results.getString("cu_valuta"))
                    .setADRESA_(results.getString("adresa"))
                    .setADRESAP_(results.getString("adresap"))
                    .setLOCALITATE_(results.getString("localitate"))
                    .setLOCALITATP_(results.getString("localitatp"))
                    .setTELEFON2_(results.getString("telefon2"))
                    .setREG_COMERT_(results.getString("reg_comert"))
                    .setFORMA_PROP_(results.getString("forma_prop"))
                    .setRAMURA_(results.getString("ramura"))
                    .setCAEN_(results.getString("caen"))
                    .setDEPARTAMEN_(results.getString("departamen"))
                    .setJUDET_(results.getString("judet"))
                    .setJUDETP_(results.getString("judetp"))
                    .setCOD_JUDET_(results.getString("cod_judet"))
                    .setCOD_JUDETP_(results.getString("cod_judetp"))
                    .setSISTE_BAZA_(results.getString("siste_baza"))
                    .setULTIM_NRI_(results.getString("ultim_nri"))
                    .setCOD_FACT_(results.getString("cod_fact"))
                    .setSERIE_FACT_(results.getBigDecimal("serie_fact"))
                    .setGATA_FACT_(results.getBigDecimal("gata_fact"))
                    .setGENER_FACT_(results.getString("gener_fact"))
                    .setCOD_CHIT_(results.getString("cod_chit"))
                    .setSERIE_CHIT_(results.getBigDecimal("serie_chit"))
                    .setGATA_CHIT_(results.getBigDecimal("gata_chit"))
                    .setGENER_CHIT_(results.getString("gener_chit"))
                    .setCOD_AVIZ_(results.getString("cod_aviz"))
                    .setSERIE_AVIZ_(results.getBigDecimal("serie_aviz"))
                    .setGATA_AVIZ_(results.getBigDecimal("gata_aviz"))
                    .setGENER_AVIZ_(results.getString("gener_aviz"))
                    .setNR_FACT_(results.getBigDecimal("nr_fact"))
                    .setNR_AVIZ_(results.getBigDecimal("nr_aviz"))
                    .setNR_CHITF_(results.getBigDecimal("nr_chitf"))
                    .setNR_DISP_(results.getBigDecimal("nr_disp"))
                    .setNR_DISPC_(results.getBigDecimal("nr_dispc"))
                    .setNR_CHIT_(results.getBigDecimal("nr_chit"))
                    .setNR_CONFIRM_(results.getBigDecimal("nr_confirm"))
                    .setNR_INT_IES_(results.getBigDecimal("nr_int_ies"))
                    .setSTRADA_(results.getString("strada"))
                    .setNUMAR_(results.getString("numar"))
                    .setBLOC_(results.getString("bloc"))
                    .setETAJ_(results.getString("etaj"))
                    .setAP_(results.getString("ap"))
                    .setSCARA_(results.getString("scara"))
                    .setSECTOR_(results.getBigDecimal("sector"))
                    .setCOD_POSTAL_(results.getBigDecimal("cod_postal"))
                    .setCFG_(results.getString("cfg"))
                    .setCAPITALSOC_(results.getBigDecimal("capitalsoc"))
                    .setDATEINI_(results.getBoolean("dateini"))
                    .setSTAMPPART_(Biblio.dataDBtoJavaSqlDate(results.getString("stamppart")))
                    .setSTAMPORGA_(Biblio.dataDBtoJavaSqlDate(results.getString("stamporga")))
                    .setSTAMPACTIV_(Biblio.dataDBtoJavaSqlDate(results.getString("stampactiv")))
                    .setSTAMPACTIU_(Biblio.dataDBtoJavaSqlDate(results.getString("stampactiu")))
                    .setSTAMPCONTR_(Biblio.dataDBtoJavaSqlDate(results.getString("stampcontr")))
                    .setISO_TARA_(results.getString("iso_tara"))
                    .setSIRUTALOCA_(results.getBigDecimal("sirutaloca"))
                    .setDENPARINTE_(results.getString("denparinte"))
                    .setCUIPARINTE_(results.getString("cuiparinte"))
                    .setIDJURIDIC_(results.getBigDecimal("idjuridic"))
                    .setIDFORMORGA_(results.getBigDecimal("idformorga"))
                    .setIDSTARE_(results.getBigDecimal("idstare"))
                    .setIDFORMPR_(results.getBigDecimal("idformpr"))
                    .setIDNIVEL_(results.getBigDecimal("idnivel"))
                    .setINTRASTATI_(results.getBigDecimal("intrastati"))
                    .setINTRASTATE_(results.getBigDecimal("intrastate"))
                    .setCODORGANIZ_(results.getString("codorganiz"))
                    .setCODPARINTE_(results.getString("codparinte"))
                    .setISNUME_(results.getString("isnume"))
                    .setISPRENUME_(results.getString("isprenume"))
                    .setISFUNCTIE_(results.getString("isfunctie"))
                    .setISEMAIL_(results.getString("isemail"))
                    .setISTELEFON_(results.getString("istelefon"))
                    .setISFAX_(results.getString("isfax"))
                    .setNRINCERC_(results.getBigDecimal("nrincerc"))
                    .setZIBLOCARE_(results.getBigDecimal("ziblocare"))
                    .setZIPAROLA_(results.getBigDecimal("ziparola"))
                    .setPAROLATARE_(results.getBoolean("parolatare"))
                    .setFAX_(results.getString("fax"))
                    .setWWW_(results.getString("www"))
                    .setEMAIL_(results.getString("email"))
                    .setCOD_POSTAP_(results.getBigDecimal("cod_postap"))
                    .setSCADENTA_(results.getBigDecimal("scadenta"))
                    .setULTIM_NRN_(results.getString("ultim_nrn"))
                    .setULTIM_NRB_(results.getString("ultim_nrb"))
                    .setFTVA_(results.getBoolean("ftva"))
                    .setTVA_INCAS_(results.getBoolean("tva_incas"))
                    .setTVA_REDUS_(results.getBoolean("tva_redus"))
                    .setID_SESIUNE_(results.getString("id_sesiune"))
                    .setACT_TIME_(Biblio.dataDBtoJavaSqlDate(results.getString("act_time")))
                    .setDEN_REPREZ_(results.getString("den_reprez"))
                    .setFUN_REPREZ_(results.getString("fun_reprez"))
                    .setADR_REPREZ_(results.getString("adr_reprez"))
                    .setDEN_INTOCM_(results.getString("den_intocm"))
                    .setCAL_INTOCM_(results.getString("cal_intocm"))
                    .setFUN_INTOCM_(results.getString("fun_intocm"))
                    .setCNP_INTOCM_(results.getString("cnp_intocm"))
                    .setOPT_DECL_(results.getBoolean("opt_decl"))
                    .setSC_OP_DECL_(results.getBoolean("sc_op_decl"))
                    .setEMAIL_CONT_(results.getString("email_cont"))
                    .setEMAIL_MAN_(results.getString("email_man"))
                    .setDT_INS_CL_(Biblio.dataDBtoJavaSqlDate(results.getString("dt_ins_cl")))
                    .setUPG_PASS_(results.getString("upg_pass"))
                    .setULTIM_NRFC_(results.getBigDecimal("ultim_nrfc"))
                    .setULTIM_CDB_(results.getBigDecimal("ultim_cdb"))
                    .setULTIM_LOT_(results.getBigDecimal("ultim_lot"))
                    .setTVA_ADAOS_(results.getBoolean("tva_adaos"))
                    .setSlstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                    .setSlactstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                    .setSlstatus_(results.getInt("slstatus"))
                    .setSlid_(results.getInt("slid"))
                    .setID_SESI_SB_(results.getString("id_sesi_sb"))
                    .setA_TIME_SB_(Biblio.dataDBtoJavaSqlDate(results.getString("a_time_sb")));
        }
        // Closed only after the loop has copied every needed value into the builder. Nothing after
        // this line reads from results, so the close cannot affect the object built next.
        results.close();

        // The object is built once, after all rows are consumed, so it reflects the builder's
        // final state: the last row read, or the builder's untouched initial state when the table
        // is empty.
        return gub.createGenunit();
    }

}
