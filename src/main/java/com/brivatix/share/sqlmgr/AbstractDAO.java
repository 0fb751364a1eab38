/*
 * Declares the query operations that DaoFactory hands out. getBaseinfo returns a ResultSet, and
 * every other method returns a Collection selected by a query string or an item id.
 */
package com.brivatix.share.sqlmgr;

import java.sql.ResultSet;
import java.util.Collection;

public interface AbstractDAO {

  public ResultSet getBaseinfo(String queryStr);
  public Collection  getPishi(String queryStr);
  public Collection  getPsByItem(String xmid);
  public Collection  getBaogao(String queryStr);
  public Collection  getShenhe(String queryStr);
  public Collection  getTongzhi(String queryStr);
  public Collection  getZongjie(String queryStr);

}
