/*
 * Response of setLowerRight and endSetLowerRight; it has no fields.
 */
package com.brivatix.share.webservice.appServiceSoapClientstruct;

public class SetLowerRightResponse {
}
