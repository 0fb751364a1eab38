/*
 * Stores per-record access rights chosen on a form, writing one SYS_DyncRecordRights row for each
 * selected department and each selected user. If the first selected group is all, a single
 * all-users row is written instead. Other selected groups are expanded through
 * SysGroupmemberSearcher into their department and user members and merged with the directly
 * chosen ones without duplicates. The operator is added as a user unless already covered. execute
 * can then save the merged selection as a new group (dispatch saveGroup) and picks the forward: a
 * session REDIRECTURL for forwardUrl, otherwise success. Any exception ends at unknown-error with
 * the message on the request.
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.SysGroupmember;
import com.brivatix.share.pmi.dao.SysDyncrecordrightsCtrl;
import com.brivatix.share.pmi.dao.SysGroupmemberSearcher;
import com.brivatix.share.pmi.service.GroupTreatementDelegate;
import com.brivatix.share.pmi.service.LoginUserInfoDelegate;
import com.brivatix.share.pmi.struts.form.SysDyncrecordrightsForm;
import com.brivatix.share.pubutil.GetAutoID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class DoSysDyncrecordrightsEditAction extends DispatchAction {

	private static final Logger logger = Logger.getLogger(DoSysDyncrecordrightsEditAction.class);
	
	// Get current user info from the request
	private String operator = "";
	private String operatorOu = "";

	private static final String TABLENAME ="SYS_DyncRecordRights";

	/**
	 * User types written to each row: TYPE_ALL for the single everyone row, TYPE_DEPT for rows
	 * keyed by ouID, TYPE_USER for rows keyed by userCN. Group members are also sorted by
	 * comparing their memberType with TYPE_DEPT.
	 */
	private static final Integer TYPE_ALL = new Integer(0) ;
    private static final Integer TYPE_DEPT = new Integer(1) ;
    private static final Integer TYPE_USER = new Integer(2) ;
    
	private ArrayList selectedGroupDept;
	private ArrayList selectedGroupUser;
	
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		logger.debug("Start DoSysDyncrecordrightsEditAction execute!");
		SysDyncrecordrightsForm actionForm = (SysDyncrecordrightsForm)form;
		
		try {
			//get current user info
			String operator = LoginUserInfoDelegate.getCnFromRequest(request);
			String operatorOu = LoginUserInfoDelegate.getOuidFromRequest(request);
			
			logger.debug("Form Data get!");
			String[] selectedGroup = actionForm.getSelectedGroup();
			String[] selectedDept = actionForm.getSelectedDept();
			String[] selectedUser = actionForm.getSelectedUser();

			// Null arrays become empty ones so the length checks and Arrays.asList calls below
			// never see null.
			if ( selectedGroup==null )
				selectedGroup=new String[0];
			
			if ( selectedDept==null )
				selectedDept=new String[0];

			if ( selectedUser==null )
				selectedUser=new String[0];
			
			ArrayList selectedGroupDept = new ArrayList();
			ArrayList selectedGroupUser = new ArrayList();
			// recordType is fixed to 1 on the form, so every row built from it in
			// setDyncrecordrightsValues carries that value.
			actionForm.setRecordType( new Integer(1) );
			
			selectedGroupDept.addAll(Arrays.asList(selectedDept));
			selectedGroupUser.addAll(Arrays.asList(selectedUser));
			
			// Only the first entry is tested; when it is all, one TYPE_ALL row is written and no
			// department or user rows are.
			if ( (selectedGroup.length>0) && selectedGroup[0].equals("all") ){
				logger.debug("All type Start");
				//insert only one record into table which the userType is "all"
				String[] theValue = {selectedGroup[0]};
				ArrayList allList = new ArrayList();
				allList.add(theValue);
				setDyncrecordrightsValues(actionForm, TYPE_ALL, allList);
			} else {
			
				for(int i = 0; i < selectedGroup.length; i++){
					List sysGroupmembers = SysGroupmemberSearcher.findSysGroupmemberByCondition("Where groupId = '" + escapeSql(selectedGroup[i]) + "'");
					Iterator iter = sysGroupmembers.iterator();
					for (int j=0; j<sysGroupmembers.size(); j++){
						SysGroupmember sysGroupmember = (SysGroupmember)iter.next();
						String groupMemberId = sysGroupmember.getMemberId();
						// Members whose type equals TYPE_DEPT go to the department list, and every
						// other type is treated as a user. For example, group G1 holding dept D1
						// and group G2 holding D1 and user U1 give depts [D1] and users [U1].
						if (sysGroupmember.getMemberType().equals(TYPE_DEPT)){
							if (checkUnique(groupMemberId, selectedGroupDept))
								selectedGroupDept.add(groupMemberId);
						}else{
							if (checkUnique(groupMemberId, selectedGroupUser))
								selectedGroupUser.add(groupMemberId);
						}
					}
				}
	
				// The operator is appended as a user only if not already listed and their own
				// department is not selected. For example, operator u1 in ou O1 with O1 already
				// chosen adds nothing.
				if (checkUnique(operator, selectedGroupUser)&&checkUnique(operatorOu, selectedGroupDept))
					selectedGroupUser.add(operator);
				
				setDyncrecordrightsValues(actionForm, TYPE_DEPT, selectedGroupDept);
				setDyncrecordrightsValues(actionForm, TYPE_USER, selectedGroupUser);
			}

			// saveGroup also stores the merged lists as members of a new group, after the rights
			// rows are written. grouplevel is parsed with Integer.decode, so 0x1 is accepted and a
			// non-number throws into the error forward.
			if ( actionForm.getDispatch().equals("saveGroup") ){
				String groupname = request.getParameter("groupname");
				Integer grouplevel = Integer.decode(request.getParameter("grouplevel"));
				
				String groupId = GroupTreatementDelegate.saveNewGroup(groupname, grouplevel, operator, operatorOu);
				GroupTreatementDelegate.setGroupmemberValues(groupId, TYPE_DEPT, selectedGroupDept);
				GroupTreatementDelegate.setGroupmemberValues(groupId, TYPE_USER, selectedGroupUser);
				request.setAttribute("groupId", groupId);
				request.setAttribute("dispatch","update");
			}

			logger.debug("httpServletRequest.getAttribute:"+request.getAttribute("dispatch"));

			if ( actionForm.getDispatch().equals("forwardUrl") ){
				// A stored REDIRECTURL takes precedence; when it is absent, the success forward's
				// path is used.
				String pathUrl = (String)request.getSession(false).getAttribute("REDIRECTURL");
				if (pathUrl==null){
					pathUrl=mapping.findForward("success").getPath();
				}
				logger.debug("the path is :" + pathUrl);
				return new ActionForward(pathUrl);
			}
			return mapping.findForward("success");

		} catch (Exception ex) {
			request.setAttribute("message", "Error while performing finder. : " + ex.getMessage());
			return mapping.findForward("unknown-error");
			
		}
	}
	    
	/**
	 * Writes one row per list entry. Each pass sets ouID or userCN by user type and blanks the
	 * other, then takes a fresh id from GetAutoID, upper-cases a non-empty tableName and inserts
	 * the entity built from the form. The form is reused on every pass, so fields not set here
	 * keep their submitted values. Exceptions are printed and rethrown to execute.
	 */
	private void setDyncrecordrightsValues(SysDyncrecordrightsForm actionForm, Integer usertype, ArrayList selectedList) throws Exception {
		try{
			logger.debug("Start setDyncrecordrightsValues!");
			for(int i=0; i<selectedList.size(); i++){
				if (usertype.equals(TYPE_ALL))	{
					actionForm.setOuID("");
		   			actionForm.setUserCN("");
		   			actionForm.setUserType(TYPE_ALL);
				} else if (usertype.equals(TYPE_DEPT)){
	   				actionForm.setOuID((String)selectedList.get(i));
	   				actionForm.setUserCN("");
	   				actionForm.setUserType(TYPE_DEPT);
				} else {
					actionForm.setUserCN((String)selectedList.get(i));
					actionForm.setOuID("");
					actionForm.setUserType(TYPE_USER);
				}
		   			
				//Search of AutoID of SysDyncrecordrights.
				String dyncAutoID = GetAutoID.getAutoID(TABLENAME);
				actionForm.setId(dyncAutoID);
				//change tableName to upperCase
				String tableName = actionForm.getTableName();
				// Null or empty table names are left unchanged; upper-casing on later passes
				// changes nothing.
				if (tableName!=null && !tableName.equals("")){
					actionForm.setTableName(tableName.toUpperCase());
				}
				
				//insert a record of SysDyncrecordrights
				actionForm.setSysDyncrecordrights();
				SysDyncrecordrightsCtrl.addSysDyncrecordrights(actionForm.getSysDyncrecordrights());
			}
		} catch (Exception ex) {
		     ex.printStackTrace();
		     throw ex;
		}
	}
		
	/**
	 * Returns true when the value is not yet in the list, using the list's equals-based contains.
	 */
	private boolean checkUnique(String groupMemberId, ArrayList selectedValues){
		if (selectedValues.contains(groupMemberId))
			return false;
		else
			return true;
	}	

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSql(String value){
		return value == null ? null : value.replace("'", "''");
	}
}
