package com.brivatix.share.pmi.struts.form;

import com.brivatix.share.pmi.SysGroup;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

public class SysGroupForm extends org.apache.struts.action.ActionForm {
	
	private String id;
	
	private String groupName;
	
	private String groupDesc;
	
	private java.lang.Integer groupLevel;
	
	private java.lang.Integer groupUseType;
	
	private String parentgroupId;
	
	private java.lang.Integer groupStatus;
	
	private String ouID;
	
	private String createBy;
	
	private java.util.Date createDate;
	
	private java.util.List sysGroupmember;
	
	/*detailListCollection Collection*/
	private java.util.Collection detailListCollection;
	
	private String dispatch;
	
	private SysGroup sysGroup;
	
	private String[] grouplevelValue = new String[]{"0","1","2"};
	private String[] grouplevelLabel = new String[]{"系统公共组","部门公共组","用户个人组"};

	private String[] selectedGroup = new String[]{};//已有member
	private String[] selectedDept = new String[]{};//已有部门
	private String[] selectedUser = new String[]{};//待选成员
	
	public void setDispatch(String dispatch) {
		this.dispatch = dispatch;
	}
	public String getDispatch() {
		return dispatch;
	}

	public String[] getGrouplevelLabel() {
		return grouplevelLabel;
	}

	public String[] getGrouplevelValue() {
		return grouplevelValue;
	}

	// The level values are fixed; incoming values are ignored.
	public void setGrouplevelValue(String[] grouplevelValue) {
	}

	// The level labels are fixed; incoming labels are ignored.
	public void setGrouplevelLabel(String[] grouplevelLabel) {
	}

	public SysGroup getSysGroup() {
		return sysGroup;
	}

	public void setSysGroup(SysGroup sysGroup) {
		this.sysGroup = sysGroup;
	}
	public void setSysGroupValue(SysGroup sysGroup) {
		this.sysGroup = sysGroup;
		this.createBy = sysGroup.getCreateBy();
		this.createDate = sysGroup.getCreateDate();
		this.id = sysGroup.getId();
		this.groupDesc = sysGroup.getGroupDesc();
		this.groupLevel = sysGroup.getGroupLevel();
		this.groupName = sysGroup.getGroupName();
		this.groupStatus = sysGroup.getGroupStatus();
		this.groupUseType = sysGroup.getGroupUseType();
		this.ouID = sysGroup.getOuID();
		this.parentgroupId = sysGroup.getParentgroupId();
	
	}

	public void setSysGroup() {
		sysGroup = new SysGroup();
		sysGroup.setCreateBy(this.createBy);
		sysGroup.setCreateDate(this.createDate);
		sysGroup.setId(id);
		sysGroup.setGroupDesc(this.groupDesc);
		sysGroup.setGroupLevel(this.groupLevel);
		sysGroup.setGroupName(this.groupName);
		sysGroup.setGroupStatus(this.groupStatus);
		sysGroup.setGroupUseType(this.groupUseType);
		sysGroup.setOuID(this.ouID);
		sysGroup.setParentgroupId(this.parentgroupId);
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
        return null;
    }

    /* (non-Javadoc)
     * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
     */
    public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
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
 * groupName getter method.
 *
 * 
 */
	public String getGroupName() {
		return groupName;
	}
/*
 * 生成 groupName setter method.
 *
 * 
 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
/*
 * 生成
 * groupDesc getter method.
 *
 * 
 */
	public String getGroupDesc() {
		return groupDesc;
	}
/*
 * 生成 groupDesc setter method.
 *
 * 
 */
	public void setGroupDesc(String groupDesc) {
		this.groupDesc = groupDesc;
	}
/*
 * 生成
 * groupLevel getter method.
 *
 * 
 */
	public java.lang.Integer getGroupLevel() {
		return groupLevel;
	}
/*
 * 生成 groupLevel setter method.
 *
 * 
 */
	public void setGroupLevel(java.lang.Integer groupLevel) {
		this.groupLevel = groupLevel;
	}
/*
 * 生成
 * groupUseType getter method.
 *
 * 
 */
	public java.lang.Integer getGroupUseType() {
		return groupUseType;
	}
/*
 * 生成 groupUseType setter method.
 *
 * 
 */
	public void setGroupUseType(java.lang.Integer groupUseType) {
		this.groupUseType = groupUseType;
	}
/*
 * 生成
 * parentgroupId getter method.
 *
 * 
 */
	public String getParentgroupId() {
		return parentgroupId;
	}
/*
 * 生成 parentgroupId setter method.
 *
 * 
 */
	public void setParentgroupId(String parentgroupId) {
		this.parentgroupId = parentgroupId;
	}
/*
 * 生成
 * groupStatus getter method.
 *
 * 
 */
	public java.lang.Integer getGroupStatus() {
		return groupStatus;
	}
/*
 * 生成 groupStatus setter method.
 *
 * 
 */
	public void setGroupStatus(java.lang.Integer groupStatus) {
		this.groupStatus = groupStatus;
	}
/*
 * 生成
 * ouID getter method.
 *
 * 
 */
	public String getOuID() {
		return ouID;
	}
/*
 * 生成 ouID setter method.
 *
 * 
 */
	public void setOuID(String ouID) {
		this.ouID = ouID;
	}
/*
 * 生成
 * createBy getter method.
 *
 * 
 */
	public String getCreateBy() {
		return createBy;
	}
/*
 * 生成 createBy setter method.
 *
 * 
 */
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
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
 * sysGroupmember getter method.
 *
 * 
 */
	public java.util.List getSysGroupmember() {
		return sysGroupmember;
	}
/*
 * 生成 sysGroupmember setter method.
 *
 * 
 */
	public void setSysGroupmember(java.util.List sysGroupmember) {
		this.sysGroupmember = sysGroupmember;
	}
/*
 * 生成 sysGroupmember addTo(xxxxx) method.
 *
 * 
 */
	public void addTosysGroupmember(com.brivatix.share.pmi.SysGroupmember sysGroupmember) {
		if(getSysGroupmember() == null) {
			setSysGroupmember(new java.util.ArrayList());
		}
		getSysGroupmember().add(sysGroupmember);
	}
}
