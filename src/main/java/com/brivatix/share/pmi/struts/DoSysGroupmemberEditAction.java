/*
 * Adds or removes a single group membership row. Both methods set the request attributes "groupId"
 * and "dispatch"="update" and forward to "success", which lets the next step reopen the same group
 * in update mode. In add, a new id is fetched for the membership table and placed on the form
 * before the row is built from it and inserted.
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.dao.SysGroupmemberCtrl;
import com.brivatix.share.pmi.struts.form.SysGroupmemberForm;
import com.brivatix.share.pubutil.GetAutoID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class DoSysGroupmemberEditAction extends DispatchAction {

    /**
     * Logger for this class
     */
    private static final Logger logger = Logger.getLogger(DoSysGroupmemberEditAction.class);

    //~ Static fields/initializers ---------------------------------------------

    private static final String TABLENAME = "SYS_GroupMember";

    //~ Methods ----------------------------------------------------------------

    public ActionForward add(ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response) {
        logger.debug("Start DoSysGroupmemberEditAction add!");
        SysGroupmemberForm sysGroupmemberForm = (SysGroupmemberForm) form;

        try {
            logger.debug("Form Data get!");

            // The id must be on the form before setSysGroupmember runs, because getSysGroupmember
            // returns the row built from the form and that row is what gets inserted.
            String autoID = GetAutoID.getAutoID(TABLENAME);
            sysGroupmemberForm.setId(autoID);
            sysGroupmemberForm.setSysGroupmember();

            // These attributes are set before the insert, so a failed insert leaves them set; the
            // unknown-error forward follows all the same.
            request.setAttribute("groupId", sysGroupmemberForm.getGroupId());
            request.setAttribute("dispatch", "update");

            // Call add(form)
            SysGroupmemberCtrl.addSysGroupmember(sysGroupmemberForm.getSysGroupmember());
            logger.debug("sysGroupmemberDelegate settled!");
        } catch (Exception e) {
            request.setAttribute("message",
                                 "Error while performing finder. : " + e.getMessage());

            return mapping.findForward("unknown-error");
        }

        return mapping.findForward("success");
    }

    /**
     * Deletes the membership row whose id the form carries; other rows of the group are untouched.
     */
    public ActionForward remove(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response) {
        logger.debug("Start DoSysGroupmemberEditAction remove!");

        SysGroupmemberForm sysGroupmemberForm = (SysGroupmemberForm) form;

        try {
            // Call delete(form)
            SysGroupmemberCtrl.deleteSysGroupmemberByPK(sysGroupmemberForm.getId());
            // These attributes are set only after the delete returns, so a failed delete leaves
            // just the "message" attribute.
            request.setAttribute("groupId", sysGroupmemberForm.getGroupId());
            request.setAttribute("dispatch", "update");
        } catch (Exception e) {
            request.setAttribute("message",
                                 "Error while performing finder. : " + e.getMessage());

            return mapping.findForward("unknown-error");
        }

        return mapping.findForward("success");
    }
}
