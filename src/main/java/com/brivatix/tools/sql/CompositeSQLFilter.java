/*
 * Extends the string-based filter with nested SQLFilter objects. Filters in the and-list or the
 * or-list are each rendered through their own getFilterString, wrapped in parentheses and joined
 * onto the inherited conditions. getFilterString first takes the parent's own text, then appends
 * the and-group with " and " and then the or-group with " or ". clear resets both the inherited
 * strings and the two lists.
 */
package com.brivatix.tools.sql;

import com.brivatix.tools.collection.util.CollectionUtil;
import com.brivatix.tools.string.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompositeSQLFilter extends ConcreteSQLFilter {
	/**
	 * Nested filters joined with "and"; null is never added, and a filter added twice stays twice
	 * and renders twice.
	 */
	private List andFilterList = new ArrayList();

	private List orFilterList = new ArrayList();

	/**
	 * 将一SQLFilter实例对象，以”与“的条件加入SQL过滤条件
	 * 
	 * @param filter
	 *            SQLFilter
	 */
	public void addAndFilter(SQLFilter filter) {
		if (null != filter) {
			andFilterList.add(filter);
		}
	}

	/**
	 * 将一SQLFilter实例对象，以”或“的条件加入SQL过滤条件
	 * 
	 * @param filter
	 *            SQLFilter
	 */
	public void addOrFilter(SQLFilter filter) {
		if (null != filter) {
			orFilterList.add(filter);
		}
	}

	/**
	 * 将一SQLFilter实例对象，以”与“的条件从SQL过滤条件中删除
	 * 
	 * @param filter
	 *            SQLFilter
	 */
	public void removeAndFilter(SQLFilter filter) {
		// Removal uses the filter's equals and drops only the first match.
		andFilterList.remove(filter);
	}

	/**
	 * 将一SQLFilter实例对象，以”或“的条件从SQL过滤条件中删除
	 * 
	 * @param filter
	 *            SQLFilter
	 */
	public void removeOrFilter(SQLFilter filter) {
		orFilterList.remove(filter);
	}

	/**
	 * 获取指定表达式的字符串，但不含有"where"描述
	 * 
	 * @return String 过滤条件表达式字符串
	 */
	public String getFilterString() {
		String clause = "";
		// Trace: parent text "a = 1", one and-filter "b = 2" and one or-filter "c = 3" give "a = 1
		// and (b = 2) or (c = 3)". No outer parentheses group the parts, so SQL binds the and
		// before the or.
		clause += super.getFilterString();
		String andClause = getAndClause();
		String orClause = getOrClause();
		// A part counts only when its trimmed text is longer than two characters, the same test
		// the parent uses. If the clause so far fails that test, the group is appended without a
		// connector.
		if (andClause.trim().length() > 2) {
			if (clause.trim().length() > 2) {
				clause += " and " + andClause;
			} else {
				clause += andClause;
			}
		}

		if (orClause.trim().length() > 2) {
			if (clause.trim().length() > 2) {
				clause += " or " + orClause;
			} else {
				clause += orClause;
			}
		}
		return clause;
	}

	/**
	 * 获取指定表达式的字符串
	 * 
	 * @return String 过滤条件表达式字符串
	 */
	public String getWhereClause() {
		// The inherited method calls getFilterString, which dispatches to this class's override,
		// so the where text includes the nested groups.
		return super.getWhereClause();
	}

	/**
	 * 清除所有的组合表达式
	 */
	public void clear() {
		super.clear();
		andFilterList.clear();
		orFilterList.clear();
	}

	private String getAndClause() {
		String andClause = "";
		if (CollectionUtil.isValid(andFilterList)) {
			Iterator iter = andFilterList.iterator();
			if (null == iter) {
				return andClause;
			}
			SQLFilter filter = null;
			String subString = "";
			while (iter.hasNext()) {
				filter = (SQLFilter) iter.next();
				subString = filter.getFilterString();

				// Sub-filters whose text StringUtil.isValid rejects are skipped, so no empty "()"
				// appears; the first kept one gets no leading "and".
				if (!StringUtil.isValid(andClause)) {
					if (StringUtil.isValid(subString)) {
						andClause += ("(" + subString + ")");
					}
				} else {
					if (StringUtil.isValid(subString)) {
						andClause += (" and (" + filter.getFilterString() + ")");
					}
				}
			}
		}
		return andClause;
	}

	private String getOrClause() {
		String orClause = "";
		if (CollectionUtil.isValid(orFilterList)) {
			Iterator iter = orFilterList.iterator();
			if (null == iter) {
				return orClause;
			}
			SQLFilter filter = null;
			String subString = "";
			while (iter.hasNext()) {
				filter = (SQLFilter) iter.next();
				subString = filter.getFilterString();
				// Same joining as the and-group, with "or": the first non-empty sub-filter gets no
				// connector.
				if (!StringUtil.isValid(orClause)) {
					if (StringUtil.isValid(subString)) {
						orClause += ("(" + filter.getFilterString() + ")");
					}
				} else {
					if (StringUtil.isValid(subString)) {
						orClause += (" or (" + filter.getFilterString() + ")");
					}
				}
			}
		}
		return orClause;
	}
}
