package com.brivatix.share.pmi.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivatix.share.pmi.WebTestServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PrivilegeFilterServletTest {
    private static WebTestServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new WebTestServer();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Test
    public void signInAndOut() throws Exception {
        WebTestServer.Client c = server.new Client();
        // the GBK form reaches the page decoded, and an unknown user is refused
        assertTrue(c.post("/login.jsp", "userId", "无此人").contains("用户不存在：无此人"));
        c.post("/login.jsp", "userId", "admin");
        assertTrue(c.location.endsWith("/index.jsp"));
        assertTrue(c.get("/index.jsp").contains("Administrator"));
        c.get("/Logout.do");
        assertTrue(c.location.endsWith("/login.jsp"));
        assertTrue(c.get("/SysUser.do?dispatch=list").contains("name=\"userId\""));
        // with a session but no user yet, the sign-in page itself is served
        WebTestServer.Client d = server.new Client();
        d.get("/login.jsp");
        assertFalse(d.get("/login.jsp").contains("没有LoginUserInfo！"));
    }

    @Test
    public void onlySignedInUsersPass() throws Exception {
        WebTestServer.Client c = server.new Client();
        assertTrue(c.get("/SysUser.do?dispatch=list").contains("没有session！"));
        assertTrue(c.get("/SysUser.do?dispatch=list").contains("没有LoginUserInfo！"));
        c.post("/login.jsp", "userId", "admin");
        assertTrue(c.get("/SysUser.do?dispatch=list").contains("SysUser.do?dispatch=loadForView&id=admin"));
        assertEquals(200, c.status);
        // a page that fails is reported as an error, not sent back blank
        c.get("/pmi/user/list.jsp");
        assertEquals(500, c.status);
    }
}
