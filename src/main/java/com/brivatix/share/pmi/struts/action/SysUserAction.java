/*
 * Serves the list, add, delete, update and load requests for SysUser records as a Struts
 * DispatchAction, so the method parameter set on the mapping picks which public method runs. Each
 * method copies values between the SysUserForm and a SysUser through DtoBoTransfer, then calls
 * SysUserCtrl or SysUserSearcher. In a finally block it saves one global ActionMessage under the
 * key messages.common, so the next page can show it on success and on failure. The outcome reaches
 * Struts only through the named forward returned, and the loadFor methods reuse load to fill the
 * form before choosing their own page.
 */
package com.brivatix.share.pmi.struts.action;

import com.brivatix.share.pmi.SysUser;
import com.brivatix.share.pmi.dao.SysUserCtrl;
import com.brivatix.share.pmi.dao.SysUserSearcher;
import com.brivatix.share.pmi.struts.form.SysUserForm;
import com.brivatix.tools.generator.UUIDFactory;
import com.brivatix.tools.hibernate.exception.DeleteException;
import com.brivatix.tools.hibernate.exception.FindException;
import com.brivatix.tools.hibernate.exception.InsertException;
import com.brivatix.tools.hibernate.exception.UpdateException;
import com.brivatix.tools.pagetag.util.PageFindUtil;
import com.brivatix.tools.transfer.DtoBoTransfer;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.actions.DispatchAction;

public class SysUserAction extends DispatchAction {
    private static final Logger logger = Logger
            .getLogger(SysUserAction.class);

    /**
     * Puts one page of SysUser rows and the total row count into the request for a paging page.
     * Both searcher calls get the same empty condition string, so the count and the page are taken
     * over the same set.
     */
    public ActionForward list(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
        //跳转目标，用来描述执行action后的跳转
        ActionForward forward = null;

        // Page number and size are read from the request by PageFindUtil and passed unchanged to
        // the searcher.
        int pageNo = PageFindUtil.getPageNo(request);
        int pageSize = PageFindUtil.getPageSize(request);
        //用来存放执行action时产生的消息
        ActionMessages messages = new ActionMessages();
        ActionMessage msg = null;

        // These defaults are what the page sees on failure. If getQueryCount throws, totalCount is
        // 0 and list is empty. If only the page query throws, the count already read is kept
        // beside an empty list.
        int count = 0;
        List list = new ArrayList();
        try {
            //这里调用SysUserSearcher寻求得到查询条件所对应的结果。
            //1、获得符合条件的记录数量。
            count = SysUserSearcher.getQueryCount("");
            //2、获得当前页的记录
            list = SysUserSearcher
                    .findSysUserByCondition("", pageNo, pageSize);
            // The detail argument is empty on both paths here, so the message text comes only from
            // the messages.common resource.
            msg = new ActionMessage("messages.common", "");
            forward = mapping.findForward("list");
        } catch (FindException e) {
            msg = new ActionMessage("messages.common", "");
            forward = mapping.findForward("failure");
        } finally {
            // The message is saved even after a FindException because this block runs on every
            // path. Any other exception type still propagates after this block and skips the
            // attributes below.
            messages.add(ActionMessages.GLOBAL_MESSAGE, msg);
            saveMessages(request, messages);
        }
        // Wrapped as an Integer because request attributes hold objects.
        request.setAttribute("totalCount", new Integer(count));
        request.setAttribute("list", list);
        return forward;
    }

    /**
     * Builds a new SysUser from the submitted form and stores it. The form values are copied first
     * and the UUID is set after, so any id copied from the form is replaced and each added record
     * gets a fresh key.
     */
    public ActionForward add(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {

        ActionForward forward = null;
        SysUserForm sysUserForm = (SysUserForm) form;
        SysUser sysUser = new SysUser();
        ActionMessages messages = new ActionMessages();
        ActionMessage msg = null;
        try {
            //进行对象的转换
            DtoBoTransfer.transferDTO2Business(sysUser, sysUserForm);
            //产生主键
            sysUser.setId(UUIDFactory.getUUIDKeyGenerator().generateKey()
                    .toString());
            //将对象应用到添加逻辑中
            SysUserCtrl.addSysUser(sysUser);
            msg = new ActionMessage("messages.common", "");
            forward = mapping.findForward("success");
        } catch (InsertException e) {
            msg = new ActionMessage("messages.common", "");
            forward = mapping.findForward("failure");
        } catch (Exception e) {
            msg = new ActionMessage("messages.common", "进行对象转换时发生错误！");
            forward = mapping.findForward("failure");
        } finally {
            messages.add(ActionMessages.GLOBAL_MESSAGE, msg);
            saveMessages(request, messages);
        }

        return forward;

    }

    /**
     * Deletes by the id posted in the form. Only DeleteException is mapped to the failure forward,
     * and other exceptions propagate once the message is saved.
     */
    public ActionForward delete(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
        ActionForward forward = null;
        SysUserForm sysUserForm = (SysUserForm) form;
        ActionMessages messages = new ActionMessages();
        ActionMessage msg = null;
        try {
            SysUserCtrl.deleteSysUserByPK(sysUserForm.getId());
            msg = new ActionMessage("messages.common", "");
            forward = mapping.findForward("success");
        } catch (DeleteException e) {
            msg = new ActionMessage("messages.common", "");
            forward = mapping.findForward("failure");
        } finally {
            messages.add(ActionMessages.GLOBAL_MESSAGE, msg);
            saveMessages(request, messages);
        }

        return forward;
    }

    /**
     * Builds a fresh SysUser from the form alone and passes it to updateSysUser, with nothing read
     * from storage first. Unlike add, no key is generated here, so the id must already be on the
     * form.
     */
    public ActionForward update(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
        ActionForward forward = null;
        SysUserForm sysUserForm = (SysUserForm) form;
        SysUser sysUser = new SysUser();
        ActionMessages messages = new ActionMessages();
        ActionMessage msg = null;
        try {
            //进行对象的转换
            DtoBoTransfer.transferDTO2Business(sysUser, sysUserForm);
            //调用服务处理修改需求。
            SysUserCtrl.updateSysUser(sysUser);
            msg = new ActionMessage("messages.common", "");
            forward = mapping.findForward("success");
        } catch (UpdateException e) {
            msg = new ActionMessage("messages.common", "");
            forward = mapping.findForward("failure");
        } catch (Exception e) {
            msg = new ActionMessage("messages.common", "进行对象转换时发生错误！");
            forward = mapping.findForward("failure");
        } finally {
            messages.add(ActionMessages.GLOBAL_MESSAGE, msg);
            saveMessages(request, messages);
        }

        return forward;

    }

    //从服务层调用对象信息
    public ActionForward load(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
        ActionForward forward = null;
        SysUserForm sysUserForm = (SysUserForm) form;
        SysUser sysUser = new SysUser();
        ActionMessages messages = new ActionMessages();
        ActionMessage msg = null;
        try {
            // The copy after this lookup runs the other way from add and update. The loaded
            // SysUser is the source and the form is the target, so the page bound to this form
            // shows the stored values.
            sysUser = SysUserCtrl.getSysUserByPK(sysUserForm.getId());
            //进行对象的转换
            DtoBoTransfer.transferDTO2Business(sysUserForm, sysUser);
            msg = new ActionMessage("messages.common", "");
            forward = mapping.findForward("success");
        } catch (FindException e) {
            msg = new ActionMessage("messages.common", "");
            forward = mapping.findForward("failure");
        } catch (Exception e) {
            msg = new ActionMessage("messages.common", "进行对象转换时发生错误！");
            forward = mapping.findForward("failure");
        } finally {
            messages.add(ActionMessages.GLOBAL_MESSAGE, msg);
            saveMessages(request, messages);
        }
        return forward;
    }
    
    /**
     * load runs here only for what it puts into the form and the saved messages, and its forward
     * is set aside. The view page is returned either way, so a failed lookup still reaches view
     * with its message saved.
     */
    public ActionForward loadForView(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
        load(mapping,form,request,response);
        return mapping.findForward("view");
    }
    /**
     * Same pattern as loadForView, but it returns the modify forward.
     */
    public ActionForward loadForModify(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
        load(mapping,form,request,response);
        return mapping.findForward("modify");
    } 
    /**
     * Needs no lookup and only forwards to the input page with the form as Struts populated it.
     * The key is generated later, when add runs.
     */
    public ActionForward loadForAdd(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) {
        return mapping.findForward("input");
    }
}
