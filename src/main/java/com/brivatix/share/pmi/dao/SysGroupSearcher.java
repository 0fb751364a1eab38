/*
 * Reads SysGroup rows through a static Finder by condition, by page, by primary key or as a count.
 * There is no initialization step here. Every method catches any exception from the Finder, logs
 * it with its argument and rethrows it wrapped in a FindException.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.SysGroup;
import com.brivatix.tools.hibernate.exception.FindException;
import com.brivatix.tools.hibernate.finder.Finder;
import com.brivatix.tools.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class SysGroupSearcher {
	
	private static final Logger logger = Logger.getLogger(SysGroupSearcher.class);
	
	private static Finder finder = new Finder();
	
	/**
	 * queryCondition goes to the Finder together with the entity class, so it holds only the
	 * condition and not a full query; the third argument is always empty.
	 */
	public static List findSysGroupByCondition(String queryCondition) throws FindException {
		List list = new ArrayList();

		try {
			list = finder.find(SysGroup.class, queryCondition, "");
		} catch (Exception ex) {
			logger.error("错误发生在:findSysGroupByCondition(queryCondition = " + queryCondition + ")", ex);

			throw new FindException(ex);
		}

		return list;
	}

	/**
	 * Runs the same query as the one-argument form and passes pageNo and pageSize to the Finder
	 * unchanged.
	 */
	public static List findSysGroupByCondition(String queryCondition, int pageNo, int pageSize) throws FindException {
		List list = new ArrayList();

		try {
			list = finder.find(SysGroup.class, queryCondition, "", pageNo, pageSize);
		} catch (Exception ex) {
			logger.error("错误发生在:findSysGroupByCondition(queryCondition = " + queryCondition + ")",
					ex);

			throw new FindException(ex);
		}

		return list;
	}

	/**
	 * The condition compares PROP_ID with the quoted id. The first row found is returned, or null
	 * when the list is null or empty.
	 */
	public static SysGroup findSysGroupByPK(String id) throws FindException {
		SysGroup sysGroup = null;
		
		String hqlClause = new StringBuffer("where item.")
				.append(SysGroup.PROP_ID)
				.append(" = ")
				.append(StringUtil.quoteString(id))
		.toString(); 

		try {
			List list = finder.find(SysGroup.class, hqlClause, "");

			if (list == null || list.isEmpty()) {
			} else {
				sysGroup = (SysGroup) list.get(0);
			}
		} catch (Exception ex) {
			logger.error("错误发生在:find{class.ValueObjectClassName}ByPK(id = " + id + ")", ex);

			throw new FindException(ex);
		}
		
		return sysGroup;
	}

	/**
	 * The count comes from the Finder for the SysGroup class and the condition, without loading
	 * the rows here.
	 */
	public static int getQueryCount(String queryCondition) throws FindException {
		int count = 0;

		try {
			count = finder.getCount(SysGroup.class, queryCondition);
		} catch (Exception ex) {
			logger.error("错误发生在:getQueryCount(queryCondition = " + queryCondition + ")", ex);
			
			throw new FindException(ex);
		}

		return count;
	}
}
