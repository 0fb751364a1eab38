package com.brivatix.share.action;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

/**
 * 
 * <p>
 * Title:分发基类
 * </p>
 * <p>
 * Description:实现将不同的业务按照action中带有不同的参数实现分发功能，这些分发之物也为基于本类所实现的.
 * </p>
 * 继承本抽象类，可以实现将不同的业务按照action中带有不同的参数实现分发功能 
 */
public class BaseAction2 extends DispatchAction {

	/**
	 * Set on each execute call for the calling thread (Struts shares one instance between threads),
	 * so inputBytes and inputFields only work after execute has run on that thread.
	 */
	private final ThreadLocal<HttpServletRequest> httpResq = new ThreadLocal<HttpServletRequest>();

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Assigned before dispatch so the method that DispatchAction picks can already use
		// inputBytes and inputFields.
		this.httpResq.set(request);
		return super.execute(mapping, form, request, response);
	}

	/**
	 * 得到请求输入的字节数
	 * 
	 * @return 字节数
	 */
	protected int inputBytes() {

		int bytes = 0;
		Enumeration enums = httpResq.get().getParameterNames();
		String paraName = null;

		while (enums.hasMoreElements()) {

			paraName = enums.nextElement().toString();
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
		Enumeration enums = httpResq.get().getParameterNames();

		while (enums.hasMoreElements()) {

			// Consumed only to advance the enumeration; the value is not needed.
			enums.nextElement();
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
		String[] values = null;

		values = httpResq.get().getParameterValues(paraName);

		for (int i = 0; i < values.length; i++) {

			// Adds String.length() per value, so "a" sent twice under one name adds 2.
			bytes += values[i].length();
		}

		return bytes;

	}

}
