/*
 * Holds a lazily created shared ConfigFactory loaded from SystemMapping.xml. reload replaces it
 * with a newly parsed copy.
 */
package com.brivatix.share.pubutil;

import org.apache.log4j.Logger;

public class ConfigMappingManagement extends ConfigFactory{
    private static final Logger logger = Logger.getLogger(ConfigMappingManagement.class);

    private static final String defaultMappingFileName = "SystemMapping.xml";
    private static ConfigMappingManagement instance = null;

    private ConfigMappingManagement() {
        super(defaultMappingFileName);
    }

    public static ConfigMappingManagement getInstance() {
        if (instance == null) {
            instance = new ConfigMappingManagement();
        }

        return instance;
    }

    /**
     * 重新装载配置文件，以便实现配置文件的更新
     */
    public static void reload() {
        // Only getInstance calls made after this point see the reparsed file; references already
        // held keep the old document.
        instance = new ConfigMappingManagement();
    }

    public static void main(String[] args) {
        
    }
}
