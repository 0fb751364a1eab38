/*
 * Builds menu XML as strings and dom4j documents. getMenuFromConfig finds the entry for a menu
 * type in the main configuration, loads the second configuration file that entry names, serializes
 * the node its XPath selects and fills in the request parameter. decorateMenuString then adds the
 * XML declaration and a Root element around that fragment. makeMenuNode and makeMenuNodeString
 * build single TreeNode elements with a Title and an optional Href attribute.
 */
package com.brivatix.share.menu;

import com.brivatix.tools.string.StringUtil;
import com.brivatix.share.pubutil.ConfigManagement;

import java.io.UnsupportedEncodingException;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

/**
 * MenuCtrl
 * <p>Title: 管理系统</p>
 * <p>Description: 菜单资源控制
 */
public class MenuCtrl {

	private static final Logger logger = Logger.getLogger(MenuCtrl.class);

	/**
	 * 生成新的菜单节点
	 * @param title 标题
	 * @param href 链接
	 * @return Document
	 */
	public static Document makeMenuNode(String title, String href) {
		Document doc = null;
		try {
			// Returns null when the generated text does not parse; the failure is only logged, so
			// callers get null rather than an exception.
			doc = DocumentHelper.parseText(MenuCtrl.makeMenuNodeString(title, href));
		} catch (DocumentException e) {
			logger.error("makeMenuNode() ----->  : theNodeStrig = " + MenuCtrl.makeMenuNodeString(title, href), e);
		}
		return doc;
	}

	/**
	 * 生成新的菜单节点
	 * @param title 标题
	 * @return Document
	 */
	public static Document makeMenuNode(String title) {
		Document doc = null;
		try {
			doc = DocumentHelper.parseText(MenuCtrl.makeMenuNodeString(title, ""));
		} catch (DocumentException e) {
			logger.error("makeMenuNode() ----->  : theNodeStrig = " + MenuCtrl.makeMenuNodeString(title, ""), e);
		}
		return doc;
	}

	/**
	 * 生成新的菜单节点串
	 * @param title 标题
	 * @param href 链接
	 * @return String
	 */
	public static String makeMenuNodeString(String title, String href) {
		// Both values go through StringUtil.escapeXMLTags and sit in single-quoted attributes; the
		// one-argument makeMenuNode passes the literal "" and so gets a node with only Title.
		if (href != "")
			return "<TreeNode "
					+ "Title='" + StringUtil.escapeXMLTags(title)  + "'"
					+ " Href='" + StringUtil.escapeXMLTags(href) + "'" +
					" />";
		else
			return "<TreeNode "
					+ "Title='" + StringUtil.escapeXMLTags(title) + "'" +
					" />";
	}

	/**
	 * 根据配置生成菜单串
	 * @return String
	 */
	public static String getMenuFromConfig(String sMenuType, String menuParameter) {
		String sXmlStr = "";
		Node menuConfigNode = null;

		ConfigManagement cm = ConfigManagement.getInstance();
		// For example sMenuType "main" selects the main child of menu-configuration.
		menuConfigNode = cm.getConfigNode("//menu-configuration/" + sMenuType);
		logger.debug("MenuCtrl getMenuString() ----->  : sMenuType = " + sMenuType
				  		+ ", menuParameter = " + menuParameter
				  		+ ", menuConfigNode = " + menuConfigNode);
		// An unknown type yields "", which decorateMenuString turns into an empty Root element.
		if (menuConfigNode == null || !menuConfigNode.getName().equals(sMenuType))
			return sXmlStr;

		// The entry's config-file-path names a separate configuration that is loaded here, and its
		// config-xpath picks the menu node within it; a missing menu node leaves an empty
		// fragment.
		cm = new ConfigManagement(menuConfigNode.selectSingleNode("config-file-path").getStringValue());
		Node menuNode = cm.getConfigNode(menuConfigNode.selectSingleNode("config-xpath").getStringValue());

		String nodeString = "";
		if (menuNode != null) {
			nodeString = menuNode.asXML();
		}

		// The parameter passes through escapeXMLTags before it replaces the $menuParameter
		// placeholders in the serialized node.
		String escapedParameter = (menuParameter == null) ? null : StringUtil.escapeXMLTags(menuParameter);
		sXmlStr = StringUtil.replace(nodeString, "$menuParameter", escapedParameter);
		return sXmlStr;
	}

	/**
	 * 根据树节点串装饰<?xml version='1.0' ?><Root>
	 * @param sXmlStr 原始树节点串，不需要根节点
	 * @return String
	 */
	public static String decorateMenuString(String sXmlStr) {
		String sXmlStrHead = "";
		String sXmlStrEnd = "";

		// The declared gb2312 encoding matches the byte conversion GetMenuTree applies before
		// writing.
		sXmlStrHead = "<?xml version='1.0' encoding='gb2312'?><Root>";
		sXmlStrEnd = "</Root>";
		return (sXmlStrHead + sXmlStr + sXmlStrEnd);
	}

	/**
	 * 测试
	 */
	public static void main(String[] args) {

		Document testMenuNode = MenuCtrl.makeMenuNode("菜单标题", "菜单链接");
		Document testSubMenuSubNode = MenuCtrl.makeMenuNode("子菜单标题", "子菜单链接");
		testMenuNode.getRootElement().add(testSubMenuSubNode.getRootElement());

		String sXmlStr = testMenuNode.asXML();
		sXmlStr = sXmlStr + MenuCtrl.getMenuFromConfig("test", "test");
		sXmlStr = MenuCtrl.decorateMenuString(sXmlStr);

		logger.debug("MenuCtrl execute() ----->  : sXmlStr = " + sXmlStr);

		try {
			System.out.println(new String(sXmlStr.getBytes("gb2312"), "ISO8859-1"));
		} catch (UnsupportedEncodingException e) {
			logger.error("错误--------->",e);
		}
	}
}
