/*
 * Checks XML against an XML Schema in pieces rather than as one document. validateXMLFile opens a
 * file and passes it to validateXMLStream, which parses the whole input with dom4j and picks the
 * parents of the elements named by an XPath fragment, or the root when none is given. It then
 * re-serialises each child of those parents, wrapped in the opening and closing tags of its
 * ancestors. Each wrapped fragment goes to validateElement, which runs a fresh schema-validating
 * SAX parser with SAXErrorPrinter collecting the messages. Progress and error text are appended to
 * the caller's list.
 */
package com.brivatix.tools.xml.validate;

import com.brivatix.tools.collection.util.CollectionUtil;
import com.brivatix.tools.file.util.FileUtil;
import com.brivatix.tools.string.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 利用XML Schema对XML进行校验。
 */
public class XMLValidator {
	/**
	 * JAXP property keys and the W3C XML Schema namespace that validateElement passes to
	 * SAXParser.setProperty, switching the validating parser to XML Schema and supplying the
	 * schema file.
	 */
	static String SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";  
	static String XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";  	
    static String SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";
    /**
     * 验证xml文件。
     * @param xmlFileName 被验证的XML文件（可用相对路径，也可用绝对路径描述）。
     * @param shemaFileName XML Schema文件（可用相对路径，也可用绝对路径描述）。
     * @param messageList 存放解析过程中的错误信息
     * @return 如果验证成功，返回true;否则返回false。
     */
    public static boolean validateXMLFile(String xmlFileName,String shemaFileName, List messageList) throws Exception{ 
        boolean valid = true;
        InputStream input = new FileInputStream(xmlFileName);//打开文件
        // The empty validElement means no element is selected, so when StringUtil.isValid rejects
        // an empty string each child of the root element is validated separately.
        valid = validateXMLStream(input,shemaFileName,"",messageList);//验证
        return valid;
    }
    /**
     * 验证XML输入流。
     * @param input 被验证的输入流。
     * @param shemaFileName XML Schema文件（可用相对路径，也可用绝对路径描述）。
     * @param validElement 这是一XPath查询字符串。之所以需要这个字符串，是因为我们使用Schema校验时，校验的是一个Schema元素。所以必须知道，输入流中的哪一个元素用于Schema校验。
     * 如果这一参数为空，表示对XML根元素进行校验。如果这个参数不为空。这个XPath字符串应该指向一系列元素，这些元素用于Schema校验。      
     * 这一参数将使输入流按一定粒度分解并校验。
     * @param messageList 错误信息列表。
     * @return 如果验证成功，返回true;否则返回false。
     */
    public static boolean validateXMLStream(InputStream input,String shemaFileName,String validElement,List messageList) throws DocumentException,IOException{ 
        boolean valid = true;
        SAXReader reader = new SAXReader();
        //禁止解析外部实体
        try {
            // With both features off, the reader does not pull in external general or parameter
            // entities while building the tree; a parser lacking the features raises SAXException,
            // which is ignored so reading still proceeds.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            //解析器不支持这些特性时继续
        }
        Document doc = reader.read(input);
        // The query selects the parent of every element named validElement, so each pass of the
        // outer loop below validates that parent's children; for validElement "row", every element
        // that directly contains a row is chosen.
        List nodeList = !StringUtil.isValid(validElement) ? null : doc.selectNodes("//" + validElement + "/parent::*");//选择所有满足验证要求的节点
        //如果存在要校验的节点，依次对每个节点进行校验
        //如果不存在要校验的节点，则对根节点进行校验        
        Element element = doc.getRootElement();//xml元素
        // Defaults to iterating just the root and is replaced below when the query found nodes;
        // with a null or empty node list, the root's children are what get validated.
        Iterator iter = Collections.singletonList(element).iterator();
        Iterator elementIter = null;
        InputStream inStream = null;
        String path = null;
        List nameList = null;
        String header = "";
        String tail = "";
        String elementContent = null;
        String message = "";
        //当节点不为空时，迭代节点。如果一个节点都没有，说明根元素是要验证的节点。
        if(CollectionUtil.isValid(nodeList)){
            iter = nodeList.iterator();
        }
        while(iter != null && iter.hasNext()) {
            header = "";//每次都初始化节点前的内容
            tail = "";
            element = (Element)iter.next();//xml元素
            // The element's own path becomes wrapper tags, so a fragment still fits a schema
            // written for the full document; for a path split into ["a", "b"], header becomes
            // "<a><b>" and tail, built by prepending, becomes "</b></a>".
            path = element.getPath();
            nameList = StringUtil.split(path,"/");
            for(int i=0;i<nameList.size();i++){
                header += "<" + nameList.get(i) + ">";
                tail = "</" + nameList.get(i) + ">" + tail;
            }
            elementIter = element.elementIterator();
            // Counts children within the current parent from 1; this is the position shown in the
            // error message, an element count and not a line of the source file.
            int i = 1;
            message = "正在验证" + header + "下的内容";
            messageList.add(message);
            while(elementIter != null && elementIter.hasNext()) {                
                element = (Element)elementIter.next();
                elementContent = header + element.asXML() + tail;
                // The fragment carries no XML declaration, so the parser reads these bytes with
                // the XML default of UTF-8, which is why this encoding is used.
                inStream = new ByteArrayInputStream(elementContent.getBytes("UTF-8"));//注意文件编码与xml文件头中相一致
                try{
                    // A non-empty message means the schema reported warnings or errors; fatal
                    // errors arrive as exceptions instead and also mark the input invalid, leaving
                    // only a stack trace and no list entry.
                    message = validateElement(shemaFileName,inStream);                       
                    if(StringUtil.isValid(message)){
                        valid = false;
                        message = "在第" + i + "行的数据无效：" + message;
                        messageList.add(message);
                    }                    
                }catch(Exception e){
                    valid = false;
                    e.printStackTrace();
                }finally{
                    // Closing and counting happen in finally, so a failed child still releases its
                    // stream and advances the position number.
                    FileUtil.closeInputStream(inStream);
                    ++i;
                }                
            }
        }               
        return valid;
    }
    /**
     * 根据 Schema语法校验流中的内容，一般为XML元素。
     * @param schemaFileName schema文件，文件名称可以为相对路径。
     * @param inStream 被校验的流。
     * @return 返回错误信息，如果为空，表示解析正确。
     */
    private static String validateElement(String schemaFileName, InputStream inStream) throws Exception{
        // A new factory and parser are built for every fragment; setValidating together with the
        // schema language property makes the parser validate against the schema file, and a
        // relative name resolves against the working directory.
        File schema = new File(schemaFileName);
        SAXParserFactory factory = SAXParserFactory.newInstance();  
        factory.setNamespaceAware(true);  
        factory.setValidating(true);  
        SAXErrorPrinter errorPrinter = new SAXErrorPrinter();
        String message = "";
        SAXParser parser = factory.newSAXParser();  
        parser.setProperty(SCHEMA_LANGUAGE, XML_SCHEMA);  
        parser.setProperty(SCHEMA_SOURCE, schema);  
        // SAXErrorPrinter appends warnings and errors as newline-prefixed text and rethrows fatal
        // errors, which propagate out of this method to the caller's catch.
        parser.parse(inStream, errorPrinter);
        message = errorPrinter.getMessage();
        errorPrinter.setMessage("");
        return message;
    }
    /**
     * Validates one fixed file against one fixed schema and prints any exception.
     */
    public static void main(String[] arg){
        try{
            XMLValidator.validateXMLFile("E:\\Eclipse3.0.1\\eclipse\\workspace\\xmlvalidate\\src\\xml219.xml","E:\\Eclipse3.0.1\\eclipse\\workspace\\xmlvalidate\\src\\test_xml.xsd",null); 
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
