/*
 * Holds a domain's fields for Struts pages and turns them into a SysDomain domain object. Those
 * fields are the id, name, description, status, creator, creation date and administrator id. The
 * no-argument setSysDomain copies exactly those seven fields into a new SysDomain, which
 * getSysDomain then returns, so it must run after the form is filled. sysUser, domainadminName,
 * dispatch and the two lists travel with the form only and are not part of that copy. Both lists
 * start null and are created by their addTo methods.
 */
package com.brivatix.share.pmi.struts.form;

import com.brivatix.share.pmi.SysDomain;
import com.brivatix.share.pmi.SysDomainapplication;
import com.brivatix.share.pmi.SysUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class SysDomainForm extends ActionForm {
     private String   id; 
     private String   createBy; 
     private Date  createDate; 
     private String   domainDesc; 
     private String   domainName; 
     private Integer  domainStatus; 
     private String   domainadminId; 
     private SysUser  sysUser; 
     /**
      * Despite the property name, addToldapApplication adds SysDomainapplication objects to this
      * list.
      */
     private List ldapApplication;
     private List sysDomainapplication;
     private Collection ___detailListCollection;
     /**
      * Filled like any other property when Struts populates the form from a request parameter of
      * the same name.
      */
     private String dispatch;
     /**
      * Only domainadminId is copied into SysDomain. Changing this name alone leaves the domain
      * object unchanged.
      */
     private String domainadminName;
     private SysDomain sysDomain;
    /**
     * 
     * @param sysDomain
     */
    public void setSysDomain(SysDomain sysDomain){
        this.sysDomain = sysDomain;
    }
    /**
     * Builds the domain object from the form's fields.
     */
    public void setSysDomain(){
        // Each call replaces sysDomain with a new instance. A SysDomain set earlier through
        // setSysDomain(SysDomain) is dropped, including any fields this copy does not set.
        this.sysDomain = new SysDomain();
        
        sysDomain.setCreateBy(this.createBy);
        
        sysDomain.setCreateDate(this.createDate);
        
        sysDomain.setDomainadminId(this.domainadminId);
        
        sysDomain.setDomainDesc(this.domainDesc);
        
        sysDomain.setId(this.id);
        
        sysDomain.setDomainName(this.domainName);
		
        sysDomain.setDomainStatus(this.domainStatus);
		
        
    }
	/**
	 * @return DomainObject for property SysDomain.
	 */
	public SysDomain getSysDomain(){
		return this.sysDomain;
	}
public Collection get___detailListCollection() {
        return ___detailListCollection;
    }

public void set___detailListCollection(Collection ___detailListCollection) {
         this.___detailListCollection = ___detailListCollection;
    }

 	/**
 	 * A null return means Struts sees no validation errors, so no field is checked before the
 	 * action runs.
 	 */
 	public ActionErrors validate(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {
        return null;
	}


        
        /**
         * Clears nothing, so on a reused instance, unchecked boxes or omitted fields keep their
         * previous values.
         */
        public void reset(ActionMapping actionMapping,
                          HttpServletRequest httpServletRequest) {
        }
        

        public String getId() {
            return this.id;
        }
        
        public void setId(String id) {
            this.id =  id;
        }
        
        
        public String getCreateBy() {
            return this.createBy;
        }
        
        public void setCreateBy(String createBy) {
            this.createBy =  createBy;
        }
        
        
        public Date getCreateDate() {
            return this.createDate;
        }
        
        public void setCreateDate(Date createDate) {
            this.createDate =  createDate;
        }
        
        
        public String getDomainDesc() {
            return this.domainDesc;
        }
        
        public void setDomainDesc(String domainDesc) {
            this.domainDesc =  domainDesc;
        }
        
        
        public String getDomainName() {
            return this.domainName;
        }
        
        public void setDomainName(String domainName) {
            this.domainName =  domainName;
        }
        
        
        /**
         * Integer, so an unset status stays null and is copied as null into SysDomain.
         */
        public Integer getDomainStatus() {
            return this.domainStatus;
        }
        
        public void setDomainStatus(Integer domainStatus) {
            this.domainStatus =  domainStatus;
        }
        
        
        public String getDomainadminId() {
            return this.domainadminId;
        }
        
        public void setDomainadminId(String domainadminId) {
            this.domainadminId =  domainadminId;
        }
        
 
	public List getLdapApplication(){
		return this.ldapApplication;
	}

	public void setLdapApplication(List ldapApplication){
		this.ldapApplication=ldapApplication;
	}

	/**
	 * Creates an ArrayList when the list is null and then appends. A list set earlier through the
	 * setter is appended to as given.
	 */
	public void addToldapApplication(SysDomainapplication domainobject){
		if(this.getLdapApplication()==null)this.setLdapApplication(new ArrayList());
		this.getLdapApplication().add(domainobject);
	}
 
	public List getSysDomainapplication(){
		return this.sysDomainapplication;
	}

	public void setSysDomainapplication(List sysDomainapplication){
		this.sysDomainapplication=sysDomainapplication;
	}

	/**
	 * Same lazy creation as addToldapApplication but on the sysDomainapplication list. The two
	 * lists are separate, so an object added to one does not appear in the other.
	 */
	public void addTosysDomainapplication(SysDomainapplication domainobject){
		if(this.getSysDomainapplication()==null)this.setSysDomainapplication(new ArrayList());
		this.getSysDomainapplication().add(domainobject);
	}
 
    
    public SysUser getSysUser() {
        return this.sysUser;
    }
    
    public void setSysUser(SysUser sysUser) {
        this.sysUser = sysUser;
    }
    public String getDomainadminName() {
        return domainadminName;
    }
    public void setDomainadminName(String domainadminName) {
        this.domainadminName = domainadminName;
    }
    public String getDispatch() {
        return dispatch;
    }
    public void setDispatch(String dispatch) {
        this.dispatch = dispatch;
    }
}
