/*
 * Drives CopyTable.main between two file-based H2 databases. A source spec is
 * "where:table:driver:user:password:url" and a destination spec drops the where part; a map file
 * renames or drops columns, and "-d" first removes destination rows matching the where part. The
 * tests cover a renamed and dropped column, exact large decimals with CLOBs, and replacement that
 * leaves other destination rows alone.
 */
package com.brivatix.share.sqlmgr;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

public class CopyTableTest {

    /**
     * File-based databases under target persist between connections, so rows set up here are
     * visible to CopyTable's own connections.
     */
    private static final String SRC = "jdbc:h2:./target/copytable/src";
    private static final String DEST = "jdbc:h2:./target/copytable/dest";

    private static void run(String url, String sql) throws Exception {
        // Each call opens and closes its own connection with auto-commit on, so changes are
        // visible to the next connection.
        try (Connection c = DriverManager.getConnection(url, "sa", "pw"); Statement s = c.createStatement()) {
            s.execute(sql);
        }
    }

    /**
     * Joins the first two columns of each row as "a=b;", for example "1=one;2=two;".
     */
    private static String rows(String url, String sql) throws Exception {
        StringBuffer sb = new StringBuffer();
        try (Connection c = DriverManager.getConnection(url, "sa", "pw"); Statement s = c.createStatement();
             ResultSet rs = s.executeQuery(sql)) {
            while (rs.next()) {
                sb.append(rs.getString(1)).append('=').append(rs.getString(2)).append(';');
            }
        }
        return sb.toString();
    }

    /**
     * Both tables are recreated every time, so the tests don't depend on order; with destHasRows,
     * row 1 is there to be replaced and row 9 to be kept.
     */
    private static void setUp(boolean destHasRows) throws Exception {
        run(SRC, "DROP TABLE IF EXISTS S_ITEM");
        run(SRC, "CREATE TABLE S_ITEM (ID VARCHAR(10), NAME VARCHAR(20), SECRET VARCHAR(20))");
        run(SRC, "INSERT INTO S_ITEM VALUES ('1','one','x'), ('2','two','y')");
        run(DEST, "DROP TABLE IF EXISTS D_ITEM");
        run(DEST, "CREATE TABLE D_ITEM (ID VARCHAR(10), TITLE VARCHAR(20))");
        if (destHasRows) {
            run(DEST, "INSERT INTO D_ITEM VALUES ('1','old'), ('9','kept')");
        }
    }

    private static void copy(String options, String where) throws Exception {
        File map = new File("target/copytable/map.txt");
        try (FileWriter w = new FileWriter(map)) {
            // NAME maps to TITLE and SECRET to NULL, so SECRET is not copied; the line starting
            // with # is a comment.
            w.write("# NAME is renamed, SECRET dropped\nNAME = TITLE\nSECRET = NULL\n");
        }
        // The where part "ALL:-" copies every row, while "ID:1" limits the copy to ID 1.
        String src = where + ":S_ITEM:org.h2.Driver:sa:pw:" + SRC;
        String dest = "D_ITEM:org.h2.Driver:sa:pw:" + DEST;
        if (options == null) {
            CopyTable.main(new String[] {"-m", map.getPath(), src, dest});
        } else {
            CopyTable.main(new String[] {options, "-m", map.getPath(), src, dest});
        }
    }

    @Test
    public void copiesRowsWithMapFile() throws Exception {
        setUp(false);
        copy(null, "ALL:-");
        // ID copies to the column of the same name and NAME lands in TITLE.
        assertEquals("1=one;2=two;", rows(DEST, "SELECT ID, TITLE FROM D_ITEM ORDER BY ID"));
    }

    @Test
    public void copiesExactDecimalsAndLargeObjects() throws Exception {
        String table = "(ID DECIMAL(30,10), NOTE CLOB)";
        run(SRC, "DROP TABLE IF EXISTS S_NUM");
        run(SRC, "CREATE TABLE S_NUM " + table);
        // The first value has 17 integer and 10 fraction digits, more than a double holds exactly.
        run(SRC, "INSERT INTO S_NUM VALUES (12345678901234567.1234567891, 'a'), (2, 'b')");
        run(DEST, "DROP TABLE IF EXISTS S_NUM");
        run(DEST, "CREATE TABLE S_NUM " + table);
        CopyTable.main(new String[] {"ALL:-:S_NUM:org.h2.Driver:sa:pw:" + SRC, "S_NUM:org.h2.Driver:sa:pw:" + DEST});
        // Ordered numerically, 2 comes first and prints at scale 10 as 2.0000000000; the large
        // value must arrive digit for digit.
        assertEquals("2.0000000000=b;12345678901234567.1234567891=a;", rows(DEST, "SELECT ID, NOTE FROM S_NUM ORDER BY ID"));
    }

    @Test
    public void deleteReplacesMatchingDestinationRowsOnly() throws Exception {
        setUp(true);
        // With "-d" and ID:1, destination row 1 ('old') is deleted and replaced by 'one', row 9 is
        // kept, and source row 2 is not copied.
        copy("-d", "ID:1");
        assertEquals("1=one;9=kept;", rows(DEST, "SELECT ID, TITLE FROM D_ITEM ORDER BY ID"));
        // The source table is left unchanged.
        assertEquals("1=one;2=two;", rows(SRC, "SELECT ID, NAME FROM S_ITEM ORDER BY ID"));
    }
}
