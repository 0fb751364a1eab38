/*
 * Bean for one record-level right. A table name and a record key identify the target, and a user
 * CN or organizational-unit key identifies who holds the right. The two Integer type fields are
 * stored exactly as given, and nothing here ties their values to either identifier.
 */
package com.brivatix.share.pmi;

import java.io.Serializable;

/**
 * Persistent class of table SYS_DyncRecordRights, mapped by SysDyncrecordrights.hbm.xml.
 */
public class SysDyncrecordrights implements Serializable {

	public static final String PROP_ID = "Id";

	private String id;
	private String userCN;
	private String ouID;
	private String tableName;
	private String recordId;
	/**
	 * Both codes are nullable wrappers, so an unset value reads back as null rather than 0.
	 */
	private Integer recordType;
	private Integer userType;

	public SysDyncrecordrights() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserCN() {
		return userCN;
	}

	public void setUserCN(String userCN) {
		this.userCN = userCN;
	}

	public String getOuID() {
		return ouID;
	}

	public void setOuID(String ouID) {
		this.ouID = ouID;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public Integer getRecordType() {
		return recordType;
	}

	public void setRecordType(Integer recordType) {
		this.recordType = recordType;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}
}
