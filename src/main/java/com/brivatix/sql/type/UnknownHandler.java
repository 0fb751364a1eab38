/*
 * Fallback converter returning the value's toString, or null for null; no SQL type in
 * HandlerRegister's default map points to it.
 */
package com.brivatix.sql.type;

import java.sql.SQLException;

/**
 * 
 * 类描述:未知类型 
 */
public class UnknownHandler implements TypeHandler {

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
