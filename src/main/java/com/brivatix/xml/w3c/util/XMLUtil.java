/*
 * Returns a DOM node's trimmed text: a Text node's value, or an Element's direct Text children
 * joined together; any other node, and null, gives an empty string.
 */
package com.brivatix.xml.w3c.util;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class XMLUtil {
	public static String getTextValue(Node n) {
		String value = null;
		StringBuffer sb = new StringBuffer();
		// 如果节点是Text节点
		if (n instanceof Text) {
			sb.append(n.getNodeValue());
		} else if (n instanceof Element) {
			Element elem = (Element) n;
			NodeList nl = elem.getChildNodes();

			// 拼接node元素中所有Text子节点的值
			Node childNode = null;
			// Text inside nested elements is skipped, but CDATA sections are kept because they are
			// also Text nodes.
			for (int i = 0; i < nl.getLength(); i++) {
				childNode = nl.item(i);
				if (childNode instanceof Text) {
					sb.append(childNode.getNodeValue());
				}
			}

		}

		value = sb.toString().trim();

		return value;
	}
}
