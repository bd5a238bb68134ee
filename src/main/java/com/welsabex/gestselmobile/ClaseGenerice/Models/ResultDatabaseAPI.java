/*
 * Wraps a query result given as a list of rows, each a map from column name to value, and reads it
 * through a forward-only cursor. setResult builds the iterator, next() advances it and stores the
 * current row, and the typed getters read that row, converting values through Biblio helpers. The
 * constructor stores the list without building an iterator, so next() returns false until
 * setResult is called. Every getter needs a prior next() that returned true, or it dereferences a
 * null row.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models;

import com.welsabex.gestselmobile.Biblio;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ResultDatabaseAPI {
    boolean success = false;
    String message = "";
    int nrRezultate = 0;
    /**
     * success, message and nrRezultate are stored as given and never compared with result;
     * nrRezultate is not derived from the list size.
     */
    List<Map<String, Object>> result = null;
    Iterator<Map<String, Object>> currentIteration = null;
    Map<String, Object> currentIterationObject = null;


    public ResultDatabaseAPI(boolean success, String message, int nrRezultate, List<Map<String, Object>> result) {
        this.success = success;
        this.message = message;
        this.nrRezultate = nrRezultate;
        this.result = result;
    }


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getNrRezultate() {
        return nrRezultate;
    }

    public void setNrRezultate(int nrRezultate) {
        this.nrRezultate = nrRezultate;
    }

    public List<Map<String, Object>> getResult() {
        return result;
    }

    public void setResult(List<Map<String, Object>> result) {
        // The iterator is made only when the list is non-null, non-empty and its first row has
        // columns; otherwise currentIteration is cleared.
        this.result = result;
        if(result != null && !result.isEmpty() && !result.get(0).isEmpty()){
            // Calling setResult again restarts at the first row, but currentIterationObject keeps
            // the previously read row until next() runs.
            this.currentIteration = result.iterator();
        }else{
            this.currentIteration = null;
        }
    }

    /**
     * After the last row, or with no iterator, it returns false and leaves the previous row
     * current, so getters still read that old row; the usual loop is while (next()) followed by
     * getter calls.
     */
    public boolean next(){
        if(this.currentIteration != null && this.currentIteration.hasNext()) {
            this.currentIterationObject = currentIteration.next();
            return true;
        }
        return false;
    }

    /**
     * Exact-key match only, so "pret" does not find a key "PRET"; a missing column and a column
     * holding null both return null.
     */
    public Object getGeneric(String denCampDB){
        if(this.currentIterationObject.containsKey(denCampDB)){
            return this.currentIterationObject.get(denCampDB);
        }else{
            return null;
        }
    }

    /**
     * Tries the lower-case spelling, then the upper-case one: getBigDecimal("Pret") finds a key
     * "pret" or "PRET" but not "Pret" itself. getBoolean, getInt(String), getDouble and getObject
     * follow the same order.
     */
    public BigDecimal getBigDecimal(String denCampDB){
        if(this.currentIterationObject.containsKey(denCampDB.toLowerCase())){
            return Biblio.tryCastBigDecimal(this.currentIterationObject.get(denCampDB.toLowerCase()));
        }else if(this.currentIterationObject.containsKey(denCampDB.toUpperCase())){
            return Biblio.tryCastBigDecimal(this.currentIterationObject.get(denCampDB.toUpperCase()));
        }else{
            return null;
        }
    }

    public Boolean getBoolean(String denCampDB){
        if(this.currentIterationObject.containsKey(denCampDB.toLowerCase())){
            return Biblio.tryCastBoolean(this.currentIterationObject.get(denCampDB.toLowerCase()));
        }else if(this.currentIterationObject.containsKey(denCampDB.toUpperCase())){
            return Biblio.tryCastBoolean(this.currentIterationObject.get(denCampDB.toUpperCase()));
        }else{
            return null;
        }
    }

    public String getString(String denCampDB){
        if(this.currentIterationObject.containsKey(denCampDB)){
            return Biblio.tryCastString(this.currentIterationObject.get(denCampDB));
        }else{
            return null;
        }
    }
    /**
     * Positional and 1-based: index 1 reads the first key in the row's keySet, so column order is
     * whatever order that map iterates in. Index 0 or an index past the column count throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getString(Integer index){
        String denCampDB = (String)this.currentIterationObject.keySet().toArray()[index - 1];
        if(this.currentIterationObject.containsKey(denCampDB)){
            return Biblio.tryCastString(this.currentIterationObject.get(denCampDB));
        }else{
            return null;
        }
    }
    public Integer getInt(Integer index){
        String denCampDB = (String)this.currentIterationObject.keySet().toArray()[index - 1];
        if(this.currentIterationObject.containsKey(denCampDB)){
            return Biblio.tryCastInt(this.currentIterationObject.get(denCampDB));
        }else{
            return null;
        }
    }

    public Integer getInt(String denCampDB){
        if(this.currentIterationObject.containsKey(denCampDB.toLowerCase())){
            return Biblio.tryCastInt(this.currentIterationObject.get(denCampDB.toLowerCase()));
        }else if(this.currentIterationObject.containsKey(denCampDB.toUpperCase())){
            return Biblio.tryCastInt(this.currentIterationObject.get(denCampDB.toUpperCase()));
        }else{
            return null;
        }
    }

    public Double getDouble(String denCampDB){
        if(this.currentIterationObject.containsKey(denCampDB.toLowerCase())){
            return Biblio.tryCastDouble(this.currentIterationObject.get(denCampDB.toLowerCase()));
        }else if(this.currentIterationObject.containsKey(denCampDB.toUpperCase())){
            return Biblio.tryCastDouble(this.currentIterationObject.get(denCampDB.toUpperCase()));
        }else{
            return null;
        }
    }

    /**
     * The third, trimmed attempt also matches an exact mixed-case name such as "Pret", and " pret
     * " against a key "pret", which the other typed getters miss.
     */
    public Float getFloat(String denCampDB){
        if(this.currentIterationObject.containsKey(denCampDB.toLowerCase())){
            return Biblio.tryCastFloat(this.currentIterationObject.get(denCampDB.toLowerCase()));
        }else if(this.currentIterationObject.containsKey(denCampDB.toUpperCase())){
            return Biblio.tryCastFloat(this.currentIterationObject.get(denCampDB.toUpperCase()));
        }else if(this.currentIterationObject.containsKey(denCampDB.trim())){
            return Biblio.tryCastFloat(this.currentIterationObject.get(denCampDB.trim()));
        }else{
            return null;
        }
    }



    /**
     * Looks the column up with getString's exact-key rule, then keeps only the date part; the
     * result is a java.sql.Date because of the import.
     */
    public Date getDate(String denCampDB){
        return formatDateString(getString(denCampDB));
    }

    public Object getObject(String denCampDB){
        if(this.currentIterationObject.containsKey(denCampDB.toLowerCase())){
            return this.currentIterationObject.get(denCampDB.toLowerCase());
        }else if(this.currentIterationObject.containsKey(denCampDB.toUpperCase())){
            return this.currentIterationObject.get(denCampDB.toUpperCase());
        }else{
            return null;
        }
    }


    /**
     * Types come from the first row only, and a null value there reports java.lang.Object. An
     * empty list gives an empty map, while a null result throws NullPointerException.
     */
    public Map<String, String> getColumnNamesAndType(){
        Map<String, String> columns = new HashMap<>();
        if(this.result.size() != 0){
            Map<String, Object> primulRand = this.result.get(0);
            for (Map.Entry<String, Object> entry : primulRand.entrySet()) {
                columns.put(entry.getKey(), getType(entry.getValue()));
            }
        }
        return columns;
    }


    /**
     * java.sql.Date, Timestamp and Time are tested before java.util.Date because they extend it;
     * tested later, a Timestamp would be reported as java.util.Date. null fails every instanceof
     * and yields java.lang.Object.
     */
    public String getType(Object o){

        if(o instanceof Integer){
            return Integer.class.getName();
        }

        if(o instanceof Short){
            return Short.class.getName();
        }

        if(o instanceof BigInteger){
            return BigInteger.class.getName();
        }

        if(o instanceof Float){
            return Float.class.getName();
        }

        if(o instanceof Double){
            return Double.class.getName();
        }

        if(o instanceof BigDecimal){
            return BigDecimal.class.getName();
        }

        if(o instanceof Long){
            return Long.class.getName();
        }

        if(o instanceof String){
            return String.class.getName();
        }

        if(o instanceof Byte){
            return Byte.class.getName();
        }

        if(o instanceof Boolean){
            return Boolean.class.getName();
        }

        if(o instanceof Date){
            return Date.class.getName();
        }

        if(o instanceof Timestamp){
            return Timestamp.class.getName();
        }

        if(o instanceof Time){
            return Time.class.getName();
        }

        if(o instanceof java.util.Date){
            return java.util.Date.class.getName();
        }


        if(o instanceof byte[]){
            return byte[].class.getName();
        }

        //Orice
        return Object.class.getName();
    }

    /**
     * Cuts the text at a space, or at a "T" (this check runs second and wins when both occur),
     * then splits on "-" and rebuilds the first three pieces for Date.valueOf. Fewer than three
     * pieces throws ArrayIndexOutOfBoundsException, and non-numeric pieces make valueOf throw
     * IllegalArgumentException.
     */
    private Date formatDateString(String dateString) {
        if(dateString == null)
            return null;
        String[] arr = null;
        if(dateString.contains(" ")) {//yyyy-MM-dd hh:mm:ss.ms
            arr = dateString.split(" ")[0].split("-");
        }
        if(dateString.contains("T")){//yyyy-MM-ddThh:mm:ss.ms
            arr = dateString.split("T")[0].split("-");
        }
        if(arr == null){//yyyy-MM-dd
            arr = dateString.split("-");
        }

        return Date.valueOf(arr[0] + "-" + arr[1] + "-" + arr[2]);
    }
}
