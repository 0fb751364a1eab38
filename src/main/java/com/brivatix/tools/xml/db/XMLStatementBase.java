/*
 * Moves XML row data into database tables over the JDBC connection of a Hibernate session. insert
 * takes its table name from the tableName attribute of ResultSet when that attribute is non-blank,
 * then passes each /ResultSet/row element to insertRow inside one transaction. insertRow builds a
 * parameterized INSERT from the row's child elements, where element names become columns and
 * element text becomes string parameters. Table and column names cannot be bound as parameters, so
 * checkIdentifier vets them before they are concatenated into the SQL.
 */
package com.brivatix.tools.xml.db;

import com.brivatix.tools.string.StringUtil;
import com.brivatix.tools.xml.db.exception.DeleteXMLException;
import com.brivatix.tools.xml.db.exception.InsertXMLException;
import com.brivatix.tools.xml.db.exception.SelectXMLException;
import com.brivatix.tools.xml.db.exception.UpdateXMLException;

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
 * 根据提供的SQL得到XML文件
 */
public class XMLStatementBase implements XMLStatement {


    @Override
    public Document select(final Session session, String sql) throws SelectXMLException{
        Document doc = null;
        Connection con = null;
        Transaction transaction = null;
        Statement statement = null;
        PreparedStatement pState =  null;
        ResultSet resultSet = null;
        try{
            //得到当前会话的连接
            con =  session.connection();
            statement = con.createStatement();
            resultSet = statement.executeQuery(sql);
            System.out.println(resultSet.getFetchSize());
            if (null != resultSet){
                System.out.println(resultSet.getMetaData().getTableName(1));
                System.out.println(resultSet.getMetaData().getSchemaName(1));
            }

            resultSet.getMetaData();
            while (resultSet.next()){

            }
        }catch (HibernateException e) {
            try {
                transaction.rollback();
            } catch (HibernateException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }catch (SQLException e) {
            e.printStackTrace();
        }finally {
            try {
                statement.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void insert(final Session session, String tableName, final Document dataSet)
                throws InsertXMLException {
        Iterator iter = null;
        Transaction transaction = null;
        List list = null;
        String tableAttr = null;
        Node tableNode = null;
        try{
            //得到节点/ResultSet/@tableName
            tableNode = dataSet.selectSingleNode("//ResultSet/@tableName");

            if (tableNode != null){
                tableAttr = tableNode.getText();
            }
            //XML中指定的表名优先于传入的表名
            if (StringUtil.isValid(tableAttr)){
                tableName = tableAttr;
            }
            // Only row elements directly under a root ResultSet element are inserted; if there are
            // none, an empty transaction is committed.
            list = dataSet.selectNodes("/ResultSet/row");
            iter = list.iterator();
            Node node = null;
            Element element = null;
            // All rows share this transaction: it commits after the last row and rolls back when
            // any row throws SQLException.
            transaction = session.beginTransaction();
            //逐行插入
            while (iter.hasNext()){
                node = (Node) iter.next();
                element = (Element) node;
                insertRow(session, tableName, element);
            }
            transaction.commit();
            return;
        }catch (SQLException e) {
            try {
                transaction.rollback();
                throw new InsertXMLException("数据插入数据库时发生错误！",e);
            } catch (HibernateException e1) {
                e1.printStackTrace();
                throw new InsertXMLException("事务回滚时发生错误！",e);
            }
        } catch (HibernateException e) {
           e.printStackTrace();
           throw new InsertXMLException("处理事务时发生错误！",e);
        }
    }

    @Override
    public void delete(Session session, String tableName, Document dataSet)
                throws DeleteXMLException{

    }

    @Override
    public void update(Session session, String tableName, Document dataSet)
                throws UpdateXMLException{

    }

    protected Document addResultSet2Document(ResultSet resultSet){
        Document doc = null;
        Statement stat = null;
        return doc;
    }

    /**
     * 把一个ResultSet中的一行插入数据库中
     *
     * @param tableName
     * @param element
     * @throws SQLException
     */
    protected void insertRow(Session session,String tableName, Element element)
    throws SQLException{
        //临时缓存
        StringBuffer insertBuffer = null;
        // Column names go into insertBuffer and one ? per field goes into valuesBuffer in the same
        // loop, so the two lists stay aligned.
        StringBuffer valuesBuffer = new StringBuffer(" VALUES (");
        List nodeList = null;
        List values = new ArrayList();
        //插入的值
        String value = null;
        Connection con = null;
        PreparedStatement state = null;

        Node field = null;
        try{
            con = session.connection();
            // Extra identifier characters reported by the driver widen what checkIdentifier
            // accepts for table and column names.
            String extraNameChars = con.getMetaData().getExtraNameCharacters();
            //得到该行下的所有子节点
            nodeList = element.elements();
            //组装INSERT INTO SQL 语句
            //1.INSERT INTO
            insertBuffer = new StringBuffer("INSERT INTO ");
            //2.INSERT INTO tableName (
            checkIdentifier(tableName, extraNameChars);
            insertBuffer.append(tableName).append(" (");
            //3.按照nodeList指定字段不需要按照顺序写入值
            boolean first = true;
            //遍历该行下的所有field
            for (Iterator iter = nodeList.iterator(); iter.hasNext();){
                field = (Node) iter.next();
                // first suppresses the leading comma, so a row with fields a and b yields INSERT
                // INTO t (a,b) VALUES (?,?).
                if(!first){
                    insertBuffer.append(",");
                    valuesBuffer.append(",");
                }
                first = false;
                //得到field的名字,即是是数据库表中的字段名
                checkIdentifier(field.getName(), extraNameChars);
                insertBuffer.append(field.getName());
                //得到field的值,即是要插入到数据库中的值
                value = field.getText();
                values.add(value);
                valuesBuffer.append("?");
            }
            valuesBuffer.append(")");
            insertBuffer.append(")").append(valuesBuffer);
            state = con.prepareStatement(insertBuffer.toString());
            // Values stay text in element order, so list index i binds to placeholder i+1.
            for (int i = 0; i < values.size(); i++) {
                state.setString(i + 1, (String) values.get(i));
            }
            state.execute();
        }catch (HibernateException e) {
            // A failure inside session.connection() is rethrown as SQLException, so insert's
            // rollback path handles it too.
            throw new SQLException("得到数据库连接时发生错误！", e);
        }finally{
            // Only the statement is closed; the connection came from the session and is left open.
            if (state != null) {
                state.close();
            }
        }
    }

    /**
     * Accepts letters, digits, underscore, dot for schema.table, and the driver's extra
     * characters; null, empty, or any other character throws, e.g. user_t.id passes and id;x
     * fails.
     */
    private static void checkIdentifier(String name, String extraNameChars)
    throws SQLException {
        if (name == null || name.length() == 0) {
            throw new SQLException("无效的标识符: " + name);
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '.'
                    && (extraNameChars == null || extraNameChars.indexOf(c) < 0)) {
                throw new SQLException("无效的标识符: " + name);
            }
        }
    }

}
