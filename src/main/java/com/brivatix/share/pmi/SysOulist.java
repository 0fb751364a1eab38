/*
 * Organizational-unit bean. Each unit belongs to an organization through orgID and may sit under
 * another unit through parentOuID, forming a tree held as keys only. It also carries a status, the
 * ouCharger and sysCharger strings, and a display order.
 */
package com.brivatix.share.pmi;

import java.io.Serializable;

/**
 * Persistent class of table SYS_OuList, mapped by SysOulist.hbm.xml.
 */
public class SysOulist implements Serializable {

	public static final String PROP_ID = "Id";

	private String id;
	private String ouName;
	private String orgID;
	/**
	 * Parent unit as a key only. The bean never loads the parent, so resolving the full chain
	 * takes one lookup per level.
	 */
	private String parentOuID;
	private Integer status;
	private String ouCharger;
	private String sysCharger;
	/**
	 * Nullable, so an unset position reads back as null rather than 0.
	 */
	private Integer displayOrder;

	public SysOulist() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOuName() {
		return ouName;
	}

	public void setOuName(String ouName) {
		this.ouName = ouName;
	}

	public String getOrgID() {
		return orgID;
	}

	public void setOrgID(String orgID) {
		this.orgID = orgID;
	}

	public String getParentOuID() {
		return parentOuID;
	}

	public void setParentOuID(String parentOuID) {
		this.parentOuID = parentOuID;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getOuCharger() {
		return ouCharger;
	}

	public void setOuCharger(String ouCharger) {
		this.ouCharger = ouCharger;
	}

	public String getSysCharger() {
		return sysCharger;
	}

	public void setSysCharger(String sysCharger) {
		this.sysCharger = sysCharger;
	}

	public Integer getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}
}
