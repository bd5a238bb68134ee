// Stand-in for Microsoft SQL Server (which can't run here): the T-SQL tokenizer, the batch splitter
// and the rewrites that turn the T-SQL the app sends into SQL that H2 (MODE=MSSQLServer) runs.
package standin.sqlserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TSql {
    enum Tip { ID, QID, SIR, NUMAR, VAR, SIMBOL }

    // un atom: tipul, textul (pentru ID fara ghilimele), daca avea spatiu inainte
    static final class Tok {
        final Tip tip;
        final String text;
        final boolean spatiu;
        Tok(Tip tip, String text, boolean spatiu) { this.tip = tip; this.text = text; this.spatiu = spatiu; }
        String lc() { return text.toLowerCase(); }
        boolean este(String s) { return (tip == Tip.ID || tip == Tip.SIMBOL) && text.equalsIgnoreCase(s); }
        public String toString() { return text; }
    }

    // desparte textul in atomi; comentariile si spatiile dispar (raman ca semn "spatiu inainte")
    static List<Tok> atomi(String s) {
        List<Tok> r = new ArrayList<>();
        int i = 0, n = s.length();
        boolean sp = false;
        while (i < n) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) { sp = true; i++; continue; }
            if (c == '-' && i + 1 < n && s.charAt(i + 1) == '-') {
                while (i < n && s.charAt(i) != '\n') i++;
                sp = true; continue;
            }
            if (c == '/' && i + 1 < n && s.charAt(i + 1) == '*') {
                int nivel = 0;
                do {
                    if (s.startsWith("/*", i)) { nivel++; i += 2; }
                    else if (s.startsWith("*/", i)) { nivel--; i += 2; }
                    else i++;
                } while (nivel > 0 && i < n);
                sp = true; continue;
            }
            int j = i + 1;
            Tip t;
            String text;
            if (c == '\'' || ((c == 'N' || c == 'n') && j < n && s.charAt(j) == '\'')) {
                if (c != '\'') j++;
                while (j < n && !(s.charAt(j) == '\'' && (j + 1 >= n || s.charAt(j + 1) != '\''))) j += s.charAt(j) == '\'' ? 2 : 1;
                j = Math.min(j + 1, n);
                t = Tip.SIR; text = s.substring(c == '\'' ? i : i + 1, j);
            } else if (c == '[' || c == '"') {
                char inchis = c == '[' ? ']' : '"';
                StringBuilder b = new StringBuilder();
                while (j < n) {
                    if (s.charAt(j) == inchis) {
                        if (j + 1 < n && s.charAt(j + 1) == inchis) { b.append(inchis); j += 2; continue; }
                        j++; break;
                    }
                    b.append(s.charAt(j++));
                }
                t = Tip.QID; text = b.toString();
            } else if (c == '0' && j < n && (s.charAt(j) == 'x' || s.charAt(j) == 'X')) {
                j++;
                while (j < n && Character.digit(s.charAt(j), 16) >= 0) j++;
                t = Tip.NUMAR; text = s.substring(i, j);
            } else if (Character.isDigit(c) || (c == '.' && j < n && Character.isDigit(s.charAt(j)))) {
                while (j < n && (Character.isDigit(s.charAt(j)) || s.charAt(j) == '.')) j++;
                if (j < n && (s.charAt(j) == 'e' || s.charAt(j) == 'E') && j + 1 < n
                        && (Character.isDigit(s.charAt(j + 1)) || s.charAt(j + 1) == '-' || s.charAt(j + 1) == '+')) {
                    j += 2;
                    while (j < n && Character.isDigit(s.charAt(j))) j++;
                }
                t = Tip.NUMAR; text = s.substring(i, j);
            } else if (c == '@' || Character.isLetter(c) || c == '_' || c == '#') {
                while (j < n && (Character.isLetterOrDigit(s.charAt(j)) || "_#$@".indexOf(s.charAt(j)) >= 0)) j++;
                text = s.substring(i, j);
                t = c == '@' ? Tip.VAR : Tip.ID;
            } else {
                String doi = j < n ? s.substring(i, j + 1) : "";
                if (Set.of("<=", ">=", "<>", "!=", "!<", "!>", "||", "+=", "-=").contains(doi)) j++;
                t = Tip.SIMBOL; text = s.substring(i, j);
            }
            r.add(new Tok(t, text, sp));
            sp = false;
            i = j;
        }
        return r;
    }

    static String text(List<Tok> t) {
        StringBuilder b = new StringBuilder();
        Tok anterior = null;
        for (Tok k : t) {
            // SQL Server citeste "2LEFT" ca "2 LEFT"; H2 nu: spatiul se pune intre numar si cuvantul lipit de el
            boolean lipit = anterior != null && anterior.tip == Tip.NUMAR && k.tip == Tip.ID;
            anterior = k;
            if (b.length() > 0 && (k.spatiu || lipit)) b.append(' ');
            b.append(k.tip == Tip.QID ? '"' + k.text.replace("\"", "\"\"") + '"' : k.text);
        }
        return b.toString();
    }

    static Tok id(String s) { return new Tok(Tip.ID, s, true); }
    static Tok simbol(String s) { return new Tok(Tip.SIMBOL, s, false); }

    // cuvintele care incep o instructiune (un lot T-SQL poate fi despartit doar prin linii noi)
    private static final Set<String> INCEPUT = Set.of("select", "insert", "update", "delete", "create", "drop",
            "alter", "truncate", "declare", "set", "exec", "execute", "if", "use", "commit", "rollback", "begin",
            "print", "with", "merge", "else", "save");

    // imparte lotul in instructiuni: la ';' si la cuvintele de inceput aflate in afara parantezelor
    static List<List<Tok>> instructiuni(List<Tok> t) {
        List<List<Tok>> r = new ArrayList<>();
        List<Tok> cur = new ArrayList<>();
        int nivel = 0, caseuri = 0;                       // in CASE ... END nu incepe nimic (nici ELSE)
        boolean select = false, values = false, setVazut = false;
        for (int i = 0; i < t.size(); i++) {
            Tok k = t.get(i);
            if (k.este(";") && nivel == 0) {
                if (!cur.isEmpty()) r.add(cur);
                cur = new ArrayList<>();
                select = values = setVazut = false;
                continue;
            }
            String tip = cur.isEmpty() ? null : cur.get(0).lc();
            if (k.este("case")) caseuri++;
            if (k.este("end") && caseuri > 0) caseuri--;
            if (nivel == 0 && caseuri == 0 && k.tip == Tip.ID && tip != null && INCEPUT.contains(k.lc())) {
                String kw = k.lc(), prec = cur.get(cur.size() - 1).lc();
                boolean continua;
                switch (kw) {
                    case "select":
                        continua = Set.of("union", "all", "except", "intersect").contains(prec)
                                || (tip.equals("insert") && !select && !values) || (tip.equals("with") && !select)
                                || prec.equals("as");
                        select = true;
                        break;
                    case "set": continua = (tip.equals("update") || tip.equals("merge")) && !setVazut; setVazut = true; break;
                    case "exec": case "execute": continua = tip.equals("insert") && !select && !values; values |= continua; break;
                    case "insert": case "update": case "delete": continua = tip.equals("merge"); break;
                    case "with":
                        Tok urm = i + 1 < t.size() ? t.get(i + 1) : null;
                        continua = urm == null || urm.tip != Tip.ID || Set.of("ties", "rollup", "cube", "check", "nowait").contains(urm.lc());
                        break;
                    default: continua = false;
                }
                if (!continua) {
                    r.add(cur);
                    cur = new ArrayList<>();
                    select = kw.equals("select");
                    values = setVazut = false;
                }
            } else if (nivel == 0 && k.este("values")) values = true;
            if (k.este("(")) nivel++;
            if (k.este(")")) nivel--;
            cur.add(k);
        }
        if (!cur.isEmpty()) r.add(cur);
        return r;
    }

    // pozitia atomului care inchide paranteza deschisa la 'deschis'
    static int inchide(List<Tok> t, int deschis) {
        int nivel = 0;
        for (int i = deschis; i < t.size(); i++) {
            if (t.get(i).este("(")) nivel++;
            else if (t.get(i).este(")") && --nivel == 0) return i;
        }
        return t.size() - 1;
    }

    // pozitia primului cuvant 'kw' aflat la nivelul 0 incepand de la 'de', -1 daca lipseste
    static int cauta(List<Tok> t, int de, String kw) {
        int nivel = 0;
        for (int i = de; i < t.size(); i++) {
            Tok k = t.get(i);
            if (k.este("(")) nivel++;
            else if (k.este(")")) nivel--;
            else if (nivel == 0 && k.este(kw)) return i;
        }
        return -1;
    }

    // imparte la virgulele de nivel 0
    static List<List<Tok>> virgule(List<Tok> t) {
        List<List<Tok>> r = new ArrayList<>();
        List<Tok> cur = new ArrayList<>();
        int nivel = 0;
        for (Tok k : t) {
            if (k.este("(")) nivel++;
            if (k.este(")")) nivel--;
            if (nivel == 0 && k.este(",")) { r.add(cur); cur = new ArrayList<>(); } else cur.add(k);
        }
        if (!cur.isEmpty() || !r.isEmpty()) r.add(cur);
        return r;
    }

    // ---------------------------------------------------------------- rescrierea pentru H2

    // functiile T-SQL pe care H2 nu le are sau le are altfel: aliasuri Java din Functii
    private static final Map<String, String> FUNCTII = Map.ofEntries(
            Map.entry("len", "ss_len"), Map.entry("datalength", "ss_datalength"), Map.entry("isnumeric", "ss_isnumeric"),
            Map.entry("str", "ss_str"), Map.entry("replicate", "ss_replicate"), Map.entry("stuff", "ss_stuff"),
            Map.entry("substring", "ss_substring"), Map.entry("prelmemo", "ss_prelmemo"), Map.entry("actmemo", "ss_actmemo"),
            Map.entry("object_id", "ss_object_id"), Map.entry("format", "ss_format"));

    private static final Map<String, String> DATEPART = Map.ofEntries(
            Map.entry("year", "YEAR"), Map.entry("yy", "YEAR"), Map.entry("yyyy", "YEAR"), Map.entry("quarter", "QUARTER"),
            Map.entry("qq", "QUARTER"), Map.entry("q", "QUARTER"), Map.entry("month", "MONTH"), Map.entry("mm", "MONTH"),
            Map.entry("m", "MONTH"), Map.entry("dayofyear", "DAY_OF_YEAR"), Map.entry("dy", "DAY_OF_YEAR"),
            Map.entry("y", "DAY_OF_YEAR"), Map.entry("day", "DAY"), Map.entry("dd", "DAY"), Map.entry("d", "DAY"),
            Map.entry("week", "WEEK"), Map.entry("wk", "WEEK"), Map.entry("ww", "WEEK"), Map.entry("weekday", "DAY_OF_WEEK"),
            Map.entry("dw", "DAY_OF_WEEK"), Map.entry("hour", "HOUR"), Map.entry("hh", "HOUR"), Map.entry("minute", "MINUTE"),
            Map.entry("mi", "MINUTE"), Map.entry("n", "MINUTE"), Map.entry("second", "SECOND"), Map.entry("ss", "SECOND"),
            Map.entry("s", "SECOND"), Map.entry("millisecond", "MILLISECOND"), Map.entry("ms", "MILLISECOND"));

    private static final Set<String> FARA_LUNGIME = Set.of("char", "varchar", "nchar", "nvarchar", "binary", "varbinary");

    // ce stie rescrierea despre sesiune
    interface Context {
        boolean esteParametru(String nume);      // @P0 ... ai unui RPC: devin '?'
        String variabilaSistem(String nume);     // @@SPID ...: valoarea ca text SQL, null daca nu e cunoscuta
    }

    // rescrie o instructiune; 'legaturi' primeste numele parametrilor in ordinea semnelor '?'
    static String h2(List<Tok> in, Context ctx, List<String> legaturi) {
        List<Tok> t = ordineUnion(forXmlPath(new ArrayList<>(in)));
        List<Tok> o = new ArrayList<>();
        for (int i = 0; i < t.size(); i++) {
            Tok k = t.get(i);
            Tok urm = i + 1 < t.size() ? t.get(i + 1) : null;
            if (k.tip == Tip.VAR && k.text.startsWith("@@")) {
                String v = ctx.variabilaSistem(k.lc());
                o.add(v != null ? new Tok(Tip.NUMAR, v, k.spatiu) : k);
            } else if (k.tip == Tip.VAR && ctx.esteParametru(k.text)) {
                legaturi.add(k.text);
                o.add(new Tok(Tip.SIMBOL, "?", k.spatiu));
            } else if (k.tip == Tip.SIR && i > 1 && t.get(i - 1).este("(") && t.get(i - 2).este("in") && urm != null && urm.este(",")) {
                o.add(new Tok(Tip.ID, "public.ss_val", k.spatiu));           // vezi Functii.val
                o.add(simbol("("));
                o.add(k);
                o.add(simbol(")"));
            } else if (k.este("collate") && urm != null) {
                // Any COLLATE clause is dropped together with the collation name after it, not
                // only DATABASE_DEFAULT. A comparison that names, say, a case-sensitive collation
                // therefore still uses the database's ROMANIAN secondary-strength collation here,
                // whereas SQL Server applies the collation that was named.
                i++;                                          // COLLATE DATABASE_DEFAULT: H2 nu il are
            } else if ((k.tip == Tip.ID || k.tip == Tip.QID) && urm != null && urm.este(".")) {
                // nume cu puncte: db..t, db.dbo.t, dbo.t, tempdb..#t
                List<String> parti = new ArrayList<>();
                parti.add(k.text);
                int j = i + 1;
                while (j < t.size() && t.get(j).este(".")) {
                    Tok p = j + 1 < t.size() ? t.get(j + 1) : null;
                    if (p != null && (p.tip == Tip.ID || p.tip == Tip.QID || p.este("*"))) { parti.add(p.text); j += 2; }
                    else { parti.add(""); j++; }
                }
                List<String> nume = nume(parti);
                boolean functie = j < t.size() && t.get(j).este("(");
                for (int p = 0; p < nume.size(); p++) {
                    String n = nume.get(p);
                    if (p > 0) o.add(simbol("."));
                    if (functie && p == nume.size() - 1 && FUNCTII.containsKey(n.toLowerCase()))
                        o.add(new Tok(Tip.ID, "public." + FUNCTII.get(n.toLowerCase()), p == 0 && k.spatiu));
                    else o.add(new Tok(n.equals("*") ? Tip.SIMBOL : n.matches("[\\p{L}_#][\\p{L}\\d_#@$]*") ? Tip.ID : Tip.QID, n, p == 0 && k.spatiu));
                }
                i = j - 1;
            } else if (k.tip == Tip.ID && urm != null && urm.este("(") && FUNCTII.containsKey(k.lc())
                    && (o.isEmpty() || !o.get(o.size() - 1).este("."))) {
                o.add(new Tok(Tip.ID, "public." + FUNCTII.get(k.lc()), k.spatiu));
            } else if (k.este("datepart") && urm != null && urm.este("(") && i + 3 < t.size()
                    && DATEPART.containsKey(t.get(i + 2).lc()) && t.get(i + 3).este(",")) {
                o.add(new Tok(Tip.ID, "EXTRACT", k.spatiu));
                o.add(urm);
                o.add(id(DATEPART.get(t.get(i + 2).lc())));
                o.add(id("FROM"));
                i += 3;
            } else if (k.tip == Tip.ID && FARA_LUNGIME.contains(k.lc()) && i > 0 && urm != null
                    && ((t.get(i - 1).este("as") && urm.este(")")) || (urm.este(",") && i > 1 && t.get(i - 2).este("convert")))) {
                // CAST(x AS char) fara lungime: in T-SQL inseamna char(30)
                o.add(k);
                o.add(simbol("("));
                o.add(new Tok(Tip.NUMAR, "30", false));
                o.add(simbol(")"));
            } else if (k.tip == Tip.ID && i > 0 && t.get(i - 1).este("as") && !k.este("select")
                    && (urm == null || !(urm.este("(") || urm.este(")")))) {
                o.add(new Tok(Tip.QID, k.text, k.spatiu));        // aliasul isi pastreaza literele (H2 le-ar face mici)
            } else o.add(k);
        }
        return text(o);
    }

    // partile unui nume cu puncte, in forma H2 (baza de date = schema H2; dbo dispare)
    static List<String> nume(List<String> p) {
        List<String> r = new ArrayList<>(p);
        // The server part of a four-part name is dropped. A query aimed at a linked server
        // therefore reads the local H2 schema of that database name, while SQL Server would send
        // it to the linked server.
        if (r.size() >= 4 && (r.get(2).isEmpty() || r.get(2).equalsIgnoreCase("dbo"))) r.remove(0);   // server.db.dbo.t
        if (r.size() >= 3 && (r.get(1).isEmpty() || r.get(1).equalsIgnoreCase("dbo"))) {
            r.remove(1);
            if (r.get(0).isEmpty() || r.get(0).equalsIgnoreCase("tempdb")) r.remove(0);
        } else if (r.size() >= 2 && r.get(0).equalsIgnoreCase("dbo")) r.remove(0);
        return r;
    }

    // (SELECT [DISTINCT] expr FROM ... FOR XML PATH('')[, TYPE])[.value('.', ...)] -> (SELECT LISTAGG(...) FROM ...)
    static List<Tok> forXmlPath(List<Tok> t) {
        for (int i = 0; i + 3 < t.size(); i++) {
            if (!(t.get(i).este("for") && t.get(i + 1).este("xml") && t.get(i + 2).este("path"))) continue;
            int start = i;                                   // paranteza deschisa a subinterogarii
            for (int nivel = 0; start > 0; start--) {
                if (t.get(start).este(")")) nivel++;
                if (t.get(start).este("(") && nivel-- == 0) break;
            }
            if (!t.get(start).este("(") || !t.get(start + 1).este("select")) continue;
            // The argument of PATH(...) is skipped with the rest of the FOR XML clause. When that
            // argument is not empty, SQL Server wraps each row in an element of that name. With
            // PATH('') it still escapes characters such as & and < as XML entities unless TYPE and
            // .value() decode them. LISTAGG here joins the raw values with no tags and no
            // escaping.
            int sfPath = inchide(t, i + 3);
            int fin = sfPath + 1;
            if (fin + 1 < t.size() && t.get(fin).este(",") && t.get(fin + 1).este("type")) fin += 2;
            int sfSub = fin;                                  // paranteza care inchide subinterogarea
            if (!t.get(sfSub).este(")")) continue;
            int dupa = sfSub + 1;
            if (dupa + 2 < t.size() && t.get(dupa).este(".") && t.get(dupa + 1).este("value") && t.get(dupa + 2).este("("))
                dupa = inchide(t, dupa + 2) + 1;
            List<Tok> sub = t.subList(start + 2, i);          // dupa "( SELECT"
            int from = cauta(sub, 0, "from");
            int ordine = cauta(sub, 0, "order");
            boolean distinct = !sub.isEmpty() && sub.get(0).este("distinct");
            List<Tok> expr = sub.subList(distinct ? 1 : 0, from < 0 ? sub.size() : from);
            List<Tok> nou = new ArrayList<>(t.subList(0, start + 2));
            nou.add(id("LISTAGG"));
            nou.add(simbol("("));
            if (distinct) nou.add(id("DISTINCT"));
            nou.addAll(expr);
            nou.add(simbol(","));
            nou.add(new Tok(Tip.SIR, "''", true));
            nou.add(simbol(")"));
            if (ordine >= 0) {
                nou.addAll(List.of(id("WITHIN"), id("GROUP"), simbol("(")));
                nou.addAll(sub.subList(ordine, sub.size()));
                nou.add(simbol(")"));
            }
            if (from >= 0) nou.addAll(sub.subList(from, ordine >= 0 ? ordine : sub.size()));
            nou.add(simbol(")"));
            nou.addAll(t.subList(dupa, t.size()));
            return forXmlPath(nou);
        }
        return t;
    }

    // SELECT t.col AS alias ... UNION ... ORDER BY col: SQL Server leaga numele din ORDER BY si de coloanele
    // primei interogari; H2 cere numele din rezultat, deci col devine alias
    static List<Tok> ordineUnion(List<Tok> t) {
        int ordine = cauta(t, 0, "order"), sel = cauta(t, 0, "select"), from = cauta(t, 0, "from");
        if (ordine < 0 || cauta(t, 0, "union") < 0 || sel < 0 || from < sel) return t;
        Map<String, String> aliasuri = new java.util.HashMap<>();
        Set<String> iesiri = new java.util.HashSet<>(), calificate = new java.util.HashSet<>();
        for (List<Tok> c : virgule(t.subList(sel + 1, from))) {
            int n = c.size();
            if (n > 0) iesiri.add(c.get(n - 1).lc());
            if (n >= 3 && c.get(n - 2).este("as") && c.get(n - 3).tip == Tip.ID && (n == 3 || (n == 5 && c.get(1).este("."))))
                aliasuri.put(c.get(n - 3).lc(), c.get(n - 1).text);
            if (n == 3 && c.get(1).este("."))
                calificate.add(c.get(0).lc() + "." + c.get(2).lc());          // t.col fara alias: in rezultat e col
        }
        List<Tok> r = new ArrayList<>(t);
        for (int i = ordine + 1; i < r.size(); i++) {
            Tok k = r.get(i);
            if (k.tip == Tip.ID && i + 2 < r.size() && r.get(i + 1).este(".") && calificate.contains(k.lc() + "." + r.get(i + 2).lc())) {
                r.remove(i);                                  // ORDER BY t.col -> col
                r.set(i, new Tok(Tip.ID, r.remove(i + 1).text, k.spatiu));
                continue;
            }
            boolean singur = k.tip == Tip.ID && !r.get(i - 1).este(".") && (i + 1 == r.size() || !r.get(i + 1).este("."));
            if (singur && aliasuri.containsKey(k.lc()) && !iesiri.contains(k.lc()))
                r.set(i, new Tok(Tip.QID, aliasuri.get(k.lc()), k.spatiu));
        }
        return r;
    }

    // UPDATE x SET ... FROM t [a] [INNER] JOIN s ON c [WHERE w]  ->  MERGE INTO t [a] USING s ON (c) AND (w) WHEN MATCHED THEN UPDATE SET ...
    static List<Tok> updateFrom(List<Tok> t) {
        int set = cauta(t, 0, "set"), from = cauta(t, 0, "from");
        if (set < 0 || from < set) return t;
        int join = cauta(t, from, "join"), on = cauta(t, from, "on"), where = cauta(t, from, "where");
        if (join < 0 || on < join) return t;
        int sfTinta = t.get(join - 1).este("inner") ? join - 1 : join;
        List<Tok> r = new ArrayList<>(List.of(id("MERGE"), id("INTO")));
        // The MERGE target is whatever sits between FROM and JOIN (or INNER JOIN). The table or
        // alias named right after UPDATE is skipped. SQL Server updates the object named after
        // UPDATE, so the two agree only when that name is the first source in FROM.
        r.addAll(t.subList(from + 1, sfTinta));
        r.add(id("USING"));
        r.addAll(t.subList(join + 1, on));
        r.addAll(List.of(id("ON"), simbol("("), simbol("(")));
        r.addAll(t.subList(on + 1, where < 0 ? t.size() : where));
        r.add(simbol(")"));
        if (where >= 0) {
            r.addAll(List.of(id("AND"), simbol("(")));
            r.addAll(t.subList(where + 1, t.size()));
            r.add(simbol(")"));
        }
        r.add(simbol(")"));
        r.addAll(List.of(id("WHEN"), id("MATCHED"), id("THEN"), id("UPDATE"), id("SET")));
        List<List<Tok>> atribuiri = virgule(t.subList(set + 1, from));
        for (int a = 0; a < atribuiri.size(); a++) {
            List<Tok> at = atribuiri.get(a);
            if (a > 0) r.add(simbol(","));
            int stanga = at.size() > 2 && at.get(1).este(".") ? 2 : 0;   // alias.col = ... -> col = ...
            r.addAll(at.subList(stanga, at.size()));
        }
        return r;
    }

    // tipurile T-SQL din CREATE TABLE / DECLARE in tipuri H2; bit, text, image raman recognoscibile prin domenii
    static List<Tok> ddl(List<Tok> t) {
        List<Tok> r = new ArrayList<>();
        for (int i = 0; i < t.size(); i++) {
            Tok k = t.get(i);
            String lc = k.lc();
            boolean max = i + 3 < t.size() && t.get(i + 1).este("(") && t.get(i + 2).este("max");
            if (k.tip != Tip.ID) { r.add(k); continue; }
            // CLUSTERED, NONCLUSTERED, ON PRIMARY, TEXTIMAGE_ON with its filegroup and NOT FOR
            // REPLICATION are all removed. The index layout, filegroup placement and replication
            // behaviour that SQL Server would apply have no counterpart here; only keys and
            // constraints reach H2.
            if (lc.equals("clustered") || lc.equals("nonclustered")) continue;
            if (lc.equals("on") && i + 1 < t.size() && t.get(i + 1).text.equalsIgnoreCase("primary")) { i++; continue; }
            if (lc.equals("textimage_on")) { i++; continue; }
            if (lc.equals("not") && i + 2 < t.size() && t.get(i + 1).este("for") && t.get(i + 2).este("replication")) { i += 2; continue; }
            if (!(i > 0 && (t.get(i - 1).tip == Tip.ID || t.get(i - 1).tip == Tip.QID || t.get(i - 1).tip == Tip.VAR))) { r.add(k); continue; }
            String dom = switch (lc) {
                // bit becomes the ss_bit domain, which the main class declares as TINYINT. SQL
                // Server stores any nonzero value put into a bit column as 1. Here a value such as
                // 5 is kept as 5, and values up to the TINYINT range are accepted.
                case "bit" -> "public.ss_bit";
                case "text" -> "public.ss_text";
                case "ntext" -> "public.ss_ntext";
                case "image" -> "public.ss_image";
                case "varchar" -> max ? "public.ss_text" : null;
                case "nvarchar" -> max ? "public.ss_ntext" : null;
                case "varbinary" -> max ? "public.ss_image" : null;
                default -> null;
            };
            if (dom == null) { r.add(k); continue; }
            r.add(new Tok(Tip.ID, dom, k.spatiu));
            if (max) i += 3;
        }
        return r;
    }
}
