/*
 * Static helpers for the dashboard charts: lookup tables (visibility flags per period type,
 * Romanian month names and their numbers, the quarter of a month), date arithmetic that turns
 * option labels or quarters into IntervalDate pairs and counts months or days between dates, a
 * database lookup of a chart's target value, and number and colour formatting. The class holds no
 * fields, so the methods share no state and can be called in any order. Only getTargetGrafic
 * touches the database, and only afis_data touches views.
 */
package com.welsabex.gestselmobile.GraficeDashboard.DashboardUtils;

import android.app.Activity;
import android.widget.Button;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Contine metode statice utilitare pentru graficele din dashboard
 */

public class DashboardBiblio {

    //tabloul de 12 valori corespunzator perioadei in care se afiseaza un flux
    //1 reprezinta ca se afiseaza un grafic , iar 0 ca nu se afiseaza
    public static int[] getOptions(int tip){
        // Each array holds 12 flags. The initializers build new arrays on every call, so a caller
        // can change the returned array without affecting later calls.
        int o1[] = {1,1,1,1,0,1,1,0,0,0,0,0};
        int o2[] = {1,1,0,0,1,0,1,1,1,1,1,1};
        int o3[] = {1,1,1,1,1,1,1,1,1,1,1,1};
        int o4[] = {0,0,0,0,0,0,1,0,0,0,0,0};
        // Stays null for any tip other than 1 to 4, so callers must check it before indexing.
        int options[] = null;
        switch (tip){
            case 1:
                options = o1 ;
                break;
            case 2:
                options = o2 ;
                break;
            case 3:
                options = o3 ;
                break;
            case 4:
                options = o4 ;
                break;
        }
        return options;
    }
    /**
     * Maps 1 to 12 onto the Romanian month names; any other value returns the empty string.
     */
    public static String getLuna(int luna){
        String numeLuna = "";
        switch (luna){
            case 1:
                numeLuna = "Ianuarie" ;
                break;
            case 2:
                numeLuna = "Februarie" ;
                break;
            case 3:
                numeLuna = "Martie" ;
                break;
            case 4:
                numeLuna = "Aprilie" ;
                break;
            case 5:
                numeLuna = "Mai" ;
                break;
            case 6:
                numeLuna = "Iunie" ;
                break;
            case 7:
                numeLuna = "Iulie" ;
                break;
            case 8:
                numeLuna = "August" ;
                break;
            case 9:
                numeLuna = "Septembrie" ;
                break;
            case 10:
                numeLuna = "Octombrie" ;
                break;
            case 11:
                numeLuna = "Noiembrie" ;
                break;
            case 12:
                numeLuna = "Decembrie" ;
                break;
        }
        return numeLuna;
    }
    public static int getLunaNumar(String numeLuna){
        int luna = -1;
        // Matching is exact and case-sensitive, so only the names getLuna produces map back;
        // anything else leaves -1, and a null name throws NullPointerException from the string
        // switch.
        switch (numeLuna){
            case "Ianuarie":
                luna = 1;
                break;
            case "Februarie":
                luna = 2;
                break;
            case "Martie":
                luna = 3;
                break;
            case "Aprilie":
                luna = 4;
                break;
            case "Mai":
                luna = 5;
                break;
            case "Iunie":
                luna = 6;
                break;
            case "Iulie":
                luna = 7;
                break;
            case "August":
                luna = 8;
                break;
            case "Septembrie":
                luna = 9;
                break;
            case "Octombrie":
                luna = 10;
                break;
            case "Noiembrie":
                luna = 11;
                break;
            case "Decembrie":
                luna = 12;
                break;

        }
        return luna;
    }
    public static int getTrimestruByNrLuna(int luna){
        // Months 3-5 give 2, 6-8 give 3 and 9-11 give 4; every other value, including 12, 1 and 2,
        // falls through to 1.
        int trimestru = 1;
        if(luna>=3 && luna<=5) trimestru = 2;
        if(luna>=6 && luna<=8) trimestru = 3;
        if(luna>=9 && luna<=11) trimestru = 4;
        return trimestru;
    }

    public static int getLunaUrmatoare(int luna){
        int lunaUrmatoare;
        // 12 and anything larger wrap to 1; values up to 11 just add one, so 0 gives 1 and a
        // negative value stays below 1.
        if(luna<=11) lunaUrmatoare = luna+1;
        else lunaUrmatoare = 1;
        return lunaUrmatoare;
    }

    public static float getTargetGrafic(String codGrafic, Activity ctx){
        float valTarget;
        valTarget = 0;
        // The chart code passes through Biblio.sqlval before being appended to the query text.
        String select = "SELECT VAL_TARGET FROM gest_dboard WHERE COD_DB= "+Biblio.sqlval(codGrafic);
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet DbDataSet=dataAccess.executeQuery(select);
        // Only the first row is read; with no matching row the target stays 0.
        if (DbDataSet.next()){
            valTarget= DbDataSet.getFloat("VAL_TARGET");
        }
        return valTarget;
    };

    public static int differenceInMonths(Date d1, Date d2) {

        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);

        // c1 is stepped one month at a time towards c2, comparing full instants including the time
        // of day. Going forward, a step counts only while c1 is still strictly before c2: from day
        // 15 of one month to day 20 two months later, the steps land on the 15th of the next month
        // (1), the 15th of the month after (2), then pass c2, giving 2. Equal dates return 0.
        int diff = 0;
        if (c2.after(c1)) {
            while (c2.after(c1)) {
                c1.add(Calendar.MONTH, 1);
                if (c2.after(c1)) {
                    diff++;
                }
            }
        } else if (c2.before(c1)) {
            while (c2.before(c1)) {
                c1.add(Calendar.MONTH, -1);
                if (c1.before(c2)) diff--;
            }
        }
        return diff;
    }
    public static long differenceInDays(Date d1, Date d2){
        // The millisecond gap is truncated to whole days, so 36 hours gives 1 and 23 hours gives
        // 0; the result is negative when d2 is before d1.
        long diff = d2.getTime() - d1.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    public static void afis_data(Button cmdDin_data, Button cmdLa_data, Date myDin_data, Date myLa_data) {
        // SimpleDateFormat uses the device's default locale and time zone, so both buttons show
        // the dates as that zone sees them.
        String myFormat = "dd.MM.yyyy";
        String thisDate;
        SimpleDateFormat currentDate = new SimpleDateFormat(myFormat);
        thisDate = currentDate.format(myDin_data);
        cmdDin_data.setText(thisDate);
        thisDate = currentDate.format(myLa_data);
        cmdLa_data.setText(thisDate);
    }
    /**
     * Example: (255, 128, 0) gives 0xFFFF8000; inputs above 255 keep only their low 8 bits.
     */
    public static int getIntFromColor(int Red, int Green, int Blue){
        Red = (Red << 16) & 0x00FF0000; //Shift red 16-bits and mask out other stuff
        Green = (Green << 8) & 0x0000FF00; //Shift Green 8-bits and mask out other stuff
        Blue = Blue & 0x000000FF; //Mask out anything not blue.

        return 0xFF000000 | Red | Green | Blue; //0xFF000000 for 100% Alpha. Bitwise OR everything together.
    }
    /**
     * set() keeps the current time of day, so both ends carry the hour of the call. A trimestru
     * outside 1 to 4 gives an interval with both dates null.
     */
    public static IntervalDate getIntervalDateByTrimestru(int trimestru, int an){
        Date myLa_data = null;
        Date myDin_data = null;
        switch (trimestru){
            case 1: {
                Calendar cal = Calendar.getInstance() ;
                // Calendar months are zero-based constants, so JANUARY to MARCH is the first
                // quarter. Each case reuses one Calendar, reading the start date before moving it
                // to the end date.
                cal.set(an, Calendar.JANUARY, 1);
                myDin_data = cal.getTime();
                cal.set(an, Calendar.MARCH, 31);
                myLa_data = cal.getTime();
                break;
            }
            case 2: {
                Calendar cal = Calendar.getInstance() ;
                cal.set(an, Calendar.APRIL, 1);
                myDin_data = cal.getTime();
                cal.set(an, Calendar.JUNE, 30);
                myLa_data = cal.getTime();
                break;
            }
            case 3: {
                Calendar cal = Calendar.getInstance() ;
                cal.set(an, Calendar.JULY, 1);
                myDin_data = cal.getTime();
                cal.set(an, Calendar.SEPTEMBER, 30);
                myLa_data = cal.getTime();
                break;
            }
            case 4: {
                Calendar cal = Calendar.getInstance() ;
                cal.set(an, Calendar.OCTOBER, 1);
                myDin_data = cal.getTime();
                cal.set(an, Calendar.DECEMBER, 31);
                myLa_data = cal.getTime();
                break;
            }
        }
        return new IntervalDate(myDin_data, myLa_data);
    }
    public static IntervalDate getIntervalDateByOption(String option){
        Date myLa_data = null;
        Date myDin_data = null;

        // Each case keeps the current time of day on both ends. An option that matches no case
        // returns both dates null, and a null option throws NullPointerException.
        switch (option){
            case "Azi": {
                // Two separate Date objects, both taken at the moment of the call.
                myDin_data = new Date();
                myLa_data = new Date();
                break;
            }
            case "Ieri": {
                Calendar cal = Calendar.getInstance();
                // Both ends hold the same instant, exactly one day before now.
                cal.add(Calendar.DATE, -1);
                Date yesterday = cal.getTime();
                myLa_data = yesterday;
                myDin_data = yesterday;
                break;
            }
            case "Ultimele 7 zile" : {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, -7);
                Date data7ZileInUrma = cal.getTime();
                myDin_data = data7ZileInUrma;
                myLa_data = new Date();
                break;
            }
            case "Ultimele 30 de zile" : {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, -30);
                myDin_data = cal.getTime();
                myLa_data = new Date();
                break;
            }
            case "Ultimele 12 luni": {
                Calendar cal = Calendar.getInstance();
                // Goes back to the same day of the month a year ago, at the current time.
                cal.add(Calendar.MONTH, -12);
                myDin_data = cal.getTime();
                myLa_data = new Date();
                break;
            }
            case "Saptamana curenta": {
                Calendar cal = Calendar.getInstance();
                // Moves back to the Monday of the current week, whatever the locale's first day.
                cal.add(Calendar.DATE, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                myDin_data = cal.getTime();
                myLa_data = new Date();
                break;
            }
            case "Saptamana trecuta": {
                Calendar c = Calendar.getInstance();
                // i counts the days since Monday. For example, with today Wednesday, i is 2, so
                // start is 9 days back (a Monday) and end is 6 days later (a Sunday).
                int i = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
                c.add(Calendar.DATE, -i - 7);
                Date start = c.getTime();
                c.add(Calendar.DATE, 6);
                Date end = c.getTime();
                myDin_data = start;
                myLa_data = end;
                break;
            }
            case "Luna curenta": {
                Calendar cal = Calendar.getInstance();
                // Only year, month and day are set, so the start is the 1st of this month at the
                // current time of day.
                cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
                myDin_data = cal.getTime();
                myLa_data = new Date();
                break;
            }
            case "Luna trecuta": {
                Calendar cal = Calendar.getInstance();
                // Stepping back a month first handles January, where the previous month is
                // December of the prior year. Example: on any day in March the interval runs from
                // the 1st to the last day of February, 28 or 29 as found by getActualMaximum.
                cal.add(Calendar.MONTH, -1);
                cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
                myDin_data = cal.getTime();
                cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                myLa_data = cal.getTime();
                break;
            }
            case "Anul curent": {
                Calendar cal = Calendar.getInstance();
                cal.set(cal.get(Calendar.YEAR), Calendar.JANUARY, 1);
                myDin_data = cal.getTime();
                myLa_data = new Date();
                break;
            }
            case "Anul trecut": {
                Calendar cal = Calendar.getInstance();
                // The year is stepped back before January 1 and December 31 are set, so both ends
                // fall in the previous calendar year.
                cal.add(Calendar.YEAR, -1);
                cal.set(cal.get(Calendar.YEAR), Calendar.JANUARY, 1);
                myDin_data = cal.getTime();
                cal.set(cal.get(Calendar.YEAR), Calendar.DECEMBER, 31);
                myLa_data = cal.getTime();
                break;
            }
        }
        return new IntervalDate(myDin_data, myLa_data);
    }
    public static String getFloatFormatedValue(float x, boolean nuAdaugaZecimale){
        // Building the BigDecimal from the float's string form and using toPlainString avoids
        // scientific notation, so 1.0E7 becomes 10000000. A missing fraction is padded with .0, so
        // tokens always has two parts.
        String plain = new BigDecimal("" + x).toPlainString();
        String[] tokens = (plain.contains(".") ? plain : plain + ".0").split("\\.");
        int negativ = x < 0 ? 1:0;
        int i = 1;
        String reverseFirstNum = tokens[0];
        StringBuffer sbr = new StringBuffer(reverseFirstNum);
        reverseFirstNum = sbr.reverse().toString();
        String bufferString = "";

        // The reversed integer part ends with the minus sign for negatives, so k stops before it
        // and the sign is added back after grouping.
        int k = negativ == 1 ? reverseFirstNum.length() - 1:reverseFirstNum.length();

        // A dot goes after every third digit except the last, which builds the groups from the
        // right. Example: 1234567.5 reverses to 7654321, becomes 765.432.1, reverses back to
        // 1.234.567, and then ,5 is appended.
        for(i = 1; i <= k; ++i) {
            bufferString = bufferString + reverseFirstNum.charAt(i - 1);
            if(i % 3 == 0 && i != k) {
                bufferString = bufferString + ".";
            }
        }

        if(negativ == 1) {
            bufferString = bufferString + "-";
        }

        sbr = new StringBuffer(bufferString);
        bufferString = sbr.reverse().toString();

        // The fraction is dropped when nuAdaugaZecimale is true or when its digits parse to 0, as
        // with the padded .0.
        if(nuAdaugaZecimale != true && Integer.parseInt(tokens[1]) != 0){
            bufferString += "," + tokens[1];
        }

        return bufferString;
    }


    /**
     * Uses the same grouping as getFloatFormatedValue, but with spaces and no fraction; for
     * example, -1234567 becomes -1 234 567.
     */
    public static String formatNumarCuSpatiu(int x){
        int negativ = x < 0 ? 1:0;
        int i = 1;
        String reverseFirstNum = "" + x;
        StringBuffer sbr = new StringBuffer(reverseFirstNum);
        reverseFirstNum = sbr.reverse().toString();
        String bufferString = "";

        int k = negativ == 1 ? reverseFirstNum.length() - 1:reverseFirstNum.length();

        for(i = 1; i <= k; ++i) {
            bufferString = bufferString + reverseFirstNum.charAt(i - 1);
            if(i % 3 == 0 && i != k) {
                bufferString = bufferString + " ";
            }
        }

        if(negativ == 1) {
            bufferString = bufferString + "-";
        }

        sbr = new StringBuffer(bufferString);
        bufferString = sbr.reverse().toString();

        return bufferString;
    }
}
