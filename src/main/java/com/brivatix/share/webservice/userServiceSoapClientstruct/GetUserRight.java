/*
 * Request sent by getUserRight: three strings plus the withChild flag.
 */
package com.brivatix.share.webservice.userServiceSoapClientstruct;

public class GetUserRight {
    public String appCode;
    public String ldapStr;
    public boolean withChild;
    public String attrNames;
}
