// Stand-in for Microsoft SQL Server (which can't run here), part of the SQL Server stand-in: SQL Server converts an
// empty string given to a datetime column to 1900-01-01 00:00:00, H2 refuses it. The app writes '' for a missing date
// (e.g. DocuactiDA: DATAP), so INSERT ... VALUES and UPDATE ... SET get that date in place of '' on datetime columns.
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
