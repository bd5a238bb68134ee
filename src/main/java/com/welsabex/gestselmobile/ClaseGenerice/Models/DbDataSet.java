/*
 * Wraps either a JDBC result (ResultSetWrapper) or an API result (ResultDatabaseAPI) behind one
 * cursor-style interface, so callers read rows from both sources the same way. The constructor
 * picks the source by runtime type and sets API, and the methods then branch on that flag. On the
 * JDBC side a SQLException is swallowed: typed getters return null and next returns false. Callers
 * move with next and read the current row by column name or index. close frees the JDBC result set
 * and statement and does nothing for API results.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Models;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DbDataSet {
    ResultSetWrapper resultsJDBC;
    ResultDatabaseAPI resultsAPI;
    boolean API = false;

    /**
     * An argument of neither type leaves both references null and API false, so later calls take
     * the JDBC branch; next then returns false because it checks the wrapper for null.
     */
    public DbDataSet(Object results) {
        if (results instanceof ResultSetWrapper) {
            resultsJDBC = (ResultSetWrapper) results;
            this.API = false;
        }
        if (results instanceof ResultDatabaseAPI) {
            resultsAPI = (ResultDatabaseAPI) results;
            this.API = true;
        }
    }

    public boolean callSuccessful() {
        if (this.API) {
            return resultsAPI.isSuccess();
        } else {
            return !resultsJDBC.errorsHappened();
        }
    }

    public String getErrorMessage() {
        if (this.API) {
            return resultsAPI.getMessage();
        } else {
            return resultsJDBC.getErrorMessage();
        }
    }

    public int getNrRezultateUpdate() {
        if (this.API) {
            return resultsAPI.getNrRezultate();
        } else {
            return resultsJDBC.getNumModified();
        }
    }

    /**
     * The order of the checks matters: the wrapper and its result set are tested for null before
     * next is called on the result set.
     */
    public boolean next() {
        if (this.API) {
            return resultsAPI.next();
        } else {
            try {
                return resultsJDBC != null && resultsJDBC.getResultSet() != null && resultsJDBC.getResultSet().next();
            } catch (SQLException ignored) {
                return false;
            }
        }
    }

    /**
     * The result set is closed before its statement. The wrapper stays referenced, so calls made
     * after close reach a closed result set, and the getters turn the resulting SQLException into
     * null.
     */
    public void close() {
        if (this.API) {
            return;
        } else {
            if (resultsJDBC == null) {
                return;
            }

            try {
                if (resultsJDBC.getResultSet() != null) {
                    resultsJDBC.getResultSet().close();
                }
                if (resultsJDBC.getStatement() != null) {
                    resultsJDBC.getStatement().close();
                }
            } catch (SQLException ignored) {

            }
        }
    }

    public Boolean getBoolean(String colName) {
        if (this.API) {
            return resultsAPI.getBoolean(colName);
        } else {
            try {
                return resultsJDBC.getResultSet().getBoolean(colName);
            } catch (SQLException ignored) {
                return null;
            }
        }
    }

    public String getString(String colName) {
        if (this.API) {
            return resultsAPI.getString(colName);
        } else {
            try {
                return resultsJDBC.getResultSet().getString(colName);
            } catch (SQLException ignored) {
                return null;
            }
        }
    }

    public String getString(Integer colIndex) {
        if (this.API) {
            return resultsAPI.getString(colIndex);
        } else {
            try {
                return resultsJDBC.getResultSet().getString(colIndex);
            } catch (SQLException ignored) {
                return null;
            }
        }
    }

    public BigDecimal getBigDecimal(String colName) {
        if (this.API) {
            return resultsAPI.getBigDecimal(colName);
        } else {
            try {
                return resultsJDBC.getResultSet().getBigDecimal(colName);
            } catch (SQLException ignored) {
                return null;
            }
        }
    }

    public Double getDouble(String colName) {
        if (this.API) {
            return resultsAPI.getDouble(colName);
        } else {
            try {
                return resultsJDBC.getResultSet().getDouble(colName);
            } catch (SQLException ignored) {
                return null;
            }
        }
    }

    /**
     * For SQL NULL, JDBC getInt returns 0 and not null, so on this branch null only signals a read
     * error; getDouble, getFloat and getBoolean work the same way.
     */
    public Integer getInt(String colName) {
        if (this.API) {
            return resultsAPI.getInt(colName);
        } else {
            try {
                return resultsJDBC.getResultSet().getInt(colName);
            } catch (SQLException ignored) {
                return null;
            }
        }
    }

    public Float getFloat(String colName) {
        if (this.API) {
            return resultsAPI.getFloat(colName);
        } else {
            try {
                return resultsJDBC.getResultSet().getFloat(colName);
            } catch (SQLException ignored) {
                return null;
            }
        }
    }

    public Date getDate(String colName) {
        if (this.API) {
            return resultsAPI.getDate(colName);
        } else {
            try {
                return resultsJDBC.getResultSet().getDate(colName);
            } catch (SQLException ignored) {
                return null;
            }
        }
    }

    public Object getObject(String colName) {
        if (this.API) {
            return resultsAPI.getObject(colName);
        } else {
            try {
                return resultsJDBC.getResultSet().getObject(colName);
            } catch (SQLException ignored) {
                return null;
            }
        }
    }

    /**
     * The JDBC branch fills a LinkedHashMap in column order, mapping each column name to its Java
     * class name. On a metadata error it returns the map built so far, which may be empty.
     */
    public Map<String, String> getColumnNamesAndType() {
        Map<String, String> columns = new LinkedHashMap<>();
        if (this.API) {
            return resultsAPI.getColumnNamesAndType();
        } else {
            try {
                ResultSetMetaData rsmd = resultsJDBC.getResultSet().getMetaData();
                int columnCount = rsmd.getColumnCount();
                for (int i = 1; i <= columnCount; i++) {
                    String name = rsmd.getColumnName(i);
                    columns.put(name, rsmd.getColumnClassName(i));
                }
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }
        return columns;
    }

    /**
     * Counts JDBC rows by stepping through the whole result set, then rewinds with beforeFirst so
     * reading can start over. This needs a scrollable result set, and any exception while counting
     * or rewinding yields 0. For example, three rows give 3 and leave the cursor before the first
     * row. If next has already moved the cursor, only the rows after it are counted.
     */
    public int getNrRezQuery(){
        if(this.API){
            return resultsAPI.nrRezultate;
        } else {
            int nr_rez = 0;
            ResultSet rs = resultsJDBC.getResultSet();
            try {
                while (rs.next()) {
                    nr_rez++;
                }
                rs.beforeFirst();
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
            return nr_rez;
        }
    }

    /**
     * API results report their column count as the size of the column map; a JDBC metadata error
     * falls through to 0.
     */
    public int getColumnCount(){
        if(this.API){
            return resultsAPI.getColumnNamesAndType().size();
        } else {
            try {
                return resultsJDBC.getResultSet().getMetaData().getColumnCount();
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Column names come back in the map's key order, which on the JDBC branch is the column order
     * of the result set.
     */
    public List<String> getColumnList(){
        return new ArrayList<String>(getColumnNamesAndType().keySet());
    }
}
