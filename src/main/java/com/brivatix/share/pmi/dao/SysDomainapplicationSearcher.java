/*
 * Provides read-only lookups of SysDomainapplication records, with every method delegating to one
 * static Finder. Callers either supply a complete HQL statement (findSysDomainapplication and
 * getQueryCountByHQL) or only a where-clause that names the entity through the alias item (the
 * ByCondition, ByPK and getQueryCount methods); full and paged forms exist for both kinds.
 * Whatever goes wrong inside, each method logs the input and rethrows it as a new FindException,
 * so callers see a single checked type. Apart from the logger and the Finder the class holds no
 * state, so its methods can be called in any order.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.SysDomainapplication;
import com.brivatix.tools.hibernate.exception.FindException;
import com.brivatix.tools.hibernate.finder.Finder;
import com.brivatix.tools.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class SysDomainapplicationSearcher {
    private static final Logger logger = Logger.getLogger(SysDomainapplicationSearcher.class);

    /**
     * A single Finder is created when the class loads and is used by all static methods in this
     * class.
     */
    private static Finder finder = new Finder();

    /**
    * 用本地传过来的hql语句得到查询的记录。
    * @param hql  传过来的hql语句
    * @return List  java.util.List
    * @exception FindException
    */

    public static java.util.List findSysDomainapplication( String hql )
                                throws FindException{
        List result = new ArrayList();
        try{
            result = finder.find( hql );
        }catch( Exception e ){
            // The HQL is written to the log before wrapping, so the statement that failed can be
            // found from the log entry.
            logger.error("错误发生在:findSysDomainapplication(hql = " + hql + ")", e);
            throw new FindException(e);
         }
        return result;
    }

    /**
    * 用本地传过来的hql语句分页得到查询的记录。
    * @param hql  传过来的hql语句
    * @return list java.util.List
    * @exception FindException
    */
    public static java.util.List findSysDomainapplication( String hql,int pageNo,int pageSize)
                            throws FindException{
        List result = new ArrayList();
        try{
            // Page number and page size are passed on without any range check; their meaning in
            // rows is decided inside Finder.
            result = finder.find( hql,pageNo,pageSize );
        }catch( Exception e ){
            logger.error("错误发生在:findSysDomainapplication(hql = " + hql + ")", e);
            throw new FindException(e);
        }

        return result;
    }

    /**
    * 本地取得公共的查询总数的方法
    * 可以直接使用查询语句
    * 与下面的getQueryCount是有区别的，下面那个是用的多个的查询条件的。
    * @param query  查询的hql语句
    * @return count  int
    * @exception FindException
    */
    public static int getQueryCountByHQL(String query)throws FindException{
        List resultList = new ArrayList();
        int count = 0;
        try{
            // The count is the size of the list returned by the full query, so all matching rows
            // are fetched; 5 matching records give 5. When findSysDomainapplication fails, its
            // FindException is logged there, caught here, logged a second time and wrapped again.
            resultList = findSysDomainapplication(query);
            count = resultList.size();
        }catch( Exception e ){
            logger.error("错误发生在:getQueryCountByHQL(query = " + query + ")", e);
            throw new FindException(e);
        }
        return count;
    }




    /**
     * 在SysDomainapplication表中按条件查询记录。如果需要其他的表的字段作为查询条件
     * 请添加有这张表主键关联的语句到后台，前台调用时加上关联语句。
     *
     *@param queryCondition
     * 形式如：where item.name01 = 'JACK' and item.name02 = 'MARK' and xxx and xxx
     *
     *@return List类型，存放若干SysDomainapplication对象
     *@exception FindException
     */

    public static List findSysDomainapplicationByCondition( String queryCondition )
                            throws FindException {
        List result = new ArrayList();
        try{
            // The entity class, the condition as written and an empty third argument go to the
            // Finder; the condition therefore has to use the alias item, as the key lookup below
            // does.
            result = finder.find(com.brivatix.share.pmi.SysDomainapplication.class, queryCondition, "");
        }catch( Exception e ){
            logger.error("错误发生在:findSysDomainapplicationByCondition(queryCondition = " + queryCondition + ")", e);
            throw new FindException(e);
        }
        return result;
    }

    /**
     * 在SysDomainapplication表中按条件分页查询记录。
     *@param queryCondition 对应上面；页码；每页显示记录数
     *@return List类型，存放若干SysDomainapplication对象
     *@exception FindException
     */
     public static List findSysDomainapplicationByCondition(String queryCondition,int pageNo,int pageSize)
             throws FindException{
         List result = new ArrayList();
         try{
              // Same lookup as the single-argument form, with pageNo and pageSize added at the end
              // and passed on untouched.
              result =finder.find(com.brivatix.share.pmi.SysDomainapplication.class,
                                   queryCondition, "",
				   pageNo, pageSize);
         }catch( Exception e ){
             logger.error("错误发生在:findSysDomainapplicationByCondition(queryCondition = " + queryCondition + ")", e);
             throw new FindException(e);
         }
         return result;
     }

    /**
     * 在SysDomainapplication表中按主键查询记录
     *@param id String
     *@return SysDomainapplication对象，未找到时为null
     *@exception FindException
     */
    public static SysDomainapplication findSysDomainapplicationByPK(String id)
            throws FindException {
        SysDomainapplication result = null;
        // The condition joins where item., the PROP_ID value and the id after
        // StringUtil.quoteString; for id 42 it compares the key property with the quoted 42.
        String queryCondition = "where item." + SysDomainapplication.PROP_ID + " = " + StringUtil.quoteString(id);
        try {
            List list = finder.find(com.brivatix.share.pmi.SysDomainapplication.class,queryCondition, "");
            // When several rows match, only the first is returned; a null or empty list leaves
            // result null, which signals that no record has that key.
            if (list != null && !list.isEmpty()) {
                result = (SysDomainapplication) list.get(0);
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
           // The Finder counts from the entity class and condition, so unlike getQueryCountByHQL
           // no records are loaded into memory here.
           count = finder.getCount(com.brivatix.share.pmi.SysDomainapplication.class, queryCondition);
        }catch(Exception e){
           logger.error("错误发生在:getQueryCount(queryCondition = " + queryCondition + ")", e);
           throw new FindException(e);
        }
        return count;
    }
}
