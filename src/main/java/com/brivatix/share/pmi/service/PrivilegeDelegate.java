/*
 * Loads every application's step page into a static string array when the shared instance is first
 * created through getInstance. The array is sized by a count query and then filled from a separate
 * list query. getPrivilegeList returns that array itself.
 */
package com.brivatix.share.pmi.service;

import com.brivatix.share.pmi.LdapApplication;
import com.brivatix.share.pmi.dao.LdapApplicationSearcher;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class PrivilegeDelegate {
	private static final Logger logger = Logger.getLogger(PrivilegeDelegate.class);
	private static PrivilegeDelegate instance;
	private static String [] privilegeList = null;
	private PrivilegeDelegate() {
		loadData();
	}
	
	public static PrivilegeDelegate getInstance() {
		if (instance == null) {
			instance = new PrivilegeDelegate();
		}
		return instance;
	}
	
	public void loadData() {
		try {
			int theSize=LdapApplicationSearcher.getQueryCount("");	
			privilegeList = new String[theSize];
			List list = LdapApplicationSearcher.findLdapApplicationByCondition("");			
			Iterator iter=list.iterator();
			int i = 0;
			while(iter.hasNext()){
				// If the list returns more rows than were counted, the extra row throws here and
				// filling stops; with fewer rows, the trailing slots stay null.
				privilegeList[i] = ((LdapApplication)iter.next()).getStepPage();
				i++;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	public String[] getPrivilegeList() {
		return privilegeList;
	}	
	public static void main(String[] args) {
		
	}

	
	
}
