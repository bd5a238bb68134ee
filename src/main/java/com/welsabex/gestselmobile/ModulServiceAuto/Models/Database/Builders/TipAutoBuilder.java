/*
 * Builds a TipAuto from up to six values set through chained setters. Each setter records its
 * value and raises the matching UPD_ flag. createTipAuto passes every value followed by its flag
 * to the TipAuto constructor. Fields never set arrive as null or 0 with a false flag.
 */
package com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.Builders;

import com.welsabex.gestselmobile.ModulServiceAuto.Models.Database.TipAuto;

import java.sql.Date;

public class TipAutoBuilder {
	
	// câmpuri tabela
	private int slid;
	private String COD_TIP_AU;
	private Date slstamp;
	private String DEN_TIP_AU;
	private Date slactstamp;
	private int slstatus;
	
	// flaguri de update
	private boolean UPD_slid = false;
	/**
	 * Each flag is false until its setter runs and is never cleared, so repeated createTipAuto
	 * calls reuse the same flags.
	 */
	private boolean UPD_COD_TIP_AU = false;
	private boolean UPD_slstamp = false;
	private boolean UPD_DEN_TIP_AU = false;
	private boolean UPD_slactstamp = false;
	private boolean UPD_slstatus = false;
	
	public TipAutoBuilder() {
		
	}
	
	public TipAutoBuilder setslid(int value) {
		slid = value;
		this.UPD_slid = true;
		return this;
	}
	
	public TipAutoBuilder setCOD_TIP_AU(String value) {
		COD_TIP_AU = value;
		this.UPD_COD_TIP_AU = true;
		return this;
	}
	
	public TipAutoBuilder setslstamp(Date value) {
		slstamp = value;
		this.UPD_slstamp = true;
		return this;
	}
	
	public TipAutoBuilder setDEN_TIP_AU(String value) {
		DEN_TIP_AU = value;
		this.UPD_DEN_TIP_AU = true;
		return this;
	}
	
	public TipAutoBuilder setslactstamp(Date value) {
		slactstamp = value;
		this.UPD_slactstamp = true;
		return this;
	}
	
	public TipAutoBuilder setslstatus(int value) {
		slstatus = value;
		this.UPD_slstatus = true;
		return this;
	}
	
	public TipAuto createTipAuto() {
		// Here the pairs start with slid and COD_TIP_AU, unlike the field order in the other
		// builders, so the TipAuto constructor has to take them in exactly this sequence.
		return new TipAuto(slid, UPD_slid, COD_TIP_AU, UPD_COD_TIP_AU, slstamp, UPD_slstamp, DEN_TIP_AU, UPD_DEN_TIP_AU, slactstamp, UPD_slactstamp, slstatus, UPD_slstatus);
	}

}
