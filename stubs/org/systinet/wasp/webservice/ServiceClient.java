package org.systinet.wasp.webservice;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.systinet.wasp.async.AsyncConversation;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the Systinet WASP client toolkit's ServiceClient. It does not read the WSDL: the
 * proxy makes SOAP 1.1 document/literal calls through SAAJ to the service URL. The request element
 * is named after the request class and holds its public fields in order (a Node field as content);
 * SOAPAction is that name. The response body's first element fills the response class's public
 * fields with its child elements (names matched whatever the case of their first letter).
 * beginX starts the call as an AsyncConversation, endX waits for it.
 */
public class ServiceClient implements InvocationHandler {
    private String serviceURL;

    public static ServiceClient create(String wsdlURI) {
        return new ServiceClient();
    }

    public void setServiceURL(String serviceURL) {
        this.serviceURL = serviceURL;
    }

    public Object createProxy(Class iface) {
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class[] { iface }, this);
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        final Object in = args[0];
        if (method.getName().startsWith("begin")) {
            return new AsyncConversation(new Callable() {
                public Object call() throws Exception {
                    return ServiceClient.this.call(in);
                }
            });
        }
        Element result = in instanceof AsyncConversation ? (Element) ((AsyncConversation) in).get() : call(in);
        Object response = method.getReturnType().newInstance();
        Field[] fields = response.getClass().getFields();
        for (Node n = result.getFirstChild(); n != null; n = n.getNextSibling()) {
            for (int i = 0; i < fields.length; i++) {
                String name = n.getLocalName() == null ? n.getNodeName() : n.getLocalName();
                if (n instanceof Element && name.length() > 0 && name.substring(1).equals(fields[i].getName().substring(1))
                        && name.substring(0, 1).equalsIgnoreCase(fields[i].getName().substring(0, 1))) {
                    fields[i].set(response, n);
                }
            }
        }
        return response;
    }

    private Element call(Object in) throws Exception {
        String name = in.getClass().getName().substring(in.getClass().getName().lastIndexOf('.') + 1);
        SOAPMessage request = MessageFactory.newInstance().createMessage();
        request.getMimeHeaders().addHeader("SOAPAction", "\"" + name + "\"");
        SOAPElement element = request.getSOAPBody().addChildElement(name);
        Field[] fields = in.getClass().getFields();
        for (int i = 0; i < fields.length; i++) {
            SOAPElement field = element.addChildElement(fields[i].getName());
            Object value = fields[i].get(in);
            if (value instanceof Node) {
                TransformerFactory.newInstance().newTransformer().transform(new DOMSource((Node) value), new DOMResult(field));
            } else if (value != null) {
                field.addTextNode(String.valueOf(value));
            }
        }
        request.saveChanges();
        SOAPConnection connection = SOAPConnectionFactory.newInstance().createConnection();
        try {
            SOAPBody body = connection.call(request, serviceURL).getSOAPBody();
            if (body.hasFault()) {
                throw new Exception(body.getFault().getFaultString());
            }
            for (Node n = body.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    return (Element) n;
                }
            }
            return null;
        } finally {
            connection.close();
        }
    }
}
