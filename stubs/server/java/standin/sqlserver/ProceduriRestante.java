// Stand-in for Microsoft SQL Server (which can't run here), part of the SQL Server stand-in: the stored procedures of
// the company database that give the partners' arrears (GetRestante*): what is left unpaid by a client or to a
// supplier up to a date (documents minus payments), the overdue rest per client and the clients' unpaid invoices one
// by one, computed over gest_docum and gest_adocum, registered from Proceduri.inregistreaza.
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

final class ProceduriRestante {
    private ProceduriRestante() {}

    static void inregistreaza(SqlServerStandIn s) {
        s.addProcedure("GetRestanteClienti", (con, a) -> rest(con, "cre", a[0], null, a[1], a[2], a[3], a[4]),
                "dataDocum", "cod_parten", "tip_docum", "cu_avize", "in_valuta");
        // pozitional din TSCSU (dashboard): dataDocum, dataScadenta, cod_parten (null), id_organiz, doar_pozitive
        s.addProcedure("GetRestanteClientiScadent", (con, a) -> ProceduriDashboardSolduri.restanteScadent(con, "cre", a[0], a[1], a[2], a[3], a[4], a[5]),
                "dataDocum", "dataScadenta", "cod_parten", "id_organiz", "doar_pozitive", "in_valuta");
        s.addProcedure("GetRestanteFurnizori", (con, a) -> rest(con, "dat", a[0], null, a[1], null, null, a[2]),
                "dataDocum", "cod_parten", "in_valuta");
        // pozitional din TSCSU: dataDocum, dataScadenta, id_organiz, doar_pozitive (fara cod_parten)
        s.addProcedure("GetRestanteFurnizoriScadent", (con, a) -> ProceduriDashboardSolduri.restanteScadent(con, "dat", a[0], a[1], a[4], a[2], a[3], a[5]),
                "dataDocum", "dataScadenta", "id_organiz", "doar_pozitive", "cod_parten", "in_valuta");
        s.addProcedure("GetRestanteScadentPeClient", ProceduriRestante::restanteScadentPeClient,
                "dataDocum", "dataScadenta", "lst_parten");
        s.addProcedure("GetRestanteDocumente", ProceduriRestante::restanteDocumente);
    }

    /**
     * GetRestanteDocumente (GenericDA.getRestanteByCodParten, INSERT INTO #tmp_rest_mobil EXECUTE): facturile
     * neachitate ale clientilor (inreg_cre, din gest_docum si gest_adocum), cate un rand: rest, facturat, achitat,
     * nr_intern, nr_comanda; achitat = achitarile (achit_cre) ale aceluiasi client cu acelasi numar, ca in lrestante_det.
     */
    static Object restanteDocumente(Connection con, Object[] a) throws SQLException {
        String docum = "SELECT * FROM (SELECT tip_docum, nr_intern, nr_comanda, numar, part_crean, suma_doc, data FROM gest_docum "
                + " UNION ALL SELECT tip_docum, nr_intern, nr_comanda, numar, part_crean, suma_doc, data FROM gest_adocum) x"
                + " WHERE x.data >= " + DATAIREST;
        return con.prepareStatement("SELECT f.suma_doc - COALESCE(p.achitat, 0) AS rest, f.suma_doc AS facturat, "
                + " COALESCE(p.achitat, 0) AS achitat, f.nr_intern, f.nr_comanda "
                + " FROM (" + docum + ") f JOIN gest_tipdocu td ON RTRIM(td.tip_docum) = UPPER(RTRIM(f.tip_docum)) AND td.inreg_cre = 1 "
                + " LEFT JOIN (SELECT RTRIM(d.part_crean) AS parten, RTRIM(d.numar) AS numar, SUM(d.suma_doc) AS achitat "
                + "            FROM (" + docum + ") d JOIN gest_tipdocu tp ON RTRIM(tp.tip_docum) = UPPER(RTRIM(d.tip_docum)) "
                + "            WHERE tp.achit_cre = 1 GROUP BY RTRIM(d.part_crean), RTRIM(d.numar)) p "
                + "   ON p.parten = RTRIM(f.part_crean) AND p.numar = RTRIM(f.numar) "
                + " WHERE f.suma_doc - COALESCE(p.achitat, 0) > 0 ORDER BY f.nr_intern").executeQuery();
    }

    /**
     * GetRestanteScadentPeClient (act_pozi, ZILE DEPASIRE SCADENTA): un rand (cod_parten, rest) pe fiecare client
     * din lista (coduri despartite prin virgula, cu sau fara apostrofuri): facturile lui (inreg_cre) cu scadenta data
     * si inainte de dataScadenta, minus toate achitarile lui (achit_cre), cele doua pana la dataDocum; achitarile
     * sting intai facturile cele mai vechi, deci restul scadent nu scade sub 0.
     */
    static Object restanteScadentPeClient(Connection con, Object[] a) throws SQLException {
        List<String> parteneri = new ArrayList<>();
        for (String c : text(a[2]).split(","))
            if (!c.replace("'", "").trim().isEmpty()) parteneri.add(c.replace("'", "").trim());
        String semne = parteneri.isEmpty() ? "NULL" : String.join(", ", java.util.Collections.nCopies(parteneri.size(), "?"));
        PreparedStatement ps = con.prepareStatement("SELECT RTRIM(d.part_crean) AS cod_parten, "
                + " CASE WHEN SUM(CASE WHEN td.inreg_cre = 1 THEN d.suma_doc ELSE -d.suma_doc END) > 0 "
                + "      THEN SUM(CASE WHEN td.inreg_cre = 1 THEN d.suma_doc ELSE -d.suma_doc END) ELSE 0 END AS rest "
                + " FROM (SELECT tip_docum, part_crean, data, scadent, suma_doc FROM gest_docum "
                + "       UNION ALL SELECT tip_docum, part_crean, data, scadent, suma_doc FROM gest_adocum) d "
                + " JOIN gest_tipdocu td ON RTRIM(td.tip_docum) = UPPER(RTRIM(d.tip_docum)) "
                + " WHERE RTRIM(d.part_crean) IN (" + semne + ") AND d.data < ? "
                + "   AND (td.achit_cre = 1 OR (td.inreg_cre = 1 AND d.scadent > DATE '1900-01-01' AND d.scadent < ?)) "
                + " GROUP BY RTRIM(d.part_crean) ORDER BY 1");
        int i = 1;
        for (String c : parteneri) ps.setString(i++, c);
        ps.setDate(i++, data(a[0]));
        ps.setDate(i, data(a[1]));
        return ps.executeQuery();
    }

    /**
     * Restul partenerului (o coloana `rest`, un rand), ca lrestante: suma documentelor inregistrate pe partener
     * (tipdocu.inreg_cre / inreg_dat) minus suma achitarilor (achit_cre / achit_dat), din gest_docum si gest_adocum,
     * cu data de la gest_unitati.datairest pana la dataDocum; partea "cre" e clientul (part_crean), "dat" furnizorul (part_dator). Cu dataScadenta
     * se numara doar documentele cu scadenta data si pana la ea (achitarile toate). tip_docum nevid: doar documentele
     * inregistrate de acel tip. cu_avize = 1: si iesirile nefacturate (avize: iesir_mate, facturat = 0). in_valuta = 1:
     * valorile in valuta (suma_docv).
     */
    static Object rest(Connection con, String parte, Object dataDoc, Object dataScad, Object codParten, Object tipDocum,
                       Object cuAvize, Object inValuta) throws SQLException {
        String suma = "1".equals(text(inValuta)) ? "suma_docv" : "suma_doc";
        String inreg = "td.inreg_" + parte + " = 1";
        String achit = "td.achit_" + parte + " = 1";
        String partener = parte.equals("cre") ? "part_crean" : "part_dator";
        String aviz = "1".equals(text(cuAvize)) ? "(td.iesir_mate = 1 AND td.inreg_cre = 0 AND d.facturat = 0)" : "1 = 0";
        List<Object> p = new ArrayList<>();
        String sql = "SELECT COALESCE(SUM(CASE WHEN " + inreg + " OR " + aviz + " THEN d.suma ELSE 0 END), 0) "
                + " - COALESCE(SUM(CASE WHEN " + achit + " THEN d.suma ELSE 0 END), 0) AS rest "
                + " FROM (SELECT tip_docum, " + partener + " AS parten, data, scadent, facturat, " + suma + " AS suma FROM gest_docum "
                + "       UNION ALL SELECT tip_docum, " + partener + ", data, scadent, facturat, " + suma + " FROM gest_adocum) d "
                + " JOIN gest_tipdocu td ON RTRIM(td.tip_docum) = UPPER(RTRIM(d.tip_docum)) "
                + " WHERE RTRIM(d.parten) = ? AND d.data < ? AND d.data >= " + DATAIREST + " AND (" + inreg + " OR " + achit + " OR " + aviz + ")";
        p.add(text(codParten));
        p.add(data(dataDoc));
        if (dataScad != null) {
            sql += " AND (" + achit + " OR (d.scadent > DATE '1900-01-01' AND d.scadent < ?))";
            p.add(data(dataScad));
        }
        if (!text(tipDocum).isEmpty()) {
            sql += " AND (" + achit + " OR RTRIM(d.tip_docum) = ?)";
            p.add(text(tipDocum));
        }
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; i < p.size(); i++) ps.setObject(i + 1, p.get(i));
        return ps.executeQuery();
    }

    // ca lrestante/lrestante_det: restantele se numara de la data initiala a restantelor a firmei (gest_unitati.datairest)
    private static final String DATAIREST = "COALESCE((SELECT MAX(datairest) FROM gest_unitati), DATE '1900-01-01')";

    private static String text(Object o) {
        return o == null ? "" : o.toString().trim();
    }

    // ziua de dupa data primita ('yyyyMMdd' din RapoarteDA sau 'yyyy/MM/dd'): se numara ce e inainte de ea
    private static Date data(Object o) throws SQLException {
        String t = text(o).replace("/", "").replace("-", "");
        try {
            return Date.valueOf(new SimpleDateFormat("yyyyMMdd").parse(t.substring(0, Math.min(8, t.length())))
                    .toInstant().atZone(ZoneId.systemDefault()).toLocalDate().plusDays(1));
        } catch (ParseException | RuntimeException e) {
            throw new SQLException("data invalida: " + o);
        }
    }
}
