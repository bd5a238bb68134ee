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
    Context ctx;

    public HashMap<String, ArrayList<String>> getAllSarciniD(String nr_intern) {
        HashMap<String, ArrayList<String>> sarcini = new HashMap<>();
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
            String d = results.getString("dataz").trim().substring(0, 10);
            Date data = null;
            try {
                data = new SimpleDateFormat("yyyy-MM-dd").parse(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            sarcini.get("username").add(results.getString("username").trim());
            sarcini.get("dataz").add(Biblio.ziuad(data, ctx));
            sarcini.get("data").add(Biblio.leftVFP(results.getString("data"), 10));
            sarcini.get("data_intr").add(Biblio.leftVFP(results.getString("data_intr"), 10));
            sarcini.get("importanta").add(results.getString("importanta").trim());
            sarcini.get("ore").add(results.getString("ore").trim());
            sarcini.get("caracter").add(results.getString("caracter").trim());
            sarcini.get("depart").add(results.getString("depart").trim());
            sarcini.get("modsoluti").add(results.getString("modsoluti").trim());
            sarcini.get("observatii").add(results.getString("observatii").trim().replace("~", "\n"));
            sarcini.get("detalii").add(results.getString("detalii").replace("DETALII:", "").replace("~", "\n"));
            sarcini.get("nr_intpoz").add(results.getString("nr_intpoz").trim());
        }

        return sarcini;
    }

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
            String d = results.getString("dataz").trim().substring(0, 10);
            Date data = null;
            try {
                data = new SimpleDateFormat("yyyy-MM-dd").parse(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            sarcini.put("username", results.getString("username").trim());
            sarcini.put("dataz", Biblio.ziuad(data, ctx));
            sarcini.put("data", Biblio.leftVFP(results.getString("data"), 10));
            sarcini.put("data_intr", Biblio.leftVFP(results.getString("data_intr"), 10));
            sarcini.put("importanta", results.getString("importanta").trim());
            sarcini.put("ore", results.getString("ore").trim());
            sarcini.put("caracter", results.getString("caracter").trim());
            sarcini.put("depart", results.getString("depart").trim());
            sarcini.put("modsoluti", results.getString("modsoluti").trim());
            sarcini.put("observatii", results.getString("observatii").trim().replace("~", "\n"));
            sarcini.put("detalii", results.getString("detalii").replace("DETALII:", "").replace("~", "\n"));
            sarcini.put("nr_intpoz", results.getString("nr_intpoz").trim());
        }

        return sarcini;
    }

}
