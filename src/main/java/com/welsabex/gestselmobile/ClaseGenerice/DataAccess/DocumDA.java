/*
 * Reads, inserts and updates document header rows in the gest_docum table by building SQL text and
 * running it through DataAccess; reads can target the gest_adocum table instead. Reads copy each
 * selected column into a DocumBuilder and produce a Docum. Writes turn each getter of a Docum into
 * a quoted, truncated, scaled or 1/0 SQL literal and take success from DbDataSet.callSuccessful.
 * Every method opens its own DataAccess from the Context given to the constructor and closes its
 * DbDataSet before returning. Smaller methods change single columns or the document type, and the
 * type change wraps its update between calls to Biblio.calculStoc.
 */
package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocumBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Each instance holds one Context and two SimpleDateFormat objects. SimpleDateFormat keeps mutable
 * parsing state, so one instance should not run date-formatting write methods from several threads
 * at once.
 */
public class DocumDA {
    //region Fields
    Context ctx = null;

    /**
     * Date-only pattern with eight digits, year then month then day, and no separators.
     * insertDocum uses it for DATA, DATA_EMIT and SCADENT.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Full timestamp pattern from four-digit year down to 24-hour seconds. updateDocum uses it for
     * every date column; insertDocum uses it for DATA_INI, DATADOCEXT and the new slstamp value.
     */
    DateFormat dbDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
//endregion

    //region Constructors
    public DocumDA(Context ctx) {
        // The Context is only handed on to DataAccess, GenericDA and the Biblio helpers; nothing
        // here reads from it directly.
        this.ctx = ctx;
    }
//endregion

    //region Database Operations

    public Docum getDocumByNrIntern(String nr_intern, boolean arhiva) {
        // Looks up one document by its nr_intern in a single table chosen by arhiva: gest_docum
        // when false, gest_adocum when true. Unlike getDocumentByCondition, there is no fallback
        // from the current table to the archive.
        String tabelSelect = "gest_docum";
                if (arhiva) {
            // The archive table is read with exactly the same column list, so it must expose every
            // column named in the SELECT below.
            tabelSelect = "gest_adocum";
        }

        // Every column named here is read back by name in the builder chain below, so adding or
        // removing a column means changing both places. The key is compared by equality on the
        // literal that Biblio.sqlval produces.
        String query = "SELECT id_organiz,  tva_incas,   nr_catalog,  idplata,  tip_docum,  data,  numar,  nr_inreg,  data_emit,  scadent,  obiect,  part_dator,  part_crean,  nr_intern,  doc_emis,  codunit,  comentarii,  bon_fiscal,  facturat,  cod_stare,  nri_comand,  anulat,  cf_client,  cod_casa,  tip_valuta,  suma_doc,  suma_tvav,  suma_tva,  curs_val,  suma_val,  suma_docv,  suma_ref,  suma_ref2,  cod_angaj,  cod_gesta,  cod_gestb,  user_final,  user_valid,  id_aplicat,  doc_cu_tva,  doc_initia,  form_modif,  arhivat,  valstat,  idapplic,  tiparit,  atasament,  nri_contr,  fara_tva,  doc_blocat,  discount,  nr_asoc,  cod_p_doc,  slstamp,  slactstamp,  slstatus,  slid,  divers,  cod_fisa,  pct_fidel,  rap_listat,  part_alt,  cod_adresa,  la_pachet,  transferat,  data_ini,  nri_extern,  serie_doc,  status_doc,  exportat,  nefinaliz,  email_sent,  divers2,  serie_doc2,  info_sup,  jurnal,  cod_bun,  nr_comanda,  procesat,  val_fid_ag,  carton,  plastic,  pet,  lemn,  aluminiu,  otel,  sticla,  atribuita,  i_inc_anaf,  s_inc_anaf,  awb,  sursa,  upl_mag_on,  datadocext,  cod_uit,  cod_elem1,  e_avans,  i_inc_etra,  s_inc_etra,  cod_cc_ben,  nevalidat  FROM " +
                tabelSelect +
                "  WHERE NR_INTERN = " + Biblio.sqlval(nr_intern);
        DataAccess dataAccess = new DataAccess(ctx);
        // The result set is read forward with next and is closed once the loop has consumed it.
        DbDataSet results = dataAccess.executeQuery(query);
        // The builder exists before the loop, so it is there even when no row matches. In that
        // case createDocum runs on a builder whose setters were never called.
        DocumBuilder dcb = new DocumBuilder();
        // Every row overwrites all fields of the same builder. If several rows share the
        // nr_intern, the values from the last row read are the ones returned.
        while (results.next()) {

            // Date columns arrive as strings and are converted by Biblio.dataDBtoJavaSqlDate.
            // Flags are read as booleans, amounts and ids as BigDecimal, and slstatus and slid as
            // int.
            dcb
                    .setID_ORGANIZ_(results.getString("id_organiz"))
                    .setTVA_INCAS_(results.getBoolean("tva_incas"))
                    .setNR_CATALOG_(results.getBigDecimal("nr_catalog"))
                    .setIDPLATA_(results.getBigDecimal("idplata"))
                    .setTIP_DOCUM_(results.getString("tip_docum"))
                    .setDATA_(Biblio.dataDBtoJavaSqlDate(results.getString("data")))
                    .setNUMAR_(results.getString("numar"))
                    .setNR_INREG_(results.getString("nr_inreg"))
                    .setDATA_EMIT_(Biblio.dataDBtoJavaSqlDate(results.getString("data_emit")))
                    .setSCADENT_(Biblio.dataDBtoJavaSqlDate(results.getString("scadent")))
                    .setOBIECT_(results.getString("obiect"))
                    .setPART_DATOR_(results.getString("part_dator"))
                    .setPART_CREAN_(results.getString("part_crean"))
                    .setNR_INTERN_(results.getString("nr_intern"))
                    .setDOC_EMIS_(results.getBoolean("doc_emis"))
                    .setCODUNIT_(results.getString("codunit"))
                    .setCOMENTARII_(results.getString("comentarii"))
                    .setBON_FISCAL_(results.getBoolean("bon_fiscal"))
                    .setFACTURAT_(results.getBoolean("facturat"))
                    .setCOD_STARE_(results.getString("cod_stare"))
                    .setNRI_COMAND_(results.getString("nri_comand"))
                    .setANULAT_(results.getBoolean("anulat"))
                    .setCF_CLIENT_(results.getString("cf_client"))
                    .setCOD_CASA_(results.getString("cod_casa"))
                    .setTIP_VALUTA_(results.getString("tip_valuta"))
                    .setSUMA_DOC_(results.getBigDecimal("suma_doc"))
                    .setSUMA_TVAV_(results.getBigDecimal("suma_tvav"))
                    .setSUMA_TVA_(results.getBigDecimal("suma_tva"))
                    .setCURS_VAL_(results.getBigDecimal("curs_val"))
                    .setSUMA_VAL_(results.getBigDecimal("suma_val"))
                    .setSUMA_DOCV_(results.getBigDecimal("suma_docv"))
                    .setSUMA_REF_(results.getBigDecimal("suma_ref"))
                    .setSUMA_REF2_(results.getBigDecimal("suma_ref2"))
                    .setCOD_ANGAJ_(results.getString("cod_angaj"))
                    .setCOD_GESTA_(results.getString("cod_gesta"))
                    .setCOD_GESTB_(results.getString("cod_gestb"))
                    .setUSER_FINAL_(results.getString("user_final"))
                    .setUSER_VALID_(results.getString("user_valid"))
                    .setID_APLICAT_(results.getString("id_aplicat"))
                    .setDOC_CU_TVA_(results.getString("doc_cu_tva"))
                    .setDOC_INITIA_(results.getBoolean("doc_initia"))
                    .setFORM_MODIF_(results.getBoolean("form_modif"))
                    .setARHIVAT_(results.getBoolean("arhivat"))
                    .setVALSTAT_(results.getBigDecimal("valstat"))
                    .setIDAPPLIC_(results.getBigDecimal("idapplic"))
                    .setTIPARIT_(results.getBoolean("tiparit"))
                    .setATASAMENT_(results.getBoolean("atasament"))
                    .setNRI_CONTR_(results.getString("nri_contr"))
                    .setFARA_TVA_(results.getBoolean("fara_tva"))
                    .setDOC_BLOCAT_(results.getBoolean("doc_blocat"))
                    .setDISCOUNT_(results.getBigDecimal("discount"))
                    .setNR_ASOC_(results.getString("nr_asoc"))
                    .setCOD_P_DOC_(results.getString("cod_p_doc"))
                    .setSlstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                    .setSlactstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                    .setSlstatus_(results.getInt("slstatus"))
                    .setSlid_(results.getInt("slid"))
                    .setDIVERS_(results.getBoolean("divers"))
                    .setCOD_FISA_(results.getString("cod_fisa"))
                    .setPCT_FIDEL_(results.getBigDecimal("pct_fidel"))
                    .setRAP_LISTAT_(results.getString("rap_listat"))
                    .setPART_ALT_(results.getString("part_alt"))
                    .setCOD_ADRESA_(results.getString("cod_adresa"))
                    .setLA_PACHET_(results.getBoolean("la_pachet"))
                    .setTRANSFERAT_(results.getBoolean("transferat"))
                    .setDATA_INI_(Biblio.dataDBtoJavaSqlDate(results.getString("data_ini")))
                    .setNRI_EXTERN_(results.getString("nri_extern"))
                    .setSERIE_DOC_(results.getString("serie_doc"))
                    .setSTATUS_DOC_(results.getString("status_doc"))
                    .setEXPORTAT_(results.getBoolean("exportat"))
                    .setNEFINALIZ_(results.getBoolean("nefinaliz"))
                    .setEMAIL_SENT_(results.getBoolean("email_sent"))
                    .setDIVERS2_(results.getBoolean("divers2"))
                    .setSERIE_DOC2_(results.getString("serie_doc2"))
                    .setINFO_SUP_(results.getString("info_sup"))
                    .setJURNAL_(results.getString("jurnal"))
                    .setCOD_BUN_(results.getString("cod_bun"))
                    .setNR_COMANDA_(results.getString("nr_comanda"))
                    .setPROCESAT_(results.getBoolean("procesat"))
                    .setVAL_FID_AG_(results.getBigDecimal("val_fid_ag"))
                    .setCARTON_(results.getBigDecimal("carton"))
                    .setPLASTIC_(results.getBigDecimal("plastic"))
                    .setPET_(results.getBigDecimal("pet"))
                    .setLEMN_(results.getBigDecimal("lemn"))
                    .setALUMINIU_(results.getBigDecimal("aluminiu"))
                    .setOTEL_(results.getBigDecimal("otel"))
                    .setSTICLA_(results.getBigDecimal("sticla"))
                    .setATRIBUITA_(results.getBoolean("atribuita"))
                    .setI_INC_ANAF_(results.getString("i_inc_anaf"))
                    .setS_INC_ANAF_(results.getString("s_inc_anaf"))
                    .setAWB_(results.getString("awb"))
                    .setSURSA_(results.getString("sursa"))
                    .setUPL_MAG_ON_(results.getBoolean("upl_mag_on"))
                    .setDATADOCEXT_(Biblio.dataDBtoJavaSqlDate(results.getString("datadocext")))
                    .setCOD_UIT_(results.getString("cod_uit"))
                    .setCOD_ELEM1_(results.getString("cod_elem1"))
                    .setE_AVANS_(results.getBoolean("e_avans"))
                    .setI_INC_ETRA_(results.getString("i_inc_etra"))
                    .setS_INC_ETRA_(results.getString("s_inc_etra"))
                    .setCOD_CC_BEN_(results.getString("cod_cc_ben"))
                    .setNEVALIDAT_(results.getBoolean("nevalidat"));
        }
        // Closed before the builder is turned into a Docum, since the builder already holds every
        // value it needs.
        results.close();

        // No null check happens here. An empty lookup returns whatever createDocum builds from an
        // untouched builder, so callers cannot tell "not found" from the result being null.
        return dcb.createDocum();
    }

    /**
     * Inserts the document into gest_docum and returns its nr_intern, or null when the insert is
     * reported as failed. The passed Docum is changed in place first: it may get a generated
     * nr_intern, always gets USER_VALID from the application user, and may get ID_ORGANIZ.
     */
    public String insertDocum(Docum docum){
        // getNR_INTERN must not return null, because isEmpty is called on it directly and would
        // throw NullPointerException.
        String myNr_intern = docum.getNR_INTERN();
        if (myNr_intern.isEmpty()){
            // An empty number is replaced by the next one from Biblio.da_urmat. It is written back
            // to docum so that the INSERT below and the caller both see the same value.
            myNr_intern =  Biblio.da_urmat(ctx);
            docum.setNR_INTERN(myNr_intern);
        }
        // USER_VALID is overwritten on every insert, whatever the caller set. The INSERT then cuts
        // it to three characters with LEFT.
        docum.setUSER_VALID(Biblio.oapplic_iduser.toString());
        // The SUBUNITATI setting must read exactly "ON" for the organisation default to apply. Any
        // other value leaves ID_ORGANIZ as given.
        if (Biblio.daconfig("SUBUNITATI").contentEquals("ON")){
            // Only a non-null but empty ID_ORGANIZ is filled with the application's organisation
            // id. A null passes to Biblio.sqlval unchanged, and a non-empty value is kept.
            if (docum.getID_ORGANIZ()!= null && docum.getID_ORGANIZ().isEmpty())
                docum.setID_ORGANIZ(Biblio.getOapplic_idOrganiz());}
        // The column list and the VALUES list must stay paired one for one and in the same order.
        // Text passes through Biblio.sqlval and is cut by SQL LEFT to the stated width; for
        // example, a 250-character OBIECT is stored as its first 200 characters. Booleans become 1
        // or 0. slstamp gets the current time, while slactstamp and slid are absent from the list.
        String query = "INSERT INTO gest_docum " +
                " (ID_ORGANIZ " +
                " ,TVA_INCAS " +
                " ,NR_CATALOG " +
                " ,IDPLATA " +
                " ,TIP_DOCUM " +
                " ,DATA " +
                " ,NUMAR " +
                " ,NR_INREG " +
                " ,DATA_EMIT " +
                " ,SCADENT " +
                " ,OBIECT " +
                " ,PART_DATOR " +
                " ,PART_CREAN " +
                " ,NR_INTERN " +
                " ,DOC_EMIS " +
                " ,CODUNIT " +
                " ,COMENTARII " +
                " ,BON_FISCAL " +
                " ,FACTURAT " +
                " ,COD_STARE " +
                " ,NRI_COMAND " +
                " ,ANULAT " +
                " ,CF_CLIENT " +
                " ,COD_CASA " +
                " ,TIP_VALUTA " +
                " ,SUMA_DOC " +
                " ,SUMA_TVAV " +
                " ,SUMA_TVA " +
                " ,CURS_VAL " +
                " ,SUMA_VAL " +
                " ,SUMA_DOCV " +
                " ,SUMA_REF " +
                " ,SUMA_REF2 " +
                " ,COD_ANGAJ " +
                " ,COD_GESTA " +
                " ,COD_GESTB " +
                " ,USER_FINAL " +
                " ,USER_VALID " +
                " ,ID_APLICAT " +
                " ,DOC_CU_TVA " +
                " ,DOC_INITIA " +
                " ,FORM_MODIF " +
                " ,ARHIVAT " +
                " ,VALSTAT " +
                " ,IDAPPLIC " +
                " ,TIPARIT " +
                " ,ATASAMENT " +
                " ,NRI_CONTR " +
                " ,FARA_TVA " +
                " ,DOC_BLOCAT " +
                " ,DISCOUNT " +
                " ,NR_ASOC " +
                " ,COD_P_DOC " +
                " ,slstamp " +
                " ,slstatus " +
                " ,DIVERS " +
                " ,COD_FISA " +
                " ,PCT_FIDEL " +
                " ,RAP_LISTAT " +
                " ,PART_ALT " +
                " ,COD_ADRESA " +
                " ,LA_PACHET " +
                " ,TRANSFERAT " +
                " ,DATA_INI " +
                " ,NRI_EXTERN " +
                " ,SERIE_DOC " +
                " ,STATUS_DOC " +
                " ,EXPORTAT " +
                " ,NEFINALIZ " +
                " ,EMAIL_SENT " +
                " ,DIVERS2 " +
                " ,SERIE_DOC2 " +
                " ,INFO_SUP " +
                " ,JURNAL " +
                " ,COD_BUN " +
                " ,NR_COMANDA " +
                " ,PROCESAT " +
                " ,VAL_FID_AG " +
                " ,CARTON " +
                " ,PLASTIC " +
                " ,PET " +
                " ,LEMN " +
                " ,ALUMINIU " +
                " ,OTEL " +
                " ,STICLA " +
                " ,ATRIBUITA " +
                " ,I_INC_ANAF " +
                " ,S_INC_ANAF " +
                " ,AWB " +
                " ,SURSA " +
                " ,UPL_MAG_ON " +
                " ,DATADOCEXT " +
                " ,COD_UIT " +
                " ,COD_ELEM1 " +
                " ,E_AVANS " +
                " ,I_INC_ETRA " +
                " ,S_INC_ETRA " +
                " ,NEVALIDAT " +
                " ,COD_CC_BEN) " +
                " VALUES " +
                " ( LEFT(" + Biblio.sqlval(docum.getID_ORGANIZ()) + ", 3) " +
                " ," + (docum.getTVA_INCAS() ? 1 : 0) +
                " ," + docum.getNR_CATALOG() +
                " ," + docum.getIDPLATA() +
                " ,LEFT(" + Biblio.sqlval(docum.getTIP_DOCUM()) + ", 3) " +
                " ," + Biblio.sqlval(dateFormat.format(docum.getDATA())) +
                " ,LEFT(" + Biblio.sqlval(docum.getNUMAR()) + ", 16) " +
                " ,LEFT(" + Biblio.sqlval(docum.getNR_INREG()) + ", 16) " +
                " ," + Biblio.sqlval(dateFormat.format(docum.getDATA_EMIT())) +
                " ," + Biblio.sqlval(dateFormat.format(docum.getSCADENT())) +
                " ,LEFT(" + Biblio.sqlval(docum.getOBIECT()) + ", 200) " +
                " ,LEFT(" + Biblio.sqlval(docum.getPART_DATOR()) + ", 5) " +
                " ,LEFT(" + Biblio.sqlval(docum.getPART_CREAN()) + ", 5) " +
                " ,LEFT(" + Biblio.sqlval(docum.getNR_INTERN()) + ", 10) " +
                " ," + (docum.getDOC_EMIS() ? 1 : 0) +
                " ,LEFT(" + Biblio.sqlval(docum.getCODUNIT()) + ", 8) " +
                " ," + Biblio.sqlval(docum.getCOMENTARII()) +
                " ," + (docum.getBON_FISCAL() ? 1 : 0) +
                " ," + (docum.getFACTURAT() ? 1 : 0) +
                " ,LEFT(" + Biblio.sqlval(docum.getCOD_STARE()) + ", 5) " +
                " ,LEFT(" + Biblio.sqlval(docum.getNRI_COMAND()) + ", 10) " +
                " ," + (docum.getANULAT() ? 1 : 0) +
                " ,LEFT(" + Biblio.sqlval(docum.getCF_CLIENT()) + ", 13) " +
                " ,LEFT(" + Biblio.sqlval(docum.getCOD_CASA()) + ", 3) " +
                " ,LEFT(" + Biblio.sqlval(docum.getTIP_VALUTA()) + ", 3) " +
                " ," + docum.getSUMA_DOC().setScale(2) +
                " ," + docum.getSUMA_TVAV().setScale(2) +
                " ," + docum.getSUMA_TVA().setScale(2) +
                " ," + docum.getCURS_VAL().setScale(6) +
                " ," + docum.getSUMA_VAL().setScale(2) +
                " ," + docum.getSUMA_DOCV().setScale(2) +
                " ," + docum.getSUMA_REF().setScale(2) +
                " ," + docum.getSUMA_REF2().setScale(6) +
                " ,LEFT(" + Biblio.sqlval(docum.getCOD_ANGAJ()) + ", 5) " +
                " ,LEFT(" + Biblio.sqlval(docum.getCOD_GESTA()) + ", 4) " +
                " ,LEFT(" + Biblio.sqlval(docum.getCOD_GESTB()) + ", 4) " +
                " ,LEFT(" + Biblio.sqlval(docum.getUSER_FINAL()) + ", 3) " +
                " ,LEFT(" + Biblio.sqlval(docum.getUSER_VALID()) + ", 3) " +
                " ,LEFT(" + Biblio.sqlval(docum.getID_APLICAT()) + ", 3) " +
                " ,LEFT(" + Biblio.sqlval(docum.getDOC_CU_TVA()) + ", 1) " +
                " ," + (docum.getDOC_INITIA() ? 1 : 0) +
                " ," + (docum.getFORM_MODIF() ? 1 : 0) +
                " ," + (docum.getARHIVAT() ? 1 : 0) +
                " ," + docum.getVALSTAT().toBigIntegerExact() +
                " ," + docum.getIDAPPLIC().toBigIntegerExact() +
                " ," + (docum.getTIPARIT() ? 1 : 0) +
                " ," + (docum.getATASAMENT() ? 1 : 0) +
                " ,LEFT(" + Biblio.sqlval(docum.getNRI_CONTR()) + ", 10) " +
                " ," + (docum.getFARA_TVA() ? 1 : 0) +
                " ," + (docum.getDOC_BLOCAT() ? 1 : 0) +
                " ," + docum.getDISCOUNT().setScale(2) +
                " ,LEFT(" + Biblio.sqlval(docum.getNR_ASOC()) + ", 16) " +
                " ,LEFT(" + Biblio.sqlval(docum.getCOD_P_DOC()) + ", 5) " +
                " ," + Biblio.sqlval(dbDateFormat.format(new Date())) +
                " ," + docum.getslstatus() +
                " ," + (docum.getDIVERS() ? 1 : 0) +
                " ,LEFT(" + Biblio.sqlval(docum.getCOD_FISA()) + ", 5) " +
                " ," + docum.getPCT_FIDEL().setScale(2) +
                " ,LEFT(" + Biblio.sqlval(docum.getRAP_LISTAT()) + ", 4) " +
                " ,LEFT(" + Biblio.sqlval(docum.getPART_ALT()) + ", 5) " +
                " ,LEFT(" + Biblio.sqlval(docum.getCOD_ADRESA()) + ", 5) " +
                " ," + (docum.getLA_PACHET() ? 1 : 0) +
                " ," + (docum.getTRANSFERAT() ? 1 : 0) +
                " ," + Biblio.sqlval(dbDateFormat.format(docum.getDATA_INI())) +
                " ,LEFT(" + Biblio.sqlval(docum.getNRI_EXTERN()) + ", 16) " +
                " ,LEFT(" + Biblio.sqlval(docum.getSERIE_DOC()) + ", 6) " +
                " ,LEFT(" + Biblio.sqlval(docum.getSTATUS_DOC()) + ", 1) " +
                " ," + (docum.getEXPORTAT() ? 1 : 0) +
                " ," + (docum.getNEFINALIZ() ? 1 : 0) +
                " ," + (docum.getEMAIL_SENT() ? 1 : 0) +
                " ," + (docum.getDIVERS2() ? 1 : 0) +
                " ,LEFT(" + Biblio.sqlval(docum.getSERIE_DOC2()) + ", 6) " +
                " ,LEFT(" + Biblio.sqlval(docum.getINFO_SUP()) + ", 30) " +
                " ," + Biblio.sqlval(docum.getJURNAL()) +
                " ,LEFT(" + Biblio.sqlval(docum.getCOD_BUN()) + ", 5) " +
                " ,LEFT(" + Biblio.sqlval(docum.getNR_COMANDA()) + ", 30) " +
                " ," + (docum.getPROCESAT() ? 1 : 0) +
                " ," + docum.getVAL_FID_AG().setScale(2) +
                " ," + docum.getCARTON().setScale(3) +
                " ," + docum.getPLASTIC().setScale(3) +
                " ," + docum.getPET().setScale(3) +
                " ," + docum.getLEMN().setScale(3) +
                " ," + docum.getALUMINIU().setScale(3) +
                " ," + docum.getOTEL().setScale(3) +
                " ," + docum.getSTICLA().setScale(3) +
                " ," + (docum.getATRIBUITA() ? 1 : 0) +
                " ,LEFT(" + Biblio.sqlval(docum.getI_INC_ANAF()) + ", 30) " +
                " ,LEFT(" + Biblio.sqlval(docum.getS_INC_ANAF()) + ", 2) " +
                " ,LEFT(" + Biblio.sqlval(docum.getAWB()) + ", 15) " +
                " ,LEFT(" + Biblio.sqlval(docum.getSURSA()) + ", 15) " +
                " ," + (docum.getUPL_MAG_ON() ? 1 : 0) +
                " ," + Biblio.sqlval(dbDateFormat.format(docum.getDATADOCEXT())) +
                " ,LEFT(" + Biblio.sqlval(docum.getCOD_UIT()) + ", 16) " +
                " ,LEFT(" + Biblio.sqlval(docum.getCOD_ELEM1()) + ", 5) " +
                " ," + (docum.getE_AVANS() ? 1 : 0) +
                " ,LEFT(" + Biblio.sqlval(docum.getI_INC_ETRA()) + ", 30) " +
                " ,LEFT(" + Biblio.sqlval(docum.getS_INC_ETRA()) + ", 30) " +
                " ," + (docum.getNEVALIDAT() ? 1 : 0) +
                " ,LEFT(" + Biblio.sqlval(docum.getCOD_CC_BEN()) + ", 5)) ";

        // The query above is already built by this point, and building it can throw. setScale
        // without a rounding mode throws ArithmeticException when digits would be lost: 12.3
        // becomes 12.30, but 12.345 at scale 2 throws. toBigIntegerExact on VALSTAT or IDAPPLIC
        // throws for any nonzero fraction, such as 4.5.
        DataAccess dataAccess = new DataAccess(ctx);
        // callSuccessful on the returned DbDataSet is the only outcome checked; no affected-row
        // count is looked at here.
        DbDataSet result = dataAccess.executeUpdate(query);
        boolean success = result.callSuccessful();

        // The result is closed whatever the outcome; after this point only the captured flag
        // decides what is returned.
        result.close();

        // The returned number is the one held in docum, possibly generated above. The database
        // stores it cut to ten characters by LEFT, so a longer value returned here would differ
        // from the stored key.
        if (!success)
            return null;
        else
            return myNr_intern;
    }

    /**
     * Writes every column of the document back to the gest_docum row with the same nr_intern.
     * Returns the same Docum on success, or null when NR_INTERN is empty or the update is reported
     * as failed. slstamp, slactstamp and slid are not changed.
     */
    public Docum updateDocum(Docum docum){
        // An empty key skips the update entirely. A null NR_INTERN still throws
        // NullPointerException at this check.
        if (docum.getNR_INTERN().isEmpty())
            return null;
        // Unlike insertDocum, every date column here uses the full timestamp pattern, and
        // ID_ORGANIZ, TIP_DOCUM, NUMAR and NR_INREG are written without LEFT. The same setScale
        // and toBigIntegerExact rules apply, so a value that needs rounding throws before any SQL
        // runs. WHERE matches the full NR_INTERN, while SET stores it cut to ten characters.
        String query = "UPDATE gest_docum " +
                "SET ID_ORGANIZ = " + Biblio.sqlval(docum.getID_ORGANIZ()) +
                "  ,TVA_INCAS = " + (docum.getTVA_INCAS() ? 1 : 0) +
                "  ,NR_CATALOG = " + docum.getNR_CATALOG() +
                "  ,IDPLATA = " + docum.getIDPLATA() +
                "  ,TIP_DOCUM = " + Biblio.sqlval(docum.getTIP_DOCUM()) +
                "  ,DATA = " + Biblio.sqlval(dbDateFormat.format(docum.getDATA())) +
                "  ,NUMAR = " + Biblio.sqlval(docum.getNUMAR()) +
                "  ,NR_INREG = " + Biblio.sqlval(docum.getNR_INREG()) +
                "  ,DATA_EMIT = " + Biblio.sqlval(dbDateFormat.format(docum.getDATA_EMIT())) +
                "  ,SCADENT = " + Biblio.sqlval(dbDateFormat.format(docum.getSCADENT())) +
                "  ,OBIECT = LEFT(" + Biblio.sqlval(docum.getOBIECT()) + ", 200) " +
                "  ,PART_DATOR = LEFT(" + Biblio.sqlval(docum.getPART_DATOR()) + ", 5) " +
                "  ,PART_CREAN = LEFT(" + Biblio.sqlval(docum.getPART_CREAN()) + ", 5) " +
                "  ,NR_INTERN = LEFT(" + Biblio.sqlval(docum.getNR_INTERN()) + ", 10) " +
                "  ,DOC_EMIS = " + (docum.getDOC_EMIS() ? 1 : 0) +
                "  ,CODUNIT = LEFT(" + Biblio.sqlval(docum.getCODUNIT()) + ", 8) " +
                "  ,COMENTARII = " + Biblio.sqlval(docum.getCOMENTARII()) +
                "  ,BON_FISCAL = " + (docum.getBON_FISCAL() ? 1 : 0) +
                "  ,FACTURAT = " + (docum.getFACTURAT() ? 1 : 0) +
                "  ,COD_STARE = LEFT(" + Biblio.sqlval(docum.getCOD_STARE()) + ", 5) " +
                "  ,NRI_COMAND = LEFT(" + Biblio.sqlval(docum.getNRI_COMAND()) + ", 10) " +
                "  ,ANULAT = " + (docum.getANULAT() ? 1 : 0) +
                "  ,CF_CLIENT = LEFT(" + Biblio.sqlval(docum.getCF_CLIENT()) + ", 13) " +
                "  ,COD_CASA = LEFT(" + Biblio.sqlval(docum.getCOD_CASA()) + ", 3) " +
                "  ,TIP_VALUTA = LEFT(" + Biblio.sqlval(docum.getTIP_VALUTA()) + ", 3) " +
                "  ,SUMA_DOC = " + docum.getSUMA_DOC().setScale(2) +
                "  ,SUMA_TVAV =" + docum.getSUMA_TVAV().setScale(2) +
                "  ,SUMA_TVA = " + docum.getSUMA_TVA().setScale(2) +
                "  ,CURS_VAL = " + docum.getCURS_VAL().setScale(6) +
                "  ,SUMA_VAL = " + docum.getSUMA_VAL().setScale(2) +
                "  ,SUMA_DOCV = " + docum.getSUMA_DOCV().setScale(2) +
                "  ,SUMA_REF = " + docum.getSUMA_REF().setScale(2) +
                "  ,SUMA_REF2 = " + docum.getSUMA_REF2().setScale(6) +
                "  ,COD_ANGAJ = LEFT(" + Biblio.sqlval(docum.getCOD_ANGAJ()) + ", 5) " +
                "  ,COD_GESTA = LEFT(" + Biblio.sqlval(docum.getCOD_GESTA()) + ", 4) " +
                "  ,COD_GESTB = LEFT(" + Biblio.sqlval(docum.getCOD_GESTB()) + ", 4) " +
                "  ,USER_FINAL = LEFT(" + Biblio.sqlval(docum.getUSER_FINAL()) + ", 3) " +
                "  ,USER_VALID = LEFT(" + Biblio.sqlval(docum.getUSER_VALID()) + ", 3) " +
                "  ,ID_APLICAT = LEFT(" + Biblio.sqlval(docum.getID_APLICAT()) + ", 3) " +
                "  ,DOC_CU_TVA = LEFT(" + Biblio.sqlval(docum.getDOC_CU_TVA()) + ", 1) " +
                "  ,DOC_INITIA = " + (docum.getDOC_INITIA() ? 1 : 0) +
                "  ,FORM_MODIF = " + (docum.getFORM_MODIF() ? 1 : 0) +
                "  ,ARHIVAT = " + (docum.getARHIVAT() ? 1 : 0) +
                "  ,VALSTAT = " + docum.getVALSTAT().toBigIntegerExact() +
                "  ,IDAPPLIC = " + docum.getIDAPPLIC().toBigIntegerExact() +
                "  ,TIPARIT = " + (docum.getTIPARIT() ? 1 : 0) +
                "  ,ATASAMENT = " + (docum.getATASAMENT() ? 1 : 0) +
                "  ,NRI_CONTR = LEFT(" + Biblio.sqlval(docum.getNRI_CONTR()) + ", 10) " +
                "  ,FARA_TVA = " + (docum.getFARA_TVA() ? 1 : 0) +
                "  ,DOC_BLOCAT = " + (docum.getDOC_BLOCAT() ? 1 : 0) +
                "  ,DISCOUNT = " + docum.getDISCOUNT().setScale(2) +
                "  ,NR_ASOC = LEFT(" + Biblio.sqlval(docum.getNR_ASOC()) + ", 16) " +
                "  ,COD_P_DOC = LEFT(" + Biblio.sqlval(docum.getCOD_P_DOC()) + ", 5) " +
                "  ,slstatus = " + docum.getslstatus() +
                "  ,DIVERS = " + (docum.getDIVERS() ? 1 : 0) +
                "  ,COD_FISA = LEFT(" + Biblio.sqlval(docum.getCOD_FISA()) + ", 5) " +
                "  ,PCT_FIDEL = " + docum.getPCT_FIDEL().setScale(2) +
                "  ,RAP_LISTAT = LEFT(" + Biblio.sqlval(docum.getRAP_LISTAT()) + ", 4) " +
                "  ,PART_ALT = LEFT(" + Biblio.sqlval(docum.getPART_ALT()) + ", 5) " +
                "  ,COD_ADRESA = LEFT(" + Biblio.sqlval(docum.getCOD_ADRESA()) + ", 5) " +
                "  ,LA_PACHET = " + (docum.getLA_PACHET() ? 1 : 0) +
                "  ,TRANSFERAT = " + (docum.getTRANSFERAT() ? 1 : 0) +
                "  ,DATA_INI = " + Biblio.sqlval(dbDateFormat.format(docum.getDATA_INI())) +
                "  ,NRI_EXTERN = LEFT(" + Biblio.sqlval(docum.getNRI_EXTERN()) + ", 16) " +
                "  ,SERIE_DOC = LEFT(" + Biblio.sqlval(docum.getSERIE_DOC()) + ", 6) " +
                "  ,STATUS_DOC = LEFT(" + Biblio.sqlval(docum.getSTATUS_DOC()) + ", 1) " +
                "  ,EXPORTAT = " + (docum.getEXPORTAT() ? 1 : 0) +
                "  ,NEFINALIZ = " + (docum.getNEFINALIZ() ? 1 : 0) +
                "  ,EMAIL_SENT = " + (docum.getEMAIL_SENT() ? 1 : 0) +
                "  ,DIVERS2 = " + (docum.getDIVERS2() ? 1 : 0) +
                "  ,SERIE_DOC2 = LEFT(" + Biblio.sqlval(docum.getSERIE_DOC2()) + ", 6) " +
                "  ,INFO_SUP = LEFT(" + Biblio.sqlval(docum.getINFO_SUP()) + ", 30) " +
                "  ,JURNAL = " + Biblio.sqlval(docum.getJURNAL()) +
                "  ,COD_BUN = LEFT(" + Biblio.sqlval(docum.getCOD_BUN()) + ", 5) " +
                "  ,NR_COMANDA = LEFT(" + Biblio.sqlval(docum.getNR_COMANDA()) + ", 30) " +
                "  ,PROCESAT = " + (docum.getPROCESAT() ? 1 : 0) +
                "  ,VAL_FID_AG = " + docum.getVAL_FID_AG().setScale(2) +
                "  ,CARTON = " + docum.getCARTON().setScale(3) +
                "  ,PLASTIC = " + docum.getPLASTIC().setScale(3) +
                "  ,PET = " + docum.getPET().setScale(3) +
                "  ,LEMN = " + docum.getLEMN().setScale(3) +
                "  ,ALUMINIU = " + docum.getALUMINIU().setScale(3) +
                "  ,OTEL = " + docum.getOTEL().setScale(3) +
                "  ,STICLA = " + docum.getSTICLA().setScale(3) +
                "  ,ATRIBUITA = " + (docum.getATRIBUITA() ? 1 : 0) +
                "  ,I_INC_ANAF = LEFT(" + Biblio.sqlval(docum.getI_INC_ANAF()) + ", 30) " +
                "  ,S_INC_ANAF = LEFT(" + Biblio.sqlval(docum.getS_INC_ANAF()) + ", 2) " +
                "  ,AWB = LEFT(" + Biblio.sqlval(docum.getAWB()) + ", 15) " +
                "  ,SURSA = LEFT(" + Biblio.sqlval(docum.getSURSA()) + ", 15) " +
                "  ,UPL_MAG_ON = " + (docum.getUPL_MAG_ON() ? 1 : 0) +
                "  ,DATADOCEXT = " + Biblio.sqlval(dbDateFormat.format(docum.getDATADOCEXT())) +
                "  ,COD_UIT = LEFT(" + Biblio.sqlval(docum.getCOD_UIT()) + ", 16) " +
                "  ,COD_ELEM1 = LEFT(" + Biblio.sqlval(docum.getCOD_ELEM1()) + ", 5) " +
                "  ,E_AVANS = " + (docum.getE_AVANS() ? 1 : 0) +
                "  ,I_INC_ETRA = LEFT(" + Biblio.sqlval(docum.getI_INC_ETRA()) + ", 30) " +
                "  ,S_INC_ETRA = LEFT(" + Biblio.sqlval(docum.getS_INC_ETRA()) + ", 30) " +
                "  ,COD_CC_BEN = LEFT(" + Biblio.sqlval(docum.getCOD_CC_BEN()) + ", 5) " +
                "  ,NEVALIDAT = " + (docum.getNEVALIDAT() ? 1 : 0) +
                "  WHERE nr_intern = " + Biblio.sqlval(docum.getNR_INTERN());


        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        boolean success = result.callSuccessful();

        // Closed before returning; only the captured flag is used afterwards.
        result.close();

        // Callers get back the object they passed in, not a re-read row. Values cut by LEFT in the
        // database therefore stay full length in the returned Docum.
        return success ? docum : null;
    }

    /**
     * Changes the tip_docum of one document. Unless faraCalculStoc is true, it keeps stock in step
     * by undoing and redoing the stock effect through Biblio.calculStoc. The current type is
     * looked up from the document's nr_intern and the new type from its code, both through
     * GenericDA.getDateTipDocument, whose returned map holds the Tipdocu under the key "tipdocu".
     */
    public void schimbareTipDocument(String nr_intern, String tip_docum_nou, boolean faraCalculStoc){
            GenericDA gda = new GenericDA(ctx);
            // Looking up by nr_intern with an empty type code gives the type the document holds
            // before the change. It must run before the UPDATE below, or it would read the new
            // type.
            Tipdocu tipdocuCurent = (Tipdocu) gda.getDateTipDocument(nr_intern, "").get("tipdocu");
            // Here the nr_intern is empty and only the type code is given. The Tipdocu found
            // supplies the code actually stored.
            Tipdocu tipdocuNou = (Tipdocu) gda.getDateTipDocument("", tip_docum_nou).get("tipdocu");
            // Reverse the stock effect of the current document type
            if (!faraCalculStoc){
                // The reversal only happens when the current type affects stock. With
                // faraCalculStoc true, stock is not touched at all, neither before nor after the
                // update.
                if (tipdocuCurent.isCu_stoc()){
                    Biblio.calculStoc(nr_intern, "", true, ctx);
                }
            }
            // The stored value is the trimmed code of the looked-up Tipdocu, not tip_docum_nou
            // exactly as passed.
            String query = "UPDATE gest_docum SET tip_docum = " + Biblio.sqlval(tipdocuNou.getTip_docum().trim()) +
                    "WHERE nr_intern = " + Biblio.sqlval(nr_intern);
        // This update runs after the reversal and before the reapplication, so each calculStoc
        // call sees the type stored at that moment.
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        boolean success = result.callSuccessful();

        result.close();
        // Apply the stock effect of the new document type, or restore the current type's effect
        // when the type was not changed (calculStoc applies the type stored on the document)
        if (!faraCalculStoc){
            // Worked case: the current type affects stock, the new one does not, and the update
            // succeeds. Stock is reversed above and not reapplied here, so the document no longer
            // counts toward stock.
            if (success ? tipdocuNou.isCu_stoc() : tipdocuCurent.isCu_stoc()){
                Biblio.calculStoc(nr_intern, "", false, ctx);
            }
        }
    }

    /**
     * Replaces only the obiect column of the document, cut to 200 characters by LEFT. The outcome
     * of the update is neither checked nor returned.
     */
    public void updateObiectDocument(String nr_intern, String obiect){
        String query = "UPDATE gest_docum SET obiect = LEFT(" + Biblio.sqlval(obiect) +
                ", 200) WHERE nr_intern = " + Biblio.sqlval(nr_intern);

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);

        // Nothing is read from the result; it is only closed.
        result.close();
    }

    /**
     * Returns the document matched by an extra SQL condition. With arhiva false it searches
     * gest_docum and then gest_adocum; with arhiva true it searches only gest_adocum. cdWhere is
     * appended after "WHERE 1=1 ", so it must be empty or begin with a connector such as " AND
     * ...". An empty string matches every row in the table.
     */
    public Docum getDocumentByCondition(String cdWhere, boolean arhiva){
        // Stays null when no row matches, and that null is what triggers the archive fallback
        // below.
        Docum docum = null;
        String tabelSelect = "gest_docum";
        if (arhiva){
            tabelSelect = "gest_adocum";
        }

        // This is the same column list as in getDocumByNrIntern. A column added here needs its
        // builder setter in both methods.
        String query = "SELECT id_organiz," +
                "  tva_incas," +
                "   nr_catalog," +
                "  idplata," +
                "  tip_docum," +
                "  data," +
                "  numar," +
                "  nr_inreg," +
                "  data_emit," +
                "  scadent," +
                "  obiect," +
                "  part_dator," +
                "  part_crean," +
                "  nr_intern," +
                "  doc_emis," +
                "  codunit," +
                "  comentarii," +
                "  bon_fiscal," +
                "  facturat," +
                "  cod_stare," +
                "  nri_comand," +
                "  anulat," +
                "  cf_client," +
                "  cod_casa," +
                "  tip_valuta," +
                "  suma_doc," +
                "  suma_tvav," +
                "  suma_tva," +
                "  curs_val," +
                "  suma_val," +
                "  suma_docv," +
                "  suma_ref," +
                "  suma_ref2," +
                "  cod_angaj," +
                "  cod_gesta," +
                "  cod_gestb," +
                "  user_final," +
                "  user_valid," +
                "  id_aplicat," +
                "  doc_cu_tva," +
                "  doc_initia," +
                "  form_modif," +
                "  arhivat," +
                "  valstat," +
                "  idapplic," +
                "  tiparit," +
                "  atasament," +
                "  nri_contr," +
                "  fara_tva," +
                "  doc_blocat," +
                "  discount," +
                "  nr_asoc," +
                "  cod_p_doc," +
                "  slstamp," +
                "  slactstamp," +
                "  slstatus," +
                "  slid," +
                "  divers," +
                "  cod_fisa," +
                "  pct_fidel," +
                "  rap_listat," +
                "  part_alt," +
                "  cod_adresa," +
                "  la_pachet," +
                "  transferat," +
                "  data_ini," +
                "  nri_extern," +
                "  serie_doc," +
                "  status_doc," +
                "  exportat," +
                "  nefinaliz," +
                "  email_sent," +
                "  divers2," +
                "  serie_doc2," +
                "  info_sup," +
                "  jurnal," +
                "  cod_bun," +
                "  nr_comanda," +
                "  procesat," +
                "  val_fid_ag," +
                "  carton," +
                "  plastic," +
                "  pet," +
                "  lemn," +
                "  aluminiu," +
                "  otel," +
                "  sticla," +
                "  atribuita," +
                "  i_inc_anaf," +
                "  s_inc_anaf," +
                "  awb," +
                "  sursa," +
                "  upl_mag_on," +
                "  datadocext," +
                "  cod_uit," +
                "  cod_elem1," +
                "  e_avans," +
                "  i_inc_etra," +
                "  s_inc_etra," +
                "  cod_cc_ben," +
                "  nevalidat" +
                "  FROM " +
                tabelSelect +
                "  WHERE 1=1 " + cdWhere;
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        // One builder is shared across rows, and createDocum runs after each row. With several
        // matching rows, the document returned is built from the last row read.
        DocumBuilder dcb = new DocumBuilder();
        while (results.next()) {
            dcb
                    .setID_ORGANIZ_(results.getString("id_organiz"))
                    .setTVA_INCAS_(results.getBoolean("tva_incas"))
                    .setNR_CATALOG_(results.getBigDecimal("nr_catalog"))
                    .setIDPLATA_(results.getBigDecimal("idplata"))
                    .setTIP_DOCUM_(results.getString("tip_docum"))
                    .setDATA_(Biblio.dataDBtoJavaSqlDate(results.getString("data")))
                    .setNUMAR_(results.getString("numar"))
                    .setNR_INREG_(results.getString("nr_inreg"))
                    .setDATA_EMIT_(Biblio.dataDBtoJavaSqlDate(results.getString("data_emit")))
                    .setSCADENT_(Biblio.dataDBtoJavaSqlDate(results.getString("scadent")))
                    .setOBIECT_(results.getString("obiect"))
                    .setPART_DATOR_(results.getString("part_dator"))
                    .setPART_CREAN_(results.getString("part_crean"))
                    .setNR_INTERN_(results.getString("nr_intern"))
                    .setDOC_EMIS_(results.getBoolean("doc_emis"))
                    .setCODUNIT_(results.getString("codunit"))
                    .setCOMENTARII_(results.getString("comentarii"))
                    .setBON_FISCAL_(results.getBoolean("bon_fiscal"))
                    .setFACTURAT_(results.getBoolean("facturat"))
                    .setCOD_STARE_(results.getString("cod_stare"))
                    .setNRI_COMAND_(results.getString("nri_comand"))
                    .setANULAT_(results.getBoolean("anulat"))
                    .setCF_CLIENT_(results.getString("cf_client"))
                    .setCOD_CASA_(results.getString("cod_casa"))
                    .setTIP_VALUTA_(results.getString("tip_valuta"))
                    .setSUMA_DOC_(results.getBigDecimal("suma_doc"))
                    .setSUMA_TVAV_(results.getBigDecimal("suma_tvav"))
                    .setSUMA_TVA_(results.getBigDecimal("suma_tva"))
                    .setCURS_VAL_(results.getBigDecimal("curs_val"))
                    .setSUMA_VAL_(results.getBigDecimal("suma_val"))
                    .setSUMA_DOCV_(results.getBigDecimal("suma_docv"))
                    .setSUMA_REF_(results.getBigDecimal("suma_ref"))
                    .setSUMA_REF2_(results.getBigDecimal("suma_ref2"))
                    .setCOD_ANGAJ_(results.getString("cod_angaj"))
                    .setCOD_GESTA_(results.getString("cod_gesta"))
                    .setCOD_GESTB_(results.getString("cod_gestb"))
                    .setUSER_FINAL_(results.getString("user_final"))
                    .setUSER_VALID_(results.getString("user_valid"))
                    .setID_APLICAT_(results.getString("id_aplicat"))
                    .setDOC_CU_TVA_(results.getString("doc_cu_tva"))
                    .setDOC_INITIA_(results.getBoolean("doc_initia"))
                    .setFORM_MODIF_(results.getBoolean("form_modif"))
                    .setARHIVAT_(results.getBoolean("arhivat"))
                    .setVALSTAT_(results.getBigDecimal("valstat"))
                    .setIDAPPLIC_(results.getBigDecimal("idapplic"))
                    .setTIPARIT_(results.getBoolean("tiparit"))
                    .setATASAMENT_(results.getBoolean("atasament"))
                    .setNRI_CONTR_(results.getString("nri_contr"))
                    .setFARA_TVA_(results.getBoolean("fara_tva"))
                    .setDOC_BLOCAT_(results.getBoolean("doc_blocat"))
                    .setDISCOUNT_(results.getBigDecimal("discount"))
                    .setNR_ASOC_(results.getString("nr_asoc"))
                    .setCOD_P_DOC_(results.getString("cod_p_doc"))
                    .setSlstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                    .setSlactstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                    .setSlstatus_(results.getInt("slstatus"))
                    .setSlid_(results.getInt("slid"))
                    .setDIVERS_(results.getBoolean("divers"))
                    .setCOD_FISA_(results.getString("cod_fisa"))
                    .setPCT_FIDEL_(results.getBigDecimal("pct_fidel"))
                    .setRAP_LISTAT_(results.getString("rap_listat"))
                    .setPART_ALT_(results.getString("part_alt"))
                    .setCOD_ADRESA_(results.getString("cod_adresa"))
                    .setLA_PACHET_(results.getBoolean("la_pachet"))
                    .setTRANSFERAT_(results.getBoolean("transferat"))
                    .setDATA_INI_(Biblio.dataDBtoJavaSqlDate(results.getString("data_ini")))
                    .setNRI_EXTERN_(results.getString("nri_extern"))
                    .setSERIE_DOC_(results.getString("serie_doc"))
                    .setSTATUS_DOC_(results.getString("status_doc"))
                    .setEXPORTAT_(results.getBoolean("exportat"))
                    .setNEFINALIZ_(results.getBoolean("nefinaliz"))
                    .setEMAIL_SENT_(results.getBoolean("email_sent"))
                    .setDIVERS2_(results.getBoolean("divers2"))
                    .setSERIE_DOC2_(results.getString("serie_doc2"))
                    .setINFO_SUP_(results.getString("info_sup"))
                    .setJURNAL_(results.getString("jurnal"))
                    .setCOD_BUN_(results.getString("cod_bun"))
                    .setNR_COMANDA_(results.getString("nr_comanda"))
                    .setPROCESAT_(results.getBoolean("procesat"))
                    .setVAL_FID_AG_(results.getBigDecimal("val_fid_ag"))
                    .setCARTON_(results.getBigDecimal("carton"))
                    .setPLASTIC_(results.getBigDecimal("plastic"))
                    .setPET_(results.getBigDecimal("pet"))
                    .setLEMN_(results.getBigDecimal("lemn"))
                    .setALUMINIU_(results.getBigDecimal("aluminiu"))
                    .setOTEL_(results.getBigDecimal("otel"))
                    .setSTICLA_(results.getBigDecimal("sticla"))
                    .setATRIBUITA_(results.getBoolean("atribuita"))
                    .setI_INC_ANAF_(results.getString("i_inc_anaf"))
                    .setS_INC_ANAF_(results.getString("s_inc_anaf"))
                    .setAWB_(results.getString("awb"))
                    .setSURSA_(results.getString("sursa"))
                    .setUPL_MAG_ON_(results.getBoolean("upl_mag_on"))
                    .setDATADOCEXT_(Biblio.dataDBtoJavaSqlDate(results.getString("datadocext")))
                    .setCOD_UIT_(results.getString("cod_uit"))
                    .setCOD_ELEM1_(results.getString("cod_elem1"))
                    .setE_AVANS_(results.getBoolean("e_avans"))
                    .setI_INC_ETRA_(results.getString("i_inc_etra"))
                    .setS_INC_ETRA_(results.getString("s_inc_etra"))
                    .setNEVALIDAT_(results.getBoolean("nevalidat"))
                    .setCOD_CC_BEN_(results.getString("cod_cc_ben"));
            // Creating the Docum inside the loop lets "no row" (docum stays null) be told apart
            // from a match. getDocumByNrIntern instead builds once after its loop.
            docum = dcb.createDocum();
        }
        // Closed before the recursive call below, so the gest_docum result set is released before
        // the archive query runs.
        results.close();
        // Not found in the current table: fall back to the archive
        if (!arhiva && docum == null){
            // The recursive call passes arhiva true, so it runs at most once and returns null
            // itself when the archive has no match either.
            return getDocumentByCondition(cdWhere, true);
        }else{
            // This is either the found document or, when arhiva was already true, null.
            return docum;
        }

    }

    /**
     * Looks up the document whose nr_intern equals the given nri_comand value, first in gest_docum
     * and then in gest_adocum. Returns null when neither table has it.
     */
    public Docum getDocumentAtasat(String nri_comand){
        return getDocumentByCondition(" AND nr_intern = " + Biblio.sqlval(nri_comand), false);
    }

    /**
     * Sets the nevalidat flag to 0 for the document. No other column changes, and the result is
     * closed without being checked.
     */
    public void setDocumentValid(String nr_intern) {
        String query = "UPDATE gest_docum SET nevalidat = 0 WHERE nr_intern = " + Biblio.sqlval(nr_intern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        result.close();
    }

    /**
     * Sets the nefinaliz flag to 0 for the document, with the same unchecked single-column update
     * as setDocumentValid.
     */
    public void setDocumentFinalizat(String nr_intern){
        String query = "UPDATE gest_docum SET nefinaliz = 0 WHERE nr_intern = " + Biblio.sqlval(nr_intern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        result.close();
    }

    /**
     * Rewrites one tagged entry inside the document's comentarii text. Biblio.dacSQL reads the
     * current value, Biblio.actMemo applies the tag and the trimmed value, and the whole text is
     * written back.
     */
    public void actualizareMemoDocum(String nr_intern, String tagMemo, String valoareMemo){
        // The read matches by nr_intern in gest_docum only, so archived documents are not found
        // here.
        String comentarii = Biblio.dacSQL("gest_docum", "comentarii", "nr_intern = " + Biblio.sqlval(nr_intern), ctx);
        // valoareMemo must not be null, because trim is called on it; surrounding spaces are
        // dropped before actMemo sees the value.
        comentarii = Biblio.actMemo(comentarii, tagMemo, valoareMemo.trim());
        // The whole comentarii column is replaced with the text from actMemo, without LEFT, the
        // same way insertDocum and updateDocum write comentarii.
        String query = " UPDATE gest_docum  " +
                " SET comentarii = " + Biblio.sqlval(comentarii) +
                " WHERE nr_intern = " + Biblio.sqlval(nr_intern);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        // The result is closed without checking whether the write succeeded.
        result.close();
    }
    //endregion

}
