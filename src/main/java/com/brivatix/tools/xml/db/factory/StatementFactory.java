package com.brivatix.tools.xml.db.factory;

import com.brivatix.tools.xml.db.XMLStatement;
import com.brivatix.tools.xml.db.XMLStatementBase;

public class StatementFactory {
	private static StatementFactory instance = null;
	static Class cachedClass;
	protected StatementFactory(){
		
	}
    public static StatementFactory getInstance(){
        if(instance == null) {
            Class lockClass = cachedClass;
            if(lockClass == null) {
                try{
                    lockClass = Class.forName("com.brivatix.tools.xml.db.factory.StatementFactory");
                }
                catch(ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                cachedClass = lockClass;
            }
            synchronized(lockClass) {
                    instance = new StatementFactory();
            }
        }
        return instance;
    }
	public XMLStatement getDefaultStatement(){
		XMLStatement statement = null;
		statement = new XMLStatementBase();
		return statement;
	}
	public XMLStatement getXMLStatement(String name){
		XMLStatement statement = null;
		statement = new XMLStatementBase();
		return statement;
	}
}
