/*
 * Struts form bean carrying the three SysDomainapplication fields as request-bound properties. The
 * no-argument setSysDomainapplication() builds a fresh entity from those fields, and
 * getSysDomainapplication() returns whichever entity was last built or stored. The one-argument
 * setter only stores the entity given and does not copy its values into the form fields.
 */
package com.brivatix.share.pmi.struts.form;

import com.brivatix.share.pmi.SysDomainapplication;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class SysDomainapplicationForm extends org.apache.struts.action.ActionForm {

	private String id;
	private String domainId;
	private String applicationId;

	/*detailListCollection Collection*/
	private java.util.Collection detailListCollection;

	private SysDomainapplication sysDomainapplication;

	public void setSysDomainapplication(SysDomainapplication sysDomainapplication) {
		this.sysDomainapplication = sysDomainapplication;
	}

	/**
	 * Replaces any held entity with a new one on each call, so references taken earlier do not see
	 * later form edits.
	 */
	public void setSysDomainapplication() {
		sysDomainapplication = new SysDomainapplication();
		sysDomainapplication.setId(this.id);
		sysDomainapplication.setDomainId(this.domainId);
		sysDomainapplication.setApplicationId(this.applicationId);
	}

	public SysDomainapplication getSysDomainapplication() {
		return sysDomainapplication;
	}

	/**
	 * The triple underscore makes the bean property name ___detailListCollection, so pages must
	 * use that exact name.
	 */
	public java.util.Collection get___detailListCollection() {
		return detailListCollection;
	}

	public void set___detailListCollection(java.util.Collection detailListCollection) {
		this.detailListCollection = detailListCollection;
	}

    /**
     * Returning null tells Struts there are no validation errors, so every submission passes.
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        return null;
    }

    /**
     * Empty, so a reused form instance keeps any field the next request does not send.
     */
    public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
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
