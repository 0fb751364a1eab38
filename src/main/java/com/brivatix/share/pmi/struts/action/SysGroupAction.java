/*
 * Maintains SysGroup records for a Struts DispatchAction, so the configured request parameter
 * selects list, add, update, delete, load or one of the page-selecting wrappers. Writes build a
 * SysGroup entity from SysGroupForm with DtoBoTransfer and pass it to SysGroupCtrl. Load copies
 * the stored group back into the form, and list pages through SysGroupSearcher. Every handler body
 * records one ActionMessage with the "messages.common" key in a finally block before returning its
 * forward.
 */
package com.brivatix.share.pmi.struts.action;

import com.brivatix.share.pmi.SysGroup;
import com.brivatix.share.pmi.dao.SysGroupCtrl;
import com.brivatix.share.pmi.dao.SysGroupSearcher;
import com.brivatix.share.pmi.struts.form.SysGroupForm;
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

/**
 * <p>
 * Title: 组业务逻辑处理类
 * </p>
 * <p>
 * Description: 业务逻辑处理类
 * </p>
 * 
 */
public class SysGroupAction extends DispatchAction {
	private static final Logger logger = Logger.getLogger(SysGroupAction.class);

	/**
	 * Reads paging values from the request, counts matching groups, fetches the requested page,
	 * and exposes both as request attributes for the "list" page.
	 */
	public ActionForward list(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionForward forward = null;

		int pageNo = PageFindUtil.getPageNo(request);
		int pageSize = PageFindUtil.getPageSize(request);
		ActionMessages messages = new ActionMessages();
		ActionMessage msg = null;
		int count = 0;
		// Pre-set so the page still receives a non-null empty list if the lookup throws.
		List list = new ArrayList();
		// 如果该业务进行条件查询：如有条件属性
		String whereClause = "";
		// 排序
		String orderByClause = "";
		try {
			// The count sees the filter without ordering. The order clause is appended just after,
			// only for the page fetch.
			count = SysGroupSearcher.getQueryCount(whereClause);
			whereClause = whereClause + orderByClause;
			list = SysGroupSearcher.findSysGroupByCondition(whereClause, pageNo, pageSize);
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("list");
		} catch (FindException e) {
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("failure");
		} finally {
			// The message is added and saved whether the try succeeded or a FindException was
			// caught.
			messages.add(ActionMessages.GLOBAL_MESSAGE, msg);
			this.saveMessages(request, messages);
		}
		// A failed lookup still reaches here. totalCount keeps whatever the count call returned,
		// or 0 if the count call failed.
		request.setAttribute("totalCount", new Integer(count));
		// 记录属性
		request.setAttribute("list", list);

		return forward;
	}

	/**
	 * Inserts a new group built from the form and returns "success", or "failure" if insertion or
	 * field copying throws.
	 */
	public ActionForward add(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionForward forward = null;
		SysGroupForm sysGroupForm = (SysGroupForm) form;// for add
		SysGroup sysGroup = new SysGroup();
		ActionMessages messages = new ActionMessages();
		ActionMessage msg = null;
		try {
			DtoBoTransfer.transferDTO2Business(sysGroup, sysGroupForm);
			// Generated after the field copy so the new UUID string overrides any form id. Each
			// added group gets a distinct key.
			sysGroup.setId(UUIDFactory.getUUIDKeyGenerator().generateKey().toString());
			SysGroupCtrl.addSysGroup(sysGroup);
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("success");
		} catch (InsertException e) {
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("failure");
		} catch (Exception exception) {
			msg = new ActionMessage("messages.common", "进行对象转换时发生错误！");
			forward = mapping.findForward("failure");
		} finally {
			messages.add(ActionMessages.GLOBAL_MESSAGE, msg);
			this.saveMessages(request, messages);
		}
		return forward;
	}

	public ActionForward delete(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionForward forward = null;
		SysGroupForm sysGroupForm = (SysGroupForm) form;
		ActionMessages messages = new ActionMessages();
		ActionMessage msg = null;
		try {
			// Uses only the form's id to delete. Other form fields play no part.
			SysGroupCtrl.deleteSysGroupByPK(sysGroupForm.getId());
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("success");
		} catch (DeleteException e) {
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("failure");
		} finally {
			messages.add(ActionMessages.GLOBAL_MESSAGE, msg);
			this.saveMessages(request, messages);
		}
		return forward;
	}

	/**
	 * Rebuilds the group entirely from the form, its id included, and writes it through
	 * SysGroupCtrl.updateSysGroup.
	 */
	public ActionForward update(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionForward forward = null;
		SysGroupForm sysGroupForm = (SysGroupForm) form;// for update
		SysGroup sysGroup = new SysGroup();
		ActionMessages messages = new ActionMessages();
		ActionMessage msg = null;
		try {
			// 对象转换，根据VO转换DTO或DTO转换VO
			DtoBoTransfer.transferDTO2Business(sysGroup, sysGroupForm);
			SysGroupCtrl.updateSysGroup(sysGroup);
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("success");
		} catch (UpdateException e) {
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("failure");
		} catch (Exception exception) {
			// Any exception besides UpdateException lands here and is reported with the
			// conversion-error text.
			msg = new ActionMessage("messages.common", "进行对象转换时发生错误！");
			forward = mapping.findForward("failure");
		} finally {
			messages.add(ActionMessages.GLOBAL_MESSAGE, msg);
			this.saveMessages(request, messages);
		}

		return forward;
	}

	/**
	 * Fetches the group matching the form's id and fills the form from it. Returns "success", or
	 * "failure" on a lookup or copy error.
	 */
	public ActionForward load(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionForward forward = null;
		SysGroupForm sysGroupForm = (SysGroupForm) form;
		// load
		SysGroup sysGroup = new SysGroup();
		ActionMessages messages = new ActionMessages();
		ActionMessage msg = null;
		try {
			// The lookup result replaces the placeholder entity. The copy that follows then runs
			// from this loaded group into the form.
			sysGroup = SysGroupCtrl.getSysGroupByPK(sysGroupForm.getId());
			// 对象转换，根据VO转换DTO或DTO转换VO
			DtoBoTransfer.transferDTO2Business(sysGroupForm, sysGroup);
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("success");
		} catch (FindException e) {
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("failure");
		} catch (Exception exception) {
			msg = new ActionMessage("messages.common", "进行对象转换时发生错误！");
			forward = mapping.findForward("failure");
		} finally {
			messages.add(ActionMessages.GLOBAL_MESSAGE, msg);
			this.saveMessages(request, messages);
		}

		return forward;
	}

	/**
	 * Populates the form via load and always returns the "view" forward, whichever forward load
	 * produced.
	 */
	public ActionForward loadForView(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		// load data
		load(mapping, form, request, response);

		// 只读显示
		return mapping.findForward("view");
	}

	/**
	 * Populates the form via load and then returns "modify" for the edit page.
	 */
	public ActionForward loadForModify(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		// load data
		load(mapping, form, request, response);

		return mapping.findForward("modify");
	}

	/**
	 * Only forwards to "input"; no data is read or written.
	 */
	public ActionForward loadForAdd(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		return mapping.findForward("input");
	}
}
