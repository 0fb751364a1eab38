<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html><head><base href="${pageContext.request.contextPath}/"/></head><body>
<p><a href="index.jsp">首页</a></p>
<%@ page import="com.brivatix.share.pmi.dao.SysOrglistSearcher, com.brivatix.share.pmi.dao.SysOulistSearcher" %>
<%
    request.setAttribute("orgs", SysOrglistSearcher.findSysOrglistByCondition(""));
    request.setAttribute("ous", SysOulistSearcher.findSysOulistByCondition(""));
%>
<h3>组织和部门</h3>
<p><a href="DoSysOrglistFindByPrimaryKey.do?dispatch=add">新建组织</a></p>
<logic:iterate id="orgItem" name="orgs">
<h4>${orgItem.orgName}
<a href="DoSysOrglistFindByPrimaryKey.do?dispatch=update&orgid=${orgItem.id}">修改</a>
<a href="DoSysOrglistEdit.do?dispatch=remove&id=${orgItem.id}">删除</a>
<a href="DoSysOulistFindByPrimaryKey.do?dispatch=add&orgid=${orgItem.id}">新建部门</a></h4>
<ul>
<logic:iterate id="ouItem" name="ous"><logic:equal name="ouItem" property="orgID" value="${orgItem.id}">
<li>${ouItem.ouName}
<a href="DoSysOulistFindByPrimaryKey.do?dispatch=update&ouid=${ouItem.id}">修改</a>
<a href="DoSysOulistEdit.do?dispatch=remove&id=${ouItem.id}">删除</a></li>
</logic:equal></logic:iterate>
</ul>
</logic:iterate>
</body></html>
