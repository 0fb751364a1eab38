/*
 * Static data-access entry points for SysDomain records, sharing one SimpleDao that is configured
 * lazily from the Hibernate config file. Every public method except getSysDomainByPK calls
 * initialize() before touching the dao, and getSysDomainByPK reaches it through getSysDomain.
 * Writes hand the object straight to the dao, reads concatenate HQL over the alias item, and
 * deleteSysDomainByPK combines the two by looking up and then deleting.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.SysDomain;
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

public class SysDomainCtrl {
	private final static Logger logger = Logger.getLogger(SysDomainCtrl.class);
	private static IDao dao = new SimpleDao();
	/**
	 * Guards the one-time setup; it stays false after a failed attempt so that later calls retry
	 * it.
	 */
	private static boolean initialized = false;

	private static void initialize() {
		if (initialized)
			return;
		try {
			dao.initialize(HibernateConfig.getConfigFile());
			initialized = true;
		} catch (InitializationException e) {
			// The exception is swallowed after logging, so the method that called initialize()
			// still proceeds.
			logger.error("initialize() - 初始化Hibernate时发生错误！", e);
		}
	}

	public static void addSysDomain(SysDomain sysDomain)
			throws InsertException {
		initialize();
		dao.insert(sysDomain);
	}

	public static void updateSysDomain(SysDomain sysDomain)
			throws UpdateException {
		initialize();
		dao.update(sysDomain);
	}

	public static void deleteSysDomain(SysDomain sysDomain)
			throws DeleteException {
		initialize();
		dao.delete(sysDomain);
	}

	public static void deleteSysDomainByPK(String id)
			throws DeleteException {
		initialize();
		try {
			// getSysDomainByPK runs before the delete; its FindException is converted to a
			// DeleteException.
			dao.delete(getSysDomainByPK(id));
		} catch (FindException e) {
			throw new DeleteException(e);
		}
	}

	public static List getSysDomain(String filter, String order)
			throws FindException {
		initialize();
		List sysDomainList = new ArrayList();
		// A null order becomes empty; the pieces are joined without separators, so filter must
		// carry its own "where ..." and order, if given, a leading space.
		order = (order == null) ? "" : order;
		String hqlClause = "from SysDomain as item " + filter + order;
		sysDomainList = dao.find(hqlClause);
		return sysDomainList;
	}

	public static SysDomain getSysDomainByPK(String id)
			throws FindException {
		SysDomain sysDomain = null;
		String filter = "where item." + SysDomain.PROP_ID + "=" + StringUtil.quoteString(id);
		List list = getSysDomain(filter, "");
		// Null is returned when no row matches, and the first row when several do.
		if ((list == null) || (list.isEmpty()))
			return sysDomain;
		sysDomain = (SysDomain) list.get(0);
		return sysDomain;
	}

	public static int getQueryCount(String filter) throws FindException {
		initialize();
		int count = 0;
		try {
			// The count is narrowed to int; a FindException is logged with the filter and rethrown
			// inside a new FindException.
			count = (int) dao.getCount(SysDomain.class, filter);
		} catch (FindException e) {
			logger.error("错误发生在：getQueryCount(filter = " + filter + ")", e);
			throw new FindException(e);
		}
		return count;
	}
}
