<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ include file="/pmi/select/choices.jspf"%>
<html><body><h3>选择发布对象</h3>
${sessionScope.TABLENAME} ${sessionScope.RECORDID}
<form action="${pageContext.request.contextPath}/DoSysDyncrecordrightsEdit.do" method="post">
<input type="hidden" name="tableName" value="${sessionScope.TABLENAME}">
<input type="hidden" name="recordId" value="${sessionScope.RECORDID}">
组 <select name="selectedGroup" multiple size="8"><option value="all">全部用户</option>
<logic:iterate id="g" name="sysGroupForm" property="___detailListCollection"><option value="${g.id}">${g.groupName}</option></logic:iterate></select>
部门 <select name="selectedDept" multiple size="8"><logic:iterate id="ou" name="ous"><option value="${ou.id}">${ou.ouName}</option></logic:iterate></select>
用户 <select name="selectedUser" multiple size="8"><logic:iterate id="u" name="users"><option value="${u.id}">${u.sn}</option></logic:iterate></select><br>
<button type="submit" name="dispatch" value="forwardUrl">发布</button><br>
存为组: 名称 <input name="groupname"> 级别 <select name="grouplevel"><option value="2">用户个人组</option><option value="1">部门公共组</option><option value="0">系统公共组</option></select>
<button type="submit" name="dispatch" value="saveGroup">发布并存为组</button>
</form>
</body></html>
