/*
 * Checked exception type that adds no state of its own; each constructor passes its optional
 * message and cause straight to Exception.
 */
package com.brivatix.xml.db.exception;

public class DeleteXMLException extends Exception {

    public DeleteXMLException() {

    }

    public DeleteXMLException(String message) {
        super(message);
    }

    public DeleteXMLException(String message, Throwable cause) {
        super(message, cause);
    }

    public DeleteXMLException(Throwable cause) {
        super(cause);
    }

}
