/*
 * Caches organisation rows from SysOrglistSearcher in one lazily created shared instance, mapping
 * each trimmed organisation id to its name. The static map and table are created by the private
 * constructor, so they exist only after getInstance has run. loadData refreshes the map and also
 * stores the full list that sysOrglistFindAll hands back.
 */
package com.brivatix.share.pmi.service;

import com.brivatix.share.pmi.SysOrglist;
import com.brivatix.share.pmi.dao.SysOrglistSearcher;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class OrgCode {
	private static final Logger logger = Logger.getLogger(OrgCode.class);
	private static OrgCode instance;
	private static LinkedHashMap dataCode;
	private static Hashtable sysOrglistsHashtable;
	
	private OrgCode() {
		dataCode = new LinkedHashMap();
		sysOrglistsHashtable = new Hashtable();
		loadData();
	}
	/**
	 * Returns the list stored by the last load, querying with an empty condition only when none is
	 * stored; if that query fails, null is returned.
	 */
	public List sysOrglistFindAll(){
		List sysOrglists=(List)sysOrglistsHashtable.get("sysOrglists");
		if(sysOrglists==null){
			try{
				sysOrglists = SysOrglistSearcher.findSysOrglistByCondition("");
				sysOrglistsHashtable.put("sysOrglists",sysOrglists);
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		return sysOrglists;
	}		
	public synchronized void loadData() {
		// Clearing first drops ids that are no longer returned; if the query then fails, the map
		// stays empty until a later load succeeds.
		dataCode.clear();
		try {
			List result = SysOrglistSearcher.findSysOrglistByCondition("");
			sysOrglistsHashtable.put("sysOrglists",result);
			Iterator iter = result.iterator();
			for (int i = 0; i < result.size(); i++) {
				SysOrglist sysOrglist = (SysOrglist) iter.next();
				dataCode.put(sysOrglist.getId().trim(), sysOrglist.getOrgName());
			}
		} catch (Exception ex) {
			logger.error("Cannot get department form ejb! Reason is " + ex.getMessage());
		}
	}
	
	public static synchronized OrgCode getInstance() {
		if (instance == null) {
			instance = new OrgCode();
		}
		return instance;
	}
	
	public Collection getAllChineseName() {
		return dataCode.values();
	}
	
	public Collection getAllCode() {
		return dataCode.keySet();
	}

	/**
	 * Trims code to match the trimmed keys, so " A1 " finds "A1"; an unknown code such as "X9" is
	 * returned as given.
	 */
	public synchronized String getNameZh(String code) {
		Object result = dataCode.get(code.trim());
		if (result == null) {
			logger.debug("Could not get name for org code: " + code);
			return code;
		}
		return (String) result;
	}
}
