/*
 * Carries one authorization link as a Struts form, with an application id, a target id and a type,
 * and converts it into a SysAppauthorize domain object. The no-argument setSysAppauthorize builds
 * that object from the current id, applicationId, authtoId and authToType. It has to run after the
 * form is populated and before getSysAppauthorize is read, or the getter returns null or an older
 * object. validate reports no errors and reset clears nothing.
 */
package com.brivatix.share.pmi.struts.form;

import com.brivatix.share.pmi.LdapApplication;
import com.brivatix.share.pmi.SysAppauthorize;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class SysAppauthorizeForm extends ActionForm {
     private String   id; 
     private String   applicationId; 
     private String   authtoId; 
     private Integer  authToType; 
     private LdapApplication  ldapApplication; 
     /**
      * The leading underscores are part of the bean property name, so page expressions must spell
      * ___detailListCollection exactly.
      */
     private Collection ___detailListCollection;
     private SysAppauthorize sysAppauthorize;
    /**
     * 
     * @param sysAppauthorize
     */
    public void setSysAppauthorize(SysAppauthorize sysAppauthorize){
        this.sysAppauthorize = sysAppauthorize;
    }
    /**
     * Builds the domain object from the form's fields.
     */
    public void setSysAppauthorize(){
        // A new object is created on each call, so one passed in earlier through
        // setSysAppauthorize(SysAppauthorize) is discarded. ldapApplication and the detail
        // collection are not copied into it.
        this.sysAppauthorize = new SysAppauthorize();
        
        sysAppauthorize.setId(this.id);
        
        sysAppauthorize.setApplicationId(this.applicationId);
        
        sysAppauthorize.setAuthtoId(this.authtoId);
        
        sysAppauthorize.setAuthToType(this.authToType);
		
        
    }
	/**
	 * @return DomainObject for property SysAppauthorize.
	 */
	public SysAppauthorize getSysAppauthorize(){
		return this.sysAppauthorize;
	}
public Collection get___detailListCollection() {
        return ___detailListCollection;
    }

public void set___detailListCollection(Collection ___detailListCollection) {
         this.___detailListCollection = ___detailListCollection;
    }

 	/**
 	 * A null return tells Struts there are no validation errors, so the submitted values reach the
 	 * action unchecked.
 	 */
 	public ActionErrors validate(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {
        return null;
	}


        
        /**
         * Empty, so if the same form instance is reused, fields absent from a new submission keep
         * their earlier values.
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
        
        
        public String getApplicationId() {
            return this.applicationId;
        }
        
        public void setApplicationId(String applicationId) {
            this.applicationId =  applicationId;
        }
        
        
        public String getAuthtoId() {
            return this.authtoId;
        }
        
        public void setAuthtoId(String authtoId) {
            this.authtoId =  authtoId;
        }
        
        
        /**
         * Integer rather than int, so a missing type stays null instead of becoming 0.
         */
        public Integer getAuthToType() {
            return this.authToType;
        }
        
        public void setAuthToType(Integer authToType) {
            this.authToType =  authToType;
        }
        
 
    
    public LdapApplication getLdapApplication() {
        return this.ldapApplication;
    }
    
    public void setLdapApplication(LdapApplication ldapApplication) {
        this.ldapApplication = ldapApplication;
    }
}
