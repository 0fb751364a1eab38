/*
 * Runs two XMLValidator classes over the same schema with one valid and one invalid file and pins
 * how each fills the message list. The tools validator adds a message even on success, and its
 * failure message cites 2, while the other adds nothing on success and exactly one message on
 * failure, citing 3.
 */
package com.brivatix.tools.xml.validate;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Covers this validator and its twin com.brivatix.xml.validate.XMLValidator. */
public class XMLValidatorTest {

    /**
     * Writes the text under target/validate, creating the folder, and returns the path for the
     * validators.
     */
    private String write(String name, String text) throws Exception {
        File file = new File("target/validate", name);
        file.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
        return file.getPath();
    }

    @Test
    public void validatesAgainstSchema() throws Exception {
        // The schema allows one or more row elements, each with an int id and a string name, in
        // that order.
        String xsd = write("rows.xsd", "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
                + "<xs:element name='rows'><xs:complexType><xs:sequence>"
                + "<xs:element name='row' maxOccurs='unbounded'><xs:complexType><xs:sequence>"
                + "<xs:element name='id' type='xs:int'/><xs:element name='name' type='xs:string'/>"
                + "</xs:sequence></xs:complexType></xs:element>"
                + "</xs:sequence></xs:complexType></xs:element></xs:schema>");
        String good = write("good.xml", "<rows><row><id>1</id><name>a</name></row><row><id>2</id><name>b</name></row></rows>");
        // The second row's id "x" is not an int, so this file fails the schema.
        String bad = write("bad.xml", "<rows><row><id>1</id><name>a</name></row><row><id>x</id><name>b</name></row></rows>");

        List messages = new ArrayList();
        assertTrue(XMLValidator.validateXMLFile(good, xsd, messages));
        // The tools validator leaves one message behind even when the file is valid.
        assertEquals(1, messages.size());
        assertFalse(XMLValidator.validateXMLFile(bad, xsd, messages));
        // The last entry is read because the list still holds the earlier success message.
        assertTrue(messages.get(messages.size() - 1).toString().startsWith("在第2行的数据无效"));

        // Cleared so the second validator's counts are its own.
        messages.clear();
        assertTrue(com.brivatix.xml.validate.XMLValidator.validateXMLFile(good, xsd, messages));
        assertEquals(0, messages.size());
        assertFalse(com.brivatix.xml.validate.XMLValidator.validateXMLFile(bad, xsd, messages));
        assertEquals(1, messages.size());
        assertTrue(messages.get(0).toString().startsWith("在第3行的数据无效"));
    }
}
