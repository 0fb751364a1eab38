package com.brivatix.xml.db;

import static org.junit.Assert.*;

import java.util.Properties;

import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.cfg.Configuration;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;

public class XMLStatementBaseTest {

    private static final String QUERY = "SELECT ID, NAME, NOTE FROM XML8 ORDER BY ID";

    @Test
    public void selectInsertUpdateDelete() throws Exception {
        Properties props = new Properties();
        props.setProperty("hibernate.connection.driver_class", "org.h2.Driver");
        props.setProperty("hibernate.connection.url", "jdbc:h2:./target/db/brivatix;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
        props.setProperty("hibernate.connection.username", "sa");
        props.setProperty("hibernate.connection.password", "brivatix");
        props.setProperty("hibernate.dialect", "net.sf.hibernate.dialect.HSQLDialect");
        props.setProperty("hibernate.cache.provider_class", "net.sf.hibernate.cache.HashtableCacheProvider");
        SessionFactory factory = new Configuration().setProperties(props).buildSessionFactory();
        Session session = factory.openSession();
        session.connection().createStatement().execute(
                "CREATE TABLE IF NOT EXISTS XML8 (ID INT PRIMARY KEY, NAME VARCHAR(20), NOTE VARCHAR(20))");
        try {
            XMLStatementBase statement = new XMLStatementBase();
            statement.insert(session, "XML8", DocumentHelper.parseText("<ResultSet>"
                    + "<row><ID>1</ID><NAME>a'1</NAME><NOTE wasNull='true'/></row>"
                    + "<row><ID>2</ID><NAME>b</NAME><NOTE>x</NOTE></row></ResultSet>"));

            Document doc = statement.select(session, QUERY);
            assertEquals("XML8", doc.valueOf("/ResultSet/@tablename"));
            assertEquals(2, doc.selectNodes("/ResultSet/row").size());
            assertEquals("a'1", doc.valueOf("/ResultSet/row[1]/NAME"));
            assertEquals("true", doc.valueOf("/ResultSet/row[1]/NOTE/@wasNull"));
            assertEquals("x", doc.valueOf("/ResultSet/row[2]/NOTE"));

            ((Element) doc.selectSingleNode("/ResultSet/row[2]/NAME")).setText("c");
            ((Element) doc.selectSingleNode("/ResultSet/row[2]/NOTE")).addAttribute("wasNull", "true");
            statement.update(session, "XML8", doc);
            doc.selectSingleNode("/ResultSet/row[2]").detach();
            statement.delete(session, "XML8", doc);

            doc = statement.select(session, QUERY);
            assertEquals(1, doc.selectNodes("/ResultSet/row").size());
            assertEquals("2", doc.valueOf("/ResultSet/row/ID"));
            assertEquals("c", doc.valueOf("/ResultSet/row/NAME"));
            assertEquals("true", doc.valueOf("/ResultSet/row/NOTE/@wasNull"));
        } finally {
            session.connection().createStatement().execute("DROP TABLE XML8");
            session.close();
            factory.close();
        }
    }
}
