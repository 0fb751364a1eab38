<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html><head><base href="${pageContext.request.contextPath}/"/></head><body>
<p><a href="index.jsp">首页</a></p>
<h3>用户</h3>
<html:form action="/SysUser">
<input type="hidden" name="dispatch" value="${param.mode == 'input' ? 'add' : 'update'}"/>
<html:hidden property="id"/>
<table>
<tr><td>用户</td><td>${sysUserForm.id}</td></tr>
<tr><td>姓名</td><td><html:text property="sn"/></td></tr>
<tr><td>部门</td><td><html:text property="ou"/></td></tr>
</table>
<logic:notEqual parameter="mode" value="view"><html:submit value="保存"/></logic:notEqual>
</html:form>
<p><a href="SysUser.do?dispatch=list">用户列表</a></p>
</body></html>
