/*
 * Holds SQL filter conditions as two strings. setAndFilter appends to the and-string with " and ",
 * setOrFilter appends to the or-string with " or ", and getFilterString joins the two strings with
 * " or ". getWhereClause adds " where " in front when that result is longer than two characters,
 * and clear empties both strings.
 */
package com.brivatix.tools.sql;

import com.brivatix.tools.string.StringUtil;

public class ConcreteSQLFilter implements SQLFilter {
	/**
	 * and过滤条件堆栈
	 */
	private String m_whereAndClause = "";

	/**
	 * or过滤条件堆栈
	 */
	private String m_whereOrClause = "";

	/**
	 * 将一过滤条件字符串，以”与“的条件加入SQL过滤条件
	 * 
	 * @param condition
	 *            String
	 */
	public void setAndFilter(String condition) {
		m_whereAndClause = pushWhereClause(condition, m_whereAndClause, "and");
	}

	/**
	 * 将实例化后的键值对，以"与"的条件加入SQL过滤条件中
	 * 
	 * @param key
	 *            表的字段名称
	 * @param value
	 *            字段名对应的值
	 * @param compareOperator
	 *            与value对应的比较操作符（>，>=，<，<=）
	 */
	public void setAndFilter(String key, String value, String compareOperator) {
		if (StringUtil.isValid(key) && StringUtil.isValid(value)) {
			// Field, operator and value are joined with single spaces, so "age", "18", ">=" gives
			// "age >= 18"; the value goes in as given, so a string value needs its own quotes.
			String clause = key + " " + compareOperator + " " + value;
			setAndFilter(clause);
		}
	}

	/**
	 * 将一过滤条件字符串，以”或“的条件加入SQL过滤条件
	 * 
	 * @param condition
	 *            String
	 */
	public void setOrFilter(String condition) {
		m_whereOrClause = pushWhereClause(condition, m_whereOrClause, "or");
	}

	/**
	 * 将实例化后的键值对，以"或"的条件加入SQL过滤条件中
	 * 
	 * @param key
	 *            表的字段名称
	 * @param value
	 *            字段名对应的值
	 * @param compareOperator
	 *            与value对应的比较操作符（>，>=，<，<=）
	 */
	public void setOrFilter(String key, String value, String compareOperator) {
		if (StringUtil.isValid(key) && StringUtil.isValid(value)) {
			String clause = key + " " + compareOperator + " " + value;
			setOrFilter(clause);
		}
	}

	/**
	 * 清楚所有的查询过滤条件
	 */
	public void clear() {
		m_whereAndClause = "";
		m_whereOrClause = "";
	}

	/**
	 * 获取指定表达式的字符串，但不含有"where"描述
	 * 
	 * @return String 过滤条件表达式字符串
	 */
	public String getFilterString() {
		String clause = "";
		String andClause = getAndClause();
		String orClause = getOrClause();
		clause += andClause;
		// Both parts must be longer than two characters after trimming to count; and "x = 1" with
		// or "y = 2" gives "x = 1 or y = 2".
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
	 * 根据条件栈,获取指定表达式的字符串
	 * 
	 * @return String 过滤条件表达式字符串
	 */
	public String getWhereClause() {
		String clause = "";
		String filterString = getFilterString();
		// With no conditions the result is ""; otherwise it starts with a space, as in " where x =
		// 1", so it can follow a table name directly.
		if (filterString.trim().length() > 2) {
			clause += (" where " + filterString);
		}
		return clause;
	}

	private String getAndClause() {
		String clause = "";
		if (m_whereAndClause.trim().length() > 2) {
			clause = m_whereAndClause;
		}
		return clause;
	}

	private String getOrClause() {
		String clause = "";
		if (m_whereOrClause.trim().length() > 2) {
			clause = m_whereOrClause;
		}
		return clause;
	}

	private String pushWhereClause(String clause, String whereStack,
			String selector) {
		// A null condition leaves the stack unchanged.
		if (null == clause) {
			return whereStack;
		}

		// The first condition is stored as given, even if short; later ones are appended only when
		// their trimmed text is longer than two characters, so "b" after "a = 1" is dropped.
		if (!StringUtil.isValid(whereStack)) {
			whereStack = clause;
		} else {
			if (clause.trim().length() > 2) {
				whereStack += (" " + selector + " " + clause);
			}
		}
		return whereStack;
	}
}
