/*
 * Organization bean with a name, a status code and a display position, all changed through plain
 * accessors.
 */
package com.brivatix.share.pmi;

import java.io.Serializable;

/**
 * Persistent class of table SYS_OrgList, mapped by SysOrglist.hbm.xml.
 */
public class SysOrglist implements Serializable {

	public static final String PROP_ID = "Id";

	private String id;
	private String orgName;
	private Integer status;
	/**
	 * Sort position held as a nullable Integer. Readers that sort on it must handle null, which is
	 * what an unset field returns.
	 */
	private Integer displayOrder;

	public SysOrglist() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}
}
