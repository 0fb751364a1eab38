/*
 * Builds listener objects for an event type. getListenerByType asks ListenerConfig for the class
 * names registered under that type, and getObject loads each class by name and creates it with its
 * no-argument constructor. The factory itself is handed out as one shared instance through
 * getInstance.
 */
package com.brivatix.tools.listener;

import com.brivatix.tools.collection.util.CollectionUtil;
import com.brivatix.tools.config.ListenerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听器工厂类
 * 
 */
public class ListenerFactory{
	
	/**
	 * 工厂句柄
	 */
	private static ListenerFactory instance = null;

	/**
	 * constructor
	 */
	protected ListenerFactory() {
		super();
	}

	/**
	 * 返回当前工厂类的实例
	 * @return 当前工厂类的实例
	 */
	public static ListenerFactory getInstance() {
		if (null == instance) {
			synchronized (ListenerFactory.class) {
				instance = new ListenerFactory();
			}
		}
		return instance;
	}

	/**
	 * 通过"通知事件类型"来查找监听器列表的对象，所有监听"传入的类型的默认实现类"的程序列表
	 * @param type 监听的类型（或通知事件的类型）
	 * @return 监听某种事件的监听器列表
	 */
	public List getListenerByType(String type) {
		List listeners = null;
		List classList = null;
		Object listener = null;
		String className = null;
		// The result is null when CollectionUtil does not accept the configured class list;
		// otherwise it is a new list holding one object for each class name that could be created.
		classList = ListenerConfig.getInstance().getListenerByType(type);
		if (CollectionUtil.isValid(classList)) {
			listeners = new ArrayList();
			for (int i = 0; i < classList.size(); i++) {
				// Each config entry is read through toString, so an entry counts as a class name
				// by its string form.
				className = classList.get(i).toString();
				listener = getObject(className);
				if (null != listener) {
					listeners.add(listener);
				}
			}
		} else {
			return listeners;
		}
		return listeners;
	}

	/**
	 * 根据类名创建对象实例
	 * 
	 * @param className 类名
	 * @return 创建的对象实例，失败时返回null
	 */
	private Object getObject(String className) {
		Class clazz = null;
		Object obj = null;

		try {
			// A class that cannot be found, created or accessed leaves obj null, so the caller
			// skips that entry instead of losing the whole list.
			clazz = Class.forName(className);
			obj = clazz.newInstance();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return obj;
	}
}
