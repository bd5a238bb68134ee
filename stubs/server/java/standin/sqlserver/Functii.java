// Stand-in for Microsoft SQL Server (which can't run here): the T-SQL built-ins that H2 lacks or computes
// otherwise, and the app's user functions dbo.prelmemo / dbo.ActMemo, as Java aliases (public.ss_*) for H2.
package standin.sqlserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import org.h2.value.Value;
import org.h2.value.ValueNull;

public final class Functii {
    private Functii() {}

    // aliasurile create in baza H2 la pornire
    static final String[][] ALIASURI = {
            {"ss_len", "len"}, {"ss_datalength", "datalength"}, {"ss_isnumeric", "isnumeric"}, {"ss_str", "str"},
            {"ss_replicate", "replicate"}, {"ss_stuff", "stuff"}, {"ss_substring", "substring"},
            {"ss_prelmemo", "prelmemo"}, {"ss_actmemo", "actmemo"}, {"ss_object_id", "objectId"}, {"ss_val", "val"},
            {"ss_format", "format"}};

    // identitate nedeterminista: x IN (ss_val('a'), 'b') nu mai e o lista de constante, pe care H2 o compara
    // fara regulile char(n) si fara colatie (c IN ('A', 'B') ar rata 'A   ')
    public static String val(String s) { return s; }

    // LEN: fara spatiile de la sfarsit
    public static Integer len(String s) {
        return s == null ? null : s.replaceAll(" +$", "").length();
    }

    // DATALENGTH: octetii valorii (varchar: un octet pe caracter, ca in cp1250)
    public static Integer datalength(Value v) {
        if (v == null || v == ValueNull.INSTANCE) return null;
        return switch (v.getValueType()) {
            case Value.BINARY, Value.VARBINARY, Value.BLOB -> v.getBytesNoCopy().length;
            case Value.BOOLEAN, Value.TINYINT -> 1;
            case Value.SMALLINT -> 2;
            case Value.INTEGER, Value.REAL -> 4;
            case Value.BIGINT, Value.DOUBLE, Value.TIMESTAMP -> 8;
            case Value.NUMERIC -> {
                int p = v.getBigDecimal().precision();
                yield p <= 9 ? 5 : p <= 19 ? 9 : p <= 28 ? 13 : 17;
            }
            default -> v.getString().length();
        };
    }

    public static Integer isnumeric(String v) {
        return v != null && v.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?") ? 1 : 0;
    }

    // STR(numar [, lungime [, zecimale]]): aliniat la dreapta; '*' daca nu incape
    public static String str(BigDecimal v) { return str(v, 10, 0); }
    public static String str(BigDecimal v, Integer lung) { return str(v, lung, 0); }
    public static String str(BigDecimal v, Integer lung, Integer zec) {
        if (v == null || lung == null || zec == null) return null;
        int z = Math.min(zec, 16);
        String s = v.setScale(z, RoundingMode.HALF_UP).toPlainString();
        while (s.length() > lung && z > 0) s = v.setScale(--z, RoundingMode.HALF_UP).toPlainString();
        if (s.length() > lung) return "*".repeat(lung);
        return " ".repeat(lung - s.length()) + s;
    }

    public static String replicate(String s, Integer n) {
        return s == null || n == null || n < 0 ? null : s.repeat(n);
    }

    public static String stuff(String s, Integer start, Integer lung, String inlocuire) {
        if (s == null || start == null || lung == null || start < 1 || start > s.length() || lung < 0) return null;
        int sf = Math.min(s.length(), start - 1 + lung);
        return s.substring(0, start - 1) + (inlocuire == null ? "" : inlocuire) + s.substring(sf);
    }

    // FORMAT(data, 'dd.MM.yyyy'): tiparele .NET de data (dd, MM, yyyy, HH, mm, ss) sunt ale lui SimpleDateFormat
    public static String format(java.sql.Timestamp v, String tipar) {
        return v == null || tipar == null ? null : new java.text.SimpleDateFormat(tipar).format(v);
    }

    // SUBSTRING T-SQL: un start <= 0 scurteaza rezultatul (SUBSTRING(s, 0, n) are n-1 caractere)
    public static String substring(String s, Integer start, Integer lung) {
        if (s == null || start == null || lung == null) return null;
        if (lung < 0) throw new IllegalArgumentException("Invalid length parameter passed to the substring function.");
        int de = Math.max(start, 1), pana = Math.min(s.length() + 1, start + lung);
        // fara spatiile de la sfarsit (completarea unui char(n)): SQL Server le ignora cand compara siruri, H2 nu
        return de >= pana ? "" : s.substring(de - 1, pana - 1).replaceAll(" +$", "");
    }

    // dbo.prelmemo(memo, 'CHEIE:', lungime): valoarea liniei "CHEIE: valoare" (geamana lui Biblio.prelMemo)
    public static String prelmemo(String memo, String cheie, Integer lung) {
        String v = "";
        if (memo != null && cheie != null && !cheie.isEmpty()) {
            for (String linie : memo.split("\\r\\n|\\n|\\r")) {
                String l = linie.trim();
                if (l.regionMatches(true, 0, cheie, 0, cheie.length())) {
                    v = l.substring(cheie.length()).replace("~", "\n").trim();
                    break;
                }
            }
        }
        return lung != null && v.length() > lung ? v.substring(0, Math.max(lung, 0)) : v;
    }

    // dbo.ActMemo(memo, 'CHEIE:', valoare): memo cu linia cheii inlocuita sau adaugata (geamana lui Biblio.actMemo)
    public static String actmemo(String memo, String cheie, String valoare) {
        String c = cheie == null ? "" : cheie.trim();
        if (!c.endsWith(":")) c = c + ":";
        String linieNoua = c + (valoare == null ? "" : valoare).replace("\r\n", "~").replace("\n", "~").replace("\r", "~");
        StringBuilder sb = new StringBuilder();
        boolean gasit = false;
        if (memo != null && !memo.isEmpty()) {
            for (String linie : memo.split("\\r\\n|\\n|\\r")) {
                if (!gasit && linie.trim().regionMatches(true, 0, c, 0, c.length())) {
                    linie = linieNoua;
                    gasit = true;
                }
                if (sb.length() > 0) sb.append("\r\n");
                sb.append(linie);
            }
        }
        if (!gasit) {
            if (sb.length() > 0) sb.append("\r\n");
            sb.append(linieNoua);
        }
        return sb.toString();
    }

    // OBJECT_ID('tempdb..#t' | 'db..t' | 't' [, tip]): un numar daca tabela exista (cele #temp: doar ale sesiunii)
    public static Integer objectId(Connection con, String nume) throws SQLException { return objectId(con, nume, null); }
    public static Integer objectId(Connection con, String nume, String tip) throws SQLException {
        if (nume == null) return null;
        String[] p = nume.replace("[", "").replace("]", "").split("\\.", -1);
        String tabela = p[p.length - 1];
        String schema = p.length >= 3 ? p[p.length - 3] : null;
        String sql = tabela.startsWith("#")
                ? "SELECT 1 FROM information_schema.tables WHERE table_name = ? AND table_type = 'LOCAL TEMPORARY'"
                : "SELECT 1 FROM information_schema.tables WHERE table_name = ? AND table_schema = "
                  + (schema == null || schema.isEmpty() ? "SCHEMA()" : "?");
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, tabela);
            if (!tabela.startsWith("#") && schema != null && !schema.isEmpty()) ps.setString(2, schema);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? Math.abs(nume.toLowerCase().hashCode() % 1000000000) + 1 : null;
            }
        }
    }
}
