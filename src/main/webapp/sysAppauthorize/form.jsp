<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ page import="com.brivatix.share.pmi.dao.LdapApplicationSearcher"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<% String d = request.getParameter("dispatch");
   try { pageContext.setAttribute("apps", LdapApplicationSearcher.findLdapApplicationByCondition("")); }
   catch (Exception e) { throw new ServletException(e); } %>
<html><body><h3>应用授权</h3>
<form action="/SysAppauthorize.do" method="post">
<input type="hidden" name="dispatch" value="<%= "loadForAdd".equals(d) ? "add" : "update" %>">
<input type="hidden" name="id" value="${sysAppauthorizeForm.id}">
应用 <select name="applicationId"><logic:iterate id="a" name="apps">
<option value="${a.id}" ${a.id == sysAppauthorizeForm.applicationId ? 'selected' : ''}>${a.stepName} ${a.stepPage}</option></logic:iterate></select><br>
授权给 <input name="authtoId" value="${sysAppauthorizeForm.authtoId}"><br>
类型 <input name="authToType" value="${sysAppauthorizeForm.authToType}"> (0 用户)<br>
<% if (!"loadForView".equals(d)) { %><input type="submit" value="保存"><% } %>
</form>
<a href="/SysAppauthorize.do?dispatch=list">返回</a>
</body></html>
