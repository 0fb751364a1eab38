/*
 * Prepares a SysDomainForm for the domain add or edit page. For add it only sets the status to 1.
 * Otherwise it loads the domain by id and copies its fields into the form. It also puts in the
 * request a map of the domain's linked applications and the list of all applications, so the page
 * can mark which ones are linked.
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.SysDomain;
import com.brivatix.share.pmi.SysDomainapplication;
import com.brivatix.share.pmi.dao.LdapApplicationSearcher;
import com.brivatix.share.pmi.dao.SysDomainSearcher;
import com.brivatix.share.pmi.struts.form.SysDomainForm;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DoSysDomainFindByPrimaryKeyAction extends Action {
    private static final Logger logger =
            Logger.getLogger(DoSysDomainFindByPrimaryKeyAction.class);
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) {
        SysDomainForm sysDomainForm = (SysDomainForm) form;

        try {
            String dispatch = request.getParameter("dispatch");
            if (dispatch == null) {
                // The attribute fallback lets another action forward here with dispatch set as a
                // request attribute. If both are absent, the equals call below throws and the
                // request goes to unknown-error.
                dispatch = (String) request.getAttribute("dispatch");
            }
            sysDomainForm.setDispatch(dispatch);
            if (!dispatch.equals("add")) {
                String domainId = request.getParameter("domainId");
                if (domainId == null) {
                    // Uses the same parameter-then-attribute lookup as dispatch.
                    domainId = (String) request.getAttribute("domainId");
                }
                sysDomainForm.setId(domainId);
                SysDomain sysDomain = SysDomainSearcher.findSysDomainByPK(
                        domainId);
                sysDomainForm.setCreateBy(sysDomain.getCreateBy());
                sysDomainForm.setCreateDate(sysDomain.getCreateDate());
                sysDomainForm.setDomainadminId(sysDomain.getDomainadminId());
                // The admin display name is the linked user's sn, so the domain must have a
                // SysUser.
                sysDomainForm.setDomainadminName(sysDomain.getSysUser().getSn());
                sysDomainForm.setDomainDesc(sysDomain.getDomainDesc());
                sysDomainForm.setDomainName(sysDomain.getDomainName());
                sysDomainForm.setDomainStatus(sysDomain.getDomainStatus());

                request.setAttribute("domainId", domainId);
                List sysDomainapplications = sysDomain.
                                             getSysDomainapplication();
                // Maps application id to the id of the linking record, in list order because of
                // LinkedHashMap; a duplicate application id keeps the later link id.
                LinkedHashMap domainappList = new LinkedHashMap();
                Iterator iter = sysDomainapplications.iterator();
                SysDomainapplication sysDomainapplication;

                // The index only counts up to the size, while the iterator supplies one element
                // per pass.
                for (int i = 0; i < sysDomainapplications.size(); i++) {
                    sysDomainapplication = (SysDomainapplication) iter.next();
                    domainappList.put(sysDomainapplication.getApplicationId(),
                                      sysDomainapplication.getId());
                }
                // An empty condition is passed to fetch the application list the page checks
                // against domainappList.
                List ldapApplicationList =
                        LdapApplicationSearcher.findLdapApplicationByCondition("");
                request.setAttribute("ldapApplicationList",
                                     ldapApplicationList);
                request.setAttribute("domainappList", domainappList);
                logger.debug("domainappList Success");
            } else {
                // New domains default to status 1.
                sysDomainForm.setDomainStatus(new Integer(1));
            }

            // The form is exposed as a request attribute under the same name the find-all action
            // uses in the session.
            request.setAttribute("sysDomainForm", sysDomainForm);
        }
        catch (Exception ex) {
            request.setAttribute("message", "Error while performing finder. : " + ex.getMessage());
            return (mapping.findForward("unknown-error"));
        }
        return (mapping.findForward("success"));
    }
}
