/*
 * Drives the running web application over HTTP as signed-in clients, covering the group,
 * application, authorization and record-rights pages. start() writes a department, two users, two
 * applications with step pages, and a grant of the first application to USER straight into the
 * database, then starts the server and signs in an admin client that all tests share. crud walks
 * one action through add, list, view, modify, update, delete and a failed load, finding the new
 * row's id by matching the list HTML. stop() removes the grant and both applications.
 */
package com.brivatix.share.pmi.struts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivatix.share.pmi.LdapApplication;
import com.brivatix.share.pmi.SysAppauthorize;
import com.brivatix.share.pmi.SysOulist;
import com.brivatix.share.pmi.SysUser;
import com.brivatix.share.pmi.WebTestServer;
import com.brivatix.share.pmi.dao.LdapApplicationCtrl;
import com.brivatix.share.pmi.dao.SysAppauthorizeCtrl;
import com.brivatix.share.pmi.dao.SysOulistCtrl;
import com.brivatix.share.pmi.dao.SysUserCtrl;
import com.brivatix.share.pmi.dao.SysUserSearcher;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class GroupsAndRightsWebTest {
	/**
	 * For example, 1000 ms is "rs" in base 36, giving "W7RS". The prefix keeps names unique across
	 * runs so that list-page regexes match only this run's rows.
	 */
	private static final String RUN = "W7" + Long.toString(System.currentTimeMillis(), 36).toUpperCase();
	private static final String OU = RUN + "ou", USER = RUN + "u", OTHER = RUN + "v";
	/**
	 * ALLOWED is the step page of app0, which is granted to USER. DENIED is app1's step page,
	 * which is granted to nobody here, so USER should be refused it.
	 */
	private static final String ALLOWED = "/pmi/sysDyncrecordrights/check.jsp", DENIED = "/pmi/select/resultview.jsp";
	private static WebTestServer server;
	/**
	 * Signed in once in start() and used by every test.
	 */
	private static WebTestServer.Client admin;

	/** The web application reads the step pages when it starts and after its own changes, so they are added first. */
	@BeforeClass
	public static void start() throws Exception {
		SysOulist ou = new SysOulist();
		ou.setId(OU);
		ou.setOuName(RUN + "dept");
		SysOulistCtrl.addSysOulist(ou);
		String[] users = { USER, OTHER };
		for (int i = 0; i < users.length; i++) {
			SysUser user = new SysUser();
			user.setId(users[i]);
			user.setSn(users[i] + "sn");
			user.setOu(OU);
			SysUserCtrl.addSysUser(user);
		}
		String[] pages = { ALLOWED, DENIED };
		for (int i = 0; i < pages.length; i++) {
			LdapApplication app = new LdapApplication();
			app.setId(RUN + "app" + i);
			app.setStepPage(pages[i]);
			LdapApplicationCtrl.addLdapApplication(app);
		}
		SysAppauthorize grant = new SysAppauthorize();
		grant.setId(RUN + "grant");
		grant.setApplicationId(RUN + "app0");
		grant.setAuthtoId(USER);
		grant.setAuthToType(new Integer(0));
		SysAppauthorizeCtrl.addSysAppauthorize(grant);
		server = new WebTestServer();
		admin = signIn("admin");
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
		SysAppauthorizeCtrl.deleteSysAppauthorizeByPK(RUN + "grant");
		LdapApplicationCtrl.deleteLdapApplicationByPK(RUN + "app0");
		LdapApplicationCtrl.deleteLdapApplicationByPK(RUN + "app1");
	}

	/**
	 * Posts the user id to the sign-in page. Later requests through the returned client act as
	 * that user.
	 */
	private static WebTestServer.Client signIn(String userId) throws Exception {
		WebTestServer.Client client = server.new Client();
		client.post("/login.jsp", "userId", userId);
		return client;
	}

	/**
	 * Returns capture group 1 of the first match. If nothing matches, the test fails with the
	 * regex as its message.
	 */
	private static String find(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		assertTrue(regex, m.find());
		return m.group(1);
	}

	/** add, list, view, modify, update, delete through a DispatchAction; field names the row. */
	private void crud(String action, String field, String... others) throws Exception {
		// Builds alternating name/value pairs. groupCrud, for example, gives dispatch=add,
		// groupName=RUN+"one", groupLevel=2, groupStatus=1.
		String[] add = new String[others.length + 4];
		System.arraycopy(new String[] { "dispatch", "add", field, RUN + "one" }, 0, add, 0, 4);
		System.arraycopy(others, 0, add, 4, others.length);
		admin.post(action, add);
		String list = admin.get(action + "?dispatch=list&pageSize=1000");
		// The name must sit in a cell and the view link on the next line; the id is captured up to
		// the closing quote.
		String id = find(list, ">" + RUN + "one<.*\\n.*?loadForView&id=([^\"]+)\"");
		assertTrue(admin.get(action + "?dispatch=loadForView&id=" + id).contains("value=\"" + RUN + "one\""));
		assertTrue(admin.get(action + "?dispatch=loadForModify&id=" + id).contains("value=\"" + id + "\""));
		// The same pairs are reused for the update, with dispatch and the naming value swapped and
		// an id pair appended so the post targets the added row.
		add[1] = "update";
		add[3] = RUN + "two";
		String[] update = new String[add.length + 2];
		System.arraycopy(add, 0, update, 0, add.length);
		update[add.length] = "id";
		update[add.length + 1] = id;
		admin.post(action, update);
		list = admin.get(action + "?dispatch=list&pageSize=1000");
		// "two" present and "one" gone shows the row was changed in place, not added alongside.
		assertTrue(list.contains(">" + RUN + "two<") && !list.contains(">" + RUN + "one<"));
		admin.get(action + "?dispatch=delete&id=" + id);
		assertFalse(admin.get(action + "?dispatch=list&pageSize=1000").contains(RUN + "two"));
		// an id that names no row gets the failure page
		assertTrue(admin.get(action + "?dispatch=load&id=" + RUN + "none").contains("<h3>操作失败</h3>"));
	}

	@Test
	public void groupCrud() throws Exception {
		crud("/SysGroup.do", "groupName", "groupLevel", "2", "groupStatus", "1");
		// the failure page shows the action's message
		assertTrue(admin.get("/SysGroup.do?dispatch=load&id=" + RUN + "none").contains("<p> 操作结束。进行对象转换时发生错误！</p>"));
	}

	@Test
	public void applicationCrud() throws Exception {
		crud("/LdapApplication.do", "applicationName", "stepPage", "/" + RUN + ".do");
	}

	@Test
	public void authorizationCrud() throws Exception {
		// The grant here points at app1, leaving the grant on app0 that USER's filter tests depend
		// on untouched.
		crud("/SysAppauthorize.do", "authtoId", "applicationId", RUN + "app1", "authToType", "0");
	}

	@Test
	public void recordRightsCrud() throws Exception {
		crud("/SysDyncrecordrights.do", "tableName", "recordId", "r", "userType", "2");
	}

	@Test
	public void groupWithMembers() throws Exception {
		assertTrue(admin.get("/DoSysGroupFindByPrimaryKey.do?dispatch=add").contains("name=\"dispatch\" value=\"add\""));
		// The add takes the chosen department and user. The page that comes back links the new
		// group by groupId, which is matched to get its id.
		String page = admin.post("/DoSysGroupEdit.do", "dispatch", "add", "groupName", RUN + "sys", "groupLevel", "0",
				"selectedDept", OU, "selectedUser", USER);
		String groupId = find(page, "groupId=([^\"]+)\">" + RUN + "sys<");
		page = admin.get("/DoSysGroupFindByPrimaryKey.do?dispatch=update&groupId=" + groupId);
		// The edit page shows the department's name followed by a line break, and each member user
		// in parentheses.
		assertTrue(page.contains(RUN + "dept\n") && page.contains("(" + USER + ")"));

		page = admin.post("/DoSysGroupmemberEdit.do", "method", "add", "groupId", groupId, "memberType", "2",
				"memberId", OTHER);
		assertTrue(page.contains("(" + OTHER + ")"));
		// Takes the member id from the remove link that follows USER's entry, so only USER is
		// removed and OTHER stays.
		String memberId = find(page, "\\(" + USER + "\\)\\s*<a href=\"[^\"]*method=remove&id=([^&]+)&");
		page = admin.get("/DoSysGroupmemberEdit.do?method=remove&id=" + memberId + "&groupId=" + groupId);
		assertTrue(page.contains("(" + OTHER + ")") && !page.contains("(" + USER + ")"));

		page = admin.post("/DoSysGroupEdit.do", "dispatch", "update", "id", groupId, "groupName", RUN + "sys2",
				"groupLevel", "0", "groupStatus", "1");
		assertTrue(page.contains(">" + RUN + "sys2<"));
		// Removing the group must drop it from the page that comes back.
		assertFalse(admin.get("/DoSysGroupEdit.do?dispatch=remove&id=" + groupId).contains(RUN + "sys2"));
	}

	@Test
	public void privilegeFilterAndGroupLevelsForAnotherUser() throws Exception {
		WebTestServer.Client user = signIn(USER);
		// ALLOWED passes because of the grant written in start(); DENIED is refused because no
		// grant names it.
		assertTrue(user.get(ALLOWED).contains("记录级权限"));
		assertTrue(user.get(DENIED).contains("您没有访问该页面的权限"));
		// a step page added while the application runs is guarded at once
		admin.post("/LdapApplication.do", "dispatch", "add", "applicationName", RUN + "late", "stepPage", "/" + RUN + "late.jsp");
		// A step page added through the admin page is refused to USER at once, with no restart.
		assertTrue(user.get("/" + RUN + "late.jsp").contains("您没有访问该页面的权限"));
		// no step page names the group pages: he sees his department's groups and his own
		user.post("/DoSysGroupEdit.do", "dispatch", "add", "groupName", RUN + "mine", "groupLevel", "2");
		WebTestServer.Client other = signIn(OTHER);
		// OTHER shares USER's department. His level-1 group is expected to be visible to USER; his
		// level-2 group is not.
		other.post("/DoSysGroupEdit.do", "dispatch", "add", "groupName", RUN + "dept", "groupLevel", "1");
		other.post("/DoSysGroupEdit.do", "dispatch", "add", "groupName", RUN + "theirs", "groupLevel", "2");
		String page = user.get("/DoSysGroupFindByGroupLevel.do");
		assertTrue(page.contains(">" + RUN + "mine<") && page.contains(">" + RUN + "dept<"));
		assertFalse(page.contains("系统公共组") || page.contains(RUN + "theirs"));
	}

	@Test
	public void publishRecord() throws Exception {
		WebTestServer.Client user = signIn(USER);
		String table = RUN + "NEWS";
		// Opens the group chooser for record r1 before saving a group for it.
		user.get("/DoSysGroupFindByUser.do?TABLENAME=" + table + "&RECORDID=r1");
		String page = user.post("/DoSysDyncrecordrightsEdit.do", "dispatch", "saveGroup", "tableName", table,
				"recordId", "r1", "selectedDept", OU, "selectedUser", OTHER, "groupname", RUN + "saved", "grouplevel", "2");
		// The saved group's id is read from the hidden id field of the page that comes back.
		String groupId = find(page, "name=\"id\" value=\"([^\"]+)\"");
		assertTrue(page.contains("(" + OTHER + ")") && page.contains(RUN + "dept\n"));
		// a record id longer than its column is not saved, and the page says so
		assertTrue(user.post("/DoSysDyncrecordrightsEdit.do", "dispatch", "saveGroup", "tableName", table, "recordId",
				String.format("%070d", 1), "selectedUser", OTHER, "groupname", RUN + "long", "grouplevel", "2").contains("<h3>发生错误</h3>"));

		String back = "/DoSysDyncrecordrightsFindByTableRecord.do?TABLENAME=" + table + "&RECORDID=r2";
		// The return address is GBK-encoded into REDIRECTURL; the chooser for r2 must list the
		// group saved for r1 and OTHER by surname.
		page = user.get("/DoSysGroupFindByUser.do?TABLENAME=" + table + "&RECORDID=r2&REDIRECTURL="
				+ URLEncoder.encode(back, "GBK"));
		assertTrue(page.contains(">" + RUN + "saved<") && page.contains(">" + OTHER + "sn<"));
		// Forwarding r2 to the saved group lists its department and members, each followed by a
		// semicolon.
		page = user.post("/DoSysDyncrecordrightsEdit.do", "dispatch", "forwardUrl", "tableName", table,
				"recordId", "r2", "selectedGroup", groupId);
		assertTrue(page.contains(RUN + "dept;") && page.contains(OTHER + "sn;"));

		String check = "/DoSysDyncrecordrightsFindByRecordUser.do?tableName=" + table + "&recordId=r2&ouID=&userCN=";
		// The empty ouID leaves only the user to match: OTHER, a member of the group, is allowed,
		// and admin is not.
		assertTrue(user.get(check + OTHER).contains("<b>true</b>"));
		assertTrue(user.get(check + "admin").contains("<b>false</b>"));

		// a user added since the targets were last shown is named; the search form posts, so a Chinese table name arrives whole
		admin.post("/SysUser.do", "dispatch", "add", "sn", RUN + "new", "ou", OU);
		// The form generates the new user's id, so it is looked up by the unique surname.
		String newId = ((SysUser) SysUserSearcher.findSysUserByCondition("where item.Sn = '" + RUN + "new'").get(0)).getId();
		admin.post("/SysDyncrecordrights.do", "dispatch", "add", "tableName", "新闻" + RUN, "recordId", "r4", "userCN", newId, "userType", "2");
		// The test requires the search form to use post.
		String search = find(admin.get("/SysDyncrecordrights.do?dispatch=list"), "<form action=\"(/DoSysDyncrecordrightsFindByTableRecord.do)\" method=\"post\">");
		assertTrue(admin.post(search, "TABLENAME", "新闻" + RUN, "RECORDID", "r4").contains(RUN + "new;"));
		// Removes the user added through the admin page above.
		SysUserCtrl.deleteSysUserByPK(newId);

		// back on a list page, its paging links lead to the list's own action
		user.get("/DoSysGroupFindByUser.do?REDIRECTURL=" + URLEncoder.encode("/SysDyncrecordrights.do?dispatch=list&pageSize=1", "GBK"));
		// With REDIRECTURL at a list of page size 1, the page after forwarding must carry that
		// list's own paging link to page 2.
		page = user.post("/DoSysDyncrecordrightsEdit.do", "dispatch", "forwardUrl", "tableName", table, "recordId", "r3", "selectedUser", OTHER);
		assertTrue(page.contains("/SysDyncrecordrights.do?dispatch=list&pageSize=1&pageNo=2\""));
	}
}
