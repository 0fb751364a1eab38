/*
 * Starts a JNP naming server on a free loopback port, points the EJB.JNP_ADDRESS setting at it,
 * and binds one remote and one local home. The test then checks that ServiceLocator keeps what it
 * found: after both names are unbound, the same instances still come back. A name that was never
 * bound raises ServiceLocatorException. Home and LocalHome are empty, serializable homes, enough
 * to be bound.
 */
package com.brivatix.share.ejbtools;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.Serializable;
import java.net.ServerSocket;
import java.util.Hashtable;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.jnp.server.Main;
import org.jnp.server.NamingBeanImpl;
import org.junit.Test;

import com.brivatix.share.pubutil.ConfigManagement;

public class ServiceLocatorTest {

    /**
     * Serializable so the naming server can store a copy when it is bound.
     */
    public static class Home implements EJBHome, Serializable {
        public void remove(Handle handle) {}
        public void remove(Object primaryKey) {}
        public EJBMetaData getEJBMetaData() { return null; }
        public HomeHandle getHomeHandle() { return null; }
    }

    public static class LocalHome implements EJBLocalHome, Serializable {
        public void remove(Object primaryKey) {}
    }

    @Test
    public void findsBoundHomesOnceAndRejectsUnboundNames() throws Exception {
        // Binding port 0 lets the system pick an unused port; closing the socket frees it for the
        // naming server.
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        NamingBeanImpl naming = new NamingBeanImpl();
        naming.start();
        Main server = new Main();
        server.setNamingInfo(naming);
        server.setBindAddress("127.0.0.1");
        server.setRmiBindAddress("127.0.0.1");
        server.setPort(port);
        server.setRmiPort(0);
        server.start();
        try {
            String url = "jnp://127.0.0.1:" + port;
            // Sets the configured address before ServiceLocator.getInstance is first called below.
            ConfigManagement.getInstance().getConfigNode("EJB.JNP_ADDRESS").setText(url);
            Hashtable env = new Hashtable();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "org.jnp.interfaces.NamingContextFactory");
            env.put(Context.PROVIDER_URL, url);
            InitialContext ctx = new InitialContext(env);
            ctx.bind("TestHome", new Home());
            ctx.bind("TestLocalHome", new LocalHome());

            ServiceLocator locator = ServiceLocator.getInstance();
            EJBHome home = locator.getEjbHome("TestHome", Home.class);
            EJBLocalHome localHome = ServiceLocator.getEjbLocalHome("TestLocalHome");
            // With both names unbound, the next lookups can only succeed from what the locator
            // already holds, and assertSame requires the very same objects.
            ctx.unbind("TestHome");
            ctx.unbind("TestLocalHome");
            assertSame(home, locator.getEjbHome("TestHome", Home.class));
            assertSame(localHome, ServiceLocator.getEjbLocalHome("TestLocalHome"));
            try {
                locator.getEjbHome("NoSuchHome", Home.class);
                fail();
            } catch (ServiceLocatorException expected) {
            }
        } finally {
            // Stopped in finally so the port and server threads are released even when an
            // assertion fails.
            server.stop();
            naming.stop();
        }
    }
}
