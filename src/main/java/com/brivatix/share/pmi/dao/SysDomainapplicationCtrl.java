/*
 * Inserts, updates, deletes and queries SysDomainapplication records through one static IDao built
 * as a SimpleDao. Each public method that reaches the dao first calls initialize, which hands
 * HibernateConfig.getConfigFile() to the dao and records success in a static flag shared by every
 * caller. Queries are built as from SysDomainapplication as item followed by the caller's filter
 * and order text. The primary-key lookup and the delete by key both go through that query method.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.SysDomainapplication;
import com.brivatix.tools.hibernate.config.HibernateConfig;
import com.brivatix.tools.hibernate.dao.IDao;
import com.brivatix.tools.hibernate.dao.SimpleDao;
import com.brivatix.tools.hibernate.exception.DeleteException;
import com.brivatix.tools.hibernate.exception.FindException;
import com.brivatix.tools.hibernate.exception.InitializationException;
import com.brivatix.tools.hibernate.exception.InsertException;
import com.brivatix.tools.hibernate.exception.UpdateException;
import com.brivatix.tools.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 一个表的数据控制类。实现数据库数据的的添加、修改、删除和查询等操作
 */
public class SysDomainapplicationCtrl{

    //定义一个用户日志logger
    private static final Logger logger = Logger.getLogger(SysDomainapplicationCtrl.class);

    //表的控制类，在此指出，其数据库数据由此对象进行访问
    private static IDao dao = new SimpleDao();

    //指出此控制类是否进行了被初始化，如果没有，Dao类将进行初始化
    private static boolean initialized = false;

    //最后含有此对象的dao的执行初始化操作
    private static void initialize() {
        //查看此表的控制类是否已经被初始化，如果是不用进行处理
        if (initialized)return;
        //如果没有被初始化，就要进行初始化处理
        try {
            dao.initialize(HibernateConfig.getConfigFile());
            // The flag is set only when dao.initialize returns normally, so a failed attempt is
            // tried again on the next call.
            initialized = true;
        } catch (InitializationException e) {
            // The failure is logged but not rethrown; the calling method then goes on to use the
            // dao as it stands.
            logger.error("initialize() - 初始化Hibernate时发生错误！", e);
        }
    }

    /**
     * 在数据库里添加一条记录
     *@param sysDomainapplication 其类型对应要添加的表字段
     *@return void
     *@exception InsertException
     */
    public static void addSysDomainapplication(SysDomainapplication sysDomainapplication)throws InsertException {
        initialize();  //进行对象初始化
        // Insert, delete and update hand the object to the dao as given, and the dao's checked
        // exception reaches the caller without being logged here.
        dao.insert(sysDomainapplication);
    }

    /**
     * 在某个表中删除一条记录
     *@param sysDomainapplication 被删除的对象，主健一定不能为空
     *@return void
     *@exception DeleteException
     */
    public static void deleteSysDomainapplication(SysDomainapplication sysDomainapplication) throws DeleteException {
        initialize();  //进行对象初始化
        dao.delete(sysDomainapplication);
    }

    /**
     * 在某个表中修改一条数据库记录
     *@param sysDomainapplication 要修改的对象
     *@return void
     *@exception UpdateException
     */
    public static void updateSysDomainapplication(SysDomainapplication sysDomainapplication) throws UpdateException {
        initialize();  //进行对象初始化
        dao.update(sysDomainapplication);
    }

    /**
     * 按主键删除SysDomainapplication表中的一条记录
     *@param id String
     *@exception DeleteException
     */
    public static void deleteSysDomainapplicationByPK(String id)
            throws DeleteException {
        initialize(); //进行对象初始化
        try {
            // getSysDomainapplicationByPK returns null when no row matches, and that value is
            // passed to dao.delete as is; a FindException from the lookup is rethrown as
            // DeleteException so the method keeps its single declared exception type.
            dao.delete(getSysDomainapplicationByPK(id));
        } catch (FindException e) {
            throw new DeleteException(e);
        }
    }

    /** * 在数据库的某个表中查询若干数据库记录 *@filter 查询条件 *@order 排序条件 *@return List类型数据 *@exception FindException */
    public static List getSysDomainapplication(String filter,
                                   String order) throws FindException {
        //初始化数据库的具体控制类
        initialize();

        //进行查询的具体操作
        List result = new ArrayList();
        // A null order becomes empty text so that the concatenation below does not insert the word
        // null; filter is used exactly as given.
        if (order == null)order = "";
        // Filter and order are joined with no separator, so order must supply its own leading
        // space. For example, filter where item.x = 1 and order  order by item.y give from
        // SysDomainapplication as item where item.x = 1 order by item.y. An empty filter selects
        // every row.
        String queryString = "from SysDomainapplication as item " + filter + order;
        result = dao.find(queryString);
        return result;
    }

    /**
     * 在SysDomainapplication表中按主键查询记录
     *@param id String
     *@return SysDomainapplication对象，未找到时为null
     *@exception FindException
     */
    public static SysDomainapplication getSysDomainapplicationByPK(String id)
            throws FindException {
        SysDomainapplication result = null;
        String filter = "where item." + SysDomainapplication.PROP_ID + "=" + StringUtil.quoteString(id);
        // Reuses getSysDomainapplication, which handles initialization and builds the query; only
        // the first match is used, and null is returned for an empty list.
        List list = getSysDomainapplication(filter, "");
        if (list != null && !list.isEmpty()) {
            result = (SysDomainapplication) list.get(0);
        }
        return result;
    }

    /**
    * 取得查询的总数。
    * @param filter 查询条件
    * @return count 类型 int
    * @exception FindException
    */
    public static int getQueryCount(String filter)
            throws FindException {
       initialize();
       int count = 0;
       try{
            // The dao counts rows by entity class and filter, and the value is cast to int. A
            // FindException is logged with the filter and then wrapped in a new FindException.
            count = (int) dao.getCount(SysDomainapplication.class, filter);
       }catch(FindException e){
            logger.error("错误发生在：getQueryCount(filter = " + filter + ")", e);
            throw new FindException(e);
       }
       return count;
    }
}
