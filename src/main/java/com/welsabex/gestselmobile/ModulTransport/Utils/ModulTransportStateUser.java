/*
 * Pairs four-letter transport state codes (the cod constants) with display labels (the den
 * constants), ten of each, matched by suffix such as codLivrata and denLivrata; as interface
 * fields they are implicitly public static final.
 */
package com.welsabex.gestselmobile.ModulTransport.Utils;

public interface ModulTransportStateUser {
  String codNoua = "NOUA";
  String codPreluata = "PREL";
  String codPreluataPartial = "PART";
  String codPregatita = "PREG";
  String codPregatitaPartial = "PREP";
  String codLivrata = "LIVR";
  String codReceptionata = "RECE";
  String codReceptionataPartial = "RECP";
  String codAcceptata = "ACCE";
  String codNepreluata = "NEPR";
  
  String denNoua = "Plasata";
  String denPreluata = "Preluata";
  String denPreluataPartial = "Preluata partial";
  String denPregatita = "Pregatita";
  String denPregatitaPartial = "Pregatita partial";
  String denLivrata = "Livrata";
  String denReceptionata = "Receptionata";
  String denReceptionataPartial = "Receptionata partial";
  String denAcceptata = "Acceptata";
  String denNepreluata = "Nepreluata";
}
