<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<%@ page import="com.brivatix.share.GetLoginUserInfo, com.brivatix.share.menu.MenuCtrl,
                 java.util.Iterator, org.dom4j.DocumentHelper, org.dom4j.Element" %>
<html><body>
<p>${sessionScope['com.brivatix.share.pmi.currentLoginUser']}（${sessionScope['com.brivatix.share.pmi.currentLoginUserOuname']}）</p>
<%
    // the menu file of menu type "pmi", with the signed-in user as its parameter
    String menu = MenuCtrl.getMenuFromConfig("pmi", GetLoginUserInfo.getUserIdFromSession(request));
    Iterator nodes = DocumentHelper.parseText(MenuCtrl.decorateMenuString(menu)).selectNodes("//TreeNode").iterator();
    while (nodes.hasNext()) {
        Element node = (Element) nodes.next();
        if (node.attributeValue("Href") == null) {
            out.println("<h3>" + node.attributeValue("Title") + "</h3>");
        } else {
            out.println("<p><a href=\"" + node.attributeValue("Href") + "\">" + node.attributeValue("Title") + "</a></p>");
        }
    }
%>
</body></html>
