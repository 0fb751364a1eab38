/*
 * Copies JDBC result set columns into JavaBean-style objects by reflection. The two
 * resultsetToValueObjectByProperty overloads first keep the public setters whose name after "set"
 * matches a column, and record each one's parameter type. They then read values by column name:
 * one fills the given object from the row the cursor is on, the other walks every remaining row
 * and adds a new instance per row to a collection. resultsetToValueObjectByrs goes the other way,
 * from each column's database type name to a setter looked up by exact name.
 */
package com.brivatix.share.pubutil;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Collection;

public class EncapsulateData {
    public EncapsulateData() {
    }

    public static void main(String[] args) throws Exception {
    }

    /**
     * Fills valueObject from the current row only; it never calls next, so the caller must
     * position the cursor first. Matching setters may take String, java.sql.Date or int; a
     * matching setter with any other parameter type makes the method throw.
     */
    public static void resultsetToValueObjectByProperty(ResultSet rs,
                                                    Object valueObject) throws
            Exception {
        Method mset = null;
        String methodName = null;
        Method[] methodArry = valueObject.getClass().getMethods();
        String[] colName = new String[methodArry.length];
        String[] colType = new String[methodArry.length];
        int j = 0;
        Object[] in = null;
        ResultSetMetaData rsmd = rs.getMetaData();
        int colNum = rsmd.getColumnCount();
        boolean colExists = false;
        //筛选对应结果集中的列的对象方法
        try {
            for (int i = 0; i < methodArry.length; i++) {
                mset = methodArry[i];
                methodName = mset.getName();
                // Name matching ignores case, so setUserName pairs with a column USERNAME or
                // username.
                if (methodName.substring(0, 3).equalsIgnoreCase("set")) {
                    //判断结果集中是否包含对象方法
                    colExists = false;
                    for (int k = 1; k <= colNum; k++) {
                        //得到方法对应的数据类型
                        colType[j] = mset.getParameterTypes()[0].getName();
                        colName[j] = methodName.substring(3);
                        if (colName[j].equalsIgnoreCase(rsmd.getColumnName(k))) {
                            colExists = true;
                            break;
                        }
                    }
                    if (colExists) {
                        // Matches are packed to the front of methodArry; j never exceeds i, so the
                        // slot being overwritten has already been read.
                        methodArry[j] = mset;
                        j++;
                    }
                }
            }
        } catch (Exception ex) {
            SysLog.error("Invoke method failed in method resultsetToValueObject!" +
                        " methodName:" + methodName
                        + "; colName:" + colName[j]);
            ex.printStackTrace();
            throw ex;
        }
        // j counted the matches, so this makes it the last filled slot; e.g. with setName and
        // setAge matching NAME and AGE, j is 2 and the loop below invokes slots 1 then 0. With no
        // match it is -1 and nothing is set.
        j--;

        while (j >= 0) {
            try {
                // The type comes from the setter, not from the column metadata; getInt gives 0 for
                // SQL NULL, so an int property is set to 0.
                if (colType[j].equals("java.lang.String")) {
                    in = new Object[] {rs.getString(colName[j])};
                } else if (colType[j].equals("java.sql.Date")) {
                    in = new Object[] {rs.getDate(colName[j])};
                } else if (colType[j].equals("int")) {
                    in = new Object[] {new Integer(rs.getInt(colName[j]))};
                } else {
                    throw new Exception("Not difined column type:" +
                                        colType[j] + ",you should define it use" +
                                        " if sentence!");
                }
                // Any failure here, including an exception thrown by the setter, is rethrown as a
                // new Exception carrying only the message.
                methodArry[j].invoke(valueObject, in);
                j--;
            } catch (Exception ex) {
                throw new Exception("Invoke method faild!"
                                    + " method:" + methodArry[j]
                                    + "\tinput value: " + in
                                    + "\ncolName:" + colName[j]
                                    + "\nReason:" + ex.getMessage());
            }
        }

    }

    /**
     * Makes one new object per remaining row through the class's no-argument constructor, so
     * valueObject only supplies the class and is left unchanged; setters are selected once, before
     * the row loop.
     */
    public static void resultsetToValueObjectByProperty(ResultSet rs,
            Object valueObject, Collection container)
            throws Exception {
        Method mset = null;
        String methodName = null;
        Method[] methodArry = valueObject.getClass().getMethods();
        String[] colName = new String[methodArry.length];
        String[] colType = new String[methodArry.length];
        int j = 0;
        Object[] in = null;
        Object o;
        ResultSetMetaData rsmd = rs.getMetaData();
        int colNum = rsmd.getColumnCount();
        int methodNum = 0;
        boolean colExists = false;
        //筛选对应结果集中的列的对象方法
        try {
            for (int i = 0; i < methodArry.length; i++) {
                mset = methodArry[i];
                methodName = mset.getName();
                if (methodName.substring(0, 3).equalsIgnoreCase("set")) {
                    //判断结果集中是否包含对象方法
                    colExists = false;
                    for (int k = 1; k <= colNum; k++) {
                        //得到方法对应的数据类型
                        colType[j] = mset.getParameterTypes()[0].getName();
                        colName[j] = methodName.substring(3);
                        if (colName[j].equalsIgnoreCase(rsmd.getColumnName(k))) {
                            colExists = true;
                            break;
                        }
                    }
                    if (colExists) {
                        methodArry[j] = mset;
                        j++;
                    }
                }
            }
        } catch (Exception ex) {
            SysLog.error("Invoke method failed in method resultsetToValueObject!" +
                        " methodName:" + methodName
                        + "; colName:" + colName[j]);
            ex.printStackTrace();
            throw ex;
        }
        // methodNum is the last filled slot, or -1 when no setter matches, in which case each row
        // still adds an instance with nothing set.
        methodNum = j - 1;
        while (rs.next()) {
            o = valueObject.getClass().newInstance();
            for (j = methodNum; j >= 0; j--) {
                try {
                    if (colType[j].equals("java.lang.String")) {
                        in = new Object[] {rs.getString(colName[j])};
                    } else if (colType[j].equals("java.sql.Date")) {
                        in = new Object[] {rs.getDate(colName[j])};
                    } else if (colType[j].equals("int")) {
                        in = new Object[] {new Integer(rs.getInt(colName[j]))};
                    } else {
                        throw new Exception("Not difined column type:" +
                                            colType[j] + ",you should define it use" +
                                            " if sentence!");
                    }
                    methodArry[j].invoke(o, in);
                } catch (Exception ex) {
                    throw new Exception("Invoke method faild!"
                                        + " method:" + methodArry[j]
                                        + "\tinput value: " + in
                                        + "\ncolName:" + colName[j]
                                        + "\nReason:" + ex.getMessage());
                }
            }
            // Objects go in row order; a failing setter throws, leaving earlier rows in container
            // and skipping the rest.
            container.add(o); //加入集合
        }
    }

    /**
     * Sets one property per column of the current row from the column's database type name: char,
     * character, varchar2 or character varying give String, date gives java.sql.Date, and number,
     * numeric or decfloat give Integer. Any other type throws, and properties set for earlier
     * columns stay set.
     */
    public static void resultsetToValueObjectByrs(ResultSet rs,
                                                  Object valueObject) throws
            Exception {
        ResultSetMetaData rsmd = rs.getMetaData();
        String colName = null;
        Method mset = null;
        Object[] in = null;
        Class[] parm = null;
        int rowCount = rsmd.getColumnCount();
        for (int i = 1; i <= rowCount; i++) {
            try {
                colName = rsmd.getColumnName(i);
                String colType = rsmd.getColumnTypeName(i);
                if (colType.equalsIgnoreCase("char") || colType.equalsIgnoreCase("character")) {
                    in = new Object[] {rs.getString(colName)};
                    parm = new Class[] {colName.getClass()};
                    //形式参数
                } else if (colType.equalsIgnoreCase("varchar2")
                           || colType.equalsIgnoreCase("character varying")) {
                    in = new Object[] {rs.getString(colName)};
                    parm = new Class[] {colName.getClass()};
                } else if (colType.equalsIgnoreCase("date")) {
                    in = new Object[] {rs.getDate(colName)};
                    //sql日期
                    parm = new Class[] {new java.sql.Date(new java.util.Date().
                            getTime()).
                            getClass()};
                } else if (colType.equalsIgnoreCase("number") || colType.equalsIgnoreCase("numeric")
                           || colType.equalsIgnoreCase("decfloat")) {
                    in = new Object[] {new Integer(rs.getInt(colName))};
                    // The parameter class is Integer, so getMethod finds only a setter declared
                    // with Integer, not one declared with int.
                    parm = new Class[] {new Integer(1).getClass()};
                } else {
                    throw new Exception("Not difined column type:" +
                                        colType +
                                        ",you should define it use if sentence!");
                }
                // getMethod matches the name exactly, so a column NAME needs a method named
                // setNAME, unlike the case-insensitive matching above.
                mset = valueObject.getClass().getMethod("set" + colName, parm);
                mset.invoke(valueObject, in);
            } catch (Exception ex) {
                throw new Exception("Invoke method failed!\\nmethodname:" +
                                    "set" + colName
                                    + "\\nReason:" +
                                    ex.getMessage());
            }
        }

    }
}
