/*
 * Builds a Marcaaut from up to six values set through chained setters. Each setter stores its
 * value, sets the matching UPD_ flag and returns the same builder. createMarcaaut passes every
 * value together with its flag to the Marcaaut constructor. A field that was never set keeps its
 * Java default (null or 0) and a false flag, so an explicit 0 or null differs from an unset field
 * only by its flag.
 */
package com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Builders;

import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Marcaaut;

import java.sql.Date;

public class MarcaautBuilder {
	
	// câmpuri tabela
	private String COD_MARCA;
	private int slid;
	private String DEN_MARCA;
	private Date slstamp;
	private Date slactstamp;
	private int slstatus;
	
	// flaguri de update
	private boolean UPD_COD_MARCA = false;
	private boolean UPD_slid = false;
	private boolean UPD_DEN_MARCA = false;
	private boolean UPD_slstamp = false;
	private boolean UPD_slactstamp = false;
	private boolean UPD_slstatus = false;
	
	public MarcaautBuilder() {
		
	}
	
	public MarcaautBuilder setCOD_MARCA(String value) {
		COD_MARCA = value;
		this.UPD_COD_MARCA = true;
		return this;
	}
	
	public MarcaautBuilder setslid(int value) {
		slid = value;
		this.UPD_slid = true;
		return this;
	}
	
	public MarcaautBuilder setDEN_MARCA(String value) {
		DEN_MARCA = value;
		this.UPD_DEN_MARCA = true;
		return this;
	}
	
	public MarcaautBuilder setslstamp(Date value) {
		slstamp = value;
		this.UPD_slstamp = true;
		return this;
	}
	
	public MarcaautBuilder setslactstamp(Date value) {
		slactstamp = value;
		this.UPD_slactstamp = true;
		return this;
	}
	
	public MarcaautBuilder setslstatus(int value) {
		slstatus = value;
		this.UPD_slstatus = true;
		return this;
	}
	
	public Marcaaut createMarcaaut() {
		// The arguments are value-then-flag pairs in declared field order. The String pairs could
		// be swapped without a compile error.
		return new Marcaaut(COD_MARCA, UPD_COD_MARCA, slid, UPD_slid, DEN_MARCA, UPD_DEN_MARCA, slstamp, UPD_slstamp, slactstamp, UPD_slactstamp, slstatus, UPD_slstatus);
	}

}
