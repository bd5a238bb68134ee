// Stand-in for Microsoft SQL Server (which can't run here), part of the SQL Server stand-in: the stored procedures of
// the company database behind the dashboard's profit and expense tiles (GetProfitDashboard_luni/_perioada,
// GetCheltuieliDashboard_luni/_perioada/_Grupate): the gross profit (sales without VAT minus their cost) and the net
// one (less the purchases) per period or month, and the purchases with and without VAT per period, month or product
// group, computed over the document lines (gest_docum/gest_docuacti and the archive gest_adocum/gest_adocuact),
// registered from Proceduri.inregistreaza.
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

final class ProceduriDashboardProfit {
    private ProceduriDashboardProfit() {}

    static void inregistreaza(SqlServerStandIn s) {
        s.addProcedure("GetProfitDashboard_perioada", (con, a) -> profit(con, a, false),
                "lst_gest", "lst_gest2", "data_inceput", "data_sfarsit", "id_organiz");
        s.addProcedure("GetProfitDashboard_luni", (con, a) -> profit(con, a, true),
                "lst_gest", "lst_gest2", "data_inceput", "data_sfarsit", "id_organiz");
        s.addProcedure("GetCheltuieliDashboard_perioada", (con, a) -> cheltuieli(con, a, ""),
                "lst_gest", "data_inceput", "data_sfarsit", "id_organiz");
        s.addProcedure("GetCheltuieliDashboard_luni", (con, a) -> cheltuieli(con, a, "luni"),
                "lst_gest", "data_inceput", "data_sfarsit", "id_organiz");
        s.addProcedure("GetCheltuieliDashboard_Grupate", (con, a) -> cheltuieli(con, a, "grupa"),
                "lst_gest", "data_inceput", "data_sfarsit", "id_organiz");
    }

    // pozitiile documentelor curente si din arhiva, cu antetul si tipul lor (documentele anulate nu se numara)
    private static final String POZITII = "(SELECT d.data, d.id_organiz, d.tip_docum, dc.cod, dc.cod_gest, dc.receptie, "
            + " dc.suma_activ, dc.tva_activ, dc.suma_rece FROM gest_docuacti dc JOIN gest_docum d ON d.nr_intern = dc.nr_intern "
            + " WHERE COALESCE(d.anulat, 0) = 0 "
            + " UNION ALL SELECT d.data, d.id_organiz, d.tip_docum, dc.cod, dc.cod_gest, dc.receptie, "
            + " dc.suma_activ, dc.tva_activ, dc.suma_rece FROM gest_adocuact dc JOIN gest_adocum d ON d.nr_intern = dc.nr_intern "
            + " WHERE COALESCE(d.anulat, 0) = 0) p "
            + " JOIN gest_tipdocu td ON RTRIM(td.tip_docum) = UPPER(RTRIM(p.tip_docum)) "
            + " LEFT JOIN gest_gestiuni g ON g.cod_gest = p.cod_gest ";

    // vanzarea: pozitiile de iesire (receptie = 0) ale tipurilor de vanzare (iesir_mate, de_vanzare), ca raportul de
    // vanzari; valoarea fara TVA e suma_activ in gestiunile en-gros (tip_gest 2, 3) pe tipuri fara tvainclus, altfel
    // suma_activ - tva_activ; costul e valoarea de referinta (stocul) a ce s-a vandut, suma_rece
    private static final String VANZARE = "(td.iesir_mate = 1 AND td.de_vanzare = 1 AND COALESCE(p.receptie, 0) = 0)";
    private static final String VANZ_FTVA = "(CASE WHEN COALESCE(g.tip_gest, 1) IN (2, 3) AND COALESCE(td.tvainclus, 0) = 0 "
            + " THEN p.suma_activ ELSE p.suma_activ - p.tva_activ END)";
    // cheltuiala: pozitiile de intrare (receptie = 1) ale receptiilor (intra_mate fara iesir_mate, ca act_intrari);
    // la intrari suma_activ e fara TVA si tva_activ e TVA-ul ei (CalculatorPreturi)
    private static final String CHELTUIALA = "(td.intra_mate = 1 AND td.iesir_mate = 0 AND p.receptie = 1)";

    /**
     * GetProfitDashboard_perioada / _luni @lst_gest, @lst_gest2, @data_inceput, @data_sfarsit, @id_organiz:
     * val_bruta = vanzarile fara TVA din gestiunile lst_gest minus costul lor (suma_rece), profit = val_bruta minus
     * cheltuielile fara TVA din gestiunile lst_gest2 (profitul brut si net din PROFI). Un rand pe perioada, sau pe
     * luni (an, luna, doar lunile cu miscari, in ordine) cu luni = true.
     */
    static Object profit(Connection con, Object[] a, boolean luni) throws SQLException {
        List<Object> p = new ArrayList<>();
        // semnele listelor se pun in ordinea in care apar in text
        String sql = "SELECT COALESCE(SUM(x.brut), 0) - COALESCE(SUM(x.chelt), 0) AS profit, COALESCE(SUM(x.brut), 0) AS val_bruta"
                + (luni ? ", YEAR(x.data) AS an, MONTH(x.data) AS luna" : "")
                + " FROM (SELECT p.data, CASE WHEN " + VANZARE + " AND " + inLista("p.cod_gest", a[0], p)
                + " THEN " + VANZ_FTVA + " - p.suma_rece ELSE 0 END AS brut, "
                + " CASE WHEN " + CHELTUIALA + " AND " + inLista("p.cod_gest", a[1], p) + " THEN p.suma_activ ELSE 0 END AS chelt "
                + " FROM " + POZITII + " WHERE ((" + VANZARE + " AND " + inLista("p.cod_gest", a[0], p) + ") OR ("
                + CHELTUIALA + " AND " + inLista("p.cod_gest", a[1], p) + "))"
                + perioada(a[2], a[3], a[4], p) + ") x"
                + (luni ? " GROUP BY YEAR(x.data), MONTH(x.data) ORDER BY an, luna" : "");
        return executa(con, sql, p);
    }

    /**
     * GetCheltuieliDashboard_perioada / _luni / _Grupate @lst_gest, @data_inceput, @data_sfarsit, @id_organiz:
     * receptiile in gestiunile din lst_gest (lista goala: toate gestiunile) din perioada, cheltuieli = cu TVA,
     * chelt_ftva = fara TVA; un rand pe perioada, pe luni (an, luna) sau pe grupa produsului (denumirea grupei).
     */
    static Object cheltuieli(Connection con, Object[] a, String pe) throws SQLException {
        List<Object> p = new ArrayList<>();
        String sql = "SELECT COALESCE(SUM(p.suma_activ + p.tva_activ), 0) AS cheltuieli, COALESCE(SUM(p.suma_activ), 0) AS chelt_ftva"
                + (pe.equals("luni") ? ", YEAR(p.data) AS an, MONTH(p.data) AS luna" : "")
                + (pe.equals("grupa") ? ", COALESCE(RTRIM(gr.denumire), '') AS grupa" : "")
                + " FROM " + POZITII
                + (pe.equals("grupa") ? " LEFT JOIN gest_nomencla n ON n.cod = p.cod LEFT JOIN gest_nomencla gr ON gr.cod = n.cod_grupa " : "")
                + " WHERE " + CHELTUIALA + " AND " + inLista("p.cod_gest", a[0], p)
                + perioada(a[1], a[2], a[3], p)
                + (pe.equals("luni") ? " GROUP BY YEAR(p.data), MONTH(p.data) ORDER BY an, luna" : "")
                + (pe.equals("grupa") ? " GROUP BY COALESCE(RTRIM(gr.denumire), '') ORDER BY grupa" : "");
        return executa(con, sql, p);
    }

    private static Object executa(Connection con, String sql, List<Object> p) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; i < p.size(); i++) ps.setObject(i + 1, p.get(i));
        return ps.executeQuery();
    }

    // perioada (zilele data_inceput .. data_sfarsit, 'yyyy/MM/dd') si subunitatea, cand e data
    private static String perioada(Object dataA, Object dataB, Object idOrganiz, List<Object> p) throws SQLException {
        p.add(data(dataA));
        p.add(data(dataB));
        String sql = " AND CAST(p.data AS DATE) BETWEEN ? AND ?";
        if (!text(idOrganiz).isEmpty()) {
            sql += " AND RTRIM(p.id_organiz) = ?";
            p.add(text(idOrganiz));
        }
        return sql;
    }

    // lista de gestiuni din gest_dboard.obs (coduri despartite prin virgula, cu sau fara apostrofuri); goala = toate
    private static String inLista(String coloana, Object lista, List<Object> p) {
        List<String> coduri = coduri(lista);
        if (coduri.isEmpty()) return "1 = 1";
        p.addAll(coduri);
        return "RTRIM(" + coloana + ") IN (" + String.join(", ", java.util.Collections.nCopies(coduri.size(), "?")) + ")";
    }

    private static List<String> coduri(Object lista) {
        List<String> coduri = new ArrayList<>();
        for (String c : text(lista).split("[,;]"))
            if (!c.replace("'", "").trim().isEmpty()) coduri.add(c.replace("'", "").trim());
        return coduri;
    }

    private static String text(Object o) {
        return o == null ? "" : o.toString().trim();
    }

    private static Date data(Object o) throws SQLException {
        String t = text(o).replace("/", "").replace("-", "");
        try {
            return Date.valueOf(new SimpleDateFormat("yyyyMMdd").parse(t.substring(0, Math.min(8, t.length())))
                    .toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        } catch (ParseException | RuntimeException e) {
            throw new SQLException("data invalida: " + o);
        }
    }
}
