/*
 * Checked exception with no fields of its own; its four constructors forward an optional message
 * and cause to Exception unchanged.
 */
package com.brivatix.xml.db.exception;

public class SelectXMLException extends Exception {

    public SelectXMLException() {
        
    }
    
    public SelectXMLException(String message) {
        super(message);
    }
    
    public SelectXMLException(String message, Throwable cause) {
        super(message,cause);
    }

    public SelectXMLException(Throwable cause) {
        super(cause);
    }
    
    

}
