/*
 * Checks the Biblio numbering helpers against a fresh database: da_urmat for the internal number
 * in gene_genunit, urmnrdoc and urmnrinreg for the per-type counters in gest_tipdocu, and
 * urmcodstr_new for the next numeric code in a table. Each test seeds rows, then calls conectare
 * so that Biblio holds the connection that both the helpers and valoare use.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.sql.ResultSet;
import java.sql.Statement;

/** Numerotarea din Biblio: contoarele citite si avansate in baza firmei (stand-in-ul SQL Server). */
@RunWith(RobolectricTestRunner.class)
public class NumerotareTest {

    /**
     * Every test calls this after seeding its rows; it sets id_conexiune_sql before conectareSQL
     * opens Biblio's connection.
     */
    private static Context conectare() {
        Context ctx = RuntimeEnvironment.getApplication();
        Biblio.id_conexiune_sql = 1;
        Biblio.conectareSQL(ctx);
        return ctx;
    }

    /**
     * Fails with the query as its message when nothing is returned; otherwise gives the first
     * column of the first row, trimmed.
     */
    private static String valoare(String sql) throws Exception {
        try (Statement st = Biblio.getpSQLConn().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            assertTrue(sql, rs.next());
            return rs.getString(1).trim();
        }
    }

    @Test
    public void daUrmatAvanseazaUltimNriSubBlocare() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql("INSERT INTO gene_genunit (ultim_nri, id_sesiune) VALUES ('0000000041', '')");
            Context ctx = conectare();

            // 41 advances to 42 and then to 43, and the stored value ends at 43.
            assertEquals("0000000042", Biblio.da_urmat(ctx));
            assertEquals("0000000043", Biblio.da_urmat(ctx));
            assertEquals("0000000043", valoare("SELECT ultim_nri FROM gene_genunit"));
            // An empty id_sesiune after the calls shows that the lock is released each time.
            assertEquals("", valoare("SELECT id_sesiune FROM gene_genunit"));

            // blocarea ramasa de la un dispozitiv cazut (mai veche de un minut) se preia
            baza.sql("UPDATE gene_genunit SET id_sesiune = 'ALT', act_time = DATEADD(minute, -5, GETDATE())");
            // Lock taken by another session five minutes earlier; da_urmat still returns 44.
            assertEquals("0000000044", Biblio.da_urmat(ctx));
        }
    }

    @Test
    public void urmnrdocAvanseazaContorulTipului() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            // FAC si FAX numesc contorul FAV; BT numara pe randul sau, dar inregistreaza pe contorul FAV
            baza.sql("INSERT INTO gene_genunit (ultim_nri, id_sesiune) VALUES ('0000000001', '');\n"
                    + "INSERT INTO gest_tipdocu (tip_docum, nrcontor, nricontor, ultim_nr, ultim_nri) VALUES "
                    + "('BT', '', 'FAV', 13, 0), ('FAV', '', '', 41, 7), ('FAC', 'FAV', '', 0, 0), ('FAX', 'FAV', '', 0, 0)");
            Context ctx = conectare();

            // BT has no nrcontor, so its own ultim_nr of 13 gives 14.
            assertEquals("14", Biblio.urmnrdoc("BT"));
            // FAC and FAX both advance the FAV row: 41 becomes 42, then 43.
            assertEquals("42", Biblio.urmnrdoc("FAC", ctx));
            assertEquals("43", Biblio.urmnrdoc("FAX", ctx));
            assertEquals("43", valoare("SELECT ultim_nr FROM gest_tipdocu WHERE tip_docum = 'FAV'"));
            // An unknown type gives an empty string.
            assertEquals("", Biblio.urmnrdoc("XYZ", ctx));
            // BT's nricontor names FAV, whose ultim_nri of 7 gives 8.
            assertEquals("8", Biblio.urmnrinreg("BT", "", "", ctx));
        }
    }

    @Test
    public void urmcodstrNewDaUrmatorulCodNumeric() throws Exception {
        try (BazaDeDate baza = BazaDeDate.porneste()) {
            baza.sql("INSERT INTO gest_marcaaut (cod_marca, den_marca) VALUES ('00007', 'Dacia');\n"
                    + "INSERT INTO gest_marcaaut (cod_marca, den_marca) VALUES ('00041', 'Ford');\n"
                    + "INSERT INTO gest_marcaaut (cod_marca, den_marca) VALUES ('X9999', 'Import')");
            Context ctx = conectare();

            // The highest numeric code is 00041, so the result is 00042 padded to 5 characters;
            // X9999 is skipped.
            assertEquals("00042", Biblio.urmcodstr_new("cod_marca", "gest_marcaaut", 5, ctx));
            // No rows are seeded in gest_modelaut, so the first code is 00001.
            assertEquals("00001", Biblio.urmcodstr_new("cod_model", "gest_modelaut", 5, ctx));
        }
    }
}
