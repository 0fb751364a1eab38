/*
 * Gives static add, update, delete, lookup and count operations for SysGroupmember rows, all
 * through one shared IDao. Each public method that calls initialize loads the Hibernate config
 * into the dao the first time. Writes pass the entity straight to the dao. Queries are built as
 * HQL beginning "from SysGroupmember as item" with the caller's filter and order appended, and the
 * by-key methods reuse that query. Counting goes to the dao with the entity class and the raw
 * filter.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.SysGroupmember;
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

public class SysGroupmemberCtrl {
	
	private static final Logger logger = Logger.getLogger(SysGroupmemberCtrl.class);
	
	private static IDao dao = new SimpleDao();
	
	/**
	 * Becomes true only after dao.initialize returns normally, so until then each call to
	 * initialize tries again.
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
	
	public static void addSysGroupmember(SysGroupmember sysGroupmember) throws InsertException {
		initialize();
		dao.insert(sysGroupmember);
	}
	
	public static void updateSysGroupmember(SysGroupmember sysGroupmember) throws UpdateException {
		initialize();
		dao.update(sysGroupmember);
	}
	
	public static void deleteSysGroupmember(SysGroupmember sysGroupmember) throws DeleteException {
		initialize();
		dao.delete(sysGroupmember);
	}
	
	/**
	 * The row is looked up by key and then deleted; a FindException from the lookup comes out as a
	 * DeleteException.
	 */
	public static void deleteSysGroupmemberByPK(String id) throws DeleteException {
		initialize();
		try {
			dao.delete(getSysGroupmemberByPK(id));
		} catch (FindException fx) {
			throw new DeleteException(fx);
		}
	}
	
	/**
	 * filter must be empty or begin with "where", and order needs its own leading space because
	 * nothing separates the two. For example "where item.x='1'" plus " order by item.x" gives
	 * "from SysGroupmember as item where item.x='1' order by item.x".
	 */
	public static List getSysGroupmember(String filter, String order) throws FindException {

		initialize();
		
		List sysGroupmemberList = new ArrayList();
		
		// A null order would otherwise append the literal text "null" to the query.
		if (order == null) {

			order = "";
		}
		
		String hqlClause = new StringBuffer("from ")
			.append("SysGroupmember")
			.append(" as item ")
			.append(filter)
			.append(order)
		.toString();
		
		sysGroupmemberList = dao.find(hqlClause);
		
		return sysGroupmemberList;
	}
	
	/**
	 * The filter uses "=" with no spaces between PROP_ID and the quoted id. The first row is
	 * returned, or null when nothing matches.
	 */
	public static SysGroupmember getSysGroupmemberByPK(String id) throws FindException {
		SysGroupmember sysGroupmember = null;
		
		String filter = new StringBuffer("where item.")
				.append(SysGroupmember.PROP_ID)
				.append("=")
				.append(StringUtil.quoteString(id))
		.toString();
				
		List list = getSysGroupmember(filter, "");

		// no match leaves the result null
		if (list == null || list.isEmpty()) {

		} else {
			sysGroupmember = (SysGroupmember) list.get(0);
		}
		return sysGroupmember;
	}

	public static int getQueryCount(String filter) throws FindException {
		initialize();
		int count = 0;
		try {
			count = (int) dao.getCount(SysGroupmember.class, filter);
		} catch(FindException fe) {
			
			logger.error("错误发生在：getQueryCount(filter = " + filter + ")",fe);
			
			throw new FindException(fe);
		}
		
		return count;
	}
}
