// Part of the REST API stand-in (ApiWelsabexStandIn): the endpoints of the harvest parcels (ParcelaDA) and of the
// products ProdusDA asks for (the parcel form's product choice and the products of the parcels' list), over the
// company database's gest_parcele, gest_nomencla and gene_organiz and the admin database's gene_accuser.
package standin.apiwelsabex;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class EndpointuriParcele {
    private static final String COLOANE = "cod_parcel, den_parcel, data, cantitate, scan_cod_r, cant_fixa, cod, id_organiz, tarif_um";
    private static final String COLOANE_PRODUS = "n.cod, n.denumire, n.um";

    private EndpointuriParcele() {
    }

    public static void inregistreaza(ApiWelsabexStandIn api) {
        api.adauga("/getParcele", c -> c.select("SELECT " + COLOANE + " FROM gest_parcele ORDER BY data, cod_parcel"));
        // intervalul [din_data, la_data] pe zile intregi (yyyyMMdd sau yyyy-MM-dd)
        api.adauga("/getAllParceleFiltered", c -> c.select("SELECT " + COLOANE + " FROM gest_parcele WHERE data >= ? AND data < ?"
                + " ORDER BY data, cod_parcel", zi(c.param("din_data"), 0), zi(c.param("la_data"), 1)));
        api.adauga("/getParcelaByCodParcel", c -> c.select("SELECT " + COLOANE + " FROM gest_parcele WHERE cod_parcel = ?",
                c.param("cod_parcel")));
        api.adauga("/insertParcela", c -> c.executa("INSERT INTO gest_parcele (" + COLOANE + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                c.param("cod_parcel"), c.param("den_parcel"), zi(c.param("data"), 0), numar(c.param("cantitate")),
                "1".equals(c.param("scan_cod_r")), "1".equals(c.param("cant_fixa")), c.param("cod"),
                c.param("id_organiz", ""), numar(c.param("tarif_um"))));
        // subunitatea contului (0: niciuna, atunci aplicatia o cere)
        api.adauga("/getIdOrganizAccuser", c -> c.select("SELECT id_organiz FROM " + api.getAdmin() + "..gene_accuser"
                + " WHERE idacc = ? AND ISNULL(id_organiz, 0) <> 0", numar(c.param("idacc"))));
        api.adauga("/getAllOrganiz", c -> c.select("SELECT id_organiz, den_organi FROM gene_organiz WHERE ISNULL(inactiv, 0) = 0"
                + " ORDER BY id_organiz"));

        api.adauga("/getAllProduse", c -> c.select("SELECT " + COLOANE_PRODUS + " FROM gest_nomencla n WHERE ISNULL(n.inactiv, 0) = 0"
                + " ORDER BY n.denumire"));
        api.adauga("/searchProductsByName", c -> c.select("SELECT " + COLOANE_PRODUS + " FROM gest_nomencla n"
                + " WHERE ISNULL(n.inactiv, 0) = 0 AND n.denumire LIKE ? ORDER BY n.denumire", "%" + c.param("denumire") + "%"));
        api.adauga("/getProdusByCod", c -> c.select("SELECT " + COLOANE_PRODUS + " FROM gest_nomencla n WHERE n.cod = ?", c.param("cod")));
        api.adauga("/getProduseParcele", c -> c.select("SELECT " + COLOANE_PRODUS + " FROM gest_nomencla n"
                + " WHERE n.cod IN (SELECT p.cod FROM gest_parcele p) ORDER BY n.denumire"));
    }

    /** Inceputul zilei date (plus zile), din yyyyMMdd sau yyyy-MM-dd (400 altfel). */
    static Timestamp zi(String text, int plusZile) throws ApiWelsabexStandIn.EroareApi {
        String t = text.trim();
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new SimpleDateFormat(t.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd").parse(t));
            cal.add(Calendar.DAY_OF_MONTH, plusZile);
            return new Timestamp(cal.getTimeInMillis());
        } catch (ParseException e) {
            throw new ApiWelsabexStandIn.EroareApi(400, "Data invalida: " + text);
        }
    }

    static BigDecimal numar(String text) throws ApiWelsabexStandIn.EroareApi {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiWelsabexStandIn.EroareApi(400, "Numar invalid: " + text);
        }
    }
}
