/*
 * Checks record rights for one table, record, department and user taken from the form.
 * UserPrivilegeDelegate decides whether access is granted. A separate search for a row matching
 * all four values exactly fills the form from the first match, if any. The request gets
 * checkResult and a finderMethodName for the view, and any exception forwards to unknown-error
 * with a message.
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.SysDyncrecordrights;
import com.brivatix.share.pmi.dao.SysDyncrecordrightsSearcher;
import com.brivatix.share.pmi.service.UserPrivilegeDelegate;
import com.brivatix.share.pmi.struts.form.SysDyncrecordrightsForm;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DoSysDyncrecordrightsFindByRecordUserAction extends Action {
	private static final Logger logger = Logger.getLogger(DoSysDyncrecordrightsFindByRecordUserAction.class);

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		SysDyncrecordrightsForm actionForm = (SysDyncrecordrightsForm)form;
		
		try {
			logger.debug("DoSysDyncrecordrightsFindByRecordUserAction Started! ");
			
			Iterator iter;
			UserPrivilegeDelegate userPrivilegeDelegate = new UserPrivilegeDelegate();			
			// The privilege check and the exact-match search are independent: checkResult comes
			// from the delegate even when no row matches exactly.
			boolean userRecordRight = userPrivilegeDelegate.getUserRecordRights(
					actionForm.getTableName(), actionForm.getRecordId(), 
					actionForm.getOuID(), actionForm.getUserCN());
			
			logger.debug("userRecordRight getted: "+ userRecordRight);
			
			// All four values are quote-escaped, and a null value becomes the text null inside its
			// quotes through string concatenation.
			List sysDyncrecordrightss = SysDyncrecordrightsSearcher.findSysDyncrecordrightsByCondition(
					"Where (tableName = '"+escapeSql(actionForm.getTableName())+"') and (recordId = '"+escapeSql(actionForm.getRecordId())+"') and (ouID = '"+escapeSql(actionForm.getOuID())+"') and (userCN = '"+escapeSql(actionForm.getUserCN())+"') ");
			// With no match the form keeps the submitted values; with several matches only the
			// first returned row is copied.
			if (sysDyncrecordrightss.size()>0) {
				iter = sysDyncrecordrightss.iterator();
				
				SysDyncrecordrights sysDyncrecordrights = (SysDyncrecordrights)iter.next();

				actionForm.setId(sysDyncrecordrights.getId());
				actionForm.setOuID(sysDyncrecordrights.getOuID());
				actionForm.setRecordId(sysDyncrecordrights.getRecordId());
				actionForm.setRecordType(sysDyncrecordrights.getRecordType());
				actionForm.setTableName(sysDyncrecordrights.getTableName());
				actionForm.setUserCN(sysDyncrecordrights.getUserCN());
				actionForm.setUserType(sysDyncrecordrights.getUserType());
			}

			// The decision is boxed into a Boolean so it can be stored as a request attribute.
			request.setAttribute("checkResult", new Boolean(userRecordRight));
			request.setAttribute("finderMethodName","sysDyncrecordrightsFindByRecordUser");
			
		} catch (Exception ex) {
			request.setAttribute("message", "Error while performing finder. : " + ex.getMessage());
			return mapping.findForward("unknown-error");
			
		}

		return mapping.findForward("success");
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSql(String value){
		return value == null ? null : value.replace("'", "''");
	}
}
