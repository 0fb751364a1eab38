/*
 * Builds a WASP ServiceClient from a local WSDL file, sets the service endpoint URL on it, and
 * creates an AppServiceSoap proxy from that client.
 */
package com.brivatix.share.webservice.appServiceSoapClient;

import org.systinet.wasp.webservice.ServiceClient;

public class AppServiceSoapClient {
    public static void main(String[] args) throws Exception {
        String wsdlURI = "file:/E:/WorkFolder/项目/示例工程/设计/整合/AppService.wsdl";

        String serviceURI = "http://services.example/Web/webservice/AppService.asmx";

        ServiceClient serviceClient = ServiceClient.create(wsdlURI);
        serviceClient.setServiceURL(serviceURI);

        AppServiceSoap service = (AppServiceSoap)serviceClient.createProxy(AppServiceSoap.class);
    }
}
