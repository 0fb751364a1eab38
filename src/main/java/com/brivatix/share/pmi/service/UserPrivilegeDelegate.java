/*
 * Answers access questions for a user: which application step pages are granted to a cn, whether a
 * user may see a given table record, and which record ids of a table are listed for the user in
 * SysDyncrecordrights. Query conditions are built as strings, and each value is passed through
 * escapeQuotes first. Each method prints any error and returns a default result instead of
 * throwing. Only getUserPrivilegeList uses instance state; the static methods share none.
 */
package com.brivatix.share.pmi.service;

import com.brivatix.share.pmi.SysAppauthorize;
import com.brivatix.share.pmi.SysDyncrecordrights;
import com.brivatix.share.pmi.dao.SysAppauthorizeSearcher;
import com.brivatix.share.pmi.dao.SysDyncrecordrightsSearcher;
import com.brivatix.share.pmi.dto.LoginUserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class UserPrivilegeDelegate {
	private static final Logger logger = Logger
			.getLogger(UserPrivilegeDelegate.class);

	/**
	 * Grows with each getUserPrivilegeList call, since results are appended and the list is never
	 * cleared, so a second call on one instance returns the old entries followed by the new ones.
	 */
	private ArrayList userPrivilegeList;

	public UserPrivilegeDelegate() {
		userPrivilegeList = new ArrayList();
	}

	/**
	 * Selects authorisations for this cn whose AuthToType is 0 and collects the step page of each
	 * linked application; after a query error, the list holds whatever was added before it.
	 */
	public ArrayList getUserPrivilegeList(String cn) {
		try {
			List list = SysAppauthorizeSearcher
					.findSysAppauthorizeByCondition("where item.AuthtoId = '"
							+ escapeQuotes(cn) + "' and item.AuthToType = 0");

			Iterator iter = list.iterator();

			while (iter.hasNext()) {
				userPrivilegeList.add(((SysAppauthorize) iter.next())
						.getLdapApplication().getStepPage());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return this.userPrivilegeList;
	}

	// A record without any rights entries is open to everyone
	public static boolean getUserRecordRights(String tableName,
			String recordID, String ouid, String usercn) {
		// Once rows exist for the record, one of them must also match both ouid and usercn; for
		// example, a record with three rows, none for this user, gives false, and any query error
		// also gives false.
		boolean isUserRecordRight = true;
		try {

			int theCount = SysDyncrecordrightsSearcher
					.getQueryCount("Where TableName = '" + escapeQuotes(tableName)
							+ "' and RecordId = '" + escapeQuotes(recordID) + "'");

			logger.debug("The table record count in DyncRecord :" + theCount);
			if (theCount > 0) {
				theCount = SysDyncrecordrightsSearcher
						.getQueryCount("Where TableName = '" + escapeQuotes(tableName)
								+ "' and RecordId = '" + escapeQuotes(recordID)
								+ "' and OuID = '" + escapeQuotes(ouid) + "'"
								+ " and UserCN = '" + escapeQuotes(usercn) + "'");

				logger.debug("The table record count in DyncRecord by user :"
						+ theCount);
				if (theCount > 0) {
					isUserRecordRight = true;
				} else {
					isUserRecordRight = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			isUserRecordRight = false;
		}

		return isUserRecordRight;
	}

	/**
	 * Builds an id list in the form 'A1','B2' from the rows matching the table, unit and user; no
	 * matching rows or an error gives an empty string.
	 */
	public static String getUserTableRecords(String tableName, String ouid,
			String usercn) {
		StringBuffer recordIdList = new StringBuffer();

		try {

			List sdList = SysDyncrecordrightsSearcher
					.findSysDyncrecordrightsByCondition("Where TableName = '"
							+ escapeQuotes(tableName) + "' and OuID = '" + escapeQuotes(ouid) + "'"
							+ " and UserCN = '" + escapeQuotes(usercn) + "'");

			if (sdList != null && sdList.size() > 0) {
				Iterator iter = sdList.iterator();

				// The first id is written without a leading comma, and each later id follows a
				// comma.
				if (iter.hasNext()) {
					recordIdList.append("'").append(
							((SysDyncrecordrights) iter.next()).getRecordId())
							.append("'");
				} 
				while(iter.hasNext()){
					recordIdList.append(",").append("'").append(
							((SysDyncrecordrights) iter.next()).getRecordId())
							.append("'");
					
				}

			}

			logger.debug("recordIdList:" + recordIdList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return recordIdList.toString();
	}

	/**
	 * Delegates to checkIt; an exception there, such as one from a missing privilege list, yields
	 * false.
	 */
	public static boolean getUserSystemRights(LoginUserInfo loginUserInfo,
			final String applicationStepPage) {
		boolean isUserSystemRight = false;
		try {
			isUserSystemRight = UserPrivilegeCheckBean.checkIt(loginUserInfo,
					applicationStepPage);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isUserSystemRight;
	}

	/**
	 * Delegates to checkDomainAdmin, which already returns false on a query error; any other
	 * exception also yields false.
	 */
	public static boolean isDomainAdmin(String cn) {
		boolean isDomainAdmin = false;
		try {
			isDomainAdmin = UserPrivilegeCheckBean.checkDomainAdmin(cn);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isDomainAdmin;
	}

	// Doubles single quotes so a value cannot leave its quoted literal in the query condition
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public static void main(String[] args) {

		UserPrivilegeDelegate autoTester = new UserPrivilegeDelegate();
	}
}
