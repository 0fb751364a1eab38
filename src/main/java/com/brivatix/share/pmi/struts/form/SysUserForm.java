/*
 * Struts form bean for a user's id, sn and ou. The no-argument setSysUser() turns the bound fields
 * into a new SysUser, and getSysUser() returns the last entity built or stored. The one-argument
 * setter does not touch the form fields.
 */
package com.brivatix.share.pmi.struts.form;

import com.brivatix.share.pmi.SysUser;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class SysUserForm extends org.apache.struts.action.ActionForm {

	private String id;
	private String sn;
	private String ou;

	/*detailListCollection Collection*/
	private java.util.Collection detailListCollection;

	private SysUser sysUser;

	public void setSysUser(SysUser sysUser) {
		this.sysUser = sysUser;
	}

	/**
	 * A new entity is created on every call, so it reflects only the field values present at that
	 * moment.
	 */
	public void setSysUser() {
		sysUser = new SysUser();
		sysUser.setId(this.id);
		sysUser.setSn(this.sn);
		sysUser.setOu(this.ou);
	}

	public SysUser getSysUser() {
		return sysUser;
	}

	/**
	 * Accessed by pages under the property name ___detailListCollection.
	 */
	public java.util.Collection get___detailListCollection() {
		return detailListCollection;
	}

	public void set___detailListCollection(java.util.Collection detailListCollection) {
		this.detailListCollection = detailListCollection;
	}

    /**
     * Null means no errors to Struts, so every submission is accepted.
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        return null;
    }

    /**
     * Empty, so field values survive across requests when the instance is reused.
     */
    public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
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
