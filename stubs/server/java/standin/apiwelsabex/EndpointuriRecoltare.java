// Part of the REST API stand-in (ApiWelsabexStandIn): the endpoints of the harvests (RecoltareDA) and of the pickers
// found by card (CulegatorDA), over the company database's gest_recoltari (one row per container handed in) and
// gene_angajati (the employees, with their card codes).
package standin.apiwelsabex;

import java.sql.Timestamp;

public final class EndpointuriRecoltare {
    private static final String COLOANE = "cod_recolt, cod_angaj, cod_parcel, cod, id_recip, cantitate, calitate, data_ora";
    private static final String COLOANE_CULEGATOR = "cod_angaj, nume, cnp, cod_card, data_nast, nr_card";

    private EndpointuriRecoltare() {
    }

    public static void inregistreaza(ApiWelsabexStandIn api) {
        api.adauga("/getCulegatorByCodCard", c -> c.select("SELECT " + COLOANE_CULEGATOR + " FROM gene_angajati"
                + " WHERE LTRIM(RTRIM(cod_card)) = ?", c.param("cod_card").trim()));
        api.adauga("/getAllCulegatori", c -> c.select("SELECT " + COLOANE_CULEGATOR + " FROM gene_angajati ORDER BY nume"));

        // data_ora vine ca Timestamp.toString() (yyyy-mm-dd hh:mm:ss.f...)
        api.adauga("/insertRecoltare", c -> c.executa("INSERT INTO gest_recoltari (" + COLOANE + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                c.param("cod_recolt"), c.param("cod_angaj"), c.param("cod_parcel"), c.param("cod"), c.param("id_recip", ""),
                EndpointuriParcele.numar(c.param("cantitate")), c.param("calitate", ""), dataOra(c.param("data_ora"))));
        // cele mai noi n, intai ultima
        api.adauga("/getLastNRecoltariByCodAngajat", c -> c.select("SELECT TOP (?) " + COLOANE + " FROM gest_recoltari"
                + " WHERE cod_angaj = ? ORDER BY data_ora DESC", n(c), c.param("cod_angaj")));
        api.adauga("/getLastNutilizariCos", c -> c.select("SELECT TOP (?) " + COLOANE + " FROM gest_recoltari"
                + " WHERE id_recip = ? ORDER BY data_ora DESC", n(c), c.param("id_recip")));
        api.adauga("/getAllRecoltariByCodParcela", c -> c.select("SELECT " + COLOANE + " FROM gest_recoltari"
                + " WHERE cod_parcel = ? ORDER BY data_ora, cod_recolt", c.param("cod_parcel")));
    }

    private static int n(ApiWelsabexStandIn.Cerere c) throws ApiWelsabexStandIn.EroareApi {
        return EndpointuriParcele.numar(c.param("n")).intValue();
    }

    private static Timestamp dataOra(String text) throws ApiWelsabexStandIn.EroareApi {
        try {
            return Timestamp.valueOf(text.trim().replace('T', ' '));
        } catch (IllegalArgumentException e) {
            throw new ApiWelsabexStandIn.EroareApi(400, "Data invalida: " + text);
        }
    }
}
