/*
 * Checks that Marshaller turns a bean into a document whose root carries one attribute per
 * declared getter, with dates formatted and null values written as empty strings. It also checks
 * that DataMapping.getParameter parses text into the requested type, giving null for empty text.
 */
package com.brivatix.share.xml.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.dom4j.Element;
import org.junit.Test;

/**
 * Four getters of different types and no setters; the expected root name sampleBean is this class
 * name without Impl and with its first letter lower-cased.
 */
class SampleBeanImpl {
    public String getName() { return "n1"; }
    public Integer getCount() { return new Integer(3); }
    /**
     * Parsed with the same pattern the attribute is expected in, so the round trip compares equal.
     */
    public Date getWhen() throws Exception { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2020-01-02 03:04:05"); }
    /**
     * A null value still yields an attribute, written as an empty string.
     */
    public String getNothing() { return null; }
}

public class MarshallerTest {

    @Test
    public void marshallWritesOneAttributePerGetter() throws Exception {
        Element root = Marshaller.marshallDocument(new SampleBeanImpl()).getRootElement();
        assertEquals("sampleBean", root.getName());
        // Only the four declared getters count; getClass, inherited from Object, is not made into
        // an attribute.
        assertEquals(4, root.attributeCount());
        assertEquals("n1", root.attributeValue("name"));
        assertEquals("3", root.attributeValue("count"));
        assertEquals("2020-01-02 03:04:05", root.attributeValue("when"));
        assertEquals("", root.attributeValue("nothing"));
    }

    @Test
    public void getParameterParsesIntoTheNamedType() throws Exception {
        // The primitive int.class yields a boxed Integer.
        assertEquals(new Integer(12), DataMapping.getParameter("12", int.class));
        // Upper-case "TRUE" is parsed as true.
        assertEquals(Boolean.TRUE, DataMapping.getParameter("TRUE", Boolean.class));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2020-01-02 03:04:05"),
                DataMapping.getParameter("2020-01-02 03:04:05", Date.class));
        // Empty text gives null rather than a parse error.
        assertNull(DataMapping.getParameter("", Long.class));
    }
}
