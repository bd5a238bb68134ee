/*
 * Reads and writes rows of the gest_comanda table for one Comanda by building SQL text and handing
 * it to a DataAccess created fresh for each call from the stored Context. insertComanda first
 * takes a new internal number from Biblio.da_urmat, stores it on the Comanda and writes every
 * column. updateComanda writes only the columns whose UPD_ flag is set and finds the row by
 * NR_INTERN. getComandaByNrIntern reads a row back by that number from either the live table or
 * the archive table. NR_INTERN ties the three together, since the value insertComanda returns is
 * the key the other two use.
 */
package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.ComandaBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Comanda;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Holds no open connection between calls; each method opens its own DataAccess and closes its
 * result set before returning.
 */
public class ComandaDA {
    DateFormat dbDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    /**
     * Formats a date as eight digits (year, month, day) with no separators, the form written to
     * DATA, DATA_EMIT and SCADENT by both insert and update; reading back goes through
     * Biblio.dataDBtoJavaSqlDate instead of this formatter.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Passed to Biblio.da_urmat for the next internal number and to every DataAccess this class
     * creates.
     */
    Context ctx;

    public ComandaDA(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Returns the newly assigned internal number when the INSERT succeeds and null when it fails,
     * so a caller that needs the row later must keep the returned value.
     */
    public String insertComanda(Comanda comanda) {
        // The number is taken before the SQL is built because it has to appear in the NR_INTERN
        // column of the same INSERT.
        String nr_intern = Biblio.da_urmat(this.ctx);
        // The Comanda passed in is changed here, before the INSERT runs, so it keeps the new
        // NR_INTERN even when the method later returns null.
        comanda.setNR_INTERN(nr_intern);
        // The VALUES list is matched to the column list by position, so a column added or moved in
        // one list must be added or moved at the same place in the other. LEFT(value, n) cuts text
        // on the server, for example a table number of "12345" under LEFT(..., 4) is stored as
        // "1234". Amounts are rounded to two decimals with HALF_UP, so 12.345 becomes 12.35 and
        // 1.5 becomes 1.50. Booleans go in as 1 or 0. DATA, DATA_EMIT and SCADENT are formatted
        // without a null check, so they must be set here, while update writes '' for a null date.
        String query = "INSERT INTO gest_comanda "
                + "( ID_ORGANIZ  "
                + ",IDPLATA "
                + ",COD_OSPATA "
                + ",TIP_DOCUM  "
                + ",NR_MASA  "
                + ",DATA  "
                + ",NUMAR  "
                + ",NR_INREG  "
                + ",DATA_EMIT  "
                + ",SCADENT  "
                + ",SUMA_DOC  "
                + ",SUMA_DOCV  "
                + ",VALUTA_REF  "
                + ",OBIECT  "
                + ",PART_DATOR  "
                + ",PART_CREAN  "
                + ",NR_INTERN  "
                + ",USER_FINAL  "
                + ",USER_VALID  "
                + ",ID_APLICAT  "
                + ",DOC_EMIS  "
                + ",LANSAT  "
                + ",LIVRAT  "
                + ",INCASAT  "
                + ",INCHIS  "
                + ",CODUNIT  "
                + ",ORA  "
                + ",ORAF  "
                + ",COMENTARII  "
                + ",BON_FISCAL  "
                + ",COD_P_COM  "
                + ",FACTURAT  "
                + ",COD_FISA  "
                + ",NR_LIST  "
                + ",COD_STARE  "
                + ",NRI_COMAND  "
                + ",LIST_PRF  "
                + ",ANULAT  "
                + ",CF_CLIENT  "
                + ",COD_CASA  "
                + ",SCHIMB  "
                + ",PCT_FIDEL  "
                + ",LA_PACHET  "
                + ",NRI_EXTERN  "
                + ",COD_ADRESA  "
                + ",COD_CONTAC  "
                + ",TRIMIS  "
                + ",ORA_LIVRAT  "
                + ",COD_PRIORI  "
                + ",NRI_CAZARE  "
                + ",E_GRUP  "
                + ",COST_ESTIM  "
                + ",SURSA  "
                + ",FISA_VERIF  "
                + ",slstatus  "
                + ",JURNAL "
                + ")  "
                + "  VALUES "
                + " (  LEFT("
                + Biblio.sqlval(comanda.getID_ORGANIZ())
                + ", 3)  "
                + ","
                + comanda.getIDPLATA()
                + "  "
                + ","
                + comanda.getCOD_OSPATA()
                + "  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getTIP_DOCUM())
                + ", 3)  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getNR_MASA())
                + ", 4)  "
                + ","
                + Biblio.sqlval(dateFormat.format(comanda.getDATA()))
                + "  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getNUMAR())
                + " ,16)  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getNR_INREG())
                + " ,16)  "
                + ","
                + Biblio.sqlval(dateFormat.format(comanda.getDATA_EMIT()))
                + "  "
                + ","
                + Biblio.sqlval(dateFormat.format(comanda.getSCADENT()))
                + "  "
                + ","
                + comanda.getSUMA_DOC().setScale(2, RoundingMode.HALF_UP)
                + "  "
                + ","
                + comanda.getSUMA_DOCV().setScale(2, RoundingMode.HALF_UP)
                + "  "
                + ","
                + comanda.getVALUTA_REF().setScale(2, RoundingMode.HALF_UP)
                + "  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getOBIECT())
                + ", 200)  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getPART_DATOR())
                + ", 5)  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getPART_CREAN())
                + ", 5)  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getNR_INTERN())
                + ", 10)  "
                + ","
                + comanda.getUSER_FINAL()
                + "  "
                + ","
                + comanda.getUSER_VALID()
                + "  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getID_APLICAT())
                + ", 10)  "
                + ","
                + (comanda.getDOC_EMIS() ? 1 : 0)
                + "  "
                + ","
                + (comanda.getLANSAT() ? 1 : 0)
                + "  "
                + ","
                + (comanda.getLIVRAT() ? 1 : 0)
                + "  "
                + ","
                + (comanda.getINCASAT() ? 1 : 0)
                + "  "
                + ","
                + (comanda.getINCHIS() ? 1 : 0)
                + "  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getCODUNIT())
                + " , 8)  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getORA())
                + " , 8)  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getORAF())
                + " , 8)  "
                + ","
                + Biblio.sqlval(comanda.getCOMENTARII())
                + "  "
                + ","
                + (comanda.getBON_FISCAL() ? 1 : 0)
                + "  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getCOD_P_COM())
                + " , 5)  "
                + ","
                + (comanda.getFACTURAT() ? 1 : 0)
                + "  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getCOD_FISA())
                + " , 5)  "
                + ","
                + comanda.getNR_LIST()
                + "  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getCOD_STARE())
                + " , 5)  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getNRI_COMAND())
                + " , 10)  "
                + ","
                + (comanda.getLIST_PRF() ? 1 : 0)
                + "  "
                + ","
                + (comanda.getANULAT() ? 1 : 0)
                + "  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getCF_CLIENT())
                + " , 13)  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getCOD_CASA())
                + " , 3)  "
                + ","
                + comanda.getSCHIMB()
                + "  "
                + ","
                + comanda.getPCT_FIDEL().setScale(2, RoundingMode.HALF_UP)
                + "  "
                + ","
                + (comanda.getLA_PACHET() ? 1 : 0)
                + "  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getNRI_EXTERN())
                + " , 10)  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getCOD_ADRESA())
                + " , 5)  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getCOD_CONTAC())
                + " , 5)  "
                + ","
                + (comanda.getTRIMIS() ? 1 : 0)
                + "  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getORA_LIVRAT())
                + " , 8)  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getCOD_PRIORI())
                + " , 5)  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getNRI_CAZARE())
                + " , 10)  "
                + ","
                + (comanda.getE_GRUP() ? 1 : 0)
                + "  "
                + ","
                + comanda.getCOST_ESTIM().setScale(2, RoundingMode.HALF_UP)
                + "  "
                + ",LEFT("
                + Biblio.sqlval(comanda.getSURSA())
                + " , 15)  "
                + ","
                + Biblio.sqlval(comanda.getFISA_VERIF())
                + "  "
                + ","
                + comanda.getslstatus()
                + "  "
                + ","
                + Biblio.sqlval(comanda.getJURNAL()) + ")";

        // A new DataAccess is built for each statement from the Context kept by this object.
        DataAccess dataAccess = new DataAccess(this.ctx);
        DbDataSet result = dataAccess.executeUpdate(query);
        // The success flag is read before close() so the result set can be released on both the
        // success and the failure path.
        boolean success = result.callSuccessful();
        result.close();
        // A failed INSERT gives null rather than the number, even though the Comanda already holds
        // that number from the earlier setter.
        if (!success) {
            return null;
        }
        return nr_intern;
    }

    /**
     * Builds one UPDATE from the UPD_ flags on the Comanda, so a caller sets each value together
     * with its flag; a flag left false keeps the stored column as it is.
     */
    public Comanda updateComanda(Comanda comanda) {
        String query = " UPDATE gest_comanda SET ";

        // only the fields flagged with UPD_* are written
        query += " NR_INTERN = "
                + Biblio.sqlval(comanda.getNR_INTERN());
        // The NR_INTERN assignment placed before this block keeps the SET list non-empty, which
        // lets every flagged clause start with a comma. Because it writes the same value the WHERE
        // clause matches, it changes nothing in the row. With only UPD_INCHIS and UPD_ORA set, the
        // text becomes NR_INTERN = value, then ,INCHIS = 1, then ,ORA = value, in the order these
        // blocks appear.
        if (comanda.UPD_ID_ORGANIZ) {
            query += " ,ID_ORGANIZ = "
                    + Biblio.sqlval(comanda.getID_ORGANIZ());
        }
        // Numeric fields here are turned into text with toString(), so a getter whose flag is set
        // must not return null, or the call fails before any SQL is sent.
        if (comanda.UPD_IDPLATA) {
            query += " ,IDPLATA = "
                    + comanda.getIDPLATA().toString();
        }
        if (comanda.UPD_COD_OSPATA) {
            query += " ,COD_OSPATA = "
                    + comanda.getCOD_OSPATA().toString();
        }
        if (comanda.UPD_TIP_DOCUM) {
            query += " ,TIP_DOCUM = "
                    + Biblio.sqlval(comanda.getTIP_DOCUM());
        }
        if (comanda.UPD_NR_MASA) {
            query += " ,NR_MASA = "
                    + Biblio.sqlval(comanda.getNR_MASA());
        }
        // A null date is written as an empty string literal instead of being formatted; a set date
        // becomes eight digits through dateFormat, as in insert.
        if (comanda.UPD_DATA) {
            query += " ,DATA = "
                    + (comanda.getDATA() != null ? Biblio.sqlval(dateFormat.format(comanda.getDATA())) : "''");
        }
        if (comanda.UPD_NUMAR) {
            query += " ,NUMAR = "
                    + Biblio.sqlval(comanda.getNUMAR());
        }
        if (comanda.UPD_NR_INREG) {
            query += " ,NR_INREG = "
                    + Biblio.sqlval(comanda.getNR_INREG());
        }
        if (comanda.UPD_DATA_EMIT) {
            query += " ,DATA_EMIT = "
                    + (comanda.getDATA_EMIT() != null ? Biblio.sqlval(dateFormat.format(comanda.getDATA_EMIT())) : "''");
        }
        if (comanda.UPD_SCADENT) {
            query += " ,SCADENT = "
                    + (comanda.getSCADENT() != null ? Biblio.sqlval(dateFormat.format(comanda.getSCADENT())) : "''");
        }
        // Amounts are rounded to two decimals with HALF_UP before being written, the same scale
        // insert uses, so 7.005 is written as 7.01.
        if (comanda.UPD_SUMA_DOC) {
            query += " ,SUMA_DOC = "
                    + comanda.getSUMA_DOC().setScale(2, RoundingMode.HALF_UP).toString();
        }
        if (comanda.UPD_SUMA_DOCV) {
            query += " ,SUMA_DOCV = "
                    + comanda.getSUMA_DOCV().setScale(2, RoundingMode.HALF_UP).toString();
        }
        if (comanda.UPD_VALUTA_REF) {
            query += " ,VALUTA_REF = "
                    + comanda.getVALUTA_REF().setScale(2, RoundingMode.HALF_UP).toString();
        }
        // Unlike insert, text values here are not wrapped in LEFT, so text longer than the column
        // goes to the server as given.
        if (comanda.UPD_OBIECT) {
            query += " ,OBIECT = "
                    + Biblio.sqlval(comanda.getOBIECT());
        }
        if (comanda.UPD_PART_DATOR) {
            query += " ,PART_DATOR = "
                    + Biblio.sqlval(comanda.getPART_DATOR());
        }
        if (comanda.UPD_PART_CREAN) {
            query += " ,PART_CREAN = "
                    + Biblio.sqlval(comanda.getPART_CREAN());
        }
        if (comanda.UPD_USER_FINAL) {
            query += " ,USER_FINAL = "
                    + comanda.getUSER_FINAL().toString();
        }
        if (comanda.UPD_USER_VALID) {
            query += " ,USER_VALID = "
                    + comanda.getUSER_VALID().toString();
        }
        if (comanda.UPD_ID_APLICAT) {
            query += " ,ID_APLICAT = "
                    + Biblio.sqlval(comanda.getID_APLICAT());
        }
        // Boolean flags are written as 1 for true and 0 for false, matching insert and the
        // getBoolean reads in getComandaByNrIntern.
        if (comanda.UPD_DOC_EMIS) {
            query += " ,DOC_EMIS = "
                    + (comanda.getDOC_EMIS() ? 1 : 0);
        }
        if (comanda.UPD_LANSAT) {
            query += " ,LANSAT = "
                    + (comanda.getLANSAT() ? 1 : 0);
        }
        if (comanda.UPD_LIVRAT) {
            query += " ,LIVRAT = "
                    + (comanda.getLIVRAT() ? 1 : 0);
        }
        if (comanda.UPD_INCASAT) {
            query += " ,INCASAT = "
                    + (comanda.getINCASAT() ? 1 : 0);
        }
        if (comanda.UPD_INCHIS) {
            query += " ,INCHIS = "
                    + (comanda.getINCHIS() ? 1 : 0);
        }
        if (comanda.UPD_CODUNIT) {
            query += " ,CODUNIT = "
                    + Biblio.sqlval(comanda.getCODUNIT());
        }
        if (comanda.UPD_ORA) {
            query += " ,ORA = "
                    + Biblio.sqlval(comanda.getORA());
        }
        if (comanda.UPD_ORAF) {
            query += " ,ORAF = "
                    + Biblio.sqlval(comanda.getORAF());
        }
        if (comanda.UPD_COMENTARII) {
            query += " ,COMENTARII = "
                    + Biblio.sqlval(comanda.getCOMENTARII());
        }
        if (comanda.UPD_BON_FISCAL) {
            query += " ,BON_FISCAL = "
                    + (comanda.getBON_FISCAL() ? 1 : 0);
        }
        if (comanda.UPD_COD_P_COM) {
            query += " ,COD_P_COM = "
                    + Biblio.sqlval(comanda.getCOD_P_COM());
        }
        if (comanda.UPD_FACTURAT) {
            query += " ,FACTURAT = "
                    + (comanda.getFACTURAT() ? 1 : 0);
        }
        if (comanda.UPD_COD_FISA) {
            query += " ,COD_FISA = "
                    + Biblio.sqlval(comanda.getCOD_FISA());
        }
        if (comanda.UPD_NR_LIST) {
            query += " ,NR_LIST = "
                    + comanda.getNR_LIST().toString();
        }
        if (comanda.UPD_COD_STARE) {
            query += " ,COD_STARE = "
                    + Biblio.sqlval(comanda.getCOD_STARE());
        }
        if (comanda.UPD_NRI_COMAND) {
            query += " ,NRI_COMAND = "
                    + Biblio.sqlval(comanda.getNRI_COMAND());
        }
        if (comanda.UPD_LIST_PRF) {
            query += " ,LIST_PRF = "
                    + (comanda.getLIST_PRF() ? 1 : 0);
        }
        if (comanda.UPD_ANULAT) {
            query += " ,ANULAT = "
                    + (comanda.getANULAT() ? 1 : 0);
        }
        if (comanda.UPD_CF_CLIENT) {
            query += " ,CF_CLIENT = "
                    + Biblio.sqlval(comanda.getCF_CLIENT());
        }
        if (comanda.UPD_COD_CASA) {
            query += " ,COD_CASA = "
                    + Biblio.sqlval(comanda.getCOD_CASA());
        }
        if (comanda.UPD_SCHIMB) {
            query += " ,SCHIMB = "
                    + comanda.getSCHIMB().toString();
        }
        if (comanda.UPD_PCT_FIDEL) {
            query += " ,PCT_FIDEL = "
                    + comanda.getPCT_FIDEL().setScale(2, RoundingMode.HALF_UP).toString();
        }
        if (comanda.UPD_LA_PACHET) {
            query += " ,LA_PACHET = "
                    + (comanda.getLA_PACHET() ? 1 : 0);
        }
        if (comanda.UPD_NRI_EXTERN) {
            query += " ,NRI_EXTERN = "
                    + Biblio.sqlval(comanda.getNRI_EXTERN());
        }
        if (comanda.UPD_COD_ADRESA) {
            query += " ,COD_ADRESA = "
                    + Biblio.sqlval(comanda.getCOD_ADRESA());
        }
        if (comanda.UPD_COD_CONTAC) {
            query += " ,COD_CONTAC = "
                    + Biblio.sqlval(comanda.getCOD_CONTAC());
        }
        if (comanda.UPD_TRIMIS) {
            query += " ,TRIMIS = "
                    + (comanda.getTRIMIS() ? 1 : 0);
        }
        if (comanda.UPD_ORA_LIVRAT) {
            query += " ,ORA_LIVRAT = "
                    + Biblio.sqlval(comanda.getORA_LIVRAT());
        }
        if (comanda.UPD_COD_PRIORI) {
            query += " ,COD_PRIORI = "
                    + Biblio.sqlval(comanda.getCOD_PRIORI());
        }
        if (comanda.UPD_NRI_CAZARE) {
            query += " ,NRI_CAZARE = "
                    + Biblio.sqlval(comanda.getNRI_CAZARE());
        }
        if (comanda.UPD_E_GRUP) {
            query += " ,E_GRUP = "
                    + (comanda.getE_GRUP() ? 1 : 0);
        }
        if (comanda.UPD_COST_ESTIM) {
            query += " ,COST_ESTIM = "
                    + comanda.getCOST_ESTIM().setScale(2, RoundingMode.HALF_UP).toString();
        }
        if (comanda.UPD_SURSA) {
            query += " ,SURSA = "
                    + Biblio.sqlval(comanda.getSURSA());
        }
        if (comanda.UPD_FISA_VERIF) {
            query += " ,FISA_VERIF = "
                    + Biblio.sqlval(comanda.getFISA_VERIF());
        }
        // slstatus is appended as it stands, with no toString() call and no Biblio.sqlval
        // wrapping, the same way insert writes it.
        if (comanda.UPD_slstatus) {
            query += " ,slstatus = "
                    + comanda.getslstatus();
        }
        if (comanda.UPD_JURNAL) {
            query += " ,JURNAL = "
                    + Biblio.sqlval(comanda.getJURNAL());
        }
        // The row is found only by NR_INTERN, so the Comanda must already carry the number that
        // insertComanda returned or that a read filled in.
        query += " WHERE nr_intern = " + Biblio.sqlval(comanda.getNR_INTERN());
        DataAccess dataAccess = new DataAccess(this.ctx);
        // The same Comanda object is returned when the UPDATE ran, and null when it failed on the
        // server, as insertComanda does.
        DbDataSet result = dataAccess.executeUpdate(query);
        boolean success = result.callSuccessful();
        result.close();
        return success ? comanda : null;
    }

    /**
     * Returns the Comanda built from the row with this internal number, or null when no row
     * matches; arhiva selects which table is read.
     */
    public Comanda getComandaByNrIntern(String nr_intern, boolean arhiva) {
        String tabelSelect = "gest_comanda";
        // true reads from gest_acomanda and false from gest_comanda; both tables are queried with
        // the same column list and filter.
        if (arhiva) {
            tabelSelect = "gest_acomanda";
        }
        // The selected columns are the ones insertComanda writes, so every field of the Comanda is
        // filled from the row.
        String query = "SELECT id_organiz ,idplata ,cod_ospata ,tip_docum  ,nr_masa  ,data  ,numar  ,nr_inreg  ,data_emit  ,scadent  ,suma_doc  ,suma_docv  ,valuta_ref  ,obiect  ,part_dator  ,part_crean  ," +
                "nr_intern  ,user_final  ,user_valid  ,id_aplicat  ,doc_emis  ,lansat  ,livrat  ,incasat  ,inchis  ,codunit  ,ora  ,oraf  ,comentarii  ,bon_fiscal  ,cod_p_com  ,facturat  ,cod_fisa  ,nr_list  ," +
                "cod_stare  ,nri_comand  ,list_prf  ,anulat  ,cf_client  ,cod_casa  ,schimb  ,pct_fidel  ,la_pachet  ,nri_extern  ,cod_adresa  ,cod_contac  ,trimis  ,ora_livrat  ,cod_priori  ,nri_cazare  ,e_grup  " +
                ",cost_estim  ,sursa  ,fisa_verif  ,slstatus  ,jurnal " +
                "FROM " + tabelSelect + " WHERE nr_intern = " +
                Biblio.sqlval(nr_intern);

        // Each query opens its own DataAccess from the stored Context, as the write methods do.
        DataAccess dataAccess = new DataAccess(this.ctx);
        DbDataSet results = dataAccess.executeQuery(query);
        // One builder serves every row; since every setter is called again for each row, no value
        // from an earlier row carries into a later one.
        ComandaBuilder builder = new ComandaBuilder();
        Comanda comanda = null;
        // When more than one row matches, each is built in turn and only the last one is kept and
        // returned.
        while (results.next()) {
            // DATA, DATA_EMIT and SCADENT are read as text and turned into dates by
            // Biblio.dataDBtoJavaSqlDate. Amounts and ids come back as BigDecimal, flags through
            // getBoolean, and slstatus through getInt, which mirrors how the write methods encode
            // each field.
            comanda = builder.setID_ORGANIZ_(results.getString("id_organiz"))
                    .setIDPLATA_(results.getBigDecimal("idplata"))
                    .setCOD_OSPATA_(results.getBigDecimal("cod_ospata"))
                    .setTIP_DOCUM_(results.getString("tip_docum"))
                    .setNR_MASA_(results.getString("nr_masa"))
                    .setDATA_(Biblio.dataDBtoJavaSqlDate(results.getString("data")))
                    .setNUMAR_(results.getString("numar"))
                    .setNR_INREG_(results.getString("nr_inreg"))
                    .setDATA_EMIT_(Biblio.dataDBtoJavaSqlDate(results.getString("data_emit")))
                    .setSCADENT_(Biblio.dataDBtoJavaSqlDate(results.getString("scadent")))
                    .setSUMA_DOC_(results.getBigDecimal("suma_doc"))
                    .setSUMA_DOCV_(results.getBigDecimal("suma_docv"))
                    .setVALUTA_REF_(results.getBigDecimal("valuta_ref"))
                    .setOBIECT_(results.getString("obiect"))
                    .setPART_DATOR_(results.getString("part_dator"))
                    .setPART_CREAN_(results.getString("part_crean"))
                    .setNR_INTERN_(results.getString("nr_intern"))
                    .setUSER_FINAL_(results.getBigDecimal("user_final"))
                    .setUSER_VALID_(results.getBigDecimal("user_valid"))
                    .setID_APLICAT_(results.getString("id_aplicat"))
                    .setDOC_EMIS_(results.getBoolean("doc_emis"))
                    .setLANSAT_(results.getBoolean("lansat"))
                    .setLIVRAT_(results.getBoolean("livrat"))
                    .setINCASAT_(results.getBoolean("incasat"))
                    .setINCHIS_(results.getBoolean("inchis"))
                    .setCODUNIT_(results.getString("codunit"))
                    .setORA_(results.getString("ora"))
                    .setORAF_(results.getString("oraf"))
                    .setCOMENTARII_(results.getString("comentarii"))
                    .setBON_FISCAL_(results.getBoolean("bon_fiscal"))
                    .setCOD_P_COM_(results.getString("cod_p_com"))
                    .setFACTURAT_(results.getBoolean("facturat"))
                    .setCOD_FISA_(results.getString("cod_fisa"))
                    .setNR_LIST_(results.getBigDecimal("nr_list"))
                    .setCOD_STARE_(results.getString("cod_stare"))
                    .setNRI_COMAND_(results.getString("nri_comand"))
                    .setLIST_PRF_(results.getBoolean("list_prf"))
                    .setANULAT_(results.getBoolean("anulat"))
                    .setCF_CLIENT_(results.getString("cf_client"))
                    .setCOD_CASA_(results.getString("cod_casa"))
                    .setSCHIMB_(results.getBigDecimal("schimb"))
                    .setPCT_FIDEL_(results.getBigDecimal("pct_fidel"))
                    .setLA_PACHET_(results.getBoolean("la_pachet"))
                    .setNRI_EXTERN_(results.getString("nri_extern"))
                    .setCOD_ADRESA_(results.getString("cod_adresa"))
                    .setCOD_CONTAC_(results.getString("cod_contac"))
                    .setTRIMIS_(results.getBoolean("trimis"))
                    .setORA_LIVRAT_(results.getString("ora_livrat"))
                    .setCOD_PRIORI_(results.getString("cod_priori"))
                    .setNRI_CAZARE_(results.getString("nri_cazare"))
                    .setE_GRUP_(results.getBoolean("e_grup"))
                    .setCOST_ESTIM_(results.getBigDecimal("cost_estim"))
                    .setSURSA_(results.getString("sursa"))
                    .setFISA_VERIF_(results.getString("fisa_verif"))
                    .setSlstatus_(results.getInt("slstatus"))
                    .setJURNAL_(results.getString("jurnal"))
                    .createComanda();

        }
        // The result set is closed after the loop so the query's resources are released before
        // returning.
        results.close();
        // Stays null when the loop never runs, which is how a missing internal number shows up to
        // the caller.
        return comanda;
    }
}
