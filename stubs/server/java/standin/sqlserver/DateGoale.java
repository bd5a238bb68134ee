// Stand-in for Microsoft SQL Server (which can't run here), part of the SQL Server stand-in: SQL Server converts an
// empty string given to a datetime column to 1900-01-01 00:00:00, H2 refuses it. The app writes '' for a missing date
// (e.g. DocuactiDA: DATAP), so INSERT ... VALUES and UPDATE ... SET get that date in place of '' on datetime columns
// (and so does SELECT's COALESCE(column, ''), which gives 0 on a bit or numeric column).
package standin.sqlserver;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import standin.sqlserver.TSql.Tip;
import standin.sqlserver.TSql.Tok;

final class DateGoale {
    private DateGoale() {}

    static List<Tok> rescrie(List<Tok> t, Connection h2) throws SQLException {
        boolean insert = t.get(0).este("insert");
        int set = insert ? -1 : TSql.cauta(t, 0, "set");
        int values = insert ? TSql.cauta(t, 0, "values") : -1;
        if (insert ? values < 0 : set < 0)
            return t;
        int sfarsitNume = insert ? values : set;
        int deschis = -1;
        for (int i = 1; i < sfarsitNume && deschis < 0; i++)
            if (t.get(i).este("(")) deschis = i;
        if (deschis < 0 && insert)
            return t;                                   // INSERT fara lista de coloane
        Tok tabela = t.get((deschis < 0 ? sfarsitNume : deschis) - 1);
        Set<String> datetime = coloaneDatetime(h2, tabela.text);
        if (datetime.isEmpty())
            return t;

        List<Tok> r = new ArrayList<>(t);
        if (insert) {
            List<String> coloane = new ArrayList<>();
            for (List<Tok> c : TSql.virgule(t.subList(deschis + 1, TSql.inchide(t, deschis))))
                coloane.add(c.get(c.size() - 1).text.toLowerCase(Locale.ROOT));
            for (int i = values + 1; i < t.size(); i++) {
                if (!t.get(i).este("("))
                    continue;
                int inchis = TSql.inchide(t, i), p = i + 1, col = 0;
                for (List<Tok> v : TSql.virgule(t.subList(i + 1, inchis))) {
                    if (col < coloane.size() && datetime.contains(coloane.get(col)) && gol(v))
                        r.set(p, data(v.get(0)));
                    p += v.size() + 1;
                    col++;
                }
                i = inchis;
            }
        } else {
            int sfarsit = TSql.cauta(t, set + 1, "where");
            if (sfarsit < 0) sfarsit = TSql.cauta(t, set + 1, "from");
            if (sfarsit < 0) sfarsit = t.size();
            int p = set + 1;
            for (List<Tok> a : TSql.virgule(t.subList(set + 1, sfarsit))) {
                int eg = TSql.cauta(a, 0, "=");
                if (eg > 0 && datetime.contains(a.get(eg - 1).text.toLowerCase(Locale.ROOT)) && gol(a.subList(eg + 1, a.size())))
                    r.set(p + eg + 1, data(a.get(eg + 1)));
                p += a.size() + 1;
            }
        }
        return r;
    }

    // SELECT ... COALESCE(d.data, '') / ISNULL(data, ''): pe o coloana datetime a unei tabele din instructiune T-SQL da
    // 1900-01-01, pe una bit sau numerica 0 (GenericDA.getDateDocumUpdate), H2 refuza ''
    private static final Set<String> NUMERE = Set.of("BOOLEAN", "TINYINT", "SMALLINT", "INTEGER", "BIGINT", "NUMERIC",
            "DECIMAL", "DECFLOAT", "REAL", "DOUBLE PRECISION");

    static List<Tok> coalesce(List<Tok> t, Connection h2) throws SQLException {
        List<Tok> r = null;
        Set<String> datetime = null, numere = new HashSet<>(), texte = new HashSet<>();
        for (int i = 0; i + 5 < t.size(); i++) {
            if (!(t.get(i).este("coalesce") || t.get(i).este("isnull")) || !t.get(i + 1).este("("))
                continue;
            int c = i + 2;
            if (c + 2 < t.size() && t.get(c + 1).este(".")) c += 2;
            if (c + 3 >= t.size() || !t.get(c + 1).este(",") || !gol(t.subList(c + 2, c + 3)) || !t.get(c + 3).este(")"))
                continue;
            if (datetime == null) {
                datetime = new HashSet<>();
                Set<String> tabele = new HashSet<>();
                for (Tok k : t)
                    if (k.tip == Tip.ID) tabele.add(k.lc());
                // coloanele tabelelor numite in instructiune, dupa tip
                try (PreparedStatement ps = h2.prepareStatement("SELECT LOWER(COLUMN_NAME), DATA_TYPE FROM INFORMATION_SCHEMA.COLUMNS "
                        + " WHERE LOWER(TABLE_NAME) = ? AND TABLE_SCHEMA = CURRENT_SCHEMA")) {
                    for (String tabela : tabele) {
                        ps.setString(1, tabela);
                        try (ResultSet rs = ps.executeQuery()) {
                            while (rs.next()) {
                                String tip = rs.getString(2).toUpperCase(Locale.ROOT), col = rs.getString(1);
                                if (tip.startsWith("TIMESTAMP") || tip.equals("DATE")) datetime.add(col);
                                else if (tip.contains("CHAR") || tip.endsWith("LOB")) texte.add(col);
                                else if (NUMERE.contains(tip)) numere.add(col);
                            }
                        }
                    }
                }
                r = new ArrayList<>(t);
            }
            if (texte.contains(t.get(c).lc()))
                continue;                               // acelasi nume e text intr-o alta tabela: nu se ghiceste
            if (datetime.contains(t.get(c).lc()))
                r.set(c + 2, data(t.get(c + 2)));
            else if (numere.contains(t.get(c).lc()))
                r.set(c + 2, new Tok(Tip.NUMAR, "0", t.get(c + 2).spatiu));
        }
        return r == null ? t : r;
    }

    private static boolean gol(List<Tok> v) {
        return v.size() == 1 && v.get(0).tip == Tip.SIR && v.get(0).text.equals("''");
    }

    private static Tok data(Tok k) {
        return new Tok(Tip.SIR, "'1900-01-01 00:00:00'", k.spatiu);
    }

    // coloanele de tip datetime ale tabelei din baza curenta (schema H2 a sesiunii)
    private static Set<String> coloaneDatetime(Connection h2, String tabela) throws SQLException {
        Set<String> r = new HashSet<>();
        try (PreparedStatement ps = h2.prepareStatement("SELECT LOWER(COLUMN_NAME) FROM INFORMATION_SCHEMA.COLUMNS "
                + " WHERE LOWER(TABLE_NAME) = ? AND TABLE_SCHEMA = CURRENT_SCHEMA AND DATA_TYPE LIKE 'TIMESTAMP%'")) {
            ps.setString(1, tabela.toLowerCase(Locale.ROOT));
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) r.add(rs.getString(1));
            }
        }
        return r;
    }
}
