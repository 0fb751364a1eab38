package com.brivatix.tools.xml.db;

import com.brivatix.tools.xml.db.exception.DeleteXMLException;
import com.brivatix.tools.xml.db.exception.InsertXMLException;
import com.brivatix.tools.xml.db.exception.SelectXMLException;
import com.brivatix.tools.xml.db.exception.UpdateXMLException;

import net.sf.hibernate.Session;

import org.dom4j.Document;

/**
 * 属于XMLConfig的子项目，该接口提供与XML和数据库进行交互的接口
 */
public interface XMLStatement {

    /**
     * 该方法提供输入SQL字符串得到一个封装了resultSet的XML文档
     *
     * @param session
     *            调用环境的session
     * @param sql
     *            根据提供的SQL得到XML文件
     * @return
     * @throws SelectXMLException
     */
    public Document select(Session session,String sql) throws SelectXMLException;

    /**
     * 把xml中的相应数据以此存入到表中 <br>
     * (注：一般情况下只支持只针对一张表的情况下 ) 编写的时候按照这个格式
     *
     * <pre>
     *	&lt;ResultSet schema= tableName=&gt;
     *	&lt;row&gt;
     *	&lt;field&gt;value&lt;/field&gt;
     *	&lt;field&gt;value&lt;/field&gt;
     *	&lt;/row&gt;
     *	&lt;ResultSet/&gt;
     * </pre>
     *
     * @param session
     *            调用环境的session
     * @param tableName
     *            传入要操作的数据库表名
     * @param dataSet
     *            需要存入到数据库的信息
     * @throws InsertXMLException
     */
    public void insert(Session session,String tableName, Document dataSet)
                throws InsertXMLException;

    /**
     * 删除传入表格中的数据，一般支持传入XML中ResultSet根下的schema、tableName中
     * <br>
     * (注:ResultSet下的schema、tableName可以是一张表中的某些字段) field值为表主键的值
     *
     * <pre>
     *	&lt;ResultSet schema= tableName=&gt;
     * 	&lt;row&gt;
     * 		&lt;field&gt;value&lt;/field&gt;
     * 	&lt;/row&gt;
     *  &lt;/ResultSet&gt;
     * </pre>
     *
     * @param session
     * @param tableName
     * @param dataSet
     * @throws DeleteXMLException
     */
    public void delete(Session session,String tableName, Document dataSet)
                throws DeleteXMLException;

    /**
     * 对传入的xml进行操作，在更新时使用field标签,默认以第一个标签为主键作为标识来进行更新
     * 编写的时候按照这个格式
     *
     * <pre>
     *	&lt;ResultSet schema= tableName=&gt;
     *	&lt;row&gt;
     *	&lt;field&gt;value&lt;/field&gt;
     *	&lt;field&gt;value&lt;/field&gt;
     *	&lt;/row&gt;
     *	&lt;ResultSet/&gt;
     * </pre>
     *
     * @param session
     * @param tableName
     * @param dataSet
     * @throws UpdateXMLException
     */
    public void update(Session session,String tableName, Document dataSet)
                throws UpdateXMLException;

}
