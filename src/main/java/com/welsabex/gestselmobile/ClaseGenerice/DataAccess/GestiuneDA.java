/*
 * Reads rows of the gest_gestiuni table and turns each one into a Gestiune through
 * GestiuneBuilder. It can fetch one row by code, the first row matching a condition the caller
 * writes, or a list of rows with inactiv = 0 ordered by den_gest. Each method builds a SQL string,
 * runs it through a new DataAccess made from the stored Context, walks the DbDataSet row by row,
 * copies every selected column into the builder and closes the result set before returning. The
 * list method builds its WHERE clause from search text, an excluded code, configuration values
 * read through Biblio.daconfig and the document type, so its result depends on both the arguments
 * and the configuration. All three methods select the same column list and use the same
 * column-to-setter chain, so a column that is added or renamed must be changed in all three query
 * strings and all three chains.
 */
package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.GestiuneBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Gestiune;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

import java.util.ArrayList;

/**
 * The only state is the Context. No connection or result set is kept between calls, because every
 * method creates its own DataAccess and DbDataSet locally.
 */
public class GestiuneDA {

    /**
     * Context passed to each DataAccess created by the methods below. It is set once by the
     * constructor and never reassigned in this class.
     */
    Context ctx;

    /**
     * Stores the Context as given, with no null check. It is used only later, when a query method
     * creates its DataAccess.
     */
    public GestiuneDA(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Returns the Gestiune whose cod_gest equals the argument, or null when no row matches.
     */
    public Gestiune getGestiuneByCodGest(String cod_gest) {

        // The code is passed through Biblio.sqlval before being spliced into the WHERE clause, so
        // how it is quoted depends on that helper. Every column named here must also be read by
        // name in the builder chain below, and the reverse.
        String query = "SELECT inactiv, id_organiz, cod_parten, adresa, tip_puv, nom_puref, cont_conta, cod_grupa, cod_activi, cod_gest, fara_bonf, data, gestionar, den_gest, folosinta, externa, cota_adaos, cota_advan, si_bucati, cont_ambal, cont_trans, cont_altel, pret_gest, tip_gest, prel_pu, prel_pu_v, insc_pu, rec_pu_fur, cont_nomen, tip_stoc, cont_furni, cont_chelt, cont_venit, cont_consu, cont_clien, cust_intra, cust_iesir, cont_casa, cont_tva, cont_adao, pret_mediu, codmattr, pretfact, cudiscount, gratuit, observatii, descriere, cuserie, cantitativ, raport, sectia, gest_asoc, gest_cons, fara_stoc, nrdep_bonf, grtva_bonf, exempl_bon, fara_bon, cprel_pu_v, cpretfact, act_pretv, gen_invrec, rec_putva, gest_fbf, afis_stoc, gen_invnom, id_ext, cod_extern, cont_cont9, cont_chel9, cont_veni9, cont_casa9, cont_clie9, cont_furn9, cont_adao9, cont_tva9, codp_cntrl, cod_sectie, slstamp, slactstamp, slstatus, slid, cod_ext2, last_tran, cont_cont5, cont_chel5, cont_veni5, cont_casa5, cont_clie5, cont_furn5, cont_adao5, cont_tva5, codp_cnfin, cntr_cost, cont_tvan, cont_tvan9, cont_tvan5, cont_tvac, cont_tvac9, cont_tvac5, rot_pu_ref, den_gscurt, gest_afer, centr_bons, id_loc_inn, den_loc_in, cont_banca, cont_banc9, cont_banc5, localitate, cod_judet, cod_postal, tip_contab  FROM gest_gestiuni  WHERE cod_gest = " + Biblio.sqlval(cod_gest);
        DataAccess dataAccess = new DataAccess(this.ctx);
        // Runs the statement and returns a DbDataSet. It is read by advancing with next() and
        // calling typed getters by column name.
        DbDataSet results = dataAccess.executeQuery(query);
        // One builder serves the whole loop. If more than one row shares the code, each pass sets
        // every field again, and the object built from the last row read is the one returned.
        GestiuneBuilder gb = new GestiuneBuilder();
        // Stays null when the result set is empty. That null is how a caller can tell that the
        // code was not found.
        Gestiune gestiune = null;
        while (results.next()) {
            // Each getter is keyed by the lower-case column name from the SELECT list, and the
            // Java type is fixed per column: getBoolean, getBigDecimal, getInt for slstatus and
            // slid, or getString. The columns data, slstamp, slactstamp and last_tran are read as
            // strings and converted by Biblio.dataDBtoJavaSqlDate before reaching the builder.
            gestiune = gb
                    .setINACTIV_(results.getBoolean("inactiv"))
                    .setID_ORGANIZ_(results.getString("id_organiz"))
                    .setCOD_PARTEN_(results.getString("cod_parten"))
                    .setADRESA_(results.getString("adresa"))
                    .setTIP_PUV_(results.getBigDecimal("tip_puv"))
                    .setNOM_PUREF_(results.getBoolean("nom_puref"))
                    .setCONT_CONTA_(results.getString("cont_conta"))
                    .setCOD_GRUPA_(results.getString("cod_grupa"))
                    .setCOD_ACTIVI_(results.getString("cod_activi"))
                    .setCOD_GEST_(results.getString("cod_gest"))
                    .setFARA_BONF_(results.getBoolean("fara_bonf"))
                    .setDATA_(Biblio.dataDBtoJavaSqlDate(results.getString("data")))
                    .setGESTIONAR_(results.getString("gestionar"))
                    .setDEN_GEST_(results.getString("den_gest"))
                    .setFOLOSINTA_(results.getBoolean("folosinta"))
                    .setEXTERNA_(results.getBoolean("externa"))
                    .setCOTA_ADAOS_(results.getBigDecimal("cota_adaos"))
                    .setCOTA_ADVAN_(results.getBigDecimal("cota_advan"))
                    .setSI_BUCATI_(results.getBoolean("si_bucati"))
                    .setCONT_AMBAL_(results.getString("cont_ambal"))
                    .setCONT_TRANS_(results.getString("cont_trans"))
                    .setCONT_ALTEL_(results.getString("cont_altel"))
                    .setPRET_GEST_(results.getBigDecimal("pret_gest"))
                    .setTIP_GEST_(results.getBigDecimal("tip_gest"))
                    .setPREL_PU_(results.getBoolean("prel_pu"))
                    .setPREL_PU_V_(results.getBoolean("prel_pu_v"))
                    .setINSC_PU_(results.getBoolean("insc_pu"))
                    .setREC_PU_FUR_(results.getBoolean("rec_pu_fur"))
                    .setCONT_NOMEN_(results.getBoolean("cont_nomen"))
                    .setTIP_STOC_(results.getBigDecimal("tip_stoc"))
                    .setCONT_FURNI_(results.getString("cont_furni"))
                    .setCONT_CHELT_(results.getString("cont_chelt"))
                    .setCONT_VENIT_(results.getString("cont_venit"))
                    .setCONT_CONSU_(results.getString("cont_consu"))
                    .setCONT_CLIEN_(results.getString("cont_clien"))
                    .setCUST_INTRA_(results.getBoolean("cust_intra"))
                    .setCUST_IESIR_(results.getBoolean("cust_iesir"))
                    .setCONT_CASA_(results.getString("cont_casa"))
                    .setCONT_TVA_(results.getString("cont_tva"))
                    .setCONT_ADAO_(results.getString("cont_adao"))
                    .setPRET_MEDIU_(results.getBigDecimal("pret_mediu"))
                    .setCODMATTR_(results.getString("codmattr"))
                    .setPRETFACT_(results.getBigDecimal("pretfact"))
                    .setCUDISCOUNT_(results.getBoolean("cudiscount"))
                    .setGRATUIT_(results.getBoolean("gratuit"))
                    .setOBSERVATII_(results.getString("observatii"))
                    .setDESCRIERE_(results.getString("descriere"))
                    .setCUSERIE_(results.getBoolean("cuserie"))
                    .setCANTITATIV_(results.getBoolean("cantitativ"))
                    .setRAPORT_(results.getString("raport"))
                    .setSECTIA_(results.getString("sectia"))
                    .setGEST_ASOC_(results.getString("gest_asoc"))
                    .setGEST_CONS_(results.getString("gest_cons"))
                    .setFARA_STOC_(results.getBoolean("fara_stoc"))
                    .setNRDEP_BONF_(results.getBigDecimal("nrdep_bonf"))
                    .setGRTVA_BONF_(results.getBigDecimal("grtva_bonf"))
                    .setEXEMPL_BON_(results.getBigDecimal("exempl_bon"))
                    .setFARA_BON_(results.getBoolean("fara_bon"))
                    .setCPREL_PU_V_(results.getString("cprel_pu_v"))
                    .setCPRETFACT_(results.getString("cpretfact"))
                    .setACT_PRETV_(results.getBoolean("act_pretv"))
                    .setGEN_INVREC_(results.getBoolean("gen_invrec"))
                    .setREC_PUTVA_(results.getBoolean("rec_putva"))
                    .setGEST_FBF_(results.getString("gest_fbf"))
                    .setAFIS_STOC_(results.getBoolean("afis_stoc"))
                    .setGEN_INVNOM_(results.getBoolean("gen_invnom"))
                    .setID_EXT_(results.getString("id_ext"))
                    .setCOD_EXTERN_(results.getString("cod_extern"))
                    .setCONT_CONT9_(results.getString("cont_cont9"))
                    .setCONT_CHEL9_(results.getString("cont_chel9"))
                    .setCONT_VENI9_(results.getString("cont_veni9"))
                    .setCONT_CASA9_(results.getString("cont_casa9"))
                    .setCONT_CLIE9_(results.getString("cont_clie9"))
                    .setCONT_FURN9_(results.getString("cont_furn9"))
                    .setCONT_ADAO9_(results.getString("cont_adao9"))
                    .setCONT_TVA9_(results.getString("cont_tva9"))
                    .setCODP_CNTRL_(results.getString("codp_cntrl"))
                    .setCOD_SECTIE_(results.getString("cod_sectie"))
                    .setSlstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                    .setSlactstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                    .setSlstatus_(results.getInt("slstatus"))
                    .setSlid_(results.getInt("slid"))
                    .setCOD_EXT2_(results.getString("cod_ext2"))
                    .setLAST_TRAN_(Biblio.dataDBtoJavaSqlDate(results.getString("last_tran")))
                    .setCONT_CONT5_(results.getString("cont_cont5"))
                    .setCONT_CHEL5_(results.getString("cont_chel5"))
                    .setCONT_VENI5_(results.getString("cont_veni5"))
                    .setCONT_CASA5_(results.getString("cont_casa5"))
                    .setCONT_CLIE5_(results.getString("cont_clie5"))
                    .setCONT_FURN5_(results.getString("cont_furn5"))
                    .setCONT_ADAO5_(results.getString("cont_adao5"))
                    .setCONT_TVA5_(results.getString("cont_tva5"))
                    .setCODP_CNFIN_(results.getString("codp_cnfin"))
                    .setCNTR_COST_(results.getString("cntr_cost"))
                    .setCONT_TVAN_(results.getString("cont_tvan"))
                    .setCONT_TVAN9_(results.getString("cont_tvan9"))
                    .setCONT_TVAN5_(results.getString("cont_tvan5"))
                    .setCONT_TVAC_(results.getString("cont_tvac"))
                    .setCONT_TVAC9_(results.getString("cont_tvac9"))
                    .setCONT_TVAC5_(results.getString("cont_tvac5"))
                    .setROT_PU_REF_(results.getBoolean("rot_pu_ref"))
                    .setDEN_GSCURT_(results.getString("den_gscurt"))
                    .setGEST_AFER_(results.getString("gest_afer"))
                    .setCENTR_BONS_(results.getBoolean("centr_bons"))
                    .setID_LOC_INN_(results.getString("id_loc_inn"))
                    .setDEN_LOC_IN_(results.getString("den_loc_in"))
                    .setCONT_BANCA_(results.getString("cont_banca"))
                    .setCONT_BANC9_(results.getString("cont_banc9"))
                    .setCONT_BANC5_(results.getString("cont_banc5"))
                    .setLOCALITATE_(results.getString("localitate"))
                    .setCOD_JUDET_(results.getString("cod_judet"))
                    .setCOD_POSTAL_(results.getString("cod_postal"))
                    .setTIP_CONTAB_(results.getString("tip_contab"))
                    .createGestiune();
        }
        // Releases the result set once every row has been read, before the object is returned.
        results.close();
        // Null when no row matched; otherwise the object built from the last row read.
        return gestiune;
    }

    /**
     * Returns rows with inactiv = 0 ordered by den_gest, narrowed by optional search text, an
     * excluded code, configured lists, a tip_gest filter chosen from tipDocum, and an extra SQL
     * fragment. A null tipDocum skips both the transfer lists and the tip_gest filter.
     * gestBeneficiara turns on the transfer lists, flips the tip_gest choice for the mixed
     * transfer types and drops the access check.
     */
    public ArrayList<Gestiune> getAllGestiuniActive(String tipDocum, boolean gestBeneficiara, String... params) {
        // Never null. An empty list is returned when no row passes the filters.
        ArrayList<Gestiune> gestiuni = new ArrayList<>();
        // The varargs are positional, and each missing entry defaults to an empty string.
        // params[0] is the name search text, params[1] a code to leave out and params[2] a raw SQL
        // fragment, so a call with no varargs applies none of the three.
        String gestSearch = params.length > 0 ? params[0] : "";
        String codGestB = params.length > 1 ? params[1] : "";
        // cdExtra is appended to the WHERE clause unchanged. It must therefore start with its own
        // connector, such as AND, and must not contain ORDER BY, because ORDER BY den_gest is
        // added right after it.
        String cdExtra = params.length > 2 ? params[2] : "";
        String cdSearch = "";
        String cdFaraGestiunea = "";
        String cdTipGestiuneByTipDocum = "";
        // Starts as the neutral AND 1=1 so each configured list below can be appended with its own
        // AND. The fragment stays valid SQL even when neither list is set.
        String cdRestrictieGestiuniTransfer = " AND 1=1 ";

        if (!gestSearch.isEmpty()) {
            // Single quotes are doubled so the text stays inside the literal. For example, Dep'1
            // becomes LIKE '%Dep''1%', which matches the text anywhere in den_gest. The characters
            // % and _ are left as they are and still act as LIKE wildcards.
            cdSearch = " AND den_gest LIKE '%" + gestSearch.replace("'", "''") + "%' ";
        }
        if (!codGestB.isEmpty()) {
            // Leaves out the row whose cod_gest equals params[1], quoted through Biblio.sqlval,
            // with a leading AND like every other fragment.
            cdFaraGestiunea = " AND cod_gest != " + Biblio.sqlval(codGestB) + " ";
        }

        // The configured transfer lists are read only for the beneficiary list, and only when a
        // document type is given.
        if (gestBeneficiara && tipDocum != null) {
            // Each configuration key ends with the document type trimmed and right-padded with
            // spaces to three characters. For tipDocum " TR" the key ends in "TRANSFER TR ", with
            // one trailing space.
            String faraLista = Biblio.daconfig("FARA LISTA GESTIUNI BENEFICIARE LA TRANSFER " + Biblio.padRight(tipDocum.trim(), 3, " "));
            String cuLista = Biblio.daconfig("LISTA GESTIUNI BENEFICIARE LA TRANSFER " + Biblio.padRight(tipDocum.trim(), 3, " "));
            // An empty configuration value means that list is not used. A non-empty value goes
            // through Biblio.prepSQLinlist to become the contents of the IN parentheses.
            if (!faraLista.isEmpty()) {
                // Codes in this list are removed from the result.
                cdRestrictieGestiuniTransfer += " AND cod_gest NOT IN (" + Biblio.prepSQLinlist(faraLista) + ") ";
            }
            // When both lists are set, both conditions are appended. A row must then be in the
            // inclusion list and also absent from the exclusion list.
            if (!cuLista.isEmpty()) {
                cdRestrictieGestiuniTransfer += " AND cod_gest IN (" + Biblio.prepSQLinlist(cuLista) + ") ";
            }

        }

        //LA TRANSFERURI INTERN
        if (tipDocum != null) {
            //D-D TIP GEST 2,3
            if (Biblio.tipuriDocuTransDD.contains(tipDocum)) {
                // The four checks run one after another with no else, so if tipDocum belongs to
                // more than one of the Biblio sets, the last matching check decides the filter. A
                // type in none of the sets leaves tip_gest unfiltered. Membership is tested with
                // tipDocum exactly as passed, while the configuration keys above use its trimmed
                // form.
                cdTipGestiuneByTipDocum = " AND tip_gest IN (2,3) ";
            }
            //A-A TIP GEST 1,4
            if (Biblio.tipuriDocuTransAA.contains(tipDocum)) {
                // For these types the filter is the same for both sides: only tip_gest 1 or 4.
                cdTipGestiuneByTipDocum = " AND tip_gest IN (1,4) ";
            }
            //A-D Depozitul => 2,3,  Avizia => 1,4
            if (Biblio.tipuriDocuTransAD.contains(tipDocum)) {
                // For the tipuriDocuTransAD types, the side decides the filter: the beneficiary
                // list gets tip_gest 2 or 3, and the other list gets 1 or 4.
                if (gestBeneficiara) {
                    cdTipGestiuneByTipDocum = " AND tip_gest IN (2,3) ";
                } else {
                    cdTipGestiuneByTipDocum = " AND tip_gest IN (1,4) ";
                }
            }
            //D-A Depozitul => 1,4,  Avizia => 2,3
            if (Biblio.tipuriDocuTransDA.contains(tipDocum)) {
                // The mirror of the previous case: with gestBeneficiara true the filter is 1 or 4,
                // otherwise 2 or 3.
                if (gestBeneficiara) {
                    cdTipGestiuneByTipDocum = " AND tip_gest IN (1,4) ";
                } else {
                    cdTipGestiuneByTipDocum = " AND tip_gest IN (2,3) ";
                }
            }
        }

       // Reads the allowed codes from the ACCES LA GESTIUNI setting and passes them through
       // Biblio.listaVirgulaToList and then Biblio.listToListaVirgula. The SQL therefore receives
       // the value in the form listToListaVirgula produces, and the query matches each code
       // against it as a comma-separated list.
       String gestPermise = Biblio.listToListaVirgula(Biblio.listaVirgulaToList(Biblio.daconfig("ACCES LA GESTIUNI")));
        //restrictia de acces se aplica doar gestiunii de pe tipdoc, nu si celei beneficiare
        if (gestBeneficiara) {
            // An empty string turns the access check off in the query, because the first branch of
            // its OR compares the list with '' and is then true for every row.
            gestPermise = "";
        }

        // The filters are appended in a fixed order after inactiv = 0, and each fragment carries
        // its own leading AND so any of them can be empty. The access check wraps both the list
        // and the trimmed cod_gest in commas. With the list 01,05 it tests ',01,05,' LIKE
        // '%,05,%', which matches a code stored as '05 ' but not codes '0' or '1'. Rows with an
        // empty cod_gest are excluded only when a list is set.
        String query = "SELECT inactiv, id_organiz, cod_parten, adresa, tip_puv, nom_puref, cont_conta, cod_grupa, cod_activi, cod_gest, fara_bonf, data, gestionar, den_gest, folosinta, externa, cota_adaos, cota_advan, si_bucati, cont_ambal, cont_trans, cont_altel, pret_gest, tip_gest, prel_pu, prel_pu_v, insc_pu, rec_pu_fur, cont_nomen, tip_stoc, cont_furni, cont_chelt, cont_venit, cont_consu, cont_clien, cust_intra, cust_iesir, cont_casa, cont_tva, cont_adao, pret_mediu, codmattr, pretfact, cudiscount, gratuit, observatii, descriere, cuserie, cantitativ, raport, sectia, gest_asoc, gest_cons, fara_stoc, nrdep_bonf, grtva_bonf, exempl_bon, fara_bon, cprel_pu_v, cpretfact, act_pretv, gen_invrec, rec_putva, gest_fbf, afis_stoc, gen_invnom, id_ext, cod_extern, cont_cont9, cont_chel9, cont_veni9, cont_casa9, cont_clie9, cont_furn9, cont_adao9, cont_tva9, codp_cntrl, cod_sectie, slstamp, slactstamp, slstatus, slid, cod_ext2, last_tran, cont_cont5, cont_chel5, cont_veni5, cont_casa5, cont_clie5, cont_furn5, cont_adao5, cont_tva5, codp_cnfin, cntr_cost, cont_tvan, cont_tvan9, cont_tvan5, cont_tvac, cont_tvac9, cont_tvac5, rot_pu_ref, den_gscurt, gest_afer, centr_bons, id_loc_inn, den_loc_in, cont_banca, cont_banc9, cont_banc5, localitate, cod_judet, cod_postal, tip_contab  FROM gest_gestiuni  WHERE inactiv = 0 " +
                " AND (" + Biblio.sqlval(gestPermise) + " = '' OR (cod_gest != '' AND ','+" + Biblio.sqlval(gestPermise) + "+',' LIKE '%,'+LTRIM(RTRIM(cod_gest))+',%')) " +
                cdSearch +
                cdFaraGestiunea +
                cdTipGestiuneByTipDocum +
                cdRestrictieGestiuniTransfer +
                cdExtra + " ORDER BY den_gest ";


        // A new DataAccess for this call, built from the stored Context as in the other two
        // methods.
        DataAccess dataAccess = new DataAccess(this.ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        while (results.next()) {
            // A fresh builder for every row, unlike the single-row methods, so each Gestiune added
            // to the list comes from its own builder instance.
            GestiuneBuilder gb = new GestiuneBuilder();
            // Same column-to-setter mapping as in getGestiuneByCodGest. Keep this chain in step
            // with the SELECT list above and with the other two chains.
            Gestiune gestiune = gb
                    .setINACTIV_(results.getBoolean("inactiv"))
                    .setID_ORGANIZ_(results.getString("id_organiz"))
                    .setCOD_PARTEN_(results.getString("cod_parten"))
                    .setADRESA_(results.getString("adresa"))
                    .setTIP_PUV_(results.getBigDecimal("tip_puv"))
                    .setNOM_PUREF_(results.getBoolean("nom_puref"))
                    .setCONT_CONTA_(results.getString("cont_conta"))
                    .setCOD_GRUPA_(results.getString("cod_grupa"))
                    .setCOD_ACTIVI_(results.getString("cod_activi"))
                    .setCOD_GEST_(results.getString("cod_gest"))
                    .setFARA_BONF_(results.getBoolean("fara_bonf"))
                    .setDATA_(Biblio.dataDBtoJavaSqlDate(results.getString("data")))
                    .setGESTIONAR_(results.getString("gestionar"))
                    .setDEN_GEST_(results.getString("den_gest"))
                    .setFOLOSINTA_(results.getBoolean("folosinta"))
                    .setEXTERNA_(results.getBoolean("externa"))
                    .setCOTA_ADAOS_(results.getBigDecimal("cota_adaos"))
                    .setCOTA_ADVAN_(results.getBigDecimal("cota_advan"))
                    .setSI_BUCATI_(results.getBoolean("si_bucati"))
                    .setCONT_AMBAL_(results.getString("cont_ambal"))
                    .setCONT_TRANS_(results.getString("cont_trans"))
                    .setCONT_ALTEL_(results.getString("cont_altel"))
                    .setPRET_GEST_(results.getBigDecimal("pret_gest"))
                    .setTIP_GEST_(results.getBigDecimal("tip_gest"))
                    .setPREL_PU_(results.getBoolean("prel_pu"))
                    .setPREL_PU_V_(results.getBoolean("prel_pu_v"))
                    .setINSC_PU_(results.getBoolean("insc_pu"))
                    .setREC_PU_FUR_(results.getBoolean("rec_pu_fur"))
                    .setCONT_NOMEN_(results.getBoolean("cont_nomen"))
                    .setTIP_STOC_(results.getBigDecimal("tip_stoc"))
                    .setCONT_FURNI_(results.getString("cont_furni"))
                    .setCONT_CHELT_(results.getString("cont_chelt"))
                    .setCONT_VENIT_(results.getString("cont_venit"))
                    .setCONT_CONSU_(results.getString("cont_consu"))
                    .setCONT_CLIEN_(results.getString("cont_clien"))
                    .setCUST_INTRA_(results.getBoolean("cust_intra"))
                    .setCUST_IESIR_(results.getBoolean("cust_iesir"))
                    .setCONT_CASA_(results.getString("cont_casa"))
                    .setCONT_TVA_(results.getString("cont_tva"))
                    .setCONT_ADAO_(results.getString("cont_adao"))
                    .setPRET_MEDIU_(results.getBigDecimal("pret_mediu"))
                    .setCODMATTR_(results.getString("codmattr"))
                    .setPRETFACT_(results.getBigDecimal("pretfact"))
                    .setCUDISCOUNT_(results.getBoolean("cudiscount"))
                    .setGRATUIT_(results.getBoolean("gratuit"))
                    .setOBSERVATII_(results.getString("observatii"))
                    .setDESCRIERE_(results.getString("descriere"))
                    .setCUSERIE_(results.getBoolean("cuserie"))
                    .setCANTITATIV_(results.getBoolean("cantitativ"))
                    .setRAPORT_(results.getString("raport"))
                    .setSECTIA_(results.getString("sectia"))
                    .setGEST_ASOC_(results.getString("gest_asoc"))
                    .setGEST_CONS_(results.getString("gest_cons"))
                    .setFARA_STOC_(results.getBoolean("fara_stoc"))
                    .setNRDEP_BONF_(results.getBigDecimal("nrdep_bonf"))
                    .setGRTVA_BONF_(results.getBigDecimal("grtva_bonf"))
                    .setEXEMPL_BON_(results.getBigDecimal("exempl_bon"))
                    .setFARA_BON_(results.getBoolean("fara_bon"))
                    .setCPREL_PU_V_(results.getString("cprel_pu_v"))
                    .setCPRETFACT_(results.getString("cpretfact"))
                    .setACT_PRETV_(results.getBoolean("act_pretv"))
                    .setGEN_INVREC_(results.getBoolean("gen_invrec"))
                    .setREC_PUTVA_(results.getBoolean("rec_putva"))
                    .setGEST_FBF_(results.getString("gest_fbf"))
                    .setAFIS_STOC_(results.getBoolean("afis_stoc"))
                    .setGEN_INVNOM_(results.getBoolean("gen_invnom"))
                    .setID_EXT_(results.getString("id_ext"))
                    .setCOD_EXTERN_(results.getString("cod_extern"))
                    .setCONT_CONT9_(results.getString("cont_cont9"))
                    .setCONT_CHEL9_(results.getString("cont_chel9"))
                    .setCONT_VENI9_(results.getString("cont_veni9"))
                    .setCONT_CASA9_(results.getString("cont_casa9"))
                    .setCONT_CLIE9_(results.getString("cont_clie9"))
                    .setCONT_FURN9_(results.getString("cont_furn9"))
                    .setCONT_ADAO9_(results.getString("cont_adao9"))
                    .setCONT_TVA9_(results.getString("cont_tva9"))
                    .setCODP_CNTRL_(results.getString("codp_cntrl"))
                    .setCOD_SECTIE_(results.getString("cod_sectie"))
                    .setSlstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                    .setSlactstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                    .setSlstatus_(results.getInt("slstatus"))
                    .setSlid_(results.getInt("slid"))
                    .setCOD_EXT2_(results.getString("cod_ext2"))
                    .setLAST_TRAN_(Biblio.dataDBtoJavaSqlDate(results.getString("last_tran")))
                    .setCONT_CONT5_(results.getString("cont_cont5"))
                    .setCONT_CHEL5_(results.getString("cont_chel5"))
                    .setCONT_VENI5_(results.getString("cont_veni5"))
                    .setCONT_CASA5_(results.getString("cont_casa5"))
                    .setCONT_CLIE5_(results.getString("cont_clie5"))
                    .setCONT_FURN5_(results.getString("cont_furn5"))
                    .setCONT_ADAO5_(results.getString("cont_adao5"))
                    .setCONT_TVA5_(results.getString("cont_tva5"))
                    .setCODP_CNFIN_(results.getString("codp_cnfin"))
                    .setCNTR_COST_(results.getString("cntr_cost"))
                   .setCONT_TVAN_(results.getString("cont_tvan"))
                    .setCONT_TVAN9_(results.getString("cont_tvan9"))
                    .setCONT_TVAN5_(results.getString("cont_tvan5"))
                    .setCONT_TVAC_(results.getString("cont_tvac"))
                    .setCONT_TVAC9_(results.getString("cont_tvac9"))
                    .setCONT_TVAC5_(results.getString("cont_tvac5"))
                    .setROT_PU_REF_(results.getBoolean("rot_pu_ref"))
                    .setDEN_GSCURT_(results.getString("den_gscurt"))
                   .setGEST_AFER_(results.getString("gest_afer"))
                    .setCENTR_BONS_(results.getBoolean("centr_bons"))
                    .setID_LOC_INN_(results.getString("id_loc_inn"))
                    .setDEN_LOC_IN_(results.getString("den_loc_in"))
                    .setCONT_BANCA_(results.getString("cont_banca"))
                    .setCONT_BANC9_(results.getString("cont_banc9"))
                    .setCONT_BANC5_(results.getString("cont_banc5"))
                    .setLOCALITATE_(results.getString("localitate"))
                    .setCOD_JUDET_(results.getString("cod_judet"))
                    .setCOD_POSTAL_(results.getString("cod_postal"))
                    .setTIP_CONTAB_(results.getString("tip_contab"))
                    .createGestiune();
            // Objects are added in the order the query returns the rows, which is by den_gest.
            gestiuni.add(gestiune);
        }
        // Releases the result set after the last row, once the list is complete.
        results.close();
        // Holds every row that passed all the filters, possibly none.
        return gestiuni;

    }

    /**
     * Returns the first row matching a condition the caller writes, or null when none does.
     * cdWhere is appended raw after WHERE 1=1, so it must begin with a connector such as AND, and
     * an empty string matches every row. No ORDER BY is added, so which row TOP 1 picks among
     * several matches is left to the database unless cdWhere ends with its own ORDER BY.
     */
    public Gestiune getFirstGestiuneByCondition(String cdWhere) {
        // TOP 1 limits the result to a single row, so the loop below runs at most once.
        String query = "SELECT TOP 1 inactiv, id_organiz, cod_parten, adresa, tip_puv, nom_puref, cont_conta, cod_grupa, cod_activi, cod_gest, fara_bonf, data, gestionar, den_gest, folosinta, externa, cota_adaos, cota_advan, si_bucati, cont_ambal, cont_trans, cont_altel, pret_gest, tip_gest, prel_pu, prel_pu_v, insc_pu, rec_pu_fur, cont_nomen, tip_stoc, cont_furni, cont_chelt, cont_venit, cont_consu, cont_clien, cust_intra, cust_iesir, cont_casa, cont_tva, cont_adao, pret_mediu, codmattr, pretfact, cudiscount, gratuit, observatii, descriere, cuserie, cantitativ, raport, sectia, gest_asoc, gest_cons, fara_stoc, nrdep_bonf, grtva_bonf, exempl_bon, fara_bon, cprel_pu_v, cpretfact, act_pretv, gen_invrec, rec_putva, gest_fbf, afis_stoc, gen_invnom, id_ext, cod_extern, cont_cont9, cont_chel9, cont_veni9, cont_casa9, cont_clie9, cont_furn9, cont_adao9, cont_tva9, codp_cntrl, cod_sectie, slstamp, slactstamp, slstatus, slid, cod_ext2, last_tran, cont_cont5, cont_chel5, cont_veni5, cont_casa5, cont_clie5, cont_furn5, cont_adao5, cont_tva5, codp_cnfin, cntr_cost, cont_tvan, cont_tvan9, cont_tvan5, cont_tvac, cont_tvac9, cont_tvac5, rot_pu_ref, den_gscurt, gest_afer, centr_bons, id_loc_inn, den_loc_in, cont_banca, cont_banc9, cont_banc5, localitate, cod_judet, cod_postal, tip_contab  FROM gest_gestiuni  WHERE 1=1 " + cdWhere;
        DataAccess dataAccess = new DataAccess(this.ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        // One builder is enough because at most one row comes back.
        GestiuneBuilder gb = new GestiuneBuilder();
        // This null is what the caller gets when the condition matches nothing.
        Gestiune gestiune = null;
        while (results.next()) {
            // Same mapping as the other two chains, including the Biblio.dataDBtoJavaSqlDate
            // conversion of the four date columns read as strings.
            gestiune = gb
                    .setINACTIV_(results.getBoolean("inactiv"))
                    .setID_ORGANIZ_(results.getString("id_organiz"))
                    .setCOD_PARTEN_(results.getString("cod_parten"))
                    .setADRESA_(results.getString("adresa"))
                    .setTIP_PUV_(results.getBigDecimal("tip_puv"))
                    .setNOM_PUREF_(results.getBoolean("nom_puref"))
                    .setCONT_CONTA_(results.getString("cont_conta"))
                    .setCOD_GRUPA_(results.getString("cod_grupa"))
                    .setCOD_ACTIVI_(results.getString("cod_activi"))
                    .setCOD_GEST_(results.getString("cod_gest"))
                    .setFARA_BONF_(results.getBoolean("fara_bonf"))
                    .setDATA_(Biblio.dataDBtoJavaSqlDate(results.getString("data")))
                    .setGESTIONAR_(results.getString("gestionar"))
                    .setDEN_GEST_(results.getString("den_gest"))
                    .setFOLOSINTA_(results.getBoolean("folosinta"))
                    .setEXTERNA_(results.getBoolean("externa"))
                    .setCOTA_ADAOS_(results.getBigDecimal("cota_adaos"))
                    .setCOTA_ADVAN_(results.getBigDecimal("cota_advan"))
                    .setSI_BUCATI_(results.getBoolean("si_bucati"))
                    .setCONT_AMBAL_(results.getString("cont_ambal"))
                    .setCONT_TRANS_(results.getString("cont_trans"))
                    .setCONT_ALTEL_(results.getString("cont_altel"))
                    .setPRET_GEST_(results.getBigDecimal("pret_gest"))
                    .setTIP_GEST_(results.getBigDecimal("tip_gest"))
                    .setPREL_PU_(results.getBoolean("prel_pu"))
                    .setPREL_PU_V_(results.getBoolean("prel_pu_v"))
                    .setINSC_PU_(results.getBoolean("insc_pu"))
                    .setREC_PU_FUR_(results.getBoolean("rec_pu_fur"))
                    .setCONT_NOMEN_(results.getBoolean("cont_nomen"))
                    .setTIP_STOC_(results.getBigDecimal("tip_stoc"))
                    .setCONT_FURNI_(results.getString("cont_furni"))
                    .setCONT_CHELT_(results.getString("cont_chelt"))
                    .setCONT_VENIT_(results.getString("cont_venit"))
                    .setCONT_CONSU_(results.getString("cont_consu"))
                    .setCONT_CLIEN_(results.getString("cont_clien"))
                    .setCUST_INTRA_(results.getBoolean("cust_intra"))
                    .setCUST_IESIR_(results.getBoolean("cust_iesir"))
                    .setCONT_CASA_(results.getString("cont_casa"))
                    .setCONT_TVA_(results.getString("cont_tva"))
                    .setCONT_ADAO_(results.getString("cont_adao"))
                    .setPRET_MEDIU_(results.getBigDecimal("pret_mediu"))
                    .setCODMATTR_(results.getString("codmattr"))
                    .setPRETFACT_(results.getBigDecimal("pretfact"))
                    .setCUDISCOUNT_(results.getBoolean("cudiscount"))
                    .setGRATUIT_(results.getBoolean("gratuit"))
                    .setOBSERVATII_(results.getString("observatii"))
                    .setDESCRIERE_(results.getString("descriere"))
                    .setCUSERIE_(results.getBoolean("cuserie"))
                    .setCANTITATIV_(results.getBoolean("cantitativ"))
                    .setRAPORT_(results.getString("raport"))
                    .setSECTIA_(results.getString("sectia"))
                    .setGEST_ASOC_(results.getString("gest_asoc"))
                    .setGEST_CONS_(results.getString("gest_cons"))
                    .setFARA_STOC_(results.getBoolean("fara_stoc"))
                    .setNRDEP_BONF_(results.getBigDecimal("nrdep_bonf"))
                    .setGRTVA_BONF_(results.getBigDecimal("grtva_bonf"))
                    .setEXEMPL_BON_(results.getBigDecimal("exempl_bon"))
                    .setFARA_BON_(results.getBoolean("fara_bon"))
                    .setCPREL_PU_V_(results.getString("cprel_pu_v"))
                    .setCPRETFACT_(results.getString("cpretfact"))
                    .setACT_PRETV_(results.getBoolean("act_pretv"))
                    .setGEN_INVREC_(results.getBoolean("gen_invrec"))
                    .setREC_PUTVA_(results.getBoolean("rec_putva"))
                    .setGEST_FBF_(results.getString("gest_fbf"))
                    .setAFIS_STOC_(results.getBoolean("afis_stoc"))
                    .setGEN_INVNOM_(results.getBoolean("gen_invnom"))
                    .setID_EXT_(results.getString("id_ext"))
                    .setCOD_EXTERN_(results.getString("cod_extern"))
                    .setCONT_CONT9_(results.getString("cont_cont9"))
                    .setCONT_CHEL9_(results.getString("cont_chel9"))
                    .setCONT_VENI9_(results.getString("cont_veni9"))
                    .setCONT_CASA9_(results.getString("cont_casa9"))
                    .setCONT_CLIE9_(results.getString("cont_clie9"))
                    .setCONT_FURN9_(results.getString("cont_furn9"))
                    .setCONT_ADAO9_(results.getString("cont_adao9"))
                    .setCONT_TVA9_(results.getString("cont_tva9"))
                    .setCODP_CNTRL_(results.getString("codp_cntrl"))
                    .setCOD_SECTIE_(results.getString("cod_sectie"))
                    .setSlstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slstamp")))
                    .setSlactstamp_(Biblio.dataDBtoJavaSqlDate(results.getString("slactstamp")))
                    .setSlstatus_(results.getInt("slstatus"))
                    .setSlid_(results.getInt("slid"))
                    .setCOD_EXT2_(results.getString("cod_ext2"))
                    .setLAST_TRAN_(Biblio.dataDBtoJavaSqlDate(results.getString("last_tran")))
                    .setCONT_CONT5_(results.getString("cont_cont5"))
                    .setCONT_CHEL5_(results.getString("cont_chel5"))
                    .setCONT_VENI5_(results.getString("cont_veni5"))
                    .setCONT_CASA5_(results.getString("cont_casa5"))
                    .setCONT_CLIE5_(results.getString("cont_clie5"))
                    .setCONT_FURN5_(results.getString("cont_furn5"))
                    .setCONT_ADAO5_(results.getString("cont_adao5"))
                    .setCONT_TVA5_(results.getString("cont_tva5"))
                    .setCODP_CNFIN_(results.getString("codp_cnfin"))
                    .setCNTR_COST_(results.getString("cntr_cost"))
                    .setCONT_TVAN_(results.getString("cont_tvan"))
                    .setCONT_TVAN9_(results.getString("cont_tvan9"))
                    .setCONT_TVAN5_(results.getString("cont_tvan5"))
                    .setCONT_TVAC_(results.getString("cont_tvac"))
                    .setCONT_TVAC9_(results.getString("cont_tvac9"))
                    .setCONT_TVAC5_(results.getString("cont_tvac5"))
                    .setROT_PU_REF_(results.getBoolean("rot_pu_ref"))
                    .setDEN_GSCURT_(results.getString("den_gscurt"))
                    .setGEST_AFER_(results.getString("gest_afer"))
                    .setCENTR_BONS_(results.getBoolean("centr_bons"))
                    .setID_LOC_INN_(results.getString("id_loc_inn"))
                    .setDEN_LOC_IN_(results.getString("den_loc_in"))
                    .setCONT_BANCA_(results.getString("cont_banca"))
                    .setCONT_BANC9_(results.getString("cont_banc9"))
                    .setCONT_BANC5_(results.getString("cont_banc5"))
                    .setLOCALITATE_(results.getString("localitate"))
                    .setCOD_JUDET_(results.getString("cod_judet"))
                    .setCOD_POSTAL_(results.getString("cod_postal"))
                    .setTIP_CONTAB_(results.getString("tip_contab"))
                    .createGestiune();
        }
        // Closes the result set before returning, as the other methods do.
        results.close();
        // Either the single matching object or null.
        return gestiune;
    }

}
