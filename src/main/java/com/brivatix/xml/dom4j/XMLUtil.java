/*
 * Static helpers that write a dom4j Document to a file as indented XML and read an XML file back
 * into a Document, with the SAX reader's external general and parameter entities switched off.
 * Neither method throws: failures are logged and, when reading, signalled by a null return.
 */
package com.brivatix.xml.dom4j;

import com.brivatix.tools.file.exception.InvalidFileName;
import com.brivatix.tools.file.util.FileUtil;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

/**
 * 功能描述：<br>　
 * XML常用操作的封装。<br>　
 * 注意事项：<br>
 * 本类只是Dom4j的功能扩展。<br>　
 */
public class XMLUtil {
    
    private static final Logger logger = Logger.getLogger(XMLUtil.class);
    
    /**
     * 将指定的文档对象写入到文件中
     * @param path String 保存文件的路径
     * @param doc Document 文档对象
     */
    public static void writeDocument(String path,Document doc){
        XMLWriter writer = null;
        OutputFormat format = null;
        OutputStream outStream = null;
        // Directory handling is passed to FileUtil before the output stream is opened.
        FileUtil.createDirectory(path);
        try{
            // The pretty-print format indents nested elements and puts each one on its own line.
            format = OutputFormat.createPrettyPrint();
            writer = new XMLWriter(format);
            outStream = new FileOutputStream(path);
            writer.setOutputStream(outStream);
            writer.write(doc);
        }catch(FileNotFoundException e){
            logger.error("找不到文件",e);
        }catch(UnsupportedEncodingException e){
            logger.error("",e);
        }catch(IOException e){
            logger.error("",e);
        }finally{
            // Closed in finally, so the file handle is released after success and after each
            // logged failure.
            FileUtil.closeOutStream(outStream);
        }
        
    }
    
    /**
     * 读取给定位置的xml文件，并转换为Document对象
     * @param fileName String 文件的路径
     * @return Document 文档对象
     */
    public static Document readFile(String fileName){
        Document doc = null;
        SAXReader reader = null;
        InputStream inStream = null;
        URL url = null;
        try{
            // The name is turned into a URL by FileUtil and read through that URL's stream.
            url = FileUtil.toURL(fileName);
            inStream = url.openStream();
            reader = new SAXReader();
            // 不解析外部实体
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            doc = reader.read(inStream);
        }catch(InvalidFileName e){
            logger.error("",e);
        }catch(IOException e){
            logger.error("",e);
        }catch(DocumentException e){
            logger.error("",e);
        }catch(SAXException e){
            logger.error("",e);
        }finally{
            FileUtil.closeInputStream(inStream);
        }
        
        // Null when the name is invalid, the file cannot be opened, or parsing fails, so callers
        // must check the result before use.
        return doc;
    }

   
}
