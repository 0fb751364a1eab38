/*
 * Builds a where clause on its own, with the same and/or string stacks as ConcreteSQLFilter but
 * outside the SQLFilter interface. Conditions are added through andWhereClause and orWhereClause,
 * read back with getWhereClause and reset with clear.
 */
package com.brivatix.tools.sql;

/**
 * SQL表达式拼装类，需要依次加入筛选过滤条件，通过getWhereClause()方法获取表达式字符串
 * 
 */
public class SQLExpression {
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
	 * @param clause
	 *            String
	 */
	public void andWhereClause(String clause) {
		m_whereAndClause = pushWhereClause(clause, m_whereAndClause, "and");
	}

	/**
	 * 将实例化后的键值对，以"与"的条件加入SQL过滤条件中
	 * 
	 * @param field
	 *            表的字段名称
	 * @param value
	 *            字段名对应的值
	 * @param compareOperator
	 *            与value对应的比较操作符（>，=，<）
	 */
	public void andWhereClause(String field, String value,
			String compareOperator) {
		// Both field and value must be non-null and non-blank, otherwise the call adds nothing.
		if ((null != field && field.trim().length() > 0)
				&& (null != value && value.trim().length() > 0)) {
			String clause = field + " " + compareOperator + " " + value;
			andWhereClause(clause);
		}
	}

	/**
	 * 将一过滤条件字符串，以”或“的条件加入SQL过滤条件
	 * 
	 * @param clause
	 *            String
	 */
	public void orWhereClause(String clause) {
		m_whereOrClause = pushWhereClause(clause, m_whereOrClause, "or");
	}


	/**
	 * 将实例化后的键值对，以"或"的条件加入SQL过滤条件中
	 * 
	 * @param field
	 *            表的字段名称
	 * @param value
	 *            字段名对应的值
	 * @param compareOperator
	 *            与value对应的比较操作符（>，=，<）
	 */
	public void orWhereClause(String field, String value,
			String compareOperator) {
		if ((null != field && field.trim().length() > 0)
				&& (null != value && value.trim().length() > 0)) {
			String clause = field + " " + compareOperator + " " + value;
			orWhereClause(clause);
		}
	}


	/**
	 * 根据条件栈,获取指定表达式的字符串
	 * 
	 * @return String 过滤条件表达式字符串
	 */
	public String getWhereClause() {
		String clause = "";
		// The and-part comes first, then " or " and the or-part: and "a = 1 and b = 2" with or "c
		// = 3" gives " where a = 1 and b = 2 or c = 3".
		if (m_whereAndClause.trim().length() > 2) {
			clause = " where " + m_whereAndClause;
			if (m_whereOrClause.trim().length() > 2) {
				clause += (" or " + m_whereOrClause);
			}
		} else if (m_whereOrClause.trim().length() > 2) {
			clause = " where " + m_whereOrClause;
		}
		return clause;
	}

	/**
	 * 清除所有的筛选条件
	 */
	public void clear() {
		m_whereAndClause = "";
		m_whereOrClause = "";
	}

	private String pushWhereClause(String clause, String whereStack,
			String logicOperator) {
		if (null == clause) {
			return whereStack;
		}

		// Emptiness here is a plain trimmed-length test, so a whitespace-only stack is replaced by
		// the next clause; after the first clause, clauses of two characters or fewer are dropped.
		if (whereStack.trim().length() == 0) {
			whereStack = clause;
		} else {
			if (clause.trim().length() > 2) {
				whereStack += (" " + logicOperator + " " + clause);
			}
		}
		return whereStack;
	}
}
