/*
 * Logs the user out by clearing the login bean from the current session and invalidating that
 * session, then forwards to "success" whether or not a session existed.
 */
package com.brivatix.share.pmi.struts;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class LogoutAction extends Action {

    /**
     * Method execute
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return ActionForward
     */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)  
	{
		// Passing false returns null when no session exists, so logging out never creates a new
		// one.
		HttpSession session = request.getSession(false);
		
		//先看SESSION是否已经存在，如果已经存在，踢掉前一SESSION
		if(session != null){
			// The login bean is removed before invalidate, because the session can no longer be
			// used once it is invalidated.
			session.removeAttribute("loginUserInfoBean");
			session.invalidate();
		}

		return mapping.findForward("success");
	}
}
