/*
 * Request sent by addRight: two code strings plus a DOM node payload.
 */
package com.brivatix.share.webservice.appServiceSoapClientstruct;

import org.w3c.dom.Node;

public class AddRight {
    public String appCode;
    public String rightGroupCode;
    public Node right;
}
