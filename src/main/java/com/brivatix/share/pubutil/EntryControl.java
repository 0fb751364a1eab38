/*
 * Reads the login data stored in the HTTP session to answer privilege checks and to supply the
 * user's department ID.
 */
package com.brivatix.share.pubutil;

import com.brivatix.share.GetLoginUserInfo;
import com.brivatix.share.pmi.dto.LoginUserInfo;
import com.brivatix.share.pmi.service.UserPrivilegeCheckBean;

import javax.servlet.http.HttpServletRequest;

/**
 * ：用户组权限管理类
 *
 */

public class EntryControl
{
	//当前登录用户能否进入步骤页 item：按会话中的 LoginUserInfo 检查其权限，未登录则不能
	public static boolean ChkEntry(String item, javax.servlet.http.HttpServletRequest request)
	{
		LoginUserInfo loginUserInfo = (LoginUserInfo) request.getSession().getAttribute("loginUserInfoBean");

		// A session without the loginUserInfoBean attribute counts as not logged in and is refused
		// before any privilege check.
		return loginUserInfo != null && UserPrivilegeCheckBean.checkIt(loginUserInfo, item);
	}
	//返回会话中的部门ID
	public static String RtnDeptID(HttpServletRequest request)
	{
		return GetLoginUserInfo.getDeptIdFromSession(request);
	}

}
