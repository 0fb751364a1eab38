/*
 * Static data-access entry points for LdapApplication records, all sharing one lazily initialized
 * SimpleDao. Every public method except getLdapApplicationByPK calls initialize() first, which
 * loads the Hibernate configuration once; getLdapApplicationByPK reaches it through
 * getLdapApplication. Inserts, updates and deletes go straight to the dao and, once the dao call
 * returns, ask PrivilegeDelegate to reload its data so it reflects the change. Reads build an HQL
 * string over the alias item and pass it to dao.find, and deleteLdapApplicationByPK reuses that
 * lookup before deleting.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.LdapApplication;
import com.brivatix.share.pmi.service.PrivilegeDelegate;
import com.brivatix.tools.hibernate.config.HibernateConfig;
import com.brivatix.tools.hibernate.dao.IDao;
import com.brivatix.tools.hibernate.dao.SimpleDao;
import com.brivatix.tools.hibernate.exception.DeleteException;
import com.brivatix.tools.hibernate.exception.FindException;
import com.brivatix.tools.hibernate.exception.InitializationException;
import com.brivatix.tools.hibernate.exception.InsertException;
import com.brivatix.tools.hibernate.exception.UpdateException;
import com.brivatix.tools.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class LdapApplicationCtrl {
	private final static Logger logger = Logger.getLogger(LdapApplicationCtrl.class);
	/**
	 * Shared by every method here; initialize() must configure it before the first insert, update,
	 * delete or query.
	 */
	private static IDao dao = new SimpleDao();
	/**
	 * Set only after dao.initialize returns without error, so a failed attempt is tried again on
	 * the next call.
	 */
	private static boolean initialized = false;

	private static void initialize() {
		if (initialized)
			return;
		try {
			dao.initialize(HibernateConfig.getConfigFile());
			initialized = true;
		} catch (InitializationException e) {
			// The failure is logged, not thrown, so the caller still goes on to its dao call while
			// initialized stays false.
			logger.error("initialize() - 初始化Hibernate时发生错误！", e);
		}
	}

	public static void addLdapApplication(LdapApplication ldapApplication)
			throws InsertException {
		initialize();
		dao.insert(ldapApplication);
		// Reached only if the insert did not throw, so the reload never runs for a failed write;
		// the update and delete methods follow the same order.
		PrivilegeDelegate.getInstance().loadData();
	}

	public static void updateLdapApplication(LdapApplication ldapApplication)
			throws UpdateException {
		initialize();
		dao.update(ldapApplication);
		PrivilegeDelegate.getInstance().loadData();
	}

	public static void deleteLdapApplication(LdapApplication ldapApplication)
			throws DeleteException {
		initialize();
		dao.delete(ldapApplication);
		PrivilegeDelegate.getInstance().loadData();
	}

	public static void deleteLdapApplicationByPK(String id)
			throws DeleteException {
		initialize();
		try {
			// The record is looked up by id first; a FindException from that lookup is rethrown as
			// a DeleteException, and loadData runs only after the delete returns.
			dao.delete(getLdapApplicationByPK(id));
			PrivilegeDelegate.getInstance().loadData();
		} catch (FindException e) {
			throw new DeleteException(e);
		}
	}

	public static List getLdapApplication(String filter, String order)
			throws FindException {
		initialize();
		List ldapApplicationList = new ArrayList();
		// A null order becomes empty; filter and order are appended with no separator, so filter
		// must start its own clause and a non-empty order needs a leading space, e.g. "where
		// item.name='a'" plus " order by item.name".
		order = (order == null) ? "" : order;
		String hqlClause = "from LdapApplication as item " + filter + order;
		ldapApplicationList = dao.find(hqlClause);
		return ldapApplicationList;
	}

	public static LdapApplication getLdapApplicationByPK(String id)
			throws FindException {
		LdapApplication ldapApplication = null;
		String filter = "where item." + LdapApplication.PROP_ID + "=" + StringUtil.quoteString(id);
		List list = getLdapApplication(filter, "");
		// No match gives null; if several rows match, the first in list order is returned.
		if ((list == null) || (list.isEmpty()))
			return ldapApplication;
		ldapApplication = (LdapApplication) list.get(0);
		return ldapApplication;
	}

	public static int getQueryCount(String filter) throws FindException {
		initialize();
		int count = 0;
		try {
			// The count from dao.getCount is narrowed to int; on failure the filter is logged and
			// the exception is rethrown inside a new FindException.
			count = (int) dao.getCount(LdapApplication.class, filter);
		} catch (FindException e) {
			logger.error("错误发生在：getQueryCount(filter = " + filter + ")", e);
			throw new FindException(e);
		}
		return count;
	}
}
