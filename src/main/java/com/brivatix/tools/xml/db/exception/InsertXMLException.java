/*
 * Checked exception for failures while writing XML rows into the database; insert wraps SQL and
 * transaction errors in it.
 */
package com.brivatix.tools.xml.db.exception;

/**
 * 用于描述在xml转入数据库时遇到的异常
 */
public class InsertXMLException extends Exception {
    public InsertXMLException(String msg) {
        super(msg);
    }

    public InsertXMLException(String msg, Throwable e) {
        super(msg,e);
    }

    public InsertXMLException(Throwable e) {
        super(e);
    }
}
