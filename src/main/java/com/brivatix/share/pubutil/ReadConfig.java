package com.brivatix.share.pubutil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Properties;

/**
 * Single instance holding properties read from a resource named relative to this class's package.
 */
public class ReadConfig {
    private Properties properties;
    private static ReadConfig instance; 
    private final static String defaultProperties = "DataSource.properties";
    
    private ReadConfig(String propertiesName) {
        loadConfig(propertiesName);
    }
    
    private void loadConfig(String propertiesName) {
       properties = new Properties();
       try {
    	  properties.load(getClass().getResourceAsStream(propertiesName));
       } catch (IOException ex) {
           SysLog.error("读取文件失败！请检查文件是否存在！");
       }
    }
    
    public static ReadConfig getInstance(){
        if(instance == null) //如果实例为空，就创建一个对象并赋给instance
        instance = new ReadConfig(defaultProperties);
        return instance;
    }
    
    public String getConfig(String key) {
        return properties.getProperty(key);
    }
    
    public int setConfig(String key, String value){
      properties.setProperty(key, value);
      // ClassLoader.getResource takes no package-relative names, so the name is expanded first.
      java.net.URL url = getClass().getClassLoader().getResource(resolveName(defaultProperties));
      try{
        // Opened in append mode, so each call adds a date comment and the entry, escaped by
        // Properties.store as Properties.load reads it back. When Properties loads the file, a
        // later line for the same key overrides earlier ones. The in-memory value is already set
        // even if writing fails and 0 is returned.
        FileOutputStream out = new FileOutputStream(url.getPath(),true);
        Properties entry = new Properties();
        entry.setProperty(key, value);
        entry.store(out, null);
        out.close();
        return 1;
      }catch(Exception ex){
        SysLog.logex(ex);
        return 0;
      }
    }
    
    /**
     * Example: "DataSource.properties" becomes "com/brivatix/share/pubutil/DataSource.properties". A
     * leading "/" is only stripped.
     */
    private String resolveName(String name) {
        if (name == null) return name;
        if (!name.startsWith("/")) {
            Class c = this.getClass();
            for (; c.isArray();) {
                c = c.getComponentType();
            }
            String baseName = c.getName();
            int index = baseName.lastIndexOf('.');
            if (index != -1) {
                name = baseName.substring(0, index).replace('.','/')
                    +"/"+name;
            }
        } else {
            name = name.substring(1);
        }
        return name;
    }
    
    /**
     * A missing key gets its default written to the file, so later reads find it.
     */
    public String getConfig(String key, String defaultValue) {
       String result = properties.getProperty(key);
       if (result == null) {
          this.setConfig(key, defaultValue);
          return defaultValue;
       }
       return result;
    }
    
    public String toString(){
      return "Read config data class!";
    }
    
    public static void main(String[] args){
      ReadConfig rc = ReadConfig.getInstance();
      System.out.println(rc.getConfig("new","newtest"));
      System.out.println(rc.getConfig("new"));
      
    }

}
