/*
 * Reads and writes the gas-cylinder module's data in the SQL database. It serves gas groups and
 * cylinder types from gest_nomencla and gest_nome_aso for the selection screens, document headers
 * (gest_docum) and positions (gest_docuacti), status rows (gest_stari_d) and stock (gest_stoc).
 * Each method builds its SQL by string concatenation, with most values quoted through
 * Biblio.sqlval, runs it on a new DataAccess over the stored Context, and maps each row into a
 * builder or into parallel lists. Type lookup, deletion, total recomputation and single-product
 * stock go through the shared generic GenericDA held in gda. inserareDocument is the main write
 * path: it creates the main document plus custody and custody-release documents on demand, and
 * deletes the documents already created when a position insert fails.
 */
package com.welsabex.gestselmobile.ModulGestButelii.DataAccess;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocuactiDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.DocumDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.NomenclaDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocuactiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocumBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docum;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Tipdocu;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.CalculatorPreturi;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Globals;
import com.welsabex.gestselmobile.ModulGestButelii.Models.Builders.GazBuilder;
import com.welsabex.gestselmobile.ModulGestButelii.Models.Builders.TipTubBuilder;
import com.welsabex.gestselmobile.ModulGestButelii.Models.Gaz;
import com.welsabex.gestselmobile.ModulGestButelii.Models.PozitieDocument;
import com.welsabex.gestselmobile.ModulGestButelii.Models.TipTub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no query state between calls apart from the context and the two helpers below, so a single
 * instance can serve many calls in any order.
 */
public class GenericDA {

    /**
     * Context passed to every DataAccess, DocumDA, DocuactiDA, CalculatorPreturi and Biblio helper
     * this class creates.
     */
    Context ctx;
    /**
     * Assigned only from the Runnable posted in the constructor, so it stays null until the main
     * thread has run that Runnable.
     */
    Biblio myBiblio;

    /**
     * Generic data-access class from the shared package, written with its full name because it has
     * the same simple name as this class. It supplies document-type lookup, document deletion,
     * total recomputation and product stock.
     */
    com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA gda;

    /**
     * Builds the two helpers. No query runs here, so constructing this class does not touch the
     * database.
     */
    public GenericDA(Context context) {
        ctx = context;

        // The Biblio instance is created by posting to the main Looper, so the constructor returns
        // before it exists even when called on the main thread, because a posted Runnable runs on
        // a later turn of the loop.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                myBiblio = new Biblio();
            }
        });

        // Created synchronously, unlike myBiblio, so every method below can use gda as soon as the
        // constructor returns.
        gda = new com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA(context);



    }

    /* date prima pagina */

    public List<Gaz> getGaze(){
        // Collects the gas groups and their subgroups for the first screen, one Gaz per result row
        // in the order the database returns them.
        ArrayList<Gaz> gaze = new ArrayList<>();

        // The first branch takes active group rows (tip 'G', inactiv 0) whose cod_produs is 'GAZ'
        // and whose code is not 'NEGRU'. The join to member items n can repeat a group, and
        // DISTINCT applies to the whole row, so it collapses those repeats. subcateg is 1 when
        // another group row has cod_produs equal to this group's denumire. The second branch
        // returns those subgroups, with den_categ set to the parent name. For example, group A
        // with child row B (cod_produs 'A') yields A with subcateg 1 and B with den_categ 'A'.
        // UNION ALL keeps both rows.
        String query = " SELECT DISTINCT(gr.denumire)" +
                        "         , gr.coordX" +
                        "         , gr.coordY" +
                        "         , gr.cod" +
                        "         , gr.culoare" +
                        "         , CASE" +
                        "            WHEN (SELECT COUNT(slid) FROM gest_nomencla WHERE tip = 'G' AND cod_produs = gr.denumire) != 0 THEN CAST(1 AS bit)" +
                        "            ELSE CAST(0 as bit)" +
                        "        END as subcateg" +
                        "        , '' as den_categ " +
                        " FROM gest_nomencla gr " +
                        " LEFT JOIN gest_nomencla n ON gr.cod = n.cod_grupa " +
                        " WHERE gr.cod IS NOT NULL " +
                        "   AND gr.cod_produs = 'GAZ' " +
                        "   AND gr.cod != 'NEGRU' " +
                        "   AND gr.inactiv = 0 " +
                        "   AND gr.tip = 'G' " +
                        "  UNION ALL " +
                        "  SELECT denumire" +
                        "         , coordX" +
                        "         , coordY" +
                        "         , cod" +
                        "         , culoare " +
                        "         , CAST(0 as bit) as subcateg" +
                        "         , cod_produs as den_categ " +
                        " FROM gest_nomencla " +
                        " WHERE tip = 'G' " +
                        "      AND cod_produs IN (" +
                        "               SELECT denumire" +
                        "               FROM gest_nomencla" +
                        "               WHERE tip = 'G'" +
                        "                       AND cod_produs = 'GAZ'" +
                        "             ) ";

        // A fresh DataAccess per call, so no connection or result state is carried between
        // methods.
        DataAccess dataAccess = new DataAccess(ctx);

        final DbDataSet results = dataAccess.executeQuery(query);

        // Rows are mapped in the order the database returns them. The query has no ORDER BY, so
        // the list order is whatever the server produces.
        while (results.next()){
            GazBuilder builder = new GazBuilder();

            // Every string column is trimmed before it is stored. den_categ is the literal '' for
            // top-level groups, so an empty den_categ marks a group and a non-empty one marks a
            // subgroup.
            final Gaz gaz = builder
                    .setCod(results.getString("cod").trim())
                    .setDenumire(results.getString("denumire").trim())
                    .setCoordX(results.getFloat("coordX"))
                    .setCoordY(results.getFloat("coordY"))
                    .setCuloare(results.getInt("culoare"))
                    .setSubcategorii(results.getBoolean("subcateg"))
                    .setDenCateg(results.getString("den_categ").trim())
                    .createGaz();

            gaze.add(gaz);
        }

        // The result set is closed only after the loop completes, so an exception while mapping a
        // row leaves it open.
        results.close();

        return gaze;
    }

    public List<TipTub> getTipuriTubByGaz(Gaz gaz, String coduriExcluse){
        // Lists the cylinder types (tip 'Y') associated with the items of a gas group, optionally
        // leaving out some type codes.
        ArrayList<TipTub> tipuriTub = new ArrayList<>();

        // A neutral filter, so the query below can always append the clause without branching.
        String cdCoduriExcluse = " AND 1=1 ";
        // coduriExcluse must not be null, because trim() is called on it directly. A blank string
        // skips the exclusion, and anything else is turned into an IN list by
        // Biblio.prepSQLinlist.
        if (!coduriExcluse.trim().isEmpty()){
            cdCoduriExcluse = " AND cod NOT IN (" + Biblio.prepSQLinlist(coduriExcluse) + ") ";
        }

        // Takes one hop through gest_nome_aso: items whose group (cod_grupa) is the given gas map
        // to associated codes (cod_asoc), and only associated rows of tip 'Y' are kept.
        // getClaseTuburiByGaz takes two hops over the same table.
        String query = " SELECT denumire" +
                        "         , coordX" +
                        "         , coordY" +
                        "         , cod" +
                        "         , culoare" +
                        "         , cod_produs" +
                        "         , chk_e1" +
                        "         , chk_e2" +
                        "         , chk_e3" +
                        "  FROM gest_nomencla " +
                        "  WHERE cod IN (" +
                        "         SELECT DISTINCT cod_asoc" +
                        "         FROM gest_nome_aso" +
                        "         WHERE cod IN (" +
                        "                 SELECT n.cod" +
                        "                 FROM gest_nomencla n" +
                        "                    LEFT JOIN gest_nomencla gr ON gr.cod = n.cod_grupa" +
                        "                 WHERE gr.cod = " + Biblio.sqlval(gaz.getCod()) +
                        "         )" +
                        "  )  " + cdCoduriExcluse +
                        "  AND tip = 'Y' ";

        DataAccess dataAccess = new DataAccess(ctx);

        final DbDataSet results = dataAccess.executeQuery(query);

        while (results.next()){
            TipTubBuilder builder = new TipTubBuilder();

            // The flag columns chk_e1 and chk_e2 feed setDeInchiriat and setDeClient. cod_produs
            // must not be null, because trim() is called on it.
            final TipTub tipTub = builder
                    .setCod(results.getString("cod").trim())
                    .setDenumire(results.getString("denumire").trim())
                    .setCoordX(results.getFloat("coordX"))
                    .setCoordY(results.getFloat("coordY"))
                    .setCuloare(results.getInt("culoare"))
                    .setCuSeriaprod(results.getString("cod_produs").trim().toUpperCase().contentEquals("SERIAPROD"))
                    .setDeInchiriat(results.getBoolean("chk_e1"))
                    .setDeClient(results.getBoolean("chk_e2"))
                    .setCuSeriaprod(results.getBoolean("chk_e3"))
                    .createTipTub();

            tipuriTub.add(tipTub);
        }

        results.close();

        return tipuriTub;
    }

    public List<Gaz> getGazeImbuteliere(){
        // Same shape and mapping as getGaze, restricted to gas groups flagged divers = 1 and to
        // their subgroups.
        ArrayList<Gaz> gaze = new ArrayList<>();

        // The join starts from items n. A group gr is attached either through cod_grupa or, when
        // the item's cod_produs names a divers = 1 GAZ group, through a condition that does not
        // reference gr. In that second case the item pairs with every gr row, and only the WHERE
        // filters narrow gr to active divers = 1 GAZ groups. DISTINCT then collapses the repeated
        // group rows. The second branch lists the subgroups of divers = 1 groups only.
        String query = " SELECT DISTINCT(gr.denumire)" +
                        "         , gr.coordX" +
                        "         , gr.coordY" +
                        "         , gr.cod" +
                        "         , gr.culoare" +
                        "         , CASE" +
                        "            WHEN (SELECT COUNT(slid) FROM gest_nomencla WHERE tip = 'G' AND cod_produs = gr.denumire) != 0 THEN CAST(1 AS bit)" +
                        "            ELSE CAST(0 as bit)" +
                        "        END as subcateg" +
                        "        , '' as den_categ " +
                        " FROM gest_nomencla n" +
                        " LEFT JOIN gest_nomencla gr ON (" +
                        "                                  gr.cod = n.cod_grupa" +
                        "                                   OR n.cod_produs IN (" +
                        "                                        SELECT denumire" +
                        "                                       FROM gest_nomencla" +
                        "                                       WHERE tip = 'G'" +
                        "                                               AND cod_produs = 'GAZ'" +
                        "                                               AND divers = 1" +
                        "                                )" +
                        "  )"+
                        " WHERE gr.cod IS NOT NULL " +
                        "   AND gr.cod_produs = 'GAZ' " +
                        "   AND gr.cod != 'NEGRU' " +
                        "   AND gr.inactiv = 0 " +
                        "   AND gr.tip = 'G' " +
                        "   AND gr.divers = 1 " +
                        "  UNION ALL " +
                        "  SELECT denumire" +
                        "         , coordX" +
                        "         , coordY" +
                        "         , cod" +
                        "         , culoare " +
                        "         , CAST(0 as bit) as subcateg" +
                        "         , cod_produs as den_categ " +
                        " FROM gest_nomencla " +
                        " WHERE tip = 'G' " +
                        "      AND cod_produs IN (" +
                        "               SELECT denumire" +
                        "               FROM gest_nomencla" +
                        "               WHERE tip = 'G'" +
                        "                       AND cod_produs = 'GAZ'" +
                        "                       AND divers = 1" +
                        "             ) ";

        // Mapping is identical to getGaze, so den_categ is again '' for groups and the parent name
        // for subgroups.
        DataAccess dataAccess = new DataAccess(ctx);

        final DbDataSet results = dataAccess.executeQuery(query);

        while (results.next()){
            GazBuilder builder = new GazBuilder();

            final Gaz gaz = builder
                    .setCod(results.getString("cod").trim())
                    .setDenumire(results.getString("denumire").trim())
                    .setCoordX(results.getFloat("coordX"))
                    .setCoordY(results.getFloat("coordY"))
                    .setCuloare(results.getInt("culoare"))
                    .setSubcategorii(results.getBoolean("subcateg"))
                    .setDenCateg(results.getString("den_categ").trim())
                    .createGaz();

            gaze.add(gaz);
        }

        results.close();

        return gaze;
    }

    public List<TipTub> getClaseTuburiByGaz(Gaz gaz){
        // Lists the cylinder classes reachable from a gas group by two association hops.
        ArrayList<TipTub> claseTuburi = new ArrayList<>();

        // Items of the gas group give associated codes (first hop). Those codes give their own
        // associated codes (second hop), and only tip 'Y' rows survive. Passing a gas with no
        // items, or items with no associations, gives an empty list rather than an error.
        String query = " SELECT denumire" +
                        "         , coordX" +
                        "         , coordY" +
                        "         , cod" +
                        "         , culoare" +
                        "         , cod_produs" +
                        "         , chk_e1" +
                        "         , chk_e2" +
                        "         , chk_e3" +
                        " FROM gest_nomencla " +
                        " WHERE cod IN (" +
                        "    SELECT DISTINCT cod_asoc" +
                        "    FROM gest_nome_aso" +
                        "    WHERE cod IN (" +
                        "             SELECT DISTINCT cod_asoc" +
                        "             FROM gest_nome_aso" +
                        "             WHERE cod IN (" +
                        "                     SELECT n.cod" +
                        "                     FROM gest_nomencla n" +
                        "                     LEFT JOIN gest_nomencla gr ON gr.cod = n.cod_grupa" +
                        "                     WHERE gr.cod =  " + Biblio.sqlval(gaz.getCod()) +
                        "             )" +
                        "     )" +
                        " ) " +
                        " AND tip = 'Y' ";

        DataAccess dataAccess = new DataAccess(ctx);

        final DbDataSet results = dataAccess.executeQuery(query);

        while (results.next()){
            TipTubBuilder builder = new TipTubBuilder();

            // Unlike getTipuriTubByGaz, this mapping does not read cod_produs. The three flags
            // come straight from chk_e1, chk_e2 and chk_e3.
            final TipTub tipTub = builder
                    .setCod(results.getString("cod").trim())
                    .setDenumire(results.getString("denumire").trim())
                    .setCoordX(results.getFloat("coordX"))
                    .setCoordY(results.getFloat("coordY"))
                    .setCuloare(results.getInt("culoare"))
                    .setDeInchiriat(results.getBoolean("chk_e1"))
                    .setDeClient(results.getBoolean("chk_e2"))
                    .setCuSeriaprod(results.getBoolean("chk_e3"))
                    .createTipTub();

            claseTuburi.add(tipTub);
        }

        results.close();

        return claseTuburi;
    }

    /* metode generice legate de documente */


    public String inserareDocument(List<PozitieDocument> pozitii, String tipDocum, Partener partener, String comentarii){
        // Used only to format the main document date inside the OBIECT text of the custody
        // documents, for example "Aferent <type> nr. 15 / 03.02.2024".
        DateFormat df = new SimpleDateFormat("dd.MM.yyyy");

        // getDateTipDocument returns a map, and the document-type record sits under the key
        // "tipdocu". Its flags (intra_mate, iesir_mate, cu_part_crean, cu_part_dator, cu_stoc)
        // drive every branch below.
        Tipdocu tipdocu = (Tipdocu) gda.getDateTipDocument("", tipDocum).get("tipdocu");

        // The next document number and registration number are taken from the type's numbering for
        // the current user id, turned into an integer string.
        String numarDoc = Biblio.urmnrdoc_VFP(tipdocu.getTip_docum(), Biblio.getOapplic_iduser().toBigInteger().toString(), "", ctx);
        String numarInreg = Biblio.urmnrinreg(tipdocu.getTip_docum(), Biblio.getOapplic_iduser().toBigInteger().toString(), "", ctx);

        Date currentTime = new Date();
        // The header gets today's local date and the caller's comment as OBIECT. Partner columns
        // are filled below according to the type.
        DocumBuilder documBuilder = new DocumBuilder()
                .setTIP_DOCUM_(tipdocu.getTip_docum())
                .setNUMAR_(numarDoc)
                .setNR_INREG_(numarInreg)
                .setOBIECT_(comentarii)
                .setDATA_(Biblio.getCurrentLocalSqlDate());

        // The partner goes on the creditor side, the debtor side or both, as the type's flags say.
        // partener is dereferenced here only when one of the flags is set.
        if (tipdocu.isCu_part_crean()){
            documBuilder.setPART_CREAN_(partener.getCOD_PARTEN());
        }

        if (tipdocu.isCu_part_dator()){
            documBuilder.setPART_DATOR_(partener.getCOD_PARTEN());
        }

        final Docum docum = documBuilder.createDocum();

        DocumDA documDa = new DocumDA(ctx);
        // insertDocum returns the new internal number. When it is null or empty, no position is
        // written and the method returns "".
        String nrIntern = documDa.insertDocum(docum);

        if (nrIntern != null && !nrIntern.isEmpty()){
            final DocuactiDA docuactiDA = new DocuactiDA(ctx);

            // Three independent position counters, one per document (main, custody, custody
            // release), so each document numbers its own positions from 1.
            int poz = 1;
            int pozCustodie = 1;
            int pozScadereCustodie = 1;

            // The side documents are created lazily on the first position that needs them. A null
            // here means that document does not exist yet, and the tipdocu variables later decide
            // which documents get recomputed.
            Docum documCustodie = null;
            Docum documScadereCustodie = null;
            String nrInternCustodie = null;
            String nrInternScadereCustodie = null;
            Tipdocu tipdocuCustodie = null;
            Tipdocu tipdocuScadereCustodie = null;
            // Maps a parent position's getCodSQLite value to its inserted nr_intpoz. A child
            // position whose getRefPozDoc matches gets that number as NRI_REFINT. The parent must
            // come before the child in pozitii, otherwise the lookup misses and the child is
            // inserted without the link.
            HashMap<String, String> pozitiiParinte = new HashMap<>();
            for (PozitieDocument pozitieDocument : pozitii){

                // The VAT rate is read as text from the item's nomenclature row for each position.
                String k_tva = Biblio.dacSQL("gest_nomencla", "k_tva", "cod = " + Biblio.sqlval(pozitieDocument.getCOD()), ctx);

                // A non-numeric string makes the BigDecimal constructor throw, and nothing here
                // catches it. Rounding to 2 decimals prepares the exact integer conversion below.
                BigDecimal k_tva_dec = new BigDecimal(k_tva).setScale(2, RoundingMode.HALF_UP);

                // RECEPTIE is true only for types that bring material in without taking it out.
                // intValueExact accepts a rate such as 19.00, giving 19, but throws
                // ArithmeticException on 19.50.
                final Docuacti docuacti = new DocuactiBuilder()
                        .setCOD_(pozitieDocument.getCOD())
                        .setRECEPTIE_((tipdocu.isIntra_mate() && !tipdocu.isIesir_mate()))
                        .setNR_INTERN_(nrIntern)
                        .setPOZ_(poz)
                        .setCANTITATE_(Biblio.tryCastBigDecimal(pozitieDocument.getCantitate()))
                        .setSERIAPROD_(pozitieDocument.getSeriaprod().trim())
                        .setK_TVA_POZ_(k_tva_dec.intValueExact())
                        .createDocuacti();
                // Incremented right after use, so the first position is 1, the second 2, and so
                // on.
                poz++;

                // getRefPozDoc is expected to be non-null. An empty reference means the position
                // has no parent.
                if (!pozitieDocument.getRefPozDoc().isEmpty()){
                    if (pozitiiParinte.containsKey(pozitieDocument.getRefPozDoc())){
                        docuacti.setNRI_REFINT(pozitiiParinte.get(pozitieDocument.getRefPozDoc()));
                    }
                }

                // Exit types take stock from the full-cylinder store and entry types from the
                // empty-cylinder store. When a type has both flags, the exit branch wins.
                if (tipdocu.isIesir_mate()){
                    docuacti.setCOD_GEST(Globals.codGestiuneTuburiPline);
                } else if (tipdocu.isIntra_mate()){
                    docuacti.setCOD_GEST(Globals.codGestiuneTuburiGoale);
                }

                // A new calculator is built per position with the main header, so the prices
                // reflect this document's type and partner.
                final CalculatorPreturi calculatorPreturi = new CalculatorPreturi(tipdocu, docum, partener, ctx);
                // Any exception while pricing is only printed. The position is then inserted with
                // whichever price fields were set before the failure.
                try{
                    docuacti.setPU_REF(calculatorPreturi.da_pu_ref(docuacti));
                    docuacti.setPU_DOC(calculatorPreturi.da_pu_doc(docuacti));
                    docuacti.setSUMA_ACTIV(calculatorPreturi.da_suma_activ(docuacti));
                    docuacti.setTVA_ACTIV(calculatorPreturi.da_tva_activ(docuacti));
                    docuacti.setSUMA_RECE(calculatorPreturi.da_suma_rece(docuacti));
                    docuacti.setTVA_RECE(calculatorPreturi.da_tva_rece(docuacti));
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Returns the new position's internal number, or null on failure. The
                // child-position map and the custody links both use this value.
                final String nrIntpoz = docuactiDA.insertDocuacti(docuacti);

                // The parent is registered before the failure check. On failure the method returns
                // immediately, so the stale entry is never read.
                if (pozitieDocument.isPozitieParinte()){
                    pozitiiParinte.put(pozitieDocument.getCodSQLite(), nrIntpoz);
                }

                // Failure on the main position deletes the main document and any side documents
                // already created, then returns "" so the caller sees no document.
                if (nrIntpoz == null){
                    gda.stergDocument(nrIntern, false);

                    if (nrInternCustodie != null && !nrInternCustodie.isEmpty()){
                        gda.stergDocument(nrInternCustodie, false);
                    }

                    if (nrInternScadereCustodie != null && !nrInternScadereCustodie.isEmpty()){
                        gda.stergDocument(nrInternScadereCustodie, false);
                    }

                    return "";
                }

                /* inseram in custodie */
                if (tipdocu.isIesir_mate() && !pozitieDocument.getGestiuneCustodie().trim().isEmpty()){

                    // Custody applies only to exit types whose position names a non-blank custody
                    // store. The first such position creates the custody document.
                    if (documCustodie == null){
                        // The type comes from Globals.tipDocumentCustodieClient and is numbered
                        // for the current user, like the main document.
                        tipdocuCustodie = (Tipdocu) gda.getDateTipDocument("", Globals.tipDocumentCustodieClient).get("tipdocu");

                        String numarDocCustodie = Biblio.urmnrdoc_VFP(tipdocuCustodie.getTip_docum(), Biblio.getOapplic_iduser().toBigInteger().toString(), "", ctx);
                        String numarInregCustodie = Biblio.urmnrinreg(tipdocuCustodie.getTip_docum(), Biblio.getOapplic_iduser().toBigInteger().toString(), "", ctx);

                        // OBIECT points back to the main document's type, number and date, and
                        // NRI_COMAND holds the main internal number. These two fields are the only
                        // link between the documents.
                        DocumBuilder documBuilderCustodie = new DocumBuilder()
                                .setTIP_DOCUM_(tipdocuCustodie.getTip_docum())
                                .setNUMAR_(numarDocCustodie)
                                .setNR_INREG_(numarInregCustodie)
                                .setDATA_(Biblio.getCurrentLocalSqlDate())
                                .setOBIECT_("Aferent " + tipdocu.getTip_docum().trim() + " nr. " + docum.getNUMAR().trim() + " / " + df.format(docum.getDATA()))
                                .setNRI_COMAND_(nrIntern);

                        documCustodie = documBuilderCustodie.createDocum();
                        nrInternCustodie = documDa.insertDocum(documCustodie);
                    }

                    // The custody position uses the position's own custody store, and its
                    // NRI_COMAND is the main position's nr_intpoz. pozCustodie++ hands out 1 first
                    // and then advances.
                    final Docuacti docuactiCustodie = new DocuactiBuilder()
                            .setCOD_(pozitieDocument.getCOD())
                            .setRECEPTIE_((tipdocuCustodie.isIntra_mate() && !tipdocuCustodie.isIesir_mate()))
                            .setNR_INTERN_(nrInternCustodie)
                            .setPOZ_(pozCustodie++)
                            .setCANTITATE_(Biblio.tryCastBigDecimal(pozitieDocument.getCantitate()))
                            .setCOD_GEST_(pozitieDocument.getGestiuneCustodie().trim())
                            .setNRI_COMAND_(nrIntpoz)
                            .setSERIAPROD_(pozitieDocument.getSeriaprod().trim())
                            .setK_TVA_POZ_(k_tva_dec.intValueExact())
                            .createDocuacti();

                    // This calculator is built without a header, unlike the main one. Pricing
                    // failures are again only printed.
                    final CalculatorPreturi calculatorPreturiCustodie = new CalculatorPreturi(tipdocuCustodie, partener, ctx);
                    try{
                        docuactiCustodie.setPU_REF(calculatorPreturiCustodie.da_pu_ref(docuactiCustodie));
                        docuactiCustodie.setPU_DOC(calculatorPreturiCustodie.da_pu_doc(docuactiCustodie));
                        docuactiCustodie.setSUMA_ACTIV(calculatorPreturiCustodie.da_suma_activ(docuactiCustodie));
                        docuactiCustodie.setTVA_ACTIV(calculatorPreturiCustodie.da_tva_activ(docuactiCustodie));
                        docuactiCustodie.setSUMA_RECE(calculatorPreturiCustodie.da_suma_rece(docuactiCustodie));
                        docuactiCustodie.setTVA_RECE(calculatorPreturiCustodie.da_tva_rece(docuactiCustodie));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The custody position must be inserted, otherwise the main and custody
                    // documents are deleted and the method returns "".
                    final String nrIntpozCustodie = docuactiDA.insertDocuacti(docuactiCustodie);

                    if (nrIntpozCustodie == null){
                        gda.stergDocument(nrIntern, false);
                        gda.stergDocument(nrInternCustodie, false);
                        return "";
                    }
                }

                if (tipdocu.isIntra_mate() && ((pozitieDocument.getTipTub() != null && pozitieDocument.getTipTub().pentruInchiriere()) && (!pozitieDocument.getGestiuneCustodie().isEmpty()))){
                    // Custody release applies to entry types when the position's cylinder type
                    // exists, is for rent, and a custody store is given. The release document is
                    // created on first use.
                    if (documScadereCustodie == null){
                        tipdocuScadereCustodie = (Tipdocu) gda.getDateTipDocument("", Globals.tipDocumentScadereCustodieClient).get("tipdocu");

                        String numarDocScadereCustodie = Biblio.urmnrdoc_VFP(tipdocuScadereCustodie.getTip_docum(), Biblio.getOapplic_iduser().toBigInteger().toString(), "", ctx);
                        String numarInregScadereCustodie = Biblio.urmnrinreg(tipdocuScadereCustodie.getTip_docum(), Biblio.getOapplic_iduser().toBigInteger().toString(), "", ctx);

                        // Built and inserted in the same way as the custody document, from
                        // Globals.tipDocumentScadereCustodieClient, with the same back-reference
                        // text and NRI_COMAND.
                        documScadereCustodie = new DocumBuilder()
                                .setTIP_DOCUM_(tipdocuScadereCustodie.getTip_docum())
                                .setNUMAR_(numarDocScadereCustodie)
                                .setNR_INREG_(numarInregScadereCustodie)
                                .setDATA_(Biblio.getCurrentLocalSqlDate())
                                .setOBIECT_("Aferent " + tipdocu.getTip_docum().trim() + " nr. " + docum.getNUMAR().trim() + " / " + df.format(docum.getDATA()))
                                .setNRI_COMAND_(nrIntern)
                                .createDocum();

                        nrInternScadereCustodie = documDa.insertDocum(documScadereCustodie);
                    }

                    // RECEPTIE here depends only on the release type not leaving material. The
                    // position points at the main position through NRI_COMAND and uses the custody
                    // store.
                    final Docuacti docuactiScadereCustodie = new DocuactiBuilder()
                            .setCOD_(pozitieDocument.getCOD())
                            .setRECEPTIE_(!tipdocuScadereCustodie.isIesir_mate())
                            .setNR_INTERN_(nrInternScadereCustodie)
                            .setPOZ_(pozScadereCustodie++)
                            .setCANTITATE_(Biblio.tryCastBigDecimal(pozitieDocument.getCantitate()))
                            .setCOD_GEST_(pozitieDocument.getGestiuneCustodie().trim())
                            .setNRI_COMAND_(nrIntpoz)
                            .setSERIAPROD_(pozitieDocument.getSeriaprod().trim())
                            .setK_TVA_POZ_(k_tva_dec.intValueExact())
                            .createDocuacti();

                    final CalculatorPreturi calculatorPreturiScadere = new CalculatorPreturi(tipdocuScadereCustodie, partener, ctx);
                    try{
                        docuactiScadereCustodie.setPU_REF(calculatorPreturiScadere.da_pu_ref(docuactiScadereCustodie));
                        docuactiScadereCustodie.setPU_DOC(calculatorPreturiScadere.da_pu_doc(docuactiScadereCustodie));
                        docuactiScadereCustodie.setSUMA_ACTIV(calculatorPreturiScadere.da_suma_activ(docuactiScadereCustodie));
                        docuactiScadereCustodie.setTVA_ACTIV(calculatorPreturiScadere.da_tva_activ(docuactiScadereCustodie));
                        docuactiScadereCustodie.setSUMA_RECE(calculatorPreturiScadere.da_suma_rece(docuactiScadereCustodie));
                        docuactiScadereCustodie.setTVA_RECE(calculatorPreturiScadere.da_tva_rece(docuactiScadereCustodie));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // A failed release insert deletes the main and release documents and returns
                    // "".
                    final String nrIntpozScadereCustodie = docuactiDA.insertDocuacti(docuactiScadereCustodie);

                    if (nrIntpozScadereCustodie == null){
                        gda.stergDocument(nrIntern, false);
                        gda.stergDocument(nrInternScadereCustodie, false);
                        return "";
                    }
                }
            }

            // Totals and stock are recomputed only after every position is in place. Stock is
            // recomputed only when the type tracks stock (cu_stoc).
            gda.calcDocum(nrIntern);
            if (tipdocu.isCu_stoc()){
                Biblio.calculStoc(nrIntern, "", false, ctx);
            }

            // A non-null side type means that side document was created in the loop, so only
            // existing documents are recomputed.
            if (tipdocuCustodie != null){
                gda.calcDocum(nrInternCustodie);
                if (tipdocuCustodie.isCu_stoc()){
                    Biblio.calculStoc(nrInternCustodie, "", false, ctx);
                }
            }

            if (tipdocuScadereCustodie != null){
                gda.calcDocum(nrInternScadereCustodie);
                if (tipdocuScadereCustodie.isCu_stoc()){
                    Biblio.calculStoc(nrInternScadereCustodie, "", false, ctx);
                }
            }

            // Documents of the default entry and exit types are flagged as issued (doc_emis = 1)
            // after recomputation. nrIntern is already known to be non-empty at this point.
            if (!nrIntern.isEmpty() && tipdocu != null && (
                    tipdocu.getTip_docum().trim().contentEquals(Globals.tipDocumInsertIntrariDefault) ||
                            tipdocu.getTip_docum().trim().contentEquals(Globals.tipDocumInsertIesiriDefault))){
                // flag document emis
                String query = " UPDATE gest_docum SET doc_emis = 1 WHERE nr_intern = " + Biblio.sqlval(nrIntern);

                DataAccess dataAccess = new DataAccess(ctx);
                dataAccess.executeUpdate(query);
            }

            // The main internal number is the only success result. The side documents are
            // reachable through their NRI_COMAND.
            return nrIntern;
        }

        // Reached only when the header insert returned null or "".
        return "";
    }

    public Map<String,ArrayList<Object>> verificareDepasiriStocMateriiPrimeProduse(List<PozitieDocument> pozitii){
        // Six lists of equal length sit in the returned map. Index i in every list describes the
        // same raw material.
        ArrayList<Object> lst_depasireStoc = new ArrayList<>();
        ArrayList<Object> lst_depasireStocMinim = new ArrayList<>();
        ArrayList<Object> lst_denumire = new ArrayList<>();
        ArrayList<Object> lst_necesar = new ArrayList<>();
        ArrayList<Object> lst_stoc = new ArrayList<>();
        ArrayList<Object> lst_stocMinim = new ArrayList<>();

        HashMap<String,ArrayList<Object>> depasiri = new HashMap<>();
        depasiri.put("depasireStoc", lst_depasireStoc);
        depasiri.put("depasireStocMinim", lst_depasireStocMinim);
        depasiri.put("denumire", lst_denumire);
        depasiri.put("necesar", lst_necesar);
        depasiri.put("stoc", lst_stoc);
        depasiri.put("stocMinim", lst_stocMinim);

        // cantitatile produselor imbuteliate; fara cantitati nu e nimic de verificat
        HashMap<String, BigDecimal> cantitati = new HashMap<>();
        // Zero quantities are skipped. Codes are trimmed and a repeated code overwrites the
        // earlier entry: codes X with 3 and then X with 5 leave 5, not 8.
        for (PozitieDocument pozitie : pozitii){
            if (pozitie.getCantitate() != 0){
                cantitati.put(pozitie.getCOD().trim(), BigDecimal.valueOf(pozitie.getCantitate()));
            }
        }
        // With nothing to check, the six lists come back empty rather than as a null map.
        if (cantitati.isEmpty()){
            return depasiri;
        }

        String cdGest = "";
        // Stock is summed only over the raw-material stores listed in Globals. An empty list sums
        // stock across every store.
        if (!Globals.listaCoduriGestiuneMateriiPrime.isEmpty()){
            cdGest = " AND s.cod_gest IN ( " + Biblio.prepSQLinlist(Biblio.sqlval(Globals.listaCoduriGestiuneMateriiPrime)) + ") ";
        }

        // The recipe level comes from the configuration key "NIVEL SCADERE RETETE" and falls back
        // to 1 through nvl.
        final int nivel = Biblio.nvl(Biblio.tryCastInt(Biblio.daconfig("NIVEL SCADERE RETETE")), 1);

        // materiile prime din retetele produselor (nivelul de scadere), cu stocul din gestiunile de materii prime
        String query = " SELECT r.cod " +
                "          , r.cod_mp " +
                "          , r.cantitate " +
                "          , COALESCE(n.denumire, r.cod_mp) as denumire " +
                "          , COALESCE(n.stoc_min, 0) as stoc_min " +
                "          , COALESCE(stoc_tmp.stoc, 0) as stoc " +
                " FROM gest_retete r " +
                "    LEFT JOIN gest_nomencla n ON n.cod = r.cod_mp " +
                "    LEFT JOIN (" +
                "               SELECT COALESCE(SUM(s.stoc_fina), 0) as stoc " +
                "                   , s.cod " +
                "               FROM gest_stoc s " +
                "               WHERE 1=1 " + cdGest +
                "               GROUP BY s.cod " +
                "       ) stoc_tmp ON stoc_tmp.cod = r.cod_mp " +
                " WHERE r.nivel = " + nivel +
                "   AND r.cod IN (" + Biblio.arrayListToSqlList(new ArrayList<>(cantitati.keySet())) + ") " +
                " ORDER BY r.cod_mp ";

        // The query returns one row per (product, raw material) recipe line at that level. Name,
        // minimum stock and summed stock come from the LEFT JOINs, with COALESCE turning missing
        // values into the code, 0 and 0.
        DataAccess dataAccess = new DataAccess(ctx);

        final DbDataSet results = dataAccess.executeQuery(query);

        // necesarul unei materii prime se aduna din toate produsele care o folosesc
        ArrayList<String> coduriMp = new ArrayList<>();
        // Need per raw material is the recipe quantity times the product quantity, summed over
        // products. P1 (quantity 3, uses 2 of M) and P2 (quantity 4, uses 0.5 of M) give M a need
        // of 6 + 2 = 8.
        while (results.next()){
            String codMp = results.getString("cod_mp").trim();
            // The product code is trimmed to match the trimmed keys of cantitati. A row whose
            // product is missing from the map would make multiply receive null.
            BigDecimal necesar = results.getBigDecimal("cantitate").multiply(cantitati.get(results.getString("cod").trim()));
            // Linear search over the codes seen so far. Stock and minimum are stored only from the
            // first row of each material, because they do not vary by product.
            int i = coduriMp.indexOf(codMp);
            if (i < 0){
                coduriMp.add(codMp);
                lst_denumire.add(results.getString("denumire").trim());
                lst_necesar.add(necesar);
                lst_stoc.add(results.getBigDecimal("stoc"));
                lst_stocMinim.add(results.getBigDecimal("stoc_min"));
            } else {
                lst_necesar.set(i, ((BigDecimal) lst_necesar.get(i)).add(necesar));
            }
        }

        results.close();

        // depasire de stoc: necesarul trece de stoc; de stoc minim: ce ramane dupa imbuteliere scade sub stocul minim
        for (int i = 0; i < coduriMp.size(); i++){
            // With stock 10, need 8 and minimum 5, depasireStoc is false (8 is not above 10).
            // depasireStocMinim is true, because 10 - 8 = 2 is below 5.
            BigDecimal necesar = (BigDecimal) lst_necesar.get(i);
            BigDecimal stoc = (BigDecimal) lst_stoc.get(i);
            lst_depasireStoc.add(necesar.compareTo(stoc) > 0);
            lst_depasireStocMinim.add(stoc.subtract(necesar).compareTo((BigDecimal) lst_stocMinim.get(i)) < 0);
        }

        return depasiri;
    }

    public List<Nomencla> getServicii(){

        // Returns every nomenclature row of tip 'S', with no activity or group filter.
        final NomenclaDA nda = new NomenclaDA(ctx);
        final String conditie = "   tip = 'S' ";

        return nda.getNomenclaByCondition(conditie);
    }

    public String existaDocumentCreat(String tipDocum, String idUser, String tipGaz, String tipTub, String subunitate, String codParten){
        // The document type is loaded only to decide which partner column to compare.
        Tipdocu tipdocu = (Tipdocu) gda.getDateTipDocument("", tipDocum).get("tipdocu");
        // Stays "" when no matching document is found, so callers test for emptiness rather than
        // null.
        String nrIntern = "";

        // The derived table takes each document's highest nr_stare and joins that status row and
        // its user names from the admin database. The outer filters keep documents of the given
        // type created today (server date of slstamp), for the given organisation and validating
        // user.
        String query = " SELECT d.nr_intern " +
                        " FROM gest_docum d " +
                        " LEFT JOIN (SELECT a.nr_intern," +
                        "               s.stare," +
                        "               COALESCE(s.cod_stare, '') as cod_stare," +
                        "               acc.username as username_s" +
                        "            FROM " +
                        "                 (SELECT s.nr_intern," +
                        "                         MAX(s.nr_stare) as maxNrStare" +
                        "                         FROM gest_stari_d s" +
                        "                         GROUP BY s.nr_intern) a " +
                        "         LEFT JOIN gest_stari_d s on s.nr_stare = a.maxNrStare " +
                        "         LEFT JOIN " + Biblio.adminslDB + "..gene_user u ON ( convert(varchar(3), u.iduser) = s.id_user AND u.idapplic = '2') " +
                        "         LEFT JOIN " + Biblio.adminslDB + "..gene_accuser acc ON acc.idacc = u.idacc " +
                        " ) stari_d_tmp ON stari_d_tmp.nr_intern = d.nr_intern " +
                        " WHERE d.tip_docum = " + Biblio.sqlval(tipDocum) +
                        "  AND CAST(GETDATE() as date) = CAST(d.slstamp as date) " +
                        "  AND d.id_organiz = " + Biblio.sqlval(subunitate.trim()) +
                        "  AND d.user_valid = " + Biblio.sqlval(idUser) + " ";

        // A null gas or tube skips that filter. Otherwise the value stored under 'TIP_GAZ:' or
        // 'TIP_TUB:' in the comentarii memo, extracted by dbo.prelmemo and trimmed, must match
        // exactly.
        if (tipGaz != null){
            query += " AND RTRIM(LTRIM(dbo.prelmemo(d.comentarii,'TIP_GAZ:', 255))) = " + Biblio.sqlval(tipGaz) + " ";
        }

        if (tipTub != null){
            query += " AND RTRIM(LTRIM(dbo.prelmemo(d.comentarii,'TIP_TUB:', 255))) = " + Biblio.sqlval(tipTub) + " ";
        }

        // The partner side follows the same intra_mate rule as creareDocumentUnicCriterii, so a
        // document created there is found here.
        if(codParten != null && !codParten.isEmpty()){
            if (tipdocu.isIntra_mate()){
                query += " AND d.part_dator = " + Biblio.sqlval(codParten) + " ";
            } else {
                query += " AND d.part_crean = " + Biblio.sqlval(codParten) + " ";
            }
        }

        // Finalised documents are excluded. A document with no status row has a NULL cod_stare
        // after the outer join, the != comparison is then not true, and such documents are
        // excluded as well.
        query += " AND stari_d_tmp.cod_stare != " + Biblio.sqlval(Globals.codStareDocumentFinalizat) + " ";

        DataAccess dataAccess = new DataAccess(ctx);

        final DbDataSet results = dataAccess.executeQuery(query);

        // Only the first row is read. With no ORDER BY, which of several matches is returned is up
        // to the database.
        if (results.next()){
            nrIntern = results.getString("nr_intern");
        }

        results.close();

        return nrIntern;
    }

    public String creareDocumentUnicCriterii(String tipDocum, String idUser, String tipGaz, String tipTub, String subunitate, String codParten){
        // Creates the document that existaDocumentCreat looks for: the same type, user,
        // organisation, memo keys and partner side.
        Tipdocu tipdocu = (Tipdocu) gda.getDateTipDocument("", tipDocum).get("tipdocu");
        DocumBuilder documBuilder = new DocumBuilder();

        String memoDocumNou = "";
        // Gas and tube are stored as memo keys TIP_GAZ and TIP_TUB in comentarii, the fields
        // existaDocumentCreat extracts. A null argument leaves its key out.
        if (tipGaz != null){
            memoDocumNou = Biblio.actMemo(memoDocumNou, "TIP_GAZ", tipGaz.trim());
        }

        if (tipTub != null) {
            memoDocumNou = Biblio.actMemo(memoDocumNou, "TIP_TUB", tipTub.trim());
        }

        String obiect = "";
        // The readable OBIECT is filled only when both gas and tube are given, for example
        // "Imbutelieri T1 (G1)". Otherwise it stays "".
        if (tipGaz != null && tipTub != null){
            obiect = "Imbutelieri " + tipTub.trim() + " (" + tipGaz.trim() + ")";
        }

        // Numbering here is requested with the current username, while inserareDocument uses the
        // numeric user id.
        String numarDocumentNou = Biblio.urmnrdoc_VFP(tipDocum, Biblio.getOapplic_username(), "", ctx);
        String numarInregNou = Biblio.urmnrinreg(tipDocum, Biblio.getOapplic_username(), "", ctx);
        // Issue date and document date are both today. The document starts unvalidated when the
        // type requires validation (cu_valid).
        final Docum documNou = documBuilder.setTIP_DOCUM_(tipDocum)
                .setNUMAR_(numarDocumentNou)
                .setNR_INREG_(numarInregNou)
                .setDATA_(Biblio.getCurrentLocalSqlDate())
                .setDATA_EMIT_(Biblio.getCurrentLocalSqlDate())
                .setID_APLICAT_("PO")
                .setUSER_VALID_(idUser)
                .setUSER_FINAL_(idUser)
                .setID_ORGANIZ_(subunitate)
                .setOBIECT_(obiect)
                .setCOMENTARII_(memoDocumNou)
                .setNEVALIDAT_(tipdocu.isCu_valid())
                .createDocum();

        // Entry types store the partner as debtor and the others as creditor. A null or empty code
        // leaves both empty.
        if(codParten != null && !codParten.isEmpty()){
            if (tipdocu.isIntra_mate()){
                documNou.setPART_DATOR(codParten);
            } else {
                documNou.setPART_CREAN(codParten);
            }
        }

        DocumDA documDA = new DocumDA(ctx);

        final String nrIntern = documDA.insertDocum(documNou);

        // pune stare in misterul gest_stari_d
        if (tipDocum.contentEquals(Globals.tipDocumInsertImbuteliereDefault)){
            // Only the default bottling type gets an initial "new" status row, which makes the
            // newest-status filter in existaDocumentCreat apply to it.
            insertStareGestButelii(nrIntern, Globals.codStareDocumentNou, "");
        }

        return nrIntern;
    }

    public List<PozitieDocument> getPozitiiDocumentImbuteliere(String nr_intern, String codGaz, String codTub){
        // Lists every item of the gas group that belongs to the tube. Items not yet on the
        // document are included with quantity 0.
        List<PozitieDocument> pozitii = new ArrayList<>();

        // An item qualifies when it is in group codGaz and its gest_nome_aso row points to a code
        // which itself is associated to codTub. The LEFT JOIN adds that item's position in the
        // document, and COALESCE gives 0 and '' when there is none.
        String query = " SELECT n.cod " +
                "   , n.denumire " +
                "   , n.k_tva " +
                "   , COALESCE(dc.cantitate, 0) as cantitate " +
                "   , COALESCE(dc.nr_intpoz, '') as nr_intpoz " +
                " FROM gest_nomencla n " +
                " LEFT JOIN gest_docuacti dc ON dc.cod = n.cod AND dc.nr_intern = " + Biblio.sqlval(nr_intern) + " " +
                " WHERE n.cod IN( " +
                "         SELECT n1.cod " +
                "         FROM gest_nomencla n1 " +
                "         LEFT JOIN gest_nomencla gr ON gr.cod = n1.cod_grupa " +
                "         WHERE gr.cod = " + Biblio.sqlval(codGaz) +
                "         AND n1.cod IN (" +
                "                 SELECT cod" +
                "                 FROM gest_nome_aso" +
                "                 WHERE cod_asoc IN (" +
                "                         SELECT cod" +
                "                         FROM gest_nome_aso" +
                "                         WHERE cod_asoc = " + Biblio.sqlval(codTub) +
                "                 )" +
                "         ) " +
                " ) ";

        DataAccess dataAccess = new DataAccess(ctx);

        final DbDataSet results = dataAccess.executeQuery(query);

        while (results.next()){
            PozitieDocument pozitie = new PozitieDocument();
            pozitie.setCOD(results.getString("cod"));
            pozitie.setDENUMIRE(results.getString("denumire"));
            // Quantity is truncated to an int, so 2.7 becomes 2.
            pozitie.setCantitate(results.getBigDecimal("cantitate").toBigInteger().intValue());
            pozitie.setK_TVA(results.getBigDecimal("k_tva"));
            // An empty nr_intpoz marks an item that has no position yet in the document.
            pozitie.setNrIntpoz(results.getString("nr_intpoz").trim());

            pozitii.add(pozitie);
        }

        results.close();

        return pozitii;
    }

    public String insertPozitieImbuteliere(String nr_intern, String cod, int k_tva, int cantitate){

        // The next position number is the current maximum plus one. An empty document has maximum
        // 0, so its first position is 1.
        final int poz = Biblio.tryCastInt(Biblio.dacSQL("gest_docuacti", "COALESCE(MAX(poz), 0)", "nr_intern = " + Biblio.sqlval(nr_intern), ctx));

        // Prices and the RECEPTIE flag always use the default bottling type, whatever the type of
        // nr_intern.
        final Tipdocu tipdocu = (Tipdocu) gda.getDateTipDocument("", Globals.tipDocumInsertImbuteliereDefault).get("tipdocu");

        final DocuactiBuilder builder = new DocuactiBuilder();
        // RECEPTIE follows intra_mate alone here, and the store is always
        // Globals.codGestiuneDocumenteImbuteliere.
        final Docuacti docuacti = builder
                .setCOD_(cod)
                .setCANTITATE_(BigDecimal.valueOf(cantitate))
                .setPOZ_(poz + 1)
                .setRECEPTIE_(tipdocu.isIntra_mate())
                .setNR_INTERN_(nr_intern)
                .setCOD_GEST_(Globals.codGestiuneDocumenteImbuteliere)
                .setK_TVA_POZ_(k_tva)
                .createDocuacti();

        // Pricing runs without a partner, so the partner-dependent inputs of CalculatorPreturi get
        // null.
        final Partener partener = null;
        final CalculatorPreturi calculatorPreturi = new CalculatorPreturi(tipdocu, partener, ctx);
        // Pricing failures are printed, and the position is still inserted with the prices
        // computed so far.
        try{
            docuacti.setPU_REF(calculatorPreturi.da_pu_ref(docuacti));
            docuacti.setPU_DOC(calculatorPreturi.da_pu_doc(docuacti));
            docuacti.setSUMA_ACTIV(calculatorPreturi.da_suma_activ(docuacti));
            docuacti.setTVA_ACTIV(calculatorPreturi.da_tva_activ(docuacti));
            docuacti.setSUMA_RECE(calculatorPreturi.da_suma_rece(docuacti));
            docuacti.setTVA_RECE(calculatorPreturi.da_tva_rece(docuacti));
        }catch (Exception e){
            e.printStackTrace();
        }

        final DocuactiDA docuactiDA = new DocuactiDA(ctx);
        // Returns the new nr_intpoz, or whatever insertDocuacti returns on failure.
        return docuactiDA.insertDocuacti(docuacti);
    }

    public void updateCantitatePozitieDocument(String nrIntpoz, int cantitate){
        // The integer quantity is written straight into the SQL, and nrIntpoz is quoted. No totals
        // or stock are recomputed here.
        String updateQuery = " UPDATE gest_docuacti SET cantitate = " + cantitate + " WHERE nr_intpoz = " + Biblio.sqlval(nrIntpoz);

        DataAccess dataAccess = new DataAccess(ctx);

        // executeUpdate returns a DbDataSet, which is closed at once because there is nothing to
        // read.
        DbDataSet result = dataAccess.executeUpdate(updateQuery);

        result.close();
    }

    public List<PozitieDocument> daPozitiiDocumentGestButelii(String nr_intern, String cdWhere){
        // Lists a document's positions with their item data.
        List<PozitieDocument> pozitii = new ArrayList<>();

        // cdWhere is appended verbatim after the nr_intern filter, so it must be empty or start
        // with AND, for example " AND dc.cant_pick = 0".
        String query = " SELECT n.cod   " +
                "    , n.denumire   " +
                "    , n.k_tva   " +
                "    , dc.cantitate  " +
                "    , dc.nr_intpoz " +
                "    , dc.cant_pick " +
                "    , dc.seriaprod " +
                " FROM gest_docuacti dc " +
                "   LEFT JOIN gest_nomencla n ON dc.cod = n.cod " +
                " WHERE dc.nr_intern = " + Biblio.sqlval(nr_intern) + "   " + cdWhere;

        DataAccess dataAccess = new DataAccess(ctx);

        final DbDataSet results = dataAccess.executeQuery(query);

        while (results.next()){
            PozitieDocument pozitie = new PozitieDocument();
            pozitie.setCOD(results.getString("cod"));
            pozitie.setDENUMIRE(results.getString("denumire"));
            // Quantity is truncated to an int, as in the other position readers.
            pozitie.setCantitate(results.getBigDecimal("cantitate").toBigInteger().intValue());
            pozitie.setK_TVA(results.getBigDecimal("k_tva"));
            pozitie.setNrIntpoz(results.getString("nr_intpoz").trim());
            pozitie.setCant_pick(results.getInt("cant_pick"));
            pozitie.setSeriaprod(results.getString("seriaprod"));

            pozitii.add(pozitie);
        }

        results.close();

        return pozitii;
    }

    public List<PozitieDocument> getPozitiiDocumentComanda(String nr_intern, String codGrupa){
        // Lists every item of group cod_grupa2 with its position in the order document, its
        // raw-material stock and a suggested quantity.
        List<PozitieDocument> pozitii = new ArrayList<>();

        // The same store filter as verificareDepasiriStocMateriiPrimeProduse, so both report stock
        // from the same stores.
        String cdGest = "";
        if (!Globals.listaCoduriGestiuneMateriiPrime.isEmpty()){
            cdGest = " AND s.cod_gest IN ( " + Biblio.prepSQLinlist(Biblio.sqlval(Globals.listaCoduriGestiuneMateriiPrime)) + ") ";
        }

        // When an item has no quantity yet and its stock is below minimum, the query proposes the
        // shortfall: stock 3 and minimum 10 give 7. The third condition is already implied by the
        // first two. Otherwise the existing quantity, or 0, is returned.
        String query = " SELECT cod  " +
                "          , denumire  " +
                "          , k_tva  " +
                "          , stoc_min  " +
                "          , stoc  " +
                "          , CASE  " +
                "                WHEN cantitate = 0 AND stoc < stoc_min AND cantitate < (stoc_min - stoc) THEN (stoc_min - stoc)  " +
                "                ELSE cantitate  " +
                "            END as cantitate  " +
                "          , nr_intpoz  " +
                " FROM ( " +
                "         SELECT n.cod   " +
                "                , n.denumire   " +
                "                , n.k_tva   " +
                "                , n.stoc_min   " +
                "                , COALESCE(stoc_tmp.stoc, 0) as stoc   " +
                "                , COALESCE(dc.cantitate, 0) as cantitate  " +
                "                , COALESCE(dc.nr_intpoz, '') as nr_intpoz  " +
                "         FROM gest_nomencla n   " +
                "            LEFT JOIN gest_docuacti dc ON dc.cod = n.cod AND dc.nr_intern = " + Biblio.sqlval(nr_intern) + "   " +
                "            LEFT JOIN (" +
                "                       SELECT COALESCE(SUM(s.stoc_fina), 0) as stoc   " +
                "                           , s.cod   " +
                "                       FROM gest_stoc s   " +
                "                       WHERE 1=1 " + cdGest +
                "                       GROUP BY s.cod   " +
                "               ) stoc_tmp ON stoc_tmp.cod = n.cod   " +
                "         WHERE n.cod_grupa2 = " + Biblio.sqlval(codGrupa) +
                " ) p_comanda ";

        DataAccess dataAccess = new DataAccess(ctx);

        final DbDataSet results = dataAccess.executeQuery(query);

        while (results.next()){
            PozitieDocument pozitie = new PozitieDocument();
            pozitie.setCOD(results.getString("cod"));
            pozitie.setDENUMIRE(results.getString("denumire"));
            // The suggested quantity is truncated to an int, so a shortfall of 6.6 becomes 6.
            pozitie.setCantitate(results.getBigDecimal("cantitate").toBigInteger().intValue());
            pozitie.setK_TVA(results.getBigDecimal("k_tva"));
            pozitie.setNrIntpoz(results.getString("nr_intpoz").trim());

            // An HTML snippet for display. Current stock is always shown to 2 decimals, and the
            // minimum is added in red only when it is not zero.
            String date_extra = "";
            date_extra += "<b>• Stoc curent:</b> " + results.getBigDecimal("stoc").setScale(2, RoundingMode.HALF_UP);
            if (results.getBigDecimal("stoc_min").compareTo(BigDecimal.ZERO) != 0){
                date_extra += "<BR><font color='#e34d4d'><b>• Stoc minim:</b> " + results.getBigDecimal("stoc_min").setScale(2, RoundingMode.HALF_UP) + "</font>";
            }

            pozitie.setDateExtra(date_extra);

            pozitii.add(pozitie);
        }

        results.close();

        return pozitii;
    }

    public String insertPozitieComanda(String nr_intern, String cod, int k_tva, int cantitate){
        // Numbering matches insertPozitieImbuteliere (maximum plus one), but no store is set and
        // no prices are computed before insertion.
        final int poz = Biblio.tryCastInt(Biblio.dacSQL("gest_docuacti", "COALESCE(MAX(poz), 0)", "nr_intern = " + Biblio.sqlval(nr_intern), ctx));

        final Tipdocu tipdocu = (Tipdocu) gda.getDateTipDocument("", Globals.tipDocumInsertComandaDefault).get("tipdocu");

        final DocuactiBuilder builder = new DocuactiBuilder();
        final Docuacti docuacti = builder
                .setCOD_(cod)
                .setCANTITATE_(BigDecimal.valueOf(cantitate))
                .setPOZ_(poz + 1)
                .setRECEPTIE_(tipdocu.isIntra_mate())
                .setNR_INTERN_(nr_intern)
                .setK_TVA_POZ_(k_tva)
                .createDocuacti();

        final DocuactiDA docuactiDA = new DocuactiDA(ctx);
        return docuactiDA.insertDocuacti(docuacti);
    }

    public HashMap<String,ArrayList<Object>> getProduseGestiuneCustodieClient(String cod_gest){
        // Five parallel lists, one entry per positive stock row of the given store.
        HashMap<String,ArrayList<Object>> dateStoc = new HashMap<>();
        ArrayList<Object> lst_stoc = new ArrayList<>();
        ArrayList<Object> lst_cod = new ArrayList<>();
        ArrayList<Object> lst_denumire = new ArrayList<>();
        ArrayList<Object> lst_um = new ArrayList<>();
        ArrayList<Object> lst_data_intra = new ArrayList<>();

        dateStoc.put("stoc", lst_stoc);
        dateStoc.put("cod", lst_cod);
        dateStoc.put("um", lst_um);
        dateStoc.put("denumire", lst_denumire);
        dateStoc.put("data_intra", lst_data_intra);

        // data_intra is the date of a stock-affecting, non-transfer receipt of the same serial,
        // item and store. It is taken from gest_docum/gest_docuacti, then from
        // gest_adocum/gest_adocuact, and otherwise defaults to '19000101'. TOP 1 has no ORDER BY,
        // so among several receipts the one chosen is up to the database.
        String query = " SELECT s.stoc_fina" +
                "          , n.cod" +
                "          , n.denumire" +
                "          , n.um" +
                "          , COALESCE((" +
                "                  SELECT TOP 1 d.data" +
                "                  FROM gest_docum d" +
                "                      LEFT JOIN gest_docuacti dc ON dc.nr_intern = d.nr_intern" +
                "                      LEFT JOIN gest_tipdocu td ON td.tip_docum = d.tip_docum" +
                "                  WHERE dc.seriaprod = s.seriaprod" +
                "                      AND s.cod = dc.cod" +
                "                      AND dc.receptie=1" +
                "                      AND td.cu_stoc=1" +
                "                      AND td.trans_mate = 0" +
                "                      AND dc.cod_gest = s.cod_gest" +
                "                    ), (" +
                "                    SELECT TOP 1 d.data" +
                "                  FROM gest_adocum d" +
                "                      LEFT JOIN gest_adocuact dc ON dc.nr_intern=d.nr_intern" +
                "                      LEFT JOIN gest_tipdocu td ON td.tip_docum = d.tip_docum" +
                "                  WHERE dc.seriaprod = s.seriaprod" +
                "                      AND s.cod = dc.cod" +
                "                      AND dc.receptie=1" +
                "                      AND td.cu_stoc=1" +
                "                      AND td.trans_mate = 0" +
                "                      AND dc.cod_gest = s.cod_gest" +
                "          ),'19000101') as data_intra" +
                "  FROM gest_stoc s" +
                "      LEFT JOIN gest_nomencla n ON n.cod = s.cod" +
                "  WHERE s.cod_gest = " + Biblio.sqlval(cod_gest) + " AND s.stoc_fina > 0 ";

        DataAccess dataAccess = new DataAccess(ctx);
        final DbDataSet results = dataAccess.executeQuery(query);

        while (results.next()){
            lst_denumire.add(results.getString("denumire").trim());
            lst_stoc.add(results.getBigDecimal("stoc_fina"));
            lst_cod.add(results.getString("cod").trim());
            lst_um.add(results.getString("um").trim());
            // The date is stored as returned by getDate, with no conversion, so the fallback
            // 1900-01-01 marks items with no matching receipt.
            lst_data_intra.add(results.getDate("data_intra"));
        }

        results.close();

        return dateStoc;
    }

    public HashMap<String,ArrayList<Object>> getStoc(String cdWhere){
        // Eleven parallel lists keyed by name. Index i across them is one grouped stock row.
        HashMap<String,ArrayList<Object>> dateStoc = new HashMap<>();
        ArrayList<Object> lst_stoc = new ArrayList<>();
        ArrayList<Object> lst_cod = new ArrayList<>();
        ArrayList<Object> lst_denumire = new ArrayList<>();
        ArrayList<Object> lst_um = new ArrayList<>();
        ArrayList<Object> lst_seriaprod = new ArrayList<>();
        ArrayList<Object> lst_pu = new ArrayList<>();
        ArrayList<Object> lst_tipuri = new ArrayList<>();
        ArrayList<Object> lst_serie_tub = new ArrayList<>();
        ArrayList<Object> lst_apart = new ArrayList<>();
        ArrayList<Object> lst_custodie = new ArrayList<>();
        ArrayList<Object> lst_den_gest = new ArrayList<>();

        dateStoc.put("stoc", lst_stoc);
        dateStoc.put("cod", lst_cod);
        dateStoc.put("um", lst_um);
        dateStoc.put("denumire", lst_denumire);
        dateStoc.put("seriaprod", lst_seriaprod);
        dateStoc.put("tipuri", lst_tipuri);
        dateStoc.put("pu", lst_pu);
        dateStoc.put("serie_tub", lst_serie_tub);
        dateStoc.put("apart", lst_apart);
        dateStoc.put("custodie", lst_custodie);
        dateStoc.put("den_gest", lst_den_gest);

        // seriaprod is split at '|'. With "S1|P01", CHARINDEX is 3, so SUBSTRING(x,0,3) gives "S1"
        // as serie_tub and "P01" is looked up as the owning partner (apart). Without '|',
        // serie_tub is ''. tipuri joins the distinct names of associated items with ", ", and
        // STUFF removes the leading separator. custodie is the partner attached to the store.
        String query = " SELECT SUM(s.stoc_fina) as stoc  " +
                "          , n.denumire  " +
                "          , n.um  " +
                "          , n.cod  " +
                "          , s.pu  " +
                "          , s.seriaprod " +
                "          , g.den_gest " +
                "          , COALESCE(STUFF((SELECT DISTINCT ', ' + RTRIM(LTRIM(n1.denumire)) " +
                "               FROM gest_nome_aso naso" +
                "               LEFT JOIN gest_nomencla n1 ON n1.cod = naso.cod_asoc" +
                "               WHERE n.cod = naso.cod" +
                "               FOR XML PATH(''), TYPE " +
                "                   ).value('.', 'NVARCHAR(MAX)') " +
                "           ,1,2,''), '') as tipuri" +
                "          , SUBSTRING(seriaprod, 0, CHARINDEX('|', seriaprod)) as serie_tub" +
                "          , COALESCE(RTRIM(LTRIM(p.den_parten)), '') as apart" +
                "          , COALESCE(RTRIM(LTRIM(p_custod.den_parten)), '') as custodie " +
                " FROM gest_stoc s " +
                "       LEFT JOIN gest_gestiuni g ON s.cod_gest = g.cod_gest" +
                "       LEFT JOIN gene_partener p ON p.cod_parten = SUBSTRING(seriaprod, CHARINDEX('|', seriaprod) + 1, LEN(seriaprod)) " +
                "       LEFT JOIN gene_partener p_custod ON p_custod.cod_parten = g.cod_parten" +
                "       LEFT JOIN gest_nomencla n ON s.cod = n.cod " +
                " WHERE 1=1 " + cdWhere + " AND stoc_fina != 0 " +
                " GROUP BY s.cod_gest " +
                "         , g.den_gest " +
                "         , n.denumire  " +
                "         , n.um  " +
                "         , n.cod  " +
                "         , s.pu  " +
                "         , s.seriaprod" +
                "         , p.den_parten" +
                "         , p_custod.den_parten ";

        // cdWhere is appended after WHERE 1=1, so it must be empty or begin with AND. Rows with
        // zero stock are dropped before grouping, and the sum is per store, item, price and
        // serial.
        DataAccess dataAccess = new DataAccess(ctx);
        final DbDataSet results = dataAccess.executeQuery(query);

        while (results.next()){
            lst_denumire.add(results.getString("denumire").trim());
            lst_stoc.add(results.getBigDecimal("stoc"));
            lst_cod.add(results.getString("cod").trim());
            lst_um.add(results.getString("um").trim());
            lst_pu.add(results.getBigDecimal("pu"));
            lst_seriaprod.add(results.getString("seriaprod").trim());
            // Every string column is trimmed. den_gest, denumire and um come from LEFT JOINs and
            // are assumed present.
            lst_tipuri.add(results.getString("tipuri").trim().trim());
            lst_serie_tub.add(results.getString("serie_tub").trim());
            lst_apart.add(results.getString("apart").trim());
            lst_custodie.add(results.getString("custodie").trim());
            lst_den_gest.add(results.getString("den_gest").trim());
        }

        results.close();

        return dateStoc;
    }

    public BigDecimal daStocProdus(PozitieDocument pozitie, String codGest){
        // Reads the product's stock in the given store for the position's serial through gda, then
        // converts the float result to BigDecimal.
        float stoc = gda.getStocProdusByGestAndPU(pozitie.getCOD(), null, codGest, pozitie.getSeriaprod(),true );

        return Biblio.tryCastBigDecimal(stoc);
    }

    public String insertStareGestButelii(String nr_intern, String cod_stare, String detalii) {
        // The next status number is generated by Biblio.urmcodstr_new over gest_stari_d with width
        // 10. existaDocumentCreat treats the highest nr_stare as a document's current status.
        String urmNrStare = Biblio.urmcodstr_new("nr_stare", "gest_stari_d", 10, ctx);
        // The timestamp is the device's local time formatted as text, not a server-side date.
        DateFormat dbDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The status text is copied from gest_starecom for the trimmed code, so the status row
        // keeps both the code and its label.
        final String stare = Biblio.dacSQL("gest_starecom", "stare", "cod_stare = " + Biblio.sqlval(cod_stare.trim()), ctx);

        String insertQuery = "INSERT INTO gest_stari_d ( "
                + "nr_stare, "
                + "nr_intern, "
                + "cod_stare, "
                + "stare, "
                + "id_user, "
                + "slstamp, "
                + "detalii "
                + ") VALUES ( "
                + " " + Biblio.sqlval(urmNrStare) + " , "
                + Biblio.sqlval(nr_intern) + ", "
                + Biblio.sqlval(cod_stare) + ", "
                + Biblio.sqlval(stare) + ", "
                + Biblio.sqlval(Biblio.getOapplic_iduser().toString()) + ", "
                + Biblio.sqlval(dbDateFormat.format(new Date())) + ", "
                + Biblio.sqlval(detalii) + ") ";

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet result = dataAccess.executeUpdate(insertQuery);
        result.close();

        // Returns the generated status number, not the number of affected rows.
        return urmNrStare;
    }
}
