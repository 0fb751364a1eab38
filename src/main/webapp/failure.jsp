<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<html><body>
<h3>操作失败</h3>
<p>${message}</p>
<% session.removeAttribute("message"); %>
<a href="${pageContext.request.contextPath}/index.jsp">返回首页</a>
</body></html>
