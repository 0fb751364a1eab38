/*
 * Holds one log entry's date, time, user, IP address, type name and description as plain string
 * properties, which OperateLog.getLog fills from each query row. Only getOperateType_Chinese
 * touches the database: it looks up the type's display name in log_type on each call.
 */
package com.brivatix.share.log;

import com.brivatix.share.pubutil.SqlExec;
import com.brivatix.share.pubutil.SysLog;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>Description: 本类表示日志条目的类</p>
 */
public class EventLog {

    private String EventLog_Date;
    private String EventLog_Time;
    private String UserName;
    private String IPAddress;
    private String LogType_Name;
    private String operateDesc;
    /**
     * Each getOperateType_Chinese call assigns a new SqlExec here and releases it in its finally
     * block.
     */
    private SqlExec exe = null;

    public String getEventLog_Date ()
    {
        return EventLog_Date;
    }

    public void setEventLog_Date ( String EventLog_Date )
    {
        this.EventLog_Date = EventLog_Date;
    }

    public void setEventLog_Time ( String EventLog_Time )
    {
        this.EventLog_Time = EventLog_Time;
    }

    public String getEventLog_Time ()
    {
        return EventLog_Time;
    }

    public void setUserName ( String UserName )
    {
        this.UserName = UserName;
    }

    public String getUserName ()
    {
        return UserName;
    }

    public void setIPAddress ( String IPAddress )
    {
        this.IPAddress = IPAddress;
    }

    public String getIPAddress ()
    {
        return IPAddress;
    }

    public void setLogType_Name ( String LogType_Name )
    {
        this.LogType_Name = LogType_Name;
    }

    public String getLogType_Name ()
    {
        return LogType_Name;
    }

    public void setOperateDesc ( String operateDesc )
    {
        this.operateDesc = operateDesc;
    }

    public String getOperateDesc ()
    {
        return operateDesc;
    }

    /**
     * Returns null when no log_type row matches LogType_Name, when LogType_Name is null (an =
     * comparison with null matches no row), or when the query fails and the exception is logged.
     */
    public String getOperateType_Chinese(){
        ResultSet rs = null;
        String result = null;
        exe = new SqlExec();

        try
        {
            exe.prepareSatement("select logtype_chinesename from log_type where logtype_name=?");
            exe.ps.setString(1,LogType_Name);
            rs = exe.execPrep();
            // Only the first matching row is read.
            if(rs.next()){
                result = rs.getString(1);
            }

        }
        catch ( SQLException ex )
        {
            SysLog.logex(ex);
        }
        finally
        {
            exe.freeCon();
        }

        return result;
    }
}
