/*
 * Builds a WASP ServiceClient from a local WSDL file, sets the service endpoint URL on it, and
 * creates a UserServiceSoap proxy from that client.
 */
package com.brivatix.share.webservice.userServiceSoapClient;

import org.systinet.wasp.webservice.ServiceClient;

public class UserServiceSoapClient {
    public static void main(String[] args) throws Exception {
        String wsdlURI = "file:/E:/WorkFolder/项目/示例工程/设计/整合/UserService.wsdl";

        String serviceURI = "http://services.example/Web/webservice/UserService.asmx";

        ServiceClient serviceClient = ServiceClient.create(wsdlURI);
        serviceClient.setServiceURL(serviceURI);

        UserServiceSoap service = (UserServiceSoap)serviceClient.createProxy(UserServiceSoap.class);
    }
}
