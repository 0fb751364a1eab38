/*
 * Turns a comma-separated sort list into an HQL order by clause, adding the alias item before each
 * field, or returns an empty string when the condition is not valid.
 */
package com.brivatix.tools.sql.util;

import com.brivatix.tools.string.StringUtil;

/**
 * 辅助一些数据查询时的字符拼凑
 */
public class SQLUtil {

    /**
     * 自动把例如输入的<br>
     * 如：id, login_id desc,之类的字符串转成<br>
     * item.id, item.login_id desc，用于生成hql
     * @param orderCondition 将会额外增加的order子句
     * @return orderClause 产生一个拼接好的子句，没有排序条件时为空串
     */
    public static String constructOrderClause(String orderCondition) {
        String hqlOrder = "";
        if (StringUtil.isValid(orderCondition)) {
            // For example, id, login_id desc becomes id,login_id desc here, then id,item.login_id
            // desc, and finally item.id,item.login_id desc.
            orderCondition = orderCondition.replaceAll(", ",",");
            orderCondition = orderCondition.replaceAll("," , ",item.");
            orderCondition = "item." + orderCondition.trim();
            hqlOrder = " order by " + orderCondition;
        }
        return hqlOrder;
    }
}
