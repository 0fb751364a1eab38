<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<% String mode = request.getParameter("mode"); %>
<html><body><h3>组</h3>
<form action="${pageContext.request.contextPath}/SysGroup.do" method="post">
<input type="hidden" name="dispatch" value="<%= "input".equals(mode) ? "add" : "update" %>">
<input type="hidden" name="id" value="${sysGroupForm.id}">
名称 <input name="groupName" value="${sysGroupForm.groupName}"><br>
描述 <input name="groupDesc" value="${sysGroupForm.groupDesc}"><br>
级别 <input name="groupLevel" value="${sysGroupForm.groupLevel}"> (0 系统公共组, 1 部门公共组, 2 用户个人组)<br>
用途 <input name="groupUseType" value="${sysGroupForm.groupUseType}"><br>
状态 <input name="groupStatus" value="${sysGroupForm.groupStatus}"><br>
上级组 <input name="parentgroupId" value="${sysGroupForm.parentgroupId}"><br>
部门 <input name="ouID" value="${sysGroupForm.ouID}"><br>
创建人 <input name="createBy" value="${sysGroupForm.createBy}"><br>
<logic:present name="sysGroupForm" property="createDate">创建日期 <input name="createDate" value="<bean:write name="sysGroupForm" property="createDate" format="yyyy-MM-dd"/>"><br></logic:present>
<% if (!"view".equals(mode)) { %><input type="submit" value="保存"><% } %>
</form>
<a href="${pageContext.request.contextPath}/SysGroup.do?dispatch=list">返回</a>
</body></html>
