/*
 * Handles the add, update and remove requests for organisation records; Struts DispatchAction
 * picks the method whose name matches the dispatch parameter configured on the mapping. Each
 * method casts the form to SysOrglistForm, has the form build its record, passes that record or
 * the id to SysOrglistCtrl, and forwards to its own success mapping. Any exception puts its text
 * in the request attribute "message" and forwards to "unknown-error".
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.dao.SysOrglistCtrl;
import com.brivatix.share.pmi.struts.form.SysOrglistForm;
import com.brivatix.share.pubutil.GetAutoID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class DoSysOrglistEditAction extends DispatchAction {
	private final static Logger logger = Logger.getLogger(DoSysOrglistEditAction.class);
	/**
	 * Key passed to GetAutoID.getAutoID when add needs a new id for an organisation record.
	 */
	private final static String TABLENAME = "SYS_OrgList";
	
    /** 
     * Method add.
     */
    public ActionForward add(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
    {
    	logger.debug("Start Org add!");
    	SysOrglistForm sysOrglistForm = (SysOrglistForm) form;
		try {
			String autoID = GetAutoID.getAutoID(TABLENAME);
			// The new id goes into the form before setSysOrglist runs, so the record built next
			// carries it.
			sysOrglistForm.setId(autoID);
			
			// setSysOrglist runs before getSysOrglist in add and update alike, so the record
			// handed to the control is built from the current form values.
			sysOrglistForm.setSysOrglist();

			SysOrglistCtrl.addSysOrglist(sysOrglistForm.getSysOrglist());
		}
		catch (Exception e) {
			request.setAttribute("message", "Error while performing finder. : " + e.getMessage());
			return mapping.findForward("unknown-error");
		}
		return mapping.findForward("SysOrglistAddSuccess");	    
    }
    
    /** 
     * Method update.
     */
    public ActionForward update(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
    {
    	logger.debug("Start user update!");
    	SysOrglistForm sysOrglistForm = (SysOrglistForm) form;
		try {
			logger.debug("Form Data get!");
			// No new id is drawn here; the id the form already holds is used as it stands.
			sysOrglistForm.setSysOrglist();
			SysOrglistCtrl.updateSysOrglist(sysOrglistForm.getSysOrglist());
		}
		catch (Exception e) {
			request.setAttribute("message", "Error while performing finder. : " + e.getMessage());
			return mapping.findForward("unknown-error");
		}
		return mapping.findForward("SysOrglistEditSuccess");
    }
    
    /** 
     * Method remove.
     */
    public ActionForward remove(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
    {
    	logger.debug("Start user remove!");
    	SysOrglistForm sysOrglistForm = (SysOrglistForm) form;
		try {
			// Removal needs only the form's id; the other form fields are not read.
			SysOrglistCtrl.deleteSysOrglistByPK(sysOrglistForm.getId());
		}
		catch (Exception e) {
			request.setAttribute("message", "Error while performing finder. : " + e.getMessage());
			return mapping.findForward("unknown-error");
		}
		return mapping.findForward("SysOrglistRemoveSuccess");
    }
}
