/*
 * Handles the add, update and remove requests for organisational unit records through
 * DispatchAction, which picks the method by name. add draws a new id from GetAutoID, puts it in
 * the form, and has the form build a SysOulist that SysOulistCtrl stores. update rebuilds the
 * record from the form and saves it. remove deletes by the form's id. Each method forwards to its
 * own success mapping, or to "unknown-error" with the exception text in "message".
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.dao.SysOulistCtrl;
import com.brivatix.share.pmi.struts.form.SysOulistForm;
import com.brivatix.share.pubutil.GetAutoID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class DoSysOulistEditAction extends DispatchAction {
	private final static Logger logger = Logger.getLogger(DoSysOulistEditAction.class);
	/**
	 * Key passed to GetAutoID.getAutoID for new unit ids.
	 */
	private final static String TABLENAME = "SYS_OuList";
	
    /** 
     * Method add.
     */
    public ActionForward add(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
    {
    	logger.debug("Start Ou add!");
    	SysOulistForm sysOulistForm = (SysOulistForm) form;
		try {
			logger.debug("Form Data get!");
			String autoID = GetAutoID.getAutoID(TABLENAME);
			logger.debug("autoID"+autoID);
			sysOulistForm.setId(autoID);
			// The parent unit id is set to the same new id, so a unit added here names itself as
			// parent.
			sysOulistForm.setParentOuID(autoID);
			logger.debug("UserInfo settled!");
			// Builds the record after both ids are set, so the stored record carries them.
			sysOulistForm.setSysOulist();
			SysOulistCtrl.addSysOulist(sysOulistForm.getSysOulist());
		}
		catch (Exception e) {
			request.setAttribute("message", "Error while performing finder. : " + e.getMessage());
			return mapping.findForward("unknown-error");
		}
		return mapping.findForward("SysOulistAddSuccess");
    }
    
    /** 
     * Method update.
     */
    public ActionForward update(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
    {
    	logger.debug("Start user update!");
    	SysOulistForm sysOulistForm = (SysOulistForm) form;
		try {
			logger.debug("Form Data get!");
			// The id already in the form is kept; update draws no new id.
			sysOulistForm.setSysOulist();
			logger.debug("UserInfo settled!");
			SysOulistCtrl.updateSysOulist(sysOulistForm.getSysOulist());
		}
		catch (Exception e) {
			request.setAttribute("message", "Error while performing finder. : " + e.getMessage());
			return mapping.findForward("unknown-error");
		}
		return mapping.findForward("SysOulistEditSuccess");
    }
    
    /** 
     * Method remove.
     */
    public ActionForward remove(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
    {
    	logger.debug("Start user remove!");
    	SysOulistForm sysOulistForm = (SysOulistForm) form;
		try {
			// Deletion uses only the id held by the form.
			SysOulistCtrl.deleteSysOulistByPK(sysOulistForm.getId());
		}
		catch (Exception e) {
			request.setAttribute("message", "Error while performing finder. : " + e.getMessage());
			return mapping.findForward("unknown-error");
		}
		return mapping.findForward("SysOulistRemoveSuccess");
    }
}
