/*
 * Handles paged listing, creation, update, deletion and loading of SysDomainapplication records as
 * a Struts DispatchAction, where the request parameter set on the mapping picks which public
 * method runs. Each handler takes the submitted SysDomainapplicationForm, copies fields between it
 * and an entity with DtoBoTransfer, calls the static SysDomainapplicationCtrl or
 * SysDomainapplicationSearcher methods, and answers with a named forward. Caught lookup and
 * persistence errors lead to the "failure" forward instead of propagating. loadForView and
 * loadForModify reuse load to fill the form, then pick their own page.
 */
package com.brivatix.share.pmi.struts.action;

import com.brivatix.share.pmi.SysDomainapplication;
import com.brivatix.share.pmi.dao.SysDomainapplicationCtrl;
import com.brivatix.share.pmi.dao.SysDomainapplicationSearcher;
import com.brivatix.share.pmi.struts.form.SysDomainapplicationForm;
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
import org.apache.struts.actions.DispatchAction;

/**
 * <p>
 * Description: 业务逻辑处理类
 * </p>
 * 
 */
public class SysDomainapplicationAction extends DispatchAction {
	private static final Logger logger = Logger.getLogger(SysDomainapplicationAction.class);

	/**
	 * Stores one page of records and the total row count as request attributes. Returns "list", or
	 * "failure" when a query throws FindException.
	 */
	public ActionForward list(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionForward forward = null;

		int pageNo = PageFindUtil.getPageNo(request);
		int pageSize = PageFindUtil.getPageSize(request);

		int count = 0;
		List list = null;
		String msg = null;
		String whereClause = "";
		// 排序
		String orderByClause = "";
		list = new ArrayList();
		try {
			// The count runs before the order clause is appended, so the count query gets only the
			// filter part. With both clauses empty it counts every row.
			count = SysDomainapplicationSearcher.getQueryCount(whereClause);
			whereClause = whereClause + orderByClause;
			list = SysDomainapplicationSearcher.findSysDomainapplicationByCondition(whereClause, pageNo, pageSize);
			msg = "";
			forward = mapping.findForward("list");
		} catch (FindException e) {
			msg = "";
			forward = mapping.findForward("failure");
		}
		// Both attributes are set on success and on failure. If the count returned 42 and the page
		// query then threw, the page sees totalCount 42 beside the empty list created above.
		request.setAttribute("totalCount", new Integer(count));
		// 记录属性
		request.setAttribute("list", list);

		return forward;
	}

	public ActionForward add(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionForward forward = null;

		SysDomainapplicationForm sysDomainapplicationForm = (SysDomainapplicationForm) form;// for
		// add
		SysDomainapplication sysDomainapplication = new SysDomainapplication();
		String msg = null;
		try {
			// 对象转换，添加时使用，根据VO转换DTO或DTO转换VO
			DtoBoTransfer.transferDTO2Business(sysDomainapplication, sysDomainapplicationForm);
			// The key is set after the transfer, so a fresh UUID string replaces any id the form
			// carried and each add makes a new row.
			sysDomainapplication.setId(UUIDFactory.getUUIDKeyGenerator().generateKey().toString());
			SysDomainapplicationCtrl.addSysDomainapplication(sysDomainapplication);
			msg = "";
			forward = mapping.findForward("success");
		} catch (InsertException e) {
			msg = "";
			forward = mapping.findForward("failure");
		} catch (Exception exception) {
			msg = "进行对象转换时发生错误！";
			forward = mapping.findForward("failure");
		}

		return forward;
	}

	public ActionForward delete(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionForward forward = null;
		SysDomainapplicationForm sysDomainapplicationForm = (SysDomainapplicationForm) form;
		
		String msg = null;
		try {
			// Deletes by the id the form carries, without loading the record first.
			SysDomainapplicationCtrl.deleteSysDomainapplicationByPK(sysDomainapplicationForm.getId());
			msg = "";
			forward = mapping.findForward("success");
		} catch (DeleteException e) {
			msg = "";
			forward = mapping.findForward("failure");
		}

		return forward;
	}

	public ActionForward update(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionForward forward = null;
		SysDomainapplicationForm sysDomainapplicationForm = (SysDomainapplicationForm) form;// for
		// update
		SysDomainapplication sysDomainapplication = new SysDomainapplication();
		String msg = null;
		try {
			// 对象转换，根据VO转换DTO或DTO转换VO
			DtoBoTransfer.transferDTO2Business(sysDomainapplication, sysDomainapplicationForm);
			// The entity is built only from the form, id included, so the form's id selects the
			// stored record and every copied field is written.
			SysDomainapplicationCtrl.updateSysDomainapplication(sysDomainapplication);
			msg = "";
			forward = mapping.findForward("success");
		} catch (UpdateException e) {
			msg = "";
			forward = mapping.findForward("failure");
		} catch (Exception exception) {
			msg = "进行对象转换时发生错误！";
			forward = mapping.findForward("failure");
		}

		return forward;
	}

	public ActionForward load(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		ActionForward forward = null;
		SysDomainapplicationForm sysDomainapplicationForm = (SysDomainapplicationForm) form;
		// load
		SysDomainapplication sysDomainapplication = new SysDomainapplication();
		String msg = null;
		try {
			// The entity comes from the primary-key lookup. The transfer below passes the form
			// first, the slot the entity takes in add, so the stored values flow into the form for
			// the next page.
			sysDomainapplication = SysDomainapplicationCtrl.getSysDomainapplicationByPK(sysDomainapplicationForm.getId());
			// 对象转换，根据VO转换DTO或DTO转换VO
			DtoBoTransfer.transferDTO2Business(sysDomainapplicationForm, sysDomainapplication);
			msg = "";
			forward = mapping.findForward("success");
		} catch (FindException e) {
			msg = "";
			forward = mapping.findForward("failure");
		} catch (Exception exception) {
			msg = "进行对象转换时发生错误！";
			forward = mapping.findForward("failure");
		}

		return forward;
	}

	/**
	 * Fills the form through load, then returns "view" whichever forward load chose.
	 */
	public ActionForward loadForView(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		// load data
		load(mapping, form, request, response);

		// 只读显示
		return mapping.findForward("view");
	}

	/**
	 * Same as loadForView, but returns "modify" so the loaded values can be edited.
	 */
	public ActionForward loadForModify(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		// load data
		load(mapping, form, request, response);

		return mapping.findForward("modify");
	}

	/**
	 * Goes to the "input" page without touching the form or the store.
	 */
	public ActionForward loadForAdd(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		return mapping.findForward("input");
	}
}
