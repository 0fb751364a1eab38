/*
 * Parses an XML configuration file with dom4j into a single shared document and answers lookups by
 * XPath. A subclass calls loadXml, directly or through the String constructor, before any getter,
 * because every lookup dereferences doc. loadXml resolves the file through FileUtil.toURL and
 * remembers the name, so later saves go back to the same file. A lookup with a relative key that
 * matches nothing is retried as //key, which searches at any depth. setConfig changes a matching
 * node or adds a new child under the root, then rewrites the whole file.
 */
package com.brivatix.tools.xml.config;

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
 * 使用该类处理XMLConfig配置文件，配置项通过XPATH表达式查找.
 * 该类是使用DOM4J版本 该类提供了一个抽象类，允许用户对XML文件进行处理，需要通过继承该类来得到相关数据
 * 配置文件的路径写成xml文件所在的全限定包路径，也可以写入xmlName
 */
public abstract class ConfigFactory {
    private static final Logger logger = Logger.getLogger(ConfigFactory.class);

    /**
     * Parsed configuration tree shared by all lookups and by saveDocument; it stays null until a
     * load succeeds.
     */
    private Document doc;

    /**
     * Assigned only after a successful parse, so saveDocument targets the last file that actually
     * loaded.
     */
    private String configFileName;

    /**
     * 构造方法
     */
    public ConfigFactory() {
    }

    /**
     * 构造方式允许用户加载某一具体XML
     *
     * @param fileName
     */
    public ConfigFactory(String fileName) {
        // Load failures are only logged, so construction can finish with doc still null.
        loadXml(fileName);
    }

    /**
     * 提供方法给用户决定加载哪个XML文件
     *
     * @param fileName
     *            需要加载的XML文件名
     */
    public void loadXml(String fileName) {
        // All three caught failures are logged and swallowed; doc and configFileName then keep
        // whatever values they had before.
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
     * 获得xmlname 全路径下的文件名.
     *
     * @param name
     *            文件名.
     * @return 更新后的文件名.
     */
    private String resolveName(String name) {
        // A relative name is placed under the package directory of the runtime class, so a.xml in
        // class p.q.Cfg becomes p\q\a.xml; a leading slash is only stripped, so /a.xml becomes
        // a.xml.
        if (name == null) {
            return (name);
        }
        if (!name.startsWith("/")) {
            Class c = getClass();
            while (c.isArray()) {
                c = c.getComponentType();
            }
            String baseName = c.getName();
            int index = baseName.lastIndexOf('.');
            if (index != -1) {
                name = baseName.substring(0, index).replace('.', '\\') + "\\"
                        + name;
            }
        } else {
            name = name.substring(1);
        }
        return (name);
    }

    /**
     * 根据键值得到该键下面的指定配置项
     *
     * @param key
     * @return 未找到则返回null
     */
    public String getConfig(String key) {
        // The key is tried as given first; a relative key that finds nothing is retried as //key,
        // so port matches the first port element at any depth.
        Node result = doc.selectSingleNode(key);
        if (result == null && !key.startsWith("/")) {
            result = doc.selectSingleNode("//" + key);
        }
        if (result == null) {
            logger.debug("ConfigManagement getConfig -----> " + key
                    + " is null!");
            return null;
        } else {
            return result.getStringValue();
        }
    }

    /**
     * 根据键值得到该键下面的指定配置项 若未找到指定配置项则返回defaultValue
     *
     * @param key
     * @return
     */
    public String getConfig(String key, String defaultValue) {
        // Works the same way as getConfig(key) but returns defaultValue instead of null;
        // getStringValue joins the text of the node and all its descendants.
        Node result = doc.selectSingleNode(key);
        if (result == null && !key.startsWith("/")) {
            result = doc.selectSingleNode("//" + key);
        }
        if (result == null) {
            logger.debug("ConfigManagement getConfig -----> " + key
                    + " is null!");
            return defaultValue;
        } else {
            return result.getStringValue();
        }
    }

    /**
     * 根据路径获得该路径上的配置单个节点，如果不存在，返回null
     *
     * @param key
     * @return Node对象
     */
    public Node getConfigNode(String key) {
        Node result = doc.selectSingleNode(key);
        if (result == null && !key.startsWith("/")) {
            result = doc.selectSingleNode("//" + key);
        }
        return result;
    }

    /**
     * 根据路径获得该路径上的配置中所有的节点
     *
     * @param key
     * @return Node列
     */
    public List getConfigNodeList(String key) {
        // For a relative key, an empty result triggers the //key retry; the list that comes back
        // can still be empty.
        List result = doc.selectNodes(key);
        if (result.size() == 0 && !key.startsWith("/")) {
            result = doc.selectNodes("//" + key);
        }
        return result;
    }

    /**
     * 设置配置项，如果不存在，则添加
     *
     * @param key
     * @param value
     */
    public void setConfig(String key, String value) {
        // When nothing matches, key is used literally as the new element's name under the root, so
        // it must be a valid XML name rather than a path; every call rewrites the file.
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
     * 对doc中经过修改后保存
     *
     */
    private void saveDocument() {
        try {
            // The file is found again through FileUtil.toURL and written to that URL's path, so
            // the URL must point at a writable local file; on any failure the stack trace is
            // printed and the change stays in memory only.
            URL url = FileUtil.toURL(this.configFileName);
            XMLWriter output = new XMLWriter(new FileWriter(url.getPath()));
            output.write(doc);
            output.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 根据文件名得到该文件在classpath下的完整路径.
     *
     * @param file
     *            文件名.
     * @return 文件的完整路径.
     */
    private String getFullPathFile(String file) {
        // A name with :/ or :\ after its first character is treated as absolute and returned
        // unchanged; otherwise the class's own loader is searched, then the thread context loader,
        // and null comes back if neither finds the file.
        if (file.indexOf(":/") > 0 || file.indexOf(":\\") > 0) {
            return file;
        }

        java.net.URL confURL = null;
        String result = null;
        confURL = getClass().getClassLoader().getResource(file);
        if (confURL == null) {
            confURL = Thread.currentThread().getContextClassLoader()
                    .getResource(file);
        }

        // 如果未找到
        if (confURL == null) {
            logger.error("Could not get config file:" + file);
        } else {
            result = confURL.getFile();
        }
        return result;
    }
}
