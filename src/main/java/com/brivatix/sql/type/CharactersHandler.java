/*
 * Converts a column value to text with its toString result, giving null for null; HandlerRegister
 * maps character, binary and object types here.
 */
package com.brivatix.sql.type;

import java.sql.SQLException;

/**
 * 
 * 类描述:字符型
 */
public class CharactersHandler implements TypeHandler {

	/* (non-Javadoc)
	 * @see com.brivatix.sql.type.TypeHandler#getString(java.lang.Object)
	 */
	@Override
	public String getString(Object data) throws SQLException {
		String str = null;
		if(data == null){
			return null;
		}
		str = data.toString();
		return str;
	}

}
