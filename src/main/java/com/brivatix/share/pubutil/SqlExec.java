/*
 * Runs SQL over one pooled connection, keeping the connection, the latest statements and the
 * result set in fields. Callers prepare or declare a statement, execute it, and finally call
 * freeCon to close them and hand the connection back to the pool. Text whose first six characters
 * after trimming equal "select" in any case runs as a query; anything else runs as an update whose
 * count goes to rowCnt. With AutoCommit false, changes wait for commit().
 */
package com.brivatix.share.pubutil;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SqlExec {
    public PreparedStatement ps;//声明PreparedStatement对象
    public Statement st;//声明Statement对象
	public CallableStatement proc;//声明CallableStatement对象
    public int rowCnt=-1;	//更新数据库数目
 	private Connection con = null; //声明数据库连接

    private ResultSet rs = null;//声明查询结果集
    private ConnectionPool conPool = ConnectionPool.getInstance();//取得ConnectionPool实例
    private boolean AutoCommit = true;//是否自动提交
    private String sql;//声明查询条件
    private String errorText;//声明错误描述
    private int errorCode;//声明错误编号

	//
	// 通过conPool实例的getConnetion方法取得一个可用的数据库连接
	//
	private void initConnection() {
		// The connection is fetched once and reused by later calls; the autocommit mode is
		// reapplied every time, so setAutoCommit takes effect at the next prepare, declare or
		// exeStatement.
		if (con == null) {
			con = this.conPool.getConnetion(); //从连接池取得一个Connection
		}
		try {
			con.setAutoCommit(this.AutoCommit);//用来设置是否自动提交
		} catch (SQLException ex) {
			SysLog.error("Could not set autocommit mode! " + ex.getMessage());
		}
	}

	//
	// 返回池中的连接，并释放声明的资源
	//
	public void freeCon() {
		// Closes in the order result set, statement, prepared, callable, then frees the
		// connection; the first SQLException is swallowed and skips the remaining steps.
		try {
			if (rs != null)
				rs.close();
			if (st != null)
				st.close();
			if (ps != null)
				ps.close();
			if (proc != null)
				proc.close();
			if (con != null)
				this.conPool.freeConnection(con);
		} catch (SQLException e) {
		}
	}

	//
	// 设置prepareStatement并返回PreparedStatement对象到ps
	// 返回PreparedStatement对象到ps
	//
	public void prepareSatement(String sql) throws SQLException {
		initConnection();
		try {
			ps = con.prepareStatement(sql);
			this.sql = sql;
		} catch (SQLException ex) {
			errorCode = ex.getErrorCode();
			errorText = ex.getMessage();
			throw ex;
		}
	}

	//
	// 设置如何处理resultSet的prepareStatement并返回PreparedStatement
	// 对象到ps
	//
	public void prepareSatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		initConnection();
		try {
			ps = con.prepareStatement(sql, resultSetType, resultSetConcurrency);
			this.sql = sql;
		} catch (SQLException ex) {
			errorCode = ex.getErrorCode();
			errorText = ex.getMessage();
			throw ex;
		}
	}
	//
	// 执行在prepareSatement()中指明的sql字符串
	//
	public ResultSet execPrep() throws SQLException {
		try {
			// Example: "  Select * from t" trims to "Select", a query; "delete from t" gives
			// "delete", an update. Text shorter than six characters throws
			// StringIndexOutOfBoundsException, which this catch does not handle.
			String s = sql.trim().substring(0, "select".length());
			if (s.equalsIgnoreCase("select")) {
				rs = ps.executeQuery();
				// As with updates, a query commits only when AutoCommit is true, so with AutoCommit
				// false earlier updates stay uncommitted until commit() is called.
				if (this.AutoCommit && !con.getAutoCommit())
					con.commit();
			} else {
				rowCnt = ps.executeUpdate();
				if (this.AutoCommit && !con.getAutoCommit())
					con.commit();
			}

		} catch (SQLException ex) {
			// If rollback itself throws, that exception propagates instead and the error fields
			// keep their old values.
			con.rollback();
			errorCode = ex.getErrorCode();
			errorText = ex.getMessage();
			throw ex;
		}

		return rs;
	}

	//
	// 提交事务，失败时回滚并抛出提交的异常
	//
	public void commit() throws SQLException {
		try {
			con.commit();
		} catch (SQLException ex) {
			try {
				con.rollback();
			} catch (SQLException ex1) {
				// The rollback failure is chained onto the commit failure, so callers still
				// receive the original exception.
				ex.setNextException(ex1);
			}
			SysLog.logex(ex);
			throw ex;
		}
	}

	//
	// Declare a stored procedure call using a CallableStatement.
	//
	public void declareProc(String sql) throws SQLException {
		initConnection();
		try {
			// The CallableStatement is left in proc for the caller to bind and execute.
			this.proc = con.prepareCall(sql);
			this.sql = sql;
		} catch (SQLException ex) {
			con.rollback();
			errorCode = ex.getErrorCode();
			errorText = ex.getMessage();
			throw ex;
		}
	}

	//
	// Executes the given sql string with a plain Statement.
	// Returns the result set for a select, otherwise null.
	//
	public ResultSet exeStatement(String sql) throws SQLException {
		this.sql = sql;
		initConnection();
		st = con.createStatement();
		String s = sql.trim().substring(0, "select".length());
		if (s.equalsIgnoreCase("select")) {
			rs = st.executeQuery(sql);
			if (this.AutoCommit && !con.getAutoCommit())
				con.commit();
		} else {
			rowCnt = st.executeUpdate(sql);
			if (this.AutoCommit && !con.getAutoCommit())
				con.commit();
			// Cleared so an update returns null rather than an earlier query's result set.
			rs = null;
		}
		return rs;
	}

	//
	// StringBuffer form of exeStatement(String).
	//
	public ResultSet exeStatement(StringBuffer sql) throws SQLException {
		return (exeStatement(sql.toString()));
	}

    public static void main(String[] args){
      SqlExec se = new SqlExec();
      ResultSet rs = null;
    try{
      rs = se.exeStatement("select * from  ldap_user");
      while(rs.next())
        System.out.println(rs.getString(1));
    }catch(java.sql.SQLException ex){
      SysLog.logex(ex);
    }

    }

	public String getErrorCode() {
		// Zero until a failure is recorded by prepareSatement, execPrep or declareProc.
		return (Integer.toString(errorCode));
	}
	public String getErrorText() {
		return (errorText);
	}

	public boolean isAutoCommit() {
        return this.AutoCommit;
	}

	public void setAutoCommit(boolean AutoCommit) {
        this.AutoCommit = AutoCommit;
	}
	public Connection getCon(){
		return (this.con);
	}
}
