/*
 * Runs both SOAP clients' main methods, then starts a local HTTP server that records each
 * request's SOAPAction header and body and always answers with the same GetUserRight response
 * holding one right element. A proxy built from the UserService WSDL is pointed at that server,
 * and both the blocking call and the begin/end asynchronous pair must decode the reply and send
 * the expected request.
 */
package com.brivatix.share.webservice.userServiceSoapClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.systinet.wasp.webservice.ServiceClient;
import org.w3c.dom.Element;

import com.brivatix.share.webservice.appServiceSoapClient.AppServiceSoapClient;
import com.brivatix.share.webservice.userServiceSoapClientstruct.GetUserRight;
import com.brivatix.share.webservice.userServiceSoapClientstruct.GetUserRightResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class UserServiceSoapClientTest {

    @Test
    public void mainsRunAndProxyCallsReachTheService() throws Exception {
        // Both mains must finish without throwing.
        UserServiceSoapClient.main(new String[0]);
        AppServiceSoapClient.main(new String[0]);

        // The handler runs on a server thread, so the recorded text goes into a synchronized
        // StringBuffer.
        final StringBuffer requests = new StringBuffer();
        // Port 0 lets the system pick a free port, read back when the service URL is set.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws java.io.IOException {
                InputStream in = ex.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // Reads the request body one byte at a time until end of stream.
                for (int b; (b = in.read()) != -1;) body.write(b);
                // The header is appended before the body, so the recorded text starts with the
                // first request's action.
                requests.append(ex.getRequestHeaders().getFirst("SOAPAction")).append(body.toString("UTF-8"));
                byte[] reply = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                        + "<GetUserRightResponse><GetUserRightResult><right code=\"r1\"/></GetUserRightResult>"
                        + "</GetUserRightResponse></soap:Body></soap:Envelope>").getBytes("UTF-8");
                ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
                // The declared length matches the reply bytes exactly.
                ex.sendResponseHeaders(200, reply.length);
                OutputStream out = ex.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
        try {
            // The WSDL only describes the service; the endpoint is replaced on the next line by
            // the local server.
            ServiceClient client = ServiceClient.create("file:/UserService.wsdl");
            client.setServiceURL("http://127.0.0.1:" + server.getAddress().getPort() + "/UserService.asmx");
            UserServiceSoap service = (UserServiceSoap) client.createProxy(UserServiceSoap.class);
            GetUserRight in = new GetUserRight();
            in.appCode = "A1";
            in.ldapStr = "cn=u1";
            in.withChild = true;
            in.attrNames = "cn";
            GetUserRightResponse blocking = service.getUserRight(in);
            // The asynchronous pair must give the same decoded result as the blocking call.
            GetUserRightResponse async = service.endGetUserRight(service.beginGetUserRight(in));
            // GetUserRightResult is exposed as a DOM element whose first child is the right
            // element from the reply.
            assertEquals("r1", ((Element) ((Element) blocking.getUserRightResult).getFirstChild()).getAttribute("code"));
            assertEquals("r1", ((Element) ((Element) async.getUserRightResult).getFirstChild()).getAttribute("code"));
            // The recorded text is shown on failure; the request must start with the quoted action
            // and carry the four fields in this order.
            assertTrue(requests.toString(), requests.toString().startsWith("\"GetUserRight\"")
                    && requests.toString().contains("<GetUserRight><appCode>A1</appCode><ldapStr>cn=u1</ldapStr><withChild>true</withChild><attrNames>cn</attrNames></GetUserRight>"));
        } finally {
            server.stop(0);
        }
    }
}
