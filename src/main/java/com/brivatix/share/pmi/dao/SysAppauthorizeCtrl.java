/*
 * Static data-access entry points for SysAppauthorize records over one lazily initialized
 * SimpleDao. Each public method calls initialize() first or, for getSysAppauthorizeByPK, reaches
 * it through getSysAppauthorize, so the Hibernate configuration is loaded before any dao call.
 * Inserts, updates and deletes pass the object straight to the dao with no follow-up step, and
 * reads assemble HQL over the alias item.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.SysAppauthorize;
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

public class SysAppauthorizeCtrl {
	private final static Logger logger = Logger.getLogger(SysAppauthorizeCtrl.class);
	private static IDao dao = new SimpleDao();
	/**
	 * Flips to true only after a successful dao.initialize; while false, every call retries the
	 * setup.
	 */
	private static boolean initialized = false;

	private static void initialize() {
		if (initialized)
			return;
		try {
			dao.initialize(HibernateConfig.getConfigFile());
			initialized = true;
		} catch (InitializationException e) {
			// Logged only; the calling method carries on to its dao call.
			logger.error("initialize() - 初始化Hibernate时发生错误！", e);
		}
	}

	public static void addSysAppauthorize(SysAppauthorize sysAppauthorize)
			throws InsertException {
		initialize();
		dao.insert(sysAppauthorize);
	}

	public static void updateSysAppauthorize(SysAppauthorize sysAppauthorize)
			throws UpdateException {
		initialize();
		dao.update(sysAppauthorize);
	}

	public static void deleteSysAppauthorize(SysAppauthorize sysAppauthorize)
			throws DeleteException {
		initialize();
		dao.delete(sysAppauthorize);
	}

	public static void deleteSysAppauthorizeByPK(String id)
			throws DeleteException {
		initialize();
		try {
			// The lookup runs before the delete, and its FindException is rewrapped as a
			// DeleteException so this method declares a single exception type.
			dao.delete(getSysAppauthorizeByPK(id));
		} catch (FindException e) {
			throw new DeleteException(e);
		}
	}

	public static List getSysAppauthorize(String filter, String order)
			throws FindException {
		initialize();
		List sysAppauthorizeList = new ArrayList();
		// Null order is turned into an empty string; filter is used as given and must begin with
		// its own clause such as "where item.id=...", since no space or keyword is added between
		// the parts.
		order = (order == null) ? "" : order;
		String hqlClause = "from SysAppauthorize as item " + filter + order;
		sysAppauthorizeList = dao.find(hqlClause);
		return sysAppauthorizeList;
	}

	public static SysAppauthorize getSysAppauthorizeByPK(String id)
			throws FindException {
		SysAppauthorize sysAppauthorize = null;
		String filter = "where item." + SysAppauthorize.PROP_ID + "=" + StringUtil.quoteString(id);
		List list = getSysAppauthorize(filter, "");
		// Returns null when nothing matches, otherwise the first row of the result list.
		if ((list == null) || (list.isEmpty()))
			return sysAppauthorize;
		sysAppauthorize = (SysAppauthorize) list.get(0);
		return sysAppauthorize;
	}

	public static int getQueryCount(String filter) throws FindException {
		initialize();
		int count = 0;
		try {
			// dao.getCount's result is cast to int; a FindException is logged with the filter and
			// rethrown wrapped.
			count = (int) dao.getCount(SysAppauthorize.class, filter);
		} catch (FindException e) {
			logger.error("错误发生在：getQueryCount(filter = " + filter + ")", e);
			throw new FindException(e);
		}
		return count;
	}
}
