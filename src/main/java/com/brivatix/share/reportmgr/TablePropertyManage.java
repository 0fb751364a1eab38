/*
 * Reads and writes per-table input settings through the shared ConfigManagement, using keys of the
 * form tableName.input.url, tableName.input.method and tableName.input.cycle. A lazily created
 * single instance holds the ConfigManagement reference that every accessor uses. Text values are
 * turned into Integer codes, with defaults when the text does not match.
 */
package com.brivatix.share.reportmgr;

import com.brivatix.share.pubutil.ConfigManagement;

import org.apache.log4j.Logger;

public class TablePropertyManage {
	private static final Logger logger = Logger.getLogger(TablePropertyManage.class);
	private ConfigManagement cm;
	private static TablePropertyManage  instance = null;

	/**
	 * If ConfigManagement.getInstance throws, the stack trace is printed and cm stays null, so any
	 * later accessor call fails on the null reference.
	 */
	protected TablePropertyManage() {
		try {
			 cm = ConfigManagement.getInstance();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the instance on the first call and returns the same object after that.
	 */
	public static TablePropertyManage  getInstance() {

		if (instance == null) {
			synchronized(TablePropertyManage.class) {
				instance = new TablePropertyManage();
			}
		}
		return instance;
	}
	public String getInputURL(String tableName){
		return cm.getConfig(tableName  + ".input.url");
	}
	/**
	 * Returns true on every call, whatever setConfig does.
	 */
	public boolean setInputURL(String tableName,String url){
		boolean succeed = true;
        cm.setConfig(tableName  + ".input.url",url);

		return succeed;
	}

	/**
	 * Trims the stored text and parses it, falling back to 1 only when it is not an integer. For
	 * example, " 2 " gives 2 and "abc" gives 1.
	 */
	public Integer getInputMethod(String tableName){
		Integer method = new Integer(1);
        String  strMethod = null;
        strMethod = cm.getConfig(tableName  + ".input.method");
        try {
            method = new Integer(strMethod.trim());
        } catch (NumberFormatException ex) {

        }
		return method;
	}
    /**
     * Maps the trimmed value, ignoring case: year gives 2, month gives 1, realtime gives 0, and
     * any other text also gives 0.
     */
    public Integer getCycle(String tableName){
            Integer tableCycle = new Integer(0);
            String  cycle = null;
            cycle = cm.getConfig(tableName  + ".input.cycle").trim();
            if(cycle.equalsIgnoreCase("year")){
                 tableCycle  =  new Integer(2);
            }else if(cycle.equalsIgnoreCase("month")){
                tableCycle = new Integer(1);
            }else if(cycle.equalsIgnoreCase("realtime")){
                tableCycle = new Integer(0);
            }
            return tableCycle;
    }

}
