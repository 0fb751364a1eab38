<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html><head><base href="${pageContext.request.contextPath}/"/></head><body>
<p><a href="index.jsp">首页</a></p>
<h3>域应用</h3>
<p><a href="SysDomainapplication.do?dispatch=loadForAdd">新建</a></p>
<table border="1">
<tr><th>域</th><th>应用</th><th></th></tr>
<logic:iterate id="item" name="list">
<tr><td>${item.domainId}</td><td>${item.applicationId}</td>
<td><a href="SysDomainapplication.do?dispatch=loadForView&id=${item.id}">查看</a>
<a href="SysDomainapplication.do?dispatch=loadForModify&id=${item.id}">修改</a>
<a href="SysDomainapplication.do?dispatch=delete&id=${item.id}">删除</a></td></tr>
</logic:iterate>
</table>
<%@ include file="/pmi/paging.jspf" %>
</body></html>
