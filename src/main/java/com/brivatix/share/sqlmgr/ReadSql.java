/*
 * Loads SQL statements from a properties file that sits beside this class on the classpath and
 * returns them by key. A single, lazily created instance fills a static Properties table.
 */
package com.brivatix.share.sqlmgr;

import com.brivatix.share.pubutil.SysLog;

import java.util.Properties;

public class ReadSql {

  private static Properties properties = null;
  private static ReadSql instance = null;

  private ReadSql() {
    properties = new Properties();
    try {
      // If the file cannot be read, an error is logged and the table stays empty, so every getSql
      // call returns null.
      properties.load(this.getClass().getResourceAsStream("XhzxSqlCode.properties"));
    }catch (Exception ex) {
      SysLog.error("读取配置文件出错，请检查文件是否存在！");
    }
  }

  public static ReadSql getInstance(){
    if(instance == null){
      instance  = new ReadSql();
    }
    return instance;
  }

  /**
   * Returns null for a key that is not in the file.
   */
  public String getSql(String sqlId){
    return properties.getProperty(sqlId);
  }
}
