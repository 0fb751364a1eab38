<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<html><body><h3>应用授权</h3>
<table border="1"><tr><th>步骤页</th><th>授权给</th><th>类型</th><th></th></tr>
<logic:iterate id="item" name="list">
<tr><td>${item.ldapApplication.stepPage}</td><td>${item.authtoId}</td><td>${item.authToType}</td>
<td><a href="${pageContext.request.contextPath}/SysAppauthorize.do?dispatch=loadForView&id=${item.id}">查看</a>
<a href="${pageContext.request.contextPath}/SysAppauthorize.do?dispatch=loadForModify&id=${item.id}">修改</a>
<a href="${pageContext.request.contextPath}/SysAppauthorize.do?dispatch=delete&id=${item.id}">删除</a></td></tr>
</logic:iterate></table>
共 ${totalCount} 条
<a href="${pageContext.request.contextPath}/SysAppauthorize.do?dispatch=list&pageNo=${param.pageNo > 1 ? param.pageNo - 1 : 1}">上一页</a>
<a href="${pageContext.request.contextPath}/SysAppauthorize.do?dispatch=list&pageNo=${empty param.pageNo ? 2 : param.pageNo + 1}">下一页</a>
<a href="${pageContext.request.contextPath}/SysAppauthorize.do?dispatch=loadForAdd">新增</a>
</body></html>
