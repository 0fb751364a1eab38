/*
 * Reads a whole Blob into a String, decoding its bytes with the platform default charset; a null
 * input gives null.
 */
package com.brivatix.sql.type;

import java.sql.Blob;
import java.sql.SQLException;

/**
 * 
 * 类描述:Blob对象处理类 
 */
public class BlobHandler implements TypeHandler {

	/* (non-Javadoc)
	 * @see com.brivatix.sql.type.TypeHandler#getString(java.lang.Object)
	 */
	@Override
	public String getString(Object data) throws SQLException {
		String str = null;
		if(data == null){
			return null;
		}
		Blob blob = (Blob)data;
		long length = blob.length();
		// Blob positions start at 1, so this asks for length bytes from the first byte.
		byte[] bytes = blob.getBytes(1, (int) length);
		str = new String(bytes);
		return str;
	}

}
