/*
 * Membership bean linking a group key to a member key. A member is identified by the memberId and
 * memberType pair taken together, but this bean stores them as independent fields with no checks.
 */
package com.brivatix.share.pmi;

import java.io.Serializable;

/**
 * Persistent class of table SYS_GroupMember, mapped by SysGroupmember.hbm.xml.
 */
public class SysGroupmember implements Serializable {

	public static final String PROP_ID = "Id";

	private String id;
	private String groupId;
	private String memberId;
	private Integer memberType;

	public SysGroupmember() {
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

	public Integer getMemberType() {
		return memberType;
	}

	public void setMemberType(Integer memberType) {
		this.memberType = memberType;
	}
}
