<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ page import="com.brivatix.share.pmi.dao.LdapApplicationSearcher"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<% String mode = request.getParameter("mode");
   try { pageContext.setAttribute("apps", LdapApplicationSearcher.findLdapApplicationByCondition("")); }
   catch (Exception e) { throw new ServletException(e); } %>
<html><body><h3>应用授权</h3>
<form action="${pageContext.request.contextPath}/SysAppauthorize.do" method="post">
<input type="hidden" name="dispatch" value="<%= "input".equals(mode) ? "add" : "update" %>">
<input type="hidden" name="id" value="${sysAppauthorizeForm.id}">
应用 <select name="applicationId"><logic:iterate id="a" name="apps">
<option value="${a.id}" ${a.id == sysAppauthorizeForm.applicationId ? 'selected' : ''}>${a.stepName} ${a.stepPage}</option></logic:iterate></select><br>
授权给 <input name="authtoId" value="${sysAppauthorizeForm.authtoId}"><br>
类型 <input name="authToType" value="${sysAppauthorizeForm.authToType}"> (0 用户)<br>
<% if (!"view".equals(mode)) { %><input type="submit" value="保存"><% } %>
</form>
<a href="${pageContext.request.contextPath}/SysAppauthorize.do?dispatch=list">返回</a>
</body></html>
