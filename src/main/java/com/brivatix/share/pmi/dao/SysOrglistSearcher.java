/*
 * Read-only queries for SysOrglist records, all going through one static Finder: by a
 * caller-supplied condition (whole or paged), by primary key, and as a count. Each method catches
 * any exception from the Finder, logs it together with its input, and rethrows it wrapped in
 * FindException, so callers handle a single checked type.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.SysOrglist;
import com.brivatix.tools.hibernate.exception.FindException;
import com.brivatix.tools.hibernate.finder.Finder;
import com.brivatix.tools.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class SysOrglistSearcher {

	private static final Logger logger = Logger
			.getLogger(SysOrglistSearcher.class);

	/**
	 * One Finder is shared by every static method here; the class holds no other state.
	 */
	private static final Finder finder = new Finder();

	/**
	 * 根据查询条件查询。
	 */
	public static List findSysOrglistByCondition(String queryCondition)
			throws FindException {
		// This empty list is only an initial value: it is replaced by the Finder's result, and it
		// is never returned if the Finder throws.
		List result = new ArrayList();
		try {
			result = finder.find(SysOrglist.class, queryCondition, "");
		} catch (Exception e) {
			logger.error("错误发生在:findSysOrglistByCondition(queryCondition = " + queryCondition + ")", e);
			throw new FindException(e);
		}
		return result;
	}

	public static List findSysOrglistByCondition(String queryCondition,
			int pageNo, int pageSize) throws FindException {
		List result = new ArrayList();
		try {
			// pageNo and pageSize go to the Finder unchanged; this method does no range check of
			// its own.
			result = finder.find(SysOrglist.class, queryCondition, "",
					pageNo, pageSize);
		} catch (Exception e) {
			logger.error("错误发生在:findSysOrglistByCondition(queryCondition = " + queryCondition + ")", e);
			throw new FindException(e);
		}
		return result;
	}

	/**
	 * 根据主键查询。
	 */
	public static SysOrglist findSysOrglistByPK(String id)
			throws FindException {
		SysOrglist result = null;
		// Matches on the property named by SysOrglist.PROP_ID, comparing against the id after
		// StringUtil.quoteString.
		String condition = "where item." + SysOrglist.PROP_ID + " = " + StringUtil.quoteString(id);
		try {
			List ret = finder.find(SysOrglist.class, condition, "");
			// Returns null when nothing matches or the Finder returns null; when several rows
			// match, only the first is kept.
			if (ret != null && !ret.isEmpty())
				result = (SysOrglist) ret.get(0);
		} catch (Exception e) {
			logger.error("错误发生在:find{class.ValueObjectClassName}ByPK(id = " + id + ")", e);
			throw new FindException(e);
		}
		return result;
	}

	/**
	 * 查询记录数。
	 */
	public static int getQueryCount(String queryCondition)
			throws FindException {
		int result = 0;
		try {
			result = finder.getCount(SysOrglist.class, queryCondition);
		} catch (Exception e) {
			logger.error("错误发生在:getQueryCount(queryCondition = " + queryCondition + ")", e);
			throw new FindException(e);
		}
		return result;
	}
}
