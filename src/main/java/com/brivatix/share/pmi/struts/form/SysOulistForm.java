/*
 * Struts form bean for a SysOulist record: request parameters fill its flat fields through the
 * setters, and the action side copies them in either direction. setSysOulistValues(SysOulist)
 * loads the fields from an existing record, while setSysOulist() builds a fresh SysOulist from the
 * fields and stores it, so it must run after the fields are filled and before getSysOulist() is
 * read. The paired status arrays supply option values and labels, and validate reports no errors.
 */
package com.brivatix.share.pmi.struts.form;

import com.brivatix.share.pmi.SysOulist;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class SysOulistForm extends org.apache.struts.action.ActionForm {
	
	private String id;
	
	private String ouName;
	
	private String orgID;
	
	private String parentOuID;
	
	private java.lang.Integer status;
	
	private String ouCharger;
	
	private String sysCharger;

	private java.lang.Integer displayOrder;
	
	private java.util.Date createDate;
	
	/**
	 * sysOrglist and sysUser are set only through their own accessors; neither conversion method
	 * reads or writes them.
	 */
	private com.brivatix.share.pmi.SysOrglist sysOrglist;
	
	private java.util.List sysUser;
	
	/*detailListCollection Collection*/
	private java.util.Collection detailListCollection;
	
	/**
	 * orgname is held only for its own getter and setter; neither conversion method copies it.
	 */
	private String orgname; 
	private SysOulist sysOulist;
	
	private String dispatch; 
	
	/**
	 * The two status arrays are parallel: index 0 pairs value "0" with the first label and index 1
	 * pairs "1" with the second, so both must keep the same length and order.
	 */
	private String[] oulistStatusValues = {"0","1"};
	private String[] oulistStatusLabels = {"无效","有效"};
	private Double displayorder;
	
	public String getDispatch() {
		return dispatch;
	}

	public void setDispatch(String dispatch) {
		this.dispatch = dispatch;
	}

	public String getOrgname() {
		return orgname;
	}

	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}

	public String[] getOulistStatusValues() {
		return oulistStatusValues;
	}

	public void setOulistStatusValues(String[] oulistStatusValues) {
		this.oulistStatusValues = oulistStatusValues;
	}

	public String[] getOulistStatusLabels() {
		return oulistStatusLabels;
	}

	public void setOulistStatusLabels(String[] oulistStatusLabels) {
		this.oulistStatusLabels = oulistStatusLabels;
	}

	public void setSysOulist(SysOulist sysOulist) {
		this.sysOulist = sysOulist;
	}
	/**
	 * Loads the fields from an existing record and keeps a reference to it; createDate is not
	 * copied, so it keeps whatever it held before. A null argument stores null in sysOulist and
	 * then throws NullPointerException on the first getter.
	 */
	public void setSysOulistValues(SysOulist sysOulist) {
		this.sysOulist = sysOulist;
		this.orgID = sysOulist.getOrgID();
		this.ouCharger = sysOulist.getOuCharger();
		this.id = sysOulist.getId();
		this.ouName = sysOulist.getOuName();
		this.parentOuID = sysOulist.getParentOuID();
		this.status = sysOulist.getStatus();
		this.sysCharger = sysOulist.getSysCharger();
		this.displayOrder = sysOulist.getDisplayOrder();
	}

	/**
	 * Replaces any held record with a new SysOulist built from the current fields, so later
	 * getSysOulist() calls see this fresh object rather than the one given to setSysOulistValues;
	 * createDate, sysOrglist and sysUser are not passed to it.
	 */
	public void setSysOulist() {
		sysOulist = new SysOulist();
		sysOulist.setOrgID(this.orgID);
		sysOulist.setId(this.id);
		sysOulist.setDisplayOrder(this.displayOrder);
		sysOulist.setOuCharger(this.ouCharger);
		sysOulist.setOuName(this.ouName);
		sysOulist.setParentOuID(this.parentOuID);
		sysOulist.setStatus(this.status);
		sysOulist.setSysCharger(this.sysCharger);
	}

	public SysOulist getSysOulist() {
		return sysOulist;
	}

/*
 * 生成
 * detailListCollection getter method.
 *
 * 
 */
	public java.util.Collection get___detailListCollection() {
		return detailListCollection;
	}
/*
 * 生成 detailListCollection setter method.
 * 如果有Collection 请保留此方法 没有 请删除
 * 
 */
	public void set___detailListCollection(java.util.Collection detailListCollection) {
		this.detailListCollection = detailListCollection;
	}

    /* (non-Javadoc)
     * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        // Struts treats a null result as an empty error set, so no input is rejected here.
        return null;
    }

    /* (non-Javadoc)
     * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
     */
    public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
    }
    

	/**
	 * This Double displayorder is a separate field from the Integer displayOrder; only the Integer
	 * one is copied to and from SysOulist, and the two accessor pairs differ only in letter case.
	 */
	public Double getDisplayorder() {
		return displayorder;
	}

	public void setDisplayorder(Double displayorder) {
		this.displayorder = displayorder;
	}

/*
 * 生成
 * id getter method.
 *
 * 
 */
	public String getId() {
		return id;
	}
/*
 * 生成 id setter method.
 *
 * 
 */
	public void setId(String id) {
		this.id = id;
	}
/*
 * 生成
 * ouName getter method.
 *
 * 
 */
	public String getOuName() {
		return ouName;
	}
/*
 * 生成 ouName setter method.
 *
 * 
 */
	public void setOuName(String ouName) {
		this.ouName = ouName;
	}
/*
 * 生成
 * orgID getter method.
 *
 * 
 */
	public String getOrgID() {
		return orgID;
	}
/*
 * 生成 orgID setter method.
 *
 * 
 */
	public void setOrgID(String orgID) {
		this.orgID = orgID;
	}
/*
 * 生成
 * parentOuID getter method.
 *
 * 
 */
	public String getParentOuID() {
		return parentOuID;
	}
/*
 * 生成 parentOuID setter method.
 *
 * 
 */
	public void setParentOuID(String parentOuID) {
		this.parentOuID = parentOuID;
	}
/*
 * 生成
 * status getter method.
 *
 * 
 */
	public java.lang.Integer getStatus() {
		return status;
	}
/*
 * 生成 status setter method.
 *
 * 
 */
	public void setStatus(java.lang.Integer status) {
		this.status = status;
	}
/*
 * 生成
 * ouCharger getter method.
 *
 * 
 */
	public String getOuCharger() {
		return ouCharger;
	}
/*
 * 生成 ouCharger setter method.
 *
 * 
 */
	public void setOuCharger(String ouCharger) {
		this.ouCharger = ouCharger;
	}
/*
 * 生成
 * sysCharger getter method.
 *
 * 
 */
	public String getSysCharger() {
		return sysCharger;
	}
/*
 * 生成 sysCharger setter method.
 *
 * 
 */
	public void setSysCharger(String sysCharger) {
		this.sysCharger = sysCharger;
	}

	/*
 * 生成
 * displayOrder getter method.
 *
 * 
 */
	public java.lang.Integer getDisplayOrder() {
		return displayOrder;
	}
/*
 * 生成 displayOrder setter method.
 *
 * 
 */
	public void setDisplayOrder(java.lang.Integer displayOrder) {
		this.displayOrder = displayOrder;
	}
/*
 * 生成
 * createDate getter method.
 *
 * 
 */
	public java.util.Date getCreateDate() {
		return createDate;
	}
/*
 * 生成 createDate setter method.
 *
 * 
 */
	public void setCreateDate(java.util.Date createDate) {
		this.createDate = createDate;
	}
/*
 * 生成
 * sysOrglist getter method.
 *
 * 
 */
	public com.brivatix.share.pmi.SysOrglist getSysOrglist() {
		return sysOrglist;
	}
/*
 * 生成 sysOrglist setter method.
 *
 * 
 */
	public void setSysOrglist(com.brivatix.share.pmi.SysOrglist sysOrglist) {
		this.sysOrglist = sysOrglist;
	}
/*
 * 生成
 * sysUser getter method.
 *
 * 
 */
	public java.util.List getSysUser() {
		return sysUser;
	}
/*
 * 生成 sysUser setter method.
 *
 * 
 */
	public void setSysUser(java.util.List sysUser) {
		this.sysUser = sysUser;
	}
/*
 * 生成 sysUser addTo(xxxxx) method.
 *
 * 
 */
	public void addTosysUser(com.brivatix.share.pmi.SysUser sysUser) {
		// Creates the list on the first add, so the first call works even when no list was ever
		// set; a list supplied through setSysUser is appended to in place.
		if(getSysUser() == null) {
			setSysUser(new java.util.ArrayList());
		}
		getSysUser().add(sysUser);
	}
}
