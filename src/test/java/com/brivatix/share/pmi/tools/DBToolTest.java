/*
 * Checks DBTool.removeRecordByTableKey on XHZX_PISHI: rows are written with SqlExec, deleted by a
 * list of conditions, and a failing delete must reach the caller as SQLException on every call.
 */
package com.brivatix.share.pmi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.brivatix.share.pubutil.SqlExec;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.junit.Test;

public class DBToolTest {

    @Test
    public void removeRecordByTableKeyDeletesMatchingRows() throws Exception {
        SqlExec se = new SqlExec();
        // The merge keyed on PSID replaces an existing row, so reruns don't duplicate it.
        se.exeStatement("merge into XHZX_PISHI key(PSID) values ('dbtool1', 'dbtool', 'x')");
        se.exeStatement("merge into XHZX_PISHI key(PSID) values ('dbtool2', 'dbtool', 'y')");
        se.freeCon();
        ArrayList keys = new ArrayList();
        keys.add("XMID = 'dbtool'");
        keys.add("PSNR = 'x'");
        // Both rows have XMID 'dbtool', but only dbtool1 also has PSNR 'x'. dbtool2 surviving
        // shows the conditions are ANDed.
        DBTool.removeRecordByTableKey("XHZX_PISHI", keys);
        ResultSet rs = se.exeStatement("select PSID from XHZX_PISHI where XMID = 'dbtool'");
        rs.next();
        assertEquals("dbtool2", rs.getString(1));
        assertEquals(false, rs.next());
        se.freeCon();
    }

    @Test
    public void removeRecordByTableKeyThrowsWhenTheDeleteFails() throws Exception {
        ArrayList keys = new ArrayList();
        keys.add("NO_SUCH_COLUMN = 'x'");
        // Each failing call must still throw; a failure that kept its connection would run the
        // pool dry before the loop ends.
        for (int i = 0; i < 11; i++) { // more than the pool's maxConnection
            try {
                DBTool.removeRecordByTableKey("XHZX_PISHI", keys);
                fail("a failed delete must reach the caller");
            } catch (SQLException expected) {
            }
        }
    }
}
