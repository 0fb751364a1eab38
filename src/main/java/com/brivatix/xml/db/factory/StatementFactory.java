/*
 * Keeps one shared map from operation names to XMLStatement handlers, reached through getInstance,
 * so callers register handlers once and look them up by name. A lookup of an unknown name falls
 * back to the entry stored under "default"; if no such entry exists, that lookup returns null.
 * registerStatement never replaces an existing entry, while changeRegister always does and
 * removeRegister deletes one.
 */
package com.brivatix.xml.db.factory;

import com.brivatix.xml.db.XMLStatement;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：<br>　
 * 定义StatementFactory类通过注册不同的逻辑操作名来区分不同的数据库操作<br>
 * 注意事项：<br>
 * 所有不能识别的操作都默认使用default对应的XMLStatement实现类执行。<br>　
 * 
 */
public class StatementFactory {
    
    private static StatementFactory instance = null;
    /**
     * Raw map from operation name to XMLStatement; the constructor leaves it empty and only the
     * register methods fill it.
     */
    private Map statementMap = null;
    
    private StatementFactory(){
        this.statementMap = new HashMap();
    }
    
    public static StatementFactory getInstance(){
        if(instance == null){
            synchronized(StatementFactory.class){
                instance = new StatementFactory();
            }
        }
        return instance;
    }
    
    /**
     * 获取指定的数据操作处理句柄
     * @param operationName String
     * @return XMLStatement
     */
    public XMLStatement getStatement(String operationName){
        XMLStatement statement = null;
        // Example: with only "default" and "select" registered, getStatement("insert") returns the
        // handler stored under "default".
        if(statementMap.containsKey(operationName)){
            statement = (XMLStatement)statementMap.get(operationName);
        }else{
            statement = (XMLStatement)statementMap.get("default");
        }
        return statement;
    }
    
    /**
     * 注册数据操作句柄<br>　
     * 注意事项：<br>
     * 当注册的操作名已存在时，不重新注册,直接返回。<br>
     * @param operationName String
     * @param statement XMLStatement
     */
    public void registerStatement(String operationName,XMLStatement statement){
        if(statementMap.containsKey(operationName)){
        }else{
            if(statement != null){
                this.statementMap.put(operationName,statement);
            }else{
                this.statementMap.remove(operationName);
            }
        }
    }
    
    
    
    /**
     * 改变注册的数据操作句柄<br>　
     * 注意事项：<br>
     * 该操作将覆盖指定的原实现，不能再回退到原实现。<br>
     * @param operationName String
     * @param statement XMLStatement
     * @return XMLStatement
     */
    public XMLStatement changeRegister(String operationName,XMLStatement statement){
        XMLStatement oldStatement = null;
        // A null handler leaves the map as it was and returns null; otherwise the previous handler
        // for the name comes back, or null if there was none.
        if(statement != null){
            oldStatement = (XMLStatement)this.statementMap.put(operationName,statement);
        }
        return oldStatement;
    }
    
    /**
     * 注销指定的数据操作逻辑名<br>　
     * 注意事项：<br>
     * 当注销指定的逻辑操作名时，所有不能识别的操作都默认使用default对应的XMLStatement实现类执行。 <br>
     * 注销不存在的数据操作句柄时，不执行任何操作。<br>　
     * @param operationName String
     * @return XMLStatement
     */
    public XMLStatement removeRegister(String operationName){
        XMLStatement oldStatement = null;
        // An absent name returns null and leaves the map untouched.
        if(statementMap.containsKey(operationName)){
            oldStatement = (XMLStatement)statementMap.remove(operationName);
        }
        return oldStatement;
    }

}
