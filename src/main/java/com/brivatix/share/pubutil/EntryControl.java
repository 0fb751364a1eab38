package com.brivatix.share.pubutil;

import com.brivatix.share.GetLoginUserInfo;

import javax.servlet.http.HttpServletRequest;

/**
 * ：用户组权限管理类
 *
 */

public class EntryControl
{
	//权限判断尚未实现，始终返回 true
	public static boolean ChkEntry(String item, javax.servlet.http.HttpServletRequest request)
	{
		GetLoginUserInfo.getDeptIdFromSession(request);

		return true;
	}
	//返回会话中的部门ID
	public static String RtnDeptID(HttpServletRequest request)
	{
		String deptID;
		deptID=GetLoginUserInfo.getDeptIdFromSession(request);

		return deptID;
	}

}
