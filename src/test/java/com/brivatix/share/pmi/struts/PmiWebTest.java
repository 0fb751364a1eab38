/*
 * Signs in as admin once, drives the domain, domain-application, user, organisation and OU pages
 * through the web server, and checks the results by reading the database through the Searcher and
 * Ctrl classes. Rows added through forms get generated ids, so each test finds its rows by a
 * RUN-prefixed name using where(). Tests delete what they add at the end, and RUN keeps names
 * apart across runs. The shared admin client is signed in by start() before any test runs.
 */
package com.brivatix.share.pmi.struts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivatix.share.pmi.LdapApplication;
import com.brivatix.share.pmi.SysDomain;
import com.brivatix.share.pmi.SysDomainapplication;
import com.brivatix.share.pmi.SysOrglist;
import com.brivatix.share.pmi.SysOulist;
import com.brivatix.share.pmi.SysUser;
import com.brivatix.share.pmi.WebTestServer;
import com.brivatix.share.pmi.dao.LdapApplicationCtrl;
import com.brivatix.share.pmi.dao.SysDomainCtrl;
import com.brivatix.share.pmi.dao.SysDomainSearcher;
import com.brivatix.share.pmi.dao.SysDomainapplicationSearcher;
import com.brivatix.share.pmi.dao.SysOrglistSearcher;
import com.brivatix.share.pmi.dao.SysOulistSearcher;
import com.brivatix.share.pmi.dao.SysUserCtrl;
import com.brivatix.share.pmi.dao.SysUserSearcher;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Domains, users, organisations and OUs in the web application, as a signed-in person clicks them. */
public class PmiWebTest {
    /**
     * The millisecond suffix keeps names from different runs apart, so lookups by name return this
     * run's row.
     */
    private static final String RUN = "web" + System.currentTimeMillis();
    private static WebTestServer server;
    private static WebTestServer.Client admin;

    @BeforeClass
    public static void start() throws Exception {
        server = new WebTestServer();
        admin = server.new Client();
        admin.post("/login.jsp", "userId", "admin");
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /**
     * For example, where("Sn", "web5s1") gives "where item.Sn = 'web5s1'". The value goes in
     * unescaped, so it must not contain a quote.
     */
    private static String where(String property, String value) {
        return "where item." + property + " = '" + value + "'";
    }

    @Test
    public void domains() throws Exception {
        admin.post("/SysDomain.do", "dispatch", "add", "domainName", RUN + "d1", "domainadminId", "admin");
        // get(0) throws if the add stored nothing, which fails the test at this point.
        SysDomain d = (SysDomain) SysDomainSearcher.findSysDomainByCondition(where("DomainName", RUN + "d1")).get(0);
        assertTrue(admin.get("/SysDomain.do?dispatch=list&pageSize=1000").contains(RUN + "d1"));
        assertTrue(admin.get("/SysDomain.do?dispatch=loadForView&id=" + d.getId()).contains("value=\"" + RUN + "d1\""));
        assertTrue(admin.get("/SysDomain.do?dispatch=loadForModify&id=" + d.getId()).contains("value=\"update\""));
        // An id that names no row must bring up the failure page.
        assertTrue(admin.get("/SysDomain.do?dispatch=load&id=" + RUN + "none").contains("操作失败"));
        admin.post("/SysDomain.do", "dispatch", "update", "id", d.getId(), "domainName", RUN + "d1", "domainDesc", "changed");
        assertEquals("changed", SysDomainSearcher.findSysDomainByPK(d.getId()).getDomainDesc());
        admin.get("/SysDomain.do?dispatch=delete&id=" + d.getId());
        // A missing row comes back as null from the by-key search.
        assertNull(SysDomainSearcher.findSysDomainByPK(d.getId()));
    }

    @Test
    public void domainAdminPages() throws Exception {
        assertTrue(admin.get("/DoSysDomainFindByPrimaryKey.do?dispatch=add").contains("value=\"add\""));
        admin.post("/DoSysDomainEdit.do", "dispatch", "add", "domainName", RUN + "d2", "domainStatus", "1", "domainadminId", "admin");
        assertTrue(admin.get("/DoSysDomainFindAll.do").contains(RUN + "d2"));
        SysDomain d = (SysDomain) SysDomainSearcher.findSysDomainByCondition(where("DomainName", RUN + "d2")).get(0);
        String page = admin.get("/DoSysDomainFindByPrimaryKey.do?dispatch=update&domainId=" + d.getId());
        // The edit page shows the admin's display name and keeps dispatch set to update.
        assertTrue(page.contains("Administrator") && page.contains("value=\"update\""));
        admin.post("/DoSysDomainEdit.do", "dispatch", "update", "id", d.getId(), "domainName", RUN + "d2", "domainDesc", "changed", "domainadminId", "admin");
        d = SysDomainSearcher.findSysDomainByPK(d.getId());
        assertEquals("changed", d.getDomainDesc());
        // The update leaves createBy as the signed-in admin.
        assertEquals("admin", d.getCreateBy());
        // the database refuses a domain whose admin is no user, and the lists go on working
        admin.post("/DoSysDomainEdit.do", "dispatch", "add", "domainName", RUN + "d5", "domainadminId", RUN + "nobody");
        // Both list pages must still render after the refused add.
        assertTrue(admin.get("/DoSysDomainFindAll.do").contains(RUN + "d2"));
        assertTrue(admin.get("/SysDomain.do?dispatch=list&pageSize=1000").contains(RUN + "d2"));
        admin.get("/DoSysDomainEdit.do?dispatch=remove&id=" + d.getId());
        assertNull(SysDomainSearcher.findSysDomainByPK(d.getId()));

        // A plain user with no admin rights gets the refusal text from the domain list.
        SysUser user = new SysUser();
        user.setId(RUN + "u");
        SysUserCtrl.addSysUser(user);
        WebTestServer.Client other = server.new Client();
        other.post("/login.jsp", "userId", RUN + "u");
        assertTrue(other.get("/DoSysDomainFindAll.do").contains("只有系统管理员"));
        SysUserCtrl.deleteSysUserByPK(RUN + "u");
    }

    @Test
    public void domainApplications() throws Exception {
        // Neither domain d3 nor application a1 exists; the generic form is expected to store the
        // row anyway.
        admin.post("/SysDomainapplication.do", "dispatch", "add", "domainId", RUN + "d3", "applicationId", "a1");
        SysDomainapplication da = (SysDomainapplication) SysDomainapplicationSearcher
                .findSysDomainapplicationByCondition(where("DomainId", RUN + "d3")).get(0);
        assertTrue(admin.get("/SysDomainapplication.do?dispatch=list&pageSize=1000").contains(RUN + "d3"));
        assertTrue(admin.get("/SysDomainapplication.do?dispatch=loadForView&id=" + da.getId()).contains("value=\"a1\""));
        admin.post("/SysDomainapplication.do", "dispatch", "update", "id", da.getId(), "domainId", RUN + "d3", "applicationId", "a2");
        assertEquals("a2", SysDomainapplicationSearcher.findSysDomainapplicationByPK(da.getId()).getApplicationId());
        admin.get("/SysDomainapplication.do?dispatch=delete&id=" + da.getId());
        assertNull(SysDomainapplicationSearcher.findSysDomainapplicationByPK(da.getId()));

        // A real domain and application are written directly so the domain-application page has
        // both to link.
        SysDomain d = new SysDomain();
        d.setId(RUN + "d4");
        d.setDomainName(RUN + "d4");
        d.setDomainadminId("admin");
        SysDomainCtrl.addSysDomain(d);
        LdapApplication app = new LdapApplication();
        app.setId(RUN + "a");
        app.setApplicationName(RUN + "a");
        app.setStepPage("/" + RUN + "/none.jsp");
        LdapApplicationCtrl.addLdapApplication(app);
        String page = admin.post("/DoSysDomainapplicationEdit.do", "method", "add", "domainId", d.getId(), "applicationId", app.getId());
        // After the add, the page shows the marker text and keeps the domain's name in its form.
        assertTrue(page.contains("已加入") && page.contains("value=\"" + RUN + "d4\""));
        da = (SysDomainapplication) SysDomainapplicationSearcher.findSysDomainapplicationByCondition(where("DomainId", d.getId())).get(0);
        page = admin.post("/DoSysDomainapplicationEdit.do", "method", "remove", "id", da.getId(), "domainId", d.getId());
        // After the remove, the marker is gone while the domain's name stays in the form.
        assertFalse(page.contains("已加入"));
        assertTrue(page.contains("value=\"" + RUN + "d4\""));
        // Cleans up the application and the domain written above.
        LdapApplicationCtrl.deleteLdapApplicationByPK(app.getId());
        SysDomainCtrl.deleteSysDomainByPK(d.getId());
    }

    @Test
    public void users() throws Exception {
        // the success page shows the action's message alone
        assertTrue(admin.post("/SysUser.do", "dispatch", "add", "sn", RUN + "s1", "ou", "o1").contains("<p> 操作结束。</p>"));
        SysUser u = (SysUser) SysUserSearcher.findSysUserByCondition(where("Sn", RUN + "s1")).get(0);
        assertTrue(admin.get("/SysUser.do?dispatch=list&pageSize=1000").contains(RUN + "s1"));
        // The new user must appear on both the generic list and the DoSysUserFindAll page.
        assertTrue(admin.get("/DoSysUserFindAll.do").contains(RUN + "s1"));
        assertTrue(admin.get("/SysUser.do?dispatch=loadForModify&id=" + u.getId()).contains("value=\"o1\""));
        admin.post("/SysUser.do", "dispatch", "update", "id", u.getId(), "sn", RUN + "s2", "ou", "o1");
        assertEquals(RUN + "s2", SysUserCtrl.getSysUserByPK(u.getId()).getSn());
        admin.get("/SysUser.do?dispatch=delete&id=" + u.getId());
        assertNull(SysUserCtrl.getSysUserByPK(u.getId()));
    }

    @Test
    public void organisationsAndOus() throws Exception {
        // The new-organisation form starts displayOrder at 1.
        assertTrue(admin.get("/DoSysOrglistFindByPrimaryKey.do?dispatch=add").contains("name=\"displayOrder\" value=\"1\""));
        admin.post("/DoSysOrglistEdit.do", "dispatch", "add", "orgName", RUN + "g1", "status", "1", "displayOrder", "1");
        SysOrglist org = (SysOrglist) SysOrglistSearcher.findSysOrglistByCondition(where("OrgName", RUN + "g1")).get(0);
        assertTrue(admin.get("/pmi/org/list.jsp").contains(RUN + "g1"));
        assertTrue(admin.get("/DoSysOrglistFindByPrimaryKey.do?dispatch=update&orgid=" + org.getId()).contains("value=\"" + RUN + "g1\""));
        admin.post("/DoSysOrglistEdit.do", "dispatch", "update", "id", org.getId(), "orgName", RUN + "g2", "status", "1", "displayOrder", "2");
        assertEquals(RUN + "g2", SysOrglistSearcher.findSysOrglistByPK(org.getId()).getOrgName());

        // The add-OU form, opened for the organisation, shows its current name g2 and starts
        // displayOrder at 1.
        String form = admin.get("/DoSysOulistFindByPrimaryKey.do?dispatch=add&orgid=" + org.getId());
        assertTrue(form.contains(RUN + "g2") && form.contains("name=\"displayOrder\" value=\"1\""));
        admin.post("/DoSysOulistEdit.do", "dispatch", "add", "orgID", org.getId(), "ouName", RUN + "o1", "status", "1", "displayOrder", "1");
        SysOulist ou = (SysOulist) SysOulistSearcher.findSysOulistByCondition(where("OuName", RUN + "o1")).get(0);
        assertTrue(admin.get("/DoSysOulistFindByPrimaryKey.do?dispatch=update&ouid=" + ou.getId()).contains(RUN + "g2"));
        // The update sends no status or displayOrder; only the name is checked afterwards.
        admin.post("/DoSysOulistEdit.do", "dispatch", "update", "id", ou.getId(), "orgID", org.getId(), "ouName", RUN + "o2");
        assertEquals(RUN + "o2", SysOulistSearcher.findSysOulistByPK(ou.getId()).getOuName());
        // The OU is removed before the organisation it belongs to.
        admin.get("/DoSysOulistEdit.do?dispatch=remove&id=" + ou.getId());
        admin.get("/DoSysOrglistEdit.do?dispatch=remove&id=" + org.getId());
        assertNull(SysOulistSearcher.findSysOulistByPK(ou.getId()));
        assertNull(SysOrglistSearcher.findSysOrglistByPK(org.getId()));
    }
}
