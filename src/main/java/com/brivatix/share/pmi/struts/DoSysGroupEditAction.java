/*
 * Handles the create, update and delete requests for system groups; Struts' DispatchAction picks
 * add, update or remove by a request parameter. add saves a new group under the signed-in user's
 * cn and ouid, then writes the selected departments and users as members of the returned group id.
 * update reloads the stored group so its creator and creation date carry over, writes the group
 * back and then writes members the same way. Every method reacts to any exception by putting a
 * text in the "message" request attribute and forwarding to "unknown-error".
 */
package com.brivatix.share.pmi.struts;

import com.brivatix.share.pmi.SysGroup;
import com.brivatix.share.pmi.dao.SysGroupCtrl;
import com.brivatix.share.pmi.dao.SysGroupSearcher;
import com.brivatix.share.pmi.service.GroupTreatementDelegate;
import com.brivatix.share.pmi.service.LoginUserInfoDelegate;
import com.brivatix.share.pmi.struts.form.SysGroupForm;

import java.util.ArrayList;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class DoSysGroupEditAction extends DispatchAction {

    /**
     * Logger for this class
     */
    private static final Logger logger = Logger.getLogger(DoSysGroupEditAction.class);

    /**
     * Forwards to "SysGroupAddSuccess" only when the save and every member write that runs finish
     * without an exception.
     */
    public ActionForward add(ActionMapping mapping,
                             ActionForm form,
                             HttpServletRequest request,
                             HttpServletResponse response) {
        logger.debug("Start Group add!");
        SysGroupForm sysGroupForm = (SysGroupForm) form;

        try {
            logger.debug("Form Data get!");

            // The operator's cn and ouid go to saveNewGroup, whose returned id is the key for all
            // the member writes below.
            String operator = LoginUserInfoDelegate.getCnFromRequest(request);
            String operatorOu = LoginUserInfoDelegate.getOuidFromRequest(request);

            String groupId = GroupTreatementDelegate.saveNewGroup(sysGroupForm, operator, operatorOu);
            logger.debug("groupId:" + groupId);
            // Both arrays are dereferenced right away, so a null array ends in the catch block and
            // the unknown-error forward.
            String[] selectedDept = sysGroupForm.getSelectedDept();
            String[] selectedUser = sysGroupForm.getSelectedUser();
            logger.debug("selectedDept :" + selectedDept.length);
            logger.debug("selectedUser :" + selectedUser.length);

            // Arrays.asList gives a fixed-size view; copying it into an ArrayList gives
            // setGroupmemberValues an ordinary list.
            ArrayList selectedDeptList = new ArrayList();
            ArrayList selectedUserList = new ArrayList();
            selectedDeptList.addAll(Arrays.asList(selectedDept));
            selectedUserList.addAll(Arrays.asList(selectedUser));
            logger.debug("groupId:" + groupId);
            // A write is skipped when nothing of that kind was selected; for example, 0
            // departments and 3 users makes only the TYPE_USER call. Departments go first, so if
            // that call throws, the user call never runs even though the group is already saved.
            if (selectedDept.length > 0)
                GroupTreatementDelegate.setGroupmemberValues(groupId,
                                                             GroupTreatementDelegate.TYPE_DEPT, selectedDeptList);

            if (selectedUser.length > 0)
                GroupTreatementDelegate.setGroupmemberValues(groupId,
                                                             GroupTreatementDelegate.TYPE_USER, selectedUserList);
        } catch (Exception e) {
            // Nothing written before the exception is undone here; the group and any member rows
            // already stored stay stored.
            request.setAttribute("message",
                                 "Error while performing finder. : " + e.getMessage());

            return mapping.findForward("unknown-error");
        }

        return mapping.findForward("SysGroupAddSuccess");
    }

    /**
     * Forwards to "SysGroupEditSuccess" on success; the group to change is the one whose id the
     * form carries.
     */
    public ActionForward update(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response) {
        logger.debug("Start Group update!");
        SysGroupForm sysGroupForm = (SysGroupForm) form;

        try {
            logger.debug("Form Data get!");
            String groupId = sysGroupForm.getId();
            // The stored group supplies createBy and createDate, so the values submitted with the
            // form cannot change them.
            SysGroup sysGroup = SysGroupSearcher.findSysGroupByPK(groupId);
            sysGroupForm.setCreateBy(sysGroup.getCreateBy());
            sysGroupForm.setCreateDate(sysGroup.getCreateDate());
            // Every update sets groupUseType to 1 whatever the form sent.
            sysGroupForm.setGroupUseType(new Integer(1));
            // The three setters above must run before this call, because the SysGroup later read
            // with getSysGroup and passed to updateSysGroup is taken from the form.
            sysGroupForm.setSysGroup();
            logger.debug("GroupInfo settled!");
            logger.debug("sysGroupForm settled!" + sysGroupForm);

            logger.debug("SysGroup settled!" + sysGroupForm.getSysGroup());

            SysGroupCtrl.updateSysGroup(sysGroupForm.getSysGroup());
            String[] selectedDept = sysGroupForm.getSelectedDept();
            String[] selectedUser = sysGroupForm.getSelectedUser();
            logger.debug("selectedDept :" + selectedDept.length);
            logger.debug("selectedUser :" + selectedUser.length);

            ArrayList selectedDeptList = new ArrayList();
            ArrayList selectedUserList = new ArrayList();
            selectedDeptList.addAll(Arrays.asList(selectedDept));
            selectedUserList.addAll(Arrays.asList(selectedUser));

            // Members are written for the existing id with the same skip-on-empty rule and
            // department-then-user order as in add.
            if (selectedDept.length > 0)
                GroupTreatementDelegate.setGroupmemberValues(groupId,
                                                             GroupTreatementDelegate.TYPE_DEPT, selectedDeptList);

            if (selectedUser.length > 0)
                GroupTreatementDelegate.setGroupmemberValues(groupId,
                                                             GroupTreatementDelegate.TYPE_USER, selectedUserList);
        } catch (Exception e) {
            request.setAttribute("message",
                                 "Error while performing finder. : " + e.getMessage());

            return mapping.findForward("unknown-error");
        }

        return mapping.findForward("SysGroupEditSuccess");
    }

    /**
     * Deletes only the group row whose id the form holds; this method does not touch member rows.
     */
    public ActionForward remove(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response) {
        logger.debug("Start Group remove!");
        SysGroupForm sysGroupForm = (SysGroupForm) form;

        try {
            // Call delete(form)
            SysGroupCtrl.deleteSysGroupByPK(sysGroupForm.getId());
        } catch (Exception e) {
            request.setAttribute("message",
                                 "Error while performing finder. : " + e.getMessage());

            return mapping.findForward("unknown-error");
        }

        return mapping.findForward("SysGroupRemoveSuccess");
    }
}
