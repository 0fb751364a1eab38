/*
 * Lists the groups visible to the signed-in user and keeps them, with the form, in the session.
 * First, three optional request parameters are copied into session attributes of the same names,
 * each only when it is non-empty. The group query takes the level-2 groups the user created, the
 * level-1 groups of the user's ouid and all level-0 groups, ordered by level and then name. The
 * result becomes the form's detail list, and all organisation rows are stored next to it before
 * forwarding to "success".
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.dao.SysGroupSearcher;
import com.brivatix.share.pmi.dao.SysOrglistSearcher;
import com.brivatix.share.pmi.service.LoginUserInfoDelegate;
import com.brivatix.share.pmi.struts.form.SysGroupForm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The three constants serve both as request parameter names and as session attribute names.
 */
public class DoSysGroupFindByUserAction extends Action {

    /**
     * Dynamic Table Name selection
     */
    public static final String DYNC_TABLENAME = "TABLENAME";
    
    /**
     * Dynamic primaryKey value selection
     */
    public static final String DYNC_RECORDID = "RECORDID";
    
    /**
     * Dynamic URL redirect selection
     */
    public static final String DYNC_REDIRECTURL = "REDIRECTURL";

    /**
     * Logger for this class
     */
    private static final Logger logger = Logger.getLogger(DoSysGroupFindByUserAction.class);

    //~ Methods ----------------------------------------------------------------

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) {
        SysGroupForm sysGroupForm = (SysGroupForm) form;

        try {
            logger.debug("DoSysGroupFindByUserAction Start");
            
            //获取表名
            String tablename = request.getParameter(DYNC_TABLENAME);
            // A missing or empty parameter leaves any value stored by an earlier request in place
            // instead of clearing it.
            if (tablename != null && !tablename.equals(""))
                request.getSession().setAttribute(DYNC_TABLENAME, tablename);
            
            //获取记录号
            String recordId = request.getParameter(DYNC_RECORDID);
            if (recordId != null && !recordId.equals(""))
                request.getSession().setAttribute(DYNC_RECORDID, recordId);
            
            //获取重定向URL
            String redirectUrl = request.getParameter(DYNC_REDIRECTURL);
            if (redirectUrl != null && !redirectUrl.equals(""))
                request.getSession().setAttribute(DYNC_REDIRECTURL, redirectUrl);

            //获取当前用户账号和部门
            String cn = LoginUserInfoDelegate.getCnFromRequest(request);
            String ouid = LoginUserInfoDelegate.getOuidFromRequest(request);

            //查找和自己有关的group，createBy=自己，level=2 或者 OUID=本部或者level=1 或者 level =0
            List resultList =
                    SysGroupSearcher.findSysGroupByCondition(
                        "WHERE (createBy='" + escapeQuotes(cn)
                        + "' AND groupLevel=2) OR (ouID='" + escapeQuotes(ouid)
                        + "' AND groupLevel=1) OR groupLevel=0 ORDER BY groupLevel,groupName");

            // Storing the form in the session below keeps this list available to later requests in
            // the session, not just this one.
            sysGroupForm.set___detailListCollection(resultList);
            List sysOrglists = SysOrglistSearcher.findSysOrglistByCondition("");
            request.getSession().setAttribute("sysOrglists", sysOrglists);
            request.getSession().setAttribute("sysGroupForm", sysGroupForm);
            logger.debug("DoSysGroupFindByUserAction Success!");
        } catch (Exception e) {
            // Session attributes already set above stay set when the query or later steps throw.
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
        return value == null ? null : value.replace("'", "''");
    }
}
