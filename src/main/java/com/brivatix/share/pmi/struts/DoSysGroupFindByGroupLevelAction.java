/*
 * Loads the group lists that the signed-in user may manage into the session and forwards to
 * "success". Five session attributes are cleared first, then one of two branches runs. The cn
 * "admin" gets every level-0 group in "sysGroup". Any other user gets level 1 on the form, the
 * level-1 groups of their own ouid in "ouGroup", and every group they created in "userGroup". The
 * chosen level and the form are stored last.
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.dao.SysGroupSearcher;
import com.brivatix.share.pmi.service.LoginUserInfoDelegate;
import com.brivatix.share.pmi.struts.form.SysGroupForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DoSysGroupFindByGroupLevelAction extends Action {
    //~ Methods ----------------------------------------------------------------

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) {
        SysGroupForm sysGroupForm = (SysGroupForm) form;

        try {
            String operator = LoginUserInfoDelegate.getCnFromRequest(request);
            String ouid = LoginUserInfoDelegate.getOuidFromRequest(request);
            // Each branch sets different attributes, so clearing all five keeps lists from an
            // earlier call in the same session from lingering next to the new ones.
            request.getSession().removeAttribute("sysGroup");
            request.getSession().removeAttribute("ouGroup");
            request.getSession().removeAttribute("userGroup");
            request.getSession().removeAttribute("grouplevel");
            request.getSession().removeAttribute("sysGroupForm");
            Integer grouplevel = null;

            // Only the exact cn "admin" selects level 0; a null cn makes equals throw, which ends
            // in the unknown-error forward.
            if (operator.equals("admin")) {
                grouplevel = new Integer(0);
                request.getSession()
                       .setAttribute("sysGroup",
                                     SysGroupSearcher.findSysGroupByCondition(
                                         "Where item.GroupLevel = " + grouplevel));
            } else {
                grouplevel = new Integer(1);
                sysGroupForm.setGroupLevel(grouplevel);
                // The level is an Integer and is joined as bare digits, while ouid goes in quotes
                // through escapeQuotes; for ouid "D1" the condition reads Where item.OuID = 'D1'
                // AND item.GroupLevel = 1.
                request.getSession()
                       .setAttribute("ouGroup",
                                     SysGroupSearcher.findSysGroupByCondition(
                                         "Where item.OuID = '"
                                         + escapeQuotes(ouid) + "' AND item.GroupLevel = "
                                         + grouplevel));
                // This list has no level filter, so it holds every group whose CreateBy equals the
                // operator at any level.
                request.getSession()
                       .setAttribute("userGroup",
                                     SysGroupSearcher.findSysGroupByCondition(
                                         "Where item.CreateBy = '"
                                         + escapeQuotes(operator) + "'"));
            }

            // Runs in both branches, so the page always finds grouplevel: 0 for admin and 1 for
            // everyone else.
            request.getSession().setAttribute("grouplevel", grouplevel);
            request.getSession().setAttribute("sysGroupForm", sysGroupForm);
        } catch (Exception e) {
            request.setAttribute("message",
                                 "Error while performing finder. : " + e.getMessage());

            return mapping.findForward("unknown-error");
        }

        return mapping.findForward("success");
    }

    /**
     * Doubles single quotes so the value stays inside its quoted query literal.
     */
    private static String escapeQuotes(String value) {
        // For example a'b becomes a''b; null stays null, and joining null into a query writes the
        // text null.
        return value == null ? null : value.replace("'", "''");
    }
}
