/*
 * Seeds one project with an instruction and one file row of each of four types, then checks that
 * each report query of the DAO from DaoFactory returns the seeded values for a where fragment. It
 * also runs eleven failing queries and then expects a normal query to still succeed.
 */
package com.brivatix.share.sqlmgr;

import static org.junit.Assert.assertEquals;

import com.brivatix.share.pubutil.SqlExec;

import java.sql.ResultSet;

import org.junit.Test;

public class MDBJDBCDAOTest {

    @Test
    public void answersEachReportQuery() throws Exception {
        SqlExec se = new SqlExec();
        // Merge keyed on the id keeps reruns from adding duplicate rows.
        se.exeStatement("merge into XHZX_BASEINFO key(XMID) values ('dao', 'project')");
        se.exeStatement("merge into XHZX_PISHI key(PSID) values ('dao', 'dao', 'instruction')");
        // One file row per type, with ids dao0 to dao3, all tied to project dao.
        String[] types = {"baogao", "shenhe", "tongzhi", "zongjie"};
        for (int i = 0; i < types.length; i++) {
            se.exeStatement("merge into XHZX_WENJIAN key(WJID) values ('dao" + i + "', 'dao', '" + types[i] + "', '" + types[i] + "')");
        }
        se.freeCon();

        AbstractDAO dao = DaoFactory.getDAO();
        // The fragment begins with a space and is passed as a condition to every query below.
        String where = " XMID = 'dao'";
        ResultSet rs = dao.getBaseinfo(where);
        rs.next();
        assertEquals("project", rs.getString(1));
        // getPishi's result prints as a list holding the single instruction text.
        assertEquals("[instruction]", dao.getPishi(where).toString());
        assertEquals("[instruction]", dao.getPsByItem("dao").toString());
        assertEquals("[baogao][shenhe][tongzhi][zongjie]", "" + dao.getBaogao(where) + dao.getShenhe(where)
                + dao.getTongzhi(where) + dao.getZongjie(where));

        // a failing query gives its connection back to the pool (ten at most)
        for (int i = 0; i < 11; i++) {
            DaoFactory.getDAO().getPishi(" NO_SUCH_COLUMN = 1");
        }
        // This call only gets a connection if every failed call above handed its own back.
        assertEquals("[instruction]", DaoFactory.getDAO().getPishi(where).toString());
    }
}
