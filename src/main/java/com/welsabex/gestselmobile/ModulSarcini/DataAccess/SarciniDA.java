/*
 * Reads task records through DataAccess and reshapes them into string-keyed maps for the task
 * screens. getAllSarciniD returns every detail row of one task as parallel lists keyed by column.
 * getSarciniDByNrIntPoz returns one detail row as a flat map. get_date fills a task header with
 * defaults and, for an existing task, overwrites them from gene_sarcini and then looks up contact
 * and work point names. Each method builds its own DataAccess from the Context kept at
 * construction, so no query state is shared between calls.
 */
package com.welsabex.gestselmobile.ModulSarcini.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SarciniDA {
    /**
     * Given once at construction; every method hands it to a new DataAccess, and the detail
     * methods also pass it to Biblio.ziuad.
     */
    Context ctx;

    public SarciniDA(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Position i in every list belongs to the i-th row returned, so a caller reads one row by
     * using the same index in all twelve lists. With no matching rows every list is present but
     * empty. nr_intern goes into the SQL text as is, so it must already be in a form the WHERE
     * clause accepts.
     */
    public HashMap<String, ArrayList<String>> getAllSarciniD(String nr_intern) {
        HashMap<String, ArrayList<String>> sarcini = new HashMap<>();
        // All keys are created before the loop so the get(...).add calls below never meet a
        // missing key; a new column needs both a key here and an add in the loop.
        sarcini.put("username", new ArrayList<>());
        sarcini.put("dataz", new ArrayList<>());
        sarcini.put("data", new ArrayList<>());
        sarcini.put("data_intr", new ArrayList<>());
        sarcini.put("importanta", new ArrayList<>());
        sarcini.put("ore", new ArrayList<>());
        sarcini.put("caracter", new ArrayList<>());
        sarcini.put("depart", new ArrayList<>());
        sarcini.put("modsoluti", new ArrayList<>());
        sarcini.put("observatii", new ArrayList<>());
        sarcini.put("detalii", new ArrayList<>());
        sarcini.put("nr_intpoz", new ArrayList<>());

        // COALESCE turns NULL text columns into empty strings, which is why those are trimmed
        // below directly, while username and ore, not wrapped here, pass through Biblio.nvl first.
        // Users come from the admin database named by Biblio.adminslDB, limited to idapplic = 2,
        // and the three gene_elements joins turn stored codes into their den_elem names.
        String selectQuery = "SELECT acc.username, sd.data as dataz, sd.data, sd.slstamp as data_intr," +
                "COALESCE(sd.importanta,'') as importanta, sd.ore," +
                "COALESCE(el.den_elem, '') as caracter," +
                "COALESCE(el2.den_elem, '') as depart," +
                "COALESCE(el3.den_elem, '') as modsoluti," +
                "COALESCE(sd.descriere, '') as observatii," +
                "COALESCE(sd.detalii, '') as detalii," +
                "sd.nr_intpoz,sd.slid " +
                "FROM gene_sarcinid sd " +
                "LEFT JOIN " + Biblio.adminslDB + "..gene_user u ON u.iduser = sd.iduser AND u.idapplic = 2" +
                "LEFT JOIN " + Biblio.adminslDB + "..gene_accuser acc ON acc.idacc = u.idacc " +
                "LEFT JOIN gene_elements el ON el.cod_elem = sd.tip_eroare " +
                "LEFT JOIN gene_elements el2 ON el2.cod_elem = sd.cod_depart " +
                "LEFT JOIN gene_elements el3 ON el3.cod_elem = sd.cod_soluti " +
                "WHERE sd.nr_intern = " + nr_intern;

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        while (results.next()) {
            // Only the first ten characters of the date text, the year-month-day part, are kept,
            // so the pattern on the next line matches exactly that length.
            String d = results.getString("dataz").trim().substring(0, 10);
            Date data = null;
            try {
                // A fresh SimpleDateFormat is made per row. On ParseException the trace is
                // printed, data stays null and the row is still added with that null passed to
                // Biblio.ziuad.
                data = new SimpleDateFormat("yyyy-MM-dd").parse(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            sarcini.get("username").add(Biblio.nvl(results.getString("username"), "").trim());
            // The same database date ends up twice: dataz carries the parsed Date formatted by
            // Biblio.ziuad, data carries the raw text cut by Biblio.leftVFP to 10.
            sarcini.get("dataz").add(Biblio.ziuad(data, ctx));
            sarcini.get("data").add(Biblio.leftVFP(results.getString("data"), 10));
            sarcini.get("data_intr").add(Biblio.leftVFP(results.getString("data_intr"), 10));
            sarcini.get("importanta").add(results.getString("importanta").trim());
            sarcini.get("ore").add(Biblio.nvl(results.getString("ore"), "").trim());
            sarcini.get("caracter").add(results.getString("caracter").trim());
            sarcini.get("depart").add(results.getString("depart").trim());
            sarcini.get("modsoluti").add(results.getString("modsoluti").trim());
            // A tilde in stored text marks a line break and becomes "\n". observatii is trimmed
            // first, detalii is not, and detalii also loses every "DETALII:" marker.
            sarcini.get("observatii").add(results.getString("observatii").trim().replace("~", "\n"));
            sarcini.get("detalii").add(results.getString("detalii").replace("DETALII:", "").replace("~", "\n"));
            sarcini.get("nr_intpoz").add(results.getString("nr_intpoz").trim());
        }

        return sarcini;
    }

    /**
     * Same query narrowed to one nr_intpoz, returning a flat map. If several rows match, each put
     * overwrites the last, so the final row read wins. If none match, only the eight pre-filled
     * keys exist, all empty, and get on importanta, depart, modsoluti or nr_intpoz returns null.
     */
    public HashMap<String, String> getSarciniDByNrIntPoz(String nr_intern, String nr_intpoz) {
        HashMap<String, String> sarcini = new HashMap<>();
        sarcini.put("username", "");
        sarcini.put("dataz", "");
        sarcini.put("data", "");
        sarcini.put("data_intr", "");
        sarcini.put("ore", "");
        sarcini.put("caracter", "");
        sarcini.put("observatii", "");
        sarcini.put("detalii", "");

        String selectQuery = "SELECT acc.username, sd.data as dataz, sd.data, sd.slstamp as data_intr," +
                "COALESCE(sd.importanta, '') as importanta, sd.ore," +
                "COALESCE(el.den_elem, '') as caracter," +
                "COALESCE(el2.den_elem, '') as depart," +
                "COALESCE(el3.den_elem, '') as modsoluti," +
                "COALESCE(sd.descriere, '') as observatii," +
                "COALESCE(sd.detalii, '') as detalii," +
                "sd.nr_intpoz,sd.slid " +
                "FROM gene_sarcinid sd " +
                "LEFT JOIN " + Biblio.adminslDB + "..gene_user u ON u.iduser = sd.iduser AND u.idapplic = 2" +
                "LEFT JOIN " + Biblio.adminslDB + "..gene_accuser acc ON acc.idacc = u.idacc " +
                "LEFT JOIN gene_elements el ON el.cod_elem = sd.tip_eroare " +
                "LEFT JOIN gene_elements el2 ON el2.cod_elem = sd.cod_depart " +
                "LEFT JOIN gene_elements el3 ON el3.cod_elem = sd.cod_soluti " +
                "WHERE sd.nr_intern = " + nr_intern + " AND sd.nr_intpoz = " + nr_intpoz;

        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        while (results.next()) {
            // Same date handling as in getAllSarciniD: ten-character prefix, and a null Date when
            // parsing fails.
            String d = results.getString("dataz").trim().substring(0, 10);
            Date data = null;
            try {
                data = new SimpleDateFormat("yyyy-MM-dd").parse(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            sarcini.put("username", Biblio.nvl(results.getString("username"), "").trim());
            sarcini.put("dataz", Biblio.ziuad(data, ctx));
            sarcini.put("data", Biblio.leftVFP(results.getString("data"), 10));
            sarcini.put("data_intr", Biblio.leftVFP(results.getString("data_intr"), 10));
            sarcini.put("importanta", results.getString("importanta").trim());
            sarcini.put("ore", Biblio.nvl(results.getString("ore"), "").trim());
            sarcini.put("caracter", results.getString("caracter").trim());
            sarcini.put("depart", results.getString("depart").trim());
            sarcini.put("modsoluti", results.getString("modsoluti").trim());
            sarcini.put("observatii", results.getString("observatii").trim().replace("~", "\n"));
            sarcini.put("detalii", results.getString("detalii").replace("DETALII:", "").replace("~", "\n"));
            sarcini.put("nr_intpoz", results.getString("nr_intpoz").trim());
        }

        return sarcini;
    }

    // datele antetului unei sarcini (gene_sarcini) pentru ecranul ssarcini; la o sarcina noua: valori implicite
    public HashMap<String, String> get_date(Boolean este_nou, String nr_intern, Boolean am_contacte, Boolean am_adrese, int cod_user) {
        // Defaults describe a new task: open state, normal priority, empty texts, and the current
        // moment for all three dates.
        HashMap<String, String> sarcina = new HashMap<>();
        // java.sql.Timestamp.toString gives the same text layout the database dates arrive in, so
        // the defaults and the stored values can be handled alike downstream.
        String azi = new java.sql.Timestamp(new Date().getTime()).toString(); // forma data din baza
        sarcina.put("descriere", "");
        sarcina.put("work_log", "");
        sarcina.put("numar", ""); // numarul se da la salvare (Biblio.urmmaxnrsar)
        sarcina.put("contact", "");
        sarcina.put("stare", "Deschisa");
        sarcina.put("prioritate", "Normala");
        sarcina.put("den_parten", "");
        sarcina.put("cod_parten", "");
        sarcina.put("den_user", "");
        sarcina.put("email_user", "");
        sarcina.put("cod_contact", "");
        sarcina.put("cod_punctlucru", "");
        sarcina.put("den_punctlucru", "");
        sarcina.put("den_contact", "");
        sarcina.put("cod_user", String.valueOf(cod_user));
        // The current application user, as the integer part of Biblio.getOapplic_iduser(), is the
        // default author; a null there is stored as "-1".
        sarcina.put("user_valid", Biblio.getOapplic_iduser() == null ? "-1" : Biblio.getOapplic_iduser().toBigInteger().toString());
        sarcina.put("timpSolutionare", "");
        sarcina.put("timpTotEstimat", "");
        sarcina.put("timpEstimat", "");
        sarcina.put("timpLucrat", "");
        sarcina.put("oraIncepere", "");
        sarcina.put("introdusDe", Biblio.nvl(Biblio.getOapplic_username(), ""));
        sarcina.put("la_data", azi);
        sarcina.put("din_data", azi);
        sarcina.put("data", azi);
        // A new task returns the defaults without touching the database; only an existing one
        // continues to the queries.
        if (este_nou)
            return sarcina;

        // user_asig = utilizatorul asignat, user_valid = cel care a introdus sarcina (ca in act_sarcini)
        String selectQuery = "SELECT s.numar, s.data, s.la_data, s.din_data," +
                "COALESCE(s.descriere, '') as descriere, COALESCE(s.work_log, '') as work_log," +
                "COALESCE(s.contact, '') as contact, COALESCE(s.stare, '') as stare," +
                "COALESCE(s.prioritate, '') as prioritate, COALESCE(s.cod_parten, '') as cod_parten," +
                "COALESCE(p.den_parten, '') as den_parten, COALESCE(s.cod_contac, '') as cod_contac," +
                "COALESCE(s.cod_adresa, '') as cod_adresa, COALESCE(s.user_asig, -1) as user_asig," +
                "COALESCE(aa.username, '') as den_user, COALESCE(aa.email, '') as email_user," +
                "COALESCE(s.user_valid, '') as user_valid, COALESCE(ai.username, '') as introdus_de," +
                "COALESCE(s.timp_sol, '') as timp_sol, s.tmp_totest, s.timp_estim, s.timp_efect," +
                "COALESCE(s.din_ora, '') as din_ora " +
                "FROM gene_sarcini s " +
                "LEFT JOIN gene_partener p ON p.cod_parten = s.cod_parten " +
                "LEFT JOIN " + Biblio.adminslDB + "..gene_user ua ON (convert(varchar(3), ua.iduser) = s.user_asig AND ua.idapplic = 2) " +
                "LEFT JOIN " + Biblio.adminslDB + "..gene_accuser aa ON aa.idacc = ua.idacc " +
                "LEFT JOIN " + Biblio.adminslDB + "..gene_user ui ON (convert(varchar(3), ui.iduser) = s.user_valid AND ui.idapplic = 2) " +
                "LEFT JOIN " + Biblio.adminslDB + "..gene_accuser ai ON ai.idacc = ui.idacc " +
                "WHERE s.nr_intern = " + Biblio.sqlval(nr_intern);

        // Unlike the two detail methods, nr_intern passes through Biblio.sqlval here. The user
        // joins compare iduser, converted to varchar(3), as text against s.user_asig and
        // s.user_valid.
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet results = dataAccess.executeQuery(selectQuery);
        // Only the first row is read. With no row every default stays, and the lookups below are
        // then skipped because the default codes are empty.
        if (results.next()) {
            String ora = results.getString("din_ora").trim();
            // user_asig is coalesced to -1 in SQL and user_valid to an empty string; whenever
            // Biblio.tryCastInt returns null, the key is stored as "-1".
            Integer userAsig = Biblio.tryCastInt(results.getString("user_asig"));
            Integer userValid = Biblio.tryCastInt(results.getString("user_valid"));
            sarcina.put("descriere", results.getString("descriere").trim());
            // work_log alone keeps its surrounding whitespace.
            sarcina.put("work_log", results.getString("work_log"));
            sarcina.put("numar", Biblio.nvl(results.getString("numar"), "").trim());
            sarcina.put("contact", results.getString("contact").trim());
            sarcina.put("stare", results.getString("stare").trim());
            sarcina.put("prioritate", results.getString("prioritate").trim());
            sarcina.put("den_parten", results.getString("den_parten").trim());
            sarcina.put("cod_parten", results.getString("cod_parten").trim());
            sarcina.put("den_user", results.getString("den_user").trim());
            sarcina.put("email_user", results.getString("email_user").trim());
            sarcina.put("cod_contact", results.getString("cod_contac").trim());
            sarcina.put("cod_punctlucru", results.getString("cod_adresa").trim());
            sarcina.put("cod_user", userAsig == null ? "-1" : userAsig.toString()); // ssarcini il citeste ca int
            sarcina.put("user_valid", userValid == null ? "-1" : userValid.toString());
            sarcina.put("introdusDe", results.getString("introdus_de").trim());
            sarcina.put("timpSolutionare", results.getString("timp_sol").trim());
            sarcina.put("timpTotEstimat", Biblio.nvl(results.getString("tmp_totest"), "").trim());
            sarcina.put("timpEstimat", Biblio.nvl(results.getString("timp_estim"), "").trim());
            sarcina.put("timpLucrat", Biblio.nvl(results.getString("timp_efect"), "").trim());
            // A time without a colon is dropped: "0930" gives "" while "09:30" is kept unchanged.
            sarcina.put("oraIncepere", ora.contains(":") ? ora : ""); // ssarcini imparte "HH:mm" dupa ':'
            // A NULL date column falls back to the current moment computed above, so all three
            // date keys always hold text.
            sarcina.put("data", Biblio.nvl(results.getString("data"), azi));
            sarcina.put("la_data", Biblio.nvl(results.getString("la_data"), azi));
            sarcina.put("din_data", Biblio.nvl(results.getString("din_data"), azi));
        }
        // Closed before the variable is reused; the same DataAccess runs the two lookups.
        results.close();

        // denumirile contactului si punctului de lucru, cand sarcina le are
        if (am_contacte && !sarcina.get("cod_contact").isEmpty()) {
            results = dataAccess.executeQuery("SELECT c.nume FROM gene_contacte c " +
                    "WHERE c.cod_contac = " + Biblio.sqlval(sarcina.get("cod_contact")) +
                    " AND c.cod_parten = " + Biblio.sqlval(sarcina.get("cod_parten")));
            if (results.next())
                sarcina.put("den_contact", Biblio.nvl(results.getString("nume"), "").trim());
            results.close();
        }
        // Same pattern for the work point: gene_adrese is searched by address code and partner
        // code, and no row leaves den_punctlucru empty.
        if (am_adrese && !sarcina.get("cod_punctlucru").isEmpty()) {
            results = dataAccess.executeQuery("SELECT a.den_punct FROM gene_adrese a " +
                    "WHERE a.cod_adresa = " + Biblio.sqlval(sarcina.get("cod_punctlucru")) +
                    " AND a.cod_parten = " + Biblio.sqlval(sarcina.get("cod_parten")));
            if (results.next())
                sarcina.put("den_punctlucru", Biblio.nvl(results.getString("den_punct"), "").trim());
            results.close();
        }

        return sarcina;
    }

}
