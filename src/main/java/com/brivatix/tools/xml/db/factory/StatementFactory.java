/*
 * Hands out XMLStatement objects from a lazily created shared factory. getInstance builds the
 * instance on its first call and returns the stored one afterwards. Both statement getters return
 * a new XMLStatementBase on every call.
 */
package com.brivatix.tools.xml.db.factory;

import com.brivatix.tools.xml.db.XMLStatement;
import com.brivatix.tools.xml.db.XMLStatementBase;

public class StatementFactory {
	private static StatementFactory instance = null;
	protected StatementFactory(){
		
	}
    public static StatementFactory getInstance(){
        if(instance == null) {
            synchronized(StatementFactory.class) {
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
