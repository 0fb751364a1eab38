/*
 * Serves a menu tree as XML over HTTP: the request parameters go to MenuCtrl, which reads the
 * configured fragment and wraps it in a Root element, and the result is written as GB2312 bytes.
 */
package com.brivatix.share.menu;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * <p>Description: 树形菜单</p>
 */
public class GetMenuTree extends HttpServlet {
	private static final Logger logger = Logger.getLogger(GetMenuTree.class);

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		String sMenuType = request.getParameter("sMenuType");
		String menuParameter = request.getParameter("menuParameter");

		// 菜单配置
		String sXmlStr = MenuCtrl.getMenuFromConfig(sMenuType, menuParameter);

		// 装饰菜单串，符合格式
		sXmlStr = MenuCtrl.decorateMenuString(sXmlStr);

		logger.debug("GetMenuTree doGet() ----->  : sXmlStr = " + sXmlStr);

		// Re-decoding the GB2312 bytes as ISO8859-1 yields one char per byte, each in 0–255, so
		// print emits the GB2312 bytes unchanged, matching the encoding declared in the XML
		// header.
		response.getOutputStream().print(new String(sXmlStr.getBytes("gb2312"), "ISO8859-1"));
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}
}
