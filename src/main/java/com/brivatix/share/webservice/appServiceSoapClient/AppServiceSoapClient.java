package com.brivatix.share.webservice.appServiceSoapClient;

import org.systinet.wasp.webservice.ServiceClient;

public class AppServiceSoapClient {
    static Class cachedClass;

    public static void main(String[] args) throws Exception {
        String wsdlURI = "file:/E:/WorkFolder/项目/示例工程/设计/整合/AppService.wsdl";

        String serviceURI = "http://services.example/Web/webservice/AppService.asmx";

        ServiceClient serviceClient = ServiceClient.create(wsdlURI);
        // Calls go to serviceURI; the WSDL file is read only for the contract.
        serviceClient.setServiceURL(serviceURI);

        // 缓存服务接口的Class对象
        Class clazz = cachedClass;

        // The interface is looked up by name once and kept in cachedClass. A missing interface
        // becomes a NoClassDefFoundError, not a checked exception.
        if (clazz == null) {
            try {
                clazz = Class.forName("com.brivatix.share.webservice.appServiceSoapClient.AppServiceSoap");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }

            cachedClass = clazz;
        }

        AppServiceSoap service = (AppServiceSoap)serviceClient.createProxy(clazz);
    }
}
