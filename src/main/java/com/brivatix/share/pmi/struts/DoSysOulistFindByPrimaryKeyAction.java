/*
 * Fills the organisational unit form before the edit page is shown. For dispatch "add" it takes
 * the owning organisation from the orgid parameter and presets status and display order to 1. For
 * any other dispatch it loads the unit named by ouid and takes the organisation id from that
 * record. In both cases the organisation's Chinese name, looked up through OrgCode, is put into
 * the form.
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.SysOulist;
import com.brivatix.share.pmi.dao.SysOulistSearcher;
import com.brivatix.share.pmi.service.OrgCode;
import com.brivatix.share.pmi.struts.form.SysOulistForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DoSysOulistFindByPrimaryKeyAction extends Action {
	private static final Logger logger = Logger.getLogger(DoSysOulistFindByPrimaryKeyAction.class);

    /**
     * Method execute
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return ActionForward
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        SysOulistForm sysOulistForm = (SysOulistForm) form;
		logger.debug("SysOulistForm loaded");
        try {
        	String dispatch = request.getParameter("dispatch");
        	sysOulistForm.setDispatch(dispatch);
        	
    		// Declared outside the branches so that both of them feed the name lookup after the
    		// if.
    		String orgid = null;
        	// A missing dispatch parameter makes this throw, which ends in the "unknown-error"
        	// forward.
        	if(dispatch.equals("add"))	{
            	orgid = request.getParameter("orgid");
            	sysOulistForm.setOrgID(orgid);
            	sysOulistForm.setOrgname(OrgCode.getInstance().getNameZh(orgid));
            	
        		sysOulistForm.setStatus(new Integer(1));//状态
        		sysOulistForm.setDisplayOrder(new Integer(1));//显示顺序
        	}
        	else	{
            	String ouid = request.getParameter("ouid");
            	sysOulistForm.setId(ouid);
        
            	SysOulist sysOulist = SysOulistSearcher.findSysOulistByPK(ouid);
                sysOulistForm.setSysOulistValues(sysOulist);
                // For an existing unit the organisation comes from the stored record, not from the
                // request.
                orgid = sysOulist.getOrgID();
        	}
            // Runs for both branches, so for an add the name set a few lines above is looked up a
            // second time.
            sysOulistForm.setOrgname(OrgCode.getInstance().getNameZh(orgid));
        }
        catch (Exception e) {
            request.setAttribute("message", "Error while performing finder. : " + e.getMessage());
            return mapping.findForward("unknown-error");
        }
        return mapping.findForward("success");
    }
}
