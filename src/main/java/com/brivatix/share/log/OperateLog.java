/*
 * Writes and queries operation log entries in the LOG_EVENTLOG table and rotates that table for
 * BackupLog. logOperate inserts one row with the current date and time as separate strings.
 * getLogRownum rebuilds the LogView view over the live table plus the backups in a date range and
 * counts matching rows, and getLog then pages through that view. isReachMax, backUpTable and
 * createTable are package-private steps that BackupLog calls in that order. The used flag lets
 * ObjectPool hand instances out.
 */
package com.brivatix.share.log;

import com.brivatix.share.pubutil.GetAutoID;
import com.brivatix.share.pubutil.SqlExec;
import com.brivatix.share.pubutil.SysLog;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * <p>Title: com.brivatix.share.log</p>
 * <p>Description: operate log in database</p>
 * <p></p>
 * <p>1, 这里记录的都是操作行为日志，因此代表的是登录用户的操作。
 * <p>2, 这里记录的日志均是有效日志，如果沒有得到用户的明确的指令是不会
 * 执行到这里的。
 * <p>3, 由于无法获得用户的显性的IP地址，因此只能通过执行这个操作的系统来
 * 往应用中注入IP值，这个部分通过参数方式传递给该类
 * <p>4, desc 在执行方法中注入。
 */
public class OperateLog
        implements PooledObjectInf{

	/**
	 * Only isUsed and setUsed read and write this flag, for pooling; no database method checks it.
	 */
	private boolean used = false;//定义一个标志
    /**
     * Each method replaces this field with a fresh SqlExec and frees its connection in finally, so
     * the field only holds the executor of the most recent call.
     */
    private SqlExec sqlExec = null;

    public static void main ( String[] args )
    {
        OperateLog ol = new OperateLog();

        System.out.print(ol.getAllLogType());

    }

    public OperateLog(){
		super();
    }

    /**
     * 这个方法主要是在操作行为发生的时候进行转发的
     * 这里只负责按照规定的格式把日志入库就可以，具体的执行逻辑有外部控制
     * @param userCN String 操作用户
     * @param IPAddress String 客户的IP地址
     * @param LogType String 操作类型
     * @param desc String 操作描述
     */
    public void logOperate(String userCN,
                                           String IPAddress,
                                           String LogType,
                                           String desc)
    {
        Date currentTime = new Date();
        // The patterns yyyy-MM-dd and HH:mm:ss give zero-padded, fixed-width strings, so the
        // string comparisons in getLog and getLogRownum order them chronologically.
        SimpleDateFormat df = new SimpleDateFormat();
        df.applyPattern("yyyy-MM-dd");
        String strDate = df.format(currentTime);
        df.applyPattern("HH:mm:ss");
        String strTime = df.format(currentTime);
        //这里需要得到一条全网唯一的日志ID
        String logID = GetAutoID.getAutoID("LOG_EVENTLOG");
        StringBuffer sbSql = new StringBuffer();
        sbSql.append("INSERT INTO LOG_EVENTLOG(EventLog_ID,EventLog_Date,EventLog_Time,");
        sbSql.append("UserName,IpAddress,LogType_Name,EventLog_Comment) ");
        sbSql.append("VALUES(?,?,?,?,?,?,?)");

        sqlExec = new SqlExec();
        sqlExec.setAutoCommit(true);
        try
        {
            // desc goes into EVENTLOG_COMMENT, which createTable defines as 50 characters; a
            // longer value fails in the database and is only logged.
            sqlExec.prepareSatement(sbSql.toString());
            sqlExec.ps.setString(1,logID);
            sqlExec.ps.setString(2,strDate);
            sqlExec.ps.setString(3,strTime);
            sqlExec.ps.setString(4,userCN);
            sqlExec.ps.setString(5,IPAddress);
            sqlExec.ps.setString(6,LogType);
            sqlExec.ps.setString(7,desc);
            sqlExec.execPrep();

        }
        catch ( SQLException ex )
        {
            SysLog.logex(ex);
        }
        finally
        {
            sqlExec.freeCon();
        }
    }

    /**
     * Counts the rows in LOG_EVENTLOG; if the query fails, the failure is logged and the count
     * stays 0.
     */
    boolean isReachMax(long maxCount){
        long rowCnt = 0;
        ResultSet rs = null;

        sqlExec = new SqlExec();
        sqlExec.setAutoCommit(true);

        try
        {
            sqlExec.prepareSatement("SELECT COUNT(*) CNT FROM LOG_EVENTLOG");

            rs = sqlExec.execPrep();

            if(rs.next()){
                rowCnt = rs.getLong("CNT");
            }
            rs.close();

        }
        catch ( SQLException ex )
        {
            SysLog.logex(ex);
        }
        finally
        {
            sqlExec.freeCon();
        }

        // True only on an exact match: with maxCount 1000, a count of 1000 gives true, while 999
        // or 1001 give false.
        if(rowCnt == maxCount){
            return true;
        }
        else
            return false;
    }

    //把日志表重命名为备份表
    void backUpTable(String newTableName){
        //新的表名不能相同否则就重命名操作会抛出异常
        sqlExec = new SqlExec();
        sqlExec.setAutoCommit(true);
        try
        {
            // The new name is appended to the statement text, so it must be a valid table name not
            // already in use; BackupLog derives it from log_backup_center.
            sqlExec.prepareSatement("ALTER TABLE LOG_EVENTLOG RENAME TO " + newTableName);
            sqlExec.execPrep();

        }
        catch ( SQLException ex )
        {
            SysLog.logex(ex);
        }
        finally
        {
            sqlExec.freeCon();
        }
    }
    
    
    void createTable(){
        sqlExec = new SqlExec();
        StringBuffer sb = new StringBuffer();
        try
        {
        	// Backups are renamed copies of this table and createLogView joins them with select *
        	// union, which needs matching columns, so this layout must match the tables already
        	// backed up.
        	sb.append("create table LOG_EVENTLOG( ")
        	.append("EVENTLOG_ID      CHAR(25) not null, ")
        	.append("EVENTLOG_DATE    VARCHAR2(10), ")
        	.append("EVENTLOG_TIME    VARCHAR2(8), ")
        	.append("USERNAME         VARCHAR2(25), ")
        	.append("IPADDRESS        VARCHAR2(20), ")
        	.append("LOGTYPE_NAME     VARCHAR2(50), ")
        	.append("EVENTLOG_COMMENT VARCHAR2(50)) ");     
            
            sqlExec.prepareSatement(sb.toString());
            sqlExec.execPrep();

        }
        catch ( SQLException ex )
        {
            SysLog.logex(ex);
        }
        finally
        {
            sqlExec.freeCon();
        }
    }
    
    /**
     * Counts the rows that match the same filters getLog uses, and returns 0 when no row comes
     * back or the query fails.
     */
    public int getLogRownum(String operType, String beginDate, String endDate,
            String beginTime, String endTime, String userCN){
		
			StringBuffer sbSql = new StringBuffer();
			ResultSet rs = null;
			
			sqlExec = new SqlExec();
			sqlExec.setAutoCommit(true);
			
			// A null filter becomes a value that excludes nothing: % for the LIKE patterns and the
			// widest date and time bounds.
			if (operType == null) {
				operType = "%";
			}
			if (beginDate == null) {
				beginDate = "1900-01-01";
			}
			if (endDate == null) {
				endDate = "2999-12-31";
			}
			if (beginTime == null) {
				beginTime = "00:00:00";
			}
			if (endTime == null) {
				endTime = "23:59:59";
			}
			if (userCN == null) {
				userCN = "%";
			}
			
    	// LogView is rebuilt first so the count covers the backup tables whose createtime lies
    	// between beginDate and endDate, plus the live table.
    	try {
				// create a new view centralize and distribute log
				new createLogView().createLogViewByDate(beginDate, endDate);
				
				sbSql.append("SELECT count(*) FROM LogView WHERE UserName LIKE ? AND ");
				sbSql.append("LogType_Name like ? AND EventLog_Date>=? AND EventLog_Date<=? ");
				sbSql.append("AND EventLog_Time>=? AND EventLog_Time<=? ");
				
				sqlExec.prepareSatement(sbSql.toString());
				sqlExec.ps.setString(1, userCN);
				sqlExec.ps.setString(2, operType);
				sqlExec.ps.setString(3, beginDate);
				sqlExec.ps.setString(4, endDate);
				sqlExec.ps.setString(5, beginTime);
				sqlExec.ps.setString(6, endTime);
				
				rs = sqlExec.execPrep();
				if(rs.next()){
					int count = rs.getInt(1);
					rs.close();
					return count;
				}
				else
					return 0;
			} catch (SQLException ex) {
				SysLog.logex(ex);
			} finally{
					sqlExec.freeCon();
			}
		
		return 0;
	}
    
    /**
     * 这个方法是对用于日志查询时候的一个封装
     * @param operType String 操作类型
     * @param beginDate String 开始日期
     * @param endDate String 结束日期
     * @param beginTime String 开始小时
     * @param endTime String 结束小时
     * @param userCN String 操作员工号
     * @return ArrayList
     */
    public ArrayList getLog ( String operType,
                                             String beginDate,
                                             String endDate,
                                             String beginTime,
                                             String endTime,
                                             String userCN, int pageNo, int pageSize){

        // Returns an empty list, never null, when nothing matches or the query fails.
        ArrayList result = new ArrayList();
        StringBuffer sbSql = new StringBuffer();
        ResultSet rs = null;
        EventLog log = null;
        sqlExec = new SqlExec();
        sqlExec.setAutoCommit(true);

        if ( operType == null )
            operType = "%";
        if ( beginDate == null )
            beginDate = "1900-01-01";
        if ( endDate == null )
            endDate = "2999-12-31";
        if ( beginTime == null )
            beginTime = "00:00:00";
        if ( endTime == null )
            endTime = "23:59:59";
        if ( userCN == null )
            userCN = "%";

        try{
        	// getLog does not rebuild LogView and reads the view as it was last built, so its
        	// dates only pick the right backup tables if getLogRownum built the view with the same
        	// dates beforehand.
        	sbSql.append("select * from (");
        	sbSql.append("SELECT LogView.*, rownum my_rownum FROM LogView WHERE UserName LIKE ? AND ");
            sbSql.append("LogType_Name like ? AND EventLog_Date>=? AND EventLog_Date<=? ");
            sbSql.append("AND EventLog_Time>=? AND EventLog_Time<=? ");
            // Pages are 1-based: pageNo 3 with pageSize 20 keeps rows with rownum up to 60 in the
            // inner query, then keeps those with my_rownum above 40, giving rows 41 to 60.
            sbSql.append("and rownum <= "+(pageNo*pageSize)+") ");
            sbSql.append("where my_rownum > "+((pageNo-1)*pageSize));
            
            sqlExec.prepareSatement(sbSql.toString());
            sqlExec.ps.setString(1,userCN);
            sqlExec.ps.setString(2,operType);
            sqlExec.ps.setString(3,beginDate);
            sqlExec.ps.setString(4,endDate);
            sqlExec.ps.setString(5,beginTime);
            sqlExec.ps.setString(6,endTime);

            rs = sqlExec.execPrep();
            // Each row becomes an EventLog read by column name; EventLog_ID and my_rownum are not
            // copied.
            while(rs.next()){
                log = new EventLog();
                log.setEventLog_Date(rs.getString("EventLog_Date"));
                log.setEventLog_Time(rs.getString("EventLog_Time"));
                log.setIPAddress(rs.getString("IPAddress"));
                log.setLogType_Name(rs.getString("LogType_Name"));
                log.setOperateDesc(rs.getString("EventLog_comment"));
                log.setUserName(rs.getString("UserName"));
                result.add(log);
            }
            rs.close();

        }
        catch ( SQLException ex )
        {
            SysLog.logex(ex);
        }
        finally
        {
            sqlExec.freeCon();
        }

        return result ;

    }


    /**
     * 这个方法用于封装优化日志的操作类型
     * @return ArrayList 里面的是操作日志类型的编码
     */
    public ArrayList getAllLogType (){
        // Returns the logtype_name of each log_type row, or an empty or partial list if the query
        // fails.
        ArrayList result = new ArrayList();
        ResultSet rs = null;
        String logType = null ;
        sqlExec = new SqlExec();
        sqlExec.setAutoCommit(true);

        try
        {
            sqlExec.prepareSatement("select * from log_type");
            rs = sqlExec.ps.executeQuery();
            while(rs.next()){
                logType = rs.getString("logtype_name");
                result.add(logType);
            }
            rs.close();
        }
        catch ( SQLException ex )
        {
            SysLog.logex(ex);
        }
        finally
        {
            sqlExec.freeCon();
        }

        return result ;
    }

	public boolean isUsed() {
		return used;
	}

	public void setUsed(boolean used) {
		this.used = used;
	}

}
