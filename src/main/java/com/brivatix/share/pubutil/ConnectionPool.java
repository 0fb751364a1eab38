/*
 * Pools JDBC connections. Driver, URL and credentials come from ReadXmlData, and the pool sizes
 * and JNDI name come from ReadConfig. Each physical connection is wrapped in a PoolConnection
 * carrying a used flag. getConnetion first reuses an unused open entry, otherwise creates one
 * while under the maximum, otherwise waits nTimeout milliseconds and rescans once. New connections
 * are taken from the defaultDS data source until that path fails once, and after that from
 * DriverManager. freeConnection only clears the flag, while closeConnection closes the connection
 * and drops it from the pool.
 */
package com.brivatix.share.pubutil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * The connection pool , support the connetion for
 * 1. get connnetion from datasource mapper;
 * 2. create connection by driver manager;
 */
public class ConnectionPool {
    private ReadConfig readConfig = ReadConfig.getInstance();
    private ReadXmlData readXml = ReadXmlData.getInstance();
    private final String driverName = readXml.getConfig("driver-class");
    private final String url = readXml.getConfig("connection-url");
    private final String userName = readXml.getConfig("user-name");
    private final String userPwd = readXml.getConfig("password");

    /**
     * These parse in a field initializer, so a non-numeric setting throws NumberFormatException
     * out of the constructor and getInstance, before initPool's try block runs; missing settings
     * default to 1 and 5.
     */
    private final int initConnetCount = Integer.parseInt(readConfig.getConfig(
            "initConnection", "1"));
    private final int maxConnetCount = Integer.parseInt(readConfig.getConfig(
            "maxConnection", "5"));

    private Vector pool = new Vector();

    /**
     * Counts every pooled connection, used or free, and is the figure compared with
     * maxConnetCount.
     */
    private int currentConnectCount = 0;
    //默认待回用等待时间
    private long nTimeout = 500;

    private String defaultDS = readConfig.getConfig("defaultDS");
    /**
     * Starts true and is only ever set to false (by getDSconnection), so one empty name or failed
     * lookup sends all later connections through DriverManager.
     */
    private boolean isDSvalid = true;

    private static ConnectionPool instance = null;

    /**
     * Synchronized so that threads racing on the first call build only one pool.
     */
    public static synchronized ConnectionPool getInstance() {
        if (instance == null) {
            instance = new ConnectionPool();
        }
        return instance;
    }

    private ConnectionPool() {
        try {
            initPool();
        } catch (Exception ex) {
            SysLog.logex(ex);
        }
    }

    //初始化连接池
    private void initPool() throws Exception {
        // An exception from createNewConnection ends the loop early and is logged by the
        // constructor, leaving fewer than initConnetCount connections.
        while (currentConnectCount < initConnetCount) {
            createNewConnection();

        }
    }

    //创建一个新连接
    private PoolConnection createNewConnection() throws Exception {
        SysLog.log("创建新连接");
        Connection con = null;
        PoolConnection pcon = null;
        if(isDSvalid) {//通过数据源取回连接
            con =getDSconnection();
            // A null from the data source path falls back to DriverManager within the same call,
            // so that single request still gets a connection.
            if(con==null) {
                Class.forName(driverName);
                con = DriverManager.getConnection(url, userName, userPwd);
            }

        }

        else {
            Class.forName(driverName);

            con = DriverManager.getConnection(url, userName, userPwd);
        }

        // Only a real connection is wrapped, added and counted.
        if (con!= null) {
            pcon = new PoolConnection(con);
            pool.add(pcon);
            currentConnectCount ++;
        }
        return pcon;
    }


    //通过datasource来取得数据库连接！
    private Connection getDSconnection() {
        if(defaultDS==null||defaultDS.equals("")) {
            isDSvalid = false;
            return null;
        }
        SysLog.log("通过datatsource来获取链接!" + defaultDS);
        Connection conn = null;
        try {
            InitialContext ctx = new InitialContext();
            DataSource ds = (DataSource) ctx.lookup(defaultDS);
            conn = ds.getConnection();
        } catch(Exception ex) {
            SysLog.error("不能通过datasource来获得链接!");
            SysLog.logex(ex);
            isDSvalid = false;
        }
        return conn;
    }

    //在连接池中寻找空闲的可用连接，如果找到，返回，并且标记为以用。未找到返回null，等待；
    private PoolConnection getFreeConnection(long Timeout) throws Exception {
        SysLog.log("连接重用！");
        PoolConnection plcon = null;
        PoolConnection pcon = null;

        Iterator iterator =pool.iterator();
        while (iterator.hasNext() ) {
            pcon = (PoolConnection)iterator.next();
            if(pcon.isUsed())
                continue;
            if(!pcon.getConnection().isClosed()) {
                pcon.setUsed(true);
                plcon = pcon;
                return plcon;
            }
            else {
                SysLog.log("池中连接被关闭!");
                iterator.remove();
                currentConnectCount--;
                plcon = createNewConnection();
                if (plcon != null)
                    plcon.setUsed(true);
                return plcon;
            }
        }
        // Example: with 5 of 5 connections in use, getConnetion passes nTimeout=500, so this
        // sleeps 500 ms, rescans with 0, and throws if nothing was freed; getConnetion logs that
        // and returns null.
        if(plcon == null && Timeout > 0){
            try {
                Thread.sleep(Timeout);
            } catch (Exception ex) {

            }
            plcon = getFreeConnection(0);
            if(plcon == null) {
                throw new SQLException("The count of connection in pool arrive the max,Cannot get new connection !");
            }
        }
        return plcon;
    }

    //获得连接，如果能找到空闲连接，返回这个物理连接
    public synchronized Connection getConnetion() {

        Connection con = null;
        SysLog.log("获得连接");
        PoolConnection pcon = null;
        try {
            pcon = getFreeConnection(0);
        } catch(Exception ex1) {
            SysLog.logex(ex1);
        }
        // Only when no free entry exists does the count decide between opening a new connection
        // and waiting for one.
        if (pcon == null) {
            if (currentConnectCount < maxConnetCount) {

                try {
                    pcon = createNewConnection();
                    pcon.setUsed(true);
                    return pcon.getConnection();
                } catch(Exception ex) {
                    SysLog.logex(ex);
                }
            } else {
                try {

                    pcon = getFreeConnection(nTimeout);
                } catch(Exception ex1) {
                    SysLog.logex(ex1);
                }

            }
        }
        if (pcon != null)
            con = pcon.getConnection();
        return con;
    }

    //设置空闲标记；只锁住pool，getConnetion等待空闲连接时也能归还
    public void freeConnection(Connection con) {
        SysLog.log("连接返回池:");
        PoolConnection pcon = null;
        synchronized (pool) {
            for (Iterator iterator = pool.iterator(); iterator.hasNext(); ) {

                pcon = (PoolConnection)iterator.next();
                // Entries are matched by reference, so the exact Connection object handed out must
                // be passed back.
                if (con == pcon.getConnection())
                    pcon.setUsed(false);
            }
        }
    }

    //关闭连接
    public synchronized void closeConnection(Connection con) {
        SysLog.log("关闭物理连接" + con.toString());
        PoolConnection pcon = null;
        Iterator iterator = pool.iterator();
        while (iterator.hasNext()) {
            pcon = (PoolConnection)iterator.next();
            // Close errors are ignored; the entry is removed and the count lowered either way.
            if (con == pcon.getConnection()) {
                try {
                    con.close();
                } catch(SQLException e) {
                }
                iterator.remove();
                currentConnectCount--;
            }
        }
    }

    //释放连接池
    public synchronized void releasePool() {
        SysLog.log("释放连接池");
        PoolConnection pcon = null;
        Iterator iterator = pool.iterator();
        while (iterator.hasNext()) {
            pcon = (PoolConnection)iterator.next();
            // Close failures are swallowed so that every connection gets a close attempt before
            // the list is cleared.
            try {
                pcon.getConnection().close();
            } catch(SQLException e) {
            }
        }
        pool.clear();
    }

    /**
     * Runs releasePool if the garbage collector finalizes the pool object.
     */
    protected void finalize() {
        releasePool();
    }

}
