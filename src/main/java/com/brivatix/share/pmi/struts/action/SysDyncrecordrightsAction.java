/*
 * Manages SysDyncrecordrights records through Struts DispatchAction handlers: a paged list, add,
 * update, delete, and a load by primary key that fills the form for view or edit pages. Each
 * handler moves data between SysDyncrecordrightsForm and a SysDyncrecordrights entity with
 * DtoBoTransfer and calls SysDyncrecordrightsCtrl or SysDyncrecordrightsSearcher. Each outcome
 * builds an ActionMessage under the "messages.common" key. A finally block adds that message as a
 * global message and saves it on the request, so the next page can show it. The chosen forward is
 * "list" or "success" when the call works and "failure" when a caught exception occurs.
 */
package com.brivatix.share.pmi.struts.action;

import com.brivatix.share.pmi.SysDyncrecordrights;
import com.brivatix.share.pmi.dao.SysDyncrecordrightsCtrl;
import com.brivatix.share.pmi.dao.SysDyncrecordrightsSearcher;
import com.brivatix.share.pmi.struts.form.SysDyncrecordrightsForm;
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
 * Title: 动态记录级权限表业务逻辑处理类
 * </p>
 * <p>
 * Description: 业务逻辑处理类
 * </p>
 * 
 */
public class SysDyncrecordrightsAction extends DispatchAction {
	private static final Logger logger = Logger.getLogger(SysDyncrecordrightsAction.class);

	/**
	 * Returns "list" with the page of rows in the "list" request attribute and the full match
	 * count in "totalCount". Returns "failure" on FindException.
	 */
	public ActionForward list(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionForward forward = null;

		int pageNo = PageFindUtil.getPageNo(request);
		int pageSize = PageFindUtil.getPageSize(request);

		ActionMessages messages = new ActionMessages();
		ActionMessage msg = null;

		int count = 0;
		// Starts as an empty list, so the "list" attribute is an empty list, not null, when the
		// query fails.
		List list = new ArrayList();
		// 如果该业务进行条件查询：如有条件属性
		String whereClause = "";
		// 排序
		String orderByClause = "";
		try {
			// Counting uses only the filter part. The order clause is appended afterwards, for the
			// page query alone.
			count = SysDyncrecordrightsSearcher.getQueryCount(whereClause);
			whereClause = whereClause + orderByClause;
			list = SysDyncrecordrightsSearcher.findSysDyncrecordrightsByCondition(whereClause, pageNo, pageSize);
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("list");
		} catch (FindException e) {
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("failure");
		} finally {
			// Runs on success and on a caught error alike, so the saved message matches the
			// forward chosen above.
			messages.add(ActionMessages.GLOBAL_MESSAGE, msg);
			this.saveMessages(request, messages);
		}
		// Set after the try, so the page gets a count even on failure. It is 0 if the count query
		// itself threw.
		request.setAttribute("totalCount", new Integer(count));
		// 记录属性
		request.setAttribute("list", list);

		return forward;
	}

	/**
	 * Creates a new record from the submitted form under a freshly generated id and returns
	 * "success" or "failure".
	 */
	public ActionForward add(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionForward forward = null;
		SysDyncrecordrightsForm sysDyncrecordrightsForm = (SysDyncrecordrightsForm) form;
		SysDyncrecordrights sysDyncrecordrights = new SysDyncrecordrights();
		ActionMessages messages = new ActionMessages();
		ActionMessage msg = null;
		try {
			DtoBoTransfer.transferDTO2Business(sysDyncrecordrights, sysDyncrecordrightsForm);
			// The id is assigned after the field copy so the copy cannot overwrite it, and each
			// insert gets its own key.
			sysDyncrecordrights.setId(UUIDFactory.getUUIDKeyGenerator().generateKey().toString());
			SysDyncrecordrightsCtrl.addSysDyncrecordrights(sysDyncrecordrights);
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

	/**
	 * Removes the record whose primary key is the form's id. A DeleteException leads to "failure".
	 */
	public ActionForward delete(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionForward forward = null;
		SysDyncrecordrightsForm sysDyncrecordrightsForm = (SysDyncrecordrightsForm) form;
		ActionMessages messages = new ActionMessages();
		ActionMessage msg = null;
		try {
			SysDyncrecordrightsCtrl.deleteSysDyncrecordrightsByPK(sysDyncrecordrightsForm.getId());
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
	 * Copies every form field, including the id, into a new entity and saves it. The form's id
	 * therefore decides which stored row changes.
	 */
	public ActionForward update(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionForward forward = null;
		SysDyncrecordrightsForm sysDyncrecordrightsForm = (SysDyncrecordrightsForm) form;
		SysDyncrecordrights sysDyncrecordrights = new SysDyncrecordrights();
		ActionMessages messages = new ActionMessages();
		ActionMessage msg = null;
		try {
			DtoBoTransfer.transferDTO2Business(sysDyncrecordrights, sysDyncrecordrightsForm);
			SysDyncrecordrightsCtrl.updateSysDyncrecordrights(sysDyncrecordrights);
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("success");
		} catch (UpdateException e) {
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
	 * Reads the record with the form's id and copies its values back into the same form object, so
	 * a following page rendered from this form shows the stored data.
	 */
	public ActionForward load(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionForward forward = null;
		SysDyncrecordrightsForm sysDyncrecordrightsForm = (SysDyncrecordrightsForm) form;
		// load
		SysDyncrecordrights sysDyncrecordrights = new SysDyncrecordrights();
		ActionMessages messages = new ActionMessages();
		ActionMessage msg = null;
		try {
			sysDyncrecordrights = SysDyncrecordrightsCtrl.getSysDyncrecordrightsByPK(sysDyncrecordrightsForm.getId());
			// Arguments run opposite to add and update: the form is the destination and the loaded
			// entity the source.
			DtoBoTransfer.transferDTO2Business(sysDyncrecordrightsForm, sysDyncrecordrights);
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
	 * Calls load for its side effects on the form and the saved messages, then returns "view"
	 * regardless of load's forward.
	 */
	public ActionForward loadForView(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		// load data
		load(mapping, form, request, response);

		// 只读显示
		return mapping.findForward("view");
	}

	/**
	 * Like loadForView, but it leads to the "modify" page for editing the loaded values.
	 */
	public ActionForward loadForModify(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		// load data
		load(mapping, form, request, response);

		return mapping.findForward("modify");
	}

	/**
	 * Shows the "input" page for a new record. Nothing is loaded or saved.
	 */
	public ActionForward loadForAdd(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		return mapping.findForward("input");
	}
}
