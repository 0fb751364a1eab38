/*
 * Reads listener class names from an XML file, by default ListenerConfig.xml, loaded through the
 * ConfigFactory base class, using path expressions under Listener-Configuration/Listener-Type.
 * getInstance hands out one shared object for the default file. The queries return the classes
 * grouped under a type's name attribute, a single class found by a listener's name attribute, or
 * the names of all types.
 */
package com.brivatix.tools.config;

import com.brivatix.tools.collection.util.CollectionUtil;
import com.brivatix.tools.string.StringUtil;
import com.brivatix.tools.xml.config.ConfigFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Node;

/**
 * 类描述:系统中使用到的级联listener的配置文件信息
 */
public class ListenerConfig extends ConfigFactory {
	/**系统默认的Listener配置文件所在位置*/
	public final static String defaultConfig = "ListenerConfig.xml";
	/**
	 * Path to the Listener-Type elements that every query here starts from.
	 */
	private String prefix ="Listener-Configuration/Listener-Type";
	protected ListenerConfig(){
		super(defaultConfig);
	}
	
	/**
	 * 使用指定的配置文件
	 * @param fileName
	 */
	protected ListenerConfig(String fileName){
		super(fileName);
	}
	
	private final static String ATTRIBUTE_NAME = "@name" ;
	
	private  static ListenerConfig instance = null ;

	/**
	 * 获取此类的实例
	 * @return ListenerConfig
	 */
	public static ListenerConfig getInstance(){
		// Created on the first call, using the class object as the lock.
		if(instance == null){
			synchronized(ListenerConfig.class){
				instance = new ListenerConfig();
			}
		}
		return instance;
	}
	
	/**
	 * 通过监听器的类型获取其相关的Listneer
	 * xml结构为<Listener-Type name="XX">...
	 * @param listenerType
	 * @return
	 */
	public List getListenerByType(String listenerType){
		List listeners = new ArrayList();
		List nodeList = null;
		Node node = null;
		// The type name is placed in single quotes, so for type "save" the path is
		// Listener-Configuration/Listener-Type[@name='save']/Listener/Listener-Class.
		nodeList = this.getConfigNodeList(prefix+"[" + ATTRIBUTE_NAME + "='" +listenerType + "']/Listener/Listener-Class");
		String value = null;
		// When nothing matches, the empty list is returned rather than null.
		if(CollectionUtil.isValid(nodeList)){
			for (int i = 0; i < nodeList.size(); i++) {
				node = (Node)nodeList.get(i);
				value = node.getText();
				// Only texts that StringUtil.isValid accepts are kept, in the order the nodes were
				// returned.
				if (StringUtil.isValid(value)){
					listeners.add(value);					
				}	
			}	
		}
		return listeners;
	}
	
	/**
	 * 通过名字获取监听器类
	 * xml结构为<Listener-Name name="XXX">...
	 * @param listenerName
	 * @return
	 */
	public String getListenerByName(String listenerName){
		String listener = null;
		// This searches Listener elements under any Listener-Type, not under one chosen type; what
		// comes back when nothing matches is up to getConfig.
		listener = getConfig(prefix+"/Listener[" + ATTRIBUTE_NAME + "='" +listenerName + "']/Listener-Class");
		return listener;
	}
	
	/**
	 * 获取所有监听器类型
	 * @return <String>
	 */
	public List getListenerTypes(){
		List list = new ArrayList();
		// Selects the name attribute nodes themselves, so getText gives each type's name.
		List nodeList = this.getConfigNodeList(prefix + "/" + ATTRIBUTE_NAME);
		for (int i = 0; i < nodeList.size(); i++) {
			list.add(((Node)nodeList.get(i)).getText());
		}
		return list;
	}
}
