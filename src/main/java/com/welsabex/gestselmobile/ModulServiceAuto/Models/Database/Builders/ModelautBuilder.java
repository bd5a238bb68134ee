/*
 * Builds a Modelaut from up to twelve values through chained setters. Each setter stores the
 * value, marks its UPD_ flag and returns this. createModelaut then hands all twelve value/flag
 * pairs to the Modelaut constructor. Values that were never set reach the constructor as null for
 * the String, BigDecimal and Date fields and as 0 for the int fields, each with a false flag. The
 * builder is not cleared after createModelaut, so a second call builds an object with the same
 * values and flags.
 */
package com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Builders;

import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Modelaut;

import java.math.BigDecimal;
import java.sql.Date;

public class ModelautBuilder {
	
	// câmpuri tabela
	private String COD_MARCA;
	private String NORME_TIMP;
	private int slid;
	/**
	 * The three BigDecimal fields default to null rather than zero, so an unset KM_REV, PER_ITP or
	 * TARIF_ORA reaches the constructor as null with a false flag.
	 */
	private BigDecimal KM_REV;
	private BigDecimal PER_ITP;
	private String DEN_MODEL;
	private Date slstamp;
	private BigDecimal TARIF_ORA;
	private String OBSERVATII;
	private String COD_MODEL;
	private Date slactstamp;
	private int slstatus;
	
	// flaguri de update
	private boolean UPD_COD_MARCA = false;
	/**
	 * Calling a setter twice keeps the last value; its flag stays true whichever value came last.
	 */
	private boolean UPD_NORME_TIMP = false;
	private boolean UPD_slid = false;
	private boolean UPD_KM_REV = false;
	private boolean UPD_PER_ITP = false;
	private boolean UPD_DEN_MODEL = false;
	private boolean UPD_slstamp = false;
	private boolean UPD_TARIF_ORA = false;
	private boolean UPD_OBSERVATII = false;
	private boolean UPD_COD_MODEL = false;
	private boolean UPD_slactstamp = false;
	private boolean UPD_slstatus = false;
	
	public ModelautBuilder() {
		
	}
	
	public ModelautBuilder setCOD_MARCA(String value) {
		COD_MARCA = value;
		this.UPD_COD_MARCA = true;
		return this;
	}
	
	public ModelautBuilder setNORME_TIMP(String value) {
		NORME_TIMP = value;
		this.UPD_NORME_TIMP = true;
		return this;
	}
	
	public ModelautBuilder setslid(int value) {
		slid = value;
		this.UPD_slid = true;
		return this;
	}
	
	/**
	 * A null argument is stored as given and still raises UPD_KM_REV, so a deliberately supplied
	 * null differs from an unset field only by the flag.
	 */
	public ModelautBuilder setKM_REV(BigDecimal value) {
		KM_REV = value;
		this.UPD_KM_REV = true;
		return this;
	}
	
	public ModelautBuilder setPER_ITP(BigDecimal value) {
		PER_ITP = value;
		this.UPD_PER_ITP = true;
		return this;
	}
	
	public ModelautBuilder setDEN_MODEL(String value) {
		DEN_MODEL = value;
		this.UPD_DEN_MODEL = true;
		return this;
	}
	
	public ModelautBuilder setslstamp(Date value) {
		slstamp = value;
		this.UPD_slstamp = true;
		return this;
	}
	
	public ModelautBuilder setTARIF_ORA(BigDecimal value) {
		TARIF_ORA = value;
		this.UPD_TARIF_ORA = true;
		return this;
	}
	
	public ModelautBuilder setOBSERVATII(String value) {
		OBSERVATII = value;
		this.UPD_OBSERVATII = true;
		return this;
	}
	
	public ModelautBuilder setCOD_MODEL(String value) {
		COD_MODEL = value;
		this.UPD_COD_MODEL = true;
		return this;
	}
	
	public ModelautBuilder setslactstamp(Date value) {
		slactstamp = value;
		this.UPD_slactstamp = true;
		return this;
	}
	
	public ModelautBuilder setslstatus(int value) {
		slstatus = value;
		this.UPD_slstatus = true;
		return this;
	}
	
	public Modelaut createModelaut() {
		// This list of 24 arguments follows the declared field order, with each value directly
		// followed by its flag. Because six of the values are Strings and three are BigDecimals, a
		// misplaced pair in this list still compiles and silently fills the wrong constructor
		// parameter.
		return new Modelaut(COD_MARCA, UPD_COD_MARCA, NORME_TIMP, UPD_NORME_TIMP, slid, UPD_slid, KM_REV, UPD_KM_REV, PER_ITP, UPD_PER_ITP, DEN_MODEL, UPD_DEN_MODEL, slstamp, UPD_slstamp, TARIF_ORA, UPD_TARIF_ORA, OBSERVATII, UPD_OBSERVATII, COD_MODEL, UPD_COD_MODEL, slactstamp, UPD_slactstamp, slstatus, UPD_slstatus);
	}

}
