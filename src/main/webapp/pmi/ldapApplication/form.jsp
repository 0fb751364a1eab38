<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean"%>
<% String mode = request.getParameter("mode"); %>
<html><body><h3>应用</h3>
<form action="${pageContext.request.contextPath}/LdapApplication.do" method="post">
<input type="hidden" name="dispatch" value="<%= "input".equals(mode) ? "add" : "update" %>">
<input type="hidden" name="id" value="${ldapApplicationForm.id}">
应用 <input name="applicationName" value="${ldapApplicationForm.applicationName}"><br>
子系统 <input name="subsystemName" value="${ldapApplicationForm.subsystemName}"><br>
流程 <input name="workflowName" value="${ldapApplicationForm.workflowName}"><br>
步骤 <input name="stepName" value="${ldapApplicationForm.stepName}"><br>
步骤页 <input name="stepPage" value="${ldapApplicationForm.stepPage}"><br>
说明 <input name="stepDesc" value="${ldapApplicationForm.stepDesc}"><br>
创建人 <input name="createBy" value="${ldapApplicationForm.createBy}"><br>
<logic:present name="ldapApplicationForm" property="createDate">创建日期 <input name="createDate" value="<bean:write name="ldapApplicationForm" property="createDate" format="yyyy-MM-dd"/>"><br></logic:present>
<% if (!"view".equals(mode)) { %><input type="submit" value="保存"><% } %>
</form>
<a href="${pageContext.request.contextPath}/LdapApplication.do?dispatch=list">返回</a>
</body></html>
