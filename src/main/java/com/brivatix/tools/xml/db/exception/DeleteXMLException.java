/*
 * Checked exception for failures while deleting rows described by XML; it can be built with a
 * message, a cause, both, or neither.
 */
package com.brivatix.tools.xml.db.exception;

/**
 * 用于描述删除xml时遇到的异常
 */
public class DeleteXMLException extends Exception {
    public DeleteXMLException() {
    }

    public DeleteXMLException(String msg) {
        super(msg);
    }

    public DeleteXMLException(String msg, Throwable e) {
        super(msg, e);
    }

    public DeleteXMLException(Throwable e) {
        super(e);
    }
}
