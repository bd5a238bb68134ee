// Stand-in for Microsoft SQL Server (which can't run here): runs a T-SQL batch of one session on H2: splits it into
// statements, does what H2 lacks (EXEC, DECLARE/SET @var, IF/ELSE, USE, INSERT ... EXEC, #temp tables, UPDATE ... FROM,
// SET options, transactions) and hands the rest, rewritten by TSql, to H2.
package standin.sqlserver;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import standin.sqlserver.TSql.Tip;
import standin.sqlserver.TSql.Tok;

final class Executor {
    // o eroare SQL Server: numar, mesaj (clasa 16)
    static final class Eroare extends Exception {
        private static final long serialVersionUID = 1L;
        final int numar;
        Eroare(int numar, String mesaj) { super(mesaj); this.numar = numar; }
    }

    final SqlServerStandIn server;
    final Connection h2;
    final int spid;
    String db;
    private boolean nocount, implicit;
    private long ultimNumar;
    private final Map<String, String> tipuriVar = new HashMap<>();

    Executor(SqlServerStandIn server, Connection h2, int spid, String db) throws SQLException {
        this.server = server;
        this.h2 = h2;
        this.spid = spid;
        use(db);
    }

    void use(String nume) throws SQLException {
        try (Statement s = h2.createStatement()) { s.execute("SET SCHEMA " + nume); }
        db = server.numeBaza(nume);
    }

    // ---------------------------------------------------------------- lotul

    /** params: valorile parametrilor unui RPC dupa nume (@P0 ...), null pentru un lot simplu */
    void lot(String sql, Map<String, Object> params, Raspuns r, boolean inProc) throws Eroare {
        tipuriVar.clear();
        List<List<Tok>> st = TSql.instructiuni(TSql.atomi(sql));
        boolean ultimIf = false;
        for (int i = 0; i < st.size(); i++) {
            List<Tok> t = st.get(i);
            String kw = t.get(0).lc();
            try {
                if (kw.equals("if")) {
                    ultimIf = conditie(t.subList(1, t.size()), params);
                    if (!ultimIf) i++;
                } else if (kw.equals("else")) {
                    if (ultimIf) i++;
                } else instructiune(t, params, r, inProc);
            } catch (SQLException e) {
                // Any H2 error ends the whole batch here, while in SQL Server some errors, such as
                // a duplicate key, end only the statement and the next one still runs.
                throw eroare(e);
            }
        }
    }

    // o instructiune rescrisa pentru H2 si numele parametrilor RPC in ordinea semnelor '?'
    private record Sql(String text, List<String> leg) {
        Sql cu(String inainte, String dupa) { return new Sql(inainte + text + dupa, leg); }
    }

    private Sql h2(List<Tok> t, Map<String, Object> params) {
        List<String> leg = new ArrayList<>();
        return new Sql(TSql.h2(t, context(params), leg), leg);
    }

    private PreparedStatement pregateste(Sql s, Map<String, Object> params) throws SQLException {
        PreparedStatement ps = h2.prepareStatement(s.text());
        for (int i = 0; i < s.leg().size(); i++) ps.setObject(i + 1, params.get(s.leg().get(i).toLowerCase()));
        return ps;
    }

    private void instructiune(List<Tok> t, Map<String, Object> params, Raspuns r, boolean inProc) throws SQLException, Eroare {
        String kw = t.get(0).lc();
        Tok k1 = t.size() > 1 ? t.get(1) : null;
        switch (kw) {
            case "declare" -> {
                for (List<Tok> d : TSql.virgule(t.subList(1, t.size()))) {
                    int eg = TSql.cauta(d, 1, "=");
                    String tip = TSql.text(TSql.ddl(d.subList(0, eg < 0 ? d.size() : eg))).substring(d.get(0).text.length()).trim();
                    tipuriVar.put(d.get(0).lc(), tip);
                    Sql v = eg < 0 ? new Sql("NULL", List.of()) : h2(d.subList(eg + 1, d.size()), params);
                    ruleaza(v.cu("SET " + d.get(0).text + " = CAST((", ") AS " + tip + ")"), params, null, inProc, kw);
                }
                return;
            }
            case "set" -> {
                if (k1 != null && k1.tip == Tip.VAR) {
                    String tip = tipuriVar.get(k1.lc());
                    Sql v = h2(t.subList(3, t.size()), params);
                    ruleaza(tip == null ? v.cu("SET " + k1.text + " = (", ")") : v.cu("SET " + k1.text + " = CAST((", ") AS " + tip + ")"),
                            params, null, inProc, kw);
                } else if (k1 != null && t.size() > 2) {
                    boolean on = t.get(2).este("on");
                    if (k1.este("nocount")) nocount = on;
                    if (k1.este("implicit_transactions")) { implicit = on; h2.setAutoCommit(!on); }
                }
                return;                                       // celelalte optiuni SET nu schimba nimic aici
            }
            case "use" -> {
                String nume = k1 == null ? "" : k1.text;
                if (!server.existaBaza(nume))
                    throw new Eroare(911, "Database '" + nume + "' does not exist. Make sure that the name is entered correctly.");
                String vechi = db;
                use(nume);
                r.envChange(1, db, vechi);
                r.mesaj(false, 5701, 2, 0, "Changed database context to '" + db + "'.", server.getInstance(), "", 1);
                return;
            }
            case "begin" -> { h2.setAutoCommit(false); return; }
            case "commit", "rollback" -> {
                // A COMMIT or ROLLBACK with no open transaction does nothing here, whereas SQL
                // Server raises error 3902 or 3903 for it.
                if (!h2.getAutoCommit()) {
                    if (kw.equals("commit")) h2.commit(); else h2.rollback();
                    h2.setAutoCommit(!implicit);
                }
                return;
            }
            // SAVE TRANSACTION and PRINT are ignored here, unlike SQL Server, where SAVE sets a
            // savepoint that a later ROLLBACK can return to and PRINT sends an informational
            // message to the client.
            case "save", "print" -> { return; }
            case "exec", "execute" -> { exec(t.subList(1, t.size()), params, r); return; }
            case "insert" -> {
                int ex = Math.max(TSql.cauta(t, 0, "exec"), TSql.cauta(t, 0, "execute"));
                if (ex > 0) { insertExec(t.subList(0, ex), t.subList(ex + 1, t.size()), params, r, inProc); return; }
                t = DateGoale.rescrie(t, h2);
            }
            case "update" -> t = TSql.updateFrom(DateGoale.rescrie(t, h2));
            case "select" -> t = DateGoale.coalesce(t, h2);
            case "create", "alter" -> {
                t = TSql.ddl(t);
                if (k1 != null && k1.este("table") && t.size() > 2 && t.get(2).text.startsWith("#")) {
                    t = new ArrayList<>(t);
                    t.add(1, TSql.id("LOCAL TEMPORARY"));
                }
            }
            default -> { }
        }
        ruleaza(h2(t, params), params, r, inProc, kw);
    }

    // ruleaza pe H2 o instructiune rescrisa; rezultatul sau numarul de randuri merg in r (daca r nu e null)
    private void ruleaza(Sql sql, Map<String, Object> params, Raspuns r, boolean inProc, String kw) throws SQLException {
        try (PreparedStatement ps = pregateste(sql, params)) {
            boolean areRs = ps.execute();
            int token = inProc ? Raspuns.DONEINPROC : Raspuns.DONE;
            if (areRs) {
                ResultSet rs = ps.getResultSet();
                if (r == null) { rs.close(); return; }
                ultimNumar = r.rezultat(rs, server::domeniu);
                r.done(token, Raspuns.MORE | Raspuns.COUNT, 0xC1, ultimNumar);
            } else {
                ultimNumar = Math.max(0, ps.getUpdateCount());
                boolean dml = Set.of("insert", "update", "delete", "merge").contains(kw);
                if (r != null && dml) r.done(token, Raspuns.MORE | (nocount ? 0 : Raspuns.COUNT), 0, ultimNumar);
            }
        }
    }

    private TSql.Context context(Map<String, Object> params) {
        return new TSql.Context() {
            public boolean esteParametru(String nume) { return params != null && params.containsKey(nume.toLowerCase()); }
            public String variabilaSistem(String nume) {
                try {
                    return switch (nume) {
                        case "@@spid" -> String.valueOf(spid);
                        case "@@rowcount" -> String.valueOf(ultimNumar);
                        // This only ever gives 0 or 1, while in SQL Server @@TRANCOUNT goes up
                        // with each nested BEGIN TRAN.
                        case "@@trancount" -> h2.getAutoCommit() ? "0" : "1";
                        case "@@max_precision" -> "38";
                        // @@ERROR is always 0 here, unlike SQL Server, where it holds the number
                        // of the last statement's error.
                        case "@@error" -> "0";
                        case "@@servername" -> "'" + server.getInstance() + "'";
                        case "@@version" -> "'Microsoft SQL Server 2008 R2 (stand-in on H2)'";
                        case "@@language" -> "'us_english'";
                        default -> null;
                    };
                } catch (SQLException e) {
                    return null;
                }
            }
        };
    }

    private boolean conditie(List<Tok> t, Map<String, Object> params) throws SQLException {
        try (PreparedStatement ps = pregateste(h2(t, params).cu("SELECT CASE WHEN ", " THEN 1 ELSE 0 END"), params);
             ResultSet rs = ps.executeQuery()) {
            return rs.next() && rs.getInt(1) == 1;
        }
    }

    // ---------------------------------------------------------------- proceduri

    // EXEC nume arg, @p = arg, ...
    private void exec(List<Tok> t, Map<String, Object> params, Raspuns r) throws SQLException, Eroare {
        Apel a = apel(t, params);
        procedura(a.nume(), a.numeArg(), a.valori(), r);
        r.done(Raspuns.DONEPROC, Raspuns.MORE, 0xE0, 0);
    }

    private record Apel(String nume, List<String> numeArg, List<Object> valori) { }

    // numele procedurii si argumentele ei (pozitionale sau @nume = valoare)
    private Apel apel(List<Tok> t, Map<String, Object> params) throws SQLException {
        int i = 0;
        StringBuilder nume = new StringBuilder();
        while (i < t.size() && (t.get(i).tip == Tip.ID || t.get(i).tip == Tip.QID || t.get(i).este("."))) nume.append(t.get(i++).text);
        List<String> numeArg = new ArrayList<>();
        List<Object> valori = new ArrayList<>();
        if (i < t.size()) {
            for (List<Tok> a : TSql.virgule(t.subList(i, t.size()))) {
                // OUTPUT is dropped, so no value goes back to the caller, unlike SQL Server, which
                // returns the final values of output parameters.
                if (!a.isEmpty() && a.get(a.size() - 1).este("output")) a = a.subList(0, a.size() - 1);
                boolean numit = a.size() > 2 && a.get(0).tip == Tip.VAR && a.get(1).este("=");
                numeArg.add(numit ? a.get(0).text : null);
                valori.add(valoare(numit ? a.subList(2, a.size()) : a, params));
            }
        }
        return new Apel(nume.toString(), numeArg, valori);
    }

    // valoarea unui argument EXEC: literal, NULL, @variabila sau o expresie calculata de H2
    private Object valoare(List<Tok> a, Map<String, Object> params) throws SQLException {
        if (a.size() == 1) {
            Tok k = a.get(0);
            if (k.tip == Tip.SIR) return k.text.substring(1, k.text.length() - 1).replace("''", "'");
            if (k.este("null") || k.este("default")) return null;
            if (k.tip == Tip.VAR && params != null && params.containsKey(k.lc())) return params.get(k.lc());
            if (k.tip == Tip.NUMAR && !k.text.startsWith("0x")) {
                BigDecimal d = new BigDecimal(k.text);
                return d.scale() <= 0 && d.abs().compareTo(BigDecimal.valueOf(Integer.MAX_VALUE)) <= 0 ? (Object) d.intValueExact() : d;
            }
        }
        try (PreparedStatement ps = pregateste(h2(a, params).cu("SELECT ", ""), params); ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    // cheama procedura inregistrata; rezultatele ei merg in r (DONEINPROC), apoi RETURNSTATUS 0
    void procedura(String nume, List<String> numeArg, List<Object> valori, Raspuns r) throws SQLException, Eroare {
        for (Object o : rezultateProcedura(nume, numeArg, valori)) {
            if (o instanceof ResultSet rs) r.done(Raspuns.DONEINPROC, Raspuns.MORE | Raspuns.COUNT, 0xC1, r.rezultat(rs, server::domeniu));
            else if (o instanceof Number n) r.done(Raspuns.DONEINPROC, Raspuns.MORE | (nocount ? 0 : Raspuns.COUNT), 0, n.longValue());
        }
        // The return status is always 0 here, whereas SQL Server sends the value of the
        // procedure's RETURN statement.
        r.returnStatus(0);
    }

    private List<?> rezultateProcedura(String nume, List<String> numeArg, List<Object> valori) throws SQLException, Eroare {
        String[] p = nume.split("\\.");
        // Only the last part of a dotted name is used for the lookup, so any database or schema
        // prefix is ignored, unlike SQL Server, which resolves the qualified name.
        String scurt = p[p.length - 1];
        SqlServerStandIn.Proc proc = server.proceduri.get(scurt.toLowerCase(Locale.ROOT));
        if (proc == null) throw new Eroare(2812, "Could not find stored procedure '" + nume + "'.");
        Object[] args;
        if (proc.parametri.length == 0) args = valori.toArray();
        else {
            args = new Object[proc.parametri.length];
            int poz = 0;
            for (int i = 0; i < valori.size(); i++) {
                int j = poz;
                if (numeArg.get(i) != null && !numeArg.get(i).isEmpty()) {
                    String n = numeArg.get(i).replaceFirst("^@", "");
                    for (j = 0; j < args.length && !proc.parametri[j].equalsIgnoreCase(n); j++) { }
                    if (j == args.length) throw new Eroare(8145, "@" + n + " is not a parameter for procedure " + scurt + ".");
                } else poz++;
                if (j >= args.length) throw new Eroare(8144, "Procedure or function " + scurt + " has too many arguments specified.");
                args[j] = valori.get(i);
            }
        }
        Object rez = proc.corp.executa(h2, args);
        return rez == null ? List.of() : rez instanceof List<?> l ? l : List.of(rez);
    }

    // INSERT INTO #t [(coloane)] EXEC proc ...: randurile rezultatelor procedurii intra in tabela
    private void insertExec(List<Tok> insert, List<Tok> exec, Map<String, Object> params, Raspuns r, boolean inProc) throws SQLException, Eroare {
        Apel a = apel(exec, params);
        long n = 0;
        Sql tinta = h2(insert, params);
        for (Object o : rezultateProcedura(a.nume(), a.numeArg(), a.valori())) {
            if (!(o instanceof ResultSet rs)) continue;
            int cols = rs.getMetaData().getColumnCount();
            try (PreparedStatement ps = h2.prepareStatement(tinta.text() + " VALUES (" + "?,".repeat(cols - 1) + "?)")) {
                while (rs.next()) {
                    for (int c = 1; c <= cols; c++) ps.setObject(c, rs.getObject(c));
                    n += ps.executeUpdate();
                }
            }
            rs.close();
        }
        if (!nocount) r.done(inProc ? Raspuns.DONEINPROC : Raspuns.DONE, Raspuns.MORE | Raspuns.COUNT, 0xC3, n);
        ultimNumar = n;
    }

    // ---------------------------------------------------------------- erorile H2 ca erori SQL Server

    private static final Pattern NUME = Pattern.compile("\"([^\"]+)\"");

    static Eroare eroare(SQLException e) {
        String m = e.getMessage() == null ? e.toString() : e.getMessage();
        int sf = m.indexOf("; SQL statement:");
        if (sf >= 0) m = m.substring(0, sf);
        Matcher q = NUME.matcher(m);
        String nume = q.find() ? q.group(1) : "";
        if (nume.contains(".")) nume = nume.substring(nume.lastIndexOf('.') + 1);
        return switch (e.getErrorCode()) {
            case 42102, 42104, 90079 -> new Eroare(208, "Invalid object name '" + nume + "'.");
            case 42122 -> new Eroare(207, "Invalid column name '" + nume + "'.");
            case 90022 -> new Eroare(195, "'" + nume + "' is not a recognized built-in function name.");
            case 23505 -> new Eroare(2627, "Violation of PRIMARY KEY constraint. Cannot insert duplicate key. " + m);
            case 23502 -> new Eroare(515, "Cannot insert the value NULL into column '" + nume + "'; column does not allow nulls.");
            case 22001 -> new Eroare(8152, "String or binary data would be truncated.");
            case 22012 -> new Eroare(8134, "Divide by zero error encountered.");
            case 22018, 22007 -> new Eroare(245, "Conversion failed. " + m);
            case 42101 -> new Eroare(2714, "There is already an object named '" + nume + "' in the database.");
            case 42000, 42001 -> new Eroare(102, "Incorrect syntax near '" + langa(m) + "'.");
            default -> new Eroare(50000, m);
        };
    }

    // cuvantul de dupa [*] din mesajul de sintaxa al lui H2
    private static String langa(String m) {
        int p = m.indexOf("[*]");
        if (p < 0) return "";
        Matcher w = Pattern.compile("[^\\s\"]+").matcher(m.substring(p + 3));
        return w.find() ? w.group() : "";
    }
}
