/*
 * Checked exception that keeps no extra state; every constructor simply passes its optional
 * message and cause up to Exception.
 */
package com.brivatix.xml.db.exception;

public class UpdateXMLException extends Exception {

    public UpdateXMLException() {
        super();
    }

    public UpdateXMLException(String message) {
        super(message);
    }

    public UpdateXMLException(String message, Throwable cause) {
        super(message, cause);
    }

    public UpdateXMLException(Throwable cause) {
        super(cause);
    }

    
}
