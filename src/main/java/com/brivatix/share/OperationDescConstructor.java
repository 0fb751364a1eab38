package com.brivatix.share;

import com.brivatix.share.pubutil.ConfigManagement;

import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * 根据操作描述模板及占位符，构造描述
 *
 */
public class OperationDescConstructor {
    private static OperationDescConstructor instance=null;
    private ConfigManagement cm=ConfigManagement.getInstance();
    private static final Logger logger = Logger.getLogger(OperationDescConstructor.class);
    
    
    /**
     * 默认构造函数
     */
    protected OperationDescConstructor(){

    }
    
    /**
     * 取得单件实例
     * @return OperationDescConstructor 操作描述构造器实例
     */
    public static OperationDescConstructor getInstance(){
        if(instance==null){
            synchronized(OperationDescConstructor.class){
                instance= new OperationDescConstructor();
            }
        }
        return instance;
    }
    
    /**
     * 根据操作描述模板及占位符，构造一个完整的操作描述
     * @param descName String 描述模板名
     * @param params String[] 占位符
     * @return String 操作描述 
     */    
    public String constructDesc(String descName,String[] params){
        String desc="";
        try{
           desc=cm.getConfig(descName);
        }catch(Exception e){
            e.printStackTrace();
        }
        // A template missing from the configuration gives "".
        if(desc==null)
            return "";
        // Each '?' marks a placeholder, and segment k is followed by params[k]. A blank segment
        // becomes "的", and text after the last '?' is never added. For example, "删除?表?字段?"
        // with {"x","y","z"} gives "删除x表y字段z".
        StringTokenizer tokenizer=new StringTokenizer(desc,"?");
        desc="";
        String temp=null;
        for(int i=0;tokenizer.hasMoreTokens()&&i<params.length;i++){
           if(params[i]!=null&&params[i].trim().length()>0){
               temp=tokenizer.nextToken();
               if(temp.trim().length()<=0)
                   temp="的";
               desc+=temp;
               desc+=params[i];
           }
        }
        return desc;
    }
}
