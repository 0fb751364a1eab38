/*
 * Deletes rows from a named table in one transaction, building the DELETE statement from raw
 * condition strings and committing or rolling back through SqlExec.
 */
package com.brivatix.share.pmi.tools;

import com.brivatix.share.pubutil.SqlExec;

import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class DBTool {
	private static final Logger logger = Logger.getLogger( DBTool.class );
	
	public DBTool() {
		
	}
	
	// Each element of keyValueString is a raw SQL condition joined with AND.
	public static void removeRecordByTableKey(String tableName, ArrayList keyValueString) throws SQLException {
		StringBuffer sqlSb = new StringBuffer();
		// "1=1" lets every condition start with AND; with an empty list nothing else restricts the
		// statement and every row is removed.
		sqlSb.append( "DELETE FROM " ).append( tableName ).append( " WHERE 1=1 " );
		for ( int i = 0; i < keyValueString.size(); i++ ) {
			sqlSb.append( " AND " ).append( ( String ) keyValueString.get( i ) );
		}
		logger.debug("sqlSb:" + sqlSb);
		SqlExec sqlExec = new SqlExec();
		try {
			sqlExec.setAutoCommit( false );
			sqlExec.exeStatement( sqlSb );
			sqlExec.commit();
		} catch (SQLException e) {
			// Undo the partial delete on the same connection, then rethrow so callers still see
			// the failure.
			sqlExec.getCon().rollback();
			throw e;
		} finally {
			sqlExec.freeCon();
			sqlExec.setAutoCommit( true );
		}
	}

}
