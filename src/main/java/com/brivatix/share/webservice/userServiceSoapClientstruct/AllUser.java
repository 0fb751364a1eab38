/*
 * Request sent by allUser, holding only the attrNames string.
 */
package com.brivatix.share.webservice.userServiceSoapClientstruct;

public class AllUser {
    public String attrNames;
}
