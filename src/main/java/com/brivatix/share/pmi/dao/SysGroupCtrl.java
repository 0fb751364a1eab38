/*
 * Gives static add, update, delete, lookup and count operations for SysGroup rows over one shared
 * IDao. Each public method that calls initialize loads the Hibernate config into the dao once and
 * records success in a static flag. Reads build an HQL string beginning "from SysGroup as item"
 * and pass it to the dao. The by-key lookup and delete reuse that query path.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.SysGroup;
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

public class SysGroupCtrl {
	
	private static final Logger logger = Logger.getLogger(SysGroupCtrl.class);
	
	private static IDao dao = new SimpleDao();
	
	/**
	 * Set only after dao.initialize succeeds; while it is false, every call to initialize tries
	 * again.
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
	
	public static void addSysGroup(SysGroup sysGroup) throws InsertException {
		initialize();
		dao.insert(sysGroup);
	}
	
	public static void updateSysGroup(SysGroup sysGroup) throws UpdateException {
		initialize();
		dao.update(sysGroup);
	}
	
	public static void deleteSysGroup(SysGroup sysGroup) throws DeleteException {
		initialize();
		dao.delete(sysGroup);
	}
	
	/**
	 * Deletes whatever getSysGroupByPK returns; a FindException from the lookup is wrapped so this
	 * method throws only DeleteException.
	 */
	public static void deleteSysGroupByPK(String id) throws DeleteException {
		initialize();
		try {
			dao.delete(getSysGroupByPK(id));
		} catch (FindException fx) {
			throw new DeleteException(fx);
		}
	}
	
	/**
	 * filter is appended right after the alias as given, so it must be empty or start with a where
	 * clause, and order follows with no space added. For example "where item.name='a'" and " order
	 * by item.name" give "from SysGroup as item where item.name='a' order by item.name".
	 */
	public static List getSysGroup(String filter, String order) throws FindException {

		initialize();
		
		List sysGroupList = new ArrayList();
		
		// StringBuffer.append would write the text "null" for a null order, so an empty string is
		// used instead.
		if (order == null) {

			order = "";
		}
		
		String hqlClause = new StringBuffer("from ")
			.append("SysGroup")
			.append(" as item ")
			.append(filter)
			.append(order)
		.toString();
		
		sysGroupList = dao.find(hqlClause);
		
		return sysGroupList;
	}
	
	/**
	 * Compares PROP_ID with the quoted id and uses no ordering. Initialization happens inside
	 * getSysGroup, not here.
	 */
	public static SysGroup getSysGroupByPK(String id) throws FindException {
		SysGroup sysGroup = null;
		
		String filter = new StringBuffer("where item.")
				.append(SysGroup.PROP_ID)
				.append("=")
				.append(StringUtil.quoteString(id))
		.toString();
				
		List list = getSysGroup(filter, "");

		// no match leaves the result null
		if (list == null || list.isEmpty()) {

		} else {
			sysGroup = (SysGroup) list.get(0);
		}
		return sysGroup;
	}

	public static int getQueryCount(String filter) throws FindException {
		initialize();
		int count = 0;
		count = (int) dao.getCount(SysGroup.class, filter);
		
		return count;
	}
}
