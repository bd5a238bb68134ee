/*
 * Checks the static helpers of Biblio: reading keys from the config text, building SQL literals,
 * editing key:value memo text, and pricing with and without VAT. The config test sets the shared
 * static config through Biblio.setpConfig and empties it again in finally, so later tests start
 * from an empty config. The SQL tests start a database with BazaDeDate.porneste and connect
 * through conectare. They compare what Biblio builds in Java with what the server stores, and with
 * the server's own dbo.ActMemo and dbo.prelmemo.
 */
package com.welsabex.gestselmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Regulile din Biblio pe care stau joburile: config, valori SQL, memo, preturi si TVA. */
@RunWith(RobolectricTestRunner.class)
public class BiblioTest {

    /**
     * Opens a statement on the connection that Biblio holds statically. id_conexiune_sql must be
     * set before conectareSQL, and the caller must already have started the database.
     */
    private static Statement conectare() throws Exception {
        Biblio.id_conexiune_sql = 1;
        Biblio.conectareSQL(RuntimeEnvironment.getApplication());
        return Biblio.getpSQLConn().createStatement();
    }

    @Test
    public void configCitesteLiniileScriseDeAplicatie() {
        // fisierul dupa "Implicite" din sconfig, editat de mana, apoi cheia pusa de SelUser.insertConfig
        Biblio.setpConfig("ZECIMALE TVA = 3 \nLIMBA APLICATIE=ro\n\n-------Activare aplicatie-------------"
                + "\n*PRET FURNIZOR CU TVA=ON\nTOKEN SPRINGBOOT WELSABEX MOBILE=YWJj=="
                + "\n--------------------------------------------");
        // SelUser is only built, not set up, and insertConfig rewrites the LIMBA APLICATIE line.
        // The asserts show four rules: spaces around "=" are dropped ("3"), a value may itself
        // contain "=", a line starting with "*" is not matched by its key, and a missing key gives
        // "".
        try {
            Robolectric.buildActivity(SelUser.class).get().insertConfig("LIMBA APLICATIE", "en");

            assertEquals("en", Biblio.daconfig("LIMBA APLICATIE"));
            assertEquals("3", Biblio.daconfig("ZECIMALE TVA"));
            assertEquals("YWJj==", Biblio.daconfig("TOKEN SPRINGBOOT WELSABEX MOBILE"));
            assertEquals("", Biblio.daconfig("PRET FURNIZOR CU TVA"));
            assertEquals("", Biblio.daconfig("EVIDENTA CARTELINE"));
        } finally {
            // Empties the static config so this test's keys cannot leak into other tests in the
            // same run.
            Biblio.setpConfig("");
        }
    }

    @Test
    public void valorileSqlAjungInBazaNeschimbate() throws Exception {
        Date data = new SimpleDateFormat("dd.MM.yyyy HH:mm").parse("05.03.2024 23:30");
        // sqlvalD keeps only the day, as quoted yyyyMMdd, so the 23:30 is dropped. sqlvalDS parses
        // "dd.MM.yyyy HH:mm" and adds seconds, and for an empty string it gives the quoted
        // 19000101.
        assertEquals("'20240305'", Biblio.sqlvalD(data));
        assertEquals("'20240305 14:30:00'", Biblio.sqlvalDS("05.03.2024 14:30"));
        assertEquals("'19000101'", Biblio.sqlvalDS(""));

        // varchar in cp1250 (Romanian_CI_AS): ş ţ cu sedila, nu ș ț cu virgula
        String numar = "O'Brien", text = "'citat' ''dublu'' ăâîşţ\r\n-- ; rand 2";
        // Try-with-resources closes the statement first and then the database, the reverse of the
        // order they are declared in.
        try (BazaDeDate baza = BazaDeDate.porneste(); Statement st = conectare()) {
            // Every value goes in only as a Biblio.sqlval literal. Reading text back unchanged
            // shows that single and doubled quotes, CR LF, "--" and ";" all survive. sqlval(null)
            // becomes SQL NULL, not text.
            st.executeUpdate("INSERT INTO gest_docum (tip_docum, numar, comentarii, obiect, data, scadent) VALUES ('FAC', "
                    + Biblio.sqlval(numar) + ", " + Biblio.sqlval(text) + ", " + Biblio.sqlval(null) + ", "
                    + Biblio.sqlvalD(data) + ", " + Biblio.sqlvalDS("05.03.2024 14:30") + ")");
            try (ResultSet rs = st.executeQuery("SELECT comentarii, obiect, data, scadent FROM gest_docum WHERE numar = "
                    + Biblio.sqlval(numar))) {
                assertTrue(rs.next());
                assertEquals(text, rs.getString("comentarii"));
                assertNull(rs.getString("obiect"));
                SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy HH:mm");
                // The column written through sqlvalD reads back at midnight, while the one written
                // through sqlvalDS keeps 14:30.
                assertEquals("05.03.2024 00:00", f.format(rs.getTimestamp("data")));
                assertEquals("05.03.2024 14:30", f.format(rs.getTimestamp("scadent")));
            }
        }
    }

    @Test
    public void memoScrisInAplicatieSiCititPeServerSiInvers() throws Exception {
        // cheia fara ":" (sRafturiProduse) si cu ":" (sservauto); valoarea pe mai multe randuri (txtLucrari)
        String memo = Biblio.actMemo("DATE.DELEGAT:Ion\r\nKM: 1200", "LOCATIE", "A1");
        memo = Biblio.actMemo(memo, "KM:", "1500");
        memo = Biblio.actMemo(memo, "OBSCLIENT:", "schimb ulei\nfiltre");
        assertEquals("DATE.DELEGAT:Ion\r\nKM:1500\r\nLOCATIE:A1\r\nOBSCLIENT:schimb ulei~filtre", memo);
        assertEquals("schimb ulei\nfiltre", Biblio.prelMemo(memo, "OBSCLIENT:"));
        assertEquals("Ion", Biblio.prelMemo(memo, "DATE.DELEGAT:"));
        // A key that appears only as the tail of a longer key, here inside "DATE.DELEGAT:", gives
        // "".
        assertEquals("", Biblio.prelMemo(memo, "DELEGAT:"));

        try (BazaDeDate baza = BazaDeDate.porneste(); Statement st = conectare()) {
            st.executeUpdate("INSERT INTO gest_docum (tip_docum, numar, comentarii) VALUES ('FAC', '1', " + Biblio.sqlval(memo) + ")");
            // GenericDA.actualizareDelegat scrie pe server, FacturaHTML citeste in aplicatie
            st.executeUpdate("UPDATE gest_docum SET comentarii = dbo.ActMemo(comentarii, 'DATE.DELEGAT:', 'Ana') WHERE numar = '1'");
            try (ResultSet rs = st.executeQuery("SELECT comentarii, dbo.prelmemo(comentarii, 'LOCATIE:', 100) AS locatie,"
                    + " dbo.prelmemo(comentarii, 'KM:', 3) AS km FROM gest_docum WHERE numar = '1'")) {
                assertTrue(rs.next());
                assertEquals(Biblio.actMemo(memo, "DATE.DELEGAT:", "Ana"), rs.getString("comentarii"));
                assertEquals(Biblio.prelMemo(memo, "LOCATIE:"), rs.getString("locatie"));
                assertEquals("150", rs.getString("km"));
            }
        }
    }

    @Test
    public void pretSiTvaCuSiFaraTvaRotunjite() {
        // A static field, shared with other tests. It is set here because the VAT amounts checked
        // below come out with two decimals.
        Biblio.zecim_tva = 2;
        // pret cu TVA -> fara TVA (true) si invers (false), la zecimalele date de apelant
        assertEquals(new BigDecimal("100.00"), Biblio.calculPret(new BigDecimal("119"), 19, true, 2));
        assertEquals(new BigDecimal("119.00"), Biblio.calculPret(new BigDecimal("100"), 19, false, 2));
        assertEquals(new BigDecimal("8.4034"), Biblio.calculPret(new BigDecimal("10"), 19, true, 4));
        // 1.15 * 1.10 = 1.265: jumatatea se rotunjeste in sus (ROUND din VFP/SQL), nu la par
        assertEquals(new BigDecimal("1.27"), Biblio.calculPret(new BigDecimal("1.15"), 10, false, 2));

        // TVA-ul continut in pret si cel adaugat; pretul fara TVA + TVA-ul = pretul cu TVA
        assertEquals(new BigDecimal("1.60"), Biblio.getValTVA(new BigDecimal("10"), 19, true));
        assertEquals(new BigDecimal("1.90"), Biblio.getValTVA(new BigDecimal("10"), 19, false));
        assertEquals(new BigDecimal("10.00"), Biblio.calculPret(new BigDecimal("10"), 19, true, 2)
                .add(Biblio.getValTVA(new BigDecimal("10"), 19, true)));
    }
}
