<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html><head><base href="${pageContext.request.contextPath}/"/></head><body>
<p><a href="index.jsp">首页</a></p>
<h3>域</h3>
<html:form action="/DoSysDomainEdit">
<html:hidden property="dispatch"/>
<html:hidden property="id"/>
<table>
<tr><td>名称</td><td><html:text property="domainName"/></td></tr>
<tr><td>说明</td><td><html:text property="domainDesc"/></td></tr>
<tr><td>状态</td><td><html:text property="domainStatus"/></td></tr>
<tr><td>管理员</td><td><html:text property="domainadminId"/> ${sysDomainForm.domainadminName}</td></tr>
</table>
<html:submit value="保存"/>
</html:form>
<logic:present name="ldapApplicationList">
<h4>应用</h4>
<table border="1">
<logic:iterate id="app" name="ldapApplicationList">
<tr><td>${app.applicationName}</td><td>${app.stepName}</td><td>${app.stepPage}</td>
<td>${empty domainappList[app.id] ? '' : '已加入'}</td>
<td><form action="DoSysDomainapplicationEdit.do" method="post">
<input type="hidden" name="method" value="${empty domainappList[app.id] ? 'add' : 'remove'}"/>
<input type="hidden" name="id" value="${domainappList[app.id]}"/>
<input type="hidden" name="domainId" value="${sysDomainForm.id}"/>
<input type="hidden" name="applicationId" value="${app.id}"/>
<input type="submit" value="${empty domainappList[app.id] ? '加入' : '移除'}"/></form></td></tr>
</logic:iterate>
</table>
</logic:present>
<p><a href="DoSysDomainFindAll.do">域管理</a></p>
</body></html>
