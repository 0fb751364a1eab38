/*
 * Supplies AbstractDAO instances. The no-argument form builds an MDBJDBCDAO, and the named form
 * instantiates a class by name through DynamicFactory and casts it.
 */
package com.brivatix.share.sqlmgr;

import com.brivatix.share.pubutil.DynamicFactory;

public class DaoFactory {
	private static final String defaultDaoName = "com.brivatix.oa.xxc.ReportJDBCDAO";
	public DaoFactory() {
	}
	public static AbstractDAO getDAO(){
		return new MDBJDBCDAO();
	}
	public static AbstractDAO getDAO(String daoName){
		return (AbstractDAO)DynamicFactory.createObject(daoName);
	}
}
