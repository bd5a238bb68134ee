/*
 * Keeps the app's global state and shared helpers as static members: configuration parsed from
 * KEY=VALUE text, the logged-in user and unit parameters, and converters for SQL literals,
 * strings, numbers, dates, VAT and HTML. Database work runs over one shared jTDS connection.
 * conectareSQL reads the chosen profile from the local SQLite store, replaces pSQLConn and
 * remembers the application context, so conexiuneSQL can reopen the connection later for calls
 * that pass no context. The lookup, numbering, stock and price methods catch their own errors, log
 * them and return a neutral value such as "", 0, the 1900 date or null, so callers must test for
 * it. Counters advance only while the gene_genunit row is locked with this device's code, and a
 * finally block releases the lock. Login code must fill the config, the user fields and adminslDB
 * before methods such as setConfigs read them.
 */
package com.welsabex.gestselmobile;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.DocuactiBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Docuacti;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Genunit;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Unitate;

import org.json.JSONArray;
import org.json.JSONObject;

import standin.licente.ServiciuLicente;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Biblioteca aplicatiei: configurari, utilizatorul logat, formatare valori SQL, utilitare siruri,
 * numere, date, preturi/TVA, HTML, culori si fisiere. Toti membrii sunt statici; clasa se foloseste
 * si prin instanta (new Biblio()).
 */
public class Biblio {

    /**
     * Instances hold no state; every call through an instance reaches the same static fields as a
     * call through the class.
     */
    public Biblio() {
    }

    //region Configurari (fisierul config: linii CHEIE=VALOARE)
    private static String pConfig = "";
    /**
     * setpConfig builds a new map in full and then swaps this reference. The map is never changed
     * in place, and volatile makes the swap visible to other threads, so a reader sees either the
     * old or the new complete set of keys.
     */
    private static volatile Map<String, String> configMap = new HashMap<>();

    /**
     * Raw text exactly as last passed to setpConfig, with null turned into ""; registerDevice
     * rebuilds the config file from it.
     */
    public static String getpConfig() {
        return pConfig;
    }

    // pune in memorie continutul fisierului config si il imparte pe chei
    public static void setpConfig(String config) {
        // Null becomes "" so the split below still runs and yields an empty map.
        pConfig = config == null ? "" : config;
        Map<String, String> chei = new HashMap<>();
        // The \r\n alternative is tried first, so a Windows line end is one separator and not two.
        for (String linie : pConfig.split("\\r\\n|\\n|\\r")) {
            // poz <= 0 drops lines with no '=' and lines that start with '=' (empty key).
            int poz = linie.indexOf('=');
            // liniile care incep cu * sunt comentarii (ca in VFP)
            if (poz <= 0 || linie.trim().startsWith("*"))
                continue;
            // Keys are trimmed and uppercased with Locale.ROOT, so lookups ignore case; for
            // example "Cod Device = A1" is stored as key "COD DEVICE" with value "A1".
            String cheie = linie.substring(0, poz).trim().toUpperCase(Locale.ROOT);
            // The first occurrence of a key wins; later duplicates are ignored.
            if (!chei.containsKey(cheie))
                chei.put(cheie, linie.substring(poz + 1).trim());
        }
        // The finished map is published in one assignment, after all lines are parsed.
        configMap = chei;
    }

    // valoarea cheii din config, "" daca lipseste
    public static String daconfig(String cheie) {
        // A null key gives "", the same result as a missing key.
        if (cheie == null)
            return "";
        // The key is normalised the same way as in setpConfig, so daconfig("cod device") finds
        // "COD DEVICE".
        String val = configMap.get(cheie.trim().toUpperCase(Locale.ROOT));
        return val == null ? "" : val;
    }

    /**
     * A missing or non-numeric value gives 0; a decimal is truncated by tryCastInt, so "12.7"
     * gives 12.
     */
    public static int daconfigInt(String cheie) {
        Integer val = tryCastInt(daconfig(cheie));
        return val == null ? 0 : val;
    }
    //endregion

    //region Utilizatorul logat si unitatea
    public static BigDecimal oapplic_iduser = BigDecimal.ZERO;
    public static BigDecimal oapplic_idAcc = BigDecimal.ZERO;
    public static String oapplic_username = "";
    public static String oapplic_idOrganiz = "";
    public static String oapplic_denOrganiz = "";
    public static String oapplic_abreviere = "";
    public static String oapplic_cf = "";
    public static boolean oapplic_conexiune_api = false;
    public static String oapplic_server_springboot = "";
    public static String oapplic_token_springboot = "";

    public static Unitate oappunit;
    public static Genunit genunit;
    // denumirea unitatii afisata in meniuri
    public static String p_unitate = "";

    /**
     * The String setters replace null with "", so those fields stay non-null through them; the
     * BigDecimal setters store null as given.
     */
    public static BigDecimal getOapplic_iduser() { return oapplic_iduser; }
    public static void setOapplic_iduser(BigDecimal iduser) { oapplic_iduser = iduser; }
    public static BigDecimal getOapplic_idAcc() { return oapplic_idAcc; }
    public static void setOapplic_idAcc(BigDecimal idAcc) { oapplic_idAcc = idAcc; }
    public static String getOapplic_username() { return oapplic_username; }
    public static void setOapplic_username(String username) { oapplic_username = nvl(username, ""); }
    public static String getOapplic_idOrganiz() { return oapplic_idOrganiz; }
    public static void setOapplic_idOrganiz(String idOrganiz) { oapplic_idOrganiz = nvl(idOrganiz, ""); }
    public static String getOapplic_denOrganiz() { return oapplic_denOrganiz; }
    public static void setOapplic_denOrganiz(String denOrganiz) { oapplic_denOrganiz = nvl(denOrganiz, ""); }
    public static String getOapplic_abreviere() { return oapplic_abreviere; }
    public static void setOapplic_abreviere(String abreviere) { oapplic_abreviere = nvl(abreviere, ""); }
    public static String getOapplic_cf() { return oapplic_cf; }
    public static void setOapplic_cf(String cf) { oapplic_cf = nvl(cf, ""); }
    public static void setOapplic_conexiune_api(boolean conexiune_api) { oapplic_conexiune_api = conexiune_api; }
    public static void setOapplic_server_springboot(String server) { oapplic_server_springboot = nvl(server, ""); }
    public static void setOapplic_token_springboot(String token) { oapplic_token_springboot = nvl(token, ""); }

    public static void setOappunit(Unitate unitate) { oappunit = unitate; }

    /**
     * genunit is replaced even by null, but p_unitate changes only when the new unit has a
     * non-blank UNITATEA, so a blank name keeps the previous menu title.
     */
    public static void setGenunit(Genunit unit) {
        genunit = unit;
        if (unit != null && !nvl(unit.getUNITATEA(), "").trim().isEmpty())
            p_unitate = unit.getUNITATEA().trim();
    }
    //endregion

    //region Parametri aplicatie (setati la logare)
    public static int zecim_tva = 2;
    /**
     * zecim_tva sets the scale of the getValTVA results and of the VAT in recalc_catpretdoc;
     * zecim_puv sets the scale of the line sum there.
     */
    public static int zecpu_stoc = 2;
    public static int zecim_puv = 2;
    public static int zecim_pu_rece = 2;

    public static boolean p_den_altern = false;
    public static boolean p_evid_cod = false;
    public static boolean p_contract = false;
    public static boolean p_contract_proc = false;
    public static boolean p_cu_plaje_pu = false;
    public static boolean p_ccost_seriap = false;
    public static boolean p_evidcart = false;
    public static boolean p_evidpantofi = false;
    public static boolean p_app_imbuteliere = false;
    /**
     * Read by setLanguage, which then forces landscape on each Activity it is given.
     */
    public static boolean p_app_landscape = false;
    public static boolean p_e_cod_scurt = false;
    public static boolean p_e_cod_5_pre = false;
    public static boolean p_e_cod_simplu = false;
    public static boolean p_um_multi = false;
    public static boolean p_pv_adaos = false;
    public static boolean p_receptii_simplificate = false;
    public static boolean p_returosgr = false;
    public static String p_den_seriaprod = "";
    public static String p_doc_acces = "";
    public static String p_doc_productie_manuala = "";
    public static String p_prefix_cod_5 = "";
    public static String p_nom_cod_prod2 = "";
    /**
     * p_cod_int is the prefix used by urm_cod_produs and urm_cod_produs_8; p_ean_int is the prefix
     * used by urm_cod_produs_ean13.
     */
    public static String p_cod_int = "101";
    public static String p_ean_int = "111";
    /**
     * Filled by setConfigs from the config keys, with the URL scheme and trailing slashes removed.
     */
    public static String p_ip_api_welsabex_springboot_intern = "";
    public static String p_token_api_welsabex_springboot_intern = "";

    // setari e-mail (documente PDF)
    public static String p_eml_Server = "";
    public static int p_eml_ServerPort = 587;
    public static String p_eml_UserName = "";
    public static String p_eml_Password = "";
    public static String p_eml_From = "";
    public static Boolean p_eml_UseSSL = true;
    public static String p_eml_Reply = "";

    /**
     * Called at login to copy unit parameters; the values overwrite the defaults above without any
     * range check.
     */
    public static void setOapplic_zecim_tva(int zecimale) { zecim_tva = zecimale; }
    public static void setOapplic_zecpu_stoc(int zecimale) { zecpu_stoc = zecimale; }
    public static void setOapplic_zecim_puv(int zecimale) { zecim_puv = zecimale; }
    public static void setOapplic_zecim_pu_rece(int zecimale) { zecim_pu_rece = zecimale; }
    public static void setOapplic_p_den_altern(boolean val) { p_den_altern = val; }
    public static void setOapplic_p_evid_cod(boolean val) { p_evid_cod = val; }
    public static void setOapplic_p_contract(boolean val) { p_contract = val; }
    public static void setOapplic_p_contract_proc(boolean val) { p_contract_proc = val; }
    public static void setOapplic_p_cu_plaje_pu(boolean val) { p_cu_plaje_pu = val; }
    public static void setOapplic_p_ccost_seriap(boolean val) { p_ccost_seriap = val; }
    public static void setOapplic_p_app_imbuteliere(boolean val) { p_app_imbuteliere = val; }
    public static void setOapplic_p_app_landscape(boolean val) { p_app_landscape = val; }
    public static void setOapplic_p_e_cod_scurt(boolean val) { p_e_cod_scurt = val; }
    public static void setOapplic_p_e_cod_5_pre(boolean val) { p_e_cod_5_pre = val; }
    public static void setOapplic_p_e_cod_simplu(boolean val) { p_e_cod_simplu = val; }
    public static void setOapplic_p_prefix_cod_5(String val) { p_prefix_cod_5 = nvl(val, ""); }
    public static void setOapplic_p_nom_cod_prod2(String val) { p_nom_cod_prod2 = nvl(val, ""); }
    public static void setOapplic_p_cod_int(String val) { p_cod_int = nvl(val, ""); }
    public static void setOapplic_p_ean_int(String val) { p_ean_int = nvl(val, ""); }
    public static void set_p_den_seriaprod(String val) { p_den_seriaprod = nvl(val, ""); }
    public static void set_p_doc_acces(String val) { p_doc_acces = nvl(val, ""); }
    public static void set_p_doc_productie_manuala(String val) { p_doc_productie_manuala = nvl(val, ""); }
    public static void set_p_evidcart(boolean val) { p_evidcart = val; }
    public static void set_p_evidpantofi(boolean val) { p_evidpantofi = val; }

    // evidenta pe carteline, din config
    public static boolean get_p_evidcart() {
        // Reads the config on each call and ignores the p_evidcart field. contentEquals is
        // case-sensitive, so "on" gives false; surrounding spaces were already trimmed by
        // setpConfig.
        return daconfig("EVIDENTA CARTELINE").contentEquals("ON");
    }

    // tipuri de documente de transfer intre gestiuni: A = amanunt (tip_gest 1,4), D = depozit (tip_gest 2,3)
    public static final String tipuriDocuTransAA = "TAA";
    public static final String tipuriDocuTransAD = "TAD";
    public static final String tipuriDocuTransDA = "TDA";
    public static final String tipuriDocuTransDD = "TDD";

    // cotele de TVA: cota uzuala si cota speciala (folosita de unitatile cu TVA redus)
    public static int getC_tvau() {
        // Fixed values, not read from the database; changing a rate means changing these returns.
        return 19;
    }

    public static int getC_tvas() {
        return 9;
    }
    //endregion

    //region Limba aplicatiei
    public static String app_language = "";

    public static void setLimbaAplicatie(String limba) {
        // Stored trimmed and lowercase; null or blank gives "", which makes setLanguage keep the
        // device locale.
        app_language = nvl(limba, "").trim().toLowerCase(Locale.ROOT);
    }

    // aplica limba salvata (si orientarea landscape) pe contextul ecranului
    public static void setLanguage(Context ctx) {
        // A null context is ignored without error.
        if (ctx == null)
            return;
        // An empty language leaves the resources untouched.
        if (!app_language.isEmpty()) {
            Locale locale = new Locale(app_language);
            Resources res = ctx.getResources();
            // The current configuration is copied and the locale is set on the copy, then
            // updateConfiguration applies it to this context's Resources.
            Configuration config = new Configuration(res.getConfiguration());
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        // Only an Activity can request an orientation, so other contexts skip this step.
        if (p_app_landscape && ctx instanceof Activity)
            ((Activity) ctx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    //endregion

    //region Formatare valori SQL
    // literal SQL: text intre apostrofuri, apostrofurile dublate; null -> NULL
    public static String sqlval(String valoare) {
        // Single quotes are doubled so the value stays one literal; for example O'Neil becomes
        // 'O''Neil'. Null becomes the bare keyword NULL without quotes.
        if (valoare == null)
            return "NULL";
        return "'" + valoare.replace("'", "''") + "'";
    }

    // data ca 'yyyyMMdd' (forma citita de SQL Server indiferent de DATEFORMAT)
    public static String sqlvalD(Date data) {
        if (data == null)
            return "NULL";
        // Locale.ROOT keeps ASCII digits; the date is formatted in the device time zone.
        return "'" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(data) + "'";
    }

    // data din text (dd.MM.yyyy, yyyyMMdd, yyyy-MM-dd ...) ca 'yyyyMMdd' sau 'yyyyMMdd HH:mm:ss' cand are ora
    public static String sqlvalDS(String data) {
        // Unlike sqlvalD, unreadable or empty text gives the literal '19000101' and not NULL.
        Date d = parseData(data);
        if (d == null)
            return "'19000101'";
        // data is non-null here because parseData returned a date. The time is kept only when the
        // text shows one, so "31.01.2000 14:30" gives '20000131 14:30:00'.
        boolean cuOra = data.trim().matches(".*\\d{1,2}:\\d{2}.*");
        return "'" + new SimpleDateFormat(cuOra ? "yyyyMMdd HH:mm:ss" : "yyyyMMdd", Locale.ROOT).format(d) + "'";
    }

    public static String sqlvalBoolean(Boolean valoare) {
        // Null and false both give "0".
        return valoare != null && valoare ? "1" : "0";
    }

    // "A,B,C" -> 'A','B','C' pentru IN (...); o lista deja intre apostrofuri se desface intai
    public static String prepSQLinlist(String lista) {
        // A list wrapped in outer quotes is unwrapped first, so "'A,B'" and "A, B" both give
        // 'A','B'.
        String s = nvl(lista, "").trim();
        if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'"))
            s = s.substring(1, s.length() - 1).replace("''", "'");
        return arrayListToSqlList(listaVirgulaToList(s));
    }

    public static String arrayListToSqlList(List<String> lista) {
        // Each element goes through sqlval, so quotes are doubled and a null element becomes NULL.
        StringBuilder sb = new StringBuilder();
        for (String element : lista) {
            if (sb.length() > 0)
                sb.append(",");
            sb.append(sqlval(element));
        }
        // o lista goala ramane valida in IN ('')
        return sb.length() == 0 ? "''" : sb.toString();
    }

    public static String sliif(String conditie, String valAdevarat, String valFals) {
        // The parts are pasted as SQL text without quoting, so values must already be literals;
        // sliif("x > 0", "'Y'", "'N'") gives (CASE WHEN x > 0 THEN 'Y' ELSE 'N' END).
        return "(CASE WHEN " + conditie + " THEN " + valAdevarat + " ELSE " + valFals + " END)";
    }

    // data venita din baza ca text (driverul da 'yyyy-MM-dd HH:mm:ss.S'); goala -> 01.01.1900
    public static java.sql.Date dataDBtoJavaSqlDate(String dataDB) {
        // Text such as "2000-01-31 00:00:00.0" matches DATA_AN_INTAI; the fraction of a second
        // falls into the trailing .* and is dropped.
        Date d = parseData(dataDB);
        return d == null ? getSqlData19000101() : new java.sql.Date(d.getTime());
    }

    // data "goala" a aplicatiei
    public static java.sql.Date getSqlData19000101() {
        // clear() resets every field, including the time, so the result is midnight on the first
        // day of 1900 in the default time zone. dacSQLd and veri_modi_doc use this value as the
        // empty date.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(1900, Calendar.JANUARY, 1);
        return new java.sql.Date(c.getTimeInMillis());
    }

    public static java.sql.Date getCurrentLocalSqlDate() {
        // The milliseconds still carry the current time of day; java.sql.Date does not cut them.
        return new java.sql.Date(System.currentTimeMillis());
    }
    //endregion

    //region Conversii si utilitare siruri
    // valoarea, sau ifNull cand valoarea e null
    @SuppressWarnings("unchecked")
    public static <T> T nvl(Object valoare, T ifNull) {
        // The cast is unchecked, so a value of the wrong type fails only where the caller uses the
        // result. An empty string is not null and is returned as it is.
        return valoare == null ? ifNull : (T) valoare;
    }

    /**
     * Tries the cheap cases first; any text BigDecimal cannot parse gives null instead of an
     * exception.
     */
    public static BigDecimal tryCastBigDecimal(Object valoare) {
        try {
            if (valoare == null)
                return null;
            if (valoare instanceof BigDecimal)
                return (BigDecimal) valoare;
            // Whole-number types convert exactly through longValue; Double and Float go through
            // toString below, so 1.5 becomes 1.5, and NaN fails to parse and gives null.
            if (valoare instanceof Integer || valoare instanceof Long || valoare instanceof Short)
                return BigDecimal.valueOf(((Number) valoare).longValue());
            // The text is trimmed and "" gives null; a comma decimal such as "12,5" is rejected by
            // BigDecimal and gives null.
            String s = valoare.toString().trim();
            return s.isEmpty() ? null : new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer tryCastInt(Object valoare) {
        // A Number is truncated by intValue, so 3.9 gives 3; other values go through
        // BigDecimal.intValue, which truncates the same way. tryCastLong, tryCastDouble and
        // tryCastFloat below follow the same pattern.
        if (valoare instanceof Number)
            return ((Number) valoare).intValue();
        BigDecimal nr = tryCastBigDecimal(valoare);
        return nr == null ? null : nr.intValue();
    }

    public static Long tryCastLong(Object valoare) {
        if (valoare instanceof Number)
            return ((Number) valoare).longValue();
        BigDecimal nr = tryCastBigDecimal(valoare);
        return nr == null ? null : nr.longValue();
    }

    public static Double tryCastDouble(Object valoare) {
        if (valoare instanceof Number)
            return ((Number) valoare).doubleValue();
        BigDecimal nr = tryCastBigDecimal(valoare);
        return nr == null ? null : nr.doubleValue();
    }

    public static Float tryCastFloat(Object valoare) {
        if (valoare instanceof Number)
            return ((Number) valoare).floatValue();
        BigDecimal nr = tryCastBigDecimal(valoare);
        return nr == null ? null : nr.floatValue();
    }

    public static String tryCastString(Object valoare) {
        // toPlainString avoids exponent notation, so a BigDecimal of 1E+3 gives "1000".
        if (valoare == null)
            return null;
        if (valoare instanceof BigDecimal)
            return ((BigDecimal) valoare).toPlainString();
        return valoare.toString();
    }

    // bit din baza ("1"/"0", "true"/"false") sau Boolean; orice altceva -> false
    public static Boolean tryCastBoolean(Object valoare) {
        // Never returns null: Boolean as is, any non-zero Number is true, "true" or ".T." in any
        // case is true, and numeric text is true when non-zero. So "1.0" gives true, while "0.00",
        // "yes" and null give false.
        if (valoare instanceof Boolean)
            return (Boolean) valoare;
        if (valoare instanceof Number)
            return ((Number) valoare).doubleValue() != 0;
        String s = valoare == null ? "" : valoare.toString().trim();
        if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase(".T."))
            return true;
        BigDecimal nr = tryCastBigDecimal(s);
        return nr != null && nr.signum() != 0;
    }

    public static double StrToDouble(String valoare) {
        // Null or unreadable text gives 0.
        Double nr = tryCastDouble(valoare);
        return nr == null ? 0 : nr;
    }

    public static boolean myIsNumeric(String valoare) {
        // True for anything BigDecimal accepts after trimming, such as "-3", "+2.5" or "1e5";
        // false for "" and "1,5".
        return tryCastBigDecimal(valoare) != null;
    }

    // "A, B,C" -> [A, B, C]; elementele goale se ignora
    public static ArrayList<String> listaVirgulaToList(String lista) {
        ArrayList<String> rezultat = new ArrayList<>();
        if (lista == null)
            return rezultat;
        // Elements are trimmed and blank ones are skipped, so "A,,B," gives [A, B].
        for (String element : lista.split(",")) {
            if (!element.trim().isEmpty())
                rezultat.add(element.trim());
        }
        return rezultat;
    }

    public static String listToListaVirgula(List<String> lista) {
        // Joins without trimming or quoting; it reverses listaVirgulaToList only for elements that
        // hold no commas.
        return String.join(",", lista);
    }

    public static String padLeft(String s, int lungime, String caracter) {
        // The whole filler string is inserted until the length is reached, so a longer input is
        // returned unchanged and never cut; padLeft("42", 5, "0") gives "00042".
        StringBuilder sb = new StringBuilder(nvl(s, ""));
        while (sb.length() < lungime)
            sb.insert(0, caracter);
        return sb.toString();
    }

    public static String padRight(String s, int lungime, String caracter) {
        // Same rule on the right side: padRight("7", 3, ".") gives "7..".
        StringBuilder sb = new StringBuilder(nvl(s, ""));
        while (sb.length() < lungime)
            sb.append(caracter);
        return sb.toString();
    }

    // PADL din VFP: completare cu spatii la stanga
    public static String padL(String s, int lungime) {
        // padL("7", 3) gives "  7".
        return padLeft(s, lungime, " ");
    }

    public static String removeLastChar(String s) {
        // Null and empty strings are returned unchanged.
        if (s == null || s.isEmpty())
            return s;
        return s.substring(0, s.length() - 1);
    }

    public static String getLastChar(String s) {
        // Null or empty gives "", never null.
        if (s == null || s.isEmpty())
            return "";
        return s.substring(s.length() - 1);
    }

    // LEFT din VFP
    public static String leftVFP(String s, int lungime) {
        // The length is clamped to the range 0 to s.length(), so leftVFP("abc", 5) gives "abc" and
        // a negative length gives "".
        if (s == null)
            return "";
        return s.substring(0, Math.max(0, Math.min(lungime, s.length())));
    }

    // RIGHT din VFP
    public static String rightVFP(String s, int lungime) {
        if (s == null)
            return "";
        // Same clamping from the right: rightVFP("abcdef", 2) gives "ef".
        return s.substring(s.length() - Math.max(0, Math.min(lungime, s.length())));
    }

    // STREXTRACT din VFP: textul dintre primul delimitator de inceput si urmatorul de sfarsit;
    // delimitator de inceput gol = de la inceput, de sfarsit gol = pana la capat
    public static String strextract(String s, String inceput, String sfarsit) {
        // Null text gives "", so callers can chain without checking.
        if (s == null)
            return "";
        int start = 0;
        if (inceput != null && !inceput.isEmpty()) {
            // Only the first occurrence of the start delimiter counts; if it is missing the result
            // is "".
            int poz = s.indexOf(inceput);
            if (poz < 0)
                return "";
            start = poz + inceput.length();
        }
        if (sfarsit == null || sfarsit.isEmpty())
            return s.substring(start);
        // The end delimiter is searched only after the start, so strextract("a[b]c", "[", "]")
        // gives "b"; no end after the start gives "".
        int stop = s.indexOf(sfarsit, start);
        return stop < 0 ? "" : s.substring(start, stop);
    }

    // OCCURS din VFP: de cate ori apare cautat in s
    public static int occurs(String s, String cautat) {
        // A null or empty search string gives 0 instead of an endless loop.
        if (s == null || cautat == null || cautat.isEmpty())
            return 0;
        int nr = 0;
        // The search resumes after each match, so matches never overlap: occurs("aaaa", "aa") is
        // 2.
        for (int poz = s.indexOf(cautat); poz >= 0; poz = s.indexOf(cautat, poz + cautat.length()))
            nr++;
        return nr;
    }

    // pastreaza doar caracterele permise
    public static String doarelem(String s, String permise) {
        // Keeps the input order; doarelem("12-34", "0123456789") gives "1234".
        StringBuilder sb = new StringBuilder();
        for (char c : nvl(s, "").toCharArray()) {
            if (permise.indexOf(c) >= 0)
                sb.append(c);
        }
        return sb.toString();
    }

    public static String eliminDiacritice(String s) {
        if (s == null)
            return "";
        // NFD splits each accented letter into a base letter plus combining marks, and \p{M}
        // removes the marks, so "Brașov" gives "Brasov".
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    public static String capitalizareString(String s) {
        if (s == null || s.isEmpty())
            return "";
        // Uses the default locale for case; "lUNI" gives "Luni".
        return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
    }

    public static String defaultString(Object valoare, String implicit) {
        // Whitespace-only text counts as empty; other values are returned untrimmed.
        if (valoare == null || valoare.toString().trim().isEmpty())
            return implicit;
        return valoare.toString();
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    /**
     * Text is valid when it parses as a JSON object or, failing that, as a JSON array; any failure
     * of both gives false.
     */
    public static boolean eJsonValid(String text) {
        try {
            new JSONObject(text);
            return true;
        } catch (Exception e) {
            try {
                new JSONArray(text);
                return true;
            } catch (Exception e2) {
                return false;
            }
        }
    }

    // text memo cu linii "CHEIE:valoare"; intoarce valoarea de dupa cheie (ex. "LOCATIE:"), "" daca lipseste
    public static String prelMemo(String memo, String cheie) {
        // Only the first line whose trimmed start matches the key, in any case, is used. Tildes in
        // the value turn back into line breaks, reversing actMemo, so for "Marca: Dacia" the key
        // "MARCA:" gives "Dacia".
        if (memo == null || cheie == null || cheie.isEmpty())
            return "";
        for (String linie : memo.split("\\r\\n|\\n|\\r")) {
            String l = linie.trim();
            if (l.regionMatches(true, 0, cheie, 0, cheie.length()))
                return l.substring(cheie.length()).replace("~", "\n").trim();
        }
        return "";
    }

    // seteaza linia "CHEIE:valoare" in memo (o inlocuieste sau o adauga la sfarsit)
    public static String actMemo(String memo, String cheie, String valoare) {
        // A trailing colon is added when missing, so "LOCATIE" and "LOCATIE:" address the same
        // line.
        String c = nvl(cheie, "").trim();
        if (!c.endsWith(":"))
            c = c + ":";
        // liniile noi din valoare se pastreaza ca ~
        String linieNoua = c + nvl(valoare, "").replace("\r\n", "~").replace("\n", "~").replace("\r", "~");
        // Lines are rejoined with CRLF whatever separators the input used.
        StringBuilder sb = new StringBuilder();
        boolean gasit = false;
        if (memo != null && !memo.isEmpty()) {
            for (String linie : memo.split("\\r\\n|\\n|\\r")) {
                // Only the first matching line is replaced; later lines with the same key are kept
                // as they are.
                if (!gasit && linie.trim().regionMatches(true, 0, c, 0, c.length())) {
                    linie = linieNoua;
                    gasit = true;
                }
                if (sb.length() > 0)
                    sb.append("\r\n");
                sb.append(linie);
            }
        }
        // A key not found is appended as the last line; actMemo("A:1", "B", "x\ny") gives "A:1",
        // CRLF, "B:x~y".
        if (!gasit) {
            if (sb.length() > 0)
                sb.append("\r\n");
            sb.append(linieNoua);
        }
        return sb.toString();
    }

    public static byte[] hexStringToByteArray(String hex) {
        // A 0x prefix is removed and an odd length gets a leading zero, so "ABC" becomes "0ABC"
        // and then two bytes, 0x0A and 0xBC.
        String s = nvl(hex, "").trim();
        if (s.startsWith("0x") || s.startsWith("0X"))
            s = s.substring(2);
        if (s.length() % 2 != 0)
            s = "0" + s;
        byte[] rezultat = new byte[s.length() / 2];
        // Each output byte takes the high nibble from the first of two characters, shifted left by
        // 4, and ORs in the second.
        for (int i = 0; i < rezultat.length; i++)
            rezultat[i] = (byte) (Character.digit(s.charAt(2 * i), 16) << 4 | Character.digit(s.charAt(2 * i + 1), 16));
        return rezultat;
    }

    public static String bytesToHex(byte[] octeti) {
        final char[] cifre = "0123456789ABCDEF".toCharArray();
        // Two uppercase hex characters per byte. Masking with 0xF after the shift stops the sign
        // of a negative byte from spreading, so (byte) 0xAB gives "AB".
        char[] rezultat = new char[octeti.length * 2];
        for (int i = 0; i < octeti.length; i++) {
            rezultat[2 * i] = cifre[(octeti[i] >> 4) & 0xF];
            rezultat[2 * i + 1] = cifre[octeti[i] & 0xF];
        }
        return new String(rezultat);
    }

    // parolele utilizatorilor sunt pastrate ca Base64 al textului UTF-8
    public static String decode(String codat) {
        if (codat == null)
            return "";
        try {
            // Invalid Base64 throws IllegalArgumentException, which gives "" instead of an error.
            return new String(Base64.decode(codat.trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
    //endregion

    //region Date calendaristice
    // formele de data folosite in aplicatie: yyyy-MM-dd / yyyyMMdd / yyyy/MM/dd, dd.MM.yyyy, doar ora;
    // ora optionala (HH:mm[:ss]), restul (milisecunde, fus orar) se ignora
    private static final Pattern DATA_AN_INTAI = Pattern.compile("(\\d{4})[-/]?(\\d{2})[-/]?(\\d{2})(?:[ T](\\d{1,2}):(\\d{2})(?::(\\d{2}))?)?.*");
    /**
     * Day-first form with dots and one- or two-digit day and month, for example "5.3.2000 14:30".
     */
    private static final Pattern DATA_ZI_INTAI = Pattern.compile("(\\d{1,2})\\.(\\d{1,2})\\.(\\d{4})(?: (\\d{1,2}):(\\d{2})(?::(\\d{2}))?)?.*");
    /**
     * The three empty groups keep the time in groups 4 to 6 as in the other patterns; an empty
     * year group tells parseData that no date was given.
     */
    private static final Pattern DOAR_ORA = Pattern.compile("()()()(\\d{1,2}):(\\d{2})(?::(\\d{2}))?.*");

    // citeste o data din text; null daca nu se poate
    private static Date parseData(String text) {
        // Null or blank text gives null, which the callers turn into their own defaults.
        if (text == null || text.trim().isEmpty())
            return null;
        String s = text.trim();
        Matcher m = DATA_AN_INTAI.matcher(s);
        // Group 2 is always the month; the year and day group numbers swap when the day-first
        // pattern matches.
        int an = 1, zi = 3;
        // The year-first pattern is tried before the others, and its separators are optional, so
        // "20000131" and "2000-01-31" both match it.
        if (!m.matches()) {
            m = DATA_ZI_INTAI.matcher(s);
            an = 3;
            zi = 1;
            if (!m.matches())
                m = DOAR_ORA.matcher(s);
        }
        try {
            if (m.matches()) {
                Calendar c = Calendar.getInstance();
                c.clear();
                // Non-lenient mode makes an impossible date such as "31.02.2000" or month 13 throw
                // IllegalArgumentException at getTime, and the catch turns that into null.
                c.setLenient(false);
                // With time-only input the date fields stay as cleared, so the result is that time
                // on the first day of 1970.
                if (!m.group(an).isEmpty())
                    c.set(Integer.parseInt(m.group(an)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(zi)));
                // Without a time group the time stays 00:00:00 from clear().
                if (m.group(4) != null) {
                    c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(4)));
                    c.set(Calendar.MINUTE, Integer.parseInt(m.group(5)));
                    c.set(Calendar.SECOND, m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
                }
                return c.getTime();
            }
            // forma Date.toString(): "Tue Jan 02 10:11:12 EET 2024"
            return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(s);
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Unreadable text is returned as given (null as ""), so the display methods below never return
     * null.
     */
    private static String formateaza(String data, String format) {
        Date d = parseData(data);
        if (d == null)
            return nvl(data, "");
        return new SimpleDateFormat(format, Locale.ROOT).format(d);
    }

    // data din baza (yyyy-MM-dd...) pentru afisare: dd.MM.yyyy
    public static String format_date(String data) {
        // format_date("2000-01-31 00:00:00.0") gives "31.01.2000".
        return formateaza(data, "dd.MM.yyyy");
    }

    public static String format_dateTime(String data) {
        // Same parsing with the time added: "2000-01-31 14:30:00.0" gives "31.01.2000 14:30".
        return formateaza(data, "dd.MM.yyyy HH:mm");
    }

    // yyyyMMdd (perioada aleasa) -> dd.MM.yyyy
    public static String normalDate(String data) {
        // Accepts any form parseData reads, not only yyyyMMdd: "20000131" gives "31.01.2000".
        return formateaza(data, "dd.MM.yyyy");
    }

    public static String da_afis_data(String data) {
        return formateaza(data, "dd.MM.yyyy");
    }

    // data primita ca text (de regula Date.toString()); data curenta daca nu se poate citi
    public static Date stringToDate(String data) {
        // Unlike getDateFromString, it never returns null; unreadable text gives the current date
        // and time.
        Date d = parseData(data);
        return d == null ? new Date() : d;
    }

    public static Date getDateFromString(String data) {
        // May return null; the caller has to check.
        return parseData(data);
    }

    public static Date addDayU(Date data, int zile) {
        // zile may be negative, and Calendar carries over months and years, so 31.01 plus one day
        // gives 01.02.
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        c.add(Calendar.DATE, zile);
        return c.getTime();
    }

    // ziua saptamanii (Luni, Marti ...) in limba aplicatiei
    public static String ziuad(Date data, Context ctx) {
        if (data == null)
            return "";
        // Takes the first locale of the context's current configuration, which after setLanguage
        // is the app language; ctx must not be null.
        Locale locale = ctx.getResources().getConfiguration().getLocales().get(0);
        return capitalizareString(new SimpleDateFormat("EEEE", locale).format(data));
    }
    //endregion

    //region Preturi si TVA
    // pret cu TVA inclus -> pret fara TVA (cuTvaInclus = true) sau pret fara TVA -> pret cu TVA
    public static BigDecimal calculPret(BigDecimal pret, double k_tva, boolean cuTvaInclus, int zecimale) {
        // A null price gives zero at the requested scale.
        if (pret == null)
            return BigDecimal.ZERO.setScale(zecimale);
        // factor = 1 + k_tva/100. Dividing a finite decimal by 100 always ends, so no MathContext
        // is needed; for 19 the factor is 1.19.
        BigDecimal factor = BigDecimal.ONE.add(BigDecimal.valueOf(k_tva).divide(BigDecimal.valueOf(100)));
        // Removing VAT divides with 34 significant digits before the final rounding: 119 with 19
        // and cuTvaInclus gives 119 / 1.19 = 100.00, and 100 without it gives 119.00.
        BigDecimal rezultat = cuTvaInclus ? pret.divide(factor, MathContext.DECIMAL128) : pret.multiply(factor);
        return rezultat.setScale(zecimale, RoundingMode.HALF_UP);
    }

    // TVA-ul continut in valoare (cuTvaInclus = true) sau TVA-ul de adaugat la valoare
    public static BigDecimal getValTVA(BigDecimal valoare, double k_tva, boolean cuTvaInclus) {
        // The scale comes from the global zecim_tva, not from an argument.
        if (valoare == null)
            return BigDecimal.ZERO.setScale(zecim_tva);
        BigDecimal cota = BigDecimal.valueOf(k_tva).divide(BigDecimal.valueOf(100));
        // Included: 119 - 119 / 1.19 = 19.00. Excluded: 100 * 0.19 = 19.00.
        BigDecimal tva = cuTvaInclus
                ? valoare.subtract(valoare.divide(BigDecimal.ONE.add(cota), MathContext.DECIMAL128))
                : valoare.multiply(cota);
        return tva.setScale(zecim_tva, RoundingMode.HALF_UP);
    }

    // cantitate pentru afisare: fara zecimale la produsele nefractionabile, cu 3 la celelalte
    public static String formatNumarByNefractionabil(float numar, boolean nefractionabil) {
        // The English locale forces a decimal point; 2.5 gives "2.500" for fractional goods and
        // "3" for whole-unit goods, since the formatter rounds half up.
        return String.format(Locale.ENGLISH, nefractionabil ? "%.0f" : "%.3f", numar);
    }

    // codul articolului de discount pe cota de TVA (DISC19, DISC9 ...; la receptii DISCR19 ...); bonul fiscal (CasaMarcat)
    // si istoricul vanzarilor recunosc pozitiile de discount dupa LEFT(cod, 4) = 'DISC'
    public static String getCodDiscountByK_tva(int k_tva, boolean receptie) {
        // getCodDiscountByK_tva(9, false) gives "DISC9"; for a receipt with 19 it gives "DISCR19".
        return (receptie ? "DISCR" : "DISC") + k_tva;
    }

    // eticheta de cantar: EAN-13 cu prefix 2 (20-29)
    public static boolean verificareCodBareDinCantar(String cod) {
        // Needs exactly 13 digits starting with 2 after trimming; the check digit is not verified.
        return cod != null && cod.trim().matches("2\\d{12}");
    }

    // cod_produs = prefix + cod (primele 7 cifre), cantitate = urmatoarele 5 cifre in grame, in kg
    public static HashMap<String, String> parsareCodBareDinCantar(String cod) {
        HashMap<String, String> rezultat = new HashMap<>();
        String c = nvl(cod, "").trim();
        if (verificareCodBareDinCantar(c)) {
            // For "2123456012345" the product part is "2123456" and digits 8 to 12, "01234", are
            // 1234 grams, which movePointLeft(3) turns into "1.234".
            rezultat.put("cod_produs", c.substring(0, 7));
            rezultat.put("cantitate", new BigDecimal(c.substring(7, 12)).movePointLeft(3).toPlainString());
        } else {
            // Any other code is returned whole with an empty quantity, which is how callers tell
            // the two cases apart.
            rezultat.put("cod_produs", c);
            rezultat.put("cantitate", "");
        }
        return rezultat;
    }
    //endregion

    //region HTML
    public static String boldHtml(String text) {
        // The text is inserted without escaping, so any markup inside it is kept as markup.
        return "<b>" + text + "</b>";
    }

    public static String colorareTextHTML(String text, String culoareHex) {
        // culoareHex is pasted as given, for example the "#RRGGBB" from getHexColor.
        return "<font color='" + culoareHex + "'>" + text + "</font>";
    }

    public static String adaugaLinieHTML(String html, String linie) {
        // Empty or null html gives just the new line, with no leading <br>.
        if (html == null || html.isEmpty())
            return linie;
        return html + "<br>" + linie;
    }
    //endregion

    //region Interfata: mesaje, culori, ecran
    public static String exclamatie(String text) {
        // Only appends the mark; intrebare below does the same with a question mark.
        return text + "!";
    }

    public static String intrebare(String text) {
        return text + "?";
    }

    public static int getCuloare(int idCuloare, Context ctx) {
        // idCuloare is a color resource id, not a color value.
        return ctx.getColor(idCuloare);
    }

    // culoarea din resurse ca "#RRGGBB"
    public static String getHexColor(Context ctx, int idCuloare) {
        // The mask drops the alpha byte and %06X pads to six digits, so 0xFF00FF00 gives
        // "#00FF00".
        return String.format("#%06X", getCuloare(idCuloare, ctx) & 0xFFFFFF);
    }

    // culoare VFP RGB(r,g,b) = r + g*256 + b*65536 -> culoare Android
    public static int foxColorToColor(int culoareVFP) {
        // The red channel is in the lowest byte, so 255 gives pure red and 255 * 256 = 65280 gives
        // pure green.
        return Color.rgb(culoareVFP & 0xFF, (culoareVFP >> 8) & 0xFF, (culoareVFP >> 16) & 0xFF);
    }

    public static void setCuloareButon(Button buton, int idCuloare, Context ctx) {
        // Tints the existing background instead of replacing the drawable.
        buton.setBackgroundTintList(ColorStateList.valueOf(getCuloare(idCuloare, ctx)));
    }

    public static void setClipboard(Context ctx, String text) {
        // A null clipboard service is skipped without error.
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null)
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static int getScreenHeight() {
        // Uses the system resources, so no context is needed.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
    //endregion

    //region Fisiere
    public static void deleteInternalStorageFile(File fisier) {
        // When the delete fails the file is only scheduled for removal at process exit.
        if (fisier != null && fisier.exists() && !fisier.delete())
            fisier.deleteOnExit();
    }

    // scrie in fisierele interne ale aplicatiei
    public static void writeByteArrayToFile(byte[] continut, String numeFisier, Context ctx) {
        // MODE_PRIVATE replaces any file of the same name; errors are only printed, and the caller
        // is not told.
        try (FileOutputStream fos = ctx.openFileOutput(numeFisier, Context.MODE_PRIVATE)) {
            fos.write(continut);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static byte[] readByteArrayFromFile(String numeFisier, Context ctx) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // A missing file throws FileNotFoundException, an IOException, so the result is an empty
        // array; after a read error the bytes already read are returned.
        try (InputStream in = new FileInputStream(ctx.getFileStreamPath(numeFisier))) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer))
                bos.write(buffer, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    // obiect -> Base64 al serializarii Java
    public static String serializeToString(Serializable obiect) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The stream is closed before toByteArray so that its buffered data is flushed into bos.
        try (ObjectOutputStream oos = new ObjectOutputStream(bos)) {
            oos.writeObject(obiect);
        }
        // NO_WRAP gives one line without breaks; deserializeFromString decodes with DEFAULT, which
        // accepts it.
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    public static Object deserializeFromString(String text) throws IOException, ClassNotFoundException {
        // Throws on bad Base64 or data, and ClassNotFoundException when the stored class is not
        // present in the app.
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return ois.readObject();
        }
    }

    public static String getPathFolderDownloadAndroid() {
        // The trailing slash lets the caller append a file name directly.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";
    }
    //endregion

    //region Tari si judete
    public static final String[] numeTaraList = {"", "România", "Republica Moldova", "Austria", "Belgia", "Bulgaria",
            "Cehia", "China", "Cipru", "Croația", "Danemarca", "Elveția", "Estonia", "Finlanda", "Franța", "Germania",
            "Grecia", "Irlanda", "Italia", "Letonia", "Lituania", "Luxemburg", "Malta", "Marea Britanie", "Norvegia",
            "Olanda", "Polonia", "Portugalia", "Serbia", "Slovacia", "Slovenia", "Spania", "Statele Unite ale Americii",
            "Suedia", "Turcia", "Ucraina", "Ungaria"};
    /**
     * Matches numeTaraList index by index, so both arrays must keep the same order and length;
     * index 0 is an empty entry that the lookups skip.
     */
    public static final String[] codTaraList = {"", "RO", "MD", "AT", "BE", "BG",
            "CZ", "CN", "CY", "HR", "DK", "CH", "EE", "FI", "FR", "DE",
            "GR", "IE", "IT", "LV", "LT", "LU", "MT", "GB", "NO",
            "NL", "PL", "PT", "RS", "SK", "SI", "ES", "US",
            "SE", "TR", "UA", "HU"};
    /**
     * Matches codJudetList index by index in the same way.
     */
    public static final String[] numeJudetList = {"", "Alba", "Arad", "Argeș", "Bacău", "Bihor", "Bistrița-Năsăud",
            "Botoșani", "Brașov", "Brăila", "București", "Buzău", "Caraș-Severin", "Călărași", "Cluj", "Constanța",
            "Covasna", "Dâmbovița", "Dolj", "Galați", "Giurgiu", "Gorj", "Harghita", "Hunedoara", "Ialomița", "Iași",
            "Ilfov", "Maramureș", "Mehedinți", "Mureș", "Neamț", "Olt", "Prahova", "Satu Mare", "Sălaj", "Sibiu",
            "Suceava", "Teleorman", "Timiș", "Tulcea", "Vaslui", "Vâlcea", "Vrancea"};
    /**
     * One code per county in numeJudetList order, with "B" for the capital.
     */
    public static final String[] codJudetList = {"", "AB", "AR", "AG", "BC", "BH", "BN",
            "BT", "BV", "BR", "B", "BZ", "CS", "CL", "CJ", "CT",
            "CV", "DB", "DJ", "GL", "GR", "GJ", "HR", "HD", "IL", "IS",
            "IF", "MM", "MH", "MS", "NT", "OT", "PH", "SM", "SJ", "SB",
            "SV", "TR", "TM", "TL", "VS", "VL", "VN"};

    // codul judetului dupa nume (fara diacritice, fara "Judetul"/"Municipiul"); "" daca nu se gaseste
    public static String getCodJudet(String numeJudet) {
        // Accents and the words JUDETUL and MUNICIPIUL are removed, so "Județul Cluj" gives "CLUJ"
        // and then "CJ", and "Municipiul București" gives "B"; null becomes "" and finds nothing.
        String cautat = eliminDiacritice(numeJudet).toUpperCase(Locale.ROOT)
                .replace("JUDETUL", "").replace("MUNICIPIUL", "").trim();
        // The search starts at 1 to skip the empty entry at index 0.
        for (int i = 1; i < numeJudetList.length; i++) {
            if (eliminDiacritice(numeJudetList[i]).toUpperCase(Locale.ROOT).equals(cautat))
                return codJudetList[i];
        }
        return "";
    }

    public static String getNumeJudet(String codJudet) {
        // Matching ignores case: "cj" gives "Cluj".
        return cauta(codJudetList, numeJudetList, codJudet);
    }

    public static String getNumeTara(String codTara) {
        return cauta(codTaraList, numeTaraList, codTara);
    }

    // numele de la acelasi indice cu codul; codul insusi daca nu e in lista
    private static String cauta(String[] coduri, String[] nume, String cod) {
        // An unknown code comes back trimmed, so "XX" gives "XX" and null gives "".
        String c = nvl(cod, "").trim();
        for (int i = 1; i < coduri.length; i++) {
            if (coduri[i].equalsIgnoreCase(c))
                return nume[i];
        }
        return c;
    }
    //endregion


    //region Conexiunea SQL Server (jTDS)
    // profilul ales in MainActivity (id din tabela SQLite sqlservers)
    public static Integer id_conexiune_sql = 0;
    // baza de date admin a profilului (gene_accuser, gene_user, gene_rol, gene_sesiuni)
    public static String adminslDB = "";
    /**
     * One connection shared by all screens; only conectareSQL and deconectareSQL replace it.
     */
    private static Connection pSQLConn = null;
    // contextul aplicatiei, pentru reconectarile cerute fara context
    private static Context ctxAplicatie = null;

    /**
     * May be null or closed; checkConnection tests it first.
     */
    public static Connection getpSQLConn() {
        return pSQLConn;
    }

    /**
     * Conectare la baza de date a profilului ales (id_conexiune_sql, altfel primul profil).
     * Intoarce conexiunea sau null la esec; conexiunea veche se inchide.
     */
    public static synchronized Connection conectareSQL(Context ctx) {
        // The application context is kept instead of an Activity so later reconnects by
        // conexiuneSQL, which may get no context, can still reach the SQLite profiles.
        if (ctx != null)
            ctxAplicatie = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // Without any context, now or from an earlier call, there is nowhere to read the profile
        // from.
        if (ctxAplicatie == null)
            return null;
        String server = "", user = "", pass = "", dbname = "", instance = "", adminsl = "";
        boolean gasit = false;
        DBAdapter db = new DBAdapter(ctxAplicatie);
        try {
            db.open();
            // The chosen profile by id, or all profiles; the first row's id is then stored back,
            // so a first call with id 0 fixes the profile for later reconnects.
            Cursor c = (id_conexiune_sql != null && id_conexiune_sql > 0) ? db.getServer(id_conexiune_sql) : db.getServers();
            if (c != null) {
                if (c.moveToFirst()) {
                    id_conexiune_sql = c.getInt(c.getColumnIndex(DBAdapter.KEY_ID));
                    server = DBAdapter.getCursorValueString(c, "sqlserver").trim();
                    user = DBAdapter.getCursorValueString(c, "user").trim();
                    // The password is not trimmed; only the other fields are.
                    pass = DBAdapter.getCursorValueString(c, "pass");
                    dbname = DBAdapter.getCursorValueString(c, "dbname").trim();
                    instance = DBAdapter.getCursorValueString(c, "instance").trim();
                    adminsl = DBAdapter.getCursorValueString(c, "adminsl").trim();
                    gasit = true;
                }
                c.close();
            }
        } catch (Exception e) {
            Log.e("Biblio", "Citire profil conexiune SQL: " + e.getMessage(), e);
        } finally {
            // The SQLite store is closed in finally even after a read error.
            db.close();
        }

        // The old connection is detached and closed before the new attempt, even when no profile
        // is found, so a failure leaves pSQLConn null rather than stale.
        Connection veche = pSQLConn;
        pSQLConn = null;
        inchideConexiune(veche);
        if (!gasit) {
            Log.e("Biblio", "Nu exista profilul de conexiune SQL " + id_conexiune_sql);
            return null;
        }
        // adminslDB changes only when a profile was found; setConfigs uses it as a database
        // prefix.
        adminslDB = adminsl;

        // serverul poate fi scris si "host\instanta"
        int poz = server.indexOf('\\');
        if (poz >= 0) {
            if (instance.isEmpty())
                instance = server.substring(poz + 1).trim();
            server = server.substring(0, poz).trim();
        }
        String url = "jdbc:jtds:sqlserver://" + server + "/" + dbname
                + (instance.isEmpty() ? "" : ";instance=" + instance)
                + ";loginTimeout=20";
        try {
            // Loading the driver class registers it with DriverManager before the connect.
            Class.forName("net.sourceforge.jtds.jdbc.Driver");
            pSQLConn = DriverManager.getConnection(url, user, pass);
        } catch (Exception e) {
            Log.e("Biblio", "Conectare SQL esuata (" + server + "/" + dbname + "): " + e.getMessage(), e);
            // A failed connect leaves the shared connection null and returns null.
            pSQLConn = null;
        }
        return pSQLConn;
    }

    // inchide conexiunea data si pe cea curenta (iesire din aplicatie)
    public static synchronized void deconectareSQL(Connection con) {
        // The caller's connection is closed first, then the shared one if it is a different
        // object, and the shared reference is cleared in both cases.
        inchideConexiune(con);
        if (pSQLConn != con)
            inchideConexiune(pSQLConn);
        pSQLConn = null;
    }

    /**
     * Verifica conexiunea cu o interogare simpla; daca e inchisa sau cazuta se reconecteaza cu
     * acelasi profil. Intoarce conexiunea utilizabila (sau null).
     */
    public static Connection checkConnection(Connection con, Context ctx) {
        // The check runs a real query, so a dropped connection is caught even while isClosed would
        // still return false.
        if (conexiuneValida(con))
            return con;
        // alt ecran poate fi refacut deja conexiunea comuna
        if (pSQLConn != con && conexiuneValida(pSQLConn))
            return pSQLConn;
        // Passing a null ctx makes conectareSQL reuse the stored application context.
        return conectareSQL(ctx);
    }

    private static boolean conexiuneValida(Connection con) {
        if (con == null)
            return false;
        // Both the statement and the result set are closed by try-with-resources; any SQLException
        // counts as a broken connection.
        try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("SELECT 1")) {
            return rs.next();
        } catch (SQLException e) {
            return false;
        }
    }

    private static void inchideConexiune(Connection con) {
        if (con == null)
            return;
        try {
            con.close();
        } catch (SQLException e) {
            Log.w("Biblio", "Inchidere conexiune SQL: " + e.getMessage());
        }
    }

    // conexiunea comuna, refacuta daca s-a inchis; exceptie daca nu exista
    private static Connection conexiuneSQL(Context ctx) throws SQLException {
        // This only checks isClosed, without the server round trip that conexiuneValida makes.
        if (pSQLConn == null || pSQLConn.isClosed()) {
            // A null ctx falls back to the application context saved by conectareSQL.
            Context c = ctx != null ? ctx : ctxAplicatie;
            if (c != null)
                conectareSQL(c);
        }
        // Throws instead of returning null so each caller's catch logs the problem and returns its
        // default value.
        if (pSQLConn == null)
            throw new SQLException("Nu exista conexiune la baza de date SQL");
        return pSQLConn;
    }
    //endregion

    //region O valoare din baza (dacSQL)
    // SELECT expr AS resTmp FROM tabela WHERE conditie (aliasul nu se adauga daca expr are deja unul)
    private static String textDacSQL(String tabela, String coloana, String conditie) {
        String expr = coloana.trim();
        // A case-insensitive test for a trailing "AS name". "TOP 1 tip_puv" on gest_unitati with
        // "1=1" gives " SELECT TOP 1 tip_puv AS resTmp FROM gest_unitati WHERE 1=1", while "SUM(x)
        // as total" keeps its own alias.
        boolean areAlias = expr.matches("(?is).*\\sas\\s+[\\w\\[\\]']+$");
        return " SELECT " + expr + (areAlias ? "" : " AS resTmp") + " FROM " + tabela + " WHERE " + conditie;
    }

    /**
     * Prima valoare a interogarii, fara spatii; "" cand nu exista rand, valoarea e NULL sau la
     * eroare. Argumentele intra ca text SQL (valorile din conditie vin deja prin sqlval).
     */
    public static String dacSQL(String tabela, String coloana, String conditie, Context ctx) {
        String rez = "";
        try {
            Connection con = conexiuneSQL(ctx);
            try (Statement st = con.createStatement();
                 ResultSet rs = st.executeQuery(textDacSQL(tabela, coloana, conditie))) {
                // Only the first column of the first row is read.
                if (rs.next()) {
                    String s = rs.getString(1);
                    // SQL NULL becomes "" and other values are trimmed.
                    rez = s == null ? "" : s.trim();
                }
            }
        } catch (Exception e) {
            // On error the result stays "", the same as for no row.
            Log.e("Biblio", "dacSQL " + tabela + "." + coloana + ": " + e.getMessage());
        }
        return rez;
    }

    public static boolean dacSQLBool(String tabela, String coloana, String conditie, Context ctx) {
        // An empty result gives false, "1" gives true and "0" gives false, following
        // tryCastBoolean.
        return Biblio.tryCastBoolean(dacSQL(tabela, coloana, conditie, ctx));
    }

    // 0 cand nu exista valoare
    public static int dacSQLInt(String tabela, String coloana, String conditie, Context ctx) {
        String s = dacSQL(tabela, coloana, conditie, ctx);
        try {
            // "12.00" gives 12; empty or non-numeric text gives 0.
            return s.isEmpty() ? 0 : new BigDecimal(s).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // data ca java.sql.Date; 01.01.1900 cand lipseste
    public static java.sql.Date dacSQLd(String tabela, String coloana, String conditie) {
        try {
            // Passes no context, so a reconnect depends on the application context stored earlier.
            Connection con = conexiuneSQL(null);
            try (Statement st = con.createStatement();
                 ResultSet rs = st.executeQuery(textDacSQL(tabela, coloana, conditie))) {
                if (rs.next()) {
                    // Read as a timestamp so any date type works; the time of day stays in the
                    // milliseconds.
                    Timestamp ts = rs.getTimestamp(1);
                    if (ts != null)
                        return new java.sql.Date(ts.getTime());
                }
            }
        } catch (Exception e) {
            Log.e("Biblio", "dacSQLd " + tabela + "." + coloana + ": " + e.getMessage());
        }
        // No row, a NULL value or an error all give the 1900 date.
        return Biblio.getSqlData19000101();
    }

    // data serverului SQL (GETDATE()); null daca serverul nu raspunde (nu se ia data dispozitivului:
    // verificarea licentei din SelUser compara cu aceasta data)
    public static java.sql.Date serverdate() {
        try {
            Connection con = conexiuneSQL(null);
            // GETDATE() is the server clock, so the device clock plays no part.
            try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("SELECT GETDATE() AS resTmp")) {
                if (rs.next()) {
                    Timestamp ts = rs.getTimestamp(1);
                    if (ts != null)
                        return new java.sql.Date(ts.getTime());
                }
            }
        } catch (Exception e) {
            Log.e("Biblio", "serverdate: " + e.getMessage());
        }
        // Null on any failure; the callers must check for it.
        return null;
    }

    // tabela locala SQLite ca harta coloana -> valori (ordinea coloanelor se pastreaza)
    public static HashMap<String, ArrayList<String>> sqliteTableToHashMap(Context ctx, String tabel) {
        // LinkedHashMap keeps the column order; each column gets a list with one entry per row.
        LinkedHashMap<String, ArrayList<String>> rez = new LinkedHashMap<>();
        DBAdapter db = new DBAdapter(ctx);
        try {
            db.open();
            Cursor c = db.execSelect("SELECT * FROM " + tabel);
            String[] coloane = c.getColumnNames();
            for (String col : coloane)
                rez.put(col, new ArrayList<>());
            while (c.moveToNext()) {
                for (int i = 0; i < coloane.length; i++)
                    rez.get(coloane[i]).add(c.isNull(i) ? "" : c.getString(i));
            }
            c.close();
        } catch (Exception e) {
            // After an error the columns and rows read so far are still returned.
            Log.e("Biblio", "sqliteTableToHashMap " + tabel + ": " + e.getMessage());
        } finally {
            db.close();
        }
        return rez;
    }

    // randul sesiunii in adminsl..gene_sesiuni pentru conexiunea curenta (@@SPID)
    public static void act_id_sesiune_db(Context ctx) {
        try {
            GenericDA gda = new GenericDA(ctx);
            // The old row is deleted before the insert, so the session has at most one row; errors
            // are only logged.
            gda.stergIdSesiune();
            // The user id is written as an integer string; any fraction is dropped by
            // toBigInteger.
            gda.insertIdSesiune(Biblio.getOapplic_iduser().toBigInteger().toString());
        } catch (Exception e) {
            Log.e("Biblio", "act_id_sesiune_db: " + e.getMessage());
        }
    }
    //endregion

    //region Numerotare
    /*
     * Contoarele se avanseaza sub blocarea inregistrarii din gene_genunit (id_sesiune, act_time),
     * ca in RecoltareBiblio.da_urmat: o blocare mai veche de un minut se preia.
     */
    private static boolean blocheazaGenunit(Connection con, String idSes) throws SQLException {
        // The lock is taken when the row is free (empty id_sesiune), was never stamped, is stamped
        // in the future, or is stamped at least 60 seconds ago; the test and the write happen in
        // one statement. The row has no key, so every row of gene_genunit is stamped. A holder
        // asking again with the same code waits too, since its own stamp is not free.
        String sql = " UPDATE gene_genunit SET id_sesiune = ?, act_time = GETDATE() "
                + " WHERE COALESCE(id_sesiune, '') = '' OR act_time IS NULL OR act_time > GETDATE() "
                + "    OR DATEDIFF(second, act_time, GETDATE()) >= 60 ";
        // 400 attempts with 200 ms pauses is about 80 seconds, longer than the 60 second limit, so
        // a lock left behind by a device that stopped is taken over before the method gives up.
        for (int incercare = 0; incercare < 400; incercare++) {
            try (PreparedStatement ps = con.prepareStatement(sql)) {
                ps.setString(1, idSes);
                // One or more updated rows means this session now holds the lock.
                if (ps.executeUpdate() > 0)
                    return true;
            }
            // After the first failure it checks once whether the table is empty; an empty table
            // can never be locked, so it returns false at once instead of waiting the full 80
            // seconds.
            if (incercare == 0) {
                try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM gene_genunit")) {
                    if (rs.next() && rs.getInt(1) == 0)
                        return false;
                }
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    private static void deblocheazaGenunit(Connection con, String idSes) {
        // Only rows stamped with this session's code are cleared, so a lock taken over by another
        // device after 60 seconds is left alone.
        try (PreparedStatement ps = con.prepareStatement("UPDATE gene_genunit SET id_sesiune = '' WHERE id_sesiune = ?")) {
            ps.setString(1, idSes);
            ps.executeUpdate();
        } catch (SQLException e) {
            Log.e("Biblio", "Deblocare gene_genunit: " + e.getMessage());
        }
    }

    // urmatoarea valoare: se incrementeaza cifrele de la sfarsit, pastrand prefixul si latimea
    private static String urmValoareContor(String vechi, int lung) {
        String v = vechi == null ? "" : vechi.trim();
        int i = v.length();
        // Walks back over the trailing digits to split prefix and number.
        while (i > 0 && Character.isDigit(v.charAt(i - 1)))
            i--;
        String prefix = v.substring(0, i), cifre = v.substring(i);
        // BigInteger keeps long digit runs exact; a value with no digits starts from 0 and gives
        // 1.
        String urm = (cifre.isEmpty() ? BigInteger.ZERO : new BigInteger(cifre)).add(BigInteger.ONE).toString();
        // Width is max(lung - prefix length, digit count): "0000000041" with lung 10 gives
        // "0000000042", "AB009" with lung 0 gives "AB010", and "999" gives "1000".
        return prefix + Biblio.padLeft(urm, Math.max(lung - prefix.length(), cifre.length()), "0");
    }

    /**
     * Citeste si avanseaza contorul tabel.camp (randul cheie = valCheie, sau singurul rand din
     * gene_genunit) sub blocare. "" cand randul lipseste sau la eroare.
     */
    private static String avansContor(Context ctx, String tabel, String camp, String campCheie, String valCheie, int lung, boolean numeric) {
        // "" is the failure signal for every caller.
        String urm = "";
        try {
            Connection con = conexiuneSQL(ctx);
            // The device code owns the lock; a null ctx falls back to the stored application
            // context.
            String idSes = GetDeviceID(ctx != null ? ctx : ctxAplicatie);
            // If the lock cannot be taken the counter is left untouched and "" is returned.
            if (!blocheazaGenunit(con, idSes)) {
                Log.e("Biblio", "Nu s-a putut bloca gene_genunit pentru " + tabel + "." + camp);
                return "";
            }
            // The inner try unlocks in finally on every path, including the early return when the
            // row is missing.
            try {
                // With no key column the SELECT reads the first row returned and the UPDATE has no
                // WHERE, so it writes every row; the shown callers use this form only for
                // gene_genunit.
                String cd = campCheie == null ? "" : " WHERE " + campCheie + " = ?";
                boolean exista = false;
                String vechi = null;
                BigDecimal vechiNr = null;
                try (PreparedStatement ps = con.prepareStatement("SELECT " + camp + " FROM " + tabel + cd)) {
                    if (campCheie != null)
                        ps.setString(1, valCheie);
                    try (ResultSet rs = ps.executeQuery()) {
                        if (rs.next()) {
                            exista = true;
                            if (numeric)
                                vechiNr = rs.getBigDecimal(1);
                            else
                                vechi = rs.getString(1);
                        }
                    }
                }
                if (!exista)
                    return "";
                try (PreparedStatement ps = con.prepareStatement("UPDATE " + tabel + " SET " + camp + " = ?" + cd)) {
                    if (numeric) {
                        // A numeric counter drops its fraction and adds one, so 41.7 gives 42 and
                        // NULL gives 1.
                        BigDecimal nr = (vechiNr == null ? BigDecimal.ZERO : vechiNr.setScale(0, RoundingMode.DOWN)).add(BigDecimal.ONE);
                        ps.setBigDecimal(1, nr);
                        // toPlainString avoids exponent notation in the returned number.
                        urm = nr.toPlainString();
                    } else {
                        urm = urmValoareContor(vechi, lung);
                        ps.setString(1, urm);
                    }
                    if (campCheie != null)
                        ps.setString(2, valCheie);
                    ps.executeUpdate();
                }
            } finally {
                deblocheazaGenunit(con, idSes);
            }
        } catch (Exception e) {
            // Any error is logged and gives "".
            Log.e("Biblio", "Avans contor " + tabel + "." + camp + ": " + e.getMessage());
            urm = "";
        }
        return urm;
    }

    // urmatorul nr_intern / nr_intpoz: gene_genunit.ultim_nri + 1, 10 caractere cu zerouri
    public static String da_urmat(Context ctx) {
        // A text counter padded to 10 characters: "0000000041" gives "0000000042".
        String urm = avansContor(ctx, "gene_genunit", "ultim_nri", null, null, 10, false);
        // The empty result is still returned, so callers see "".
        if (urm.isEmpty())
            Log.e("Biblio", "Eroare la generarea urmatorului nr_intern (da_urmat)");
        return urm;
    }

    // urmatorul numar de lot: gene_genunit.ultim_lot + 1
    public static int urmnr_lot() {
        String urm = avansContor(null, "gene_genunit", "ultim_lot", null, null, 0, true);
        // A failed advance gives 0.
        return urm.isEmpty() ? 0 : new BigDecimal(urm).intValue();
    }

    // urmatorul numar de document al tipului: contorul numit de gest_tipdocu.nrcontor
    public static String urmnrdoc(String tip_docum) {
        // Without a context the stored application context is used for reconnects.
        return urmnrdoc(tip_docum, null);
    }

    public static String urmnrdoc(String tip_docum, Context ctx) {
        // The row updated is the one whose tip_docum equals the counter code, so if type X names
        // counter Y in nrcontor, ultim_nr of the Y row advances; the number has no padding.
        return avansContor(ctx, "gest_tipdocu", "ultim_nr", "tip_docum", codContor(tip_docum, "nrcontor", ctx), 0, true);
    }

    /**
     * Codul contorului tipului (gest_tipdocu.nrcontor / nricontor); tipul insusi cand e gol.
     * Contorul se tine in gest_tipdocu.ultim_nr / ultim_nri pe randul tipului cu acel cod, asa ca
     * tipurile care numesc acelasi contor au numerotarea comuna.
     */
    private static String codContor(String tip_docum, String camp, Context ctx) {
        String tip = tip_docum == null ? "" : tip_docum.trim();
        try {
            Connection con = conexiuneSQL(ctx);
            try (PreparedStatement ps = con.prepareStatement("SELECT " + camp + " FROM gest_tipdocu WHERE tip_docum = ?")) {
                ps.setString(1, tip);
                try (ResultSet rs = ps.executeQuery()) {
                    // A NULL or blank code means the type uses its own row.
                    if (rs.next() && rs.getString(1) != null && !rs.getString(1).trim().isEmpty())
                        return rs.getString(1).trim();
                }
            }
        } catch (Exception e) {
            Log.e("Biblio", "gest_tipdocu." + camp + " " + tip + ": " + e.getMessage());
        }
        // Errors also fall back to the type itself.
        return tip;
    }

    /**
     * Numerotarea ca in aplicatia VFP: "" pentru tipurile cu numar introdus de utilizator
     * (f_incr_nr); altfel contorul tipului, cu prefixul dat si, la fprefixsub, codul subunitatii.
     * Blocarea contorului se face pe dispozitiv (utilizatorul nu intra in calcul).
     */
    public static String urmnrdoc_VFP(String tip_docum, String user, String prefix, Context ctx) {
        boolean[] flaguri = flaguriTipdocu(tip_docum, ctx);
        // A missing type or a type with user-entered numbers gives "".
        if (flaguri == null || flaguri[0])
            return "";
        String numar = urmnrdoc(tip_docum, ctx);
        if (numar.isEmpty())
            return "";
        String pre = prefix == null ? "" : prefix.trim();
        // With fprefixsub the unit code follows the given prefix: prefix "B", unit "02" and
        // counter 15 give "B0215".
        if (flaguri[1])
            pre = pre + Biblio.getOapplic_idOrganiz().trim();
        return pre + numar;
    }

    // numarul de inregistrare al tipului (contorul numit de gest_tipdocu.nricontor); "" la tipurile fara (f_incr_nri)
    public static String urmnrinreg(String tip_docum, String user, String prefix, Context ctx) {
        boolean[] flaguri = flaguriTipdocu(tip_docum, ctx);
        // The third flag, f_incr_nri, turns registration numbers off for the type.
        if (flaguri == null || flaguri[2])
            return "";
        // Uses ultim_nri on the row named by nricontor, so registration numbers and document
        // numbers count separately.
        String nr = avansContor(ctx, "gest_tipdocu", "ultim_nri", "tip_docum", codContor(tip_docum, "nricontor", ctx), 0, true);
        return nr.isEmpty() ? "" : (prefix == null ? "" : prefix.trim()) + nr;
    }

    // {f_incr_nr, fprefixsub, f_incr_nri} ale tipului; null daca tipul lipseste
    private static boolean[] flaguriTipdocu(String tip_docum, Context ctx) {
        try {
            Connection con = conexiuneSQL(ctx);
            // getBoolean reads a NULL bit as false.
            try (PreparedStatement ps = con.prepareStatement("SELECT f_incr_nr, fprefixsub, f_incr_nri FROM gest_tipdocu WHERE tip_docum = ?")) {
                ps.setString(1, tip_docum == null ? "" : tip_docum.trim());
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next())
                        return new boolean[]{rs.getBoolean(1), rs.getBoolean(2), rs.getBoolean(3)};
                }
            }
        } catch (Exception e) {
            Log.e("Biblio", "gest_tipdocu " + tip_docum + ": " + e.getMessage());
        }
        // Null both when the type is missing and on error.
        return null;
    }

    /**
     * Numar cu prefixul dispozitivului (PREFIX DEVICE): urmatorul dupa cel mai mare numar al
     * tipului care incepe cu prefixul, fara contorul comun, ca dispozitivele sa nu se suprapuna.
     */
    public static String urmnrdocCuPrefix(String tip_docum, String prefix) {
        return urmnrdocCuPrefix(tip_docum, prefix, null);
    }

    public static String urmnrdocCuPrefix(String tip_docum, String prefix, Context ctx) {
        String pre = prefix == null ? "" : prefix.trim();
        // For each number with the prefix, the 16 characters after it are parsed; nr is the
        // largest numeric tail and lung the longest full length.
        String sql = " SELECT MAX(CASE WHEN ISNUMERIC(SUBSTRING(LTRIM(RTRIM(numar)), ?, 16)) = 1 "
                + "      THEN CAST(SUBSTRING(LTRIM(RTRIM(numar)), ?, 16) AS numeric(18, 0)) END) AS nr "
                + "    , MAX(LEN(LTRIM(RTRIM(numar)))) AS lung "
                + " FROM gest_docum WHERE tip_docum = ? AND LTRIM(RTRIM(numar)) LIKE ? ";
        try {
            Connection con = conexiuneSQL(ctx);
            try (PreparedStatement ps = con.prepareStatement(sql)) {
                // SQL positions start at 1, so the tail begins at prefix length + 1.
                ps.setInt(1, pre.length() + 1);
                ps.setInt(2, pre.length() + 1);
                ps.setString(3, tip_docum == null ? "" : tip_docum.trim());
                ps.setString(4, pre + "%");
                try (ResultSet rs = ps.executeQuery()) {
                    BigDecimal nr = null;
                    int lung = 0;
                    if (rs.next()) {
                        nr = rs.getBigDecimal("nr");
                        // Subtracting the prefix length gives the digit width to keep.
                        lung = rs.getInt("lung") - pre.length();
                    }
                    // With numbers "T1007" and "T1012" and prefix "T1": nr 12, width 3, result
                    // "T1013". With no match MAX gives NULL and the result is the prefix plus "1"
                    // with no padding.
                    String urm = (nr == null ? BigInteger.ONE : nr.toBigInteger().add(BigInteger.ONE)).toString();
                    return pre + Biblio.padLeft(urm, nr == null ? 0 : lung, "0");
                }
            }
        } catch (Exception e) {
            Log.e("Biblio", "urmnrdocCuPrefix " + tip_docum + ": " + e.getMessage());
        }
        // "" on error, so no number is made up.
        return "";
    }

    // cel mai mare cod numeric din tabel.camp (0 daca nu exista)
    private static BigInteger urmMaxNumeric(Context ctx, String tabel, String camp, String conditie, String... param) throws SQLException {
        Connection con = conexiuneSQL(ctx);
        // Placeholders in conditie are bound in order from param.
        String cd = conditie == null || conditie.isEmpty() ? "" : " WHERE " + conditie;
        // ISNUMERIC filters the values before CAST; when no value qualifies MAX gives NULL, which
        // becomes 0.
        String sql = " SELECT MAX(CASE WHEN ISNUMERIC(LTRIM(RTRIM(" + camp + "))) = 1 "
                + " THEN CAST(LTRIM(RTRIM(" + camp + ")) AS numeric(18, 0)) END) FROM " + tabel + cd;
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < param.length; i++)
                ps.setString(i + 1, param[i]);
            try (ResultSet rs = ps.executeQuery()) {
                BigDecimal max = rs.next() ? rs.getBigDecimal(1) : null;
                return max == null ? BigInteger.ZERO : max.toBigInteger();
            }
        } catch (SQLException e) {
            // coduri pe care ISNUMERIC le accepta dar CAST nu (ex. "1e5"): se cauta in aplicatie
            BigInteger max = BigInteger.ZERO;
            // The fallback reads every value and keeps only strings of 1 to 18 plain digits, so
            // "1e5" or "-3" do not count here.
            try (PreparedStatement ps = con.prepareStatement("SELECT " + camp + " FROM " + tabel + cd)) {
                for (int i = 0; i < param.length; i++)
                    ps.setString(i + 1, param[i]);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        String v = rs.getString(1) == null ? "" : rs.getString(1).trim();
                        if (v.matches("\\d{1,18}") && new BigInteger(v).compareTo(max) > 0)
                            max = new BigInteger(v);
                    }
                }
            }
            return max;
        }
    }

    /**
     * Urmatorul cod numeric al coloanei (cel mai mare cod numeric + 1), cu zerouri la stanga pana
     * la lung_cod; ex. "00041" -> "00042". La eroare intoarce "" ca sa nu se dubleze un cod.
     */
    public static String urmcodstr_new(String camp, String tabel, int lung_cod, Context ctx) {
        try {
            // padLeft never cuts, so a maximum of 99999 with lung_cod 5 gives "100000".
            BigInteger urm = urmMaxNumeric(ctx, tabel, camp, null).add(BigInteger.ONE);
            return Biblio.padLeft(urm.toString(), lung_cod, "0");
        } catch (Exception e) {
            Log.e("Biblio", "urmcodstr " + tabel + "." + camp + ": " + e.getMessage());
            // "" on error so the caller does not reuse a code.
            return "";
        }
    }

    public static String urmcodstr(String camp, String tabel, int lung_cod) {
        // Without a context the stored application context is used.
        return urmcodstr_new(camp, tabel, lung_cod, null);
    }

    // urmatorul numar de sarcina (gene_sarcini.numar)
    public static String urmmaxnrsar() {
        try {
            // No padding: a maximum of 41 gives "42".
            return urmMaxNumeric(null, "gene_sarcini", "numar", null).add(BigInteger.ONE).toString();
        } catch (Exception e) {
            Log.e("Biblio", "urmmaxnrsar: " + e.getMessage());
            return "";
        }
    }

    // urmatorul numar de comanda service, comun tuturor tipurilor in afara de EST
    public static String urmmaxnrcom(Context ctx) {
        try {
            // "EST" binds to the ? in the condition, so estimates are left out of the maximum.
            return urmMaxNumeric(ctx, "gest_comanda", "numar", "tip_docum <> ?", "EST").add(BigInteger.ONE).toString();
        } catch (Exception e) {
            Log.e("Biblio", "urmmaxnrcom: " + e.getMessage());
            return "";
        }
    }

    // urmatorul numar de estimare (comenzi de tip EST)
    public static String urmmaxnrcome(Context ctx) {
        try {
            // Same query limited to EST comments, with its own numbering.
            return urmMaxNumeric(ctx, "gest_comanda", "numar", "tip_docum = ?", "EST").add(BigInteger.ONE).toString();
        } catch (Exception e) {
            Log.e("Biblio", "urmmaxnrcome: " + e.getMessage());
            return "";
        }
    }

    /*
     * Coduri de produs (gest_nomencla.cod_produs) dupa CODURI INTERNE: prefix + numar curent,
     * cu sau fara cifra de control EAN.
     */
    private static String urmCodProdus(Context ctx, String prefix, int lungCorp, boolean cuControl) {
        String pre = prefix == null ? "" : prefix.trim();
        // Digits after the prefix, at least one; the total length adds one character for the check
        // digit.
        int cifre = Math.max(1, lungCorp - pre.length());
        int lungTotal = pre.length() + cifre + (cuControl ? 1 : 0);
        // Only codes with this prefix and the exact total length count, so codes of other formats
        // cannot raise the maximum.
        String sql = " SELECT MAX(CASE WHEN ISNUMERIC(SUBSTRING(LTRIM(RTRIM(cod_produs)), ?, ?)) = 1 "
                + "      THEN CAST(SUBSTRING(LTRIM(RTRIM(cod_produs)), ?, ?) AS numeric(18, 0)) END) "
                + " FROM gest_nomencla "
                + " WHERE LTRIM(RTRIM(cod_produs)) LIKE ? AND LEN(LTRIM(RTRIM(cod_produs))) = ? ";
        try {
            Connection con = conexiuneSQL(ctx);
            try (PreparedStatement ps = con.prepareStatement(sql)) {
                // Parameters: start position and digit count for ISNUMERIC, the same pair for
                // CAST, the LIKE pattern and the total length.
                ps.setInt(1, pre.length() + 1);
                ps.setInt(2, cifre);
                ps.setInt(3, pre.length() + 1);
                ps.setInt(4, cifre);
                ps.setString(5, pre + "%");
                ps.setInt(6, lungTotal);
                try (ResultSet rs = ps.executeQuery()) {
                    BigDecimal max = rs.next() ? rs.getBigDecimal(1) : null;
                    BigInteger urm = (max == null ? BigInteger.ZERO : max.toBigInteger()).add(BigInteger.ONE);
                    String corp = pre + Biblio.padLeft(urm.toString(), cifre, "0");
                    // The check digit covers the whole body, prefix included.
                    return cuControl ? corp + cifraControlEan(corp) : corp;
                }
            }
        } catch (Exception e) {
            Log.e("Biblio", "Cod produs nou: " + e.getMessage());
            return "";
        }
    }

    // CODURI INTERNE = DIN 5 CIFRE: PREFIX CODURI INTERNE 5 + 5 cifre
    public static String urm_cod_produs5_pre(Context ctx) {
        // The body is the prefix plus 5 digits: prefix "77" and maximum 00041 give "7700042".
        return urmCodProdus(ctx, Biblio.p_prefix_cod_5, Biblio.nvl(Biblio.p_prefix_cod_5, "").trim().length() + 5, false);
    }

    // CODURI INTERNE = SIMPLE: PREFIX COD INTERN + numar, 12 cifre, fara cifra de control
    public static String urm_cod_produs(Context ctx) {
        // 12 characters and no check digit; with the default prefix "101" the first code is
        // "101000000001".
        return urmCodProdus(ctx, Biblio.p_cod_int, 12, false);
    }

    // CODURI INTERNE = SCURTE: EAN-8 cu PREFIX COD INTERN
    public static String urm_cod_produs_8(Context ctx) {
        // A 7 character body plus check digit gives the 8 characters of an EAN-8.
        return urmCodProdus(ctx, Biblio.p_cod_int, 7, true);
    }

    // implicit: EAN-13 cu PREFIX COD EAN INTERN
    public static String urm_cod_produs_ean13(Context ctx) {
        // A 12 character body plus check digit gives the 13 characters of an EAN-13.
        return urmCodProdus(ctx, Biblio.p_ean_int, 12, true);
    }

    // cifra de control EAN (ponderi 3,1,... de la dreapta)
    private static int cifraControlEan(String corp) {
        int suma = 0;
        // Weights alternate 3, 1 starting from the rightmost digit, which fits both EAN-8 and
        // EAN-13. For "200000000001" the sum is 1*3 + 2*1 = 5, so the check digit is 5.
        for (int i = corp.length() - 1, p = 0; i >= 0; i--, p++)
            suma += (corp.charAt(i) - '0') * (p % 2 == 0 ? 3 : 1);
        // The outer % 10 turns 10 into 0 when the sum is already a multiple of ten.
        return (10 - suma % 10) % 10;
    }

    // cod EAN-13: cele 12 cifre + cifra de control; alt text se intoarce neschimbat
    public static String da_ean13(String cod) {
        String c = cod == null ? "" : cod.trim();
        // A 13 character input loses its last character, and the check digit is recomputed.
        if (c.length() == 13)
            c = c.substring(0, 12);
        // Anything that is not 12 digits comes back exactly as passed, untrimmed and possibly
        // null.
        if (!c.matches("\\d{12}"))
            return cod;
        return c + cifraControlEan(c);
    }

    // marca de timp pentru coloanele slstamp (fara ghilimele)
    public static String generateSlstamp() {
        // Local time as text, without quotes; wrap with sqlval when it goes into SQL.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // marca de timp pentru nume de fisiere
    public static String getTimeStamp() {
        // Digits only, so it fits in file names.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date());
    }

    // sir aleator (hex) pentru coduri de confirmare
    public static String getNonce() {
        byte[] octeti = new byte[8];
        // 8 random bytes give 16 hex characters.
        new SecureRandom().nextBytes(octeti);
        StringBuilder sb = new StringBuilder();
        for (byte b : octeti)
            sb.append(String.format(Locale.ROOT, "%02x", b));
        return sb.toString();
    }

    /**
     * Motivul pentru care documentul nu mai poate fi modificat, "" daca se poate modifica:
     * anulat, blocat, emis, facturat, cu bon fiscal sau cu data in perioada blocata
     * (gest_unitati.datablocat).
     */
    public static String veri_modi_doc(String nr_intern, Context ctx) {
        // Every reason found is collected and joined with ", ".
        List<String> motive = new ArrayList<>();
        try {
            Connection con = conexiuneSQL(ctx);
            Timestamp dataDoc = null;
            try (PreparedStatement ps = con.prepareStatement("SELECT anulat, doc_blocat, doc_emis, facturat, bon_fiscal, data FROM gest_docum WHERE nr_intern = ?")) {
                ps.setString(1, nr_intern == null ? "" : nr_intern.trim());
                try (ResultSet rs = ps.executeQuery()) {
                    // A document that is not found gives "", the same as an editable one.
                    if (!rs.next())
                        return "";
                    if (rs.getBoolean("anulat")) motive.add("documentul este anulat");
                    if (rs.getBoolean("doc_blocat")) motive.add("documentul este blocat");
                    if (rs.getBoolean("doc_emis")) motive.add("documentul a fost emis");
                    if (rs.getBoolean("facturat")) motive.add("documentul a fost facturat");
                    if (rs.getBoolean("bon_fiscal")) motive.add("s-a emis bon fiscal pentru document");
                    dataDoc = rs.getTimestamp("data");
                }
            }
            try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("SELECT TOP 1 datablocat FROM gest_unitati")) {
                // A document dated on the lock day counts as locked, since the test is "not
                // after"; only the first row of gest_unitati is read.
                Timestamp dataBlocare = rs.next() ? rs.getTimestamp(1) : null;
                // 01.01.1900 inseamna fara blocare
                if (dataBlocare != null && dataDoc != null && dataBlocare.after(Biblio.getSqlData19000101())
                        && !dataDoc.after(dataBlocare))
                    motive.add("data documentului este in perioada blocata (pana la "
                            + new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(dataBlocare) + ")");
            }
        } catch (Exception e) {
            Log.e("Biblio", "veri_modi_doc " + nr_intern + ": " + e.getMessage());
            // A database error gives a non-empty reason, so callers treat the document as not
            // editable.
            motive.add("starea documentului nu a putut fi verificata in baza de date");
        }
        return String.join(", ", motive);
    }
    //endregion

    //region Stocuri si preturi
    /**
     * Actualizeaza gest_stoc (cod_gest, cod, seriaprod, pu -> stoc_fina, sold_fina) cu pozitiile
     * documentului nr_intern sau cu pozitia nr_intpoz, pentru tipurile cu stoc (cu_stoc).
     * Pozitiile de receptie adauga cantitatea, celelalte o scad; cu scoate = true efectul pozitiilor
     * se anuleaza (se cheama inainte de stergerea/modificarea lor, iar cu false dupa scriere).
     * Pretul liniei de stoc este pu_ref al pozitiei; serviciile si grupele nu au stoc.
     */
    public static void calculStoc(String nr_intern, String nr_intpoz, boolean scoate) {
        // Without a context the stored application context is used.
        calculStoc(nr_intern, nr_intpoz, scoate, null);
    }

    public static void calculStoc(String nr_intern, String nr_intpoz, boolean scoate, Context ctx) {
        String nri = nr_intern == null ? "" : nr_intern.trim();
        String nrp = nr_intpoz == null ? "" : nr_intpoz.trim();
        // With neither number there is nothing to select.
        if (nri.isEmpty() && nrp.isEmpty())
            return;
        String sql = " SELECT dc.cod, dc.cod_gest, dc.seriaprod, dc.pu_ref, dc.cantitate, dc.receptie "
                + " FROM gest_docuacti dc "
                + "   JOIN gest_docum d ON d.nr_intern = dc.nr_intern "
                + "   JOIN gest_tipdocu td ON td.tip_docum = d.tip_docum "
                + "   LEFT JOIN gest_nomencla n ON n.cod = dc.cod "
                + " WHERE td.cu_stoc = 1 AND dc.cod <> '' "
                + "   AND UPPER(COALESCE(n.tip, '')) NOT IN ('S', 'G') "
                + (nrp.isEmpty() ? "" : " AND dc.nr_intpoz = ? ")
                + (nri.isEmpty() ? "" : " AND dc.nr_intern = ? ");
        try {
            Connection con = conexiuneSQL(ctx);
            List<Object[]> miscari = new ArrayList<>();
            try (PreparedStatement ps = con.prepareStatement(sql)) {
                // Parameters follow the order the conditions were appended: nr_intpoz first, then
                // nr_intern.
                int i = 1;
                if (!nrp.isEmpty()) ps.setString(i++, nrp);
                if (!nri.isEmpty()) ps.setString(i, nri);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        // An output of 5 becomes -5 and a receipt stays +5; scoate flips both,
                        // undoing an earlier run.
                        BigDecimal cant = Biblio.nvl(rs.getBigDecimal("cantitate"), BigDecimal.ZERO);
                        if (!rs.getBoolean("receptie")) cant = cant.negate();
                        if (scoate) cant = cant.negate();
                        // All rows are copied first so the result set is closed before the updates
                        // start.
                        miscari.add(new Object[]{Biblio.nvl(rs.getString("cod_gest"), "").trim(), rs.getString("cod").trim(),
                                Biblio.nvl(rs.getString("seriaprod"), "").trim(), Biblio.nvl(rs.getBigDecimal("pu_ref"), BigDecimal.ZERO), cant});
                    }
                }
            }
            // All stock lines change in one transaction, and the previous autocommit setting is
            // restored in finally.
            boolean autoCommit = con.getAutoCommit();
            con.setAutoCommit(false);
            try {
                for (Object[] m : miscari)
                    actualizeazaLinieStoc(con, (String) m[0], (String) m[1], (String) m[2], (BigDecimal) m[3], (BigDecimal) m[4]);
                con.commit();
            } catch (Exception e) {
                // After rollback the error goes to the outer catch, which only logs it; the caller
                // is not told.
                con.rollback();
                throw e;
            } finally {
                con.setAutoCommit(autoCommit);
            }
        } catch (Exception e) {
            Log.e("Biblio", "calculStoc " + nri + "/" + nrp + ": " + e.getMessage());
        }
    }

    private static void actualizeazaLinieStoc(Connection con, String cod_gest, String cod, String seriaprod, BigDecimal pu, BigDecimal cant) throws SQLException {
        // A zero quantity changes nothing and creates no line.
        if (cant.signum() == 0)
            return;
        // The value is rounded half up away from zero: -5 * 12.345 = -61.725 gives -61.73.
        BigDecimal valoare = cant.multiply(pu).setScale(2, RoundingMode.HALF_UP);
        // Lines match on trimmed store, code and lot, and on the exact price.
        try (PreparedStatement ps = con.prepareStatement(" UPDATE gest_stoc SET stoc_fina = COALESCE(stoc_fina, 0) + ?, sold_fina = COALESCE(sold_fina, 0) + ? "
                + " WHERE RTRIM(cod_gest) = ? AND RTRIM(cod) = ? AND RTRIM(seriaprod) = ? AND pu = ? ")) {
            ps.setBigDecimal(1, cant);
            ps.setBigDecimal(2, valoare);
            ps.setString(3, cod_gest);
            ps.setString(4, cod);
            ps.setString(5, seriaprod);
            ps.setBigDecimal(6, pu);
            // When a line was updated it is done; otherwise a new line is inserted with this
            // quantity, which may be negative.
            if (ps.executeUpdate() > 0)
                return;
        }
        try (PreparedStatement ps = con.prepareStatement("INSERT INTO gest_stoc (cod_gest, cod, seriaprod, pu, stoc_fina, sold_fina) VALUES (?, ?, ?, ?, ?, ?)")) {
            ps.setString(1, cod_gest);
            ps.setString(2, cod);
            ps.setString(3, seriaprod);
            ps.setBigDecimal(4, pu);
            ps.setBigDecimal(5, cant);
            ps.setBigDecimal(6, valoare);
            ps.executeUpdate();
        }
    }

    // stocul produsului in gestiune; pu = 0 si seriaprod "" inseamna orice pret / orice lot
    public static BigDecimal da_stoc(String cod, String cod_gest, BigDecimal pu, String seriaprod) {
        // A null or zero price means any price and a blank lot means any lot; the quantities of
        // all matching lines are summed.
        boolean cuPu = pu != null && pu.signum() != 0;
        boolean cuLot = seriaprod != null && !seriaprod.trim().isEmpty();
        String sql = " SELECT COALESCE(SUM(stoc_fina), 0) FROM gest_stoc WHERE RTRIM(cod) = ? AND RTRIM(cod_gest) = ? "
                + (cuPu ? " AND pu = ? " : "") + (cuLot ? " AND RTRIM(seriaprod) = ? " : "");
        try {
            Connection con = conexiuneSQL(null);
            try (PreparedStatement ps = con.prepareStatement(sql)) {
                int i = 1;
                ps.setString(i++, cod == null ? "" : cod.trim());
                ps.setString(i++, cod_gest == null ? "" : cod_gest.trim());
                if (cuPu) ps.setBigDecimal(i++, pu);
                if (cuLot) ps.setString(i, seriaprod.trim());
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next() && rs.getBigDecimal(1) != null)
                        return rs.getBigDecimal(1);
                }
            }
        } catch (Exception e) {
            Log.e("Biblio", "da_stoc " + cod + ": " + e.getMessage());
        }
        // Zero also on error.
        return BigDecimal.ZERO;
    }

    /**
     * Pretul de stoc (cu amanuntul, pret de vanzare) al produsului in gestiunile de tip 1 si 4:
     * linia de stoc pozitiv cea mai noua. Altfel BigDecimal.ZERO (aceeasi instanta, apelantul
     * compara cu !=).
     */
    public static BigDecimal da_pu_stoc(String cod, String cod_gest) {
        try {
            Connection con = conexiuneSQL(null);
            // A store that is not found keeps type 0 and so gives zero.
            int tipGest = 0;
            try (PreparedStatement ps = con.prepareStatement("SELECT COALESCE(tip_gest, 0) FROM gest_gestiuni WHERE cod_gest = ?")) {
                ps.setString(1, cod_gest == null ? "" : cod_gest.trim());
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) tipGest = rs.getInt(1);
                }
            }
            if (tipGest != 1 && tipGest != 4)
                return BigDecimal.ZERO;
            // The newest line with positive stock, by the highest slid.
            try (PreparedStatement ps = con.prepareStatement("SELECT TOP 1 pu FROM gest_stoc WHERE RTRIM(cod) = ? AND RTRIM(cod_gest) = ? AND stoc_fina > 0 ORDER BY slid DESC")) {
                ps.setString(1, cod == null ? "" : cod.trim());
                ps.setString(2, cod_gest == null ? "" : cod_gest.trim());
                try (ResultSet rs = ps.executeQuery()) {
                    // A stored zero price is skipped because it would be a different instance from
                    // BigDecimal.ZERO and would fail the caller's != test.
                    if (rs.next() && rs.getBigDecimal(1) != null && rs.getBigDecimal(1).signum() != 0)
                        return rs.getBigDecimal(1);
                }
            }
        } catch (Exception e) {
            Log.e("Biblio", "da_pu_stoc " + cod + ": " + e.getMessage());
        }
        return BigDecimal.ZERO;
    }

    /**
     * Descarca din stoc cantitatea produsului (primele linii intrate intai, dupa slid): cate o
     * pozitie de iesire pentru fiecare linie de stoc folosita (pret pu_ref si lotul liniei).
     * Ce nu acopera stocul ramane pe ultima linie (stoc negativ).
     */
    public static List<Docuacti> descarcaStocProdusDocuacti(BigDecimal cantitate, String cod_gest, String cod, Context ctx) {
        List<Docuacti> pozitii = new ArrayList<>();
        // A null, zero or negative quantity gives an empty list.
        BigDecimal rest = cantitate == null ? BigDecimal.ZERO : cantitate;
        if (rest.signum() <= 0)
            return pozitii;
        String codG = cod_gest == null ? "" : cod_gest.trim(), codP = cod == null ? "" : cod.trim();
        try {
            Connection con = conexiuneSQL(ctx);
            int k_tva = 0;
            try (PreparedStatement ps = con.prepareStatement("SELECT k_tva FROM gest_nomencla WHERE cod = ?")) {
                ps.setString(1, codP);
                try (ResultSet rs = ps.executeQuery()) {
                    // The VAT rate is rounded to a whole number: 9.5 gives 10.
                    if (rs.next() && rs.getBigDecimal(1) != null) k_tva = rs.getBigDecimal(1).setScale(0, RoundingMode.HALF_UP).intValue();
                }
            }
            List<Object[]> linii = new ArrayList<>();
            // Oldest lines first, by slid.
            try (PreparedStatement ps = con.prepareStatement("SELECT stoc_fina, pu, seriaprod FROM gest_stoc WHERE RTRIM(cod) = ? AND RTRIM(cod_gest) = ? AND stoc_fina > 0 ORDER BY slid")) {
                ps.setString(1, codP);
                ps.setString(2, codG);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next())
                        linii.add(new Object[]{rs.getBigDecimal("stoc_fina"), Biblio.nvl(rs.getBigDecimal("pu"), BigDecimal.ZERO),
                                Biblio.nvl(rs.getString("seriaprod"), "").trim()});
                }
            }
            // fara stoc: o singura pozitie, fara pret de stoc si fara lot
            if (linii.isEmpty())
                linii.add(new Object[]{rest, BigDecimal.ZERO, ""});
            // The loop stops as soon as nothing remains to take.
            for (int i = 0; i < linii.size() && rest.signum() > 0; i++) {
                Object[] l = linii.get(i);
                // ultima linie primeste si restul neacoperit de stoc
                BigDecimal luat = i == linii.size() - 1 ? rest : rest.min((BigDecimal) l[0]);
                pozitii.add(pozitieDescarcare(codP, codG, (String) l[2], (BigDecimal) l[1], luat, k_tva));
                rest = rest.subtract(luat);
            }
        } catch (Exception e) {
            // After an error the positions built so far are returned.
            Log.e("Biblio", "descarcaStocProdusDocuacti " + cod + ": " + e.getMessage());
        }
        return pozitii;
    }

    private static Docuacti pozitieDescarcare(String cod, String cod_gest, String seriaprod, BigDecimal pu, BigDecimal cant, int k_tva) {
        // The quantity is rounded to 3 places, but the receipt sum is computed from the unrounded
        // quantity.
        return new DocuactiBuilder()
                .setRECEPTIE_(false)
                .setCOD_(cod)
                .setCOD_GEST_(cod_gest)
                .setSERIAPROD_(seriaprod)
                .setCANTITATE_(cant.setScale(3, RoundingMode.HALF_UP))
                .setPU_REF_(pu)
                .setSUMA_RECE_(pu.multiply(cant).setScale(2, RoundingMode.HALF_UP))
                .setK_TVA_POZ_(k_tva)
                .createDocuacti();
    }

    /**
     * Valoarea materialelor unei comenzi service (gest_comanda.suma_docv, "Mat."): suma iesirilor
     * legate de comanda prin nri_comand, cu TVA.
     */
    public static void act_valmate_serv(String nr_intern_comanda) {
        String nri = nr_intern_comanda == null ? "" : nr_intern_comanda.trim();
        // An empty number changes nothing.
        if (nri.isEmpty())
            return;
        try {
            Connection con = conexiuneSQL(null);
            BigDecimal valoare = BigDecimal.ZERO;
            // Lines of types without VAT included get their VAT added; only output lines of types
            // marked iesir_mate count.
            try (PreparedStatement ps = con.prepareStatement(" SELECT SUM(CASE WHEN td.tvainclus = 0 THEN dc.suma_activ + dc.tva_activ ELSE dc.suma_activ END) "
                    + " FROM gest_docuacti dc "
                    + "   JOIN gest_docum d ON d.nr_intern = dc.nr_intern "
                    + "   JOIN gest_tipdocu td ON td.tip_docum = d.tip_docum "
                    + " WHERE d.nri_comand = ? AND td.iesir_mate = 1 AND dc.receptie = 0 ")) {
                ps.setString(1, nri);
                try (ResultSet rs = ps.executeQuery()) {
                    // With no lines the sum stays 0 and is still written, replacing the old value.
                    if (rs.next() && rs.getBigDecimal(1) != null) valoare = rs.getBigDecimal(1);
                }
            }
            try (PreparedStatement ps = con.prepareStatement("UPDATE gest_comanda SET suma_docv = ? WHERE nr_intern = ?")) {
                ps.setBigDecimal(1, valoare.setScale(2, RoundingMode.HALF_UP));
                ps.setString(2, nri);
                ps.executeUpdate();
            }
        } catch (Exception e) {
            Log.e("Biblio", "act_valmate_serv " + nri + ": " + e.getMessage());
        }
    }

    /**
     * Recalculeaza pu_doc, suma_activ si tva_activ ale iesirilor documentului din catalogul de pret
     * al documentului (nr_catalog 2..5 -> pret_van2..5, altfel pret_van), ca in poziiesi.
     */
    public static void recalc_catpretdoc(String nr_intern, Context ctx) {
        String nri = nr_intern == null ? "" : nr_intern.trim();
        try {
            Connection con = conexiuneSQL(ctx);
            int nrCatalog = 0;
            boolean docCuTva = false, tvaInclus = false;
            try (PreparedStatement ps = con.prepareStatement(" SELECT d.nr_catalog, td.doc_cu_tva, td.tvainclus "
                    + " FROM gest_docum d JOIN gest_tipdocu td ON td.tip_docum = d.tip_docum WHERE d.nr_intern = ? ")) {
                ps.setString(1, nri);
                try (ResultSet rs = ps.executeQuery()) {
                    // A missing document leaves every line unchanged.
                    if (!rs.next())
                        return;
                    nrCatalog = rs.getInt(1);
                    docCuTva = rs.getBoolean(2);
                    tvaInclus = rs.getBoolean(3);
                }
            }
            // nr_catalog 3 reads pret_van3; 0, 1 or anything above 5 reads pret_van.
            String colPret = (nrCatalog >= 2 && nrCatalog <= 5) ? "pret_van" + nrCatalog : "pret_van";
            // The price mode comes from the first unit row; "" when missing, so neither branch
            // below applies.
            String tipPuv = dacSQL("gest_unitati", "TOP 1 tip_puv", "1=1", ctx);

            List<Object[]> pozitii = new ArrayList<>();
            // The inner join with gest_nomencla skips lines whose code is not in the catalog, and
            // only output lines are read.
            try (PreparedStatement ps = con.prepareStatement(" SELECT dc.nr_intpoz, dc.cantitate, dc.k_tva_poz, COALESCE(g.tip_gest, 0) AS tip_gest, n." + colPret + " AS pret "
                    + " FROM gest_docuacti dc "
                    + "   JOIN gest_nomencla n ON n.cod = dc.cod "
                    + "   LEFT JOIN gest_gestiuni g ON g.cod_gest = dc.cod_gest "
                    + " WHERE dc.nr_intern = ? AND dc.receptie = 0 ")) {
                ps.setString(1, nri);
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next())
                        pozitii.add(new Object[]{rs.getString(1), Biblio.nvl(rs.getBigDecimal(2), BigDecimal.ZERO), rs.getInt(3), rs.getInt(4),
                                Biblio.nvl(rs.getBigDecimal(5), BigDecimal.ZERO)});
                }
            }
            for (Object[] p : pozitii) {
                BigDecimal cant = (BigDecimal) p[1];
                int k_tva = (Integer) p[2], tipGest = (Integer) p[3];
                BigDecimal pret = (BigDecimal) p[4];
                boolean amanunt = tipGest == 1 || tipGest == 4;
                if (amanunt) {
                    // In retail stores with mode "3" VAT is added to the catalog price: 100 at 19
                    // gives 119.00.
                    if (tipPuv.contentEquals("3"))
                        pret = pret.add(Biblio.getValTVA(pret, k_tva, false));
                } else if (tipPuv.contentEquals("2") && docCuTva && !tvaInclus) {
                    pret = pret.subtract(Biblio.getValTVA(pret, k_tva, true));
                }
                // The unit price keeps 4 decimals and the line sum zecim_puv decimals.
                BigDecimal pu_doc = pret.setScale(4, RoundingMode.HALF_UP);
                BigDecimal suma = pu_doc.multiply(cant).setScale(Biblio.zecim_puv, RoundingMode.HALF_UP);
                // For retail or included VAT the VAT is extracted from the sum, 119 at 19 giving
                // 19.00; otherwise it is added on top, 100 at 19 giving 19.00.
                BigDecimal tva = (amanunt || tvaInclus) ? Biblio.getValTVA(suma, k_tva, true)
                        : suma.multiply(BigDecimal.valueOf(k_tva)).divide(BigDecimal.valueOf(100)).setScale(Biblio.zecim_tva, RoundingMode.HALF_UP);
                // Each line is updated by its own nr_intpoz with the values computed for it.
                try (PreparedStatement ps = con.prepareStatement("UPDATE gest_docuacti SET pu_doc = ?, suma_activ = ?, tva_activ = ? WHERE nr_intpoz = ?")) {
                    ps.setBigDecimal(1, pu_doc);
                    ps.setBigDecimal(2, suma);
                    ps.setBigDecimal(3, tva);
                    ps.setString(4, (String) p[0]);
                    ps.executeUpdate();
                }
            }
        } catch (Exception e) {
            Log.e("Biblio", "recalc_catpretdoc " + nri + ": " + e.getMessage());
        }
    }

    /**
     * Istoricul modificarilor memo-ului unui lot (obslot): o linie in fisierul privat
     * log_memo_loturi.txt (data, utilizator, lot, inainte, dupa).
     */
    public static void salvare_log_memo_loturi(String seriaprod, String obslotVechi, String obslotNou, Context ctx) {
        // Line breaks in the memo become ~ so each change stays on one log line.
        String linie = "[" + new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ROOT).format(new Date()) + " "
                + Biblio.getOapplic_username() + "] " + Biblio.nvl(seriaprod, "").trim() + ": "
                + Biblio.nvl(obslotVechi, "").replace("\n", "~") + " -> " + Biblio.nvl(obslotNou, "").replace("\n", "~") + "\n";
        Log.i("Biblio", linie.trim());
        // Without a context the entry goes only to Logcat.
        if (ctx == null)
            return;
        // MODE_APPEND adds to the file, which grows with each change.
        try (FileOutputStream fos = ctx.openFileOutput("log_memo_loturi.txt", Context.MODE_APPEND)) {
            fos.write(linie.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e("Biblio", "salvare_log_memo_loturi: " + e.getMessage());
        }
    }

    // datele autovehiculului din memo-ul lotului (dezmembrari), ca in viz_stoc; "" fara marca
    public static String da_info_lot_dez(String seriaprod) {
        try {
            Connection con = conexiuneSQL(null);
            try (PreparedStatement ps = con.prepareStatement("SELECT obslot FROM gest_loturi WHERE RTRIM(seriaprod) = ?")) {
                ps.setString(1, seriaprod == null ? "" : seriaprod.trim());
                try (ResultSet rs = ps.executeQuery()) {
                    // A lot that is not found gives "".
                    if (!rs.next())
                        return "";
                    String obs = Biblio.nvl(rs.getString(1), "");
                    // Keys are matched without case; a missing key leaves its part of the text
                    // empty.
                    String marca = Biblio.prelMemo(obs, "MARCA:");
                    if (marca.isEmpty())
                        return "";
                    return marca + " - " + Biblio.prelMemo(obs, "MODEL:")
                            + "\nSasiu: " + Biblio.prelMemo(obs, "SERIE SASIU:")
                            + "\nMotor: " + Biblio.prelMemo(obs, "SERIE MOTOR:")
                            + "\nAn: " + Biblio.prelMemo(obs, "AN:") + ", KM: " + Biblio.prelMemo(obs, "KM:")
                            + "\nLocatie: " + Biblio.prelMemo(obs, "LOCATIE:")
                            + "\nCod-OEM: " + Biblio.prelMemo(obs, "COD-OEM:");
                }
            }
        } catch (Exception e) {
            Log.e("Biblio", "da_info_lot_dez " + seriaprod + ": " + e.getMessage());
        }
        return "";
    }

    // sablonul HTML salvat in gest_docufis (nr_intern 'RAPOARTE') sub numele dat; "" daca lipseste
    public static String da_template_html(String nume, Context ctx) {
        try {
            GenericDA gda = new GenericDA(ctx);
            String html = gda.get_report_html_db(nume);
            // If the name is not found and has no .html ending, it is tried again with ".html"
            // added, so "factura" also finds "factura.html".
            if (html.isEmpty() && !nume.toLowerCase(Locale.ROOT).endsWith(".html"))
                html = gda.get_report_html_db(nume + ".html");
            return html;
        } catch (Exception e) {
            Log.e("Biblio", "da_template_html " + nume + ": " + e.getMessage());
            return "";
        }
    }
    //endregion

    //region Setari dupa autentificare
    // configurarea rolului utilizatorului (idrol din adminsl..gene_user)
    private static String pRolConfig = "";

    /**
     * Empty until setConfigs finds the user's role.
     */
    public static String getpRolConfig() {
        return pRolConfig;
    }

    /**
     * Dupa autentificare: setarile pe care SelUser nu le pune singur (cartele, denumirea unitatii
     * din antetul meniului, serverul si tokenul API intern, rolul utilizatorului).
     */
    public static void setConfigs() {
        // Same test as get_p_evidcart, stored in the field for later reads.
        Biblio.p_evidcart = Biblio.daconfig("EVIDENTA CARTELINE").contentEquals("ON");
        // The first unit row; the menu title changes only when a name is found.
        String unitate = dacSQL("gene_genunit", "TOP 1 unitatea", "1=1", null);
        if (!unitate.isEmpty())
            Biblio.p_unitate = unitate;

        // API-ul intern este serverul Spring Boot din config (Sender adauga "http://")
        String server = Biblio.daconfig("SERVER SPRINGBOOT WELSABEX MOBILE").trim().replaceFirst("(?i)^https?://", "");
        // Every trailing slash is removed.
        while (server.endsWith("/"))
            server = server.substring(0, server.length() - 1);
        Biblio.p_ip_api_welsabex_springboot_intern = server;
        Biblio.p_token_api_welsabex_springboot_intern = Biblio.daconfig("TOKEN SPRINGBOOT WELSABEX MOBILE").trim();

        // Cleared first so a failed lookup leaves no role from an earlier user.
        pRolConfig = "";
        try {
            Connection con = conexiuneSQL(null);
            // adminslDB is pasted in as the database name before "..", so it must have been set by
            // conectareSQL; a failed query is only logged.
            try (PreparedStatement ps = con.prepareStatement("SELECT idrol FROM " + adminslDB + "..gene_user WHERE iduser = ? AND idapplic = 2")) {
                ps.setBigDecimal(1, Biblio.getOapplic_iduser());
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next() && rs.getString(1) != null)
                        pRolConfig = rs.getString(1).trim();
                }
            }
        } catch (Exception e) {
            Log.e("Biblio", "setConfigs rol: " + e.getMessage());
        }
    }
    //endregion

    //region Licenta si dispozitiv
    /*
     * Codurile si activarea temporara le da serviciul de licente al producatorului
     * (standin.licente.ServiciuLicente, care aici refuza intotdeauna).
     */
    public static String insertCodTmp = "";
    public static String dataTmp = "";
    public static int passActTmp = 0;

    // codul de activare cerut serviciului de licente; "" = niciun cod
    public static String getCodActivareNew(Context ctx) {
        // getCodActivareApi below makes exactly the same call.
        return ServiciuLicente.codActivare(GetDeviceID(ctx));
    }

    // activare online: "" = niciun cod
    public static String getCodActivareApi(Context ctx) {
        return ServiciuLicente.codActivare(GetDeviceID(ctx));
    }

    // activare temporara: se intoarce mesajul pentru utilizator
    public static String activareTemporar(Context ctx, boolean laAutentificare, String cod) {
        insertCodTmp = "";
        // dataTmp keeps the expiry text the licence service returns; "" means the request was
        // refused.
        dataTmp = ServiciuLicente.activareTemporara(GetDeviceID(ctx), cod);
        if (dataTmp.isEmpty())
            return "Activarea temporara nu a putut fi obtinuta: serviciul de licente nu a confirmat cererea pentru dispozitivul "
                    + GetDeviceID(ctx) + ".";
        return "Aplicatia este activata temporar pana la " + dataTmp;
    }

    // activarea temporara este valabila daca serviciul de licente o confirma (dataTmp = data expirarii)
    public static boolean appActivaTemporar(Context ctx) {
        // An empty code asks about an existing activation and also refreshes dataTmp.
        dataTmp = ServiciuLicente.activareTemporara(GetDeviceID(ctx), "");
        return !dataTmp.isEmpty();
    }

    // codul dispozitivului: ultimele 6 caractere din ANDROID_ID (Build.SERIAL daca lipseste)
    public static String GetDeviceID(Context ctx) {
        String id = null;
        try {
            if (ctx != null)
                id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Log.w("Biblio", "ANDROID_ID: " + e.getMessage());
        }
        // ANDROID_ID is preferred; Build.SERIAL is used when it is null, and "" when both are
        // null.
        if (id == null)
            id = Build.SERIAL;
        if (id == null)
            id = "";
        // Shorter IDs are kept whole; "a1b2c3d4e5f6" gives "d4e5f6".
        return id.length() > 6 ? id.substring(id.length() - 6) : id;
    }

    private static String versiuneAplicatie(Context ctx) {
        try {
            // Any lookup failure gives an empty version.
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Inregistrarea dispozitivului, fara serverele producatorului: codul dispozitivului se scrie in
     * config (COD DEVICE) daca lipseste sau difera, iar datele dispozitivului in jurnal.
     */
    public static void registerDevice(Context ctx) {
        if (ctx == null)
            return;
        String cod = GetDeviceID(ctx);
        Log.i("Biblio", "Dispozitiv " + cod + ": " + Build.MANUFACTURER + " " + Build.MODEL
                + ", Android " + Build.VERSION.RELEASE + ", versiune aplicatie " + versiuneAplicatie(ctx));
        // An empty code, or one already stored under COD DEVICE, needs no write.
        if (cod.isEmpty() || Biblio.daconfig("COD DEVICE").contentEquals(cod))
            return;
        StringBuilder sb = new StringBuilder();
        // Every existing COD DEVICE line, in any case, is dropped and the other lines are kept.
        for (String linie : Biblio.nvl(Biblio.getpConfig(), "").split("\\n"))
            if (!linie.trim().toUpperCase(Locale.ROOT).startsWith("COD DEVICE="))
                sb.append(linie).append("\n");
        // When nothing else remains the file holds only the COD DEVICE line.
        String config = (sb.toString().trim().isEmpty() ? "" : sb.toString()) + "COD DEVICE=" + cod;
        try (FileOutputStream fos = ctx.openFileOutput("config", Context.MODE_PRIVATE)) {
            fos.write(config.getBytes());
            // The in-memory config changes only after the file write succeeded.
            Biblio.setpConfig(config);
        } catch (Exception e) {
            Log.e("Biblio", "registerDevice: " + e.getMessage());
        }
    }

    // informatiile dispozitivului dupa autentificare (in jurnal)
    public static void updateInfoDevice(Context ctx) {
        // A null ctx is allowed: GetDeviceID handles it and the version is left empty.
        Log.i("Biblio", "Autentificare pe dispozitivul " + GetDeviceID(ctx) + " (" + Build.MANUFACTURER + " " + Build.MODEL
                + ", Android " + Build.VERSION.RELEASE + ", versiune " + (ctx == null ? "" : versiuneAplicatie(ctx))
                + "): utilizator " + Biblio.getOapplic_username() + ", unitate " + Biblio.getOapplic_cf()
                + ", profil SQL " + id_conexiune_sql);
    }
    //endregion
}
