/*
 * Implements XMLStatement over the JDBC Connection of a Hibernate Session. select runs a query on
 * a plain Statement and hands the ResultSet to SimpleDataSetMarshaller. insert, delete and update
 * read one document shape: a root ResultSet element, optionally with a TableName attribute that
 * overrides the tableName argument, holding row children whose child elements name columns and
 * carry text values, with a wasNull attribute marking SQL NULL. Each of the three opens a
 * transaction, issues one statement per row and commits after the last row; an SQLException
 * triggers a rollback.
 */
package com.brivatix.xml.db;

import com.brivatix.tools.string.StringUtil;
import com.brivatix.xml.db.exception.DeleteXMLException;
import com.brivatix.xml.db.exception.InsertXMLException;
import com.brivatix.xml.db.exception.SelectXMLException;
import com.brivatix.xml.db.exception.UpdateXMLException;
import com.brivatix.xml.db.marshaller.DataSetMarshaller;
import com.brivatix.xml.db.marshaller.SimpleDataSetMarshaller;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.Transaction;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 基于JDBC的XMLStatement实现。
 */
public class XMLStatementBase implements XMLStatement{
	
    public XMLStatementBase() {
    }
	/**
	 * 执行查询语句，并将结果集转换为XML文档。
	 * @see com.brivatix.xml.db.XMLStatement#select(net.sf.hibernate.Session, java.lang.String)
	 */
	public Document select(Session session,String query) throws SelectXMLException {
        Document doc = null;
        Connection con = null;
        Transaction transaction = null;
        Statement statement = null;
        PreparedStatement pState = null;
        ResultSet resultSet = null;
        DataSetMarshaller marshaller = new SimpleDataSetMarshaller();
        try {
          // session.connection() is the only call here that throws HibernateException, which is
          // reported below as a connection error.
          con = session.connection();
          statement = con.createStatement();
          resultSet = statement.executeQuery(query);
          // The Document must be built here, before the finally block closes the Statement,
          // because closing a JDBC Statement also closes its ResultSet.
          doc = marshaller.marshall(resultSet);
        }
        catch (HibernateException he) {
            try {
            if (transaction != null) {
                transaction.rollback();
            }
            throw new SelectXMLException("链接数据库时发生错误!");
            }
            catch (HibernateException he1) {
            throw new SelectXMLException("事务回滚时发生错误!");
            }
        }
        catch (SQLException sqlex) {
            throw new SelectXMLException("查询时发生错误!");
        }
        finally {
	        try {
	         if (statement != null) {
	             statement.close();
	         }
	        }
	        catch (SQLException sqlex) {
	          throw new SelectXMLException("关闭查询语句时发生错误!");
	        }
        }
       return doc;
	}
	/**
	 * insert语句可以同时插入多行，也可单行插入。
	 * 表名优先取自ResultSet元素的TableName属性，否则使用参数中的表名。
	 * @see com.brivatix.xml.db.XMLStatement#insert(net.sf.hibernate.Session, java.lang.String, org.dom4j.Document)
	 */
	public void insert(Session session,String tableName,Document dataSet) throws InsertXMLException{
        Iterator iter = null;
        Transaction transaction = null;
        List list = null;
        String tableAttr = null;
        Node tableNode = null;
        try {
          // A TableName attribute on any ResultSet element wins over the argument when
          // StringUtil.isValid accepts its text; rows are then taken only from a root ResultSet
          // element.
          tableNode = dataSet.selectSingleNode("//ResultSet/@TableName");
          if(tableNode != null){
			tableAttr = tableNode.getText();
          }
          if(StringUtil.isValid(tableAttr)){
			tableName = tableAttr;
          }
          list = dataSet.selectNodes("/ResultSet/row");
          iter = list.iterator();
          Node node = null;
          Element element  = null;
          // All rows share one transaction opened after the XPath work, so a failing row undoes
          // the earlier inserts of this call.
          transaction = session.beginTransaction();
          while(iter.hasNext()){
            node = (Node)iter.next();
            element = (Element)node;
            insertRow(session,tableName,element);
          }
          transaction.commit();
        }
        catch (SQLException sqlex) {
          try{
              // The rollback is attempted before rethrowing; if it fails too, the message changes
              // but the original SQLException stays the cause.
              transaction.rollback();
              throw new InsertXMLException("数据插入数据库时发生错误！",sqlex);
          }
          catch(HibernateException he){
              throw new InsertXMLException("事务回滚时发生错误！",sqlex);
          }
        }catch(HibernateException e){
              throw new InsertXMLException("处理事务时发生错误！",e);
        }
	}
	/** 
	 * 删除表中各字段值与每个row的字段值相同的记录，表名的取法同insert。
	 * @see com.brivatix.xml.db.XMLStatement#delete(net.sf.hibernate.Session, java.lang.String, org.dom4j.Document)
	 */
	public void delete(Session session,String tableName,Document dataSet) throws DeleteXMLException {
        Transaction transaction = null;
        try {
          tableName = getTableName(tableName, dataSet);
          Iterator iter = dataSet.selectNodes("/ResultSet/row").iterator();
          transaction = session.beginTransaction();
          while(iter.hasNext()){
            List fields = ((Element)iter.next()).elements();
            List values = new ArrayList();
            // Each row gets its own statement matching every field: for table T and
            // <row><ID>5</ID><NAME wasNull="true"/></row> the SQL is "DELETE FROM T WHERE ID = ?
            // AND NAME IS NULL" with values ["5"].
            StringBuffer sql = new StringBuffer("DELETE FROM ").append(identifier(tableName)).append(" WHERE ");
            for(int i = 0; i < fields.size(); i++){
              sql.append(i == 0 ? "" : " AND ").append(condition((Element)fields.get(i), values));
            }
            executeRow(session, sql.toString(), values);
          }
          transaction.commit();
        }
        catch (SQLException sqlex) {
          try{
              transaction.rollback();
              throw new DeleteXMLException("从数据库删除数据时发生错误！",sqlex);
          }
          catch(HibernateException he){
              throw new DeleteXMLException("事务回滚时发生错误！",sqlex);
          }
        }catch(HibernateException e){
              throw new DeleteXMLException("处理事务时发生错误！",e);
        }
	}

	/**
	 * 以每个row的第一个字段为主键，更新其余字段，表名的取法同insert。
	 */
	public void update(Session session,String tableName, Document dataSet) throws UpdateXMLException {
        Transaction transaction = null;
        try {
          tableName = getTableName(tableName, dataSet);
          Iterator iter = dataSet.selectNodes("/ResultSet/row").iterator();
          transaction = session.beginTransaction();
          while(iter.hasNext()){
            List fields = ((Element)iter.next()).elements();
            List values = new ArrayList();
            // The first field is the key and every later field is set; SET values enter the list
            // before the key's value so list order matches the placeholders, e.g.
            // <row><ID>7</ID><NAME>x</NAME><AGE wasNull="true"/></row> on T gives "UPDATE T SET
            // NAME = ?,AGE = ? WHERE ID = ?" with values ["x", null, "7"].
            StringBuffer sql = new StringBuffer("UPDATE ").append(identifier(tableName)).append(" SET ");
            for(int i = 1; i < fields.size(); i++){
              Element field = (Element)fields.get(i);
              sql.append(i == 1 ? "" : ",").append(identifier(field.getName())).append(" = ?");
              values.add(isTrue(field.attributeValue("wasNull")) ? null : field.getText());
            }
            sql.append(" WHERE ").append(condition((Element)fields.get(0), values));
            executeRow(session, sql.toString(), values);
          }
          transaction.commit();
        }
        catch (SQLException sqlex) {
          try{
              transaction.rollback();
              throw new UpdateXMLException("更新数据库时发生错误！",sqlex);
          }
          catch(HibernateException he){
              throw new UpdateXMLException("事务回滚时发生错误！",sqlex);
          }
        }catch(HibernateException e){
              throw new UpdateXMLException("处理事务时发生错误！",e);
        }
	}

    //表名优先取自ResultSet元素的TableName属性，否则使用参数中的表名
    private String getTableName(String tableName, Document dataSet) {
        // Same precedence as insert: a TableName attribute accepted by StringUtil.isValid
        // overrides the argument, so TableName="ORDERS" wins over "T", while an absent attribute
        // leaves "T".
        Node tableNode = dataSet.selectSingleNode("//ResultSet/@TableName");
        if(tableNode != null && StringUtil.isValid(tableNode.getText())){
            return tableNode.getText();
        }
        return tableName;
    }

    //字段条件：wasNull时为IS NULL，否则字段值作为参数
    private String condition(Element field, List values) throws SQLException {
        // A null field becomes IS NULL because "= NULL" matches no row in SQL; only non-null
        // fields add a value, which keeps placeholders and list entries in step.
        if(isTrue(field.attributeValue("wasNull"))){
            return identifier(field.getName()) + " IS NULL";
        }
        values.add(field.getText());
        return identifier(field.getName()) + " = ?";
    }

    //表名和字段名拼入SQL，只能由字母、数字和_.$#组成
    private static String identifier(String name) throws SQLException {
        // Names are spliced into the SQL text rather than bound, so anything outside letters,
        // digits, _ . $ and # is refused: "dbo.ORDERS" passes, while "first name" with its space,
        // or a null name, throws SQLException, which the callers turn into a rollback.
        if(name == null || !name.matches("[\\p{L}\\p{N}_.$#]+")){
            throw new SQLException("无效的标识符: " + name);
        }
        return name;
    }

    //以values为参数执行一条语句
    private void executeRow(Session session, String sql, List values) throws SQLException, HibernateException {
        // Binds every value as a string at 1-based positions in list order and closes the
        // statement in finally even when the update fails; an empty list runs the SQL with no
        // parameters.
        PreparedStatement pState = session.connection().prepareStatement(sql);
        try {
            for(int i = 0; i < values.size(); i++){
                pState.setString(i + 1, (String)values.get(i));
            }
            pState.executeUpdate();
        } finally {
            pState.close();
        }
    }
    protected Document addResultSet2Document(ResultSet resultSet){
		Document doc = null;
		Statement stat = null;
        return doc;
    }

    //构造插入结点的insert语句
    protected void insertRow(Session session,String tableName,Element element) throws SQLException {
		StringBuffer insertBuffer = null;
		// Column list and VALUES list grow in step, with a comma before every entry but the first.
		// Values are written as literals: text goes through StringUtil.escapeSQLTags and
		// quoteString, and a wasNull field writes the keyword null, so columns A and B with B null
		// give INSERT INTO T (A,B) VALUES (<quoted A>,null).
		StringBuffer valuesBuffer = new StringBuffer(" VALUES (");
		List nodeList = null;
        String value = null;
        Connection con = null;
        Statement state = null;
        Element field = null;
         //构造字段名
        nodeList = element.elements();
        insertBuffer = new StringBuffer("INSERT INTO ");
        insertBuffer.append(identifier(tableName)).append(" (");
        boolean first = true;
        Iterator iter = nodeList.iterator();
        String wasNull = "false";
        if(iter != null){
            while(iter.hasNext()){
                field = (Element)iter.next();
                if(!first){
                    insertBuffer.append(",");
                    valuesBuffer.append(",");
                }
                first = false;
                insertBuffer.append(identifier(field.getName()));
                value = field.getText();
                wasNull = field.attributeValue("wasNull");
                //获得字段的内容，并转换成正确的格式。
                if(isTrue(wasNull)){
                    value = "null";
                }else{
                    value = StringUtil.escapeSQLTags(value);
                    value = StringUtil.quoteString(value,true);
                }
                valuesBuffer.append(value);
            }
        }
        valuesBuffer.append(")");
        insertBuffer.append(")").append(valuesBuffer);
        

        try {
          con = session.connection();
          state = con.createStatement();
          state.execute(insertBuffer.toString());
        }
        catch (HibernateException he) {
          // Converted to SQLException so that a connection failure follows insert's rollback path.
          throw new SQLException();
        }
        finally{
          if (state != null) {
              state.close();
          }
        }
    }
    /**
     * Case-insensitive "true", "yes" or "y" count as true; null and every other value, such as "1"
     * or "false", count as false.
     */
    private boolean isTrue(String wasNull){
        boolean isTrue = false;
        if(wasNull == null){
            return false;
        }
        if( wasNull.equalsIgnoreCase("true") ||
            wasNull.equalsIgnoreCase("yes") ||
            wasNull.equalsIgnoreCase("y")){
            isTrue = true;
        }
        return isTrue;
    }

}
