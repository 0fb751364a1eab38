/*
 * Converts a value to text with toString, giving null for null; HandlerRegister maps numeric,
 * date, time and boolean types to it.
 */
package com.brivatix.sql.type;

import java.sql.SQLException;

/**
 * 
 * 类描述:文本型 
 */
public class TextHandler implements TypeHandler {

	/* (non-Javadoc)
	 * @see com.brivatix.sql.type.TypeHandler#getString(java.lang.Object)
	 */
	@Override
	public String getString(Object data) throws SQLException {
		if(data == null){
			return null;
		}
		String str = data.toString();
		return str;
	}

}
