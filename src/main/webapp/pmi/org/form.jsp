<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html><head><base href="${pageContext.request.contextPath}/"/></head><body>
<p><a href="index.jsp">首页</a></p>
<h3>组织</h3>
<html:form action="/DoSysOrglistEdit">
<html:hidden property="dispatch"/>
<html:hidden property="id"/>
<table>
<tr><td>名称</td><td><html:text property="orgName"/></td></tr>
<tr><td>状态</td><td><html:text property="status"/></td></tr>
<tr><td>显示顺序</td><td><html:text property="displayOrder"/></td></tr>
</table>
<html:submit value="保存"/>
</html:form>
<p><a href="pmi/org/list.jsp">组织和部门</a></p>
</body></html>
