/*
 * Holds one application workflow-step record as a mutable bean. Each field has a plain getter and
 * setter, and the no-argument constructor leaves every field null until it is set. Nothing here
 * validates or derives values. LdapApplicationSearcher returns instances of this class from its
 * queries.
 */
package com.brivatix.share.pmi;

import java.io.Serializable;

/**
 * Persistent class of table LDAP_Application, mapped by LdapApplication.hbm.xml.
 */
public class LdapApplication implements Serializable {

	/**
	 * Names the identifier property rather than a column, for building query text after an alias,
	 * as in item.Id.
	 */
	public static final String PROP_ID = "Id";

	private String id;
	private String applicationName;
	private String createBy;
	/**
	 * The getter hands back the stored Date reference itself, so changing that object changes this
	 * bean's creation time.
	 */
	private java.util.Date createDate;
	private String stepDesc;
	private String stepName;
	private String stepPage;
	private String subsystemName;
	private String workflowName;

	public LdapApplication() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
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

	public String getStepDesc() {
		return stepDesc;
	}

	public void setStepDesc(String stepDesc) {
		this.stepDesc = stepDesc;
	}

	public String getStepName() {
		return stepName;
	}

	public void setStepName(String stepName) {
		this.stepName = stepName;
	}

	public String getStepPage() {
		return stepPage;
	}

	public void setStepPage(String stepPage) {
		this.stepPage = stepPage;
	}

	public String getSubsystemName() {
		return subsystemName;
	}

	public void setSubsystemName(String subsystemName) {
		this.subsystemName = subsystemName;
	}

	public String getWorkflowName() {
		return workflowName;
	}

	public void setWorkflowName(String workflowName) {
		this.workflowName = workflowName;
	}
}
