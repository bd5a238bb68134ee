/*
 * Shows the unfinished temporary documents in popup grids and edits the seriaprod text, which
 * holds a tube series and an owner code around a single pipe, as series|owner. Both display
 * methods drop and rebuild the table tmpMakeGridGB, then pass its name and a column spec to
 * Makegrid. Each call therefore replaces the previous snapshot in that shared table. The seriaprod
 * setters change one side of the pipe and keep the other.
 */
package com.welsabex.gestselmobile.ModulGestButelii.ClaseGenerice;

import static com.welsabex.gestselmobile.Biblio.sqlval;
import static com.welsabex.gestselmobile.Biblio.strextract;

import android.content.Context;

import com.welsabex.gestselmobile.ClaseGenerice.Popups.Makegrid;
import com.welsabex.gestselmobile.DBAdapter;

public class Utils {
    public static void showDocumentCurentTmp(Context ctx, Tipdocs tipdoc, String cod_parten) {

        String tabel = "";
        // Picks the temporary table from the document kind; for PRODUCTIE no case assigns one, so
        // tabel stays empty.
        switch (tipdoc)
        {
            case IESIRE:
                tabel = Globals.tabelDocumentTemporarIesiri;
                break;
            case INTRARE:
                tabel = Globals.tabelDocumentTemporarIntrari;
                break;
            case PRODUCTIE:
                break;

        }
        String tabelGrid = "tmpMakeGridGB";


        DBAdapter dbAdapter = new DBAdapter(ctx);
        dbAdapter.open();
        dbAdapter.execSQL("DROP TABLE IF EXISTS " + tabelGrid + ";");
        String queryTmp= "CREATE TABLE " + tabelGrid + " AS ";
        // The snapshot keeps only the rows of the given partner, with cod_parten passed through
        // sqlval before it is joined into the SQL.
        queryTmp += "SELECT * FROM " + tabel
                + " WHERE cod_parten = " + sqlval(cod_parten) ;
        dbAdapter.execSQL(queryTmp);

        // The column spec is a list of column#Header entries separated by semicolons; here it
        // yields denumire, gest_custod and seriaprod.
        String campuriGrid = "";
        campuriGrid = campuriGrid + "denumire#Denumire";
        campuriGrid = campuriGrid + ";gest_custod#Gestiune Custodie";
        campuriGrid = campuriGrid + ";seriaprod#Seriaprod";

        new Makegrid(ctx, "Document curent", tabelGrid,campuriGrid,false).loadPopup();
    }

    public static void showDocumenteNefinalizate(Context ctx)
    {
        String queryIesiri = " SELECT DISTINCT  den_parten  , 'iesire' as tip " +
                " FROM " + Globals.tabelDocumentTemporarIesiri;

        String queryIntrari = " SELECT DISTINCT  den_parten  , 'intrare' as tip " +
                " FROM " + Globals.tabelDocumentTemporarIntrari;

        // DISTINCT applies within each half only. UNION ALL then keeps a partner that appears in
        // both tables twice, once as intrare and once as iesire.
        String queryDocumente = queryIntrari + " UNION ALL " + queryIesiri;

        String tabelGrid = "tmpMakeGridGB";


        DBAdapter dbAdapter = new DBAdapter(ctx);
        dbAdapter.open();
        dbAdapter.execSQL("DROP TABLE IF EXISTS " + tabelGrid + ";");
        String queryTmp= "CREATE TABLE " + tabelGrid + " AS ";
        queryTmp += "SELECT * FROM ("
                + queryDocumente
                + ")";
        dbAdapter.execSQL(queryTmp);

        String campuriGrid = "";
        campuriGrid = campuriGrid + "den_parten#Partener";
        campuriGrid = campuriGrid + ";tip#Tip document";


        new Makegrid(ctx, "Documente nefinalizate", tabelGrid,campuriGrid,false).loadPopup();
    }

    public static String setSeriaprodSerieTub(String seriaprodActual, String valSerie)
    {
        // valSerie is trimmed in every branch, so it must not be null. A null or blank current
        // value such as "  " with valSerie "A12" returns "A12|".
        if (seriaprodActual == null || seriaprodActual.trim().isEmpty())
            return  valSerie.trim() + "|";
        else
        {
            if (seriaprodActual.contains("|"))
            {
                String serieTubActuala = strextract(seriaprodActual, "", "|");
                // The current series part and its pipe are replaced by the new trimmed series, and
                // the owner side after the pipe is kept.
                String seriaprodNou = seriaprodActual.replace(serieTubActuala + "|", valSerie.trim() + "|");

                return seriaprodNou.trim();
            }
            else
            {
                // With no pipe, the existing text becomes the owner side: current "X7" with series
                // "A12" gives "A12|X7".
                return valSerie.trim() + "|" + seriaprodActual.trim();
            }
        }
    }

    public static String getSeriaprodSerieTub(String seriaprod)
    {
        // Reads the series side with the same delimiters that setSeriaprodSerieTub writes, so the
        // two stay consistent.
        return strextract(seriaprod, "", "|");
    }

    public static String setSeriaprodApartinatorTub(String seriaprodActual, String codApartinator)
    {
        // codApartinator is trimmed in every branch, so it must not be null. A null or blank
        // current value with owner "C3" returns "|C3".
        if (seriaprodActual == null || seriaprodActual.trim().isEmpty())
            return   "|" + codApartinator.trim();
        else
        {
            if (seriaprodActual.contains("|"))
            {
                String apartinatorActual = strextract(seriaprodActual, "|", "");
                // The pipe and the current owner part are replaced by a pipe and the new trimmed
                // owner, and the series before the pipe is kept.
                String seriaprodNou = seriaprodActual.replace("|" + apartinatorActual, "|" + codApartinator.trim());

                return seriaprodNou.trim();
            }
            else
            {
                // With no pipe, the existing text becomes the series side: current "A12" with
                // owner "C3" gives "A12|C3".
                return seriaprodActual.trim() + "|" + codApartinator.trim();
            }
        }
    }

    public static String getSeriaprodApartinatorTub(String seriaprod)
    {
        return strextract(seriaprod, "|", "");
    }

}
