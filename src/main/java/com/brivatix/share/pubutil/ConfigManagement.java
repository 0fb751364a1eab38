/*
 * Gives shared access to SystemConfig.xml through a lazily created instance built on
 * ConfigFactory. ConfigFactory only logs a load or parse failure, so an instance exists even when
 * the file could not be read. The public constructors load any other file as a separate object.
 */
package com.brivatix.share.pubutil;

import org.apache.log4j.Logger;

public class ConfigManagement extends ConfigFactory {

    private static final Logger logger = Logger.getLogger(ConfigManagement.class);

    private static final String defaultConfigFileName = "SystemConfig.xml";
    private static ConfigManagement instance = null;

    private ConfigManagement() {
        super(defaultConfigFileName);
    }

    public ConfigManagement(String fileName) {
        super(fileName);
    }

    public ConfigManagement(String fileName,int i) {
        super(fileName);

    }


    /**
     * The first call loads the default file, and later calls return that same object until reload
     * replaces it.
     */
    public static ConfigManagement getInstance() {
        if (instance == null) {
            instance = new ConfigManagement();
        }

        return instance;
    }

    /**
     * 重新装载配置文件，以便实现配置文件的更新
     */
    public static void reload() {
        // Callers that kept the old reference go on seeing the old document; only later
        // getInstance calls get the freshly parsed file.
        instance = new ConfigManagement();
    }

    public static void main(String[] args) throws Exception {
        ConfigManagement mgm = new ConfigManagement("E:/WorkFolder/项目/示例项目/设计/Source/sample-current/SystemConfig.xml");
    }


}
