<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html><head><base href="${pageContext.request.contextPath}/"/></head><body>
<p><a href="index.jsp">首页</a></p>
<h3>域应用</h3>
<html:form action="/SysDomainapplication">
<input type="hidden" name="dispatch" value="${param.mode == 'input' ? 'add' : 'update'}"/>
<html:hidden property="id"/>
<table>
<tr><td>域</td><td><html:text property="domainId"/></td></tr>
<tr><td>应用</td><td><html:text property="applicationId"/></td></tr>
</table>
<logic:notEqual parameter="mode" value="view"><html:submit value="保存"/></logic:notEqual>
</html:form>
<p><a href="SysDomainapplication.do?dispatch=list">域应用列表</a></p>
</body></html>
