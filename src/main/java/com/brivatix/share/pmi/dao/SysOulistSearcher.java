/*
 * Read-only lookups of SysOulist records through one shared static Finder: by condition (whole or
 * paged), by primary key, and as a count. Every method logs any exception it catches along with
 * its input, then rethrows it as a FindException that wraps the cause.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.SysOulist;
import com.brivatix.tools.hibernate.exception.FindException;
import com.brivatix.tools.hibernate.finder.Finder;
import com.brivatix.tools.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class SysOulistSearcher {
	private static final Logger logger = Logger
			.getLogger(SysOulistSearcher.class);

	/**
	 * The only state in the class; all four methods use this one Finder.
	 */
	private static final Finder finder = new Finder();

	/** 根据查询条件查询。 */
	public static List findSysOulistByCondition(String queryCondition)
			throws FindException {
		// Replaced by the Finder's result; if the Finder throws, it is never returned.
		List result = new ArrayList();
		try {
			result = finder.find(SysOulist.class, queryCondition, "");
		} catch (Exception e) {
			logger.error("错误发生在:findSysOulistByCondition(queryCondition = " + queryCondition + ")", e);
			throw new FindException(e);
		}
		return result;
	}

	public static List findSysOulistByCondition(String queryCondition,
			int pageNo, int pageSize) throws FindException {
		List result = new ArrayList();
		try {
			// The paging arguments are forwarded untouched; the Finder decides how they are
			// interpreted.
			result = finder.find(SysOulist.class, queryCondition, "",
					pageNo, pageSize);
		} catch (Exception e) {
			logger.error("错误发生在:findSysOulistByCondition(queryCondition = " + queryCondition + ")", e);
			throw new FindException(e);
		}
		return result;
	}

	/**
	 * 根据主键查询。
	 */
	public static SysOulist findSysOulistByPK(String id)
			throws FindException {
		SysOulist result = null;
		// Compares the PROP_ID property with the id after StringUtil.quoteString.
		String condition = "where item." + SysOulist.PROP_ID + " = " + StringUtil.quoteString(id);
		try {
			List ret = finder.find(SysOulist.class, condition, "");
			// Returns null for no match or a null list; if several rows match, the first is used.
			if (ret != null && !ret.isEmpty())
				result = (SysOulist) ret.get(0);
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
			// The count comes from the Finder for the same condition text the caller would pass to
			// the find methods.
			result = finder.getCount(SysOulist.class, queryCondition);
		} catch (Exception e) {
			logger.error("错误发生在:getQueryCount(queryCondition = " + queryCondition + ")", e);
			throw new FindException(e);
		}
		return result;
	}
}
