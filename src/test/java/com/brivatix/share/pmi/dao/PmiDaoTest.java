/*
 * Drives the pmi Ctrl and Searcher classes for ten entities through reflection, so one loop covers
 * each class pair. For each entity it adds three rows under a nanoTime-based id prefix, reads and
 * updates one, counts and pages the rows matching the prefix, and deletes them. A second test
 * checks that a loaded SysDomain still yields its admin user and its applications, and that
 * deleting a missing LdapApplication throws DeleteException.
 */
package com.brivatix.share.pmi.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brivatix.share.pmi.LdapApplication;
import com.brivatix.share.pmi.SysDomain;
import com.brivatix.share.pmi.SysDomainapplication;
import com.brivatix.tools.hibernate.exception.DeleteException;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;

public class PmiDaoTest {

	// entity, a String property to change
	private static final String[][] ENTITIES = {
		{"SysDomain", "DomainName"}, {"SysDomainapplication", "DomainId"},
		{"SysDyncrecordrights", "TableName"}, {"SysGroup", "GroupName"},
		{"SysGroupmember", "MemberId"}, {"SysAppauthorize", "AuthtoId"},
		{"LdapApplication", "StepPage"}, {"SysOulist", "OuName"},
		{"SysOrglist", "OrgName"}, {"SysUser", "Sn"}};

	/**
	 * Invokes the first public method with this name and argument count on a null target, so the
	 * method must be static. cls is relative to com.brivatix.share.pmi, e.g. "dao.SysUserCtrl".
	 */
	private static Object call(String cls, String method, Object[] args) throws Exception {
		Method[] methods = Class.forName("com.brivatix.share.pmi." + cls).getMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals(method) && methods[i].getParameterTypes().length == args.length) {
				// Method.invoke wraps anything thrown in InvocationTargetException, which is why
				// the DeleteException check below calls the Ctrl directly.
				return methods[i].invoke(null, args);
			}
		}
		throw new NoSuchMethodException(cls + "." + method);
	}

	@Test
	public void ctrlAndSearcherRoundTripForEachEntity() throws Exception {
		for (int e = 0; e < ENTITIES.length; e++) {
			String name = ENTITIES[e][0];
			String prop = ENTITIES[e][1];
			Class type = Class.forName("com.brivatix.share.pmi." + name);
			String ctrl = "dao." + name + "Ctrl";
			String searcher = "dao." + name + "Searcher";
			// A fresh prefix per entity keeps ids unique across runs, so the like-condition below
			// matches exactly these three rows.
			String prefix = "T" + System.nanoTime();
			for (int i = 0; i < 3; i++) {
				Object entity = type.newInstance();
				type.getMethod("setId", new Class[] {String.class}).invoke(entity, new Object[] {prefix + i});
				type.getMethod("set" + prop, new Class[] {String.class}).invoke(entity, new Object[] {"v" + i});
				call(ctrl, "add" + name, new Object[] {entity});
			}
			Object loaded = call(ctrl, "get" + name + "ByPK", new Object[] {prefix + "1"});
			Method getter = type.getMethod("get" + prop, new Class[0]);
			assertEquals(name, "v1", getter.invoke(loaded, new Object[0]));
			type.getMethod("set" + prop, new Class[] {String.class}).invoke(loaded, new Object[] {"changed"});
			call(ctrl, "update" + name, new Object[] {loaded});
			assertEquals(name, "changed", getter.invoke(call(ctrl, "get" + name + "ByPK", new Object[] {prefix + "1"}), new Object[0]));

			// item is the alias Finder's queries give the entity.
			String condition = "where item.Id like '" + prefix + "%'";
			assertEquals(name, 3, ((Integer) call(searcher, "getQueryCount", new Object[] {condition})).intValue());
			assertEquals(name, 3, ((List) call(searcher, "find" + name + "ByCondition", new Object[] {condition})).size());
			// Sorted by id, page 2 of size 2 starts at offset 2, leaving only the row with id
			// prefix + "2".
			List page = (List) call(searcher, "find" + name + "ByCondition",
					new Object[] {condition + " order by item.Id", new Integer(2), new Integer(2)});
			assertEquals(name, 1, page.size());
			assertEquals(name, prefix + "2", type.getMethod("getId", new Class[0]).invoke(page.get(0), new Object[0]));

			for (int i = 0; i < 3; i++) {
				call(ctrl, "delete" + name + "ByPK", new Object[] {prefix + i});
			}
			// After deletion the lookup by key returns null rather than throwing.
			assertNull(name, call(ctrl, "get" + name + "ByPK", new Object[] {prefix + "1"}));
		}
	}

	@Test
	public void domainReadsItsAdminAndApplicationsAfterTheSessionCloses() throws Exception {
		String id = "D" + System.nanoTime();
		SysDomain domain = new SysDomain();
		domain.setId(id);
		domain.setDomainadminId("admin");
		SysDomainCtrl.addSysDomain(domain);
		SysDomainapplication app = new SysDomainapplication();
		app.setId(id + "a");
		app.setDomainId(id);
		app.setApplicationId("app1");
		SysDomainapplicationCtrl.addSysDomainapplication(app);

		SysDomain loaded = SysDomainSearcher.findSysDomainByPK(id);
		// Expects an existing user with id admin whose Sn is Administrator, reached through the
		// loaded domain.
		assertEquals("Administrator", loaded.getSysUser().getSn());
		assertEquals(1, loaded.getSysDomainapplication().size());
		assertEquals("app1", ((SysDomainapplication) loaded.getSysDomainapplication().get(0)).getApplicationId());

		SysDomainapplicationCtrl.deleteSysDomainapplicationByPK(id + "a");
		SysDomainCtrl.deleteSysDomainByPK(id);
		try {
			// No LdapApplication row has this id, so the delete must throw DeleteException; the
			// AssertionError is not caught by that catch and fails the test.
			LdapApplicationCtrl.deleteLdapApplicationByPK(id);
			throw new AssertionError("deleting a missing row must fail");
		} catch (DeleteException expected) {
		}
	}
}
