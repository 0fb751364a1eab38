<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ include file="/pmi/select/choices.jspf"%>
<html><body><h3>组</h3>
<form action="${pageContext.request.contextPath}/DoSysGroupEdit.do" method="post">
<input type="hidden" name="dispatch" value="${sysGroupForm.dispatch}">
<input type="hidden" name="id" value="${sysGroupForm.id}">
<input type="hidden" name="groupStatus" value="${sysGroupForm.groupStatus}">
<input type="hidden" name="ouID" value="${sysGroupForm.ouID}">
<input type="hidden" name="parentgroupId" value="${sysGroupForm.parentgroupId}">
名称 <input name="groupName" value="${sysGroupForm.groupName}"><br>
描述 <input name="groupDesc" value="${sysGroupForm.groupDesc}"><br>
级别 <select name="groupLevel"><logic:iterate id="v" name="sysGroupForm" property="grouplevelValue" indexId="i">
<option value="${v}" ${v == sysGroupForm.groupLevel ? 'selected' : ''}>${sysGroupForm.grouplevelLabel[i]}</option></logic:iterate></select><br>
部门 <select name="selectedDept" multiple size="8"><logic:iterate id="ou" name="ous">
<option value="${ou.id}" ${groupOuList[ou.id] != null ? 'selected' : ''}>${ou.ouName}</option></logic:iterate></select>
用户 <select name="selectedUser" multiple size="8"><logic:iterate id="u" name="users">
<option value="${u.id}" ${groupUserList[u.id] != null ? 'selected' : ''}>${u.sn}</option></logic:iterate></select><br>
<input type="submit" value="保存">
</form>
<logic:equal name="sysGroupForm" property="dispatch" value="update">
<h4>成员</h4>
<logic:iterate id="ou" name="groupOuLists">${ou.ouName}
<a href="${pageContext.request.contextPath}/DoSysGroupmemberEdit.do?method=remove&id=${groupOuList[ou.id]}&groupId=${sysGroupForm.id}">移除</a><br></logic:iterate>
<logic:iterate id="u" name="groupUserLists">${u.sn} (${u.id})
<a href="${pageContext.request.contextPath}/DoSysGroupmemberEdit.do?method=remove&id=${groupUserList[u.id]}&groupId=${sysGroupForm.id}">移除</a><br></logic:iterate>
<form action="${pageContext.request.contextPath}/DoSysGroupmemberEdit.do" method="post">
<input type="hidden" name="method" value="add"><input type="hidden" name="groupId" value="${sysGroupForm.id}">
<input type="hidden" name="memberType" value="2"><select name="memberId"><logic:iterate id="u" name="users">
<option value="${u.id}">${u.sn}</option></logic:iterate></select> <input type="submit" value="添加用户"></form>
<form action="${pageContext.request.contextPath}/DoSysGroupmemberEdit.do" method="post">
<input type="hidden" name="method" value="add"><input type="hidden" name="groupId" value="${sysGroupForm.id}">
<input type="hidden" name="memberType" value="1"><select name="memberId"><logic:iterate id="ou" name="ous">
<option value="${ou.id}">${ou.ouName}</option></logic:iterate></select> <input type="submit" value="添加部门"></form>
<p><a href="${pageContext.request.contextPath}/DoSysGroupEdit.do?dispatch=remove&id=${sysGroupForm.id}">删除此组</a></p>
</logic:equal>
<a href="${pageContext.request.contextPath}/DoSysGroupFindByGroupLevel.do">返回</a>
</body></html>
