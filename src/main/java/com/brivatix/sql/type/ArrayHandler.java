/*
 * Joins the rows of a JDBC Array's result set into one comma-separated string, reading the first
 * column of each row; a null input gives null.
 */
package com.brivatix.sql.type;

import java.sql.Array;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 
 * 类描述:Array对象处理handler 
 */
public class ArrayHandler implements TypeHandler {

	/* (non-Javadoc)
	 * @see com.brivatix.sql.type.TypeHandler#getString(java.lang.Object)
	 */
	@Override
	public String getString(Object data) throws SQLException {
		String str = null;
		if(data == null){
			return null;
		}
		Array array = (Array)data;
		ResultSet rs = null;
		try {
			rs = array.getResultSet();
			rs.getMetaData();
			StringBuffer sb = new StringBuffer();
			while(rs.next()){
				sb.append(rs.getString(1));
				// isLast decides the separator, so a comma goes between rows but never after the
				// final one.
				if(!rs.isLast()){
					sb.append(",");
				}
			}
			 str = sb.toString();
		} finally {
			// A failure while closing is swallowed, so it cannot replace the built string or an
			// exception thrown by the loop.
			try {
				if(rs != null){
					rs.close();
					rs = null;
				}
			} catch (Exception e) {}
		}
		return str;
	}

}
