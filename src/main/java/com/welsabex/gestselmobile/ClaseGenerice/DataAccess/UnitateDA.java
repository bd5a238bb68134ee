/*
 * Turns a Unitate object into SQL text for the gest_unitati table and runs it through a DataAccess
 * that each method builds fresh from the stored Context. insertComand writes every listed column
 * at once and returns the unit code on success or null on failure. getUnitate reads one row back
 * into a Unitate through UnitateBuilder. updateUnitati writes only the columns whose public UPD_
 * flag is set on the object and picks rows by COD_UNIT. All three share the dateFormat field for
 * date columns and the same conversions: booleans become 1 or 0, decimals are rounded with
 * setScale and HALF_UP, and text passes through Biblio.sqlval inside a SQL LEFT that caps its
 * length.
 */
package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.UnitateBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Unitate;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

////////////////////////////////////////////////////
//Tabela: gest_unitati
////////////////////////////////////////////////////

public class UnitateDA
{
    /**
     * Context given to every DataAccess this class creates. The constructor is the only place in
     * this class that sets it, so each query made through one UnitateDA uses the same context.
     */
    Context ctx;
    /**
     * Only stores the context. No query runs until insertComand, getUnitate or updateUnitati is
     * called.
     */
    public UnitateDA(Context ctx)
    {
        this.ctx = ctx;
    }
    /**
     * Shared by insertComand and updateUnitati for every date column, so both write dates in the
     * same text form: four-digit year, month and day, then hours on a 24-hour clock, minutes and
     * seconds. The pattern has no fraction field, so any milliseconds in a value are dropped. It
     * is built with the device's default locale and time zone, so times are written as local clock
     * time. getUnitate does not use it, because dates are read back as strings and converted by
     * Biblio.dataDBtoJavaSqlDate.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Builds one INSERT for gest_unitati that takes every value from obj, and runs it with
     * executeUpdate. It returns obj's COD_UNIT when the data set reports success, or null when it
     * does not. Every getter in the VALUES list is read, so each field needs a value. If a date or
     * decimal getter returns null, dateFormat.format or setScale throws while the text is being
     * built, before anything reaches the database.
     */
    public String insertComand(Unitate obj)
    {
        // The statement is assembled in one expression. Decimals in it are rounded with HALF_UP to
        // a fixed scale per column. FINA_SUMA and ANTE_SUMA keep two places (12.345 becomes
        // 12.35). PR_PU_FURN keeps one (0.25 becomes 0.3). All other decimals become whole numbers
        // (2.5 becomes 3, 2.4 becomes 2, -2.5 becomes -3). FORMRECE, slstatus and FORMIESI are
        // appended exactly as their getters return them.
        String query = "";
        // Captured before the statement is built so it can be returned after the insert. The
        // VALUES list stores the same code cut to 20 characters by LEFT, so a 25-character code is
        // stored as its first 20 but returned in full.
        String _COD_UNIT = obj.getCOD_UNIT();
        // _COD_UNIT is taken from obj and set back on it before the VALUES list reads it. The
        // inserted COD_UNIT and the returned value are therefore the code the caller had put in
        // obj, and the caller's object keeps that value.
        obj.setCOD_UNIT(_COD_UNIT);
        // Columns and values are matched by position only, so adding, removing or moving a column
        // in the name list needs the same change at the same place in the VALUES part. slid,
        // slstamp and slactstamp, which getUnitate reads, are not written here. Each text value is
        // wrapped in LEFT(value, n), which keeps the first n characters. For example, CAMP6 keeps
        // 1, DENUNITATE 30 and ER_CALCSTO 200. The bound 2147483647, the largest int, only cuts
        // text longer than that, so those columns keep whole strings.
        query = "INSERT INTO gest_unitati (DATAFSTOC,DATAF,FINA_SUMA,DATAI,RESTGEST,CU_IMPORT,DATAD,DATE_NOME,FBF,DATE_PCT_L,PU_MULTI,ANTE_SUMA,NOM_GRUP2,CAMP6,NOM_GRUP3,CALEACONT,DATA_EFACT,SEMN_STAMP,TIPUNITATE,CALC_DISC,CU_VOLUM,NOM_GRUPE,VERS_APL,DATEINIT,UNITTOTAL,CODUNIC,DATAINITA,ANTETDOC,FORA_DELEG,REFERINTA,VERSIUNE,DENUMIRE2,DEN_PERS,INT_INCURS,RESTPART,DATABLOCAT,FUN_PERS2,USR_STOC,CALEAPART,NOM_FURNIZ,CANTITATE2,I_DATE_DB,EFA_S_AUTO,IDUNIT,CU_VANZARE,COD_UNIT,EFA_C_COD,LUNGIMECOD,MESAJ_FAV,FORMRECE,EFA_U_NOTI,RESTNOME,DATA_COPIE,RESTDOCU,EVID_CHELT,DEN_PERS2,CENTRECOST,EFA_T_PART,AMBALAJ3,C_TVA_MAX,FORMTIPIZA,ADR,BLOC_MODI,FDATA_DELE,CU_LOCATIE,UM2,CU_STAND,TIP_PUV,slstatus,EVID_COD,INTEGRARI,NOM_PURE2,DENUNITATE,POZREFER,FUN_PERS,DATAISTOC,VER_BCH,DATE_LOT,NR_CATALOG,NOM_PUREF,SCRNOME,NOMENCLPU,EFA_TR_TIP,NU_COD_FAV,PR_PU_FURN,CU_GREUTAT,ER_CALCSTO,DATAIREST,PU_NOMENCL,EFA_EX_COD,EFA_ORE_C,EVID_UM,CU_PRODUCT,DIVIZOR_PU,ID_CONT,FORMIESI,VALUTAIMPL,ZECPU_STOC,INS_CHELT,FINA_PER,DATE_PART,NR_CAT_MET,INIT_PER,CU_BARCODE,CU_OBIECT)" +
                   "VALUES( "
                   + Biblio.sqlval(dateFormat.format(obj.getDATAFSTOC())) + ","
                   + Biblio.sqlval(dateFormat.format(obj.getDATAF())) + ","
                   + obj.getFINA_SUMA().setScale(2, RoundingMode.HALF_UP) + ","
                   + Biblio.sqlval(dateFormat.format(obj.getDATAI())) + ","
                   + (obj.getRESTGEST() ? 1 : 0) + ","
                   + (obj.getCU_IMPORT() ? 1 : 0) + ","
                   + Biblio.sqlval(dateFormat.format(obj.getDATAD())) + ", LEFT( "
                   + Biblio.sqlval(obj.getDATE_NOME()) + " , 2147483647"+"),"
                   + (obj.getFBF() ? 1 : 0) + ", LEFT( "
                   + Biblio.sqlval(obj.getDATE_PCT_L()) + " , 2147483647"+"),"
                   + (obj.getPU_MULTI() ? 1 : 0) + ","
                   + obj.getANTE_SUMA().setScale(2, RoundingMode.HALF_UP) + ","
                   + (obj.getNOM_GRUP2() ? 1 : 0) + ", LEFT( "
                   + Biblio.sqlval(obj.getCAMP6()) + " , 1"+"),"
                   + (obj.getNOM_GRUP3() ? 1 : 0) + ", LEFT( "
                   + Biblio.sqlval(obj.getCALEACONT()) + " , 45"+"),"
                   + Biblio.sqlval(dateFormat.format(obj.getDATA_EFACT())) + ", LEFT( "
                   + Biblio.sqlval(obj.getSEMN_STAMP()) + " , 50"+"),"
                   + obj.getTIPUNITATE().setScale(0, RoundingMode.HALF_UP) + ","
                   + obj.getCALC_DISC().setScale(0, RoundingMode.HALF_UP) + ","
                   + (obj.getCU_VOLUM() ? 1 : 0) + ","
                   + (obj.getNOM_GRUPE() ? 1 : 0) + ", LEFT( "
                   + Biblio.sqlval(obj.getVERS_APL()) + " , 5"+"),"
                   + (obj.getDATEINIT() ? 1 : 0) + ","
                   + (obj.getUNITTOTAL() ? 1 : 0) + ","
                   + (obj.getCODUNIC() ? 1 : 0) + ","
                   + Biblio.sqlval(dateFormat.format(obj.getDATAINITA())) + ", LEFT( "
                   + Biblio.sqlval(obj.getANTETDOC()) + " , 50"+"),"
                   + (obj.getFORA_DELEG() ? 1 : 0) + ","
                   + (obj.getREFERINTA() ? 1 : 0) + ","
                   + obj.getVERSIUNE().setScale(0, RoundingMode.HALF_UP) + ", LEFT( "
                   + Biblio.sqlval(obj.getDENUMIRE2()) + " , 20"+"), LEFT( "
                   + Biblio.sqlval(obj.getDEN_PERS()) + " , 20"+"),"
                   + (obj.getINT_INCURS() ? 1 : 0) + ","
                   + (obj.getRESTPART() ? 1 : 0) + ","
                   + Biblio.sqlval(dateFormat.format(obj.getDATABLOCAT())) + ", LEFT( "
                   + Biblio.sqlval(obj.getFUN_PERS2()) + " , 20"+"), LEFT( "
                   + Biblio.sqlval(obj.getUSR_STOC()) + " , 20"+"), LEFT( "
                   + Biblio.sqlval(obj.getCALEAPART()) + " , 45"+"),"
                   + (obj.getNOM_FURNIZ() ? 1 : 0) + ","
                   + (obj.getCANTITATE2() ? 1 : 0) + ", LEFT( "
                   + Biblio.sqlval(obj.getI_DATE_DB()) + " , 2147483647"+"),"
                   + Biblio.sqlval(dateFormat.format(obj.getEFA_S_AUTO())) + ","
                   + obj.getIDUNIT().setScale(0, RoundingMode.HALF_UP) + ","
                   + (obj.getCU_VANZARE() ? 1 : 0) + ", LEFT( "
                   + Biblio.sqlval(obj.getCOD_UNIT()) + " , 20"+"), LEFT( "
                   + Biblio.sqlval(obj.getEFA_C_COD()) + " , 10"+"),"
                   + obj.getLUNGIMECOD().setScale(0, RoundingMode.HALF_UP) + ","
                   + (obj.getMESAJ_FAV() ? 1 : 0) + ","
                   + obj.getFORMRECE() + ","
                   + obj.getEFA_U_NOTI().setScale(0, RoundingMode.HALF_UP) + ","
                   + (obj.getRESTNOME() ? 1 : 0) + ","
                   + Biblio.sqlval(dateFormat.format(obj.getDATA_COPIE())) + ","
                   + (obj.getRESTDOCU() ? 1 : 0) + ","
                   + (obj.getEVID_CHELT() ? 1 : 0) + ", LEFT( "
                   + Biblio.sqlval(obj.getDEN_PERS2()) + " , 20"+"),"
                   + (obj.getCENTRECOST() ? 1 : 0) + ","
                   + obj.getEFA_T_PART().setScale(0, RoundingMode.HALF_UP) + ","
                   + (obj.getAMBALAJ3() ? 1 : 0) + ","
                   + (obj.getC_TVA_MAX() ? 1 : 0) + ","
                   + (obj.getFORMTIPIZA() ? 1 : 0) + ","
                   + (obj.getADR() ? 1 : 0) + ","
                   + (obj.getBLOC_MODI() ? 1 : 0) + ","
                   + (obj.getFDATA_DELE() ? 1 : 0) + ","
                   + (obj.getCU_LOCATIE() ? 1 : 0) + ", LEFT( "
                   + Biblio.sqlval(obj.getUM2()) + " , 10"+"),"
                   + (obj.getCU_STAND() ? 1 : 0) + ","
                   + obj.getTIP_PUV().setScale(0, RoundingMode.HALF_UP) + ","
                   + obj.getslstatus() + ","
                   + (obj.getEVID_COD() ? 1 : 0) + ", LEFT( "
                   + Biblio.sqlval(obj.getINTEGRARI()) + " , 2147483647"+"),"
                   + (obj.getNOM_PURE2() ? 1 : 0) + ", LEFT( "
                   + Biblio.sqlval(obj.getDENUNITATE()) + " , 30"+"),"
                   + (obj.getPOZREFER() ? 1 : 0) + ", LEFT( "
                   + Biblio.sqlval(obj.getFUN_PERS()) + " , 20"+"),"
                   + Biblio.sqlval(dateFormat.format(obj.getDATAISTOC())) + ","
                   + (obj.getVER_BCH() ? 1 : 0) + ", LEFT( "
                   + Biblio.sqlval(obj.getDATE_LOT()) + " , 2147483647"+"),"
                   + (obj.getNR_CATALOG() ? 1 : 0) + ","
                   + (obj.getNOM_PUREF() ? 1 : 0) + ", LEFT( "
                   + Biblio.sqlval(obj.getSCRNOME()) + " , 12"+"),"
                   + (obj.getNOMENCLPU() ? 1 : 0) + ","
                   + (obj.getEFA_TR_TIP() ? 1 : 0) + ","
                   + (obj.getNU_COD_FAV() ? 1 : 0) + ","
                   + obj.getPR_PU_FURN().setScale(1, RoundingMode.HALF_UP) + ","
                   + (obj.getCU_GREUTAT() ? 1 : 0) + ", LEFT( "
                   + Biblio.sqlval(obj.getER_CALCSTO()) + " , 200"+"),"
                   + Biblio.sqlval(dateFormat.format(obj.getDATAIREST())) + ","
                   + obj.getPU_NOMENCL().setScale(0, RoundingMode.HALF_UP) + ","
                   + (obj.getEFA_EX_COD() ? 1 : 0) + ","
                   + obj.getEFA_ORE_C().setScale(0, RoundingMode.HALF_UP) + ","
                   + (obj.getEVID_UM() ? 1 : 0) + ","
                   + (obj.getCU_PRODUCT() ? 1 : 0) + ","
                   + obj.getDIVIZOR_PU().setScale(0, RoundingMode.HALF_UP) + ", LEFT( "
                   + Biblio.sqlval(obj.getID_CONT()) + " , 2"+"),"
                   + obj.getFORMIESI() + ", LEFT( "
                   + Biblio.sqlval(obj.getVALUTAIMPL()) + " , 3"+"),"
                   + obj.getZECPU_STOC().setScale(0, RoundingMode.HALF_UP) + ","
                   + (obj.getINS_CHELT() ? 1 : 0) + ","
                   + Biblio.sqlval(dateFormat.format(obj.getFINA_PER())) + ", LEFT( "
                   + Biblio.sqlval(obj.getDATE_PART()) + " , 2147483647"+"),"
                   + obj.getNR_CAT_MET().setScale(0, RoundingMode.HALF_UP) + ","
                   + Biblio.sqlval(dateFormat.format(obj.getINIT_PER())) + ","
                   + (obj.getCU_BARCODE() ? 1 : 0) + ","
                   + (obj.getCU_OBIECT() ? 1 : 0) + ")";
        // A new DataAccess is made for this one statement. The outcome is judged only by
        // callSuccessful on the returned data set. No count of affected rows is looked at.
        DataAccess dataAccess = new DataAccess(ctx);     
        DbDataSet dt = dataAccess.executeUpdate(query);
        // The flag is read before close so it is taken while the data set is still open. Because
        // close comes before the branch, it runs on both the success path and the failure path.
        boolean ok = dt.callSuccessful();
        dt.close();
        if(!ok)
        {
            // This path reports failure with null instead of an exception, so callers must check
            // the return value before using it as a code.
            return null;
        }
        // This is the code captured at the start, not a value read back from the table.
        return _COD_UNIT;
    }


    /**
     * Reads a single row of gest_unitati into a new Unitate, or returns null when the query yields
     * no row. It takes no key. TOP 1 with no WHERE and no ORDER BY returns one row from the whole
     * table, and when the table holds several rows the query does not fix which one comes back.
     */
    public Unitate getUnitate()
    {
        // The select list must name every column that the builder chain below reads by name, so a
        // column added to the chain also needs adding here. TOP 1 limits the result to at most one
        // row.
        String query = "SELECT TOP 1  gest_unitati.DATAFSTOC, " +
                "gest_unitati.DATAF, " +
                "gest_unitati.FINA_SUMA, " +
                "gest_unitati.slid, " +
                "gest_unitati.DATAI, " +
                "gest_unitati.RESTGEST, " +
                "gest_unitati.CU_IMPORT, " +
                "gest_unitati.DATAD, " +
                "gest_unitati.DATE_NOME, " +
                "gest_unitati.FBF, " +
                "gest_unitati.DATE_PCT_L, " +
                "gest_unitati.PU_MULTI, " +
                "gest_unitati.ANTE_SUMA, " +
                "gest_unitati.NOM_GRUP2, " +
                "gest_unitati.CAMP6, " +
                "gest_unitati.NOM_GRUP3, " +
                "gest_unitati.CALEACONT, " +
                "gest_unitati.DATA_EFACT, " +
                "gest_unitati.SEMN_STAMP, " +
                "gest_unitati.TIPUNITATE, " +
                "gest_unitati.CALC_DISC, " +
                "gest_unitati.CU_VOLUM, " +
                "gest_unitati.NOM_GRUPE, " +
                "gest_unitati.VERS_APL, " +
                "gest_unitati.DATEINIT, " +
                "gest_unitati.UNITTOTAL, " +
                "gest_unitati.CODUNIC, " +
                "gest_unitati.DATAINITA, " +
                "gest_unitati.ANTETDOC, " +
                "gest_unitati.FORA_DELEG, " +
                "gest_unitati.REFERINTA, " +
                "gest_unitati.VERSIUNE, " +
                "gest_unitati.slstamp, " +
                "gest_unitati.DENUMIRE2, " +
                "gest_unitati.DEN_PERS, " +
                "gest_unitati.INT_INCURS, " +
                "gest_unitati.RESTPART, " +
                "gest_unitati.DATABLOCAT, " +
                "gest_unitati.FUN_PERS2, " +
                "gest_unitati.USR_STOC, " +
                "gest_unitati.CALEAPART, " +
                "gest_unitati.NOM_FURNIZ, " +
                "gest_unitati.CANTITATE2, " +
                "gest_unitati.I_DATE_DB, " +
                "gest_unitati.EFA_S_AUTO, " +
                "gest_unitati.IDUNIT, " +
                "gest_unitati.CU_VANZARE, " +
                "gest_unitati.COD_UNIT, " +
                "gest_unitati.EFA_C_COD, " +
                "gest_unitati.LUNGIMECOD, " +
                "gest_unitati.MESAJ_FAV, " +
                "gest_unitati.FORMRECE, " +
                "gest_unitati.EFA_U_NOTI, " +
                "gest_unitati.RESTNOME, " +
                "gest_unitati.slactstamp, " +
                "gest_unitati.DATA_COPIE, " +
                "gest_unitati.RESTDOCU, " +
                "gest_unitati.EVID_CHELT, " +
                "gest_unitati.DEN_PERS2, " +
                "gest_unitati.CENTRECOST, " +
                "gest_unitati.EFA_T_PART, " +
                "gest_unitati.AMBALAJ3, " +
                "gest_unitati.C_TVA_MAX, " +
                "gest_unitati.FORMTIPIZA, " +
                "gest_unitati.ADR, " +
                "gest_unitati.BLOC_MODI, " +
                "gest_unitati.FDATA_DELE, " +
                "gest_unitati.CU_LOCATIE, " +
                "gest_unitati.UM2, " +
                "gest_unitati.CU_STAND, " +
                "gest_unitati.TIP_PUV, " +
                "gest_unitati.slstatus, " +
                "gest_unitati.EVID_COD, " +
                "gest_unitati.INTEGRARI, " +
                "gest_unitati.NOM_PURE2, " +
                "gest_unitati.DENUNITATE, " +
                "gest_unitati.POZREFER, " +
                "gest_unitati.FUN_PERS, " +
                "gest_unitati.DATAISTOC, " +
                "gest_unitati.VER_BCH, " +
                "gest_unitati.DATE_LOT, " +
                "gest_unitati.NR_CATALOG, " +
                "gest_unitati.NOM_PUREF, " +
                "gest_unitati.SCRNOME, " +
                "gest_unitati.NOMENCLPU, " +
                "gest_unitati.EFA_TR_TIP, " +
                "gest_unitati.NU_COD_FAV, " +
                "gest_unitati.PR_PU_FURN, " +
                "gest_unitati.CU_GREUTAT, " +
                "gest_unitati.ER_CALCSTO, " +
                "gest_unitati.DATAIREST, " +
                "gest_unitati.PU_NOMENCL, " +
                "gest_unitati.EFA_EX_COD, " +
                "gest_unitati.EFA_ORE_C, " +
                "gest_unitati.EVID_UM, " +
                "gest_unitati.CU_PRODUCT, " +
                "gest_unitati.DIVIZOR_PU, " +
                "gest_unitati.ID_CONT, " +
                "gest_unitati.FORMIESI, " +
                "gest_unitati.VALUTAIMPL, " +
                "gest_unitati.ZECPU_STOC, " +
                "gest_unitati.INS_CHELT, " +
                "gest_unitati.FINA_PER, " +
                "gest_unitati.DATE_PART, " +
                "gest_unitati.NR_CAT_MET, " +
                "gest_unitati.INIT_PER, " +
                "gest_unitati.CU_BARCODE, " +
                "gest_unitati.CU_OBIECT " +

                "FROM gest_unitati ";
        // A fresh DataAccess serves this read. The DbDataSet from executeQuery is walked with next
        // and closed after the loop.
        DataAccess dataAccess = new DataAccess(ctx);
        DbDataSet dt = dataAccess.executeQuery(query);
        // One builder serves the loop. Each pass sets every field again before createUnitati, so a
        // later row could not inherit values from an earlier one.
        UnitateBuilder builder = new UnitateBuilder();
        // Stays null when the query returns no row, and that null is what the method hands back in
        // that case.
        Unitate obj = null;
        // TOP 1 keeps this to at most one pass. If more rows ever came back, obj would be
        // overwritten each time and the last row would win.
        while (dt.next())
        {
            // Dates arrive as strings through getString and are converted by
            // Biblio.dataDBtoJavaSqlDate. Flags use getBoolean, and numeric columns use
            // getBigDecimal or getInt to match the types the insert and update write. slid,
            // slstamp and slactstamp are read here even though insertComand never writes them.
            // Each name string must match a column in the select list above.
            obj = builder.setDATAFSTOC(Biblio.dataDBtoJavaSqlDate(dt.getString("DATAFSTOC")))
                    .setDATAF(Biblio.dataDBtoJavaSqlDate(dt.getString("DATAF")))
                    .setFINA_SUMA(dt.getBigDecimal("FINA_SUMA"))
                    .setslid(dt.getInt("slid"))
                    .setDATAI(Biblio.dataDBtoJavaSqlDate(dt.getString("DATAI")))
                    .setRESTGEST(dt.getBoolean("RESTGEST"))
                    .setCU_IMPORT(dt.getBoolean("CU_IMPORT"))
                    .setDATAD(Biblio.dataDBtoJavaSqlDate(dt.getString("DATAD")))
                    .setDATE_NOME(dt.getString("DATE_NOME"))
                    .setFBF(dt.getBoolean("FBF"))
                    .setDATE_PCT_L(dt.getString("DATE_PCT_L"))
                    .setPU_MULTI(dt.getBoolean("PU_MULTI"))
                    .setANTE_SUMA(dt.getBigDecimal("ANTE_SUMA"))
                    .setNOM_GRUP2(dt.getBoolean("NOM_GRUP2"))
                    .setCAMP6(dt.getString("CAMP6"))
                    .setNOM_GRUP3(dt.getBoolean("NOM_GRUP3"))
                    .setCALEACONT(dt.getString("CALEACONT"))
                    .setDATA_EFACT(Biblio.dataDBtoJavaSqlDate(dt.getString("DATA_EFACT")))
                    .setSEMN_STAMP(dt.getString("SEMN_STAMP"))
                    .setTIPUNITATE(dt.getBigDecimal("TIPUNITATE"))
                    .setCALC_DISC(dt.getBigDecimal("CALC_DISC"))
                    .setCU_VOLUM(dt.getBoolean("CU_VOLUM"))
                    .setNOM_GRUPE(dt.getBoolean("NOM_GRUPE"))
                    .setVERS_APL(dt.getString("VERS_APL"))
                    .setDATEINIT(dt.getBoolean("DATEINIT"))
                    .setUNITTOTAL(dt.getBoolean("UNITTOTAL"))
                    .setCODUNIC(dt.getBoolean("CODUNIC"))
                    .setDATAINITA(Biblio.dataDBtoJavaSqlDate(dt.getString("DATAINITA")))
                    .setANTETDOC(dt.getString("ANTETDOC"))
                    .setFORA_DELEG(dt.getBoolean("FORA_DELEG"))
                    .setREFERINTA(dt.getBoolean("REFERINTA"))
                    .setVERSIUNE(dt.getBigDecimal("VERSIUNE"))
                    .setslstamp(Biblio.dataDBtoJavaSqlDate(dt.getString("slstamp")))
                    .setDENUMIRE2(dt.getString("DENUMIRE2"))
                    .setDEN_PERS(dt.getString("DEN_PERS"))
                    .setINT_INCURS(dt.getBoolean("INT_INCURS"))
                    .setRESTPART(dt.getBoolean("RESTPART"))
                    .setDATABLOCAT(Biblio.dataDBtoJavaSqlDate(dt.getString("DATABLOCAT")))
                    .setFUN_PERS2(dt.getString("FUN_PERS2"))
                    .setUSR_STOC(dt.getString("USR_STOC"))
                    .setCALEAPART(dt.getString("CALEAPART"))
                    .setNOM_FURNIZ(dt.getBoolean("NOM_FURNIZ"))
                    .setCANTITATE2(dt.getBoolean("CANTITATE2"))
                    .setI_DATE_DB(dt.getString("I_DATE_DB"))
                    .setEFA_S_AUTO(Biblio.dataDBtoJavaSqlDate(dt.getString("EFA_S_AUTO")))
                    .setIDUNIT(dt.getBigDecimal("IDUNIT"))
                    .setCU_VANZARE(dt.getBoolean("CU_VANZARE"))
                    .setCOD_UNIT(dt.getString("COD_UNIT"))
                    .setEFA_C_COD(dt.getString("EFA_C_COD"))
                    .setLUNGIMECOD(dt.getBigDecimal("LUNGIMECOD"))
                    .setMESAJ_FAV(dt.getBoolean("MESAJ_FAV"))
                    .setFORMRECE(dt.getInt("FORMRECE"))
                    .setEFA_U_NOTI(dt.getBigDecimal("EFA_U_NOTI"))
                    .setRESTNOME(dt.getBoolean("RESTNOME"))
                    .setslactstamp(Biblio.dataDBtoJavaSqlDate(dt.getString("slactstamp")))
                    .setDATA_COPIE(Biblio.dataDBtoJavaSqlDate(dt.getString("DATA_COPIE")))
                    .setRESTDOCU(dt.getBoolean("RESTDOCU"))
                    .setEVID_CHELT(dt.getBoolean("EVID_CHELT"))
                    .setDEN_PERS2(dt.getString("DEN_PERS2"))
                    .setCENTRECOST(dt.getBoolean("CENTRECOST"))
                    .setEFA_T_PART(dt.getBigDecimal("EFA_T_PART"))
                    .setAMBALAJ3(dt.getBoolean("AMBALAJ3"))
                    .setC_TVA_MAX(dt.getBoolean("C_TVA_MAX"))
                    .setFORMTIPIZA(dt.getBoolean("FORMTIPIZA"))
                    .setADR(dt.getBoolean("ADR"))
                    .setBLOC_MODI(dt.getBoolean("BLOC_MODI"))
                    .setFDATA_DELE(dt.getBoolean("FDATA_DELE"))
                    .setCU_LOCATIE(dt.getBoolean("CU_LOCATIE"))
                    .setUM2(dt.getString("UM2"))
                    .setCU_STAND(dt.getBoolean("CU_STAND"))
                    .setTIP_PUV(dt.getBigDecimal("TIP_PUV"))
                    .setslstatus(dt.getInt("slstatus"))
                    .setEVID_COD(dt.getBoolean("EVID_COD"))
                    .setINTEGRARI(dt.getString("INTEGRARI"))
                    .setNOM_PURE2(dt.getBoolean("NOM_PURE2"))
                    .setDENUNITATE(dt.getString("DENUNITATE"))
                    .setPOZREFER(dt.getBoolean("POZREFER"))
                    .setFUN_PERS(dt.getString("FUN_PERS"))
                    .setDATAISTOC(Biblio.dataDBtoJavaSqlDate(dt.getString("DATAISTOC")))
                    .setVER_BCH(dt.getBoolean("VER_BCH"))
                    .setDATE_LOT(dt.getString("DATE_LOT"))
                    .setNR_CATALOG(dt.getBoolean("NR_CATALOG"))
                    .setNOM_PUREF(dt.getBoolean("NOM_PUREF"))
                    .setSCRNOME(dt.getString("SCRNOME"))
                    .setNOMENCLPU(dt.getBoolean("NOMENCLPU"))
                    .setEFA_TR_TIP(dt.getBoolean("EFA_TR_TIP"))
                    .setNU_COD_FAV(dt.getBoolean("NU_COD_FAV"))
                    .setPR_PU_FURN(dt.getBigDecimal("PR_PU_FURN"))
                    .setCU_GREUTAT(dt.getBoolean("CU_GREUTAT"))
                    .setER_CALCSTO(dt.getString("ER_CALCSTO"))
                    .setDATAIREST(Biblio.dataDBtoJavaSqlDate(dt.getString("DATAIREST")))
                    .setPU_NOMENCL(dt.getBigDecimal("PU_NOMENCL"))
                    .setEFA_EX_COD(dt.getBoolean("EFA_EX_COD"))
                    .setEFA_ORE_C(dt.getBigDecimal("EFA_ORE_C"))
                    .setEVID_UM(dt.getBoolean("EVID_UM"))
                    .setCU_PRODUCT(dt.getBoolean("CU_PRODUCT"))
                    .setDIVIZOR_PU(dt.getBigDecimal("DIVIZOR_PU"))
                    .setID_CONT(dt.getString("ID_CONT"))
                    .setFORMIESI(dt.getInt("FORMIESI"))
                    .setVALUTAIMPL(dt.getString("VALUTAIMPL"))
                    .setZECPU_STOC(dt.getBigDecimal("ZECPU_STOC"))
                    .setINS_CHELT(dt.getBoolean("INS_CHELT"))
                    .setFINA_PER(Biblio.dataDBtoJavaSqlDate(dt.getString("FINA_PER")))
                    .setDATE_PART(dt.getString("DATE_PART"))
                    .setNR_CAT_MET(dt.getBigDecimal("NR_CAT_MET"))
                    .setINIT_PER(Biblio.dataDBtoJavaSqlDate(dt.getString("INIT_PER")))
                    .setCU_BARCODE(dt.getBoolean("CU_BARCODE"))
                    .setCU_OBIECT(dt.getBoolean("CU_OBIECT"))

                    .createUnitati();
        }
        // Closed after the loop and before returning, on both the empty path and the one-row path.
        dt.close();
        // Either the object built from the row or null when none came back. Callers need to handle
        // both.
        return obj;
    }

    /**
     * Writes to gest_unitati only the columns whose public UPD_ flag is true on obj. They are
     * written in the fixed order of the checks below, not the order the flags were set, and rows
     * are picked by COD_UNIT. Values use the same conversions as insertComand: booleans as 1 or 0,
     * decimals rounded with HALF_UP, text cut with LEFT. The method returns the same obj it was
     * given. Unlike insertComand, it closes the data set without reading callSuccessful, so the
     * return value does not say whether any row changed.
     */
    public Unitate updateUnitati(Unitate obj)
    {
        // The SET list grows one assignment at a time, and each assignment ends with a comma. For
        // example, with only UPD_ADR and UPD_UM2 set and ADR true, the text becomes SET ADR=1,UM2=
        // LEFT( value , 10), and the trim after the last check then drops the final comma.
        String query = "UPDATE  gest_unitati SET ";
        // Each block stands alone. When a flag is false that column is left out entirely and its
        // getter is never called, so a null value in an unflagged field is never touched.
        if (obj.UPD_DATAFSTOC)
        {
            // Date columns go through the shared dateFormat, so the stored text carries seconds
            // but no milliseconds, exactly as in insertComand.
            query += "DATAFSTOC=" + Biblio.sqlval(dateFormat.format(obj.getDATAFSTOC())) + ",";
        }
        if (obj.UPD_DATAF)
        {
            query += "DATAF=" + Biblio.sqlval(dateFormat.format(obj.getDATAF())) + ",";
        }
        if (obj.UPD_FINA_SUMA)
        {
            // FINA_SUMA keeps two decimal places with HALF_UP: 7.005 is written as 7.01 and 7.004
            // as 7.00. If the flag is set while the value is null, setScale throws before the
            // statement runs.
            query += "FINA_SUMA=" + obj.getFINA_SUMA().setScale(2, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_DATAI)
        {
            query += "DATAI=" + Biblio.sqlval(dateFormat.format(obj.getDATAI())) + ",";
        }
        if (obj.UPD_RESTGEST)
        {
            // Booleans are written as the numbers 1 and 0, not as the words true and false. Every
            // flag column in this method follows that rule.
            query += "RESTGEST=" + (obj.getRESTGEST() ? 1 : 0) + ",";
        }
        if (obj.UPD_CU_IMPORT)
        {
            query += "CU_IMPORT=" + (obj.getCU_IMPORT() ? 1 : 0) + ",";
        }
        if (obj.UPD_DATAD)
        {
            query += "DATAD=" + Biblio.sqlval(dateFormat.format(obj.getDATAD())) + ",";
        }
        if (obj.UPD_DATE_NOME)
        {
            // A LEFT bound of 2147483647, the largest int, only cuts text longer than that, so the
            // whole string is kept. DATE_PCT_L, I_DATE_DB, INTEGRARI, DATE_LOT and DATE_PART use
            // the same bound.
            query += "DATE_NOME= LEFT( " + Biblio.sqlval(obj.getDATE_NOME()) + " , 2147483647"+"),";
        }
        if (obj.UPD_FBF)
        {
            query += "FBF=" + (obj.getFBF() ? 1 : 0) + ",";
        }
        if (obj.UPD_DATE_PCT_L)
        {
            query += "DATE_PCT_L= LEFT( " + Biblio.sqlval(obj.getDATE_PCT_L()) + " , 2147483647"+"),";
        }
        if (obj.UPD_PU_MULTI)
        {
            query += "PU_MULTI=" + (obj.getPU_MULTI() ? 1 : 0) + ",";
        }
        if (obj.UPD_ANTE_SUMA)
        {
            query += "ANTE_SUMA=" + obj.getANTE_SUMA().setScale(2, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_NOM_GRUP2)
        {
            query += "NOM_GRUP2=" + (obj.getNOM_GRUP2() ? 1 : 0) + ",";
        }
        if (obj.UPD_CAMP6)
        {
            // CAMP6 keeps a single character, so a value of AB is stored as A.
            query += "CAMP6= LEFT( " + Biblio.sqlval(obj.getCAMP6()) + " , 1"+"),";
        }
        if (obj.UPD_NOM_GRUP3)
        {
            query += "NOM_GRUP3=" + (obj.getNOM_GRUP3() ? 1 : 0) + ",";
        }
        if (obj.UPD_CALEACONT)
        {
            query += "CALEACONT= LEFT( " + Biblio.sqlval(obj.getCALEACONT()) + " , 45"+"),";
        }
        if (obj.UPD_DATA_EFACT)
        {
            query += "DATA_EFACT=" + Biblio.sqlval(dateFormat.format(obj.getDATA_EFACT())) + ",";
        }
        if (obj.UPD_SEMN_STAMP)
        {
            query += "SEMN_STAMP= LEFT( " + Biblio.sqlval(obj.getSEMN_STAMP()) + " , 50"+"),";
        }
        if (obj.UPD_TIPUNITATE)
        {
            // Scale-0 decimals round half away from zero: 2.5 becomes 3, 2.49 becomes 2 and -2.5
            // becomes -3. TIPUNITATE, CALC_DISC, VERSIUNE, IDUNIT and the other whole-number
            // columns all follow this.
            query += "TIPUNITATE=" + obj.getTIPUNITATE().setScale(0, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_CALC_DISC)
        {
            query += "CALC_DISC=" + obj.getCALC_DISC().setScale(0, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_CU_VOLUM)
        {
            query += "CU_VOLUM=" + (obj.getCU_VOLUM() ? 1 : 0) + ",";
        }
        if (obj.UPD_NOM_GRUPE)
        {
            query += "NOM_GRUPE=" + (obj.getNOM_GRUPE() ? 1 : 0) + ",";
        }
        if (obj.UPD_VERS_APL)
        {
            // VERS_APL keeps the first five characters, so a value of 1.2.34 is stored as 1.2.3.
            query += "VERS_APL= LEFT( " + Biblio.sqlval(obj.getVERS_APL()) + " , 5"+"),";
        }
        if (obj.UPD_DATEINIT)
        {
            query += "DATEINIT=" + (obj.getDATEINIT() ? 1 : 0) + ",";
        }
        if (obj.UPD_UNITTOTAL)
        {
            query += "UNITTOTAL=" + (obj.getUNITTOTAL() ? 1 : 0) + ",";
        }
        if (obj.UPD_CODUNIC)
        {
            query += "CODUNIC=" + (obj.getCODUNIC() ? 1 : 0) + ",";
        }
        if (obj.UPD_DATAINITA)
        {
            query += "DATAINITA=" + Biblio.sqlval(dateFormat.format(obj.getDATAINITA())) + ",";
        }
        if (obj.UPD_ANTETDOC)
        {
            query += "ANTETDOC= LEFT( " + Biblio.sqlval(obj.getANTETDOC()) + " , 50"+"),";
        }
        if (obj.UPD_FORA_DELEG)
        {
            query += "FORA_DELEG=" + (obj.getFORA_DELEG() ? 1 : 0) + ",";
        }
        if (obj.UPD_REFERINTA)
        {
            query += "REFERINTA=" + (obj.getREFERINTA() ? 1 : 0) + ",";
        }
        if (obj.UPD_VERSIUNE)
        {
            query += "VERSIUNE=" + obj.getVERSIUNE().setScale(0, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_DENUMIRE2)
        {
            query += "DENUMIRE2= LEFT( " + Biblio.sqlval(obj.getDENUMIRE2()) + " , 20"+"),";
        }
        if (obj.UPD_DEN_PERS)
        {
            query += "DEN_PERS= LEFT( " + Biblio.sqlval(obj.getDEN_PERS()) + " , 20"+"),";
        }
        if (obj.UPD_INT_INCURS)
        {
            query += "INT_INCURS=" + (obj.getINT_INCURS() ? 1 : 0) + ",";
        }
        if (obj.UPD_RESTPART)
        {
            query += "RESTPART=" + (obj.getRESTPART() ? 1 : 0) + ",";
        }
        if (obj.UPD_DATABLOCAT)
        {
            query += "DATABLOCAT=" + Biblio.sqlval(dateFormat.format(obj.getDATABLOCAT())) + ",";
        }
        if (obj.UPD_FUN_PERS2)
        {
            query += "FUN_PERS2= LEFT( " + Biblio.sqlval(obj.getFUN_PERS2()) + " , 20"+"),";
        }
        if (obj.UPD_USR_STOC)
        {
            query += "USR_STOC= LEFT( " + Biblio.sqlval(obj.getUSR_STOC()) + " , 20"+"),";
        }
        if (obj.UPD_CALEAPART)
        {
            query += "CALEAPART= LEFT( " + Biblio.sqlval(obj.getCALEAPART()) + " , 45"+"),";
        }
        if (obj.UPD_NOM_FURNIZ)
        {
            query += "NOM_FURNIZ=" + (obj.getNOM_FURNIZ() ? 1 : 0) + ",";
        }
        if (obj.UPD_CANTITATE2)
        {
            query += "CANTITATE2=" + (obj.getCANTITATE2() ? 1 : 0) + ",";
        }
        if (obj.UPD_I_DATE_DB)
        {
            query += "I_DATE_DB= LEFT( " + Biblio.sqlval(obj.getI_DATE_DB()) + " , 2147483647"+"),";
        }
        if (obj.UPD_EFA_S_AUTO)
        {
            // Like every date column here, EFA_S_AUTO is formatted only when its flag is set, so
            // an unset date field does not need a value.
            query += "EFA_S_AUTO=" + Biblio.sqlval(dateFormat.format(obj.getEFA_S_AUTO())) + ",";
        }
        if (obj.UPD_IDUNIT)
        {
            query += "IDUNIT=" + obj.getIDUNIT().setScale(0, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_CU_VANZARE)
        {
            query += "CU_VANZARE=" + (obj.getCU_VANZARE() ? 1 : 0) + ",";
        }
        if (obj.UPD_COD_UNIT)
        {
            // When UPD_COD_UNIT is set, the WHERE clause below reads the same getCOD_UNIT value.
            // The statement therefore matches only rows whose code already equals the new one, so
            // a row cannot get a different code through this method.
            query += "COD_UNIT= LEFT( " + Biblio.sqlval(obj.getCOD_UNIT()) + " , 20"+"),";
        }
        if (obj.UPD_EFA_C_COD)
        {
            query += "EFA_C_COD= LEFT( " + Biblio.sqlval(obj.getEFA_C_COD()) + " , 10"+"),";
        }
        if (obj.UPD_LUNGIMECOD)
        {
            query += "LUNGIMECOD=" + obj.getLUNGIMECOD().setScale(0, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_MESAJ_FAV)
        {
            query += "MESAJ_FAV=" + (obj.getMESAJ_FAV() ? 1 : 0) + ",";
        }
        if (obj.UPD_FORMRECE)
        {
            // FORMRECE, like slstatus and FORMIESI further down, is appended exactly as the getter
            // returns it, with no rounding, quoting or LEFT. getUnitate reads all three back with
            // getInt.
            query += "FORMRECE=" + obj.getFORMRECE() + ",";
        }
        if (obj.UPD_EFA_U_NOTI)
        {
            query += "EFA_U_NOTI=" + obj.getEFA_U_NOTI().setScale(0, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_RESTNOME)
        {
            query += "RESTNOME=" + (obj.getRESTNOME() ? 1 : 0) + ",";
        }
        if (obj.UPD_DATA_COPIE)
        {
            query += "DATA_COPIE=" + Biblio.sqlval(dateFormat.format(obj.getDATA_COPIE())) + ",";
        }
        if (obj.UPD_RESTDOCU)
        {
            query += "RESTDOCU=" + (obj.getRESTDOCU() ? 1 : 0) + ",";
        }
        if (obj.UPD_EVID_CHELT)
        {
            query += "EVID_CHELT=" + (obj.getEVID_CHELT() ? 1 : 0) + ",";
        }
        if (obj.UPD_DEN_PERS2)
        {
            query += "DEN_PERS2= LEFT( " + Biblio.sqlval(obj.getDEN_PERS2()) + " , 20"+"),";
        }
        if (obj.UPD_CENTRECOST)
        {
            query += "CENTRECOST=" + (obj.getCENTRECOST() ? 1 : 0) + ",";
        }
        if (obj.UPD_EFA_T_PART)
        {
            query += "EFA_T_PART=" + obj.getEFA_T_PART().setScale(0, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_AMBALAJ3)
        {
            query += "AMBALAJ3=" + (obj.getAMBALAJ3() ? 1 : 0) + ",";
        }
        if (obj.UPD_C_TVA_MAX)
        {
            query += "C_TVA_MAX=" + (obj.getC_TVA_MAX() ? 1 : 0) + ",";
        }
        if (obj.UPD_FORMTIPIZA)
        {
            query += "FORMTIPIZA=" + (obj.getFORMTIPIZA() ? 1 : 0) + ",";
        }
        if (obj.UPD_ADR)
        {
            query += "ADR=" + (obj.getADR() ? 1 : 0) + ",";
        }
        if (obj.UPD_BLOC_MODI)
        {
            query += "BLOC_MODI=" + (obj.getBLOC_MODI() ? 1 : 0) + ",";
        }
        if (obj.UPD_FDATA_DELE)
        {
            query += "FDATA_DELE=" + (obj.getFDATA_DELE() ? 1 : 0) + ",";
        }
        if (obj.UPD_CU_LOCATIE)
        {
            query += "CU_LOCATIE=" + (obj.getCU_LOCATIE() ? 1 : 0) + ",";
        }
        if (obj.UPD_UM2)
        {
            // UM2 keeps 10 characters, the same cut insertComand uses for this column.
            query += "UM2= LEFT( " + Biblio.sqlval(obj.getUM2()) + " , 10"+"),";
        }
        if (obj.UPD_CU_STAND)
        {
            query += "CU_STAND=" + (obj.getCU_STAND() ? 1 : 0) + ",";
        }
        if (obj.UPD_TIP_PUV)
        {
            query += "TIP_PUV=" + obj.getTIP_PUV().setScale(0, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_slstatus)
        {
            query += "slstatus=" +obj.getslstatus() + ",";
        }
        if (obj.UPD_EVID_COD)
        {
            query += "EVID_COD=" + (obj.getEVID_COD() ? 1 : 0) + ",";
        }
        if (obj.UPD_INTEGRARI)
        {
            query += "INTEGRARI= LEFT( " + Biblio.sqlval(obj.getINTEGRARI()) + " , 2147483647"+"),";
        }
        if (obj.UPD_NOM_PURE2)
        {
            query += "NOM_PURE2=" + (obj.getNOM_PURE2() ? 1 : 0) + ",";
        }
        if (obj.UPD_DENUNITATE)
        {
            // DENUNITATE keeps 30 characters, so a 35-character name loses its last five.
            query += "DENUNITATE= LEFT( " + Biblio.sqlval(obj.getDENUNITATE()) + " , 30"+"),";
        }
        if (obj.UPD_POZREFER)
        {
            query += "POZREFER=" + (obj.getPOZREFER() ? 1 : 0) + ",";
        }
        if (obj.UPD_FUN_PERS)
        {
            query += "FUN_PERS= LEFT( " + Biblio.sqlval(obj.getFUN_PERS()) + " , 20"+"),";
        }
        if (obj.UPD_DATAISTOC)
        {
            query += "DATAISTOC=" + Biblio.sqlval(dateFormat.format(obj.getDATAISTOC())) + ",";
        }
        if (obj.UPD_VER_BCH)
        {
            query += "VER_BCH=" + (obj.getVER_BCH() ? 1 : 0) + ",";
        }
        if (obj.UPD_DATE_LOT)
        {
            query += "DATE_LOT= LEFT( " + Biblio.sqlval(obj.getDATE_LOT()) + " , 2147483647"+"),";
        }
        if (obj.UPD_NR_CATALOG)
        {
            query += "NR_CATALOG=" + (obj.getNR_CATALOG() ? 1 : 0) + ",";
        }
        if (obj.UPD_NOM_PUREF)
        {
            query += "NOM_PUREF=" + (obj.getNOM_PUREF() ? 1 : 0) + ",";
        }
        if (obj.UPD_SCRNOME)
        {
            // SCRNOME keeps 12 characters.
            query += "SCRNOME= LEFT( " + Biblio.sqlval(obj.getSCRNOME()) + " , 12"+"),";
        }
        if (obj.UPD_NOMENCLPU)
        {
            query += "NOMENCLPU=" + (obj.getNOMENCLPU() ? 1 : 0) + ",";
        }
        if (obj.UPD_EFA_TR_TIP)
        {
            query += "EFA_TR_TIP=" + (obj.getEFA_TR_TIP() ? 1 : 0) + ",";
        }
        if (obj.UPD_NU_COD_FAV)
        {
            query += "NU_COD_FAV=" + (obj.getNU_COD_FAV() ? 1 : 0) + ",";
        }
        if (obj.UPD_PR_PU_FURN)
        {
            // PR_PU_FURN is the only column with one decimal place: 1.25 becomes 1.3 and 1.24
            // becomes 1.2.
            query += "PR_PU_FURN=" + obj.getPR_PU_FURN().setScale(1, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_CU_GREUTAT)
        {
            query += "CU_GREUTAT=" + (obj.getCU_GREUTAT() ? 1 : 0) + ",";
        }
        if (obj.UPD_ER_CALCSTO)
        {
            // The cut applies to what Biblio.sqlval produces from the getter. At 200 characters,
            // ER_CALCSTO has the widest fixed bound among the text columns.
            query += "ER_CALCSTO= LEFT( " + Biblio.sqlval(obj.getER_CALCSTO()) + " , 200"+"),";
        }
        if (obj.UPD_DATAIREST)
        {
            query += "DATAIREST=" + Biblio.sqlval(dateFormat.format(obj.getDATAIREST())) + ",";
        }
        if (obj.UPD_PU_NOMENCL)
        {
            query += "PU_NOMENCL=" + obj.getPU_NOMENCL().setScale(0, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_EFA_EX_COD)
        {
            query += "EFA_EX_COD=" + (obj.getEFA_EX_COD() ? 1 : 0) + ",";
        }
        if (obj.UPD_EFA_ORE_C)
        {
            query += "EFA_ORE_C=" + obj.getEFA_ORE_C().setScale(0, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_EVID_UM)
        {
            query += "EVID_UM=" + (obj.getEVID_UM() ? 1 : 0) + ",";
        }
        if (obj.UPD_CU_PRODUCT)
        {
            query += "CU_PRODUCT=" + (obj.getCU_PRODUCT() ? 1 : 0) + ",";
        }
        if (obj.UPD_DIVIZOR_PU)
        {
            query += "DIVIZOR_PU=" + obj.getDIVIZOR_PU().setScale(0, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_ID_CONT)
        {
            // ID_CONT keeps 2 characters and VALUTAIMPL below keeps 3, so an input of ABCD is
            // stored as AB in the first and ABC in the second.
            query += "ID_CONT= LEFT( " + Biblio.sqlval(obj.getID_CONT()) + " , 2"+"),";
        }
        if (obj.UPD_FORMIESI)
        {
            query += "FORMIESI=" + obj.getFORMIESI() + ",";
        }
        if (obj.UPD_VALUTAIMPL)
        {
            query += "VALUTAIMPL= LEFT( " + Biblio.sqlval(obj.getVALUTAIMPL()) + " , 3"+"),";
        }
        if (obj.UPD_ZECPU_STOC)
        {
            query += "ZECPU_STOC=" + obj.getZECPU_STOC().setScale(0, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_INS_CHELT)
        {
            query += "INS_CHELT=" + (obj.getINS_CHELT() ? 1 : 0) + ",";
        }
        if (obj.UPD_FINA_PER)
        {
            query += "FINA_PER=" + Biblio.sqlval(dateFormat.format(obj.getFINA_PER())) + ",";
        }
        if (obj.UPD_DATE_PART)
        {
            query += "DATE_PART= LEFT( " + Biblio.sqlval(obj.getDATE_PART()) + " , 2147483647"+"),";
        }
        if (obj.UPD_NR_CAT_MET)
        {
            query += "NR_CAT_MET=" + obj.getNR_CAT_MET().setScale(0, RoundingMode.HALF_UP) + ",";
        }
        if (obj.UPD_INIT_PER)
        {
            query += "INIT_PER=" + Biblio.sqlval(dateFormat.format(obj.getINIT_PER())) + ",";
        }
        if (obj.UPD_CU_BARCODE)
        {
            query += "CU_BARCODE=" + (obj.getCU_BARCODE() ? 1 : 0) + ",";
        }
        if (obj.UPD_CU_OBIECT)
        {
            // Like every assignment above it, this one ends with a comma. The trim that follows
            // removes only the comma after whichever assignment was appended last.
            query += "CU_OBIECT=" + (obj.getCU_OBIECT() ? 1 : 0) + ",";
        }
        // drop the trailing comma
        query = query.substring(0, query.length() - 1);
        // Rows are chosen by COD_UNIT cut to 20 characters, the same cut insertComand used when
        // storing the code, so a longer code still matches the row it created. Every row holding
        // that code is updated.
        query += " where gest_unitati.COD_UNIT= LEFT( " + Biblio.sqlval(obj.getCOD_UNIT()) + " , 20"+")";


        // A fresh DataAccess runs the statement. The data set is closed at once because nothing is
        // read from it.
        DataAccess dataAccess = new DataAccess(ctx);     
        DbDataSet dt = dataAccess.executeUpdate(query);
        dt.close();
        // Returns the caller's own object, which this method only reads, whether or not the
        // statement matched any row.
        return obj;
    }


}
