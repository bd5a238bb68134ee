/*
 * Reads and writes hotel booking data over a JDBC connection taken from Biblio. It loads lookup
 * lists (room types, tariffs per type, travel purposes, partners, free rooms for a date range) and
 * inserts, reads back and updates rows of gest_hcazari keyed by nr_intern. Each read method first
 * calls checkConnection, builds one SQL string, and returns a map from column name to parallel
 * lists, where index i of every list belongs to result row i. On an exception the read methods
 * print the trace and return the map holding whatever rows were added before the failure.
 * insertRezervare and updateRezervare skip checkConnection and run on the pConSQL field, which
 * checkConnection replaces whenever it reconnects.
 */
package com.welsabex.gestselmobile.ModulHotel.DataAccess;

import android.content.Context;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static com.welsabex.gestselmobile.Biblio.da_urmat;
import static com.welsabex.gestselmobile.Biblio.daconfig;
import static com.welsabex.gestselmobile.Biblio.getpSQLConn;
import static com.welsabex.gestselmobile.Biblio.sqlval;

public class RezervariDA {
    /**
     * Biblio instance used here only to call conectareSQL when checkConnection has to reconnect.
     */
    Biblio myBiblio = new Biblio();
    /**
     * Connection captured when the object is built; checkConnection swaps in a fresh one after
     * reconnecting, and the insert and update methods execute on it directly rather than calling
     * getpSQLConn().
     */
    Connection pConSQL = getpSQLConn();

    /**
     * Context handed to conectareSQL on reconnect, to da_urmat when numbering a new booking, and
     * to the Toast shown when an insert fails.
     */
    Context ctx;

    public RezervariDA(Context context){
        ctx = context;
    }

    /**
     * Returns room types as parallel cod_tipc and den_tipc lists. When the query runs, index 0 is
     * a synthetic entry with an empty code and the label "Oricare". Passing that empty code on
     * gives no tariffs in getTipuriTarif and no type filter in getCamereDisponibileByTip.
     */
    public Map<String, ArrayList<String>> getTipuriCamere(){
        checkConnection();
        Map<String, ArrayList<String>> tipuriCamere = new HashMap<>();
        tipuriCamere.put("cod_tipc", new ArrayList<String>());
        tipuriCamere.put("den_tipc", new ArrayList<String>());

        // Declared outside the try so the finally block can still reach it and close it when
        // executeQuery or row reading throws.
        Statement myStmt = null;
        try{
            myStmt = getpSQLConn().createStatement();

            ResultSet results = myStmt.executeQuery(
                    " select cod_tipc " +
                            ", den_tipc " +
                            "from gest_htipcam "
            );
            // The placeholder is added only after the query succeeds, so a failed query returns
            // two empty lists rather than a lone placeholder.
            tipuriCamere.get("cod_tipc").add("");
            tipuriCamere.get("den_tipc").add("Oricare");
            while (results.next()) {
                tipuriCamere.get("cod_tipc").add(results.getString("cod_tipc").trim());
                tipuriCamere.get("den_tipc").add(results.getString("den_tipc").trim());
            }

            results.close();
            myStmt.close();
            return tipuriCamere;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The statement may already be closed by the success path; closing a closed JDBC
            // Statement again has no effect.
            try {
                if (myStmt != null) myStmt.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception, so the lists may stop part way through the result rows.
        return tipuriCamere;
    }

    /**
     * Returns the active tariffs (inactiv = 0) of one room type as parallel code, name and price
     * lists, in database order because the query has no ORDER BY.
     */
    public Map<String, ArrayList<String>> getTipuriTarif(String cod_tipc){
        checkConnection();
        Map<String, ArrayList<String>> tipuriTarif = new HashMap<>();
        tipuriTarif.put("cod_tarif", new ArrayList<String>());
        tipuriTarif.put("den_tarif", new ArrayList<String>());
        tipuriTarif.put("pret", new ArrayList<String>());
        try{
            Statement myStmt = getpSQLConn().createStatement();
            // The default filter 1=0 makes an empty type code return nothing instead of every
            // tariff: with cod_tipc "" the WHERE clause becomes inactiv = 0 AND 1=0 and all three
            // lists come back empty.
            String cdTarif = " AND 1=0 ";
            if(!cod_tipc.contentEquals(""))
                cdTarif = " AND cod_tipc= " + sqlval(cod_tipc);

            String query = " SELECT cod_tarif " +
                    "                 ,den_tarif " +
                    "                 ,pret " +
                    "FROM gest_htarif " +
                    " WHERE inactiv = 0 "
                    + cdTarif;

            ResultSet results = myStmt.executeQuery(query);

            while (results.next()) {
                tipuriTarif.get("cod_tarif").add(results.getString("cod_tarif").trim());
                tipuriTarif.get("den_tarif").add(results.getString("den_tarif").trim());
                // The price is kept as trimmed text, so a caller that needs a number must parse
                // it.
                tipuriTarif.get("pret").add(results.getString("pret").trim());
            }

            results.close();
            myStmt.close();
            return tipuriTarif;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tipuriTarif;
    }

    /**
     * Returns every travel purpose, unfiltered and unordered, as parallel den_scop and cod_scop
     * lists.
     */
    public Map<String, ArrayList<String>> getScopuriCalatorie(){
        checkConnection();
        Map<String, ArrayList<String>> scopuriCalatorie = new HashMap<>();

        scopuriCalatorie.put("den_scop", new ArrayList<String>());
        scopuriCalatorie.put("cod_scop", new ArrayList<String>());

        try{
            Statement myStmt = getpSQLConn().createStatement();

            String query = " select den_scop, cod_scop from gest_hscopcal ";
            ResultSet results = myStmt.executeQuery(query);
            while (results.next()){
                scopuriCalatorie.get("den_scop").add(results.getString("den_scop").trim());
                scopuriCalatorie.get("cod_scop").add(results.getString("cod_scop").trim());
            }
            results.close();
            myStmt.close();
            return scopuriCalatorie;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return scopuriCalatorie;
    }

    /**
     * Lists active rooms of one type, or of all types when cod_tipc is empty, that no row of
     * gest_hcazari occupies within the requested stay. Rooms are ordered by floor and then
     * position.
     */
    public Map<String, ArrayList<String>> getCamereDisponibileByTip(String cod_tipc, Date din_data, Date la_data, String nr_intern) {
        checkConnection();
        // Only the calendar day of each Date survives this format, so times of day play no part in
        // the overlap test.
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
        String dindata = curFormater.format(din_data);
        String ladata = curFormater.format(la_data);
        Map<String, ArrayList<String>> camere = new HashMap<>();
        camere.put("den_cam", new ArrayList<String>());
        camere.put("cod_cam", new ArrayList<String>());
        camere.put("cod_tipc", new ArrayList<String>());
        camere.put("den_tipc", new ArrayList<String>());
        // The flag is true only when the setting text is exactly OFF; any other value counts as
        // on.
        Boolean rezervareCuCheckoutOff = daconfig("REZERVARE CAMERE CU CHECKOUT").equals("OFF");
        String cdcam = "";
        // When the setting is not OFF, only bookings whose dataou still equals 19000101 can block
        // a room, so a booking with any other dataou frees the room. When it is OFF, every
        // overlapping booking blocks.
        String cdchout = rezervareCuCheckoutOff ? "" : " AND hcaz.dataou = '19000101' ";
        // A non-empty nr_intern leaves that booking out of the blocking set, so while it is being
        // edited its own room still appears among the free rooms.
        String cd_nr_intern = nr_intern.contentEquals("") ? "" : " AND hcaz.nr_intern != " + sqlval(nr_intern);
        if (!cod_tipc.contentEquals(""))
            cdcam = " AND hc.cod_tipc = " + sqlval(cod_tipc) + " ";
        try {
            Statement myStmt = getpSQLConn().createStatement();
            // rooms with a booking overlapping the requested interval are excluded
            String query = " SELECT hc.den_cam " +
                    "     ,hc.cod_cam " +
                    "     ,hc.cod_tipc " +
                    "     ,htc.den_tipc " +
                    "FROM gest_hcamere hc " +
                    "LEFT JOIN gest_htipcam htc ON hc.cod_tipc = htc.cod_tipc " +
                    "WHERE hc.inactiv = 0 " +
                    cdcam +
                    "AND hc.cod_cam NOT IN " +
                    "        ( " +
                    "                SELECT hcaz.cod_cam " +
                    "                FROM gest_hcazari hcaz " +
                    "                WHERE " +
                    "                        ( " +
                    "                                ( hcaz.datain_rez >= " + sqlval(dindata) + " AND hcaz.datain_rez < " + sqlval(ladata) + ") " +
                    "                OR " +
                    "                        ( hcaz.dataou_rez > " + sqlval(dindata) + " AND hcaz.dataou_rez <= " + sqlval(ladata) + ") " +
                    "                OR " +
                    "                        ( hcaz.datain_rez <= " + sqlval(dindata) + " AND hcaz.dataou_rez >= " + sqlval(ladata) + ") " +
                    "        ) " + cdchout +
                    cd_nr_intern +
                    ") ORDER BY hc.etaj, hc.pozitie ";

            ResultSet results = myStmt.executeQuery(query);
            while (results.next()) {
                camere.get("den_cam").add(results.getString("den_cam").trim());
                camere.get("cod_cam").add(results.getString("cod_cam").trim());
                camere.get("cod_tipc").add(results.getString("cod_tipc").trim());
                // den_tipc comes from a LEFT JOIN and is null for a room whose type has no row in
                // gest_htipcam, so nvl turns it into an empty string before trim.
                camere.get("den_tipc").add(Biblio.nvl(results.getString("den_tipc"), "").trim());
            }
            results.close();
            myStmt.close();
            return camere;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camere;
    }

    /**
     * Returns partners whose den_parten contains the given text anywhere, or every partner when
     * the text is empty, sorted by name and split into six parallel lists.
     */
    public Map<String, ArrayList<String>> getParteneriByNume(String denumire){
        checkConnection();
        Map<String, ArrayList<String>> parteneri = new HashMap<>();
        parteneri.put("den_parten", new ArrayList<String>());
        parteneri.put("cod_fiscal", new ArrayList<String>());
        parteneri.put("idtara", new ArrayList<String>());
        parteneri.put("localitate", new ArrayList<String>());
        parteneri.put("adresa", new ArrayList<String>());
        parteneri.put("cod_parten", new ArrayList<String>());
        String cdNume = "";
        if(!denumire.contentEquals(""))
            cdNume = " AND den_parten LIKE " + sqlval("%" + denumire + "%") + " ";
        try{
            Statement myStmt = getpSQLConn().createStatement();
            String query =  " SELECT p.den_parten " +
                                "     ,p.cod_parten " +
                                "     ,p.idtara " +
                                "     ,p.localitate " +
                                "     ,p.adresa " +
                                "     ,p.cod_fiscal " +
                            "FROM gene_partener p " +
                            "WHERE 1=1 " +
                            cdNume +
                            " ORDER BY p.den_parten ";

            ResultSet results = myStmt.executeQuery(query);
            while(results.next()){
                parteneri.get("den_parten").add(results.getString("den_parten").trim());
                parteneri.get("cod_parten").add(results.getString("cod_parten").trim());
                parteneri.get("idtara").add(results.getString("idtara").trim());
                parteneri.get("localitate").add(results.getString("localitate").trim());
                parteneri.get("adresa").add(results.getString("adresa").trim());
                parteneri.get("cod_fiscal").add(results.getString("cod_fiscal").trim());
            }

            results.close();
            myStmt.close();
            return parteneri;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return parteneri;
    }

    /**
     * Inserts one booking and returns its nr_intern, or an empty string after showing the error in
     * a Toast when the insert throws. It does not call checkConnection first.
     */
    public String insertRezervare(Date data_in,
                                  Date data_out,
                                  String cod_cam,
                                  int nrAdulti,
                                  int nrCopii,
                                  String cod_scop,
                                  String cod_turist,
                                  String cod_tarif,
                                  double tarif_noapte,
                                  boolean mic_dejun,
                                  boolean pranz,
                                  boolean cina,
                                  String observatii
    ){
        // The booking number is obtained from da_urmat before the insert and becomes the key that
        // getRezervareByNrIntern and updateRezervare later use.
        String nr_intern = da_urmat(ctx);
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat curFormater2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        String dindata = curFormater.format(data_in);
        String ladata = curFormater.format(data_out);
        Date dataCurenta = new Date();
        // The comment starts with a timestamp and the username in brackets, followed by the user's
        // note and ~~ when one is given, and always ends with Introdus de, the username and ~~.
        // With an empty note it is just the bracketed header followed by the Introdus de part.
        String observatiiFinal = "OBSREZERVARE:[" +  curFormater2.format(dataCurenta) + " " + Biblio.getOapplic_username() + "] ";
        if(!observatii.contentEquals(""))
            observatiiFinal += observatii + "~~";
        observatiiFinal += "Introdus de: " + Biblio.getOapplic_username() + "~~";
        // Besides the given fields, the row gets factura_pe 1, inchis 0, caz_fact 0, tip_avans '-'
        // and sursa_date i_mobil. Each meal flag is written as 1 when true and 0 when false.
        String query =  "INSERT INTO gest_hcazari " +
                        " (  nr_intern " +
                        "  ,datain_rez " +
                        "  ,dataou_rez " +
                        "  ,cod_cam " +
                        "  ,adulti " +
                        "  ,copii " +
                        "  ,cod_scop " +
                        "  ,cod_cl " +
                        "  ,cod_tarif " +
                        "  ,micdejun " +
                        "  ,pranz " +
                        "  ,cina " +
                        "  ,factura_pe " +
                        "  ,inchis " +
                        "  ,tarif_caz " +
                        "  ,suma_caz " +
                        "  ,suma " +
                        "  ,caz_fact " +
                        "  ,tip_avans " +
                        "  ,comentarii " +
                        "  ,sursa_date " +
                        ") VALUES ( " +
                            sqlval(nr_intern) + " , " +
                            sqlval(dindata) + ", " +
                            sqlval(ladata) + ", " +
                            sqlval(cod_cam) + ", " +
                            nrAdulti + ", " +
                            nrCopii + ", " +
                            sqlval(cod_scop) + ", " +
                            sqlval(cod_turist) + ", " +
                            sqlval(cod_tarif) + ", " +
                            (!mic_dejun ? "0" : "1") + ", " +
                            (pranz ? "1" : "0") + ", " +
                            (cina ? "1" : "0") + ", " +
                            "1, 0, " +
                            tarif_noapte + ", " +
                            tarif_noapte + " * DATEDIFF(DAY, " + sqlval(dindata) + ", " + sqlval(ladata) + ")" + ", " +
                            tarif_noapte + " * DATEDIFF(DAY, " + sqlval(dindata) + ", " + sqlval(ladata) + "), " +
                            "0, " +
                            "'-', " +
                            sqlval(observatiiFinal) + ", " +
                            sqlval("i_mobil") + ") ";
        try {
            Statement stmt = pConSQL.createStatement();
            stmt.executeUpdate(query);
            stmt.close();

        } catch (Exception e) {
            // Any failure shows a short Toast with the exception message and then returns the
            // empty string, which is how callers can tell that no number was issued.
            Toast.makeText(ctx, "Eroare: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return "";
        }
        return nr_intern;
    }

    /**
     * Loads one booking by nr_intern, joining room, purpose, partner and tariff names. Each list
     * normally holds a single entry and is empty when no row matches.
     */
    public Map<String, ArrayList<String>> getRezervareByNrIntern(String nr_intern){
        checkConnection();
        Map<String, ArrayList<String>> rezervare = new HashMap<>();
        rezervare.put("datain_rez", new ArrayList<String>());
        rezervare.put("dataou_rez", new ArrayList<String>());
        rezervare.put("cod_cam", new ArrayList<String>());
        rezervare.put("den_cam", new ArrayList<String>());
        rezervare.put("adulti", new ArrayList<String>());
        rezervare.put("copii", new ArrayList<String>());
        rezervare.put("cod_scop", new ArrayList<String>());
        rezervare.put("den_scop", new ArrayList<String>());
        rezervare.put("cod_cl", new ArrayList<String>());
        rezervare.put("den_parten", new ArrayList<String>());
        rezervare.put("cod_tarif", new ArrayList<String>());
        rezervare.put("den_tarif", new ArrayList<String>());
        rezervare.put("micdejun", new ArrayList<String>());
        rezervare.put("pranz", new ArrayList<String>());
        rezervare.put("cina", new ArrayList<String>());
        rezervare.put("tarif_caz", new ArrayList<String>());
        rezervare.put("comentarii", new ArrayList<String>());
        try{
            Statement myStmt = getpSQLConn().createStatement();
            String query = " SELECT c.datain_rez " +
                        " ,c.dataou_rez " +
                        " ,c.cod_cam   \t" +
                        " ,cam.den_cam " +
                        " ,c.adulti " +
                        " ,c.copii " +
                        " ,c.cod_scop  \t" +
                        " ,s.den_scop " +
                        " ,c.cod_cl   \t" +
                        " ,p.den_parten " +
                        " ,c.cod_tarif   \t" +
                        " ,t.den_tarif " +
                        " ,c.micdejun " +
                        " ,c.pranz " +
                        " ,c.cina " +
                        " ,c.tarif_caz " +
                        " ,c.comentarii " +
                        "FROM gest_hcazari c " +
                        "LEFT JOIN gest_hcamere cam ON c.cod_cam = cam.cod_cam " +
                        "LEFT JOIN gest_hscopcal s ON s.cod_scop = c.cod_scop " +
                        "LEFT JOIN gene_partener p ON p.cod_parten = c.cod_cl " +
                        "LEFT JOIN gest_htarif t ON t.cod_tarif = c.cod_tarif " +
                        "WHERE nr_intern = " + sqlval(nr_intern) + " ";

            ResultSet results = myStmt.executeQuery(query);
            while(results.next()){
                rezervare.get("datain_rez").add(results.getString("datain_rez").trim());
                rezervare.get("dataou_rez").add(results.getString("dataou_rez").trim());
                rezervare.get("cod_cam").add(results.getString("cod_cam").trim());
                rezervare.get("den_cam").add(Biblio.nvl(results.getString("den_cam"), "").trim());
                rezervare.get("adulti").add(results.getString("adulti").trim());
                rezervare.get("copii").add(results.getString("copii").trim());
                rezervare.get("cod_scop").add(results.getString("cod_scop").trim());
                rezervare.get("den_scop").add(Biblio.nvl(results.getString("den_scop"), "").trim());
                rezervare.get("cod_cl").add(results.getString("cod_cl").trim());
                rezervare.get("den_parten").add(Biblio.nvl(results.getString("den_parten"), "").trim());
                rezervare.get("cod_tarif").add(results.getString("cod_tarif").trim());
                rezervare.get("den_tarif").add(Biblio.nvl(results.getString("den_tarif"), "").trim());
                // Meal flags and tarif_caz are returned as the driver's text form of the column
                // values, not as booleans or numbers.
                rezervare.get("micdejun").add(results.getString("micdejun").trim());
                rezervare.get("pranz").add(results.getString("pranz").trim());
                rezervare.get("cina").add(results.getString("cina").trim());
                rezervare.get("tarif_caz").add(results.getString("tarif_caz").trim());
                rezervare.get("comentarii").add(results.getString("comentarii").trim());
            }

            results.close();
            myStmt.close();
            return rezervare;
        } catch (Exception e){
            e.printStackTrace();
        }
        return rezervare;
    }

    /**
     * Overwrites every editable field of the booking with this nr_intern. It returns true whenever
     * executeUpdate does not throw, even when no row matched, and false after printing the trace
     * otherwise.
     */
    public boolean updateRezervare(String nr_intern,
                                   Date data_in,
                                   Date data_out,
                                   String cod_cam,
                                   int nrAdulti,
                                   int nrCopii,
                                   String cod_scop,
                                   String cod_turist,
                                   String cod_tarif,
                                   double tarif_noapte,
                                   boolean mic_dejun,
                                   boolean pranz,
                                   boolean cina,
                                   String observatii) {
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat curFormater2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        String dindata = curFormater.format(data_in);
        String ladata = curFormater.format(data_out);
        // A new note is built only when observatii is non-empty, using the same header format as
        // insertRezervare. Unlike the insert, no Introdus de line is added.
        String observatiiFinal =  "";
        if(!observatii.contentEquals("")) {
            observatiiFinal = "OBSREZERVARE:[" + curFormater2.format(new Date()) + " " + Biblio.getOapplic_username() + "] ";
            observatiiFinal += observatii + "~~";
        }
        try {
            Statement stmt = pConSQL.createStatement();
            String myQuery = " UPDATE gest_hcazari SET " +
                            "    datain_rez = " + sqlval(dindata) +
                            "   ,dataou_rez  = " + sqlval(ladata) +
                            "   ,cod_cam  = " + sqlval(cod_cam) +
                            "   ,adulti  = " + nrAdulti +
                            "   ,copii  = " + nrCopii +
                            "   ,cod_scop  = " + sqlval(cod_scop) +
                            "   ,cod_cl  = " + sqlval(cod_turist) +
                            "   ,cod_tarif  = " + sqlval(cod_tarif) +
                            "   ,tarif_caz  = " + tarif_noapte +
                            "   ,suma_caz  = " + tarif_noapte + " * DATEDIFF(DAY, " + sqlval(dindata) + ", " + sqlval(ladata) + ")" +
                            "   ,suma  = " + tarif_noapte + " * DATEDIFF(DAY, " + sqlval(dindata) + ", " + sqlval(ladata) + ") + suma_chelt "+
                            "   ,micdejun  = " + (mic_dejun ? "1" : "0") +
                            "   ,pranz  = " + (pranz ? "1" : "0") +
                            "   ,cina  = " + (cina ? "1" : "0") +
                            "   ,comentarii  = COALESCE(CONCAT(" + sqlval(observatiiFinal) + ", comentarii), '') " +
                            "   ,sursa_date = " + sqlval("u_mobil") +
                            " WHERE nr_intern = " + sqlval(nr_intern);
            stmt.executeUpdate(myQuery);
            stmt.close();
            return true;
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Makes sure pConSQL is usable before a read. A closed connection triggers one reconnect
     * through conectareSQL, and the method returns silently if the new one is null or closed. An
     * open connection is probed with a query, and any exception on the way leads to a second
     * reconnect attempt. Failures are only printed, so callers go on regardless.
     */
    private void checkConnection(){
        boolean fac_reconect = false;
        try{
            // If pConSQL is null this call throws a NullPointerException, which the catch below
            // turns into a reconnect.
            if (pConSQL.isClosed()){
                myBiblio.conectareSQL(ctx);
                pConSQL = getpSQLConn();
                if (pConSQL == null || pConSQL.isClosed()){
                    return;
                }
            }

            Statement myStmt = pConSQL.createStatement();
            try {
                // The probe's rows are never read; only whether the query throws matters, because
                // a throw marks the connection for reconnecting.
                myStmt.executeQuery("SELECT slid FROM gene_genunit");
            } finally {
                myStmt.close();
            }
        }catch (Exception ex){
            ex.printStackTrace();
            fac_reconect = true;
        }

        // The flag lets the reconnect run outside the first try, so an exception raised while
        // reconnecting is caught on its own and does not reach the caller.
        if (fac_reconect){
            try{
                myBiblio.conectareSQL(ctx);
                pConSQL = getpSQLConn();
                if (pConSQL!=null){
                    pConSQL.isClosed();
                }
            }catch (Exception ex2){
                ex2.printStackTrace();
            }
        }
    }
}
