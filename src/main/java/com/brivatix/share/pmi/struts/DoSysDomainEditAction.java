/*
 * A Struts dispatch action that adds, updates or removes SYS_DOMAIN records from a SysDomainForm,
 * with the method chosen by the request parameter named in the action mapping. Each method fills
 * in bookkeeping fields, has the form build its SysDomain, and hands it to SysDomainCtrl. It then
 * forwards to a success name, or to unknown-error with a request message on any exception.
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.SysDomain;
import com.brivatix.share.pmi.dao.SysDomainCtrl;
import com.brivatix.share.pmi.dao.SysDomainSearcher;
import com.brivatix.share.pmi.service.LoginUserInfoDelegate;
import com.brivatix.share.pmi.struts.form.SysDomainForm;
import com.brivatix.share.pubutil.GetAutoID;

import java.sql.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class DoSysDomainEditAction extends DispatchAction {
    private static final Logger logger =
        Logger.getLogger(DoSysDomainEditAction.class);
    private static final String TABLENAME = "SYS_DOMAIN";

    public ActionForward add(ActionMapping mapping, ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response) {
        logger.debug("Start Domain add!");
        SysDomainForm sysDomainForm = (SysDomainForm) form;

        try {
            logger.debug("Form Data get!");
            // A fresh id is generated for the SYS_DOMAIN table, so any id posted with the form is
            // overwritten.
            String autoID = GetAutoID.getAutoID(TABLENAME);
            String operator = LoginUserInfoDelegate.getCnFromRequest(request);
            sysDomainForm.setId(autoID);
            // The creator and creation date are set on the server from the logged-in user's cn and
            // the current time.
            sysDomainForm.setCreateBy(operator);
            sysDomainForm.setCreateDate(new Date(System.currentTimeMillis()));
            // Runs after the setters above, so the SysDomain it prepares sees the new id, creator
            // and date; getSysDomain then hands that object to the insert.
            sysDomainForm.setSysDomain();
            logger.debug("FormInfo settled!");
            SysDomainCtrl.addSysDomain(sysDomainForm.getSysDomain());

        }
        catch (Exception ex) {
            request.setAttribute("message",
                                 "Error while performing finder. : " + ex.getMessage());
            // Any failure, including one in id generation, ends here with the exception text in
            // the request attribute named message.
            return (mapping.findForward("unknown-error"));
        }
        return (mapping.findForward("SysDomainAddSuccess"));
    }

    public ActionForward update(ActionMapping mapping, ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response) {
        logger.debug("Start user update!");
        SysDomainForm sysDomainForm = (SysDomainForm) form;
        try {
            logger.debug("Form Data get!");
            String operator = LoginUserInfoDelegate.getCnFromRequest(request);
            SysDomain sysDomain = SysDomainSearcher.findSysDomainByPK(sysDomainForm.
                    getId());
            // The creator and date are copied from the stored record rather than taken from the
            // form, so an edit keeps the original values.
            sysDomainForm.setCreateBy(sysDomain.getCreateBy());
            sysDomainForm.setCreateDate(sysDomain.getCreateDate());
            // Follows the same order as add: the copied fields are set first.
            sysDomainForm.setSysDomain();
            logger.debug("UserInfo settled!");
            SysDomainCtrl.updateSysDomain(sysDomainForm.getSysDomain());
        }
        catch (Exception ex) {
            request.setAttribute("message",
                                 "Error while performing finder. : " + ex.getMessage());
            return mapping.findForward("unknown-error");
        }
    return mapping.findForward("SysDomainEditSuccess");
    }

    public ActionForward remove(ActionMapping mapping, ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response) {
        logger.debug("Start Domain remove!");
        SysDomainForm sysDomainForm = (SysDomainForm) form;
        try {
            // Deletes by the id the form carries, without looking the record up first.
            SysDomainCtrl.deleteSysDomainByPK(sysDomainForm.getId());
        }
        catch (Exception ex) {
            request.setAttribute("message", "Error while performing finder. : " + ex.getMessage());
            return mapping.findForward("unknown-error");

        }
return mapping.findForward("SysDomainRemoveSuccess");
    }
}
