/*
 * Keeps each partner's unsaved document in SQLite scratch tables, one pair for INTRARE and one
 * pair for IESIRE, with table names taken from Globals. One table of each pair holds the document
 * lines, and the other holds one comments row per partner. Every method maps the Tipdocs value to
 * its table through the same switch, then runs hand-built SQL through the single DBAdapter opened
 * in the constructor. Lines form a one-level parent/child tree: a child's ref_poz_doc holds its
 * parent's cod_intern. TipTub and Gaz objects are stored as strings serialized by Biblio. The
 * creation methods build the tables that all the other queries rely on.
 */
package com.welsabex.gestselmobile.ModulGestButelii.DataAccess;

import android.content.Context;
import android.database.Cursor;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.DBAdapter;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Globals;
import com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice.Tipdocs;
import com.welsabex.gestselmobile.ModulGestButelii.Models.Gaz;
import com.welsabex.gestselmobile.ModulGestButelii.Models.PozitieDocument;
import com.welsabex.gestselmobile.ModulGestButelii.Models.TipTub;

import java.util.ArrayList;
import java.util.List;

public class SQLite_GenericDA
{
    /**
     * Shared by every method and opened once in the constructor, so callers never open it
     * themselves.
     */
    protected DBAdapter dbAdapter = null;
    Context ctx;

    //region Constructor

    public SQLite_GenericDA(Context ctx)
    {
        this.dbAdapter = new DBAdapter(ctx);
        dbAdapter.open();
    }

    //endregion

    public void creareTabelDocumetTemporar(Tipdocs tipdoc)
    {
        // comentarii is treated as the newest column: an existing table that lacks it has an older
        // layout and gets rebuilt.
        String ultimaColoanaAdaugata = "comentarii";
        String tabel = "";

        // Only IESIRE and INTRARE select a table. The same mapping is repeated in each method
        // below.
        switch (tipdoc)
        {
            case IESIRE:
                tabel = Globals.tabelDocumentTemporarIesiri;
                break;

            case INTRARE:
                tabel = Globals.tabelDocumentTemporarIntrari;
                break;
        }

        boolean existaTabel = dbAdapter.existaTabelTemporar(tabel);

        // daca exista tabelul, verific sa aiba toate campurile
        if (existaTabel)
        {
            boolean existaColoanaCampuri = dbAdapter.existaColoanaTabelTemporar(tabel, ultimaColoanaAdaugata);
            if(!existaColoanaCampuri)
            {
                //il sterg pentru a-l recrea
                String queryDrop = "DROP TABLE " + tabel;
                // Dropping discards any lines still held in the old-layout table. The CREATE below
                // then rebuilds the table empty, with every current column.
                dbAdapter.execSQL(queryDrop);
            }
        }

        // IF NOT EXISTS leaves an up-to-date table and its rows as they are, so repeated calls
        // keep the stored lines. ref_poz_doc is '' for top-level lines and a parent's cod_intern
        // for children.
        String queryTmp = "CREATE TABLE IF NOT EXISTS " + tabel + " (  " +
                " id integer primary key autoincrement , " +
                "cod VARCHAR not null, " +
                "denumire VARCHAR not null, " +
                "cantitate REAL not null, " +
                "data TEXT not null, " +
                "ref_poz_doc VARCHAR not null, " +
                "cod_intern VARCHAR not null, " +
                "seriaprod VARCHAR not null, " +
                "cu_seriaprod integer, " +
                "gest_custod VARCHAR not null, " +
                "tip_tub_obj VARCHAR not null, " +
                "gaz_obj VARCHAR not null, " +
                "tip_nome VARCHAR not null, " +
                "cod_parten VARCHAR not null, " +
                "den_parten VARCHAR not null, " +
                "comentarii VARCHAR not null" +
                ") "
                ;

        dbAdapter.execSQL(queryTmp);
    }

    public void creareTabelDateDocumentTemporar(Tipdocs tipdoc)
    {
        String ultimaColoanaAdaugata = "comentarii";
        String tabel = "";

        switch (tipdoc)
        {
            case IESIRE:
                tabel = Globals.tabelDateDocumentTemporarIesiri;
                break;

            case INTRARE:
                tabel = Globals.tabelDateDocumentTemporarIntrari;
                break;
        }

        boolean existaTabel = dbAdapter.existaTabelTemporar(tabel);

        // daca exista tabelul, verific sa aiba toate campurile
        if (existaTabel)
        {
            boolean existaColoanaCampuri = dbAdapter.existaColoanaTabelTemporar(tabel, ultimaColoanaAdaugata);
            if(!existaColoanaCampuri)
            {
                //il sterg pentru a-l recrea
                String queryDrop = "DROP TABLE " + tabel;
                dbAdapter.execSQL(queryDrop);
            }
        }

        // Has no key column. The single row per partner is kept only because
        // actualizareComentariiDocumentTemporar inserts a row when none is counted.
        String queryTmp = "CREATE TABLE IF NOT EXISTS " + tabel + " (  " +
                "cod_parten VARCHAR not null, " +
                "comentarii VARCHAR not null" +
                ") "
                ;

        dbAdapter.execSQL(queryTmp);
    }

    public void insertPozitieDocumentTemporar(PozitieDocument pozitieDocument, Tipdocs tipdoc)
    {
        String tabel = "";

        switch (tipdoc)
        {
            case IESIRE:
                tabel = Globals.tabelDocumentTemporarIesiri;
                break;

            case INTRARE:
                tabel = Globals.tabelDocumentTemporarIntrari;
                break;
        }

        // A new line is stamped with datetime('now'). A line that already carries a stamp keeps
        // it, so re-inserting lines through actualizarePozitiiDocumentTemporar preserves their
        // original order keys.
        String valData = ", datetime('now')";
        if(!pozitieDocument.getSlstampSqlite().isEmpty())
        {
            valData = ", " + Biblio.sqlval(pozitieDocument.getSlstampSqlite());
        }
        String valCodIntern = pozitieDocument.getCodSQLite();
        // A blank code gets a fresh one from dbAdapter.urmcodstr over this table's cod_intern
        // column. A non-blank code is kept, so children whose ref_poz_doc points to it stay
        // linked.
        if(valCodIntern.trim().isEmpty())
        {
            valCodIntern = dbAdapter.urmcodstr("cod_intern", tabel, 5);
        }

        String tipTubSerializat = "";
        try
        {
            // If serialization throws, the trace is printed and the column stores an empty string
            // instead of failing the insert.
            tipTubSerializat = Biblio.serializeToString(pozitieDocument.getTipTub());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        String gazSerializat = "";
        try
        {
            gazSerializat = Biblio.serializeToString(pozitieDocument.getGaz());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // valData already starts with ", ", so it is appended directly after denumire to fill the
        // data column. cantitate is concatenated as a bare number, and every text value goes
        // through Biblio.sqlval.
        String queryTmp = "INSERT INTO " + tabel +
                " ( " +
                "cod  " +
                ",cantitate  " +
                ",denumire  " +
                ",data  " +
                ",ref_poz_doc  " +
                ",cod_intern  " +
                ",cu_seriaprod  " +
                ",seriaprod  " +
                ",gest_custod  " +
                ",tip_tub_obj  " +
                ",tip_nome  " +
                ",cod_parten  " +
                ",den_parten  " +
                ",gaz_obj  " +
                ",comentarii  " +
                ") " +
                " VALUES " +
                " ( " +
                Biblio.sqlval(pozitieDocument.getCOD()) + "," +
                pozitieDocument.getCantitate() + "," +
                Biblio.sqlval(pozitieDocument.getDENUMIRE()) + valData + "," +
                Biblio.sqlval(pozitieDocument.getRefPozDoc()) + ", " +
                Biblio.sqlval(valCodIntern) + ", " +
                (pozitieDocument.getCuSeriaprod() ? "1" : "0" ) + ", " +
                Biblio.sqlval(pozitieDocument.getSeriaprod()) + ", " +
                Biblio.sqlval(pozitieDocument.getGestiuneCustodie()) + ", " +
                Biblio.sqlval(tipTubSerializat) + ", " +
                Biblio.sqlval(pozitieDocument.getTIP()) + ", " +
                Biblio.sqlval(pozitieDocument.getCod_parten_doc()) + ", " +
                Biblio.sqlval(pozitieDocument.getDen_parten_doc()) + ", " +
                Biblio.sqlval(gazSerializat) + ", " +
                Biblio.sqlval(pozitieDocument.getComentarii()) +
                " ) ";

        dbAdapter.execSQL(queryTmp);
    }

    public boolean existaDocumentTemporarPartener(Tipdocs tipdoc, String codParten)
    {
        // Builds the partner's full line list only to test whether it is non-empty.
        return getPozitiiDocumentTemporar(tipdoc, codParten).size() > 0;
    }

    public List<PozitieDocument> getPozitiiDocumentTemporar(Tipdocs tipdoc, String codParten)
    {
        String tabel = "";

        switch (tipdoc)
        {
            case IESIRE:
                tabel = Globals.tabelDocumentTemporarIesiri;
                break;

            case INTRARE:
                tabel = Globals.tabelDocumentTemporarIntrari;
                break;
        }


        List<PozitieDocument> pozitii = new ArrayList<>();

        // cnt_child counts the rows whose ref_poz_doc names this row. The first sort key groups
        // each parent with its children: for example, parent cod_intern 'A' and its children ref
        // 'A' all share key 'A'. Within a group, the parent sorts by its stamp and the children by
        // '19000101'; a datetime('now') text starting with a later year compares higher, so the
        // parent comes first, followed by its children.
        String queryTmp = "SELECT * " +
                " , (SELECT COUNT(*) FROM " + tabel + " WHERE ref_poz_doc = tt.cod_intern) as cnt_child " +
                " FROM " + tabel + " tt" +
                " WHERE cod_parten = " + Biblio.sqlval(codParten) +
                " ORDER BY  CASE WHEN tt.ref_poz_doc = '' THEN tt.cod_intern ELSE tt.ref_poz_doc END DESC " +
                " , CASE WHEN tt.ref_poz_doc = '' THEN tt.data ELSE '19000101' END DESC ";

        Cursor c = dbAdapter.execSelect(queryTmp);
        // A null cursor yields an empty list.
        if(c != null)
        {
            while (c.moveToNext()) {
                PozitieDocument pozitieDocument = new PozitieDocument();
                pozitieDocument.setCOD(DBAdapter.getCursorValueString(c, "cod"));
                pozitieDocument.setDENUMIRE(DBAdapter.getCursorValueString(c, "denumire"));
                // cantitate is stored as REAL but read here through getCursorValueInt.
                pozitieDocument.setCantitate(DBAdapter.getCursorValueInt(c, "cantitate"));
                pozitieDocument.setIdSQLite(DBAdapter.getCursorValueInt(c, "id"));
                pozitieDocument.setSlstampSqlite(DBAdapter.getCursorValueString(c, "data"));
                pozitieDocument.setRefPozDoc(DBAdapter.getCursorValueString(c, "ref_poz_doc"));
                pozitieDocument.setCodSQLite(DBAdapter.getCursorValueString(c, "cod_intern"));
                // Stored as 1 or 0 by insertPozitieDocumentTemporar.
                pozitieDocument.setCuSeriaprod(DBAdapter.getCursorValueInt(c, "cu_seriaprod") == 1);
                pozitieDocument.setSeriaprod(DBAdapter.getCursorValueString(c, "seriaprod"));
                pozitieDocument.setGestiuneCustodie(DBAdapter.getCursorValueString(c, "gest_custod"));
                pozitieDocument.setTIP(DBAdapter.getCursorValueString(c, "tip_nome"));
                pozitieDocument.setCod_parten_doc(DBAdapter.getCursorValueString(c, "cod_parten"));
                pozitieDocument.setDen_parten_doc(DBAdapter.getCursorValueString(c, "den_parten"));
                pozitieDocument.setComentarii(DBAdapter.getCursorValueString(c, "comentarii"));

                try
                {
                    String tipTubSerializatString = DBAdapter.getCursorValueString(c, "tip_tub_obj");
                    // A string that fails to deserialize leaves the line without a TipTub. The
                    // trace is printed and the rest of the row is still loaded.
                    TipTub tipTubDeserializat = (TipTub) Biblio.deserializeFromString(tipTubSerializatString);

                    pozitieDocument.setTipTub(tipTubDeserializat);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                try
                {
                    String gazSerializatString = DBAdapter.getCursorValueString(c, "gaz_obj");
                    Gaz gazDeserializat = (Gaz) Biblio.deserializeFromString(gazSerializatString);

                    pozitieDocument.setGaz(gazDeserializat);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                int nr_copii = DBAdapter.getCursorValueInt(c, "cnt_child");
                // Only lines referenced by at least one child are flagged. Other lines keep the
                // PozitieDocument default.
                if(nr_copii > 0)
                {
                    pozitieDocument.setPozitieParinte(true);
                }

                pozitii.add(pozitieDocument);
            }
            c.close();
        }


        return pozitii;
    }

    public int daNumarTuburiDocument(Tipdocs tipdoc, String codParten)
    {
        int totalTuburi = 0;

        String tabel = "";

        switch (tipdoc)
        {
            case IESIRE:
                tabel = Globals.tabelDocumentTemporarIesiri;
                break;

            case INTRARE:
                tabel = Globals.tabelDocumentTemporarIntrari;
                break;
        }

        // Runs the same query as getPozitiiDocumentTemporar, but only tip_tub_obj and cantitate
        // are used.
        String queryTmp = "SELECT * " +
                " , (SELECT COUNT(*) FROM " + tabel + " WHERE ref_poz_doc = tt.cod_intern) as cnt_child " +
                " FROM " + tabel + " tt" +
                " WHERE cod_parten = " + Biblio.sqlval(codParten) +
                " ORDER BY  CASE WHEN tt.ref_poz_doc = '' THEN tt.cod_intern ELSE tt.ref_poz_doc END DESC " +
                " , CASE WHEN tt.ref_poz_doc = '' THEN tt.data ELSE '19000101' END DESC ";

        Cursor c = dbAdapter.execSelect(queryTmp);
        if(c != null)
        {
            while (c.moveToNext())
            {
                PozitieDocument pozitieDocument = new PozitieDocument();
                TipTub tipTubDeserializat = null;

                try
                {
                    String tipTubSerializatString = DBAdapter.getCursorValueString(c, "tip_tub_obj");
                    tipTubDeserializat = (TipTub) Biblio.deserializeFromString(tipTubSerializatString);

                    pozitieDocument.setTipTub(tipTubDeserializat);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                String tipTubSerializatString =  DBAdapter.getCursorValueString(c, "tip_tub_obj");

                // Only lines whose tip_tub_obj yields a TipTub count. For example, a line with a
                // tube and quantity 2 plus a line without a TipTub and quantity 3 give a total of
                // 2.
                if(tipTubDeserializat != null)
                {
                    // Read as an int, so the stored REAL quantity is added as a whole number.
                    totalTuburi += DBAdapter.getCursorValueInt(c, "cantitate");
                }
            }
            c.close();
        }


        return totalTuburi;
    }

    public void clearPozitiiDocumentTemporar(Tipdocs tipdoc, String codParten)
    {
        String tabel = "";

        switch (tipdoc)
        {
            case IESIRE:
                tabel = Globals.tabelDocumentTemporarIesiri;
                break;

            case INTRARE:
                tabel = Globals.tabelDocumentTemporarIntrari;
                break;
        }


        // Removes every line of the partner, parents and children alike.
        String queryTmp = "DELETE " +
                " FROM " + tabel +
                " WHERE cod_parten = " + Biblio.sqlval(codParten);

        dbAdapter.execSQL(queryTmp);
    }

    public void stergDateDocumentTemporar(Tipdocs tipdoc, String codParten)
    {
        String tabel = "";

        switch (tipdoc)
        {
            case IESIRE:
                tabel = Globals.tabelDateDocumentTemporarIesiri;
                break;

            case INTRARE:
                tabel = Globals.tabelDateDocumentTemporarIntrari;
                break;
        }


        // Clears the partner's comments row from the data table; the lines table is untouched.
        String queryTmp = "DELETE " +
                " FROM " + tabel +
                " WHERE cod_parten = " + Biblio.sqlval(codParten);

        dbAdapter.execSQL(queryTmp);
    }

    public void stergePozitieTabelPozitiiDocument(Tipdocs tipdoc, String codInternSqlite)
    {
        String tabel = "";

        switch (tipdoc)
        {
            case IESIRE:
                tabel = Globals.tabelDocumentTemporarIesiri;
                break;

            case INTRARE:
                tabel = Globals.tabelDocumentTemporarIntrari;
                break;
        }

        String queryTmp = "DELETE " +
                " FROM " + tabel +
                " WHERE cod_intern = " + Biblio.sqlval(codInternSqlite);

        // Deletes the line itself first, then the lines that name it as parent. Lines nested
        // deeper than one level are not reached by these two statements.
        dbAdapter.execSQL(queryTmp);


        queryTmp = "DELETE " +
                " FROM " + tabel +
                " WHERE ref_poz_doc = " + Biblio.sqlval(codInternSqlite);

        dbAdapter.execSQL(queryTmp);
    }

    public void actualizarePozitiiDocumentTemporar(Tipdocs tipdoc, List<PozitieDocument> pozitiiDocument, String codParten)
    {
        String tabel = "";

        switch (tipdoc)
        {
            case IESIRE:
                tabel = Globals.tabelDocumentTemporarIesiri;
                break;

            case INTRARE:
                tabel = Globals.tabelDocumentTemporarIntrari;
                break;
        }

        // Replaces the partner's lines: all stored rows are deleted, then each given line is
        // inserted again. Lines that keep their cod_intern and stamp come back with the same links
        // and ordering, but they receive new autoincrement ids.
        this.clearPozitiiDocumentTemporar(tipdoc, codParten);

        for (PozitieDocument pozitie : pozitiiDocument)
        {
            insertPozitieDocumentTemporar(pozitie, tipdoc);
        }
    }

    public int daNumarDocumenteNefinalizate()
    {
        int result = 0;

        // DISTINCT collapses the many lines of one partner into a single row per partner name.
        String queryIesiri = " SELECT DISTINCT " +
                " den_parten " +
                " , 'iesire' as tip " +
                " FROM " + Globals.tabelDocumentTemporarIesiri;

        String queryIntrari = " SELECT DISTINCT " +
                " den_parten " +
                " , 'intrare' as tip " +
                " FROM " + Globals.tabelDocumentTemporarIntrari;

        // UNION ALL keeps duplicates across the two tables, so a partner with both an entry and an
        // exit counts twice. For example, exits for X, X and Y give 2 rows, entries for X give 1,
        // and the total is 3.
        String queryDocumente = queryIntrari + " UNION ALL " + queryIesiri;

        // WHERE 1: SQLite 3.44 (Android 15) counts a bare UNION ALL of DISTINCT selects without the DISTINCT
        String queryTmp = "SELECT COUNT(*) as nr_rez FROM (" + queryDocumente + ") WHERE 1";

        Cursor c = dbAdapter.execSelect(queryTmp);
        if(c != null)
        {
            while (c.moveToNext())
            {
                // COUNT(*) returns one row, so the loop reads a single value.
                result = DBAdapter.getCursorValueInt(c, "nr_rez");
            }
            c.close();
        }

        return result;
    }

    public String daComentariiDocumentTemporar(Tipdocs tipdoc, String codParten)
    {
        String tabel = "";

        switch (tipdoc)
        {
            case IESIRE:
                tabel = Globals.tabelDateDocumentTemporarIesiri;
                break;

            case INTRARE:
                tabel = Globals.tabelDateDocumentTemporarIntrari;
                break;
        }

        // Reads the partner's comments column through dacSQL. A null result becomes an empty
        // string, so callers always get text.
        String comentarii = dbAdapter.dacSQL(tabel, "comentarii", "cod_parten = " + Biblio.sqlval(codParten));

        if(comentarii == null)
        {
            comentarii = "";
        }


        return comentarii;
    }

    public void actualizareComentariiDocumentTemporar(Tipdocs tipdoc, String codParten, String comentarii)
    {
        String tabel = "";

        switch (tipdoc)
        {
            case IESIRE:
                tabel = Globals.tabelDateDocumentTemporarIesiri;
                break;

            case INTRARE:
                tabel = Globals.tabelDateDocumentTemporarIntrari;
                break;
        }

        // The count result from dacSQL goes through Biblio.tryCastInt. When no row exists for the
        // partner, an empty row is inserted first so that the UPDATE below has a row to change.
        // For example, the first save for partner P inserts (P, '') and then sets the text; later
        // saves only update.
        int nrComentarii = Biblio.tryCastInt(dbAdapter.dacSQL(tabel, "COUNT(*)", "cod_parten = " + Biblio.sqlval(codParten)));
        if(nrComentarii == 0)
        {
            insertLinieNouaDateDocument(tipdoc, codParten);
        }

        String queryTmp = "UPDATE " + tabel + " SET comentarii = " + Biblio.sqlval(comentarii) + " WHERE cod_parten = " + Biblio.sqlval(codParten);

        dbAdapter.execSQL(queryTmp);
    }

    public void insertLinieNouaDateDocument(Tipdocs tipdoc, String codParten)
    {
        String tabel = "";

        switch (tipdoc)
        {
            case IESIRE:
                tabel = Globals.tabelDateDocumentTemporarIesiri;
                break;

            case INTRARE:
                tabel = Globals.tabelDateDocumentTemporarIntrari;
                break;
        }

        // comentarii is NOT NULL, so the new row starts with an empty string, which the caller
        // then overwrites with an UPDATE.
        String queryTmp = "INSERT INTO " + tabel +
                " ( " +
                "cod_parten " +
                ",comentarii " +
                ") " +
                " VALUES " +
                " ( " +
                " " + Biblio.sqlval(codParten) + ", " +
                Biblio.sqlval("") +
                " ) ";

        dbAdapter.execSQL(queryTmp);
    }
}
