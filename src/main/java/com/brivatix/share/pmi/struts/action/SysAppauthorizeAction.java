/*
 * Handles paged listing and create, read, update and delete of SysAppauthorize records in a Struts
 * DispatchAction, where the request's dispatch parameter picks the method. Each method copies
 * between SysAppauthorizeForm and a SysAppauthorize DTO with DtoBoTransfer, calls
 * SysAppauthorizeCtrl or SysAppauthorizeSearcher, then chooses a forward by name. Every method
 * that touches data also builds a global ActionMessage under the messages.common key. It saves
 * that message into the request in a finally block, so the next page gets a message on success and
 * on failure alike. New records get a UUID-based id.
 */
package com.brivatix.share.pmi.struts.action;

import com.brivatix.share.pmi.SysAppauthorize;
import com.brivatix.share.pmi.dao.SysAppauthorizeCtrl;
import com.brivatix.share.pmi.dao.SysAppauthorizeSearcher;
import com.brivatix.share.pmi.struts.form.SysAppauthorizeForm;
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

public class SysAppauthorizeAction extends DispatchAction {
	private final static Logger logger = Logger.getLogger(SysAppauthorizeAction.class);
	
	/**
	 * Lists one page of records, with page number and size read by PageFindUtil; the empty
	 * condition means no filter text is passed.
	 */
	public ActionForward list(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		ActionForward forward = null;
		
		int curPage = PageFindUtil.getPageNo(request);
		int pageSize = PageFindUtil.getPageSize(request);
		String condition="";
		String orderStr = ""; 
		ActionMessages messages = new ActionMessages();
		ActionMessage msg = null;
		int totalCount = 0; 
		List list = new ArrayList();
		try {
			// Counting happens before the order text is appended, so the count query holds only
			// the filter part.
			totalCount = SysAppauthorizeSearcher.getQueryCount(condition);
			condition += orderStr;
			list = SysAppauthorizeSearcher.findSysAppauthorizeByCondition(condition, curPage, pageSize);
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("list");
		} catch (FindException e) {
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("failure");
		} finally{
			messages.add(ActionMessages.GLOBAL_MESSAGE,msg);
			saveMessages(request,messages);
		}
		request.setAttribute("totalCount", new Integer(totalCount));
		request.setAttribute("list",list);
		return forward;
	}
	
	public ActionForward add(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		ActionForward forward = null;
		SysAppauthorizeForm thisForm = (SysAppauthorizeForm) form;
		SysAppauthorize thisDTO = new SysAppauthorize();
		ActionMessages messages = new ActionMessages();
		ActionMessage msg = null;
		
		try {
			DtoBoTransfer.transferDTO2Business(thisDTO,thisForm);
			// The key comes from the UUID key generator and is set after the copy so it overrides
			// any id the form supplied.
			thisDTO.setId(UUIDFactory.getUUIDKeyGenerator().generateKey().toString());
			SysAppauthorizeCtrl.addSysAppauthorize(thisDTO);
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("success");
		} catch (InsertException e) {
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("failure");
		} catch (Exception e) {
			msg = new ActionMessage("messages.common", "进行对象转换时发生错误！");
			forward = mapping.findForward("failure");
		} finally{
			messages.add(ActionMessages.GLOBAL_MESSAGE,msg);
			saveMessages(request,messages);
		}
		return forward;
	}

	/**
	 * Removes the record whose key is the form's id; exceptions other than DeleteException are not
	 * caught here.
	 */
	public ActionForward delete(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		ActionForward forward = null;
		SysAppauthorizeForm thisForm = (SysAppauthorizeForm) form;
		ActionMessages messages = new ActionMessages();
		ActionMessage msg = null;

		try {
			SysAppauthorizeCtrl.deleteSysAppauthorizeByPK(thisForm.getId());
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("success");
		} catch (DeleteException e) {
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("failure");
		} finally{
			messages.add(ActionMessages.GLOBAL_MESSAGE,msg);
			saveMessages(request,messages);
		}
		return forward;
	}
	
	/**
	 * Copies the form into a new DTO and updates it with the form's own id; no key is generated.
	 */
	public ActionForward update(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		ActionForward forward = null;
		SysAppauthorizeForm thisForm = (SysAppauthorizeForm) form;
		SysAppauthorize thisDTO = new SysAppauthorize();
		ActionMessages messages = new ActionMessages();
		ActionMessage msg = null;
		
		try {
			DtoBoTransfer.transferDTO2Business(thisDTO,thisForm);
			SysAppauthorizeCtrl.updateSysAppauthorize(thisDTO);
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("success");
		} catch (UpdateException e) {
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("failure");
		} catch (Exception e) {
			msg = new ActionMessage("messages.common", "进行对象转换时发生错误！");
			forward = mapping.findForward("failure");
		} finally{
			messages.add(ActionMessages.GLOBAL_MESSAGE,msg);
			saveMessages(request,messages);
		}
		return forward;
	}
	
	
	/**
	 * Reverse copy: reads the stored record by the form's id and copies its fields into the form,
	 * so the form holds the stored values.
	 */
	public ActionForward load(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		ActionForward forward = null;
		SysAppauthorizeForm thisForm = (SysAppauthorizeForm) form;
		SysAppauthorize thisDTO = new SysAppauthorize();
		ActionMessages messages = new ActionMessages();
		ActionMessage msg = null;
		
		try {
			thisDTO = SysAppauthorizeCtrl.getSysAppauthorizeByPK(thisForm.getId());
			DtoBoTransfer.transferDTO2Business(thisForm, thisDTO);
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("success");
		} catch (FindException e) {
			msg = new ActionMessage("messages.common", "");
			forward = mapping.findForward("failure");
		} catch (Exception e) {
			msg = new ActionMessage("messages.common", "进行对象转换时发生错误！");
			forward = mapping.findForward("failure");
		} finally{
			messages.add(ActionMessages.GLOBAL_MESSAGE,msg);
			saveMessages(request,messages);
		}
		return forward;
	}
	
	/**
	 * Calls load to fill the form and save its message, then returns view whatever forward load
	 * chose.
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
	 * No data call is made and no message is saved.
	 */
	public ActionForward loadForAdd(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response){
		return mapping.findForward("input");
	}
}
