/*
 * Builds SQL text for the gest_fiseaut table and runs it through DataAccess to insert, read and
 * update one row per Fiseaut object. An insert first takes a new code from Biblio.urmcodstr_new.
 * After a successful insert or update, the current code is copied into COD_FISA_VECHI, which the
 * update then uses to find the row, so the code itself can be changed. An update writes only the
 * columns whose UPD_ flags are set. Strings pass through Biblio.sqlval and are cut with LEFT to
 * each column's width, numbers are rounded HALF_UP to a fixed scale, and dates use the shared
 * pattern.
 */
package com.welsabex.gestselmobile.ModulFiseAuto.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;
import com.welsabex.gestselmobile.ModulFiseAuto.Models.Database.Builders.FiseautBuilder;
import com.welsabex.gestselmobile.ModulFiseAuto.Models.Database.Fiseaut;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class FiseautDA{

	/**
	 * One formatter per instance, shared by insert and update, so every date column is written in
	 * the same 24-hour pattern with seconds; for example, a quarter past two in the afternoon is
	 * written as 14:15:00.
	 */
	DateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Passed to every DataAccess that is opened here and to Biblio.urmcodstr_new.
	 */
	Context ctx;

	public FiseautDA(Context ctx){
		this.ctx=ctx;
	}

	/**
	 * Returns the new code, or null when the insert fails. The code is set on obj before the query
	 * is built, so obj keeps it even after a failed insert.
	 */
	public String insertComand(Fiseaut obj) {
		// The width 5 passed here is the same width that LEFT(...,5) cuts the stored COD_FISA to
		// below.
		String _COD_FISA=Biblio.urmcodstr_new("cod_fisa", "gest_fiseaut", 5,ctx);
		obj.setCOD_FISA(_COD_FISA);
		// Value order must follow the column list exactly. Every BigDecimal and date getter must
		// return non-null, because setScale and format are called on them directly. Rounding: an
		// NR_FISA of 12.5 is written as 13, and a DISCMANO of 3.14159 is written as 3.14. LEFT
		// cuts over-long text, so a 12-character SERIE_MOTO keeps only its first 10 characters.
		// INACTIV is written as 1 or 0.
		String query="INSERT INTO gest_fiseaut (NR_FISA" +
				",ID_EXTERN" +
				",SERIE_MOTO" +
				",DISCMANO" +
				",CAPACIT_CI" +
				",COD_ADRESA" +
				",SERIE_SASI" +
				",NR_INMATRI" +
				",DATACUMPAR" +
				",PUTERE_KW" +
				",OBSERVATII" +
				",slstatus" +
				",DATAGARANT" +
				",SERIE_MOT2" +
				",COD_TIP_AU" +
				",COMBUSTIBI" +
				",DATA_FISA" +
				",COD_MODEL" +
				",INACTIV" +
				",LUNA_FABR" +
				",CARACTER" +
				",KMBORD" +
				",COD_PARTEN" +
				",AN_FABR" +
				",DISCMATE" +
				",COD_FISA" +
				",CULOARE" +
				")VALUES( " +
			 obj.getNR_FISA().setScale(0, RoundingMode.HALF_UP) +
				", LEFT( " + Biblio.sqlval(obj.getID_EXTERN() ) + " , 15)" +
				", LEFT( " + Biblio.sqlval(obj.getSERIE_MOTO() ) + " , 10)" +
			"," + obj.getDISCMANO().setScale(2, RoundingMode.HALF_UP) +
			"," + obj.getCAPACIT_CI().setScale(0, RoundingMode.HALF_UP) +
				", LEFT( " + Biblio.sqlval(obj.getCOD_ADRESA() ) + " , 5)" +
				", LEFT( " + Biblio.sqlval(obj.getSERIE_SASI() ) + " , 25)" +
				", LEFT( " + Biblio.sqlval(obj.getNR_INMATRI() ) + " , 13)" +
			"," + Biblio.sqlval( dateFormat.format(obj.getDATACUMPAR())) +
			"," + obj.getPUTERE_KW().setScale(0, RoundingMode.HALF_UP) +
				", LEFT( " + Biblio.sqlval(obj.getOBSERVATII() ) + " , 2147483647)" +
			"," + obj.getslstatus() +
			"," + Biblio.sqlval( dateFormat.format(obj.getDATAGARANT())) +
				", LEFT( " + Biblio.sqlval(obj.getSERIE_MOT2() ) + " , 10)" +
				", LEFT( " + Biblio.sqlval(obj.getCOD_TIP_AU() ) + " , 5)" +
				", LEFT( " + Biblio.sqlval(obj.getCOMBUSTIBI() ) + " , 12)" +
			"," + Biblio.sqlval( dateFormat.format(obj.getDATA_FISA())) +
				", LEFT( " + Biblio.sqlval(obj.getCOD_MODEL() ) + " , 5)" +
			"," + (obj.getINACTIV() ? 1 : 0) +
			"," + obj.getLUNA_FABR().setScale(0, RoundingMode.HALF_UP) +
				", LEFT( " + Biblio.sqlval(obj.getCARACTER() ) + " , 30)" +
			"," + obj.getKMBORD().setScale(0, RoundingMode.HALF_UP) +
				", LEFT( " + Biblio.sqlval(obj.getCOD_PARTEN() ) + " , 5)" +
			"," + obj.getAN_FABR().setScale(0, RoundingMode.HALF_UP) +
			"," + obj.getDISCMATE().setScale(2, RoundingMode.HALF_UP) +
				", LEFT( " + Biblio.sqlval(obj.getCOD_FISA() ) + " , 5)" +
				", LEFT( " + Biblio.sqlval(obj.getCULOARE() ) + " , 20)" +
				")";
		// Each call opens its own DataAccess with the stored context.
		DataAccess dataAccess =new DataAccess(ctx);
		DbDataSet result=dataAccess.executeUpdate(query);
		boolean success= result.callSuccessful();
		// The result set is closed before the success check, so it is released on both the failure
		// path and the success path.
		result.close();
		if(!success) return null;
		// Makes this code the match key for a later updateFiseaut on the same object, even if
		// COD_FISA is changed before that update.
		obj.COD_FISA_VECHI=obj.getCOD_FISA();
		return obj.getCOD_FISA();
	}
	/**
	 * Reads slid, slstamp and slactstamp, which the insert never writes, along with every column
	 * that the insert does write. Returns null when no row has the given code.
	 */
	public Fiseaut getFiseaut(String COD_FISA){
		// The code is compared as given, with no LEFT applied, so a value longer than five
		// characters cannot match a stored code.
		String query= "SELECT  gest_fiseaut.slid, " +
			"gest_fiseaut.NR_FISA, " +
			"gest_fiseaut.ID_EXTERN, " +
			"gest_fiseaut.SERIE_MOTO, " +
			"gest_fiseaut.DISCMANO, " +
			"gest_fiseaut.slstamp, " +
			"gest_fiseaut.CAPACIT_CI, " +
			"gest_fiseaut.COD_ADRESA, " +
			"gest_fiseaut.SERIE_SASI, " +
			"gest_fiseaut.NR_INMATRI, " +
			"gest_fiseaut.DATACUMPAR, " +
			"gest_fiseaut.PUTERE_KW, " +
			"gest_fiseaut.OBSERVATII, " +
			"gest_fiseaut.slstatus, " +
			"gest_fiseaut.DATAGARANT, " +
			"gest_fiseaut.SERIE_MOT2, " +
			"gest_fiseaut.COD_TIP_AU, " +
			"gest_fiseaut.COMBUSTIBI, " +
			"gest_fiseaut.DATA_FISA, " +
			"gest_fiseaut.COD_MODEL, " +
			"gest_fiseaut.INACTIV, " +
			"gest_fiseaut.LUNA_FABR, " +
			"gest_fiseaut.CARACTER, " +
			"gest_fiseaut.KMBORD, " +
			"gest_fiseaut.COD_PARTEN, " +
			"gest_fiseaut.AN_FABR, " +
			"gest_fiseaut.DISCMATE, " +
			"gest_fiseaut.COD_FISA, " +
			"gest_fiseaut.CULOARE, " +
			"gest_fiseaut.slactstamp " +
			"FROM gest_fiseaut" +
			" where gest_fiseaut.COD_FISA="+Biblio.sqlval(COD_FISA);
		DataAccess dataAccess =new DataAccess(ctx);
		DbDataSet result=dataAccess.executeQuery(query);

		FiseautBuilder builder=new FiseautBuilder();
		Fiseaut obj=null;
		// If several rows share the code, each row builds a new object and only the last one is
		// returned.
		while(result.next()){
			// Date columns are read as strings and converted by Biblio.dataDBtoJavaSqlDate.
			// INACTIV is read as a boolean, matching the 1 or 0 that is written.
			obj=builder
				.setslid(result.getInt("slid"))
				.setNR_FISA(result.getBigDecimal("NR_FISA"))
				.setID_EXTERN(result.getString("ID_EXTERN"))
				.setSERIE_MOTO(result.getString("SERIE_MOTO"))
				.setDISCMANO(result.getBigDecimal("DISCMANO"))
				.setslstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slstamp")))
				.setCAPACIT_CI(result.getBigDecimal("CAPACIT_CI"))
				.setCOD_ADRESA(result.getString("COD_ADRESA"))
				.setSERIE_SASI(result.getString("SERIE_SASI"))
				.setNR_INMATRI(result.getString("NR_INMATRI"))
				.setDATACUMPAR(Biblio.dataDBtoJavaSqlDate(result.getString("DATACUMPAR")))
				.setPUTERE_KW(result.getBigDecimal("PUTERE_KW"))
				.setOBSERVATII(result.getString("OBSERVATII"))
				.setslstatus(result.getInt("slstatus"))
				.setDATAGARANT(Biblio.dataDBtoJavaSqlDate(result.getString("DATAGARANT")))
				.setSERIE_MOT2(result.getString("SERIE_MOT2"))
				.setCOD_TIP_AU(result.getString("COD_TIP_AU"))
				.setCOMBUSTIBI(result.getString("COMBUSTIBI"))
				.setDATA_FISA(Biblio.dataDBtoJavaSqlDate(result.getString("DATA_FISA")))
				.setCOD_MODEL(result.getString("COD_MODEL"))
				.setINACTIV(result.getBoolean("INACTIV"))
				.setLUNA_FABR(result.getBigDecimal("LUNA_FABR"))
				.setCARACTER(result.getString("CARACTER"))
				.setKMBORD(result.getBigDecimal("KMBORD"))
				.setCOD_PARTEN(result.getString("COD_PARTEN"))
				.setAN_FABR(result.getBigDecimal("AN_FABR"))
				.setDISCMATE(result.getBigDecimal("DISCMATE"))
				.setCOD_FISA(result.getString("COD_FISA"))
				.setCULOARE(result.getString("CULOARE"))
				.setslactstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slactstamp")))
				.createFiseaut();
		}
		// Closed after the loop has read every row, on both the found path and the not-found path.
		result.close();
		return obj;
	}
	/**
	 * At least one UPD_ flag must be set: with none, the trailing-character cut below removes the
	 * space after SET instead of a comma. COD_FISA_VECHI must be non-null, because isEmpty is
	 * called on it.
	 */
	public Fiseaut updateFiseaut(Fiseaut obj) {
		String query= "UPDATE  gest_fiseaut SET ";
		// Each set flag appends a "column=value," pair. For example, with only UPD_NR_FISA and
		// UPD_INACTIV set, the text becomes "UPDATE  gest_fiseaut SET NR_FISA=7,INACTIV=1," before
		// the last comma is dropped.
		if(obj.UPD_NR_FISA) query+= "NR_FISA="+obj.getNR_FISA().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_ID_EXTERN) query+= "ID_EXTERN= LEFT( "+Biblio.sqlval(obj.getID_EXTERN())+" , 15),";
		if(obj.UPD_SERIE_MOTO) query+= "SERIE_MOTO= LEFT( "+Biblio.sqlval(obj.getSERIE_MOTO())+" , 10),";
		if(obj.UPD_DISCMANO) query+= "DISCMANO="+obj.getDISCMANO().setScale(2, RoundingMode.HALF_UP)+",";
		if(obj.UPD_CAPACIT_CI) query+= "CAPACIT_CI="+obj.getCAPACIT_CI().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_COD_ADRESA) query+= "COD_ADRESA= LEFT( "+Biblio.sqlval(obj.getCOD_ADRESA())+" , 5),";
		if(obj.UPD_SERIE_SASI) query+= "SERIE_SASI= LEFT( "+Biblio.sqlval(obj.getSERIE_SASI())+" , 25),";
		if(obj.UPD_NR_INMATRI) query+= "NR_INMATRI= LEFT( "+Biblio.sqlval(obj.getNR_INMATRI())+" , 13),";
		if(obj.UPD_DATACUMPAR) query+= "DATACUMPAR="+Biblio.sqlval( dateFormat.format(obj.getDATACUMPAR()))+",";
		if(obj.UPD_PUTERE_KW) query+= "PUTERE_KW="+obj.getPUTERE_KW().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_OBSERVATII) query+= "OBSERVATII= LEFT( "+Biblio.sqlval(obj.getOBSERVATII())+" , 2147483647),";
		if(obj.UPD_slstatus) query+= "slstatus="+obj.getslstatus()+",";
		if(obj.UPD_DATAGARANT) query+= "DATAGARANT="+Biblio.sqlval( dateFormat.format(obj.getDATAGARANT()))+",";
		if(obj.UPD_SERIE_MOT2) query+= "SERIE_MOT2= LEFT( "+Biblio.sqlval(obj.getSERIE_MOT2())+" , 10),";
		if(obj.UPD_COD_TIP_AU) query+= "COD_TIP_AU= LEFT( "+Biblio.sqlval(obj.getCOD_TIP_AU())+" , 5),";
		if(obj.UPD_COMBUSTIBI) query+= "COMBUSTIBI= LEFT( "+Biblio.sqlval(obj.getCOMBUSTIBI())+" , 12),";
		if(obj.UPD_DATA_FISA) query+= "DATA_FISA="+Biblio.sqlval( dateFormat.format(obj.getDATA_FISA()))+",";
		if(obj.UPD_COD_MODEL) query+= "COD_MODEL= LEFT( "+Biblio.sqlval(obj.getCOD_MODEL())+" , 5),";
		if(obj.UPD_INACTIV) query+= "INACTIV="+(obj.getINACTIV() ? 1 : 0)+",";
		if(obj.UPD_LUNA_FABR) query+= "LUNA_FABR="+obj.getLUNA_FABR().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_CARACTER) query+= "CARACTER= LEFT( "+Biblio.sqlval(obj.getCARACTER())+" , 30),";
		if(obj.UPD_KMBORD) query+= "KMBORD="+obj.getKMBORD().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_COD_PARTEN) query+= "COD_PARTEN= LEFT( "+Biblio.sqlval(obj.getCOD_PARTEN())+" , 5),";
		if(obj.UPD_AN_FABR) query+= "AN_FABR="+obj.getAN_FABR().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_DISCMATE) query+= "DISCMATE="+obj.getDISCMATE().setScale(2, RoundingMode.HALF_UP)+",";
		// Changing the code writes the new value, while the where clause below still matches on
		// the old one.
		if(obj.UPD_COD_FISA) query+= "COD_FISA= LEFT( "+Biblio.sqlval(obj.getCOD_FISA())+" , 5),";
		if(obj.UPD_CULOARE) query+= "CULOARE= LEFT( "+Biblio.sqlval(obj.getCULOARE())+" , 20),";
		// drop the trailing comma
		query= query.substring(0, query.length() - 1);
		// The row is matched on the code it is stored under, cut to five like the stored code, so a
		// new COD_FISA set with UPD_COD_FISA is written to it. An object built without a code is
		// matched on the COD_FISA it holds now.
		query+=" where gest_fiseaut.COD_FISA= LEFT( "+Biblio.sqlval(obj.COD_FISA_VECHI.isEmpty() ? obj.getCOD_FISA() : obj.COD_FISA_VECHI)+" , 5)";
		DataAccess dataAccess =new DataAccess(ctx);
		DbDataSet result=dataAccess.executeUpdate(query);
		boolean success= result.callSuccessful();
		result.close();
		// Null tells the caller the update failed. Otherwise the same obj is returned.
		if(!success) return null;
		// After a successful update the new code becomes the match key. For example, a code
		// changed from old to new is matched on new in the next update of this object.
		obj.COD_FISA_VECHI=obj.getCOD_FISA();
		return obj;
	}
}
