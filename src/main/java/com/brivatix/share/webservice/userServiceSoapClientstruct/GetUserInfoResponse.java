/*
 * Response of getUserInfo, exposing the reply as one DOM Node.
 */
package com.brivatix.share.webservice.userServiceSoapClientstruct;

import org.w3c.dom.Node;

public class GetUserInfoResponse {
    public Node getUserInfoResult;
}
