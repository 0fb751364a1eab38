/*
 * Creates group records and replaces their member lists through SysGroupCtrl and
 * SysGroupmemberCtrl, taking each new id from GetAutoID by table name. All three saveNewGroup
 * overloads end in the five-argument form, which returns the new id, or null if any step throws.
 * setGroupmemberValues first deletes the group's existing members of one type and then inserts one
 * row per selected id, so callers pass the complete list each time. Errors are printed or logged
 * rather than rethrown.
 */
package com.brivatix.share.pmi.service;

import com.brivatix.share.pmi.SysGroup;
import com.brivatix.share.pmi.SysGroupmember;
import com.brivatix.share.pmi.dao.SysGroupCtrl;
import com.brivatix.share.pmi.dao.SysGroupmemberCtrl;
import com.brivatix.share.pmi.dao.SysGroupmemberSearcher;
import com.brivatix.share.pmi.struts.form.SysGroupForm;
import com.brivatix.share.pubutil.GetAutoID;
import com.brivatix.tools.hibernate.exception.DeleteException;
import com.brivatix.tools.hibernate.exception.FindException;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class GroupTreatementDelegate {
	
	private static final Logger logger = Logger.getLogger(GroupTreatementDelegate.class);
	public static final Integer TYPE_DEPT = new Integer(1);
	public static final Integer TYPE_USER = new Integer(2);
	public GroupTreatementDelegate() {
	}
	
	/**
	 * Stores a group owned by operatorOu with use type and status both fixed at 1; the parent id
	 * is set to the group's own id, so a newly saved group points at itself as parent.
	 */
	public static String saveNewGroup(String groupname, Integer grouplevel, String operator, String operatorOu, String groupdesc){
		Date currentDate = new Date(System.currentTimeMillis());
		String G_TABLENAME = "SYS_GROUP";	
		try{
			logger.debug("Start DoSysDyncrecordrightsEditAction saveGroup!");
			String groupAutoID = GetAutoID.getAutoID(G_TABLENAME);
			logger.debug("groupAutoID:"+groupAutoID);			
			SysGroup sysGroup = new SysGroup(); 			
			sysGroup.setId(groupAutoID);
			sysGroup.setCreateBy(operator);
			sysGroup.setCreateDate(currentDate);
			sysGroup.setGroupUseType(new Integer(1));
			sysGroup.setOuID(operatorOu);
			sysGroup.setGroupName(groupname);
			sysGroup.setGroupDesc(groupdesc);
			sysGroup.setGroupLevel(grouplevel);
			sysGroup.setGroupStatus(new Integer(1));
			sysGroup.setParentgroupId(groupAutoID);
			SysGroupCtrl.addSysGroup(sysGroup);
			logger.debug("FormInfo settled!");
			
			return groupAutoID;	
		}catch(Exception ex)	{
			ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Uses the group name as its description as well.
	 */
	public static String saveNewGroup(String groupname, Integer grouplevel, String operator, String operatorOu){
		String groupId = saveNewGroup(groupname,grouplevel,operator,operatorOu,groupname);
		logger.debug("groupId:"+groupId);
		return groupId;
	}
	
	/**
	 * Takes name, level and description from the form; the form must be non-null.
	 */
	public static String saveNewGroup(SysGroupForm sysGroupForm, String operator, String operatorOu){
		String groupId = saveNewGroup(sysGroupForm.getGroupName(),sysGroupForm.getGroupLevel(),operator,operatorOu,sysGroupForm.getGroupDesc());
		logger.debug("groupId:"+groupId);
		return groupId;
	}
	
	/**
	 * Each entry in selectedList must be a String, as it is cast before storing, and an empty list
	 * just removes the existing members of that type.
	 */
	public static void setGroupmemberValues(String groupId,Integer membertype, ArrayList selectedList){
		try{
			String GM_TABLENAME = "SYS_GroupMember";	
			logger.debug("setGroupmemberValues started!");
			int deleted =  deleteSysGroupmemberByGroupId(groupId,membertype);
			logger.debug("removeRecordByTableKey success! deleted:" + deleted); 
			// One SysGroupmember object is reused for every row; only memberId and id change per
			// pass, and each pass draws a fresh id from GetAutoID.
			SysGroupmember sysGroupmember = new SysGroupmember();
			sysGroupmember.setGroupId(groupId);
			sysGroupmember.setMemberType(membertype);
			for(int i=0;i<selectedList.size();i++){
				sysGroupmember.setMemberId((String)selectedList.get(i));
				String gmAutoID = GetAutoID.getAutoID(GM_TABLENAME);
				sysGroupmember.setId(gmAutoID);
				SysGroupmemberCtrl.addSysGroupmember(sysGroupmember);	
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Finds members matching both group id and type, deletes them one by one and returns how many
	 * were found; a find or delete error returns 0, and rows deleted before a delete error stay
	 * deleted.
	 */
	private static int deleteSysGroupmemberByGroupId(String groupId, Integer membertype) {
		try {
			List list = SysGroupmemberSearcher.findSysGroupmemberByCondition(
					"where item.GroupId = '" + escapeQuotes(groupId) + "' and item.MemberType = " + membertype.intValue());
			
			Iterator iter = list.iterator();
			while (iter.hasNext()) {
				SysGroupmemberCtrl.deleteSysGroupmember((SysGroupmember)iter.next());
			}

			return list.size();
		} catch (FindException e) {
			logger.error("deleteSysGroupmemberByGroupId 错误---------> groupId = " 
					+ groupId, e);
			return 0;
		} catch (DeleteException e) {
			logger.error("deleteSysGroupmemberByGroupId 错误---------> groupId = " 
					+ groupId, e);
			return 0;
		}
	}

	// Doubles single quotes so a value cannot leave its quoted literal in the query condition
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
