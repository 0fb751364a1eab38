/*
 * Write and lookup operations for SysUser through one shared IDao. Each operation first runs a
 * lazy one-time initialize. Each write then calls the DAO and afterwards reloads UserCode's
 * in-memory data so cached users follow the table; a failed write throws before that reload.
 * Lookups build HQL text over the alias item and pass it to the DAO.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.SysUser;
import com.brivatix.share.pmi.service.UserCode;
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

public class SysUserCtrl {
	
	private static final Logger logger = Logger.getLogger(SysUserCtrl.class);
	
	private static IDao dao = new SimpleDao();
	
	/**
	 * Set only after the DAO initializes successfully. A failed attempt is logged and the flag
	 * stays false, so the next call tries again.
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
	
	public static void addSysUser(SysUser sysUser) throws InsertException {
		initialize();
		dao.insert(sysUser);
		
		// 重载内存数据
		UserCode.getInstance().loadData();
	}
	
	public static void updateSysUser(SysUser sysUser) throws UpdateException {
		initialize();
		dao.update(sysUser);
		
		// 重载内存数据
		UserCode.getInstance().loadData();
	}
	
	public static void deleteSysUserByPK(String id) throws DeleteException {
		initialize();
		try {
			// Loads the row first because the DAO deletes by object. A lookup failure is rethrown
			// as DeleteException, and the reload runs only after a successful delete.
			dao.delete(getSysUserByPK(id));
			// 重载内存数据
			UserCode.getInstance().loadData();
		} catch (FindException fx) {
			throw new DeleteException(fx);
		}
	}
	
	public static List getSysUser(String filter, String order) throws FindException {

		initialize();
		
		List sysUserList = new ArrayList();
		
		// A null order becomes empty, so the query ends right after the filter.
		if (order == null) {

			order = "";
		}
		
		// Order is appended directly after filter with no space between them, so each part must
		// carry its own leading space. For example, filter where item.sn='a' with order " order by
		// item.sn" gives from SysUser as item where item.sn='a' order by item.sn.
		String hqlClause = new StringBuffer("from ")
			.append("SysUser")
			.append(" as item ")
			.append(filter)
			.append(order)
		.toString();
		
		sysUserList = dao.find(hqlClause);
		
		return sysUserList;
	}
	
	public static SysUser getSysUserByPK(String id) throws FindException {
		SysUser sysUser = null;
		
		String filter = new StringBuffer("where item.")
				.append(SysUser.PROP_ID)
				.append("=")
				.append(StringUtil.quoteString(id))
		.toString();
				
		// The empty order leaves only the where clause on the Id property. The first match is
		// returned, and null is returned when nothing matches.
		List list = getSysUser(filter, "");

		// no match leaves the result null
		if (list == null || list.isEmpty()) {

		} else {
			sysUser = (SysUser) list.get(0);
		}
		return sysUser;
	}
}
