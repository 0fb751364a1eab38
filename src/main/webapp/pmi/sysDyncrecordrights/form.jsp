<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<% String mode = request.getParameter("mode"); %>
<html><body><h3>记录级权限</h3>
<form action="${pageContext.request.contextPath}/SysDyncrecordrights.do" method="post">
<input type="hidden" name="dispatch" value="<%= "input".equals(mode) ? "add" : "update" %>">
<input type="hidden" name="id" value="${sysDyncrecordrightsForm.id}">
表 <input name="tableName" value="${sysDyncrecordrightsForm.tableName}"><br>
记录 <input name="recordId" value="${sysDyncrecordrightsForm.recordId}"><br>
记录类型 <input name="recordType" value="${sysDyncrecordrightsForm.recordType}"><br>
部门 <input name="ouID" value="${sysDyncrecordrightsForm.ouID}"><br>
用户 <input name="userCN" value="${sysDyncrecordrightsForm.userCN}"><br>
类型 <input name="userType" value="${sysDyncrecordrightsForm.userType}"> (0 全部, 1 部门, 2 用户)<br>
<% if (!"view".equals(mode)) { %><input type="submit" value="保存"><% } %>
</form>
<a href="${pageContext.request.contextPath}/SysDyncrecordrights.do?dispatch=list">返回</a>
</body></html>
