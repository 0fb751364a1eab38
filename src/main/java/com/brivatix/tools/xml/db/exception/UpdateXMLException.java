/*
 * Checked exception for failures while updating rows from XML; it can be built with a message, a
 * cause, both, or neither.
 */
package com.brivatix.tools.xml.db.exception;

/**
 * 描述在更新数据时遇到的异常
 */
public class UpdateXMLException extends Exception {
    public UpdateXMLException() {
    }

    public UpdateXMLException(String msg) {
        super(msg);
    }

    public UpdateXMLException(String msg, Throwable e) {
        super(msg, e);
    }

    public UpdateXMLException(Throwable e) {
        super(e);
    }
}
