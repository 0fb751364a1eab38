/*
 * SAX handler that records the message of the latest warning, error or fatal error, each replacing
 * the one before; only a fatal error also stops parsing, by being rethrown.
 */
package com.brivatix.xml.validate;

import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class SAXErrorPrinter extends DefaultHandler {

    /**
     * Starts empty, so an empty string means nothing has been reported.
     */
    private String m_message = "";

    
    private void addMessage(SAXParseException x) {
        this.m_message = x.getLocalizedMessage();
    }

    public void warning(SAXParseException x) {
        addMessage(x);
    }

    public void error(SAXParseException x) {
        addMessage(x);
    }

    public void fatalError(SAXParseException x) throws SAXParseException {
        addMessage(x);
        throw x;
    }
    
    public String getMessage(){
        return this.m_message;
    }
    public void setMessage(String message){
        this.m_message = message;
    }
}
