/*
 * Provides read-only lookups of SysDyncrecordrights records through one static Finder: plain and
 * paged queries by where-clause, lookup by primary key, and a row count. Conditions are written
 * against the alias item and passed on with the entity class. Each method logs any exception with
 * its input and throws a new FindException built from it.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.SysDyncrecordrights;
import com.brivatix.tools.hibernate.exception.FindException;
import com.brivatix.tools.hibernate.finder.Finder;
import com.brivatix.tools.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class SysDyncrecordrightsSearcher {
    private static final Logger logger = Logger.getLogger(SysDyncrecordrightsSearcher.class);

    /**
     * Created once at class load; all four methods share this Finder.
     */
    private static Finder finder = new Finder();

    /**
     * 在SysDyncrecordrights表中按条件查询记录。如果需要其他的表的字段作为查询条件
     * 请添加有这张表主键关联的语句到后台，前台调用时加上关联语句。
     *
     *@param queryCondition
     * 形式如：where item.name01 = 'JACK' and item.name02 = 'MARK' and xxx and xxx
     *
     *@return List类型，存放若干SysDyncrecordrights对象
     *@exception FindException
     */

    public static List findSysDyncrecordrightsByCondition( String queryCondition )
                            throws FindException {
        List result = new ArrayList();
        try{
            // The condition is passed unchanged with an empty third argument, so the caller's text
            // must refer to the entity as item.
            result = finder.find(com.brivatix.share.pmi.SysDyncrecordrights.class, queryCondition, "");
        }catch( Exception e ){
            logger.error("错误发生在:findSysDyncrecordrightsByCondition(queryCondition = " + queryCondition + ")", e);
            throw new FindException(e);
        }
        return result;
    }

    /**
     * 在SysDyncrecordrights表中按条件分页查询记录。
     *@param queryCondition 对应上面；页码；每页显示记录数
     *@return List类型，存放若干SysDyncrecordrights对象
     *@exception FindException
     */
     public static List findSysDyncrecordrightsByCondition(String queryCondition,int pageNo,int pageSize)
             throws FindException{
         List result = new ArrayList();
         try{
              // pageNo and pageSize are forwarded without checks; Finder decides which rows make
              // up a page.
              result =finder.find(com.brivatix.share.pmi.SysDyncrecordrights.class,
                                   queryCondition, "",
				   pageNo, pageSize);
         }catch( Exception e ){
             logger.error("错误发生在:findSysDyncrecordrightsByCondition(queryCondition = " + queryCondition + ")", e);
             throw new FindException(e);
         }
         return result;
     }

    /**
     * 在SysDyncrecordrights表中按主键查询记录
     *@param id String
     *@return SysDyncrecordrights对象，未找到时为null
     *@exception FindException
     */
    public static SysDyncrecordrights findSysDyncrecordrightsByPK(String id)
            throws FindException {
        SysDyncrecordrights result = null;
        // For id 7 the condition is where item., then the PROP_ID value, then = and the result of
        // StringUtil.quoteString on 7.
        String queryCondition = "where item." + SysDyncrecordrights.PROP_ID + " = " + StringUtil.quoteString(id);
        try {
            List list = finder.find(com.brivatix.share.pmi.SysDyncrecordrights.class,queryCondition, "");
            // If more than one row matches, only the first is used; with no rows, result stays
            // null and that null is returned.
            if (list != null && !list.isEmpty()) {
                result = (SysDyncrecordrights) list.get(0);
            }
        } catch (Exception e) {
            logger.error("错误发生在:find{class.ValueObjectClassName}ByPK(id = " + id +
                         ")", e);
            throw new FindException(e);
        }
        return result;
    }

    /**
     * 取得接口规定的查询总数方法。取得查询的总的记录条数。
     *@param queryCondition
     * 形式如：where item.name01 = 'JACK' and item.name02 = 'MARK' and xxx and xxx
     *@return count
     * 类型，int
     *@exception FindException
     */
    public static int getQueryCount( String queryCondition ) throws FindException {
        int count = 0;
        try{
           // The count comes from the Finder from the entity class and condition, without loading
           // the records.
           count = finder.getCount(com.brivatix.share.pmi.SysDyncrecordrights.class, queryCondition);
        }catch(Exception e){
           logger.error("错误发生在:getQueryCount(queryCondition = " + queryCondition + ")", e);
           throw new FindException(e);
        }
        return count;
    }
}
