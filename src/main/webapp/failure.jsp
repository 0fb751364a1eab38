<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<html><body>
<h3>操作失败</h3>
<p>${message} <html:messages id="m" message="true"><bean:write name="m"/></html:messages></p>
<% session.removeAttribute("message"); %>
<a href="${pageContext.request.contextPath}/index.jsp">返回首页</a>
</body></html>
