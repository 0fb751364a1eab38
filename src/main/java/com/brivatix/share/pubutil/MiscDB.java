/*
 * Turns JDBC result sets into hashtables, string arrays and string matrices, and builds CREATE
 * TABLE, DELETE and INSERT statements by joining names into SQL text. resultRowsToStringMatrix
 * chains the others: the labels come first, then each row's trimmed values, collected in a Vector
 * and turned into a matrix.
 */
package com.brivatix.share.pubutil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

public class MiscDB {

  /**
   * Returns the current row values on result set R keyed by column label.
   * Nulls are returned as "".
   */
  public static Hashtable resultSetAsHashTable(ResultSet R) throws SQLException{
    Hashtable H = new Hashtable();
    if (R == null) return H;
    String[] fieldNames = resultSetLabels(R);
    // Reads the row the cursor is on, so the caller must call next first.
    return resultSetAsHashTable(fieldNames, R, H);
  } //-------resultSetAsHashTable(ResultSet)-------

  public static Hashtable resultSetAsHashTable(String[] cols,
              ResultSet R, Hashtable H) throws SQLException{
    if (R == null) return H;
    // Columns are read by position, so cols must list keys in column order and hold no more
    // entries than the result set has columns.
    for(int i=1; i <= cols.length; i++){
      String value = R.getString(i);
      // Hashtable does not accept null values
      H.put(cols[i-1], value == null ? "" : value);
    }
    return H;
  } //-------resultSetAsHashTable(String[], ResultSet, Hashtable)-------

  public static String[] resultSetLabels(ResultSet R) throws SQLException{
    ResultSetMetaData rsmd = R.getMetaData();
    String[] S = new String [rsmd.getColumnCount()];
    for(int i=0; i < S.length; i++){
      // Labels give the AS alias when one is set; JDBC columns are 1-based, while the array is
      // 0-based.
      S[i] = rsmd.getColumnLabel(i+1);
    }
    return S;
  } //-------resultSetLabels(ResultSet)-------


    public static int resultSetColumnCount(ResultSet R) throws SQLException {
        ResultSetMetaData rsmd = R.getMetaData();
        return rsmd.getColumnCount();
    }//-------resultSetColumnCount(ResultSet)-------

    public static String[] resultSetTypes(ResultSet R) throws SQLException {
        ResultSetMetaData rsmd = R.getMetaData();
        String[] S = new String [rsmd.getColumnCount()];
        for(int i=0; i < S.length; i++){
          S[i] = rsmd.getColumnTypeName(i+1);
        }
        return S;
    } //-------resultSetTypes(ResultSet)-------

    public static String[] resultRowValues(ResultSet R) throws SQLException {
        String[] S = new String [resultSetColumnCount(R)];
        for(int i=0; i < S.length; i++){
          S[i] = R.getString(i+1);
          // The text "null" is treated like SQL NULL and becomes empty; other values are trimmed,
          // so " ab " becomes "ab".
          if (S[i] == null || S[i].equals("null")) {
            S[i] = "";
          }
          else {
            if (S[i].length()>0) {
              S[i] = S[i].trim();
            }
          }
        }
        return S;
    } //-------resultRowValues(ResultSet)-------

    public static String[][] vectorToStringMatrix(Vector V) {
        if (V == null || V.size() == 0) return null;
        String[][] R = new String[V.size()][];
        for (int i=0; i<R.length; i++) {
            R[i] = (String[]) V.elementAt(i);
        }
        return R;
    }

    public static String[][] stringMatrixTrim(String[][] stringMatrixToTrim,
                                              int len, int width) {
      // Copies the top-left len by width block; e.g. a 3 by 4 matrix with len 2 and width 2 gives
      // its 2 by 2 corner. Both sizes must fit the source, or an ArrayIndexOutOfBoundsException is
      // thrown.
      if (stringMatrixToTrim ==null || stringMatrixToTrim.length == 0 || len==0 ||
          width==0) return null;

      String[][] R = new String[len][width];
      for (int i=0; i<len; i++) {
        for (int j=0; j<width; j++) {
          R[i][j] = stringMatrixToTrim[i][j];
        }
      }
      return R;
    } //-------stringMatrixTrim-------

    public static String[][] resultRowsToStringMatrix(ResultSet R) {
        try {
            Vector V = new Vector();
            // Row 0 of the result holds the column labels and the data rows follow, so even an
            // empty result set gives a one-row matrix rather than null.
            V.addElement(resultSetLabels(R));
            while (R.next()) V.addElement(resultRowValues(R));
            // The result set is closed here, so the caller cannot read it afterwards.
            R.close();
            return vectorToStringMatrix(V);
        }
        catch (SQLException E) {
            E.printStackTrace();
        }
        return null;
    }

    public static String createTable(Statement stmnt, String name,
        String[] fldnames, String[] fldtypes, boolean doReset) {
    // ------- boolean doReset - deletes every record in the table.
    String result = "";
    try {
      int N = fldnames.length;
      String createStr = "CREATE TABLE " + name + " (";
      // fldtypes must have at least as many entries as fldnames; e.g. names id and name with types
      // int and varchar(10) give CREATE TABLE t (id int, name varchar(10)).
      if (N>0) createStr = createStr + fldnames[0] + " " + fldtypes[0];
      for(int i=1; i<N; i++) {
        createStr = createStr + ", "
                              + fldnames[i] + " " + fldtypes[i];
      }
      createStr = createStr + ")";
      result += "createStr="+createStr+"\n";
      try {
        // A failed CREATE, such as for a table that already exists, is written into the result so
        // the DELETE below still runs.
        stmnt.execute(createStr);
      }
      catch (SQLException e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        result += sw.toString();
      }

      if (doReset) {
        String delStr = "DELETE FROM " + name;
        stmnt.execute(delStr);
      }
    }
    catch (SQLException e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        result += sw.toString();
    }
    return result;
  }

  public static PreparedStatement createInserter(String name,
      String[] fldnames, Connection conn) throws SQLException{

    int N = fldnames.length;
    // No column list is given, so the N placeholders bind to the table's columns by position; only
    // the count of fldnames is used.
    String insertStr = "INSERT INTO " + name + " VALUES (";
    if (N>0) insertStr = insertStr + "?";
    for(int i=1; i<N; i++) {
      insertStr = insertStr + ", ?";
    }
    insertStr = insertStr + ")";
    return conn.prepareStatement(insertStr);
  }

}
