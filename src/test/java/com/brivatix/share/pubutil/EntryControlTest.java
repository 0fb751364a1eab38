/*
 * Checks that EntryControl.ChkEntry grants a path only when the session holds a LoginUserInfo
 * whose privilege list contains that exact path, and that RtnDeptID returns the organisation-unit
 * id kept in the session. The request and session are dynamic proxies backed by one map, so
 * attributes put into it after the first check change what later calls see.
 */
package com.brivatix.share.pubutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivatix.share.pmi.dto.LoginUserInfo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

public class EntryControlTest {

	@Test
	public void chkEntryAnswersForTheSignedInUser() {
		// Backs the session proxy; it starts empty and is filled only after the first ChkEntry
		// call.
		final Map attributes = new HashMap();
		final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { HttpSession.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						// Only getAttribute is backed by the map; every other session method
						// returns null.
						return method.getName().equals("getAttribute") ? attributes.get(args[0]) : null;
					}
				});
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { HttpServletRequest.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						// Any getSession overload returns the same session proxy; other request
						// methods return null.
						return method.getName().equals("getSession") ? session : null;
					}
				});
		// With no login bean in the session, access is refused rather than failing.
		assertFalse(EntryControl.ChkEntry("/pmi/a.do", request));

		LoginUserInfo loginUserInfo = new LoginUserInfo();
		ArrayList privileges = new ArrayList();
		privileges.add("/pmi/a.do");
		loginUserInfo.setUserPrivilege(privileges);
		attributes.put("loginUserInfoBean", loginUserInfo);
		attributes.put("com.brivatix.share.pmi.currentLoginUserOuid", "ou-entry");
		assertTrue(EntryControl.ChkEntry("/pmi/a.do", request));
		// "/pmi/b.do" is not in the privilege list, so the check matches on the exact path.
		assertFalse(EntryControl.ChkEntry("/pmi/b.do", request));
		assertEquals("ou-entry", EntryControl.RtnDeptID(request));
	}
}
