/*
 * Carries the data kept for a logged-in user: the user record, a privilege list, and the id, sn
 * and unit fields that setSysUser copies from that record. The unit name is looked up once, inside
 * setSysUser, so later changes to the unit are not seen until setSysUser runs again.
 */
package com.brivatix.share.pmi.dto;

import com.brivatix.share.pmi.SysUser;
import com.brivatix.share.pmi.dao.SysOulistSearcher;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class LoginUserInfo implements Serializable {

	private static final Logger logger = Logger.getLogger(LoginUserInfo.class);

	private SysUser sysUser;
	private ArrayList userPrivilege;

	private String cn;
	private String sn;

	private String ouid;
	private String ouname;

	public LoginUserInfo() {
	}

	/**
	 * sysUser must be non-null, as its getters are called at once; ouname stays an empty string if
	 * the unit lookup throws, for example when no unit matches ouid.
	 */
	public void setSysUser(SysUser sysUser) {
		this.sysUser = sysUser;
		cn = sysUser.getId();
		sn = sysUser.getSn();
		ouid = sysUser.getOu();
		ouname = "";
		try {
			ouname = SysOulistSearcher.findSysOulistByPK(ouid).getOuName();
		} catch (Exception ex) {
			logger.debug("ouname find error!");
		}
	}

	public SysUser getSysUser() {
		return sysUser;
	}

	public void setUserPrivilege(ArrayList userPrivilege) {
		this.userPrivilege = userPrivilege;
	}

	public ArrayList getUserPrivilege() {
		return userPrivilege;
	}

	public static void main(String[] args) {
		LoginUserInfo autoTester = new LoginUserInfo();
	}

	public String getCn() {
		return cn;
	}

	public void setCn(String cn) {
		this.cn = cn;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getOuid() {
		return ouid;
	}

	public void setOuid(String ouid) {
		this.ouid = ouid;
	}

	public String getOuname() {
		return ouname;
	}

	public void setOuname(String ouname) {
		this.ouname = ouname;
	}

}
