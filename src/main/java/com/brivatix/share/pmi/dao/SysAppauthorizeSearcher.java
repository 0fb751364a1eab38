/*
 * Read-only queries for SysAppauthorize records through one shared Finder, with no separate
 * initialization step in this class. Each method passes the entity class and a condition string to
 * the Finder; any exception it raises is logged together with the input and rethrown wrapped in
 * FindException, so callers deal with one checked type.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.SysAppauthorize;
import com.brivatix.tools.hibernate.exception.FindException;
import com.brivatix.tools.hibernate.finder.Finder;
import com.brivatix.tools.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class SysAppauthorizeSearcher {
	private static final Logger logger = Logger.getLogger(SysAppauthorizeSearcher.class);
	private static Finder finder = new Finder();

	public static List findSysAppauthorizeByCondition(String queryCondition)
			throws FindException {
		List list = new ArrayList();
		try {
			// The empty third argument is the ordering string, so results come back in whatever
			// order the Finder yields.
			list = finder.find(SysAppauthorize.class, queryCondition, "");
		} catch (Exception e) {
			logger.error("错误发生在:findSysAppauthorizeByCondition(queryCondition = " + queryCondition + ")", e);
			throw new FindException(e);
		}
		return list;
	}

	public static List findSysAppauthorizeByCondition(String queryCondition,
			int pageNo, int pageSize) throws FindException {
		List list = new ArrayList();
		try {
			// pageNo and pageSize are handed to the Finder unchanged; this method applies no range
			// checks of its own.
			list = finder.find(SysAppauthorize.class, queryCondition, "",
					pageNo, pageSize);
		} catch (Exception e) {
			logger.error("错误发生在:findSysAppauthorizeByCondition(queryCondition = " + queryCondition + ")", e);
			throw new FindException(e);
		}
		return list;
	}

	public static SysAppauthorize findSysAppauthorizeByPK(String id)
			throws FindException {
		SysAppauthorize sysAppauthorize = null;
		// The condition refers to the id property through the alias item, the same form the Ctrl
		// classes use in their HQL.
		String hqlClause = "where item." + SysAppauthorize.PROP_ID + " = " + StringUtil.quoteString(id);
		try {
			List list = finder.find(SysAppauthorize.class,
					hqlClause, "");
			// No match returns null; otherwise the first row of the list is returned.
			if ((list == null) || (list.isEmpty()))
				return sysAppauthorize;
			sysAppauthorize = (SysAppauthorize) list.get(0);
		} catch (Exception e) {
			logger.error("错误发生在:find{class.ValueObjectClassName}ByPK(id = " + id + ")", e);
			throw new FindException(e);
		}
		return sysAppauthorize;
	}

	public static int getQueryCount(String queryCondition)
			throws FindException {
		int count = 0;
		try {
			// Finder.getCount already yields an int, so unlike the Ctrl classes no cast is
			// applied.
			count = finder.getCount(SysAppauthorize.class, queryCondition);
		} catch (Exception e) {
			logger.error("错误发生在:getQueryCount(queryCondition = " + queryCondition + ")", e);
			throw new FindException(e);
		}
		return count;
	}
}
