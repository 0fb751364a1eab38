package com.brivatix.tools.xml.validate;

import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class SAXErrorPrinter extends DefaultHandler {
    private String m_message = "";

    private void addMessage(SAXParseException x) {
        m_message = m_message + "\n" + x.getLocalizedMessage();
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
	/**
	 * Gets the collected error messages.
	 * @return Returns a String
	 */
	public String getMessage() {
		return m_message;
	}
	/**
	 * Sets the collected error messages.
	 * @param message The m_message to set
	 */
	public void setMessage(String message) {
		m_message = message;
	}

}
