/*
 * Group bean with name, description, level, use type, status, parent link, owning unit and
 * creation data. The hierarchy is held only as the parentgroupId key, not as a loaded parent, so
 * walking up the tree takes one lookup per level. groupLevel is stored independently of that
 * chain.
 */
package com.brivatix.share.pmi;

import java.io.Serializable;

/**
 * Persistent class of table SYS_Group, mapped by SysGroup.hbm.xml.
 */
public class SysGroup implements Serializable {

	public static final String PROP_ID = "Id";

	private String id;
	private String groupName;
	private String groupDesc;
	/**
	 * Level, use type and status are nullable wrappers, so a group with none of them set reads
	 * back null, not 0.
	 */
	private Integer groupLevel;
	private Integer groupUseType;
	private Integer groupStatus;
	/**
	 * Parent group's key. Nothing here checks that it points at an existing group.
	 */
	private String parentgroupId;
	private String ouID;
	private String createBy;
	/**
	 * The getter returns the stored Date reference, so mutating it changes this group's creation
	 * date.
	 */
	private java.util.Date createDate;

	public SysGroup() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupDesc() {
		return groupDesc;
	}

	public void setGroupDesc(String groupDesc) {
		this.groupDesc = groupDesc;
	}

	public Integer getGroupLevel() {
		return groupLevel;
	}

	public void setGroupLevel(Integer groupLevel) {
		this.groupLevel = groupLevel;
	}

	public Integer getGroupUseType() {
		return groupUseType;
	}

	public void setGroupUseType(Integer groupUseType) {
		this.groupUseType = groupUseType;
	}

	public Integer getGroupStatus() {
		return groupStatus;
	}

	public void setGroupStatus(Integer groupStatus) {
		this.groupStatus = groupStatus;
	}

	public String getParentgroupId() {
		return parentgroupId;
	}

	public void setParentgroupId(String parentgroupId) {
		this.parentgroupId = parentgroupId;
	}

	public String getOuID() {
		return ouID;
	}

	public void setOuID(String ouID) {
		this.ouID = ouID;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public java.util.Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(java.util.Date createDate) {
		this.createDate = createDate;
	}
}
