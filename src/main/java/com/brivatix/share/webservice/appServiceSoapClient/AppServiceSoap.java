/*
 * Declares the client-side contract for five remote operations, each offered in three forms that
 * share one request type and one response type. The plain method sends the request and returns the
 * response. The begin method takes the same request but returns an AsyncConversation, and the end
 * method takes that AsyncConversation and returns the response type. An asynchronous call is
 * therefore a begin followed by the matching end on its result. Every response type used here has
 * no fields.
 */
package com.brivatix.share.webservice.appServiceSoapClient;

public interface AppServiceSoap {
    public com.brivatix.share.webservice.appServiceSoapClientstruct.AddRightGroupResponse addRightGroup(com.brivatix.share.webservice.appServiceSoapClientstruct.AddRightGroup in);
    /**
     * Pass the returned AsyncConversation to endAddRightGroup, not to another end method, to
     * collect the response; each begin/end pair below follows the same pattern.
     */
    public org.systinet.wasp.async.AsyncConversation beginAddRightGroup(com.brivatix.share.webservice.appServiceSoapClientstruct.AddRightGroup in);
    public com.brivatix.share.webservice.appServiceSoapClientstruct.AddRightGroupResponse endAddRightGroup(org.systinet.wasp.async.AsyncConversation asyncConversation);
    public com.brivatix.share.webservice.appServiceSoapClientstruct.AddRoleRightResponse addRoleRight(com.brivatix.share.webservice.appServiceSoapClientstruct.AddRoleRight in);
    public org.systinet.wasp.async.AsyncConversation beginAddRoleRight(com.brivatix.share.webservice.appServiceSoapClientstruct.AddRoleRight in);
    public com.brivatix.share.webservice.appServiceSoapClientstruct.AddRoleRightResponse endAddRoleRight(org.systinet.wasp.async.AsyncConversation asyncConversation);
    public com.brivatix.share.webservice.appServiceSoapClientstruct.AddRightResponse addRight(com.brivatix.share.webservice.appServiceSoapClientstruct.AddRight in);
    public org.systinet.wasp.async.AsyncConversation beginAddRight(com.brivatix.share.webservice.appServiceSoapClientstruct.AddRight in);
    public com.brivatix.share.webservice.appServiceSoapClientstruct.AddRightResponse endAddRight(org.systinet.wasp.async.AsyncConversation asyncConversation);
    public com.brivatix.share.webservice.appServiceSoapClientstruct.AddLowerRightResponse addLowerRight(com.brivatix.share.webservice.appServiceSoapClientstruct.AddLowerRight in);
    public org.systinet.wasp.async.AsyncConversation beginAddLowerRight(com.brivatix.share.webservice.appServiceSoapClientstruct.AddLowerRight in);
    public com.brivatix.share.webservice.appServiceSoapClientstruct.AddLowerRightResponse endAddLowerRight(org.systinet.wasp.async.AsyncConversation asyncConversation);
    /**
     * Unlike the other four requests, SetLowerRight carries only strings: the lower-right codes
     * travel as one string rather than as a DOM Node.
     */
    public com.brivatix.share.webservice.appServiceSoapClientstruct.SetLowerRightResponse setLowerRight(com.brivatix.share.webservice.appServiceSoapClientstruct.SetLowerRight in);
    public org.systinet.wasp.async.AsyncConversation beginSetLowerRight(com.brivatix.share.webservice.appServiceSoapClientstruct.SetLowerRight in);
    public com.brivatix.share.webservice.appServiceSoapClientstruct.SetLowerRightResponse endSetLowerRight(org.systinet.wasp.async.AsyncConversation asyncConversation);
}
