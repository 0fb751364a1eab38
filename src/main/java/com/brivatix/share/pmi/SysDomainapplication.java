/*
 * Join bean pairing one domain key with one application key under its own identifier. It holds
 * only strings and loads no related objects, so the key pair alone ties a domain to an
 * application.
 */
package com.brivatix.share.pmi;

import java.io.Serializable;

/**
 * Persistent class of table SYS_DomainApplication, mapped by SysDomainapplication.hbm.xml.
 */
public class SysDomainapplication implements Serializable {

	public static final String PROP_ID = "Id";

	private String id;
	private String domainId;
	private String applicationId;

	public SysDomainapplication() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDomainId() {
		return domainId;
	}

	public void setDomainId(String domainId) {
		this.domainId = domainId;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}
}
