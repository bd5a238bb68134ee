/*
 * Maps rows of the gest_nomencla table to Nomencla objects and back by building SQL text by hand
 * and running it through DataAccess, which hands back a DbDataSet that every method closes before
 * it returns. insertNomencla asks Biblio for a new COD, writes one full row and returns that code.
 * getNomencla and getNomenclaByCondition select the same column list and fill objects through a
 * NomenclaBuilder. updateNomencla writes only the columns whose UPD_ flag is set on the passed
 * object and finds the row by COD. Values are inlined as literals: booleans as 1 or 0, decimals
 * rounded HALF_UP to a per-column scale, and text passed through Biblio.sqlval and cut with SQL
 * LEFT to a per-column length. The only state shared between calls is the Context and one
 * SimpleDateFormat.
 */
package com.welsabex.gestselmobile.ClaseGenerice.DataAccess;

import android.content.Context;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.NomenclaBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Nomencla;
import com.welsabex.gestselmobile.ClaseGenerice.Models.DbDataSet;
import com.welsabex.gestselmobile.ClaseGenerice.Utils.DataAccess;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes gest_nomencla rows. Each public method creates its own DataAccess and closes
 * the DbDataSet it gets back, so no result is held from one call to the next. The column names,
 * scales and LEFT lengths are repeated separately in the insert, the update and the two selects.
 * They must be kept in step by hand, because nothing ties the lists together.
 */
public class NomenclaDA {
	/**
	 * Passed to every DataAccess and to Biblio.urmcodstr_new. In this class, only the constructor
	 * assigns it.
	 */
	Context ctx;
	/**
	 * Formats SYN_MAG_ON for the insert and the update. The result has a four-digit year,
	 * two-digit month and day, then 24-hour hours, minutes and seconds. The pattern has no
	 * milliseconds, so any fraction of a second is not written. It is built with the default
	 * locale and time zone. Reading the value back goes through Biblio.dataDBtoJavaSqlDate instead
	 * of this formatter, so the two must accept the same text. SimpleDateFormat keeps mutable
	 * calendar state, and this one instance serves every call made on the object.
	 */
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Only stores the context. No database work happens until one of the methods is called.
	 */
	public NomenclaDA(Context ctx) {
		this.ctx = ctx;
	}

	/**
	 * Inserts one row built from every field of obj and returns the COD it was stored under. It
	 * returns null when DataAccess reports that the statement failed. The COD written is the one
	 * fetched from Biblio, not obj.getCOD(), and obj is not given the new code. Callers must keep
	 * the returned string, for example to pass to getNomencla. Every BigDecimal getter read here
	 * must return a value, because setScale on null throws NullPointerException before any SQL
	 * runs.
	 */
	public String insertNomencla(Nomencla obj) {
		// Fetches the code for the new row, passing the column cod, the table gest_nomencla, the
		// width 5 and the context. The same value goes into the statement through LEFT(..., 5). If
		// it were longer than five characters, the row would store only its first five while this
		// method still returned the full string.
		String _COD = Biblio.urmcodstr_new("cod", "gest_nomencla", 5, ctx);
		// Column names and values are listed in the same order, so adding, removing or moving a
		// column means editing both lists at the same position. slid, slstamp and slactstamp are
		// read by the selects but are not in this list. Text columns are quoted by Biblio.sqlval
		// and cut by LEFT, so for ADRCLASA with length 4, ABCDEF is stored as ABCD. The length
		// 2147483647 on OBSERVATII, PROCEDURA and IMAGINE equals Integer.MAX_VALUE, so those texts
		// are kept whole. slstatus is the only numeric value appended without setScale.
		String query = "INSERT INTO gest_nomencla " +
						" ( CANTARIBIL,CARTON_T,E_PR_ECHIV,ADRCLASA,DIVERS,CARTON_P,CARTON_S,EAMBALAJ,FAVORIT,PROD_FMULT,DOAR_HAPPH,VALABIL,E_PREPAY,FARA_CR_TC,RETETA_VAR,DENUMIRE,SYN_MAG_ON,COD_PROD2,FDISCOUNT,COD_GEST," +
								"DISCVAL,SARE,NEFRACT,ZAHARURI,COD_GRUPA,GLUCIDE,STICLA_P,CU_GEN_CDB,NRAMBAL,STICLA_S," +
								"STICLA_T,GREUTATE,COD_PRODUS,CULOARE,TIP_RETURO,CANT_MINIM,INALTIME,PLASTIC_T,PLASTIC_S,PLASTIC_P," +
								"K_TVA,NR_RETURO,IDNATURA,SUPRAFATA,PRET_VAN,ID_CAT_EX,PRET_VAL,CODAMBAL,GARANTIEFU,CAN_PREPAY," +
								"LOCATIE,COD,OBSERVATII,FARA_BONF,TAX_INVERS,COD_FURNIZ,STANDARD,CANTITATE2,DEN_CAT_EX,BON_NOME," +
								"ACIZI,ADRLITERA,VOLUM,CONT_CONTA,INACTIV,CALORII,COD_GRUPA2,NRAMBAL2,FBON_NOME,CUEXPIRARE," +
								"COD_GRUPA3,NRAMBAL3,VANZ_ZERO,TIP,VALUTA_REF,TXVERDE_PR,PROCEDURA,IDTARA,COD_VAMAL,SELECTAT,COD_ACTIVI,GRUPACUCOD,FSINC_PRET,LEMN_P," +
								"LUNGIME,PROC_VAMA,GARANTIEPF,LEMN_S,DEN_EXTERN,LEMN_T,ALUMINIU_T,ALUMINIU_S,OTEL_P,PET_T,PRET_VAN3,PET_S,STOC_INFIN,ACCIZA,PRET_VAN4,TAXA_VERDE,PRET_VAN2,PET_P," +
								"UM,IDPRODUS,UM3,UM2,PROD_ASOC,ALUMINIU_P,slstatus,PROCENT1,COD_PARINT,PROCENT2,INALTIME_S,BLOCAT,PROCENT3,INALTIME_T,COEF_UM2,LATIME,COEF_UM3,GREUTATE2," +
								"PRET_VAN5,GRASIMI,PROC_DISCO,COTA2,COTA1,PRAG_STOC,OTEL_T,OTEL_S,PREP_STOC,ADRCIFRA,CANTPROD,CODAMBAL2,CODAMBAL3,INALTIME_P,EXTIMG,STOC_MAX,PRET_REF," +
								"PUV_FURNIZ,POZ_AFIS,ID_EXTERN,NR_MAX_ING,COLETE,AFIS_MON,STOC_MIN,FSINC,PROC_ADAOS,COD_CPV,ALERGENI,LATIME_S,E_PARINTE,LATIME_T,ADRUN," +
								"LATIME_P,TARIE,COD_CLASA,GARANTIE,PU_FURNIZ,DEN_ALTERN,PROTEINE,COORDX,PROD_FINIT,FSINC_STOC,PRET_RE3,TAXA_ORARA,PRET_RE2,IMAGINE," +
								"IDACCES,COORDY,LUNGIME_S,LUNGIME_P,LUNGIME_T,CHK_E1,CHK_E2,CHK_E3,CHK_E4,CHK_E5 )  VALUES " +
				" ( "+(obj.getCANTARIBIL()?1:0)+","+obj.getCARTON_T().setScale(3, RoundingMode.HALF_UP)+","+(obj.getE_PR_ECHIV()?1:0)+", LEFT( "+Biblio.sqlval(obj.getADRCLASA())+" , 4),"+(obj.getDIVERS()?1:0)+","+obj.getCARTON_P().setScale(3, RoundingMode.HALF_UP)+","+obj.getCARTON_S().setScale(3, RoundingMode.HALF_UP)+","+(obj.getEAMBALAJ()?1:0)+","+(obj.getFAVORIT()?1:0)+","+(obj.getPROD_FMULT()?1:0)+","+(obj.getDOAR_HAPPH()?1:0)+","+obj.getVALABIL().setScale(0, RoundingMode.HALF_UP)+","+
				(obj.getE_PREPAY()?1:0)+","+(obj.getFARA_CR_TC()?1:0)+","+(obj.getRETETA_VAR()?1:0)+", LEFT( "+Biblio.sqlval(obj.getDENUMIRE())+" , 120),"+Biblio.sqlval(dateFormat.format(obj.getSYN_MAG_ON()))+", LEFT( "+Biblio.sqlval(obj.getCOD_PROD2())+" , 30),"+(obj.getFDISCOUNT()?1:0)+", LEFT( "+Biblio.sqlval(obj.getCOD_GEST())+" , 4),"+obj.getDISCVAL().setScale(2, RoundingMode.HALF_UP)+","+obj.getSARE().setScale(2, RoundingMode.HALF_UP)+","+(obj.getNEFRACT()?1:0)+","+obj.getZAHARURI().setScale(2, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getCOD_GRUPA())+" , 5),"+obj.getGLUCIDE().setScale(2, RoundingMode.HALF_UP)+","+obj.getSTICLA_P().setScale(3, RoundingMode.HALF_UP)+","+(obj.getCU_GEN_CDB()?1:0)+","+obj.getNRAMBAL().setScale(0, RoundingMode.HALF_UP)+","+
				obj.getSTICLA_S().setScale(3, RoundingMode.HALF_UP)+","+obj.getSTICLA_T().setScale(3, RoundingMode.HALF_UP)+","+obj.getGREUTATE().setScale(3, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getCOD_PRODUS())+" , 30),"+obj.getCULOARE().setScale(0, RoundingMode.HALF_UP)+","+obj.getTIP_RETURO().setScale(0, RoundingMode.HALF_UP)+","+obj.getCANT_MINIM().setScale(3, RoundingMode.HALF_UP)+","+obj.getINALTIME().setScale(3, RoundingMode.HALF_UP)+","+obj.getPLASTIC_T().setScale(3, RoundingMode.HALF_UP)+","+
				obj.getPLASTIC_S().setScale(3, RoundingMode.HALF_UP)+","+obj.getPLASTIC_P().setScale(3, RoundingMode.HALF_UP)+","+obj.getK_TVA().setScale(0, RoundingMode.HALF_UP)+","+obj.getNR_RETURO().setScale(0, RoundingMode.HALF_UP)+","+obj.getIDNATURA().setScale(0, RoundingMode.HALF_UP)+","+obj.getSUPRAFATA().setScale(3, RoundingMode.HALF_UP)+","+obj.getPRET_VAN().setScale(4, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getID_CAT_EX())+" , 10),"+
				obj.getPRET_VAL().setScale(4, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getCODAMBAL())+" , 5),"+(obj.getGARANTIEFU()?1:0)+","+obj.getCAN_PREPAY().setScale(3, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getLOCATIE())+" , 15), LEFT( "+Biblio.sqlval(_COD)+" , 5), LEFT( "+Biblio.sqlval(obj.getOBSERVATII())+" , 2147483647),"+(obj.getFARA_BONF()?1:0)+","+(obj.getTAX_INVERS()?1:0)+", LEFT( "+Biblio.sqlval(obj.getCOD_FURNIZ())+" , 5), LEFT( "+Biblio.sqlval(obj.getSTANDARD())+" , 30),"+(obj.getCANTITATE2()?1:0)+", LEFT( "+Biblio.sqlval(obj.getDEN_CAT_EX())+" , 35),"+(obj.getBON_NOME()?1:0)+","+
				obj.getACIZI().setScale(2, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getADRLITERA())+" , 4),"+obj.getVOLUM().setScale(6, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getCONT_CONTA())+" , 15),"+(obj.getINACTIV()?1:0)+","+obj.getCALORII().setScale(2, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getCOD_GRUPA2())+" , 5),"+obj.getNRAMBAL2().setScale(0, RoundingMode.HALF_UP)+","+(obj.getFBON_NOME()?1:0)+","+(obj.getCUEXPIRARE()?1:0)+", LEFT( "+Biblio.sqlval(obj.getCOD_GRUPA3())+" , 5),"+
				obj.getNRAMBAL3().setScale(0, RoundingMode.HALF_UP)+","+(obj.getVANZ_ZERO()?1:0)+", LEFT( "+Biblio.sqlval(obj.getTIP())+" , 1), LEFT( "+Biblio.sqlval(obj.getVALUTA_REF())+" , 3), LEFT( "+Biblio.sqlval(obj.getTXVERDE_PR())+" , 10), LEFT( "+Biblio.sqlval(obj.getPROCEDURA())+" , 2147483647), LEFT( "+Biblio.sqlval(obj.getIDTARA())+" , 2), LEFT( "+Biblio.sqlval(obj.getCOD_VAMAL())+" , 12),"+(obj.getSELECTAT()?1:0)+", LEFT( "+Biblio.sqlval(obj.getCOD_ACTIVI())+" , 4),"+
				(obj.getGRUPACUCOD()?1:0)+","+(obj.getFSINC_PRET()?1:0)+","+obj.getLEMN_P().setScale(3, RoundingMode.HALF_UP)+","+obj.getLUNGIME().setScale(3, RoundingMode.HALF_UP)+","+obj.getPROC_VAMA().setScale(2, RoundingMode.HALF_UP)+","+obj.getGARANTIEPF().setScale(0, RoundingMode.HALF_UP)+","+obj.getLEMN_S().setScale(3, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getDEN_EXTERN())+" , 50),"+obj.getLEMN_T().setScale(3, RoundingMode.HALF_UP)+","+obj.getALUMINIU_T().setScale(3, RoundingMode.HALF_UP)+","+obj.getALUMINIU_S().setScale(3, RoundingMode.HALF_UP)+","+
				obj.getOTEL_P().setScale(3, RoundingMode.HALF_UP)+","+obj.getPET_T().setScale(3, RoundingMode.HALF_UP)+","+obj.getPRET_VAN3().setScale(4, RoundingMode.HALF_UP)+","+obj.getPET_S().setScale(3, RoundingMode.HALF_UP)+","+(obj.getSTOC_INFIN()?1:0)+","+obj.getACCIZA().setScale(4, RoundingMode.HALF_UP)+","+obj.getPRET_VAN4().setScale(4, RoundingMode.HALF_UP)+","+obj.getTAXA_VERDE().setScale(2, RoundingMode.HALF_UP)+","+obj.getPRET_VAN2().setScale(4, RoundingMode.HALF_UP)+","+obj.getPET_P().setScale(3, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getUM())+" , 7), LEFT( "+Biblio.sqlval(obj.getIDPRODUS())+" , 12), LEFT( "+Biblio.sqlval(obj.getUM3())+" , 3), LEFT( "+Biblio.sqlval(obj.getUM2())+" , 3),"+(obj.getPROD_ASOC()?1:0)+","+obj.getALUMINIU_P().setScale(3, RoundingMode.HALF_UP)+","+obj.getslstatus()+","+obj.getPROCENT1().setScale(2, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getCOD_PARINT())+" , 5),"+obj.getPROCENT2().setScale(2, RoundingMode.HALF_UP)+","+obj.getINALTIME_S().setScale(3, RoundingMode.HALF_UP)+","+(obj.getBLOCAT()?1:0)+","+obj.getPROCENT3().setScale(2, RoundingMode.HALF_UP)+","+obj.getINALTIME_T().setScale(3, RoundingMode.HALF_UP)+","+obj.getCOEF_UM2().setScale(4, RoundingMode.HALF_UP)+","+obj.getLATIME().setScale(3, RoundingMode.HALF_UP)+","+obj.getCOEF_UM3().setScale(4, RoundingMode.HALF_UP)+","+obj.getGREUTATE2().setScale(3, RoundingMode.HALF_UP)+","+
				obj.getPRET_VAN5().setScale(4, RoundingMode.HALF_UP)+","+obj.getGRASIMI().setScale(2, RoundingMode.HALF_UP)+","+obj.getPROC_DISCO().setScale(2, RoundingMode.HALF_UP)+","+(obj.getCOTA2()?1:0)+","+(obj.getCOTA1()?1:0)+","+obj.getPRAG_STOC().setScale(3, RoundingMode.HALF_UP)+","+obj.getOTEL_T().setScale(3, RoundingMode.HALF_UP)+","+obj.getOTEL_S().setScale(3, RoundingMode.HALF_UP)+","+(obj.getPREP_STOC()?1:0)+", LEFT( "+Biblio.sqlval(obj.getADRCIFRA())+" , 4),"+obj.getCANTPROD().setScale(3, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getCODAMBAL2())+" , 5), LEFT( "+Biblio.sqlval(obj.getCODAMBAL3())+" , 5),"+obj.getINALTIME_P().setScale(3, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getEXTIMG())+" , 3),"+obj.getSTOC_MAX().setScale(3, RoundingMode.HALF_UP)+","+obj.getPRET_REF().setScale(6, RoundingMode.HALF_UP)+","+obj.getPUV_FURNIZ().setScale(4, RoundingMode.HALF_UP)+","+obj.getPOZ_AFIS().setScale(0, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getID_EXTERN())+" , 10),"+obj.getNR_MAX_ING().setScale(0, RoundingMode.HALF_UP)+","+obj.getCOLETE().setScale(3, RoundingMode.HALF_UP)+","+(obj.getAFIS_MON()?1:0)+","+obj.getSTOC_MIN().setScale(3, RoundingMode.HALF_UP)+","+(obj.getFSINC()?1:0)+","+obj.getPROC_ADAOS().setScale(2, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getCOD_CPV())+" , 10),"+(obj.getALERGENI()?1:0)+","+obj.getLATIME_S().setScale(3, RoundingMode.HALF_UP)+","+(obj.getE_PARINTE()?1:0)+","+obj.getLATIME_T().setScale(3, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getADRUN())+" , 4),"+
				obj.getLATIME_P().setScale(3, RoundingMode.HALF_UP)+","+obj.getTARIE().setScale(1, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getCOD_CLASA())+" , 5),"+obj.getGARANTIE().setScale(0, RoundingMode.HALF_UP)+","+obj.getPU_FURNIZ().setScale(4, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getDEN_ALTERN())+" , 120),"+obj.getPROTEINE().setScale(2, RoundingMode.HALF_UP)+","+obj.getCOORDX().setScale(0, RoundingMode.HALF_UP)+","+(obj.getPROD_FINIT()?1:0)+","+(obj.getFSINC_STOC()?1:0)+","+obj.getPRET_RE3().setScale(4, RoundingMode.HALF_UP)+","+(obj.getTAXA_ORARA()?1:0)+","+obj.getPRET_RE2().setScale(4, RoundingMode.HALF_UP)+", LEFT( "+Biblio.sqlval(obj.getIMAGINE())+" , 2147483647),"+obj.getIDACCES().setScale(0, RoundingMode.HALF_UP)+","
				+obj.getCOORDY().setScale(0, RoundingMode.HALF_UP)+","+obj.getLUNGIME_S().setScale(3, RoundingMode.HALF_UP)+","+obj.getLUNGIME_P().setScale(3, RoundingMode.HALF_UP)+","+obj.getLUNGIME_T().setScale(3, RoundingMode.HALF_UP)
				+","+(obj.getCHK_E1()?1:0)+","+(obj.getCHK_E2()?1:0)+","+(obj.getCHK_E3()?1:0)+","+(obj.getCHK_E4()?1:0)+","+(obj.getCHK_E5()?1:0)+")";

		// A new accessor for this call, built from the same context used for the code lookup.
		DataAccess dataAccess = new DataAccess(ctx);
		// The outcome comes back on the returned DbDataSet and is checked through callSuccessful,
		// not through a return count.
		DbDataSet result = dataAccess.executeUpdate(query);
		// The flag is captured before close, so the data set can be released whichever way the
		// branch goes.
		boolean success = result.callSuccessful();
		// Closed before the branch, so neither the success return nor the failure return leaves
		// the data set open.
		result.close();
		
		// A failed insert yields null rather than an exception, so callers must check for null
		// before using the code. The code fetched at the start of the method is then dropped.
		if (!success)
			return null;
		else
			return _COD;

	}

	/**
	 * Reads the row whose COD equals the argument and returns it as a Nomencla, or null when no
	 * row matches. The argument is compared exactly as passed, with no LEFT cut. The insert and
	 * the update do cut the code to five characters when they write or match it.
	 */
	public Nomencla getNomencla(String COD) {
		// Selects every column the builder is fed, including slid, slstamp and slactstamp, which
		// the insert never writes. Every name here must also appear, spelled the same way, among
		// the names read from the result in the loop below.
		String query = "SELECT  gest_nomencla.CANTARIBIL, gest_nomencla.CARTON_T, gest_nomencla.E_PR_ECHIV, gest_nomencla.slid, gest_nomencla.ADRCLASA, gest_nomencla.DIVERS, gest_nomencla.CARTON_P, gest_nomencla.CARTON_S, gest_nomencla.EAMBALAJ, gest_nomencla.FAVORIT, gest_nomencla.PROD_FMULT, gest_nomencla.DOAR_HAPPH, gest_nomencla.VALABIL, gest_nomencla.E_PREPAY, gest_nomencla.FARA_CR_TC, gest_nomencla.RETETA_VAR, gest_nomencla.DENUMIRE, gest_nomencla.SYN_MAG_ON, gest_nomencla.COD_PROD2, gest_nomencla.FDISCOUNT, gest_nomencla.COD_GEST, gest_nomencla.DISCVAL, gest_nomencla.SARE, gest_nomencla.NEFRACT, gest_nomencla.ZAHARURI, gest_nomencla.COD_GRUPA, gest_nomencla.GLUCIDE, gest_nomencla.STICLA_P, gest_nomencla.CU_GEN_CDB, gest_nomencla.NRAMBAL, gest_nomencla.STICLA_S, gest_nomencla.STICLA_T, gest_nomencla.GREUTATE, gest_nomencla.COD_PRODUS, gest_nomencla.CULOARE, gest_nomencla.TIP_RETURO, gest_nomencla.CANT_MINIM, gest_nomencla.INALTIME, gest_nomencla.PLASTIC_T, gest_nomencla.PLASTIC_S, gest_nomencla.PLASTIC_P, gest_nomencla.K_TVA, gest_nomencla.NR_RETURO, gest_nomencla.slstamp, gest_nomencla.IDNATURA, gest_nomencla.SUPRAFATA, gest_nomencla.PRET_VAN, gest_nomencla.ID_CAT_EX, gest_nomencla.PRET_VAL, gest_nomencla.CODAMBAL, gest_nomencla.GARANTIEFU, gest_nomencla.CAN_PREPAY, gest_nomencla.LOCATIE, gest_nomencla.COD, gest_nomencla.OBSERVATII, gest_nomencla.FARA_BONF, gest_nomencla.TAX_INVERS, gest_nomencla.COD_FURNIZ, gest_nomencla.STANDARD, gest_nomencla.CANTITATE2, gest_nomencla.DEN_CAT_EX, gest_nomencla.BON_NOME, gest_nomencla.ACIZI, gest_nomencla.ADRLITERA, gest_nomencla.VOLUM, gest_nomencla.CONT_CONTA, gest_nomencla.INACTIV, gest_nomencla.CALORII, gest_nomencla.COD_GRUPA2, gest_nomencla.NRAMBAL2, gest_nomencla.FBON_NOME, gest_nomencla.CUEXPIRARE, gest_nomencla.COD_GRUPA3, gest_nomencla.NRAMBAL3, gest_nomencla.VANZ_ZERO, gest_nomencla.TIP, gest_nomencla.VALUTA_REF, gest_nomencla.slactstamp, gest_nomencla.TXVERDE_PR, gest_nomencla.PROCEDURA, gest_nomencla.IDTARA, gest_nomencla.COD_VAMAL, gest_nomencla.SELECTAT, gest_nomencla.COD_ACTIVI, gest_nomencla.GRUPACUCOD, gest_nomencla.FSINC_PRET, gest_nomencla.LEMN_P, gest_nomencla.LUNGIME, gest_nomencla.PROC_VAMA, gest_nomencla.GARANTIEPF, gest_nomencla.LEMN_S, gest_nomencla.DEN_EXTERN, gest_nomencla.LEMN_T, gest_nomencla.ALUMINIU_T, gest_nomencla.ALUMINIU_S, gest_nomencla.OTEL_P, gest_nomencla.PET_T, gest_nomencla.PRET_VAN3, gest_nomencla.PET_S, gest_nomencla.STOC_INFIN, gest_nomencla.ACCIZA, gest_nomencla.PRET_VAN4, gest_nomencla.TAXA_VERDE, gest_nomencla.PRET_VAN2, gest_nomencla.PET_P, gest_nomencla.UM, gest_nomencla.IDPRODUS, gest_nomencla.UM3, gest_nomencla.UM2, gest_nomencla.PROD_ASOC, gest_nomencla.ALUMINIU_P, gest_nomencla.slstatus, gest_nomencla.PROCENT1, gest_nomencla.COD_PARINT, gest_nomencla.PROCENT2, gest_nomencla.INALTIME_S, gest_nomencla.BLOCAT, gest_nomencla.PROCENT3, gest_nomencla.INALTIME_T, gest_nomencla.COEF_UM2, gest_nomencla.LATIME, gest_nomencla.COEF_UM3, gest_nomencla.GREUTATE2, gest_nomencla.PRET_VAN5, gest_nomencla.GRASIMI, gest_nomencla.PROC_DISCO, gest_nomencla.COTA2, gest_nomencla.COTA1, gest_nomencla.PRAG_STOC, gest_nomencla.OTEL_T, gest_nomencla.OTEL_S, gest_nomencla.PREP_STOC, gest_nomencla.ADRCIFRA, gest_nomencla.CANTPROD, gest_nomencla.CODAMBAL2, gest_nomencla.CODAMBAL3, gest_nomencla.INALTIME_P, gest_nomencla.EXTIMG, gest_nomencla.STOC_MAX, gest_nomencla.PRET_REF, gest_nomencla.PUV_FURNIZ, gest_nomencla.POZ_AFIS, gest_nomencla.ID_EXTERN, gest_nomencla.NR_MAX_ING, gest_nomencla.COLETE, gest_nomencla.AFIS_MON, gest_nomencla.STOC_MIN, gest_nomencla.FSINC, gest_nomencla.PROC_ADAOS, gest_nomencla.COD_CPV, gest_nomencla.ALERGENI, gest_nomencla.LATIME_S, gest_nomencla.E_PARINTE, gest_nomencla.LATIME_T, gest_nomencla.ADRUN, gest_nomencla.LATIME_P, gest_nomencla.TARIE, gest_nomencla.COD_CLASA, gest_nomencla.GARANTIE, gest_nomencla.PU_FURNIZ, gest_nomencla.DEN_ALTERN, gest_nomencla.PROTEINE, gest_nomencla.COORDX, gest_nomencla.PROD_FINIT, gest_nomencla.FSINC_STOC, gest_nomencla.PRET_RE3, gest_nomencla.TAXA_ORARA, gest_nomencla.PRET_RE2, gest_nomencla.IMAGINE, gest_nomencla.IDACCES, gest_nomencla.COORDY, gest_nomencla.LUNGIME_S, gest_nomencla.LUNGIME_P, gest_nomencla.LUNGIME_T, gest_nomencla.CHK_E1, gest_nomencla.CHK_E2, gest_nomencla.CHK_E3, gest_nomencla.CHK_E4, gest_nomencla.CHK_E5 FROM gest_nomencla  WHERE gest_nomencla.COD=" + Biblio.sqlval(COD);
		DataAccess dataAccess = new DataAccess(ctx);
		// executeQuery returns a DbDataSet that is walked with next and closed once the loop ends.
		DbDataSet result = dataAccess.executeQuery(query);
		
		// One builder serves the whole loop. Every setter is called for every row before
		// createNomencla, so no value from an earlier row is carried into a later object.
		NomenclaBuilder builder = new NomenclaBuilder();
		// Stays null when the query returns no rows, which is how this method reports that nothing
		// was found.
		Nomencla obj = null;
		// Each row overwrites obj. If more than one row has this COD, the object built from the
		// last row read is returned.
		while (result.next()) {
						// The chain reads booleans with getBoolean, decimals with getBigDecimal,
						// and slid and slstatus with getInt. SYN_MAG_ON, slstamp and slactstamp
						// are fetched as strings and turned into dates by
						// Biblio.dataDBtoJavaSqlDate. createNomencla ends the chain and yields the
						// object. Adding a column means a setter here, in the select text, and in
						// the matching chain of getNomenclaByCondition.
						obj = builder.
										setCANTARIBIL(result.getBoolean("CANTARIBIL")).
										setCARTON_T(result.getBigDecimal("CARTON_T")).
										setE_PR_ECHIV(result.getBoolean("E_PR_ECHIV")).
										setslid(result.getInt("slid")).
										setADRCLASA(result.getString("ADRCLASA")).
										setDIVERS(result.getBoolean("DIVERS")).
										setCARTON_P(result.getBigDecimal("CARTON_P")).
										setCARTON_S(result.getBigDecimal("CARTON_S")).
										setEAMBALAJ(result.getBoolean("EAMBALAJ")).
										setFAVORIT(result.getBoolean("FAVORIT")).
										setPROD_FMULT(result.getBoolean("PROD_FMULT")).
										setDOAR_HAPPH(result.getBoolean("DOAR_HAPPH")).
										setVALABIL(result.getBigDecimal("VALABIL")).
										setE_PREPAY(result.getBoolean("E_PREPAY")).
										setFARA_CR_TC(result.getBoolean("FARA_CR_TC")).
										setRETETA_VAR(result.getBoolean("RETETA_VAR")).
										setDENUMIRE(result.getString("DENUMIRE")).
										setSYN_MAG_ON(Biblio.dataDBtoJavaSqlDate(result.getString("SYN_MAG_ON"))).
										setCOD_PROD2(result.getString("COD_PROD2")).
										setFDISCOUNT(result.getBoolean("FDISCOUNT")).
										setCOD_GEST(result.getString("COD_GEST")).
										setDISCVAL(result.getBigDecimal("DISCVAL")).
										setSARE(result.getBigDecimal("SARE")).
										setNEFRACT(result.getBoolean("NEFRACT")).
										setZAHARURI(result.getBigDecimal("ZAHARURI")).
										setCOD_GRUPA(result.getString("COD_GRUPA")).
										setGLUCIDE(result.getBigDecimal("GLUCIDE")).
										setSTICLA_P(result.getBigDecimal("STICLA_P")).
										setCU_GEN_CDB(result.getBoolean("CU_GEN_CDB")).
										setNRAMBAL(result.getBigDecimal("NRAMBAL")).
										setSTICLA_S(result.getBigDecimal("STICLA_S")).
										setSTICLA_T(result.getBigDecimal("STICLA_T")).
										setGREUTATE(result.getBigDecimal("GREUTATE")).
										setCOD_PRODUS(result.getString("COD_PRODUS")).
										setCULOARE(result.getBigDecimal("CULOARE")).
										setTIP_RETURO(result.getBigDecimal("TIP_RETURO")).
										setCANT_MINIM(result.getBigDecimal("CANT_MINIM")).
										setINALTIME(result.getBigDecimal("INALTIME")).
										setPLASTIC_T(result.getBigDecimal("PLASTIC_T")).
										setPLASTIC_S(result.getBigDecimal("PLASTIC_S")).
										setPLASTIC_P(result.getBigDecimal("PLASTIC_P")).
										setK_TVA(result.getBigDecimal("K_TVA")).
										setNR_RETURO(result.getBigDecimal("NR_RETURO")).
										setslstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slstamp"))).
										setIDNATURA(result.getBigDecimal("IDNATURA")).
										setSUPRAFATA(result.getBigDecimal("SUPRAFATA")).
										setPRET_VAN(result.getBigDecimal("PRET_VAN")).
										setID_CAT_EX(result.getString("ID_CAT_EX")).
										setPRET_VAL(result.getBigDecimal("PRET_VAL")).
										setCODAMBAL(result.getString("CODAMBAL")).
										setGARANTIEFU(result.getBoolean("GARANTIEFU")).
										setCAN_PREPAY(result.getBigDecimal("CAN_PREPAY")).
										setLOCATIE(result.getString("LOCATIE")).
										setCOD(result.getString("COD")).
										setOBSERVATII(result.getString("OBSERVATII")).
										setFARA_BONF(result.getBoolean("FARA_BONF")).
										setTAX_INVERS(result.getBoolean("TAX_INVERS")).
										setCOD_FURNIZ(result.getString("COD_FURNIZ")).
										setSTANDARD(result.getString("STANDARD")).
										setCANTITATE2(result.getBoolean("CANTITATE2")).
										setDEN_CAT_EX(result.getString("DEN_CAT_EX")).
										setBON_NOME(result.getBoolean("BON_NOME")).
										setACIZI(result.getBigDecimal("ACIZI")).
										setADRLITERA(result.getString("ADRLITERA")).
										setVOLUM(result.getBigDecimal("VOLUM")).
										setCONT_CONTA(result.getString("CONT_CONTA")).
										setINACTIV(result.getBoolean("INACTIV")).
										setCALORII(result.getBigDecimal("CALORII")).
										setCOD_GRUPA2(result.getString("COD_GRUPA2")).
										setNRAMBAL2(result.getBigDecimal("NRAMBAL2")).
										setFBON_NOME(result.getBoolean("FBON_NOME")).
										setCUEXPIRARE(result.getBoolean("CUEXPIRARE")).
										setCOD_GRUPA3(result.getString("COD_GRUPA3")).
										setNRAMBAL3(result.getBigDecimal("NRAMBAL3")).
										setVANZ_ZERO(result.getBoolean("VANZ_ZERO")).
										setTIP(result.getString("TIP")).
										setVALUTA_REF(result.getString("VALUTA_REF")).
										setslactstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slactstamp"))).
										setTXVERDE_PR(result.getString("TXVERDE_PR")).
										setPROCEDURA(result.getString("PROCEDURA")).
										setIDTARA(result.getString("IDTARA")).
										setCOD_VAMAL(result.getString("COD_VAMAL")).
										setSELECTAT(result.getBoolean("SELECTAT")).
										setCOD_ACTIVI(result.getString("COD_ACTIVI")).
										setGRUPACUCOD(result.getBoolean("GRUPACUCOD")).
										setFSINC_PRET(result.getBoolean("FSINC_PRET")).
										setLEMN_P(result.getBigDecimal("LEMN_P")).
										setLUNGIME(result.getBigDecimal("LUNGIME")).
										setPROC_VAMA(result.getBigDecimal("PROC_VAMA")).
										setGARANTIEPF(result.getBigDecimal("GARANTIEPF")).
										setLEMN_S(result.getBigDecimal("LEMN_S")).
										setDEN_EXTERN(result.getString("DEN_EXTERN")).
										setLEMN_T(result.getBigDecimal("LEMN_T")).
										setALUMINIU_T(result.getBigDecimal("ALUMINIU_T")).
										setALUMINIU_S(result.getBigDecimal("ALUMINIU_S")).
										setOTEL_P(result.getBigDecimal("OTEL_P")).
										setPET_T(result.getBigDecimal("PET_T")).
										setPRET_VAN3(result.getBigDecimal("PRET_VAN3")).
										setPET_S(result.getBigDecimal("PET_S")).
										setSTOC_INFIN(result.getBoolean("STOC_INFIN")).
										setACCIZA(result.getBigDecimal("ACCIZA")).
										setPRET_VAN4(result.getBigDecimal("PRET_VAN4")).
										setTAXA_VERDE(result.getBigDecimal("TAXA_VERDE")).
										setPRET_VAN2(result.getBigDecimal("PRET_VAN2")).
										setPET_P(result.getBigDecimal("PET_P")).
										setUM(result.getString("UM")).
										setIDPRODUS(result.getString("IDPRODUS")).
										setUM3(result.getString("UM3")).
										setUM2(result.getString("UM2")).
										setPROD_ASOC(result.getBoolean("PROD_ASOC")).
										setALUMINIU_P(result.getBigDecimal("ALUMINIU_P")).
										setslstatus(result.getInt("slstatus")).
										setPROCENT1(result.getBigDecimal("PROCENT1")).
										setCOD_PARINT(result.getString("COD_PARINT")).
										setPROCENT2(result.getBigDecimal("PROCENT2")).
										setINALTIME_S(result.getBigDecimal("INALTIME_S")).
										setBLOCAT(result.getBoolean("BLOCAT")).
										setPROCENT3(result.getBigDecimal("PROCENT3")).
										setINALTIME_T(result.getBigDecimal("INALTIME_T")).
										setCOEF_UM2(result.getBigDecimal("COEF_UM2")).
										setLATIME(result.getBigDecimal("LATIME")).
										setCOEF_UM3(result.getBigDecimal("COEF_UM3")).
										setGREUTATE2(result.getBigDecimal("GREUTATE2")).
										setPRET_VAN5(result.getBigDecimal("PRET_VAN5")).
										setGRASIMI(result.getBigDecimal("GRASIMI")).
										setPROC_DISCO(result.getBigDecimal("PROC_DISCO")).
										setCOTA2(result.getBoolean("COTA2")).
										setCOTA1(result.getBoolean("COTA1")).
										setPRAG_STOC(result.getBigDecimal("PRAG_STOC")).
										setOTEL_T(result.getBigDecimal("OTEL_T")).
										setOTEL_S(result.getBigDecimal("OTEL_S")).
										setPREP_STOC(result.getBoolean("PREP_STOC")).
										setADRCIFRA(result.getString("ADRCIFRA")).
										setCANTPROD(result.getBigDecimal("CANTPROD")).
										setCODAMBAL2(result.getString("CODAMBAL2")).
										setCODAMBAL3(result.getString("CODAMBAL3")).
										setINALTIME_P(result.getBigDecimal("INALTIME_P")).
										setEXTIMG(result.getString("EXTIMG")).
										setSTOC_MAX(result.getBigDecimal("STOC_MAX")).
										setPRET_REF(result.getBigDecimal("PRET_REF")).
										setPUV_FURNIZ(result.getBigDecimal("PUV_FURNIZ")).
										setPOZ_AFIS(result.getBigDecimal("POZ_AFIS")).
										setID_EXTERN(result.getString("ID_EXTERN")).
										setNR_MAX_ING(result.getBigDecimal("NR_MAX_ING")).
										setCOLETE(result.getBigDecimal("COLETE")).
										setAFIS_MON(result.getBoolean("AFIS_MON")).
										setSTOC_MIN(result.getBigDecimal("STOC_MIN")).
										setFSINC(result.getBoolean("FSINC")).
										setPROC_ADAOS(result.getBigDecimal("PROC_ADAOS")).
										setCOD_CPV(result.getString("COD_CPV")).
										setALERGENI(result.getBoolean("ALERGENI")).
										setLATIME_S(result.getBigDecimal("LATIME_S")).
										setE_PARINTE(result.getBoolean("E_PARINTE")).
										setLATIME_T(result.getBigDecimal("LATIME_T")).
										setADRUN(result.getString("ADRUN")).
										setLATIME_P(result.getBigDecimal("LATIME_P")).
										setTARIE(result.getBigDecimal("TARIE")).
										setCOD_CLASA(result.getString("COD_CLASA")).
										setGARANTIE(result.getBigDecimal("GARANTIE")).
										setPU_FURNIZ(result.getBigDecimal("PU_FURNIZ")).
										setDEN_ALTERN(result.getString("DEN_ALTERN")).
										setPROTEINE(result.getBigDecimal("PROTEINE")).
										setCOORDX(result.getBigDecimal("COORDX")).
										setPROD_FINIT(result.getBoolean("PROD_FINIT")).
										setFSINC_STOC(result.getBoolean("FSINC_STOC")).
										setPRET_RE3(result.getBigDecimal("PRET_RE3")).
										setTAXA_ORARA(result.getBoolean("TAXA_ORARA")).
										setPRET_RE2(result.getBigDecimal("PRET_RE2")).
										setIMAGINE(result.getString("IMAGINE")).
										setIDACCES(result.getBigDecimal("IDACCES")).
										setCOORDY(result.getBigDecimal("COORDY")).
										setLUNGIME_S(result.getBigDecimal("LUNGIME_S")).
										setLUNGIME_P(result.getBigDecimal("LUNGIME_P")).
										setLUNGIME_T(result.getBigDecimal("LUNGIME_T")).
										setCHK_E1(result.getBoolean("CHK_E1")).
										setCHK_E2(result.getBoolean("CHK_E2")).
										setCHK_E3(result.getBoolean("CHK_E3")).
										setCHK_E4(result.getBoolean("CHK_E4")).
										setCHK_E5(result.getBoolean("CHK_E5")).
										createNomencla();
		}
		// Closed after the loop in every case, including when no row matched and the loop body
		// never ran.
		result.close();
		// Either null, or the object built from the last row read.
		return obj;
	}

	
	/**
	 * Writes only the columns whose public UPD_ flag on obj is true, to the row found by obj's
	 * COD. Returns obj on success, or null when DataAccess reports failure. Each value is encoded
	 * with the same scale and LEFT length as in insertNomencla, so a change to a column's format
	 * belongs in both methods. Getters are called only for flagged columns, so an unflagged
	 * BigDecimal may be null without being touched. The flags are read but not cleared here, so
	 * passing the same obj again writes the same columns a second time.
	 */
	public Nomencla updateNomencla(Nomencla obj) {
		// The text ends in a space after SET. Every fragment appended below ends in a comma, and
		// the trim after the last flag removes the final one.
		String query = "UPDATE  gest_nomencla SET ";
		// Booleans are written as 1 for true and 0 for false, the same encoding the insert uses.
		if(obj.UPD_CANTARIBIL)
			query += "CANTARIBIL="+(obj.getCANTARIBIL()?1:0)+",";
		// Three decimals, HALF_UP: 0.0125 becomes 0.013 and 0.0124 becomes 0.012. The scale
		// matches the insert for CARTON_T.
		if(obj.UPD_CARTON_T)
			query += "CARTON_T="+obj.getCARTON_T().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_E_PR_ECHIV)
			query += "E_PR_ECHIV="+(obj.getE_PR_ECHIV()?1:0)+",";
		// LEFT cuts the quoted text to 4 characters inside SQL, so ABCDEF is stored as ABCD. The
		// cut happens in the database, so obj still holds the full string afterward.
		if(obj.UPD_ADRCLASA)
			query += "ADRCLASA= LEFT( "+Biblio.sqlval(obj.getADRCLASA())+" , 4),";
		if(obj.UPD_DIVERS)
			query += "DIVERS="+(obj.getDIVERS()?1:0)+",";
		// CARTON_P, CARTON_S and CARTON_T all use scale 3 here and in the insert.
		if(obj.UPD_CARTON_P)
			query += "CARTON_P="+obj.getCARTON_P().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_CARTON_S)
			query += "CARTON_S="+obj.getCARTON_S().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_EAMBALAJ)
			query += "EAMBALAJ="+(obj.getEAMBALAJ()?1:0)+",";
		// Only a true flag adds a fragment. A column whose flag is false keeps the value already
		// stored in the row and is not reset to anything.
		if(obj.UPD_FAVORIT)
			query += "FAVORIT="+(obj.getFAVORIT()?1:0)+",";
		if(obj.UPD_PROD_FMULT)
			query += "PROD_FMULT="+(obj.getPROD_FMULT()?1:0)+",";
		if(obj.UPD_DOAR_HAPPH)
			query += "DOAR_HAPPH="+(obj.getDOAR_HAPPH()?1:0)+",";
		// Scale 0 rounds to a whole number: 7.5 becomes 8 and 7.49 becomes 7. A tie such as -7.5
		// becomes -8, because HALF_UP rounds ties away from zero.
		if(obj.UPD_VALABIL)
			query += "VALABIL="+obj.getVALABIL().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_E_PREPAY)
			query += "E_PREPAY="+(obj.getE_PREPAY()?1:0)+",";
		if(obj.UPD_FARA_CR_TC)
			query += "FARA_CR_TC="+(obj.getFARA_CR_TC()?1:0)+",";
		if(obj.UPD_RETETA_VAR)
			query += "RETETA_VAR="+(obj.getRETETA_VAR()?1:0)+",";
		// DENUMIRE is cut to 120 characters, the same length DEN_ALTERN uses further down.
		if(obj.UPD_DENUMIRE)
			query += "DENUMIRE= LEFT( "+Biblio.sqlval(obj.getDENUMIRE())+" , 120),";
		// The shared dateFormat renders SYN_MAG_ON to the second, and Biblio.sqlval wraps it as a
		// literal. The Date is not cut by LEFT like the text columns.
		if(obj.UPD_SYN_MAG_ON)
			query += "SYN_MAG_ON="+Biblio.sqlval(dateFormat.format(obj.getSYN_MAG_ON()))+",";
		// COD_PROD2 keeps at most 30 characters, so a 35-character code loses its last 5 in the
		// row.
		if(obj.UPD_COD_PROD2)
			query += "COD_PROD2= LEFT( "+Biblio.sqlval(obj.getCOD_PROD2())+" , 30),";
		if(obj.UPD_FDISCOUNT)
			query += "FDISCOUNT="+(obj.getFDISCOUNT()?1:0)+",";
		// COD_GEST is cut to 4 characters, the same length as ADRCLASA, ADRLITERA, ADRCIFRA, ADRUN
		// and COD_ACTIVI.
		if(obj.UPD_COD_GEST)
			query += "COD_GEST= LEFT( "+Biblio.sqlval(obj.getCOD_GEST())+" , 4),";
		// Two decimals: 12.345 becomes 12.35 and 12.344 becomes 12.34.
		if(obj.UPD_DISCVAL)
			query += "DISCVAL="+obj.getDISCVAL().setScale(2, RoundingMode.HALF_UP)+",";
		if(obj.UPD_SARE)
			query += "SARE="+obj.getSARE().setScale(2, RoundingMode.HALF_UP)+",";
		if(obj.UPD_NEFRACT)
			query += "NEFRACT="+(obj.getNEFRACT()?1:0)+",";
		if(obj.UPD_ZAHARURI)
			query += "ZAHARURI="+obj.getZAHARURI().setScale(2, RoundingMode.HALF_UP)+",";
		// COD_GRUPA, COD_GRUPA2 and COD_GRUPA3 all share the 5-character limit.
		if(obj.UPD_COD_GRUPA)
			query += "COD_GRUPA= LEFT( "+Biblio.sqlval(obj.getCOD_GRUPA())+" , 5),";
		if(obj.UPD_GLUCIDE)
			query += "GLUCIDE="+obj.getGLUCIDE().setScale(2, RoundingMode.HALF_UP)+",";
		if(obj.UPD_STICLA_P)
			query += "STICLA_P="+obj.getSTICLA_P().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_CU_GEN_CDB)
			query += "CU_GEN_CDB="+(obj.getCU_GEN_CDB()?1:0)+",";
		// NRAMBAL is rounded to a whole number, like NRAMBAL2 and NRAMBAL3 further down, so 2.5 is
		// written as 3.
		if(obj.UPD_NRAMBAL)
			query += "NRAMBAL="+obj.getNRAMBAL().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_STICLA_S)
			query += "STICLA_S="+obj.getSTICLA_S().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_STICLA_T)
			query += "STICLA_T="+obj.getSTICLA_T().setScale(3, RoundingMode.HALF_UP)+",";
		// GREUTATE keeps three decimals, so 2.0005 becomes 2.001. GREUTATE2 uses the same scale.
		if(obj.UPD_GREUTATE)
			query += "GREUTATE="+obj.getGREUTATE().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_COD_PRODUS)
			query += "COD_PRODUS= LEFT( "+Biblio.sqlval(obj.getCOD_PRODUS())+" , 30),";
		if(obj.UPD_CULOARE)
			query += "CULOARE="+obj.getCULOARE().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_TIP_RETURO)
			query += "TIP_RETURO="+obj.getTIP_RETURO().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_CANT_MINIM)
			query += "CANT_MINIM="+obj.getCANT_MINIM().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_INALTIME)
			query += "INALTIME="+obj.getINALTIME().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_PLASTIC_T)
			query += "PLASTIC_T="+obj.getPLASTIC_T().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_PLASTIC_S)
			query += "PLASTIC_S="+obj.getPLASTIC_S().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_PLASTIC_P)
			query += "PLASTIC_P="+obj.getPLASTIC_P().setScale(3, RoundingMode.HALF_UP)+",";
		// K_TVA, NR_RETURO and IDNATURA are all rounded to whole numbers, so 19.6 would be written
		// as 20.
		if(obj.UPD_K_TVA)
			query += "K_TVA="+obj.getK_TVA().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_NR_RETURO)
			query += "NR_RETURO="+obj.getNR_RETURO().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_IDNATURA)
			query += "IDNATURA="+obj.getIDNATURA().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_SUPRAFATA)
			query += "SUPRAFATA="+obj.getSUPRAFATA().setScale(3, RoundingMode.HALF_UP)+",";
		// Prices in the PRET_VAN family keep four decimals, so 3.14159 is written as 3.1416.
		if(obj.UPD_PRET_VAN)
			query += "PRET_VAN="+obj.getPRET_VAN().setScale(4, RoundingMode.HALF_UP)+",";
		if(obj.UPD_ID_CAT_EX)
			query += "ID_CAT_EX= LEFT( "+Biblio.sqlval(obj.getID_CAT_EX())+" , 10),";
		if(obj.UPD_PRET_VAL)
			query += "PRET_VAL="+obj.getPRET_VAL().setScale(4, RoundingMode.HALF_UP)+",";
		if(obj.UPD_CODAMBAL)
			query += "CODAMBAL= LEFT( "+Biblio.sqlval(obj.getCODAMBAL())+" , 5),";
		if(obj.UPD_GARANTIEFU)
			query += "GARANTIEFU="+(obj.getGARANTIEFU()?1:0)+",";
		// CAN_PREPAY is a decimal at scale 3, not a 1/0 flag like E_PREPAY. A value of 1.0005 is
		// written as 1.001.
		if(obj.UPD_CAN_PREPAY)
			query += "CAN_PREPAY="+obj.getCAN_PREPAY().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_LOCATIE)
			query += "LOCATIE= LEFT( "+Biblio.sqlval(obj.getLOCATIE())+" , 15),";
		// COD is cut to 5 characters, the same length used when it is inserted and when the row is
		// matched after the SET list.
		if(obj.UPD_COD)
			query += "COD= LEFT( "+Biblio.sqlval(obj.getCOD())+" , 5),";
		// The length equals Integer.MAX_VALUE, so LEFT keeps the whole OBSERVATII text.
		if(obj.UPD_OBSERVATII)
			query += "OBSERVATII= LEFT( "+Biblio.sqlval(obj.getOBSERVATII())+" , 2147483647),";
		if(obj.UPD_FARA_BONF)
			query += "FARA_BONF="+(obj.getFARA_BONF()?1:0)+",";
		if(obj.UPD_TAX_INVERS)
			query += "TAX_INVERS="+(obj.getTAX_INVERS()?1:0)+",";
		if(obj.UPD_COD_FURNIZ)
			query += "COD_FURNIZ= LEFT( "+Biblio.sqlval(obj.getCOD_FURNIZ())+" , 5),";
		if(obj.UPD_STANDARD)
			query += "STANDARD= LEFT( "+Biblio.sqlval(obj.getSTANDARD())+" , 30),";
		if(obj.UPD_CANTITATE2)
			query += "CANTITATE2="+(obj.getCANTITATE2()?1:0)+",";
		// DEN_CAT_EX is cut to 35 characters, while ID_CAT_EX further up is cut to 10.
		if(obj.UPD_DEN_CAT_EX)
			query += "DEN_CAT_EX= LEFT( "+Biblio.sqlval(obj.getDEN_CAT_EX())+" , 35),";
		if(obj.UPD_BON_NOME)
			query += "BON_NOME="+(obj.getBON_NOME()?1:0)+",";
		if(obj.UPD_ACIZI)
			query += "ACIZI="+obj.getACIZI().setScale(2, RoundingMode.HALF_UP)+",";
		if(obj.UPD_ADRLITERA)
			query += "ADRLITERA= LEFT( "+Biblio.sqlval(obj.getADRLITERA())+" , 4),";
		// VOLUM keeps six decimals: 0.0000005 becomes 0.000001 and 0.0000004 becomes 0.000000.
		if(obj.UPD_VOLUM)
			query += "VOLUM="+obj.getVOLUM().setScale(6, RoundingMode.HALF_UP)+",";
		// CONT_CONTA and LOCATIE both keep at most 15 characters.
		if(obj.UPD_CONT_CONTA)
			query += "CONT_CONTA= LEFT( "+Biblio.sqlval(obj.getCONT_CONTA())+" , 15),";
		if(obj.UPD_INACTIV)
			query += "INACTIV="+(obj.getINACTIV()?1:0)+",";
		if(obj.UPD_CALORII)
			query += "CALORII="+obj.getCALORII().setScale(2, RoundingMode.HALF_UP)+",";
		if(obj.UPD_COD_GRUPA2)
			query += "COD_GRUPA2= LEFT( "+Biblio.sqlval(obj.getCOD_GRUPA2())+" , 5),";
		if(obj.UPD_NRAMBAL2)
			query += "NRAMBAL2="+obj.getNRAMBAL2().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_FBON_NOME)
			query += "FBON_NOME="+(obj.getFBON_NOME()?1:0)+",";
		if(obj.UPD_CUEXPIRARE)
			query += "CUEXPIRARE="+(obj.getCUEXPIRARE()?1:0)+",";
		if(obj.UPD_COD_GRUPA3)
			query += "COD_GRUPA3= LEFT( "+Biblio.sqlval(obj.getCOD_GRUPA3())+" , 5),";
		if(obj.UPD_NRAMBAL3)
			query += "NRAMBAL3="+obj.getNRAMBAL3().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_VANZ_ZERO)
			query += "VANZ_ZERO="+(obj.getVANZ_ZERO()?1:0)+",";
		// TIP is cut to a single character, so only the first character of a longer value reaches
		// the row.
		if(obj.UPD_TIP)
			query += "TIP= LEFT( "+Biblio.sqlval(obj.getTIP())+" , 1),";
		// VALUTA_REF keeps 3 characters, as do UM2, UM3 and EXTIMG.
		if(obj.UPD_VALUTA_REF)
			query += "VALUTA_REF= LEFT( "+Biblio.sqlval(obj.getVALUTA_REF())+" , 3),";
		if(obj.UPD_TXVERDE_PR)
			query += "TXVERDE_PR= LEFT( "+Biblio.sqlval(obj.getTXVERDE_PR())+" , 10),";
		if(obj.UPD_PROCEDURA)
			query += "PROCEDURA= LEFT( "+Biblio.sqlval(obj.getPROCEDURA())+" , 2147483647),";
		// IDTARA keeps only 2 characters.
		if(obj.UPD_IDTARA)
			query += "IDTARA= LEFT( "+Biblio.sqlval(obj.getIDTARA())+" , 2),";
		// COD_VAMAL keeps at most 12 characters, the same length as IDPRODUS.
		if(obj.UPD_COD_VAMAL)
			query += "COD_VAMAL= LEFT( "+Biblio.sqlval(obj.getCOD_VAMAL())+" , 12),";
		if(obj.UPD_SELECTAT)
			query += "SELECTAT="+(obj.getSELECTAT()?1:0)+",";
		if(obj.UPD_COD_ACTIVI)
			query += "COD_ACTIVI= LEFT( "+Biblio.sqlval(obj.getCOD_ACTIVI())+" , 4),";
		if(obj.UPD_GRUPACUCOD)
			query += "GRUPACUCOD="+(obj.getGRUPACUCOD()?1:0)+",";
		if(obj.UPD_FSINC_PRET)
			query += "FSINC_PRET="+(obj.getFSINC_PRET()?1:0)+",";
		if(obj.UPD_LEMN_P)
			query += "LEMN_P="+obj.getLEMN_P().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_LUNGIME)
			query += "LUNGIME="+obj.getLUNGIME().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_PROC_VAMA)
			query += "PROC_VAMA="+obj.getPROC_VAMA().setScale(2, RoundingMode.HALF_UP)+",";
		if(obj.UPD_GARANTIEPF)
			query += "GARANTIEPF="+obj.getGARANTIEPF().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_LEMN_S)
			query += "LEMN_S="+obj.getLEMN_S().setScale(3, RoundingMode.HALF_UP)+",";
		// DEN_EXTERN keeps at most 50 characters.
		if(obj.UPD_DEN_EXTERN)
			query += "DEN_EXTERN= LEFT( "+Biblio.sqlval(obj.getDEN_EXTERN())+" , 50),";
		if(obj.UPD_LEMN_T)
			query += "LEMN_T="+obj.getLEMN_T().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_ALUMINIU_T)
			query += "ALUMINIU_T="+obj.getALUMINIU_T().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_ALUMINIU_S)
			query += "ALUMINIU_S="+obj.getALUMINIU_S().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_OTEL_P)
			query += "OTEL_P="+obj.getOTEL_P().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_PET_T)
			query += "PET_T="+obj.getPET_T().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_PRET_VAN3)
			query += "PRET_VAN3="+obj.getPRET_VAN3().setScale(4, RoundingMode.HALF_UP)+",";
		if(obj.UPD_PET_S)
			query += "PET_S="+obj.getPET_S().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_STOC_INFIN)
			query += "STOC_INFIN="+(obj.getSTOC_INFIN()?1:0)+",";
		// ACCIZA keeps four decimals, while TAXA_VERDE below keeps two. So 0.12345 becomes 0.1235
		// here, but would become 0.12 there.
		if(obj.UPD_ACCIZA)
			query += "ACCIZA="+obj.getACCIZA().setScale(4, RoundingMode.HALF_UP)+",";
		if(obj.UPD_PRET_VAN4)
			query += "PRET_VAN4="+obj.getPRET_VAN4().setScale(4, RoundingMode.HALF_UP)+",";
		// TAXA_VERDE is numeric at scale 2. TXVERDE_PR, further up, is a text column cut to 10
		// characters.
		if(obj.UPD_TAXA_VERDE)
			query += "TAXA_VERDE="+obj.getTAXA_VERDE().setScale(2, RoundingMode.HALF_UP)+",";
		if(obj.UPD_PRET_VAN2)
			query += "PRET_VAN2="+obj.getPRET_VAN2().setScale(4, RoundingMode.HALF_UP)+",";
		if(obj.UPD_PET_P)
			query += "PET_P="+obj.getPET_P().setScale(3, RoundingMode.HALF_UP)+",";
		// UM allows 7 characters, while UM2 and UM3 allow only 3.
		if(obj.UPD_UM)
			query += "UM= LEFT( "+Biblio.sqlval(obj.getUM())+" , 7),";
		if(obj.UPD_IDPRODUS)
			query += "IDPRODUS= LEFT( "+Biblio.sqlval(obj.getIDPRODUS())+" , 12),";
		if(obj.UPD_UM3)
			query += "UM3= LEFT( "+Biblio.sqlval(obj.getUM3())+" , 3),";
		if(obj.UPD_UM2)
			query += "UM2= LEFT( "+Biblio.sqlval(obj.getUM2())+" , 3),";
		if(obj.UPD_PROD_ASOC)
			query += "PROD_ASOC="+(obj.getPROD_ASOC()?1:0)+",";
		if(obj.UPD_ALUMINIU_P)
			query += "ALUMINIU_P="+obj.getALUMINIU_P().setScale(3, RoundingMode.HALF_UP)+",";
		// slstatus is appended straight from getslstatus, with no setScale and no LEFT, making it
		// the one column written as a bare value. The selects read it back with getInt.
		if(obj.UPD_slstatus)
			query += "slstatus="+obj.getslstatus()+",";
		if(obj.UPD_PROCENT1)
			query += "PROCENT1="+obj.getPROCENT1().setScale(2, RoundingMode.HALF_UP)+",";
		if(obj.UPD_COD_PARINT)
			query += "COD_PARINT= LEFT( "+Biblio.sqlval(obj.getCOD_PARINT())+" , 5),";
		if(obj.UPD_PROCENT2)
			query += "PROCENT2="+obj.getPROCENT2().setScale(2, RoundingMode.HALF_UP)+",";
		if(obj.UPD_INALTIME_S)
			query += "INALTIME_S="+obj.getINALTIME_S().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_BLOCAT)
			query += "BLOCAT="+(obj.getBLOCAT()?1:0)+",";
		if(obj.UPD_PROCENT3)
			query += "PROCENT3="+obj.getPROCENT3().setScale(2, RoundingMode.HALF_UP)+",";
		if(obj.UPD_INALTIME_T)
			query += "INALTIME_T="+obj.getINALTIME_T().setScale(3, RoundingMode.HALF_UP)+",";
		// COEF_UM2 and COEF_UM3 keep four decimals, so 1.00005 becomes 1.0001.
		if(obj.UPD_COEF_UM2)
			query += "COEF_UM2="+obj.getCOEF_UM2().setScale(4, RoundingMode.HALF_UP)+",";
		if(obj.UPD_LATIME)
			query += "LATIME="+obj.getLATIME().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_COEF_UM3)
			query += "COEF_UM3="+obj.getCOEF_UM3().setScale(4, RoundingMode.HALF_UP)+",";
		if(obj.UPD_GREUTATE2)
			query += "GREUTATE2="+obj.getGREUTATE2().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_PRET_VAN5)
			query += "PRET_VAN5="+obj.getPRET_VAN5().setScale(4, RoundingMode.HALF_UP)+",";
		if(obj.UPD_GRASIMI)
			query += "GRASIMI="+obj.getGRASIMI().setScale(2, RoundingMode.HALF_UP)+",";
		if(obj.UPD_PROC_DISCO)
			query += "PROC_DISCO="+obj.getPROC_DISCO().setScale(2, RoundingMode.HALF_UP)+",";
		if(obj.UPD_COTA2)
			query += "COTA2="+(obj.getCOTA2()?1:0)+",";
		if(obj.UPD_COTA1)
			query += "COTA1="+(obj.getCOTA1()?1:0)+",";
		if(obj.UPD_PRAG_STOC)
			query += "PRAG_STOC="+obj.getPRAG_STOC().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_OTEL_T)
			query += "OTEL_T="+obj.getOTEL_T().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_OTEL_S)
			query += "OTEL_S="+obj.getOTEL_S().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_PREP_STOC)
			query += "PREP_STOC="+(obj.getPREP_STOC()?1:0)+",";
		if(obj.UPD_ADRCIFRA)
			query += "ADRCIFRA= LEFT( "+Biblio.sqlval(obj.getADRCIFRA())+" , 4),";
		if(obj.UPD_CANTPROD)
			query += "CANTPROD="+obj.getCANTPROD().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_CODAMBAL2)
			query += "CODAMBAL2= LEFT( "+Biblio.sqlval(obj.getCODAMBAL2())+" , 5),";
		if(obj.UPD_CODAMBAL3)
			query += "CODAMBAL3= LEFT( "+Biblio.sqlval(obj.getCODAMBAL3())+" , 5),";
		if(obj.UPD_INALTIME_P)
			query += "INALTIME_P="+obj.getINALTIME_P().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_EXTIMG)
			query += "EXTIMG= LEFT( "+Biblio.sqlval(obj.getEXTIMG())+" , 3),";
		if(obj.UPD_STOC_MAX)
			query += "STOC_MAX="+obj.getSTOC_MAX().setScale(3, RoundingMode.HALF_UP)+",";
		// PRET_REF keeps six decimals, more than the four used by the PRET_VAN and PRET_RE prices:
		// 1.2345678 becomes 1.234568.
		if(obj.UPD_PRET_REF)
			query += "PRET_REF="+obj.getPRET_REF().setScale(6, RoundingMode.HALF_UP)+",";
		if(obj.UPD_PUV_FURNIZ)
			query += "PUV_FURNIZ="+obj.getPUV_FURNIZ().setScale(4, RoundingMode.HALF_UP)+",";
		// POZ_AFIS is rounded to a whole number, so 2.5 is written as 3.
		if(obj.UPD_POZ_AFIS)
			query += "POZ_AFIS="+obj.getPOZ_AFIS().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_ID_EXTERN)
			query += "ID_EXTERN= LEFT( "+Biblio.sqlval(obj.getID_EXTERN())+" , 10),";
		// NR_MAX_ING is also rounded to a whole number.
		if(obj.UPD_NR_MAX_ING)
			query += "NR_MAX_ING="+obj.getNR_MAX_ING().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_COLETE)
			query += "COLETE="+obj.getCOLETE().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_AFIS_MON)
			query += "AFIS_MON="+(obj.getAFIS_MON()?1:0)+",";
		if(obj.UPD_STOC_MIN)
			query += "STOC_MIN="+obj.getSTOC_MIN().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_FSINC)
			query += "FSINC="+(obj.getFSINC()?1:0)+",";
		if(obj.UPD_PROC_ADAOS)
			query += "PROC_ADAOS="+obj.getPROC_ADAOS().setScale(2, RoundingMode.HALF_UP)+",";
		if(obj.UPD_COD_CPV)
			query += "COD_CPV= LEFT( "+Biblio.sqlval(obj.getCOD_CPV())+" , 10),";
		if(obj.UPD_ALERGENI)
			query += "ALERGENI="+(obj.getALERGENI()?1:0)+",";
		if(obj.UPD_LATIME_S)
			query += "LATIME_S="+obj.getLATIME_S().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_E_PARINTE)
			query += "E_PARINTE="+(obj.getE_PARINTE()?1:0)+",";
		if(obj.UPD_LATIME_T)
			query += "LATIME_T="+obj.getLATIME_T().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_ADRUN)
			query += "ADRUN= LEFT( "+Biblio.sqlval(obj.getADRUN())+" , 4),";
		if(obj.UPD_LATIME_P)
			query += "LATIME_P="+obj.getLATIME_P().setScale(3, RoundingMode.HALF_UP)+",";
		// TARIE is the only column rounded to one decimal: 4.25 becomes 4.3 and 4.24 becomes 4.2.
		if(obj.UPD_TARIE)
			query += "TARIE="+obj.getTARIE().setScale(1, RoundingMode.HALF_UP)+",";
		if(obj.UPD_COD_CLASA)
			query += "COD_CLASA= LEFT( "+Biblio.sqlval(obj.getCOD_CLASA())+" , 5),";
		if(obj.UPD_GARANTIE)
			query += "GARANTIE="+obj.getGARANTIE().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_PU_FURNIZ)
			query += "PU_FURNIZ="+obj.getPU_FURNIZ().setScale(4, RoundingMode.HALF_UP)+",";
		// DEN_ALTERN shares DENUMIRE's 120-character limit.
		if(obj.UPD_DEN_ALTERN)
			query += "DEN_ALTERN= LEFT( "+Biblio.sqlval(obj.getDEN_ALTERN())+" , 120),";
		if(obj.UPD_PROTEINE)
			query += "PROTEINE="+obj.getPROTEINE().setScale(2, RoundingMode.HALF_UP)+",";
		// COORDX and COORDY are both rounded to whole numbers.
		if(obj.UPD_COORDX)
			query += "COORDX="+obj.getCOORDX().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_PROD_FINIT)
			query += "PROD_FINIT="+(obj.getPROD_FINIT()?1:0)+",";
		if(obj.UPD_FSINC_STOC)
			query += "FSINC_STOC="+(obj.getFSINC_STOC()?1:0)+",";
		// PRET_RE2 and PRET_RE3 keep four decimals, like the PRET_VAN prices.
		if(obj.UPD_PRET_RE3)
			query += "PRET_RE3="+obj.getPRET_RE3().setScale(4, RoundingMode.HALF_UP)+",";
		if(obj.UPD_TAXA_ORARA)
			query += "TAXA_ORARA="+(obj.getTAXA_ORARA()?1:0)+",";
		if(obj.UPD_PRET_RE2)
			query += "PRET_RE2="+obj.getPRET_RE2().setScale(4, RoundingMode.HALF_UP)+",";
		// The length is Integer.MAX_VALUE here too, so the whole IMAGINE text is kept.
		if(obj.UPD_IMAGINE)
			query += "IMAGINE= LEFT( "+Biblio.sqlval(obj.getIMAGINE())+" , 2147483647),";
		if(obj.UPD_IDACCES)
			query += "IDACCES="+obj.getIDACCES().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_COORDY)
			query += "COORDY="+obj.getCOORDY().setScale(0, RoundingMode.HALF_UP)+",";
		if(obj.UPD_LUNGIME_S)
			query += "LUNGIME_S="+obj.getLUNGIME_S().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_LUNGIME_P)
			query += "LUNGIME_P="+obj.getLUNGIME_P().setScale(3, RoundingMode.HALF_UP)+",";
		if(obj.UPD_LUNGIME_T)
			query += "LUNGIME_T="+obj.getLUNGIME_T().setScale(3, RoundingMode.HALF_UP)+",";
		// CHK_E1 to CHK_E5 are written as 1 or 0, like the other booleans.
		if(obj.UPD_CHK_E1)
			query += "CHK_E1="+(obj.getCHK_E1()?1:0)+",";
		if(obj.UPD_CHK_E2)
			query += "CHK_E2="+(obj.getCHK_E2()?1:0)+",";
		if(obj.UPD_CHK_E3)
			query += "CHK_E3="+(obj.getCHK_E3()?1:0)+",";
		if(obj.UPD_CHK_E4)
			query += "CHK_E4="+(obj.getCHK_E4()?1:0)+",";
		// Each column has exactly one flag check, so no column can appear twice in the SET list.
		// The order of the checks only sets the order of the assignments.
		if(obj.UPD_CHK_E5)
			query += "CHK_E5="+(obj.getCHK_E5()?1:0)+",";
							// Drops the last character, which is the comma ending the final
							// fragment. At least one UPD_ flag must be true for the statement to
							// contain an assignment.
							query=query.substring(0,query.length() - 1);
				// The row is matched on obj's COD passed through the same LEFT(..., 5) used by the
				// insert, so a longer code is compared by its first five characters only.
				query += " where gest_nomencla.COD= LEFT( "+Biblio.sqlval(obj.getCOD())+" , 5)";
		// A fresh accessor per call, as in the insert.
		DataAccess dataAccess = new DataAccess(ctx);
		// Run as an update, and its outcome is checked through callSuccessful.
		DbDataSet result = dataAccess.executeUpdate(query);
		// Read before close, for the same reason as in the insert.
		boolean success = result.callSuccessful();
		// Released before either return.
		result.close();
		// A failure gives null. On success the same obj instance is returned, not a reloaded row.
		// Its fields hold the values the caller set, not the values as rounded or cut by the
		// database.
		if (!success)
			return null;
		return obj;
	}

	/**
	 * Returns one Nomencla for each row that matches customCondition, or an empty list when none
	 * match. The text is placed after WHERE unchanged, so it must be a complete SQL condition with
	 * any literals already quoted. No ORDER BY is added, so the list follows the order in which
	 * the database returns the rows.
	 */
	public List<Nomencla> getNomenclaByCondition(String customCondition) {
		// Created before the query, so the caller gets an empty list rather than null when nothing
		// matches.
		List<Nomencla> nomenclaList = new ArrayList<>();
		// Same column list as getNomencla, with the caller's condition in place of the COD match.
		// For example, INACTIV=0 selects the rows whose INACTIV flag was written as 0.
		String query = "SELECT  gest_nomencla.CANTARIBIL, gest_nomencla.CARTON_T, gest_nomencla.E_PR_ECHIV, gest_nomencla.slid, gest_nomencla.ADRCLASA, gest_nomencla.DIVERS, gest_nomencla.CARTON_P, gest_nomencla.CARTON_S, gest_nomencla.EAMBALAJ, gest_nomencla.FAVORIT, gest_nomencla.PROD_FMULT, gest_nomencla.DOAR_HAPPH, gest_nomencla.VALABIL, gest_nomencla.E_PREPAY, gest_nomencla.FARA_CR_TC, gest_nomencla.RETETA_VAR, gest_nomencla.DENUMIRE, gest_nomencla.SYN_MAG_ON, gest_nomencla.COD_PROD2, gest_nomencla.FDISCOUNT, gest_nomencla.COD_GEST, gest_nomencla.DISCVAL, gest_nomencla.SARE, gest_nomencla.NEFRACT, gest_nomencla.ZAHARURI, gest_nomencla.COD_GRUPA, gest_nomencla.GLUCIDE, gest_nomencla.STICLA_P, gest_nomencla.CU_GEN_CDB, gest_nomencla.NRAMBAL, gest_nomencla.STICLA_S, gest_nomencla.STICLA_T, gest_nomencla.GREUTATE, gest_nomencla.COD_PRODUS, gest_nomencla.CULOARE, gest_nomencla.TIP_RETURO, gest_nomencla.CANT_MINIM, gest_nomencla.INALTIME, gest_nomencla.PLASTIC_T, gest_nomencla.PLASTIC_S, gest_nomencla.PLASTIC_P, gest_nomencla.K_TVA, gest_nomencla.NR_RETURO, gest_nomencla.slstamp, gest_nomencla.IDNATURA, gest_nomencla.SUPRAFATA, gest_nomencla.PRET_VAN, gest_nomencla.ID_CAT_EX, gest_nomencla.PRET_VAL, gest_nomencla.CODAMBAL, gest_nomencla.GARANTIEFU, gest_nomencla.CAN_PREPAY, gest_nomencla.LOCATIE, gest_nomencla.COD, gest_nomencla.OBSERVATII, gest_nomencla.FARA_BONF, gest_nomencla.TAX_INVERS, gest_nomencla.COD_FURNIZ, gest_nomencla.STANDARD, gest_nomencla.CANTITATE2, gest_nomencla.DEN_CAT_EX, gest_nomencla.BON_NOME, gest_nomencla.ACIZI, gest_nomencla.ADRLITERA, gest_nomencla.VOLUM, gest_nomencla.CONT_CONTA, gest_nomencla.INACTIV, gest_nomencla.CALORII, gest_nomencla.COD_GRUPA2, gest_nomencla.NRAMBAL2, gest_nomencla.FBON_NOME, gest_nomencla.CUEXPIRARE, gest_nomencla.COD_GRUPA3, gest_nomencla.NRAMBAL3, gest_nomencla.VANZ_ZERO, gest_nomencla.TIP, gest_nomencla.VALUTA_REF, gest_nomencla.slactstamp, gest_nomencla.TXVERDE_PR, gest_nomencla.PROCEDURA, gest_nomencla.IDTARA, gest_nomencla.COD_VAMAL, gest_nomencla.SELECTAT, gest_nomencla.COD_ACTIVI, gest_nomencla.GRUPACUCOD, gest_nomencla.FSINC_PRET, gest_nomencla.LEMN_P, gest_nomencla.LUNGIME, gest_nomencla.PROC_VAMA, gest_nomencla.GARANTIEPF, gest_nomencla.LEMN_S, gest_nomencla.DEN_EXTERN, gest_nomencla.LEMN_T, gest_nomencla.ALUMINIU_T, gest_nomencla.ALUMINIU_S, gest_nomencla.OTEL_P, gest_nomencla.PET_T, gest_nomencla.PRET_VAN3, gest_nomencla.PET_S, gest_nomencla.STOC_INFIN, gest_nomencla.ACCIZA, gest_nomencla.PRET_VAN4, gest_nomencla.TAXA_VERDE, gest_nomencla.PRET_VAN2, gest_nomencla.PET_P, gest_nomencla.UM, gest_nomencla.IDPRODUS, gest_nomencla.UM3, gest_nomencla.UM2, gest_nomencla.PROD_ASOC, gest_nomencla.ALUMINIU_P, gest_nomencla.slstatus, gest_nomencla.PROCENT1, gest_nomencla.COD_PARINT, gest_nomencla.PROCENT2, gest_nomencla.INALTIME_S, gest_nomencla.BLOCAT, gest_nomencla.PROCENT3, gest_nomencla.INALTIME_T, gest_nomencla.COEF_UM2, gest_nomencla.LATIME, gest_nomencla.COEF_UM3, gest_nomencla.GREUTATE2, gest_nomencla.PRET_VAN5, gest_nomencla.GRASIMI, gest_nomencla.PROC_DISCO, gest_nomencla.COTA2, gest_nomencla.COTA1, gest_nomencla.PRAG_STOC, gest_nomencla.OTEL_T, gest_nomencla.OTEL_S, gest_nomencla.PREP_STOC, gest_nomencla.ADRCIFRA, gest_nomencla.CANTPROD, gest_nomencla.CODAMBAL2, gest_nomencla.CODAMBAL3, gest_nomencla.INALTIME_P, gest_nomencla.EXTIMG, gest_nomencla.STOC_MAX, gest_nomencla.PRET_REF, gest_nomencla.PUV_FURNIZ, gest_nomencla.POZ_AFIS, gest_nomencla.ID_EXTERN, gest_nomencla.NR_MAX_ING, gest_nomencla.COLETE, gest_nomencla.AFIS_MON, gest_nomencla.STOC_MIN, gest_nomencla.FSINC, gest_nomencla.PROC_ADAOS, gest_nomencla.COD_CPV, gest_nomencla.ALERGENI, gest_nomencla.LATIME_S, gest_nomencla.E_PARINTE, gest_nomencla.LATIME_T, gest_nomencla.ADRUN, gest_nomencla.LATIME_P, gest_nomencla.TARIE, gest_nomencla.COD_CLASA, gest_nomencla.GARANTIE, gest_nomencla.PU_FURNIZ, gest_nomencla.DEN_ALTERN, gest_nomencla.PROTEINE, gest_nomencla.COORDX, gest_nomencla.PROD_FINIT, gest_nomencla.FSINC_STOC, gest_nomencla.PRET_RE3, gest_nomencla.TAXA_ORARA, gest_nomencla.PRET_RE2, gest_nomencla.IMAGINE, gest_nomencla.IDACCES, gest_nomencla.COORDY, gest_nomencla.LUNGIME_S, gest_nomencla.LUNGIME_P, gest_nomencla.LUNGIME_T, gest_nomencla.CHK_E1, gest_nomencla.CHK_E2, gest_nomencla.CHK_E3, gest_nomencla.CHK_E4, gest_nomencla.CHK_E5 FROM gest_nomencla  WHERE "+customCondition;
		DataAccess dataAccess = new DataAccess(ctx);
		// executeQuery returns a DbDataSet that is walked row by row and closed once the loop
		// ends.
		DbDataSet result = dataAccess.executeQuery(query);
		// A single builder serves all rows. Whether createNomencla returns a distinct object for
		// each row depends on NomenclaBuilder, and the list stores whatever each call returns.
		NomenclaBuilder builder = new NomenclaBuilder();
		// Unlike getNomencla, every row is kept instead of overwriting the previous one.
		while (result.next()) {
			// Reads the same columns with the same getter types as the chain in getNomencla. A
			// column added to one chain needs the same line in the other and in both select texts.
			Nomencla obj =  builder.
										setCANTARIBIL(result.getBoolean("CANTARIBIL")).
										setCARTON_T(result.getBigDecimal("CARTON_T")).
										setE_PR_ECHIV(result.getBoolean("E_PR_ECHIV")).
										setslid(result.getInt("slid")).
										setADRCLASA(result.getString("ADRCLASA")).
										setDIVERS(result.getBoolean("DIVERS")).
										setCARTON_P(result.getBigDecimal("CARTON_P")).
										setCARTON_S(result.getBigDecimal("CARTON_S")).
										setEAMBALAJ(result.getBoolean("EAMBALAJ")).
										setFAVORIT(result.getBoolean("FAVORIT")).
										setPROD_FMULT(result.getBoolean("PROD_FMULT")).
										setDOAR_HAPPH(result.getBoolean("DOAR_HAPPH")).
										setVALABIL(result.getBigDecimal("VALABIL")).
										setE_PREPAY(result.getBoolean("E_PREPAY")).
										setFARA_CR_TC(result.getBoolean("FARA_CR_TC")).
										setRETETA_VAR(result.getBoolean("RETETA_VAR")).
										setDENUMIRE(result.getString("DENUMIRE")).
										setSYN_MAG_ON(Biblio.dataDBtoJavaSqlDate(result.getString("SYN_MAG_ON"))).
										setCOD_PROD2(result.getString("COD_PROD2")).
										setFDISCOUNT(result.getBoolean("FDISCOUNT")).
										setCOD_GEST(result.getString("COD_GEST")).
										setDISCVAL(result.getBigDecimal("DISCVAL")).
										setSARE(result.getBigDecimal("SARE")).
										setNEFRACT(result.getBoolean("NEFRACT")).
										setZAHARURI(result.getBigDecimal("ZAHARURI")).
										setCOD_GRUPA(result.getString("COD_GRUPA")).
										setGLUCIDE(result.getBigDecimal("GLUCIDE")).
										setSTICLA_P(result.getBigDecimal("STICLA_P")).
										setCU_GEN_CDB(result.getBoolean("CU_GEN_CDB")).
										setNRAMBAL(result.getBigDecimal("NRAMBAL")).
										setSTICLA_S(result.getBigDecimal("STICLA_S")).
										setSTICLA_T(result.getBigDecimal("STICLA_T")).
										setGREUTATE(result.getBigDecimal("GREUTATE")).
										setCOD_PRODUS(result.getString("COD_PRODUS")).
										setCULOARE(result.getBigDecimal("CULOARE")).
										setTIP_RETURO(result.getBigDecimal("TIP_RETURO")).
										setCANT_MINIM(result.getBigDecimal("CANT_MINIM")).
										setINALTIME(result.getBigDecimal("INALTIME")).
										setPLASTIC_T(result.getBigDecimal("PLASTIC_T")).
										setPLASTIC_S(result.getBigDecimal("PLASTIC_S")).
										setPLASTIC_P(result.getBigDecimal("PLASTIC_P")).
										setK_TVA(result.getBigDecimal("K_TVA")).
										setNR_RETURO(result.getBigDecimal("NR_RETURO")).
										setslstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slstamp"))).
										setIDNATURA(result.getBigDecimal("IDNATURA")).
										setSUPRAFATA(result.getBigDecimal("SUPRAFATA")).
										setPRET_VAN(result.getBigDecimal("PRET_VAN")).
										setID_CAT_EX(result.getString("ID_CAT_EX")).
										setPRET_VAL(result.getBigDecimal("PRET_VAL")).
										setCODAMBAL(result.getString("CODAMBAL")).
										setGARANTIEFU(result.getBoolean("GARANTIEFU")).
										setCAN_PREPAY(result.getBigDecimal("CAN_PREPAY")).
										setLOCATIE(result.getString("LOCATIE")).
										setCOD(result.getString("COD")).
										setOBSERVATII(result.getString("OBSERVATII")).
										setFARA_BONF(result.getBoolean("FARA_BONF")).
										setTAX_INVERS(result.getBoolean("TAX_INVERS")).
										setCOD_FURNIZ(result.getString("COD_FURNIZ")).
										setSTANDARD(result.getString("STANDARD")).
										setCANTITATE2(result.getBoolean("CANTITATE2")).
										setDEN_CAT_EX(result.getString("DEN_CAT_EX")).
										setBON_NOME(result.getBoolean("BON_NOME")).
										setACIZI(result.getBigDecimal("ACIZI")).
										setADRLITERA(result.getString("ADRLITERA")).
										setVOLUM(result.getBigDecimal("VOLUM")).
										setCONT_CONTA(result.getString("CONT_CONTA")).
										setINACTIV(result.getBoolean("INACTIV")).
										setCALORII(result.getBigDecimal("CALORII")).
										setCOD_GRUPA2(result.getString("COD_GRUPA2")).
										setNRAMBAL2(result.getBigDecimal("NRAMBAL2")).
										setFBON_NOME(result.getBoolean("FBON_NOME")).
										setCUEXPIRARE(result.getBoolean("CUEXPIRARE")).
										setCOD_GRUPA3(result.getString("COD_GRUPA3")).
										setNRAMBAL3(result.getBigDecimal("NRAMBAL3")).
										setVANZ_ZERO(result.getBoolean("VANZ_ZERO")).
										setTIP(result.getString("TIP")).
										setVALUTA_REF(result.getString("VALUTA_REF")).
										setslactstamp(Biblio.dataDBtoJavaSqlDate(result.getString("slactstamp"))).
										setTXVERDE_PR(result.getString("TXVERDE_PR")).
										setPROCEDURA(result.getString("PROCEDURA")).
										setIDTARA(result.getString("IDTARA")).
										setCOD_VAMAL(result.getString("COD_VAMAL")).
										setSELECTAT(result.getBoolean("SELECTAT")).
										setCOD_ACTIVI(result.getString("COD_ACTIVI")).
										setGRUPACUCOD(result.getBoolean("GRUPACUCOD")).
										setFSINC_PRET(result.getBoolean("FSINC_PRET")).
										setLEMN_P(result.getBigDecimal("LEMN_P")).
										setLUNGIME(result.getBigDecimal("LUNGIME")).
										setPROC_VAMA(result.getBigDecimal("PROC_VAMA")).
										setGARANTIEPF(result.getBigDecimal("GARANTIEPF")).
										setLEMN_S(result.getBigDecimal("LEMN_S")).
										setDEN_EXTERN(result.getString("DEN_EXTERN")).
										setLEMN_T(result.getBigDecimal("LEMN_T")).
										setALUMINIU_T(result.getBigDecimal("ALUMINIU_T")).
										setALUMINIU_S(result.getBigDecimal("ALUMINIU_S")).
										setOTEL_P(result.getBigDecimal("OTEL_P")).
										setPET_T(result.getBigDecimal("PET_T")).
										setPRET_VAN3(result.getBigDecimal("PRET_VAN3")).
										setPET_S(result.getBigDecimal("PET_S")).
										setSTOC_INFIN(result.getBoolean("STOC_INFIN")).
										setACCIZA(result.getBigDecimal("ACCIZA")).
										setPRET_VAN4(result.getBigDecimal("PRET_VAN4")).
										setTAXA_VERDE(result.getBigDecimal("TAXA_VERDE")).
										setPRET_VAN2(result.getBigDecimal("PRET_VAN2")).
										setPET_P(result.getBigDecimal("PET_P")).
										setUM(result.getString("UM")).
										setIDPRODUS(result.getString("IDPRODUS")).
										setUM3(result.getString("UM3")).
										setUM2(result.getString("UM2")).
										setPROD_ASOC(result.getBoolean("PROD_ASOC")).
										setALUMINIU_P(result.getBigDecimal("ALUMINIU_P")).
										setslstatus(result.getInt("slstatus")).
										setPROCENT1(result.getBigDecimal("PROCENT1")).
										setCOD_PARINT(result.getString("COD_PARINT")).
										setPROCENT2(result.getBigDecimal("PROCENT2")).
										setINALTIME_S(result.getBigDecimal("INALTIME_S")).
										setBLOCAT(result.getBoolean("BLOCAT")).
										setPROCENT3(result.getBigDecimal("PROCENT3")).
										setINALTIME_T(result.getBigDecimal("INALTIME_T")).
										setCOEF_UM2(result.getBigDecimal("COEF_UM2")).
										setLATIME(result.getBigDecimal("LATIME")).
										setCOEF_UM3(result.getBigDecimal("COEF_UM3")).
										setGREUTATE2(result.getBigDecimal("GREUTATE2")).
										setPRET_VAN5(result.getBigDecimal("PRET_VAN5")).
										setGRASIMI(result.getBigDecimal("GRASIMI")).
										setPROC_DISCO(result.getBigDecimal("PROC_DISCO")).
										setCOTA2(result.getBoolean("COTA2")).
										setCOTA1(result.getBoolean("COTA1")).
										setPRAG_STOC(result.getBigDecimal("PRAG_STOC")).
										setOTEL_T(result.getBigDecimal("OTEL_T")).
										setOTEL_S(result.getBigDecimal("OTEL_S")).
										setPREP_STOC(result.getBoolean("PREP_STOC")).
										setADRCIFRA(result.getString("ADRCIFRA")).
										setCANTPROD(result.getBigDecimal("CANTPROD")).
										setCODAMBAL2(result.getString("CODAMBAL2")).
										setCODAMBAL3(result.getString("CODAMBAL3")).
										setINALTIME_P(result.getBigDecimal("INALTIME_P")).
										setEXTIMG(result.getString("EXTIMG")).
										setSTOC_MAX(result.getBigDecimal("STOC_MAX")).
										setPRET_REF(result.getBigDecimal("PRET_REF")).
										setPUV_FURNIZ(result.getBigDecimal("PUV_FURNIZ")).
										setPOZ_AFIS(result.getBigDecimal("POZ_AFIS")).
										setID_EXTERN(result.getString("ID_EXTERN")).
										setNR_MAX_ING(result.getBigDecimal("NR_MAX_ING")).
										setCOLETE(result.getBigDecimal("COLETE")).
										setAFIS_MON(result.getBoolean("AFIS_MON")).
										setSTOC_MIN(result.getBigDecimal("STOC_MIN")).
										setFSINC(result.getBoolean("FSINC")).
										setPROC_ADAOS(result.getBigDecimal("PROC_ADAOS")).
										setCOD_CPV(result.getString("COD_CPV")).
										setALERGENI(result.getBoolean("ALERGENI")).
										setLATIME_S(result.getBigDecimal("LATIME_S")).
										setE_PARINTE(result.getBoolean("E_PARINTE")).
										setLATIME_T(result.getBigDecimal("LATIME_T")).
										setADRUN(result.getString("ADRUN")).
										setLATIME_P(result.getBigDecimal("LATIME_P")).
										setTARIE(result.getBigDecimal("TARIE")).
										setCOD_CLASA(result.getString("COD_CLASA")).
										setGARANTIE(result.getBigDecimal("GARANTIE")).
										setPU_FURNIZ(result.getBigDecimal("PU_FURNIZ")).
										setDEN_ALTERN(result.getString("DEN_ALTERN")).
										setPROTEINE(result.getBigDecimal("PROTEINE")).
										setCOORDX(result.getBigDecimal("COORDX")).
										setPROD_FINIT(result.getBoolean("PROD_FINIT")).
										setFSINC_STOC(result.getBoolean("FSINC_STOC")).
										setPRET_RE3(result.getBigDecimal("PRET_RE3")).
										setTAXA_ORARA(result.getBoolean("TAXA_ORARA")).
										setPRET_RE2(result.getBigDecimal("PRET_RE2")).
										setIMAGINE(result.getString("IMAGINE")).
										setIDACCES(result.getBigDecimal("IDACCES")).
										setCOORDY(result.getBigDecimal("COORDY")).
										setLUNGIME_S(result.getBigDecimal("LUNGIME_S")).
										setLUNGIME_P(result.getBigDecimal("LUNGIME_P")).
										setLUNGIME_T(result.getBigDecimal("LUNGIME_T")).
										setCHK_E1(result.getBoolean("CHK_E1")).
										setCHK_E2(result.getBoolean("CHK_E2")).
										setCHK_E3(result.getBoolean("CHK_E3")).
										setCHK_E4(result.getBoolean("CHK_E4")).
										setCHK_E5(result.getBoolean("CHK_E5")).createNomencla();
			// Appended in read order, so list positions follow the order in which rows arrive.
			nomenclaList.add(obj);
		}
		// Closed once the last row is read, before the list is returned.
		result.close();
		// Never null. It is empty when the condition matched no rows.
		return nomenclaList;
	}
}
