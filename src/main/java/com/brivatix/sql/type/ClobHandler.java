/*
 * Copies a Clob's character stream into a string one character at a time; a null input gives null.
 * An IOException while reading is rethrown as an SQLException that keeps the IOException as its
 * cause.
 */
package com.brivatix.sql.type;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * 
 * 类描述:clob字段处理 
 */
public class ClobHandler implements TypeHandler {

	/* (non-Javadoc)
	 * @see com.brivatix.sql.type.TypeHandler#getString(java.lang.Object)
	 */
	@Override
	public String getString(Object data) throws SQLException {
		String str = null;
		if(data == null){
			return null;
		}
		Clob clob = (Clob)data;
		Reader reader = clob.getCharacterStream();
		StringWriter stringWritter = new StringWriter();
		
		int read = 0;
		try {
			// read returns -1 at end of stream, so every character before that is copied.
			while((read = reader.read()) != -1){
				stringWritter.write(read);
			}
			 str = stringWritter.toString();
		} catch (IOException ie) {
			SQLException se = new SQLException(ie.getMessage());
			se.initCause(ie);
			throw se;
		} finally {
			// Close failures are swallowed so they cannot mask the result or the rethrown
			// SQLException; the writer is closed before the reader.
			try {
				if(stringWritter != null){
					stringWritter.close();
					stringWritter = null;
				}
				if(reader != null){
					reader.close();
					reader = null;
				}
			} catch (Exception e) {}
		}
		return str;
	}
}
