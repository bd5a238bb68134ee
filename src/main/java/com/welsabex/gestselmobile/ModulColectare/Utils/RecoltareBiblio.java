/*
 * Static helpers for the collection module. They turn a JSON "recordset" reply into column lists,
 * run SQL text through API_ServicesGeneric and wait for the reply, and hand out the next internal
 * number from gene_genunit under a row lock. They also parse, format and compare dates, hide the
 * soft keyboard and convert card bytes or hex text to padded decimal. da_urmat is built from
 * daHTTP_SQL and getSqlResult, and both getDiffYears and isSameDay read calendar fields through
 * getCalendar.
 */
package com.welsabex.gestselmobile.ModulColectare.Utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecoltareBiblio {
    /**
     * Maps each column name to that column's values, in row order and trimmed. Column names come
     * only from the first record, so every later record must have them. A missing key makes
     * getString throw, and the catch then returns the map partly filled. Bad JSON or an empty
     * recordset gives an empty map.
     */
    public static Map<String, ArrayList<String>> getSqlResult(String httpQueryResult) {
        Map<String, ArrayList<String>> dictionary = new HashMap<>();
        ArrayList<String> properties = new ArrayList<>();

        try {
            JSONObject result = new JSONObject(httpQueryResult);
            JSONArray array = result.getJSONArray("recordset");
            if (array.length() > 0) {
                JSONObject recordLine = array.getJSONObject(0);

                Iterator<String> st = recordLine.keys();
                while (st.hasNext()) {
                    String columnName = st.next();
                    dictionary.put(columnName, new ArrayList<>());
                    properties.add(columnName);
                }

                for (int i = 0; i < array.length(); i++) {
                    recordLine = array.getJSONObject(i);
                    for (int j = 0; j < properties.size(); j++) {
                        String columnName = properties.get(j);
                        dictionary.get(columnName).add(recordLine.getString(columnName).trim());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dictionary;
    }

    public static String da_urmat(Context ctx) {
        String myUrmat = "";
        String idDevice = Biblio.GetDeviceID(ctx);
        boolean ok = false;
        Date d = new Date();
        String timeStamp = "'" + new Timestamp(d.getTime()).toString() + "'";
        try {
            // Take the session lock on gene_genunit, increment ULTIM_NRI, then release the lock
            while(!ok){
                // each try measures the lock's age from now, so a lock left by a session that died goes stale after 60 s
                timeStamp = "'" + new Timestamp(new Date().getTime()).toString() + "'";
                // Claims the row for this device when no session holds it, when act_time is in the
                // future, or when the holder's timestamp is at least 60 seconds old.
                String query=" UPDATE gene_genunit SET id_sesiune = " + Biblio.sqlval(idDevice) + " ,act_time = " + timeStamp + " WHERE id_sesiune = ''  OR (act_time > " + timeStamp + " OR datediff(second, act_time, "+ timeStamp +") >= 60) ";
                daHTTP_SQL(query);

                query=" SELECT  id_sesiune  FROM gene_genunit ";
                Map<String, ArrayList<String>> result = getSqlResult(daHTTP_SQL(query));
                int nrColoane = result.keySet().size();
                String id_sesiune = "";

                if (nrColoane != 0 && result.get("id_sesiune") != null)
                    id_sesiune = result.get("id_sesiune").get(0);
                else
                    break; // no answer or no gene_genunit row: the lock can't be taken, myUrmat stays empty

                // Only the first row's id_sesiune is checked, so the lock holds only while
                // gene_genunit has a single row.
                if (id_sesiune.trim().contentEquals(idDevice)){
                    // Adds one to ULTIM_NRI and left-pads it with zeros to ten characters, so
                    // "0000000041" becomes "0000000042".
                    query=" UPDATE gene_genunit  SET ULTIM_NRI = REPLICATE('0',10-LEN(CAST(CAST(ULTIM_NRI AS int)+1 AS char))) + CAST(CAST(ULTIM_NRI AS int)+1 AS char) ";
                    daHTTP_SQL(query);

                    query=" SELECT ULTIM_NRI AS rez  FROM gene_genunit ";
                    Map<String, ArrayList<String>> resultUltimNri = getSqlResult(daHTTP_SQL(query));
                    int nrColoaneUltimNri = resultUltimNri.keySet().size();
                    if (nrColoaneUltimNri != 0 && resultUltimNri.get("rez") != null)
                        myUrmat = resultUltimNri.get("rez").get(0);

                    // The lock is released and the loop ends even when the read-back gave no
                    // "rez", which leaves myUrmat empty and leads to the error toast below.
                    ok = true;
                    query=" UPDATE gene_genunit  SET id_sesiune = '' ";
                    daHTTP_SQL(query);
                }
                else {
                    // Another device holds the lock, so the loop waits 200 ms and tries again. It
                    // has no retry limit and ends only on success or an empty read.
                    arataToast(ctx, "Asteptare deblocare inregistrare");
                    try {
                        Thread.sleep(200);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (myUrmat.isEmpty())
                arataToast(ctx, "Eroare la generarea urmatorului nr_intern (Procedura da_urmat) - Refaceti documentul");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return myUrmat;
    }

    /**
     * da_urmat also runs on worker threads (the upload in meniu_recoltare), where Toast.makeText
     * throws, so the toast is shown from the main thread.
     */
    private static void arataToast(final Context ctx, final String mesaj) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Toast.makeText(ctx, mesaj, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Blocks the calling thread on get() until the async call finishes. It returns null when the
     * task yields null, and "" when the wait is interrupted or the task fails.
     */
    public static String daHTTP_SQL(String myQuerry) {
        String myRetVal = "";
        API_ServicesGeneric  api_servicesGeneric = new API_ServicesGeneric();
        try {
            String s = api_servicesGeneric.execute(myQuerry).get();
            if (s == null)
                return null;
            myRetVal = s;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return myRetVal;
    }

    /**
     * Returns null when the text does not start with a yyyy-MM-dd date.
     */
    public static Date getDateFromString(String dateString){
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        try {
            date = format.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns null when the text does not start with a date and time in yyyy-MM-dd HH:mm:ss form.
     */
    public static Date getDateTimeFromString(String dateString){
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            date = format.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static int diferentaInMinute(Date earlierDate, Date laterDate){

        if (earlierDate == null || laterDate == null)
            return 0;
        // Each time is cut to whole minutes before subtracting, so two times one second apart
        // across a minute boundary differ by 1. The result is the absolute value, and a null
        // argument gives 0.
        int result =(int) ((laterDate.getTime() /60000) - (earlierDate.getTime()/60000));
        if (result < 0)
            result = result * -1;
        return result;
    }

    /**
     * Produces a compact eight-digit year-month-day string with no separators.
     */
    public static String getStringFromDate(Date data){
        DateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(data);
    }

    public static String getDateTimeStringFromDate(Date data){
        DateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        return format.format(data);
    }
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from.
        if (focus == null)
            return;
        inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * Integer.MIN_VALUE has no positive counterpart, so negating it gives back the same negative
     * value.
     */
    public static int modul(int x){
        if(x < 0){
            return -x;
        }
        return x;
    }
    /**
     * @return Years difference
     */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = getCalendar(first);
        Calendar b = getCalendar(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }


    /**
     * @return true if dateA and dateB are in the same day
     */
    public static boolean isSameDay(Date dateA, Date dateB) {
        Calendar a = getCalendar(dateA);
        Calendar b = getCalendar(dateB);

        // Compares the date, month and year fields in the default time zone, ignoring the time of
        // day.
        if (a.get(Calendar.DATE) == b.get(Calendar.DATE) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)) {
            return true;
        } else
            return false;
    }
    public static Calendar getCalendar(Date date) {
        // The calendar uses the device's default time zone and locale.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Reads the first eight hex characters and ignores the rest, so input shorter than eight
     * throws. The four byte pairs are reversed and the value is printed in decimal, padded to ten
     * digits. For example, "01000000" becomes "00000001", which gives 1 and then "0000000001".
     * Eight hex digits are at most 4294967295, which has ten digits, so the padding is never
     * negative.
     */
    public static String getDecimal(String hex) {
        String t = hex;

        String bit1 = t.substring(0, 2);
        String bit2 = t.substring(2, 4);
        String bit3 = t.substring(4, 6);
        String bit4 = t.substring(6, 8);

        String digits = "0123456789ABCDEF";

        // Reverse the byte order of the first four bytes before converting
        t = (bit4 + bit3 + bit2 + bit1).toUpperCase();

        long val = 0;
        for (int i = 0; i < t.length(); i++) {
            char c = t.charAt(i);
            // Lowercase letters already became uppercase above. Any other non-hex character gives
            // -1 here and skews the value.
            int d = digits.indexOf(c);
            val = 16 * val + d;
        }
        String valString = String.valueOf(val);
        int dif = 10 - valString.length();
        String fin = "";
        for (int i = 0; i < dif; i++) {
            fin += "0";
        }
        fin += valString;
        return fin;
    }

    public static String convertByteArrayToHexString(byte[] b) {
        StringBuilder result = new StringBuilder();
        if (b != null) {
            StringBuilder s = new StringBuilder(b.length * 2);
            String t;
            for (int i = 0; i < b.length; i++) {

                // toHexString sign-extends negative bytes, so -1 becomes "ffffffff" and only the
                // last two characters are kept. A value such as 10 gives "a" and gets a leading
                // zero, making "0a".
                t = Integer.toHexString(b[i]);
                int l = t.length();
                if (l > 2) {
                    s.append((String) t.subSequence(l - 2, l));
                } else {
                    if (l == 1) s.append("0");
                    s.append(t);
                }

            }
            return s.toString();
        }
        // A null array gives an empty string.
        return result.toString();
    }
}
