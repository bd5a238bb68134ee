// Part of the REST API stand-in (ApiWelsabexStandIn): the endpoints of the time & attendance screens (SectieDA,
// IntrariIesiriDA: a person's entries into and exits from a section), over the company database's gest_sectii (the
// sections), gest_intrari_iesiri (one row per entry "in" or exit "out") and gene_angajati (the persons, by card).
package standin.apiwelsabex;

import java.sql.Timestamp;
import java.util.Calendar;

public final class EndpointuriPontaj {
    private static final String COLOANE = "cod_aio, cod_angaj, cod_sectie, tip, data_ora";

    private EndpointuriPontaj() {
    }

    public static void inregistreaza(ApiWelsabexStandIn api) {
        api.adauga("/getAllSectii", c -> c.select("SELECT cod_sectie, sectie FROM gest_sectii ORDER BY cod_sectie"));
        api.adauga("/getSectieByCodSectie", c -> c.select("SELECT cod_sectie, sectie FROM gest_sectii WHERE cod_sectie = ?",
                c.param("cod_sectie")));

        // data_ora vine ca Timestamp.toString() (yyyy-mm-dd hh:mm:ss.f...)
        api.adauga("/insertIntrareIesire", c -> c.executa("INSERT INTO gest_intrari_iesiri (" + COLOANE + ") VALUES (?, ?, ?, ?, ?)",
                c.param("cod_aio"), c.param("cod_angaj"), c.param("cod_sectie"), c.param("tip"), dataOra(c.param("data_ora"))));
        // cele mai noi intai
        api.adauga("/getAllIntrariIesiri", c -> c.select("SELECT " + COLOANE + " FROM gest_intrari_iesiri ORDER BY data_ora DESC, cod_aio DESC"));
        // ultimele n miscari de tipul dat ale persoanei in sectie, intai ultima
        api.adauga("/getLastNMiscariAngajat", c -> c.select("SELECT TOP (?) " + COLOANE + " FROM gest_intrari_iesiri"
                + " WHERE cod_angaj = ? AND tip = ? AND cod_sectie = ? ORDER BY data_ora DESC",
                EndpointuriParcele.numar(c.param("n")).intValue(), c.param("cod_angaj"), c.param("tip_miscare"), c.param("cod_sectie")));
        // filtrele goale nu filtreaza; nume (persoana, sectie) ca parte din nume; an_nastere egal cu anul curent (valoarea
        // implicita a ecranului) nu filtreaza; perioada [din_data, la_data) pe zile (yyyyMMdd)
        api.adauga("/getIntrariIesiriFiltrate", c -> {
            String an = c.param("an_nastere", "").trim();
            int anNastere = an.isEmpty() ? Calendar.getInstance().get(Calendar.YEAR) : EndpointuriParcele.numar(an).intValue();
            return c.select("SELECT m.cod_aio, m.cod_angaj, m.cod_sectie, m.tip, m.data_ora FROM gest_intrari_iesiri m"
                    + " JOIN gene_angajati a ON a.cod_angaj = m.cod_angaj JOIN gest_sectii s ON s.cod_sectie = m.cod_sectie"
                    + " WHERE a.nume LIKE ? AND s.sectie LIKE ? AND (? = '' OR m.tip = ?)"
                    + " AND (? = YEAR(GETDATE()) OR YEAR(a.data_nast) = ?) AND m.data_ora >= ? AND m.data_ora < ?"
                    + " ORDER BY m.data_ora DESC, m.cod_aio DESC",
                    "%" + c.param("nume_angaj", "").trim() + "%", "%" + c.param("nume_sectie", "").trim() + "%",
                    c.param("tip", ""), c.param("tip", ""), anNastere, anNastere,
                    EndpointuriParcele.zi(c.param("din_data"), 0), EndpointuriParcele.zi(c.param("la_data"), 0));
        });
    }

    private static Timestamp dataOra(String text) throws ApiWelsabexStandIn.EroareApi {
        try {
            return Timestamp.valueOf(text.trim().replace('T', ' '));
        } catch (IllegalArgumentException e) {
            throw new ApiWelsabexStandIn.EroareApi(400, "Data invalida: " + text);
        }
    }
}
