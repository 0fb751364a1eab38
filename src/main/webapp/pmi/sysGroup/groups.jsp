<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<html><body><p><a href="${pageContext.request.contextPath}/index.jsp">首页</a></p><h3>组</h3>
<% String[] names = {"sysGroup", "ouGroup", "userGroup"};
   String[] titles = {"系统公共组", "部门公共组", "用户个人组"};
   for (int i = 0; i < names.length; i++) {
       if (session.getAttribute(names[i]) == null) continue;
       pageContext.setAttribute("groups", session.getAttribute(names[i])); %>
<h4><%= titles[i] %></h4>
<logic:iterate id="item" name="groups">
<a href="${pageContext.request.contextPath}/DoSysGroupFindByPrimaryKey.do?dispatch=update&groupId=${item.id}">${item.groupName}</a> ${item.groupDesc}<br>
</logic:iterate>
<% } %>
<p><a href="${pageContext.request.contextPath}/DoSysGroupFindByPrimaryKey.do?dispatch=add">新建组</a></p>
</body></html>
