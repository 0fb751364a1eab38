/*
 * Struts form bean for an organization that converts in both directions. setSysOrglistValues
 * copies an entity into the form fields for display, and the no-argument setSysOrglist() builds a
 * new entity from those fields for saving. getSysOrglist() returns whichever entity was last
 * stored or built. The dispatch property is bound like the others but is not used inside this
 * class.
 */
package com.brivatix.share.pmi.struts.form;

import com.brivatix.share.pmi.SysOrglist;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class SysOrglistForm extends org.apache.struts.action.ActionForm {

	private String id;
	private String orgName;
	private java.lang.Integer status;
	private java.lang.Integer displayOrder;

	/*detailListCollection Collection*/
	private java.util.Collection detailListCollection;

	private SysOrglist sysOrglist;

	/**
	 * Request value bound to the dispatch property; nothing in this class reads it.
	 */
	private String dispatch;

	public void setSysOrglist(SysOrglist sysOrglist) {
		this.sysOrglist = sysOrglist;
	}

	/**
	 * The reverse of setSysOrglist(): it keeps the given entity and copies its four values into
	 * the form. A null argument throws NullPointerException at the first getter, before any field
	 * changes except the stored entity.
	 */
	public void setSysOrglistValues(SysOrglist sysOrglist) {
		this.sysOrglist = sysOrglist;
		this.id = sysOrglist.getId();
		this.orgName = sysOrglist.getOrgName();
		this.status = sysOrglist.getStatus();
		this.displayOrder = sysOrglist.getDisplayOrder();
	}

	/**
	 * Always creates a new entity from the current field values, so edits made after this call do
	 * not reach it.
	 */
	public void setSysOrglist() {
		sysOrglist = new SysOrglist();
		sysOrglist.setId(this.id);
		sysOrglist.setOrgName(this.orgName);
		sysOrglist.setStatus(this.status);
		sysOrglist.setDisplayOrder(this.displayOrder);
	}

	public SysOrglist getSysOrglist() {
		return sysOrglist;
	}

	/**
	 * Bean property name is ___detailListCollection, as the accessor names spell it.
	 */
	public java.util.Collection get___detailListCollection() {
		return detailListCollection;
	}

	public void set___detailListCollection(java.util.Collection detailListCollection) {
		this.detailListCollection = detailListCollection;
	}

    /**
     * Null tells Struts there are no errors, so validation always passes.
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        return null;
    }

    /**
     * Left empty, so unsent fields keep their earlier values on a reused instance.
     */
    public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
    }

	public String getDispatch() {
		return dispatch;
	}

	public void setDispatch(String dispatch) {
		this.dispatch = dispatch;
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

	public java.lang.Integer getStatus() {
		return status;
	}

	public void setStatus(java.lang.Integer status) {
		this.status = status;
	}

	public java.lang.Integer getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(java.lang.Integer displayOrder) {
		this.displayOrder = displayOrder;
	}
}
