// Stand-in for Microsoft SQL Server (which can't run here), part of the SQL Server stand-in: the stored procedures of
// the company database that give the dashboard's sales figures (GetVanzariDashboard_zile/_luni,
// GetSumaVanzariDashboard_perioada, GetClientiDashboard_perioada): sales with and without VAT per day, per month or
// for a period, and the number of clients who bought, computed over gest_docum/gest_docuacti and the archive
// gest_adocum/gest_adocuact, registered from Proceduri.inregistreaza.
package standin.sqlserver;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

final class ProceduriDashboardVanzari {
    private ProceduriDashboardVanzari() {}

    static void inregistreaza(SqlServerStandIn s) {
        s.addProcedure("GetVanzariDashboard_zile", (con, a) -> vanzari(con, "zile", a[0], a[1], null, null, a[2]),
                "data_inceput", "data_sfarsit", "id_organiz");
        s.addProcedure("GetVanzariDashboard_luni", (con, a) -> vanzari(con, "luni", a[1], a[2], null, a[0], a[3]),
                "lst_parten", "data_inceput", "data_sfarsit", "id_organiz");
        s.addProcedure("GetSumaVanzariDashboard_perioada", (con, a) -> vanzari(con, "total", a[0], a[1], a[2], null, a[3]),
                "data_inceput", "data_sfarsit", "lst_nome", "id_organiz");
        s.addProcedure("GetClientiDashboard_perioada", (con, a) -> vanzari(con, "clienti", a[0], a[1], a[2], null, a[3]),
                "data_inceput", "data_sfarsit", "lst_nome", "id_organiz");
    }

    /**
     * Vanzarile, ca in raportul de vanzari (act_rap_vanzari cu "doar vanzari"): pozitiile de iesire (receptie = 0) ale
     * documentelor neanulate de tip de iesire si de vanzare (tipdocu.iesir_mate = 1 si de_vanzare = 1), cu data intre
     * cele doua date (inclusiv), din gest_docum si arhiva gest_adocum. Valoarea cu TVA (vanzari) si fara TVA (vanz_ftva)
     * a unei pozitii: in gestiunile en-gros (tip_gest 2, 3) pe tipuri fara tvainclus suma_activ e fara TVA si se adauga
     * tva_activ; altfel suma_activ e cu TVA si fara TVA e suma_activ - tva_activ.
     * id_organiz nevid: doar documentele subunitatii. lst_nome: produsele lasate deoparte (LIST_NOME din gest_dboard.obs);
     * lst_parten: clientii lasati deoparte (LIST_PARTEN); liste despartite prin virgula, cu sau fara apostrofuri.
     * fel: "zile" un rand pe zi cu vanzari (vanzari, vanz_ftva, zi: ziua lunii de la 0,
     * cum o numara INBEP), "luni" un rand pe luna (vanzari, vanz_ftva,
     * an, luna), in ordinea datelor; "total" un rand (vanzari, vanz_ftva; 0 fara vanzari); "clienti" un rand
     * (nr_clienti: clientii distincti cu vanzari).
     */
    static Object vanzari(Connection con, String fel, Object dataInceput, Object dataSfarsit, Object lstNome,
                          Object lstParten, Object idOrganiz) throws SQLException {
        String faraTvaInPret = "COALESCE(g.tip_gest, 1) IN (2, 3) AND COALESCE(td.tvainclus, 0) = 0";
        List<Object> p = new ArrayList<>();
        String pozitii = "SELECT CAST(d.data AS DATE) AS zi, RTRIM(d.part_crean) AS client, "
                + " CASE WHEN " + faraTvaInPret + " THEN dc.suma_activ + dc.tva_activ ELSE dc.suma_activ END AS vanzari, "
                + " CASE WHEN " + faraTvaInPret + " THEN dc.suma_activ ELSE dc.suma_activ - dc.tva_activ END AS vanz_ftva "
                + " FROM (SELECT nr_intern, cod, cod_gest, suma_activ, tva_activ, receptie FROM gest_docuacti "
                + "       UNION ALL SELECT nr_intern, cod, cod_gest, suma_activ, tva_activ, receptie FROM gest_adocuact) dc "
                + " JOIN (SELECT nr_intern, tip_docum, data, part_crean, id_organiz, anulat FROM gest_docum "
                + "       UNION ALL SELECT nr_intern, tip_docum, data, part_crean, id_organiz, anulat FROM gest_adocum) d "
                + "   ON RTRIM(d.nr_intern) = RTRIM(dc.nr_intern) "
                + " JOIN gest_tipdocu td ON RTRIM(td.tip_docum) = UPPER(RTRIM(d.tip_docum)) "
                + " LEFT JOIN gest_gestiuni g ON RTRIM(g.cod_gest) = RTRIM(dc.cod_gest) "
                + " WHERE td.iesir_mate = 1 AND td.de_vanzare = 1 AND COALESCE(dc.receptie, 0) = 0 AND COALESCE(d.anulat, 0) = 0 "
                + "   AND CAST(d.data AS DATE) BETWEEN ? AND ?";
        p.add(data(dataInceput));
        p.add(data(dataSfarsit));
        if (!text(idOrganiz).isEmpty()) {
            pozitii += " AND RTRIM(d.id_organiz) = ?";
            p.add(text(idOrganiz));
        }
        pozitii += lista(" AND RTRIM(dc.cod) NOT IN ", lstNome, p);
        pozitii += lista(" AND RTRIM(d.part_crean) NOT IN ", lstParten, p);

        String sume = "ROUND(COALESCE(SUM(v.vanzari), 0), 2) AS vanzari, ROUND(COALESCE(SUM(v.vanz_ftva), 0), 2) AS vanz_ftva";
        String sql;
        switch (fel) {
            case "zile":
                sql = "SELECT " + sume + ", DAY(v.zi) - 1 AS zi FROM (" + pozitii + ") v GROUP BY v.zi ORDER BY v.zi";
                break;
            case "luni":
                sql = "SELECT " + sume + ", YEAR(v.zi) AS an, MONTH(v.zi) AS luna FROM (" + pozitii + ") v "
                        + " GROUP BY YEAR(v.zi), MONTH(v.zi) ORDER BY an, luna";
                break;
            case "clienti":
                sql = "SELECT COUNT(DISTINCT v.client) AS nr_clienti FROM (" + pozitii + ") v";
                break;
            default:
                sql = "SELECT " + sume + " FROM (" + pozitii + ") v";
        }
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; i < p.size(); i++) ps.setObject(i + 1, p.get(i));
        return ps.executeQuery();
    }

    // conditia "NOT IN (?, ...)" pentru codurile listei, "" pentru o lista goala
    private static String lista(String conditie, Object lst, List<Object> p) {
        List<String> coduri = new ArrayList<>();
        for (String c : text(lst).split(","))
            if (!c.replace("'", "").trim().isEmpty()) coduri.add(c.replace("'", "").trim());
        if (coduri.isEmpty()) return "";
        p.addAll(coduri);
        return conditie + "(" + String.join(", ", java.util.Collections.nCopies(coduri.size(), "?")) + ")";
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
