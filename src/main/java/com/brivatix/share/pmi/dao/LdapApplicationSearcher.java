/*
 * Static query helpers for LdapApplication rows: a full search, a paged search and a count. All
 * three forward the same condition text to one shared Finder. Each logs the failing condition with
 * the exception and rethrows it as FindException, so callers deal with one checked type.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.LdapApplication;
import com.brivatix.tools.hibernate.exception.FindException;
import com.brivatix.tools.hibernate.finder.Finder;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class LdapApplicationSearcher {
	
	private static final Logger logger = Logger.getLogger(LdapApplicationSearcher.class);
	
	/**
	 * One Finder instance shared by every call on this class.
	 */
	private static Finder finder = new Finder();
	
	public static List findLdapApplicationByCondition(String queryCondition) throws FindException {
		List list = new ArrayList();

		try {
			// The list created above is only a placeholder, because a failure throws before this
			// method returns.
			list = finder.find(LdapApplication.class, queryCondition, "");
		} catch (Exception ex) {
			logger.error("错误发生在:findLdapApplicationByCondition(queryCondition = " + queryCondition + ")", ex);

			throw new FindException(ex);
		}

		return list;
	}

	/**
	 * Paged variant that passes pageNo and pageSize to the Finder unchanged.
	 */
	public static List findLdapApplicationByCondition(String queryCondition, int pageNo, int pageSize) throws FindException {
		List list = new ArrayList();

		try {
			list = finder.find(LdapApplication.class, queryCondition, "", pageNo, pageSize);
		} catch (Exception ex) {
			logger.error("错误发生在:findLdapApplicationByCondition(queryCondition = " + queryCondition + ")",
					ex);

			throw new FindException(ex);
		}

		return list;
	}

	/**
	 * Uses the same condition text as the searches, so a page count can be derived from the total
	 * and the page size.
	 */
	public static int getQueryCount(String queryCondition) throws FindException {
		int count = 0;

		try {
			count = finder.getCount(LdapApplication.class, queryCondition);
		} catch (Exception ex) {
			logger.error("错误发生在:getQueryCount(queryCondition = " + queryCondition + ")", ex);
			
			throw new FindException(ex);
		}

		return count;
	}
}
