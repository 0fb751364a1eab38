/*
 * Minimal user bean with an identifier and the sn and ou strings.
 */
package com.brivatix.share.pmi;

import java.io.Serializable;

/**
 * Persistent class of table LDAP_User, mapped by SysUser.hbm.xml.
 */
public class SysUser implements Serializable {

	/**
	 * SysUserCtrl builds its primary-key filter from this name as item.Id, so renaming the
	 * property breaks that query.
	 */
	public static final String PROP_ID = "Id";

	private String id;
	private String sn;
	private String ou;

	public SysUser() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getOu() {
		return ou;
	}

	public void setOu(String ou) {
		this.ou = ou;
	}
}
