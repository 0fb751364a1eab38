/*
 * Base Struts action that records each request in PaginationAction's per-thread slot, passes
 * control to the subclass's doPerform, and turns any exception from it into the "failure" forward.
 * Subclasses implement doPerform and may call inputFields and inputBytes, which read the recorded
 * request to count parameter names and total value length.
 */
package com.brivatix.share.action;

import java.io.IOException;
import java.util.Enumeration;

import javax.naming.NamingException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * 
 * 本类为所有的业务层Action，都所有的公用方法提供一个容器。<br>
 * 前端控制层调用后台业务功能区接口时，同时为前端控制层分配功能异常时候的处理方式。
 * <p>
 * Title:本类为业务层Action所基类
 * </p>
 * <p>
 * Description: 继承本类后，默认提供决定是否分页等功能；同时将后台的分页需求交由本类的doPerform方法
 * </p>
 * 
 */
public abstract class BaseAction extends PaginationAction {

	/**
	 * @param mapping
	 *            org.apache.struts.action.ActionMapping
	 * @param form
	 *            org.apache.struts.action.ActionForm
	 * @param request
	 *            javax.servlet.http.HttpServletRequest
	 * @param response
	 *            javax.servlet.http.HttpServletResponse
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		// Stores the request in the inherited thread-local slot before doPerform runs, so
		// inputBytes, inputFields and processPagination can reach it later on this thread.
		this.setHttprequest(request);
		try {
			return doPerform(mapping, form, request, response);
		} catch (NamingException ne) {
			ne.printStackTrace();
			// A NamingException also prints a hint to stdout. Both catch branches forward to the
			// mapping's "failure" entry, so no Exception from doPerform leaves execute, though an
			// Error still does.
			System.out.println("Check "
					+ "1.App server is running and can be pinged from tomcat host "
					+ "2. tomcat running as " + "-nonaming");
			return mapping.findForward("failure");
		} catch (Exception e) {
			e.printStackTrace();
			return mapping.findForward("failure");
		}
	}

	/**
	 * 请各个模块的具体Action业务处理方法
	 * 
	 * @param mapping
	 *            org.apache.struts.action.ActionMapping
	 * @param form
	 *            org.apache.struts.action.ActionForm
	 * @param request
	 *            javax.servlet.http.HttpServletRequest
	 * @param response
	 *            javax.servlet.http.HttpServletResponse
	 */
	public abstract ActionForward doPerform(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception;

	/**
	 * 得到请求输入的字节数
	 * 
	 * @return 字节数
	 */
	protected int inputBytes() {

		int bytes = 0;

		HttpServletRequest request = this.getHttprequest();

		Enumeration enums = request.getParameterNames();
		String paraName = null;

		while (enums.hasMoreElements()) {

			paraName = enums.nextElement().toString();
			// Sums over every parameter name; for example, a=["ab"] and b=["x","yz"] give 2+1+2 =
			// 5.
			bytes += this.getInputBytes(paraName);
		}

		return bytes;

	}

	/**
	 * 得到请求输入字段数目
	 * 
	 * @return 字段数目
	 */
	protected int inputFields() {

		int fields = 0;

		HttpServletRequest request = this.getHttprequest();

		Enumeration enums = request.getParameterNames();

		while (enums.hasMoreElements()) {

			enums.nextElement();
			// Counts distinct names, not values: a=1&a=2 counts once.
			fields++;
		}

		return fields;

	}

	/**
	 * 从客户端输入页面可以得到字符串字节数
	 * 
	 * @param paraName
	 *            参数名
	 * @return int 字节数
	 */
	private int getInputBytes(String paraName) {

		int bytes = 0;
		HttpServletRequest request = this.getHttprequest();
		String[] values = null;

		values = request.getParameterValues(paraName);

		// Adds String.length, which counts UTF-16 chars, for each value of a repeated parameter.
		// values is not null here because the name came from getParameterNames.
		for (int i = 0; i < values.length; i++) {

			bytes += values[i].length();
		}

		return bytes;

	}

}
