/*
 * Holds an application entry as a Struts form bean. The scalar values are a name, a creator, a
 * creation date, and step, subsystem and workflow descriptors. It also carries three detail lists
 * of related records. Each list starts null and is created on the first call to its addTo method,
 * so code reading the getters must handle null when nothing has been added.
 */
package com.brivatix.share.pmi.struts.form;

import com.brivatix.share.pmi.SysAppauthorize;
import com.brivatix.share.pmi.SysDomainapplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.struts.action.ActionForm;

public class LdapApplicationForm extends ActionForm {
    //简化抽象--------------------------------------------------

    private String id;
 
    public String getId() {
        return id;
    }
 
    public void setId(String value) {
        this.id = value;
    }

    private String applicationName;
 
    public String getApplicationName() {
        return applicationName;
    }
 
    public void setApplicationName(String value) {
        this.applicationName = value;
    }

    private String createBy;
 
    public String getCreateBy() {
        return createBy;
    }
 
    public void setCreateBy(String value) {
        this.createBy = value;
    }

    private Date createDate;
 
    public Date getCreateDate() {
        return createDate;
    }
 
    public void setCreateDate(Date value) {
        this.createDate = value;
    }

    private String stepDesc;
 
    public String getStepDesc() {
        return stepDesc;
    }
 
    public void setStepDesc(String value) {
        this.stepDesc = value;
    }

    private String stepName;
 
    public String getStepName() {
        return stepName;
    }
 
    public void setStepName(String value) {
        this.stepName = value;
    }

    private String stepPage;
 
    public String getStepPage() {
        return stepPage;
    }
 
    public void setStepPage(String value) {
        this.stepPage = value;
    }

    private String subsystemName;
 
    public String getSubsystemName() {
        return subsystemName;
    }
 
    public void setSubsystemName(String value) {
        this.subsystemName = value;
    }

    private String workflowName;
 
    public String getWorkflowName() {
        return workflowName;
    }
 
    public void setWorkflowName(String value) {
        this.workflowName = value;
    }
    //详细数据定义--------------------------------------------------
	private List sysAppauthorize;
 
	public List getSysAppauthorize(){
		return this.sysAppauthorize;
	}

	public void setSysAppauthorize(List sysAppauthorize){
		this.sysAppauthorize=sysAppauthorize;
	}

	/**
	 * Creates an ArrayList only when the list is null. A list set earlier through
	 * setSysAppauthorize is appended to as it is, whatever its List type.
	 */
	public void addTosysAppauthorize(SysAppauthorize domainobject){
		if(this.getSysAppauthorize()==null)this.setSysAppauthorize(new ArrayList());
		this.getSysAppauthorize().add(domainobject);
	}
	/**
	 * The setter accepts any List, but addTosysDomain adds SysDomainapplication objects, the same
	 * element type used by sysDomainapplication.
	 */
	private List sysDomain;
 
	public List getSysDomain(){
		return this.sysDomain;
	}

	public void setSysDomain(List sysDomain){
		this.sysDomain=sysDomain;
	}

	/**
	 * Same lazy creation as addTosysAppauthorize. Duplicates are not checked, so adding the same
	 * object twice stores it twice.
	 */
	public void addTosysDomain(SysDomainapplication domainobject){
		if(this.getSysDomain()==null)this.setSysDomain(new ArrayList());
		this.getSysDomain().add(domainobject);
	}
	private List sysDomainapplication;
 
	public List getSysDomainapplication(){
		return this.sysDomainapplication;
	}

	public void setSysDomainapplication(List sysDomainapplication){
		this.sysDomainapplication=sysDomainapplication;
	}

	/**
	 * Creates the list on first use and then appends. A null argument is added as a null element.
	 */
	public void addTosysDomainapplication(SysDomainapplication domainobject){
		if(this.getSysDomainapplication()==null)this.setSysDomainapplication(new ArrayList());
		this.getSysDomainapplication().add(domainobject);
	}
 
 
}
