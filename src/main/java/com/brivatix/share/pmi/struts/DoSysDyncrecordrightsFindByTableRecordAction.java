/*
 * Builds display lists of who may see one record. It reads the TABLENAME and RECORDID request
 * parameters, fetches every matching rights row and turns each into a readable name. Department
 * rows are resolved with DepartCode and user rows with UserCode, while an all-users row becomes a
 * fixed label in the department list. Both lists go on the request and control goes to a fixed JSP
 * path; errors go to unknown-error.
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.SysDyncrecordrights;
import com.brivatix.share.pmi.dao.SysDyncrecordrightsSearcher;
import com.brivatix.share.pmi.service.DepartCode;
import com.brivatix.share.pmi.service.UserCode;
import com.brivatix.share.pmi.struts.form.SysDyncrecordrightsForm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DoSysDyncrecordrightsFindByTableRecordAction extends Action {
	private static final Logger logger = Logger.getLogger(DoSysDyncrecordrightsFindByTableRecordAction.class);

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		SysDyncrecordrightsForm actionForm = (SysDyncrecordrightsForm)form;
		
		try {
			// The filter comes from request parameters, not from the form's tableName and recordId
			// fields.
			String tableName = request.getParameter("TABLENAME");
			String recordId = request.getParameter("RECORDID");            

			logger.debug("tableName:"+tableName);
			logger.debug("recordId:"+recordId);
			
			List sysDyncrecordrightss = SysDyncrecordrightsSearcher.findSysDyncrecordrightsByCondition(
					"Where (tableName = '"+escapeSql(tableName)+"') and (recordId = '"+escapeSql(recordId)+"')");

			Iterator iter = sysDyncrecordrightss.iterator();
			logger.debug("The length of sysDyncrecordrightss: " + sysDyncrecordrightss.size());
			
			ArrayList selectedDeptList = new ArrayList();
			ArrayList selectedUserList = new ArrayList();
			DepartCode departCode = DepartCode.getInstance();
			UserCode userCode = UserCode.getInstance();

			// The iterator is advanced once per index, so the loop visits every returned row in
			// order.
			for (int i=0; i<sysDyncrecordrightss.size(); i++) {
				SysDyncrecordrights sysDyncrecordrights = (SysDyncrecordrights)iter.next();
				// Codes follow the user types DoSysDyncrecordrightsEditAction writes: 0 all, 1
				// department by ouID, 2 user by userCN. Any other value is skipped.
				switch (sysDyncrecordrights.getUserType().intValue()) {
					// The all-users label goes into the department list, so the view shows it
					// among departments.
					case 0: selectedDeptList.add("全部用户");
						break;
					case 1:    selectedDeptList.add(departCode.getNameZh(sysDyncrecordrights.getOuID()));
						break;
					case 2:    selectedUserList.add(userCode.getSn(sysDyncrecordrights.getUserCN()));
				}
			}
			logger.debug("The size of selectedDeptList: " + selectedDeptList.size());
			logger.debug("The size of selectedUserList: " + selectedUserList.size());
			request.setAttribute("selectedDeptList", selectedDeptList);
			request.setAttribute("selectedUserList", selectedUserList);
			
			logger.debug("selectedDeptList selectedUserList OK!");
			

			// A new forward with a fixed path is returned instead of the mapping's success
			// forward.
			ActionForward af = new ActionForward();
			af.setPath("/pmi/select/resultview.jsp");
			return af;
			
		} catch (Exception ex) {
			request.setAttribute("message", "查看发布用户发生错误 : " + ex.getMessage());
			return mapping.findForward("unknown-error");
			
		}
		
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSql(String value){
		return value == null ? null : value.replace("'", "''");
	}
}
