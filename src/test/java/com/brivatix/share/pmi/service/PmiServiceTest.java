/*
 * Exercises the privilege, group and code-table services directly against the database, without a
 * web server. Each test first writes rows through the Ctrl classes, with ids prefixed by a
 * per-instance key so runs never collide, then calls the service and checks what it returns.
 * PrivilegeDelegate, DepartCode and UserCode are loaded again with loadData after the rows are
 * written and before they are read. No rows are deleted, so the tests rely on unique keys rather
 * than cleanup. The last test reads DepartCode on one thread while another thread reloads it.
 */
package com.brivatix.share.pmi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivatix.share.pmi.LdapApplication;
import com.brivatix.share.pmi.SysAppauthorize;
import com.brivatix.share.pmi.SysDomain;
import com.brivatix.share.pmi.SysDyncrecordrights;
import com.brivatix.share.pmi.SysGroup;
import com.brivatix.share.pmi.SysOrglist;
import com.brivatix.share.pmi.SysOulist;
import com.brivatix.share.pmi.SysUser;
import com.brivatix.share.pmi.dao.LdapApplicationCtrl;
import com.brivatix.share.pmi.dao.LdapApplicationSearcher;
import com.brivatix.share.pmi.dao.SysAppauthorizeCtrl;
import com.brivatix.share.pmi.dao.SysDomainCtrl;
import com.brivatix.share.pmi.dao.SysDyncrecordrightsCtrl;
import com.brivatix.share.pmi.dao.SysGroupSearcher;
import com.brivatix.share.pmi.dao.SysGroupmemberSearcher;
import com.brivatix.share.pmi.dao.SysOrglistCtrl;
import com.brivatix.share.pmi.dao.SysOulistCtrl;
import com.brivatix.share.pmi.dao.SysUserCtrl;
import com.brivatix.share.pmi.dto.LoginUserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PmiServiceTest {

	/**
	 * JUnit 4 builds a new instance for each test method, so each test gets its own nanoTime-based
	 * prefix.
	 */
	private final String key = "S" + System.nanoTime();

	/**
	 * Stores an application whose step page is built from its id. For example, id "S42a" gives
	 * "/S42a.do", which the tests then look for among the returned pages.
	 */
	private LdapApplication addApplication(String id) throws Exception {
		LdapApplication app = new LdapApplication();
		app.setId(id);
		app.setStepPage("/" + id + ".do");
		LdapApplicationCtrl.addLdapApplication(app);
		return app;
	}

	@Test
	public void privilegeListHoldsTheStepPagesOfAllApplications() throws Exception {
		addApplication(key + "a");
		addApplication(key + "b");
		PrivilegeDelegate.getInstance().loadData();
		List pages = Arrays.asList(PrivilegeDelegate.getInstance().getPrivilegeList());
		// The count for an empty condition is the searcher's whole table, so the list must hold
		// one page per stored application, not just the two added here.
		assertEquals(LdapApplicationSearcher.getQueryCount(""), pages.size());
		assertTrue(pages.contains("/" + key + "a.do"));
		assertTrue(pages.contains("/" + key + "b.do"));
	}

	@Test
	public void userPrivilegesDomainAdminAndRecordRights() throws Exception {
		String user = key + "u";
		addApplication(key + "p");
		SysAppauthorize grant = new SysAppauthorize();
		grant.setId(key + "g");
		grant.setApplicationId(key + "p");
		grant.setAuthtoId(user);
		grant.setAuthToType(new Integer(0));
		SysAppauthorizeCtrl.addSysAppauthorize(grant);
		// The user was granted only application p, so the list must be exactly that one step page.
		assertEquals(Arrays.asList(new String[] {"/" + key + "p.do"}),
				new UserPrivilegeDelegate().getUserPrivilegeList(user));

		assertFalse(UserPrivilegeDelegate.isDomainAdmin(user));
		// The user row is written before the domain because the database refuses a domain whose
		// admin is no user, as PmiWebTest shows.
		SysUser admin = new SysUser();
		admin.setId(user);
		SysUserCtrl.addSysUser(admin);
		SysDomain domain = new SysDomain();
		domain.setId(key + "d");
		domain.setDomainadminId(user);
		SysDomainCtrl.addSysDomain(domain);
		assertTrue(UserPrivilegeDelegate.isDomainAdmin(user));

		String table = key + "T";
		// With no record-rights rows yet for this table, the user is expected to be allowed.
		assertTrue(UserPrivilegeDelegate.getUserRecordRights(table, "R1", "ou1", user));
		for (int i = 1; i <= 2; i++) {
			SysDyncrecordrights right = new SysDyncrecordrights();
			right.setId(key + "r" + i);
			right.setTableName(table);
			right.setRecordId("R" + i);
			right.setOuID("ou1");
			right.setUserCN(user);
			SysDyncrecordrightsCtrl.addSysDyncrecordrights(right);
		}
		// After rows for R1 and R2 name this user, he keeps access while a user named in no row is
		// refused.
		assertTrue(UserPrivilegeDelegate.getUserRecordRights(table, "R1", "ou1", user));
		assertFalse(UserPrivilegeDelegate.getUserRecordRights(table, "R1", "ou1", "someoneElse"));
		String records = UserPrivilegeDelegate.getUserTableRecords(table, "ou1", user);
		// The ids come back quoted and comma-joined, in no fixed order.
		assertTrue(records, records.equals("'R1','R2'") || records.equals("'R2','R1'"));
	}

	@Test
	public void newGroupKeepsEveryChosenMember() throws Exception {
		String groupId = GroupTreatementDelegate.saveNewGroup(key, new Integer(2), "op", "ou1");
		SysGroup group = SysGroupSearcher.findSysGroupByPK(groupId);
		assertEquals(key, group.getGroupName());
		// A new group is expected to be its own parent.
		assertEquals(groupId, group.getParentgroupId());

		// Counts member rows of type 2, which is where TYPE_USER members are expected to land.
		String members = "where item.GroupId = '" + groupId + "' and item.MemberType = 2";
		GroupTreatementDelegate.setGroupmemberValues(groupId, GroupTreatementDelegate.TYPE_USER,
				new ArrayList(Arrays.asList(new String[] {"u1", "u2", "u3", "u4", "u5"})));
		assertEquals(5, SysGroupmemberSearcher.getQueryCount(members));
		GroupTreatementDelegate.setGroupmemberValues(groupId, GroupTreatementDelegate.TYPE_USER,
				new ArrayList(Arrays.asList(new String[] {"u6", "u7"})));
		// The second call replaces the member set rather than adding to it, giving 2 rows, not 7.
		assertEquals(2, SysGroupmemberSearcher.getQueryCount(members));
	}

	@Test
	public void codeTablesAndLoginUserInfoNameTheirRows() throws Exception {
		SysOrglist org = new SysOrglist();
		org.setId(key + "o");
		org.setOrgName("Org " + key);
		SysOrglistCtrl.addSysOrglist(org);
		SysOulist ou = new SysOulist();
		ou.setId(key + "ou");
		ou.setOuName("Dept " + key);
		SysOulistCtrl.addSysOulist(ou);
		SysUser user = new SysUser();
		user.setId(key + "u");
		user.setSn("Sn " + key);
		user.setOu(key + "ou");
		SysUserCtrl.addSysUser(user);

		assertEquals("Org " + key, OrgCode.getInstance().getNameZh(key + "o"));
		// DepartCode and UserCode are loaded again so the rows just written are in their tables.
		DepartCode.getInstance().loadData();
		assertEquals("Dept " + key, DepartCode.getInstance().getNameZh(key + "ou"));
		UserCode.getInstance().loadData();
		assertEquals("Sn " + key, UserCode.getInstance().getSn(key + "u"));

		LoginUserInfo info = new LoginUserInfo();
		info.setSysUser(SysUserCtrl.getSysUserByPK(key + "u"));
		assertEquals(key + "u", info.getCn());
		// LoginUserInfo takes cn from the user's id and ouname from the department named by the
		// user's ou.
		assertEquals("Dept " + key, info.getOuname());
	}

	@Test
	public void departNamesStayReadableWhileTheyReload() throws Exception {
		SysOulist ou = new SysOulist();
		ou.setId(key + "r");
		ou.setOuName("Dept " + key);
		SysOulistCtrl.addSysOulist(ou);
		final DepartCode codes = DepartCode.getInstance();
		// Twenty reloads run on a second thread while this thread keeps reading. Every read must
		// still return the name, so a reload may never leave the table empty or half-built.
		Thread reload = new Thread() {
			public void run() {
				for (int i = 0; i < 20; i++) {
					codes.loadData();
				}
			}
		};
		reload.start();
		while (reload.isAlive()) {
			assertEquals("Dept " + key, codes.getNameZh(key + "r"));
		}
	}
}
