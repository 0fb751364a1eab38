/*
 * Keeps one shared instance that caches inner ReadConfig objects by file name in a HashMap, so
 * repeated requests for the same name get the same object.
 */
package com.brivatix.share.pubutil;

import java.util.HashMap;

public class ReadConfigData {
  private static ReadConfigData instance; 
  private HashMap pool = new HashMap();
  
  public class ReadConfig{  
    private ReadConfig(String fileName){
    }
    
    
    
    private void loadData(String fileName){
    }
  }
  
  private ReadConfigData(){
    
  }
  
  public static ReadConfigData getInstance() {
    if(instance == null) //如果实例为空，就创建一个对象并赋给instance
    instance = new ReadConfigData();
    return instance;
  }
  
  public ReadConfig getConfig(String fileName){
    // Uses get rather than containsKey; stored values are never null, so both tests agree.
    if(pool.get(fileName) == null){
      ReadConfig read = new ReadConfig(fileName);
      pool.put(fileName,read);
      return read;
    }else{
      return (ReadConfig)pool.get(fileName);
    }
  }
  
  public static void main(String[] args){
    
  }
}
