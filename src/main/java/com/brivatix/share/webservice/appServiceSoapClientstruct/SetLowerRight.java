/*
 * Request sent by setLowerRight, made of three strings and no DOM node.
 */
package com.brivatix.share.webservice.appServiceSoapClientstruct;

public class SetLowerRight {
    public String appCode;
    public String rightCode;
    public String lowerRightCodeStr;
}
