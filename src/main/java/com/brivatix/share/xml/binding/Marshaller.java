/*
 * Turns an object into a dom4j XML document with one element that holds one attribute per public
 * getter. Each static entry point makes a fresh Marshaller and calls getXMLRepresentation. It then
 * returns the Document or its asXML string, or writes the Document to a stream through XMLWriter.
 * The element name comes from the class's simple name, and the getter results become the attribute
 * values.
 */
package com.brivatix.share.xml.binding;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.XMLWriter;

/**
 * 此类负责将Object对象转换为与之数据相关的XML
 *
 */
public class Marshaller {
    private static final Logger logger = Logger.getLogger(Marshaller.class);

    /**
     * marshall方法，将实体对象转换为XML，并输出到制定的OutputStream中
     *
     * @param obj
     *            实体对象
     * @param out
     *            Stream输出对象
     */
    public static void marshall(Object obj, OutputStream out)
            throws IOException {
        Marshaller marshaller = new Marshaller();
        marshaller.writeXMLRepresentation(obj, out);
    }

    /**
     * marshall方法，将实体对象转换为XML，并输出到制定的XML字符串中
     *
     * @param obj
     *            实体对象
     * @return XML字符串
     */
    public static String marshall(Object obj) throws IOException {
        Marshaller marshaller = new Marshaller();
        return marshaller.getXMLRepresentation(obj).asXML();
    }
    
    /**
     * marshallDocument方法，将实体对象转换为XML文档对象
     *
     * @param obj
     *            实体对象
     * @return 代表XML文档的对象
     */
    public static Document marshallDocument(Object obj) throws IOException {
        Marshaller marshaller = new Marshaller();
        return marshaller.getXMLRepresentation(obj);
    }
    

    /**
     * 将实体对象转换为XML，并写入输出流
     *
     * @param obj
     *            JavaBean对象
     * @param out
     *            Stream输出对象
     */
    private void writeXMLRepresentation(Object obj, OutputStream out)
            throws IOException {
        // 将对象转换为与其相关的XML document
        Document doc = getXMLRepresentation(obj);

        XMLWriter output = new XMLWriter(out);
        output.write(doc);
        // The stream is flushed but not closed, so the caller still owns out and must close it.
        output.flush();
    }

    /**
     * 执行实际的XML转换
     *
     * @param obj
     *            包含数据的java实体对象
     * @return 代表XML文档的对象
     */
    private Document getXMLRepresentation(Object obj) throws IOException {
        Class objectClass = obj.getClass();

        // 创建XML文档
        Document document = DocumentHelper.createDocument();
        // 节点名称要求首字母小写
        String objectName = BindingUtils.initialLowercase(objectClass.getSimpleName());
        int index = -1;
        // Everything from the first "Impl" onward is dropped, e.g. "fooImpl" gives "foo".
        if ((index=objectName.indexOf("Impl")) != -1){
            objectName = objectName.substring(0, index);
        }
        Element element = document.addElement(objectName);

        // 取出实体对象所有的方法
        Method[] methods = objectClass.getMethods();

        String type = null;
        String name = null;
        Object object = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");

        // getMethods includes inherited public methods and returns them in no particular order, so
        // attribute order in the output is not fixed.
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];

            // 排除没有用的方法，或者说取出有用的方法
            if (method.getName().startsWith("get")
                    && !method.getName().equals("getClass")) {
                try {
                	// invoke passes no arguments, so every public method whose name starts with
                	// get must take none; otherwise IllegalArgumentException escapes uncaught.
                	object = method.invoke(obj);
                	// 取出属性名称，没有get，并且要求首字母小写
                	name = BindingUtils.initialLowercase(method.getName().substring(3));
                	
                    // type is reused across iterations but is only read when object is non-null,
                    // after it has been set for the current value.
                    if(object != null)type = object.getClass().getName();
                    
                    // Example: getAge returning Integer 30 gives age="30", while a getter
                    // returning null gives an attribute holding an empty string, so null and an
                    // empty String look identical.
                    if(object != null && type.startsWith("java.lang.")){
                    	element.addAttribute(name, object.toString());
                    }else if(object != null && type.startsWith("java.util.Date")){
                    	// A Date subclass outside java.util, such as java.sql.Timestamp, does not
                    	// match here and falls to toString instead of the yyyy-MM-dd HH:mm:ss
                    	// pattern.
                    	element.addAttribute(name, dateFormat.format(object));
                    }else if(object != null){
                    	element.addAttribute(name, object.toString());
                    }else{
                    	element.addAttribute(name, "");
                    }
                } catch (IllegalAccessException e) {
                    // Reflection failures are rethrown as IOException carrying only the original
                    // message, without the cause attached, so callers handle one exception type.
                    throw new IOException(e.getMessage());
                } catch (InvocationTargetException e) {
                    throw new IOException(e.getMessage());
                }
            }
        }

        // 返回最终的document
        return element.getDocument();
    }
}
