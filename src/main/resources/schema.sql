-- Tables and seed rows of the application's H2 database.
-- Run on every connection (INIT in the connection URL), so each statement is idempotent.

-- privilege management


-- operation log
CREATE TABLE IF NOT EXISTS LOG_EVENTLOG (EVENTLOG_ID CHAR(25) NOT NULL, EVENTLOG_DATE VARCHAR2(10),
  EVENTLOG_TIME VARCHAR2(8), USERNAME VARCHAR2(25), IPADDRESS VARCHAR2(20), LOGTYPE_NAME VARCHAR2(50),
  EVENTLOG_COMMENT VARCHAR2(50));
CREATE TABLE IF NOT EXISTS log_type (logtype_name VARCHAR(50) PRIMARY KEY, logtype_chinesename VARCHAR(50));
INSERT INTO log_type (logtype_name, logtype_chinesename) SELECT 'LOGIN', '登录' WHERE NOT EXISTS (SELECT 1 FROM log_type WHERE logtype_name = 'LOGIN');
INSERT INTO log_type (logtype_name, logtype_chinesename) SELECT 'LOGOUT', '退出' WHERE NOT EXISTS (SELECT 1 FROM log_type WHERE logtype_name = 'LOGOUT');
INSERT INTO log_type (logtype_name, logtype_chinesename) SELECT 'ADD', '新增' WHERE NOT EXISTS (SELECT 1 FROM log_type WHERE logtype_name = 'ADD');
INSERT INTO log_type (logtype_name, logtype_chinesename) SELECT 'MODIFY', '修改' WHERE NOT EXISTS (SELECT 1 FROM log_type WHERE logtype_name = 'MODIFY');
INSERT INTO log_type (logtype_name, logtype_chinesename) SELECT 'DELETE', '删除' WHERE NOT EXISTS (SELECT 1 FROM log_type WHERE logtype_name = 'DELETE');
INSERT INTO log_type (logtype_name, logtype_chinesename) SELECT 'QUERY', '查询' WHERE NOT EXISTS (SELECT 1 FROM log_type WHERE logtype_name = 'QUERY');
CREATE TABLE IF NOT EXISTS log_backup_center (backup_center_id INT PRIMARY KEY, prefix VARCHAR(20), createtime DATE);


-- report queries
CREATE TABLE IF NOT EXISTS XHZX_BASEINFO (XMID VARCHAR(32) PRIMARY KEY, XMMC VARCHAR(200));
CREATE TABLE IF NOT EXISTS XHZX_PISHI (PSID VARCHAR(32) PRIMARY KEY, XMID VARCHAR(32), PSNR VARCHAR(1000));
CREATE TABLE IF NOT EXISTS XHZX_WENJIAN (WJID VARCHAR(32) PRIMARY KEY, XMID VARCHAR(32), WJLX VARCHAR(20), WJNR VARCHAR(1000));


