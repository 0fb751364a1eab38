/*
 * Builds HQL queries over one entity class and runs them through a SimpleDao held by each Finder,
 * turning page numbers into row offsets. The class-based finds build "from <class> as item" plus
 * the caller's condition and order text, then call the string-based finds, so paging works the
 * same way for both.
 */
package com.brivatix.tools.hibernate.finder;

import com.brivatix.tools.hibernate.dao.SimpleDao;
import com.brivatix.tools.hibernate.exception.FindException;

import java.util.List;

/**
 * Queries through the shared Hibernate session factory. Page numbers count from 1.
 */
public class Finder {

	private SimpleDao dao = new SimpleDao();

	public List find(String hql) throws FindException {
		return dao.find(hql);
	}

	public List find(String hql, int pageNo, int pageSize) throws FindException {
		// Page numbers count from 1: page 3 of size 10 starts at offset (3 - 1) * 10 = 20.
		return dao.find(hql, (pageNo - 1) * pageSize, pageSize);
	}

	public List find(Class clazz, String condition, String order) throws FindException {
		return find(query(clazz, condition, order));
	}

	public List find(Class clazz, String condition, String order, int pageNo, int pageSize)
			throws FindException {
		return find(query(clazz, condition, order), pageNo, pageSize);
	}

	public int getCount(Class clazz, String condition) throws FindException {
		return (int) dao.getCount(clazz, condition);
	}

	private static String query(Class clazz, String condition, String order) {
		// Condition and order are appended as given, so callers supply their own spacing, e.g.
		// "where item.Id like 'T%'" then " order by item.Id"; both can use the alias item.
		return "from " + clazz.getName() + " as item " + condition + order;
	}
}
