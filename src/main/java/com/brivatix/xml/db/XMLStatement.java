/*
 * Contract for running SQL through a Hibernate Session with dom4j Documents as data: select
 * returns a Document for a query string, while insert, delete and update take a table name and a
 * Document of rows, each throwing its own exception type.
 */
package com.brivatix.xml.db;

import com.brivatix.xml.db.exception.DeleteXMLException;
import com.brivatix.xml.db.exception.InsertXMLException;
import com.brivatix.xml.db.exception.SelectXMLException;
import com.brivatix.xml.db.exception.UpdateXMLException;

import net.sf.hibernate.Session;

import org.dom4j.Document;

public interface XMLStatement {
    public Document select(Session session,String sqlString) throws SelectXMLException;
    public void insert(Session session,String tableName,Document dataSet) throws InsertXMLException;
    public void delete(Session session,String tableName,Document dataSet) throws DeleteXMLException;
    public void update(Session session,String tableName,Document dataSet) throws UpdateXMLException;
}
