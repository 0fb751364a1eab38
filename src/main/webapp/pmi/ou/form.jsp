<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html><head><base href="${pageContext.request.contextPath}/"/></head><body>
<p><a href="index.jsp">首页</a></p>
<h3>部门</h3>
<html:form action="/DoSysOulistEdit">
<html:hidden property="dispatch"/>
<html:hidden property="id"/>
<html:hidden property="orgID"/>
<html:hidden property="parentOuID"/>
<table>
<tr><td>组织</td><td>${sysOulistForm.orgname}</td></tr>
<tr><td>名称</td><td><html:text property="ouName"/></td></tr>
<tr><td>状态</td><td><html:select property="status"><html:options property="oulistStatusValues" labelProperty="oulistStatusLabels"/></html:select></td></tr>
<tr><td>负责人</td><td><html:text property="ouCharger"/></td></tr>
<tr><td>系统管理员</td><td><html:text property="sysCharger"/></td></tr>
<tr><td>显示顺序</td><td><html:text property="displayOrder"/></td></tr>
</table>
<html:submit value="保存"/>
</html:form>
<p><a href="pmi/org/list.jsp">组织和部门</a></p>
</body></html>
