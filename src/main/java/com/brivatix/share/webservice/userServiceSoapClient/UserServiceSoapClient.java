package com.brivatix.share.webservice.userServiceSoapClient;

import org.systinet.wasp.webservice.ServiceClient;

public class UserServiceSoapClient {
    static Class cachedClass;

    public static void main(String[] args) throws Exception {
        String wsdlURI = "file:/E:/WorkFolder/项目/示例工程/设计/整合/UserService.wsdl";

        String serviceURI = "http://services.example/Web/webservice/UserService.asmx";

        ServiceClient serviceClient = ServiceClient.create(wsdlURI);
        // Calls go to serviceURI; the WSDL file is read only for the contract.
        serviceClient.setServiceURL(serviceURI);

        // 缓存服务接口的Class对象
        Class clazz = cachedClass;

        // The interface is looked up by name once and kept in cachedClass. A missing interface
        // becomes a NoClassDefFoundError, not a checked exception.
        if (clazz == null) {
            try {
                clazz = Class.forName("com.brivatix.share.webservice.userServiceSoapClient.UserServiceSoap");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }

            cachedClass = clazz;
        }

        UserServiceSoap service = (UserServiceSoap)serviceClient.createProxy(clazz);
    }
}
