/*
 * Builds a Hibernate session from the classpath configuration and drives XMLStatementBase through
 * insert, select, update and delete on a scratch table, with rows carried as a ResultSet document
 * holding one row element per record and a wasNull attribute marking SQL NULL. It also checks that
 * a column name that is not a plain name is refused, that a closed result set makes the marshaller
 * throw, and that an insert whose session cannot give a connection fails with InsertXMLException.
 */
package com.brivatix.xml.db;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.ResultSet;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.Transaction;
import net.sf.hibernate.cfg.Configuration;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;

import com.brivatix.xml.db.exception.DeleteXMLException;
import com.brivatix.xml.db.marshaller.SimpleDataSetMarshaller;

public class XMLStatementBaseTest {

    /**
     * Ordering by ID keeps row[1] and row[2] stable in the selected documents.
     */
    private static final String QUERY = "SELECT ID, NAME, NOTE FROM XML_ROWS ORDER BY ID";

    @Test
    public void selectInsertUpdateDelete() throws Exception {
        // configure() loads the default Hibernate configuration file from the classpath.
        SessionFactory factory = new Configuration().configure().buildSessionFactory();
        Session session = factory.openSession();
        // The table is dropped in finally, and IF NOT EXISTS lets a run start after one that
        // failed before dropping it.
        session.connection().createStatement().execute(
                "CREATE TABLE IF NOT EXISTS XML_ROWS (ID INT PRIMARY KEY, NAME VARCHAR(20), NOTE VARCHAR(20))");
        try {
            XMLStatementBase statement = new XMLStatementBase();
            // Row 1 holds an apostrophe in NAME and a NULL NOTE marked by wasNull; row 2 has plain
            // values.
            statement.insert(session, "XML_ROWS", DocumentHelper.parseText("<ResultSet>"
                    + "<row><ID>1</ID><NAME>a'1</NAME><NOTE wasNull='true'/></row>"
                    + "<row><ID>2</ID><NAME>b</NAME><NOTE>x</NOTE></row></ResultSet>"));

            Document doc = statement.select(session, QUERY);
            // The select names the table it read from in the root's tablename attribute.
            assertEquals("XML_ROWS", doc.valueOf("/ResultSet/@tablename"));
            assertEquals(2, doc.selectNodes("/ResultSet/row").size());
            assertEquals("a'1", doc.valueOf("/ResultSet/row[1]/NAME"));
            // A NULL column comes back as an empty element flagged with wasNull="true".
            assertEquals("true", doc.valueOf("/ResultSet/row[1]/NOTE/@wasNull"));
            assertEquals("x", doc.valueOf("/ResultSet/row[2]/NOTE"));

            ((Element) doc.selectSingleNode("/ResultSet/row[2]/NAME")).setText("c");
            ((Element) doc.selectSingleNode("/ResultSet/row[2]/NOTE")).addAttribute("wasNull", "true");
            // Writes row 2's new NAME and, through the added wasNull flag, a NULL NOTE.
            statement.update(session, "XML_ROWS", doc);
            // With row 2 detached, the delete below receives only row 1, so row 2 is the one that
            // survives.
            doc.selectSingleNode("/ResultSet/row[2]").detach();
            statement.delete(session, "XML_ROWS", doc);

            doc = statement.select(session, QUERY);
            assertEquals(1, doc.selectNodes("/ResultSet/row").size());
            assertEquals("2", doc.valueOf("/ResultSet/row/ID"));
            assertEquals("c", doc.valueOf("/ResultSet/row/NAME"));
            assertEquals("true", doc.valueOf("/ResultSet/row/NOTE/@wasNull"));

            // a column name that is no plain name is refused, not read as an expression
            try {
                statement.delete(session, "XML_ROWS", DocumentHelper.parseText("<ResultSet><row><ID-1>1</ID-1></row></ResultSet>"));
                fail();
            } catch (DeleteXMLException expected) {
            }
            // The refused delete removed nothing; the one row is still there.
            assertEquals(1, statement.select(session, QUERY).selectNodes("/ResultSet/row").size());

            // a failed read is reported, not turned into a short document
            ResultSet closed = session.connection().createStatement().executeQuery(QUERY);
            // The result set is closed before marshalling, so reading it must raise an exception.
            closed.close();
            try {
                new SimpleDataSetMarshaller().marshall(closed);
                fail();
            } catch (Exception expected) {
            }
        } finally {
            // Cleanup runs on the same session's connection before the session and factory are
            // closed.
            session.connection().createStatement().execute("DROP TABLE XML_ROWS");
            session.close();
            factory.close();
        }
    }

    /**
     * The expected exception belongs to the tools package because the tools XMLStatementBase is
     * the one called below.
     */
    @Test(expected = com.brivatix.tools.xml.db.exception.InsertXMLException.class)
    public void insertWithoutConnectionFails() throws Exception {
        // Answers null to every call; used for the transaction proxy.
        InvocationHandler none = (proxy, method, args) -> null;
        Session session = (Session) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Session.class},
                (proxy, method, args) -> {
                    // connection() fails, while every other Session method returns a Transaction
                    // proxy whose methods do nothing.
                    if (method.getName().equals("connection")) {
                        throw new HibernateException("no connection");
                    }
                    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Transaction.class}, none);
                });
        // The HibernateException from connection() must come out of insert as InsertXMLException.
        new com.brivatix.tools.xml.db.XMLStatementBase().insert(session, "XML_ROWS",
                DocumentHelper.parseText("<ResultSet><row><ID>1</ID></row></ResultSet>"));
    }
}
