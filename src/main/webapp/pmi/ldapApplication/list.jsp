<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<html><body><p><a href="${pageContext.request.contextPath}/index.jsp">首页</a></p><h3>应用</h3>
<table border="1"><tr><th>应用</th><th>子系统</th><th>流程</th><th>步骤</th><th>步骤页</th><th>说明</th><th></th></tr>
<logic:iterate id="item" name="list">
<tr><td>${item.applicationName}</td><td>${item.subsystemName}</td><td>${item.workflowName}</td><td>${item.stepName}</td><td>${item.stepPage}</td><td>${item.stepDesc}</td>
<td><a href="${pageContext.request.contextPath}/LdapApplication.do?dispatch=loadForView&id=${item.id}">查看</a>
<a href="${pageContext.request.contextPath}/LdapApplication.do?dispatch=loadForModify&id=${item.id}">修改</a>
<a href="${pageContext.request.contextPath}/LdapApplication.do?dispatch=delete&id=${item.id}">删除</a></td></tr>
</logic:iterate></table>
<%@ include file="/pmi/paging.jspf" %>
<a href="${pageContext.request.contextPath}/LdapApplication.do?dispatch=loadForAdd">新增</a>
</body></html>
