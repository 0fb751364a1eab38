/*
 * Reads the logged-in user's details from the HTTP session. Most methods take the toString of an
 * attribute under a com.brivatix.share.pmi.currentLoginUser key, and the department name comes
 * from the LoginUserInfo bean stored as loginUserInfoBean. A missing attribute, or any other
 * failure, is caught and logged at debug level, and the method returns null, so callers must check
 * for null. Because getSession() without an argument creates a session when none exists, each call
 * may create one.
 */
package com.brivatix.share;

import com.brivatix.share.pmi.dto.LoginUserInfo;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/*
 * 获得用户的登录信息
 *
 */
public class GetLoginUserInfo {
	private static final Logger logger = Logger.getLogger(GetLoginUserInfo.class);
	private static final String module = GetLoginUserInfo.class.getName(); // 获得当前类名，便于记录错误日志的信息.

//	 获得cn
    public static String getUserIdFromSession(HttpServletRequest request){
		try{
			// The attribute is read twice, once for the debug message; when it is missing, the log
			// call itself throws and the method falls through to return null.
			logger.debug("getCnFromRequest:"+request.getSession().getAttribute("com.brivatix.share.pmi.currentLoginUserCn").toString());
			return request.getSession().getAttribute("com.brivatix.share.pmi.currentLoginUserCn").toString();
		}catch (Exception ex){
			logger.debug(" session is null "+ex+":"+module);
		}
		return null;
	}

	//	 获得部门id
    public static String getDeptIdFromSession(HttpServletRequest request){
		try{
			// Same session key as getEnterpriseIdFromSession, so both methods return the same
			// value.
			logger.debug("getCnFromRequest:"+request.getSession().getAttribute("com.brivatix.share.pmi.currentLoginUserOuid").toString());
			return request.getSession().getAttribute("com.brivatix.share.pmi.currentLoginUserOuid").toString();
		}catch (Exception ex){
			logger.debug(" session is null "+ex+":"+module);
		}
		return null;
	}

    /**
    * @param request 获取用户名
     */
    public static String getUserNameFromSession(HttpServletRequest request){
		try{
			return request.getSession().getAttribute("com.brivatix.share.pmi.currentLoginUser").toString();
		}catch(Exception ex){
			logger.debug(" session is null "+ex+":"+module);
		}
		return null;
	}

    public static String getUserRoleFromSession(HttpServletRequest request){
		try{
			return request.getSession().getAttribute("com.brivatix.share.pmi.currentLoginUserRoleId").toString();
		}catch(Exception ex){
			logger.debug(" session is null "+ex+":"+module);
		}
		return null;
	}

	// 获得当前登陆用户所在部门名
    public static String getDeptNameFromSession(HttpServletRequest request){
		try{
			// A session value of another type throws ClassCastException, which is caught the same
			// way as a missing one.
			return ((LoginUserInfo)request.getSession().getAttribute("loginUserInfoBean")).getOuname();
		}catch(Exception ex){
			logger.debug(" session is null "+ex+":"+module);
		}
		return null;
	}

	/* 获得当前登陆用户的企业名*/
	public static String getEnterpriseNameFromSession(HttpServletRequest request){
		try{
			return request.getSession().getAttribute("com.brivatix.share.pmi.currentLoginUserOuname").toString();
		}catch(Exception ex){
			logger.debug(" session is null "+ex+":"+module);
		}
		return null;
	}

	/* 获得当前登陆用户的企业id*/
	public static String getEnterpriseIdFromSession(HttpServletRequest request){
		try{
			return request.getSession().getAttribute("com.brivatix.share.pmi.currentLoginUserOuid").toString();
		}catch(Exception ex){
			logger.debug(" session is null "+ex+":"+module);
		}
		return null;
	}


}
