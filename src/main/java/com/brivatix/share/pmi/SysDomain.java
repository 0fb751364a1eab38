/*
 * Domain record bean with descriptive fields, a status code, the administrator's key and two
 * associations: the administrator as a SysUser and a List of domain-application links. Keys and
 * associated objects are stored separately, so domainadminId and sysUser can disagree unless the
 * caller keeps them in step.
 */
package com.brivatix.share.pmi;

import java.io.Serializable;

/**
 * Persistent class of table SYS_Domain, mapped by SysDomain.hbm.xml.
 */
public class SysDomain implements Serializable {

	public static final String PROP_ID = "Id";
	/**
	 * Property name of the administrator key, for query text such as item.DomainadminId.
	 */
	public static final String PROP_DOMAINADMIN_ID = "DomainadminId";

	private String id;
	private String createBy;
	private java.util.Date createDate;
	private String domainDesc;
	private String domainName;
	private Integer domainStatus;
	private String domainadminId;
	private SysUser sysUser;
	/**
	 * Raw List with no element type, so readers must cast each element themselves. A list that was
	 * never set stays null rather than empty.
	 */
	private java.util.List sysDomainapplication;

	public SysDomain() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getDomainDesc() {
		return domainDesc;
	}

	public void setDomainDesc(String domainDesc) {
		this.domainDesc = domainDesc;
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public Integer getDomainStatus() {
		return domainStatus;
	}

	public void setDomainStatus(Integer domainStatus) {
		this.domainStatus = domainStatus;
	}

	public String getDomainadminId() {
		return domainadminId;
	}

	public void setDomainadminId(String domainadminId) {
		this.domainadminId = domainadminId;
	}

	public SysUser getSysUser() {
		return sysUser;
	}

	public void setSysUser(SysUser sysUser) {
		this.sysUser = sysUser;
	}

	public java.util.List getSysDomainapplication() {
		return sysDomainapplication;
	}

	public void setSysDomainapplication(java.util.List sysDomainapplication) {
		this.sysDomainapplication = sysDomainapplication;
	}
}
