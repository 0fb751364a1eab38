package com.brivatix.share.pmi.struts;

import java.sql.Date;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Form bean for one application row plus a detail collection; it checks no input and clears
 * nothing between requests.
 */
public class LdapApplicationDtoActionForm extends ActionForm {
	/*
	 * Generated fields
	 */

	/** applicationId property */
	private String applicationId;

	/** applicationname property */
	private String applicationname;

	/** createby property */
	private String createby;

	/** createdate property */
	private Date createdate;

	/** stepdesc property */
	private String stepdesc;

	/** stepname property */
	private String stepname;

	/** steppage property */
	private String steppage;

	/** subsystemname property */
	private String subsystemname;

	/** workflowname property */
	private String workflowname;

	/*
	 * Generated Methods
	 */

	/** 
	 * Returns the applicationId.
	 * @return String
	 */
	public String getApplicationId() {
		return applicationId;
	}

	/** 
	 * Set the applicationId.
	 * @param applicationId The applicationId to set
	 */
	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	/** 
	 * Returns the applicationname.
	 * @return String
	 */
	public String getApplicationname() {
		return applicationname;
	}

	/** 
	 * Set the applicationname.
	 * @param applicationname The applicationname to set
	 */
	public void setApplicationname(String applicationname) {
		this.applicationname = applicationname;
	}

	/** 
	 * Returns the createby.
	 * @return String
	 */
	public String getCreateby() {
		return createby;
	}

	/** 
	 * Set the createby.
	 * @param createby The createby to set
	 */
	public void setCreateby(String createby) {
		this.createby = createby;
	}

	/** 
	 * Returns the createdate.
	 * @return Date
	 */
	public Date getCreatedate() {
		return createdate;
	}

	/** 
	 * Set the createdate.
	 * @param createdate The createdate to set
	 */
	public void setCreatedate(Date createdate) {
		// java.sql.Date holds only a calendar date, so any time of day is not kept here.
		this.createdate = createdate;
	}

	/** 
	 * Returns the stepdesc.
	 * @return String
	 */
	public String getStepdesc() {
		return stepdesc;
	}

	/** 
	 * Set the stepdesc.
	 * @param stepdesc The stepdesc to set
	 */
	public void setStepdesc(String stepdesc) {
		this.stepdesc = stepdesc;
	}

	/** 
	 * Returns the stepname.
	 * @return String
	 */
	public String getStepname() {
		return stepname;
	}

	/** 
	 * Set the stepname.
	 * @param stepname The stepname to set
	 */
	public void setStepname(String stepname) {
		this.stepname = stepname;
	}

	/** 
	 * Returns the steppage.
	 * @return String
	 */
	public String getSteppage() {
		return steppage;
	}

	/** 
	 * Set the steppage.
	 * @param steppage The steppage to set
	 */
	public void setSteppage(String steppage) {
		this.steppage = steppage;
	}

	/** 
	 * Returns the subsystemname.
	 * @return String
	 */
	public String getSubsystemname() {
		return subsystemname;
	}

	/** 
	 * Set the subsystemname.
	 * @param subsystemname The subsystemname to set
	 */
	public void setSubsystemname(String subsystemname) {
		this.subsystemname = subsystemname;
	}

	/** 
	 * Returns the workflowname.
	 * @return String
	 */
	public String getWorkflowname() {
		return workflowname;
	}

	/** 
	 * Set the workflowname.
	 * @param workflowname The workflowname to set
	 */
	public void setWorkflowname(String workflowname) {
		this.workflowname = workflowname;
	}

    /**
     * Result list for display; it stays null until an action sets it.
     */
    private Collection ___detailListCollection;
    public Collection get___detailListCollection() { return this.___detailListCollection; }
    public void set___detailListCollection(Collection collection) { this.___detailListCollection = collection; }

	
	
	/** 
	 * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// Returning null tells Struts there are no errors, so every submission passes validation.
		return null;
	}

	/** 
	 * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		
	}
	
	
}
