/*
 * Reads and writes rows of the gene_poz_docs table by building SQL text and passing it to
 * DataAccess. insertPozDocs writes every column that getPozDocs reads except slid, slstamp and
 * slactstamp. getPozDocs loads one row by slid and assembles it with PozDocsBuilder.
 * updatePozDocsBySlid writes only the columns whose UPD_ flag is set on the object, and picks the
 * row by the object's slid. All three methods share the ctx given to the constructor and the one
 * dateFormat. Dates go out as text in year-month-day hours-minutes-seconds form and come back
 * through Biblio.dataDBtoJavaSqlDate.
 */
package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.PozDocsBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.PozDocs;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class PozDocsDA
{
    /**
     * Context handed to every DataAccess this class creates; it is set once in the constructor.
     */
    Context ctx;
    /**
     * Pattern for every DATA column in insert and update, so a date written by one method has the
     * same text form as one written by the other.
     */
    DateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
    public  PozDocsDA( final Context ctx)
    {
        this.ctx = ctx;
    }

    /**
     * Returns Boolean.TRUE when DataAccess reports success and null, not false, when it fails, so
     * callers have to test for null rather than for false.
     */
    public Boolean insertPozDocs( PozDocs obj )
    {
        // The value list must stay in the same order as the column list, because a column name
        // moved without its value would write data into the wrong field. Text passes through
        // Biblio.sqlval and is cut by SQL LEFT to 100 characters for OBIECT columns, 10 for
        // NR_INTERN and NR_INTPOZ, and 5 for TIP. OBSERVATII uses 2147483647, the largest int, so
        // its text is in effect never cut. Quantities are rounded to three decimals and values to
        // two, both HALF_UP: 2.0005 becomes 2.001 and 7.125 becomes 7.13. Booleans become 1 or 0.
        String query ="INSERT INTO gene_poz_docs (OBIECT1,CANTITATE3,CANTITATE4,OBIECT3,CANTITATE5,NR_INTERN,OBIECT2,OBIECT5,OBIECT4,NR_INTPOZ,DATA3,DATA2,DATA5,DATA4,LOGIC1,OBSERVATII,DATA1,LOGIC4,LOGIC5,CANTITATE1,LOGIC2,slstatus,CANTITATE2,LOGIC3,VALOARE1,VALOARE4,VALOARE5,VALOARE2,VALOARE3,TIP)VALUES(  " +
                " LEFT(" + Biblio.sqlval(obj.getOBIECT1()) +", 100),"+
                obj.getCANTITATE3().setScale(3,RoundingMode.HALF_UP) + "," +
                obj.getCANTITATE4().setScale(3,RoundingMode.HALF_UP) + "," +
                " LEFT(" + Biblio.sqlval(obj.getOBIECT3()) +", 100),"+
                obj.getCANTITATE5().setScale(3,RoundingMode.HALF_UP) + "," +
                " LEFT(" + Biblio.sqlval(obj.getNR_INTERN()) +", 10),"+
                " LEFT(" + Biblio.sqlval(obj.getOBIECT2()) +", 100),"+
                " LEFT(" + Biblio.sqlval(obj.getOBIECT5()) +", 100),"+
                " LEFT(" + Biblio.sqlval(obj.getOBIECT4()) +", 100),"+
                " LEFT(" + Biblio.sqlval(obj.getNR_INTPOZ()) +", 10),"+
                 Biblio.sqlval( dateFormat.format( obj.getDATA3())) +","+
                 Biblio.sqlval( dateFormat.format( obj.getDATA2())) +","+
                 Biblio.sqlval( dateFormat.format( obj.getDATA5())) +","+
                 Biblio.sqlval( dateFormat.format( obj.getDATA4())) +","+
                ( (obj.getLOGIC1() == true) ? 1 : 0 ) + ","+
                " LEFT(" + Biblio.sqlval(obj.getOBSERVATII()) +", 2147483647),"+
                 Biblio.sqlval( dateFormat.format( obj.getDATA1())) +","+
                ( (obj.getLOGIC4() == true) ? 1 : 0 ) + ","+
                ( (obj.getLOGIC5() == true) ? 1 : 0 ) + ","+
                obj.getCANTITATE1().setScale(3,RoundingMode.HALF_UP) + "," +
                ( (obj.getLOGIC2() == true) ? 1 : 0 ) + ","+
                              obj.getslstatus()  + "," +
                obj.getCANTITATE2().setScale(3,RoundingMode.HALF_UP) + "," +
                ( (obj.getLOGIC3() == true) ? 1 : 0 ) + ","+
                obj.getVALOARE1().setScale(2,RoundingMode.HALF_UP) + "," +
                obj.getVALOARE4().setScale(2,RoundingMode.HALF_UP) + "," +
                obj.getVALOARE5().setScale(2,RoundingMode.HALF_UP) + "," +
                obj.getVALOARE2().setScale(2,RoundingMode.HALF_UP) + "," +
                obj.getVALOARE3().setScale(2,RoundingMode.HALF_UP) + "," +
                " LEFT(" + Biblio.sqlval(obj.getTIP()) +", 5))";

         // A new DataAccess is made on each call from the stored context; executeUpdate returns a
         // data set whose status tells whether the statement ran.
         DataAccess dataAccess = new DataAccess(this.ctx);
         DbDataSet result = dataAccess.executeUpdate(query);
         // The status is read into a local before the data set is closed on the next line, so the
         // outcome is still known after closing.
         boolean success = result.callSuccessful();
        result.close();
        if (!success)
        {
            return null;
        }
        return true;
    }   //    Metoda de insert

    /**
     * Because slid is an int, only digits reach the WHERE clause that is spliced onto the end of
     * the query.
     */
    public PozDocs getPozDocs( final int slid)
    {
        String query =" SELECT  " +
                      "  gene_poz_docs.OBIECT1," +
                      "  gene_poz_docs.CANTITATE3," +
                      "  gene_poz_docs.CANTITATE4," +
                      "  gene_poz_docs.slid," +
                      "  gene_poz_docs.OBIECT3," +
                      "  gene_poz_docs.CANTITATE5," +
                      "  gene_poz_docs.NR_INTERN," +
                      "  gene_poz_docs.OBIECT2," +
                      "  gene_poz_docs.OBIECT5," +
                      "  gene_poz_docs.OBIECT4," +
                      "  gene_poz_docs.slstamp," +
                      "  gene_poz_docs.NR_INTPOZ," +
                      "  gene_poz_docs.DATA3," +
                      "  gene_poz_docs.DATA2," +
                      "  gene_poz_docs.DATA5," +
                      "  gene_poz_docs.DATA4," +
                      "  gene_poz_docs.LOGIC1," +
                      "  gene_poz_docs.OBSERVATII," +
                      "  gene_poz_docs.DATA1," +
                      "  gene_poz_docs.LOGIC4," +
                      "  gene_poz_docs.LOGIC5," +
                      "  gene_poz_docs.CANTITATE1," +
                      "  gene_poz_docs.LOGIC2," +
                      "  gene_poz_docs.slstatus," +
                      "  gene_poz_docs.CANTITATE2," +
                      "  gene_poz_docs.LOGIC3," +
                      "  gene_poz_docs.VALOARE1," +
                      "  gene_poz_docs.VALOARE4," +
                      "  gene_poz_docs.VALOARE5," +
                      "  gene_poz_docs.VALOARE2," +
                      "  gene_poz_docs.VALOARE3," +
                      "  gene_poz_docs.TIP," +
                      "  gene_poz_docs.slactstamp " +
                      "  FROM  " +
                      "  gene_poz_docs " +
                      "  where gene_poz_docs.slid="+slid;

         DataAccess dataAccess = new DataAccess(this.ctx);
         DbDataSet result = dataAccess.executeQuery(query);
        // One builder serves every row read; createPozDocs is called once per row to produce the
        // object.
        PozDocsBuilder  builder = new PozDocsBuilder();
        PozDocs obj = null;
        // Each row replaces obj, so when several rows match, the last one is returned, and when
        // none match, null is returned.
        while (result.next())
        {
               // Columns are fetched by name, so the setter order does not have to follow the
               // SELECT order. Date columns are read as strings and converted by
               // Biblio.dataDBtoJavaSqlDate, and LOGIC columns come through getBoolean.
               obj =   builder
                    .setOBIECT1( result.getString("OBIECT1"))
                    .setCANTITATE3( result.getBigDecimal("CANTITATE3"))
                    .setCANTITATE4( result.getBigDecimal("CANTITATE4"))
                    .setslid( result.getInt("slid"))
                    .setOBIECT3( result.getString("OBIECT3"))
                    .setCANTITATE5( result.getBigDecimal("CANTITATE5"))
                    .setNR_INTERN( result.getString("NR_INTERN"))
                    .setOBIECT2( result.getString("OBIECT2"))
                    .setOBIECT5( result.getString("OBIECT5"))
                    .setOBIECT4( result.getString("OBIECT4"))
                    .setslstamp( Biblio.dataDBtoJavaSqlDate( result.getString("slstamp")))
                    .setNR_INTPOZ( result.getString("NR_INTPOZ"))
                    .setDATA3( Biblio.dataDBtoJavaSqlDate( result.getString("DATA3")))
                    .setDATA2( Biblio.dataDBtoJavaSqlDate( result.getString("DATA2")))
                    .setDATA5( Biblio.dataDBtoJavaSqlDate( result.getString("DATA5")))
                    .setDATA4( Biblio.dataDBtoJavaSqlDate( result.getString("DATA4")))
                    .setLOGIC1( result.getBoolean("LOGIC1"))
                    .setOBSERVATII( result.getString("OBSERVATII"))
                    .setDATA1( Biblio.dataDBtoJavaSqlDate( result.getString("DATA1")))
                    .setLOGIC4( result.getBoolean("LOGIC4"))
                    .setLOGIC5( result.getBoolean("LOGIC5"))
                    .setCANTITATE1( result.getBigDecimal("CANTITATE1"))
                    .setLOGIC2( result.getBoolean("LOGIC2"))
                    .setslstatus( result.getInt("slstatus"))
                    .setCANTITATE2( result.getBigDecimal("CANTITATE2"))
                    .setLOGIC3( result.getBoolean("LOGIC3"))
                    .setVALOARE1( result.getBigDecimal("VALOARE1"))
                    .setVALOARE4( result.getBigDecimal("VALOARE4"))
                    .setVALOARE5( result.getBigDecimal("VALOARE5"))
                    .setVALOARE2( result.getBigDecimal("VALOARE2"))
                    .setVALOARE3( result.getBigDecimal("VALOARE3"))
                    .setTIP( result.getString("TIP"))
                    .setslactstamp( Biblio.dataDBtoJavaSqlDate( result.getString("slactstamp")))
                    .createPozDocs();
        }
        // The data set is closed only after the loop has finished, since every getter above reads
        // from it.
        result.close();
        return obj;
    }    // Metoda get dupa cheie primara

    /**
     * Builds a partial update: each set UPD_ flag appends "column=value," with the same
     * truncation, rounding and 1/0 booleans as insertPozDocs, and columns whose flag is clear are
     * left untouched in the database.
     */
    public PozDocs updatePozDocsBySlid( PozDocs obj )
    {
        String query = "UPDATE  gene_poz_docs SET ";
        // For example, if only UPD_OBIECT1 and UPD_slstatus are set and slstatus is 3, the text
        // grows to "UPDATE  gene_poz_docs SET OBIECT1= LEFT(...,100),slstatus=3," before the
        // trailing comma is removed.
        if ( obj.UPD_OBIECT1 )
        {
            query +=               "OBIECT1= LEFT(" + Biblio.sqlval(obj.getOBIECT1()) +", 100),";
        }
        if ( obj.UPD_CANTITATE3 )
        {
            query +=               "CANTITATE3=" + obj.getCANTITATE3().setScale(3,RoundingMode.HALF_UP) + ",";
        }
        if ( obj.UPD_CANTITATE4 )
        {
            query +=               "CANTITATE4=" + obj.getCANTITATE4().setScale(3,RoundingMode.HALF_UP) + ",";
        }
        if ( obj.UPD_OBIECT3 )
        {
            query +=               "OBIECT3= LEFT(" + Biblio.sqlval(obj.getOBIECT3()) +", 100),";
        }
        if ( obj.UPD_CANTITATE5 )
        {
            query +=               "CANTITATE5=" + obj.getCANTITATE5().setScale(3,RoundingMode.HALF_UP) + ",";
        }
        if ( obj.UPD_NR_INTERN )
        {
            query +=               "NR_INTERN= LEFT(" + Biblio.sqlval(obj.getNR_INTERN()) +", 10),";
        }
        if ( obj.UPD_OBIECT2 )
        {
            query +=               "OBIECT2= LEFT(" + Biblio.sqlval(obj.getOBIECT2()) +", 100),";
        }
        if ( obj.UPD_OBIECT5 )
        {
            query +=               "OBIECT5= LEFT(" + Biblio.sqlval(obj.getOBIECT5()) +", 100),";
        }
        if ( obj.UPD_OBIECT4 )
        {
            query +=               "OBIECT4= LEFT(" + Biblio.sqlval(obj.getOBIECT4()) +", 100),";
        }
        if ( obj.UPD_NR_INTPOZ )
        {
            query +=               "NR_INTPOZ= LEFT(" + Biblio.sqlval(obj.getNR_INTPOZ()) +", 10),";
        }
        if ( obj.UPD_DATA3 )
        {
            query +=               "DATA3=" + Biblio.sqlval( dateFormat.format( obj.getDATA3())) + ",";
        }
        if ( obj.UPD_DATA2 )
        {
            query +=               "DATA2=" + Biblio.sqlval( dateFormat.format( obj.getDATA2())) + ",";
        }
        if ( obj.UPD_DATA5 )
        {
            query +=               "DATA5=" + Biblio.sqlval( dateFormat.format( obj.getDATA5())) + ",";
        }
        if ( obj.UPD_DATA4 )
        {
            query +=               "DATA4=" + Biblio.sqlval( dateFormat.format( obj.getDATA4())) + ",";
        }
        if ( obj.UPD_LOGIC1 )
        {
            query +=               "LOGIC1=" + ((obj.getLOGIC1() == true) ? 1 : 0 ) + ",";
        }
        if ( obj.UPD_OBSERVATII )
        {
            query +=               "OBSERVATII= LEFT(" + Biblio.sqlval(obj.getOBSERVATII()) +", 2147483647),";
        }
        if ( obj.UPD_DATA1 )
        {
            query +=               "DATA1=" + Biblio.sqlval( dateFormat.format( obj.getDATA1())) + ",";
        }
        if ( obj.UPD_LOGIC4 )
        {
            query +=               "LOGIC4=" + ((obj.getLOGIC4() == true) ? 1 : 0 ) + ",";
        }
        if ( obj.UPD_LOGIC5 )
        {
            query +=               "LOGIC5=" + ((obj.getLOGIC5() == true) ? 1 : 0 ) + ",";
        }
        if ( obj.UPD_CANTITATE1 )
        {
            query +=               "CANTITATE1=" + obj.getCANTITATE1().setScale(3,RoundingMode.HALF_UP) + ",";
        }
        if ( obj.UPD_LOGIC2 )
        {
            query +=               "LOGIC2=" + ((obj.getLOGIC2() == true) ? 1 : 0 ) + ",";
        }
        if ( obj.UPD_slstatus )
        {
            query +=               "slstatus=" + obj.getslstatus() + ",";
        }
        if ( obj.UPD_CANTITATE2 )
        {
            query +=               "CANTITATE2=" + obj.getCANTITATE2().setScale(3,RoundingMode.HALF_UP) + ",";
        }
        if ( obj.UPD_LOGIC3 )
        {
            query +=               "LOGIC3=" + ((obj.getLOGIC3() == true) ? 1 : 0 ) + ",";
        }
        if ( obj.UPD_VALOARE1 )
        {
            query +=               "VALOARE1=" + obj.getVALOARE1().setScale(2,RoundingMode.HALF_UP) + ",";
        }
        if ( obj.UPD_VALOARE4 )
        {
            query +=               "VALOARE4=" + obj.getVALOARE4().setScale(2,RoundingMode.HALF_UP) + ",";
        }
        if ( obj.UPD_VALOARE5 )
        {
            query +=               "VALOARE5=" + obj.getVALOARE5().setScale(2,RoundingMode.HALF_UP) + ",";
        }
        if ( obj.UPD_VALOARE2 )
        {
            query +=               "VALOARE2=" + obj.getVALOARE2().setScale(2,RoundingMode.HALF_UP) + ",";
        }
        if ( obj.UPD_VALOARE3 )
        {
            query +=               "VALOARE3=" + obj.getVALOARE3().setScale(2,RoundingMode.HALF_UP) + ",";
        }
        if ( obj.UPD_TIP )
        {
            query +=               "TIP= LEFT(" + Biblio.sqlval(obj.getTIP()) +", 5),";
        }
        // Drops the comma left by the last appended assignment: "...,slstatus=3," becomes
        // "...,slstatus=3".
        query = query.substring(0, query.length() - 1);
        // The row is chosen by getslid, so obj must carry the slid of an existing row, as objects
        // from getPozDocs do.
        query+=" where gene_poz_docs.slid=" + obj.getslid();
         DataAccess dataAccess = new DataAccess(this.ctx);
         DbDataSet result = dataAccess.executeUpdate(query);
        // The data set is closed without reading its status, and the method returns the same
        // object it was given.
        result.close();

        return obj;
    }    // Metoda update dupa cheie primara

}
