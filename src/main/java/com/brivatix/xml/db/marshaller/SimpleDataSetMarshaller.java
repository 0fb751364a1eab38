/*
 * Turns every row of a JDBC ResultSet into a dom4j document: a ResultSet root tagged with the
 * first column's table name, one row element per record, and inside each row one element per
 * column named after that column. Column names and SQL types are read once from the metadata, then
 * each value becomes text through the TypeHandler registered for its type.
 */
package com.brivatix.xml.db.marshaller;

import com.brivatix.sql.type.HandlerRegister;
import com.brivatix.sql.type.TypeHandler;
import com.brivatix.sql.type.UnknownHandler;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class SimpleDataSetMarshaller implements DataSetMarshaller {

    /**
     * Reassigned at the start of each marshall call, before any element is built.
     */
    private DocumentFactory documentFactory = null;

    public Document marshall(ResultSet resultSet) throws SQLException {
        Document doc = null;
        Element rootElement = null;
        Element rowElement = null;
        String[] columnNames = null;
        String tablename = null;
        String attribute = null;
        CDATA cData = null;
        Element columnElement = null;
        this.documentFactory = DocumentFactory.getInstance();
        doc = documentFactory.createDocument();
        rootElement = documentFactory.createElement("ResultSet");      
        doc.setRootElement(rootElement);
        ResultSetMetaData metaData = null;
        Object fieldValue = null;
        try{
            metaData = resultSet.getMetaData();
            int columnCount = metaData.getColumnCount();
            columnNames = new String[columnCount];
            // Parallel to columnNames: index i holds the type of column i+1, because JDBC metadata
            // counts from 1.
            int[] columnTypes = new int[columnCount];
            tablename = metaData.getTableName(1);
            rootElement.addAttribute("tablename",tablename);
            for(int i = 0;i < columnCount;i++){
                columnNames[i] =  metaData.getColumnName(i+1);
                columnTypes[i] = metaData.getColumnType(i+1);
            }
            while(resultSet.next()){
                rowElement = this.documentFactory.createElement("row");
                for(int i = 0;i < metaData.getColumnCount();i++){
                    fieldValue = resultSet.getObject(i + 1);
                    columnElement = documentFactory.createElement(columnNames[i]);
                    // A SQL NULL becomes an empty element marked wasNull="true", which keeps it
                    // apart from a value whose text is empty. A row with ID 5 and NAME null gives
                    // an ID element holding the handler's text for 5 and <NAME wasNull="true"/>.
                    if(fieldValue == null){
                        columnElement.addAttribute("wasNull","true");
                    }else{
                        // The CDATA starts with the column name as its text, which setText then
                        // replaces with the value.
                        cData = this.documentFactory.createCDATA(columnNames[i]);
                        cData.setText(this.getFieldValue(columnTypes[i],fieldValue));
                        columnElement.add(cData);
                    }
                    rowElement.add(columnElement);
                   
                }
                rootElement.add(rowElement);
            }
        }catch(SQLException e){
            throw e;
        }
        
        
        return doc;
    }
    
    private String getFieldValue(int type, Object data) throws SQLException {
        String result = null;
        TypeHandler handler = null;
        Integer wrapType = new Integer(type);
        handler = HandlerRegister.getInstance().getTypeHandler(wrapType);
        // A type with no registered handler falls back to UnknownHandler, and a null string
        // becomes "", so the CDATA never gets null text.
        if (handler == null) {
            handler = new UnknownHandler();
        }
        result = handler.getString(data);
        if (result == null) {
            result = "";
        }
        return result;
    }

}
