<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<html><body><p><a href="${pageContext.request.contextPath}/index.jsp">首页</a></p><h3>组</h3>
<table border="1"><tr><th>名称</th><th>描述</th><th>级别</th><th>状态</th><th>部门</th><th>创建人</th><th></th></tr>
<logic:iterate id="item" name="list">
<tr><td>${item.groupName}</td><td>${item.groupDesc}</td><td>${item.groupLevel}</td><td>${item.groupStatus}</td><td>${item.ouID}</td><td>${item.createBy}</td>
<td><a href="${pageContext.request.contextPath}/SysGroup.do?dispatch=loadForView&id=${item.id}">查看</a>
<a href="${pageContext.request.contextPath}/SysGroup.do?dispatch=loadForModify&id=${item.id}">修改</a>
<a href="${pageContext.request.contextPath}/SysGroup.do?dispatch=delete&id=${item.id}">删除</a></td></tr>
</logic:iterate></table>
<%@ include file="/pmi/paging.jspf" %>
<a href="${pageContext.request.contextPath}/SysGroup.do?dispatch=loadForAdd">新增</a>
</body></html>
