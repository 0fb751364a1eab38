<%--
  Sign-in stand-in: stands in for the sign-in service, which this tree does not hold. It takes a
  user id, loads the user and his step-page privileges with the project's own classes and keeps the
  LoginUserInfo in the session under loginUserInfoBean, with the attributes GetLoginUserInfo reads.
--%>
<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8" %>
<%@ page import="com.brivatix.share.pmi.SysUser, com.brivatix.share.pmi.dao.SysUserCtrl,
                 com.brivatix.share.pmi.dto.LoginUserInfo, com.brivatix.share.pmi.service.UserPrivilegeDelegate" %>
<%
    String userId = request.getParameter("userId");
    if (userId != null) {
        SysUser user = null;
        try {
            user = SysUserCtrl.getSysUserByPK(userId);
        } catch (Exception ex) {
            log("sign-in: " + ex);
        }
        if (user == null) {
            request.setAttribute("message", "用户不存在：" + userId);
        } else {
            LoginUserInfo info = new LoginUserInfo();
            info.setSysUser(user);
            info.setUserPrivilege(new UserPrivilegeDelegate().getUserPrivilegeList(info.getCn()));
            session.setAttribute("loginUserInfoBean", info);
            session.removeAttribute("message");
            session.setAttribute("com.brivatix.share.pmi.currentLoginUserCn", info.getCn());
            session.setAttribute("com.brivatix.share.pmi.currentLoginUserOuid", info.getOuid());
            session.setAttribute("com.brivatix.share.pmi.currentLoginUser", info.getSn());
            session.setAttribute("com.brivatix.share.pmi.currentLoginUserOuname", info.getOuname());
            response.sendRedirect(request.getContextPath() + "/index.jsp");
            return;
        }
    }
%>
<html><body>
<h3>登录</h3>
<p>${message}</p>
<form method="post" action="${pageContext.request.contextPath}/login.jsp">
  用户：<input type="text" name="userId"/> <input type="submit" value="登录"/>
</form>
</body></html>
