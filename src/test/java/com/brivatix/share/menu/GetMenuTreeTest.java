/*
 * Logs in as admin on an embedded web server and requests the GetMenuTree servlet. The pmi type
 * must return XML that declares gb2312 and opens with the permission-management node, with
 * menuParameter used as the id in links and & escaped as &amp;. An unknown type returns an empty
 * Root.
 */
package com.brivatix.share.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivatix.share.pmi.WebTestServer;

import org.junit.Test;

public class GetMenuTreeTest {

    @Test
    public void answersTheMenuOfItsType() throws Exception {
        WebTestServer server = new WebTestServer();
        try {
            WebTestServer.Client c = server.new Client();
            // Logging in first gives the client a session cookie, which it sends with the menu
            // requests.
            c.post("/login.jsp", "userId", "admin");
            String menu = c.get("/GetMenuTree?sMenuType=pmi&menuParameter=u1");
            assertTrue(menu.startsWith("<?xml version='1.0' encoding='gb2312'?><Root><TreeNode Title=\"权限管理\">"));
            assertTrue(menu.contains("Href=\"SysUser.do?dispatch=loadForView&amp;id=u1\""));
            assertEquals("<?xml version='1.0' encoding='gb2312'?><Root></Root>", c.get("/GetMenuTree?sMenuType=none"));
        } finally {
            // Stopped in finally so the Jetty port is released even when an assertion fails.
            server.stop();
        }
    }
}
