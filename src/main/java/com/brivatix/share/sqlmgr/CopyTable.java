/*
 * Copies the rows of one table into a destination table over JDBC, in the same or another
 * database, optionally only rows whose given column equals a given string. main fills a CTConfig
 * from the arguments. init splits the colon-separated source and destination specs, loads both
 * drivers and reads the optional column map file. doCopy then runs the select, builds the insert
 * and transfers rows one at a time with periodic commits. getInsertSQL records each column's
 * mapping, name and SQL type in 1-based arrays that setPSColumn later reads, so it must run before
 * any row is copied.
 */
package com.brivatix.share.sqlmgr;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * init must return true before doCopy is called, because doCopy reads the connection settings,
 * table names and configuration that init stores.
 */
public class CopyTable {
	// Logging constants
	public static final String LOG_LEVEL[] = { "Warning", "Error", "Fatal" };
	/**
	 * Each code is the index of its label in LOG_LEVEL, so log accepts only 0 to 2. The COMMIT
	 * values below are compared with config.commitCount, where 0 keeps auto-commit on and -1
	 * commits only after the last row.
	 */
	public static final int LOG_WARN = 0, LOG_ERROR = 1, LOG_FATAL = 2;

	// Default convenience values
	public static final int COMMIT_AUTO = 0, COMMIT_END = -1;

	/**
	 * Filled by init from the source spec; srcWhere is a column name, or the literal ALL for no
	 * filter, and srcWherePara is the string that column must equal.
	 */
	private String srcJdbcUrl = null, srcJdbcUser = null, srcJdbcPassword = null, srcJdbcDriver = null, srcTable = null,
			srcWhere = null, srcWherePara = null, noticeId = null;
	/**
	 * Filled from the destination spec, or copied from the source settings when that spec holds
	 * only a table name.
	 */
	private String destJdbcUrl = null, destJdbcUser = null, destJdbcPassword = null, destJdbcDriver = null,
			destTable = null;
	private CTConfig config = null;
	/**
	 * Cleared by an UNMAP ALL first line in the map file; while true, source columns missing from
	 * the map keep their own name.
	 */
	private boolean useDefaultMap = true;
	/**
	 * Maps source column names to destination column names as read from the map file; a value of
	 * NULL in any letter case unmaps the column.
	 */
	private Map columnMap = null;
	/**
	 * Indexed by 1-based source column number, with index 0 unused; true when the column gets a
	 * placeholder in the insert statement.
	 */
	private boolean[] isMapped = null;
	/**
	 * Key values of rows handed to the insert since the last commit, or since the last successful
	 * insert under auto-commit, listed in warnings when a rollback discards them.
	 */
	private List outstandingPKs = null;
	/**
	 * 1-based position of config.keyColumn in the query result, found by getInsertSQL; stays -1
	 * when no key column is given or none matches, which turns off key tracking.
	 */
	private int PKcolIndex = -1;
	/**
	 * Text such as " (PK = 42) " describing the current row, appended to error messages; it is set
	 * only when the key column is found.
	 */
	private String keyDescString = null;
	/**
	 * Same 1-based layout as isMapped, filled by getInsertSQL: the names feed error messages and
	 * the types choose the getter and setter pair in setPSColumn.
	 */
	private String[] sourceColumnNames = null;
	private static int argsLen=0,i=0;
	private int[] sourceColumnTypes = null;
	/**
	 * Number of rows whose insert execution threw; setup errors in setPSColumn do not add to it.
	 */
	private int failCount = 0;

	/**
	 * Returns without copying when help is asked for or when initConfig or init reports failure; a
	 * false result from doCopy is printed as a failed copy, not thrown.
	 */
	public static void main(String[] args) {
		System.out.println("CopyTable Start!!");
		if (isAskingForHelp(args)) {
			printUsage();
			return;
		}

		CTConfig cfg = null;
		CopyTable c = null;
		try
		{	//读取传递来的参数
			cfg = new CTConfig();
			if (!cfg.initConfig(args)) {
				return;
			}
			c = new CopyTable();
			if (!c.init(cfg)) {
				return;
			}
			
			//若未设定目标，则Copy到原始位置
			System.out.println("CopyTable: copying " + c.getSrcTable() + "...");
			if (c.doCopy()) {
				// With tryAgain the copy can finish after skipping rows, so the count of failed
				// insert executions is shown.
				if (cfg.tryAgain) {
					System.out.println("CopyTable: " + c.getSrcTable() + " successfully copied (with " + c.getFailCount() + " errors).");
				} else {
					System.out.println("CopyTable: " + c.getSrcTable() + " successfully copied.");
				}
			} else {
				System.out.println("CopyTable: Copy of " + c.getSrcTable() + " failed.");
			}
		}
		catch(Exception e)
		{
			c.log(LOG_ERROR, "Error copying", e);
		}
	}

	/**
	 * True for no arguments, or for a single -h or --help in any letter case; a help flag among
	 * other arguments does not count.
	 */
	private static boolean isAskingForHelp(String[] args) {
		return ((args == null) || (args.length == 0)
				|| (args.length == 1 && (args[0].toLowerCase().equals("-h") || args[0]
						.toLowerCase().equals("--help"))));
	}

	public CopyTable() {
		config = null;
		columnMap = new HashMap();
		useDefaultMap = true;
		outstandingPKs = new Vector();
		failCount = 0;
	}

	public String getSrcTable() {
		return srcTable;
	}

	public int getFailCount() {
		return failCount;
	}

	public static void printUsage() {
		System.err
				.println("\nUsage:\n"
						+ "    java CopyTable [-h | --help]\n"
						+ "        Display this help screen.\n\n"
						+ "    java CopyTable [-votpd] [-k pk] [-m mapfile] [-c count] <src> <dest>\n\n"
						+ "    <src>  The source table, specified as srcwhere:srcwherePara:table:driverClass:user:password:url\n"
						+ "    <dest> The destination table, specified as table:driverClass:user:password:url\n\n"
						+ "    In <src> and <dest>, user and password should be set to the literal \n"
						+ "    string NONE if the database does not require them.  Also, if the destination\n"
						+ "    table is in the same database as the source table, you can supply just the table\n"
						+ "    name for <dest>.\n\n"
						+ "    -v     Verbose output.  Report all SQL errors and warnings on stderr.\n\n"
						+ "    -o     Only use getObject/setObject methods to transfer data.  The default\n"
						+ "           behavior is to look at the SQL type of the source column and use\n"
						+ "           the appropriate type-specific method (for example, BIGINT columns \n"
						+ "           would be transferred with getLong/setLong).\n\n"
						+ "    -t     Keep trying to insert other source rows, even when errors have\n"
						+ "           caused some previous insertions to fail.  The default value is \n"
						+ "           to bail out on any error.  If you use this option, it is highly\n"
						+ "           recommended that you also use '-c AUTO' to avoid data loss (when\n"
						+ "           one insert fails, it will rollback all inserts since the last commit.\n\n"
						+ "    -p     Paranoid mode.  Bail out even on SQL warnings.  Print stack traces.\n\n"
						+ "    -d     Delete everything from the destination table before inserting.\n"
						+ "           Default is to not delete from destination table.\n\n"
						+ "    -k pk\n"
						+ "           Specify the primary key column in the source table.  This is used\n"
						+ "           to reference rows that were not successfully inserted.\n\n"
						+ "    -m mapfile\n"
						+ "           An optional file that instructs CopyTable how to map columns \n"
						+ "           from the source table to the destination table.  Each line in \n"
						+ "           this file is of the form:\n"
						+ "               <src-column> = <dest-column>\n"
						+ "           Other rules for the map file:\n"
						+ "               Blank lines and lines containing only whitespace are ignored.\n"
						+ "               Lines whose first non-whitespace character is # are ignored.\n\n"
						+ "           In the absence of a map file, CopyTable assumes that the \n"
						+ "           destination table has the same columns as the source table.\n\n"
						+ "           When a map file does exist, the mappings defined there\n"
						+ "           override these default mappings.  To explicity unmap \n"
						+ "           a source column, use the special dest-column NULL.  This\n"
						+ "           will cause the src-column to not be copied at all.\n\n"
						+ "           This default mapping behavior can be disabled.  If the first \n"
						+ "           line of the map file is UNMAP ALL, then only the columns \n"
						+ "           explicitly mapped in the map file will be copied, and all other \n"
						+ "           source columns will have the implicit destination column of NULL.\n\n"
						+ "    -c count\n"
						+ "           Indicates how many insertions to do between commits.  Set to AUTO\n"
						+ "           to leave autoCommit on (or if your database does not support\n"
						+ "           transactions).  Set to END to wait until all insertions are\n"
						+ "           done before committing.  Default value is 100.\n\n");
	}

	/**
	 * Reads one field from a tokenizer built with returnDelims true, where values and ":" tokens
	 * alternate. It also consumes the delimiter after the value so the next call starts on the
	 * next field. Returns null and logs a fatal error when no token is left.
	 */
	private String readToken(StringTokenizer st, String desc) {
		if (st.hasMoreTokens()) {
			String rval = st.nextToken();
			if (st.hasMoreTokens()) {
				st.nextToken();
			}
			return rval;
		} else {
			log(LOG_FATAL, "No " + desc + " specified.", null);
			return null;
		}
	}

	/**
	 * The source spec order is where-column, where-value, table, driver, user, password, then the
	 * URL, which may itself contain colons. Returns false on the first missing field, unloadable
	 * driver or bad map file, after logging why. Also sets config.owner to this instance.
	 */
	public boolean init(CTConfig cfg) {
		config = cfg;
		config.owner = this;
		StringTokenizer st = null;

		// Parse source
		st = new StringTokenizer(config.src, ":", true);
		
		srcWhere = readToken(st, "source where");
		if (srcWhere == null) {
			return false;
		}
		
		srcWherePara = readToken(st, "source WherePara");
		if (srcWherePara == null) {
			return false;
		}
		
		srcTable = readToken(st, "source table");
		if (srcTable == null) {
			return false;
		}
		srcJdbcDriver = readToken(st, "source JDBC driver");
		if (srcJdbcDriver == null) {
			return false;
		}
		srcJdbcUser = readToken(st, "source JDBC user");
		if (srcJdbcUser == null) {
			return false;
		}
		srcJdbcPassword = readToken(st, "source JDBC password");
		if (srcJdbcPassword == null) {
			return false;
		}

		// Rile parsing just wants to screw up and cut my source URL into too
		// many
		// pieces on the ':' character. So let's re-concatenate.
		srcJdbcUrl = "";
		while (st.hasMoreTokens()) {
			srcJdbcUrl += st.nextToken();
		}

		if (srcJdbcUrl.length() == 0) {
			log(LOG_FATAL, "No source JDBC url specified.", null);
			return false;
		}

		// Parse destination
		st = new StringTokenizer(config.dest, ":", true);
		destTable = readToken(st, "destination table");
		if (destTable == null) {
			return false;
		}

		// A destination of just "t2" leaves no token after the table name, so the source
		// connection settings are reused; "t2:driver:user:password:url" takes the full form.
		if (st.hasMoreTokens()) {
			// Non-trivial destination URL specified
			destJdbcDriver = readToken(st, "destination JDBC driver");
			if (destJdbcDriver == null) {
				return false;
			}
			destJdbcUser = readToken(st, "destination JDBC user");
			if (destJdbcUser == null) {
				return false;
			}
			destJdbcPassword = readToken(st, "destination JDBC password");
			if (destJdbcPassword == null) {
				return false;
			}

			// Rile parsing just wants to screw up and cut my destination URL
			// into too many
			// pieces on the ':' character. So let's re-concatenate.
			destJdbcUrl = "";
			while (st.hasMoreTokens()) {
				destJdbcUrl += st.nextToken();
			}
			if (destJdbcUrl.length() == 0) {
				log(LOG_FATAL, "No destination JDBC url specified.", null);
				return false;
			}
		} else {
			// No destination spec, use default connection
			destJdbcDriver = srcJdbcDriver;
			destJdbcUser = srcJdbcUser;
			destJdbcPassword = srcJdbcPassword;
			destJdbcUrl = srcJdbcUrl;
		}

		// Verbose mode also routes DriverManager's own logging to stderr.
		if (config.verbose) {
			DriverManager.setLogWriter(new PrintWriter(
					new OutputStreamWriter(System.err)));
		}

		// Load Drivers
		if (!loadDriver(srcJdbcDriver)) {
			return false;
		}
		if (!loadDriver(destJdbcDriver)) {
			return false;
		}

		// Load Mapfile
		useDefaultMap = true;
		// useDefaultMap is reset just above because initMapFile may clear it when the first line
		// is UNMAP ALL.
		if (config.mapFile != null) {
			if (!initMapFile()) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Loading the class lets the JDBC driver register itself with DriverManager, which
	 * getConnection then relies on. A missing class is reported apart from other failures, and
	 * either one makes init fail.
	 */
	private boolean loadDriver(String driverName) {
		try {
			Class.forName(driverName).newInstance();
		} catch (ClassNotFoundException cnfe) {
			log(LOG_FATAL, "Unknown JDBC driver class (make sure class " + driverName + " is somewhere in the classpath)", cnfe);
			return false;
		} catch (Exception e) {
			log(LOG_FATAL, "Bad JDBC driver", e);
			return false;
		}

		return true;
	}

	/**
	 * Reads "src = dest" lines into columnMap; a later line for the same source column replaces
	 * the earlier one. Returns false when a line lacks a destination, when paranoid mode meets
	 * extra "=" parts, or on a read error.
	 */
	private boolean initMapFile() {
		BufferedReader mapfile = null;
		try {
			mapfile = new BufferedReader(new FileReader(config.mapFile));
			String line = "";
			StringTokenizer st = null;
			String src = null;
			String dest = null;
			int i = 0;
			for (line = mapfile.readLine(); line != null; line = mapfile
					.readLine()) {
				line = line.trim();

				// i counts every line, blank and comment lines included, so UNMAP ALL takes effect
				// only as the very first line of the file.
				if (i == 0 && line.equals("UNMAP ALL")) {
					debug("initMapFile: unmapping all");
					useDefaultMap = false;
				} else if (line.length() == 0 || line.startsWith("#")) {
					// This is a comment
				} else {
					// Splitting on "=" skips empty pieces, so "a = b" gives "a" and "b", while a
					// line made only of "=" characters yields no token at all.
					st = new StringTokenizer(line, "=", false);
					if (st.hasMoreTokens()) {
						src = st.nextToken().trim();
					} else {
						log(LOG_FATAL, "What the heck?  No token?", null);
						return false;
					}
					if (st.hasMoreTokens()) {
						dest = st.nextToken().trim();
					} else {
						log(LOG_FATAL, "Map file declares column with no mapping: " + src, null);
						return false;
					}
					// For "a = b = c" the extra token "c" is reported; outside paranoid mode the
					// line still maps a to b.
					if (st.hasMoreTokens()) {
						if (config.paranoid) {
							log(LOG_FATAL, "Extra tokens (" + st.nextToken() + ") found " + "after source and destination", null);
							return false;
						} else {
							log(LOG_FATAL, "Extra tokens (" + st.nextToken() + ") found " + "after source and destination, ignoring them", null);
						}
					}
					debug("initMapFile: mapping " + src + " to " + dest);
					columnMap.put(src, dest);
				}

				i++;
			}
		} catch (Exception e) {
			log(LOG_FATAL, "Error reading map file", e);
			return false;
		} finally {
			if (mapfile != null) {
				try {
					mapfile.close();
				} catch (Exception e) {
					log(LOG_WARN, "Error closing mapfile", e);
					// Returning from finally replaces the true the method would otherwise return
					// after a successful read.
					if (config.paranoid) {
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Logs the head of the connection's warning chain if there is one; a failure to read warnings,
	 * or any warning present, counts as fatal only in paranoid mode. Nothing here clears the
	 * chain, so the next check on the same connection sees an earlier warning again. The Statement
	 * and ResultSet overloads below follow the same rules.
	 */
	private boolean hasBadWarnings(Connection c, String desc) {
		SQLWarning warning = null;
		try {
			warning = c.getWarnings();
		} catch (Exception e) {
			log(LOG_ERROR, "Getting connection warnings after " + desc, e);
			if (config.paranoid)
				return true;
		}

		if (warning != null) {
			log(LOG_WARN, "Connection warning: " + desc, warning);
			if (config.paranoid)
				return true;
		}

		return false;
	}

	private boolean hasBadWarnings(Statement s, String desc) {
		SQLWarning warning = null;
		try {
			warning = s.getWarnings();
		} catch (Exception e) {
			log(LOG_ERROR, "Getting connection warnings after " + desc, e);
			if (config.paranoid)
				return true;
		}

		if (warning != null) {
			log(LOG_WARN, "Statement warning: " + desc, warning);
			if (config.paranoid)
				return true;
		}

		return false;
	}

	private boolean hasBadWarnings(ResultSet rs, String desc) {
		SQLWarning warning = null;
		try {
			warning = rs.getWarnings();
		} catch (Exception e) {
			log(LOG_ERROR, "Getting connection warnings after " + desc, e);
			if (config.paranoid)
				return true;
		}

		if (warning != null) {
			log(LOG_WARN, "ResultSet warning: " + desc, warning);
			if (config.paranoid)
				return true;
		}

		return false;
	}

	/**
	 * Indices 1 to length-1 are real source columns; anything else, such as numCols+1 left by a
	 * finished column loop, yields an empty string.
	 */
	private String getSourceColString(int index) {
		if ((index >= 1) && (index < sourceColumnNames.length)) {
			return "(source column " + sourceColumnNames[index] + ")";
		} else {
			return "";
		}
	}

	/**
	 * Returns true once the result set is exhausted and the final commit has been attempted, and
	 * false on the first unrecoverable error. Without tryAgain any insert error aborts the copy.
	 * With it, the failed row and the uncommitted rows since the last commit are rolled back and
	 * the loop moves on. The finally block closes result set, statements and connections on every
	 * return path.
	 */
	public boolean doCopy() {
		String selectSQL = null, insertSQL = null;
		Connection srcConn = null, destConn = null;
		PreparedStatement s = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		SQLWarning warning = null;
		int i = 1, j = 1, numCols = 0, insertCount = 0;
		ResultSetMetaData md = null;

		try {
			// Build SQL statements
			selectSQL = "SELECT * FROM " + srcTable;
			// With srcWhere "STATUS" the query becomes "SELECT * FROM t where STATUS=?", and
			// srcWherePara is bound to that placeholder as a string further down.
			if(!srcWhere.equals("ALL"))
				selectSQL += " where " + srcWhere + "=?";
			System.out.print("selectSQL=" + selectSQL);

			// Get Connections
			try {
				debug("Getting source connection.");
				srcConn = getConnection(srcJdbcDriver, srcJdbcUser,
						srcJdbcPassword, srcJdbcUrl);
				debug("Got source connection (" + srcConn + ").");
			} catch (Exception e) {
				log(LOG_FATAL, "Could not open connection to source DB", e);
				srcConn = null;
				return false;
			}

			if (hasBadWarnings(srcConn, "opening source connection")) {
				debug("Source connection had bad warnings.");
				return false;
			}

			try {
				debug("Getting destination connection.");
				destConn = getConnection(destJdbcDriver, destJdbcUser,
						destJdbcPassword, destJdbcUrl);
				debug("Got destination connection (" + destConn + ").");
			} catch (Exception e) {
				log(LOG_FATAL, "Could not open connection to destination DB", e);
				destConn = null;
				return false;
			}

			if (hasBadWarnings(destConn, "opening destination connection")) {
				return false;
			}

			// Turn off auto-commit if so indicated
			if (config.commitCount != COMMIT_AUTO) {
				// Auto-commit is switched off for any count other than AUTO, END included, so
				// inserts gather in transactions that doCopy commits itself.
				try {
					destConn.setAutoCommit(false);
				} catch (Exception e) {
					log(LOG_FATAL, "Could not turn off auto commit", e);
					return false;
				}
			}

			// Delete from destination if so indicated
			if (config.doDelete) {
				// The delete uses the same where column and value as the select, but on the
				// destination table. With auto-commit off it joins the first transaction, so it
				// becomes final only at the first commit, and a rollback before then undoes it.
				if (!doDelete(destConn,this.srcWhere,this.srcWherePara)) {
					return false;
				}
			}

			// Query Source and prep Destination
			try {
				s = srcConn.prepareStatement(selectSQL);

				if (hasBadWarnings(s, "creating query statement")) {
					return false;
				}

				if (!srcWhere.equals("ALL")) {
					s.setString(1, srcWherePara);
				}
				rs = s.executeQuery();
				if (hasBadWarnings(rs, "executing query statement")) {
					return false;
				}
			} catch (Exception e) {
				log(LOG_FATAL, "Error querying source table", e);
				return false;
			}

			try {
				md = rs.getMetaData();
				numCols = md.getColumnCount();
				// getInsertSQL must run here, before the loop, because it fills isMapped,
				// sourceColumnNames, sourceColumnTypes and PKcolIndex, which setPSColumn reads for
				// each row.
				insertSQL = getInsertSQL(md);
				debug("Insert SQL='" + insertSQL + "'");

				ps = destConn.prepareStatement(insertSQL);

				if (hasBadWarnings(ps, "preparing destination update statement")) {
					return false;
				}
			} catch (Exception e) {
				log(LOG_FATAL, "Error preparing destination update statement", e);
				return false;
			}

			for (i = 1; i < sourceColumnNames.length; i++) {
				debug("sourceColumnNames[" + i + "] = " + sourceColumnNames[i]);
			}

			// Do Inserts
			insertCount = 0;
			while (true) {
				try {
					if (rs.next()) {
						// Insert a row
						debug("Inserting row #" + insertCount);
						// i walks the source columns while j advances only for mapped ones,
						// keeping parameter positions in step with the insert's placeholders.
						// Example: with three source columns and the second unmapped, column 1
						// goes to parameter 1, column 2 is skipped, and column 3 goes to parameter
						// 2.
						i = 1;
						j = 1;
						try {
							while (i <= numCols) {
								if (setPSColumn(ps, rs, md, i, j)) {
									j++;
								}
								i++;
							}
						} catch (Exception e) {
							log(LOG_ERROR, "Error setting up insert statement " + getSourceColString(i) + keyDescString, e);
							// Recovery empties the uncommitted key list and rolls back, which also
							// drops rows inserted successfully since the last commit; insertCount
							// still advances, so commit spacing counts the failed row.
							if (config.tryAgain) {
								// Clear the warning chain so we can start over
								ps.clearWarnings();
								// Rollback
								if (config.keyColumn != null) {
									log(LOG_WARN, "Due to rollback, losing PKs: " + listToString(outstandingPKs), null);
								}
								outstandingPKs.clear();
								try {
									// With auto-commit each insert is already final; there is nothing to roll back.
									if (config.commitCount != COMMIT_AUTO) {
										destConn.rollback();
									}
									insertCount++;
									continue;
								} catch (Exception e2) {
									log(LOG_FATAL, "Error rolling back", e2);
									return false;
								}
							} else {
								return false;
							}
						}

						if (hasBadWarnings(ps, "setting up insert statement " + getSourceColString(i) + keyDescString)) {
							return false;
						}

						try {
							ps.executeUpdate();
							// Under auto-commit the row is already final once executeUpdate
							// returns, so its key no longer needs tracking.
							if (config.commitCount == COMMIT_AUTO) {
								// Auto-commiting, who cares about PKs?
								outstandingPKs.clear();
							}
							if (hasBadWarnings(ps, "executing insert statement" + keyDescString)) {
								return false;
							}
						} catch (Exception e) {
							// With tryAgain the loop then continues with the next source row after
							// rolling back.
							failCount++;
							log(LOG_ERROR, "Error executing insert statement" + keyDescString, e);
							if (config.tryAgain) {
								// Clear the warning chain so we can start
								// over
								ps.clearWarnings();
								// Rollback
								if (config.keyColumn != null) {
									log(LOG_WARN, "Due to rollback, losing PKs: " + listToString(outstandingPKs), null);
								}
								outstandingPKs.clear();
								try {
									// With auto-commit each insert is already final; there is nothing to roll back.
									if (config.commitCount != COMMIT_AUTO) {
										destConn.rollback();
									}
									insertCount++;
									continue;
								} catch (Exception e2) {
									log(LOG_FATAL, "Error rolling back", e2);
									return false;
								}
							} else {
								return false;
							}
						}

						// insertCount is the 0-based number of the current row, so with
						// commitCount 100 the commit happens when insertCount is 99, after the
						// 100th row. Rows that failed and continued also advanced insertCount, so
						// the spacing counts attempts. A row that fails exactly on a boundary
						// skips that commit until the next boundary.
						if (config.commitCount != COMMIT_AUTO && config.commitCount != COMMIT_END
									&& (insertCount + 1) % config.commitCount == 0) {
							try {
								if (config.keyColumn != null) {
									debug("Committing PKs: " + listToString(outstandingPKs));
								}
								destConn.commit();
								if (config.keyColumn != null) {
									debug("Committed PKs: " + listToString(outstandingPKs));
								}
								outstandingPKs.clear();
							} catch (Exception e) {
								log(LOG_ERROR, "Error committing", e);
								if (config.tryAgain) {
									// Clear the warning chain so we can start
									// over
									ps.clearWarnings();
									if (config.keyColumn != null) {
										log(LOG_WARN, "Due to rollback, losing PKs: " + listToString(outstandingPKs), null);
									}
									outstandingPKs.clear();
									// Rollback
									try {
										// commitCount is never AUTO inside this branch, so this
										// rollback needs no auto-commit check.
										destConn.rollback();
										insertCount++;
										continue;
									} catch (Exception e2) {
										log(LOG_FATAL, "Error rolling back", e2);
										return false;
									}
								} else {
									return false;
								}
							}

							if (hasBadWarnings(destConn, "committing")) {
								return false;
							}
						}
				
						// We've made it this far, so increment the counts
						// for the next iteration.
						insertCount++;
					} else {
						// Reached when rs.next() returns false, an empty source included; outside
						// paranoid mode a failed final commit is only logged and the method still
						// returns true.
						if (config.commitCount != COMMIT_AUTO) {
							// Do a final commit to catch all that stuff we
							// haven't committed yet.
							try {
								if (config.keyColumn != null) {
									debug("Committing PKs: " + listToString(outstandingPKs));
								}
								destConn.commit();
								if (config.keyColumn != null) {
									debug("Committed PKs: " + listToString(outstandingPKs));
								}
								outstandingPKs.clear();
							} catch (Exception e) {
								log(LOG_ERROR, "Error performing final commit", e);
								if (config.paranoid) {
									return false;
								}
							}

							if (hasBadWarnings(destConn, "performing final commit")) {
								return false;
							}
						}
						break;
					}
				} catch (Exception e) {
					// Catches failures not handled above, such as rs.next() or clearWarnings
					// throwing; uncommitted rows are rolled back when auto-commit is off, and the
					// copy stops.
					log(LOG_FATAL, "Unexpected fatal error", e);
					if (destConn != null && config.commitCount != COMMIT_AUTO) {
						// Rollback
						if (config.keyColumn != null) {
							log(LOG_WARN, "Due to rollback, losing PKs: " + listToString(outstandingPKs), null);
						}
						outstandingPKs.clear();
						try {
							destConn.rollback();
						} catch (Exception e2) {
							log(LOG_FATAL, "Error rolling back transaction", e2);
							hasBadWarnings(destConn, "rolling back transaction");
						}
					}
					return false;
				}
			}
		} finally {
			// Each resource closes in its own try, so a failure closing one still lets the rest
			// close; this also runs on the early returns.
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (Exception e) {
				log(LOG_WARN, "Error closing source query result set", e);
				hasBadWarnings(rs, "closing source query result set");
			}

			try {
				if (s != null) {
					s.close();
				}
			} catch (Exception e) {
				log(LOG_WARN, "Error closing source query statement", e);
				hasBadWarnings(s, "closing source query statement");
			}

			try {
				if (ps != null) {
					ps.close();
				}
			} catch (Exception e) {
				log(LOG_WARN, "Error closing destination statement", e);
				hasBadWarnings(ps, "closing destination statement");
			}

			try {
				if (srcConn != null) {
					srcConn.close();
				}
			} catch (Exception e) {
				log(LOG_WARN, "Error closing source connection", e);
				hasBadWarnings(srcConn, "closing source connection");
			}

			try {
				if (destConn != null) {
					destConn.close();
				}
			} catch (Exception e) {
				log(LOG_WARN, "Error closing destination connection", e);
				hasBadWarnings(destConn, "closing destination connection");
			}
		}

		return true;
	}

	/**
	 * Removes the destination rows whose srcWhere column equals srcWherePara, or all rows when
	 * srcWhere is ALL. The parameters shadow the fields of the same names, and the caller passes
	 * those fields.
	 */
	private boolean doDelete(Connection conn, String srcWhere, String srcWherePara) {
		// Prepare DeleteStatement
		PreparedStatement ps = null;
		try {
			debug("Deleting from destination table '" + destTable + "'.");
			StringBuffer deleteSQL = new StringBuffer("DELETE FROM ").append(destTable);
			if (!srcWhere.equals("ALL")) {
				deleteSQL.append(" where ").append(srcWhere).append("=?");
			}
			ps = conn.prepareStatement(deleteSQL.toString());
			if (!srcWhere.equals("ALL")) {
				ps.setString(1, srcWherePara);
			}
			ps.executeUpdate();
			debug("Contents of destination table '" + destTable + "' deleted OK.");
			return true;
		} catch (Exception e) {
			try {
				if (ps != null) {
					ps.close();
				}
			} catch (Exception e2) {
				log(LOG_WARN, "Could not close statement", e2);
			}
			log(LOG_FATAL, "Could not delete destination table", e);
			return false;
		}
	}

	/**
	 * Copies source column srcIndex into insert parameter destIndex and returns whether a
	 * parameter was set, which tells the caller to advance destIndex. The key value is recorded
	 * before the mapping check, so tracking works even when the key column itself is not copied.
	 */
	private boolean setPSColumn(PreparedStatement ps, ResultSet rs,
			ResultSetMetaData md, int srcIndex, int destIndex) throws Exception {
		if (config.keyColumn != null && srcIndex == PKcolIndex) {
			// This is the primary key
			Object pk = rs.getObject(srcIndex);
			keyDescString = " (PK = " + pk + ") ";
			outstandingPKs.add(pk);
		}

		if (!isMapped[srcIndex]) {
			// This column is not being mapped, so we're done here.
			return false;
		}

		int columnType = sourceColumnTypes[srcIndex];
		// The source column's SQL type is passed to setNull so the driver receives a typed NULL.
		if (config.objectsOnly) {
			Object objectVal = rs.getObject(srcIndex);
			if (rs.wasNull()) {
			ps.setNull(destIndex, columnType);
			} else {
			ps.setObject(destIndex, objectVal);
			}
			return true;
		}

		switch (columnType) {
		case Types.BIGINT:
		case Types.BIT:
		case Types.INTEGER:
		case Types.SMALLINT:
		case Types.TINYINT: {
			// Primitive getters return 0 for SQL NULL, so wasNull, which reports on the value just
			// read, is what tells a real 0 from a NULL. BIT is also read and written as a long
			// here.
			long longVal = rs.getLong(srcIndex);
			if (rs.wasNull()) {
			ps.setNull(destIndex, columnType);
			} else {
			ps.setLong(destIndex, longVal);
			}
			break;
		}
		case Types.CHAR:
		case Types.LONGVARCHAR:
		case Types.VARCHAR: {
			String stringVal = rs.getString(srcIndex);
			if (rs.wasNull()) {
			ps.setNull(destIndex, columnType);
			} else {
			ps.setString(destIndex, stringVal);
			}
			break;
		}
		case Types.BINARY:
		case Types.VARBINARY: {
			byte[] bytesVal = rs.getBytes(srcIndex);
			if (rs.wasNull()) {
			ps.setNull(destIndex, columnType);
			} else {
			ps.setBytes(destIndex, bytesVal);
			}
			break;
		}
		case Types.DECIMAL:
		case Types.NUMERIC: {
			BigDecimal bigDecimalVal = rs.getBigDecimal(srcIndex);
			if (rs.wasNull()) {
			ps.setNull(destIndex, columnType);
			} else {
			ps.setBigDecimal(destIndex, bigDecimalVal);
			}
			break;
		}
		case Types.DOUBLE:
		case Types.FLOAT:
		case Types.REAL: {
			double doubleVal = rs.getDouble(srcIndex);
			if (rs.wasNull()) {
			ps.setNull(destIndex, columnType);
			} else {
			ps.setDouble(destIndex, doubleVal);
			}
			break;
		}
		case Types.DATE: {
			Date dateVal = rs.getDate(srcIndex);
			if (rs.wasNull()) {
			ps.setNull(destIndex, columnType);
			}
			ps.setDate(destIndex, dateVal);
			break;
		}
		case Types.TIME: {
			Time timeVal = rs.getTime(srcIndex);
			if (rs.wasNull()) {
			ps.setNull(destIndex, columnType);
			} else {
			ps.setTime(destIndex, timeVal);
			}
			break;
		}
		case Types.TIMESTAMP: {
			Timestamp timestampVal = rs.getTimestamp(srcIndex);
			if (rs.wasNull()) {
			ps.setNull(destIndex, columnType);
			} else {
			ps.setTimestamp(destIndex, timestampVal);
			}
			break;
		}
		case Types.ARRAY:
		case Types.BLOB:
		case Types.CLOB:
		case Types.DISTINCT:
		case Types.REF:
		case Types.STRUCT:
		// Types without their own case, the listed structured ones included, travel as objects, as
		// in objectsOnly mode.
		default: {
			Object objectVal = rs.getObject(srcIndex);
			if (rs.wasNull()) {
			ps.setNull(destIndex, columnType);
			} else {
			ps.setObject(destIndex, objectVal);
			}
			break;
		}
		}

		return true;
	}

	/**
	 * Builds the insert in source column order, e.g. "INSERT INTO t ( a, c ) VALUES ( ?, ? )" when
	 * b of columns a, b, c is unmapped. As a side effect it records the per-column data that
	 * setPSColumn uses.
	 */
	private String getInsertSQL(ResultSetMetaData md) throws Exception {
		int numCols = md.getColumnCount();
		String sql = "INSERT INTO " + destTable + " ( ", values = " ) VALUES ( ";
		boolean anyMappedYet = false;
		// The arrays are one longer than the column count so they can be indexed by JDBC's 1-based
		// column numbers.
		isMapped = new boolean[numCols + 1];
		sourceColumnNames = new String[numCols + 1];
		sourceColumnTypes = new int[numCols + 1];

		for (int i = 1; i <= numCols; i++) {
			String srcName = md.getColumnName(i);
			// The first column whose name exactly equals keyColumn wins. PKcolIndex is not reset
			// between calls, so a later call on the same instance keeps the earlier position.
			if(PKcolIndex == -1) {
				if (config.keyColumn != null && config.keyColumn.equals(srcName)) {
					PKcolIndex = i;
				}
			}
			sourceColumnNames[i] = srcName;
			sourceColumnTypes[i] = md.getColumnType(i);
			String destName = mapColumn(srcName);
			debug("Source column " + srcName + " maps to: " + destName);
			if (destName == null || destName.toLowerCase().equals("null")) {
				// Insert nothing
				isMapped[i] = false;
			} else {
				// Insert destname
				if (anyMappedYet) {
					sql += ", ";
					values += ", ";
				}
				sql += destName;
				values += "?";
				anyMappedYet = true;
				isMapped[i] = true;
			}
		}

		return sql + values + " )";
	}

	/**
	 * Returns the destination column name for a source column, or null when it is not copied.
	 * Without a map file each name maps to itself. With one, an explicit entry wins, and an absent
	 * entry maps to itself unless UNMAP ALL was given. Lookups use the exact column name the
	 * driver reports.
	 */
	private String mapColumn(String srcName) {
		if (config.mapFile == null) {
			// No mapfile at all, so just map everything
			debug("No mapfile, using default map.");
			return srcName;
		} else {
			String destName = (String) columnMap.get(srcName);
			if (destName == null) {
				if (useDefaultMap) {
					debug("Source column " + srcName + " not mapped, using default.");
					return srcName;
				} else {
					debug("Source column " + srcName + " not mapped and no default.");
					return null;
				}
			} else {
				if (destName.toLowerCase().equals("null")) {
					debug("Source column " + srcName + " explicitly unmapped.");
					return null;
				} else {
					debug("Source column " + srcName + " mapped to " + destName);
					return destName;
				}
			}
		}
	}

	/**
	 * A user of null or the literal NONE connects with the URL alone, for databases that need no
	 * credentials.
	 */
	private Connection getConnection(String driver, String user,
			String password, String url) throws Exception {
		if (user == null || user.equals("NONE")) {
			debug("Getting JDBC connection: url=" + url);
			return DriverManager.getConnection(url);
		} else {
			debug("Getting JDBC connection: url=" + url);
			return DriverManager.getConnection(url, user, password);
		}
	}

	/**
	 * Prints only in verbose mode, or whenever config is still null before init.
	 */
	public void debug(String s) {
		if (config != null && !config.verbose) {
			return;
		}

		System.err.println("CopyTable: Debug: " + s);
	}

	/**
	 * level must be 0, 1 or 2 to index LOG_LEVEL; in paranoid mode the stack trace of a given
	 * exception is printed as well.
	 */
	public void log(int level, String s, Exception e) {
		if (e != null) {
			System.err.println("CopyTable: " + LOG_LEVEL[level] + ": " + s + ": " + e.toString());
			if (config.paranoid) {
				e.printStackTrace();
			}
		} else {
			System.err.println("CopyTable: " + LOG_LEVEL[level] + ": " + s);
		}
	}

	/**
	 * Joins list items with ", ", collapsing runs of consecutive numbers into ranges. Example: [3,
	 * 4, 5, 9] gives "3-5, 9": 3 starts a run and 4 and 5 extend it. 9 breaks the run, so "3-5" is
	 * written and 9 starts a new run, which is written after the loop. A null list gives "NULL".
	 */
	public static String listToString(List l) {
		if (l == null) {
			return "NULL";
		}

		int size = l.size();
		String rstr = "";
		// -1 marks that no number has been seen yet.
		long startPK = -1, thisPK = -1, lastPK = -1;
		for (int i = 0; i < size; i++) {
			Object o = l.get(i);
			if (o == null) {
				if (i > 0) {
					rstr += ", ";
				}
				rstr += "NULL";
			} else if (o instanceof Number) {
				thisPK = ((Number) o).longValue();

				if (startPK == -1) {
					startPK = thisPK;
				}
				// Setting lastPK one below the first number makes that number count as
				// consecutive, so it opens the first run instead of writing an empty one.
				if (lastPK == -1) {
					lastPK = thisPK - 1;
				}

				if (thisPK == lastPK + 1) {
					// Consecutive
					lastPK = thisPK;
				} else {
					// Discontinuity
					if (rstr.length() > 0) {
						rstr += ", ";
					}

					// A run of one number is written alone, e.g. "9"; longer runs are written as
					// "start-end".
					if (startPK == lastPK) {
						rstr += String.valueOf(startPK);
					} else {
						rstr += String.valueOf(startPK) + "-" + String.valueOf(lastPK);
					}
					startPK = thisPK;
					lastPK = thisPK;
				}
			} else {
				// Non-numbers are appended at once, while a pending numeric run is written only
				// when it ends, so the output order can differ from the list order.
				if (i > 0) {
					rstr += ", ";
				}
				rstr += o.toString();
			}
		}

		// Add the last number
		if (lastPK != -1) {
			if (rstr.length() > 0) {
				rstr += ", ";
			}
			if (startPK == lastPK) {
				rstr += String.valueOf(startPK);
			} else {
				rstr += String.valueOf(startPK) + "-" + String.valueOf(lastPK);
			}
		}

		return rstr;
	}
}
