/*
 * Gives static add, update, delete, lookup and count operations for SysOrglist rows over one
 * shared IDao, initialized from the Hibernate config on first use. Each write that changes the
 * table is followed by OrgCode.getInstance().loadData(), so the OrgCode singleton reloads after
 * the table changes. Queries build HQL beginning "from SysOrglist as item" with the caller's
 * filter and order appended. The by-key lookup and delete reuse that query.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.SysOrglist;
import com.brivatix.share.pmi.service.OrgCode;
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

public class SysOrglistCtrl {
	
	private static final Logger logger = Logger.getLogger(SysOrglistCtrl.class);
	
	private static IDao dao = new SimpleDao();
	
	/**
	 * Set only when dao.initialize succeeds; while it stays false, each call to initialize
	 * retries.
	 */
	private static boolean initialized = false;

	private static void initialize() {
		if (initialized) {
			return;
		}
		
		try {
			dao.initialize(HibernateConfig.getConfigFile());
			initialized = true;
		} catch (InitializationException exx) {
			logger.error("initialize() - 初始化Hibernate时发生错误！", exx);
		}
	}
	
	public static void addSysOrglist(SysOrglist sysOrglist) throws InsertException {
		initialize();
		// If insert throws, the method exits before the reload. OrgCode is refreshed only after a
		// write that returns normally.
		dao.insert(sysOrglist);
		
		// 重载内存数据
		OrgCode.getInstance().loadData();
	}
	
	public static void updateSysOrglist(SysOrglist sysOrglist) throws UpdateException {
		initialize();
		// The same order holds for update: write first, then reload.
		dao.update(sysOrglist);
		
		// 重载内存数据
		OrgCode.getInstance().loadData();
	}
	
	public static void deleteSysOrglist(SysOrglist sysOrglist) throws DeleteException {
		initialize();
		// The reload runs only after the delete has returned.
		dao.delete(sysOrglist);
		
		// 重载内存数据
		OrgCode.getInstance().loadData();
	}
	
	/**
	 * The reload sits inside the try after the delete. When the lookup throws FindException,
	 * neither the delete nor the reload runs, and a DeleteException is thrown instead.
	 */
	public static void deleteSysOrglistByPK(String id) throws DeleteException {
		initialize();
		try {
			dao.delete(getSysOrglistByPK(id));
			// 重载内存数据
			OrgCode.getInstance().loadData();
		} catch (FindException fx) {
			throw new DeleteException(fx);
		}
	}
	
	/**
	 * filter must be empty or start with a where clause, and order must bring its own leading
	 * space. For example "where item.a='b'" and " order by item.a" give "from SysOrglist as item
	 * where item.a='b' order by item.a".
	 */
	public static List getSysOrglist(String filter, String order) throws FindException {

		initialize();
		
		List sysOrglistList = new ArrayList();
		
		if (order == null) {

			order = "";
		}
		
		String hqlClause = new StringBuffer("from ")
			.append("SysOrglist")
			.append(" as item ")
			.append(filter)
			.append(order)
		.toString();
		
		sysOrglistList = dao.find(hqlClause);
		
		return sysOrglistList;
	}
	
	/**
	 * Matches PROP_ID against the quoted id with no ordering. The first row is returned, or null
	 * when the list is null or empty.
	 */
	public static SysOrglist getSysOrglistByPK(String id) throws FindException {
		SysOrglist sysOrglist = null;
		
		String filter = new StringBuffer("where item.")
				.append(SysOrglist.PROP_ID)
				.append("=")
				.append(StringUtil.quoteString(id))
		.toString();
				
		List list = getSysOrglist(filter, "");

		// no match leaves the result null
		if (list == null || list.isEmpty()) {

		} else {
			sysOrglist = (SysOrglist) list.get(0);
		}
		return sysOrglist;
	}

	public static int getQueryCount(String filter) throws FindException {
		initialize();
		int count = 0;
		try {
			count = (int) dao.getCount(SysOrglist.class, filter);
		} catch(FindException fe) {
			
			logger.error("错误发生在：getQueryCount(filter = " + filter + ")",fe);
			
			throw new FindException(fe);
		}
		
		return count;
	}
}
