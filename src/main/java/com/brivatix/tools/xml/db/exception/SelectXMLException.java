/*
 * Checked exception for failures while querying data into XML; it can be built with a message, a
 * cause, both, or neither.
 */
package com.brivatix.tools.xml.db.exception;

/**
 * 描述在查询数据时遇到的异常
 */
public class SelectXMLException extends Exception {
    public SelectXMLException() {
    }

    public SelectXMLException(String msg) {
        super(msg);
    }

    public SelectXMLException(String msg, Throwable e) {
        super(msg, e);
    }

    public SelectXMLException(Throwable e) {
        super(e);
    }
}
