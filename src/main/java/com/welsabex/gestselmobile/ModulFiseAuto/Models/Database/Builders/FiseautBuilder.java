/*
 * Collects the values for a Fiseaut through chained setters, and createFiseaut hands them over all
 * at once. Each setter stores its value and sets the matching UPD_ flag to true, so a field set on
 * purpose, even to null, 0 or false, can be told apart from one never touched. Setters can be
 * called in any order and more than once; the last value wins and the flag stays true.
 * createFiseaut passes every value next to its flag and never clears the builder, so each call
 * builds a new Fiseaut from whatever state has built up so far.
 */
package com.welsabex.gestselmobile.ModulFiseAuto.Models.Database.Builders;

import com.welsabex.gestselmobile.ModulFiseAuto.Models.Database.Fiseaut;

import java.math.BigDecimal;
import java.sql.Date;

public class FiseautBuilder {

        //region -FIELDS
        private int slid;
        /**
         * Value fields keep their Java defaults until a setter runs: null for the BigDecimal,
         * String and Date fields, 0 for slid and slstatus, false for INACTIV. createFiseaut passes
         * these defaults on unchanged when no setter was called.
         */
        private BigDecimal NR_FISA;
        private String ID_EXTERN;
        private String SERIE_MOTO;
        private BigDecimal DISCMANO;
        private Date slstamp;
        private BigDecimal CAPACIT_CI;
        private String COD_ADRESA;
        private String SERIE_SASI;
        private String NR_INMATRI;
        private Date DATACUMPAR;
        private BigDecimal PUTERE_KW;
        private String OBSERVATII;
        private int slstatus;
        private Date DATAGARANT;
        private String SERIE_MOT2;
        private String COD_TIP_AU;
        private String COMBUSTIBI;
        private Date DATA_FISA;
        private String COD_MODEL;
        private boolean INACTIV;
        private BigDecimal LUNA_FABR;
        private String CARACTER;
        private BigDecimal KMBORD;
        private String COD_PARTEN;
        private BigDecimal AN_FABR;
        private BigDecimal DISCMATE;
        private String COD_FISA;
        private String CULOARE;
        private Date slactstamp;

        /**
         * Each UPD_ flag belongs to the field of the same name and turns true only inside that
         * field's setter. Nothing in the class sets a flag back to false, so a reused builder
         * keeps the flags from earlier calls.
         */
        private boolean UPD_slid = false;
        private boolean UPD_NR_FISA = false;
        private boolean UPD_ID_EXTERN = false;
        private boolean UPD_SERIE_MOTO = false;
        private boolean UPD_DISCMANO = false;
        private boolean UPD_slstamp = false;
        private boolean UPD_CAPACIT_CI = false;
        private boolean UPD_COD_ADRESA = false;
        private boolean UPD_SERIE_SASI = false;
        private boolean UPD_NR_INMATRI = false;
        private boolean UPD_DATACUMPAR = false;
        private boolean UPD_PUTERE_KW = false;
        private boolean UPD_OBSERVATII = false;
        private boolean UPD_slstatus = false;
        private boolean UPD_DATAGARANT = false;
        private boolean UPD_SERIE_MOT2 = false;
        private boolean UPD_COD_TIP_AU = false;
        private boolean UPD_COMBUSTIBI = false;
        private boolean UPD_DATA_FISA = false;
        private boolean UPD_COD_MODEL = false;
        private boolean UPD_INACTIV = false;
        private boolean UPD_LUNA_FABR = false;
        private boolean UPD_CARACTER = false;
        private boolean UPD_KMBORD = false;
        private boolean UPD_COD_PARTEN = false;
        private boolean UPD_AN_FABR = false;
        private boolean UPD_DISCMATE = false;
        private boolean UPD_COD_FISA = false;
        private boolean UPD_CULOARE = false;
        private boolean UPD_slactstamp = false;

        //endregion

        //region -SETTERS

        public FiseautBuilder setslid(int value) {
                // Every setter works the same way: store, flag, return this. For example, new
                // FiseautBuilder().setslid(5).setINACTIV(false) leaves UPD_slid and UPD_INACTIV
                // true and all the other flags false.
                this.slid = value;
                this.UPD_slid = true;
                return this;
        }

        public FiseautBuilder setNR_FISA(BigDecimal value) {
                // Passing null still sets UPD_NR_FISA, so an explicit null counts as a change and
                // differs from a field that was never set.
                this.NR_FISA = value;
                this.UPD_NR_FISA = true;
                return this;
        }

        public FiseautBuilder setID_EXTERN(String value) {
                this.ID_EXTERN = value;
                this.UPD_ID_EXTERN = true;
                return this;
        }

        public FiseautBuilder setSERIE_MOTO(String value) {
                this.SERIE_MOTO = value;
                this.UPD_SERIE_MOTO = true;
                return this;
        }

        public FiseautBuilder setDISCMANO(BigDecimal value) {
                this.DISCMANO = value;
                this.UPD_DISCMANO = true;
                return this;
        }

        public FiseautBuilder setslstamp(Date value) {
                this.slstamp = value;
                this.UPD_slstamp = true;
                return this;
        }

        public FiseautBuilder setCAPACIT_CI(BigDecimal value) {
                this.CAPACIT_CI = value;
                this.UPD_CAPACIT_CI = true;
                return this;
        }

        public FiseautBuilder setCOD_ADRESA(String value) {
                this.COD_ADRESA = value;
                this.UPD_COD_ADRESA = true;
                return this;
        }

        public FiseautBuilder setSERIE_SASI(String value) {
                this.SERIE_SASI = value;
                this.UPD_SERIE_SASI = true;
                return this;
        }

        public FiseautBuilder setNR_INMATRI(String value) {
                this.NR_INMATRI = value;
                this.UPD_NR_INMATRI = true;
                return this;
        }

        public FiseautBuilder setDATACUMPAR(Date value) {
                this.DATACUMPAR = value;
                this.UPD_DATACUMPAR = true;
                return this;
        }

        public FiseautBuilder setPUTERE_KW(BigDecimal value) {
                this.PUTERE_KW = value;
                this.UPD_PUTERE_KW = true;
                return this;
        }

        public FiseautBuilder setOBSERVATII(String value) {
                this.OBSERVATII = value;
                this.UPD_OBSERVATII = true;
                return this;
        }

        public FiseautBuilder setslstatus(int value) {
                // A value of 0 equals the int default, so only UPD_slstatus shows that the caller
                // chose it.
                this.slstatus = value;
                this.UPD_slstatus = true;
                return this;
        }

        public FiseautBuilder setDATAGARANT(Date value) {
                this.DATAGARANT = value;
                this.UPD_DATAGARANT = true;
                return this;
        }

        public FiseautBuilder setSERIE_MOT2(String value) {
                this.SERIE_MOT2 = value;
                this.UPD_SERIE_MOT2 = true;
                return this;
        }

        public FiseautBuilder setCOD_TIP_AU(String value) {
                this.COD_TIP_AU = value;
                this.UPD_COD_TIP_AU = true;
                return this;
        }

        public FiseautBuilder setCOMBUSTIBI(String value) {
                this.COMBUSTIBI = value;
                this.UPD_COMBUSTIBI = true;
                return this;
        }

        public FiseautBuilder setDATA_FISA(Date value) {
                this.DATA_FISA = value;
                this.UPD_DATA_FISA = true;
                return this;
        }

        public FiseautBuilder setCOD_MODEL(String value) {
                this.COD_MODEL = value;
                this.UPD_COD_MODEL = true;
                return this;
        }

        public FiseautBuilder setINACTIV(boolean value) {
                // Setting false is recorded too. The stored value matches the default, and
                // UPD_INACTIV alone marks it as chosen.
                this.INACTIV = value;
                this.UPD_INACTIV = true;
                return this;
        }

        public FiseautBuilder setLUNA_FABR(BigDecimal value) {
                this.LUNA_FABR = value;
                this.UPD_LUNA_FABR = true;
                return this;
        }

        public FiseautBuilder setCARACTER(String value) {
                this.CARACTER = value;
                this.UPD_CARACTER = true;
                return this;
        }

        public FiseautBuilder setKMBORD(BigDecimal value) {
                this.KMBORD = value;
                this.UPD_KMBORD = true;
                return this;
        }

        public FiseautBuilder setCOD_PARTEN(String value) {
                this.COD_PARTEN = value;
                this.UPD_COD_PARTEN = true;
                return this;
        }

        public FiseautBuilder setAN_FABR(BigDecimal value) {
                this.AN_FABR = value;
                this.UPD_AN_FABR = true;
                return this;
        }

        public FiseautBuilder setDISCMATE(BigDecimal value) {
                this.DISCMATE = value;
                this.UPD_DISCMATE = true;
                return this;
        }

        public FiseautBuilder setCOD_FISA(String value) {
                this.COD_FISA = value;
                this.UPD_COD_FISA = true;
                return this;
        }

        public FiseautBuilder setCULOARE(String value) {
                this.CULOARE = value;
                this.UPD_CULOARE = true;
                return this;
        }

        public FiseautBuilder setslactstamp(Date value) {
                // This is the last setter, in field declaration order; createFiseaut lists its
                // arguments in the same order.
                this.slactstamp = value;
                this.UPD_slactstamp = true;
                return this;
        }

        //endregion

        //CREATE
        public Fiseaut createFiseaut() {
                // Arguments come in pairs, each value followed by its flag, in field declaration
                // order, and they bind to the Fiseaut constructor by position. Neighbouring values
                // of the same type, such as the String fields SERIE_SASI and NR_INMATRI, would
                // compile even if swapped, so any change to this list must match the constructor
                // exactly.
                return new Fiseaut(slid, UPD_slid, NR_FISA, UPD_NR_FISA, ID_EXTERN, UPD_ID_EXTERN, SERIE_MOTO, UPD_SERIE_MOTO, DISCMANO, UPD_DISCMANO, slstamp, UPD_slstamp, CAPACIT_CI, UPD_CAPACIT_CI, COD_ADRESA, UPD_COD_ADRESA, SERIE_SASI, UPD_SERIE_SASI, NR_INMATRI, UPD_NR_INMATRI, DATACUMPAR, UPD_DATACUMPAR, PUTERE_KW, UPD_PUTERE_KW, OBSERVATII, UPD_OBSERVATII, slstatus, UPD_slstatus, DATAGARANT, UPD_DATAGARANT, SERIE_MOT2, UPD_SERIE_MOT2, COD_TIP_AU, UPD_COD_TIP_AU, COMBUSTIBI, UPD_COMBUSTIBI, DATA_FISA, UPD_DATA_FISA, COD_MODEL, UPD_COD_MODEL, INACTIV, UPD_INACTIV, LUNA_FABR, UPD_LUNA_FABR, CARACTER, UPD_CARACTER, KMBORD, UPD_KMBORD, COD_PARTEN, UPD_COD_PARTEN, AN_FABR, UPD_AN_FABR, DISCMATE, UPD_DISCMATE, COD_FISA, UPD_COD_FISA, CULOARE, UPD_CULOARE, slactstamp, UPD_slactstamp);
        }
}
