/*
 * Prepares the group edit page: it fills the form and puts the member lists in the request before
 * forwarding to "success". The dispatch mode comes from the request parameter. When that is
 * missing or "saveGroup", it comes from the request attribute, the same "dispatch" and "groupId"
 * attributes that DoSysGroupmemberEditAction sets. In any mode but "add" the group is loaded by
 * id, and for users (MemberType 2) and OUs (MemberType 1) the action builds a map from member id
 * to membership row id plus a list of the member objects. In "add" mode the form gets default
 * status and level, and the same four attribute names are filled with empty collections.
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.SysGroup;
import com.brivatix.share.pmi.SysGroupmember;
import com.brivatix.share.pmi.dao.SysGroupSearcher;
import com.brivatix.share.pmi.dao.SysGroupmemberSearcher;
import com.brivatix.share.pmi.dao.SysOrglistSearcher;
import com.brivatix.share.pmi.dao.SysOulistCtrl;
import com.brivatix.share.pmi.dao.SysUserCtrl;
import com.brivatix.share.pmi.service.LoginUserInfoDelegate;
import com.brivatix.share.pmi.struts.form.SysGroupForm;

import java.util.ArrayList;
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

public class DoSysGroupFindByPrimaryKeyAction extends Action {

    /**
     * Logger for this class
     */
    private static final Logger logger = Logger.getLogger(DoSysGroupFindByPrimaryKeyAction.class);

    //~ Methods ----------------------------------------------------------------

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) {
        SysGroupForm sysGroupForm = (SysGroupForm) form;

        try {
            logger.debug("DoSysGroupFindByPrimaryKeyAction Start!");
            // For example, a parameter of "saveGroup" with an attribute of "update" yields
            // "update"; with neither present dispatch stays null, is still set on the form, and
            // the request forwards to unknown-error.
            String dispatch = request.getParameter("dispatch");

            if (dispatch == null || dispatch.equals("saveGroup"))
                dispatch = (String) request.getAttribute("dispatch");

            sysGroupForm.setDispatch(dispatch);
            if (dispatch == null)
                return mapping.findForward("unknown-error");

            // The empty condition loads every organisation row; this happens in both modes.
            List sysOrglists = SysOrglistSearcher.findSysOrglistByCondition("");
            request.setAttribute("sysOrglists", sysOrglists);

            // These empty defaults are exactly what the add branch publishes, because it never
            // reassigns them.
            LinkedHashMap groupMemberList = new LinkedHashMap();
            List sysGroupMembers = new ArrayList();

            if (!dispatch.equals("add")) {
                // groupId uses the same parameter-first, attribute-second lookup, and is echoed as
                // an attribute so the page sees it whichever source supplied it.
                String groupId = request.getParameter("groupId");

                if (groupId == null)
                    groupId = (String) request.getAttribute("groupId");

                request.setAttribute("groupId", groupId);

                sysGroupForm.setId(groupId);

                SysGroup sysGroup = SysGroupSearcher.findSysGroupByPK(groupId);
                sysGroupForm.setSysGroupValue(sysGroup);
                // Person
                sysGroupMembers =
                        SysGroupmemberSearcher.findSysGroupmemberByCondition(
                            "Where item.GroupId = '" + escapeQuotes(groupId)
                            + "' and item.MemberType = 2");

                // The loop runs size() times and advances the iterator once per pass.
                // LinkedHashMap keeps query order; if one member id occurs twice, the later row's
                // id replaces the value but the key keeps its first position.
                Iterator iter = sysGroupMembers.iterator();
                SysGroupmember sysGroupmember = null;
                groupMemberList = new LinkedHashMap();

                for (int i = 0; i < sysGroupMembers.size(); i++) {
                    sysGroupmember = (SysGroupmember) iter.next();
                    groupMemberList.put(sysGroupmember.getMemberId(),
                                        sysGroupmember.getId());
                    logger.debug("groupUserList:" + sysGroupmember);
                }

                // Each entry maps a member id to its membership row id; a user "u7" held in row
                // "m12" gives the entry u7 → m12.
                request.setAttribute("groupUserList", groupMemberList);

                // This query returns the SysUser objects themselves; DISTINCT lists a user with
                // two membership rows once, while the map above holds one entry per member id.
                List groupUserLists =
                        SysUserCtrl.getSysUser(
                                                       "SELECT DISTINCT u FROM SysUser as u, SysGroupmember as g WHERE u.Id = g.MemberId and g.GroupId = '"
                                               + escapeQuotes(groupId)
                                               + "' and g.MemberType = 2",
                                               "");

                request.setAttribute("groupUserLists", groupUserLists);

                // OU
                sysGroupMembers =
                        SysGroupmemberSearcher.findSysGroupmemberByCondition(
                            "Where item.GroupId = '" + escapeQuotes(groupId)
                            + "' and item.MemberType = 1");
                // A fresh map keeps the OU entries apart from the user map already stored under
                // "groupUserList".
                groupMemberList = new LinkedHashMap();
                iter = sysGroupMembers.iterator();

                for (int i = 0; i < sysGroupMembers.size(); i++) {
                    sysGroupmember = (SysGroupmember) iter.next();
                    groupMemberList.put(sysGroupmember.getMemberId(),
                                        sysGroupmember.getId());
                    logger.debug("groupOuList:" + sysGroupmember);
                }

                request.setAttribute("groupOuList", groupMemberList);

                List groupOuLists =
                        SysOulistCtrl.getSysOulist(
                                                           "SELECT DISTINCT ou FROM SysOulist as ou, SysGroupmember as g WHERE ou.Id = g.MemberId and g.GroupId = '"
                                                   + escapeQuotes(groupId)
                                                   + "' and g.MemberType = 1",
                                                   "");

                request.setAttribute("groupOuLists", groupOuLists);
            } else {
                // Uses the same rule as the level finder: the cn "admin" gets level 0 and any
                // other cn gets 1; a null cn throws and goes to unknown-error.
                String operator = LoginUserInfoDelegate.getCnFromRequest(request);
                Integer grouplevel = null;

                if (operator.equals("admin"))
                    grouplevel = new Integer(0);
                else
                    grouplevel = new Integer(1);

                // New groups start with status 1.
                sysGroupForm.setGroupStatus(new Integer(1));
                sysGroupForm.setGroupLevel(grouplevel);
                // One empty map and one empty list are shared across all four attribute names, so
                // the page finds each name in either mode.
                request.setAttribute("groupUserList", groupMemberList);
                request.setAttribute("groupUserLists", sysGroupMembers);
                request.setAttribute("groupOuList", groupMemberList);
                request.setAttribute("groupOuLists", sysGroupMembers);
            }

            logger.debug("DoSysGroupFindByPrimaryKeyAction OK!");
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
        return value == null ? null : value.replace("'", "''");
    }
}
