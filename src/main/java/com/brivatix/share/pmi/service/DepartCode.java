/*
 * Caches organisational-unit rows from SysOulistSearcher in one lazily created shared instance,
 * mapping each trimmed unit id to its name in dataCode and to its charger value in
 * dataCodeFullName. The maps and table are static but are created and filled by the private
 * constructor, so they are usable only after getInstance has run once. loadData can be called
 * again to refresh the maps, and lookups return the given code when it is unknown.
 */
package com.brivatix.share.pmi.service;

import com.brivatix.share.pmi.SysOulist;
import com.brivatix.share.pmi.dao.SysOulistSearcher;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class DepartCode {
	private static final Logger logger = Logger.getLogger(DepartCode.class);
	private static DepartCode instance;
	private static LinkedHashMap dataCode;
	private static LinkedHashMap dataCodeFullName;
	/**
	 * Holds the full unit list under the key "sysOulists", so sysOulistFindAll can return it
	 * without another query.
	 */
	private static Hashtable sysOulistsHashtable;

	private DepartCode() {
		dataCode = new LinkedHashMap();
		dataCodeFullName = new LinkedHashMap();
		sysOulistsHashtable = new Hashtable();
		loadData();
	}
	/**
	 * Returns the list stored by the last load, querying and storing it only when none is stored;
	 * if that query fails, null is returned.
	 */
	public List sysOulistFindAll(){
		List sysOulists=(List)sysOulistsHashtable.get("sysOulists");
		if(sysOulists==null){
			try{
				sysOulists = SysOulistSearcher.findSysOulistByCondition("");
				sysOulistsHashtable.put("sysOulists",sysOulists);
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		return sysOulists;
	}	

	public synchronized void loadData() {
		dataCode.clear();
		try {
			List result = SysOulistSearcher.findSysOulistByCondition("");
			sysOulistsHashtable.put("sysOulists",result);
			Iterator iter = result.iterator();
			// The loop runs result.size() times, taking one row from the iterator per pass.
			for (int i = 0; i < result.size(); i++) {
				SysOulist sysOulist = (SysOulist) iter.next();
				// Ids are trimmed before being used as keys, and both lookups trim their argument
				// the same way, so padded ids still match.
				dataCode.put(sysOulist.getId().trim(), sysOulist.getOuName());
				dataCodeFullName.put(sysOulist.getId().trim(), sysOulist
						.getOuCharger());
			}
		} catch (Exception ex) {
			logger.error("Cannot get department form db! Reason is "
					+ ex.getMessage());
		}
	}

	public static synchronized DepartCode getInstance() {
		if (instance == null) {
			instance = new DepartCode();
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
	 * For example, " 0101 " finds the entry stored under "0101", while an unknown code comes back
	 * unchanged; code must not be null, since trim is called on it.
	 */
	public synchronized String getNameZh(String code) {
		Object result = dataCode.get(code.trim());
		if (result == null) {
			logger.debug("Could not get name for department code: " + code);
			return code;
		}
		return (String) result;
	}

	public synchronized String getDeptFullNameZh(String code) {
		Object result = dataCodeFullName.get(code.trim());
		if (result == null) {
			logger.debug("Could not get full name for department code: "
					+ code);
			return code;
		}
		return (String) result;
	}
}
