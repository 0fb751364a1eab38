<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<html><body>
<h3>只有系统管理员可以进行此操作</h3>
<a href="${pageContext.request.contextPath}/index.jsp">返回首页</a>
</body></html>
