<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html><head><base href="${pageContext.request.contextPath}/"/></head><body>
<p><a href="index.jsp">首页</a></p>
<h3>域</h3>
<p><a href="SysDomain.do?dispatch=loadForAdd">新建</a></p>
<table border="1">
<tr><th>名称</th><th>说明</th><th>状态</th><th>管理员</th><th></th></tr>
<logic:iterate id="item" name="list">
<tr><td>${item.domainName}</td><td>${item.domainDesc}</td><td>${item.domainStatus}</td><td>${item.domainadminId}</td>
<td><a href="SysDomain.do?dispatch=loadForView&id=${item.id}">查看</a>
<a href="SysDomain.do?dispatch=loadForModify&id=${item.id}">修改</a>
<a href="SysDomain.do?dispatch=delete&id=${item.id}">删除</a></td></tr>
</logic:iterate>
</table>
<%@ include file="/pmi/paging.jspf" %>
</body></html>
