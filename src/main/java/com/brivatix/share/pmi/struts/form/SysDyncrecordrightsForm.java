/*
 * Holds a record-rights entry for Struts pages and converts it both ways with the
 * SysDyncrecordrights domain object. setSysDyncrecordrights() builds a new domain object from the
 * seven scalar fields. setSysDyncrecordrightsValue stores a given object and copies the same seven
 * values back, so the two act as inverses over those fields. The selectedGroup, selectedDept and
 * selectedUser arrays and the three LabelValueBean selectors travel with the form only and take
 * part in neither copy.
 */
package com.brivatix.share.pmi.struts.form;

import com.brivatix.share.pmi.SysDyncrecordrights;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

public class SysDyncrecordrightsForm extends ActionForm {
     private String   id; 
     private String   userCN; 
     private String   ouID; 
     private String   tableName; 
     private String   recordId; 
     /**
      * recordType and userType are Integer, so a value not sent stays null instead of 0 and is
      * copied as null in both directions.
      */
     private Integer  recordType; 
     private Integer  userType; 
     private Collection ___detailListCollection;
     private String dispatch;
     /**
      * String arrays let a multi-valued request parameter, such as several checked boxes with one
      * name, keep every value. They start null and the empty reset does not clear them.
      */
     private String[] selectedGroup;
     private String[] selectedDept;
     private String[] selectedUser;
     /**
      * Each LabelValueBean pairs a display label with a value, the shape Struts option tags read
      * for select lists.
      */
     private LabelValueBean groupSelector;
     private LabelValueBean deptSelector;
     private LabelValueBean userSelector;
     private SysDyncrecordrights sysDyncrecordrights;
    /**
     * 
     * @param sysDyncrecordrights
     */
    public void setSysDyncrecordrights(SysDyncrecordrights sysDyncrecordrights){
        this.sysDyncrecordrights = sysDyncrecordrights;
    }
    /**
     * Builds the domain object from the form's fields.
     */
    public void setSysDyncrecordrights(){
        // A new instance on every call. One set through
        // setSysDyncrecordrights(SysDyncrecordrights) is replaced, so call this only after the
        // form holds the values wanted.
        this.sysDyncrecordrights = new SysDyncrecordrights();
        
        sysDyncrecordrights.setId(this.id);
        
        sysDyncrecordrights.setOuID(this.ouID);
        
        sysDyncrecordrights.setRecordId(this.recordId);
        
        sysDyncrecordrights.setRecordType(this.recordType);
		
        sysDyncrecordrights.setTableName(this.tableName);
		
        sysDyncrecordrights.setUserCN(this.userCN);
		
        sysDyncrecordrights.setUserType(this.userType);
		
        
    }
    /**
     * Stores the domain object and copies its values into the form's fields.
     * @param sysDyncrecordrights
     */
    public void setSysDyncrecordrightsValue(SysDyncrecordrights sysDyncrecordrights){
        // The argument is stored before any field is read. A null argument therefore leaves
        // sysDyncrecordrights null and then throws NullPointerException at the first getter.
        this.sysDyncrecordrights = sysDyncrecordrights;
        // Goes through this form's own setters, so what getId and the other getters return
        // afterwards matches the stored object field by field.
        this.setId(this.sysDyncrecordrights.getId());
        this.setOuID(this.sysDyncrecordrights.getOuID());
        this.setRecordId(this.sysDyncrecordrights.getRecordId());
        this.setRecordType(this.sysDyncrecordrights.getRecordType());
        this.setTableName(this.sysDyncrecordrights.getTableName());
        this.setUserCN(this.sysDyncrecordrights.getUserCN());
        this.setUserType(this.sysDyncrecordrights.getUserType());
    }

	/**
	 * @return DomainObject for property SysDyncrecordrights.
	 */
	public SysDyncrecordrights getSysDyncrecordrights(){
		return this.sysDyncrecordrights;
	}
public Collection get___detailListCollection() {
        return ___detailListCollection;
    }

public void set___detailListCollection(Collection ___detailListCollection) {
         this.___detailListCollection = ___detailListCollection;
    }

 	/**
 	 * A null return tells Struts there are no errors, so no value, including the selections, is
 	 * checked here.
 	 */
 	public ActionErrors validate(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {
        return null;
	}


        
        /**
         * Clears nothing. If the same instance is reused, an empty selection submitted later does
         * not clear the arrays or scalar fields set before.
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
        
        
        public String getUserCN() {
            return this.userCN;
        }
        
        public void setUserCN(String userCN) {
            this.userCN =  userCN;
        }
        
        
        public String getOuID() {
            return this.ouID;
        }
        
        public void setOuID(String ouID) {
            this.ouID =  ouID;
        }
        
        
        public String getTableName() {
            return this.tableName;
        }
        
        public void setTableName(String tableName) {
            this.tableName =  tableName;
        }
        
        
        public String getRecordId() {
            return this.recordId;
        }
        
        public void setRecordId(String recordId) {
            this.recordId =  recordId;
        }
        
        
        public Integer getRecordType() {
            return this.recordType;
        }
        
        public void setRecordType(Integer recordType) {
            this.recordType =  recordType;
        }
        
        
        public Integer getUserType() {
            return this.userType;
        }
        
        public void setUserType(Integer userType) {
            this.userType =  userType;
        }
        
 
    public String getDispatch() {
        return dispatch;
    }
    public void setDispatch(String dispatch) {
        this.dispatch = dispatch;
    }
    public String[] getSelectedDept() {
        return selectedDept;
    }
    public void setSelectedDept(String[] selectedDept) {
        this.selectedDept = selectedDept;
    }
    public String[] getSelectedGroup() {
        return selectedGroup;
    }
    public void setSelectedGroup(String[] selectedGroup) {
        this.selectedGroup = selectedGroup;
    }
    public String[] getSelectedUser() {
        return selectedUser;
    }
    public void setSelectedUser(String[] selectedUser) {
        this.selectedUser = selectedUser;
    }

    public LabelValueBean getDeptSelector() {
        return deptSelector;
    }
    public void setDeptSelector(LabelValueBean deptSelector) {
        this.deptSelector = deptSelector;
    }
    public LabelValueBean getGroupSelector() {
        return groupSelector;
    }
    public void setGroupSelector(LabelValueBean groupSelector) {
        this.groupSelector = groupSelector;
    }
    public LabelValueBean getUserSelector() {
        return userSelector;
    }
    public void setUserSelector(LabelValueBean userSelector) {
        this.userSelector = userSelector;
    }
}
