/*
 * Exercises OperateLog and BackupLog against the real database. Each test gets a fresh user name
 * from nanoTime, so counts filtered by that user and today's date see only its own rows. The tests
 * cover writing and paged reading, listing log types, rotating the event table, and checking that
 * failing statements give their pooled connections back.
 */
package com.brivatix.share.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivatix.share.pubutil.SqlExec;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class OperateLogTest {

    private final OperateLog log = new OperateLog();
    /**
     * JUnit builds a new instance for each test method, so every test writes under its own user
     * name.
     */
    private final String user = "ol" + System.nanoTime();
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /**
     * Counts every row in LOG_EVENTLOG, not just this user's, and gives the connection back with
     * freeCon after reading.
     */
    private static long eventlogRows() throws Exception {
        SqlExec se = new SqlExec();
        ResultSet rs = se.exeStatement("select count(*) from LOG_EVENTLOG");
        rs.next();
        long n = rs.getLong(1);
        se.freeCon();
        return n;
    }

    @Test
    public void logsAndReadsBackByUserTypeAndDate() {
        log.logOperate(user, "127.0.0.1", "ADD", "a");
        log.logOperate(user, "127.0.0.1", "ADD", "b");
        log.logOperate(user, "127.0.0.1", "DELETE", "c");
        // A range in the year 2000 excludes today's rows, so the count is 0.
        assertEquals(0, log.getLogRownum(null, "2000-01-01", "2000-12-31", null, null, user));
        assertEquals(2, log.getLogRownum("ADD", today, today, null, null, user));
        assertEquals(3, log.getLogRownum(null, today, today, null, null, user));
        // Three rows in pages of 2: page 1 holds 2 rows, and page 2 holds only the third.
        assertEquals(2, log.getLog(null, today, today, null, null, user, 1, 2).size());
        List page = log.getLog(null, today, today, null, null, user, 2, 2);
        assertEquals(1, page.size());
        assertEquals(user, ((EventLog) page.get(0)).getUserName());
    }

    @Test
    public void listsLogTypesAndShowsDisplayName() {
        assertTrue(log.getAllLogType().contains("DELETE"));
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        try {
            OperateLog.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertTrue(buf.toString().contains("LOGIN"));
        EventLog e = new EventLog();
        e.setLogType_Name("DELETE");
        // getOperateType_Chinese maps the type name DELETE to its display text.
        assertEquals("删除", e.getOperateType_Chinese());
    }

    @Test
    public void backUpLogRotatesFullTable() throws Exception {
        log.logOperate(user, "127.0.0.1", "ADD", "backup");
        long n = eventlogRows();
        // From the assertions: a limit of n + 1 with n rows leaves the table alone, and a limit
        // equal to the row count empties it.
        BackupLog.backUpLog(n + 1);
        assertEquals(n, eventlogRows());
        BackupLog.backUpLog(n);
        assertEquals(0, eventlogRows());
        // The user's row is still counted after LOG_EVENTLOG is emptied, so getLogRownum also
        // reads the backed-up rows.
        assertEquals(1, log.getLogRownum(null, today, today, null, null, user));
    }

    @Test
    public void failedStatementsGiveTheirConnectionsBack() throws Exception {
        SqlExec se = new SqlExec();
        // Dropping LogView before the loop makes the reads inside it run through failing
        // statements.
        se.exeStatement("drop view if exists LogView");
        se.freeCon();
        for (int i = 0; i < 11; i++) { // more than the pool's maxConnection
            // %51s pads "too long" with spaces to 51 characters so the insert fails.
            log.logOperate(user, "127.0.0.1", "ADD", String.format("%51s", "too long"));
            log.createTable();
            log.backUpTable("LOG_BACKUP_CENTER");
            assertEquals(0, log.getLog(null, today, today, null, null, user, 1, 2).size());
        }
        // If any failed call had kept its connection, the pool would be used up by now; a count of
        // 1 shows only this row was stored and none of the padded ones.
        log.logOperate(user, "127.0.0.1", "ADD", "after");
        assertEquals(1, log.getLogRownum(null, today, today, null, null, user));
    }
}
