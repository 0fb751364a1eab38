/*
 * Loads the user list for the results page. It calls SysUserSearcher.findSysUserByCondition with
 * an empty condition string and stores the returned list in the form's detail collection. It
 * records the finder name in the request and forwards to "sysUserFinderResultsList". On any
 * exception it forwards to "unknown-error" with the message set.
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.dao.SysUserSearcher;
import com.brivatix.share.pmi.struts.form.SysUserForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DoSysUserFindAllAction extends Action {
	//logger for this class
    private static final Logger logger = Logger.getLogger(DoSysUserFindAllAction.class);

    /**
     * Method execute
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return ActionForward
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        SysUserForm sysUserForm = (SysUserForm) form;
        try {
		    // Passes an empty condition string to the searcher.
		    List resultList = SysUserSearcher.findSysUserByCondition("");
		    //	set result to detailListCollection
		    sysUserForm.set___detailListCollection(resultList);			
            // Records in the request which finder filled the list, alongside the list itself.
            request.setAttribute("finderMethodName", "sysUserFindAll");
        }
        catch (Exception e) {
            request.setAttribute("message", "Error while performing finder. : " + e.getMessage());
            return mapping.findForward("unknown-error");
        }
        return mapping.findForward("sysUserFinderResultsList");
    }
}
