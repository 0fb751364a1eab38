/*
 * Inserts, updates, deletes and queries SysOulist records through a static IDao that is set up
 * lazily, building HQL text from caller-supplied filter and order strings. After every insert,
 * update or delete, DepartCode.getInstance().loadData() runs so DepartCode reloads after each
 * change. Every public method reaches initialize() before its DAO call; getSysOulistByPK reaches
 * it through getSysOulist.
 */
package com.brivatix.share.pmi.dao;

import com.brivatix.share.pmi.SysOulist;
import com.brivatix.share.pmi.service.DepartCode;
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

public class SysOulistCtrl {
    private static final Logger logger = Logger
            .getLogger(SysOulistCtrl.class);

    /**
     * Shared by all methods; initialize() configures it from HibernateConfig.getConfigFile().
     */
    private static IDao dao = new SimpleDao();

    /**
     * Set only after dao.initialize succeeds, so a failed attempt leaves it false and the next
     * call tries again.
     */
    private static boolean initialized = false;

    private static void initialize() {
        if (initialized) {
            return;
        }
        try {
            dao.initialize(HibernateConfig.getConfigFile());
            initialized = true;
        } catch (InitializationException e) {
            // Logged but not rethrown, so the calling method carries on to its DAO call.
            logger.error("initialize() - 初始化Hibernate时发生错误！", e);
        }
    }

    /**
     * 添加一条记录。
     */
    public static void addSysOulist(SysOulist sysOulist)
            throws InsertException {
        initialize();
        dao.insert(sysOulist);
        // Runs only if the insert returns normally; when insert throws InsertException, DepartCode
        // is not reloaded.
        DepartCode.getInstance().loadData();
    }

    /**
     * 修改一条记录。
     */
    public static void updateSysOulist(SysOulist sysOulist)
            throws UpdateException {
        initialize();
        dao.update(sysOulist);
        DepartCode.getInstance().loadData();
    }

    /**
     * 删除一条记录。
     */
    public static void deleteSysOulist(SysOulist sysOulist)
            throws DeleteException {
        initialize();
        dao.delete(sysOulist);
        DepartCode.getInstance().loadData();
    }

    /**
     * 根据主键删除一条记录。
     */
    public static void deleteSysOulistByPK(String id)
            throws DeleteException {
        initialize();
        try {
            // Loads the entity by id and then deletes it; a FindException from the lookup is
            // wrapped as DeleteException so the method keeps a single checked exception.
            dao.delete(getSysOulistByPK(id));
            DepartCode.getInstance().loadData();
        } catch (FindException e) {
            throw new DeleteException(e);
        }
    }

    /**
     * 根据查询条件查询。 @param filter 查询条件。 @param order 排序字段。@return 符合要求的记录列表。
     */
    public static List getSysOulist(String filter, String order)
            throws FindException {
        initialize();
        List result = new ArrayList();
        // A null order is swapped out so that appending it does not add the text null to the
        // query.
        if (order == null) {
            order = "";
        }
        StringBuffer sb = new StringBuffer();
        // Filter and order are appended with no separator, so the filter must use the alias item
        // and the order needs its own leading space: filter "where item.id='1'" and order " order
        // by item.id" give "from SysOulist as item where item.id='1' order by item.id".
        sb.append("from SysOulist as item ");
        sb.append(filter);
        sb.append(order);
        result = dao.find(sb.toString());
        return result;
    }

    public static SysOulist getSysOulistByPK(String id)
            throws FindException {
        SysOulist result = null;
        // The condition uses the item alias that getSysOulist declares, and the id goes through
        // StringUtil.quoteString.
        String where = "where item." + SysOulist.PROP_ID + "=" + StringUtil.quoteString(id);
        // Returns null when nothing matches; otherwise it returns the first row.
        List list = getSysOulist(where, "");
        if(list!=null&&!list.isEmpty()){
        	result = (SysOulist) list.get(0);
        }
        return result;
    }

    /**
     * 查询记录数。
     */
    public static int getQueryCount(String filter)
            throws FindException {
        initialize();
        int result = 0;
        try {
            // The DAO's count is cast to int before it is returned.
            result = (int) dao.getCount(SysOulist.class, filter);
        } catch (FindException e) {
            // The filter is logged, and the original exception is wrapped in a new FindException.
            logger.error("错误发生在：getQueryCount(filter = " + filter + ")", e);
            throw new FindException(e);
        }

        return result;
    }
}
