/*
 * Builds an order-by clause: addOrderCondition appends each non-blank field name, separated by ",
 * ", and getOrderClause returns " order by " plus that list, or "" when none was added.
 */
package com.brivatix.tools.sql;

/**
 * 排序子句生成器
 * 
 */
public class SQLOrderClause {
	private String orderClause = "";

	public SQLOrderClause() {
		
	}

	/**
	 * 将一条数据库表的字段名添加到排序条件
	 * @param fieldName  数据库表的字段名
	 */
	public void addOrderCondition(String fieldName) {
		if ((null != fieldName) && (fieldName.trim().length() > 0)) {
			if (orderClause.trim().length() > 0) {
				// Names go in as given, so a direction can ride along: "name" then "age desc"
				// gives " order by name, age desc".
				orderClause += ", " + fieldName;
			} else {
				orderClause += fieldName;
			}
		}
	}

	/**
	 * 清除所有的查询排序条件
	 */
	public void clearCondition() {
		orderClause = "";
	}

	/**
	 * 获取排序子句字符串
	 * @return 排序子句字符串
	 */
	public String getOrderClause() {
		String clause = "";
		if (orderClause.trim().length() > 0) {
			clause = " order by " + orderClause;
		}
		return clause;
	}
}
