/*
 * Holds one static map from java.sql.Types codes to TypeHandler objects, filled with defaults when
 * the class loads, so a caller can pick the converter for a column's SQL type and call getString
 * on it. The object from getInstance is the way in, and because the map is static every instance
 * works on the same entries. registerHandler only adds codes not yet present, changeHandler
 * overwrites an entry, and getTypeHandler reads one, giving null for a code with no handler.
 */
package com.brivatix.sql.type;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 类描述:hander注册器
 */
public class HandlerRegister {
	//key为java.sql.Types 值,value为处理器
	private static Map handlerMap = new HashMap();
	
	
	static{
		// Every default entry gets its own new handler object, and keys are boxed Integers, so
		// lookups must pass an Integer with the same int value as the Types constant.
		handlerMap.put(new Integer(java.sql.Types.ARRAY), new ArrayHandler());
		handlerMap.put(new Integer(java.sql.Types.BIGINT), new TextHandler());
		handlerMap.put(new Integer(java.sql.Types.BINARY), new CharactersHandler());
		handlerMap.put(new Integer(java.sql.Types.BIT), new ArrayHandler());
		handlerMap.put(new Integer(java.sql.Types.BLOB), new BlobHandler());
		handlerMap.put(new Integer(java.sql.Types.BOOLEAN), new TextHandler());
		handlerMap.put(new Integer(java.sql.Types.CHAR), new CharactersHandler());
		handlerMap.put(new Integer(java.sql.Types.CLOB), new ClobHandler());
		handlerMap.put(new Integer(java.sql.Types.DATALINK), new CharactersHandler());
		handlerMap.put(new Integer(java.sql.Types.DATE), new TextHandler());
		handlerMap.put(new Integer(java.sql.Types.DECIMAL), new TextHandler());
		handlerMap.put(new Integer(java.sql.Types.DISTINCT), new TextHandler());
		handlerMap.put(new Integer(java.sql.Types.DOUBLE), new TextHandler());
		handlerMap.put(new Integer(java.sql.Types.FLOAT), new TextHandler());
		handlerMap.put(new Integer(java.sql.Types.INTEGER), new TextHandler());
		handlerMap.put(new Integer(java.sql.Types.JAVA_OBJECT), new CharactersHandler());
		handlerMap.put(new Integer(java.sql.Types.LONGVARCHAR), new CharactersHandler());
		handlerMap.put(new Integer(java.sql.Types.NULL), new TextHandler());
		handlerMap.put(new Integer(java.sql.Types.NUMERIC), new TextHandler());
		handlerMap.put(new Integer(java.sql.Types.OTHER), new CharactersHandler());
		handlerMap.put(new Integer(java.sql.Types.REAL), new TextHandler());
		handlerMap.put(new Integer(java.sql.Types.REF), new CharactersHandler());
		handlerMap.put(new Integer(java.sql.Types.SMALLINT), new TextHandler());
		handlerMap.put(new Integer(java.sql.Types.STRUCT), new CharactersHandler());
		handlerMap.put(new Integer(java.sql.Types.TIME), new TextHandler());
		handlerMap.put(new Integer(java.sql.Types.TIMESTAMP), new TextHandler());
		handlerMap.put(new Integer(java.sql.Types.TINYINT), new TextHandler());
		handlerMap.put(new Integer(java.sql.Types.VARBINARY), new CharactersHandler());
		handlerMap.put(new Integer(java.sql.Types.VARCHAR), new CharactersHandler());
	}
	
	/**
	 * Private, so instances come only from getInstance.
	 */
	private HandlerRegister() {}
	
	private static HandlerRegister instance = null;
	/**
	 * 获取HandlerRegister的实例
	 * @return
	 */
	public static HandlerRegister getInstance(){
		// The instance is created on the first call, with the class object as the lock.
		if(instance == null){
			// Because all state sits in the static map, whichever instance is returned reads and
			// writes the same handlers.
			synchronized(HandlerRegister.class){
				instance = new HandlerRegister();
			}
		}
		return instance;
	}
	
	/**
	 * 注册自己写handler
	 * @param dataType
	 * @param handler
	 */
	public void registerHandler(Integer dataType, TypeHandler handler){
		// A code that is already mapped keeps its handler, and a null handler is ignored; to
		// replace a default such as the CLOB entry, use changeHandler.
		if(!handlerMap.containsKey(dataType) && handler != null){
			handlerMap.put(dataType, handler);
		}
	}
	
	/**
	 * 替换自己写的handler
	 * @param dataType
	 * @param handler
	 * @return
	 */
	public TypeHandler changeHandler(Integer dataType, TypeHandler handler){
		TypeHandler oldHandler = null;
		if(handler != null){
			// Map.put returns the previous value, so the caller gets the handler that was
			// replaced, or null if the code was new; a null handler leaves the map untouched and
			// also returns null.
			oldHandler = (TypeHandler)handlerMap.put(dataType,  handler);
		}
		return oldHandler;
	}
	
	/**
	 * 通过java.sql.Types类型获取到对应的实现
	 * 如果没有找到则返回null
	 * @param dataType java.sql.Types定义类的类型
	 * @return
	 */
	public TypeHandler getTypeHandler(Integer dataType){
		TypeHandler handler = null;
		// A code with no entry yields null, so callers must check before calling getString.
		handler = (TypeHandler)handlerMap.get(dataType);
		return handler;
	}
	
}
