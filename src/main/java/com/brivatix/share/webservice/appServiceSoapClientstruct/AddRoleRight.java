/*
 * Request sent by addRoleRight: two code strings plus a DOM node payload.
 */
package com.brivatix.share.webservice.appServiceSoapClientstruct;

import org.w3c.dom.Node;

public class AddRoleRight {
    public String appCode;
    public String roleCode;
    public Node roleRight;
}
