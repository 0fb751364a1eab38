/*
 * Request sent by addRightGroup: one code string plus a DOM node payload.
 */
package com.brivatix.share.webservice.appServiceSoapClientstruct;

import org.w3c.dom.Node;

public class AddRightGroup {
    public String appCode;
    public Node rightGroup;
}
