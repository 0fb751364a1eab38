/*
 * Struts form bean for a group membership, holding its four fields as request properties plus a
 * detail collection. The no-argument setSysGroupmember() copies the current field values into a
 * new SysGroupmember, and getSysGroupmember() returns it. Storing an entity through the
 * one-argument setter leaves the form fields as they were.
 */
package com.brivatix.share.pmi.struts.form;

import com.brivatix.share.pmi.SysGroupmember;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class SysGroupmemberForm extends org.apache.struts.action.ActionForm {

	private String id;
	private String groupId;
	private String memberId;
	/**
	 * Integer wrapper, so an absent value stays null and passes into the built entity as null.
	 */
	private java.lang.Integer memberType;

	/*detailListCollection Collection*/
	private java.util.Collection detailListCollection;

	private SysGroupmember sysGroupmember;

	public void setSysGroupmember(SysGroupmember sysGroupmember) {
		this.sysGroupmember = sysGroupmember;
	}

	/**
	 * Builds a new entity each time, so call it after the request values are bound; calling it
	 * earlier copies nulls.
	 */
	public void setSysGroupmember() {
		sysGroupmember = new SysGroupmember();
		sysGroupmember.setId(this.id);
		sysGroupmember.setGroupId(this.groupId);
		sysGroupmember.setMemberId(this.memberId);
		sysGroupmember.setMemberType(this.memberType);
	}

	public SysGroupmember getSysGroupmember() {
		return sysGroupmember;
	}

	/**
	 * Exposed as the bean property ___detailListCollection because of the underscores in the
	 * accessor names.
	 */
	public java.util.Collection get___detailListCollection() {
		return detailListCollection;
	}

	public void set___detailListCollection(java.util.Collection detailListCollection) {
		this.detailListCollection = detailListCollection;
	}

    /**
     * A null result means no errors to Struts, so no input is rejected here.
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        return null;
    }

    /**
     * Does nothing, so values bound by a previous request remain when the instance is reused.
     */
    public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
    }

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public java.lang.Integer getMemberType() {
		return memberType;
	}

	public void setMemberType(java.lang.Integer memberType) {
		this.memberType = memberType;
	}
}
