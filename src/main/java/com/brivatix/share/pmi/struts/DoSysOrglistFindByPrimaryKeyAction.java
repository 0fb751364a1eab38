/*
 * Fills the organisation form before the edit page is shown, and copies the dispatch parameter
 * into the form. For "add" it presets status and display order to 1. For any other value it loads
 * the record named by the orgid parameter and copies its values into the form. Failures forward to
 * "unknown-error" with the exception text in "message".
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.SysOrglist;
import com.brivatix.share.pmi.dao.SysOrglistSearcher;
import com.brivatix.share.pmi.struts.form.SysOrglistForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DoSysOrglistFindByPrimaryKeyAction extends Action {
	private static final Logger logger = Logger.getLogger(DoSysOrglistFindByPrimaryKeyAction.class);
    /**
     * Method execute
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return ActionForward
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        SysOrglistForm sysOrglistForm = (SysOrglistForm) form;
		logger.debug("SysOrglistForm loaded");
        try {
        	String dispatch = request.getParameter("dispatch");
        	logger.debug("dispatch:"+dispatch);
        	sysOrglistForm.setDispatch(dispatch);
        	
        	// If the request has no dispatch parameter, dispatch is null and equals throws; the
        	// catch below then forwards to "unknown-error".
        	if(dispatch.equals("add"))	{
        		sysOrglistForm.setStatus(new Integer(1));//状态
        		sysOrglistForm.setDisplayOrder(new Integer(1));//显示顺序
        	}
        	else	{
            	// Only the non-add path reads orgid; an add starts with no id, because the edit
            	// action assigns one when it saves.
            	String orgid = request.getParameter("orgid");
                sysOrglistForm.setId(orgid);
            
	            SysOrglist sysOrglist = SysOrglistSearcher.findSysOrglistByPK(orgid);
	            // Copies the loaded record's values into the form so the page shows the stored
	            // data.
	            sysOrglistForm.setSysOrglistValues(sysOrglist);
        	}
        }
        catch (Exception e) {
            request.setAttribute("message", "Error while performing finder. : " + e.getMessage());
            return mapping.findForward("unknown-error");
        }
        return mapping.findForward("success");
    }
}
