/*
 * Checked exception that adds no state; its constructors need a message, a cause, or both, and
 * pass them to Exception.
 */
package com.brivatix.xml.db.exception;

public class InsertXMLException extends Exception {

    public InsertXMLException(String message) {
        super(message);
    }
    
    public InsertXMLException(String message, Throwable cause) {
        super(message,cause);
    }

    public InsertXMLException(Throwable cause) {
        super(cause);
    }
    
}
