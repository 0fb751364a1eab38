package com.brivatix.xml.db;

import static org.junit.Assert.*;

import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.cfg.Configuration;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;

public class XMLStatementBaseTest {

    private static final String QUERY = "SELECT ID, NAME, NOTE FROM XML_ROWS ORDER BY ID";

    @Test
    public void selectInsertUpdateDelete() throws Exception {
        SessionFactory factory = new Configuration().configure().buildSessionFactory();
        Session session = factory.openSession();
        session.connection().createStatement().execute(
                "CREATE TABLE IF NOT EXISTS XML_ROWS (ID INT PRIMARY KEY, NAME VARCHAR(20), NOTE VARCHAR(20))");
        try {
            XMLStatementBase statement = new XMLStatementBase();
            statement.insert(session, "XML_ROWS", DocumentHelper.parseText("<ResultSet>"
                    + "<row><ID>1</ID><NAME>a'1</NAME><NOTE wasNull='true'/></row>"
                    + "<row><ID>2</ID><NAME>b</NAME><NOTE>x</NOTE></row></ResultSet>"));

            Document doc = statement.select(session, QUERY);
            assertEquals("XML_ROWS", doc.valueOf("/ResultSet/@tablename"));
            assertEquals(2, doc.selectNodes("/ResultSet/row").size());
            assertEquals("a'1", doc.valueOf("/ResultSet/row[1]/NAME"));
            assertEquals("true", doc.valueOf("/ResultSet/row[1]/NOTE/@wasNull"));
            assertEquals("x", doc.valueOf("/ResultSet/row[2]/NOTE"));

            ((Element) doc.selectSingleNode("/ResultSet/row[2]/NAME")).setText("c");
            ((Element) doc.selectSingleNode("/ResultSet/row[2]/NOTE")).addAttribute("wasNull", "true");
            statement.update(session, "XML_ROWS", doc);
            doc.selectSingleNode("/ResultSet/row[2]").detach();
            statement.delete(session, "XML_ROWS", doc);

            doc = statement.select(session, QUERY);
            assertEquals(1, doc.selectNodes("/ResultSet/row").size());
            assertEquals("2", doc.valueOf("/ResultSet/row/ID"));
            assertEquals("c", doc.valueOf("/ResultSet/row/NAME"));
            assertEquals("true", doc.valueOf("/ResultSet/row/NOTE/@wasNull"));
        } finally {
            session.connection().createStatement().execute("DROP TABLE XML_ROWS");
            session.close();
            factory.close();
        }
    }
}
