/*
 * Rotates the event log once it reaches a row limit: the current LOG_EVENTLOG table is renamed to
 * a numbered backup, the backup is recorded in log_backup_center, and an empty LOG_EVENTLOG is
 * created.
 */
package com.brivatix.share.log;

import com.brivatix.share.pubutil.SqlExec;
import com.brivatix.share.pubutil.SysLog;

import java.sql.ResultSet;
import java.sql.SQLException;

public class BackupLog {
	private static final String PREFIX = "LOG_BAK_";

	public static void backUpLog(long maxRow) {
		OperateLog log = new OperateLog();
		if (!log.isReachMax(maxRow)) {
			return;
		}
		// The backup table is PREFIX followed by its backup_center_id, as createLogView reads it.
		SqlExec exec = new SqlExec();
		try {
			// On an empty center table coalesce gives 0, so the first backup is LOG_BAK_1.
			ResultSet rs = exec.exeStatement("select coalesce(max(backup_center_id),0)+1 from log_backup_center");
			rs.next();
			int id = rs.getInt(1);
			log.backUpTable(PREFIX + id);
			exec.prepareSatement("insert into log_backup_center(backup_center_id,prefix,createtime) values(?,?,?)");
			exec.ps.setInt(1, id);
			exec.ps.setString(2, PREFIX);
			exec.ps.setDate(3, new java.sql.Date(System.currentTimeMillis()));
			exec.execPrep();
			// Must come after the rename, which frees the LOG_EVENTLOG name.
			log.createTable();
		} catch (SQLException ex) {
			SysLog.logex(ex);
		} finally {
			exec.freeCon();
		}
	}
}
