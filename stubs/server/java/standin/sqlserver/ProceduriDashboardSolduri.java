// Stand-in for Microsoft SQL Server (which can't run here), part of the SQL Server stand-in: the stored procedures of
// the company database that give the dashboard's balances (GetSoldCasaDashboard, GetSoldBancaDashboard: cash and bank
// at a date), stock value (GetValoareStocDashboard) and the arrears due of all partners (GetRestanteClientiScadent/
// GetRestanteFurnizoriScadent as the TSCSU tile calls them), computed over gest_docum/gest_adocum, gest_tipdocu and
// gest_stoc, registered from Proceduri.inregistreaza (the arrears ones from ProceduriRestante).
package standin.sqlserver;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

final class ProceduriDashboardSolduri {
    private ProceduriDashboardSolduri() {}

    static void inregistreaza(SqlServerStandIn s) {
        s.addProcedure("GetSoldCasaDashboard", (con, a) -> sold(con, "caserie", "casa", a[0], a[1]),
                "data", "id_organiz");
        s.addProcedure("GetSoldBancaDashboard", (con, a) -> sold(con, "cubanca", "banca", a[0], a[1]),
                "data", "id_organiz");
        s.addProcedure("GetValoareStocDashboard", (con, a) -> valoareStoc(con, a[0]), "lst_gest");
    }

    /**
     * Soldul casei (tipdocu.caserie) sau al bancii (tipdocu.cubanca) la data: incasarile (tipul 2 sau 4, ca in
     * act_rap_incaspl) minus platile (tipul 3 sau 4), suma_doc a documentelor neanulate cu data pana la data inclusiv,
     * din gest_docum si arhiva gest_adocum; id_organiz nevid: doar subunitatea lui. Un rand, coloana "casa"/"banca".
     */
    static Object sold(Connection con, String tip, String coloana, Object data, Object idOrganiz) throws SQLException {
        List<Object> p = new ArrayList<>();
        String sql = "SELECT ROUND(COALESCE(SUM(CASE WHEN td." + tip + " IN (2, 4) THEN d.suma_doc ELSE 0 END), 0) "
                + " - COALESCE(SUM(CASE WHEN td." + tip + " IN (3, 4) THEN d.suma_doc ELSE 0 END), 0), 2) AS " + coloana
                + " FROM (SELECT tip_docum, data, suma_doc, id_organiz, anulat FROM gest_docum "
                + "       UNION ALL SELECT tip_docum, data, suma_doc, id_organiz, anulat FROM gest_adocum) d "
                + " JOIN gest_tipdocu td ON RTRIM(td.tip_docum) = UPPER(RTRIM(d.tip_docum)) "
                + " WHERE td." + tip + " > 1 AND COALESCE(d.anulat, 0) = 0 AND d.data < ?";
        p.add(ziuaUrmatoare(data));
        sql += organiz("d", idOrganiz, p);
        return interogare(con, sql, p);
    }

    /**
     * Valoarea stocului curent: cantitatea (stoc_fina) ori pretul de stoc (pu) al fiecarui rand din gest_stoc, in
     * gestiunile listei (LIST_GEST din gest_dboard.obs: coduri despartite prin virgula, cu sau fara apostrofuri; goala:
     * toate gestiunile). Un rand, o coloana (valoare).
     */
    static Object valoareStoc(Connection con, Object lstGest) throws SQLException {
        List<Object> p = new ArrayList<>();
        List<String> coduri = new ArrayList<>();
        for (String c : text(lstGest).split("[,;]"))
            if (!c.replace("'", "").trim().isEmpty()) coduri.add(c.replace("'", "").trim());
        String sql = "SELECT ROUND(COALESCE(SUM(s.stoc_fina * s.pu), 0), 2) AS valoare FROM gest_stoc s";
        if (!coduri.isEmpty()) {
            sql += " WHERE RTRIM(s.cod_gest) IN (" + String.join(", ", java.util.Collections.nCopies(coduri.size(), "?")) + ")";
            p.addAll(coduri);
        }
        return interogare(con, sql, p);
    }

    /**
     * GetRestanteClientiScadent / GetRestanteFurnizoriScadent: pe fiecare partener (part_crean pentru clienti, "cre";
     * part_dator pentru furnizori, "dat") documentele inregistrate (tipdocu.inreg_*) cu scadenta data si pana la
     * dataScadenta, minus achitarile lui (achit_*), toate cu data de la gest_unitati.datairest pana la dataDocum, ca
     * ProceduriRestante.rest; cod_parten nevid: doar acel partener, id_organiz nevid: doar documentele subunitatii;
     * doar_pozitive = 1 (INDICATORI RESTANTE DOAR POZITIVE): partenerii cu rest negativ (platit in avans) nu scad
     * totalul. in_valuta = 1: suma_docv. Un rand: rest, suma resturilor.
     */
    static Object restanteScadent(Connection con, String parte, Object dataDoc, Object dataScad, Object codParten,
                                  Object idOrganiz, Object doarPozitive, Object inValuta) throws SQLException {
        String suma = "1".equals(text(inValuta)) ? "suma_docv" : "suma_doc";
        String inreg = "td.inreg_" + parte + " = 1";
        String achit = "td.achit_" + parte + " = 1";
        String partener = parte.equals("cre") ? "part_crean" : "part_dator";
        List<Object> p = new ArrayList<>();
        String sql = "SELECT RTRIM(d.parten) AS parten, COALESCE(SUM(CASE WHEN " + inreg + " THEN d.suma ELSE 0 END), 0) "
                + " - COALESCE(SUM(CASE WHEN " + achit + " THEN d.suma ELSE 0 END), 0) AS rest "
                + " FROM (SELECT tip_docum, " + partener + " AS parten, data, scadent, id_organiz, " + suma + " AS suma FROM gest_docum "
                + "       UNION ALL SELECT tip_docum, " + partener + ", data, scadent, id_organiz, " + suma + " FROM gest_adocum) d "
                + " JOIN gest_tipdocu td ON RTRIM(td.tip_docum) = UPPER(RTRIM(d.tip_docum)) "
                + " WHERE d.data < ? AND d.data >= COALESCE((SELECT MAX(datairest) FROM gest_unitati), DATE '1900-01-01') "
                + "   AND (" + achit + " OR (" + inreg + " AND d.scadent > DATE '1900-01-01' AND d.scadent < ?))";
        p.add(ziuaUrmatoare(dataDoc));
        p.add(ziuaUrmatoare(dataScad));
        if (!text(codParten).isEmpty()) {
            sql += " AND RTRIM(d.parten) = ?";
            p.add(text(codParten));
        }
        sql += organiz("d", idOrganiz, p) + " GROUP BY RTRIM(d.parten)";
        String rest = "1".equals(text(doarPozitive)) ? "CASE WHEN r.rest > 0 THEN r.rest ELSE 0 END" : "r.rest";
        return interogare(con, "SELECT COALESCE(SUM(" + rest + "), 0) AS rest FROM (" + sql + ") r", p);
    }

    private static Object interogare(Connection con, String sql, List<Object> p) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; i < p.size(); i++) ps.setObject(i + 1, p.get(i));
        return ps.executeQuery();
    }

    // conditia pe subunitate (alias.id_organiz), "" pentru un id_organiz gol sau null
    private static String organiz(String alias, Object idOrganiz, List<Object> p) {
        if (text(idOrganiz).isEmpty()) return "";
        p.add(text(idOrganiz));
        return " AND RTRIM(" + alias + ".id_organiz) = ?";
    }

    private static String text(Object o) {
        return o == null ? "" : o.toString().trim();
    }

    // ziua de dupa data primita ('yyyy/MM/dd' al graficelor, 'yyyyMMdd' din RapoarteDA): se numara ce e inainte de ea
    private static Date ziuaUrmatoare(Object o) throws SQLException {
        String t = text(o).replace("/", "").replace("-", "");
        try {
            return Date.valueOf(new SimpleDateFormat("yyyyMMdd").parse(t.substring(0, Math.min(8, t.length())))
                    .toInstant().atZone(ZoneId.systemDefault()).toLocalDate().plusDays(1));
        } catch (ParseException | RuntimeException e) {
            throw new SQLException("data invalida: " + o);
        }
    }
}
