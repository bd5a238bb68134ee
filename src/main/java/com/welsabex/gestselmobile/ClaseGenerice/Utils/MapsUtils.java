/*
 * Uses the Google Geocoding API to turn partner addresses into coordinates, and opens a map screen
 * for addresses that already have them. getCoordonate geocodes one free-text address.
 * actualizareCoordonatePartener finds stored addresses for given partner codes that lack
 * coordinates, geocodes each one and writes lat/long back through the shared static SQL
 * connection. afisareMarkereGmap keeps the points that carry coordinates and starts MapsActivity
 * with them as Intent extras. Each request goes through API_Services, and each response is read at
 * results[0].geometry.location.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Coordonate;
import com.welsabex.gestselmobile.MapsActivity;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import org.json.JSONObject;

public class MapsUtils {
    /**
     * Read once, when the class is first initialised, so every query here uses whatever connection
     * Biblio held at that moment.
     */
    private static final Connection pConSQL = Biblio.getpSQLConn();


    /**
     * Returns the lat and lng strings of the first result; any failure, including an empty results
     * array where getJSONObject(0) throws, leaves both as empty strings.
     */
    public static Coordonate getCoordonate(Context ctx, String adresa){
        API_Services service = new API_Services(ctx, "GET", "/json?address="+adresa.trim()+"&key=YOUR_GOOGLE_MAPS_API_KEY",null,"https://maps.googleapis.com/maps/api/geocode");
        String latitude="";
        String longitude="";
        String raspuns;
        try {
            raspuns = service.execute().get();
            JSONObject jsonObject = new JSONObject(raspuns);
            latitude = jsonObject.getJSONArray("results").getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getString("lat");
            longitude = jsonObject.getJSONArray("results").getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getString("lng");
        }catch (Exception e){
            e.printStackTrace();
        }
        return new Coordonate(latitude,longitude);
    }

    /**
     * The lists are parallel: index i in each describes one point, so every list must be at least
     * as long as adresa or get(i) throws.
     */
    public static void afisareMarkereGmap(Context ctx,
                                          ArrayList<String> adresa,
                                          ArrayList<String> localitate,
                                          ArrayList<String> denParten,
                                          ArrayList<String> telefon,
                                          ArrayList<String> telefon2,
                                          ArrayList<String> numar_comanda,
                                          ArrayList<String> latitudine,
                                          ArrayList<String> longitudine,
                                          ArrayList<String> idtara,
                                          ArrayList<String> judet) {

        ArrayList<String> adresa_buff = new ArrayList<>();
        ArrayList<String> localitate_buff = new ArrayList<>();
        ArrayList<String> denParten_buff = new ArrayList<>();
        ArrayList<String> telefon_buff = new ArrayList<>();
        ArrayList<String> telefon2_buff = new ArrayList<>();
        ArrayList<String> numar_comanda_buff = new ArrayList<>();
        ArrayList<String> latitudine_buff = new ArrayList<>();
        ArrayList<String> longitudine_buff = new ArrayList<>();
        ArrayList<String> idtara_buff = new ArrayList<>();
        ArrayList<String> judet_buff = new ArrayList<>();

        for (int i = 0; i < adresa.size(); i++) {
            // A point is kept when either coordinate is non-empty; e.g. of three entries where
            // only index 1 has a latitude, one point is passed on.
            if (!latitudine.get(i).isEmpty() || !longitudine.get(i).isEmpty()) {
                adresa_buff.add(adresa.get(i));
                localitate_buff.add(localitate.get(i));
                denParten_buff.add(denParten.get(i));
                telefon_buff.add(telefon.get(i));
                telefon2_buff.add(telefon2.get(i));
                numar_comanda_buff.add(numar_comanda.get(i));
                latitudine_buff.add(latitudine.get(i));
                longitudine_buff.add(longitudine.get(i));
                idtara_buff.add(idtara.get(i));
                judet_buff.add(judet.get(i));
            }
        }

        // The receiving activity must use these exact extra keys, including "latitude" and
        // "longitude" rather than the parameter names.
        if(!adresa_buff.isEmpty()){

            Intent intent = new Intent(ctx, MapsActivity.class);
            intent.putExtra("adresa", adresa_buff);
            intent.putExtra("localitate", localitate_buff);
            intent.putExtra("denParten", denParten_buff);
            intent.putExtra("telefon", telefon_buff);
            intent.putExtra("telefon2", telefon2_buff);
            intent.putExtra("numar_comanda", numar_comanda_buff);
            intent.putExtra("latitude", latitudine_buff);
            intent.putExtra("longitude", longitudine_buff);
            intent.putExtra("idtara", idtara_buff);
            intent.putExtra("judet", judet_buff);
            ctx.startActivity(intent);

        } else {
            // Posted through runOnUiThread so this may be called off the UI thread; with a
            // non-Activity context no message appears.
            if (ctx instanceof Activity) {

                Activity ctx_activity = (Activity) ctx;

                ctx_activity.runOnUiThread(() -> Toast.makeText(ctx, "Informații insuficiente pentru afișarea pe hartă (adresă/localitate)", Toast.LENGTH_LONG).show());
            }
        }


    }

    /**
     * Runs two passes over the partner codes, first gene_adrese and then gene_partener, each
     * selecting only rows with empty lat and long and non-empty adresa and localitate, so rows
     * already geocoded are skipped. Geocoding waits on get() and SQL runs in the calling thread.
     * Any exception ends the whole method: updates made so far stay, and the remaining rows,
     * including the second pass, keep empty coordinates.
     */
    public static void actualizareCoordonatePartener(Context ctx, ArrayList<String> codPartenList) {
        if(codPartenList.isEmpty()) {
            return;
        }

        // One IN-list string built from the codes serves both queries.
        String lstVirgula = Biblio.listToListaVirgula(codPartenList);
        String sqlinsilt = Biblio.prepSQLinlist(lstVirgula);

        ArrayList<String> adrese = new ArrayList<>();
        ArrayList<String> localitati = new ArrayList<>();
        ArrayList<String> cod_adresa = new ArrayList<>();
        ArrayList<String> cod_judet = new ArrayList<>();
        try {

            Statement stmtAdreseLoc = pConSQL.createStatement();
            String queryAdreseLoc = "SELECT adresa, " +
                    "         localitate, " +
                    "         cod_adresa, " +
                    "         cod_judet " +
                    "FROM gene_adrese " +
                    "WHERE cod_parten IN ( " + sqlinsilt + ") " +
                    "      AND lat = '' " +
                    "      AND long = ''" +
                    "     AND adresa != ''" +
                    "     AND localitate != ''";

            ResultSet reSetAdreseLoc = stmtAdreseLoc.executeQuery(queryAdreseLoc);

            while (reSetAdreseLoc.next()) {

                adrese.add(reSetAdreseLoc.getString("adresa").trim());
                localitati.add(reSetAdreseLoc.getString("localitate").trim());
                cod_adresa.add(reSetAdreseLoc.getString("cod_adresa").trim());
                cod_judet.add(reSetAdreseLoc.getString("cod_judet").trim());
            }


            // Rows are collected into lists first, so no result set stays open while the per-row
            // UPDATEs run.
            stmtAdreseLoc.close();
            reSetAdreseLoc.close();

            for (int i = 0; i < adrese.size(); i++) {
                StringBuilder adr = new StringBuilder();
                // The query text is county, locality, street; e.g. empty cod_judet, localitate "A"
                // and adresa "B" give "A, B", and a county code prefixes Biblio.getNumeJudet's
                // text plus ", ".
                if(!cod_judet.get(i).isEmpty()) {
                    adr.append(Biblio.getNumeJudet(cod_judet.get(i))).append(", ");
                }
                adr.append(localitati.get(i)).append(", ")
                        .append(adrese.get(i));
                API_Services service = new API_Services(ctx, "GET", "/json?address=" + adr + "&key=YOUR_GOOGLE_MAPS_API_KEY", null, "https://maps.googleapis.com/maps/api/geocode");
                String raspuns;

                raspuns = service.execute().get();
                JSONObject jsonObject = new JSONObject(raspuns);
                // A row with no match is skipped, and its empty lat and long make it eligible
                // again on a later call.
                if (jsonObject.getJSONArray("results").length() == 0) {
                    continue;
                }
                String latitude = jsonObject.getJSONArray("results").getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getString("lat");
                String longitude = jsonObject.getJSONArray("results").getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getString("lng");

                Statement stmtLatLongUpd = pConSQL.createStatement();
                // LEFT(..., 15) cuts each stored value to 15 characters; e.g. "12.34567890123456"
                // (17 characters) is stored as "12.345678901234".
                String queryLatLongUpd = "UPDATE gene_adrese " +
                        "SET lat = LEFT(" + Biblio.sqlval(latitude) + ", 15), " +
                        "    long = LEFT(" + Biblio.sqlval(longitude) + ", 15)" +
                        "WHERE cod_adresa = " + Biblio.sqlval(cod_adresa.get(i));

                stmtLatLongUpd.executeUpdate(queryLatLongUpd);
                stmtLatLongUpd.close();
            }

            // The lists are emptied so the second pass starts with no rows.
            adrese.clear();
            localitati.clear();
            cod_adresa.clear();

            ArrayList<String> cod_parten = new ArrayList<>();
            ArrayList<String> cod_judet_parten = new ArrayList<>();
            ArrayList<String> idtara = new ArrayList<>();

            Statement stmtAdreseLocPart = pConSQL.createStatement();
            String queryAdreseLocPart = "SELECT adresa, " +
                    "       localitate, " +
                    "       cod_parten, " +
                    "       cod_judet, " +
                    "       idtara " +
                    "FROM gene_partener " +
                    "WHERE cod_parten IN ( " + sqlinsilt + ") " +
                    "      AND lat = '' " +
                    "      AND long = ''" +
                    "     AND adresa != ''" +
                    "     AND localitate != ''";

            ResultSet reSetAdreseLocPart = stmtAdreseLocPart.executeQuery(queryAdreseLocPart);

            while (reSetAdreseLocPart.next()) {
                adrese.add(reSetAdreseLocPart.getString("adresa").trim());
                localitati.add(reSetAdreseLocPart.getString("localitate").trim());
                cod_parten.add(reSetAdreseLocPart.getString("cod_parten").trim());
                cod_judet_parten.add(reSetAdreseLocPart.getString("cod_judet").trim());
                idtara.add(reSetAdreseLocPart.getString("idtara").trim());
            }

            stmtAdreseLocPart.close();
            reSetAdreseLocPart.close();

            for (int i = 0; i < adrese.size(); i++) {

                StringBuilder adr = new StringBuilder();
                // Partner addresses put the country first: country, county, locality, street, each
                // prefix only when its code is non-empty.
                if(!idtara.get(i).isEmpty()){
                    adr.append(Biblio.getNumeTara(idtara.get(i))).append(", ");
                }
                if(!cod_judet_parten.get(i).isEmpty()) {
                    adr.append(Biblio.getNumeJudet(cod_judet_parten.get(i))).append(", ");
                }
                adr.append(localitati.get(i)).append(", ")
                        .append(adrese.get(i));

                API_Services service = new API_Services(ctx, "GET", "/json?address=" + adr + "&key=YOUR_GOOGLE_MAPS_API_KEY", null, "https://maps.googleapis.com/maps/api/geocode");
                String raspuns;

                raspuns = service.execute().get();
                JSONObject jsonObject = new JSONObject(raspuns);
                if (jsonObject.getJSONArray("results").length() == 0) {
                    continue;
                }
                String latitude = jsonObject.getJSONArray("results").getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getString("lat");
                String longitude = jsonObject.getJSONArray("results").getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getString("lng");

                Statement stmtLatLongUpd = pConSQL.createStatement();
                // Keyed by cod_parten, so every partner row with that code gets the same
                // coordinates.
                String queryLatLongUpd = "UPDATE gene_partener " +
                        "SET lat = LEFT(" + Biblio.sqlval(latitude) + ", 15), " +
                        "    long = LEFT(" + Biblio.sqlval(longitude) + ", 15)" +
                        "WHERE cod_parten = " + Biblio.sqlval(cod_parten.get(i));

                stmtLatLongUpd.executeUpdate(queryLatLongUpd);
                stmtLatLongUpd.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
