/*
 * Rebuilds the LogView view as a union of the live LOG_EVENTLOG table and every backup table
 * registered in log_backup_center with a createtime inside the given date range.
 */
package com.brivatix.share.log;

import com.brivatix.share.pubutil.ConnectionPool;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class createLogView {

	public static void main (String args[]) throws SQLException{
	}
	
	/**
	 *  create a view between the from_date and the end_date 
	 *	involving centralize and distribute log	
	 * @param beginDate
	 * @param endDate
	 * @throws SQLException 
	 */
	public void createLogViewByDate(String beginDate, String endDate) throws SQLException{
		StringBuffer sbSql = new StringBuffer();
		PreparedStatement ps = null;
		Connection conn = null;
		ResultSet rs = null;
		
		sbSql.append("create or replace view LogView as ");
		
		try{
			conn = ConnectionPool.getInstance().getConnetion();
			ps = conn.prepareStatement("select * from log_backup_center " +
					"where createtime>=? and createtime<=?");
			// Date.valueOf accepts only yyyy-mm-dd text; other formats throw
			// IllegalArgumentException, which the SQLException handler does not catch.
			ps.setDate(1, Date.valueOf(beginDate));
			ps.setDate(2, Date.valueOf(endDate));
			rs = ps.executeQuery();
			
			while(rs.next()){
				String backupTableName = rs.getString("prefix")+rs.getInt("backup_center_id");
				// With two matching backups numbered 1 and 2, the statement becomes a view over
				// LOG_BAK_1 union LOG_BAK_2 union LOG_EVENTLOG, and union drops duplicate rows.
				sbSql.append("select * from "+backupTableName+" union ");
			}
			sbSql.append("select * from LOG_EVENTLOG");
			ps.close();
			conn.commit();
			ps = conn.prepareStatement(sbSql.toString());
			ps.executeUpdate();
			conn.commit();
		}catch(SQLException ex){
			// Errors are rolled back and printed, not rethrown, so callers go on with whatever
			// LogView existed before.
			try {
				conn.rollback();
			} catch (SQLException ex1) {
			}
			ex.printStackTrace();
		}
		finally{
			ConnectionPool.getInstance().freeConnection(conn);
		}
	}
	
}
