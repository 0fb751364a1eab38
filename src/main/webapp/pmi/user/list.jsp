<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html><head><base href="${pageContext.request.contextPath}/"/></head><body>
<p><a href="index.jsp">首页</a></p>
<h3>用户</h3>
<p><a href="SysUser.do?dispatch=loadForAdd">新建</a></p>
<table border="1">
<tr><th>用户</th><th>姓名</th><th>部门</th><th></th></tr>
<logic:iterate id="item" collection="${list != null ? list : sysUserForm.___detailListCollection}">
<tr><td>${item.id}</td><td>${item.sn}</td><td>${item.ou}</td>
<td><a href="SysUser.do?dispatch=loadForView&id=${item.id}">查看</a>
<a href="SysUser.do?dispatch=loadForModify&id=${item.id}">修改</a>
<a href="SysUser.do?dispatch=delete&id=${item.id}">删除</a></td></tr>
</logic:iterate>
</table>
<logic:present name="totalCount"><%@ include file="/pmi/paging.jspf" %></logic:present>
</body></html>
