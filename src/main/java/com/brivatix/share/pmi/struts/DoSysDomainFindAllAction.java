/*
 * Lists every domain for the admin user. A request from any other cn is forwarded to notAdmin;
 * otherwise the full result is stored in the form and the form is put in the session for the list
 * page.
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.dao.SysDomainSearcher;
import com.brivatix.share.pmi.service.LoginUserInfoDelegate;
import com.brivatix.share.pmi.struts.form.SysDomainForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DoSysDomainFindAllAction extends Action {
    private static final Logger logger=
      Logger.getLogger(DoSysDomainFindAllAction.class);
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) {
    SysDomainForm sysDomainForm = (SysDomainForm)form;
    try{
      // The cn comes from the request's login info. An exception while reading it, as with any
      // other exception here, leads to unknown-error.
      if (!LoginUserInfoDelegate.getCnFromRequest(request).equals("admin")){
          return (mapping.findForward("notAdmin"));
      }
      // Perform finder
      List resultList = SysDomainSearcher.findSysDomainByCondition("");
      // Store the found collection in the form and the session
      sysDomainForm.set___detailListCollection(resultList);
      // The form is stored in the session rather than the request, so the list is kept under the
      // name sysDomainForm after this request ends.
      request.getSession().setAttribute("sysDomainForm",sysDomainForm);
    }
    catch (Exception ex) {
      // Set the message to be shown in the error page
      request.setAttribute("message","Error while performing finder. : " + ex.getMessage());
      return (mapping.findForward("unknown-error"));
    }
    return (mapping.findForward("success"));

  }
}
