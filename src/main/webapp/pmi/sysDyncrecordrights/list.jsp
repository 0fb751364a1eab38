<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<html><body><p><a href="${pageContext.request.contextPath}/index.jsp">首页</a></p><h3>记录级权限</h3>
<table border="1"><tr><th>表</th><th>记录</th><th>记录类型</th><th>部门</th><th>用户</th><th>类型</th><th></th></tr>
<logic:iterate id="item" name="list">
<tr><td>${item.tableName}</td><td>${item.recordId}</td><td>${item.recordType}</td><td>${item.ouID}</td><td>${item.userCN}</td><td>${item.userType}</td>
<td><a href="${pageContext.request.contextPath}/SysDyncrecordrights.do?dispatch=loadForView&id=${item.id}">查看</a>
<a href="${pageContext.request.contextPath}/SysDyncrecordrights.do?dispatch=loadForModify&id=${item.id}">修改</a>
<a href="${pageContext.request.contextPath}/SysDyncrecordrights.do?dispatch=delete&id=${item.id}">删除</a></td></tr>
</logic:iterate></table>
<%@ include file="/pmi/paging.jspf" %>
<a href="${pageContext.request.contextPath}/SysDyncrecordrights.do?dispatch=loadForAdd">新增</a>
<h4>发布记录</h4>
<form action="${pageContext.request.contextPath}/DoSysGroupFindByUser.do" method="post">表 <input name="TABLENAME"> 记录 <input name="RECORDID">
返回地址 <input name="REDIRECTURL" value="/SysDyncrecordrights.do?dispatch=list"> <input type="submit" value="选择发布对象"></form>
<h4>查看发布对象</h4>
<form action="${pageContext.request.contextPath}/DoSysDyncrecordrightsFindByTableRecord.do" method="post">表 <input name="TABLENAME"> 记录 <input name="RECORDID"> <input type="submit" value="查看"></form>
<h4>检查用户权限</h4>
<form action="${pageContext.request.contextPath}/DoSysDyncrecordrightsFindByRecordUser.do" method="post">表 <input name="tableName"> 记录 <input name="recordId">
部门 <input name="ouID"> 用户 <input name="userCN"> <input type="submit" value="检查"></form>
</body></html>
