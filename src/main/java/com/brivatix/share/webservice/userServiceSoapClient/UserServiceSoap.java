/*
 * Declares the client-side contract for four remote operations, each offered as a blocking call
 * plus a begin/end pair. The begin method sends the request and returns an AsyncConversation,
 * which must be handed to the matching end method to obtain the response. Each response type
 * carries a single DOM Node result field, so callers read the returned XML from that node.
 */
package com.brivatix.share.webservice.userServiceSoapClient;

public interface UserServiceSoap {
    /**
     * GetUserRight is the only request here with a non-string field: it has a boolean withChild
     * alongside three strings.
     */
    public com.brivatix.share.webservice.userServiceSoapClientstruct.GetUserRightResponse getUserRight(com.brivatix.share.webservice.userServiceSoapClientstruct.GetUserRight in);
    public org.systinet.wasp.async.AsyncConversation beginGetUserRight(com.brivatix.share.webservice.userServiceSoapClientstruct.GetUserRight in);
    public com.brivatix.share.webservice.userServiceSoapClientstruct.GetUserRightResponse endGetUserRight(org.systinet.wasp.async.AsyncConversation asyncConversation);
    public com.brivatix.share.webservice.userServiceSoapClientstruct.GetUserAppResponse getUserApp(com.brivatix.share.webservice.userServiceSoapClientstruct.GetUserApp in);
    public org.systinet.wasp.async.AsyncConversation beginGetUserApp(com.brivatix.share.webservice.userServiceSoapClientstruct.GetUserApp in);
    public com.brivatix.share.webservice.userServiceSoapClientstruct.GetUserAppResponse endGetUserApp(org.systinet.wasp.async.AsyncConversation asyncConversation);
    /**
     * AllUser takes only attrNames, getUserInfo takes ldapStr and attrNames, and getUserApp takes
     * only ldapStr.
     */
    public com.brivatix.share.webservice.userServiceSoapClientstruct.AllUserResponse allUser(com.brivatix.share.webservice.userServiceSoapClientstruct.AllUser in);
    public org.systinet.wasp.async.AsyncConversation beginAllUser(com.brivatix.share.webservice.userServiceSoapClientstruct.AllUser in);
    public com.brivatix.share.webservice.userServiceSoapClientstruct.AllUserResponse endAllUser(org.systinet.wasp.async.AsyncConversation asyncConversation);
    public com.brivatix.share.webservice.userServiceSoapClientstruct.GetUserInfoResponse getUserInfo(com.brivatix.share.webservice.userServiceSoapClientstruct.GetUserInfo in);
    public org.systinet.wasp.async.AsyncConversation beginGetUserInfo(com.brivatix.share.webservice.userServiceSoapClientstruct.GetUserInfo in);
    public com.brivatix.share.webservice.userServiceSoapClientstruct.GetUserInfoResponse endGetUserInfo(org.systinet.wasp.async.AsyncConversation asyncConversation);
}
