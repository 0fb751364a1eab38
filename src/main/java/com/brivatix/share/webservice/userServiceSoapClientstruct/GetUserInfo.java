/*
 * Request sent by getUserInfo, holding the ldapStr and attrNames strings.
 */
package com.brivatix.share.webservice.userServiceSoapClientstruct;

public class GetUserInfo {
    public String ldapStr;
    public String attrNames;
}
