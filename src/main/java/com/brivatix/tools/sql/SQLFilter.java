package com.brivatix.tools.sql;

/**
 * 设置并获取过滤条件的接口，实现类通过{@link java.lang.String}类型的SQL子句为基本的表达式,将过滤条件按一定的算法联接起来，形成一个SQL表达式
 * 
 */
public interface SQLFilter {

	/**
	 * 将过滤条件字符串，以”与（and）“的条件加入SQL过滤条件
	 * 
	 * @param condition
	 *            String
	 */
	public abstract void setAndFilter(String condition);

	/**
	 * 将实例化后的键值对，以"与（and）"的条件加入SQL过滤条件中
	 * 
	 * @param key
	 *            表的字段名称
	 * @param value
	 *            字段名对应的值
	 * @param compareOperator
	 *            与value对应的比较操作符（>，=，<等等）
	 */
	public abstract void setAndFilter(String key, String value,
			String compareOperator);

	/**
	 * 将过滤条件字符串，以”或（or）“的条件加入SQL过滤条件
	 * 
	 * @param condition
	 *            String
	 */
	public abstract void setOrFilter(String condition);

	/**
	 * 将实例化后的键值对，以"或（or）"的条件加入SQL过滤条件中
	 * 
	 * @param key
	 *            表的字段名称
	 * @param value
	 *            字段名对应的值
	 * @param compareOperator
	 *            与value对应的比较操作符（>，=，<等等）
	 */
	public abstract void setOrFilter(String key, String value,
			String compareOperator);

	
	/**
	 * 清除所有的查询过滤条件
	 */
	public abstract void clear();
	
	/**
	 * 获取指定表达式的字符串，但不含有"where"描述
	 * 
	 * @return String 过滤条件表达式字符串
	 */
	public abstract String getFilterString();

	/**
	 * 根据条件,获取指定表达式的字符串
	 * 
	 * @return String 过滤条件表达式字符串
	 */
	public abstract String getWhereClause();
}
