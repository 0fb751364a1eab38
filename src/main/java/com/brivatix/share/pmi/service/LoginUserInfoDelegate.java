/*
 * Static accessors that pull the CN and OU key out of the login record kept in the HTTP session.
 */
package com.brivatix.share.pmi.service;

import com.brivatix.share.pmi.dto.LoginUserInfo;

import javax.servlet.http.HttpServletRequest;

/**
 * Reads the signed-in user kept in the session under "loginUserInfoBean".
 */
public class LoginUserInfoDelegate {

	public static String getCnFromRequest(HttpServletRequest request) {
		return getLoginUserInfo(request).getCn();
	}

	public static String getOuidFromRequest(HttpServletRequest request) {
		return getLoginUserInfo(request).getOuid();
	}

	private static LoginUserInfo getLoginUserInfo(HttpServletRequest request) {
		// getSession() creates a session when none exists. If the attribute is missing, this
		// returns null and both public getters throw NullPointerException.
		return (LoginUserInfo) request.getSession().getAttribute("loginUserInfoBean");
	}
}
