/*
 * Runs SQL over a single connection held by each object. The no-argument constructor opens it
 * through DriverManager with ReadXmlData's driver-class, connection-url, user-name and password.
 * The string constructor ignores its argument and looks up a fixed JNDI data source instead.
 * Failures are printed rather than thrown, so conn can remain null.
 */
package com.brivatix.share.pubutil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.InitialContext;
import javax.sql.DataSource;

//此类是非连接池数据库操作类，即直接通过连接串连接到数据库
public class DBTreator {

    //数据库连接变量
    private Connection conn;
    //语法执行器
    private Statement stat;
    //参数读取器
    private ReadXmlData rd;

    public DBTreator()
    {
        //连接变量初始化
        conn = null;
        //语法执行器初始化
        stat = null;
        //参数读取器初始化
        rd=ReadXmlData.getInstance();
        //初始化函数
        Init();
    }
    //重载函数，通过JNDI数据源获取连接
    public DBTreator(String arg)
    {
        //连接变量初始化
        conn = null;
        //语法执行器初始化
        stat = null;
        //参数读取器初始化
        rd=ReadXmlData.getInstance();
        //初始化函数
        InitWithConnectionPool();
    }

    //连接初始化函数
    private void Init()
    {
        try
        {
            //数据源连接
            String strConnection;
            //数据库驱动
            String strOracleDriver;
            //数据库用户
            String strUserName;
            //数据库密码
            String strPassword;
            //给各个变量重新赋值
            strConnection=rd.getConfig("connection-url");
            strOracleDriver=rd.getConfig("driver-class");
            strUserName=rd.getConfig("user-name");
            strPassword=rd.getConfig("password");
            Class.forName(strOracleDriver);
            //生成连接变量
            conn = DriverManager.getConnection(strConnection, strUserName, strPassword);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //连接池连接的初始化
    private void InitWithConnectionPool()
    {
        try
        {
            InitialContext ctx=new InitialContext();//利用JNDI方式将此DS得到
            DataSource ds=(DataSource)ctx.lookup("java:app/xhzs/defaultDS");
            conn=ds.getConnection();

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //返回连接变量
    public Connection getConnection()
    {
        try {
            // A closed connection is always reopened through Init, even on an object built from
            // the data source. A null conn makes isClosed throw, which is caught here, and null is
            // returned.
            if (conn.isClosed())
                Init();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return conn;
    }

    //释放连接
    public void freeConnection()
    {
        try {
            conn.close();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //释放连接
    public void freeConnection(String arg)
    {
        // The argument is ignored. This closes the statement left by the last getResult and then
        // the connection.
        try {
            stat.close();
            conn.close();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    //得到结果集
    public ResultSet getResult(String sqlString)
    {
        // The ResultSet stays readable only while stat and conn are open, so it must be consumed
        // before either freeConnection. On SQLException the message is printed and null is
        // returned.
        ResultSet rs = null;
        try
        {
            this.getConnection();
            stat = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            rs = stat.executeQuery(sqlString);
        }
        catch (SQLException sqlexception)
        {
            System.err.println(sqlexception.getMessage());
        }
        return rs;
    }

    //执行数据库操作
    public int exeUpdateQuery(String sqlString)
    {
        // Returns the affected row count, or 0 when the statement fails. It uses its own statement
        // and skips getConnection, so a closed conn is not reopened here.
        int exeResult=0;
        try
        {
            Statement stat = conn.createStatement();
            exeResult = stat.executeUpdate(sqlString);
        }
        catch (SQLException sqlexception)
        {
            System.err.println(sqlexception.getMessage());
        }
        return exeResult;
    }



}
