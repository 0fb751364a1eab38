package com.brivatix.share.pubutil;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.net.URL;

import com.brivatix.tools.string.StringUtil;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ReadXmlData {
  
    private Document doc;
    private static ReadXmlData instance;
    private final static String xmlFileName = "datasource.xml";
    /**
     * FileReader (and FileWriter when saving) resolve this relative path against the process
     * working directory.
     */
    private final static String datasourceFileName = "server/default/deploy/xhzx-ds.xml";

    //
    // Constructor
    //
    private ReadXmlData() {
        // The document is read from the deploy file, and saveDocument writes it back there.
        loadXmlFromDS(datasourceFileName);
    }

    private String getFullPathFile(String file) {

        URL confURL = null;

        // Tries this class's loader first, then the thread context loader.
        confURL = this.getClass().getClassLoader().getResource(file);

        if (confURL == null) confURL = Thread.currentThread().getContextClassLoader().getResource(file);

        if (confURL == null) SysLog.error("Could not get config file:" + file);

        String result = confURL.getFile();

        return result;
    }

    //
    // The access to this class is made via a singleton
    // The getInstance method is responsible for the class creation and
    // tracking.
    //

    public static ReadXmlData getInstance() {
        if (instance == null) //如果实例为空，就创建一个对象并赋给instance
            instance = new ReadXmlData();
        return (instance);
    }

    private void loadXml(String fileName) {
        DOMParser parser = new DOMParser();
        try {
            // 禁止解析外部实体
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // No external DTD is fetched either, so only the file's own content is parsed. On
            // failure only a log entry is written and doc is left as it was.
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            InputSource source = new InputSource(new FileReader(fileName));
            parser.parse(source);
            doc = parser.getDocument();
        } catch (IOException ex) {
            SysLog.error("在读取xml文件时IO出错！");
            SysLog.logex(ex);
        } catch (SAXException ex) {
            SysLog.logex(ex);
        }
    }

    private void loadXmlFromDS(String fileName) {
        DOMParser parser = new DOMParser();
        try {
            // 禁止解析外部实体
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Reader reader = new FileReader(fileName);
            InputSource source = new InputSource(reader);
            parser.parse(source);
            doc = parser.getDocument();
        } catch (IOException ex) {
            SysLog.error("在读取xml文件时IO出错！");
            SysLog.logex(ex);
        } catch (SAXException ex) {
            SysLog.logex(ex);
        }
    }

    private String resolveName(String name) {
        if (name == null)
            return name;
        if (!name.startsWith("/")) {
            Class c = this.getClass();
            for (; c.isArray();) {
                c = c.getComponentType();
            }
            String baseName = c.getName();
            int index = baseName.lastIndexOf('.');
            if (index != -1) {
                // Same as the '/' form but with backslashes. For example "datasource.xml" becomes
                // "com\brivatix\share\pubutil\datasource.xml".
                name = baseName.substring(0, index).replace('.', '\\') + "\\" + name;
            }
        } else {
            name = name.substring(1);
        }
        return name;
    }

    public String getConfig(String key) {
        // Uses the first element with this tag name anywhere in the document and returns its first
        // child's value: null when there is no such element or no document, "" for an empty one.
        Node result = doc == null ? null : doc.getElementsByTagName(key).item(0);
        if (result == null) {
            return null;
        }
        return result.getFirstChild() == null ? "" : result.getFirstChild().getNodeValue();

    }

    public String getConfig(String key, String defaultValue) {
        Node result = doc == null ? null : doc.getElementsByTagName(key).item(0);
        // A missing element (or document) returns the default without storing it.
        if (result == null) {
            return (defaultValue);
        }
        return (result.getFirstChild() == null ? "" : result.getFirstChild().getNodeValue());
    }

    public void setConfig(String key, String value) {
        if (doc == null) {
            throw new IllegalStateException("Could not read " + datasourceFileName);
        }
        NodeList nl = doc.getElementsByTagName(key);

        // An existing element gets its text replaced. Otherwise a new element is appended under
        // the document's root element. Either way the whole document is rewritten.
        if (nl.getLength() > 0) {
            nl.item(0).setTextContent(value);
        }

        else {
            Node node = doc.createElement(key);
            Node text = doc.createTextNode(value);
            text.setNodeValue(value);
            node.appendChild(text);
            doc.getDocumentElement().appendChild(node);
        }
        this.saveDocument();
    }
    
    private void saveDocument(){
        try{
            // Overwrites the deploy file the document was read from rather than appending.
            FileWriter out = new FileWriter(datasourceFileName);
            String outStr = this.nodeToString(doc.getChildNodes());
            out.write(outStr);
            out.close();
        }catch(Exception ex){
            SysLog.logex(ex);
            throw new IllegalStateException("Could not save " + datasourceFileName, ex);
        }
    }
    /**
     * Writes elements only, each as its first child's text (escaped; none when the element is
     * empty or starts with a child element) followed by its child elements. Attributes and the
     * XML declaration are not written.
     */
    private String nodeToString(NodeList nl){
        StringBuffer result = new StringBuffer ();
        
        for(int i = 0; i < nl.getLength();i++){
            if(nl.item(i) instanceof Element){
                Node first = nl.item(i).getFirstChild();
                result.append("<" + nl.item(i).getNodeName() + ">")
                      .append(first instanceof Text ? StringUtil.escapeXMLTags(first.getNodeValue()) : "")
                      .append(nodeToString(nl.item(i).getChildNodes()))
                      .append("</" + nl.item(i).getNodeName() + ">\n");
            }
        }
        return (result.toString());
    }

    
    public static void main(String[] args) throws Exception {
        ReadXmlData rx = new ReadXmlData();
        File d = new File("/F:/jboss-3.2.2/server/default/tmp/deploy/tmp47999CDDZ.ear-contents/reportInfo.war/WEB-INF/classes/datasource.xml");
    }
}
