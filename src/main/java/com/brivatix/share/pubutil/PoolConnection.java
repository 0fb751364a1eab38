/*
 * Wraps one JDBC Connection with a used flag that starts false. The flag changes only through
 * setUsed, so the code handing the connection out must set it and clear it.
 */
package com.brivatix.share.pubutil;

import java.sql.Connection;

/**
 * A pooled connection and whether it is handed out.
 */
public class PoolConnection {

    private Connection connection;

    private boolean used = false;

    public PoolConnection(Connection connection) {
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
