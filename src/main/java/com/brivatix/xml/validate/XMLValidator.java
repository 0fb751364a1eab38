/*
 * Checks an XML document against an XML Schema one top-level child at a time. The document is
 * parsed with external entities off; then each child of the root is wrapped in bare root tags,
 * encoded as UTF-8 and checked by a fresh validating SAX parser, whose SAXErrorPrinter supplies
 * the last warning or error text. The result is true only when no child yields a message or an
 * exception.
 */
package com.brivatix.xml.validate;

import com.brivatix.tools.string.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class XMLValidator {

    /**
     * JAXP property names and value that make the SAX parser validate against a W3C XML Schema
     * loaded from a file.
     */
    static String SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
    static String XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";
    static String SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";

    public static boolean validateXMLFile(String xmlFileName,
            String shemaFileName, List messageList) throws Exception {

        // A failure to open the XML file surfaces as an exception, not as a false result.
        InputStream input = new FileInputStream(xmlFileName);
        return validateXMLStream(input, shemaFileName, messageList);

    }

    public static boolean validateXMLStream(InputStream input,String shemaFileName,
            List messageList) throws DocumentException, IOException {

        boolean valid = true;
        SAXReader reader = new SAXReader();
        // 不解析外部实体
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            throw new DocumentException(e);
        }
        Document doc = reader.read(input);
        Element element = doc.getRootElement();
        Iterator iter = element.elementIterator();
        InputStream inStream = null;
        Element rootElement = null;
        rootElement = element;
        String rootName = rootElement.getName();
        // The wrapper repeats only the root's name, not its attributes or namespace declarations,
        // so each child is checked as the only child of a bare root. For root <items> and child
        // <item>1</item> the parser sees <items><item>1</item></items>.
        String header = "<" + rootName + ">";
        String tail = "</" + rootName + ">";
        String elementContent = null;
        String message = "";
        if (iter != null) {
            // The reported number starts at 2, so the first child is reported as 2, the second as
            // 3, and so on.
            int i = 2;
            while (iter.hasNext()) {
                element = (Element) iter.next();
                elementContent = header + element.asXML() + tail;
                inStream = new ByteArrayInputStream(elementContent.getBytes("UTF-8"));
                try {
                    message = validateElement(shemaFileName, inStream);
                    // A non-fatal problem adds a message and makes the result false; messageList
                    // is used only in that case.
                    if (StringUtil.isValid(message)) {
                        valid = false;
                        message = "在第" + i + "行的数据无效：" + message;
                        messageList.add(message);
                    }
                } catch (Exception e) {
                    valid = false;
                }
                inStream.close();
                i++;
            }
            return valid;
        } else {
            return valid;
        }

    }

    private static String validateElement(String schemaFileName,
            InputStream inStream) throws Exception {
        File schema = new File(schemaFileName);
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        // Validation is switched on together with the schema properties below, so schema
        // violations reach the printer as errors, while a well-formedness failure arrives as a
        // fatal error and is thrown.
        factory.setValidating(true);
        SAXErrorPrinter errorPrinter = new SAXErrorPrinter();
        String message = "";
        SAXParser parser = factory.newSAXParser();
        parser.setProperty(SCHEMA_LANGUAGE, XML_SCHEMA);
        parser.setProperty(SCHEMA_SOURCE, schema);
        parser.parse(inStream, errorPrinter);
        // Only the last warning or error remains, since the printer overwrites earlier ones.
        message = errorPrinter.getMessage();
        errorPrinter.setMessage("");
        return message;
    }
    
    public static void main(String[] arg){
        try {
            XMLValidator.validateXMLFile("E:\\Eclipse3.0.1\\eclipse\\workspace\\xmlvalidate\\src\\xml219.xml","E:\\Eclipse3.0.1\\eclipse\\workspace\\xmlvalidate\\src\\test_xml.xsd", null);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

}
