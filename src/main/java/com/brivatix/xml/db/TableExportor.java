/*
 * Contract for exporting named tables to a dom4j Document and counting exported records.
 */
package com.brivatix.xml.db;

import java.util.HashSet;

import org.dom4j.Document;

public interface TableExportor{
	public Document exportTable(HashSet tableNames);
	public int getExportedRecordCount();
	
}
