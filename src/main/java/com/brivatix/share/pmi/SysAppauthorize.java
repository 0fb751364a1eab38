/*
 * Links an authorization target to an application. It keeps the raw application key and the
 * application object in two independent fields, so setting one never updates the other.
 */
package com.brivatix.share.pmi;

import java.io.Serializable;

/**
 * Persistent class of table SYS_AppAuthorize, mapped by SysAppauthorize.hbm.xml.
 */
public class SysAppauthorize implements Serializable {

	public static final String PROP_ID = "Id";

	private String id;
	private String applicationId;
	private String authtoId;
	/**
	 * Type code for authtoId, held as a nullable Integer. An unset value reads back as null, not
	 * 0. The code here gives no meaning to particular values.
	 */
	private Integer authToType;
	private LdapApplication ldapApplication;

	public SysAppauthorize() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getAuthtoId() {
		return authtoId;
	}

	public void setAuthtoId(String authtoId) {
		this.authtoId = authtoId;
	}

	public Integer getAuthToType() {
		return authToType;
	}

	public void setAuthToType(Integer authToType) {
		this.authToType = authToType;
	}

	public LdapApplication getLdapApplication() {
		return ldapApplication;
	}

	public void setLdapApplication(LdapApplication ldapApplication) {
		this.ldapApplication = ldapApplication;
	}
}
