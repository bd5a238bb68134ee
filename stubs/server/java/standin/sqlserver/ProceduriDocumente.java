// Stand-in for Microsoft SQL Server (which can't run here), part of the SQL Server stand-in: the stored procedures of
// the company database over one document (gest_docum and its lines gest_docuacti) that the app calls, registered from
// Proceduri.inregistreaza: calc_docum sums the document's lines into its totals (value, VAT, in currency, reference).
package standin.sqlserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

final class ProceduriDocumente {
    private ProceduriDocumente() {}

    static void inregistreaza(SqlServerStandIn s) {
        s.addProcedure("calc_docum", ProceduriDocumente::calcDocum, "nr_intern", "zecim_tva");
    }

    /**
     * calc_docum @nr_intern, @zecim_tva: totalurile documentului din pozitiile lui. Se insumeaza pozitiile de iesire
     * (receptie = 0) cand documentul are, altfel cele de intrare (un transfer le are pe amandoua, cu aceeasi valoare):
     * suma_doc = valoarea pozitiilor (suma_activ: fara TVA la pret fara TVA, cu TVA la tvainclus/amanunt, cum citesc
     * act_pozi si PopupDiscountDocument), plus TVA-ul pentru pozitiile din gestiuni en-gros pe tipuri fara tvainclus,
     * suma_tva = TVA-ul pozitiilor (tva_activ) rotunjit la zecim_tva zecimale,
     * suma_docv / suma_tvav = valoarea si TVA-ul in valuta (suma_recev, tva_val), suma_ref = valoarea de referinta
     * (suma_rece). Fara pozitii totalurile sunt 0. Intoarce numarul documentelor actualizate.
     */
    static Object calcDocum(Connection con, Object[] a) throws SQLException {
        String nrIntern = a[0] == null ? "" : a[0].toString().trim();
        int zecimTva = a[1] == null ? 2 : new BigDecimal(a[1].toString().trim()).intValue();

        int receptie = 1;
        try (PreparedStatement ps = con.prepareStatement(
                "SELECT COUNT(*) FROM gest_docuacti WHERE RTRIM(nr_intern) = ? AND receptie = 0")) {
            ps.setString(1, nrIntern);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next() && rs.getInt(1) > 0) receptie = 0;
            }
        }

        BigDecimal[] sume = new BigDecimal[5];
        try (PreparedStatement ps = con.prepareStatement("SELECT COALESCE(SUM(suma_activ), 0), COALESCE(SUM(tva_activ), 0), "
                + " COALESCE(SUM(suma_recev), 0), COALESCE(SUM(tva_val), 0), COALESCE(SUM(suma_rece), 0) "
                + " FROM gest_docuacti WHERE RTRIM(nr_intern) = ? AND receptie = ?")) {
            ps.setString(1, nrIntern);
            ps.setInt(2, receptie);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                for (int i = 0; i < sume.length; i++) sume[i] = rs.getBigDecimal(i + 1);
            }
        }

        // pozitiile din gestiuni en-gros (tip_gest 2, 3) pe un tip fara tvainclus au valoarea fara TVA: totalul documentului
        // (de plata, cum il arata antetul InsertIesiri si il citesc restantele) o are cu TVA
        try (PreparedStatement ps = con.prepareStatement("SELECT COUNT(*) FROM gest_docuacti dc JOIN gest_gestiuni g ON g.cod_gest = dc.cod_gest "
                + " JOIN gest_docum d ON d.nr_intern = dc.nr_intern JOIN gest_tipdocu t ON t.tip_docum = d.tip_docum "
                + " WHERE RTRIM(dc.nr_intern) = ? AND dc.receptie = ? AND g.tip_gest IN (2, 3) AND COALESCE(t.tvainclus, 0) = 0")) {
            ps.setString(1, nrIntern);
            ps.setInt(2, receptie);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next() && rs.getInt(1) > 0) sume[0] = sume[0].add(sume[1].setScale(zecimTva, RoundingMode.HALF_UP));
            }
        }

        try (PreparedStatement ps = con.prepareStatement("UPDATE gest_docum SET suma_doc = ?, suma_tva = ?, suma_docv = ?, "
                + " suma_tvav = ?, suma_ref = ? WHERE RTRIM(nr_intern) = ?")) {
            ps.setBigDecimal(1, sume[0].setScale(2, RoundingMode.HALF_UP));
            ps.setBigDecimal(2, sume[1].setScale(zecimTva, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP));
            ps.setBigDecimal(3, sume[2].setScale(2, RoundingMode.HALF_UP));
            ps.setBigDecimal(4, sume[3].setScale(zecimTva, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP));
            ps.setBigDecimal(5, sume[4].setScale(2, RoundingMode.HALF_UP));
            ps.setString(6, nrIntern);
            return ps.executeUpdate();
        }
    }
}
