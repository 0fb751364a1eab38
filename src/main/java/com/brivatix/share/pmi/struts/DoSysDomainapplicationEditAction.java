/*
 * Handles Struts dispatch requests that create or delete one domain-application record through
 * SysDomainapplicationCtrl. DispatchAction sends the request to add or remove according to its
 * dispatch parameter. Both methods put the form's domainId and a dispatch value of update on the
 * request so the next page can show that domain again. Both turn any exception into the
 * unknown-error forward with a message attribute instead of letting it propagate.
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.dao.SysDomainapplicationCtrl;
import com.brivatix.share.pmi.struts.form.SysDomainapplicationForm;
import com.brivatix.share.pubutil.GetAutoID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class DoSysDomainapplicationEditAction extends DispatchAction {
	private static final Logger logger = Logger.getLogger(DoSysDomainapplicationEditAction.class);
	/**
	 * Table name handed to GetAutoID to obtain the id for each new row.
	 */
	private static final String TABLENAME ="SYS_DomainApplication";

	public ActionForward add(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		logger.debug("Start DoSysDomainapplicationEditAction add!");
		SysDomainapplicationForm actionForm = (SysDomainapplicationForm)form;
		
		try {
			logger.debug("Form Data get!");
			//Search of Auto_ID of SysDomainapplication.
			String myPK=GetAutoID.getAutoID(TABLENAME);
			// The id is put on the form before setSysDomainapplication so the entity built from
			// the form carries it.
			actionForm.setId(myPK);
					
			//  Creates SysDomainapplication.
			actionForm.setSysDomainapplication();
			// These attributes are set before the insert, so they are already on the request if
			// the insert throws, though that path then forwards to unknown-error.
			request.setAttribute("domainId", actionForm.getDomainId());
			request.setAttribute("dispatch","update");
			
			SysDomainapplicationCtrl.addSysDomainapplication(actionForm.getSysDomainapplication());
			logger.debug("DoSysDomainapplicationEditAction ----> add completed!");
		} catch (Exception ex) {
			request.setAttribute("message", "Error while performing finder. : " + ex.getMessage());
			return mapping.findForward("unknown-error");
			
		}
		return mapping.findForward("success");
	}

	/** 
	 * Deletes the specified SysDomainapplication.
	 */
	public ActionForward remove(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		logger.debug("Start DoSysDomainapplicationEditAction remove!");
		SysDomainapplicationForm actionForm = (SysDomainapplicationForm)form;
		
		try {
			// id
			String myDmAppPK = (actionForm.getId());
			// Only the form's id chooses the row to delete; domainId is read just to send the user
			// back to the same domain.
			SysDomainapplicationCtrl.deleteSysDomainapplicationByPK(myDmAppPK);

			request.setAttribute("domainId", actionForm.getDomainId());
			request.setAttribute("dispatch","update");
		}
		catch (Exception ex) {
			request.setAttribute("message", "Error while performing finder. : " + ex.getMessage());
			return mapping.findForward("unknown-error");
			
		}

		return mapping.findForward("success");
	}

}
