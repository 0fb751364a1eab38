<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<html><body>
<h3>发生错误</h3>
<p>${message}</p>
<a href="${pageContext.request.contextPath}/index.jsp">返回首页</a>
</body></html>
