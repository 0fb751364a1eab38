/*
 * Contract every SQL type converter implements: turn one column value into a string.
 */
package com.brivatix.sql.type;

import java.sql.SQLException;

/**
 * 
 * 类描述:类型转换接口 
 */
public interface TypeHandler {
	
	public String getString(Object data) throws SQLException;
}
