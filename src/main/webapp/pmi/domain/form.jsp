<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html><head><base href="${pageContext.request.contextPath}/"/></head><body>
<p><a href="index.jsp">首页</a></p>
<h3>域</h3>
<html:form action="/SysDomain">
<input type="hidden" name="dispatch" value="${param.mode == 'input' ? 'add' : 'update'}"/>
<html:hidden property="id"/>
<table>
<tr><td>名称</td><td><html:text property="domainName"/></td></tr>
<tr><td>说明</td><td><html:text property="domainDesc"/></td></tr>
<tr><td>状态</td><td><html:text property="domainStatus"/></td></tr>
<tr><td>管理员</td><td><html:text property="domainadminId"/></td></tr>
<tr><td>创建</td><td>${sysDomainForm.createBy} ${sysDomainForm.createDate}</td></tr>
</table>
<logic:notEqual parameter="mode" value="view"><html:submit value="保存"/></logic:notEqual>
</html:form>
<p><a href="SysDomain.do?dispatch=list">域列表</a></p>
</body></html>
