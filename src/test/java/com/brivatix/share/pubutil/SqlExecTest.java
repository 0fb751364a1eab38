/*
 * Runs SqlExec against the configured database: a prepared insert and a query in auto-commit mode,
 * then main, whose printed output must equal the first column of ldap_user, one row per line. The
 * second test checks that in manual-commit mode neither statement path commits on its own, so a
 * rollback undoes the insert, and that a commit on a closed connection raises SQLException while
 * freeCon still closes the callable statement.
 */
package com.brivatix.share.pubutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;

public class SqlExecTest {

    @Test
    public void runsUpdateAndQueryAndMainPrintsUserIds() throws Exception {
        SqlExec se = new SqlExec();
        // Clearing the test row first lets the test rerun against persistent data.
        se.exeStatement("delete from XHZX_BASEINFO where XMID = 'sqlexec'");
        // The prepared statement is left in the public ps field, which the next lines bind.
        se.prepareSatement("insert into XHZX_BASEINFO (XMID, XMMC) values (?, ?)");
        se.ps.setString(1, "sqlexec");
        se.ps.setString(2, "pooled");
        se.execPrep();
        // rowCnt holds the update count of the last execPrep.
        assertEquals(1, se.rowCnt);
        ResultSet rs = se.exeStatement("select XMMC from XHZX_BASEINFO where XMID = 'sqlexec'");
        rs.next();
        assertEquals("pooled", rs.getString(1));

        // SqlExec's main lists the first column of ldap_user (the seeded admin at least).
        StringBuffer ids = new StringBuffer();
        // The expected output is built from the same query, with each row's first column on its
        // own line.
        rs = se.exeStatement("select * from ldap_user");
        while (rs.next()) {
            ids.append(rs.getString(1)).append(System.lineSeparator());
        }
        // The connection is freed before main runs its own query.
        se.freeCon();

        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // System.out is swapped for a buffer so main's printout can be compared exactly; the
        // finally block restores it.
        System.setOut(new PrintStream(buf));
        try {
            SqlExec.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertTrue(ids.indexOf("admin") >= 0);
        assertEquals(ids.toString(), buf.toString());
    }

    @Test
    public void manualModeSelectsKeepTheTransactionAndFailuresShow() throws Exception {
        SqlExec se = new SqlExec();
        se.exeStatement("delete from XHZX_BASEINFO where XMID = 'sqlexec2'");
        // From here the insert and both select paths share one open transaction; the rollback
        // below only undoes the insert if none of them committed.
        se.setAutoCommit(false);
        se.exeStatement("insert into XHZX_BASEINFO (XMID, XMMC) values ('sqlexec2', 'undone')");
        se.exeStatement("select count(*) from XHZX_BASEINFO");
        se.prepareSatement("select count(*) from XHZX_BASEINFO");
        se.execPrep();
        se.getCon().rollback();
        ResultSet rs = se.exeStatement("select count(*) from XHZX_BASEINFO where XMID = 'sqlexec2'");
        rs.next();
        // A count of 0 shows the insert was rolled back.
        assertEquals(0, rs.getInt(1));
        // Sets the proc field, checked after freeCon.
        se.declareProc("call 1");
        // Closing the connection behind SqlExec's back makes the next commit fail.
        se.getCon().close();
        try {
            se.commit();
            fail();
        } catch (SQLException expected) {
        }
        se.freeCon();
        // freeCon still closes the callable statement after the failed commit.
        assertTrue(se.proc.isClosed());
    }
}
