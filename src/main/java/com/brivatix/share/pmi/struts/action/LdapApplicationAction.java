/*
 * Handles paged listing and create, read, update and delete of LdapApplication records as a Struts
 * DispatchAction, which runs the public method named by the request's dispatch parameter. Write
 * paths copy LdapApplicationForm into a new LdapApplication with DtoBoTransfer and hand it to
 * LdapApplicationCtrl. load copies the other way, from the stored record into the form. Each
 * method returns a forward looked up by name in the mapping, and loadForView and loadForModify
 * reuse load before picking their own.
 */
package com.brivatix.share.pmi.struts.action;

import com.brivatix.share.pmi.LdapApplication;
import com.brivatix.share.pmi.dao.LdapApplicationCtrl;
import com.brivatix.share.pmi.dao.LdapApplicationSearcher;
import com.brivatix.share.pmi.struts.form.LdapApplicationForm;
import com.brivatix.share.pubutil.GetAutoID;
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

public class LdapApplicationAction extends DispatchAction {
	private final static Logger logger = Logger.getLogger(LdapApplicationAction.class);
	
	/**
	 * Lists one page of records, with page number and size read from the request by PageFindUtil;
	 * the condition is empty, so no filter text is passed.
	 */
	public ActionForward list(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		ActionForward forward = null;
		
		int curPage = PageFindUtil.getPageNo(request);
		int pageSize = PageFindUtil.getPageSize(request);
		int totalCount = 0;
		String msg = null;
		
		String condition="";
		String orderStr = "";
		List list = new ArrayList();
		try {
			// The count is taken before the order text is appended, so it carries only the filter
			// part; orderStr is empty here, so both queries get the same text.
			totalCount=LdapApplicationSearcher.getQueryCount(condition);
			condition += orderStr;
			list = LdapApplicationSearcher.findLdapApplicationByCondition(condition, curPage, pageSize);
			msg = "";
			forward = mapping.findForward("list");
		} catch (FindException e) {
			msg = "";
			forward = mapping.findForward("failure");
		} 
		request.setAttribute("totalCount", new Integer(totalCount));
		request.setAttribute("list",list);
		return forward;
	}
	
	public ActionForward add(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		ActionForward forward = null;
		LdapApplicationForm thisForm = (LdapApplicationForm) form;
		LdapApplication thisDTO = new LdapApplication();
		String msg = null;
		
		try {
			DtoBoTransfer.transferDTO2Business(thisDTO,thisForm);
			// The id is set after the copy so the key from GetAutoID replaces whatever id the copy
			// wrote.
			thisDTO.setId(GetAutoID.getAutoID("LDAP_Application"));
			LdapApplicationCtrl.addLdapApplication(thisDTO);
			msg = "";
			forward = mapping.findForward("success");
		} catch (InsertException e) {
			msg = "";
			forward = mapping.findForward("failure");
		} catch (Exception e) {
			msg = "进行对象转换时发生错误！";
			forward = mapping.findForward("failure");
		}
		return forward;
	}

	/**
	 * Deletes by the form's id; only DeleteException is caught, so other exceptions propagate to
	 * Struts.
	 */
	public ActionForward delete(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		ActionForward forward = null;
		LdapApplicationForm thisForm = (LdapApplicationForm) form;
		String msg = null;
		
		try {
			LdapApplicationCtrl.deleteLdapApplicationByPK(thisForm.getId());
			msg = "";
			forward = mapping.findForward("success");
		} catch (DeleteException e) {
			msg = "";
			forward = mapping.findForward("failure");
		} 		
		return forward;
	}
	
	/**
	 * No id is generated here; the DTO keeps whatever id the copy brought from the form.
	 */
	public ActionForward update(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		ActionForward forward = null;
		LdapApplicationForm thisForm = (LdapApplicationForm) form;
		LdapApplication thisDTO = new LdapApplication();
		String msg = null;
		
		try {
			DtoBoTransfer.transferDTO2Business(thisDTO,thisForm);
			LdapApplicationCtrl.updateLdapApplication(thisDTO);
			msg = "";
			forward = mapping.findForward("success");
		} catch (UpdateException e) {
			msg = "";
			forward = mapping.findForward("failure");
		} catch (Exception e) {
			msg = "进行对象转换时发生错误！";
			forward = mapping.findForward("failure");
		}
		return forward;
	}
	
	
	/**
	 * The stored record is read by the form's id and is the copy source, with the form as the
	 * target.
	 */
	public ActionForward load(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		ActionForward forward = null;
		LdapApplicationForm thisForm = (LdapApplicationForm) form;
		LdapApplication thisDTO = new LdapApplication();
		String msg = null;
		
		try {
			thisDTO = LdapApplicationCtrl.getLdapApplicationByPK(thisForm.getId());
			DtoBoTransfer.transferDTO2Business(thisForm, thisDTO);
			msg = "";
			forward = mapping.findForward("success");
		} catch (FindException e) {
			msg = "";
			forward = mapping.findForward("failure");
		} catch (Exception e) {
			msg = "进行对象转换时发生错误！";
			forward = mapping.findForward("failure");
		}
		return forward;
	}
	
	/**
	 * load is called only to fill the form; its forward is dropped and view is returned in every
	 * case.
	 */
	public ActionForward loadForView(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		load(mapping, form, request, response);
		return mapping.findForward("view");
	}
	public ActionForward loadForModify(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		load(mapping, form, request, response);
		return mapping.findForward("modify");
	}
	/**
	 * Goes to the input page without touching the form or the store.
	 */
	public ActionForward loadForAdd(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		return mapping.findForward("input");
	}
}
