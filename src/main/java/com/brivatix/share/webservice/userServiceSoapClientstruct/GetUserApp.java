/*
 * Request sent by getUserApp, holding only the ldapStr string.
 */
package com.brivatix.share.webservice.userServiceSoapClientstruct;

public class GetUserApp {
    public String ldapStr;
}
