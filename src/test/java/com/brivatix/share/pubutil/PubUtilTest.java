/*
 * Covers several small helpers in this package: unique report ids, copying a result-set row into a
 * bean by column name, the string cipher, the tag lexer, reading missing files, saving a property,
 * recreating a table, and reading and saving datasource XML. The H2 tests use named in-memory
 * databases, and the file tests keep and restore any file they overwrite.
 */
package com.brivatix.share.pubutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Set;

import org.junit.Test;

public class PubUtilTest {

    /**
     * Setter names match the upper-case column names ID, NAME, DT and NUM; the value types cover
     * char, varchar, date and number columns.
     */
    public static class Row {
        String id, name;
        java.sql.Date day;
        Integer num;
        public void setID(String id) { this.id = id; }
        public void setNAME(String name) { this.name = name; }
        public void setDT(java.sql.Date day) { this.day = day; }
        public void setNUM(Integer num) { this.num = num; }
    }

    @Test
    public void reportIdsInARowDiffer() {
        Set ids = new HashSet();
        for (int i = 0; i < 5; i++) {
            // Each id comes from a new generator instance, yet all five must differ.
            ids.add(new ReportIDGenerator().generateDN("RPT_"));
        }
        assertEquals(5, ids.size());
    }

    @Test
    public void resultSetFillsEveryColumnOfTheValueObject() throws Exception {
        Connection conn = DriverManager.getConnection("jdbc:h2:mem:pubutil");
        try {
            // ID is char(2) and the value 'a1' fills it, so no padding shows in the expected
            // string.
            conn.createStatement().execute("create table t (ID char(2), NAME varchar2(10), DT date, NUM number)");
            conn.createStatement().execute("insert into t values ('a1', 'n', DATE '2024-01-31', 7)");
            ResultSet rs = conn.createStatement().executeQuery("select * from t");
            // Moves the cursor onto the single row before mapping.
            rs.next();
            Row row = new Row();
            EncapsulateData.resultsetToValueObjectByrs(rs, row);
            // java.sql.Date prints as yyyy-mm-dd, giving 2024-01-31, and NUM arrives as the
            // Integer 7.
            assertEquals("a1 n 2024-01-31 7", row.id + " " + row.name + " " + row.day + " " + row.num);
        } finally {
            conn.close();
        }
    }

    @Test
    public void smallHelpersGiveWholeResults() throws Exception {
        assertEquals("0Q", Encrypt.encryptString("0P"));
        // The argument is the GBK bytes of the character reread as ISO8859-1; disEncryptString is
        // expected to give back the original character.
        assertEquals("你", Encrypt.disEncryptString(new String("你".getBytes("GBK"), "ISO8859-1")));

        // The input is the plain text "t" followed by one myna tag with two quoted attributes, one
        // written with spaces around "=".
        MyNaLex lex = new MyNaLex(new StringBuffer("t<myna:x name = \"v\" delim=\",\">"));
        assertEquals(MyNaLex.textToken, lex.getToken());
        assertEquals(MyNaLex.mynaToken, lex.getToken());
        // Properties of the last tag read; values come back unquoted, whatever spacing surrounds
        // "=".
        Hashtable props = lex.getTokenProps();
        assertEquals("v ,", props.get("name") + " " + props.get("delim"));

        // A missing file yields null rather than an exception.
        assertNull(MiscFile.fileToString("target/no-such-file.txt"));

        // nanoTime makes the value new on every run, so stale content cannot pass; the backslashes
        // and the space test escaping on save.
        String path = "C:\\tmp\\a b" + System.nanoTime();
        assertEquals(1, ReadConfig.getInstance().setConfig("pubutil test:path", path));
        Properties saved = new Properties();
        // The file is reloaded from the classpath; Properties.load unescapes, so the key with a
        // space and colon and the backslashed value must have been written escaped.
        saved.load(ReadConfig.class.getResourceAsStream("DataSource.properties"));
        assertEquals(path, saved.getProperty("pubutil test:path"));

        Connection conn = DriverManager.getConnection("jdbc:h2:mem:miscdb");
        try {
            Statement st = conn.createStatement();
            st.execute("create table r (ID int)");
            st.execute("insert into r values (1)");
            // Called on a table that already holds one row, with the last flag true, createTable
            // must leave the table empty.
            MiscDB.createTable(st, "r", new String[] {"ID"}, new String[] {"int"}, true);
            ResultSet rs = st.executeQuery("select count(*) from r");
            rs.next();
            assertEquals(0, rs.getInt(1));
        } finally {
            conn.close();
        }
    }

    @Test
    public void datasourceSettingsAreReadAndSavedBack() throws Exception {
        // A real deployment file; its bytes are kept so the finally block can put it back.
        Path file = Paths.get("server/default/deploy/xhzx-ds.xml");
        byte[] kept = Files.readAllBytes(file);
        // The no-argument constructor is reached through reflection, and each newInstance below
        // rereads the file.
        Constructor<ReadXmlData> load = ReadXmlData.class.getDeclaredConstructor();
        load.setAccessible(true);
        try {
            // The document starts with a comment and holds a nested element b inside a, plus an
            // empty element.
            Files.write(file, "<!-- ds --><datasources><a><b>1</b></a><empty/></datasources>".getBytes("UTF-8"));
            ReadXmlData rx = load.newInstance();
            assertNull(rx.getConfig("none"));
            // An empty element yields "" rather than the default "d"; an absent key yields null.
            assertEquals("", rx.getConfig("empty", "d"));
            // The value holds < and &, which must be escaped on write and come back unchanged.
            rx.setConfig("sql", "select 1 where 1 < 2 & 3");
            rx.setConfig("empty", "x");
            rx = load.newInstance();
            // Element a holds only a child, so it gives null, while the nested b is still found by
            // name and gives "1".
            assertNull(rx.getConfig("a"));
            assertEquals("select 1 where 1 < 2 & 3 x 1", rx.getConfig("sql") + " " + rx.getConfig("empty") + " " + rx.getConfig("b"));
            Files.delete(file);
            // With the file deleted, a new instance answers null instead of failing.
            assertNull(load.newInstance().getConfig("sql"));
        } finally {
            Files.write(file, kept);
        }
    }
}
