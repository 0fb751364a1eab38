/*
 * Answers two permission questions: whether a user's loaded privilege list holds a given step
 * page, and whether a cn is recorded as a domain admin, found through a count query on SysDomain.
 */
package com.brivatix.share.pmi.service;

import com.brivatix.share.pmi.SysDomain;
import com.brivatix.share.pmi.dao.SysDomainSearcher;
import com.brivatix.share.pmi.dto.LoginUserInfo;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class UserPrivilegeCheckBean {
	private static final Logger logger = Logger.getLogger(UserPrivilegeCheckBean.class);
	
	public UserPrivilegeCheckBean() {
	}
	
	/**
	 * Matches the step page by equals against the list; loginUserInfo and its privilege list must
	 * both be non-null.
	 */
	public static boolean checkIt(LoginUserInfo loginUserInfo, final String applicationStepPage){
		
		ArrayList userPrivilege = loginUserInfo.getUserPrivilege();
		logger.debug("userPrivilege.contains("+applicationStepPage+") " + userPrivilege.contains(applicationStepPage));
		return userPrivilege.contains(applicationStepPage);
	}

	public static void main(String[] args) {
		UserPrivilegeCheckBean autoTester = new UserPrivilegeCheckBean();
	}
	
	/**
	 * Returns true when at least one domain row names cn as its admin; a query error is printed
	 * and the result stays false.
	 */
	public static boolean checkDomainAdmin(String cn){
		boolean checked = false;
		try{
			if ( SysDomainSearcher.getQueryCount("Where item."+ SysDomain.PROP_DOMAINADMIN_ID  + " = '" + escapeQuotes(cn) + "'")>0 ) 
			{	
				checked = true;
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return checked;
	}

	// Doubles single quotes so a value cannot leave its quoted literal in the query condition
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
