/*
 * The constructor configures and starts Jetty, then reads the port it actually bound to build
 * base. Each Client keeps its own cookie, sends requests relative to base, records the status and
 * Location header in fields, and returns the body decoded as GBK. Tests create one server, make
 * clients with server.new Client(), and call stop in finally.
 */
package com.brivatix.share.pmi;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Starts src/main/webapp in an embedded Jetty on a free 127.0.0.1 port. The web application loads
 * the project's classes from target/classes afresh (so their static state starts anew with each
 * server); the libraries come from the test classpath.
 */
public class WebTestServer {
    private final Server server;
    public final String base;

    public WebTestServer() throws Exception {
        // Set before the Server is built so Jetty's logging sends INFO output to standard error.
        System.setProperty("org.eclipse.jetty.util.log.class", "org.eclipse.jetty.util.log.StdErrLog");
        System.setProperty("org.eclipse.jetty.LEVEL", "INFO");
        // Port 0 binds a free port; the actual port is read back once the server has started.
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        webapp.setExtraClasspath("target/classes");
        // Limits the container jars scanned for tag libraries and annotations to the apache-jsp
        // and Struts jars instead of the whole test classpath.
        webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
                ".*/apache-jsp-[^/]*\\.jar$|.*/struts-[^/]*\\.jar$");
        webapp.setConfigurationClasses(new String[] {
                "org.eclipse.jetty.webapp.WebInfConfiguration",
                "org.eclipse.jetty.webapp.WebXmlConfiguration",
                "org.eclipse.jetty.webapp.MetaInfConfiguration",
                "org.eclipse.jetty.annotations.AnnotationConfiguration",
                "org.eclipse.jetty.webapp.JettyWebXmlConfiguration" });
        // A web app that fails to start makes server.start throw, instead of leaving a running
        // server whose context is unavailable.
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
        // The only connector is the one created from the address above; getLocalPort gives the
        // port actually bound.
        base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    public void stop() throws Exception {
        server.stop();
    }

    /** One browser session: keeps the session cookie and does not follow redirects. */
    public class Client {
        private String cookie;
        public int status;
        public String location;

        public String get(String path) throws Exception {
            return send(path, null);
        }

        /** Posts name, value, name, value, ... as a GBK-encoded form. */
        public String post(String path, String... nameValues) throws Exception {
            StringBuffer form = new StringBuffer();
            for (int i = 0; i < nameValues.length; i += 2) {
                // Expects an even number of arguments, or nameValues[i + 1] runs past the end.
                // Only values are URL-encoded, as GBK; for example ("userId", "admin") gives
                // userId=admin.
                form.append(i == 0 ? "" : "&").append(nameValues[i]).append('=')
                        .append(URLEncoder.encode(nameValues[i + 1], "GBK"));
            }
            return send(path, form.toString());
        }

        private String send(String path, String form) throws Exception {
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            // Redirects are not followed so tests can inspect the status and Location of a
            // redirect response.
            c.setInstanceFollowRedirects(false);
            if (cookie != null) {
                c.setRequestProperty("Cookie", cookie);
            }
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = c.getOutputStream();
                out.write(form.getBytes("GBK"));
                out.close();
            }
            status = c.getResponseCode();
            location = c.getHeaderField("Location");
            String setCookie = c.getHeaderField("Set-Cookie");
            if (setCookie != null) {
                // Keeps only the name=value part before the first ';'; a later Set-Cookie replaces
                // the stored cookie.
                cookie = setCookie.split(";")[0];
            }
            // For 400 and above, getInputStream throws, so the error stream is read; it may be
            // null, which gives an empty body.
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; in != null && (n = in.read(buf)) > 0;) {
                body.write(buf, 0, n);
            }
            // Decoded as GBK, the same charset used to encode forms.
            return body.toString("GBK");
        }
    }
}
