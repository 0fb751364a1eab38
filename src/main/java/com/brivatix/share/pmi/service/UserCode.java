/*
 * Caches each user's id-to-sn pair from SysUserSearcher in one lazily created shared instance,
 * filled by the private constructor's first loadData call. getSn returns the cached sn for an id,
 * or the id itself when none is cached, and loadData can be called again to refresh.
 */
package com.brivatix.share.pmi.service;

import com.brivatix.share.pmi.SysUser;
import com.brivatix.share.pmi.dao.SysUserSearcher;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class UserCode {
	private static final Logger logger = Logger.getLogger(UserCode.class);
	private static UserCode instance;
	private static LinkedHashMap dataCode;
	
	private UserCode() {
		dataCode = new LinkedHashMap();
		loadData();
	}
	
	public synchronized void loadData() {
		dataCode.clear();
		try {
			List result = SysUserSearcher.findSysUserByCondition("");
			Iterator iter = result.iterator();
			for (int i = 0; i < result.size(); i++) {
				SysUser sysUser = (SysUser) iter.next();
				// Ids are stored as returned, without trimming, so getSn needs the exact id
				// string; when two rows share an id, the later row's sn wins.
				dataCode.put(sysUser.getId(), sysUser.getSn());
			}
		} catch (Exception ex) {
			logger.error("Cannot get department form ejb! Reason is " + ex.getMessage());
		}
	}
	
	public static synchronized UserCode getInstance() {
		if (instance == null) {
			instance = new UserCode();
		}
		return instance;
	}
	
	public Collection getAllSn() {
		return dataCode.values();
	}
	
	public Collection getAllCode() {
		return dataCode.keySet();
	}

	public synchronized String getSn(String code) {
		Object result = dataCode.get(code);
		logger.debug("getNameZh from code:" + code);
		if (result == null) {
			logger.debug("Could not get name for user code: " + code);
			return code;
		}
		return (String) result;
	}
}
