/*
 * Takes a JDBC ResultSet, reads its metadata and the table name of column 1, and prints the stack
 * trace of any SQLException before returning the local Document.
 */
package com.brivatix.tools.xml.db.marshaller;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.dom4j.Document;

public class DataSetMarshaller {
    public Document marshall(ResultSet resultSet) {
      Document doc = null;
      ResultSetMetaData metaData = null;
      try {
        metaData = resultSet.getMetaData();
        metaData.getTableName(1);
      }
      catch (SQLException ex) {
      ex.printStackTrace();
      }

      return doc;
    }
}
