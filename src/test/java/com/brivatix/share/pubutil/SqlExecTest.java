package com.brivatix.share.pubutil;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.ResultSet;

import org.junit.Test;

public class SqlExecTest {

    @Test
    public void runsUpdateAndQueryAndMainPrintsUserIds() throws Exception {
        SqlExec se = new SqlExec();
        se.exeStatement("delete from XHZX_BASEINFO where XMID = 'sqlexec'");
        se.prepareSatement("insert into XHZX_BASEINFO (XMID, XMMC) values (?, ?)");
        se.ps.setString(1, "sqlexec");
        se.ps.setString(2, "pooled");
        se.execPrep();
        assertEquals(1, se.rowCnt);
        ResultSet rs = se.exeStatement("select XMMC from XHZX_BASEINFO where XMID = 'sqlexec'");
        rs.next();
        assertEquals("pooled", rs.getString(1));

        // SqlExec's main lists the first column of ldap_user; a table made here is dropped after.
        boolean made = !se.getCon().getMetaData().getTables(null, null, "LDAP_USER", null).next();
        se.exeStatement("create table if not exists LDAP_User (UserCN varchar(64))");
        rs = se.exeStatement("select * from ldap_user");
        if (!rs.next()) {
            se.exeStatement("insert into LDAP_User values ('sqlexec')");
            rs = se.exeStatement("select * from ldap_user");
            rs.next();
        }
        StringBuffer ids = new StringBuffer();
        do {
            ids.append(rs.getString(1)).append(System.lineSeparator());
        } while (rs.next());
        se.freeCon();

        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        try {
            SqlExec.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        if (made) {
            se.exeStatement("drop table LDAP_User");
            se.freeCon();
        }
        assertEquals(ids.toString(), buf.toString());
    }
}
