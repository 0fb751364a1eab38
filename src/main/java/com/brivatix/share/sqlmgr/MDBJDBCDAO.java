/*
 * JDBC implementation of AbstractDAO. Each method fetches SQL text by key from ReadSql and either
 * appends the caller's query string or binds an item id. It then runs the SQL through the one
 * SqlExec held by the instance, with autocommit on. The list-returning methods collect column 1 of
 * each row as a String. Every method calls freeCon in a finally block, and failures are logged
 * rather than thrown, so callers get a partial or empty collection, or a null ResultSet.
 */
package com.brivatix.share.sqlmgr;

import com.brivatix.share.pubutil.SqlExec;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.apache.log4j.Logger;

public class MDBJDBCDAO implements AbstractDAO{
	private Logger logger = Logger.getLogger(MDBJDBCDAO.class);

	/**
	 * Every method reuses this one SqlExec, and each call ends with freeCon.
	 */
	private   SqlExec exec;
	private ReadSql readSql;

	public MDBJDBCDAO(){
		exec = new SqlExec();

		readSql = ReadSql.getInstance();
	}
	/**
	 * Manual check that prints getPishi's result with " 1=1" appended to the stored SQL.
	 */
	public static void main(String[] args) {
		MDBJDBCDAO dao= new MDBJDBCDAO();
	  System.out.println(dao.getPishi(" 1=1"));
	}

	/**
	 * Returns null if the lookup or the query fails. On success it returns a row copy that stays
	 * readable after the connection is released.
	 */
	public ResultSet getBaseinfo(String queryStr){

		ArrayList result = new ArrayList();
		ResultSet rs = null;
		String sql = readSql.getSql("SQL_searchBaseinfo");
		// queryStr is appended verbatim, so it must continue the stored SQL text directly, as "
		// 1=1" does in main.
		sql = sql + queryStr;
		try{
			exec.setAutoCommit(true);
			// A disconnected copy of the rows, still readable after freeCon closes the result set.
			CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
			rows.populate(exec.exeStatement(sql));
			rs = rows;
		}catch(Exception ex){
			logger.error("Error in execute jdbc sql:" + sql + " \r\nreason: "+ex.getMessage());
		}finally{
			exec.freeCon();
		}
		return rs;
	}

	/**
	 * Returns column 1 of each row as a String. Rows read before an exception are kept in the
	 * result.
	 */
	public Collection  getPishi(String queryStr){
		ArrayList result = new ArrayList();
		ResultSet rs = null;
		String sql = readSql.getSql("SQL_searchPishi");
		sql = sql + queryStr;
		try{
			exec.setAutoCommit(true);
			rs = exec.exeStatement(sql);
			while (rs.next()) {
				result.add(rs.getString(1));
			}
		}catch(Exception ex){
			logger.error("Error in execute jdbc sql:" + sql + " \r\nreason: "+ex.getMessage());
		}finally{
			exec.freeCon();
		}
		logger.debug("The jdbc dao return records count is: "+result.size());
		return result ;
	}

	/**
	 * Unlike the other queries, the item id is bound to parameter 1 of a prepared statement
	 * instead of being appended. The stored SQL must therefore contain a placeholder.
	 */
	public Collection  getPsByItem(String xmid){
		ArrayList result = new ArrayList();
		ResultSet rs = null;
		String sql = readSql.getSql("SQL_searchPsByItem");
		try{
			exec.setAutoCommit(true);
			exec.prepareSatement(sql);
			exec.ps.setString(1,xmid);
			rs = exec.execPrep();
			while (rs.next()) {
				result.add(rs.getString(1));
			}
		}catch(Exception ex){
			logger.error("Error in execute jdbc sql:" + sql + " \r\nreason: "+ex.getMessage());
		}finally{
			exec.freeCon();
		}
		logger.debug("The jdbc dao return records count is: "+result.size());
		return result ;
	}
	/**
	 * Follows the same pattern as getPishi, using the SQL_searchBaogao statement.
	 */
	public Collection  getBaogao(String queryStr){
		ArrayList result = new ArrayList();
		ResultSet rs = null;
		String sql = readSql.getSql("SQL_searchBaogao");
		sql = sql + queryStr;
		try{
			exec.setAutoCommit(true);
			rs = exec.exeStatement(sql);
			while (rs.next()) {
				result.add(rs.getString(1));
			}
		}catch(Exception ex){
			logger.error("Error in execute jdbc sql:" + sql + " \r\nreason: "+ex.getMessage());
		}finally{
			exec.freeCon();
		}
		logger.debug("The jdbc dao return records count is: "+result.size());
		return result ;
	}

	/**
	 * Follows the same pattern as getPishi, using the SQL_searchShenhe statement.
	 */
	public Collection  getShenhe(String queryStr){
		ArrayList result = new ArrayList();
		ResultSet rs = null;
		String sql = readSql.getSql("SQL_searchShenhe");
		sql = sql + queryStr;
		try{
			exec.setAutoCommit(true);
			rs = exec.exeStatement(sql);
			while (rs.next()) {
				result.add(rs.getString(1));
			}
		}catch(Exception ex){
			logger.error("Error in execute jdbc sql:" + sql + " \r\nreason: "+ex.getMessage());
		}finally{
			exec.freeCon();
		}
		logger.debug("The jdbc dao return records count is: "+result.size());
		return result ;
	}
	/**
	 * Follows the same pattern as getPishi, using the SQL_searchTongzhi statement.
	 */
	public Collection  getTongzhi(String queryStr){
		ArrayList result = new ArrayList();
		ResultSet rs = null;
		String sql = readSql.getSql("SQL_searchTongzhi");
		sql = sql + queryStr;
		try{
			exec.setAutoCommit(true);
			rs = exec.exeStatement(sql);
			while (rs.next()) {
				result.add(rs.getString(1));
			}
		}catch(Exception ex){
			logger.error("Error in execute jdbc sql:" + sql + " \r\nreason: "+ex.getMessage());
		}finally{
			exec.freeCon();
		}
		logger.debug("The jdbc dao return records count is: "+result.size());
		return result ;
	}
	/**
	 * Follows the same pattern as getPishi, using the SQL_searchZongjie statement.
	 */
	public Collection  getZongjie(String queryStr){
		ArrayList result = new ArrayList();
		ResultSet rs = null;
		String sql = readSql.getSql("SQL_searchZongjie");
		sql = sql + queryStr;
		try{
			exec.setAutoCommit(true);
			rs = exec.exeStatement(sql);
			while (rs.next()) {
				result.add(rs.getString(1));
			}
		}catch(Exception ex){
			logger.error("Error in execute jdbc sql:" + sql + " \r\nreason: "+ex.getMessage());
		}finally{
			exec.freeCon();
		}
		logger.debug("The jdbc dao return records count is: "+result.size());
		return result ;
	}



}
