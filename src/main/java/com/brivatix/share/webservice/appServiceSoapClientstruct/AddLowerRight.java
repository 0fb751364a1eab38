/*
 * Request sent by addLowerRight: three code strings plus a DOM node payload.
 */
package com.brivatix.share.webservice.appServiceSoapClientstruct;

import org.w3c.dom.Node;

public class AddLowerRight {
    public String appCode;
    public String rightGroupCode;
    public String rightCode;
    public Node lowerRight;
}
