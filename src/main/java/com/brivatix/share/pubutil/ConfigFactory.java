package com.brivatix.share.pubutil;

import com.brivatix.tools.file.exception.InvalidFileName;
import com.brivatix.tools.file.util.FileUtil;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * 该类是配置文件管理的基类，实现了配置文件的装入和基本的查询功能
 */
public abstract class ConfigFactory {
    /**
     * Lookups need a loaded document; this stays null when loadXml fails, and every getter then
     * throws NullPointerException.
     */
    private Document doc;
    private String configFileName;

    private static final Logger logger = Logger.getLogger(ConfigFactory.class);

    private ConfigFactory() {
    }

    /**
     * Loading runs inside the constructor and never throws, so a missing or broken file still
     * yields an object.
     */
    public ConfigFactory(String fileName) {
        loadXml(fileName);

    }


    /**
     * 装入配置文件内容
     * @param fileName
     */
    private void loadXml(String fileName) {
        // All three failures are only logged; configFileName is set only after a successful parse,
        // so it stays null otherwise.
        try {
            SAXReader saxReader = new SAXReader();
            InputStream inputStream = null;
            URL url = null;
            url = FileUtil.toURL(fileName);
            inputStream = url.openStream();
            doc = saxReader.read(inputStream);
            this.configFileName = fileName;
        } catch (IOException ex) {
            logger.error("在读取xml文件时IO出错！", ex);
        } catch (DocumentException ex) {
            logger.error("在读取xml文件时解析错误--------->", ex);
        } catch (InvalidFileName e) {
            logger.error(e);
        }
    }


    /**
     * Without a leading '/', the name is prefixed with the runtime class's package using
     * backslashes: "a.xml" from com.brivatix.share.pubutil.ConfigManagement gives
     * "com\brivatix\share\pubutil\a.xml". A leading '/' is just stripped, and null passes through.
     */
    private String resolveName(String name) {
        if (name == null) {
            return name;
        }

        if (!name.startsWith("/")) {
            Class c;

            for (c = this.getClass(); c.isArray(); c = c.getComponentType()) {

            }

            String baseName = c.getName();
            int index = baseName.lastIndexOf('.');

            if (index != -1) {
                name = baseName.substring(0, index).replace('.', '\\') + "\\" + name;
            }
        } else {
            name = name.substring(1);
        }

        return name;
    }


    /**
     * 通过配置文件的项目取得该值
     * @param key 配置文件项目
     * @return
     */
    public String getConfig(String key) {
        // The key is tried first as given, then, unless it is already a path from the root, as
        // "//key" anywhere in the document. If both miss,
        // null is returned.
        Node result = doc.selectSingleNode(key);
        if (result == null && !key.startsWith("/")) {
            result = doc.selectSingleNode("//" + key);
        }
        if (result == null) {
            logger.debug("ConfigManagement getConfig -----> " + key + " is null!");
            return null;
        }
        return result.getStringValue();
    }


    public String getConfig(String key, String defaultValue) {

        Node result = doc.selectSingleNode(key);
        if (result == null && !key.startsWith("/")) {
            result = doc.selectSingleNode("//" + key);
        }
        if (result == null) {
            logger.debug("ConfigManagement getConfig -----> " + key + " is null!");
            return defaultValue;
        }
        return result.getStringValue();
    }


    public Node getConfigNode(String key) {
        Node result = doc.selectSingleNode(key);
        if (result == null && !key.startsWith("/")) {
            result = doc.selectSingleNode("//" + key);
        }

        return result;
    }


    /**
     * The "//" fallback runs only when the first query matches nothing; dom4j returns an empty
     * list, not null.
     */
    public List getConfigNodeList(String key) {

        java.util.List result = doc.selectNodes(key);
        if (result.size() == 0 && !key.startsWith("/")) {
            result = doc.selectNodes("//" + key);
        }

        return result;

    }


    /**
     * The key is found as getConfig finds it, and an unmatched key is added under the root. Every
     * call rewrites the whole file; a failed save throws IllegalStateException.
     */
    public void setConfig(String key, String value) {
        Node nl = getConfigNode(key);

        if (nl != null) {
            nl.setText(value);
        } else {
            Element element = doc.getRootElement().addElement(key);
            element.addText(value);
        }

        saveDocument();

    }


    /**
     * 对内存中的Document进行保存
     */
    private void saveDocument() {
        // The target is the file or class-path resource the document was loaded from, written
        // through its URL path, so it has to be a plain file on disk.
        try {
            URL url = FileUtil.toURL(configFileName);
            XMLWriter output = new XMLWriter(new FileWriter(url.getPath()));
            output.write(doc);
            output.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new IllegalStateException("Could not save " + configFileName, ex);
        }

    }


    /**
     * A name with ":/" or ":\" after its first character counts as an absolute path and is
     * returned as is. If neither class loader finds the name, null is returned.
     */
    private String getFullPathFile(String file) {
        if (file.indexOf(":/") > 0 || file.indexOf(":\\") > 0) {
            return file;
        }

        String result = null;
        // try to load this from the classloader that loaded us. The
        // configuration file may be embedded into the same jar file as
        // the code.
        URL confURL = this.getClass().getClassLoader().getResource(file);
        if (confURL == null) {
            // fall back to the thread's context class loader
            confURL = Thread.currentThread().getContextClassLoader().getResource(file);
        }

        if (confURL == null) {
            logger.error("Could not get config file:" + file);
        } else {
            // else use the location on the file system.
            result = confURL.getFile();
        }

        return result;

    }


}
