/*
 * Runs read-only queries for SysGroupmember through a static Finder. It supports free HQL, a
 * condition on the entity, a primary-key match and counts, with paged forms of the HQL and
 * condition queries. Every method logs the argument that failed and turns any exception into a
 * FindException. There is no initialization step; the Finder is used as constructed.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.SysGroupmember;
import com.brivatix.tools.hibernate.exception.FindException;
import com.brivatix.tools.hibernate.finder.Finder;
import com.brivatix.tools.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class SysGroupmemberSearcher {
	
	private static final Logger logger = Logger.getLogger(SysGroupmemberSearcher.class);
	
	private static Finder finder = new Finder();
	
	/**
	 * hql goes to the Finder whole, so it must be a complete query. The ByCondition methods
	 * instead name the entity class and take only the condition.
	 */
	public static List findSysGroupmember(String hql) throws FindException {
		List list = new ArrayList();

		try {
			list = finder.find(hql);
		} catch (Exception ex) {
			logger.error("错误发生在:findSysGroupmember(hql = " + hql + ")", ex);

			throw new FindException(ex);
		}

		return list;
	}

	/**
	 * pageNo and pageSize reach the Finder unchanged.
	 */
	public static List findSysGroupmember(String hql, int pageNo, int pageSize) throws FindException {
		List list = new ArrayList();

		try {
			list = finder.find(hql, pageNo, pageSize);
		} catch (Exception ex) {
			logger.error("错误发生在:findSysGroupmember(hql = " + hql + ")",
					ex);

			throw new FindException(ex);
		}

		return list;
	}

	/**
	 * Counts by running the full query through findSysGroupmember and taking the list size, so
	 * every matching row is loaded. A failure is logged in both methods and wrapped a second time.
	 */
	public static int getQueryCountByHQL(String query) throws FindException {
		List list = new ArrayList();
		int count = 0;

		try {
			list = findSysGroupmember(query);
			count = list.size();
		} catch (Exception ex) {
			logger.error("错误发生在:getQueryCountByHQL(query = " + query + ")", ex);

			throw new FindException(ex);
		}

		return count;
	}

	public static List findSysGroupmemberByCondition(String queryCondition) throws FindException {
		List list = new ArrayList();

		try {
			list = finder.find(SysGroupmember.class, queryCondition, "");
		} catch (Exception ex) {
			logger.error("错误发生在:findSysGroupmemberByCondition(queryCondition = " + queryCondition + ")", ex);

			throw new FindException(ex);
		}

		return list;
	}

	/**
	 * Same condition query as the one-argument form, with paging values passed through.
	 */
	public static List findSysGroupmemberByCondition(String queryCondition, int pageNo, int pageSize) throws FindException {
		List list = new ArrayList();

		try {
			list = finder.find(SysGroupmember.class, queryCondition, "", pageNo, pageSize);
		} catch (Exception ex) {
			logger.error("错误发生在:findSysGroupmemberByCondition(queryCondition = " + queryCondition + ")",
					ex);

			throw new FindException(ex);
		}

		return list;
	}

	/**
	 * The condition compares PROP_ID with the quoted id, with spaces around "=". The first row is
	 * returned, or null for a null or empty list.
	 */
	public static SysGroupmember findSysGroupmemberByPK(String id) throws FindException {
		SysGroupmember sysGroupmember = null;
		
		String hqlClause = new StringBuffer("where item.")
				.append(SysGroupmember.PROP_ID)
				.append(" = ")
				.append(StringUtil.quoteString(id))
		.toString(); 

		try {
			List list = finder.find(SysGroupmember.class, hqlClause, "");

			if (list == null || list.isEmpty()) {
			} else {
				sysGroupmember = (SysGroupmember) list.get(0);
			}
		} catch (Exception ex) {
			logger.error("错误发生在:find{class.ValueObjectClassName}ByPK(id = " + id + ")", ex);

			throw new FindException(ex);
		}
		
		return sysGroupmember;
	}

	/**
	 * Unlike getQueryCountByHQL, the count comes from the Finder for the entity class and
	 * condition rather than from the size of a loaded list.
	 */
	public static int getQueryCount(String queryCondition) throws FindException {
		int count = 0;

		try {
			count = finder.getCount(SysGroupmember.class, queryCondition);
		} catch (Exception ex) {
			logger.error("错误发生在:getQueryCount(queryCondition = " + queryCondition + ")", ex);
			
			throw new FindException(ex);
		}

		return count;
	}
}
