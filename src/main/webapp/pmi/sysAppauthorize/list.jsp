<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<html><body><p><a href="${pageContext.request.contextPath}/index.jsp">首页</a></p><h3>应用授权</h3>
<table border="1"><tr><th>步骤页</th><th>授权给</th><th>类型</th><th></th></tr>
<logic:iterate id="item" name="list">
<tr><td>${item.ldapApplication.stepPage}</td><td>${item.authtoId}</td><td>${item.authToType}</td>
<td><a href="${pageContext.request.contextPath}/SysAppauthorize.do?dispatch=loadForView&id=${item.id}">查看</a>
<a href="${pageContext.request.contextPath}/SysAppauthorize.do?dispatch=loadForModify&id=${item.id}">修改</a>
<a href="${pageContext.request.contextPath}/SysAppauthorize.do?dispatch=delete&id=${item.id}">删除</a></td></tr>
</logic:iterate></table>
<%@ include file="/pmi/paging.jspf" %>
<a href="${pageContext.request.contextPath}/SysAppauthorize.do?dispatch=loadForAdd">新增</a>
</body></html>
