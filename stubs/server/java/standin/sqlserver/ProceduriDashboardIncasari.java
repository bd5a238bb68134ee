// Stand-in for Microsoft SQL Server (which can't run here), part of the SQL Server stand-in: the stored procedures of
// the company database that give the dashboard's takings and restaurant figures (GetIncasariDashboard_perioada: the
// cash and bank takings of a period; GetIncasariRestaurantDashboard_old: the restaurant's takings per payment method;
// GetVanzariRestaurantDashboard_zile/_luni: its sales with and without VAT per day or month), computed over
// gest_docum/gest_adocum and the restaurant orders (gest_comanda/gest_acomanda, their payments
// gest_complata/gest_acomplat and lines gest_esalon), registered from Proceduri.inregistreaza.
package standin.sqlserver;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

final class ProceduriDashboardIncasari {
    private ProceduriDashboardIncasari() {}

    static void inregistreaza(SqlServerStandIn s) {
        s.addProcedure("GetIncasariDashboard_perioada", (con, a) -> incasari(con, a[0], a[1], a[2]),
                "data_inceput", "data_sfarsit", "id_organiz");
        s.addProcedure("GetIncasariRestaurantDashboard_old", (con, a) -> incasariRestaurant(con, a[0], a[1], a[2]),
                "data_inceput", "data_sfarsit", "id_organiz");
        s.addProcedure("GetVanzariRestaurantDashboard_zile", (con, a) -> vanzariRestaurant(con, false, a[0], a[1], a[2]),
                "data_inceput", "data_sfarsit", "id_organiz");
        s.addProcedure("GetVanzariRestaurantDashboard_luni", (con, a) -> vanzariRestaurant(con, true, a[0], a[1], a[2]),
                "data_inceput", "data_sfarsit", "id_organiz");
    }

    /**
     * Incasarile, ca in raportul de incasari si plati (act_rap_incaspl, coloana "incasari"): suma_doc a documentelor
     * neanulate al caror tip incaseaza in casa sau in banca (tipdocu.caserie IN (2,4) sau cubanca IN (2,4)), cu data
     * intre cele doua date (inclusiv), din gest_docum si arhiva gest_adocum; id_organiz nevid: doar subunitatea lui.
     * Un rand: incasari (0 fara documente).
     */
    static Object incasari(Connection con, Object dataInceput, Object dataSfarsit, Object idOrganiz) throws SQLException {
        List<Object> p = new ArrayList<>();
        String sql = "SELECT ROUND(COALESCE(SUM(d.suma_doc), 0), 2) AS incasari "
                + " FROM (SELECT tip_docum, data, suma_doc, id_organiz, anulat FROM gest_docum "
                + "       UNION ALL SELECT tip_docum, data, suma_doc, id_organiz, anulat FROM gest_adocum) d "
                + " JOIN gest_tipdocu td ON RTRIM(td.tip_docum) = UPPER(RTRIM(d.tip_docum)) "
                + " WHERE (td.caserie IN (2, 4) OR td.cubanca IN (2, 4)) AND COALESCE(d.anulat, 0) = 0 "
                + "   AND CAST(d.data AS DATE) BETWEEN ? AND ?";
        p.add(data(dataInceput));
        p.add(data(dataSfarsit));
        sql += organiz("d", idOrganiz, p);
        return interogare(con, sql, p);
    }

    /**
     * Incasarile restaurantului pe moduri de plata, cu regulile realizarilor pe ospatari (rlz_alip): comenzile inchise
     * (inchis = 1) cu data in perioada. O comanda cu plati (plata multipla) aduce platile ei (gest_complata, si
     * gest_acomplat pentru comenzile arhivate din gest_acomanda), doar comenzile de tip COM; o comanda curenta fara
     * plati are o singura plata, idplata: pentru idplata 0 suma pozitiilor ei (gest_esalon), altfel suma_doc.
     * id_organiz nevid: doar comenzile subunitatii. Un rand pe mod de plata, in ordinea idplata: incas, denplata.
     */
    static Object incasariRestaurant(Connection con, Object dataInceput, Object dataSfarsit, Object idOrganiz)
            throws SQLException {
        List<Object> p = new ArrayList<>();
        String plati = "";
        String[][] tabele = {{"gest_comanda", "gest_complata"}, {"gest_acomanda", "gest_acomplat"}};
        for (String[] t : tabele) {
            plati += (plati.isEmpty() ? "" : " UNION ALL ")
                    + "SELECT cp.idplata, cp.suma_plata AS suma FROM " + t[0] + " c JOIN " + t[1] + " cp "
                    + " ON RTRIM(cp.nr_intern) = RTRIM(c.nr_intern) "
                    + " WHERE c.inchis = 1 AND RTRIM(c.tip_docum) = 'COM' AND CAST(c.data AS DATE) BETWEEN ? AND ?"
                    + organiz("c", idOrganiz, perioada(p, dataInceput, dataSfarsit));
        }
        plati += " UNION ALL SELECT c.idplata, CASE WHEN c.idplata = 0 THEN "
                + "   (SELECT SUM(e.suma) FROM gest_esalon e WHERE RTRIM(e.nr_intern) = RTRIM(c.nr_intern)) ELSE c.suma_doc END "
                + " FROM gest_comanda c WHERE c.inchis = 1 AND CAST(c.data AS DATE) BETWEEN ? AND ?"
                + organiz("c", idOrganiz, perioada(p, dataInceput, dataSfarsit))
                + "   AND NOT EXISTS (SELECT 1 FROM gest_complata cp WHERE RTRIM(cp.nr_intern) = RTRIM(c.nr_intern))";
        String sql = "SELECT ROUND(COALESCE(SUM(x.suma), 0), 2) AS incas, COALESCE(MAX(pl.denplata), '') AS denplata "
                + " FROM (" + plati + ") x LEFT JOIN gest_modplata pl ON pl.idplata = x.idplata "
                + " GROUP BY x.idplata ORDER BY x.idplata";
        return interogare(con, sql, p);
    }

    /**
     * Vanzarile restaurantului: pozitiile (gest_esalon) comenzilor curente inchise (inchis = 1) cu data in perioada;
     * vanzari = suma pozitiilor (preturi cu TVA), vanz_ftva = fara TVA dupa cota produsului (gest_nomencla.k_tva).
     * id_organiz nevid: doar comenzile subunitatii. peLuni: un rand pe luna (vanzari, vanz_ftva, an, luna), altfel un
     * rand pe zi (vanzari, vanz_ftva, zi 'dd.MM'), in ordinea datelor.
     */
    static Object vanzariRestaurant(Connection con, boolean peLuni, Object dataInceput, Object dataSfarsit,
                                    Object idOrganiz) throws SQLException {
        List<Object> p = new ArrayList<>();
        String pozitii = "SELECT CAST(c.data AS DATE) AS zi, e.suma AS vanzari, "
                + " e.suma * 100 / (100 + COALESCE(n.k_tva, 0)) AS vanz_ftva "
                + " FROM gest_comanda c JOIN gest_esalon e ON RTRIM(e.nr_intern) = RTRIM(c.nr_intern) "
                + " LEFT JOIN gest_nomencla n ON RTRIM(n.cod) = RTRIM(e.cod) "
                + " WHERE c.inchis = 1 AND CAST(c.data AS DATE) BETWEEN ? AND ?"
                + organiz("c", idOrganiz, perioada(p, dataInceput, dataSfarsit));
        String sume = "ROUND(SUM(v.vanzari), 2) AS vanzari, ROUND(SUM(v.vanz_ftva), 2) AS vanz_ftva";
        String sql = peLuni
                ? "SELECT " + sume + ", YEAR(v.zi) AS an, MONTH(v.zi) AS luna FROM (" + pozitii + ") v "
                        + " GROUP BY YEAR(v.zi), MONTH(v.zi) ORDER BY an, luna"
                : "SELECT " + sume + ", FORMATDATETIME(v.zi, 'dd.MM') AS zi FROM (" + pozitii + ") v GROUP BY v.zi ORDER BY v.zi";
        return interogare(con, sql, p);
    }

    private static Object interogare(Connection con, String sql, List<Object> p) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; i < p.size(); i++) ps.setObject(i + 1, p.get(i));
        return ps.executeQuery();
    }

    private static List<Object> perioada(List<Object> p, Object dataInceput, Object dataSfarsit) throws SQLException {
        p.add(data(dataInceput));
        p.add(data(dataSfarsit));
        return p;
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

    // 'yyyy/MM/dd' (formatDB al graficelor), si 'yyyyMMdd' / 'yyyy-MM-dd'
    private static Date data(Object o) throws SQLException {
        String t = text(o).replace("/", "").replace("-", "");
        try {
            return new Date(new SimpleDateFormat("yyyyMMdd").parse(t.substring(0, Math.min(8, t.length()))).getTime());
        } catch (ParseException | RuntimeException e) {
            throw new SQLException("data invalida: " + o);
        }
    }
}
