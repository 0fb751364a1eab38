-- Tables and seed rows of the application's H2 database.
-- Run on every connection (INIT in the connection URL), so each statement is idempotent.

-- privilege management
CREATE TABLE IF NOT EXISTS SYS_Domain (Id VARCHAR(64) PRIMARY KEY, CreateBy VARCHAR(255), CreateDate TIMESTAMP, DomainDesc VARCHAR(255), DomainName VARCHAR(255), DomainStatus INT, DomainadminId VARCHAR(64));
CREATE TABLE IF NOT EXISTS SYS_DomainApplication (Id VARCHAR(64) PRIMARY KEY, DomainId VARCHAR(64), ApplicationId VARCHAR(64));
CREATE TABLE IF NOT EXISTS SYS_DyncRecordRights (Id VARCHAR(64) PRIMARY KEY, UserCN VARCHAR(255), OuID VARCHAR(64), TableName VARCHAR(255), RecordId VARCHAR(64), RecordType INT, UserType INT);
CREATE TABLE IF NOT EXISTS SYS_Group (Id VARCHAR(64) PRIMARY KEY, GroupName VARCHAR(255), GroupDesc VARCHAR(255), GroupLevel INT, GroupUseType INT, GroupStatus INT, ParentgroupId VARCHAR(64), OuID VARCHAR(64), CreateBy VARCHAR(255), CreateDate TIMESTAMP);
CREATE TABLE IF NOT EXISTS SYS_GroupMember (Id VARCHAR(64) PRIMARY KEY, GroupId VARCHAR(64), MemberId VARCHAR(64), MemberType INT);
CREATE TABLE IF NOT EXISTS SYS_AppAuthorize (Id VARCHAR(64) PRIMARY KEY, ApplicationId VARCHAR(64), AuthtoId VARCHAR(64), AuthToType INT);
CREATE TABLE IF NOT EXISTS LDAP_Application (Id VARCHAR(64) PRIMARY KEY, ApplicationName VARCHAR(255), CreateBy VARCHAR(255), CreateDate TIMESTAMP, StepDesc VARCHAR(255), StepName VARCHAR(255), StepPage VARCHAR(255), SubsystemName VARCHAR(255), WorkflowName VARCHAR(255));
CREATE TABLE IF NOT EXISTS SYS_OuList (Id VARCHAR(64) PRIMARY KEY, OuName VARCHAR(255), OrgID VARCHAR(64), ParentOuID VARCHAR(64), Status INT, OuCharger VARCHAR(255), SysCharger VARCHAR(255), DisplayOrder INT);
CREATE TABLE IF NOT EXISTS SYS_OrgList (Id VARCHAR(64) PRIMARY KEY, OrgName VARCHAR(255), Status INT, DisplayOrder INT);
CREATE TABLE IF NOT EXISTS LDAP_User (Id VARCHAR(64) PRIMARY KEY, Sn VARCHAR(255), Ou VARCHAR(64));
INSERT INTO LDAP_User (Id, Sn, Ou) SELECT 'admin', 'Administrator', NULL WHERE NOT EXISTS (SELECT 1 FROM LDAP_User WHERE Id = 'admin');


-- operation log


-- report queries


